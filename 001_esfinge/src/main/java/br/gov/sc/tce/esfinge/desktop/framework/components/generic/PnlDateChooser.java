/*
 * Date input made of a ten-character text field, a button that opens a modal month calendar and a
 * button that clears the field. Text is read and written as dd/MM/yyyy, and getDate parses
 * strictly, returning null for anything short or invalid. The calendar opens on the field's month,
 * or on the month of the released competência's start taken from MainClass.appMain. A click on a
 * day writes the date back through setDate and closes the dialog.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Escolha de data: um campo dd/MM/yyyy (componente 0), um botão (componente 1) que abre
 * um pequeno calendário e um botão (componente 2) que limpa o campo.
 */
public class PnlDateChooser extends JPanel
{
	/**
	 * Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December.
	 */
	private static final String[] MESES = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };

	private JTextField jtxtData = null;

	private JButton jbtnCalendario = null;

	private JButton jbtnLimpar = null;

	public PnlDateChooser()
	{
		// By default the only margin is 2 pixels on the right, separating the field from the
		// calendar button.
		this(0, 0, 0, 2);
	}

	/**
	 * @param constraints as margens (insets) dele separam o campo do botão
	 */
	public PnlDateChooser(GridBagConstraints constraints)
	{
		this(constraints.insets.top, constraints.insets.left, constraints.insets.bottom, constraints.insets.right);
	}

	/**
	 * Margens do campo, em volta dele (top, left, bottom, right).
	 */
	public PnlDateChooser(int top, int left, int bottom, int right)
	{
		super();
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		// The given insets apply only to the text field; both buttons get zero insets and sit
		// right next to it.
		c.insets = new Insets(top, left, bottom, right);
		c.anchor = GridBagConstraints.WEST;
		add(getJtxtData(), c);
		c.gridx = 1;
		c.insets = new Insets(0, 0, 0, 0);
		add(getJbtnCalendario(), c);
		c.gridx = 2;
		add(getJbtnLimpar(), c);
	}

	private JTextField getJtxtData()
	{
		if (jtxtData == null)
		{
			jtxtData = new JTextField();
			// Ten characters is exactly one dd/MM/yyyy date, the length getDate requires.
			jtxtData.setDocument(new LimitLengthDocument(10));
			jtxtData.setToolTipText("dd/mm/aaaa");
			jtxtData.setPreferredSize(new Dimension(80, 20));
		}
		return jtxtData;
	}

	private JButton getJbtnCalendario()
	{
		if (jbtnCalendario == null)
		{
			jbtnCalendario = new JButton("...");
			jbtnCalendario.setMargin(new Insets(0, 2, 0, 2));
			jbtnCalendario.setPreferredSize(new Dimension(24, 20));
			jbtnCalendario.setToolTipText("Calendário");
			jbtnCalendario.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					abreCalendario();
				}
			});
		}
		return jbtnCalendario;
	}

	private JButton getJbtnLimpar()
	{
		if (jbtnLimpar == null)
		{
			jbtnLimpar = new JButton("X");
			jbtnLimpar.setMargin(new Insets(0, 2, 0, 2));
			jbtnLimpar.setPreferredSize(new Dimension(24, 20));
			jbtnLimpar.setToolTipText("Limpar data");
			jbtnLimpar.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					clearDate();
				}
			});
		}
		return jbtnLimpar;
	}

	/**
	 * A data do campo; nula se o campo estiver vazio ou não for uma data válida.
	 */
	public Date getDate()
	{
		String texto = getJtxtData().getText().trim();
		// Text shorter than a full dd/MM/yyyy is not parsed at all, so "1/2/2020" (8 characters)
		// returns null.
		if (texto.length() < 10)
		{
			return null;
		}
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// Strict parsing rejects impossible dates such as 31/02/2020 instead of rolling them into
		// March.
		formato.setLenient(false);
		try
		{
			return formato.parse(texto);
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	public void setDate(Date data)
	{
		if (data == null)
		{
			clearDate();
		}
		else
		{
			// Uses the same pattern that getDate reads, so a date set here reads back as the same
			// day, with the time of day dropped.
			getJtxtData().setText(new SimpleDateFormat("dd/MM/yyyy").format(data));
		}
	}

	public void clearDate()
	{
		getJtxtData().setText("");
	}

	public void requestFocusBotao()
	{
		getJbtnCalendario().requestFocus();
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		getJtxtData().setEnabled(enabled);
		getJbtnCalendario().setEnabled(enabled);
		// All three parts follow the panel's state, so a disabled chooser takes neither typing nor
		// calendar or clear clicks.
		getJbtnLimpar().setEnabled(enabled);
	}

	/**
	 * Abre o calendário no mês da data do campo (ou no primeiro mês da competência
	 * liberada); o dia escolhido vai para o campo.
	 */
	private void abreCalendario()
	{
		// One Calendar is shared by the day buttons and the month arrows; it is final so the
		// anonymous listeners can capture it.
		final Calendar mes = Calendar.getInstance();
		if (getDate() != null)
		{
			mes.setTime(getDate());
		}
		else
		{
			mes.setTime(MainClass.appMain.competencia.getInicioCompetencia());
		}
		// Day 1 makes DAY_OF_WEEK give the weekday on which the month starts, which montaMes uses
		// to count the leading blanks.
		mes.set(Calendar.DAY_OF_MONTH, 1);
		Window dono = SwingUtilities.getWindowAncestor(this);
		final JDialog dialogo = new JDialog(dono, "Calendário");
		// Modal, so the setVisible call at the end blocks until a day is picked or the dialog is
		// closed.
		dialogo.setModal(true);
		final JLabel jlblMes = new JLabel("", SwingConstants.CENTER);
		final JPanel pnlDias = new JPanel(new GridLayout(0, 7));
		final ActionListener escolheDia = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each day button's label is its day number, so parsing the action command gives
				// the chosen day; setDate writes only the date part.
				mes.set(Calendar.DAY_OF_MONTH, Integer.parseInt(e.getActionCommand()));
				setDate(mes.getTime());
				dialogo.dispose();
			}
		};
		final Runnable montaMes = new Runnable()
		{
			public void run()
			{
				jlblMes.setText(MESES[mes.get(Calendar.MONTH)] + " " + mes.get(Calendar.YEAR));
				// The grid is rebuilt on every month change, and its seven header labels put
				// Sunday in the first column.
				pnlDias.removeAll();
				String[] semana = { "D", "S", "T", "Q", "Q", "S", "S" };
				for (int i = 0; i < semana.length; i++)
				{
					pnlDias.add(new JLabel(semana[i], SwingConstants.CENTER));
				}
				// Blank cells push day 1 under its weekday: a month that starts on a Wednesday
				// (DAY_OF_WEEK 4) gets 4 - 1 = 3 blanks, since SUNDAY is 1.
				int vazios = mes.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
				for (int i = 0; i < vazios; i++)
				{
					pnlDias.add(new JLabel());
				}
				// Gives 28 to 31 depending on the month and leap year, for example 29 for February
				// 2024.
				int ultimo = mes.getActualMaximum(Calendar.DAY_OF_MONTH);
				for (int dia = 1; dia <= ultimo; dia++)
				{
					JButton jbtnDia = new JButton(String.valueOf(dia));
					jbtnDia.setMargin(new Insets(1, 1, 1, 1));
					jbtnDia.addActionListener(escolheDia);
					pnlDias.add(jbtnDia);
				}
				// Needed because the components are swapped after the grid has already been laid
				// out and shown.
				pnlDias.revalidate();
				pnlDias.repaint();
			}
		};
		JButton jbtnAnterior = new JButton("<");
		jbtnAnterior.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The day stays at 1 while months change, so the rebuilt grid still gets the right
				// first weekday.
				mes.add(Calendar.MONTH, -1);
				montaMes.run();
			}
		});
		JButton jbtnProximo = new JButton(">");
		jbtnProximo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				mes.add(Calendar.MONTH, 1);
				montaMes.run();
			}
		});
		JPanel pnlTopo = new JPanel(new BorderLayout());
		pnlTopo.add(jbtnAnterior, BorderLayout.WEST);
		pnlTopo.add(jlblMes, BorderLayout.CENTER);
		pnlTopo.add(jbtnProximo, BorderLayout.EAST);
		// The first month is built before the dialog is sized and shown.
		montaMes.run();
		dialogo.getContentPane().add(pnlTopo, BorderLayout.NORTH);
		dialogo.getContentPane().add(pnlDias, BorderLayout.CENTER);
		dialogo.setSize(300, 230);
		dialogo.setLocationRelativeTo(this);
		// Blocks until escolheDia disposes the dialog or the user closes it; closing without
		// picking a day leaves the field unchanged.
		dialogo.setVisible(true);
	}
}

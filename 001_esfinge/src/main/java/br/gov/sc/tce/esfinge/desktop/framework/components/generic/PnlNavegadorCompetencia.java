package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Navegação entre competências: o campo mostra a competência (aaaaBB) e os botões Voltar e
 * Avançar, cujas ações o painel dono põe. Começa na competência informada, com Avançar
 * desligado; Voltar desliga na primeira competência do programa.
 */
public class PnlNavegadorCompetencia extends JPanel
{
	private PnlInner pnlInner = null;

	private JTextField jtxtAno = null;

	private JButton jbtnVoltar = null;

	private JButton jbtnAvancar = null;

	/**
	 * The owner adds the actions of both buttons; this panel only sets their starting state.
	 */
	public PnlNavegadorCompetencia(long competencia, PnlInner pnlInner)
	{
		super(new FlowLayout(FlowLayout.LEFT, 3, 0));
		this.pnlInner = pnlInner;
		add(new JLabel(MessagesApplication.getString("PnlNavegadorCompetencia.competencia")));
		add(getJbtnVoltar());
		add(getJtxtAno());
		add(getJbtnAvancar());
		getJtxtAno().setText(String.valueOf(competencia));
		// The panel opens on the given competência, so there is nothing ahead yet.
		getJbtnAvancar().setEnabled(false);
		// Competências are compared as longs with the year first, so a later one is larger; Voltar
		// is on only above the first competência.
		getJbtnVoltar().setEnabled(competencia > getPrimeiraCompetencia().getNumeroCompetencia());
	}

	public JTextField getJtxtAno()
	{
		if (jtxtAno == null)
		{
			jtxtAno = new JTextField();
			// Read-only; the value changes only when the owner calls setText.
			jtxtAno.setEditable(false);
			jtxtAno.setHorizontalAlignment(JTextField.CENTER);
			jtxtAno.setPreferredSize(new Dimension(60, 20));
		}
		return jtxtAno;
	}

	public JButton getJbtnVoltar()
	{
		if (jbtnVoltar == null)
		{
			jbtnVoltar = new JButton("<");
			jbtnVoltar.setToolTipText(MessagesApplication.getString("PnlNavegadorCompetencia.voltar"));
		}
		return jbtnVoltar;
	}

	public JButton getJbtnAvancar()
	{
		if (jbtnAvancar == null)
		{
			jbtnAvancar = new JButton(">");
			jbtnAvancar.setToolTipText(MessagesApplication.getString("PnlNavegadorCompetencia.avancar"));
		}
		return jbtnAvancar;
	}

	/**
	 * A primeira competência do programa: a liberada quando o banco foi criado.
	 */
	public ICompetencia getPrimeiraCompetencia()
	{
		// A new object on every call, built from Constants.getCompetenciaInicial().
		return new FrameworkCompetencia(Constants.getCompetenciaInicial());
	}
}

/*
 * Swing form panel that inserts or edits one Concurso, built on the PnlInner framework. The
 * constructor picks insert or edit mode from whether a record is passed, initialize lays out the
 * fields, and postInitialize must then read the released competence before it either fills the
 * fields from the record or clears them. Legislation text and edital type are chosen through
 * list-selection buttons whose results come back through recieveObjectFromTable and
 * deselectObjectFromTable, keyed by command strings. Each choice is kept as both an object and an
 * id, where an id of zero means none. getConcurso turns this state and the date and percentage
 * fields into a new, validated Concurso, and getExcluiConcurso builds a smaller one for deletion.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadConcurso extends PnlInner
{
	private JPanel pnlConcurso = null;

	private JPanel pnlCadastro = null;

	private JButtonListSelection jbtnPesqNumeroLegislacao = null;

	private JTextField jtxtNumeroLegislacao = null;

	private JButtonListSelection jbtnPesqTipoEdital = null;

	private JTextField jtxtTipoEdital = null;

	private PnlDateChooser pnlDataHomologacaoResultado = null;

	private PnlDateChooser pnlDataValidadeConcurso = null;

	private PnlDateChooser pnlDataProrrogavelConcurso = null;

	/**
	 * Holds the percentage entry; its key listener keeps the text within a digit limit, and its
	 * focus listener reformats it through Util.formataDouble.
	 */
	JNumberTextField jtxtPercentualVagasPortador = null;

	/**
	 * numCompetencia and dataCompetencia stay at 0 and null until obtemCompetencia runs from
	 * postInitialize.
	 */
	private long numCompetencia = 0;

	/**
	 * Zero means no legislation text is selected; getConcurso attaches textoJuridico only when
	 * this is nonzero.
	 */
	private long idNumeroLegislacao = 0;

	/**
	 * Zero means no edital type is selected; getConcurso attaches tipoEdital only when this is
	 * nonzero.
	 */
	private long idTipoEdital = 0;

	/**
	 * Nonzero only after mostraDados loads an existing record; getConcurso and getExcluiConcurso
	 * set the id only when it is nonzero, so a new record goes out without one.
	 */
	private long idConcurso = 0;

	/**
	 * True when the panel edits the record passed to the constructor; it decides between
	 * mostraDados and clearFields and whether dentroCompetencia compares competences.
	 */
	private boolean isAlteracao;

	private String dataCompetencia = null;
	
	/**
	 * The record given to the constructor, read by mostraDados and dentroCompetencia; getConcurso
	 * never writes to it and builds a new instance instead.
	 */
	private Concurso concurso = null;
	
	/**
	 * Selected objects are kept alongside their ids so that getConcurso and getExcluiConcurso can
	 * attach them to the outgoing record.
	 */
	private TextoJuridico textoJuridico = null;
	
	private TipoEdital tipoEdital = null;

	public PnlCadConcurso(FrmGeneric frmGeneric, Concurso concurso)
	{
		super(frmGeneric);
		
		this.concurso = concurso;
		
		// A null argument selects insert mode and a non-null one selects edit mode; carregaDados,
		// getPnlInnerInit and dentroCompetencia read the mode later.
		if (concurso == null)
		{
			setAlteracao(false);
			concurso = new Concurso();
		}
		else
		{
			setAlteracao(true);
		}

		// Only builds the component tree; the fields are filled later by postInitialize.
		initialize();
	}

	public boolean isAlteracao()
	{
		return isAlteracao;
	}

	public void setAlteracao(boolean isAlteracao)
	{
		this.isAlteracao = isAlteracao;
	}

	private void initialize()
	{
		this.add(getPnlConcurso());
	}

	public void postInitialize()
	{
		// Competence is read first so that numCompetencia and dataCompetencia are set before any
		// competence check or validation uses them.
		obtemCompetencia();

		carregaDados();

	}


	public void carregaDados()
	{
		if (isAlteracao())
		{
			mostraDados();
		}
		else
		{
			clearFields();
		}
	}
	
	public void mostraDados() 
	{
		// A null date clears the text field inside the chooser (its component 0) instead of
		// passing null to setDate; getConcurso later reads that same empty text as a null date.
		if(concurso.getDataHomologacaoResultado() == null)
			((JTextField)pnlDataHomologacaoResultado.getComponent(0)).setText("");
		else
			pnlDataHomologacaoResultado.setDate(concurso.getDataHomologacaoResultado());
		
		if(concurso.getDataValidadeConcurso() == null)
			((JTextField)pnlDataValidadeConcurso.getComponent(0)).setText("");
		else
			pnlDataValidadeConcurso.setDate(concurso.getDataValidadeConcurso());

		if(concurso.getDataProrrogavelConcurso() == null)
			((JTextField)pnlDataProrrogavelConcurso.getComponent(0)).setText("");
		else
			pnlDataProrrogavelConcurso.setDate(concurso.getDataProrrogavelConcurso());

		// Requires the record to have both a TextoJuridico and a TipoEdital, because both are
		// dereferenced here without a check.
		jtxtNumeroLegislacao.setText(concurso.getTextoJuridico().getNumeroLegislacao());
		// Shows the edital type as the code, then " - ", then the description; for example, code 3
		// with description X becomes "3 - X", the same format that recieveObjectFromTable uses.
		jtxtTipoEdital.setText(new StringBuffer(String.valueOf(concurso.getTipoEdital().getCodigoTipoEdital())).append(" - ").append(concurso.getTipoEdital().getDescricaoTipoEdital()).toString());
		jtxtPercentualVagasPortador.setText(Util.formataDouble(concurso.getValorPercentualVagasPortadorDeficiencia()));
	
		// Copying the ids and objects makes getConcurso carry over the existing associations even
		// if the user changes nothing.
		idConcurso = concurso.getId();
		idNumeroLegislacao = concurso.getTextoJuridico().getId();
		idTipoEdital = concurso.getTipoEdital().getId();
		
		textoJuridico = concurso.getTextoJuridico();
		tipoEdital = concurso.getTipoEdital();
		
		// While editing, the legislation text cannot be changed; focus goes to the edital type
		// search instead.
		jbtnPesqNumeroLegislacao.setEnabled(false);
		
		jbtnPesqTipoEdital.getComponent(0).requestFocus();
	}

	public GenericPnlInit getPnlInnerInit()
	{
		// Passes the action command names for include, alter, delete, cancel and new, together
		// with the current mode flag.
		return new GenericPnlInit("INCLUIR_CONCURSO", "ALTERAR_CONCURSO", "EXCLUIR_CONCURSO", "CANCELAR_CONCURSO",
				"NOVO_CONCURSO", isAlteracao());
	}

	public void enableComponents(boolean enable)
	{
	}

	public void editableComponents(boolean editable)
	{
	}

	/**
	 * Resets the displayed values and ids but leaves the textoJuridico and tipoEdital references;
	 * getConcurso ignores those references while their ids are zero.
	 */
	public void clearFields()
	{
		((JTextField)pnlDataHomologacaoResultado.getComponent(0)).setText("");
		((JTextField)pnlDataValidadeConcurso.getComponent(0)).setText("");
		((JTextField)pnlDataProrrogavelConcurso.getComponent(0)).setText("");
		jtxtNumeroLegislacao.setText("");
		jtxtTipoEdital.setText("");
		jtxtPercentualVagasPortador.setText("");
		idConcurso = 0;
		idNumeroLegislacao = 0;
		idTipoEdital = 0;
		// Re-enables the legislation search, which mostraDados disables, and focuses it as the
		// first step of a new entry.
		jbtnPesqNumeroLegislacao.setEnabled(true);
		jbtnPesqNumeroLegislacao.getComponent(0).requestFocus();
	}

	/**
	 * Receives results from the search buttons. The command must match the string given to each
	 * JButtonListSelection; any other command is ignored, and a null command would throw at
	 * equals.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{
		if (command.equals("LIST_TEXTO_JURIDICO_CONCURSO"))
		{
			getJtxtNumeroLegislacao().setText(((TextoJuridico) listTableObject).getNumeroLegislacao());
			
			// The object and id are stored together so that the id checks in getConcurso stay in
			// step with the reference.
			textoJuridico = ((TextoJuridico)listTableObject);
			idNumeroLegislacao = ((TextoJuridico) listTableObject).getId();
			
			jbtnPesqTipoEdital.getComponent(0).requestFocus();
		}
		else if (command.equals("LIST_TIPO_EDITAL"))
		{
			getJtxtTipoEdital().setText( new StringBuffer(String.valueOf(((TipoEdital) listTableObject).getCodigoTipoEdital())).append(" - ").append(((TipoEdital) listTableObject).getDescricaoTipoEdital()).toString() );
		
			tipoEdital = (TipoEdital)listTableObject;
			// After the choice is stored, focus moves to the homologation date chooser's button
			// (component 1), because the chooser's text field is not focusable.
			idTipoEdital = ((TipoEdital) listTableObject).getId();

			((JButton)pnlDataHomologacaoResultado.getComponent(1)).requestFocus();
		}

	}

	/**
	 * Reverses recieveObjectFromTable for the same commands: it empties the text, the reference
	 * and the id, so getConcurso leaves that association out.
	 */
	public void deselectObjectFromTable(String command)
	{
		if (command.equals("LIST_TEXTO_JURIDICO_CONCURSO"))
		{
			getJtxtNumeroLegislacao().setText("");
			
			textoJuridico = null;
			idNumeroLegislacao = 0;
		}
		else if (command.equals("LIST_TIPO_EDITAL"))
		{
			getJtxtTipoEdital().setText("");
			
			tipoEdital = null;
			idTipoEdital = 0;
		}

	}

	private JPanel getPnlConcurso()
	{

		if (pnlConcurso == null)
		{
			pnlConcurso = new JPanel();
			pnlConcurso.setLayout(new GridBagLayout());
			pnlConcurso.add(getPnlCadastro());
		}

		return pnlConcurso;

	}

	private JPanel getPnlCadastro()
	{
		if (pnlCadastro == null)
		{
			JLabel jlblNumeroLei = new JLabel(MessagesApplication.getString("PnlCadConcurso.1")); //$NON-NLS-1$
			JLabel jlblTipoEdital = new JLabel(MessagesApplication.getString("PnlCadConcurso.2")); //$NON-NLS-1$
			JLabel jlblDataHomologacao = new JLabel(MessagesApplication.getString("PnlCadConcurso.3")); //$NON-NLS-1$
			JLabel jlblDataValidade = new JLabel(MessagesApplication.getString("PnlCadConcurso.4")); //$NON-NLS-1$
			JLabel jlblDataProrrogavel = new JLabel(MessagesApplication.getString("PnlCadConcurso.5")); //$NON-NLS-1$

			JLabel jlblPercentualVagasPortador = new JLabel(MessagesApplication.getString("PnlCadConcurso.7")); //$NON-NLS-1$

			JLabel jlblDeficiencias = new JLabel(MessagesApplication.getString("PnlCadConcurso.8")); //$NON-NLS-1$

			// One GridBagConstraints object is reused for every cell, so each add relies on the
			// values set before it; gridheight changes only for the last cell.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroLei, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			pnlCadastro.add(getJtxtNumeroLegislacao(), gridBagConstraints);

			// Search buttons sit in column 3 with only a right inset, on the same row as their
			// disabled text fields in column 1.
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqNumeroLegislacao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTipoEdital, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			pnlCadastro.add(getJtxtTipoEdital(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqTipoEdital(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataHomologacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataHomologacaoResultado(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataValidade, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataValidadeConcurso(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataProrrogavel, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataProrrogavelConcurso(), gridBagConstraints);

			// The percentage caption is split over two labels on rows 5 and 6, and the field spans
			// both rows through gridheight 2.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlCadastro.add(jlblPercentualVagasPortador, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			pnlCadastro.add(jlblDeficiencias, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridheight = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtPercentualVagasPortador(), gridBagConstraints);

			// Reformats the percentage on both focus gain and focus loss. If getNumber throws
			// ParseException, for example on empty text, the exception is swallowed and the text
			// stays as typed.
			jtxtPercentualVagasPortador.addFocusListener(new FocusAdapter()
			{
				@Override
				public void focusLost(FocusEvent e)
				{
					try
					{
						jtxtPercentualVagasPortador.setText(Util.formataDouble(jtxtPercentualVagasPortador.getNumber()
								.doubleValue()));
					}
					catch (ParseException e1)
					{

					}
				}
				
				@Override
				public void focusGained(FocusEvent e)
				{
					try
					{
						jtxtPercentualVagasPortador.setText(Util.formataDouble(jtxtPercentualVagasPortador.getNumber()
								.doubleValue()));
					}
					catch (ParseException e1)
					{

					}
				}
				
			});

		}

		return pnlCadastro;
	}

	public JTextField getJtxtNumeroLegislacao()
	{
		if (jtxtNumeroLegislacao == null)
		{
			jtxtNumeroLegislacao = new JTextField();
			jtxtNumeroLegislacao.setEnabled(false);
			jtxtNumeroLegislacao.setPreferredSize(new Dimension(310, 20));
			jtxtNumeroLegislacao.setText("");
		}

		return jtxtNumeroLegislacao;
	}

	public void setJtxtNumeroLegislacao(JTextField jtxtNumeroLegislacao)
	{
		this.jtxtNumeroLegislacao = jtxtNumeroLegislacao;
	}

	public JNumberTextField getJtxtPercentualVagasPortador()
	{
		if (jtxtPercentualVagasPortador == null)
		{
			// An anonymous subclass adds the public field ultimoValorValido, which holds the last
			// text the key listener accepted; the listener reaches it by reflection because the
			// declared type JNumberTextField has no such field.
			jtxtPercentualVagasPortador = new JNumberTextField(4, 6)
			{
				public String ultimoValorValido = "";
			};
			jtxtPercentualVagasPortador.setPreferredSize(new Dimension(110, 20));
			jtxtPercentualVagasPortador.setText("");
			jtxtPercentualVagasPortador.setHorizontalAlignment(JTextField.LEFT);

			jtxtPercentualVagasPortador.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent evt)
				{

					JNumberTextField origem = (JNumberTextField) evt.getSource();
					String valor = origem.getText();
					// For example, 123456 (6 characters) is kept and 1234567 is reverted; with a
					// comma, 12,3456 (7 characters) is kept.
					int length = (valor.indexOf(",") > -1) ? 7 : 6; // A vírgula não conta no limite de dígitos
					// Only digit keys are checked: 48 to 57 are the main-row digit key codes and
					// 96 to 105 the numeric keypad ones. Other keys, deletions and pastes neither
					// revert the text nor update the stored value.
					if ((evt.getKeyCode() >= 48 && evt.getKeyCode() <= 57)
							|| (evt.getKeyCode() >= 96 && evt.getKeyCode() <= 105))
					{
						try
						{
							Field field = evt.getSource().getClass().getField("ultimoValorValido");
							// Text that is too long is replaced by the last accepted text;
							// otherwise the current text becomes the new last accepted value.
							// Reflection errors are swallowed and leave the text unchanged.
							if (valor.length() > length)
							{
								origem.setText((String) field.get(evt.getSource()));
							}
							else
							{
								Object param;
								param = origem.getText();
								field.set(evt.getSource(), param);

							}

						}
						catch (Exception pException)
						{

						}
					}
				}
			});

		}

		return jtxtPercentualVagasPortador;
	}

	public void setJtxtPercentualVagasPortador(JNumberTextField jtxtPercentualVagasPortador)
	{
		this.jtxtPercentualVagasPortador = jtxtPercentualVagasPortador;
	}

	public JTextField getJtxtTipoEdital()
	{
		if (jtxtTipoEdital == null)
		{
			jtxtTipoEdital = new JTextField();
			jtxtTipoEdital.setEnabled(false);
			jtxtTipoEdital.setPreferredSize(new Dimension(310, 20));
			jtxtTipoEdital.setText("");
		}

		return jtxtTipoEdital;
	}

	public void setJtxtTipoEdital(JTextField jtxtTipoEdital)
	{
		this.jtxtTipoEdital = jtxtTipoEdital;
	}

	public PnlDateChooser getPnlDataHomologacaoResultado()
	{
		if (pnlDataHomologacaoResultado == null)
		{
			pnlDataHomologacaoResultado = new PnlDateChooser();
			// The date text field is made non-focusable, so focus code elsewhere targets the
			// chooser's button (component 1); the other two choosers follow the same pattern.
			pnlDataHomologacaoResultado.getComponent(0).setFocusable(false);
		}

		return pnlDataHomologacaoResultado;
	}

	public void setPnlDataHomologacaoResultado(PnlDateChooser pnlDataHomologacaoResultado)
	{
		this.pnlDataHomologacaoResultado = pnlDataHomologacaoResultado;
	}

	public PnlDateChooser getPnlDataProrrogavelConcurso()
	{
		if (pnlDataProrrogavelConcurso == null)
		{
			pnlDataProrrogavelConcurso = new PnlDateChooser();
			pnlDataProrrogavelConcurso.getComponent(0).setFocusable(false);
		}

		return pnlDataProrrogavelConcurso;
	}

	public void setPnlDataProrrogavelConcurso(PnlDateChooser pnlDataProrrogavelConcurso)
	{
		this.pnlDataProrrogavelConcurso = pnlDataProrrogavelConcurso;
	}

	public PnlDateChooser getPnlDataValidadeConcurso()
	{
		if (pnlDataValidadeConcurso == null)
		{
			pnlDataValidadeConcurso = new PnlDateChooser();
			pnlDataValidadeConcurso.getComponent(0).setFocusable(false);
		}

		return pnlDataValidadeConcurso;
	}

	public void setPnlDataValidadeConcurso(PnlDateChooser pnlDataValidadeConcurso)
	{
		this.pnlDataValidadeConcurso = pnlDataValidadeConcurso;
	}

	public JButtonListSelection getJbtnPesqNumeroLegislacao()
	{
		if (jbtnPesqNumeroLegislacao == null)
		{
			// The command string LIST_TEXTO_JURIDICO_CONCURSO must match the branches tested in
			// recieveObjectFromTable and deselectObjectFromTable, or the chosen object is never
			// stored.
			jbtnPesqNumeroLegislacao = new JButtonListSelection(super.getListRequiredActionListener(
					"LIST_TEXTO_JURIDICO_CONCURSO", TextoJuridico.TAMANHO_COLUNAS), "Pesquisa Texto Jurídico",
					"LIST_TEXTO_JURIDICO_CONCURSO"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return jbtnPesqNumeroLegislacao;
	}

	public void setJbtnPesqNumeroLegislacao(JButtonListSelection jbtnPesqNumeroLegislacao)
	{
		this.jbtnPesqNumeroLegislacao = jbtnPesqNumeroLegislacao;
	}

	public JButtonListSelection getJbtnPesqTipoEdital()
	{
		if (jbtnPesqTipoEdital == null)
		{

			// Follows the same pattern with LIST_TIPO_EDITAL, passing an explicit two-element int
			// array where the legislation button passes TextoJuridico.TAMANHO_COLUNAS.
			jbtnPesqTipoEdital = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_EDITAL",
					new int[]
					{ 200, 800 }), "Pesquisa Tipo Edital", "LIST_TIPO_EDITAL"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return jbtnPesqTipoEdital;
	}

	public void setJbtnPesqTipoEdital(JButtonListSelection jbtnPesqTipoEdital)
	{
		this.jbtnPesqTipoEdital = jbtnPesqTipoEdital;
	}

	public long getNumCompetencia()
	{
		return numCompetencia;
	}

	/**
	 * New records always pass. Edited ones pass only when the released competence equals the
	 * record's; for example, numCompetencia 5 against a record with competence 4 returns false.
	 * obtemCompetencia must run first, or numCompetencia is still 0.
	 */
	public boolean dentroCompetencia()
	{
		if (isAlteracao())
		{
			if (getNumCompetencia() != concurso.getCompetencia())
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return true;
		}
	}

	/**
	 * Both values come from the base class's released competence; dataCompetencia is its end date
	 * formatted by Util.formataDataAAAAMMDD, and getConcurso later passes it to Concurso.validate.
	 */
	public void obtemCompetencia()
	{
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	public String getDataCompetencia()
	{
		return dataCompetencia;
	}

	/**
	 * Builds a minimal record for deletion: the id when nonzero plus the current legislation and
	 * edital references, with no dates, no percentage and no validate call.
	 */
	public Concurso getExcluiConcurso() throws SfingeValidateException
	{
		Concurso concurso = new Concurso();

		if (idConcurso != 0)
		{
			concurso.setId(idConcurso);
		}
		
		concurso.setTextoJuridico(textoJuridico);
		concurso.setTipoEdital(tipoEdital);
		
		return concurso;
	}

	/**
	 * Replaces the record read by mostraDados and dentroCompetencia; it neither changes the mode
	 * flag nor refreshes the fields.
	 */
	public void setConcurso(Concurso concurso)
	{
		this.concurso = concurso;
	}

	/**
	 * Builds a fresh Concurso from the form state instead of updating the field concurso, then
	 * validates it; a SfingeValidateException from validate propagates to the caller.
	 */
	public Concurso getConcurso() throws SfingeValidateException
	{
		Concurso concurso = new Concurso();

		if (idConcurso != 0)
		{
			concurso.setId(idConcurso);
		}
		
		if (idNumeroLegislacao != 0)
		{
			concurso.setTextoJuridico(textoJuridico);
		}
		
		if (idTipoEdital != 0)
		{
			concurso.setTipoEdital(tipoEdital);
		}
		
		concurso.setCompetencia(numCompetencia);

		// An empty chooser text means no date; otherwise getDate supplies the value. The same rule
		// applies to all three dates.
		if (((JTextField)pnlDataHomologacaoResultado.getComponent(0)).getText().equals(""))
		{
			concurso.setDataHomologacaoResultado(null);
		}
		else
		{
			concurso.setDataHomologacaoResultado(this.getPnlDataHomologacaoResultado().getDate());
		}

		if (((JTextField)pnlDataValidadeConcurso.getComponent(0)).getText().equals(""))
		{
			concurso.setDataValidadeConcurso(null);
		}
		else
		{
			concurso.setDataValidadeConcurso(this.getPnlDataValidadeConcurso().getDate());
		}

		if (((JTextField)pnlDataProrrogavelConcurso.getComponent(0)).getText().equals(""))
		{
			concurso.setDataProrrogavelConcurso(null);
		}
		else
		{
			concurso.setDataProrrogavelConcurso(this.getPnlDataProrrogavelConcurso().getDate());
		}

		// A blank percentage becomes 0.0. If parsing fails, the stack trace is printed and no
		// percentage is set, so the record keeps whatever value a new Concurso holds.
		if (getJtxtPercentualVagasPortador().getText().trim().equals(""))
		{
			concurso.setValorPercentualVagasPortadorDeficiencia(0.0);
		}
		else
		{
			try
			{
				concurso.setValorPercentualVagasPortadorDeficiencia(getJtxtPercentualVagasPortador().getNumber()
						.doubleValue());
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}

		// Runs after every field is set so that validation sees the whole record; obtemCompetencia
		// must have run first, or dataCompetencia is still null.
		concurso.validate(this.getDataCompetencia());

		return concurso;
	}

	public void pocisionaFocusInicial()
	{
		jbtnPesqNumeroLegislacao.getComponent(0).requestFocus();
	}

	/**
	 * Moves focus to the component that matches a validation error code. Date fields are reached
	 * through their chooser's button because the text fields are not focusable, and codes not
	 * listed leave focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro)
	{
		if (codigoErro == 4801)
		{
			jbtnPesqNumeroLegislacao.getComponent(0).requestFocus();
		}
		else if (codigoErro == 4811)
		{
			jbtnPesqTipoEdital.getComponent(0).requestFocus();
		}
		else if (codigoErro == 4802 || codigoErro == 4813)
		{
			((JButton)pnlDataValidadeConcurso.getComponent(1)).requestFocus();
		}
		else if (codigoErro == 4803 || codigoErro == 4814)
		{
			((JButton)pnlDataProrrogavelConcurso.getComponent(1)).requestFocus();
		}
		else if (codigoErro == 4805 || codigoErro == 4816)
		{
			jtxtPercentualVagasPortador.requestFocus();
		}
		else if (codigoErro == 4810 || codigoErro == 4812 || codigoErro == 2573)
		{
			((JButton)pnlDataHomologacaoResultado.getComponent(1)).requestFocus();
		}

	}

	/**
	 * Clears this panel's children, then strips listeners and children from every held component;
	 * the getters return the instances that initialize already created.
	 */
	public void removeAll()
	{
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPnlConcurso());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtNumeroLegislacao());
		SwingUtils.removeAllListeners(getJbtnPesqNumeroLegislacao());
		SwingUtils.removeAllListeners(getJtxtTipoEdital());
		SwingUtils.removeAllListeners(getJbtnPesqTipoEdital());
		SwingUtils.removeAllListeners(getPnlDataHomologacaoResultado());
		SwingUtils.removeAllListeners(getPnlDataValidadeConcurso());
		SwingUtils.removeAllListeners(getPnlDataProrrogavelConcurso());
		SwingUtils.removeAllListeners(getJtxtPercentualVagasPortador());

		getPnlConcurso().removeAll();
		getPnlCadastro().removeAll();
		getJtxtNumeroLegislacao().removeAll();
		getJbtnPesqNumeroLegislacao().removeAll();
		getJtxtTipoEdital().removeAll();
		getJbtnPesqTipoEdital().removeAll();
		getPnlDataHomologacaoResultado().removeAll();
		getPnlDataValidadeConcurso().removeAll();
		getPnlDataProrrogavelConcurso().removeAll();
		getJtxtPercentualVagasPortador().removeAll();
	}

	/**
	 * Disables every input and both search buttons; enableComponents and editableComponents do
	 * nothing, so this is the only method here that disables them all.
	 */
	public void desabilitaCampos()
	{
		getJtxtNumeroLegislacao().setEnabled(false);
		getJbtnPesqNumeroLegislacao().setEnabled(false);
		getJtxtTipoEdital().setEnabled(false);
		getJbtnPesqTipoEdital().setEnabled(false);
		getPnlDataHomologacaoResultado().setEnabled(false);
		getPnlDataValidadeConcurso().setEnabled(false);
		getPnlDataProrrogavelConcurso().setEnabled(false);
		getJtxtPercentualVagasPortador().setEnabled(false);

	}
}

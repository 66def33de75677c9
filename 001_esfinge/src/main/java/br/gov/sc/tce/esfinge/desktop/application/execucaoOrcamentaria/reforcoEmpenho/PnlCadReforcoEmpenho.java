package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.reforcoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Manutenção do Reforço de Empenho.
 * 
 */

public class PnlCadReforcoEmpenho extends PnlInner {

	/** Atributo responsável por compor os controles de campo (Detalhamento). */
	private JPanel jpnlDetalhe = null;

	/** Atributo responsável pelos dados do Empenho. */
	private JTextField jtxtEmpenho = null;

	/** Atributo responsável pelo campo de Descrição do Motivo do Reforço. */
	private JLengthTextArea jtxtDescricaoMotivoReforco = null;
	
	/** Atributo responsável pela entrada do número do Reforço. */
	private JNumberTextField jtxtNumeroReforco = null;

	/** Atributo responsável pela entrada do valor do Reforço. */
	private JNumberTextField jtxtValorReforco = null;
	
	/** Atributo responsável pela entrada do valor referente a Unidade Orçamentária. */
	private JNumberTextField jtxtUnidadeOrcamentaria = null;
	
	/** Atributo responsável pela entrada da Data do Reforço. */
	private PnlDateChooser pdtcDataReforco = null;

	/** Atributo responsável por definir status da modificação. */
	private boolean isAlteracao = false;
	
	/**
	 * The competencia comes from the form and is written into every record built by
	 * getReforcoEmpenho.
	 */
	private int competencia;
	
	/**
	 * Construtor.
	 * 
	 * @param frmGeneric - Referência ao form que utiliza o componente PnlInner.
	 */
	public PnlCadReforcoEmpenho(FrmGeneric frmGeneric, boolean isAlteracao) {
		// isAlteracao must be set before the layout is built, since getPnlInnerInit reads it to
		// configure the buttons.
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		add(getJpnlDetalhe());
	}

	public void postInitialize() {
	}

	/**
	 * Habilita ou não o botões da barra de botões.
	 * 
	 * @return - Set de Código dos botões.
	 */
	public GenericPnlInit getPnlInnerInit() {
		// The fourth button flag is false and its action command is empty, so that button has no
		// command here.
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_REFORCO_EMPENHO", "ALTERAR_REFORCO_EMPENHO",
									"REMOVER_REFORCO_EMPENHO", "", "CANCELAR", "NOVO", isAlteracao);
	}

	/**
	 * Left empty on purpose: each field sets its own enabled state in its getter and in setStatus.
	 */
	public void enableComponents(boolean enable) {}

	public void editableComponents(boolean editable) {}

	public void clearFields() {
		getJtxtNumeroReforco().setText("");
		((JTextField) getPdtcDataReforco().getComponent(0)).setText("");
		getJtxtDescricaoMotivoReforco().setText("");
		getJtxtValorReforco().setText(""); 
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {}

	public void deselectObjectFromTable(String command) {}

	/**
	 * Cria o painel com os componentes para a inclusão de dados do Reforço de Empenho.
	 * 
	 * @return Painel.
	 */
	public JPanel getJpnlDetalhe() {
		// Each row takes the next gridy in turn, so the order of the blocks below sets the order
		// of the rows on screen.
		int linha = 0;
		if (jpnlDetalhe == null) {
			jpnlDetalhe = new JPanel(new GridBagLayout());
			GridBagConstraints constraints = new GridBagConstraints();

			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadReforcoEmpenho.6"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtUnidadeOrcamentaria(), constraints);
			
			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadReforcoEmpenho.1"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtEmpenho(), constraints);
			
			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 3, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadReforcoEmpenho.2"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 3, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtNumeroReforco(), constraints);

			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadReforcoEmpenho.3"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			// The date chooser row uses zero insets on the left, top and bottom, unlike the other
			// input rows.
			constraints.insets = new Insets(0, 0, 0, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getPdtcDataReforco(), constraints);
			
			constraints.gridy = linha++;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 0;
			jpnlDetalhe.add(getJLabel("PnlCadReforcoEmpenho.5"), constraints);
			constraints.anchor = GridBagConstraints.WEST;
			constraints.insets = new Insets(5, 5, 5, 5);
			constraints.gridx = 1;
			jpnlDetalhe.add(getJtxtValorReforco(), constraints);
			
	        constraints.gridy = linha++;
	        // The description text area is wrapped in a scroll pane, so the scroll pane is added
	        // to the panel, not the text area itself.
	        JScrollPaneTab jscpDescricao = new JScrollPaneTab(getJtxtDescricaoMotivoReforco(),22,31);
	        constraints.anchor = GridBagConstraints.WEST;
	        constraints.insets = new Insets(3, 5, 5, 5);
	        constraints.gridx = 0;
	        jpnlDetalhe.add(getJLabel("PnlCadReforcoEmpenho.4"), constraints);
	        constraints.anchor = GridBagConstraints.WEST;
	        constraints.insets = new Insets(3, 5, 5, 5);
	        constraints.gridx = 1;
	        jpnlDetalhe.add(jscpDescricao, constraints);
		}
		return jpnlDetalhe;
	}

	/**
	 * Cria o label.
	 * 
	 * @param idLabel - Identificador do label no arquivo de mensagens.
	 * @return - Label.
	 */
	private JLabel getJLabel(String idLabel) {
		return new JLabel(MessagesApplication.getString(idLabel));
	}

	/**
	 * Cria o campo de código da Unidade Orçamentária
	 * 
	 * @return - Campo de código da Unidade Orçamentária.
	 */
	public JNumberTextField getJtxtUnidadeOrcamentaria() {
		if (this.jtxtUnidadeOrcamentaria == null) {
			// This field is disabled and only shows the Empenho's budget unit code, which
			// setStatus fills in.
			this.jtxtUnidadeOrcamentaria = new JNumberTextField(6,9);
			this.jtxtUnidadeOrcamentaria.setEnabled(false);
			this.jtxtUnidadeOrcamentaria.setPreferredSize(new Dimension(145, 20));
			this.jtxtUnidadeOrcamentaria.setText("");
			this.jtxtUnidadeOrcamentaria.setHorizontalAlignment(JNumberTextField.LEFT);
		}
		return this.jtxtUnidadeOrcamentaria;
	}
	

	/**
	 * Cria o campo de Descrição do Motivo do Reforço.
	 * 
	 * @return - Campo de Descrição do Motivo do Reforço.
	 */
	public JTextArea getJtxtDescricaoMotivoReforco() {
		if (this.jtxtDescricaoMotivoReforco == null) {
			// JLengthTextArea(255) gives the description a length of 255.
			this.jtxtDescricaoMotivoReforco = new JLengthTextArea(255);
			this.jtxtDescricaoMotivoReforco.setEnabled(true);
			this.jtxtDescricaoMotivoReforco.setText("");
			this.jtxtDescricaoMotivoReforco.setRows(4);
			this.jtxtDescricaoMotivoReforco.setColumns(46);
			this.jtxtDescricaoMotivoReforco.setLineWrap(true);
		}
		return this.jtxtDescricaoMotivoReforco;
	}

	/**
	 * Cria o campo de exibição do número do Empenho.
	 * 
	 * @return Campo de exibição do número do Empenho.
	 */
	public JTextField getJtxtEmpenho() {
		if (this.jtxtEmpenho == null) {
			this.jtxtEmpenho = new JTextField();
			this.jtxtEmpenho.setPreferredSize(new Dimension(145, 20));
			this.jtxtEmpenho.setEnabled(false);
			this.jtxtEmpenho.setText("");
		}
		return this.jtxtEmpenho;
	}

	/**
	 * Cria o campo de entrada do número do Reforço.
	 * 
	 * @return - Campo de entrada do número do Reforço.
	 */
	public JNumberTextField getJtxtNumeroReforco() {
		if (this.jtxtNumeroReforco == null) {
			// This field is disabled while editing, so an existing record keeps its number.
			this.jtxtNumeroReforco = new JNumberTextField(6,16);
			this.jtxtNumeroReforco.setPreferredSize(new Dimension(145, 20));
			this.jtxtNumeroReforco.setEnabled(true);
			this.jtxtNumeroReforco.setText("");
			this.jtxtNumeroReforco.setHorizontalAlignment(JNumberTextField.LEFT);
		}
		return this.jtxtNumeroReforco;
	}

	/**
	 * Cria o campo de entrada do Valor do Reforço.
	 * 
	 * @return - Campo de entrada do Valor do Reforço.
	 */
	public JNumberTextField getJtxtValorReforco() {
		if (this.jtxtValorReforco == null) {
			this.jtxtValorReforco = new JNumberTextField(4);
			this.jtxtValorReforco.setPreferredSize(new Dimension(145, 20));
			this.jtxtValorReforco.setEnabled(true);
			this.jtxtValorReforco.setText("");
		}
		return this.jtxtValorReforco;
	}	
	
	/**
	 * Cria o componente <code>PnlDateChooser</code> (Data Reforço).
	 * 
	 * @return - Componente.
	 */
	public PnlDateChooser getPdtcDataReforco() {
		if (this.pdtcDataReforco == null) {
			this.pdtcDataReforco = new PnlDateChooser();
			((JTextField) this.pdtcDataReforco.getComponent(0)).setFocusable(false);
		}
		return this.pdtcDataReforco;
	}
	
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * Retorna o Reforço do Empenho que esta sendo inserido mediante o preenchimento dos campos.
	 * 
	 * @return Reforço de Empenho.
	 */
	public ReforcoEmpenho getReforcoEmpenho() throws SfingeValidateException {
		// Builds a new record from the fields on every call; in edit mode it reuses the stored
		// record's id so the change targets the same row.
		FrmCadReforcoEmpenho frame = (FrmCadReforcoEmpenho)super.getFrmGeneric();
		ReforcoEmpenho reforcoEmpenho = new ReforcoEmpenho();
		if (isAlteracao) {
			reforcoEmpenho.setId(frame.getReforcoEmpenho().getId());
		}
		reforcoEmpenho.setEmpenho(frame.getEmpenho());
		reforcoEmpenho.setCompetencia(competencia);
		reforcoEmpenho.setDescricaoMotivoReforco(this.getJtxtDescricaoMotivoReforco().getText().trim());
		
		// A number that fails to parse is silently skipped, leaving the bean's default; validate()
		// is what rejects it.
		try {
			reforcoEmpenho.setNumeroReforco(this.getJtxtNumeroReforco().getNumber().longValue());
		} catch (ParseException e) {
			;
		}
		// A date is set only when the text field is not blank, so an empty field leaves the date
		// unset for validate() to check.
		if (!((JTextField)this.getPdtcDataReforco().getComponent(0)).getText().trim().equals("")) {
			reforcoEmpenho.setDataReforco(this.getPdtcDataReforco().getDate());
		}
		try {
			reforcoEmpenho.setValorReforco(this.getJtxtValorReforco().getNumber().doubleValue());
		} catch (ParseException e) {
			;
		}
		
		// Validation runs last, after every field has been copied, so errors are checked on the
		// complete record.
		reforcoEmpenho.validate();
		return reforcoEmpenho;
	}

	
	/**
	 * Preenche os campos com os valores do <code>ReforcoEmpenho</code>.
	 * 
	 * @param reforcoEmpenho
	 */
	public void preencheDadosReforcoEmpenho(ReforcoEmpenho reforcoEmpenho) {
		this.getJtxtNumeroReforco().setText(Long.toString(reforcoEmpenho.getNumeroReforco()));
		this.getPdtcDataReforco().setDate(reforcoEmpenho.getDataReforco());
		this.getJtxtDescricaoMotivoReforco().setText(reforcoEmpenho.getDescricaoMotivoReforco());
		this.getJtxtValorReforco().setText(Util.formataCurrency(reforcoEmpenho.getValorReforco()));
	}
	
	//Preenche os campos conforme o modo de alteração ou inclusão
	public void setStatus(boolean isAlteracao){
		FrmCadReforcoEmpenho frame = (FrmCadReforcoEmpenho)super.getFrmGeneric();
		// Runs in both modes: the Empenho number and budget unit are always refreshed from the
		// form's Empenho, which must not be null.
		this.getJtxtEmpenho().setText(String.valueOf(frame.getEmpenho().getNumeroEmpenho()));
		this.getJtxtUnidadeOrcamentaria().setText(String.valueOf(frame.getEmpenho().getCodigoUnidadeOrcamentaria()));
		if(isAlteracao){
			this.preencheDadosReforcoEmpenho(frame.getReforcoEmpenho()); 
			// In edit mode the record number is locked and focus goes to the date chooser's
			// button.
			this.getJtxtNumeroReforco().setEnabled(false);
			((JButton) this.getPdtcDataReforco().getComponent(1)).requestFocus();
		} else {
			this.clearFields();
			this.getJtxtNumeroReforco().setEnabled(true);
			this.getJtxtNumeroReforco().requestFocus();
		}
		// The mode is stored last, so cancela later restores the same mode.
		this.isAlteracao = isAlteracao;
	}

	public void cancela(){
		// Cancel reloads the stored record in edit mode, or clears the fields in inclusion mode.
		this.setStatus(this.isAlteracao);
	}
	
	public void setFocusErro(long erro) {
		// Maps validation error codes to fields: 51409 and 51410 to the number, 51411 and 51412 to
		// the date, 51415 to the description, 51413 to the value; any other code goes to the
		// number.
		if (erro == 51410 || erro == 51409) {
			this.getJtxtNumeroReforco().requestFocus();
		} else if (erro == 51411 || erro == 51412) {
			((JButton) this.getPdtcDataReforco().getComponent(1)).requestFocus();
		} else if(erro == 51415){
			getJtxtDescricaoMotivoReforco().requestFocus();
		} else if(erro == 51413){
			getJtxtValorReforco().requestFocus();
		} else {
			this.getJtxtNumeroReforco().requestFocus();
		}
	}

	public void removeAll() {
		// Listeners are removed and children cleared field by field after the base class is done;
		// every field must have been created first, or these calls fail on null.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(jpnlDetalhe);
		SwingUtils.removeAllListeners(jtxtEmpenho);
		SwingUtils.removeAllListeners(jtxtNumeroReforco);
		SwingUtils.removeAllListeners(jtxtDescricaoMotivoReforco);
		SwingUtils.removeAllListeners(jtxtValorReforco);
		SwingUtils.removeAllListeners(pdtcDataReforco);
		SwingUtils.removeAllListeners(jtxtUnidadeOrcamentaria);
		jpnlDetalhe.removeAll();
		jtxtEmpenho.removeAll();
		jtxtNumeroReforco.removeAll();
		jtxtDescricaoMotivoReforco.removeAll();
		jtxtValorReforco.removeAll();
		pdtcDataReforco.removeAll();
		jtxtUnidadeOrcamentaria.removeAll();
	}

}

/*
 * Builds a scrolling Swing form that shows a Contrato, lets the user edit it, and rebuilds a new
 * Contrato from the fields for the framework to save. The constructor lays out the whole form once
 * through getPaneContent and getPaneDetalhe. preencheDadosContrato copies a loaded contract into
 * the fields. List-selection callbacks (recieveObjectFromTable, deselectObjectFromTable) keep each
 * read-only reference field in step with a hidden id or object. getContrato reads the text fields
 * and those ids back, calls validate, then removes placeholder processes. The CIC field's input
 * mask is swapped through setFormat to match the selected TipoPessoa id, and framework error codes
 * are routed to focus changes by posicionaFocusErro and trataErro.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.MaskFormatter;


/**
 * Form panel hosted by the framework's PnlInner. Layout is built in the constructor. Reference
 * fields are filled through the framework's list actions, whose command strings also key the
 * callbacks below.
 */
public class PnlCadastroContrato extends PnlInner {

	private static final long serialVersionUID = 16861545057476945L;
	
	/**
	 * Contract most recently handed to preencheDadosContrato, or a blank one from the constructor;
	 * getContratoExcluir and getAnoCompetencia read it, while getContrato never does.
	 */
	public Contrato contrato;
	/**
	 * Overwritten by every getCompetencia call with the competencia the framework reports as
	 * released.
	 */
	public long numcompetencia;
	
	/**
	 * Passed into the GenericPnlInit built by getPnlInnerInit; the layout does not depend on it.
	 */
	private boolean isAlterar;

	private JScrollPane paneContent;

	private JPanel paneDetalhe;
	
	private JTextField jtxtNoProcessoLicitatorio;
	private JNumberTextField jtxtUnidadeOrcamentariaOutraUG;
	private JLabel lblUnidadeOrcamentariaOutraUG;
	private JTextField jtxtNumeroEditalOutraUG;
	private JLabel lblNumeroEditalOutraUG;
	/**
	 * Selected process object as opposed to its display text. Id -1 marks the synthetic "other UG"
	 * entry and id 0 the "Sem Licitação" placeholder; getContrato drops any id at or below 0 after
	 * validation.
	 */
	private ProcessoLicitatorio processoLicitatorio;
	
	
	private JTextField jtxtTextoJuridico;
	private JTextField jtxtSuperior;
	private JTextArea jtxaNomeResponsavelJuridico;
	private JTextArea jtxaDescricaoObjeto;
	private JTextField jtxtNumeroAutorizacaoOrgaoEstadual;
	private JTextArea jtxaNomeContratado;
	private JTextField jtxtTipoPessoa;
	private JTextArea jtxaNumeroEmpenho;	
	
	private JButtonListSelection jbtnNoProcessoLicitatorio;
	private JButtonListSelection jbtnTextoJuridico;
	private JButtonListSelection jbtnSuperior;
	private JButtonListSelection jbtnTipoPessoa;
	
	private PnlDateChooser pdtDataAssinatura;
	private PnlDateChooser pdtDataVencimento;
	private PnlDateChooser pdtDataAutorizacao;

	private JNumberTextField jnbrValorContrato;
	private JNumberTextField jnbrValorGarantiaExecucao;
	
	private JFormattedTextField jtxtCpf;
	/**
	 * Mask currently installed on jtxtCpf. setFormat uninstalls it before installing a
	 * replacement, so it must never be null once the field exists.
	 */
	private MaskFormatter formatoCpf;

	
	/**
	 * Hidden ids behind the read-only reference fields; 0 means nothing is selected. getContrato
	 * uses an id only when the matching text field is non-empty, so text and id must be cleared
	 * together.
	 */
	private long idTextoJuridico;
	private long idContratoSuperior;
	private long idTipoPessoa;
	
	/**
	 * Result object of getContrato, replaced on each call.
	 */
	private Contrato contr;
	/**
	 * Id of the loaded contract. It is copied onto the object getContrato builds so a save updates
	 * that record, and it is reset to 0 by clearFields.
	 */
	private long idContrato;
	
	/**
	 * getPaneContent runs before isAlterar is stored, so the layout is built once here and never
	 * reads isAlterar. A fresh Contrato is created when none is set yet, so getClasseContrato and
	 * getContratoExcluir do not return null before any contract is loaded.
	 */
	public PnlCadastroContrato(FrmGeneric frmGeneric, boolean isAlterar) {
		super(frmGeneric);
		add(getPaneContent(), null);
		
		this.isAlterar = isAlterar;
		if (contrato == null) 
			contrato = new Contrato();
	}
	
	public void postInitialize() {
	}

	/**
	 * A new descriptor is built on every call from fixed command names and the current isAlterar,
	 * so a value set through setAlterar shows up in the next call.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true,"INCLUIR_CONTRATO",
																			"ALTERAR_CONTRATO",
																			"EXCLUIR_CONTRATO",
																			"",
																			"CANCELAR_CONTRATO",
																			"NOVO_CONTRATO",
																			isAlterar);
	}
	
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Returns every field to its empty state and every hidden id to 0. Date choosers are blanked
	 * through their first component, a JTextField, because getContrato treats an empty text there
	 * as "no date". The other-UG fields are hidden and emptied, and the window title loses its
	 * competencia suffix.
	 */
	public void clearFields() {
		getJtxtNoProcessoLicitatorio().setText("");
		getLblUnidadeOrcamentariaOutraUG().setVisible(false);
		getJtxtUnidadeOrcamentariaOutraUG().setVisible(false);
		getJtxtUnidadeOrcamentariaOutraUG().setText("");
		getLblNumeroEditalOutraUG().setVisible(false);
		getJtxtNumeroEditalOutraUG().setVisible(false);
		getJtxtNumeroEditalOutraUG().setText("");		
		getJtxtTextoJuridico().setText("");
		idTextoJuridico = 0L;
		getJtxtSuperior().setText("");
		idContratoSuperior = 0L;
		getJtxaNomeResponsavelJuridico().setText("");
		getJtxaDescricaoObjeto().setText("");
		((JTextField)getPdtDataAssinatura().getComponent(0)).setText("");
		((JTextField)getPdtDataVencimento().getComponent(0)).setText("");
		getJnbrValorContrato().setText("");
		getJnbrValorGarantiaExecucao().setText("");		
		getJtxtNumeroAutorizacaoOrgaoEstadual().setText("");
		((JTextField)getPdtDataAutorizacao().getComponent(0)).setText("");
		getJtxaNomeContratado().setText("");
		getJtxtTipoPessoa().setText("");
		idTipoPessoa = 0L;
		getJtxtCpf().setText("");
		// preencheDadosContrato disables these two buttons for a loaded contract; they are enabled
		// again here so a new entry can choose them.
		jbtnTextoJuridico.setEnabled(true);
		jbtnSuperior.setEnabled(true);
		getJtxaNumeroEmpenho().setText("");
		// With idContrato at 0, the next getContrato builds a contract with no id set.
		idContrato = 0L;
		// Reverses the competencia suffix that preencheDadosContrato adds to the title.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	/**
	 * Branches on the list command, which matches the string given to each JButtonListSelection.
	 * Each branch casts the selected row to the type that list returns, shows its text, and stores
	 * its id or object so getContrato can rebuild the reference.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_TIPO_PESSOA")){
			long codigoTipoPessoa = ((TipoPessoa)listTableObject).getCodigoTipoPessoa();
			String descricaoTipoPessoa = ((TipoPessoa)listTableObject).getDescricaoTipoPessoa();
			// Display text is "code - description", the same format getDadosTipoPessoa uses when a
			// contract is loaded.
			getJtxtTipoPessoa().setText(new StringBuffer(String.valueOf(codigoTipoPessoa)).append(" - ")
					.append(descricaoTipoPessoa).toString());
			idTipoPessoa = ((TipoPessoa)listTableObject).getId();
			// The CIC mask depends on the person type id. Id 2 gets the 14-digit punctuated mask
			// and 19 columns, id 1 gets the 11-digit punctuated mask, and any other id gets 14
			// bare digit slots and 14 columns. The text is cleared before each swap so a value
			// typed under the old mask is not reinterpreted.
			if (idTipoPessoa == 2){
				getJtxtCpf().setText("");
				getJtxtCpf().setColumns(19);
				setFormat("##.###.###/####-##");
			} else if (idTipoPessoa == 1){
				getJtxtCpf().setText("");
				setFormat("###.###.###-##");
			} else {
				getJtxtCpf().setText("");
				setFormat("##############");
				getJtxtCpf().setColumns(14);
			}
			// select(0,0) leaves no selection and puts the caret at position 0, so the start of a
			// long entry stays in view.
			getJtxtTipoPessoa().select(0,0);
		}
		
		if (command.equals("LIST_PROCESSO_LICITATORIO_CONTRATO")){
			processoLicitatorio = (ProcessoLicitatorio)listTableObject;
			getJtxtNoProcessoLicitatorio().setText(processoLicitatorio.getNumeroProcessoLicitatorio());
			getJtxtNoProcessoLicitatorio().select(0,0);
			// Id -1 is the "other UG" row. Selecting it shows the unit and edital fields and moves
			// focus to the unit field. Any other process hides those fields and clears their text,
			// so getContrato sends no other-UG string.
			if (processoLicitatorio.getId() == -1L)
				showUnidadeOrcamentariaENumeroEdital();
			else
				hideUnidadeOrcamentariaENumeroEdital();
		}
		
		if (command.equals("LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA")){
			getJtxtTextoJuridico().setText(((TextoJuridico)listTableObject).getNumeroLegislacao());
			getJtxtTextoJuridico().select(0,0);
			idTextoJuridico = ((TextoJuridico)listTableObject).getId();
		}
		
		if (command.equals("LIST_CONTRATO_SUPERIOR")){
			getJtxtSuperior().setText(((Contrato)listTableObject).getNumeroContrato());
			getJtxtSuperior().select(0,0);
			idContratoSuperior = ((Contrato)listTableObject).getId();
		}
	}
	
	/**
	 * Undoes a selection. Clearing the text matters as much as resetting the id, since getContrato
	 * checks the text to decide whether to build the reference at all.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_PESSOA")){
			getJtxtTipoPessoa().setText("");
			idTipoPessoa = 0L;
		}
		
		if (command.equals("LIST_PROCESSO_LICITATORIO_CONTRATO")){
			getJtxtNoProcessoLicitatorio().setText("");
			processoLicitatorio = null;
			hideUnidadeOrcamentariaENumeroEdital();
		}
		
		if (command.equals("LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA")){
			getJtxtTextoJuridico().setText("");
			idTextoJuridico = 0L;
		}
		
		if (command.equals("LIST_CONTRATO_SUPERIOR")){
			getJtxtSuperior().setText("");
			idContratoSuperior = 0L;
		}
	}
	
	/**
	 * Order matters. The contract is stored first, placeholder processes are attached to it, and
	 * only then is processoLicitatorio read back from it, so the shown text and the object
	 * getContrato later sends come from the same source. Reference texts are filled by looking up
	 * the full lists by id.
	 */
	public void preencheDadosContrato(Contrato contrato) {
		setClasseContrato(contrato);
		jbtnTextoJuridico.setEnabled(false);
		jbtnSuperior.setEnabled(false);
		// The id is taken from the loaded contract, so a new contract carries id 0.
		idContrato = contrato != null ? contrato.getId() : 0L;
		
		// No real process plus non-empty unit and edital strings means an "other UG" contract. A
		// synthetic process with id -1 and a fixed label is attached, which is the same id
		// recieveObjectFromTable checks for.
		if (isProcessoLicitatorioOutraUG(contrato)){
			getJtxtUnidadeOrcamentariaOutraUG().setVisible(true);
			getLblUnidadeOrcamentariaOutraUG().setVisible(true);
			getJtxtNumeroEditalOutraUG().setVisible(true);
			getLblNumeroEditalOutraUG().setVisible(true);
			processoLicitatorio = new ProcessoLicitatorio();
			processoLicitatorio.setId(-1);
			processoLicitatorio.setNumeroProcessoLicitatorio("Licitação oriunda de outra UG");
			contrato.setProcessoLicitatorio(processoLicitatorio);
			getJtxtUnidadeOrcamentariaOutraUG().setText(contrato.getUnidadeOrcamentariaOutraUG());
			getJtxtNumeroEditalOutraUG().setText(contrato.getNumeroEditalOutraUG());
			
		} else if (contrato.getProcessoLicitatorio() == null){
			processoLicitatorio = new ProcessoLicitatorio();
			processoLicitatorio.setId(0);
			processoLicitatorio.setNumeroProcessoLicitatorio("Sem Licitação");			
			contrato.setProcessoLicitatorio(processoLicitatorio);			
		}
		
		// Taken from the contract after the branches above, so it is either the contract's own
		// process or one of the two placeholders.
		processoLicitatorio = contrato.getProcessoLicitatorio();
		getJtxtNoProcessoLicitatorio().setText(contrato.getProcessoLicitatorio().getNumeroProcessoLicitatorio());
		
		// Only the id comes from the contract; getDadosTextoJuridico fetches the list to find the
		// display text, and leaves the field as it was when no row matches.
		if(contrato.getTextoJuridico() != null){
			idTextoJuridico = contrato.getTextoJuridico().getId();
			getDadosTextoJuridico(contrato.getTextoJuridico().getId());
		}
		
		// The else branch clears any superior left from an earlier contract. Texto juridico and
		// tipo pessoa have no such branch.
		if(contrato.getContratoSuperior() != null){
			getDadosContratoSuperior(contrato.getContratoSuperior().getId());
			idContratoSuperior = contrato.getContratoSuperior().getId();
		} else {
			getJtxtSuperior().setText("");
			idContratoSuperior = 0L;
		}
		
		String numEmpenho = contrato.getNumeroEmpenho();
		// JTextComponent.setText(null) empties the area, so null and "" both show an empty field.
		getJtxaNumeroEmpenho().setText(numEmpenho != null && !numEmpenho.equals("") ? numEmpenho : null);
		getJtxaNomeResponsavelJuridico().setText(contrato.getNomeResponsavelJuridico());
		getJtxaDescricaoObjeto().setText(contrato.getDescricaoObjetivo());
		getPdtDataAssinatura().setDate(contrato.getDataAssinatura());
		getPdtDataVencimento().setDate(contrato.getDataVencimento());
		getJnbrValorContrato().setText(Util.formataCurrency(contrato.getValorContrato()));
		getJnbrValorGarantiaExecucao().setText(Util.formataCurrency(contrato.getValorGarantiaExecucao()));
		getJtxtNumeroAutorizacaoOrgaoEstadual().setText(contrato.getNumeroAutorizacaoOrgaoEstadual());
		getPdtDataAutorizacao().setDate(contrato.getDataAutorizacaoOrgaoEstadual());
		getJtxaNomeContratado().setText(contrato.getNomeContratado());
		
		if(contrato.getTipoPessoaContratado() != null){
			getDadosTipoPessoa(contrato.getTipoPessoaContratado().getId());
			idTipoPessoa = contrato.getTipoPessoaContratado().getId();
		}
		
		// A CIC of 0 is treated as absent and the field is left alone. Ids 3 and 4 use the bare
		// 14-digit mask with the raw number. Id 2 uses the punctuated 14-digit mask, with the
		// value formatted to width 14 by Util.formataZeroEsquerda to fill every slot. Any other id
		// keeps whatever mask is already installed.
		if(!Long.toString(contrato.getCodigoCicContratado()).equals("0"))
			if(contrato.getTipoPessoaContratado().getId() == 3 || contrato.getTipoPessoaContratado().getId() == 4) {
				setFormat("##############");
				getJtxtCpf().setText(String.valueOf(contrato.getCodigoCicContratado()));
			} else if (contrato.getTipoPessoaContratado().getId() == 2) {
				setFormat("##.###.###/####-##");
				getJtxtCpf().setText(Util.formataZeroEsquerda(Util.pegaValorNumericoCPF(contrato.getCodigoCicContratado()),14));
			} else {
				getJtxtCpf().setText(Util.pegaValorNumericoCPF(contrato.getCodigoCicContratado()));
			}
		
		// Adds the loaded contract's competencia to the window title; clearFields strips it again.
		super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),contrato.getCompetencia()));
	}
	
	/**
	 * Returns the contract last loaded or created in the constructor, not one rebuilt from the
	 * fields.
	 */
	public Contrato getContratoExcluir() {
		return contrato;
	}
	
	/**
	 * Asks the framework on each call, so this throws SfingeValidateException when no competencia
	 * is released instead of returning a stale value.
	 */
	public long getCompetencia() throws SfingeValidateException {
		numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		return numcompetencia;
	}
	
	/**
	 * Builds the contract to persist from the current field values. contr is created anew on
	 * each call, so no value carries over from an earlier call. A validation failure
	 * throws SfingeValidateException before the placeholder process is stripped.
	 */
	public Contrato getContrato() throws SfingeValidateException {
		contr = new Contrato();
		if(idContrato != 0L){
			contr.setId(idContrato);
		}
		TextoJuridico textoJuridico = null;
		TipoPessoa tipoPessoa = null;
		Contrato contratoSuperior = null;
		String processoLicitatorioOutraUG = null;
		
		contr.setNumeroContrato(getJtxtTextoJuridico().getText().trim());
		// Only the id is set on the superior reference; its other data is not copied from the
		// form.
		if (!getJtxtSuperior().getText().trim().equals("")) {		
			contratoSuperior = new Contrato();
			contratoSuperior.setId(idContratoSuperior);
		}
		contr.setContratoSuperior(contratoSuperior);
		contr.setDescricaoObjetivo(getJtxaDescricaoObjeto().getText().trim());
		contr.setNomeResponsavelJuridico(getJtxaNomeResponsavelJuridico().getText().trim());
		if (!getJtxtTipoPessoa().getText().trim().equals("")) {		
			tipoPessoa = new TipoPessoa();
			tipoPessoa.setId(idTipoPessoa);
		}
		contr.setTipoPessoaContratado(tipoPessoa);
		// With an empty mask, the field text is the mask's placeholder layout, not "". Comparing
		// against it skips parsing an unfilled value. The literals match the 11-digit and the
		// 14-digit layouts.
		if (tipoPessoa != null && (tipoPessoa.getId() == 1 || tipoPessoa.getId() == 2) && !getJtxtCpf().getText().equals("   .   .   -  ") && !getJtxtCpf().getText().equals("  .   .   /    -  ")){
			// The masked text contains separators, which Long.parseLong would reject, so it goes
			// through Util.pegaInteiro first.
			contr.setCodigoCicContratado(Long.parseLong(Util.pegaInteiro(getJtxtCpf().getText().trim())));
		}
		// For ids 3 and 4 the mask has 14 bare digit slots, so an unfilled field reads as 14
		// spaces. Any other text is parsed directly. Fourteen digits fit in a long.
		if (tipoPessoa != null && (tipoPessoa.getId() == 3 || tipoPessoa.getId() == 4) && !getJtxtCpf().getText().equals("              ")){
			contr.setCodigoCicContratado(Long.parseLong(getJtxtCpf().getText().trim()));
		}
		contr.setNomeContratado(getJtxaNomeContratado().getText().trim());
		// The chooser's text field decides whether a date exists; a blank text stores null
		// explicitly rather than whatever getDate returns.
		if(!((JTextField)getPdtDataAssinatura().getComponent(0)).getText().trim().equals("")){
			contr.setDataAssinatura(getPdtDataAssinatura().getDate());
		}else{
			contr.setDataAssinatura(null);
		}
		if(!((JTextField)getPdtDataVencimento().getComponent(0)).getText().trim().equals("")){
			contr.setDataVencimento(getPdtDataVencimento().getDate());
		}else{
			contr.setDataVencimento(null);
		}
		// A blank value field stores 0.0, unlike a parse failure, which leaves the value as the
		// new Contrato had it.
		if(!(getJnbrValorContrato().getText().trim().equals(""))){
			// If the text cannot be parsed, the value is silently left at its default.
			try{
				contr.setValorContrato(getJnbrValorContrato().getNumber().doubleValue());
			}catch(ParseException e){
			}
		}else{
			contr.setValorContrato(0.0D);
		}
		contr.setNumeroAutorizacaoOrgaoEstadual(getJtxtNumeroAutorizacaoOrgaoEstadual().getText().trim());
		if(!((JTextField)getPdtDataAutorizacao().getComponent(0)).getText().trim().equals("")){
			contr.setDataAutorizacaoOrgaoEstadual(getPdtDataAutorizacao().getDate());
		}else{
			contr.setDataAutorizacaoOrgaoEstadual(null);
		}
		// Same rule as the contract value: blank gives 0.00, and a parse failure is ignored.
		if(!(getJnbrValorGarantiaExecucao().getText().trim().equals(""))){
			try{
				contr.setValorGarantiaExecucao(getJnbrValorGarantiaExecucao().getNumber().doubleValue());
			}catch(ParseException e){
			}
		}else{
			contr.setValorGarantiaExecucao(0.00D);
		}
		// The long goes through its decimal string into Integer.parseInt, so a competencia outside
		// the int range throws NumberFormatException.
		contr.setCompetencia(Integer.parseInt(Long.toString(getCompetencia())));
		if (!getJtxtTextoJuridico().getText().trim().equals("")){
			textoJuridico = new TextoJuridico();
			textoJuridico.setId(idTextoJuridico);
		}
		contr.setTextoJuridico(textoJuridico);
		
		// Both other-UG fields must be non-empty to form the string "unit#edital", for example
		// "12" and "7" give "12#7". If either is blank, null is stored.
		if (!getJtxtUnidadeOrcamentariaOutraUG().getText().trim().equals("") && !getJtxtNumeroEditalOutraUG().getText().trim().equals("")){
			processoLicitatorioOutraUG = getJtxtUnidadeOrcamentariaOutraUG().getText().trim();
			processoLicitatorioOutraUG = new StringBuffer(String.valueOf(processoLicitatorioOutraUG)).append("#").toString();
			processoLicitatorioOutraUG = new StringBuffer(String.valueOf(processoLicitatorioOutraUG))
					.append(getJtxtNumeroEditalOutraUG().getText().trim()).toString();
		}
		contr.setProcessoLicitatorioOutraUG(processoLicitatorioOutraUG);
		
		// The placeholder processes are still attached here, so validate sees id -1 or 0 and can
		// tell "other UG" from "Sem Licitação".
		contr.setProcessoLicitatorio(processoLicitatorio);
		
		String numEmpenho = getJtxaNumeroEmpenho().getText();
		// Whitespace-only empenho text becomes null rather than an empty string.
		contr.setNumeroEmpenho(numEmpenho != null && !numEmpenho.trim().equals("") ? numEmpenho.trim() : null);		
		// Throws SfingeValidateException from here on invalid data, before the placeholder process
		// is removed below.
		contr.validate(super.getEnteLogado().getTipoEsfera().getTipoEsfera());
		
		// After validation, ids at or below 0 are removed from the saved object. For example, "Sem
		// Licitação" (id 0) and "other UG" (id -1) both save with no process; the other-UG case
		// keeps its data in the "unit#edital" string.
		if (processoLicitatorio != null && processoLicitatorio.getId() <= 0L)
			contr.setProcessoLicitatorio(null);
		
		return contr;	
	}
	
	/**
	 * A loaded contract (id not 0) whose competencia differs from the released one is read-only.
	 * The include, alter, remove and cancel actions and the INC_TEXTO_JURIDICO button are
	 * disabled, and false is returned. New contracts and matching ones return true without
	 * changing any button.
	 */
	public boolean getAnoCompetencia() throws SfingeValidateException {
		
		long comp = super.getCompetenciaLiberada().getNumeroCompetencia();
		if (contrato != null && contrato.getId() != 0 && contrato.getCompetencia() != comp){
			super.setIncluirEnable(false); 
			super.setAlterarEnable(false); 
			super.setRemoverEnable(false); 
			super.setCancelarEnable(false);
			super.getAdditionalButton("INC_TEXTO_JURIDICO").setEnabled(false);
			return false;
		}
		return true;
	}

	/**
	 * Maps a validation error code to the component that caused it. On a JButtonListSelection,
	 * component 0 is cast to its button. On a date chooser, component 1 is its button, because the
	 * text field at component 0 is made unfocusable when the chooser is created. Codes not listed
	 * leave focus unchanged.
	 */
	public void posicionaFocusErro(long codErro){
		if(codErro == 1548L){
			((JButton)getJbtnTextoJuridico().getComponent(0)).requestFocus();
		}else if(codErro == 1549L){
			((JButton)getJbtnTextoJuridico().getComponent(0)).requestFocus();
		}else if(codErro == 1550L){
			((JButton)getPdtDataAssinatura().getComponent(1)).requestFocus();
		}else if(codErro == 1551L || codErro == 1555L){
			((JButton)getPdtDataVencimento().getComponent(1)).requestFocus();
		}else if(codErro == 1565L){
			((JButton)getPdtDataAutorizacao().getComponent(1)).requestFocus();
		}else if(codErro == 1553L){
			// Text areas and plain text fields take focus directly.
			getJtxaNomeContratado().requestFocus();
		}else if(codErro == 1554L){
			((JButton)getJbtnTipoPessoa().getComponent(0)).requestFocus();
		}else if(codErro == 1556L){
			getJtxtCpf().requestFocus();			
		}else if(codErro == 6800L){
			getJtxaNomeResponsavelJuridico().requestFocus();			
		}else if(codErro == 6801L){
			getJtxaDescricaoObjeto().requestFocus();
		}else if(codErro == 6802L){
			getJtxtNumeroAutorizacaoOrgaoEstadual().requestFocus();
		}else if(codErro == 6803L){
			getJtxtCpf().requestFocus();
		}else if(codErro == 51470L){
			// Code 51470 covers both other-UG fields; focus goes to the unit field when it is
			// empty, otherwise to the edital field.
			if ("".equals(getJtxtUnidadeOrcamentariaOutraUG().getText().trim()))
				getJtxtUnidadeOrcamentariaOutraUG().requestFocus();
			else
				getJtxtNumeroEditalOutraUG().requestFocus();
		}
	}
	
	/**
	 * Returns the same object as getContratoExcluir.
	 */
	public Contrato getClasseContrato() {
		return contrato;
	}

	public void setClasseContrato(Contrato contrato) {
		this.contrato = contrato;
	}
		
	/**
	 * Uses the field directly, so the layout must already exist; the constructor ensures this.
	 */
	public void posicionaFocusInicial() {
		jtxtNoProcessoLicitatorio.requestFocus();
	}
	
	/**
	 * Focus first goes to the texto juridico button. For codes 1560 to 1564 it then moves to the
	 * related control. Codes 1562 to 1564 also clear a selection's text together with its id, so
	 * getContrato will not rebuild that reference. Code 1561 clears only the displayed process
	 * number.
	 */
	public void trataErro(long codigo) {
		getJbtnTextoJuridico().requestFocus();
		if (codigo == 1560L) {
			getPdtDataAssinatura().requestFocusBotao();
		} else if(codigo == 1561L) {
			getJtxtNoProcessoLicitatorio().setText("");
			getJbtnNoProcessoLicitatorio().requestFocusBotao();
		} else if(codigo == 1562L) {
			getJtxtTextoJuridico().setText("");
			idTextoJuridico = 0L;
			getJbtnTextoJuridico().requestFocusBotao();
		} else if(codigo == 1563L) {
			getJtxtSuperior().setText("");
			idContratoSuperior = 0L;
			getJbtnSuperior().requestFocusBotao();
		} else if(codigo == 1564L) {
			getJtxtTipoPessoa().setText("");
			idTipoPessoa = 0L;
			getJbtnTipoPessoa().requestFocusBotao();
		} 
		
	}
	
	/**
	 * Detaches listeners and then children from each component built by the layout, after the
	 * panel's own removeAll. The fields are read directly, not through the lazy getters, so this
	 * depends on the layout having created them.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(paneDetalhe);
		SwingUtils.removeAllListeners(jtxtNoProcessoLicitatorio);
		SwingUtils.removeAllListeners(jtxtTextoJuridico);
		SwingUtils.removeAllListeners(jtxtSuperior);
		SwingUtils.removeAllListeners(jtxaNomeResponsavelJuridico);
		SwingUtils.removeAllListeners(jtxaDescricaoObjeto);
		SwingUtils.removeAllListeners(jtxtNumeroAutorizacaoOrgaoEstadual);
		SwingUtils.removeAllListeners(jtxaNomeContratado);
		SwingUtils.removeAllListeners(jtxtTipoPessoa);
		SwingUtils.removeAllListeners(jtxtCpf);
		SwingUtils.removeAllListeners(jbtnNoProcessoLicitatorio);
		SwingUtils.removeAllListeners(jbtnTextoJuridico);
		SwingUtils.removeAllListeners(jbtnSuperior);
		SwingUtils.removeAllListeners(jbtnTipoPessoa);
		SwingUtils.removeAllListeners(pdtDataAssinatura);
		SwingUtils.removeAllListeners(pdtDataVencimento);
		SwingUtils.removeAllListeners(pdtDataAutorizacao);
		SwingUtils.removeAllListeners(jnbrValorContrato);
		SwingUtils.removeAllListeners(jnbrValorGarantiaExecucao);
		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();
		paneDetalhe.removeAll();
		jtxtNoProcessoLicitatorio.removeAll();
		jtxtTextoJuridico.removeAll();
		jtxtSuperior.removeAll();
		jtxaNomeResponsavelJuridico.removeAll();
		jtxaDescricaoObjeto.removeAll();
		jtxtNumeroAutorizacaoOrgaoEstadual.removeAll();
		jtxaNomeContratado.removeAll();
		jtxtTipoPessoa.removeAll();
		jtxtCpf.removeAll();
		jbtnNoProcessoLicitatorio.removeAll();
		jbtnTextoJuridico.removeAll();
		jbtnSuperior.removeAll();
		jbtnTipoPessoa.removeAll();
		pdtDataAssinatura.removeAll();
		pdtDataVencimento.removeAll();
		pdtDataAutorizacao.removeAll();
		jnbrValorContrato.removeAll();
		jnbrValorGarantiaExecucao.removeAll();
		jtxtNumeroEditalOutraUG.removeAll();
		jtxtUnidadeOrcamentariaOutraUG.removeAll();
	}
	
	/**
	 * Affects only later getPnlInnerInit calls; the built layout is unchanged.
	 */
	public void setAlterar(boolean isAlterar) {
		this.isAlterar = isAlterar;
	}

	public boolean isAlterar() {
		return isAlterar;
	}
	
	/**
	 * Disables the editable inputs of a loaded contract. The texto juridico and superior buttons
	 * are left out because preencheDadosContrato already disables them.
	 */
	public void protegeCampos(){
		getJbtnNoProcessoLicitatorio().setEnabled(false);
		getJtxaDescricaoObjeto().setEnabled(false);
		getJtxaNomeResponsavelJuridico().setEnabled(false);
		getJtxaNomeContratado().setEnabled(false);
		getJbtnTipoPessoa().setEnabled(false);
		getJtxtCpf().setEnabled(false);
		getPdtDataAssinatura().setEnabled(false);
		getPdtDataVencimento().setEnabled(false);
		getJnbrValorContrato().setEnabled(false);
		getJnbrValorGarantiaExecucao().setEnabled(false);
		getJtxtNumeroAutorizacaoOrgaoEstadual().setEnabled(false);
		getPdtDataAutorizacao().setEnabled(false);
		getJtxaNumeroEmpenho().setEnabled(false);
	}

	
	/**
	 * Created once; the wrapped detail panel is built by the same call.
	 */
	private JScrollPane getPaneContent() {
		if (paneContent == null) {
			paneContent = new JScrollPane(getPaneDetalhe(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}
	
	/**
	 * Each call makes a new JLabel whose text is looked up in MessagesApplication by key, so the
	 * same key gives separate label instances.
	 */
	private JLabel getJLabel(String idLabel){
		return new JLabel(MessagesApplication.getString(idLabel));
	}
	
	/**
	 * The command string is used both to start the list action and as the key that
	 * recieveObjectFromTable and deselectObjectFromTable branch on; all three places must stay
	 * identical. The same holds for the three getters below.
	 */
	private JButtonListSelection getJbtnNoProcessoLicitatorio() {
		if ( jbtnNoProcessoLicitatorio == null ) {
			jbtnNoProcessoLicitatorio = new JButtonListSelection(super.getListRequiredActionListener("LIST_PROCESSO_LICITATORIO_CONTRATO", new int[]{200,800}), 
								"Pesquisa Processo Licitatório","LIST_PROCESSO_LICITATORIO_CONTRATO"); 
		}
		return jbtnNoProcessoLicitatorio;
	}
	
	private JButtonListSelection getJbtnSuperior() {
		if ( jbtnSuperior == null ) {
			jbtnSuperior = new JButtonListSelection(super.getListRequiredActionListener("LIST_CONTRATO_SUPERIOR", new int[]{200,800}), 
								"Pesquisa Contrato Superior","LIST_CONTRATO_SUPERIOR"); 
		}
		return jbtnSuperior;
	}
	
	private JButtonListSelection getJbtnTextoJuridico() {
		if ( jbtnTextoJuridico == null ) {
			jbtnTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener("LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA", new int[]{300,300,400}), 
								"Pesquisa Texto Jurídico","LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA"); 
		}
		return jbtnTextoJuridico;
	}
	
	private JButtonListSelection getJbtnTipoPessoa() {
		if ( jbtnTipoPessoa == null ) {
			jbtnTipoPessoa = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PESSOA", new int[]{200,800}), 
								"Pesquisa Tipo Pessoa","LIST_TIPO_PESSOA"); 
		}
		return jbtnTipoPessoa;
	}
	
	private JNumberTextField getJnbrValorContrato() {
		if ( jnbrValorContrato == null ) {
			jnbrValorContrato = new JNumberTextField(4);
			jnbrValorContrato.setPreferredSize(new Dimension(155,20));
			jnbrValorContrato.setText("");
		}
		return jnbrValorContrato;
	}
	
	private JNumberTextField getJnbrValorGarantiaExecucao() {
		if ( jnbrValorGarantiaExecucao == null ) {
			jnbrValorGarantiaExecucao = new JNumberTextField(4);
			jnbrValorGarantiaExecucao.setPreferredSize(new Dimension(155,20));
			jnbrValorGarantiaExecucao.setText("");
		}
		return jnbrValorGarantiaExecucao;
	}
	
	/**
	 * Starts with the 11-digit punctuated mask; setFormat later swaps it by person type. The text
	 * is set after the mask is installed so the field starts unfilled.
	 */
	private JFormattedTextField getJtxtCpf() {
		if(jtxtCpf == null){
			try {		
				formatoCpf = new MaskFormatter("###.###.###-##");
			} catch (ParseException ex) {
				}
			jtxtCpf = new JFormattedTextField();
			formatoCpf.install(jtxtCpf);				
			jtxtCpf.setColumns(15);
			jtxtCpf.setText("");	
		}
		return jtxtCpf;
	}
	
	private JTextArea getJtxaDescricaoObjeto() {
		if(jtxaDescricaoObjeto == null){
			jtxaDescricaoObjeto = new JLengthTextArea(255);
			jtxaDescricaoObjeto.setRows(4);
			jtxaDescricaoObjeto.setColumns(46);
			jtxaDescricaoObjeto.setText("");
		}
		return jtxaDescricaoObjeto;
	}
	
	private JTextArea getJtxaNomeContratado() {
		if(jtxaNomeContratado == null){
			jtxaNomeContratado = new JLengthTextArea(100);
			jtxaNomeContratado.setRows(2);
			jtxaNomeContratado.setColumns(46);
			jtxaNomeContratado.setText("");
		}
		return jtxaNomeContratado;
	}
	
	private JTextArea getJtxaNomeResponsavelJuridico() {
		if(jtxaNomeResponsavelJuridico == null){
			jtxaNomeResponsavelJuridico = new JLengthTextArea(100);
			jtxaNomeResponsavelJuridico.setRows(2);
			jtxaNomeResponsavelJuridico.setColumns(46);
			jtxaNomeResponsavelJuridico.setText("");
		}
		return jtxaNomeResponsavelJuridico;
	}
	
	/**
	 * Disabled so its text changes only through list selection, placeholders or error handling,
	 * which keeps it in step with processoLicitatorio. The superior, texto juridico and tipo
	 * pessoa fields below follow the same rule.
	 */
	private JTextField getJtxtNoProcessoLicitatorio() {
		if (jtxtNoProcessoLicitatorio == null) {
			jtxtNoProcessoLicitatorio = new JTextField();
			jtxtNoProcessoLicitatorio.setPreferredSize(new Dimension(310,20));
			jtxtNoProcessoLicitatorio.setText("");
			jtxtNoProcessoLicitatorio.setEnabled(false);
		}
		return jtxtNoProcessoLicitatorio;
	}
	
	/**
	 * Created hidden by the layout, or not placed at all when isMaiorIgual2008() is false. Its
	 * text is still read by getContrato, where empty text yields no other-UG string.
	 */
	private JNumberTextField getJtxtUnidadeOrcamentariaOutraUG() {
		if (jtxtUnidadeOrcamentariaOutraUG == null) {
			jtxtUnidadeOrcamentariaOutraUG = new JNumberTextField(5,5);
			jtxtUnidadeOrcamentariaOutraUG.setPreferredSize(new Dimension(60,20));
		}
		return jtxtUnidadeOrcamentariaOutraUG;
	}
	
	private JTextField getJtxtNumeroEditalOutraUG() {
		if (jtxtNumeroEditalOutraUG == null) {
			jtxtNumeroEditalOutraUG = new JLengthTextField(10);
			jtxtNumeroEditalOutraUG.setPreferredSize(new Dimension(80,20));
		}
		return jtxtNumeroEditalOutraUG;
	}
	
	private JTextField getJtxtNumeroAutorizacaoOrgaoEstadual() {
		if (jtxtNumeroAutorizacaoOrgaoEstadual == null) {
			jtxtNumeroAutorizacaoOrgaoEstadual = new JLengthTextField(16);
			jtxtNumeroAutorizacaoOrgaoEstadual.setPreferredSize(new Dimension(110,20));
			jtxtNumeroAutorizacaoOrgaoEstadual.setText("");
		}
		return jtxtNumeroAutorizacaoOrgaoEstadual;
	}
	
	private JTextField getJtxtSuperior() {
		if (jtxtSuperior == null) {
			jtxtSuperior = new JTextField();
			jtxtSuperior.setPreferredSize(new Dimension(310,20));
			jtxtSuperior.setText("");
			jtxtSuperior.setEnabled(false);
		}
		return jtxtSuperior;
	}
	
	private JTextField getJtxtTextoJuridico() {
		if (jtxtTextoJuridico == null) {
			jtxtTextoJuridico = new JTextField();
			jtxtTextoJuridico.setPreferredSize(new Dimension(310,20));
			jtxtTextoJuridico.setText("");
			jtxtTextoJuridico.setEnabled(false);
		}
		return jtxtTextoJuridico;
	}
	
	private JTextField getJtxtTipoPessoa() {
		if (jtxtTipoPessoa == null) {
			jtxtTipoPessoa = new JTextField();
			jtxtTipoPessoa.setPreferredSize(new Dimension(310,20));
			jtxtTipoPessoa.setText("");
			jtxtTipoPessoa.setEnabled(false);
		}
		return jtxtTipoPessoa;
	}
	
	/**
	 * The inner text field is made unfocusable, so keyboard focus on a date chooser lands on its
	 * button at component 1, the component posicionaFocusErro targets.
	 */
	private PnlDateChooser getPdtDataAssinatura() {
		if (pdtDataAssinatura == null) {
			pdtDataAssinatura = new PnlDateChooser();
			pdtDataAssinatura.getComponent(0).setFocusable(false);
		}
		return pdtDataAssinatura;
	}
	
	private PnlDateChooser getPdtDataAutorizacao() {
		if (pdtDataAutorizacao == null) {
			pdtDataAutorizacao = new PnlDateChooser();
			pdtDataAutorizacao.getComponent(0).setFocusable(false);
		}
		return pdtDataAutorizacao;
	}
	
	private PnlDateChooser getPdtDataVencimento() {
		if (pdtDataVencimento == null) {
			pdtDataVencimento = new PnlDateChooser();
			pdtDataVencimento.getComponent(0).setFocusable(false);
		}
		return pdtDataVencimento;
	}
	
	private JTextArea getJtxaNumeroEmpenho() {
		if(jtxaNumeroEmpenho == null){
			jtxaNumeroEmpenho = new JLengthTextArea(100);
			jtxaNumeroEmpenho.setRows(2);
			jtxaNumeroEmpenho.setColumns(46);
			jtxaNumeroEmpenho.setText("");
		}
		return jtxaNumeroEmpenho;
	}
	
	/**
	 * The old mask is uninstalled before the new one is installed so only one formatter drives the
	 * field. This needs formatoCpf to be set, which getJtxtCpf does when the layout is built.
	 */
	private void setFormat(String format) {
		try {
			formatoCpf.uninstall();
			formatoCpf = new MaskFormatter(format);
			formatoCpf.install(getJtxtCpf());
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Also clears both texts. Hiding alone would leave values that getContrato still reads into
	 * the other-UG string.
	 */
	private void hideUnidadeOrcamentariaENumeroEdital() {
		getLblUnidadeOrcamentariaOutraUG().setVisible(false);
		getJtxtUnidadeOrcamentariaOutraUG().setVisible(false);
		getJtxtUnidadeOrcamentariaOutraUG().setText("");
		getLblNumeroEditalOutraUG().setVisible(false);
		getJtxtNumeroEditalOutraUG().setVisible(false);		
		getJtxtNumeroEditalOutraUG().setText("");		
	}
	
	/**
	 * Keeps any text already present and puts focus on the unit field.
	 */
	private void showUnidadeOrcamentariaENumeroEdital() {
		getLblUnidadeOrcamentariaOutraUG().setVisible(true);
		getJtxtUnidadeOrcamentariaOutraUG().setVisible(true);
		getJtxtUnidadeOrcamentariaOutraUG().requestFocus();
		getLblNumeroEditalOutraUG().setVisible(true);
		getJtxtNumeroEditalOutraUG().setVisible(true);
	}

	/**
	 * Builds a new panel on each call and overwrites paneDetalhe, so only the call from
	 * getPaneContent should happen. Rows advance with posGridy. A label goes in column 0 and its
	 * field in column 1 spanning three columns. List buttons share the field's cell and are pushed
	 * right by a 329-pixel left inset, past the 310-pixel field plus its 5-pixel inset.
	 */
	private JPanel getPaneDetalhe() {
		paneDetalhe = new JPanel(new GridBagLayout());
	
		GridBagConstraints constraints = new GridBagConstraints();
		int posGridy = 0;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.10"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJtxtTextoJuridico(),constraints);	
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(0, 329, 0, 5);
		paneDetalhe.add(getJbtnTextoJuridico(),constraints);
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.3"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJtxtSuperior(),constraints);	
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(0, 329, 0, 5);
		paneDetalhe.add(getJbtnSuperior(),constraints);		
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		// The label key for the process row depends on isMaiorIgual2011(); the field and button
		// are the same either way.
		if (isMaiorIgual2011()){
			paneDetalhe.add(getJLabel("LabelEditalProcessoLicitatorio"),constraints);
		} else {
			paneDetalhe.add(getJLabel("PnlCadastroContrato.1"),constraints);
		}
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJtxtNoProcessoLicitatorio(),constraints);	
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(0, 329, 0, 5);
		paneDetalhe.add(getJbtnNoProcessoLicitatorio(),constraints);
		
		posGridy++;
		
		// The other-UG row is placed only when isMaiorIgual2008() holds, but posGridy advances in
		// both cases, so the rows below keep the same positions.
		if (isMaiorIgual2008()){
			addUnidadeOrcamentariaToPanel(constraints, posGridy);
			addNumeroEditalToPanel(constraints, posGridy);
		}
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		// Labels of multi-line areas are anchored to the top-left so they line up with the first
		// line of text; the anchor goes back to WEST for the field.
		constraints.anchor = GridBagConstraints.NORTHWEST;
		paneDetalhe.add(getJLabel("PnlCadastroContrato.5"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		constraints.anchor = GridBagConstraints.WEST;
		JScrollPane jscpDescricaoObjetivo = new JScrollPane(getJtxaDescricaoObjeto(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		paneDetalhe.add(jscpDescricaoObjetivo,constraints);
		getJtxaDescricaoObjeto().setLineWrap(true);
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		paneDetalhe.add(getJLabel("PnlCadastroContrato.4"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		constraints.anchor = GridBagConstraints.WEST;
		JScrollPane jscpNomeResponsavelJuridico = new JScrollPane(getJtxaNomeResponsavelJuridico(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		paneDetalhe.add(jscpNomeResponsavelJuridico,constraints);
		getJtxaNomeResponsavelJuridico().setLineWrap(true);
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		paneDetalhe.add(getJLabel("PnlCadastroContrato.13"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		constraints.anchor = GridBagConstraints.WEST;
		JScrollPane jscpNomeContratado = new JScrollPane(getJtxaNomeContratado(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		paneDetalhe.add(jscpNomeContratado,constraints);
		getJtxaNomeContratado().setLineWrap(true);
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.14"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 3;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJtxtTipoPessoa(),constraints);	
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(0, 329, 0, 5);
		paneDetalhe.add(getJbtnTipoPessoa(),constraints);		
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.15"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJtxtCpf(),constraints);	
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.6"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(0, 0, 0, 5);
		paneDetalhe.add(getPdtDataAssinatura(),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 2;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.7"),constraints);	
		constraints.gridy = posGridy;
		constraints.gridx = 3;
		constraints.insets = new java.awt.Insets(0, 0, 0, 0);
		paneDetalhe.add(getPdtDataVencimento(),constraints);
		
		posGridy++;
		
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJLabel("PnlCadastroContrato.8"),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.insets = new java.awt.Insets(5, 5, 5, 5);
		paneDetalhe.add(getJnbrValorContrato(),constraints);
		
		// The garantia and authorization rows are laid out only when isMaiorIgual2012() is false.
		// Otherwise these components are still created by their getters, so getContrato reads them
		// as blank and stores 0.00 and null.
		if (!isMaiorIgual2012()){
			constraints.gridy = posGridy;
			constraints.gridx = 2;
			constraints.gridwidth = 1;
			constraints.insets = new java.awt.Insets(5, 5, 5, 0);
			paneDetalhe.add(getJLabel("PnlCadastroContrato.9"),constraints);	
			constraints.gridy = posGridy;
			constraints.gridx = 3;
			paneDetalhe.add(getJnbrValorGarantiaExecucao(),constraints);
			
			posGridy++;
			
			constraints.gridy = posGridy;
			constraints.gridx = 0;
			constraints.gridwidth = 1;
			constraints.insets = new java.awt.Insets(5, 5, 5, 5);
			paneDetalhe.add(getJLabel("PnlCadastroContrato.11"),constraints);
			constraints.gridy = posGridy;
			constraints.gridx = 1;
			constraints.insets = new java.awt.Insets(5, 5, 5, 5);
			paneDetalhe.add(getJtxtNumeroAutorizacaoOrgaoEstadual(),constraints);
			constraints.gridy = posGridy;
			constraints.gridx = 2;
			constraints.gridwidth = 1;
			constraints.insets = new java.awt.Insets(5, 5, 5, 5);
			paneDetalhe.add(getJLabel("PnlCadastroContrato.12"),constraints);	
			constraints.gridy = posGridy;
			constraints.gridx = 3;
			constraints.insets = new java.awt.Insets(0, 0, 0, 0);
			paneDetalhe.add(getPdtDataAutorizacao(),constraints);
			
			posGridy++;
		}
		
		// The empenho row is placed when isMaiorIgual2009() holds and is then hidden when
		// isMaiorIgual2011() also holds. The hidden area is still filled and read by
		// preencheDadosContrato and getContrato.
		if (isMaiorIgual2009()){
			constraints.gridy = posGridy;
			constraints.gridx = 0;
			constraints.gridwidth = 1;
			constraints.insets = new java.awt.Insets(5, 5, 5, 5);
			JLabel pnlNumeroEmpenho = getJLabel("PnlCadastroContrato.18");
			paneDetalhe.add(pnlNumeroEmpenho, constraints);
			constraints.gridy = posGridy;
			constraints.gridx = 1;
			constraints.gridwidth = 2;
			constraints.anchor = GridBagConstraints.WEST;
			JScrollPane jscpNumeroEmpenho = new JScrollPane(getJtxaNumeroEmpenho(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			paneDetalhe.add(jscpNumeroEmpenho, constraints);
			getJtxaNumeroEmpenho().setLineWrap(true);
			
			if (isMaiorIgual2011()){
				pnlNumeroEmpenho.setVisible(false);				
				jscpNumeroEmpenho.setVisible(false);
			}
		}
		
		// The authorization number and date are editable only when the logged entity's tipoEsfera
		// is not 2. The same value is passed to Contrato.validate in getContrato.
		if (super.getEnteLogado().getTipoEsfera().getTipoEsfera() == 2L) {
			getJtxtNumeroAutorizacaoOrgaoEstadual().setEnabled(false);
			getPdtDataAutorizacao().setEnabled(false);			
		} else {
			getJtxtNumeroAutorizacaoOrgaoEstadual().setEnabled(true);
			getPdtDataAutorizacao().setEnabled(true);
		}
		
		return paneDetalhe;
	}
	
	/**
	 * Negative left insets pull the label and field left into the row started by the unit field.
	 * Both are added hidden and appear only through showUnidadeOrcamentariaENumeroEdital or
	 * preencheDadosContrato.
	 */
	private void addNumeroEditalToPanel(GridBagConstraints constraints, int posGridy) {
		constraints.gridy = posGridy;
		constraints.gridx = 2;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, -70, 0, 5);
		getLblNumeroEditalOutraUG().setVisible(false);
		paneDetalhe.add(getLblNumeroEditalOutraUG(),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 3;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, -130, 0, 0);
		getJtxtNumeroEditalOutraUG().setVisible(false);
		paneDetalhe.add(getJtxtNumeroEditalOutraUG(),constraints);
	}

	/**
	 * Lazily created so the layout, clearFields and the show and hide helpers all work on the same
	 * label instance.
	 */
	private JLabel getLblNumeroEditalOutraUG() {
		if (lblNumeroEditalOutraUG == null)
			lblNumeroEditalOutraUG = getJLabel("PnlCadastroContrato.17"); 
		return lblNumeroEditalOutraUG;		
	}

	/**
	 * Occupies columns 0 and 1 of the reserved row and is added hidden.
	 */
	private void addUnidadeOrcamentariaToPanel(GridBagConstraints constraints, int posGridy) {
		constraints.gridy = posGridy;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 0, 5);
		getLblUnidadeOrcamentariaOutraUG().setVisible(false);
		paneDetalhe.add(getLblUnidadeOrcamentariaOutraUG(),constraints);
		constraints.gridy = posGridy;
		constraints.gridx = 1;
		constraints.gridwidth = 1;
		constraints.insets = new java.awt.Insets(5, 5, 0, 0);
		getJtxtUnidadeOrcamentariaOutraUG().setVisible(false);
		paneDetalhe.add(getJtxtUnidadeOrcamentariaOutraUG(),constraints);
	}

	private JLabel getLblUnidadeOrcamentariaOutraUG() {
		if (lblUnidadeOrcamentariaOutraUG == null)
			lblUnidadeOrcamentariaOutraUG = getJLabel("PnlCadastroContrato.16"); 
		return lblUnidadeOrcamentariaOutraUG;		
	}
	
	/**
	 * Runs the full list action, copies the results, and searches linearly for the id. On a match
	 * it shows the number and sets i to the list size to end the loop at the first match. With no
	 * match the field keeps its text. A SfingeScreenException is printed and otherwise ignored.
	 */
	private void getDadosTextoJuridico(long identificador) {
		List list = new ArrayList();
		
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA");
			
			Iterator it = retorno.getListResults().iterator();
			
			while ( it.hasNext() ) {
				list.add(it.next());
			}	
			boolean encontrado;
			for(int i = 0; i < list.size(); i++){
				encontrado = (((TextoJuridico)list.get(i)).getId() == identificador);
				if (encontrado) {
					getJtxtTextoJuridico().setText(((TextoJuridico)list.get(i)).getNumeroLegislacao());
					getJtxtTextoJuridico().select(0,0);
					i = list.size();
				}
			}
			
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same lookup as getDadosTextoJuridico, applied to the superior list; with no match the field
	 * keeps its text.
	 */
	private void getDadosContratoSuperior(long identificador) {
		List list = new ArrayList();
		
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_CONTRATO_SUPERIOR");
			
			Iterator it = retorno.getListResults().iterator();
			
			while ( it.hasNext() ) {
				list.add(it.next());
			}	
			
			for(int i = 0; i < list.size(); i++){
				if (((Contrato)list.get(i)).getId() == identificador) {
					getJtxtSuperior().setText(((Contrato)list.get(i)).getNumeroContrato());
					getJtxtSuperior().select(0,0);
					i = list.size();
				}
			}
			
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same lookup for person types, showing "code - description" as recieveObjectFromTable does.
	 */
	private void getDadosTipoPessoa(long identificador) {
		List list = new ArrayList();
		
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_TIPO_PESSOA");
			
			Iterator it = retorno.getListResults().iterator();
			
			while ( it.hasNext() ) {
				list.add(it.next());
			}	
			
			for(int i = 0; i < list.size(); i++){
				if (((TipoPessoa)list.get(i)).getId() == identificador) {
					getJtxtTipoPessoa().setText(new StringBuffer(String.valueOf(((TipoPessoa)list.get(i)).getCodigoTipoPessoa())).append(" - ")
						.append(((TipoPessoa)list.get(i)).getDescricaoTipoPessoa()).toString());
					getJtxtTipoPessoa().select(0,0);
					i = list.size();
				}
			}
			
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * True when the contract has no process or has the -1 process, and neither the edital nor the
	 * unit string equals "". For example, a null process with unit "12" and edital "7" gives true,
	 * while a real process with id 5 gives false whatever the strings hold.
	 */
	private boolean isProcessoLicitatorioOutraUG(Contrato contrato) {
		if ( !(contrato.getProcessoLicitatorio() != null && contrato.getProcessoLicitatorio().getId() != -1L) && 
				(!("".equals(contrato.getNumeroEditalOutraUG())) && 
				!("".equals(contrato.getUnidadeOrcamentariaOutraUG())))	)
			return true;
		return false;		
	}
	
}

/*
 * Builds and runs a Swing form for entering or editing one disbursement linked to a payment. The
 * form holds a read-only account name and code filled from a list selection, a value field, and a
 * bank-account sub-panel that is built on demand. The sub-panel is shown only when the chosen
 * account's current-account type has code 5. List selections arrive through
 * recieveObjectFromTable. validateField parses the bank text boxes into the shared codBanco,
 * agencia and conta fields, and getDesembolso later reads those fields, so validation must run
 * before the object is built. In edit mode, carregarDados fills the same fields from the stored
 * disbursement instead.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadDesembolsoPU extends PnlInner implements IPnlCadDesembolsoPU {

	/**
	 * Payment the disbursement belongs to; getDesembolso copies it into every object it builds, in
	 * both modes.
	 */
	private PagamentoEmpenho pagamentoEmpenho;
	/**
	 * Set only by the edit constructor or setDesembolso; carregarDados and getDesembolso read it
	 * only when isAlteracao is true.
	 */
	private DesembolsoPlanoUnico desembolso;
	private JPanel pnlDesembolso;
	private JPanel pnlCadastro;
	private JScrollPane paneContent;
	private JTextField jtxtCodigoContaContabil;
	private JNumberTextField jtxtValorDesembolso;
	/**
	 * True in edit mode. It selects the mode passed to getPnlInnerInit and decides whether
	 * carregarDados loads values or clears the fields.
	 */
	private boolean isAlteracao;
	private JButtonListSelection btnListContaContabil;
	private JPanel pnlContaContabil;
	private JTextField jtxtContaContabil;
	private PnlCelulaBanco ccBanco;
	/**
	 * Selected accounting account. It is null until a list selection is made and again after
	 * deselection, and validateField rejects null.
	 */
	private ContaContabilPlanoUnico contaContabil;
	
	/**
	 * Bank values kept between validateField (or carregarDados) and getDesembolso; null means the
	 * value is missing or could not be parsed.
	 */
	private TipoContaBancaria tipoContaBancaria = null;
	private Integer codBanco;
	private Integer agencia;
	private String conta;

	/**
	 * New-record constructor: builds the layout, and no data is loaded.
	 */
	public PnlCadDesembolsoPU(FrmGeneric frmGeneric,PagamentoEmpenho pagamentoEmpenho) {
		super(frmGeneric);
		this.pagamentoEmpenho = pagamentoEmpenho;
		this.setAlteracao(false);
		this.initialize();
	}

	/**
	 * Edit constructor: contaContabil is taken from the stored record so validation passes without
	 * a new selection. carregarDados runs after initialize because it writes into components that
	 * initialize creates.
	 */
	public PnlCadDesembolsoPU(FrmGeneric frmGeneric,DesembolsoPlanoUnico desembolso) {
		super(frmGeneric);
		this.desembolso = desembolso;
		this.pagamentoEmpenho = desembolso.getPagamentoEmpenho();
		this.contaContabil = desembolso.getContaContabilPlanoUnico();
		setAlteracao(true);
		this.initialize();
		this.carregarDados();
	}

	/**
	 * In edit mode, copies the stored record into the fields and, for a type-5 account, splits its
	 * current-account string into bank, agency, account and type. Otherwise it only clears the
	 * fields.
	 */
	public void carregarDados() {
		if (isAlteracao) {
			this.getJtxtContaContabil().setText(desembolso.getContaContabilPlanoUnico().getNomeConta());
			this.getJtxtCodigoContaContabil().setText(desembolso.getContaContabilPlanoUnico().getCodigoFormatado());
			this.getJtxtValorDesembolso().setText(Util.formataCurrency(desembolso.getValorDesembolso()));
			ContaBancaria contaBancaria = null;
			if(contaContabil.getTipoContaCorrente() != null && contaContabil.getTipoContaCorrente().getCodigo() == 5 ){
				try {
					// If parsing fails, contaBancaria stays null, and each lookup below then fails
					// inside its own catch.
					contaBancaria = new ContaBancaria(desembolso.getContaCorrente());
				} catch (SfingeBusinessException e1) {
					e1.printStackTrace();
				}

				//RECUPERA CODIGO DO BANCO
				try{
					// Each component is read in its own try, so one missing or non-numeric part
					// leaves just that field null and its text box unchanged, while the others
					// still load.
					codBanco = new Integer(contaBancaria.get(IConstantes.NUMERO_BANCO).toString());
					getCcBanco().getCct_txtCodBanco().setText(codBanco.toString());
				}catch (Exception e) {
					codBanco = null;
				}
				//RECUPERA CODIGO DA AGENCIA
				try{
					agencia = new Integer(contaBancaria.get(IConstantes.AGENCIA_BANCO).toString());
					getCcBanco().getCct_txtCodAgenciaBancaria().setText(agencia.toString());
				}catch (Exception e) {
					agencia = null;
				}
				//RECUPERA CODIGO DA CONTA
				try{
					// Kept as text and trimmed, because the stored account can carry padding
					// spaces.
					conta = contaBancaria.get(IConstantes.CONTA_BANCO).toString().trim();
					getCcBanco().getCct_txtCodContaBancaria().setText(conta.toString());
				}catch (Exception e) {
					conta = null;
				}	
				//RECUPERA CODIGO DO TIPO DA CONTA
				ListTableRetornoOK retorno;
				List lista;
				Integer codigoTipoContaBancaria = null;
				try{
					if (contaBancaria == null)
						throw new SfingeScreenException("NADA");
					// Only the type code is read from the stored string; the full type record,
					// with its description, is fetched by the GET_TIPO_CONTA_BANCARIA_BY_CODIGO
					// action using the parameter added next.
					codigoTipoContaBancaria = new Integer(((TipoContaBancaria)contaBancaria.get(IConstantes.TIPO_CONTA_BANCO)).getCodigo());
					this.addParameter("codigoTipoContaBancaria", codigoTipoContaBancaria);
					retorno = (ListTableRetornoOK) this.executeAction("GET_TIPO_CONTA_BANCARIA_BY_CODIGO");
					lista = retorno.getListResults();
					if (lista.get(0) == null)
						throw new SfingeScreenException("NADA");
					tipoContaBancaria = (TipoContaBancaria)lista.get(0);
					getCcBanco().getCct_txtTipoCodContaBancaria().setText(tipoContaBancaria.getCodigoDescricaoFormatado());
				}catch (SfingeScreenException e) {
					System.err.println("ERRO de carga do campo Conta Bancaria");
					e.printStackTrace();
					// When the lookup cannot complete, the box shows the raw type code, or nothing
					// if even the code could not be read, and tipoContaBancaria is left as it was.
					getCcBanco().getCct_txtTipoCodContaBancaria().setText(codigoTipoContaBancaria == null ? "" : codigoTipoContaBancaria.toString());
				}

				getCcBanco().setVisible(true);
			}
		} else
			clearFields();
	}
	
	/**
	 * Creates the whole component tree through the lazy getters, starting from the scroll pane.
	 */
	private void initialize() {
		this.add(this.getPaneContent());
	}

	/**
	 * Calls neither initialize nor carregarDados, so this constructor adds no form to the panel.
	 */
	public PnlCadDesembolsoPU(FrmGeneric frmGeneric) {
		super(frmGeneric);
	}

	public void postInitialize() {
	}

	/**
	 * Names of the include, alter, delete, cancel and new actions for this screen; isAlteracao
	 * tells the framework which mode is active.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("INCLUIR_DESEMBOLSO_PU", "ALTERAR_DESEMBOLSO_PU",
				"EXCLUIR_DESEMBOLSO_PU", "CANCELAR_DESEMBOLSO",
				"NOVO_DESEMBOLSO", isAlteracao);
	}

	public boolean isAlteracao() {
		return isAlteracao;
	}

	/**
	 * Each getter below creates its component on first call and returns the same instance
	 * afterwards.
	 */
	private JScrollPane getPaneContent() {
		if (paneContent == null) 
			paneContent = new JScrollPane(this.getPnlDesembolso(),JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return paneContent;
	}

	private JPanel getPnlDesembolso(){
		if(pnlDesembolso == null){
			pnlDesembolso = new JPanel();
			pnlDesembolso.setLayout( new GridBagLayout() );
			pnlDesembolso.add(this.getPnlCadastro());
		}
		return pnlDesembolso;
	}

	/**
	 * Labels go in column 0 and fields in column 1 on rows 0 to 2; row 3 is left for the bank
	 * panel that getCcBanco adds.
	 */
	private JPanel getPnlCadastro(){
		if(pnlCadastro == null){
			JLabel jlblElencoContaPadrao = new JLabel(MessagesApplication.getString("PnlCadDesembolso.4")); //$NON-NLS-1$
			//Inicializa objetos	    
			JLabel jlblDataPagamento = new JLabel(MessagesApplication.getString("PnlCadDesembolso.1")); //$NON-NLS-1$					
			JLabel jlblCodigoContaContabil = new JLabel(MessagesApplication.getString("PnlCadDesembolso.2")); //$NON-NLS-1$				
			JLabel jlblValorDesembolso = new JLabel(MessagesApplication.getString("PnlCadDesembolso.3")); //$NON-NLS-1$
			// One constraints object is reused for every cell, so gridx, gridy and insets are
			// reset before each add. The anchor and gridwidth set for the first cell carry over to
			// all later cells.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			GridBagConstraints constraintsContaContabil = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlContaContabil = new JPanel();
			pnlCadastro.setLayout( new GridBagLayout() );
			pnlContaContabil.setLayout( new GridBagLayout() );
			//Elenco padrao de contabilidade:
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0,5,5,5);
			pnlCadastro.add(jlblElencoContaPadrao, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			// Default constraints put the account-name box and its list button side by side inside
			// their own sub-panel.
			pnlContaContabil.add(getJtxtContaContabil(),constraintsContaContabil);
			pnlContaContabil.add(getBtnListContaContabil(),constraintsContaContabil);
			pnlCadastro.add(pnlContaContabil, gridBagConstraints);
			//Codigo Conta Contabil
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0,5,5,5);
			pnlCadastro.add(jlblCodigoContaContabil, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(getJtxtCodigoContaContabil(), gridBagConstraints);
			//Valor desembolso
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(0,5,5,5);
			pnlCadastro.add(jlblValorDesembolso, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(getJtxtValorDesembolso(), gridBagConstraints);		
		}
		return pnlCadastro;
	}

	public JTextField getJtxtCodigoContaContabil() {
		if (jtxtCodigoContaContabil == null){
			jtxtCodigoContaContabil = new JTextField();
			jtxtCodigoContaContabil.setPreferredSize( new Dimension( 150, 20 ) );
			jtxtCodigoContaContabil.setEditable( false );
			jtxtCodigoContaContabil.setBackground( Color.white);
			jtxtCodigoContaContabil.setForeground( new Color( 102, 102, 102 ) );
			jtxtCodigoContaContabil.setText( "" ); //$NON-NLS-1$
		}
		return jtxtCodigoContaContabil;
	}

	public JNumberTextField getJtxtValorDesembolso() {
		if (jtxtValorDesembolso == null){
			jtxtValorDesembolso = new JNumberTextField( 4 );
			jtxtValorDesembolso.setEnabled( true );
			jtxtValorDesembolso.setPreferredSize( new Dimension( 150, 20 ) );
			jtxtValorDesembolso.setText( "" ); //$NON-NLS-1$
		}
		return jtxtValorDesembolso;
	}

	/**
	 * Opens the account list for the given command with the column widths shown; the chosen row
	 * comes back through recieveObjectFromTable under the same command.
	 */
	public JButtonListSelection getBtnListContaContabil(){
		if(btnListContaContabil == null){
			btnListContaContabil = new JButtonListSelection(
					super.getListRequiredActionListener("LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU",
							new int[]{80,320,200,20}),
							MessagesApplication.getString("PnlContaContabilCadastro.list.4.0"),
							"LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU" );
		}
		return btnListContaContabil;
	}

	protected JTextField getJtxtContaContabil(){
		if(jtxtContaContabil == null){
			jtxtContaContabil = new JTextField();
			jtxtContaContabil.setPreferredSize( new Dimension( 310, 20 ) );
			jtxtContaContabil.setEditable( false );
			jtxtContaContabil.setBackground( Color.white );
			jtxtContaContabil.setForeground( new Color( 102, 102, 102 ) );
		}
		return jtxtContaContabil;
	}

	/**
	 * Also toggles the bank sub-panel's controls, creating that panel if it does not exist yet.
	 */
	public void enableComponents(boolean enable) {
		this.getBtnListContaContabil().setEnabled(enable);
		getCcBanco().getCct_btnTpCodContaBancaria().setEnabled(enable);
		getCcBanco().getCct_txtCodAgenciaBancaria().setEnabled(enable);
		getCcBanco().getCct_txtCodBanco().setEnabled(enable);
		getCcBanco().getCct_txtCodContaBancaria().setEnabled(enable);
	}

	public void editableComponents(boolean editable) {}

	/**
	 * Blanks the text boxes only; contaContabil, tipoContaBancaria and the parsed bank fields keep
	 * their values.
	 */
	public void clearFields() {
		this.getJtxtContaContabil().setText("");
		this.getJtxtCodigoContaContabil().setText("");
		this.getJtxtValorDesembolso().setText("");
		getCcBanco().getCct_txtTipoCodContaBancaria().setText("");
		getCcBanco().getCct_txtCodAgenciaBancaria().setText("");
		getCcBanco().getCct_txtCodBanco().setText("");
		getCcBanco().getCct_txtCodContaBancaria().setText("");
	}

	/**
	 * Handles two commands: an account pick, which also shows or hides the bank panel by type code
	 * 5, and a bank-account-type pick. Hiding the panel leaves its text boxes filled.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

		if(command.equals("LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU")){
			contaContabil = (ContaContabilPlanoUnico)listTableObject;
			this.getJtxtCodigoContaContabil().setText(contaContabil.getCodigoFormatado());
			this.getJtxtContaContabil().setText(contaContabil.getNomeConta());
			// Puts the caret at position 0 so a long account name is shown from its beginning.
			getJtxtContaContabil().select( 0, 0 );
			if(contaContabil.getTipoContaCorrente() != null && contaContabil.getTipoContaCorrente().getCodigo() == 5 ){
				getCcBanco().setVisible(true);
			}else{
				getCcBanco().setVisible(false);
			}
		}
		if(command.equals("LIST_TIPO_CONTA_BANCARIA")){
			tipoContaBancaria = (TipoContaBancaria)listTableObject;
			getCcBanco().getCct_txtTipoCodContaBancaria().setText(tipoContaBancaria.getCodigoDescricaoFormatado());
		}		
	}

	/**
	 * Undoes a selection for the same two commands; clearing the account also hides the bank
	 * panel.
	 */
	public void deselectObjectFromTable(String command) {
		if(command.equals("LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU")){
			contaContabil=null;
			this.getJtxtCodigoContaContabil().setText("");
			this.getJtxtContaContabil().setText("");
			getCcBanco().setVisible(false);
		}
		if(command.equals("LIST_TIPO_CONTA_BANCARIA")){
			tipoContaBancaria = null;
			getCcBanco().getCct_txtTipoCodContaBancaria().setText("");
		}
	}

	/**
	 * The bank boxes are parsed on every call, whatever the account type. Empty or non-numeric
	 * text becomes null, and an empty account box becomes null. Checks run in a fixed order:
	 * missing account gives error 20220. For a type-5 account, error 51315 then names the first
	 * missing part, in the order bank, agency, account, type.
	 */
	public boolean validateField() throws SfingeValidateException {

		try{
			codBanco = new Integer(getCcBanco().getCct_txtCodBanco().getText());
		}catch (NumberFormatException e) {
			codBanco = null;
		}
		try{	
			agencia = new Integer(getCcBanco().getCct_txtCodAgenciaBancaria().getText());
		}catch (NumberFormatException e) {
			agencia = null;
		}

		conta = getCcBanco().getCct_txtCodContaBancaria().getText().equals("")?null:getCcBanco().getCct_txtCodContaBancaria().getText();
	
		if(contaContabil == null)
			throw new SfingeValidateException(20220L);		
	
		//SE contaContabil FOR DE CONTA CORRENTE:
		if(contaContabil.getTipoContaCorrente() != null && contaContabil.getTipoContaCorrente().getCodigo() == 5){

			if(codBanco == null)
				throw new SfingeValidateException(51315L,new String[]{"Banco"});
			if(agencia == null)
				throw new SfingeValidateException(51315L,new String[]{"Agência Bancária"});
			if(conta == null)
				throw new SfingeValidateException(51315L,new String[]{"Conta Corrente"});
			if(tipoContaBancaria == null)
				throw new SfingeValidateException(51315L,new String[]{"Tipo Conta Bancária"});
		}
		return true;
	}
	
	//Métodos utilizads na ação de inclui/alterar
	public void setDesembolso(DesembolsoPlanoUnico desembolso) {
		this.desembolso = desembolso;
	}

	public void setAlteracao(boolean isAlteracao) {
		this.isAlteracao = isAlteracao;
	}

	public PagamentoEmpenho getPagamentoEmpenho() {
		return pagamentoEmpenho;
	}

	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		this.pagamentoEmpenho = pagamentoEmpenho;
	}

	/**
	 * Builds a new object on each call rather than changing the stored one. It assumes
	 * validateField has passed, since contaContabil is dereferenced without a null check.
	 */
	public DesembolsoPlanoUnico getDesembolso()	throws SfingeValidateException {
		
		DesembolsoPlanoUnico desembolso = new DesembolsoPlanoUnico();
		if(isAlteracao){
			desembolso.setIdentificador(this.desembolso.getIdentificador());
			// The payment set just after this block applies in both modes and replaces the one
			// copied here.
			desembolso.setPagamentoEmpenho(this.desembolso.getPagamentoEmpenho());
		}
		desembolso.setPagamentoEmpenho(pagamentoEmpenho);
		desembolso.setContaContabilPlanoUnico(contaContabil);
		try{
			// A blank or unreadable value is stored as 0.0 rather than rejected.
			desembolso.setValorDesembolso(this.getJtxtValorDesembolso().getNumber().doubleValue());
		}catch (Exception e) {
			desembolso.setValorDesembolso(0.0);
		}
		// The period number comes from the competence currently released in the parent framework.
		desembolso.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());	
		//ALIMENTA CONTA CORRENTE (SE TIVER)
		if(contaContabil.getTipoContaCorrente() != null && contaContabil.getTipoContaCorrente().getCodigo() == 5 ){
			ContaBancaria contaBancaria = new ContaBancaria();
			try {
				// Bank code, agency and account are passed through the Util padding helpers with
				// widths 4, 6 and 10, and the type is passed through its toString.
				contaBancaria.setComponentes(
						Util.formataZeroEsquerda(codBanco.toString(),4),	
						Util.formataZeroEsquerda(agencia.toString(),6),
						Util.formataEspacosEsquerda(conta,10),
						tipoContaBancaria.toString());
				
			} catch (Exception e) {
				// If building the components fails, the error is only printed, and the string of
				// the unfilled ContaBancaria is still stored below.
				e.printStackTrace();
			}
			desembolso.setContaCorrente(contaBancaria.toString());
		}else{
			// Accounts without a bank current account store an empty string, not null.
			desembolso.setContaCorrente("");
		}
		return desembolso;
	}
	
	@Override
	public void pocisionaFocusPosErro(long codigoErro) {
		// After error 51263, focus moves to the account list button.
		if(codigoErro == 51263){
			this.getBtnListContaContabil().requestFocus();
		}
	}
	
	@Override
	public void pocisionaFocusInicial() {}
	
	// Cria sob demanda o painel de conta bancaria, inicialmente oculto
	private PnlCelulaBanco getCcBanco(){
		if(ccBanco == null){
			GridBagConstraints gridBag = new GridBagConstraints();
			gridBag.gridx = 1;
			gridBag.gridy = 3;
			gridBag.insets= new Insets(5,5,5,5);
			gridBag.anchor=GridBagConstraints.WEST;
			
			ccBanco = new PnlCelulaBanco(this);
			ccBanco.makeLayout(0);
			ccBanco.setVisible(false);
			
			pnlCadastro.add(ccBanco, gridBag);			
		}
		return ccBanco;
	}
}

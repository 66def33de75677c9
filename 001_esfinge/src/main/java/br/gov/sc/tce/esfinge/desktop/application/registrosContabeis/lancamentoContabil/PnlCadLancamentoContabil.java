package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JTextField;

/**
 * Classe que define toda a comportamento do Caso de Uso de Manter Lançamento Contabil.
 */
public class PnlCadLancamentoContabil extends PnlCadLancamentoContabilView implements PanelObjectSave {

	/** Variável long que armazena a competencia */
	private long competencia = 0;
	
	/** Objeto da classe ContaContabil */
	private ContaContabil contacontabil = null;
	
	/** Objeto da classe ContaContabil */
	private ContaContabil oldContacontabil = null;
	
	/** Objeto da classe LancamentoContabil */
	private LancamentoContabil lancamentocontabil = null;
	
	/** Objeto da classe LancamentoContabil */
	private LancamentoContabil oldLancamentocontabil = null;

	/** Objeto da classe Tipomovimentocontabil */
	private Tipomovimentocontabil tipomovimentocontabil = null;
	
	/** Objeto da classe Tipolancamento */	
	private Tipolancamento tipolancamento = null;
	
	/** Variável booleana se esta no modo de alteração ou não */
	private boolean alteracao = false;
	
	/**
	 * método que serve como referencia do objeto atual com o que está sendo visualizado atualmente.
	 * 
	 * @return null
	 */
	public Object getReferenceObject() {
		return null;
	}
	
	/**
	 * método que serve como referencia do objeto atual com o que está sendo visualizado atualmente.
	 */
	public void setReferenceObject(Object obj) { }
	
	/**
	 * @see PanelObjectSave#setMainObject(Object)
	 */
	public void setMainObject(Object obj) { }
	
	/**
	 * @see PanelObjectSave#getMainObject()
	 */	
	public Object getMainObject() { 
		return null;
	}
	
	/**
	 * Retorna o objeto da classe ContaContabil.
	 * 
	 * @return Objeto da classe ContaContabil.
	 */
	public ContaContabil getContacontabil() {
		return contacontabil;
	}

	/**
	 * Atribui o objeto da classe ContaContabil.
	 * 
	 * @param contacontabil Objeto da classe ContaContabil a ser atribuido.
	 */
	public void setContacontabil(ContaContabil contacontabil) {
		// A null account is ignored, so the previous selection and text stay on screen.
		if (contacontabil != null) {
			this.contacontabil = contacontabil;
			this.oldContacontabil = contacontabil;
			this.getJtxtContaContabil().setText(contacontabil.getNomeconta());
			// Puts the caret at the start so long account names show from their beginning.
			this.getJtxtContaContabil().select(0, 0);
		}
	}

	/**
	 * Retorna o objeto da classe LancamentoContabil.
	 * 
	 * @return Objeto da classe LancamentoContabil.
	 */
	public LancamentoContabil getLancamentocontabil() {
		return lancamentocontabil;
	}
	
	/**
	 * Atribui o objeto da classe LancamentoContabil.
	 * 
	 * @param lancamentocontabil Objeto da classe LancamentoContabil a ser atribuido.
	 */
	public void setLancamentocontabil(LancamentoContabil lancamentocontabil) {
		// Null is ignored; a non-null entry switches the panel into edit mode, which
		// getPnlInnerInit passes on.
		if (lancamentocontabil != null) {
			this.lancamentocontabil = lancamentocontabil;
			this.oldLancamentocontabil = lancamentocontabil;
			this.alteracao = true;
			loadObjectToForm();
		}
	}
	
	/**
	 * Método utilizado para finalizar o processo de salvamento,
	 * mostrando os dados do objeto retornado do servidor na tela
	 * 
	 * @param object Objeto salvo no servidor
	 */
	public void completeSaveProcess(Object object, long messageCode) {
		// The server copy replaces both current and old references, so a later cancel restores the
		// saved state.
		LancamentoContabil lancamentocontabil = (LancamentoContabil)object;
		this.lancamentocontabil = lancamentocontabil;
		this.oldLancamentocontabil = lancamentocontabil;
		loadObjectToForm();
	}
	
	/**
	 * Método utilizado para pegar os dados da tela e setar em um objeto.
	 * 
	 * @return Objeto com as informações da tela
	 */
	public Object loadFormToObject() {
		LancamentoContabil tmp = new LancamentoContabil();
		
		// Only an existing entry passes its identifier on; without one the object is treated as
		// new.
		if (lancamentocontabil != null)
			tmp.setIdentificador(lancamentocontabil.getIdentificador());
		
		tmp.setContacontabil(this.contacontabil);
		tmp.setTipomovimentocontabil(this.tipomovimentocontabil);
		tmp.setTipolancamento(this.tipolancamento);
		// Throws if the date chooser holds no date, so validateField must pass first.
		tmp.setDatalancamento(new java.sql.Date(this.getPnlDataLancamento().getDate().getTime()));
		tmp.setNumeroslip(this.getTxtNrSlip().getText());
		tmp.setNumerosequencial(Util.isInt(this.getTxtNrSequencial().getText()));
		// An unparsable value becomes 0.0 here; validateField rejects a zero value beforehand.
		try {
			tmp.setValorlancamento(this.getTxtValorLancamento().getNumber().doubleValue());
		} catch (ParseException e) {
			tmp.setValorlancamento(0.0);
		}
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

		return tmp;
	}

	/**
	 * Método utilizado para setar o cursor em um determinado
	 * componente. Utilizado nos casos de validação.
	 * 
	 * @param messageCode Código do componente
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#sendCursorToInvalidField(long)
	 */
	public void sendCursorToInvalidField(long messageCode) {
		try {
			// Codes match those thrown by validateField; 20300 and 20351 have no case and end in
			// the default branch, which only prints the stack trace.
			switch (new Long(messageCode).intValue()) {
			
				case 20310: //Número do Slip não informada
					this.getTxtNrSlip().requestFocus();
					break;
					
				case 20320: //Número do Sequencial não informada
					this.getTxtNrSequencial().requestFocus();
					break;
					
				case 20330: //Tipo de Lançamento Cont. não informado 
					// Focus goes to the first child component of the list-selection button.
					this.getBtnListTpLancamento().getComponent(0).requestFocus();
					break;
					
				case 20340: //Tipo de Mov. Contábil não informado 
					this.getBtnListTpMovimento().getComponent(0).requestFocus();
					break;		

				case 20350: //A Data de lançamento contábil não foi informada
					// Component 1 of the date chooser gets focus, while validation reads the text
					// from component 0.
					this.getPnlDataLancamento().getComponent(1).requestFocus();
					break;					

				case 20360: //O Valor do lançamento contábil não foi informado
					this.getTxtValorLancamento().requestFocus();
					break;
					
				default:
					throw new SfingeScreenException("Invalid object code to set focus: "+ String.valueOf(messageCode) +". Imposible to set focus.");
			} 
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Método utilizado para realizar as devidas validações
	 * da tela.
	 * 
	 * @return Se as validações foram realizadas com sucesso
	 * @throws SfingeValidateException Exceção gerada durante a validação
	 */
	public boolean validateField() throws SfingeValidateException {
		// Checar o tipo de unidade da UG Logada
		if ( ( super.getUnidadeGestoraLogado().getTipoUnidade().getCodigoTipoUnidade() != 5 ) &&
			 ( super.getUnidadeGestoraLogado().getTipoUnidade().getCodigoTipoUnidade() != 14 ) )
			throw new SfingeValidateException(21110);
		
		//Verificar se existe uma Conta Contabil informada
		if (this.contacontabil == null) 
			throw new SfingeValidateException(20300);	//A Conta Contabil não informada
	
		// Verificar se Número SLIP informado
		if (this.getTxtNrSlip().getText().trim().equals(""))
			throw new SfingeValidateException(20310);	//Número do Slip não informada

		// Verificar se Número Sequencial informado
		if (!Util.validateStrInteger(this.getTxtNrSequencial().getText()))
			throw new SfingeValidateException(20320);	//Número Sequencial não informada		
	
		// Verificar se Tp.Lançamento informado
		if (tipolancamento == null)
			throw new SfingeValidateException(20330);	//Tipo de Lançamento Cont. não informado
		
	 	//Validação do Tipo de Movimento Contábil
		if (tipomovimentocontabil == null)
			throw new SfingeValidateException(20340);	//Tipo de Mov. Contábil não informado
		
		// The date chooser text field is its component 0; an empty text fails with 20350.
		if ( ( ( JTextField )this.getPnlDataLancamento().getComponent( 0 ) ).getText().equals( "" ) )
			throw new SfingeValidateException( 20350 );	// A Data de lançamento contábil não foi informada
		
		// A parse failure here is only printed; the stricter parse below decides the result.
		try {
			DateUtils.verificarData(DateUtils.formatDate( ( ( JTextField )this.getPnlDataLancamento().getComponent( 0 ) ).getText() ),
														  "Data do Lançamento Contábil" );
		} catch ( ParseException e1 ) {
			e1.printStackTrace();
		}
		
		// The date must match dd/MM/yyyy, for example 15/03/2024; otherwise 20351 is raised.
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		java.util.Date dataLancamento = null;
		
		try {
			dataLancamento = formatador.parse(((JTextField)this.getPnlDataLancamento().getComponent(0)).getText());
		} catch (ParseException e) {
			throw new SfingeValidateException(20351);		//Data de lançamento contábil fora do período de competência
		}
			
		// The date must also fall inside the period of the released competencia, otherwise 20351.
		if(!Util.verificaPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), dataLancamento))
			throw new SfingeValidateException(20351);		//Data de lançamento contábil fora do período de competência
		
		String valorOrcamento = this.getTxtValorLancamento().getText();
		// A leading currency prefix such as "R$ 1.500,00" is cut to "1.500,00" before the numeric
		// check.
		if (valorOrcamento.toUpperCase().startsWith("R$"))
			valorOrcamento = valorOrcamento.substring(2).trim();
		
		// A value that Util.isDouble reports as 0, whether empty, unparsable or zero, fails with
		// 20360.
		if (valorOrcamento == null || Util.isDouble(valorOrcamento) == 0)
			throw new SfingeValidateException(20360);		//Valor de lançamento não informado

		return true;
	}
	
	/**
	 * Método utilizado para pegar um objeto e setar seus valores
	 * dentro do formulário.
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#loadObjectToForm()
	 */
	public void loadObjectToForm() {
		// Clearing first also strips the competencia from the frame title, so the new one is not
		// appended twice.
		this.clearFields();
		
		if (lancamentocontabil != null) {
			//Atualizar o Título do Frame principal, colocando a competência
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), this.lancamentocontabil.getCompetencia()));
    	
			//Atribuir a competencia dos dados carregados
			this.competencia = lancamentocontabil.getCompetencia();

			//Tipo de Movimento Contábil
			this.tipomovimentocontabil = lancamentocontabil.getTipomovimentocontabil();
			if (this.tipomovimentocontabil != null){
				this.getTxtTpMovimento().setText(this.tipomovimentocontabil.getCodigotipomovimentocontabil() + " - " + this.tipomovimentocontabil.getDescricaotipomovimentocontabil());
				this.getTxtTpMovimento().select(0, 0);
			}
			
			//Tipo de Lançamento Cont.
			this.tipolancamento = lancamentocontabil.getTipolancamento();
			
			if (this.tipolancamento != null){
				this.getTxtTpLancamento().setText(this.tipolancamento.getCodigotipolancamento() + " - " + this.tipolancamento.getDescricaotipolancamento());
				this.getTxtTpLancamento().select(0, 0);
			}
			
			//Data de Lançamento contábil
			this.getPnlDataLancamento().setDate(lancamentocontabil.getDatalancamento());
			
			//Número do Slip
			this.getTxtNrSlip().setText(lancamentocontabil.getNumeroslip());
			
			//Número Sequencial
			this.getTxtNrSequencial().setText(String.valueOf(lancamentocontabil.getNumerosequencial()));
			
			//Valor do Lançamento Contábil 
			this.getTxtValorLancamento().setText(Util.formataDouble(lancamentocontabil.getValorlancamento()));	
			
			// Tira a opção de altear o NrSlip e o NrSequencial
			this.getTxtNrSequencial().setEnabled(false);
			// Slip and sequence numbers are locked once an entry is loaded; clearFields unlocks
			// them again.
			this.getTxtNrSlip().setEnabled(false);
		}
	}

	/**
	 * Método utilizado para pegar o objeto retornado pela tabela
	 * colocando suas informações na tela.
	 * 
	 * @param listTableObject Objeto que foi selecionado na tabela
	 * @param command Comando executado
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Command strings must match those given to the list buttons in the view; any other
		// command is ignored.
		if (command.equals("LIST_TIPO_MOVIMENTO_CONTABIL")){
			this.tipomovimentocontabil = (Tipomovimentocontabil)listTableObject;
			this.getTxtTpMovimento().setText(this.tipomovimentocontabil.getCodigotipomovimentocontabil() + " - " + this.tipomovimentocontabil.getDescricaotipomovimentocontabil());
			this.getTxtTpMovimento().select(0, 0);
		} else if (command.equals("LIST_TIPO_LANCAMENTO")){
			this.tipolancamento = (Tipolancamento)listTableObject;
			this.getTxtTpLancamento().setText(this.tipolancamento.getCodigotipolancamento() + " - " + this.tipolancamento.getDescricaotipolancamento());
			this.getTxtTpLancamento().select(0, 0);
		}	
	}
	
	/**
	 * Método utilizado para tirar o objeto selecionado
	 * na tabela.
	 * 
	 * @param command Comando executado
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#deselectObjectFromTable(java.lang.String)
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_MOVIMENTO_CONTABIL")) {
			this.tipomovimentocontabil = null;
			this.getTxtTpMovimento().setText("");
		} else if (command.equals("LIST_TIPO_LANCAMENTO")) {
			this.tipolancamento = null;		
			this.getTxtTpLancamento().setText("");
		}
	}
	
	/**
	 * Método utilizado para pegar o objeto antigo selecionado (utilizado somente
	 * em caso de CANCELAMENTO) e jogar na tela.
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#loadOldToForm()
	 */
	public void loadOldToForm() {
		// Reloads from lancamentocontabil, not oldLancamentocontabil; the two refer to the same
		// object whenever they are set through this class.
		clearFields();
		if (oldLancamentocontabil != null) {
			this.tipomovimentocontabil = null;
			this.tipolancamento = null;		
			loadObjectToForm();
		}
	}
	
	/**
	 * Método utilizado para limpar os campos da tela.
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	public void clearFields() {
		this.tipomovimentocontabil = null;
		this.tipolancamento = null;

		java.util.Date date = null;
		// The typed null selects the java.util.Date overload of setDate.
		this.getPnlDataLancamento().setDate(date);
		
		// Habilita o NrSequencial e o NrSlip
		this.getTxtNrSequencial().setEnabled(true);
		this.getTxtNrSlip().setEnabled(true);
		
		this.getPnlDataLancamento().setEnabled(true);
		
		this.getTxtNrSlip().setText("");
		this.getTxtNrSequencial().setText("");
		this.getTxtTpLancamento().setText("");
		this.getTxtTpMovimento().setText("");
		this.getTxtValorLancamento().setText("");
		
		//Recolocar o título do Frame principal
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}
	
	/** Método utilizado para adicionar os eventos */
	private void addEvents() {
	}
	
	/**
	 * Método utilizado para definir as permissoes baseadas na role
	 * do controle de acesso (GenericPnlInit)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Role names for each action; alteracao tells the access control whether an existing entry
		// is being edited.
		return new GenericPnlInit("LANCAMENTO_CONTABIL_INCLUIR", 
								  "LANCAMENTO_CONTABIL_ALTERAR",
								  "LANCAMENTO_CONTABIL_EXCLUIR",
								  "LANCAMENTO_CONTABIL_CANCELAR",
								  "LANCAMENTO_CONTABIL_NOVO",
								  this.alteracao);
	}
	
	/**
	 * Construtor da classe. O construtos primeiro chama a classe pai PnlCadLancamentoContabilView
	 * e depois addEvents().
	 * 
	 * @param frmGeneric Frame gerado que irá receber este Inner
	 */
	public PnlCadLancamentoContabil(FrmGeneric frmGeneric) {
		super(frmGeneric);
		addEvents();
	}
	
	/**
	 * Retorna o valor da Competencia do Objeto.
	 * 
	 * @return long Convertido
	 */
	public long getCompetencia() {
		return competencia;
	}
	
	/**
	 * Seta o valor LancamentoContabil para null.
	 */
	public void limpaObjetos() {
		// Both references are dropped so a later cancel finds nothing to restore.
		lancamentocontabil = null;
		oldLancamentocontabil = null;
	}	
}

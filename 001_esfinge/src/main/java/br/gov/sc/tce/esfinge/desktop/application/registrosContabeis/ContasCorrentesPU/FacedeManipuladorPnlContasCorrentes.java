package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

/**
 * Faz o gerenciamento da conta corrente
 */
public class FacedeManipuladorPnlContasCorrentes {

	private PnlCadBaseContasCorrentesPUView pnlBaseCC;
	// Manipulador da conta corrente atual
	ManipuladorBaseContasCorrentes manipuladorContaCorrente = null;
	/**
	 * Competencia do movimento
	 */
	private int competencia;

	/**
	 * Construtor para o manipulador
	 * sem competencia
	 * @param pnlBaseCntC
	 */
	public FacedeManipuladorPnlContasCorrentes(PnlCadBaseContasCorrentesPUView pnlBaseCntC) {
		pnlBaseCC = pnlBaseCntC;
	}
	
	/**
	 * Construtor do manipulador com a competencia
	 * @param pnlBaseCntC
	 * @param competencia
	 */
	public FacedeManipuladorPnlContasCorrentes(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia) {
		pnlBaseCC = pnlBaseCntC;
		this.competencia = competencia;
	}
	


	/**
	 * Seta o codida da conta corrente necessario para fazer 
	 * a manipulação da classe. 
	 * @param tipoContaCorrente
	 */
	public void setCodContaCorrente(TipoContaCorrente tipoContaCorrente,long competencia) {
		manipuladorContaCorrente = null;
		if (tipoContaCorrente != null) {
			// The code picks the handler class; an unknown code, or codes 11 to 16 with a
			// competence below 201301, leaves the handler null, and every method of this facade
			// then does nothing or returns "" or false.
			switch (tipoContaCorrente.getCodigo()) {
			case 1:
				// Handlers get the competence given to the constructor, while the checks in this
				// switch use the parameter; the one-argument constructor leaves the field at 0.
				manipuladorContaCorrente = new ManipuladorReceita(pnlBaseCC, this.competencia);
				break;
			case 2:
				manipuladorContaCorrente = new ManipuladorCelulaBase(pnlBaseCC, this.competencia);
				break;
			case 3:
				manipuladorContaCorrente = new ManipuladorDespesa(pnlBaseCC, this.competencia);
				break;
			case 4:
				manipuladorContaCorrente = new ManipuladorFonteRecursoAbertCredito(pnlBaseCC, this.competencia);
				break;
			case 5:
				// The 2013 test must run before the 2009 one, because any competence that passes
				// the 2013 test also passes the 2009 test.
				if (isContaBancaria2013(competencia, pnlBaseCC)) {
					manipuladorContaCorrente = new ManipuladorContaBancaria2013(pnlBaseCC, this.competencia);
				}
				else if (isContaBancaria2009(competencia, pnlBaseCC)) {
					manipuladorContaCorrente = new ManipuladorContaBancaria2009(pnlBaseCC, this.competencia);
				}

				else  {
					manipuladorContaCorrente = new ManipuladorContaBancaria(pnlBaseCC, this.competencia);
				}

				break;
			case 6:
				manipuladorContaCorrente = new ManipuladorCredor(pnlBaseCC, this.competencia);
				break;
			case 7:
				manipuladorContaCorrente = new ManipuladorEmpenho(pnlBaseCC, this.competencia);
				break;
			case 8:
				manipuladorContaCorrente = new ManipuladorDeducao(pnlBaseCC, this.competencia);
				break;
			case 9:
				manipuladorContaCorrente = new ManipuladorEspecifUnidadeGestora(pnlBaseCC, this.competencia);
				break;
			case 10:
				manipuladorContaCorrente = new ManipuladorPrecatorio(pnlBaseCC, this.competencia);
				break;
			case 11:					
				// Competence is compared as a year-month number, so 201301 is January 2013.
				if (competencia >= 201301){
					manipuladorContaCorrente = new ManipuladorDividaFundada(pnlBaseCC, this.competencia);
				}
				break;
			case 12:
				if (competencia >= 201301){
					manipuladorContaCorrente = new ManipuladorResponsavelDanoPatrimonio(pnlBaseCC, this.competencia);
				}
				break;
			case 13:
				if (competencia >= 201301){
					manipuladorContaCorrente = new ManipuladorConsorcio(pnlBaseCC, this.competencia);
				}
				break;
			case 14:
				if (competencia >= 201301){
					manipuladorContaCorrente = new ManipuladorContratoConvenio(pnlBaseCC, this.competencia);
				}
				break;
			case 15:
				if (competencia >= 201301){
					manipuladorContaCorrente = new ManipuladorTipoAcaoProjetoAtividade(pnlBaseCC, this.competencia);
				}
				break;
			case 16:
				if (competencia >= 201301){
					manipuladorContaCorrente = new ManipuladorDividaMobiliaria(pnlBaseCC, this.competencia);
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Indica se a conta bancaria segue o layout de 2009 para a
	 * unidade gestora logada no painel
	 * @param competencia
	 * @param pnlInner
	 * @return
	 */
	public static boolean isContaBancaria2009(long competencia, PnlInner pnlInner){
		return isAlteracao2009(competencia, pnlInner.getUnidadeGestoraLogado());
	}
	
	/**
	 * Indica se a conta bancaria segue o layout de 2013 para a
	 * unidade gestora logada no painel
	 * @param competencia
	 * @param pnlInner
	 * @return
	 */
	public static boolean isContaBancaria2013(long competencia, PnlInner pnlInner){
		return isAlteracao2013(competencia, pnlInner.getUnidadeGestoraLogado());
	}
	
	
	
	/**
	 * Verdadeiro quando o ente da unidade gestora tem tipo de esfera 2,
	 * o tipo da unidade nao e 5 e a competencia e
	 * maior ou igual a 200901
	 * @param competencia
	 * @param iUnidadeGestora
	 * @return
	 */
	public static boolean isAlteracao2009(long competencia, IUnidadeGestora iUnidadeGestora){
		// Throws NullPointerException if the unit, its ente, its sphere type or its unit type is
		// null.
		if(iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2L
						&& iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5
						&& competencia >= 200901){
			return true;
		}
		return false;
	
	}
	
	
	
	/**
	 * Verdadeiro quando o ente da unidade gestora tem tipo de esfera 2,
	 * o tipo da unidade nao e 5 e a competencia e
	 * maior ou igual a 201301
	 * @param competencia
	 * @param iUnidadeGestora
	 * @return
	 */
	public static boolean isAlteracao2013(long competencia, IUnidadeGestora iUnidadeGestora){
		// Same unit conditions as isAlteracao2009; only the competence limit differs, so a true
		// result here implies a true result there.
		if(iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 2L
						&& iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5
						&& competencia >= 201301){
			return true;
		}
		return false;
	
	}
	
	
	
	/**
	 * Retorna a conta corrente formatada de acordo com a 
	 * conta corrente atual
	 * @return
	 */
	public String getContaCorrente(){
		if(manipuladorContaCorrente == null){
			return "";
		}
		// The panel maps are copied into the handler right before use, so the account string
		// reflects the current field values; setInteiros and setStrings also trigger the handler's
		// refresh hooks.
		manipuladorContaCorrente.setInteiros(pnlBaseCC.getInteiros());
		manipuladorContaCorrente.setStrings(pnlBaseCC.getStrings());
		return manipuladorContaCorrente.getContaCorrente();
	}
	
	/**
	 * Seta uma conta corrente a partir de uma string
	 * formatada da conta corrente
	 * 
	 * @param strContaCorrente
	 * @throws SfingeApplicationException 
	 */
	public void setContaCorrente(String strContaCorrente) throws SfingeApplicationException  {
		if(manipuladorContaCorrente == null){
			return;
		}
		manipuladorContaCorrente.setContaCorrente(strContaCorrente);
	}
	
	/**
	 * Valida dos dados da conta corrente
	 * @throws SfingeValidateException
	 */
	public void validateField() throws SfingeValidateException{
		if(manipuladorContaCorrente == null){
			return;
		}
		// Same refresh as getContaCorrente, so validation sees the current panel values.
		manipuladorContaCorrente.setInteiros(pnlBaseCC.getInteiros());
		manipuladorContaCorrente.setStrings(pnlBaseCC.getStrings());
		manipuladorContaCorrente.validateField();
	}

	/**
	 * Limpa todos os campos das contas correntes
	 *
	 */
	public void clearFields() {
		if(manipuladorContaCorrente == null){
			return;
		}
		manipuladorContaCorrente.clearFields();
	}

	/**
	 * Deixa visivel os componentes de acordo 
	 * com a conta corrente selecionada.
	 *
	 */
	public void visibleComponents() {
		// Invisble Contas Correntes
		pnlBaseCC.setInvisibleAllContasCorrentes();
		
		// All account field groups are hidden first, so with no handler the panel shows none of
		// them.
		if(manipuladorContaCorrente == null){
			return;
		}
		manipuladorContaCorrente.visibleComponents();
	}
	
	
	/**
	 * Recebe o elemento selecionado na griga de pesquisa
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command){
		if(manipuladorContaCorrente == null){
			return;
		}
		manipuladorContaCorrente.recieveObjectFromTable(listTableObject, command);
	}

	/**
	 * Deseleciona o elemento da linha da tabela.
	 */
	public void deselectObjectFromTable(String command) {
		if(manipuladorContaCorrente == null){
			return;
		}
		manipuladorContaCorrente.deselectObjectFromTable(command);
	}
	
	/**
	 * Deixa disponivel os campos da tela
	 * @param value
	 */
	public void setEnabled(boolean value){
		if(manipuladorContaCorrente == null){
			return;
		}
		manipuladorContaCorrente.setEnabled(value);
	}
	
	/**
	 * Tras o cursor para cima do campo inválido
	 * de acordo com a mensagem
	 * @param messageCode
	 * @return
	 */
	public boolean sendCursorToInvalidField(long messageCode){
		if(manipuladorContaCorrente == null){
			return false;
		}
		return manipuladorContaCorrente.sendCursorToInvalidField(messageCode);
	}
}

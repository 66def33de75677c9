/*
 * Answers remote requests for EstornoPagamentoRestosPagar by reading a function name from an
 * Entrada and running the matching BO operation. Each request builds a new BO from the Entrada's
 * session ID and unit identifier, so no BO is shared between requests, and that BO creates its own
 * DAO when first needed. The insert, update and delete functions take the bean from the
 * "saveObject" parameter and reply with a RetornoOKEstornoPagamentoRestosPagar. The list function
 * takes the "baixaPagamentoRestosAPagar" parameter and replies with a ListTableRetornoOK.
 * Exceptions from the BO are not caught here, so they reach the remote caller unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKEstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * <font color="green"><b>Gerenciador do Esfinge.</b></font>
 * 
 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar
 * @see br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarBO
 */

public class EstornoPagamentoRestosPagarImpl extends SfingeManager implements IRemoteManager{
	public EstornoPagamentoRestosPagarImpl() throws RemoteException {
		super("EstornoPagamentoRestosPagarManager");
	}
	
	/**
	 * Recebe uma Entrada e responde RetornoOK.
	 * @param entrada
	 * @return RetornoOKEstornoPagamentoRestosPagar 
	 * @throws RemoteException 
	 * @throws SfingeApplicationException 
	 * @throws SfingeBusinessException 
	 * @throws SfingeHibernateException 
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// function must not be null, because each branch calls equals on it. The names are tested
		// in order and the first match returns.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = null;
		RetornoOKEstornoPagamentoRestosPagar retorno = null;
		ListTableRetornoOK retornoLista = null;
		List lista = null;

		
		//#Sub-rotina: SUB_INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR
		if (function.equals("SUB_INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR")) {
		    
		    // The constructor argument 5 is passed as it is. The object placed in the reply is the
		    // bean returned by the BO's incluir, which has already committed by the time it
		    // returns.
		    retorno = new RetornoOKEstornoPagamentoRestosPagar(5);
		    estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)entrada.getParameterObject("saveObject");
		    
		    retorno.setObject(this.getEstornoPagamentoRestosPagarBO(entrada.getSessionID(),identificadorUnidadeGestora).incluir(estornoPagamentoRestosPagar));
		    
			return retorno;
		}

		//#Sub-rotina: SUB_ALTERAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR
		if (function.equals("SUB_ALTERAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR")) {
		    
		    retorno = new RetornoOKEstornoPagamentoRestosPagar(5);
		    estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)entrada.getParameterObject("saveObject");
		    
		    // Same shape as insert, except that the BO's alterar runs and its returned bean goes
		    // into the reply.
		    retorno.setObject(this.getEstornoPagamentoRestosPagarBO(entrada.getSessionID(),identificadorUnidadeGestora).alterar(estornoPagamentoRestosPagar));
		    
			return retorno;
		}

		//#Sub-rotina: SUB_EXCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR
		if (function.equals("SUB_EXCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR")) {
		    
		    retorno = new RetornoOKEstornoPagamentoRestosPagar(5);
		    estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)entrada.getParameterObject("saveObject");
		    
		    // Delete returns the reply without calling setObject, so the caller gets only the
		    // acknowledgement built above.
		    this.getEstornoPagamentoRestosPagarBO(entrada.getSessionID(),identificadorUnidadeGestora).excluir(estornoPagamentoRestosPagar);
		    
			return retorno;
		}

		//#Sub-rotina: SUB_LIST_ESTORNO_PAGAMENTO_RESTOS_PAGAR
		if (function.equals("SUB_LIST_ESTORNO_PAGAMENTO_RESTOS_PAGAR")) {
			retornoLista = new ListTableRetornoOK();

			// The parameter is cast to BaixaPagamentoRestosAPagar, and only records of the
			// request's unit that are linked to it are listed. An empty result is still returned
			// inside retornoLista.
			lista = this.getEstornoPagamentoRestosPagarBO(entrada.getSessionID(),identificadorUnidadeGestora).listarPorBaixaPagamentoRestosAPagar(
					(BaixaPagamentoRestosAPagar) entrada.getParameterObject("baixaPagamentoRestosAPagar"));

			retornoLista.setListResults(lista);
			return retornoLista;
		}

		// Reached only when function matches none of the four names, and no BO is created in that
		// case.
		throw new SfingeApplicationException(1305);
	}

	/**
	 * Cria um novo BO para a sessão e unidade gestora informadas.
	 * 
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 * @return EstornoPagamentoRestosPagarBO
	 */
	private EstornoPagamentoRestosPagarBO getEstornoPagamentoRestosPagarBO(String sessionID, int identificadorUnidadeGestora) {
		// A new BO is created on every call, so each request gets its own BO and DAO bound to its
		// session ID.
		return new EstornoPagamentoRestosPagarBO(sessionID,identificadorUnidadeGestora);
	}
}

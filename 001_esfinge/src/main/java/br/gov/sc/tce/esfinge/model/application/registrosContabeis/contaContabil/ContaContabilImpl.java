package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.ContacontabilRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Métodos que podem ser chamados da tabela Conta Contabil fora do processamento
 * dos arquivos contabeis
 * 
 */
public class ContaContabilImpl extends SfingeManager implements
		IRemoteManager {

	/**
	 * Método que lida com as requisições de operações na tabela Conta Contabil
	 * do Plano Único. Resgata as informações vinda do client, chama o
	 * ContaContabilBO, chama as rotinas do BO e retorna os dados ao client
	 * 
	 * @exception RemoteException
	 * @exception SfingeApplicationException
	 * @exception SfingeBusinessException
	 * @exception SfingeHibernateException
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		// recupera o identificador da unidade Gestora
		int identificadorUnidadeGestora = entrada
				.getIdentificadorUnidadeGestora();
		
		// Function names are compared with equals on the left, so a request whose function is null
		// fails here with a NullPointerException before any branch runs.
		if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// carrega todas as contas contabeis
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
			.getListContaContabil();
			retorno.setListResults(list);
			return retorno;
			
		} else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_PARENT")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// recupera a conta contabil
			ContaContabil contacontabil = (ContaContabil) entrada
					.getParameterObject("contaContabil");
			// traz as contas contabeis semelhantes com o mesmo "pai"
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
			.getListContaContabilParent(contacontabil);
			retorno.setListResults(list);
			return retorno;
			
		} else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_INDICATIVO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// traz todas as contas contabeis seja sintetica ou analitica
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
			.getListContaContabilIndicativo();
			retorno.setListResults(list);
			return retorno;
			
		} else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_ANALITICA")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// traz todas as contas contabeis analiticas
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
			.getListContaContabilAnalitica(false);
			retorno.setListResults(list);
			return retorno;

		} else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_TIPO_CONTA_BANCARIA")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// traz todas as contas contabeis analiticas com tipo conta corrente
			// 005 - Conta Bancaria
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
			.getListContaContabilTipoContaBancaria();
			retorno.setListResults(list);
			return retorno;
			
		} else {
		// Only the write operations and the relationship count sit inside this try; validation
		// errors from the list branches above are not converted.
		try {
			
			// declaracao dos retornos
			ContacontabilRetornoOk ok = null;
			// recupera o objeto contaContabil do client
			ContaContabil contacontabil = (ContaContabil) entrada
					.getParameterObject("contaContabil");
			// direciona para o correto sub forms
			if (entrada.getFunction().equals("SUB_CONTA_CONTABIL_INCLUIR")) {
				
				// The number passed to the result object is a message code chosen per operation;
				// insert, update and delete each use their own code.
				ok = new ContacontabilRetornoOk(20160);
				// The second argument selects the save mode: 2 for insertion here, 0 for update
				// below. Swapping them changes how the BO treats the record.
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(
								contacontabil, 2);
				ok.setContacontabil(contacontabil);

			} else if (entrada.getFunction().equals("SUB_CONTA_CONTABIL_ALTERAR")) {
				ok = new ContacontabilRetornoOk(20170);
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(contacontabil, 0);
				ok.setContacontabil(contacontabil);

			} else if (entrada.getFunction().equals("SUB_CONTA_CONTABIL_EXCLUIR")) {
				ok = new ContacontabilRetornoOk(20180);
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
				.deleteProcess(contacontabil);
				// After a delete the returned account is cleared, so the client must not expect
				// the removed object back.
				ok.setContacontabil(null);

			} else if (entrada.getFunction().equals("SUB_MAP_RELACIONAMENTO_CONTACONTABIL")) {
				
				// traz o numero de relacionamentos para as contas contanbeis
				ContacontabilRetornoOk retorno = new ContacontabilRetornoOk(5L);
				// This branch returns its own result immediately and never sets ok, so the shared
				// return below does not apply to it.
				retorno.setRelacionamentosContaContabil(getNewInstanceBO(
						entrada.getSessionID(), identificadorUnidadeGestora)
						.countRelacionamentos(contacontabil));
				return retorno;

			} else {
				// Any function name not listed here ends in application error 1305.
				throw new SfingeApplicationException(1305);
			}

			return ok;
			
		} catch (SfingeValidateException e) {
			// Validation failures reach the client as application errors carrying the same error
			// code.
			throw new SfingeApplicationException(e.getErrorCode());
		}
		}

		
	}

	/**
	 * Cria nova instancia do ContaContabilBO
	 * 
	 * @param session
	 *            Identificador da sessão
	 * @param identificadorUnidadeGestora
	 *            Identificador do conjunto de dados
	 * @return ContaContabilBO instancia do ContaContabilBO
	 */
	private ContaContabilBO getNewInstanceBO(String session, int identificadorUnidadeGestora) {
		// A new BO is created per call, bound to the session and unit of that request.
		return new ContaContabilBO(session, identificadorUnidadeGestora );
	}

	/**
	 * Construtor.
	 * 
	 * @throws RemoteException
	 */
	public ContaContabilImpl() throws RemoteException {
		// The name given to the superclass identifies this manager; it must match the name clients
		// use to reach it.
		super("ContaContabilManager");
	}
}

/*
 * Dispatches a remote request to one of four operations on company board members, chosen by the
 * function name carried in the Entrada. process reads the session ID and managing-unit identifier,
 * builds a fresh MembroDiretoriaEmpresaBO through getNewInstanceBO, and calls its include, alter,
 * delete or list method. The result is wrapped in a RetornoOKMembroDiretoriaEmpresa built with a
 * fixed code for each operation. Any other function name ends in SfingeApplicationException.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa.membroDiretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKMembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe responsável por atender as demandas logicas da tabela MEMBRO_DIRETORIA_EMPRESA
 * 
 */

public class MembroDiretoriaEmpresaImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Construtor
	 * 
	 * @throws RemoteException
	 */
	public MembroDiretoriaEmpresaImpl() throws RemoteException {
		super("MembroDiretoriaEmpresaManager");
	}

	/**
	 * Metodo que faz o gerencimento de todas as chamadas de todas functions dessa tabela
	 * 
	 * @param entrada
	 * @return RetornoOK
	 * @throws RemoteException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * @throws SfingeHibernateException
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		// A null function name throws NullPointerException at the first equals, and matching is
		// exact and case-sensitive.
		String strFunction = entrada.getFunction();
		int iUGestora = entrada.getIdentificadorUnidadeGestora();
		DiretoriaEmpresa diretoriaEmpresa = null;

		// The branches are mutually exclusive and each returns at once, so only one BO call runs
		// per request.
		if (strFunction.equals("SUB_INCLUIR_MEMBRO_DIRETORIA_EMPRESA")) {

			// Each branch passes its own constant to the return constructor; keep each constant
			// paired with its operation.
			RetornoOKMembroDiretoriaEmpresa rOK = new RetornoOKMembroDiretoriaEmpresa(2519);
			// Include and alter both need the parent directorate under "diretoriaempresa", while
			// delete never reads it and leaves diretoriaEmpresa null.
			diretoriaEmpresa = (DiretoriaEmpresa) entrada.getParameterObject("diretoriaempresa");
			rOK.setMembroDiretoriaEmpresa(getNewInstanceBO(entrada.getSessionID(), iUGestora).incluirMembroDiretoriaEmpresa(
					(MembroDiretoriaEmpresa) entrada.getParameterObject("membrodiretoriaempresa"), diretoriaEmpresa));
			return rOK;

		} else if (strFunction.equals("SUB_ALTERAR_MEMBRO_DIRETORIA_EMPRESA")) {

			RetornoOKMembroDiretoriaEmpresa rOK = new RetornoOKMembroDiretoriaEmpresa(2541);
			diretoriaEmpresa = (DiretoriaEmpresa) entrada.getParameterObject("diretoriaempresa");
			rOK.setMembroDiretoriaEmpresa(getNewInstanceBO(entrada.getSessionID(), iUGestora).alterarMembroDiretoriaEmpresa(
					(MembroDiretoriaEmpresa) entrada.getParameterObject("membrodiretoriaempresa"), diretoriaEmpresa));
			return rOK;

		} else if (strFunction.equals("SUB_EXCLUIR_MEMBRO_DIRETORIA_EMPRESA")) {

			RetornoOKMembroDiretoriaEmpresa rOK = new RetornoOKMembroDiretoriaEmpresa(2542);
			rOK.setMembroDiretoriaEmpresa(getNewInstanceBO(entrada.getSessionID(), iUGestora).excluirMembroDiretoriaEmpresa(
					(MembroDiretoriaEmpresa) entrada.getParameterObject("membrodiretoriaempresa")));
			return rOK;

		} else if (strFunction.equals("SUB_PRI_LIST_MEMBRO_DIRETORIA_EMPRESA")) {

			// Listing needs only the directorate id, and its result goes into the list setter
			// rather than the single-member one.
			long idDiretoria = entrada.getParameterLong("idDiretoria");
			RetornoOKMembroDiretoriaEmpresa rOK = new RetornoOKMembroDiretoriaEmpresa(5);
			rOK.setLstMembroDiretoriaEmpresa(getNewInstanceBO(entrada.getSessionID(), iUGestora).getListaMembroDiretoriaEmpresa(idDiretoria));
			return rOK;

		} else

			throw new SfingeApplicationException(1305);
	}

	/**
	 * Metodo que cria uma nova instancia de BO.
	 * 
	 * @param strSessionID
	 * @param identUnidGest
	 * @return MembroDiretoriaEmpresaBO
	 */
	private MembroDiretoriaEmpresaBO getNewInstanceBO(String strSessionID, int identUnidGest) {
		// A new BO per call means no BO state survives between requests, and each BO is bound to
		// the caller's session and unit.
		return new MembroDiretoriaEmpresaBO(strSessionID, identUnidGest);
	}
}

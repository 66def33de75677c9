/*
 * Routes a remote request for public-contest records to business logic by the exact function name
 * in the Entrada. Each branch builds a new ConcursoBO bound to the request's session ID and
 * management unit, runs one list, insert, update, delete or relationship-count call, and wraps the
 * result in a return bean built with a numeric code. An unrecognised function name throws
 * SfingeApplicationException.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

public class ConcursoImpl extends SfingeManager implements IRemoteManager
{
	/**
	 * The name string is handed to SfingeManager, which is not shown here.
	 */
	public ConcursoImpl() throws java.rmi.RemoteException
	{
		super("ConcursoManager");
	}
	
	/**
	 * Matching is exact and case-sensitive through String.equals, so the function must be
	 * non-null. Every branch starts from a fresh BO, so no state carries over between calls.
	 */
	public RetornoOK process(Entrada entrada) throws java.rmi.RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		// This branch and the next run the same getListaConcurso query. They differ only in the
		// wrapper: a generic ListTableRetornoOK here, and a RetornoOKConcurso with its list field
		// set in the next branch.
		if ( function.equals("SUB_PRI_LIST_CONCURSO_LUPA") )
		{
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			retorno.setListResults(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaConcurso());
			return retorno;
		}
		else if ( function.equals("SUB_PRI_LIST_CONCURSO") )
		{
			RetornoOKConcurso retorno = new RetornoOKConcurso(5L);
			retorno.setLstConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaConcurso());
			return retorno;
		}
		else if ( function.equals("SUB_INCLUIR_CONCURSO") )
		{
			Concurso concurso = (Concurso) entrada.getParameterObject("concurso");
			RetornoOKConcurso retorno = new RetornoOKConcurso(4806L);
			// The caller gets back the Concurso returned by incluirConcurso, not the one it sent.
			retorno.setConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirConcurso(concurso));
			return retorno;
		}
		else if ( function.equals("SUB_ALTERAR_CONCURSO") )
		{
			Concurso concurso = (Concurso) entrada.getParameterObject("concurso");
			RetornoOKConcurso retorno = new RetornoOKConcurso(4807L);
			retorno.setConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarConcurso(concurso));
			return retorno;
		}
		else if ( function.equals("SUB_EXCLUIR_CONCURSO") )
		{
			// The result carries only its code and no data, because excluirConcurso's result is
			// not kept.
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirConcurso((Concurso) entrada.getParameterObject("concurso"), true);
			return new RetornoOKConcurso(4808L);
		}
		else if ( function.equals("SUB_MAP_RELACIONAMENTO_CONCURSO") )
		{
			Concurso concurso = (Concurso) entrada.getParameterObject("concurso");
			RetornoOKConcurso retorno = new RetornoOKConcurso(5L);
			// Fills only the relationship count for the given contest, from countRelacionamentos.
			retorno.setRelacionamentoConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(concurso));
			return retorno;
		}
		else
		{
			throw new SfingeApplicationException(1305L);
		}		
	}

    /**
     * Returns a new instance on every call; nothing is cached in this manager.
     */
    private ConcursoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora)
    {
        return new ConcursoBO(sessionID, identificadorUnidadeGestora);
    }
}

/*
 * Serves remote requests for Cargo operations. process reads the function name and unidade gestora
 * from the Entrada, dispatches on the name, and wraps the business object's result in the matching
 * return bean. Each request builds a fresh CargoBO bound to the caller's session ID and unidade
 * gestora, so no CargoBO is reused between calls. Listing functions return a RetornoOKCargo or a
 * ListTableRetornoOK. The include, alter and delete functions read an AtualizacaoCargo parameter
 * and return the business object's result in a RetornoOKAtualizacaoCargo. An unknown function name
 * ends in SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKCargo;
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

public class CargoImpl extends SfingeManager implements IRemoteManager
{
	
	public CargoImpl() throws RemoteException
	{
		// Passes the name "CargoManager" to the SfingeManager constructor.
		super("CargoManager"); //$NON-NLS-1$
	}

	/**
	 * M?todo processa a requisicao de um cliente remoto.
	 * 
	 * @param entrada
	 * @return RetornoOK
	 * @exception RemoteException
	 * @exception SfingeApplicationException
	 */
	public RetornoOK process( Entrada entrada ) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		// A null function name throws NullPointerException at the first equals call instead of
		// reaching the 1305 error.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if( function.equals( "SUB_LIST_CARGO_PRI" ) )
		{
			RetornoOKCargo retorno = new RetornoOKCargo( 5L );
			// This branch and the next both call getLstCargo; they differ only in the return bean,
			// and this one carries the list in a RetornoOKCargo.
			retorno.setLstCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstCargo());
			return retorno;
		}
		else if ( function.equals( "SUB_LIST_CARGO" ) || function.equals( "SUB_LIST_CARGO_ANTERIOR" ))
		{
			// SUB_LIST_CARGO and SUB_LIST_CARGO_ANTERIOR share this branch and get the same list
			// in a ListTableRetornoOK.
			ListTableRetornoOK retorno = new ListTableRetornoOK( );
			List list = getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).getLstCargo();
			retorno.setListResults( list );
			return retorno;
		}
		else if ( function.equals( "SUB_LIST_CARGO_VAGAS_NAO_CADASTRADAS" ) )
        {
            ListTableRetornoOK retorno = new ListTableRetornoOK( );
            
            // No competencia is read from the Entrada here; the BO method is called without
            // arguments.
            List list = getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).getLstCargoQuadroVagasNaoCadastradas();
            retorno.setListResults( list );
            return retorno;
        }
		else if ( function.equals( "SUB_INCLUIR_CARGO" ) )
		{
			// The cast requires the "atualizacaoCargo" parameter to be an AtualizacaoCargo; any
			// other type fails with ClassCastException before the BO is created.
			AtualizacaoCargo atualizacaoCargo = ( AtualizacaoCargo ) entrada.getParameterObject( "atualizacaoCargo" ); //$NON-NLS-1$
			RetornoOKAtualizacaoCargo retorno = new RetornoOKAtualizacaoCargo( 3306L );
			retorno.setAtualizacaoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirCargo( atualizacaoCargo ));
			return retorno;
		}
		else if ( function.equals( "SUB_ALTERAR_CARGO" ) )
		{
			// Same parameter and cast as the include branch; only the BO method and the return
			// code differ.
			AtualizacaoCargo atualizacaoCargo = ( AtualizacaoCargo ) entrada.getParameterObject( "atualizacaoCargo" ); //$NON-NLS-1$
			RetornoOKAtualizacaoCargo retorno = new RetornoOKAtualizacaoCargo( 3310L );
			retorno.setAtualizacaoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarCargo( atualizacaoCargo ));
			return retorno;
		}
		else if ( function.equals( "SUB_EXCLUIR_CARGO" ) )
		{
			AtualizacaoCargo atualizacaoCargo = ( AtualizacaoCargo ) entrada.getParameterObject( "atualizacaoCargo" ); //$NON-NLS-1$
			RetornoOKAtualizacaoCargo retorno = new RetornoOKAtualizacaoCargo( 3311L );
			// Unlike include and alter, delete passes an extra true argument to the BO.
			retorno.setAtualizacaoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirCargo( atualizacaoCargo, true));
			return retorno;
		}
		else if ( function.equals( "SUB_LIST_CARGO_POR_ID" ) )
		{
			// The cargo id comes from the "idCargo" parameter, and the result is a list like the
			// other listing functions.
			long idCargo = entrada.getParameterLong( "idCargo" );
			RetornoOKCargo retorno = new RetornoOKCargo( 5L );
			retorno.setLstCargo( getNewInstanceBO( entrada.getSessionID(), identificadorUnidadeGestora ).getCargoPorId( idCargo ) );
			return retorno;
		}
		
		// Cargos para o quadro de vagas
        else if ( function.equals( "SUB_LIST_CARGO_QUADRO_VAGAS_PRI" ) )
        {
            RetornoOKCargo retorno = new RetornoOKCargo( 5L );
            // This is still a new BO for this request only, as in every other branch.
            CargoBO bo = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            retorno.setLstCargo(bo.getLstCargoQuadroVagas());
            return retorno;
        }
		
		// Reached only when no branch matched, since each matching branch returns before this
		// point.
		throw new SfingeApplicationException( 1305 ); //$NON-NLS-1$
	}
	
	private CargoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora)
	{
		// Creates a new BO on every call, binding the session ID and unidade gestora for that
		// request only.
		return new CargoBO(sessionID, identificadorUnidadeGestora);
	}
}

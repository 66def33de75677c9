/*
 * Serves remote requests for ImpugnacaoPregao by reading the function name from an Entrada and
 * dispatching it to a new ImpugnacaoPregaoBO. The BO is built from the request's session ID and
 * management unit. The BO's result goes into a RetornoOKImpugnacaoPregao created with a code per
 * operation, and an unknown function name ends in code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.impugnacaoPregao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ImpugnacaoPregaoImpl extends SfingeManager implements IRemoteManager
{

	public ImpugnacaoPregaoImpl() throws  RemoteException
	{
		super("ImpugnacaoPregaoManager");
	}

	@Override
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		// String.equals is called on the function, so a null function name fails with
		// NullPointerException before any branch runs.
		if (function.equals("SUB_INCLUIR_IMPUGNACAO_PREGAO"))
		{
			RetornoOKImpugnacaoPregao retorno = new RetornoOKImpugnacaoPregao(2021);

			// The parameter named impugnacaoPregao is cast to ImpugnacaoPregao; any other type
			// fails with ClassCastException before the BO is called.
			retorno.setImpugnacaoPregao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirImpugnacaoPregao((ImpugnacaoPregao) entrada.getParameterObject("impugnacaoPregao")));

			return retorno;
		}
        // A plain if rather than else if, which behaves the same because the insert branch always
        // returns.
        if (function.equals("SUB_PRI_LIST_IMPUGNACAO")){
            // This value goes to the BO list method, which the DAO compares with the process
            // column.
            long idImpugnacaoPregao = entrada.getParameterLong("idImpugnacaoPregao");
            RetornoOKImpugnacaoPregao retorno = new RetornoOKImpugnacaoPregao(5);
            retorno.setLstImpugnacaoPregao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstImpugnacaoPregao(idImpugnacaoPregao));
            return retorno;
        }
		else if (function.equals("SUB_ALTERAR_IMPUGNACAO_PREGAO"))
		{
			RetornoOKImpugnacaoPregao retorno = new RetornoOKImpugnacaoPregao(2029);

			retorno.setImpugnacaoPregao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarImpugnacaoPregao((ImpugnacaoPregao) entrada.getParameterObject("impugnacaoPregao")));

			return retorno;
		}
		else if (function.equals("SUB_EXCLUIR_IMPUGNACAO_PREGAO"))
		{
			RetornoOKImpugnacaoPregao retorno = new RetornoOKImpugnacaoPregao(2030);

			// The BO's delete returns the object it received, so the reply carries the record as
			// it was sent in.
			retorno.setImpugnacaoPregao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirImpugnacaoPregao((ImpugnacaoPregao) entrada.getParameterObject("impugnacaoPregao")));

			return retorno;
		}

		throw new SfingeApplicationException(1305);
	}
	
	/**
	 * A new BO per request, so its cached DAO and session ID never outlive one call.
	 */
	private ImpugnacaoPregaoBO getNewInstanceBO(String sessioID, int identificadorUnidadeGestora)
	{
		return new ImpugnacaoPregaoBO(sessioID, identificadorUnidadeGestora);
	}
}

/*
 * Remote entry point that routes each request by the function name in its Entrada. One function
 * deletes a legal text and returns it, and the other returns the text's relationship counts. Each
 * request gets a new TextoJuridicoBO built from the request's session ID and managing unit, so
 * cached collaborators are never shared between requests. Any other function name raises an
 * exception.
 */
package br.gov.sc.tce.esfinge.model.application.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.RetornoOKTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class TextoJuridicoImpl extends SfingeManager implements IRemoteManager {

	public TextoJuridicoImpl() throws RemoteException {
		// The string passed here is the manager name handed to the superclass.
		super("TextoJuridicoExcluirManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException 
	{
		TextoJuridico textoJuridico;

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		// The deletion branch reads the parameter keys textoJuridico (lowercase t) and
		// telaExclusao. It wraps the object the BO returns in a result built with code 1422.
		if (function.equals("SUB_EXCLUIR_TEXTOJURIDICO"))
		{
			RetornoOKTextoJuridico retorno = new RetornoOKTextoJuridico(1422);
			retorno.setTextoJuridico(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirTextoJuridico((TextoJuridico)entrada.getParameterObject("textoJuridico"), 
																																entrada.getParameterString("telaExclusao")
																																)
									);
			return retorno;
		}
		else if (function.equals("SUB_MAP_RELACIONAMENTO_TEXTOJURIDICO"))
		{
			// This branch reads the key TextoJuridico with a capital T, unlike the deletion
			// branch, so callers must use the exact key for each function.
			textoJuridico = (TextoJuridico) entrada.getParameterObject("TextoJuridico");
			RetornoOKTextoJuridico retorno = new RetornoOKTextoJuridico(5);
			retorno.setRelacionamentoTextoJuridico(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(textoJuridico));
			return retorno;
		}
		// Reached only when the function matches neither name; the comparison is exact and
		// case-sensitive.
		throw new SfingeApplicationException(1305);
	}
	
	/**
	 * Builds a new BO on every call instead of reusing one, so each BO's lazily created DAOs and
	 * BOs live only for that request.
	 */
	private TextoJuridicoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		return(new TextoJuridicoBO(sessionID, identificadorUnidadeGestora));
	}		
}

/*
 * Handles two remote export functions for a unidade gestora: starting an export for a given
 * competencia, and listing competencias. Each request builds its own BO from the caller's session
 * and unidade gestora. Unknown function names fail with application error 1305, the same code
 * SubempenhoImpl uses.
 */
package br.gov.sc.tce.esfinge.model.application.exportacao;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.RetornoOKExportacao;
import br.gov.sc.tce.esfinge.model.application.generico.exportacao.core.ExportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ExportacaoUGImpl extends  SfingeManager implements IRemoteManager {


	public ExportacaoUGImpl() throws RemoteException {
		super("ExportacaoUGImpl");

	}

	public RetornoOK process(Entrada entrada) throws RemoteException,SfingeApplicationException, SfingeBusinessException,SfingeHibernateException {


        String funcao = entrada.getFunction();

		if (funcao.equals("SUB_INICIA_EXPORTACAO")){
			// 50030 is the result code sent back once the export has finished; a failed export
			// throws instead.
			RetornoOKExportacao ret = new RetornoOKExportacao(50030L);
			ExpUGBO exportacaoUGBO = new ExpUGBO(entrada.getSessionID(),entrada.getIdentificadorUnidadeGestora());
			// The "competencia" parameter is read as an int and passed to ExpUGBO.exportar
			// together with the calling user's name. ret is returned only if that call completes
			// without throwing.
			int comp = entrada.getParameterInt("competencia");
			exportacaoUGBO.exportar(entrada.getUser().getNome(),comp);
			return ret;
		}else if (funcao.equals("SUB_LISTA_COMPETENCIA")){
			ListTableRetornoOK ret = new ListTableRetornoOK();
			ExportacaoBO exportacaoBO = new ExportacaoBO(entrada.getSessionID(),entrada.getIdentificadorUnidadeGestora());
			// Uses the base ExportacaoBO directly, calling geraLstCompetencia with the fixed
			// argument 2003, and returns that list inside a ListTableRetornoOK.
			ret.setListResults(exportacaoBO.geraLstCompetencia(2003));
			return ret;
		}

		throw new SfingeApplicationException(1305);
	}

}

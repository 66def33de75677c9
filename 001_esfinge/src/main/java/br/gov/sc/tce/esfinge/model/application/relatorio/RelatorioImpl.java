/*
 * Remote entry point for reports: process accepts only the SUB_GERAR_RELATORIO function, builds a
 * RelatorioBO for the request's session and managing unit, and passes it the generator class name,
 * bimester and year from the request parameters. RelatorioBO's result is returned unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Gerente dos relatórios: gera o relatório da classe geradora, do bimestre e do ano
 * que a tela de relatórios envia.
 */
public class RelatorioImpl extends SfingeManager implements IRemoteManager {

	public RelatorioImpl() throws RemoteException {
		super("RelatorioManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		// The match is exact and case-sensitive; every other function name goes to the error
		// branch.
		if (entrada.getFunction().equals("SUB_GERAR_RELATORIO")) {
			RelatorioBO relatorioBO = new RelatorioBO(entrada.getSessionID(),
					entrada.getIdentificadorUnidadeGestora());
			// The three parameters are passed as unparsed strings, in the order class, bimester,
			// year.
			return relatorioBO.geraRelatorio(entrada.getParameterString("boClass"),
					entrada.getParameterString("bimestre"),
					entrada.getParameterString("ano"));
		} else {
			throw new SfingeApplicationException(1305L);
		}
	}
}

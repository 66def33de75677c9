/*
 * Prepares and then runs an import for one management unit in the background. importar builds the
 * factory from the session, the unit and the unit's released competência, and records the user.
 * run, executed later on a thread, passes that factory to the inherited import routine, so
 * importar must be called before run.
 */
package br.gov.sc.tce.esfinge.model.application.importacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

public class ImpUGBO extends ImportacaoBO implements Runnable {

	private ImpExpFactoryBO fabrica;

	public ImpUGBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void importar(String usuario) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		fabrica = new ImpExpFactoryUGBO(
				super.getSessionID(),
                super.getIdentificadorUnidadeGestora(),
	    		new CompetenciaBO(getSessionID(),super.getIdentificadorUnidadeGestora()).getCompetenciaLiberada()
  		);

		this.usuario = usuario;
	}

	/**
	 * Runnable entry point. Any of the three checked import exceptions is printed to standard
	 * error and not rethrown, so a failure never reaches the thread that started the import.
	 */
	public void run() {
		try {
			super.importar(fabrica);
		}
		catch (SfingeHibernateException e) {
			e.printStackTrace();
		}
		catch (SfingeApplicationException e) {
			e.printStackTrace();
		}
		catch (SfingeBusinessException e) {
			e.printStackTrace();
		}
	}
}

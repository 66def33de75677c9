package br.gov.sc.tce.esfinge.model.tabelabasico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

/**
 * DAO das tabelas básicas (mesmo comportamento do DAO genérico do framework).
 */
public class TabelaBasicaDAO extends br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaDAO {

	/**
	 * Adds nothing to the framework DAO. This package's BO refers to this type.
	 */
	public TabelaBasicaDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}
}

package br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoAtoPessoal.
 */
public class TipoAtoPessoalBO extends TabelaBasicaBO {

	public TipoAtoPessoalBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna o tipo de ato de pessoal com o código informado, válido na competência liberada; null se não houver.
	 */
	public TipoAtoPessoal getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência filter for the released competência is applied in TabelaBasicaBO, not here.
		return (TipoAtoPessoal) super.getChaveUnica(TipoAtoPessoal.class, codigo);
	}

	/**
	 * Retorna o DAO de TipoAtoPessoal.
	 */
	public TipoAtoPessoalDAO getInstanceDAO() throws SfingeHibernateException {
		// Created once and reused, so the DAO keeps the session ID read on the first call, even if
		// the session ID changes later.
		if (tipoAtoPessoalDAO == null) {
			tipoAtoPessoalDAO = new TipoAtoPessoalDAO(super.getSessionID());
		}
		return tipoAtoPessoalDAO;
	}

	private TipoAtoPessoalDAO tipoAtoPessoalDAO = null;
}

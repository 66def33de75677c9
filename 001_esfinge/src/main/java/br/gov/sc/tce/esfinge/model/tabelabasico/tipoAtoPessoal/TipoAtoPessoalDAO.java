package br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

/**
 * DAO da tabela básica TipoAtoPessoal.
 */
public class TipoAtoPessoalDAO extends TabelaBasicaDAO {

	public TipoAtoPessoalDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna o tipo de ato de pessoal pelo identificador; null se não houver.
	 */
	public TipoAtoPessoal getTipoAtoPessoal(long id) throws SfingeApplicationException, SfingeHibernateException {
		// No vigência filter is applied. The long id is narrowed to int, so ids beyond int range
		// wrap and miss their row.
		return (TipoAtoPessoal) super.get(TipoAtoPessoal.class, (int) id);
	}
}

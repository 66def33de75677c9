package br.gov.sc.tce.esfinge.model.tabelabasico.tipoRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

/**
 * DAO da tabela básica TipoRecursoAntecipado.
 */
public class TipoRecursoAntecipadoDAO extends TabelaBasicaDAO {

	/**
	 * The DAO is built from a session ID alone, unlike the BOs, which also take the unidade
	 * gestora.
	 */
	public TipoRecursoAntecipadoDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna o tipo de recurso antecipado com o código informado; null se não houver.
	 */
	public TipoRecursoAntecipado getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The lookup goes through TabelaBasicaDAO, so no released competência from a BO takes part
		// in it.
		return (TipoRecursoAntecipado) super.getChaveUnica(TipoRecursoAntecipado.class, codigo);
	}
}

package br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoPessoa.
 */
public class TipoPessoaBO extends TabelaBasicaBO {

	public TipoPessoaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna o tipo de pessoa com o código informado, válido na competência liberada; null se não houver.
	 */
	public TipoPessoa getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The long code is narrowed to int, so codes beyond int range wrap and look up another
		// code.
		return (TipoPessoa) super.getChaveUnica(TipoPessoa.class, (int) codigo);
	}

	/**
	 * Retorna o DAO de TipoPessoa.
	 */
	public TipoPessoaDAO getInstanceDAO() throws SfingeHibernateException {
		// Built on the first call and reused after that; the DAO keeps the session ID read at that
		// moment.
		if (tipoPessoaDAO == null) {
			tipoPessoaDAO = new TipoPessoaDAO(super.getSessionID());
		}
		return tipoPessoaDAO;
	}

	private TipoPessoaDAO tipoPessoaDAO = null;
}

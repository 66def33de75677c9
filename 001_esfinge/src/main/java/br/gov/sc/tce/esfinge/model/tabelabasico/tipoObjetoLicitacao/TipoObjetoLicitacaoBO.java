package br.gov.sc.tce.esfinge.model.tabelabasico.tipoObjetoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoObjetoLicitacao.
 */
public class TipoObjetoLicitacaoBO extends TabelaBasicaBO {

	/**
	 * TabelaBasicaBO keeps the session ID and the unidade gestora; this subclass declares no
	 * fields.
	 */
	public TipoObjetoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoObjetoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência filter lives in TabelaBasicaBO; the cast relies on a TipoObjetoLicitacao or
		// null being returned.
		return (TipoObjetoLicitacao) super.getChaveUnica(TipoObjetoLicitacao.class, codigo);
	}
}

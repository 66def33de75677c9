package br.gov.sc.tce.esfinge.model.tabelabasico.tipoSituacaoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoSituacaoLicitacao.
 */
public class TipoSituacaoLicitacaoBO extends TabelaBasicaBO {

	/**
	 * The session ID and the unidade gestora are kept by TabelaBasicaBO; this subclass adds no
	 * fields.
	 */
	public TipoSituacaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoSituacaoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência filter is applied in TabelaBasicaBO; this method only casts to
		// TipoSituacaoLicitacao.
		return (TipoSituacaoLicitacao) super.getChaveUnica(TipoSituacaoLicitacao.class, codigo);
	}
}

package br.gov.sc.tce.esfinge.model.tabelabasico.tipoParticipacaoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoParticipacaoLicitacao.
 */
public class TipoParticipacaoLicitacaoBO extends TabelaBasicaBO {

	/**
	 * TabelaBasicaBO holds the session ID and the unidade gestora; this subclass declares nothing
	 * of its own.
	 */
	public TipoParticipacaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoParticipacaoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência check comes from TabelaBasicaBO; the cast assumes a
		// TipoParticipacaoLicitacao or null comes back.
		return (TipoParticipacaoLicitacao) super.getChaveUnica(TipoParticipacaoLicitacao.class, codigo);
	}
}

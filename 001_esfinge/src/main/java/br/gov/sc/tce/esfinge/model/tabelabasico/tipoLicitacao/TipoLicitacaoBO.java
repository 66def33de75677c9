package br.gov.sc.tce.esfinge.model.tabelabasico.tipoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoLicitacao.
 */
public class TipoLicitacaoBO extends TabelaBasicaBO {

	/**
	 * This subclass adds no state; the session and the unidade gestora live in TabelaBasicaBO.
	 */
	public TipoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The released competência and the vigência are applied in TabelaBasicaBO; here the result
		// is only cast.
		return (TipoLicitacao) super.getChaveUnica(TipoLicitacao.class, codigo);
	}
}

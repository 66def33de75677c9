package br.gov.sc.tce.esfinge.model.tabelabasico.tipoCotacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoCotacao.
 */
public class TipoCotacaoBO extends TabelaBasicaBO {

	/**
	 * This subclass keeps no state; TabelaBasicaBO holds the session ID and the unidade gestora.
	 */
	public TipoCotacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoCotacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência check comes from TabelaBasicaBO; this method only casts to TipoCotacao.
		return (TipoCotacao) super.getChaveUnica(TipoCotacao.class, codigo);
	}
}

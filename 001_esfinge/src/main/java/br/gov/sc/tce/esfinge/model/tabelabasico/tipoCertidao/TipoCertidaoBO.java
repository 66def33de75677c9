package br.gov.sc.tce.esfinge.model.tabelabasico.tipoCertidao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoCertidao.
 */
public class TipoCertidaoBO extends TabelaBasicaBO {

	public TipoCertidaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoCertidao getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The long code is narrowed to int before the lookup, so codes beyond int range wrap and
		// return the wrong row or null.
		return (TipoCertidao) super.getChaveUnica(TipoCertidao.class, (int) codigo);
	}
}

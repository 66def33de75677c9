package br.gov.sc.tce.esfinge.model.tabelabasico.tipoDeducaoReceita;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoDeducaoReceita.
 */
public class TipoDeducaoReceitaBO extends TabelaBasicaBO {

	/**
	 * TabelaBasicaBO keeps the session ID and the unidade gestora; this subclass has no fields of
	 * its own.
	 */
	public TipoDeducaoReceitaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoDeducaoReceita getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The filter by released competência is done in TabelaBasicaBO; the result is cast to
		// TipoDeducaoReceita.
		return (TipoDeducaoReceita) super.getChaveUnica(TipoDeducaoReceita.class, codigo);
	}
}

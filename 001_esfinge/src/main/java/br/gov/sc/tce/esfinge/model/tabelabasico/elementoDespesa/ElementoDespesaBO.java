package br.gov.sc.tce.esfinge.model.tabelabasico.elementoDespesa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;

/**
 * Business Object da tabela básica ElementoDespesa.
 */
public class ElementoDespesaBO extends TabelaBasicaBO {

	public ElementoDespesaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public ElementoDespesa getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The cast holds only if the row found is an ElementoDespesa.
		return (ElementoDespesa) super.getChaveUnica(ElementoDespesa.class, codigo);
	}

	/**
	 * Retorna as linhas válidas na competência liberada, pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache() throws SfingeApplicationException, SfingeHibernateException {
		// Keys are Integer, so lookups must box the code as Integer, not Long.
		return super.getCache(ElementoDespesa.class);
	}
}

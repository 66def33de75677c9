package br.gov.sc.tce.esfinge.model.tabelabasico.categoriaEconomicaDespesa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;

/**
 * Business Object da tabela básica CategoriaEconomicaDespesa.
 */
public class CategoriaEconomicaDespesaBO extends TabelaBasicaBO {

	public CategoriaEconomicaDespesaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public CategoriaEconomicaDespesa getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The cast holds only if the row found is of the class passed in.
		return (CategoriaEconomicaDespesa) super.getChaveUnica(CategoriaEconomicaDespesa.class, codigo);
	}

	/**
	 * Retorna as linhas válidas na competência liberada, pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache() throws SfingeApplicationException, SfingeHibernateException {
		// Keys here are Integer, unlike the Long keys of TabelaBasicaCacheBO, so lookups must box
		// the code as Integer.
		return super.getCache(CategoriaEconomicaDespesa.class);
	}
}

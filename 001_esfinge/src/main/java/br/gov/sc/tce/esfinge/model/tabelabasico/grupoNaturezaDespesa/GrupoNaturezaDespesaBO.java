package br.gov.sc.tce.esfinge.model.tabelabasico.grupoNaturezaDespesa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;

/**
 * Business Object da tabela básica GrupoNaturezaDespesa.
 */
public class GrupoNaturezaDespesaBO extends TabelaBasicaBO {

	public GrupoNaturezaDespesaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public GrupoNaturezaDespesa getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência is applied in TabelaBasicaBO, and the cast relies on the base returning an
		// instance of the class passed in.
		return (GrupoNaturezaDespesa) super.getChaveUnica(GrupoNaturezaDespesa.class, codigo);
	}

	/**
	 * Retorna as linhas válidas na competência liberada, pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache() throws SfingeApplicationException, SfingeHibernateException {
		// Values must be cast to GrupoNaturezaDespesa. Keys are Integer, so a Long key finds
		// nothing, and an empty map means no row is in force.
		return super.getCache(GrupoNaturezaDespesa.class);
	}
}

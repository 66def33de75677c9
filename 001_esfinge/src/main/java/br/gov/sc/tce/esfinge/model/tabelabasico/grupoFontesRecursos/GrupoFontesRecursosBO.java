package br.gov.sc.tce.esfinge.model.tabelabasico.grupoFontesRecursos;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;

/**
 * Business Object da tabela básica GrupoFontesRecursos.
 */
public class GrupoFontesRecursosBO extends TabelaBasicaBO {

	public GrupoFontesRecursosBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public GrupoFontesRecursos getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The lookup runs in TabelaBasicaBO, and a code outside the released competência's
		// vigência gives null.
		return (GrupoFontesRecursos) super.getChaveUnica(GrupoFontesRecursos.class, codigo);
	}

	/**
	 * Retorna as linhas válidas na competência liberada, pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache() throws SfingeApplicationException, SfingeHibernateException {
		// The map is raw, so values must be cast to GrupoFontesRecursos. Keys are Integer, so get
		// with a Long key returns null even for an existing code.
		return super.getCache(GrupoFontesRecursos.class);
	}
}

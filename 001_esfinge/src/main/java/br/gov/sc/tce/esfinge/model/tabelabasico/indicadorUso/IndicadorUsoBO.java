package br.gov.sc.tce.esfinge.model.tabelabasico.indicadorUso;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;

/**
 * Business Object da tabela básica IndicadorUso.
 */
public class IndicadorUsoBO extends TabelaBasicaBO {

	public IndicadorUsoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public IndicadorUso getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência check happens in TabelaBasicaBO, which holds the unidade gestora given to
		// the constructor.
		return (IndicadorUso) super.getChaveUnica(IndicadorUso.class, codigo);
	}

	/**
	 * Retorna as linhas válidas na competência liberada, pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache() throws SfingeApplicationException, SfingeHibernateException {
		// Raw map keyed by Integer: a lookup with Long or String keys misses every entry, and each
		// value needs a cast to IndicadorUso.
		return super.getCache(IndicadorUso.class);
	}
}

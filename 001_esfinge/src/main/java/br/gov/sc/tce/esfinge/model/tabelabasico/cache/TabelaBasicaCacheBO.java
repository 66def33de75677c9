package br.gov.sc.tce.esfinge.model.tabelabasico.cache;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaDAO;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Cache das linhas de uma tabela básica válidas numa competência, por código.
 * As linhas são lidas uma vez, na construção; a sessão Hibernate não é fechada aqui
 * (ela é a da operação que usa o cache).
 */
public class TabelaBasicaCacheBO {

	/**
	 * Lê as linhas da tabela básica válidas no fim da competência.
	 * @param sessionID sessão
	 * @param classe classe da tabela básica (estende TabelaBasica)
	 * @param competencia número da competência (aaaaBB)
	 */
	public TabelaBasicaCacheBO(String sessionID, Class classe, long competencia) throws SfingeApplicationException, SfingeHibernateException {
		// The cast to int is safe for competência numbers in aaaaBB form, e.g. 202401, which fit
		// easily in an int.
		FrameworkCompetencia frameworkCompetencia = new FrameworkCompetencia((int) competencia);
		List lista = new TabelaBasicaDAO(sessionID).getAvailableValores(classe, frameworkCompetencia.getFinalCompetencia());
		Iterator it = lista.iterator();
		while (it.hasNext()) {
			TabelaBasica linha = (TabelaBasica) it.next();
			// Keys are boxed as Long, so a lookup must use a Long too; an Integer key never
			// matches. If two rows share a code, the later one in the list replaces the earlier.
			getCache().put(new Long(linha.getCodigo()), linha);
		}
	}

	/**
	 * Retorna a linha com o código informado válida na competência do cache; null se não houver.
	 * @param codigo código da tabela básica
	 * @return a linha (a classe do cache)
	 */
	public Object get(long codigo) {
		// Boxed as Long to match the keys stored by the constructor.
		return getCache().get(new Long(codigo));
	}

	private Hashtable getCache() {
		if (cache == null) {
			cache = new Hashtable();
		}
		return cache;
	}

	private Hashtable cache = null;
}

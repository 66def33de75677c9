/*
 * Builds maps of DetalhamentoDestinacaoRecurso rows keyed by code for a given sphere type and
 * competence. getCache turns the aaaaBB number into the competence's final date through
 * FrameworkCompetencia and asks the DAO for rows valid on that date. It then indexes those rows by
 * code. The DAO is created on first use with the session id inherited from TabelaBasicaBO and
 * reused after that.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Business Object da tabela básica DetalhamentoDestinacaoRecurso.
 */
public class DetalhamentoDestinacaoRecursoBO extends TabelaBasicaBO {

	public DetalhamentoDestinacaoRecursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna os detalhamentos do tipo de esfera válidos na competência, pelo código
	 * (<code>java.lang.Integer</code>).
	 * @param identificadorTipoEsfera tipo de esfera
	 * @param competencia número da competência (aaaaBB)
	 */
	public HashMap getCache(int identificadorTipoEsfera, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		// A fresh map is built on every call and nothing is kept between calls, so each call runs
		// the query again.
		HashMap cache = new HashMap();
		List lista = getInstanceDAO().getAvailableValores(identificadorTipoEsfera, new FrameworkCompetencia(competencia).getFinalCompetencia());
		Iterator it = lista.iterator();
		while (it.hasNext()) {
			DetalhamentoDestinacaoRecurso detalhamento = (DetalhamentoDestinacaoRecurso) it.next();
			// The keys are Integer, so lookups must also use Integer; a Long key finds nothing. A
			// repeated code would keep the last row in the DAO's ascending-code order.
			cache.put(new Integer(detalhamento.getCodigo()), detalhamento);
		}
		return cache;
	}

	/**
	 * Retorna o DAO de DetalhamentoDestinacaoRecurso.
	 */
	public DetalhamentoDestinacaoRecursoDAO getInstanceDAO() throws SfingeHibernateException {
		if (detalhamentoDestinacaoRecursoDAO == null) {
			// Creating the DAO here, not in the constructor, keeps the SfingeHibernateException
			// that the DAO constructor declares out of this BO's constructor.
			detalhamentoDestinacaoRecursoDAO = new DetalhamentoDestinacaoRecursoDAO(super.getSessionID());
		}
		return detalhamentoDestinacaoRecursoDAO;
	}

	private DetalhamentoDestinacaoRecursoDAO detalhamentoDestinacaoRecursoDAO = null;
}

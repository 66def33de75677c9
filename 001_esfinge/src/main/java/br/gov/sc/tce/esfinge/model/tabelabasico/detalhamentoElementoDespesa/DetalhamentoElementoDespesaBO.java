package br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoElementoDespesa;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Business Object da tabela básica DetalhamentoElementoDespesa.
 */
public class DetalhamentoElementoDespesaBO extends TabelaBasicaBO {

	public DetalhamentoElementoDespesaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna os detalhamentos do tipo de esfera válidos na competência: um mapa pelo código do
	 * elemento de despesa (<code>java.lang.Integer</code>) de mapas pelo código do detalhamento.
	 * @param identificadorTipoEsfera tipo de esfera
	 * @param competencia número da competência (aaaaBB)
	 * @param codigoElementoDespesa só os detalhamentos deste elemento; null = todos
	 */
	public HashMap getCache(int identificadorTipoEsfera, int competencia, Integer codigoElementoDespesa) throws SfingeApplicationException, SfingeHibernateException {
		// The outer map is keyed by element code and the inner maps by detalhamento code, both as
		// Integer.
		HashMap cache = new HashMap();
		List lista = getInstanceDAO().getAvailableValores(identificadorTipoEsfera, new FrameworkCompetencia(competencia).getFinalCompetencia());
		Iterator it = lista.iterator();
		while (it.hasNext()) {
			DetalhamentoElementoDespesa detalhamento = (DetalhamentoElementoDespesa) it.next();
			// Every row must have an ElementoDespesa; a null one throws NullPointerException here.
			Integer elemento = new Integer(detalhamento.getElementoDespesa().getCodigo());
			// The filter runs in memory after all rows of the tipo de esfera are read. An element
			// with no matching rows is left out of the map, so callers get null rather than an
			// empty map.
			if (codigoElementoDespesa != null && !codigoElementoDespesa.equals(elemento)) {
				continue;
			}
			// The inner map is created when the first detalhamento of an element is found.
			HashMap detalhamentos = (HashMap) cache.get(elemento);
			if (detalhamentos == null) {
				detalhamentos = new HashMap();
				cache.put(elemento, detalhamentos);
			}
			// If the same detalhamento code repeats within an element, the later row wins.
			detalhamentos.put(new Integer(detalhamento.getCodigo()), detalhamento);
		}
		return cache;
	}

	/**
	 * Retorna o DAO de DetalhamentoElementoDespesa.
	 */
	public DetalhamentoElementoDespesaDAO getInstanceDAO() throws SfingeHibernateException {
		if (detalhamentoElementoDespesaDAO == null) {
			detalhamentoElementoDespesaDAO = new DetalhamentoElementoDespesaDAO(super.getSessionID());
		}
		return detalhamentoElementoDespesaDAO;
	}

	private DetalhamentoElementoDespesaDAO detalhamentoElementoDespesaDAO = null;
}

package br.gov.sc.tce.esfinge.model.tabelabasico;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Business Object genérico das tabelas básicas.
 */
public class TabelaBasicaBO extends SfingeBusinessBO {

	/**
	 * As tabelas básicas não são de uma unidade gestora: a competência liberada que filtra as
	 * linhas é a da unidade gestora do programa (esfinge.properties). O número informado (os
	 * objetos de negócio dos registros contábeis passam a constante 2) não é usado.
	 * @param sessionID sessão
	 * @param identificadorUnidadeGestora unidade gestora da chamada
	 */
	public TabelaBasicaBO(String sessionID, int identificadorUnidadeGestora) {
		// Constants parses the configured identifier on each construction. A non-numeric value
		// throws NumberFormatException here.
		super(sessionID, Constants.getIdentificadorUnidadeGestora());
	}

	/**
	 * Retorna as linhas da tabela básica válidas na competência informada (aaaaBB).
	 * @param classe classe da tabela básica
	 * @param competencia número da competência
	 * @return <code>java.util.List</code>
	 */
	public List getAvailableValores(Class classe, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		// The competence comes from the caller, not from the released one. Rows valid on its final
		// date are returned.
		return getInstanceTabelaBasicaDAO().getAvailableValores(classe, new FrameworkCompetencia(competencia).getFinalCompetencia());
	}

	/**
	 * Retorna a linha da tabela básica com o código informado, válida na competência liberada
	 * da unidade gestora; null se não houver.
	 */
	public Object getChaveUnica(Class classe, int codigo) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceTabelaBasicaDAO().getChaveUnica(classe, codigo, getDataFinalCompetenciaLiberada());
	}

	/**
	 * Retorna as linhas da tabela básica válidas na competência liberada da unidade gestora,
	 * pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache(Class classe) throws SfingeApplicationException, SfingeHibernateException {
		// Keyed by code. If two valid rows share a code, the one listed later replaces the
		// earlier.
		HashMap cache = new HashMap();
		List lista = getInstanceTabelaBasicaDAO().getAvailableValores(classe, getDataFinalCompetenciaLiberada());
		Iterator it = lista.iterator();
		while (it.hasNext()) {
			TabelaBasica linha = (TabelaBasica) it.next();
			// Lookups must use an Integer key; a Long with the same value does not match.
			cache.put(new Integer(linha.getCodigo()), linha);
		}
		return cache;
	}

	/**
	 * Data final da competência liberada da unidade gestora.
	 */
	public Date getDataFinalCompetenciaLiberada() throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Business errors from the competence become application errors with the same code.
			return new FrameworkCompetencia(super.getInstanceCompetencia().getCompetenciaLiberada()).getFinalCompetencia();
		} catch (SfingeBusinessException e) {
			throw new SfingeApplicationException(e.getErrorCode(), e);
		}
	}

	/**
	 * Retorna o DAO genérico das tabelas básicas.
	 */
	public TabelaBasicaDAO getInstanceTabelaBasicaDAO() throws SfingeHibernateException {
		// Created on first use and shared by every query of this BO.
		if (tabelaBasicaDAO == null) {
			tabelaBasicaDAO = new TabelaBasicaDAO(super.getSessionID());
		}
		return tabelaBasicaDAO;
	}

	private TabelaBasicaDAO tabelaBasicaDAO = null;
}

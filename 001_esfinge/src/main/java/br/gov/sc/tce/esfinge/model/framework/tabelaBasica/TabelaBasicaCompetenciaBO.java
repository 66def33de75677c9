package br.gov.sc.tce.esfinge.model.framework.tabelaBasica;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

import java.util.Date;
import java.util.List;

/**
 * Business Object genérico das tabelas básicas que valem por competência: as linhas
 * devolvidas são as válidas no fim da competência liberada da unidade gestora da competência.
 */
public class TabelaBasicaCompetenciaBO extends SfingeBusinessBO {

	/**
	 * @param sessionID sessão
	 * @param identificadorUnidadeGestora unidade gestora do BO
	 * @param identificadorUnidadeGestoraCompetencia unidade gestora cuja competência liberada filtra as linhas
	 */
	public TabelaBasicaCompetenciaBO(String sessionID, int identificadorUnidadeGestora, int identificadorUnidadeGestoraCompetencia) {
		// The BO's unit and the unit whose released competence filters the rows may differ.
		super(sessionID, identificadorUnidadeGestora);
		this.identificadorUnidadeGestoraCompetencia = identificadorUnidadeGestoraCompetencia;
	}

	/**
	 * Retorna as linhas da tabela básica válidas na competência liberada.
	 * @param classe classe da tabela básica
	 * @return <code>java.util.List</code>
	 */
	public List getAvailableValores(Class classe) throws SfingeApplicationException, SfingeHibernateException {
		// The released competence is read again on each call, through a new CompetenciaBO.
		return getInstanceTabelaBasicaDAO().getAvailableValores(classe, getDataFinalCompetencia());
	}

	/**
	 * Retorna a linha com o código informado válida na competência liberada; null se não houver.
	 */
	public Object getChaveUnica(Class classe, int codigo) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceTabelaBasicaDAO().getChaveUnica(classe, codigo, getDataFinalCompetencia());
	}

	/**
	 * Retorna a linha pelo identificador; null se não houver.
	 */
	public Object get(Class classe, int identificador) throws SfingeApplicationException, SfingeHibernateException {
		// No validity filter is applied here, so a deactivated row is still returned by its
		// identifier.
		return getInstanceTabelaBasicaDAO().get(classe, identificador);
	}

	/**
	 * Data final da competência liberada da unidade gestora da competência.
	 */
	private Date getDataFinalCompetencia() throws SfingeApplicationException, SfingeHibernateException {
		int numeroCompetencia;
		try {
			numeroCompetencia = new CompetenciaBO(super.getSessionID(), identificadorUnidadeGestoraCompetencia).getCompetenciaLiberada();
		} catch (SfingeBusinessException e) {
			// Business errors become application errors with the same code.
			throw new SfingeApplicationException(e.getErrorCode(), e);
		}
		// The rows are filtered by the final date of the released competence (AAAABB), not by
		// today's date.
		return new FrameworkCompetencia(numeroCompetencia).getFinalCompetencia();
	}

	private TabelaBasicaDAO getInstanceTabelaBasicaDAO() throws SfingeHibernateException {
		// Created on first use. It keeps only the session identifier.
		if (tabelaBasicaDAO == null) {
			tabelaBasicaDAO = new TabelaBasicaDAO(super.getSessionID());
		}
		return tabelaBasicaDAO;
	}

	private int identificadorUnidadeGestoraCompetencia;

	private TabelaBasicaDAO tabelaBasicaDAO = null;
}

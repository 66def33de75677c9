/*
 * Drives the export that returns a managing unit from its current period to a return period, with
 * or without a key. Each exportar call builds an exporter and a period-deletion helper, both bound
 * to this object's session and unit, and hands them to a ChaveRetornoBO, which does the work. Any
 * Hibernate failure along the way becomes an SfingeHibernateException with code 1307.
 */
package br.gov.sc.tce.esfinge.model.voltaCompetencia;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.exportacao.ExpUGBO;
import br.gov.sc.tce.esfinge.model.application.generico.apagarCompetencia.ApagarCompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.chave.retorno.ChaveRetornoBO;
import br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao.IApagarVoltaCompetencia;
import br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao.IExpVoltaCompetencia;

import net.sf.hibernate.HibernateException;

/**
 * Usado para fazer a rotina de Exportação da Volta de Competencia <BR>
 */
public class VoltaCompetenciaExpBO extends SfingeBusinessBO {

	/**
	 * The base class keeps the session ID and unit identifier, and every helper that exportar
	 * builds reuses them.
	 */
	public VoltaCompetenciaExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Keyed variant: it forwards the caller's chave to retornoCompetencia and is otherwise the
	 * same as the key-less overload below.
	 */
	public void exportar(String chave, String competenciaAtual, String competenciaRetorno, String nomeUsuario) throws SfingeBusinessException, SfingeHibernateException, SfingeApplicationException {

		// All three helpers are created fresh on each call, so no state carries over between
		// exports; they share only this object's session and unit.
		IExpVoltaCompetencia exportacaoVoltaCompetencia = new ExpUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		IApagarVoltaCompetencia apagarCompetenciaBO = new ApagarCompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ChaveRetornoBO chaveRetornoBO = new ChaveRetornoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		try {
			chaveRetornoBO.retornoCompetencia(chave, competenciaAtual, competenciaRetorno, exportacaoVoltaCompetencia, apagarCompetenciaBO, nomeUsuario);
		} catch (HibernateException e) {
			throw new SfingeHibernateException(1307);
		}

	}

	/**
	 * Key-less variant, which VoltaCompetenciaExpImpl uses for application type 9.
	 */
	public void exportar(String competenciaAtual, String competenciaRetorno, String nomeUsuario) throws SfingeBusinessException, SfingeHibernateException, SfingeApplicationException {

		IExpVoltaCompetencia exportacaoVoltaCompetencia = new ExpUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		IApagarVoltaCompetencia apagarCompetenciaBO = new ApagarCompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ChaveRetornoBO chaveRetornoBO = new ChaveRetornoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		try {
			chaveRetornoBO.retornoCompetencia(competenciaAtual, competenciaRetorno, exportacaoVoltaCompetencia, apagarCompetenciaBO, nomeUsuario);
		} catch (HibernateException e) {
			throw new SfingeHibernateException(1307);
		}

	}

}

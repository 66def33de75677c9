/*
 * Static helpers that load a management unit and its released competência for a session, turning
 * failures into application exceptions with the message codes declared here.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;

public final class MainRegistrosContabeis {
    public static final long MSG_ERRO_COMPETENCIA            	  	= 1307;
    public static final long MSG_ERRO_ISOLAR_UNIDADE_GESTORA        = 20005;
    public static final long MSG_ERRO_UNIDADE_GESTORA        		= 20006;
    public static final long MSG_ERRO_ISOLAR_COMPETENCIA      		= 20007;

    /**
     * Returns the unit only when it has an ente and that ente has a tipoEsfera; otherwise throws
     * code MSG_ERRO_UNIDADE_GESTORA.
     */
    public static IUnidadeGestora loadUnidadeGestora(String sessionId, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
			UnidadeGestoraDAO dao = new UnidadeGestoraDAO(sessionId);
			
			IUnidadeGestora unidadeGestora;
			unidadeGestora = dao.get(identificadorUnidadeGestora);
			
			if (unidadeGestora.getEnte() == null) {
				throw new SfingeApplicationException(MSG_ERRO_UNIDADE_GESTORA);
			}
			else if (unidadeGestora.getEnte().getTipoEsfera() == null) { 
				throw new SfingeApplicationException(MSG_ERRO_UNIDADE_GESTORA);
			}
			
			return unidadeGestora;
		}
		catch (RuntimeException e) {
			throw new SfingeApplicationException(MSG_ERRO_COMPETENCIA);
		}
    }

    public static int loadCompetencia(String sessionId, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// Created outside the try, so a failure in the constructor propagates unchanged, while any
		// exception from getCompetenciaLiberada becomes MSG_ERRO_COMPETENCIA.
		CompetenciaBO competenciaBO = new CompetenciaBO(sessionId, identificadorUnidadeGestora);

		try {
			return competenciaBO.getCompetenciaLiberada();
		}
		catch (Exception e) {
			throw new SfingeApplicationException(MSG_ERRO_COMPETENCIA);
		}
	}

}

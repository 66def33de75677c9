/*
 * Wraps the generic remessa workflow for one session and unidade gestora. Each public entry point
 * builds an ImpExpFactoryUGBO from the session ID, the UG identifier and the competence returned
 * by getCompetenciaLiberada. That factory then goes either to the inherited export methods or to a
 * fresh ValidarRegraBO. The export paths store the user name in the inherited usuario field before
 * delegating, while validation passes it through the validator's own field. The CompetenciaBO is
 * created lazily and reused for the life of the instance.
 */
package br.gov.sc.tce.esfinge.model.application.remessa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.RemessaBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.ValidarRegraBO;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class RemessaUGBO extends RemessaBO{
	
	/**
	 * Cached by getCompetenciaBO and null until the first factory is built.
	 */
	private CompetenciaBO competenciaBO = null;
	
	public RemessaUGBO(String sessionID, int identificadorUnidadeGestora){
		super(sessionID, identificadorUnidadeGestora);
	}
	

	public List exportar(String usuario) throws SfingeBusinessException, HibernateException, SfingeHibernateException, SfingeApplicationException{
		ImpExpFactoryBO fabrica = new ImpExpFactoryUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora(),getCompetenciaBO().getCompetenciaLiberada());
		// Stored in the inherited usuario field ahead of the delegation, so any earlier value on
		// this instance is replaced before super.exportar runs.
		this.usuario = usuario;
		return super.exportar(fabrica);
		
	}
	
	public void validar(String usuario) throws SfingeBusinessException, HibernateException, SfingeHibernateException, SfingeApplicationException{
		ImpExpFactoryBO fabrica = new ImpExpFactoryUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora(), getCompetenciaBO().getCompetenciaLiberada());
		// Validation uses a new ValidarRegraBO on each call, built from the same session and UG,
		// and the user goes into its public usuario field rather than this object's.
		ValidarRegraBO validarRegraBO = new ValidarRegraBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		validarRegraBO.usuario = usuario;
		validarRegraBO.validarRegra(fabrica);
	}
	
	/**
	 * Same factory and user setup as exportar, but it delegates to the inherited exportarThread
	 * and returns nothing, so no result list reaches the caller.
	 */
	public void exportarThread(String usuario) throws SfingeBusinessException, SfingeHibernateException, SfingeApplicationException{
		ImpExpFactoryBO fabrica = new ImpExpFactoryUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora(), getCompetenciaBO().getCompetenciaLiberada());
		this.usuario = usuario;
		super.exportarThread(fabrica);
	}
	
	public void validarThread(String usuario) throws SfingeBusinessException, SfingeHibernateException, SfingeApplicationException{
		ImpExpFactoryBO fabrica = new ImpExpFactoryUGBO(super.getSessionID(), super.getIdentificadorUnidadeGestora(), getCompetenciaBO().getCompetenciaLiberada());
		ValidarRegraBO validarRegraBO = new ValidarRegraBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		validarRegraBO.usuario = usuario;
		validarRegraBO.validarRegraThread(fabrica);
	}
	
	public CompetenciaBO getCompetenciaBO() throws SfingeHibernateException {
		// The first call builds the CompetenciaBO and later calls reuse it, so all four entry
		// points on one instance share it.
		if (competenciaBO == null){
			 competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return competenciaBO;
	}
	
	
	

	
}

/*
 * Supplies TipoRecursoAntecipado entries for this session. The list comes from the inherited
 * getAvailableValores, filtered by the competencia that MainRegistrosContabeis loads for the
 * session and its unidade gestora. The single-code lookup goes through a DAO that is created
 * lazily and then reused. The mapped class is resolved by name once and cached in a static field.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoRecursoAntecipado.TipoRecursoAntecipadoDAO;

import java.util.List;

public class TipoRecursoAntecipadoBO extends TabelaBasicaBO {

	/**
	 * Returns the available TipoRecursoAntecipado values for the competencia loaded for this
	 * session and its unidade gestora.
	 */
	public List getListTipoRecursoAntecipado() throws SfingeApplicationException, SfingeHibernateException {
		// The class lookup runs only while the static cache is empty; a missing class surfaces as
		// NoClassDefFoundError.
		if (tipoRecursoAntecipadoClass == null)
			try {
				tipoRecursoAntecipadoClass = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The competencia is loaded again on every call, so the list always follows the value
		// currently stored for this session and unidade gestora.
		return getAvailableValores(tipoRecursoAntecipadoClass, MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
	}
	
	public TipoRecursoAntecipadoBO(String sessionID) {
		super(sessionID, 2);
	}
	
	public TipoRecursoAntecipado getChaveUnica(int codigoTipoRecursoAntecipado) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(codigoTipoRecursoAntecipado);
	}
	
	public TipoRecursoAntecipadoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		// The first lookup creates the DAO with this session ID, and later lookups reuse it.
		if(tipoRecursoAntecipado == null){
			tipoRecursoAntecipado = new TipoRecursoAntecipadoDAO(super.getSessionID());
		}
		return tipoRecursoAntecipado;
	}
	private TipoRecursoAntecipadoDAO tipoRecursoAntecipado = null;

	/**
	 * The field is static and package-visible, so it is shared by all instances once it is
	 * resolved.
	 */
	static Class tipoRecursoAntecipadoClass;
}

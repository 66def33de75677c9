/*
 * Business object for balance natures (NaturezaSaldo), built on TabelaBasicaBO. The lookup by code
 * and the cache map go through a NaturezaSaldoDAO that is created on first use and kept for this
 * object's life. The available-values list instead goes through TabelaBasicaBO, using the
 * competence loaded for this session and management unit.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.naturezaSaldo;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NaturezaSaldoBO extends TabelaBasicaBO {

	private NaturezaSaldoDAO naturezaSaldo = null;
	
	/**
	 * Creates the DAO with this object's session ID the first time it is needed and returns that
	 * same instance afterwards.
	 */
	public NaturezaSaldoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{

		if (naturezaSaldo==null){
			naturezaSaldo = new NaturezaSaldoDAO(super.getSessionID());
		}
		return naturezaSaldo;
	}
	
	/**
	 * Resolved by name on the first call to getListNaturezaSaldo and shared by all instances; a
	 * missing class is rethrown as NoClassDefFoundError.
	 */
	static Class naturezaSaldoClass;

	public NaturezaSaldoBO(String sessionID) {
		super(sessionID,2);
	}
	
    public List getListNaturezaSaldo() throws SfingeApplicationException, SfingeHibernateException{
	    if (naturezaSaldoClass==null){
	    	try {
				naturezaSaldoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
	    }
	    return super.getAvailableValores(naturezaSaldoClass,MainRegistrosContabeis.loadCompetencia(this.sessionID,super.getIdentificadorUnidadeGestora()));
	}
    
	public NaturezaSaldo getChaveUnica(int codigoNaturezaSaldo) throws SfingeApplicationException, SfingeHibernateException {
	    NaturezaSaldo naturezaSaldo = getInstanceDAO().getChaveUnica(codigoNaturezaSaldo);
		return naturezaSaldo;
	}
	
	/**
	 * Maps each record's codigonaturezasaldo, boxed as an Integer, to its bean; when two records
	 * share a code, the later one in the list replaces the earlier. Any exception while loading
	 * yields null rather than a partial map, so callers must check for null.
	 */
	public HashMap getCache() {
		HashMap hashMap = new HashMap();
		List lista = new ArrayList();
		try {
			lista = this.getInstanceDAO().getNaturezaSaldo();						
			Iterator iter = lista.iterator();
			while(iter.hasNext()){
				NaturezaSaldo bean = (NaturezaSaldo) iter.next();
				hashMap.put(new Integer(bean.getCodigonaturezasaldo()),bean);					
			}
		return hashMap;
		}catch(Exception e){
			return null;
		}
	}
}

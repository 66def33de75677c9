/*
 * Validates a two-digit expense element code that may be absent, checking it against a
 * TabelaBasicaCacheBO for the ElementoDespesa table class. setValue sorts input into absent, blank
 * or numeric, and toString prints two spaces for an absent value. The table and the resolved class
 * are static and shared by every instance. The table is rebuilt only when the period differs from
 * the one it was loaded for, whatever the sphere.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Elemento implements Serializable,IComponente{

	private static final long serialVersionUID = 1L;
	public static final String NAME = "elemento de despesa";
	public static final int SIZE = 2;
	public static final String zeroedFormat="00";
	public static final NumberFormat FORMATTER = new DecimalFormat(zeroedFormat);
	public static final String blankFormat="  ";
	public static final String blankCode="-1";
	private static TabelaBasicaCacheBO tiposBO = null;
	/**
	 * Period the static tiposBO was built for; it matters only while tiposBO is non-null.
	 */
	private static int tiposCompetencia;
	/**
	 * Set to false by setValue for null or empty input, and read only by toString.
	 */
	private boolean present = true;
	private BaseInt value;
	
	public Elemento() {
	}
	
	public Elemento(Object elemento) throws SfingeBusinessException {
		try {
			setValue(elemento);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316l, new String[]{new StringBuffer(NAME).append(" [").append(elemento.toString()).append("]").toString()});
		}
	}

	public int getSize() {
		return SIZE;
	}

	public void setValue(Object value) throws Exception {
		// An absent value leaves value null, so getValue returns null, equals throws
		// NullPointerException on it and verificaComponente rejects it as missing.
		if(value!=null && !(value instanceof String && ((String)value).compareTo("")==0)) {
			// Two spaces count as a blank code and are stored through the zero pattern "00", not
			// treated as absent.
			if(value instanceof String && ((String)value).compareTo(blankFormat)==0)
				this.value = new BaseInt(SIZE, FORMATTER, zeroedFormat);
			else
				this.value = new BaseInt(SIZE, FORMATTER, value);
		}
		else {
			this.present=false;
			this.value=null;
		}
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		// An absent element prints as two spaces, matching SIZE.
		return this.present?this.value.toString():blankFormat;
	}

	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug)
			throws SfingeBusinessException {
		try{
			// The static lookup table is built with the caller's session and period, and rebuilt when
			// the period changes; a load failure is printed and skips validation.
			if(tiposBO==null || tiposCompetencia!=competencia){
				tiposBO = null;
				// The class is resolved by name once and kept in cachedClass. A missing class
				// surfaces as NoClassDefFoundError, which the catches below do not intercept.
				Class c = cachedClass;
			    if (c == null) {
				        try {
				            c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa");
				        } catch (ClassNotFoundException e) {
				            throw new NoClassDefFoundError(e.getMessage());
				        }
				        cachedClass = c;
				    }
					tiposBO = new TabelaBasicaCacheBO(sessionID,c,competencia);
					tiposCompetencia = competencia;
			}
		}
		catch(SfingeHibernateException she){
			she.printStackTrace();
		}
		catch(SfingeApplicationException sae){
			sae.printStackTrace();
		}
		// An absent value raises 51316 with "elemento de despesa [nulo]" whether or not the table
		// loaded. A present code missing from a loaded table raises 51321.
		if(value==null) throw new SfingeBusinessException(51316l, new String[] { new StringBuffer(NAME).append(" [nulo]").toString()});
		int codigo = (int)((BaseInt)getValue()).getValue(); 
		if(tiposBO!=null && tiposBO.get(codigo)==null) throw new SfingeBusinessException(51321l, new String[] { new StringBuffer(NAME).append(" [").append(codigo).append("]").toString()});
		
	}
	public boolean equals(Object obj)
	{
		if(obj==null || !(obj instanceof Elemento)) return false;
		// Equality delegates to BaseInt.equals on the two stored values.
		return this.getValue().equals(((Elemento)obj).getValue());
	}
	/**
	 * Always true, whatever the present field holds.
	 */
	public boolean isPresent() {
		return true;
	}
	
	static Class cachedClass;

}

/*
 * Validates a two-digit resource-source specification code against a TabelaBasicaCacheBO built for
 * the EspecificacaoFonteRecurso table class of the period passed to verificaComponente. The table,
 * its period and the resolved class are static and shared by all instances. They are reloaded only
 * when the period changes, and the unit plays no part. Bad input to the constructor is reported as
 * 51316, and unknown codes as 51321.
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

public class EspecificacaoFonteRecurso implements Serializable,IComponente {

	public static final String NAME = "especificação destinação de recurso";
	public static final int SIZE = 2;
	public static final NumberFormat FORMATTER = new DecimalFormat("00");
	private BaseInt value;
	private static TabelaBasicaCacheBO tiposBO = null;
	/**
	 * Period the shared tiposBO was loaded for.
	 */
	private static int tiposCompetencia;
	
	public EspecificacaoFonteRecurso() {
	}
	
	public EspecificacaoFonteRecurso(Object especificacao) throws SfingeBusinessException {
		
		try {
			setValue(especificacao);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316l, new String[]{new StringBuffer(NAME).append(" [").append(especificacao.toString()).append("]").toString()});
		}
	}

	public int getSize() {
		return SIZE;
	}

	public void setValue(Object value) throws Exception {
		// Unlike Elemento, null or empty input goes straight to BaseInt. Whatever BaseInt throws
		// propagates to the caller or to the constructor's catch.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}

	public Object getValue() {
		return this.value;
	}
	
	public String toString() {
		return this.value.toString();
	}

	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug)
			throws SfingeBusinessException {
		try{
			// Shared by all instances and rebuilt when the period changes; if loading
			// fails, it stays null and every code passes until a later load succeeds.
			if(tiposBO==null || tiposCompetencia!=competencia){
				tiposBO = null;
				Class c = cachedClass;
			    if (c == null) {
				        try {
				            // Loads the table class with the same simple name, which is a
				            // different class from this component. It is resolved once and kept in
				            // cachedClass.
				            c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso");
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
		// Example: code 7 passes only if tiposBO.get(7) is non-null. While no table is loaded,
		// every code passes.
		int codigo = (int)((BaseInt)getValue()).getValue(); 
		if(tiposBO!=null && tiposBO.get(codigo)==null) throw new SfingeBusinessException(51321l, new String[] { new StringBuffer(NAME).append(" [").append(codigo).append("]").toString()});
		
	}	
	
	public boolean equals(Object obj)
	{
		if(obj==null || !(obj instanceof EspecificacaoFonteRecurso)) return false;
		// Compares the two stored BaseInt values with their equals.
		return this.getValue().equals(((EspecificacaoFonteRecurso)obj).getValue());
	}
	
	static Class cachedClass;
	public boolean isPresent() {
		return true;
	}

}

/*
 * Holds a two-digit função code for a conta corrente and checks it against a basic table. The raw
 * input is wrapped in a BaseInt built with SIZE and FORMATTER. verificaComponente then looks the
 * stored code up in a TabelaBasicaCacheBO kept in static fields, which every instance of the class
 * reads and replaces. When that cache cannot be built, the code is accepted without a check.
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

public class Funcao implements Serializable, IComponente 
{
	private static final long serialVersionUID = 1L;
	public static final String NAME = "função";
	public static final int SIZE = 2;
	public static final NumberFormat FORMATTER = new DecimalFormat("00");
	private BaseInt value;
	private static TabelaBasicaCacheBO tiposBO = null;
	private static int tiposCompetencia;
	  
	public Funcao()
	{
   	}

	/**
	 * Any exception from setValue is rethrown as business error 51316, with the input's text in
	 * the message.
	 */
	public Funcao(Object funcao) throws SfingeBusinessException
	{
		try {
			this.setValue(funcao);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[]{"função ["+funcao.toString()+"]"});
		}
	}

	public int getSize() 
	{
		return SIZE;
	}

	public void setValue(Object value) throws Exception    
	{
		this.value = new BaseInt(SIZE, FORMATTER, value);
	} 

	public Object getValue() 
	{
		return this.value;
	}    
	
	public String toString()
	{
		return this.value.toString();
	}    
	
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException
	{
		try {
			// The cache is static and shared by every instance; it is built again when a call
			// passes another competencia.
			if (tiposBO == null || tiposCompetencia != competencia) {
				// Cleared first so that, if building the cache throws one of the caught
				// exceptions, tiposBO stays null. The lookup below is then skipped rather than run
				// against the previous competencia's table, and the next call tries to build it
				// again.
				tiposBO = null;
				Class c = tabelaBasicaClass;
				if (c == null) {
					try {
						// The class is resolved by name only once and kept in tabelaBasicaClass. A
						// missing class becomes NoClassDefFoundError, which the catch clauses
						// below do not intercept.
						c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.Funcao");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					tabelaBasicaClass = c;
				}
					tiposBO = new TabelaBasicaCacheBO(sessionID, c, competencia);
					tiposCompetencia = competencia;
				}
			} catch (SfingeHibernateException e) {
				// tabela indisponível: a verificação é ignorada
			} catch (SfingeApplicationException e) {
			}
			int codigo = (int) ((BaseInt)this.getValue()).getValue();
			if (tiposBO != null) {
				if ( tiposBO.get(codigo) == null) {
					throw new SfingeBusinessException(51321, new String[] {"função ["+codigo+"]"});
				}
			}		
	}
	
	public boolean equals(Object obj){
		if (obj != null && obj instanceof Funcao){
			return this.getValue().equals(((Funcao) obj).getValue());
		}
		return false;
	}
	
	@Override
	public boolean isPresent() {
		return true;
	}
	static Class tabelaBasicaClass;

}

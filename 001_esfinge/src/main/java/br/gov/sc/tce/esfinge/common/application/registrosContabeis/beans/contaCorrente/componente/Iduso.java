/*
 * Holds a one-digit identificador de uso and checks it against the IndicadorUso basic table. The
 * input is stored as a BaseInt of SIZE 1. verificaComponente builds a TabelaBasicaCacheBO into
 * static fields on first use or for a new competencia, then rejects with 51321 any code the table
 * lacks. If the table cannot be loaded, every code passes.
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

public class Iduso implements Serializable, IComponente 
{
	public static final String NAME = "identificador de uso";
	public static final int SIZE = 1;
	/**
	 * Prints at least one digit, so 0 prints as "0".
	 */
	public static final NumberFormat FORMATTER = new DecimalFormat("0");
	private static TabelaBasicaCacheBO tiposBO = null;
	private static int tiposCompetencia;
	
	private BaseInt value;

	public Iduso()
	{
	}

	public Iduso(Object iduso) throws SfingeBusinessException
	{
		try {
			this.setValue(iduso);
		} catch (Exception e) {
			// Any construction failure becomes business error 51316; a null input does not fail
			// here, as BaseInt keeps 0 for it.
			throw new SfingeBusinessException(51316, new String[]{"identificador de uso ["+String.valueOf(iduso)+"]"});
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
	
	/**
	 * Compares the wrapped BaseInt values. Objects of other classes, and null, are never equal.
	 */
	public boolean equals(Object obj){
		if (obj != null && obj instanceof Iduso){
			return this.getValue().equals(((Iduso) obj).getValue());
		}
		return false;
	}
	
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException
	{
		try {
			// The static cache is built from the caller's session and competencia, rebuilt when the
			// competencia changes, and is shared by all instances.
			if (tiposBO == null || tiposCompetencia != competencia) {
				// Cleared up front. When the cache constructor throws a caught exception, tiposBO
				// is left null and the lookup below is skipped. Because tiposBO is null, the next
				// call rebuilds the cache instead of reusing a table for another competencia.
				tiposBO = null;
				Class c = tabelaBasicaClass;
				if (c == null) {
					try {
						c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso");
					} catch (ClassNotFoundException ex) {
						// Escapes as an Error, bypassing the SfingeHibernateException and
						// SfingeApplicationException handlers.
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
			// Example: if codigo is 5 and the table has no entry 5, error 51321 quotes
			// "identificador de uso [5]".
			if ( tiposBO.get(codigo) == null) {
					throw new SfingeBusinessException(51321, new String[] {"identificador de uso ["+codigo+"]"});
			}
		}	
	}
	@Override
	public boolean isPresent() {
		return true;
	}
	static Class tabelaBasicaClass;

}

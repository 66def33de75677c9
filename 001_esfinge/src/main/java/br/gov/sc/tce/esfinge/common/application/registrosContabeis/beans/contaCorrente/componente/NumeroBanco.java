/*
 * Holds a four-digit bank number as a conta corrente component, wrapping the input in a BaseInt
 * with SIZE 4 and a "0000" format. Unlike the table-backed components, it makes no lookup, so
 * verificaComponente accepts every value.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumeroBanco implements Serializable, IComponente 
{
	public static final String NAME = "número de banco";
	public static final int SIZE = 4;
	/**
	 * Pads to four digits, so 1 formats as "0001".
	 */
	public static final NumberFormat FORMATTER = new DecimalFormat("0000");
	
	private BaseInt value;

	public NumeroBanco()
	{
	}

	public NumeroBanco(Object numero) throws SfingeBusinessException
	{
		try {
			this.setValue(numero);
		} catch (Exception e) {
			// Failures become business error 51316. String concatenation prints a null input as
			// "null".
			throw new SfingeBusinessException(51316, new String[]{"número de banco ["+numero+"]"});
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
		
	}
	@Override
	public boolean isPresent() {
		return true;
	}

}

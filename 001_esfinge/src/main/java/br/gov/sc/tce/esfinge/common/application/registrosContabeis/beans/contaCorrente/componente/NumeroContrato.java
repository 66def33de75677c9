/*
 * Holds a contract number as a fixed-width text component of a conta corrente. setValue accepts
 * only a String of exactly SIZE characters that is not all blanks. The constructor turns any
 * rejection into business error 51315. No table check is made, and validaFormato returns true for
 * any string.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class NumeroContrato implements Serializable, IComponente 
{
	private static final long serialVersionUID = 1L;
	public static final String NAME = "Número do Contrato";
	public static final int SIZE = 16;
	
	private String value;
	
	public NumeroContrato()
	{
	}

	public NumeroContrato(Object conta) throws SfingeBusinessException
	{
		try {
			this.setValue(conta);
		} catch (Exception e) {
			e.printStackTrace();
			// The message names only the component, not the rejected value; the stack trace is
			// printed first.
			throw new SfingeBusinessException(51315, new String[]{NAME});
		}
	}

	public int getSize() 
	{
		return NumeroContrato.SIZE;
	}

	public void setValue(Object object)
	{
		if (object == null) {
			throw new IllegalArgumentException("valor nulo");
		}
		if (!(object instanceof String)) {
			throw new IllegalArgumentException("valor não string");
		}
		String value = (String) object;
		// Length is checked before trimming. So "  12345678901234" (two spaces plus fourteen
		// digits) is kept as given, while sixteen spaces or "ABC" are rejected.
		if (value.length() == SIZE && value.trim().compareTo("") != 0) {
			this.value = value;
		} else {
			throw new IllegalArgumentException("tamanho não confere");
		}
	} 
	
	public static boolean validaFormato(String value)
	{
		boolean esperado = true;
		return esperado;
	}

	public Object getValue() 
	{
		return this.value;
	}    
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Left-pads with spaces up to SIZE. Because setValue stores only 16-character strings, the
		// loop runs 16 - 16 = 0 times for a set value.
		for (int i = 0; i < NumeroContrato.SIZE - value.length(); i++) {
			sb.append(" ");
		}
		sb.append(value);
		return sb.toString();
	}    
	
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException
	{
	}

	@Override
	public boolean isPresent() {
		return true;
	}

}

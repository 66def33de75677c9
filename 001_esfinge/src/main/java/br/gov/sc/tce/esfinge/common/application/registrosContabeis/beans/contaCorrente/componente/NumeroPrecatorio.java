/*
 * Represents a precatório number component as a String of exactly sixteen characters. The Object
 * constructor calls setValue and reports any failure as SfingeBusinessException 51315 with NAME,
 * and toString writes the value padded to SIZE. verificaComponente performs no validation and
 * isPresent is always true, so a bad value is caught only when it is set.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class NumeroPrecatorio implements Serializable, IComponente {

    public static final String NAME = "Numero Precatorio";
    public static final int SIZE = 16;
    
    private String value;

    public NumeroPrecatorio() {
        super();
    }

    public NumeroPrecatorio(Object numeroPrecatorio) throws SfingeBusinessException {
        try {
            setValue(numeroPrecatorio);
        }
        catch (Exception e) {
    		e.printStackTrace();
            throw new SfingeBusinessException(51315l, 
                                              new String[]{NAME});
        }
    }
    
    public int getSize() {
        return SIZE;
    }

    /**
     * Declared to throw Exception, but every rejection below is an IllegalArgumentException, which
     * the constructor wraps.
     */
    public void setValue(Object valor) throws Exception {
    	if (valor == null) {
    		throw new IllegalArgumentException("valor nulo");
    	}
    	
        if (! (valor instanceof String)){
        	throw new IllegalArgumentException("valor não string");
        }
        
        String subToken = (String) valor;
        // To be stored, the value must meet both conditions: length exactly SIZE and at least one
        // non-blank character.
        if (subToken.length() != SIZE ||
            subToken.trim().compareTo("")==0) {
        	
            throw new IllegalArgumentException("tamanho não confere");
        }
        
        this.value = subToken;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        StringBuffer stringBuf = new StringBuffer();
        // Adds no spaces for stored values, which are always SIZE long; a value must be set first.
        for (int i = 0; i < SIZE - value.length(); i++){
            stringBuf.append(" ");
        }
        stringBuf.append(value);
        return stringBuf.toString();
    }

	public void verificaComponente(
            String sessao, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
	}
	
	public boolean isPresent() {
		return true;
	}
}

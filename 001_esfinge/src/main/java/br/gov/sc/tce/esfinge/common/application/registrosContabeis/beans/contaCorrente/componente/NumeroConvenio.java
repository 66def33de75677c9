/*
 * Keeps a validated sixteen-character String as one component of a conta corrente record.
 * Construction with an Object delegates to setValue, and any exception there becomes
 * SfingeBusinessException 51315 with NAME as its argument. toString returns the text right-aligned
 * to SIZE with leading spaces. verificaComponente makes no further check, and isPresent returns
 * true in every case.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class NumeroConvenio implements Serializable, IComponente{

    private static final long serialVersionUID = 1L;
    
    public static final String NAME = "numero convenio";
    public static final int SIZE = 16;
    
    private String value;

    public NumeroConvenio() {
        super();
    }

    public NumeroConvenio(Object numeroProcesso) throws SfingeBusinessException {
        try {
            setValue(numeroProcesso);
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

    @SuppressWarnings("unused")
	public void setValue(Object valor) {

    	if (valor == null) {
    		throw new IllegalArgumentException("valor nulo");
    	}
    	
        if (! (valor instanceof String)){
        	throw new IllegalArgumentException("valor não string");
        }
        
        String subToken = (String) valor;
        // Rejects any length other than exactly SIZE, and also a sixteen-space string, which
        // passes the length test but trims to empty.
        if (subToken.length() != SIZE ||
            subToken.trim().compareTo("")==0) {
        	
            throw new IllegalArgumentException("tamanho não confere");
        }
        
        this.value = subToken;
    }

    /**
     * Returns true for every input, so it never rejects a format.
     */
    public static boolean validaFormato(String valor) {
    	return true;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        StringBuffer stringBuf = new StringBuffer();
        // The loop runs SIZE minus the length times, which is zero for any value setValue
        // accepted; calling toString before a value is set fails on the null field.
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

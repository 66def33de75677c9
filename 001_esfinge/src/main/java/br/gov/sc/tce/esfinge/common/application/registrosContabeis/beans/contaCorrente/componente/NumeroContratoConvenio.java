/*
 * Wraps a sixteen-character text component of a conta corrente record. The Object constructor
 * passes its input to setValue and turns any rejection into SfingeBusinessException 51315 naming
 * NAME, and toString then emits the stored text padded to SIZE. verificaComponente checks nothing
 * and isPresent is always true, so all validation happens when the value is set.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class NumeroContratoConvenio implements Serializable, IComponente{

    private static final long serialVersionUID = 1L;
    
    public static final String NAME = "numero contrato/convenio";
    public static final int SIZE = 16;
    
    private String value;

    public NumeroContratoConvenio() {
        super();
    }

    public NumeroContratoConvenio(Object numeroProcesso) throws SfingeBusinessException {
        try {
            setValue(numeroProcesso);
        }
        catch (Exception e) {
    		e.printStackTrace();
            // Covers the IllegalArgumentException that setValue throws for null, non-String or
            // wrongly sized input.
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
        // Length must equal SIZE exactly and the text must not be all blanks: "0000000000000123"
        // passes, but "123" or sixteen spaces fail.
        if (subToken.length() != SIZE ||
            subToken.trim().compareTo("")==0) {
        	
            throw new IllegalArgumentException("tamanho não confere");
        }
        
        this.value = subToken;
    }

    public static boolean validaFormato(String valor) {
    	return true;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        StringBuffer stringBuf = new StringBuffer();
        // Left padding is always zero spaces here, because setValue stores only sixteen-character
        // strings; value.length() needs a value already set.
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

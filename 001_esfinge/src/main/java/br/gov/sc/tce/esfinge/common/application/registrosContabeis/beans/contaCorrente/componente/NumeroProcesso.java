/*
 * Models a process-number component as a String that must be exactly sixteen characters long.
 * Values enter through setValue, either directly or through the Object constructor, which reports
 * any failure as SfingeBusinessException 51315 with NAME. toString returns the stored text padded
 * to SIZE, verificaComponente adds no check, and isPresent is always true.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class NumeroProcesso implements Serializable, IComponente{

    private static final long serialVersionUID = 1L;
    
    public static final String NAME = "Numero Processo";
    public static final int SIZE = 16;
    
    private String value;

    public NumeroProcesso() {
        super();
    }

    public NumeroProcesso(Object numeroProcesso) throws SfingeBusinessException {
        try {
            setValue(numeroProcesso);
        }
        catch (Exception e) {
    		// printStackTrace writes the original exception to standard error before it is
    		// replaced by the business exception, whose message does not include the rejected
    		// value.
    		e.printStackTrace();
            throw new SfingeBusinessException(51315l, 
                                              new String[]{NAME});
        }
    }
    
    public int getSize() {
        return SIZE;
    }

    public void setValue(Object valor) throws Exception {
    	if (valor == null) {
    		throw new IllegalArgumentException("valor nulo");
    	}
    	
        if (! (valor instanceof String)){
        	throw new IllegalArgumentException("valor não string");
        }
        
        String subToken = (String) valor;
        // For example, the fifteen-character "000000000000123" fails the length test and sixteen
        // spaces fail the blank test; either one throws "tamanho não confere".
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
        // With a valid stored value the loop body never runs, since SIZE minus the length is zero.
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

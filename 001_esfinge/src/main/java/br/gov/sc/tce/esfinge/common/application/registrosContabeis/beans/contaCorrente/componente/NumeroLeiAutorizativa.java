/*
 * Stores the authorizing-law number component as a String of at most sixteen characters. The
 * Object constructor validates through setValue and wraps any failure as SfingeBusinessException
 * 51315 carrying NAME. toString right-aligns shorter values with leading spaces to a width of
 * SIZE. verificaComponente does no checking and isPresent is always true.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class NumeroLeiAutorizativa implements Serializable, IComponente{

    private static final long serialVersionUID = 1L;
    
    public static final String NAME = "Número da Lei Autorizativa";
    public static final int SIZE = 16;
    
    private String value;

    public NumeroLeiAutorizativa() {
        super();
    }

    public NumeroLeiAutorizativa(Object numeroLeiAutorizativa) throws SfingeBusinessException {
        try {
            setValue(numeroLeiAutorizativa);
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

    public void setValue(Object valor) {

    	if (valor == null) {
    		throw new IllegalArgumentException("valor nulo");
    	}
    	
        if (! (valor instanceof String)){
        	throw new IllegalArgumentException("valor não string");
        }
        
        String value = (String) valor;
        // Unlike the fixed-length components, any length up to SIZE is accepted as long as the
        // text is not only blanks; an empty string is rejected by the trim test.
        if (value.length() > SIZE ||
                value.trim().compareTo("")==0) {
        	
            throw new IllegalArgumentException("tamanho não confere");
        }
        
        this.value = value;
    }

    public static boolean validaFormato(String valor) {
    	return true;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        StringBuffer stringBuf = new StringBuffer();
        // Example: "123/2010" has eight characters, so eight spaces are prepended to reach
        // sixteen.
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

	/**
	 * Only prints the class's fully qualified name wrapped in single quotes.
	 */
	public static void main(String[] args) {
		System.out.println("'" + NumeroLeiAutorizativa.class.getName() + "'");
	}
}

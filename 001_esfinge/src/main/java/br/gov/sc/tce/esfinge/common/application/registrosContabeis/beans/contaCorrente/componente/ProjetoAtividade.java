/*
 * Represents a six-digit project or activity code held as a BaseInt built with SIZE and the
 * zero-padding FORMATTER. The Object constructor builds the BaseInt and reports any failure as
 * SfingeBusinessException 51316, quoting the input, and toString delegates to the BaseInt.
 * verificaComponente rejects only negative numbers, with error 51321, and equals compares the
 * wrapped BaseInt values.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ProjetoAtividade implements Serializable, IComponente {

    public static final String NAME = "projeto ou atividade";
    public static final int SIZE = 6;
    /**
     * The pattern pads to six digits, so formatting 42 yields "000042"; this one static instance
     * is shared by all objects.
     */
    public static final NumberFormat FORMATTER = new DecimalFormat("000000");
    
    private BaseInt value;

    public ProjetoAtividade() {
        super();
    }

    public ProjetoAtividade(Object projeto) throws SfingeBusinessException {
        try {
            setValue(projeto);
        }
        catch (Exception e) {
            throw new SfingeBusinessException(
                    51316l, 
                    new String[]{"projeto ou atividade ["+projeto.toString()+"]"});
        }
    }
    
    public int getSize() {
        return SIZE;
    }

    public void setValue(Object value) throws Exception {
        this.value = new BaseInt(SIZE,FORMATTER,value);
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return value.toString();
    }

	public void verificaComponente(
            String sessao, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {

		// Narrows the BaseInt's numeric value to int; a value must have been set, or getValue
		// returns null and the cast chain fails.
		int valor = (int) ((BaseInt) getValue()).getValue();
		if (valor < 0) {
			throw new SfingeBusinessException( 
                    51321l, 
                    new String[]{"projeto ou atividade ["+valor+"]"});
		}
	}
	
	public boolean equals(Object o) {
		boolean igual = false;
		// Returns false for null or any other type; for two ProjetoAtividade objects the result
		// depends on BaseInt.equals.
		if (o != null && o instanceof ProjetoAtividade) {
			igual = getValue().equals(((ProjetoAtividade) o).getValue());
		}
		return igual;
	}

	public boolean isPresent() {
		return true;
	}
}

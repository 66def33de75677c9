/*
 * A sub-empenho component that reuses ComponenteEmpenho for storage and formatting but treats
 * empty input as absent. setValue maps null or "" to an absent component and sixteen spaces to
 * sixteen zeros, and passes anything else to the superclass. toString prints sixteen spaces when
 * the component is absent, and verificaComponente checks nothing.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

public class SubEmpenho extends ComponenteEmpenho {

    public static final String NAME = "subempenho";
    
    public SubEmpenho() {
        super();
    }

    public SubEmpenho(Object empenho) throws SfingeBusinessException {
        super();
        try {
            setValue(empenho);
        }
        catch (Exception e) {
            throw new SfingeBusinessException(
                    51316l,
                    new String[]{"subempenho ["+empenho.toString()+"]"});
        }
    }
    
    public void setValue(Object valor) throws Exception {
    	// Only this branch marks the component absent; the superclass still receives null as its
    	// value.
    	if (valor==null || (valor instanceof String && ((String)valor).compareTo("")==0)) {
    		setPresent(false);
    		super.setValue(null);
    	} else if (valor instanceof String && ((String)valor).compareTo("                ")==0) {
            super.setValue("0000000000000000");
        } else {
            super.setValue(valor);
        }
    }
	
	public void verificaComponente(
            String sessao, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
	}
    
    public String toString() {
    	// Absent components print as sixteen blanks, so the field keeps its fixed width.
    	return isPresent()?super.toString():"                ";
    }
    
}

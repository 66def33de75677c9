/*
 * Holds a two-digit tipo de ação code as a BaseInt and validates it against its basic table
 * through a static cache. setValue, which the Object constructor also uses, builds the BaseInt
 * with SIZE and FORMATTER, and the constructor reports failures as error 51316, quoting the input.
 * verificaComponente makes sure the cache matches the competência passed, looks the code up, and
 * throws 51321 when it is absent. equals compares the wrapped values.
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

public class TipoAcao implements Serializable, IComponente {

    public static final String NAME = "tipo de ação";
    public static final int SIZE = 2;
    /**
     * The pattern "00" pads to two digits, so formatting 7 gives "07".
     */
    public static final NumberFormat FORMATTER = new DecimalFormat("00");

    /**
     * This cache is static and shared by every instance; it is filled with the call's session
     * and competencia, and filled again when another competencia is passed.
     */
    private static TabelaBasicaCacheBO tiposBO = null;
    private static int tiposCompetencia;
    private BaseInt value;

    public TipoAcao() {
        super();
    }

    public TipoAcao(Object tipo) throws SfingeBusinessException {
        try {
            setValue(tipo);
        }
        catch (Exception e) {
            throw new SfingeBusinessException(
                    51316l, 
                    new String[]{"tipo de ação ["+tipo.toString()+"]"});
        }
    }
    
    public int getSize() {
        return SIZE;
    }

    public void setValue(Object valor) throws Exception {
        this.value = new BaseInt(SIZE,FORMATTER,valor);
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return value.toString();
    }

    /**
     * Verifica se o tipo existe na tabela basica.
     * Usa cache.
     */
	public void verificaComponente(
            String sessao, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
	    try {
	        // The cache is keyed only by competência, so the sessao of a later call with the same
	        // competência is ignored.
	        if (tiposBO == null || tiposCompetencia != competencia) {
	            // Nulled before rebuilding, so a failed load leaves no cache rather than one for
	            // another competência; because tiposCompetencia is not updated on failure, the
	            // next call retries.
	            tiposBO = null;
	            Class tabela;
	            try {
	                tabela = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao");
	            }
	            catch (ClassNotFoundException e) {
	                throw new NoClassDefFoundError(e.getMessage());
	            }
		        tiposBO = new TabelaBasicaCacheBO(sessao, 
						   tabela, 
						   competencia);
		        tiposCompetencia = competencia;
	        }
	    }
	    catch	(SfingeHibernateException e) {
	    }
	    catch	(SfingeApplicationException e) {
	    }

		// Runs even when the cache could not be loaded; the value must already have been set.
		int valor = (int) ((BaseInt) getValue()).getValue();
		
	    // With no cache the check is skipped and any code is accepted; otherwise a code missing
	    // from the table for that competência raises 51321.
	    if (tiposBO != null &&
	        tiposBO.get(valor) == null) {
	    	
			throw new SfingeBusinessException(
                    51321l, 
                    new String[]{"tipo de ação ["+valor+"]"});
		}
	}
	
	public boolean equals(Object o) {
		boolean igual = false;
		if (o != null && o instanceof TipoAcao) {
			igual = getValue().equals(((TipoAcao) o).getValue());
		}
		return igual;
	}

	public boolean isPresent() {
		return true;
	}
}

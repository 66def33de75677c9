/*
 * Represents a three-digit subfunção code held as a BaseInt and checks it against its basic table
 * through a cache. Values are set through setValue or the Object constructor, which reports
 * failures as SfingeBusinessException 51316. verificaComponente loads or reloads the static
 * TabelaBasicaCacheBO for the requested competência, then throws 51321 when the code is not found.
 * If the cache cannot be built, the lookup is skipped. equals compares the wrapped BaseInt values.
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

public class SubFuncao implements Serializable, IComponente {

    private static final long serialVersionUID = 1L;
    
    public static final String NAME = "subfunção";
    public static final int SIZE = 3;
    public static final NumberFormat FORMATTER = new DecimalFormat("000");

    private BaseInt value;

    public SubFuncao() {
        super();
    }

    public SubFuncao(Object subFuncao) throws SfingeBusinessException {
        try {
            setValue(subFuncao);
        }
        catch (Exception e) {
            throw new SfingeBusinessException(
                    51316l, 
                    new String[]{"subfunção ["+subFuncao.toString()+"]"});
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
	 * This cache is static and shared by every instance; it is loaded with the session and
	 * competencia of the call, and loaded again when a later call passes another competencia.
	 */
	private static TabelaBasicaCacheBO tiposBO = null;
	private static int tiposCompetencia;

    /**
     * Verifica se o codigo existe na tabela basica.
     * Usa cache.
     */
	public void verificaComponente(
            String sessao, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {

		try {
	        // Rebuilds when no cache exists or when the competência differs from the cached one: a
	        // call with competência 5 after one with 4 reloads, while a repeat call with 5 reuses
	        // the cache.
	        if (tiposBO == null || tiposCompetencia != competencia) {
	            // Cleared first so that, if construction below throws, data from the old
	            // competência is not used for the new one; tiposCompetencia stays unchanged, so
	            // the next call tries again.
	            tiposBO = null;
	            Class tabela;
	            try {
	                tabela = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao");
	            }
	            catch (ClassNotFoundException e) {
	                // A missing table class becomes an Error, which neither catch below handles,
	                // so it propagates to the caller.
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

		int valor = (int) ((BaseInt) getValue()).getValue();
		
	    // A null cache, left by a swallowed SfingeHibernateException or
	    // SfingeApplicationException, lets every code pass.
	    if (tiposBO != null &&
	        tiposBO.get(valor) == null) {
	    	
			throw new SfingeBusinessException(
                    51321l, 
                    new String[]{"subfunção ["+valor+"]"});
		}
	}
	
	public boolean equals(Object o) {
		boolean igual = false;
		if (o != null && o instanceof SubFuncao) {
			igual = getValue().equals(((SubFuncao) o).getValue());
		}
		return igual;
	}

	public boolean isPresent() {
		return true;
	}
}

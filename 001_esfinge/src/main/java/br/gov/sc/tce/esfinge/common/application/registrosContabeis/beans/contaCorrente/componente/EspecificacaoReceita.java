/*
 * Validates an eight-digit revenue specification code like the other table-backed components.
 * setValue wraps the input in a BaseInt with an eight-zero format. verificaComponente loads a
 * TabelaBasicaCacheBO for the EspecificacaoReceita table class of the given period and looks the
 * code up. The sphere and unit play no part, and a failed load is printed and lets any code
 * through.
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

/**
 * Eight-digit revenue specification, validated against a table cached statically per period.
 */
public class EspecificacaoReceita implements IComponente, Serializable {

	public static final String NAME = "especificação da receita";
	public static final int SIZE = 8;
	public static final NumberFormat FORMATTER = new DecimalFormat("00000000");
	private static TabelaBasicaCacheBO tiposBO = null;
	/**
	 * Period the static tiposBO belongs to; each check compares it to decide whether to reload.
	 */
	private static int tiposCompetencia;
	private BaseInt value;
	
	public EspecificacaoReceita() {
	}
	
	public EspecificacaoReceita(Object especificacaoReceita) throws SfingeBusinessException {
		try {
			setValue(especificacaoReceita);
		} catch (Exception e) {
			// Any failure from setValue becomes 51316, with the name and the raw argument's text
			// in brackets, for example "especificação da receita [abc]".
			throw new SfingeBusinessException(51316l, new String[]{new StringBuffer(NAME).append(" [").append(especificacaoReceita.toString()).append("]").toString()});
		}
	}

	public int getSize() {
		return SIZE;
	}

	public void setValue(Object value) throws Exception {
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}
	
	public Object getValue() {
		return value;
	}

	public String toString() {
		return this.value.toString();
	}

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug)
			throws SfingeBusinessException {
		try{
			// The static table is shared by every instance and built again when the period
			// changes.
			if(tiposBO==null || tiposCompetencia!=competencia){
				// Nulled first so that an exception from the constructor below leaves no table,
				// and the next call retries.
				tiposBO = null;
				Class c = cachedClass;
			    if (c == null) {
				        try {
				            c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita");
				        } catch (ClassNotFoundException e) {
				            throw new NoClassDefFoundError(e.getMessage());
				        }
				        cachedClass = c;
				    }
					tiposBO = new TabelaBasicaCacheBO(sessionID,c,competencia);
					tiposCompetencia = competencia;
			}
		}
		catch(SfingeHibernateException she){
			she.printStackTrace();
		}
		catch(SfingeApplicationException sae){
			sae.printStackTrace();
		}
		// The long from BaseInt is narrowed to int for the lookup. A null result from get raises
		// 51321 naming the code.
		int codigo = (int)((BaseInt)getValue()).getValue(); 
		if(tiposBO!=null && tiposBO.get(codigo)==null) throw new SfingeBusinessException(51321l, new String[] { new StringBuffer(NAME).append(" [").append(codigo).append("]").toString()});
		
	}	
	
	/**
	 * The resolved table class, set on the first load and reused afterwards.
	 */
	static Class cachedClass;
	public boolean isPresent() {
		return true;
	}

}

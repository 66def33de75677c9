/*
 * Holds a two-digit modalidade de aplicação code and verifies it against the ModalidadeAplicacao
 * basic table. Values are wrapped in a BaseInt of SIZE 2 with a two-digit format.
 * verificaComponente fills a static TabelaBasicaCacheBO and raises 51321 for a code missing from
 * it. A failed table load leaves the code unchecked.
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

public class ModalidadeAplicacao implements Serializable, IComponente 
{
	public static final String NAME = "modalidade de aplicação";
	public static final int SIZE = 2;
	/**
	 * Pads to two digits: 9 prints as "09" and 90 as "90".
	 */
	public static final NumberFormat FORMATTER = new DecimalFormat("00");
	private static TabelaBasicaCacheBO tiposBO = null;
	private static int tiposCompetencia;
	  
	private BaseInt value;
	
	  public ModalidadeAplicacao()
	  {
	  }

	public ModalidadeAplicacao(Object modalidade) throws SfingeBusinessException
	{
		try {
			this.setValue(modalidade);
		} catch (Exception e) {
			// Any construction failure becomes business error 51316; a null input does not fail
			// here, as BaseInt keeps 0 for it.
			throw new SfingeBusinessException(51316, new String[]{"modalidade de aplicação ["+String.valueOf(modalidade)+"]"});
		}
	}

	public int getSize() 
	{
		return SIZE;
	}

	public void setValue(Object value) throws Exception 
	{
		this.value = new BaseInt(SIZE, FORMATTER, value);
	} 

	public Object getValue() 
	{
		return this.value;
	}    
	
	public String toString()
	{
		return this.value.toString();
	}    
	
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException
	{
		try {
			// The static cache is built with the calling session and competencia, rebuilt when
			// the competencia changes, and otherwise reused by every instance.
			if (tiposBO == null || tiposCompetencia != competencia) {
				// Setting tiposBO to null before the rebuild means a caught failure in the cache
				// constructor leaves no table. This call then skips the lookup and the next one
				// retries, rather than checking against another competencia's table.
				tiposBO = null;
				Class c = tabelaBasicaClass;
				if (c == null) {
					try {
						c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao");
					} catch (ClassNotFoundException ex) {
						// A table class that cannot be resolved surfaces as NoClassDefFoundError,
						// which neither catch clause handles.
						throw new NoClassDefFoundError(ex.getMessage());
					}
					tabelaBasicaClass = c;
				}
					tiposBO = new TabelaBasicaCacheBO(sessionID, c, competencia);
					tiposCompetencia = competencia;
				}
			} catch (SfingeHibernateException e) {
				// tabela indisponível: a verificação é ignorada
			} catch (SfingeApplicationException e) {
			}
			int codigo = (int) ((BaseInt)this.getValue()).getValue();
			if (tiposBO != null) {
				// Example: a stored 90 that is absent from the table yields 51321 with the text
				// "modalidade de aplicação [90]".
				if ( tiposBO.get(codigo) == null) {
					throw new SfingeBusinessException(51321, new String[] {"modalidade de aplicação ["+codigo+"]"});
				}
			}		
	}
	
	/**
	 * Equal only to another ModalidadeAplicacao whose BaseInt value is equal.
	 */
	public boolean equals(Object obj){
		if (obj != null && obj instanceof ModalidadeAplicacao){
			return this.getValue().equals(((ModalidadeAplicacao) obj).getValue());
		}
		return false;
	}
	@Override
	public boolean isPresent() {
		return true;
	}
	static Class tabelaBasicaClass;

}

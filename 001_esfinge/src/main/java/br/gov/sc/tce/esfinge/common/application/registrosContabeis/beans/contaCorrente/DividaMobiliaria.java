/*
 * Models a twenty-character current-account key with two components, the authorizing law's year
 * and number. It follows the same scheme as the other account types: a static property array
 * shared by the bean class and the extractor, construction from a raw string or a component map,
 * validation through verificaComponentes, and reformatting through toString.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AnoLeiAutorizativa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroLeiAutorizativa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class DividaMobiliaria extends ContaCorrente implements Serializable {

    private static final long serialVersionUID = 1L;
	private static DynaProperty[] props;
	private static BasicDynaClass dynaClass;
	/**
	 * The map constructor passes this length to the superclass; the string constructor never
	 * compares its input against it.
	 */
	public static final int size = 20;
	private static ExtratorContaCorrente extractor;

	static{
		props = new DynaProperty[]{ new DynaProperty(IConstantes.ANO_LEI_AUTORIZATIVA, AnoLeiAutorizativa.class)
									,new DynaProperty(IConstantes.NUMERO_LEI_AUTORIZATIVA, NumeroLeiAutorizativa.class)};

		dynaClass =  new BasicDynaClass(DividaMobiliaria.class.getName(), null, props);

		extractor =  new ExtratorContaCorrente(props);
	}

	public DividaMobiliaria(String formato) throws SfingeBusinessException{
		// The trimmed input length, not size, is given to the superclass, and the extractor splits
		// the trimmed text; extraction errors propagate without translation.
		super(props, dynaClass, extractor, formato.trim().length());
		setComponentes(extractor.extractComponentes(formato.trim()));
	}
	
	public DividaMobiliaria(HashMap componentes){
		// The length passed up is the full account width. A null or empty map is rejected by
		// the checks in setComponentes.
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}

	/**
	 * A null or empty map raises IllegalArgumentException before anything is stored; a missing key
	 * leaves its property null.
	 */
	public void setComponentes(HashMap componentes){
		
		if(componentes == null) throw new IllegalArgumentException("mapa componentes nulo");
		if(componentes.size() == 0) throw new IllegalArgumentException("mapa componentes vazio");

		super.setComponentes(componentes);
		bean.set(IConstantes.ANO_LEI_AUTORIZATIVA, componentes.get(IConstantes.ANO_LEI_AUTORIZATIVA));
		bean.set(IConstantes.NUMERO_LEI_AUTORIZATIVA, componentes.get(IConstantes.NUMERO_LEI_AUTORIZATIVA));
	}

	/**
	 * Year followed by number with no separator, so the result is the two components' texts joined
	 * in property order.
	 */
	public String toString(){
		String result = "" + bean.get(IConstantes.ANO_LEI_AUTORIZATIVA) +
						bean.get(IConstantes.NUMERO_LEI_AUTORIZATIVA);   			
		return result;												 
	}
	
	/**
	 * The year is checked before the number; the first null stops with 51316 naming that field,
	 * and a component's own validation error propagates at once.
	 */
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		IComponente componente;
		
		if((componente = (IComponente)bean.get(IConstantes.ANO_LEI_AUTORIZATIVA)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"Ano Lei Autorizativa [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia, ug);
		
		if((componente = (IComponente)bean.get(IConstantes.NUMERO_LEI_AUTORIZATIVA)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"Número da Lei Autorizativa [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia, ug);
	}
	
	public String getContaCorrenteFormatada(){
		return this.toString();
	}
	
}

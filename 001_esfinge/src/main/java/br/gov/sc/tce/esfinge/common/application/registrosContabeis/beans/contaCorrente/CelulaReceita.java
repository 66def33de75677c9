/*
 * Represents a revenue cell as a dynamic bean whose tipo de dedução and especificação da receita
 * components come before those inherited from CelulaBase. Like the expense cell, it is built from
 * raw values, from a component map, or from a string parsed by the shared extractor. Each path
 * sets the two local components before delegating to CelulaBase. verificaComponentes treats the
 * deduction type as optional and the specification as required.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.CelulaBase;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class CelulaReceita extends CelulaBase implements Serializable {

	/**
	 * This is initialized before the static block reads it; swapping the order would give
	 * dynaClass and extractor a null array.
	 */
	private static DynaProperty props [] = initProps();
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int size;
	
	static {
		dynaClass = new BasicDynaClass(CelulaReceita.class.getName(), null, props);
		extractor = new ExtratorContaCorrente(props);
		// This is the minimum length of a revenue cell string, which the String constructor
		// checks.
		size = 20;
	}
	
	private static DynaProperty[] initProps() {
		// Indexes 0 and 1 hold the two local properties, and the base properties start at index 2,
		// giving n + 2 entries.
		DynaProperty locais[] = new DynaProperty[CelulaBase.props.length + 2];
		
		locais[ 0] = new DynaProperty(IConstantes.TIPO_DEDUCAO_RECEITA, TipoDeducaoReceita.class);
		locais[ 1] = new DynaProperty(IConstantes.ESPECIFICACAO_RECEITA, EspecificacaoReceita.class);
		
		for(int j = 0; j < CelulaBase.props.length; j++)
			locais[j + 2] = CelulaBase.props[j];
		
		return locais;
	}
	
	public CelulaReceita(Object objetoTipoDeducaoReceita, Object objetoEspecificacaoReceita,	        
	        Object objetoIduso, Object objetoGrupoDestinacao, Object objetoEspecificacaoFonteRecurso,
	         Object objetoDetalhamento)throws SfingeBusinessException {
		super(props, dynaClass, extractor, size);
		setComponentes(objetoTipoDeducaoReceita, objetoEspecificacaoReceita, objetoIduso,
		        objetoGrupoDestinacao, objetoEspecificacaoFonteRecurso, objetoDetalhamento);
	}
	
	public CelulaReceita (HashMap componentes){

		super(props, dynaClass, extractor, size);

		setComponentes(componentes);
	}
	
	public CelulaReceita(String celula) throws SfingeBusinessException{
		super(props, dynaClass, extractor, size);
		
		// A string shorter than 20 characters raises error 51316 naming the cell before the
		// extractor sees it.
		if(celula.length() < size)
			throw new SfingeBusinessException(
			        51316L,
			        new String[] { "celula de receita[" + celula + "]" });
		setComponentes(extractor.extractComponentes(celula));
		
	}
	
	/**
	 * Takes the two components from the map without wrapping them, and an absent key stores null.
	 * A null or empty map throws IllegalArgumentException before anything is written.
	 */
	public void setComponentes(HashMap componentes) {
		
		if(componentes == null)
			throw new IllegalArgumentException("mapa componentes nulo");
		else if(componentes.size() == 0)
			throw new IllegalArgumentException("mapa componentes vazio");
		
		bean.set(IConstantes.TIPO_DEDUCAO_RECEITA, componentes.get(IConstantes.TIPO_DEDUCAO_RECEITA));
		bean.set(IConstantes.ESPECIFICACAO_RECEITA, componentes.get(IConstantes.ESPECIFICACAO_RECEITA));
 		
		super.setComponentes(componentes);
	}
	
	/**
	 * Wraps the two raw values in their component types, then passes the other four unchanged to
	 * CelulaBase.
	 */
	public void setComponentes(Object objetoTipoDeducaoReceita, Object objetoEspecificacaoReceita,	        
	        Object objetoIduso, Object objetoGrupoDestinacao, Object objetoEspecificacaoFonteRecurso,
	        Object objetoDetalhamento) throws SfingeBusinessException {
		
		bean.set(IConstantes.TIPO_DEDUCAO_RECEITA, new TipoDeducaoReceita(objetoTipoDeducaoReceita));
		bean.set(IConstantes.ESPECIFICACAO_RECEITA, new EspecificacaoReceita(objetoEspecificacaoReceita));
 		
		super.setComponentes(objetoIduso, objetoGrupoDestinacao, objetoEspecificacaoFonteRecurso, objetoDetalhamento);		
	}

	/**
	 * Joins the deduction type, the specification and then the base text, with no separator
	 * between them.
	 */
	public String toString() {
	    return "" + bean.get(IConstantes.TIPO_DEDUCAO_RECEITA) +
	           bean.get(IConstantes.ESPECIFICACAO_RECEITA) +
	           super.toString();
	}
    public void verificaComponentes(String idSessao, 
            						int competencia, 
            						IUnidadeGestora UGFavorecida) throws SfingeBusinessException{

    	IComponente componente;
    	
    	// The deduction type is skipped when it is absent or when its value is null, so a cell
    	// without a deduction still verifies; only a present value is checked.
    	if((componente = (IComponente) bean.get(IConstantes.TIPO_DEDUCAO_RECEITA)) != null && componente.getValue() != null)
    		componente.verificaComponente(idSessao, competencia, UGFavorecida);
    	

    	// The specification is required, and a null one raises 51316 with [nulo] before the base
    	// components are checked.
    	if((componente = (IComponente) bean.get(IConstantes.ESPECIFICACAO_RECEITA)) == null)
    		throw new SfingeBusinessException(51316L,
    				new String[]{"especificação da receita [nulo]"});
    	
    	componente.verificaComponente(idSessao, competencia, UGFavorecida);
    	
    	super.verificaComponentes(idSessao, competencia, UGFavorecida);
    }	
    
}

/*
 * Models a forty-one-character commitment key made of budget unit, year, commitment and
 * sub-commitment components. It can be built from four raw values, each wrapped in its component
 * type, from a ready component map, or by splitting a string through the shared extractor.
 * toString joins the components with no separator, while toStringCON118 separates them with
 * slashes and leaves out an absent sub-commitment. verificaComponentes requires the first three
 * components and checks the last one only when it exists.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ComponenteEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.SubEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.UnidadeOrcamentaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class Empenho extends ContaCorrente implements Serializable {

	private static DynaProperty []props;
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	/**
	 * Unlike the other account types this field is not final; it is assigned 41 in the static
	 * block and passed upward by every constructor.
	 */
	private static int size;

	static{
		props = new DynaProperty[] { new DynaProperty(IConstantes.UNIDADE_ORCAMENTARIA, UnidadeOrcamentaria.class)
									,new DynaProperty(IConstantes.ANO, Ano.class)
									,new DynaProperty(IConstantes.COMPONENTE_EMPENHO, ComponenteEmpenho.class)
									,new DynaProperty(IConstantes.COMPONENTE_SUBEMPENHO, SubEmpenho.class)
									};

		dynaClass =  new BasicDynaClass(Empenho.class.getName(), null, props);
		extractor =  new ExtratorContaCorrente(props);
		size = 41;
	}
	
	public Empenho(Object unidadeOrcamentaria, Object ano, Object empenho, Object subEmpenho) throws SfingeBusinessException{
		super(props, dynaClass, extractor, size);
		// Each raw value goes through its component constructor, so a malformed value fails there
		// with SfingeBusinessException, and components set before it stay in the bean.
		setComponentes(unidadeOrcamentaria, ano, empenho, subEmpenho);
	}
	
	public Empenho(HashMap componentes){
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}
	
	public Empenho(String formato) throws SfingeBusinessException{
		super(props, dynaClass, extractor, size);
		// The raw text is not trimmed and only a minimum length is enforced: 40 characters fail
		// with 51316 naming the value, while 41 or more go to the extractor.
		if(formato.length() < size){
			throw new SfingeBusinessException(51316L, new String[]{"empenho["+formato+"]"});
		}
		setComponentes(extractor.extractComponentes(formato));
	}
	
	/**
	 * Components are wrapped and stored in property order, with unit first and sub-commitment
	 * last.
	 */
	public void setComponentes(Object unidadeOrcamentaria, Object ano, Object empenho, Object subEmpenho) throws SfingeBusinessException{
		bean.set(IConstantes.UNIDADE_ORCAMENTARIA, new UnidadeOrcamentaria(unidadeOrcamentaria));
		bean.set(IConstantes.ANO, new Ano(ano));
		bean.set(IConstantes.COMPONENTE_EMPENHO, new ComponenteEmpenho(empenho));
		bean.set(IConstantes.COMPONENTE_SUBEMPENHO, new SubEmpenho(subEmpenho));
	}
	
	/**
	 * Seta todos os seus componentes pelo Mapa que tem todos os seus componentes.
	 * @param componentes
	 */
	public void setComponentes(HashMap componentes){
		// Unlike the other account types, this has no empty-map guard before delegating; any key
		// missing from the map leaves its property null.
		super.setComponentes(componentes);
		bean.set(IConstantes.UNIDADE_ORCAMENTARIA, componentes.get(IConstantes.UNIDADE_ORCAMENTARIA));
		bean.set(IConstantes.ANO, componentes.get(IConstantes.ANO));
		bean.set(IConstantes.COMPONENTE_EMPENHO, componentes.get(IConstantes.COMPONENTE_EMPENHO));
		bean.set(IConstantes.COMPONENTE_SUBEMPENHO, componentes.get(IConstantes.COMPONENTE_SUBEMPENHO));
	}
	
	
	/**
	 * Joins the four component texts with no separator; a null component appears as the text null.
	 */
	public String toString(){
			return   "" + bean.get(IConstantes.UNIDADE_ORCAMENTARIA) +
						 bean.get(IConstantes.ANO) +
							  bean.get(IConstantes.COMPONENTE_EMPENHO) +
							  		bean.get(IConstantes.COMPONENTE_SUBEMPENHO);
	}
	
	
	/**
	 * Builds a slash-separated form, for example unit, year and commitment as U/A/E, with /S added
	 * at the end only when the sub-commitment reports itself present.
	 */
	public String toStringCON118(){
		StringBuffer sb = new StringBuffer();
			sb.append(bean.get(IConstantes.UNIDADE_ORCAMENTARIA) + "/");
				sb.append(bean.get(IConstantes.ANO) + "/");
					sb.append(bean.get(IConstantes.COMPONENTE_EMPENHO));
						// The cast relies on the property holding a SubEmpenho, which is the type
						// declared for it in the property array.
						SubEmpenho se = (SubEmpenho)bean.get(IConstantes.COMPONENTE_SUBEMPENHO);
						if(se.isPresent())sb.append("/"+se);
		return sb.toString();
	}

	/**
	 *	Verifica a validade dos componentes; o subempenho é opcional.
	 */
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException{
		IComponente componente;
		
		// The first null among the three required components stops with 51316 naming it; errors
		// raised by a component's own validation propagate unchanged.
		if((componente = (IComponente)bean.get(IConstantes.UNIDADE_ORCAMENTARIA)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"unidade orçamentária [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia,ug);
		
		if((componente = (IComponente)bean.get(IConstantes.ANO)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"ano [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia,ug);
		
		if((componente = (IComponente)bean.get(IConstantes.COMPONENTE_EMPENHO)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"empenho [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia,ug);
		
		// Because the sub-commitment is the last check, returning here on null ends the method
		// without error once the required components have passed.
		if((componente = (IComponente)bean.get(IConstantes.COMPONENTE_SUBEMPENHO)) == null) {
			return;
		}else{
			componente.verificaComponente(sessionID, competencia,ug);
		}
		
	}
	
	public String getContaCorrenteFormatada(){
		return this.toString();
	}

}

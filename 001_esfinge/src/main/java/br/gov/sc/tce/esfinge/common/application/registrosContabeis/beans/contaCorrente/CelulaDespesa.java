/*
 * Represents a budget-expense cell as a dynamic bean. Its seven expense components, from unidade
 * orçamentária through elemento, come before the components inherited from CelulaBase. A cell is
 * built from raw values, from a ready map of components, or by parsing a string through the shared
 * ExtratorContaCorrente. Each path fills the local components first and then hands the rest to
 * CelulaBase. The static props, dynaClass, extractor and size are shared by every instance and
 * passed to the base constructor, and verificaComponentes later validates each component against a
 * session, competência and unidade gestora.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.CelulaBase;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CategoriaEconomica;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Elemento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ProjetoAtividade;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoAcao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.UnidadeOrcamentaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class CelulaDespesa extends CelulaBase implements Serializable {

	/**
	 * This is declared before the static block, so initProps runs first in textual order; if the
	 * order were swapped, dynaClass and extractor below would receive a null array.
	 */
	private static DynaProperty props [] = initProps();
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int size;
	
	static {
		dynaClass = new BasicDynaClass(CelulaDespesa.class.getName(), null, props);
		extractor = new ExtratorContaCorrente(props);
		// This is the minimum accepted length of a cell string, which the String constructor
		// checks before extraction.
		size = 29;
	}
	
	private static DynaProperty[] initProps() {
		// The local properties take indexes 0 to 6 and the base properties follow from index 7, so
		// with n base properties the array holds n + 7 entries. This same array, in this order, is
		// given to both the dyna class and the extractor.
		DynaProperty locais[] = new DynaProperty[CelulaBase.props.length + 7];
		locais[ 0] = new DynaProperty(IConstantes.UNIDADE_ORCAMENTARIA, UnidadeOrcamentaria.class);
		locais[ 1] = new DynaProperty(IConstantes.TIPO_ACAO, TipoAcao.class);
		locais[ 2] = new DynaProperty(IConstantes.PROJETO_ATIVIDADE, ProjetoAtividade.class);
		locais[ 3] = new DynaProperty(IConstantes.CATEGORIA_ECONOMICA, CategoriaEconomica.class);
		locais[ 4] = new DynaProperty(IConstantes.GRUPO_NATUREZA, GrupoNaturezaDespesa.class);
		locais[ 5] = new DynaProperty(IConstantes.MODALIDADE_APLICACAO, ModalidadeAplicacao.class);
		locais[ 6] = new DynaProperty(IConstantes.ELEMENTO, Elemento.class);
		
		for(int j = 0; j < CelulaBase.props.length; j++)
			locais[j + 7] = CelulaBase.props[j];
		return locais;
	}
	
	public CelulaDespesa(Object objetoUnidadeOrcamentaria, Object objetoTipoAcao,
	        Object objetoProjetoAtividade, Object objetoCategoriaEconomica,
	        Object objetoGrupoNaturezaDespesa, Object objetoModalidadeAplicacao,
	        Object objetoElemento, Object iduso, Object objetoGrupoDestinacao,
	        Object objetoEspecificacaoFonteRecurso, Object objetoDetalhamento)
	        throws SfingeBusinessException {

		// Each constructor passes the shared static metadata to CelulaBase before any component is
		// set, because setComponentes writes into the inherited bean.
		super(props, dynaClass, extractor, size);
		setComponentes(objetoUnidadeOrcamentaria, objetoTipoAcao,
		        objetoProjetoAtividade, objetoCategoriaEconomica,
		        objetoGrupoNaturezaDespesa, objetoModalidadeAplicacao,
		        objetoElemento, iduso, objetoGrupoDestinacao,
		        objetoEspecificacaoFonteRecurso, objetoDetalhamento);
	}
	
	public CelulaDespesa(HashMap componentes) {
		super(props, dynaClass, extractor, size);
		
		setComponentes(componentes);
	}
	
	public CelulaDespesa(String celula) throws SfingeBusinessException{
		super(props, dynaClass, extractor, size);
		
		// A string shorter than 29 characters is rejected with error 51316 naming the cell, and a
		// null string fails here on length().
		if(celula.length() < size)
			throw new SfingeBusinessException(
			        51316L,
			        new String[] { "celula de despesa[" + celula + "]" });
		// The extractor turns the string into a component map, which then follows the same path as
		// the HashMap constructor.
		setComponentes(extractor.extractComponentes(celula));
		
	}
	
	
	/**
	 * Copies the seven expense components from the map as they are, without wrapping them, and a
	 * missing key stores null, which verificaComponentes later rejects. A null or empty map is
	 * refused with IllegalArgumentException before anything is written.
	 */
	public void setComponentes(HashMap componentes) {
		if(componentes == null)
			throw new IllegalArgumentException("mapa componentes nulo");
		else if(componentes.size() == 0)
			throw new IllegalArgumentException("mapa componentes vazio");
		
	    bean.set(
	            IConstantes.UNIDADE_ORCAMENTARIA, componentes.get(IConstantes.UNIDADE_ORCAMENTARIA));
	    bean.set(
	            IConstantes.TIPO_ACAO, componentes.get(IConstantes.TIPO_ACAO));
	    bean.set(
	            IConstantes.PROJETO_ATIVIDADE,
	            componentes.get(IConstantes.PROJETO_ATIVIDADE));
	    bean.set(
	            IConstantes.CATEGORIA_ECONOMICA,
	            componentes.get(IConstantes.CATEGORIA_ECONOMICA));
	    bean.set(IConstantes.GRUPO_NATUREZA, componentes.get(IConstantes.GRUPO_NATUREZA));
	    bean.set(
	            IConstantes.MODALIDADE_APLICACAO,
	            componentes.get(IConstantes.MODALIDADE_APLICACAO));
	    bean.set(IConstantes.ELEMENTO, componentes.get(IConstantes.ELEMENTO));
		// The base then reads its own components from the same map.
		super.setComponentes(componentes);
	}
	
	/**
	 * Unlike the map version, this wraps each raw value in its component type before storing it.
	 * The last four arguments belong to CelulaBase and are passed on unchanged, and the declared
	 * SfingeBusinessException may come from the wrapping or from the base call.
	 */
	public void setComponentes(Object objetoUnidadeOrcamentaria, Object objetoTipoAcao,
	        Object objetoProjetoAtividade, Object objetoCategoriaEconomica,
	        Object objetoGrupoNaturezaDespesa, Object objetoModalidadeAplicacao,
	        Object objetoElemento, Object iduso, Object objetoGrupoDestinacao,
	        Object objetoEspecificacaoFonteRecurso, Object objetoDetalhamento)
	        throws SfingeBusinessException {

	    bean.set(IConstantes.UNIDADE_ORCAMENTARIA, new UnidadeOrcamentaria(objetoUnidadeOrcamentaria));
	    bean.set(IConstantes.TIPO_ACAO, new TipoAcao(objetoTipoAcao));
	    bean.set(IConstantes.PROJETO_ATIVIDADE, new ProjetoAtividade(objetoProjetoAtividade));
	    bean.set(IConstantes.CATEGORIA_ECONOMICA, new CategoriaEconomica(objetoCategoriaEconomica));
	    bean.set(IConstantes.GRUPO_NATUREZA, new GrupoNaturezaDespesa(objetoGrupoNaturezaDespesa));
	    bean.set(IConstantes.MODALIDADE_APLICACAO, new ModalidadeAplicacao(objetoModalidadeAplicacao));
	    bean.set(IConstantes.ELEMENTO, new Elemento(objetoElemento));
	    
	    super.setComponentes(iduso, objetoGrupoDestinacao, objetoEspecificacaoFonteRecurso, objetoDetalhamento);
	}

	/**
	 * Concatenates the string forms of the seven components in property order with no separator,
	 * then appends the base text.
	 */
	public String toString() {
		return "" + bean.get(IConstantes.UNIDADE_ORCAMENTARIA) +
		       bean.get(IConstantes.TIPO_ACAO) +
		       bean.get(IConstantes.PROJETO_ATIVIDADE) +
		       bean.get(IConstantes.CATEGORIA_ECONOMICA) +
		       bean.get(IConstantes.GRUPO_NATUREZA) +
		       bean.get(IConstantes.MODALIDADE_APLICACAO) +
		       bean.get(IConstantes.ELEMENTO) +
		       super.toString();
	}
	
    public String toStringCON118() {
        return bean.get(IConstantes.UNIDADE_ORCAMENTARIA) + "+" +
               bean.get(IConstantes.TIPO_ACAO) + "+" +
               bean.get(IConstantes.PROJETO_ATIVIDADE) + "+" +
               bean.get(IConstantes.CATEGORIA_ECONOMICA) + "." +
               bean.get(IConstantes.GRUPO_NATUREZA) + "." +
               bean.get(IConstantes.MODALIDADE_APLICACAO) + "." +
               bean.get(IConstantes.IDUSO) + "." + 
               bean.get(IConstantes.GRUPO_DESTINACAO) + "." + 
               bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO);
    }

	/**
	 * Two cells are equal when unidade orçamentária, tipo de ação, projeto/atividade, categoria
	 * econômica, grupo de natureza and modalidade de aplicação all match by equals and
	 * CelulaBase.equals also holds. Null, or any object that is not a CelulaDespesa, is unequal.
	 */
	public boolean equals(Object obj) {
	    if (obj == null
	            || !(obj instanceof CelulaDespesa))
	        return false;
	    
	    CelulaDespesa cd = (CelulaDespesa)obj;
	    
	    // equals is called on this cell's values, so each of these six components must be non-null
	    // in this cell.
	    if (!this.getBean().get(IConstantes.UNIDADE_ORCAMENTARIA).equals(cd.getBean().get(IConstantes.UNIDADE_ORCAMENTARIA))
	    		|| !this.getBean().get(IConstantes.TIPO_ACAO).equals(cd.getBean().get(IConstantes.TIPO_ACAO))
	    		|| !this.getBean().get(IConstantes.PROJETO_ATIVIDADE).equals(cd.getBean().get(IConstantes.PROJETO_ATIVIDADE))
	    		|| !this.getBean().get(IConstantes.CATEGORIA_ECONOMICA).equals(cd.getBean().get(IConstantes.CATEGORIA_ECONOMICA))
	    		|| !this.getBean().get(IConstantes.GRUPO_NATUREZA).equals(cd.getBean().get(IConstantes.GRUPO_NATUREZA))
	    		|| !this.getBean().get(IConstantes.MODALIDADE_APLICACAO).equals(cd.getBean().get(IConstantes.MODALIDADE_APLICACAO)))
	    	return false;
	    
	    return super.equals((CelulaBase)obj);
	}
	
    /**
     * Checks the seven components in property order, and the first failure stops the rest. Each
     * one must be present, or error 51316 names it with [nulo], and each present component
     * validates itself against the session, competência and unidade gestora. The base components
     * are verified last.
     */
    public void verificaComponentes(String idSessao, 
                                    int competencia, 
                                    IUnidadeGestora UGFavorecida) throws SfingeBusinessException{
        
        IComponente componente;
        
        if((componente = (IComponente) bean.get(IConstantes.UNIDADE_ORCAMENTARIA)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"unidade orçamentária [nulo]"});
        
        componente.verificaComponente(idSessao, competencia, UGFavorecida);
        
        if((componente = (IComponente) bean.get(IConstantes.TIPO_ACAO)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"tipo de ação [nulo]"});
        
        componente.verificaComponente(idSessao, competencia, UGFavorecida);
        
        if((componente = (IComponente) bean.get(IConstantes.PROJETO_ATIVIDADE)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"projeto ou atividade [nulo]"});
        
        componente.verificaComponente(idSessao, competencia, UGFavorecida);
        
        if((componente = (IComponente) bean.get(IConstantes.CATEGORIA_ECONOMICA)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"categoria econômica de despesa [nulo]"});
        
        componente.verificaComponente(idSessao, competencia, UGFavorecida);
        
        if((componente = (IComponente) bean.get(IConstantes.GRUPO_NATUREZA)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"grupo de natureza da despesa [nulo]"});
        
        componente.verificaComponente(idSessao, competencia, UGFavorecida);
        
        if((componente = (IComponente) bean.get(IConstantes.MODALIDADE_APLICACAO)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"modalidade de aplicação [nulo]"});

        componente.verificaComponente(idSessao, competencia, UGFavorecida);

        if((componente = (IComponente) bean.get(IConstantes.ELEMENTO)) == null)
            throw new SfingeBusinessException(51316L,
                    new String[]{"elemento de despesa [nulo]"});

        componente.verificaComponente(idSessao, competencia, UGFavorecida);

        
        super.verificaComponentes(idSessao, competencia, UGFavorecida);

	    
	}	
}

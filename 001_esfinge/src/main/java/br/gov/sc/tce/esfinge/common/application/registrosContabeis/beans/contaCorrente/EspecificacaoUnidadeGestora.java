/*
 * Wraps the single TIPO_ESPECIFICACAO_UG component as a conta corrente. The static block runs once
 * when the class loads and builds a one-property dynamic class and an ExtratorContaCorrente over
 * it, which every instance then shares. An instance is made either by parsing a string through the
 * extractor or from a component map that is already split, and both routes end in setComponentes,
 * which stores the component in the bean. verificaComponentes hands validation to that component,
 * and toString and getContaCorrenteFormatada render it.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class EspecificacaoUnidadeGestora extends ContaCorrente implements Serializable
{

	/**
	 * The one entry maps the TIPO_ESPECIFICACAO_UG name to its component class, and both the
	 * dynamic class and the extractor are built from it so they agree on the property set.
	 */
	private static DynaProperty props[];

	private static BasicDynaClass dynaClass;

	private static ExtratorContaCorrente extractor;
	
	/**
	 * Minimum input length for the String constructor, also handed to the superclass; the static
	 * block sets it to 2.
	 */
	private static int size; 
	
	/**
	 * These fields are still null when the static block runs, so each class is looked up by name
	 * there, once.
	 */
	static Class cacheTipoEspecificacao;	
	static Class cacheEspecificacaoUnidadeGestora;
	static
	{

		// Propriedades dinâmicas da classe
		props = new DynaProperty[1];
		String nome = IConstantes.TIPO_ESPECIFICACAO_UG;
		Class<?> tipo = cacheTipoEspecificacao;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora");
            }
            catch (ClassNotFoundException e)
            {
                 // A missing class becomes NoClassDefFoundError, which fails initialization of
                 // this class, so no instance can be built.
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheTipoEspecificacao = tipo;
        }

		props[0] = new DynaProperty(nome, tipo);

		// Criação da classe dinâmica com o nome e propriedades estáticas

		Class cls = cacheEspecificacaoUnidadeGestora;

		if(cls == null)
        {
            try
            {
            	cls = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.EspecificacaoUnidadeGestora");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheEspecificacaoUnidadeGestora = cls;
        }

		// A null bean class lets commons-beanutils use its default BasicDynaBean for instances of
		// this dynamic class.
		dynaClass = new BasicDynaClass(cls.getName(), null, props);

		extractor = new ExtratorContaCorrente(props);
		
		size = 2;

	}

	public EspecificacaoUnidadeGestora(String valor) throws SfingeBusinessException
	{
		super(props, dynaClass, extractor, size);
		// Input shorter than size fails with code 51316: "7" (length 1) is rejected, while "07"
		// goes on to the extractor.
		if (valor.length() < size)
			throw new SfingeBusinessException(51316L, new String[] { "especificação de unidade gestora [" + valor + "]" });
		
		setComponentes(extractor.extractComponentes(valor));
	}

	public EspecificacaoUnidadeGestora(HashMap componentes)
	{
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}

	public void setComponentes(HashMap componentes)
	{
		super.setComponentes(componentes);

		// Only the TIPO_ESPECIFICACAO_UG entry is copied; a missing key stores null, which
		// verificaComponentes later reports.
		bean.set(IConstantes.TIPO_ESPECIFICACAO_UG, componentes.get(IConstantes.TIPO_ESPECIFICACAO_UG));
	}

	public String toString()
	{	
		// Appending an empty string turns an unset component into the text "null" instead of
		// throwing.
		return (bean.get(IConstantes.TIPO_ESPECIFICACAO_UG) + "");	
	}

	public void verificaComponentes(String sessionID,int competencia,IUnidadeGestora unidadeGestora) throws SfingeBusinessException
	{
		IComponente aux;
		// A null component is reported with the same code 51316 used for short input; otherwise
		// validation is delegated with the same session, period and unit.
		if ((aux = (IComponente) bean.get(IConstantes.TIPO_ESPECIFICACAO_UG)) == null) throw new SfingeBusinessException(51316L, new String[] { "tipo de especificação de unidade gestora [nulo]" });
		aux.verificaComponente(sessionID,competencia, unidadeGestora);
	}
	public String getContaCorrenteFormatada(){
		return this.toString();
	}
}

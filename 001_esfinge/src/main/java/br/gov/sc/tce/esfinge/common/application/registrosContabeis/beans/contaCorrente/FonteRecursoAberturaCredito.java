/*
 * Wraps the single TIPO_FONTE_RECURSO_CREDITO_ADICIONAL component as a conta corrente. The static
 * block resolves the component class by name and builds, once per class load, the one-property
 * dynamic class and the ExtratorContaCorrente that all instances share. A String input is
 * length-checked and split by the extractor, while a map input is used as it is; both paths end in
 * setComponentes, which fills the bean. verificaComponentes hands the check to the stored
 * component, and toString renders it.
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

public class FonteRecursoAberturaCredito extends ContaCorrente implements Serializable
{
	/**
	 * The one property binds the TIPO_FONTE_RECURSO_CREDITO_ADICIONAL name to its component class;
	 * the extractor and the dynamic class share it.
	 */
	private static DynaProperty props[];

	private static BasicDynaClass dynaClass;

	private static ExtratorContaCorrente extractor;

	/**
	 * Minimum length accepted by the String constructor and size given to the superclass; set to 2
	 * below.
	 */
	private static int size; 
	
	/**
	 * Both are null when the static block runs, so the lookups by name happen there, once per
	 * class load.
	 */
	static Class cacheTipoFonteRecurso;	
	static Class cacheFonteRecursoAberturaCredito;
	
	static
	{

		// Propriedades dinâmicas da classe
		props = new DynaProperty[1];
		String nome = IConstantes.TIPO_FONTE_RECURSO_CREDITO_ADICIONAL;
		
		Class<?> tipo = cacheTipoFonteRecurso;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoFonteRecursoCreditoAdicional");
            }
            catch (ClassNotFoundException e)
            {
                 // A lookup failure is rethrown as NoClassDefFoundError, which aborts class
                 // initialization.
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheTipoFonteRecurso = tipo;
        }

		props[0] = new DynaProperty(nome, tipo);

		// Criação da classe dinâmica com o nome e propriedades estáticas

		 Class cls = cacheFonteRecursoAberturaCredito;

         if(cls == null)
         {
             try
             {
            	 cls = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.FonteRecursoAberturaCredito");
             }
             catch (ClassNotFoundException e)
             {
                  throw new NoClassDefFoundError(e.getMessage());
             }
             cacheFonteRecursoAberturaCredito = cls;
         }
	
		// Passing null as the bean class makes commons-beanutils use BasicDynaBean for this
		// dynamic class.
		dynaClass = new BasicDynaClass(cls.getName(), null, props);

		extractor = new ExtratorContaCorrente(props);
		
		size = 2; 

	}

	public FonteRecursoAberturaCredito(String valor) throws SfingeBusinessException
	{
		super(props, dynaClass, extractor, size);
		// A value like "5" (length 1) is below size 2 and fails with 51316; "05" passes to the
		// extractor.
		if (valor.length() < size) throw new SfingeBusinessException(51316L, new String[]{"fonte de recurso[" + valor + "]"});
		setComponentes(extractor.extractComponentes(valor));
	}

	public FonteRecursoAberturaCredito(HashMap componentes)
	{
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}

	public void setComponentes(HashMap componentes)
	{

		// Stores only the one entry in the bean; other map entries are ignored, and a missing key
		// leaves the property null.
		bean.set(IConstantes.TIPO_FONTE_RECURSO_CREDITO_ADICIONAL, componentes.get(IConstantes.TIPO_FONTE_RECURSO_CREDITO_ADICIONAL));
	}

	
	public String toString()
	{			
		// An unset component renders as "null" because of the empty-string concatenation.
		return (bean.get(IConstantes.TIPO_FONTE_RECURSO_CREDITO_ADICIONAL) + "");	
	}

	public void verificaComponentes(String seesionID,int competencia,IUnidadeGestora unidadeGestora) throws SfingeBusinessException
	{
		IComponente aux;
		// An unset component fails with 51316; otherwise the component checks itself against the
		// given session, period and unit.
		if ((aux = (IComponente) bean.get(IConstantes.TIPO_FONTE_RECURSO_CREDITO_ADICIONAL)) == null) throw new SfingeBusinessException(51316L, new String[] { "tipo de fonte de recurso de crédito adicional [nulo]" });
		aux.verificaComponente(seesionID,competencia,unidadeGestora);
	}
	public String getContaCorrenteFormatada(){
		return this.toString();
	}
	
}

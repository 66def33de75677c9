/*
 * Represents a precatório conta corrente with six components: year, precatório number, origin
 * type, nature type, and a creditor identified by CNPJ or CPF. The static block builds the
 * six-property dynamic class, the ExtratorPrecatorio that splits a raw string into those
 * components, and the two accepted total lengths. An instance comes either from a trimmed string,
 * whose length becomes the superclass size, or from a component map, whose size depends on whether
 * a CNPJ is present. Both routes feed setComponentes. toString joins the components in property
 * order, and verificaComponentes checks the identifier first, then the other four in order.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorPrecatorio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 *	Classe responsável por representar um precatorio.
 *
 */
public class Precatorio extends ContaCorrente implements Serializable
{

	/**
	 * The order of the six entries is the order seen by both the extractor and the dynamic class.
	 */
	private static DynaProperty props[];

	private static BasicDynaClass dynaClass;

	/**
	 * Worked out in the static block: 24 plus the larger of 14 and 11 gives 38, and minSize takes
	 * the smaller, giving 35.
	 */
	public static final int maxSize;

	public static final int minSize;
	
	private static ExtratorPrecatorio extractor;
	
	/**
	 * All are null when the static block runs, so each class is resolved by name there, once.
	 */
	static Class cacheAno;	
	static Class cacheNumeroPrecatorio;
	static Class cacheTipoOrigemPrecatorio;
	static Class cacheTipoNaturezaPrecatorio;
	static Class cacheCNPJ;
	static Class cacheCPF;
	static Class cacheCredor;
	

	static
	{
		// Propriedades dinâmicas da classe
		props = new DynaProperty[6];

		String nome; 
		Class<?> tipo;
		// Ano
		nome = IConstantes.ANO;
		
		tipo = cacheAno;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano");
            }
            catch (ClassNotFoundException e)
            {
                 // A missing class becomes NoClassDefFoundError, failing initialization of
                 // Precatorio.
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheAno = tipo;
        }
		
		
		props[0] = new DynaProperty(nome, tipo);

		// Número do Precatorio
		nome = IConstantes.NUMEROPRECATORIO;
		
		tipo = cacheNumeroPrecatorio;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroPrecatorio");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheNumeroPrecatorio = tipo;
        }
		
		props[1] = new DynaProperty(nome, tipo);

		// Tipo de Origem do Precatorio
		nome = IConstantes.TIPO_ORIGEM_PRECATORIO;
		
		tipo = cacheTipoOrigemPrecatorio;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoOrigemPrecatorio");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheTipoOrigemPrecatorio = tipo;
        }

		props[2] = new DynaProperty(nome, tipo);

		// Tipo de Natureza do Precatorio
		nome = IConstantes.TIPO_NATUREZA_PRECATORIO;
		
		tipo = cacheTipoNaturezaPrecatorio;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoNaturezaPrecatorio");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheTipoNaturezaPrecatorio = tipo;
        }

		props[3] = new DynaProperty(nome, tipo);
		
		// CNPJ do Credor
		nome = IConstantes.COMPONENTE_CNPJ;
		
		tipo = cacheCNPJ;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheCNPJ = tipo;
        }

		props[4] = new DynaProperty(nome, tipo);
		
		// CPF do Credor
		nome = IConstantes.COMPONENTE_CPF;
				
		tipo = cacheCPF;
		if (tipo == null)
        {
            try
            {
            	tipo = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheCPF = tipo;
        }		

		props[5] = new DynaProperty(nome, tipo);

		// Criação da classe dinâmica com o nome e propriedades estáticas

		Class cls = cacheCredor;

		if(cls == null)
        {
            try
            {
            	cls = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor");
            }
            catch (ClassNotFoundException e)
            {
                 throw new NoClassDefFoundError(e.getMessage());
            }
            cacheCredor = cls;
        }
		// The dynamic class takes the name of the Credor class resolved just above, and a null
		// bean class lets commons-beanutils use BasicDynaBean.
		dynaClass = new BasicDynaClass(cls.getName(), null, props);

		// 14 and 11 are the same widths colocaZeros uses for the two identifier forms, so maxSize
		// is 38 and minSize is 35.
		maxSize = 24 + Math.max(14, 11);

		minSize = 24 + Math.min(14, 11);

		extractor = new ExtratorPrecatorio(props);

	}

	public Precatorio(String valor) throws SfingeBusinessException
	{
		// No length check here: the trimmed length, for example 38 for the CNPJ form or 35 for the
		// CPF form, goes to the superclass as it is, and the extractor gets the same trimmed text.
		super(props, dynaClass, extractor, valor.trim().length());

		setComponentes(extractor.extractComponentes(valor.trim()));
	}

	public Precatorio(HashMap componentes)
	{
		// Takes maxSize when a CNPJ is present, otherwise minSize, matching the CNPJ or CPF form.
		super(props, dynaClass, extractor, componentes.get(IConstantes.COMPONENTE_CNPJ) != null ? maxSize : minSize);
		setComponentes(componentes);
	}

	
	public void setComponentes(HashMap componentes)
	{
		// All six entries are copied, including whichever of CNPJ or CPF is absent, so the missing
		// identifier stays null; toString and verificaComponentes rely on that null to choose the
		// identifier.
		super.setComponentes(componentes);

		bean.set(IConstantes.ANO, componentes.get(IConstantes.ANO));
		bean.set(IConstantes.NUMEROPRECATORIO, componentes.get(IConstantes.NUMEROPRECATORIO));
		bean.set(IConstantes.TIPO_ORIGEM_PRECATORIO, componentes.get(IConstantes.TIPO_ORIGEM_PRECATORIO));
		bean.set(IConstantes.TIPO_NATUREZA_PRECATORIO, componentes.get(IConstantes.TIPO_NATUREZA_PRECATORIO));
		bean.set(IConstantes.COMPONENTE_CNPJ, componentes.get(IConstantes.COMPONENTE_CNPJ));
		bean.set(IConstantes.COMPONENTE_CPF, componentes.get(IConstantes.COMPONENTE_CPF));
		
	}

	
	public String toString()
	{
		String retorno = "";
		// Each part is appended with an empty string, so an unset part shows as "null"; the four
		// fixed components come before the identifier.
		retorno      += bean.get(IConstantes.ANO) + "";
		retorno      += bean.get(IConstantes.NUMEROPRECATORIO) + "";
		retorno      += bean.get(IConstantes.TIPO_ORIGEM_PRECATORIO) + "";
		retorno      += bean.get(IConstantes.TIPO_NATUREZA_PRECATORIO) + "";

		Object aux;
		// CNPJ takes precedence; the else branch requires a CPF to be set, because its value is
		// read without a null check.
		if ((aux = bean.get(IConstantes.COMPONENTE_CNPJ)) != null)
		{
			retorno += ((CNPJ) aux).getValue().toString();
		}
		else
		{
			aux = bean.get(IConstantes.COMPONENTE_CPF);
			retorno += ((CPF) aux).getValue().toString();
		}
		return retorno;
	}

	
	/**
	 * Returns true when Util.validaCPF or Util.validaCGC accepts the string, trying CPF first.
	 */
	public static boolean validaFormatoCPFCNPJ(String CFP_CNPJ)
	{		
		if(!Util.validaCPF(CFP_CNPJ))
			if(!Util.validaCGC(CFP_CNPJ))
				return false;
		
		return true;		
	}
	
	public static String colocaZeros(String CFP_CNPJ)
	{
		// The width is 14 when Util.validaCGC accepts the string and 11 otherwise;
		// Util.formataZeroEsquerda does the padding to that width.
		if(Util.validaCGC(CFP_CNPJ))
			return Util.formataZeroEsquerda(CFP_CNPJ, 14);
		else
			return Util.formataZeroEsquerda(CFP_CNPJ, 11);
	}

	public void verificaComponentes(String sessionID,int competencia,IUnidadeGestora unidadeGestora) throws SfingeBusinessException
	{
		IComponente aux;

		aux = null;

		// CNPJ is used if set, otherwise CPF, and the call fails with 51316 only when both are
		// null; just one identifier is verified.
		if ((aux = (IComponente) bean.get(IConstantes.COMPONENTE_CNPJ)) == null)
		{
			if ((aux = (IComponente) bean.get(IConstantes.COMPONENTE_CPF)) == null) throw new SfingeBusinessException(51316L, new String[] { "CPF ou CNPJ [nulo]" });
		}
		// aux cannot be null here, since the case where both are null has already thrown.
		if (aux != null)aux.verificaComponente(sessionID,competencia, unidadeGestora);

		// The remaining components are verified in property order; the first null or failing one
		// ends the method, so the later ones go unchecked.
		if ((aux = (IComponente) bean.get(IConstantes.ANO)) == null) 
			throw new SfingeBusinessException(51316L, new String[] { "ano [nulo]" });
		
		aux.verificaComponente(sessionID,competencia, unidadeGestora);
		
		if ((aux = (IComponente) bean.get(IConstantes.NUMEROPRECATORIO)) == null)
			throw new SfingeBusinessException(51316L, new String[] { "Numero Precatorio [nulo]" });
	
		aux.verificaComponente(sessionID,competencia, unidadeGestora);
		
		if ((aux = (IComponente) bean.get(IConstantes.TIPO_ORIGEM_PRECATORIO)) == null)
			throw new SfingeBusinessException(51316L, new String[] { "tipo de origem precatório [nulo]" });
			
		aux.verificaComponente(sessionID,competencia, unidadeGestora);
		
		if ((aux = (IComponente) bean.get(IConstantes.TIPO_NATUREZA_PRECATORIO)) == null) 
			throw new SfingeBusinessException(51316L, new String[] { "tipo de natureza precatório [nulo]" });
		
		aux.verificaComponente(sessionID,competencia, unidadeGestora);

	}
	
	/**
	 * Returns the same concatenation as toString: the four fixed components, then the CNPJ or CPF
	 * value.
	 */
	public String getContaCorrenteFormatada(){
		return this.toString();
	}

	
}

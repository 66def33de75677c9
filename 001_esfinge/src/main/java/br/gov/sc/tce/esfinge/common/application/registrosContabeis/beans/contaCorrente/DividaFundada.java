/*
 * Models a forty-character current-account key built from four components: the authorizing law's
 * year, a contract number, a contract year and the authorizing law's number. The static block
 * describes these components once as dynamic properties shared by every instance. The same array
 * feeds both the bean class and the extractor that splits a raw string. An instance is built
 * either by parsing a string or from a ready component map, and both paths end in setComponentes,
 * which fills the bean. verificaComponentes then validates each component, and toString rebuilds
 * the key by joining them in declaration order.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AnoContrato;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AnoLeiAutorizativa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroContrato;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroLeiAutorizativa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class DividaFundada extends ContaCorrente implements Serializable {
    private static final long serialVersionUID = 1L;
	/**
	 * Shared by all instances and handed to both the bean class and the extractor; its order is
	 * the same order toString uses to join the components.
	 */
	private static DynaProperty[] props;
	private static BasicDynaClass dynaClass;
	/**
	 * Upper bound on the trimmed length accepted by the string constructor, and the length the map
	 * constructor passes to the superclass.
	 */
	public static final int size = 40;
	private static ExtratorContaCorrente extractor;
	
	static {
		props = new DynaProperty[]{ new DynaProperty(IConstantes.ANO_LEI_AUTORIZATIVA, AnoLeiAutorizativa.class)
									, new DynaProperty(IConstantes.NUMERO_CONTRATO, NumeroContrato.class)
									, new DynaProperty(IConstantes.ANO_CONTRATO, AnoContrato.class)
									, new DynaProperty(IConstantes.NUMERO_LEI_AUTORIZATIVA, NumeroLeiAutorizativa.class)};

		dynaClass =  new BasicDynaClass(DividaFundada.class.getName(), null, props);
		extractor =  new ExtratorContaCorrente(props);
	}

	public DividaFundada(String formato) throws SfingeBusinessException {
		// The trimmed input length, not size, goes to the superclass, so a 30-character key is
		// recorded with length 30.
		super(props, dynaClass, extractor, formato.trim().length());
		// For example, a 45-character trimmed input fails with 51488 naming the value, while 40
		// characters or fewer go on to extraction.
		if (formato == null || formato.trim().length() > size)	{
			throw new SfingeBusinessException(51488L, new String[]{"Dívida Fundada["+formato+"]"});
		}
		// Only two extractor errors are rewritten here; any other error, including other 51315
		// cases, is rethrown unchanged.
		try {
			setComponentes(extractor.extractComponentes(formato.trim()));
		} catch (SfingeBusinessException ex) {
			// Traduz os erros de campo nulo do extrator para as mensagens desta conta corrente
			if (ex.getErrorCode() == 51315L && ex.getMessageParameters().length == 1 && ex.getMessageParameters()[0].equalsIgnoreCase("Número do Contrato")) {
				// A missing contract number is reported as code 51494 with no message parameters.
				throw new SfingeBusinessException(51494L, new String[0]);
			}
			if (ex.getErrorCode() == 51315L && ex.getMessageParameters().length == 1 && ex.getMessageParameters()[0].equalsIgnoreCase("Número da Lei Autorizativa")) {
				// A missing authorizing-law number keeps code 51315 but carries the
				// contract-number label as its parameter.
				throw new SfingeBusinessException(51315L, new String[]{"Número do Contrato"});
			}
			
			throw ex;
		}
	}
	
	public DividaFundada(HashMap componentes){
		// The length passed up is the full account width. A null or empty map is rejected by
		// the checks in setComponentes.
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}
	
	/**
	 * Rejects a null or empty map with IllegalArgumentException before anything is stored, then
	 * copies the four components into the bean by key; a key absent from a non-empty map leaves
	 * that property null, which verificaComponentes later reports.
	 */
	public void setComponentes(HashMap componentes) {
		if(componentes == null) throw new IllegalArgumentException("mapa componentes nulo");
		if(componentes.size() == 0) throw new IllegalArgumentException("mapa componentes vazio");

		super.setComponentes(componentes);
		bean.set(IConstantes.ANO_LEI_AUTORIZATIVA, componentes.get(IConstantes.ANO_LEI_AUTORIZATIVA));
		bean.set(IConstantes.NUMERO_CONTRATO, componentes.get(IConstantes.NUMERO_CONTRATO));
		bean.set(IConstantes.ANO_CONTRATO, componentes.get(IConstantes.ANO_CONTRATO));
		bean.set(IConstantes.NUMERO_LEI_AUTORIZATIVA, componentes.get(IConstantes.NUMERO_LEI_AUTORIZATIVA));
	}
	
	/**
	 * Joins the components' string forms with no separator; a null component shows up as the text
	 * null.
	 */
	public String toString(){
		String result = "" + bean.get(IConstantes.ANO_LEI_AUTORIZATIVA) + 
						bean.get(IConstantes.NUMERO_CONTRATO) +
						bean.get(IConstantes.ANO_CONTRATO) +
						bean.get(IConstantes.NUMERO_LEI_AUTORIZATIVA);
		return result;			
	}
	
	/**
	 * Checks the components in a fixed order and stops at the first null with code 51316; each
	 * non-null one validates itself against the session, period and unit, and any error it raises
	 * propagates and skips the remaining checks.
	 */
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		IComponente componente;
		
		if((componente = (IComponente)bean.get(IConstantes.ANO_LEI_AUTORIZATIVA)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"Ano Lei Autorizativa [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia, ug);
		
		if((componente = (IComponente)bean.get(IConstantes.NUMERO_LEI_AUTORIZATIVA)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"Número Contrato [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia, ug);
		
		if((componente = (IComponente)bean.get(IConstantes.ANO_CONTRATO)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"Ano Contrato [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia, ug);
		
		if((componente = (IComponente)bean.get(IConstantes.NUMERO_CONTRATO)) == null) {
			throw new SfingeBusinessException(51316L, new String[]{"Número da Dívida [nulo]"});
		}
		
		componente.verificaComponente(sessionID, competencia, ug);
	}
	
	/**
	 * Throws NumberFormatException if the stored year text is not a plain decimal integer.
	 */
	public int getAnoLeiAutorizativa() {
		return Integer.parseInt(get(IConstantes.ANO_LEI_AUTORIZATIVA).toString());
	}
	
	public String getNumeroLeiAutorizativa(){
		return get(IConstantes.NUMERO_LEI_AUTORIZATIVA).toString().trim();
	}	
				
	public void setNumeroLeiAutorizativa(String numeroLeiAutorizativa) throws SfingeBusinessException {
		// The argument is trimmed and passed with width 16 to Util.formataEspacosEsquerda before
		// being wrapped, so a null argument fails at the trim.
		bean.set(IConstantes.NUMERO_LEI_AUTORIZATIVA, new NumeroLeiAutorizativa(Util.formataEspacosEsquerda(numeroLeiAutorizativa.trim(), 16)));
	}
			
	public int getAnoContrato() {
		return Integer.parseInt(get(IConstantes.ANO_CONTRATO).toString());
	}
	
	public void setAnoContrato(int anoContrato) throws SfingeBusinessException {
		// The year's decimal text goes to Util.formataZeroEsquerda with width 4, and the result is
		// then wrapped as the contract-year component.
		bean.set(IConstantes.ANO_CONTRATO, new AnoContrato(Util.formataZeroEsquerda(new Integer(anoContrato).toString(), 4)));
	}
		
	public String getNumeroContrato() {
		return get(IConstantes.NUMERO_CONTRATO).toString().trim();
	}
	
	public void setNumeroContrato(String numeroContrato) throws SfingeBusinessException {
		bean.set(IConstantes.NUMERO_CONTRATO, new NumeroContrato(Util.formataEspacosEsquerda(numeroContrato.trim(), 16)));
	}
		
	public String getContaCorrenteFormatada(){
		return this.toString();
	}	
}

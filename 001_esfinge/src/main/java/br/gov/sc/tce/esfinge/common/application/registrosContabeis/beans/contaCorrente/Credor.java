/*
 * Models a creditor account code that is only a CNPJ of 14 characters or a CPF of 11. A static
 * block sets up the shared properties, dynamic class, bounds and an ExtratorCredor. The string
 * constructor passes the trimmed length and the extracted components; the map constructor passes
 * maxSize when a CNPJ key is present. toString returns the CNPJ value, otherwise the CPF value,
 * otherwise null, and getContaCorrenteFormatada returns the same result.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorCredor;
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

public class Credor extends ContaCorrente implements Serializable
{
	private static DynaProperty	props[];
	private static BasicDynaClass	dynaClass;
	public static final int	maxSize;
	public static final int	minSize;
	private static ExtratorCredor	extractor;
	
	static {
		{
			DynaProperty aprops[] = {
				new DynaProperty(IConstantes.COMPONENTE_CNPJ, CNPJ.class),
				new DynaProperty(IConstantes.COMPONENTE_CPF, CPF.class)
			};
			props = aprops;
		}
		dynaClass = new BasicDynaClass(
				Credor.class.getName(),
				null, props
		);
		// CNPJ = 14, CPF = 11
		maxSize = Math.max(14, 11);
		minSize = Math.min(14, 11);
		extractor = new ExtratorCredor(props);
	}
	
	public Credor(String contaCorrente) throws SfingeBusinessException {
		super(props, dynaClass, extractor, contaCorrente.trim().length());
		setComponentes(extractor.extractComponentes(contaCorrente.trim()));
	}
	
	public Credor(HashMap componentes) {
		// Takes maxSize when a CNPJ is present, otherwise minSize, matching the CNPJ or CPF form.
		super(props, dynaClass, extractor, componentes.get(IConstantes.COMPONENTE_CNPJ) != null ? maxSize : minSize);
		setComponentes(componentes);
	}
	
	public void setComponentes(HashMap componentes) {
		super.setComponentes(componentes);
		// Only the first key that the map's iterator yields is used, and the component is stored
		// under its own class's full name rather than under the map key; an empty map makes next()
		// throw NoSuchElementException.
		Object componente = componentes.get(componentes.keySet().iterator().next());
		bean.set(componente.getClass().getName(), componente);
	}

	public String toString() {
		Object o;
		// The CNPJ takes precedence, so when both are set only the CNPJ text is returned.
		if((o = bean.get(IConstantes.COMPONENTE_CNPJ)) != null)
			return ((CNPJ)o).getValue().toString();
		else if((o = bean.get(IConstantes.COMPONENTE_CPF)) != null)
			return ((CPF)o).getValue().toString();
		else
			return null;
	}

	
	/**
	 * True when the text passes either the CPF check or the CNPJ check in Util.
	 */
	public static boolean validaFormato(final String CFP_CNPJ) {
		boolean ret = false;
		if(Util.validaCPF(CFP_CNPJ) || Util.validaCGC(CFP_CNPJ)) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * A text that passes the CNPJ check is padded to 14 characters; anything else is padded to 11.
	 */
	public static String colocaZeros(final String CFP_CNPJ) {
		if(Util.validaCGC(CFP_CNPJ)) {
			return Util.formataZeroEsquerda(CFP_CNPJ, 14);
		} else {
			return Util.formataZeroEsquerda(CFP_CNPJ, 11);
		}
	}
	
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		IComponente _cnpj = null,
				_cpf = null;
		// The CPF is read only when the CNPJ is null, so when a CNPJ is present only the CNPJ runs
		// its verification.
		if(((_cnpj = (IComponente)bean.get(IConstantes.COMPONENTE_CNPJ)) == null) && 
				((_cpf = (IComponente)bean.get(IConstantes.COMPONENTE_CPF)) == null)) {
			throw new SfingeBusinessException(51316L, new String [] { "CPF ou CNPJ [nulo]" } );
		}
		if(_cnpj != null)
			_cnpj.verificaComponente(sessionID, competencia, ug);
		if(_cpf != null)
			_cpf.verificaComponente(sessionID, competencia, ug);
	}
	
	@Override
	public String getContaCorrenteFormatada() {
		return toString();
	}
}

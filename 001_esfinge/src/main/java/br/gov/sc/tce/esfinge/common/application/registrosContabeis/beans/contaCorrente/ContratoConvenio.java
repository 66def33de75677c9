/*
 * Models a contract or agreement account code made of a year, a legal-text type, a contract or
 * agreement number and either a CNPJ or a CPF, stored as properties of the inherited bean. A
 * static block builds the shared property list, dynamic class, size bounds and extractor once for
 * all instances. The string constructor hands the trimmed length to the base and lets the
 * extractor split the text, while the map constructor takes ready components. Both routes end in
 * setComponentes, which fills the bean that verificaComponentes later checks and toString joins
 * back into one code.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrenteCpfCnpj;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroContratoConvenio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class ContratoConvenio extends ContaCorrente implements Serializable
{
	private static final long	serialVersionUID			= 1L;
	private static DynaProperty	props[];
	private static BasicDynaClass	dynaClass;
	/**
	 * Length of the code in its CNPJ form: 14 + 4 + 2 + 16 = 36 characters.
	 */
	public static final int	maxSize;
	/**
	 * Length of the code in its CPF form: 11 + 4 + 2 + 16 = 33 characters.
	 */
	public static final int	minSize;
	private static ExtratorContaCorrenteCpfCnpj	extractor;
	
	static {
		{
			// Declares the five bean properties; the same array is given to the dynamic class and
			// to the extractor.
			DynaProperty aprops[] = {
				new DynaProperty(IConstantes.ANO, Ano.class),
				new DynaProperty(IConstantes.TIPO_TEXTO_JURIDICO, TipoTextoJuridico.class),
				new DynaProperty(IConstantes.NUMERO_CONTRATO_CONVENIO, NumeroContratoConvenio.class),
				new DynaProperty(IConstantes.COMPONENTE_CNPJ, CNPJ.class),
				new DynaProperty(IConstantes.COMPONENTE_CPF, CPF.class)
			};
			props = aprops;
		}
		dynaClass = new BasicDynaClass(
				ContratoConvenio.class.getName(),
				null, props
		);
		// CPF/CNPJ + ano + tipo texto juridico + numero contrato/convenio
		maxSize =
			Math.max(14, 11) +
					4 + 2 + 16;
		minSize =
			Math.min(14, 11) +
					4 + 2 + 16;
		// The extractor receives the property list, the same label twice and both bounds, 33 and
		// 36.
		extractor = new ExtratorContaCorrenteCpfCnpj(props, "Contrato/Convênio", "Contrato/Convênio", minSize, maxSize);
	}
	
	public ContratoConvenio(String contaCorrente) throws SfingeBusinessException {
		// The trimmed length is passed, so surrounding blanks are not counted, and the same
		// trimmed text is then split into components.
		super(props, dynaClass, extractor, contaCorrente.trim().length());
		setComponentes(extractor.extractComponentes(contaCorrente.trim()));
	}
	
	public ContratoConvenio(HashMap componentes) {
		// Takes maxSize when a CNPJ is present, otherwise minSize, matching the CNPJ or CPF form.
		super(props, dynaClass, extractor, componentes.get(IConstantes.COMPONENTE_CNPJ) != null ? maxSize : minSize);
		setComponentes(componentes);
	}
	
	public void setComponentes(HashMap componentes) {
		if(componentes == null) {
			throw new IllegalArgumentException("mapa componentes nulo");
		}
		// Null and empty maps are both rejected before the base or the bean is touched.
		if(componentes.size() == 0) {
			throw new IllegalArgumentException("mapa componentes vazio");
		}
		// Base handling runs first; each of the five properties is then copied, and a key missing
		// from the map stores null.
		super.setComponentes(componentes);
		bean.set(IConstantes.ANO, componentes.get(IConstantes.ANO));
		bean.set(IConstantes.TIPO_TEXTO_JURIDICO, componentes.get(IConstantes.TIPO_TEXTO_JURIDICO));
		bean.set(IConstantes.NUMERO_CONTRATO_CONVENIO, componentes.get(IConstantes.NUMERO_CONTRATO_CONVENIO));
		bean.set(IConstantes.COMPONENTE_CNPJ, componentes.get(IConstantes.COMPONENTE_CNPJ));
		bean.set(IConstantes.COMPONENTE_CPF, componentes.get(IConstantes.COMPONENTE_CPF));
	}

	public String toString() {
		{
			// The leading empty string forces text concatenation of year, type and number; the
			// CNPJ is appended when set, otherwise the CPF, and with neither the word "null" is
			// appended.
			String s = "" + bean.get(IConstantes.ANO) +
							bean.get(IConstantes.TIPO_TEXTO_JURIDICO) +
							bean.get(IConstantes.NUMERO_CONTRATO_CONVENIO);
			Object o = bean.get(IConstantes.COMPONENTE_CNPJ);
			if(o != null) {
				s += bean.get(IConstantes.COMPONENTE_CNPJ);
			} else {
				s += bean.get(IConstantes.COMPONENTE_CPF);
			}
			return s;
		}
	}
	
	
	/**
	 * True when the text passes either the CPF check or the CNPJ check in Util.
	 */
	public static boolean validaFormatoCpfCnpj(final String cpfCnpj) {
		boolean ret = false;
		if(Util.validaCPF(cpfCnpj) || Util.validaCGC(cpfCnpj)) {
			ret = true;
		}
		return ret;
	}
	
	/**
	 * A text that passes the CNPJ check is padded to 14 characters; anything else is padded to 11.
	 */
	public static String colocaZeros(final String cpfCnpj) {
		if(Util.validaCGC(cpfCnpj)) {
			return Util.formataZeroEsquerda(cpfCnpj, 14);
		} else {
			return Util.formataZeroEsquerda(cpfCnpj, 11);
		}
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure: year, legal-text type, number,
	 * then CPF or CNPJ, with each present component also running its own verificaComponente.
	 */
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		IComponente comp = null,
				_cnpj = null,
				_cpf = null;
		if((comp = (IComponente)bean.get(IConstantes.ANO)) == null) {
			throw new SfingeBusinessException(51316L, new String [] { "Ano Contrato/Convênio [nulo]" } );
		}
		comp.verificaComponente(sessionID, competencia, ug);
		if((comp = (IComponente)bean.get(IConstantes.TIPO_TEXTO_JURIDICO)) == null) {
			throw new SfingeBusinessException(51492L, new String [] { "tipo texto jurídico" } );
		}
		comp.verificaComponente(sessionID, competencia, ug);
		int tipoTextoJuridico = (int)((BaseInt)comp.getValue()).getValue();
		// Only types 6 and 8 are accepted; any other, for example 3, fails with code 51492 and the
		// value in the message.
		if((tipoTextoJuridico != 8) && (tipoTextoJuridico != 6)) {
			throw new SfingeBusinessException(51492L, new String [] { "tipo texto jurídico [" + tipoTextoJuridico + "]" } );
		}
		if((comp = (IComponente)bean.get(IConstantes.NUMERO_CONTRATO_CONVENIO)) == null) {
			throw new SfingeBusinessException(51316L, new String [] { "Número do Contrato ou numero convenio [nulo]" } );
		}
		comp.verificaComponente(sessionID, competencia, ug);
		// Because of the short-circuit, the CPF is read only when no CNPJ is set, so when a CNPJ
		// is present only the CNPJ is verified.
		if(((_cnpj = (IComponente)bean.get(IConstantes.COMPONENTE_CNPJ)) == null) && 
				((_cpf = (IComponente)bean.get(IConstantes.COMPONENTE_CPF)) == null)) {
			throw new SfingeBusinessException(51316L, new String [] { "CPF ou CNPJ [nulo]" } );
		}
		if(_cnpj != null)
			_cnpj.verificaComponente(sessionID, competencia, ug);
		if(_cpf != null)
			_cpf.verificaComponente(sessionID, competencia, ug);
	}

	public String getNumeroContratoConvenio()
	{
		return this.get(IConstantes.NUMERO_CONTRATO_CONVENIO).toString().trim();
	}

	public void setNumeroContratoConvenio(String numeroContratoConvenio) throws SfingeBusinessException
	{
		// The trimmed number is passed through formataEspacosEsquerda with width 16, the width
		// counted for this field in the size bounds.
		bean.set(IConstantes.NUMERO_CONTRATO_CONVENIO, new NumeroContratoConvenio(
			Util.formataEspacosEsquerda(numeroContratoConvenio.trim(), 16)
		));
	}

	public int getTipoTextoJuridico()
	{ 
		return Integer.parseInt(this.get(IConstantes.TIPO_TEXTO_JURIDICO).toString());
	}

	public void setTipoTextoJuridico(int tipoTextoJuridico) throws SfingeBusinessException
	{
		// The number goes through formataZeroEsquerda with width 2, the width counted for this
		// field in the size bounds.
		bean.set(IConstantes.TIPO_TEXTO_JURIDICO, new TipoTextoJuridico(
			Util.formataZeroEsquerda(new Integer(tipoTextoJuridico).toString(), 2)
		));
	}

	public int getAno()
	{
		return Integer.parseInt(this.get(IConstantes.ANO).toString());
	}

	@Override
	public String getContaCorrenteFormatada() {
		return toString();
	}
}

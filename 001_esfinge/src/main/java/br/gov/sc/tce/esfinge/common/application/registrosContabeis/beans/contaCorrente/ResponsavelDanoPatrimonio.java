/*
 * Models a current account made of a year, a process number and either a CNPJ or a CPF, stored in
 * the inherited dynamic bean under the four properties declared in props. An instance is built
 * from a formatted string, which the shared extractor splits into a component map, or from a ready
 * map. Both routes end in setComponentes, which copies each component into the bean. toString and
 * getContaCorrenteFormatada join the stored components back into one string. verificaComponentes
 * checks each component in a fixed order, and the static helpers work on raw CPF/CNPJ strings
 * without needing an instance.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrenteCpfCnpj;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Esta classe representa a conta Corrente RESPONSAVEL_DANO_PATRIMONIO
 */
public class ResponsavelDanoPatrimonio extends ContaCorrente implements Serializable{
	private static final long serialVersionUID = 1L;
/**
 * The same array defines the bean's properties and is handed to the extractor, so a component
 * added here also needs handling in setComponentes, toString and verificaComponentes.
 */
static private DynaProperty props[] = {	
		new DynaProperty( IConstantes.ANO, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano.class),
		new DynaProperty( IConstantes.NUMERO_PROCESSO, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroProcesso.class),
		new DynaProperty( IConstantes.COMPONENTE_CNPJ, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ.class),
		new DynaProperty( IConstantes.COMPONENTE_CPF, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF.class),
	};
	static private BasicDynaClass dynaClass = new BasicDynaClass(ResponsavelDanoPatrimonio.class.getName(), null, props);
	// maior/menor documento (CNPJ 14, CPF 11) + ano (4) + numero do processo (16)
	static final public int  maxSize = Math.max(14, 11) + 4 + 16;
	/**
	 * maxSize evaluates to 14 + 4 + 16 = 34 and minSize to 11 + 4 + 16 = 31; both go to the
	 * extractor, and the map constructor picks one of them.
	 */
	static final public int  minSize = Math.min(14, 11) + 4 + 16;
	/**
	 * A single static extractor is shared by every instance and receives the two descriptive
	 * labels and the length bounds.
	 */
	static private ExtratorContaCorrenteCpfCnpj extractor =
		 new ExtratorContaCorrenteCpfCnpj(
			props, 
			"Responsável Dano Patrimônio",
			"Responsável pelo Dano ao Patrimônio",			
			minSize,
			maxSize);
	
	/**
	 * @param formatado - Conta Corrente ainda formatada.
	 * @throws SfingeBusinessException
	 * exceção gerada caso o tipo de entrada não seja reconhecida
	 */
	public ResponsavelDanoPatrimonio(String formatado) throws SfingeBusinessException{
		// The size passed up is the trimmed input length, not maxSize or minSize, so a string with
		// padding spaces records its real content length.
		super(props,dynaClass,extractor,formatado.trim().length());
		setComponentes(extractor.extractComponentes(formatado.trim()));
	}
	/**
	 * @param componentes - componentes da Conta Corrente.
	 */
	public ResponsavelDanoPatrimonio(HashMap componentes){
		// Takes maxSize when a CNPJ is present, otherwise minSize, matching the CNPJ or CPF form.
		super(props,dynaClass,extractor,
			componentes.get(IConstantes.COMPONENTE_CNPJ) != null ? maxSize : minSize);
		// An empty map passes the size choice as minSize, because CNPJ is absent, and is then
		// rejected here with IllegalArgumentException.
		setComponentes(componentes);
	}
	/**
	 * Set para carregar os componentes diretamentes
	 * @param componentes
	 */
	public void setComponentes(HashMap componentes) {
		if (componentes == null) throw new IllegalArgumentException("mapa componentes nulo");
		if (componentes.size()==0) throw new IllegalArgumentException("mapa componentes vazio");
		// A key absent from the map leaves the matching bean property null; verificaComponentes is
		// where such gaps are reported.
		super.setComponentes(componentes);
		bean.set(IConstantes.ANO, componentes.get(IConstantes.ANO));
		bean.set(IConstantes.NUMERO_PROCESSO, componentes.get(IConstantes.NUMERO_PROCESSO));
		bean.set(IConstantes.COMPONENTE_CNPJ, componentes.get(IConstantes.COMPONENTE_CNPJ));
		bean.set(IConstantes.COMPONENTE_CPF, componentes.get(IConstantes.COMPONENTE_CPF));
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// Components are joined with no separator in the order year, process and document, and a
		// null year or process prints as the text null.
		String ret = String.valueOf(bean.get(IConstantes.ANO))+bean.get(IConstantes.NUMERO_PROCESSO);
		Object obj = bean.get(IConstantes.COMPONENTE_CNPJ);
		// When both documents are set, only the CNPJ appears in the result.
		if (obj!=null) 	ret +=(bean.get(IConstantes.COMPONENTE_CNPJ));		
		else ret +=(bean.get(IConstantes.COMPONENTE_CPF));
		return ret;
	}
	
	
	/**
	 * Valida formato do CPF/CNPJ
	 * @param CPF/CNPJ
	 * @return false inválido | true valido
	 */
	public static boolean validaFormatoCpfCnpj( String cpfCnpj ){
		// Returns true when either the CPF check or the CGC (CNPJ) check accepts the string.
		if( (Util.validaCPF(cpfCnpj)) || (Util.validaCGC(cpfCnpj)) )
			return true;
		else
			return false;
	}
	 
	/**
	 * Traz o CPF/CNPJ com a quantidade de zeros devida
	 * @param cpfCnpj
	 * @return String cpfCnpj
	 */
	public static String colocaZeros( String cpfCnpj ){
		// The CNPJ check runs first; any string it rejects is formatted to width 11, even one that
		// is not a valid CPF.
		if( Util.validaCGC(cpfCnpj))
			cpfCnpj = Util.formataZeroEsquerda(cpfCnpj, 14);
		else
			cpfCnpj = Util.formataZeroEsquerda(cpfCnpj, 11);
	  return cpfCnpj;
	}

	/**
	 * Verifica se os componentes da Conta Corrente são válidos
	 * @param SessionID
	 * @param competencia
	 * @param ug
	 * @throws SfingeBusinessException
	 */
	public void verificaComponentes(String SessionID, int competencia,IUnidadeGestora ug) throws SfingeBusinessException{
		IComponente componente = null;
		IComponente componenteCnpj = null;
		IComponente componenteCpf = null;
		// Ano
		if ((componente=(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente)bean.get(IConstantes.ANO))==null)
				throw new SfingeBusinessException(51316,new String[]{"ano [nulo]"});
		// Year is checked before process number and document, and the first null one stops with
		// error 51316 naming that component.
		componente.verificaComponente(SessionID,competencia,ug);
			
		// Numero Processo
		if ((componente=(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente)bean.get(IConstantes.NUMERO_PROCESSO))==null)
				throw new SfingeBusinessException(51316,new String[]{"Numero Processo [nulo]"});
		componente.verificaComponente(SessionID,competencia,ug);
		
		// Componentes CNPJ CPF
		if (((componenteCnpj=(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente)bean.get(IConstantes.COMPONENTE_CNPJ))==null) && (((componenteCpf=(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente)bean.get(IConstantes.COMPONENTE_CPF))==null)))
				throw new SfingeBusinessException(51316,new String[]{"CPF ou CNPJ [nulo]"});
		// Because the && above short-circuits, componenteCpf is only fetched when the CNPJ is
		// null, so when a CNPJ is present only the CNPJ is verified, even if a CPF is also stored.
		if (componenteCnpj != null)
			componenteCnpj.verificaComponente(SessionID,competencia,ug);
		if (componenteCpf != null)
			componenteCpf.verificaComponente(SessionID,competencia,ug);
		
	}
	
	 /**
	  * Returns the same concatenation as toString.
	  */
	 public String getContaCorrenteFormatada() {
		 return toString(); 
	 }
	
}

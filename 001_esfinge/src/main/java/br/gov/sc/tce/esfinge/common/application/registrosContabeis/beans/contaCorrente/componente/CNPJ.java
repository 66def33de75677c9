package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.IContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Classe que representa o CNPJ pertencente à Conta Corrente para grande parte das Unidades Gestoras.
 */
public class CNPJ implements Serializable, IComponente {
	/** Nome do componente */
	public static final String NAME = "CNPJ";
	/** Tamanho do componente */
	public static final int SIZE = 14;
	/** Formatar para o componente */
	public static final NumberFormat FORMATTER = new DecimalFormat("00000000000000");
	/** Valor do componente */
	private BaseInt value;


	/** Construtor para a classe, não passa nada. */
	public CNPJ() {
		// nada
	}


	/** Construtor para a classe, recebe um valor e cria a classe.
	 * 
	 * @param cnpj CNPJ associado
	 * @throws SfingeBusinessException
	 */
	public CNPJ(Object cnpj) throws SfingeBusinessException {
		try {
			this.setValue(cnpj);
		} catch (Exception e) {
			// The message calls cnpj.toString(), so a null input throws NullPointerException from
			// this handler instead of the business exception.
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
					new String[] { new StringBuffer(NAME).append(" [").append(cnpj.toString()).append("]").toString() });
		}
	}


	/** Retorna tamanho do componente
	 * 
	 * @return tamanho*/
	public int getSize() {
		return SIZE;
	}


	/** Atribui o valor do componente
	 * 
	 * @param value valor
	 * @throws Exception
	 */
	public void setValue(Object value) throws Exception {
		// The width is 14 and the pattern pads with leading zeros, e.g. 123 formats as
		// 00000000000123.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}


	/** Retorna o valor do componente
	 * 
	 * @return valor do componente*/
	public Object getValue() {
		return this.value;
	}


	/**
	 * Verifica a validade do componente, levando em consideração o ano e a Unidade Gestora do componente. Verificação do CNPJ.
	 * @param sessionID sessão do usuário
	 * @param competencia Competência do ano
	 * @param unidadeGestora UG associada
	 * @throws SfingeBusinessException
	 */
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora unidadeGestora) throws SfingeBusinessException {
		// The long is appended without padding, so leading zeros are dropped before validaCGC.
		// Example: 00012345678000 is checked as "12345678000".
		long val = this.value.getValue();
		// A value rejected by validaCGC raises the component-value error, not the format error.
		if (!Util.validaCGC(new StringBuffer().append(val).toString())) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_VALOR_COMPONENTE, new String[] { new StringBuffer(NAME).append(" [")
					.append(val).append("]").toString() });
		}
	}


	/**
	 * Retorna TRUE quando o componente for obrigatório e estiver presente ou não for obrigatório (portanto, passa o teste facilmente, mesmo
	 * vazio).
	 */
	public boolean isPresent() {
		return true;
	}


	/**
	 * Retorna o valor do CNPJ para ser visualizado
	 */
	public String toString() {
		return this.value.toString();
	}
}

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
 * Classe que representa o CPF pertencente à Conta Corrente para grande parte das Unidades Gestoras.
 */
public class CPF implements Serializable, IComponente {
	/** Nome do componente */
	public static final String NAME	= "CPF";
	/** Tamanho do componente */
	public static final int	SIZE		= 11;
	/** Formatar para o componente */
	public static final NumberFormat	FORMATTER	= new DecimalFormat("00000000000");
	/** Valor do componente */
	private BaseInt			value;


	/** Construtor para a classe, não passa nada. */
	public CPF() {
		// nada
	}


	/** Construtor para a classe, recebe um valor e cria a classe.
	 * 
	 * @param cpf CPF associado
	 * @throws SfingeBusinessException
	 */
	public CPF(Object cpf) throws SfingeBusinessException {
		try {
			this.setValue(cpf);
		} catch (Exception e) {
			// The message calls cpf.toString(), so a null input throws NullPointerException from
			// this handler instead of the business exception.
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
					new String[] { new StringBuffer(NAME).append(" [").append(cpf.toString()).append("]").toString() });
		}
	}


	/** Retorna tamanho do componente
	 * 
	 * @return tamanho*/
	public int getSize() {
		return SIZE;
	}


	/** Atribui um valor para o componente
	 * 
	 * @param value valor do componente
	 * @throws Exception
	 */
	public void setValue(Object value) throws Exception {
		// The width is 11 and the pattern pads with leading zeros, e.g. 123 formats as
		// 00000000123.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}


	/** Retorna o valor do componente
	 * 
	 * @return valor do componente*/
	public Object getValue() {
		return this.value;
	}


	/**
	 * Verifica a validade do componente, levando em consideração o ano e a Unidade Gestora do componente. Verificação do CPF.
	 * @param sessionID do usuário em questão
	 * @param competencia Referência
	 * @param unidadeGestora UG a ser verificada
	 * @throws SfingeBusinessException
	 */
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora unidadeGestora) throws SfingeBusinessException {
		// The long is appended without padding, so leading zeros are dropped before validaCPF.
		// Example: 01234567890 is checked as "1234567890".
		long val = this.value.getValue();		
		// A value rejected by validaCPF raises the component-value error, not the format error.
		if (!Util.validaCPF(new StringBuffer().append(val).toString())) {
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
	 * Retorna o valor do CPF para ser visualizado
	 */
	public String toString() {
		return this.value.toString();
	}
}

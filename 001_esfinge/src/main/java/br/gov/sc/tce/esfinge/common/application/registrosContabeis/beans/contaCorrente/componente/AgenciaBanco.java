package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.IContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Classe que representa a Agencia Bancária, pertencente à Conta Corrente para grande parte das Unidades Gestoras.
 */
public class AgenciaBanco implements Serializable, IComponente {
	/** Nome do componente */
	public static final String	NAME			= "numero de agencia bancária";
	/** Tamanho do componente */
	public static final int		SIZE			= 6;
	/** Formatar para o componente */
	public static final NumberFormat	FORMATTER	= new DecimalFormat("000000");
	/** Valor do componente */
	private BaseInt				value;


	/**
	 * Construtor para a classe, não passa nada.
	 */
	public AgenciaBanco() {
		//nada
	}


	/** Construtor para a classe, recebe um valor e cria a classe, lançando exceção quando houver erro.
	 * 
	 * @param agencia Agencia bancária
	 * @throws SfingeBusinessException
	 */
	public AgenciaBanco(Object agencia) throws SfingeBusinessException {
		// Any exception from setValue, including one from BaseInt, becomes the format error
		// carrying the raw input text.
		try {
			this.setValue(agencia);
		} catch (Exception e) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
					new String[] { new StringBuffer(NAME).append(" [").append(agencia).append("]").toString() });
		}
	}


	/** Retorna tamanho do componente
	 * 
	 * @return tamanho
	 */
	public int getSize() {
		return SIZE;
	}


	/** Atribui o valor do componente
	 * 
	 * @param value valor do componente
	 * @throws Exception
	 */
	public void setValue(Object value) throws Exception {
		// The width is 6 and the pattern "000000" pads with leading zeros, e.g. 123 formats as
		// 000123.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}


	/** Retorna o valor do componente
	 * 
	 * @return valor do componente
	 */
	public Object getValue() {
		return this.value;
	}


	/**
	 * Retorna o valor da agência pronta para ser visualizada
	 */
	public String toString() {
		// value is null until setValue runs, so after the no-argument constructor this throws
		// NullPointerException.
		return this.value.toString();
	}


	/**
	 * Verifica a validade do componente, levando em consideração o ano e a Unidade Gestora do componente. Não realiza verificação, pois não é
	 * obrigatório, pode ser 0.
	 * @param sessionID do usuário na sessão para validação
	 * @param competencia do exercício
	 * @param ug Unidade Gestora
	 * @throws SfingeBusinessException
	 */
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		//nada, valor não precisa de verificação
	}


	/**
	 * Retorna TRUE quando o componente for obrigatório e estiver presente ou não for obrigatório (portanto, passa o teste facilmente, mesmo
	 * vazio).
	 */
	public boolean isPresent() {
		// This always returns true, so the agency is never reported as missing, even when it is 0.
		return true;
	}
}

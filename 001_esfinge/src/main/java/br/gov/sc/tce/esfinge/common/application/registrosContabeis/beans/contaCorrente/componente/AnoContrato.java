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
 * Classe que representa o ANO CONTRATO pertencente à Conta Corrente para grande parte das Unidades Gestoras.
 */
public class AnoContrato implements Serializable, IComponente {
	/** Serial Version UID */
	private static final long		serialVersionUID	= 1L;
	/** Nome do componente */
	public static final String		NAME				= "Ano Contrato";
	/** Tamanho do componente */
	public static final int			SIZE				= 4;
	/** Formatar para o componente */
	public static final NumberFormat	FORMATTER		= new DecimalFormat("0000");
	/** Valor do componente */
	private BaseInt					value;


	/** Construtor para a classe, não passa nada. */
	public AnoContrato() {
		// nada
	}


	/** Construtor para a classe, recebe um valor e cria a classe.
	 * 
	 * @param ano Ano
	 * @throws SfingeBusinessException */
	public AnoContrato(Object ano) throws SfingeBusinessException {
		try {
			// Any exception from setValue is converted into the format error, with the input shown
			// after NAME.
			this.setValue(ano);
		} catch (Exception e) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
					new String[] { new StringBuffer(NAME).append(" [").append(ano).append("]").toString() });
		}
	}


	/** Retorna tamanho do componente
	 * 
	 * @return tamanho */
	public int getSize() {
		return SIZE;
	}


	/** Atribui o valor do componente
	 * 
	 * @param value Valor
	 * @throws Exception */
	public void setValue(Object value) throws Exception {
		// The width is 4 and the pattern "0000" pads with leading zeros, e.g. 35 formats as 0035.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}


	/** Retorna o valor do componente
	 * 
	 * @return valor */
	public Object getValue() {
		return this.value;
	}


	/**
	 * Retorna o valor do ano pronto para ser visualizado
	 */
	public String toString() {
		// This throws NullPointerException while value has not been set through setValue.
		return this.value.toString();
	}


	/**
	 * Verifica a validade do componente, levando em consideração o ano e a Unidade Gestora do componente. Não realiza verificação, pois não é
	 * obrigatório, pode ser 0.
	 * @param sessionID sessão do usuário
	 * @param competencia do ano
	 * @param unidadeGestora UG associada
	 * @throws SfingeBusinessException
	 */
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora unidadeGestora) throws SfingeBusinessException {
		// nada, não é necessário
	}


	/**
	 * Retorna TRUE quando o componente for obrigatório e estiver presente ou não for obrigatório (portanto, passa o teste facilmente, mesmo
	 * vazio).
	 */
	public boolean isPresent() {
		// This always returns true, so the contract year never counts as missing.
		return true;
	}
}

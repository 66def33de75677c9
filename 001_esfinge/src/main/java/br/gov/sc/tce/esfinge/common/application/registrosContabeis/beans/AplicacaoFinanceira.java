/*
 * Serializable bean holding the applied, redeemed and yield amounts for a ContaContabil, a
 * management unit and a year-month period, with plain getters and setters for each. The key is
 * stored as a long but is also exposed through int accessors for the identifier interface.
 * validate() is the only check: it rejects a record that has no account.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class AplicacaoFinanceira implements Serializable, IListTableObject, IObjectIdentifier {
	private long id;
	private int identificadorUnidadeGestora;
	private ContaContabil contaContabil;
	private int anoMes;
	/**
	 * The amounts are Double rather than double, so each one stays null until it is loaded or set.
	 */
	private Double valorAplicado;		
	private Double valorResgatado;		
	private Double valorRendimento;
	private int competencia;

	/**
	 * @return the contaContabil
	 */
	public ContaContabil getContaContabil() {
		return contaContabil;
	}

	/**
	 * @param contaContabil the contaContabil to set
	 */
	public void setContaContabil(ContaContabil contaContabil) {
		this.contaContabil = contaContabil;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * Narrows the long id with a cast, so this int view matches getId() only while the id fits in
	 * int range; larger values wrap.
	 */
	public int getIdentificador(){
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	public int getAnoMes() {
		return anoMes;
	}
	
	public void setAnoMes(int anoMes) {
		this.anoMes = anoMes;
	}
	
	public Double getValorAplicado() {
		return valorAplicado;
	}
	
	public void setValorAplicado(Double valorAplicacao) {
		this.valorAplicado = valorAplicacao;
	}
	
	public Double getValorRendimento() {
		return valorRendimento;
	}
	
	public void setValorRendimento(Double valorRendimento) {
		this.valorRendimento = valorRendimento;
	}
	
	public Double getValorResgatado() {
		return valorResgatado;
	}
	
	public void setValorResgatado(Double valorResgatado) {
		this.valorResgatado = valorResgatado;
	}


	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {		
		return null;
	}
	
	/**
	 * Names the long key field "id", whereas the other beans here return "identificador".
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}
	
	/**
	 * Throws with the numeric message code shown when no account is set; null amounts do not fail
	 * here.
	 */
	public void validate() throws SfingeValidateException {
		if (contaContabil == null)
			throw new SfingeValidateException(51270L);		
	}

}

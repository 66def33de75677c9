/*
 * A serializable value object for a reversal record: a long id, a unit identifier, a linked
 * BaixaPagamentoRestosAPagar, a date, an amount and a competence number. The int and long
 * identifier accessors read and write the same id field. validate checks the amount and then the
 * date, and throws SfingeValidateException carrying message codes from
 * IEstornoPagamentoRestosPagar.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class EstornoPagamentoRestosPagar implements Serializable, IListTableObject, IObjectIdentifier {

	private long id;
	private int identificadorUnidadeGestora;
	private BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar;
	private Date dataEstorno;
	private double valorEstornoPagamentoRestosPagar;
	private int competencia;

	
	/**
	 * Construtor
	 */
	public EstornoPagamentoRestosPagar() {
	}

	/**
	 * Narrows the long id with a cast; values outside the int range wrap, for example 2147483648L
	 * becomes -2147483648.
	 */
	public int getIdentificador() {
		return (int) this.id;
	}

	/**
	 * Widens the int into the shared long id, so getId and getIdentificador read the same value
	 * afterwards.
	 */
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

	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}

	/**
	 * Names the long field "id", not "identificador", even though an int accessor named
	 * getIdentificador exists.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public BaixaPagamentoRestosAPagar getBaixaPagamentoRestosAPagar() {
		return baixaPagamentoRestosAPagar;
	}

	public void setBaixaPagamentoRestosAPagar(BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar) {
		this.baixaPagamentoRestosAPagar = baixaPagamentoRestosAPagar;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataEstorno() {
		return dataEstorno;
	}

	public void setDataEstorno(Date dataEstorno) {
		this.dataEstorno = dataEstorno;
	}

	public double getValorEstornoPagamentoRestosPagar() {
		return valorEstornoPagamentoRestosPagar;
	}

	public void setValorEstornoPagamentoRestosPagar(double valorEstornoPagamentoRestosPagar) {
		this.valorEstornoPagamentoRestosPagar = valorEstornoPagamentoRestosPagar;
	}

	/**
	 * Checks the amount first, so a record with amount 0 and a null date reports only the amount
	 * message; only an amount exactly equal to 0 fails, so negative amounts pass this test.
	 */
	public void validate() throws SfingeValidateException {
		if (this.valorEstornoPagamentoRestosPagar == 0){
			throw new SfingeValidateException(
					IEstornoPagamentoRestosPagar.MSG_ESTORNO_PAGAMENTO_VALOR_OBRIGATORIO);
		}			
		if (this.dataEstorno == null){
			throw new SfingeValidateException(
					IEstornoPagamentoRestosPagar.MSG_ESTORNO_PAGAMENTO_DATA_OBRIGATORIO);
		}
	}

}

/*
 * Holds one liquidação of an empenho, optionally tied to a subempenho, and checks it with
 * validate(tipoEsfera). The date must be present, must pass DateUtils.verificarData and must fall
 * inside the competencia according to Util.verificaPeriodoCompetencia. For competencia 201101
 * onward with esfera 1, a non-blank nota is also required. Checks run in that order and stop at
 * the first SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class Liquidacao implements Serializable, IListTableObject, IObjectIdentifier, ILiquidacao {

	private static final long serialVersionUID = -6149016977828949214L;

	/**
	 * id is also exposed as an int through getIdentificador and setIdentificador; both views share
	 * this one field.
	 */
	private long id 							= 0;
	private Date dataLiquidacao 				= null;
	private double valorLiquidacao 				= 0;
	
	private String notaLiquidacao;
	
	private int competencia						= 0;
	
	private Empenho empenho 					= null;
	private Subempenho subEmpenho 				= null;
	private int identificadorUnidadeGestora;

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataLiquidacao() {
		return dataLiquidacao;
	}

	public void setDataLiquidacao(Date dataLiquidacao) {
		this.dataLiquidacao = dataLiquidacao;
	}

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Subempenho getSubEmpenho() {
		return subEmpenho;
	}

	public void setSubEmpenho(Subempenho subEmpenho) {
		this.subEmpenho = subEmpenho;
	}

	public double getValorLiquidacao() {
		return valorLiquidacao;
	}

	public void setValorLiquidacao(double valorLiquidacao) {
		this.valorLiquidacao = valorLiquidacao;
	}

	public int getIdentificador() {
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	/**
	 * Names the property holding the identity, matching the id field behind getIdentificador.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String getNotaLiquidacao() {
		return notaLiquidacao;
	}

	public void setNotaLiquidacao(String notaLiquidacao) {
		this.notaLiquidacao = notaLiquidacao;
	}
	
	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}
	
	/**
	 * The int tipoEsfera is widened and compared with 1L, so any other value skips the nota rule.
	 * Example: competencia 201012 never needs a nota. Competencia 201101 with tipoEsfera 1 and a
	 * nota of only spaces fails, because trim() leaves an empty string.
	 */
	public void validate(int tipoEsfera) throws SfingeValidateException {
		if (getDataLiquidacao() == null) {
			throw new SfingeValidateException(MSG_DATA_LIQUIDACAO_OBRIGATORIO);
		}
		
		DateUtils.verificarData(this.dataLiquidacao, "Data de Liquida\u00e7\u00e3o do empenho");

		if(!Util.verificaPeriodoCompetencia(this.competencia, this.dataLiquidacao)){
			throw new SfingeValidateException(MSG_DATA_LIQUIDACAO_FORA_COMPETENCIA);
		}
		
		if (this.competencia >= 201101){
			// esfera 1: ente municipal
			if (tipoEsfera == 1L){
				if (getNotaLiquidacao() == null || getNotaLiquidacao().trim().equals("")){
					// The code comes from PagamentoEmpenho, which inherits it from
					// IPagamentoEmpenho, so a payment and a liquidação report a blank nota with
					// the same message.
					throw new SfingeValidateException(PagamentoEmpenho.MSG_NOTA_LIQUIDACAO_OBRIGATORIO);					
				}
			}
		}
		
	}

}

/*
 * Holds a reversal of a Liquidacao with its date, reason, amount, competencia and unit. Unlike the
 * Empenho reversal it keeps no "was set" flags, so an amount never set stays 0 and validate
 * rejects it the same way as an explicit 0. validate throws SfingeValidateException at the first
 * failing rule, in this order: date present, date check, reason, amount, then the competencia
 * period. For table display it gives the formatted date and the amount, paired by position with
 * two column names.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Estorno da Liquidação
 */
public class EstornoLiquidacao implements Serializable, IListTableObject, IObjectIdentifier, IEstornoLiquidacao
{
	private long id;

	private Date dataEstorno;

	private String descricaoMotivo = null;

	private double valorEstornoLiquidacao;
	
	private int competencia;
	
	private Liquidacao liquidacao;
	
	private int identificadorUnidadeGestora;
	
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataEstorno()
	{
		return this.dataEstorno;
	}

	public void setDataEstorno(Date newDataEstorno)
	{
		this.dataEstorno = newDataEstorno;
	}

	public String getDescricaoMotivo()
	{
		return this.descricaoMotivo;
	}

	public void setDescricaoMotivo(String newDescricaoMotivo)
	{
		this.descricaoMotivo = newDescricaoMotivo;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long newId)
	{
		this.id = newId;
	}

	public Liquidacao getLiquidacao()
	{
		return this.liquidacao;
	}

	public void setLiquidacao(Liquidacao newLiquidacao)
	{
		this.liquidacao = newLiquidacao;
	}

	public double getValorEstornoLiquidacao()
	{
		return this.valorEstornoLiquidacao;
	}

	public void setValorEstornoLiquidacao(double newValorEstornoLiquidacao)
	{
		this.valorEstornoLiquidacao = newValorEstornoLiquidacao;
	}
	
	public int getIdentificador()
	{
		return (int)this.id;
	}
	
	public void setIdentificador(int identificador)
	{
		this.id = identificador;
	}
	
	public String getIdentificadorAttributeName()
	{
		return "id";
	}
 	public int getIdentificadorUnidadeGestora() {
        return this.identificadorUnidadeGestora;
    }
 
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

	public void validate() throws SfingeValidateException
	{
		if ( this.dataEstorno == null)
		{
			throw new SfingeValidateException(MSG_DATA_ESTORNO_OBRIGATORIA);
		}
		
		// Runs only after the null check above, so verificarData always receives a date.
		DateUtils.verificarData(this.dataEstorno, "Data do Estorno da Liquidação");

		if ( this.descricaoMotivo  == null || this.descricaoMotivo.equals("") )
		{
			throw new SfingeValidateException(MSG_DESCRICAO_MOTIVO_OBRIGATORIA);
		}
		if (this.valorEstornoLiquidacao == 0)
		{
			throw new SfingeValidateException(MSG_VALOR_ESTORNO_LIQUIDACAO_OBRIGATORIO);
		}
		// Checked last, so a reversal with several problems reports the earlier ones first; the
		// period test gets a date already known to be non-null.
		if (!Util.verificaPeriodoCompetencia(this.getCompetencia(),this.dataEstorno)){
			throw new SfingeValidateException(MSG_DATA_ESTORNO_LIQUIDACAO_FORA_COMPETENCIA);
		}
	}
	
	public String[] getValuesForTable()
	{
		// A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
		// the date must be non-null, or format throws.
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

		// The amount goes through String.valueOf, so 1500 shows as "1500.0", with no currency
		// formatting.
		String[] valoresCampos = new String[] { 
				formatador.format(this.getDataEstorno()), 
				String.valueOf(this.getValorEstornoLiquidacao()) 
		};

		return valoresCampos;
	}

	public String[] getColumnNamesForTable()
	{
		// Same order as getValuesForTable: entry 0 labels the date value and entry 1 the amount.
		String[] nomeColunas = new String[] 
		                                   {
			"EstornoLiquidacaoTableModel.0",
			"EstornoLiquidacaoTableModel.1"
		};

		return nomeColunas;
	}
}

/*
 * Holds a reversal of a Subempenho: number, amount, reason, date, competencia and unit. The number
 * and amount setters raise flags, so validate can tell a field that was never set from one set to
 * zero. validate throws SfingeValidateException at the first broken rule, in this order: number,
 * date, reason, amount set, amount positive, competencia period. For list display it exposes only
 * the id, and the identificador methods share that id as an int.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean que modela o estorno de um subempenho.
 */

public class EstornoSubempenho implements Serializable, IListTableObject, IObjectIdentifier, IEstornoSubempenho
{

	private long id;

	private long numeroEstornoSubempenho;

	private int competencia;

	private double valorEstornoSubempenho;

	private Date dataEstorno = null;

	private String descricaoMotivoEstorno = null;

	private Subempenho subempenho = null;

	/**
	 * False until setNumeroEstornoSubempenho runs; setting 0 still counts as supplied.
	 */
	private boolean setNumeroEstornoSubempenho = false;

	/**
	 * False until setValorEstornoSubempenho runs; the positive-value rule in validate still
	 * applies to whatever was set.
	 */
	private boolean setValorEstornoSubempenho = false;
	
	private int identificadorUnidadeGestora;

	public int getCompetencia()
	{
		return this.competencia;
	}

	public void setCompetencia(int newCompetencia)
	{
		this.competencia = newCompetencia;
	}

	public Date getDataEstorno()
	{
		return this.dataEstorno;
	}

	public void setDataEstorno(Date newDataEstorno)
	{
		this.dataEstorno = newDataEstorno;
	}

	public String getDescricaoMotivoEstorno()
	{
		return this.descricaoMotivoEstorno;
	}

	public void setDescricaoMotivoEstorno(String newDescricaoMotivoEstorno)
	{
		this.descricaoMotivoEstorno = newDescricaoMotivoEstorno;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long newId)
	{
		this.id = newId;
	}

	public long getNumeroEstornoSubempenho()
	{
		return this.numeroEstornoSubempenho;
	}

	public void setNumeroEstornoSubempenho(long newNumeroEstornoSubempenho)
	{
		this.numeroEstornoSubempenho = newNumeroEstornoSubempenho;
		this.setNumeroEstornoSubempenho = true;
	}

	public Subempenho getSubempenho()
	{
		return this.subempenho;
	}

	public void setSubempenho(Subempenho newSubempenho)
	{
		this.subempenho = newSubempenho;
	}

	public double getValorEstornoSubempenho()
	{
		return this.valorEstornoSubempenho;
	}

	public void setValorEstornoSubempenho(double newValorEstornoSubempenho)
	{
		this.valorEstornoSubempenho = newValorEstornoSubempenho;
		this.setValorEstornoSubempenho = true;
	}
	
	/**
	 * Narrows the long id to int; ids outside the int range keep only their low 32 bits.
	 */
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
  
	public String[] getColumnNamesForTable()
	{

		return new String[] { "EstornoSubempenho.1" };
	}

	/**
	 * A single value, matching the single column name in getColumnNamesForTable.
	 */
	public String[] getValuesForTable()
	{
		return new String[] { String.valueOf(this.getId()) };
	} 

	public void validate() throws SfingeValidateException
	{
		// Checks the flag, not the value, so a number of 0 passes as long as it was set.
		if( !this.setNumeroEstornoSubempenho ){
			throw new SfingeValidateException(MSG_NUMERO_ESTORNO_SUBEMPENHO_OBRIGATORIO);
		}
		if (this.dataEstorno == null)
		{
			throw new SfingeValidateException(MSG_DATA_ESTORNO_OBRIGATORIO);
		}
		// Only null or "" fails here; a whitespace-only reason passes.
		if (this.descricaoMotivoEstorno == null || descricaoMotivoEstorno.equals(""))
		{
			throw new SfingeValidateException(MSG_CAMPO_DESCRICAO_MOTIVO_ESTORNO_OBRIGATORIO);
		}
		if( !this.setValorEstornoSubempenho){
			throw new SfingeValidateException(MSG_VALOR_ESTORNO_SUBEMPENHO_OBRIGATORIO);
		}
		// Stricter than a zero test: 0 and negatives such as -10.5 fail, while 0.01 passes.
		if (this.valorEstornoSubempenho <= 0)
		{
			throw new SfingeValidateException(MSG_VALOR_ESTORNO_SUBEMPENHO_OBRIGATORIO);
		}
		// Runs last, after the date is already known to be non-null.
		if(!Util.verificaPeriodoCompetencia(this.getCompetencia(),this.dataEstorno)){
			throw new SfingeValidateException(MSG_DATA_ESTORNO_FORA_COMPETENCIA);
		}
	}
}

/*
 * Holds one reversal of an Empenho: number, amount, reason, date, competencia, unit and a link to
 * its Empenho. Callers fill it through the setters and then call validate, which checks the fields
 * in a fixed order and throws SfingeValidateException with a message code at the first rule
 * broken. The number and amount setters also raise flags, so validate can tell a field that was
 * never set from one set to zero. For list display it exposes only the id, and the identificador
 * methods read and write that same id as an int.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean do Estorno de Empenho.
 */
public class EstornoEmpenho implements Serializable, IListTableObject, IObjectIdentifier, IEstornoEmpenho
{
	private long id;

	private long numeroEstorno;

	private double valorEstorno;

	private String descricaoMotivoEstorno = null;

	private Date dataEstorno = null;

	private Empenho empenho = null;

	/**
	 * True once setValorEstorno has run; a primitive double has no null, so this flag is how
	 * validate sees a missing amount.
	 */
	private boolean setValorEstorno = false;

	private boolean setNumeroEstorno = false;
	
	private int competencia;
	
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

	public String getDescricaoMotivoEstorno()
	{
		return this.descricaoMotivoEstorno;
	}

	public void setDescricaoMotivoEstorno(String newDescricaoMotivoEstorno)
	{
		this.descricaoMotivoEstorno = newDescricaoMotivoEstorno;
	}

	public Empenho getEmpenho()
	{
		return this.empenho;
	}

	public void setEmpenho(Empenho newEmpenho)
	{
		this.empenho = newEmpenho;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long newId)
	{
		this.id = newId;
	}

	public long getNumeroEstorno()
	{
		return this.numeroEstorno;
	}

	public void setNumeroEstorno(long newNumeroEstorno)
	{
		this.numeroEstorno = newNumeroEstorno;
		// Marks the number as supplied, so setNumeroEstorno(0) still passes the required-number
		// check in validate.
		this.setNumeroEstorno = true;
	}

	public double getValorEstorno()
	{
		return this.valorEstorno;
	}

	public void setValorEstorno(double newValorEstorno)
	{
		this.valorEstorno = newValorEstorno;
		this.setValorEstorno = true;
	}

	
	public String[] getValuesForTable()
	{
		return new String[] { String.valueOf(this.getId()) };
	}

	
	public String[] getColumnNamesForTable()
	{
		return new String[] { "EstornoEmpenho.1" };
	}

	
	/**
	 * Narrows the long id to int, so outside the int range only the low 32 bits survive;
	 * setIdentificador writes the same field that getId reads.
	 */
	public int getIdentificador()
	{
		return (int)id;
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
		
		if( !this.setNumeroEstorno ){
			throw new SfingeValidateException(MSG_NUMERO_ESTORNO_OBRIGATORIO);
		}
		if (this.dataEstorno == null)
		{
			throw new SfingeValidateException(MSG_DATA_ESTORNO_OBRIGATORIO);
		}
		// Requires empenho to be set, since its date is read here; a date strictly earlier than
		// the Empenho's date is rejected, and an equal one passes.
		if (this.dataEstorno.before(this.empenho.getDataEmpenho()))
		{
			throw new SfingeValidateException(MSG_DATA_ESTORNO_MENOR_DATA_EMPENHO);
		}
		if (this.dataEstorno != null)
		{
			DateUtils.verificarData(this.dataEstorno, "Data do Estorno do Pagamento");
		}
		
		if (!Util.verificaPeriodoCompetencia(this.competencia,this.dataEstorno) ){
			throw new SfingeValidateException(MSG_DATA_ESTORNO_FORA_COMPETENCIA);
		}
		// Only null and "" fail here; a blank string such as " " passes.
		if (this.descricaoMotivoEstorno == null || descricaoMotivoEstorno.equals(""))
		{
			throw new SfingeValidateException(MSG_DESCRICAO_ESTORNO_OBRIGATORIO);
		}
		if( !this.setValorEstorno){
			throw new SfingeValidateException(MSG_VALOR_ESTORNO_OBRIGATORIO);
		}
		// Reached only after the flag check, so this catches an amount explicitly set to 0; only
		// exact zero is rejected here.
		if (this.valorEstorno == 0)
		{
			throw new SfingeValidateException(MSG_VALOR_ESTORNO_OBRIGATORIO);
		}
		
	}
}

/*
 * Holds one amount tied to a personnel act, together with its type, code, sequence number, name,
 * description and a year-month reference. Values arrive through the setters. validate then applies
 * the required-field rules in a fixed order and throws SfingeValidateException at the first rule
 * broken. clone makes a field-by-field copy for callers that need a separate instance.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Objeto Proventos (Proventos ou Descontos do Servidor)
 */

public class Proventos implements Serializable , IObjectIdentifier, IProventos
{
	/**
	 * Stored as long, but the IObjectIdentifier accessors read and write it as int.
	 */
	private long id;
	/**
	 * Year and month packed as the decimal number yyyyMM, for example 202403; validate enforces
	 * that shape.
	 */
	private int anoMesReferencia;
	private double valorProventoDesconto;
	private String nomeProventoDesconto = null;
	private String descricaoProventoDesconto = null;
	private int competencia;
	private int sequencialProventoDesconto;
	private int codigoProventoDesconto;
	private TipoProventosDesconto tipoProventosDesconto;
	private AtoPessoal atoPessoal;
	/**
	 * Becomes true once setAnoMesReferencia has run, even when the value given is zero, so callers
	 * can tell an explicit month from the default; nothing here resets it.
	 */
	private boolean idAnoMesReferencia;
	private int identificadorUnidadeGestora=0;
	public Proventos(){       
	}

	/**
	 * Narrows the long id to int, so only ids within int range come back unchanged.
	 */
	public int getIdentificador() {		
		return (int)this.id;
	}

	public String getIdentificadorAttributeName() {		
		return "id";
	}
	/**
	 * @return identificadorUnidadeGestora
	 */
	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}
	/**
	 * Seta o valor identificador
	 * @param identificador valor para identificador
	 */
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	/**
	 * @param identificadorUnidadeGestora valor para identificadorUnidadeGestora
	 */
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	public AtoPessoal getAtoPessoal()
	{
		return atoPessoal;
	}
	public void setAtoPessoal( AtoPessoal atoPessoal )
	{
		this.atoPessoal = atoPessoal;
	}
	public int getCompetencia()
	{
		return competencia;
	}
	public void setCompetencia( int competencia )
	{
		this.competencia = competencia;
	}
	public int getAnoMesReferencia()
	{
		return anoMesReferencia;
	}
	public void setAnoMesReferencia( int anoMesReferencia )
	{
		// The flag is the only record that a reference was supplied, since the int itself cannot
		// be unset.
		this.idAnoMesReferencia = true;
		this.anoMesReferencia = anoMesReferencia;
	}
	public String getDescricaoProventoDesconto()
	{
		return descricaoProventoDesconto;
	}
	public void setDescricaoProventoDesconto( String descricaoProventoDesconto )
	{
		this.descricaoProventoDesconto = descricaoProventoDesconto;
	}
	public long getId()
	{
		return id;
	}
	public void setId( long id )
	{
		this.id = id;
	}
	public String getNomeProventoDesconto()
	{
		return nomeProventoDesconto;
	}
	public void setNomeProventoDesconto( String nomeProventoDesconto )
	{
		this.nomeProventoDesconto = nomeProventoDesconto;
	}
	public TipoProventosDesconto getTipoProventosDesconto()
	{
		return tipoProventosDesconto;
	}
	public void setTipoProventosDesconto( TipoProventosDesconto tipoProventosDesconto )
	{
		this.tipoProventosDesconto = tipoProventosDesconto;
	}
	public double getValorProventoDesconto()
	{
		return valorProventoDesconto;
	}
	public void setValorProventoDesconto( double valorProventoDesconto )
	{
		this.valorProventoDesconto = valorProventoDesconto;
	}
	public boolean isIdAnoMesReferencia()
	{
		return idAnoMesReferencia;
	}
	public int getCodigoProventoDesconto()
	{
		return codigoProventoDesconto;
	}
	public void setCodigoProventoDesconto( int codigoProventoDesconto )
	{
		this.codigoProventoDesconto = codigoProventoDesconto;
	}
	public int getSequencialProventoDesconto()
	{
		return sequencialProventoDesconto;
	}
	public void setSequencialProventoDesconto( int sequencialProventoDesconto )
	{
		this.sequencialProventoDesconto = sequencialProventoDesconto;
	}
	
	/**
	 * Checks run in this order: reference month, type, sequence, name, amount; only the first
	 * failure is reported.
	 */
	public void validate() throws SfingeValidateException
	{
		String strDataAnoMes;
		int dataAno;
		int mesReferencia;
		
		//anoMesReferencia não pode ser diferente de 4 (ano) + 2 (mes)							
		strDataAnoMes = Integer.toString(this.anoMesReferencia).trim();			
		
		// The reference must print as exactly six characters; 20243 fails here, while 202403 goes
		// on.
		if(strDataAnoMes.length() != 6) {		
			throw new SfingeValidateException(MSG_DATA_ANO_MES_REFERENCIA_INVALIDO);	
		}

		// The first four characters become the year and the last two the month, so 202403 yields
		// year 2024 and month 3.
		dataAno       = (int)Long.parseLong(strDataAnoMes.substring(0,4));
		mesReferencia = (int)Long.parseLong(strDataAnoMes.substring(4,6));

		// The month must fall in 1 to 12; 202413 and 202400 both fail here.
		if(dataAno == 0 || mesReferencia == 0 || mesReferencia > 12) {	
			throw new SfingeValidateException(MSG_DATA_ANO_MES_REFERENCIA_INVALIDO);	
		}
		
		//tipoProventoDesconto não pode ser null
		if (getTipoProventosDesconto() == null) {
			throw new SfingeValidateException(MSG_TIPO_PROVENTOS_DESCONTO_OBRIGATORIO);	
		}
		
		//sequencialProventoDesconto não pode ser zero
		if (this.sequencialProventoDesconto == 0) {			
			throw new SfingeValidateException(MSG_SEQUENCIAL_PROVENTO_DESCONTO_OBRIGATORIO);
		}
		
		//nomeProventoDesconto não pode ser null nem vazio
		if (this.nomeProventoDesconto == null || this.nomeProventoDesconto.trim().equals("")) {
			// A name made only of spaces counts as missing, since it is trimmed before comparing.
			throw new SfingeValidateException(MSG_NOME_PROVENTO_OBRIGATORIO);
		}
		
		//valorProventoDesconto não pode ser zero
		if (this.valorProventoDesconto == 0) {	
			// Only an exact zero is rejected; negative amounts pass this check.
			throw new SfingeValidateException(MSG_VALOR_PROVENTO_OBRIGATORIO);
		}
	}
	
	/** 
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		// Builds the copy through the no-argument constructor and plain assignments, so neither
		// Cloneable nor super.clone is involved.
		Proventos clone = new Proventos();
		clone.id = this.id;
		clone.anoMesReferencia = this.anoMesReferencia;
		clone.valorProventoDesconto = this.valorProventoDesconto;
		clone.nomeProventoDesconto = this.nomeProventoDesconto;
		clone.descricaoProventoDesconto = this.descricaoProventoDesconto;
		clone.competencia = this.competencia;
		clone.sequencialProventoDesconto = this.sequencialProventoDesconto;
		clone.codigoProventoDesconto = this.codigoProventoDesconto;
		// The type and the AtoPessoal are shared references, not copies. idAnoMesReferencia and
		// identificadorUnidadeGestora are not copied and stay false and 0 in the clone.
		clone.tipoProventosDesconto = this.tipoProventosDesconto;
		clone.atoPessoal = this.atoPessoal;
		return clone;
	}
}

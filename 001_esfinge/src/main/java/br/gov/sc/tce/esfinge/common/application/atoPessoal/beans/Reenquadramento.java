/*
 * Links a personnel act (AtoPessoal) to a Cargo of its own and a legal-basis description, with id,
 * management unit and competence. validate takes most of its rules from the linked act and then
 * requires this object's own cargo. The first failure throws SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Objeto Reenquadramento (Reenquadramento do Servidor)
 */

public class Reenquadramento implements Serializable , IObjectIdentifier, IReenquadramento
{
	/**
	 * Stored as long, but the IObjectIdentifier accessors narrow it to int.
	 */
	private long id;
	private String descricaoFundamentoLegal;
	/**
	 * Starts null, and validate dereferences it on its first line, so setAtoPessoal must be called
	 * before validate or a NullPointerException is thrown.
	 */
	private AtoPessoal atoPessoal;
	private Cargo cargo;
	private int identificadorUnidadeGestora=0;
	private int competencia=0;

	public Reenquadramento(){
	}
	
	public int getIdentificador(){
	return (int)this.id;
	}

	public String getIdentificadorAttributeName(){
	return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificador(int identificador){
		this.id = identificador;
	}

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
	public Cargo getCargo()
	{
		return cargo;
	}
	public void setCargo( Cargo cargo )
	{
		this.cargo = cargo;
	}
	public String getDescricaoFundamentoLegal()
	{
		return descricaoFundamentoLegal;
	}
	public void setDescricaoFundamentoLegal( String descricaoFundamentoLegal )
	{
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	public long getId()
	{
		return id;
	}
	public void setId( long id )
	{
		this.id = id;
	}

	
	/**
	 * descricaoFundamentoLegal and competencia are not checked here.
	 */
	public void validate() throws SfingeValidateException {
	    
	    	// The act is checked in this order: server, act number, start date, publication date,
	    	// act cargo. Only after those does the check reach this object's own cargo.
	    	if (this.atoPessoal.getServidor() == null)
			throw new SfingeValidateException( MSG_SERVIDOR_OBRIGATORIO );
			
			// An empty act number counts as missing, but one made of spaces passes, since no trim
			// is applied.
			if(this.atoPessoal.getNumeroAto() == null || this.atoPessoal.getNumeroAto().equals(""))
			throw new SfingeValidateException( MSG_NUMERO_ATO_OBRIGATORIO );
	
		    // A missing start date is raised with a bare numeric code instead of a named constant.
		    if( this.atoPessoal.getDataInicioVigenciaCargo() == null || this.atoPessoal.getDataInicioVigenciaCargo().equals(""))
	        throw new SfingeValidateException( 3714L );
	
//Verifica se a data é válida
	        if(this.atoPessoal.getDataInicioVigenciaCargo() != null)
			DateUtils.verificarData(this.atoPessoal.getDataInicioVigenciaCargo(), "In\u00edcio vig\u00eancia ato");
		
//atoPessoal.publicacao não pode ser null
		    if( this.atoPessoal.getDataPublicacao() == null )
	        throw new SfingeValidateException( MSG_DATA_PUBLICACAO_OBRIGATORIO );
	
//Verifica se a data é válida
	        if(this.atoPessoal.getDataPublicacao() != null)
			DateUtils.verificarData(this.atoPessoal.getDataPublicacao(), "Data publica\u00e7\u00e3o do ato");

		    
//Cargo deve ser  válido (não nulo)
			if (this.atoPessoal.getCargo() == null)
			throw new SfingeValidateException( MSG_CARGO_ANTERIOR_OBRIGATORIO );
					
	//Cargo reenquadrado deve ser  válido (não nulo)
			if (this.cargo == null)
			throw new SfingeValidateException( MSG_CARGO_ATUAL_OBRIGATORIO );
		    
		
	}

	public int getCompetencia(){
	return this.competencia;
	}

	public void setCompetencia(int competencia){
	this.competencia = competencia;
	}

}

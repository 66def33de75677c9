/*
 * Serializable bean for a servidor's death record, shown as a table row through IListTableObject
 * and identified through IObjectIdentifier. The date of death is kept in the nested AtoPessoal as
 * its dataInicioVigenciaCargo: validate() reads it there and getValuesForTable formats it from
 * there. Related choices such as servidor, cargo, group and marital status arrive as public long
 * ids, where 0 means unset, beside the private fields with accessors. validate() stops at the
 * first failing rule, using codes from the implemented interfaces plus the literal 1311L.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class Falecimento  implements Serializable, IListTableObject, IObjectIdentifier, IFalecimento
{ 

	private long id;
	private String numeroCertidaoObito = null;
	private String descricaoCausaMortis = null;
	private double valorRemuneracaoServidor;
	private boolean indicativoSituacaoAtivo;
	private EstadoCivil estadoCivil;
	/**
	 * Created at construction so getAtoPessoal() returns non-null unless a caller sets null; both
	 * validate() and getValuesForTable dereference it.
	 */
	private AtoPessoal atoPessoal = new AtoPessoal(); 
	public long idServidor = 0;
	public long idEstadoCivil = 0;
	public long idCargo = 0;
	public long idGrupoReferenciaCargo = 0;
	public String numeroAto = "";
	public java.util.Date dtPublicacao = null;
	private int identificadorUnidadeGestora = 0;
	private int competencia = 0;
	/**
	 * Starts true, so the filled-in check in validate() fails only after a caller sets it to
	 * false.
	 */
	private boolean indicativoSituacaoAtivoPreenchido = true;


	public Falecimento()
	{
	}


	/**
	 * Narrows the long id to int; setIdentificador and setId write the same field.
	 */
	public int getIdentificador() {
		return (int)this.id;
	}
	
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	public AtoPessoal getAtoPessoal()
	{ 
		return this.atoPessoal;
	}	
	
	public void setAtoPessoal(AtoPessoal atoPessoal)
	{ 
		this.atoPessoal = atoPessoal;
	}
	
	public String getDescricaoCausaMortis() {
		return this.descricaoCausaMortis;
	}
	public void setDescricaoCausaMortis(String descricaoCausaMortis) {
		this.descricaoCausaMortis = descricaoCausaMortis;
	}
	
	public long getId() {
		return this.id;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	public EstadoCivil getEstadoCivil() {
		return this.estadoCivil;
	}
	public void setEstadoCivil(EstadoCivil estadoCivil) {
		this.estadoCivil = estadoCivil;
	}
	
	public boolean getIndicativoSituacaoAtivo() {
		return this.indicativoSituacaoAtivo;
	}
	public void setIndicativoSituacaoAtivo(boolean indicativoSituacaoAtivo) {
		this.indicativoSituacaoAtivo = indicativoSituacaoAtivo;
	}
	
	
	
	public String getNumeroCertidaoObito() {
		return this.numeroCertidaoObito;
	}
	public void setNumeroCertidaoObito(String numeroCertidaoObito) {
		this.numeroCertidaoObito = numeroCertidaoObito;
	}
	
	public double getValorRemuneracaoServidor() {
		return this.valorRemuneracaoServidor;
	}
	public void setValorRemuneracaoServidor(double valorRemuneracaoServidor) {
		this.valorRemuneracaoServidor = valorRemuneracaoServidor;
	}
	
	
	
	/** 
	 * Validate the object.
	 */
	public void validate() throws SfingeValidateException
	{
		if (this.idServidor == 0)
		{
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		if (!this.isIndicativoSituacaoAtivoPreenchido())
		{
 			throw new SfingeValidateException(MSG_INDICATIVO_SITUACAO_ATIVO_OBRIGATORIO);
		}
		if (this.idCargo == 0)
		{
			throw new SfingeValidateException(MSG_CARGO_OBRIGATORIO);
		}
		
		// The group-reference id is required only when the servidor is flagged active; for an
		// inactive servidor it may stay 0.
		if(this.indicativoSituacaoAtivo == true)
		{
			if(this.idGrupoReferenciaCargo == 0)
			{
				throw new SfingeValidateException(MSG_GRUPO_REFERENCIA_NIVEL_OBRIGATORIO);
			}
			
		}
		
	    if ( (this.numeroAto == null) || (this.numeroAto.equals("")) )
	    {
	    	throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		    
		if ( (this.numeroCertidaoObito == null) || (this.numeroCertidaoObito.equals(""))       )
		{
			throw new SfingeValidateException(MSG_NUMERO_CERTIDAO_OBITO);
		}

		// The death date is required and must then pass DateUtils.verificarData before the
		// marital-status and cause checks run.
		if(this.getAtoPessoal().getDataInicioVigenciaCargo() == null) {
			throw new SfingeValidateException(MSG_DATA_FALECIMENTO_OBRIGATORIO);
		}	
		DateUtils.verificarData(this.getAtoPessoal().getDataInicioVigenciaCargo(),"Data do Falecimento");

		// Marital status is checked through idEstadoCivil; the estadoCivil object is not read
		// here.
		if (this.idEstadoCivil == 0)
		{
			throw new SfingeValidateException(MSG_ESTADO_CIVIL_OBRIGATORIO);
		}
		
		// Only null fails, so an empty cause text passes.
		if (this.getDescricaoCausaMortis() == null)
		{
			throw new SfingeValidateException(MSG_DESCRICAO_CAUSA_MORTIS_OBRIGATORIO);
		}
		
		
		if(this.getAtoPessoal().getDataInicioVigenciaCargo() != null){
			// The last rule compares the death date with the competência and raises the literal
			// code 1311L when the helper returns true.
			if (Util.isDataMaiorFimPeriodoCompetencia(this.competencia, this.getAtoPessoal().getDataInicioVigenciaCargo()))
			{
				throw new SfingeValidateException(1311L);
			}
		}


	}
	
	
	/**
	 * Three column labels, index-aligned with the three values that getValuesForTable returns.
	 */
	public String[] getColumnNamesForTable()
	{
		String[] retorno = { "Falecimento.1", "Falecimento.2", "Falecimento.3" };  
		return retorno; 
	}
	
	
	/**
	 * Certificate number, formatted death date and cause, in the column order above; the date is
	 * read from atoPessoal.
	 */
	public String[] getValuesForTable()
	{
		String[] retorno = { 
						getNumeroCertidaoObito(), 
						Util.formataDataDDMMAAAA(this.getAtoPessoal().getDataInicioVigenciaCargo()), 
						getDescricaoCausaMortis()
		}; 
		return retorno;
	}


	public int getCompetencia() {
		return competencia;
	}


	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}


	public boolean isIndicativoSituacaoAtivoPreenchido() {
		return indicativoSituacaoAtivoPreenchido;
	}


	public void setIndicativoSituacaoAtivoPreenchido(
			boolean indicativoSituacaoAtivoPreenchido) {
		this.indicativoSituacaoAtivoPreenchido = indicativoSituacaoAtivoPreenchido;
	}
	
	
	
}

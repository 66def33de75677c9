package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Classe Java padrão para entidade ReintegracaoReadmissao que contém no modelo
 * o conjunto de campos e só! Os getters, setters e outros métodos estão todos aqui.
 * 
 */

public class ReintegracaoReadmissao implements Serializable, IObjectIdentifier, IReintegracaoReadmissao
{
	private long id;
	private String descricaoFatorMotivador = null;
	private String descricaoFundamentoLegal = null;
	private String descricaoCargoAnteriorOcupado = null;
	private String descricaoHabilitacao = null;
	/**
	 * Not checked in validate; the vencimento check reads atoPessoal.getVencimentoCargo instead.
	 */
	private double valorVencimento = 0;
	private int identificadorUnidadeGestora=0;
	private int competencia = 0;
	/**
	 * Starts with an empty AtoPessoal, so validate does not hit a null atoPessoal unless
	 * setAtoPessoal(null) is called.
	 */
	private AtoPessoal atoPessoal = new AtoPessoal();
	private TipoDecisaoReintegracao tipoDecisaoReintegracao;
	/**
	 * Not checked in validate, so it may be null.
	 */
	private DemissaoExoneracao demissaoExoneracao;

	/**
	 * CONSTRUTOR
	 */
	public ReintegracaoReadmissao()
	{
	}

	/**
	 * @return Identificador
	 */
	public int getIdentificador()
	{
		return (int) this.id;
	}

	public String getIdentificadorAttributeName()
	{
		return "id";
	}

	/**
	 * @return identificadorUnidadeGestora
	 */
	public int getIdentificadorUnidadeGestora()
	{
		return this.identificadorUnidadeGestora;
	}

	/**
	 * seta o valor de identificador
	 * 
	 * @param identificador valor para identificador
	 */
	public void setIdentificador(int identificador)
	{
		this.id = identificador;
	}

	/**
	 * Seta o valor de identificadorUnidadeGestora
	 * 
	 * @param identificadorUnidadeGestora valor para identificadorUnidadeGestora
	 */
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
	{
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Recupera a Competencia
	 * 
	 * @return competencia
	 */
	public int getCompetencia()
	{
		return competencia;
	}

	/**
	 * Seta a Competencia
	 *  
	 * @param competencia valor para competencia
	 */
	public void setCompetencia(int competencia)
	{
		this.competencia = competencia;
	}
	
	/**
	 * Recupera atoPessoal
	 *  
	 * @return atoPessoal
	 */
	public AtoPessoal getAtoPessoal()
	{
		return atoPessoal;
	}

	/**
	 * Seta o atoPessoal
	 * 
	 * @param atoPessoal valor para atoPessoal
	 */
	public void setAtoPessoal(AtoPessoal atoPessoal)
	{
		this.atoPessoal = atoPessoal;
	}
	
	/**
	 * Retorna a demissaoExoneracao
	 *  
	 * @return demissaoExoneracao
	 */
	public DemissaoExoneracao getDemissaoExoneracao()
	{
		return demissaoExoneracao;
	}

	/**
	 * Seta a demissaoExoneracao
	 *  
	 * @param demissaoExoneracao valor para demissaoExoneracao
	 */
	public void setDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao)
	{
		this.demissaoExoneracao = demissaoExoneracao;
	}
	
	/**
	 * Recupera a DescricaoCargoAnteriorOcupado
	 * 
	 * @return descricaoCargoAnteriorOcupado
	 */
	public String getDescricaoCargoAnteriorOcupado()
	{
		return this.descricaoCargoAnteriorOcupado;
	}

	/**
	 * Seta a descricaoCargoAnteriorOcupado
	 *  
	 * @param descricaoCargoAnteriorOcupado valor para descricaoCargoAnteriorOcupado
	 */
	public void setDescricaoCargoAnteriorOcupado(String descricaoCargoAnteriorOcupado)
	{
		this.descricaoCargoAnteriorOcupado = descricaoCargoAnteriorOcupado;
	}
	
	/**
	 * @return o descricaoFatorMotivador
	 */
	public String getDescricaoFatorMotivador()
	{
		return descricaoFatorMotivador;
	}

	/**
	 * @param descricaoFatorMotivador valor para descricaoFatorMotivador
	 */
	public void setDescricaoFatorMotivador(String descricaoFatorMotivador)
	{
		this.descricaoFatorMotivador = descricaoFatorMotivador;
	}

	/**
	 * @return descricaoFundamentoLegal
	 */
	public String getDescricaoFundamentoLegal()
	{
		return descricaoFundamentoLegal;
	}

	/**
	 * @param descricaoFundamentoLegal valor para descricaoFundamentoLegal
	 */
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal)
	{
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}

	/**
	 * @return descricaoHabilitacao
	 */
	public String getDescricaoHabilitacao()
	{
		return descricaoHabilitacao;
	}

	/**
	 * @param descricaoHabilitacao valor para descricaoHabilitacao
	 */
	public void setDescricaoHabilitacao(String descricaoHabilitacao)
	{
		this.descricaoHabilitacao = descricaoHabilitacao;
	}

	/**
	 * @return id
	 */
	public long getId()
	{
		return id;
	}

	/**
	 * @param id valor para id
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * @return tipoDecisaoReintegracao
	 */
	public TipoDecisaoReintegracao getTipoDecisaoReintegracao()
	{
		return tipoDecisaoReintegracao;
	}

	/**
	 * @param tipoDecisaoReintegracao valor para tipoDecisaoReintegracao
	 */
	public void setTipoDecisaoReintegracao(TipoDecisaoReintegracao tipoDecisaoReintegracao)
	{
		this.tipoDecisaoReintegracao = tipoDecisaoReintegracao;
	}
	
	/**
	 * @return valorVencimento
	 */
	public double getValorVencimento()
	{
		return valorVencimento;
	}

	/**
	 * @param valorVencimento valor para valorVencimento
	 */
	public void setValorVencimento(double valorVencimento)
	{
		this.valorVencimento = valorVencimento;
	}
	
	/**
	 * Reintegração / Readmissão
	 */
	public void validate() throws SfingeValidateException
	{
		//Servidor Não pode ser nulo
		if( this.atoPessoal.getServidor() == null )
			throw new SfingeValidateException( MSG_SERVIDOR_OBRIGATORIO );
		
		//Cargo não pode ser nulo
		if( this.atoPessoal.getCargo() == null )
			throw new SfingeValidateException( MSG_CARGO_OBRIGATORIO );
		
		//Valor do vencimento não pode ser nulo
		if( this.atoPessoal.getVencimentoCargo() == null )
			throw new SfingeValidateException( MSG_GRUPO_REFERENCIA_NIVEL_OBRIGATORIO );
		
		//Número do ato não pode ser null ou vazio
		if( this.atoPessoal.getNumeroAto() == null || this.atoPessoal.getNumeroAto().equals(""))
			throw new SfingeValidateException( MSG_NUMERO_ATO_OBRIGATORIO );
		
		//DataInicioVigenciaCargo não pode ser nula
		if( this.atoPessoal.getDataInicioVigenciaCargo() == null)	
			throw new SfingeValidateException( 2024L );
				
		// Runs only after the null check above, so verificarData always gets a non-null date.
		DateUtils.verificarData(this.atoPessoal.getDataInicioVigenciaCargo(), "In\u00edcio Vig\u00eancia Ato");
		
		//DataPublicacao não pode ser nula
		if( this.atoPessoal.getDataPublicacao() == null)
			throw new SfingeValidateException( MSG_DATA_PUBLICACAO_OBRIGATORIO );
			
		// Same order as above: null check first, then date validity.
		DateUtils.verificarData(this.atoPessoal.getDataPublicacao(), "Publica\u00e7\u00e3o Ato");
		
		//TipoDecisaoReintegracao não pode ser nulo
		if (this.tipoDecisaoReintegracao == null)
			throw new SfingeValidateException( MSG_TIPO_DECISAO_REINTEGRACAO_OBRIGATORIO );
		
		//DescricaoCargoAnteriorOcupado não pode ser nulo
		if (this.descricaoCargoAnteriorOcupado == null)
			throw new SfingeValidateException( MSG_DESCRICAO_CARGO_ANTERIOR_OCUPADO_OBRIGATORIO );
		
	}
}

/*
 * Serializable bean for a specialty within a Concurso, linked to a CargoGrupoReferenciaNivel and
 * holding a vacancy count, an expected salary value, the required qualification text, a
 * homologation date and a competência. Its long id is exposed as an int identifier for
 * IObjectIdentifier. validate() walks the required fields in a fixed order and throws
 * SfingeValidateException at the first failure, so the message reported depends on that order.
 * Most codes come from the implemented interfaces; one is the literal 3301L.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class Especialidade implements Serializable, IObjectIdentifier, IEspecialidade
{ 

	private long id = 0;

	private long numeroEspecialidade = 0;

	private String descricaoEspecialidade = null;

	private long quantidadeVagasVencimento = 0;

	private java.util.Date dataHomologacao = null;

	private double valorPrevisaoVencimento = 0;

	private String descricaoHabilitacaoExigida = null;

	private long competencia = 0;
		
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel;
	
	private Concurso concurso;
	
	private int identificadorUnidadeGestora = 0;

	public Especialidade()
	{
	}

	/**
	 * The long id is narrowed to int; setIdentificador and setId both write id.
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


	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel()
	{ 
		return this.cargoGrupoReferenciaNivel;
	}	
	
	public void setCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel)
	{ 
		this.cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivel;
	}

	public long getCompetencia()
	{ 
		return this.competencia;
	}	

	public void setCompetencia(long competencia)
	{ 
		this.competencia = competencia;
	}


	public Concurso getConcurso()
	{ 
		return this.concurso;
	}	
	
	public void setConcurso(Concurso concurso)
	{ 
		this.concurso = concurso;
	}
	

	
	public java.util.Date getDataHomologacao() {
		return this.dataHomologacao;
	}
	public void setDataHomologacao(java.util.Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	}
	
	public String getDescricaoEspecialidade() {
		return this.descricaoEspecialidade;
	}
	public void setDescricaoEspecialidade(String descricaoEspecialidade) {
		this.descricaoEspecialidade = descricaoEspecialidade;
	}
	
	public String getDescricaoHabilitacaoExigida() {
		return this.descricaoHabilitacaoExigida;
	}
	public void setDescricaoHabilitacaoExigida(String descricaoHabilitacaoExigida) {
		this.descricaoHabilitacaoExigida = descricaoHabilitacaoExigida;
	}
	
	public long getId() {
		return this.id;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	public long getNumeroEspecialidade() {
		return this.numeroEspecialidade;
	}
	public void setNumeroEspecialidade(long numeroEspecialidade) {
		this.numeroEspecialidade = numeroEspecialidade;
	}
	
	public double getValorPrevisaoVencimento() {
		return this.valorPrevisaoVencimento;
	}
	public void setValorPrevisaoVencimento(double valorPrevisaoVencimento) {
		this.valorPrevisaoVencimento = valorPrevisaoVencimento;
	}
	
	public long getQuantidadeVagasVencimento() {
		return this.quantidadeVagasVencimento;
	}
	public void setQuantidadeVagasVencimento(long quantidadeVagasVencimento) {
		this.quantidadeVagasVencimento = quantidadeVagasVencimento;
	}
	
	
	/** 
	 * Validate the object.
	 */
	public void validate() throws SfingeValidateException
	{
		
	    // cargoGrupoReferenciaNivel and its cargo must be set before validate(), or this line
	    // throws NullPointerException. A cargo id of 0 counts as not chosen and raises 3301L.
	    if(this.getCargoGrupoReferenciaNivel().getCargo().getId() == 0)
	    {
	    	throw new SfingeValidateException(3301L);
	    }
	    
	    // equals is called on the group code itself, so that code must be non-null; only the empty
	    // string is treated as missing here.
	    if(this.getCargoGrupoReferenciaNivel().getCodigoGrupo().equals(""))
	    {
	    	throw new SfingeValidateException(MSG_GRUPO_REFERENCIA_NIVEL_CARGO_OBRIGATORIO);				    	
	    }
	    
	    if ( (this.descricaoEspecialidade == null) || (this.descricaoEspecialidade.equals("")) )
	    {
	    	throw new SfingeValidateException(MSG_DESCRICAO_ESPECIALIDADE_OBRIGATORIA);				    	
	    }
	    
	    // Only exactly 0 is rejected, so a negative vacancy count passes.
	    if(this.quantidadeVagasVencimento == 0)
	    {
	    	throw new SfingeValidateException(MSG_QUANTIDADE_VAGAS_OBRIGATORIA);				    	
	    }
	    
	    // The homologation date is optional; when present it goes through DateUtils.verificarData
	    // and then the competência check.
	    if(this.dataHomologacao != null)
	    {
			DateUtils.verificarData(dataHomologacao, "Homologação da especialidade");
			// The long competência reaches the helper as an int through its decimal text: 201003
			// becomes "201003" and then 201003. A value outside int range throws
			// NumberFormatException instead of wrapping.
			int datacompetencia = Integer.parseInt(String.valueOf(this.competencia));
		    if (Util.isDataMaiorFimPeriodoCompetencia(datacompetencia, this.dataHomologacao)){
		    	throw new SfingeValidateException(MSG_DATA_HOMOLOGACAO_MAIOR_FIM_COMPETENCIA);
		    }	    	
	    }
	    
	    // The double is compared with == 0, so only an exact zero fails; negative values and tiny
	    // fractions pass.
	    if(this.valorPrevisaoVencimento == 0)
	    {
	    	throw new SfingeValidateException(MSG_VALOR_PREVISAO_VENCIMENTO_OBRIGATORIA);				    	
	    }

	}
}

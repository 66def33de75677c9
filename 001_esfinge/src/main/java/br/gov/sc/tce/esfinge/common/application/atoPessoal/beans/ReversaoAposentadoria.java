/*
 * Data bean for a reversão de aposentadoria that links an AtoPessoal, an Aposentadoria and a
 * CargoGrupoReferenciaNivel with amount and description fields. It exposes its id through the
 * IObjectIdentifier accessors, narrowing the long id to int. validate checks that the required
 * references and dates are present in a fixed order and throws SfingeValidateException at the
 * first failure. Message constants such as MSG_SERVIDOR_OBRIGATORIO are not declared here and are
 * inherited from the implemented interfaces.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class ReversaoAposentadoria implements Serializable, IObjectIdentifier, IReversaoAposentadoria{
	
	private long id = 0;
	private double valorVencimento = 0;
	private String descricaoHabilitacao = null;
	private String descricaoFundamentoLegal = null;
	private AtoPessoal atoPessoal;
	private Aposentadoria aposentadoria;
	public CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
	private int identificadorUnidadeGestora = 0;
	/**
	 * Separate from the AtoPessoal's competencia. validate compares the publication date against
	 * atoPessoal.getCompetencia, not against this field.
	 */
	private int competencia;

	
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * Casts the long id to int, keeping only its low 32 bits, so an id of 2147483648 comes back as
	 * -2147483648.
	 */
	public int getIdentificador() {
		return (int) id;
	}

	/**
	 * Returns the name of the identifier field, which matches the id field of this class.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificador(int identificador) {
		this.id = (long) identificador;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel() {
		return cargoGrupoReferenciaNivel;
	}
	
	public void setCargoGrupoReferenciaNivel(
			CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel) {
		this.cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivel;
	}
	
	public Aposentadoria getAposentadoria() {
		return aposentadoria;
	}
	
	public void setAposentadoria(Aposentadoria aposentadoria) {
		this.aposentadoria = aposentadoria;
	}
	
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	
	public String getDescricaoHabilitacao() {
		return descricaoHabilitacao;
	}
	
	public void setDescricaoHabilitacao(String descricaoHabilitacao) {
		this.descricaoHabilitacao = descricaoHabilitacao;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public double getValorVencimento() {
		return valorVencimento;
	}
	
	public void setValorVencimento(double valorVencimento) {
		this.valorVencimento = valorVencimento;
	}

	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}

	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	
	/**
	 * Requires atoPessoal to be non-null, since its first access would throw NullPointerException.
	 * Checks stop at the first failure, so each call reports only one code.
	 */
	public void validate() throws SfingeValidateException {
		
		if (this.atoPessoal.getServidor() == null) {
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		
		if (this.atoPessoal.getCargo() == null) {
			throw new SfingeValidateException(MSG_CARGO_OBRIGATORIO);
		}
		
		if (this.cargoGrupoReferenciaNivel == null) {
			throw new SfingeValidateException(MSG_CARGO_GRUPO_OBRIGATORIO);
		}

		if (this.atoPessoal.getNumeroAto() == null) {
			throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		
		if (this.getAposentadoria() == null) {
			throw new SfingeValidateException(MSG_APOSENTADORIA_OBRIGATORIO);
		}
		
		if (this.atoPessoal.getDataInicioVigenciaCargo() == null) {
			// Raised with a numeric code rather than a named constant when the start date of the
			// cargo is missing.
			throw new SfingeValidateException(2024L);
		}
		
		// Runs only after the null check, so verificarData never receives a null start date.
		DateUtils.verificarData( this.atoPessoal.getDataInicioVigenciaCargo(), "Início Vigência Ato" );
		
		if (this.atoPessoal.getDataPublicacao() == null) {
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
		}
		
		DateUtils.verificarData( this.atoPessoal.getDataPublicacao(), "Publicação" );
		
		// Fails when Util.isDataMaiorFimPeriodoCompetencia returns true for the act's competencia
		// and publication date. The publication date is known to be non-null at this point.
		if (Util.isDataMaiorFimPeriodoCompetencia(this.atoPessoal.getCompetencia(), this.atoPessoal.getDataPublicacao())) {
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_MAIOR_COMPETENCIA);
		}
	}

}

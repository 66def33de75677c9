/*
 * Holds one report row about a specialty: cargo, grupo, nivel and referencia codes, two dates, two
 * descriptions, the edital number, the specialty number, offered vacancies, tipoQuadro and a
 * salary forecast. A bean is built either empty and filled through setters, or in one call by the
 * thirteen-argument constructor, which routes every value through the matching setter. No value is
 * checked, parsed or converted anywhere. The type is Serializable, so a whole row can be written
 * out as one object.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioEspecialidade implements Serializable {
	
	/**
	 * Strings start as null and longs start at 0, so a bean made empty reports null or 0 for
	 * anything never set.
	 */
	private String codigoCargo = null;
	private String codigoGrupo = null;
	private String codigoNivel = null;
	private String codigoReferencia = null;
	private Date dataHomologacao = null;
	private Date dataInicioVigenciaCargo = null;
	private String descricaoEspecialidade = null;
	private String descricaoHabilitacao = null;
	private String numeroEdital = null;
	/**
	 * As a primitive long, a numeroEspecialidade of 0 cannot be told apart from one that was never
	 * set; the same holds for the vacancy count and tipoQuadro.
	 */
	private long numeroEspecialidade = 0;
	private long quantidadeVagasOferecidas = 0;
	private long tipoQuadro = 0;
	/**
	 * Kept as a String, so no parsing, rounding or range check happens in this bean.
	 */
	private String valorPrevisaoVencimento = null;
	
	public RelatorioEspecialidade() {
	}
	
	/**
	 * Callers must follow this parameter order, not the field order. codigoGrupo, codigoReferencia
	 * and codigoNivel are adjacent Strings, so swapping two of them compiles but stores each under
	 * the wrong field.
	 */
	public RelatorioEspecialidade(String numeroEdital,
								  long numeroEspecialidade,
								  long tipoQuadro,
								  String codigoCargo,
								  Date dataInicioVigenciaCargo,
								  String codigoGrupo,
								  String codigoReferencia,
								  String codigoNivel,
								  String descricaoEspecialidade,
								  long quantidadeVagasOferecidas,
								  Date dataHomologacao,
								  String valorPrevisaoVencimento,
								  String descricaoHabilitacao) {
		
		// Goes through the setters, so any logic later placed in a setter, or a subclass override
		// of one, also applies at construction time.
		this.setNumeroEdital(numeroEdital);
		this.setNumeroEspecialidade(numeroEspecialidade);
		this.setTipoQuadro(tipoQuadro);
		this.setCodigoCargo(codigoCargo);
		this.setDataInicioVigenciaCargo(dataInicioVigenciaCargo);
		this.setCodigoGrupo(codigoGrupo);
		this.setCodigoReferencia(codigoReferencia);
		this.setCodigoNivel(codigoNivel);
		this.setDescricaoEspecialidade(descricaoEspecialidade);
		this.setQuantidadeVagasOferecidas(quantidadeVagasOferecidas);
		this.setDataHomologacao(dataHomologacao);
		this.setValorPrevisaoVencimento(valorPrevisaoVencimento);
		this.setDescricaoHabilitacao(descricaoHabilitacao);
	}
	
	public String getCodigoCargo() {
		return codigoCargo;
	}
	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}
	public String getCodigoGrupo() {
		return codigoGrupo;
	}
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}
	public String getCodigoNivel() {
		return codigoNivel;
	}
	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}
	public String getCodigoReferencia() {
		return codigoReferencia;
	}
	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}
	/**
	 * Returns the stored Date itself; since Date is mutable, changing the returned object changes
	 * this row.
	 */
	public Date getDataHomologacao() {
		return dataHomologacao;
	}
	public void setDataHomologacao(Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	}
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}
	public String getDescricaoEspecialidade() {
		return descricaoEspecialidade;
	}
	public void setDescricaoEspecialidade(String descricaoEspecialidade) {
		this.descricaoEspecialidade = descricaoEspecialidade;
	}
	public String getDescricaoHabilitacao() {
		return descricaoHabilitacao;
	}
	public void setDescricaoHabilitacao(String descricaoHabilitacao) {
		this.descricaoHabilitacao = descricaoHabilitacao;
	}
	public String getNumeroEdital() {
		return numeroEdital;
	}
	public void setNumeroEdital(String numeroEdital) {
		this.numeroEdital = numeroEdital;
	}
	public long getNumeroEspecialidade() {
		return numeroEspecialidade;
	}
	public void setNumeroEspecialidade(long numeroEspecialidade) {
		this.numeroEspecialidade = numeroEspecialidade;
	}
	public long getQuantidadeVagasOferecidas() {
		return quantidadeVagasOferecidas;
	}
	public void setQuantidadeVagasOferecidas(long quantidadeVagasOferecidas) {
		this.quantidadeVagasOferecidas = quantidadeVagasOferecidas;
	}
	public long getTipoQuadro() {
		return tipoQuadro;
	}
	public void setTipoQuadro(long tipoQuadro) {
		this.tipoQuadro = tipoQuadro;
	}
	public String getValorPrevisaoVencimento() {
		return valorPrevisaoVencimento;
	}
	public void setValorPrevisaoVencimento(String valorPrevisaoVencimento) {
		this.valorPrevisaoVencimento = valorPrevisaoVencimento;
	}
}

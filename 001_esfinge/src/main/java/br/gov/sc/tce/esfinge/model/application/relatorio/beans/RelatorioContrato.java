package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe (VO) que transporta os dados de contrato para a geracao dos relatorios.
 */
public class RelatorioContrato implements Serializable {

	//atributos do VO
	private String numeroContrato = null;
	/**
	 * This class declares no serialVersionUID, so the runtime derives one from its members.
	 * Adding, removing or changing a member changes that value, and instances serialized before
	 * the change then fail to deserialize.
	 */
	private String numeroContratoSuperior = null;
	private String numeroProcessoLicitatorio = null;
	private String descricaoObjetivo = null;
	private String nomeResponsavelJuridico = null;
	/**
	 * Primitive long with no initializer, so it starts at 0 and is never null.
	 */
	private long codigoTipoPessoa;
	/**
	 * Fields without an initializer still start as null, the same as those set to null explicitly.
	 */
	private String codigoCicContratado;
	private String nomeContratado;
	/**
	 * Dates are mutable java.util.Date objects kept by reference. Changes the caller makes after
	 * passing one in show up in this bean.
	 */
	private Date dataAssinatura = null;
	private Date dataVencimento = null;
	/**
	 * Monetary values here and in valorGarantiaExecucao are carried as String. This class neither
	 * parses nor formats them.
	 */
	private String valorContrato;
	private String numeroAutorizacaoOrgaoEstadual = null;
	private Date dataAutorizacaoOrgaoEstadual = null;
	private String valorGarantiaExecucao;
	private String numeroEmpenho;
	
	/**
	 * Leaves all fields at their defaults: null for references and 0 for codigoTipoPessoa.
	 */
	public RelatorioContrato() {
	}

	/**
	 * @param numeroContrato
	 * @param numeroContratoSuperior
	 * @param numeroProcessoLicitatorio
	 * @param descricaoObjetivo
	 * @param nomeResponsavelJuridico
	 * @param codigoTipoPessoa
	 * @param codigoCicContratado
	 * @param nomeContratado
	 * @param dataAssinatura
	 * @param dataVencimento
	 * @param valorContrato
	 * @param numeroAutorizacaoOrgaoEstadual
	 * @param dataAutorizacaoOrgaoEstadual
	 * @param valorGarantiaExecucao
	 * @param numeroEmpenho
	 */
	public RelatorioContrato(String numeroContrato, String numeroContratoSuperior, String numeroProcessoLicitatorio, String descricaoObjetivo, String nomeResponsavelJuridico, long codigoTipoPessoa, String codigoCicContratado, String nomeContratado, Date dataAssinatura, Date dataVencimento, String valorContrato, String numeroAutorizacaoOrgaoEstadual, Date dataAutorizacaoOrgaoEstadual, String valorGarantiaExecucao, String numeroEmpenho) {
		// Fields are assigned as given, with no checks. Several neighbouring parameters are
		// String, so a swapped argument compiles and lands in the wrong field.
		this.numeroContrato = numeroContrato;
		this.numeroContratoSuperior = numeroContratoSuperior;
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
		this.descricaoObjetivo = descricaoObjetivo;
		this.nomeResponsavelJuridico = nomeResponsavelJuridico;
		this.codigoTipoPessoa = codigoTipoPessoa;
		this.codigoCicContratado = codigoCicContratado;
		this.nomeContratado = nomeContratado;
		this.dataAssinatura = dataAssinatura;
		this.dataVencimento = dataVencimento;
		this.valorContrato = valorContrato;
		this.numeroAutorizacaoOrgaoEstadual = numeroAutorizacaoOrgaoEstadual;
		this.dataAutorizacaoOrgaoEstadual = dataAutorizacaoOrgaoEstadual;
		this.valorGarantiaExecucao = valorGarantiaExecucao;
		this.numeroEmpenho = numeroEmpenho;
	
	}

	/**
	 * @return Returns the codigoCicContratado.
	 */
	public String getCodigoCicContratado() {
		return codigoCicContratado;
	}

	/**
	 * @param codigoCicContratado The codigoCicContratado to set.
	 */
	public void setCodigoCicContratado(String codigoCicContratado) {
		this.codigoCicContratado = codigoCicContratado;
	}

	/**
	 * @return Returns the codigoTipoPessoa.
	 */
	public long getCodigoTipoPessoa() {
		return codigoTipoPessoa;
	}

	/**
	 * @param codigoTipoPessoa The codigoTipoPessoa to set.
	 */
	public void setCodigoTipoPessoa(long codigoTipoPessoa) {
		this.codigoTipoPessoa = codigoTipoPessoa;
	}

	/**
	 * @return Returns the dataAssinatura.
	 */
	public Date getDataAssinatura() {
		return dataAssinatura;
	}

	/**
	 * @param dataAssinatura The dataAssinatura to set.
	 */
	public void setDataAssinatura(Date dataAssinatura) {
		this.dataAssinatura = dataAssinatura;
	}

	/**
	 * @return Returns the dataAutorizacaoOrgaoEstadual.
	 */
	public Date getDataAutorizacaoOrgaoEstadual() {
		return dataAutorizacaoOrgaoEstadual;
	}

	/**
	 * @param dataAutorizacaoOrgaoEstadual The dataAutorizacaoOrgaoEstadual to set.
	 */
	public void setDataAutorizacaoOrgaoEstadual(Date dataAutorizacaoOrgaoEstadual) {
		this.dataAutorizacaoOrgaoEstadual = dataAutorizacaoOrgaoEstadual;
	}

	/**
	 * @return Returns the dataVencimento.
	 */
	public Date getDataVencimento() {
		return dataVencimento;
	}

	/**
	 * @param dataVencimento The dataVencimento to set.
	 */
	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	/**
	 * @return Returns the descricaoObjetivo.
	 */
	public String getDescricaoObjetivo() {
		return descricaoObjetivo;
	}

	/**
	 * @param descricaoObjetivo The descricaoObjetivo to set.
	 */
	public void setDescricaoObjetivo(String descricaoObjetivo) {
		this.descricaoObjetivo = descricaoObjetivo;
	}

	/**
	 * @return Returns the nomeContratado.
	 */
	public String getNomeContratado() {
		return nomeContratado;
	}

	/**
	 * @param nomeContratado The nomeContratado to set.
	 */
	public void setNomeContratado(String nomeContratado) {
		this.nomeContratado = nomeContratado;
	}

	/**
	 * @return Returns the nomeResponsavelJuridico.
	 */
	public String getNomeResponsavelJuridico() {
		return nomeResponsavelJuridico;
	}

	/**
	 * @param nomeResponsavelJuridico The nomeResponsavelJuridico to set.
	 */
	public void setNomeResponsavelJuridico(String nomeResponsavelJuridico) {
		this.nomeResponsavelJuridico = nomeResponsavelJuridico;
	}

	/**
	 * @return Returns the numeroAutorizacaoOrgaoEstadual.
	 */
	public String getNumeroAutorizacaoOrgaoEstadual() {
		return numeroAutorizacaoOrgaoEstadual;
	}

	/**
	 * @param numeroAutorizacaoOrgaoEstadual The numeroAutorizacaoOrgaoEstadual to set.
	 */
	public void setNumeroAutorizacaoOrgaoEstadual(
			String numeroAutorizacaoOrgaoEstadual) {
		this.numeroAutorizacaoOrgaoEstadual = numeroAutorizacaoOrgaoEstadual;
	}

	/**
	 * @return Returns the numeroContrato.
	 */
	public String getNumeroContrato() {
		return numeroContrato;
	}

	/**
	 * @param numeroContrato The numeroContrato to set.
	 */
	public void setNumeroContrato(String numeroContrato) {
		this.numeroContrato = numeroContrato;
	}

	/**
	 * @return Returns the numeroContratoSuperior.
	 */
	public String getNumeroContratoSuperior() {
		return numeroContratoSuperior;
	}

	/**
	 * @param numeroContratoSuperior The numeroContratoSuperior to set.
	 */
	public void setNumeroContratoSuperior(String numeroContratoSuperior) {
		this.numeroContratoSuperior = numeroContratoSuperior;
	}

	/**
	 * @return Returns the numeroProcessoLicitatorio.
	 */
	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	}

	/**
	 * @param numeroProcessoLicitatorio The numeroProcessoLicitatorio to set.
	 */
	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	}

	/**
	 * @return Returns the valorContrato.
	 */
	public String getValorContrato() {
		return valorContrato;
	}

	/**
	 * @param valorContrato The valorContrato to set.
	 */
	public void setValorContrato(String valorContrato) {
		this.valorContrato = valorContrato;
	}

	/**
	 * @return the valorGarantiaExecucao
	 */
	public String getValorGarantiaExecucao() {
		return valorGarantiaExecucao;
	}

	/**
	 * @param valorGarantiaExecucao the valorGarantiaExecucao to set
	 */
	public void setValorGarantiaExecucao(String valorGarantiaExecucao) {
		this.valorGarantiaExecucao = valorGarantiaExecucao;
	}

	/**
	 * @return the numeroEmpenho
	 */
	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}

	/**
	 * @param numeroEmpenho the numeroEmpenho to set
	 */
	public void setNumeroEmpenho(String numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	
}

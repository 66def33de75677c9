/*
 * Holds one cadastro entry tied to a ParticipanteLicitacao: issuing body name, registration
 * number, registration and validity dates, and competencia. Setters fill it, then validate checks
 * the two text fields and then the two dates in order, throwing SfingeValidateException on the
 * first failure. The IListTableObject methods return one-element placeholder arrays.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class CadastroParticipanteLicitacao implements Serializable, IListTableObject, IObjectIdentifier,
		ICadastroParticipanteLicitacao {

	private long id;
	/**
	 * Spelled with three s, and the getter and setter keep that spelling. Any code that reaches
	 * the property by its name must use the same spelling.
	 */
	private String nomeOrgaoEmisssor;
	private String numeroCadastro;
	private Date dataCadastro;
	private Date dataValidade;
	private long competencia;

	private ParticipanteLicitacao participanteLicitacao;

	private int identificadorUnidadeGestora;

	public long getCompetencia() {
		return competencia;
	}

	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNomeOrgaoEmisssor() {
		return nomeOrgaoEmisssor;
	}

	/**
	 * The parameter name differs from the field by one letter, so the plain assignment still
	 * targets the field.
	 */
	public void setNomeOrgaoEmisssor(String nomeOrgaoEmissor) {
		nomeOrgaoEmisssor = nomeOrgaoEmissor;
	}

	public String getNumeroCadastro() {
		return numeroCadastro;
	}

	public void setNumeroCadastro(String numeroCadastro) {
		this.numeroCadastro = numeroCadastro;
	}

	public ParticipanteLicitacao getParticipanteLicitacao() {
		return participanteLicitacao;
	}

	public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao) {
		this.participanteLicitacao = participanteLicitacao;
	}

	/**
	 * Returns a fresh array with one empty column name. This matches the single empty value from
	 * getValuesForTable, so both arrays have the same length.
	 */
	public String[] getColumnNamesForTable() {
		return new String[] { "" };
	}

	/**
	 * Narrows the long id to int, so values beyond the int range wrap.
	 */
	public int getIdentificador() {
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String[] getValuesForTable() {
		return new String[] { "" };
	}

	public void validate() throws SfingeValidateException {
		// The name is trimmed without a null check, so it must be set before validate. A
		// whitespace-only name such as "  " is rejected as missing.
		if (nomeOrgaoEmisssor.trim().equals("")) {
			throw new SfingeValidateException(MSG_NOME_ORGAO_EMISSOR_OBRIGATORIO);
		}
		// Unlike the name, a null number is reported as missing rather than failing in trim.
		if (numeroCadastro == null || numeroCadastro.trim().equals("")) {
			throw new SfingeValidateException(MSG_NUMERO_CADASTRO_OBRIGATORIO);
		}
		if (this.dataCadastro == null)
			throw new SfingeValidateException(MSG_DATA_CADASTRO_OBRIGATORIO);
		if(this.dataCadastro!=null){
			DateUtils.verificarData(dataCadastro,"Cadastro");
		}

		// Reached only after dataCadastro passes. No order between the two dates is enforced here.
		if (this.dataValidade == null)
			throw new SfingeValidateException(MSG_DATA_VALIDADE_OBRIGATORIO);
		if(this.dataValidade!=null){
			DateUtils.verificarData(dataValidade,"Validade da proposta");
		}
	}
}

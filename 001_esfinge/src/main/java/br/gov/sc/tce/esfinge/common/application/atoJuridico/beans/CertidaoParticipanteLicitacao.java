/*
 * Holds one certidão for a ParticipanteLicitacao and also feeds IBuildQuery through two parallel
 * arrays. getListaColuna gives three column names and getListaValor gives the matching values by
 * position. The getters for the participant and the type create and store blank objects on first
 * use, so they never return null. validate reads the raw fields, which ties its outcome to whether
 * those getters ran first. The check order is type, number, issue date, then validity date, and it
 * throws SfingeValidateException on the first failure.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.IBuildQuery;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class CertidaoParticipanteLicitacao implements Serializable, IObjectIdentifier, ICertidaoParticipanteLicitacao,IBuildQuery {

	private long id;
	private String numeroCertidao;
	private Date dataEmissaoCertidao;
	private Date dataValidadeCertidao;
	private long competencia;

	private TipoCertidao tipoCertidao;
	private ParticipanteLicitacao participanteLicitacao;
	private int identificadorUnidadeGestora;

	public long getCompetencia() {
		return competencia;
	}

	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	public Date getDataEmissaoCertidao() {
		return dataEmissaoCertidao;
	}

	public void setDataEmissaoCertidao(Date dataEmissaoCertidao) {
		this.dataEmissaoCertidao = dataEmissaoCertidao;
	}

	public Date getDataValidadeCertidao() {
		return dataValidadeCertidao;
	}

	public void setDataValidadeCertidao(Date dataValidadeCertidao) {
		this.dataValidadeCertidao = dataValidadeCertidao;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNumeroCertidao() {
		return numeroCertidao;
	}

	public void setNumeroCertidao(String numeroCertidao) {
		this.numeroCertidao = numeroCertidao;
	}

	/**
	 * A missing participant is replaced by a new blank ParticipanteLicitacao that is stored in the
	 * field, so later calls return that same object.
	 */
	public ParticipanteLicitacao getParticipanteLicitacao() {
		if (this.participanteLicitacao == null) {
			this.participanteLicitacao = new ParticipanteLicitacao();
		}
		return participanteLicitacao;
	}

	public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao) {
		this.participanteLicitacao = participanteLicitacao;
	}

	public TipoCertidao getTipoCertidao() {
		// Uses the same lazy creation. Because validate reads the field directly, calling this
		// getter (including through getListaValor) before validate lets a blank TipoCertidao pass
		// the type check.
		if (this.tipoCertidao == null) {
			this.tipoCertidao = new TipoCertidao();
		}
		return tipoCertidao;
	}

	public void setTipoCertidao(TipoCertidao tipoCertidao) {
		this.tipoCertidao = tipoCertidao;
	}

	/**
	 * Casting the long id to int wraps values beyond the int range.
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
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public void validate() throws SfingeValidateException {
		// Reads the field rather than the getter, so it only catches a type that was neither set
		// nor lazily created.
		if (this.tipoCertidao == null)
			throw new SfingeValidateException(MSG_DESCRICAO_TIPO_CERTIDAO_OBRIGATORIO);

		if (this.numeroCertidao == null || this.numeroCertidao.equals("")) {
			throw new SfingeValidateException(MSG_NUMERO_CERTIDAO_OBRIGATORIO);

		}
		if (this.dataEmissaoCertidao == null) {
			throw new SfingeValidateException(MSG_DATA_EMISSAO_CERTIDAO_OBRIGATORIA);
		}
		if (this.dataEmissaoCertidao != null) {
			DateUtils.verificarData(dataEmissaoCertidao, "Emissão da certidão");
		}

		if (this.dataValidadeCertidao == null) {
			throw new SfingeValidateException(MSG_DATA_VALIDADE_CERTIDAO_OBRIGATORIA);
		}
		// Called without a guard because a null validity date has already thrown above.
		DateUtils.verificarData(dataValidadeCertidao, "Validade da certidão");

	}

	/**
	 * Column names pair by position with getListaValor, so reordering one array requires
	 * reordering the other the same way.
	 */
	public String[] getListaColuna() {
		return new String[] { "IDENTIFICADORTIPOCERTIDAO",
				"IDENTIFICADORPARTICIPANTELICITACAO",
				"NUMEROCERTIDAO" };
	}

	public Object[] getListaValor() {
		// Goes through the lazy getters, so it never fails on a missing type or participant.
		// numeroCertidao may be null in the third slot.
		return new Object[] { new Integer(this.getTipoCertidao().getIdentificador()),
				new Integer(this.getParticipanteLicitacao().getIdentificador()), this.getNumeroCertidao() };
	}
}

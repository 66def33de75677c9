/*
 * Holds one invitee of a bidding process and validates it against dates supplied by the caller.
 * validate checks the person type, the document number, the name and the invitation date in that
 * order, throwing SfingeValidateException at the first failure, and then passes its three date
 * strings to verificaDataRecebimento. The document check depends on the person type code and
 * delegates to Util.validaCPF or Util.validaCGC. Nothing from the date strings is kept between
 * calls.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class ConvidadoLicitacao implements Serializable, IObjectIdentifier, IConvidadoLicitacao {

    private long id;

    /**
     * Stored as a number, so it is turned into text with String.valueOf before the CPF or CNPJ
     * check.
     */
    private long codigoCicConvidado;

    private String nomeConvidado;

    private Date dataRecebimentoConvite;

    private int competencia;

    private TipoPessoa tipoPessoa;

    private ProcessoLicitatorio processoLicitatorio;

    private int identificadorUnidadeGestora;

    public ConvidadoLicitacao() {
    }

    public ProcessoLicitatorio getProcessoLicitatorio() {
	return processoLicitatorio;
    }

    public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
	this.processoLicitatorio = processoLicitatorio;
    }

    public TipoPessoa getTipoPessoa() {
	return tipoPessoa;
    }

    public void setTipoPessoa(TipoPessoa tipoPessoa) {
	this.tipoPessoa = tipoPessoa;
    }

    public int getCompetencia() {
	return competencia;
    }

    public void setCompetencia(int competencia) {
	this.competencia = competencia;
    }

    public long getCodigoCicConvidado() {
	return codigoCicConvidado;
    }

    public void setCodigoCicConvidado(long codigoCicConvidado) {
	this.codigoCicConvidado = codigoCicConvidado;
    }

    public long getId() {
	return id;
    }

    public void setId(long id) {
	this.id = id;
    }

    public String getNomeConvidado() {
	return nomeConvidado;
    }

    public void setNomeConvidado(String nomeConvidado) {
	this.nomeConvidado = nomeConvidado;
    }

    public Date getDataRecebimentoConvite() {
	return dataRecebimentoConvite;
    }

    public void setDataRecebimentoConvite(Date dataRecebimentoConvite) {
	this.dataRecebimentoConvite = dataRecebimentoConvite;
    }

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

    /**
     * The three strings are not stored: dtCompetencia and dtAberturaCertame are expected as
     * year-month-day with one-character separators, dtConvite as day-month-year, and an empty
     * string means that date is absent.
     */
    public void validate(String dtCompetencia, String dtAberturaCertame, String dtConvite)
	    throws SfingeValidateException {
	// A missing type, or one whose id is 0, counts as not filled in.
	if (this.tipoPessoa == null || this.tipoPessoa.getId() == 0) {
	    throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);
	}

	if (this.codigoCicConvidado == 0) {
	    throw new SfingeValidateException(MSG_CPF_CGC_OBRIGATORIO);
	} else {
	    // Code 1 gets the CPF check and code 2 the CNPJ check; any other code passes with only the
	    // non-zero test above.
	    if (this.tipoPessoa.getCodigoTipoPessoa() == 1) {
		this.verificaCPFValidoPessoaFisica();
	    } else if (this.tipoPessoa.getCodigoTipoPessoa() == 2) {
		this.verificaCNPJNaoValidoPessoaJuridica();
	    }
	}

	// Unlike Convenio, the name is not trimmed, so a name made only of spaces passes.
	if (this.nomeConvidado == null || this.nomeConvidado.equals("")) {
	    throw new SfingeValidateException(MSG_NOME_CONVIDADO_OBRIGATORIO);
	}

	if (this.dataRecebimentoConvite == null) {
	    throw new SfingeValidateException(MSG_DATA_CONVITE_OBRIGATORIO);
	}
	if (dataRecebimentoConvite != null)
            DateUtils.verificarData(dataRecebimentoConvite, "Recebimento do Convite");

	this.verificaDataRecebimento(dtCompetencia, dtAberturaCertame, dtConvite);
    }

    public void verificaCPFValidoPessoaFisica() throws SfingeValidateException {
	if (!Util.validaCPF(String.valueOf(this.codigoCicConvidado))) {
	    throw new SfingeValidateException(MSG_CPF_INVALIDO);
	}
    }

    public void verificaCNPJNaoValidoPessoaJuridica() throws SfingeValidateException {
	if (!Util.validaCGC(String.valueOf(this.codigoCicConvidado))) {
	    throw new SfingeValidateException(MSG_CGC_INVALIDO);
	}
    }

    /**
     * Each non-empty date is rebuilt as a yyyyMMdd integer so that plain integer comparison orders
     * them, and an empty one stays 0. For example dtConvite "15/03/2020" becomes 20200315 and
     * dtCompetencia "2020-03-10" becomes 20200310, so the first check throws. The object's own
     * dataRecebimentoConvite is not read here.
     */
    public void verificaDataRecebimento(String dtCompetencia, String dtAberturaCertame, String dtConvite)
	    throws SfingeValidateException {
	int intDataCertame = 0;
	int intDataConvite = 0;
	int intDataCompetencia = 0;

        if (!dtAberturaCertame.equals("")) {
	    dtAberturaCertame = (new StringBuffer(String.valueOf(dtAberturaCertame.substring(0, 4)))).append(
		    dtAberturaCertame.substring(5, 7)).append(dtAberturaCertame.substring(8, 10)).toString();
	    intDataCertame = Integer.parseInt(dtAberturaCertame);
	}

	if (!dtConvite.equals("")) {
	    // dtConvite is read as day-month-year, so its pieces are taken from positions 6-9, 3-4 and
	    // 0-1 to reach the same yyyyMMdd order as the other two.
	    dtConvite = (new StringBuffer(String.valueOf(dtConvite.substring(6, 10)))).append(dtConvite.substring(3, 5))
		    .append(dtConvite.substring(0, 2)).toString();
	    intDataConvite = Integer.parseInt(dtConvite);
	}

        if (!dtCompetencia.equals("")) {
	    dtCompetencia = (new StringBuffer(String.valueOf(dtCompetencia.substring(0, 4)))).append(
		    dtCompetencia.substring(5, 7)).append(dtCompetencia.substring(8, 10)).toString();

	    intDataCompetencia = Integer.parseInt(dtCompetencia);
	}

	if (intDataConvite > intDataCompetencia) {
	    throw new SfingeValidateException(MSG_DATA_COMPETENCIA_MAIOR);
	}

	// dtAberturaCertame now holds its reformatted text, which is empty only when the input was, so
	// the opening-date check is skipped when no opening date was given.
	if (!dtAberturaCertame.equals("")) {
	    if (intDataConvite > intDataCertame) {
		throw new SfingeValidateException(MSG_DATA_CERTAME_MAIOR);
	    }
	}
    }

}

/*
 * Holds the data of one agreement record and checks it before it is accepted. validate runs its
 * field checks in a fixed order and throws SfingeValidateException with the first failing message.
 * On the way it calls verificaEsferaEnte, DtAssinaturaMenorIgualMesAnoCompetencia and, when an end
 * date exists, DtCompetenciaMenorIgualDtFimVigencia. These helpers read the same fields and
 * compare dates as yyyyMMdd or yyyyMM numbers, so the competence strings must be set before
 * validate runs. getColumnNamesForTable and getValuesForTable supply index-matched headers and
 * cells for a list table, and getIdentificador exposes the id under IObjectIdentifier.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Convenio implements Serializable, IListTableObject, IObjectIdentifier, IConvenio, IContratoConvenio {

    private static final long serialVersionUID = 8614842707304659315L;

    public static final String SEM_CONVENIO = "Sem Convênio";

    private long id;

    private String numeroConvenio = null;

    private String descricaoObjeto = null;

    private String nomeResponsavelJuridico = null;

    private Date dataAssinatura = null;

    private Date dataFimVigencia = null;

    private double valorConvenio;

    private Date dataAutorizacaoExecutivo = null;

    private int competencia;

    private TipoConvenio tipoConvenio;

    private TextoJuridico textoJuridico;

    private Convenio convenioSuperior = null;

    private String numeroEmpenho = null;

    /**
     * Only the value 1 is acted on: verificaEsferaEnte then requires and checks
     * dataAutorizacaoExecutivo, while any other value, including the default 0, skips that check.
     */
    private long esferaEnte;
    /**
     * Expected with the year at characters 0-3, the month at 5-6 and the day at 8-9, such as
     * "2020-03-15"; only its year and month are compared against the signing date.
     */
    private String dataCompetencia;

    /**
     * Same layout as dataCompetencia, but compared as a full date against dataFimVigencia.
     */
    private String dataInicioCompetencia;

    private int identificadorUnidadeGestora;

    public Convenio() {

    }

    public int getCompetencia() {
	return competencia;
    }

    public void setCompetencia(int competencia) {
	this.competencia = competencia;
    }

    public Date getDataAssinatura() {
	return dataAssinatura;
    }

    public void setDataAssinatura(Date dataAssinatura) {
	this.dataAssinatura = dataAssinatura;
    }

    public Date getDataAutorizacaoExecutivo() {
	return dataAutorizacaoExecutivo;
    }

    public void setDataAutorizacaoExecutivo(Date dataAutorizacaoExecutivo) {
	this.dataAutorizacaoExecutivo = dataAutorizacaoExecutivo;
    }

    public Date getDataFimVigencia() {
	return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
	this.dataFimVigencia = dataFimVigencia;
    }

    public String getDescricaoObjeto() {
	return descricaoObjeto;
    }

    public void setDescricaoObjeto(String descricaoObjeto) {
	this.descricaoObjeto = descricaoObjeto;
    }

    public long getId() {
	return id;
    }

    public void setId(long id) {
	this.id = id;
    }

    public String getNomeResponsavelJuridico() {
	return nomeResponsavelJuridico;
    }

    public void setNomeResponsavelJuridico(String nomeResponsavelJuridico) {
	this.nomeResponsavelJuridico = nomeResponsavelJuridico;
    }

    public String getNumeroConvenio() {
	return numeroConvenio;
    }

    public void setNumeroConvenio(String numeroConvenio) {
	this.numeroConvenio = numeroConvenio;
    }

    public TextoJuridico getTextoJuridico() {
	return textoJuridico;
    }

    public void setTextoJuridico(TextoJuridico textoJuridico) {
	this.textoJuridico = textoJuridico;
    }

    public TipoConvenio getTipoConvenio() {
	return tipoConvenio;
    }

    public void setTipoConvenio(TipoConvenio tipoConvenio) {
	this.tipoConvenio = tipoConvenio;
    }

    public double getValorConvenio() {
	return valorConvenio;
    }

    public void setValorConvenio(double valorConvenio) {
	this.valorConvenio = valorConvenio;
    }

    public void setEsferaEnte(long esferaEnte) {
	this.esferaEnte = esferaEnte;
    }

    public void setDataCompetencia(String dataCompetencia) {
	this.dataCompetencia = dataCompetencia;
    }

    public String getDataInicioCompetencia() {
	return dataInicioCompetencia;
    }

    public void setDataInicioCompetencia(String dataInicioCompetencia) {
	this.dataInicioCompetencia = dataInicioCompetencia;
    }

    /**
     * Narrows the long id to int, keeping only its low 32 bits; setIdentificador widens it back.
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

    /**
     * Checks run in this order and the first failure throws, so later fields are not looked at;
     * descricaoObjeto and nomeResponsavelJuridico fail when empty after trimming, and the helpers
     * below rely on dataAssinatura having passed its null check.
     */
    public void validate() throws SfingeValidateException {

	if (textoJuridico == null)
	    throw new SfingeValidateException(MSG_TEXTO_JURIDICO_OBRIGATORIO);

	if (tipoConvenio == null)
	    throw new SfingeValidateException(MSG_TIPO_CONVENIO_OBRIGATORIO);

	if (descricaoObjeto == null || (descricaoObjeto.trim()).equals(""))
	    throw new SfingeValidateException(MSG_DESCRICAO_OBJETO_OBRIGATORIO);

	if (nomeResponsavelJuridico == null || (nomeResponsavelJuridico.trim()).equals(""))
	    throw new SfingeValidateException(MSG_NOME_RESPONSAVEL_OBRIGATORIO);

	if (dataAssinatura == null)
	    throw new SfingeValidateException(MSG_DATA_ASSINATURA_OBRIGATORIO);

	if (dataAssinatura != null)
            DateUtils.verificarData(dataAssinatura, "Assinatura do convênio");

	this.verificaEsferaEnte();

	this.DtAssinaturaMenorIgualMesAnoCompetencia();

	// Vigência checks apply only when an end date is given: the start of the competence must not
	// fall after it, and signing must not be after it, with a signing on the same instant
	// accepted.
	if (dataFimVigencia != null) {
	    DateUtils.verificarData(dataFimVigencia, "Fim Vigência do convênio");
	    this.DtCompetenciaMenorIgualDtFimVigencia();
	    if (dataAssinatura != null && dataAssinatura.after(dataFimVigencia)) {
		throw new SfingeValidateException(MSG_DATA_FIM_VIGENCIA_MENOR_DATA_ASSINATURA);
	    }
	}
    }

    /**
     * Compares dates as yyyyMMdd numbers so the time of day is ignored; for example an
     * authorization on 20200310 against a signing on 20200305 throws, while equal days pass. Needs
     * dataAssinatura set, as validate ensures.
     */
    public void verificaEsferaEnte() throws SfingeValidateException {
	SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyyMMdd");
	long dtAutorizacaoExec;
	long dtAssinatura;
	if (esferaEnte == 1) {
	    if (dataAutorizacaoExecutivo == null)
		throw new SfingeValidateException(MSG_DATA_AUTORIZACAO_EXEC_OBRIGATORIO);

	    if (dataAutorizacaoExecutivo != null)
                DateUtils.verificarData(dataAutorizacaoExecutivo, "Autorização Executivo");

	    dtAssinatura = Long.parseLong(formatYyyyMmDd.format(dataAssinatura));
	    dtAutorizacaoExec = Long.parseLong(formatYyyyMmDd.format(dataAutorizacaoExecutivo));
	    if (dtAutorizacaoExec > dtAssinatura)
		throw new SfingeValidateException(MSG_DATA_AUTORIZACAO_EXEC_INVALIDO);
	}

    }

    /**
     * Reassembles dataCompetencia without separators and keeps its first six digits as yyyyMM,
     * then rejects a signing month after it: "2020-03-15" gives 202003, so a signing in April 2020
     * (202004) throws and any day in March 2020 passes. substring throws if dataCompetencia is
     * null or shorter than ten characters.
     */
    public void DtAssinaturaMenorIgualMesAnoCompetencia() throws SfingeValidateException {
	long dtAssinatura;
	String dtCompetencia;
	SimpleDateFormat formatYyyyMm = new SimpleDateFormat("yyyyMM");

	dtCompetencia = (new StringBuffer(String.valueOf(dataCompetencia.substring(0, 4)))).append(
		dataCompetencia.substring(5, 7)).append(dataCompetencia.substring(8, 10)).toString();
	dtAssinatura = Long.parseLong(formatYyyyMm.format(dataAssinatura));
	if (dtAssinatura > Long.parseLong(dtCompetencia.substring(0, 6)))
	    throw new SfingeValidateException(MSG_DATA_ASSINATURA_INVALIDO);

    }

    /**
     * Turns dataInicioCompetencia such as "2020-03-01" into 20200301 and throws when that is after
     * the end of vigência, for example an end date of 20200229. validate calls it only after
     * finding dataFimVigencia non-null.
     */
    public void DtCompetenciaMenorIgualDtFimVigencia() throws SfingeValidateException {
	long dtFimVigencia;
	long dtCompetencia;
	String dtInicioCompetencia;
	SimpleDateFormat formatYyyyMMdd = new SimpleDateFormat("yyyyMMdd");

	dtInicioCompetencia = (new StringBuffer(String.valueOf(dataInicioCompetencia.substring(0, 4))))
		.append(dataInicioCompetencia.substring(5, 7)).append(
			dataInicioCompetencia.substring(8, 10)).toString();

	dtFimVigencia = Long.parseLong(formatYyyyMMdd.format(dataFimVigencia));
	dtCompetencia = Long.parseLong(dtInicioCompetencia);

	if (dtCompetencia > dtFimVigencia)
	    throw new SfingeValidateException(MSG_DATA_FIM_VIGENCIA_INVALIDO);

    }

    public String[] getColumnNamesForTable() {
	return new String[] {"ConvenioTableModel.0", "ConvenioTableModel.4", "ConvenioTableModel.3"};
    }

    /**
     * Values line up with getColumnNamesForTable: the own number, the parent agreement's number or
     * an empty string when there is none, and the description.
     */
    public String[] getValuesForTable() {
	Convenio convenioSuperior = getConvenioSuperior();
	return new String[] {getNumeroConvenio(), convenioSuperior != null ? convenioSuperior.getNumeroConvenio() : "",
		getDescricaoObjeto()};
    }

    public Convenio getConvenioSuperior() {
        return convenioSuperior;
    }

    public void setConvenioSuperior(Convenio convenioSuperior) {
        this.convenioSuperior = convenioSuperior;
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    /**
     * Returns null when there is no signing date; otherwise the year read through a Calendar in
     * the default time zone and locale.
     */
    public Integer getAnoAssinatura() {
        if (dataAssinatura == null)
            return null;
        else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dataAssinatura);
            return new Integer(cal.get(Calendar.YEAR));
        }
    }

    public String getNumeroContratoConvenio() {
	return getNumeroConvenio();
    }
}

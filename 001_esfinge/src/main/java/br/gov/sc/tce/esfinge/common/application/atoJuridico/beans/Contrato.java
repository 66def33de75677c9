/*
 * Holds a contract's data, shows it as a table row and validates it before it is kept. validate
 * checks required text and references first, then the contractor's tax number, the signature and
 * expiry dates, the bid process link, the date order and, only for sphere type 1, the state
 * authorization date; the first broken rule throws SfingeValidateException. A bid process from
 * another unit is kept as one text "unidade#edital". The static mask helpers test that text, and
 * two getters split it at the first '#'. Validation can clear processoLicitatorio as a side
 * effect.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Contrato implements Serializable, IListTableObject, IObjectIdentifier,IContrato,IContratoConvenio{

	private static final long serialVersionUID = 8899023992450320176L;

	public static final String SEM_CONTRATO = "Sem Contrato";

	private long id;
	private String numeroContrato = null;
	private Contrato contratoSuperior = null;
	private String descricaoObjetivo = null;
	private String nomeResponsavelJuridico = null;
	private TipoPessoa tipoPessoaContratado;
	/**
	 * Kept as a number, so leading zeros are lost; verificaCGCCPF passes Long.toString of it to
	 * the CPF or CGC check.
	 */
	private long codigoCicContratado;
	private String nomeContratado;
	private Date dataAssinatura = null;
	private Date dataVencimento = null;
	private double valorContrato;
	private String numeroAutorizacaoOrgaoEstadual = null;
	private Date dataAutorizacaoOrgaoEstadual = null;
	private double valorGarantiaExecucao;
	private int competencia;
	private TextoJuridico textoJuridico;
	private ProcessoLicitatorio processoLicitatorio = null;
	/**
	 * Free text of the form "unidade#edital", read through getUnidadeOrcamentariaOutraUG and
	 * getNumeroEditalOutraUG.
	 */
	private String processoLicitatorioOutraUG = null;
	private String numeroEmpenho = null;


	/**
	 * One to five digits, a '#', then one to ten letters, digits, spaces or '/', '-', '_' or
	 * backslash characters; "123#ED-01" matches, "123#" does not.
	 */
	public static final String MASCARA_PROCESSO_LICITATORIO_OUTRA_UG = "[0-9]{1,5}[#][A-Za-z0-9 /\\-_\\\\]{1,10}";
	/**
	 * Exactly five zeros before the '#', with zero to ten characters after it, so "00000#ABC" and
	 * "00000#" match but "0#ABC" does not.
	 */
	public static final String MASCARA_PROCESSO_LICITATORIO_ERRO_OUTRA_UG = "[0]{5,5}[#][A-Za-z0-9 /\\-_\\\\]{0,10}";
	/**
	 * String.matches needs the whole text to match, so the leading and trailing .* make this true
	 * for any single-line text containing '#'.
	 */
	public static final String MASCARA_JOGO_VELHA = ".*[#].*";

	private int identificadorUnidadeGestora;

	public long getCodigoCicContratado() {
		return codigoCicContratado;
	}


	public void setCodigoCicContratado(long codigoCicContratado) {
		this.codigoCicContratado = codigoCicContratado;
	}


	public int getCompetencia() {
		return competencia;
	}


	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}


	public Contrato getContratoSuperior() {
		return contratoSuperior;
	}


	public void setContratoSuperior(Contrato contratoSuperior) {
		this.contratoSuperior = contratoSuperior;
	}


	public Date getDataAssinatura() {
		return dataAssinatura;
	}


	public void setDataAssinatura(Date dataAssinatura) {
		this.dataAssinatura = dataAssinatura;
	}


	public Date getDataAutorizacaoOrgaoEstadual() {
		return dataAutorizacaoOrgaoEstadual;
	}


	public void setDataAutorizacaoOrgaoEstadual(Date dataAutorizacaoOrgaoEstadual) {
		this.dataAutorizacaoOrgaoEstadual = dataAutorizacaoOrgaoEstadual;
	}


	public Date getDataVencimento() {
		return dataVencimento;
	}


	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}


	public String getDescricaoObjetivo() {
		return descricaoObjetivo;
	}


	public void setDescricaoObjetivo(String descricaoObjetivo) {
		this.descricaoObjetivo = descricaoObjetivo;
	}


	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public String getNomeContratado() {
		return nomeContratado;
	}


	public void setNomeContratado(String nomeContratado) {
		this.nomeContratado = nomeContratado;
	}


	public String getNomeResponsavelJuridico() {
		return nomeResponsavelJuridico;
	}


	public void setNomeResponsavelJuridico(String nomeResponsavelJuridico) {
		this.nomeResponsavelJuridico = nomeResponsavelJuridico;
	}


	public String getNumeroAutorizacaoOrgaoEstadual() {
		return numeroAutorizacaoOrgaoEstadual;
	}


	public void setNumeroAutorizacaoOrgaoEstadual(String numeroAutorizacaoOrgaoEstadual) {
		this.numeroAutorizacaoOrgaoEstadual = numeroAutorizacaoOrgaoEstadual;
	}


	public String getNumeroContrato() {
		return numeroContrato;
	}


	public void setNumeroContrato(String numeroContrato) {
		this.numeroContrato = numeroContrato;
	}


	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}


	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}


	public TipoPessoa getTipoPessoaContratado() {
		return tipoPessoaContratado;
	}


	public void setTipoPessoaContratado(TipoPessoa tipoPessoaContratado) {
		this.tipoPessoaContratado = tipoPessoaContratado;
	}


	public double getValorContrato() {
		return valorContrato;
	}


	public void setValorContrato(double valorContrato) {
		this.valorContrato = valorContrato;
	}


	public double getValorGarantiaExecucao() {
		return valorGarantiaExecucao;
	}


	public void setValorGarantiaExecucao(double valorGarantiaExecucao) {
		this.valorGarantiaExecucao = valorGarantiaExecucao;
	}


	public ProcessoLicitatorio getProcessoLicitatorio() {
		return processoLicitatorio;
	}

	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
		this.processoLicitatorio = processoLicitatorio;
	}


	/**
	 * Narrowing cast: only the low 32 bits of id are returned.
	 */
	public int getIdentificador() {
		return (int)this.id;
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

	public String[] getColumnNamesForTable() {
		// Column keys line up with getValuesForTable: contract number, then objective description.
		return new String[] {"ContratoTableModel.2","ContratoTableModel.1"};

	}


	public String[] getValuesForTable() {

		return new String[]{this.getNumeroContrato(),this.getDescricaoObjetivo()};
	}

	public void validate(long tipoEsfera) throws SfingeValidateException {

		if(numeroContrato == null || numeroContrato.equals("")) throw new SfingeValidateException(MSG_NUMERO_CONTRATO_OBRIGATORIO);
		if(textoJuridico == null) throw new SfingeValidateException(MSG_TEXTO_JURIDICO_OBRIGATORIO);
		if(descricaoObjetivo == null || descricaoObjetivo.equals("")) throw new SfingeValidateException(MSG_DESCRICAO_OBJETIVO_OBRIGATORIO);
		if(nomeResponsavelJuridico == null || nomeResponsavelJuridico.equals("")) throw new SfingeValidateException(MSG_NOME_RESPONSAVEL_JURIDICO_OBRIGATORIO);
		if(nomeContratado == null || nomeContratado.equals("")) throw new SfingeValidateException(MSG_NOME_CONTRATADO_OBRIGATORIO);
		if(tipoPessoaContratado == null) throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);

		// Must come after the tipoPessoaContratado null check because it reads that type's id.
		verificaCGCCPF();

		if(dataAssinatura == null) throw new SfingeValidateException(MSG_DATA_ASSINATURA_OBRIGATORIO);

		if(dataAssinatura != null){
			DateUtils.verificarData(dataAssinatura, "Assinatura do contrato");
		}

		// The signature date is rejected when Util.isDataMaiorFimPeriodoCompetencia returns true
		// for it and this contract's period.
		if(dataAssinatura != null && Util.isDataMaiorFimPeriodoCompetencia(this.competencia, dataAssinatura)){
			throw new SfingeValidateException(MSG_DATA_ASSINATURA_ATE_COMPETENCIA_ATUAL);
		}

		if(dataVencimento == null) throw new SfingeValidateException(MSG_DATA_VENCIMENTO_OBRIGATORIO);


		if(dataVencimento != null ){
			DateUtils.verificarData(dataVencimento, "Vencimento do contrato");
		}

		// May set processoLicitatorio to null, so the reference read before validate can differ
		// from the one read after it.
		validateUnidadeOrcamentariaENumeroEdital();

		// Runs only after both dates have passed their null checks, since it formats both.
		verificaDataVencimentoContratoDataAssinaturaContrato();

		if(tipoEsfera == 1){
			verificaEnteDataAutorizacaoContrato();
		}

	}


	private void validateUnidadeOrcamentariaENumeroEdital() throws SfingeValidateException {
		// id -1 marks a process from another UG, which needs both parts of "unidade#edital"
		if(this.getProcessoLicitatorio() != null && this.getProcessoLicitatorio().getId() == -1 &&
				("".equals(this.getUnidadeOrcamentariaOutraUG()) || "".equals(this.getNumeroEditalOutraUG()) )){
			// Both getters return "" when the text is null or lacks '#', so a missing separator
			// fails here just like "123#" with an empty edital.
			throw new SfingeValidateException(MSG_UNIDADE_ORCAMENTARIA_E_NUMERO_EDITAL_OBRIGATORIOS);
		}

		// Any id of zero or below, including the -1 marker that passed the check above, is
		// dropped. The other-unit text stays in processoLicitatorioOutraUG.
		if(this.getProcessoLicitatorio() != null && this.getProcessoLicitatorio().getId() <= 0){
			this.setProcessoLicitatorio(null);
		}
	}


	/**
	 * Accepts only text that fits the full mask and is not the five-zero unit form: "00012#ABC"
	 * passes, "00000#ABC" fails. Null input throws NullPointerException from String.matches.
	 */
	public static boolean validaProcessoLicitatorioOutraUG(String processoLicitatorioOutraUG){
		if(processoLicitatorioOutraUG.matches(MASCARA_PROCESSO_LICITATORIO_OUTRA_UG)){
			if(UGinvalidaParaProcessoLicitatorioOutraUG(processoLicitatorioOutraUG)){
				return false;
			}else{
				return true;
			}
		}else{
			return false;
		}
	}


	public static boolean UGinvalidaParaProcessoLicitatorioOutraUG(String processoLicitatorioOutraUG){
		//Verifica se o texto inicial dos números zerados.
		return processoLicitatorioOutraUG.matches(MASCARA_PROCESSO_LICITATORIO_ERRO_OUTRA_UG);
	}


	public static boolean verificaSePossuiJogoVelhaProcessoLicitatorioOutraUG(String processoLicitatorioOutraUG){

		return processoLicitatorioOutraUG.matches(MASCARA_JOGO_VELHA);


	}

	/**
	 * Dates become yyyyMMdd integers so only the calendar day counts. Expiry on the same day as
	 * signature passes; expiry on the 9th after signature on the 10th of the same month throws.
	 */
	public void verificaDataVencimentoContratoDataAssinaturaContrato() throws SfingeValidateException {
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		int dtAssinatura = Integer.parseInt(formatador.format(dataAssinatura));
		int dtVencimento = Integer.parseInt(formatador.format(dataVencimento));

		if (dtVencimento<dtAssinatura)
			throw new SfingeValidateException(MSG_DATA_VENCIMENTO_MENOR_DATA_ASSINATURA_OBRIGATORIO);
	}

	/**
	 * Skipped when no authorization date is given. Otherwise authorization must be on or before
	 * the signature day; dataAssinatura is non-null here when this is reached through validate.
	 */
	public void verificaEnteDataAutorizacaoContrato() throws SfingeValidateException {
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		if(this.dataAutorizacaoOrgaoEstadual != null){
			DateUtils.verificarData(dataAutorizacaoOrgaoEstadual, "Autorizacao do Órgão Estadual");
			int dtAutorizacao = Integer.parseInt(formatador.format(dataAutorizacaoOrgaoEstadual));
			int dtAssinatura = Integer.parseInt(formatador.format(dataAssinatura));
			if (dtAutorizacao>dtAssinatura)
				throw new SfingeValidateException(MSG_DATA_AUTORIZACAO_MAIOR_DATA_ASSINATURA);
		}
	}

	/**
	 * A zero number counts as missing. Type id 1 is checked as CPF and id 2 as CGC; any other type
	 * id passes with only the non-zero check.
	 */
	public void verificaCGCCPF() throws SfingeValidateException {
		if(this.codigoCicContratado == 0) throw new SfingeValidateException(MSG_CGC_CPF_OBRIGATORIO);
		if(this.tipoPessoaContratado.getId() == 1 && !Util.validaCPF(Long.toString(this.codigoCicContratado)))
			throw new SfingeValidateException(MSG_CPF_CGC_INVALIDO);
		else if(this.tipoPessoaContratado.getId() == 2 && !Util.validaCGC(Long.toString(this.codigoCicContratado)))
			throw new SfingeValidateException(MSG_CPF_CGC_INVALIDO);
	}


	public String getProcessoLicitatorioOutraUG() {
		return processoLicitatorioOutraUG;
	}


	public void setProcessoLicitatorioOutraUG(String processoLicitatorioOutraUG) {
		this.processoLicitatorioOutraUG = processoLicitatorioOutraUG;
	}


	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}


	public void setNumeroEmpenho(String numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}


	public String getUnidadeOrcamentariaOutraUG(){

		String unidadeOrcamentaria = "";

		if(processoLicitatorioOutraUG != null && processoLicitatorioOutraUG.indexOf("#") != -1){
			int indexSustenido = processoLicitatorioOutraUG.indexOf("#");
			// Text before the first '#': "123#ED-01" gives "123", and "#ED" gives "".
			unidadeOrcamentaria = processoLicitatorioOutraUG.substring(0, indexSustenido);
		}

		return unidadeOrcamentaria;
	}


	public String getNumeroEditalOutraUG(){
		String numeroEdital = "";

		if(processoLicitatorioOutraUG != null && processoLicitatorioOutraUG.indexOf("#") != -1){
			int indexSustenido = processoLicitatorioOutraUG.indexOf("#");
			// Everything after the first '#', so any later '#' stays in the edital part: "1#A#B"
			// gives "A#B".
			numeroEdital = processoLicitatorioOutraUG.substring(indexSustenido + 1);
		}

		return numeroEdital;
	}


	public Integer getAnoAssinatura(){

		if(this.dataAssinatura == null){
			return null;
		}

		// The year comes from the default time zone's calendar, so a date near midnight on the
		// last day of the year can fall in either year depending on the machine's zone.
		Calendar cal = Calendar.getInstance();

		cal.setTime(this.dataAssinatura);

		return new Integer(cal.get(Calendar.YEAR));

	}

	public String getNumeroContratoConvenio(){
		return this.getNumeroContrato();
	}

}

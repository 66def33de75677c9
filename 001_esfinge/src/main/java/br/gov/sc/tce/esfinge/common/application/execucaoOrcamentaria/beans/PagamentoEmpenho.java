/*
 * Holds one payment of an empenho, with bank data, dates, value, an optional subempenho and a nota
 * de liquidação, and provides two operations. validate first applies insert-only checks when
 * isAlteracao is false, then the checks common to insert and update, throwing
 * SfingeValidateException at the first failure. gerarChave joins unidade orçamentária, empenho
 * number, subempenho number, payment date and nota into a slash-separated key. It needs empenho
 * set, and it formats the date through Util.formataDataAAAAMMDD.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class PagamentoEmpenho implements Serializable, IObjectIdentifier, IPagamentoEmpenho{

	private long id;

	private int codigoBanco;

	private int codigoAgencia;

	private int competencia;

	/**
	 * Stored by setEsferaEnte, but validate reads its own esferaEnte parameter, which shadows this
	 * field, so callers must pass the esfera explicitly.
	 */
	private long esferaEnte;

	private double valorPagamento;

	private Date dataPagamento = null;

	private Date dataExigibilidade = null;

	private Date dataPublicacaoJustificativa = null;

	private Date dataPrazoFinalPrestacaoContas = null;

	private int numeroOrdemBancaria;

	private String numeroContaBancariaPagadora = null;

	private Subempenho subempenho = null;

	private Empenho empenho = null;

	private TipoRecursoAntecipado tipoRecursoAntecipado = null;

	private int identificadorUnidadeGestora;
	
	/**
	 * Read by validate for the esfera 1 rule and by gerarChave as the last key segment.
	 */
	private String notaLiquidacao;

	public int getCodigoAgencia() {
		return codigoAgencia;
	}

	public void setCodigoAgencia(int codigoAgencia) {
		this.codigoAgencia = codigoAgencia;
	}

	public int getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(int codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataExigibilidade() {
		return dataExigibilidade;
	}

	public void setDataExigibilidade(Date dataExigibilidade) {
		this.dataExigibilidade = dataExigibilidade;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public Date getDataPrazoFinalPrestacaoContas() {
		return dataPrazoFinalPrestacaoContas;
	}

	public void setDataPrazoFinalPrestacaoContas(Date dataPrazoFinalPrestacaoContas) {
		this.dataPrazoFinalPrestacaoContas = dataPrazoFinalPrestacaoContas;
	}

	public Date getDataPublicacaoJustificativa() {
		return dataPublicacaoJustificativa;
	}

	public void setDataPublicacaoJustificativa(Date dataPublicacaoJustificativa) {
		this.dataPublicacaoJustificativa = dataPublicacaoJustificativa;
	}

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNumeroContaBancariaPagadora() {
		return numeroContaBancariaPagadora;
	}

	public void setNumeroContaBancariaPagadora(String numeroContaBancariaPagadora) {
		this.numeroContaBancariaPagadora = numeroContaBancariaPagadora;
	}

	public int getNumeroOrdemBancaria() {
		return numeroOrdemBancaria;
	}

	public void setNumeroOrdemBancaria(int numeroOrdemBancaria) {
		this.numeroOrdemBancaria = numeroOrdemBancaria;
	}

	public Subempenho getSubempenho() {
		return subempenho;
	}

	public void setSubempenho(Subempenho subempenho) {
		this.subempenho = subempenho;
	}

	public TipoRecursoAntecipado getTipoRecursoAntecipado() {
		return tipoRecursoAntecipado;
	}

	public void setTipoRecursoAntecipado(TipoRecursoAntecipado tipoRecursoAntecipado) {
		this.tipoRecursoAntecipado = tipoRecursoAntecipado;
	}

	public double getValorPagamento() {
		return valorPagamento;
	}

	public void setValorPagamento(double valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

	public long getEsferaEnte() {
		return esferaEnte;
	}

	public void setEsferaEnte(long esferaEnte) {
		this.esferaEnte = esferaEnte;
	}

	public int getIdentificador() {
		return ( int ) id;
	}

	public void setIdentificador( int identificador ) {
		this.id = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora ) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String getNotaLiquidacao() {
		return notaLiquidacao;
	}

	public void setNotaLiquidacao(String notaLiquidacao) {
		this.notaLiquidacao = notaLiquidacao;
	}

	/**
	 * On insert, qtdeSubempenho 3 with no subempenho selected fails with
	 * MSG_OBRIGATORIO_SELECIONAR_SUBEMPENHO before the payment date is looked at. On update, that
	 * count check, the date-presence check and the competencia check are all skipped.
	 */
	public void validate(boolean isAlteracao, long qtdeSubempenho, long esferaEnte) throws SfingeValidateException {
		if ( !isAlteracao )
		{
			if ( qtdeSubempenho != 0 && this.subempenho == null )
			{
				throw new SfingeValidateException( IPagamentoEmpenho.MSG_OBRIGATORIO_SELECIONAR_SUBEMPENHO );
			}
			if ( this.dataPagamento == null )
			{
				throw new SfingeValidateException( IPagamentoEmpenho.MSG_DATA_PAGAMENTO_OBRIGATORIA );
			}
			
			DateUtils.verificarData(this.dataPagamento, "Data do Pagamento do empenho");

			// Runs only after the null check above, so Util.verificaPeriodoCompetencia always
			// receives a non-null date here.
			if(!Util.verificaPeriodoCompetencia(this.competencia, this.dataPagamento)){
				throw new SfingeValidateException( IPagamentoEmpenho.MSG_DATA_PAGAMENTO_FORA_COMPETENCIA );
			}
		}

		// The optional dates are checked only when present; a null date passes.
		if ( this.dataExigibilidade != null ){

			DateUtils.verificarData(this.dataExigibilidade, "Data da Exigibilidade");

		}

		if ( this.dataPublicacaoJustificativa != null ){

			DateUtils.verificarData(this.dataPublicacaoJustificativa, "Data Publica\u00e7\u00e3o da justificativa");

		}
		
		// Uses the esferaEnte parameter, not the field. Competencia 201012 skips the rule.
		// Competencia 201101 with esfera 1 and a nota of only spaces fails.
		if (this.competencia >= 201101){
			// esfera 1: ente municipal
			if (esferaEnte == 1L){
				if (getNotaLiquidacao() == null || getNotaLiquidacao().trim().equals("")){
					throw new SfingeValidateException(MSG_NOTA_LIQUIDACAO_OBRIGATORIO);					
				}
			}
		}

		// Exact comparison with zero: 0.0 fails, while any other value passes, including a
		// negative one or 0.001.
		if ( this.valorPagamento == 0 )
		{
			throw new SfingeValidateException( IPagamentoEmpenho.MSG_VALOR_PAGAMENTO_OBRIGATORIO );
		}

		if ( this.dataPrazoFinalPrestacaoContas != null ){

			DateUtils.verificarData(this.dataPrazoFinalPrestacaoContas, "Data Final da Presta\u00e7\u00e3o Contas");

			// Equal dates pass, since compareTo returns 0; only a deadline strictly before the
			// payment date fails.
			if (this.dataPrazoFinalPrestacaoContas.compareTo(this.dataPagamento) < 0){

				throw new SfingeValidateException( IPagamentoEmpenho.MSG_DATA_PRAZO_FINAL_PRESTACAO_INVALIDA );

			}

		}

	}
	
	public String gerarChave(){

		StringBuffer sb = new StringBuffer();
		// A missing subempenho or nota becomes a single space, so the key always keeps five
		// slash-separated segments. Example: unidade 10, empenho 55, no subempenho and nota "N1"
		// give "10/55/ /" plus the formatted date plus "/N1".
		String subempenho = getSubempenho() != null ? new StringBuffer().append(getSubempenho().getNumeroSubempenho()).toString() : " ";
		String notaLiquidacao = getNotaLiquidacao() != null ? getNotaLiquidacao() : " ";
		
		// getEmpenho() is dereferenced without a check, so empenho must be set before gerarChave
		// is called.
		sb.append(getEmpenho().getCodigoUnidadeOrcamentaria()).append("/");
		sb.append(getEmpenho().getNumeroEmpenho()).append("/");
		sb.append(subempenho).append("/");
		sb.append(Util.formataDataAAAAMMDD(getDataPagamento())).append("/");
		sb.append(notaLiquidacao);
	
		return sb.toString();
		
	}

}

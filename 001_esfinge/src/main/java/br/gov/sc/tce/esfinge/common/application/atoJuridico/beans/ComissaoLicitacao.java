/*
 * Holds one bid commission's data (sequence number, designation and end dates, purpose text,
 * support-team type, period and management unit), formats it as a table row, and checks it with
 * one of three validation variants. validate requires both dates and the designation strictly
 * before the end date. validate2006 checks the same fields but lets the end date be empty.
 * validate2009 only checks the team type and its deactivation date against the period. Each check
 * throws SfingeValidateException on the first rule broken, so later rules are not reached.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ComissaoLicitacao implements Serializable, IListTableObject, IObjectIdentifier, IComissaoLicitacao {


	private long id;
	private Date dataDesignacaoComissao;
	private Date dataFimPrazoDesignacao;
	private int competencia;
	private TipoComissaoEquipeApoio tipoComissaoEquipeApoio;
	private int numeroSequencial;
	private String descricaoFinalidade;
	private int identificadorUnidadeGestora;

	public Date getDataDesignacaoComissao() {
		return dataDesignacaoComissao;
	}

	public void setDataDesignacaoComissao(Date dataDesignacaoComissao) {
		this.dataDesignacaoComissao = dataDesignacaoComissao;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataFimPrazoDesignacao() {
		return dataFimPrazoDesignacao;
	}

	public void setDataFimPrazoDesignacao(Date dataFimPrazoDesignacao) {
		this.dataFimPrazoDesignacao = dataFimPrazoDesignacao;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The narrowing cast keeps only the low 32 bits of the long id; setIdentificador widens back
	 * without loss.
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
		return new String[] { "PnlCadProcessoLicitatorio.23","PnlCadProcessoLicitatorio.24","PnlCadProcessoLicitatorio.25","PnlCadProcessoLicitatorio.33"};
	}

	public String[] getValuesForTable() {
		// The substrings assume toString yields yyyy-MM-dd text, as java.sql.Date does: characters
		// 0–4 are the year, 5–7 the month and 8–10 the day, rebuilt as dd/MM/yyyy. A null
		// designation date fails here with NullPointerException.
		String dtDesignacao = this.getDataDesignacaoComissao().toString();
		dtDesignacao = new StringBuffer(String.valueOf(dtDesignacao.substring(8,10))).append("/").append(dtDesignacao.substring(5,7)).append("/").append(dtDesignacao.substring(0,4)).toString();
		String dtFimDesignacao = null;
		// The end date is optional for display; when it is null the third column stays null rather
		// than empty text.
		if(this.getDataFimPrazoDesignacao()!=null)
				dtFimDesignacao = this.getDataFimPrazoDesignacao().toString();

		if(dtFimDesignacao!=null && !dtFimDesignacao.trim().equals(""))
			dtFimDesignacao = new StringBuffer(String.valueOf(dtFimDesignacao.substring(8,10))).append("/").append(dtFimDesignacao.substring(5,7)).append("/").append(dtFimDesignacao.substring(0,4)).toString();

		// Value order matches the four column keys in getColumnNamesForTable.
		return new String[] { String.valueOf(this.getNumeroSequencial()), dtDesignacao, dtFimDesignacao,this.getDescricaoFinalidade() };
	}

	public void validate() throws SfingeValidateException {

		if (this.dataDesignacaoComissao == null) throw new SfingeValidateException(MSG_DATA_DESIGNACAO_COMISSAO_OBRIGATORIO);
		// Zero is the int default, so an unset sequence number counts as missing.
		if (this.numeroSequencial == 0) throw new SfingeValidateException(MSG_COMISSAO_LICITACAO_SEQUENCIAL_OBRIGATORIO);
		if (this.dataFimPrazoDesignacao == null) throw new SfingeValidateException(MSG_DATA_FIM_PRAZO_DESIGNACAO_OBRIGATORIO);
		// Called only after both dates are known to be non-null, since the comparison formats
		// both.
		this.VerificaDtDesignacaoMaiorDtExtincao();
		if(descricaoFinalidade == null || descricaoFinalidade.equals("")) throw new SfingeValidateException(MSG_COMISSAO_LICITACAO_DESC_FINALIDADE_OBRIGATORIO);

	}

	public void validate2006() throws SfingeValidateException {

		if (this.dataDesignacaoComissao == null) throw new SfingeValidateException(MSG_DATA_DESIGNACAO_COMISSAO_OBRIGATORIO);
		if (this.numeroSequencial == 0) throw new SfingeValidateException(MSG_COMISSAO_LICITACAO_SEQUENCIAL_OBRIGATORIO);
		// Unlike validate, a missing end date passes and the order check is skipped.
		if (this.dataFimPrazoDesignacao != null)
			this.VerificaDtDesignacaoMaiorDtExtincao();
		if(descricaoFinalidade == null || descricaoFinalidade.equals("")) throw new SfingeValidateException(MSG_COMISSAO_LICITACAO_DESC_FINALIDADE_OBRIGATORIO);

	}

	public void validate2009() throws SfingeValidateException {

		Date dataDesativacao = null;
		if (this.tipoComissaoEquipeApoio == null) throw new SfingeValidateException(MSG_COMISSAO_LICITACAO_TIPO_COMISSAO_EQUIPE_APOIO_OBRIGATORIO);
		// Without a deactivation date the type is always accepted; with one, the record is
		// rejected with code 23201 whenever Util.isDataMaiorFimPeriodoCompetencia returns false
		// for this period and that date.
		if ((dataDesativacao = this.tipoComissaoEquipeApoio.getDataDesativacao()) != null){
			if(!Util.isDataMaiorFimPeriodoCompetencia(this.competencia, dataDesativacao))
				throw new SfingeValidateException(23201);
		}

	}

	public void VerificaDtDesignacaoMaiorDtExtincao() throws SfingeValidateException {

		// Turning both dates into yyyyMMdd numbers compares calendar days only and ignores the
		// time of day, using the default time zone. Equal days give equal numbers and throw, so
		// the end must fall at least one day after the designation.
		SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyyMMdd");
		long dtExtincaoDesignacao = Long.parseLong(formatYyyyMmDd.format(this.dataFimPrazoDesignacao));
		long dtDesignacaoComissao = Long.parseLong(formatYyyyMmDd.format(this.dataDesignacaoComissao));
		if(dtDesignacaoComissao >= dtExtincaoDesignacao)
			throw new SfingeValidateException(MSG_DATA_DESIGNACAO_MAIOR_DATA_EXTINCAO);

	}

	public String getDescricaoFinalidade() {
		return descricaoFinalidade;
	}

	public void setDescricaoFinalidade(String descricaoFinalidade) {
		this.descricaoFinalidade = descricaoFinalidade;
	}

	public int getNumeroSequencial() {
		return numeroSequencial;
	}

	public void setNumeroSequencial(int numeroSequencial) {
		this.numeroSequencial = numeroSequencial;
	}

	public TipoComissaoEquipeApoio getTipoComissaoEquipeApoio() {
		return tipoComissaoEquipeApoio;
	}

	public void setTipoComissaoEquipeApoio(TipoComissaoEquipeApoio tipoComissaoEquipeApoio) {
		this.tipoComissaoEquipeApoio = tipoComissaoEquipeApoio;
	}
}

/*
 * Carries one RelatorioRecebimentoDisposicao record as a Serializable bean of String and Date
 * fields with public getters and setters. The empty constructor leaves the fields null. The full
 * constructor takes fourteen values positionally and passes each through its public setter. No
 * method validates or relates values: dataFimDisposicao, for instance, is never checked against
 * dataInicioDisposicao, and either may be null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String or Date, both serializable, so the default Java serialization covers the
 * whole object.
 */
public class RelatorioRecebimentoDisposicao implements Serializable {

//	***************************************************************
//		Atributos

	private String numeroCpf = null;
	private String numeroAtoOrigem = null;
	/**
	 * Dates are kept by reference, without a copy, so mutating the passed Date later also changes
	 * what the getter returns.
	 */
	private Date dataInicioDisposicao = null;
	private Date dataPublicacaoAto = null;
	private String descricaoFundamentoLegal = null;
	private String nomeServidor = null;
	private String numeroMatricula = null;
	private String descricaoLotacao = null;
	private String nomeOrgaoCedente = null;
	private String nomeOrgaoCessionario = null;
	/**
	 * Stored as free text; the class does not restrict it to any fixed set of flag values.
	 */
	private String indicativoOnusOrigem = null;
	private String descricaoCargo = null;
	private String numeroConvenio = null;
	private Date dataFimDisposicao = null;
	private String descricaoAtoDisposicao = null;

//	***************************************************************
//		Construtores

    public RelatorioRecebimentoDisposicao()
	{
    	super();
	} // Cons. Vazio

	/**
	 * Parameters are positional, and nomeServidor through numeroConvenio are eight Strings in a
	 * row, so swapping two of them compiles and silently stores values in the wrong fields.
	 */
	public RelatorioRecebimentoDisposicao(String numeroCpf,
			String numeroAtoOrigem, Date dataInicioDisposicao,
			Date dataPublicacaoAto, String nomeServidor,
			String numeroMatricula,
			String descricaoLotacao, String nomeOrgaoCedente,
			String nomeOrgaoCessionario, String indicativoOnusOrigem,
			String descricaoCargo, String numeroConvenio,
			Date dataFimDisposicao, String descricaoAtoDisposicao)
	{
		super();
		// Each value goes through its public setter, so a subclass overriding a setter has that
		// override run during construction, before its own fields are initialized.
		this.setNumeroCpf(numeroCpf);		
		this.setNumeroAtoOrigem(numeroAtoOrigem);
		this.setDataInicioDisposicao(dataInicioDisposicao);
		this.setDataPublicacaoAto(dataPublicacaoAto);
		
		
		this.setNomeServidor(nomeServidor);
		this.setNumeroMatricula(numeroMatricula);
		this.setDescricaoLotacao(descricaoLotacao);
		this.setNomeOrgaoCedente(nomeOrgaoCedente);
		this.setNomeOrgaoCessionario(nomeOrgaoCessionario);
		this.setIndicativoOnusOrigem(indicativoOnusOrigem);
		this.setDescricaoCargo(descricaoCargo);
		this.setNumeroConvenio(numeroConvenio);		
		// The end date is set independently of the start date; passing an end earlier than the
		// start, or null for either, is accepted.
		this.setDataFimDisposicao(dataFimDisposicao);
		this.setDescricaoAtoDisposicao(descricaoAtoDisposicao);
	} // Cons. Parâmetros

	
//	***************************************************************
//		Acess's & Mutat's
	public Date getDataFimDisposicao() {
		return dataFimDisposicao;
	}

	/**
	 * Accepts null and any date; nothing requires it to follow dataInicioDisposicao.
	 */
	public void setDataFimDisposicao(Date dataFimDisposicao) {
		this.dataFimDisposicao = dataFimDisposicao;
	}

	public Date getDataInicioDisposicao() {
		return dataInicioDisposicao;
	}

	public void setDataInicioDisposicao(Date dataInicioDisposicao) {
		this.dataInicioDisposicao = dataInicioDisposicao;
	}

	public Date getDataPublicacaoAto() {
		return dataPublicacaoAto;
	}

	public void setDataPublicacaoAto(Date dataPublicacaoAto) {
		this.dataPublicacaoAto = dataPublicacaoAto;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public String getDescricaoLotacao() {
		return descricaoLotacao;
	}

	public void setDescricaoLotacao(String descricaoLotacao) {
		this.descricaoLotacao = descricaoLotacao;
	}

	public String getIndicativoOnusOrigem() {
		return indicativoOnusOrigem;
	}

	public void setIndicativoOnusOrigem(String indicativoOnusOrigem) {
		this.indicativoOnusOrigem = indicativoOnusOrigem;
	}

	public String getNomeOrgaoCedente() {
		return nomeOrgaoCedente;
	}


	/**
	 * Like every setter here, this replaces the previous value outright and accepts null.
	 */
	public void setNomeOrgaoCedente(String nomeOrgaoCedente) {
		this.nomeOrgaoCedente = nomeOrgaoCedente;
	}

	public String getNomeOrgaoCessionario() {
		return nomeOrgaoCessionario;
	}

	public void setNomeOrgaoCessionario(String nomeOrgaoCessionario) {
		this.nomeOrgaoCessionario = nomeOrgaoCessionario;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}

	public void setNomeServidor(String nomeServidor) {
		this.nomeServidor = nomeServidor;
	}

	public String getNumeroAtoOrigem() {
		return numeroAtoOrigem;
	}

	public void setNumeroAtoOrigem(String numeroAtoOrigem) {
		this.numeroAtoOrigem = numeroAtoOrigem;
	}

	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}

	/**
	 * Returns the text exactly as stored, so any punctuation or leading zeros are whatever the
	 * caller supplied.
	 */
	public String getNumeroCpf() {
		return numeroCpf;
	}

	public void setNumeroCpf(String numeroCpf) {
		this.numeroCpf = numeroCpf;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public String getDescricaoAtoDisposicao() {
		return descricaoAtoDisposicao;
	}

	public void setDescricaoAtoDisposicao(String descricaoAtoDisposicao) {
		this.descricaoAtoDisposicao = descricaoAtoDisposicao;
	}	
	
}

/*
 * Holds a personnel act: its number, validity start and publication dates, workplace text,
 * competencia and unit, plus references to the act type, pay, servant and cargo. It has no
 * validation of its own. AlteracaoAposentadoria and Aposentadoria read its servidor, number and
 * dates when they validate, and Aposentadoria's table row reads the servant's registration number
 * and name through it.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class AtoPessoal implements Serializable, IObjectIdentifier, IAtoPessoal{

	/**
	 * Backs getId/setId and the int-based identifier pair; it is 0 until assigned.
	 */
	private long id = 0;
	private String numeroAto = null;
	private Date dataInicioVigenciaCargo = null;
	private Date dataPublicacao = null;
	private String descricaoLotacao = null;
	private int competencia;

	private TipoAtoPessoal tipoAtoPessoal;
	private VencimentoCargo vencimentoCargo;
	private Servidor servidor;
	private Cargo cargo;	
	
	private int identificadorUnidadeGestora = 0;
	
	/**
	 * Casts the long id to int, so only ids within int range round-trip unchanged through
	 * setIdentificador.
	 */
	public int getIdentificador() {
		return (int)this.id;
	}
	@Override
	public String getIdentificadorAttributeName() {
		return "id";
	}
	@Override
	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	public Cargo getCargo() {
		return cargo;
	}
	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}
	public int getCompetencia() {
		return competencia;
	}
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}
	public Date getDataPublicacao() {
		return dataPublicacao;
	}
	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}
	public String getDescricaoLotacao() {
		return descricaoLotacao;
	}
	public void setDescricaoLotacao(String descricaoLotacao) {
		this.descricaoLotacao = descricaoLotacao;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getNumeroAto() {
		return numeroAto;
	}
	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}
	public Servidor getServidor() {
		return servidor;
	}
	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
	}
	public TipoAtoPessoal getTipoAtoPessoal() {
		return tipoAtoPessoal;
	}
	public void setTipoAtoPessoal(TipoAtoPessoal tipoAtoPessoal) {
		this.tipoAtoPessoal = tipoAtoPessoal;
	}
	public VencimentoCargo getVencimentoCargo() {
		return vencimentoCargo;
	}
	public void setVencimentoCargo(VencimentoCargo vencimentoCargo) {
		this.vencimentoCargo = vencimentoCargo;
	}
}

/*
 * Holds an amended retirement record. It links to an Aposentadoria and an AtoPessoal and carries
 * legal-basis and reason texts, dates and lookup values, plus the unit and competencia it belongs
 * to. Getters and setters fill it in. validate then checks the combined state, reading most
 * required fields from the linked AtoPessoal rather than from this object, so the act must be set
 * before validate is called. The id also serves as the generic identifier, whose attribute name is
 * reported as "id".
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class AlteracaoAposentadoria implements Serializable, IObjectIdentifier, IAlteracaoAposentadoria{

	/**
	 * Backs both getId/setId and the int-typed getIdentificador/setIdentificador pair; it is 0
	 * until set.
	 */
	private long id = 0;
	private String descricaoFundamentoLegal = null;
	private String descricaoMotivoAlteracao = null;
	private Date dataRegistroAposentadoriaTce = null;
	private Aposentadoria aposentadoria;
	private AtoPessoal atoPessoal;
	/**
	 * Public as well as exposed through its accessors, so callers can also write it directly.
	 */
	public CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
	private int identificadorUnidadeGestora = 0;
	private int competencia;

	private TipoTextoJuridico tipoTextoJuridico = null;
	private ModalidadeAposentadoria modalidadeAposentadoria = null;
	private Date datadoAto = null;
	
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * Narrows the long id to int, so only ids within int range round-trip unchanged; for example,
	 * 2147483648 comes back as -2147483648.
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
	/**
	 * @return the cargoGrupoReferenciaNivel
	 */
	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel() {
		return cargoGrupoReferenciaNivel;
	}
	/**
	 * @param cargoGrupoReferenciaNivel the cargoGrupoReferenciaNivel to set
	 */
	public void setCargoGrupoReferenciaNivel(
			CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel) {
		this.cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivel;
	}
	public Aposentadoria getAposentadoria() {
		return aposentadoria;
	}
	public void setAposentadoria(Aposentadoria aposentadoria) {
		this.aposentadoria = aposentadoria;
	}
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	public String getDescricaoMotivoAlteracao() {
		return descricaoMotivoAlteracao;
	}
	public void setDescricaoMotivoAlteracao(String descricaoMotivoAlteracao) {
		this.descricaoMotivoAlteracao = descricaoMotivoAlteracao;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public Date getDataRegistroAposentadoriaTce() {
		return dataRegistroAposentadoriaTce;
	}
	public void setDataRegistroAposentadoriaTce(Date dataRegistroAposentadoriaTce) {
		this.dataRegistroAposentadoriaTce = dataRegistroAposentadoriaTce;
	}
	@Override
	public void validate() throws SfingeValidateException {
		if (this.atoPessoal.getServidor() == null) {
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		if (this.getAposentadoria() == null) {
			throw new SfingeValidateException(MSG_APOSENTADORIA_OBRIGATORIO);
		}
		if (this.atoPessoal.getNumeroAto() == null) {
			throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		// Each required date is first checked for presence and then passed to
		// DateUtils.verificarData with a label naming the field.
		if (this.atoPessoal.getDataInicioVigenciaCargo() == null) {
			throw new SfingeValidateException(MSG_DATA_VIGENCIA_ATO);
		}else{
			DateUtils.verificarData(this.atoPessoal.getDataInicioVigenciaCargo(), "Início Vigência Ato");
		}
		if (this.atoPessoal.getDataPublicacao() == null) {
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
		}else{
			DateUtils.verificarData(this.atoPessoal.getDataPublicacao(), "Publicação");
		}
		// Optional dates: a null registration date or act date is accepted and skips the check
		// entirely.
		if(this.dataRegistroAposentadoriaTce != null){
			DateUtils.verificarData(this.dataRegistroAposentadoriaTce, "Registro da Aposentadoria no TCE");
		}
		if(this.datadoAto != null){
			DateUtils.verificarData(this.datadoAto, "Data do Ato");
		}
	}
	
	public Date getDatadoAto() {
		return datadoAto;
	}
	public void setDatadoAto(Date datadoAto) {
		this.datadoAto = datadoAto;
	}
	public ModalidadeAposentadoria getModalidadeAposentadoria() {
		return modalidadeAposentadoria;
	}
	public void setModalidadeAposentadoria(
			ModalidadeAposentadoria modalidadeAposentadoria) {
		this.modalidadeAposentadoria = modalidadeAposentadoria;
	}
	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}
	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}
}

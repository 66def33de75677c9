/*
 * Holds a death-pension record: a pension amount, a legal basis text, an AtoPessoal (never null
 * unless set to null), an optional Falecimento, an act date, a legal text type and a three-state
 * internal-control flag. It uses the long id both as a long and, through the identifier accessors,
 * as an int. validate goes through the act and death data in a fixed order and stops at the first
 * check that fails. Constants such as MSG_SERVIDOR_OBRIGATORIO are not declared here and come from
 * the implemented interfaces.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Servidor falece e, então, o beneficiario (os
 * dependentes do servidor) passa a ser "pensionistas".
 */
public class PensaoMorte implements Serializable, IObjectIdentifier, IPensaoMorte {

	private static final long serialVersionUID = 1L;

	// ATRIBUTOS
	private long id;
	private double valorGlobalPensao;
	private String descricaoFundamentoLegal;
	
	/**
	 * Created at once so that validate can call the act's getters without a null check.
	 */
	private AtoPessoal atoPessoal = new AtoPessoal(); 
	private Falecimento falecimento;
	
	private int identificadorUnidadeGestora = 0;
	private int competencia = 0;
	private Date dataDoAto;
	private TipoTextoJuridico tipoTextoJuridico;
	/**
	 * Null means no answer has been given, which is kept apart from an explicit false.
	 */
	private Boolean indicativoParecerControleInterno = null;

	public int getCompetencia() {
		return competencia;
	}
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	
	public int getIdentificador() {
		// Narrowing to int keeps only the low 32 bits, so an id above Integer.MAX_VALUE comes back
		// changed, e.g. 2147483648 reads as -2147483648.
		return (int) id;
	}
	
	public String getIdentificadorAttributeName() {
		return "id";
	}
	
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	
	public void setIdentificador(int identificador) {
		// The int is widened into the long id, so this setter and setId share one field.
		id = identificador;
	}
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	// ---------------
	
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	
	public Falecimento getFalecimento() {
		return falecimento;
	}

	public void setFalecimento(Falecimento falecimento) {
		this.falecimento = falecimento;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}	
	
	public double getValorGlobalPensao() {
		return valorGlobalPensao;
	}

	public void setValorGlobalPensao(double valorGlobalPensao) {
		this.valorGlobalPensao = valorGlobalPensao;
	}
	
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}
	
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	
	/**
	 * The checks run in this order: server, act number, death record, start-of-validity date,
	 * publication date, then the optional act date; only the first failure is reported.
	 */
	public void validate() throws SfingeValidateException {
		if (atoPessoal.getServidor() == null) {
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		
		if (atoPessoal.getNumeroAto() == null) {
			throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		
		if (getFalecimento() == null) {
			throw new SfingeValidateException(MSG_FALECIMENTO_OBRIGATORIO);
		}
		
		// Uses the literal code 2024L, not a named constant.
		if(atoPessoal.getDataInicioVigenciaCargo() == null)
			throw new SfingeValidateException(2024L);
		// Each date is handed to DateUtils.verificarData together with a label naming the field
		// for that helper's own check.
		DateUtils.verificarData(atoPessoal.getDataInicioVigenciaCargo(), "Início Vigência Ato");
		
		if (atoPessoal.getDataPublicacao() == null) {
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
		}
		DateUtils.verificarData(atoPessoal.getDataPublicacao(), "Publicação");
		// The act date is optional: it is checked only when set, and a null value passes.
		if (dataDoAto != null){
		  DateUtils.verificarData(dataDoAto, "Ato") ;	
		}
		
	}
	public Date getDataDoAto() {
		return dataDoAto;
	}
	public void setDataDoAto(Date dataDoAto) {
		this.dataDoAto = dataDoAto;
	}
	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}
	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}
	
	public void setIndicativoParecerControleInterno(
			Boolean indicativoParecerControleInterno) {
		this.indicativoParecerControleInterno = indicativoParecerControleInterno;
	}
	
	/**
	 * Returns the Boolean object itself, so callers must handle null before unboxing it.
	 */
	public Boolean isIndicativoParecerControleInterno() {
		return this.indicativoParecerControleInterno;
	}
}

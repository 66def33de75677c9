/*
 * Holds an AfastamentoDisposicao record and validates it. Unlike AdmissaoNomeacao, validate reads
 * only this object's own fields and never consults atoPessoal; several of those fields are public
 * strings, and the start and publication dates are parsed as yyyyMMdd. The unit id is stored as
 * given, not derived from a linked object. validate throws SfingeValidateException on the first
 * rule that fails, and an absent end date always makes it fail.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AfastamentoDisposicao implements Serializable,IObjectIdentifier,IAfastamentoDisposicao {
	private long id = 0;
    private String nomeOrgaoCedente = null;
    private String nomeOrgaoCessionario = null;
    /**
     * The end date validate actually uses; the public dtFimPrevistoDisposicao string is not read
     * there.
     */
    private Date  dataFimPrevistoDisposicao = null;
    /**
     * Expected as yyyyMMdd digits, because validate both feeds it to Integer.parseInt and parses
     * it with DateUtils.formatDate.
     */
    public  String dtInicioVigencia = null;
    public  String dtFimPrevistoDisposicao = null;
    public  String dtPublicacao = null;
    public  String numeroConvenio = null;
    public long idCargo = 0;
    public long idServidor = 0;
    private String descricaoFundamentoLegal = null;
    private boolean indicativoOnusOrigem;
    private int    competencia                       = 0;
    private AtoPessoal atoPessoal;
    /**
     * Default to empty strings rather than null, so validate rejects them until they are set;
     * cargo has no accessors and is assigned directly.
     */
    public String numeroAto = "";
    public String cargo = "";
    /**
     * Stored and returned exactly as set by setIdentificadorUnidadeGestora.
     */
    private int identificadorUnidadeGestora = 0;

    /**
     * Narrows the long id to int, so an id above Integer.MAX_VALUE wraps to a different value.
     */
    public int getIdentificador() {
		return (int) id;
	}
	public String getIdentificadorAttributeName() {
		return "id";
	}
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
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
	public String getDtPublicacao() {
		return dtPublicacao;
	}
	public void setDtPublicacao(String dtPublicacao) {
		this.dtPublicacao = dtPublicacao;
	}
	public Date getDataFimPrevistoDisposicao() {
		return dataFimPrevistoDisposicao;
	}
	public void setDataFimPrevistoDisposicao(Date dataFimPrevistoDisposicao) {
		this.dataFimPrevistoDisposicao = dataFimPrevistoDisposicao;
	}
	public String getDtInicioVigencia() {
		return dtInicioVigencia;
	}
	public void setDtInicioVigencia(String dtInicioVigencia) {
		this.dtInicioVigencia = dtInicioVigencia;
	}
	public String getNumeroAto() {
		return numeroAto;
	}
	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public boolean getIndicativoOnusOrigem() {
		return indicativoOnusOrigem;
	}
	public void setIndicativoOnusOrigem(boolean indicativoOnusOrigem) {
		this.indicativoOnusOrigem = indicativoOnusOrigem;
	}
	public String getNomeOrgaoCedente() {
		return nomeOrgaoCedente;
	}
	public void setNomeOrgaoCedente(String nomeOrgaoCedente) {
		this.nomeOrgaoCedente = nomeOrgaoCedente;
	}
	public String getNomeOrgaoCessionario() {
		return nomeOrgaoCessionario;
	}
	public void setNomeOrgaoCessionario(String nomeOrgaoCessionario) {
		this.nomeOrgaoCessionario = nomeOrgaoCessionario;
	}
	public String getNumeroConvenio() {
		return numeroConvenio;
	}
	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}
	public int getCompetencia() {
        return competencia;
    }
    public void setCompetencia( int competencia ) {
        this.competencia = competencia;
    }
    /**
     * The order is servidor, act number, start date, publication, cargo, the two body names, then
     * the end-date rules; the first failure throws.
     */
    public void validate() throws SfingeValidateException {
		if ( this.idServidor == 0 ){
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		if ( (this.numeroAto == null) || (this.numeroAto.equals("")) ) {
			throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		// Only an empty string fails here; a null start date passes on to the end-date block.
		if ( "".equals(this.dtInicioVigencia) ){
			throw new SfingeValidateException(MSG_DATA_INICIO_VIGENCIA_OBRIGATORIO);		
		}
		if ((this.dtPublicacao == null) || (this.dtPublicacao.equals(""))){
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
		}
		// Both the numeric id and the cargo string must be set; cargo starts as an empty string,
		// so it fails until assigned.
		if ((this.idCargo == 0) || (this.cargo.equals("")) ){
			throw new SfingeValidateException(MSG_CARGO_OBRIGATORIO);
		}
		// Only null fails for the two body names; empty strings pass.
		if (this.nomeOrgaoCedente == null){
			throw new SfingeValidateException(MSG_NOME_ORGAO_CEDENTE_OBRIGATORIO);
		}
		if (this.nomeOrgaoCessionario == null){
			throw new SfingeValidateException(MSG_NOME_ORGAO_CESSIONARIO_OBRIGATORIO);
		}
		if (this.dataFimPrevistoDisposicao != null){
			DateUtils.verificarData(this.dataFimPrevistoDisposicao,"Fim Disposição");
			// A null or blank dtInicioVigencia fails with 2052 once an end date exists.
			if ( this.dtInicioVigencia == null || this.dtInicioVigencia.trim().equals("") ){
				throw new SfingeValidateException(MSG_DATA_INICIO_OBRIGATORIO);
			}else{
				// Compares yyyyMMdd values as integers, e.g. 20240131 < 20240201; the end date comes
				// from the Date field, the start date must be numeric or parseInt throws NumberFormatException.
				if ( Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(this.dataFimPrevistoDisposicao)) < Integer.parseInt(this.dtInicioVigencia) ){
					throw new SfingeValidateException(MSG_DATA_INVALIDA);
				}
			}
		}		
		// With an end date present, the start and publication strings are parsed as yyyyMMdd and
		// range-checked; without one the else branch throws, so every record that passes has an
		// end date.
		if(!(this.dataFimPrevistoDisposicao == null || this.dataFimPrevistoDisposicao.equals("")))
		{
			try {
				if ( DateUtils.formatDate(this.dtInicioVigencia,"yyyyMMdd")!= null )
					DateUtils.verificarData(DateUtils.formatDate(this.dtInicioVigencia,"yyyyMMdd"),"Inicio Vigência Ato");
			} catch (ParseException e) {
				// A start date that fails to parse is only printed, and validation carries on.
				e.printStackTrace();
			}
			try {
				if ( DateUtils.formatDate(this.dtPublicacao,"yyyyMMdd")!= null )
					DateUtils.verificarData(DateUtils.formatDate(this.dtPublicacao,"yyyyMMdd"),"");
			} catch (ParseException e) {
				// A publication date that fails to parse is reported as missing rather than as
				// malformed.
				e.printStackTrace();
				throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
			} 			
		}else{
			throw new SfingeValidateException(MSG_DATA_FIM_OBRIGATORIO);
		}
	}

}

/*
 * Holds an AfastamentoLicenca record and validates it. validate takes the servidor, act number,
 * start and publication dates and cargo from the linked AtoPessoal, then checks this object's own
 * end date, its MotivoLicenca and the free-text reason. The unit id is stored as given rather than
 * derived. The first rule that fails throws SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class AfastamentoLicenca implements Serializable,IObjectIdentifier,IAfastamentoLicenca {
    
    private long       id                       = 0;
    private String descricaoFundamentoLegal = null;

    /**
     * Optional; validate range-checks it only when it was given.
     */
    private Date      dataFimLicenca        = null;
    private String descricaoMotivoLicenca       = null;
    private int       competencia                       = 0;
    /**
     * Must be set before validate, whose first check reads from it without a null test.
     */
    private AtoPessoal atoPessoal;
    private MotivoLicenca motivoLicenca;
    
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
    public Date getDataFimLicenca() {
        return this.dataFimLicenca;
    }
    public void setDataFimLicenca( Date dataFimLicenca ) {
        this.dataFimLicenca = dataFimLicenca;
    }
	public String getDescricaoFundamentoLegal() {
		return descricaoFundamentoLegal;
	}
	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal) {
		this.descricaoFundamentoLegal = descricaoFundamentoLegal;
	}
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	public MotivoLicenca getMotivoLicenca() {
		return motivoLicenca;
	}
	public void setMotivoLicenca(MotivoLicenca motivoLicenca) {
		this.motivoLicenca = motivoLicenca;
	}
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	
	public String getDescricaoMotivoLicenca() {
		return descricaoMotivoLicenca;
	}
	public void setDescricaoMotivoLicenca(String descricaoMotivoLicenca) {
		this.descricaoMotivoLicenca = descricaoMotivoLicenca;
	}
	public int getCompetencia() {
        return competencia;
    }
    public void setCompetencia( int competencia ) {
        this.competencia = competencia;
    }
    /**
     * Presence checks come first, then DateUtils.verificarData on whichever dates exist, then the
     * motivo checks, so a bad date is reported before a missing motivo.
     */
    public void validate() throws SfingeValidateException {
		if ( this.atoPessoal.getServidor() == null ){
			throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
		}
		if ( ( this.atoPessoal.getNumeroAto() ==  null ) || ( this.atoPessoal.getNumeroAto().equals("") ) ){
			throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
		}
		if ( ( this.atoPessoal.getDataInicioVigenciaCargo() == null ) || ( this.atoPessoal.getDataInicioVigenciaCargo().equals("") ) ){
			// Raises code 2024 directly instead of a named MSG_ constant.
			throw new SfingeValidateException(2024);		
		}
		if ( ( this.atoPessoal.getDataPublicacao() ==  null ) || ( this.atoPessoal.getDataPublicacao().equals("") ) ){
			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);		
		}
		if ( this.atoPessoal.getCargo() == null ){
			throw new SfingeValidateException(MSG_CARGO_OBRIGATORIO);
		}
		// The end date is optional and only range-checked when given.
		if (this.dataFimLicenca != null){
			DateUtils.verificarData(this.dataFimLicenca,"Fim Licença");
		}
		if ( (this.atoPessoal != null ) && (this.atoPessoal.getDataInicioVigenciaCargo() != null  ) ){
			DateUtils.verificarData(this.atoPessoal.getDataInicioVigenciaCargo(),"Inicio Vigência Ato");
		}		
		if ( (this.atoPessoal != null ) && (this.atoPessoal.getDataPublicacao() != null  ) ){
			DateUtils.verificarData(this.atoPessoal.getDataPublicacao(),"Publicação Ato");
		}						
		// Requires a MotivoLicenca whose descricao is non-empty, and then separately a non-empty
		// descricaoMotivoLicenca.
		if ( (this.getMotivoLicenca() == null) || (this.getMotivoLicenca().getDescricao().equals("")) ){
			throw new SfingeValidateException(MSG_COD_MOTIVO_LICENCA_OBRIGATORIO);
		}
		if ( (this.getDescricaoMotivoLicenca() == null) || (this.getDescricaoMotivoLicenca().equals("")) ){
			throw new SfingeValidateException(MSG_MOTIVO_LICENCA_OBRIGATORIO);
		}

	}
    
}

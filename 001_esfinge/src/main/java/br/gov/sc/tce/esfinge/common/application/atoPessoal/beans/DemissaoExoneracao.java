/*
 * Holds a record that links an AtoPessoal to a MotivoDesligamento and a TipoDesligamento, and
 * supplies three values for a table row. validate() does not read the linked objects for identity.
 * It uses the public fields idServidor, idCargo, numeroAto and idMotivoDesligamento, which callers
 * must fill directly, plus the two dates of atoPessoal. The getter and setter of tipoDesligamento
 * keep it in step with idTipoDesligamento, and only validate2006 checks that id.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDesligamento;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * DemissaoExoneracao.java
 * 
 */

public class DemissaoExoneracao implements Serializable, IListTableObject, IObjectIdentifier,IDemissaoExoneracao {
	
	private long id;
	private boolean indicativoDebitoAdministracaoPublica;
	private boolean indicativoRespondendoProcessoAdministrativo;
	/**
	 * Starts non-null. validate() and getValuesForTable read it without a null check, so it must
	 * not be set to null before calling them.
	 */
	private AtoPessoal atoPessoal = new AtoPessoal();
	private MotivoDesligamento motivoDesligamento;
	
	/**
	 * Public and read by validate(). It is not taken from atoPessoal's servidor, so callers set it
	 * separately.
	 */
	public long idServidor = 0;
	public long idCargo = 0;
	
	public long idMotivoDesligamento = 0;
	public long idTipoDesligamento = 0;
	
	/**
	 * validate() checks this field, while the table row uses atoPessoal.getNumeroAto, so the two
	 * can differ.
	 */
	public String numeroAto = null;
	
	private int competencia;
	private TipoDesligamento tipoDesligamento;
	    
	
	/**
	 * Refreshes the id from the object when one is held, then returns null whenever the id is 0.
	 * An object whose identifier is 0 therefore reads back as null.
	 */
	public TipoDesligamento getTipoDesligamento() {
		if (this.tipoDesligamento != null) {
			this.idTipoDesligamento = this.tipoDesligamento.getIdentificador(); 
		}
		
		if (this.idTipoDesligamento == 0) {
			return null;
		}
		return tipoDesligamento;
	}

	
	/**
	 * Example: with id 5, setTipoDesligamento(null) keeps id 5 but stores null. An object with
	 * identifier 0 sets id 0 and stores null. Any other object sets both the id and the field.
	 */
	public void setTipoDesligamento(TipoDesligamento tipoDesligamento) {
		if (tipoDesligamento != null) {
			this.idTipoDesligamento = tipoDesligamento.getIdentificador();
		}
		
		if (this.idTipoDesligamento == 0) {
			this.tipoDesligamento = null;
		} else {
			this.tipoDesligamento = tipoDesligamento;
		}
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	private int identificadorUnidadeGestora = 0;
	/**
	 * @return the identificador
	 */
	public int getIdentificador() {
		// Narrows the long id to int; values above Integer.MAX_VALUE change.
		return (int)id;
	}
	
	public String getIdentificadorAttributeName(){
		return "id";
	}
	
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	/**
	 * @param identificador the identificador to set
	 */
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	
	/**
	 * @return Returns the id.
	 */
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return Returns the atoPessoal.
	 */
	public AtoPessoal getAtoPessoal() {
		return atoPessoal;
	}
	/**
	 * @param atoPessoal The atoPessoal to set.
	 */
	public void setAtoPessoal(AtoPessoal atoPessoal) {
		this.atoPessoal = atoPessoal;
	}
	
	public boolean isIndicativoDebitoAdministracaoPublica() {
		return indicativoDebitoAdministracaoPublica;
	}
	
	public void setIndicativoDebitoAdministracaoPublica(
			boolean indicativoDebitoAdministracaoPublica) {
		this.indicativoDebitoAdministracaoPublica = indicativoDebitoAdministracaoPublica;
	}
	
	public boolean isIndicativoRespondendoProcessoAdministrativo() {
		return indicativoRespondendoProcessoAdministrativo;
	}
	
	public void setIndicativoRespondendoProcessoAdministrativo(
			boolean indicativoRespondendoProcessoAdministrativo) {
		this.indicativoRespondendoProcessoAdministrativo = indicativoRespondendoProcessoAdministrativo;
	}
	
	public MotivoDesligamento getMotivoDesligamento() {
		return motivoDesligamento;
	}
	
	public void setMotivoDesligamento(MotivoDesligamento motivoDesligamento) {
		this.motivoDesligamento = motivoDesligamento;
	}
	
	
	
	private String getDescricao(){
		if (isIndicativoRespondendoProcessoAdministrativo()){
			return ("Respondendo Proceso Administrativo");
		} else {
			return ("Respondendo Proceso Administrativo");
		}
	}
	
	public String[] getColumnNamesForTable()
	{
		return new String[]{"DemissaoExoneracaoTableModel.0",
							"DemissaoExoneracaoTableModel.1",
							"DemissaoExoneracaoTableModel.2",
		};
	}

	public String[] getValuesForTable()
	{
		// Requires atoPessoal and its servidor to be non-null. The order matches the three keys
		// from getColumnNamesForTable.
		return new String[]{String.valueOf(this.getAtoPessoal().getNumeroAto()),
				this.getAtoPessoal().getServidor().getNumeroMatricula(),
				this.getAtoPessoal().getServidor().getNomeServidor()
		};
	}
	
	
    /**
     * Checks stop at the first failure, in this order: servidor, cargo, numeroAto, start date,
     * publication date, motivo. Each date must be non-null before it reaches verificarData.
     */
    public void validate() throws SfingeValidateException{
        if (this.idServidor==0) {
            throw new SfingeValidateException(MSG_SERVIDOR_OBRIGATORIO);
        }
        
        if (this.idCargo==0) {
            throw new SfingeValidateException(MSG_CARGO_OBRIGATORIO);
        }
        
        if ((this.numeroAto==null)||(this.numeroAto.equals(""))) {
            throw new SfingeValidateException(MSG_NUMERO_ATO_OBRIGATORIO);
        }
        if((this.atoPessoal.getDataInicioVigenciaCargo() != null) && !(this.atoPessoal.getDataInicioVigenciaCargo().equals(""))) {
	        DateUtils.verificarData(this.atoPessoal.getDataInicioVigenciaCargo(), "Inicio Vigência Ato");
        } else {
		    throw new SfingeValidateException(MSG_NUMERO_DATA_INICIO_VIGENCIA_ATO_OBRIGATORIO);
	    }
	    
	    if((this.atoPessoal.getDataPublicacao() != null) && !(this.atoPessoal.getDataPublicacao().equals(""))) {
		    DateUtils.verificarData(this.atoPessoal.getDataPublicacao(), "Publicação");
	    } else {
		    throw new SfingeValidateException(MSG_NUMERO_DATA_PUBLICACAO_OBRIGATORIO);
	    }
        
        if (this.idMotivoDesligamento==0) {
            throw new SfingeValidateException(MSG_MOTIVO_DESLIGAMENTO_OBRIGATORIO);
        } 
    }
    
    /**
     * A separate rule that validate() does not include. It checks only the id, which the
     * tipoDesligamento setter or a direct write to the public field can set.
     */
    public void validate2006() throws SfingeValidateException{
		if (this.idTipoDesligamento == 0) {
			throw new SfingeValidateException(MSG_TIPO_DESLIGAMENTO_OBRIGATORIO);
		}
    }
}

/*
 * Represents a reforço (an increase) to an existing Empenho, with its number, amount, reason,
 * date, competência and unidade gestora, plus the message codes used when validating and saving
 * it. validate enforces the rules in a fixed order and throws a SfingeValidateException with the
 * code of the first rule broken. The date checks depend on the linked Empenho, so the empenho must
 * be set before validate runs. For listing, the bean exposes only its id under an empty column
 * header.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Reforço de Empenho
 *
 */
public class ReforcoEmpenho implements Serializable, IListTableObject, IObjectIdentifier{

    private long id;
    /**
     * Must be greater than zero to pass validate.
     */
    private long numeroReforco;
    private double valorReforco;
    private String descricaoMotivoReforco = null;
    private Date dataReforco = null;
    /**
     * Null until set; validate rejects a reforço with no empenho.
     */
    private Empenho empenho = null;
    private int competencia;
    private int identificadorUnidadeGestora;
    
    
    public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	/**
	 * Numeric message codes. The validation codes are thrown by validate; the success, uniqueness
	 * and verification codes are not used inside this class.
	 */
	public static final long MSG_INSERIDO_SUCESSO = 51406;
	public static final long MSG_ALTERADO_SUCESSO = 51407; 
	public static final long MSG_EXCLUIDO_SUCESSO = 51408;
	public static final long MSG_ERRO_UNICIDADE = 51409L;
	public static final long MSG_NUMERO_REFORCO_OBRIGATORIO = 51410L;
	public static final long MSG_DATA_REFORCO_OBRIGATORIO = 51411L;
    public static final long MSG_DATA_REFORCO_MENOR_DATA_EMPENHO = 51412L;
    public static final long MSG_VALOR_REFORCO_OBRIGATORIO = 51413L;
    public static final long MSG_DATA_REFORCO_FORA_COMPETENCIA = 51414L;
    public static final long MSG_DESCRICAO_REFORCO_OBRIGATORIO = 51415L;
    public static final long MSG_VERIFICA_REFORCO_EMPENHO_ORDINARIO = 51416L;
    public static final long MSG_ERRO_VERIFICA_REFORCO = 51417L;

    
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
    public Date getDataReforco() {
		return dataReforco;
	}

	public void setDataReforco(Date dataReforco) {
		this.dataReforco = dataReforco;
	}

	public String getDescricaoMotivoReforco() {
		return descricaoMotivoReforco;
	}

	public void setDescricaoMotivoReforco(String descricaoMotivoReforco) {
		this.descricaoMotivoReforco = descricaoMotivoReforco;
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

	public long getNumeroReforco() {
		return numeroReforco;
	}

	public void setNumeroReforco(long numeroReforco) {
		this.numeroReforco = numeroReforco;
	}

	

	public double getValorReforco() {
		return valorReforco;
	}

	public void setValorReforco(double valorReforco) {
		this.valorReforco = valorReforco;
	}

	/**
	 * The single value, the id, pairs with the single empty-string header returned by
	 * getColumnNamesForTable.
	 */
	public String[] getValuesForTable() {
		return new String[] { String.valueOf(this.getId()) };
	}

    public String[] getColumnNamesForTable() {
		return new String[] { ""};       
    }

    /**
     * The narrowing cast keeps only the low 32 bits of id, so large ids come back changed.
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
    
    /**
     * Rules are checked in this order: positive number, non-null date, DateUtils.verificarData,
     * date not before the empenho, date inside the competência, non-empty reason, positive amount.
     * For example, a reforço with number 0 and no date reports only the missing number.
     */
    public void validate() throws SfingeValidateException {
    	if(this.numeroReforco <= 0L)
    		throw new SfingeValidateException(MSG_NUMERO_REFORCO_OBRIGATORIO);
    	if(this.dataReforco == null)
    		throw new SfingeValidateException(MSG_DATA_REFORCO_OBRIGATORIO);
    	DateUtils.verificarData(this.dataReforco, "Data do Reforço");
    	// sem empenho associado o reforço também é rejeitado
    	if(this.empenho == null || this.dataReforco.before(this.empenho.getDataEmpenho()))
    		throw new SfingeValidateException(MSG_DATA_REFORCO_MENOR_DATA_EMPENHO);
    	// Whether the date lies inside the competência is decided entirely by
    	// Util.verificaPeriodoCompetencia; a false result rejects the reforço.
    	if(!Util.verificaPeriodoCompetencia(this.competencia, this.dataReforco))
    		throw new SfingeValidateException(MSG_DATA_REFORCO_FORA_COMPETENCIA);    	
    	if(this.descricaoMotivoReforco == null || this.descricaoMotivoReforco.equals(""))
    		throw new SfingeValidateException(MSG_DESCRICAO_REFORCO_OBRIGATORIO);
    	// Zero and negative amounts are both rejected.
    	if(this.valorReforco <= 0)
    		throw new SfingeValidateException(MSG_VALOR_REFORCO_OBRIGATORIO);
    }
}

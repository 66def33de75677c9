/*
 * Describes a Cargo: code, name, vigência start and end dates, legal and occupied quantities,
 * workload, TipoCargo and TipoQuadroPessoal, scoped to a unidade gestora and a competencia. List
 * screens use a pair of methods that return five column keys and five values matched by position.
 * validate enforces the fields those values depend on. AtualizacaoCargo reads the vigência dates
 * held here when it validates an update, so these dates feed that check as well.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/*
 * Cargo - Atos de Pessoal
 *  
 */
public class Cargo implements Serializable, IListTableObject,
        IObjectIdentifier, ICargo {

    private long id = 0;

    private String codigoCargo = null;

    private String nomeCargo = null;

    private Date dataInicioVigenciaCargo = null;

    private Date dataFimVigenciaCargo = null;

    private int quantidadeFixadaLei = 0;

    private int quantidadeVagasOcupadas = 0;

    private br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo tipoCargo;

    private br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal tipoQuadroPessoal;

    private int competencia = 0;
    
    private int cargaHoraria = 0;
    
    private String periodoCargaHoraria = null;

    private int identificadorUnidadeGestora = 0;

    public int getIdentificador() {
        // Narrows the long id to int; an id above Integer.MAX_VALUE wraps to a negative value.
        return (int) this.id;
    }

    public String getIdentificadorAttributeName() {
        return "id";
    }

    public int getIdentificadorUnidadeGestora() {
        return this.identificadorUnidadeGestora;
    }

    public void setIdentificador(int identificador) {
        // Writes the same id field as setId, widened from int.
        this.id = identificador;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    public String getCodigoCargo() {
        return this.codigoCargo;
    }

    public void setCodigoCargo(String codigoCargo) {
        this.codigoCargo = codigoCargo;
    }

    public int getCompetencia() {
        return this.competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    public Date getDataFimVigenciaCargo() {
        return this.dataFimVigenciaCargo;
    }

    public void setDataFimVigenciaCargo(Date dataFimVigenciaCargo) {
        this.dataFimVigenciaCargo = dataFimVigenciaCargo;
    }

    public Date getDataInicioVigenciaCargo() {
        return this.dataInicioVigenciaCargo;
    }

    public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
        this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNomeCargo() {
        return this.nomeCargo;
    }

    public void setNomeCargo(String nomeCargo) {
        this.nomeCargo = nomeCargo;
    }

    public int getQuantidadeFixadaLei() {
        return this.quantidadeFixadaLei;
    }

    public void setQuantidadeFixadaLei(int quantidadeFixadaLei) {
        this.quantidadeFixadaLei = quantidadeFixadaLei;
    }

    public int getQuantidadeVagasOcupadas() {
        return this.quantidadeVagasOcupadas;
    }

    public void setQuantidadeVagasOcupadas(int quantidadeVagasOcupadas) {
        this.quantidadeVagasOcupadas = quantidadeVagasOcupadas;
    }

    public br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo getTipoCargo() {
        return this.tipoCargo;
    }

    public void setTipoCargo(br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo tipoCargo) {
        this.tipoCargo = tipoCargo;
    }

    public br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal getTipoQuadroPessoal() {
        return this.tipoQuadroPessoal;
    }

    public void setTipoQuadroPessoal(br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal tipoQuadroPessoal) {
        this.tipoQuadroPessoal = tipoQuadroPessoal;
    }
        
    public int getCargaHoraria() {
        return cargaHoraria;
    }

    public void setCargaHoraria(int cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }

    
    public String getPeriodoCargaHoraria() {
        return periodoCargaHoraria;
    }

    
    public void setPeriodoCargaHoraria(String periodoCargaHoraria) {
        this.periodoCargaHoraria = periodoCargaHoraria;
    }

    /**
     * Keys for the five list columns. Position i here labels position i of getValuesForTable, so
     * the two arrays must change together.
     */
    public String[] getColumnNamesForTable() {
        return (new String[] { "Cargo.1", "Cargo.2" , "Cargo.3", "Cargo.4",
                "Cargo.5"});
    }

    /**
     * Builds the row in column order: quadro code, cargo code, name, tipo cargo description, then
     * the start date formatted by Util.formataDataDDMMAAAA. Both tipoQuadroPessoal and tipoCargo
     * are dereferenced, so a Cargo missing either one fails here with a NullPointerException;
     * validate rejects both cases.
     */
    public String[] getValuesForTable() {
        return (new String[] { Long.toString(this.getTipoQuadroPessoal().getCodigoTipoQuadro()),this.getCodigoCargo(),
                this.getNomeCargo(), this.getTipoCargo()
                        .getDescricaoTipoCargo(),
                Util.formataDataDDMMAAAA(this.getDataInicioVigenciaCargo()) });
    }

    /**
     * Checks stop at the first failure: tipoQuadroPessoal, then a non-empty codigoCargo, then the
     * start date, tipoCargo, name and quantidadeFixadaLei. dataFimVigenciaCargo and
     * quantidadeVagasOcupadas are not checked here.
     */
    public void validate() throws SfingeValidateException {       
        if (this.tipoQuadroPessoal == null)
            throw new SfingeValidateException(MSG_TIPO_QUADRO_OBRIGATORIO);
        // Unlike the name check, codigoCargo is not trimmed, so a code of " " passes.
        if (this.codigoCargo == null || this.codigoCargo.equals(""))
            throw new SfingeValidateException(MSG_CODIGO_CARGO_OBRIGATORIO);
        else{
            if (this.dataInicioVigenciaCargo == null){
                throw new SfingeValidateException(MSG_DATA_INICIO_VIGENCIA_OBRIGATORIO);
            }
            if (this.tipoCargo == null)
                throw new SfingeValidateException(MSG_TIPO_CARGO_OBRIGATORIO);
            if(this.nomeCargo != null && this.nomeCargo.trim().equals("")){
                throw new SfingeValidateException(MSG_NOME_CARGO_OBRIGATORIO);
            }
            
            // A legal quantity of zero counts as missing; negative values pass.
            if(this.quantidadeFixadaLei == 0){
                throw new SfingeValidateException(MSG_QTDE_FIXADA_LEI_OBRIGATORIO);
            }
        }
    }   
}

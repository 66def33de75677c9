/*
 * Holds one precatório record as a serializable bean: its number, budget-unit and project/activity
 * codes, two amounts, competência, unidade gestora and five expense-classification objects. The id
 * field backs both the long getId/setId pair and the int identificador pair required by
 * IObjectIdentifier, which reports "id" as the attribute name. getColumnNamesForTable and
 * getValuesForTable return two entries in matching order: the number, then the formatted amount.
 * validate checks required fields in a fixed order and throws a SfingeValidateException carrying
 * the message code of the first one that is missing, so each call reports at most one problem.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class Precatorio implements Serializable,IListTableObject,IObjectIdentifier,IPrecatorio{

    private long id;
    /**
     * Starts null, so validate rejects a freshly built instance until a non-empty number is set.
     */
    private String numeroPrecatorio = null;
    /**
     * Zero is treated as "not filled" by validate, so 0 can never be stored as a valid
     * project/activity number.
     */
    private int numeroProjetoAtividade;
    /**
     * Zero is treated as "not filled" by validate, in the same way as the project/activity number.
     */
    private int codigoUnidadeOrcamentaria;
    private double valorPrecatorio;
    private double valorOrcado;
    private int competencia;
    /**
     * These classification fields start as new empty instances rather than null, so validate's
     * null checks pass on a fresh bean and fail only when a setter has been given null.
     */
    private TipoAcao tipoAcao = new TipoAcao();
    private CategoriaEconomicaDespesa categoriaEconomicaDespesa = new CategoriaEconomicaDespesa();
    private ModalidadeAplicacao modalidadeAplicacao = new ModalidadeAplicacao();
    private GrupoNaturezaDespesa grupoNaturezaDespesa = new GrupoNaturezaDespesa();
    private ElementoDespesa elementoDespesa = new ElementoDespesa();   
    private int identificadorUnidadeGestora;
    
    public CategoriaEconomicaDespesa getCategoriaEconomicaDespesa() {
        return categoriaEconomicaDespesa;
    }
    public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa categoriaEconomicaDespesa) {
        this.categoriaEconomicaDespesa = categoriaEconomicaDespesa;
    }
    public int getCodigoUnidadeOrcamentaria() {
        return codigoUnidadeOrcamentaria;
    }
    public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
        this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
    }
    public int getCompetencia() {
        return competencia;
    }
    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }
    public ElementoDespesa getElementoDespesa() {
        return elementoDespesa;
    }
    public void setElementoDespesa(ElementoDespesa elementoDespesa) {
        this.elementoDespesa = elementoDespesa;
    }
    public GrupoNaturezaDespesa getGrupoNaturezaDespesa() {
        return grupoNaturezaDespesa;
    }
    public void setGrupoNaturezaDespesa(GrupoNaturezaDespesa grupoNaturezaDespesa) {
        this.grupoNaturezaDespesa = grupoNaturezaDespesa;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public ModalidadeAplicacao getModalidadeAplicacao() {
        return modalidadeAplicacao;
    }
    public void setModalidadeAplicacao(ModalidadeAplicacao modalidadeAplicacao) {
        this.modalidadeAplicacao = modalidadeAplicacao;
    }
    public String getNumeroPrecatorio() {
        return numeroPrecatorio;
    }
    public void setNumeroPrecatorio(String numeroPrecatorio) {
        this.numeroPrecatorio = numeroPrecatorio;
    }
    public int getNumeroProjetoAtividade() {
        return numeroProjetoAtividade;
    }
    public void setNumeroProjetoAtividade(int numeroProjetoAtividade) {
        this.numeroProjetoAtividade = numeroProjetoAtividade;
    }
    public TipoAcao getTipoAcao() {
        return tipoAcao;
    }
    public void setTipoAcao(TipoAcao tipoAcao) {
        this.tipoAcao = tipoAcao;
    }
    public double getValorOrcado() {
        return valorOrcado;
    }
    public void setValorOrcado(double valorOrcado) {
        this.valorOrcado = valorOrcado;
    }
    public double getValorPrecatorio() {
        return valorPrecatorio;
    }
    public void setValorPrecatorio(double valorPrecatorio) {
        this.valorPrecatorio = valorPrecatorio;
    }
    /**
     * The narrowing cast keeps only the low 32 bits of id, so an id above Integer.MAX_VALUE comes
     * back as a different, possibly negative, int.
     */
    public int getIdentificador() { 
        return (int)this.id;
    }
    /**
     * The int widens to long without loss and overwrites the same field that setId writes.
     */
    public void setIdentificador(int identificador) { 
        this.id = identificador;
    }
    public String getIdentificadorAttributeName() {
        return "id";
    }
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	/**
	 * Two column labels, in the same order as the values built by getValuesForTable.
	 */
	public String[] getColumnNamesForTable() {
		return new String[]{"Precatorio.1","Precatorio.2"};
	}
	/**
	 * The number is passed through as is and may be null if never set; the amount goes through
	 * Util.formataCurrency.
	 */
	public String[] getValuesForTable() {
		return new String[]{
		    getNumeroPrecatorio(),
		    Util.formataCurrency(getValorPrecatorio())
		};
	}
	/**
	 * Checks run from top to bottom and stop at the first failure. For example, a bean with number
	 * "123" but codigoUnidadeOrcamentaria 0 throws the unidade orçamentária message and never
	 * reaches the tipo de ação check. An empty string counts as a missing number, and neither
	 * amount is checked.
	 */
	public void validate()throws SfingeValidateException {
		if(this.numeroPrecatorio == null||this.numeroPrecatorio.equals(""))
			throw new SfingeValidateException(MSG_NUMERO_PRECATORIO_OBRIGATORIO);
			else if(this.codigoUnidadeOrcamentaria == 0)
				throw new SfingeValidateException(MSG_UNIDADE_ORCAMENTARIA_OBRIGATORIO);
			else if(this.tipoAcao == null)
				throw new SfingeValidateException(MSG_TIPO_ACAO_OBRIGATORIO);
			else if(this.numeroProjetoAtividade == 0)
				throw new SfingeValidateException(MSG_PROJETO_ATIVIDADE_OBRIGATORIO);
			else if(this.categoriaEconomicaDespesa == null)
				throw new SfingeValidateException(MSG_CATEGORIA_ECONOMICA_DESPESA_OBRIGATORIO);
			else if(this.grupoNaturezaDespesa == null)
				throw new SfingeValidateException(MSG_GRUPO_NATUREZA_DESPESA_OBRIGATORIO);
			else if(this.modalidadeAplicacao == null)
				throw new SfingeValidateException(MSG_MODALIDADE_APLICACAO_OBRIGATORIO);
			else if(this.elementoDespesa  == null) 
				throw new SfingeValidateException(MSG_ELEMENTO_DESPESA_OBRIGATORIO);
	}
}

/*
 * Holds a prestação de contas for an advanced resource, tied to the PagamentoEmpenho it settles
 * and optionally to a restos-a-pagar write-off, together with its competência and unidade gestora.
 * validate is the only method with logic. It requires a date, passes that date to
 * DateUtils.verificarData, and then requires it to fall on or after the linked payment's day and
 * not beyond the end of the competência.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrestacaoContasRecursoAntecipado implements Serializable,IListTableObject,IObjectIdentifier,IPrestacaoContasRecursoAntecipado{

    /**
     * Zero until the record gets an identifier.
     */
    private long id = 0;
    
    private Date dataPrestacaoContas = null;
    private boolean indicativoPrestacaoRestosAPagar;  // Faltando implementar verificação desse campo...
    private int competencia = 0;
    /**
     * Must be set, with a non-null payment date, before validate is called, because validate reads
     * it without a null check.
     */
    private PagamentoEmpenho pagamentoEmpenho;
    private BaixaPagamentoRestosAPagar baixarestos;
    private int identificadorUnidadeGestora;
    
	public BaixaPagamentoRestosAPagar getBaixarestos() {
        return baixarestos;
    }
    public void setBaixarestos(BaixaPagamentoRestosAPagar baixarestos) {
        this.baixarestos = baixarestos;
    }
    public int getCompetencia() {
        return competencia;
    }
    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }
    public Date getDataPrestacaoContas() {
        return dataPrestacaoContas;
    }
    public void setDataPrestacaoContas(Date dataPrestacaoContas) {
        this.dataPrestacaoContas = dataPrestacaoContas;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public boolean isIndicativoPrestacaoRestosAPagar() {
        return indicativoPrestacaoRestosAPagar;
    }
    public void setIndicativoPrestacaoRestosAPagar(boolean indicativoPrestacaoRestosAPagar) {
        this.indicativoPrestacaoRestosAPagar = indicativoPrestacaoRestosAPagar;
    }
    public PagamentoEmpenho getPagamentoEmpenho() {
        return pagamentoEmpenho;
    }
    public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
        this.pagamentoEmpenho = pagamentoEmpenho;
    }
    /**
     * The narrowing cast drops the high 32 bits of id, so ids above Integer.MAX_VALUE do not
     * round-trip through this pair.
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
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	/**
	 * Both table methods return null rather than arrays, so any code that lists this bean has to
	 * cope with null values and column names.
	 */
	public String[] getValuesForTable() {
		return null;
	}
	public String[] getColumnNamesForTable() {
		return null;
	}
	/**
	 * The missing-date check must run first, because the formatting below would fail on a null
	 * date.
	 */
	public void validate() throws SfingeValidateException {
		if(this.dataPrestacaoContas == null)
			throw new SfingeValidateException(MSG_DATA_PRESTACAO_CONTAS_OBRIGATORIO);
		DateUtils.verificarData(this.dataPrestacaoContas, "Prestação de contas");	
			
		 // Formatting as yyyyMMdd and parsing to long joins the year, month and day digits into
		 // one number. Later days therefore give larger numbers, and the time of day is dropped,
		 // so the checks below compare whole calendar days.
		 SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		   long dataPrestacao = Long.parseLong(formatador.format(dataPrestacaoContas));
		   long dataPagamento = Long.parseLong(formatador.format(pagamentoEmpenho.getDataPagamento()));
		  
		   // A prestação dated on the same day as the payment passes; only a strictly earlier day
		   // is rejected.
		   if(dataPrestacao < dataPagamento)
			   throw new SfingeValidateException(MSG_DATA_PRESTACAO_INFERIOR_PAGAMENTO_EMPENHO);
		   
		   
		   // Compared against the number Util.getFimCompetencia returns for this record's
		   // competência; any larger number is rejected.
		   if(dataPrestacao > Util.getFimCompetencia(this.getCompetencia()))
		   	   throw new SfingeValidateException(MSG_DATA_PRESTACAO_SUPERIOR_COMPETENCIA_ATUAL);		 
		

	}
	
}

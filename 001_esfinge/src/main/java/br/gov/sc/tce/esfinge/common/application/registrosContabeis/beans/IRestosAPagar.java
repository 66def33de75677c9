/*
 * Carried-over payable entry linked to an Empenho and a Subempenho. It holds the creditor name,
 * person type and code, the processed and unprocessed values, and the collections of payment,
 * cancellation and transfer records that hang off it. Year constants and message codes sit beside
 * the bean methods, and table-rendering methods give it a display form.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import java.util.Collection;

public interface IRestosAPagar {

	/**
	 * Year constants are int while the message codes below are long, so the two groups cannot be
	 * mixed in long-only code without widening.
	 */
	public static final int ANO_INICIO_SISTEMA = 2005;

	public static final int ANO_INICIO_SISTEMA_ESFERA_ESTADUAL = 2009;
	
	//mensagens
	public static final long MSG_INTEGRIDADE_PRESTACAO = 51092;
	
	public static final long MSG_RESTOS_PAGAR_NAO_ENCONTRADOS = 51095; 
	
    public static final long MSG_ANO_COMPETENCIA = 1668; 

	
	public static final long MSG_CIC_INVALIDO = 51089;
	
	public static final long MSG_FORA_SEXTO_BIMESTRE = 51125;
	
	public static final long MSG_DT_CANCELAMENTO_FORA_COMPETENCIA = 51209;

	public int getAnoempenho();

	public void setAnoempenho(int anoempenho);

	/**
	 * All three child collections are raw Collection, so element types are not checked at compile
	 * time and callers must cast each element.
	 */
	public Collection getBaixapagamentorestosapagars();

	public void setBaixapagamentorestosapagars(
			Collection baixapagamentorestosapagars);

	public Collection getCancelamentorestosapagars();

	public void setCancelamentorestosapagars(
			Collection cancelamentorestosapagars);

	/**
	 * codigocic is a long. numeroEmpenho and numeroSubempenho below are also stored as separate
	 * longs alongside the Empenho and Subempenho references, so the numbers and the references can
	 * disagree if only one side is set.
	 */
	public long getCodigocic();

	public void setCodigocic(long codigocic);

	public int getCodigoUnidadeOrcamentaria();

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Empenho getEmpenho();

	public void setEmpenho(Empenho empenho);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public boolean isIndicativoprestacaocontas();

	public void setIndicativoprestacaocontas(boolean IndicativoEquacionamento);

	public String getNomecredor();

	public void setNomecredor(String nomecredor);

	public Subempenho getSubempenho();

	public void setSubempenho(Subempenho subempenho);

	public TipoPessoa getTipopessoa();

	public void setTipopessoa(TipoPessoa tipopessoa);

	public Collection getTransferencianaoprocessadoprocessados();

	public void setTransferencianaoprocessadoprocessados(
			Collection transferencianaoprocessadoprocessados);

	/**
	 * Processed and unprocessed values are two separate doubles, and nothing here enforces any
	 * relation between them or their sum.
	 */
	public double getValornaoprocessado();

	public void setValornaoprocessado(double valornaoprocessado);

	public double getValorprocessado();

	public void setValorprocessado(double valorprocessado);

	public long getNumeroEmpenho();

	public void setNumeroEmpenho(long NumeroEmpenho);

	public long getNumeroSubempenho();

	public void setNumeroSubempenho(long NumeroSubempenho);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();
	
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

}

/*
 * Debt movement record: the Divida it changes, its Tipomovimentodivida, the amount moved, the
 * movement date, and the competencia and unit identifiers. Two int message codes accompany the
 * date rules.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Date;

public interface IMovimentodivida {
	
	// mensagens de validacao de regras
	public static final int MSG_ERRO_DATA_MOVIMENTO = 20651;  
	public static final int MSG_ERRO_DATA_MOVIMENTO_LEI_AUTORIZATIVA = 20652;  

	public int getCompetencia();

	public void setCompetencia(int competencia);

	/**
	 * Uses java.util.Date, so implementations may carry a full timestamp and not only a day.
	 */
	public Date getDataMovimento();

	public void setDataMovimento(Date dataMovimento);

	public Divida getDivida();

	public void setDivida(Divida divida);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public Tipomovimentodivida getTipomovimentodivida();

	public void setTipomovimentodivida(Tipomovimentodivida tipomovimentodivida);

	public double getValorMovimentacao();

	public void setValorMovimentacao(double valorMovimentacao);
	
	public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();
	
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

}

/*
 * Transfer record tied to a single RestosAPagar entry, holding the transfer date and value plus
 * competencia and unit identifiers, with two int validation message codes.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Date;

public interface INaoprocesparaproces {
	
    // mensagens de validacao
    public static final int MSG_ERRO_VALIDACAO_DT_TRANSFERENCIA_FORA_COMPETENCIA = 51123;
    public static final int MSG_ERRO_VALIDACAO_ERRO_VALIDAR_IMP = 51124;
    
	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDatatransferencia();

	public void setDatatransferencia(Date datatransferencia);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	/**
	 * Each transfer points back to exactly one RestosAPagar. IRestosAPagar exposes the reverse
	 * side as a raw Collection of transfers.
	 */
	public RestosAPagar getRestosapagar();

	public void setRestosapagar(RestosAPagar restosapagar);

	public double getValortransferencia();

	public void setValortransferencia(double valortransferencia);
	
	public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
}

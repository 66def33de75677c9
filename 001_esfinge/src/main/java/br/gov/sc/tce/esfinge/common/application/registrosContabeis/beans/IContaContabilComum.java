/*
 * Declares a minimal common view of an accounting account: an int key with its setter, the account
 * name and a formatted code.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

public interface IContaContabilComum {


	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getNomeConta();

	public String getCodigoFormatado();
	
}

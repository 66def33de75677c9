package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

/**
 * Bean a ser implementardo pelos Termentos de Contrato e Convênio
 *
 */
public interface IContratoConvenio {

	/**
	 * Returns an Integer, so the result may be null; unboxing it without a check throws an
	 * exception.
	 */
	Integer getAnoAssinatura();

	String getNumeroContratoConvenio();

}

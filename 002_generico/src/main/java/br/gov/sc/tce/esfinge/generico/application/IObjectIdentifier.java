package br.gov.sc.tce.esfinge.generico.application;

/**
 * Bean persistente de uma unidade gestora.
 */
public interface IObjectIdentifier
{
	/**
	 * Ids kept as long are narrowed to int here.
	 */
	int getIdentificador();

	void setIdentificador(int identificador);

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Nome da propriedade chave, usado nas buscas genéricas.
	 */
	String getIdentificadorAttributeName();
}

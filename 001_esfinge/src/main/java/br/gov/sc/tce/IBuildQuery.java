package br.gov.sc.tce;

/**
 * Bean cuja existência se procura pelas colunas e valores que ele informa, na mesma ordem.
 */
public interface IBuildQuery
{
	/**
	 * Column names; position i pairs with getListaValor()[i], so both arrays must have the same
	 * length and order.
	 */
	String[] getListaColuna();

	Object[] getListaValor();
}

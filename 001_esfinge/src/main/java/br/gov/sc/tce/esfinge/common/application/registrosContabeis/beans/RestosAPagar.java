/*
 * Holds one carried-over payable tied to a commitment (Empenho) and optionally a sub-commitment
 * (Subempenho). It keeps the creditor code and name, the processed and unprocessed amounts, the
 * commitment year and the competencia. XDoclet @hibernate tags map it to the restosapagar table
 * and declare three child collections keyed by identificadorrestosapagar. As an IListTableObject
 * it returns four column labels and four display values, matched by position, for a list view.
 * Both constructors only chain setters, and any field they do not take keeps its Java default.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

/**
 * @hibernate.class table = "restosapagar"
 *  
 */
public class RestosAPagar implements Serializable, IListTableObject, IObjectIdentifier, IRestosAPagar {

	// Fields

	private int identificador;

	/**
	 * Kept as a long because its mapping allows ten digits, and a value such as 9,999,999,999
	 * exceeds the int maximum of 2,147,483,647.
	 */
	private long codigocic;

	private String nomecredor;

	/**
	 * Persisted in a length-1 column; the eight-argument constructor does not set it, so it stays
	 * false there.
	 */
	private boolean indicativoprestacaocontas;

	/**
	 * Both amounts are formatted by Util.formataCurrency in getValuesForTable, the processed one
	 * in the third cell and the unprocessed one in the fourth.
	 */
	private double valorprocessado;

	private double valornaoprocessado;
	
	private int competencia;

	private int anoempenho;

	/**
	 * Kept apart from the empenho reference: getValuesForTable reads the number from getEmpenho(),
	 * not from this field. Neither constructor sets it, so it stays 0 until setNumeroEmpenho is
	 * called.
	 */
	private long numeroEmpenho;

	/**
	 * Neither constructor sets it, so it stays 0 until setNumeroSubempenho is called.
	 */
	private long numeroSubempenho;

	/**
	 * Neither constructor sets it, so it defaults to 0.
	 */
	private int codigoUnidadeOrcamentaria;

	private TipoPessoa tipopessoa = null;

	/**
	 * Must be non-null before getValuesForTable runs, because that method dereferences it; its
	 * mapping also declares the foreign key not-null.
	 */
	private Empenho empenho = null;

	/**
	 * The collections start as empty HashSets, so on a new object these getters return an empty
	 * collection rather than null. The setters replace the whole reference, so passing null makes
	 * the matching getter return null.
	 */
	private Collection cancelamentorestosapagars = new HashSet();

	private Collection baixapagamentorestosapagars = new HashSet();

	private Collection transferencianaoprocessadoprocessados = new HashSet();

	/**
	 * Only the eleven-argument constructor sets it. Its mapping has no not-null attribute, unlike
	 * the empenho and tipopessoa references.
	 */
	private Subempenho subempenho = null;

	/**
	 * Defaults to 0; no constructor sets it.
	 */
	private int identificadorUnidadeGestora = 0;

	// Constructors

	/** default constructor */
	public RestosAPagar() {
	}

	/**
	 * Shorter constructor: it leaves indicativoprestacaocontas false, competencia 0 and subempenho
	 * null.
	 */
	public RestosAPagar(int identificador, long codigocic,
			String nomecredor, double valorprocessado,
			double valornaoprocessado, int anoempenho,  TipoPessoa tipopessoa,
			Empenho empenho) {
		setIdentificador(identificador);
		setCodigocic(codigocic);
		setNomecredor(nomecredor);
		setValorprocessado(valorprocessado);
		setValornaoprocessado(valornaoprocessado);
		setAnoempenho(anoempenho);
		setTipopessoa(tipopessoa);
		setEmpenho(empenho);
	}

	/**
	 * Takes every mapped scalar and reference except the unit identifier; the numeroEmpenho,
	 * numeroSubempenho and codigoUnidadeOrcamentaria fields stay 0.
	 */
	public RestosAPagar(int identificador, long codigocic,
			String nomecredor, boolean indicativoprestacaocontas,
			double valorprocessado, double valornaoprocessado, int competencia, int anoempenho,
			TipoPessoa tipopessoa, Empenho empenho, Subempenho subempenho) {
		setIdentificador(identificador);
		setCodigocic(codigocic);
		setNomecredor(nomecredor);
		setIndicativoprestacaocontas(indicativoprestacaocontas);
		setValorprocessado(valorprocessado);
		setValornaoprocessado(valornaoprocessado);
		setCompetencia(competencia);
		setAnoempenho(anoempenho);
		setTipopessoa(tipopessoa);
		setEmpenho(empenho);
		setSubempenho(subempenho);
	}

    	/**
	 * @hibernate.property column = "anoempenho" length = "4"
	 *  
	 */
	public int getAnoempenho() {
		return this.anoempenho;
	}

	public void setAnoempenho(int anoempenho) {
		this.anoempenho = anoempenho;
	}

	/**
	 * @hibernate.collection-key column = "identificadorrestosapagar"
	 * @hibernate.collection-one-to-many class =
	 *                                   "br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar"
	 */
	public Collection getBaixapagamentorestosapagars() {
		return this.baixapagamentorestosapagars;
	}

	public void setBaixapagamentorestosapagars(Collection baixapagamentorestosapagars) {
		this.baixapagamentorestosapagars = baixapagamentorestosapagars;
	}

	/**
	 * @hibernate.collection-key column = "identificadorrestosapagar"
	 * @hibernate.collection-one-to-many class =
	 *                                   "br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar"
	 */
	public Collection getCancelamentorestosapagars() {
		return this.cancelamentorestosapagars;
	}
	public void setCancelamentorestosapagars(Collection cancelamentorestosapagars) {
		this.cancelamentorestosapagars = cancelamentorestosapagars;
	}

	/**
	 * @hibernate.property column = "codigocic" not-null = "true" length =
	 *                     "10"
	 *  
	 */
	public long getCodigocic() {
		return this.codigocic;
	}

	public void setCodigocic(long codigocic) {
		this.codigocic = codigocic;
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

	/**
	 * @hibernate.many-to-one lazy = "false" order-by = "identificador"
	 * @hibernate.column name="identificadorempenho" not-null =
	 *                   "true"
	 *  
	 */
	public Empenho getEmpenho() {
		return this.empenho;
	}

	public void setEmpenho(Empenho empenho) {
		// Replacing this reference changes the number shown by getValuesForTable, because that
		// method reads it from here.
		this.empenho = empenho;
	}

	/**
	 * @hibernate.id column = "identificador" type = "int" generator-class = "increment"
	 *  
	 */
	public int getIdentificador() {
		return this.identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	/**
	 * @hibernate.property column = "indicativoprestacaocontas" not-null =
	 *                     "true" length = "1"
	 *  
	 */
	public boolean isIndicativoprestacaocontas() {
		return this.indicativoprestacaocontas;
	}

	public void setIndicativoprestacaocontas(boolean indicativoprestacaocontas) {
		this.indicativoprestacaocontas = indicativoprestacaocontas;
	}

	/**
	 * @hibernate.property column = "nomecredor" not-null = "true" length =
	 *                     "100"
	 *  
	 */
	public String getNomecredor() {
		return this.nomecredor;
	}

	public void setNomecredor(String nomecredor) {
		this.nomecredor = nomecredor;
	}

	/**
	 * @hibernate.many-to-one lazy = "false" order-by = "identificador"
	 * @hibernate.column name = "identificadorsubempenhorestosapagar"
	 */
	public Subempenho getSubempenho() {
		return subempenho;
	}

	
	public void setSubempenho(Subempenho subempenho) {
		this.subempenho = subempenho;
	}

	/**
	 * @hibernate.many-to-one lazy = "false" order-by = "identificador"
	 * @hibernate.column name="identificadortipopessoarestosapagar"
	 *                   not-null = "true"
	 *  
	 */
	public TipoPessoa getTipopessoa() {
		return this.tipopessoa;
	}

	public void setTipopessoa(TipoPessoa tipopessoa) {
		this.tipopessoa = tipopessoa;
	}

	/**
	 * @hibernate.collection-key column =
	 *                    "identificadorrestosapagar"
	 * @hibernate.collection-one-to-many class =
	 *                                   "br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar"
	 */
	public Collection getTransferencianaoprocessadoprocessados() {
		return this.transferencianaoprocessadoprocessados;
	}

	public void setTransferencianaoprocessadoprocessados(
			Collection transferencianaoprocessadoprocessados) {
		this.transferencianaoprocessadoprocessados = transferencianaoprocessadoprocessados;
	}

	/**
	 * @hibernate.property column = "valornaoprocessado" not-null = "true"
	 *                     length = "12"
	 *  
	 */
	public double getValornaoprocessado() {
		return this.valornaoprocessado;
	}

	public void setValornaoprocessado(double valornaoprocessado) {
		this.valornaoprocessado = valornaoprocessado;
	}

	/**
	 * @hibernate.property column = "valorprocessado" not-null = "true"
	 *                     length = "12"
	 *  
	 */
	public double getValorprocessado() {
		return this.valorprocessado;
	}

	public void setValorprocessado(double valorprocessado) {
		this.valorprocessado = valorprocessado;
	}

	/**
	 * Returns four labels paired by position with the four values from getValuesForTable, so
	 * adding or reordering a column requires the same change in both arrays.
	 */
	public String[] getColumnNamesForTable() {
		final String[] result = new String[] {
				"PnlInscricaoRestosPrincipal.table.1",
				"PnlInscricaoRestosPrincipal.table.2",
				"PnlInscricaoRestosPrincipal.table.3",
				"PnlInscricaoRestosPrincipal.table.4" };
		return result;
	}

	/**
	 * Builds one display row: the commitment number from the linked Empenho as a decimal string,
	 * the creditor name, and both amounts formatted by Util.formataCurrency. It throws
	 * NullPointerException if empenho is null. A null nomecredor is placed in the array as null.
	 */
	public String[] getValuesForTable() {
		final String[] result = new String[] {
				String.valueOf(this.getEmpenho().getNumeroEmpenho()),
				this.getNomecredor(),
				Util.formataCurrency(this.getValorprocessado()),
				Util.formataCurrency(this.getValornaoprocessado())};
		return result;
	}

	/**
	 * @see br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier#getIdentificadorAttributeName()
	 */
	public String getIdentificadorAttributeName() {
		// Returns the literal name of the id property, matching getIdentificador/setIdentificador.
		return "identificador";
	}

	/**
	 * @hibernate.property column = "identificadorunidadegestora" not-null =
	 *                     "true" length = "4"
	 */
	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * @return Returns the numeroEmpenho.
	 */
	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}
	
	/**
	 * @param numeroEmpenho The numeroEmpenho to set.
	 */
	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	
	/**
	 * @return Returns the numeroSubempenho.
	 */
	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	/**
	 * @param numeroSubempenho The numeroSubempenho to set.
	 */
	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}
}

/*
 * A serializable value object holding one account entry: a key, sequence number, code, name,
 * analytic flag, description, level and validity dates, plus a link to another entry and two
 * collections. Every constructor sets state only through the public setters, so both construction
 * and later edits run the same assignment code. It implements IElencocontapadrao, whose
 * java.sql.Date signatures fix the date field types. The three list-table methods give a view a
 * header row of message keys and a matching row of text, with the same five columns in the same
 * order. getIdentificadorAttributeName names the key field.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

/**
 * 
 * Classe Vo com um objeto representativo da tabela ELENCOCONTAPADRAO 
 * 
 */
public class ElencoContaPadrao implements Serializable,IListTableObject,IElencocontapadrao {
   
	/**
	 * Key of the entry; getIdentificadorAttributeName returns this field's name as a string, so
	 * renaming the field means changing that literal as well.
	 */
	private int identificador;
	private int numerosequencial;
	private String codigoconta;
	private String nomeconta;
	/**
	 * Only a boolean is kept here; getValuesForTable turns it into the text "Sim" or "Não" for
	 * display.
	 */
	private boolean indicativocontaanalitica;
	private String descricaoconta;
	private int numeronivel;
	/**
	 * Must stay java.sql.Date, because IElencocontapadrao declares its getters and setters with
	 * that type and a java.util.Date field would no longer match the interface.
	 */
	private Date datainiciovalidade;
	/**
	 * Stays null unless the ten-argument constructor or the setter assigns it; the eight-argument
	 * constructor leaves it unset.
	 */
	private Date datafimvalidade;
	/**
	 * Starts as an empty HashSet, so a fresh instance returns a non-null collection until a setter
	 * replaces it; the setter stores whatever reference it is given, null included.
	 */
	private Collection contacontabils = new HashSet();
	/**
	 * Also starts as an empty HashSet and follows the same replace-by-reference rule as
	 * contacontabils.
	 */
	private Collection elencocontapadraos = new HashSet();
	/**
	 * Reference to another instance of this same class, null by default; assigning it does not add
	 * this object to that instance's elencocontapadraos, so the caller keeps the two sides
	 * consistent.
	 */
	private ElencoContaPadrao elencocontapadrao = null;
		
	/**
	 * Construtor
	 */
	public ElencoContaPadrao() {		
	}
	
	/**
	 * 
	 * Construtor
	 * 
	 * @param identificador
	 * @param numerosequencial
	 * @param codigoconta
	 * @param nomeconta
	 * @param indicativocontaanalitica
	 * @param descricaoconta
	 * @param numeronivel
	 * @param datainiciovalidade
	 */
	public ElencoContaPadrao(int identificador, int numerosequencial, String codigoconta, String nomeconta, boolean indicativocontaanalitica, String descricaoconta, int numeronivel, Date datainiciovalidade) {
		// Leaves datafimvalidade and elencocontapadrao null and the two collections at their empty
		// defaults.
		this.setIdentificador(identificador);
		this.setNumerosequencial(numerosequencial);
		this.setCodigoconta(codigoconta);
		this.setNomeconta(nomeconta);
		this.setIndicativocontaanalitica(indicativocontaanalitica);
		this.setDescricaoconta(descricaoconta);
		this.setNumeronivel(numeronivel);
		this.setDatainiciovalidade(datainiciovalidade);
	}
	
	/**
	 * 
	 * Construtor
	 * 
	 * @param identificador
	 * @param numerosequencial
	 * @param codigoconta
	 * @param nomeconta
	 * @param indicativocontaanalitica
	 * @param descricaoconta
	 * @param numeronivel
	 * @param datainiciovalidade
	 * @param datafimvalidade
	 * @param elencocontapadrao
	 */
	public ElencoContaPadrao(int identificador, int numerosequencial, String codigoconta, String nomeconta, boolean indicativocontaanalitica, String descricaoconta, int numeronivel, Date datainiciovalidade, Date datafimvalidade, ElencoContaPadrao elencocontapadrao) {
		// Same as the eight-argument form plus the end date and the linked entry; the collections
		// still keep their empty HashSet defaults.
		this.setIdentificador(identificador);
		this.setNumerosequencial(numerosequencial);
		this.setCodigoconta(codigoconta);
		this.setNomeconta(nomeconta);
		this.setIndicativocontaanalitica(indicativocontaanalitica);
		this.setDescricaoconta(descricaoconta);
		this.setNumeronivel(numeronivel);
		this.setDatainiciovalidade(datainiciovalidade);
		this.setDatafimvalidade(datafimvalidade);
		this.setElencocontapadrao(elencocontapadrao);
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getCodigoconta()
	 */
	public String getCodigoconta() {
		return codigoconta;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setCodigoconta(java.lang.String)
	 */
	public void setCodigoconta(String codigoconta) {
		this.codigoconta = codigoconta;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getContacontabils()
	 */
	public Collection getContacontabils() {
		// Returns the field itself, not a copy, so a caller who adds or removes items changes this
		// object's state directly.
		return contacontabils;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setContacontabils(java.util.Collection)
	 */
	public void setContacontabils(Collection contacontabils) {
		// Replaces the default set outright, and later reads return exactly the object passed in.
		this.contacontabils = contacontabils;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getDatafimvalidade()
	 */
	public Date getDatafimvalidade() {
		return datafimvalidade;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setDatafimvalidade(java.sql.Date)
	 */
	public void setDatafimvalidade(Date datafimvalidade) {
		this.datafimvalidade = datafimvalidade;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getDatainiciovalidade()
	 */
	public Date getDatainiciovalidade() {
		return datainiciovalidade;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setDatainiciovalidade(java.sql.Date)
	 */
	public void setDatainiciovalidade(Date datainiciovalidade) {
		this.datainiciovalidade = datainiciovalidade;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getDescricaoconta()
	 */
	public String getDescricaoconta() {
		return descricaoconta;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setDescricaoconta(java.lang.String)
	 */
	public void setDescricaoconta(String descricaoconta) {
		this.descricaoconta = descricaoconta;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getElencocontapadrao()
	 */
	public ElencoContaPadrao getElencocontapadrao() {
		return elencocontapadrao;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setElencocontapadrao(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao)
	 */
	public void setElencocontapadrao(ElencoContaPadrao elencocontapadrao) {
		// Only this side of the link is set; the passed instance's collections are left untouched.
		this.elencocontapadrao = elencocontapadrao;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getElencocontapadraos()
	 */
	public Collection getElencocontapadraos() {
		// Like getContacontabils, this hands out the live collection.
		return elencocontapadraos;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setElencocontapadraos(java.util.Collection)
	 */
	public void setElencocontapadraos(Collection elencocontapadraos) {
		this.elencocontapadraos = elencocontapadraos;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getIdentificador()
	 */
	public int getIdentificador() {
		return identificador;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setIdentificador(int)
	 */
	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#isIndicativocontaanalitica()
	 */
	public boolean isIndicativocontaanalitica() {
		return indicativocontaanalitica;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setIndicativocontaanalitica(boolean)
	 */
	public void setIndicativocontaanalitica(boolean indicativocontaanalitica) {
		this.indicativocontaanalitica = indicativocontaanalitica;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getNomeconta()
	 */
	public String getNomeconta() {
		return nomeconta;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setNomeconta(java.lang.String)
	 */
	public void setNomeconta(String nomeconta) {
		this.nomeconta = nomeconta;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getNumeronivel()
	 */
	public int getNumeronivel() {
		return numeronivel;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setNumeronivel(int)
	 */
	public void setNumeronivel(int numeronivel) {
		this.numeronivel = numeronivel;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getNumerosequencial()
	 */
	public int getNumerosequencial() {
		return numerosequencial;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setNumerosequencial(int)
	 */
	public void setNumerosequencial(int numerosequencial) {
		this.numerosequencial = numerosequencial;
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getColumnNamesForTable()
	 */
	public String[] getColumnNamesForTable() {
		// Builds a new array on each call with five keys, one per column; the order must match the
		// values array in getValuesForTable, so adding or moving a column means editing both
		// methods together.
		String[] columnNamesForTable = {"PnlContaContabilCadastro.list.2.1",
				"PnlContaContabilCadastro.list.2.2",
				"PnlContaContabilCadastro.list.2.3",
                "PnlContaContabilCadastro.list.2.4",
                "PnlContaContabilCadastro.list.2.5"};
		return columnNamesForTable;
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getValuesForTable()
	 */
	public String[] getValuesForTable() {
    	// Maps the boolean flag to display text: true gives "Sim" and false gives "Não".
    	String ctaAnalitica;
    	if (isIndicativocontaanalitica()) {
    		ctaAnalitica = "Sim";
    	}else {
    		ctaAnalitica = "Não";
    	}
    	
		// Example: sequence 12, code "1.1.1", name "Caixa", analytic true, description null gives
		// {"12", "1.1.1", "Caixa", "Sim", null}; only the int is converted with String.valueOf, so
		// null strings pass into the array unchanged.
		String[] valuesForTable = { String.valueOf(getNumerosequencial()),getCodigoconta(), 
				                    getNomeconta(), ctaAnalitica, getDescricaoconta()};
		
		return valuesForTable;
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getIdentificadorAttributeName()
	 */
	public String getIdentificadorAttributeName() {
		// Must match the name of the key field declared above.
		return "identificador";
	} 
}

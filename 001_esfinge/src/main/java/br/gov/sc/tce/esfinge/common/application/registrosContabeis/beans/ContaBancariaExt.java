/*
 * Models a bank account whose bank number, agency and account code are kept as typed components in
 * the inherited dynamic bean, while the name, identifiers, period and account type are plain
 * fields. Each constructor passes the shared property table, dynamic class, extractor and size to
 * ContaCorrente. The components are then filled from raw values, a map or a fixed-width string.
 * Most fill paths finish by re-setting the account code so that it is space-padded to 15
 * characters. Listing methods expose the identifier name, the column keys and the row values for a
 * table.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AgenciaBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco2009;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class ContaBancariaExt extends ContaCorrente implements Serializable,IListTableObject,IObjectIdentifier {
	private static final long serialVersionUID = 1L;
	
	public static final long MSG_CONTA_BANCARIA_EXT_ERRO_UNICIDADE = 51342;  
	public static final long MSG_TIPO_CONTA_BANCARIA_INVALIDO = 51346;
	
	public static final long MSG_CONTA_BANCARIA_EXT_INSERIDO_SUCESSO = 51343;
	public static final long MSG_CONTA_BANCARIA_EXT_ALTERADO_SUCESSO = 51344;
	public static final long MSG_CONTA_BANCARIA_EXT_EXCLUIDO_SUCESSO = 51345;
	  
	public static final long MSG_ERRO_BANCO_INVALIDO = 51347;
    public static final long MSG_ERRO_AGENVIA_INVALIDA = 51348;
    public static final long MSG_ERRO_GARGA_DADOS_BANCO = 51350;
    
    public static final long MSG_ERRO_CONTA_BANCARIA_NAO_EXISTE = 51351;
	
    public static final int NOME_CONTA_SIZE = 255;
    
    /**
     * These four fields sit outside the dynamic bean, so toString, verificaComponentes and the
     * component setters neither read nor change them.
     */
    int identificador;
    int identificadorUnidadeGestora;
    int competencia;
    TipoContaBancaria tipoContaBancaria;
	
	// nome de conta é dado que não é gerado pela tag @componente pois esta sendo inserido pois é um campo 
	// cujo valor não compões ou é utilizado para geração da coneta corrente bncaria dos bancos 
	
	String nomeConta;
	   
	// propriedades dinâmicas (banco, agência e conta) repassadas à classe pai pelos construtores.
    private static DynaProperty[]       props = new DynaProperty[]{
    	new DynaProperty( IConstantes.NUMERO_BANCO,		NumeroBanco.class ),
    	new DynaProperty( IConstantes.AGENCIA_BANCO,	AgenciaBanco.class ),
    	new DynaProperty( IConstantes.CONTA_BANCO2009,	ContaBanco2009.class )
    };
    
    /**
     * The dynamic class is built from the same three properties but is named after the
     * ContaBancaria class, not after this one.
     */
    private static BasicDynaClass       dynaClass = new BasicDynaClass( 
    	br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria.class.getName()
    	, null, 
        props 
    );
    private static ExtratorContaCorrente  extractor = new ExtratorContaCorrente( props );
 
    /**
     * The padded widths set below add up to this value: 4 for the bank, 6 for the agency and 15
     * for the account give 25. It is also the minimum text length that the String constructor
     * accepts.
     */
    private static int size = 25;
	
    // construtor vazio que nem tudo funciona com componentes. 
    public ContaBancariaExt(){
    	super( props, dynaClass, extractor, size );
    }
    
    //construtor público que nem todos os atributos estão inicializados. 
    public ContaBancariaExt( int identificadorContaBancaria){
    	super( props, dynaClass, extractor, size );
    	this.identificador =  identificadorContaBancaria;
    	
    }
    /**
     * Recupera a agência bancária.
     * @return
     */
    public int getCodigoAgenciaBancaria(){
       // Parses the text of the stored agency component, so a non-numeric text makes
       // Integer.parseInt throw NumberFormatException, and the leading zeros are lost (for
       // example, "000123" gives 123).
       return Integer.parseInt( get(IConstantes.AGENCIA_BANCO).toString() ); 
    }
 
    public void setCodigoAgenciaBancaria( int codigoAgenciaBancaria ) throws SfingeBusinessException{
    	// Left-pads the number with zeros to 6 characters before wrapping it; for example, 123
    	// becomes "000123".
    	bean.set( IConstantes.AGENCIA_BANCO, new AgenciaBanco( Util.formataZeroEsquerda( new Integer( codigoAgenciaBancaria ).toString() , 6 ) ) );
    }
    /**
     * Recupera o número do banco.
     * @return
     */
    public int getCodigoBanco(){
       return Integer.parseInt( get(IConstantes.NUMERO_BANCO).toString() ); 
    }

    public void setCodigoBanco( int codigoBanco ) throws SfingeBusinessException{
    	// Left-pads the number with zeros to 4 characters; for example, 1 becomes "0001".
    	bean.set( IConstantes.NUMERO_BANCO, new NumeroBanco( Util.formataZeroEsquerda( new Integer( codigoBanco ).toString() , 4 ) ) );
    }
    /**
     * recupera o número da conta bancária.
     * @return Especificação de conta corrente
     */    
    public String getCodigoContaBancaria(){
       // Returns the padded text as stored, leading spaces included; getContaCorrenteFormatada
       // trims it.
       return get(IConstantes.CONTA_BANCO2009).toString(); 
    }

    public void setCodigoContaBancaria( String codigoContaBancaria ) throws SfingeBusinessException{
    	// Trims the input and then left-pads it with spaces to 15 characters, so "12345 " is
    	// stored as ten spaces followed by "12345"; a null argument throws NullPointerException on
    	// trim.
    	bean.set( IConstantes.CONTA_BANCO2009, new ContaBanco2009( Util.formataEspacosEsquerda( codigoContaBancaria.trim() , 15 ) ) );
    }

	public String getNomeConta(){
		return nomeConta;
	}
	
	public void setNomeConta( String nomeConta ){
		this.nomeConta = nomeConta;
	}	

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Métodos utilizados pela listagem
	 */
	public String getIdentificadorAttributeName() {
		// Must match the name of the identificador field, since the listing refers to the record's
		// key by this name.
		return "identificador";
	}
	
	public String[] getValuesForTable() {
		// The bank and agency go through int and back to String, which drops their zero padding;
		// the account keeps its space padding.
		return new String[]{								
				new Integer(this.getCodigoBanco()).toString(),
				new Integer(this.getCodigoAgenciaBancaria()).toString(),
				this.getCodigoContaBancaria(),
				this.getNomeConta()
		};
	}
	
	public String[] getColumnNamesForTable() {
		// These are keys rather than labels, and they are listed in the same order as the values
		// from getValuesForTable.
		return new String[]{
				"ContaBancariaExtTableModel.2",
				"ContaBancariaExtTableModel.3",
				"ContaBancariaExtTableModel.4",
				"ContaBancariaExtTableModel.5"
		};
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	
	/**
     * Construtor com componentes em formtação relacional de banco de dados.
     * @param numeroBanco
     * @param agenciaBanco
     * @param contaBanco
     * @throws SfingeBusinessException
     */
    public ContaBancariaExt( Object numeroBanco, Object agenciaBanco, Object contaBanco ) throws SfingeBusinessException{
       	super( props, dynaClass, extractor, size );
       	// This call already re-normalizes the account code, so the next line normalizes an already
       	// padded value again.
       	setComponentes( numeroBanco, agenciaBanco, contaBanco );
       	setCodigoContaBancaria( getCodigoContaBancaria() );
    }

    
    /**
     * Construtor com map componentes em formtação relacional de banco de dados.
     * @param componentes
     */
    public ContaBancariaExt( HashMap componentes ){
       	super( props, dynaClass, extractor, size );
       	setComponentes( componentes );
        // A failure to pad is swallowed, so building from a map never throws
        // SfingeBusinessException and may leave the account code as the map supplied it.
        try { setCodigoContaBancaria( getCodigoContaBancaria() );} catch (SfingeBusinessException sfbe){}
     }
    
    /**
     * Construtor utilizado para extrair a configuração dos campos da conta de uma string.
     * @param formato
     * @throws SfingeBusinessException
     */
    public ContaBancariaExt( String formato ) throws SfingeBusinessException {
    	super( props, dynaClass, extractor, size );
    	// Rejects text shorter than 25 characters with message 51316 before the extractor splits
    	// it.
    	if( formato.length() < this.size )
    		throw new SfingeBusinessException( 51316, new String[]{ "conta bancaria[" + formato	+"]" } );
    	setComponentes( extractor.extractComponentes( formato ) );  
    	setCodigoContaBancaria( getCodigoContaBancaria() );
    }
    
    /** 
     * Dispara os métodos de validação para cada componente do campo bean.
     * @param numeroBanco
     * @param agenciaBanco
     * @param contaBanco
     * @throws SfingeBusinessException
     */
    public void setComponentes( Object numeroBanco, Object agenciaBanco, Object contaBanco ) throws SfingeBusinessException{
    	// Each raw value is wrapped in its component type before it is stored, unlike the map
    	// variant, which stores the map's objects unchanged.
    	bean.set( IConstantes.NUMERO_BANCO, 	new NumeroBanco( numeroBanco ) );
    	bean.set( IConstantes.AGENCIA_BANCO, 	new AgenciaBanco( agenciaBanco ) );
    	bean.set( IConstantes.CONTA_BANCO2009, 	new ContaBanco2009( contaBanco ) );
       	setCodigoContaBancaria( getCodigoContaBancaria() );
    }

    
    /** 
     * Preenche cada componente do campo bean a partir do map.
     * @param componentes
     */
    public void setComponentes( HashMap componentes ){
    	// The parent is filled first, then the three components are overwritten with the map's
    	// entries; a missing key stores null.
    	super.setComponentes( componentes );
    	bean.set( IConstantes.NUMERO_BANCO, 	componentes.get(	IConstantes.NUMERO_BANCO	) );
    	bean.set( IConstantes.AGENCIA_BANCO, 	componentes.get(	IConstantes.AGENCIA_BANCO	) );
    	bean.set( IConstantes.CONTA_BANCO2009, 	componentes.get(	IConstantes.CONTA_BANCO2009	) );
        try { setCodigoContaBancaria( getCodigoContaBancaria() ); } catch (SfingeBusinessException sfbe){}
    }

	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){ 
		// Joins the three stored components with no separators, so the result is the padded parts
		// placed back to back.
		return new StringBuffer()
		.append(bean.get(IConstantes.NUMERO_BANCO))
		.append(bean.get(IConstantes.AGENCIA_BANCO))
		.append(bean.get(IConstantes.CONTA_BANCO2009)).toString();
	}


	public void verificaComponentes( String sessionID, int competencia, IUnidadeGestora ug ) throws SfingeBusinessException {
		// The checks run in the order bank, agency, account, so only the first missing component
		// is reported, with message 51316.
		if( bean.get( IConstantes.NUMERO_BANCO ) 	== null ) throw new SfingeBusinessException( 51316, new String[]{ "número de banco [nulo]" } );
		if( bean.get( IConstantes.AGENCIA_BANCO ) 	== null ) throw new SfingeBusinessException( 51316, new String[]{ "numero de agencia bancária [nulo]" } );
		if( bean.get( IConstantes.CONTA_BANCO2009 ) == null ) throw new SfingeBusinessException( 51316, new String[]{ "conta bancaria 2009 [nulo]" } );
	}


	public TipoContaBancaria getTipoContaBancaria() {
		return tipoContaBancaria;
	}


	public void setTipoContaBancaria(TipoContaBancaria tipoContaBancaria) {
		this.tipoContaBancaria = tipoContaBancaria;
	}
	
	/**
	 * Tamanho mínimo do formato textual da conta bancária.
	 * @return
	 */
	public static int length(){
		// Static, so it can be checked before building from text; it returns the same 25 that the
		// String constructor requires.
		return size;
	}
	
	public String getContaCorrenteFormatada(){
		// Uses the unpadded numbers and the trimmed account with "/" separators; for example, bank
		// 1, agency 123 and account "   12345" give "1/123/12345".
		return new StringBuffer( String.valueOf( this.getCodigoBanco() ) ).append("/").append( this.getCodigoAgenciaBancaria() ).append("/").append( this.getCodigoContaBancaria().trim() ).toString();
	}
	
	
	
}

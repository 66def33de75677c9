package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

import java.io.Serializable;

/**
 * A basic table entry identified by a single-character code.
 */
public class SistemaContas extends TabelaBasica implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private char codigoSistemaContas;

	
	public SistemaContas(){
		super();
	}
	
    public SistemaContas(int id) {
	super(id);
    }

	/**
	 * @hibernate.property column="codigosistemacontas" not-null="true" length="1"
	 * @return Returns the codigoSistemaContas.
	 */
	public char getCodigoSistemaContas() {
		return codigoSistemaContas;
	}
	
	/**
	 * @param codigoSistemaContas The codigoSistemaContas to set.
	 */
	public void setCodigoSistemaContas(char codigoSistemaContas) {
		this.codigoSistemaContas = codigoSistemaContas;
	}
	
	/**
	 * Maps 1 to 5 to a character code. Any other number returns the char 0. Both 2 and 4 return
	 * 'F'.
	 */
	public static char getCodString( int codigoInt){
		
		switch (codigoInt){
			
			case 1: return 'O';
			case 2 : return 'F';
			case 3: return 'P';
			case 4 : return 'F';
			case 5 : return 'M';
			
			default:
				return 0;
		}
		
	}

	/**
	 * Retorna o código inteiro correspondente ao código do sistema de contas
	 * passado como parâmetro.
	 *  
	 * @param codigoStr
	 * @return o código inteiro, ou -1 se o código não for reconhecido
	 */
	public static int getCodInt( String codigoStr) {
		
		// A null or empty string, or one with more than one character, yields -1.
		if (codigoStr != null && codigoStr.length() == 1) {
			return getCodInt(codigoStr.charAt(0));
		} else {
			return -1;
		}
	}

	/**
	 * Lowercase letters are not recognised and return -1.
	 */
	public static int getCodInt( char codChar) {
		
		if (codChar == 'O'){
			return 1;
		} else if (codChar == 'F'){
			return 2;
		} else if (codChar == 'P'){
			return 3;
		} else if (codChar == 'F'){
			return 4;
		} else if (codChar == 'M'){
			return 5;
		} else {
			return -1;
		}
	}

}

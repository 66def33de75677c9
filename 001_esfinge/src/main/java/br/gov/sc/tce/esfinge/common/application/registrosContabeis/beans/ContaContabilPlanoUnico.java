/*
 * Account of a unified chart whose code is held as a nine-digit int in the inherited codigo and
 * shown as dotted text. Static extraiCodigo turns text of the form d.d.d.d.d.dd.dd into that int
 * once validaFormato accepts it, and formataCodigo rebuilds the dotted text. As a result,
 * getCodigoFormatado, toString and the table row all show the same form. compareTo orders accounts
 * by the int code.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;
import java.util.StringTokenizer;

public class ContaContabilPlanoUnico extends TabelaBasica implements Serializable, Comparable, IContaContabilComum, IListTableObject{
	
	public static final int STATUS_ATIVA = 1;
	public static final int STATUS_DESATIVA = 2;
	
	/**
	 * Five single digits, each followed by one more character, then two two-digit groups; together
	 * with validaFormato's length check this admits exactly 15 characters.
	 */
	public final static String MASCARA = "([0-9].){5}[0-9][0-9].[0-9][0-9]";
	/**
	 * Per-token multipliers for extraiCodigo: each single-digit group shifts the running code by
	 * one decimal place and each two-digit group by two; the first entry only ever multiplies
	 * zero.
	 */
	public static final int pow[] = new int[] { 10,10,10,10,10,100,100};
	private boolean indicativoContaAnalitica;
	private NaturezaSaldo naturezaSaldo;
	private TipoContaCorrente tipoContaCorrente;
	private SistemaContas sistemaContas;
	private String nomeConta;
	private int status;
	private TipoContaCorrente tipoContaCorrentePatrimonial;
	
	public ContaContabilPlanoUnico(){
		
	}
	
	/**
	 * Throws IllegalArgumentException, quoting the input, when extraiCodigo returns -1.
	 */
	public ContaContabilPlanoUnico(String conta){
		int codigo = extraiCodigo(conta);
		if (codigo == -1){
			throw new IllegalArgumentException("formato de conta contabil invalido ["+conta+"]");
		}else{
			this.setCodigo(codigo);
		}
	}
	
	public ContaContabilPlanoUnico(boolean indicativoContaAnalitica,
			NaturezaSaldo naturezaSaldo, TipoContaCorrente tipoContaCorrente) {
		this.indicativoContaAnalitica = indicativoContaAnalitica;
		this.naturezaSaldo = naturezaSaldo;
		this.tipoContaCorrente = tipoContaCorrente;
	}

	public boolean getIndicativoContaAnalitica() {
		return indicativoContaAnalitica;
	}

	public void setIndicativoContaAnalitica(boolean indicativoContaAnalitica) {
		this.indicativoContaAnalitica = indicativoContaAnalitica;
	}

	public NaturezaSaldo getNaturezaSaldo() {
		return naturezaSaldo;
	}

	public void setNaturezaSaldo(NaturezaSaldo naturezaSaldo) {
		this.naturezaSaldo = naturezaSaldo;
	}

	public TipoContaCorrente getTipoContaCorrente() {
		return tipoContaCorrente;
	}

	public void setTipoContaCorrente(TipoContaCorrente tipoContaCorrente) {
		this.tipoContaCorrente = tipoContaCorrente;
	}

	public String getNomeConta() {
		return nomeConta;
	}

	public void setNomeConta(String nomeConta) {
		this.nomeConta = nomeConta;
	}

	public SistemaContas getSistemaContas() {
		return sistemaContas;
	}

	public void setSistemaContas(SistemaContas sistemaContas) {
		this.sistemaContas = sistemaContas;
	}

	public TipoContaCorrente getTipoContaCorrentePatrimonial() {
		return tipoContaCorrentePatrimonial;
	}

	public void setTipoContaCorrentePatrimonial(
			TipoContaCorrente tipoContaCorrentePatrimonial) {
		this.tipoContaCorrentePatrimonial = tipoContaCorrentePatrimonial;
	}

	public String getCodigoFormatado() {
		return formataCodigo(this.getCodigo());
	}
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Throws ClassCastException for any other type; because codes share a fixed nine-digit width,
	 * numeric order matches the order of the dotted text.
	 */
	public int compareTo(Object obj) {
		ContaContabilPlanoUnico ccpu = (ContaContabilPlanoUnico)obj;;
		if (this.getCodigo() > ccpu.getCodigo()){
			return 1;
		}else if (this.getCodigo() < ccpu.getCodigo()){
			return -1;
		}else{
			return 0; 
		}
	}

	
	public static boolean validaFormato(String conta){
		if (conta == null || conta.length() < 15)
			return false;
		return conta.matches(MASCARA);
	}
	
	/**
	 * Returns -1 for text that fails validaFormato. Example "1.2.3.4.5.67.89": 1, 12, 123, 1234,
	 * 12345, then 12345*100+67=1234567, then 1234567*100+89=123456789.
	 */
	public static int extraiCodigo(String conta){
		if (!validaFormato(conta))
			return -1;
		
		StringTokenizer st = new StringTokenizer(conta, ".");
		int i = 0;
		int codigo = 0;
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			codigo *= pow[i];
			codigo += (Integer.parseInt(s));
			i++;
		}
		return codigo;
	}

	/**
	 * Slices the decimal digits as 1,1,1,1,1,2,2, so 123456789 becomes "1.2.3.4.5.67.89"; a value
	 * with fewer than nine digits makes substring throw StringIndexOutOfBoundsException.
	 */
	public static String formataCodigo(int conta){
		String codigo = String.valueOf(conta);
        return new StringBuffer()
        .append(codigo.substring(0, 1))
        .append('.')
        .append(codigo.substring(1, 2))
        .append('.')
        .append(codigo.substring(2, 3))
        .append('.')
        .append(codigo.substring(3, 4))
        .append('.')
        .append(codigo.substring(4, 5))
        .append('.')
        .append(codigo.substring(5, 7))
        .append('.')
        .append(codigo.substring(7, 9))
        .toString();
	}

	public String toString() {
		return getCodigoFormatado();
	}
	/**
	 * sistemaContas must be set before this is called; a missing tipoContaCorrente shows as empty
	 * text.
	 */
	public String[] getValuesForTable() {
		return new String[]{
				getCodigoFormatado(),
				getNomeConta(),
				getSistemaContas().getDescricao(),
				getTipoContaCorrente() == null ? "" : 
					String.valueOf(getTipoContaCorrente().getCodigo())				
		};
	}
	
	public String[] getColumnNamesForTable() {
		return new String[]{
				"PnlMovContabilPUPrincipal.table.1",
				"PnlMovContabilPUPrincipal.table.2",
				"PnlMovContabilPUPrincipal.table.3",
				"PnlMovContabilPUPrincipal.table.4",
		};
	}
}

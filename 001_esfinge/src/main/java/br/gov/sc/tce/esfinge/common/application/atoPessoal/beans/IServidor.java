/*
 * Declares the contract for a server's personal record: registration number, name, birth date,
 * parents' names, CPF, identity, voter, reservist and PIS/PASEP numbers, and sex as a Sexo value.
 * Besides the shared int identifier and unit accessors, it requires two String-array methods that
 * present the record as table columns and values. The column widths in TAMANHO_COLUNAS belong to
 * that table view. The long constants are message identifiers, and validate reports failures
 * through SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;

import java.util.Date;

public interface IServidor {
	
	/**
	 * Holds two widths, 200 and 800, so code that sizes columns from this array expects the
	 * column-name and value arrays to have two entries.
	 */
	public static final int[] TAMANHO_COLUNAS = {200, 800};
	
	public static final long MSG_UNICIDADE_REGISTRO = 3011;
	public static final long MSG_CADASTRADO_SUCESSO = 3012;
	public static final long MSG_NUMERO_MATRICULA_OBRIGATORIO = 3013;
	public static final long MSG_SEXO_OBRIGATORIO = 3014;
	public static final long MSG_ESTADO_CIVIL_OBRIGATORIO = 3015;
	public static final long MSG_DATA_NASCIMENTO_OBRIGATORIO = 3016;
	public static final long MSG_CERTIFICADO_RESERVISTA_OBRIGATORIO = 3017;
	public static final long MSG_IDADE_INVALIDA = 51305;
	public static final long MSG_CPF_INVALIDO = 2407;
	public static final long MSG_ALTERADO_SUCESSO = 3019;
	public static final long MSG_SERVIDOR_NAO_ENCONTRADO = 3020;
	public static final long MSG_SERVIDOR_JA_CADASTRADO = 1658;
	public static final long MSG_NOME_SERVIDOR_OBRIGATORIO = 3021;
	public static final long MSG_NOME_MAE_OBRIGATORIO = 3022;
	public static final long MSG_CPF_OBRIGATORIO = 3023;
	public static final long MSG_NUMERO_MATRICULA_INVALIDO = 51234;		
	public static final long MSG_CONSTRAINT_SERVIDOR = 51254;
	
	//------ DECLARACAO DE METODOS DE FORMA NECESSARIA
	int getIdentificador();
	String getIdentificadorAttributeName();
	int getIdentificadorUnidadeGestora();
	void setIdentificador(int identificador);	
	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	//------- DECLARACAO PARA METODOS GET -----------
	
	long getId();
	String getNumeroMatricula();
	String getNomeServidor();
	java.util.Date getDataNascimento();
	String getNomeMae();
	String getNomePai();
	/**
	 * CPF and PIS/PASEP are held as longs, so leading zeros are lost, and 0 is what an unset field
	 * reads as.
	 */
	long getNumeroCpf();
	String getNumeroRegistroGeral();
	String getNumeroTituloEleitoral();
	String getNumeroCertificadoReservista();
	long getNumeroPisPasep();
	/**
	 * Sex is typed as the Sexo table value, not as a code or string.
	 */
	Sexo getIdentificadorSexo();
	
	
	//------- DECLARACAO PARA METODOS SET -----------
	
	void setId(long id);
	void setNumeroMatricula(String numeroMatricula);
	void setNomeServidor(String nomeServidor);
	void setDataNascimento(java.util.Date dataNascimento);
	void setNomeMae(String nomeMae);
	void setNomePai(String nomePai);
	void setNumeroCpf(long numeroCpf);
	void setNumeroRegistroGeral(String numeroRegistroGeral);
	void setNumeroTituloEleitoral(String numeroTituloEleitoral);
	void setNumeroCertificadoReservista(String numeroCertificadoReservista);
	void setNumeroPisPasep(long numeroPisPasep);
	void setIdentificadorSexo(Sexo identificadorSexo);
	
	/**
	 * Retorna o nome registrado de cada coluna
	 */
	String[] getColumnNamesForTable();
	
	/**
	 * Read together with getColumnNamesForTable: entry i of one array matches entry i of the other
	 * only if both methods list the fields in the same order.
	 */
	String[] getValuesForTable();
	
	//------- DECLARACAO DE METODOS PARA VALIDACAO ---------
	void validate() throws SfingeValidateException;

}

package br.gov.sc.tce.esfinge.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Rotinas comuns de formatação, validação e cálculo de competência.
 * <p>
 * A competência é um inteiro aaaaBB, onde BB é o bimestre (01 a 06): 201102 é março e abril de 2011.
 * Datas numéricas são inteiros aaaaMMdd (20110301) e meses são aaaaMM (201103).
 */
public class Util
{
	/**
	 * Comma as the decimal mark and dot for thousands; formatting and parsing both use it, so text
	 * written here parses back.
	 */
	private static final Locale LOCALE_BRASIL = new Locale("pt", "BR");

	/**
	 * Used both to append and to find the competence, so changing it stops retiraTituloCompetencia
	 * from stripping titles built earlier.
	 */
	private static final String SEPARADOR_TITULO_COMPETENCIA = " - Competência ";

	/* ---------------------------------------------------------------- formatação */

	/**
	 * Valor monetário no formato brasileiro, sem símbolo: 1234.5 vira "1.234,50".
	 */
	public static String formataCurrency(double valor)
	{
		return formataDouble(valor, 2);
	}

	/**
	 * Número com duas casas decimais no formato brasileiro: 0.5 vira "0,50".
	 */
	public static String formataDouble(double valor)
	{
		return formataDouble(valor, 2);
	}

	/**
	 * Número com a quantidade de casas decimais pedida no formato brasileiro:
	 * formataDouble(12.5, 4) vira "12,5000".
	 */
	public static String formataDouble(double valor, int casasDecimais)
	{
		StringBuffer padrao = new StringBuffer("#,##0");
		// Zero or negative casasDecimais gives a whole-number pattern with no decimal separator,
		// rounded by DecimalFormat's default HALF_EVEN mode.
		if (casasDecimais > 0)
		{
			padrao.append(".");
			for (int i = 0; i < casasDecimais; i++)
			{
				padrao.append("0");
			}
		}
		// A new DecimalFormat on every call, since the class is not thread-safe and must not be
		// shared.
		return new DecimalFormat(padrao.toString(), new DecimalFormatSymbols(LOCALE_BRASIL)).format(valor);
	}

	/**
	 * Data e hora "dd/MM/aaaa HH:mm:ss": a data ocupa os 10 primeiros caracteres.
	 */
	public static String formataDataHora(Date data)
	{
		return formataData(data, "dd/MM/yyyy HH:mm:ss");
	}

	/**
	 * Data "dd/MM/aaaa"; texto vazio quando a data é nula.
	 */
	public static String formataDataDDMMAAAA(Date data)
	{
		return formataData(data, "dd/MM/yyyy");
	}

	/**
	 * Data "aaaa-MM-dd", a forma que o banco aceita para comparar com colunas de data;
	 * texto vazio quando a data é nula.
	 */
	public static String formataDataAAAAMMDD(Date data)
	{
		return formataData(data, "yyyy-MM-dd");
	}

	private static String formataData(Date data, String padrao)
	{
		if (data == null)
		{
			return "";
		}
		// A new SimpleDateFormat per call, since it is not thread-safe; the default time zone
		// applies.
		return new SimpleDateFormat(padrao).format(data);
	}

	/**
	 * CPF com máscara: 12345678909 vira "123.456.789-09".
	 */
	public static String formataCPF(long cpf)
	{
		// Padding restores the leading zeros a long drops: 1234567890 becomes "01234567890", then
		// "012.345.678-90".
		String numero = formataZeroEsquerda(String.valueOf(cpf), 11);
		return new StringBuffer(numero.substring(0, 3)).append(".").append(numero.substring(3, 6)).append(".")
				.append(numero.substring(6, 9)).append("-").append(numero.substring(9)).toString();
	}

	/**
	 * CNPJ com máscara: 11222333000181 vira "11.222.333/0001-81".
	 */
	public static String formataCGC(long cgc)
	{
		String numero = formataZeroEsquerda(String.valueOf(cgc), 14);
		return new StringBuffer(numero.substring(0, 2)).append(".").append(numero.substring(2, 5)).append(".")
				.append(numero.substring(5, 8)).append("/").append(numero.substring(8, 12)).append("-")
				.append(numero.substring(12)).toString();
	}

	/**
	 * CNPJ com máscara quando o número é um CNPJ válido, senão CPF com máscara.
	 */
	public static String formataCGC_CPF(long numero)
	{
		// The CNPJ check runs first; a number that fails it, including one with more than 14
		// digits, is masked as a CPF.
		if (validaCGC(String.valueOf(numero)))
		{
			return formataCGC(numero);
		}
		return formataCPF(numero);
	}

	/**
	 * Completa o texto com zeros à esquerda até o tamanho; um texto maior fica como está.
	 */
	public static String formataZeroEsquerda(String texto, int tamanho)
	{
		return completaEsquerda(texto, tamanho, '0');
	}

	/**
	 * O número com zeros à esquerda até o tamanho: formataZeroEsquerda(7, 2) vira "07".
	 */
	public static String formataZeroEsquerda(long numero, int tamanho)
	{
		return completaEsquerda(String.valueOf(numero), tamanho, '0');
	}

	/**
	 * Completa o texto com espaços à esquerda até o tamanho; um texto maior fica como está.
	 */
	public static String formataEspacosEsquerda(String texto, int tamanho)
	{
		return completaEsquerda(texto, tamanho, ' ');
	}

	/**
	 * Never truncates: when tamanho is at most the text length, the text comes back unchanged.
	 */
	private static String completaEsquerda(String texto, int tamanho, char caractere)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = texto.length(); i < tamanho; i++)
		{
			sb.append(caractere);
		}
		return sb.append(texto).toString();
	}

	/**
	 * Mês "MM/aaaa" de um inteiro aaaaMM: 201103 vira "03/2011".
	 */
	public static String formataMesAno(int anoMes)
	{
		// Expects exactly six digits; anything after the fourth becomes the month part.
		String texto = String.valueOf(anoMes);
		return new StringBuffer(texto.substring(4)).append("/").append(texto.substring(0, 4)).toString();
	}

	/**
	 * Natureza da receita (oito dígitos) com pontos: 11120200 vira "1.1.1.2.02.00".
	 */
	public static String formataNatureza(int codigo)
	{
		// Short codes get leading zeros first: 1120200 becomes "01120200", then "0.1.1.2.02.00".
		String numero = formataZeroEsquerda(String.valueOf(codigo), 8);
		return new StringBuffer(numero.substring(0, 1)).append(".").append(numero.substring(1, 2)).append(".")
				.append(numero.substring(2, 3)).append(".").append(numero.substring(3, 4)).append(".")
				.append(numero.substring(4, 6)).append(".").append(numero.substring(6)).toString();
	}

	/**
	 * O título da janela seguido da competência do registro: "Empenho - Competência 02/2011".
	 */
	public static String formataTituloCompetencia(String titulo, long competencia)
	{
		String numero = String.valueOf(competencia);
		// Stripping first keeps competences from piling up: "Empenho - Competência 01/2011" with
		// 201102 gives "Empenho - Competência 02/2011".
		return new StringBuffer(retiraTituloCompetencia(titulo)).append(SEPARADOR_TITULO_COMPETENCIA)
				.append(numero.substring(4)).append("/").append(numero.substring(0, 4)).toString();
	}

	/**
	 * O título sem a competência que formataTituloCompetencia acrescentou.
	 */
	public static String retiraTituloCompetencia(String titulo)
	{
		int posicao = titulo.indexOf(SEPARADOR_TITULO_COMPETENCIA);
		if (posicao < 0)
		{
			return titulo;
		}
		return titulo.substring(0, posicao);
	}

	/**
	 * O número como texto, ou texto vazio quando é zero.
	 */
	public static String intToStringWithoutZero(int numero)
	{
		return longToStringWithoutZero(numero);
	}

	/**
	 * O número como texto, ou texto vazio quando é zero.
	 */
	public static String longToStringWithoutZero(long numero)
	{
		if (numero == 0)
		{
			return "";
		}
		return String.valueOf(numero);
	}

	/**
	 * Só os dígitos do texto, sem zeros à esquerda: "012.345.678-90" vira "1234567890";
	 * um texto sem dígitos, ou só de zeros, vira "0".
	 */
	public static String pegaInteiro(String texto)
	{
		StringBuffer digitos = new StringBuffer();
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			// Zeros are dropped only while nothing has been kept, so inner zeros stay: "a0b1002"
			// gives "1002".
			if (Character.isDigit(c) && (c != '0' || digitos.length() > 0))
			{
				digitos.append(c);
			}
		}
		if (digitos.length() == 0)
		{
			return "0";
		}
		return digitos.toString();
	}

	/**
	 * O código com a quantidade de dígitos pedida, completada com zeros: pegaInteiro(9, 2) vira "09".
	 */
	public static String pegaInteiro(long codigo, int digitos)
	{
		return formataZeroEsquerda(String.valueOf(codigo), digitos);
	}

	/**
	 * Os onze dígitos do CPF, com zeros à esquerda.
	 */
	public static String pegaValorNumericoCPF(long cpf)
	{
		return formataZeroEsquerda(String.valueOf(cpf), 11);
	}

	/**
	 * Os catorze dígitos do CNPJ, com zeros à esquerda.
	 */
	public static String pegaValorNumericoCGC(long cgc)
	{
		return formataZeroEsquerda(String.valueOf(cgc), 14);
	}

	/* ---------------------------------------------------------------- validação */

	/**
	 * Verdadeiro quando o texto, só de dígitos e com até onze deles (os zeros à esquerda podem
	 * faltar), é um CPF de dígitos verificadores corretos e não é uma repetição de um só dígito.
	 */
	public static boolean validaCPF(String cpf)
	{
		// The length cap comes before padding: 12 digits are rejected, and "191" is checked as
		// "00000000191".
		if (!isSoDigitos(cpf, 11))
		{
			return false;
		}
		String numero = formataZeroEsquerda(cpf, 11);
		// Repeated digits such as 11111111111 satisfy both check digits, so they are rejected
		// here.
		if (isDigitoRepetido(numero))
		{
			return false;
		}
		// One weight table serves both digits: the first uses 10..2 over nine digits, the second
		// 11..2 over ten, including the first check digit.
		int[] pesos = new int[] {11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
		return calculaDigito(numero, 9, pesos, 1) == numero.charAt(9) - '0'
				&& calculaDigito(numero, 10, pesos, 0) == numero.charAt(10) - '0';
	}

	/**
	 * Verdadeiro quando o texto, só de dígitos e com até catorze deles (os zeros à esquerda podem
	 * faltar), é um CNPJ de dígitos verificadores corretos e não é uma repetição de um só dígito.
	 */
	public static boolean validaCGC(String cgc)
	{
		if (!isSoDigitos(cgc, 14))
		{
			return false;
		}
		String numero = formataZeroEsquerda(cgc, 14);
		if (isDigitoRepetido(numero))
		{
			return false;
		}
		// The first digit uses 5,4,3,2,9..2 over twelve digits; the second uses 6,5,4,3,2,9..2
		// over thirteen.
		int[] pesos = new int[] {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
		return calculaDigito(numero, 12, pesos, 1) == numero.charAt(12) - '0'
				&& calculaDigito(numero, 13, pesos, 0) == numero.charAt(13) - '0';
	}

	/**
	 * Dígito verificador (módulo 11) sobre os primeiros algarismos (quantidade = digitos), com os
	 * pesos tomados a partir de inicioPesos: resto menor que 2 dá 0, senão 11 menos o resto.
	 */
	private static int calculaDigito(String numero, int digitos, int[] pesos, int inicioPesos)
	{
		int soma = 0;
		for (int i = 0; i < digitos; i++)
		{
			// inicioPesos + digitos must not exceed pesos.length; both callers use the whole table
			// exactly.
			soma += (numero.charAt(i) - '0') * pesos[inicioPesos + i];
		}
		int resto = soma % 11;
		// Remainder 0 or 1 gives 0, and remainder 10 gives 1, so the digit is always 0 to 9.
		return resto < 2 ? 0 : 11 - resto;
	}

	private static boolean isSoDigitos(String texto, int maximo)
	{
		if (texto == null || texto.length() == 0 || texto.length() > maximo)
		{
			return false;
		}
		for (int i = 0; i < texto.length(); i++)
		{
			if (!Character.isDigit(texto.charAt(i)))
			{
				return false;
			}
		}
		return true;
	}

	private static boolean isDigitoRepetido(String numero)
	{
		for (int i = 1; i < numero.length(); i++)
		{
			if (numero.charAt(i) != numero.charAt(0))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Verdadeiro quando o texto, exatamente como está, é um número inteiro.
	 */
	public static boolean validateStrInteger(String texto)
	{
		try
		{
			// No trim here, so " 12" is false, unlike isInt; null also ends in
			// NumberFormatException and gives false.
			Integer.parseInt(texto);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/**
	 * Verdadeiro quando o texto é, por inteiro, um número no formato brasileiro ("1.234,56").
	 */
	public static boolean validateStrDouble(String texto)
	{
		return parseDouble(texto) != null;
	}

	/**
	 * O texto como inteiro, ou 0 quando não é um número inteiro.
	 */
	public static int isInt(String texto)
	{
		try
		{
			// A real 0 and a failed parse both return 0; null text throws from trim.
			return Integer.parseInt(texto.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * O texto como inteiro longo, ou 0 quando não é um número inteiro.
	 */
	public static long isLong(String texto)
	{
		try
		{
			return Long.parseLong(texto.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * O texto no formato brasileiro ("1.234,56") como número, ou 0 quando não é um número.
	 */
	public static double isDouble(String texto)
	{
		Number numero = parseDouble(texto);
		if (numero == null)
		{
			return 0;
		}
		return numero.doubleValue();
	}

	private static Number parseDouble(String texto)
	{
		if (texto == null)
		{
			return null;
		}
		String valor = texto.trim();
		ParsePosition posicao = new ParsePosition(0);
		Number numero = new DecimalFormat("#,##0.##", new DecimalFormatSymbols(LOCALE_BRASIL)).parse(valor, posicao);
		// The position check rejects trailing text: "12,5abc" stops at index 4 and gives null, and
		// empty text gives null too.
		if (numero == null || posicao.getIndex() != valor.length())
		{
			return null;
		}
		return numero;
	}

	/* ---------------------------------------------------------------- competência */

	private static int getAno(long competencia)
	{
		// 201102 / 100 = 2011; the last two digits are the bimester.
		return (int) (competencia / 100);
	}

	private static int getBimestre(long competencia)
	{
		return (int) (competencia % 100);
	}

	private static long getData(Date data)
	{
		// Comparing aaaaMMdd numbers ignores the time of day; the day is taken in the default time
		// zone.
		return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(data));
	}

	/**
	 * Primeiro dia da competência como aaaaMMdd: getInicioCompetencia(201102) = 20110301.
	 */
	public static long getInicioCompetencia(int competencia)
	{
		// 201102: 2011*10000 + (2*2-1)*100 + 1 = 20110301; bimester 6 starts at 20111101.
		return getAno(competencia) * 10000L + (getBimestre(competencia) * 2 - 1) * 100L + 1;
	}

	/**
	 * Último dia da competência como aaaaMMdd: getFimCompetencia(201102) = 20110430.
	 */
	public static long getFimCompetencia(int competencia)
	{
		int ano = getAno(competencia);
		int mes = getBimestre(competencia) * 2;
		// Calendar months are zero-based, hence mes - 1; leap years count: 201201 ends on
		// 20120229.
		int dia = new GregorianCalendar(ano, mes - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
		return ano * 10000L + mes * 100L + dia;
	}

	/**
	 * A data de um inteiro aaaaMMdd (como o de getInicioCompetencia).
	 */
	public static Date getDateFromCompetencia(int data)
	{
		// Zero-based month again; the calendar is lenient, so out-of-range parts roll over instead
		// of failing. The time is local midnight.
		return new GregorianCalendar(data / 10000, (data / 100) % 100 - 1, data % 100).getTime();
	}

	/**
	 * Verdadeiro quando o dia da data cai dentro do bimestre da competência.
	 */
	public static boolean verificaPeriodoCompetencia(int competencia, Date data)
	{
		if (data == null)
		{
			return false;
		}
		long dia = getData(data);
		// Both ends are inclusive.
		return dia >= getInicioCompetencia(competencia) && dia <= getFimCompetencia(competencia);
	}

	/**
	 * Verdadeiro quando o dia da data é posterior ao último dia da competência; falso para data nula.
	 */
	public static boolean isDataMaiorFimPeriodoCompetencia(int competencia, Date data)
	{
		if (data == null)
		{
			return false;
		}
		return getData(data) > getFimCompetencia(competencia);
	}

	/**
	 * A competência anterior à do texto: "201101" dá 201006.
	 */
	public static int getCompetenciaAterior(String competencia)
	{
		// Non-numeric text throws NumberFormatException; null throws from trim.
		return (int) obtemCompetenciaAnterior(Long.parseLong(competencia.trim()));
	}

	/**
	 * A competência seguinte à do texto: "201006" dá 201101.
	 */
	public static int getCompetenciaPosterior(String competencia)
	{
		long numero = Long.parseLong(competencia.trim());
		// Bimester 6, or anything above it, wraps to 01 of the next year: 201006 gives 201101.
		if (getBimestre(numero) >= 6)
		{
			return (getAno(numero) + 1) * 100 + 1;
		}
		return (int) numero + 1;
	}

	/**
	 * Verdadeiro quando a competência é do bimestre informado: isBimestre(6, 201106) é verdadeiro.
	 */
	public static boolean isBimestre(int bimestre, int competencia)
	{
		return getBimestre(competencia) == bimestre;
	}

	/**
	 * Verdadeiro quando as duas competências são de anos diferentes.
	 */
	public static boolean isCompAnosDiferentes(int competencia1, int competencia2)
	{
		return getAno(competencia1) != getAno(competencia2);
	}

	/**
	 * A competência anterior: o primeiro bimestre volta ao sexto do ano anterior (201101 dá 201006).
	 */
	public static long obtemCompetenciaAnterior(long competenciaAtual)
	{
		// Bimester 0 or 1 goes back to 06 of the previous year.
		if (getBimestre(competenciaAtual) <= 1)
		{
			return (getAno(competenciaAtual) - 1) * 100L + 6;
		}
		return competenciaAtual - 1;
	}

	/**
	 * A primeira competência do ano: 201104 dá 201101.
	 */
	public static long obtemPrimeiraCompetenciaAno(long competenciaAtual)
	{
		return getAno(competenciaAtual) * 100L + 1;
	}

	/**
	 * O ano da competência: 201104 dá 2011.
	 */
	public static int obtemAnoCompetencia(long competenciaAtual)
	{
		return getAno(competenciaAtual);
	}

	/**
	 * Os meses (Integer aaaaMM) de janeiro até o último mês da competência: 201102 dá 201101..201104.
	 */
	public static Object[] rangeAnoMes(int competencia)
	{
		return rangeAnoMesEntreCompetencias((int) obtemPrimeiraCompetenciaAno(competencia), competencia);
	}

	/**
	 * Os meses (Integer aaaaMM) do primeiro mês da competência inicial ao último mês da final:
	 * (201102, 201102) dá 201103 e 201104.
	 */
	public static Object[] rangeAnoMesEntreCompetencias(int competenciaInicial, int competenciaFinal)
	{
		List meses = new ArrayList();
		int ano = getAno(competenciaInicial);
		// The first month of the starting bimester: bimester 2 gives month 3.
		int mes = getBimestre(competenciaInicial) * 2 - 1;
		// The last month of the final bimester as aaaaMM: 201102 gives 201104.
		int ultimo = getAno(competenciaFinal) * 100 + getBimestre(competenciaFinal) * 2;
		// aaaaMM integers compare in date order because months stay from 1 to 12; a final before
		// the initial gives an empty array.
		while (ano * 100 + mes <= ultimo)
		{
			meses.add(new Integer(ano * 100 + mes));
			mes++;
			if (mes > 12)
			{
				mes = 1;
				ano++;
			}
		}
		return meses.toArray();
	}

	/**
	 * As competências do ano até a informada: 201103 dá {201101, 201102, 201103}.
	 */
	public static int[] rangeCompetencia(int competencia)
	{
		int bimestre = getBimestre(competencia);
		// The array length is the bimester, so bimester 0 gives an empty array.
		int[] competencias = new int[bimestre];
		for (int i = 0; i < bimestre; i++)
		{
			competencias[i] = getAno(competencia) * 100 + i + 1;
		}
		return competencias;
	}

	/* ---------------------------------------------------------------- diversos */

	/**
	 * Verdadeiro quando débito e crédito são iguais em centavos (diferença menor que meio centavo).
	 */
	public static boolean movimentoBalanceado(double valor1, double valor2)
	{
		// Absorbs double rounding: 0.1 + 0.2 against 0.3 balances, but 10.00 against 10.01 does
		// not.
		return Math.abs(valor1 - valor2) < 0.005;
	}

	/**
	 * O ano da data.
	 */
	public static int getAnoData(Date data)
	{
		// Uses the default time zone; a null date throws.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * A idade em anos completos na data de referência; as duas datas em "dd/MM/aaaa".
	 */
	public static int calculaIdade(String dataNascimento, String dataReferencia)
	{
		// Fixed positions: the parts must be zero-padded, so "1/2/2000" throws
		// NumberFormatException.
		int diaNascimento = Integer.parseInt(dataNascimento.substring(0, 2));
		int mesNascimento = Integer.parseInt(dataNascimento.substring(3, 5));
		int anoNascimento = Integer.parseInt(dataNascimento.substring(6, 10));
		int diaReferencia = Integer.parseInt(dataReferencia.substring(0, 2));
		int mesReferencia = Integer.parseInt(dataReferencia.substring(3, 5));
		int anoReferencia = Integer.parseInt(dataReferencia.substring(6, 10));
		int idade = anoReferencia - anoNascimento;
		// One year less while the birthday is still ahead: born 15/03/2000, at 14/03/2011 the age
		// is 10.
		if (mesReferencia < mesNascimento || (mesReferencia == mesNascimento && diaReferencia < diaNascimento))
		{
			idade--;
		}
		return idade;
	}

	/**
	 * Os números como objetos Integer, para Expression.in.
	 */
	public static Object[] toArrayObj(int[] numeros)
	{
		return toArrayInteger(numeros);
	}

	/**
	 * Os números como objetos Integer, para Expression.in.
	 */
	public static Object[] toArrayInteger(int[] numeros)
	{
		// Boxes each value as Integer, in the same order.
		Object[] objetos = new Object[numeros.length];
		for (int i = 0; i < numeros.length; i++)
		{
			objetos[i] = new Integer(numeros[i]);
		}
		return objetos;
	}
}

package br.gov.sc.tce.esfinge.common.util;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Verificação e conversão de datas digitadas nas telas e nos beans.
 */
public class DateUtils
{
	/** Data inválida em "{0}": o ano está fora de 1900 a 2100. */
	private static final long ERRO_DATA_INVALIDA = 1313;

	private static final int ANO_MINIMO = 1900;

	private static final int ANO_MAXIMO = 2100;

	/**
	 * Recusa, com o erro 1313 e o nome do campo como parâmetro, uma data cujo ano está fora de
	 * 1900 a 2100 (por exemplo "01/01/0011", que a tela aceita como ano 11). Uma data nula passa:
	 * quem chama decide se o campo é obrigatório.
	 */
	public static void verificarData(Date data, String campo) throws SfingeValidateException
	{
		if (data == null)
		{
			return;
		}
		// Calendar.getInstance uses the default time zone, so the year checked is the local
		// calendar year.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		int ano = calendar.get(Calendar.YEAR);
		// Both limits are inclusive: 1900 and 2100 pass, 1899 and 2101 fail.
		if (ano < ANO_MINIMO || ano > ANO_MAXIMO)
		{
			throw new SfingeValidateException(ERRO_DATA_INVALIDA, new String[] {campo});
		}
	}

	/**
	 * A data do texto no padrão informado; null quando o texto é nulo ou vazio.
	 */
	public static Date formatDate(String valor, String padrao) throws ParseException
	{
		if (valor == null || valor.trim().length() == 0)
		{
			return null;
		}
		// A new SimpleDateFormat per call, since instances are not thread-safe. It is lenient by
		// default, so "32/01/2020" rolls over to 01/02/2020 instead of failing.
		return new SimpleDateFormat(padrao).parse(valor.trim());
	}

	/**
	 * A data de um texto "dd/MM/aaaa", como o das telas.
	 */
	public static Date formatDate(String valor) throws ParseException
	{
		return formatDate(valor, "dd/MM/yyyy");
	}

	/**
	 * A data como "dd/MM/aaaa"; texto vazio quando é nula.
	 */
	public static String formatDate(Date data)
	{
		if (data == null)
		{
			return "";
		}
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}
}

package br.gov.sc.tce.esfinge.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Conversões de data usadas nas mensagens das verificações de fechamento.
 */
public class DateUtils
{
	/**
	 * A data como "dd/MM/aaaa"; texto vazio quando é nula.
	 */
	public static String formatDate(Date data)
	{
		if (data == null)
		{
			return "";
		}
		// A new formatter is made on each call, since a SimpleDateFormat keeps state and cannot be
		// shared between threads.
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}

	/**
	 * Mês "MM/aaaa" de um texto aaaaMM: "201103" vira "03/2011".
	 */
	public static String getAnoMesAsString(String anoMes)
	{
		// The text needs at least four characters. The first four are the year and the rest the
		// month, so "20113" gives "3/2011". Shorter text throws StringIndexOutOfBoundsException.
		return new StringBuffer(anoMes.substring(4)).append("/").append(anoMes.substring(0, 4)).toString();
	}

	/**
	 * Mês "MM/aaaa" de um inteiro aaaaMM: 201103 vira "03/2011".
	 */
	public static String retornaMesAno(int anoMes)
	{
		return getAnoMesAsString(String.valueOf(anoMes));
	}

	/**
	 * O ano da data.
	 */
	public static int getYearFromDate(Date data)
	{
		// The year is taken in the default time zone, and data must not be null.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		return calendar.get(Calendar.YEAR);
	}
}

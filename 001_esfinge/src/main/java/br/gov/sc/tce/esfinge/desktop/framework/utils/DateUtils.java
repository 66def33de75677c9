/*
 * Turns a Date into dd/MM/yyyy text for display, with null shown as an empty string.
 */
package br.gov.sc.tce.esfinge.desktop.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Datas como as telas as mostram: dd/MM/yyyy.
 */
public class DateUtils
{
	public static final String FORMATO_DATA = "dd/MM/yyyy";

	public static String formatDate(Date data)
	{
		if (data == null)
		{
			return "";
		}
		// A new formatter is built on each call, so no formatter instance is shared between
		// callers.
		return new SimpleDateFormat(FORMATO_DATA).format(data);
	}
}

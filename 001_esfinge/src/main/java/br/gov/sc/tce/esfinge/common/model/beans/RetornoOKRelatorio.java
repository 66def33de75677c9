/*
 * Reply that pairs a message code with a filled JasperPrint, fixed at construction, for the caller
 * to show or export.
 */
package br.gov.sc.tce.esfinge.common.model.beans;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Resposta que leva o relatório preenchido.
 */
public class RetornoOKRelatorio extends RetornoOK
{
	private JasperPrint jasperPrint = null;

	public RetornoOKRelatorio(long messageCode, JasperPrint jasperPrint)
	{
		super(messageCode);
		this.jasperPrint = jasperPrint;
	}

	public JasperPrint getJasperPrint()
	{
		return this.jasperPrint;
	}
}

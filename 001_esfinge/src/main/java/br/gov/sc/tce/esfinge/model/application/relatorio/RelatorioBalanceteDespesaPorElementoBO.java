/*
 * Builds the balancete of despesa by elemento for one competencia and the current unidade gestora.
 * gerarRelatorio queries LancamentoContabilPUDAO and closes the Hibernate session whether or not
 * the query succeeded. It copies each returned row into a new RelatorioBalanceteDespesaPorElemento
 * and adds title, timestamp, competencia and logo parameters. It then hands the parameters and
 * rows to RelatorioGenerator, and geraRelatorio wraps the result with the code 6904.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteDespesaPorElemento;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioBalanceteDespesaPorElementoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private LancamentoContabilPUDAO instanceLancamentoContabilPUDAO;
	/**
	 * Copies of the DAO rows, stored at the same index as read and passed to the generator as the
	 * report data.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	
	public RelatorioBalanceteDespesaPorElementoBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio(long competencia) {
		
		try {
			// Failures are printed and null is returned, as when report generation fails.
			this.list = getInstanceLancamentoContabilPUDAO().listarBalanceteDespesaPorElemento(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally{
			try {
				// Because this runs in finally, the session is closed on both the success path and
				// the error path. A close failure is only printed.
				super.closeHibernateSession();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		// Each DAO element must already be a RelatorioBalanceteDespesaPorElemento. Its code,
		// description and empenhado, liquidado and pago amounts are copied into a new instance,
		// since the session is already closed.
		for (int i = 0; i < this.list.size(); i++) {	
			
			String cdDespesa = ((RelatorioBalanceteDespesaPorElemento) list.get(i)).getCdDespesa();
			String elementoDespesa = ((RelatorioBalanceteDespesaPorElemento) list.get(i)).getElementoDespesa();						
			double valorEmpenhado = ((RelatorioBalanceteDespesaPorElemento) list.get(i)).getValorEmpenhado();
			double valorLiquidacoes = ((RelatorioBalanceteDespesaPorElemento) list.get(i)).getValorLiquidacoes();
			double valorPago = ((RelatorioBalanceteDespesaPorElemento) list.get(i)).getValorPago();
			
			this.data.add(i, new RelatorioBalanceteDespesaPorElemento (cdDespesa, elementoDespesa, valorEmpenhado, valorLiquidacoes, valorPago));
		}
		// definicao dos parametros enviados ao report
		Map parameters = new HashMap();

		parameters.put("ReportTitle", "Balancete de Verificação - Despesa por Elemento");

		String dataHoraAtual = Util.formataDataHora(new java.util.Date());
		String strCompetencia = Long.toString(competencia);

		// Characters 0 to 9 and 10 to 15 of the timestamp are used, so the formatted date-time
		// must have at least 16 characters.
		parameters.put("DataHoraAtual", new StringBuffer().append(dataHoraAtual.substring(0, 10)).append("  -").append(dataHoraAtual.substring(10, 16)).toString());
		// The competencia needs at least six digits: 202403 becomes "03/2024", while a shorter
		// value throws StringIndexOutOfBoundsException.
		parameters.put("competencia", new StringBuffer().append(strCompetencia.substring(4, 6)).append("/").append(strCompetencia.substring(0, 4)).toString());
		
		InputStream is = null;
		
		// A missing logo file prints its stack trace and leaves logo_image null, and the report is
		// still generated.
		try {
			is = new FileInputStream(new StringBuffer().append(System.getProperty("user.dir")).append("/logo.jpg").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		try {
			return rGen.gerarRelatorio("RelatorioBalanceteDespesaPorElemento", parameters, data);
		} catch (RelatrioException e) {
			System.err.println(e.getMessage());
			return null;
		}
	}

	public LancamentoContabilPUDAO getInstanceLancamentoContabilPUDAO() throws SfingeApplicationException, SfingeHibernateException {
		// Created once and reused by later calls. The declared exceptions reach gerarRelatorio,
		// which returns null for them.
		if (this.instanceLancamentoContabilPUDAO == null) {
	        this.instanceLancamentoContabilPUDAO = new LancamentoContabilPUDAO(super.getSessionID());
	    }
	    return instanceLancamentoContabilPUDAO;
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L,
				gerarRelatorio(competencia));
	}	
}

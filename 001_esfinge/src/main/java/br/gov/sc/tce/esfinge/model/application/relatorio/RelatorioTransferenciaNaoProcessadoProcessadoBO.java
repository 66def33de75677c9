/*
 * Builds a JasperReports print of transfers between unprocessed and processed restos a pagar for
 * one competencia. geraRelatorio stores the period in a field and then calls gerarRelatorio, which
 * loads rows through a lazily created DAO. Each row becomes a
 * RelatorioTransferenciaNaoProcessadoProcessado bean, with empenho and subempenho numbers taken
 * from the linked objects when present and from the restos a pagar record otherwise. The beans,
 * together with title, timestamp, period and logo parameters, go to RelatorioGenerator; failures
 * are printed to stdout and give a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces.NaoProcesParaProcesDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioTransferenciaNaoProcessadoProcessado;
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

public class RelatorioTransferenciaNaoProcessadoProcessadoBO extends SfingeBusinessBO implements IGeradorRelatorio{

	private NaoProcesParaProcesDAO instanceDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	private long competencia;

	/**
	 * Per-row scratch values, overwritten for every record in gerarRelatorio before being copied
	 * into a bean.
	 */
	int unidadeOrcamentaria = 0;
	int anoEmpenho = 0;
	long numeroEmpenho = 0;
	long numeroSubempenho = 0;
	Date dataTransferencia = null;
	String valorTransferencia = null;

	public RelatorioTransferenciaNaoProcessadoProcessadoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);

	}

	public JasperPrint gerarRelatorio() {

		try {
			// Uses the competencia field, so gerarRelatorio called directly before geraRelatorio
			// queries with 0. DAO errors are printed to stdout and null is returned.
			list = getInstanceDAO().getListTransferenciaNaoProcessadoProcessoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		}

		for (int i = 0; i < list.size(); i++) {

			// getRestosapagar() is dereferenced without a check, so each row must carry its restos
			// a pagar record. When an empenho is linked, its unit code and number are used;
			// otherwise the record's own copies are.
			if (((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getEmpenho() != null) {
				unidadeOrcamentaria = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria();
				numeroEmpenho = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getEmpenho().getNumeroEmpenho();
			} else {
				unidadeOrcamentaria = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getCodigoUnidadeOrcamentaria();
				numeroEmpenho = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getNumeroEmpenho();
			}

			// Same fallback for the subempenho number: the linked subempenho wins, else the
			// record's own field.
			if (((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getSubempenho() != null) {
				numeroSubempenho = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getSubempenho().getNumeroSubempenho();
			} else {
				numeroSubempenho = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getNumeroSubempenho();
			}

			anoEmpenho = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getRestosapagar().getAnoempenho();

			dataTransferencia = ((TransferenciaNaoProcessadoProcessado) list.get(i)).getDatatransferencia();

			// The value is stored as text formatted by Util.formataCurrency, not as a number.
			valorTransferencia = Util.formataCurrency(((TransferenciaNaoProcessadoProcessado) list.get(i)).getValortransferencia());

			data.add(i, new RelatorioTransferenciaNaoProcessadoProcessado(unidadeOrcamentaria, anoEmpenho, numeroEmpenho, numeroSubempenho, dataTransferencia, valorTransferencia));
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Transferência Não Processado e Processado");

		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		// Period from the year-first digits of competencia, so 202403 gives "03/2024"; 0 or any
		// value under six digits throws StringIndexOutOfBoundsException here.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		// A missing logo.jpg in the working directory leaves the stream null, and null is stored
		// as logo_image.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		try {
			return rGen.gerarRelatorio("RelatorioTransferenciaNaoProcessadoProcessado", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}

	}

	/**
	 * Lazily creates the DAO with the base-class session ID and keeps it for later calls.
	 */
	public NaoProcesParaProcesDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceDAO == null) {
			instanceDAO = new NaoProcesParaProcesDAO(super.getSessionID());
		}
		return instanceDAO;
	}	

	/**
	 * Returns code 6904 with the print, which is null when loading or generation failed.
	 */
	@Override
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Assigned first because gerarRelatorio also formats the period parameter from this field.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904, gerarRelatorio());
	}
}

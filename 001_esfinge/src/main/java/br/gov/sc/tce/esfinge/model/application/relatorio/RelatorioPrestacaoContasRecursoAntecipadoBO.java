/*
 * Builds a Jasper report of the prestações de contas de recurso antecipado for one competencia.
 * getRelatorio reads the records through a lazily created DAO. It flattens each record, with its
 * payment, empenho and subempenho, into a RelatorioPrestacaoContasRecursoAntecipado row in a local
 * list, so each call starts empty. It adds header parameters and a logo stream and calls
 * RelatorioGenerator. The Hibernate session is closed once the attempt ends, and geraRelatorio
 * wraps the result.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado.PrestacaoContasRecursoAntecipadoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioPrestacaoContasRecursoAntecipadoBO extends
		SfingeBusinessBO implements IGeradorRelatorio {

	private PrestacaoContasRecursoAntecipadoDAO prestacaoContasRecursoAntecipadoDAO = null;

	public RelatorioPrestacaoContasRecursoAntecipadoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	@SuppressWarnings("unchecked")
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The report, or null after any failure, is wrapped with the fixed code 6904L.
		return new RetornoOKRelatorio(6904L, this.getRelatorio(competencia));
	}

	@SuppressWarnings("unchecked")
	private JasperPrint getRelatorio(long competencia) {
		// Any exception raised while fetching, mapping or generating is caught below, printed with
		// its stack trace and turned into a null report.
		try {
			List lstDetalhes = new ArrayList();
			List lstPrestacao = this
					.getPrestacaoContasRecursoAntecipadoDAO()
					.getListPrestacaoContasRecursoAntecipadoPorCompetencia(
							competencia,
							this.getIdentificadorUnidadeGestora());
			for (int i = 0; i < lstPrestacao.size(); i++) {
				PrestacaoContasRecursoAntecipado objBase = (PrestacaoContasRecursoAntecipado) lstPrestacao
						.get(i);
				// The columns start as null on every pass. A missing payment leaves all four
				// payment-derived columns null. A payment without an empenho leaves unidade and
				// empenho null, and the subempenho is checked on its own.
				Long unidadeOrcamentaria = null;
				Long numeroEmpenho = null;
				Long numeroSubempenho = null;
				Date dataPagamento = null;
				Date dataPrestacaoContas = null;
				String indicativoPrestacaoRestosAPagar = null;

				if (objBase.getPagamentoEmpenho() != null) {
					if (objBase.getPagamentoEmpenho().getEmpenho() != null) {
						unidadeOrcamentaria = new Long(objBase
								.getPagamentoEmpenho().getEmpenho()
								.getCodigoUnidadeOrcamentaria());
						numeroEmpenho = new Long(objBase
								.getPagamentoEmpenho().getEmpenho()
								.getNumeroEmpenho());
					}
					if (objBase.getPagamentoEmpenho().getSubempenho() != null) {
						numeroSubempenho = new Long(objBase
								.getPagamentoEmpenho().getSubempenho()
								.getNumeroSubempenho());
					}
					dataPagamento = objBase.getPagamentoEmpenho()
							.getDataPagamento();
				}
				dataPrestacaoContas = objBase.getDataPrestacaoContas();
				// The restos a pagar flag prints as "S" or "N".
				if (objBase.isIndicativoPrestacaoRestosAPagar()) {
					indicativoPrestacaoRestosAPagar = "S";
				} else {
					indicativoPrestacaoRestosAPagar = "N";
				}
				lstDetalhes.add(i, new RelatorioPrestacaoContasRecursoAntecipado(
						unidadeOrcamentaria, numeroEmpenho, numeroSubempenho,
						dataPagamento, dataPrestacaoContas,
						indicativoPrestacaoRestosAPagar));
			}

			HashMap parametrosRelatorio = new HashMap();
			String dataHora = Util.formataDataHora(new Date());
			parametrosRelatorio.put("ReportTitle",
					"Prestação Contas Recurso Antecipado");
			// DataHoraAtual is the first ten characters of the timestamp, then " -", then
			// everything from character 10 up to the last three characters, which are dropped.
			parametrosRelatorio.put("DataHoraAtual", new StringBuffer(String
					.valueOf(dataHora.substring(0, 10))).append(" -").append(
					dataHora.substring(10, dataHora.length() - 3)).toString());
			// The competencia header is MM/yyyy: for example 202403 gives "03/2024". A value with
			// fewer than six digits throws, and the outer catch returns null.
			parametrosRelatorio.put("competencia", new StringBuffer(String
					.valueOf(Long.toString(competencia).substring(4, 6)))
					.append("/").append(
							Long.toString(competencia).substring(0, 4)).toString());

			// A missing or unreadable logo.jpg is ignored, and logo_image becomes null.
			InputStream is = null;
			try {
				is = new FileInputStream(new StringBuffer(String
						.valueOf(System.getProperty("user.dir"))).append(
						"/logo.jpg").toString());
			} catch (Exception e) {

			}
			parametrosRelatorio.put("logo_image", is);
			
			RelatorioGenerator relatorio = new RelatorioGenerator(
					super.getSessionID(), super.getIdentificadorUnidadeGestora());
			return relatorio.gerarRelatorio(
					"RelatorioPrestacaoContasRecursoAntecipado",
					parametrosRelatorio, lstDetalhes);
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		} finally {
			// The Hibernate session is closed whether or not the report succeeded. Any failure
			// while closing is ignored, so it never replaces the value being returned.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
				
			}
		}
	}

	/**
	 * Creates the DAO with this object's session id on first use and returns the same instance on
	 * later calls.
	 */
	public PrestacaoContasRecursoAntecipadoDAO getPrestacaoContasRecursoAntecipadoDAO()
			throws SfingeHibernateException, SfingeApplicationException {
		if (this.prestacaoContasRecursoAntecipadoDAO == null) {
			this.prestacaoContasRecursoAntecipadoDAO = new PrestacaoContasRecursoAntecipadoDAO(
					super.getSessionID());
		}
		return this.prestacaoContasRecursoAntecipadoDAO;
	}

}

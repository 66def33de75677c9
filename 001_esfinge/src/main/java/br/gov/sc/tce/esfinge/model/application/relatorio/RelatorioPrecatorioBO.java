/*
 * Builds a Jasper report of the precatorios that a unidade gestora recorded for one competencia.
 * gerarRelatorio asks the lazily created PrecatorioDAO for the records. It copies each record's
 * columns through a set of scratch fields into a RelatorioPrecatorio row in the data list. It then
 * adds header parameters and a logo stream and passes the rows and parameters to
 * RelatorioGenerator. geraRelatorio wraps that JasperPrint, which may be null, in a
 * RetornoOKRelatorio; the DAO, the fetched list and the row list are instance fields kept between
 * calls.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.precatorio.PrecatorioDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioPrecatorio;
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

public class RelatorioPrecatorioBO extends SfingeBusinessBO implements
		IGeradorRelatorio {

	/**
	 * Created on first use by getInstancePrecatorioDAO and reused after that.
	 */
	private PrecatorioDAO instancePrecatorioDAO;

	/**
	 * Report rows handed to the engine. gerarRelatorio adds each row at index i, so the row order
	 * follows the DAO list.
	 */
	private List data = new ArrayList();

	/**
	 * Records returned by the DAO; each call of gerarRelatorio replaces it.
	 */
	private List list = new ArrayList();

	private long competencia = 0;

	/**
	 * From here down, scratch fields hold one record's column values while its row is built; every
	 * one is assigned on each loop pass.
	 */
	private String nrPre = null;

	private String vlPre = null;

	private String vlOrc = null;

	private int uniOrc = 0;

	private long tpAcao = 0;

	private int nrProAti = 0;

	private int caEco = 0;

	private int grNatDes = 0;

	private int moApli = 0;

	private int ele = 0;

	public RelatorioPrecatorioBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Fills the report rows from the precatorios of the given competencia, then calls the report
	 * engine. Returns null if the DAO query fails or the engine throws RelatrioException. The
	 * competencia must have at least six digits in yyyyMM form, for example 202403.
	 */
	public JasperPrint gerarRelatorio(long competencia) {
		// Both declared DAO exceptions are printed and turned into a null report; other exceptions
		// propagate.
		try {
			// If the DAO throws, no report is produced and null is returned.
			this.list = this.getInstancePrecatorioDAO()
					.getLstPrecatorioPorCompetencia(competencia,
							this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		}

		for (int i = 0; i < this.list.size(); i++) {

			this.nrPre = ((Precatorio) this.list.get(i)).getNumeroPrecatorio();
			// The optional codes are reset to 0 before each record, so a record that lacks an
			// association prints 0 rather than the previous record's code.
			this.tpAcao = 0;
			this.caEco = 0;
			this.grNatDes = 0;
			this.moApli = 0;
			this.ele = 0;

			// A zero valor do precatório leaves the column blank, while the valor orçado below is
			// formatted even when it is zero.
			if (((Precatorio) this.list.get(i)).getValorPrecatorio() != 0) {
				this.vlPre = Util.formataCurrency(((Precatorio) this.list
						.get(i)).getValorPrecatorio());
			} else {
				this.vlPre = "";
			}
			this.vlOrc = Util.formataCurrency(((Precatorio) this.list.get(i))
					.getValorOrcado());
			this.uniOrc = ((Precatorio) this.list.get(i))
					.getCodigoUnidadeOrcamentaria();
			if (((Precatorio) this.list.get(i)).getTipoAcao() != null) {
				this.tpAcao = ((Precatorio) this.list.get(i)).getTipoAcao()
						.getTipoAcao();
			}
			this.nrProAti = ((Precatorio) this.list.get(i))
					.getNumeroProjetoAtividade();

			if (((Precatorio) this.list.get(i))
					.getCategoriaEconomicaDespesa() != null) {
				this.caEco = ((Precatorio) this.list.get(i))
						.getCategoriaEconomicaDespesa()
						.getCodigoCategoriaEconomica();
			}

			if (((Precatorio) this.list.get(i)).getGrupoNaturezaDespesa() != null) {
				this.grNatDes = ((Precatorio) this.list.get(i))
						.getGrupoNaturezaDespesa().getCodigoGrupoNatureza();
			}

			if (((Precatorio) this.list.get(i)).getModalidadeAplicacao() != null) {
				this.moApli = ((Precatorio) this.list.get(i))
						.getModalidadeAplicacao()
						.getCodigoModalidadeAplicacao();
			}
			if (((Precatorio) this.list.get(i)).getElementoDespesa() != null) {
				this.ele = ((Precatorio) this.list.get(i)).getElementoDespesa()
						.getCodigoElemento();
			}

			String competencia_precatorio = String
					.valueOf(((Precatorio) this.list.get(i)).getCompetencia());
			// The budget year is the first four digits of the record's own competencia: for
			// example 202403 gives "2024" and then the int 2024. A value with fewer than four
			// digits makes substring throw, and that exception is not caught here.
			String anoOrcamento = competencia_precatorio.substring(0, 4);

			this.data.add(i, new RelatorioPrecatorio(this.nrPre, this.vlPre,
					this.vlOrc, this.uniOrc, this.tpAcao, this.nrProAti,
					this.caEco, this.grNatDes, this.moApli, this.ele, Integer
							.parseInt(anoOrcamento)));
		}

		Map parameters = new HashMap();

		// Parametros relativos ao cabeçalho
		parameters.put("ReportTitle", "Precatorio");
		// DataHoraAtual joins the first ten characters of the formatted timestamp, "  -", and
		// characters 10 to 15, so the formatted string must have at least 16 characters.
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put("DataHoraAtual", new StringBuffer(String
				.valueOf(dataHoraAtual.substring(0, 10))).append("  -").append(
				dataHoraAtual.substring(10, 16)).toString());
		// The header shows the requested competencia as MM/yyyy: for example 202403 becomes
		// "03/2024".
		parameters.put("competencia", new StringBuffer(String
				.valueOf(strCompetencia.substring(4, 6))).append("/").append(
				strCompetencia.substring(0, 4)).toString());

		InputStream is = null;
		// When logo.jpg cannot be opened from the working directory, the error is ignored,
		// logo_image is set to null and the report still runs.
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System
					.getProperty("user.dir"))).append("/logo.jpg").toString());
		} catch (Exception e) {

		}
		parameters.put("logo_image", is);

		// The rows and parameters go to the engine under the template name "RelatorioPrecatorio".
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		try {
			return rGen
					.gerarRelatorio("RelatorioPrecatorio", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}

	}

	/**
	 * Creates the DAO with this object's session id the first time it is needed. Its declared
	 * exceptions, like those of the query, reach gerarRelatorio and become a null result.
	 */
	public PrecatorioDAO getInstancePrecatorioDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instancePrecatorioDAO == null)
			this.instancePrecatorioDAO = new PrecatorioDAO(super.getSessionID());
		return this.instancePrecatorioDAO;
	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The report, or null when generation failed, is wrapped with the fixed code 6904L.
		return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
	}

}

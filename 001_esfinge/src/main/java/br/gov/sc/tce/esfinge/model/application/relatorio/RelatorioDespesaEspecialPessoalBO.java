/*
 * Builds a Jasper report of DespesaEspecialPessoal records for one competence period of the
 * current management unit. geraRelatorio stores the period in a field and calls gerarRelatorio.
 * That method loads the records through a lazily created DAO and turns each one into a
 * RelatorioDespesaEspecialPessoal row. It then closes the Hibernate session and passes the rows,
 * with title, timestamp, period and logo parameters, to RelatorioGenerator. A lookup or generation
 * failure is printed and yields a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal.DespesaEspecialPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioDespesaEspecialPessoalBO extends SfingeBusinessBO
implements IGeradorRelatorio {
	/**
	 * Created on first use by getInstanceDAO and reused for the lifetime of this object.
	 */
	private DespesaEspecialPessoalDAO instanceDAO;

	private List data = new java.util.ArrayList();

	private List list = new java.util.ArrayList();

	private long competencia;

	/**
	 * These five fields are per-row scratch values, overwritten on every loop pass before each row
	 * is built.
	 */
	int unidadeOrcamentaria = 0;

	long numeroEmpenho = 0;

	String descricaoPeriodoCompetencia = null;

	String valorPertencenteExercicioMovel = null;

	String numeroPrecatorio = null;

	public RelatorioDespesaEspecialPessoalBO(String sessionID,
			int identificadorUnidadeGestora) {

		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Reads competencia from its field, so it must be set first, as geraRelatorio does; a value
	 * with fewer than six digits, such as the default 0, makes the period substring below throw.
	 */
	public JasperPrint gerarRelatorio() {

		try {

			// If the lookup throws, no report is generated and null is returned, as when report
			// generation fails.
			list = getInstanceDAO().getListDespesaEspecialPessoalPorCompetencia(
					this.competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e1) {

			System.out.println(e1.getMessage());
			return null;
		} catch (SfingeHibernateException e1) {

			System.out.println(e1.getMessage());
			return null;
		}

		for (int i = 0; i < list.size(); i++) {

			this.unidadeOrcamentaria = ((DespesaEspecialPessoal) list.get(i))
					.getEmpenho().getCodigoUnidadeOrcamentaria();

			this.numeroEmpenho = ((DespesaEspecialPessoal) list.get(i))
					.getEmpenho().getNumeroEmpenho();

			this.descricaoPeriodoCompetencia = ((DespesaEspecialPessoal) list
					.get(i)).getDescricaoPeriodoCompetencia();

			// A zero amount is shown as an empty cell instead of a formatted currency value.
			if (((DespesaEspecialPessoal) list.get(i))
					.getValorPertencenteExercicioMovel() != 0) {

				this.valorPertencenteExercicioMovel = Util
						.formataCurrency(((DespesaEspecialPessoal) list.get(i))
								.getValorPertencenteExercicioMovel());
			} else {

				this.valorPertencenteExercicioMovel = "";
			}

			// Records without a precatorio get an empty number.
			if (((DespesaEspecialPessoal) list.get(i)).getPrecatorio() != null) {

				System.out
						.println(((DespesaEspecialPessoal) list.get(i)).getPrecatorio());
				this.numeroPrecatorio = ((DespesaEspecialPessoal) list
						.get(i)).getPrecatorio().getNumeroPrecatorio();
			} else {

				System.out
						.println(((DespesaEspecialPessoal) list.get(i)).getPrecatorio());
				this.numeroPrecatorio = "";
			}

			data.add(i, new RelatorioDespesaEspecialPessoal(
					this.unidadeOrcamentaria, this.numeroEmpenho,
					this.descricaoPeriodoCompetencia,
					this.valorPertencenteExercicioMovel, this.numeroPrecatorio));
		}

		// The session is closed once every row has been read and before the report is filled; a
		// failure to close is ignored.
		try {

			super.closeHibernateSession();
		} catch (SfingeHibernateException e1) {

		}

		Map parameters = new HashMap();

		parameters.put("ReportTitle", "Despesa Especial Pessoal");

		String dataHoraAtual = Util.formataDataHora(new Date());

		String strCompetencia = Long.toString(competencia);

		// Needs the formatted date-time to be at least 16 characters, since characters 0–9 and
		// 10–15 are joined with "  -".
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -"
				+ dataHoraAtual.substring(10, 16));

		// competencia is read as yyyymm digits, so 202403 becomes "03/2024".
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/"
				+ strCompetencia.substring(0, 4));

		// If logo.jpg is missing from the working directory, the stream stays null and null is
		// passed as logo_image.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir")
					+ "/logo.jpg");
		} catch (Exception e) {

		}
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		try {

			return rGen.gerarRelatorio("RelatorioDespesaEspecialPessoal",
					parameters, data);
		} catch (RelatrioException e) {

			System.out.println(e.getMessage());
			return null;
		}

	}

	public DespesaEspecialPessoalDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (this.instanceDAO == null) {

			this.instanceDAO = new DespesaEspecialPessoalDAO(super.getSessionID());
		}

		return instanceDAO;
	}

	/**
	 * Stores the period, then wraps the report, which may be null, with the fixed code 6904L.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {

		this.competencia = competencia;

		return new RetornoOKRelatorio(
				6904L,
				this.gerarRelatorio());
	}
}

/*
 * Builds the Controle de Disponibilidade por Fonte de Recurso report for one competence period and
 * management unit, with a comparative-balances section. gerarRelatorio first loads the per-source
 * rows through a lazily created LancamentoContabilPUDAO and copies them into data. It then sets
 * title, timestamp, period and logo parameters and runs a second query whose first result fills
 * the comparative-balance parameters. The Hibernate session is closed after each of the two
 * queries. Every error is printed; a failure in either query or in RelatorioGenerator makes the
 * method return null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioComparativoSaldosControleDisponibilidade;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioControleDisponibilidadePorFonteRecurso;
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

public class RelatorioControleDisponibilidadePorFonteRecursoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	/**
	 * Created on first use and shared by both queries in gerarRelatorio.
	 */
	private LancamentoContabilPUDAO instanceLancamentoContabilPUDAO;
	private List data = new ArrayList();		// dataset relatório principal
	private List list = new ArrayList();

	public RelatorioControleDisponibilidadePorFonteRecursoBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);
	}

	/**
	 * Returns the filled report or null; the competence must have at least six digits, year first,
	 * because it is split by position further down.
	 */
	public JasperPrint gerarRelatorio(long competencia) {

		try {

			// Errors are printed and a null report is returned, as for a generator failure.
			list = getInstanceLancamentoContabilPUDAO().
			      listarControleDisponibilidadePorFonteRecurso(competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e1) {
			e1.printStackTrace();
			return null;
		} catch (SfingeHibernateException e1) {
			e1.printStackTrace();
			return null;
		} finally {
			try {
				// Closes the session after the first query whether or not it failed; an error
				// while closing is printed and otherwise ignored.
				super.closeHibernateSession();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// Each DAO row is copied into a new RelatorioControleDisponibilidadePorFonteRecurso with
		// the same five values, at the same index.
		for (int i=0; i<list.size(); i++) {

		    String fonteRecursos = ((RelatorioControleDisponibilidadePorFonteRecurso)list.get(i)).getFonteRecursos();
			double dfrUtilizar = ((RelatorioControleDisponibilidadePorFonteRecurso)list.get(i)).getDfrUtilizar();
			double dfrComprometida = ((RelatorioControleDisponibilidadePorFonteRecurso)list.get(i)).getDfrComprometida();
			double dfrUtilizada = ((RelatorioControleDisponibilidadePorFonteRecurso)list.get(i)).getDfrUtilizada();
			double totalUtilizarEComprometida = ((RelatorioControleDisponibilidadePorFonteRecurso)list.get(i)).getTotalUtilizarEComprometida();

			data.add(i,
					new RelatorioControleDisponibilidadePorFonteRecurso(
							fonteRecursos,
							dfrUtilizar,
							dfrComprometida,
							dfrUtilizada,
							totalUtilizarEComprometida));

		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Controle de Disponibilidade por Fonte de Recurso");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" +
										dataHoraAtual.substring(10,16));
		// Year-month competence becomes month/year, e.g. 202406 gives "06/2024".
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" +
										strCompetencia.substring(0,4));

        InputStream is = null;
		// If the logo cannot be opened, the stack trace is printed and logo_image is stored as
		// null.
		try{ is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");}
        catch(Exception e){e.printStackTrace();}
        parameters.put("logo_image", is);

        // Starts empty so that a query returning nothing leaves the size check below false.
        List listaSubreport = new ArrayList();

        // A failure in this second query returns null, discarding the rows already gathered for
        // the main report.
        try {
/* obtem os dados para o subreport */
    		listaSubreport = getInstanceLancamentoContabilPUDAO().
    			      listarComparativoSaldosControleDisponibilidade(competencia,
    				  getIdentificadorUnidadeGestora());

    	} catch (SfingeApplicationException e1) {
    		e1.printStackTrace();
    		return null;
    	} catch (SfingeHibernateException e1) {
    		e1.printStackTrace();
    		return null;
    	} finally {
    		try {
    			// The session is closed again after the second query, with any error printed and
    			// ignored.
    			super.closeHibernateSession();
    		} catch (Exception e1) {
    			e1.printStackTrace();
    		}
    	}

    	// Only the first comparative row is read; with a null or empty result, none of these
    	// parameters and no SubreportTitle are set.
    	if (listaSubreport != null && listaSubreport.size() > 0) {

            RelatorioComparativoSaldosControleDisponibilidade comparativo =
            	(RelatorioComparativoSaldosControleDisponibilidade) listaSubreport.get(0);

            // The primitive double values are boxed because the parameter map holds objects.
            parameters.put("dfrUtilizarComprometida", new Double(comparativo.getDfrUtilizarComprometida()));
            parameters.put("controleDfr", new Double(comparativo.getControleDfr()));
            parameters.put("dfrUtilizada", new Double(comparativo.getDfrUtilizada()));
            parameters.put("controleDfrUtilizada", new Double(comparativo.getControleDfrUtilizada()));
            parameters.put("saldoAtivoFinanceiro", new Double(comparativo.getSaldoAtivoFinanceiro()));
            parameters.put("saldoPassivoFinanceiro", new Double(comparativo.getSaldoPassivoFinanceiro()));
            parameters.put("resultadoFinanceiro", new Double(comparativo.getResultadoFinanceiro()));
            parameters.put("SubreportTitle", "Comparativo de Saldos do Controle de Disponibilidade");

    	}

		RelatorioGenerator rGen = new RelatorioGenerator(getSessionID(), 
				getIdentificadorUnidadeGestora());

		try {

			// "RelatorioControleDisponibilidadePorFonteRecurso" names the template; a generator
			// failure prints the message and stack trace and returns null.
			return rGen.gerarRelatorio("RelatorioControleDisponibilidadePorFonteRecurso", parameters, data);

		} catch (RelatrioException e) {

			System.err.println(e.getMessage());
			e.printStackTrace();
			return null;
		}

	}

	
	/**
	 * Lazily builds the DAO from this object's session ID and returns the same instance on later
	 * calls.
	 */
	public LancamentoContabilPUDAO getInstanceLancamentoContabilPUDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceLancamentoContabilPUDAO == null)
			instanceLancamentoContabilPUDAO = new LancamentoContabilPUDAO(super.getSessionID());

		return instanceLancamentoContabilPUDAO;
	}

	/**
	 * Wraps the report, which may be null, together with the fixed code 6904L.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia){
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));
	}
}

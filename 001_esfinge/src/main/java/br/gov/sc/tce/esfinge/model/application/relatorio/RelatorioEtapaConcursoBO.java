/*
 * Builds the EtapaConcurso report for one competencia. gerarRelatorio loads the stages of the
 * current management unit through a lazily created EtapaConcursoDAO and closes the Hibernate
 * session. It then copies each stage into a RelatorioEtapaConcurso row and passes the rows and
 * header parameters to RelatorioGenerator under the template name RelatorioEtapaConcurso.
 * geraRelatorio wraps the resulting JasperPrint, or null after a handled failure, in a
 * RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso.EtapaConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEtapaConcurso;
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

public class RelatorioEtapaConcursoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	EtapaConcursoDAO instanceEtapaConcursoDAO;
	/**
	 * Report rows, one RelatorioEtapaConcurso per loaded stage, inserted at the same index as the
	 * source stage.
	 */
	private List data = new ArrayList();
	/**
	 * Query result holding EtapaConcurso objects; reassigned by each call to gerarRelatorio.
	 */
	private List list = new ArrayList();
	/**
	 * This field and the next three are per-row scratch values, overwritten for each stage before
	 * its row is built.
	 */
	private String numeroEdital 		= null;
	private int 	numeroSequencialEtapa   = 0;
	private String descricaoEtapa		= null;
	private Date   dataHomologacao      = null;
	
	long competencia;

	public RelatorioEtapaConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}


	public JasperPrint gerarRelatorio(long competencia) {
		try {

			// If the query throws, the error is printed to stderr and null is returned, as for
			// a report failure.
			list = getInstanceEtapaConcursoDAO().getLstaEtapaConcurso(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		} finally {
			// Runs after success and after both failures; any error from closing is swallowed so
			// it cannot replace the method's result.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}

		for (int i = 0; i < list.size(); i++) {

			// Dereferences the concurso and its texto juridico without null checks, so a stage
			// lacking either throws a NullPointerException that this method does not catch.
			numeroEdital = ((EtapaConcurso) list.get(i)).getConcurso().getTextoJuridico().getNumeroLegislacao();
			
			numeroSequencialEtapa = ((EtapaConcurso) list.get(i)).getNumeroSequencialEtapa();

			descricaoEtapa = ((EtapaConcurso) list.get(i)).getDescricaoEtapa();

			dataHomologacao = ((EtapaConcurso) list.get(i)).getDataHomologacao();
			
			data.add(i, new RelatorioEtapaConcurso(numeroEdital, 
					                     numeroSequencialEtapa,
					                     descricaoEtapa,
										 dataHomologacao));
		}
		Map parameters = new HashMap();

		String titulo = "Etapa Concurso";
		parameters.put("ReportTitle", titulo);
		String dataHoraAtual = Util.formataDataHora(new Date());
		// Keeps the first ten characters of the formatted date-time, then characters 10 to 15
		// after a "  -" separator.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		String strCompetencia = Long.toString(competencia);
		// The competencia digits are split as four then two, so 201403 becomes "03/2014"; fewer
		// than six digits throws StringIndexOutOfBoundsException.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		InputStream is = null;

		// If logo.jpg is missing from the working directory, the exception is swallowed and
		// logo_image is set to null.
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// Generator failures are printed to stderr and turned into a null result.
			return rGen.gerarRelatorio("RelatorioEtapaConcurso", parameters, data);
		} catch (RelatrioException e) {
			System.err.println(e);
			return null;
		}

	}


	/**
	 * Creates the DAO on first use with the session ID and returns the same instance on later
	 * calls.
	 */
	public EtapaConcursoDAO getInstanceEtapaConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceEtapaConcursoDAO == null)
			instanceEtapaConcursoDAO = new EtapaConcursoDAO(super.getSessionID());
		return instanceEtapaConcursoDAO;
	}

	/**
	 * Wraps the JasperPrint, which is null when generation failed, with a fixed code.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
	}
}

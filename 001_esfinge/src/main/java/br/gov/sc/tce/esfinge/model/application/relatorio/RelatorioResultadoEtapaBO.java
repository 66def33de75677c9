/*
 * Builds a JasperReports print of stage results (ResultadoEtapa) for one competencia and the
 * business unit this BO was created for. gerarRelatorio loads the results through a lazily created
 * DAO and closes the Hibernate session. It then flattens each result into a
 * RelatorioResultadoEtapa row and passes the rows, with title, timestamp, MM/YYYY competencia and
 * logo parameters, to RelatorioGenerator under the template name "RelatorioResultadoEtapa".
 * geraRelatorio wraps that print, or null on failure, in a RetornoOKRelatorio for callers.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioResultadoEtapa;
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

public class RelatorioResultadoEtapaBO extends SfingeBusinessBO implements IGeradorRelatorio {

    //lista com os dados a serem passados para o relatorio
    private List data = new ArrayList();
    /**
     * Raw ResultadoEtapa objects returned by the DAO, cast element by element in the loop below.
     */
    private List list = new ArrayList();
    private long competencia;

    public RelatorioResultadoEtapaBO(String pSessionID, int pIdentificadorUnidadeGestora) {
	super(pSessionID, pIdentificadorUnidadeGestora);
    }

    /**
     * Created on first use by getInstanceResultadoEtapaDAO and then reused for the life of this
     * BO.
     */
    private ResultadoEtapaDAO instanceResultadoEtapaDAO;

    public JasperPrint gerarRelatorio(long competencia) {

	try {
	    // If the DAO throws, no report is built and null is returned.
	    list = getInstanceResultadoEtapaDAO().getLitResultadoEtapa(competencia, getIdentificadorUnidadeGestora());
	} catch (SfingeApplicationException e) {
	    System.out.println(e.getMessage());
	    return null;
	} catch (SfingeHibernateException e) {
	    System.out.println(e.getMessage());
	    return null;
	} finally {
	    // Runs whether the query succeeded or failed, and before any row is built; an exception
	    // thrown while closing is swallowed.
	    try {
		super.closeHibernateSession();
	    } catch (Exception e) {
	    }
	}

	// Each row reads the legislation number, stage sequence, specialty, the approved candidate's
	// registration, name and ranking, and the cargo's quadro type, code, start date and
	// group/reference/level codes; the CPF is formatted through Util.formataCPF.
	for (int i = 0; i < list.size(); i++) {
	    data.add(
		    i,
		    new RelatorioResultadoEtapa(
			    ((ResultadoEtapa) list.get(i)).getEtapaConcurso().getConcurso().getTextoJuridico().getNumeroLegislacao(),
			    ((ResultadoEtapa) list.get(i)).getEtapaConcurso().getNumeroSequencialEtapa(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getNumeroEspecialidade(),
			    ((ResultadoEtapa) list.get(i)).getNumeroInscricaoAprovado(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia(),
			    ((ResultadoEtapa) list.get(i)).getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel(),
			    Util.formataCPF(((ResultadoEtapa) list.get(i)).getNumeroCpfAprovado()),
			    ((ResultadoEtapa) list.get(i)).getNomeAprovado(),
			    ((ResultadoEtapa) list.get(i)).getNumeroClassificacaoAprovadoEtapa()));
	}

	Map parameters = new HashMap();
	parameters.put("ReportTitle", "Resultado Etapa");
	String dataHoraAtual = Util.formataDataHora(new java.util.Date());
	// The value must have at least six digits, or substring throws; for example 202403 becomes
	// "03/2024".
	String strCompetencia = Long.toString(competencia);
	// The timestamp keeps the first ten characters of Util.formataDataHora's output, then "  -",
	// then characters 10 to 15, so that output needs at least 16 characters or substring throws.
	parameters.put("DataHoraAtual",
		new StringBuffer(dataHoraAtual.substring(0, 10)).append("  -").append(dataHoraAtual.substring(10, 16)).toString());
	// competencia no formato AAAAMM, exibida como MM/AAAA
	parameters.put("competencia",
		new StringBuffer(strCompetencia.substring(4, 6)).append("/").append(strCompetencia.substring(0, 4)).toString());
	InputStream is = null;
	// If logo.jpg is missing from the working directory, the exception is ignored and logo_image
	// maps to null.
	try {
	    is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).append("/logo.jpg").toString());
	} catch (Exception ex) {
	}
	parameters.put("logo_image", is);
	RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	try {
	    // On RelatrioException the message is printed and execution falls through to return null.
	    return rGen.gerarRelatorio("RelatorioResultadoEtapa", parameters, data);
	} catch (RelatrioException ex) {
	    System.out.println(ex.getMessage());
	}
	return null;
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
	// The wrapped print is null when the query or the generation failed.
	RetornoOKRelatorio retorno = new RetornoOKRelatorio(6904, gerarRelatorio(competencia));
	return retorno;

    }

    /**
     * Binds the DAO to this BO's session ID; the first caller creates it and later calls get the
     * same instance.
     */
    public ResultadoEtapaDAO getInstanceResultadoEtapaDAO() throws SfingeApplicationException, SfingeHibernateException {

	if (instanceResultadoEtapaDAO == null) {
	    instanceResultadoEtapaDAO = new ResultadoEtapaDAO(super.getSessionID());
	}

	return instanceResultadoEtapaDAO;
    }
}

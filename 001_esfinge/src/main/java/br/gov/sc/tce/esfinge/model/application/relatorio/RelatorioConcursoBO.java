/*
 * Builds a JasperReports print of the Concurso records registered for one competencia and
 * management unit. gerarRelatorio loads the records through a lazily created ConcursoDAO and
 * closes the Hibernate session. It then maps each record into a RelatorioConcurso row, fills the
 * title, timestamp, competencia and logo parameters, and hands rows and parameters to
 * RelatorioGenerator under the template name "RelatorioConcurso". geraRelatorio wraps that result
 * with code 6904 for the IGeradorRelatorio contract. The row list and the per-row fields are
 * instance state kept between calls.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioConcurso;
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

public class RelatorioConcursoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceConcursoDAO and then reused for later calls on this
	 * object.
	 */
	private ConcursoDAO instanceConcursoDAO;
	/**
	 * Rows handed to the report generator; this list is filled by gerarRelatorio and is not
	 * cleared between calls.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	private long    competencia;
	/**
	 * Scratch fields that hold the current record's values while the loop builds its row.
	 */
	private String  nrEdital = null;
	private long  	tpEdital ;
	private Date    dtHomRes = null;
	private Date    dtValCon = null;
	private Date    dtProCon = null;
	private String  vlPer 	 = null;
			
	public RelatorioConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);		
	}

	public JasperPrint gerarRelatorio(long competencia){

        try {
        	
			// If the lookup throws, the message is printed, no report is produced and null is
			// returned.
			list = this.getInstanceConcursoDAO().getListaConcursoPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());

        } catch (SfingeApplicationException e) { System.out.println(e.getMessage()); return null; } catch (SfingeHibernateException e) { System.out.println(e.getMessage()); return null; }
        finally {
			// Runs after success and after the early returns alike, so the session is closed
			// before the rows are mapped; any error raised while closing is ignored.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {}
		}
        
        for (int i=0; i<list.size(); i++){
        	
        	// The edital number and type are overwritten on every row, and the three dates below
        	// are reset first, so a concurso without a date shows an empty value.
        	this.nrEdital =	((Concurso)list.get(i)).getTextoJuridico().getNumeroLegislacao();
        	this.tpEdital =	((Concurso)list.get(i)).getTipoEdital().getCodigoTipoEdital();        	
        	this.dtHomRes = null;
        	this.dtValCon = null;
        	this.dtProCon = null;
        	
        	if (((Concurso)list.get(i)).getDataHomologacaoResultado() != null ) {
        		this.dtHomRes = ((Concurso)list.get(i)).getDataHomologacaoResultado();
        	}
        	
        	if (((Concurso)list.get(i)).getDataValidadeConcurso() != null ) {
        		this.dtValCon =	((Concurso)list.get(i)).getDataValidadeConcurso();
        	}
        	
        	if (((Concurso)list.get(i)).getDataProrrogavelConcurso() != null ) {        		
        		this.dtProCon =	((Concurso)list.get(i)).getDataProrrogavelConcurso();
        	}
        	
        	// The percentage of vacancies for people with disabilities is turned into text by
        	// Util.formataDouble before it goes into the row.
        	this.vlPer = Util.formataDouble(((Concurso)list.get(i)).getValorPercentualVagasPortadorDeficiencia());
        	
            data.add(i, new RelatorioConcurso(this.nrEdital, this.tpEdital, this.dtHomRes, this.dtValCon, this.dtProCon, vlPer));
        }

		Map parameters = new HashMap();			
        parameters.put("ReportTitle", "Concurso");
        
        String dataHoraAtual = Util.formataDataHora(new Date());
        // The competencia must have at least six digits for the MM/AAAA split below; a shorter
        // value makes substring throw StringIndexOutOfBoundsException.
        String strCompetencia = Long.toString(competencia);

        // Takes the first ten characters of the formatted current time, then two spaces and a
        // dash, then characters 10 to 15; a formatted string shorter than 16 characters would make
        // substring throw.
        parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16));
        // competencia vem como AAAAMM e é exibida como MM/AAAA
        parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}
		// If logo.jpg is absent from the working directory, the exception is swallowed and a null
		// stream is passed as logo_image.
		parameters.put("logo_image", is);

		RelatorioGenerator rGen =  new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// A RelatrioException is printed and the method falls through to return null, the same
			// outcome as a failed lookup.
			return rGen.gerarRelatorio("RelatorioConcurso", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
		}
		return null;
	}		
    
	public ConcursoDAO getInstanceConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
		// Lazy creation: the DAO is bound to this object's session ID the first time it is needed.
		if (instanceConcursoDAO == null) {
			instanceConcursoDAO = new ConcursoDAO(super.getSessionID());
		}
		return instanceConcursoDAO;
	}	    
    
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The generated print, which may be null, is wrapped with the fixed code 6904.
		return new RetornoOKRelatorio(6904, gerarRelatorio(competencia));
	}	
}

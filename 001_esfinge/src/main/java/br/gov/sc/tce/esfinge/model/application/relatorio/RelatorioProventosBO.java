/*
 * Builds the Proventos report for one managing unit and one competence month. geraRelatorio is the
 * entry point and calls gerarRelatorio. That method loads the records through a lazily created
 * ProventosDAO and closes the Hibernate session. It then maps each record to a RelatorioProventos
 * row, fills the header parameters, and hands rows and parameters to RelatorioGenerator under the
 * template name "RelatorioProventos". DAO and generator exceptions are printed and become a null
 * JasperPrint, which geraRelatorio still wraps in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioProventos;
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

public class RelatorioProventosBO  extends SfingeBusinessBO implements  IGeradorRelatorio {

	/**
	 * Stays null until getIntanciaProventosDAO first runs, then holds the DAO for later calls on
	 * the same object.
	 */
	private ProventosDAO instanciaProventosDAO = null;
	
	/**
	 * gerarRelatorio fills this list with RelatorioProventos rows, and it is passed to the
	 * generator as the report's data.
	 */
	private List  detalhesRelatorio    = new ArrayList();
	private List  listaDeProventos     = new ArrayList() ;
	private Map   parametrosRelatorio = null;
 

	public RelatorioProventosBO(String sessionId, int idUnidadeGestora) {
		
		super( sessionId, idUnidadeGestora );
	}
	
	
	/**
	 * 
	 * @param competencia competencia no formato aaaamm.
	 * @return JasperPrint relatório
	 */
	private JasperPrint gerarRelatorio(long competencia) {
			
		try {
			// If the DAO throws, the error is printed and null is returned, as for a failed
			// report generation.
			listaDeProventos = getIntanciaProventosDAO().getListaProventosPorCompetencia(competencia, getIdentificadorUnidadeGestora() );
		} 
		catch (SfingeApplicationException e) {System.out.println("e " + e); return null;} 
		catch (SfingeHibernateException e1) {System.out.println("e1 " + e1); return null;} 
		finally{ try {super.closeHibernateSession();} catch (Exception e) {} }
		
		Proventos proventos = null;
		// Each row reads the record's ato pessoal, that act's servidor and its tipo, so each of
		// these must be non-null. The value goes through Util.formataCurrency, so the row gets the
		// formatted value instead of the raw number.
		for( int i = 0; i < listaDeProventos.size(); i++ ) {
			
			proventos = (Proventos)listaDeProventos.get(i);
			
			detalhesRelatorio.add( 
					i,
					new RelatorioProventos( 
							 	proventos.getAtoPessoal().getNumeroAto(), 													//numeroAto
							 	proventos.getAtoPessoal().getServidor().getNumeroMatricula(),						 		//matricula
							 	proventos.getAnoMesReferencia(), 															//anoMesReferencia
							 	proventos.getTipoProventosDesconto().getCodigoTipoProventoDesconto(), 						//codigo tipo provento
							 	proventos.getSequencialProventoDesconto(), 													// codigo sequencial
							 	proventos.getCodigoProventoDesconto(), 														//codigo proventoDescontoHI
							 	proventos.getNomeProventoDesconto(), 														//nomeProventoHI
							 	proventos.getDescricaoProventoDesconto(), 													//descricaoProventoHI
							 	Util.formataCurrency( proventos.getValorProventoDesconto() ) 								// valor 
							 ) );
		}
		
		//Configura os parametros iniciais do relatório.
		parametrosRelatorio = new HashMap();
		parametrosRelatorio.put("ReportTitle", "Proventos");

		String dataHora = Util.formataDataHora( new Date() );
		// Takes the first ten characters of Util.formataDataHora's output, adds " -", then appends
		// from index 10 up to three characters before the end. The exact text therefore depends on
		// that helper's format.
		parametrosRelatorio.put( "dataHoraAtual", dataHora.substring(0, 10) + " -" + dataHora.substring(10, dataHora.length() - 3) );
		// competencia must have at least six digits in aaaamm form. For example, 200701 gives
		// "200701", then "01" + "/" + "2007" = "01/2007". A shorter number makes substring throw
		// StringIndexOutOfBoundsException, which is not caught here and is raised after the query
		// has run.
		parametrosRelatorio.put( "competencia", Long.toString( competencia).substring(4, 6)+"/"+Long.toString( competencia).substring(0, 4) );

		// Pega o logo
 	     InputStream is = null;
 	     // If logo.jpg cannot be opened from the working directory, the exception is swallowed and
 	     // logo_image is stored as null.
 	     try
 	     {
  	    	is = new FileInputStream( System.getProperty("user.dir")+ "/logo.jpg" );  	     
  	     }
 	     catch(Exception e ){}
  	     parametrosRelatorio.put( "logo_image", is );
		
		RelatorioGenerator relatorio = new RelatorioGenerator( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		
		try {
			return relatorio.gerarRelatorio( "RelatorioProventos", parametrosRelatorio, detalhesRelatorio );
		} catch ( RelatrioException e ) {
			// A RelatrioException is only printed; control falls through to the final return null.
			System.out.println( e );
		}
		
		return null;
	}
	
    /**
     * Lazily builds the DAO with this BO's session ID. The first call creates it, and every later
     * call returns the same instance.
     */
    private ProventosDAO getIntanciaProventosDAO() throws SfingeApplicationException, SfingeHibernateException {

    	if( instanciaProventosDAO == null){
			instanciaProventosDAO = new ProventosDAO( super.getSessionID() );
    	}
    	
		return instanciaProventosDAO;
	}

    
    
    public RetornoOKRelatorio geraRelatorio( long competencia ){
		// Wraps the result with the constant 6904. The JasperPrint inside may be null when loading
		// or generation failed, so callers must check it.
		return new RetornoOKRelatorio(6904, gerarRelatorio(competencia) );
	}
}

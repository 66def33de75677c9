/*
 * Builds the ReceitaArrecadada report for one managing unit and competence month. geraRelatorio
 * stores the competence in a field and then calls the argument-less gerarRelatorio, which queries
 * through the lazily created ReceitaArrecadadaDAO. Each record's month is padded to six digits and
 * reshaped to mm/aaaa, optional codes default to empty text, and the collected value is formatted
 * as currency. The rows and header parameters go to RelatorioGenerator with the template
 * "RelatorioReceitaArrecadada". DAO and generator exceptions are printed and turned into a null
 * JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada.ReceitaArrecadadaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioReceitaArrecadada;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioReceitaArrecadadaBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Null until getInstanceReceitaArrecadadaDAO first runs, then reused.
	 */
	private ReceitaArrecadadaDAO instanceReceitaArrecadadaDAO; 
	private List data  = new ArrayList();
	private List list = new ArrayList();

	// variaveis para os dados do relatorio.
	private String  anoMesCompetencia = null; 
	/**
	 * This and the other scratch fields below are overwritten for every record and only carry one
	 * record's values into its row.
	 */
	private int codigoNaturezaReceita = 0; 
	private int idUso = 0; 
	private int codigoGrupoFontes= 0; 
	private int codigoEspecificacaoFontes = 0; 
	private String codigoDetalhamentoDestinacaoRecurso;
	private String codigoTipoDeducaoReceita;
	private String reservadoTce = null; 
	private String valorArrecadado = null;
	private String anoMesComp = null;
	
	/**
	 * Set by geraRelatorio and read by gerarRelatorio, which takes no argument. It stays 0 until
	 * geraRelatorio runs.
	 */
	private long competencia = 0;
	
	public RelatorioReceitaArrecadadaBO(String sessionId, int idUnidadeGestora) {
		super(sessionId, idUnidadeGestora);
	}
	
	public JasperPrint gerarRelatorio( ) {
		
			try {
				// Unlike the other reports, this method never calls closeHibernateSession; DAO
				// exceptions are printed and null is returned.
				list = getInstanceReceitaArrecadadaDAO().getReceitaArrecadadaCompetencia( competencia, this.getIdentificadorUnidadeGestora() );
			} 
			catch (SfingeApplicationException e) { System.out.println(e.getMessage() ); return null; } 
			catch (SfingeHibernateException e) { System.out.println(e.getMessage() ); return null; } 

			ReceitaArrecadada receitaArrecadada = null;
			// The formatter pads to at least six integer digits and leaves out grouping
			// separators. For example, 200701 formats as "200701" and 701 as "000701". It uses the
			// default locale.
			NumberFormat n = NumberFormat.getInstance();  
			n.setMinimumIntegerDigits(6);  
			n.setGroupingUsed(false);  
			
			for( int i = 0; i < list.size(); i++ ) { 
			
				receitaArrecadada = (ReceitaArrecadada)list.get(i);
				
				anoMesCompetencia = n.format(receitaArrecadada.getAnomes());
				// This value is read as aaaamm, as the screen stores it: "200701" becomes "01/2007".
				anoMesComp = anoMesCompetencia.substring(4,6)+"/"+anoMesCompetencia.substring(0, 4);
				
				// A record without a deduction type gets an empty code rather than null.
				if (receitaArrecadada.getTipoDeducaoReceita()!= null) {
					codigoTipoDeducaoReceita = receitaArrecadada.getTipoDeducaoReceita().getCodigoFormatado();
				} else {
					codigoTipoDeducaoReceita = "";
				}
				
				// These four getters require the revenue specification, usage indicator, resource
				// group and resource specification to be non-null on every record.
				codigoNaturezaReceita = receitaArrecadada.getEspecificacaoreceita().getCodigoEspecificacaoReceita();
				idUso = receitaArrecadada.getIndicadoruso().getCodigoIndicadorUso();
				codigoGrupoFontes= receitaArrecadada.getGrupofontesrecurso().getCodigoGrupoFontesRecursos();
				codigoEspecificacaoFontes = receitaArrecadada.getEspecificacaofonterecurso().getCodigoEspecificacaoFonteRecurso();
				
				// As with the deduction type, a missing detalhamento becomes an empty string.
				if (receitaArrecadada.getDetalhamentoDestinacaoRecurso() != null)  {
					codigoDetalhamentoDestinacaoRecurso = receitaArrecadada.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecursoFormatado();
				} else {
					codigoDetalhamentoDestinacaoRecurso = "";
				}
				
				// The row receives the Util.formataCurrency output instead of the raw amount.
				valorArrecadado = Util.formataCurrency( receitaArrecadada.getValorarrecadado() );

				data.add( i, 
						  new  RelatorioReceitaArrecadada(
													anoMesComp,
													codigoTipoDeducaoReceita,											            										
													codigoNaturezaReceita,
													idUso,
													codigoGrupoFontes,
													codigoEspecificacaoFontes,
													codigoDetalhamentoDestinacaoRecurso,											
													valorArrecadado
			        									   ) 
				        );
			}
			
		//Configura os parametros iniciais do relatório
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Receita Arrecadada");
		String dataHoraAtual = Util.formataDataHora( new Date() );
		String strCompetencia = Long.toString( competencia );
		
		// Concatenates the first ten characters of the formatted timestamp, two spaces and "-",
		// and characters 10 to 15, which needs at least 16 characters.
		parameters.put( "DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16) );
		// With the field set to 200712, this produces "12/2007".
		parameters.put( "competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4) );

	     InputStream is = null;
	     // If logo.jpg cannot be opened in the working directory, logo_image is null.
	     try{	    	is = new FileInputStream( System.getProperty("user.dir")+ "/logo.jpg" );  }
	     catch(Exception e ){}
	     parameters.put( "logo_image", is );

		RelatorioGenerator rGen = new RelatorioGenerator( super.getSessionID(), super.getIdentificadorUnidadeGestora() );

		try {	return rGen.gerarRelatorio("RelatorioReceitaArrecadada", parameters, data); } 
		catch (RelatrioException e) {
			System.out.println(e.getMessage() );
			return null;
		}
	}

	/**
	 * Builds the DAO from this BO's session ID on the first call and returns the same instance
	 * afterwards.
	 */
	public ReceitaArrecadadaDAO getInstanceReceitaArrecadadaDAO(  ) throws SfingeApplicationException, SfingeHibernateException{
		if (this.instanceReceitaArrecadadaDAO  == null){
			this.instanceReceitaArrecadadaDAO = new ReceitaArrecadadaDAO( super.getSessionID() );
    	}
		return this.instanceReceitaArrecadadaDAO;
	}
	
	public RetornoOKRelatorio geraRelatorio( long competencia ){
		// The field must be assigned before gerarRelatorio runs, because that method reads it both
		// for the query and for the header.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904, gerarRelatorio() );
	}
}

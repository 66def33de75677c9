/*
 * Builds a JasperReports print listing the bid-challenge records (ImpugnacaoPregao) of one
 * management unit for one period. getRelatorio fetches the records through a lazily created DAO
 * and closes the Hibernate session. It then copies each record's process number and its two dates
 * into RelatorioImpugnacaoPregao rows, fills the header parameters, and passes everything to
 * RelatorioGenerator under the template name "RelatorioImpugnacaoPregao". geraRelatorio is the
 * IGeradorRelatorio entry point and wraps that print. Errors from the DAO or the generator are
 * printed to standard error and become a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.impugnacaoPregao.ImpugnacaoPregaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioImpugnacaoPregao;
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

public class RelatorioImpugnacaoPregaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private ImpugnacaoPregaoDAO instanceImpugnacaoPregaoDAO;
	/**
	 * Report rows handed to the generator, filled by getRelatorio from list.
	 */
	private List data = new ArrayList();
	/**
	 * Raw records returned by the DAO for the requested period.
	 */
	private List list = new ArrayList();	
	
	/**
	 * Scratch holders overwritten for each record in the loop; after the loop they still hold the
	 * last record's values.
	 */
	private String numeroProcessoLicitatorio = null ;
	private Date dataImpugnacao = null ;
	private Date dataJulgamentoImpugnacao = null ;	
		
	public RelatorioImpugnacaoPregaoBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	public JasperPrint getRelatorio(long competencia){		
			try {
				// Lookup failures are only printed, and null is returned in place of the print.
				list = getInstanceImpugnacaoPregaoDAO().getImpugnacaoPregaoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
	
			} catch (SfingeApplicationException e) {          
	
				System.err.println(e);
				return null;
			} catch (SfingeHibernateException e) {
				System.err.println(e);
				return null;
			} finally {
				// Closing runs whether the query succeeded or threw. Any error raised while
				// closing is swallowed, so it cannot replace the method's return value.
				try {
					super.closeHibernateSession();
				} catch (Exception e) {
				}
			}	
		
		// Each record is cast to ImpugnacaoPregao. Only the number of its linked
		// ProcessoLicitatorio and the challenge and judgment dates go into the row.
		for(int i=0;i<list.size();i++){
			numeroProcessoLicitatorio = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao)list.get(i)).getProcessoLicitatorio().getNumeroProcessoLicitatorio();
			dataImpugnacao = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao)list.get(i)).getDataImpugnacao();
			dataJulgamentoImpugnacao = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao)list.get(i)).getDataJulgamentoImpugnacao();
   			
			// On the initially empty data list, each row lands at the index of its source record,
			// so rows keep the DAO's order.
			data.add(i,new RelatorioImpugnacaoPregao(numeroProcessoLicitatorio,dataImpugnacao,dataJulgamentoImpugnacao));
		}
	
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Impugnação Pregão");                
		
		// Pega a data e hora atual
		String dataHoraAtual = Util.formataDataHora(new Date());
		// Joins characters 0–9 and 10–15 of the formatted current timestamp with "  -" for the
		// report header.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16));
		String strCompetencia = Long.toString(competencia);
		
		// The first four digits become the year and the next two the month, so 201003 is shown as
		// "03/2010". A value with fewer than six digits throws StringIndexOutOfBoundsException.
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));
		
		//Passa a figura do banner
		InputStream is = null;
		// The banner is read from logo.jpg in the JVM working directory. If opening it fails, null
		// is stored under "logo_image".
		try{
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		}catch(Exception e){/*SEM TRATAMENTO*/}
			
		parameters.put("logo_image", is);
		
		/**
			Gera o relatório passando para o relatório o nome do relatório, 
			os parâmetros e os dados a imprimir.
		*/
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		try {
			return rGen.gerarRelatorio("RelatorioImpugnacaoPregao",parameters,data);
		} catch (RelatrioException e) {
			System.err.println(e);
			return null;
		}
		      
	}	
	
	/**
	 * Creates the DAO on first use with this BO's session ID and reuses it on later calls.
	 */
	public ImpugnacaoPregaoDAO getInstanceImpugnacaoPregaoDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(this.instanceImpugnacaoPregaoDAO == null){
			this.instanceImpugnacaoPregaoDAO = new ImpugnacaoPregaoDAO(super.getSessionID());
		}       
		return this.instanceImpugnacaoPregaoDAO;
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Wraps the print, which is null whenever getRelatorio failed, together with the fixed
		// code 6904.
		return new RetornoOKRelatorio (6904,this.getRelatorio(competencia));
	}


}

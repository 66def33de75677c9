/*
 * Builds a JasperReports print of the liquidations (Liquidacao) of one management unit for one
 * period. getRelatorio loads the records through a lazily created DAO and closes the Hibernate
 * session. Each record is flattened into a RelatorioLiquidacao row holding the budget unit,
 * empenho number, date, formatted value and subempenho number, with zero substituted where a
 * linked empenho or subempenho is absent. The method then sets the header parameters and calls
 * RelatorioGenerator with the template "RelatorioLiquidacao". geraRelatorio is the
 * IGeradorRelatorio entry point. Errors are printed to standard error and give a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioLiquidacao;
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

public class RelatorioLiquidacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private LiquidacaoDAO instanceLiquidacaoDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();	
	/**
	 * Per-record scratch values, overwritten on every loop pass. Zero stands for an absent linked
	 * empenho or subempenho.
	 */
	private int unidadeOrcamentaria = 0;
	private long numeroEmpenho = 0;
	private Date dataLiquidacao = null;
	private String valorLiquidacao = null;
	private long numeroSubempenho = 0;
	
	public RelatorioLiquidacaoBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	@SuppressWarnings("deprecation")
	public JasperPrint getRelatorio(long competencia){
		try {
			Competencia comp = new Competencia();
			
			comp.setNumeroCompetencia(competencia);
            // The long period is turned into an Integer through its decimal text. A value outside
            // int range throws NumberFormatException, which none of the catch blocks here handle.
            list = getInstanceLiquidacaoDAO().getLiquidacaoPorCompetencia(Integer.valueOf(String.valueOf(competencia)), getIdentificadorUnidadeGestora());   		
			
		} catch (SfingeApplicationException e) {          
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		} finally {
			// Closing runs after success or failure, and any exception it raises is discarded.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}			
		
		for(int i=0;i<list.size();i++){
		    				
			// When the liquidation has no linked empenho, both the empenho number and the budget
			// unit are set to 0. This keeps the values of the previous record from leaking into
			// this row.
			if ( ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getEmpenho()!= null ){
				numeroEmpenho = ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getEmpenho().getNumeroEmpenho();
				unidadeOrcamentaria = ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getEmpenho().getCodigoUnidadeOrcamentaria();
			}
			else
			{
				numeroEmpenho = 0;
				unidadeOrcamentaria = 0;
			}
		
			dataLiquidacao = ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getDataLiquidacao();
			// The value is formatted to text by Util.formataCurrency before it reaches the row.
			valorLiquidacao = Util.formataCurrency( ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getValorLiquidacao() );
		    
			// A missing subempenho is shown as 0 for the same reason as the empenho reset above.
			if ( ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getSubEmpenho()!= null ){
				numeroSubempenho = ((br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao)list.get(i)).getSubEmpenho().getNumeroSubempenho();
			}
			else
			{
				numeroSubempenho = 0;
			}			
			
			// On the initially empty data list, each row takes its source record's index, so order
			// follows the DAO.
			data.add(i,new RelatorioLiquidacao(unidadeOrcamentaria,numeroEmpenho,dataLiquidacao,valorLiquidacao,numeroSubempenho));
		}
	
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Liquidação");                
		
		// Pega a data e hora atual
		String dataHoraAtual = Util.formataDataHora(new Date());
		// Joins characters 0–9 and 10–15 of the formatted current timestamp with "  -".
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16));
		
		String strCompetencia = Long.toString(competencia);
		// Reorders the digits to month/year, so 201003 becomes "03/2010". Fewer than six digits
		// throw StringIndexOutOfBoundsException.
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));
		
		//Passa a figura do banner
		InputStream is = null;
			// Reads logo.jpg from the working directory. If opening fails, null goes under
			// "logo_image".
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
				// A RelatrioException from the generator is printed and turned into a null return.
				return rGen.gerarRelatorio("RelatorioLiquidacao",parameters,data);
			} catch (RelatrioException e) {
				System.err.println(e);
				return null;
		}
    }	
	
	/**
	 * Creates the DAO on first use with this BO's session ID and reuses it on later calls.
	 */
	public LiquidacaoDAO getInstanceLiquidacaoDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(this.instanceLiquidacaoDAO == null){
			this.instanceLiquidacaoDAO = new LiquidacaoDAO(super.getSessionID());
		}       
		return this.instanceLiquidacaoDAO;
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Wraps the print, which is null on failure, with the fixed code 6904.
		return new RetornoOKRelatorio (6904,this.getRelatorio(competencia));
	}


}

/*
 * Builds a JasperReports print of the accounting entries (LancamentoContabil) of one management
 * unit for one period. gerarRelatorio chooses between two lazily created DAOs using two inherited
 * checks, closes the Hibernate session, and wraps each raw record in a RelatorioLancamentoContabil
 * row. It then adds the title, timestamp, period and banner parameters and calls
 * RelatorioGenerator with the template "RelatorioLancamentoContabil". geraRelatorio is the
 * IGeradorRelatorio entry point. Errors print their message to standard output and produce a null
 * print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioLancamentoContabil;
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

public class RelatorioLancamentoContabilBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Default DAO, used unless both checks in gerarRelatorio hold.
	 */
	private LancamentoContabilDAO instanceLancamentoContabilDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();	
	
	private long competencia;
	/**
	 * Alternative DAO, used only when isMaiorIgual2010() and isUGMunicipal() are both true.
	 */
	private LancamentoContabilPUDAO instanceLancamentoContabilPUDAO;	
	
	public RelatorioLancamentoContabilBO(String sessionID,
										 int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}


	public JasperPrint gerarRelatorio(long competencia){
		
		try {
			// Both inherited checks must be true to take the LancamentoContabilPUDAO path. If
			// either one is false, the query goes to LancamentoContabilDAO with the same period
			// and unit.
			if (isMaiorIgual2010() && isUGMunicipal())
			    list = getInstanceLancamentoContabilPUDAO().getLancamentoContabil(competencia, getIdentificadorUnidadeGestora());
			else
				list = getInstanceLancamentoContabilDAO().getLancamentoContabil(competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
			} finally {
			// Runs on success and on failure alike. Exceptions from closing are swallowed so they
			// do not override the return.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}	
		// Only reached when the query succeeded; a failed query returns null above.
		for(int i=0;i<list.size();i++){
			// The row is built from the raw record object as returned, with no cast or field
			// extraction in this method.
			data.add(i,new RelatorioLancamentoContabil(list.get(i)));
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Lançamento Contábil");

		// Pega a data e hora atual
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Characters 0–9 and 10–15 of the formatted current time are joined with "  -" for the
		// header.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16));
		// Month then year are taken from the period digits, so 201003 becomes "03/2010". Fewer
		// than six digits throw StringIndexOutOfBoundsException.
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));

		//Passa a figura do banner
		InputStream is = null;
		// Reads logo.jpg from the JVM working directory. If that fails, null is stored under
		// "logo_image".
		try{
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		}catch(Exception e){/*SEM TRATAMENTO*/}

		parameters.put("logo_image", is);

		/*
				Gera o relatório passando para o relatório o nome do relatório, 
				os parâmetros e os dados a imprimir.
			*/
		RelatorioGenerator  rGen = new RelatorioGenerator (super.getSessionID(),super.getIdentificadorUnidadeGestora());
		try {
			// A RelatrioException from the generator is reduced to its printed message and a null
			// print.
			return rGen.gerarRelatorio("RelatorioLancamentoContabil", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}
	
	/**
	 * Creates the default DAO once with this BO's session ID and reuses it afterwards.
	 */
	public LancamentoContabilDAO getInstanceLancamentoContabilDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(this.instanceLancamentoContabilDAO == null){
			this.instanceLancamentoContabilDAO = new LancamentoContabilDAO(super.getSessionID());
		}
		return this.instanceLancamentoContabilDAO;
	}
	
	/**
	 * Same lazy creation for the alternative DAO, which is independent of the default one.
	 */
	public LancamentoContabilPUDAO getInstanceLancamentoContabilPUDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(this.instanceLancamentoContabilPUDAO == null){
			this.instanceLancamentoContabilPUDAO = new LancamentoContabilPUDAO(super.getSessionID());
		}
		return this.instanceLancamentoContabilPUDAO;
	}
	
  public RetornoOKRelatorio geraRelatorio(long competencia) {
      // Wraps the print, which is null on any failure, with the fixed code 6904.
      return new RetornoOKRelatorio (6904,this.gerarRelatorio(competencia));
  }	

}

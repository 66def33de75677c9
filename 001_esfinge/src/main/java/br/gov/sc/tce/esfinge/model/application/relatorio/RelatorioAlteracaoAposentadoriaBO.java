/*
 * Builds the "Alteração Aposentadoria" Jasper report of retirement changes for one competencia and
 * the current management unit. The public geraRelatorio calls the private gerarRelatorio, which
 * loads the records through a lazily created DAO and closes the Hibernate session. It then turns
 * each record into a RelatorioAlteracaoAposentadoria row and passes the rows, with title,
 * timestamp, competencia and logo parameters, to RelatorioGenerator. Failures are printed and
 * yield a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria.AlteracaoAposentadoriaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAlteracaoAposentadoria;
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

public class RelatorioAlteracaoAposentadoriaBO extends SfingeBusinessBO implements IGeradorRelatorio {
	
	/**
	 * Created on first use by getIntanciaAlteracaoAposentadoriaDAO and reused afterwards.
	 */
	private AlteracaoAposentadoriaDAO instanciaAlteracarAposentadoriaDAO = null;
	
	/**
	 * Rows for the report, in the order of listaAlt.
	 */
	private List detalhesRelatorio = new ArrayList();
	
	private List listaAlt = new ArrayList();
	
	/**
	 * Rebuilt on each gerarRelatorio call before it is passed to the generator.
	 */
	private Map parametrosRelatorio = null;
	
	/**
	 * Scratch values overwritten for each record; the initial "" and null values are replaced
	 * before any row is built.
	 */
	private String nrAto = "";
	
	private Date dtInicioVigenciaAto = null;
	
	private Date dtPublicacaoAto = null;
	
	private String descrFundamentoLegal = "";
	
	private String descrMotivoAlteracao = "";
	
	private String nrAtoApos = "";
	
	private String nrMatricula = "";
	
	private Date dtRegAposTce = null;

    public RelatorioAlteracaoAposentadoriaBO(String sessionID, int identificadorUnidadeGestora) {	
	    super(sessionID, identificadorUnidadeGestora);
    }
    
    private JasperPrint gerarRelatorio(long competencia){	    
    	try{    		
    		// On a DAO exception, no report is generated and null is returned.
    		listaAlt = getIntanciaAlteracaoAposentadoriaDAO().getListaAlteracaoAposentadoriaPorCompetencia(competencia, getIdentificadorUnidadeGestora());
	    	
	    }catch (SfingeApplicationException e) {
			// Printing the exception itself writes its toString form, which includes the class
			// name, not only the message.
			System.out.println(e);
			return null;
		}catch (SfingeHibernateException ex) {
			System.out.println(ex);
			return null;
		}finally {
			// Runs in finally, so the session is closed after the query whether it succeeded or
			// threw; errors while closing are ignored.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}			
		}
	    
	   AlteracaoAposentadoria alteracaoAposentadoria = null; 
	   for(int i = 0 ; i < listaAlt.size() ; i++){
		  alteracaoAposentadoria =  (AlteracaoAposentadoria)listaAlt.get(i); 
		  nrAto = alteracaoAposentadoria.getAtoPessoal().getNumeroAto();
		  dtInicioVigenciaAto = alteracaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo();
		  dtPublicacaoAto = alteracaoAposentadoria.getAtoPessoal().getDataPublicacao();
		  descrFundamentoLegal = alteracaoAposentadoria.getDescricaoFundamentoLegal();
		  descrMotivoAlteracao = alteracaoAposentadoria.getDescricaoMotivoAlteracao();
		  // The retirement act number comes from the ato of the linked Aposentadoria, not from
		  // this change's own ato read above.
		  nrAtoApos = alteracaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto();
		  nrMatricula = alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula();
		  dtRegAposTce = alteracaoAposentadoria.getDataRegistroAposentadoriaTce();		  
		  // With detalhesRelatorio empty at the start, add(i, ...) puts row i at index i.
		  detalhesRelatorio.add(i, new RelatorioAlteracaoAposentadoria(nrAto, dtInicioVigenciaAto, dtPublicacaoAto, 
				                                                       descrFundamentoLegal, descrMotivoAlteracao, 
				                                                       nrAtoApos, nrMatricula, dtRegAposTce));
	   }//Fim do For
	   parametrosRelatorio = new HashMap();
	   parametrosRelatorio.put("ReportTitle", "Alteração Aposentadoria");
	   String dataHora = Util.formataDataHora(new Date());
	   // Takes the first ten characters of the timestamp, then " -", then characters 10 to 15, so
	   // the formatted text needs at least 16 characters.
	   parametrosRelatorio.put("DataHoraAtual",(dataHora.substring(0, 10) + " -" + dataHora.substring(10, 16)));
	   // Expects competencia as yyyyMM digits; for example, 200912 becomes "12/2009".
	   parametrosRelatorio.put("competencia",(Long.toString(competencia).substring(4, 6) + "/"+ Long.toString(competencia).substring(0, 4)));
	   InputStream is = null;
	   // If logo.jpg cannot be opened from the working directory, the exception is swallowed and
	   // logo_image is put as null.
	   try {
		   is = new FileInputStream(System.getProperty("user.dir") + "/" + "logo.jpg");		
	   }catch(Exception e) {	
	   }
	   parametrosRelatorio.put("logo_image", is);
	   RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	   try {
		   return relatorio.gerarRelatorio("RelatorioAlteracaoAposentadoria", parametrosRelatorio, detalhesRelatorio);
	   } catch(RelatrioException e) {
		   System.out.println(e);
	   }
	   
	   return null;
    }
    
    private AlteracaoAposentadoriaDAO getIntanciaAlteracaoAposentadoriaDAO() throws SfingeApplicationException, SfingeHibernateException {
    	if(instanciaAlteracarAposentadoriaDAO == null)
    		instanciaAlteracarAposentadoriaDAO = new AlteracaoAposentadoriaDAO(super.getSessionID());
    	return instanciaAlteracarAposentadoriaDAO;
    }
    
    /**
     * Wraps the possibly null JasperPrint from the private method with the fixed code 6904.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia){
	   return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
    }

}

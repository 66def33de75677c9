/*
 * Produces the restos a pagar report print for one competence period of the current management
 * unit. geraRelatorio calls gerarRelatorio. gerarRelatorio loads the RestosAPagar entities through
 * the lazily created DAO and then closes the Hibernate session. It maps each entity to a
 * RelatorioRestosAPagar row with a formatted CIC, an S/N flag, commitment numbers and currency
 * values. The rows, the header parameters and the template name go to RelatorioGenerator. Lookup
 * or generation failures are printed and give a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioRestosAPagar;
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

/**
 * Business para o relatorio de restos a pagar
 */
public class RelatorioRestosAPagarBO extends SfingeBusinessBO implements IGeradorRelatorio
{
	/**
	 * Built on first use by getInstanceRestosaPagarDAO and kept for later calls.
	 */
	private RestosaPagarDAO instanceRestosaPagarDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
		
	private long competencia;
	/**
	 * Null until a row with person type 1, 2 or 4 sets it; it is reset to null after every row.
	 */
	private String codigoCic = null;
	private String indicativoPrestacao = null; 
	
	public RelatorioRestosAPagarBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);		
	}	
	
	public JasperPrint gerarRelatorio(long competencia)
	{				
		 // These locals are reassigned for every row, with 0 standing for a missing empenho or
		 // subempenho.
		 long numeroEmpenho = 0;
		 long numeroSubempenho = 0;
		 int codigoUnidadeOrcamentaria = 0;

		try
		{
			
			// DAO failures are printed and null is returned, so no report is built from an empty list.
			list = getInstanceRestosaPagarDAO().getRestosapagar(competencia,this.getIdentificadorUnidadeGestora());
			
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
			
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
			
		} finally {
            // This finally block runs on success and on both failures, so the session is closed
            // before the loop reads the entities; errors while closing are discarded.
            try {
            	
            	super.closeHibernateSession();
            	
            } catch (Exception e) {}
        }
		
		for(int i=0; i < list.size(); i++){
			   
			// Types 1, 4 and 2 all get the same CPF formatting of the code; any other type leaves
			// codigoCic null in the row.
			if( ((RestosAPagar)list.get(i)).getTipopessoa().getId() == 1 || ((RestosAPagar)list.get(i)).getTipopessoa().getId() == 4 ){
				
				codigoCic = Util.formataCPF(((RestosAPagar)list.get(i)).getCodigocic()); 
				
			}else if(((RestosAPagar)list.get(i)).getTipopessoa().getId() == 2){
				
				codigoCic = Util.formataCPF(((RestosAPagar)list.get(i)).getCodigocic());
				
			}
			
			// The flag text carries a trailing space: S or N followed by one space.
			if(((RestosAPagar)list.get(i)).isIndicativoprestacaocontas() ){
				
				indicativoPrestacao = "S ";
				
			}else{
				
				indicativoPrestacao = "N ";
				
			}
			
			// A row without an empenho reports unit code 0 and empenho number 0 instead of failing
			// on the null.
			if(((RestosAPagar)list.get(i)).getEmpenho() == null){
				
				codigoUnidadeOrcamentaria = 0;
				
				numeroEmpenho = 0;
				
				
				
			}else{
				
				codigoUnidadeOrcamentaria =((RestosAPagar)list.get(i)).getEmpenho().getCodigoUnidadeOrcamentaria();
				numeroEmpenho = ((RestosAPagar)list.get(i)).getEmpenho().getNumeroEmpenho();
				
			}
			
			// Likewise, a missing subempenho is reported as number 0.
			if( ((RestosAPagar)list.get(i)).getSubempenho() == null ){
				
				numeroSubempenho = 0;
				
			}else{
				
				numeroSubempenho = ((RestosAPagar)list.get(i)).getSubempenho().getNumeroSubempenho();
				
			}
			
			data.add(i,	new RelatorioRestosAPagar(((RestosAPagar)list.get(i)).getAnoempenho(),
					                       codigoUnidadeOrcamentaria,
					                       numeroEmpenho,
					                       numeroSubempenho,
					                       ((RestosAPagar)list.get(i)).getTipopessoa().getCodigoTipoPessoa(),
					                       codigoCic,
					                       ((RestosAPagar)list.get(i)).getNomecredor(),
					                       indicativoPrestacao,
					                       Util.formataCurrency(((RestosAPagar)list.get(i)).getValorprocessado()),
					                       Util.formataCurrency(((RestosAPagar)list.get(i)).getValornaoprocessado())));
			
			// Clearing here keeps one row's CIC from carrying into a later row whose person type
			// matches none of the branches above.
			indicativoPrestacao = null;
			
			codigoCic = null;
			
			
		}
		//Informacoes que serao exibidas no cabecalho do relatorio
        Map parameters = new HashMap();
		parameters.put("ReportTitle", "Restos A Pagar");
		
		String dataHoraAtual = Util.formataDataHora(new Date());	
		
		String strCompetencia = Long.toString(competencia);
		
		parameters.put("DataHoraAtual", new StringBuffer(dataHoraAtual.substring(0,10)).append("  -")
				                  .append(dataHoraAtual.substring(10, 16)).toString());
		
		// There is no label here: competencia 200803 gives 03/2008, and a value with fewer than
		// six digits throws.
		parameters.put("competencia", new StringBuffer(strCompetencia.substring(4, 6)).append("/")
				.append(strCompetencia.substring(0, 4)).toString());

	    //inserindo a imagem com o cabecalho esfinge
	     InputStream is = null;
	     
	     try{
	    	 
	    	 is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).append("/logo.jpg").toString());
	    	 
	     }catch(Exception e1){}
	     
	     // If logo.jpg could not be opened, is stays null and null is stored under logo_image.
	     parameters.put("logo_image", is);
	     
	     //gerando o relatorio
	   
	     RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	     
	     try {
			 return rGen.gerarRelatorio("RelatorioRestosAPagar", parameters, data);
		} catch (RelatrioException e) {
			// Generation errors are printed, and null is returned instead of a print.
			System.out.println(e.getMessage());
			return null;
		}
		
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia)
	{
		// The wrapper gets the code 6904L and the print, which may be null.
		return new RetornoOKRelatorio(6904L, this.gerarRelatorio(competencia));
		
	}
	
	/**
	 * Lazy getter: it creates the DAO with this object's session id once and returns the cached
	 * instance afterwards.
	 */
	public RestosaPagarDAO getInstanceRestosaPagarDAO() throws SfingeApplicationException, SfingeHibernateException
 	{
 		if(this.instanceRestosaPagarDAO == null)
 		{
 			this.instanceRestosaPagarDAO = new RestosaPagarDAO(super.getSessionID());
 		}
 		return this.instanceRestosaPagarDAO;
 	}   
	
	
}

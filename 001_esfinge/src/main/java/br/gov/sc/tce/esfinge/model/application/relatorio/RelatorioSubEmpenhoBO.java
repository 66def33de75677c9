/*
 * Builds the "Subempenho" Jasper report for one competencia and unidade gestora. gerarRelatorio
 * queries the subempenhos through a lazily created SubempenhoDAO, closes the Hibernate session,
 * and maps each one to a RelatorioSubEmpenho row. It then sets the title, timestamp, competencia
 * and logo parameters and passes everything to RelatorioGenerator. geraRelatorio wraps the result
 * in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioSubEmpenho;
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

public class RelatorioSubEmpenhoBO extends SfingeBusinessBO implements IGeradorRelatorio
 
{ 
    
    private SubempenhoDAO instanceSubempenhoDAO;
    
    /**
     * data collects the report rows and is never cleared, so repeated calls on one instance add to
     * it. list holds only the latest query result.
     */
    private List data= new ArrayList(); 
    private List list= new ArrayList();
    private long competencia;

    public RelatorioSubEmpenhoBO( String sessionID, int identificadorUnidadeGestora)
    {
        super(sessionID, identificadorUnidadeGestora);
    }

    public JasperPrint gerarRelatorio(long competencia)
    { 
        try{
            list = this.getInstanceSubempenhoDAO().getLstSubempenhoCompetencia(competencia,this.getIdentificadorUnidadeGestora());
        }catch(SfingeApplicationException e){
            System.out.println(e.getMessage());
            return null;
        }catch(SfingeHibernateException e){
            System.out.println(e.getMessage());
            return null;
        }finally{
            // The session is closed on both the success and the failure path. Any exception thrown
            // while closing is ignored, so only the query's own exception decides whether null is
            // returned.
            try{                
                super.closeHibernateSession();                
            }catch(Exception e){}
        }
        
        // If the query failed, null was already returned and no report is built.
        for(int i=0;i<list.size();i++){
            
            // Unit code and empenho number come from the subempenho's empenho, which must be
            // non-null. The value is formatted with Util.formataCurrency, and the issue date is
            // passed unformatted.
            this.data.add(i,new RelatorioSubEmpenho(
                    ((Subempenho)list.get(i)).getEmpenho().getCodigoUnidadeOrcamentaria(),
                    ((Subempenho)list.get(i)).getEmpenho().getNumeroEmpenho(),
                    ((Subempenho)list.get(i)).getNumeroSubempenho(),
                    Util.formataCurrency(((Subempenho)list.get(i)).getValorSubempenho()),
                    ((Subempenho)list.get(i)).getDescricaoHistorico(),
                    ((Subempenho)list.get(i)).getDataEmissao() ));
        }
        
        Map parameters = new HashMap();
            
        parameters.put("ReportTitle",  "Subempenho");
        String dataHoraAtual = Util.formataDataHora(new Date());
        String strCompetencia = Long.toString(competencia);
        
        parameters.put("DataHoraAtual",dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16) );
        // As in the cargo report, 200503 becomes "03/2005", and a competencia shorter than six
        // digits makes substring throw. DataHoraAtual here joins its two parts with two spaces
        // before the dash.
        parameters.put("competencia", strCompetencia.substring(4,6) +"/"+ strCompetencia.substring(0,4));

        InputStream is = null;
        try
        {
            is = new FileInputStream( System.getProperty("user.dir") + "/logo.jpg");
        }catch(Exception exe){}
        
        parameters.put("logo_image", is);
        
        RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        
        try {
            // Returns null, after printing the message, when generation throws RelatrioException.
            return rGen.gerarRelatorio("RelatorioSubEmpenho", parameters, data);
        } catch (RelatrioException e) {
            System.out.println(e.getMessage());
        }
        return null;
    }

    public RetornoOKRelatorio geraRelatorio( long competencia)
    {
        // A null result from gerarRelatorio is wrapped unchanged, with code 6904L.
        return new RetornoOKRelatorio( 6904L, this.gerarRelatorio(competencia) );
    }
    
    /**
     * @return Returns the instanceSubempenhoDAO.
     * @throws SfingeHibernateException 
     * @throws SfingeApplicationException 
     */
    public SubempenhoDAO getInstanceSubempenhoDAO() throws SfingeApplicationException, SfingeHibernateException {
        // Built once with the session ID on first call and reused afterwards, including after
        // closeHibernateSession has run.
        if( this.instanceSubempenhoDAO == null ){
            this.instanceSubempenhoDAO = new SubempenhoDAO(super.getSessionID());
        }
        return this.instanceSubempenhoDAO;
    }
    
    
}

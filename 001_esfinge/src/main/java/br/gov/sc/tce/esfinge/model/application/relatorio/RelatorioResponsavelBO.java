/*
 * Builds the JasperReports print of responsible persons for one competence period of the current
 * management unit, and offers a Swing window that previews a finished print. geraRelatorio calls
 * getRelatorio. getRelatorio loads the Responsavel entities through the lazily created DAO and
 * turns each one into a RelatorioResponsavel row with a formatted CPF and postal code. It then
 * fills the header parameters and hands the template name, the parameters and the rows to
 * RelatorioGenerator. The rows accumulate in the data field, and the per-row scratch fields are
 * shared by every loop pass and overwritten row by row. Any lookup or generation error is printed
 * and yields a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel.ResponsavelDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioResponsavel;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.text.MaskFormatter;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class RelatorioResponsavelBO extends SfingeBusinessBO implements IGeradorRelatorio {
    
	/**
	 * Created on first use by getInstanceResponsavelDAO and reused by later calls on this object.
	 */
	private ResponsavelDAO instanceResponsavelDAO;
	/**
	 * Rows handed to the generator; the loop inserts row i at index i.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	/**
	 * Scratch values for the current row, reassigned on each loop pass before the row is built.
	 */
	String nrCpfResp = "";
	String nomeResp = "";
	String nomeLogradouro = "";
	String complementoEndereco = "";
	String bairro= "";
	String nrEdificacao = "";
	String cep = "";
	String matricula = "";
	long cepFormat = 0;
	long competencia;
    public RelatorioResponsavelBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

     /**
      * competencia is read as yyyyMM digits: its decimal string needs at least six characters, or
      * the header substring calls throw.
      */
     public JasperPrint getRelatorio(long competencia)
     {
         try
         {
        	 // Lookup failures are printed and no report is produced: null is returned.
        	 list = getInstanceResponsavelDAO().getListResponsavelPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
         }
         catch(SfingeApplicationException e){ System.out.println(e.getMessage()); return null; }
         catch(SfingeHibernateException e){ System.out.println(e.getMessage()); return null; }
         
         // With no entities the loop is skipped, no rows are added and the report is still
         // generated with only the header.
         if (list.size() != 0){
        	  List col = new ArrayList();
        	  Responsavel responsavel = null;
	         for(int i=0; i < list.size(); i++){
	        	 responsavel = (Responsavel) list.get(i);	        	 
	        	 nrCpfResp = Util.formataCPF( responsavel.getNumeroCpf());
	        	 nomeResp = ((Responsavel) list.get(i)).getNomeResponsavel();
	        	 nomeLogradouro = ((Responsavel) list.get(i)).getDescricaoLogradouro();
	        	 complementoEndereco = ((Responsavel) list.get(i)).getDescricaoComplementoEndereco();
	        	 bairro= ((Responsavel) list.get(i)).getDescricaoBairro();
	        	 nrEdificacao = ((Responsavel) list.get(i)).getNumeroEdificacao();
	        	 
	        	 
	     		// The ParseException can only come from the MaskFormatter constructor; the catch
	     		// is empty, so a failure there leaves cep unchanged.
	     		try {
	     			
	     			//aplica a mascara de CEP, exceto quando o CEP nao foi informado
	     			MaskFormatter maskCEP = new MaskFormatter("##.###-###");
	     			
	     			cep = Long.toString(responsavel.getNumeroCep());
	     			
	     			// The comparison is on the string form, so only the long value 0 skips the
	     			// mask; for example 88015100 goes through it and becomes 88.015-100.
	     			if(!cep.equals("0")){
	     				
	     				JFormattedTextField textFormatted = new JFormattedTextField();
		     			// Installing the formatter on a throwaway text field lets its document
		     			// filter lay the digits into the ##.###-### mask, so getText returns the
		     			// masked form.
		     			maskCEP.install(textFormatted);
		     			textFormatted.setText(cep);
		     			cep = textFormatted.getText();
	     			}
	     		} catch (ParseException e1) {
	     		}
	     		
	   
	     		
	     		
	        	 matricula = ((Responsavel)list.get(i)).getNumeroMatricula();
	        	 //adicionando um responsavel ao arrayList
	        	 data.add(i, new RelatorioResponsavel(nrCpfResp, nomeResp, nomeLogradouro, complementoEndereco,
	        			                              bairro, nrEdificacao, cep, matricula, responsavel.isIndicativoServidorEfetivo() ));
	         }         
         }
         //Informacoes que serao exibidas no cabecalho do relatorio
         Map parameters = new HashMap();
         parameters.put("ReportTitle", "Responsável");
         
         // The header takes characters 0-9 of the formatted current moment as the date and
         // characters 10-15 as the time, joined by two spaces and a dash.
         String dataHoraAtual = Util.formataDataHora(new Date()); 
         parameters.put("DataHoraAtual", new StringBuffer(dataHoraAtual.substring(0,10)).append("  -")
                 									.append(dataHoraAtual.substring(10, 16)).toString());
         //Competencia atual
         String comp = Long.toString(competencia);
         // Example: competencia 200803 gives "Competencia: 03/2008", with the month from digits
         // 4-5 and the year from digits 0-3.
         parameters.put("competencia", new StringBuffer("Competencia: ").append(comp.substring(4, 6))
         													.append("/").append(comp.substring(0, 4)).toString());
         //inserindo a imagem com o cabecalho esfinge
         InputStream is = null;
	     // If logo.jpg cannot be opened from the working directory, the exception is ignored and
	     // logo_image is set to null.
	     try
	     {
	       is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).append("/logo.jpg").toString());
	     }catch(Exception e1){}
	     parameters.put("logo_image", is);
	     	     
	   //gerando o relatorio
	     RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	     
	     try {
			 // A RelatrioException is printed and turned into a null print, in the same way as the
			 // lookup failures.
			 return rGen.gerarRelatorio("RelatorioResponsavel", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}   
     
     //Classe que exibe o relatorio gerado em uma janela
     public class RelatorioPreview {

         private JasperPrint jPrint;

         private JFrame frame;

         /**
          * Takes the print out of the result wrapper, builds the window in init and then shows it;
          * init must run first because it creates frame.
          */
         public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio) {
        	 jPrint = retornoOKRelatrio.getJasperPrint();
             init();
             frame.show();
         }

         public void init() {
             try {
                 JRViewer view = new JRViewer(jPrint);
                 frame = new JFrame();
                 frame.getContentPane().add(view);
                 frame.setSize(getScreenSize());
                 // Closing the preview window ends the whole JVM.
                 frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
         
         /**
          * Screen size minus 25 pixels of height; for example, a 1024x768 screen gives a 1024x743
          * window.
          */
         public Dimension getScreenSize(){
             Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();               
             dim.setSize(dim.getWidth(), dim.getHeight() - 25); 
             return dim;
         }
     }
     
     /**
      * Lazy getter: the first call builds the DAO with this object's session id, and later calls
      * return the same instance.
      */
     public ResponsavelDAO getInstanceResponsavelDAO() throws SfingeApplicationException, SfingeHibernateException
 	{
 		if(this.instanceResponsavelDAO == null)
 		{
 			this.instanceResponsavelDAO = new ResponsavelDAO(super.getSessionID());
 		}
 		return this.instanceResponsavelDAO;
 	}
     
     public RetornoOKRelatorio geraRelatorio(long competencia)
 	{
 		// Wraps whatever getRelatorio returns, null included, together with the code 6904L.
 		return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
 	}
     
}

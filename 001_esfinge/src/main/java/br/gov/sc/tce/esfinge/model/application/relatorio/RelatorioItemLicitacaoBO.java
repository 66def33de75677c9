/*
 * Builds a JasperReports print of the bid items (ItemLicitacao) recorded for one management unit
 * in one period. gerarRelatorio loads the items through a lazily created DAO and closes the
 * Hibernate session. It then turns each item into a RelatorioItemLicitacao row, formatting the
 * item quantity as Brazilian Portuguese text with two decimals. After that it sets the title,
 * timestamp, period and banner parameters and hands the rows to RelatorioGenerator under the
 * template name "RelatorioItemLicitacao". geraRelatorio exposes this through IGeradorRelatorio.
 * Failures print only the exception message to standard output and yield a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao.ItemLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioItemLicitacao;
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
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioItemLicitacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceItemLicitacaoDAO and kept for the life of this BO.
	 */
	private ItemLicitacaoDAO instanceItemLicitacaoDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();	
	
	private long competencia;
	
	/**
	 * Per-item scratch values reused inside the loop; each is overwritten for every record.
	 */
	private String numProLic = null ;
	private long nrSeqItem ;
	private String desItemLic = null ;
	private Date dtHomItem = null ;	
	/**
	 * The quantity is held as already formatted text rather than as a number.
	 */
	private String qtdItemLic = null ;	
	private int nrLote ;	

	public RelatorioItemLicitacaoBO(String sessionID,
									int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	
	public JasperPrint gerarRelatorio(long competencia){
		
		try {
			// On a data access error only the message is printed and the caller receives null.
			list  = getInstanceItemLicitacaoDAO().getListaItemLicitacaoProcessoLicPorCompetencia(competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;

		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} finally {
			// Runs after both success and failure of the query. A failure while closing is ignored
			// so that the query's outcome decides the return.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}	


		NumberFormat nFormat = null;
		// Locale("PT", "br") normalizes to pt_BR. With exactly two fraction digits, a quantity of
		// 1234.5 is rendered as "1.234,50".
		nFormat = NumberFormat.getInstance(new Locale("PT", "br"));
		nFormat.setMinimumFractionDigits(2);
		nFormat.setMaximumFractionDigits(2);

		

		// Each record is cast to ItemLicitacao, and six fields are read from it. The process
		// number comes through its linked ProcessoLicitatorio.
		for(int i=0;i<list.size();i++){

		    numProLic = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao)list.get(i)).getProcessoLicitatorio().getNumeroProcessoLicitatorio();
		    nrSeqItem = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao)list.get(i)).getNumeroSequencialItem();
		    desItemLic = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao)list.get(i)).getDescricaoItemLicitacao();
		    dtHomItem = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao)list.get(i)).getDataHomologacaoItem();
			qtdItemLic = nFormat.format(((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao)list.get(i)).getQuantidadeItemLicitado());	    
			nrLote = ((br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao)list.get(i)).getNumeroLote();		    
								
			// On the initially empty data list, each row takes the index of its source record, so
			// report order follows the DAO's order.
			data.add(i,new RelatorioItemLicitacao(numProLic,nrSeqItem,desItemLic,dtHomItem,qtdItemLic,nrLote));
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Item de Licitação");

		// Pega a data e hora atual
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		
		// Characters 0–9 and 10–15 of the formatted current timestamp are joined with "  -".
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16));
		
		// Reorders the period digits into month/year, so 201003 becomes "03/2010". Fewer than six
		// digits throw StringIndexOutOfBoundsException.
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));

		//Passa a figura do banner
		InputStream is = null;
		// The banner comes from logo.jpg in the working directory. If it cannot be opened,
		// "logo_image" is set to null.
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
			// The template name, parameters and rows go to the generator. A RelatrioException is
			// reduced to its message and a null return.
			return rGen.gerarRelatorio("RelatorioItemLicitacao", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}
	


    public RetornoOKRelatorio geraRelatorio(long competencia) {
        // Wraps the print, null on any failure above, with the fixed code 6904.
        return new RetornoOKRelatorio (6904,this.gerarRelatorio(competencia));
    }
	
	/**
	 * Lazily builds the DAO with this BO's session ID so later calls share one instance.
	 */
	public ItemLicitacaoDAO getInstanceItemLicitacaoDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(this.instanceItemLicitacaoDAO == null){
			this.instanceItemLicitacaoDAO = new ItemLicitacaoDAO(super.getSessionID());
		}
		return this.instanceItemLicitacaoDAO;
	}

}

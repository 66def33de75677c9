/*
 * Builds the printed report of bidding commissions for one competência of the current managing
 * unit and can also show it in a Swing window. getRelatorio queries the commissions through a
 * lazily created DAO, closes the Hibernate session, maps each entity to a
 * RelatorioComissaoLicitacao row, adds title, timestamp, competência and logo parameters, and
 * calls RelatorioGenerator. geraRelatorio wraps that result for IGeradorRelatorio callers.
 * relatorio instead reads the released competência, builds the same report and opens it in
 * RelatorioPreview.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioComissaoLicitacao;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class RelatorioComissaoLicitacaoBO extends SfingeBusinessBO  implements
		IGeradorRelatorio{

	private ComissaoLicitacaoDAO instanceDAO = null;
	private List data = new ArrayList();
	private java.util.List list = new ArrayList();
	private long competencia;
	
	/**
	 * Per-row scratch fields: each loop pass overwrites them before creating its report row.
	 */
	Date dataDesignacaoComissao = null;
	int numeroSequencial = 0;
	Date dataFimPrazoDesignacao = null;
	String descricaoFinalizacao = null;
	

	public RelatorioComissaoLicitacaoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	
	/**
	 * Shared by geraRelatorio and relatorio; returns null when the query or the generation fails.
	 */
	public JasperPrint getRelatorio(long competencia){
		
		
		
		try
		{
			// A failed query yields no report (null).
			this.list = getInstanceDAO().getListComissaoLicitacaoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
			
		}
		catch (SfingeApplicationException ex)
		{
			// falha na consulta: o relatório não é gerado
			System.out.println(ex.getMessage());
			return null;
		}
		catch (SfingeHibernateException ex)
		{
			// falha na consulta: o relatório não é gerado
			System.out.println(ex.getMessage());
			return null;
		}
		finally
		{
			try
			{
				// Runs after success and after either catch, so the session is closed even on the
				// null path; a closing exception is ignored.
				super.closeHibernateSession();
			}
			catch (Exception e)
			{
			}
		}
		
	//	Alimentando dados do relatório a ser impresso
		for(int i = 0; i < list.size();i++){
			
			this.dataDesignacaoComissao = ((ComissaoLicitacao)list.get(i)).getDataDesignacaoComissao();
			this.numeroSequencial = ((ComissaoLicitacao)list.get(i)).getNumeroSequencial();
			this.dataFimPrazoDesignacao = ((ComissaoLicitacao)list.get(i)).getDataFimPrazoDesignacao();
			// descricaoFinalizacao holds the entity's getDescricaoFinalidade value.
			this.descricaoFinalizacao = ((ComissaoLicitacao)list.get(i)).getDescricaoFinalidade();
			
			TipoComissaoEquipeApoio tipoComissao = ((ComissaoLicitacao)list.get(i)).getTipoComissaoEquipeApoio();
			
			// A commission with no TipoComissaoEquipeApoio gets type code 0 instead of failing on
			// null.
			this.data.add(i,new RelatorioComissaoLicitacao(this.dataDesignacaoComissao,this.numeroSequencial,this.dataFimPrazoDesignacao,this.descricaoFinalizacao,(tipoComissao == null? 0 : tipoComissao.getCodigo())));
						
		}
		
		
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Comissão Licitação");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Keeps characters 0 to 9 of the formatted date-time, two spaces and a hyphen, then
		// characters 10 to 15.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10)+"  -"+dataHoraAtual.substring(10,16));
		// Year-then-month competência: 202403 is shown as "03/2024"; fewer than six digits makes
		// substring throw.
		parameters.put("competencia", strCompetencia.substring(4, 6)+"/"+strCompetencia.substring(0, 4));
		// The logo is read from logo.jpg under user.dir; if it cannot be opened, logo_image is
		// null.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		} catch (Exception e) {
			// sem logo, o relatório é gerado sem imagem
		}
		parameters.put("logo_image", is);
		
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		try {
			// On a generation failure the message is printed and null is returned.
			return rGen.gerarRelatorio("RelatorioComissaoLicitacao", parameters, this.data);
		}
		catch (RelatrioException e)
		{
			System.out.println(e.getMessage());
			return null;
		}
	}
	
	
	public void relatorio(){
		// Uses the released competencia, the one the report screen proposes.
		try {
			competencia = getInstanceCompetencia().getCompetenciaLiberada();
		} catch (Exception e) {
			// If the released competência cannot be read, the exception is printed and no report
			// is built or shown.
			System.out.println(e);
			return;
		}
		// Here the report is wrapped with code 1, not the 6904 that geraRelatorio uses.
		RetornoOKRelatorio retorno = new RetornoOKRelatorio(1, getRelatorio(competencia));
		
		new RelatorioPreview(retorno);
	}
	
	/**
	 * Shows a JasperPrint in a JRViewer inside a JFrame; the constructor takes the print from the
	 * wrapper, builds the frame through init and then displays it.
	 */
	public class RelatorioPreview{
		private JasperPrint jPrint;
		private JFrame frame;
		public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio) {
			jPrint = retornoOKRelatrio.getJasperPrint();
			this.init();
			this.frame.show();
			
		}
		public void init(){
			try {
					JRViewer view = new JRViewer(jPrint);
					this.frame = new JFrame();
					frame.getContentPane().add(view);
					frame.setSize(getScreenSize());
					// Closing this window ends the whole JVM process, not only the frame.
					frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		public Dimension getScreenSize(){
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// The frame is the full screen size minus 25 pixels of height: on a 1920x1080 screen
			// it is 1920x1055.
			dim.setSize(dim.getWidth(), dim.getHeight()-25);
			return dim;
		}
		}
	
	

	/**
	 * @return the instanceDAO
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public ComissaoLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (this.instanceDAO == null)
		{
			// Built with this instance's session ID on first use and reused by later calls.
			this.instanceDAO = new ComissaoLicitacaoDAO(super.getSessionID());
		}
		
		return instanceDAO;
	}


	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Wraps the possibly null report with the fixed code 6904.
		return new RetornoOKRelatorio(6904, this.getRelatorio(competencia));
	}

}

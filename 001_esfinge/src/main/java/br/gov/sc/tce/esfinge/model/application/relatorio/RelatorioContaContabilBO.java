/*
 * Builds the ContaContabil report for one competencia and either returns it or shows it in a Swing
 * window. Both public entry points first store the competencia in a field and then call the
 * private geraRelatorio(). That method loads the accounts through a lazily created
 * ContaContabilDAO and copies each into the per-row fields and a RelatorioContaContabil row. It
 * then passes the rows, together with the title, timestamp, competencia and logo parameters, to
 * RelatorioGenerator with the "RelatorioContaContabil" template. relatorio() opens the result in
 * the inner RelatorioPreview window.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioContaContabil;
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

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

/**
 * Builds the accounting account report for the competencia stored in the field;
 * geraRelatorio(long) and relatorio() set it before generating.
 */
public class RelatorioContaContabilBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getIntanciaContaContabilDAO and then reused.
	 */
	private ContaContabilDAO instanciaContaContabilDAO = null;

	/**
	 * Rows given to the generator; each call appends to this list.
	 */
	private List detalhesRelatorio=new ArrayList();
	
	private List listaConta=new ArrayList();

	private long competencia=0;
	
	private Map parametrosRelatorio=null;
	
	/**
	 * Scratch fields for the row being built; the loop overwrites each of them for every account
	 * before it creates the row.
	 */
	private int anoCriacao = 0;
	
	private String cdConta = "";
	
	private int tpConta = 0;
	
	private String nomeConta = "";

	private String descrConta = "";
	
	private String indContaAnalitica = "";
	
	private int nrNivel = 0;
	
	private int natSaldo = 0;
	
	private int seqContaPadrao = 0;
	
	private String cdContaSintetica = "";
	
	private int cdBanco = 0;
	
	private int cdAgenciaBancaria = 0;
	
	private String cdContaBancaria = "";

	public RelatorioContaContabilBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Reads the competencia field, so a public method must set it first; with the default 0 the
	 * string is "0" and the MM/AAAA split throws StringIndexOutOfBoundsException.
	 */
	private JasperPrint geraRelatorio(){
		ContaContabil contacontabil=null;
		ContaContabil contaSuperior=null;
		
		try{
			// On either exception the error is printed and no report is produced.
			listaConta=this.getIntanciaContaContabilDAO().getContaContabilPorCompetenciaRelat(competencia, super.getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
			System.out.println(e);
			return null;
		}
		catch(SfingeHibernateException h){
			System.out.println(h);
			return null;
		}

		for(int i=0; i<listaConta.size();i++){
			
			contacontabil=(ContaContabil)listaConta.get(i);
				
			this.anoCriacao = contacontabil.getDataanocriacao();
			
			this.cdConta = contacontabil.getCodigoconta();
			
			this.tpConta = contacontabil.getTipocontacontabil().getCodigotipocontacontabil();
			
			this.nomeConta = contacontabil.getNomeconta();
			
			this.descrConta = contacontabil.getDescricaoconta();
			
			// The analytic flag is mapped to "S" when true and "N" when false.
			if (contacontabil.isIndicativocontaanalitica() == true) {
				this.indContaAnalitica = "S";
			} else if (contacontabil.isIndicativocontaanalitica() == false) {
				this.indContaAnalitica = "N";
			} else {
				this.indContaAnalitica = "";
			}
			
			this.nrNivel = contacontabil.getNumeronivel();
			
			this.natSaldo = contacontabil.getNaturezasaldo().getCodigo();
			
			// An account with no standard chart entry gets sequence number 0.
			if (contacontabil.getElencocontapadrao() == null) {
				this.seqContaPadrao = 0;
			} else {
				this.seqContaPadrao = contacontabil.getElencocontapadrao().getNumerosequencial();
			}
				
			System.out.println(contacontabil.getContasuperior());
			// A top-level account gets an empty synthetic code; otherwise the code is the parent
			// account's identifier as text, so an identifier of 15 gives "15".
			if (contacontabil.getContasuperior() == null) {
				
				System.out.println(contacontabil.getContasuperior());
				this.cdContaSintetica = "";
				
			} else {

				System.out.println(this.cdContaSintetica);
				this.cdContaSintetica = Long.toString(contacontabil.getContasuperior().getIdentificador());
			}
				
			this.cdBanco = contacontabil.getCodigobanco();
			
			this.cdAgenciaBancaria = contacontabil.getCodigoagenciabancaria();
			
			this.cdContaBancaria = contacontabil.getCodigocontabancaria();
			
			this.detalhesRelatorio.add(i,new RelatorioContaContabil(this.anoCriacao, this.cdConta, this.tpConta, this.nomeConta, this.descrConta, 
															 this.indContaAnalitica, this.nrNivel, this.natSaldo, this.seqContaPadrao,	
															 this.cdContaSintetica, this.cdBanco, this.cdAgenciaBancaria, this.cdContaBancaria));
		}
		
		this.parametrosRelatorio=new HashMap();
		this.parametrosRelatorio.put("ReportTitle","Conta Contábil");
		
		String dataHora=Util.formataDataHora(new Date());
		// The date part and the time part are joined by a single space and a dash, where the other
		// reports use two spaces.
		this.parametrosRelatorio.put("DataHoraAtual", dataHora.substring(0,10)+ " -"+ dataHora.substring(10,16));
		// competencia vem como AAAAMM e é exibida como MM/AAAA
		this.parametrosRelatorio.put("competencia", Long.toString(competencia).substring(4,6)+"/"+Long.toString(competencia).substring(0,4));
		
		InputStream is = null;
		try{ 
			is=new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		}catch(Exception e){}
		// If logo.jpg cannot be opened, null is passed as logo_image.
		this.parametrosRelatorio.put("logo_image", is);		
		
		RelatorioGenerator relatorio=new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		try {
			return relatorio.gerarRelatorio("RelatorioContaContabil", this.parametrosRelatorio, this.detalhesRelatorio);
		} catch (RelatrioException e) {
			// The error is printed and null is returned, so callers receive no print.
			System.out.println(e);
			return null;
		}
	}
	
	private ContaContabilDAO getIntanciaContaContabilDAO() throws SfingeApplicationException, SfingeHibernateException {
		if(this.instanciaContaContabilDAO==null){
			this.instanciaContaContabilDAO=new ContaContabilDAO(super.getSessionID());
		}
		return this.instanciaContaContabilDAO;
	}
	
	/**
	 * Generates the report of the released competencia (the one the report screen proposes) and
	 * shows it in a window; the code 1 differs from the 6904 used by geraRelatorio(long).
	 */
	public void relatorio() {
		try {
			// If the released competencia cannot be read, the error is printed and no window is
			// opened.
			this.competencia = getInstanceCompetencia().getCompetenciaLiberada();
		} catch (Exception e) {
			System.out.println(e);
			return;
		}
		// The print, which may be null, is wrapped with code 1 and is shown right away by the
		// preview's constructor.
		RetornoOKRelatorio retorno = new RetornoOKRelatorio(1, geraRelatorio());
		new RelatorioPreview(retorno);
	}	
	
	/**
	 * A Swing window that displays a JasperPrint through JRViewer; its constructor builds the
	 * window and shows it.
	 */
	public class RelatorioPreview {

		private JasperPrint jPrint = null;
		private JFrame frame = null;

		public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio) {
			jPrint = retornoOKRelatrio.getJasperPrint();
			init();
			// If init failed, frame is still null, and this call then throws NullPointerException.
			frame.show();
		}

		public void init(){

			JRViewer view;
			try {
				 view =  new JRViewer(jPrint);
				 frame = new JFrame();
				 frame.getContentPane().add(view);
				 frame.setSize(getScreenSize());
				 // Closing the window ends the whole JVM, not only the window.
				 frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		}

		public Dimension getScreenSize(){
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// The height is reduced by 25 pixels, so a 1920x1080 screen gives a 1920x1055 window.
			dim.setSize(dim.getWidth(), dim.getHeight()-25);
			return dim;
		}
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Stored first because the private geraRelatorio() reads the field instead of taking a
		// parameter.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904, geraRelatorio());
	}	
}

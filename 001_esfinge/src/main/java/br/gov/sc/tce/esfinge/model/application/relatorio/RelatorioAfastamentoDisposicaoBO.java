/*
 * Builds the "Afastamento Disposição" Jasper report for one competencia and the current management
 * unit. geraRelatorio stores the competencia in a field and then calls gerarRelatorio. That method
 * reads the records through a lazily created DAO, copies each one into a flat
 * RelatorioAfastamentoDisposicao row and closes the Hibernate session. It then passes the rows,
 * together with title, timestamp, competencia and logo parameters, to RelatorioGenerator. A query
 * or generation failure is printed and gives a null JasperPrint instead of an exception.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoDisposicao.AfastamentoDisposicaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAfastamentoDisposicao;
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

public class RelatorioAfastamentoDisposicaoBO extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Created on first use by getInstanceDAO and reused by later calls on this instance.
	 */
	private AfastamentoDisposicaoDAO instanceDAO;
	/**
	 * Report rows passed to RelatorioGenerator, filled in the same order as list.
	 */
	private List data = new ArrayList();
	/**
	 * Source AfastamentoDisposicao records returned by the DAO for the current competencia.
	 */
	private List list = new ArrayList();

	/**
	 * gerarRelatorio reads this field, so geraRelatorio must set it before that method runs.
	 */
	private long competencia;
	
	/**
	 * These fields are scratch values, overwritten for each record before the row constructor is
	 * called.
	 */
	String numeroAto=null;
	
	Date dataInicioVigenciaAto=null;
	
	Date dataPublicacaoAto=null;
	
	String descricaoFundamentoLegal=null;
	
	String nomeServidor=null;
	
	String numeroMatricula=null;
	
	long tipoQuadro=0;
	
	String codigoCargo=null;
	
    Date dataVigenciaCargo=null;
	
	String descricaoLotacao=null;
    
    String nomeOrgaoCedente=null;
    
    String nomeOrgaoCessionario=null;
    
    String indicativoOnusOrigem=null;
    
    String numeroConvenio=null;
    
    Date dataFimDisposicao=null;
	
	public RelatorioAfastamentoDisposicaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);

	}
	
	public JasperPrint gerarRelatorio(){
		
		try {
			// If either DAO exception is thrown, the message is printed and null is returned
			// instead of building the report.
			list = getInstanceDAO().getLstAfastamentoDisposicaoPorCompetencia(this.competencia,this.getIdentificadorUnidadeGestora());
			
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} 
		
		for (int i = 0; i < list.size(); i++) {
	       
			numeroAto=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getNumeroAto();
			
			dataInicioVigenciaAto=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo();
			
			dataPublicacaoAto=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getDataPublicacao();
			
			descricaoFundamentoLegal=((AfastamentoDisposicao)list.get(i)).getDescricaoFundamentoLegal();
			
			nomeServidor=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getServidor().getNomeServidor();
			
			numeroMatricula=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getServidor().getNumeroMatricula();
			
			tipoQuadro=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getCargo().getTipoCargo().getCodigoTipoCargo();
			
			codigoCargo=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getCargo().getCodigoCargo();
			
		    dataVigenciaCargo=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getCargo().getDataInicioVigenciaCargo();
			
			descricaoLotacao=((AfastamentoDisposicao)list.get(i)).getAtoPessoal().getDescricaoLotacao();
		    
		    nomeOrgaoCedente=((AfastamentoDisposicao)list.get(i)).getNomeOrgaoCedente();
		    
		    nomeOrgaoCessionario=((AfastamentoDisposicao)list.get(i)).getNomeOrgaoCessionario();
		    
		    // The boolean flag is stored in the row as the text "S" when true and "N" when false.
		    if(((AfastamentoDisposicao)list.get(i)).getIndicativoOnusOrigem()){
		    	indicativoOnusOrigem="S";
		    }else{
		    	indicativoOnusOrigem="N";
		    }
		    
		    numeroConvenio=((AfastamentoDisposicao)list.get(i)).getNumeroConvenio();
		    
		    dataFimDisposicao=((AfastamentoDisposicao)list.get(i)).getDataFimPrevistoDisposicao();
		    
            // The constructor takes dataFimDisposicao before numeroConvenio, the reverse of the
            // order they are read above. With data empty at the start, add(i, ...) puts row i at
            // index i.
            data.add(i, new RelatorioAfastamentoDisposicao(numeroAto, dataInicioVigenciaAto, dataPublicacaoAto, descricaoFundamentoLegal, nomeServidor, numeroMatricula, tipoQuadro, codigoCargo, dataVigenciaCargo, descricaoLotacao, nomeOrgaoCedente, nomeOrgaoCessionario, indicativoOnusOrigem, dataFimDisposicao, numeroConvenio));
         
          
	    }

		
		// The session is closed only after every record has been read, and an exception while
		// closing is ignored so the report is still produced.
		try {
			this.closeHibernateSession();
		} catch (SfingeHibernateException shex) {
		}
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Afastamento Disposição");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(this.competencia);
		// Keeps the first ten characters of the formatted timestamp, then "  -", then characters
		// 10 to 15, so the formatted text must have at least 16 characters.
		parameters.put("DataHoraAtual", (dataHoraAtual.substring(0, 10)+ "  -"+ dataHoraAtual.substring(10, 16)));
		// The competencia is expected as yyyyMM digits; for example, 201003 becomes "03/2010".
		parameters.put("competencia", (strCompetencia.substring(4, 6)+ "/"+ strCompetencia.substring(0, 4)));
		
		InputStream is = null;
		// The logo is read from logo.jpg in the JVM working directory. If the file cannot be
		// opened, the exception is swallowed and logo_image is put as null.
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/" + "logo.jpg");
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		// A RelatrioException is printed, and the method then falls through to return null.
		try {
			return rGen.gerarRelatorio("RelatorioAfastamentoDisposicao", parameters, this.data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
		}
		return null;
	}
	
	/**
	 * Creates the DAO lazily with this session ID, so repeated calls return the same instance.
	 */
	public AfastamentoDisposicaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceDAO == null) {
			this.instanceDAO = new AfastamentoDisposicaoDAO(super.getSessionID());
		}
		return this.instanceDAO;
	}
	
	/**
	 * Sets the competencia field first, because gerarRelatorio reads it, then wraps the possibly
	 * null JasperPrint with the fixed code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia){
		
		this.competencia=competencia;
		
		return new RetornoOKRelatorio(6904L, this.gerarRelatorio());
	}
	
	
}

/*
 * Builds the RecebimentoDisposicao report for one managing unit and competence month, listing each
 * servidor's disposition data. geraRelatorio delegates to getRelatorio, which loads records
 * through a lazily created RecebimentoDisposicaoDAO and closes the Hibernate session. It then
 * converts each record into a RelatorioRecebimentoDisposicao row, formatting the CPF and turning
 * the onus flag into text. Header parameters and the logo are added before RelatorioGenerator
 * renders the template "RelatorioRecebimentoDisposicao". Errors from the DAO or the generator go
 * to System.err, and getRelatorio returns null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.recebimentoDisposicao.RecebimentoDisposicaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioRecebimentoDisposicao;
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

public class RelatorioRecebimentoDisposicaoBO extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Null until getInstanceRecebimentoDisposicaoDAO first runs, then shared by later calls.
	 */
	private RecebimentoDisposicaoDAO instanceRecebimentoDisposicaoDAO; 
	private List data  = new ArrayList();
	/**
	 * Holds the raw records returned by the DAO; the loop casts each element to
	 * RecebimentoDisposicao.
	 */
	private List list = new ArrayList();

	// variaveis para os dados do relatorio.
	private String numeroCpf = null;
	/**
	 * This and the following fields are scratch values overwritten for every record; they only
	 * carry one record's data into its row.
	 */
	private String numeroAtoOrigem = null;
	private Date dataInicioDisposicao = null;
	private Date dataPublicacaoAto = null;
	private String  nomeServidor = null;	
	private String  numeroMatricula = null;	
	private String  descricaoLotacao = null;	
	private String  nomeOrgaoCedente = null;	
	private String  nomeOrgaoCessionario = null;	
	private String  indicativoOnusOrigem = null;	
	private String  descricaoCargo = null;	
	private String  numeroConvenio = null;	
	private Date dataFimDisposicao = null;
	private String  descricaoAtoDisposicao = null;
	
	
	public RelatorioRecebimentoDisposicaoBO(String sessionId, int idUnidadeGestora) {
		super(sessionId, idUnidadeGestora);
	}
	
	/**
	 * Named getRelatorio rather than gerarRelatorio; geraRelatorio is its caller and does the
	 * wrapping.
	 */
	public JasperPrint getRelatorio(long competencia) {
		
		try {
			// DAO exceptions are logged to stderr and signalled by a null return, and the
			// session is closed in every case.
			list = getInstanceRecebimentoDisposicaoDAO().getRecebimentoDisposicaoPorCompetencia( competencia, getIdentificadorUnidadeGestora() );
		} 
		catch (SfingeApplicationException e) { System.err.println(e); return null; } 
		catch (SfingeHibernateException e) { System.err.println(e); return null; } 
		finally{try {super.closeHibernateSession();} catch (Exception e) {}}

		for( int i = 0; i < list.size(); i++ ) { 
			// The CPF passes through Util.formataCPF, so the row holds the formatted text instead
			// of the stored code.
			numeroCpf          = Util.formataCPF(((RecebimentoDisposicao)list.get(i)).getCodigoCpf());
			numeroAtoOrigem    = ((RecebimentoDisposicao)list.get(i)).getNumeroAtoOrigem();
			dataInicioDisposicao      = ((RecebimentoDisposicao)list.get(i)).getDataInicioDisposicao();
			dataPublicacaoAto  = ((RecebimentoDisposicao)list.get(i)).getDataPublicacaoAto();
			nomeServidor = ((RecebimentoDisposicao)list.get(i)).getNomeServidor();
			numeroMatricula = ((RecebimentoDisposicao)list.get(i)).getNumeroMatricula();
			descricaoLotacao = ((RecebimentoDisposicao)list.get(i)).getDescricaoLotacao();
			nomeOrgaoCedente = ((RecebimentoDisposicao)list.get(i)).getNomeOrgaoCedente();
			nomeOrgaoCessionario = ((RecebimentoDisposicao)list.get(i)).getNomeOrgaoCessionario();
			// The boolean flag is turned into the text the report shows: true gives "S" and false
			// gives "N".
			if( ((RecebimentoDisposicao)list.get(i)).isIndicativoOnusOrigem() )
			{
				indicativoOnusOrigem = "S";
			}
			else
				indicativoOnusOrigem = "N";
			
			descricaoCargo = ((RecebimentoDisposicao)list.get(i)).getDescricaoCargo();
			numeroConvenio = ((RecebimentoDisposicao)list.get(i)).getNumeroConvenio();
			dataFimDisposicao = ((RecebimentoDisposicao)list.get(i)).getDataFimDisposicao();
			descricaoAtoDisposicao = ((RecebimentoDisposicao)list.get(i)).getDescricaoAtoDisposicao();

			// Rows are added in query order, one per record, with the fourteen values in the
			// constructor's order.
			data.add( i, new  RelatorioRecebimentoDisposicao(
										numeroCpf, 
										numeroAtoOrigem,
										dataInicioDisposicao,
										dataPublicacaoAto,
										nomeServidor,
										numeroMatricula,
										descricaoLotacao,
										nomeOrgaoCedente,
										nomeOrgaoCessionario,
										indicativoOnusOrigem,
										descricaoCargo,
										numeroConvenio,
										dataFimDisposicao,
										descricaoAtoDisposicao));
		}
		
		//Configura os parametros iniciais do relatório
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Recebimento Disposição");

		String dataHoraAtual = Util.formataDataHora( new Date() );
		// Uses the first ten characters of Util.formataDataHora's output, two spaces and "-", then
		// characters 10 to 15. A result shorter than 16 characters would make substring throw.
		parameters.put( "DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16) );
		String strCompetencia = Long.toString( competencia );
		// With competencia 200705 this gives "05/2007". A value with fewer than six digits throws
		// StringIndexOutOfBoundsException, which is not caught here.
		parameters.put( "competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4) );
		
	     InputStream is = null;
	     // Any failure to open logo.jpg is swallowed, leaving logo_image null in the parameters.
	     try{	    	is = new FileInputStream(System.getProperty("user.dir")+ "/logo.jpg");  }
	     catch(Exception e){}
	     parameters.put( "logo_image", is );

		 RelatorioGenerator rGen = new RelatorioGenerator( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
	
		 // The template name selects which report layout RelatorioGenerator uses; parameters and
		 // rows are passed unchanged.
		 try {	return rGen.gerarRelatorio("RelatorioRecebimentoDisposicao", parameters, data); } 
		 catch (RelatrioException e) 
		 {
			 System.err.println(e);
			 return null;
		 }
	}

	/**
	 * The DAO is built once from this BO's session ID and the same instance is returned on later
	 * calls.
	 */
	public RecebimentoDisposicaoDAO getInstanceRecebimentoDisposicaoDAO(  ) throws SfingeApplicationException, SfingeHibernateException{
		if (this.instanceRecebimentoDisposicaoDAO  == null){
			this.instanceRecebimentoDisposicaoDAO = new RecebimentoDisposicaoDAO( super.getSessionID() );
    	}
		return this.instanceRecebimentoDisposicaoDAO;
	}

	public RetornoOKRelatorio geraRelatorio( long competencia ){
		// Wraps the JasperPrint with the constant 6904; it is null when loading or generation
		// failed.
		return new RetornoOKRelatorio( 6904, getRelatorio(competencia) );
	}
}

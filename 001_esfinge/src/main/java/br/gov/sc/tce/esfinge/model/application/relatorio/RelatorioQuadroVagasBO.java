/*
 * Builds the QuadroVagas report for one managing unit and competence month, listing each cargo
 * with its legally fixed and occupied counts. geraRelatorio calls gerarRelatorio, which queries
 * through the lazily created QuadroVagasDAO and closes the Hibernate session. It copies each
 * record into scratch fields and then into a RelatorioQuadroVagas row. It then sets the title,
 * timestamp, competence and logo parameters and renders the template "RelatorioQuadroVagas". DAO
 * and generator errors are printed and turned into a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas.QuadroVagasDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioQuadroVagas;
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

public class RelatorioQuadroVagasBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Null until getInstanceQuadroVagasDAO first runs; after that it is reused by every call on
	 * this object.
	 */
	private QuadroVagasDAO instanceQuadroVagasDAO; 
	/**
	 * Receives the RelatorioQuadroVagas rows built in the loop and is passed to the generator as
	 * the report's data.
	 */
	private List data  = new ArrayList();
	private List list = new ArrayList();

	// variaveis para os dados do relatorio.
	private long tpQua = 0;
	/**
	 * Together with the fields around it, this is overwritten for every record in the loop and
	 * only carries one record's values into its row.
	 */
	private String cdCargo = null;
	private Date dtIniVigCar = null;
	private Integer quantidadeFixadaLei = new Integer(0);
	private int quantidadeNomeada = 0;

	private long competencia;
	
	public RelatorioQuadroVagasBO(String sessionId, int idUnidadeGestora) {
		super(sessionId, idUnidadeGestora);
	}
	
	/**
	 * Public, so it can be called without geraRelatorio; in that case the caller gets the bare
	 * JasperPrint, which may be null.
	 */
	public JasperPrint gerarRelatorio(long competencia) {
		
			try {
				// DAO errors reach the caller only as a null JasperPrint.
				list = getInstanceQuadroVagasDAO().getListQuadroVagasPorCompetencia(competencia, getIdentificadorUnidadeGestora() );
			} 
			catch (SfingeApplicationException e) { System.out.println(e.getMessage() ); return null; } 
			catch (SfingeHibernateException e) { System.out.println(e.getMessage() ); return null; } 
			finally{ try {super.closeHibernateSession();} catch (Exception e) {} }
			
			for( int i = 0; i < list.size(); i++ ) { 
				// The chained getters require each record's cargo and that cargo's tipo quadro
				// pessoal to be non-null.
				tpQua = ((QuadroVagas)list.get(i)).getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
				cdCargo  = ((QuadroVagas)list.get(i)).getCargo().getCodigoCargo();
				dtIniVigCar      = ((QuadroVagas)list.get(i)).getCargo().getDataInicioVigenciaCargo();
				quantidadeFixadaLei = ((QuadroVagas)list.get(i)).getQuantidadeFixadaLei();
				quantidadeNomeada  = ((QuadroVagas)list.get(i)).getQuantidadeVagasOcupadas();
				// A null fixed count becomes 0 so that intValue below cannot throw; a stored 0 is
				// replaced by an equal value.
				if ( (quantidadeFixadaLei == null) || (quantidadeFixadaLei.intValue() == 0) ) { quantidadeFixadaLei = new Integer(0); }
				
				data.add( i, 
						  new RelatorioQuadroVagas(
						  							tpQua,
						  							cdCargo,
						  							dtIniVigCar,
						  							quantidadeFixadaLei.intValue(),
						  							quantidadeNomeada
						        				   ) 
				        );
			}
			
		//Configura os parametros iniciais do relatório
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Quadro de Vagas por Cargo");
		String dataHoraAtual = Util.formataDataHora( new Date() );
		String strCompetencia = Long.toString( competencia );
		
		// Joins the first ten characters of the formatted timestamp, two spaces and "-", and
		// characters 10 through 15. The helper's output must therefore be at least 16 characters
		// long.
		parameters.put( "DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16) );
		// A competencia of 200703 becomes "03/2007". Fewer than six digits makes substring throw
		// StringIndexOutOfBoundsException.
		parameters.put( "competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4) );

	     // Pega o logo
	     InputStream is = null;
	     // When logo.jpg is missing from the working directory, the error is ignored and
	     // logo_image is stored as null.
	     try { 	is = new FileInputStream( System.getProperty("user.dir")+ "/logo.jpg" );  }
	     catch(Exception e ){}
	     parameters.put( "logo_image", is );
	     
		RelatorioGenerator rGen = new RelatorioGenerator( super.getSessionID(), super.getIdentificadorUnidadeGestora() );

		try {	return rGen.gerarRelatorio("RelatorioQuadroVagas", parameters, data); } 
		catch (RelatrioException e) {
			System.out.println(e.getMessage() );
			return null;
		}
	}

	/**
	 * Creates the DAO with the BO's session ID on the first call and returns the same instance
	 * afterwards.
	 */
	public QuadroVagasDAO getInstanceQuadroVagasDAO(  ) throws SfingeApplicationException, SfingeHibernateException{
		if (this.instanceQuadroVagasDAO  == null){
			this.instanceQuadroVagasDAO = new QuadroVagasDAO( super.getSessionID() );
    	}
		return this.instanceQuadroVagasDAO;
	}

	public RetornoOKRelatorio geraRelatorio( long competencia ){
		// Wraps the JasperPrint, possibly null, with the constant 6904.
		return new RetornoOKRelatorio(6904, gerarRelatorio(competencia) );
	}
}

/*
 * Builds the AtualizacaoCargo report for one period and one managing unit. A lazily created DAO
 * loads the period's AtualizacaoCargo records, and the Hibernate session is closed before any rows
 * are built. Each record is flattened into a RelatorioAtualizacaoCargo row, and the rows go to
 * RelatorioGenerator with title, timestamp, period and logo parameters. RelatorioBO creates this
 * class by reflection and calls geraRelatorio, which wraps the filled report, or null, in a
 * RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo.AtualizacaoCargoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAtualizacaoCargo;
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

public class RelatorioAtualizacaoCargoBO extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Created on first use by getInstanceAtualizacaoCargoDAO with this object's session ID, then
	 * reused for later calls.
	 */
	private AtualizacaoCargoDAO instanceAtualizacaoCargoDAO;
	
	/**
	 * Report rows handed to the generator, in the same order as the records returned by the query.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	
	private long competencia;
	/**
	 * Scratch values overwritten for every record in the loop; after the call they hold the last
	 * record's values.
	 */
	private long tpAtu;
	private int tpTexJur;
	private String nrTexJur = null ;	
	private long tpQua;
	private String cdCargo = null;
	private Date dtIniVigCar = null;
	private String noCargo = null;
	private Date dtFimVigCargo = null;
	private long tipoCargo = 0;
	private int qdFixLei;
	private long auVagasFixLei;
	private long reVagasFixLei;
	private long quantidadeVagasOcupadas = 0;
	private long aumentoVagasOcupadas = 0;
	private long reducaoVagasOcupadas = 0;
	private String deCarHor = null;
	private long qdCarHor;
	
	
	
	
	
	/**
	 * RelatorioBO's reflective lookup needs exactly this shape, two parameters with a String
	 * first, and passes the session ID and the unit identifier.
	 */
	public RelatorioAtualizacaoCargoBO(String seesionID, int identificadorUnidadeGestora) {
		super(seesionID, identificadorUnidadeGestora);
		
	}
	
	
	
	/**
	 * Loads the updates of the given period (yyyymm, e.g. 202403) for this unit, maps each into a
	 * report row and fills the report; returns null if the query or filling fails.
	 */
	public JasperPrint gerarRelatorio(long competencia) {
	    try {
	        //executa a query no banco..
	        list = getInstanceAtualizacaoCargoDAO().getListAtualizacaoCargoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
	    } catch (SfingeApplicationException e) {
	    	System.out.println(e.getMessage());
	    	return null;
	    } catch (SfingeHibernateException e) {
	    	System.out.println(e.getMessage());
	    	return null;
	    }finally{
	    	// The session is closed whether or not the query succeeded; a query failure returns
	    	// null without building a report.
	    	try{
	    		super.closeHibernateSession();
	    	}catch(Exception er){
	    		
	    	}
	    }
	    
	    //Preenche a lista com dados do relatório
	    for (int i=0;i<list.size();i++) {            
	        
	        // Each getter chain walks nested objects, so a record without a TipoAtualizacao,
	        // TextoJuridico or Cargo throws a NullPointerException, which this method does not
	        // catch.
	        tpAtu = ((AtualizacaoCargo)list.get(i)).getTipoAtualizacao().getTipoAtualizacao();
	        tpTexJur = ((AtualizacaoCargo)list.get(i)).getTextoJuridico().getTipoTextoJuridico().getTipoTextoJuridico();
	        nrTexJur = ((AtualizacaoCargo)list.get(i)).getTextoJuridico().getNumeroLegislacao();
	        tpQua = ((AtualizacaoCargo)list.get(i)).getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
	        cdCargo = ((AtualizacaoCargo)list.get(i)).getCargo().getCodigoCargo();
	        dtIniVigCar = ((AtualizacaoCargo)list.get(i)).getCargo().getDataInicioVigenciaCargo ();
	        noCargo = ((AtualizacaoCargo)list.get(i)).getCargo().getNomeCargo();
	        dtFimVigCargo = ((AtualizacaoCargo)list.get(i)).getCargo().getDataFimVigenciaCargo();
	        tipoCargo = ((AtualizacaoCargo)list.get(i)).getCargo().getTipoCargo().getCodigoTipoCargo();
	        qdFixLei = ((AtualizacaoCargo)list.get(i)).getCargo().getQuantidadeFixadaLei();
	        auVagasFixLei = ((AtualizacaoCargo)list.get(i)).getQuantidadeAumentoFixadaLei();
	        reVagasFixLei = ((AtualizacaoCargo)list.get(i)).getQuantidadeReducaoFixadaLei();
	        quantidadeVagasOcupadas = ((AtualizacaoCargo)list.get(i)).getCargo().getQuantidadeVagasOcupadas();
	        aumentoVagasOcupadas = ((AtualizacaoCargo)list.get(i)).getQuantidadeAumentoVagasOcupadas();
	        reducaoVagasOcupadas = ((AtualizacaoCargo)list.get(i)).getQuantidadeReducaoVagasOcupadas();
	        deCarHor = ((AtualizacaoCargo)list.get(i)).getDescricaoCargaHoraria();
	        qdCarHor = ((AtualizacaoCargo)list.get(i)).getQuantidadeCargaHoraria();
	        
	        // The record's values go to the row constructor in this fixed order, which must match
	        // that constructor's parameters.
	        data.add (i, new RelatorioAtualizacaoCargo (tpAtu, tpTexJur, nrTexJur , tpQua, cdCargo
					  , dtIniVigCar, noCargo, dtFimVigCargo, tipoCargo, qdFixLei, auVagasFixLei
					  , reVagasFixLei, quantidadeVagasOcupadas, aumentoVagasOcupadas
					  , reducaoVagasOcupadas, deCarHor, qdCarHor));
	        
	    }	    
	    
	    
	    //parametros
	    Map parameters = new HashMap();
	    parameters.put("ReportTitle", "Atualização Cargo");
	    // DataHoraAtual keeps the first ten characters, then " -", then characters 10 to 15, so
	    // the formatted string must have at least 16 characters.
	    String dataHoraAtual = Util.formataDataHora(new Date()); 
	    String strCompetencia = Long.toString(competencia);
	    parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		 // The period is read as yyyymm, so 202403 gives "202403" and the parameter "03/2024"; any
		 // value with fewer than six digits throws StringIndexOutOfBoundsException.
		 parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));
		 InputStream is = null;
		 // The logo is read from the process working directory. If opening it fails, the exception
		 // is swallowed and logo_image is put as null.
		 try{
			 is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		 }catch(Exception ex){}
		 parameters.put("logo_image",is);
		 
		 RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		 try {
			 // "RelatorioAtualizacaoCargo" names the report to fill with these parameters and
			 // rows. A RelatrioException is printed and turned into a null result.
			 return rGen.gerarRelatorio("RelatorioAtualizacaoCargo", parameters, data);
		 } catch (RelatrioException e) {
			 System.out.println(e.getMessage());
			 return null;
		 }
	}
	
	
	
	/**
	 * Public lazy accessor. Its checked exceptions are caught by gerarRelatorio's try, so a
	 * failure to create the DAO returns null just as a query failure does.
	 */
	public AtualizacaoCargoDAO getInstanceAtualizacaoCargoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if(instanceAtualizacaoCargoDAO == null){
			instanceAtualizacaoCargoDAO = new AtualizacaoCargoDAO(super.getSessionID());			
		}
		return instanceAtualizacaoCargoDAO;
	}
	
	
	public RetornoOKRelatorio geraRelatorio(long competencia){		
		// gerarRelatorio's result, possibly null, is wrapped with the fixed code 6904L, which is
		// the same code the other report class in this package uses.
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));
	}
	
	
}

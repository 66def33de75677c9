/*
 * Builds the report of dismissals and exonerations for one period and management unit.
 * DemissaoExoneracaoDAO supplies the records. Each record becomes a RelatorioDemissaoExoneracao
 * row made from its personnel act, servant, position and dismissal reason. The title, date and
 * time, month/year period and logo are collected in a parameter map, and RelatorioGenerator
 * renders the "RelatorioDemissaoExoneracao" template from the map and the rows.
 * geraRelatorio(long) hands the period straight to the private getRelatorio and wraps the result,
 * which is null when the lookup or the rendering fails.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao.DemissaoExoneracaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDemissaoExoneracao;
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

public class RelatorioDemissaoExoneracaoBO  extends SfingeBusinessBO implements IGeradorRelatorio {


	/**
	 * Created the first time getIntanciaDemissaoExoneracaoDAO runs and reused afterwards.
	 */
	private DemissaoExoneracaoDAO instanciaDemissaoExoneracaoDAO = null;
	
	/**
	 * Rows for the generator, one per record in DAO order.
	 */
	private List detalhesRelatorio = new ArrayList();
	private List listaDeDemissaoExoneracao = new ArrayList();
	
	private long competencia = 0;

	private Map parametrosRelatorio = null;
	
	public RelatorioDemissaoExoneracaoBO(String sessionID, int identificadorUnidadeGestora)  {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	
	/**
	 * Passes the period as an argument, so no field has to be set first; the result is wrapped
	 * with the code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L,getRelatorio(competencia));
	}

	private JasperPrint getRelatorio(long competencia) {

		// On either DAO exception the error is printed and null is returned instead of a report.
		try {
			listaDeDemissaoExoneracao = getIntanciaDemissaoExoneracaoDAO().getLstDemissaoDispensaExoneracaoPorCompetencia(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}finally {
			// Closes the session on success and failure alike, before the rows are read; errors
			// while closing are ignored.
			try{
				super.closeHibernateSession();
			} catch (Exception e){}
		}
		
		DemissaoExoneracao demissaoExoneracao = null;
		
		for (int i=0; i< listaDeDemissaoExoneracao.size();i++) {
			demissaoExoneracao =  (DemissaoExoneracao)listaDeDemissaoExoneracao.get(i);
			// Each row takes the act number, the act's dates, the servant's registration number,
			// the staff-board and position type codes, the position start date, the two yes/no
			// indicators and the dismissal reason code.
			detalhesRelatorio.add(i,new RelatorioDemissaoExoneracao(
					demissaoExoneracao.getAtoPessoal().getNumeroAto(),
					demissaoExoneracao.getAtoPessoal().getDataInicioVigenciaCargo(),
					demissaoExoneracao.getAtoPessoal().getDataPublicacao(),
					demissaoExoneracao.getAtoPessoal().getServidor().getNumeroMatricula(),
					demissaoExoneracao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro(),
					demissaoExoneracao.getAtoPessoal().getCargo().getTipoCargo().getCodigoTipoCargo(),
					demissaoExoneracao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo(),
					demissaoExoneracao.isIndicativoDebitoAdministracaoPublica(),
					demissaoExoneracao.isIndicativoRespondendoProcessoAdministrativo(),
					demissaoExoneracao.getMotivoDesligamento().getCodigoMotivoDesligamento()
					));			
		}


		parametrosRelatorio = new HashMap();
		
		parametrosRelatorio.put("ReportTitle", "Demissão Exoneração");
		String dataHora = Util.formataDataHora(new Date());
		// Splits the timestamp at index 10 and drops its last three characters, so a 19-character
		// string keeps characters 10-15 after the dash.
		parametrosRelatorio.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHora.substring(0,10))).append(" -").append(dataHora.substring(10,dataHora.length()-3)).toString());
		// Period 202403 is shown as "03/2024"; a value shorter than six digits makes substring
		// throw.
		parametrosRelatorio.put("competencia", new StringBuffer(String.valueOf(Long.toString(competencia).substring(4, 6))).append("/").append(Long.toString(competencia).substring(0,4)).toString());

		InputStream is = null;
		// When logo.jpg can't be opened from the working directory, the exception is ignored and
		// logo_image is put into the map as null.
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
		} catch (Exception e){}
		
		parametrosRelatorio.put("logo_image", is);
		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// A RelatrioException is printed and null is returned in place of the report.
			return relatorio.gerarRelatorio("RelatorioDemissaoExoneracao",parametrosRelatorio,detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
			return null;
		}
	
	
	}

	/**
	 * Creates the DAO with the current session ID only while the field is still null.
	 */
	private DemissaoExoneracaoDAO getIntanciaDemissaoExoneracaoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanciaDemissaoExoneracaoDAO == null) {
			instanciaDemissaoExoneracaoDAO = new DemissaoExoneracaoDAO(super.getSessionID());
		}
		return instanciaDemissaoExoneracaoDAO;		
	}
	
	

	
	}

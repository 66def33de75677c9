/*
 * Builds the agreement report for one period and management unit. The agreements returned by
 * ConvenioDAO are turned one by one into RelatorioConvenio rows. A parameter map is then filled
 * with the title, the current date and time, the period as month/year and a logo stream, and
 * RelatorioGenerator renders the "RelatorioConvenio" template from the map and the rows. The
 * public geraRelatorio(long) must set the competencia field first, because the private overload
 * reads the period only from that field. DAO and generator failures give a null JasperPrint, which
 * is still wrapped in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioConvenio;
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

public class RelatorioConvenioBO extends SfingeBusinessBO implements IGeradorRelatorio {
	
	/**
	 * Created on first use by getIntanciaConvenioDAO and reused for later calls on the same
	 * instance.
	 */
	private ConvenioDAO instanciaConvenioDAO = null;
	
	/**
	 * Row beans handed to the generator as its data source, added in the order the DAO returned
	 * the agreements.
	 */
	private List detalhesRelatorio = new ArrayList();
	private List listaConv = new ArrayList();
	
	/**
	 * Set by the public geraRelatorio(long) before the private overload reads it; digits 0-3 are
	 * used as the year and digits 4-5 as the month.
	 */
	private long competencia = 0;

	private Map parametrosRelatorio = null;
	
	/**
	 * Scratch fields overwritten for each agreement and copied into a new row bean, so after the
	 * loop they hold the last agreement's values.
	 */
	private String nrConvenio = "";
	private int tpConvenio = 0;
	private String descrObjeto = "";
	private String nomeRespJuridico = "";
	private Date dtAssinatura = null;
	private Date dtFimVigencia = null;
	private String vlConvenio = "";
	private Date dtAutExecutivo = null;
	private String convenioSuperior = "";
	private String numeroEmpenho = "";
	
	public RelatorioConvenioBO(String sessionID, int identificadorUnidadeGestora)  {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	private JasperPrint geraRelatorio() {
		
		// If the DAO throws, the error is printed and no report is generated.
		try {
			listaConv = getIntanciaConvenioDAO().getListaConvenioPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}
		Convenio convenio = null;

		for (int i=0; i<listaConv.size();i++) {
			convenio =  (Convenio)listaConv.get(i);
			nrConvenio = convenio.getNumeroConvenio();
			tpConvenio = convenio.getTipoConvenio().getCodigoTipoConvenio();
			descrObjeto = convenio.getDescricaoObjeto();
			nomeRespJuridico = convenio.getNomeResponsavelJuridico();
			dtAssinatura = convenio.getDataAssinatura();
			dtFimVigencia = convenio.getDataFimVigencia();
			// The value is formatted to a currency string here, so the row bean carries text
			// rather than a number.
			vlConvenio = Util.formataCurrency(convenio.getValorConvenio());
			dtAutExecutivo = convenio.getDataAutorizacaoExecutivo();
			numeroEmpenho = convenio.getNumeroEmpenho();

			// An agreement without a parent gets an empty string rather than null in the
			// parent-number column.
			if ( ((Convenio)listaConv.get(i)).getConvenioSuperior() != null ) {
				convenioSuperior = ((Convenio)listaConv.get(i)).getConvenioSuperior().getNumeroConvenio();
			} else {
				convenioSuperior = "";
			}
			
			detalhesRelatorio.add(i,new RelatorioConvenio(nrConvenio, convenioSuperior, tpConvenio, descrObjeto,nomeRespJuridico, dtAssinatura, dtFimVigencia, vlConvenio, dtAutExecutivo, numeroEmpenho));
		}
		
		// The session is closed only after every row has been built, and an exception while
		// closing is swallowed.
		try {
			super.closeHibernateSession();
		} catch (SfingeHibernateException e) {
		}

		parametrosRelatorio = new HashMap();
		
		parametrosRelatorio.put("ReportTitle", "Convênio");
		String dataHora = Util.formataDataHora(new Date());
		// Keeps characters 0-9 of the formatted timestamp, then " -", then characters 10-15, so
		// the string needs at least 16 characters.
		parametrosRelatorio.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHora.substring(0,10))).append(" -").append(dataHora.substring(10,16)).toString());
		// Reorders the period as month/year, so 202403 becomes "03/2024"; a value with fewer than
		// six digits makes substring throw.
		parametrosRelatorio.put("competencia", new StringBuffer(String.valueOf(Long.toString(competencia).substring(4, 6))).append("/").append(Long.toString(competencia).substring(0,4)).toString());

		InputStream is = null;
		// If logo.jpg under the working directory can't be opened, the exception is ignored and a
		// null stream is stored as logo_image.
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
		} catch (Exception e){}
		
		parametrosRelatorio.put("logo_image", is);
		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// A RelatrioException here is printed and turned into a null result.
			return relatorio.gerarRelatorio("RelatorioConvenio",parametrosRelatorio,detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
			return null;
		}
	
	
	}

	/**
	 * Builds the DAO with the current session ID only when none exists yet.
	 */
	private ConvenioDAO getIntanciaConvenioDAO() throws SfingeApplicationException, SfingeHibernateException  {
		if (instanciaConvenioDAO == null) {
			instanciaConvenioDAO = new ConvenioDAO(super.getSessionID());
		}
		return instanciaConvenioDAO;		
	}
	
	/**
	 * Stores the period before calling the no-argument overload; the JasperPrint, or null on
	 * failure, is wrapped with the code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904L,geraRelatorio());
	}

}

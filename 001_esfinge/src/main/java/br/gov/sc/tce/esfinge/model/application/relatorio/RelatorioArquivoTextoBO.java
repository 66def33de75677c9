/*
 * Builds the "Arquivo Texto" report listing the text files registered for one competência of this
 * unit. getRelatorio fetches ArquivoTexto records through ArquivoTextoDAO and closes the Hibernate
 * session. It turns each record into a RelatorioArquivoTexto row holding the legal-text type code,
 * legislation number, file name and natureza code. It then runs the "RelatorioArquivoTexto"
 * template with the header parameters. geraRelatorio wraps the print, or null on failure, in a
 * RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ArquivoTexto;
import br.gov.sc.tce.esfinge.model.application.generico.arquivoTexto.ArquivoTextoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioArquivoTexto;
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

public class RelatorioArquivoTextoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Both DAOs are created on first use by the getters below, with this object's session.
	 */
	private ArquivoTextoDAO instanceArquivoTextoDAO;
	private TextoJuridicoDAO instanceTextoJuridicoDAO;
	/**
	 * data accumulates report rows and is not cleared between calls; list holds the latest DAO
	 * result.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	private List listTxtJur = new ArrayList();
	private long tipoTextoJuridico = 0L;
	private String numeroInstrumentoLegal = null;
	private String nomeArquivo = null;

	public RelatorioArquivoTextoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Método que emite o relatório
	 * @return JasperPrint
	 */
	  public JasperPrint getRelatorio(long competencia) {
	    try{  	
				// Any SfingeSuperException is printed and no report is returned.
				list = getInstanceArquivoTextoDAO().getArquivoTextoCompetencia(competencia,getIdentificadorUnidadeGestora());
				// These locals are reassigned for every record and are separate from the fields of
				// the same names.
				ArquivoTexto arquivo = null;
				int tipoTextoJuridico = 0;
				String numeroInstrumentoLegal = null;
				String nomeArquivo = null;
				int naturezaArquivo = 0;
				for (int i = 0; i < list.size(); i++) {
					arquivo = (ArquivoTexto)list.get(i);
					// The texto jurídico and its type are read without a null check; only the
					// natureza is checked below.
					tipoTextoJuridico = arquivo.getTextoJuridico().getTipoTextoJuridico().getCodigo();
					numeroInstrumentoLegal = arquivo.getTextoJuridico().getNumeroLegislacao();
					nomeArquivo = arquivo.getNomeArquivo();
					// naturezaArquivo is reset for each row, so a row with no natureza
					// reports 0.
					naturezaArquivo = 0;
					if(arquivo.getNaturezaArquivoTexto()!=null){	
						naturezaArquivo = arquivo.getNaturezaArquivoTexto().getCodigo();
					}
				  // i counts rows added in this call, so on a fresh object rows keep the DAO
				  // order; a second call on the same object inserts its rows ahead of earlier
				  // ones.
				  data.add(i,
						      new RelatorioArquivoTexto(tipoTextoJuridico, 
	                                                numeroInstrumentoLegal, 
	                                                nomeArquivo,
	                                                naturezaArquivo));				
				}
	    }catch(SfingeSuperException ex){
	      ex.printStackTrace();
	      return null;
	    }finally {
				 // Closes the session whether the lookup succeeded or not, and ignores any close
				 // error.
				 try {
					super.closeHibernateSession();
				 } catch (Exception e) {
				 }
			  }
 	    
		// Map para os parâmetros de entrada do relatório
		Map parameters = new HashMap();

		// Parâmetros de entrada do Jasper
		// Título do Relatório
		parameters.put("ReportTitle", "Arquivo Texto");

		// Período
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put("DataHoraAtual", new StringBuffer(dataHoraAtual.substring(0, 10)).
				append("  -").
				append(dataHoraAtual.substring(10, 16)).toString());
		// Rewrites yyyymm as mm/yyyy, e.g. 200912 gives "12/2009"; fewer than six digits throws
		// here.
		parameters.put("competencia", new StringBuffer(strCompetencia.substring(4, 6)).
				append("/").
				append(strCompetencia.substring(0, 4)).toString());

		InputStream is = null;
		//carrega a logomarca
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).
					append("/logo.jpg").toString());
		} catch (Exception e) {
		}
		// logo_image is null when logo.jpg could not be opened from the working directory.
		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			return rGen.gerarRelatorio("RelatorioArquivoTexto", parameters, data);
		} catch (RelatrioException e) {
			// Generator failures are printed and returned as null.
			System.out.println(e.getMessage());
			return null;
		}

	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The competência goes straight to getRelatorio as a parameter; no field is set.
		return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
	}

	/**
	 * One DAO per object, built from the session ID only and reused on later calls.
	 */
	public ArquivoTextoDAO getInstanceArquivoTextoDAO() throws SfingeApplicationException,
	SfingeHibernateException {
		if (instanceArquivoTextoDAO == null) {
			instanceArquivoTextoDAO = 
				new ArquivoTextoDAO(super.getSessionID());
		}  	
		return instanceArquivoTextoDAO;
	}

	public TextoJuridicoDAO getInstanceTextoJuridicoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceTextoJuridicoDAO == null) {
			instanceTextoJuridicoDAO = 
				new TextoJuridicoDAO(super.getSessionID());
		}
		return instanceTextoJuridicoDAO;
	}

}

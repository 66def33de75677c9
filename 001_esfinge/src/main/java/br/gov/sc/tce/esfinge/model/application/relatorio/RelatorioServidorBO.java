/*
 * Builds the servidor report for one management unit and competence. It queries ServidorDAO,
 * copies each Servidor's fields into a RelatorioServidor row, and passes the rows to
 * RelatorioGenerator along with title, timestamp, competence and logo parameters. geraRelatorio is
 * the entry point and wraps the resulting JasperPrint, which is null when the query or report
 * generation fails. The row fields are instance state that each iteration overwrites.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioServidor;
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

public class RelatorioServidorBO  extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Created on first use by getInstanceServidorDAO and bound to this BO's session ID.
	 */
	private ServidorDAO instanceServidorDAO;

	private List data = new ArrayList();
	private List list = new ArrayList();

	/**
	 * Scratch values for one row, overwritten for each Servidor before its row is built.
	 */
	private String numeroMatricula = null;
	private String nomeServidor = null;
	private Date dataNascimento = null;
	private String nomeMae = null;
	private String nomePai = null;
	private String numeroCpf = null;
	private String numeroRegistroGeral = null;
	private String numeroTituloEleitoral = null;
	private String numeroCertificadoReservista = null;
	private long numeroPisPasep = 0;
	private int codigoSexo = 0;

	public RelatorioServidorBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	public JasperPrint getRelatorio(long competencia){

		// The finally block closes the Hibernate session whether the query succeeds or fails,
		// ignoring close errors, so the session is already closed when the loop reads the Servidor
		// objects.
		try {
			// If the query fails, no report is generated and null is returned.
			list = this.getInstanceServidorDAO().getServidor(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException ex) {
			System.err.println(ex);
			return null;
		} catch (SfingeHibernateException ex) {
			System.err.println(ex);
			return null;
		} finally {
		   try{super.closeHibernateSession();} catch(Exception e){}
		}

		for (int i = 0; i < list.size(); i++) {

				numeroMatricula = ((Servidor)list.get(i)).getNumeroMatricula();
				nomeServidor = ((Servidor)list.get(i)).getNomeServidor();
				dataNascimento = ((Servidor)list.get(i)).getDataNascimento();
				nomeMae = ((Servidor)list.get(i)).getNomeMae();
				nomePai = ((Servidor)list.get(i)).getNomePai();
				// The CPF is kept in the form Util.formataCPF returns.
				numeroCpf = Util.formataCPF(((Servidor)list.get(i)).getNumeroCpf());
				numeroRegistroGeral = ((Servidor)list.get(i)).getNumeroRegistroGeral();
				numeroTituloEleitoral = ((Servidor)list.get(i)).getNumeroTituloEleitoral();
				numeroCertificadoReservista = ((Servidor)list.get(i)).getNumeroCertificadoReservista();
				numeroPisPasep = ((Servidor)list.get(i)).getNumeroPisPasep();
				// Sex is reduced to its code; a null getIdentificadorSexo result throws
				// NullPointerException here.
				codigoSexo = ((Servidor)list.get(i)).getIdentificadorSexo().getCodigoSexo();

				// Each row is inserted at index i, matching its position in list.
				data.add(i, new RelatorioServidor(numeroMatricula,nomeServidor,dataNascimento,nomeMae,nomePai,numeroCpf,
												 numeroRegistroGeral,numeroTituloEleitoral,numeroCertificadoReservista,numeroPisPasep,codigoSexo)
						);
		}

		Map parameters = new HashMap();

		parameters.put("ReportTitle","Servidor");

		String dataHoraAtual = Util.formataDataHora(new Date()); 
		// Assumes the formatted date-time has at least 16 characters; characters 0-9 and 10-15 are
		// joined with "  -".
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		String strCompetencia = Long.toString(competencia); 
		// Competence 123405 becomes "05/1234"; a value with fewer than six digits throws.
		parameters.put("competencia",strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		// A missing logo.jpg leaves the stream null, and null is passed as logo_image.
		InputStream is = null;
		
		try{
		  is = new FileInputStream(java.lang.System.getProperty("user.dir") + "/logo.jpg");
		}catch(Exception e){
		}
		
	     parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		  try {
			  // Generation errors are printed and yield null.
			  return rGen.gerarRelatorio("RelatorioServidor",parameters,data);
		  } catch (RelatrioException ex) {
			  System.err.println(ex);
			  return null;
		  }

	}


	  public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (this.instanceServidorDAO == null)
			this.instanceServidorDAO = new ServidorDAO(super.getSessionID());
		return this.instanceServidorDAO;
	}

	/**
	 * Passes competencia straight to getRelatorio without storing it and wraps the possibly null
	 * report with the code 6904L.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia){
		return new RetornoOKRelatorio(6904L, this.getRelatorio(competencia) );
	}


}

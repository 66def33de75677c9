/*
 * Produces a JasperPrint of cancellation records for restos a pagar in one competence period of
 * the current management unit, returned to IGeradorRelatorio inside a RetornoOKRelatorio with code
 * 6904. gerarRelatorio loads the rows through a lazily created CancelaRestosDAO and closes the
 * Hibernate session whatever the outcome. It flattens each row into a
 * RelatorioCancelamentoRestosAPagar bean, using zeros where the empenho or subempenho is absent
 * and formatting both amounts as currency. It then sets title, timestamp, period and logo
 * parameters and calls RelatorioGenerator with the template name
 * RelatorioCancelamentoRestosAPagar. Load or generation failures produce a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioCancelamentoRestosAPagar;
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

public class RelatorioCancelamentoRestosAPagarBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceCancelaRestosDAO and reused afterwards.
	 */
	private CancelaRestosDAO instanceCancelaRestosDAO;
	/**
	 * Report beans filled by index in the loop and not cleared between calls on the same instance.
	 */
	private List data 		= new ArrayList();
	private List list 		= new ArrayList();

	/**
	 * These fields are per-row scratch values, overwritten on each iteration before the bean is
	 * built.
	 */
	private int unidadeOrcamentaria 	= 0; //Número da unidade orçamentária
	private int anoEmpenho 				= 0; //Ano do empenho
	private long numeroEmpenho 				= 0; //Número do empenho
	private long numeroSubEmpenho 			= 0; //Número do subempenho
	private Date dataCancelamento 		= null; //Data do cancelamento
	private String descricaoMotivoCancelamento  = null;  //Descrição do motivo do cancelamento
	private String valorProcessado 				= null; //Valor processado
	private String valorNaoProcessado 			= null; //Valor não processado

	public RelatorioCancelamentoRestosAPagarBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * The competencia argument drives both the DAO query and the period label.
	 */
	public JasperPrint gerarRelatorio (long competencia) {
		try {
			// DAO exceptions are logged to stderr and turned into a null JasperPrint.
			list = getInstanceCancelaRestosDAO().getCancelamentoRestosaPagarPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch(SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch(SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Runs whether or not the load succeeded, so the session is already closed when
				// rows are mapped; close errors are ignored so they cannot replace the load
				// result.
				super.closeHibernateSession();
			} catch (Exception e) {}
		}

		for (int i = 0; i < list.size(); i++) {
			// A row without an empenho reports unit and empenho number 0.
			if (((CancelamentoRestosAPagar)list.get(i)).getRestosapagar().getEmpenho() != null ) {
				unidadeOrcamentaria 	= ((CancelamentoRestosAPagar)list.get(i)).getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria();
				numeroEmpenho 			= ((CancelamentoRestosAPagar)list.get(i)).getRestosapagar().getEmpenho().getNumeroEmpenho();
			} else {
				unidadeOrcamentaria 	= 0;
				numeroEmpenho 			= 0;
			}
			// Likewise, a missing subempenho reports sub-number 0.
			if (((CancelamentoRestosAPagar)list.get(i)).getRestosapagar().getSubempenho() != null ) {
				numeroSubEmpenho 		= ((CancelamentoRestosAPagar)list.get(i)).getRestosapagar().getSubempenho().getNumeroSubempenho();
			} else {
				numeroSubEmpenho 		= 0;
			}
			// The year comes from restosapagar itself, so it is filled even when the empenho is
			// absent.
			anoEmpenho 						= ((CancelamentoRestosAPagar)list.get(i)).getRestosapagar().getAnoempenho();
			dataCancelamento 				= ((CancelamentoRestosAPagar)list.get(i)).getDatacancelamento();
			descricaoMotivoCancelamento 	= ((CancelamentoRestosAPagar)list.get(i)).getDescricaomotivocancelamento();
			// Both amounts go through formataCurrency, so the bean receives display strings rather
			// than numbers.
			valorProcessado 				= Util.formataCurrency(((CancelamentoRestosAPagar)list.get(i)).getValorprocessado());
			valorNaoProcessado 				= Util.formataCurrency(((CancelamentoRestosAPagar)list.get(i)).getValornaoprocessado());


			// Added at index i, keeping the report order equal to the DAO order.
			data.add(i, new RelatorioCancelamentoRestosAPagar(unidadeOrcamentaria,anoEmpenho,numeroEmpenho,numeroSubEmpenho,
					dataCancelamento,descricaoMotivoCancelamento,valorProcessado,valorNaoProcessado));		
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Cancelamento Restos a Pagar");
		String dataHoraAtual=Util.formataDataHora(new Date());
		// The formatted timestamp must be at least 16 characters, or the substrings throw.
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0,10)+"  -"+dataHoraAtual.substring(10,16));

		String strCompetencia = competencia+"";
		// 202403 prints as "03/2024"; a period with fewer than 6 digits throws
		// StringIndexOutOfBoundsException.
		parameters.put("competencia",strCompetencia.substring(4,6)+"/"+strCompetencia.substring(0,4));

		InputStream is=null;
		try{
			// If logo.jpg cannot be opened from the working directory, the exception is swallowed
			// and null goes under logo_image.
			is=new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		}catch(Exception e){}

		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {	
			JasperPrint jp = rGen.gerarRelatorio("RelatorioCancelamentoRestosAPagar",parameters,data);
			return jp;
		}catch (RelatrioException e) {
			// Generation failures are written to stderr as both a stack trace and the exception
			// text, and the method returns null.
			e.printStackTrace();
			System.err.println(e);
			return null;
		}
	}

	/**
	 * Public lazy getter; the DAO is bound to this BO's session ID on first use.
	 */
	public CancelaRestosDAO getInstanceCancelaRestosDAO() throws SfingeApplicationException, SfingeHibernateException {
		if ( instanceCancelaRestosDAO == null ) {
			instanceCancelaRestosDAO = new CancelaRestosDAO(super.getSessionID());
		}
		return instanceCancelaRestosDAO;
	}

	/**
	 * IGeradorRelatorio entry point; code 6904 is attached even when the report is null.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));				
	}
}

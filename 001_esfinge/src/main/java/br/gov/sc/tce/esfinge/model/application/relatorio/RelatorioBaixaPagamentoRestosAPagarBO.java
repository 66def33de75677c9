/*
 * Builds the report of restos a pagar payment write-offs for one competencia and the current
 * unidade gestora. geraRelatorio stores the competencia and then calls gerarRelatorio.
 * gerarRelatorio loads the baixas through a lazily created BaixaRestosDAO and flattens each one
 * into a RelatorioBaixaPagamentoRestosAPagar row. It then adds title, timestamp, competencia and
 * logo parameters and passes everything to RelatorioGenerator. A DAO or generator failure leaves a
 * null JasperPrint inside the returned RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBaixaPagamentoRestosAPagar;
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

public class RelatorioBaixaPagamentoRestosAPagarBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceDAO and then reused for the life of this object.
	 */
	private BaixaRestosDAO instanceDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	/**
	 * Set by geraRelatorio and read by gerarRelatorio, which shows its first four digits after the
	 * next two: 202403 is shown as "03/2024".
	 */
	private long competencia = 0;
	/**
	 * These fields and the ones below are scratch values that are overwritten for each baixa in
	 * the loop and then copied into a new row.
	 */
	private int unidadeOrcamentaria = 0;
	private int anoEmpenho = 0;
	private long numeroEmpenho = 0;
	private long numeroSubEmpenho = 0;
	private int tipoRecursoAntecipado = 0;
	private Date dataLimitePrestacaoContas = null;
	private Date dataBaixaPagamentoRestosPagar = null;
	private String valorBaixaPagamentoRestosPagar = null;

	public RelatorioBaixaPagamentoRestosAPagarBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio() {

		try {
			// If the DAO throws, the error is printed and null is returned, as on a generation failure.
			this.list = getInstanceDAO().getLstBaixaRestosPorID(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		}
		
		// Every element of the DAO list is cast to BaixaPagamentoRestosAPagar, so an element of
		// any other type throws ClassCastException.
		for (int i = 0; i < this.list.size(); i++) {
			// sem empenho/subempenho vinculado, usa os dados gravados no proprio restos a pagar
			if(((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getEmpenho()!=null){
				unidadeOrcamentaria = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria();
				numeroEmpenho = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar()
				.getEmpenho().getNumeroEmpenho();
			} else {
				unidadeOrcamentaria = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getCodigoUnidadeOrcamentaria();
				numeroEmpenho = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getNumeroEmpenho();
			}
			// The subempenho source is chosen independently of the empenho branch above. A row can
			// therefore take its empenho from the linked object and its subempenho from the restos
			// a pagar record, or the reverse.
			if(((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getSubempenho()!=null){
				numeroSubEmpenho = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar()
				.getSubempenho().getNumeroSubempenho();
			} else {
				numeroSubEmpenho = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getNumeroSubempenho();
			}
			anoEmpenho = ((BaixaPagamentoRestosAPagar) list.get(i)).getRestosapagar().getAnoempenho();
			// A baixa sem prestação de contas não tem tipo de recurso antecipado: sai 0.
			tipoRecursoAntecipado = ((BaixaPagamentoRestosAPagar) list.get(i)).getTiporecursoantecipado() == null ? 0 : ((BaixaPagamentoRestosAPagar) list.get(i)).getTiporecursoantecipado().getTipoRecursoAntecipado();
			dataLimitePrestacaoContas = ((BaixaPagamentoRestosAPagar) list.get(i)).getDatalimiteprestacaocontas();
			dataBaixaPagamentoRestosPagar = ((BaixaPagamentoRestosAPagar) list.get(i)).getDatabaixa();
			// The value is formatted to text by Util.formataCurrency, so the report receives a
			// string rather than a number.
			valorBaixaPagamentoRestosPagar = Util.formataCurrency(((BaixaPagamentoRestosAPagar) list.get(i)).getValorbaixa());		
			
			this.data.add(i, new RelatorioBaixaPagamentoRestosAPagar
					(unidadeOrcamentaria, anoEmpenho, numeroEmpenho,
							numeroSubEmpenho, tipoRecursoAntecipado, dataLimitePrestacaoContas, dataBaixaPagamentoRestosPagar,
							valorBaixaPagamentoRestosPagar));
		}
		// The session is closed only after the loop has navigated each baixa's restos a pagar,
		// empenho and subempenho. A failure to close is ignored and the report is still built.
		try {
			super.closeHibernateSession();
		} catch (SfingeHibernateException e) {
		}
		// definicao dos parametros enviados ao report
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Baixa Pagamento Restos A Pagar");
		// The timestamp is cut into characters 0 to 9 and 10 to 15, joined by two spaces and a
		// dash, so the formatted string must have at least 16 characters.
		String dataHoraAtual = Util
				.formataDataHora(new java.util.Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put("DataHoraAtual", new StringBuffer().append(dataHoraAtual
				.substring(0, 10)).append("  -").append(
				dataHoraAtual.substring(10, 16)).toString());
		parameters.put("competencia", new StringBuffer().append(strCompetencia.substring(4, 6)).append("/").append(
		strCompetencia.substring(0, 4)).toString());
		InputStream is = null;

		// If logo.jpg cannot be opened from the working directory, the exception is swallowed and
		// a null logo_image is passed.
		try {
			is = new FileInputStream(new StringBuffer().append(System.getProperty("user.dir")).append("/logo.jpg").toString());
		} catch (Exception e) {
		}

		parameters.put("logo_image", is);

		// On RelatrioException the message is printed and null is returned.
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		try {
			return rGen.gerarRelatorio(
					"RelatorioBaixaPagamentoRestosAPagar", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

    /**
     * @return Returns the instanceDAO.
     */
    public BaixaRestosDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceDAO == null) {
            this.instanceDAO = new BaixaRestosDAO(super.getSessionID());
        }
        return instanceDAO;
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
		
		// This must be stored before gerarRelatorio runs. Left at 0, Long.toString gives "0" and
		// the competencia substring throws StringIndexOutOfBoundsException.
		this.competencia = competencia;
		
		// The JasperPrint, which may be null, is wrapped with the fixed code 6904.
		return new RetornoOKRelatorio(6904L,
				gerarRelatorio());
	}	
}

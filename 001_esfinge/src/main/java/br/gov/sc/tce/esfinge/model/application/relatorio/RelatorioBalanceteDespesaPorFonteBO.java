/*
 * Builds the balancete of despesa grouped by fonte de recursos for one competencia and the current
 * unidade gestora. gerarRelatorio queries LancamentoContabilPUDAO and closes the Hibernate session
 * in a finally block. It rebuilds each row as a RelatorioBalanceteDespesaPorFonte with its fonte
 * description and empenhado, liquidado and pago totals. Together with title, timestamp,
 * competencia and logo parameters, the rows are rendered by RelatorioGenerator, and geraRelatorio
 * wraps the JasperPrint with the code 6904.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteDespesaPorFonte;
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

public class RelatorioBalanceteDespesaPorFonteBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private LancamentoContabilPUDAO instanceLancamentoContabilPUDAO;
	/**
	 * Report rows rebuilt from list, one per element, at the same index.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();


	public RelatorioBalanceteDespesaPorFonteBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio(long competencia) {
		
		try {
			// If the query throws, no report is built and null is returned.
			this.list = getInstanceLancamentoContabilPUDAO().listarBalanceteDespesaPorFonte(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally{
			try {
				// Closed whether the query succeeded or threw, before the early return. Errors
				// while closing are printed and ignored.
				super.closeHibernateSession();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		// Every DAO element is cast to RelatorioBalanceteDespesaPorFonte, and its four values are
		// copied into a fresh instance for the data source.
		for (int i = 0; i < this.list.size(); i++) {			
					
			String especificacaoFonteRecursos = ((RelatorioBalanceteDespesaPorFonte) list.get(i)).getEspecificacaoFonteRecursos();
			double valorEmpenhado = ((RelatorioBalanceteDespesaPorFonte) list.get(i)).getValorEmpenhado();
			double valorLiquidacoes = ((RelatorioBalanceteDespesaPorFonte) list.get(i)).getValorLiquidacoes();
			double valorPago = ((RelatorioBalanceteDespesaPorFonte) list.get(i)).getValorPago();
			
			this.data.add(i, new RelatorioBalanceteDespesaPorFonte (especificacaoFonteRecursos , valorEmpenhado, valorLiquidacoes, valorPago));
		}
		
		// definicao dos parametros enviados ao report
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Balancete de Verificação - Despesa por Fonte");
		String dataHoraAtual = Util.formataDataHora(new java.util.Date());
		String strCompetencia = Long.toString(competencia);
		// The formatted timestamp must have at least 16 characters, because characters 10 to 15
		// are appended after "  -".
		parameters.put("DataHoraAtual", new StringBuffer().append(dataHoraAtual.substring(0, 10)).append("  -").append(dataHoraAtual.substring(10, 16)).toString());
		// Six or more digits are required: 202403 yields "03/2024", and fewer digits throw
		// StringIndexOutOfBoundsException.
		parameters.put("competencia", new StringBuffer().append(strCompetencia.substring(4, 6)).append("/").append(strCompetencia.substring(0, 4)).toString());
		InputStream is = null;
		
		// If the logo cannot be opened, the stack trace is printed and logo_image is passed as
		// null.
		try {
			is = new FileInputStream(new StringBuffer().append(System.getProperty("user.dir")).append("/logo.jpg").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		// A RelatrioException prints its message to standard error and yields a null JasperPrint.
		try {
			return rGen.gerarRelatorio("RelatorioBalanceteDespesaPorFonte", parameters, data);
		} catch (RelatrioException e) {
			System.err.println(e.getMessage());
			return null;
		}
	}

	public LancamentoContabilPUDAO getInstanceLancamentoContabilPUDAO() throws SfingeApplicationException, SfingeHibernateException {
		// Lazily created and then reused. Exceptions declared here propagate to gerarRelatorio,
		// which returns null for them.
		if (this.instanceLancamentoContabilPUDAO == null) {
	        this.instanceLancamentoContabilPUDAO = new LancamentoContabilPUDAO(super.getSessionID());
	    }
	    return instanceLancamentoContabilPUDAO;
	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L,
				gerarRelatorio(competencia));
	}
}

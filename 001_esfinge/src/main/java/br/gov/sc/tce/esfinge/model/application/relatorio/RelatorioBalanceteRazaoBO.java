/*
 * Produces the JasperPrint of per-account balance rows for one competencia of the managing unit
 * this business object was created for. gerarRelatorio uses the lazily created
 * LancamentoContabilPUDAO to run a preparatory step and then to list the rows. It closes the
 * Hibernate session, copies every row into data, adds title, timestamp, competencia and logo
 * parameters, and hands everything to RelatorioGenerator under the template name
 * RelatorioBalanceteRazao. geraRelatorio is the IGeradorRelatorio entry point and only wraps that
 * result, so DAO and generator failures reach callers as a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteRazao;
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

@SuppressWarnings ( {"unchecked", "unused"} )
public class RelatorioBalanceteRazaoBO extends SfingeBusinessBO implements IGeradorRelatorio
{
    // Created on first use by getInstanceLancamentoContabilPUDAO and then reused for the life of
    // this BO.
    private LancamentoContabilPUDAO instanceLancamentoContabilPUDAO;
    // Rows handed to the report generator; filled by gerarRelatorio and not cleared by it, so it
    // starts empty only on a fresh instance.
    private List data = new ArrayList();
    // Raw rows from the DAO; replaced on each call and read only to build data.
    private List list = new ArrayList();

    public RelatorioBalanceteRazaoBO(String sessionID, int identificadorUnidadeGestora)
    {
        super(sessionID, identificadorUnidadeGestora);
    }

    // The competencia must have at least six digits, year first, because it is cut into month and
    // year below. A RelatrioException from the generator also yields null.
    public JasperPrint gerarRelatorio(long competencia)
    {
    	try {
            // Both DAO calls run inside this try so that finally closes the Hibernate session
            // after them, on success and on failure alike.
            this.getInstanceLancamentoContabilPUDAO().balanceteRazaoPre(
                this.getIdentificadorUnidadeGestora(), competencia);

        	// If either DAO call throws, no report is produced and null is returned.
        	list = this.getInstanceLancamentoContabilPUDAO().listarBalanceteRazao(competencia, this.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally {
			// A failure while closing is printed and swallowed, so the report is still built from
			// the rows already read.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
        // Each DAO row is rebuilt as a new RelatorioBalanceteRazao with the same fourteen values,
        // so the report gets its own beans. With data empty, add(i, …) appends in DAO order, and
        // an empty listing gives a report with no rows.
        for (int i = 0; i < list.size(); i++)
        {
            String cdConta = ((RelatorioBalanceteRazao)list.get(i)).getCdConta();
            String descricao = ((RelatorioBalanceteRazao)list.get(i)).getDescricao();
            double saldoInicial = ((RelatorioBalanceteRazao)list.get(i)).getSaldoInicial();
            String tipoSaldoInicial = ((RelatorioBalanceteRazao)list.get(i)).getTipoSaldoInicial();
            double movimentoDebitoAteBimestre = ((RelatorioBalanceteRazao)list.get(i)).getMovimentoDebitoAteBimestre();
            double movimentoCreditoAteBimestre = ((RelatorioBalanceteRazao)list.get(i)).getMovimentoCreditoAteBimestre();
            double movimentoDebitoNoBimestre = ((RelatorioBalanceteRazao)list.get(i)).getMovimentoDebitoNoBimestre();
            double movimentoCreditoNoBimestre = ((RelatorioBalanceteRazao)list.get(i)).getMovimentoCreditoNoBimestre();
            double saldoFinal = ((RelatorioBalanceteRazao)list.get(i)).getSaldoFinal();
            String tipoSaldoFinal = ((RelatorioBalanceteRazao)list.get(i)).getTipoSaldoFinal();
            double movimentoDebitoEncerramento = ((RelatorioBalanceteRazao)list.get(i)).getMovimentoDebitoEncerramento();
            double movimentoCreditoEncerramento = ((RelatorioBalanceteRazao)list.get(i)).getMovimentoCreditoEncerramento();
            double saldoFinalLancamentoEncerrExercicio = ((RelatorioBalanceteRazao)list.get(i)).getSaldoFinalLancamentoEncerrExercicio();
            String tipoSaldoFinalLancamentoEncerrExercicio = ((RelatorioBalanceteRazao)list.get(i)).getTipoSaldoFinalLancamentoEncerrExercicio();
            data.add(
                i,
                new RelatorioBalanceteRazao(
                      cdConta,
                      descricao,
                      saldoInicial,
                      tipoSaldoInicial,
                      movimentoDebitoAteBimestre,
                      movimentoCreditoAteBimestre,
                      movimentoDebitoNoBimestre,
                      movimentoCreditoNoBimestre,
                      saldoFinal,
                      tipoSaldoFinal,
                      movimentoDebitoEncerramento,
                      movimentoCreditoEncerramento,
                      saldoFinalLancamentoEncerrExercicio,
                      tipoSaldoFinalLancamentoEncerrExercicio));
        }

        Map parameters = new HashMap();
        parameters.put("ReportTitle", "Balancete de Verificação - Razão");

        String dataHoraAtual = Util.formataDataHora(new Date());
        String strCompetencia = Long.toString(competencia);

        // Keeps the first ten characters of the formatted timestamp and characters 10 to 15,
        // joined by two spaces and a dash; the formatted text must be at least 16 characters long.
        parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
        // Reads the competencia as yyyyMM: 201203 becomes "201203" and is shown as 03/2012.
        parameters.put("competencia", strCompetencia.substring(4, 6) + "/" +  strCompetencia.substring(0, 4));

        // If logo.jpg can't be opened in the working directory, the error is printed, null goes
        // under logo_image, and generation carries on. An opened stream travels in the map and is
        // not closed in this method.
        InputStream is = null;
        try
        {
            is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        parameters.put("logo_image", is);

        RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        try
        {
            // A RelatrioException is reported on standard error and turns into the null returned
            // below.
            return rGen.gerarRelatorio("RelatorioBalanceteRazao", parameters, data);
        }
        catch (RelatrioException e)
        {
            System.err.println(e.getMessage());
        }
        return null;
    }

    /**
     * @return intanceLancamentoContabilPUDAO
     * @throws SfingeApplicationException,
     * @throws SfingeHibernateException
     */
    public LancamentoContabilPUDAO getInstanceLancamentoContabilPUDAO() throws SfingeApplicationException, SfingeHibernateException
    {
        // Creates the DAO once with this BO's session id. Its constructor's exceptions reach the
        // caller, which in gerarRelatorio is the try that returns null.
        if (instanceLancamentoContabilPUDAO == null)
        {
            instanceLancamentoContabilPUDAO = new LancamentoContabilPUDAO(super.getSessionID());
        }
        return instanceLancamentoContabilPUDAO;

    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
     */
    public RetornoOKRelatorio geraRelatorio(long competencia)
    {
        // Wraps the print, null included, with the fixed code 6904, so a failure shows only as a
        // null JasperPrint inside the wrapper.
        return new RetornoOKRelatorio(6904, gerarRelatorio(competencia));
    }

}

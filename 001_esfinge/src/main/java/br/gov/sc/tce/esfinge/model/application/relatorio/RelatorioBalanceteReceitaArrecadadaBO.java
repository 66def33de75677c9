/*
 * Produces the JasperPrint of revenue rows, each with its destination of resources and collected
 * amount, for one competencia of this BO's managing unit. A single DAO listing runs inside a try
 * whose finally closes the Hibernate session, with no preparatory call. Every row is then copied
 * into data, and title, timestamp, competencia and logo parameters go with it to
 * RelatorioGenerator under the template name RelatorioBalanceteReceitaArrecadada. geraRelatorio
 * wraps the result for the IGeradorRelatorio interface.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteReceitaArrecadada;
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
public class RelatorioBalanceteReceitaArrecadadaBO extends SfingeBusinessBO implements IGeradorRelatorio
{
    private LancamentoContabilPUDAO instanceLancamentoContabilPUDAO;
    // Rows given to the generator; appended by gerarRelatorio and not cleared by it, so it is
    // empty only on a fresh instance.
    private List data = new ArrayList();
    // DAO result of the latest call, used only as the source for data.
    private List list = new ArrayList();

    public RelatorioBalanceteReceitaArrecadadaBO(String sessionID, int identificadorUnidadeGestora)
    {
        super(sessionID, identificadorUnidadeGestora);
    }

    // The competencia needs at least six digits in yyyyMM form, or the substring calls below throw
    // StringIndexOutOfBoundsException.
    public JasperPrint gerarRelatorio(long competencia)
    {
    	try {
            // On a DAO exception no report is generated and null is returned.
            list = this.getInstanceLancamentoContabilPUDAO().listarBalanceteReceitaArrecadada(competencia, this.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Close errors are printed and ignored, so building goes on with the list already
				// loaded.
				super.closeHibernateSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        
        // Copies each of the six values of every DAO row into a new bean. With data empty, add(i,
        // …) keeps DAO order, and no rows gives an empty report.
        for (int i = 0; i < list.size(); i++)
        {
            String cdReceita = ((RelatorioBalanceteReceitaArrecadada)list.get(i)).getCdReceita();
            String especificacaoNaturezaReceita = ((RelatorioBalanceteReceitaArrecadada)list.get(i)).getEspecificacaoNaturezaReceita();
            String cdDestinacaoRecursos = ((RelatorioBalanceteReceitaArrecadada)list.get(i)).getCdDestinacaoRecursos();
            String especificacaoDestinacaoRecursos = ((RelatorioBalanceteReceitaArrecadada)list.get(i)).getEspecificacaoDestinacaoRecursos();
            double valorArrecadado = ((RelatorioBalanceteReceitaArrecadada)list.get(i)).getValorArrecadado();
            String tipoDeducaoReceita = ((RelatorioBalanceteReceitaArrecadada)list.get(i)).getTipoDeducaoReceita();
            data.add(
                i,
                new RelatorioBalanceteReceitaArrecadada(
                    cdReceita,
                    especificacaoNaturezaReceita,
                    cdDestinacaoRecursos,
                    especificacaoDestinacaoRecursos,
                    valorArrecadado,
                    tipoDeducaoReceita));
        }

        Map parameters = new HashMap();
        parameters.put("ReportTitle", "Balancete de Verificação - Receita Arrecadada");

        String dataHoraAtual = Util.formataDataHora(new Date());
        String strCompetencia = Long.toString(competencia);

        // Uses characters 0–9 and 10–15 of the formatted timestamp, so that text must be at least
        // 16 characters long.
        parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
        // Example: competencia 201203 is shown as 03/2012.
        parameters.put("competencia", strCompetencia.substring(4, 6) + "/" +  strCompetencia.substring(0, 4));

        // When logo.jpg can't be opened from the working directory, the error is printed and null
        // is passed as logo_image. An opened stream is not closed here.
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
            return rGen.gerarRelatorio("RelatorioBalanceteReceitaArrecadada", parameters, data);
        }
        catch (RelatrioException e)
        {
            System.err.println(e.getMessage());
        }
        // Returned when report generation fails.
        return null;
    }

    /**
     * @return intanceLancamentoContabilPUDAO
     * @throws SfingeApplicationException,
     * @throws SfingeHibernateException
     */
    public LancamentoContabilPUDAO getInstanceLancamentoContabilPUDAO() throws SfingeApplicationException, SfingeHibernateException
    {
        // Built on first use with this BO's session id and reused afterwards; constructor
        // exceptions propagate to gerarRelatorio's try.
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
        // Always uses code 6904 and passes through a null print unchanged, so a null JasperPrint
        // is the failure signal.
        return new RetornoOKRelatorio(6904, gerarRelatorio(competencia));
    }

}

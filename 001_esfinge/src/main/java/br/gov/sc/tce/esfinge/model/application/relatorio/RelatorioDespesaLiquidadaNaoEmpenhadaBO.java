/*
 * Produces a Jasper report of DespesaLiquidadaNaoEmpenhada records for one competence period of
 * the current management unit. geraRelatorio passes the period straight to the private
 * gerarRelatorio, which fetches the records through a lazily created DAO and closes the Hibernate
 * session right after that fetch. Each record then becomes a RelatorioDespesaLiquidadaNaoEmpenhada
 * row with a formatted year/month, creditor number and amount. The rows and a parameter map with
 * title, timestamp, period and logo go to RelatorioGenerator, and failures are printed and produce
 * a null report.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.DespesaLiquidadaNaoEmpenhadaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDespesaLiquidadaNaoEmpenhada;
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

public class RelatorioDespesaLiquidadaNaoEmpenhadaBO extends SfingeBusinessBO implements IGeradorRelatorio {

    /**
     * Created on first use by getIntanciaDespesaLiquidadaNaoEmpenhadaDAO and reused afterwards.
     */
    private DespesaLiquidadaNaoEmpenhadaDAO instanciaDespesaLiquidadaNaoEmpenhadaDAO = null;
    /**
     * Formatted rows handed to RelatorioGenerator as the report data.
     */
    private List detalhesRelatorio = new ArrayList();
    /**
     * Raw records returned by the DAO for the requested period.
     */
    private List listaDeRelatorioDespesaLiquidaNaoEmpenhada = new ArrayList();
    /**
     * Replaced with a new map on every generation, holding title, timestamp, period and logo.
     */
    private Map parametrosRelatorio = null;

    /**
     * Construtor.
     */
    public RelatorioDespesaLiquidadaNaoEmpenhadaBO(String sessionID,
                                                   int identificadorUnidadeGestora) {

        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Método responsável por gerar o relatório.
     *
     * @return o relatório JasperPrint
     */
    private JasperPrint gerarRelatorio(long competencia) {
        try {
            // Lookup failures are printed and reach the caller as a null report inside the
            // returned RetornoOKRelatorio.
            listaDeRelatorioDespesaLiquidaNaoEmpenhada =
                    this.getIntanciaDespesaLiquidadaNaoEmpenhadaDAO().
                            getListaDespesaLiquidadaNaoEmpenhadaPorEmpenho(competencia, this.
                            getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            System.out.println("e " + e);
            return null;
        } catch (SfingeHibernateException e1) {
            System.out.println("e1 " + e1);
            return null;
        } finally {
            try {
                super.closeHibernateSession();
            } catch (Exception e1) {
            }
        }

        DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = null;
        String anoMes = null;
        String cic = null;
        // Hold the current record and its derived values, reassigned on each iteration.
        long tipoPessoa = 0;

        for (int i = 0; i < listaDeRelatorioDespesaLiquidaNaoEmpenhada.size(); i++) {
            despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) listaDeRelatorioDespesaLiquidaNaoEmpenhada.
                    get(i);
            anoMes = Long.toString(despesaLiquidadaNaoEmpenhada.getDataAnoMes());
            // getDataAnoMes is read as yyyymm digits, so 202403 becomes "2024/03", year first,
            // unlike the "03/2024" competencia parameter.
            anoMes = anoMes.substring(0, 4) + "/" + anoMes.substring(4, 6);

            tipoPessoa = despesaLiquidadaNaoEmpenhada.getTipoPessoa().getCodigoTipoPessoa();
            // Type code 1 formats the creditor number with formataCPF, 2 with formataCGC, and any
            // other code shows the bare number.
            if (tipoPessoa == 1) {
                cic = Util.formataCPF(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor());
            } else if (tipoPessoa == 2) {
                cic = Util.formataCGC(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor());
            } else {
                cic = Long.toString(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor());
            }

            // Each row reads the element, function and sub-function codes through their associated
            // objects, so every record must have all three set.
            detalhesRelatorio.add(i, new RelatorioDespesaLiquidadaNaoEmpenhada(
                    anoMes,
                    despesaLiquidadaNaoEmpenhada.getSequencial(),
                    tipoPessoa,
                    cic,
                    despesaLiquidadaNaoEmpenhada.getNomeCredor(),
                    despesaLiquidadaNaoEmpenhada.isIndicativoDespesaPessoal(),
                    despesaLiquidadaNaoEmpenhada.getDescricaoDespesa(),
                    Util.formataCurrency(despesaLiquidadaNaoEmpenhada.getValorDespesa()),
                    despesaLiquidadaNaoEmpenhada.getElementoDespesa().getCodigoElemento(),
                    despesaLiquidadaNaoEmpenhada.getFuncao().getCodigoFuncao(),
                    despesaLiquidadaNaoEmpenhada.getSubFuncao().getCodigoSubFuncao()));
        }

        this.parametrosRelatorio = new HashMap();

        this.parametrosRelatorio.put("ReportTitle", "Despesa Liquídada Não Empenhada");

        String dataHora = Util.formataDataHora(new Date());
        // Keeps characters 0–9 and then from position 10 up to three before the end, joined by "
        // -", so the formatted date-time must be at least 13 characters long.
        this.parametrosRelatorio.put("dataHoraAtual", dataHora.substring(0, 10) + " -"
                + dataHora.substring(10, dataHora.length() - 3));

        // Same yyyymm reading as the row dates, but month first, so 202403 becomes "03/2024";
        // fewer than six digits throw.
        this.parametrosRelatorio.
                put("competencia", Long.toString(competencia).substring(4, 6) + "/"
                + Long.toString(competencia).substring(0, 4));

        // A missing logo.jpg in the working directory leaves the stream null, and null is stored
        // as logo_image.
        InputStream is = null;
        try {
            is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
        } catch (Exception e) {
        }
        this.parametrosRelatorio.put("logo_image", is);

        RelatorioGenerator relatorio =
                new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        try {
            return relatorio.gerarRelatorio("RelatorioDespesaLiquidadaNaoEmpenhada",
                                            this.parametrosRelatorio,
                                            this.detalhesRelatorio);
        } catch (RelatrioException e) {
            // A generation failure is printed with its stack trace and reported as a null report.
            System.out.println(e);
            e.printStackTrace();
            return null;
        }
    }

    private DespesaLiquidadaNaoEmpenhadaDAO getIntanciaDespesaLiquidadaNaoEmpenhadaDAO() throws
            SfingeApplicationException, SfingeHibernateException {
        if (this.instanciaDespesaLiquidadaNaoEmpenhadaDAO == null) {
            this.instanciaDespesaLiquidadaNaoEmpenhadaDAO =
                    new DespesaLiquidadaNaoEmpenhadaDAO(super.getSessionID());
        }

        return this.instanciaDespesaLiquidadaNaoEmpenhadaDAO;
    }

    /**
     * The period goes through as an argument rather than a field, and the result, possibly holding
     * a null report, is wrapped with the fixed code 6904L.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia) {
        return new RetornoOKRelatorio(
                6904L,
                this.gerarRelatorio(competencia));
    }
}

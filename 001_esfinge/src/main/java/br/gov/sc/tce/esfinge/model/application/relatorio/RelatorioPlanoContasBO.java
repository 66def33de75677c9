/*
 * Builds the chart-of-accounts report for the management unit. getRelatorio loads ContaContabil
 * records through the lazily created ContaContabilDAO. It converts each record into a
 * RelatorioPlanoContas row with an S/N analytic flag, optional nature, parent and type codes, and
 * a yyyy/MM account competence. It then fills the header parameters and calls RelatorioGenerator.
 * The account list is fetched by unit only; the competence argument feeds only the header. One
 * catch turns any exception into a printed stack trace and a null report, and the Hibernate
 * session is closed only after generation.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioPlanoContas;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Negocios do Relatorio de Plano de contas
 */
public class RelatorioPlanoContasBO extends SfingeBusinessBO implements
        IGeradorRelatorio {

    /**
     * Created lazily by getContaContabilDAO and reused for the life of this object.
     */
    private ContaContabilDAO contaContabilDAO = null;

    /**
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public RelatorioPlanoContasBO(String sessionID,
                                  int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);

    }

    /**
     * Wraps getRelatorio's result, which may be null, with the fixed code 6904.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia) {
        return new RetornoOKRelatorio(6904L,
                                       getRelatorio(competencia));
    }

    /**
     * Metodo que ira gerar o relatorio correspondente com o nome.
     * 
     * @param competencia
     * @return JasperPrint PlanoContas
     */
    private JasperPrint getRelatorio(long competencia) {

        // One try covers the lookup, the row building and the generation. Any exception, including
        // a missing association or a too-short competence, therefore ends in a printed stack trace
        // and a null return.
        try {
            List lstDetalhes = new ArrayList();

            // Recuperando os dados
            List lstContaContabil =
                this.getContaContabilDAO().
                        getListContaContabilRel(getIdentificadorUnidadeGestora());

            // Rows are added at the loop index, which keeps the DAO's order.
            for (int i = 0; i < lstContaContabil.size(); i++) {
                ContaContabil contacontabil =
                    (ContaContabil) lstContaContabil.get(i);
                // Declared inside the loop, so an optional value left unset stays null for this
                // account instead of carrying over from the previous one.
                String codigoConta = null;
                String nomeConta = null;
                String indicativoContaAnalitica = null;
                String codigoNaturezaSaldo = null;
                String codigoContaSuperior = null;
                String competenciaConta = null;
                Long numeroNivel = null;
                Long codigoBanco = null;
                Long codigoAgenciaBancaria = null;
                Long codigoContaBancaria = null;
                Long codigoTipoContaContabil = null;
                int anoCriacao=0;

                codigoConta = contacontabil.getCodigoconta();
                nomeConta = contacontabil.getNomeconta();
                numeroNivel = new Long(contacontabil.getNumeronivel());
                // The boolean flag is shown as "S" when true and "N" otherwise.
                if (contacontabil.isIndicativocontaanalitica()) {
                    indicativoContaAnalitica = "S";
                } else {
                    indicativoContaAnalitica = "N";
                }
                // Nature, parent account and account type are optional; when absent, their column
                // stays null.
                if (contacontabil.getNaturezasaldo() != null) {
                    codigoNaturezaSaldo =
                            Integer.toString(
                                    contacontabil.getNaturezasaldo().getCodigo());
                }
                if (contacontabil.getContasuperior() != null) {
                    codigoContaSuperior =
                            contacontabil.getContasuperior().getCodigoconta();
                }
                // Bank and agency codes are boxed unconditionally, so a failure here aborts the
                // whole report through the outer catch.
                codigoBanco = new Long(contacontabil.getCodigobanco());
                codigoAgenciaBancaria =
                        new Long(contacontabil.getCodigoagenciabancaria());
                                // Any exception while building the bank account number leaves it
                                // null instead of abandoning the report.
                                try{
                codigoContaBancaria =
                        new Long(contacontabil.getCodigocontabancaria());
                                }catch(Exception e){}
                if (contacontabil.getTipocontacontabil() != null) {
                    codigoTipoContaContabil =
                            new Long(
                                    contacontabil.getTipocontacontabil().getCodigotipocontacontabil());
                }
                // The account competence is reordered to yyyy/MM: 202403 gives "2024", then
                // "2024/", then "2024/03". This is the reverse of the header's MM/yyyy order. An
                // int with fewer than six digits throws and, through the outer catch, yields a
                // null report.
                competenciaConta =
                        Integer.toString(contacontabil.getCompetencia());
                competenciaConta = competenciaConta.substring(0, 4);
                competenciaConta =
                        new StringBuffer(competenciaConta).
                                append("/").toString();
                competenciaConta =
                        new StringBuffer(competenciaConta).
                                append(Integer.toString(contacontabil.getCompetencia()).
                                       substring(4, 6)).toString();
                
                // The creation year is passed through as the raw int, with no formatting.
                anoCriacao = contacontabil.getDataanocriacao();

                lstDetalhes.add(i, 
                                new RelatorioPlanoContas(codigoConta,
                                                         nomeConta,
                                                         indicativoContaAnalitica,
                                                         codigoNaturezaSaldo,
                                                         codigoContaSuperior,
                                                         competenciaConta,
                                                         numeroNivel,
                                                         codigoBanco,
                                                         codigoAgenciaBancaria,
                                                         codigoContaBancaria,
                                                         codigoTipoContaContabil,
                                                         anoCriacao));
            }

            HashMap parametrosRelatorio = new HashMap();

            // Preenchendo o cabecalho
            String dataHora;
            // Here the time part runs from character 10 to three characters before the end. If the
            // formatted text were "05/03/2024 14:30:15", this drops ":15" and gives "05/03/2024 -
            // 14:30".
            dataHora = Util.formataDataHora(new Date());
            parametrosRelatorio.put("ReportTitle", "Plano de Contas");
            parametrosRelatorio.put("DataHoraAtual",
                                    new StringBuffer(dataHora.substring(0, 10)).
                                            append(" -").
                                            append(dataHora.substring(10,
                                                    dataHora.length() - 3)).
                                            toString());

            // The header competence uses MM/yyyy order, so 202403 becomes "03/2024".
            parametrosRelatorio.put("competencia",
                                    new StringBuffer(Long.toString(competencia).
                                            substring(4, 6)).
                                            append("/").
                                            append(Long.toString(competencia).
                                                    substring(0, 4)).
                                            toString());

            // A missing logo.jpg in the working directory leaves the logo parameter null.
            InputStream is = null;
            try {
                is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).
                                                     append("/logo.jpg").
                                                     toString());
            } catch (Exception e) {
            }
            parametrosRelatorio.put("logo_image",
                                    is);

            RelatorioGenerator relatorio =
                new RelatorioGenerator(super.getSessionID(),
                                       super.getIdentificadorUnidadeGestora());
            // The report is produced inside the try, so the finally block closes the Hibernate
            // session only after generation has finished or failed.
            return relatorio.gerarRelatorio("RelatorioPlanoContas",
                                            parametrosRelatorio, lstDetalhes);

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            // Close errors are ignored, so they do not replace the returned report or the null
            // result.
            try {
                super.closeHibernateSession();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Metodo que ira retornar instancia para o DAO.
     * 
     * @return ContaContabilDAO
     * @throws SfingeHibernateException
     */
    public ContaContabilDAO getContaContabilDAO() throws SfingeHibernateException {
        // Created on first use with this object's session ID and reused by later calls.
        if (contaContabilDAO == null) {
            contaContabilDAO = new ContaContabilDAO(super.getSessionID());
        }
        return contaContabilDAO;
    }

}

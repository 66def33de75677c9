/*
 * Builds the payment-reversal report for one competence period of the current management unit.
 * geraRelatorio passes the period straight to gerarRelatorio. gerarRelatorio queries reversals
 * through a lazily created DAO, closes the Hibernate session and maps each record to a
 * RelatorioEstornoPagamento row. It then passes the rows, with title, timestamp, period and logo
 * parameters, to RelatorioGenerator. Query and generation exceptions are printed and give a null
 * JasperPrint, which geraRelatorio still wraps in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento.EstornoPagamentoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEstornoPagamento;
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

public class RelatorioEstornoPagamentoBO extends SfingeBusinessBO implements IGeradorRelatorio {

  private EstornoPagamentoDAO instanceEstornoPagamentoDAO;
  /**
   * Report rows built from list, one per reversal, in the same order.
   */
  private List data = new ArrayList();
  private List list = new ArrayList();
  private long competencia;
  private int uniOrc;
  private long nrEmp;
  private Date dtPag = null;
  private Date dtEst = null;
  private long nrSub;
  private String vlEstPag = null;

  public RelatorioEstornoPagamentoBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Here the period arrives as an argument rather than through the competencia field.
   */
  public JasperPrint gerarRelatorio(long competencia) {
    try {

      // On a query failure no report is generated and null is returned.
      list = this.getInstanceEstornoPagamentoDAO().getListaEstornoPagamentoPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());

    } catch (SfingeApplicationException e) {
      System.out.println(e.getMessage());
      return null;
    } catch (SfingeHibernateException e) {
      System.out.println(e.getMessage());
      return null;
    } finally {
      // This finally block closes the session whether the query succeeded or threw. A failure
      // while closing is swallowed, so it cannot replace either the returned list or the return of
      // null from a catch.
      try {

        super.closeHibernateSession();
      } catch (Exception e) {

      }

    }

    for (int i = 0; i < list.size(); i++) {

      // Each record needs a pagamento de empenho that has an empenho, or this chain throws a
      // NullPointerException.
      uniOrc = ((EstornoPagamento) (list.get(i))).getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria();
      nrEmp = ((EstornoPagamento) (list.get(i))).getPagamentoEmpenho().getEmpenho().getNumeroEmpenho();
      if (((EstornoPagamento) (list.get(i))).getPagamentoEmpenho().getDataPagamento() != null) {

        dtPag = ((EstornoPagamento) (list.get(i))).getPagamentoEmpenho().getDataPagamento();
      } else {
        dtPag = null;
      }
      // A missing payment date or reversal date reaches the row as null.
      if (((EstornoPagamento) (list.get(i))).getDataEstorno() != null) {

        dtEst = ((EstornoPagamento) (list.get(i))).getDataEstorno();
      } else {
        dtEst = null;
      }
      // A payment with no subempenho is shown with subempenho number 0.
      if (((EstornoPagamento) (list.get(i))).getPagamentoEmpenho().getSubempenho() != null) {

        nrSub = ((EstornoPagamento) (list.get(i))).getPagamentoEmpenho().getSubempenho().getNumeroSubempenho();
      } else {
        nrSub = 0;
      }

      // The amount becomes formatted currency text before it goes into the row.
      vlEstPag = Util.formataCurrency(((EstornoPagamento) (list.get(i))).getValorEstornoPagamento());

      // Inserting at index i is the same as appending while data starts empty.
      data.add(i, new RelatorioEstornoPagamento(uniOrc, nrEmp, dtPag, dtEst, nrSub, vlEstPag));

    }

    Map parameters = new HashMap();
    // O método parameters.put("ReportTitle", "xxx") passa o
    // Titulo das paginas de acordo com o layout.
    parameters.put("ReportTitle", "Estorno Pagamento");

    // O método abaixo preenche o campo Data e Hora no layout.
    String dataHoraAtual = Util.formataDataHora(new Date());
    String strCompetencia = Long.toString(competencia);
    // Uses characters 0–9 and 10–15 of the Util.formataDataHora output, so that output must be at
    // least 16 characters long.
    parameters.put("DataHoraAtual", (dataHoraAtual.substring(0, 10)) + "  -" + dataHoraAtual.substring(10, 16));
    // Turns yyyyMM into MM/yyyy, so 202403 becomes "03/2024"; a period with fewer than six digits
    // makes substring throw.
    parameters.put("competencia", (strCompetencia.substring(4, 6)) + "/" + strCompetencia.substring(0, 4));
    InputStream is = null;

    // O método abaixo preenche o campo logo_image do layout
    try {
      is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
    } catch (Exception e) {
      // Se não achar, faça nada
    }
    // A missing logo.jpg in the working directory leaves is null, and null is passed as
    // logo_image.
    parameters.put("logo_image", is);
    RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try {

      return rGen.gerarRelatorio("RelatorioEstornoPagamento", parameters, data);

    } catch (RelatrioException e) {

      System.out.println(e.getMessage());

      return null;
    }

  }

  /**
   * Creates the DAO once with this BO's session id and reuses it on later calls.
   */
  public EstornoPagamentoDAO getInstanceEstornoPagamentoDAO() throws SfingeApplicationException, SfingeHibernateException {
    if (this.instanceEstornoPagamentoDAO == null)
      this.instanceEstornoPagamentoDAO = new EstornoPagamentoDAO(super.getSessionID());
    return instanceEstornoPagamentoDAO;
  }

  public RetornoOKRelatorio geraRelatorio(long competencia) {

    return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
  }

}

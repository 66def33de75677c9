/*
 * Builds the report of reversed restos a pagar payments for one competence period. Instead of a
 * DAO, it asks a lazily created EstornoPagamentoRestosPagarBO for the records. Each record becomes
 * a RelatorioEstornoPagamentoRestosPagar row of strings and dates. Where a linked empenho or
 * subempenho is absent, the row falls back to the numbers stored on the restos a pagar itself. The
 * rows, with title, timestamp, MM/yyyy period and logo parameters, go to RelatorioGenerator.
 * Exceptions from listing or generation are written to stderr and yield a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarBO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioEstornoPagamentoRestosPagarBO extends SfingeBusinessBO implements IGeradorRelatorio {

  /**
   * Package-private; getInstanceEstornoPagamentoRestosPagar creates it on first use with this BO's
   * session and unit.
   */
  EstornoPagamentoRestosPagarBO instanceEstornoPagamentoRestosPagar = null;
  private List data = new ArrayList();
  private List list = new ArrayList();
  private String unidadeOrcamentaria = null;
  private String anoEmpenho = null;
  private String numeroEmpenho = new String();
  private String numeroSubempenho = new String();
  private Date dataBaixaPagamentoRestosPagar = null;
  private Date dataEstorno = null;
  private String valorEstorno = null;
  /**
   * Insertion index into data; because it is a field, gerarRelatorio resets it before each loop.
   */
  private int pos = 0;
  long competencia;
  private String strAnoMesCompetencia;
  private String strValorDebito;
  private String strValorCredito;

  public RelatorioEstornoPagamentoRestosPagarBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  public JasperPrint gerarRelatorio(long competencia) {

    try {

      // competencia is narrowed to int; a yyyyMM value fits. Any exception, including creating the
      // BO, is logged to stderr and the caller gets null.
      list = this.getInstanceEstornoPagamentoRestosPagar().listar((int) competencia);

    } catch (Exception e) {
      System.err.println(e);
      return null;
    }

    // Starting at 0 makes row positions follow the iteration order of list for this call.
    pos = 0;

    for (Iterator iter = list.iterator(); iter.hasNext();) {
      EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) iter.next();

      // Unit code and year are turned into text with String.valueOf, matching the String fields of
      // the row.
      unidadeOrcamentaria = String.valueOf(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getCodigoUnidadeOrcamentaria());
      anoEmpenho = String.valueOf(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getAnoempenho());

      // Prefers the number of the linked empenho; when that link is null, it uses the number held
      // directly on the restos a pagar.
      if ((estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getEmpenho()) != null) {
        numeroEmpenho = String.valueOf(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getEmpenho().getNumeroEmpenho());
      } else {
        numeroEmpenho = String.valueOf(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getNumeroEmpenho());
      }

      // Same fallback for the subempenho number: the linked entity first, then the restos a
      // pagar's own field.
      if ((estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getSubempenho()) != null) {
        numeroSubempenho = String.valueOf(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getSubempenho().getNumeroSubempenho());
      } else {
        numeroSubempenho = String.valueOf(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getNumeroSubempenho());
      }

      dataEstorno = estornoPagamentoRestosPagar.getDataEstorno();
      valorEstorno = Util.formataCurrency(estornoPagamentoRestosPagar.getValorEstornoPagamentoRestosPagar());
      // The baixa date comes from the baixa record, while the reversal date above comes from the
      // reversal itself.
      dataBaixaPagamentoRestosPagar = estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getDatabaixa();

      // Inserting at pos and then incrementing it is the same as appending while data starts
      // empty.
      data.add(pos, new RelatorioEstornoPagamentoRestosPagar(unidadeOrcamentaria, anoEmpenho, numeroEmpenho, numeroSubempenho, dataBaixaPagamentoRestosPagar, dataEstorno, valorEstorno));
      pos++;

    }

    Map parameters = new HashMap();

    // 1) definir titulo do relatorio
    String titulo = "Estorno Pagamento Restos a Pagar";
    parameters.put("ReportTitle", titulo);

    // 2) preencher campo Data e Hora
    String dataHoraAtual = Util.formataDataHora(new Date());
    // Uses characters 0–9 and 10–15 of the Util.formataDataHora output, so that output must be at
    // least 16 characters long.
    parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));

    // 3) preencher a competencia no formato mes/ano
    String strCompetencia = Long.toString(competencia);
    // Turns yyyyMM into MM/yyyy, so 202403 becomes "03/2024"; fewer than six digits makes
    // substring throw.
    parameters.put("competencia", (strCompetencia.substring(4, 6)) + "/" + strCompetencia.substring(0, 4));

    // 4)preencher logo_image
    InputStream is = null;
    try {
      is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
    } catch (Exception e) {
    }
    // If logo.jpg is missing from the working directory, null is stored as logo_image.
    parameters.put("logo_image", is);

    RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try {
      return rGen.gerarRelatorio("RelatorioEstornoPagamentoRestosPagar", parameters, data);
    } catch (RelatrioException e) {
      // Prints the exception's toString to stderr, and the caller receives null.
      System.err.println(e);
      return null;
    }
  }

  public RetornoOKRelatorio geraRelatorio(long competencia) {

    // A null result from a failed generation is still wrapped in a RetornoOKRelatorio with the
    // same code as in the other reports.
    return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
  }

  public EstornoPagamentoRestosPagarBO getInstanceEstornoPagamentoRestosPagar() throws SfingeApplicationException, SfingeHibernateException {
    if (this.instanceEstornoPagamentoRestosPagar == null) {
      this.instanceEstornoPagamentoRestosPagar = new EstornoPagamentoRestosPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    }
    return instanceEstornoPagamentoRestosPagar;
  }

}

/*
 * Builds the subempenho-reversal report for one competence period of the current management unit.
 * geraRelatorio stores the period in a field and calls gerarRelatorio. gerarRelatorio queries
 * through a lazily created DAO and maps each EstornoSubempenho to a RelatorioEstornoSubEmpenho
 * row. It then closes the Hibernate session and passes the rows, with title, timestamp, period and
 * logo parameters, to RelatorioGenerator. Query and generation exceptions are printed and produce
 * a null JasperPrint.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho.EstornoSubempenhoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEstornoSubEmpenho;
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

public class RelatorioEstornoSubEmpenhoBO extends SfingeBusinessBO implements IGeradorRelatorio {
  private EstornoSubempenhoDAO instanceDAO;
  /**
   * Rows for the report engine, one per reversal, in query order.
   */
  private List data = new ArrayList();
  private List list = new ArrayList();
  /**
   * The yyyyMM period, which stays 0 until geraRelatorio sets it. If gerarRelatorio ran with 0, it
   * would query period 0 and the later substring on "0" would throw.
   */
  private long competencia = 0;
  private int unidadeOrcamentaria = 0;
  private long numeroEmpenho = 0;
  private long numeroSubempenho = 0;
  private long numeroEstornoSubempenho = 0;
  private Date dataEstornoSubempenho = null;
  private String descricaoMotivoEstorno = null;
  private String valorEstornoSubempenho = null;

  public RelatorioEstornoSubEmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  public JasperPrint gerarRelatorio() {
    try {
      // Query errors print the message and yield null, as a failed generation does.
      list = this.getInstanceDAO().getLstEstornoSubempenhoCompetencia(competencia, this.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      System.out.println(e.getMessage());
      return null;
    } catch (SfingeHibernateException e) {
      System.out.println(e.getMessage());
      return null;
    }

    for (int i = 0; i < list.size(); i++) {

      // Each reversal must link a subempenho that has an empenho, or this chain throws a
      // NullPointerException; this report has no 0 fallback for a missing subempenho.
      unidadeOrcamentaria = ((EstornoSubempenho) (list.get(i))).getSubempenho().getEmpenho().getCodigoUnidadeOrcamentaria();

      numeroEmpenho = ((EstornoSubempenho) (list.get(i))).getSubempenho().getEmpenho().getNumeroEmpenho();

      numeroSubempenho = ((EstornoSubempenho) (list.get(i))).getSubempenho().getNumeroSubempenho();

      // The row carries both the subempenho number and the reversal's own sequence number.
      numeroEstornoSubempenho = ((EstornoSubempenho) (list.get(i))).getNumeroEstornoSubempenho();

      dataEstornoSubempenho = ((EstornoSubempenho) (list.get(i))).getDataEstorno();

      descricaoMotivoEstorno = ((EstornoSubempenho) (list.get(i))).getDescricaoMotivoEstorno();

      // The amount becomes formatted currency text before it enters the row.
      valorEstornoSubempenho = Util.formataCurrency(((EstornoSubempenho) (list.get(i))).getValorEstornoSubempenho());

      // Inserting at index i is the same as appending while data starts empty.
      data.add(i, new RelatorioEstornoSubEmpenho(unidadeOrcamentaria, numeroEmpenho, numeroSubempenho, numeroEstornoSubempenho, dataEstornoSubempenho, descricaoMotivoEstorno, valorEstornoSubempenho));

    }

    // An error while closing the session is ignored, so report generation continues.
    try {

      // Closed after the loop, not in a finally, so lazy associations can still load while rows
      // are built; a failed query has returned before this.
      super.closeHibernateSession();
    } catch (SfingeHibernateException e) {

    }
    Map parameters = new HashMap();

    // O método parameters.put("ReportTitle", "xxx") passa o
    // Titulo das paginas de acordo com o layout.
    parameters.put("ReportTitle", "Estorno SubEmpenho");

    // O método abaixo preenche o campo Data e Hora no layout.
    String dataHoraAtual = Util.formataDataHora(new Date());
    String strCompetencia = Long.toString(competencia);
    // Uses characters 0–9 and 10–15 of the Util.formataDataHora output, which must be at least 16
    // characters long.
    parameters.put("DataHoraAtual", (dataHoraAtual.substring(0, 10)) + "  -" + dataHoraAtual.substring(10, 16));
    // Turns yyyyMM into MM/yyyy, so 202403 yields "03/2024"; a period under six digits makes
    // substring throw.
    parameters.put("competencia", (strCompetencia.substring(4, 6)) + "/" + strCompetencia.substring(0, 4));
    InputStream is = null;

    // O método abaixo preenche o campo logo_image do layout
    try {
      is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
    } catch (Exception e) {
      // Se não achar, faça nada
    }
    // A missing logo.jpg in the working directory leaves null under logo_image.
    parameters.put("logo_image", is);
    RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try {

      return rGen.gerarRelatorio("RelatorioEstornoSubEmpenho", parameters, data);

    } catch (RelatrioException e) {

      System.out.println(e.getMessage());

      return null;
    }

  }

  /**
   * Builds the DAO once from this BO's session id and reuses it on later calls.
   */
  public EstornoSubempenhoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
    if (this.instanceDAO == null)
      this.instanceDAO = new EstornoSubempenhoDAO(super.getSessionID());
    return instanceDAO;
  }

  public RetornoOKRelatorio geraRelatorio(long competencia) {
    // Set before the call below, because gerarRelatorio reads the period only from this field.
    this.competencia = competencia;
    return new RetornoOKRelatorio(6904L, gerarRelatorio());
  }
}

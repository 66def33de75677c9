/*
 * Builds the liquidation-reversal report for one competence period of the current management unit.
 * geraRelatorio stores the period in the competencia field and then calls gerarRelatorio, which
 * reads that field. gerarRelatorio queries reversals through a lazily created DAO and turns each
 * record into a flat RelatorioEstornoLiquidacao row. It passes the rows, plus title, timestamp,
 * period and logo parameters, to RelatorioGenerator. Query and generation exceptions are printed
 * and give a null JasperPrint, which geraRelatorio still wraps in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEstornoLiquidacao;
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

public class RelatorioEstornoLiquidacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

  private EstornoLiquidacaoDAO instanceDAO;
  /**
   * Rows handed to the report engine, one per reversal record, in query order.
   */
  private List data = new ArrayList();
  private List list = new ArrayList();
  /**
   * Period as a yyyyMM number, for example 202403; geraRelatorio sets it before gerarRelatorio
   * reads it.
   */
  private long competencia;
  int unidadeOrcamentaria = 0;
  long numeroEmpenho = 0;
  long numeroSubempenho = 0;
  Date dataLiquidacao = null;
  Date dataEstorno = null;
  String descricaoMotivo = null;
  String valorEstornoLiquidacao = null;

  public RelatorioEstornoLiquidacaoBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  public JasperPrint gerarRelatorio() {

    try {
      // A failed query prints the message and returns null, as a generation error does.
      list = this.getInstanceDAO().getListEstornoLiquidacaoPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      System.out.println(e.getMessage());
      return null;
    } catch (SfingeHibernateException e) {
      System.out.println(e.getMessage());
      return null;
    }

    for (int i = 0; i < list.size(); i++) {

      // Each record must reach an empenho through its liquidação, or this chain throws a
      // NullPointerException; only the subempenho link may be absent.
      unidadeOrcamentaria = ((EstornoLiquidacao) (list.get(i))).getLiquidacao().getEmpenho().getCodigoUnidadeOrcamentaria();

      numeroEmpenho = ((EstornoLiquidacao) (list.get(i))).getLiquidacao().getEmpenho().getNumeroEmpenho();

      // A liquidação without a subempenho is shown with subempenho number 0.
      if (((EstornoLiquidacao) (list.get(i))).getLiquidacao().getSubEmpenho() == null)
        numeroSubempenho = 0;
      else
        numeroSubempenho = ((EstornoLiquidacao) (list.get(i))).getLiquidacao().getSubEmpenho().getNumeroSubempenho();

      dataLiquidacao = ((EstornoLiquidacao) (list.get(i))).getLiquidacao().getDataLiquidacao();

      dataEstorno = ((EstornoLiquidacao) (list.get(i))).getDataEstorno();

      descricaoMotivo = ((EstornoLiquidacao) (list.get(i))).getDescricaoMotivo();

      // The amount becomes formatted currency text here, so the row carries a string rather than a
      // number.
      valorEstornoLiquidacao = Util.formataCurrency(((EstornoLiquidacao) (list.get(i))).getValorEstornoLiquidacao());

      // add(i, ...) puts the row at index i, which is the same as appending while data starts
      // empty.
      data.add(i, new RelatorioEstornoLiquidacao(unidadeOrcamentaria, numeroEmpenho, numeroSubempenho, dataLiquidacao, dataEstorno, descricaoMotivo, valorEstornoLiquidacao));
    }

    Map parameters = new HashMap();

    // O método parameters.put("ReportTitle", "xxx") passa o
    // Titulo das paginas de acordo com o layout.
    parameters.put("ReportTitle", "Estorno Liquida\u00e7\u00e3o");

    // O método abaixo preenche o campo Data e Hora no layout.
    String dataHoraAtual = Util.formataDataHora(new Date());
    String strCompetencia = Long.toString(competencia);
    // Joins characters 0–9 and 10–15 of the Util.formataDataHora result with "  -", so that result
    // must be at least 16 characters long.
    parameters.put("DataHoraAtual", (dataHoraAtual.substring(0, 10)) + "  -" + dataHoraAtual.substring(10, 16));
    // Rewrites the yyyyMM period as MM/yyyy, so 202403 gives "03/2024"; a period with fewer than
    // six digits makes substring throw.
    parameters.put("competencia", (strCompetencia.substring(4, 6)) + "/" + strCompetencia.substring(0, 4));
    InputStream is = null;

    // O método abaixo preenche o campo logo_image do layout
    try {
      is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
    } catch (Exception e) {
      // Se não achar, faça nada
    }
    // If logo.jpg is missing from the working directory, is stays null and null is passed as
    // logo_image.
    parameters.put("logo_image", is);
    RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try {

      return rGen.gerarRelatorio("RelatorioEstornoLiquidacao", parameters, data);

    } catch (RelatrioException e) {

      System.out.println(e.getMessage());

      return null;
    }

  }

  /**
   * Creates the DAO on first use with this BO's session id and reuses it on later calls.
   */
  public EstornoLiquidacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
    if (this.instanceDAO == null)
      this.instanceDAO = new EstornoLiquidacaoDAO(super.getSessionID());
    return instanceDAO;
  }

  public RetornoOKRelatorio geraRelatorio(long competencia) {
    // Must be set before the call below, because gerarRelatorio takes the period only from this
    // field.
    this.competencia = competencia;
    return new RetornoOKRelatorio(6904L, gerarRelatorio());
  }

}

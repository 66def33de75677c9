/*
 * Builds the Dívida report. geraRelatorio stores the competencia in a field and then calls
 * gerarRelatorio, which reads that field to fetch the Divida records, turns each record into a row
 * with formatted CNPJ and currency values, closes the Hibernate session and fills the
 * RelatorioDivida template. Because gerarRelatorio takes no argument, the field must be set before
 * it runs.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida.DividaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDivida;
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

public class RelatorioDividaBO extends SfingeBusinessBO implements IGeradorRelatorio
{
  /**
   * Created on the first getInstanceDividaDAO call and reused afterwards.
   */
  private DividaDAO instanceDividaDAO;

  /**
   * Report rows built from list, one per Divida, in the same order.
   */
  private List data = new ArrayList();
  private List list = new ArrayList();

  /**
   * Scratch values for the current Divida, overwritten on each loop pass.
   */
  private String numeroContrato = null;
  private String numeroCnpjContratado = null;
  private int tipoDivida = 0;
  private String numeroLeiAutorizativa = null;
  private Date dataLeiAutorizativa = null;
  private String valorAutorizado = null;
  private String valorContratado = null;
  /**
   * Written only by geraRelatorio and read by gerarRelatorio for both the query and the MM/yyyy
   * header.
   */
  private long competencia = 0l;

  public RelatorioDividaBO(String sessionID, int identificadorUnidadeGestora)
  {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Uses the competencia field, so geraRelatorio must set it first; the position-based header
   * needs a value of at least six digits, such as 200403.
   */
  public JasperPrint gerarRelatorio()
  {
    try
    {
      // A DAO exception returns null, as a failure to generate the report does.
      list = getInstanceDividaDAO().getDivida(competencia, getIdentificadorUnidadeGestora());
    }
    catch (SfingeApplicationException e1)
    {
      System.out.println(e1.getMessage());
      return null;
    }
    catch (SfingeHibernateException e1)
    {
      System.out.println(e1.getMessage());
      return null;
    }

    // Rotina de tratamento da lista de objetos
    Divida divida = null;
    for (int i = 0; i < list.size(); i++)
    {
      divida = (Divida) list.get(i);

      numeroContrato = divida.getNumerocontratodivida();
      // The CNPJ is formatted by Util.formataCGC and the amounts by Util.formataCurrency, so the
      // template receives display strings, while tipoDivida keeps the numeric type code.
      numeroCnpjContratado = Util.formataCGC(divida.getNumerocnpjcontratado());
      tipoDivida = divida.getTipodivida().getCodigotipodivida();
      numeroLeiAutorizativa = divida.getNumeroleiautorizativa();
      dataLeiAutorizativa = divida.getDataleiautorizativa();
      valorAutorizado = Util.formataCurrency(divida.getValorautorizado());
      valorContratado = Util.formataCurrency(divida.getValorcontratado());

      // Rows are inserted at index i, so their order follows list.
      data.add(i, new RelatorioDivida(numeroContrato, numeroCnpjContratado, tipoDivida, numeroLeiAutorizativa, dataLeiAutorizativa, valorAutorizado, valorContratado));
    }

    try
    {
      // Closed after the loop has read every record; the early returns on DAO errors leave the
      // method before this point, and a close error is ignored.
      super.closeHibernateSession();
    }
    catch (SfingeHibernateException e)
    {
    }

    // Os parâmetros do relatório são colocados no Map parameters.
    Map parameters = new HashMap();

    parameters.put("ReportTitle", "Dívida");

    String dataHoraAtual = Util.formataDataHora(new Date());
    String strCompetencia = Long.toString(competencia);
    // The formatted date-time is split by position, characters 0 to 10 and 10 to 16, joined with
    // two spaces and a dash.
    parameters.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHoraAtual.substring(0, 10))).append("  -").append(dataHoraAtual.substring(10, 16)).toString());
    // Shown as MM/yyyy, e.g. 200403 gives 03/2004.
    parameters.put("competencia", new StringBuffer(String.valueOf(strCompetencia.substring(4, 6))).append("/").append(strCompetencia.substring(0, 4)).toString());

    // When logo.jpg cannot be opened from the working directory, logo_image is null.
    InputStream is = null;
    try
    {
      is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
    }
    catch (Exception e)
    {
    }
    parameters.put("logo_image", is);

    // Gera o relatório a partir do modelo RelatorioDivida.
    RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try
    {
      // A template failure returns null.
      return rGen.gerarRelatorio("RelatorioDivida", parameters, data);
    }
    catch (RelatrioException e)
    {
      System.out.println(e.getMessage());
      return null;
    }

  }

  public DividaDAO getInstanceDividaDAO() throws SfingeApplicationException, SfingeHibernateException
  {
    if (instanceDividaDAO == null)
    {
      instanceDividaDAO = new DividaDAO(super.getSessionID());
    }
    return instanceDividaDAO;
  }

  // Método da interface IGeradorRelatorio

  public RetornoOKRelatorio geraRelatorio(long competencia)
  {
    // Must be set before gerarRelatorio runs, because that method reads this field instead of
    // taking a parameter.
    this.competencia = competencia;
    return new RetornoOKRelatorio(6904l, this.gerarRelatorio());
  }

}

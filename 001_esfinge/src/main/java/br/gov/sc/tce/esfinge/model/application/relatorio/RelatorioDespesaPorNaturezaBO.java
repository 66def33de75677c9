/*
 * Builds the Despesa por Natureza report for one competencia. It loads every empenho of that
 * competencia and groups them by a dotted expense code built from categoria, grupo, modalidade and
 * elemento, keeping one empenho per code in sorted code order. For each code it sums the empenhos
 * of the month and of the year up to that competencia, subtracts matching estornos, and stores a
 * row with the formatted results. The rows and header parameters go to RelatorioGenerator, and
 * relatorio() also opens the result in a Swing window through the inner RelatorioPreview. The two
 * DAOs are created lazily on first use and kept in fields for later calls.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDespesaPorNatureza;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

/**
 * Essa classe gera o relatório de Despesa por Natureza (Ficha de
 * Natureza da Despesa).
 */
public class RelatorioDespesaPorNaturezaBO extends SfingeBusinessBO implements IGeradorRelatorio
{
  /**
   * Created on the first call to getIntanciaEmpenhoDAO and reused for every later query of this
   * instance, so all empenho sums go through one DAO built with the session id.
   */
  private EmpenhoDAO instanciaEmpenhoDAO = null;
  /**
   * Same lazy pattern for estornos; it is only queried when an empenho query returns a non-empty
   * id list.
   */
  private EstornoEmpenhoDAO instanciaEstornoEmpenhoDAO = null;

  /**
   * One RelatorioDespesaPorNatureza row per distinct code, in sorted code order; this list is the
   * data source handed to the report template.
   */
  private List detalhesRelatorio = new ArrayList();
  private List listaEmpenho = new ArrayList();
  private List listaEmpSoma = new ArrayList();

  // Códigos distintos da despesa, usados para ordenar os registros do relatório.
  private ArrayList codigoList = new ArrayList();
  /**
   * One empenho per distinct code, rebuilt from codigoEmpenhoMap after sorting so that its order
   * matches codigoList.
   */
  private ArrayList listaEmpenhoClean = new ArrayList();
  /**
   * Maps each code to the first empenho seen with it; later empenhos with the same code are not
   * stored, because the sums come from the DAO and only the stored empenho's codes, ids and
   * descriptions are read.
   */
  private HashMap codigoEmpenhoMap = new HashMap();

  /**
   * Set only by relatorio(); inside getRelatorio the parameter of the same name hides this field.
   */
  private long competencia = 0;
  private Map parametrosRelatorio = null;

  /**
   * Scratch values for the current row, overwritten on each loop pass before they are passed to
   * the row constructor.
   */
  private String codigo = "";
  private String descricao = "";
  private String vlEmpenhadoNoMes = "";
  private String vlEmpenhadoAteMes = "";

  public RelatorioDespesaPorNaturezaBO(String sessionID, int identificadorUnidadeGestora)
  {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Returns null when the empenho lookup, any sum query or the template fails, so callers must
   * accept a null print.
   */
  public JasperPrint getRelatorio(long competencia)
  {
    // Changes the JVM-wide default locale, so the time format and NumberFormat obtained below, and
    // any later default-locale formatting in the process, follow pt-BR.
    Locale.setDefault(new Locale("pt", "BR"));
    DateFormat hora = DateFormat.getTimeInstance();
    String horaInicio = hora.format(new Date());
    
    System.out.println("#################################################################");
    System.out.println("# RELATÓRIO DESPESA POR NATUREZA");
    System.out.println(new StringBuffer("# INICIO -- > ").append(horaInicio).append(" < --").toString());
    System.out.println("# ");
    System.out.println("#################################################################");
    System.out.println("");
    
    
    try
    {
      // If either exception is thrown, no report is generated and null is returned.
      listaEmpenho = getIntanciaEmpenhoDAO().getLstEmpenhoPorAnoCompetencia(competencia, getIdentificadorUnidadeGestora());
    }
    catch (SfingeApplicationException e)
    {
      System.out.println(e);
      return null;
    }
    catch (SfingeHibernateException e)
    {
      System.out.println(e);
      return null;
    }

    NumberFormat nFormat = null;
    nFormat = NumberFormat.getInstance();
    nFormat.setMinimumIntegerDigits(2);
    nFormat.setMaximumIntegerDigits(2);

    Empenho empenho = null;
    // Rotina que trata a lista de Empenho e adiciona os códigos da despesa em uma
    // lista.
    for (int i = 0; i < listaEmpenho.size(); i++)
    {
      empenho = (Empenho) listaEmpenho.get(i);
      codigo = new StringBuffer(String.valueOf(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica())).append(".").append(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza()).append(".").append(nFormat.format(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao())).append(".").append(nFormat.format(empenho.getElementoDespesa().getCodigoElemento())).toString();
      // The contains check keeps only the first empenho for each code, so codigoList and
      // codigoEmpenhoMap always hold the same set of codes.
      if (!codigoList.contains(codigo))
      {
        codigoList.add(codigo);
        codigoEmpenhoMap.put(codigo, empenho);
      }
    }

    System.out.println("#################################################################");
    System.out.println(new StringBuffer("# TOTAL DE REGISTROS COM CÓDIGOS DIFERENTES: ").append(codigoList.size()).toString());
    System.out.println("#################################################################");

    // Ordena os códigos da despesa.
    Collections.sort(codigoList);

    // Monta a lista de empenhos na ordem dos códigos.
    int len = codigoList.size();
    // Codes are sorted in plain String order, which the two-digit padding makes numeric for
    // modalidade and elemento; the map lookup then gives the stored empenho for each sorted code.
    for (int i = 0; i < len; i++)
    {
      listaEmpenhoClean.add(codigoEmpenhoMap.get(codigoList.get(i)));
    }

    // For each distinct code, a month sum and a year-to-date sum, each net of estornos, produce
    // one report row.
    for (int i = 0; i < listaEmpenhoClean.size(); i++)
    {
      System.out.println(new StringBuffer("# INICIO REGISTRO Nº: ").append(i + 1).append(" de ").append(listaEmpenhoClean.size()).toString());
      
      double vlEmpenho = 0.0;
      double vlEstorno = 0.0;
      // Reset on every pass, so when all four code parts are zero no branch below runs and no
      // filter text reaches the DAO.
      String condicao = "";
      String condicaoEstorno = "";

      // The same code string as in the first loop is rebuilt below to serve as the row's first
      // column.
      empenho = (Empenho) listaEmpenhoClean.get(i);
      // Despesa Empenhada do Mês
      codigo = new StringBuffer(String.valueOf(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica())).append(".").append(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza()).append(".").append(nFormat.format(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao())).append(".").append(nFormat.format(empenho.getElementoDespesa().getCodigoElemento())).toString();
      // Chooses the most specific non-zero level: the description comes from that level and the
      // filter matches the ids of that level and every level above it. E.g. elemento 0 and
      // modalidade 90 filters by categoria, grupo and modalidade ids and shows the modalidade
      // description.
      if (empenho.getElementoDespesa().getCodigoElemento() != 0)
      {
        descricao = empenho.getElementoDespesa().getDescricaoElementoDespesa();
        condicao = new StringBuffer(" and identificadorCategoriaEconomicaDespesa = ").append(empenho.getCategoriaEconomicaDespesa().getId()).append(" and identificadorGrupoNaturezaDespesa = ").append(empenho.getGrupoNaturezaDespesa().getId()).append(" and identificadorModalidadeAplicacao = ").append(empenho.getModalidadeAplicacao().getId()).append(" and identificadorElementoDespesa = ").append(empenho.getElementoDespesa().getId()).toString();

      }
      else if (empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao() != 0)
      {

        descricao = empenho.getModalidadeAplicacao().getDescricaoModalidadeAplicacao();
        condicao = new StringBuffer(" and identificadorCategoriaEconomicaDespesa = ").append(empenho.getCategoriaEconomicaDespesa().getId()).append(" and identificadorGrupoNaturezaDespesa = ").append(empenho.getGrupoNaturezaDespesa().getId()).append(" and identificadorModalidadeAplicacao = ").append(empenho.getModalidadeAplicacao().getId()).toString();

      }
      else if (empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza() != 0)
      {

        descricao = empenho.getGrupoNaturezaDespesa().getDescricaoGrupoNatureza();
        condicao = new StringBuffer(" and identificadorCategoriaEconomicaDespesa = ").append(empenho.getCategoriaEconomicaDespesa().getId()).append(" and identificadorGrupoNaturezaDespesa = ").append(empenho.getGrupoNaturezaDespesa().getId()).toString();

      }
      else if (empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica() != 0)
      {
        descricao = empenho.getCategoriaEconomicaDespesa().getDescricaoCategoriaEconomica();
        condicao = new StringBuffer(" and identificadorCategoriaEconomicaDespesa = ").append(empenho.getCategoriaEconomicaDespesa().getId()).toString();
      }
      try
      {
        // Any exception in this block stops the report, and null is returned.
        vlEmpenho = getIntanciaEmpenhoDAO().getSomatorioValorEmpenho(competencia, condicao, getIdentificadorUnidadeGestora());
        // Ids of the same empenhos that make up the sum; an empty string means no empenho matched,
        // so the estorno query is skipped and estorno counts as 0.
        String idsEmpenho = getIntanciaEmpenhoDAO().getIdsSomatorioValorEmpenho(competencia, condicao, getIdentificadorUnidadeGestora());
        // Estornos of the month are those recorded in this same competencia.
        condicaoEstorno = new StringBuffer(" AND es.competencia = ").append(competencia).toString();

        if (!idsEmpenho.equals(""))
        {
          vlEstorno = getIntanciaEstornoEmpenhoDAO().getSomatorioValorEstornoCondicao(idsEmpenho, condicaoEstorno, getIdentificadorUnidadeGestora());
        }
        else
        {
          vlEstorno = 0;
        }
      }
      catch (Exception e)
      {
        System.out.println(e);
        return null;
      }
      // Net monthly value, e.g. 1000.00 empenhado and 150.00 estornado give 850.00 before currency
      // formatting.
      vlEmpenhadoNoMes = Util.formataCurrency(vlEmpenho - vlEstorno);

      vlEstorno = 0;
      vlEmpenho = 0;

      // Rotina que efetua a somatória desde o início do ano até o mês / ano da
      // Competencia
      listaEmpSoma = null;

      try
      {
        // The first four digits of competencia are taken as the year, for example 200403 gives
        // 2004; competencia is expected to be a yyyyMM number. Later competencias of the year
        // are left out.
        condicao = new StringBuffer(condicao).append(" and e.competencia <= ").append(competencia).toString();
        vlEmpenho = getIntanciaEmpenhoDAO().getSomatorioValorEmpenhoPorAno(Long.parseLong(Long.toString(competencia).substring(0, 4)), condicao, getIdentificadorUnidadeGestora());
        // Ids are gathered with the same year and condition as the sum on the previous line, so
        // the estornos subtracted belong to the empenhos that were summed.
        String idsEmpenho = getIntanciaEmpenhoDAO().getIdsSomatorioValorEmpenhoPorAno(Long.parseLong(Long.toString(competencia).substring(0, 4)), condicao, getIdentificadorUnidadeGestora());
        // Year-to-date estornos match on the year prefix of es.competencia, up to the given
        // competencia.
        condicaoEstorno = new StringBuffer(" AND LEFT(es.competencia, 4) = LEFT(").append(competencia).append(", 4) AND es.competencia <= ").append(competencia).toString();

        if (!idsEmpenho.equals(""))
        {
          vlEstorno = getIntanciaEstornoEmpenhoDAO().getSomatorioValorEstornoCondicao(idsEmpenho, condicaoEstorno, getIdentificadorUnidadeGestora());
        }
        else
        {
          vlEstorno = 0;
        }
      }
      catch (Exception e)
      {
        System.out.println(e);
        return null;
      }
      vlEmpenhadoAteMes = Util.formataCurrency(vlEmpenho - vlEstorno);
      vlEstorno = 0;
      vlEmpenho = 0;
      listaEmpSoma = null;

      // Row order follows listaEmpenhoClean, so the report lists codes in sorted order.
      detalhesRelatorio.add(new RelatorioDespesaPorNatureza(codigo, descricao, vlEmpenhadoNoMes, vlEmpenhadoAteMes));

      vlEmpenhadoAteMes = null;
      vlEmpenhadoNoMes = null;
      System.out.println(new StringBuffer("# FIM REGISTRO Nº: ").append(i + 1).append(" de ").append(listaEmpenhoClean.size()).toString());
      System.out.println("################################################################");
    }

    // Rotina de construção dos parâmetros do relatório

    parametrosRelatorio = new HashMap();

    parametrosRelatorio.put("ReportTitle", "Despesa por Natureza");
    String dataHora = Util.formataDataHora(new Date());
    // Splits the formatted date-time by position, joining characters 0 to 10 and 10 to 16 with "
    // -"; the Util result must be at least 16 characters long or substring throws.
    parametrosRelatorio.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHora.substring(0, 10))).append(" -").append(dataHora.substring(10, 16)).toString());
    // Shown as MM/yyyy, e.g. 200403 gives 03/2004.
    parametrosRelatorio.put("competencia", new StringBuffer(String.valueOf((Long.toString(competencia)).substring(4, 6))).append("/").append((Long.toString(competencia)).substring(0, 4)).toString());

    InputStream is = null;
    // The logo is read from logo.jpg in the working directory; if opening fails, the stream stays
    // null and null is passed as logo_image.
    try
    {
      is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
    }
    catch (Exception e)
    {
    }

    parametrosRelatorio.put("logo_image", is);

    // Dispara o relatório depois de todo o processamento de cima.
    RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try
    {
      //Para exibir hora de fim
      System.out.println("#################################################################");
      System.out.println("# RELATÓRIO DESPESA POR NATUREZA");
      System.out.println(new StringBuffer("# INICIO -- > ").append(horaInicio).append(" < --").toString());
      System.out.println(new StringBuffer("# FIM -- > ").append(hora.format(new Date())).append(" < --").toString());
      System.out.println("# ");
      System.out.println(new StringBuffer("# TOTAL DE REGISTROS COM CÓDIGOS DIFERENTES: ").append(listaEmpenhoClean.size()).toString());
      System.out.println("#################################################################");
      System.out.println("");      
      // Fills the RelatorioDespesaPorNatureza template with the parameters and detalhesRelatorio;
      // a RelatrioException makes the method return null.
      return relatorio.gerarRelatorio("RelatorioDespesaPorNatureza", parametrosRelatorio, detalhesRelatorio);
    }
    catch (RelatrioException e)
    {
      System.out.println(e);
      return null;
    }

  }

  /**
   * Creates the empenho DAO with this session id on the first call and returns the cached one
   * afterwards; callers turn the declared exceptions into a null result.
   */
  private EmpenhoDAO getIntanciaEmpenhoDAO() throws SfingeApplicationException, SfingeHibernateException
  {
    if (instanciaEmpenhoDAO == null)
    {
      instanciaEmpenhoDAO = new EmpenhoDAO(super.getSessionID());
    }
    return instanciaEmpenhoDAO;
  }

  private EstornoEmpenhoDAO getIntanciaEstornoEmpenhoDAO() throws SfingeApplicationException, SfingeHibernateException
  {

    if (instanciaEstornoEmpenhoDAO == null)
    {
      instanciaEstornoEmpenhoDAO = new EstornoEmpenhoDAO(super.getSessionID());
    }
    return instanciaEstornoEmpenhoDAO;
  }

  public void relatorio()
  {
    // Uses the released competencia, the one the report screen proposes, unlike geraRelatorio
    // which receives the value.
    try
    {
      competencia = getInstanceCompetencia().getCompetenciaLiberada();
    }
    catch (Exception e)
    {
      System.out.println(e);
      return;
    }
    // Result code 1 here, while geraRelatorio uses 6904; the print passed on is null if
    // getRelatorio failed.
    RetornoOKRelatorio retorno = new RetornoOKRelatorio(1l, this.getRelatorio(competencia));
    // The preview constructor builds and shows the window itself, so creating the object is
    // enough.
    new RelatorioPreview(retorno);
  }

  /**
   * Processo de geração de preview
   */
  public class RelatorioPreview
  {
    private JasperPrint jPrint = null;
    private JFrame frame = null;

    /**
     * Takes the JasperPrint out of the result, builds the frame in init() and then shows it; init
     * must run first because it is what creates the frame.
     */
    public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio)
    {
      jPrint = retornoOKRelatrio.getJasperPrint();
      init();
      frame.show();
    }

    public void init()
    {
      JRViewer view;

      try
      {
        view = new JRViewer(jPrint);

        frame = new JFrame();
        frame.getContentPane().add(view);
        frame.setSize(getScreenSize());

        // Closing the preview window exits the whole JVM, not just this frame.
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    public Dimension getScreenSize()
    {
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      // Full screen width with the height reduced by 25 pixels, e.g. 1024x768 becomes 1024x743.
      dim.setSize(dim.getWidth(), dim.getHeight() - 25);
      return dim;
    }
  }

  public RetornoOKRelatorio geraRelatorio(long competencia)
  {

    // Wraps the print with result code 6904; the print is null when generation failed.
    return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
  }

}

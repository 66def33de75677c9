/*
 * Builds the Diretoria Empresa report for one competencia. It fetches the DiretoriaEmpresa records
 * of the management unit through a lazily created DAO, copies the four dates of each record into a
 * report row, and fills the RelatorioDiretoriaEmpresa template with a title, a timestamp, the
 * competencia as MM/yyyy and a logo. geraRelatorio wraps the result with code 6904 for the
 * IGeradorRelatorio interface.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.diretoriaEmpresa.DiretoriaEmpresaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDiretoriaEmpresa;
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

public class RelatorioDiretoriaEmpresaBO extends SfingeBusinessBO implements IGeradorRelatorio
{
  /**
   * Created on the first getInstanceDAO call and reused afterwards.
   */
  private DiretoriaEmpresaDAO instanceDAO;

  /**
   * Report rows, one per record in list, in the same order.
   */
  private List data = new ArrayList();
  private List list = new ArrayList();

  private long competencia = 0l;
  /**
   * Scratch values for the current record, overwritten on every loop pass.
   */
  private Date dataInicioGestao = null;
  private Date dataFimGestao = null;
  private Date dataEleicao = null;
  private Date dataPosse = null;

  public RelatorioDiretoriaEmpresaBO(String sessionID, int identificadorUnidadeGestora)
  {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Returns null when the template fails or when the DAO lookup throws.
   */
  public JasperPrint gerarRelatorio(long competencia)
  {
    try
    {
      list = getInstanceDAO().getLstDiretoriaEmpresaCompetencia(competencia, getIdentificadorUnidadeGestora());
      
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
    finally
    {
      // Runs after the successful lookup and also on the early returns, so the Hibernate session
      // is closed before the rows are built from the loaded records; an error while closing is
      // ignored.
      try
      {
        super.closeHibernateSession();
      }
      catch (Exception e)
      {
      }
    }

    // Rotina de tratamento da lista de objetos
    for (int i = 0; i < list.size(); i++)
    {
      // Each row keeps only the four dates of the record; every element of list is cast to
      // DiretoriaEmpresa, so each must be one.
      dataInicioGestao = ((DiretoriaEmpresa) list.get(i)).getDataInicioGestao();
      dataFimGestao = ((DiretoriaEmpresa) list.get(i)).getDataFimGestao();
      dataEleicao = ((DiretoriaEmpresa) list.get(i)).getDataEleicao();
      dataPosse = ((DiretoriaEmpresa) list.get(i)).getDataPosse();
      data.add(i, new RelatorioDiretoriaEmpresa(dataInicioGestao, dataFimGestao, dataEleicao, dataPosse));
    }

    // Os parâmetros do relatório são colocados no Map parameters.
    Map parameters = new HashMap();

    parameters.put("ReportTitle", "Diretoria Empresa");

    String dataHoraAtual = Util.formataDataHora(new Date());
    String strCompetencia = Long.toString(competencia);
    // Position-based split of the formatted date-time, characters 0 to 10 and 10 to 16, joined
    // here with two spaces and a dash.
    parameters.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHoraAtual.substring(0, 10))).append("  -").append(dataHoraAtual.substring(10, 16)).toString());
    // The competencia parameter is shown as MM/yyyy, e.g. 200512 gives 12/2005; it needs at least
    // six digits or substring throws.
    parameters.put("competencia", new StringBuffer(String.valueOf(strCompetencia.substring(4, 6))).append("/").append(strCompetencia.substring(0, 4)).toString());

    // If logo.jpg in the working directory cannot be opened, null is passed as logo_image.
    InputStream is = null;
    try
    {
      is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
    }
    catch (Exception e)
    {
    }
    parameters.put("logo_image", is);

    // Gera o relatório a partir do modelo RelatorioDiretoriaEmpresa.
    RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    try
    {
      // A template failure returns null, as a failed lookup does.
      return rGen.gerarRelatorio("RelatorioDiretoriaEmpresa", parameters, data);
    }
    catch (RelatrioException e)
    {
      System.out.println(e.getMessage());
      return null;
    }

  }

  /**
   * Lazily creates the DAO with this session id and caches it in instanceDAO.
   */
  public DiretoriaEmpresaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
  {
    if (instanceDAO == null)
    {
      instanceDAO = new DiretoriaEmpresaDAO(super.getSessionID());
    }
    return instanceDAO;
  }

  // Método da interface IGeradorRelatorio

  public RetornoOKRelatorio geraRelatorio(long competencia)
  {
    // Result code 6904; the wrapped print is null on any failure above.
    return new RetornoOKRelatorio(6904l, this.gerarRelatorio(competencia));
  }

}

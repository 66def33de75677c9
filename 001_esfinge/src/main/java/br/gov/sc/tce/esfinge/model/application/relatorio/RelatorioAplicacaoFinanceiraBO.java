/*
 * Builds the financial-investment report for one competência. It picks one of two data sources by
 * period and unit type, turns each record into a RelatorioAplicacaoFinanceira row with
 * currency-formatted amounts, and hands the rows plus header parameters to RelatorioGenerator. For
 * competências from 200801 on in a municipal unit it reads AplicacaoFinanceiraPlanoUnico records
 * and uses the "RelatorioAplicacaoFinanceiraPU" template. Otherwise it reads AplicacaoFinanceira
 * records with the other template. The two source BOs are created on first use and kept for the
 * life of this object, sharing its session and unit.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraPUBO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAplicacaoFinanceira;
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

/**
 * BO do Relatório Aplicaçao Financeira
 * 
 */
public class RelatorioAplicacaoFinanceiraBO extends SfingeBusinessBO implements IGeradorRelatorio {

  /**
   * Created on first use by getAplicacaoFinanceiraBO and reused afterwards; the plano-único field
   * below works the same way.
   */
  private AplicacaoFinanceiraBO aplicacaoFinanceiraBO;
  private AplicacaoFinanceiraPUBO aplicacaoFinanceiraPUBO;
  
  
  /**
   * Session and unit are kept by the superclass and passed on to every BO and generator this class
   * creates.
   */
  public RelatorioAplicacaoFinanceiraBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Método que emite o relatório
   * @return JasperPrint
   */
  public JasperPrint gerarRelatorio(long competencia) {

    List lista = null;
    List resultado = new ArrayList();
    int anoCriacaoConta = 0;
    String codigoConta = null;
    int anoMes = 0;
    String valorAplicado = null;
    String valorResgatado = null;
    String valorRendimento = null;
    // contaCorrente starts empty and is only set on the plano-único path, so every legacy row
    // carries "".
    String contaCorrente = "";
    String arquivoRelatorio = null;
    
    try {
      // Example: 200712 always takes the legacy source, while 200801 takes the plano-único source
      // only when isUGMunicipal() is true. The same test is repeated inside the loop on the same
      // inputs, so the cast there matches the source chosen here.
      if (competencia >= 200801L && isUGMunicipal()) {
        lista = getAplicacaoFinanceiraPUBO().listar((int)competencia);
        arquivoRelatorio = "RelatorioAplicacaoFinanceiraPU";
      } else {
        lista = getAplicacaoFinanceiraBO().listar((int)competencia);
        arquivoRelatorio = "RelatorioAplicacaoFinanceira";
      }
    
      Iterator iter = lista.iterator();
      
      while (iter.hasNext()) {
        // posicao is reset to 0 at the top of every pass, so each row is inserted at the front of
        // resultado and the finished list runs opposite to the order listar returned.
        int posicao = 0;
        
        if (competencia >= 200801L && isUGMunicipal()) {
          AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) iter.next();
          // Plano-único records carry no account creation year, so 0 is reported for them.
          anoCriacaoConta    = 0;
          codigoConta        = aplicacaoFinanceira.getContaContabilPlanoUnico().getCodigoFormatado();
          anoMes             = aplicacaoFinanceira.getAnoMes();
          // A null amount stays null instead of being formatted, and the cell is left to the
          // template.
          valorAplicado      = aplicacaoFinanceira.getValorAplicado()   != null ? Util.formataCurrency(aplicacaoFinanceira.getValorAplicado().doubleValue())   : null;
          valorResgatado     = aplicacaoFinanceira.getValorResgatado()  != null ? Util.formataCurrency(aplicacaoFinanceira.getValorResgatado().doubleValue())  : null;
          valorRendimento    = aplicacaoFinanceira.getValorRendimento() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorRendimento().doubleValue()) : null;
          contaCorrente      = aplicacaoFinanceira.getContaCorrente();
        } else {
          AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira) iter.next();
          anoCriacaoConta    = aplicacaoFinanceira.getContaContabil().getDataanocriacao();
          codigoConta        = aplicacaoFinanceira.getContaContabil().getCodigoconta();
          anoMes             = aplicacaoFinanceira.getAnoMes();
          valorAplicado      = aplicacaoFinanceira.getValorAplicado()   != null ? Util.formataCurrency(aplicacaoFinanceira.getValorAplicado().doubleValue())   : null;
          valorResgatado     = aplicacaoFinanceira.getValorResgatado()  != null ? Util.formataCurrency(aplicacaoFinanceira.getValorResgatado().doubleValue())  : null;
          valorRendimento    = aplicacaoFinanceira.getValorRendimento() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorRendimento().doubleValue()) : null;
        }
            
        resultado.add(posicao, new RelatorioAplicacaoFinanceira(anoCriacaoConta, 
            codigoConta, 
            anoMes, 
            valorAplicado, 
            valorResgatado, 
            valorRendimento,
            contaCorrente));
        
        posicao ++;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 

    // Map para os parâmetros de entrada do relatório
    Map parameters = new HashMap();

    String titulo = new String("Aplicação Financeira");

    String dataHoraAtual = Util.formataDataHora(new Date());

    String strCompetencia = Long.toString(competencia);

    // Carrega a logomarca
    InputStream is = null;

    RelatorioGenerator relatorioGenerator = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

    // If logo.jpg cannot be opened in the working directory the error is ignored and is stays
    // null, so the template receives a null logo_image.
    try {
      is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
    } catch (Exception e) {
    }

    parameters.put("ReportTitle", titulo);
    // Joins the first ten characters of the formatted current date-time, "  -", and characters 10
    // to 15.
    parameters.put("DataHoraAtual", new StringBuffer(dataHoraAtual.substring(0, 10)).append("  -")
        .append(dataHoraAtual.substring(10, 16)).toString());
    // Reorders yyyymm into mm/yyyy, e.g. 200803 becomes "03/2008"; a value with fewer than six
    // digits throws StringIndexOutOfBoundsException here, outside the try blocks.
    parameters.put("competencia", new StringBuffer(strCompetencia.substring(4, 6)).append("/")
        .append(strCompetencia.substring(0, 4)).toString());
    parameters.put("logo_image", is);

    try {
      // A RelatrioException is swallowed and reported to the caller as null.
      return relatorioGenerator.gerarRelatorio(arquivoRelatorio, parameters, resultado);
    } catch (RelatrioException e) {
      return null;
    }

  }

  /**
   * Invoca o método de emitir o relatório e retorna um objeto
   * do tipo <code>RetornoOKRelatorio</code>
   * @return Retorno do relatório
   */
  public RetornoOKRelatorio geraRelatorio(long competencia) {
    // The print may be null when generation failed; it is wrapped either way.
    return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
  }

  /**
   * Created once per object from this object's session and unit, then reused for every later call.
   */
  private AplicacaoFinanceiraBO getAplicacaoFinanceiraBO() {
    if (aplicacaoFinanceiraBO == null) {
      aplicacaoFinanceiraBO = new AplicacaoFinanceiraBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    }
    
    return aplicacaoFinanceiraBO;
    
  }
  
  private AplicacaoFinanceiraPUBO getAplicacaoFinanceiraPUBO() {
    if (aplicacaoFinanceiraPUBO == null) {
      aplicacaoFinanceiraPUBO = new AplicacaoFinanceiraPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    }
    
    return aplicacaoFinanceiraPUBO;
    
  }

}

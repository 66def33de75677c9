/*
 * Bean with two required dates, each held both as a Date field and as a public string copy, plus a
 * competence string and a certame-opening string. validate first rejects null Dates and passes
 * each one to DateUtils.verificarData. It then calls verificaDataImpugnacao and
 * verificaDtaJulgamento, which compare the string copies as yyyyMMdd integers and throw
 * SfingeValidateException with a code on the first failure. The string fields must be filled
 * before validate runs, and the checks rewrite them in place.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class ImpugnacaoPregao
  implements Serializable, IObjectIdentifier, IImpugnacaoPregao
{
  private long id = 0L;

  private Date dataImpugnacao = null;

  private Date dataJulgamentoImpugnacao = null;

  private int competencia = 0;

  private ProcessoLicitatorio processoLicitatorio;

  public int idProcessoLicitatorio;

  /**
   * The four public str fields carry dates as text. strDataCompetencia and strDataAberturaCertame
   * are read by position with the year at characters 0–3, month 5–6 and day 8–9. The other two are
   * read with the day at 0–1, month 3–4 and year 6–9. None may be null, since the checks call
   * equals on them.
   */
  public String strDataCompetencia;

  public String strDataAberturaCertame;

  public String strDataImpugnacao;

  public String strDataJulgamentoImpugnacao;

  private int identificadorUnidadeGestora;

  public int getCompetencia()
  {
    return this.competencia;
  }

  public void setCompetencia(int competencia)
  {
    this.competencia = competencia;
  }

  public Date getDataImpugnacao()
  {
    return this.dataImpugnacao;
  }

  public void setDataImpugnacao(Date dataImpugnacao)
  {
    this.dataImpugnacao = dataImpugnacao;
  }

  public Date getDataJulgamentoImpugnacao()
  {
    return this.dataJulgamentoImpugnacao;
  }

  public void setDataJulgamentoImpugnacao(Date dataJulgamento)
  {
    this.dataJulgamentoImpugnacao = dataJulgamento;
  }

  public long getId()
  {
    return this.id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public ProcessoLicitatorio getProcessoLicitatorio()
  {
    return this.processoLicitatorio;
  }

  public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio)
  {
    this.processoLicitatorio = processoLicitatorio;
  }

  /**
   * Narrows the long id to int, so ids beyond the int range wrap; setIdentificador widens back
   * without loss.
   */
  public int getIdentificador()
  {
    return (int)this.id;
  }

  public void setIdentificador(int identificador)
  {
    this.id = identificador;
  }

  public String getIdentificadorAttributeName()
  {
    return "id";
  }

  public int getIdentificadorUnidadeGestora()
  {
    return this.identificadorUnidadeGestora;
  }

  public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
  {
    this.identificadorUnidadeGestora = identificadorUnidadeGestora;
  }

  public void validate()
    throws SfingeValidateException
  {
    // Each null check comes before its verificarData call, so that utility is never handed a null
    // Date.
    if (this.dataImpugnacao == null) {
      throw new SfingeValidateException(MSG_DATA_IMPUGNACAO_OBRIGATORIO);
    }
    DateUtils.verificarData(this.dataImpugnacao, "Interposição do Recurso");

    if (this.dataJulgamentoImpugnacao == null) {
      throw new SfingeValidateException(MSG_DATA_JULGAMENTO_OBRIGATORIO);
    }
    DateUtils.verificarData(this.dataJulgamentoImpugnacao, "Julgamento da Impugnação");

    // Order matters: verificaDataImpugnacao rewrites strDataJulgamentoImpugnacao to yyyyMMdd, and
    // verificaDtaJulgamento parses that field directly without reformatting it.
    verificaDataImpugnacao();
    verificaDtaJulgamento();
  }

  public void verificaDataImpugnacao()
    throws SfingeValidateException
  {
    int intDataCertame = 0;
    int intDataImpugnacao = 0;
    int intDataJulgamentoImpugnacao = 0;

    // Dates are rewritten as yyyyMMdd so they can be compared as integers
    if (!this.strDataAberturaCertame.equals("")) {
      // Example: "2012-03-15" becomes "20120315". The field is overwritten, so running this method
      // a second time would slice an already converted string at the wrong positions.
      this.strDataAberturaCertame = (new StringBuffer(String.valueOf(String.valueOf(this.strDataAberturaCertame.substring(0, 4)))).append(this.strDataAberturaCertame.substring(5, 7)).append(this.strDataAberturaCertame.substring(8, 10))).toString();

      intDataCertame = Integer.parseInt(this.strDataAberturaCertame);
    }
    if (!this.strDataImpugnacao.equals("")) {
      // Example: "15/03/2012" becomes "20120315".
      this.strDataImpugnacao = (new StringBuffer(String.valueOf(String.valueOf(this.strDataImpugnacao.substring(6, 10)))).append(this.strDataImpugnacao.substring(3, 5)).append(this.strDataImpugnacao.substring(0, 2))).toString();

      intDataImpugnacao = Integer.parseInt(this.strDataImpugnacao);
    }
    if (!this.strDataJulgamentoImpugnacao.equals("")) {
      this.strDataJulgamentoImpugnacao = (new StringBuffer(String.valueOf(String.valueOf(this.strDataJulgamentoImpugnacao.substring(6, 10)))).append(this.strDataJulgamentoImpugnacao.substring(3, 5)).append(this.strDataJulgamentoImpugnacao.substring(0, 2))).toString();

      intDataJulgamentoImpugnacao = Integer.parseInt(this.strDataJulgamentoImpugnacao);
    }

    // An empty string leaves its value at 0. With an empty judgement date any filled challenge
    // date exceeds it and fails; with an empty challenge date the check passes. Same-day dates
    // pass, since 20120315 > 20120315 is false.
    if (intDataImpugnacao > intDataJulgamentoImpugnacao)
      throw new SfingeValidateException(MSG_DATA_IMPUGNACAO_INVALIDA);
  }

  public void verificaDtaJulgamento()
    throws SfingeValidateException
  {
    int intDataCompetencia = 0;
    int intDataJulgamentoImpugnacao = 0;
    // An empty competence string leaves 0, so any judgement date then fails the check below.
    // "2012-03-31" becomes 20120331, against which a judgement on 20120315 passes.
    if (!this.strDataCompetencia.equals("")) {
      this.strDataCompetencia = (new StringBuffer(String.valueOf(String.valueOf(this.strDataCompetencia.substring(0, 4)))).append(this.strDataCompetencia.substring(5, 7)).append(this.strDataCompetencia.substring(8, 10))).toString();

      intDataCompetencia = Integer.parseInt(this.strDataCompetencia);
    }

    // Needs the field already non-empty and in yyyyMMdd form, as verificaDataImpugnacao leaves it.
    intDataJulgamentoImpugnacao = Integer.parseInt(this.strDataJulgamentoImpugnacao);

    if (intDataJulgamentoImpugnacao > intDataCompetencia)
      throw new SfingeValidateException(MSG_DATA_JULGAMENTO_INVALIDA);
  }
}

/*
 * Bean for one numbered item of a bidding process, holding a description, quantity, unit, lot,
 * optional homologation date, optional estimated value and its own competence. validate requires
 * the sequence number, description and quantity on every item. It then applies the date and
 * estimated-value rules only when the linked ProcessoLicitatorio's competence is below 201201.
 * Each failure throws SfingeValidateException with a code, and the linked process must be set
 * because its competence is read once the first three checks pass.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class ItemLicitacao
  implements Serializable, IObjectIdentifier, IItemLicitacao
{
  private static final long serialVersionUID = 1L;
  private long id = 0L;

  private long numeroSequencialItem = 0L;

  private String descricaoItemLicitacao = null;

  private Date dataHomologacaoItem = null;

  private double quantidadeItemLicitado = 0.0D;

  private int numeroLote = 0;

  /**
   * Held as a long but compared below as a year-month number and converted to int for Util.
   */
  private long competencia = 0;

  private ProcessoLicitatorio processoLicitatorio;

  private String descricaoUnidadeMedida = null;

  /**
   * Boxed so null can mean no value was given; validate treats null and 0.0 alike.
   */
  private Double valorEstimadoPorItem = null;

  private int identificadorUnidadeGestora;

  public long getCompetencia()
  {
    return this.competencia;
  }

  public void setCompetencia(long competencia)
  {
    this.competencia = competencia;
  }

  public Date getDataHomologacaoItem()
  {
    return this.dataHomologacaoItem;
  }

  public void setDataHomologacaoItem(Date dataHomologacaoItem)
  {
    this.dataHomologacaoItem = dataHomologacaoItem;
  }

  public String getDescricaoItemLicitacao()
  {
    return this.descricaoItemLicitacao;
  }

  public void setDescricaoItemLicitacao(String descricaoItemLicitacao)
  {
    this.descricaoItemLicitacao = descricaoItemLicitacao;
  }

  public long getId()
  {
    return this.id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public int getNumeroLote()
  {
    return this.numeroLote;
  }

  public void setNumeroLote(int numeroLote)
  {
    this.numeroLote = numeroLote;
  }

  public long getNumeroSequencialItem()
  {
    return this.numeroSequencialItem;
  }

  public void setNumeroSequencialItem(long numeroSequencialItem)
  {
    this.numeroSequencialItem = numeroSequencialItem;
  }

  public ProcessoLicitatorio getProcessoLicitatorio()
  {
    return this.processoLicitatorio;
  }

  public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio)
  {
    this.processoLicitatorio = processoLicitatorio;
  }

  public double getQuantidadeItemLicitado()
  {
    return this.quantidadeItemLicitado;
  }

  public void setQuantidadeItemLicitado(double quantidadeItemLicitado)
  {
    this.quantidadeItemLicitado = quantidadeItemLicitado;
  }

  /**
   * Narrows the long id to int, so ids beyond the int range wrap.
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
    if (this.numeroSequencialItem == 0L) {
      throw new SfingeValidateException(MSG_NUM_SEQ_ITEM_OBRIGATORIO);
    }
    // Only null and the exact empty string fail; a description of spaces passes.
    if ((this.descricaoItemLicitacao == null) || (this.descricaoItemLicitacao.equals(""))) {
      throw new SfingeValidateException(MSG_DESCRICAO_ITEM_OBRIGATORIO);
    }
    // Exact comparison with 0.0, so any non-zero quantity passes, negative ones included.
    if (this.quantidadeItemLicitado == 0.0D) {
      throw new SfingeValidateException(MSG_QUANTIDADE_SOLICITADA_OBRIGATORIO);
    }
    // A process competence of 201112 or earlier enters these rules. From 201201 on, the
    // homologation date and estimated value are not checked here.
    if ((this.processoLicitatorio.getCompetencia() < 201201) && (this.dataHomologacaoItem != null)) {
      DateUtils.verificarData(this.dataHomologacaoItem, "Homologação do item");
    }
    if (this.processoLicitatorio.getCompetencia() < 201201)
    {
      if (this.dataHomologacaoItem != null) {
        // Goes through String to get an int, so a competence outside the int range would make
        // parseInt throw NumberFormatException.
        int dataCompetencia = Integer.parseInt(String.valueOf(this.competencia));
        if (Util.isDataMaiorFimPeriodoCompetencia(dataCompetencia, this.dataHomologacaoItem)) {
          // The code is a literal here rather than a named constant.
          throw new SfingeValidateException(2573L);
        }
      }

      // Uses the item's own competence, not the process's. Example: a process at 201106 with an
      // item at 201106 and a null or 0.0 estimate throws, while an item at 201012 skips this rule.
      if ((this.competencia >= 201101L) && ((this.valorEstimadoPorItem == null) || (this.valorEstimadoPorItem.doubleValue() == 0.0D)))
      {
        throw new SfingeValidateException(MSG_VALOR_ESTIMADO_POR_ITEM_OBRIGATORIO);
      }
    }
  }

  public String getDescricaoUnidadeMedida()
  {
    return this.descricaoUnidadeMedida;
  }

  public void setDescricaoUnidadeMedida(String descricaoUnidadeMedida) {
    this.descricaoUnidadeMedida = descricaoUnidadeMedida;
  }

  public void setValorEstimadoPorItem(Double valorEstimadoPorItem)
  {
    this.valorEstimadoPorItem = valorEstimadoPorItem;
  }

  public Double getValorEstimadoPorItem()
  {
    return this.valorEstimadoPorItem;
  }
}

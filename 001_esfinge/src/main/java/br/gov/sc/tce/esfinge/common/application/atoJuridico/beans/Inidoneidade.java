/*
 * Bean recording a person or company by tax number, name and person type, with a publication date,
 * an optional end date, a type, a managing unit and a competence number. validate checks these in
 * a fixed order and stops at the first failure by throwing SfingeValidateException with a code.
 * The tax number is checked as CPF or CGC depending on the person type's id. The managing-unit
 * identifier is not stored separately but read from the unit object.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class Inidoneidade implements Serializable, IInidoneidade, IObjectIdentifier
{
  private static final long serialVersionUID = 390488400978506414L;
  private int identificador;
  private Long codigoCicCredor;
  private String nome;
  private Date dataPublicacao;
  private Date dataFimPrazoInidoneidade;
  private TipoPessoa tipoPessoa;
  private TipoInidoneidade tipoInidoneidade;
  private UnidadeGestora unidadeGestora;
  private int competencia;

  public int getIdentificador()
  {
    return this.identificador;
  }

  public void setIdentificador(int identificador) {
    this.identificador = identificador;
  }

  public Long getCodigoCicCredor()
  {
    return this.codigoCicCredor;
  }

  public void setCodigoCicCredor(Long codigoCicCredor) {
    this.codigoCicCredor = codigoCicCredor;
  }

  public String getNome()
  {
    return this.nome;
  }

  public void setNome(String nome) {
    this.nome = nome;
  }

  public Date getDataPublicacao()
  {
    return this.dataPublicacao;
  }

  public void setDataPublicacao(Date dataPublicacao)
  {
    this.dataPublicacao = dataPublicacao;
  }

  public Date getDataFimPrazoInidoneidade()
  {
    return this.dataFimPrazoInidoneidade;
  }

  public void setDataFimPrazoInidoneidade(Date dataFimPrazoInidoneidade)
  {
    this.dataFimPrazoInidoneidade = dataFimPrazoInidoneidade;
  }

  public TipoInidoneidade getTipoInidoneidade()
  {
    return this.tipoInidoneidade;
  }

  public void setTipoInidoneidade(TipoInidoneidade tipoInidoneidade) {
    this.tipoInidoneidade = tipoInidoneidade;
  }

  public UnidadeGestora getUnidadeGestora()
  {
    return this.unidadeGestora;
  }

  /**
   * Accepts the interface type but stores the concrete class. A null is kept as null, and an
   * IUnidadeGestora that is not a UnidadeGestora throws ClassCastException here.
   */
  public void setUnidadeGestora(IUnidadeGestora unidadeGestora)
  {
    this.unidadeGestora = ((UnidadeGestora)unidadeGestora);
  }

  public int getCompetencia() {
    return this.competencia;
  }

  public void setCompetencia(int competencia) {
    this.competencia = competencia;
  }

  /**
   * Returns the same literal as serialVersionUID; change both together or they will disagree.
   */
  public static long getSerialversionuid()
  {
    return 390488400978506414L;
  }

  public TipoPessoa getTipoPessoa()
  {
    return this.tipoPessoa;
  }

  public void setTipoPessoa(TipoPessoa tipoPessoa)
  {
    this.tipoPessoa = tipoPessoa;
  }

  public String getIdentificadorAttributeName()
  {
    return null;
  }

  /**
   * Reads through the unit object, so this throws NullPointerException while unidadeGestora is
   * null.
   */
  public int getIdentificadorUnidadeGestora()
  {
    return getUnidadeGestora().getIdentificador();
  }

  public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
  {
  }

  public void validate() throws SfingeValidateException {
    // A name of only spaces counts as missing because it is trimmed before the length test.
    if ((this.nome == null) || (this.nome.trim().length() == 0)) {
      throw new SfingeValidateException(MSG_NOME_CREDOR_OBRIGATORIO);
    }

    if (this.tipoPessoa == null) {
      throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);
    }
    
    // Runs before the document check below, which calls toString on this Long and would fail on
    // null.
    if (this.codigoCicCredor == null || this.codigoCicCredor.longValue() == 0) {
        throw new SfingeValidateException(MSG_CIC_CREDOR_OBRIGATORIO);
    }
    
    // Person type id 1 validates the number as CPF and id 2 as CGC; any other id skips the
    // document check. Long.toString drops leading zeros, so the validator sees the digits without
    // them.
    if (getTipoPessoa().getId() == 1 && !Util.validaCPF(getCodigoCicCredor().toString())) {
        throw new SfingeValidateException(MSG_CIC_CREDOR_INVALIDO);
    }
    if (getTipoPessoa().getId() == 2 && !Util.validaCGC(getCodigoCicCredor().toString())) {
        throw new SfingeValidateException(MSG_CIC_CREDOR_INVALIDO);
    }
    

    if (this.dataPublicacao == null) {
      throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO);
    }
    if (this.dataPublicacao != null) {
      DateUtils.verificarData(this.dataPublicacao, "Publicação da Inidoneidade");
    }

    if (this.tipoInidoneidade == null) {
      throw new SfingeValidateException(MSG_TIPO_INIDONEIDADE_OBRIGATORIO);
    }

    if (this.unidadeGestora == null) {
      throw new SfingeValidateException(MSG_UNIDADE_GESTORA_OBRIGATORIO);
    }

    // Zero is the unset value for the int competence.
    if (this.competencia == 0) {
      throw new SfingeValidateException(MSG_COMPETENCIA_OBRIGATORIO);
    }

    // before is strict, so an end date equal to the publication date passes, and dataPublicacao is
    // non-null here because of the earlier check. A null end date is allowed and skips both this
    // check and the date check below.
    if ((this.dataFimPrazoInidoneidade != null) && (this.dataFimPrazoInidoneidade.before(this.dataPublicacao))) {
      throw new SfingeValidateException(MSG_DATA_FIM_INIDONEIDADE_MENOR_DATA_PUBLICACAO);
    }
    
    if (this.dataFimPrazoInidoneidade != null) {
      DateUtils.verificarData(this.dataFimPrazoInidoneidade, "Fim Prazo Inidoneidade");
    }
    
  }
}

package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Bean for a participant in an agreement. A participant is identified by CNPJ and carries either
 * an absolute participation value or a percentage weight, but not both.
 */
public class ParticipanteConvenio implements Serializable, IObjectIdentifier, IParticipanteConvenio{

  private long id;
  
  private long codigoCnpjParticipante;

  private String nomeParticipante;

  private double valorParticipacao;

  private double valorPercentualParticipacao;

  private int competencia;

  private Convenio convenio;

  private TipoParticipacaoConvenio tipoParticipacaoConvenio;
  
  private int identificadorUnidadeGestora;

  /**
   * @return Returns the codigoCnpjParticipante.
   */
  public long getCodigoCnpjParticipante() {
    return codigoCnpjParticipante;
  }

  /**
   * @param codigoCnpjParticipante
   *            The codigoCnpjParticipante to set.
   */
  public void setCodigoCnpjParticipante(long codigoCnpjParticipante) {
    this.codigoCnpjParticipante = codigoCnpjParticipante;
  }

  /**
   * @return Returns the competencia.
   */
  public int getCompetencia() {
    return competencia;
  }

  /**
   * @param competencia
   *            The competencia to set.
   */
  public void setCompetencia(int competencia) {
    this.competencia = competencia;
  }

  /**
   * @return Returns the convenio.
   */
  public Convenio getConvenio() {
    return convenio;
  }

  /**
   * @param convenio
   *            The convenio to set.
   */
  public void setConvenio(Convenio convenio) {
    this.convenio = convenio;
  }

  /**
   * @return Returns the id.
   */
  public long getId() {
    return id;
  }

  /**
   * @param identificador
   *            The identificador to set.
   */
  public void setId(long identificador) {
    this.id = identificador;
  }

  /**
   * @return Returns the nomeParticipante.
   */
  public String getNomeParticipante() {
    return nomeParticipante;
  }

  /**
   * @param nomeParticipante
   *            The nomeParticipante to set.
   */
  public void setNomeParticipante(String nomeParticipante) {
    this.nomeParticipante = nomeParticipante;
  }

  /**
   * @return Returns the tipoParticipacaoConvenio.
   */
  public TipoParticipacaoConvenio getTipoParticipacaoConvenio() {
    return tipoParticipacaoConvenio;
  }

  /**
   * @param tipoParticipacaoConvenio
   *            The tipoParticipacaoConvenio to set.
   */
  public void setTipoParticipacaoConvenio(TipoParticipacaoConvenio tipoParticipacaoConvenio) {
    this.tipoParticipacaoConvenio = tipoParticipacaoConvenio;
  }

  /**
   * @return Returns the valorParticipacao.
   */
  public double getValorParticipacao() {
    return valorParticipacao;
  }

  /**
   * @param valorParticipacao
   *            The valorParticipacao to set.
   */
  public void setValorParticipacao(double valorParticipacao) {
    this.valorParticipacao = valorParticipacao;
  }

  /**
   * @return Returns the valorPercentualParticipacao.
   */
  public double getValorPercentualParticipacao() {
    return valorPercentualParticipacao;
  }

  /**
   * @param valorPercentualParticipacao
   *            The valorPercentualParticipacao to set.
   */
  public void setValorPercentualParticipacao(double valorPercentualParticipacao) {
    this.valorPercentualParticipacao = valorPercentualParticipacao;
  }
  
  /**
   * Narrows the long id to int. Values outside the int range wrap around.
   */
  public int getIdentificador() {
      return (int) id;
  }


  /**
   * @param identificador
   */
  public void setIdentificador(int identificador) {
      this.id = identificador;
  }

  /* (non-Javadoc)
   * @see br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier#getIdentificadorAttributeName()
   */
  public String getIdentificadorAttributeName() {
      return "id";
  }


  public int getIdentificadorUnidadeGestora() {
    return identificadorUnidadeGestora;
  }


  public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
    this.identificadorUnidadeGestora = identificadorUnidadeGestora;
  }
      
  /**
   * Valida os atributos do participante do convênio.
   */
  public void validate() throws SfingeValidateException {

    		
    // A CNPJ of 0 means it was not supplied. It gets its own error code, 2008, distinct from the
    // invalid-format code 2016.
    if (this.codigoCnpjParticipante == 0){
      throw new SfingeValidateException(MSG_CNPJ_PARTICIPANTE_OBRIGATORIO);
    }
    // Verificar se o CNPJ é válido
    if ( !Util.validaCGC( String.valueOf(this.codigoCnpjParticipante) ) ){
      	throw new SfingeValidateException(MSG_CNPJ_INVALIDO);
	}
    if(this.nomeParticipante == null || this.nomeParticipante.equals(""))
    	throw new SfingeValidateException(MSG_NOME_PARTICIPANTE_OBRIGATORIO);
    // tipoParticipacaoConvenio has no lazy default here, so a type that was never set is reported
    // as error 2007. An unselected type may also arrive as an object with id 0.
    if(this.tipoParticipacaoConvenio == null || this.tipoParticipacaoConvenio.getId() == 0){
      throw new SfingeValidateException(MSG_TIPO_PARTICIPACAO_CONVENIO_OBRIGATORIO);
    }
    // Runs last, so missing CNPJ, name or type errors are reported before any conflict between the
    // value fields.
    verificaValorPercentual();
  }

  /**
   * A value of 0 counts as "not filled" for both fields. Leaving both at zero passes, for example
   * value 0 with percentage 0. A negative percentage also passes; only values above 100 are
   * rejected.
   */
  public void verificaValorPercentual() throws SfingeValidateException{
    //O participante só poderá conter o valor de participação ou o peso do 
    //mesmo dentro da participação do convênio. Caso os dois campos estiverem 
    //preenchidos retornar erro.
    if( this.valorParticipacao != 0 && this.valorPercentualParticipacao != 0 )
    {
      throw new SfingeValidateException(MSG_SOMENTE_UM_CAMPO_OBRIGATORIOS);
    }
    
    //O peso do participante não pode ser maior do que 100 retornar erro.
    if( this.valorPercentualParticipacao > 100 )
    {
      throw new SfingeValidateException(MSG_PORCENTAGEM_INVALIDA);
    }
  }
}

/*
 * Holds one participant of a bidding process as a serializable bean and validates it before
 * acceptance. The getters for the process, participation type and person type create an empty
 * object the first time they are called with none set. Later code therefore always gets a non-null
 * object, and validate treats an id of 0 as not informed. validate checks its rules in order and
 * throws SfingeValidateException at the first failure: process, person type, CIC presence and
 * format by person type, participation type, name, consortium CNPJ, and, for earlier competencias,
 * the proposal validity date.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class ParticipanteLicitacao implements Serializable, IObjectIdentifier, IParticipanteLicitacao {

  private long id;

  private TipoPessoa tipoPessoa;

  private long codigoCicParticipante;

  private String nomeParticipante = null;

  private long codigoCnpjConsorcio;

  private int competencia;

  private ProcessoLicitatorio processoLicitatorio;

  private TipoParticipacaoLicitacao tipoParticipacaoLicitacao;

  /**
   * Optional. validate checks it through DateUtils only when competencia is below 201201.
   */
  private Date dataValidadeProposta;
  
  private int identificadorUnidadeGestora;


  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getCodigoCicParticipante() {
    return codigoCicParticipante;
  }

  public void setCodigoCicParticipante(long codigoCicParticipante) {
    this.codigoCicParticipante = codigoCicParticipante;
  }

  public long getCodigoCnpjConsorcio() {
    return codigoCnpjConsorcio;
  }

  public void setCodigoCnpjConsorcio(long codigoCnpjConsorcio) {
    this.codigoCnpjConsorcio = codigoCnpjConsorcio;
  }

  public int getCompetencia() {
    return competencia;
  }

  public void setCompetencia(int competencia) {
    this.competencia = competencia;
  }

  public Date getDataValidadeProposta() {
    return dataValidadeProposta;
  }

  public void setDataValidadeProposta(Date dataValidadeProposta) {
    this.dataValidadeProposta = dataValidadeProposta;
  }

  public String getNomeParticipante() {
    return nomeParticipante;
  }

  public void setNomeParticipante(String nomeParticipante) {
    this.nomeParticipante = nomeParticipante;
  }

  public ProcessoLicitatorio getProcessoLicitatorio() {
    if ( processoLicitatorio == null ){
      processoLicitatorio = new ProcessoLicitatorio();
    }
    return processoLicitatorio;
  }

  public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
    this.processoLicitatorio = processoLicitatorio;
  }

  public TipoParticipacaoLicitacao getTipoParticipacaoLicitacao() {
    if ( tipoParticipacaoLicitacao == null ){
      tipoParticipacaoLicitacao = new TipoParticipacaoLicitacao();
    }
    return tipoParticipacaoLicitacao;
  }

  public void setTipoParticipacaoLicitacao(TipoParticipacaoLicitacao tipoParticipacaoLicitacao) {
    this.tipoParticipacaoLicitacao = tipoParticipacaoLicitacao;
  }

  public TipoPessoa getTipoPessoa() {
    if ( tipoPessoa == null ){
      tipoPessoa = new TipoPessoa();
    }
    return tipoPessoa;
  }

  public void setTipoPessoa(TipoPessoa tipoPessoa) {
    this.tipoPessoa = tipoPessoa;
  }
  
  /**
   * The cast keeps only the low 32 bits of id, so this matches getId only while id fits in an int.
   */
  public int getIdentificador() {
    return (int) id;
}

public void setIdentificador(int identificador) {
  this.id = identificador;
}

/**
 * Metodo do IObjectIdentifier
 *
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
   * Valida os atributos do participante da licitação.
   */
  public void validate() throws SfingeValidateException {

    // Goes through the lazy getter, so a participant with no process reaches this test as a fresh
    // object instead of raising a NullPointerException.
    if ( getProcessoLicitatorio().getId() == 0 ) {
      throw new SfingeValidateException(MSG_PROCESSO_LICITATORIO_OBRIGATORIO);
    }

    if ( getTipoPessoa() == null ){
      throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);
    }
    
    // A person type with id 0 is reported with the same message as a missing one.
    if ( getTipoPessoa().getId() == 0 ){
      throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);
    }    

    // A zero CIC is rejected before the type-specific format check, so the required-field message
    // takes precedence over the invalid one.
    if ( getCodigoCicParticipante() == 0 ) {
      throw new SfingeValidateException(MSG_CIC_OBRIGATORIO);
    }

    //Verificar se o CIC informado é válido (pessoa física)
    if ( getTipoPessoa().getId() == 1 ){ // fisica
      // Person type 1 checks the number as a CPF. The long loses leading zeros when turned into
      // text, e.g. 01234567890 becomes "1234567890".
      if ( !Util.validaCPF( Long.toString( getCodigoCicParticipante() ))){
        throw new SfingeValidateException(MSG_CIC_INVALIDO);
      }
    }
    
    //Verificar se o CIC informado é válido (pessoa jurídica)
    if ( getTipoPessoa().getId() == 2 ){ // jurídica       
        // Person type 2 checks the number as a CNPJ through validaCGC. Any other person type id
        // skips CIC format checking.
        if ( !Util.validaCGC( Long.toString( getCodigoCicParticipante() ))){
          throw new SfingeValidateException(MSG_CIC_INVALIDO);
        }
    }    
    
    if ( getTipoParticipacaoLicitacao() == null ){
        throw new SfingeValidateException(MSG_TIPO_PARTICIPANTE_OBRIGATORIO);
    }
    
    if ( getTipoParticipacaoLicitacao().getId() == 0 ){
        throw new SfingeValidateException(MSG_TIPO_PARTICIPANTE_OBRIGATORIO);
    }    

    // Only null is rejected here; an empty name passes.
    if ( getNomeParticipante() == null ){
      throw new SfingeValidateException(MSG_NOME_OBRIGATORIO);
    }
    
    // Participation type id 3 makes the consortium CNPJ mandatory. For other types it stays
    // optional.
    if ( getTipoParticipacaoLicitacao().getId() == 3 ) {

    	if ( getCodigoCnpjConsorcio() == 0 ) {
    		throw new SfingeValidateException(MSG_CNPJ_OBRIGATORIO);
    	}
    }

    // A nonzero consortium CNPJ is format-checked only when the person type is 1 or 2; with any
    // other person type it is accepted as given.
    if ( getCodigoCnpjConsorcio() != 0  ) {
    	  if ( getTipoPessoa().getId() == 1 || getTipoPessoa().getId() == 2 ){
    	    if ( !Util.validaCGC( Long.toString( getCodigoCnpjConsorcio() ) ) ){
    	      throw new SfingeValidateException(MSG_CNPJ_INVALIDO);
    	    }
    	  }
    }
    
    // Only competencias below 201201 get the date check. For example, 201112 is checked, while
    // 201201 and later are not. A null date is accepted in every case.
    if ( this.competencia < 201201 ) {
    	// Validar data validade da proposta
    	if ( this.dataValidadeProposta != null ) {
    		DateUtils.verificarData(this.dataValidadeProposta, "Validade da proposta ");
    	}
    }     
  }

}

/*
 * Holds one bidding-committee member as a serializable bean and checks its data before it is
 * accepted. The numeric id is available as a long and through the int-based IObjectIdentifier
 * accessors. validate applies its rules in a fixed order and throws SfingeValidateException with
 * the matching message constant at the first failure: CPF present, CPF well formed, start date
 * present and accepted by DateUtils.verificarData, name non-empty, and presidency flag marked as
 * filled. The presidency answer is kept in indicativoPresidencia, while indPresidenciaPreenchido
 * only records that an answer was given, so callers must set both.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class MembroComissaoLicitacao implements Serializable, IObjectIdentifier, IMembroComissaoLicitacao{
  
  private long id;

  /**
   * Zero means the CPF was not informed; validate rejects it before any format check.
   */
  private long numeroCpfMembro = 0;

  private Date dataInicioDesignacao = null;

  private String nomeMembro = null;

  private String numeroPortariaDesignacao = null;

  private Date dataFimDesignacao = null;

  private Date dataHomologacaoPregoeiroOrgaoEstadual = null;

  private boolean indicativoPresidencia;

  
  /**
   * Must be set to true once the presidency question is answered, because indicativoPresidencia
   * alone cannot tell a false answer from no answer; validate fails while this stays false.
   */
  private boolean indPresidenciaPreenchido;
  
  public boolean isIndPresidenciaPreenchido() {
    return indPresidenciaPreenchido;
}

  public void setIndPresidenciaPreenchido(boolean indPresidenciaPrenchido) {
    this.indPresidenciaPreenchido = indPresidenciaPrenchido;
}


  private int competencia;

 
  private ComissaoLicitacao comissaoLicitacao;

  private int identificadorUnidadeGestora;
  
  public ComissaoLicitacao getComissaoLicitacao() {
    return comissaoLicitacao;
}

  /**
   * @param comissaoLicitacao
   */
  public void setComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
    this.comissaoLicitacao = comissaoLicitacao;
}

  public int getCompetencia() {
    return competencia;
}

  public void setCompetencia(int competencia) {
    this.competencia = competencia;
}

  public Date getDataFimDesignacao() {
    return dataFimDesignacao;
}

  public void setDataFimDesignacao(Date dataFimDesignacao) {
    this.dataFimDesignacao = dataFimDesignacao;
}

  public Date getDataHomologacaoPregoeiroOrgaoEstadual() {
    return dataHomologacaoPregoeiroOrgaoEstadual;
}

  public void setDataHomologacaoPregoeiroOrgaoEstadual(Date dataHomologacaoPregoeiroOrgaoEstadual) {
    this.dataHomologacaoPregoeiroOrgaoEstadual = dataHomologacaoPregoeiroOrgaoEstadual;
}

  public Date getDataInicioDesignacao() {
    return dataInicioDesignacao;
}

  public void setDataInicioDesignacao(Date dataInicioDesignacao) {
    this.dataInicioDesignacao = dataInicioDesignacao;
}

  public long getId() {
    return id;
}

  public void setId(long id) {
    this.id = id;
}

  public boolean isIndicativoPresidencia() {
    return indicativoPresidencia;
}

  public void setIndicativoPresidencia(boolean indicativoPresidencia) {
    this.indicativoPresidencia = indicativoPresidencia;
}

  public String getNomeMembro() {
    return nomeMembro;
}

  public void setNomeMembro(String nomeMembro) {
    this.nomeMembro = nomeMembro;
}

  public long getNumeroCpfMembro() {
    return numeroCpfMembro;
}

  public void setNumeroCpfMembro(long numeroCpfMembro) {
    this.numeroCpfMembro = numeroCpfMembro;
}

  public String getNumeroPortariaDesignacao() {
    return numeroPortariaDesignacao;
}

  public void setNumeroPortariaDesignacao(String numeroPortariaDesignacao) {
    this.numeroPortariaDesignacao = numeroPortariaDesignacao;
}

  /**
   * The cast keeps only the low 32 bits of id, so getIdentificador and getId agree only while id
   * fits in an int; setIdentificador widens the value back to long.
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
    // Names the field that getIdentificador and setIdentificador stand for, as IObjectIdentifier
    // requires.
    return "id";
}

  public int getIdentificadorUnidadeGestora() {
    return identificadorUnidadeGestora;
}

  public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
    this.identificadorUnidadeGestora = identificadorUnidadeGestora;
}

  /**
   * Valida os atributos do membro da comissão.
   */
  public void validate() throws SfingeValidateException {


    // Validar se o cpf é valido
    if (this.numeroCpfMembro == 0){
      throw new SfingeValidateException(MSG_CPF_MEMBRO_OBRIGATORIO);
    }
      
    // Runs only after the zero check, so an absent CPF gets the required-field message rather than
    // the invalid one.
    this.verificaCPFValido();
    
    if (this.dataInicioDesignacao == null){
      throw new SfingeValidateException(MSG_DATA_INICIO_DESIGNACAO_OBRIGATORIO);
    }
      
  
    if (this.dataInicioDesignacao != null){
      // Range and format checks on the date are left to DateUtils, which uses the given label in
      // its error; by this point the date is known to be non-null.
      DateUtils.verificarData(this.dataInicioDesignacao,"Início Designação do participante");
    }
    
    // Both null and the empty string count as missing, while a name made only of spaces passes.
    if (this.nomeMembro == null||this.nomeMembro.equals("")){
      throw new SfingeValidateException(MSG_NOME_MEMBRO_OBRIGATORIO);
    }
 
    if (this.indPresidenciaPreenchido == false){
      throw new SfingeValidateException(MSG_INDICATIVO_PRESIDENCIA_OBRIGATORIO);
    }
    
  }
  
  /**
   * Método criado para verificar se o CPF é válido
   */
  public void verificaCPFValido()throws SfingeValidateException{
    // The long is turned into text without padding, so a CPF whose first digit is 0 reaches
    // Util.validaCPF with ten digits, e.g. 01234567890 becomes "1234567890".
    if(!Util.validaCPF(String.valueOf(numeroCpfMembro)))
    {
      throw new SfingeValidateException(MSG_CPF_MEMBRO_INVALIDO);
    }
  }
}

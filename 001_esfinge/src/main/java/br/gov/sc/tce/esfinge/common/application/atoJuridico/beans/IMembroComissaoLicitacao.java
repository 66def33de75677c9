/*
 * Defines a member of a ComissaoLicitacao: long MSG_ constants, accessors for the designation act
 * number and dates, a pregoeiro homologation date, a presidency flag, name, CPF and identifiers,
 * and the two methods validate and verificaCPFValido, both throwing SfingeValidateException.
 * Neither check takes arguments, so the member's data must be set on the object before either
 * runs. The CPF is held as a long, which keeps no leading zeros.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IMembroComissaoLicitacao {
	
	public static long MSG_NUM_PORTARIA_DESIGNACAO_OBRIGATORIO = 2401L;
	public static long MSG_DATA_INICIO_DESIGNACAO_OBRIGATORIO = 2402L;
	public static long MSG_DATA_FIM_DESIGNACAO_OBRIGATORIO = 2403L;
	public static long MSG_DATA_HOMOLOGACAO_PREGOEIRO_OBRIGATORIO = 2404L;
	public static long MSG_NOME_MEMBRO_OBRIGATORIO = 2405L;
	public static long MSG_CPF_MEMBRO_OBRIGATORIO = 2406L;
	/**
	 * The value 2407 is also used by MSG_CPF_INVALIDO in IConvidadoLicitacao.
	 */
	public static long MSG_CPF_MEMBRO_INVALIDO = 2407L;
	public static long MSG_DATA_INICIO_DESIGNACAO_INVALIDO = 2408L;
	public static long MSG_DATA_INICIO_DESIGNACAO_COMISSAO_INVALIDO = 2409L;
	public static long MSG_DATA_FIM_DESIGNACAO_INVALIDO = 2410L;
	public static long MSG_MEMBRO_COMISSAO_LICITACAO_INSERIDO_SUCESSO = 2411L;
	public static long MSG_MEMBRO_COMISSAO_LICITACAO_ERRO_UNICIDADE = 2412L;
	/**
	 * The update and delete codes run opposite to their declaration order: altered is 2414 and
	 * deleted is 2413.
	 */
	public static long MSG_ALTERADO_SUCESSO = 2414L;
	public static long MSG_EXCLUIDO_SUCESSO = 2413L;
	public static long MSG_INDICATIVO_PRESIDENCIA = 2415L;
	public static long MSG_INDICATIVO_PRESIDENCIA_OBRIGATORIO = 2416L;
				
  public ComissaoLicitacao getComissaoLicitacao();

  public void setComissaoLicitacao(ComissaoLicitacao comissaoLicitacao);

  public int getCompetencia();

  public void setCompetencia(int competencia);

  public Date getDataFimDesignacao();

  public void setDataFimDesignacao(Date dataFimDesignacao);

  public Date getDataHomologacaoPregoeiroOrgaoEstadual();

  public void setDataHomologacaoPregoeiroOrgaoEstadual(
      Date dataHomologacaoPregoeiroOrgaoEstadual);

  public Date getDataInicioDesignacao();

  public void setDataInicioDesignacao(Date dataInicioDesignacao);

  public long getId();

  public void setId(long id);
 
  /**
   * This is a boolean with an is-prefixed getter, the JavaBeans form for boolean properties,
   * whereas ICotacao keeps its winner indicator as an int.
   */
  public boolean isIndicativoPresidencia();

  public void setIndicativoPresidencia(boolean indicativoPresidencia);

  public String getNomeMembro();

  public void setNomeMembro(String nomeMembro);

  /**
   * Because a long drops leading zeros, a CPF that starts with 0 has to be left-padded back to its
   * 11 digits before digit checks or display.
   */
  public long getNumeroCpfMembro();

  public void setNumeroCpfMembro(long numeroCpfMembro);

  public String getNumeroPortariaDesignacao();

  public void setNumeroPortariaDesignacao(String numeroPortariaDesignacao);
  
  public int getIdentificador();

  public void setIdentificador(int identificador);

  public String getIdentificadorAttributeName();

  public int getIdentificadorUnidadeGestora();

  public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
    
  public void validate() throws SfingeValidateException;
  
  /**
   * This check is declared separately from validate, so a caller can run the CPF check on its own;
   * whether validate also calls it is left to the implementation.
   */
  public void verificaCPFValido() throws SfingeValidateException;  
}

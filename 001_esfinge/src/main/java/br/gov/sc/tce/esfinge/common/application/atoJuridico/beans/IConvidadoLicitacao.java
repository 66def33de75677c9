/*
 * Defines the contract for a person invited to a ProcessoLicitatorio: long MSG_ constants,
 * accessors for person type, document number, name, invitation date and identifiers, and checks
 * that throw SfingeValidateException when a rule fails. Unlike most sibling interfaces, validate
 * receives three competence-related strings from the caller instead of relying only on the
 * object's state. verificaDataRecebimento takes a similar set of three strings, but in a different
 * order.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import java.util.Date;

public interface IConvidadoLicitacao {
	
	/**
	 * This constant holds 3001, the same value IInidoneidade gives its constant of the same name.
	 */
	public static long MSG_TIPO_PESSOA_OBRIGATORIO = 3001L;
    public static long MSG_CPF_CGC_OBRIGATORIO = 3002L;  
    public static long MSG_DATA_CONVITE_OBRIGATORIO = 3003L;  
    public static long MSG_NOME_CONVIDADO_OBRIGATORIO = 3004L;    
    public static long MSG_CADASTRO_SUCESSO = 3005L;
    public static long MSG_INTEGRIDADE_CADASTRO = 3006L;
    public static long MSG_CGC_INVALIDO = 3007L;
    /**
     * This constant falls outside this block's 3001 to 3010 run, and its value, 2407, equals
     * MSG_CPF_MEMBRO_INVALIDO in IMembroComissaoLicitacao, so the two cannot be told apart by
     * value.
     */
    public static long MSG_CPF_INVALIDO = 2407L;
    public static long MSG_CPF_CGC_INVALIDO = 3008L;
    
    public static long MSG_DATA_COMPETENCIA_MAIOR = 3009L;
    public static long MSG_DATA_CERTAME_MAIOR = 3010L;
    
    public static long MSG_REGISTRO_EXPURGADO = 3215L;
    
    public static long MSG_EXCLUIDO_SUCESSO = 3218L;
    
    public static long MSG_ALTERADO_SUCESSO = 3219L;
    
    public static long MSG_UNICIDADE_REGISTRO = 3223L;
    
    public static long MSG_MODALIDADE_LICITACAO_NAO_INFORMAR_CONVIDADO = 51257L;
    
	/**
	 * Obtém a relação ao Processo Licitatório do convidado.
	 */
	public ProcessoLicitatorio getProcessoLicitatorio();

	// Seta a relação ao Processo Licitatório do convidado.
	public void setProcessoLicitatorio(ProcessoLicitatorio proc);

	public TipoPessoa getTipoPessoa();

	public void setTipoPessoa(TipoPessoa tipoPessoa);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	/**
	 * A document number held as a long keeps no leading zeros, so a number whose first digit is 0
	 * must be padded back when it is displayed or checked digit by digit.
	 */
	public long getCodigoCicConvidado();

	public void setCodigoCicConvidado(long codigoCicConvidado);

	public long getId();

	public void setId(long id);

	public String getNomeConvidado();

	public void setNomeConvidado(String nomeConvidado);

	/**
	 * <P>
	 * Obtém a data de recebimento do convite.<BR>
	 * 
	 * @return data de recebimento do convite.
	 */
	public Date getDataRecebimentoConvite();

	/**
	 * <P>
	 * Seta a data de recebimento do convite.<BR>
	 * @param dataRecebimentoConvite
	 */
	public void setDataRecebimentoConvite(Date dataRecebimentoConvite);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public void validate(String competenciaEnte,
			String competenciaJurisdicionada, String dtUltAchivGed)
			throws SfingeValidateException;

	/**
	 * The person-type checks are split in two, with this one for the CPF case and the next for the
	 * CNPJ case; both take no arguments, so the number and the person type have to be set on the
	 * object first.
	 */
	public void verificaCPFValidoPessoaFisica() throws SfingeValidateException;

	public void verificaCNPJNaoValidoPessoaJuridica()
			throws SfingeValidateException;
	/**
	 * Regra de validação referente a data de recebimento do convite.
	 */
	public void verificaDataRecebimento(String competenciaStr,
			String competenciaEnteStr,String dataFimCompetenciaStr) throws SfingeValidateException;
}

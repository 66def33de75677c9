/*
 * Defines a bidder in a ProcessoLicitatorio: long MSG_ constants, accessors for its document
 * number, consortium CNPJ, proposal validity date, name, participation type, person type and
 * identifiers, and a single validate method that throws SfingeValidateException. Because validate
 * takes no arguments, every field it checks must be set on the object first. The first block of
 * methods is marked abstract and the later identifier methods are not, but in an interface both
 * forms are public and abstract.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import java.util.Date;

public interface IParticipanteLicitacao {
	
	 // Mensagens para Participante Licitacao
    public static long MSG_PARTICIPANTE_LICITACAO_EXCLUIDO =2801L;
    /**
     * MSG_PARTICIPANTE_LICITACAO_EXCLUIDO above holds 2801, while
     * MSG_PARTICIPANTE_LICITACAO_EXCLUIDO_SUCESSO holds 2814, so the near-identical names point to
     * different values.
     */
    public static long MSG_PROCESSO_LICITATORIO_OBRIGATORIO = 2802L;
    public static long MSG_CIC_OBRIGATORIO = 2803L;
    public static long MSG_CNPJ_OBRIGATORIO = 2804L;
    public static long MSG_DATA_VALIDADE_OBRIGATORIO = 2805L;
    public static long MSG_NOME_OBRIGATORIO = 2806L;
    public static long MSG_TIPO_PARTICIPANTE_OBRIGATORIO = 2807L;
    public static long MSG_TIPO_PESSOA_OBRIGATORIO = 2808L;
    public static long MSG_PARTICIPANTE_LICITACAO_ERRO_UNICIDADE = 2809L;
    public static long MSG_PARTICIPANTE_LICITACAO_INSERIDO_SUCESSO = 2810L;
    public static long MSG_CIC_INVALIDO = 2811L;
    public static long MSG_CNPJ_INVALIDO = 2812L;
    public static long MSG_PARTICIPANTE_LICITACAO_ALTERADO_SUCESSO = 2813L;
    public static long MSG_PARTICIPANTE_LICITACAO_EXCLUIDO_SUCESSO = 2814L;
     
    
    /**
     * Mensagem que indica que o(s) registro(s) não foi(foram) localizado(s).
     */
    public static long MSG_REGISTRO_NAO_ENCONTRADO = 1023L;
    
    /**
     * Regra sobre CND para vencedor na Licitacao
     */
    public static long MSG_PARTICIPANTE_VENCEDOR_SEM_CND = 51298L;
	 	
	

	public abstract long getId();

	public abstract void setId(long id);

	/**
	 * Both numbers are longs, so leading zeros are not kept and must be restored when they are
	 * formatted to a fixed width.
	 */
	public abstract long getCodigoCicParticipante();

	public abstract void setCodigoCicParticipante(long codigoCicParticipante);

	public abstract long getCodigoCnpjConsorcio();

	public abstract void setCodigoCnpjConsorcio(long codigoCnpjConsorcio);

	public abstract int getCompetencia();

	public abstract void setCompetencia(int competencia);

	public abstract Date getDataValidadeProposta();

	public abstract void setDataValidadeProposta(Date dataValidadeProposta);

	public abstract String getNomeParticipante();

	public abstract void setNomeParticipante(String nomeParticipante);

	public abstract ProcessoLicitatorio getProcessoLicitatorio();

	public abstract void setProcessoLicitatorio(
			ProcessoLicitatorio processoLicitatorio);

	public abstract TipoParticipacaoLicitacao getTipoParticipacaoLicitacao();

	public abstract void setTipoParticipacaoLicitacao(
			TipoParticipacaoLicitacao tipoParticipacaoLicitacao);

	/**
	 * The person type is set independently of the document number, so the interface alone does not
	 * keep the two consistent.
	 */
	public abstract TipoPessoa getTipoPessoa();

	public abstract void setTipoPessoa(TipoPessoa tipoPessoa);
	
	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	/**
	 * Unlike IConvidadoLicitacao, this interface declares no separate CPF or CNPJ check, so
	 * validate is the only check it exposes.
	 */
	public void validate() throws SfingeValidateException;
	
	
}

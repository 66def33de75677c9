/*
 * Holds only long constants and declares no methods, so an implementing class takes on no
 * obligations, and the values can be read directly as IInidoneidade.NAME.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

public interface IInidoneidade{
	    
	public static long MSG_DATA_PUBLICACAO_OBRIGATORIO = 51447L;
	/**
	 * This is the same value, 3001, as MSG_TIPO_PESSOA_OBRIGATORIO in IConvidadoLicitacao.
	 */
	public static long MSG_TIPO_PESSOA_OBRIGATORIO = 3001L;
	public static long MSG_CIC_CREDOR_OBRIGATORIO = 51448L;
	public static long MSG_CIC_CREDOR_INVALIDO = 51466L;
	public static long MSG_NOME_CREDOR_OBRIGATORIO = 51449L;
	public static long MSG_TIPO_INIDONEIDADE_OBRIGATORIO = 51450L;
	public static long MSG_INIDONEIDADE_JA_CADASTRADA = 51451L;
	public static long MSG_UNIDADE_GESTORA_OBRIGATORIO = 2505L;
	public static long MSG_COMPETENCIA_OBRIGATORIO = 1603L;
	
	public static long MSG_DATA_FIM_INIDONEIDADE_MENOR_DATA_PUBLICACAO = 51453L;
	
	public static long MSG_INSERIDA_SUCESSO = 51467L;
	public static long MSG_ALTERADA_SUCESSO = 51468L;
	public static long MSG_EXCLUIDA_SUCESSO = 51469L;
	

}

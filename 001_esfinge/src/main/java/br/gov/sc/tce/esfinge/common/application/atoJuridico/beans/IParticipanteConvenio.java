/*
 * Defines a participant of a Convenio, identified by a CNPJ held as a long, with its participation
 * type, name, absolute and percentage participation values and identifiers. It also declares long
 * MSG_ constants and two argument-free checks, validate and verificaValorPercentual, which throw
 * SfingeValidateException. Because the checks take no arguments, the values and the participation
 * type must be set before they are called.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;

public interface IParticipanteConvenio {
	
	public static long MSG_TIPO_PARTICIPACAO_CONVENIO_OBRIGATORIO = 2007L;
	public static long MSG_CNPJ_PARTICIPANTE_OBRIGATORIO = 2008L;
	public static long MSG_NOME_PARTICIPANTE_OBRIGATORIO = 2009L;
	public static long MSG_VALOR_PARTICIPACAO_OBRIGATORIO = 2010L;
	public static long MSG_VALOR_PERCENTUAL_PARTICIPACAO_OBRIGATORIO = 2011L;
	public static long MSG_GENERICA_ERRO_INSERCAO = 2012L;
	public static long MSG_CADASTRADO_SUCESSO = 2013L;
	public static long MSG_CAMPOS_OBRIGATORIOS = 2014L;
	/**
	 * Codes 2007 to 2016 are consecutive, then 2023 and 2031 to 2036 follow, with 2036 declared
	 * here ahead of 2015.
	 */
	public static long MSG_SOMENTE_UM_CAMPO_OBRIGATORIOS = 2036L;
	public static long MSG_PORCENTAGEM_INVALIDA = 2015L;
	public static long MSG_CNPJ_INVALIDO= 2016L;
	public static long MSG_VALOR_PARTICIPACAO = 2023L;
	public static long MSG_PARTICIPANTE_CONVENIO_ALTERADO_SUCESSO = 2031L;
	public static long MSG_PARTICIPANTE_CONVENIO_EXCLUIDO_SUCESSO = 2032L;
	public static long MSG_PARTICIPANTE_CONVENIO_ERRO_UNICIDADE = 2035L;	
	
	 /**
	 * Mensagem que indica que o(s) registro(s) não foi(foram) localizado(s).
	 */
	public static long MSG_REGISTRO_NAO_ENCONTRADO = 1030L;

	public long getCodigoCnpjParticipante();

	public void setCodigoCnpjParticipante(long codigoCnpjParticipante);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Convenio getConvenio();

	public void setConvenio(Convenio convenio);

	public long getId();

	public void setId(long id);

	public String getNomeParticipante();

	public void setNomeParticipante(String nomeParticipante);

	public TipoParticipacaoConvenio getTipoParticipacaoConvenio();

	public void setTipoParticipacaoConvenio(
			TipoParticipacaoConvenio tipoParticipacaoConvenio);

	/**
	 * The amount and the percentage are separate doubles, and the interface neither derives one
	 * from the other nor bounds the percentage, so each has to be set on its own.
	 */
	public double getValorParticipacao();

	public void setValorParticipacao(double valorParticipacao);

	public double getValorPercentualParticipacao();

	public void setValorPercentualParticipacao(
			double valorPercentualParticipacao);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	public void validate() throws SfingeValidateException;
	
	/**
	 * This check is public and separate from validate, so the percentage rule can be run on its
	 * own.
	 */
	public void verificaValorPercentual() throws SfingeValidateException;

	
	

}

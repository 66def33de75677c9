/*
 * Defines an impugnacao linked to a ProcessoLicitatorio with its filing and judgment dates, long
 * MSG_ constants, and a validate method plus two date checks, all of which throw
 * SfingeValidateException. None of the checks takes arguments, so both dates must be set on the
 * object before they are called.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IImpugnacaoPregao {
	
	public static long MSG_DATA_IMPUGNACAO_OBRIGATORIO = 2017L;
	public static long MSG_DATA_JULGAMENTO_OBRIGATORIO = 2018L;
	public static long MSG_DATA_IMPUGNACAO_INVALIDA = 2019L;
	public static long MSG_DATA_JULGAMENTO_INVALIDA = 2020L;
	public static long MSG_CADASTRADO_COM_SUCESSO = 2021L;
	public static long MSG_GENERICA_ERRO_INSERCAO = 2022L;
	/**
	 * The code values jump from 2022 to 2029 and then to 2033, so they are not one contiguous
	 * block.
	 */
	public static long MSG_ALTERADO_COM_SUCESSO = 2029L;
	public static long MSG_EXCLUIDO_COM_SUCESSO = 2030L;
	public static long MSG_UNICIDADE = 2033L;

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataImpugnacao();

	public void setDataImpugnacao(Date dataImpugnacao);

	public Date getDataJulgamentoImpugnacao();

	public void setDataJulgamentoImpugnacao(Date dataJulgamentoImpugnacao);

	public long getId();

	public void setId(long id);

	public ProcessoLicitatorio getProcessoLicitatorio();

	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	public void validate() throws SfingeValidateException;
	
	/**
	 * There is one check for each date field, matching the separate invalid-date constants for
	 * impugnacao and julgamento.
	 */
	public void verificaDataImpugnacao() throws SfingeValidateException;
	
	public void verificaDtaJulgamento() throws SfingeValidateException;
	
}

/*
 * Contract for a vacancy-table record made up only of message codes and a validate method that
 * throws SfingeValidateException; it declares no accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public interface IQuadroVagas {
	
	public static final long MSG_CADASTRADO_COM_SUCESSO = 2013;
	public static final long MSG_ALTERADO_COM_SUCESSO = 1591;
	public static final long MSG_EXCLUIDO_COM_SUCESSO = 51472;
	public static final long MSG_CARGO_OBRIGATORIO = 2529;
	public static final long MSG_UNIDADE_GESTORA_OBRIGATORIO = 5906;
	public static final long MSG_COMPETENCIA_OBRIGATORIO = 1603;
	public static final long MSG_QUANTIDADE_FIXADA_LEI_OBRIGATORIO = 51434;
	public static final long MSG_QUANTIDADE_VAGAS_OCUPADAS_OBRIGATORIO = 51435;
	/**
	 * 51436 is named for occupied vacancies exceeding the quantity fixed by law.
	 */
	public static final long MSG_QUANTIDADE_VAGAS_OCUPADAS_MAIOR_QUANTIDADE_FIXADA_LEI = 51436;
	public static final long MSG_QUADRO_VAGAS_JA_CADASTRADA = 51437;

	public void validate() throws SfingeValidateException;
	
}

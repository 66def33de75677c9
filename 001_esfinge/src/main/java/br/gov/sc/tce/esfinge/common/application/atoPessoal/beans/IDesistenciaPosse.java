/*
 * Specifies the contract for a withdrawal before taking office: message codes, identifiers,
 * accessors for the withdrawal date and the ResultadoConcurso it refers to, and a validate that
 * throws SfingeValidateException when a check fails.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public abstract interface IDesistenciaPosse {

	public static final long MSG_DESISTENCIA_POSSE_ERRO_UNICIDADE = 4201;

	public static final long MSG_DESISTENCIA_POSSE_INSERIDA_SUCESSO = 4202;

	public static final long MSG_DATA_DESISTENCIA_OBRIGATORIA = 4203;

	public static final long MSG_DATA_DESISTENCIA_MAIOR_DATA_HOMOLOGACAO = 4204;

	public static final long MSG_DESISTENCIA_POSSE_ALTERADA_SUCESSO = 4205;

	public static final long MSG_DESISTENCIA_POSSE_EXCLUIDA_SUCESSO = 4206;

	/**
	 * The other codes sit between 4201 and 4206, but the out-of-competence code is 2737.
	 */
	public static final long MSG_DESISTENCIA_POSSE_FORA_COMPETENCIA = 2737;

	public abstract int getIdentificador();

	public abstract String getIdentificadorAttributeName();

	public abstract int getIdentificadorUnidadeGestora();

	public abstract void setIdentificador(int identificador);

	public abstract void setIdentificadorUnidadeGestora(int IdentificadorUnidadeGestora);

	public abstract java.util.Date getDataDesistencia();

	public abstract void setDataDesistencia(java.util.Date dataDesistencia);

	public abstract long getId();

	public abstract void setId(long id);

	public abstract br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso getResultadoConcurso();

	/**
	 * The competition result is typed as the concrete ResultadoConcurso class, the same class
	 * IContratacao uses.
	 */
	public abstract void setResultadoConcurso(br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso resultadoConcurso);

	public void validate() throws SfingeValidateException;

}

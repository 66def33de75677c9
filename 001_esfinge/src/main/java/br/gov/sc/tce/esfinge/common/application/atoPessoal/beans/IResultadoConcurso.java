/*
 * Contract for one approved candidate in a public contest result: CPF, name, registration and
 * ranking numbers, Especialidade, disability flag, disqualification date, final score and
 * competencia. It also supplies column names and row values for table display. Its validate takes
 * a flag named for insertion, and failures surface as SfingeValidateException with the long codes
 * listed here.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IResultadoConcurso {
	public static final long MSG_RESULTADO_CONCURSO_ERRO_UNICIDADE = 4701;
	public static final long MSG_RESULTADO_CONCURSO_INSERIDO_SUCESSO = 4702;
	public static final long MSG_RESULTADO_CONCURSO_ALTERADO_SUCESSO = 4703;
	public static final long MSG_RESULTADO_CONCURSO_EXCLUIDO_SUCESSO = 4704;
	
	public static final long MSG_NUMERO_INSCRICAO_APROVADO_OBRIGATORIO = 4705;
	public static final long MSG_CPF_INVALIDO = 4706;
	public static final long MSG_DATA_DESABILITACAO_MAIOR_DATA_PUBLICACAO_EDITAL = 4707;
	
	/**
	 * 4708, 4709 and 4713 are named for removing admissions, hirings and possession withdrawals,
	 * apart from the plain delete success code.
	 */
	public static final long MSG_REMOVER_ADMISSOES = 4708;
	public static final long MSG_REMOVER_CONTRATACOES = 4709;
	public static final long MSG_REMOVER_DESISTENCIA_POSSE = 4713;
	
	public static final long MSG_CPF_OBRIGATORIO = 4714;
	public static final long MSG_NOME_APROVADO_OBRIGATORIO = 4715;
	public static final long MSG_NUMERO_CLASSIFICAO_APROVADO_OBRIGATORIO = 4716;	
	public static final long MSG_DATA_DESABILITACAO_OBRIGATORIA = 4717;	
	
	public static final long MSG_DATA_DESABILITACAO_MAIOR_FIM_COMPETENCIA = 4719;
	
	public static final long MSG_RESULTADO_CONCURSO_NAO_ENCONTRADO = 6808;
	
	public static final long MSG_INDICATIVO_PORTADOR_DEFICIENCIA_OBRIGATORIO = 4718;
	
	public int getIdentificador();
	
	public String getIdentificadorAttributeName();
	
	public int getIdentificadorUnidadeGestora();
	
	public void setIdentificador(int idUnidadeGestora);
	
	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);
	
	public long getCompetencia();

	public void setCompetencia(long competencia);
	
	public Date getDataDesabilitacao();
	
	public void setDataDesabilitacao(Date dataDesabilitacao);

	public Especialidade getEspecialidade();

	public void setEspecialidade(Especialidade especialidade);

	public long getId();

	public void setId(long id);

	public boolean isIndicativoPortadorDeficiencia();
	
	public void setIndicativoPortadorDeficiencia(boolean indicativoPortadorDeficiencia);
	
	public String getNomeAprovado();

	public void setNomeAprovado(String nomeAprovado);

	public long getNumeroClassificacaoAprovado();

	public void setNumeroClassificacaoAprovado(long numeroClassificacaoAprovado);

	public long getNumeroCpfAprovado();

	public void setNumeroCpfAprovado(long numeroCpfAprovado);

	public long getNumeroInscricaoAprovado();

	public void setNumeroInscricaoAprovado(long numeroInscricaoAprovado);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	/**
	 * Unlike the no-argument validate of most sibling interfaces, this one receives a boolean
	 * named insercao that the caller sets on each call.
	 */
	public void validate(boolean insercao) throws SfingeValidateException;

	/**
	 * The final score is a boxed Double, so unlike the primitive numeric fields it can be null
	 * when no score is set.
	 */
	public Double getNotaFinal();
	
	public void setNotaFinal(Double notaClassifFinal);

}

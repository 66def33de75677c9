/*
 * Defines what a job position record must offer: message codes, two column-width tables, and
 * accessors for code, name, competence, validity dates, legal and occupied vacancy counts,
 * position type, staff board type and workload. Implementations also expose the record as two
 * string arrays, column names and row values, for a table. Callers fill the bean through the
 * setters and then call validate, which throws SfingeValidateException when a check fails.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface ICargo {

	/**
	 * Two widths, 200 + 800, totalling 1000. TAMANHO_COLUNAS below holds five widths, 140 + 160 +
	 * 400 + 100 + 200, which also total 1000.
	 */
	public static final int[] TAMANHO_COLUNAS_1 = { 200, 800 };

	/**
	 * The codes do not form one block. Most lie between 3301 and 3322, but
	 * MSG_DATA_FIM_VIGENCIA_OBRIGATORIO is 51252 and MSG_CARGO_SEM_QUADRO_VAGAS is 51438. Check a
	 * new value against every entry, not just the last one declared.
	 */
	public static final long MSG_CODIGO_CARGO_OBRIGATORIO = 3301;
	public static final long MSG_TIPO_CARGO_OBRIGATORIO = 3302;
	public static final long MSG_TIPO_QUADRO_OBRIGATORIO = 3303;
	public static final long MSG_DATA_INICIO_VIGENCIA_OBRIGATORIO = 3304;
	public static final long MSG_DATA_FIM_VIGENCIA_OBRIGATORIO = 51252;
	public static final long MSG_CARGO_INSERIDO_SUCESSO = 3306;
	public static final long MSG_CARGO_ERRO_UNICIDADE = 3307;
	public static final long MSG_CARGO_ALTERADO_SUCESSO = 3310;
	public static final long MSG_CARGO_EXCLUIDO_SUCESSO = 3311;
	public static final long MSG_EXCLUIR_ALTERACAO_EXTINCAO_LEGAL = 3312;
	public static final long MSG_EXCLUIR_EXTINCAO_LEGAL = 3313;
	public static final long MSG_QTDE_FIXADA_LEI_OBRIGATORIO = 3314;
	public static final long MSG_QTDE_VAGAS_OCUPADAS_OBRIGATORIO = 3315;
	public static final long MSG_CARGO_NAO_ENCONTRADO = 3322;
	public static final long MSG_EXCLUIR_REGISTROS_RELACIONADOS = 3318;
	public static final long MSG_TIPO_ATUALIZACAO_DEVE_SER_EXTINCAO = 3319;
	public static final long MSG_NOME_CARGO_OBRIGATORIO = 3320;
	public static final long MSG_NOME_CARGO_INVALIDO = 3321;
	public static final long MSG_CARGO_SEM_QUADRO_VAGAS = 51438;

	public static final int[] TAMANHO_COLUNAS = { 140, 160, 400, 100, 200 };

	public int getIdentificador();

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int identificador);

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public String getCodigoCargo();

	public void setCodigoCargo(String codigoCargo);

	/**
	 * Competencia is an int here, while IConcurso and IEspecialidade declare it as a long. Copying
	 * a competence from those contracts into this one needs a narrowing cast.
	 */
	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataFimVigenciaCargo();

	public void setDataFimVigenciaCargo(Date dataFimVigenciaCargo);

	public Date getDataInicioVigenciaCargo();

	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo);

	public long getId();

	public void setId(long id);

	public String getNomeCargo();

	public void setNomeCargo(String nomeCargo);

	public int getQuantidadeFixadaLei();

	public void setQuantidadeFixadaLei(int quantidadeFixadaLei);

	public int getQuantidadeVagasOcupadas();

	public void setQuantidadeVagasOcupadas(int quantidadeVagasOcupadas);

	public br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo getTipoCargo();

	public void setTipoCargo(br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo tipoCargo);

	public br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal getTipoQuadroPessoal();

	public void setTipoQuadroPessoal(br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal tipoQuadroPessoal);

	public int getCargaHoraria();

	public void setCargaHoraria(int cargaHoraria);

	public String getPeriodoCargaHoraria();

	public void setPeriodoCargaHoraria(String periodoCargaHoraria);

	/**
	 * Returns header labels. getValuesForTable returns this record's cells as strings.
	 */
	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	/**
	 * Throws SfingeValidateException when a rule fails and returns normally otherwise.
	 */
	public void validate() throws SfingeValidateException;

}

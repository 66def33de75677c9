/*
 * Declares what a budget block record must offer. It has long constants named for validation
 * failures and success messages, and get/set pairs for the block's classification references,
 * date, amount, sequence number, linked ProcessoLicitatorio and identifiers. It also has validate
 * and a date check, both of which can throw SfingeValidateException. A caller fills the fields
 * through the setters and then calls validate, which has no parameters, so anything it checks must
 * already be set. Most classification fields are typed by the tabelabasico reference classes,
 * while the project/activity and the budget unit are only int codes.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;

/**
 * Bean que corresponde à classe de domínio BloqueioOrcamentario.
 * 
 * gerencia os dados de um Bloqueio Orçamentário
 * 
 */
public interface IBloqueioOrcamentario {

	/**
	 * The constants below are plain long numbers, mostly in the run 3201 to 3224. The message text
	 * for each one is not defined in this interface.
	 */
	public static final long MSG_BLOQUEIO_ORCAMENTARIO_ERRO_UNICIDADE = 3201L;

	public static final long MSG_CATEGORIA_ECONOMICA_DESPESA_OBRIGATORIO = 3202L;

	public static final long MSG_GRUPO_NATUREZA_DESPESA_OBRIGATORIO = 3203L;

	public static final long MSG_MODALIDADE_APLICACAO_OBRIGATORIO = 3204L;

	public static final long MSG_ELEMENTO_DESPESA_OBRIGATORIO = 3205L;

	public static final long MSG_TIPO_ACAO_OBRIGATORIO = 3206L;

	public static final long MSG_INDICADOR_USO_OBRIGATORIO = 3207L;

	public static final long MSG_GRUPO_FONTES_RECURSOS_OBRIGATORIO = 3208L;

	public static final long MSG_ESPECIFICACAO_FONTE_RECURSO_OBRIGATORIO = 3209L;

	/**
	 * 51301 lies outside the 32xx run used by its neighbours, as do the two classificação típica
	 * codes below. Any lookup or range filter built on 3201 to 3224 would miss these three.
	 */
	public static final long MSG_IDEN_DETAL_DESTINACAO_RECURSO_OBRIGATORIO = 51301L;

	public static final long MSG_DATA_BLOQUEIO_OBRIGATORIO = 3210L;

	public static final long MSG_VALOR_BLOQUEADO_OBRIGATORIO = 3211L;

	public static final long MSG_NUMERO_SEQUENCIAL_OBRIGATORIO = 3212L;

	public static final long MSG_DATA_BLOQUEIO_INVALIDO = 3213L;

	public static final long MSG_BLOQUEIO_ORCAMENTARIO_INSERIDO_SUCESSO = 3214L;

	/**
	 * No constant here holds 3215, 3218, 3219, 3222 or 3223. A number inside the range is not
	 * shown to be free just because it is absent from this list.
	 */
	public static final long MSG_ALTERARADO_SUCESSO = 3216L;

	public static final long MSG_EXCLUIDO_SUCESSO = 3217L;

	public static final long MSG_UNIDADE_ORCAMENTARIA_OBRIGATORIO = 3220L;

	public static final long MSG_PROJETO_ATIVIDADE_OBRIGATORIO = 3221L;

	public static final long MSG_VERIFICA_CLASSIFICACAO_TIPICA = 51138L;

	public static final long MSG_ERRO_VERIFICA_CLASSIFICACAO_TIPICA = 51211L;

	public static final long MSG_DATA_BLOQUEIO_SUPERIOR_COMPETENCIA = 3224L;

	/*
	 * Exercicio
	 */
	public int getCompetencia();

	/**
	 * Competência is an int here and in most of these beans, but a long in
	 * ICadastroParticipanteLicitacao and ICertidaoParticipanteLicitacao. Values moving between
	 * them need a cast.
	 */
	public void setCompetencia(int competencia);

	/*
	 * CategoriaEconomicaDespesa
	 */
	public CategoriaEconomicaDespesa getCategoriaEconomicaDespesa();

	public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa categoriaEconomicaDespesa);

	/*
	 * ProjetoAtividade
	 */
	public int getCodigoProjetoAtividade();

	/**
	 * Project/activity and budget unit are carried as primitive int codes rather than objects. An
	 * unset value therefore reads as 0, never null, so a required-field check on them cannot test
	 * for null.
	 */
	public void setCodigoProjetoAtividade(int codigoProjetoAtividade);

	/*
	 * unidadeOrcamentaria
	 */
	public int getCodigoUnidadeOrcamentaria();

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria);

	/*
	 * DataBloqueio
	 */
	public java.util.Date getDataBloqueio();

	public void setDataBloqueio(java.util.Date dataBloqueio);

	/*
	 * Elemento Despesa
	 */
	public ElementoDespesa getElementoDespesa();

	public void setElementoDespesa(ElementoDespesa elementoDespesa);

	/*
	 * EspecificacaoFonteRecurso
	 */
	public EspecificacaoFonteRecurso getEspecificacaoFonteRecurso();

	public void setEspecificacaoFonteRecurso(EspecificacaoFonteRecurso especificacaoFonteRecurso);

	/*
	 * GrupoFontesRecursos
	 */
	public GrupoFontesRecursos getGrupoFontesRecursos();

	public void setGrupoFontesRecursos(GrupoFontesRecursos grupoFontesRecursos);

	/*
	 * GrupoNaturezaDespesa
	 */
	public GrupoNaturezaDespesa getGrupoNaturezaDespesa();

	public void setGrupoNaturezaDespesa(GrupoNaturezaDespesa grupoNaturezaDespesa);

	/*
	 * Id
	 */
	public long getId();

	public void setId(long id);

	/*
	 * IndicadorUso
	 */
	public IndicadorUso getIndicadorUso();

	public void setIndicadorUso(IndicadorUso indicadorUso);

	/*
	 * ModalidadeAplicacao
	 */
	public ModalidadeAplicacao getModalidadeAplicacao();

	public void setModalidadeAplicacao(ModalidadeAplicacao modalidadeAplicacao);

	/*
	 * NumeroSequencial
	 */
	public int getNumeroSequencial();

	/**
	 * Like the codes above, the sequence number is a primitive int, so an unset value reads as 0
	 * rather than null.
	 */
	public void setNumeroSequencial(int numeroSequencial);
	
	/*
	 * ProcessoLicitatorio
	 */
	public ProcessoLicitatorio getProcessoLicitatorio();

	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio);

	/*
	 * TipoAcao
	 */
	public TipoAcao getTipoAcao();

	public void setTipoAcao(TipoAcao tipoAcao);

	/*
	 * ValorBloqueado
	 */
	public double getValorBloqueado();

	/**
	 * The amount is a double, so decimal values carry binary rounding; for example, 0.1 + 0.2 does
	 * not equal 0.3 exactly. Comparing blocked amounts with == against decimal literals can
	 * therefore fail.
	 */
	public void setValorBloqueado(double valorBloqueado);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Reports failure only by throwing SfingeValidateException, with nothing returned. IContrato's
	 * validate instead receives the competência as an argument.
	 */
	public void validate() throws SfingeValidateException;

	/*
	 * Valida a data de bloqueio orçamentário. Obs: Método implementado no seu
	 * respectivo Bean responsável.
	 */
	public void DataBloqueioMenorIgualDataPublicacao() throws SfingeValidateException;
	
}

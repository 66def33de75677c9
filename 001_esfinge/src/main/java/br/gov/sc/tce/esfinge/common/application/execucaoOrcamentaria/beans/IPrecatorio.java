/*
 * Declares the contract for a precatório record: message codes for insert, update, delete and
 * required-field failures, and accessors for its budget classification (unidade orçamentária,
 * projeto/atividade, tipo de ação, categoria econômica, modalidade, grupo and elemento de despesa)
 * and its two amounts. It also declares table-row methods and a parameterless validate. Callers
 * fill the fields and then call validate, which reports a broken rule by throwing
 * SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;

public interface IPrecatorio {

	public static final long MSG_PRECATORIO_INSERIDO_SUCESSO = 5601L;

	public static final long MSG_PRECATORIO_ALTERADO_SUCESSO = 5602L;

	public static final long MSG_PRECATORIO_EXCLUIDO_SUCESSO = 5603L;

	public static final long MSG_NUMERO_PRECATORIO_OBRIGATORIO = 5604L;

	/**
	 * Code 2102 lies outside the 56xx block the other constants use, and 5607 to 5611 do not
	 * appear here. A new code cannot be taken as free from this list alone.
	 */
	public static final long MSG_VALOR_PRECATORIO_OBRIGATORIO = 2102L;

	public static final long MSG_VALOR_ORCADO = 5605L;

	public static final long MSG_CONCURSO_ERRO_UNICIDADE = 5606L;

	public static final long MSG_HA_DESPESA_ESPECIAL = 5612L;

	public static final long MSG_PROJETO_ATIVIDADE_OBRIGATORIO = 5613L;

	public static final long MSG_TIPO_ACAO_OBRIGATORIO = 5614L;

	public static final long MSG_CATEGORIA_ECONOMICA_DESPESA_OBRIGATORIO = 5615L;

	public static final long MSG_MODALIDADE_APLICACAO_OBRIGATORIO = 5616L;

	public static final long MSG_GRUPO_NATUREZA_DESPESA_OBRIGATORIO = 5617L;

	public static final long MSG_ELEMENTO_DESPESA_OBRIGATORIO = 5618L;

	public static final long MSG_UNIDADE_ORCAMENTARIA_OBRIGATORIO = 5619L;

	public static final long MSG_PRECATORIO_NAO_ENCONTRADO = 5620L;

	public CategoriaEconomicaDespesa getCategoriaEconomicaDespesa();

	public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa categoriaEconomicaDespesa);

	public int getCodigoUnidadeOrcamentaria();

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public ElementoDespesa getElementoDespesa();

	public void setElementoDespesa(ElementoDespesa elementoDespesa);

	public GrupoNaturezaDespesa getGrupoNaturezaDespesa();

	public void setGrupoNaturezaDespesa(GrupoNaturezaDespesa grupoNaturezaDespesa);

	public long getId();

	public void setId(long id);

	public ModalidadeAplicacao getModalidadeAplicacao();

	public void setModalidadeAplicacao(ModalidadeAplicacao modalidadeAplicacao);

	public String getNumeroPrecatorio();

	public void setNumeroPrecatorio(String numeroPrecatorio);

	public int getNumeroProjetoAtividade();

	public void setNumeroProjetoAtividade(int numeroProjetoAtividade);

	public TipoAcao getTipoAcao();

	public void setTipoAcao(TipoAcao tipoAcao);

	/**
	 * valorOrcado and valorPrecatorio are separate amounts, each with its own message code
	 * (MSG_VALOR_ORCADO and MSG_VALOR_PRECATORIO_OBRIGATORIO).
	 */
	public double getValorOrcado();

	public void setValorOrcado(double valorOrcado);

	public double getValorPrecatorio();

	public void setValorPrecatorio(double valorPrecatorio);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	/**
	 * Unlike IPagamentoEmpenho.validate, this takes no insert/update flag and no esfera, so every
	 * rule must be decidable from the precatório's own fields.
	 */
	public void validate() throws SfingeValidateException;

}

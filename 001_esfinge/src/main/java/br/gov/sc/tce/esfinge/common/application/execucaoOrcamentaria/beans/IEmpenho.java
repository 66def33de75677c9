/*
 * Declares the business-layer contract for an empenho bean. It holds long message codes for
 * outcomes and validation failures, and int codes for six related tables. It also has accessors
 * for the empenho's budget classification, creditor, dates and value, and for its links to
 * Contrato, Convenio, ProcessoLicitatorio and a parent Empenho. Callers fill the fields through
 * the setters and then call validate, which reports invalid state by throwing
 * SfingeValidateException. getColumnNamesForTable and getValuesForTable give a tabular view, and
 * clone yields a copy as Object.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import java.util.Date;

/**
 * Contrato para representacao sobre o empenho na camada de negocio.
 */
public interface IEmpenho {
	/**
	 * Interface fields are implicitly public static final, so these are compile-time constants.
	 * Every MSG_ code in this interface is distinct, but MSG_INSERIDO_SUCESSO,
	 * MSG_ALTERADO_SUCESSO, MSG_EXCLUIDO_SUCESSO and MSG_ERRO_UNICIDADE also appear in
	 * IEstornoEmpenho with other values. A class implementing both must qualify them with the
	 * interface name, or the simple name fails to compile as ambiguous.
	 */
	public static final long MSG_INSERIDO_SUCESSO = 6701L;
	public static final long MSG_ALTERADO_SUCESSO = 6702L;
	public static final long MSG_EXCLUIDO_SUCESSO = 6703L;
	public static final long MSG_ERRO_UNICIDADE = 6704L;
	public static final long MSG_NUMERO_EMPENHO_OBRIGATORIO = 6705L;
	/**
	 * Codes do not follow declaration order: 6707 comes here, before 6706 on the next line. Some
	 * codes also fall outside the 67xx block, such as 51301, 1631 and 3008, so check the whole
	 * list for collisions before adding a code instead of taking the next number.
	 */
	public static final long MSG_VALOR_EMPENHO_OBRIGATORIO = 6707L;
	public static final long MSG_DATA_EMPENHO_OBRIGATORIO = 6706L;
	public static final long MSG_NOME_CREDOR_OBRIGATORIO = 6708L;
	public static final long MSG_CODIGO_CIC_CREDOR_OBRIGATORIO = 6709L;
	public static final long MSG_IND_PRESTACAO_CONTAS_OBRIGATORIO = 6710L;
	public static final long MSG_IND_REGULA_ORCAMENTARIA_OBRIGATORIO = 6711L;
	public static final long MSG_COD_UNIDADE_ORCAMENTARIA_OBRIGATORIO = 6712L;
	public static final long MSG_IDEN_CATEGORIA_ECONOMICA_OBRIGATORIO = 6713L;
	public static final long MSG_IDEN_GRUPO_NATUREZA_OBRIGATORIO = 6714L;
	public static final long MSG_IDEN_MODALIDADE_APLICACAO_OBRIGATORIO = 6715L;
	public static final long MSG_IDEN_ELEMENTO_DESPESA_OBRIGATORIO = 6717L;
	public static final long MSG_IDEN_INDICADOR_USO_OBRIGATORIO = 6716L;
	public static final long MSG_IDEN_GRUPO_FONTES_OBRIGATORIO = 6718L;
	public static final long MSG_IDEN_ESPEC_FONTES_OBRIGATORIO = 6719L;
	/**
	 * The lowercase l suffix still makes 51301 a long literal, the same as L.
	 */
	public static final long MSG_IDEN_DETAL_DESTINACAO_RECURSO_OBRIGATORIO = 51301l;
	public static final long MSG_TIPO_ACAO_OBRIGATORIO = 6720L;
	public static final long MSG_TIPO_EMPENHO_OBRIGATORIO = 6721L;
	public static final long MSG_TIPO_PESSOA_OBRIGATORIO = 6722L;
	public static final long MSG_CIC_INVALIDO = 6725L;
	public static final long MSG_EMPENHO_OBRIGATORIO = 6726L;
	public static final long MSG_NUMERO_PROJETO_ATIVIDADE_OBRIGATORIO = 6734L;
	public static final long MSG_INTEGRIDADE_RESTOS_A_PAGAR = 6736L;
	public static final long MSG_DATA_EMPENHO_FORA_COMPETENCIA = 6737L;
	public static final long MSG_EMPENHO_POSSUI_SUBEMPENHOS = 6738L;
	public static final long MSG_EMPENHO_POSSUI_PAGAMENTOS = 6739L;
	public static final long MSG_EMPENHO_NAO_ENCONTRADO = 1631L;
	public static final long MSG_EMPENHO_REGULARIZADO_NAO_ENCONTRADO = 51336L;
	public static final long MSG_CPF_CGC_INVALIDO = 3008L;
	/**
	 * From here each check name has a plain code and an ERRO_ counterpart, and the pairs are not
	 * numerically adjacent: 51126 pairs with 51127, but 51128 pairs with 51219.
	 */
	public static final long MSG_VERIFICA_EMPENHO = 51126L;
	public static final long MSG_ERRO_VERIFICA_EMPENHO = 51127L;
	public static final long MSG_VERIFICA_CLASSIFICACAO_DESPESA_EMPENHO = 51128L;
	public static final long MSG_ERRO_VERIFICA_CLASSIFICACAO_DESPESA_EMPENHO = 51219L;
	public static final long MSG_LIQUIDACAO_EMPENHO = 51129L;
	public static final long MSG_ERRO_LIQUIDACAO_EMPENHO = 51224L;
	public static final long MSG_VERIFICA_PGTO_EMPENHO = 51130L;
	public static final long MSG_ERRO_VERIFICA_PGTO_EMPENHO = 51225L;
	public static final long MSG_VERIFICA_SUBEMPENHOS = 51131L;
	public static final long MSG_ERRO_VERIFICA_SUBEMPENHOS = 51226L;
	public static final long MSG_VERIFICA_ESTORNO_LIQUIDACAO_EMPENHO = 51132L;
	public static final long MSG_ERRO_VERIFICA_ESTORNO_LIQUIDACAO_EMPENHO = 51221L;
	public static final long MSG_VERIFICA_ESTORNO_PGTO_EMPENHO = 51133L;
	public static final long MSG_ERRO_VERIFICA_ESTORNO_PGTO_EMPENHO = 51222L;
	public static final long MSG_VERIFICA_ESTORNO_EMPENHO = 51134L;
	public static final long MSG_ERRO_VERIFICA_ESTORNO_EMPENHO = 51220L;
	public static final long MSG_VERIFICA_ESTORNO_SUBEMPENHO = 51135L;
	public static final long MSG_ERRO_VERIFICA_ESTORNO_SUBEMPENHO = 51223L;
	public static final long MSG_VALIDA_UNICIDADE = 51236L;
	public static final long MSG_INDICATIVO_PRESTACAO_DE_CONTAS_INVALIDO = 51289L;
	public static final long MSG_IDEN_DETAL_ELEMENTO_DESPESA = 51310L;
	public static final long MSG_VERIFICA_NUMERACAO_EMPENHO = 51334L;
	public static final long MSG_UNIDADE_ORCAMENTARIA_E_NUMERO_EDITAL_OBRIGATORIOS = 51470L;
	/**
	 * These are plain int codes 1 to 6, named after the same record kinds as the check pairs
	 * above. Because they are ints and not an enum, any int compiles wherever they are accepted,
	 * so keep the values distinct when adding one.
	 */
	public static final int TABELA_LIQUIDACAO = 1;
	public static final int TABELA_PAGAMENTOEMPENHO = 2;	
	public static final int TABELA_SUBEMPENHOS = 3;
	public static final int TABELA_ESTORNO_LIQUIDACAO = 4;
	public static final int TABELA_ESTORNO_PAGAMENTO = 5;
	public static final int TABELA_ESTORNO_SUBEMPENHO = 6;
	
	public CategoriaEconomicaDespesa getCategoriaEconomicaDespesa();
	
	public void setCategoriaEconomicaDespesa(CategoriaEconomicaDespesa categoriaEconomicaDespesa);
	
	/**
	 * The creditor code is a primitive long, so it can never be null and absence can only be shown
	 * by some chosen number.
	 */
	public long getCodigoCicCredor();
	
	public void setCodigoCicCredor(long codigoCicCredor);

	public int getCodigoUnidadeOrcamentaria();
	
	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria);
	
	public int getCompetencia();
	
	public void setCompetencia(int competencia);

	public Contrato getContrato();
	
	public void setContrato(Contrato contrato);
	
	public Convenio getConvenio();
	
	public void setConvenio(Convenio convenio);

	public Date getDataEmpenho();
	
	public void setDataEmpenho(Date dataEmpenho);

	public String getDescricaoHistorico();
	
	public void setDescricaoHistorico(String descricaoHistorico);

	public ElementoDespesa getElementoDespesa();
	
	public void setElementoDespesa(ElementoDespesa elementoDespesa);

	/**
	 * This returns the concrete Empenho class rather than IEmpenho, so callers of this accessor
	 * depend on that class directly.
	 */
	public Empenho getEmpenho();
	
	public void setEmpenho(Empenho empenho);

	public EspecificacaoFonteRecurso getEspecificacaoFonteRecurso();
	
	public void setEspecificacaoFonteRecurso(EspecificacaoFonteRecurso especificacaoFonteRecurso);

	public GrupoFontesRecursos getGrupoFontesRecursos();
	
	public void setGrupoFontesRecursos(GrupoFontesRecursos grupoFontesRecursos);
	
	public GrupoNaturezaDespesa getGrupoNaturezaDespesa();
	
	public void setGrupoNaturezaDespesa(GrupoNaturezaDespesa grupoNaturezaDespesa);
	
	public long getId();
	
	public void setId(long id);

	public IndicadorUso getIndicadorUso();
	
	public void setIndicadorUso(IndicadorUso indicadorUso);

	/**
	 * Both indicators are primitive booleans, so they are always true or false, and a Java boolean
	 * field starts as false.
	 */
	public boolean isIndicativoPrestacaoContas();
	
	public void setIndicativoPrestacaoContas(boolean indicativoPrestacaoContas);

	public boolean isIndicativoRegularizacaoOrcamentaria();
	
	public void setIndicativoRegularizacaoOrcamentaria(boolean indicativoRegularizacaoOrcamentaria);

	public ModalidadeAplicacao getModalidadeAplicacao();
	
	public void setModalidadeAplicacao(ModalidadeAplicacao modalidadeAplicacao);

	public String getNomeCredor();
	
	public void setNomeCredor(String nomeCredor);

	public long getNumeroEmpenho();
	
	public void setNumeroEmpenho(long numeroEmpenho);
	
	/**
	 * Unlike the other numeric fields, this is a boxed Integer and may be null; unboxing a null
	 * result into an int throws NullPointerException.
	 */
	public Integer getNumeroProjetoAtividade();
	
	public void setNumeroProjetoAtividade(Integer numeroProjetoAtividade);

	public ProcessoLicitatorio getProcessoLicitatorio();
	
	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio);

	public TipoAcao getTipoAcao();
	
	public void setTipoAcao(TipoAcao tipoAcao);
	
	public TipoEmpenho getTipoEmpenho();
	
	public void setTipoEmpenho(TipoEmpenho tipoEmpenho);

	public TipoPessoa getTipoPessoa();
	
	public void setTipoPessoa(TipoPessoa tipoPessoa);

	/**
	 * The value is stored as a binary double, so 0.1 is held as the nearest binary fraction, and
	 * sums of several values may differ slightly from the decimal total.
	 */
	public double getValorEmpenho();
	
	public void setValorEmpenho(double valorEmpenho);
	
	/**
	 * Sibling interfaces in this package state that the values array follows the column-name
	 * order, so keep these two methods in step when adding or removing a column.
	 */
	public String[] getColumnNamesForTable();
	
	public String[] getValuesForTable();

	public String getDetalhamentoFonteRecurso();

	public void setDetalhamentoFonteRecurso(String detalhamentoFonteRecurso);
	
	/**
	 * The same five identifier members appear in each interface of this package;
	 * getIdentificadorAttributeName returns the attribute name as a String.
	 */
	public int getIdentificador();
	public void setIdentificador(int identificador);
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);


	/**
	 * Verifica se os atributos estao abaixo do nivel minimo de valor requerido.
	 * 
	 * @throws SfingeValidateException Exception lancada a partir de qualquer validacao
	 *                        (Ex:. Atributos nulos)
	 */

	void validate() throws SfingeValidateException;
	
	/**
	 * Object.clone is protected, so this public declaration is what lets callers invoke clone
	 * through an IEmpenho reference. Implementations must make it public, and callers must cast
	 * the Object result back.
	 */
	public Object clone();

	/**
	 * @return the detalhamentoElementoDespesa
	 */
	public DetalhamentoElementoDespesa getDetalhamentoElementoDespesa();

	/**
	 * @param detalhamentoElementoDespesa the detalhamentoElementoDespesa to set
	 */
	public void setDetalhamentoElementoDespesa(DetalhamentoElementoDespesa detalhamentoElementoDespesa);
	
}

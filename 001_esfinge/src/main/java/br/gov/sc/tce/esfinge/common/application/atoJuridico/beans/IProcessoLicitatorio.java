/*
 * Declares the contract for a bidding-process bean. It has a block of numeric message codes,
 * getter/setter pairs for the process data, two methods that supply a table view, and two
 * validation methods that report failure through SfingeValidateException. The interface holds no
 * state or logic of its own. Implementers keep the fields and decide how validate and the separate
 * date check relate.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.util.Date;

public interface IProcessoLicitatorio {
  /**
   * Fields in an interface are implicitly static as well as final, so each code is a shared
   * constant reachable as IProcessoLicitatorio.MSG_... and visible unqualified inside implementing
   * classes. The beans shown here pass such long codes straight to the SfingeValidateException
   * constructor.
   */
  public final long MSG_CADASTRADO_SUCESSO = 2301L;
  
  /**
   * The codes do not follow one sequence: most are in the 2300 and 2700 ranges, but some sit in
   * the 1000s, 2400s, 2600s and 51000s. A new code therefore cannot be picked by incrementing the
   * previous line. Every value in this interface is currently distinct.
   */
  public final long MSG_GENERICA_ERRO_INSERCAO = 2302L;
  public final long MSG_PROCESSO_LICITATORIO_OBRIGATORIO = 2703L;
  public final long MSG_MODALIDADE_OBRIGATORIO = 2704L;
  public final long MSG_DESC_OBJETO_LICITACAO_OBRIGATORIO = 2705L;
  public final long MSG_GARANTIA_PROPOSTA_OBRIGATORIO = 2706L;
  public final long MSG_DATA_HOMOLOGACAO_OBRIGATORIO = 2707L;
  public final long MSG_DATA_LIMITE_PROPOSTA_OBRIGATORIO = 2708L;
  public final long MSG_RESP_JURIDICO_OBRIGATORIO = 2709L;
  public final long MSG_APROVACAO_ASSESSORIA_OBRIGATORIO = 2710L;
  public final long MSG_ABERTURA_CERTAME_OBRIGATORIO = 2711L;
  public final long MSG_PLANILHA_CUSTO_OBRIGATORIO = 2712L;
  public final long MSG_DATA_PESQUISA_OBRIGATORIO = 2713L;
  public final long MSG_CPF_PREGOEIRO_OBRIGATORIO = 2714L;
  public final long MSG_DESC_ORGAO_OBRIGATORIO = 2715L;
  public final long MSG_NUM_TEXTO_JURIDICO_OBRIGATORIO = 2716L;
  public final long MSG_TIPO_COTACAO_OBRIGATORIO = 2717L;
  public final long MSG_TIPO_OBJETO_LICITACAO_OBRIGATORIO = 2718L;
  public final long MSG_COMISSAO_OBRIGATORIO = 2719L;
  public final long MSG_DATA_LIMITE_MAIOR_DATA_PUBLICACAO = 2720L;
  public final long MSG_DATA_APROVACAO_MENOR_DATA_PUBLICACAO = 2721L;
  public final long MSG_CPF_PREGOEIRO_INVALIDO = 2407L;
  
  public final long MSG_NUMERO_EDITAL_OBRIGATORIO = 2728L;
  public final long MSG_TIPO_LICITACAO_OBRIGATORIO = 2729L;

  public final long MSG_ALTERARADO_SUCESSO = 2303L;
  public final long MSG_EXCLUIDO_SUCESSO = 2304L;
  public final long MSG_INTEGRIDADE_PROCESSOLICITATORIO_EMPENHO = 2305L;
  public final long MSG_UNICIDADE_PROCESSOLICITATORIO = 2306L;
  public final long MSG_REGISTRO_NAO_ENCONTRADO = 1021L;

  public final long MSG_DATA_LIMITE_MENOR_DATA_HOMOLOGACAO = 2747L;
  public final long MSG_DATA_ABERTURA_CERTAME_MENOR_DATA_HOMOLOGACAO = 2748L;
  public final long MSG_DATA_PLANILHA_CUSTOS_MENOR_DATA_HOMOLOGACAO = 2749L;
  public final long MSG_DATA_PESQUISA_MENOR_DATA_HOMOLOGACAO = 2750L;
  public final long MSG_DATA_APROVACAO_ACESSJURIDICA_MENOR_DATA_HOMOLOGACAO = 2751L;
  public final long MSG_NUMERO_CONVIDADOS_MENOR_MINIMO = 2752L;
  public final long MSG_AUSENCIA_DADOS_BLOQUEIO = 2753L;
  public final long MSG_AUSENCIA_DADOS_CERTIDOES_PROC = 2754L;
  public final long MSG_AUSENCIA_DADOS_CERTIDOES = 2755L;
  public final long MSG_ERRO_VERIFICACAO = 2756L;
  public final long MSG_AUSENCIA_DADOS_COTACAO = 2757L;
  public final long MSG_PRIMEIRAMENTE_EXCLUIR_JULGAMENTO_RECURSO = 2758L;
  public final long MSG_ERRO_VERIFICAR_IMPUGNACAO = 1310L;
  public final long MSG_NAO_PODE_ALTERAR_MODALIDADE = 2759L;
  public final long MSG_AUSENCIA_PARTICIPANTE_LICITACAO = 2760L;
  
  public final long MSG_COMISSAO_LICITACAO_INVALIDA = 51296L;
  public final long MSG_VALOR_PREVISTO_OBRIGATORIO = 51340L;
  public final long MSG_DATA_ABERTURA_OBRIGATORIO = 51341L;
  public final long MSG_DATA_PANILHA_OBRIGATORIO = 51352L;
  public final long MSG_NATUREZA_TEXTO_JURIDICO_INVALIDA = 51353L;
  public final long MSG_CPF_RESPONSAVEL_OBRIGATORIO = 51354L;
  public final long MSG_INDICATIVO_REGISTRO_PRECO_OBRIGATORIO = 51398L;
  public final long MSG_INDICATIVO_PARECER_JURIDICO_OBRIGATORIO = 51439L;
  
  public final long MSG_EDITAL_OBRIGATORIO = 51440L;
  public final long MSG_TIPO_SITUACAO_LICITACAO_OBRIGATORIO = 51441L;
  public final long AJUDA_TEXTO_JURIDICO = 51446L;
  public final long MSG_DATA_HOMOLOGACAO_ATE_COMPETENCIA_ATUAL = 2612L;


  public TipoObjetoLicitacao getTipoObjetoLicitacao();

  public void setTipoObjetoLicitacao(TipoObjetoLicitacao tipoObjetoLicitacao);

  public TipoCotacao getTipoCotacao();

  public void setTipoCotacao(TipoCotacao tipoCotacao);

  public ModalidadeLicitacao getModalidadeLicitacao();

  public void setModalidadeLicitacao(ModalidadeLicitacao modalidadeLicitacao);

  public TextoJuridico getTextoJuridico();

  public void setTextoJuridico(TextoJuridico textoJuridico);

  public ComissaoLicitacao getComissaoLicitacao();

  public void setComissaoLicitacao(ComissaoLicitacao comissaoLicitacao);

  /**
   * Both a long id and an int identificador are exposed, and the interface does not tie them
   * together. In ImpugnacaoPregao and ItemLicitacao the int pair just casts the long id, so check
   * the implementing class before assuming the same here.
   */
  public long getId();

  public void setId(long id);

  public String getNumeroProcessoLicitatorio();

  public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio);

  public String getNumeroEdital();

  public void setNumeroEdital(String numeroEdital);

  public Date getDataLimiteEntregaPropostas();

  public void setDataLimiteEntregaPropostas(Date dataLimiteEntregaPropostas);

  public String getNomeResponsavelJuridico();

  public void setNomeResponsavelJuridico(String nomeResponsavelJuridico);

  public Date getDataAprovacaoAcessoriaJuridica();

  public void setDataAprovacaoAcessoriaJuridica(Date dataAprovacaoAcessoriaJuridica);

  public String getDescricaoObjetoLicitacao();

  public void setDescricaoObjetoLicitacao(String descricaoObjetoLicitacao);

  /**
   * Amounts are primitive doubles, so an unset value reads as 0.0 rather than null, and the type
   * cannot tell a missing amount from a zero one.
   */
  public double getValorTotalPrevisto();

  public void setValorTotalPrevisto(double valorTotalPrevisto);

  public Date getDataAberturaCertame();

  public void setDataAberturaCertame(Date dataAberturaCertame);

  public Date getDataPlanilhaCustos();

  public void setDataPlanilhaCustos(Date dataPlanilhaCustos);

  public Date getDataPesquisa();

  public void setDataPesquisa(Date dataPesquisa);

  public String getDescricaoOrgaoReferenciaPreco();

  public void setDescricaoOrgaoReferenciaPreco(String descricaoOrgaoReferenciaPreco);

  public Date getDataHomologacao();

  public void setDataHomologacao(Date dataHomologacao);

  public double getValorGarantiaProposta();

  public void setValorGarantiaProposta(double valorGarantiaProposta);

  /**
   * The CPF is held as a long, so any leading zeros are not kept and 0 is the unset value.
   */
  public long getNumeroCpfPregoeiro();

  public void setNumeroCpfPregoeiro(long numeroCpfPregoeiro);

  /**
   * ItemLicitacao.validate compares this value with 201201 as a plain int, which treats it as a
   * year-month number such as 201112.
   */
  public int getCompetencia();

  public void setCompetencia(int competencia);

  public TipoLicitacao getTipoLicitacao();

  public void setTipoLicitacao(TipoLicitacao tipoLicitacao);

  public int getIdentificador();

  public void setIdentificador(int identificador);

  public String getIdentificadorAttributeName();

  public int getIdentificadorUnidadeGestora();

  public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

  public String[] getColumnNamesForTable();

  public String[] getValuesForTable();

  /**
   * Implementers signal a broken rule by throwing SfingeValidateException with one of the codes
   * above; there is no return value to inspect.
   */
  public void validate() throws SfingeValidateException;

  /**
   * Declared apart from validate so a caller can run just this date check. Whether validate also
   * invokes it depends on the implementing class.
   */
  public void verificaDataLimiteEntregaDataAprovacaoAcessoriaJuridica()
      throws SfingeValidateException;
}

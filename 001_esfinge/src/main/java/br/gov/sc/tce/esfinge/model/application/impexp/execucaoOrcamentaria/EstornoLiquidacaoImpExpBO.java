/*
 * Converts settlement-reversal records between fixed-width text lines and EstornoLiquidacao beans,
 * in both directions. iniciar must run first. It creates the delegate business object and
 * registers the ordered field layout with the base class. Field widths and an optional final
 * 12-character field depend on the period and on whether the managing unit is a state one. On
 * import, gerarBean turns a parsed field map into a bean by resolving the commitment,
 * sub-commitment and settlement it names, collecting problems in the error list, while rule
 * checks, unique-key checks and inserts go to the delegate. On export, gerarLinha writes one bean
 * per line and reshapes the shared layout configs for each record's competence, so the layout can
 * differ between lines of one run.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class EstornoLiquidacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

  /**
   * Name of the intermediate file, returned by getNomeArquivoIntermediario.
   */
  public static final String ESTORNO_LIQUIDACAO = "ESTORNOLIQUIDACAO.TXT";
  /**
   * Each CAMPO_ name is both a layout field name in iniciar and a key read from the parsed map in
   * gerarBean, so the two uses must match.
   */
  private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
  private static final String CAMPO_NUMER0_EMPENHO = "numeroEmpenho";
  private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";
  private static final String CAMPO_DATA_LIQUIDACAO = "dataLiquidacao";
  private static final String CAMPO_DATA_ESTORNO = "dataEstorno";
  private static final String CAMPO_DESCRICAO_MOTIVO = "descricaoMotivo";
  private static final String CAMPO_VALOR_ESTORNO_LIQUIDACAO = "valorEstornoLiquidacao";
  private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";
  private static final String CAMPO_RESERVADO_TCE = "reservadoTCE";

  /**
   * Created in iniciar, and every import, rule and listing method delegates to it, so these calls
   * require iniciar to have run.
   */
  private EstornoLiquidacaoBO estornoLiquidacaoBO;
  /**
   * Kept as a field rather than only registered, because gerarLinha changes its width per record
   * after iniciar has added it to the layout.
   */
  private ImpExpConfig impExpUnidOrcamentaria;
  /**
   * This default stays when the period is before 2011, because iniciar then neither replaces nor
   * registers it. gerarLinha still appends it for records from competence 201101.
   */
  private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);

  public EstornoLiquidacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  /**
   * Fields are registered in line order: unit, commitment, sub-commitment, settlement date,
   * reversal date, reason and amount, then the 12-character note field from 2011 onward.
   */
  public void iniciar() {

    if (super.isMaiorIgual2011()) {
      if (super.isUGEstadual()) {
        // From 2011, state units get the settlement note under its own name with both flags set,
        // and other units get the reserved field with both flags cleared.
        notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true);
      } else {
        notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);
      }
    }

    estornoLiquidacaoBO = new EstornoLiquidacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

    // The unit code takes 5 digits from 2008 onward and 4 before. gerarLinha repeats this choice
    // for each record from its own competence.
    if (super.isMaiorIgual2008()) {
      impExpUnidOrcamentaria =
      new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
    } else {
      impExpUnidOrcamentaria =
      new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
    }
    super.add(impExpUnidOrcamentaria);
    super.add(new ImpExpConfig(CAMPO_NUMER0_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
    super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
    super.add(new ImpExpConfig(CAMPO_DATA_LIQUIDACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
    super.add(new ImpExpConfig(CAMPO_DATA_ESTORNO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
    super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO, ImpExpConfig.TIPO_CARACTER, 255, true, false));
    super.add(new ImpExpConfig(CAMPO_VALOR_ESTORNO_LIQUIDACAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
    if (super.isMaiorIgual2011()) {
      super.add(notaLiquidacaoImpExp);
    }
  }

  /**
   * Import-side rule checks are entirely the delegate's, and nothing is added here.
   */
  public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
                                                                         SfingeApplicationException {
    estornoLiquidacaoBO.verificarRegraImportacao(bean, lstErro);
  }

  /**
   * A duplicate key is tolerated only for modular state units. The stored reversal is fetched by
   * reversal date and settlement identifier, and its id, identifier, unit and competence are
   * copied onto the new bean while the amounts are summed. For example, a stored 100.00 and an
   * incoming 40.00 leave the bean with the stored id and 140.00. For any other unit the exception
   * is rethrown.
   */
  public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
                                                      SfingeUniqueKeyException {
    try {
      estornoLiquidacaoBO.verificarChaveUnica(bean);
    } catch (SfingeUniqueKeyException e) {
      if (!isUGEstadualModular()) {
        throw e;
      }
      EstornoLiquidacao novoEstorno = (EstornoLiquidacao)bean;
      EstornoLiquidacao estornoLiquidacao =
      estornoLiquidacaoBO.getChaveUnica(novoEstorno.getDataEstorno(), novoEstorno.getLiquidacao().getIdentificador());
      novoEstorno.setId(estornoLiquidacao.getId());
      novoEstorno.setIdentificador(estornoLiquidacao.getIdentificador());
      novoEstorno.setIdentificadorUnidadeGestora(estornoLiquidacao.getIdentificadorUnidadeGestora());
      novoEstorno.setCompetencia(estornoLiquidacao.getCompetencia());
      novoEstorno.setValorEstornoLiquidacao(novoEstorno.getValorEstornoLiquidacao() +
                                            estornoLiquidacao.getValorEstornoLiquidacao());
    }
  }

  /**
   * Inserts through the delegate. After verificarChaveUnica has merged a duplicate, the bean
   * already carries the stored record's keys and summed amount.
   */
  public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
                                          SfingeBusinessException {
    estornoLiquidacaoBO.insereImportacao(bean);
  }

  /**
   * Nothing is released or flushed at the end of a run.
   */
  public void finalizar() {
  }

  /**
   * Builds a reversal bean from one parsed line. Lookup failures become entries in lstErro rather
   * than exceptions, and the bean is returned even when its settlement could not be found.
   */
  public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
                                                         SfingeBusinessException {

    LiquidacaoBO liquidacaoBO = new LiquidacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    EstornoLiquidacao estornoLiquidacao = new EstornoLiquidacao();

    // Values are read by field name from the parsed map through the base class's typed getters.
    int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
    long numeroEmpenho = super.getValorLong(map, CAMPO_NUMER0_EMPENHO);
    long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
    Date dataLiquidacao = super.getValorDate(map, CAMPO_DATA_LIQUIDACAO);
    Date dataEstorno = super.getValorDate(map, CAMPO_DATA_ESTORNO);
    String descricaoMotivo = super.getValorString(map, CAMPO_DESCRICAO_MOTIVO);
    double valorEstornoLiquidacao = super.getValorDouble(map, CAMPO_VALOR_ESTORNO_LIQUIDACAO);
    String notaLiquidacao = null;
    // The settlement note is read and required only for state units from 2011. For all others it
    // stays null, and the settlement lookup runs without it. A blank note records error 51463, but
    // parsing goes on.
    if (super.isMaiorIgual2011() && super.isUGEstadual()) {
      notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);
      if (notaLiquidacao == null || notaLiquidacao.trim().equals("")) {
        lstErro.add(new SfingeBusinessException(51463L));
      }
    }
    // The commitment key date is 1 January of the released competence year. Competence 201103
    // gives "2011", and since this Date constructor counts years from 1900, the call is new
    // Date(111, 0, 1), which is 1 Jan 2011.
    long competencia = super.getCompetenciaLiberada();
    int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));
    java.util.Date dataEmpenho = new java.util.Date(anoCompetenciaAtual - 1900, 0, 1);
    super.verificarData(dataEstorno, "Data do Estorno da liquidação", lstErro);
    Empenho empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, dataEmpenho);
    // A missing commitment is only recorded in the error list, and the sub-commitment then stays
    // null.
    super.verificarBean(empenhoBean, 1631L, lstErro);
    Subempenho subempenhoBean = null;
    // An absent sub-commitment number leaves the bean null, and the settlement is then searched
    // without a sub-commitment; a failing lookup is not swallowed.
    if (empenhoBean != null) {
      subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
    }
    Liquidacao liquidacaoBean = null;
    // Any exception thrown inside this block is caught and leaves liquidacaoBean null, which
    // verificarBean then reports as error 5510.
    try {
      if (subempenhoBean != null) {
        liquidacaoBean =
        liquidacaoBO.getChaveUnica(dataLiquidacao, new Long(empenhoBean.getId()), new Long(subempenhoBean.getId()),
                                   notaLiquidacao);

      } else {
        liquidacaoBean = liquidacaoBO.getChaveUnica(dataLiquidacao, new Long(empenhoBean.getId()), null, notaLiquidacao);
      }

    } catch (Exception e) {
    }
    super.verificarBean(liquidacaoBean, 5510L, lstErro);
    estornoLiquidacao.setLiquidacao(liquidacaoBean);
    estornoLiquidacao.setDataEstorno(dataEstorno);
    estornoLiquidacao.setDescricaoMotivo(descricaoMotivo);
    estornoLiquidacao.setValorEstornoLiquidacao(valorEstornoLiquidacao);
    // The competence comes as a long from the base class and is narrowed to int for the bean.
    // Values of the 201103 form fit.
    estornoLiquidacao.setCompetencia((int)competencia);
    return estornoLiquidacao;
  }

  public String getNomeArquivoIntermediario() {
    return ESTORNO_LIQUIDACAO;
  }

  /**
   * Lists reversals of the competence currently released by the base class. The overload below
   * takes the competence explicitly.
   */
  public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
                                        SfingeHibernateException, SfingeBusinessException {
    return estornoLiquidacaoBO.getListEstornoLiquidacaoPorCompetencia(super.getCompetenciaLiberada());
  }

  public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException,
                                                       SfingeHibernateException, SfingeBusinessException {
    return estornoLiquidacaoBO.getListEstornoLiquidacaoPorCompetencia(competencia);
  }

  /**
   * Starts a new line, then adds values in the order the layout from iniciar expects. The bean
   * must have a settlement with a commitment, since both are dereferenced.
   */
  public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
                                               SfingeHibernateException {
    EstornoLiquidacao estornoLiquidacao = (EstornoLiquidacao)bean;
    super.criarLinha();

    // The width is set per record on the shared config, whatever period iniciar used: competence
    // 200712 writes a 4-digit unit code and 200801 a 5-digit one.
    if (estornoLiquidacao.getCompetencia() >= 200801) {
      impExpUnidOrcamentaria.setTamanho(5);
    } else {
      impExpUnidOrcamentaria.setTamanho(4);
    }

    super.addCampo(estornoLiquidacao.getLiquidacao().getEmpenho().getCodigoUnidadeOrcamentaria());
    super.addCampo(estornoLiquidacao.getLiquidacao().getEmpenho().getNumeroEmpenho());
    // A settlement without a sub-commitment writes an empty value, so the fields after it keep
    // their positions.
    if (estornoLiquidacao.getLiquidacao().getSubEmpenho() == null) {
      super.addCampo("");
    } else {
      super.addCampo(estornoLiquidacao.getLiquidacao().getSubEmpenho().getNumeroSubempenho());
    }
    super.addCampo(estornoLiquidacao.getLiquidacao().getDataLiquidacao());
    super.addCampo(estornoLiquidacao.getDataEstorno());
    super.addCampo(estornoLiquidacao.getDescricaoMotivo());
    super.addCampo(estornoLiquidacao.getValorEstornoLiquidacao());

    // Records before 201101 carry no twelfth field, so the config is dropped from the layout; it is
    // placed back as the last field for later records from 201101 in the same run.
    if (estornoLiquidacao.getCompetencia() >= 201101) {
      super.remove(notaLiquidacaoImpExp);
      super.add(notaLiquidacaoImpExp);
      super.addCampo(estornoLiquidacao.getLiquidacao().getNotaLiquidacao());
    } else {
      super.remove(notaLiquidacaoImpExp);
    }


    return super.getLinha();
  }

  /**
   * Remittance rule checks, both per bean and for the whole list, and the choice of whether rules
   * run per record all come unchanged from the delegate.
   */
  public void verificarRegraNegocioRem(Object bean, List lstErro) {
    estornoLiquidacaoBO.verificarRegraNegocioRem(bean, lstErro);
  }

  public boolean verificarRegraIndividual() {
    return estornoLiquidacaoBO.verificarRegraIndividual();
  }

  public void verificarRegraNegocioRem(List lstErro) {
    estornoLiquidacaoBO.verificarRegraNegocioRem(lstErro);
  }

}

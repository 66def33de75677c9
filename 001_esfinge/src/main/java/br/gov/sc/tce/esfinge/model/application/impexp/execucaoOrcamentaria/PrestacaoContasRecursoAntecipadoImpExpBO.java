/*
 * Converts accounts-rendering records for advance payments between lines of the
 * PRESTACAOCONTASRECURSOANTECIPADO.TXT file and PrestacaoContasRecursoAntecipado beans, for both
 * import and export. iniciar must run first: it creates the delegate business object and registers
 * the field layouts in column order. On import, gerarBean reads those fields from a map and
 * resolves either an empenho payment or a restos a pagar write-off, collecting errors in lstErro.
 * Validation, unique-key checks, insertion and record listing go to the delegate. gerarLinha
 * writes fields in the same column order, resizing and reordering the shared layout configs for
 * each record's competência.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado.PrestacaoContasRecursoAntecipadoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Classe de regra de negócio para o processo de importação/exportação de dados de Prestação de Contas do Recurso antecipado.
 */
public class PrestacaoContasRecursoAntecipadoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    // arquivo
    public static final String PRESTACAO_CONTAS_RECURSO_ANTECIPADO = "PRESTACAOCONTASRECURSOANTECIPADO.TXT";

    // nome dos campos
    private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";

    private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";

    private static final String CAMPO_DATA_PAGAMENTO = "dataPagamento";

    private static final String CAMPO_NUMERO_SUBEMPENHO = "numerosSubempenho";

    private static final String CAMPO_INDICATIVO_PRESTACAO_RESTOS_PAGAR = "indicativcoPrestacaoRestosPagar";

    private static final String CAMPO_DATA_PRESTACAO_CONTAS = "dataPrestacaoContas";

    private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";

    private static final String CAMPO_RESERVADO_TCE = "reservadoTCE";

    /**
     * The year-of-empenho column exists only in layouts from 2011 on. Before that, gerarBean
     * derives the year from the competência.
     */
    private static final String CAMPO_ANO_EMPENHO = "anoEmpenho";

    // Configuração do campo NOTA_LIQUIDACAO
    private static ImpExpConfig notaLiquidacaoExpImp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER,
            12, false, false);

    // Ano do empenho
    private static ImpExpConfig anoEmpenhoExpImp = new ImpExpConfig(CAMPO_ANO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO,
            4, true, true);

    /**
     * Created in iniciar and null until then. Every validation, insert and listing method in this
     * class forwards to it.
     */
    private PrestacaoContasRecursoAntecipadoBO prestacaoContasRecursoAntecipadoBO;

    /**
     * Kept as a field so gerarLinha can change its width for each exported record after iniciar
     * has added it to the layout.
     */
    private ImpExpConfig impExpUnidOrcamentaria;

    public PrestacaoContasRecursoAntecipadoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);

    }

    /**
     * The order of the add calls below sets the column order. gerarLinha must call addCampo in the
     * same order: unit, empenho, payment date, subempenho, restos indicator, rendering date, then
     * nota and year.
     */
    public void iniciar() {

        // notaLiquidacaoExpImp is static, so reassigning it here changes the config seen by every
        // instance. State UGs get the nota de liquidação column; others keep a 12-character
        // reserved column under the reserved name.
        if (super.isMaiorIgual2011()) {
            if (super.isUGEstadual()) {
                notaLiquidacaoExpImp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, false,
                        false);
            } else {
                notaLiquidacaoExpImp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false,
                        false);
            }
        }

        prestacaoContasRecursoAntecipadoBO = new PrestacaoContasRecursoAntecipadoBO(super.getSessionID(), super
                .getIdentificadorUnidadeGestora());

        // Budget-unit code is 5 digits wide from 2008 on and 4 digits before that.
        if (super.isMaiorIgual2008()) {
            impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
                    ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
        } else {
            impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
                    ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
        }
        super.add(impExpUnidOrcamentaria);

        super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));

        super.add(new ImpExpConfig(CAMPO_DATA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));

        super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));

        super.add(new ImpExpConfig(CAMPO_INDICATIVO_PRESTACAO_RESTOS_PAGAR, ImpExpConfig.TIPO_LOGICO, 1, true, false));

        super.add(new ImpExpConfig(CAMPO_DATA_PRESTACAO_CONTAS, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

        // Both trailing columns join the layout only when the 2011 check holds. Older files end at
        // the rendering date.
        if (super.isMaiorIgual2011()) {
            super.add(notaLiquidacaoExpImp);
            super.add(anoEmpenhoExpImp);
        }

    }

    /**
     * Forwards import rule checks to the delegate. Needs iniciar to have run, or the delegate is
     * still null.
     */
    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
            SfingeApplicationException {

        prestacaoContasRecursoAntecipadoBO.verificarRegraImportacao(bean, lstErro);

    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {

        prestacaoContasRecursoAntecipadoBO.verificarChaveUnica(bean);

    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        prestacaoContasRecursoAntecipadoBO.insereImportacao(bean);

    }

    /**
     * Left empty: this layout needs no cleanup after a run.
     */
    public void finalizar() {

    }

    /**
     * Builds a bean from one parsed line. Errors go into lstErro rather than being thrown, so a
     * bean is returned even when lookups fail. Its payment or write-off may then be null.
     */
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        // These lookup objects are created fresh on each call and share the session and management
        // unit of this instance.
        PagamentoEmpenhoBO pagamentoEmpenhoBO = new PagamentoEmpenhoBO(super.getSessionID(), super
                .getIdentificadorUnidadeGestora());
        BaixaRestosBO baixaRestosBO = new BaixaRestosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        RestosaPagarBO restosaPagarBO = new RestosaPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = new PrestacaoContasRecursoAntecipado();

        int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
        long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
        java.util.Date dataPagamento = super.getValorDate(map, CAMPO_DATA_PAGAMENTO);
        long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
        boolean indicativoPrestacaoRestosPagar = super.getValorBoolean(map, CAMPO_INDICATIVO_PRESTACAO_RESTOS_PAGAR);
        java.util.Date dataPrestacaoContas = super.getValorDate(map, CAMPO_DATA_PRESTACAO_CONTAS);
        // Stays null unless a state UG sends a 2011-or-later empenho. The write-off matching and
        // the payment lookup below depend on that.
        String notaLiquidacao = null;
        int anoEmpenho;

        long competencia = super.getCompetenciaLiberada();
        // The first four digits of the released competência give the year. For example, 201103
        // gives 2011.
        int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));

        // From 2011 the year comes from the file. State UGs with empenhos from 2011 on must also
        // send a nota de liquidação; a blank or whitespace-only value adds error 51463.
        if (super.isMaiorIgual2011()) {
            anoEmpenho = super.getValorInt(map, CAMPO_ANO_EMPENHO);
            if (super.isUGEstadual() && anoEmpenho >= 2011) {
                notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);
                if (notaLiquidacao == null || notaLiquidacao.trim().equals("")) {
                    lstErro.add(new SfingeBusinessException(51463L));
                }
            }
        } else {
            // Older layouts have no year column, so the previous year is assumed. Competência
            // 201005 gives 2009.
            anoEmpenho = anoCompetenciaAtual - 1;

        }

        java.util.Date dataInicial = new java.util.Date(anoCompetenciaAtual - 1900, 0, 1);
        java.util.Date dataFinal = new java.util.Date(anoCompetenciaAtual - 1900, 0, 1);

        super.verificarData(dataPrestacaoContas, "Prestação de contas", lstErro);

        Empenho empenhoBean = null;
        Subempenho subempenhoBean = null;
        PagamentoEmpenho pagamentoEmpenhoBean = null;
        BaixaPagamentoRestosAPagar baixarestosBean = null;
        RestosAPagar restosapagarBean = null;

        // With the restos flag set, the line must match a restos a pagar write-off dated on the
        // payment date. Otherwise it must match an empenho payment.
        if (indicativoPrestacaoRestosPagar) {
            // Municipal entities from 2010 cannot flag restos a pagar. Error 51429 is added and no
            // write-off is searched, so 51096 is not added as well.
            if (isEsferaMunicipal() && isMaiorIgual2010()) {
                lstErro.add(new SfingeBusinessException(51429L));
            } else {
                // The write-offs found for the payment date are then filtered. Estadual modular
                // UGs with empenhos before 2009 match on the numbers stored on the restos record.
                // All other cases match on the linked empenho's identifier.
                List list = null;
                // buscar restos a pagar
                list = baixaRestosBO.getListBaixaPagamentoPorData(dataPagamento);

                // buscar pagamento no restos a pagar
                if (anoEmpenho < 2009 && isUGEstadualModular()) {
                    for (Iterator iter = list.iterator(); iter.hasNext();) {
                        BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) iter.next();

                        // This match compares empenho number, budget unit and subempenho number on
                        // the restos record itself. No empenho lookup or 51289 check takes place
                        // on this path.
                        if (baixa.getRestosapagar().getNumeroEmpenho() == numeroEmpenho
                                && baixa.getRestosapagar().getCodigoUnidadeOrcamentaria() == codigoUnidadeOrcamentaria
                                && baixa.getRestosapagar().getNumeroSubempenho() == numeroSubempenho) {
                            baixarestosBean = baixa;
                            break;

                        }

                    }
                } else {
                    // Here the empenho key uses the year, while the non-restos branch below keys
                    // it by the payment date.
                    empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);

                    // Any exception inside the search is printed and swallowed. baixarestosBean
                    // keeps whatever it held, and the null check after the try reports it.
                    try {

                        for (Iterator iter = list.iterator(); iter.hasNext();) {
                            BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) iter.next();

                            // Write-offs whose restos record has no linked empenho are skipped,
                            // since they cannot match by identifier.
                            if (baixa.getRestosapagar().getEmpenho() != null
                                    && baixa.getRestosapagar().getEmpenho().getIdentificador() == empenhoBean
                                            .getIdentificador()) {

                                // When a nota de liquidação was read, a write-off with a different
                                // nota is passed over. This picks the right one among several
                                // write-offs of the same empenho on that date.
                                if (isMaiorIgual2011() && isUGEstadual() && notaLiquidacao != null
                                        && !notaLiquidacao.equals(baixa.getNotaLiquidacao())) {
                                    continue;
                                } else {
                                    baixarestosBean = baixa;

                                    // validar empenho e subempenho somente quando a baixa foi encontrada
                                    if (!empenhoBean.isIndicativoPrestacaoContas()) {
                                        // Error 51289 is added when the matched empenho is not
                                        // marked for accounts rendering.
                                        lstErro.add(new SfingeBusinessException(51289L));
                                    }

                                    // A subempenho number of 0 means none was sent, so no
                                    // subempenho lookup is made. A nonzero number that finds
                                    // nothing adds error 1632.
                                    if (empenhoBean != null && numeroSubempenho != 0) {
                                        subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
                                        super.verificarBean(subempenhoBean, 1632L, lstErro);
                                    }
                                    // Stops at the first accepted write-off, so later matches on
                                    // the same date are ignored.
                                    break;
                                }

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Error 51096 is added when no write-off matched on either path.
                super.verificarBean(baixarestosBean, 51096L, lstErro);

                // The rendering may not come before the write-off. A write-off on 2010-03-10 with
                // a rendering dated 2010-03-05 compares greater than zero and adds error 5916.
                if ((baixarestosBean != null) && (baixarestosBean.getDatabaixa().compareTo(new java.sql.Timestamp(dataPrestacaoContas.getTime())) > 0)) {
                    lstErro.add(new SfingeBusinessException(5916L));
                }
            }
        } else {
            // Error 1631 is added when no empenho matches the number, unit and payment date.
            empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, dataPagamento);
            super.verificarBean(empenhoBean, 1631L, lstErro);
            if (empenhoBean != null && numeroSubempenho != 0) {
                subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
                super.verificarBean(subempenhoBean, 1632L, lstErro);
            }

            // The payment lookup includes the subempenho id only when one was found, and includes
            // the nota de liquidação, which may be null. If empenhoBean is null, the dereference
            // throws inside the try and the empty catch leaves the payment null.
            try {
                if (subempenhoBean != null) {
                    pagamentoEmpenhoBean = pagamentoEmpenhoBO.getChaveUnica(dataPagamento, new Long(empenhoBean
                            .getId()), new Long(subempenhoBean.getId()), notaLiquidacao);
                } else {
                    pagamentoEmpenhoBean = pagamentoEmpenhoBO.getChaveUnica(dataPagamento,
                            new Long(empenhoBean.getId()), null, notaLiquidacao);
                }
            } catch (Exception e) {
            }

            // A missing payment adds error 5820, passed one empty-string argument.
            super.verificarBean(pagamentoEmpenhoBean, 5820L, lstErro, new String[] { "" });
        }

        prestacaoContasRecursoAntecipado.setPagamentoEmpenho(pagamentoEmpenhoBean);
        prestacaoContasRecursoAntecipado.setBaixarestos(baixarestosBean);
        prestacaoContasRecursoAntecipado.setDataPrestacaoContas(dataPrestacaoContas);
        prestacaoContasRecursoAntecipado.setIndicativoPrestacaoRestosAPagar(indicativoPrestacaoRestosPagar);
        // The competência is a yyyymm value such as 201103, which fits in an int.
        prestacaoContasRecursoAntecipado.setCompetencia((int) competencia);

        return prestacaoContasRecursoAntecipado;
    }

    public String getNomeArquivoIntermediario() {
        return PRESTACAO_CONTAS_RECURSO_ANTECIPADO; // nome do arquivo
                                                    // intermediário a ser gerado
    }

    public java.util.List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        return prestacaoContasRecursoAntecipadoBO.getListPrestacaoContasRecursoAntecipadoPorCompetencia(super
                .getCompetenciaLiberada());
    }

    public java.util.List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        return prestacaoContasRecursoAntecipadoBO.getListPrestacaoContasRecursoAntecipadoPorCompetencia(competencia);
    }

    /**
     * Exports one bean as a line. The budget-unit width and the presence of the last two columns
     * follow the bean's competência, not the layout chosen in iniciar.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {

        PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) bean;
        super.criarLinha();

        // From 200801 the unit column is 5 wide; 200712 gives 4. This changes the shared config
        // object, so the width carries over to the next record until reset.
        if (prestacaoContasRecursoAntecipado.getCompetencia() >= 200801) {
            impExpUnidOrcamentaria.setTamanho(5);
        } else {
            impExpUnidOrcamentaria.setTamanho(4);
        }
        int anoEmpenho;
        String notaLiquidacao;

        // Even with the restos flag off, a bean without a payment is written from its write-off
        // with indicator "S". The exported indicator therefore follows which source is set, not
        // the stored flag.
        if (!prestacaoContasRecursoAntecipado.isIndicativoPrestacaoRestosAPagar()) {
            if (prestacaoContasRecursoAntecipado.getPagamentoEmpenho() != null) {
                super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getEmpenho()
                        .getCodigoUnidadeOrcamentaria());
                super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho());
                super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getDataPagamento());
                // The empenho year is taken from its empenho date, for the trailing year column.
                anoEmpenho = Util.getAnoData(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getEmpenho()
                        .getDataEmpenho());
                notaLiquidacao = prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getNotaLiquidacao();
                if (prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getSubempenho() != null) {
                    super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getSubempenho()
                            .getNumeroSubempenho());
                } else {
                    // With no subempenho, an empty value fills the column so the following columns
                    // stay aligned.
                    super.addCampo("");
                }
                super.addCampo("N");
            } else {

                // This path requires a write-off to be set, since it is dereferenced without a
                // check.
                if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho() != null) {
                    super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho()
                            .getCodigoUnidadeOrcamentaria());
                    super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho()
                            .getNumeroEmpenho());
                    anoEmpenho = Util.getAnoData(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                            .getEmpenho().getDataEmpenho());
                } else {
                    // A restos record without a linked empenho carries its own unit, number and
                    // year, and these are written instead.
                    super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                            .getCodigoUnidadeOrcamentaria());
                    super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                            .getNumeroEmpenho());
                    anoEmpenho = prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getAnoempenho();

                }
                notaLiquidacao = prestacaoContasRecursoAntecipado.getBaixarestos().getNotaLiquidacao();
                // For write-offs, the write-off date fills the payment-date column.
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getDatabaixa());
                if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho() != null) {
                    super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho()
                            .getNumeroSubempenho());
                } else {
                    // With no subempenho entity, the number stored on the restos record is
                    // written.
                    super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                            .getNumeroSubempenho());
                }
                super.addCampo("S");
            }
        } else {

            // The restos flag requires a write-off on the bean. Unit, number and year come from
            // the linked empenho when present, otherwise from the restos record.
            if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho() != null) {
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho()
                        .getCodigoUnidadeOrcamentaria());
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho()
                        .getNumeroEmpenho());
                anoEmpenho = Util.getAnoData(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                        .getEmpenho().getDataEmpenho());
            } else {
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                        .getCodigoUnidadeOrcamentaria());
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getNumeroEmpenho());
                anoEmpenho = prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getAnoempenho();

            }
            notaLiquidacao = prestacaoContasRecursoAntecipado.getBaixarestos().getNotaLiquidacao();
            super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getDatabaixa());

            if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho() != null) {
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho()
                        .getNumeroSubempenho());
            } else {
                super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar()
                        .getNumeroSubempenho());
            }

            super.addCampo("S");
        }
        // Written for every record, in the column that follows the restos indicator.
        super.addCampo(prestacaoContasRecursoAntecipado.getDataPrestacaoContas());

        // From competence 201101 on, nota de liquidação and year of commitment close the line. For
        // older competences both configs are removed, so the layout has no slots left for values
        // that are never written; a later record from 201101 puts them back.
        if (prestacaoContasRecursoAntecipado.getCompetencia() >= 201101) {
            // Removing first and then adding places both configs after the rendering-date column,
            // matching the order of the two addCampo calls below.
            super.remove(notaLiquidacaoExpImp);
            super.remove(anoEmpenhoExpImp);
            super.add(notaLiquidacaoExpImp);
            super.add(anoEmpenhoExpImp);
            super.addCampo(notaLiquidacao);
            super.addCampo(anoEmpenho);
        } else {
            super.remove(notaLiquidacaoExpImp);
            super.remove(anoEmpenhoExpImp);
        }

        // Returns the line built from the fields added since criarLinha at the start of this call.
        return super.getLinha();
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        prestacaoContasRecursoAntecipadoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    /**
     * The result comes from the delegate unchanged.
     */
    public boolean verificarRegraIndividual() {
        return prestacaoContasRecursoAntecipadoBO.verificarRegraIndividual();
    }

    /**
     * This overload receives only the error list, no bean, and forwards it to the delegate's
     * matching overload.
     */
    public void verificarRegraNegocioRem(List lstErro) {
        prestacaoContasRecursoAntecipadoBO.verificarRegraNegocioRem(lstErro);
    }
}

/*
 * Handles write-offs of payments on restos a pagar (BaixaPagamentoRestosAPagar) for one managing
 * unit: it validates, saves, imports, lists and deletes them and runs removal-time balance checks.
 * Persistence goes through a lazily created BaixaRestosDAO. Related records go through
 * collaborator BOs, each built on first use with this BO's session ID and unit identifier.
 * Deletion removes dependent accountability and reversal records before the write-off itself. The
 * balance checks compare write-off totals with reversals, transfers and cancellations using a 0.01
 * tolerance. Most list methods wrap DAO failures as error 1303 and close the Hibernate session in
 * a finally block.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces.NaoProcesParaProcesBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.prestacaoContasAntecipado.PrestacaoContasAntecipadoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.prestacaoContasAntecipado.PrestacaoContasAntecipadoDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @see BaixaRestosDAO
 */
public class BaixaRestosBO extends SfingeBusinessBO {

    /**
     *
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public BaixaRestosBO(String sessionID, int identificadorUnidadeGestora) {
        // Session and unit identifier are kept by the base class; every DAO and BO created later
        // in this class reads them back through getSessionID and getIdentificadorUnidadeGestora.
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Created by getInstanceDAO on first call and then reused for the life of this BO.
     */
    private BaixaRestosDAO baixaRestosDAO = null;

    /**
     * Filled lazily by getInstancePrestacaoDAO and used by countRelacionamentos; deleteProcess
     * reaches the same kind of lookup through a fresh PrestacaoContasAntecipadoBO instead.
     */
    private PrestacaoContasAntecipadoDAO prestacaoDAO = null;
    /**
     * Cached by getCompetenciaBO; supplies the released competência for the import period check
     * and for the per-competência balance check.
     */
    private CompetenciaBO competenciaBO = null;

    /**
     * Cached by getInstanceEstornoPagamentoRestosPagarBO and shared by deletion, the relationship
     * count and both balance checks.
     */
    private EstornoPagamentoRestosPagarBO estornoPagamentoRestosPagarBO = null;

    private RestosaPagarBO instanceRestosPagarBO = null;

    private NaoProcesParaProcesBO instancenaoProcesParaProcesBO = null;

    private CancelaRestosBO instancecancelaRestosBO = null;

    /**
     * Unlike the other getters, this one builds a new instance on every call instead of caching
     * it.
     */
    private PrestacaoContasAntecipadoBO getPrestacaoContasAntecipadoBO() {
        return new PrestacaoContasAntecipadoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    }

    /**
     *
     * @return
     * @throws SfingeValidateException
     */
    public boolean businessValidation(Object object) throws SfingeValidateException {
        // Returns true for any input, so saveProcess reaches saveData whenever the date and
        // unique-key checks pass.
        return true;
    }

    /**
     *
     * @param object
     * @throws SfingeApplicationException
     */
    public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {

        // Dependents must be removed before the write-off itself, so accountability records go
        // first, then reversals, then the record.
        PrestacaoContasAntecipadoBO prestacaoContasAntecipadoBO = this.getPrestacaoContasAntecipadoBO();

        List list = new ArrayList();
        // Replaces the empty list created above with the records found by this write-off's
        // identifier within the current unit.
        list = prestacaoContasAntecipadoBO.getInstanceDAO().getPrestacaoContasPorBaixaRestos(((BaixaPagamentoRestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());

        // A null result is skipped, so a write-off without accountability records goes straight to
        // the reversal step.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                prestacaoContasAntecipadoBO.deleteProcess((PrestacaoContasRecursoAntecipado) list.get(i));
            }
        }

        list = getInstanceEstornoPagamentoRestosPagarBO().listarPorBaixaPagamentoRestosAPagar((BaixaPagamentoRestosAPagar) object);

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // A failure deleting one reversal is printed and swallowed; the loop continues and
                // the write-off is still deleted below.
                try {
                    getInstanceEstornoPagamentoRestosPagarBO().excluir((EstornoPagamentoRestosPagar) list.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs only after both dependent loops have finished.
        this.getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());

    }

    /**
     *
     * @param object
     * @param action
     * @throws SfingeApplicationException
     */
    public void saveProcess(Object object, int action) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException, SfingeValidateException {
        // The cast throws ClassCastException for any other bean type before any check runs.
        BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) object;
        // The date check comes first, so a late write-off fails with 21033 before the unique-key
        // lookup hits the database.
        verificaDataBaixa(baixa);
        verificarChaveUnica(baixa);
        // The session is closed after the lookups in the two checks and before the save opens its
        // own work.
        super.closeHibernateSession();
        if (businessValidation(object)) {
            // The action code is passed through unchanged; insereImportacao picks 2 for new
            // records and 0 otherwise.
            getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());
        }
    }

    /**
     *
     * @return list
     * @throws SfingeApplicationException
     */
    public List getLstBaixaRestosPagar() throws SfingeApplicationException, SfingeHibernateException {
        // DAO failures are rewrapped as error 1303, and the finally block closes the session on
        // both success and failure; getListBaixaRestos, getLstBaixaRestos and getList follow the
        // same pattern.
        try {
            return this.getInstanceDAO().getLstBaixaRestosPagar(super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     *
     * @param restosapagar
     * @return list
     * @throws SfingeApplicationException
     */
    public List getListBaixaRestos(RestosAPagar restosapagar) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getInstanceDAO().getListBaixaRestos(restosapagar, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     *
     * @return baixaRestosDAO
     * @throws SfingeApplicationException
     */
    public BaixaRestosDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        // The first call creates the DAO with the session ID; later calls return the same object.
        if (this.baixaRestosDAO == null) {
            this.baixaRestosDAO = new BaixaRestosDAO(super.getSessionID());
        }
        return this.baixaRestosDAO;
    }

    public PrestacaoContasAntecipadoDAO getInstancePrestacaoDAO() throws SfingeApplicationException, SfingeHibernateException {

        if (this.prestacaoDAO == null) {
            this.prestacaoDAO = new PrestacaoContasAntecipadoDAO(super.getSessionID());
        }
        return this.prestacaoDAO;

    }

    /**
     * return CompetenciaBO
     *
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.competenciaBO == null) {
            this.competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.competenciaBO;
    }

    public void verificaDataBaixa(BaixaPagamentoRestosAPagar baixarestos) throws SfingeApplicationException, SfingeHibernateException {
        // Only write-offs whose restos a pagar is flagged for accountability are checked, and a
        // null limit date skips the check entirely.
        if (baixarestos.getRestosapagar().isIndicativoprestacaocontas()) {
            if (baixarestos.getDatalimiteprestacaocontas() != null) {
                // Formatting both dates as yyyyMMdd and parsing to int makes the comparison
                // day-by-day and ignores time of day, so a write-off later on the limit day maps
                // to the same number and passes.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                int dataBaixa = Integer.parseInt(format.format(baixarestos.getDatabaixa()));
                int dataLimite = Integer.parseInt(format.format(baixarestos.getDatalimiteprestacaocontas()));
                // Equal days pass; only a limit strictly before the write-off day raises 21033.
                if (dataLimite < dataBaixa) {
                    throw new SfingeApplicationException(21033L);
                }
            }
        }
    }

    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) obj;
        // Looks up an existing record with the same write-off date, liquidation note and restos a
        // pagar identifier within this unit.
        BaixaPagamentoRestosAPagar cadastrada
                = getChaveUnica(baixa.getDatabaixa(), baixa.getNotaLiquidacao(), baixa.getRestosapagar().getIdentificador());

        if (cadastrada == null) {
            return;
        }
        // A match with the same identifier is the record being edited, so it does not count as a
        // duplicate.
        if (cadastrada.getIdentificador() == baixa.getIdentificador()) {
            return;
        }
        // Another record already holds the key, so the save is rejected with 1627.
        throw new SfingeApplicationException(1627L);
    }

    @Override
    public void verificarRegraImportacao(Object bean, List lstErro) {
        BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar = (BaixaPagamentoRestosAPagar) bean;

        // A restos a pagar with no linked Empenho skips the accountability-date requirement.
        Empenho empenho = baixaPagamentoRestosAPagar.getRestosapagar().getEmpenho();
        if (empenho != null && empenho.isIndicativoPrestacaoContas()) {
            if (baixaPagamentoRestosAPagar.getDatalimiteprestacaocontas() == null) {
                lstErro.add(new SfingeBusinessException(21020L));
            }
        }

        int competencia;
        try {
            // If looking up the released competência fails, the exception is swallowed below and
            // no period error is added for this bean.
            competencia = this.getCompetenciaBO().getCompetenciaLiberada();

            if (!Util.verificaPeriodoCompetencia(competencia, baixaPagamentoRestosAPagar.getDatabaixa())) {
                lstErro.add(new SfingeBusinessException(21032L));
            }

        } catch (SfingeApplicationException e) {
        } catch (SfingeBusinessException e) {
        } catch (SfingeHibernateException e) {
        }
    }

    public BaixaPagamentoRestosAPagar getChaveUnica(Date dataBaixa, String notaLiquidacao, long idRestosAPagar) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(dataBaixa, notaLiquidacao, idRestosAPagar, super.getIdentificadorUnidadeGestora());
    }

    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) obj;
            // The import path runs the date check but not verificarChaveUnica; duplicates are
            // caught instead when the DAO reports a unique-key error.
            this.verificaDataBaixa(baixa);
            // sem identificador: registro novo
            if (baixa.getIdentificador() == 0) {
                // An identificador of 0 selects action 2 and any other value selects action 0 in
                // saveData.
                this.getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
            } else {
                this.getInstanceDAO().saveData(obj, 0, super.getIdentificadorUnidadeGestora());
            }
        } catch (SfingeApplicationException e) {
            // A unique-key violation is turned into business error 1627, the same code
            // verificarChaveUnica uses; any other application error is rethrown as is.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(1627L);
            }
            throw e;
        } catch (ClassCastException e) {
            // A bean of the wrong type is reported as business error 1312 carrying the cast
            // failure.
            throw new SfingeBusinessException(1312L, e);
        }
    }

    /**
     *
     * @param competencia
     * @return list
     * @throws SfingeApplicationException
     */
    public List getLstBaixaRestos(long competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            // The competência value is handed to the DAO's getLstBaixaRestosPorID together with
            // the unit.
            return this.getInstanceDAO().getLstBaixaRestosPorID(competencia, getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Verifica as regras de negócio na exclusão de um bean
     *
     * @param bean bean a ser excluido
     * @param lstErro Lista de erros
     */
    @Override
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        // The per-record reversal check runs only when the base class reports isMaiorIgual2006.
        if (super.isMaiorIgual2006()) {
            this.verificaEstornoPagamentoRestosPagar(bean, lstErro);
        }
    }

    /**
     * Metodo responsavel por verificar se o total dos estornos do pagamento
     * nao excede o valor da baixa de pagamento
     *
     * @param bean
     * @param lstErro
     */
    private void verificaEstornoPagamentoRestosPagar(Object bean, List lstErro) {

        BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar = (BaixaPagamentoRestosAPagar) bean;
        List listaEstornoPagamentoRestosPagar = null;
        // The write-off amount is the credit and the summed reversals are the debit. For example,
        // a write-off of 100.00 with reversals of 60.00 and 40.02 totals 100.02; the 0.02 excess
        // is above 0.01, so error 51282 is added.
        double valorBaixaPagamento = baixaPagamentoRestosAPagar.getValorbaixa();
        double valorTotalEstornoPagamentoRestosPagar = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            listaEstornoPagamentoRestosPagar
                    = this.getInstanceEstornoPagamentoRestosPagarBO().listarPorBaixaPagamentoRestosAPagar(baixaPagamentoRestosAPagar);

            Iterator iter = listaEstornoPagamentoRestosPagar.iterator();
            while (iter.hasNext()) {
                EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) iter.next();
                valorTotalEstornoPagamentoRestosPagar
                        = valorTotalEstornoPagamentoRestosPagar + estornoPagamentoRestosPagar.getValorEstornoPagamentoRestosPagar();
            }
            if (!(this.movimentoBalanceado(valorBaixaPagamento, valorTotalEstornoPagamentoRestosPagar))) {
                // Takes the empenho number from the linked Empenho when one exists, otherwise from
                // the restos a pagar record's own number.
                String numeroEmpenho = String.valueOf((baixaPagamentoRestosAPagar.getRestosapagar().getEmpenho() != null) ?
                        baixaPagamentoRestosAPagar.getRestosapagar().getEmpenho().getNumeroEmpenho() :
                        baixaPagamentoRestosAPagar.getRestosapagar().getNumeroEmpenho()
                );
                String dataBaixa = sdf.format(baixaPagamentoRestosAPagar.getDatabaixa());

                // Message parameters in order: total reversed, write-off amount, write-off date as
                // dd/MM/yyyy, empenho number.
                String[] parametro = {Util.formataCurrency(valorTotalEstornoPagamentoRestosPagar),
                    Util.formataCurrency(valorBaixaPagamento), dataBaixa, numeroEmpenho};
                lstErro.add(new SfingeBusinessException(51282L, parametro));
            }
        } catch (Exception e) {
            // Any exception, including a null reversal list, adds 51282 without parameters instead
            // of propagating.
            lstErro.add(new SfingeBusinessException(51282L));
        }
    }

    /**
     * Verifica as regras de negócio na exclusão
     *
     * @param lstErro Lista de erros
     */
    @Override
    public void verificarRegraNegocioRem(List lstErro) {

        // The competência-wide balance check runs only when the base class reports
        // isMaiorIgual2006.
        if (super.isMaiorIgual2006()) {
            this.verificaBaixaPagamentoRestosPagar(lstErro);
        }
    }

    /**
     * Verifica, para cada restos a pagar com baixa de pagamento na competência,
     * se o valor das baixas menos os estornos não excede o valor processado
     * somado às transferências de não processados para processados e
     * descontados os cancelamentos.
     *
     * @param lstErro Lista com erros
     */
    public void verificaBaixaPagamentoRestosPagar(List lstErro) {

        try {
            // Each restos a pagar appears once here even if it has several write-offs in the
            // competência, because the helper deduplicates them through a set.
            List listRestosAPagar = this.getRestosPagarPorBaixaPagamentoNaCompetencia();
            List listBaixaPagamento = null;
            List listEstornoPagamento = null;
            List listTransferenciaNaoProcessado = null;
            List listCancelamentoRestosPagar = null;

            for (int i = 0; i < listRestosAPagar.size(); i++) {

                RestosAPagar restos = (RestosAPagar) listRestosAPagar.get(i);

                // Accumulators are reset for each restos a pagar, so every total below belongs to
                // one record only.
                double valorBaixaPagamento = 0;
                double valorEstornoPagamento = 0;
                double valorProcessadoRestosPagar = 0;
                double valorTransferencia = 0;
                double valorProcessadoCancelamento = 0;

                listBaixaPagamento
                        = this.getInstanceDAO().getBaixaPagamentoPorRestosaPagar(restos.getIdentificador(), super.getIdentificadorUnidadeGestora());
                Iterator iter = listBaixaPagamento.iterator();

                while (iter.hasNext()) {
                    BaixaPagamentoRestosAPagar element = (BaixaPagamentoRestosAPagar) iter.next();

                    valorBaixaPagamento += element.getValorbaixa();

                    // Reversals are summed across all write-offs of this restos a pagar, not
                    // checked per write-off as verificaEstornoPagamentoRestosPagar does.
                    listEstornoPagamento
                            = this.getInstanceEstornoPagamentoRestosPagarBO().listarPorBaixaPagamentoRestosAPagar(element);

                    Iterator iterator = listEstornoPagamento.iterator();
                    while (iterator.hasNext()) {
                        EstornoPagamentoRestosPagar estorno = (EstornoPagamentoRestosPagar) iterator.next();

                        valorEstornoPagamento += estorno.getValorEstornoPagamentoRestosPagar();
                    }
                }

                valorProcessadoRestosPagar = restos.getValorprocessado();

                listTransferenciaNaoProcessado
                        = this.getInstanceNaoProcesParaProcesBO().getListTransferenciaNaoProcessadoProcessado(restos);

                Iterator iterator = listTransferenciaNaoProcessado.iterator();
                while (iterator.hasNext()) {
                    TransferenciaNaoProcessadoProcessado element = (TransferenciaNaoProcessadoProcessado) iterator.next();

                    valorTransferencia += element.getValortransferencia();
                }

                listCancelamentoRestosPagar = this.getInstanceCancelaRestosBO().getListCancelamentoRestosaPagarPagar(restos);

                Iterator iterator1 = listCancelamentoRestosPagar.iterator();
                while (iterator1.hasNext()) {
                    CancelamentoRestosAPagar element = (CancelamentoRestosAPagar) iterator1.next();

                    valorProcessadoCancelamento += element.getValorprocessado();
                }

                // The credit is processed value plus transfers minus processed cancellations, and
                // the debit is write-offs minus reversals. For example, 500 + 100 − 50 = 550
                // against 600 − 40 = 560 exceeds it by 10, which is above 0.01, so 1675 is added.
                if (!(this.movimentoBalanceado(valorProcessadoRestosPagar + valorTransferencia - valorProcessadoCancelamento, valorBaixaPagamento - valorEstornoPagamento))) {

                    String valor1 = Util.formataCurrency(valorBaixaPagamento - valorEstornoPagamento);
                    String nrEmpenho;

                    // A stored empenho number of 0 means the number is read from the linked
                    // Empenho instead.
                    if (restos.getNumeroEmpenho() == 0L) {
                        nrEmpenho = new StringBuffer().append(restos.getEmpenho().getNumeroEmpenho()).toString();

                    } else {
                        nrEmpenho = new StringBuffer().append(restos.getNumeroEmpenho()).toString();

                    }
                    String valor2 = Util.formataCurrency(valorProcessadoRestosPagar +
                            valorTransferencia - valorProcessadoCancelamento);

                    String anoEmpenho = String.valueOf(restos.getAnoempenho());
                    String codUnidadeOrcamentaria = String.valueOf(restos.getCodigoUnidadeOrcamentaria());

                    // Parameter order: net paid, empenho number, available processed amount,
                    // empenho year, budget unit code.
                    String[] parametros = new String[]{valor1, nrEmpenho, valor2, anoEmpenho, codUnidadeOrcamentaria};

                    lstErro.add(new SfingeBusinessException(1675L, parametros));
                }
            }

        } catch (Exception e) {
            // Any exception ends the whole loop and adds a single 1670; errors already added for
            // earlier records stay in the list.
            lstErro.add(new SfingeBusinessException(1670L));
        }
    }

    /**
     * Verifica a existência de relacionamentos do objeto BaixaRestos
     *
     * @param baixaRestos
     * @return Map com os dados
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Map countRelacionamentos(BaixaPagamentoRestosAPagar baixaRestos) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        Map retorno = new HashMap();
        List listaPrestacaoContas = null;

        List listaEstornoPagamento = null;

        // Both lookups run before the decision, so the reversal list is fetched even when the
        // method then throws.
        listaPrestacaoContas = this.getInstancePrestacaoDAO().getPrestacaoContasPorBaixaRestos(baixaRestos.getIdentificador(), super.getIdentificadorUnidadeGestora());

        listaEstornoPagamento = this.getInstanceEstornoPagamentoRestosPagarBO().listarPorBaixaPagamentoRestosAPagar(baixaRestos);

        if ((listaPrestacaoContas != null) && (listaPrestacaoContas.size() > 0)) {
            // Linked accountability records block removal outright with 51091 instead of being
            // counted in the map.
            throw new SfingeBusinessException(51091L);

        } else {

            // The Class object is resolved by name once and cached in a static field; the map is
            // keyed by Class, with the size of each related list as its value.
            Class prestacaoClass = prestacaoContasRecursoAntecipadoClass;
            if (prestacaoClass == null) {
                try {
                    prestacaoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                prestacaoContasRecursoAntecipadoClass = prestacaoClass;
            }
            // When this point is reached the accountability list is null or empty, so this entry
            // always records that case.
            retorno.put(prestacaoClass, ExclusaoUtil.getTamanhoLista(listaPrestacaoContas));

            Class estornoClass = estornoPagamentoRestosPagarClass;
            if (estornoClass == null) {
                try {
                    estornoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                estornoPagamentoRestosPagarClass = estornoClass;
            }
            retorno.put(estornoClass, ExclusaoUtil.getTamanhoLista(listaEstornoPagamento));

        }
        return retorno;
    }

    /**
     * Static caches shared by every instance; null until countRelacionamentos first resolves them.
     */
    static Class prestacaoContasRecursoAntecipadoClass;
    static Class estornoPagamentoRestosPagarClass;

    /**
     * return EstornoPagamentoRestosPagarBO
     *
     * @return
     */
    public EstornoPagamentoRestosPagarBO getInstanceEstornoPagamentoRestosPagarBO() {
        if (this.estornoPagamentoRestosPagarBO == null) {
            this.estornoPagamentoRestosPagarBO = new EstornoPagamentoRestosPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.estornoPagamentoRestosPagarBO;
    }

    public RestosaPagarBO getInstanceRestosaPagarBO() {
        if (this.instanceRestosPagarBO == null) {
            this.instanceRestosPagarBO = new RestosaPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.instanceRestosPagarBO;
    }

    public NaoProcesParaProcesBO getInstanceNaoProcesParaProcesBO() {
        if (this.instancenaoProcesParaProcesBO == null) {
            this.instancenaoProcesParaProcesBO = new NaoProcesParaProcesBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.instancenaoProcesParaProcesBO;
    }

    public CancelaRestosBO getInstanceCancelaRestosBO() {
        if (this.instancecancelaRestosBO == null) {
            this.instancecancelaRestosBO = new CancelaRestosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.instancecancelaRestosBO;
    }

    /**
     * Verifica se o movimento esta balanceado, ou seja, se o debito nao
     * excede o credito em mais de 0,01.
     *
     * @param credito
     * @param debito
     * @return Boolean
     */
    public boolean movimentoBalanceado(double credito, double debito) {

        boolean retorno = true;
        // The absolute difference is combined with the direction test below, so only a debit above
        // the credit can fail.
        double valor = credito - debito;

        if (valor < 0) {
            valor = valor * -1;
        }

        // A credit above the debit passes by any amount. Credit 10.00 with debit 10.005 passes,
        // since 0.005 is within 0.01; debit 10.02 fails.
        if ((debito > credito) && (valor > 0.01)) {
            retorno = false;
        }

        return retorno;
    }

    /**
     * Obtem uma lista de Restos A Pagar para a competencia que possuem vinculo
     * de baixa pagamento.
     *
     * @return List
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     * @throws SfingeBusinessException
     */
    public List getRestosPagarPorBaixaPagamentoNaCompetencia() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        // Write-offs of the released competência are collected, and their restos a pagar go into a
        // HashSet so each one is kept once according to its equals and hashCode.
        List list = this.getInstanceDAO().getBaixaPagamento(this.getCompetenciaBO().getCompetenciaLiberada(), super.getIdentificadorUnidadeGestora());
        Set set = new HashSet();
        for (int i = 0; i < list.size(); i++) {
            BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) list.get(i);
            set.add(baixa.getRestosapagar());
        }

        // The result follows the set's iteration order, not the order the DAO returned.
        list = new ArrayList();
        Iterator iter = set.iterator();
        while (iter.hasNext()) {

            RestosAPagar restosAPagar = (RestosAPagar) iter.next();
            list.add(restosAPagar);
        }
        return list;
    }

    public List getListBaixaPagamentoPorData(Date dataPagamento)
            throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        // Unlike the list methods above, this one neither wraps DAO errors nor closes the session.
        return this.getInstanceDAO().getListBaixaPagamentoPorData(dataPagamento, super.getIdentificadorUnidadeGestora());
    }

    /**
     *
     * @return list
     * @throws SfingeApplicationException
     */
    public List getList() throws SfingeApplicationException, SfingeHibernateException {
        try {
            // Returns the DAO's full list for the current unit; failures become 1303 and the
            // session is closed afterwards.
            return this.getInstanceDAO().getList(super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }
}

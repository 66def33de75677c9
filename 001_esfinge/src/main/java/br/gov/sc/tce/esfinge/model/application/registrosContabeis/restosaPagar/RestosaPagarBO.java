/*
 * Manages restos-a-pagar records for the management unit this object was built with, and every
 * query passes that unit to its DAO. Saving checks the unique key first. Deleting walks the
 * dependent records (payment write-offs with their advance accountability rows, cancellations,
 * transfers) before removing the record. Three consistency checks add SfingeBusinessException
 * entries to a caller's list instead of throwing, and verificarRegraNegocioRem runs them in
 * sequence. DAOs are created lazily and reused per instance, helper BOs are built fresh per call,
 * and the released competence is cached in a field after its first lookup.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces.NaoProcesParaProcesBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces.NaoProcesParaProcesDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.prestacaoContasAntecipado.PrestacaoContasAntecipadoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestosaPagarBO extends SfingeBusinessBO {

    /**
     * Holds -1 until getCompetenciaLiberada first loads the released competence. After that the
     * cached value is reused for the rest of this object's life, so a competence released later is
     * not seen by this instance.
     */
    private int competencia = -1;

    /**
     * Always returns true, so the guarded block in saveProcess always runs and the duplicate-key
     * lookup there is the only save-time rule.
     */
    public boolean businessValidation(Object object) throws SfingeValidateException {

        return true;

    }

    /**
     * Deletes in dependency order: first each payment write-off's advance accountability rows,
     * then that write-off, then cancellations, then transfers, and finally the record itself. Each
     * dependent goes through its own BO's deleteProcess, so any rules those BOs apply on delete
     * also run here.
     */
    public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {



        BaixaRestosBO baixaRestosBO = this.getBaixaRestosBO();



        List listbaixa = new ArrayList();



        PrestacaoContasAntecipadoBO prestacaoContasAntecipadoBO = this.getPrestacaoContasAntecipadoBO();



        List listpre = new ArrayList();



        // Looks up write-offs by this record's identifier within the current unit. A null result
        // skips the whole write-off block.
        listbaixa = baixaRestosBO.getInstanceDAO().getBaixaPagamentoPorRestosaPagar(((RestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());



        if (listbaixa != null) {



            for (int i = 0; i < listbaixa.size(); i++) {



                // The list is reloaded for each write-off, so only the accountability rows of the
                // write-off at index i are removed before that write-off is deleted.
                listpre  = prestacaoContasAntecipadoBO.getInstanceDAO().getPrestacaoContasPorBaixaRestos(((BaixaPagamentoRestosAPagar) listbaixa.get(i)).getIdentificador(), super.getIdentificadorUnidadeGestora());



                if (listpre != null) {



                    for (int y = 0; y < listpre.size(); y++) {



                        prestacaoContasAntecipadoBO.deleteProcess(listpre.get(y));



                    }



                }



                // The write-off is deleted only after its accountability rows are gone.
                baixaRestosBO.deleteProcess(listbaixa.get(i));



            }



        }









        CancelaRestosBO cancelaRestosBO = this.getCancelaRestosBO();



        List listcan = new ArrayList();



        // Cancellations are found the same way, by record identifier and unit, and a null list is
        // skipped.
        listcan = cancelaRestosBO.getInstanceDAO().getCancRestosPagarPorRestosaPagar(((RestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());



        if (listcan != null) {



            for (int i = 0; i < listcan.size(); i++) {



                cancelaRestosBO.deleteProcess(listcan.get(i));


            }


        }







        NaoProcesParaProcesBO naoProcesParaProcesBO = this.getNaoProcesParaProcesBO();



        List listpro = new ArrayList();



        // Transfers from non-processed to processed are gathered and deleted last among the
        // dependents.
        listpro = naoProcesParaProcesBO.getInstanceDAO().getTransfNaoProcessadoPorRestosaPagar(((RestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());



        if (listpro != null) {



            for (int i = 0; i < listpro.size(); i++) {



                naoProcesParaProcesBO.deleteProcess(listpro.get(i));


            }


        }





        // The record itself is removed only after all dependents found above are gone.
        getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());



    }





    /**
     * Action 2 is the value insereImportacao also passes to saveData, and only that action
     * triggers the duplicate lookup below. Other actions go straight to the DAO.
     */
    public void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException {



        if (this.businessValidation(object)) {

            try {


                RestosAPagar restosAPagar = (RestosAPagar) object;


                // Uses the seven-argument DAO lookup with this object's unit. Any row found means
                // the key is taken, so message 1628 is thrown before anything is written.
                if (2 == action && getInstanceDAO().getChaveUnica(restosAPagar.getAnoempenho(),restosAPagar.getCodigoUnidadeOrcamentaria(),restosAPagar.getEmpenho(),restosAPagar.getNumeroEmpenho(), restosAPagar.getSubempenho(), restosAPagar.getNumeroSubempenho(), super.getIdentificadorUnidadeGestora()) != null) {


                    throw new SfingeValidateException(1628L);


                }


                getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());


            } catch (SfingeApplicationException e) {



                // A unique-constraint error raised by the DAO during the write is mapped to the
                // same message 1628. This covers actions that skipped the lookup as well as a race
                // with another insert. Every other application error is rethrown unchanged.
                if (super.isUniqueError(e)) {



                    throw new SfingeApplicationException(1628L);



                } else {

                    throw e;

                }

            }

        }

    }



    /**
     * DAO failures are wrapped in message 1303. The finally block closes the Hibernate session
     * whether the query succeeded or failed, so the returned list is already detached from its
     * session.
     */
    public List getListRestosapagarA() throws SfingeApplicationException, SfingeHibernateException {



        try {



            return this.getInstanceDAO().getListRestosapagarA(super.getIdentificadorUnidadeGestora());



        } catch (SfingeApplicationException e) {



            throw new SfingeApplicationException(1303, e);
        } finally {



            super.closeHibernateSession();



        }







    }







    /**
     * Same wrapping and session close as getListRestosapagarA; only the DAO query called differs.
     */
    public List getListRestosapagarB() throws SfingeApplicationException, SfingeHibernateException {



        try {



            return this.getInstanceDAO().getListRestosapagarB(super.getIdentificadorUnidadeGestora());



        } catch (SfingeApplicationException e) {



            throw new SfingeApplicationException(1303, e);



        } finally {



            super.closeHibernateSession();



        }





    }



    /**
     * Same pattern again, calling the unsuffixed DAO list query.
     */
    public List getListRestosapagar() throws SfingeApplicationException, SfingeHibernateException {



        try {



            return this.getInstanceDAO().getListRestosapagar(super.getIdentificadorUnidadeGestora());



        } catch (SfingeApplicationException e) {



            throw new SfingeApplicationException(1303, e);



        } finally {



            super.closeHibernateSession();



        }





    }



    /**
     * Creates the DAO on first use, bound to this object's session ID. Later calls reuse the same
     * instance, which is stored in the restosaPagar field declared further down.
     */
    public RestosaPagarDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {



        if (restosaPagar == null) {



            restosaPagar = new RestosaPagarDAO(super.getSessionID());



        }



        return restosaPagar;



    }







    /**
     * The session ID and unit identifier go to the base class. Every query in this class reads the
     * unit back through super.getIdentificadorUnidadeGestora().
     */
    public RestosaPagarBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }



    /**



     *
     <pre>



     * = 1669 = A quantidade transferida do

     *
     %s
     restos não processados para restos a pagar processados



     * (
     %s
     ) não pode ser maior que a quantidade não processada

     * disponível na dotação (
     %s
     ) do

     *
     %s
     exercício atual para a Unidade Orçamentária

     * (
     %s
     ).



     * </pre>



     */



    public void verificaConsistenciaTransfRestosAPagarProcessadoNaoProcessado(Object bean, List lstErro) {
        // Any exception in this block, including a failed competence lookup, a null list or a
        // missing Empenho, ends in the catch. There it becomes message 1670, so the method never
        // throws.
        try {


            // The first call loads the competence and caches it in the field. A failure here also
            // falls through to message 1670.
            int competencia = (int) getCompetenciaLiberada();



            List listTransfNaoProcessado = null;

            List listCancelamentoRestosaPagar = null;



            double vlrNaoProcessado = 0;

            double vlrTransferencia = 0;

            double vlrCancelamento = 0;

            String nrEmpenho = null;

            int idRestosaPagar = ((RestosAPagar) bean).getIdentificador();



            // The number shown in the message comes from the record when it is non-zero, otherwise
            // from the linked Empenho bean. Example: record number 0 with an Empenho numbered 345
            // gives "345".
            if (((RestosAPagar) bean).getNumeroEmpenho() == 0) {



                nrEmpenho = "" + ((RestosAPagar) bean).getEmpenho().getNumeroEmpenho();



            } else {



                nrEmpenho = "" + ((RestosAPagar) bean).getNumeroEmpenho();



            }



            vlrNaoProcessado = ((RestosAPagar) bean).getValornaoprocessado();



            vlrTransferencia = 0;



            vlrCancelamento = 0;



            listTransfNaoProcessado = null;



            listCancelamentoRestosaPagar = null;







            // Adds up every transfer recorded for this record in the current unit. A null list
            // throws inside the loop and is reported as 1670.
            listTransfNaoProcessado = this.getInstanceTransferenciaNaoProcessadoProcessadoDAO().getTransfNaoProcessadoPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());





            for (int j = 0; j < listTransfNaoProcessado.size(); j++) {



                vlrTransferencia += ((TransferenciaNaoProcessadoProcessado) listTransfNaoProcessado.get(j)).getValortransferencia();



            }







            listCancelamentoRestosaPagar = this.getInstanceCancelamentoRestosaPagarDAO().getCancRestosPagarPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());





            for (int j = 0; j < listCancelamentoRestosaPagar.size(); j++) {



                // Only the non-processed part of each cancellation is subtracted, because this
                // rule limits what can still leave the non-processed balance.
                vlrCancelamento += ((CancelamentoRestosAPagar) listCancelamentoRestosaPagar.get(j)).getValornaoprocessado();



            }







            // Transfers may not exceed the non-processed amount left after cancellations. Example:
            // non-processed 1000, non-processed cancellations 200, transfers 850; 850 > 800 fails
            // here, and the error is added only if Util.movimentoBalanceado also rejects the pair.
            if (vlrTransferencia > (vlrNaoProcessado - vlrCancelamento)) {



                if (!Util.movimentoBalanceado(vlrTransferencia, (vlrNaoProcessado - vlrCancelamento))) {



                    String anoEmpenho = "" + ((RestosAPagar) bean).getAnoempenho();



                    String codUnidadeOrcamentaria = "" + ((RestosAPagar) bean).getCodigoUnidadeOrcamentaria();







                    // The five message arguments are, in order: transferred total, empenho number,
                    // available amount, empenho year and budget unit code. Both currency values go
                    // through Util.formataCurrency.
                    lstErro.add(new SfingeBusinessException(1669, new String[]{Util.formataCurrency(vlrTransferencia), nrEmpenho, Util.formataCurrency(vlrNaoProcessado - vlrCancelamento), anoEmpenho, codUnidadeOrcamentaria}));



                }



            }



        } catch (Exception e) {



            // Every kind of failure collapses into the generic message 1670. The original
            // exception is not attached.
            lstErro.add(new SfingeBusinessException(1670));



        }



    }



    /**



     *
     <pre>



     * = 1671 = A quantidade cancelada de

     *
     %s
     restos pagos (
     %s
     ) não pode ser maior



     * que a quantidade total paga (
     %s
     ) de restos a pagar do

     *
     %s
     exercício atual para a Unidade Orçamentária

     * (
     %s
     ).



     * </pre>



     *



     * <pre>



     * = 1672 = A quantidade cancelada de

     *
     %s
     restos não processados (
     %s
     ) não pode ser maior



     * que a quantidade total não processada disponível (
     %s
     ) de restos a pagar do

     *
     %s
     exercício atual para a Unidade Orçamentária

     * (
     %s
     ).



     * </pre>



     */



    public void verificaConsistenciaCancelamentoRestosAPagar(Object bean,List lstErro) {
        try {


            // Loads or reuses the cached competence, and a failure here ends in message 1670 like
            // any other error in this method.
            int competencia = (int) getCompetenciaLiberada();



            List listTransfNaoProcessado = null;

            List listCancelamentoRestosaPagar = null;



            double vlrProcessado = 0;

            double vlrTransferencia = 0;

            double vlrCancelamento = 0;

            double vlrCancNaoProc = 0;

            double vlrNaoProcessado = 0;

            int idRestosaPagar = 0;

            boolean flErro = false;

            String mensagem = null;

            String nrEmpenho = null;

            Empenho empenho = null;

            RestosAPagar restosAPagar = null;



            restosAPagar = (RestosAPagar) bean;



            idRestosaPagar = restosAPagar.getIdentificador();





            // Builds the empenho number for the messages the same way as the transfer check: the
            // record's own number, or the linked Empenho's number when the record's is 0.
            if (((RestosAPagar) bean).getNumeroEmpenho() == 0) {



                nrEmpenho = "" + ((RestosAPagar) bean).getEmpenho().getNumeroEmpenho();



            } else {



                nrEmpenho = "" + ((RestosAPagar) bean).getNumeroEmpenho();



            }







            empenho = restosAPagar.getEmpenho();



            vlrProcessado = ((RestosAPagar) bean).getValorprocessado();



            vlrNaoProcessado = ((RestosAPagar) bean).getValornaoprocessado();



            vlrTransferencia = 0;



            vlrCancelamento = 0;



            vlrCancNaoProc = 0;



            listTransfNaoProcessado = null;



            listCancelamentoRestosaPagar = null;



            flErro = false;







            // Transfer totals are summed first because both limits below depend on them.
            listTransfNaoProcessado = this.getInstanceTransferenciaNaoProcessadoProcessadoDAO().getTransfNaoProcessadoPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());





            for (int j = 0; j < listTransfNaoProcessado.size(); j++) {



                vlrTransferencia += ((TransferenciaNaoProcessadoProcessado) listTransfNaoProcessado.get(j)).getValortransferencia();



            }







            listCancelamentoRestosaPagar = this.getInstanceCancelamentoRestosaPagarDAO().getCancRestosPagarPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());







            // With no cancellations there is nothing to check, so the method returns without
            // adding to the list.
            if (listCancelamentoRestosaPagar == null || listCancelamentoRestosaPagar.size() == 0) {



                return;



            } else {



                // Processed and non-processed cancellation parts are summed separately, since each
                // is checked against its own limit.
                for (int j = 0; j < listCancelamentoRestosaPagar.size(); j++) {



                    vlrCancelamento += ((CancelamentoRestosAPagar) listCancelamentoRestosaPagar.get(j)).getValorprocessado();



                    vlrCancNaoProc += ((CancelamentoRestosAPagar) listCancelamentoRestosaPagar.get(j)).getValornaoprocessado();



                }



                // Transfers count as available on the processed side. Example: processed 500,
                // transfers 300, processed cancellations 900; 900 > 800 adds message 1671 unless
                // Util.movimentoBalanceado accepts the pair.
                if (vlrCancelamento > (vlrProcessado + vlrTransferencia)) {



                    if (!Util.movimentoBalanceado(vlrCancelamento, (vlrProcessado + vlrTransferencia))) {



                        String anoEmpenho = "" + ((RestosAPagar) bean).getAnoempenho();



                        String codUnidadeOrcamentaria = "" + ((RestosAPagar) bean).getCodigoUnidadeOrcamentaria();







                        lstErro.add(new SfingeBusinessException(1671, new String[]{Util.formataCurrency(vlrCancelamento), nrEmpenho, Util.formataCurrency(vlrProcessado + vlrTransferencia), anoEmpenho, codUnidadeOrcamentaria}));



                    }



                }



                // Transfers are taken out of the non-processed side. Example: non-processed 1000,
                // transfers 300, non-processed cancellations 750; 750 > 700 adds message 1672.
                // This check runs whether or not 1671 was added, so one call can report both.
                if (vlrCancNaoProc > (vlrNaoProcessado - vlrTransferencia)) {



                    if (!Util.movimentoBalanceado(vlrCancNaoProc, (vlrNaoProcessado - vlrTransferencia))) {



                        String anoEmpenho = "" + ((RestosAPagar) bean).getAnoempenho();



                        String codUnidadeOrcamentaria = "" + ((RestosAPagar) bean).getCodigoUnidadeOrcamentaria();







                        lstErro.add(new SfingeBusinessException(1672, new String[]{Util.formataCurrency(vlrCancNaoProc), nrEmpenho, Util.formataCurrency(vlrNaoProcessado - vlrTransferencia), anoEmpenho, codUnidadeOrcamentaria}));



                    }



                }



            }



        } catch (Exception e) {



            // As in the transfer check, every failure becomes message 1670 without its cause.
            lstErro.add(new SfingeBusinessException(1670));



        }



    }







    /**



     *
     <pre>



     * = 1673 = A quantidade paga em

     *
     %s
     restos (
     %s
     ) não pode ser maior que a quantidade total



     * disponível para pagamento (
     %s
     ) de restos a pagar do

     *
     %s
     exercício atual para a Unidade Orçamentária

     * (
     %s
     ).



     * </pre>



     */



    public void verificaConsistenciaBaixaPagamentoRestosAPagar(Object bean,List lstErro) {
        try {


            // The competence lookup can fail here too and is reported as 1670.
            int competencia = (int) getCompetenciaLiberada();



            List listTransfNaoProcessado = null;

            List listCancelamentoRestosaPagar = null;



            List listBaixaPagamento = null;







            String nrEmpenho = null;

            Empenho empenho = null;

            double vlrProcessado = 0;

            double vlrTransferencia = 0;

            double vlrCancelamento = 0;

            double vlrBaixa = 0;





            vlrProcessado = 0;



            vlrTransferencia = 0;



            vlrCancelamento = 0;



            vlrBaixa = 0;





            int idRestosaPagar = ((RestosAPagar) bean).getIdentificador();



            if (((RestosAPagar) bean).getNumeroEmpenho() == 0) {



                nrEmpenho = "" + ((RestosAPagar) bean).getEmpenho().getNumeroEmpenho();



            } else {



                nrEmpenho = "" + ((RestosAPagar) bean).getNumeroEmpenho();



            }







            vlrProcessado = ((RestosAPagar) bean).getValorprocessado();



            vlrTransferencia = 0;



            vlrCancelamento = 0;



            listTransfNaoProcessado = null;



            listCancelamentoRestosaPagar = null;







            // Write-offs are loaded first. When there are none the method returns early, so no
            // transfer or cancellation query runs. A null list throws on size() and is reported as
            // 1670.
            listBaixaPagamento = this.getInstanceBaixaPagamentoDAO().getBaixaPagamentoPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());



            if (listBaixaPagamento.size() <= 0) {



                return;



            }





            for (int j = 0; j < listBaixaPagamento.size(); j++) {



                // Adds the write-off values to get the total paid against this record.
                vlrBaixa += ((BaixaPagamentoRestosAPagar) listBaixaPagamento.get(j)).getValorbaixa();



            }





            listTransfNaoProcessado = this.getInstanceTransferenciaNaoProcessadoProcessadoDAO().getTransfNaoProcessadoPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());







            for (int j = 0; j < listTransfNaoProcessado.size(); j++) {



                vlrTransferencia += ((TransferenciaNaoProcessadoProcessado) listTransfNaoProcessado.get(j)).getValortransferencia();



            }







            listCancelamentoRestosaPagar = this.getInstanceCancelamentoRestosaPagarDAO().getCancRestosPagarPorRestosaPagar(idRestosaPagar, super.getIdentificadorUnidadeGestora());







            for (int j = 0; j < listCancelamentoRestosaPagar.size(); j++) {



                // Only the processed part of cancellations reduces what is available for payment.
                vlrCancelamento += ((CancelamentoRestosAPagar) listCancelamentoRestosaPagar.get(j)).getValorprocessado();



            }







            // Available for payment is processed plus transfers minus processed cancellations.
            // Example: 500 + 300 − 100 = 700, so write-offs totalling 750 add message 1673 unless
            // Util.movimentoBalanceado accepts 750 against 700.
            if (vlrBaixa > ((vlrProcessado + vlrTransferencia) - vlrCancelamento)) {



                if (!Util.movimentoBalanceado(vlrBaixa, ((vlrProcessado + vlrTransferencia) - vlrCancelamento))) {



                    String anoEmpenho = "" + ((RestosAPagar) bean).getAnoempenho();



                    String codUnidadeOrcamentaria = "" + ((RestosAPagar) bean).getCodigoUnidadeOrcamentaria();







                    lstErro.add(new SfingeBusinessException(1673, new String[]{Util.formataCurrency(vlrBaixa), nrEmpenho, Util.formataCurrency((vlrProcessado + vlrTransferencia) - vlrCancelamento), anoEmpenho, codUnidadeOrcamentaria}));







                }



            }



        } catch (Exception e) {



            // Failures are collected as the generic message 1670, so the checks that run after
            // this one are not blocked.
            lstErro.add(new SfingeBusinessException(1670));



        }



    }







    /**
     * Created on first use by the getter below and then kept for the life of this BO. The same
     * applies to the other DAO fields in this class.
     */
    private NaoProcesParaProcesDAO transferenciaNaoProcessadoProcessadoDAO = null;



    /**
     * Lazily builds the transfer DAO with this object's session ID and returns the cached instance
     * on later calls.
     */
    public NaoProcesParaProcesDAO getInstanceTransferenciaNaoProcessadoProcessadoDAO() throws SfingeApplicationException, SfingeHibernateException {



        if (transferenciaNaoProcessadoProcessadoDAO == null) {



            transferenciaNaoProcessadoProcessadoDAO = new NaoProcesParaProcesDAO(super.getSessionID());



        }



        return transferenciaNaoProcessadoProcessadoDAO;



    }







    private CancelaRestosDAO cancelamentoRestosaPagarDAO = null;



    /**
     * Lazily builds the cancellation DAO used by the consistency checks and by
     * countRelacionamentos.
     */
    public CancelaRestosDAO getInstanceCancelamentoRestosaPagarDAO() throws SfingeApplicationException, SfingeHibernateException {



        if (cancelamentoRestosaPagarDAO == null) {



            cancelamentoRestosaPagarDAO = new CancelaRestosDAO(super.getSessionID());



        }



        return cancelamentoRestosaPagarDAO;



    }









    private ValidacaoMensagemDAO validacaoMensagemDAO = null;



    /**
     * Same lazy pattern, for the validation message DAO.
     */
    public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {



        if (validacaoMensagemDAO == null) {



            validacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());



        }



        return validacaoMensagemDAO;



    }







    private BaixaRestosDAO baixaRestosDAO = null;



    /**
     * Lazily builds the write-off DAO used by the payment check and by countRelacionamentos.
     * deleteProcess does not use it; it goes through BaixaRestosBO's own DAO instead.
     */
    public BaixaRestosDAO getInstanceBaixaPagamentoDAO() throws SfingeApplicationException, SfingeHibernateException {



        if (baixaRestosDAO == null) {



            baixaRestosDAO = new BaixaRestosDAO(super.getSessionID());



        }



        return baixaRestosDAO;



    }



    /**
     * Backing field for getInstanceDAO. It is null until the first call.
     */
    private RestosaPagarDAO restosaPagar = null;



    private SubempenhoDAO subempenhoDAO = null;







    /**
     * Same lazy pattern, for the subempenho DAO.
     */
    public SubempenhoDAO getInstanceSubEmpenhoDAO() throws SfingeApplicationException, SfingeHibernateException {



        if (subempenhoDAO == null) {



            subempenhoDAO = new SubempenhoDAO(super.getSessionID());



        }



        return subempenhoDAO;



    }





    /**
     * Each helper BO is built new on every call with the same session and unit, so nothing is kept
     * between calls. The delete methods build each one once and reuse it inside their loops.
     */
    private CancelaRestosBO getCancelaRestosBO() {


        return new CancelaRestosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());



    }



    private NaoProcesParaProcesBO getNaoProcesParaProcesBO() {


        return new NaoProcesParaProcesBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());



    }



    private PrestacaoContasAntecipadoBO getPrestacaoContasAntecipadoBO() {


        return new PrestacaoContasAntecipadoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());



    }

    private BaixaRestosBO getBaixaRestosBO() {


        return new BaixaRestosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());



    }


    /**
     * Same cascade as deleteProcess except that the accountability rows are not deleted here. Each
     * write-off goes straight to BaixaRestosBO.deleteProcess, so any handling of those rows
     * depends on that method.
     */
    public void deleteProcessA(Object object) throws SfingeApplicationException, SfingeHibernateException {



        BaixaRestosBO baixaRestosBO = this.getBaixaRestosBO();



        List listbaixa = new ArrayList();



        PrestacaoContasAntecipadoBO prestacaoContasAntecipadoBO = this.getPrestacaoContasAntecipadoBO();



        List listpre = new ArrayList();



        listbaixa = baixaRestosBO.getInstanceDAO().getBaixaPagamentoPorRestosaPagar(((RestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());



        if (listbaixa != null) {



            for (int i = 0; i < listbaixa.size(); i++) {



                baixaRestosBO.deleteProcess(listbaixa.get(i));



            }



        }









        CancelaRestosBO cancelaRestosBO = this.getCancelaRestosBO();



        List listcan = new ArrayList();



        listcan = cancelaRestosBO.getInstanceDAO().getCancRestosPagarPorRestosaPagar(((RestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());



        if (listcan != null) {



            for (int i = 0; i < listcan.size(); i++) {



                cancelaRestosBO.deleteProcess(listcan.get(i));



            }



        }







        NaoProcesParaProcesBO naoProcesParaProcesBO = this.getNaoProcesParaProcesBO();



        List listpro = new ArrayList();



        listpro = naoProcesParaProcesBO.getInstanceDAO().getTransfNaoProcessadoPorRestosaPagar(((RestosAPagar) object).getIdentificador(), super.getIdentificadorUnidadeGestora());



        if (listpro != null) {



            for (int i = 0; i < listpro.size(); i++) {



                naoProcesParaProcesBO.deleteProcess(listpro.get(i));


            }


        }



        getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());



    }






    /**
     * Passes the subempenho, year, empenho and both numbers straight to the DAO together with this
     * object's unit, without the unit-type branching of the six-argument overload.
     */
    public RestosAPagar getChaveUnica(Subempenho subempenho, int anoEmpenho, Empenho empenho, long numeroEmpenho, long numeroSubEmpenho) throws SfingeApplicationException, SfingeHibernateException {


        return getInstanceDAO().getChaveUnica(subempenho, anoEmpenho, empenho, numeroEmpenho, numeroSubEmpenho, super.getIdentificadorUnidadeGestora());



    }





    /**
     * The competence comes from the caller, not from the cached field. Errors are wrapped in 1303
     * and the session is closed in finally, as in the other list queries.
     */
    public List getRestosapagar(long competencia) throws SfingeApplicationException, SfingeHibernateException {



        try {



            return this.getInstanceDAO().getRestosapagar(competencia, getIdentificadorUnidadeGestora());



        } catch (SfingeApplicationException e) {



            throw new SfingeApplicationException(1303, e);



        } finally {



            super.closeHibernateSession();



        }



    }







    /**
     * Runs the transfer and cancellation checks on every call; the payment write-off check runs
     * only when super.is2005() is true. All three append to the same lstErro, so the caller gets
     * every problem found at once.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        this.verificaConsistenciaTransfRestosAPagarProcessadoNaoProcessado(bean,lstErro);
        this.verificaConsistenciaCancelamentoRestosAPagar(bean,lstErro);



        if (super.is2005()) {


            this.verificaConsistenciaBaixaPagamentoRestosAPagar(bean,lstErro);



        }



    }



    /**
     * Always returns true.
     */
    public boolean verificarRegraIndividual() {



        return true;



    }



    /**
     * The overload without a bean performs no checks.
     */
    public void verificarRegraNegocioRem(List lstErro) {

    }



    /**
     * Unlike saveProcess, this goes through the six-argument getChaveUnica, which chooses the
     * lookup by unit type and year. A hit raises SfingeUniqueKeyException 1628.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {



        RestosAPagar restosapagar = (RestosAPagar) obj;





        if (this.getChaveUnica(restosapagar.getAnoempenho(), restosapagar.getCodigoUnidadeOrcamentaria(), restosapagar.getEmpenho(), restosapagar.getSubempenho(), restosapagar.getNumeroEmpenho(), restosapagar.getNumeroSubempenho()) != null) {



            throw new SfingeUniqueKeyException(1628);



        }



    }






    public void verificarRegraImportacao(Object bean, List lstErro) {



        // The pattern reads only a year, so parsing "2008" gives January 1 of 2008 in the default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");



        RestosAPagar rp = (RestosAPagar) bean;



        int competencia = 0;



        int anoEmpenho = rp.getAnoempenho();



        int anoCompetencia = 0;



        Date dtAnoEmpenho = null;



        int bimestreAtual = 0;



        int sextoBimestre = 6;



        boolean validar = true;



        try {



            // Asks CompetenciaBO directly rather than using the cached field. If this fails,
            // competencia and anoCompetencia keep their initial value 0.
            CompetenciaBO competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());



            competencia = competenciaBO.getCompetenciaLiberada();



            // The first four digits of the competence are its year.
            anoCompetencia = Integer.parseInt(String.valueOf(competencia).substring(0, 4));



        } catch (Exception e) {



            // Falha ao obter a competência liberada é ignorada; seguem os valores iniciais
        }



        // Everything after the first four digits is read as the bimester. Example: competence
        // 200806 gives year 2008 and bimester 6.
        bimestreAtual = Integer.parseInt(String.valueOf(competencia).substring(4));



        // An empenho from the competence's own year is accepted only in the sixth bimester.
        // Otherwise message 51125 is added and the remaining import checks are skipped.
        if (anoEmpenho == anoCompetencia && bimestreAtual != sextoBimestre) {







            lstErro.add(new SfingeBusinessException(51125));



            validar = false;



        }





        if (validar) {



            try {



                dtAnoEmpenho = sdf.parse(anoEmpenho + "");



            } catch (ParseException e) {



                /**
                 * Como a data será definida pelo ano informado, ela sempre será válida. Não
                 * é necessário tratar o Exception.
                 */
            }



            // Person type 1 is validated as a CPF and type 2 as a CGC, and both failures add
            // message 51089. Any other type code skips the document check.
            if (rp.getTipopessoa().getCodigo() == 1) {



                if (!Util.validaCPF(String.valueOf(rp.getCodigocic()))) {



                    lstErro.add(new SfingeBusinessException(51089));



                }



            } else if (rp.getTipopessoa().getCodigo() == 2) {



                if (!Util.validaCGC(String.valueOf(rp.getCodigocic()))) {



                    lstErro.add(new SfingeBusinessException(51089));



                }



            }





            // Adds message 1668 when Util.isDataMaiorFimPeriodoCompetencia reports the empenho
            // year's date as past the end of the competence period.
            if (Util.isDataMaiorFimPeriodoCompetencia(competencia, dtAnoEmpenho)) {



                lstErro.add(new SfingeBusinessException(1668));



            }



        }



    }



    /**
     * Always inserts with action 2 and skips the duplicate lookup that saveProcess does. A
     * unique-constraint error becomes message 1627 here, not the 1628 used by saveProcess.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {



        try {



            this.getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {



            if (SfingeBusinessDAO.isUniqueError(e)) {



                throw new SfingeBusinessException(1627);



            } else {



                throw e;



            }



        } catch (ClassCastException e) {



            // A ClassCastException raised while saving, for example when obj is not the expected
            // bean, becomes message 1312 with the cause attached.
            throw new SfingeBusinessException(1312, e);



        }



    }

    /**
     * Static caches for the bean classes used as map keys in countRelacionamentos. They are filled
     * on first use and shared by every instance.
     */
    static Class baixaPagamentoRestosAPagarClass;
    static Class cancelamentoRestosAPagarClass;
    static Class transferenciaNaoProcessadoProcessadoClass;


    /**
     * Dada uma instância de um objeto, obtém o total de relacionamentos para
     * cada recurso, onde a chave é a classe do recurso e o valor é o total de relacionamentos.
     *
     * @param restosaPagar Instância com dados do model
     * @return mapa com o total de relacionamentos por classe
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     * @throws SfingeBusinessException
     */
    public Map countRelacionamentos(RestosAPagar restosaPagar) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Maps each related bean class to its count of records linked to the given restos-a-pagar.
        Map retorno = new HashMap();

        List listaBaixa = null;
        List listaCancelamento = null;
        List listaTransferencia = null;

        // Counts write-offs directly, then merges each write-off's own relationship counts into
        // the same map.
        listaBaixa = getInstanceBaixaPagamentoDAO().getListBaixaRestos(restosaPagar, super.getIdentificadorUnidadeGestora());
        Class c = baixaPagamentoRestosAPagarClass;
        if (c == null) {
            try {
                c = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar");
            } catch (ClassNotFoundException e) {
                // A missing class becomes NoClassDefFoundError, which escapes the declared
                // exceptions of this method.
                throw new NoClassDefFoundError(e.getMessage());
            }
            baixaPagamentoRestosAPagarClass = c;
        }
        // The count is taken with ExclusaoUtil.getTamanhoLista instead of size(), and the loop
        // below guards against a null list separately.
        retorno.put(c, ExclusaoUtil.getTamanhoLista(listaBaixa));

        if (listaBaixa != null) {
            for (int i = 0; i < listaBaixa.size(); i++) {
                // Asks a new BaixaRestosBO for each write-off. ExclusaoUtil.addMap folds those
                // nested counts into retorno, so deeper dependents are included in the totals.
                Map map = getBaixaRestosBO().countRelacionamentos((BaixaPagamentoRestosAPagar) listaBaixa.get(i));
                ExclusaoUtil.addMap(retorno, map);
            }
        }

        // Cancellations are counted only at the top level; their own dependents are not explored.
        listaCancelamento = getInstanceCancelamentoRestosaPagarDAO().getListCancelamentoRestosaPagarPagar(restosaPagar, super.getIdentificadorUnidadeGestora());
        Class c1 = cancelamentoRestosAPagarClass;
        if (c1 == null) {
            try {
                c1 = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cancelamentoRestosAPagarClass = c1;
        }
        retorno.put(c1, ExclusaoUtil.getTamanhoLista(listaCancelamento));

        // Transfers are likewise counted without looking at their dependents.
        listaTransferencia = getInstanceTransferenciaNaoProcessadoProcessadoDAO().getListTransferenciaNaoProcessadoProcessado(restosaPagar, super.getIdentificadorUnidadeGestora());
        Class c2 = transferenciaNaoProcessadoProcessadoClass;
        if (c2 == null) {
            try {
                c2 = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            transferenciaNaoProcessadoProcessadoClass = c2;
        }
        retorno.put(c2, ExclusaoUtil.getTamanhoLista(listaTransferencia));

        return retorno;
    }



    /**
     * Unlike the other overloads, this one uses the unit identifier supplied by the caller rather
     * than this object's unit.
     */
    public RestosAPagar getChaveUnica(int anoEmpenho, int codigoUnidadeOrcamentaria, Empenho empenhoBean, long numeroEmpenho, Subempenho subempenhoBean, long numeroSubempenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, empenhoBean, numeroEmpenho, subempenhoBean, numeroSubempenho, identificadorUnidadeGestora);
    }

    /**
     *
     * Consulta o Restos a Pagar pela chave única.
     *
     * Para UG Estadual Modular, a busca é feita pelo empenho e subempenho a partir de 2009 e
     * pelos números de empenho e subempenho antes disso. Nas demais UGs, a busca é feita pelo
     * empenho quando informado, senão pelos números de empenho e subempenho.
     *
     * @param anoEmpenho
     * @param codigoUnidadeOrcamentaria
     * @param empenho
     * @param subempenho
     * @param numeroEmpenho
     * @param numeroSubempenho
     * @return o Restos a Pagar encontrado ou null
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public RestosAPagar getChaveUnica(int anoEmpenho, int codigoUnidadeOrcamentaria, Empenho empenho, Subempenho subempenho, long numeroEmpenho, long numeroSubempenho) throws SfingeApplicationException, SfingeHibernateException {
        // Example: in a state modular unit, a year of 2008 uses the number-based lookup even when
        // Empenho and Subempenho beans are supplied.
        RestosAPagar retorno = null;
        if (this.isUGEstadualModular()) {
            if (anoEmpenho >= 2009) {
                retorno = this.getInstanceDAO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, empenho, subempenho, super.getIdentificadorUnidadeGestora());
            } else {
                retorno = this.getInstanceDAO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, numeroEmpenho, numeroSubempenho, super.getIdentificadorUnidadeGestora());
            }
        } else if (empenho != null) {
            retorno = this.getInstanceDAO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, empenho, subempenho, super.getIdentificadorUnidadeGestora());
        } else {
            retorno = this.getInstanceDAO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, numeroEmpenho, numeroSubempenho, super.getIdentificadorUnidadeGestora());
        }

        return retorno;
    }

    /**
     * @return o valor da competência liberada
     */
    private long getCompetenciaLiberada() throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        // Loaded once and kept as -1 until then. Callers cast the long result to int.
        if (this.competencia == -1) {
            CompetenciaBO competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

            this.competencia = competenciaBO.getCompetenciaLiberada();
        }
        return this.competencia;
    }

    /**
     * Always looks up by year, budget unit and the two numbers, scoped to this object's unit.
     */
    public RestosAPagar getChaveUnica(int anoEmpenho, int codigoUnidadeOrcamentaria, long numeroEmpenho, long numeroSubempenho) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, numeroEmpenho, numeroSubempenho, super.getIdentificadorUnidadeGestora());
    }
}

/*
 * Validates, stores and cross-checks monthly accounting movement rows (MovimentoContabil) for one
 * session and one management unit. A single-row save goes through businessValidation and, for
 * action 2, a unique-key lookup before the DAO writes the row. An imported row is checked by
 * verificarRegraImportacao and written by insereImportacao. The period checks read the released
 * competencia and fetch movements by month, movement type and account-list sequence number. They
 * compare credit and debit sums with each other, or with revenue, commitment and reversal totals
 * from other DAOs and BOs, and report findings by appending SfingeBusinessException entries to a
 * caller-supplied list rather than throwing them. DAOs and the CompetenciaBO are created lazily
 * and then reused, all bound to the session id given to the constructor.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.controleCompetencia.FrameworkControleCompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada.ReceitaArrecadadaDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoContabil.TipoMovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;
import br.gov.sc.tce.esfinge.util.date.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance works for the session id and unidade gestora passed to its constructor. Every DAO
 * and helper BO it creates shares that session, and every query is scoped to that unit's
 * identifier.
 */
public class MovimentoContabilBO extends SfingeBusinessBO {

    /**
     * Cache for getCompetencia. It stays null until a lookup succeeds, so a failed lookup is
     * retried on the next call.
     */
    ICompetencia competencia = null;
    IUnidadeGestora unidadegestora;

    /**
     * Rejects a row in two cases. The unit is loaded through MainRegistrosContabeis, and a unit
     * whose type code is 5 gets 21090 before the row is even inspected. A movement whose type code
     * is 6 gets 21100 when its account's type code is neither 1 nor 2. Otherwise the method
     * returns true; it has no path that returns false, so callers either proceed or catch an
     * exception.
     */
    @Override
    public boolean businessValidation(Object object)
            throws SfingeValidateException, SfingeApplicationException,
            SfingeHibernateException {

        IUnidadeGestora unidadeGestora = MainRegistrosContabeis
                .loadUnidadeGestora(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());
        if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() == 5) {
            throw new SfingeValidateException(21090);
        }

        // The cast assumes the object is a MovimentoContabil. The check below also needs non-null
        // account, account type and movement type, or it fails with a runtime exception.
        MovimentoContabil vo = (MovimentoContabil) object;
        if (vo.getContacontabil().getTipocontacontabil()
                .getCodigotipocontacontabil() != 1
                && vo.getContacontabil().getTipocontacontabil()
                .getCodigotipocontacontabil() != 2
                && vo.getTipomovimentocontabil()
                .getCodigotipomovimentocontabil() == 6) {
            throw new SfingeValidateException(21100);
        }

        return true;
    }

    /**
     * Deletes through the DAO for this unit without running businessValidation first.
     */
    @Override
    public void deleteProcess(Object object) throws SfingeApplicationException,
            SfingeHibernateException {
        this.getInstanceDAO().deleteData(object, super
                .getIdentificadorUnidadeGestora());
    }

    /**
     * Lazily loads the released competencia via CompetenciaBO. Any exception is swallowed and null
     * is returned, so callers that dereference the result without their own check will see a
     * NullPointerException.
     */
    protected ICompetencia getCompetencia() {
        if (this.competencia == null) {
            try {
                this.competencia = this.getInstanceCompetenciaBO()
                        .getCompetenciaLiberado();
            } catch (Exception e) {
            }
        }
        return this.competencia;

    }

    /**
     * The write happens only after businessValidation passes, and that method throws rather than
     * returning false. For action 2, the same value insereImportacao passes when writing new rows,
     * an existing row with the same anomes, account, movement type and unit makes the save fail
     * with 1646 before the DAO is called.
     */
    @Override
    public void saveProcess(final Object object, final int action)
            throws SfingeValidateException, SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {

        if (this.businessValidation(object)) {
            MovimentoContabil movimentocontabil = (MovimentoContabil) object;
            if (action == 2) {
                if (this.getInstanceDAO()
                        .getChaveUnica(
                        movimentocontabil.getAnomes(),
                        movimentocontabil.getContacontabil()
                        .getIdentificador(),
                        movimentocontabil.getTipomovimentocontabil()
                        .getIdentificador(),
                        super.getIdentificadorUnidadeGestora()) != null) {
                    throw new SfingeBusinessException(1646);
                }
            }

            this.getInstanceDAO()
                    .saveData(object, action,
                    super.getIdentificadorUnidadeGestora());

        }

    }

    /**
     * Lists the movements of one account for this unit. SfingeApplicationException is rewrapped as
     * code 1303, while SfingeHibernateException passes through unchanged. The finally block closes
     * the Hibernate session on success and on failure alike.
     */
    public List getListMovimentoContabil(final ContaContabil contacontabil)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getInstanceDAO().getListMovimentoContabil(contacontabil, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Creates the movement DAO on first use with this BO's session id and returns the same
     * instance on later calls. Every method below that touches movements goes through here.
     */
    public MovimentoContabilDAO getInstanceDAO() throws SfingeApplicationException,
            SfingeHibernateException {
        if (this.movimentoContabilDAO == null) {
            this.movimentoContabilDAO = new MovimentoContabilDAO(super
                    .getSessionID());
        }
        return movimentoContabilDAO;
    }


    /**
     * Same lazy create-once pattern as getInstanceDAO, bound to the BO's session id.
     */
    public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO()
            throws SfingeApplicationException, SfingeHibernateException {

        if (this.instanceValidacaoMensagemDAO == null)
            this.instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super
                    .getSessionID());

        return instanceValidacaoMensagemDAO;
    }

    /**
     * Lazy create-once accessor. verificaMovimentoContabil uses it to load this unit and read its
     * type.
     */
    public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO()
            throws SfingeApplicationException, SfingeHibernateException {

        if (this.instanceUnidadeGestoraDAO == null)
            this.instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super
                    .getSessionID());

        return instanceUnidadeGestoraDAO;
    }

    /**
     * Unlike the DAOs, the CompetenciaBO also receives the unit identifier, so the competencia it
     * reports is the one released for this unit.
     */
    public CompetenciaBO getInstanceCompetenciaBO()
            throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceCompetenciaBO == null)
            this.instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(),
                    super.getIdentificadorUnidadeGestora());

        return instanceCompetenciaBO;
    }

    /**
     * Lazy create-once accessor. verificaBalanceamentoMovimentoContabeis uses it to enumerate the
     * movement types to check.
     */
    public TipoMovimentoContabilDAO getInstanceTipoMovimentoContabilDAO()
            throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceTipoMovimentoContabilDAO == null)
            this.instanceTipoMovimentoContabilDAO = new TipoMovimentoContabilDAO(
                    super.getSessionID());

        return instanceTipoMovimentoContabilDAO;
    }

    /**
     * Only stores the session and unit identifiers in the superclass. No DAO is created until a
     * getter asks for it.
     */
    public MovimentoContabilBO(String sessionID,
            int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);

    }

    /**
     * Checks that the released bimester has movements in both of its months. For competencia
     * 201203 the suffix "03" selects months 05 and 06 of 2012. Any exception, including a failed
     * competencia or unit lookup, is turned into error 51233.
     */
    public void verificaMovimentoContabil(List lstErro) {
        int competencia = 0;
        String bimestre = new String();
        String mes = new String();
        String ano = new String();
        String mensagem = new String();
        IUnidadeGestora unidadeGestora = null;
        MovimentoContabil movimentoContabil = null;
        boolean primeiraOcorrencia = false;
        boolean segundaOcorrencia = false;

        List listaMovimentacao = new ArrayList();

        try {
            competencia = this.getInstanceCompetenciaBO()
                    .getCompetenciaLiberada();
            unidadeGestora = this.getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
            // This check is skipped when the unit type's identifier is 5. Note that it compares
            // getIdentificador here, while businessValidation compares the type code.
            if (unidadeGestora.getTipoUnidade().getIdentificador() != 5) {
                listaMovimentacao = this.getInstanceDAO().getMovimentoContabil(
                        super.getIdentificadorUnidadeGestora(), competencia);
                // competencia is yyyy followed by a two-digit bimester, e.g. 201203 gives bimestre
                // "03" and ano "2012". The month of each row is read the same way from its anomes.
                bimestre = String.valueOf(competencia).substring(4);
                ano = String.valueOf(competencia).substring(0, 4);

                // The flags are never reset inside the loop, so one matching row per month is
                // enough. Rows from months outside the bimester are ignored, and an unexpected
                // suffix leaves both flags false without adding to the message.
                for (int i = 0; i < listaMovimentacao.size(); i++) {
                    movimentoContabil = (MovimentoContabil) listaMovimentacao
                            .get(i);
                    mes = String.valueOf(movimentoContabil.getAnomes())
                            .substring(4);

                    if (bimestre.equals("01")) {
                        if (mes.equals("01")) {
                            primeiraOcorrencia = true;
                        }

                        if (mes.equals("02")) {
                            segundaOcorrencia = true;
                        }
                    } else if (bimestre.equals("02")) {
                        if (mes.equals("03")) {
                            primeiraOcorrencia = true;
                        }

                        if (mes.equals("04")) {
                            segundaOcorrencia = true;
                        }
                    } else if (bimestre.equals("03")) {
                        if (mes.equals("05")) {
                            primeiraOcorrencia = true;
                        }

                        if (mes.equals("06")) {
                            segundaOcorrencia = true;
                        }
                    } else if (bimestre.equals("04")) {
                        if (mes.equals("07")) {
                            primeiraOcorrencia = true;
                        }

                        if (mes.equals("08")) {
                            segundaOcorrencia = true;
                        }
                    } else if (bimestre.equals("05")) {
                        if (mes.equals("09")) {
                            primeiraOcorrencia = true;
                        }

                        if (mes.equals("10")) {
                            segundaOcorrencia = true;
                        }
                    } else if (bimestre.equals("06")) {
                        if (mes.equals("11")) {
                            primeiraOcorrencia = true;
                        }

                        if (mes.equals("12")) {
                            segundaOcorrencia = true;
                        }
                    }

                }

                // Builds the list of missing months. With both missing for bimester 03 it reads
                // "05 / 2012 , 06 / 2012". With only the second month missing it reads "06 /
                // 2012". With only the first missing it reads "05 / 2012 , ", because the
                // separator is appended unconditionally.
                if (bimestre.equals("01")) {
                    if (!primeiraOcorrencia)
                        mensagem = mensagem + "01 / " + ano + " , ";
                    if (!segundaOcorrencia)
                        mensagem = mensagem + "02 / " + ano;
                } else if (bimestre.equals("02")) {
                    if (!primeiraOcorrencia)
                        mensagem = mensagem + "03 / " + ano + " , ";
                    if (!segundaOcorrencia)
                        mensagem = mensagem + "04 / " + ano;
                } else if (bimestre.equals("03")) {
                    if (!primeiraOcorrencia)
                        mensagem = mensagem + "05 / " + ano + " , ";
                    if (!segundaOcorrencia)
                        mensagem = mensagem + "06 / " + ano;
                } else if (bimestre.equals("04")) {
                    if (!primeiraOcorrencia)
                        mensagem = mensagem + "07 / " + ano + " , ";
                    if (!segundaOcorrencia)
                        mensagem = mensagem + "08 / " + ano;
                } else if (bimestre.equals("05")) {
                    if (!primeiraOcorrencia)
                        mensagem = mensagem + "09 / " + ano + " , ";
                    if (!segundaOcorrencia)
                        mensagem = mensagem + "10 / " + ano;
                } else if (bimestre.equals("06")) {
                    if (!primeiraOcorrencia)
                        mensagem = mensagem + "11 / " + ano + " , ";
                    if (!segundaOcorrencia)
                        mensagem = mensagem + "12 / " + ano;
                }

                // The error is added only when at least one month is missing. It carries the rule
                // tag "CON121" and the month list as message arguments, with severity 1.
                if (!mensagem.trim().equals("")) {
                    lstErro.add(new SfingeBusinessException(51139,
                            new String[] { "CON121", mensagem },
                            1));
                }
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51233,
                    1));
        }

    }

    /**
     * The five fields below are the lazily created collaborators. Each is null until its accessor
     * first runs and is then kept for the life of the BO.
     */
    private MovimentoContabilDAO movimentoContabilDAO = null;

    private CompetenciaBO instanceCompetenciaBO = null;

    private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;

    private ValidacaoMensagemDAO instanceValidacaoMensagemDAO = null;

    private TipoMovimentoContabilDAO instanceTipoMovimentoContabilDAO = null;


    private ReceitaArrecadadaDAO receitaArrecadadaDAO;



    /**
     * Same wrapping and session-closing behaviour as the account-based overload, but it filters by
     * competencia number for this unit.
     */
    public List getListMovimentoContabil(final long competencia)
            throws SfingeApplicationException, SfingeHibernateException {

        try {
            return getInstanceDAO().getListMovimentoContabil(competencia,
                    getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Does nothing for a single bean. The period checks run only through the list-only overload
     * below.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {

    }

    @Override
    public boolean verificarRegraIndividual() {

        return false;
    }

    /**
     * Compares the net credit-minus-debit of movement type identifier 2 on accounts whose code
     * starts with '4' against the total collected revenue of the competencia. A mismatch adds
     * 51103 tagged "CON113". Units with type code 5 are skipped.
     */
    public void verificaContabiliazacaoDaReceitaArrecadadaCON113Estado(
            List lstErro) throws SfingeHibernateException,
            SfingeApplicationException {

        if (this.getCodigoTipoUnidade() == 5) {
            return;
        }

        double valorApurado1 = 0;
        double valorApurado2 = 0;
        List movContabilList = null;

        HashMap parameters = new HashMap();
        Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
        tpMovCont.setIdentificador(2);

        // These competencia lookups run before the try, so anything they throw reaches the caller.
        // When called from verificarRegraNegocioRem, it is recorded there as 51104.
        parameters.put("competencia", new Integer(getCompetencia()
                .getNumeroCompetencia()));
        parameters.put("identificadorUnidadeGestora", new Integer(
                getIdentificadorUnidadeGestora()));

        try {

            parameters.put("tipomovimentocontabil", tpMovCont);
            // Raw SQL fragment that the DAO presumably adds as a restriction. It keeps rows whose
            // account code begins with the character 4.
            String sql = "IDENTIFICADORCONTACONTABIL in (select identificador from CONTACONTABIL where SUBSTRING(CODIGOCONTA,1,1) = '4')";
            parameters.put("sql", sql);

            movContabilList = getInstanceDAO().getListMovimentoContabil(parameters, null, null);

            // No movements, or a net value of exactly zero, means there is nothing to reconcile,
            // so the revenue side is never loaded.
            if (movContabilList == null || movContabilList.size() == 0) {
                return;
            }

            valorApurado1 = calculaValorApurado1ReceitaArrecadadaEstado2008(movContabilList);

            if (valorApurado1 == 0.0) {
                return;
            }

            List receitaArrecadadaList = getInstanceReceitaArrecadadaDAO().getReceitaArrecadadaCompetencia(getCompetencia().getNumeroCompetencia(), getIdentificadorUnidadeGestora());

            ReceitaArrecadada recArr;
            for (Iterator iter = receitaArrecadadaList.iterator(); iter.hasNext();) {
                recArr = (ReceitaArrecadada) iter.next();

                // Sums valorarrecadado over every revenue row of the competencia for this unit.
                valorApurado2 = valorApurado2 + recArr.getValorarrecadado();

            }

            // Balance is decided by Util.movimentoBalanceado. The reported difference is
            // ||a|-|b||; for a = -1500.00 and b = 1200.00 it is 300.00. Values use the pattern
            // #,###,##0.00 with the default locale's separators.
            if (!Util.movimentoBalanceado(valorApurado1, valorApurado2)) {
                DecimalFormat df = new DecimalFormat("#,###,##0.00");

                long tipoException = 51103;

                lstErro.add(new SfingeBusinessException(tipoException,
                        new String[] { "CON113", df.format(valorApurado1), df.format(valorApurado2), df.format(Math.abs(Math.abs(valorApurado1) - Math.abs(valorApurado2))) }, 1));
            }

        } catch (Exception e) {

            // Any failure while querying or summing becomes one generic 51104 entry, and the
            // method stops.
            lstErro.add(new SfingeBusinessException(51104,
                    1));
            return;
        }

    }

    /**
     * Entry point for the period checks. The movement-presence and per-month balance checks always
     * run. Units whose sphere code is not 1 get the revenue, commitment and expense-result checks;
     * units with sphere code 1 get only the CON113 variant, and only when isMaiorIgual2008 holds.
     */
    public void verificarRegraNegocioRem(List lstErro) {
        this.verificaMovimentoContabil(lstErro);
        this.verificaBalanceamentoMovimentoContabeis(lstErro);

        // The two checks above handle their own exceptions. This catch covers what the
        // sphere-dependent checks let escape, such as a competencia lookup done outside their own
        // try blocks.
        try {

            if (this.getCodigoTipoEsfera() != 1) {
                this.verificaContabiliazacaoDaReceitaArrecadada(lstErro);
                this.verificaContabilizacaoDespesaEmpenhada(lstErro);
                this.verificarApuracaoResultadoDespesaOrc(lstErro);
            } else if (this.isMaiorIgual2008()) {
                this
                        .verificaContabiliazacaoDaReceitaArrecadadaCON113Estado(lstErro);
            }

        } catch (Exception e1) {
            lstErro.add(new SfingeBusinessException(51104,
                    1));
        }

    }

    /**
     * For every movement type except code 6, checks that credits equal debits within each month of
     * the released bimester. Each type and month pair is reported separately with 51120. Any
     * exception, including a bad competencia format, becomes a single 51119 entry.
     */
    protected void verificaBalanceamentoMovimentoContabeis(List lstErro) {
        DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
        List listaTipoMovimentoContabil = null;
        List listaMovimentoContabil = null;
        int competencia = 0;
        double somaCredito = 0;
        double somaDebito = 0;
        try {
            competencia = this.getInstanceCompetenciaBO()
                    .getCompetenciaLiberada();

            listaTipoMovimentoContabil = this
                    .getInstanceTipoMovimentoContabilDAO()
                    .getListaTipoMovimentoContabil(
                    super.getIdentificadorUnidadeGestora());

            // Parsing "201203" as yyyyMM yields year 2012 and calendar month March. Adding one to
            // the zero-based MONTH gives mesCompetencia 3, which the loop below treats as the
            // bimester number.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            Date dataCompentencia = sdf.parse(String
                    .valueOf(competencia));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dataCompentencia);
            int anoCompetencia = calendar.get(Calendar.YEAR);
            int mesCompetencia = (calendar.get(Calendar.MONTH) + 1);

            int mes;
            int anoMes;
            for (Iterator iter = listaTipoMovimentoContabil.iterator(); iter
                    .hasNext();) {
                Tipomovimentocontabil tipoMovimentoContabil = (Tipomovimentocontabil) iter
                        .next();
                MovimentoContabil movimentoContabil = null;

                if (tipoMovimentoContabil.getCodigo() != 6) {

                    // the competencia suffix is a bimester: check each of its two months
                    for (int i = 0; i < 2; i++) {
                        // Bimester 3 gives mes 5 and then 6, so anoMes is 2012 * 100 + 5 = 201205
                        // and then 201206.
                        mes = (mesCompetencia * 2) - 1 + i;
                        anoMes = (anoCompetencia * 100) + (mes);

                        listaMovimentoContabil = this
                                .getInstanceDAO()
                                .getListMovimentoContabilPorTipoMovimento(
                                tipoMovimentoContabil
                                        .getIdentificador(),
                                anoMes,
                                super
                                        .getIdentificadorUnidadeGestora());

                        // Months with no rows are skipped, so they are never reported as
                        // unbalanced.
                        if (listaMovimentoContabil.size() > 0) {
                            for (Iterator iterator = listaMovimentoContabil.iterator(); iterator.hasNext();) {
                                movimentoContabil = (MovimentoContabil) iterator.next();
                                somaCredito = somaCredito + movimentoContabil.getValorcredito();
                                somaDebito = somaDebito + movimentoContabil.getValordebito();
                            }
                            if (!Util.movimentoBalanceado(somaCredito, somaDebito)) {
                                // The message arguments are the fixed tag "A S", the debit total,
                                // the credit total, the anomes of the last row summed (formatted
                                // by DateUtils) and the movement type code. Unlike the other
                                // checks, no severity argument is passed.
                                lstErro.add(new SfingeBusinessException(51120,
                                        new String[] {
                                        "A S",
                                        df.format(somaDebito),
                                        df.format(somaCredito),
                                        DateUtils.getAnoMesAsString(String
                                        .valueOf(movimentoContabil.getAnomes())),
                                        String
                                        .valueOf(tipoMovimentoContabil
                                        .getCodigotipomovimentocontabil()) }));
                            }

                            // Resetting here keeps totals from one month or type from leaking into
                            // the next comparison.
                            somaCredito = 0;
                            somaDebito = 0;

                        }

                    }
                }

            }

        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51119));
        }

    }

    /**
     * Reconciles the net balance of account-list sequences 143, 144, 145, 357 and 358 for movement
     * type identifier 2 against total collected revenue. A mismatch adds 51103 tagged "CON131".
     * Unlike the CON113 variant, the query carries no account-code SQL filter and does not skip
     * any unit type.
     */
    public void verificaContabiliazacaoDaReceitaArrecadada(List lstErro) {

        double valorApurado1 = 0;
        double valorApurado2 = 0;
        List movContabilList = null;
        HashMap parameters = new HashMap();
        Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
        tpMovCont.setIdentificador(2);

        // getCompetencia is dereferenced before the try, so a failed lookup throws out of this
        // method instead of adding 51104.
        parameters.put("competencia", new Integer(getCompetencia()
                .getNumeroCompetencia()));
        parameters.put("identificadorUnidadeGestora", new Integer(
                getIdentificadorUnidadeGestora()));
        parameters.put("tipomovimentocontabil", tpMovCont);
        try {
            movContabilList = getInstanceDAO().getListMovimentoContabil(
                    parameters, null, null);
            // No movements, or a net of exactly zero, returns silently without loading revenue.
            if (movContabilList == null || movContabilList.size() == 0) {
                return;
            }

            valorApurado1 = calculaValorApurado1ReceitaArrecadada(movContabilList);

            if (valorApurado1 == 0.0) {
                return;
            }

            List receitaArrecadadaList = getInstanceReceitaArrecadadaDAO()
                    .getReceitaArrecadadaCompetencia(
                    getCompetencia().getNumeroCompetencia(),
                    getIdentificadorUnidadeGestora());
            ReceitaArrecadada recArr = null;
            for (Iterator iter = receitaArrecadadaList.iterator(); iter
                    .hasNext();) {
                recArr = (ReceitaArrecadada) iter.next();

                valorApurado2 += recArr.getValorarrecadado();
            }

            // Same comparison and message layout as CON113. The third argument is ||v1| - |v2||.
            if (!Util.movimentoBalanceado(valorApurado1, valorApurado2)) {
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro
                        .add(new SfingeBusinessException(
                        51103,
                        new String[] { "CON131",
                                df.format(valorApurado1),
                                df.format(valorApurado2),
                                df.format(Math.abs(Math
                                .abs(valorApurado1)
                                - Math.abs(valorApurado2))) },
                                1));
            }

        } catch (Exception e) {

            // Every query or summing failure inside the try collapses into one 51104 entry.
            lstErro.add(new SfingeBusinessException(51104,
                    1));

            return;
        }

    }

    /**
     * Lazy create-once accessor for the revenue DAO, bound to the session id. It is used only by
     * the two revenue reconciliations.
     */
    private ReceitaArrecadadaDAO getInstanceReceitaArrecadadaDAO()
            throws SfingeHibernateException {

        if (this.receitaArrecadadaDAO == null)
            this.receitaArrecadadaDAO = new ReceitaArrecadadaDAO(super
                    .getSessionID());

        return this.receitaArrecadadaDAO;

    }

    /**
     * Adds the credit-minus-debit balance of the rows in each of the five listed account-list
     * sequences. It computes the same sum as calculaValorApurado1. Each call to
     * getSaldoMovimentoElencoContaPadrao rescans the whole list.
     */
    private double calculaValorApurado1ReceitaArrecadada(List movContabilList) {
        double retorno = 0;

        retorno = getSaldoMovimentoElencoContaPadrao(143, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(144, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(145, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(357, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(358, movContabilList);

        return retorno;
    }

    /**
     * Net credit minus debit over every row given, with no sequence filter. Rows (credit 100,
     * debit 30) and (credit 0, debit 20) give 70 - 20 = 50. An empty list gives 0.
     */
    double calculaValorApurado1ReceitaArrecadadaEstado2008(List movContabilList) {
        double retorno = 0;

        MovimentoContabil movCont;
        for (Iterator iter = movContabilList.iterator(); iter.hasNext();) {
            movCont = (MovimentoContabil) iter.next();
            retorno += movCont.getValorcredito() - movCont.getValordebito();
        }

        return retorno;
    }

    /**
     * Balance of sequences 143, 144, 145, 357 and 358, each row contributing credit minus debit.
     */
    private double calculaValorApurado1(List movContabilList) {
        double retorno = 0;

        retorno = getSaldoMovimentoElencoContaPadrao(143, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(144, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(145, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(357, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(358, movContabilList);

        return retorno;
    }

    /**
     * Sums only the credit of rows in sequences 260, 261 and 262. A row belongs to exactly one
     * sequence, so no row is counted twice. The lists are freshly built by the filter, so addAll
     * never changes the caller's list.
     */
    private double calculaValorApurado2(List movContabilList) {
        double retorno = 0;

        List listaElenco = getListMovimentoElencoContaPadrao(260,
                movContabilList);
        List listaElenco261 = getListMovimentoElencoContaPadrao(261,
                movContabilList);
        List listaElenco262 = getListMovimentoElencoContaPadrao(262,
                movContabilList);

        listaElenco.addAll(listaElenco261);
        listaElenco.addAll(listaElenco262);

        MovimentoContabil movimentoContabil = null;
        for (Iterator iter = listaElenco.iterator(); iter.hasNext();) {
            movimentoContabil = (MovimentoContabil) iter.next();
            retorno += movimentoContabil.getValorcredito();
        }

        return retorno;
    }

    /**
     * Credit-minus-debit balance of sequences 140 and 141. It is used for both the commitment
     * reconciliation and the expense-result check.
     */
    private double calculaValorApurado1139(List movContabilList) {
        double retorno = 0;

        retorno = getSaldoMovimentoElencoContaPadrao(140, movContabilList)
                + getSaldoMovimentoElencoContaPadrao(141, movContabilList);

        return retorno;
    }

    /**
     * Sums only the debit side of rows in sequences 149 and 150. Credits on those rows are
     * ignored.
     */
    private double calculaValorApurado1148(List movContabilList) {
        double retorno = 0;

        List listaElenco = getListMovimentoElencoContaPadrao(149,
                movContabilList);
        List listaElenco150 = getListMovimentoElencoContaPadrao(150,
                movContabilList);

        listaElenco.addAll(listaElenco150);

        MovimentoContabil movCont;
        for (Iterator iter = listaElenco.iterator(); iter.hasNext();) {
            movCont = (MovimentoContabil) iter.next();
            retorno += movCont.getValordebito();
        }

        return retorno;
    }

    /**
     * Runs only when the released competencia suffix is 6. Compares the balance of sequences 143,
     * 144, 145, 357 and 358 for type 2 over Util.rangeAnoMes(comp) with the credits of sequences
     * 261 and 262 for type 3. A mismatch adds 51106 and a failure adds 51105. It is not called
     * from verificarRegraNegocioRem.
     */
    public void verificaApuracaoResultadoReceita(List lstErro) {

        if (!inCompetencia(6)) {
            return;
        }

        double valorApurado1 = 0;
        double valorApurado2 = 0;
        Tipomovimentocontabil tipoMovimentoContabil = new Tipomovimentocontabil();
        HashMap parameters = new HashMap();
        List listaMovimentoContabil;
        List listaMovimentoCont;

        tipoMovimentoContabil.setIdentificador(2);
        int comp = getCompetencia().getNumeroCompetencia();
        int ugID = getIdentificadorUnidadeGestora();

        parameters.put("competencia", new Integer(comp));
        parameters.put("identificadorUnidadeGestora", new Integer(ugID));
        parameters.put("tipomovimentocontabil", tipoMovimentoContabil);

        try {

            // Movements are fetched by anomes range, movement type 2 and the listed sequence
            // numbers. The parameters map built above is not passed to either DAO call.
            listaMovimentoContabil = this.getInstanceDAO()
                    .listaMovimentoContabilByAnoMes(Util.rangeAnoMes(comp), ugID, 2,
                    Util.toArrayObj(new int[] { 143, 144, 145, 357, 358 }));

            if (listaMovimentoContabil == null
                    || listaMovimentoContabil.size() == 0) {
                return;
            }

            valorApurado1 = calculaValorApurado1(listaMovimentoContabil);

            tipoMovimentoContabil.setIdentificador(3);
            parameters.put("tipomovimentocontabil", tipoMovimentoContabil);

            // The second side is fetched by competencia and sequence number for movement type 3,
            // then summed as credits only.
            listaMovimentoCont = this.getInstanceDAO()
                    .listaMovimentoContabilBySequencial(comp, ugID, 3, Util
                    .toArrayObj(new int[] { 261, 262 }));

            valorApurado2 = calculaValorApurado2(listaMovimentoCont);

            if (listaMovimentoCont == null || listaMovimentoCont.size() == 0) {
                return;
            }

            // The message shows |v1|, v2 unchanged and the absolute difference of absolutes. For
            // v1 = -800 and v2 = 500 it shows 800, 500 and 300.
            if (!Util.movimentoBalanceado(valorApurado1, valorApurado2)) {
                double diferenca = Math.abs(valorApurado1)
                        - Math.abs(valorApurado2);
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro.add(new SfingeBusinessException(51106,
                        new String[] { df.format(Math.abs(valorApurado1)),
                                df.format(valorApurado2),
                                df.format(Math.abs(diferenca)) },
                        1));
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51105));
        }

    }

    /**
     * Filters the list to one sequence number and sums credit minus debit. A sequence with no rows
     * gives 0.
     */
    private double getSaldoMovimentoElencoContaPadrao(int idElencoContaPadrao,
            List lstMovContabil) {
        double saldo = 0;
        List listaElenco = getListMovimentoElencoContaPadrao(idElencoContaPadrao,
                lstMovContabil);
        MovimentoContabil movCont;
        for (Iterator iter = listaElenco.iterator(); iter.hasNext();) {
            movCont = (MovimentoContabil) iter.next();
            saldo += (movCont.getValorcredito() - movCont.getValordebito());
        }
        return saldo;
    }

    /**
     * Returns a new list of the rows whose account's elenco sequence number equals the argument,
     * in input order. Every row needs a non-null account and elenco, or the scan throws.
     */
    private List getListMovimentoElencoContaPadrao(int idElencoContaPadrao,
            List lstMovContabil) {
        List returnValue = new ArrayList();
        MovimentoContabil movContabil = null;
        ElencoContaPadrao ecPadrao = null;
        ContaContabil ctaContabil = null;
        for (Iterator iter = lstMovContabil.iterator(); iter.hasNext();) {
            movContabil = (MovimentoContabil) iter.next();
            ctaContabil = movContabil.getContacontabil();
            ecPadrao = ctaContabil.getElencocontapadrao();

            if (ecPadrao.getNumerosequencial() == idElencoContaPadrao) {
                returnValue.add(movContabil);
            }
        }
        return returnValue;
    }


    /**
     * Reads the released competencia fresh on each call instead of using the cached field, and
     * compares its two-character suffix with level. For 201206 the suffix parses to 6, so
     * inCompetencia(6) is true. If the lookup failed, the null competencia makes this method
     * throw.
     */
    private boolean inCompetencia(long level) {
        ICompetencia competencia = null;

        try {
            competencia = this.getInstanceCompetenciaBO()
                    .getCompetenciaLiberado();
        } catch (Exception e) {
        }

        String numeroCompetencia = new StringBuffer(String.valueOf(competencia
                .getNumeroCompetencia())).toString();
        long mesCompetencia = Long.parseLong(numeroCompetencia.substring(4, 6));
        if (level == mesCompetencia)
            return true;
        else
            return false;
    }

    /**
     * Runs only when the competencia suffix is 6. Reconciles the balance of sequences 140 and 141
     * across every competencia of the year against committed value minus reversed value. A
     * mismatch adds 51108 tagged "CON133".
     */
    public void verificaContabilizacaoDespesaEmpenhada(List lstErro) {

        List competencias = null;
        List numeroCompetencia = new ArrayList();

        if (!inCompetencia(6)) {
            return;
        }
        try {
            // Collects the number of every competencia of the current year for this unit. If this
            // fails, the error's own code is recorded with severity 0 and the reconciliation is
            // not attempted.
            competencias = this.getInstanceCompetenciaBO()
                    .getCompenciasAno(getIdentificadorUnidadeGestora(),
                    getCompetencia().getAnoCompetencia());
            FrameworkControleCompetencia competencia = null;
            for (Iterator i = competencias.iterator(); i.hasNext();) {
                competencia = (FrameworkControleCompetencia) i.next();
                numeroCompetencia.add(new Integer(competencia
                        .getCompetencia().getNumeroCompetencia()));
            }

        } catch (SfingeSuperException e) {
            lstErro.add(new SfingeBusinessException(e.getErrorCode(),
                    0));
            e.printStackTrace();
            return;
        }

        double valorApurado1 = 0.0;
        double valorApurado2 = 0.0;
        double somaEmpenho = 0.0;
        double somaEstorno = 0.0;
        double diferenca = 0.0;

        Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
        tpMovCont.setIdentificador(2);

        try {
            // Movements of type identifier 2 over all collected competencias. The argument 5 is
            // passed through to listarPorTipoUg as given.
            List lstMovContabil = getInstanceDAO().listarPorTipoUg(
                    numeroCompetencia, tpMovCont, 5,
                    getIdentificadorUnidadeGestora());

            valorApurado1 = calculaValorApurado1139(lstMovContabil);

            List empenhosList = this.getListEmpenho(numeroCompetencia);

            Empenho empenho = null;
            for (Iterator iter = empenhosList.iterator(); iter.hasNext();) {
                empenho = (Empenho) iter.next();
                somaEmpenho += empenho.getValorEmpenho();
            }

            EstornoEmpenho estorno;
            List estornoList = this.getListEstorno(numeroCompetencia);
            for (Iterator iter = estornoList.iterator(); iter.hasNext();) {
                estorno = (EstornoEmpenho) iter.next();
                somaEstorno += estorno.getValorEstorno();
            }

            // valorApurado2 is committed total minus reversed total. Committing 10,000 and
            // reversing 1,000 gives 9,000.
            valorApurado2 = somaEmpenho - somaEstorno;

            // The comparison uses absolute values. For v1 = -10,000 and v2 = 9,000, v2 is the
            // larger signed value, so diferenca = 9,000 - 10,000 = -1,000, which is reported as
            // 1,000.
            if (!Util.movimentoBalanceado(Math.abs(valorApurado1), Math
                    .abs(valorApurado2))) {
                if (valorApurado2 > valorApurado1) {
                    diferenca = Math.abs(valorApurado2)
                            - Math.abs(valorApurado1);
                } else {
                    diferenca = Math.abs(valorApurado1)
                            - Math.abs(valorApurado2);
                }
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro.add(new SfingeBusinessException(51108,
                        new String[] { "CON133",
                                df.format(Math.abs(valorApurado1)),
                                df.format(Math.abs(valorApurado2)),
                                df.format(Math.abs(Math.abs(diferenca))) },
                        1));
            }
        } catch (Exception e) {
            // Any failure during the queries or summing becomes 51107.
            lstErro.add(new SfingeBusinessException(51107,
                    1));
            e.printStackTrace();
        }

    }

    /**
     * Loads reversals for the given competencia numbers through an EstornoEmpenhoBO built on the
     * same session and unit.
     */
    private List getListEstorno(List competencias)
            throws SfingeApplicationException, SfingeHibernateException {
        List retornoList = new ArrayList();
        EstornoEmpenhoBO estBO = new EstornoEmpenhoBO(sessionID,
                getIdentificadorUnidadeGestora());
        List lstEmpenhoCompetencia = estBO
                .getListEstornoEmpenhoPorCompetencias(competencias);

        EstornoEmpenho estorno;
        for (Iterator iter = lstEmpenhoCompetencia.iterator(); iter.hasNext();) {
            estorno = (EstornoEmpenho) iter.next();
            if (estorno.getIdentificadorUnidadeGestora() != 5) {
                retornoList.add(estorno);
            }
        }

        return lstEmpenhoCompetencia;
    }

    /**
     * Loads commitments for the given competencias through an EmpenhoBO on the same session. It
     * keeps only those whose unit identifier equals this BO's unit.
     */
    private List getListEmpenho(List competencias)
            throws SfingeApplicationException, SfingeHibernateException {
        List retornoList = new ArrayList();
        EmpenhoBO empBO = new EmpenhoBO(sessionID,
                getIdentificadorUnidadeGestora());
        List lstEmpenhoCompetencia = empBO.getLstEmpenhoCompetencia(competencias);

        Empenho empenho;
        for (Iterator iter = lstEmpenhoCompetencia.iterator(); iter.hasNext();) {
            empenho = (Empenho) iter.next();
            if (empenho.getIdentificadorUnidadeGestora() == this
                    .getIdentificadorUnidadeGestora()) {
                retornoList.add(empenho);
            }
        }
        return retornoList;
    }


    /**
     * Runs only when the competencia suffix is 6. Compares |balance of sequences 140, 141| for
     * type 2 over the anomes range with |debits of sequences 149, 150| for type 3. Either side
     * empty returns silently; a mismatch adds 51110 and a failure adds 51109.
     */
    public void verificarApuracaoResultadoDespesaOrc(List lstErro) {

        if (!inCompetencia(6)) {
            return;
        }

        double valorApurado1 = 0;
        double valorApurado2 = 0;
        Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
        tpMovCont.setIdentificador(2);
        HashMap parameters = new HashMap();
        int comp = getCompetencia().getNumeroCompetencia();
        parameters.put("competencia", new Integer(comp));
        int ugID = getIdentificadorUnidadeGestora();
        parameters.put("identificadorUnidadeGestora", new Integer(ugID));
        parameters.put("tipomovimentocontabil", tpMovCont);
        try {

            List movContList1 = this.getInstanceDAO()
                    .listaMovimentoContabilByAnoMes(Util.rangeAnoMes(comp),
                    ugID, 2, Util.toArrayObj(new int[] { 140, 141 }));

            if (movContList1 == null || movContList1.size() == 0) {
                return;
            }

            valorApurado1 = Math.abs(calculaValorApurado1139(movContList1));

            tpMovCont.setIdentificador(3);
            parameters.put("tipomovimentocontabil", tpMovCont);
            List movContList2 = this.getInstanceDAO()
                    .listaMovimentoContabilBySequencial(comp, ugID, 3, Util
                    .toArrayObj(new int[] { 149, 150 }));

            if (movContList2 == null || movContList2.size() == 0) {
                return;
            }

            valorApurado2 = Math.abs(calculaValorApurado1148(movContList2));

            // Both values are already absolute, so diferenca is simply the larger minus the
            // smaller. For 1,200 and 1,000 it is 200.
            if (!Util.movimentoBalanceado(valorApurado1, valorApurado2)) {
                double diferenca = 0.0;
                if (valorApurado1 > valorApurado2) {
                    diferenca = valorApurado1 - valorApurado2;
                } else {
                    diferenca = valorApurado2 - valorApurado1;
                }
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro.add(new SfingeBusinessException(51110,
                        new String[] { df.format(Math.abs(valorApurado1)),
                                df.format(valorApurado2),
                                df.format(Math.abs(diferenca)) },
                        1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            lstErro.add(new SfingeBusinessException(51109,
                    1));
        }

    }

    /**
     * Runs only when the competencia suffix is 6. Compares the credit-minus-debit balance of
     * sequence 1 with that of sequence 72 over movement types 1, 2 and 3. A mismatch adds 51112
     * and a failure adds 51111. It is not called from verificarRegraNegocioRem.
     */
    public void verificaBalanceamentoAtivoPassivo(List lstErro) {
        if (!inCompetencia(6)) {
            return;
        }

        double saldoAtivo = 0.0;
        double saldoPassivo = 0.0;
        Tipomovimentocontabil tpMovCont1 = new Tipomovimentocontabil();
        Tipomovimentocontabil tpMovCont2 = new Tipomovimentocontabil();
        Tipomovimentocontabil tpMovCont3 = new Tipomovimentocontabil();
        List lstMovimentoContabil;
        List lstMovimentoContabilAtivo;
        List lstMovimentoContabilPassivo;

        tpMovCont1.setIdentificador(1);
        tpMovCont2.setIdentificador(2);
        tpMovCont3.setIdentificador(3);

        HashMap parameters = new HashMap();
        parameters.put("competencia", new Integer(getCompetencia()
                .getNumeroCompetencia()));
        parameters.put("identificadorUnidadeGestora", new Integer(
                getIdentificadorUnidadeGestora()));
        // Passing an array of three types asks the DAO for rows of any of the three movement
        // types.
        parameters.put("tipomovimentocontabil", new Object[] { tpMovCont1,
                tpMovCont2, tpMovCont3 });
        try {
            lstMovimentoContabil = getInstanceDAO().getListMovimentoContabil(parameters, null, null);
            if (lstMovimentoContabil == null || lstMovimentoContabil.size() == 0) {
                return;
            }
            lstMovimentoContabilAtivo = getListMovimentoElencoContaPadrao(1, lstMovimentoContabil);

            MovimentoContabil movCont;
            for (Iterator iter = lstMovimentoContabilAtivo.iterator(); iter.hasNext();) {
                movCont = (MovimentoContabil) iter.next();
                saldoAtivo += (movCont.getValorcredito() - movCont.getValordebito());
            }
            lstMovimentoContabilPassivo = getListMovimentoElencoContaPadrao(72, lstMovimentoContabil);

            // With no rows in sequence 72 there is nothing to compare, so the ativo sum is
            // discarded.
            if (lstMovimentoContabilPassivo == null || lstMovimentoContabilPassivo.size() == 0) {
                return;
            }

            for (Iterator iter = lstMovimentoContabilPassivo.iterator(); iter.hasNext();) {
                movCont = (MovimentoContabil) iter.next();
                saldoPassivo += (movCont.getValorcredito() - movCont.getValordebito());
            }

            // Compared through Util.movimentoBalanceado as in the other checks, on absolute
            // values.
            if (!Util.movimentoBalanceado(Math.abs(saldoAtivo), Math.abs(saldoPassivo))) {
                // Signed saldos are used here, so the difference is the larger signed value minus
                // the smaller. The message shows saldoAtivo and saldoPassivo with their signs.
                double diferenca = 0.0;
                if (saldoAtivo > saldoPassivo) {
                    diferenca = saldoAtivo - saldoPassivo;
                } else {
                    diferenca = saldoPassivo - saldoAtivo;
                }
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro.add(new SfingeBusinessException(51112,
                        new String[] { df.format(saldoAtivo),
                                df.format(saldoPassivo),
                                df.format(Math.abs(diferenca)) }));
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51111));
            e.printStackTrace();
        }
    }

    /**
     * Throws SfingeUniqueKeyException 1646 when a row with the same anomes, account and movement
     * type already exists for this unit.
     */
    public void verificarChaveUnica(Object obj)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        MovimentoContabil movimentocontabil = (MovimentoContabil) obj;
        if (getChaveUnica(movimentocontabil.getAnomes(), movimentocontabil
                .getContacontabil().getIdentificador(), movimentocontabil
                .getTipomovimentocontabil().getIdentificador()) != null) {
            throw new SfingeUniqueKeyException(1646);
        }
    }

    /**
     * Looks up a row by the unique key of anomes, account identifier, movement type identifier and
     * this BO's unit. It returns null when none exists.
     */
    public MovimentoContabil getChaveUnica(final int anoMes,
            final int identificadorContaContabil,
            final int identificadorTipoMovimentoContabil)
            throws SfingeApplicationException, SfingeHibernateException {
        return this.getInstanceDAO()
                .getChaveUnica(anoMes, identificadorContaContabil,
                identificadorTipoMovimentoContabil,
                super.getIdentificadorUnidadeGestora());
    }

    /**
     * Collects every problem found in an imported row into lstErro instead of stopping at the
     * first one. The checks are: period format, period inside the released competencia, analytic
     * account, non-zero value, and the type-6 account-type rule.
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {
        MovimentoContabil movimentoContabil = (MovimentoContabil) bean;
        String anoMes = String.valueOf(movimentoContabil.getAnomes());
        ICompetencia competencia = null;
        long numeroCompetencia = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");

        // anomes must have six digits with a month from 1 to 12. Both 20121 (five digits) and
        // 201213 (month 13) add 51097. A malformed value still reaches the period check below, so
        // it can add 51100 as well.
        if (anoMes.length() != 6) {
            lstErro.add(new SfingeBusinessException(51097));
        } else if (Integer.parseInt(anoMes.substring(4)) < 1
                || Integer.parseInt(anoMes.substring(4)) > 12) {
            lstErro.add(new SfingeBusinessException(51097));
        }

        try {
            competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
            numeroCompetencia = competencia.getNumeroCompetencia();
            // Util.verificaPeriodoCompetencia decides whether the parsed month lies inside the
            // released competencia. Only the four checked exceptions below are turned into 51100;
            // a runtime exception reaches the caller.
            if (!Util.verificaPeriodoCompetencia((int) numeroCompetencia,
                    sdf.parse(anoMes))) {
                lstErro.add(new SfingeBusinessException(51100));
            }
        } catch (SfingeBusinessException e) {
            lstErro.add(new SfingeBusinessException(51100));
        } catch (SfingeApplicationException e) {
            lstErro.add(new SfingeBusinessException(51100));
        } catch (SfingeHibernateException e) {
            lstErro.add(new SfingeBusinessException(51100));
        } catch (ParseException e) {
            lstErro.add(new SfingeBusinessException(51100));
        }

        if (!movimentoContabil.getContacontabil().isIndicativocontaanalitica()) {
            lstErro.add(new SfingeBusinessException(51102));
        }

        // A row with both credit and debit equal to zero is rejected with 51208. A row with only
        // one side set passes this check.
        if (movimentoContabil.getValorcredito() == 0
                && movimentoContabil.getValordebito() == 0) {
            lstErro.add(new SfingeBusinessException(51208));
        }

        // Same 21100 rule as businessValidation, but it reads getCodigo on the movement type and
        // the account type.
        if (movimentoContabil.getTipomovimentocontabil().getCodigo() == 6
                && movimentoContabil.getContacontabil() != null
                && movimentoContabil.getContacontabil()
                        .getTipocontacontabil().getCodigo() != 1
                && movimentoContabil.getContacontabil()
                        .getTipocontacontabil().getCodigo() != 2) {
            lstErro.add(new SfingeBusinessException(21100));
        }

    }

    /**
     * Writes an imported row as action 2 after stamping it with the unit's current competencia. It
     * skips businessValidation and the unique-key lookup, and relies on the database's unique
     * constraint instead.
     */
    public void insereImportacao(Object obj)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        try {
            ((MovimentoContabil) obj).setCompetencia(MainRegistrosContabeis
                    .loadCompetencia(super.getSessionID(),
                    super.getIdentificadorUnidadeGestora()));
            getInstanceDAO().saveData(obj, 2,
                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            // SfingeBusinessDAO.isUniqueError identifies a unique-key violation, which is reported
            // as 1646, the same code saveProcess uses. Other application errors are rethrown
            // unchanged.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(1646);
            } else {
                throw e;
            }
        } catch (ClassCastException e) {
            // A bean that is not a MovimentoContabil fails the cast and is reported as business
            // error 1312.
            throw new SfingeBusinessException(1312, e);
        }
    }
}

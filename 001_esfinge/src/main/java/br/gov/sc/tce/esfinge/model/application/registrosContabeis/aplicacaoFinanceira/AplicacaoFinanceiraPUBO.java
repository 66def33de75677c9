/*
 * Handles create, update, delete and lookup of plan-único financial application records for one
 * management unit. It also checks such records when they arrive through import. Each data-changing
 * method calls a lazily created DAO and commits on success. On a HibernateException it rolls back
 * and rethrows a SfingeApplicationException with a per-operation code. It then closes the
 * Hibernate session in a finally block. insereImportacao, by contrast, neither commits nor closes
 * the session. Import validation finds ledger accounts in a map keyed by formatted code, built
 * from the list that ContaContabilPUBO returns.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.ContaBancariaExtBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

import org.apache.log4j.Logger;

/**
 * Built with a session ID and a management-unit identifier held by the superclass. Most DAO calls
 * pass that unit identifier down, so they only touch this unit's records; get by identifier does
 * not.
 */
public class AplicacaoFinanceiraPUBO extends SfingeBusinessBO implements IImportacaoBO {

    /**
     * Created on first use by getInstanceAplicacaoFinanceiraPUDAO and then reused, so every call
     * made through one instance goes through the same DAO, built from this object's session ID.
     */
    private AplicacaoFinanceiraPUDAO instanceAplicacaoFinanceiraPUDAO;

    private static final Logger log = Logger.getLogger(AplicacaoFinanceiraPUBO.class);

    /** Mapeamento das contas contábeis do plano único */
    private static HashMap contas = null;

    /**
     * Busca as contas contábeis no banco de dados através de uma busca a contas contábeis
     * realizada pelo <code>ContaContabilPUBO</code>
     *
     */
    private synchronized HashMap getContasContabeis() {

        // A non-null static map is returned as is. Otherwise the account list is fetched and a new
        // map is built from it.
        if (contas != null) {
            return contas;
        }

        HashMap hm = null;
        List list = null;

        // Any failure while fetching the account list is only logged at debug level. That leaves
        // list null, so the method returns null instead of throwing.
        try {
            list = new ContaContabilPUBO(super.getSessionID(),
                    super.getIdentificadorUnidadeGestora())
                    .getListContaContabilAplicacaoFinanceira();

        } catch (Exception e) {
            log.debug(e.getMessage());

        }

        if (list != null) {
            Iterator it = list.iterator();
            hm = new HashMap();

            while (it.hasNext()) {
                ContaContabilPlanoUnico contaContabilPU = (ContaContabilPlanoUnico) it.next();
                // Keyed by formatted code so getContaContabilPlanoUnico can match the code carried
                // by an imported record. A later account with the same formatted code replaces an
                // earlier one.
                hm.put(contaContabilPU.getCodigoFormatado(), contaContabilPU);
            }
            return hm;
        }

        return hm;

    }

    public AplicacaoFinanceiraPUBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    // -------------------------------------------
    // ------ MÉTODOS DE MANIPULAÇÃO DE DADOS ----
    // -------------------------------------------
    public AplicacaoFinanceiraPlanoUnico incluir(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        // The DAO already turns its own HibernateException into a SfingeApplicationException, so
        // the catch below is reached only from commit.
        try {
            aplicacaoFinanceiraPU = getInstanceAplicacaoFinanceiraPUDAO().incluir(
                    aplicacaoFinanceiraPU, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();

            // A unique-key violation maps to the same code that verificarChaveUnica raises, so a
            // duplicate is reported alike on both paths. Any other failure gets the
            // insert-specific code.
            if (super.isUniqueError(e)) {

                throw new SfingeApplicationException(51274L);
            } else {
                throw new SfingeApplicationException(1304L);
            }

        } finally {
            // Runs on success and on failure alike, so each call ends with the Hibernate session
            // closed.
            super.closeHibernateSession();
        }

        return aplicacaoFinanceiraPU;

    }

    public AplicacaoFinanceiraPlanoUnico alterar(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        // Same commit-or-rollback pattern as incluir. An update that collides with another
        // record's key reports the duplicate code; other failures report the update-specific code.
        try {
            aplicacaoFinanceiraPU = getInstanceAplicacaoFinanceiraPUDAO().alterar(
                    aplicacaoFinanceiraPU, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();

            if (super.isUniqueError(e)) {

                throw new SfingeApplicationException(51274L);
            } else {
                throw new SfingeApplicationException(1310L);
            }

        } finally {
            super.closeHibernateSession();
        }

        return aplicacaoFinanceiraPU;

    }

    public void excluir(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU)
            throws SfingeApplicationException, SfingeHibernateException {

        // Any commit failure is reported with the delete code; no unique-key case is singled out
        // here.
        try {
            getInstanceAplicacaoFinanceiraPUDAO().excluir(aplicacaoFinanceiraPU,
                    super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();

            throw new SfingeApplicationException(1309L);
        } finally {
            super.closeHibernateSession();

        }

    }

    public AplicacaoFinanceiraPlanoUnico get(int identificador)
            throws SfingeApplicationException, SfingeHibernateException {

        // Read-only, so there is no commit or rollback. The DAO's error is rewrapped under the
        // lookup code with the original kept as cause. The result is null when no record has that
        // identifier.
        try {
            return getInstanceAplicacaoFinanceiraPUDAO().get(identificador);
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();

        }

    }

    // -------------------------------------------
    // --------- MÉTODOS DE BUSCA NO BD ----------
    // -------------------------------------------
    public List listarPorContaContabil(ContaContabilPlanoUnico contaContabilPU)
            throws SfingeApplicationException, SfingeHibernateException {

        // Lists this unit's records for one ledger account, with the same rewrap-and-close pattern
        // as get.
        try {
            return getInstanceAplicacaoFinanceiraPUDAO().listarPorContaContabil(contaContabilPU,
                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }

    }

    public List listar(int competencia) throws SfingeApplicationException, SfingeHibernateException {

        // Filters by competência and this unit. The list comes straight from the DAO and the
        // session is closed afterwards.
        try {
            return getInstanceAplicacaoFinanceiraPUDAO().listar(competencia,
                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }

    }

    public AplicacaoFinanceiraPlanoUnico getChaveUnica(ContaContabilPlanoUnico contaContabilPU,
            int anoMes, String contaCorrente) throws SfingeApplicationException,
            SfingeHibernateException {

        // Unlike the other lookups, this one neither rewraps errors nor closes the session.
        // Calling it during an import therefore leaves the session open for the insert that
        // follows.
        return getInstanceAplicacaoFinanceiraPUDAO().getChaveUnica(contaContabilPU, anoMes,
                contaCorrente, super.getIdentificadorUnidadeGestora());

    }

    private AplicacaoFinanceiraPUDAO getInstanceAplicacaoFinanceiraPUDAO()
            throws SfingeHibernateException {
        // The DAO is created once per business object, from its session ID.
        if (instanceAplicacaoFinanceiraPUDAO == null) {
            instanceAplicacaoFinanceiraPUDAO = new AplicacaoFinanceiraPUDAO(super.getSessionID());
        }
        return instanceAplicacaoFinanceiraPUDAO;
    }

    // -----------------------------------------------------
    // ------ MÉTODOS DA INTERFACE DE IMPORTAÇÃO -------------
    // -----------------------------------------------------
    public void insereImportacao(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {

        try {
            // Writes through the DAO with no commit, rollback or session close. A bean of the
            // wrong type is reported as a business error instead of a ClassCastException.
            getInstanceAplicacaoFinanceiraPUDAO().incluir((AplicacaoFinanceiraPlanoUnico) obj,
                    super.getIdentificadorUnidadeGestora());
        } catch (ClassCastException e) {
            throw new SfingeBusinessException(1312L, e);
        }

    }

    public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeUniqueKeyException {

        // A bean of another type throws ClassCastException here, unlike insereImportacao, which
        // converts that case.
        AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU = (AplicacaoFinanceiraPlanoUnico) obj;

        // Verifica se já existe o registro no banco, para não ficar chave
        // repetida
        if (getChaveUnica(aplicacaoFinanceiraPU.getContaContabilPlanoUnico(),
                aplicacaoFinanceiraPU.getAnoMes(), aplicacaoFinanceiraPU.getContaCorrente()) != null) {
            // Raised when a record with the same ledger account, anoMes, conta corrente and unit
            // already exists. A null conta corrente drops that column from the match (see the
            // DAO's getChaveUnica).
            throw new SfingeUniqueKeyException(51274L);
        }

    }

    /** Verifica a existência de uma conta corrente para uma conta contábil */
    public static boolean hasContaCorrente(ContaContabilPlanoUnico contaContabilPlanoUnico) {

        TipoContaCorrente tipoContaCorrente = null;

        // True only when the account is non-null, has a tipo de conta corrente, and that type's
        // code is 5. A null account yields false, which the import check relies on after an
        // unknown code.
        if (contaContabilPlanoUnico != null
                && (tipoContaCorrente = contaContabilPlanoUnico.getTipoContaCorrente()) != null
                && tipoContaCorrente.getCodigo() == 5) {
            return true;
        } else {
            return false;
        }
    }

    // -----------------------------------------------------
    // ---------- MÉTODOS DE VALIDAÇÃO ---------------------
    // -----------------------------------------------------

    public boolean verificarRegraIndividual() {
        return false;
    }

    public void verificarRegraNegocioRem(List lstErro) {
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    /**
     * Verifica se a conta contábil existe, se a conta corrente foi informada quando o tipo de
     * conta corrente da conta contábil a exige, se os valores não estão null ao mesmo tempo e se
     * o ano mês pertence ao bimestre da competência.
     *
     */
    public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeHibernateException,
            SfingeApplicationException {
        // Errors are appended to lstErro rather than thrown, so every check below runs and one
        // bean can yield several errors.
        AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU = (AplicacaoFinanceiraPlanoUnico) bean;
        ContaContabilPlanoUnico contaContabilPU = aplicacaoFinanceiraPU.getContaContabilPlanoUnico();

        // The account is looked up again by its formatted code in the account map. An account code
        // missing from the map is reported even though the bean carries an account object.
        ContaContabilPlanoUnico ccPU = getContaContabilPlanoUnico(contaContabilPU
                .getCodigoFormatado());

        if (ccPU == null) {
            /* Código inválido */
            lstErro.add(new SfingeBusinessException(51320L, new String[] {
                "Aplicação Financeira"}));
        }

        String contaCorrente = aplicacaoFinanceiraPU.getContaCorrente();

        // An empty string counts as missing, the same as null. When ccPU is null, hasContaCorrente
        // returns false, so an unknown account raises only the invalid-code error and not this
        // one.
        if (((hasContaCorrente(ccPU)) && (contaCorrente == null || contaCorrente.compareTo("") == 0))) {
            // A conta corrente só pode ser null quando o tipo da conta contábil não a exige.

            lstErro.add(new SfingeBusinessException(51316L,
                    new String[] {"conta corrente contábil"}));
        }
        // The error fires only when aplicado, resgatado and rendimento are all null, so any one
        // value is enough to pass.
        if ((aplicacaoFinanceiraPU.getValorAplicado() == null) & // Todos
                (aplicacaoFinanceiraPU.getValorResgatado() == null) & // os
                (aplicacaoFinanceiraPU.getValorRendimento() == null)) { // valores
            // são nulos!!!!

            // indicar erro de colocar pelo os valores nulos
            lstErro.add(new SfingeBusinessException(51269L));

        }

        // Verificando se o ano mês da aplicação financeira pertence ao
        // bimestre
        // da competência
        String anoMes = String.valueOf(aplicacaoFinanceiraPU.getAnoMes());
        // anoMes must print as at least six digits, four for the year then two for the month. A
        // shorter value makes substring throw StringIndexOutOfBoundsException.
        String ano = anoMes.substring(0, 4);
        String mes = anoMes.substring(4, 6);

        // Converte o mês no número do bimestre correspondente.
        if (mes.equals("01") || mes.equals("02")) {
            // Months map pairwise to bimesters 01 to 06; for example, month 07 becomes 04. A month
            // outside 01 to 12 is left unchanged.
            mes = "01";
        } else if (mes.equals("03") || mes.equals("04")) {
            mes = "02";
        } else if (mes.equals("05") || mes.equals("06")) {
            mes = "03";
        } else if (mes.equals("07") || mes.equals("08")) {
            mes = "04";
        } else if (mes.equals("09") || mes.equals("10")) {
            mes = "05";
        } else if (mes.equals("11") || mes.equals("12")) {
            mes = "06";
        }

        anoMes = new StringBuffer(String.valueOf(ano)).append(mes).toString();
        // Example: anoMes YYYY07 gives the string YYYY04, so the record passes only if its
        // competência equals YYYY04 as an integer.
        int anoM = Integer.parseInt(anoMes);

        if (anoM != aplicacaoFinanceiraPU.getCompetencia()) { // error
            lstErro.add(new SfingeBusinessException(51097L));

        }

    }

    /**
     * Retorna a conta contábil no PU a partir de uma chave que é o código formatado
     *
     * @param codigoContaContabil
     * @return a conta contábil do PU a partir do código formatado da mesma
     */
    public ContaContabilPlanoUnico getContaContabilPlanoUnico(String codigoContaContabil) {
        // Looks the code up in the map from getContasContabeis and returns null when the code is
        // not there.
        return (ContaContabilPlanoUnico) this.getContasContabeis().get(codigoContaContabil);
    }

    /**
     *
     * Extrai a conta corrente a partir do seu formato
     *
     * @param formatoContaCorrente
     * @param contaContabilPU
     * @param competencia
     *            : competencia em que foi usada a conta corrente
     * @return a conta corrente extraída
     * @throws SfingeBusinessException
     */
    public ContaCorrente extraiContaCorrente(String formatoContaCorrente,
            ContaContabilPlanoUnico contaContabilPU, int competencia)
            throws SfingeBusinessException {

        // Delegates to the static ContaContabilPUBO method; no state of this instance is used.
        return ContaContabilPUBO.extraiContaCorrente(formatoContaCorrente, contaContabilPU,
                competencia);

    }

    /**
     * Verifica os componentes da conta corrente, e se eles existe no banco de dados
     *
     * @param contaCorrente
     *            : representa tanto uma conta bancária como uma conta contábil
     * @throws SfingeBusinessException
     *             : em caso de componentes inválidos
     */
    public void verificaContaCorrente(ContaCorrente contaCorrente) throws SfingeBusinessException {

        try {
            // The component check runs first, against the released competência and this unit. Only
            // for a ContaBancariaExt is the bank account then looked up by bank, agency and
            // account code.
            contaCorrente.verificaComponentes(getSessionID(), getInstanceCompetencia()
                    .getCompetenciaLiberada(), getUnidadeGestora());

            if (contaCorrente instanceof ContaBancariaExt) {
                ContaBancariaExt contaBancariaExt = (ContaBancariaExt) contaCorrente;

                // Verifica no BD se a ContaBancariaExt existe de acordo com os componentes
                ContaBancariaExtBO contaBancariaExtBO = new ContaBancariaExtBO(this.sessionID,
                        new Long(this.getUnidadeGestora().getId()).intValue());

                // A null result means no such bank account is registered for this unit, which is
                // reported as a business error.
                if (contaBancariaExtBO.getChaveUnica(contaBancariaExt.getCodigoBanco(),
                        contaBancariaExt.getCodigoAgenciaBancaria(), contaBancariaExt
                                .getCodigoContaBancaria()) == null) {
                    throw new SfingeBusinessException(51351L);
                }
            }

        } catch (SfingeHibernateException she) {
            // Hibernate and application errors are printed, then rethrown as
            // SfingeBusinessException with the same error code and the original as cause. Callers
            // therefore only see the business type.
            she.printStackTrace();
            throw new SfingeBusinessException(she.getErrorCode(), she);
        } catch (SfingeApplicationException sae) {
            sae.printStackTrace();
            throw new SfingeBusinessException(sae.getErrorCode(), sae);
        }

    }

}

/*
 * Handles the Empenho records of one management unit, identified by a session id and a unit id. It
 * lists them, includes them after a duplicate check, alters them, removes them along with their
 * dependent records, and imports them. It also runs consistency rules that add
 * SfingeBusinessException entries to a list the caller passes in. Reads and writes go through DAOs
 * that are either cached in fields or built fresh from the same session id and unit id; write
 * methods then commit or roll back and close the Hibernate session through the superclass. The
 * per-Empenho checks add up related liquidations, payments, sub-empenhos and their reversals in
 * Java, while the list-only checks read aggregated rows for the released competence;
 * verificarRegraNegocioRem(List) runs the aggregated checks in a fixed order. Several checks are
 * skipped or changed when the unit's type code is 5.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal.DespesaEspecialPessoalBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal.DespesaEspecialPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento.EstornoPagamentoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento.EstornoPagamentoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho.EstornoSubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho.EstornoSubempenhoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.naturezaDespesaTipica.NaturezaDespesaTipicaDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import net.sf.hibernate.HibernateException;

/**
 * Relies on SfingeBusinessBO for the session id, the unit id, commit, rollback,
 * closeHibernateSession and getCodigoTipoEsfera, all called through super, so every DAO and BO
 * created here shares this object's session id and unit.
 */
public class EmpenhoBO extends SfingeBusinessBO {

    /**
     * The DAO fields below start null and are filled on first use by their public getters, so one
     * instance of each serves this BO for its whole life.
     */
    private PagamentoEmpenhoDAO instancePagamentoEmpenhoDAO;


    private SubempenhoDAO instanceSubEmpenhoDAO;

    private EmpenhoDAO instanceEmpenhoDAO;

    private EstornoEmpenhoDAO instanceEstornoDAO;

    private DespesaEspecialPessoalDAO instanceDespesaDAO;

    private LiquidacaoDAO instanceLiquidacaoDAO;

    /**
     * Filled lazily by getNaturezaDespesaTipicaDAO and reused by every classification check on
     * this BO.
     */
    private NaturezaDespesaTipicaDAO naturezaDespesaTipicaDAO = null;

    /**
     * These three cached BOs are used only by countRelacionamentos; removeEmpenho builds fresh BOs
     * through the getXxxBO helpers further down.
     */
    private SubempenhoBO instanceSubEmpenhoBO;

    private PagamentoEmpenhoBO instancePagamentoBO;

    private LiquidacaoBO instanceLiquidacaoBO;

    /**
     * Cached by getCompetenciaBO, unlike getCompetencia, which builds a new CompetenciaBO on each
     * call.
     */
    private CompetenciaBO competenciaBO = null;

    /**
     * Cache for getNumeroCompetencia, where 0 means not loaded yet; several methods declare a
     * local variable with the same name that hides this field.
     */
    protected int competencia;

    /**
     * Only stores the session and unit in the superclass; nothing is loaded until the first getter
     * or query runs.
     */
    public EmpenhoBO(String sessionID,
                     int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Creates the EmpenhoDAO on first call and reuses it afterwards, so every Empenho query from
     * this BO goes through the same DAO bound to the session id.
     */
    public EmpenhoDAO getInstanceDAO() throws SfingeApplicationException,
            SfingeHibernateException {

        if (this.instanceEmpenhoDAO == null) {
            this.instanceEmpenhoDAO = new EmpenhoDAO(super.getSessionID());
        }
        return this.instanceEmpenhoDAO;

    }

    public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException,
            SfingeHibernateException {

        // Built with the same session id and unit id, so getCompetenciaLiberada reads the released
        // competence of this unit.
        if (this.competenciaBO == null) {
            this.competenciaBO = new CompetenciaBO(super.getSessionID(),
                                                   super.getIdentificadorUnidadeGestora());
        }
        return this.competenciaBO;

    }

    /**
     * Same lazy pattern as getInstanceDAO; countRelacionamentos and alteraEmpenho read
     * sub-empenhos through this cached DAO.
     */
    public SubempenhoDAO getInstanceSubEmpenhoDAO() throws SfingeApplicationException,
            SfingeHibernateException {

        if (this.instanceSubEmpenhoDAO == null) {
            this.instanceSubEmpenhoDAO = new SubempenhoDAO(super.getSessionID());
        }
        return this.instanceSubEmpenhoDAO;

    }

    public PagamentoEmpenhoDAO getInstancePagamentoEmpenhoDAO() throws SfingeApplicationException,
            SfingeHibernateException {

        if (this.instancePagamentoEmpenhoDAO == null) {
            this.instancePagamentoEmpenhoDAO = new PagamentoEmpenhoDAO(super.getSessionID());
        }
        return this.instancePagamentoEmpenhoDAO;

    }

    public LiquidacaoDAO getInstanceLiquidacaoDAO() throws SfingeApplicationException,
            SfingeHibernateException {

        if (this.instanceLiquidacaoDAO == null) {
            this.instanceLiquidacaoDAO = new LiquidacaoDAO(super.getSessionID());
        }
        return this.instanceLiquidacaoDAO;

    }

    public EstornoEmpenhoDAO getInstanceEstornoDAO() throws SfingeApplicationException,
            SfingeHibernateException {

        if (this.instanceEstornoDAO == null) {
            this.instanceEstornoDAO = new EstornoEmpenhoDAO(super.getSessionID());
        }
        return this.instanceEstornoDAO;

    }

    public DespesaEspecialPessoalDAO getInstanceDespesaDAO() throws SfingeApplicationException,
            SfingeHibernateException {

        if (this.instanceDespesaDAO == null) {
            this.instanceDespesaDAO = new DespesaEspecialPessoalDAO(super.getSessionID());
        }
        return this.instanceDespesaDAO;

    }

    /**
     * Lazily cached BO whose countRelacionamentos is called once per sub-empenho, so that loop
     * does not build a new SubempenhoBO on every row.
     */
    private SubempenhoBO getInstanceSubEmpenhoBO() {

        if (this.instanceSubEmpenhoBO == null) {
            this.instanceSubEmpenhoBO = new SubempenhoBO(super.getSessionID(),
                                                         super.getIdentificadorUnidadeGestora());
        }
        return this.instanceSubEmpenhoBO;

    }

    private PagamentoEmpenhoBO getInstancePagamentoBO() {

        if (this.instancePagamentoBO == null) {
            this.instancePagamentoBO = new PagamentoEmpenhoBO(super.getSessionID(),
                                                              super.getIdentificadorUnidadeGestora());
        }
        return this.instancePagamentoBO;

    }

    private LiquidacaoBO getInstanceLiquidacaoBO() {

        if (this.instanceLiquidacaoBO == null) {
            this.instanceLiquidacaoBO = new LiquidacaoBO(super.getSessionID(),
                                                         super.getIdentificadorUnidadeGestora());
        }
        return this.instanceLiquidacaoBO;

    }

    /**
     * Returns every Empenho of the unit with no competence filter.
     */
    public List getEmpenhoAll() throws SfingeApplicationException,
            SfingeHibernateException {

        try {
            // The finally block closes the Hibernate session whether the query succeeds or fails,
            // so the returned list is detached from any open session.
            return this.getInstanceDAO().getAll(super.getIdentificadorUnidadeGestora());
        } catch (Exception e) {
            // Every exception, checked or not, is wrapped into application error 1303 with the
            // cause attached.
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }

    }

    /**
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */

    public List getLstEmpenho() throws SfingeApplicationException,
            SfingeHibernateException {

        try {
            // The number of the currently released competence, taken from a fresh CompetenciaBO
            // through getCompetencia.
            int competencia = this.getCompetencia().getNumeroCompetencia();
            return this.getInstanceDAO().getLstEmpenhoLista(super.getIdentificadorUnidadeGestora(),
                                                            competencia);
        } catch (Exception e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }

    }

    /**
     * @return Lista de Empenhos a serem regularizados
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstEmpenhoARegularizar() throws SfingeApplicationException,
            SfingeHibernateException {

        try {

            int competencia = this.getCompetencia().getNumeroCompetencia();
            return this.getInstanceDAO().getLstEmpenhoARegularizar(competencia,
                                                                   super.getIdentificadorUnidadeGestora());
        } catch (Exception e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }
    }

    /**
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstEmpenhoElementoDespesaEspecialPessoal() throws SfingeApplicationException,
            SfingeHibernateException {

        try {
            int competencia = this.getCompetencia().getNumeroCompetencia();
            // Keeps the first four characters of the competence as the year and appends "01", so a
            // competence of 202304 gives 202301; a competence with fewer than four digits makes
            // substring throw, which ends up as error 1303.
            int compInicial = Integer.parseInt(String.valueOf(String.valueOf(competencia).substring(0,
                                                                                                    4))
                                               + "01"); //Primeira competencia do ano da competencia liberada
            // Same year with "06" appended, so 202304 gives 202306; the DAO query therefore covers
            // the first six competences of that year, whatever the current month.
            int compFinal = Integer.parseInt(String.valueOf(String.valueOf(competencia).substring(0,
                                                                                                  4))
                                             + "06"); //Sexta competencia do ano da competencia liberada
            return this.getInstanceDAO().getLstEmpenhoElementoDespesaEspecialPessoal(compInicial,
                                                                                     compFinal,
                                                                                     super.getIdentificadorUnidadeGestora());

        } catch (Exception e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }
    }

    /**
     * Uses the competence passed in rather than the released one.
     */
    public List getLstEmpenhoPrestacaoContas(int competencia) throws SfingeApplicationException,
            SfingeHibernateException {

        try {
            // Only SfingeApplicationException is caught and rewrapped as 1303; any other exception
            // propagates as it is, but the finally block still closes the session.
            return this.getInstanceDAO().getLstEmpenhoPrestacaoContas(super.getIdentificadorUnidadeGestora(),
                                                                      competencia);
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }

    }

    /**
     * Builds a new RestosaPagarBO on each call and returns its DAO, so nothing is cached for
     * restos a pagar.
     */
    private RestosaPagarDAO getRestosAPagarDAO() throws SfingeHibernateException,
            SfingeApplicationException {

        return new RestosaPagarBO(super.getSessionID(),
                                  super.getIdentificadorUnidadeGestora()).getInstanceDAO();

    }

    /**
     * Inclusion runs as one transaction: duplicate check, insert, commit. A HibernateException
     * rolls back, and the finally block closes the session in every case.
     */
    public void incluiEmpenho(Empenho empenho) throws SfingeHibernateException,
            SfingeApplicationException, SfingeBusinessException {

        try {

            //Nao pode existir um Empenho duplicado no banco de dados
            if (!this.validaUnicidade(empenho)) {
                // Thrown inside the try but not caught by the HibernateException handler, so it
                // reaches the caller unchanged and no rollback runs for it; nothing was written at
                // that point anyway.
                throw new SfingeBusinessException(51236);
            }

            // The unit id is passed separately, so the insert always belongs to this BO's unit.
            this.getInstanceDAO().incluiEmpenho(empenho,
                                                super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            // A database unique-key violation is reported as business error 5204; every other
            // Hibernate failure becomes application error 1304 and the original exception is not
            // attached.
            super.rollback();
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(5204);
            } else {
                throw new SfingeApplicationException(1304);
            }
        } finally {
            // Errors while closing the session are swallowed so they cannot hide the exception
            // thrown from the try or catch.
            try {
                super.closeHibernateSession();
            } catch (Exception e) {
            }
        }
    }

    /**
     * @param empenho
     * @return true, se o empenho e válido
     */
    private boolean validaUnicidade(Empenho empenho) {

        // The duplicate key is the budget unit code plus the empenho number; the year comes from
        // the released competence.
        int cdUnidadeOrcamentaria = empenho.getCodigoUnidadeOrcamentaria();
        long numEmpenho = empenho.getNumeroEmpenho();

        try {
            int compAtual = this.getCompetencia().getNumeroCompetencia();

            // Loads every stored Empenho of this unit with the same budget unit and number, in any
            // competence.
            List lst = this.getInstanceDAO().getLstEmpenhoUnidadeOrcamentariaNumEmpenho(cdUnidadeOrcamentaria,
                                                                                        numEmpenho,
                                                                                        this.getIdentificadorUnidadeGestora());
            // With no match the Empenho is unique; with matches, it is a duplicate only if one of
            // them falls in the same year, e.g. number 15 from competence 202203 does not block
            // number 15 in competence 202305.
            if (lst.size() == 0) {
                return true;
            } else {
                for (Iterator iter = lst.iterator(); iter.hasNext();) {
                    Empenho element = (Empenho) iter.next();
                    // Util.isCompAnosDiferentes decides whether two competences are in different
                    // years; the first match in the same year returns false immediately.
                    if (!Util.isCompAnosDiferentes(element.getCompetencia(),
                                                   compAtual)) {
                        return false;
                    }
                }
            }
            return true;

        } catch (Exception e) {
            // Any failure while reading the competence or the list is printed and the method goes
            // on to return true, so incluiEmpenho proceeds with the insert.
            e.printStackTrace();
        }
        //TODO: precisa ver um retorno aqui
        return true;
    }

    /**
     * Alteration checks two rules against the stored data, closes that read session, then updates
     * and commits; only a HibernateException triggers the rollback.
     */
    public void alteraEmpenho(Empenho empenho) throws SfingeHibernateException,
            SfingeApplicationException, SfingeBusinessException {

        List lstSubEmpenho;
        Empenho empenhoaux = null;
        List lstPagto;
        try {
            // For type code 1 an Empenho with any sub-empenho cannot be altered at all; the check
            // raises 6738 before the stored Empenho is read.
            if ((empenho.getTipoEmpenho().getCodigoTipoEmpenho() == 1)) {

                lstSubEmpenho = this.getInstanceSubEmpenhoDAO().getLstSubempenho(empenho.getId(),
                                                                                 super.getIdentificadorUnidadeGestora());
                if ((lstSubEmpenho != null) && (lstSubEmpenho.size() > 0)) {
                    throw new SfingeApplicationException(6738);
                }
            }

            // Reads the stored version so that the incoming indicativoPrestacaoContas can be
            // compared with the persisted one.
            empenhoaux = this.getInstanceDAO().getEmpenho(empenho.getId(),
                                                          super.getIdentificadorUnidadeGestora());
            if (empenhoaux != null) {
                //A manutencao de empenho so pode ser feita, mudando
                //o campo indicativo de prestacao de contas, quando
                //nao existir pagamento vinculado.
                if (!(new Boolean(empenhoaux.isIndicativoPrestacaoContas())).equals(empenho.isIndicativoPrestacaoContas())) {
                    // Runs only when the accountability flag changes; if payments exist for the
                    // Empenho, the change is refused with 6739, while other field changes go on
                    // with no payment check.
                    lstPagto = this.getInstancePagamentoEmpenhoDAO().getPagamentoEmpenho(empenho.getId(),
                                                                                         super.getIdentificadorUnidadeGestora());

                    if ((lstPagto != null) && (lstPagto.size() > 0)) {
                        throw new SfingeApplicationException(6739);
                    }
                }

            }
            // Closes the session used for the checks so the update runs with the incoming object
            // rather than meeting the instance loaded above in the same Hibernate session.
            super.closeHibernateSession();

            this.getInstanceDAO().alteraEmpenho(empenho,
                                                super.getIdentificadorUnidadeGestora());

            // Commits only after the DAO update succeeds; the 6738 and 6739 errors are thrown
            // before any write.
            super.commit();
        } catch (HibernateException e) {
            // Rolls back and reports 1310 without attaching the Hibernate cause.
            super.rollback();
            throw new SfingeApplicationException(1310);
        } finally {
            try {
                super.closeHibernateSession();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes an Empenho and its dependents in a fixed order: sub-empenhos, payments,
     * liquidations, special personnel expenses, related empenhos, then the Empenho itself. With
     * isCommit false, the caller owns the transaction and the session.
     */
    public void removeEmpenho(Empenho empenho,
                              boolean isCommit) throws SfingeHibernateException,
            SfingeApplicationException, SfingeBusinessException {
        List list = null;
        try {
            // An Empenho listed in restos a pagar cannot be removed; business error 6736 leaves
            // before any delete and is not caught below.
            list = this.getRestosAPagarDAO().getRestosapagarEmpenho(empenho,
                                                                    super.getIdentificadorUnidadeGestora());
            if (list != null) {
                if (list.size() > 0) {
                    throw new SfingeBusinessException(6736);
                }
            }

            // Removendo o sub-empenho
            SubempenhoBO subempenhoBO = this.getSubEmpenhoBO();
            // Each dependent BO is built fresh and called with isCommit false, so its deletes join
            // this transaction instead of committing on their own.
            list = subempenhoBO.getInstanceDAO().getSubempenho(empenho.getId(),
                                                               super.getIdentificadorUnidadeGestora());

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    subempenhoBO.removeSubempenhoEmpenho((Subempenho)list.get(i),
                                                         false);
                }
            }

            //Removendo o Pagamento
            PagamentoEmpenhoBO pagamentoEmpenhoBO = this.getPagamentoEmpenhoBO();
            // Payments are removed before liquidations; the order follows the sequence of calls
            // here, and each excluirPagamentoEmpenho runs its own dependent removal.
            list = pagamentoEmpenhoBO.getInstanceDAO().getPagamentoEmpenho(empenho.getId(),
                                                                           super.getIdentificadorUnidadeGestora());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    pagamentoEmpenhoBO.excluirPagamentoEmpenho((PagamentoEmpenho)list.get(i),
                                                               false);
                }
            }

            //Removendo o Liquidacao
            LiquidacaoBO liquidacaoBO = this.getLiquidacaoBO();
            // Liquidations are found by the Empenho object rather than by its id.
            list = liquidacaoBO.getInstanceDAO().getLiquidacaoPorEmpenho(empenho,
                                                                         super.getIdentificadorUnidadeGestora());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    liquidacaoBO.excluirLiquidacao((Liquidacao)list.get(i),
                                                   false);
                }
            }

            //Removendo o Despesa Especial de Pessoal
            DespesaEspecialPessoalBO despesaEspecialPessoalBO = this.getDespesaEspecialPessoalBO();
            // Special personnel expense rows that point to this Empenho must go before the Empenho
            // row itself.
            list = despesaEspecialPessoalBO.getInstanceDAO().getDespesaEspecialPessoalPorEmpenho(empenho,
                                                                                                 super.getIdentificadorUnidadeGestora());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    despesaEspecialPessoalBO.excluirDespesaEspecialPessoal((DespesaEspecialPessoal)list.get(i),
                                                                           false);
                }
            }

            // Removendo somente o Empenho
            EmpenhoBO empenhoBO = this.getEmpenhoBO();
            // Each Empenho that getEmpenhoPorIdentificadorEmpenho returns for this one is removed
            // through a new EmpenhoBO with isCommit false, which runs this same cascade inside the
            // current transaction.
            list = empenhoBO.getInstanceDAO().getEmpenhoPorIdentificadorEmpenho(empenho,
                                                                                super.getIdentificadorUnidadeGestora());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    empenhoBO.removeEmpenho((Empenho)list.get(i),
                                            false);
                }
            }

            // The Empenho row is deleted by id last, after every dependent row has been removed.
            this.getInstanceDAO().removeEmpenho(empenho.getId(),
                                                super.getIdentificadorUnidadeGestora());
            // Only the outermost call commits; nested calls made with false leave commit, rollback
            // and closing of the session to that caller.
            if (isCommit) {
                super.commit();
            }
        } catch (HibernateException e) {
            // Rollback also depends on isCommit, so a nested failure only throws 1309 and the
            // outer call's own catch decides on rollback.
            if (isCommit) {
                super.rollback();
            }
            System.out.println("excessao" + e);
            throw new SfingeApplicationException(1309);
        } finally {
            try {
                // The session is closed only by the call that owns the transaction; nested calls
                // must leave it open for the remaining deletes.
                if (isCommit) {
                    super.closeHibernateSession();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * This helper and the four below return a new BO on every call, bound to the same session id
     * and unit, with no caching.
     */
    private LiquidacaoBO getLiquidacaoBO() {
        return new LiquidacaoBO(super.getSessionID(),
                                super.getIdentificadorUnidadeGestora());
    }

    private SubempenhoBO getSubEmpenhoBO() {
        return new SubempenhoBO(super.getSessionID(),
                                super.getIdentificadorUnidadeGestora());
    }

    private PagamentoEmpenhoBO getPagamentoEmpenhoBO() {
        return new PagamentoEmpenhoBO(super.getSessionID(),
                                      super.getIdentificadorUnidadeGestora());
    }

    private DespesaEspecialPessoalBO getDespesaEspecialPessoalBO() {
        return new DespesaEspecialPessoalBO(super.getSessionID(),
                                            super.getIdentificadorUnidadeGestora());
    }

    private EmpenhoBO getEmpenhoBO() {
        return new EmpenhoBO(super.getSessionID(),
                             super.getIdentificadorUnidadeGestora());
    }

    /**
     * Adds error 51126 when the released competence has no Empenho at all and the unit is not type
     * 5.
     */
    public void verificaEmpenho(List lstErro) {
        try {
            ICompetencia com = getCompetencia();
            // Looks only at the released competence, read through a fresh CompetenciaBO.
            List lstEmpenho = this.getInstanceDAO().getLstEmpenhoCompetencia(com.getNumeroCompetencia(),
                                                                             super.getIdentificadorUnidadeGestora());

            //Caso o XML de credenciamento seja do Municipio, deve-se validar somente se a unidade
            //gestora é do tipo Municipal ( 1 ), pois a mesma pode ser uma Autarquia do Municipio.
            if ((lstEmpenho.size() == 0) && validaUnidadeGestora()) {
                // Unit type 1 passes 0 as the third constructor argument and any other type passes
                // 1; the message code and the competence parameter are the same in both cases.
                if (getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 1) {
                    lstErro.add(new SfingeBusinessException(51126L,
                                                            new String[] { "" +
                                    this.getNumeroCompetencia() },
                                    0));
                } else {
                    lstErro.add(new SfingeBusinessException(51126L,
                                                            new String[] { "" +
                                    this.getNumeroCompetencia() },
                                    1));
                }

            }
        } catch (Exception e) {
            // Any failure, including an exception from validaUnidadeGestora, adds 51127 instead;
            // getNumeroCompetencia swallows its own errors, so the parameter can be "0".
            lstErro.add(new SfingeBusinessException(51127L,
                                                    new String[] { "" +
                            this.getNumeroCompetencia() },
                            1));
        }

    }

    /**
     * Creates a new CompetenciaBO on each call and returns the released competence object; nothing
     * is cached.
     */
    private ICompetencia getCompetencia() throws SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {

        return new CompetenciaBO(getSessionID(),
                                 getIdentificadorUnidadeGestora()).getCompetenciaLiberado();
    }

    /**
     * Lazily loads the released competence number into the field; if the lookup throws, the field
     * stays 0 and the next call tries again.
     */
    protected int getNumeroCompetencia() {
        if (this.competencia == 0) {
            try {
                this.competencia =
                        (new CompetenciaBO(super.getSessionID(),
                                super.getIdentificadorUnidadeGestora()).getCompetenciaLiberada());

            } catch (Exception e) {
            }
        }
        return competencia;
    }

    /**
     * Checks one Empenho: net liquidations, meaning liquidations minus their reversals, must not
     * exceed the net Empenho, meaning its value minus Empenho reversals.
     */
    public void verificaLiquidacaoEmpenho(Empenho empenho, List lstErro) {
        try {
            double sumLiquidacao = 0;
            double sumEstornoLiquidacao = 0;
            double sumEstornoEmpenho = 0;
            Liquidacao liquidacao;

            //a liquidacao só pode acontecer se o empenho ja existe

            List lstLiquidacao = this.getLiquidacaoDAO().getRegistosLiquidacaoPorEmpenho(empenho,
                                                                                         super.getIdentificadorUnidadeGestora());
            // Sums every liquidation and, for each one, queries and sums its reversals; this is
            // one query per liquidation.
            for (int j = 0; j < lstLiquidacao.size(); j++) {
                liquidacao = (Liquidacao)lstLiquidacao.get(j);
                sumLiquidacao += liquidacao.getValorLiquidacao();
                //estorno so pode acontecer se a liquidacao existe
                List lstEstornoLiquidacao = this.getEstornoLiquidacaoDAO().getRegistosEstornoLiquidacaoPorLiquidacao(liquidacao,
                                                                                                                     super.getIdentificadorUnidadeGestora());

                for (int k = 0; k < lstEstornoLiquidacao.size(); k++) {
                    sumEstornoLiquidacao +=
                            ((EstornoLiquidacao)lstEstornoLiquidacao.get(k)).getValorEstornoLiquidacao();
                }
            }

            // With no liquidation nothing is compared, and the Empenho reversal total is not even
            // read.
            if (lstLiquidacao.size() > 0) {
                sumEstornoEmpenho = this.getEstornoEmpenhoDAO().getSomaValorEstornoPorEmpenho(empenho,
                                                                                              super.getIdentificadorUnidadeGestora());
                // Example: liquidations 950 with 50 reversed give credito 900; an Empenho of 1000
                // with 200 reversed gives debito 800, so 900 > 800 triggers 51129.
                double credito = sumLiquidacao - sumEstornoLiquidacao;
                double debito = empenho.getValorEmpenho() - sumEstornoEmpenho;

                // For a type 5 unit the size test is skipped and any difference that
                // Util.movimentoBalanceado does not accept as balanced is reported, in either
                // direction.
                if (((credito > debito) || !validaUnidadeGestora()) &&
                    !Util.movimentoBalanceado(credito, debito)) {
                    // The message parameters are net liquidation, net Empenho, the Empenho number
                    // and the budget unit code, in that order.
                    lstErro.add(new SfingeBusinessException(51129L,
                                                            new String[] { Util.formataCurrency(sumLiquidacao -
                                                                                                sumEstornoLiquidacao),
                                                                           Util.formataCurrency(empenho.getValorEmpenho() -
                                                                                                sumEstornoEmpenho),
                                                                           empenho.getNumeroEmpenho() +
                                                                           "",
                                                                           empenho.getCodigoUnidadeOrcamentaria() +
                                                                           "" }));
                }
            }
        } catch (Exception e) {
            // Any failure during the queries adds the generic error 51224 instead of the rule
            // message.
            lstErro.add(new SfingeBusinessException(51224L));
        }
    }

    /**
     * Same rule as verificaLiquidacaoEmpenho, but with payments and payment reversals against the
     * net Empenho value.
     */
    public void verificaPagamentoEmpenho(Empenho empenho, List lstErro) {
        try {
            double sumPagamentoEmpenho = 0;
            double sumEstornoPagamento = 0;
            double sumEstornoEmpenho = 0;
            PagamentoEmpenho pagamentoEmpenho;

            // Payments are summed in Java, with one reversal query per payment.
            List lstPagamentoEmpenho = this.getPagamentoEmpenhoDAO().getPagamentoEmpenhoPorEmpenho(empenho,
                                                                                                   super.getIdentificadorUnidadeGestora());
            for (int j = 0; j < lstPagamentoEmpenho.size(); j++) {
                pagamentoEmpenho = (PagamentoEmpenho)lstPagamentoEmpenho.get(j);
                sumPagamentoEmpenho += pagamentoEmpenho.getValorPagamento();
                List lstEstornoPagamento = this.getEstornoPagamentoDAO().getEstornoPagamentoPorPagamentoEmpenho(pagamentoEmpenho,
                                                                                                                super.getIdentificadorUnidadeGestora());
                for (int k = 0; k < lstEstornoPagamento.size(); k++) {
                    sumEstornoPagamento +=
                            ((EstornoPagamento)lstEstornoPagamento.get(k)).getValorEstornoPagamento();
                }
            }
            if (lstPagamentoEmpenho.size() > 0) {
                sumEstornoEmpenho = this.getEstornoEmpenhoDAO().getSomaValorEstornoPorEmpenho(empenho,
                                                                                              super.getIdentificadorUnidadeGestora());
                // Net payments above net Empenho are flagged; for a type 5 unit any unbalanced
                // difference is flagged, as in the liquidation check.
                if ((((sumPagamentoEmpenho - sumEstornoPagamento) >
                      (empenho.getValorEmpenho() - sumEstornoEmpenho)) ||
                     !validaUnidadeGestora()) &&
                    !Util.movimentoBalanceado(sumPagamentoEmpenho -
                                              sumEstornoPagamento,
                                              empenho.getValorEmpenho() -
                                              sumEstornoEmpenho)) {
                    // Parameters are net payments, net Empenho, the Empenho number and the budget
                    // unit code.
                    lstErro.add(new SfingeBusinessException(51130L,
                                                            new String[] { Util.formataCurrency(sumPagamentoEmpenho -
                                                                                                sumEstornoPagamento),
                                                                           Util.formataCurrency(empenho.getValorEmpenho() -
                                                                                                sumEstornoEmpenho),
                                                                           empenho.getNumeroEmpenho() +
                                                                           "",
                                                                           empenho.getCodigoUnidadeOrcamentaria() +
                                                                           "" }));
                }
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51225L));
        }
    }

    /**
     * Sub-empenhos net of their reversals must not exceed the net Empenho; this check does nothing
     * for a type 5 unit.
     */
    public void verificaSubempenhos(Empenho empenho, List lstErro) {
        try {
            if (!validaUnidadeGestora()) {
                return;
            }
            double sumSubempenho = 0;
            double sumEstornoSubempenho = 0;
            double sumEstornoEmpenho = 0;
            Subempenho subempenho;

            // Sums the sub-empenho values and, per sub-empenho, their reversal values.
            List lstSubempenho = this.getSubempenhoDAO().getSubempenhoPorEmpenho(empenho,
                                                                                 super.getIdentificadorUnidadeGestora());
            //verifica se Valor Subempenho <= Valor do Empenho
            for (int j = 0; j < lstSubempenho.size(); j++) {
                subempenho = (Subempenho)lstSubempenho.get(j);
                sumSubempenho += subempenho.getValorSubempenho();
                List lstEstornoSubempenho = this.getEstornoSubempenhoDAO().getEstornoSubempenhoPorSubempenho(subempenho,
                                                                                                             super.getIdentificadorUnidadeGestora());
                for (int k = 0; k < lstEstornoSubempenho.size(); k++) {
                    sumEstornoSubempenho +=
                            ((EstornoSubempenho)lstEstornoSubempenho.get(k)).getValorEstornoSubempenho();
                }
            }
            if (lstSubempenho.size() > 0) {
                sumEstornoEmpenho = this.getEstornoEmpenhoDAO().getSomaValorEstornoPorEmpenho(empenho,
                                                                                              super.getIdentificadorUnidadeGestora());
                // Example: sub-empenhos 600 with 100 reversed give 500; an Empenho of 450 with
                // nothing reversed gives 450, so the error is raised unless
                // Util.movimentoBalanceado accepts the pair.
                if (((sumSubempenho - sumEstornoSubempenho) >
                     ((empenho.getValorEmpenho() - sumEstornoEmpenho))) &&
                    !Util.movimentoBalanceado(sumSubempenho -
                                              sumEstornoSubempenho,
                                              empenho.getValorEmpenho() -
                                              sumEstornoEmpenho)) {
                    // The first parameter is the gross sub-empenho total, while the comparison
                    // above uses the net value.
                    lstErro.add(new SfingeBusinessException(51131L,
                                                            new String[] { Util.formataCurrency(sumSubempenho),
                                                                           Util.formataCurrency(empenho.getValorEmpenho() -
                                                                                                sumEstornoEmpenho),
                                                                           empenho.getNumeroEmpenho() +
                                                                           "",
                                                                           empenho.getCodigoUnidadeOrcamentaria() +
                                                                           "" }));
                }
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51226L));
        }
    }

    /**
     * Total liquidation reversals must not exceed total liquidations for the Empenho; skipped for
     * type 5 units.
     */
    public void verificaEstornoLiquidacaoEmpenho(Empenho empenho, List lstErro) {
        try {
            if (!validaUnidadeGestora()) {
                return;
            }
            double sumLiquidacao = 0;
            double sumEstornoLiquidacao = 0;
            Liquidacao liquidacao;

            //a liquidacao só pode acontecer se o empenho ja existe

            List lstLiquidacao = this.getLiquidacaoDAO().getRegistosLiquidacaoPorEmpenho(empenho,
                                                                                         super.getIdentificadorUnidadeGestora());
            // Builds both totals with the same loops as verificaLiquidacaoEmpenho, but compares
            // them with each other instead of with the Empenho value.
            for (int j = 0; j < lstLiquidacao.size(); j++) {
                liquidacao = (Liquidacao)lstLiquidacao.get(j);
                sumLiquidacao += liquidacao.getValorLiquidacao();
                //estorno so pode acontecer se a liquidacao existe
                List lstEstornoLiquidacao = this.getEstornoLiquidacaoDAO().getRegistosEstornoLiquidacaoPorLiquidacao(liquidacao,
                                                                                                                     super.getIdentificadorUnidadeGestora());

                for (int k = 0; k < lstEstornoLiquidacao.size(); k++) {
                    sumEstornoLiquidacao +=
                            ((EstornoLiquidacao)lstEstornoLiquidacao.get(k)).getValorEstornoLiquidacao();
                }
            }

            if (lstLiquidacao.size() > 0) {
                // Example: liquidations 300 and reversals 320 give 320 > 300, so 51132 is added
                // unless the pair counts as balanced.
                if ((sumEstornoLiquidacao > sumLiquidacao) &&
                    !Util.movimentoBalanceado(sumEstornoLiquidacao,
                                              sumLiquidacao)) {

                    lstErro.add(new SfingeBusinessException(51132L,
                                                            new String[] { Util.formataCurrency(sumEstornoLiquidacao),
                                                                           Util.formataCurrency(sumLiquidacao),
                                                                           empenho.getNumeroEmpenho() +
                                                                           "",
                                                                           empenho.getCodigoUnidadeOrcamentaria() +
                                                                           "" }));
                }
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51221L));
        }
    }

    /**
     * Total payment reversals must not exceed total payments for the Empenho; skipped for type 5
     * units.
     */
    public void verificaEstornoPagamentoEmpenho(Empenho empenho, List lstErro) {
        try {
            if (!validaUnidadeGestora()) {
                return;
            }
            double sumPagamentoEmpenho = 0;
            double sumEstornoPagamento = 0;

            PagamentoEmpenho pagamentoEmpenho;

            // One reversal query per payment; an Empenho with no payment ends up with no
            // comparison at all.
            List lstPagamentoEmpenho = this.getPagamentoEmpenhoDAO().getPagamentoEmpenhoPorEmpenho(empenho,
                                                                                                   super.getIdentificadorUnidadeGestora());
            //se exite Pagamento, so deve existir Estorno de Pagamento, caso tenha
            for (int j = 0; j < lstPagamentoEmpenho.size(); j++) {
                pagamentoEmpenho = (PagamentoEmpenho)lstPagamentoEmpenho.get(j);
                sumPagamentoEmpenho += pagamentoEmpenho.getValorPagamento();
                List lstEstornoPagamento = this.getEstornoPagamentoDAO().getEstornoPagamentoPorPagamentoEmpenho(pagamentoEmpenho,
                                                                                                                super.getIdentificadorUnidadeGestora());
                for (int k = 0; k < lstEstornoPagamento.size(); k++) {
                    sumEstornoPagamento +=
                            ((EstornoPagamento)lstEstornoPagamento.get(k)).getValorEstornoPagamento();
                }
            }
            // Reports 51133 with reversals, payments, the Empenho number and the budget unit code.
            if (lstPagamentoEmpenho.size() > 0) {
                //Estorno de Pagamento não pode ser maior que Pagamento
                if ((sumEstornoPagamento > sumPagamentoEmpenho) &&
                    !Util.movimentoBalanceado(sumEstornoPagamento,
                                              sumPagamentoEmpenho)) {
                    lstErro.add(new SfingeBusinessException(51133L,
                                                            new String[] { Util.formataCurrency(sumEstornoPagamento),
                                                                           Util.formataCurrency(sumPagamentoEmpenho),
                                                                           empenho.getNumeroEmpenho() +
                                                                           "",
                                                                           empenho.getCodigoUnidadeOrcamentaria() +
                                                                           "" }));
                }
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51222L));
        }
    }

    /**
     * Empenho reversals may not exceed what is left once net liquidations are taken from the
     * Empenho value; skipped for type 5 units.
     */
    public void verificaEstornoEmpenho(Empenho empenho, List lstErro) {
        try {
            if (!validaUnidadeGestora()) {
                return;
            }
            double sumEstornoEmpenho;

            // Reversal total comes from a DAO sum query, unlike the loop-based sums in the
            // liquidation and payment checks.
            sumEstornoEmpenho =
                    this.getEstornoEmpenhoDAO().getSomaValorEstornoPorEmpenho(empenho,
                                                                              super.getIdentificadorUnidadeGestora());

            double sumLiquidacao = this.getLiquidacaoDAO().getSomaValorLiquidacaoPorEmpenho(empenho,
                                                                                            super.getIdentificadorUnidadeGestora());
            // Liquidation reversals are added up liquidation by liquidation through
            // getSomaEstornoLiquidacao.
            double sumEstornoLiquidacao = this.getSomaEstornoLiquidacao(empenho);

            // Example: Empenho 1000, liquidations 600, reversals of liquidation 100 give 1000 -
            // (600 - 100) = 500, so Empenho reversals of 600 trigger 51134.
            double calculoRegra =
                    empenho.getValorEmpenho() - (sumLiquidacao - sumEstornoLiquidacao);

            // Estorno de empenho não pode ser maior do que a diferença de Empenho e a . liquidação
            if ((sumEstornoEmpenho > calculoRegra) &&
                !Util.movimentoBalanceado(sumEstornoEmpenho,
                                          calculoRegra)) {
                // Unlike most per-Empenho messages, the numbers are turned into text with
                // String.valueOf rather than string concatenation; the text produced is the same.
                lstErro.add(new SfingeBusinessException(51134L,
                                                        new String[] { Util.formataCurrency(sumEstornoEmpenho),
                                                                       Util.formataCurrency(calculoRegra),
                                                                       String.valueOf(empenho.getNumeroEmpenho()),
                                                                       String.valueOf(empenho.getCodigoUnidadeOrcamentaria()) }));
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51220L));
        }
    }

    /**
     * Adds up, over every liquidation that LiquidacaoBO.getLiquidacao returns for the Empenho, the
     * DAO's reversal sum of that liquidation.
     */
    private double getSomaEstornoLiquidacao(Empenho empenho) throws SfingeApplicationException,
            SfingeHibernateException {

        double retorno = 0;
        // A new LiquidacaoBO is created here, so this lookup goes through a different BO instance
        // than the liquidation DAO used by the caller.
        List lista = this.getLiquidacaoBO().getLiquidacao(empenho);
        for (Iterator iter = lista.iterator(); iter.hasNext();) {
            Liquidacao liquidacao = (Liquidacao)iter.next();
            retorno +=
                    this.getEstornoLiquidacaoDAO().getSomaValorEstornoLiquidacaoPorLiquidacao(liquidacao,
                                                                                              super.getIdentificadorUnidadeGestora());

        }
        return retorno;
    }

    /**
     * Checks each sub-empenho on its own: its reversal total must not exceed its own value;
     * skipped for type 5 units.
     */
    public void verificaEstornoSubempenho(Empenho empenho, List lstErro) {
        try {
            if (!validaUnidadeGestora()) {
                return;
            }
            List lstSubempenho = this.getSubempenhoDAO().getSubempenhoPorEmpenho(empenho,
                                                                                 super.getIdentificadorUnidadeGestora());

            //para cada Subempenho verifica o seu Estorno de Subempenho correspondente
            for (int j = 0; j < lstSubempenho.size(); j++) {
                // Unlike verificaSubempenhos, totals are not pooled, so one over-reversed
                // sub-empenho is reported even if others leave room.
                Subempenho subempenho = (Subempenho)lstSubempenho.get(j);
                //pega a soma dos Estornos dos Subempenhos
                double sumEstornoSubempenho =
                        this.getEstornoSubempenhoDAO().getSomaValorEstornoSubempenhoPorSubEmpenho(subempenho,
                                                                                                   super.getIdentificadorUnidadeGestora());

                // Example: a sub-empenho of 200 with reversals of 250 is reported with its number,
                // the Empenho number and the budget unit code.
                if ((sumEstornoSubempenho > subempenho.getValorSubempenho()) &&
                    !Util.movimentoBalanceado(sumEstornoSubempenho,
                                              subempenho.getValorSubempenho())) {
                    lstErro.add(new SfingeBusinessException(51135L,
                                                            new String[] { Util.formataCurrency(sumEstornoSubempenho),
                                                                           Util.formataCurrency(subempenho.getValorSubempenho()),
                                                                           subempenho.getNumeroSubempenho() +
                                                                           "",
                                                                           empenho.getNumeroEmpenho() +
                                                                           "",
                                                                           empenho.getCodigoUnidadeOrcamentaria() +
                                                                           "" }));
                }
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51223L));
        }
    }

    //Caso o XML de credenciamento seja do Municipio, existem algumas regras que só deverão ser validadas
    //se a Unidade Gestora não for de administracao - 5 - TABELA TPUNID
    public boolean validaUnidadeGestora() throws SfingeHibernateException,
            SfingeApplicationException {
        // Returns false only for unit type 5; every other type returns true, and callers use false
        // to skip or loosen their checks. Each call builds a new UnidadeGestoraDAO and queries the
        // unit again.
        IUnidadeGestora unidadeGestora =
            this.getUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
        // A missing unit row is an application error 1303 rather than a false result, and the
        // verifying callers turn it into their own generic error.
        if (unidadeGestora == null) {
            throw new SfingeApplicationException(1303);
        }
        if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() == 5) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns a new DAO on each call; this helper and the DAO helpers below cache nothing.
     */
    private UnidadeGestoraDAO getUnidadeGestoraDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new UnidadeGestoraDAO(super.getSessionID());
    }


    /**
     * These helpers reach each related DAO through a new BO of that type, all sharing this session
     * id and unit.
     */
    private LiquidacaoDAO getLiquidacaoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new LiquidacaoBO(super.getSessionID(),
                                super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }

    private EstornoLiquidacaoDAO getEstornoLiquidacaoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new EstornoLiquidacaoBO(super.getSessionID(),
                                       super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }

    private EstornoEmpenhoDAO getEstornoEmpenhoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new EstornoEmpenhoBO(super.getSessionID(),
                                    super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }

    private PagamentoEmpenhoDAO getPagamentoEmpenhoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new PagamentoEmpenhoBO(super.getSessionID(),
                                      super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }

    private EstornoPagamentoDAO getEstornoPagamentoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new EstornoPagamentoBO(super.getSessionID(),
                                      super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }


    private SubempenhoDAO getSubempenhoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new SubempenhoBO(super.getSessionID(),
                                super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }

    private EstornoSubempenhoDAO getEstornoSubempenhoDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        return new EstornoSubempenhoBO(super.getSessionID(),
                                       super.getIdentificadorUnidadeGestora()).getInstanceDAO();
    }

    /**
     * Builds a new ValidacaoMensagemBO for this session and unit on each call.
     */
    private ValidacaoMensagemBO getValidacaoMensagemBO() {
        return new ValidacaoMensagemBO(super.getSessionID(),
                                       super.getIdentificadorUnidadeGestora());
    }

    /*
     * Verifica se a natureza de despesa do empenho existe como classificacao
     * tipica. Os codigos de modalidade e elemento sao formatados com
     * NumberFormat de no minimo dois digitos, para que a natureza montada
     * nao dependa da formatacao de numeros decimais.
     */
    public void verificaClassificacaoTipicaDespesaEmpenho(Empenho empenho,
                                                          List lstErro) {
        // Two strings are built in step: a dotted one for the message and an undotted one that is
        // parsed as the lookup key.
        try {
            StringBuffer natureza = new StringBuffer();
            // For the same codes this becomes "339004", which is passed to the DAO as the integer
            // 339004.
            StringBuffer codigoConcatenado = new StringBuffer();

            natureza.append(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica());
            codigoConcatenado.append(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica());
            natureza.append(".");


            natureza.append(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza());
            codigoConcatenado.append(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza());

            natureza.append(".");

            //se tiver tudo 0 , devera sair 00

            java.text.NumberFormat fmt =
                java.text.NumberFormat.getInstance(new java.util.Locale("PT",
                                                                       "br"));
            // A minimum of two integer digits pads modality and element, so 0 becomes "00" and 4
            // becomes "04", while category and group are appended with no padding.
            fmt.setMinimumIntegerDigits(2);

            // The pt-BR formatter groups thousands with a dot, so a code of 1000 or more would
            // produce text such as "1.000" that Integer.parseInt cannot read.
            natureza.append(fmt.format(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao()));
            codigoConcatenado.append(fmt.format(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao()));

            natureza.append(".");

            natureza.append(fmt.format(empenho.getElementoDespesa().getCodigoElemento()));
            codigoConcatenado.append(fmt.format(empenho.getElementoDespesa().getCodigoElemento()));

            // A concatenated key beyond the int range, or containing a grouping dot, throws
            // NumberFormatException and ends in error 51219.
            List lstNatureza =
                    this.getNaturezaDespesaTipicaDAO().getLstNaturezaDespesaTipica(Integer.parseInt(codigoConcatenado.toString()));
            // A null or empty lookup result means the nature is not a typical classification, and
            // 51128 is added with the dotted nature, the Empenho number and the budget unit code.
            if ((lstNatureza == null) || (lstNatureza.size() == 0)) {
                lstErro.add(new SfingeBusinessException(51128L,
                                                        new String[] { natureza.toString(),
                                                                       empenho.getNumeroEmpenho() +
                                                                       "",
                                                                       empenho.getCodigoUnidadeOrcamentaria() +
                                                                       "" },
                                                        1));

            }
        }
        //Usuario ingles usa . para decimal + comma para milhar
        //Operacao para formatacao da mascara da natureza gera
        //Exception de conversao, caso seja executada.
        //Ele passa do tamanho limite.
        catch (Exception e) {
            // Any failure while building or looking up the nature adds 51219 with no parameters.
            lstErro.add(new SfingeBusinessException(51219,
                                                    1));

        }


    }


    /**
     * Lazily creates and caches the DAO for the typical expense nature lookup.
     */
    private NaturezaDespesaTipicaDAO getNaturezaDespesaTipicaDAO() throws SfingeHibernateException,
            SfingeApplicationException {
        if (this.naturezaDespesaTipicaDAO == null) {
            this.naturezaDespesaTipicaDAO =
                    new NaturezaDespesaTipicaDAO(super.getSessionID());
        }
        return naturezaDespesaTipicaDAO;
    }

    /**
     * Looks up an Empenho by number, budget unit and date within this unit; a null result means
     * there is no match.
     */
    public Empenho getChaveUnica(long numeroEmpenho,
                                 int codigoUnidadeOrcamentaria,
                                 Date dataEmpenho) throws SfingeApplicationException,
            SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(numeroEmpenho,
                                              codigoUnidadeOrcamentaria,
                                              dataEmpenho,
                                              super.getIdentificadorUnidadeGestora());
    }

    /**
     * A verificacao no importador devera ser a mesma feita quando
     * inclue empenho na tela
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {
        // The cast throws ClassCastException if the importer passes another type, and nothing here
        // catches it.
        Empenho empenho = (Empenho)bean;
        // An element code of zero, a negative code or 99 adds error 21601.
        if (empenho.getElementoDespesa().getCodigoElemento() <= 0 ||
            empenho.getElementoDespesa().getCodigoElemento() == 99) {
            lstErro.add(new SfingeBusinessException(21601));
        }
        // validate runs only when the list is empty, which also counts errors the caller added
        // before this call, not only the element error above.
        if (lstErro.size() == 0) {
            try {
                // A SfingeValidateException is turned into a business error with the same code and
                // added to the list instead of being thrown.
                empenho.validate();
            } catch (SfingeValidateException e) {
                lstErro.add(new SfingeBusinessException(e.getErrorCode()));
            }
        }
    }

    /**
     * Inserts one imported Empenho without the uniqueness check of incluiEmpenho and without
     * commit or session handling, so the importer owns the transaction.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        try {
            getInstanceDAO().incluiEmpenho((Empenho)obj,
                                           super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            // A unique-key violation becomes business error 6704, the same code
            // verificarChaveUnica uses; other application errors are rethrown unchanged.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(6704);
            } else {
                throw e;
            }
        } catch (ClassCastException e) {
            // A bean of the wrong type is reported as 1312, and a Hibernate failure as 1304, both
            // with the cause attached.
            throw new SfingeBusinessException(1312, e);
        } catch (HibernateException e) {
            throw new SfingeBusinessException(1304, e);
        }

    }

    /**
     * Closes the session right after the query and before returning the list.
     */
    public List getLstEmpenhoCompetencia(long competencia) throws SfingeApplicationException,
            SfingeHibernateException {
        List list =
                getInstanceDAO().getLstEmpenhoCompetencia(competencia,
                                                          super.getIdentificadorUnidadeGestora());
        super.closeHibernateSession();
        return list;
    }

    /**
     * Same as the overload above, but for a list of competences passed to the DAO in one call.
     */
    public List getLstEmpenhoCompetencia(List competencias) throws SfingeApplicationException,
            SfingeHibernateException {
        List list =
                getInstanceDAO().getLstEmpenhoCompetencia(competencias,
                                                          super.getIdentificadorUnidadeGestora());
        super.closeHibernateSession();
        return list;
    }


    /**
     * Throws 6704 when getChaveUnica finds a stored Empenho with the same number, budget unit and
     * date.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeUniqueKeyException {
        Empenho empenho = (Empenho)obj;
        if (getChaveUnica(empenho.getNumeroEmpenho(),
                          empenho.getCodigoUnidadeOrcamentaria(),
                          empenho.getDataEmpenho()) != null) {
            throw new SfingeUniqueKeyException(6704);
        }

    }


    /**
     * Does nothing for a single bean; the whole-competence checks are in the List-only overload
     * below.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    /**
     * Returns false with no other logic.
     */
    public boolean verificarRegraIndividual() {
        return false;
    }

    /**
     * Runs the aggregated checks for the released competence in a fixed order, all adding to the
     * same list: no Empenho, liquidation (1), payment (2), sub-empenho (3), liquidation reversal
     * (4), payment reversal (5), Empenho reversal, sub-empenho reversal (6), then numbering gaps.
     */
    public void verificarRegraNegocioRem(List lstErro) {
        // Each step catches its own exceptions and adds an error code instead, so a failure in one
        // check does not stop the following ones.
        this.verificaEmpenho(lstErro);
        this.verificaLiquidacaoPagamentoSubempenho(1, lstErro);
        this.verificaLiquidacaoPagamentoSubempenho(2,
                                                   lstErro);
        this.verificaLiquidacaoPagamentoSubempenho(3, lstErro);
        this.verificaEstornoDeLiquidacaoPagamentoSubEmpenho(4,
                                                            lstErro);
        this.verificaEstornoDeLiquidacaoPagamentoSubEmpenho(5,
                                                            lstErro);
        this.verificaEstornoEmpenho(lstErro);
        this.verificaEstornoDeLiquidacaoPagamentoSubEmpenho(6,
                                                            lstErro);
        this.verficaAusenciaDeNumeracao(lstErro);
    }

    /**
     * Builds a map from entity class to the number of related records, for Empenho removal; each
     * nested BO's counts are merged in through ExclusaoUtil.addMap.
     */
    public Map countRelacionamentos(Empenho empenho) throws SfingeHibernateException,
            SfingeApplicationException {

        int i;
        Map map;
        // Keys are Class objects such as Subempenho.class; a class counted both directly and by
        // nested BOs relies on ExclusaoUtil.addMap to combine the two entries.
        Map retorno = new HashMap();
        List listaSubEmpenho = null;
        List listaPagamento = null;
        List listaLiquidacao = null;
        List listaEstornoEmpenho = null;
        List listaDespesa = null;
        List listaEmpenho = null;

        try {
            //Subempenho
            listaSubEmpenho = this.getInstanceSubEmpenhoDAO().getSubempenhoPorEmpenho(empenho,
                                                                                      super.getIdentificadorUnidadeGestora());
            // The direct sub-empenho count is stored first, then each sub-empenho's own relations
            // are merged, one countRelacionamentos call per sub-empenho.
            retorno.put(Subempenho.class,
                         ExclusaoUtil.getTamanhoLista(listaSubEmpenho));
            // A null list is still recorded through ExclusaoUtil.getTamanhoLista, but no nested
            // count is made for it.
            if (listaSubEmpenho != null) {
                for (i = 0; i < listaSubEmpenho.size(); i++) {
                    //pega os relacionamentos do Subempenho
                    map =
                            this.getInstanceSubEmpenhoBO().countRelacionamentos(((Subempenho)listaSubEmpenho.get(i)));
                    ExclusaoUtil.addMap(retorno, map);
                }
            }
            //pagamento
            listaPagamento = this.getInstancePagamentoEmpenhoDAO().getPagamentoEmpenhoPorEmpenho(empenho,
                                                                                                 super.getIdentificadorUnidadeGestora());

            retorno.put(PagamentoEmpenho.class,
                         ExclusaoUtil.getTamanhoLista(listaPagamento));
            if (listaPagamento != null) {
                for (i = 0; i < listaPagamento.size(); i++) {
                    //pega os relacionamentos do Pagamento
                    map =
                            this.getInstancePagamentoBO().countRelacionamentos(((PagamentoEmpenho)listaPagamento.get(i)));
                    ExclusaoUtil.addMap(retorno, map);
                }
            }

            //liquidacao
            listaLiquidacao = this.getInstanceLiquidacaoDAO().getLiquidacaoPorEmpenho(empenho,
                                                                                      super.getIdentificadorUnidadeGestora());
            retorno.put(Liquidacao.class,
                         ExclusaoUtil.getTamanhoLista(listaLiquidacao));
            if (listaLiquidacao != null) {
                for (i = 0; i < listaLiquidacao.size(); i++) {
                    //pega os relacionamentos da Liquidacao
                    map =
                            this.getInstanceLiquidacaoBO().countRelacionamentos(((Liquidacao)listaLiquidacao.get(i)));
                    ExclusaoUtil.addMap(retorno, map);
                }
            }
            //estorno empenho: somente a contagem
            listaEstornoEmpenho = this.getInstanceEstornoDAO().getLstEstornoEmpenho(empenho.getId(),
                                                                                    super.getIdentificadorUnidadeGestora());
            // Empenho reversals are counted only, with no nested lookup.
            retorno.put(EstornoEmpenho.class,
                         ExclusaoUtil.getTamanhoLista(listaEstornoEmpenho));

            //despesa especial
            listaDespesa = this.getInstanceDespesaDAO().getDespesaEspecialPessoalPorEmpenho(empenho,
                                                                                            super.getIdentificadorUnidadeGestora());
            retorno.put(DespesaEspecialPessoal.class,
                         ExclusaoUtil.getTamanhoLista(listaDespesa));

            // recuperar a lista de empenhos para a message ao usuario
            listaEmpenho = this.getInstanceDAO().getEmpenhoPorIdentificadorEmpenho(empenho,
                                                                                   super.getIdentificadorUnidadeGestora());
            // Counts the Empenho records returned by getEmpenhoPorIdentificadorEmpenho, which
            // removeEmpenho also deletes.
            retorno.put(Empenho.class,
                         ExclusaoUtil.getTamanhoLista(listaEmpenho));


        } catch (HibernateException e) {
            // A HibernateException is printed and the map built so far is returned, so later
            // classes may be missing from it.
            e.printStackTrace();
        }


        return retorno;

    }

    /**
     * Returns every Empenho of one budget unit in this management unit; the session is closed in
     * finally.
     */
    public List getLstEmpenhoPorUnidadeOrcamentaria(int unidadeOrcamentaria) throws SfingeApplicationException,
                                                                                    SfingeHibernateException {
      try {
        return this.getInstanceDAO().getLstEmpenhoPorUnidadeOrcamentaria(unidadeOrcamentaria, super.getIdentificadorUnidadeGestora());
      }
      catch (SfingeApplicationException e) {
        throw new SfingeApplicationException(1303, e);
      }
      finally {
        closeHibernateSession();
      }

    }

    /**
     * Loads all Empenho records of the budget unit and keeps those whose competence begins with
     * the given year.
     */
    public List getLstEmpenhoPorUnidadeOrcamentariaEAno(int unidadeOrcamentaria, String ano) throws SfingeApplicationException,
                                                                                                  SfingeHibernateException {
      try {
        List list = null;
        List listResult = new ArrayList();
        list = this.getInstanceDAO().getLstEmpenhoPorUnidadeOrcamentaria(unidadeOrcamentaria, super.getIdentificadorUnidadeGestora());

        for (Iterator iter = list.iterator(); iter.hasNext();) {
          Empenho element = (Empenho)iter.next();
          // The year is compared as text: competence 202305 gives "2023", so ano must be exactly
          // four characters to match.
          if (String.valueOf(element.getCompetencia()).substring(0,4).equals(ano)) {
            listResult.add(element);
          }
        }
        return listResult;
      }
      catch (SfingeApplicationException e) {
        throw new SfingeApplicationException(1303, e);
      }
      finally {
        closeHibernateSession();
      }

    }

    /**
     * Passes true as the DAO's boolean filter for the budget unit; the session is closed in
     * finally.
     */
    public List getLstEmpenhoPrestacaoContasVerdadeiro(int unidadeOrcamentaria) throws SfingeApplicationException,
                                                                                  SfingeHibernateException {
      try {
        return this.getInstanceDAO().getLstEmpenho(unidadeOrcamentaria, true, super.getIdentificadorUnidadeGestora());
      }
      catch (SfingeApplicationException e) {
        throw new SfingeApplicationException(1303, e);
      }
      finally {
        closeHibernateSession();
      }

    }
    /**
     * Builds a Date from the year with GregorianCalendar and hands it to the same DAO lookup as
     * the Date overload of getChaveUnica.
     */
    public Empenho getChaveUnica(long numeroEmpenho,
                                int codigoUnidadeOrcamentaria,
                                int anoEmpenho) throws SfingeApplicationException,
                                                       SfingeHibernateException{
    GregorianCalendar gc = new GregorianCalendar(anoEmpenho,  /*mês*/ 1,   /*dia*/ 1);
    return getInstanceDAO().getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, gc.getTime(),
                                          super.getIdentificadorUnidadeGestora());

    }

  /**
   * Adds 51128 for every Empenho the DAO returns for the released competence, formatting each
   * one's nature the same way as the per-Empenho check.
   */
  public void verificaClassificacaoTipicaDespesaEmpenho(List lstErro) {
    try {
      List list = null;
      int competencia = this.getCompetenciaBO().getCompetenciaLiberada();
      // The DAO query does the classification filtering, so no lookup key is parsed here and the
      // parseInt failure of the per-Empenho version cannot occur.
      list =
          this.getInstanceDAO().verificaClassificacaoTipicaDespesaEmpenho(competencia,
                                                                          super.getIdentificadorUnidadeGestora());
      if (list != null) {
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            StringBuffer natureza = new StringBuffer();
            Empenho empenho = (Empenho)list.get(i);

            natureza.append(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica());

            natureza.append(".");

            natureza.append(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza());

            natureza.append(".");

            //se tiver tudo 0 , devera sair 00

            java.text.NumberFormat fmt =
                java.text.NumberFormat.getInstance(new java.util.Locale("PT",
                                                                       "br"));
            // A new formatter is made for each row, with the same two-digit minimum as the
            // single-Empenho version.
            fmt.setMinimumIntegerDigits(2);

            natureza.append(fmt.format(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao()));

            natureza.append(".");

            natureza.append(fmt.format(empenho.getElementoDespesa().getCodigoElemento()));

            // Each reported row gets its own error with the nature, the Empenho number and the
            // budget unit code.
            lstErro.add(new SfingeBusinessException(51128L,
                                                    new String[] { natureza.toString(),
                                                                   empenho.getNumeroEmpenho() +
                                                                   "",
                                                                   empenho.getCodigoUnidadeOrcamentaria() +
                                                                   "" },
                                                    1));

          }
        }
      }
    }
    //Usuario ingles usa . para decimal + comma para milhar
    //Operacao para formatacao da mascara da natureza gera
    //Exception de conversao, caso seja executada.
    //Ele passa do tamanho limite.
    catch (Exception e) {
      // Any failure adds 51219 with no parameters and stops the loop, so rows after the failing
      // one are not reported.
      e.printStackTrace();
      lstErro.add(new SfingeBusinessException(51219,
                                              1));

    }
  }

  /**
   * Verifica se liquidacao (1), pagamento (2) ou subempenho (3) excedem o
   * valor do empenho.
   * 
   * @param tabela
   * @param lstErro
   */
  public void verificaLiquidacaoPagamentoSubempenho(int tabela, List lstErro) {
    // The table number chooses the rule message: 1 gives 51129, 2 gives 51130 and 3 gives 51131.
    // Only these three values assign a code, so other values leave 0.
    long mensagem = 0;
    long mensagemErro = 0;
    if (tabela == 1) {
      mensagem = 51129L;
      mensagemErro = 51224L;
    }
    else if (tabela == 2) {
      mensagem = 51130L;
      mensagemErro = 51225L;
    }
    else if (tabela == 3) {
      mensagem = 51131L;
      mensagemErro = 51226L;
    }
    // mensagemErro is assigned above but not read; the catch block below adds 51224 for every
    // table number.
    try {
      List list = null;
      long numeroEmpenho = 0;
      int codigoUnidadeOracamentaria = 0;
      double credito = 0.0;
      double debito = 0.0;

      int competencia = this.getCompetenciaBO().getCompetenciaLiberada();
      // The DAO returns one Object[] row per Empenho, already summed for the chosen table within
      // the released competence.
      list =
          this.getInstanceDAO().verificaLiquidacaoPagamentoSubEmpenho(tabela,
                                                                      competencia,
                                                                      super.getIdentificadorUnidadeGestora());


      // Read once before the loop; esfera 2 builds the error with no third constructor argument
      // and every other esfera passes 1.
      int codigoTipoEsfera = super.getCodigoTipoEsfera();


      if (list != null) {
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            Object[] objects = (Object[])list.get(i);


            // Row layout used here: 0 is the Empenho number (Long), 1 the budget unit (Integer),
            // 2, 3, 4 and 6 are Double amounts; index 5 is not read.
            numeroEmpenho = ((Long)objects[0]).longValue();
            codigoUnidadeOracamentaria = ((Integer)objects[1]).intValue();
            // debito is column 2 minus column 3 plus column 6; e.g. 1000 - 200 + 50 gives 850.
            debito =
                ((Double)objects[2]).doubleValue() - ((Double)objects[3]).doubleValue() +
                ((Double)objects[6]).doubleValue();


            // Column 4 is the total being tested for this table, e.g. liquidations when tabela is
            // 1.
            credito = ((Double)objects[4]).doubleValue();

            // With credito 900 and debito 850 the row is reported unless Util.movimentoBalanceado
            // accepts the pair; validaUnidadeGestora is queried only for rows where credito does
            // not exceed debito, because || short-circuits.
            if ((credito > debito || !validaUnidadeGestora()) &&
                !Util.movimentoBalanceado(credito, debito)) {
              // Both branches send the same parameters: credito, debito, Empenho number and budget
              // unit.
              if (codigoTipoEsfera == 2) {
                lstErro.add(new SfingeBusinessException(mensagem,
                                                        new String[] {
                                                                Util.formataCurrency(credito),
                                                                Util.formataCurrency(debito),
                                                                numeroEmpenho +
                                                                "",
                                                                codigoUnidadeOracamentaria +
                                                                "" }));
              }
              else {
                lstErro.add(new SfingeBusinessException(mensagem,
                                                        new String[] {
                                                                Util.formataCurrency(credito),
                                                                Util.formataCurrency(debito),
                                                                numeroEmpenho +
                                                                "",
                                                                codigoUnidadeOracamentaria +
                                                                "" },
                                                        1));
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      // A cast failure on a row or a query failure adds only 51224, whatever the table, and stops
      // checking the remaining rows.
      lstErro.add(new SfingeBusinessException(51224));
    }
  }

  /**
   * Reversal checks for liquidation (4), payment (5) and sub-empenho (6): for each aggregated row,
   * the reversal total must not exceed the original total.
   */
  public void verificaEstornoDeLiquidacaoPagamentoSubEmpenho(int tabela,
                                                             List lstErro) {
    try {
      // Type 5 units skip all three reversal checks before any query runs.
      if (!validaUnidadeGestora()) {


        return;
      }
      List list = null;
      long mensagem = 0;
      long numeroEmpenho = 0;
      int codigoUnidadeOracamentaria = 0;
      double valor = 0.0;
      double valorEstorno = 0.0;
      long numeroSubEmpenho = 0;

      int competencia = this.getCompetenciaBO().getCompetenciaLiberada();
      list =
          this.getInstanceDAO().verificaEstornoLiquidacaoPagamentoSubEmpenho(tabela,
                                                                             competencia,
                                                                             super.getIdentificadorUnidadeGestora());
      // 4 gives 51132, 5 gives 51133 and 6 gives 51135, the same codes the per-Empenho reversal
      // checks use.
      if (tabela == 4) {
        mensagem = 51132L;
      }
      else if (tabela == 5) {
        mensagem = 51133L;
      }
      else if (tabela == 6) {
        mensagem = 51135L;
      }

      if (list != null) {
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            Object[] objects = (Object[])list.get(i);
            numeroEmpenho = ((Long)objects[0]).longValue();
            codigoUnidadeOracamentaria = ((Integer)objects[1]).intValue();
            // Column 2 is the original total and column 3 the reversal total; for table 6, column
            // 5 carries the sub-empenho number.
            valor = ((Double)objects[2]).doubleValue();

            valorEstorno = ((Double)objects[3]).doubleValue();

            // Example: a liquidation total of 300 with reversals of 320 is reported unless the two
            // count as balanced.
            if ((valorEstorno > valor) &&
                !Util.movimentoBalanceado(valorEstorno, valor)) {
              String[] parametros;
              // Tables 4 and 5 send four parameters; table 6 adds the sub-empenho number as a
              // fifth, at index 4, after the same first four.
              if (tabela != 6) {
                parametros = new String[4];
              }
              else {
                numeroSubEmpenho = ((Long)objects[5]).longValue();
                parametros = new String[5];
                parametros[4] = String.valueOf(numeroSubEmpenho);
              }
              parametros[0] = Util.formataCurrency(valorEstorno);
              parametros[1] = Util.formataCurrency(valor);
              parametros[2] = String.valueOf(numeroEmpenho);
              parametros[3] = String.valueOf(codigoUnidadeOracamentaria);
              // No third constructor argument is passed here, whatever the esfera.
              lstErro.add(new SfingeBusinessException(mensagem, parametros));
            }
          }
        }
      }
    }
    catch (Exception e) {
      // Any failure, including a cast failure on a row, adds 51224 for every table number.
      lstErro.add(new SfingeBusinessException(51224));
    }
  }

  /**
   * Aggregated form of verificaEstornoEmpenho(Empenho, List) for the released competence; skipped
   * for type 5 units.
   */
  public void verificaEstornoEmpenho(List lstErro) {
    try {
      if (!validaUnidadeGestora()) {
        return;
      }
      List list = null;
      int competencia = this.getCompetenciaBO().getCompetenciaLiberada();
      long numeroEmpenho = 0;
      int codigoUnidadeOracamentaria = 0;
      double valorEmpenho = 0.0;
      double valorEstornoEmpenho = 0.0;
      double valorLiquidacaoEmpenho = 0.0;
      double calculoRegra = 0.0;
      list =
          this.getInstanceDAO().verificaEstornoEmpenho(competencia, super.getIdentificadorUnidadeGestora());
      if (list != null) {
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            Object[] objects = (Object[])list.get(i);
            numeroEmpenho = ((Long)objects[0]).longValue();
            codigoUnidadeOracamentaria = ((Integer)objects[1]).intValue();
            // The Empenho value is column 2 plus column 6, so any amount in column 6 raises the
            // limit for reversals.
            valorEmpenho = ((Double)objects[2]).doubleValue() + ((Double)objects[6]).doubleValue();

            valorEstornoEmpenho = ((Double)objects[3]).doubleValue();
            valorLiquidacaoEmpenho = ((Double)objects[4]).doubleValue();
            // Example: 1000 + 0 minus liquidations of 700 gives 300, so reversals of 400 trigger
            // 51134.
            calculoRegra = valorEmpenho - valorLiquidacaoEmpenho;
            if ((valorEstornoEmpenho > calculoRegra) &&
                !Util.movimentoBalanceado(valorEstornoEmpenho, calculoRegra)) {
              String[] parametros = { Util.formataCurrency(valorEstornoEmpenho),
                                      Util.formataCurrency(calculoRegra),
                                      String.valueOf(numeroEmpenho),
                                      String.valueOf(codigoUnidadeOracamentaria) };
              // Esfera 2 builds the error with two arguments; other esferas pass 1 as a third
              // argument.
              if (getCodigoTipoEsfera() == 2) { 
                  lstErro.add(new SfingeBusinessException(51134L, parametros));
              } else {
                  lstErro.add(new SfingeBusinessException(51134L, parametros, 1));
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      lstErro.add(new SfingeBusinessException(51220L));
    }
  }

  /**
   * Delegates straight to the DAO with the unit id given by the caller, not this BO's, and does
   * not close the session.
   */
  public Empenho getEmpenho(long empenhoID,
                                  int ugID) throws SfingeApplicationException,
                                                   SfingeHibernateException,
                                                   HibernateException {
        return getInstanceDAO().getEmpenho(empenhoID, ugID);
    }
    
    /**
     * @param lstErro
     * 
     * Verifica Ausência de Numeração da Tabela Empenhos
     * Todo numero de empenho, dentro da competencia, tem que ser sequencial
     *         
     */
    private void verficaAusenciaDeNumeracao(final List lstErro) {
        // Finds gaps in Empenho numbers in the released competence and reports them as ranges in
        // one 51334 error.
        long ultimoEmpenho = 0;
        // The TreeSet sorts the numbers in ascending order and drops duplicates, so repeated
        // Empenho numbers count once.
        SortedSet numeroEmpenhos = new TreeSet();
        StringBuffer faltantes = new StringBuffer();
        try {
            // Runs only for municipal units, for competences the inherited isMaiorIgual2008
            // accepts, and for unit types other than 5; the first failing test returns without an
            // error.
            if (!isUGMunicipal()) {
                return;
            }
            if (!isMaiorIgual2008()) {
                return;
            }
            if (getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 5) {
                return;
            }
            
            // Only the bimestre, the last two digits of competencia, is compared with 1: 202301
            // gives 1, so the previous last number is not loaded and counting starts from 0.
            int numeroCompetencia = getCompetencia().getNumeroCompetencia() % 100;
            if (numeroCompetencia != Integer.parseInt("01")) {
                // For later competences the numbering continues from the last number the DAO
                // returns, so the gap search starts at that number plus one.
                ultimoEmpenho = this.getInstanceDAO().getUltimoNumeroEmpenho(this.getNumeroCompetencia(),
                                                                             this.getIdentificadorUnidadeGestora());
            }
            // Loads every Empenho of the released competence; with none, there is nothing to
            // check.
            List empenhos = this.getInstanceDAO().getLstEmpenhoLista(this.getIdentificadorUnidadeGestora(), this.getNumeroCompetencia());
            
            if (empenhos.size() == 0) {
                return;
            }
            Iterator i = empenhos.iterator();
            while (i.hasNext()) {
                Empenho e = (Empenho)i.next();
                // Only the numbers are kept; other fields are ignored.
                numeroEmpenhos.add(new Long(e.getNumeroEmpenho()));
                
            }
            
            // When the last number from before this competence is above the smallest current one,
            // numbers below it are dropped with tailSet; e.g. last 10 and numbers {5, 11, 13}
            // leave {11, 13}.
            if (ultimoEmpenho > ((Long)numeroEmpenhos.first()).intValue()) {
                numeroEmpenhos = numeroEmpenhos.tailSet(new Long(ultimoEmpenho));
            }
            
            i = numeroEmpenhos.iterator();
            // With last number 0 the expected sequence starts at 1.
            long proximoNumero = ultimoEmpenho + 1;
            while (i.hasNext()) {
                long empenho = ((Long)i.next()).longValue();
                // Walk example: last 10 and numbers {11, 12, 15}: 11 and 12 match, then 15 differs
                // from 13, so the range "13 até 14" is recorded and 16 becomes the next expected
                // number.
                if (empenho != proximoNumero) {
                    if (faltantes.length() > 0)
                        faltantes.append(", ");
                    // Each gap is written as "first até last" and gaps are separated by a comma,
                    // e.g. "13 até 14, 18 até 18".
                    faltantes.append(new StringBuffer(String.valueOf(proximoNumero)).append(" até ").append(empenho - 1).toString());
                    proximoNumero = empenho + 1;
                }
                else {
                    proximoNumero += 1;
                }
            }
            
            // One error lists every gap found; with no gap nothing is added.
            if (faltantes.length() > 0) {
                lstErro.add(new SfingeBusinessException(51334L, new String[]{"CON063",faltantes.toString()}, 1));
            }

        }
        catch (SfingeSuperException e) {
            // Only SfingeSuperException is caught; the error 51127 carries the competence number
            // from getNumeroCompetencia, which is 0 if it could not be loaded.
            e.printStackTrace();
            lstErro.add(new SfingeBusinessException(51127L, new String[]{new StringBuffer().append(this.getNumeroCompetencia()).toString()}, 1));
        }
    }
}

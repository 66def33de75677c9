package br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * <font color="green"><b>Business Object do Esfinge.</b></font>
 * 
 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar
 * @see br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarDAO
 */

public class EstornoPagamentoRestosPagarBO extends SfingeBusinessBO implements
        IImportacaoBO {
    /**
     * Built on first use by getInstanceEstornoPagamentoRestosPagarDAO and then reused for every
     * call made through this BO instance.
     */
    private EstornoPagamentoRestosPagarDAO instanceEstornoPagamentoRestosPagarDAO;

    /**
     * The unidade gestora given here is passed to every DAO call that writes or lists, so one BO
     * only ever works on that unit's records.
     */
    public EstornoPagamentoRestosPagarBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Insere uma nova EstornoPagamentoRestosPagar.
     * 
     * @param estornoPagamentoRestosPagar
     * @return EstornoPagamentoRestosPagar
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     * 
     */
    public EstornoPagamentoRestosPagar incluir(EstornoPagamentoRestosPagar estornoPagamentoRestosPagar)
            throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // The DAO turns Hibernate failures into SfingeApplicationException, so this catch only
        // sees a HibernateException raised by commit itself.
        try {
            estornoPagamentoRestosPagar = this
                    .getInstanceEstornoPagamentoRestosPagarDAO()
                    .incluir(estornoPagamentoRestosPagar,
                            super.getIdentificadorUnidadeGestora());

            // Commit follows the DAO call, so a failed save never reaches the commit.
            super.commit();
        } catch (HibernateException e) {
            // Rollback runs before the error is mapped, so the session is never left with a
            // half-applied insert.
            super.rollback();

            // A unique-key violation gets code 51281, the same code verificarChaveUnica raises, so
            // callers see one error for a duplicate key however it is found.
            if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(51281);
            } else {
                throw new SfingeApplicationException(1304);
            }
        } finally {
            // The session is closed on every path, including the error paths that throw.
            super.closeHibernateSession();
        }

        return estornoPagamentoRestosPagar;
    }

    /**
     * Altera os dados de uma EstornoPagamentoRestosPagar. 
     * 
     * @param estornoPagamentoRestosPagar
     * 
     * @return EstornoPagamentoRestosPagar 
     * 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     * @throws SfingeBusinessException 
     * 
     */
    public EstornoPagamentoRestosPagar alterar(EstornoPagamentoRestosPagar estornoPagamentoRestosPagar)
            throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Same pattern as incluir: DAO update, then commit, and rollback if commit throws.
        try {
            estornoPagamentoRestosPagar = this
                    .getInstanceEstornoPagamentoRestosPagarDAO()
                    .alterar(estornoPagamentoRestosPagar,
                            super.getIdentificadorUnidadeGestora());

            super.commit();
        } catch (HibernateException e) {
            super.rollback();

            // A change that collides with another record's key gets 51281, as in incluir. Every
            // other failure gets 1310.
            if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(51281);
            }
            throw new SfingeApplicationException(1310);
        } finally {
            super.closeHibernateSession();
        }

        return estornoPagamentoRestosPagar;
    }

    /**
     * Remove uma EstornoPagamentoRestosPagar. 
     * 
     * @param estornoPagamentoRestosPagar 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     * @throws SfingeBusinessException 
     * 
     */
    public void excluir(EstornoPagamentoRestosPagar estornoPagamentoRestosPagar)
            throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Unlike incluir and alterar, a failed delete is never checked for a unique-key error and
        // always maps to 1309.
        try {
            this.getInstanceEstornoPagamentoRestosPagarDAO().excluir(
                    estornoPagamentoRestosPagar,
                    super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            throw new SfingeApplicationException(1309);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Recupera uma EstornoPagamentoRestosPagar. 
     * 
     * @param identificador 
     * @return EstornoPagamentoRestosPagar
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException
     * 
     */
    public EstornoPagamentoRestosPagar get(int identificador)
            throws SfingeApplicationException, SfingeHibernateException {
        // The lookup uses only the identificador, with no unidade gestora filter. Returns null
        // when no record matches.
        try {
            return this.getInstanceEstornoPagamentoRestosPagarDAO().get(
                    identificador);
        } catch (SfingeApplicationException e) {
            // The DAO error is wrapped under 1303, and the original error is kept as the cause.
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Lista EstornoPagamentoRestosPagar por competencia. 
     * 
     * @param competencia
     * @return List
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException
     * 
     */
    public List listar(int competencia) throws SfingeApplicationException,
            SfingeHibernateException {
        // Returns only the records of this BO's unidade gestora for the given competencia. An
        // empty list means none were found.
        try {
            return this.getInstanceEstornoPagamentoRestosPagarDAO().listar(
                    competencia, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }
    
    /**
     * Lista EstornoPagamentoRestosPagar. 
     * 
     * @return List
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException
     * 
     */
    public List listar() throws SfingeApplicationException, SfingeHibernateException {
        // Returns every record of this BO's unidade gestora, in no set order.
        try {
            return this.getInstanceEstornoPagamentoRestosPagarDAO().listar(
                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Lista EstornoPagamentoRestosPagar por baixaPagamentoRestosAPagar. 
     * 
     * @param baixaPagamentoRestosAPagar 
     * 
     * @return List
     * 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException
     * 
     */
    public List listarPorBaixaPagamentoRestosAPagar(
            BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar)
            throws SfingeApplicationException, SfingeHibernateException {
        // Filters by both the baixa and this BO's unidade gestora.
        try {
            return this.getInstanceEstornoPagamentoRestosPagarDAO()
                    .listarPorBaixaPagamentoRestosAPagar(baixaPagamentoRestosAPagar, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Retorna um EstornoPagamentoRestosPagar relativo a baixaPagamentoRestosAPagar e a data de estorno.
     * 
     * @param baixaPagamentoRestosAPagar
     * @param valorEstorno data de estorno
     * 
     * @return EstornoPagamentoRestosPagar
     * 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     * 
     * @see br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarDAO#getChaveUnica(BaixaPagamentoRestosAPagar, Date, int)
     * 
     */
     public EstornoPagamentoRestosPagar getChaveUnica(
            BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar, Date valorEstorno) throws SfingeApplicationException, SfingeHibernateException {

        // Returns the one record matching this baixa, date and unidade gestora, or null. The
        // valorEstorno argument is the estorno date.
        return this.getInstanceEstornoPagamentoRestosPagarDAO()
                .getChaveUnica(
                        baixaPagamentoRestosAPagar, valorEstorno,
                        super.getIdentificadorUnidadeGestora());

    }

    private EstornoPagamentoRestosPagarDAO getInstanceEstornoPagamentoRestosPagarDAO()
            throws SfingeHibernateException {
        // Lazy creation; the DAO is bound to the session ID given at construction.
        if (this.instanceEstornoPagamentoRestosPagarDAO == null)
            this.instanceEstornoPagamentoRestosPagarDAO = new EstornoPagamentoRestosPagarDAO(
                    super.getSessionID());

        return this.instanceEstornoPagamentoRestosPagarDAO;
    }

    /**
     * Insere uma EstornoPagamentoRestosPagar através de importação.
     * 
     * @param obj 
     * 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     * @throws SfingeBusinessException 
     * 
     * @see br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarDAO#incluir(EstornoPagamentoRestosPagar, int)
     * 
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        // Used by the import flow. The DAO call runs with no commit and no session close here. Any
        // failure, including a ClassCastException on obj, becomes SfingeBusinessException 1312.
        try {
            this
                    .getInstanceEstornoPagamentoRestosPagarDAO()
                    .incluir(
                            (EstornoPagamentoRestosPagar) obj,
                            super.getIdentificadorUnidadeGestora());
        } catch (Exception e) {
            throw new SfingeBusinessException(1312, e);
        }

    }

    /**
     * Verifica se exite alguma EstornoPagamentoRestosPagar com a mesma chave da EstornoPagamentoRestosPagar obj passada como parâmetro. Se encontrar lança SfingeUniqueKeyException 
     * 
     * @param obj 
     * 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     * @throws SfingeUniqueKeyException 
     * 
     * @see #getChaveUnica(BaixaPagamentoRestosAPagar, Date)
     * 
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
            SfingeHibernateException, SfingeUniqueKeyException
    {
        // obj must be an EstornoPagamentoRestosPagar, or a ClassCastException is thrown.
        EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) obj;
        // A record with the same baixa and estorno date in this unidade gestora counts as a
        // duplicate.
        if (this.getChaveUnica(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar(),
                estornoPagamentoRestosPagar.getDataEstorno()) != null) {
            throw new SfingeUniqueKeyException(51281);
        }
    }

    /**
     * Verifica as regras de importação em bloco para uma EstornoPagamentoRestosPagar.
     * As regras são:
     * a Data de estorno, deve ser superior ou igual a data de baixa
     * 
     * @param bean
     * @param lstErro
     * 
     * @throws SfingeHibernateException 
     * @throws SfingeApplicationException 
     * 
     */
    public void verificarRegraImportacao(Object bean, List lstErro)
            throws SfingeHibernateException, SfingeApplicationException {
            
        EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) bean;

        // An estorno dated before its baixa is rejected. A same-day estorno passes, since
        // compareTo returns 0. Example: baixa on the 10th and estorno on the 9th adds 51283. The
        // error is added to lstErro rather than thrown, so every bean in the block gets checked.
        if (estornoPagamentoRestosPagar.getDataEstorno().compareTo(estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getDatabaixa()) < 0){
            lstErro.add(new SfingeBusinessException(51283));
        }
    }

    /**
     * Verifica regra de negocio individual
     * 
     * @return boolean
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraIndividual()
     * 
     */
    public boolean verificarRegraIndividual() {
        // Always false: this BO defines no individual rule.
        return false;
    }

    /**
     * Verifica regra de negocio individual por bean
     * 
     * @param bean 
     * @param lstErro 
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraNegocioRem(Object obj, List lstErro)
     * 
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    /**
     * Verifica regra de negocio
     * 
     * @param lstErro 
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraNegocioRem(List lstErro)
     * 
     */
    public void verificarRegraNegocioRem(List lstErro) {
    }
}

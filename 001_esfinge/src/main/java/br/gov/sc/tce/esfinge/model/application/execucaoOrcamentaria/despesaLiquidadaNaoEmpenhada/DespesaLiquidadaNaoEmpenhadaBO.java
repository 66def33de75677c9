/*
 * Handles business operations on liquidated-but-not-committed expense records for the single unit
 * whose identifier is given at construction. Each operation gets a DAO through getInstanceDAO and
 * passes it that unit identifier. The public list, insert, update and delete methods then commit
 * or roll back and close the Hibernate session through inherited methods. The import methods are
 * different: verificarRegraImportacao collects errors into a list instead of throwing,
 * verificarChaveUnica rejects an existing dataAnoMes/sequencial pair, and insereImportacao saves
 * without committing or closing, so its caller must finish the transaction.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * <p><b>Title:</b>DespesaLiquidadaNaoEmpenhadaBO</p>
 * *
 * <p><b>Description:</b> Classe de Negocio</p>
 * *
 *
 */
public class DespesaLiquidadaNaoEmpenhadaBO extends SfingeBusinessBO {
   
    /**
     * DespesaLiquidadaNaoEmpenhadaDAO
     */
    private DespesaLiquidadaNaoEmpenhadaDAO instanceDespesaLiquidadaNaoEmpenhadaDAO;
    
    /**
     * Construtor
     *
     * @param	String sessionID
     * @param	int identificadorUnidadeGestora
     */
    public DespesaLiquidadaNaoEmpenhadaBO(String sessionID, int identificadorUnidadeGestora) {
        // Session ID and unit identifier are kept by the superclass and read back through
        // getSessionID and getIdentificadorUnidadeGestora; no DAO is built yet.
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * Retorna a Inst?ncia da DespesaLiquidadaNaoEmpenhadaDAO
     *
     * @return	DespesaLiquidadaNaoEmpenhadaDAO
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    public DespesaLiquidadaNaoEmpenhadaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
        // Lazy creation: the first call builds the DAO from the session ID, and every later call
        // on this same BO reuses that one instance.
        if(this.instanceDespesaLiquidadaNaoEmpenhadaDAO == null){
            this.instanceDespesaLiquidadaNaoEmpenhadaDAO = new DespesaLiquidadaNaoEmpenhadaDAO(super.getSessionID());
        }
        return this.instanceDespesaLiquidadaNaoEmpenhadaDAO;
    }
    
    /**
     * M?todo para selecionar a listagem de DespesaLiquidadaNaoEmpenhada
     *
     * @return	List
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    
    public List getListaDespesaLiquidadaNaoEmpenhada() throws SfingeApplicationException, SfingeHibernateException
    {
        try
        {
            // The list is limited to the unit given at construction; any
            // SfingeApplicationException, including the DAO's own 1303 wrap of a Hibernate
            // failure, is rethrown as a new 1303 exception carrying the original as cause.
            return this.getInstanceDAO().getListaDespesaLiquidadaNaoEmpenhada(super.getIdentificadorUnidadeGestora());
        }
        catch (SfingeApplicationException e)
        {
            throw new SfingeApplicationException(1303L, e);
        }
        finally
        {
            // Runs on success and failure alike; the list has already been fetched by the DAO
            // before the session is closed.
            super.closeHibernateSession();
        }
    }
    
    /**
     * M?todo para Inserir um objeto do DespesaLiquidadaNaoEmpenhada
     *
     * @param	DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada
     * @return	DespesaLiquidadaNaoEmpenhada
     * @throws	SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
     */
    public DespesaLiquidadaNaoEmpenhada incluirDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        try
        {
            // Commit comes only after the DAO save returns, so a failed save never reaches the
            // commit; the DAO hands back the same object it was given.
            despesaLiquidadaNaoEmpenhada = this.getInstanceDAO().incluirDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada, super.getIdentificadorUnidadeGestora());
            super.commit();
        }
        catch (HibernateException e)
        {
            // Rollback happens before the error is classified, so the transaction is undone
            // whichever code is thrown.
            super.rollback();
            // A unique-key violation is reported as code 5709; any other Hibernate failure as
            // code 1304.
            if (super.isUniqueError(e)){
                throw new SfingeApplicationException(5709L);
            }
            throw new SfingeApplicationException(1304L, e);
        }
        finally
        {
            super.closeHibernateSession();
        }
        // The object returned is the one passed in, as saved by the DAO.
        return despesaLiquidadaNaoEmpenhada;
    }
    
    /**
     * M?todo para Alterar um objeto do DespesaLiquidadaNaoEmpenhada
     *
     * @param	DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada
     * @return	DespesaLiquidadaNaoEmpenhada
     * @throws	SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
     */
    public DespesaLiquidadaNaoEmpenhada alterarDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        try
        {
            // Same commit-after-success pattern as the insert; a Hibernate failure is rolled back
            // and reported as 1310 without the cause attached.
            despesaLiquidadaNaoEmpenhada = this.getInstanceDAO().alterarDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada, super.getIdentificadorUnidadeGestora());
            super.commit();
        }
        catch (HibernateException e)
        {
            super.rollback();
            throw new SfingeApplicationException(1310L);
        }
        finally
        {
            super.closeHibernateSession();
        }
        return despesaLiquidadaNaoEmpenhada;
    }
    
    /**
     * M?todo para Excluir um objeto do DespesaLiquidadaNaoEmpenhada
     *
     * @param	DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada
     * @param	boolean isCommit
     * @throws	SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
     */
    public void excluirDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        // When isCommit is true this call owns the transaction and commits, rolls back and closes
        // the session itself; when false it skips all three, so the caller can group this delete
        // with other work and finish the transaction.
        try
        {
            // Only the bean's id is used, and the delete is also limited to this BO's unit, so an
            // id from another unit matches and removes nothing.
            this.getInstanceDAO().excluirDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada.getId(), super.getIdentificadorUnidadeGestora());
            if (isCommit){
                super.commit();
            }
        }
        catch (HibernateException e)
        {
            if (isCommit){
                super.rollback();
            }
            // Code 1309 is thrown whether or not a rollback was done.
            throw new SfingeApplicationException(1309L);
        }
        finally
        {
            if (isCommit){
                super.closeHibernateSession();
            }
        }
    }
    
    /**
     * Records problems in lstErro instead of throwing. Every failure path adds the same code
     * 51100, so a late month, an unparsable text and a failure loading the competência all look
     * alike to the caller.
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {
        
        DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) bean;
        // Parsing yields the first day of the month at midnight. The default formatter is lenient,
        // so a month of 13 rolls into January of the next year instead of raising ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
        Date anoMes = null;
        CompetenciaBO competenciaBO = null;

        try {

            // Carrega uma instancia do BO de competencia
            competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

            // Text that does not begin with the MM/yyyy pattern raises ParseException, which is
            // caught below.
            anoMes = sdf.parse(despesaLiquidadaNaoEmpenhada.getAnoMesExibicao());

            // The competência currently released for this unit is fetched through a separate
            // CompetenciaBO sharing the same session ID; error 51100 is added when the Util check
            // against that period returns true.
            if (Util.isDataMaiorFimPeriodoCompetencia(competenciaBO.getCompetenciaLiberada(), anoMes))
                lstErro.add(new SfingeBusinessException(51100L));

        } catch (SfingeApplicationException e) {
            // A failure creating the CompetenciaBO or loading the competência is recorded as 51100
            // instead of propagating, so the import can go on collecting errors.
            lstErro.add(new SfingeBusinessException(51100L));
        } catch (SfingeBusinessException e) {
            lstErro.add(new SfingeBusinessException(51100L));
        } catch (SfingeHibernateException e) {
            lstErro.add(new SfingeBusinessException(51100L));
        } catch (ParseException e) {
            lstErro.add(new SfingeBusinessException(51100L));
        }
    }

    /**
     * Saves through the DAO with no commit, rollback or session close, so the import caller
     * controls the transaction. A unique-key violation becomes business error 5709, the same code
     * incluirDespesaLiquidadaNaoEmpenhada uses; other application errors are rethrown unchanged.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        try {
            this.getInstanceDAO().incluirDespesaLiquidadaNaoEmpenhada((DespesaLiquidadaNaoEmpenhada) obj, super.getIdentificadorUnidadeGestora());

        } catch (SfingeApplicationException e) {
            if (SfingeBusinessDAO.isUniqueError(e))
                throw new SfingeBusinessException(5709L);
            else
                throw e;
        } catch (ClassCastException e) {
            // An argument that is not a DespesaLiquidadaNaoEmpenhada fails the cast and is
            // reported as 1312 with the cause attached.
            throw new SfingeBusinessException(1312L, e);
        }

    }

    /**
     * Unlike getChaveUnica, this closes the session once the list has been read.
     */
    public List getListDespesaLiquidadaNaoEmpenhadaPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException{
        List list = this.getInstanceDAO().getListDespesaLiquidadaNaoEmpenhadaPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());        
        super.closeHibernateSession();
        return list;
    }

    /**
     * Returns null when no record in this unit has the given dataAnoMes and sequencial; the
     * session is left open for the caller's next step.
     */
    public DespesaLiquidadaNaoEmpenhada getChaveUnica(int dataAnoMes, int sequencial)
            throws SfingeApplicationException, SfingeHibernateException {

        return this.getInstanceDAO().getChaveUnica(dataAnoMes, sequencial, super.getIdentificadorUnidadeGestora());
    }

    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

        DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) obj;

        // Verificando se a chave ja existe
        if (this.getChaveUnica(despesaLiquidadaNaoEmpenhada.getDataAnoMes(), despesaLiquidadaNaoEmpenhada.getSequencial()) != null){
            throw new SfingeUniqueKeyException(5709L);
        }
    }

    /**
     * No checks are made here and nothing is added to lstErro.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    /**
     * Always returns false.
     */
    public boolean verificarRegraIndividual() {

        return false;
    }
    
    /**
     * No checks are made here and nothing is added to lstErro.
     */
    public void verificarRegraNegocioRem(List lstErro) {
    }
}

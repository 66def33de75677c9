/*
 * Business layer for stage results, scoped to the management unit (identificadorUnidadeGestora)
 * fixed at construction. Every database call goes through one DAO created on first use and bound
 * to the session ID. The write operations follow one pattern: call the DAO, commit, and on a
 * HibernateException roll back and rethrow as a SfingeApplicationException with a numeric code,
 * closing the Hibernate session in a finally block. insereImportacao, verificarChaveUnica and
 * getChaveUnica neither commit nor close the session, so their caller controls the transaction.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class ResultadoEtapaBO extends SfingeBusinessBO
{
    /**
     * Created on first use by getInstanceDAO and then shared by every later call on this BO, so
     * all of them work on the Hibernate session for the same session ID.
     */
    private ResultadoEtapaDAO instanceResultadoEtapaDAO = null;

    public ResultadoEtapaBO(String sessionID, int identificadorUnidadeGestora)
    {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * The first call builds the DAO from the session ID; later calls return that same instance.
     */
    public ResultadoEtapaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
    {
        if (this.instanceResultadoEtapaDAO == null)
        {
            this.instanceResultadoEtapaDAO = new ResultadoEtapaDAO(super.getSessionID());
        }

        return this.instanceResultadoEtapaDAO;
    }

    /**
     * Lists results for one specialty and one competition stage within the BO's unit. A
     * SfingeApplicationException from the DAO is rewrapped with code 1303, and the session is
     * closed whether the query succeeds or fails.
     */
    public List getListaResultadoEtapa(long idEspecialidade, long idEtapaConcurso) throws SfingeApplicationException, SfingeHibernateException
    {
        try
        {
            return this.getInstanceDAO().getListaResultadoEtapa(idEspecialidade, idEtapaConcurso, super.getIdentificadorUnidadeGestora());
        }
        catch (SfingeApplicationException e)
        {
            throw new SfingeApplicationException(1303, e);
        }
        finally
        {
            this.closeHibernateSession();
        }
    }

    public ResultadoEtapa incluirResultadoEtapa(ResultadoEtapa resultadoEtapa) throws SfingeApplicationException, SfingeHibernateException
    {
        try
        {
            resultadoEtapa = this.getInstanceDAO().incluirResultadoEtapa(resultadoEtapa, super.getIdentificadorUnidadeGestora());
            // Commit runs only after the DAO save returns, so a failed save is never committed.
            super.commit();
        }
        catch (HibernateException e)
        {
            // Rollback happens before the error is classified, so the transaction is already
            // undone whichever code is thrown. A unique-key violation maps to 5404, while a
            // foreign-key violation and any other failure both map to 1304.
            super.rollback();

            if (super.isForeignKeyError(e))
            {
                throw new SfingeApplicationException(1304);
            }

            if (super.isUniqueError(e))
            {
                throw new SfingeApplicationException(5404);
            }

            throw new SfingeApplicationException(1304);
        }
        finally
        {
            super.closeHibernateSession();
        }

        return resultadoEtapa;
    }

    public ResultadoEtapa alterarResultadoEtapa(ResultadoEtapa resultadoEtapa) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        try
        {
            resultadoEtapa = this.getInstanceDAO().alterarResultadoEtapa(resultadoEtapa, super.getIdentificadorUnidadeGestora());
            super.commit();
        }
        catch (HibernateException e)
        {
            // Same handling as inclusion, but foreign-key and other failures map to 1310; 5404
            // still marks a unique-key violation.
            super.rollback();

            if (super.isForeignKeyError(e))
            {
                throw new SfingeApplicationException(1310);
            }

            if (super.isUniqueError(e))
            {
                throw new SfingeApplicationException(5404);
            }

            throw new SfingeApplicationException(1310);
        }
        finally
        {
            super.closeHibernateSession();
        }

        return resultadoEtapa;
    }

    /**
     * With isCommit true this call owns the transaction: it commits, rolls back on failure and
     * closes the session. With false it only issues the delete and leaves commit, rollback and
     * closing to the caller, yet a failure is still rethrown as code 1309.
     */
    public void excluirResultadoEtapa(ResultadoEtapa resultadoEtapa, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException
    {
        try
        {
            // Only the id of the given object is used; the DAO deletes by id and unit.
            this.getInstanceDAO().excluirResultadoEtapa(resultadoEtapa.getId(), super.getIdentificadorUnidadeGestora());

            if (isCommit == true)
            {
                super.commit();
            }
        }
        catch (HibernateException e)
        {
            if (isCommit == true)
            {
                super.rollback();
            }

            throw new SfingeApplicationException(1309);
        }
        finally
        {
            if (isCommit == true)
            {
                this.closeHibernateSession();
            }
        }
    }

    /**
     * Finds the record identified by inscription number, stage and specialty within the unit, or
     * null when none matches; the session stays open.
     */
    public ResultadoEtapa getChaveUnica(long numeroInscricaoAprovado, long idEtapaConcurso, long idEspecialidade) throws SfingeApplicationException,
            SfingeHibernateException
    {
        return this.getInstanceDAO().getChaveUnica(numeroInscricaoAprovado, idEtapaConcurso, idEspecialidade, super.getIdentificadorUnidadeGestora());
    }

    public void insereImportacao(Object object) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        // Saves without commit or session close; the passed object is what the DAO saved.
        this.getInstanceDAO().incluirResultadoEtapa((ResultadoEtapa) object, super.getIdentificadorUnidadeGestora());
    }

    public void verificarChaveUnica(Object object) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
    {
        // The object must be a ResultadoEtapa with non-null stage and specialty, since their ids
        // feed the key lookup.
        ResultadoEtapa resultadoEtapa = (ResultadoEtapa) object;
        ResultadoEtapa resultadoEtapaAux = this.getChaveUnica(resultadoEtapa.getNumeroInscricaoAprovado(), resultadoEtapa.getEtapaConcurso().getId(), resultadoEtapa.getEspecialidade().getId());

        // Any existing match counts as a duplicate, whatever its id, and raises code 5404.
        if (resultadoEtapaAux != null)
        {
            throw new SfingeUniqueKeyException(5404);
        }
    }

    public void verificarRegraImportacao(Object object, List lstErro)
    {
        ResultadoEtapa resultadoEtapa = (ResultadoEtapa) object;

        // The CPF check runs only for positive numbers, so 0 is accepted as no CPF. The error is
        // added to lstErro instead of thrown, letting the caller gather several errors per record.
        if ((resultadoEtapa.getNumeroCpfAprovado() > 0) && (Util.validaCPF(String.valueOf(resultadoEtapa.getNumeroCpfAprovado())) == false))
        {
            SfingeBusinessException sfingeBusinessException = new SfingeBusinessException(5407);
            lstErro.add(sfingeBusinessException);
        }
    }

    public void verificarRegraNegocioRem(Object object, List lstErro)
    {

    }

    public boolean verificarRegraIndividual()
    {
        return false;
    }

    public void verificarRegraNegocioRem(List lstErro)
    {

    }

    /**
     * Lists results for a given competencia within the unit; DAO errors are rewrapped as 1303 and
     * the session is always closed.
     */
    public List getLstResultadoEtapaCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException
    {
        try 
        {
            return getInstanceDAO().getLitResultadoEtapa(competencia,getIdentificadorUnidadeGestora());
        }
        catch(SfingeApplicationException e){
            throw new SfingeApplicationException(1303,e);
        }
        finally
        {
            super.closeHibernateSession();
        }   
    }    
}

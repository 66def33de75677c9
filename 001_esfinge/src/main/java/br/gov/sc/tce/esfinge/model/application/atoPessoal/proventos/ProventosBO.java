/*
 * Business layer for Proventos records: it ties every DAO call to the management unit given at
 * construction and turns Hibernate failures into the application's numbered exceptions. Insert,
 * update and delete commit after the DAO call, roll back on a HibernateException and close the
 * session in a finally block. The query and import methods leave commit and closing to the caller.
 * A unique-key violation on write becomes business error 4004, and other write failures get a code
 * specific to the operation.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ProventosBO extends SfingeBusinessBO {

    /**
     * Created lazily by getInstanceDAO, then reused for the life of this object and bound to the
     * constructor's session ID.
     */
    private ProventosDAO instanceProventosDAO;

    public ProventosBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    public ProventosDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceProventosDAO == null) {
            instanceProventosDAO = new ProventosDAO(super.getSessionID());
        }
        return instanceProventosDAO;
    }

    /**
     * DAO failures are rewrapped as 1303, and the session is closed whether or not the query
     * succeeds.
     */
    public List getListaProventos(long idAtoPessoal) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getListaProventos(idAtoPessoal, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            closeHibernateSession();
        }
    }

    public Proventos incluiProventos(Proventos proventos) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        try {
            // The commit runs only after the save returns, so a failed save is never committed.
            // Exceptions other than HibernateException skip the rollback below, but the finally
            // still closes the session.
            getInstanceDAO().incluiProventos(proventos, super.getIdentificadorUnidadeGestora());

            super.commit();
            return proventos;
        } catch (HibernateException e) {
            super.rollback();
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(4004L);
            }
            throw new SfingeApplicationException(1304L);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Same commit, rollback and close sequence as incluiProventos, with fallback code 1310.
     */
    public Proventos alteraProventos(Proventos proventos) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        try {
            getInstanceDAO().alteraProventos(proventos, super.getIdentificadorUnidadeGestora());
            super.commit();
            return proventos;

        } catch (HibernateException e) {
            super.rollback();
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(4004L);
            }
            throw new SfingeApplicationException(1310L);
        } finally {

            super.closeHibernateSession();
        }
    }

    /**
     * Deletes through a query tied to this unit and the bean's id, with fallback code 1309.
     */
    public Proventos excluiProventos(Proventos proventos) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        try {
            getInstanceDAO().excluiProventos(proventos, super.getIdentificadorUnidadeGestora());
            super.commit();
            return proventos;
        } catch (HibernateException e) {
            super.rollback();
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(4004L);
            }
            throw new SfingeApplicationException(1309L);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Lists a month's records for the whole unit and, unlike getListaProventos, does not close the
     * session.
     */
    public List getProventosPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getListaProventosPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        }

    }

    /**
     * Uses the unit passed in, not this object's, and passes exceptions through unchanged.
     */
    public List getListProventosPorMesDtInicioVigenciaAto(Date dataInicioVigenciaCargo, int idUnidadeGestora, int competencia) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getListaProventosPorMesDtInicioVigenciaAto(dataInicioVigenciaCargo, idUnidadeGestora, competencia);
    }

    /**
     * id is the personnel act id; it goes second because the DAO overload takes competencia, act
     * id, unit.
     */
    public List getListProventosPorCompetencia(long id, long competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getListaProventosPorCompetencia(competencia, id, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        }

    }

    /**
     * Remittance rule hooks do nothing here and add nothing to lstErro.
     */
    @Override
    public void verificarRegraNegocioRem(List lstErro) {
    }

    @Override
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    @Override
    public boolean verificarRegraIndividual() {
        return false;
    }

    /**
     * Reports problems by adding to lstErro rather than throwing. anoMesReferencia must parse with
     * the pattern yyyyMM, e.g. 202403. SimpleDateFormat is lenient by default, so a month such as
     * 13 rolls over instead of failing.
     */
    @Override
    public void verificarRegraImportacao(Object bean, List lstErro) {
        Proventos proventos = (Proventos) bean;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Date anoMes = null;

        CompetenciaBO competenciaBO = null;
        try {
            competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
            // Parsing comes before validate, so a reference month that does not parse records 4007
            // and the bean's validation is skipped. A SfingeHibernateException from the
            // CompetenciaBO constructor also ends as 4007 and skips both steps.
            anoMes = sdf.parse(String.valueOf(proventos.getAnoMesReferencia()));
            try {
                proventos.validate();
            } catch (SfingeValidateException ex) {
                // The validation's own error code is carried into a business exception.
                lstErro.add(new SfingeBusinessException(ex.getErrorCode()));
            }
        } catch (SfingeHibernateException e) {
            lstErro.add(new SfingeBusinessException(4007L));
        } catch (ParseException e) {
            lstErro.add(new SfingeBusinessException(4007L));
        }

    }

    /**
     * Import insert: it neither commits nor closes the session, which leaves the transaction to
     * the caller. A Hibernate error that is not a unique-key violation becomes application error 1304.
     */
    @Override
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            getInstanceDAO().incluiProventos((Proventos) obj, super.getIdentificadorUnidadeGestora());
        } catch (HibernateException e) {
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(4004L);
            }
            throw new SfingeApplicationException(1304L);
        } catch (SfingeApplicationException e) {
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(4004L);
            }
            throw e;
        } catch (ClassCastException e) {
            throw new SfingeBusinessException(1312L, e);
        }

    }

    public Proventos getChaveUnica(int sequencialProventoDesconto, long idTipoProventos, long idAtoPessoal, int anoMesReferencia) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(sequencialProventoDesconto, idTipoProventos,
                idAtoPessoal, anoMesReferencia, super.getIdentificadorUnidadeGestora());
    }

    /**
     * Throws 4004 when a record with the same sequence, type, act and reference month already
     * exists in this unit. The bean's type and act must both be set, because their ids are read
     * directly.
     */
    @Override
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        Proventos proventos = (Proventos) obj;
        if (getChaveUnica(proventos.getSequencialProventoDesconto(),
                proventos.getTipoProventosDesconto().getId(),
                proventos.getAtoPessoal().getId(),
                proventos.getAnoMesReferencia()) != null) {
            throw new SfingeUniqueKeyException(4004L);
        }
    }

    /**
     * Counts the Proventos whose act id equals the pension's id and stores that count under the
     * Proventos class key. The session is left open.
     */
    public Map countRelacionamentos(PensaoMorte pensaoMorte) throws SfingeApplicationException, SfingeHibernateException {
        Map retorno = new HashMap();
        List listaProventos = null;
        listaProventos = getInstanceDAO().getListaProventos(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora());
        retorno.put(Proventos.class, ExclusaoUtil.getTamanhoLista(listaProventos));
        return retorno;
    }
}

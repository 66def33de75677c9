/*
 * Business operations for estornos of empenhos: listing, including, altering and removing them,
 * plus the checks used when importing. Each write validates the estorno date, delegates to an
 * EstornoEmpenhoDAO bound to the session, commits, and on a HibernateException rolls back and
 * rethrows a coded Sfinge exception. The Hibernate session is closed in a finally block. The
 * import path works differently. verificarRegraImportacao adds errors to a caller-supplied list
 * instead of throwing, verificarChaveUnica rejects duplicates, and insereImportacao writes without
 * committing or closing the session.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import net.sf.hibernate.HibernateException;

public class EstornoEmpenhoBO extends SfingeBusinessBO {

    /**
     * This DAO is created on the first getInstanceDAO call and then reused for the life of this
     * BO.
     */
    private EstornoEmpenhoDAO estornoEmpenhoDAO = null;

    public EstornoEmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Results are filtered by both the empenho id and this BO's unidade gestora. The session is
     * closed even when the read fails.
     */
    public List getLstEstornoEmpenho(long idEmpenho) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getLstEstornoEmpenho(idEmpenho, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            closeHibernateSession();
        }
    }

    public void incluiEstornoEmpenho(EstornoEmpenho estornoEmpenho) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        try {
            // The date check runs before any DAO work. Its SfingeBusinessException is not a
            // HibernateException, so it skips the rollback, but the finally block still closes the
            // session.
            verificaDataEstorno(estornoEmpenho);

            getInstanceDAO().incluiEstornoEmpenho(estornoEmpenho, super.getIdentificadorUnidadeGestora());

            super.commit();

        } catch (HibernateException e) {
            super.rollback();
            // A unique-key violation becomes business code 5204, the same code verificarChaveUnica
            // raises. Any other Hibernate failure becomes application code 1304.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(5204L);
            } else {
                throw new SfingeApplicationException(1304L);
            }

        } finally {
            // Errors from closing the session are swallowed so they cannot replace the exception
            // already being thrown.
            try {
                super.closeHibernateSession();
            } catch (Exception ex) {
            }
        }
    }

    public void alteraEstornoEmpenho(EstornoEmpenho estornoEmpenho) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        try {
            verificaDataEstorno(estornoEmpenho);
            getInstanceDAO().alteraEstornoEmpenho(estornoEmpenho, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            // Unlike inclusion, every Hibernate failure here maps to the single code 1310.
            throw new SfingeApplicationException(1310L);
        } finally {
            try {
                super.closeHibernateSession();
            } catch (Exception ex) {
            }
        }
    }

    public void removeEstornoEmpenho(EstornoEmpenho estornoEmpenho) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // Only the estorno's id is passed on, so no other field of the bean affects the
            // removal.
            getInstanceDAO().removeEstornoEmpenho(estornoEmpenho.getId(), super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            throw new SfingeApplicationException(1309L);
        } finally {
            try {
                super.closeHibernateSession();
            } catch (Exception ex) {
            }
        }
    }

    public EstornoEmpenhoDAO getInstanceDAO() throws SfingeHibernateException {
        if (estornoEmpenhoDAO == null) {
            estornoEmpenhoDAO = new EstornoEmpenhoDAO(super.getSessionID());
        }
        return estornoEmpenhoDAO;
    }

    /**
     * Both dates are formatted to fixed-width yyyyMMdd integers, so integer order matches calendar
     * order. For example, an estorno at 08:00 on the same day as an empenho at 23:00 gives equal
     * integers and passes. An estorno one day earlier gives a smaller integer and throws 5207.
     */
    public void verificaDataEstorno(EstornoEmpenho estornoEmpenho) throws SfingeBusinessException {
        // Compares only the calendar day, ignoring the time of day
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
        int dataEmpenho = Integer.parseInt(formato.format(estornoEmpenho.getEmpenho().getDataEmpenho()));
        int dataEstorno = Integer.parseInt(formato.format(estornoEmpenho.getDataEstorno()));

        if (dataEstorno < dataEmpenho)
            throw new SfingeBusinessException(5207L);
    }

    /**
     * Problems are appended to lstErro rather than thrown, so every check runs and all errors for
     * the bean are collected together.
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {
        SimpleDateFormat data = new SimpleDateFormat("yyyyMM");
        Empenho empenho = ((EstornoEmpenho) bean).getEmpenho();
        EstornoEmpenho estorno = (EstornoEmpenho) bean;
        Date dataEstorno = estorno.getDataEstorno();
        CompetenciaBO compBO = null;

        try {
            compBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

            // If the estorno date falls outside the released competência, 51093 is recorded. The
            // catch blocks below record the same code when the competência cannot be loaded.
            if (!Util.verificaPeriodoCompetencia(compBO.getCompetenciaLiberada(), dataEstorno)) {
                lstErro.add(new SfingeBusinessException(51093L));
            }
        } catch (SfingeApplicationException e) {
            lstErro.add(new SfingeBusinessException(51093L));
        } catch (SfingeBusinessException e) {
            lstErro.add(new SfingeBusinessException(51093L));
        } catch (SfingeHibernateException e) {
            lstErro.add(new SfingeBusinessException(51093L));
        }


        // Unlike verificaDataEstorno, this compares full timestamps. An estorno earlier in the
        // same day than its empenho is therefore reported here with 5207.
        if (empenho.getDataEmpenho().after(estorno.getDataEstorno())) {
            lstErro.add(new SfingeBusinessException(5207L));
        }
    }

    /**
     * This does not commit or close the session itself. A bean of the wrong type becomes business
     * code 1312, and a Hibernate failure becomes 1304.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            getInstanceDAO().incluiEstornoEmpenho((EstornoEmpenho) obj, super.getIdentificadorUnidadeGestora());
        } catch (ClassCastException e) {
            throw new SfingeBusinessException(1312L, e);
        } catch (HibernateException e) {
            JOptionPane.showMessageDialog(null, "Entrou aqui mensagem");
            throw new SfingeBusinessException(1304L, e);
        }
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    public void verificarRegraNegocioRem(List lstErro) {
    }

    /**
     * The session is closed only after the read returns normally.
     */
    public List getListEstornoEmpenhoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
        List list = this.getInstanceDAO().getListEstornoEmpenhoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());

        super.closeHibernateSession();

        return list;
    }

    /**
     * Looks up an estorno by its number and empenho id within this unidade gestora, leaving the
     * session open.
     */
    public EstornoEmpenho getChaveUnica(long numeroEstorno, long identificadorEmpenho) throws SfingeApplicationException, SfingeHibernateException {
        return this.getInstanceDAO().getChaveUnica(numeroEstorno, identificadorEmpenho, super.getIdentificadorUnidadeGestora());
    }

    /**
     * Any existing estorno with the same number on the same empenho raises
     * SfingeUniqueKeyException with 5204.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        EstornoEmpenho estornoEmpenho = (EstornoEmpenho) obj;
        EstornoEmpenho estornoAux = this.getChaveUnica(estornoEmpenho.getNumeroEstorno(), estornoEmpenho.getEmpenho().getId());

        if (estornoAux != null) {
            throw new SfingeUniqueKeyException(5204L);
        }
    }

    public boolean verificarRegraIndividual() {
        return false;
    }

    /**
     * This is the same as the single-competência lookup but filters on a list of competências.
     */
    public List getListEstornoEmpenhoPorCompetencias(List competencias) throws SfingeApplicationException, SfingeHibernateException {
        List lista = this.getInstanceDAO().getListEstornoEmpenhoPorCompetencias(competencias, super.getIdentificadorUnidadeGestora());

        super.closeHibernateSession();

        return lista;
    }
}

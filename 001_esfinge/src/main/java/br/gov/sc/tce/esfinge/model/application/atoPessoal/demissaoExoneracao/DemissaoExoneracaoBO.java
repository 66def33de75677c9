/*
 * Business layer for dismissal and exoneration records, bound to one session ID and one
 * management-unit identifier passed to every DAO call. Each record is stored as a general
 * personnel-act row plus a dismissal row that reuses the act's id. Insert, update and delete write
 * both rows in one transaction, committing at the end and rolling back in their catch blocks.
 * Before writing, the dismissal reason is reloaded by id and the act's competence date must fall
 * inside that reason's activation window. Query methods delegate to the DAO and wrap application
 * errors as code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao.ReintegracaoReadimissaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.motivoDesligamento.MotivoDesligamentoDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal.TipoAtoPessoalBO;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class DemissaoExoneracaoBO extends SfingeBusinessBO {

    /**
     * Collaborators below are created lazily by the getInstance methods and then reused for the
     * life of this BO, so they all share the session ID given at construction.
     */
    private TipoAtoPessoalBO     instanceTipoAtoPessoalBO;
    private AtoPessoalBO         instanceAtoPessoalBO;
    private DemissaoExoneracaoDAO instanceDemissaoExoneracaoDAO;
    private AtoPessoalDAO        instanceAtoPessoalDAO;
    private ServidorDAO          instanceServidorDAO;
    private ReintegracaoReadimissaoDAO instanceReintegracaoReadimissaoDAO;
    private MotivoDesligamentoDAO instanceMotivoDesligamentoDAO;
    /**
     * Class objects cached across all instances and loaded by name the first time
     * countRelacionamentos needs them; they serve as keys in the map it returns.
     */
    static Class reintegracaoReadmissaoClass;
    static Class atoPessoalClass;

    /**
     * The session ID and management-unit identifier kept by the superclass scope every query and
     * write in this class.
     */
    public DemissaoExoneracaoBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    public DemissaoExoneracaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        // Created on first call only; later calls return the same DAO, so it stays on the session
        // it was built with.
        if (this.instanceDemissaoExoneracaoDAO == null) this.instanceDemissaoExoneracaoDAO = new DemissaoExoneracaoDAO(
                super.getSessionID());
        return this.instanceDemissaoExoneracaoDAO;
    }

    public MotivoDesligamentoDAO getInstanceMotivoDesligamentoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceMotivoDesligamentoDAO == null) this.instanceMotivoDesligamentoDAO = new MotivoDesligamentoDAO(
                super.getSessionID());
        return this.instanceMotivoDesligamentoDAO;
    }

    public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceAtoPessoalDAO == null) this.instanceAtoPessoalDAO = new AtoPessoalDAO(super
                .getSessionID());
        return this.instanceAtoPessoalDAO;
    }

    public ReintegracaoReadimissaoDAO getInstanceReintegracaoReadimissaoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceReintegracaoReadimissaoDAO == null) this.instanceReintegracaoReadimissaoDAO = new ReintegracaoReadimissaoDAO(
                super.getSessionID());
        return this.instanceReintegracaoReadimissaoDAO;
    }

    public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceServidorDAO == null) this.instanceServidorDAO = new ServidorDAO(super.getSessionID());
        return this.instanceServidorDAO;
    }

    /**
     * Lists records for the current management unit; the session is closed in finally whether the
     * query succeeds or fails.
     */
    public List getLstDemissaoExoneracao() throws SfingeApplicationException, SfingeHibernateException {

        try {
            return this.getInstanceDAO().getLstDemissaoExoneracao(super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            this.closeHibernateSession();
        }
    }
    /**
     * Same wrapping and session closing as the method above, with the query narrowed by the given
     * server id.
     */
    public List getLstDemissaoExoneracaoPorTipo(long idServidor) throws SfingeHibernateException, SfingeApplicationException {
         try {
             return this.getInstanceDAO().getLstDemissaoExoneracaoPorTipo(super.getIdentificadorUnidadeGestora(), idServidor);
         } catch (SfingeApplicationException e) {
             throw new SfingeApplicationException(1303L, e);
         } finally {
             this.closeHibernateSession();
         }
     }

    /**
     * The type code is passed through to the DAO unchanged, together with the current management
     * unit.
     */
    public List getLstDemissaoDispensaExoneracao(long tipoDemissaoDispensaExoneracao) throws SfingeApplicationException, SfingeHibernateException {

        try {
            return this.getInstanceDAO().getLstDemissaoDispensaExoneracao(tipoDemissaoDispensaExoneracao, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            this.closeHibernateSession();
        }
    }

    /**
     * Inserts the personnel act and then the dismissal row, and returns the saved dismissal with
     * its act and server attached.
     */
    public DemissaoExoneracao incluirDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao, AtoPessoal atoPessoal) throws SfingeBusinessException,
            SfingeApplicationException, SfingeHibernateException {
        DemissaoExoneracao retorno = null;
        // Every exception thrown inside this try, including the business exception for an
        // out-of-range competence, is caught below and rethrown as an application exception.
        try {
            //Se o sistema estiver na estrutura 2006, o nodigo do tipo de ato pessoal é sempre DEMISSAO/EXONERACAO
            if (super.isMaiorIgual2006()) {
            	// For structures from 2006 onward the act type is replaced by the one looked up
            	// with unique key 16, so the caller's type is ignored in that case.
            	TipoAtoPessoal tipoAtoPessoal = this.getInstanceTipoAtoPessoalBO().getChaveUnica(16);
                atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
            }
            // The uniqueness check runs before anything is written; the flag passed here is true,
            // whereas the update path passes false.
            this.getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, true);
            //Valida o Motivo do Desligamento passado na lista, verificando se este existe no banco de dados
            MotivoDesligamento motivoDesligamento = this.getInstanceMotivoDesligamentoDAO().getMotivoDesligamentoPorId(
                    demissaoExoneracao.getMotivoDesligamento().getId());
            //Adiciona o motivo do desligamento em demissaoExoneracao.getMotivoDesligamento.
            demissaoExoneracao.setMotivoDesligamento(motivoDesligamento);
            //Verificando o intervalo da competencia com os ativações do motivo do desligamento.
            if (!verificaIntervaloCompetencia(demissaoExoneracao, atoPessoal)) { throw new SfingeBusinessException(
                    2567L); }
            // The act must be saved first because its generated id becomes the dismissal's id on
            // the next line, linking the two rows.
            atoPessoal = this.getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal,
                                    super.getIdentificadorUnidadeGestora());
            demissaoExoneracao.setId(atoPessoal.getId());
            // The server is reloaded by id so the act carries the full persisted server rather
            // than whatever the caller supplied.
            Servidor servidor = this.getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(),
                    super.getIdentificadorUnidadeGestora());
            atoPessoal.setServidor(servidor);
            demissaoExoneracao.setAtoPessoal(atoPessoal);
            demissaoExoneracao.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
            demissaoExoneracao = this.getInstanceDAO().incluirDemissaoExoneracao(demissaoExoneracao);
            retorno = demissaoExoneracao;
            // Commits only after both rows are written; any failure before this point rolls both
            // back in the catch block.
            super.commit();
            return retorno;
        } catch (Exception e) {
        	super.rollback();
            // Uniqueness failures, recognised by exception type or by the class name appearing in
            // the message, become code 2526; everything else becomes 1304 with the cause kept.
            if(e instanceof NonUniqueResultException
            		   || e instanceof SfingeUniqueKeyException
                       || (e.getMessage() != null && e.getMessage().indexOf("NonUniqueResultException") > 0)){
            	throw new SfingeApplicationException(2526L);
            }else
                throw new SfingeApplicationException(1304L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Updates the act and then the dismissal row in one transaction; unlike insert, the act type
     * is left as given.
     */
    public DemissaoExoneracao alterarDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao, AtoPessoal atoPessoal) throws SfingeBusinessException,
            SfingeApplicationException, SfingeHibernateException {
        DemissaoExoneracao retorno = null;
        try {
            //Valida o MotivoDesligamento pasado na lista, verificando se este esxiste no banco de dados
            MotivoDesligamento motivoDesligamento = this.getInstanceMotivoDesligamentoDAO().getMotivoDesligamentoPorId(
                    demissaoExoneracao.getMotivoDesligamento().getId());
            //Adiciona o motivo do desligamento em demissaoExoneracao.getMotivoDesligamento.
            demissaoExoneracao.setMotivoDesligamento(motivoDesligamento);
            //Verificando o intervalo da competencia com os ativações do motivo do desligamento.
            if (!verificaIntervaloCompetencia(demissaoExoneracao, atoPessoal)) { throw new SfingeBusinessException(
                    2567L); }
            // The update returns the act whose id is copied onto the dismissal, keeping both rows
            // keyed alike.
            atoPessoal = this.getInstanceAtoPessoalDAO().alterarAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
            demissaoExoneracao.setId(atoPessoal.getId());
            Servidor servidor = this.getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(),
                    super.getIdentificadorUnidadeGestora());
            atoPessoal.setServidor(servidor);
            demissaoExoneracao.setAtoPessoal(atoPessoal);
            demissaoExoneracao = this.getInstanceDAO().alterarDemissaoExoneracao(demissaoExoneracao,
                    super.getIdentificadorUnidadeGestora());
            // Uniqueness is checked after the updates but before commit, so a violation still
            // rolls back both changes.
            this.getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, false);
            super.commit();
            retorno = demissaoExoneracao;
        } catch (Exception e) {
        	super.rollback();
            // Only NonUniqueResultException maps to 2526 here; other failures, including the
            // competence-range business exception, become 1310.
            if (e instanceof NonUniqueResultException){
                throw new SfingeApplicationException(2526L);
            }else{
                throw new SfingeApplicationException(1310L, e);
            }
        } finally {
            super.closeHibernateSession();
        }
        return retorno;
    }

    /**
     * Deletes in dependency order: reinstatements that reference this dismissal, then the
     * dismissal row, then its personnel act.
     */
    public DemissaoExoneracao excluirDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao, AtoPessoal atoPessoal) throws SfingeBusinessException,
            SfingeApplicationException, SfingeHibernateException {
        DemissaoExoneracao retorno = null;
        List listaReintegracaoReadmissao = null;
        try {

            // Reinstatements are found by the dismissal's id; a null list skips the loop and
            // deletion continues.
            listaReintegracaoReadmissao = this.getInstanceReintegracaoReadimissaoDAO().getListaReintegracaoReadimissaoPorDemissaoExoneracao(
                    demissaoExoneracao.getId(), super.getIdentificadorUnidadeGestora());

            if(listaReintegracaoReadmissao != null){
            for (int i = 0; i < listaReintegracaoReadmissao.size(); i++) {

                this.getInstanceReintegracaoReadimissaoDAO().excluirReintegracaoReadmissao(
                        (ReintegracaoReadmissao) listaReintegracaoReadmissao.get(i), super.getIdentificadorUnidadeGestora());
            }
            }
            this.getInstanceDAO().excluirDemissaoExoneracao(demissaoExoneracao, super.getIdentificadorUnidadeGestora());
            // The act is deleted by the id of the act argument, so the caller must pass the act
            // that belongs to this dismissal.
            this.getInstanceAtoPessoalDAO().excluirAtoPessoal(atoPessoal.getId(), super.getIdentificadorUnidadeGestora());
            super.commit();
            retorno = demissaoExoneracao;
        } catch (HibernateException e) {
        	super.rollback();
            if (super.isForeignKeyError(e)) {
                throw new SfingeApplicationException(1309L);
            } else if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(1309L);
            } else {
                throw new SfingeApplicationException(1309L);
            }
        } finally {
            super.closeHibernateSession();
        }
        return retorno;
    }

    /**
     * Returns true when the act's competence date lies within the reason's activation and
     * deactivation dates, both ends included. Example: activation 01/01/2007, deactivation
     * 31/12/2007, competence 2007-05-01 gives 20070101 <= 20070501 <= 20071231, so true.
     */
    public boolean verificaIntervaloCompetencia(DemissaoExoneracao demissaoExoneracao, AtoPessoal atoPessoal) throws SfingeBusinessException {

        SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
        //Se a demissaoExoneracao.getMotivoDesligamento.getDataDesativacao() for null
        //n eh necessario a comparacao com a competencia
        if(demissaoExoneracao.getMotivoDesligamento().getDataDesativacao()==null){
            // A reason with no deactivation date has no end to its window, so any competence is
            // accepted and the activation date is not checked.
            return true;
        }
        // A Competencia is built from the act's competence number only to obtain its date string.
        Competencia competencia = new Competencia();
        competencia.setNumeroCompetencia(atoPessoal.getCompetencia());
        //A data da competencia sera formatada para poder ser comparada com os 2 datas do motivo do desligamento
        int dataCompetencia = this.formataDataCompetencia(competencia.getDataCompetencia());
        //A data de ativaco sera formatada para poder ser comparada com a data da competencia
        int dataAtivacao = this.formataData(formador.format(demissaoExoneracao.getMotivoDesligamento().getDataAtivacao()));
        //A data de desativaco sera formatada para poder ser comparada com a data da competencia
        int dataDesativacao = this.formataData(formador.format(demissaoExoneracao.getMotivoDesligamento().getDataDesativacao()));
        //Se a data da competencia estiver entre as datas do motivo do deligamento a ocorrencia eh incluida , alterada ou excluida
        if (dataAtivacao <= dataCompetencia && dataDesativacao >= dataCompetencia) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Reads characters 0–3, 5–6 and 8–9 of a string laid out like 2007-05-01 and returns them as
     * the integer 20070501. The year-month-day order makes integer comparison follow date order. A
     * shorter string throws StringIndexOutOfBoundsException, and non-digits in those positions
     * throw NumberFormatException.
     */
    public int formataDataCompetencia(String data) {

        return Integer.parseInt(new StringBuffer().append(data.substring(0, 4)).append(
                data.substring(5, 7)).append(data.substring(8, 10)).toString());
    }

    /**
     * Reorders a dd/MM/yyyy string into a year-month-day integer, e.g. 15/03/2007 becomes
     * 20070315, matching the form returned by formataDataCompetencia so the two can be compared.
     */
    public int formataData(String data) {

        return Integer.parseInt(new StringBuffer().append(data.substring(6, 10)).append(
                data.substring(3, 5)).append(data.substring(0, 2)).toString());
    }

    /**
     * Lists records for the given competence in the current management unit; the session is closed
     * afterwards.
     */
    public List getDemissaoExoneracao(long competencia) throws SfingeApplicationException, SfingeHibernateException {

        try {
            return this.getInstanceDAO().getDemissaoExoneracao(competencia, getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        return;

    }

    /**
     * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#verificarRegraIndividual()
     */
    public boolean verificarRegraIndividual() {
        return false;
    }
    /**
     * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#verificarRegraNegocioRem(java.util.List)
     */
    public void verificarRegraNegocioRem(List lstErro) {

    }
    /**
     * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#verificarChaveUnica(java.lang.Object)
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        // Casts the bean to a dismissal and checks its personnel act through the JDBC variant; a
        // true result means the key already exists and raises code 1655. Any other bean type
        // throws ClassCastException.
        if (this.getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(
                ((DemissaoExoneracao) obj).getAtoPessoal())){
            throw new SfingeUniqueKeyException(1655L);
        }
    }

    /**
     * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#verificarRegraImportacao(java.lang.Object, java.util.List)
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {

    }

    /**
     * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#insereImportacao(java.lang.Object)
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Import path. It loads the reason, checks the competence and inserts the act and then the
        // dismissal as insert does, but does not commit, roll back or close the session, so the
        // caller must handle those. It also skips the 2006 type override and the uniqueness
        // pre-check.
        try {
            DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) obj;
            AtoPessoal atoPessoal = demissaoExoneracao.getAtoPessoal();

            //Valida o Motivo do Desligamento passado na lista, verificando se este existe no banco de dados
            MotivoDesligamento motivoDesligamento = this.getInstanceMotivoDesligamentoDAO().getMotivoDesligamentoPorId(
                    demissaoExoneracao.getMotivoDesligamento().getId());
            //Adiciona o motivo do desligamento em demissaoExoneracao.getMotivoDesligamento.
            demissaoExoneracao.setMotivoDesligamento(motivoDesligamento);

            //Verificando o intervalo da competencia com os ativações do motivo do desligamento.
            if (!verificaIntervaloCompetencia(demissaoExoneracao, atoPessoal))
                throw new SfingeBusinessException(2567L);

            atoPessoal = this.getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
            demissaoExoneracao.setId(atoPessoal.getId());
            Servidor servidor = this.getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
            atoPessoal.setServidor(servidor);
            demissaoExoneracao.setAtoPessoal(atoPessoal);
            demissaoExoneracao.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
            demissaoExoneracao = this.getInstanceDAO().incluirDemissaoExoneracao(demissaoExoneracao);
        } catch (SfingeApplicationException e) {
            // Application errors the framework classifies as unique-key violations become business
            // code 1655; other application errors are rethrown unchanged.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(1655L);
            } else {
                throw e;
            }
        } catch (ClassCastException e) {
            throw new SfingeBusinessException(1312L, e);
        }
    }

    public DemissaoExoneracao getDemissaoExoneracaoAtoPessoal(String numeroMatricula) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            // Picks the query by structure year: 2005 uses the act lookup, 2006 onward uses the
            // dismissal lookup, and any other structure returns null. This method does not close
            // the session.
            if(super.is2005())
                return this.getInstanceDAO().getDemissaoExoneracaoAtoPessoal(numeroMatricula,  super.getIdentificadorUnidadeGestora());
            else if(super.isMaiorIgual2006())
                return this.getInstanceDAO().getDemissaoExoneracaoAtoPessoalDesligamento(numeroMatricula,  super.getIdentificadorUnidadeGestora());
            else
              return null;
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Builds a map from entity class to the number of rows that deleting this dismissal would
     * affect. It is read-only and leaves the session open.
     */
    public Map countRelacionamentos(DemissaoExoneracao demissaoExoneracao) throws SfingeApplicationException, SfingeHibernateException {

        Map retorno = new HashMap();
        List listaReintegracaoReadmissao = null;
        // Starts at 1 for the dismissal's own personnel act; each reinstatement adds one more,
        // e.g. two reinstatements give 3.
        int numeroAtoPessoal = 1;

        listaReintegracaoReadmissao = this.getInstanceReintegracaoReadimissaoDAO().getListaReintegracaoReadimissaoPorDemissaoExoneracao(
                demissaoExoneracao.getId(), super.getIdentificadorUnidadeGestora());

        // Resolves the class by name only once, then stores it in the static field so later calls
        // reuse it.
        Class classeReintegracaoReadmissao = reintegracaoReadmissaoClass;
        if (classeReintegracaoReadmissao == null) {
        	try {
				classeReintegracaoReadmissao = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
        	reintegracaoReadmissaoClass = classeReintegracaoReadmissao;
        }
        // The reinstatement count is always recorded, using the size reported by ExclusaoUtil,
        // even when it is zero.
        retorno.put(classeReintegracaoReadmissao, ExclusaoUtil.getTamanhoLista(listaReintegracaoReadmissao));

        // The personnel-act entry is added only when at least one reinstatement exists, so a
        // dismissal with none yields a map with just the reinstatement key.
        if(listaReintegracaoReadmissao.size() > 0){
            numeroAtoPessoal = numeroAtoPessoal + listaReintegracaoReadmissao.size();
            Class classeAtoPessoal = atoPessoalClass;
            if (classeAtoPessoal == null) {
            	try {
					classeAtoPessoal = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
            	atoPessoalClass = classeAtoPessoal;
            }
            retorno.put(classeAtoPessoal , new Integer(numeroAtoPessoal));
        }
        return retorno;
    }

    /**
     * Unlike the DAOs, these BOs are built with both the session ID and the management-unit
     * identifier, and each is cached after first use.
     */
    public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceAtoPessoalBO == null) this.instanceAtoPessoalBO = new AtoPessoalBO(super
                .getSessionID(), super.getIdentificadorUnidadeGestora());
        return this.instanceAtoPessoalBO;
    }
    public TipoAtoPessoalBO getInstanceTipoAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceTipoAtoPessoalBO == null) this.instanceTipoAtoPessoalBO = new TipoAtoPessoalBO(super
                .getSessionID(), super.getIdentificadorUnidadeGestora());
        return this.instanceTipoAtoPessoalBO;
    }
}

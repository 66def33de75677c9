/*
 * Business operations for Especialidade records, each one scoped to the unidade gestora given at
 * construction and stored through EspecialidadeDAO. Insert and update follow one order: call the
 * DAO, commit, and always close the session. When Hibernate fails, the BO rolls back and throws a
 * numbered SfingeApplicationException. Deletion first clears the dependent ResultadoEtapa and
 * ResultadoConcurso rows, running the ResultadoConcursoBO rules on each concurso result, and it
 * can join a caller's transaction when isCommit is false. The import hooks neither commit nor
 * close the session, and countRelacionamentos reports how many dependents a record has.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

//------------------------------------------------------------------------------
/**
 * @see Especialidade
 */
public class EspecialidadeBO extends SfingeBusinessBO{

	/**
	 * These collaborators are null until the matching getInstance method first builds one. They
	 * are then reused for the life of this BO, and each is built from this BO's session ID.
	 */
	private EspecialidadeDAO      instanceEspecialidadeDAO;
	private ResultadoEtapaDAO instanceResultadoEtapaDAO;
	private ResultadoEtapaBO instanceResultadoEtapaBO;
	private ResultadoConcursoDAO instanceResultadoConcursoDAO;
	private ResultadoConcursoBO instanceResultadoConcursoBO;


	/**
	 * The session ID and unidade gestora are kept by the base class, and every method here reads
	 * them back to scope its queries and to build its collaborators.
	 */
	public EspecialidadeBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);
	}

	/**
	 * Metodo que retorna uma EspecialidadeDAO
	 * @return Una instance of EspecialidadeDAO
	 */
	public EspecialidadeDAO getInstanceDAO()
		throws SfingeApplicationException, SfingeHibernateException {
        // The first call builds the DAO and later calls return the same instance, so every method
        // of this BO works through one DAO object.
        if (this.instanceEspecialidadeDAO == null) {
            this.instanceEspecialidadeDAO = new EspecialidadeDAO(super.getSessionID());
        }
        return this.instanceEspecialidadeDAO;
	}

	/**
	 * Retorna a lista de EspecialidadeEntity de um ConcursoEntity.
	 * @param idConcurso
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListaEspecialidade(long idConcurso)
		throws SfingeApplicationException , SfingeHibernateException {
		// Only rows of the current unidade gestora come back; the session is not closed here.
		return getInstanceDAO().getListaEspecialidade(idConcurso, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * @param Especialidade
	 * @return Especialidade
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Especialidade incluirEspecialidade(Especialidade especialidade)
		throws SfingeBusinessException , SfingeApplicationException , SfingeHibernateException {
        // The DAO saves the bean and the commit follows; the method returns the object the DAO
        // handed back.
        try {
            especialidade = this.getInstanceDAO().incluirEspecialidade(especialidade, super.getIdentificadorUnidadeGestora());
            super.commit();
            return especialidade;
        } catch (HibernateException e) {
            // The rollback comes before the error is translated, so nothing from the failed insert
            // stays pending in the session.
            super.rollback();

            // Foreign-key and other failures both surface as code 1304, while a unique-key clash
            // surfaces as 2543, the same code verificarChaveUnica raises.
            if ( super.isForeignKeyError(e)) {
                throw new SfingeApplicationException(1304L);
            } else if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(2543L);
            } else {
                throw new SfingeApplicationException(1304L);
            }
        } finally {
            // This runs on success and on failure alike, so the session is closed after every
            // call, committed or not.
            super.closeHibernateSession();
        }
	}

	/**
	 * @param Especialidade
	 * @return Especialidade
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Especialidade alterarEspecialidade(Especialidade especialidade)
		throws SfingeBusinessException , SfingeApplicationException , SfingeHibernateException {
        // The flow matches incluirEspecialidade, with update in place of save: update, commit, and
        // on a HibernateException roll back and map to 1310, or to 2543 on a unique-key clash.
        try {
            especialidade = this.getInstanceDAO().alterarEspecialidade(especialidade, super.getIdentificadorUnidadeGestora());
            super.commit();
            return especialidade;
        } catch (HibernateException e) {
            super.rollback();

            if ( super.isForeignKeyError(e)) {
                throw new SfingeApplicationException(1310L);
            } else if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(2543L);
            } else {
                throw new SfingeApplicationException(1310L);
            }
        } finally {
            super.closeHibernateSession();
        }
	}

	/**
	 * @param Especialidade
	 * @return Especialidade
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Especialidade excluirEspecialidade(Especialidade especialidade, boolean isCommit)
		throws SfingeBusinessException , SfingeApplicationException , SfingeHibernateException {
        // Dependents go first: the ResultadoEtapa rows of this especialidade, then its
        // ResultadoConcurso rows, and only then the especialidade itself, so the last delete
        // leaves no result rows pointing at a removed record.
        try {
            this.getInstanceResultadoEtapaDAO().excluirResultadoEtapaPorEspec(especialidade.getId(), super.getIdentificadorUnidadeGestora());
            // Each concurso result is loaded and passed to ResultadoConcursoBO.tratarRegrasNegocio
            // with mode 'E' before the bulk delete, so the exclusion rules run once per record. An
            // empty list goes straight to the bulk delete.
            List resultado = this.getInstanceResultadoConcursoDAO().getListaResultadoConcurso(especialidade.getId(), super.getIdentificadorUnidadeGestora());
            for (int i = 0; i < resultado.size(); i++) {
                this.getInstanceResultadoConcursoBO().tratarRegrasNegocio((ResultadoConcurso) resultado.get(i), 'E');
            }
            this.getInstanceResultadoConcursoDAO().excluirResultadoConcursoPorEspec(especialidade.getId(), super.getIdentificadorUnidadeGestora());
            this.getInstanceDAO().excluirEspecialidade(especialidade.getId(), super.getIdentificadorUnidadeGestora());
            // With isCommit false the caller owns the transaction: nothing here commits, rolls
            // back or closes the session, so this delete can be one step of a larger removal.
            if (isCommit) {
                super.commit();
            }
            return especialidade;
        } catch (HibernateException e) {
            if (isCommit) {
                super.rollback();
            }

            // Every HibernateException ends as code 1309, whichever branch is taken.
            if ( super.isForeignKeyError(e)) {
                throw new SfingeApplicationException(1309L);
            } else if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(1309L);
            } else {
                throw new SfingeApplicationException(1309L);
            }
        } finally {
            if (isCommit) {
                super.closeHibernateSession();
            }
        }
	}

	/**
	 * Metodo que retorna uma ResultadoEtapaDAO
	 * @return Una instance of ResultadoEtapaDAO
	 */
	public ResultadoEtapaDAO getInstanceResultadoEtapaDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceResultadoEtapaDAO == null) {
            this.instanceResultadoEtapaDAO = new ResultadoEtapaDAO(super.getSessionID());
        }
        return this.instanceResultadoEtapaDAO;
	}

	/**
	 * Metodo que retorna uma ResultadoConcursoDAO
	 * @return Una instance of ResultadoConcursoDAO
	 */
	public ResultadoConcursoDAO getInstanceResultadoConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceResultadoConcursoDAO == null) {
            this.instanceResultadoConcursoDAO = new ResultadoConcursoDAO(super.getSessionID());
        }
        return this.instanceResultadoConcursoDAO;
	}

	/**
	 * Metodo que retorna uma ResultadoConcursoBO
	 * @return Una instance of ResultadoConcursoBO
	 */
	public ResultadoConcursoBO getInstanceResultadoConcursoBO() throws SfingeApplicationException, SfingeHibernateException {
        // This BO is built with the same session ID and unidade gestora, so its rule checks and
        // counts cover the same records as this one.
        if (this.instanceResultadoConcursoBO == null) {
            this.instanceResultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.instanceResultadoConcursoBO;
	}

	/**
	 * Metodo que retorna uma ResultadoEtapaBO
	 * @return Una instance of ResultadoEtapaBO
	 */
	public ResultadoEtapaBO getInstanceResultadoEtapaBO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceResultadoEtapaBO == null) {
            this.instanceResultadoEtapaBO = new ResultadoEtapaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.instanceResultadoEtapaBO;
	}

    /**
     * Metodo para recuperar a entidade em relação a chave única
     * Entidade(s) relacionada(s) - ConcursoEntity
     * @param idConcurso
     * @param numeroEspecialidade
     * @param idCargoGrupoReferenciaNivel
     * @return EspecialidadeEntity
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
	public Especialidade getChaveUnica(long idConcurso, long numeroEspecialidade, long idCargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException {
		// The lookup uses concurso, número and cargo-grupo-referência-nível within the current
		// unidade gestora, and returns null when no row matches.
		return this.getInstanceDAO().getChaveUnica(idConcurso, numeroEspecialidade, idCargoGrupoReferenciaNivel, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Inclui uma Especialidade importada, sem commit.
	 * @param obj
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException , SfingeHibernateException, SfingeBusinessException {
		// The bean is saved with no commit and no session close, so the import caller decides when
		// the work is committed.
		getInstanceDAO().incluirEspecialidade((Especialidade)obj, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Método que verifica a chave única da entidade
	 * @param obj
	 * @return void
	 */
	public void verificarChaveUnica(Object obj)
		throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// getConcurso() and getCargoGrupoReferenciaNivel() must both be non-null, or reading their
		// ids throws NullPointerException.
		Especialidade especialidade = (Especialidade) obj;
		Especialidade e = getChaveUnica(especialidade.getConcurso().getId(), especialidade.getNumeroEspecialidade(), especialidade.getCargoGrupoReferenciaNivel().getId());
		// Any stored row with the same three key values rejects the bean with code 2543.
		if (e != null) {
			throw new SfingeUniqueKeyException(2543L);
		}
	}

	/**
	 * Errors are added to lstErro instead of being thrown, so one pass can report every problem of
	 * an imported bean. For example, 0 vagas adds one SfingeBusinessException 2556, while 1 or
	 * more adds nothing.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		Especialidade especialidade = (Especialidade) bean;
		if (especialidade.getQuantidadeVagasVencimento() <= 0) {
			lstErro.add(new SfingeBusinessException(2556L));
		}
	}

	/**
	 * @param bean
	 * @param lstErro
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) { }

	public boolean verificarRegraIndividual() { return false; }

	/**
	 * @param lstErro
	 */
	public void verificarRegraNegocioRem(List lstErro) { }

	/**
	 * Método que retorna uma lista de especialidades de uma competencia
	 *
	 * @param competencia
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEspecialidadeCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		// A DAO failure is rewrapped as code 1303 with the original as its cause, and the session
		// is closed on every path.
		try {
			return getInstanceDAO().getEspecialidadePorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
		    super.closeHibernateSession();
		}
	}

    /**
     * These Class objects are resolved by name on the first call to countRelacionamentos and kept
     * for later calls. Being static, they are shared by all instances.
     */
    static Class classeResultadoEtapaCache;
    static Class classeResultadoConcursoCache;

    /**
     * Método responsável por retornar a quantidade de dependentes que uma entidade possui
     *
     * @param entity
     * @return
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Map countRelacionamentos(Especialidade entity) throws SfingeHibernateException, SfingeApplicationException {
        // The map is keyed by bean Class, and each value is ExclusaoUtil.getTamanhoLista of the
        // loaded list of that type.
        Map retorno = new HashMap();
        List listaEtapa = null;
        List listaConcurso = null;
        listaEtapa = this.getInstanceResultadoEtapaDAO().getListaResultadoEtapaPorEspecialide(entity, super.getIdentificadorUnidadeGestora());
        Class classeResultadoEtapa = classeResultadoEtapaCache;
        if (classeResultadoEtapa == null) {
            try {
                classeResultadoEtapa = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa");
            } catch (ClassNotFoundException e) {
                // A missing bean class becomes the unchecked NoClassDefFoundError, so the method's
                // declared exceptions stay unchanged.
                throw new NoClassDefFoundError(e.getMessage());
            }
            classeResultadoEtapaCache = classeResultadoEtapa;
        }
        retorno.put(classeResultadoEtapa, ExclusaoUtil.getTamanhoLista(listaEtapa));

        listaConcurso = this.getInstanceResultadoConcursoDAO().getListaResultadoConcurso(entity.getId(), super.getIdentificadorUnidadeGestora());
        Class classeResultadoConcurso = classeResultadoConcursoCache;
        if (classeResultadoConcurso == null) {
            try {
                classeResultadoConcurso = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            classeResultadoConcursoCache = classeResultadoConcurso;
        }
        retorno.put(classeResultadoConcurso, ExclusaoUtil.getTamanhoLista(listaConcurso));

        // Each concurso result adds its own dependents, gathered by
        // ResultadoConcursoBO.countRelacionamentos and merged in by ExclusaoUtil.addMap, so the
        // dependents of those results are counted too.
        if (listaConcurso != null) {
            for (int i = 0; i < listaConcurso.size(); i++) {
                Map map = this.getInstanceResultadoConcursoBO().countRelacionamentos((ResultadoConcurso) listaConcurso.get(i));
                ExclusaoUtil.addMap(retorno, map);
            }
            return retorno;
        }
        return retorno;
    }

    /**
     * Método que retorna uma especialidade por concurso, identificador do concurso e por CargoGruponReferencia
     *
     * @param idConcurso
     * @param idCargoGrupoReferenciaNivel
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Especialidade getEspecialidadePorConcurso(long idConcurso, long idCargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException {
        // Several rows may match, but only the first element is returned, and null comes back when
        // the list is null or empty. The session is left open.
        try {
            List lstEspecialidade = getInstanceDAO().getEspecialidadePorConcurso(idConcurso, idCargoGrupoReferenciaNivel, super.getIdentificadorUnidadeGestora());
            if (lstEspecialidade == null || lstEspecialidade.size() == 0) {
                return null;
            }
            return (Especialidade) lstEspecialidade.get(0);
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L,e);
        }
    }

}

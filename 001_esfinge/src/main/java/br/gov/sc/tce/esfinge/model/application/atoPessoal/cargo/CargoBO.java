package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo.AtualizacaoCargoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel.AtualizacaoCargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel.AtualizacaoCargoGrupoReferenciaNivelDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reenquadramento.ReenquadramentoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Classe que implementa os métodos de negócio da entidade Cargo.
 * 
 * @see Cargo
 * 
 * @see AtualizacaoCargo
 * 
 * @see SfingeBusinessBO
 */
public class CargoBO extends SfingeBusinessBO implements IImportacaoBO{

    private CargoDAO              instanceCargoDAO;

    private AtualizacaoCargoDAO   instanceAtualizacaoCargoDAO            = null;

    private AtualizacaoCargoGrupoReferenciaNivelDAO instanceAtualizacaoCargoGrupoDAO     = null;

    private CargoGrupoReferenciaNivelDAO instanceCargoGrupoDAO                 = null;

    private ReenquadramentoDAO instanceReenquadramentoDAO                 = null;

    private EspecialidadeDAO instanceEspecialidadeDAO                 = null;
    
    private AtoPessoalDAO instanceAtoPessoalDAO                 = null;
    
    private AtualizacaoCargoGrupoReferenciaNivelBO instanceAtualizacaoCargoGrupoBO = null;
    
    private CargoGrupoReferenciaNivelBO instanceCargoGrupoBO = null;

    /**
     * Construtor padrão da classe.
     * 
     * @param sessionID
     *            identificação única da sessão do usuário
     * @param identificadorUnidadeGestora
     *            identifição única da schema do usuário
     */
    public CargoBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Metodo para gerar uma instância de CargoDAO se a mesma não
     * existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de CargoDAO
     */
    public CargoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        // Each DAO is created once per BO, on first use, with this BO's session id. All DAOs
        // therefore share the session that commit, rollback and close act on.
        if (this.instanceCargoDAO == null) {
            this.instanceCargoDAO = new CargoDAO(super.getSessionID());
        }
        return this.instanceCargoDAO;
    }

    /**
     * Metodo para gerar uma instância de AtualizacaoCargoDAO se a
     * mesma não existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de AtualizacaoCargoDAO
     */
    public AtualizacaoCargoDAO getInstanceAtualizacaoCargoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceAtualizacaoCargoDAO == null) {
            this.instanceAtualizacaoCargoDAO = new AtualizacaoCargoDAO(super.getSessionID());
        }
        return this.instanceAtualizacaoCargoDAO;
    }

    /**
     * Metodo para gerar uma instância de AtualizacaoCargoGrupoDAO se a
     * mesma não existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de AtualizacaoCargoGrupoReferenciaNivelDAO
     */
    public AtualizacaoCargoGrupoReferenciaNivelDAO getInstanceAtualizacaoCargoGrupoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceAtualizacaoCargoGrupoDAO == null) {
            this.instanceAtualizacaoCargoGrupoDAO = new AtualizacaoCargoGrupoReferenciaNivelDAO(super.getSessionID());
        }
        return this.instanceAtualizacaoCargoGrupoDAO;
    }

    /**
     * Metodo para gerar uma instância de CargoGrupoDAO se a
     * mesma não existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de CargoGrupoReferenciaNivelDAO
     */
    public CargoGrupoReferenciaNivelDAO getInstanceCargoGrupoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceCargoGrupoDAO == null) {
            this.instanceCargoGrupoDAO = new CargoGrupoReferenciaNivelDAO(super.getSessionID());
        }
        return this.instanceCargoGrupoDAO;
    }

    /**
     * Metodo para gerar uma instância de ReenquadramentoDAO se a mesma não existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de ReenquadramentoDAO
     */
    public ReenquadramentoDAO getInstanceReenquadramentoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceReenquadramentoDAO == null) {
            this.instanceReenquadramentoDAO = new ReenquadramentoDAO(super.getSessionID());
        }
        return this.instanceReenquadramentoDAO;
    }

    /**
     * Metodo para gerar uma instância de EspecialidadeDAO se a mesma não existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de EspecialidadeDAO
     */
    public EspecialidadeDAO getInstanceEspecialidadeDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceEspecialidadeDAO == null) {
            this.instanceEspecialidadeDAO = new EspecialidadeDAO(super.getSessionID());
        }
        return this.instanceEspecialidadeDAO;
    }

    /**
     * Metodo para gerar uma instância de AtoPessoalDAO se a mesma não existir e retornar.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro generico em tempo de execucao
     * 
     * @return Retorna a instância de AtoPessoalDAO
     */
    public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceAtoPessoalDAO == null) {
            this.instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
        }
        return this.instanceAtoPessoalDAO;
    }

    /**
     * Retorna todos os cargos de uma determinada unidade gestora.
     * 
     * @return lista de cargos de uma determinada unidade gestora
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * 
     */
    public List getLstCargo() throws SfingeApplicationException, SfingeHibernateException {
        // Read errors are wrapped as 1303, and the Hibernate session is closed whether or not the
        // read succeeds.
        try {
            return this.getInstanceDAO().getLstCargo(super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Retorna o cargo pelo ID. É passado através do parâmetro o Id do Cargo e a partir disto é feito a consulta
     * 
     * @return cargo consultado pelo Id
     * 
     * @param idCargo
     *            Identificador único do objeto cargo
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * 
     */
    public List getCargoPorId(long idCargo) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getInstanceDAO().getCargoPorId(idCargo, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
       
    }

    /**
     * Faz a inclusão de cargo e logo em seguida faz a inclusão da atualizacao cargo.
     * 
     * @param atualizacaoCargo
     *            atualizacaoCargo
     * 
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeBusinessException
     *             Erro generico em tempo de execucao
     * 
     * @return atualizacao cargo
     * 
     * @see AtualizacaoCargo
     * 
     */
    public AtualizacaoCargo incluirCargo(AtualizacaoCargo atualizacaoCargo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            // Update type 1 creates a new cargo. The DAO result replaces the cargo on the update,
            // so the update row is saved with the persisted cargo. Any other type saves changes to
            // the existing cargo instead.
            if (atualizacaoCargo.getTipoAtualizacao().getId() == 1) {
                atualizacaoCargo.setCargo(this.getInstanceDAO().incluirCargo(atualizacaoCargo.getCargo(), super.getIdentificadorUnidadeGestora()));
            } else {
                this.getInstanceDAO().alterarCargo(atualizacaoCargo.getCargo(), super.getIdentificadorUnidadeGestora());
            }
            // The update row is written after the cargo and in the same transaction, so a failure
            // in either one rolls back both.
            atualizacaoCargo = this.getInstanceAtualizacaoCargoDAO().incluirAtualizacaoCargo(atualizacaoCargo, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            // A unique-key violation maps to 3307, the same code verificarChaveUnica uses for a
            // duplicate cargo. Any other persistence error maps to 1304.
            if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(3307);
            }
            throw new SfingeApplicationException(1304);
        } finally {
            super.closeHibernateSession();
        }
        return atualizacaoCargo;
    }

    /**
     * Metodo de alteração de um cargo e da sua atualizacao cargo.
     * 
     * @param atualizacaoCargo
     *            atualizacaoCargo
     * 
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeBusinessException
     *             Erro generico em tempo de execucao
     * 
     * @return atualizacao cargo
     * 
     * @see AtualizacaoCargo
     * 
     */
    public AtualizacaoCargo alterarCargo(AtualizacaoCargo atualizacaoCargo) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // The cargo and its update are saved in one transaction. Any persistence failure rolls
        // back both and is reported as 1310.
        try {
            this.getInstanceDAO().alterarCargo(atualizacaoCargo.getCargo(), super.getIdentificadorUnidadeGestora());
            atualizacaoCargo = this.getInstanceAtualizacaoCargoDAO().alterarAtualizacaoCargo(atualizacaoCargo, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
           throw new SfingeApplicationException(1310);
        } finally {
            super.closeHibernateSession();
        }
        return atualizacaoCargo;
    }

    /**
     * Metodo de exclusao de uma atualizacao cargo. Em todos os casos a atualizacao cargo eh excluida. Se a atualizacao cargo excluida for de inclusao, o cargo relacionado a esta
     * atualizacao tambem eh excluido, desde que nao esteja referenciado em atualizacao de grupo, reenquadramento, especialidade ou ato pessoal. Se for de exclusao, a data de fim
     * de vigencia do cargo eh removida.
     * 
     * @param atualizacaoCargo
     *            atualizacaoCargo
     * 
     * @param isCommit
     *            flag de confirmacao de transacao
     * 
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeBusinessException
     *             Erro generico em tempo de execucao
     * 
     * @return atualizacao cargo
     * 
     * @see AtualizacaoCargo
     * 
     */
    public AtualizacaoCargo excluirCargo(AtualizacaoCargo atualizacaoCargo, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            // The pending updates for this cargo are looked up by the same update type as the one
            // being deleted, and the result decides what the delete is allowed to do.
            long idCargo = atualizacaoCargo.getCargo().getId();
            long idTipoAtualizacao = atualizacaoCargo.getTipoAtualizacao().getId();
            List lstAtualizacaoCargo = this.getInstanceAtualizacaoCargoDAO().getAtualizacaoCargoPorCargo(idCargo, idTipoAtualizacao, false, super.getIdentificadorUnidadeGestora());
            // When another update of the same type exists, an inclusion (type 1) fails with 3312
            // and an alteration (type 2) fails with 3313. Any other type passes this check and
            // goes on.
            if (lstAtualizacaoCargo.size() > 0) {
                if (idTipoAtualizacao == 1) {
                    throw new SfingeBusinessException(3312);
                } else if (idTipoAtualizacao == 2) {
                    throw new SfingeBusinessException(3313);
                }
            } else {
                // When no other update of the same type exists, an exclusion (type 3) fails with
                // 3319. Inclusions and alterations pass this check and go on.
                if (idTipoAtualizacao == 3) {
                    throw new SfingeBusinessException(3319);
                }
            }
            /* Caso seja uma inclusao e o cargo esteja referenciado em atualizacao de grupo, reenquadramento, especialidade ou ato pessoal, nao exclui */
            if (idTipoAtualizacao == 1) {
                boolean exclusao = true;
                List lstAtualizacaoCargoGrupo = this.getInstanceAtualizacaoCargoGrupoDAO().getAtualizacaoCargoGrupoReferenciaNivel(idCargo, false, super.getIdentificadorUnidadeGestora());
                if (lstAtualizacaoCargoGrupo.size() > 0) {
                    exclusao = false;
                }
                if (exclusao) {
                    List lstReenquadramento = this.getInstanceReenquadramentoDAO().getLstReenquadramentoPorCargo(idCargo, super.getIdentificadorUnidadeGestora());
                    if (lstReenquadramento.size() > 0) {
                        exclusao = false;
                    }
                }
                if (exclusao) {
                    List lstEspecialidade = this.getInstanceEspecialidadeDAO().getLstEspecialidadePorCargo(idCargo, super.getIdentificadorUnidadeGestora());
                    if (lstEspecialidade.size() > 0) {
                        exclusao = false;
                    }
                }
                if (exclusao) {
                    List lstAtoPessoal = this.getInstanceAtoPessoalDAO().getListAtoPessoalPorCargo(idCargo, super.getIdentificadorUnidadeGestora());
                    if (lstAtoPessoal.size() > 0) {
                        exclusao = false;
                    }
                }
                if (!exclusao) {
                    throw new SfingeBusinessException(3318);
                }
            }
            // The update row is removed before the cargo row. For an inclusion, the cargo can only
            // be deleted after every update that points to it is gone.
            this.getInstanceAtualizacaoCargoDAO().excluirAtualizacaoCargo(atualizacaoCargo.getId(), super.getIdentificadorUnidadeGestora());
            if (idTipoAtualizacao == 1) {
                this.getInstanceDAO().excluirCargo(idCargo, super.getIdentificadorUnidadeGestora());
            } else if (idTipoAtualizacao == 3) {
                Cargo cargo = this.getInstanceDAO().getCargo(idCargo, super.getIdentificadorUnidadeGestora());
                cargo.setDataFimVigenciaCargo(null);
                this.getInstanceDAO().alterarCargo(cargo, super.getIdentificadorUnidadeGestora());
                atualizacaoCargo.setCargo(cargo);
            }
            // When isCommit is false, the caller owns the transaction. The method then never
            // commits, rolls back or closes the session, so several deletes can run in one unit of
            // work that the caller commits.
            if (isCommit) {
                super.commit();
            }
        } catch (HibernateException e) {
            if (isCommit) {
                super.rollback();
            }
            
            throw new SfingeApplicationException(1310);
        } finally {
            if (isCommit) {
                super.closeHibernateSession();
            }
        }
        return atualizacaoCargo;
    }

    /**
     * Retorna o cargo com a chave única especificada através dos parâmetros
     * 
     * @param codigoCargo
     *            Campo  codigo do cargo
     * 
     * @param idTipoQuadroPessoal
     *            Identificador único do tipo de quadroPessoal            
     * 
     * @param dtInicioVigenciaCargo
     *            Campo data de início de vigência do cargo
     *            
     * @return objeto cargo através da chave especificado
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * 
     */
    public Cargo getChaveUnica(String codigoCargo, long idTipoQuadroPessoal, Date dtInicioVigenciaCargo) throws SfingeApplicationException, SfingeHibernateException {
        // Unlike the other read methods, this does not close the session, because it is also
        // called from verificarChaveUnica while the caller's session is still in use.
        return this.getInstanceDAO().getChaveUnica(codigoCargo, idTipoQuadroPessoal, dtInicioVigenciaCargo, super.getIdentificadorUnidadeGestora());
    }

    /**
     * Metodo de importacao.
     * 
     * @param obj
     *            instancia da classe AtualizacaoCargo
     * 
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeBusinessException
     *             Erro generico em tempo de execucao
     * 
     * @see AtualizacaoCargo
     * 
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // This runs inside the importer's transaction. It never commits, rolls back or closes the
        // session, so the caller decides when the batch is saved.
        try {
            AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo) obj;
            if (atualizacaoCargo.getTipoAtualizacao().getId() == 1) {
                atualizacaoCargo.setCargo(this.getInstanceDAO().incluirCargo(atualizacaoCargo.getCargo(), super.getIdentificadorUnidadeGestora()));
            } else {
                this.getInstanceDAO().alterarCargo(atualizacaoCargo.getCargo(), super.getIdentificadorUnidadeGestora());
            }
            this.getInstanceAtualizacaoCargoDAO().incluirAtualizacaoCargo(atualizacaoCargo, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            // A unique-key failure reaches this method as a SfingeApplicationException and is
            // reported as business error 3307. Other application errors are rethrown as they are.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(3307);
            } 
            throw e;
        } catch (ClassCastException e) {
           throw new SfingeBusinessException(1312,e);
        }
    }

    /**
     * Retorna os cargos de uma unidade gestora que são do tipo quadro de vagas.
     * 
     * @return lista de cargos de uma unidade gestora do tipo quadro de vagas
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * 
     */
    public List getLstCargoQuadroVagas() throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getInstanceDAO().getLstCargoQuadroVagas(super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Retorna os cargos do tipo quadro de vagas ainda não cadastrados.
     * 
     * @return lista de cargos do tipo quadro de vagas ainda não cadastrados
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeBusinessException
     *             Erro generico em tempo de execucao
     * 
     */
    public List getLstCargoQuadroVagasNaoCadastradas() throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            // The list is filtered by the released competencia number. A failure to obtain the
            // competencia propagates as the business or persistence exception it raises, since
            // only SfingeApplicationException is wrapped into 1303.
            int numeroCompetencia = this.getCompetencia().getNumeroCompetencia();
            return this.getInstanceDAO().getLstCargoQuadroVagasNaoCadastradas(super.getIdentificadorUnidadeGestora(), numeroCompetencia);
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Metodo utilizado para verificar a chave unica do objeto AtualizacaoCargo.
     * 
     * @param obj
     *            objeto que gerencia a atualizacao do cargo
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeUniqueKeyException
     *             Erro generico em tempo de execucao
     * 
     * @see AtualizacaoCargo
     * 
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        // This is a key check for the given update. An inclusion (type 1) must not match an
        // existing cargo, or it fails with 3307. Every other update type must match one, or it
        // fails with 3322. The key is the cargo code, the tipo quadro pessoal id and the
        // start-of-validity date.
        AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo) obj;
        Cargo cargo = atualizacaoCargo.getCargo();
        Cargo cargoExistente = this.getChaveUnica(cargo.getCodigoCargo(), cargo.getTipoQuadroPessoal().getId(), cargo.getDataInicioVigenciaCargo());
        if (cargoExistente != null) {
            if (atualizacaoCargo.getTipoAtualizacao().getId() == 1) {
                throw new SfingeUniqueKeyException(3307);
            }
        } else {
            if (atualizacaoCargo.getTipoAtualizacao().getId() != 1) {
                throw new SfingeUniqueKeyException(3322);
            }
        }
    }

    /**
     * Retorna o mapa de cargos.
     * 
     * @return mapa de cargos
     * 
     * 
     * 
     */
    public HashMap getCache() {
        // Keys are built as code, tipo quadro pessoal id and start date in AAAAMMDD form, joined
        // by dots. For example, code 10, type 2 and start date 2020-03-01 give the key
        // "10.2.20200301". This matches the fields of the unique key used by getChaveUnica.
        HashMap hashMap = new HashMap();
        List lista = new ArrayList();
        try {
            lista = this.getInstanceDAO().getLstCargo(this.getIdentificadorUnidadeGestora());
            for (Iterator iter = lista.iterator(); iter.hasNext();) {
                Cargo cargo = (Cargo) iter.next();
                // If two cargos produce the same key, the one later in the list replaces the
                // earlier one.
                hashMap.put(new StringBuffer(String.valueOf(cargo.getCodigoCargo())).append(".").append(cargo.getTipoQuadroPessoal().getId()).append(".").append(Util.formataDataAAAAMMDD(cargo.getDataInicioVigenciaCargo())).toString(), cargo);
            }
            return hashMap; 
        } catch (Exception e) {
            return null;
        }
    }
    
    /*
     *########################################################
     * Metodos Privados
     *########################################################
     */

    /**
     * Retorna a competência liberada.
     * 
     * @throws SfingeApplicationException
     *             Erro generico em tempo de execucao
     * @throws SfingeHibernateException
     *             Erro relacionado a camada de persistência
     * @throws SfingeBusinessException
     *             Erro generico em tempo de execucao
     * 
     * @return interface competencia
     *             
     */
    private ICompetencia getCompetencia() throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        // A new CompetenciaBO is created on each call with the same session and unidade gestora as
        // this BO.
        CompetenciaBO competenciaBO = new CompetenciaBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        return competenciaBO.getCompetenciaLiberado();
    }
    
    /**
     * @return Retorna um instancia de AtualizacaoCargoGrupoReferenciaNivelBO
     */
    private AtualizacaoCargoGrupoReferenciaNivelBO getInstanceAtualizacaoCargoGrupoBO() {
        if(instanceAtualizacaoCargoGrupoBO == null) {
            instanceAtualizacaoCargoGrupoBO = new AtualizacaoCargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return instanceAtualizacaoCargoGrupoBO;
    }

    /**
     * @return Retorna o instance cargoGrupoBO.
     */
    private CargoGrupoReferenciaNivelBO getInstanceCargoGrupoBO() {
        if (instanceCargoGrupoBO == null){
            instanceCargoGrupoBO= new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return instanceCargoGrupoBO;
    }

}

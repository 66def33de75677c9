/*
 * Manages death-pension records, each tied to a personnel act, within one session and one
 * managing-unit identifier that every DAO and BO call receives. Lazy getters create each
 * collaborating DAO or BO once per instance and reuse it. Insert and update write the personnel
 * act first and then the pension, commit, and close the Hibernate session; deletion removes
 * beneficiaries, earnings and service time before the pension and the act. The validation methods
 * never throw for business problems: they append SfingeBusinessException entries to the caller's
 * error list, so one pass can report several inconsistencies.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.IAtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao.BeneficiarioPensaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao.BeneficiarioPensaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento.FalecimentoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

/**
 * Transaction control (commit, rollback, closeHibernateSession), the session ID, the unit
 * identifier and the checks isUGEstadualModular, isMaiorIgual2009 and getInstanceCompetencia are
 * not defined here and come from SfingeBusinessBO or its ancestors.
 */
public class PensaoMorteBO extends SfingeBusinessBO {

    /**
     * Collaborator caches: each stays null until its getter first runs, then holds that one
     * instance for the life of this BO.
     */
    private PensaoMorteDAO instancePensaoMorteDAO;
    private AtoPessoalBO instanceAtoPessoalBO;
    private AtoPessoalDAO instanceAtoPessoalDAO;
    private TempoServicoDAO instanceTempoServicoDAO;
    private ProventosDAO instanceProventosDAO;
    private BeneficiarioPensaoDAO instanceBeneficiarioPensaoDAO;
    private ValidacaoMensagemDAO instanceValidacaoMensagemDAO;
    private CompetenciaBO instanceCompetenciaBO;
    private ServidorDAO instanceServidorDAO;
    private BeneficiarioPensaoBO beneficiarioBO;
    
	public PensaoMorteBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }
    
	/**
	 * Every lazy getter builds its object from the same session ID, so all collaborators work in
	 * the session this BO was created with.
	 */
	public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceServidorDAO == null) {
            instanceServidorDAO = new ServidorDAO(super.getSessionID());
        }
        return instanceServidorDAO;
    }
    
    public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceValidacaoMensagemDAO == null) {
            instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
        }
        return instanceValidacaoMensagemDAO;
    }
    
    /**
     * Unlike the DAO getters, the BO getters also pass the managing-unit identifier, because a BO
     * scopes its own queries by unit.
     */
    public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceCompetenciaBO == null) {
            instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return instanceCompetenciaBO;
    }
    
    public PensaoMorteDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instancePensaoMorteDAO == null) {
            instancePensaoMorteDAO = new PensaoMorteDAO(super.getSessionID());
        }
        return instancePensaoMorteDAO;
    }
    
    public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceAtoPessoalDAO == null) {
            instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
        }
        return instanceAtoPessoalDAO;
    }
    
    public ProventosDAO getInstanceProventosDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceProventosDAO == null) {
            instanceProventosDAO = new ProventosDAO(super.getSessionID());
        }
        return instanceProventosDAO;
    }
    
    public TempoServicoDAO getInstanceTempoServicoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceTempoServicoDAO == null) {
            instanceTempoServicoDAO = new TempoServicoDAO(super.getSessionID());
        }
        return instanceTempoServicoDAO;
    }
    
    public BeneficiarioPensaoDAO getInstanceBeneficiarioPensaoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceBeneficiarioPensaoDAO == null) {
            instanceBeneficiarioPensaoDAO = new BeneficiarioPensaoDAO(super.getSessionID());
        }
        return instanceBeneficiarioPensaoDAO;
    }
    
    public BeneficiarioPensaoBO getBeneficiarioBO() throws SfingeApplicationException, SfingeHibernateException {
		if (beneficiarioBO == null) {
			beneficiarioBO = new BeneficiarioPensaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return beneficiarioBO;
	}
	
	/**
	 * Lists pensions for this unit in the released competence only; any failure, including reading
	 * that competence, is wrapped as error 1303, and the session is closed whether or not the
	 * query succeeds.
	 */
	public List getListaPensaoMorte() throws SfingeApplicationException, SfingeHibernateException {
        try {
            int competencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
            
            return getInstanceDAO().getListaPensaoMorte(super.getIdentificadorUnidadeGestora(), competencia);
        } catch (Exception e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }
    }
    
	/**
	 * Descricao: Obter uma lista de atopessoal de concessao de beneficio
	 * durante todas competencias para que seja possivel usar este metodo 
	 * em sfinge importacao e naum exclusivamente na competencia vigente
	 * @throws SfingeApplicationException, SfingeHibernateException
	 * @return List
	 */
	public List getListaPensaoMorteTodasCompetencias() throws SfingeApplicationException, SfingeHibernateException {
        try {
            // Same query as getListaPensaoMorte but through the overload without a competence, so
            // no period filter applies.
            return getInstanceDAO().getListaPensaoMorte(super.getIdentificadorUnidadeGestora());
        } catch (Exception e) {
            throw new SfingeApplicationException(1303, e);
        } finally {
            closeHibernateSession();
        }
    }
    
    /**
     * Insert sequence: unique-key check on the act, insert the act, reuse the act's generated id
     * as the pension id, insert the pension, commit; any failure rolls back both inserts.
     */
    public PensaoMorte incluirPensaoMorte(PensaoMorte pensaoMorte) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
        	getInstanceAtoPessoalBO().verificarChaveUnica(pensaoMorte.getAtoPessoal(),true);
            pensaoMorte.setAtoPessoal(getInstanceAtoPessoalDAO().incluirAtoPessoal(pensaoMorte.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
            
            // The pension shares its primary key with its act; later lookups of beneficiaries,
            // earnings and service time by pension id depend on this equality.
            pensaoMorte.setId(pensaoMorte.getAtoPessoal().getId());
            pensaoMorte.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
            pensaoMorte = getInstanceDAO().incluirPensaoMorte(pensaoMorte);
            
            super.commit();
            
            return pensaoMorte;
            
        } catch (Exception e) {
            super.rollback();
            // Duplicate-key failures, whether from a non-unique query result or the explicit
            // unique-key check, become error 3702; everything else becomes 1304 with the cause
            // attached.
            if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException)
                throw new SfingeApplicationException(3702);
            else
                throw new SfingeApplicationException(1304, e);
        } finally {
            super.closeHibernateSession();
        }
    }
    
    /**
     * Both updates and the unique-key check (flag false here, true on insert) run before the
     * commit, so a failed check rolls back the act and pension changes together.
     */
    public PensaoMorte alterarPensaoMorte(PensaoMorte pensaoMorte) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            
            pensaoMorte.setAtoPessoal(getInstanceAtoPessoalDAO().alterarAtoPessoal(pensaoMorte.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
            pensaoMorte = getInstanceDAO().alterarPensaoMorte(pensaoMorte, super.getIdentificadorUnidadeGestora());
            getInstanceAtoPessoalBO().verificarChaveUnica(pensaoMorte.getAtoPessoal(),false);
            super.commit();
            
        } catch (Exception e) {
            super.rollback();
            // Only NonUniqueResultException maps to 3702 here; any other exception, whatever its
            // type, becomes 1310.
            if (e instanceof NonUniqueResultException)
            	throw new SfingeApplicationException(3702);
            else
            	throw new SfingeApplicationException(1310, e);
        } finally {
            super.closeHibernateSession();
        }
        return pensaoMorte;
    }
    
    /**
     * With isCommit false the method neither commits, rolls back nor closes the session, so a
     * caller can run the deletion inside its own transaction and finish it there.
     */
    public void excluirPensaoMorte(PensaoMorte pensaoMorte, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
        	// Dependents are removed before the pension row, in the order beneficiaries, earnings,
        	// service time; a null list from any DAO is treated as nothing to delete.
        	List listaBeneficiario = getInstanceBeneficiarioPensaoDAO().getListaBeneficiarioPensao((pensaoMorte.getId()), super.getIdentificadorUnidadeGestora());
        	if (listaBeneficiario != null)  {
	            for (int i=0; i<listaBeneficiario.size(); i++)
	            	getInstanceBeneficiarioPensaoDAO().excluirBeneficiarioPensao(((BeneficiarioPensao)listaBeneficiario.get(i)).getId(), super.getIdentificadorUnidadeGestora());
        	}
            
        	List listaProventos = getInstanceProventosDAO().getListaProventos(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora());
        	if (listaProventos != null) {
	            for (int i=0; i<listaProventos.size(); i++)
	            	getInstanceProventosDAO().excluiProventos((Proventos)listaProventos.get(i), super.getIdentificadorUnidadeGestora());
        	}
        	
        	List listaTempo = getInstanceTempoServicoDAO().getListaTempoServico(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora());
        	if (listaTempo != null) {
	            for (int i=0; i<listaTempo.size(); i++)
	            	getInstanceTempoServicoDAO().excluiTempoServico((TempoServico)listaTempo.get(i),super.getIdentificadorUnidadeGestora());
        	}
            
        	getInstanceDAO().excluirPensaoMorte(pensaoMorte, super.getIdentificadorUnidadeGestora());
            getInstanceAtoPessoalDAO().excluirAtoPessoal(pensaoMorte.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora()); // exclui do ato apos ter excluido da pensao
            
            if (isCommit)
            	super.commit();
        } catch (HibernateException e) {
            if (isCommit)
            	super.rollback();
            throw new SfingeApplicationException(1309, e);
        } finally {
        	if (isCommit)
        		closeHibernateSession();
        }
    }
    
    /**
     * Metodo para verificar se existem beneficios de pensao para pensao de morte.
     * @param pensaoMorte
     * @param lstErro
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    private void verificaExistenciaBeneficiosPensao(PensaoMorte pensaoMorte, List lstErro) throws SfingeApplicationException, SfingeHibernateException {

        // recupera os beneficiarios de pensao
        List lista = getInstanceBeneficiarioPensaoDAO().getListaBeneficiarioPensao(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora());

        // A null list and an empty list produce the same error 51206, with the act number and the
        // servant's name as message arguments.
        if (lista == null)
            lstErro.add(new SfingeBusinessException(51206L, new String[] { pensaoMorte.getAtoPessoal().getNumeroAto(), pensaoMorte.getAtoPessoal().getServidor().getNomeServidor() }));
        else if (lista.size() == 0)
            lstErro.add(new SfingeBusinessException(51206L, new String[] { pensaoMorte.getAtoPessoal().getNumeroAto(), pensaoMorte.getAtoPessoal().getServidor().getNomeServidor() }));

    }

    /**
     * Unlike the other list methods, this one neither commits nor closes the session; only
     * SfingeApplicationException is rewrapped as 1303.
     */
    public List getPensaoMortePorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getListaPensaoMortePorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Recupera o falecimento de um determinado ato de pessoal
     * @param atoPessoal
     * @return
     */
	protected Falecimento getFalecimento(AtoPessoal atoPessoal) {

		// Each call builds a fresh FalecimentoBO on this session and unit; the lookup key is the
		// act number, the constant 7L and the servant's registration number.
		FalecimentoBO falecimentoBO = new FalecimentoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
		Falecimento falecimento = null;
		try {
			// Any exception during lookup is swallowed, so the caller cannot tell "not found"
			// (null) from a failed query.
			falecimento = falecimentoBO.getChaveUnica(atoPessoal.getNumeroAto(), 7L, atoPessoal.getServidor().getNumeroMatricula());
		} catch (Exception e) {
		}
		return falecimento;
	}

	/**
	 * Verifica a ocorrencia de um registro de falecimento em um determinado ato de pessoal
	 * @param atoPessoal
	 * @return
	 */
	protected boolean existeFalecimento(AtoPessoal atoPessoal) {
		FalecimentoBO falecimentoBO = new FalecimentoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
		Falecimento falecimento = null;
		try {
			// Returns true only when the lookup succeeds and finds a record; any exception counts
			// as absent.
			falecimento = falecimentoBO.getChaveUnica(atoPessoal.getNumeroAto(), 7L, atoPessoal.getServidor().getNumeroMatricula());
			if (falecimento == null)
				return false;
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
    /**
     * Verifica se existe provento do ato de pessoal cujo mes de referencia coincide com o mes de inicio de vigencia
     * @param atoPessoal
     * @return
     */
    protected boolean verificaOcorrenciaEmProventos(IAtoPessoal atoPessoal) {
    	List proventos = null;
    	
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime (atoPessoal.getDataInicioVigenciaCargo());
    	// Calendar.MONTH is zero-based, so "+1" gives the calendar month and "-1" shifts back one,
    	// e.g. a vigency start in March yields 2. A January start wraps back to 12 (December).
    	int mesIniVig = calendar.get(Calendar.MONTH)+1-1;
    	if (mesIniVig == 0) mesIniVig = 12;
    	//getMont() retorna 0 para Janeiro, o 1 eh somado para ficar correto,
    	//depois como retornar mes corrente nop iregistro de proventos estamos considerando mes anterior como inicio de mandato
    	//tiramos 1 do mesmo
        try{
        	// Matches on month alone, year ignored: a vigency start in April 2024 gives mesIniVig
        	// 3, and both 202403 and 202303 match it.
        	proventos = getInstanceProventosDAO().getListaProventos(atoPessoal.getId(), super.getIdentificadorUnidadeGestora());
        	int mesRef = 0;
        	for ( Iterator iter = proventos.iterator(); iter.hasNext(); ) {
        		Proventos provento = (Proventos) iter.next();
        		// Takes characters 4 to 5 of the six-digit yyyyMM reference, e.g. 202311 gives
        		// "11" and 11; a null list or a shorter value throws, which the catch prints
        		// before the method returns false.
        		mesRef =  Integer.parseInt(String.valueOf((provento.getAnoMesReferencia())).substring(4,6));
        		if (mesIniVig == mesRef) return true;    
        	}
        }catch (Exception e){ e.printStackTrace();}

        return false;
	}

	/**
	 * The list-only variant runs just consistency CON158 for the whole current competence,
	 * independent of any single pension.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		con158(lstErro);
	}
	/**
	 * Método genérico para implementar as regras de negocio necessarias no momento da exclusao 
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {

        // The bean must be a PensaoMorte or the cast throws ClassCastException before any check
        // runs.
        PensaoMorte pensaoMorte = (PensaoMorte)bean;

        // The service-time check is skipped for state modular units; the beneficiary and two
        // earnings checks always run, and the quota-sum check only when isMaiorIgual2009 is true.
        if(!isUGEstadualModular())
        	verificaTempoServico(pensaoMorte,lstErro);
        
		verificaExistenciaBeneficiosPensao(pensaoMorte,lstErro);
		verificaExistenciaProventosRegistroPensao(pensaoMorte,lstErro);
		verificaExistenciaProventosAnteriorRegistroPensao(pensaoMorte,lstErro);
		
		if (isMaiorIgual2009())
	         verificaConsistenciaEntreValorGlobalECotas(pensaoMorte,lstErro);
	}

	/**
	 * Inconsistência entre valor pago e distribuição efetuada 
	 * @param pensaoMorte
	 * @param lstErro
	 */
	private void verificaConsistenciaEntreValorGlobalECotas(PensaoMorte pensaoMorte, List lstErro) {
		List listaBeneficiario = null;
        try {
            // The loop sums every beneficiary's quota, e.g. quotas 1000.00 and 500.00 give
            // somaCotas 1500.00, which Util.movimentoBalanceado then compares with the pension's
            // global value.
            listaBeneficiario = (getInstanceBeneficiarioPensaoDAO().getListaBeneficiarioPensao(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora()));
        	double somaCotas = 0;
        	for (Iterator iterator = listaBeneficiario.iterator(); iterator.hasNext();) {
				BeneficiarioPensao beneficiarioPensao = (BeneficiarioPensao) iterator.next();
				somaCotas += beneficiarioPensao.getValorCota();
			}
        	
        	//a soma das cotas deve ser igual ao ValorGlobal da pensao
     		if (!Util.movimentoBalanceado((somaCotas), pensaoMorte.getValorGlobalPensao()))
            {
                // The literal "null" fills the message when the act or servant is missing, so
                // building the error cannot itself throw.
                String numAto = "null";
                String nomeServ = "null";
                if (pensaoMorte.getAtoPessoal() != null) {
                	numAto = pensaoMorte.getAtoPessoal().getNumeroAto();
                	if (pensaoMorte.getAtoPessoal().getServidor() != null)
                		nomeServ  = pensaoMorte.getAtoPessoal().getServidor().getNomeServidor();
                }
                // Message argument order is formatted global value, act number, servant name,
                // formatted quota sum.
                String[] valores = new String[] {Util.formataCurrency(pensaoMorte.getValorGlobalPensao()),numAto,nomeServ, Util.formataCurrency(somaCotas)};
                lstErro.add(new SfingeBusinessException(51386L, valores, 1));
            }
		} catch (Exception e) {
            // Any failure, such as a null beneficiary list, yields the generic error 51387 with no
            // arguments, replacing the comparison result.
            lstErro.add(new SfingeBusinessException(51387L, new String[0], 1));
        }
	}
    
    public void verificarRegraImportacao(Object bean, List lstErro) {
    }
    
    /**
     * Import path: same act-then-pension insert as incluirPensaoMorte but without the unique-key
     * pre-check, commit, rollback or session close, leaving the transaction to the importer.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {  
        try {
            PensaoMorte pensaoMorte = (PensaoMorte)obj;
            pensaoMorte.setAtoPessoal(getInstanceAtoPessoalDAO().incluirAtoPessoal(pensaoMorte.getAtoPessoal(), super.getIdentificadorUnidadeGestora()));
            pensaoMorte.setId(pensaoMorte.getAtoPessoal().getId());
            pensaoMorte.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
            pensaoMorte = getInstanceDAO().incluirPensaoMorte(pensaoMorte);
        } catch (SfingeApplicationException e) {
        	// A unique-constraint failure, as recognized by SfingeBusinessDAO.isUniqueError,
        	// becomes business error 3702; other application errors are rethrown unchanged.
        	if (SfingeBusinessDAO.isUniqueError(e))
        		throw new SfingeBusinessException(3702);
            else
        		throw e;
        } catch (ClassCastException e) {
        	// A bean of the wrong type becomes business error 1312 instead of an unchecked
        	// ClassCastException.
        	throw new SfingeBusinessException(1312,e);
        }
    }
    
    /**
     * A pension's unique key is the id of its death record together with the managing unit.
     */
    public PensaoMorte getChaveUnica(long idFalecimento) throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnica(idFalecimento, super.getIdentificadorUnidadeGestora());
    }
    
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        // Throws 3702 when a pension already exists for the same death record in this unit.
        if (getInstanceDAO().getChaveUnica(((PensaoMorte)obj).getFalecimento().getId(), super.getIdentificadorUnidadeGestora()) != null)
            throw new SfingeUniqueKeyException(3702);
    }
    
    /**
     * Class objects for the entity types counted below, loaded by name on first use and shared by
     * every instance of this BO; a missing class surfaces as NoClassDefFoundError.
     */
    static Class cacheClasseBeneficiarioPensao;
    static Class cacheClasseAtoPessoal;
    static Class cacheClasseProventos;
    static Class cacheClasseTempoServico;
    
    /**
     * Builds a map from entity class to ExclusaoUtil.getTamanhoLista of the related records, with
     * beneficiaries looked up by pension id and the other three by act id.
     */
    public Map countRelacionamentos(PensaoMorte pensaoMorte) throws SfingeHibernateException, SfingeApplicationException {
        Map retorno = new HashMap();
        List listaBeneficiario = null;
        List listaAto = new ArrayList();
        List listaProventos = null;
        List listaTempo = null;
        
        listaBeneficiario = (getInstanceBeneficiarioPensaoDAO().getListaBeneficiarioPensao(pensaoMorte.getId(), super.getIdentificadorUnidadeGestora()));
        Class classeBeneficiarioPensao = cacheClasseBeneficiarioPensao;
        if (classeBeneficiarioPensao == null) {
            try {
                classeBeneficiarioPensao = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cacheClasseBeneficiarioPensao = classeBeneficiarioPensao;    
        }
	    retorno.put(classeBeneficiarioPensao, ExclusaoUtil.getTamanhoLista(listaBeneficiario));
        
        // The single act is wrapped in a one-element list so it can be sized the same way as the
        // other relations.
        listaAto.add(getInstanceAtoPessoalDAO().getAtoPessoalPorId(pensaoMorte.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora()));
        Class classeAtoPessoal = cacheClasseAtoPessoal;
        if (classeAtoPessoal == null) {
            try {
                classeAtoPessoal = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cacheClasseAtoPessoal = classeAtoPessoal;
        }
        retorno.put(classeAtoPessoal, ExclusaoUtil.getTamanhoLista(listaAto));
        
        listaProventos = getInstanceProventosDAO().getListaProventos(pensaoMorte.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
        Class classeProventos = cacheClasseProventos;
        if (classeProventos == null) {
            try {
                classeProventos = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cacheClasseProventos = classeProventos;
        }
        retorno.put(classeProventos, ExclusaoUtil.getTamanhoLista(listaProventos));
        
        listaTempo = getInstanceTempoServicoDAO().getListaTempoServico(pensaoMorte.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
        Class classeTempoServico = cacheClasseTempoServico;
        if (classeTempoServico == null) {
            try {
                classeTempoServico = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cacheClasseTempoServico = classeTempoServico;
        }
	    retorno.put(classeTempoServico, ExclusaoUtil.getTamanhoLista(listaTempo));
        
        return retorno;
    }
    
    /**
     * Thin delegate: no commit, no session close and no exception rewrapping.
     */
    public PensaoMorte getPensaoMortePorAtoPessoal(String numeroAto, long idTipoAtoPessoal) throws SfingeHibernateException, SfingeApplicationException {
   		return getInstanceDAO().getPensaoMortePorAtoPessoal(numeroAto, idTipoAtoPessoal, super.getIdentificadorUnidadeGestora());
    }

    /**
     * Ato de pensão não possui Tempo de Serviço Registrado
     * @param pensaoMorte
     * @param lstErro
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    private void verificaTempoServico(PensaoMorte pensaoMorte, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
        // Looks up service time by the act's getIdentificador rather than getId; a null or empty
        // result adds error 3715 with an extra argument 1.
        List lista = getInstanceTempoServicoDAO().getListaTempoServico(pensaoMorte.getAtoPessoal().getIdentificador(), super.getIdentificadorUnidadeGestora());
        if (lista == null || lista.size() == 0) 
            lstErro.add(new SfingeBusinessException(3715L, new String[] { pensaoMorte.getAtoPessoal().getNumeroAto(), pensaoMorte.getAtoPessoal().getServidor().getNomeServidor() },1));
    }
    
    /**
     * Ato de pensão não possui Proventos Registrado
     * @param pensaoMorte
     * @param lstErro
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    private void verificaExistenciaProventosRegistroPensao(PensaoMorte pensaoMorte, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
        boolean achou = false;
        AtoPessoal atoPessoal = pensaoMorte.getAtoPessoal();
        // The death month comes from the vigency start of the death record's own act, e.g. 15
        // March 2023 gives 202303; this line is outside the try, so a missing death record or date
        // propagates instead of becoming an error entry.
        int anoMesFalecimento = Integer.parseInt(new SimpleDateFormat("yyyyMM").format(pensaoMorte.getFalecimento().getAtoPessoal().getDataInicioVigenciaCargo()));

        List proventosLst = null;
        ProventosBO proventosBO = new ProventosBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        try {
            proventosLst = proventosBO.getListaProventos(atoPessoal.getIdentificador());
            for (Iterator iterator = proventosLst.iterator(); iterator.hasNext();) {        	
                Proventos proventos = (Proventos) iterator.next();
                int anoMesProvento = proventos.getAnoMesReferencia();
                // Numeric yyyyMM comparison follows calendar order (202212 < 202303), so any
                // earnings record dated in or after the death month satisfies the check.
                if (anoMesProvento >= anoMesFalecimento) {
		    achou = true;
		    break;
		}
            }
            // The else pairs with the inner if, so both additions happen only when no match was
            // found: non-modular units get the plain 3716 error and state modular units the
            // variant with the extra argument 1.
            if ( ! achou )
		if (!isUGEstadualModular())
            lstErro.add(new SfingeBusinessException(3716L, new String[] { atoPessoal.getNumeroAto(), atoPessoal.getServidor().getNomeServidor() }));
    else
            lstErro.add(new SfingeBusinessException(3716L, new String[] { atoPessoal.getNumeroAto(), atoPessoal.getServidor().getNomeServidor() },1));

        } catch (Exception e) {
            // Any failure inside the try, such as a null earnings list, is reported as 3716 with
            // the extra argument 1.
            lstErro.add(new SfingeBusinessException(3716L, new String[] { atoPessoal.getNumeroAto(), atoPessoal.getServidor().getNomeServidor() },1));
        } 
    }

	/**
	 * Ato de pensão sem registro de Proventos no mês
	 * anterior ao Registro da pensão
	 * @param pensaoMorte
	 * @param lstErro
	 */
	public void verificaExistenciaProventosAnteriorRegistroPensao(PensaoMorte pensaoMorte, List lstErro) {
		try{
	        boolean achou = false;
	        AtoPessoal atoPessoal = pensaoMorte.getAtoPessoal();
	        Falecimento falecimento = pensaoMorte.getFalecimento();
	        // Needs an earnings record dated exactly one month before the death month, e.g. death
	        // month 202403 requires 202402 and 202401 requires 202312.
	        int anoMesFalecimento = Integer.parseInt(new SimpleDateFormat("yyyyMM").format(falecimento.getAtoPessoal().getDataInicioVigenciaCargo()));
	        
	        List proventosLst = null;
	        ProventosBO proventosBO = new ProventosBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
            proventosLst = proventosBO.getListaProventos(atoPessoal.getIdentificador());
            for (Iterator iterator = proventosLst.iterator(); iterator.hasNext();) {
	            Proventos proventos = (Proventos) iterator.next();
	            int anoMesAnteriorFalecimento = 0;
	    		int anoMesProvento = proventos.getAnoMesReferencia();
	            // calcula o ano/mes anterior ao falecimento (janeiro volta para dezembro do ano anterior)
                if (String.valueOf(anoMesFalecimento).substring(4).equals("01"))
                	anoMesAnteriorFalecimento = Integer.parseInt(new StringBuffer().append(Integer.parseInt(String.valueOf(anoMesFalecimento).substring(0,4))-1).append("12").toString());					
                else 
					anoMesAnteriorFalecimento = anoMesFalecimento-1;
	            
				// Only an exact match counts; unlike the previous check, later months do not
				// satisfy this one.
				if (anoMesProvento == anoMesAnteriorFalecimento) {
	            	achou = true;
	            	break;
	            }
	        }
	        
	        // The missing-record error is split the same way as in the previous check: plain 51116
	        // for non-modular units, the variant with argument 1 for state modular units.
	        if (!achou) {
				if (!isUGEstadualModular())
					lstErro.add(new SfingeBusinessException(51116L, new String[] { atoPessoal.getNumeroAto(), atoPessoal.getServidor().getNomeServidor() }));
		else
                	lstErro.add(new SfingeBusinessException(51116L, new String[] { atoPessoal.getNumeroAto(), atoPessoal.getServidor().getNomeServidor() },1));
	        }
		}catch (Exception e){lstErro.add(new SfingeBusinessException(51117L));}
	}
	
	/**
	 * @return Returns the instanceAtoPessoalBO.
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
		// Created on the same session and unit as this BO and reused by the unique-key checks on
		// insert and update.
		if (instanceAtoPessoalBO == null){
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}
	
	/**
	 * Consistencia 158
	 * @param lstErro
	 */	
	private void con158(List lstErro){
		try {
			// Uses the current competence from getInstanceCompetencia, not the released competence
			// read by getListaPensaoMorte, and adds one 51444 error per pension the DAO returns.
			List list = getInstanceDAO().getLstPensaoMorteSemParecerControleInterno( getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(), this.getIdentificadorUnidadeGestora());
			for (int i = 0; i < list.size(); i++) {
				PensaoMorte pensaoMorte = (PensaoMorte)list.get(i);
				// Message arguments are the code "CON158", act number, servant name and
				// registration number, followed by the extra argument 1.
				lstErro.add(new SfingeBusinessException(51444L, new String[]{"CON158",pensaoMorte.getAtoPessoal().getNumeroAto(),pensaoMorte.getAtoPessoal().getServidor().getNomeServidor(),pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula()},1));
			}
		} catch (SfingeSuperException e) {
			// Only SfingeSuperException is caught: its trace is printed and the single error 51438
			// replaces the per-pension entries; other exceptions propagate to the caller.
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(51438L,1));
		}
	}	
}

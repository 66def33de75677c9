/*
 * Applies the business rules for members of a company board (MembroDiretoriaEmpresa) on top of
 * MembroDiretoriaEmpresaDAO, limited to the unidade gestora given at construction. Inclusion and
 * alteration first check that the posse date is not before the board's management start.
 * Inclusion, alteration and exclusion then call the DAO and commit. On a HibernateException they
 * roll back and turn it into a numbered SfingeApplicationException. These three methods and the
 * two list methods close the Hibernate session in their finally blocks. The DAOs and the
 * CompetenciaBO are created on first use and kept in fields, and the verificar* methods either
 * append errors to a caller's list or throw a unique-key exception.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa.membroDiretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class MembroDiretoriaEmpresaBO extends SfingeBusinessBO {
		
	private MembroDiretoriaEmpresaDAO instanceMembroDiretoriaEmpresaDAO;
	  
	private DiretoriaEmpresa diretoriaEmpresa; 
	
	private CompetenciaBO instanceCompetenciaBO;
	
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO;
	
	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO;
	

    /**
     * The superclass keeps the session ID and unit identifier, and every DAO call below passes
     * that identifier back, so all reads and writes are confined to this one unit.
     */
    public MembroDiretoriaEmpresaBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * Creates the DAO on the first call with this BO's session ID and returns the same cached
     * instance afterwards; the other getters below follow the same pattern.
     */
    public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceValidacaoMensagemDAO == null)
			instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		return instanceValidacaoMensagemDAO;
	}
    
    public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceUnidadeGestoraDAO == null)
			instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		return instanceUnidadeGestoraDAO;
	}

	/**
	 * Unlike the DAOs, the CompetenciaBO is built with both the session ID and the unit
	 * identifier.
	 */
	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceCompetenciaBO == null)
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		return instanceCompetenciaBO;
	}

	/**
     * Retorna uma instancia do DAO
     * @return MembroDiretoriaEmpresaDAO
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public MembroDiretoriaEmpresaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceMembroDiretoriaEmpresaDAO == null)
            instanceMembroDiretoriaEmpresaDAO = new MembroDiretoriaEmpresaDAO(super.getSessionID());
        return instanceMembroDiretoriaEmpresaDAO;
	}
	
	/**
     * Retorna uma Lista de Membro da Diretoria da Empresa
     * @param idDiretoria
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaMembroDiretoriaEmpresa(long idDiretoria) throws SfingeApplicationException, SfingeHibernateException {
        try {
        	// The DAO already wraps Hibernate failures as 1303; the catch rewraps any
        	// SfingeApplicationException as 1303, and the finally closes the session whether or
        	// not the query succeeded.
        	return getInstanceDAO().getListaMembroDiretoriaEmpresa(idDiretoria, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
        	throw new SfingeApplicationException(1303L, e);
        } finally {
            closeHibernateSession();
        }
	}
	
	/** 
     * Inclui um Membro Diretoria
     * @param MembroDiretoriaEmpresa
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException	
     */
    public MembroDiretoriaEmpresa incluirMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa, DiretoriaEmpresa diretoriaEmpresa) 
    	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
        	this.diretoriaEmpresa = diretoriaEmpresa;
        	
            // Both dates are rendered as yyyyMMdd digits and parsed to long, so year digits lead,
            // then month, then day, and numeric order matches calendar order while any time of day
            // is ignored. A posse on the same day as the management start gives an equal number
            // and passes; a posse one day earlier gives a smaller number and is rejected.
            final SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
            final long dtPosse = Long.parseLong(formatador.format(membroDiretoriaEmpresa.getDataPosse()));
            final long dtInicioGestao = Long.parseLong(formatador.format(diretoriaEmpresa.getDataInicioGestao()));

            if (dtPosse < dtInicioGestao) {
            	// Thrown before the DAO call, so nothing is saved. The HibernateException catch
            	// does not handle it, so it reaches the caller directly, and the finally still
            	// closes the session.
            	throw new SfingeBusinessException(2523L);
            }

        	membroDiretoriaEmpresa = getInstanceDAO().incluirMembroDiretoriaEmpresa(membroDiretoriaEmpresa, super.getIdentificadorUnidadeGestora());
            
            // The commit happens only after the DAO save returns without error, so a rejected
            // posse date or a failed save never commits.
            super.commit();
            return membroDiretoriaEmpresa;
        }  catch (HibernateException e) {
       		// Rolls back before mapping the error. The foreign-key test comes first, so an error
       		// matching both tests reports 1304. Only a unique-constraint violation gives 2518, and
       		// every other Hibernate failure also ends as 1304.
       		super.rollback();
			if(super.isForeignKeyError(e))
				throw new SfingeApplicationException(1304L);

			if(super.isUniqueError(e))
		        throw new SfingeApplicationException(2518L);

            throw new SfingeApplicationException(1304L);
        } finally {
            super.closeHibernateSession();
        }
    }
    
    /**
     * Altera um Membro da Diretoria de uma Empresa
     * @param membroDiretoriaEmpresa
     * @param diretoriaEmpresa
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
	public MembroDiretoriaEmpresa alterarMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa, DiretoriaEmpresa diretoriaEmpresa)
		throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
        	this.diretoriaEmpresa = diretoriaEmpresa;
        	
            // Same posse-date rule as inclusion, compared on yyyyMMdd values.
            final SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
            final long dtPosse = Long.parseLong(formatador.format(membroDiretoriaEmpresa.getDataPosse()));
            final long dtInicioGestao = Long.parseLong(formatador.format(diretoriaEmpresa.getDataInicioGestao()));

            if (dtPosse < dtInicioGestao) {
            	throw new SfingeBusinessException(2523L);
            }

        	membroDiretoriaEmpresa = getInstanceDAO().alterarMembroDiretoriaEmpresa(membroDiretoriaEmpresa, super.getIdentificadorUnidadeGestora());
            
            super.commit();
            return membroDiretoriaEmpresa;
        }  catch (HibernateException e) {
       		// Same mapping as inclusion except that foreign-key and unclassified failures become
       		// 1310; unique violations still give 2518.
       		super.rollback();
			if(super.isForeignKeyError(e))
				throw new SfingeApplicationException(1310L);

			if(super.isUniqueError(e))
		        throw new SfingeApplicationException(2518L);

            throw new SfingeApplicationException(1310L);
        } finally {
            super.closeHibernateSession();
        }
	}
	
	 /**
     * Exclui um Membro da Diretoria da Empresa
     * @param MembroDiretoriaEmpresa
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
	public MembroDiretoriaEmpresa excluirMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa) 
		throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            // Exclusion has no date check. After rollback, every Hibernate failure becomes 1309,
            // whether it is a foreign-key, unique or other error.
            membroDiretoriaEmpresa = getInstanceDAO().excluirMembroDiretoriaEmpresa(membroDiretoriaEmpresa, super.getIdentificadorUnidadeGestora());
            super.commit();
            return membroDiretoriaEmpresa;
        }  catch (HibernateException e) {
			super.rollback();
			if(super.isForeignKeyError(e))
				throw new SfingeApplicationException(1309L);

			if(super.isUniqueError(e))
				throw new SfingeApplicationException(1309L);

            throw new SfingeApplicationException(1309L);
        } finally {
            super.closeHibernateSession();
        }
	}
    
	/**
	 * Checks the unit only when characters 4 to 5 (zero-based) of the released competência number
	 * are "01"; for example 999901 yields "01" and 999902 yields "02". If the unit's tipo
	 * identifier is 5 or 14, it must then have at least one board member, or 51203 is appended.
	 * Any exception appends 51210 instead of propagating. That includes a number shorter than six
	 * digits, where substring throws.
	 */
	public void verificaExistenciaNomeadosDiretoriaEmpresa(List lstErro) {
		List list;
		
		ICompetencia competencia = null;
		try {
			competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
			String strCompetencia = Long.toString(competencia.getNumeroCompetencia());
			if (strCompetencia.substring(4, 6).equals("01")) {
				
				IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
				if (unidadeGestora.getTipoUnidade().getIdentificador() == 5 || 
					unidadeGestora.getTipoUnidade().getIdentificador() == 14) {
					// The DAO filters only by unit, so a member of any diretoria or competência
					// satisfies the check.
					list = getInstanceDAO().getListMembroDiretoria(super.getIdentificadorUnidadeGestora());
					if (list.size() == 0) {
						lstErro.add(new SfingeBusinessException(51203L));
					} 
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51210L));			
		}
	}

	/** 
     * Recupera uma lista de Membros da diretoria de empresa de uma Unidade Gestora
     * @param competencia
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
	public List getListaMembroDiretoriaEmpresaPorCompetencia(final long competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            // The competência value goes straight into the DAO's equality filter; errors are
            // rewrapped as 1303 and the session is closed, as in getListaMembroDiretoriaEmpresa.
            return getInstanceDAO().getListaMembroDiretoriaEmpresaPorCompetencia(competencia, getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
        	throw new SfingeApplicationException(1303L, e);
        } finally {
			super.closeHibernateSession();
		}
	}

	public void verificarRegraNegocioRem(Object obj, List lstErro) {
		//TODO - QUANDO EXISTIR REGRA INDIVIDUAL PARA O OBJETO
	}

	/**
	 * retorna false
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
		// This list-only variant runs the existence check against the whole unit rather than
		// against one object.
		this.verificaExistenciaNomeadosDiretoriaEmpresa(lstErro);
		
	}

	@Override
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// obj must be a MembroDiretoriaEmpresa, or the cast throws ClassCastException. The key is
		// CPF, posse date and diretoria id within this unit, and any existing row with that key
		// raises 1661.
		MembroDiretoriaEmpresa membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) obj;
		
		if (getChaveUnica(membroDiretoriaEmpresa.getNumeroCpf(), membroDiretoriaEmpresa.getDataPosse(), membroDiretoriaEmpresa.getDiretoriaEmpresa().getId()) != null)
	        throw new SfingeUniqueKeyException(1661L);
		
	}

	/**
	 * Verifica as regras de negocio exclusivas para importacao
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
        MembroDiretoriaEmpresa membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) bean;
        // Only a positive CPF is validated, so zero or a negative value skips the check. The
        // number is passed to Util.validaCPF as its decimal digits.
        if (membroDiretoriaEmpresa.getNumeroCpf() > 0 && !Util.validaCPF(String.valueOf(membroDiretoriaEmpresa.getNumeroCpf()))) {
            lstErro.add(new SfingeBusinessException(2525L));
        }
	}
	
	public MembroDiretoriaEmpresa getChaveUnica(long numeroCpf, Date dataPosse, long IdentificadorDiretoriaEmpresa) throws SfingeApplicationException, SfingeHibernateException {
		// Adds this BO's unit to the key. The DAO returns null when nothing matches, and unlike
		// the list methods this one leaves the session open.
		return getInstanceDAO().getChaveUnica(numeroCpf, dataPosse, IdentificadorDiretoriaEmpresa, super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Import path for one bean, with the same posse rule as inclusion. It does not commit, roll
	 * back or close the session itself.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			MembroDiretoriaEmpresa membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) obj;
			
			final SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
            final long dtPosse = Long.parseLong(formatador.format(membroDiretoriaEmpresa.getDataPosse()));
            // Here the diretoria is read from the bean's own association rather than passed as a
            // parameter.
            final long dtInicioGestao = Long.parseLong(formatador.format(membroDiretoriaEmpresa.getDiretoriaEmpresa().getDataInicioGestao()));

            if (dtPosse < dtInicioGestao) {
            	throw new SfingeBusinessException(2523L);
            }

			membroDiretoriaEmpresa = getInstanceDAO().incluirMembroDiretoriaEmpresa(membroDiretoriaEmpresa, super.getIdentificadorUnidadeGestora());
			
		} catch (SfingeApplicationException e) {
			// A DAO error that SfingeBusinessDAO recognizes as a unique violation becomes business
			// error 1661, the same code verificarChaveUnica uses. Other application errors are
			// rethrown unchanged.
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1661L);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			// Raised when obj is not a MembroDiretoriaEmpresa, reported as business error 1312.
			throw new SfingeBusinessException(1312L, e);
		}
	}
}

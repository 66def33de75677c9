/*
 * Coordinates the business operations for afastamento/licença records of one unidade gestora:
 * listing, inclusion, change, removal and import. Each record is stored together with an ato
 * pessoal, so writes go first through an AtoPessoalDAO and then through the lazily created
 * AfastamentoLicencaDAO. Commit or rollback and session closing are done through the
 * SfingeBusinessBO superclass. The session ID and unit identifier given to the constructor are
 * passed to every DAO and AtoPessoalBO built here, and the unit identifier scopes each query and
 * write.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class AfastamentoLicencaBO extends SfingeBusinessBO implements IImportacaoBO {

	/**
	 * Lazily created on first use by getInstanceDAO, then reused by every operation of this BO.
	 */
	private AfastamentoLicencaDAO instanceAfastamentoLicencaDAO;
	/**
	 * Lazily created by getInstanceAtoPessoalBO and used for the unique-key checks.
	 */
	private AtoPessoalBO instanceAtoPessoalBO;

	public AfastamentoLicencaBO( String sessionID, int identificadorUnidadeGestora) {
		super( sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Builds the DAO on the first call with this BO's session ID and returns the same instance
	 * afterwards.
	 */
	public AfastamentoLicencaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if ( null == instanceAfastamentoLicencaDAO) {
			instanceAfastamentoLicencaDAO = new AfastamentoLicencaDAO( super.getSessionID());
		}
		return instanceAfastamentoLicencaDAO;
	}
	
	/**
	 * Unlike getInstanceAtoPessoalBO, this builds a new AtoPessoalBO on each call and returns only
	 * its DAO.
	 */
	private AtoPessoalDAO getAtoPessoalDAO() throws SfingeHibernateException, SfingeApplicationException {
		return new AtoPessoalBO(super.getSessionID() ,super.getIdentificadorUnidadeGestora() ).getInstanceDAO();
	}

	public List getLstAfastamentoLicenca() throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			return this.getInstanceDAO().getLstAfastamentoLicenca(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException sae) {
			// Wraps the failure under code 1303; the finally block closes the Hibernate session
			// whether the query succeeds or fails.
			throw new SfingeApplicationException(
					1303L, sae);
		
		} finally {
			super.closeHibernateSession();
		}
	}

	public void incluiAfastamentoLicenca(AfastamentoLicenca afastamentoLicenca )
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		try {
			
			// Checks the ato pessoal's unique key before anything is written.
			getInstanceAtoPessoalBO().verificarChaveUnica( afastamentoLicenca.getAtoPessoal(), true);
			
			// The ato pessoal is inserted first, and its id is then copied to the afastamento, so
			// both rows share one key.
			getAtoPessoalDAO().incluirAtoPessoal( afastamentoLicenca.getAtoPessoal(), super.getIdentificadorUnidadeGestora() );			
			afastamentoLicenca.setId( afastamentoLicenca.getAtoPessoal().getId());
			afastamentoLicenca.setIdentificadorUnidadeGestora( super.getIdentificadorUnidadeGestora());
			
			this.getInstanceDAO().incluiAfastamentoLicenca( afastamentoLicenca );
			super.commit();
		} catch( Exception e ) {
			// Any failure undoes both inserts. Unique-key failures become business error 5109 and
			// all others become application error 1304, without the original exception attached.
			super.rollback();
			if ( e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException) {
				throw new SfingeBusinessException( 5109L);
			} else {
				throw new SfingeApplicationException( 1304L );
			}
		} finally {
			super.closeHibernateSession();
		}
	}

	public void alteraAfastamentoLicenca( AfastamentoLicenca afastamentoLicenca )
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		try {
			
			// Updates the ato pessoal and then the afastamento, and runs the unique-key check with
			// false only after both updates, before the commit.
			getAtoPessoalDAO().alterarAtoPessoal(afastamentoLicenca.getAtoPessoal(), super.getIdentificadorUnidadeGestora());
			this.getInstanceDAO().alteraAfastamentoLicenca(afastamentoLicenca, super.getIdentificadorUnidadeGestora() );
			
			getInstanceAtoPessoalBO().verificarChaveUnica( afastamentoLicenca.getAtoPessoal(), false);
			super.commit();
		} catch( HibernateException he ) {
			super.rollback();
			// A NonUniqueResultException becomes SfingeUniqueKeyException 5109; other Hibernate
			// failures become application error 1303 with the cause kept.
			if ( he instanceof NonUniqueResultException ) {
				throw new SfingeUniqueKeyException( 5109L);
			} else
				throw new SfingeApplicationException( 1303L, he);
		} finally {
			super.closeHibernateSession();
		}

	}

	public void removeAfastamentoLicenca( AfastamentoLicenca afastamentoLicenca )
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		try {
			// Deletes the afastamento row before the ato pessoal whose id it shares, and commits
			// both together.
			this.getInstanceDAO().removeAfastamentoLicenca( afastamentoLicenca, super.getIdentificadorUnidadeGestora() );
			getAtoPessoalDAO().excluirAtoPessoal(afastamentoLicenca.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora() );
			super.commit();
		} catch( HibernateException he ) {
			super.rollback();
			throw new SfingeApplicationException( 1309L );
		} finally {
			super.closeHibernateSession();
		}
	}

	
	/**
	 * Import path: performs the same two inserts as incluiAfastamentoLicenca, but with no prior
	 * unique-key check and no commit, rollback or session closing of its own.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		try {
			AfastamentoLicenca afastamentoLicenca = (AfastamentoLicenca) obj;
			
			getAtoPessoalDAO().incluirAtoPessoal( afastamentoLicenca.getAtoPessoal(), super.getIdentificadorUnidadeGestora() );
			afastamentoLicenca.setId( afastamentoLicenca.getAtoPessoal().getId());
			afastamentoLicenca.setIdentificadorUnidadeGestora( super.getIdentificadorUnidadeGestora() );
			
			this.getInstanceDAO().incluiAfastamentoLicenca( afastamentoLicenca );
			
		} catch (HibernateException e) {
			// A unique-constraint Hibernate failure maps to business error 3402 and any other to
			// application error 1304.
			if (isUniqueError(e))
				throw new SfingeBusinessException(
						3402L);
			else
				throw new SfingeApplicationException(
						1304L);
		} catch (SfingeApplicationException sae) {
			// An application exception caused by a unique-key violation becomes business error
			// 5109; otherwise it is rethrown as is.
			if (SfingeBusinessDAO.isUniqueError(sae)) {
				throw new SfingeBusinessException(	5109L);
			} else {
				throw sae;

			}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(
					1312L, e);
		}
	}

	/**
	 * The import and removal rule checks add nothing to lstErro, and verificarRegraIndividual
	 * returns false.
	 */
	public void verificarRegraImportacao( Object bean, List lstErro )	{
		
	}

	public void verificarRegraNegocioRem( Object bean, List lstErro ) {
		
	}



	public boolean verificarRegraIndividual() {
		
		return false;

	}

	public void verificarRegraNegocioRem(List lstErro) {

	}
	
	public List getListaAfastamentoLicencaPorCompetencia(int competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		
		try {
			// Restricts the list to this BO's unit; the session is closed afterwards in every
			// case.
			return this.getInstanceDAO().getListaAfastamentoLicencaPorCompetencia(	competencia, this.getIdentificadorUnidadeGestora() );
		} catch (SfingeApplicationException sae) {
			throw new SfingeApplicationException(
					1303L, sae);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	public void verificarChaveUnica( Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{		
		AfastamentoLicenca afastamentoLicenca = (AfastamentoLicenca) obj;
		// Delegates the duplicate lookup to AtoPessoalBO over JDBC; a true result raises
		// SfingeUniqueKeyException 5109.
		if ( getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(afastamentoLicenca.getAtoPessoal())){
			throw new SfingeUniqueKeyException( 5109L );		
		}		
	}

	
	
	/**
	 * Builds the AtoPessoalBO once with this BO's session ID and unit, and reuses it for later
	 * checks.
	 */
	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
		if (null == instanceAtoPessoalBO ) {
			instanceAtoPessoalBO = new AtoPessoalBO( super.getSessionID() ,super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}
	
	
}

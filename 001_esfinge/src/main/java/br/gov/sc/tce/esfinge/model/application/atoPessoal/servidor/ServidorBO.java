/*
 * Manages Servidor records for the unit identifier given to the constructor, passing every call to
 * one ServidorDAO that is created lazily and tied to the session ID. Insert and update commit when
 * the DAO returns and roll back on HibernateException, and a unique-key violation becomes a
 * business exception. Most methods close the Hibernate session in finally, so each call is its own
 * unit of work. Import hooks check CPF and registration-number uniqueness, and two lists are built
 * from the Falecimento and Aposentadoria business objects.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento.FalecimentoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class ServidorBO extends SfingeBusinessBO{

	/**
	 * Cached per BO instance and built on the first getInstanceDAO call, so every later call
	 * reuses the same session ID.
	 */
	private ServidorDAO instanceServidorDAO;

	public ServidorBO (String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	public ServidorDAO getInstanceDAO() throws SfingeApplicationException,
	SfingeHibernateException {

		if (this.instanceServidorDAO == null) {
			this.instanceServidorDAO = new ServidorDAO(super.getSessionID());
		}

		return this.instanceServidorDAO;
	}

	public List getListServidor() throws
	SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().
			getListServidor(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}finally{
			// Runs on success and on failure, so the session is closed before the caller uses the
			// returned list.
			super.closeHibernateSession();
		}
	}
	public Servidor incluirServidor(Servidor servidor) throws
	SfingeBusinessException, SfingeApplicationException, SfingeHibernateException{
		try {
			servidor = this.getInstanceDAO().incluirServidor(servidor,super.getIdentificadorUnidadeGestora());
			// The commit happens only after the DAO returns, so a failed insert never reaches it.
			super.commit();
			return servidor;
		}catch (HibernateException e) {
			// Rolls back before translating the exception, so the pending insert is discarded
			// whatever error code is raised.
			super.rollback();
			// A duplicate key becomes business exception 3011. Any other Hibernate failure is
			// wrapped with its cause as application exception 1304.
			if( SfingeBusinessDAO.isUniqueError( e ) ){
				throw new SfingeBusinessException( 3011L );
			} else {
				throw new SfingeApplicationException( 1304L, e );
			}
		}finally{
			super.closeHibernateSession();
		}
	}
	public Servidor alterarServidor(Servidor servidor) throws
	SfingeBusinessException, SfingeApplicationException, SfingeHibernateException{
		try {
			servidor = this.getInstanceDAO().alterarServidor(servidor,super.getIdentificadorUnidadeGestora());
			super.commit();
			return servidor;
		}catch (HibernateException e) {
			super.rollback();
			// Same translation as the insert, but non-unique failures use code 1310.
			if( SfingeBusinessDAO.isUniqueError( e ) ){
				throw new SfingeBusinessException( 3011L );
			} else {
				throw new SfingeApplicationException( 1310L, e );
			}
		}finally{
			super.closeHibernateSession();
		}
	}


	/**
	 * Lista o servidor pela chave única
	 * @param numeroMatricula
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Servidor getChaveUnica( String numeroMatricula )
	throws SfingeApplicationException, SfingeHibernateException {
		// Has no try/finally, so unlike the list methods this lookup leaves the Hibernate session
		// open.
		return this.getInstanceDAO().getChaveUnica( numeroMatricula, super.getIdentificadorUnidadeGestora() );
	}

	public List getServidor(long competencia) throws
	SfingeApplicationException, SfingeHibernateException {
		try{
			return this.getInstanceDAO().getServidor(competencia,getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L , e);
		}finally{
			super.closeHibernateSession();
		}
	}


	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}


	/**
	 * Always returns false.
	 */
	@Override
	public boolean verificarRegraIndividual() {
		return false;
	}


	@Override
	public void verificarRegraNegocioRem(List lstErro) {
	}

	public void verificarChaveUnica(Object obj)throws SfingeApplicationException,SfingeHibernateException, SfingeUniqueKeyException{
		Servidor servidor = (Servidor)obj;
		ServidorDAO dao = this.getInstanceDAO();
		Servidor server = dao.getChaveUnica(servidor.getNumeroMatricula(), super.getIdentificadorUnidadeGestora());
		// Checks only whether a record exists, not its id. Any stored record with the same
		// registration number in this unit throws 1658, including the one being checked if it is
		// already saved.
		if(server != null){
			throw new SfingeUniqueKeyException(1658L);
		}

	}
	public void verificarRegraImportacao(Object bean, List lstErro, long competencia) {
		Servidor servidor = (Servidor)bean;
		// A CPF of zero or less is skipped. A positive one is turned into its decimal string for
		// Util.validaCPF. Failures are added to lstErro rather than thrown, so one pass can
		// collect errors for many beans.
		if(servidor.getNumeroCpf() > 0){
			if(!Util.validaCPF(Long.toString(servidor.getNumeroCpf()))){
				lstErro.add(new SfingeBusinessException(2407L));
			}
		}
	}

	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try{
			Servidor servidor = (Servidor)obj;
			// Unlike incluirServidor, this neither commits nor closes the session.
			servidor = this.getInstanceDAO().incluirServidor(servidor, super.getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
			// Uses the same code 1658 as verificarChaveUnica. Any other application exception is
			// rethrown unchanged.
			if(SfingeBusinessDAO.isUniqueError(e)){
				throw new SfingeBusinessException(1658L);
			}else{
				throw e;
			}
		}catch(ClassCastException e){
			// A bean that is not a Servidor is reported as business exception 1312.
			throw new SfingeBusinessException(1312L,e);
		}
	}

	/**
	 * Pega todos os Servidores com Falecimento cadastrados naquela UG.
	 **/
	public List getListServidorFalecimento() throws SfingeApplicationException, SfingeHibernateException {
		// Adds one entry per Falecimento in list order, so a servant with several records appears
		// more than once.
		List retorno = new ArrayList();
		FalecimentoBO  falecimentoBO = new FalecimentoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		List listaFalecimento = falecimentoBO.getLstFalecimento();

		Falecimento falecimento;
		for(Iterator it = listaFalecimento.iterator(); it.hasNext();) {
			falecimento = (Falecimento) it.next();
			retorno.add(falecimento.getAtoPessoal().getServidor());
		}

		return retorno;
	}

	/**
	 * Pega todos os Servidores com Aposentadoria cadastrados naquela UG.
	 **/
	public List getListServidorAposentadoria() throws SfingeApplicationException, SfingeHibernateException {
		// Keyed by servant id to remove duplicates. For example, two retirements for id 7 give one
		// entry, and the later one overwrites the earlier. HashMap order is unspecified, and
		// Arrays.asList gives a fixed-size list.
		HashMap retorno = new HashMap();

		AposentadoriaBO  aposentadoriaBO = new AposentadoriaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		List listaAposentadoria = aposentadoriaBO.getListaAposentadoria();

		Aposentadoria aposentadoria;
		Servidor serv;

		for(Iterator it = listaAposentadoria.iterator(); it.hasNext();) {
			aposentadoria = (Aposentadoria) it.next();
			serv = aposentadoria.getAtoPessoal().getServidor();
			retorno.put(new Long(serv.getId()),serv);
		}
		return Arrays.asList(retorno.values().toArray());
	}

	public void excluir(Servidor servidor)throws SfingeHibernateException, SfingeApplicationException{
		try{
			// Uses the explicit Esfinge transaction calls instead of commit and rollback.
			super.startEsfingeTransaction();
			this.getInstanceDAO().delete(servidor,super.getIdentificadorUnidadeGestora());
			super.commitEsfingeTransaction();
		} catch (HibernateException e) {
			super.rollbackEsfingeTransaction();
			Throwable thr = e.getCause();
			// A wrapped SQLException with vendor code -8 gets its own message, 51254. Every other
			// Hibernate failure falls through to 1309 with its cause.
			if(thr instanceof SQLException){
				SQLException sql = (SQLException) thr;
				if(sql.getErrorCode() == -8){
					throw new SfingeApplicationException(51254L);
				}
			}
			throw new SfingeApplicationException(1309L, e);
		} catch (SfingeHibernateException e){
			// Prints the stack trace and rethrows the same exception.
			e.printStackTrace();
			throw e;
		} catch (SfingeApplicationException e){
			e.printStackTrace();
		}
	}

} /* fim da classe ServidorBO*/

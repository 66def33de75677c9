package br.gov.sc.tce.esfinge.model.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negócio relativas ao bean RecebimentoDisposicao       
 */

public class RecebimentoDisposicaoBO extends SfingeBusinessBO implements IImportacaoBO{
	/**
	 * Objeto DAO relacionado
	 */
	private RecebimentoDisposicaoDAO recebimentoDisposicaoDAO = null;
	/**
	 * Construtor: id da sessão.
	 * @param sessionID
	 * @param identificadorUnidadeGestora 
	 */
	public RecebimentoDisposicaoBO( String sessionID, int identificadorUnidadeGestora ){
		super( sessionID, identificadorUnidadeGestora );
	}
	/**
	 * Inclui recebimentoDisposicao.
	 * @param recebimentoDisposicao
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 */
	public void incluiRecebimentoDisposicao( RecebimentoDisposicao recebimentoDisposicao ) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		// Inclusion commits itself, unlike insereImportacao, which leaves commit and rollback to
		// the caller of the import.
		try{
			this.getInstanceDAO().incluiRecebimentoDisposicao( recebimentoDisposicao, super.getIdentificadorUnidadeGestora() );
			super.commit();
		}
		catch( HibernateException e ){
			// Rollback runs before the error is classified, so a unique-key conflict still leaves
			// nothing written.
			super.rollback();
			// A duplicate key becomes a business error (3601) the user can act on; any other
			// Hibernate failure becomes application error 1304.
			if( SfingeBusinessDAO.isUniqueError( e ) == true ){
				throw new SfingeBusinessException( 3601L );
			}
			throw new SfingeApplicationException( 1304L );
		}
		finally{
			// The session is closed on every path, so each call of this BO must open its own
			// session through the DAO.
			super.closeHibernateSession();
		}
	}
	/**
	 * Retorna instância de DAO.
	 * @return RecebimentoDisposicaoDAO
	 * @throws SfingeHibernateException
	 */
	public RecebimentoDisposicaoDAO getInstanceDAO() throws SfingeHibernateException{
		// The DAO is created lazily once per BO and reused, so every call on one BO shares the
		// same session ID.
		if( this.recebimentoDisposicaoDAO == null )
			this.recebimentoDisposicaoDAO = new RecebimentoDisposicaoDAO( super.getSessionID() );

		return this.recebimentoDisposicaoDAO;
	}
	/**
	 * Retorna List com os recebimentos à disposição.
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListRecebimentoDisposicao() throws SfingeApplicationException, SfingeHibernateException{
		try{
			return this.getInstanceDAO().getListRecebimentoDisposicao( super.getIdentificadorUnidadeGestora() );
		}
		catch( SfingeApplicationException e ){
			// Only SfingeApplicationException is rewrapped as 1303; SfingeHibernateException
			// passes through unchanged.
			throw new SfingeApplicationException( 1303L, e );
		}
		finally{
			this.closeHibernateSession();
		}
	}	
	/**
	 * Remove um recebimentoDisposicao.
	 * @param recebimentoDisposicao
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void removeRecebimentoDisposicao( RecebimentoDisposicao recebimentoDisposicao ) throws SfingeHibernateException, SfingeApplicationException {
		try{
			// Removal uses only the id and the BO's unit, so a bean from another unit with the
			// same id removes nothing.
			this.getInstanceDAO().removeRecebimentoDisposicao( recebimentoDisposicao.getId(), super.getIdentificadorUnidadeGestora() );
			super.commit();
		}
		catch( HibernateException e ){
			super.rollback();
			throw new SfingeApplicationException( 1309L );
		}
		finally{
			super.closeHibernateSession();
		}
	}
	/**
	 * Altera um recebimentoDisposicao.
	 * @param recebimentoDisposicao
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException 
	 * @throws SfingeBusinessException 
	 */
	public void alteraRecebimentoDisposicao( RecebimentoDisposicao recebimentoDisposicao ) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try{
			this.getInstanceDAO().alteraRecebimentoDisposicao( recebimentoDisposicao, super.getIdentificadorUnidadeGestora() );
			super.commit();
		}
		catch( HibernateException e ){
			super.rollback();
			if( SfingeBusinessDAO.isUniqueError( e ) == true ){
				throw new SfingeBusinessException( 3601L );
			}
			throw new SfingeApplicationException( 1310L );
		}
		finally{
			super.closeHibernateSession();
		}
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#insereImportacao(java.lang.Object)
	 */
	public void insereImportacao(Object obj)
	throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
		// No commit, rollback or session close here: the importer drives the transaction across
		// many beans.
		try{
			RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao) obj;
			this.getInstanceDAO().incluiRecebimentoDisposicao( recebimentoDisposicao, super.getIdentificadorUnidadeGestora() );
		}
	    catch( HibernateException e ){
            // A Hibernate error that is not a unique-key violation is reported as application
            // error 1304, as in incluiRecebimentoDisposicao.
            if( super.isUniqueError( e ) ) 
                throw new SfingeApplicationException( 3601L );
            throw new SfingeApplicationException( 1304L );
        }
		catch(ClassCastException e){
			// A bean of the wrong type is reported as business error 1312 rather than escaping as
			// a ClassCastException.
			throw new SfingeBusinessException(1312L, e);
		}
	}
	/**
	 * Retorna o recebimentoDisposicao com o cpf e a data de início informados.
	 * @param numeroCpf
	 * @param dataInicioDisposicao
	 * @return RecebimentoDisposicao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public RecebimentoDisposicao getChaveUnica(long numeroCpf, Date dataInicioDisposicao) 
	throws SfingeApplicationException, SfingeHibernateException{
		// Does not close the session, so it can be called in the middle of an import without
		// ending it.
		return this.getInstanceDAO().getChaveUnica( numeroCpf, dataInicioDisposicao, super.getIdentificadorUnidadeGestora() );	
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarChaveUnica(java.lang.Object)
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException,SfingeHibernateException, SfingeUniqueKeyException{
        // The unique key is CPF plus start date within the BO's unit; any existing match raises
        // 3601 before insertion.
        RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao) obj;
        if(this.getChaveUnica(recebimentoDisposicao.getCodigoCpf(), recebimentoDisposicao.getDataInicioDisposicao()) != null)
            throw new SfingeUniqueKeyException(3601L);
    }
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraImportacao(java.lang.Object, java.util.List)
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {

		// Every violation is added to lstErro instead of being thrown, so one bean can report
		// several errors at once.
		RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao)bean;//recebo o bean
		int competencia = 0;
		CompetenciaBO competenciaBO = null;
		
		try {
			// If the competence lookup fails, the error is only printed and competencia stays 0
			// for the date checks below.
			competenciaBO = new CompetenciaBO(super.sessionID,super.getIdentificadorUnidadeGestora());
			competencia = competenciaBO.getCompetenciaLiberada();
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}
		
		//verifica se o cpf é válido;
		if(!Util.validaCPF(String.valueOf(recebimentoDisposicao.getCodigoCpf()))){
			lstErro.add(new SfingeBusinessException(2407L));
		}
		
		//verifica se a data de inicio da disposição é maior que o fim da competencia
		Date dataInicioDisposicao = recebimentoDisposicao.getDataInicioDisposicao();
		if (Util.isDataMaiorFimPeriodoCompetencia(competencia, dataInicioDisposicao)){
		    lstErro.add(new SfingeBusinessException(3605L));
		}
		//verifica se a data publicação é maior que a competencia
		Date dataPublicacao = recebimentoDisposicao.getDataPublicacaoAto();
		if (Util.isDataMaiorFimPeriodoCompetencia(competencia, dataPublicacao)){
		    lstErro.add(new SfingeBusinessException(5014L));
		}
		//verifica se data fim da disposição é menor que a data
		// inicio
		Date dataFimDisposicao = recebimentoDisposicao.getDataFimDisposicao();
		// Dates are compared as yyyyMMdd integers, so the time of day is ignored; for example
		// 20240131 < 20240201.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Assumes a start date is present; a null start date here would fail inside format.
		int dtInicioDisposicao = Integer.parseInt(format.format(dataInicioDisposicao));
		// An open-ended disposition with no end date skips the ordering check.
		if(dataFimDisposicao!=null){
			int dtFimDisposicao = Integer.parseInt(format.format(dataFimDisposicao));
			// An end date on the same day as the start is accepted; only a strictly earlier end is
			// an error.
			if(dtFimDisposicao < dtInicioDisposicao){
				lstErro.add(new SfingeBusinessException(3606L));		
			}
		}
	}
	
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		
	}
	
	/**
	 * Returning false tells the importer not to validate this bean individually.
	 */
	public boolean verificarRegraIndividual(){
		return false;
	}
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO#verificarRegraNegocioRem(java.util.List)
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		
	}
	/**
	 * Obtém a lista de recebimentos à disposição por competencia.
	 */
	public List getRecebimentoDisposicaoPorCompetencia( long competencia ) throws SfingeApplicationException, SfingeHibernateException{
		try{
			List verificador = this.getInstanceDAO().getRecebimentoDisposicaoPorCompetencia( competencia, this.getIdentificadorUnidadeGestora() ); 
			return verificador;
		}
		catch( SfingeApplicationException e ){
			throw new SfingeApplicationException( 1303L, e );
		}
		finally{
			// Uses the inherited session close, like the other public reads, so a later call on
			// this BO must reopen the session.
			super.closeHibernateSession();
		}
	}	
}

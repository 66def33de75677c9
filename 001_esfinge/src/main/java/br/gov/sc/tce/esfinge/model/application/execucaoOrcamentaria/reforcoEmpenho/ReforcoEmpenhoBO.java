package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.reforcoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Business rules for reforço de empenho; every database call is scoped to the unidade gestora
 * given at construction.
 */
public class ReforcoEmpenhoBO extends SfingeBusinessBO {
	
	/**
	 * Instância do objeto de acesso a dados de Reforco de Empenhos
	 */
	private ReforcoEmpenhoDAO reforcoEmpenhoDAO; 
	
	/**
	 * Construtor da Classe bo
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 */
	public ReforcoEmpenhoBO(String sessionID,
            				int identificadorUnidadeGestora) { 
		super(sessionID,
                identificadorUnidadeGestora);
	}
	/**
	 * The lookup error is wrapped again as 1303, and the Hibernate session is closed whether or
	 * not the query succeeds.
	 */
	public List getLstReforcoEmpenho(long idEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		try
		{
			return getInstanceDAO().getLstEstornoEmpenho(idEmpenho,super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException he)
		{
			throw new SfingeApplicationException(1303L,he);
		}
		finally
		{
			this.closeHibernateSession();
		}	
	}
	/**
	 * Salva um objeto de reforco de empenho no banco de dados
	 * @param reforcoEmpenho
	 */
	public void incluiReforcoEmpenho(ReforcoEmpenho reforcoEmpenho) throws SfingeHibernateException,SfingeApplicationException, SfingeBusinessException  { 
		
		// The date rule runs before the insert, so a reforço dated before its empenho is rejected
		// without touching the database.
		try {
			verificaDataReforco(reforcoEmpenho);
			getInstanceDAO().incluiReforcoEmpenho(reforcoEmpenho,super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// A unique-key violation becomes business error 51409, the same code
			// verificarChaveUnica raises, so both paths report a duplicate the same way.
			if (SfingeBusinessDAO.isUniqueError(e)){
				throw new SfingeBusinessException(51409L);
			}else{
				throw new SfingeApplicationException(1304L);
			}

		}finally{
			// Errors while closing the session are swallowed so they cannot hide the exception
			// already thrown by the try block.
			try{this.closeHibernateSession();}catch(Exception e){}
		}			
	}
	/**
	 * Altera uma Reforco de Empenho
	 * @param reforcoEmpenho
	 */
	public void alteraReforcoEmpenho(ReforcoEmpenho reforcoEmpenho) throws SfingeHibernateException,SfingeApplicationException, SfingeBusinessException {
		
		try {
			verificaDataReforco(reforcoEmpenho);
			getInstanceDAO().alteraReforcoEmpenho(reforcoEmpenho,super.getIdentificadorUnidadeGestora());	
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310L);
		}finally{
			try{this.closeHibernateSession();}catch(Exception e){}
		}		
	}

	/**
	 * Remove uma Reforco de Empenho
	 * @param reforcoEmpenho
	 */
	public void removeReforcoEmpenho(ReforcoEmpenho reforcoEmpenho) throws SfingeHibernateException,SfingeApplicationException {
			
		try {
			// Only the id is sent to the DAO; the rest of the object is ignored when removing.
			getInstanceDAO().removeReforcoEmpenho(reforcoEmpenho.getId(),super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1309L);
		}finally{
			try{this.closeHibernateSession();}catch(Exception e){}
		}		
																																					
	}
	/**
	 * Cria uma instância do objeto de acesso a dados de Reforco de Empenho
	 */
	public ReforcoEmpenhoDAO getInstanceDAO() throws SfingeHibernateException {
		
		// The DAO is created once per business object and reused, so every call in this object
		// shares the same sfinge session.
		if ( reforcoEmpenhoDAO == null ) 
			reforcoEmpenhoDAO = new ReforcoEmpenhoDAO(super.getSessionID()); 
		return reforcoEmpenhoDAO; 	
	}
	/**
	 * Verifica a data do reforço
	 * A data do reforço não pode ser anterior à data do empenho
	 */
	public void verificaDataReforco(ReforcoEmpenho reforcoEmpenho) throws SfingeBusinessException {
		// Both dates are formatted as yyyyMMdd integers so only the calendar day is compared; for
		// example 20240315 < 20240316 rejects a reforço one day earlier, while the same day with a
		// later time passes.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// A reforço without an empenho or either date throws NullPointerException here rather than
		// a business error.
		int dataEmpenho = Integer.parseInt(sdf.format(reforcoEmpenho.getEmpenho().getDataEmpenho()));
		int dataReforco = Integer.parseInt(sdf.format(reforcoEmpenho.getDataReforco()));
		if(dataReforco<dataEmpenho) {
			throw new SfingeBusinessException(51412L);
		}
	}
	
	
	// -------------------------------------------------------------------------
	// M É T O D O S   F A C A D E
	// -------------------------------------------------------------------------
	
	/**
	 * verificarRegraImportacao(Object, List)<br>
	 * Responsável por verificar as regras de negócio da IMPORTAÇÃO XML.
	 * 
	 * Ao importar ocorrerá a seguinte verificação:<br>
	 *	Data do reforço deve estar dentro da competência liberada.<br>
	 *	
	 *	Data do reforço não pode ser anterior à data do empenho correspondente<br>
	 *           
	 * @param Object
	 *           Objeto a ser importado
	 **/
	public void verificarRegraImportacao(Object obj,List lstErro){
		/* REFORÇO É FILHO DO EMPENHO */
		Empenho empenho = ((ReforcoEmpenho)obj).getEmpenho();
		
		// Both rules append to lstErro instead of throwing, so the caller gets every failure for
		// the object at once.
		ReforcoEmpenho reforco = ((ReforcoEmpenho)obj);
		
		Date data =  reforco.getDataReforco();		
		
		// Any failure while loading the liberated competência is reported with the same code 51414
		// as a date outside the period.
		try{
			if (!Util.verificaPeriodoCompetencia(getInstanceCompetencia().getCompetenciaLiberada(),data))
				lstErro.add(new SfingeBusinessException(51414L));
		}catch (SfingeApplicationException t1) {
			lstErro.add(new SfingeBusinessException(51414L));
		}catch (SfingeBusinessException t1) {
			lstErro.add(new SfingeBusinessException(51414L));
		}catch (SfingeHibernateException t1) {
			lstErro.add(new SfingeBusinessException(51414L));
		}
		
		/* VERIFICA DATA DO REFORÇO MENOR QUE A DATA DO EMPENHO CORRESPONDENTE */
		if(empenho.getDataEmpenho().after(reforco.getDataReforco())){
			lstErro.add(new SfingeBusinessException(51414L));
		}		
		
	}
	
	/**
	 * insereImportacao(Object)<br>
	 * Responsável por inserir um registro através da importação XML.
	 * @param  objeto a ser inserido na base
	 * @exception SfingeApplicationException,SfingeHibernateException,SfingeBusinessException
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException{
		// No commit or session close here, unlike incluiReforcoEmpenho, so the caller controls the
		// transaction during import.
		try {
			this.getInstanceDAO().incluiReforcoEmpenho((ReforcoEmpenho)obj,super.getIdentificadorUnidadeGestora());
		}catch (ClassCastException hibernateException) {
			throw new SfingeBusinessException(1312L,hibernateException);
		}catch (HibernateException hibernateException) {
			throw new SfingeBusinessException(1304L,hibernateException);
		}
		
	} 
	
	public List getListReforcoEmpenhoPorCompetencia(long competencia)  throws SfingeApplicationException, SfingeHibernateException	{
	
		List lst = this.getInstanceDAO().getListReforcoEmpenhoPorCompetencia(competencia,super.getIdentificadorUnidadeGestora());
		// The session is closed only when the query succeeds; if it throws, the close is skipped.
		super.closeHibernateSession();
		return lst;

	}
	
	/**
	 * getChaveUnica(long, long)<br>
	 * Responsável por recuperar o objeto através da chave única do objeto.
	 * @param  numero número do reforço
	 * @param  identificadorEmpenho identificador do empenho
	 * @return objeto
	 * @exception SfingeApplicationException,SfingeHibernateException
	 */
	public ReforcoEmpenho getChaveUnica(long numero,long identificadorEmpenho) throws SfingeApplicationException,SfingeHibernateException{
		return this.getInstanceDAO().getChaveUnica(numero, identificadorEmpenho,super.getIdentificadorUnidadeGestora());
	}	

	/**
	 * verificarChaveUnica(Object)<br>
	 * Responsável por verificar se o objeto informado já existe na base, ou seja, verificar a chave única.
	 * @param  Objeto ( Chave primária do objeto ).
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException,SfingeHibernateException, SfingeUniqueKeyException{
		
		ReforcoEmpenho reforco = (ReforcoEmpenho)obj; 
		// A non-null match on número and empenho within this unidade gestora means the record
		// already exists.
		if(this.getChaveUnica(reforco.getNumeroReforco(), reforco.getEmpenho().getId()) != null){
			throw new SfingeUniqueKeyException(51409L);	
		}
	}	
	/**
	 * verificarRegraIndividual()<br>
	 * Responsável por verificar se o objeto a ser importado deve ou não ser importado de maneira individual.
	 * @return Um verdadeiro ( true ) para que o objeto possa ser importado individualmente ou um falso ( false ) para que o objeto não possa ser importado individualmente.
	 */
	public boolean verificarRegraIndividual() {
		// Always false: reforços are never imported individually.
		return false;
	}	
	
	
	/*
	 * Lista como pendência CON065 cada reforço da competência liberada
	 * cujo empenho é do tipo de código 1.
	 */	
	public void verificarRegraNegocioRem(List errors)			
	{	
		try
		{
			// Any failure, including during the loop, adds a single 51417 error and ends the
			// check, so pendências found before it stay in the list.
			List listaReforco = this.getInstanceDAO().getListReforcoEmpenhoPorCompetencia(this.getInstanceCompetencia().getCompetenciaLiberada(), this.getIdentificadorUnidadeGestora());
			for (Iterator iterator = listaReforco.iterator(); iterator.hasNext();) {
				ReforcoEmpenho reforco = (ReforcoEmpenho) iterator.next();
				if(reforco.getEmpenho() != null && reforco.getEmpenho().getTipoEmpenho() != null)
				{
					if (reforco.getEmpenho().getTipoEmpenho().getCodigo() == 1L)
					{
						// The parameters are the code CON065, the número do empenho and the código
						// da unidade orçamentária, in that order.
						errors.add(new SfingeBusinessException(51416L,new String[]{"CON065",String.valueOf(reforco.getEmpenho().getNumeroEmpenho()),String.valueOf(reforco.getEmpenho().getCodigoUnidadeOrcamentaria())},1));
					}
				}
			}
		} 		
		catch (Exception s)
		{
			errors.add(new SfingeBusinessException(51417L));
		}
	}	

	
}

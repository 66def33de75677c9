/*
 * Business object for MovimentoBens rows, backed by one lazily built MovimentoBensDAO per instance
 * and scoped to the management unit fixed at construction. Interactive saves with action 2 and
 * import inserts both stamp the row with the competencia loaded through MainRegistrosContabeis
 * before storing it. The interactive path first looks up the anomes, ContaContabil and
 * tipomovimentoben key and rejects a duplicate with 1645. The import path instead maps the DAO's
 * unique error to that same code. verificarRegraImportacao collects rule failures into the
 * caller's list rather than throwing, and the two list reads close the Hibernate session when
 * done.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MovimentoBensBO extends SfingeBusinessBO 
{
	private MovimentoBensDAO movimentoBensDAO = null;
	
	public boolean businessValidation(Object obj) throws SfingeValidateException  
	{
	    return true;
	}
	public void deleteProcess(Object obj) throws SfingeApplicationException, SfingeHibernateException 
	{
	    this.getInstanceDAO().deleteData(obj,super.getIdentificadorUnidadeGestora());
	}
	public void saveProcess(Object obj, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException 
	{
		// The cast comes first, so an object that is not a MovimentoBens fails with
		// ClassCastException before any other step.
		MovimentoBens movimento = (MovimentoBens)obj;
		
		if (this.businessValidation(obj))
	    {
	    	// Only action 2 receives a competencia and the duplicate-key check; any other action
	    	// saves the object as given.
	    	if (action == 2)
	    	{
				((MovimentoBens)obj).setCompetencia( MainRegistrosContabeis.loadCompetencia( super.getSessionID(), super.getIdentificadorUnidadeGestora() ) );
				
				Object aux = this.getChaveUnica(movimento.getAnomes(),movimento.getContacontabil().getIdentificador(),movimento.getTipomovimentoben().getIdentificador());
				if (aux != null)
					throw new SfingeUniqueKeyException(1645L);
	    	}
	    	this.getInstanceDAO().saveData(obj, action, super.getIdentificadorUnidadeGestora());
	    }
	}
	public List getListMovimentoBens(ContaContabil contaContabil) throws SfingeApplicationException, SfingeHibernateException
	{
		try 
		{
			return this.getInstanceDAO().getListMovimentoBen(contaContabil, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException ex) 
		{
			throw new SfingeApplicationException(1303L, ex);
		} 
		finally {super.closeHibernateSession();}
	}
	public MovimentoBensDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
	    if(this.movimentoBensDAO == null ) this.movimentoBensDAO = new MovimentoBensDAO(super.getSessionID());
	    return this.movimentoBensDAO;
	}
	public MovimentoBensBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID, identificadorUnidadeGestora);
	}
	public List getMovimentoBensporCompetencia( long competencia ) 
	throws SfingeApplicationException, SfingeHibernateException 
	{
		try 
		{
			return this.getInstanceDAO().getMovimentoBensporCompetencia(competencia, getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException ex) 
		{
			throw new SfingeApplicationException(1303L, ex);
		}
		finally { super.closeHibernateSession(); }
	}
	public void verificarRegraNegocioRem(Object bean, List lstErro) 
	{
	}
	public boolean verificarRegraIndividual() 
	{
		return false;
	}
	public void verificarRegraNegocioRem(List lstErro) 
	{
	}
	/**
	 * Performs the same key lookup as the action 2 save path and raises SfingeUniqueKeyException
	 * 1645 when a row already exists for this unit.
	 */
	public void verificarChaveUnica(Object object) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException 
	{	
		MovimentoBens movimentoBens = (MovimentoBens)object; 
		Object aux = this.getChaveUnica(movimentoBens.getAnomes(),movimentoBens.getContacontabil().getIdentificador(),movimentoBens.getTipomovimentoben().getIdentificador());
		
		if (aux != null)
		{
		    throw new SfingeUniqueKeyException( 1645L );
		}
	}
	public MovimentoBens getChaveUnica(int anoMes,int identificadorContaContabil, int identificadorTipoMovimentoBen)
	throws SfingeApplicationException, SfingeHibernateException 
	{
		return this.getInstanceDAO().getChaveUnica(anoMes, identificadorContaContabil, identificadorTipoMovimentoBen, super.getIdentificadorUnidadeGestora());	
	}
	
	public void verificarRegraImportacao(Object object, List lstErro) 
	{
		MovimentoBens movimentoBens = (MovimentoBens)object;
		ContaContabil contaContabil = movimentoBens.getContacontabil();
		// anomes is an int, so its decimal text must be exactly six characters. For 202403 the
		// month part substring(4) is "03", which parses to 3 and lies within 1 to 12. 20243 has
		// five characters and 202413 has month 13, so each of these adds 51097.
		String anoMes =  String.valueOf(movimentoBens.getAnomes());

		CompetenciaBO competenciaBO = null;
		Date competenciaData = null;
		
		if ( anoMes.length() != 6 )
		{
		    lstErro.add( new SfingeBusinessException(51097L) );
		}
		else
		{
			if ( ( Integer.parseInt( anoMes.substring( 4 ) ) < 1 ) || ( Integer.parseInt( anoMes.substring( 4 ) ) > 12 ))
			{
			    lstErro.add( new SfingeBusinessException(51097L) );
			}
			else
			{
			    try {
			        competenciaBO = new CompetenciaBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
			        // SimpleDateFormat yields the first day of that month, so 202403 becomes 1
			        // March 2024, and that date is checked against the released competencia. A
			        // failure to build the BO, to parse or to check also adds 51100 through the
			        // catch.
			        competenciaData = new SimpleDateFormat( "yyyyMM" ).parse( anoMes );
			        if ( !( Util.verificaPeriodoCompetencia( competenciaBO.getCompetenciaLiberada(), competenciaData ) ) )
        			    lstErro.add( new SfingeBusinessException( 51100L ) );
        	        
			    }
			    catch (Exception e) 
        	    {
        	        lstErro.add( new SfingeBusinessException( 51100L ) );
        	    }
			}
		}
		// Runs whatever the date outcome, so one bean can collect several errors. The
		// ContaContabil must have isIndicativocontaanalitica true and an elencocontapadrao
		// numerosequencial of 63 or 64. Analytic with 64 passes; non-analytic with 63 adds 51099.
		if (!((contaContabil.isIndicativocontaanalitica()) &&	( (contaContabil.getElencocontapadrao().getNumerosequencial() == 63) || (contaContabil.getElencocontapadrao().getNumerosequencial() == 64))))
		{
		    lstErro.add( new SfingeBusinessException( 51099L ) );
		}
	}
	
	public void insereImportacao(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		try 
		{
			((MovimentoBens)bean).setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
			// Saves with action 2 directly, without the getChaveUnica lookup that saveProcess
			// performs.
			getInstanceDAO().saveData(bean,2,super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException bdex) 
		{
			// A unique-key violation reported by the DAO becomes business error 1645, the code the
			// interactive check uses; other application errors propagate unchanged.
			if (SfingeBusinessDAO.isUniqueError(bdex))	throw new SfingeBusinessException(1645L);
			else throw bdex;
		}
		catch (ClassCastException e) 
		{
			// Covers a bean that is not a MovimentoBens; the cast sits inside the try, so its
			// failure lands here.
			throw new SfingeBusinessException(1312L, e);
		}
	}

	}

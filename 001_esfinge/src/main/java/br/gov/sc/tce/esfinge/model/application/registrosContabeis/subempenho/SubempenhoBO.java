package br.gov.sc.tce.esfinge.model.application.registrosContabeis.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

/**
 * Business Object da entidade Subempenho
 * @see SfingeBusinessBO
 */
public class SubempenhoBO extends SfingeBusinessBO {
	/**
	 * Construtor
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 */
	public SubempenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	/**
	 * Retorna o DAO da classe SubempenhoBO
	 * @return SubempenhoDAO
	 * @see SubempenhoBO
	 */
	public SubempenhoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(subempenhoDAO == null){
			subempenhoDAO = new SubempenhoDAO(super.getSessionID());
		}
		return subempenhoDAO;
	}
	
	/**
	 * Retorna a lista de Subempenho conforme o Empenho passado como parâmetro
	 * @param empenho
	 * @return <code>List</code>
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
  public List getListSubempenho(Empenho empenho) throws SfingeApplicationException, SfingeHibernateException{
	try{
		// Results are filtered by this BO's management unit, fixed at construction, and not only
		// by the empenho.
		return getInstanceDAO().getListSubempenho(empenho, super.getIdentificadorUnidadeGestora());
	}catch (SfingeApplicationException e){
		// Only SfingeApplicationException is rewrapped as 1303; SfingeHibernateException passes
		// through unchanged.
		throw new SfingeApplicationException(1303, e);
	}finally{
		// The session is closed on every path, including failure. The list returned must therefore
		// not need lazy loading afterwards.
		super.closeHibernateSession();
	}	
  }
  
  private SubempenhoDAO subempenhoDAO = null;
}

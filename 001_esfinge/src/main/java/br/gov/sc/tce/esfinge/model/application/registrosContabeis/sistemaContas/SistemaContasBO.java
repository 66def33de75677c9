package br.gov.sc.tce.esfinge.model.application.registrosContabeis.sistemaContas;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.List;

/**
 * Business Object da entidade SistemaContas
 * @see TabelaBasicaBO
 */
public class SistemaContasBO extends TabelaBasicaBO {

	/**
	 * Construtor
	 * @param sessionID
	 */
	public SistemaContasBO(String sessionID) {
		// The literal 2 is passed through unchanged to the base class, and its meaning is set
		// there, not here.
		super(sessionID, 2);
	}
		
	/**
	 * Retorna uma lista de SistemaContas da base de dados
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @return <code>java.util.List</code>
	 */
	public List listSistemaContas() throws SfingeApplicationException, SfingeHibernateException{
		// The competencia is loaded for the current session and management unit before querying,
		// so the list depends on both.
		return super.getAvailableValores(SistemaContas.class, MainRegistrosContabeis.loadCompetencia(super.getSessionID(),super.getIdentificadorUnidadeGestora()));
		
	}
	
	/**
	 * Retorna o registro de SistemaContas correspondente ao código especificado
	 * @param codigoSistemaContas
	 * @throws SfingeApplicationException
	 * @return SistemaContas
	 */
	public SistemaContas getChaveUnica(int codigoSistemaContas) throws SfingeApplicationException, SfingeHibernateException{
		return getInstanceDAO().getChaveUnica(codigoSistemaContas);
	}
	
	/**
	 * Retorna o DAO da classe SistemaContasBO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @return SistemaContasDAO
	 * @see SistemaContasBO
	 */
	public SistemaContasDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		// Lazy creation means one DAO per BO instance, bound to the session ID read on first use.
		// This is not synchronized.
		if(sistemaContasDAO == null){
			sistemaContasDAO = new SistemaContasDAO(super.getSessionID());
		}
		return sistemaContasDAO;
	}
	
	private SistemaContasDAO sistemaContasDAO = null;
}

/*
 * Serves TipoContaBancaria records for one session and management unit. The full list and the
 * single-code lookup both go through inherited TabelaBasicaCompetenciaBO methods. getInstanceDAO
 * builds its DAO once per BO and returns that same instance after that.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaBancaria;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaCompetenciaBO;

import java.util.List;

/**
 * Business Object da Entidade TipoContaBancaria.
 */
public class TipoContaBancariaBO extends TabelaBasicaCompetenciaBO{

	public TipoContaBancariaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, 2, identificadorUnidadeGestora);
	}
	
	/**
	 * Retorna o DAO da classe TipoContaBancariaBO
	 * @return TipoContaBancariaDAO
	 * @see TipoContaBancariaBO
	 */
	public TipoContaBancariaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		// The DAO is created on the first call and cached in the field below.
		// TipoContaBancariaImpl builds a new BO for each request, so this cache lasts for only one
		// request.
		if(tipoContaBancaria == null){
			tipoContaBancaria = new TipoContaBancariaDAO(super.getSessionID());
		}
		return tipoContaBancaria;
	}
	
	/**
	 * Retorna a lista dos registros de TipoContaBancaria disponíveis na base de dados.
	 * @return <code>java.util.List</code>
	 */
	public List getListTipoContaBancaria() throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		return super.getAvailableValores(TipoContaBancaria.class);
	}

	public TipoContaBancaria getChaveUnica(int codigoTipoContaBancaria) throws SfingeApplicationException, SfingeHibernateException{
		// Any exception from the inherited lookup is printed and then swallowed. Callers get null
		// instead of an exception and must check for it.
		try {
			return (TipoContaBancaria)super.getChaveUnica(TipoContaBancaria.class,codigoTipoContaBancaria);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}	
	private TipoContaBancariaDAO tipoContaBancaria = null;	
}

package br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao.CotacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Business object for ItemLicitacao. Every operation is scoped to the unidade gestora given at
 * construction, and every write closes the Hibernate session in a finally block.
 */
public class ItemLicitacaoBO extends SfingeBusinessBO {
	private ItemLicitacaoDAO itemLicitacaoDAO;
	private CotacaoDAO cotacaoDAO;

	public ItemLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * @return ItemLicitacaoDAO retorna uma instancia de ItemLicitacaoDAO
	 */
	public ItemLicitacaoDAO getInstanceDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		// The DAO is created lazily and then reused for the life of this BO, bound to the session
		// ID that was current at first use.
		if (itemLicitacaoDAO == null) {
			itemLicitacaoDAO = new ItemLicitacaoDAO(super.getSessionID());
		}
		return itemLicitacaoDAO;
	}
	public CotacaoDAO getCotacaoInstanceDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		// This is created lazily like getInstanceDAO. Deletion and relationship counting go
		// through it in the same session.
		if (cotacaoDAO == null) {
			cotacaoDAO = new CotacaoDAO(super.getSessionID());
		}
		return cotacaoDAO;
	}

	/**
	 * Este método tem como objetivo inserir o objeto do tipo ItemLicitacao na
	 * base de dados
	 */
	public ItemLicitacao incluirItemLicitacao(ItemLicitacao itemLicitacao)
			throws SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {
		try {
			// The DAO wraps HibernateException in SfingeApplicationException, so this catch clause
			// only sees a HibernateException raised by commit.
			itemLicitacao = this.getInstanceDAO().incluirItemLicitacao(
					itemLicitacao, super.getIdentificadorUnidadeGestora());
			super.commit();
			return itemLicitacao;
		} catch (HibernateException e) {
			// Rollback comes before the error is classified, so no partial insert survives
			// whichever exception is thrown.
			super.rollback();
			// Verifica se o codigo do erro eh referente a criacao de FK.
			if (super.isForeignKeyError(e)) {
				// A foreign-key failure and an unclassified failure both map to 1304. Only a
				// unique-key violation gets the distinct code 2604.
				throw new SfingeApplicationException(1304);
				}
			// Verifica se entao o codigo do erro eh referente a unicidade do
			// dado
			else if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(2604);
				} else {
				throw new SfingeApplicationException(1304);
				}
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Este método tem como objetivo alterar o objeto do tipo ItemLicitacao na
	 * base de dados
	 */
	public ItemLicitacao alterarItemLicitacao(ItemLicitacao itemLicitacao)
			throws SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {
		try {
			itemLicitacao = this.getInstanceDAO().alterarItemLicitacao(
					itemLicitacao, super.getIdentificadorUnidadeGestora());
			super.commit();
			return itemLicitacao;
		} catch (HibernateException e) {
			// Every branch throws 1310, so the FK and unique checks do not change the outcome
			// here.
			super.rollback();
			// Verifica se o codigo do erro eh referente a criacao de FK.
			if (super.isForeignKeyError(e)) {
				throw new SfingeApplicationException(1310);
				}
			// Verifica se entao o codigo do erro eh referente a unicidade do
			// dado
			else if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(1310);
				} else {
				throw new SfingeApplicationException(1310);
				}
		} finally {
			super.closeHibernateSession();
		}
	}    
	    public ItemLicitacao excluirItemLicitacao(ItemLicitacao itemLicitacao, boolean isCommit)
	    	throws SfingeApplicationException, SfingeHibernateException,
	    	       SfingeBusinessException
	   	{
		  try
		  {
			System.out.println("Cotacao ");
			// Cotacoes of the item are removed before the item itself. Deleting the item first
			// would leave rows that reference it.
			this.getCotacaoInstanceDAO().excluirCotacaoPorItemLicitacao(itemLicitacao.getId(), super.getIdentificadorUnidadeGestora());
			System.out.println("Item " + itemLicitacao.getId());
			this.getInstanceDAO().excluirItemLicitacao(itemLicitacao.getId(),
    		                                                         super.getIdentificadorUnidadeGestora()); 
		    // With isCommit false the caller owns the transaction and must commit or roll back.
		    // The session is still closed in finally either way.
		    if (isCommit)
		    {
		      super.commit();
		    }
		    return itemLicitacao;
		  }
		  catch (HibernateException e)
		  {
		    super.rollback();
		    // Verifica se o codigo do erro eh referente a criacao de FK.
		    if (super.isForeignKeyError(e))
		    {
		       throw new SfingeApplicationException(1309);
		    }
		    // Verifica se entao o codigo do erro eh referente a unicidade do dado
		    else if (super.isUniqueError(e))
		    {
		      throw new SfingeApplicationException(1309);
		    }
		    else
		    {
		      throw new SfingeApplicationException(1309);
		    }
		  }
		 
		  finally
		  {
		    // fecha sessao
		    super.closeHibernateSession();
		  }
	   }

		/**
		 * Recupera a Classe que trata dados Relacionados com o bean ProcessoLicitatorio
		 */
		private ProcessoLicitatorioDAO getProcessoLicitatorioDAO() throws SfingeHibernateException, SfingeApplicationException{

			// A throwaway ProcessoLicitatorioBO is built with this BO's session and unidade
			// gestora only to obtain its DAO.
			return new ProcessoLicitatorioBO(getSessionID(), getIdentificadorUnidadeGestora()).getInstanceDAO();
		}
	
	/**
	 * * Este metodo getItemLicitacao realiza a consulta do objeto do tipo
	 * ItemLicitacao na base de dados a partir do seu identificador
	 * 
	 * @param idItemLicitacao Identificador do itemLicitacao.
	 * @return a lista dos objetos do tipo itemLicitacao
	 * @exception SfingeApplicationException
	 * @exception SfingeHibernateException
	 */
	public List getItemLicitacao(long idItemLicitacao)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getItemLicitacao(idItemLicitacao,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// The DAO's 1303 error is wrapped again as 1303 with the original as cause.
			throw new SfingeApplicationException(1303, e);
		} finally {
			closeHibernateSession();
		}
	}
	
	/**
	 * Este metodo realiza a consulta dos objetos do tipo
	 * ItemLicitacao na base de dados a partir do identificador do processo licitatorio
	 * 
	 * @param idLicitacao Identificador do processo licitatorio.
	 * @return a lista dos objetos do tipo itemLicitacao com Licitacao
	 * @exception SfingeApplicationException
	 * @exception SfingeHibernateException
	 */
	public List getListaItemLicitacao(long idLicitacao)
			throws SfingeApplicationException, SfingeHibernateException {
		// Unlike getItemLicitacao, this does not close the session, so the caller must do it.
		return getInstanceDAO().getListaItemLicitacao(idLicitacao,
				super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 *  * Verifica se a Data de Homologacao do Item Licitacao for maior ou igual
	 * que a data de abertura da Licitacao
	 * 
	 * @param itemLicitacao
	 * @throws SfingeBusinessException
	 */	
	public void DataHomologacaoMaiorIgualDataAbertura(ItemLicitacao itemLicitacao)throws SfingeBusinessException{
		// Dates are compared as yyyyMMdd numbers, so the time of day is ignored. For example,
		// 2023-05-10 14:00 becomes 20230510.
		SimpleDateFormat formatYyyyMmDd =  new SimpleDateFormat("yyyyMMdd");
		
		// A missing date counts as 0. With no homologacao date and a set abertura date, the check
		// fails; with no abertura date, it always passes.
		long dtHomologacao = itemLicitacao.getDataHomologacaoItem()==null?0:Long.parseLong(formatYyyyMmDd.format(itemLicitacao.getDataHomologacaoItem()));
		long dtAbertCetame = itemLicitacao.getProcessoLicitatorio().getDataAberturaCertame()==null?0:Long.parseLong(formatYyyyMmDd.format(itemLicitacao.getProcessoLicitatorio().getDataAberturaCertame()));
		
		// An equal date passes. Only a homologacao strictly earlier than the abertura raises 2601.
		if(dtHomologacao < dtAbertCetame)
			throw new SfingeBusinessException(2601);
	}

	/**
	 * Este metodo realiza a consulta dos objetos do tipo
	 * ItemLicitacao na base de dados a partir da competencia
	 * 
	 * @param competencia Competencia dos itens de licitacao.
	 * @return a lista dos objetos do tipo itemLicitacao
	 * @exception SfingeApplicationException
	 * @exception SfingeHibernateException
	 */
	public List getListaItemLicitacaoPorCompetencia(long competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getListaItemLicitacaoPorCompetencia(competencia,
				super.getIdentificadorUnidadeGestora());
	}
	/**
	* Verifica regra de negocio nao associada a um bean.
	* Nao ha regras para ItemLicitacao.
	* @param bean
	* @param lstErro
	*/
	public void verificarRegraNegocioRem(Object bean, List lstErro){	
	}
	
	 /**
     * Verifica Regra de negocio na remoção do bean.
     * 
     * Não há regras a verificar antes da remoção de ItemLicitacao.
     * @param lstErro
     */
    public void verificarRegraNegocioRem(List lstErro){}

	/**
	* Verifica se é uma regra individual <br>
	* Se for BO individual Grupo de Regras de ... <br>
	* Deve retornar false <br>
	* @return
	*/
	public boolean verificarRegraIndividual(){
		// Returning false marks this BO as not individual in the rule grouping.
		return false;
	}
	/**
     * Verifica regras de negocios referentes as importacoes nao associadas a um bean.
     * Nao ha regras para ItemLicitacao.
     * 
     * @param bean
     * @param lstErro
     */
	public void verificarRegraImportacao(Object bean, List lstErro){}
	
	/**
     * 
     * Este método realiza o cadastro do objeto
     * ItemLicitacao.
	 */
    public void insereImportacao(Object obj)
    throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
  {
      try
      {
    	  // No commit and no session close here; the import caller owns the transaction.
    	  this.getInstanceDAO().incluirItemLicitacao((ItemLicitacao) obj,
	                                                           super.getIdentificadorUnidadeGestora());
      }
      catch (SfingeApplicationException e)
      {
        // A unique-key violation during import becomes business error 2604, matching
        // verificarChaveUnica. Any other application error is rethrown unchanged.
        if (SfingeBusinessDAO.isUniqueError(e))
        {
          throw new SfingeBusinessException(2604);
        }
        else
        {
          throw e;
        }
      }
      catch (ClassCastException e)
      {
        // An object that is not an ItemLicitacao is reported as business error 1312 instead of a
        // raw cast failure.
        throw new SfingeBusinessException(1312, e);
      } 
  }    
    /**
     * 
     * Checa se os parâmetros da chave primária/única existem no banco.
     * Se existirem dispara a exception adequada.
     *  
     * @param obj 
     * @throws SfingeUniqueKeyException
     */
	public void verificarChaveUnica(Object obj) 
	  throws SfingeApplicationException, SfingeHibernateException, 
		 	  SfingeUniqueKeyException{    
		ItemLicitacao itemLicitacao = (ItemLicitacao) obj;
		// The unique key is (numeroSequencialItem, processo licitatorio id) within the unidade
		// gestora. A null processoLicitatorio fails with NullPointerException.
		if(this.getChaveUnica(itemLicitacao.getNumeroSequencialItem(), itemLicitacao.getProcessoLicitatorio().getId()) != null){
			 throw new SfingeUniqueKeyException(2604);
		}
	}      
    
    /**
     * Este método realiza a consulta na base de dados
     * através da chave única do objeto do tipo ItemLicitacao
     */
    public ItemLicitacao getChaveUnica(long numeroSequencialItem, long identificadorProcessoLicitatorio)
       throws SfingeApplicationException, SfingeHibernateException
    {
      return this.getInstanceDAO().getChaveUnica(numeroSequencialItem, identificadorProcessoLicitatorio, this.getIdentificadorUnidadeGestora());
    }    

    /**
     * A partir do número sequencial do item e do processo licitatório,
     * o serviço deverá retornar o objeto preenchido
     */
    public ItemLicitacao get(long numeroSequencialItem, long identificadorProcessoLicitatorio)
       throws SfingeApplicationException, SfingeHibernateException
    {
      return this.getInstanceDAO().get(numeroSequencialItem, identificadorProcessoLicitatorio, this.getIdentificadorUnidadeGestora());
    }   

    
    public Map countRelacionamentos(ItemLicitacao itemLicitacao)
	  throws SfingeApplicationException, SfingeHibernateException{

	    Map retorno = new HashMap();
	    
	    List listaCotacaoItem = null;
	    
	    // Cotacoes do item
	    listaCotacaoItem = this.getCotacaoInstanceDAO().getListaCotacaoPorItem(itemLicitacao.getId(), super
	                                                 .getIdentificadorUnidadeGestora());
	    // The Class is resolved by name once and cached in a static field. Unsynchronized
	    // concurrent first calls just resolve the same class twice.
	    if (cotacaoClass == null) {
	    	try {
	    		cotacaoClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
	    	} catch (ClassNotFoundException e) {
	    		throw new NoClassDefFoundError(e.getMessage());
	    	}
	    }
	    // The map is keyed by bean class with the count of dependent rows, e.g. {Cotacao -> 3}.
	    // Only cotacoes are counted.
	    retorno.put(cotacaoClass, 
	    		new Integer(ExclusaoUtil.getTamanhoLista(listaCotacaoItem)));
	   
	    return retorno;
	}
    static Class cotacaoClass;
    
    /**
	 * Recupera todos os ItemLicitacao do Banco para o cache.
	 * Retorna null em caso de erro.
	 */
	public HashMap getCache() 
	{
		// The key is "numeroSequencialItem.processoId", e.g. item 4 of processo 17 gives "4.17". A
		// duplicate key keeps the last item.
		HashMap hashMap = new HashMap();
		List lista = new ArrayList();
		try {
				
			lista = this.getInstanceDAO().getListaItemLicitacao(this.getIdentificadorUnidadeGestora());
			Iterator iter = lista.iterator();
			while (iter.hasNext())  {
				ItemLicitacao itemLicitacao = (ItemLicitacao)iter.next();
				hashMap.put(new StringBuffer().append(itemLicitacao.getNumeroSequencialItem()).append(".").append(itemLicitacao.getProcessoLicitatorio().getId()).toString(), 
						itemLicitacao);
				
			}
		} catch(Exception e)
		{
			// Any failure, including a null processoLicitatorio, yields null rather than an empty
			// map, so callers must check for null.
			return null;
		}		
		
		return hashMap;
	}

}

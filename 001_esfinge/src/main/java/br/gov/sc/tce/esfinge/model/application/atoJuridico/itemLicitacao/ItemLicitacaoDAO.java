/*
 * Stores, changes, deletes and looks up ItemLicitacao rows for one unidade gestora, whose
 * identifier is passed into every method and added to every query or save call. Each method works
 * on the Hibernate session inherited from SfingeBusinessDAO and never commits; the shown
 * ItemLicitacaoBO commits or rolls back afterwards and closes the session. Every
 * HibernateException is wrapped in a SfingeApplicationException with a fixed code: 1304 for
 * insert, 1310 for update, 1309 for both deletes and 1303 for every query. The native SQL and
 * criteria queries share the static itemLicitacaoClass, which is loaded on first use.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class ItemLicitacaoDAO extends SfingeBusinessDAO {

    public ItemLicitacaoDAO(String sessionID)
    throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    /**
     *
     * Este método realiza o cadastro do objeto ItemLicitacao.
     *
     */
    public ItemLicitacao incluirItemLicitacao(ItemLicitacao itemLicitacao, int identificadorUnidadeGestora)
       throws SfingeHibernateException, SfingeApplicationException{
        try {
            // The unit identifier goes to the inherited salvar together with the bean, and the
            // method returns the same reference it received, not a reloaded copy.
            super.salvar(itemLicitacao, identificadorUnidadeGestora);
            return itemLicitacao;
        } catch (HibernateException e) {
        	// The shown BO's insereImportacao inspects this wrapped exception with isUniqueError
        	// to turn a duplicate key into business error 2604.
        	throw new SfingeApplicationException(1304, e);
        }
    }

    /**
     *
     * Este método altera o objeto ItemLicitacao.
     *
     */
    public ItemLicitacao alterarItemLicitacao(ItemLicitacao itemLicitacao, int identificadorUnidadeGestora)
       throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.update(itemLicitacao, identificadorUnidadeGestora);
            return itemLicitacao;
        } catch (HibernateException e) {
        	throw new SfingeApplicationException(1310, e);
        }
    }    
    
    /**
     *
     * Este método tem como finalidade deletar o objeto ItemLicitacao.
     *
     */
    public void excluirItemLicitacao(long idItemLicitacao, int identificadorUnidadeGestora)
    throws SfingeHibernateException, SfingeApplicationException {
        try {
            // This is HQL naming the objects to remove, with both numbers joined straight into the
            // text; for example item 15 in unit 3 gives "... where Identificador = 15 and
            // identificadorUnidadeGestora = 3". The unit filter limits the delete to the current
            // unit's rows.
            String sql = "select " +
                         "itemLicitacao " +
                         "from ItemLicitacao itemLicitacao " +
                         "where Identificador = " + idItemLicitacao + " and identificadorUnidadeGestora = " +
                         identificadorUnidadeGestora;
            // Hibernate 2's Session.delete(String) runs the query and deletes each object it
            // returns. The count it returns is ignored, so an identifier that matches nothing
            // deletes nothing and raises no error.
            super.getHibernateSession().delete(sql);
        }
        catch (HibernateException e) {
            throw new SfingeApplicationException(1309, e);
        }
    }

    
    /**
     *
     * Consulta o ItemLicitacao a partir do seu identificador.
     *
     * @param idItemLicitacao
     * @return
     * @throws SfingeApplicationException
     */
    public List getItemLicitacao(long idItemLicitacao, int identificadorUnidadeGestora)
       throws SfingeApplicationException, SfingeHibernateException {
       
       // The result is always a list, empty when the identifier does not exist in this unit, even
       // though at most one row is expected.
       List listItemLicitacao = new ArrayList();
       try {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT i FROM ItemLicitacao i ");
        sql.append("WHERE i.id = ".concat(String.valueOf(idItemLicitacao)));
        sql.append(" and i.identificadorUnidadeGestora = "+identificadorUnidadeGestora);
		
		// Session.iterate returns the identifiers first and loads each object as next() reaches
		// it. Copying everything into the ArrayList forces every object to load before the BO
		// closes the session in its finally block.
		Iterator it = super.getHibernateSession().iterate(sql.toString());
	
		while (it.hasNext()){
			listItemLicitacao.add(it.next());
		}
		
		return listItemLicitacao;
		
       }
       catch (HibernateException e) {
       		throw new SfingeApplicationException(1303, e);
       }
    }
    /**
    *
    * Consulta todos os ItemLicitacao da unidade gestora.
    *
    * @param identificadorUnidadeGestora
    * @return
    * @throws SfingeApplicationException
    */
   public List getLstItemLicitacao(int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {
      
      // Same pattern as getItemLicitacao but without the id filter, so every item of the unit is
      // loaded through iterate and copied out.
      List listItemLicitacao = new ArrayList();
      try {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT i FROM ItemLicitacao i ");
       sql.append(" where i.identificadorUnidadeGestora = "+identificadorUnidadeGestora);
		Iterator it = super.getHibernateSession().iterate(sql.toString());
	
		while (it.hasNext()){
			listItemLicitacao.add(it.next());
		}
		
		return listItemLicitacao;
		
      }
      catch (HibernateException e) {
      		throw new SfingeApplicationException(1303, e);
      }
   }


    /**
     * This static field is shared by all instances and filled the first time any query needs the
     * entity class. The ternary expressions below read it or assign it in place.
     */
    static Class itemLicitacaoClass;

    /**
     * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError so the loader can
     * be called inside a ternary expression without a try block.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     *
     * Consulta os ItemLicitacao de um processo licitatorio.
     *
     * @param idLicitacao
     * @return
     * @throws SfingeApplicationException
     */
    public List getListaItemLicitacao(long idLicitacao, int identificadorUnidadeGestora)
       throws SfingeApplicationException, SfingeHibernateException {
       try {
        StringBuffer sql = new StringBuffer();
        // In this native SQL query Hibernate expands {itemLicitacao.*} into the mapped columns for
        // the alias itemLicitacao. The alias passed to createSQLQuery must match it.
        sql.append("SELECT {itemLicitacao.*} FROM ItemLicitacao {itemLicitacao} ");
        sql.append(" WHERE itemLicitacao.identificadorProcessoLicitatorio = ".concat(String.valueOf(idLicitacao)));
        sql.append(" and itemLicitacao.identificadorUnidadeGestora = "+identificadorUnidadeGestora);

        // The class argument tells Hibernate which entity to build from each row, so list()
        // returns ItemLicitacao objects rather than raw column arrays.
        Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "itemLicitacao", itemLicitacaoClass == null ? itemLicitacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao") : itemLicitacaoClass);
        return sqlQuery.list();
       }
       catch (HibernateException e) {
          throw new SfingeApplicationException(1303, e);
       }
    }

    /**
    *
    * Consulta todos os ItemLicitacao da unidade gestora.
    *
    * @param identificadorUnidadeGestora
    * @return
    * @throws SfingeApplicationException
    */
   public List getListaItemLicitacao(int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {
      // Returns every item of the unit as entities; the shown BO's getCache keys these by
      // numeroSequencialItem and processo id.
      try {
       StringBuffer sql = new StringBuffer();
       sql.append("SELECT {itemLicitacao.*} FROM ItemLicitacao {itemLicitacao} ");
       sql.append(" WHERE itemLicitacao.identificadorUnidadeGestora = "+identificadorUnidadeGestora);

       Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "itemLicitacao", itemLicitacaoClass == null ? itemLicitacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao") : itemLicitacaoClass);
       return sqlQuery.list();
      }
      catch (HibernateException e) {
         throw new SfingeApplicationException(1303, e);
      }
   }

   /**
    * Este método faz a remoção ItemLicitacao a partir do identificador do
    * ProcessoLicitatorio.
    *  
    * @param identificador identificador do ProcessoLicitatorio
    * @exception SfingeHibernateException
    * @exception SfingeApplicationException
    */
   public void excluirItemLicitacaoPorProcesso(long identificador, int identificadorUnidadeGestora)
      throws SfingeHibernateException, SfingeApplicationException {
      // Removes all items of one processo licitatorio within the unit through the same HQL-delete
      // mechanism as excluirItemLicitacao. Cotacoes tied to those items are not touched here.
      try {
          String sql = "select " +
          "itemLicitacao " +
          "from ItemLicitacao itemLicitacao " +
          "where IdentificadorProcessoLicitatorio = " + identificador + " and identificadorUnidadeGestora = " +
          identificadorUnidadeGestora;
          getHibernateSession().delete(sql);
      }
      catch (HibernateException e) {
      		throw new SfingeApplicationException(1309, e);
      }
   }
   
   /**
    *
    * Consulta os ItemLicitacao cujo processo licitatorio pertence a competencia.
    *
    * @param competencia
    * @return
    * @throws SfingeApplicationException, SfingeHibernateException 
    */
   public List getListaItemLicitacaoProcessoLicPorCompetencia(long competencia, int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {
      try {
          StringBuffer sql = new StringBuffer();
          // The competencia filter reads the column from ProcessoLicitatorio, so items are chosen
          // by the period of their processo, not by any column on the item itself.
          sql.append("SELECT {iL.*} FROM ItemLicitacao iL, ProcessoLicitatorio pL ");
          sql.append(" WHERE iL.identificadorProcessoLicitatorio = pL.identificador");
          sql.append(" AND   pL.competencia = "+competencia);
          // Both tables are filtered by the unit, so a processo of another unit never joins in
          // even if identifiers collide.
          sql.append(" and pL.identificadorUnidadeGestora = "+identificadorUnidadeGestora);
          sql.append(" and iL.identificadorUnidadeGestora = "+identificadorUnidadeGestora);

          Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString().toString(), "iL", itemLicitacaoClass == null ? itemLicitacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao") : itemLicitacaoClass);
          return sqlQuery.list();
      }
      catch (HibernateException e) {
          throw new SfingeApplicationException(1303, e);
      }
   }

   /**
    *
    * Consulta os ItemLicitacao da competencia.
    *
    * @param competencia
    * @return
    * @throws SfingeApplicationException, SfingeHibernateException 
    */
   public List getListaItemLicitacaoPorCompetencia(long competencia, int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {
      try {
          StringBuffer sql = new StringBuffer();
          // Unlike the previous method, this filters on the item's own competencia column, with no
          // join.
          sql.append("SELECT {iL.*} FROM ItemLicitacao iL");
          sql.append(" where iL.competencia = "+competencia);
          sql.append(" and iL.identificadorUnidadeGestora = "+identificadorUnidadeGestora);
          
          Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString().toString(), "iL", itemLicitacaoClass == null ? itemLicitacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao") : itemLicitacaoClass);
          return sqlQuery.list();
      }
      catch (HibernateException e) {
          throw new SfingeApplicationException(1303, e);
      }
   }
   
   /**
    * 
    * Este método verifica se ja existe o objeto do tipo ItemLicitacao
    * com o número sequencial do item no processo licitatório.
    * 
    * 
    * @param numeroSequencialItem
    * @param identificadorProcessoLicitatorio
    * @return
    * @throws SfingeApplicationException, SfingeHibernateException 
    */
   public ItemLicitacao getChaveUnica(long numeroSequencialItem, long identificadorProcessoLicitatorio, int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {
      // Looks up the unique key (sequence number, processo, unit) and returns null when no row
      // matches. The shown BO's verificarChaveUnica treats any non-null result as a duplicate.
      try {
          ItemLicitacao itemLicitacao = null;
          Session hibernateSession = super.getHibernateSession();
          // The primitives are boxed because Expression.eq takes an Object.
          // "processoLicitatorio.id" compares the id of the associated processo rather than
          // loading it.
          itemLicitacao = (ItemLicitacao) hibernateSession.createCriteria(itemLicitacaoClass == null ? itemLicitacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao") : itemLicitacaoClass).
		                    add(Expression.eq("numeroSequencialItem", new Long(numeroSequencialItem))).
		                    add(Expression.eq("processoLicitatorio.id", new Long(identificadorProcessoLicitatorio))).
		                    add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
	                    .uniqueResult();                    
          return itemLicitacao;
      }
      catch (HibernateException e) {
          throw new SfingeApplicationException(1303, e);
      }
   }    
   
   /**
    * 
    * A partir do número sequencial do item e do processo licitatório,
    * o serviço deverá retornar o objeto preenchido
    * @throws SfingeApplicationException, SfingeHibernateException 
    */
   public ItemLicitacao get(long numeroSequencialItem, long identificadorProcessoLicitatorio, int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {
      // Same key as getChaveUnica but through native SQL. For example, sequence 7, processo 40 and
      // unit 3 give "... where iL.identificadorUnidadeGestora = 3 and
      // iL.identificadorProcessoLicitatorio = 40 and iL.numeroSequencialItem = '7'", with the
      // sequence number written as a quoted literal.
      try {
          StringBuffer sql = new StringBuffer();
          sql.append("SELECT {iL.*} FROM ItemLicitacao iL");
          sql.append(" where iL.identificadorUnidadeGestora = "+identificadorUnidadeGestora);
          sql.append(" and iL.identificadorProcessoLicitatorio = "+identificadorProcessoLicitatorio);
          sql.append(" and iL.numeroSequencialItem = '"+numeroSequencialItem+"'");
          
          Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "iL", itemLicitacaoClass == null ? itemLicitacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao") : itemLicitacaoClass);
          // Returns null when the key is absent. More than one matching row makes uniqueResult
          // throw, and that error becomes code 1303.
          return (ItemLicitacao) sqlQuery.uniqueResult();
      }
      catch (HibernateException e) {
          throw new SfingeApplicationException(1303, e);
      }
   }

}

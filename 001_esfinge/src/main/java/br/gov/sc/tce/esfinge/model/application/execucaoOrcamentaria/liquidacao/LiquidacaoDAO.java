/*
 * Stores, deletes and queries Liquidacao records through the Hibernate session inherited from
 * SfingeBusinessDAO. Inserts and updates go through the superclass's salvar and update helpers
 * along with the managing unit identifier. Reads build native SQL with {alias.*} tokens for
 * createSQLQuery, or use HQL iterate and Criteria, and all but getQuantidadeLinha filter by
 * identificadorUnidadeGestora. Methods that catch HibernateException rewrap it as
 * SfingeApplicationException with a numeric code: 1303 for reads, 1304 for inserts, 1309 for
 * deletes and 1310 for updates. Methods that declare HibernateException let it reach the caller
 * unwrapped.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Every method gets its Hibernate session from the superclass, which is built from the session id
 * given to the constructor.
 */
public class LiquidacaoDAO extends SfingeBusinessDAO {

    public LiquidacaoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    public void incluirLiquidacao(Liquidacao liquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // The unit identifier goes to the superclass together with the entity. A
            // HibernateException becomes application error 1304, and alterarLiquidacao below does
            // the same with 1310.
            super.salvar(liquidacao, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304, e);
        }
    }

    public void alterarLiquidacao(Liquidacao liquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.update(liquidacao, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310, e);
        }
    }

    public void excluirLiquidacao(long idLiquidacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // The string is HQL over the mapped entity, matching both Identificador and the unit.
            // Session.delete(String) deletes every object the query returns, so an id that belongs
            // to another unit deletes nothing instead of raising an error.
            String sql = new StringBuffer("SELECT Liquidacao FROM Liquidacao Liquidacao").append(" WHERE Identificador = ").append(idLiquidacao).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
            super.getHibernateSession().delete(sql);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309, e);
        }

    }

    /**
     * Lists the unit's rows for one subempenho. A null subempenho throws NullPointerException at
     * getId before any query is built.
     */
    public List getLiquidacao(Subempenho subempenho, int identificadorUnidadeGestora) throws HibernateException,
            SfingeHibernateException {

        StringBuffer sql = new StringBuffer();
        // createSQLQuery expands {li.*} into the columns mapped for alias li, which is what lets
        // the plain SQL rows come back as Liquidacao objects.
        sql.append("select {li.*} ");
        sql.append("from Liquidacao li ");
        sql.append(new StringBuffer("where li.identificadorSubEmpenho = ").append(subempenho.getId()).toString());

        sql.append(new StringBuffer(" and  li.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

        return super.getHibernateSession().createSQLQuery(sql.toString(), "li",
                Liquidacao.class).list();

    }

    /**
     * Lists the rows of one empenho within the unit, and lets HibernateException reach the caller
     * unwrapped.
     */
    public List getLiquidacaoPorEmpenho(Empenho empenho, int identificadorUnidadeGestora) throws HibernateException,
            SfingeHibernateException {

        StringBuffer sql = new StringBuffer();
        sql.append("select {li.*} ");
        sql.append("from Liquidacao li ");
        sql.append(new StringBuffer("where li.identificadorEmpenho = ").append(empenho.getId()).toString());
        sql.append(new StringBuffer(" and  li.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

        return super.getHibernateSession().createSQLQuery(sql.toString(), "li",
                Liquidacao.class).list();

    }

    /**
     * The main filter is the parent empenho's id, so subempenho.getEmpenho() must not be null.
     */
    public List getLiquidacao(Subempenho subempenho, boolean subEmpenhoIsNull, int identificadorUnidadeGestora)
            throws HibernateException, SfingeHibernateException {

        StringBuffer sql = new StringBuffer();
        sql.append("select {li.*} ");
        sql.append("from Liquidacao li ");
        sql.append(new StringBuffer("where li.identificadorEmpenho = ").append(subempenho.getEmpenho().getId()).toString());

        // When the flag is true, the parentheses keep the OR inside the empenho and unit
        // conditions. For empenho 7 and subempenho 3 the clause reads: li.identificadorEmpenho = 7
        // and (li.identificadorSubEmpenho = 3 or li.identificadorSubEmpenho is null) and the unit
        // test.
        if (subEmpenhoIsNull) {
            sql.append(new StringBuffer(" and (li.identificadorSubEmpenho = ").append(subempenho.getId()).toString());
            // Returns rows whose identificadorSubEmpenho equals the given id or is null.
            sql.append(" or li.identificadorSubEmpenho is null)");
        } else {
            sql.append(new StringBuffer(" and li.identificadorSubEmpenho = ").append(subempenho.getId()).toString());
        }

        sql.append(new StringBuffer(" and  li.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

        System.out.println(new StringBuffer("Sql:").append(sql.toString()).toString());
        return super.getHibernateSession().createSQLQuery(sql.toString(), "li",
                Liquidacao.class).list();

    }

    /**
     * Runs the same SQL as getLiquidacaoPorEmpenho, resolved by overloading on the Empenho
     * parameter type.
     */
    public List getLiquidacao(Empenho empenho, int identificadorUnidadeGestora) throws HibernateException,
            SfingeHibernateException {

        StringBuffer sql = new StringBuffer();
        sql.append("select {li.*} ");
        sql.append("from Liquidacao li ");
        sql.append(new StringBuffer("where li.identificadorEmpenho = ").append(empenho.getId()).toString());
        sql.append(new StringBuffer(" and  li.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

        return super.getHibernateSession().createSQLQuery(sql.toString(), "li",
                Liquidacao.class).list();

    }

    /**
     * Lists the unit's rows for one competencia. When nothing matches, the result is an empty list
     * rather than null.
     */
    public List getLiquidacaoPorCompetencia(int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try{
		
	        StringBuffer sql = new StringBuffer();
	        sql.append("select {l.*} from Liquidacao l ");
	        sql.append(new StringBuffer("where l.competencia = ").append(competencia).toString() );
	        sql.append( new StringBuffer( " and  l.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	
	        return super.getHibernateSession().createSQLQuery(sql.toString(), "l", Liquidacao.class).list();
        } catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
        } 
    }

    /**
     * Runs the same query as getLiquidacaoPorCompetencia, but takes the competencia as a long.
     */
    public List getLstLiquidacaoPorCompetencia(long numCompetencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            
	     
	        StringBuffer sql = new StringBuffer();
	        sql.append("select {l.*} from Liquidacao l ");
	        sql.append(new StringBuffer("where l.competencia = ").append(numCompetencia).toString());
	        sql.append(new StringBuffer( " and  l.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	
	        return super.getHibernateSession().createSQLQuery(sql.toString(), "l", Liquidacao.class).list();
        } catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
        } 
    }
    
    /**
     * Runs the same query as getLiquidacaoPorEmpenho, but rewraps a HibernateException as error
     * 1303.
     */
    public List getRegistosLiquidacaoPorEmpenho(Empenho empenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
    	try{
	        StringBuffer sql = new StringBuffer();
	        sql.append("select {l.*} from Liquidacao l ");
	        sql.append(new StringBuffer("where l.identificadorEmpenho = ").append(empenho.getId()).toString());
	        sql.append(new StringBuffer( " and  l.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	
	        return super.getHibernateSession().createSQLQuery(sql.toString(), "l", Liquidacao.class).list();
        } catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
        } 
    }

    public double getSomaValorLiquidacaoPorEmpenho(Empenho empenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {

    	try{
	        StringBuffer sql = new StringBuffer();
	        sql.append("select sum(li.valorLiquidacao) ");
	        sql.append("from Liquidacao li ");
	        // This is HQL, not SQL, so li.empenho.id follows the mapped association instead of
	        // naming a column.
	        sql.append(new StringBuffer("where li.empenho.id = ").append(empenho.getId()).toString());
	        sql.append(new StringBuffer(" and  li.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	
	        Iterator it = super.getHibernateSession().iterate(sql.toString());
	        // The aggregate query yields one row. When the empenho has no liquidations, sum is
	        // null and fails the instanceof test, so the method returns 0.0. Any non-Double sum
	        // type also falls through to 0.0.
	        if (it.hasNext()) {
	            Object obj = it.next();
	            if(obj instanceof Double){
	            	Double valor = (Double) obj;
	                return valor.doubleValue();
	            }        
	        }
	        return 0.0;
        } catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
        } 
    }

    /**
     * Busca a liquidação pela sua chave única; valores nulos são comparados com "is null".
     */
    public Liquidacao getChaveUnica(Date dataLiquidacao, 
    								Long identificadorEmpenho, 
    								Long identificadorSubempenho, 
    								String notaLiquidacao, 
    								int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        
    	try{
	        Liquidacao liquidacao = null;
	        Session session = super.getHibernateSession();
	        // Null key parts become isNull restrictions, so two records that both lack a
	        // subempenho still count as the same key. uniqueResult returns null when nothing
	        // matches and throws when several rows match, which the catch turns into error 1303.
	        liquidacao =  (Liquidacao)session.createCriteria(Liquidacao.class)
											.add(Expression.eq("dataLiquidacao", dataLiquidacao))
											.add(identificadorEmpenho != null ? Expression.eq("empenho.id", identificadorEmpenho): Expression.isNull("empenho.id"))
											.add(identificadorSubempenho != null ? Expression.eq("subEmpenho.id", identificadorSubempenho): Expression.isNull("subEmpenho.id"))
											.add(notaLiquidacao != null ? Expression.eq("notaLiquidacao", notaLiquidacao) : Expression.isNull("notaLiquidacao"))
											.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
											.uniqueResult();
	        return liquidacao;
        } catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
        } 
    }
    
    /**
     * select count(*) from LIQUIDACAO
     *
     * @return int
     */
    public int getQuantidadeLinha() throws SQLException, HibernateException, SfingeHibernateException {

        // Borrows the session's own JDBC connection and counts every row of the table across all
        // units.
        Connection conexao = super.getHibernateSession().connection();
        Statement statement = conexao.createStatement();
        String sql = "SELECT COUNT(*) " +
                "  FROM LIQUIDACAO " ;

        // Stays 0 if the result set comes back without a row.
        int quantidade = 0;
        ResultSet resultSet = null;

        try {
            resultSet = statement.executeQuery(sql);
            if (resultSet.next()) {
                quantidade = resultSet.getInt(1);
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
            }

            // The connection belongs to the session and stays open; a failure closing the result
            // set skips closing the statement.
            if (statement != null) {
                statement.close();
            }
        }

        return quantidade;
    }

	/**
	 * Combines an equality test on the unit with an IN restriction built from the values in
	 * competencias, and returns every Liquidacao matching both.
	 */
	public List listLiquidacaoPorCompetencias(List competencias, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session session = super.getHibernateSession();
			Criteria criteria = session.createCriteria(Liquidacao.class);
			criteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			criteria.add(Expression.in("competencia", competencias));
			List liquidacoes = criteria.list();
			return liquidacoes;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		} 
	}
	
}

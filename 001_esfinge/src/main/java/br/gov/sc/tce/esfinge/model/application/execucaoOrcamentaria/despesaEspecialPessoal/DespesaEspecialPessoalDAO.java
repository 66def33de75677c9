package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * Esta classe conterá os comandos para a manutenção
 * das informações, inseridas na entidade DespesaEspecialPessoal, 
 * que serão persistidas na base de dados.<br> 
 * Esta classe utiliza o <code>net.sf.hibernate</code> para sua persistencia 
 * na base de dados.
 */
public class DespesaEspecialPessoalDAO 
extends SfingeBusinessDAO {    


    /**
     * Este construtor repassa para o construtor de sua superclasse 
     * <CODE>SfingeBusinessDAO</CODE> o parâmetro recebido.
     * @param sessionID - identificador da sessão atual do módulo 
     */ 
    public DespesaEspecialPessoalDAO(String sessionID) 
    throws SfingeApplicationException, SfingeHibernateException{
        // Session identifier goes to SfingeBusinessDAO, which provides getHibernateSession, salvar
        // and update.
        super(sessionID);
    }


    /**
     * Retorna uma lista de despesaEspecialPessoal<br>
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaDespesaEspecialPessoal(int identificadorUnidadeGestora) 
    throws SfingeApplicationException, SfingeHibernateException {

        try {

            StringBuffer sql = new StringBuffer();
            // Native SQL: {despesaEspecialPessoal.*} is expanded by Hibernate to the mapped
            // columns of the alias registered in createSQLQuery.
            sql.append("SELECT {despesaEspecialPessoal.*} FROM DespesaEspecialPessoal despesaEspecialPessoal");
            // The int is concatenated into the SQL text, so the query is not parameterized. Only
            // numeric values reach it here.
            sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            return super.getHibernateSession().
            createSQLQuery(sql.toString(),
                    "despesaEspecialPessoal", DespesaEspecialPessoal.class).
                    list();

        } catch (HibernateException e) {
            // Only HibernateException is mapped, to code 1303. The caller commits nothing for a
            // read.
            throw new SfingeApplicationException(1303,e);		
        }		

    }


    /**
     * Este método fará a inclusão da DespesaEspecialPessoal.<br>
     * @param despesaEspecialPessoal
     * @param identificadorUnidadeGestora
     * @return DespesaEspecialPessoal
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public DespesaEspecialPessoal incluirDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal,
            int identificadorUnidadeGestora) 
    throws SfingeHibernateException, SfingeApplicationException {

        try{
            // The unit is handed to salvar along with the entity. The same object is returned, not
            // a reloaded copy.
            super.salvar(despesaEspecialPessoal, identificadorUnidadeGestora);
            return despesaEspecialPessoal;

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304,e);			
        }
    }


    /**
     * Altera os dados de despesaEspecialPessoal<br>
     * 
     * @param despesaEspecialPessoal
     * @param identificadorUnidadeGestora
     * @return DespesaEspecialPessoal
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public DespesaEspecialPessoal alterarDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal, 
            int identificadorUnidadeGestora) 
    throws SfingeHibernateException, SfingeApplicationException { 

        try {

            // Like salvar, update receives the unit explicitly, so the BO never passes session
            // data to the DAO.
            super.update(despesaEspecialPessoal, identificadorUnidadeGestora);
            return despesaEspecialPessoal;

        } catch(HibernateException hibernateException) {
            throw new SfingeApplicationException(1310, hibernateException);
        }		

    }


    /**
     * Excluir despesa
     * @param idDespesaEspecialPessoal
     * @param identificadorUnidadeGestora 
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public void excluirDespesaEspecialPessoal(long idDespesaEspecialPessoal, 
            int identificadorUnidadeGestora) 
    throws SfingeHibernateException, SfingeApplicationException {
        try{
            StringBuffer sql = new StringBuffer();
            // This is an HQL query string, not SQL. Session.delete(String) loads every matching
            // object and deletes each one, so zero matches deletes nothing without an error.
            sql.append("SELECT despesaEspecialPessoal FROM DespesaEspecialPessoal despesaEspecialPessoal ");
            sql.append(new StringBuffer("WHERE despesaEspecialPessoal.id = ").append(idDespesaEspecialPessoal).toString());
            // The unit condition keeps one unit from deleting another unit's records by id.
            sql.append(new StringBuffer(" AND  despesaEspecialPessoal.identificadorUnidadeGestora = ").
                    append(identificadorUnidadeGestora).toString());

            super.getHibernateSession().delete(sql.toString());

        } catch(HibernateException e) {
            throw new SfingeApplicationException(1309, e);
        }
    }    


    /**
     * Lista todas as despesa especial de pessoal de um determinado empenho.<br>
     * @param empenho
     * @param identificadorUnidadeGestora
     * @return List
     * @throws HibernateException
     * @throws SfingeHibernateException
     */
    public List getDespesaEspecialPessoalPorEmpenho(Empenho empenho, int identificadorUnidadeGestora)
    throws HibernateException, SfingeHibernateException {


        // This method does not catch HibernateException, unlike the others, so callers receive it
        // raw.
        StringBuffer sql = new StringBuffer();
        sql.append("select {de.*} ");                                  
        // Braces around the alias in FROM are the old Hibernate native-SQL alias form. They match
        // the "de" alias passed below.
        sql.append("from DespesaEspecialPessoal {de} ");
        // empenho must be non-null; its id is concatenated directly into the SQL.
        sql.append(new StringBuffer("where de.identificadorEmpenho = ").append(empenho.getId()).toString());
        sql.append(new StringBuffer(" and  de.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());


        return super.getHibernateSession().
        createSQLQuery(sql.toString(),
                "de", DespesaEspecialPessoal.class).
                list();		
    }


    /**
     * Lista todas as despesa especial de pessoal de um determinado precatorio.<br>
     * @param precatorio
     * @param identificadorUnidadeGestora
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getDespesaEspecialPessoalPorPrecatorio(Precatorio precatorio, int identificadorUnidadeGestora)
    throws SfingeApplicationException, SfingeHibernateException {

        try {

            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {despesaEspecialPessoal.*} FROM DespesaEspecialPessoal despesaEspecialPessoal");
            sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            // precatorio must be non-null. The unit and the precatorio id are both concatenated as
            // numbers.
            sql.append(new StringBuffer(" AND identificadorPrecatorio = ").append(precatorio.getId()).toString());       

            // Prints the full SQL to standard output on every call.
            System.out.println(new StringBuffer("sql1 = ").append((Object) sql).toString());
            return super.getHibernateSession().
            createSQLQuery(sql.toString(),
                    "despesaEspecialPessoal", DespesaEspecialPessoal.class).
                    list();           

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);      
        }      
    }


    /** Lista DespesaEspecialPessoal de uma competência
     *
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListDespesaEspecialPessoalPorCompetencia(long competencia, int identificadorUnidadeGestora)
    throws SfingeApplicationException, SfingeHibernateException {

        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {despesaEspecialPessoal.*} FROM DespesaEspecialPessoal despesaEspecialPessoal ");
            // competencia is compared as a number, so its encoding must match the stored column
            // exactly.
            sql.append(new StringBuffer("Where despesaEspecialPessoal.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and  despesaEspecialPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            return super.getHibernateSession().
            createSQLQuery(sql.toString(),
                    "despesaEspecialPessoal", DespesaEspecialPessoal.class).
                    list();


        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);	
        }
    }


    /**
     * Método para permitir a implementação da chave única na DespesaEspecialPessoal.<br>
     * Ou seja, para que não seja possível lançar duas despesas com um mesmo empenho.<br>
     * @param idEmpenho
     * @param identificadorUnidadeGestora
     * @return DespesaEspecialPessoal
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public DespesaEspecialPessoal getChaveUnica(long idEmpenho, int identificadorUnidadeGestora) 
    throws SfingeApplicationException, SfingeHibernateException {


        // Remains null when no record exists, which the BO treats as "key free".
        DespesaEspecialPessoal despesaEspecialPessoal = null;

        try{
            despesaEspecialPessoal = 
                (DespesaEspecialPessoal) super.getHibernateSession().
                createCriteria(DespesaEspecialPessoal.class).
                add(Expression.eq("empenho.id", new Long(idEmpenho))).
                add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).
                uniqueResult();  

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);	
        }

        return despesaEspecialPessoal; 		

    }      



}

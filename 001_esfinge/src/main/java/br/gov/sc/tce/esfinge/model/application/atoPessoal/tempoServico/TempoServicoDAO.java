/*
 * Reads and writes TempoServico rows through the Hibernate session that the parent DAO opens for
 * the given session ID. Each read query filters by the managing unit
 * (identificadorUnidadeGestora). The list, by-id and competence reads use native SQL mapped onto
 * TempoServico through the "tempoServico" alias, while the unique-key read uses a Criteria query.
 * Insert, update and delete only hand the bean to the parent or the session and let
 * HibernateException reach the caller, since TempoServicoBO commits, rolls back and closes the
 * session. Read failures are wrapped as SfingeApplicationException code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class TempoServicoDAO extends SfingeBusinessDAO {

  /**
   * @param sessionID
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   */
  public TempoServicoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
    super(sessionID);
  }



  public List getListaTempoServico(long idAtoPessoal, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
    try {
      StringBuffer sql = new StringBuffer();
      // Hibernate expands {tempoServico.*} into the mapped columns of the alias named as the
      // second argument of createSQLQuery, so the alias here and in the call must match.
      sql.append("SELECT {tempoServico.*} FROM TempoServico {tempoServico} ");
      sql.append(" WHERE tempoServico.identificadorAtoPessoal = " + idAtoPessoal);
      sql.append(" AND   tempoServico.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
      Session hibernateSession = this.getHibernateSession();
      // An act with no time-of-service rows gives an empty list.
      // TempoServicoBO.countRelacionamentos uses that list's size to decide whether the record has
      // dependants.
      return (hibernateSession.createSQLQuery(sql.toString(), "tempoServico", TempoServico.class).list());
    } catch (HibernateException e) {
      throw new SfingeApplicationException(1303L, e);
    }
  }
 
  
 
  /**
   * Obtém o Tempo Serviço, a partir do seu id.
   * 
   * @param identificador
   *          id do TempoServico a ser procurado,
   * @param identificadorUnidadeGestora
   *          Unidade Gestora correspondente ao TempoServico.
   * @return TempoServico cadastrado.
   * @throws SfingeApplicationException
   *           caso não seja possível realizar uma busca.
   * @throws SfingeHibernateException
   */
  public TempoServico getTempoServicoPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
    try {
      StringBuffer sql = new StringBuffer();
      // The lookup uses IdentificadorAtoPessoal, so identificador is the act's id, not the TempoServico's.
      sql.append("SELECT {tempoServico.*} FROM TempoServico tempoServico where " + "IdentificadorAtoPessoal = " + identificador);
      sql.append(" AND identificadorUnidadeGestora = " + identificadorUnidadeGestora);
      Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "tempoServico", TempoServico.class);
      // Capping at one row keeps uniqueResult from failing when the act has several rows, for
      // example one per origin. The first row returned is then the result, and the call gives null
      // when nothing matches.
      sqlQuery.setMaxResults(1);
      return (TempoServico) sqlQuery.uniqueResult();
    } catch (HibernateException e) {
      throw new SfingeApplicationException(1303L, e);
    }
  }
  
  public TempoServico incluiTempoServico(TempoServico tempoServico, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
    // The caller must have set the id and unit on the bean already. TempoServicoBO copies the act
    // id and unit before calling this, and a unique-key failure surfaces as HibernateException,
    // which the BO maps to code 3804.
    super.salvar(tempoServico, identificadorUnidadeGestora);
    return tempoServico;
  }

  public TempoServico alteraTempoServico(TempoServico tempoServico, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
    super.update(tempoServico, identificadorUnidadeGestora);
    return tempoServico;
  }

  public TempoServico excluiTempoServico(TempoServico tempoServico, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
    StringBuffer sql = new StringBuffer();
    sql.append("SELECT b");
    sql.append(" FROM  TempoServico b");
    // The match is only on the bean's id plus the unit, so just the id needs to be filled in on
    // the bean passed here.
    sql.append(" WHERE identificador = " + tempoServico.getId());
    sql.append(" AND   identificadorUnidadeGestora = " + identificadorUnidadeGestora);
    // Hibernate 2's delete(String) runs this query and deletes each object it returns. Nothing is
    // committed here; the BO commits or rolls back afterwards.
    this.getHibernateSession().delete(sql.toString());
    return tempoServico;
  }
  
  public List getTempoServicoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
	  try{
		  StringBuffer sql = new StringBuffer();
		  sql.append("SELECT {tempoServico.*} FROM TempoServico tempoServico, AtoPessoal atoPessoal");
		  // The join to AtoPessoal is what limits rows to acts of the requested competence,
		  // because TempoServico itself is only linked through identificadorAtoPessoal.
		  sql.append(" WHERE atoPessoal.identificador = tempoServico.identificadorAtoPessoal");
		  sql.append("   AND atoPessoal.competencia = " + competencia);
		  sql.append("   AND atoPessoal.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
		  // Filtering the unit on both tables keeps an act of another unit from bringing in this
		  // unit's rows, and the reverse.
		  sql.append("   AND tempoServico.identificadorUnidadeGestora = " + identificadorUnidadeGestora);


		  return this.getHibernateSession().createSQLQuery(sql.toString(),"tempoServico", TempoServico.class).list();
	  }    catch (HibernateException e) {
      throw new SfingeApplicationException(1303L, e);
    }
  }
  
  /**
   * @throws SfingeApplicationException 
   * @throws SfingeHibernateException 
   */
  public TempoServico getChaveUnica(long idOrigemTempoServico, long idAtoPessoal, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
    try {
      TempoServico tempoServico = null;
      // The three equalities form the unique key: origin, act and unit. No match gives null. If
      // more than one row matches, uniqueResult throws HibernateException, which is reported as
      // 1303. TempoServicoBO.verificarChaveUnica treats any non-null result as a duplicate.
      tempoServico =  (TempoServico)this.getHibernateSession().createCriteria(TempoServico.class)
          .add(Expression.eq("origemTempoServico.id",new Long(idOrigemTempoServico)))
          .add(Expression.eq("atoPessoal.id",new Long(idAtoPessoal)))
          .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
          .uniqueResult();
      return tempoServico;
    } catch (HibernateException e) {
      throw new SfingeApplicationException(1303L, e);
    }
  }

} // End of  TempoServicoDAO class.

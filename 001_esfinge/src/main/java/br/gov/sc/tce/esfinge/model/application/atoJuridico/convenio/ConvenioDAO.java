package br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Data Access Object - Convenio
 */
public class ConvenioDAO extends SfingeBusinessDAO {


  /**
   * The superclass resolves the Hibernate session from this ID, and every query in this DAO runs
   * on that session.
   */
  public ConvenioDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
    super(sessionID);
  }

  /**
   * Método responsável por retornar os convenios da unidade gestora
   * @param identificadorUnidadeGestora
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getLstConvenio(int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    // This is a native SQL query. Hibernate expands {convenio.*} into the columns mapped for the
    // alias "convenio", so each row comes back as a Convenio. The managing unit id is an int, so
    // appending it adds only digits to the SQL.
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
                  Convenio.class).list();
    }catch(HibernateException e){
      // Every read failure in this DAO is reported as application code 1303. The write operations
      // use 1304 (insert), 1310 (update) and 1309 (delete).
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por listar os convenios, incluindo a opção "Sem Convênio"
   * @param identificadorUnidadeGestora
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getListConvenio(int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException{
    // The default variant puts the "Sem Convênio" entry at the top of the list.
    return getListConvenio(identificadorUnidadeGestora, true);
  }

  /**
   * Método responsável por listar os convenios
   * @param identificadorUnidadeGestora
   * @param incluirSemConvenio se deve incluir a opção "Sem Convênio" no início da lista
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getListConvenio(int identificadorUnidadeGestora, boolean incluirSemConvenio)throws SfingeApplicationException, SfingeHibernateException{
    // The query result is copied into a new ArrayList rather than returned as is, so the
    // placeholder entry can go in front of the query rows.
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      List retorno = super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
              Convenio.class).list();

      List list = new ArrayList();

      // The placeholder is a fresh Convenio with only the number text set. Its id and all other
      // fields keep the defaults of a new object, so callers must recognise it by that state, not
      // by any stored record.
      if (incluirSemConvenio) {
        Convenio convenio = new Convenio();
        convenio.setNumeroConvenio("Sem Conv\u00eanio");
        list.add(convenio);
      }

      // Query rows are added in the order the database returned them, after the placeholder when
      // there is one. With no rows, the list holds only the placeholder, or nothing at all.
      if (retorno != null) {
        for (int i=0;i<retorno.size();i++){
          Convenio convenio = (Convenio)retorno.get(i);
          list.add(convenio);
        }
      }

      return list;
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por listar os convenios, incluindo a opção "Sem Convênio"
   * @param identificadorUnidadeGestora
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getListConvenio2011(int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException{
    // The default variant puts the "Sem Convênio" entry at the top of the list.
    return getListConvenio2011(identificadorUnidadeGestora, true);
  }

  /**
   * Método responsável por listar os convenios
   * @param identificadorUnidadeGestora
   * @param incluirSemConvenio se deve incluir a opção "Sem Convênio" no início da lista
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getListConvenio2011(int identificadorUnidadeGestora, boolean incluirSemConvenio)throws SfingeApplicationException, SfingeHibernateException{
    // This runs the same query and the same placeholder handling as getListConvenio(int, boolean).
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      List retorno = super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
              Convenio.class).list();

      List list = new ArrayList();

      if (incluirSemConvenio) {
        Convenio convenio = new Convenio();
        convenio.setNumeroConvenio("Sem Conv\u00eanio");
        list.add(convenio);
      }

      if (retorno != null) {
        for (int i=0;i<retorno.size();i++){
          Convenio convenio = (Convenio)retorno.get(i);
          list.add(convenio);
        }
      }

      return list;
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por retornar um convenio através do identificador
   * @param idConvenio identificador do convenio
   * @param isCloseSession boolean
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getLstConvenio(long idConvenio,boolean isCloseSession,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    // The query filters on both the record id and the managing unit, so a known id that belongs to
    // another unit returns nothing. The result is a list that is empty when there is no match.
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" where convenio.identificador  = ").append(idConvenio).toString());
      sql.append(new StringBuffer(" and convenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
                  Convenio.class).list();
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }


  /**
   * Método responsável por incluir um novo convenio
   * @param convenio Objeto com dados do convenio
   * @throws SfingeHibernateException
   * @throws SfingeApplicationException
   * @return Convenio Objeto com dados do convenio
   */
  public Convenio incluirConvenio(Convenio convenio,int identificadorUnidadeGestora)throws SfingeHibernateException,SfingeApplicationException{
    // Persisting, including the unit handling, is done by the superclass. The same instance that
    // was passed in is returned.
    try{
      super.salvar(convenio,identificadorUnidadeGestora);
      return convenio;
    }catch(HibernateException e){
      // The trace is printed before the exception is wrapped as code 1304.
      e.printStackTrace();
      throw new SfingeApplicationException(1304 ,e);
    }
  }

  /**
   * Método responsável por alterar um convenio já existente
   * @param convenio Objeto com dados do convenio
   * @throws SfingeHibernateException
   * @throws SfingeApplicationException
   * @return Convenio Objeto com dados do convenio
   */
  public Convenio alterarConvenio(Convenio convenio,int identificadorUnidadeGestora)throws SfingeHibernateException,SfingeApplicationException{
    try{
      // Updating is done by the superclass. The same instance is returned, and failures are
      // wrapped as code 1310.
      super.update(convenio,identificadorUnidadeGestora);
      return convenio;
    }catch(HibernateException e){
      e.printStackTrace();
      throw new SfingeApplicationException(1310 ,e);
    }
  }


  /**
   * Método responsável por excluir um convenio
   * @param idConvenio identificador do convenio
   * @throws SfingeHibernateException
   * @throws SfingeApplicationException
   */
  public void excluirConvenio(long idConvenio,int identificadorUnidadeGestora)throws SfingeHibernateException,SfingeApplicationException{
    // This string is HQL (entity and property names, no {alias}). It is passed to
    // Session.delete(String), which loads every matching object and deletes each one. When nothing
    // matches, nothing is deleted and no error is raised.
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT convenio FROM Convenio convenio ");
      sql.append(new StringBuffer("WHERE convenio.id = ").append(idConvenio).toString());
      sql.append(new StringBuffer(" and convenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
      super.getHibernateSession().delete(sql.toString());
    }catch(HibernateException e){
      throw new SfingeApplicationException(1309 ,e);
    }
  }

  /**
   * Método responsável por retornar uma lista de convenio através
   * do identificador do texto jurídico
   * @param idTextoJuridico identificador do texto jurídico
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getListaConvenioPorTextoJuridico(long idTextoJuridico,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" WHERE convenio.identificadorTextoJuridico = ").append(idTextoJuridico).toString());
      sql.append(new StringBuffer(" and convenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
                  Convenio.class).list();
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por retornar uma lista de convenios por número
   * @param numConvenio Número do convenio
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getListaConvenioPorNumero(String numConvenio,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      // The number is a String, so it is bound as positional parameter 0 rather than appended. The
      // int unit id is appended directly.
      sql.append(" WHERE convenio.numeroConvenio = ?");
      sql.append(new StringBuffer(" and convenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
                  Convenio.class);
      sqlQuery.setString(0, numConvenio);
      return sqlQuery.list();
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por retornar os convenios da unidade gestora vinculados a uma competência
   * @param identificadorUnidadeGestora
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List verificaExistenciaConvenio(int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    try{
      StringBuffer sql = new StringBuffer();
      // The join with Competencia keeps only the convenios whose competencia equals an existing
      // competence number. An empty list means none of the unit's convenios is linked to a
      // competence.
      sql.append("SELECT {convenio.*} FROM Convenio convenio, Competencia competencia");
      sql.append(" WHERE convenio.competencia = competencia.numeroCompetencia");
      sql.append(new StringBuffer(" and convenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
                  Convenio.class).list();
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * This returns the convenios of one competence that belong to the given managing unit, or an
   * empty list when there are none.
   */
  public List getListaConvenioPorCompetencia(long competencia,int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException{
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" WHERE convenio.competencia = ").append(competencia).toString());
      sql.append(new StringBuffer(" and convenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
                  Convenio.class).list();
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por buscar um convenio pela chave única
   * @param numeroConvenio
   * @param convenioSuperior
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return Convenio
   */
  public Convenio getChaveUnica(String numeroConvenio, Convenio convenioSuperior,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    // The unique key is number + superior + unit. Without a superior, the criteria require a null
    // superior instead of dropping the condition, so a top-level record and a child record with
    // the same number stay distinct. uniqueResult returns null when nothing matches and throws
    // HibernateException (wrapped as 1303) when more than one row matches.
    try{
      Long convenioSuperiorID=null;

      if (convenioSuperior!=null){
        convenioSuperiorID = new Long(convenioSuperior.getId());
      }

      Convenio convenio=null;

      convenio=(Convenio) super.getHibernateSession().createCriteria(Convenio.class)
                              .add(Expression.eq("numeroConvenio",numeroConvenio))
                              .add(convenioSuperiorID != null ? Expression.eq("convenioSuperior.id",convenioSuperiorID) : Expression.isNull("convenioSuperior.id"))
                              .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
                              .uniqueResult();

      return convenio;
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por retornar a lista dos convenios superiores
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getLstConvenioSuperior(int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio {convenio} ");
      sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
      sql.append(" and   identificadorConvenioSuperior is null");

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
              Convenio.class).list();
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }


  /**
   * Método responsável por retornar a lista de convenios filhos de um convenio superior
   * @param convenio convenio superior
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getLstConveniosFilhos(Convenio convenio,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    try{
      Session session = super.getHibernateSession();

      // The criteria compare the association by the superior's identifier. This is the only filter
      // applied.
      return session.createCriteria(Convenio.class)
                              .add(Expression.eq("convenioSuperior",convenio)).list();


    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }



  /**
   * Método responsável por buscar convenios de acordo com seu convenio superior
   * @param id
   * @param identificadorUnidadeGestora
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return List
   */
  public List getConvenioPorConvenioSuperior(long id, int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException{
    // The query excludes the superior itself, so a record that references its own id as superior
    // is not listed as its own child.
    try{
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT {convenio.*} FROM Convenio convenio ");
      sql.append(new StringBuffer("WHERE identificadorConvenioSuperior = ").append(id).toString());
      sql.append(new StringBuffer(" AND identificador <> ").append(id).toString());
      sql.append(new StringBuffer( " and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

      return super.getHibernateSession().createSQLQuery(sql.toString(), "convenio",
              Convenio.class).list();

    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }

  /**
   * Método responsável por excluir Convenio por Convenio Superior
   * @param identificador identificador do convenio superior
   * @throws SfingeHibernateException
   * @throws SfingeApplicationException
   */
  public void excluirConvenioPorConvenioSuperior(long identificador, int identificadorUnidadeGestora)throws SfingeHibernateException,SfingeApplicationException{
    try{
      // This HQL deletes every child of the given superior within the unit. Session.delete(String)
      // loads each match and deletes it one at a time.
      String sql = new StringBuffer("select convenio from Convenio convenio where IdentificadorConvenioSuperior = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
      getHibernateSession().delete(sql);
    }catch(HibernateException e){
      throw new SfingeApplicationException(1309 ,e);
    }
  }

  /**
   * Método responsável por retornar um objeto Convenio através da chave única
   * @param identificadorTextoJuridico
   * @param convenioSuperior
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   * @return Convenio
   */
  public Convenio getChaveUnica(long identificadorTextoJuridico, Convenio convenioSuperior,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
    // The key logic is the same as the number-based getChaveUnica, but it uses the legal text id.
    // With no superior, the criteria require a null superior. uniqueResult returns null when
    // nothing matches and fails with 1303 when more than one row matches.
    try{
      Convenio convenio=null;

      Long idConvenioSuperior=null;

      if (convenioSuperior!=null){
        idConvenioSuperior = new Long(convenioSuperior.getId());
      }

      Session session = super.getHibernateSession();

      convenio = (Convenio) session.createCriteria(Convenio.class)
                                  .add(Expression.eq("textoJuridico.id",new Long(identificadorTextoJuridico)))
                                  .add(idConvenioSuperior != null ? Expression.eq("convenioSuperior.id",idConvenioSuperior) : Expression.isNull("convenioSuperior.id"))
                                  .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
                                  .uniqueResult();

      return convenio;
    }catch(HibernateException e){
      throw new SfingeApplicationException(1303 ,e);
    }
  }
}

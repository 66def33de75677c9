package br.gov.sc.tce.esfinge.model.application.atoPessoal.reenquadramento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Classe DAO referente ao Reenquadramento.
 *
 */
public class ReenquadramentoDAO extends SfingeBusinessDAO {	
	
    /**
     * Construtor da classe.
     * @param sessionID Identifica a sessão do usuário logado.
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
	public ReenquadramentoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException{
		// All queries in this DAO filter by identificadorUnidadeGestora so one unidade gestora
		// never sees another's rows.
		super(sessionID);
	}	
	
	/**
	 * Obtém a lista de Reenquadramento.
	 * @param identificadorUnidadeGestora Identificador da unidade gestora.
	 * @return List de Reenquadramento.
	 */
	public List getLstReenquadramento(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		 try {
			 StringBuffer sql =  new StringBuffer();
			 sql.append("SELECT {reenquadramento.*}");
			 sql.append(" FROM Reenquadramento reenquadramento");
			 sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			 return super.getHibernateSession().createSQLQuery(sql.toString(),"reenquadramento",Reenquadramento.class).list();
		} catch (HibernateException e) {
			 throw new SfingeApplicationException(1303L, e);	
		}
	}

	/**
	 * Obtém o Reenquadramento referente ao ID informado.
	 * @param id ID da tabela.
	 * @param identificadorUnidadeGestora Identificador da unidade gestora.
	 * @return Instancia de Reenquadramento.
	 */
	public Reenquadramento getReenquadramento(long id, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		// uniqueResult returns null when no row matches for this id and unidade gestora, and fails
		// if more than one does.
		try {	
			StringBuffer sql = new StringBuffer();
			sql.append("select {reenquadramento.*} ");
			sql.append("from Reenquadramento reenquadramento ");			
			sql.append(new StringBuffer("where reenquadramento.identificador = ").append(id).toString());
			sql.append(new StringBuffer(" and reenquadramento.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			return (Reenquadramento) super.getHibernateSession().createSQLQuery(sql.toString(),"reenquadramento",Reenquadramento.class)
														.uniqueResult();		
		} catch (HibernateException e) {
			 throw new SfingeApplicationException(1303L, e);	
		}		
	}	
	
	/**
	 * Obtém uma lista referente aos reenquadramentos por competência.
	 * @param competencia Competência.
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
	 * @return Lista de Reenquadramento.
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstReenquadramentoCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		// Joins on identificador because a Reenquadramento and its AtoPessoal share the same id;
		// both tables are filtered by unidade gestora.
		try {	
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {reenquadramento.*} FROM Reenquadramento reenquadramento, AtoPessoal atoPessoal ");			
			sql.append("where reenquadramento.identificador = atoPessoal.identificador ");
			sql.append(new StringBuffer("and atoPessoal.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and reenquadramento.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			return super.getHibernateSession().createSQLQuery(sql.toString(),"reenquadramento",Reenquadramento.class).list();		
		} catch (HibernateException e) {
			 throw new SfingeApplicationException(1303L, e);	
		}
	}

	/**
	 * Inclui um Reenquadramento, usando como ID o identificador do ato pessoal associado.
	 * @param reenquadramento Reenquadramento a ser incluído.
	 * @throws HibernateException Erro de hibernate.
	 */	
	public void incluiReenquadramento(Reenquadramento reenquadramento) throws SfingeHibernateException, HibernateException{
		// The id is copied from the AtoPessoal here as well, so save always uses the AtoPessoal's
		// id whatever the caller set; the AtoPessoal must already have been saved.
		reenquadramento.setId(reenquadramento.getAtoPessoal().getId());
		getHibernateSession().save(reenquadramento);
	}	
	
	/**
	 * Remove o Reenquadramento.
	 * @param id ID da tabela.
	 * @param identificadorUnidadeGestora Identificador da unidade gestora.
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void removeReenquadramento(long id, int identificadorUnidadeGestora) throws HibernateException ,SfingeHibernateException {
		// Hibernate's delete(String) loads every object matched by the query and deletes each; no
		// match deletes nothing and raises no error.
		StringBuffer sql = new StringBuffer("select r from Reenquadramento r where r.id = ").append(id).append(" and ");
		sql.append("r.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora);
		super.getHibernateSession().delete(sql.toString());			
	}
	
	/**
	 * Atualiza um Reenquadramento.
	 * @param reenquadramento Reenquadramento a ser atualizado.
	 * @param identificadorUnidadeGestora Identificador da unidade gestora.
	 */
	public void alteraReenquadramento(Reenquadramento reenquadramento,int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException{
		super.update(reenquadramento,identificadorUnidadeGestora);
	}
	
	/**
	 * Obtém uma lista de Reenquadramento referente a uma determinada competência.
	 * @param competencia Competência.
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
	 * @return List de Reenquadramento.
	 */
	public List getLstReenquadramentoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// Same result as getLstReenquadramentoCompetencia; this one uses the alias r, which must
		// match the alias passed to createSQLQuery.
		try {
			StringBuffer sql =  new StringBuffer();
			sql.append("select {r.*}");
			sql.append(" from Reenquadramento r, AtoPessoal a");
			sql.append(" where r.identificador = a.identificador");
			sql.append(new StringBuffer(" and r.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and a.competencia = ").append(competencia).toString());
			return super.getHibernateSession().createSQLQuery(sql.toString(),"r",Reenquadramento.class).list();
		} catch (HibernateException e) {
			 throw new SfingeApplicationException(1303L, e);	
		}
	}
	
	/**
	 * Obtém um Reenquadramento a partir da chave única.
	 * @param numeroAto Número do ato.
	 * @param idTipoAtoPessoal Identificador do Tipo de ato pessoal.
	 * @param identificadorUnidadeGestora Identificador da unidade gestora.
	 * @return Instância de Reenquadramento.
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException
	 */
	public Reenquadramento getChaveUnica(String numeroAto,long idTipoAtoPessoal,int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// escapa aspas simples para o literal SQL
			String numeroAtoSql = numeroAto == null ? null : numeroAto.replaceAll("'", "''");
			StringBuffer sql = new StringBuffer();
			sql.append("select {r.*} ");
			sql.append("from  Reenquadramento r, AtoPessoal atoPessoal");
			sql.append(" where r.identificador = atoPessoal.identificador");
			sql.append(new StringBuffer(" and  atoPessoal.numeroAto =  '").append(numeroAtoSql).append("'").toString());
			sql.append(new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal).toString());
			sql.append(new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and  r.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			// Returns null when no row matches; more than one match makes uniqueResult fail, which
			// surfaces as 1303 without the cause.
			return (Reenquadramento)this.getHibernateSession().createSQLQuery(sql.toString(),"r",Reenquadramento.class).uniqueResult();
		} catch (HibernateException e) {
			 throw new SfingeApplicationException(1303L);
		}
	}	
	
	/**
	 * Obtém uma lista de Reenquadramento a partir de um cargo.
	 * @param idCargo Identificador do Cargo.
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
	 * @return List de Reenquadramento.
	 */
	public List getLstReenquadramentoPorCargo(long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql =  new StringBuffer();
			sql.append("select {r.*}");
			sql.append(" from Reenquadramento r");
			sql.append(new StringBuffer(" where r.identificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" and r.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			return super.getHibernateSession().createSQLQuery(sql.toString(),"r",Reenquadramento.class).list();
		} catch (HibernateException e) {
			 throw new SfingeApplicationException(1303L, e);	
		}
	}
}

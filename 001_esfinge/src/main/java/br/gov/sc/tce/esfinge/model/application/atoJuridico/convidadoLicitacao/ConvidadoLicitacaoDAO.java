package br.gov.sc.tce.esfinge.model.application.atoJuridico.convidadoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Data access for ConvidadoLicitacao. Every query also filters by identificadorUnidadeGestora, so
 * rows belonging to another unidade are never returned or deleted.
 */
public class ConvidadoLicitacaoDAO extends SfingeBusinessDAO {

	/**
	 * Construtor Construtor padrão da classe que busca o acesso ao
	 * sessionFactory do hibernate.
	 * 
	 * @param sessionID
	 *            identificador da request
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ConvidadoLicitacaoDAO(String sessionID)
	throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * getListConvidadoLicitacao Retorna uma lista de ConvidadoLicitacao.
	 * 
	 * @param idProcessoLicitatorio
	 *            long
	 * @param identificadorUnidadeGestora
	 *            int
	 * @return List - List de Objetos de Convidado Licitacao correspondente a
	 *         condição de busca
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListConvidadoLicitacao(long idProcessoLicitatorio,
			int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {

		// The result is never null; an empty list means no matching rows.
		List list = new ArrayList();
		StringBuffer strSql = new StringBuffer();
		try {
			strSql
					.append("Select convidadoLicitacao From ConvidadoLicitacao convidadoLicitacao ");
			strSql
					.append(new StringBuffer(
							"where convidadoLicitacao.processoLicitatorio = ")
							.append(idProcessoLicitatorio).toString());
			strSql.append(new StringBuffer(
					" and convidadoLicitacao.identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora).toString());

			// iterate loads the rows one by one, and all of them are copied into a list so the
			// caller does not depend on the open session.
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				list.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return list;
	}
	
	/**
	 * 
	 * @param anoCompetencia
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListConvidadoLicitacaoPorCompetencia(long anoCompetencia,
			int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {

		List list = new ArrayList();
		StringBuffer strSql = new StringBuffer();
		try {
			strSql
					.append("Select convidadoLicitacao From ConvidadoLicitacao convidadoLicitacao ");
			// Filters on the competencia property using the anoCompetencia value; the numbers are
			// appended straight into the HQL text.
			strSql
					.append(new StringBuffer(
							"where convidadoLicitacao.competencia = ")
							.append(anoCompetencia).toString());
			strSql.append(new StringBuffer(
					" and convidadoLicitacao.identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora).toString());

			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				list.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return list;
	}
	
	
	/**
	 * getListConvidadoLicitacaoPorId Retorna uma lista de
	 * ConvidadoLicitacao, mas por idConvidadoLicitacao.
	 * 
	 * @param idConvidadoLicitacao
	 *            long
	 * @param identificadorUnidadeGestora
	 *            int
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @return List
	 */
	public List getListConvidadoLicitacaoPorId(long idConvidadoLicitacao,
			int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		
		List list = new ArrayList();
		StringBuffer strSql = new StringBuffer();
		try {
			strSql
					.append("Select convidadoLicitacao From ConvidadoLicitacao convidadoLicitacao ");
			// Matches at most one id, but the result is still returned as a list, which may be
			// empty.
			strSql.append(new StringBuffer("where convidadoLicitacao.id = ")
					.append(idConvidadoLicitacao).toString());
			strSql.append(new StringBuffer(
					" and convidadoLicitacao.identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora).toString());

			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				list.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return list;
	}

	/**
	 * incluirConvidadoLicitacao Método que inclui uma
	 * <code>ConvidadoLicitacao</code> no banco.
	 * 
	 * @param convidadoLicitacao
	 *            ConvidadoLicitacao
	 * @param identificadorUnidadeGestora
	 *            int
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void incluirConvidadoLicitacao(
			ConvidadoLicitacao convidadoLicitacao,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			// Saving is delegated to the base class with the unidade gestora; there is no commit
			// here, so the BO must commit.
			super.salvar(convidadoLicitacao, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1304L, e);
		}
	}

	/**
	 * excluirConvidadoLicitacaoPorProcesso Método que exclui uma
	 * <code>ConvidadoLicitacao</code> do banco
	 * 
	 * @param identificador
	 *            long
	 * @param identificadorUnidadeGestora
	 *            int
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirConvidadoLicitacaoPorProcesso(long identificador,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			// Builds a delete for every invitee of the given processo within the unidade gestora.
			String sql = new StringBuffer("select convidadoLicitacao from ConvidadoLicitacao convidadoLicitacao ").append("where IdentificadorProcessoLicitatorio = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			super.getHibernateSession().delete(sql);

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}

	}
	/**
	 * removeConvidadoLicitacao Método que exclui uma
	 * <code>ConvidadoLicitacao</code> do banco
	 * 
	 * @param id
	 *            long
	 * @param identificadorUnidadeGestora
	 *            int
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void removeConvidadoLicitacao(long id, int identificadorUnidadeGestora)
			throws HibernateException, SfingeHibernateException {
		// Any HibernateException propagates unwrapped so the BO can roll back and map it to 1309.
		String sql = new StringBuffer(
				"select c from ConvidadoLicitacao c where c.id = ").append(id)
				.append(" and c.identificadorUnidadeGestora = ").append(
						identificadorUnidadeGestora).toString();
		super.getHibernateSession().delete(sql);
	}

	/**
	 * alteraConvidadoLicitacao Método que altera uma ConvidadoLicitacao
	 * 
	 * @param convidadoLicitacao
	 *            ConvidadoLicitacao
	 * @param identificadorUnidadeGestora
	 *            int
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void alteraConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao, int identificadorUnidadeGestora)
			throws HibernateException, SfingeHibernateException {
		// HibernateException is left unwrapped so the BO can test it for a unique-key violation.
		super.update(convidadoLicitacao, identificadorUnidadeGestora);
	}
	
	
	/**
	 * 
	 * Conta os convidados do processo licitatório na competência informada.
	 *
	 * @param processoLicitatorio
	 * @param identificadorUnidadeGestora
	 * @param competencia
	 * @return int
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public int verificaExistenciaConvidadosLicitacao(
			      ProcessoLicitatorio processoLicitatorio, 
				  int identificadorUnidadeGestora, int competencia)
	               throws SfingeHibernateException, SfingeApplicationException{
		StringBuffer sql = new StringBuffer(); 
		try{
			// Native SQL joined to Competencia, so only rows whose competência exists in that
			// table are counted. {cL.*} is expanded by Hibernate for the alias cL.
			sql.append("SELECT {cL.*} FROM ConvidadoLicitacao cL, Competencia C");
			sql.append(new StringBuffer(" WHERE cL.identificadorProcessoLicitatorio = ").append(processoLicitatorio.getId()).toString());
			sql.append(new StringBuffer("   AND cL.competencia = ").append(competencia).toString());
			sql.append("   AND cL.competencia = C.numeroCompetencia");
			sql.append(new StringBuffer(" and cL.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			String s = sql.toString();
			// The class is resolved by name once and cached in the static field; reflection
			// failure becomes NoClassDefFoundError.
			java.lang.Class c = convidadoLicitacaoClass;
			if(c == null) {
				try {
					c = java.lang.Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao");
				}
				catch(ClassNotFoundException classnotfoundexception) {
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				convidadoLicitacaoClass = c;
			}
			Query sqlQuery = hibernateSession.createSQLQuery(s, "cL", c);
			
			// Loads every matching entity just to count them; processoLicitatorio must be
			// non-null.
			return sqlQuery.list().size();
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	/**
	 * Método que obtém um determinado ConvidadoLicitacao pela chave única.
	 * @param tipoPessoaId
	 * @param processoLicitatorioId
	 * @param codigoCicConvidado
	 * @param identificadorUnidadeGestora
	 * @return ConvidadoLicitacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ConvidadoLicitacao getChaveUnica(long tipoPessoaId,long processoLicitatorioId,long codigoCicConvidado, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try{
			ConvidadoLicitacao cl = null;
			Session hibernateSession = super.getHibernateSession();
			java.lang.Class c = convidadoLicitacaoClass;
			if(c == null) {
				try {
					c = java.lang.Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao");
				}
				catch(ClassNotFoundException classnotfoundexception) {
					throw new NoClassDefFoundError(classnotfoundexception.getMessage());
				}
				convidadoLicitacaoClass = c;
			}
			// All four equalities must match; the ids are boxed as Long and the unidade as Integer
			// to match the mapped property types.
			Criteria critertia = hibernateSession.createCriteria(c)
			.add(Expression.eq("codigoCicConvidado", new Long(codigoCicConvidado)))
			.add(Expression.eq("tipoPessoa.id", new Long(tipoPessoaId)))
			.add(Expression.eq("processoLicitatorio.id", new Long(processoLicitatorioId)))
			.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));

			// Returns null when nothing matches; uniqueResult throws if more than one row matches.
			cl = (ConvidadoLicitacao) critertia.uniqueResult();
			return (cl);
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	// Cache da classe ConvidadoLicitacao carregada por nome
	static java.lang.Class convidadoLicitacaoClass;
}

/*
 * Reads and writes ParticipanteConvenio records, and the TipoParticipacaoConvenio lookup list,
 * through the Hibernate session obtained from SfingeBusinessDAO. Whole-object inserts, updates and
 * deletes go through the inherited salvar, update and delete together with the unit identifier.
 * Lookups build HQL, native SQL or Criteria queries, and apart from the type list each one filters
 * on identificadorUnidadeGestora. Every HibernateException caught here is rethrown as
 * SfingeApplicationException carrying a numeric code.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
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

public class ParticipantesConvenioDAO extends SfingeBusinessDAO {

	/**
	 * Passes the session ID to the superclass; each method below then gets its session from
	 * getHibernateSession in that superclass.
	 */
	public ParticipantesConvenioDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Copies every TipoParticipacaoConvenio entity, in HQL iteration order, into a new ArrayList.
	 * This is the only query here that is not filtered by unit. An empty table yields an empty
	 * list, and failures map to code 1303.
	 */
	public List getTipoParticipacaoConvenio() throws SfingeApplicationException,
			SfingeHibernateException {
		List indTipoParticipacao = new ArrayList();
		try {
			Session s = super.getHibernateSession();

			Iterator it = s.iterate(
					"select tipoparticipacaoconvenio from TipoParticipacaoConvenio tipoparticipacaoconvenio");
			while (it.hasNext()) {
				indTipoParticipacao.add(it.next());
			}

		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		return indTipoParticipacao;
	}
	/**
	 * Delegates persistence to the inherited salvar with the unit identifier and returns the same
	 * reference that was passed in; a HibernateException becomes code 1304.
	 */
	public ParticipanteConvenio incluirParticipantesConvenio(
			ParticipanteConvenio participantesConvenio,int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.salvar(participantesConvenio,identificadorUnidadeGestora);
		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
		return participantesConvenio;
	}

	/**
	 * Same pattern with the inherited update; failures map to code 1310.
	 */
	public ParticipanteConvenio alterarParticipantesConvenio(
			ParticipanteConvenio participantesConvenio,int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(participantesConvenio,identificadorUnidadeGestora);
		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}
		return participantesConvenio;
	}

	/**
	 * Same pattern with the inherited delete; failures map to code 1309.
	 */
	public ParticipanteConvenio excluirParticipantesConvenio(
			ParticipanteConvenio participantesConvenio,int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			super.delete(participantesConvenio,identificadorUnidadeGestora);
		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
		return participantesConvenio;
	}

	/**
	 * This is native SQL: {participanteConvenio.*} lets Hibernate expand the alias into the mapped
	 * columns and build ParticipanteConvenio entities from the rows. Both arguments are appended
	 * as literals, so idConvenio 42 and unit 7 give "WHERE IdentificadorConvenio = 42 and
	 * identificadorUnidadeGestora = 7".
	 */
	public List getLstParticipantesConvenio(long idConvenio,int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		List participanteConvenio = new ArrayList();

		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {participanteConvenio.*} FROM ParticipanteConvenio participanteConvenio ");
			sql.append(new StringBuffer("WHERE IdentificadorConvenio = ")
					.append(idConvenio).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session s = super.getHibernateSession();

			Query query = s.createSQLQuery(sql.toString(),
					"participanteConvenio", ParticipanteConvenio.class);
			participanteConvenio = query.list();

		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		return participanteConvenio;
	}
	/**
	 * Uses the same native-SQL pattern but filters on the competencia column instead of the
	 * convenio, returning every participant of that period within the unit.
	 */
	public List getListParticipantesConvenio(long competencia,int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		List participanteConvenio = new ArrayList();

		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {participanteConvenio.*} FROM ParticipanteConvenio participanteConvenio ");
			sql.append(new StringBuffer(
					"WHERE participanteConvenio.competencia = ").append(
					competencia).toString());
			sql.append(new StringBuffer(" and participanteConvenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session s = super.getHibernateSession();

			Query query = s.createSQLQuery(sql.toString(),
					"participanteConvenio", ParticipanteConvenio.class);
			participanteConvenio = query.list();


		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		return participanteConvenio;
	}

	/**
	 * Joins the participant with its TipoParticipacaoConvenio and Convenio rows. A participant is
	 * returned only when both parent rows exist and its Convenio belongs to the same unit. The
	 * result is a list, empty when nothing matches.
	 */
	public List getParticipanteConvenio(long id,int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {

		try {
			StringBuffer sql = new StringBuffer();

			sql.append("select {pa.*}");
			sql.append(" from ParticipanteConvenio pa,");
			sql.append(" TipoParticipacaoConvenio tp,");
			sql.append(" Convenio co");
			sql.append(
					new StringBuffer(" where pa.identificador = ").append(id)
					.toString());
			sql.append(
					" and tp.identificador = pa.identificadorTipoParticipacaoConvenio");
			sql.append(
					" and co.identificador = pa.identificadorConvenio");
			sql.append(new StringBuffer(" and pa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and co.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session s = null;
			s = super.getHibernateSession();

			Query query = s.createSQLQuery(sql.toString(), "pa",
					ParticipanteConvenio.class);

			return query.list();

		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1303);
		}

	}
	
	/**
	 * This query is HQL, not SQL: pc.convenio.id navigates the mapped association. The sum arrives
	 * as the iterator's single element. For example, participations of 1000.0 and 250.5 return
	 * 1250.5.
	 */
	public double getValorParticipacao(long idConvenio,int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		
		try {
		
			StringBuffer sql = new StringBuffer();
			
			sql.append("select sum(pc.valorParticipacao) ");
			sql.append("from ParticipanteConvenio pc ");
			sql.append(new StringBuffer("where pc.convenio.id = ").append(
					idConvenio).toString());

			sql.append(new StringBuffer(" and pc.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session s = super.getHibernateSession();
			Iterator it = s.iterate(sql.toString());
			
			if (it.hasNext()) {
				Object obj = it.next();
				
				// When no participant matches, SUM yields null, which fails this test, so the
				// method returns 0. Any non-Double result also falls through to 0.
				if (obj instanceof Double) {
					return ((Double)obj).doubleValue(); 
				}
			}
			
			return 0;
			
		} catch (net.sf.hibernate.HibernateException e) { 
			throw new SfingeApplicationException(1303, e); 
		} 
				
	}

	/**
	 * Builds the same native SQL query as getLstParticipantesConvenio and returns its entity list,
	 * mapping failures to code 1303.
	 */
	public List getParticipanteConvenioPorConvenio(long idConvenio,boolean isCommit,int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		List participanteConvenio = new ArrayList();

		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {participanteConvenio.*} FROM ParticipanteConvenio participanteConvenio ");
			sql.append(new StringBuffer("WHERE  IdentificadorConvenio = ").append(idConvenio).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session s = super.getHibernateSession();

			Query query = s.createSQLQuery(sql.toString(),
					"participanteConvenio", ParticipanteConvenio.class);
			participanteConvenio = query.list();

			return participanteConvenio;

		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	/**
	 * Session.delete(String) runs the HQL query and deletes each object it returns. Zero matches
	 * therefore delete nothing and raise no error. Unlike excluirParticipantesConvenio, this
	 * method needs only the id, not a loaded object. Failures map to code 1309.
	 */
	public void excluirParticipanteConvenio(long idParticipanteConvenio,int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {

	
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("select participanteConvenio from ParticipanteConvenio participanteConvenio ");
			sql.append(new StringBuffer(
					"where participanteConvenio.id = ").append(
					idParticipanteConvenio).toString());
			sql.append(new StringBuffer(" and participanteConvenio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session s = null;
			s = super.getHibernateSession();
			
			s.delete(sql.toString());
		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
		return;

	}
	
	/**
	 * Returns the convenio's participants in this unit whose competencia equals a
	 * Competencia.numeroCompetencia. A participant with no matching Competencia row is left out,
	 * and one matching several such rows appears once per row. convenio must be non-null, because
	 * getId is called on it.
	 */
	public List verificaExistenciaParticipantesConvenio(
			Convenio convenio, int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pC.*} FROM ParticipanteConvenio pC, Competencia c");
			sql.append(new StringBuffer(" WHERE pC.identificadorConvenio = ")
					.append(convenio.getId()).toString());
			sql.append("   AND pC.competencia = c.numeroCompetencia");
			sql.append(new StringBuffer(" and pC.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session s = null;
			s = super.getHibernateSession();

			Query query = s.createSQLQuery(sql.toString(), "pC",
					ParticipanteConvenio.class);

			return query.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Criteria query on codigoCnpjParticipante, the convenio association id and the unit;
	 * uniqueResult returns null when no participant matches.
	 */
	public ParticipanteConvenio getChaveUnica(long codigoCnpjParticipante,
			long idConvenio, int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			ParticipanteConvenio participanteConvenio = null;
			Session s = super.getHibernateSession();
			participanteConvenio = (ParticipanteConvenio) s.createCriteria(
					ParticipanteConvenio.class).add(
					Expression.eq("codigoCnpjParticipante", new Long(
							(codigoCnpjParticipante)))).add(
					Expression.eq("convenio.id", new Long((idConvenio)))).add(
					Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora))).uniqueResult();

			return participanteConvenio;
			
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

}

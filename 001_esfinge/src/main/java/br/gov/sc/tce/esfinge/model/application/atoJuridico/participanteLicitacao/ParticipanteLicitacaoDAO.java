/*
 * Reads, inserts, updates and deletes ParticipanteLicitacao records for one management unit, and
 * every query and delete is filtered by identificadorUnidadeGestora. Most reads build native SQL
 * by appending the numeric arguments to a StringBuffer and pass it to the Hibernate session
 * obtained from SfingeBusinessDAO. The {alias.*} placeholders let Hibernate map the selected
 * columns onto ParticipanteLicitacao, while getChaveUnica uses a Criteria query on mapped property
 * names instead. Deletes pass an HQL select to Session.delete, which removes each object the query
 * returns. Each HibernateException is rethrown as SfingeApplicationException with a code for the
 * kind of operation: 1303 for reads, 1304 for insert, 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * The session id is only handed to SfingeBusinessDAO; each method gets its Hibernate session from
 * getHibernateSession there.
 */
public class ParticipanteLicitacaoDAO extends SfingeBusinessDAO {

	public ParticipanteLicitacaoDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Returns the participants of one licitation process, matched on
	 * identificadorProcessoLicitatorio, as a list that may be empty; for idLicitacao 10 and unit 3
	 * the SQL ends with WHERE participanteLicitacao.identificadorProcessoLicitatorio = 10 and
	 * participanteLicitacao.identificadorUnidadeGestora = 3.
	 */
	public List getListaParticipanteLicitacao(long idLicitacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// The braces in {participanteLicitacao} and {participanteLicitacao.*} are Hibernate
			// alias placeholders, and the alias must match the second argument to createSQLQuery
			// or the columns cannot be mapped to the entity.
			sql.append("SELECT {participanteLicitacao.*} FROM ParticipanteLicitacao {participanteLicitacao} ");
			sql.append(new StringBuffer(" WHERE participanteLicitacao.identificadorProcessoLicitatorio = ").append(idLicitacao).toString());
			sql.append(new StringBuffer(" and participanteLicitacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(
					sql.toString(), "participanteLicitacao", ParticipanteLicitacao.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

	/**
	 * Looks up by the primary key column identificador but still returns a List, which is empty
	 * when no row matches or the row belongs to another unit, so callers test its size rather than
	 * null.
	 */
	public List getParticipanteLicitacao(long id, int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pa.*}");
			sql.append(" FROM ParticipanteLicitacao pa");
		
			sql.append(new StringBuffer(" WHERE pa.identificador = ").append(id).toString());
			sql.append(new StringBuffer(" and pa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			return super.getHibernateSession().createSQLQuery(sql.toString(),
					"pa",
					ParticipanteLicitacao.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

	}

	/**
	 * Saves through SfingeBusinessDAO.salvar with the unit id, and the result is the same object
	 * that was passed in, not a reloaded copy.
	 */
	public ParticipanteLicitacao incluirParticipanteLicitacao(
			ParticipanteLicitacao participanteLicitacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.salvar(participanteLicitacao, identificadorUnidadeGestora);
			return participanteLicitacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1304L, e);
		}

	}

	/**
	 * Delegates to the superclass update with the unit id, and returns the argument object itself.
	 */
	public ParticipanteLicitacao alterarParticipanteLicitacao(
			ParticipanteLicitacao participanteLicitacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			super.update(participanteLicitacao, identificadorUnidadeGestora);
			return participanteLicitacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1310L, e);
		}
	}

	/**
	 * Deletes through HQL rather than SQL, so the condition uses the mapped property id where the
	 * SQL methods use the column identificador; Session.delete loads each matching object and
	 * deletes it, and does nothing when none matches.
	 */
	public void excluirParticipanteLicitacao(long idParticipanteLicitacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT participanteLicitacao FROM ParticipanteLicitacao participanteLicitacao ");
			sql.append(new StringBuffer("WHERE participanteLicitacao.id = ").append(idParticipanteLicitacao).toString());
			sql.append(new StringBuffer(" and participanteLicitacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			// The count of deleted objects returned by Session.delete is discarded, so the caller
			// cannot tell whether any row was removed.
			super.getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1309L, e);
		}

	}

	public void excluirParticipanteLicitacaoPorProcesso(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			String sql = new StringBuffer("select participanteLicitacao from ParticipanteLicitacao participanteLicitacao where IdentificadorProcessoLicitatorio = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString();
			getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1309L, e);
		}
	}

	/**
	 * Counts joined rows, not distinct participants: a participant of the unit and competence with
	 * two certificate rows in the same unit adds 2, and a participant with no certificate adds 0.
	 */
	public int verificaExistenciaParticipanteLicitacao(int identificadorUnidadeGestora, int competencia)
			throws SfingeHibernateException, SfingeApplicationException {
		StringBuffer sql = new StringBuffer();
		try {
			sql
					.append("SELECT {pL.*} FROM ParticipanteLicitacao pL, CertidaoParticipanteLicitacao C");
			sql
					.append(" where pL.identificador = C.identificadorParticipanteLicitacao");
			sql
					.append(new StringBuffer(" and pL.identificadorUnidadeGestora = "))
					.append(identificadorUnidadeGestora);
			sql
					.append(new StringBuffer(" and pL.competencia = "))
					.append(competencia);
			sql
					.append(new StringBuffer(" and C.identificadorUnidadeGestora = "))
					.append(identificadorUnidadeGestora);
			// The full list is loaded only to take its size, so the method returns 0 when nothing
			// matches.
			return super.getHibernateSession().createSQLQuery(sql.toString(),
					"pL",
					ParticipanteLicitacao.class)
					.list().size();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

	public List verificaExistenciaProcessoLicitatorioParticipanteLicitacao(
			ProcessoLicitatorio processoLicitatorio, int identificadorUnidadeGestora, int competencia)
			throws SfingeHibernateException, SfingeApplicationException {
		StringBuffer sql = new StringBuffer();
		try {
			sql
					.append("SELECT {pL.*} FROM ParticipanteLicitacao pL, Competencia C");
			// processoLicitatorio must be non-null, because its getId is called while the SQL is
			// being built.
			sql
					.append(new StringBuffer(" WHERE pL.identificadorProcessoLicitatorio = ")).append(processoLicitatorio.getId());
			sql
					.append(new StringBuffer(
							"   AND pL.competencia = ")).append(competencia);
			sql.append(new StringBuffer(" and pL.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);

			return super.getHibernateSession().createSQLQuery(sql.toString(),
					"pL",
					ParticipanteLicitacao.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

	/**
	 * Returns every participant of the unit declared in the given competence, which is taken as
	 * long here, whereas verificaExistenciaParticipanteLicitacao takes it as int.
	 */
	public List getParticipanteLicitacaoPorCompetencia(long competencia, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pa.*}");
			sql.append(" FROM ParticipanteLicitacao pa");

			sql.append(new StringBuffer(" WHERE pa.competencia = ")).append(competencia);
			sql.append(new StringBuffer(" and pa.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);

			return super.getHibernateSession().createSQLQuery(sql.toString(),
					"pa",
					ParticipanteLicitacao.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

	}
	
	/**
	 * This overload filters only by unit, so it returns every participant of the unit whatever the
	 * competence.
	 */
	public List getParticipanteLicitacaoPorCompetencia(int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {

	try {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT {pa.*}");
		sql.append(" FROM ParticipanteLicitacao pa");

		
		sql.append(new StringBuffer(" WHERE pa.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);

		return super.getHibernateSession().createSQLQuery(sql.toString(),
				"pa",
				ParticipanteLicitacao.class)
				.list();

	} catch (HibernateException e) {
		throw new SfingeApplicationException(
				1303L, e);
	}

}

	/**
	 * Se estiver cadastrado, retorna o participante de licitação, a partir de
	 * um codigo do participante da licitação, identificador do tipo de
	 * pessoa e identificador do processo licitatório
	 */
	public ParticipanteLicitacao getChaveUnica(long codigoCicParticipante, long idProcessoLicitatorio,
			long idTipoPessoa, int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		// Expression.eq takes objects, so the ids are boxed as Long and Integer; tipoPessoa.id and
		// processoLicitatorio.id navigate the mapped associations, and uniqueResult yields null
		// when nothing matches.
		try {
			ParticipanteLicitacao participanteLicitacao = null;

			participanteLicitacao = (ParticipanteLicitacao) super
					.getHibernateSession().createCriteria(
							ParticipanteLicitacao.class).add(
							Expression.eq("codigoCicParticipante",
									new Long(codigoCicParticipante))).add(
							Expression.eq("tipoPessoa.id", new Long(
									idTipoPessoa))).add(
							Expression.eq("processoLicitatorio.id", new Long(
									idProcessoLicitatorio))).add(
							Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();

			return participanteLicitacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}
	
	/**
	 * Performs the same four-key lookup as getChaveUnica but in native SQL on column names;
	 * codigoCicParticipante is written between quotes, so it is compared as a text literal, e.g.
	 * AND pa.codigoCicParticipante = '12345678901', and null is returned when no row matches.
	 */
	public ParticipanteLicitacao get(long codigoCicParticipante,
			long idProcessoLicitatorio, long idTipoPessoa, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pa.*}");
			sql.append(" FROM ParticipanteLicitacao pa");

			sql.append(new StringBuffer(" WHERE pa.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);
			sql.append(new StringBuffer(" AND pa.codigoCicParticipante = ")).append("'").append(codigoCicParticipante).append("'");
			sql.append(new StringBuffer(" AND pa.identificadorProcessoLicitatorio = ")).append(idProcessoLicitatorio);
			sql.append(new StringBuffer(" AND pa.identificadorTipoPessoa = ")).append(idTipoPessoa);
			return (ParticipanteLicitacao) super.getHibernateSession()
					.createSQLQuery(
							sql.toString(),
							"pa",
							ParticipanteLicitacao.class)
					.uniqueResult();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

	}
	
	/**
	 * Retorna os participantes (tipo de pessoa 2) vencedores de cotação em
	 * processos licitatórios da competência e das modalidades 1, 2, 3, 5, 6 e 7
	 * que não possuem certidão nem cadastro informados na competência.
	 */
	public List verificaExistenciaCertidoesNegativasVencedor(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();

			sql
					.append("SELECT {pa.*} from ProcessoLicitatorio pl,"
							+ " ModalidadeLicitacao ml,  participantelicitacao pa");
			sql.append(" where pl.IDENTIFICADORMODALIDADELICITACAO = ml.identificador");
			sql.append(new StringBuffer("  and pl.competencia = ")).append(competencia);
			sql.append(new StringBuffer("  and pl.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);
			
			// The modality filter tests the code column codigoModalidadeLicitacao, not the
			// identificador used in the join above, and the appends produce the literal list in
			// (1,2,3,5,6,7).
			sql.append("  and ml.CODIGOMODALIDADELICITACAO in (");
			sql.append(1L);
			sql.append(",");
			sql.append(2L);
			sql.append(",");
			sql.append(3L);
			sql.append(",");
			sql.append(5L);
			sql.append(",");
			sql.append(6L);
			sql.append(",");
			sql.append(7L);
			sql.append(")");
			sql.append(" and pl.IDENTIFICADOR = pa.IDENTIFICADORPROCESSOLICITATORIO");
			sql.append(new StringBuffer("  and pa.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);
			sql.append(" and pa.identificadortipopessoa = 2");
			
			// Because cotacao is tested in an exists subquery and not joined into the outer query,
			// a participant that won several quotations still appears once; only winning
			// quotations of the same unit and competence count.
			sql.append("  and exists (select 1 from cotacao c ");
			sql.append("      where c.IDENTIFICADORPARTICIPANTELICITACAO = pa.identificador "
							+ " and c.indicativovencedor = true ");
			sql.append(new StringBuffer("  and c.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);
			sql.append(new StringBuffer("  and c.competencia = ")).append(competencia);
			sql.append(")");
			
			// Both not exists subqueries must hold, so a participant is left out if it has either
			// a certificate or a registration for this unit in the competence.
			sql.append("  and not exists (select 1 from CERTIDAOPARTICIPANTELICITACAO cpl ");
			sql.append(new StringBuffer("    where cpl.IDENTIFICADORPARTICIPANTELICITACAO = pa.identificador  and cpl.identificadorUnidadeGestora =  ")).append(identificadorUnidadeGestora);
			sql.append(new StringBuffer("    and cpl.competencia = ")).append(competencia);
			sql.append(" )");
			
			sql
					.append(" and not exists (select 1 from CADASTROPARTICIPANTELICITACAO cadpl");
			sql
					.append("    where cadpl.IDENTIFICADORPARTICIPANTELICITACAO = "
							+ "pa.identificador ");
			sql
					.append(new StringBuffer("  and cadpl.identificadorUnidadeGestora = ")).append(identificadorUnidadeGestora);
			sql
					.append(new StringBuffer("  and cadpl.competencia = ")).append(competencia);
			sql.append(" )");
			
			return super.getHibernateSession().createSQLQuery(sql.toString(),
					"pa",
					ParticipanteLicitacao.class)
					.list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

}

/*
 * Reads and writes ProcessoLicitatorio records for one management unit (UG) through the Hibernate
 * session the inherited SfingeBusinessDAO supplies. Most lookups build native SQL in which
 * Hibernate expands the {alias.*} placeholder into the mapped columns, with the arguments
 * concatenated into the text. A few lookups use Criteria, and get binds the process number as a
 * positional parameter. Some verifica* queries pick processes of given modality codes in a
 * competência that lack a related row (budget block, participant, quotation, publicity) or have
 * too few invitees. Each public method surfaces Hibernate failures as SfingeApplicationException
 * with a numeric code: 1303 for reads, 1304 insert, 1310 update, 1309 delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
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
 * Every query is scoped by identificadorUnidadeGestora, so results never mix rows of different UGs
 * unless a subquery below leaves that column out.
 */
public class ProcessoLicitatorioDAO extends SfingeBusinessDAO {

	/**
	 * The session ID goes to the superclass, which provides getHibernateSession, salvar and update
	 * used by every method here.
	 */
	public ProcessoLicitatorioDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Thin wrapper over selectProcessoLicitatorioWithIdentificadorUG that turns its raw
	 * HibernateException into code 1303. The returned list is the query's own list, and the
	 * contrato and empenho-2011 builders then modify it in place.
	 */
	public List getLstProcessoLicitatorio(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// This empty list is only a default; it is replaced by the query result or never returned,
		// because the catch rethrows.
		List processosLicitatorios = new ArrayList();

		try {
			processosLicitatorios = selectProcessoLicitatorioWithIdentificadorUG(identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return processosLicitatorios;
	}

	/**
	 * Returns the UG's processes whose modality row has codigoModalidadeLicitacao 6 or 7, found
	 * through an IN subquery on modalidadeLicitacao rather than a join.
	 */
	public List getLstProcessoLicitatorioModalidade(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		List processoLicitatorio = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio");
			sql.append(" where identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" and identificadorModalidadeLicitacao in (");
			sql.append("Select identificador from modalidadeLicitacao where codigoModalidadeLicitacao in (");
			// Appending the long literals writes them as plain digits, so the finished clause
			// reads "in (6, 7)".
			sql.append(6L);
			sql.append(", ");
			sql.append(7L);
			sql.append(")");
			sql.append(")");

			Session hibernateSession = this.getHibernateSession();
			// The alias passed here must match the name inside {processoLicitatorio.*}, or
			// Hibernate cannot map the selected columns back to ProcessoLicitatorio.
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			processoLicitatorio = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return processoLicitatorio;
	}

	/**
	 * Runs the same query as getProcessoLicitatorio but returns a list. It holds zero or one
	 * element when Identificador is unique, and an empty list when the id belongs to another UG.
	 */
	public List getListProcessoLicitatorio(long idProcessoLicitatorio, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio");
			sql.append(" WHERE Identificador = " + idProcessoLicitatorio);
			sql.append(" and identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			list = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return list;
	}

	/**
	 * Lists the UG's processes bound to one licitation commission.
	 * getProcessoLicitatorioPorComissaoLicitacao filters on the same two columns.
	 */
	public List getListProcessoLicitatorioPorComissao(long idComissao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List lisProcesso = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio");
			sql.append(" WHERE IdentificadorComissaoLicitacao = " + idComissao);
			sql.append(" and identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			lisProcesso = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return lisProcesso;
	}

	/**
	 * Returns null when no row matches the id and UG pair. uniqueResult expects at most one row,
	 * so any Hibernate failure it raises arrives as code 1303.
	 */
	public ProcessoLicitatorio getProcessoLicitatorio(long idProcessoLicitatorio, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		ProcessoLicitatorio processoLicitatorio = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio");
			sql.append(" WHERE Identificador = " + idProcessoLicitatorio);
			sql.append(" and identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			processoLicitatorio = (ProcessoLicitatorio) sqlQuery.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return processoLicitatorio;
	}

	/**
	 * Joins TextoJuridico to ProcessoLicitatorio through identificadorTextoJuridico and keeps
	 * processes whose legal text has the given type. Both tables are filtered by the same UG, so a
	 * process linked to another UG's text is excluded.
	 */
	public List getProcessoLicitatorioTexto(long tipoTexto, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*}");
			sql.append(" FROM TextoJuridico tj, ProcessoLicitatorio pl");
			sql.append(" WHERE tj.identificadorTipoTextoJuridico = "+ tipoTexto);
			sql.append(" AND pl.identificadorTextoJuridico = tj.identificador");
			sql.append(" and tj.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			// Only pl.* is expanded, so the TextoJuridico columns serve as filters and are never
			// mapped.
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Adds two conditions to getProcessoLicitatorioTexto: the process modality must have code 6 or
	 * 7, and the process must belong to the given competência.
	 */
	public List getProcessoLicitatorioTextoModalidade(long tipoTexto, int identificadorUnidadeGestora, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*}");
			sql.append(" FROM TextoJuridico tj, ProcessoLicitatorio pl");
			// The parentheses opened here and closed after the join condition group the text and
			// UG conditions, so the trailing AND clauses apply to every grouped match.
			sql.append(" WHERE (tj.identificadorTipoTextoJuridico = "+ tipoTexto);
			sql.append(" and tj.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" AND pl.identificadorTextoJuridico = tj.identificador) AND");
			sql.append(" (pl.identificadorModalidadeLicitacao in (Select identificador from modalidadeLicitacao where codigoModalidadeLicitacao in (6, 7)))");
			sql.append(" AND pl.competencia = " + competencia);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Lists processes of modality codes 1, 2, 3, 5, 6 or 7 in the competência. The join to
	 * Competencia keeps only processes whose competência number exists there and yields one row
	 * per matching Competencia row.
	 */
	public List verificaListaPublicidade(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pL.*} FROM ProcessoLicitatorio pL, ModalidadeLicitacao mL, Competencia C");
			sql.append(" WHERE pL.identificadorModalidadeLicitacao = mL.identificador");
			sql.append("   AND mL.codigoModalidadeLicitacao in (1, 2, 3, 5, 6, 7)");
			sql.append("   AND pL.competencia = "+ competencia);	
			sql.append("   AND pL.competencia = C.numeroCompetencia");
			sql.append(" and pL.identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pL", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Lists processes whose modality code is neither 8 nor 9 and whose legal text has no
	 * publicidade row.
	 */
	public List verificaListaPublicidadeModalidade(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*} FROM ProcessoLicitatorio pl, ModalidadeLicitacao ml");
			sql.append(" where pl.identificadormodalidadelicitacao = ml.identificador");
			sql.append(" and ml.codigomodalidadelicitacao not in (9, 8)");
			sql.append(" and pl.competencia = " + competencia);
			sql.append(" and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			// This subquery is not filtered by UG or competência. A publicidade row for the same
			// text identifier from anywhere is enough to exclude the process.
			sql.append(" and pl.IDENTIFICADORTEXTOJURIDICO not in (");
			sql.append("  select pu.IDENTIFICADORTEXTOJURIDICO from publicidade pu");
			sql.append(" )");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Lists invitation processes (modality code 1) that have at least one ConvidadoLicitacao row
	 * but fewer than three for the same UG and competência. For example, two invitees give 3 > 2
	 * and the process is listed, three invitees drop it, and none drops it because the inner join
	 * to cl finds no row.
	 */
	public List verificaExistenciaConvidados(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*} FROM ProcessoLicitatorio pl");
			// The IN wrapper removes the repeats the join produces, one per invitee, so each
			// process appears once.
			sql.append(" where pl.identificador in (");
			sql.append("  select pl.identificador from ProcessoLicitatorio pl, ModalidadeLicitacao ml, ConvidadoLicitacao cl");
			sql.append("  where pl.identificadormodalidadelicitacao = ml.identificador");
			sql.append("  and pl.identificador =  cl.identificadorprocessolicitatorio");
			sql.append("  and ml.codigomodalidadelicitacao = 1");
			sql.append("  and pl.competencia = "+ competencia);
			sql.append("  and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			// The count is correlated to the inner pl row and repeats the UG and competência
			// filters on ConvidadoLicitacao itself, so invitees recorded under another competência
			// are not counted.
			sql.append("  and 3 > (");
			sql.append("   select count(identificador) from ConvidadoLicitacao cl");
			sql.append("    where cl.identificadorprocessolicitatorio = pl.identificador");
			sql.append("    and cl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append("    and cl.competencia = "+ competencia);
			sql.append("  )");
			sql.append(" )");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Lists the UG's processes of modality codes 1, 2, 3, 5, 6 or 7 in the competência that have
	 * no bloqueioorcamentario row for that UG and competência. When the UG's
	 * identificadortipounidade is 5, nothing is returned.
	 */
	public List verificaExistenciaBloqueio(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*} FROM ProcessoLicitatorio pl, ModalidadeLicitacao ml, UnidadeGestora ug");
			sql.append(" where pl.IDENTIFICADORMODALIDADELICITACAO = ml.identificador");
			sql.append("  and pl.IDENTIFICADORUNIDADEGESTORA = ug.identificador");
			// The UnidadeGestora join exists only for this unit-type filter.
			sql.append("  and ug.identificadortipounidade <> 5");
			sql.append("  and pl.competencia = "+ competencia);
			sql.append("  and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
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
			// A budget block recorded in a different competência does not count, because the
			// subquery filters on the same competência.
			sql.append(" and pl.IDENTIFICADOR not in (");
			sql.append("  select bo.identificadorprocessolicitatorio from bloqueioorcamentario bo");
			sql.append("  where bo.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append("    and bo.competencia = "+ competencia);
			sql.append(" )");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Lists processes of the same modality codes that have no participantelicitacao row for the UG
	 * and competência.
	 */
	public List verificaExistenciaCertidoesNegativasParticipanteLicitacao(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*} FROM ProcessoLicitatorio pl, ModalidadeLicitacao ml");
			sql.append(" where pl.IDENTIFICADORMODALIDADELICITACAO = ml.identificador");
			sql.append("  and pl.competencia = "+ competencia);
			sql.append("  and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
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
			sql.append(" and pl.IDENTIFICADOR not in (");
			// Inside this subquery the alias pl names participantelicitacao, shadowing the outer
			// ProcessoLicitatorio alias, so its columns are read from participant rows.
			sql.append("  select pl.identificadorprocessolicitatorio from participantelicitacao pl");
			sql.append("  where pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append("    and pl.competencia = "+ competencia);
			sql.append(" )");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Lists processes of the same modality codes for which no licitation item has any cotacao in
	 * the given UG and competência. A process with several items is left out as soon as one of its
	 * items has a quotation.
	 */
	public List verificaExistenciaCotacao(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pl.*} FROM ProcessoLicitatorio pl, ModalidadeLicitacao ml");
			sql.append(" where pl.IDENTIFICADORMODALIDADELICITACAO = ml.identificador");
			sql.append("  and pl.competencia = "+ competencia);
			sql.append("  and pl.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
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
			sql.append(" and pl.identificador not in (");
			// The two nested levels go from quotations to their items and from items to their
			// processes. DISTINCT only trims repeats and does not change which processes the NOT
			// IN excludes.
			sql.append("  select distinct il.identificadorprocessolicitatorio from itemlicitacao il");
			sql.append("  where il.competencia = "+ competencia);
			sql.append("  and il.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append("  and il.identificador in (");
			sql.append("   select c.identificadoritemlicitacao from cotacao c");
			sql.append("   where c.competencia = "+ competencia);
			sql.append("   and c.identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append("  )");
			sql.append(" )");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pl", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Mutates the given list, which must be non-null and accept add at an index. The "outra UG"
	 * entry with id -1 goes in first, then "Sem Licitação" is put in front of it, so the list
	 * starts with "Sem Licitação", then "outra UG", then the queried rows.
	 */
	private void adicionaSemLicitacaoELicitacaoOutraUG(List processosLicitatorios) {
		ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
		processoLicitatorio.setNumeroProcessoLicitatorio("Licitação oriunda de outra UG");
		processoLicitatorio.setId(-1L);
		processosLicitatorios.add(0, processoLicitatorio);
		// A fresh instance is needed; reusing the first one would put the same object in the list
		// twice and overwrite its number.
		processoLicitatorio = new ProcessoLicitatorio();
		processoLicitatorio.setNumeroProcessoLicitatorio("Sem Licitação");
		processosLicitatorios.add(0, processoLicitatorio);
	}

	/**
	 * Builds a new list whose first element is an unsaved "Sem Licitação" entry, followed by every
	 * row from the query in query order. Unlike the 2011 variant it adds no "outra UG" entry, and
	 * a null query result yields a one-element list.
	 */
	public List getProcessosLicitatoriosParaEmpenho(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			List retorno = selectProcessoLicitatorioWithIdentificadorUG(identificadorUnidadeGestora);
			List list = new ArrayList();
			ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
			processoLicitatorio.setNumeroProcessoLicitatorio("Sem Licitação");
			list.add(processoLicitatorio);
			if (retorno != null) {
				for (int i = 0; i < retorno.size(); i++) {
					list.add((ProcessoLicitatorio) retorno.get(i));
				}
				return list;
			}
			return list;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Returns the query's list with the two placeholder entries added by
	 * adicionaSemLicitacaoELicitacaoOutraUG. For three processes the caller gets five elements.
	 */
	public List getProcessosLicitatoriosParaEmpenho2011(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List retorno = getLstProcessoLicitatorio(identificadorUnidadeGestora);
		adicionaSemLicitacaoELicitacaoOutraUG(retorno);
		return retorno;
	}

	/**
	 * Same result as getProcessosLicitatoriosParaEmpenho2011; both call the same two methods in
	 * the same order.
	 */
	public List getProcessosLicitatoriosParaContrato(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List retorno = getLstProcessoLicitatorio(identificadorUnidadeGestora);
		adicionaSemLicitacaoELicitacaoOutraUG(retorno);
		return retorno;
	}

	/**
	 * Passes HibernateException through unwrapped, so each caller must catch it and map it to its
	 * own error code.
	 */
	private List selectProcessoLicitatorioWithIdentificadorUG(int identificadorUnidadeGestora) throws SfingeHibernateException, HibernateException {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio");
		sql.append(" where identificadorUnidadeGestora = " + identificadorUnidadeGestora);

		Session hibernateSession = this.getHibernateSession();
		Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
		List retorno = sqlQuery.list();

		return retorno;
	}

	/**
	 * Lists the UG's processes that point to the given legal text.
	 */
	public List getListaProcessoLicitatorioPorTextoJuridico(long idTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio ");
			sql.append(" WHERE processoLicitatorio.identificadorTextoJuridico = " + idTextoJuridico);
			sql.append(" and processoLicitatorio.identificadorUnidadeGestora = " + identificadorUnidadeGestora);



			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * The same shape as verificaListaPublicidade, but the modality list also includes code 4.
	 */
	public List verificaExistenciaProcessoLicitatorioCotacao(int identificadorUnidadeGestora, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pL.*} FROM ProcessoLicitatorio pL, ModalidadeLicitacao mL, Competencia C");
			sql.append(" WHERE pL.identificadorModalidadeLicitacao = mL.identificador");
			sql.append("   AND mL.codigoModalidadeLicitacao in (1, 2, 3, 4, 5, 6, 7)");	
			sql.append("   AND pL.competencia = "+ competencia);
			sql.append("   AND pL.competencia = C.numeroCompetencia");
			sql.append(" and pL.identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pL", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Filters on a single modality code supplied by the caller instead of a fixed list. The
	 * parameter order here is code, UG, competência, unlike verificaExistenciaConvidados.
	 */
	public List verificaExistenciaProcessoLicitatorioConvidados(int codigoModalidade, int identificadorUnidadeGestora, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pL.*} FROM ProcessoLicitatorio pL, ModalidadeLicitacao mL, Competencia C");
			sql.append(" WHERE pL.identificadorModalidadeLicitacao = mL.identificador");
			sql.append("   AND mL.codigoModalidadeLicitacao = "+ codigoModalidade);
			sql.append("   AND pL.competencia = "+ competencia);
			sql.append("   AND pL.competencia = C.numeroCompetencia");
			sql.append(" and pL.identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pL", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Its SQL is the same as verificaListaPublicidade, with the arguments in the opposite order:
	 * UG first, then competência.
	 */
	public List verificaExistenciaProcessoLicitatorioBloqueio(int identificadorUnidadeGestora, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {pL.*} FROM ProcessoLicitatorio pL, ModalidadeLicitacao mL, Competencia C");
			sql.append(" WHERE pL.identificadorModalidadeLicitacao = mL.identificador");
			sql.append("   AND mL.codigoModalidadeLicitacao in (1, 2, 3, 5, 6, 7)");	
			sql.append("   AND pL.competencia = "+ competencia);
			sql.append("   AND pL.competencia = C.numeroCompetencia");
			sql.append(" and pL.identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "pL", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Matches competência against the long id as given.
	 */
	public List getProcessoLicitatorioPorCompetencia(long idCompetencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio ");
			sql.append(" WHERE processoLicitatorio.competencia = " + idCompetencia);
			sql.append(" and processoLicitatorio.identificadorUnidadeGestora = " + identificadorUnidadeGestora);


			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Filters on the same columns as getListProcessoLicitatorioPorComissao. The boolean argument
	 * does not appear in the query.
	 */
	public List getProcessoLicitatorioPorComissaoLicitacao(long idComissaoLicitacao, boolean isCommit, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio {processoLicitatorio} ");
			sql.append(" where processoLicitatorio.identificadorComissaoLicitacao = " + idComissaoLicitacao);
			sql.append(" and processoLicitatorio.identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Looks up the pair (process number, UG) through Criteria, with equality on both properties.
	 * It returns null when the pair is absent.
	 */
	public ProcessoLicitatorio getChaveUnica(String numeroProcessoLicitatorio, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		try {
			ProcessoLicitatorio processoLicitatorio = null;

			Session hibernateSession = this.getHibernateSession();
			// The UG is wrapped in an Integer so the value type matches the mapped property type
			// that the Criteria comparison uses.
			processoLicitatorio = (ProcessoLicitatorio) hibernateSession.createCriteria(ProcessoLicitatorio.class).add(Expression.eq("numeroProcessoLicitatorio", numeroProcessoLicitatorio)).add(
					Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
			return processoLicitatorio;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Looks up the same pair as getChaveUnica through native SQL. The process number is bound as
	 * parameter 0 instead of being concatenated, so quotes inside it stay part of the value.
	 */
	public ProcessoLicitatorio get(String numeroProcessoLicitatorio, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		ProcessoLicitatorio processoLicitatorio = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio ");
			sql.append(" where identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" and numeroProcessoLicitatorio = ?");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			// The index is zero-based in this Query API and refers to the only ? in the text.
			sqlQuery.setString(0, numeroProcessoLicitatorio);
			processoLicitatorio = (ProcessoLicitatorio) sqlQuery.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return processoLicitatorio;
	}

	/**
	 * Delegates to the inherited salvar, which also receives the UG. It returns the same instance
	 * it was given and maps Hibernate failures to code 1304.
	 */
	public ProcessoLicitatorio incluirProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.salvar(processoLicitatorio, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}

		return processoLicitatorio;
	}


	/**
	 * Delegates to the inherited update and returns the argument unchanged. Failures surface as
	 * code 1310.
	 */
	public ProcessoLicitatorio alterarProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(processoLicitatorio, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}

		return processoLicitatorio;
	}

	/**
	 * Nothing is returned or thrown when no row matches the id and UG.
	 */
	public void excluirProcessoLicitatorio(long identificador, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {

		try {
			// The string is HQL, not SQL: the Hibernate 2 delete(String) loads every object the
			// query returns and deletes each one, so matching rows are removed through the
			// mapping.
			String sql = "select processoLicitatorio from ProcessoLicitatorio processoLicitatorio where Identificador = " + identificador + " and identificadorUnidadeGestora = " + identificadorUnidadeGestora;
			getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}

	}

	/**
	 * Returns the UG's processes in one competência. This overload takes the competência as long,
	 * and the int-only overload below ignores competência.
	 */
	public List getLstProcessoLicitatorioPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		List lstProcesso = new ArrayList();

		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio ");
			sql.append(" where identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" and competencia = " + competencia);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			lstProcesso = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lstProcesso;

	}
	
	/**
	 * Criteria query for processes whose tipoSituacaoLicitacao id is 1 in the given competência
	 * and UG.
	 */
	public List getLstProcessoLicitatorioHomologadaPorCompetencia(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

			Session hibernateSession = this.getHibernateSession();

			return hibernateSession.createCriteria(ProcessoLicitatorio.class).add(
					Expression.eq("tipoSituacaoLicitacao.id", new Integer(1))).add(
					Expression.eq("competencia", new Integer(competencia))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Adds an IN filter on modalidadeLicitacao.id to
	 * getLstProcessoLicitatorioHomologadaPorCompetencia. The array elements must have the mapped
	 * id type, and an empty array puts an empty IN list into the generated SQL.
	 */
	public List getLstProcessoLicitatorioHomologadaComModalidadeXPorCompetencia(int competencia, int identificadorUnidadeGestora, Object[] modalidade) throws SfingeApplicationException, SfingeHibernateException {
		try {

			Session hibernateSession = this.getHibernateSession();

			return hibernateSession.createCriteria(ProcessoLicitatorio.class).add(
					Expression.eq("tipoSituacaoLicitacao.id", new Integer(1))).add(
							Expression.in("modalidadeLicitacao.id", modalidade)).add(
					Expression.eq("competencia", new Integer(competencia))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	
	/**
	 * Narrows the previous query to tipoLicitacao id 3, passed as Long while the situação id is
	 * passed as Integer. Each value must match its own mapped id type.
	 */
	public List getLstProcessoLicitatorioPorCompetenciaTecnicaPrecoComModalidadeX(int competencia, int identificadorUnidadeGestora, Object[] modalidade) throws SfingeApplicationException, SfingeHibernateException {
		try {

			Session hibernateSession = this.getHibernateSession();

			return hibernateSession.createCriteria(ProcessoLicitatorio.class).add(
					Expression.eq("tipoLicitacao.id", new Long(3L))).add(
					Expression.eq("tipoSituacaoLicitacao.id", new Integer(1))).add(
							Expression.in("modalidadeLicitacao.id", modalidade)).add(
					Expression.eq("competencia", new Integer(competencia))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).list();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Despite its name, this overload filters by UG alone and returns the same rows as
	 * getLstProcessoLicitatorio.
	 */
	public List getLstProcessoLicitatorioPorCompetencia(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		List lstProcesso = new ArrayList();

		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT {processoLicitatorio.*} FROM ProcessoLicitatorio processoLicitatorio ");
			sql.append(" where identificadorUnidadeGestora = " + identificadorUnidadeGestora);

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "processoLicitatorio", ProcessoLicitatorio.class);
			lstProcesso = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lstProcesso;

	}
	
	/**
	 * Lists processes with situação id 1 in the competência whose homologation date falls outside
	 * the commission's designation window. Only commissions of modalities other than codes 6 and 7
	 * count. BETWEEN is inclusive, so a homologation on the designation day or on the final day is
	 * not listed, while one a day before designation is.
	 */
	public List getLstProcessoLicitatorioPorComissaoInvalida(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		List lstProcesso = new ArrayList();

		try {
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {a.*} FROM ProcessoLicitatorio a, ComissaoLicitacao b, ModalidadeLicitacao c ");
			// Only ProcessoLicitatorio is compared with the UG here, so the result depends on the
			// database resolving this unqualified column.
			sql.append(" where identificadorUnidadeGestora = " + identificadorUnidadeGestora);
			sql.append(" and a.competencia = " + competencia);
			sql.append(" and a.IDENTIFICADORTIPOSITUACAOLICITACAO = 1");
			sql.append(" and a.IDENTIFICADORCOMISSAOLICITACAO = b.Identificador");
			sql.append(" and a.IDENTIFICADORCOMISSAOLICITACAO  is not null");

			// IFNULL and CONVERT(..., DATE) replace a null end of term with a fixed far-future
			// date, so an open-ended commission is only checked against its start date. These are
			// functions of the target database's SQL dialect.
			sql.append(" and a.DataHomologacao not between b.DataDesignacaoComissao and IFNULL(b.dataFimPrazoDesignacao, CONVERT('2050-12-31',DATE))");
			sql.append(" and a.IDENTIFICADORMODALIDADELICITACAO = c.Identificador");
			sql.append(" and c.codigoModalidadeLicitacao not in (6, 7) ");

			Session hibernateSession = this.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "a", ProcessoLicitatorio.class);
			lstProcesso = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lstProcesso;

	}
}

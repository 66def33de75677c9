package br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 *
 * Esta classe implementa um DAO (Data Access Object) para Vencimento do Cargo,
 * responsável por operações de consulta, inclusão, exclusão, alteração.
 */
public class VencimentoCargoDAO extends SfingeBusinessDAO {

/**
 * Este é o construtor da Classe.
 *
 * @param session Sessão.
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 */
	public VencimentoCargoDAO(String session)
		throws SfingeApplicationException, SfingeHibernateException {
		super(session);
	}

	/**
 * Método responsável por efetuar consulta de uma determinada Vencimento
 * Cargo  através do preenchimento de seus parâmetros.
 * @param codigoGrupo Código de um determinado grupo de Vencimento Cargo.
 * @param codigoReferencia Código de referência de Vencimento Cargo.
 * @param codigoNivel Código de nível de Vencimento Cargo.
 * @param dtPublicacao Data de publicação.
 * @param identificadorUnidadeGestora identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 *
 * @return List
 */

	public List getListVencimentoCargo(String codigoGrupo, String codigoReferencia,
									   String codigoNivel, String dtPublicacao, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		// The empty list is replaced by the query result. It is only returned as-is if the
		// assignment is never reached, which cannot happen without an exception.
		List lista = new ArrayList();

		try {
			StringBuffer hqlString = new StringBuffer();

			hqlString.append("SELECT {vencimentoCargo.*} ");
			hqlString.append("FROM VencimentoCargo vencimentoCargo ");
			hqlString.append("where vencimentoCargo.codigoGrupo = ? ");
			hqlString.append("and vencimentoCargo.codigoReferencia = ?");
			hqlString.append(" and vencimentoCargo.codigoNivel = ? ");
			// This returns every validity period that started on or before dtPublicacao, not only
			// the most recent one. dtPublicacao is bound as a string, so it must be in the form
			// the column comparison expects.
			hqlString.append("and vencimentoCargo.dataInicioVigenciaVencimento <= ?");
			// The unit is written into the query text as an int, not as a placeholder. That is why
			// only four parameters, indexes 0 to 3, are bound below.
			hqlString.append(new StringBuffer(
					" and vencimentoCargo.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query =
				getHibernateSession().createSQLQuery(hqlString.toString(),
													 "vencimentoCargo",
													 VencimentoCargo.class);
			query.setString(0, codigoGrupo);
			query.setString(1, codigoReferencia);
			query.setString(2, codigoNivel);
			query.setString(3, dtPublicacao);

			lista = query.list();
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}

		return lista;
	}

/**
 * Método responsável por efetuar consulta de uma determinada Vencimento
 * Cargo  através do preenchimento de seus parâmetros.
 * @param identificador Código do vencimento cargo.
 * @param identificadorUnidadeGestora identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 *
 * @return VencimentoCargo
 */
	public VencimentoCargo getVencimentoCargo(long identificador, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer hqlString = new StringBuffer();

			hqlString.append("SELECT {vencimentoCargo.*} ");
			hqlString.append("FROM VencimentoCargo vencimentoCargo ");
			hqlString.append(new StringBuffer(
					"where vencimentoCargo.identificador = ").append(
					identificador).toString());
			hqlString.append(new StringBuffer(
					" and vencimentoCargo.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query =
				getHibernateSession().createSQLQuery(hqlString.toString(),
													 "vencimentoCargo",
													 VencimentoCargo.class);

			// Limiting the result to one row keeps uniqueResult from failing if the identifier and
			// unit match more than one row. With no match, null is returned.
			query.setMaxResults(1);

			return (VencimentoCargo) query.uniqueResult();
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}
	}


/**
 * Método responsável por efetuar uma consulta dos vencimentos cargos para a filro Cargo x Vencimento.
 * @param identificadorUnidadeGestora identificador da unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 *
 * @return List
 */
	public List getListVencimentoCargo(int identificadorUnidadeGestora)
    throws SfingeApplicationException, SfingeHibernateException {

		List lstVencimentoCargo = new ArrayList();

		try {
			StringBuffer hqlString = new StringBuffer();

            hqlString.append(" SELECT {v.*} FROM VencimentoCargo v ");
            hqlString.append(new StringBuffer(" where v.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            // The ordering groups rows by group, then reference, then level, so all periods of one
            // combination come out together.
            hqlString.append(" ORDER BY v.codigoGrupo, v.codigoReferencia, v.codigoNivel");

            Query query =
				getHibernateSession().
				createSQLQuery(hqlString.toString(), "v", VencimentoCargo.class);
			lstVencimentoCargo = query.list();

		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}

		return lstVencimentoCargo;

	}

/**
	 * Método responsávl por trazer o vencimenro de menor data de vigencia para um dado cargo.
	 * @param identificadorUnidadeGestora
	 * @exception SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @return List de vencimentos
	 */
	public List getListVencimentoCargoMenorData(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List lista = new ArrayList();

		try {
			StringBuffer hqlString = new StringBuffer();

			hqlString.append("SELECT {V.*}  FROM VENCIMENTOCARGO AS V ");
			// For each group, reference and level combination, this keeps the row or rows with the
			// earliest start-of-validity date within the unit. Ties on that date all appear in the
			// list.
			hqlString.append("WHERE DATAINICIOVIGENCIAVENCIMENTO = (SELECT MIN(DATAINICIOVIGENCIAVENCIMENTO) " );
			hqlString.append("FROM VENCIMENTOCARGO ");
			hqlString.append("WHERE CODIGOGRUPO = V.CODIGOGRUPO ");
			hqlString.append("AND CODIGOREFERENCIA = V.CODIGOREFERENCIA ");
			hqlString.append("AND CODIGONIVEL = V.CODIGONIVEL ");
			// The unit filter appears inside the subquery, so the minimum is taken only among this
			// unit's rows. The second filter below restricts the outer rows to the same unit.
			hqlString.append(new StringBuffer("AND IDENTIFICADORUNIDADEGESTORA = ").append(identificadorUnidadeGestora).append(") ").toString());
			hqlString.append(new StringBuffer("AND IDENTIFICADORUNIDADEGESTORA = ").append(identificadorUnidadeGestora).toString());
			Query query = getHibernateSession().createSQLQuery(hqlString.toString(), "V", VencimentoCargo.class);

			lista = query.list();
		}
		catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}

		return lista;
	}

/**
 * Método responsável por efetuar a inclusão de um determinado Vencimento
 * Cargo.
 *
 * @param vencimentoCargo Vencimento Cargo a qual se deseja efetuar a
 *      inclusão.
 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 *
 * @return VencimentoCargo
 */
	public VencimentoCargo incluirVencimentoCargo(
		VencimentoCargo vencimentoCargo, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException {
		try {

			// The same instance passed in is returned after saving. Any state set by the save,
			// such as a generated identifier, is therefore visible to the caller.
			super.salvar(vencimentoCargo, identificadorUnidadeGestora);
			return vencimentoCargo;
		} catch (HibernateException hept) {
			// Insert failures use code 1304, updates use 1310 and deletes use 1309. All reads in
			// this class use 1303.
			throw new SfingeApplicationException(1304L, hept);
		}
	}

/**
 * Método responsável por efetuar a alteração de um determinado Vencimento
 * Cargo.
 *
 * @param cargoAto Vencimento Cargo a ser alterado.
 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 *
 * @return VencimentoCargo
 */
	public VencimentoCargo alterarVencimentoCargo(
		VencimentoCargo cargoAto, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The object passed in is returned unchanged as the method result once the update
			// succeeds.
			super.update(cargoAto, identificadorUnidadeGestora);

			return cargoAto;
		} catch (HibernateException hept) {
			throw new SfingeApplicationException(1310L, hept);
		}
	}

/**
 * Método responsável por efetuar a exclusão de um determinado Vencimento
 * Cargo .
 *
 * @param idVencimentoCargo identificador Vencimento Cargo.
 * @param identificadorUnidadeGestora identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 */
	public void excluirVencimentoCargo(long idVencimentoCargo, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException {
		try {
			String hql =
				new StringBuffer(
					"Select vencimentocargo " +
					"from VencimentoCargo vencimentocargo " +
					"where Identificador = ").append(idVencimentoCargo).append(
					" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			// The string form of Session.delete runs the query, then deletes each object it
			// returns. When nothing matches, nothing is deleted and no error is raised.
			getHibernateSession().delete(hql);
		} catch (HibernateException hept) {
			throw new SfingeApplicationException(1309L, hept);
		}
	}

/**
 * Método responsável por buscar todos os Vencimentos de Cargo.
 *
 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate, ou
 *            erro com a persistência.
 *
 * @return List
 */
	public List getListVencimento(int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List lstCargo = new ArrayList();

		try {
			StringBuffer hqlString = new StringBuffer();

			hqlString.append("Select {vencimentocargo.*} from VencimentoCargo vencimentocargo ");

            // Every listing in this class is restricted to a single unit. No method here returns
            // rows across units.
            hqlString.append(new StringBuffer(
                                    " where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query query =
				getHibernateSession().createSQLQuery(hqlString.toString(),
													 "vencimentocargo",
													 VencimentoCargo.class);

			lstCargo = query.list();
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}

		return lstCargo;
	}

/**
 * Método que retorna lista de Vencimentos filtrando por competencia.
 * @param lngCompetencia
 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
 * @throws SfingeApplicationException
 * @throws SfingeHibernateException
 * @return List lstVencimentoCargo
 */
	public List getListVencimentoCargoPorCompetencia(long lngCompetencia, int identificadorUnidadeGestora) throws
		SfingeApplicationException, SfingeHibernateException {

		List lstVencimentoCargo = new ArrayList();

		try {
			StringBuffer hqlString = new StringBuffer();

			hqlString.append(
				"Select {vencimentoCargo.*} from VencimentoCargo vencimentoCargo");
			// The competency value is written into the query text as a number, so no parameters
			// are bound on this query.
			hqlString.append(new StringBuffer(
					" Where vencimentoCargo.competencia = ").append(
					lngCompetencia).toString());
			hqlString.append(new StringBuffer(
					" and vencimentoCargo.identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Query query =
				getHibernateSession().createSQLQuery(hqlString.toString(),
				"vencimentoCargo", VencimentoCargo.class);

			lstVencimentoCargo = query.list();
		}
		catch (HibernateException he) {
			throw new SfingeApplicationException(1303, he);
		}

		return lstVencimentoCargo;
	}

	/**
	 * Método responsável por efetuar consulta dos Vencimentos de um determinado cargo.
	 *
	 * @param codigoGrupo
	 * @param codigoReferencia
	 * @param codigoNivel
	 * @param dataInicioVigenciaVencimento
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
	 *
	 * @exception SfingeApplicationException se houver algum erro com a aplicação.
	 * @exception SfingeHibernateException se houver algum erro com o Hibernate.
	 * @return VencimentoCargo
	 */

	public VencimentoCargo getChaveUnica(String codigoGrupo, String codigoReferencia, String codigoNivel,
										 Date dataInicioVigenciaVencimento,
										 int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			VencimentoCargo entidade = null;
			Session sessao = getHibernateSession();
			// All five fields must match exactly, including the date. uniqueResult throws a
			// HibernateException, reported as code 1303, if more than one row matches, and returns
			// null if none does.
			entidade =
			(VencimentoCargo) sessao.createCriteria(VencimentoCargo.class).add(Expression.eq("codigoGrupo", codigoGrupo)).
				add(Expression.eq("codigoReferencia", codigoReferencia)).
				add(Expression.eq("codigoNivel", codigoNivel)).
				add(Expression.eq("dataInicioVigenciaVencimento", dataInicioVigenciaVencimento)).
				add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).
				uniqueResult();
			return entidade;
		}
		catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}
	}

	/**
		 * Método responsável por efetuar consulta dos Vencimentos de um determinado cargo.
		 *
		 * @param codigoGrupo
		 * @param codigoReferencia
		 * @param codigoNivel
		 * @param dataInicioVigenciaVencimento
		 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
		 *
		 * @exception SfingeApplicationException se houver algum erro com a aplicação.
		 * @exception SfingeHibernateException se houver algum erro com o Hibernate.
		 * @return VencimentoCargo
		 */

		public VencimentoCargo getVencimentoCargo(String codigoGrupo, String codigoReferencia,
												  String codigoNivel,
											 Date dataInicioVigenciaVencimento,
											 int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
			try {
				VencimentoCargo entidade = null;
				Session sessao = getHibernateSession();
				entidade =
				(VencimentoCargo) sessao.createCriteria(VencimentoCargo.class).add(Expression.eq("codigoGrupo", codigoGrupo)).
					add(Expression.eq("codigoReferencia", codigoReferencia)).
					add(Expression.eq("codigoNivel", codigoNivel)).
					add(Expression.le("dataInicioVigenciaVencimento", dataInicioVigenciaVencimento)).
					add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).
					addOrder(Order.desc("dataInicioVigenciaVencimento")).setMaxResults(1).
					uniqueResult();
				return entidade;
			}
			catch (HibernateException he) {
				throw new SfingeApplicationException(1303L, he);
			}
		}

	/**
	 * Método responsável por efetuar consulta dos Vencimentos de um determinado cargo.
	 *
	 * @param codigoGrupo
	 * @param codigoReferencia
	 * @param codigoNivel
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
	 *
	 * @exception SfingeApplicationException se houver algum erro com a aplicação.
	 * @exception SfingeHibernateException se houver algum erro com o Hibernate.
	 * @return VencimentoCargo
	 */

	public VencimentoCargo getVencimentoCargo(String codigoGrupo, String codigoReferencia,
											  String codigoNivel,
											  int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			VencimentoCargo entidade = null;
			Session sessao = getHibernateSession();
			// There is no date filter here. A combination with more than one validity period makes
			// uniqueResult throw, and that is reported as code 1303.
			entidade =
			(VencimentoCargo) sessao.createCriteria(VencimentoCargo.class).add(Expression.eq("codigoGrupo", codigoGrupo)).
				add(Expression.eq("codigoReferencia", codigoReferencia)).
				add(Expression.eq("codigoNivel", codigoNivel)).
				add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).
				uniqueResult();
			return entidade;
		}
		catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}
	}



/**
 * Método responsável por efetuar consulta do valor do vencimento do cargo referente
 * ao ato pessoal
 *
 * @param codigoGrupo
 * @param codigoReferencia
 * @param codigoNivel
 * @param dataInicioVigenciaAto data de vigencia do ato
 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate.
 * @return VencimentoCargo
 */
public VencimentoCargo getVencimentoCargoAtoPessoal(
                String codigoGrupo,
                String codigoReferencia,
                String codigoNivel,
                Date dataInicioVigenciaAto,
                int identificadorUnidadeGestora)
    throws SfingeApplicationException,
           SfingeHibernateException
{

    try {
        StringBuffer hqlString = new StringBuffer();
        VencimentoCargo entidade = null;


        hqlString.append("SELECT {vencimentoCargo.*} ");
        hqlString.append(" FROM VencimentoCargo vencimentoCargo ");
        hqlString.append(" where vencimentoCargo.codigoGrupo = ?");
        hqlString.append(" and  vencimentoCargo.codigoReferencia = ?");
        hqlString.append(" and  vencimentoCargo.codigoNivel = ?");
        // The subquery selects the most recent start-of-validity date that is not after the act
        // date. The outer query then returns the row or rows carrying that date.
        hqlString.append(" and  vencimentoCargo.dataInicioVigenciaVencimento = ");
        hqlString.append(" (SELECT MAX(v.dataInicioVigenciaVencimento) ");
        hqlString.append(" FROM VencimentoCargo v ");
        hqlString.append(" where v.codigoGrupo = ?");
        hqlString.append(" and   v.codigoReferencia = ?");
        hqlString.append(" and   v.codigoNivel = ?");
        hqlString.append(" and   v.dataInicioVigenciaVencimento <= ?");
        hqlString.append(new StringBuffer(" and   v.identificadorUnidadeGestora = ").
                         append(identificadorUnidadeGestora).append(")").toString());
        hqlString.append(new StringBuffer(" and  vencimentoCargo.identificadorUnidadeGestora = ").
                         append(identificadorUnidadeGestora).toString());

        Query query =
            getHibernateSession().
            createSQLQuery(hqlString.toString(), "vencimentoCargo", VencimentoCargo.class);
        // Seven positional parameters in query order. Group, reference and level are bound twice,
        // once for the outer query (0-2) and once for the subquery (3-5). Index 6 is the act date
        // for the subquery's <= test.
        query.setString(0, codigoGrupo);
        query.setString(1, codigoReferencia);
        query.setString(2, codigoNivel);
        query.setString(3, codigoGrupo);
        query.setString(4, codigoReferencia);
        query.setString(5, codigoNivel);
        query.setString(6, Util.formataDataAAAAMMDD(dataInicioVigenciaAto));

        // Limiting the result to one row keeps uniqueResult from failing when more than one row
        // shares the selected date.
        query.setMaxResults(1);

        entidade = (VencimentoCargo) query.uniqueResult();

        return entidade;
    } catch (HibernateException he) {
        throw new SfingeApplicationException(1303L, he);
    }
}


/**
 * Método responsável por efetuar consulta do valor do vencimento do cargo referente
 * ao ato pessoal
 *
 * @param codigoGrupo
 * @param codigoReferencia
 * @param codigoNivel
 * @param dataInicioVigenciaAto data de vigencia do ato
 * @param identificadorUnidadeGestora Identificador da Unidade Gestora.
 *
 * @exception SfingeApplicationException se houver algum erro com a aplicação.
 * @exception SfingeHibernateException se houver algum erro com o Hibernate.
 * @return VencimentoCargo
 */
public VencimentoCargo getVencimentoCargoAtoPessoalJDBC(
                String codigoGrupo,
                String codigoReferencia,
                String codigoNivel,
                Date dataInicioVigenciaAto,
                int identificadorUnidadeGestora)
    throws SfingeApplicationException,
           SfingeHibernateException
{
    VencimentoCargo retorno = null;

    Connection conn = null;
    PreparedStatement stmt  = null;

    //guardar a query sql
    StringBuffer sql = new StringBuffer();
    // The lookup runs in two steps: first find the latest start-of-validity date not after the act
    // date, then load the row that has exactly that date. When no such date exists, no second
    // statement is prepared and null is returned.
    Date ultimaVigencia = getDataMaximaInicioVencimentoJDBC(codigoGrupo,
                                                            codigoReferencia,
                                                            codigoNivel,
                                                            dataInicioVigenciaAto,
                                                            identificadorUnidadeGestora);

    // A null date means no salary row for this group, reference and level took effect on or before
    // the act date, so the method returns null.
    if (ultimaVigencia != null){
            sql.append("select " +
                       "IDENTIFICADOR, CODIGOGRUPO, CODIGOREFERENCIA, " +
                       "CODIGONIVEL, DATAINICIOVIGENCIAVENCIMENTO, VALORVENCIMENTO, " +
                       "COMPETENCIA, IDENTIFICADORUNIDADEGESTORA " +
                       "from VencimentoCargo where ").
                append("CODIGOGRUPO = ?").
                append(" and CODIGOREFERENCIA = ?").
                append(" and CODIGONIVEL = ?").
                append(" and DATAINICIOVIGENCIAVENCIMENTO = ?").
                append(new StringBuffer(" and identificadorUnidadeGestora = ").
                         append(identificadorUnidadeGestora).toString());

            try {
                conn = getHibernateSession().connection();
                stmt = conn.prepareStatement(sql.toString());
                stmt.setString(1, codigoGrupo);
                stmt.setString(2, codigoReferencia);
                stmt.setString(3, codigoNivel);
                // The date found in the first step is bound as the string from
                // Util.formataDataAAAAMMDD, the same form the first step used for its bound date.
                stmt.setString(4, Util.formataDataAAAAMMDD(ultimaVigencia));

                ResultSet rs = stmt.executeQuery();

                // Only the first row is read. If several rows share the group, reference, level,
                // date and unit, whichever row the database returns first is used.
                if (rs.next()){
                    retorno = new VencimentoCargo();

                    // Column indexes follow the order of the select list above (1 IDENTIFICADOR
                    // through 8 IDENTIFICADORUNIDADEGESTORA). Reordering the select list requires
                    // changing these indexes too.
                    retorno.setIdentificador(rs.getInt(1));
                    retorno.setCodigoGrupo(rs.getString(2));
                    retorno.setCodigoReferencia(rs.getString(3));
                    retorno.setCodigoNivel(rs.getString(4));
                    retorno.setDataInicioVigenciaVencimento(rs.getDate(5));
                    retorno.setValorVencimento(rs.getDouble(6));
                    retorno.setCompetencia(rs.getInt(7));
                    retorno.setIdentificadorUnidadeGestora(rs.getInt(8));
                }

            }
            catch (SQLException e) {
                 e.printStackTrace();
                 // Both SQL and Hibernate failures are rethrown as SfingeHibernateException with
                 // code 1303, unlike the Hibernate-query methods, which throw
                 // SfingeApplicationException.
                 throw new SfingeHibernateException(1303L, e);
            }
            catch (HibernateException ex) {
                ex.printStackTrace();
                throw new SfingeHibernateException(1303L, ex);
            }
            finally {

                // Only the statement is closed. The connection comes from the Hibernate session
                // and is left open for the session to use.
                try {
                            if (stmt != null) {
                                stmt.close();
                            }
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }

            }
        }
   return retorno;

}


private Date getDataMaximaInicioVencimentoJDBC(
                String codigoGrupo,
                String codigoReferencia,
                String codigoNivel,
                Date dataInicioVigenciaAto,
                int identificadorUnidadeGestora)
    throws SfingeApplicationException,
           SfingeHibernateException
{
    Date retorno = null;

    Connection conn = null;
    PreparedStatement stmt  = null;

    //guardar a query sql
    StringBuffer sqlMax = new StringBuffer();

    sqlMax.append("select MAX(DATAINICIOVIGENCIAVENCIMENTO) from VencimentoCargo where ").
            append(" CODIGOGRUPO = ?").
            append(" and CODIGOREFERENCIA = ?").
            append(" and CODIGONIVEL = ?").
            append(" and DATAINICIOVIGENCIAVENCIMENTO <= ?").
            append(new StringBuffer(" and identificadorUnidadeGestora = ").
                          append(identificadorUnidadeGestora).toString());

            try {
                conn = getHibernateSession().connection();
                stmt = conn.prepareStatement(sqlMax.toString());
                stmt.setString(1, codigoGrupo);
                stmt.setString(2, codigoReferencia);
                stmt.setString(3, codigoNivel);
                // Rows qualify when their start date is on or before the act date. For example,
                // with rows dated 2019-01-01 and 2021-01-01 and an act dated 2020-06-30, the
                // result is 2019-01-01.
                stmt.setString(4, Util.formataDataAAAAMMDD(dataInicioVigenciaAto));

                ResultSet rs = stmt.executeQuery();

                // An aggregate MAX always returns one row. When nothing matches, that row holds
                // null, so retorno stays null and the caller skips its second query.
                if (rs.next()){
                    retorno = rs.getDate(1);
                }
            }
            catch (SQLException e) {
                 e.printStackTrace();
                 throw new SfingeHibernateException(1303L, e);
            }
            catch (HibernateException ex) {
                ex.printStackTrace();
                throw new SfingeHibernateException(1303L, ex);
            }
            finally {

                try {
                            if (stmt != null) {
                                stmt.close();
                            }
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }

            }
return retorno;
}

}

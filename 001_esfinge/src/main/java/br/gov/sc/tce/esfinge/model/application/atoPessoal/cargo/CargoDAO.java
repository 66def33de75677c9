/*
 * Reads and writes Cargo records through the Hibernate session inherited from SfingeBusinessDAO,
 * with each instance built for one session ID. Most reads build native SQL with a {cargo.*}
 * placeholder that Hibernate maps back onto Cargo objects, one lookup uses a Criteria query, and
 * the delete runs an HQL query. Nearly every query is restricted to one
 * identificadorUnidadeGestora; the per-servidor listing is the exception. Each caught
 * HibernateException is turned into a SfingeApplicationException carrying a numeric code, so
 * callers handle only the application exception types.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

/**
 * Acesso a dados de Cargo.
 *
 */
public class CargoDAO extends SfingeBusinessDAO
{
	/**
	 * Construtor CargoDAO.
	 * @param sessionID
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public CargoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException
	{
		// Hands the session ID to the base DAO, which supplies getHibernateSession, salvar and
		// update for the methods below.
		super(sessionID);
	}

	/**
	 * Lists the Cargo rows referenced by any Vinculo of the given servidor; because the match is
	 * an IN subquery, a Cargo linked by several vinculos still comes back only once. No unidade
	 * gestora filter is applied.
	 */
	public List listCargoPorServidor(long idServidor) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("select {cargo.*} ");
			sql.append("from Cargo cargo ");
			sql.append("where cargo.identificador in (");
			sql.append("select vinculo.identificadorCargo ");
			sql.append("from Vinculo vinculo ");
			// The id is concatenated and the closing parenthesis ends the subquery, so for
			// idServidor 7 the tail reads "where vinculo.identificadorServidor = 7)".
			sql.append(new StringBuffer("where vinculo.identificadorServidor = ").append(idServidor).append(")").toString());
			
			// The alias "cargo" binds the {cargo.*} placeholder, which Hibernate expands into
			// Cargo's mapped columns and uses to build Cargo instances.
			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
			return sqlQuery.list();
		}
		catch(HibernateException e)
		{
			// Code 1303 is the same code the other read methods use.
			throw new SfingeApplicationException(1303);
		}
	}
/**
	 *  
	 *	@param identificadorUnidadeGestora
	 *	@return
	 * 	@exception SfingeHibernateException
	 * 	@exception SfingeApplicationException
	 */
	public List getLstCargo(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		List listCargo = new ArrayList();
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {cargo.*} FROM Cargo cargo ");
			// For unidade 42 the statement becomes "SELECT {cargo.*} FROM Cargo cargo  where
			// identificadorUnidadeGestora = 42"; a unidade with no cargos yields an empty list.
			sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
			listCargo = sqlQuery.list();
		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}

		return listCargo;
	}

	/**
	 *  
	 *	@param cargo
	 *	@param identificadorUnidadeGestora
	 * 	@exception SfingeHibernateException
	 * 	@exception SfingeApplicationException
	 */
	public Cargo incluirCargo(Cargo cargo, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			// Saves through the base DAO with the unidade gestora and returns the same object
			// reference that was passed in.
			super.salvar(cargo, identificadorUnidadeGestora);
			return cargo;
		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1304, e);
		}
	}
	
	/**
	 *  
	 *	@param cargo
	 *	@param identificadorUnidadeGestora
	 * 	@exception SfingeHibernateException
	 * 	@exception SfingeApplicationException
	 */
	public void alterarCargo(Cargo cargo, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{

		try
		{
			// Updates through the base DAO; failures map to code 1310, distinct from the insert's
			// 1304.
			super.update(cargo, identificadorUnidadeGestora);
		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1310, e);
		}

	}
	
	
	/**
	 *  
	 *	@param idCargo
	 *	@param identificadorUnidadeGestora
	 * 	@exception SfingeHibernateException
	 * 	@exception SfingeApplicationException
	 */
	public void excluirCargo(long idCargo, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			// Unlike the other queries this is HQL, so it names the mapped property id rather than
			// the identificador column. Session.delete(String) deletes every object the query
			// returns, so when nothing matches, nothing is deleted and no error is raised.
			sql.append("SELECT cargo FROM Cargo cargo ");
			sql.append(new StringBuffer("WHERE cargo.id = ").append(idCargo).toString());
			// The unidade gestora condition keeps the delete from reaching a Cargo with the same
			// id under another unidade.
			sql.append(new StringBuffer(" AND  cargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			super.getHibernateSession().delete(sql.toString());

		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1309, e);
		}

	}

	/**
	 *  
	 * @param id
	 * @param identificadorUnidadeGestora
	 *	@return
	 * 	@exception SfingeHibernateException
	 * 	@exception SfingeApplicationException
	 */
	public Cargo getCargo(long id, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("select {cargo.*} ");
			sql.append("from Cargo cargo ");
			sql.append(new StringBuffer("where cargo.identificador = ").append(id).toString());
			sql.append(new StringBuffer(" and  cargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
			// uniqueResult returns null when no row matches and throws when more than one does,
			// which reaches the caller as code 1303.
			return (Cargo) sqlQuery.uniqueResult();
		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1303);
		}
	}

	/**
	 *  
	 * @param idCargo
	 * @param identificadorUnidadeGestora
	 *	@return
	 * 	@exception SfingeApplicationException
	 * 	@exception SfingeHibernateException
	 */
	public List getCargoPorId(long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			// Same filter as getCargo, but the result is a List, empty when not found. Here the
			// FROM clause uses the {cargo} alias form.
			sql.append("SELECT {cargo.*} FROM Cargo {cargo} ");
			sql.append(new StringBuffer("WHERE cargo.identificador = ").append(idCargo).toString());
			sql.append(new StringBuffer(" AND  cargo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
			return sqlQuery.list();
		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 *  
	 *	@param codigoCargo
	 *	@param idTipoQuadroPessoal
	 *	@param dtInicioVigenciaCargo
	 *	@param identificadorUnidadeGestora
	 * 	@exception SfingeApplicationException
	 * 	@exception SfingeHibernateException
	 */
	public Cargo getChaveUnica(String codigoCargo, long idTipoQuadroPessoal, Date dtInicioVigenciaCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			Cargo cargo = null;
			// Matches all four fields at once. The primitives are wrapped in Integer and Long
			// because Expression.eq takes objects, and tipoQuadroPessoal.id is a path through the
			// associated entity. Returns null when no Cargo matches.
			cargo = (Cargo) super.getHibernateSession().createCriteria(Cargo.class).add(Expression.eq("codigoCargo", codigoCargo)).add(Expression.eq("dataInicioVigenciaCargo", dtInicioVigenciaCargo)).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(Expression.eq("tipoQuadroPessoal.id", new Long(idTipoQuadroPessoal))).uniqueResult();
			return cargo;
		}
		catch(HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	// Cargos vigentes para o quadro de vagas
    public List getLstCargoQuadroVagas(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
    {
        List listCargo = new ArrayList();
        try
        {
            StringBuffer sql = new StringBuffer();
            // Adds two column filters on top of the unidade gestora, type codes 1 to 4 and a null
            // DATAFIMVIGENCIACARGO, and sorts the result by nomecargo.
            sql.append("SELECT {cargo.*} FROM Cargo cargo ")
            .append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString())
            .append("   and IDENTIFICADORTIPOCARGO in (1,2,3,4)")
            .append("   and DATAFIMVIGENCIACARGO is null")
            .append(" order by nomecargo asc ");
            
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
            listCargo = sqlQuery.list();
        }
        catch(HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }

        return listCargo;
    }
    
    // Cargos vigentes ainda sem quadro de vagas na competencia informada
    public List getLstCargoQuadroVagasNaoCadastradas(int identificadorUnidadeGestora, int competencia) throws SfingeApplicationException, SfingeHibernateException
    {
        List listCargo = new ArrayList();
        try
        {
            StringBuffer sql = new StringBuffer();
            // Same filters as getLstCargoQuadroVagas, plus a NOT IN subquery on QUADROVAGAS for
            // the given competencia, which the separately appended ")" closes. For competencia 12
            // the clause reads "identificador not in (select identificadorCargo from QUADROVAGAS
            // where competencia = 12)".
            sql.append("SELECT {cargo.*} FROM Cargo cargo ")
            .append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString())
            .append("   and IDENTIFICADORTIPOCARGO in (1,2,3,4)")
            .append("   and DATAFIMVIGENCIACARGO is null")
            .append(new StringBuffer("   and identificador not in (select identificadorCargo from QUADROVAGAS where competencia = ").append(competencia).toString())
            .append(")")
            .append(" order by nomecargo asc ");
            
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
            listCargo = sqlQuery.list();
        }
        catch(HibernateException e)
        {
            throw new SfingeApplicationException(1303,e);
        }

        return listCargo;
    }
}

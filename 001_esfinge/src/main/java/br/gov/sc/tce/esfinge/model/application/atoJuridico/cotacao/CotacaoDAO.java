/*
 * Reads, checks, saves, updates and deletes Cotacao records through the Hibernate session
 * inherited from SfingeBusinessDAO, and every query is limited to one identificadorUnidadeGestora.
 * Queries are built by concatenating numeric arguments into HQL, into native SQL with {alias.*}
 * placeholders, or into Criteria. The native SQL and Criteria paths need the Cotacao Class object,
 * which each of those methods takes from the shared static cotacaoClass, filling it on first use.
 * Outside existeCotacaoJDBC, each caught HibernateException is rethrown as
 * SfingeApplicationException with a numeric code: 1303 for reads, 1304 for insert, and 1309 for
 * update and deletes.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class CotacaoDAO extends SfingeBusinessDAO {

	/*
	 * Classe Cotacao carregada sob demanda na primeira consulta e reutilizada
	 * nas seguintes.
	 */
	/*package*/ static Class cotacaoClass ;

	/**
	 * The sessionID is passed unchanged to SfingeBusinessDAO. Every method except alterarCotacao
	 * gets its session from the inherited getHibernateSession.
	 */
	public CotacaoDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/*
	 * Verifica se ja existe cotacao para o mesmo participante e item
	 * na unidade gestora.
	 */
	public boolean existeCotacao(Cotacao cotacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			Cotacao objCotacao = null;
			Session ses = super.getHibernateSession();

            // The cached Class is reused if it is set; otherwise it is resolved by name and
            // stored. A ClassNotFoundException is rethrown as NoClassDefFoundError, an Error that
            // the HibernateException handler below does not catch.
            Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }

			// The Criteria match on the participant and item ids reached through the given
			// cotacao, plus the unit, so both associations must be non-null or a
			// NullPointerException follows. uniqueResult gives null when no row matches and throws
			// HibernateException, reported as 1303, when more than one row matches.
			objCotacao = (Cotacao) ses.createCriteria(classe).add(
					Expression.eq("participanteLicitacao.id", new Long(cotacao.getParticipanteLicitacao()
							.getId()))).add(
					Expression.eq("itemLicitacao.id", new Long(cotacao.getItemLicitacao().getId()))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
			if (objCotacao == null)
				return false;
			else
				return true;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/*
	 * Verifica se outra cotacao da unidade gestora ja usa o numero de ordem
	 * de classificacao informado.
	 */
	public boolean existeCotacao(long codigoOrdemClass, long idCotacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer strSql = new StringBuffer();
			strSql.append("select c ");
			strSql.append("from Cotacao c ");
			// Example: codigoOrdemClass 3, idCotacao 10 and unit 7 give "where
			// c.numeroOrdemClassificacao = 3 And c.id <> 10 and c.identificadorUnidadeGestora =
			// 7". Excluding idCotacao lets cotacao 10 keep its own number without counting as a
			// clash.
			strSql.append(new StringBuffer("where c.numeroOrdemClassificacao = ").append(
					codigoOrdemClass).toString());
			strSql.append(new StringBuffer(" And c.id <> ").append(idCotacao)
					.append(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			// Only hasNext is checked, so the answer is whether at least one other cotacao in the
			// unit matched.
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			if (!it.hasNext())
				return false;
			else
				return true;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public Cotacao incluirCotacao(Cotacao cotacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The unit is set on the bean before save, so the stored row belongs to the caller's
			// unit. The same instance is returned, now carrying the identifier that save assigns.
			cotacao.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
			super.getHibernateSession().save(cotacao);
			return cotacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
	}

	public void alterarCotacao(Cotacao cotacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The inherited update receives the bean together with the unit. Any
			// HibernateException from it is reported as 1309.
			super.update(cotacao, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}

	/**
	 * Retorna a lista de cotacoes para um Empresa/ITem
	 */
	public List getListaCotacao(long identificadorParticipanteLicitacao, long identificadorItemLicitacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer str_spl = new StringBuffer();
			// In native SQL, Hibernate expands {cotacao.*} and {cotacao} into the mapped columns
			// and table alias of the class given to createSQLQuery, so the alias text here must
			// equal the "cotacao" argument below.
			str_spl.append("SELECT {cotacao.*} FROM Cotacao {cotacao} ");
			str_spl
					.append(new StringBuffer(
							" WHERE cotacao.identificadorParticipanteLicitacao = ").append(
							identificadorParticipanteLicitacao).toString());
			str_spl.append(new StringBuffer(" AND   cotacao.identificadorItemLicitacao = ").append(
					identificadorItemLicitacao).toString());
			str_spl.append(new StringBuffer(" and cotacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session ses = super.getHibernateSession();
			String SQL = str_spl.toString();

			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery(SQL, "cotacao", classe);

			// Hibernate returns an empty list, not null, when nothing matches.
			return sq.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public List getListaCotacaoPorItem(long identificadorItemLicitacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer str_spl = new StringBuffer();
			// Same query shape as getListaCotacao, but it filters only on item and unit, so the
			// cotacoes of every participant for the item are listed.
			str_spl.append("SELECT {cotacao.*} FROM Cotacao {cotacao} ");
			str_spl.append(new StringBuffer(" WHERE cotacao.identificadorItemLicitacao = ").append(
					identificadorItemLicitacao).toString());

			str_spl.append(new StringBuffer(" AND cotacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session ses = super.getHibernateSession();
			String SQL = str_spl.toString();
			
			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery(SQL, "cotacao", classe);

			return sq.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public List getListaCotacaoPorParticipante(long identificadorParticipanteLicitacao, int identificadorUnidadeGestora )
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer str_spl = new StringBuffer();
			// Filters on participant and unit only, covering all items quoted by that participant.
			str_spl.append("SELECT {cotacao.*} FROM Cotacao {cotacao} ");
			str_spl
					.append(new StringBuffer(
							" WHERE cotacao.identificadorParticipanteLicitacao = ").append(
							identificadorParticipanteLicitacao).toString());

			str_spl.append(new StringBuffer(" AND cotacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session ses = super.getHibernateSession();
			String SQL = str_spl.toString();
			
			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery(SQL, "cotacao", classe);

			return sq.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public List getCotacao(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer str_spl = new StringBuffer();
			// The alias co in {co.*} must equal the alias passed to createSQLQuery below. The
			// result is a list holding the rows with that identifier in the unit.
			str_spl.append("SELECT {co.*}");
			str_spl.append(" FROM Cotacao co");
			str_spl.append(new StringBuffer(" WHERE co.identificador = ").append(identificador)
			.append(" and co.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session ses = super.getHibernateSession();
			String SQL = str_spl.toString();
			
			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery(SQL, "co", classe);

			return sq.list();		
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303);
		}
	}

	public List getCotacaoPorParticipanteLicitacao(long identificadorParticipanteLicitacao,
			boolean commit, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException  {

		List cotacao = new ArrayList();

		try {
			StringBuffer sb = new StringBuffer();
			// The WHERE columns are unqualified and resolve against the single table Cotacao. The
			// result replaces the initial empty list.
			sb.append("SELECT {cotacao.*} FROM Cotacao cotacao ");
			sb.append(new StringBuffer("WHERE  IdentificadorParticipanteLicitacao = ").append(
					identificadorParticipanteLicitacao).toString());
			sb.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(
					identificadorUnidadeGestora).toString());

			Session ses = super.getHibernateSession();
			String SQL = sb.toString();
			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery(SQL, "cotacao", classe);

			cotacao = sq.list();

			return cotacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	public void excluirCotacaoPorItemLicitacao(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Session.delete with a query string loads every Cotacao the HQL returns and deletes
			// each one, so all cotacoes of the item in the unit are removed. When none match,
			// nothing is deleted.
			String str_spl = new StringBuffer("select cotacao from Cotacao cotacao where IdentificadorItemLicitacao = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			getHibernateSession().delete(str_spl);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309,e);
		}
	}

	public void excluirCotacaoPorParticipanteLicitacao(long identificador, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Same bulk delete as excluirCotacaoPorItemLicitacao, keyed on the participant instead
			// of the item.
			String str_spl = new StringBuffer("select cotacao from Cotacao cotacao where IdentificadorParticipanteLicitacao = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			getHibernateSession().delete(str_spl);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309 ,e);
		}
	}

	public void excluirCotacao(long idCotacao, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer strSql = new StringBuffer();
			// Deletes by id only when the row also belongs to the unit, so an id from another unit
			// deletes nothing.
			strSql.append("select cotacao from Cotacao cotacao ");
			strSql.append(new StringBuffer("where cotacao.id = ").append(idCotacao).append(" and cotacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			super.getHibernateSession().delete(strSql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
	
	/*
	 * Lista as cotacoes dos itens do processo licitatorio na competencia informada.
	 */
	public List verificaExistenciaCotacao( ProcessoLicitatorio processoLicitatorio,
	        int identificadorUnidadeGestora, int competencia ) throws SfingeHibernateException,
			SfingeApplicationException {

		StringBuffer sb = new StringBuffer();
		try {
			// Each cotacao is joined to its ItemLicitacao to filter by the processo id, and to
			// Competencia so that only cotacoes whose competencia number appears in that table are
			// kept. Both the cotacao and the item must belong to the unit. Example: processo 5,
			// competencia 12 and unit 7 keep unit-7 cotacoes with competencia 12 on items of
			// processo 5. processoLicitatorio must be non-null.
			sb.append( "SELECT {cotacao.*} FROM Cotacao cotacao, ItemLicitacao iL, Competencia C" );
			sb.append( " WHERE cotacao.identificadorItemLicitacao = iL.identificador" );
			sb.append( new StringBuffer( "   AND iL.identificadorProcessoLicitatorio = " ).append(
					processoLicitatorio.getId() ).toString() );
			sb.append( new StringBuffer( "   AND cotacao.competencia = " ).append( competencia ).toString() );
			sb.append( "   AND cotacao.competencia = C.numeroCompetencia" );
			sb.append( new StringBuffer( " and cotacao.identificadorUnidadeGestora = " ).append(
					identificadorUnidadeGestora ).toString() );
			sb.append( new StringBuffer( " and iL.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora )
					.toString() );
			Session ses = super.getHibernateSession();
			String SQL = sb.toString();
			
			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery( SQL, "cotacao", classe );
			return sq.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException( 1303, e );
		}
	}

	public List getCotacaoPorCompetencia( long competencia, int identificadorUnidadeGestora )
	        throws SfingeApplicationException, SfingeHibernateException {

		List cotacao = new ArrayList();
		try {
			StringBuffer sb = new StringBuffer();
			sb.append( "SELECT {cotacao.*} FROM Cotacao cotacao " );
			// Filters only on competencia and unit, spanning every item and participant of the
			// unit.
			sb.append( new StringBuffer( "WHERE  cotacao.competencia = " ).append( competencia ).toString() );
			sb.append( new StringBuffer( " and cotacao.identificadorUnidadeGestora = " ).append(
					identificadorUnidadeGestora ).toString() );

			Session ses = super.getHibernateSession();
			String SQL = sb.toString();
			
			// Same lazy cotacaoClass lookup as in existeCotacao.
			Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }
            
			Query sq = ses.createSQLQuery( SQL, "cotacao", classe );

			cotacao = sq.list();

			return cotacao;
		} catch (HibernateException e) {
			throw new SfingeApplicationException( 1303, e );
		}
	}
	
	/*
	 * Retorna a cotacao do participante/item na unidade gestora, ou null se nao existir.
	 */
	public Cotacao getChaveUnica(long identificadorParticipanteLicitacao, long identificadorItemLicitacao, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
    	try
    	{
    		Cotacao objCotacao = null;
    		Session ses        = super.getHibernateSession();
            
            // Same lazy cotacaoClass lookup as in existeCotacao.
            Class classe = cotacaoClass ;
            if( classe == null )
            {
                try
                {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao");
                }
                catch(ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError( e.getMessage() ) ;
                }
                cotacaoClass = classe ;
            }

    		// Same Criteria as existeCotacao(Cotacao, int), but built from raw ids and returning
    		// the row itself. The result is null when absent, and a HibernateException, reported
    		// as 1303, is thrown when more than one row matches.
    		objCotacao = (Cotacao)( ses.createCriteria(classe).add(
    				Expression.eq( "participanteLicitacao.id", new Long( identificadorParticipanteLicitacao ) ) ).add(
    				Expression.eq( "itemLicitacao.id", new Long( identificadorItemLicitacao ) ) ).add( Expression.eq( "identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora ) ) ).uniqueResult() );
            
    		return objCotacao;

    	}
    	catch (HibernateException e)
    	{
    		throw new SfingeApplicationException(1303,e);
    	}
	}
		
	/*
	 * Verifica via JDBC se existe cotacao para o participante/item na unidade gestora.
	 * Qualquer erro de acesso ao banco resulta em false.
	 */
	public boolean existeCotacaoJDBC(long identificadorParticipanteLicitacao, long identificadorItemLicitacao, int identificadorUnidadeGestora )
	{
		try
		{		
    		// Obtem uma conexao do hibernate
			Connection conn   = super.getHibernateSession().connection();
			StringBuffer sql = new StringBuffer();
			Statement  stmt = null;
			ResultSet  rs   = null;

			// Monta o SQL:
			sql.append( new StringBuffer( "SELECT 1 FROM COTACAO WHERE IDENTIFICADORPARTICIPANTELICITACAO = " ).append( identificadorParticipanteLicitacao ).toString() );
			sql.append( new StringBuffer( " AND IDENTIFICADORITEMLICITACAO = " ).append( identificadorItemLicitacao ).toString() );
			sql.append( new StringBuffer( " AND IDENTIFICADORUNIDADEGESTORA = " ).append( identificadorUnidadeGestora ).toString() );
    		
    		// Executa o SQL:
    		try
    		{
    			stmt = conn.createStatement();
    			rs   = stmt.executeQuery( sql.toString() );
    			
        		// Verifica se o registro foi encontrado, baseado no resultado da query
        		if( rs.next() )
        		{
        			return true;
        		}
    		}
    		finally
    		{
    			// stmt stays null if createStatement failed, hence the check. Under JDBC, closing
    			// a Statement also closes its current ResultSet.
    			if( stmt != null )
    			{
    				stmt.close();
    				stmt = null;
    			}
    		}
    		return false;
		}
		catch( Exception e ) // para nao interromper o fluxo com erro de bancos de dados!
		{
			return false;
		}
	}

}

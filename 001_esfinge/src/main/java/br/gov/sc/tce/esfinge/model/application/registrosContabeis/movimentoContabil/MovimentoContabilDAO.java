/*
 * Reads MovimentoContabil records through Hibernate and never writes them. Each query method takes
 * a session from AbstractDAO via getHibernateSession and builds one of three kinds of query: a
 * Criteria, a native SQL string mapped back to MovimentoContabil with createSQLQuery, or, in the
 * report method, an HQL string run with iterate. It then returns the matches. Nearly every lookup
 * is pinned to one identificadorUnidadeGestora; the HashMap-only overload filters solely on what
 * its caller passes. Each HibernateException is rethrown as SfingeApplicationException with code
 * 1303, so callers handle a single failure type.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Conjunction;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

public class MovimentoContabilDAO extends AbstractDAO {

	/**
	 * objt is both the key and the output: only its identificador is read before the query, and
	 * the found row is written back into it. The match needs both identificador and the unit id,
	 * so the same identificador under another unit is not found.
	 */
	public void findByPk(MovimentoContabil objt, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = super.getHibernateSession();
			Criteria crt = hibernateSession.createCriteria(MovimentoContabil.class);
			crt.add(Expression.eq("identificador", new Integer(objt.getIdentificador())));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			// The loaded row's mapped properties are copied into objt. uniqueResult throws if the
			// pair matches more than one row.
			preencher(objt, crt.uniqueResult());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}
	


	/**
	 * Matching on the contacontabil association compares by the entity's identifier, so
	 * contaContabil must carry the id of a persisted account. The list is returned as Hibernate
	 * produced it and is empty when nothing matches.
	 */
	public List getListMovimentoContabil(ContaContabil contaContabil, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {

		try {
			Session hibernateSession = super.getHibernateSession();
			List movimentosContabeis = hibernateSession.createCriteria(MovimentoContabil.class)
												  .add(
												  		Expression.eq("contacontabil", contaContabil))
												  		.add(Expression.eq("identificadorUnidadeGestora", 
												  				new Integer(identificadorUnidadeGestora)))
												  .list();
			return movimentosContabeis;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}
	}

	/**
	 * Ordena de forma ascendente quando sortOrder == 1, senao descendente.
	 */
	public List getListMovimentoContabil(int identificadorUnidadeGestora, int competencia, String campos[], int sortOrder)
		throws SfingeApplicationException, SfingeHibernateException {

		try {
			Session hibernateSession = super.getHibernateSession();
			
			Criteria crt = hibernateSession.createCriteria(MovimentoContabil.class);
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			crt.add(Expression.eq("competencia", new Integer(competencia)));
			// Each name in campos becomes one ORDER BY term, in array order, all in the same
			// direction. For example {"anomes", "identificador"} with sortOrder 1 sorts ascending
			// by anomes, then by identificador. Any other sortOrder, including 0 or -1, sorts
			// descending. An empty campos adds no ordering, and a null one throws
			// NullPointerException, which this catch block does not wrap.
			if(sortOrder==1) {
				for(int i=0; i<campos.length; i++) {
					crt.addOrder (Order.asc (campos[i]));
				}
			} else {
				for(int i=0; i<campos.length; i++) {
					crt.addOrder (Order.desc (campos[i]));
				}
			}
			List movimentosContabeis = crt.list();
			return movimentosContabeis;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}




	/*
	 * Retorna uma lista de movimentos contabeis subtraindo as unidades gestoras
	 * do tipo informado
	 */
	public List listarPorTipoUg(List competencias, Tipomovimentocontabil tipo,int tipoNGov, int unidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		
		// Starts empty and receives only the movements that pass the unit-type check below, so the
		// method returns an empty list rather than null when nothing passes.
		List movs = new ArrayList();
		try {
			Session session = super.getHibernateSession();
			
			Criteria crit = session.createCriteria(MovimentoContabil.class);
			
			Conjunction condicoes = Expression.conjunction();
			condicoes.add(Expression.eq("identificadorUnidadeGestora", new Integer(unidadeGestora)));
			condicoes.add(Expression.eq("tipomovimentocontabil", tipo));
			// competencias is a collection of values for an SQL IN clause. The three conditions
			// are combined with AND, so a row must match the unit, the exact tipo association and
			// one of the listed competencias.
			condicoes.add(Expression.in("competencia", competencias));
			
			crit.add(condicoes);
			
			List mov = crit.list();
			
			Session instance =  super.getHibernateSession();

	        // Joins each UnidadeGestora to its tipoUnidade and keeps the units whose
	        // codigoTipoUnidade differs from tipoNGov.
	        List unidades = instance.createCriteria(UnidadeGestora.class)
	        .createCriteria("tipoUnidade")
	        .add(Expression.not(Expression.eq("codigoTipoUnidade", new Integer(tipoNGov))))
	        .list();
			
			
			// A movement is kept once for each unit in the list whose id equals the movement's
			// unit id. The first query already fixed the unit to unidadeGestora, so in practice
			// the result is either all of mov or empty. It is empty when that unit's type code
			// equals tipoNGov.
			Iterator it = mov.iterator();
			
			while (it.hasNext()){
				MovimentoContabil movi = (MovimentoContabil)it.next();
				Iterator itU = unidades.iterator();
				while (itU.hasNext()){
					UnidadeGestora unid = (UnidadeGestora) itU.next();
					if (unid.getId() == movi.getIdentificadorUnidadeGestora()){
						movs.add(movi);
					}
				}
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, 
					e);
		}
		return movs;
	}
	
	public List getMovimentoContabil(int identificadorUnidadeGestora, int competencia)
		throws SfingeApplicationException, SfingeHibernateException {
		
		List lista = new ArrayList();
		try {
			StringBuffer statement = new StringBuffer();

			// In createSQLQuery, Hibernate expands the {movimentocontabil.*} placeholder into the
			// mapped column list for the alias named as the second argument, so each row comes
			// back as a MovimentoContabil entity.
			statement.append("SELECT {movimentocontabil.*} FROM MovimentoContabil movimentocontabil");
			statement.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			statement.append(new StringBuffer(" AND competencia = ").append(competencia).toString());
			// The ORDER BY groups the returned movements by their movement-type id column. This is
			// the only native query in the class that sorts.
			statement.append(" ORDER BY identificadortipomovimentocontabil");
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(statement.toString(),
					"movimentocontabil", MovimentoContabil.class);
			lista = sqlQuery.list();				
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lista;
	}

	public List getMovimentoContabilPorAnoMes(int anoMes, int identificadorUnidadeGestora)
				throws SfingeApplicationException, SfingeHibernateException {
			List lista = new ArrayList();
			try {
				StringBuffer statement = new StringBuffer();
	
				// The filter uses the anomes column, not competencia, and applies no ordering, so
				// row order is whatever the database returns.
				statement.append("SELECT {movimentocontabil.*} FROM MovimentoContabil movimentocontabil");
				statement.append(new StringBuffer(" WHERE anomes = ").append(anoMes).toString());
				statement.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
				
				Session hibernateSession = super.getHibernateSession();
				Query sqlQuery = hibernateSession.createSQLQuery(statement.toString(),
						"movimentocontabil", MovimentoContabil.class);
				lista = sqlQuery.list();				
			} catch (HibernateException e) {
				throw new SfingeApplicationException(1303L, e);
			}
			return lista;
	}

	/**
	 * competencia is a long here, and its decimal digits are appended straight into the SQL text
	 * alongside the three int filters.
	 */
	public List getMovimentoContabilPorAnoMesTipoMovimento(int anoMes, int idTipoMovimento, long competencia, 
																				   int identificadorUnidadeGestora)
				throws SfingeApplicationException, SfingeHibernateException {
			List lista = new ArrayList();
			try {
				StringBuffer statement = new StringBuffer();
	
				statement.append("SELECT {movimentocontabil.*} FROM MovimentoContabil movimentocontabil");
				statement.append(new StringBuffer(" WHERE anomes = ").append(anoMes).toString());
				statement.append(new StringBuffer(" AND   identificadorTipoMovimentoContabil = ").append(idTipoMovimento).toString());
				statement.append(new StringBuffer(" AND   competencia = ").append(competencia).toString());
				statement.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
				
				Session hibernateSession = super.getHibernateSession();
				Query sqlQuery = hibernateSession.createSQLQuery(statement.toString(),
						"movimentocontabil", MovimentoContabil.class);
				lista = sqlQuery.list();				
			} catch (HibernateException e) {
				throw new SfingeApplicationException(1303L, e);
			}
			return lista;
	}

	/**
	 * Applies the same three filters as the method above but without competencia, so movements of
	 * the given type are returned for every competencia within that anoMes.
	 */
	public List getListMovimentoContabilPorTipoMovimento(int idTipoMovimento, int anoMes, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List lista = new ArrayList();
		try {
			StringBuffer statement = new StringBuffer();

			statement.append("SELECT {movimentocontabil.*} FROM MovimentoContabil movimentocontabil");
			statement.append(new StringBuffer(" WHERE identificadorTipoMovimentoContabil = ").append(idTipoMovimento).toString());
			statement.append(new StringBuffer(" AND   anoMes = ").append(anoMes).toString());
			statement.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(statement.toString(), "movimentocontabil", MovimentoContabil.class);
			lista = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lista;
	}

	/**
	 * userSession is handed unchanged to AbstractDAO, which supplies the Hibernate sessions used
	 * by every query method here.
	 */
	public MovimentoContabilDAO(String userSession) throws SfingeHibernateException
	{
		super(userSession);
	}
	
	public List getListMovimentoContabil(long competencia, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		List lista = new ArrayList();
		
			try {	StringBuffer statement = new StringBuffer();	
		
			statement.append("SELECT {movimentocontabil.*} FROM MovimentoContabil movimentocontabil");
			// The column is qualified with the table alias, while identificadorUnidadeGestora is
			// not; both refer to the single MovimentoContabil table in the FROM clause.
			statement.append( new StringBuffer(" WHERE movimentocontabil.competencia = ").append(competencia).toString());
			statement.append( new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(statement.toString(),
					"movimentocontabil", MovimentoContabil.class);
			lista = sqlQuery.list();				
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lista;
	}
		
	/*
	 * A chave "sql" adiciona uma restricao SQL literal; chaves iniciadas por
	 * "not " geram uma restricao negada. Direcao 1 ordena ascendente.
	 */
	public List getListMovimentoContabil(HashMap campos, String[] ordena, int[] direcao)
		throws SfingeApplicationException, SfingeHibernateException {

		List lista = new ArrayList ();
		
		try {
			Session hibernateSession = super.getHibernateSession();
			Criteria crt = hibernateSession.createCriteria(MovimentoContabil.class);
			// Every map entry adds one AND restriction. A key equal to "sql" in any case adds its
			// String value as raw SQL. A key starting with "not " in any case is negated, with the
			// first four characters cut off: {"NOT competencia": 5} adds NOT competencia = 5. Any
			// other key becomes property = value. HashMap order does not matter because all
			// restrictions are combined with AND.
			Iterator k = campos.keySet().iterator();
			while (k.hasNext()) {
				String s = (String) k.next();
				Object o = campos.get(s);
				if (s.equalsIgnoreCase("sql")) {
					crt.add(Expression.sql((String) o));
				} else {
				    if (s.toLowerCase().startsWith("not ")) {
				        crt.add(Expression.not(Expression.eq(s.substring(4), o)));
                    } else {
                        crt.add(Expression.eq(s, o));
                    }
				}
			}
			
			// Ordering is added only when both arrays are non-null. direcao[c] sets the direction
			// of ordena[c], with 1 for ascending and any other value for descending. A direcao
			// shorter than ordena throws ArrayIndexOutOfBoundsException.
			if(ordena!=null && direcao!=null) {
				for(int c=0; c<ordena.length; c++){
					if (direcao[c] == 1)
						crt.addOrder(Order.asc(ordena[c]));
					else
						crt.addOrder(Order.desc(ordena[c]));
				}
			
			}
			
			lista = crt.list ();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, 
					e);
		}
		return lista;
	}
		
	public List getListMovimentoContabil(long competencia, int idUnidadeGestora, HashMap campos, String[] ordena, int direcao)
	throws SfingeApplicationException, SfingeHibernateException {
		
		List lista = new ArrayList ();
		try {
			Session hibernateSession = super.getHibernateSession();
			Criteria crt = hibernateSession.createCriteria(MovimentoContabil.class);
			// The period and unit are always applied first. Every campos entry then adds a plain
			// equality, with none of the "sql" or "not " handling of the overload above.
			crt.add (Expression.eq ("competencia", new Long (competencia)));
			crt.add (Expression.eq ("identificadorUnidadeGestora", new Long (idUnidadeGestora)));
			
			Iterator k = campos.keySet().iterator();
			while (k.hasNext()) {
				String s = (String) k.next();
				Object o = campos.get(s);
				crt.add(Expression.eq(s,o));
			}
			
			// A single direcao applies to every column in ordena: 1 sorts ascending and any other
			// value descending. ordena must not be null, or a NullPointerException escapes
			// unwrapped.
			if(direcao==1)
				for(int c=0; c<ordena.length; c++)
					crt.addOrder(Order.asc(ordena[c]));
			else
				for(int c=0; c<ordena.length; c++)
					crt.addOrder(Order.desc(ordena[c]));
				
			lista = crt.list ();
			
		} catch (HibernateException e) {
			
			throw new SfingeApplicationException(
					1303L, 
					e);
		}
		return lista;
	}
	
	public List getLstMovimentoContabilRelatorio(long identificadorContaContabil, long identificadorTipoMovimentoContabil1, 
												 long identificadorTipoMovimentoContabil2, long competenciaEscolhida, 
												 long competenciaAnterior, int tipoSelect, int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {

		List listaRetorno = new ArrayList();
		try {
			String condicao2 = null;
			StringBuffer sb = new StringBuffer();
			// This is HQL, not native SQL: the dotted paths through contacontabil and
			// tipomovimentocontabil are resolved by Hibernate into joins on those associations.
			sb.append("SELECT movimentocontabil");
			sb.append(" FROM  MovimentoContabil movimentocontabil");
			sb.append(new StringBuffer(" WHERE movimentocontabil.contacontabil.identificador = ").append(identificadorContaContabil).toString());
			sb.append(new StringBuffer(" AND   movimentocontabil.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			// tipoSelect chooses the extra filters. Case 0 filters on type only. Case 1 also
			// requires the same first four characters of competencia. Case 2 adds competencia <=
			// competenciaAnterior to case 1. Case 3 requires competencia equal to
			// competenciaEscolhida. Case 4 accepts either of two type codes plus the
			// first-four-character match. Any other value leaves only the account and unit
			// filters. competenciaAnterior is used only by case 2, and the second type code only
			// by case 4.
			switch (tipoSelect) {
	            case 0:{
	    				sb.append(new StringBuffer(" AND   movimentocontabil.tipomovimentocontabil.codigotipomovimentocontabil = ").append(identificadorTipoMovimentoContabil1).toString());
						break;}
	            case 1:   
        				{sb.append(new StringBuffer(" AND   movimentocontabil.tipomovimentocontabil.codigotipomovimentocontabil = ").append(identificadorTipoMovimentoContabil1).toString());
    					 // LEFT compares the first four characters of each value, so with
    					 // competenciaEscolhida 202003, rows whose competencia is 202011 or 202001
    					 // match and 201912 does not.
    					 condicao2 = " AND   LEFT(movimentocontabil.competencia, 4) = LEFT(" + competenciaEscolhida + ", 4)";
    					 sb.append(new StringBuffer(condicao2));
    					 break;}
	            case 2:   
        				{sb.append(new StringBuffer(" AND   movimentocontabil.tipomovimentocontabil.codigotipomovimentocontabil = ").append(identificadorTipoMovimentoContabil1).toString());
        				condicao2 = " AND   LEFT(movimentocontabil.competencia, 4) = LEFT(" + competenciaEscolhida + ", 4)";
        				sb.append(new StringBuffer(condicao2));
        				sb.append(new StringBuffer(" AND   movimentocontabil.competencia <= ").append(competenciaAnterior).toString());
        				break;}
	            case 3:   
        				{sb.append(new StringBuffer(" AND   movimentocontabil.tipomovimentocontabil.codigotipomovimentocontabil = ").append(identificadorTipoMovimentoContabil1).toString());
        				sb.append(new StringBuffer(" AND   movimentocontabil.competencia = ").append(competenciaEscolhida).toString());
        				break;}
	            case 4:   
        				{sb.append(new StringBuffer(" AND   movimentocontabil.tipomovimentocontabil.codigotipomovimentocontabil in (").append(identificadorTipoMovimentoContabil1).append(", ").append(identificadorTipoMovimentoContabil2).append(")").toString());
        				condicao2 = " AND   LEFT(movimentocontabil.competencia, 4) = LEFT(" + competenciaEscolhida + ", 4)";
        				sb.append(new StringBuffer(condicao2));
        				break;}
	            default:
	            } 
						
			Session hibernateSession = super.getHibernateSession();
			// iterate returns the HQL results one by one; every result is copied into listaRetorno
			// so the caller gets a List like the other methods return.
			Iterator lista = hibernateSession.iterate(sb.toString());
			while(lista.hasNext()){
				listaRetorno.add(lista.next());
			}
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return listaRetorno;
	}


	public List getMovimentoContabilporContaContabil(int identificadorContaContabil,
													   int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException{
				List lista = new ArrayList();
		try {
			StringBuffer statement = new StringBuffer();
	
			statement.append("SELECT {movimentocontabil.*}");
			statement.append(" FROM  MovimentoContabil movimentocontabil");
			// Unlike getListMovimentoContabil(ContaContabil, int), this matches the raw
			// foreign-key column with a numeric id, so no loaded ContaContabil is needed.
			statement.append(new StringBuffer(" WHERE movimentocontabil.identificadorcontacontabil = ").append(identificadorContaContabil).toString());
			statement.append(new StringBuffer(" AND   movimentocontabil.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(statement.toString(),
					"movimentocontabil", MovimentoContabil.class);
			lista = sqlQuery.list();				
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return lista;
	}

	public MovimentoContabil getChaveUnica (int anoMes, 
											int identificadorContaContabil, 
											int identificadorTipoMovimentoContabil, 
											int identificadorUnidadeGestora	)
	throws SfingeApplicationException, SfingeHibernateException {
		MovimentoContabil obj = null;
		try {
			
			
			Session hibernateSession = super.getHibernateSession();
			// The ints are boxed to Integer. The paths contacontabil.id and
			// tipomovimentocontabil.id compare the association keys. uniqueResult gives null when
			// no row matches and throws HibernateException, wrapped as code 1303, when more than
			// one does.
			obj = (MovimentoContabil) hibernateSession.createCriteria(MovimentoContabil.class)
				.add (Expression.eq ("anomes",anoMes))
				.add (Expression.eq ("contacontabil.id", identificadorContaContabil))
				.add (Expression.eq ("tipomovimentocontabil.id", identificadorTipoMovimentoContabil))
				.add (Expression.eq ("identificadorUnidadeGestora", identificadorUnidadeGestora))
				.uniqueResult();

		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, 
					e);
		}
		return obj;
	}
	
	public List listaMovimentoContabilBySequencial (
			int anoMes, 
			int identificadorUnidadeGestora,
			long codigoTipoMovimento, 
			Object[] sequenciais)throws SfingeApplicationException, SfingeHibernateException {
		
		List lista = null;
		try {
			lista = new ArrayList();
			Session hibernateSession = super.getHibernateSession();
			// codigoTipoMovimento is narrowed to Integer by formatting it as text and parsing it
			// back, so a value outside the int range fails with NumberFormatException. The nested
			// createCriteria calls join contacontabil and then its elencocontapadrao, and the
			// numerosequencial IN filter applies to that innermost entity. anoMes is matched
			// against competencia, not anomes.
			lista = hibernateSession.createCriteria(MovimentoContabil.class)
					.add (Expression.eq ("identificadorUnidadeGestora",identificadorUnidadeGestora))
					.add (Expression.eq ("tipomovimentocontabil.id", 
							new Integer(new StringBuffer().append(codigoTipoMovimento).toString())))
					.add (Expression.eq ("competencia",anoMes))
					.createCriteria("contacontabil").createCriteria("elencocontapadrao")
					.add(Expression.in("numerosequencial", sequenciais))
					.list();			
		} catch(Exception e){
			// Any Exception is caught here, so a NumberFormatException from the type-code
			// conversion also reaches the caller as SfingeApplicationException 1303.
			throw new SfingeApplicationException(1303L, e);
		}
		return lista;	
	}
	
	public List listaMovimentoContabilByAnoMes (
			Object[] anoMes, 
			int identificadorUnidadeGestora,
			long codigoTipoMovimento, 
			Object[] sequenciais)throws SfingeApplicationException, SfingeHibernateException{
		
		List lista = null;
		try {
			lista = new ArrayList();
			Session hibernateSession = super.getHibernateSession();
			// Same query as listaMovimentoContabilBySequencial, except that anomes must be one of
			// the anoMes values. Here only HibernateException is wrapped, so a type code outside
			// the int range escapes as an unwrapped NumberFormatException.
			lista = hibernateSession.createCriteria(MovimentoContabil.class)
					.add (Expression.eq ("identificadorUnidadeGestora",identificadorUnidadeGestora))
					.add (Expression.eq ("tipomovimentocontabil.id", 
							new Integer(new StringBuffer().append(codigoTipoMovimento).toString())))
					.add (Expression.in ("anomes",anoMes))
					.createCriteria("contacontabil").createCriteria("elencocontapadrao")
					.add(Expression.in("numerosequencial", sequenciais))
					.list();			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}		
		
		return lista;
	}
	
	
}

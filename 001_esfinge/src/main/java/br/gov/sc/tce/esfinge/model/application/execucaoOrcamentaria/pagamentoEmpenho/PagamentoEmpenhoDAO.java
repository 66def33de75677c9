/*
 * Reads, writes and checks PagamentoEmpenho records through the Hibernate session that
 * SfingeBusinessDAO supplies, and most queries filter by one unidade gestora. Most lookups build
 * native SQL with the filter values appended as literals, and Hibernate maps the {alias.*} columns
 * back to PagamentoEmpenho; the others use Criteria. The con160 and con161 checks read a temporary
 * tmp_liquidacao table, so callers run preCon160Con161 first, then con160 and/or con161 on the
 * same session, and finally posCon160Con161 to drop it. con161 also builds and drops its own
 * tmp_pg table. HibernateException and SQLException are wrapped in application or business
 * exceptions with numeric codes, except in the methods that declare HibernateException and let it
 * through.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Every method gets its Hibernate session, and for the JDBC work the session's connection, from
 * the SfingeBusinessDAO base. The con160 and con161 steps need that connection to be the same one
 * across calls, because a temporary table is visible only on the connection that created it.
 */
public class PagamentoEmpenhoDAO extends SfingeBusinessDAO 
{

    /**
     * Hands the session ID to the base class, which may throw SfingeHibernateException; this class
     * keeps no state of its own.
     */
    public PagamentoEmpenhoDAO(String sfingeSessionID) throws SfingeHibernateException 
    {
        super(sfingeSessionID);
    }

    /**
     * Returns the unit's payments whose identificadorSubEmpenho equals the given subempenho's id.
     * subempenho must be non-null. A HibernateException is not wrapped here and reaches the caller
     * as declared.
     */
    public List getPagamentoEmpenho( Subempenho subempenho,
                                     int identificadorUnidadeGestora )
    throws HibernateException, SfingeHibernateException 
    { 
        StringBuffer sql = new StringBuffer();
        sql.append( "select {p.*} " );
        sql.append( "from PagamentoEmpenho p " );
        sql.append( new StringBuffer( "where p.identificadorSubEmpenho = ")
                                            .append(subempenho.getId() ).toString() );
        sql.append( new StringBuffer( " and  p.identificadorUnidadeGestora = ")
                                            .append(identificadorUnidadeGestora).toString() );

        // Hibernate expands {p.*} into every mapped column of PagamentoEmpenho under alias p, and
        // that is how each row comes back as a PagamentoEmpenho object.
        Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "p", PagamentoEmpenho.class);

        return query.list();
    }
    
    /**
     * Lista os pagamentos referentes ao <code>Empenho</code> informado
     * 
     * @param idEmpenho
     *            O identificador do <code>Empenho</code> ao qual estão associados
     *            os pagamentos que devem ser listados.
     * 
     * @param identificadorUnidadeGestora
     * @return A lista de pagamentos referentes ao <code>Empenho</code>
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException 
     */
    public List getLstPagamentoEmpenho( long idEmpenho, int identificadorUnidadeGestora) 
                 throws SfingeApplicationException, SfingeHibernateException {
    	// Runs the same query as getPagamentoEmpenho(long, int), but a HibernateException becomes
    	// SfingeApplicationException with code 1303, the code most read methods in this class use.
    	try {
	            StringBuffer sql = new StringBuffer();
	            sql.append( "SELECT {pagamentoEmpenho.*} FROM PagamentoEmpenho pagamentoEmpenho");
                // The numeric empenho id and unit are appended as literals, so the SQL text is
                // different on every call.
                sql.append( new StringBuffer( " WHERE pagamentoEmpenho.identificadorEmpenho = ")
                                                    .append( idEmpenho ).toString() );
	            sql.append( new StringBuffer( " AND   pagamentoEmpenho.identificadorUnidadeGestora = ")
	            									.append( identificadorUnidadeGestora ).toString() );
	
	            Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "pagamentoEmpenho", PagamentoEmpenho.class );
	
	            return query.list();
            }
			catch(HibernateException e) {
			    
			    throw new SfingeApplicationException(1303, e);
            }
    }

    
    /**
     * descrição:
     * retorna a lista de pagamentoEmpenho do empenho informado
     * @param idEmpenho
     * @param identificadorUnidadeGestora
     * @return lista de PagamentoEmpenho
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getPagamentoEmpenho( long idEmpenho, int identificadorUnidadeGestora) 
         throws HibernateException, SfingeApplicationException, SfingeHibernateException {

        // Uses exactly the filter of getLstPagamentoEmpenho(long, int). The only difference is
        // that HibernateException propagates unwrapped.
        StringBuffer sql = new StringBuffer();
        sql.append( "SELECT {pagamentoEmpenho.*} FROM PagamentoEmpenho pagamentoEmpenho");
        sql.append( new StringBuffer( " WHERE pagamentoEmpenho.identificadorEmpenho = ")
                                            .append( idEmpenho ).toString() );
        sql.append( new StringBuffer( " AND   pagamentoEmpenho.identificadorUnidadeGestora = ")
        									.append( identificadorUnidadeGestora ).toString() );

        Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "pagamentoEmpenho", PagamentoEmpenho.class );

        return query.list();
    }    
    
    
    /**
     * Descrição:
     * Lista os pagamentos referentes ao <code>Empenho</code> e subempenho informados
     * @param idEmpenho
     * @param idSubEmpenho
     * @param identificadorUnidadeGestora
     * @return itens referentes ao <code>Empenho</code> informado
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaPagamentoEmpenho( long idEmpenho, long idSubEmpenho, int identificadorUnidadeGestora)
           throws SfingeApplicationException, SfingeHibernateException {
    	// Requires empenho, subempenho and unit to match together. A payment with a null
    	// subempenho never matches, because an = comparison against NULL is never true in SQL.
    	try {
	            StringBuffer sql = new StringBuffer();
	            sql.append( "SELECT {pagamentoEmpenho.*} FROM PagamentoEmpenho pagamentoEmpenho");
                sql.append( new StringBuffer( " WHERE pagamentoEmpenho.identificadorEmpenho = ")
                    .append( idEmpenho ).toString() );
                sql.append( new StringBuffer( " AND   pagamentoEmpenho.identificadorSubEmpenho = ")
                	.append( idSubEmpenho ).toString() );	            
	            sql.append( new StringBuffer( " AND   pagamentoEmpenho.identificadorUnidadeGestora = ")
	            									.append( identificadorUnidadeGestora ).toString() );
	
	            Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "pagamentoEmpenho", PagamentoEmpenho.class );
	
	            return query.list();
    	 }
			catch(HibernateException e) {
			    
			    throw new SfingeApplicationException(1303, e);
            }
    }    
    
    /**
     * Descrição: 
     * Retornam os Pagamentos Empenho relativos ao subEmpenho informado.
     * @param subempenho
     * @param subEmpenhoIsNull
     * @param identificadorUnidadeGestora
     * @return
     * @throws HibernateException
     * @throws SfingeHibernateException
     */
    public List getLstPagamentoEmpenho( Subempenho subempenho, boolean subEmpenhoIsNull,
                                        int identificadorUnidadeGestora )
         throws HibernateException, SfingeHibernateException 
    { 
        // subempenho and subempenho.getEmpenho() must both be non-null, since both ids are read
        // without checks.
        StringBuffer sql = new StringBuffer();
        sql.append( "select {pagamento.*} " );
        sql.append( "from PagamentoEmpenho pagamento " );
        sql.append( new StringBuffer( "where pagamento.identificadorEmpenho = ").
                                    append( subempenho.getEmpenho().getId() ).toString() );
        
        // When the flag is true, payments of the empenho that have no subempenho are also kept.
        // With empenho 10 and subempenho 3 the clause becomes (identificadorSubEmpenho = 3 or
        // identificadorSubEmpenho is null). The parentheses keep the or from bypassing the empenho
        // and unit conditions.
        if( subEmpenhoIsNull )
        {
	        sql.append( new StringBuffer( " and (pagamento.identificadorSubEmpenho = ")
	                                            .append( subempenho.getId() ).toString() );
	        sql.append( " or pagamento.identificadorSubEmpenho is null)" );
        }
        else
        {
        	// When the flag is false, only payments of exactly this subempenho are returned.
        	sql.append( new StringBuffer( " and pagamento.identificadorSubEmpenho = ")
        		.append( subempenho.getId() ).toString() );
        }
        
        sql.append( new StringBuffer( " and pagamento.identificadorUnidadeGestora = ")
        								.append( identificadorUnidadeGestora ).toString() );

        Query query = 
        	super.getHibernateSession().createSQLQuery( sql.toString(), "pagamento", PagamentoEmpenho.class);

        return query.list();
    }    
    
    /**
     * Descrição: 
     * Esse método insere um objeto do 
     * tipo PagamentoEmpenho no Banco de Dados.
     * @param pagamentoEmpenho
     * @param identificadorUnidadeGestora
     * @return o objeto inserido.
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public PagamentoEmpenho incluirPagamentoEmpenho( PagamentoEmpenho pagamentoEmpenho, int identificadorUnidadeGestora )
					    	throws SfingeHibernateException, SfingeApplicationException {
        	// Returns the same instance it received after super.salvar. A HibernateException
        	// becomes SfingeApplicationException with code 1304.
        	try {
	
		        super.salvar( pagamentoEmpenho, identificadorUnidadeGestora );
		
		        return pagamentoEmpenho;
	    		}
					catch(HibernateException e) {
	                    
	                    throw new SfingeApplicationException(1304, e);
					}
    }
    
    /**
     * Altera dados do <code>PagamentoEmpenho</code> informado.
     * @param pagamentoEmpenho 
     *        O pagamento empenho a alterar.
     * @param identificadorUnidadeGestora
     *        
     *  @return O pagamento empenho alterado.
     *
     * @throws SfingeHibernateException
     *             Caso ocorra algum erro com o Hibernate.
     * @throws SfingeApplicationException
     */    
    
    public PagamentoEmpenho alterarPagamentoEmpenho( PagamentoEmpenho pagamentoEmpenho, 
    												 int identificadorUnidadeGestora )
			throws SfingeHibernateException, SfingeApplicationException 
	{
		// Returns the passed instance after super.update. A HibernateException is wrapped with
		// code 1310.
		try {
		    	
		    super.update(pagamentoEmpenho , identificadorUnidadeGestora);
		    	
		    return pagamentoEmpenho;
		}
		catch( HibernateException e ) {
                      throw new SfingeApplicationException( 1310, e );
		}        
	
	}
    

    /**
     * Exclui o <code>PagamentoEmpenho</code> informado.
     * 
     * @param idPagamentoEmpenho
     * @param identificadorUnidadeGestora
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
	public void excluirPagamentoEmpenho( long idPagamentoEmpenho, int identificadorUnidadeGestora )
				throws SfingeHibernateException, SfingeApplicationException 
	{
		try 
		{
			// This is an HQL query on the entity: it selects the payment by its id together with
			// the unit, so a matching id belonging to another unit is not selected.
			String sql = new StringBuffer("Select pagamentoempenho from PagamentoEmpenho pagamentoempenho where Identificador = ")
			.append(idPagamentoEmpenho).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			
			// In Hibernate 2, Session.delete(String) loads and deletes each object the query
			// returns, so zero matches delete nothing and raise no error. Failures are wrapped
			// with code 1309.
			super.getHibernateSession().delete(sql);
		}
		catch(HibernateException e)
		{            
		    throw new SfingeApplicationException(1309, e);
		}		
	}

    /**
     * Descrição :
     * Retorna os Pagamentos Empenho correspondentes á competência informada.
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return Pagamento Empenho relacionado à competência informada
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    
	public List getPagamentoEmpenhoPorCompetencia(int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException
	{
		// The int competencia widens to long for the delegate, so both methods return the same
		// list and wrap errors the same way.
		return getLstPagamentoEmpenhoPorCompetencia(competencia,identificadorUnidadeGestora);
        
	}

	/**
	 *Descrição: Lista do banco os Pagamentos Empenho relativos á competencia informada para a unidade gestora do usuário
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return Lista de pagamento empenho vinculados ao competencia passada
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getLstPagamentoEmpenhoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException
	{ 
		try {
		
		StringBuffer sql = new StringBuffer();
	    sql.append( "select {p.*} from PagamentoEmpenho p " );
	    // Matches competencia exactly, not a range, within the unit. A HibernateException becomes
	    // code 1303.
	    sql.append(new StringBuffer( "where p.competencia = ").append( competencia ).toString() );
	    sql.append( new StringBuffer( " and  p.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
	
	    Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "p", PagamentoEmpenho.class);
	
	    return query.list();
		}
			catch(HibernateException e) {
			    
			    throw new SfingeApplicationException(1303, e);
            }	
	}

    /**
	 *Descrição: Recupera o primeiro Pagamento de Empenho de uma competencia 
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return Lista com no máximo um pagamento empenho da competencia passada
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
     */
	 public List getPrimeiroPagamentoEmpenhoPorCompetencia(int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException   {
			// Only a default: on success it is replaced by the criteria result, and on failure the
			// method throws.
			List list = new ArrayList();
	      	try  {
	      		Session hibernateSession = getHibernateSession();
	      		
	      		// setMaxResults(1) caps the result at one row. No ordering is added, so the
	      		// database decides which matching payment is returned. An empty list means the
	      		// unit has no payments in that competencia.
	      		list = hibernateSession.createCriteria(PagamentoEmpenho.class)
	      					.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
						    .add(Expression.eq("competencia", new Integer(competencia))).setMaxResults(1).list();
	
	                        
	      	 }catch(HibernateException e) {
			    throw new SfingeApplicationException(1303, e);
	      	 }
    		return list;
	}
	
	 /**
	 * descrição:
	 * 
	 * Nome: verificaDesembolso
	 *       Retorna lista da Pagamento/Empenho para as Unidades Gestoras da Administração direta,
	 *       onde o total dos desembolsos é diferente do total pago.
	 *       Retorna também lista da Pagamento/Empenho da competência 
	 *       que não possuem desembolso.
	 */
	public List verificaDesembolso( int competencia, int identificadorUnidadeGestora ) 
		throws SfingeApplicationException, SfingeHibernateException {
			
	        try {
	            StringBuffer sql = new StringBuffer();
	            // The first branch lists the unit's payments of the competencia whose desembolso
	            // total differs from valorpagamento.
	            sql.append("SELECT {pe.*}  ");
                sql.append("from  unidadegestora ug ");
                sql.append("     join pagamentoempenho pe on");
                sql.append("        pe.IDENTIFICADORUNIDADEGESTORA = ug.identificador and");
                sql.append(new StringBuffer(" pe.competencia = ")
                        .append(competencia).toString());
                sql.append("     join ");
                // The derived table sums valordesembolso per payment. For a payment with
                // valorpagamento 100 and desembolsos of 60 and 30, the sum is 90, which differs
                // from 100, so the payment is returned. A payment with no desembolso has no row
                // here and is dropped from this branch by the inner join.
                sql.append(" (select de.identificadorpagamentoempenho, sum(de.valordesembolso) as acvalordesembolso");
                sql.append(" from desembolso de");
                sql.append(" group by de.identificadorpagamentoempenho) des on");
                sql.append(" des.identificadorpagamentoempenho = pe.identificador and");
                sql.append(" des.acvalordesembolso <> pe.valorpagamento ");
                sql.append(new StringBuffer(" where ")
                        .append("  ug.identificador = ")
                        .append(identificadorUnidadeGestora)
                        .toString()
                );
                // Only units whose identificadortipounidade is not 5 go through the total
                // comparison. The second branch has no such condition.
                sql.append(" and ug.identificadortipounidade <> 5");
                // UNION merges both branches and removes duplicate rows. Both branches select
                // {pe.*}, so Hibernate maps them with the single alias pe.
                sql.append(" union ");
                sql.append(" select {pe.*}");
                sql.append(" from  PagamentoEmpenho pe ");
                // The left join keeps every payment of the unit and competencia. de.identificador
                // is null afterwards only when no desembolso references the payment, so this
                // branch lists payments with no desembolso at all.
                sql.append(" left join   Desembolso de ");
                sql.append(" on de.identificadorPagamentoEmpenho = pe.identificador");
                sql.append(new StringBuffer(" where ")
                        .append("IDENTIFICADORUNIDADEGESTORA = ")
                        .append(identificadorUnidadeGestora)
                        .append(" and pe.competencia = ")
                        .append(competencia)
                        .toString()
                );
                sql.append(" and de.identificador is null");
                
                Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "pe", PagamentoEmpenho.class);               
	
	            return query.list();
	        }
	        catch(HibernateException e) {
	            
		        throw new SfingeApplicationException(1303, e);
		    }
		}
	
	/**
	 * Mesma verificação de verificaDesembolso, usando a tabela DesembolsoPlanoUnico.
	 */
	public List verificaDesembolsoPU( int competencia, int identificadorUnidadeGestora ) 
	throws SfingeApplicationException, SfingeHibernateException {
		
        // Builds the same two branches as verificaDesembolso, but totals and existence are read
        // from desembolsoPlanoUnico. Errors are wrapped with code 1303.
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {pe.*}  ");
            sql.append("from  unidadegestora ug ");
            sql.append("     join pagamentoempenho pe on");
            sql.append("        pe.IDENTIFICADORUNIDADEGESTORA = ug.identificador and");
            sql.append(new StringBuffer(" pe.competencia = ")
                    .append(competencia).toString());
            sql.append("     join ");
            sql.append(" (select de.identificadorpagamentoempenho, sum(de.valordesembolso) as acvalordesembolso");
            sql.append(" from desembolsoPlanoUnico de");
            sql.append(" group by de.identificadorpagamentoempenho) des on");
            sql.append(" des.identificadorpagamentoempenho = pe.identificador and");
            sql.append(" des.acvalordesembolso <> pe.valorpagamento ");
            sql.append(new StringBuffer(" where ")
                    .append("  ug.identificador = ")
                    .append(identificadorUnidadeGestora)
                    .toString()
            );
            sql.append(" and ug.identificadortipounidade <> 5");
            sql.append(" union ");
            sql.append(" select {pe.*}");
            sql.append(" from  PagamentoEmpenho pe ");
            sql.append(new StringBuffer(" where ")
                    .append("IDENTIFICADORUNIDADEGESTORA = ")
                    .append(identificadorUnidadeGestora)
                    .append(" and pe.competencia = ")
                    .append(competencia)
                    .toString()
            );
            // not exists takes the place of the left join with a null check: a payment is kept
            // only when no DesembolsoPlanoUnico row references it.
            sql.append(" and not exists (select 1 from DesembolsoPlanoUnico de where de.identificadorPagamentoEmpenho = pe.identificador)");
            
            Query query = super.getHibernateSession()
            		.createSQLQuery( sql.toString(), "pe", PagamentoEmpenho.class);               

            return query.list();
        }
        catch(HibernateException e) {
            
	        throw new SfingeApplicationException(1303, e);
	    }
	}

		
	/**
	 * descrição:
	 * Busca todos os pagamentos empenhos vinculados a um determinado empenho
	 * 
	 * @param empenho
	 * @param identificadorUnidadeGestora
	 * @return Lista de pagamentoempenho
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getPagamentoEmpenhoPorEmpenho(Empenho empenho, int identificadorUnidadeGestora)
	throws SfingeHibernateException,SfingeApplicationException
	{
	    // empenho must be non-null, and only its id is read. The filter and the wrap code are the
	    // same as in getLstPagamentoEmpenho(empenho.getId(), unit).
	    try {
	   		StringBuffer sql = new StringBuffer();
			sql.append("select {p.*} from PagamentoEmpenho p ");
		    sql.append(new StringBuffer( "where p.identificadorEmpenho = ").append( empenho.getId() ).toString() );
		    sql.append( new StringBuffer( " and  p.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
		
		    Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "p", PagamentoEmpenho.class);
		
		    return query.list();
		 	
		}
			catch(HibernateException e) {
			    
			    throw new SfingeApplicationException(1303, e);
            }			 
    }
	
	/**
	 * Uses the same competencia filter as getLstPagamentoEmpenhoPorCompetencia, but
	 * HibernateException is thrown unwrapped.
	 */
	public List getListPagamentoEmpenho( long competencia, int identificadorUnidadeGestora) 
    throws HibernateException, SfingeApplicationException, SfingeHibernateException {
        
        StringBuffer sql = new StringBuffer();
        sql.append( "SELECT {pagamentoEmpenho.*} FROM PagamentoEmpenho pagamentoEmpenho");
        sql.append( new StringBuffer( " WHERE pagamentoEmpenho.competencia = ")
        	.append( competencia ).toString() );
        sql.append( new StringBuffer( " AND   pagamentoEmpenho.identificadorUnidadeGestora = ")
        	.append( identificadorUnidadeGestora ).toString() );
        
        Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "pagamentoEmpenho", PagamentoEmpenho.class );
        
        return query.list();
    }
	
	
	/**
	 * Looks up one payment by the combination of payment date, empenho, subempenho, nota de
	 * liquidação and unit.
	 */
	public PagamentoEmpenho getChaveUnica( Date dataPagamento,	Long idEmpenho, 
										   Long idSubempenho, 	String notaLiquidacao,
                                           int identificadorUnidadeGestora ) 
		                             	throws SfingeApplicationException, SfingeHibernateException 
	{
		try {
			PagamentoEmpenho pagamentoEmpenho = null;			        
			
			Session hibernateSession = super.getHibernateSession();
            // Each nullable key part becomes either an equality or an is-null test, because an SQL
            // equality with a NULL value matches no row. With idSubempenho null, for example, only
            // payments that have no subempenho can match.
            pagamentoEmpenho = (PagamentoEmpenho)hibernateSession
	                            .createCriteria( PagamentoEmpenho.class )
                                .add( Expression.eq( "dataPagamento", dataPagamento ) )
                                .add( idEmpenho != null ? 
                                		Expression.eq( "empenho.id", idEmpenho ) : 
                                		Expression.isNull( "empenho.id" ) )
                                .add( idSubempenho != null ? 
                                		Expression.eq( "subempenho.id", idSubempenho ) : 
                                		Expression.isNull( "subempenho.id" ) )
                                .add( notaLiquidacao != null ? 
                                		Expression.eq( "notaLiquidacao", notaLiquidacao ) :  
                                		Expression.isNull( "notaLiquidacao" ) )
                                .add( Expression.eq( "identificadorUnidadeGestora",
                                					new Integer( identificadorUnidadeGestora ) ) )
                                .uniqueResult();			
				
			// null means no payment matched. If more than one row matches, uniqueResult fails, and
			// that reaches the caller as code 1303.
			return pagamentoEmpenho;
			
		}catch(HibernateException e) {                
			throw new SfingeApplicationException(1303, e);
		}		
	}
	
    /**
     * Descrição:
     * Esse método copia as informações da tabela Liquidacao para a 
     * tabela temporária tmp_liquidacao, usada nas consultas das 
     * verificações con160 e con161.
     * @param identificadorUnidadeGestora
     * @param competencia
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public void preCon160Con161( int identificadorUnidadeGestora, int competencia ) 
    	throws SfingeHibernateException, SfingeBusinessException
    {
    	// posCon160Con161 runs first to drop a tmp_liquidacao left over on this connection. It
    	// only prints its own failures, so on a first run, with nothing to drop, this method still
    	// goes on to CREATE.
    	StringBuffer sb = new StringBuffer();
    	
    	// Apaga a tabela criada anteriormente. (Se existir)
    	posCon160Con161();
    	
    	try
    	{
			// The table is created on the raw JDBC connection behind the Hibernate session. con160
			// and con161 then read it through getHibernateSession().connection(), so they must run
			// in the same session.
			java.sql.Connection conn = getHibernateSession().connection();
			java.sql.Statement st = null;
			
			// sql da tabela temporaria de liquidacao
			sb.append( "CREATE temp TABLE tmp_liquidacao " );
			sb.append( "( " );
			// Only the four columns that con160 and con161 compare are copied. NOTALIQUIDACAO may
			// be null, while the empenho id and the date may not.
			sb.append( "    NOTALIQUIDACAO varchar (50), " );
			sb.append( "    IDENTIFICADOREMPENHO integer NOT NULL, " );
			sb.append( "    IDENTIFICADORSUBEMPENHO integer, " );
			sb.append( "    DATALIQUIDACAO date NOT NULL " );
			sb.append( ");" );
			
			st = conn.createStatement();
			st.execute( sb.toString() );
			
			// cria indice na temp
			st	= conn.createStatement();
			// The indexes on notaliquidacao and IDENTIFICADOREMPENHO serve the joins con160 makes
			// on these two columns.
			st.execute( "CREATE index ix_lqnl on  tmp_liquidacao (notaliquidacao); " );
			
			st	= conn.createStatement();
			st.execute( "create index ix_lqem on  tmp_liquidacao (IDENTIFICADOREMPENHO); " );
			
			// copia os registros
			sb = new StringBuffer();
			// Copies the unit's liquidacao rows into the temporary table.
			sb.append( "insert into  tmp_liquidacao " );
			sb.append( "select     NOTALIQUIDACAO, " );
			sb.append( "    IDENTIFICADOREMPENHO, " );
			sb.append( "    IDENTIFICADORSUBEMPENHO, " );
			sb.append( "    DATALIQUIDACAO " );
			sb.append( "from liquidacao " );	
			// The range starts at month 01 of the competencia's year. competencia/100 drops the
			// last two digits and 01 is appended, so a competencia of 123456 gives between 123401
			// and 123456.
			sb.append( new StringBuffer("where identificadorunidadegestora =  ")
				.append(identificadorUnidadeGestora).toString());
			
			// Pega informacoes desde o inicio do ano da competencia
			sb.append( new StringBuffer(" and competencia between ")
				.append((competencia/100)).append("01 and ").append(competencia).append(";").toString());
			
			st	= conn.createStatement();
			st.execute( sb.toString() );
    	}
		catch (HibernateException e)
		{  
			// HibernateException and SQLException are printed and rethrown as
			// SfingeBusinessException with code 1303. If a later step fails after CREATE, the
			// table stays until posCon160Con161 runs.
			e.printStackTrace();
			throw new SfingeBusinessException(1303, e);
		}
		catch (SQLException e)
		{  
			e.printStackTrace();
			throw new SfingeBusinessException(1303, e);
		}
    }
    
    
    /**
     * Descriçao:
     * Apaga os indices e a tabela temporaria tmp_liquidacao.
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public void posCon160Con161( ) throws SfingeHibernateException, SfingeBusinessException
    {
    	Connection conn	= null;
		Statement st 	= null;
		
		// apaga os indices
		try	{
			// Each drop has its own try, so a missing index or table does not stop the remaining
			// drops. Errors are printed and never rethrown, which lets preCon160Con161 call this
			// before anything exists.
			conn = getHibernateSession().connection();
			
			st = conn.createStatement();
			// The order is index ix_lqem, then ix_lqnl, then the table itself.
			st.execute( "drop index ix_lqem on tmp_liquidacao; " );
		}
		catch (HibernateException e) {
			e.printStackTrace();
		}
		catch (SQLException e){
			e.printStackTrace();
		}
		try	
		{
			st = conn.createStatement();
			st.execute( "drop index ix_lqnl on tmp_liquidacao; " );
			
		}
		catch (SQLException e){
			e.printStackTrace();
		}
		// apaga a tabela
		try
		{
			st = conn.createStatement();
			// Dropping the table is what lets the next preCon160Con161 create it again without a
			// name clash.
			st.execute( "drop TABLE tmp_liquidacao; " );
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
    	
    }
    
    /**
     * descrição:
     * Lista os pagamentos da competência cuja nota de liquidação pertence
     * a uma liquidação de outro empenho ou subempenho.
     * @param identificadorUnidadeGestora
     * @param competencia
     * @return lista de registros com nota, empenhos e datas
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public List con160( int identificadorUnidadeGestora, int competencia  )
    	throws SfingeHibernateException,SfingeBusinessException 
	{	
		StringBuffer sql	= new StringBuffer();
		List retorno		= new ArrayList();
		Statement st		= null;
		ResultSet rs		= null;
		Object[] registro	= null;
		try 
		{
			// Needs tmp_liquidacao from preCon160Con161 on this same connection. Without it the
			// query fails and is reported as code 1303.
			java.sql.Connection conn = getHibernateSession().connection();
			
			sql.append( "SELECT \tpagamento.notaLiquidacao, " );
			sql.append( "\tempenhoLiquidacao.codigoUnidadeOrcamentaria, " );
			sql.append( "\tempenhoLiquidacao.numeroEmpenho, " );
			sql.append( "\tliquidacao.dataLiquidacao, " );
			sql.append( "\tempenhoPagamento.codigoUnidadeOrcamentaria, " );
			sql.append( "\tempenhoPagamento.numeroEmpenho, " );
			sql.append( "\tpagamento.dataPagamento " );
			sql.append( "FROM PagamentoEmpenho pagamento " );
			sql.append( " " );
			// Empenho is joined twice: empenhoPagamento describes the payment's empenho, and
			// empenhoLiquidacao describes the empenho of the liquidação that carries the same
			// note.
			sql.append( "\tJOIN Empenho empenhoPagamento " );
			sql.append( "\tON empenhoPagamento.identificador = pagamento.identificadorEmpenho " );
			sql.append( " " );
			// A liquidação matches when it has the payment's note but another empenho, or only one
			// side has a subempenho, or the two subempenhos differ. The IS NULL pairs are needed
			// because <> with a NULL is never true. For example, a payment on empenho 10 with no
			// subempenho and note N1, against a liquidação of N1 on empenho 10 with subempenho 4,
			// matches through the third alternative.
			sql.append( "\tJOIN tmp_Liquidacao liquidacao " );
			sql.append( "\tON liquidacao.notaLiquidacao = pagamento.notaLiquidacao " );
			sql.append( "\tAND " );
			sql.append( "\t\t( " );
			sql.append( "\t\t\tliquidacao.identificadorEmpenho <> pagamento.identificadorEmpenho        OR " );
			sql.append( "\t\t\t( " );
			sql.append( "\t\t\t\tliquidacao.identificadorSubempenho IS NULL AND " );
			sql.append( "\t\t\t\tpagamento.identificadorSubempenho IS NOT NULL " );
			sql.append( "\t\t\t)        OR " );
			sql.append( "\t\t\t( " );
			sql.append( "\t\t\t\tliquidacao.identificadorSubempenho IS NOT NULL AND " );
			sql.append( "\t\t\t\tpagamento.identificadorSubempenho IS NULL " );
			sql.append( "\t\t\t)        OR " );
			sql.append( "\t\t\tliquidacao.identificadorSubempenho <> pagamento.identificadorSubempenho " );
			sql.append( "\t\t ) " );
			sql.append( " " );
			sql.append( "\tJOIN Empenho empenhoLiquidacao " );
			sql.append( "\tON empenhoLiquidacao.identificador = liquidacao.identificadorEmpenho " );
			// Only the payments of this competencia and unit are checked, while tmp_liquidacao
			// covers the year up to that competencia.
			sql.append( new StringBuffer("WHERE pagamento.competencia = ")
				.append(competencia).toString());
			sql.append( new StringBuffer(" AND pagamento.identificadorUnidadeGestora = ")
				.append(identificadorUnidadeGestora).append("; ").toString());
			
			st	= conn.createStatement();
			
			rs	= st.executeQuery( sql.toString() );			
			
			// Each row becomes an Object[7] in select order: the note, the unit code and number of
			// the liquidação's empenho, the liquidação date, the unit code and number of the
			// payment's empenho, and the payment date. getInt and getLong give 0 for SQL NULL.
			while( rs.next() ) 
			{
				registro	= new Object[ 7 ];
				registro[ 0 ]	= rs.getString( 1 );
				registro[ 1 ]	= new Integer( rs.getInt( 2 ) );
				registro[ 2 ]	= new Long( rs.getLong( 3 ) );
				registro[ 3 ]	= rs.getDate( 4 );
				registro[ 4 ]	= new Integer( rs.getInt( 5 ) );
				registro[ 5 ]	= new Long( rs.getLong( 6 ) );
				registro[ 6 ]	= rs.getDate( 7 );
				retorno.add( registro );
			}
			// An empty list means no payment in the competencia shares its note with a liquidação
			// of a different empenho or subempenho.
			return retorno;
		}
		catch (HibernateException e)
		{  
			throw new SfingeBusinessException(1303, e);
		}
		catch (SQLException e)
		{  
			throw new SfingeBusinessException(1303, e);
		}		
	}	
	
    
    public List con161( int identificadorUnidadeGestora, 
						int competencia  ) 
    	throws SfingeHibernateException,SfingeBusinessException 
    { 
    	StringBuffer sql	= new StringBuffer();
    	// The ids come from con161RetornaIdsPagEmpenho, which also reads tmp_liquidacao, so
    	// preCon160Con161 must have run on this session.
    	String ids			= con161RetornaIdsPagEmpenho( 	identificadorUnidadeGestora, 
    														competencia );
    	
    	// With no ids, the list becomes (0), which keeps the IN list from being empty, since an
    	// empty IN () is not valid SQL.
    	ids	= ids.length() > 0 ? ids : "0";
    	
    	sql.append( "SELECT {pagamentoEmpenho.*} FROM PagamentoEmpenho pagamentoEmpenho" );
    	
    	sql.append( " WHERE pagamentoEmpenho.identificador IN " );
    	
    	// ids arrives as a comma-separated text such as 5, 9, which gives IN (5, 9).
    	sql.append( new StringBuffer("(").append( ids ).append( ");" ).toString() );
    			
    	try 
    	{
            Query query = super.getHibernateSession().createSQLQuery( 
            			sql.toString(), "pagamentoEmpenho", PagamentoEmpenho.class );
            return query.list();
    	}
		catch (HibernateException e)
		{  
			throw new SfingeBusinessException(1303, e);
		}
	}	

    /**
     * Descrição:
     * Este método é usado pela con161 para devolver os IDs dos pagamentos 
     * empenho que devem entrar na consulta para gerar o arquivo. 
     * O método usa o conceito de chave única para retornar os registros.
     * @param identificadorUnidadeGestora
     * @param competencia
     * @return String contendo os IDs retornados para serem usados pela con161
     * @throws SfingeBusinessException
     * @throws SfingeHibernateException
     */
    private String con161RetornaIdsPagEmpenho( int identificadorUnidadeGestora, 
    											int competencia ) 
    	throws SfingeBusinessException, SfingeHibernateException
    {
		StringBuffer retorno		= new StringBuffer();
		StringBuffer sb				= new StringBuffer();
		java.sql.Connection conn	= null;
		java.sql.Statement st		= null;

    	try
    	{
    		// tmp_pg is created and dropped within this one call, on the same connection that
    		// holds tmp_liquidacao.
    		conn	= getHibernateSession().connection();
			
			// cria a tabela
			sb.append( "CREATE temp TABLE tmp_pg " );
			sb.append( "( " );
			// This column does not store the bare note: the insert below fills it with the
			// composite key.
			sb.append( "    NOTALIQUIDACAO varchar," );
			sb.append( "    IDENTIFICADOR integer" );
			sb.append( ");" );
			
    		st = conn.createStatement();
			st.execute(sb.toString());

			
			// define chave unica ex. IDENTIFICADOREMPENHO-IDENTIFICADORSUBEMPENHO-NOTALIQUIDACAO
			// e preenche a tabela
			sb 	= new StringBuffer();
			// The key joins the empenho id, the subempenho id with null written as 0, and the
			// note. Empenho 10 with no subempenho and note N1 gives 10-0-N1.
			sb.append( "insert into tmp_pg " );
			sb.append( "select IDENTIFICADOREMPENHO || '-' || (case when IDENTIFICADORSUBEMPENHO is null then 0 else IDENTIFICADORSUBEMPENHO end) || '-' || NOTALIQUIDACAO, IDENTIFICADOR " );
			sb.append( "from pagamentoempenho where identificadorUnidadeGestora = XX and competencia = XX" );
			
			// Each XX is replaced in turn with replaceFirst, first by the unit and then by the
			// competencia, so the two placeholders must stay in that order in the text.
			sb	= new StringBuffer( sb.toString().replaceFirst( "XX", 
					new StringBuffer().append( identificadorUnidadeGestora ).toString() )
					.replaceFirst( "XX", new StringBuffer().append( competencia ).toString() ) );
			st = conn.createStatement();
			st.execute( sb.toString() );
			
		
			sb = new StringBuffer();
			// The platform line separator only spreads the SQL text over lines; the database reads
			// it as whitespace.
			String nl	=	System.getProperty( "line.separator" );
			
			// pega os registros que nao tem liquidação relativa
			sb.append( new StringBuffer("select a.identificador")
					.append( nl ).toString() );
			sb.append( new StringBuffer("from tmp_pg a")
					.append( nl ).toString() );
			sb.append( new StringBuffer("where a.notaliquidacao not in")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\t(")
					.append( nl ).toString() );
			// A payment is kept when its key is not among the keys built the same way from
			// tmp_liquidacao, that is, when no liquidação has the same empenho, subempenho and
			// note.
			sb.append( new StringBuffer("\t\tselect IDENTIFICADOREMPENHO || '-' || ")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\t\tcase when IDENTIFICADORSUBEMPENHO is null")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\t\t\tthen 0")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\t\t\telse IDENTIFICADORSUBEMPENHO")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\t\tend || '-' || ")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\t\tNOTALIQUIDACAO")
					.append( nl ).toString() );
			sb.append( new StringBuffer("\t\tfrom tmp_liquidacao")
					.append( nl ).toString() );
			sb.append( ")" );
			st = conn.createStatement();
			ResultSet rs	= st.executeQuery( sb.toString() );
			int id;
			while( rs.next() )
			{
				id	= rs.getInt( 1 );
				// A separator is written before every id, so the ids 5, 9 and 12 build the text ,
				// 5, 9, 12.
				retorno.append( ", " );
				retorno.append(id);
				
			}
    	}
		catch (HibernateException e)
		{  
			// Failures are printed and rethrown as code 1303, and the finally block still runs
			// before the exception leaves.
			e.printStackTrace();
			throw new SfingeBusinessException(1303, e);
		}
    	catch (SQLException e)
		{  
			e.printStackTrace();
			throw new SfingeBusinessException(1303, e);
		}
		finally
		{
			// apaga a tabela
			try
			{
				// finally drops tmp_pg whether or not the query worked, so the next call can
				// create it again. A failure to drop is only printed.
				st = conn.createStatement();
				st.execute( "drop TABLE tmp_pg; " );
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
    	}
		// A length above two means at least one id was found. substring(2) strips the leading
		// comma and space, turning , 5, 9, 12 into 5, 9, 12, while no ids give an empty string.
		return retorno.length() > 2 ? 
				retorno.toString().substring( 2 ) : "";
    }
    
	public List getListPagamentoEmpenho(int codigoBanco,int codigoAgencia,String numeroConta,int identificadorUnidadeGestora)throws SfingeHibernateException,SfingeApplicationException
	{ 
	    try {
	
		    Session hibernateSession = super.getHibernateSession();
	
		    // All four conditions must hold together: unit, bank code, agency code, and the paying
		    // account number compared as a string. A HibernateException becomes code 1303.
		    Criteria criteria = hibernateSession.createCriteria(PagamentoEmpenho.class)
											    .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
											    .add(Expression.eq("codigoBanco", new Integer(codigoBanco)))
											    .add(Expression.eq("codigoAgencia",new Integer(codigoAgencia)))
											    .add(Expression.eq("numeroContaBancariaPagadora",numeroConta));
		    return criteria.list();
	    }
				catch(HibernateException e) {
                    
                    throw new SfingeApplicationException(1303, e);
				}    
	}

    /**
     * descrição:
     * Retorna lista de PagamentoEmpenho pela data de pagamento
     * @param identificadorUnidadeGestora
     * @param dataPagamento
     * @param identificadorEmpenho
     * @return lista de PagamentoEmpenho
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListPagamentoEmpenhoPorData(int identificadorUnidadeGestora, String dataPagamento, int identificadorEmpenho)
    	throws SfingeApplicationException, SfingeHibernateException{
        
        try {
            // dataPagamento goes into the SQL as a quoted text literal, so its format must be one
            // the database accepts for the dataPagamento column. A null value is appended as the
            // text null inside the quotes.
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {pagamentoEmpenho.*} FROM PagamentoEmpenho pagamentoEmpenho");
            sql.append(new StringBuffer(" WHERE pagamentoEmpenho.identificadorUnidadeGestora = ")
                    .append(identificadorUnidadeGestora)
                    .toString()
            );
            // aspas simples duplicadas para nao encerrar o literal
            sql.append(new StringBuffer(" AND pagamentoEmpenho.dataPagamento")
                    .append(" = '")
                    .append(dataPagamento != null ? dataPagamento.replaceAll("'", "''") : null)
                    .append("'")
                    .toString()
            );
            sql.append(new StringBuffer(" AND pagamentoEmpenho.identificadorEmpenho = ")
                    .append(identificadorEmpenho)
                    .toString()
            );
            
            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "pagamentoEmpenho", PagamentoEmpenho.class);
            
            return query.list();
        }
        catch(HibernateException e) {
            
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Recupera os pagamentos empenho de um ano específico.
     * @param ugID id da unidade gestora 
     * @param ano ano da consulta.
     * @return pagamentos.
     * @throws SfingeApplicationException Exceção 
     * @throws SfingeHibernateException    exceção do hibernate.
     */
    public List listPagamentoEmpenhoPorAno(int ugID, int ano)
        throws SfingeApplicationException, SfingeHibernateException
        {
        List pagamentos = null;
        
        try
            {
            Session hibernateSession = super.getHibernateSession();

            // Expression.sql adds a raw SQL condition in which {alias} is replaced with the table
            // alias of PagamentoEmpenho. ano is bound to the ? as an INTEGER, and year() has to be
            // a function the database provides.
            Criteria criteria = 
                hibernateSession.createCriteria(PagamentoEmpenho.class)
                    .add(Expression.eq("identificadorUnidadeGestora",
                        new Integer(ugID)))
                    .add(Expression.sql("year({alias}.dataPagamento) = ?", 
                        new Integer(ano), 
                        Hibernate.INTEGER));
            
            // Returns every payment of the unit dated in that year. A HibernateException is
            // printed and rethrown with code 1303.
            pagamentos = criteria.list();
            
            return pagamentos;
            
            }
        catch (HibernateException he)
            {
             // imprime erro e relança exceção.
            he.printStackTrace();
            throw new SfingeApplicationException(1303, he);
            }
        
        }
}

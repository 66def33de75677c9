/*
 * Persists and queries ImpugnacaoPregao records for the BO, and every method takes a management
 * unit identifier. Saves and updates go through the superclass helpers. Deletes build an HQL
 * select whose matches the session removes, the list queries use native SQL mapped back to the
 * entity, and the unique-key lookup uses a Criteria query. Each HibernateException is rethrown as
 * an SfingeApplicationException with a code and the original as its cause.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.impugnacaoPregao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

public class ImpugnacaoPregaoDAO extends SfingeBusinessDAO
{

	
	public ImpugnacaoPregaoDAO(String sessionID) throws SfingeHibernateException
	{
		super(sessionID);
	}

	public ImpugnacaoPregao incluirImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			super.salvar(impugnacaoPregao, identificadorUnidadeGestora);
            
			return impugnacaoPregao;
		}
		catch (HibernateException e)
		{
			// Code 1304 matches the BO's insert code, and the Hibernate error is kept as the
			// cause.
			throw new SfingeApplicationException(1304, e);
		}
		
	}

	public ImpugnacaoPregao alterarImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			super.update(impugnacaoPregao, identificadorUnidadeGestora);
              
             
             
			return impugnacaoPregao;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1310, e);
		}
		
	}

	public void excluirImpugnacaoPregao(long idImpugnacaoPregao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			// The HQL is built by concatenation; with ID 7 and unit 3 it reads: select
			// impugnacaoPregao from ImpugnacaoPregao impugnacaoPregao where Identificador = 7 and
			// identificadorUnidadeGestora = 3.
			StringBuffer sql = new StringBuffer();
			sql.append("select impugnacaoPregao ");
			sql.append("from");
			sql.append(" ImpugnacaoPregao impugnacaoPregao ");
			sql.append(new StringBuffer("where Identificador = ").append(idImpugnacaoPregao).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			// Hibernate's string delete loads every object the query returns and deletes each one,
			// so zero matches deletes nothing and raises no error.
			super.getHibernateSession().delete(sql.toString());
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309, e);
		}
	}

	public List getLstImpugnacaoPregao(long idImpugnacaoPregao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			// In native SQL, Hibernate expands {impugnacaoPregao.*} into the mapped columns of
			// that alias, so rows come back as ImpugnacaoPregao objects.
			sql.append("SELECT {impugnacaoPregao.*} FROM ImpugnacaoPregao {impugnacaoPregao} ");
			// The parameter is compared with the process column, not the record ID; for value 12
			// and unit 3 the filter reads identificadorProcessoLicitatorio = 12 and
			// identificadorUnidadeGestora = 3.
			sql.append(new StringBuffer("WHERE impugnacaoPregao.identificadorProcessoLicitatorio = ").append(idImpugnacaoPregao).toString());
			sql.append(new StringBuffer(" and impugnacaoPregao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            // The alias and class given here must match the braces in the SQL for the row mapping
            // to work.
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "impugnacaoPregao", ImpugnacaoPregao.class);

			return sqlQuery.list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Removes every record of one process in the unit in a single call, using the same HQL delete
	 * pattern as the delete by ID.
	 */
	public void excluirImpugnacaoPregaoPorProcesso(long identificadorProcLicitatorio, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("select impugnacaoPregao ");
			sql.append("from");
			sql.append(" ImpugnacaoPregao impugnacaoPregao ");
			sql.append(new StringBuffer("where IdentificadorProcessoLicitatorio = ").append(identificadorProcLicitatorio).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			getHibernateSession().delete(sql.toString());
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1309, e);
		}
	}
    
	public List getImpugnacaoPregaoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {impugnacaoPregao.*} FROM ImpugnacaoPregao {impugnacaoPregao} ");
			// Filters on the competencia column, with the same unit restriction and entity mapping
			// as the process list above.
			sql.append(new StringBuffer("WHERE impugnacaoPregao.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and impugnacaoPregao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "impugnacaoPregao", ImpugnacaoPregao.class);

			return sqlQuery.list();
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}
    
	/**
	 * Looks up the record that matches process, impugnation date and unit together. It returns
	 * null when none matches; a second match makes uniqueResult throw, which comes out as code
	 * 1303.
	 */
	public br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao getChaveUnica(long idProcessoLicitatorio, java.util.Date dataImpugnacao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao impugnacaoPregao = null;

			// Expression.eq takes objects, so the primitive keys are wrapped in Long and Integer.
			impugnacaoPregao =
				(br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao) 
				super
				.getHibernateSession()
				.createCriteria(
						br
								.gov
								.sc
								.tce
								.esfinge
								.common
								.application
								.atoJuridico
								.beans
								.ImpugnacaoPregao.class)
				.add(Expression.eq("processoLicitatorio.id", new Long(idProcessoLicitatorio)))
                .add(Expression.eq("dataImpugnacao", dataImpugnacao))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.uniqueResult();

			return impugnacaoPregao;
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

}

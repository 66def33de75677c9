/*
 * Runs Hibernate Criteria queries against the Tipocontacontabil bean: one lists the rows whose
 * identificadorUnidadeGestora equals the given value, and the other fetches the single row with a
 * given codigotipocontacontabil. Both take the Hibernate session from the SfingeBusinessDAO base
 * class and resolve the bean class through a static field shared by all instances. Any
 * HibernateException raised while querying is rethrown as SfingeApplicationException with code
 * 1303 and the original exception as cause; neither method closes the session.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class TipoContaContabilDAO extends SfingeBusinessDAO {
	
	 // Bean class, resolved by name on first use and cached
	 static Class beanClass;
	public TipoContaContabilDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}
	
    public List getListTipoContaContabil(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try{
            Session hibernateSession = getHibernateSession();            
            Class clazz = beanClass;
				if ( clazz == null ) {
				    try {
				        clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil");
				    }
				    catch ( ClassNotFoundException e ) {
				        throw new NoClassDefFoundError( e.getMessage() );
				    }
				    beanClass = clazz;
				}
			Criteria crt = hibernateSession.createCriteria(clazz);
			// The int is boxed because Expression.eq takes an Object, and the property name must
			// match the bean's mapped property.
			crt.add( Expression.eq("identificadorUnidadeGestora", new  Integer(identificadorUnidadeGestora)));
			// Returns an empty list when no row matches the unidade gestora.
			List tipoContaContabil = crt.list();
			return tipoContaContabil;
		} catch (HibernateException e) {          
			throw new SfingeApplicationException(1303, e);
		}
	} 
	
    public Tipocontacontabil getChaveUnica(int codigotipoContaContabil) throws SfingeApplicationException, SfingeHibernateException {
        try{
            Tipocontacontabil tipoContaContabil = null;
            
            Session hibernateSession = super.getHibernateSession();    
            
            Class clazz = beanClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil");
                }
                catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                beanClass = clazz;
            }
            // uniqueResult yields null when no row has the code and throws a HibernateException
            // when more than one does, which the catch below turns into code 1303.
            tipoContaContabil = (Tipocontacontabil) hibernateSession.createCriteria(clazz)
                           .add( Expression.eq("codigotipocontacontabil", new Integer(codigotipoContaContabil)) )
                           .uniqueResult();
            return tipoContaContabil;
        }catch(HibernateException e){
            throw new SfingeApplicationException(1303, e);
        }        
    }
}

package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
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
 * Esta classe contém os métodos de acesso a base de dados para obter as informações preenchidas em CertidaoParticipanteLicitacao
 * @see SfingeBusinessDAO
 * <p>
 */
public class CertidaoParticipanteLicitacaoDAO extends SfingeBusinessDAO {
	
	/**
	 * Classe CertidaoParticipanteLicitacao, carregada sob demanda
	 */
    static Class certidaoClass;

    public CertidaoParticipanteLicitacaoDAO(String sfingeSessionID) throws SfingeApplicationException,SfingeHibernateException {
        super(sfingeSessionID);
    }

    /**
	 * Este método  listar certidões de um participante de licitação.
	 * @param idParticipante Identificador do participante.
	 * @param isCommit não utilizado
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */
	public List getListCertidaoParticipanteLicitacao(long idParticipante
			                                         ,boolean isCommit
			                                         ,int identificadorUnidadeGestora) 
	throws SfingeHibernateException, SfingeApplicationException{
        List lstCertidao = null;
        StringBuffer sql = new StringBuffer();
        try {
            // The braces are Hibernate native-SQL placeholders that map the alias certidao onto
            // the bean's columns.
            sql.append("SELECT {certidao.*} " +
                  "FROM CertidaoParticipanteLicitacao {certidao} ");
            // Both ids are numeric, so they are appended straight into the SQL text; every query
            // also filters by the management unit so one unit never sees another's rows.
            sql.append(new StringBuffer("WHERE IdentificadorParticipanteLicitacao = ").append(idParticipante).toString());
            sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();            
            // The bean class is loaded by name once and cached in a static field; concurrent first
            // calls may both load it, which only repeats the same assignment.
            Class clazz = certidaoClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                certidaoClass = clazz;
            }
            Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"certidao",clazz);
            lstCertidao = sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);
        }
        return lstCertidao;
    }
    
    /**
	 * Este método listar certidões Participante Licitação.
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */
	public List getListCertidaoParticipanteLicitacao(int identificadorUnidadeGestora) 
	throws SfingeHibernateException, SfingeApplicationException{
        List lstCertidao = null;
        StringBuffer sql = new StringBuffer();
        try {
            sql.append("SELECT {certidao.*} " +
                  "FROM CertidaoParticipanteLicitacao {certidao}");
            sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();            
            Class clazz = certidaoClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                certidaoClass = clazz;
            }
            Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"certidao",clazz);
            lstCertidao = sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);
        }
        return lstCertidao;
    }    

    /**
     * Este método incluir certidão participante de licitação
     * @param bean CertidaoParticipanteLicitacao
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
     * @return CertidaoParticipanteLicitacao
     * @throws SfingeApplicationException Classe responsável por guardar a exceção
     * @throws SfingeHibernateException Classe responsável por guardar a exceção
     */
    public CertidaoParticipanteLicitacao incluirCertidaoParticipanteLicitacao(CertidaoParticipanteLicitacao bean
    		                                                                 ,int identificadorUnidadeGestora) 
                                             throws SfingeHibernateException, SfingeApplicationException{
        try{
            // Saving goes through the superclass with the management unit id; the same bean
            // instance is returned.
            super.salvar(bean,identificadorUnidadeGestora);
            return bean;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304,e);
        }
    }

    /**
     * Este método Altera a certidão do participante da licitação.
     * @param bean CertidaoParticipanteLicitacao
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
     * @return CertidaoParticipanteLicitacao
     * @throws SfingeApplicationException Classe responsável por guardar a exceção
     * @throws SfingeHibernateException Classe responsável por guardar a exceção
     */
    public CertidaoParticipanteLicitacao alterarCertidaoParticipanteLicitacao(CertidaoParticipanteLicitacao bean
    		                                                                 ,int identificadorUnidadeGestora)
    throws SfingeHibernateException, SfingeApplicationException{
            try {
                super.update(bean,identificadorUnidadeGestora);
                return bean;
            } catch (HibernateException e) {
                throw new SfingeApplicationException(1310,e);
            }
        }
    
    /**
     * Este método Deleta a certidão do participante da licitação.
     * @param idCertidaoParticipanteLicitacao Identificad da Certidão do Participante da Licitação.
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
     * @throws SfingeApplicationException Classe responsável por guardar a exceção
     * @throws SfingeHibernateException Classe responsável por guardar a exceção
     */
    public void excluirCertidaoParticipanteLicitacao(long idCertidaoParticipanteLicitacao
    		                                        ,int identificadorUnidadeGestora) 
                                             throws SfingeHibernateException, SfingeApplicationException{
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("select certidaoParticipanteLicitacao from CertidaoParticipanteLicitacao certidaoParticipanteLicitacao ");
            sql.append(new StringBuffer("where certidaoParticipanteLicitacao.id = ").append(idCertidaoParticipanteLicitacao).toString());
            sql.append(new StringBuffer(" and certidaoParticipanteLicitacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            // Session.delete with a query string deletes every object the HQL returns, here at
            // most the one id within this unit; no match deletes nothing.
            super.getHibernateSession().delete(sql.toString());
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309,e);
        }
    }
    
    /*
     * Este método excilir certidão a partir do participante
     */
    public void excluirPorParticipanteLicitacao(long identificador,int identificadorUnidadeGestora) 
    throws SfingeHibernateException, SfingeApplicationException{
        try {	
        	String sql = new String("select certidaoParticipanteLicitacao from CertidaoParticipanteLicitacao certidaoParticipanteLicitacao " +
        			"where IdentificadorParticipanteLicitacao = " + identificador + 
        			" and identificadorUnidadeGestora = " + identificadorUnidadeGestora);
        	// Removes all certificates of one participant in this unit, so it must run before the
        	// participant itself is deleted if a key links them.
        	getHibernateSession().delete(sql);
        }catch (HibernateException e) {
            throw new SfingeApplicationException(1309,e);
        }
    }
	/**
	 * Este método listar certidões de um participante de licitação.
	 * @param participanteLicitacao Objeto ParticipanteLicitacao 
	 * @param competencia competencia da certidão
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */
	public List verificaExistenciaCertidaoParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao
			                                         ,int identificadorUnidadeGestora
			                                         ,int competencia) 
	throws SfingeHibernateException, SfingeApplicationException{
        // Starts as an empty list so callers get an empty list rather than null when no rows
        // match.
        List lista = new ArrayList();
        StringBuffer sql = new StringBuffer();
        try {
            // Unlike the first listing, the FROM clause uses a plain alias, so the {certidao.*}
            // placeholder must still resolve against certidao for the column mapping to work.
            sql.append("SELECT {certidao.*} " +
                  "FROM CertidaoParticipanteLicitacao certidao ");
            sql.append(new StringBuffer("WHERE certidao.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and certidao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and certidao.identificadorParticipanteLicitacao = ").append(participanteLicitacao.getIdentificador()).toString());
            Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();            
            Class clazz = certidaoClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                certidaoClass = clazz;
            }
            Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"certidao",clazz);
            lista = sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);
        }
        return lista;
    }    
	
    /**
	 * Método usado para listar certidões de participante licitação para uma competência.
	 * @param competencia Competência fornecida pela tela
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
	 * @return List contendo os CertidaoParticipanteLicitacao encontrados na base de dados
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */
    public List getListCertidaoParticipanteLicitacaoPorCompetencia(long competencia
                                                                  ,int identificadorUnidadeGestora) 
    throws SfingeHibernateException, SfingeApplicationException {

        List lstCertidao = null;
        StringBuffer sql = new StringBuffer();
        try {
            sql.append("SELECT {certidao.*} " +
                  "FROM CertidaoParticipanteLicitacao certidao ");
            sql.append(new StringBuffer("WHERE certidao.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and certidao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();            
            Class clazz = certidaoClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                certidaoClass = clazz;
            }
            Query sqlQuery = hibernateSession.createSQLQuery(sqlText,"certidao",clazz);
            lstCertidao = sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);
        }
        
        return lstCertidao;
    }
	
    //busca por chave única 
	public CertidaoParticipanteLicitacao getChaveUnica( long aIdTipoCertidao,
														long aIdParticipanteLicitacao,
														String aNumeroCertidao,
														int    aIdentificadorUnidadeGestora) 
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			CertidaoParticipanteLicitacao bean = null;
			Session hibernateSession = super.getHibernateSession();
			
			Class clazz = certidaoClass;
			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				certidaoClass = clazz;
			}
			
			// uniqueResult gives null when no certificate matches and throws if more than one
			// does, so the four fields must form a unique key.
			bean = (CertidaoParticipanteLicitacao) hibernateSession.createCriteria(clazz)
										.add(Expression.eq("numeroCertidao", aNumeroCertidao))
										.add(Expression.eq("tipoCertidao.id", new Long(aIdTipoCertidao)))
										.add(Expression.eq("participanteLicitacao.id", new Long(aIdParticipanteLicitacao)))
										.add(Expression.eq("identificadorUnidadeGestora", new Integer(aIdentificadorUnidadeGestora)))
										.uniqueResult();
												
			return bean;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}
	}
    
	/**
	 * Este método listar certidões para um processo licitatório
	 * @param processoLicitatorio  Objeto ProcessoLicitatorio
	 * @param competencia competencia da certidão
	 * @param identificadorUnidadeGestora Identificador da Unidade Gestora
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */
	public List verificaExistenciaCertidaoProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio
			                                                 ,int identificadorUnidadeGestora
			                                                 ,int competencia)
		    throws SfingeHibernateException, SfingeApplicationException {
        
		List lista = new ArrayList();
        StringBuffer sql = new StringBuffer();
        try {

            Session hibernateSession = super.getHibernateSession();
            Class clazz = certidaoClass;
            if (clazz == null) {
                try {
                    clazz = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                certidaoClass = clazz;
            }
        
            // Nested criteria join certificate to participant to process, filtering certificates
            // of one competence and unit whose participant belongs to the given process.
            lista = hibernateSession.createCriteria(clazz)
									.add(Expression.eq("competencia", new Long(competencia)))
									.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
									.createCriteria("participanteLicitacao")
									.createCriteria("processoLicitatorio")
									.add(Expression.eq("id", new Long(processoLicitatorio.getIdentificador())))
									.list();
             
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303,e);
        }
        
        return lista;
    }    

}

package br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

/**
 * Classe que implementa as regras de negócio da entidade QuadroVagas
 */
public class QuadroVagasBO extends SfingeBusinessBO implements IImportacaoBO {

    /**
     * Atributo instanceQuadroVagasDAO: armazena a instância do objeto QuadroVagasDAO
     */
    private QuadroVagasDAO instanceQuadroVagasDAO;
    
    
    /**
     * Atributo instanceAtoPessoalDAO: armazena a instância do objeto AtoPessoalDAO
     */
    private AtoPessoalDAO instanceAtoPessoalDAO;
    
    /**
     * Atributo instanceServidorDAO: armazena a instância do objeto ServidorDAO
     */
    private ServidorDAO instanceServidorDAO;

    
    /**
     * Construtor Padrão da Classe
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public QuadroVagasBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
   
    /**
     * Recupera a instância do objeto QuadroVagasDAO para ser utilizada na camada de regras de negócio 
     * @return QuadroVagasDAO
     * @throws SfingeApplicationException,SfingeHibernateException
     */
    public QuadroVagasDAO getInstanceDAO() throws SfingeApplicationException,SfingeHibernateException{
    	// The DAO is created once per BO and reused, so every call on this BO shares the same
    	// session ID; a new BO is needed for a different session.
    	if (this.instanceQuadroVagasDAO  == null) {
            this.instanceQuadroVagasDAO  = new QuadroVagasDAO(super.getSessionID());
        }
        return this.instanceQuadroVagasDAO;
    }

    /**
     * Recupera a instância do objeto AtoPessoalDAO para ser utilizada na camada de regras de negócio 
     * @return AtoPessoalDAO
     * @throws SfingeApplicationException,SfingeHibernateException
     */
    public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException,SfingeHibernateException{
    	// Same lazy creation as getInstanceDAO.
    	if (this.instanceAtoPessoalDAO  == null) {
            this.instanceAtoPessoalDAO  = new AtoPessoalDAO(super.getSessionID());
        }
        return this.instanceAtoPessoalDAO;
    }

    /**
     * Recupera a instância do objeto ServidorDAO para ser utilizada na camada de regras de negócio 
     * @return ServidorDAO
     * @throws SfingeApplicationException,SfingeHibernateException
     */
    public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException,SfingeHibernateException{
    	// Same lazy creation as getInstanceDAO.
    	if (this.instanceServidorDAO  == null) {
            this.instanceServidorDAO  = new ServidorDAO(super.getSessionID());
        }
        return this.instanceServidorDAO;
    }
    
    /**
     * Método getListQuadroVagas
     * @param cargo
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListQuadroVagas(Cargo cargo) throws SfingeApplicationException,SfingeHibernateException{
    	try{
    		// Results are limited to the BO's own unidade gestora, so a Cargo belonging to another
    		// unit yields an empty list rather than an error.
    		return getInstanceDAO().getListQuadroVagas(super.getIdentificadorUnidadeGestora(), cargo);
    	}catch(SfingeApplicationException e){
    		throw new SfingeApplicationException(1303L,e);
    	}finally{
            // The Hibernate session is closed on every path, success or failure, so each public BO
            // call is a single unit of work.
            closeHibernateSession();
        }
    }
    
    /**
     * Método incluirQuadroVagas
     * @param vagasOcupadas
     * @return
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public QuadroVagas incluirQuadroVagas(QuadroVagas vagasOcupadas) throws SfingeBusinessException,SfingeApplicationException,SfingeHibernateException{
    	try{
			// The save is only made permanent by the commit below; if the DAO throws, nothing is
			// committed.
			vagasOcupadas = getInstanceDAO().incluirQuadroVagas(vagasOcupadas);
    		super.commit();
    	}catch (Exception e) {
			e.printStackTrace();
			// Rollback comes before the error is mapped so that a partial save is discarded
			// whichever code is thrown.
			super.rollback();
			// Duplicate-key failures map to 4513; every other failure, including the original
			// cause, is collapsed into 1304 without the wrapped exception.
			if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException){
				throw new SfingeApplicationException(4513L);
			}					
    		throw new SfingeApplicationException(1304L);
    	}finally {										
    		super.closeHibernateSession();
    	}
        return vagasOcupadas;
    }
    
    
    /**
     * Método alterarQuadroVagas
     * @param vagasOcupadas
     * @return
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public QuadroVagas alterarQuadroVagas (QuadroVagas vagasOcupadas) throws SfingeBusinessException,SfingeApplicationException,SfingeHibernateException{
    	try{
			// The unidade gestora is passed so the DAO update is scoped to the caller's unit.
			vagasOcupadas = getInstanceDAO().alterarQuadroVagas(vagasOcupadas,super.getIdentificadorUnidadeGestora());
    		super.commit();
    	} catch (Exception e){
    		super.rollback();
			// Unlike inclusion, only NonUniqueResultException maps to 4513 here; a
			// SfingeUniqueKeyException falls through to 1303.
			if (e instanceof NonUniqueResultException){
				throw new SfingeApplicationException(4513L);
			}
    		throw new SfingeApplicationException(1303L,e);
    	} finally {
    		super.closeHibernateSession();
    	}
        return vagasOcupadas;
    }
    
    /**
     * Método removerQuadroVagas
     * @param vagasOcupadas
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public void removerQuadroVagas(QuadroVagas vagasOcupadas) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException{
    	try{
			// Removal is scoped to the caller's unit like alteration.
			getInstanceDAO().removerQuadroVagas(vagasOcupadas,super.getIdentificadorUnidadeGestora());
			super.commit();
	    } catch (Exception e){
			super.rollback();
			if (e instanceof NonUniqueResultException){
				throw new SfingeApplicationException(4513L);
			}
	    	throw new SfingeApplicationException(1303L,e);
	    } finally {
	    	super.closeHibernateSession();
	    }
    }
    
    /**
     * Método verificarChaveUnica
     * @param obj
     * @throws SfingeUniqueKeyException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public void verificarChaveUnica(Object obj) throws SfingeUniqueKeyException, SfingeApplicationException, SfingeHibernateException {
        // Throws when a QuadroVagas already exists for the same cargo, competência and unit, so
        // the check must run before saving; obj must be a QuadroVagas or a ClassCastException
        // escapes.
        if (getInstanceDAO().verificarChaveUnica((QuadroVagas)obj,super.getIdentificadorUnidadeGestora()))
            throw new SfingeUniqueKeyException(51437L);
    }
    
    /**
     * Método insereImportacao
     * @param obj
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public void insereImportacao(Object obj)throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException  {
    	try {
            // The casted object may be any type from the import; a wrong type surfaces as
            // ClassCastException and becomes business error 1312.
            this.getInstanceDAO().incluirQuadroVagas((QuadroVagas)obj);
            super.commit();
        } catch (HibernateException e) {
        	/*esta classe gera duas exceções com o mesmo código se e somente se a exceção ocorrer devido a violação
        	 * da chave única (validação) */
            if (this.isUniqueError(e))
            	throw new SfingeBusinessException(4505L);
            // Non-unique Hibernate failures lose their cause and are reported as 1304.
            throw new SfingeApplicationException(1304L);                
        } catch (SfingeApplicationException e) { 
        	// A wrapped unique-key violation from the DAO layer is translated to the same business
        	// code 4505 as a direct Hibernate one; other application errors are rethrown
        	// unchanged.
        	if (SfingeBusinessDAO.isUniqueError(e))
        		throw new SfingeBusinessException(4505L);
        	throw e;
        } catch (ClassCastException e){
        	throw new SfingeBusinessException(1312L,e);
        } finally {
            super.closeHibernateSession();
        }    
    }
    
    /**
     * Método getListQuadroVagasPorCompetencia
     * @param competencia
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListQuadroVagasPorCompetencia(long competencia) throws SfingeApplicationException,SfingeHibernateException{
    	 try{
            return getInstanceDAO().getListQuadroVagasPorCompetencia(competencia, getIdentificadorUnidadeGestora());
         }catch(SfingeApplicationException e){
             throw new SfingeApplicationException(1303L,e);
         }finally{
             super.closeHibernateSession();
         }    	
    }
    
    /**
     * Método verificarRegraNegocioRem
     * @param lstErro
     */
    public void verificarRegraNegocioRem(List lstErro){
    	// Only unit types 1, 2 and 3 are subject to the CON152 check; any other type adds no
    	// errors.
    	int codTipoUnidade = this.getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade();
    	if (codTipoUnidade == 1 || 
    	    codTipoUnidade == 2 ||
    	    codTipoUnidade == 3)
    		con152(lstErro);
    }
    
    /* 
     * Verifica se existe algum Cargo vigente da unidade gestora que não possua Quadro de Vagas
     * na competência atual, adicionando um erro para cada Cargo encontrado.*/
    private void con152(List lstErro){
    	try {
    		// Errors are appended to the caller's list instead of thrown, so one run collects
    		// every cargo lacking a quadro de vagas for the current competência.
    		List cargos = this.getInstanceDAO().getLstCargoSemQuadroVagas(this.getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(),this.getIdentificadorUnidadeGestora());
    		for (int i=0;i<cargos.size();i++){
    			Cargo cargo = (Cargo)cargos.get(i);
    			// Message parameters are the rule code, cargo name, cargo type description and
    			// start date in DD/MM/AAAA format, in that order.
    			lstErro.add(new SfingeBusinessException(51438L,
                                				        new String[]{"CON152",
                                				                     cargo.getNomeCargo(),
                                				                     cargo.getTipoCargo().getDescricaoTipoCargo(),
                                				                     Util.formataDataDDMMAAAA(cargo.getDataInicioVigenciaCargo())}
                							  ,1));
    		}
		} catch (SfingeSuperException e) {
			e.printStackTrace();
			// When the lookup itself fails, a single 51438 error without parameters is still added
			// so the check never passes silently.
			lstErro.add(new SfingeBusinessException(51438L,1));
		}
    }
}

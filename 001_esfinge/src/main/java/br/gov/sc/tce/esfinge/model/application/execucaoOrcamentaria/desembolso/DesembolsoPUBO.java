/*
 * Business layer for desembolso records of one unidade gestora. Each public operation gets a
 * DesembolsoPUDAO bound to the session ID, runs one DAO call, then commits or rolls back and
 * closes the Hibernate session in a finally block. It re-raises DAO failures under its own error
 * codes. A second group of methods serves importing: verificarChaveUnica, verificarRegraImportacao
 * and insereImportacao check and store a bean without committing or closing the session here.
 * Helpers look up accounting accounts by formatted code and validate conta corrente values,
 * including an existence check for external bank accounts.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.ContaBancariaExtBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

import org.apache.log4j.Logger;

public class DesembolsoPUBO extends SfingeBusinessBO {
	
    /**
     * Created on first use by getDesembolsoPUDAO and reused by every later call on the same BO
     * instance.
     */
    private DesembolsoPUDAO desembolsoPUDAO;
    private static final Logger log = Logger.getLogger(AplicacaoFinanceiraPUBO.class);
    /**
     * Static, so shared by all instances; getContasContabeis returns it directly whenever it is
     * non-null.
     */
    private static HashMap contas = null;
    
    /**
     * Builds a map from formatted code to account over the list ContaContabilPUBO gives for
     * desembolso. Any exception while loading is logged at debug level and swallowed, so a failed
     * load yields null rather than an exception. An empty list yields an empty map. A code
     * repeated in the list keeps the last account read. Synchronized on the instance, so
     * concurrent calls on one BO run one at a time.
     */
    private synchronized HashMap getContasContabeis() {
        if (contas != null){
            return contas;
        }
        HashMap hm = null;
        List list = null;
        try {
            list = new ContaContabilPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getListContaContabilDesembolso();
        } catch (Exception e) {
            log.debug(e.getMessage());
        }
        if (list != null) {
            Iterator it = list.iterator();
            hm = new HashMap();
            while (it.hasNext()) {
                ContaContabilPlanoUnico contaContabilPU = (ContaContabilPlanoUnico) it.next();
                hm.put(contaContabilPU.getCodigoFormatado(), contaContabilPU);
            }
            return hm;
        }
        return hm;
    }

    public DesembolsoPUBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Saves through the DAO and commits. A HibernateException reaching the catch rolls back; it
     * becomes code 51266 when isUniqueError recognises a unique-key violation and 1304 otherwise.
     * The session is closed on every path, including when the DAO's own SfingeApplicationException
     * passes through untouched.
     */
    public DesembolsoPlanoUnico incluir(DesembolsoPlanoUnico desembolsoPU) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            desembolsoPU = this.getDesembolsoPUDAO().incluir(desembolsoPU, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(51266L);
            }
            throw new SfingeApplicationException(1304L);
        } finally {
            super.closeHibernateSession();
        }
        return desembolsoPU;
    }

    /**
     * Same flow as incluir, through the DAO update, with 1310 as the code for failures other than
     * a unique-key violation.
     */
    public DesembolsoPlanoUnico alterar(DesembolsoPlanoUnico desembolsoPU) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            desembolsoPU = this.getDesembolsoPUDAO().alterar(desembolsoPU, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            if (super.isUniqueError(e)) {
                throw new SfingeApplicationException(51266L);
            }
            throw new SfingeApplicationException(1310L);
        } finally {
            super.closeHibernateSession();
        }
        return desembolsoPU;
    }

    /**
     * Deletes through the DAO and commits. Any HibernateException here rolls back and becomes
     * 1309, with no unique-key case.
     */
    public void excluir(DesembolsoPlanoUnico desembolsoPU) throws SfingeApplicationException, SfingeHibernateException {
        try {
            this.getDesembolsoPUDAO().excluir(desembolsoPU, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            throw new SfingeApplicationException(1309L);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * This read and the two list methods below re-wrap the DAO's SfingeApplicationException as
     * 1303, keeping the original as cause. They close the session in finally even when the read
     * succeeds.
     */
    public DesembolsoPlanoUnico get(int identificador) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getDesembolsoPUDAO().get(identificador);
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    public List listar(int competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getDesembolsoPUDAO().listar(competencia, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    public List listarPorPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return this.getDesembolsoPUDAO().listarPorPagamentoEmpenho(pagamentoEmpenho, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        } finally {
            super.closeHibernateSession();
        }
    }

    /**
     * Unlike the other reads, passes the DAO result and exceptions through unchanged and leaves
     * the session open.
     */
    public DesembolsoPlanoUnico getChaveUnica(PagamentoEmpenho pagamentoEmpenho, ContaContabilPlanoUnico contaContabilPU, String contaCorrente) throws SfingeApplicationException, SfingeHibernateException {
        return this.getDesembolsoPUDAO().getChaveUnica(pagamentoEmpenho, contaContabilPU, contaCorrente, super.getIdentificadorUnidadeGestora());
    }

    public DesembolsoPUDAO getDesembolsoPUDAO() throws SfingeHibernateException {
        if (desembolsoPUDAO == null) {
            desembolsoPUDAO = new DesembolsoPUDAO(super.getSessionID());
        }
        return desembolsoPUDAO;
    }

    /**
     * Stores an imported bean through the DAO without commit, rollback or closing the session. Any
     * exception, including a ClassCastException for an object that is not a DesembolsoPlanoUnico,
     * becomes a SfingeBusinessException with code 1312.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            this.getDesembolsoPUDAO().incluir((DesembolsoPlanoUnico) obj, super.getIdentificadorUnidadeGestora());
        } catch (Exception e) {
            throw new SfingeBusinessException(1312L, e);
        }
    }

    /**
     * Throws 51266 when a record already exists with the same pagamento empenho, conta contabil
     * and conta corrente. A null conta corrente on the bean drops that criterion, so any record
     * sharing the other two counts as a duplicate.
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        DesembolsoPlanoUnico desembolsoPU = (DesembolsoPlanoUnico) obj;
        if (getChaveUnica(desembolsoPU.getPagamentoEmpenho(), desembolsoPU.getContaContabilPlanoUnico(), desembolsoPU.getContaCorrente()) != null) {
            throw new SfingeUniqueKeyException(51266L);
        }
    }

    /**
     * Adds rule violations to lstErro instead of throwing, so one bean can report several at once.
     * Example: a value of 0 on a non-analytic account adds both 51286 and 51235.
     */
    public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        DesembolsoPlanoUnico desembolsoPU = (DesembolsoPlanoUnico) bean;
        if (desembolsoPU.getValorDesembolso() <= 0) {
            lstErro.add(new SfingeBusinessException(51286L));
        }
        // A null account skips this check entirely.
        if (desembolsoPU.getContaContabilPlanoUnico() != null && !desembolsoPU.getContaContabilPlanoUnico().getIndicativoContaAnalitica()) {
            lstErro.add(new SfingeBusinessException(51235L));
        }
    }

    /**
     * Adds no removal rules; lstErro is left unchanged.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    
    public boolean verificarRegraIndividual() {
        return false;
    }

    public void verificarRegraNegocioRem(List lstErro) {
		
	}
    
	//Metodo responsavel pela busca de contas contabeis em um mapa.
    public ContaContabilPlanoUnico getContaContabilPlanoUnico(String codigoContaContabil) {
        // Returns null for a code absent from the map.
        return (ContaContabilPlanoUnico) getContasContabeis().get(codigoContaContabil);
    }

    //Metodo para verificar se a conta contabil tipo conta corrente e diferente de null.
    public static boolean hasContaCorrente(ContaContabilPlanoUnico contaContabilPlanoUnico) {
        // False both for a null account and for an account without a conta corrente type.
        if (contaContabilPlanoUnico != null && contaContabilPlanoUnico.getTipoContaCorrente() != null) {
            return true;
        }
        return false;
    }

    public ContaCorrente extraiContaCorrente(String formatoContaCorrente, ContaContabilPlanoUnico contaContabilPU, int competencia) throws SfingeBusinessException {    	
    	return ContaContabilPUBO.extraiContaCorrente(formatoContaCorrente, contaContabilPU, competencia);
    }

    //Faz verificacoes na "contaCorrente" caso ela seja uma instancia de "ContaBancariaExt".
    //Caso nao seja, apenas as verificacoes de componentes irao ser feitos. 
    public void verificaContaCorrente(ContaCorrente contaCorrente) throws SfingeBusinessException {
    
	    // Hibernate and application failures from these checks are printed and converted to
	    // SfingeBusinessException with the same error code, so callers see a single exception
	    // type.
	    try
	    {
	    	// Components are checked against the competencia currently released for this session,
	    	// not one carried by the conta corrente.
	    	contaCorrente.verificaComponentes(getSessionID(), this.getInstanceCompetencia().getCompetenciaLiberada(), getUnidadeGestora());
	    	
			// Only external bank accounts get the extra lookup by bank, agency and account number;
			// if no such account exists, 51351 is raised.
			if (contaCorrente instanceof ContaBancariaExt)
			{
	    		ContaBancariaExt contaBancariaExt = (ContaBancariaExt) contaCorrente;
	    		// The unidade gestora id is a long, narrowed to int for the ContaBancariaExtBO
	    		// constructor.
	    		ContaBancariaExtBO contaBancariaExtBO = new ContaBancariaExtBO(sessionID, 
	    																	   new Long(this.getUnidadeGestora().getId()).intValue());
	    		
	    		//Verifica se a conta existe.
	    		if (contaBancariaExtBO.getChaveUnica(contaBancariaExt.getCodigoBanco(),
	    											 contaBancariaExt.getCodigoAgenciaBancaria(),
	    											 contaBancariaExt.getCodigoContaBancaria()) == null)
	    			throw new SfingeBusinessException(51351L);
	    	}
	    }
	    catch (SfingeHibernateException she) {she.printStackTrace(); throw new SfingeBusinessException(she.getErrorCode(), she);}
	    catch (SfingeApplicationException sae) {sae.printStackTrace(); throw new SfingeBusinessException(sae.getErrorCode(), sae);}
    }
}

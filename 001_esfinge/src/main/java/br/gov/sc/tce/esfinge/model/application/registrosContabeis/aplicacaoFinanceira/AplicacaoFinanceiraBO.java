/*
 * Business layer for the financial-application records of one management unit, between the remote
 * manager and AplicacaoFinanceiraDAO. Write methods call the DAO and commit; on a
 * HibernateException they roll back and rethrow a coded application exception. Reads wrap DAO
 * errors under code 1303. The CRUD and listing methods close the Hibernate session in finally,
 * while getChaveUnica and the import hooks leave it open. The import hooks receive beans as
 * Object, insert them without committing, check the unique key, and collect rule violations into a
 * caller-supplied list instead of throwing.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class AplicacaoFinanceiraBO extends SfingeBusinessBO implements IImportacaoBO{

		/**
		 * Created on first use by getInstanceAplicacaoFinanceiraDAO and reused for the life of
		 * this BO, so every call on the same instance works through one DAO and its session ID.
		 */
		private  AplicacaoFinanceiraDAO  instanceAplicacaoFinanceiraDAO = null;


	public AplicacaoFinanceiraBO(String sessionID, int identificadorUnidadeGestora){
		super(sessionID, identificadorUnidadeGestora);

	}

	public AplicacaoFinanceira incluir(AplicacaoFinanceira aplicacaoFinanceira) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try{
			aplicacaoFinanceira = getInstanceAplicacaoFinanceiraDAO().incluir(aplicacaoFinanceira, super.getIdentificadorUnidadeGestora());
			super.commit();
		}
		catch(HibernateException e){
			// Rollback comes before the unique-key test, so the transaction is undone whichever
			// code is thrown: a duplicate becomes 51274 and anything else 1304. A
			// SfingeApplicationException from the DAO is not caught here and passes to the caller
			// directly.
			super.rollback();
			if(super.isUniqueError(e)){
                throw new SfingeApplicationException(51274L);
            }
			throw new SfingeApplicationException(1304L);
		}
		finally {
			super.closeHibernateSession();
		}
		return aplicacaoFinanceira;
	}

	public AplicacaoFinanceira alterar(AplicacaoFinanceira aplicacaoFinanceira) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try{
			aplicacaoFinanceira = getInstanceAplicacaoFinanceiraDAO().alterar(aplicacaoFinanceira, super.getIdentificadorUnidadeGestora());
			super.commit();
		}
		catch(HibernateException e){
			// Same pattern as incluir: a duplicate key gives 51274, and other Hibernate failures
			// give 1310.
			super.rollback();
			if(super.isUniqueError(e)){
                throw new SfingeApplicationException(51274L);
            }
			throw new SfingeApplicationException(1310L);
		}
		finally {
			super.closeHibernateSession();
		}
		return aplicacaoFinanceira;
	}

	public void excluir(AplicacaoFinanceira aplicacaoFinanceira) throws SfingeApplicationException, SfingeHibernateException{
		try{
			getInstanceAplicacaoFinanceiraDAO().excluir(aplicacaoFinanceira, super.getIdentificadorUnidadeGestora());
			super.commit();
		}
		catch(HibernateException e){
			// Delete has no unique-key test; every Hibernate failure becomes 1309.
			super.rollback();
			throw new SfingeApplicationException(1309L);
		}
		finally {
			super.closeHibernateSession();
		}
	}

	public AplicacaoFinanceira get(int identificador) throws SfingeApplicationException, SfingeHibernateException{
		try{
			return getInstanceAplicacaoFinanceiraDAO().get(identificador);
		}
		catch(SfingeApplicationException e){
			// The DAO's exception is kept as the cause under the generic read code 1303. finally
			// closes the session whether or not the lookup succeeds.
			throw new SfingeApplicationException(1303L,e);
		}
		finally {
			super.closeHibernateSession();
		}
	}

	public List listar(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try{
			return getInstanceAplicacaoFinanceiraDAO().listar( competencia, super.getIdentificadorUnidadeGestora());
		}
		catch(SfingeApplicationException e){
			throw new SfingeApplicationException(1303L,e);
		}
		finally {
			super.closeHibernateSession();
		}
	}

	public List listarPorContaContabil(ContaContabil contaContabil) throws SfingeApplicationException, SfingeHibernateException {
		try{
			return getInstanceAplicacaoFinanceiraDAO().listarPorContaContabil(contaContabil, super.getIdentificadorUnidadeGestora());
		}
		catch(SfingeApplicationException e){
			throw new SfingeApplicationException(1303L,e);
		}
		finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Returns null when no row matches. Unlike get and the list methods, it does not close the
	 * session.
	 */
	public AplicacaoFinanceira getChaveUnica(ContaContabil contaContabil, int anoMes) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceAplicacaoFinanceiraDAO().getChaveUnica(contaContabil, anoMes, super.getIdentificadorUnidadeGestora());
}

	private AplicacaoFinanceiraDAO getInstanceAplicacaoFinanceiraDAO() throws SfingeHibernateException{
        if(instanceAplicacaoFinanceiraDAO == null){
        	instanceAplicacaoFinanceiraDAO = new AplicacaoFinanceiraDAO(super.getSessionID());
        }

        return instanceAplicacaoFinanceiraDAO;
    }

	/**
	 * Inserts without commit or session close. An object that is not an AplicacaoFinanceira is
	 * reported as business exception 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
    	try{
    		getInstanceAplicacaoFinanceiraDAO().incluir((AplicacaoFinanceira)obj, super.getIdentificadorUnidadeGestora());
    	}
    	catch(ClassCastException e){
    		throw new SfingeBusinessException(1312L, e);
    	}
    }

    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
        AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira)obj;
        // Any existing row for the same account, anoMes and unit counts as a duplicate. An obj of
        // another type fails the cast above with an uncaught ClassCastException.
        if(getChaveUnica(aplicacaoFinanceira.getContaContabil(),aplicacaoFinanceira.getAnoMes()) != null){
            throw new SfingeUniqueKeyException(51274L);
        }
        return;
    }

    public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
        AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira) bean;

        // An error is recorded only when all three values are null. The single & still evaluates
        // every getter, but it gives the same result as &&.
        if((aplicacaoFinanceira.getValorAplicado() == null) && (aplicacaoFinanceira.getValorResgatado() == null) &
        (aplicacaoFinanceira.getValorRendimento() == null)){
            lstErro.add(new SfingeBusinessException(51269L));
        }

        // anoMes must have at least six digits, year first and then a two-digit month; a shorter
        // value makes substring throw StringIndexOutOfBoundsException.
        String anoMes = String.valueOf(aplicacaoFinanceira.getAnoMes());
        String ano = anoMes.substring(0,4);
        String mes = anoMes.substring(4,6);

        // Converte o mês no bimestre correspondente
        if(mes.equals("01") || mes.equals("02"))
        	mes = "01";
        else if(mes.equals("03") || mes.equals("04"))
        	mes = "02";
        else if(mes.equals("05") || mes.equals("06"))
        	mes = "03";
        else if(mes.equals("07") || mes.equals("08"))
        	mes = "04";
        else if(mes.equals("09") || mes.equals("10"))
        	mes = "05";
        else if(mes.equals("11") || mes.equals("12"))
        	mes = "06";

        // Rebuilds the value as year plus bimester. For anoMes 123409, ano is 1234 and mes 09 maps
        // to 05, giving 123405. A month outside 01 to 12 passes through unchanged.
        anoMes = new StringBuffer(String.valueOf(ano)).append(mes).toString();

        int anoM = Integer.parseInt(anoMes);

        // competencia is therefore expected in year-plus-bimester form. A mismatch is collected as
        // 51097 rather than thrown.
        if(anoM != aplicacaoFinanceira.getCompetencia()){
            lstErro.add(new SfingeBusinessException(51097L));
        }
    }

    public boolean verificarRegraIndividual(){
        return false;
    }

	public void verificarRegraNegocioRem(Object obj, List lstErro) {}
	public void verificarRegraNegocioRem(List lstErro) {}
}

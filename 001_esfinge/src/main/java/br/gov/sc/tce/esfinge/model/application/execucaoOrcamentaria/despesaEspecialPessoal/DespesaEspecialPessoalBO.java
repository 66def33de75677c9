package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**Esta classe conterá os métodos de negócios para a manutenção 
 * dos dados sobre a despesa especial de pessoal.<br>
 * Tais dados são manipulados pela classe de persistência : 
 * <code>DespesaEspecialPessoalDAO</code>
 */
public class DespesaEspecialPessoalBO 
extends SfingeBusinessBO {

    /**
     * Created lazily by getInstanceDAO and then reused for every call on this BO, so all DAO calls
     * share one session identifier.
     */
    private DespesaEspecialPessoalDAO instanceDespesaEspecialPessoalDAO;


    /**
     * Este construtor repassa para o construtor de sua superclasse <CODE>SfingeBusinessBO</CODE>
     * os parâmetros recebidos. Esse construtor deve ser utilizado pelas classes
     * criadas a partir da <CODE>SfingeManagerImpl.getNewInstanceBO()</CODE> 
     * responsáveis por processar uma requisição de serviço.
     * @param sessionID - identificador da sessão atual do módulo 
     * @param identificadorUnidadeGestora - código da unidade gestora logada
     */ 
    public DespesaEspecialPessoalBO(String sessionID, int identificadorUnidadeGestora){
        super(sessionID, identificadorUnidadeGestora);
    }	



    /**
     * Este método retorna uma instância do objeto
     * <CODE>DespesaEspecialPessoalDAO</CODE>, criada uma única vez
     * a partir do identificador da sessão.
     *
     * @return DespesaEspecialPessoalDAO
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public DespesaEspecialPessoalDAO getInstanceDAO() 
    throws SfingeApplicationException, SfingeHibernateException {

        // Only the first call builds the DAO. A BO instance is not meant to be shared across
        // threads, because two callers could each see null here.
        if (this.instanceDespesaEspecialPessoalDAO == null){
            this.instanceDespesaEspecialPessoalDAO = new 
            DespesaEspecialPessoalDAO(super.getSessionID());
        }
        return this.instanceDespesaEspecialPessoalDAO;
    }


    /**
     * Método responsavel por listar todas as despesaEspecialPessoal já cadastradas.<br>
     *
     * @return List
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaDespesaEspecialPessoal() 
    throws SfingeApplicationException, SfingeHibernateException {

        List lstDespesaEspecialPessoal = null;

        try{

            // The unidade gestora comes from the BO's constructor, never from the caller, so a
            // listing is always limited to the logged-in unit.
            lstDespesaEspecialPessoal =
                this.getInstanceDAO().
                getListaDespesaEspecialPessoal(super.getIdentificadorUnidadeGestora());

        }catch (SfingeApplicationException sae){
            // Only SfingeApplicationException is rewrapped, under code 1303.
            // SfingeHibernateException passes through unchanged.
            throw new SfingeApplicationException(1303, sae);

        }finally{
            // Runs on success and failure alike, so the session is closed before the list is
            // returned to the caller.
            this.closeHibernateSession();
        }

        return lstDespesaEspecialPessoal;

    }


    /**Este método fará a inclusão da  despesaEspecialPessoal.<br>
     * Para que seja possível a execução desse método, deve ser validado 
     * antes todas as referencias feitas dentro dele.<br>
     * Implementar o commit e rollback dentro desse método.<br>
     * Lembrar do closeHibernateSession().
     * @param despesaEspecialPessoal
     * @return DespesaEspecialPessoal
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public DespesaEspecialPessoal incluirDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal) 
    throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        // The insert and the commit share one try. A failure before commit goes to rollback, and a
        // commit failure goes there too.
        try{

            despesaEspecialPessoal = this.getInstanceDAO().
            incluirDespesaEspecialPessoal(despesaEspecialPessoal ,super.getIdentificadorUnidadeGestora() );
            super.commit();

        }catch (HibernateException hibernateException) {
            // Rollback happens before the unique-key check, so the transaction is undone even when
            // the error is turned into code 5304.
            super.rollback();
            // A unique-key violation becomes 5304; any other HibernateException becomes 1304.
            if (super.isUniqueError(hibernateException)){
                throw new SfingeApplicationException(5304);
            }
            throw new SfingeApplicationException(1304, hibernateException);
        }
        finally{
            this.closeHibernateSession();
        }
        return despesaEspecialPessoal;
    }


    /**
     * Altera os dados de DespesaEspecialPessoal<br>
     * Para que seja possível a execução desse método, deve ser validado antes todas as
     * referencias feitas dentro dele<br>
     * Não passe dados da sessão para os DAOs<br>
     * Implementar o commit e rollback dentro desse método<br>
     * Lembrar do closeHibernateSession()<br>
     *
     * @param despesaEspecialPessoal
     * @return DespesaEspecialPessoal
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public DespesaEspecialPessoal alterarDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal) 
    throws SfingeApplicationException, SfingeHibernateException,
    SfingeBusinessException { 

        // Same pattern as inclusion: update, then commit, then close in finally. Here every
        // HibernateException becomes code 1310.
        try{
            despesaEspecialPessoal = 
                this.getInstanceDAO().
                alterarDespesaEspecialPessoal(despesaEspecialPessoal, 
                        super.getIdentificadorUnidadeGestora());

            super.commit();

        }catch (HibernateException hibernateException){
            super.rollback();
            throw new SfingeApplicationException(1310);

        }finally{
            this.closeHibernateSession();
        }

        return despesaEspecialPessoal;
    }


    /**Método responsavel por excluir uma DespesaEspecialPessoal.<br>
     * Para que seja possível a execução desse método, deve ser validado 
     * antes todas as referencias feitas dentro dele.<br>
     * Não passe dados da sessão para os DAOs<br>
     * Implementar o commit e rollback dentro desse método<br>
     * Lembrar do closeHibernateSession()<br>
     *
     * @param despesaEspecialPessoal
     * @param isCommit
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public void excluirDespesaEspecialPessoal(DespesaEspecialPessoal despesaEspecialPessoal, boolean isCommit) 
    throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        // With isCommit false the caller owns the transaction and the session. Nothing is
        // committed, rolled back or closed here, so the delete can be batched with other work.
        try{
            // Only the id and the logged-in unit are used, so a record that belongs to another
            // unit matches nothing in the DAO's delete query.
            this.getInstanceDAO().excluirDespesaEspecialPessoal(despesaEspecialPessoal.getId(), super.getIdentificadorUnidadeGestora());
            if (isCommit)
                super.commit();	

        }catch (HibernateException hibernateException ) {
            if (isCommit)
                super.rollback();
            // Thrown whether or not isCommit is set. When it is false the caller must roll back
            // its own transaction.
            throw new SfingeApplicationException(1309);			

        }finally{
            if (isCommit)
                this.closeHibernateSession();
        }	

    }


    /**
     * Import rule hook required by the framework. This entity adds no per-object validation.
     */
    public void verificarRegraImportacao(Object obj, List lstErro) {
    }


    /**Insere objeto na importação*/
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {     	

        // Import insert: there is no commit, rollback or close, so the import framework that calls
        // this owns the transaction and the session.
        try{
            this.getInstanceDAO().incluirDespesaEspecialPessoal(
                    (DespesaEspecialPessoal)obj, super.getIdentificadorUnidadeGestora());

        } catch (SfingeApplicationException sae) {
            // A unique-key failure becomes a business error (5304) so import can report it per
            // record. Other application errors are rethrown as they are.
            if (SfingeBusinessDAO.isUniqueError(sae)){
                throw new SfingeBusinessException(5304);
            }else{
                throw sae;
            }
        } catch (ClassCastException cE) {// Conversão falhou
            throw new SfingeBusinessException(1312,cE);			
        } 
    }


    /**
     * competencia is passed through as a long to the DAO query. No format is checked here.
     */
    public List getListDespesaEspecialPessoalPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {        
        List listDespesaEspecialPessoalPorCompetencia = this.getInstanceDAO().getListDespesaEspecialPessoalPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());

        // Closed only after the list returns. If the DAO throws, this line is skipped and the
        // session stays open.
        super.closeHibernateSession();

        return listDespesaEspecialPessoalPorCompetencia;    
    }


    /**
     * Does not close the session, because it is called from verificarChaveUnica during import,
     * where the import owns the session.
     */
    public DespesaEspecialPessoal getChaveUnica(long idEmpenho) throws SfingeApplicationException, SfingeHibernateException {
        return this.getInstanceDAO().getChaveUnica(idEmpenho, 
                super.getIdentificadorUnidadeGestora());
    } 


    /**Método usado em Importações, que deve ser implementado nas classes de negócios
     * que utilizarem o framework de importações.<br> 
     * Este método é usado para validar a chave única entre funcionalidades, 
     * por exemplo : Dado e Metadados.<br> 
     * Este método deve ser escrito verificando a chave única da entidade.<br>
     * @param obj - Objeto que é utilizado como parâmetro para recuperar os dados da chave 
     * que será verificada na base de dados.
     * @throws SfingeApplicationException
     * @throws SfingeUniqueKeyException
     * @throws SfingeHibernateException
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {		
        // Unchecked cast: a non-DespesaEspecialPessoal throws ClassCastException. A null empenho
        // on the object throws NullPointerException on the next line.
        DespesaEspecialPessoal despesaEspecialPessoal = (DespesaEspecialPessoal) obj;

        // Uniqueness is by empenho within the logged-in unit: any existing record for the same
        // empenho id fails with 5304.
        if (this.getChaveUnica(despesaEspecialPessoal.getEmpenho().getId()) != null) 
            throw new SfingeUniqueKeyException(5304);		

    }


    public void verificarRegraNegocioRem(Object obj, List lstErro) {
    }

    /**
     * Returns false, so no per-record rule checking is done for this entity.
     */
    public boolean verificarRegraIndividual() {
        return false;
    }

    public void verificarRegraNegocioRem(List lstErro) {
    }
}

/*
 * Handles pregão impugnation records for the IMPUGNACAOPREGAO.TXT import/export layout. The layout
 * has three fields: a process number and two 8-character dates. On export, gerarLinha writes the
 * process number, the impugnation date and the judgement date. On import, gerarBean reads those
 * fields, checks both dates and resolves the process by its unique number. It reports problems
 * into lstErro and builds a new ImpugnacaoPregao tied to the released competence. Everything else
 * is delegated to an ImpugnacaoPregaoBO created in iniciar, which therefore must run before any
 * other method.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.impugnacaoPregao.ImpugnacaoPregaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe de negocio para Importacao e Exportacao de ImpugnacaoPregao
 * 
 */
public class ImpugnacaoPregaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

    /**
     * Set only in iniciar; the delegating methods below rely on it.
     */
    private ImpugnacaoPregaoBO impugnacaoPregaoBO;

    /**
     * Caracteres dos campos
     */    
    public static final String IMPUGNACAOPREGAO = "IMPUGNACAOPREGAO.TXT";
    
    private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
    private static final String CAMPO_DATA_IMPUGNACAO = "dataImpugnacao";
    private static final String CAMPO_DATA_JULGAMENTO = "dataJulgamento";

                
    /**
     * Construtor padrao.
     * 
     * @param sessionID identificador da sessao
     * @param identificadorUnidadeGestora identificador da unidade gestora
     */
    public ImpugnacaoPregaoImpExpBO(String sessionID, int identificadorUnidadeGestora){
        super(sessionID, identificadorUnidadeGestora);
       
    }

    /**
     * Inicia a regra de negocio.
     * 
     * @exception ImpExpException Erro no procedimento de importacao/exportacao
     */
    public void iniciar() throws ImpExpException {
        impugnacaoPregaoBO = new ImpugnacaoPregaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        // The process number is character data 16 wide. The impugnation date takes true as its
        // final flag and the judgement date takes false.
        super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, 
                true, true));           
        
        super.add(new ImpExpConfig(CAMPO_DATA_IMPUGNACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, 
                true, true));
        
        super.add(new ImpExpConfig(CAMPO_DATA_JULGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, 
                true, false));
                
    }
    
   /**
    * Lists impugnations for the currently released competence.
    */
   public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
    
       return impugnacaoPregaoBO.getImpugnacaoPregaoPorCompetencia(getCompetenciaLiberada());
        
    }
   
   public void verificarRegraNegocioRem(Object bean,List lstErro) {
       impugnacaoPregaoBO.verificarRegraNegocioRem(bean, lstErro);
   }
   
   public boolean verificarRegraIndividual() {
       
       return impugnacaoPregaoBO.verificarRegraIndividual();
   }
   
   public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
       
       impugnacaoPregaoBO.verificarRegraNegocioRem(lstErro);
   }

        /**
         * Same listing, for a competence given by the caller.
         */
        public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
       return impugnacaoPregaoBO.getImpugnacaoPregaoPorCompetencia(competencia);
    
    }
    
    /**
     * Writes the fields in the order they were registered in iniciar, reading the process number
     * through the linked ProcessoLicitatorio.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        ImpugnacaoPregao impugnacaoPregao = (ImpugnacaoPregao) bean;
        
        super.criarLinha();
        super.addCampo(impugnacaoPregao.getProcessoLicitatorio().getNumeroProcessoLicitatorio());
        super.addCampo(impugnacaoPregao.getDataImpugnacao());
        super.addCampo(impugnacaoPregao.getDataJulgamentoImpugnacao());
              
        return super.getLinha();
    }
    
    /**
     * Holds no per-import caches, so there is nothing to release.
     */
    public void finalizar() throws ImpExpException {
   }

    public String getNomeArquivoIntermediario() {
        return IMPUGNACAOPREGAO;
    }
    
    /**
     * Builds a new ProcessoLicitatorioBO on every call and looks up the process directly, with no
     * shared cache between records.
     */
    public Object gerarBean(Map map,List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
       
        ImpugnacaoPregao impugnacaoPregao = new ImpugnacaoPregao();
        
        String numeroProcessoLicitatorio = super.getValorString(map, CAMPO_NUMERO_PROCESSO_LICITATORIO);
        Date dataImpugnacao = super.getValorDate(map, CAMPO_DATA_IMPUGNACAO);
        Date dataJulgamento = super.getValorDate(map, CAMPO_DATA_JULGAMENTO);
        long competencia = getCompetenciaLiberada(); 
        
        // The date checks run before the process lookup and report under the given human-readable
        // labels. A problem in either date is added to lstErro without stopping the build.
        super.verificarData(dataImpugnacao,"Interposi\u00e7\u00e3o do Recurso", lstErro);        
        super.verificarData(dataJulgamento,"Julgamento da Impugna\u00e7\u00e3o", lstErro);
 
        // Resolves the process by its number through the unique-key query. The result may be null,
        // and that case is handled by the check below.
        ProcessoLicitatorio processoLicitatorioBean = processoLicitatorioBO.getChaveUnica(numeroProcessoLicitatorio);
        
        // A null process is reported under code 1021, the same code the quotation import uses for
        // a missing process.
        super.verificarBean(processoLicitatorioBean,1021L,lstErro);
         
        // The competence is taken from the session's released competence, not from the record.
        impugnacaoPregao.setCompetencia((int)competencia);
        impugnacaoPregao.setDataImpugnacao(dataImpugnacao);
        impugnacaoPregao.setDataJulgamentoImpugnacao(dataJulgamento);
        impugnacaoPregao.setProcessoLicitatorio(processoLicitatorioBean);
        
        return impugnacaoPregao;
    }
   

 public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
    
      impugnacaoPregaoBO.verificarChaveUnica(bean);
 }
 
 /**
  * Import rule checks and insertion are forwarded to the impugnation business object as they
  * stand.
  */
 public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
    
     impugnacaoPregaoBO.verificarRegraImportacao(bean, lstErro);
 }
    
 public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        impugnacaoPregaoBO.insereImportacao(bean);
    }
}

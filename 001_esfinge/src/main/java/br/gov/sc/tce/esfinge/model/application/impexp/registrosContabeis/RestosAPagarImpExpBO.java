/*
 * Builds and reads the fixed-width restos-a-pagar records for the file named by RESTOSPAGAR, and
 * hands data access and rule checks to a RestosaPagarBO. iniciar must run first: it creates that
 * business object and registers the ten field layouts. It keeps the unit-code layout in
 * impExpUnidOrcamentaria so that its width can change later. On export, getListaRegistro supplies
 * the records and gerarLinha turns each one into a line, adding fields in the order they were
 * registered. On import, gerarBean turns a parsed field map into a RestosAPagar, and
 * verificarChaveUnica, verificarRegraNegocioImp and incluir then act on that bean.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/** 
 * 
 * Essa classe gera / importa os arquivos (RESTOSPAGAR.TXT) de Restos a Pagar
 * 
 */
public class RestosAPagarImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
  
    /**
     * Name returned by getNomeArquivoIntermediario.
     */
    public static final String RESTOSPAGAR = "RESTOSPAGAR.TXT";
    
    /**
     * These keys both register the field layouts in iniciar and read values from the parsed map in
     * gerarBean. The subclass reads the same keys, so renaming one affects both import paths.
     */
    protected static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
    protected static final String CAMPO_ANO_EMPENHO = "anoEmpenho";
    protected static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
    protected static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";
    protected static final String CAMPO_TIPO_PESSOA_CREDOR = "tipoPessoaCredor";
    protected static final String CAMPO_CODIGO_CIC = "codigoCic";
    protected static final String CAMPO_NOME_CREDOR = "nomeCredor";
    protected static final String CAMPO_INDICATIVO_PRESTACAO_CONTAS = "indicativoPrestacaoContas";
    protected static final String CAMPO_VALOR_PROCESSADO = "valorProcessado";
    protected static final String CAMPO_VALOR_NAO_PROCESSADO = "valorNaoProcessado";
    
    /**
     * Instancia das classes de negocio para serem usadas nesta implementacao
     */
    private RestosaPagarBO restosaPagarBO; 

    
    
    /**
     * Campos do arquivo
     */
    private ImpExpConfig impExpUnidOrcamentaria;
    
    
    /**
     * Only passes the session and unit identifiers to the base class; no field layouts exist until
     * iniciar runs.
     */
    public RestosAPagarImpExpBO(String sessionID, int identificadorUnidadeGestora){
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * Pega a lista de registros
     * @return
     * @throws NumberFormatException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException 
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
        SfingeHibernateException, SfingeBusinessException {
        // Uses the competence released in the base class, unlike the overload below, which takes
        // the competence as an argument.
        return restosaPagarBO.getRestosapagar(super.getCompetenciaLiberada());
    }    
        
    
    /**
     * Verifica as regras de negocio
     * @param bean
     * @param lstErro
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro){
        // Delegates the per-bean export rules; any problems are appended to lstErro.
        restosaPagarBO.verificarRegraNegocioRem(bean, lstErro);
    }
    
    
    /**
     * Regra individual para validar estado dos registros<br>
     * @return
     */
    public boolean verificarRegraIndividual() {
        return restosaPagarBO.verificarRegraIndividual();
    }
    
    /**
     * Usa-se este metodo para validar uma lista, distribuindo-se os erros
     * em seus respectivos registros
     * @param lstErro
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        // Whole-list variant: the business object distributes the errors among their records.
        restosaPagarBO.verificarRegraNegocioRem(lstErro);
    }

    
    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return restosaPagarBO.getRestosapagar(competencia);
    }

    
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
        RestosAPagar restosapagar = (RestosAPagar) bean;
        // Starts a new line in the base class before any field is added; the fields below follow
        // the order registered in iniciar.
        super.criarLinha();
        Integer.parseInt(String.valueOf(super.getCompetenciaLiberada()).substring(0, 4));
        // The width follows the record's own competence: 200801 or later gives 5 digits, while
        // 200712 gives 4. Because the layout object is shared, the width set here stays until the
        // next record sets it again.
        if (restosapagar.getCompetencia() >= 200801){
          impExpUnidOrcamentaria.setTamanho(5);
        }
        else{
          impExpUnidOrcamentaria.setTamanho(4);
        }  
        super.addCampo(restosapagar.getCodigoUnidadeOrcamentaria());
        super.addCampo(restosapagar.getAnoempenho());
        
        // From 2005 on, when an Empenho is attached, the numbers come from the linked Empenho and
        // Subempenho, and a missing Subempenho writes an empty field. With no link, or for a year
        // such as 2004, the numbers stored on the record itself are written.
        if ((restosapagar.getAnoempenho()) >= 2005) { 
          // pode ser diferenciar de acordo com o layout
          if (restosapagar.getEmpenho() != null) {
            super.addCampo(restosapagar.getEmpenho().getNumeroEmpenho());
            if (restosapagar.getSubempenho() != null) {
              super.addCampo(restosapagar.getSubempenho().getNumeroSubempenho());
            } else {
              super.addCampo(null);
            }
          } else {
            super.addCampo(restosapagar.getNumeroEmpenho());
            super.addCampo(restosapagar.getNumeroSubempenho());
          }
        } else {
            super.addCampo(restosapagar.getNumeroEmpenho());
            super.addCampo(restosapagar.getNumeroSubempenho());
        }
  
        // getTipopessoa must not be null here, or this call throws.
        super.addCampo(restosapagar.getTipopessoa().getCodigoTipoPessoa());
        super.addCampo(restosapagar.getCodigocic());
        super.addCampo(restosapagar.getNomecredor());
        super.addCampo(restosapagar.isIndicativoprestacaocontas());
        super.addCampo(restosapagar.getValorprocessado());
        super.addCampo(restosapagar.getValornaoprocessado());
        
        // Returns the line the base class assembled since criarLinha.
        return super.getLinha();
    }

    
    
    public void iniciar() throws ImpExpException {
        // Shares this object's session and unit; every delegating method depends on it.
        restosaPagarBO = new RestosaPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        /**
         * Cria os campos que sao utilizados na ImpExp para criar ou garantir a
         * integridade do mesmo
         */
        if (super.isMaiorIgual2008()){
          impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA , ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
        }
        else{
          impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA , ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
        }  
        super.add(impExpUnidOrcamentaria);

        // Widths: year 4, empenho and subempenho numbers 16 each, person type 2, CIC 14, creditor
        // name 100 characters, flag 1, and each amount 16.
        super.add(new ImpExpConfig(CAMPO_ANO_EMPENHO , ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO , 16, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO , 16, false, true));
        super.add(new ImpExpConfig(CAMPO_TIPO_PESSOA_CREDOR, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CIC, ImpExpConfig.TIPO_VALOR_INTEIRO , 14, true, false));
        super.add(new ImpExpConfig(CAMPO_NOME_CREDOR, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_INDICATIVO_PRESTACAO_CONTAS, ImpExpConfig.TIPO_LOGICO, 1, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_PROCESSADO , ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_NAO_PROCESSADO , ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
        
    }

    
    
    /**
     * Nothing to release when the run ends.
     */
    public void finalizar() throws ImpExpException {
    }

    
    
    public String getNomeArquivoIntermediario() {
        return RESTOSPAGAR;
    }
 

    
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
        // New business objects are created on every call, each with this object's session and
        // unit.
        TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        RestosAPagar restosapagar = new RestosAPagar();
        
        // All fields are read first through the base class's typed getters, keyed by the names
        // registered in iniciar.
        int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
        int anoEmpenho = super.getValorInt(map, CAMPO_ANO_EMPENHO);
        long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
        long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
        int tipoPessoaCredor = super.getValorInt(map, CAMPO_TIPO_PESSOA_CREDOR);
        long codigoCic = super.getValorLong(map, CAMPO_CODIGO_CIC);
        String nomeCredor = super.getValorString(map, CAMPO_NOME_CREDOR);
        boolean indicativoPrestacaoContas = super.getValorBoolean(map, CAMPO_INDICATIVO_PRESTACAO_CONTAS);
        double valorProcessado = super.getValorDouble(map, CAMPO_VALOR_PROCESSADO);
        double valorNaoProcessado = super.getValorDouble(map, CAMPO_VALOR_NAO_PROCESSADO);
        
        // The competence stored on the bean is the one released in the base class, not a value
        // from the file, and it is narrowed from long to int below.
        long competencia = super.getCompetenciaLiberada();
        // Built from the empenho year alone and used as the date part of the empenho lookup,
        // together with the number and the unit code.
        GregorianCalendar gc = new GregorianCalendar (anoEmpenho, 1, 1);
        
        Subempenho subempenhoBean = null;
        Empenho empenhoBean = null;
        int anoInicioSistema;        
        /**
         * Se for UG estadual modular o valor eh 2009
         */
        if (this.isUGEstadualModular()){
          anoInicioSistema = 2009;
        } else{
          anoInicioSistema = 2005;
        }
        if (anoEmpenho >= anoInicioSistema) {        
          /**
           * O empenho so eh buscado quando o ano do empenho for maior ou igual
           * ao ano em que o sistema entrou em producao
           */        
          empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, gc.getTime());
          // The found empenho, or null, goes to the base check with code 1631. A subempenho is
          // sought only when an empenho was found and its number is nonzero, because zero means
          // there is none.
          super.verificarBean(empenhoBean, 1631L, lstErro);
          if ((empenhoBean != null) && (numeroSubempenho != 0L)) {
            subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
            super.verificarBean(subempenhoBean , 1632L, lstErro);
          }
        }  
              
        // The person type is looked up and checked with code 1651 for every record, although only
        // the older-year branch stores it.
        TipoPessoa tipoPessoaBean = tipoPessoaBO.getChaveUnica(tipoPessoaCredor);
        super.verificarBean(tipoPessoaBean , 1651L, lstErro);
        restosapagar.setValorprocessado(valorProcessado);
        restosapagar.setValornaoprocessado(valorNaoProcessado);
        restosapagar.setCompetencia((int) competencia);
        
        // Older years keep the creditor data and raw numbers from the file, with no links.
        if (anoEmpenho < anoInicioSistema) {
            restosapagar.setAnoempenho(anoEmpenho);
            restosapagar.setTipopessoa(tipoPessoaBean);
            restosapagar.setCodigoUnidadeOrcamentaria(codigoUnidadeOrcamentaria);
            restosapagar.setCodigocic(codigoCic);
            restosapagar.setNomecredor(nomeCredor);
            restosapagar.setIndicativoprestacaocontas(indicativoPrestacaoContas);
            restosapagar.setNumeroSubempenho(numeroSubempenho);
            restosapagar.setNumeroEmpenho(numeroEmpenho);
            restosapagar.setEmpenho(null);
            restosapagar.setSubempenho(null);
        }else{
          // From the start year on, the creditor data comes from the found empenho; if none was
          // found these fields stay unset. The raw numbers are zeroed either way, and the links
          // hold whatever the lookups returned, possibly null.
          if (empenhoBean != null) {
              restosapagar.setTipopessoa(empenhoBean.getTipoPessoa());
              restosapagar.setCodigoUnidadeOrcamentaria(empenhoBean.getCodigoUnidadeOrcamentaria());
              restosapagar.setCodigocic(empenhoBean.getCodigoCicCredor());
              restosapagar.setNomecredor(empenhoBean.getNomeCredor());
              restosapagar.setIndicativoprestacaocontas(empenhoBean.isIndicativoPrestacaoContas());
          }
          restosapagar.setAnoempenho(anoEmpenho);
          restosapagar.setNumeroSubempenho(0);
          restosapagar.setNumeroEmpenho(0);
          restosapagar.setEmpenho(empenhoBean);
          restosapagar.setSubempenho(subempenhoBean);
        }
        return restosapagar;
    }

    
    
    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
        // Null beans are skipped here and in the two methods below.
        if (bean != null){
            restosaPagarBO.verificarChaveUnica(bean);
        }  
    }

    
    
    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
      if (bean != null){
          restosaPagarBO.verificarRegraImportacao(bean, lstErro);
      }
    }
    
    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
        if (bean != null) {
            restosaPagarBO.insereImportacao(bean);
        }    
    }

}

/*
 * Converts pension-change records between beans and lines of a text file: export fetches records
 * for a competência and writes each as a line of eight fields, and import turns a parsed field map
 * back into an unsaved bean. iniciar must run before anything else, because it creates the
 * alteracaoAposentadoriaBO that most methods delegate to and registers the field layouts. During
 * import, gerarBean validates dates, looks up the linked servant, act type and pension, and
 * reports problems into the shared error list. Unique-key checks, import rules and insertion are
 * left to alteracaoAposentadoriaBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria.AlteracaoAposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Session ID and management-unit identifier come from the superclass and are reused to build every
 * BO this class creates.
 */
public class AlteracaoAposentadoriaImpExpBO extends ImpExpConfigBO implements
IRemConfigBO {

    /**
     * Stays null until the first call to getInstanceAtoPessoalBO, which then keeps and reuses the
     * instance.
     */
    private AtoPessoalBO instanceAtoPessoalBO = null;
    
    /**
     * Returned by getNomeArquivoIntermediario as the name of this record type's file.
     */
    public static final String ALTERACAOAPOSENTADORIA = "ALTERACAOAPOSENTADORIA.TXT";
    
    /**
     * Each key names a column when registered in iniciar and is also the map key read in
     * gerarBean, so both uses must keep the same string.
     */
    private static final String CAMPO_NUMERO_ATO                    = "numeroAto";
    private static final String CAMPO_DATA_INICIO_VIGENCIA          = "dataInicioVigencia";
    private static final String CAMPO_DATA_PUBLICACAO               = "dataPublicacao";
    private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL    = "descricaoFundamentoLegal";
    private static final String CAMPO_DESCRICAO_MOTIVO_ALTERACAO    = "motivoAlteracao";
    private static final String CAMPO_NUMERO_ATO_APOSENTADORIA      = "numeroAtoAposentadoria";
    private static final String CAMPO_NUMERO_MATRICULA              = "numeroMatricula";
    private static final String CAMPO_DATA_REGISTRO_APOSENTADORIA   = "dataRegistroAposentadoria";    

    /**
     * Null until iniciar runs, so calling any delegating method before iniciar throws
     * NullPointerException.
     */
    private AlteracaoAposentadoriaBO alteracaoAposentadoriaBO;
    
    public AlteracaoAposentadoriaImpExpBO(String sessionID,
            int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    @Override
    public void iniciar() throws ImpExpException {

        // Created here rather than in the constructor, so it exists only once iniciar has been
        // called.
        this.alteracaoAposentadoriaBO = new AlteracaoAposentadoriaBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());
        
        // Registration order sets column order and matches the addCampo sequence in gerarLinha;
        // the widths are 16, 8, 8, 255, 255, 16, 16 and 8, which sum to 582 characters.
        super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL,ImpExpConfig.TIPO_CARACTER, 255, false, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_ALTERACAO, ImpExpConfig.TIPO_CARACTER, 255, false, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_ATO_APOSENTADORIA,ImpExpConfig.TIPO_CARACTER, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_DATA_REGISTRO_APOSENTADORIA, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
    }

    @Override
    public List getListaRegistro() throws NumberFormatException, 
                                          SfingeApplicationException, 
                                          SfingeHibernateException, 
                                          SfingeBusinessException {
        
        // Uses the competência released for the session, while the overload below takes it from
        // the caller.
        return alteracaoAposentadoriaBO.getAlteracaoAposentadoriaPorCompetencia(super.getCompetenciaLiberada());
    }

    @Override
    public void verificarRegraNegocioRem(Object bean, List lstErro)
            throws SfingeApplicationException, SfingeHibernateException {
        
        // Validation for a single bean is done entirely by the domain BO, which adds any failures
        // to lstErro.
        alteracaoAposentadoriaBO.verificarRegraNegocioRem(bean, lstErro);
    }

    @Override
    public boolean verificarRegraIndividual() {

        return alteracaoAposentadoriaBO.verificarRegraIndividual();
    }

    @Override
    public void verificarRegraNegocioRem(List lstErro)
            throws SfingeApplicationException, SfingeHibernateException {

        // List-level validation variant, likewise delegated; the caller decides whether this or
        // the per-bean form applies.
        alteracaoAposentadoriaBO.verificarRegraNegocioRem(lstErro);
    }

    @Override
    public List getListaRegistro(int competencia)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        
        // Same query as getListaRegistro(), but for an explicit competência.
        return this.alteracaoAposentadoriaBO.getAlteracaoAposentadoriaPorCompetencia(competencia);
    }

    @Override
    public String gerarLinha(Object bean) throws SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        // Any bean that is not an AlteracaoAposentadoria throws ClassCastException here.
        AlteracaoAposentadoria alteracaoAposentadoria = (AlteracaoAposentadoria) bean;
        
        // A new line is started before the fields are appended, and getLinha returns it
        // afterwards.
        super.criarLinha();
        super.addCampo(alteracaoAposentadoria.getAtoPessoal().getNumeroAto());
        // The start of vigência is stored in the act's DataInicioVigenciaCargo field, which
        // gerarBean fills from CAMPO_DATA_INICIO_VIGENCIA.
        super.addCampo(alteracaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo());
        super.addCampo(alteracaoAposentadoria.getAtoPessoal().getDataPublicacao());
        super.addCampo(alteracaoAposentadoria.getDescricaoFundamentoLegal());
        super.addCampo(alteracaoAposentadoria.getDescricaoMotivoAlteracao());
        // This is the act number of the linked pension's own act, not of this change; a missing
        // pension or act throws NullPointerException.
        super.addCampo(alteracaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto());
        super.addCampo(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula());
        super.addCampo(alteracaoAposentadoria.getDataRegistroAposentadoriaTce());
        
        return super.getLinha();
    }

    /**
     * Nothing needs releasing because the BOs hold no resources that this class closes.
     */
    @Override
    public void finalizar() throws ImpExpException {
    }

    @Override
    public String getNomeArquivoIntermediario() {

        // Same constant used by callers that reference the file name directly.
        return ALTERACAOAPOSENTADORIA;
    }

    @Override
    public Object gerarBean(Map map, List lstErro)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        // ********** Bean's BO *************************************
        ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        // Fresh BOs are built on each call, so every imported line creates its own.
        AposentadoriaBO aposentadoriaBO = new AposentadoriaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        // **************************************************************

        // ********** Beans **************************************************
        AlteracaoAposentadoria alteracaoAposentadoria = new AlteracaoAposentadoria();
        AtoPessoal atoPessoal = new AtoPessoal();
        // *******************************************************************
        
        // ********* Pegar da linha **********************************************
        String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
        // Dates come back as Date objects parsed by the superclass from the 8-character columns.
        Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA);
        Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);
        String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
        String descricaoMotivoAlteracao = super.getValorString(map, CAMPO_DESCRICAO_MOTIVO_ALTERACAO);
        String numeroAtoAposentadoria = super.getValorString(map, CAMPO_NUMERO_ATO_APOSENTADORIA);
        String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
        Date dataRegistroAposentadoriaTce = super.getValorDate(map, CAMPO_DATA_REGISTRO_APOSENTADORIA);
        // Held as long but cast to int when stored on both the act and the change.
        long competencia = super.getCompetenciaLiberada();
        // ************************************************************************

        // ********************** Validações **********************************************
        super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
        super.verificarData(dataPublicacao, "Publicação", lstErro);
        super.verificarData(dataRegistroAposentadoriaTce, "Registro da Aposentadoria no TCE", lstErro);
        // ********************************************************************************

        // ********************* Dados que serão inseridos no bean ************************
        Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
        // The act type comes from the cached basic table, keyed by 14.
        TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) this.getTipoAtoPessoalCachedBO().get(14);
        // The pension is found by its act number, the constant 6L and the same matrícula, so it
        // must belong to that servant.
        Aposentadoria aposentadoriaBean = aposentadoriaBO.getChaveUnica(numeroAtoAposentadoria, 6L, numeroMatricula);
        // ****************************************************************************

        // ************ verificar beans *************************************
        super.verificarBean(servidorBean, 3020, lstErro, new String[]{numeroMatricula});
        super.verificarBean(tipoAtoPessoalBean, 1031, lstErro);
        super.verificarBean(aposentadoriaBean, 1034, lstErro);
        // *****************************************************************

        // ************** Inserindo dados no bean ***********************************
        atoPessoal.setNumeroAto(numeroAto);
        atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
        atoPessoal.setDataPublicacao(dataPublicacao);
        // The act carries the same competência as the change set at the end of this method.
        atoPessoal.setCompetencia((int)competencia);
        atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
        
        // Guards against a missing pension, which is already reported above, so the method still
        // returns a bean instead of throwing.
        AtoPessoal atoPessoalAlterado = ((aposentadoriaBean != null) ? aposentadoriaBean.getAtoPessoal() : null);
        
        if(atoPessoalAlterado != null){
            // Salary and post are copied from the original pension act, because the input line
            // carries neither.
            atoPessoal.setVencimentoCargo(atoPessoalAlterado.getVencimentoCargo());
            atoPessoal.setCargo(atoPessoalAlterado.getCargo());
        }
        // May be null when the matrícula was not found; the error already sits in lstErro.
        atoPessoal.setServidor(servidorBean);

        alteracaoAposentadoria.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
        alteracaoAposentadoria.setDescricaoMotivoAlteracao(descricaoMotivoAlteracao);
        alteracaoAposentadoria.setDataRegistroAposentadoriaTce(dataRegistroAposentadoriaTce);
        alteracaoAposentadoria.setAtoPessoal(atoPessoal);
        // Links the change to the pension it modifies, possibly null under the same rule.
        alteracaoAposentadoria.setAposentadoria(aposentadoriaBean);
        alteracaoAposentadoria.setCompetencia((int)competencia);
        // **********************************************************************************
        
        return alteracaoAposentadoria;
    }

    @Override
    public void verificarChaveUnica(Object bean)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {

        // Uniqueness of the imported bean is judged by the domain BO, which signals a clash with
        // SfingeUniqueKeyException.
        alteracaoAposentadoriaBO.verificarChaveUnica(bean);
    }

    @Override
    public void verificarRegraNegocioImp(Object bean, List lstErro)
            throws SfingeHibernateException, SfingeApplicationException {
        
        // Import-time rules are kept apart from the export-time rules checked by
        // verificarRegraNegocioRem.
        alteracaoAposentadoriaBO.verificarRegraImportacao(bean, lstErro);
    }

    @Override
    public void incluir(Object bean) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        
        // Persistence of the built bean is left entirely to the domain BO.
        alteracaoAposentadoriaBO.insereImportacao(bean);
    }
    
    /**
     * Unlike the cache getter below, this lazy creation is not synchronized.
     */
    public AtoPessoalBO getInstanceAtoPessoalBO()
            throws SfingeApplicationException, SfingeHibernateException {
        
        if (instanceAtoPessoalBO == null) {
            instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super
                    .getIdentificadorUnidadeGestora());
        }
        
        return instanceAtoPessoalBO;
    }
    
    // #############################################################
    // Tabelas básicas estão aqui
    // #############################################################

    private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
    
    /**
     * Synchronized so concurrent callers share one cache; the competência is captured at creation,
     * so a later change to the released competência does not rebuild it.
     */
    private synchronized TabelaBasicaCacheBO getTipoAtoPessoalCachedBO()
            throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (tipoAtoPessoalBO == null) {
            tipoAtoPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(),
                    TipoAtoPessoal.class,
                    super.getCompetenciaLiberada());
        }
        return tipoAtoPessoalBO;
    }
    
}

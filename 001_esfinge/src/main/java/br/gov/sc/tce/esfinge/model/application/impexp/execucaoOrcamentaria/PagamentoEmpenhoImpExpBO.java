/*
 * Converts payment-of-commitment records (PagamentoEmpenho) between fixed-layout text lines and
 * beans, for both import and export. iniciar builds the column layout kept by the superclass, and
 * that layout changes with the competence year and with whether the UG is state-level. iniciar
 * must run before any other method, because it creates pagamentoEmpenhoBO, which the validation,
 * insertion, listing and remessa methods delegate to. On import, gerarBean turns a parsed line map
 * into a bean, looking up Empenho, Subempenho and TipoRecursoAntecipado through lazily created
 * BOs, and collects problems in lstErro. On export, getListaRegistro fetches records by competence
 * and gerarLinha writes one line per bean, adjusting the shared layout for each record.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * Classe de import/export do bean PagamentoEmpenho 
 *
 */
public class PagamentoEmpenhoImpExpBO  extends    ImpExpConfigBO 
                                    implements IRemConfigBO {



    /* Variaveis constantes */
    public static final String PAGAMENTO_EMPENHO = "PAGAMENTOEMPENHO.TXT";


    /* Lista os campos do arquivo */
    private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA     = "codigoUnidadeOrcamentaria";
    /**
     * Each CAMPO_ name is used twice: as the column name given to ImpExpConfig in iniciar, and as
     * the key read from the line map in gerarBean. The two uses must stay identical or the value
     * is not found on import.
     */
    private static final String CAMPO_NUMERO_EMPENHO                = "numeroEmpenho";
    private static final String CAMPO_DATA_PAGAMENTO                = "dataPagamento";
    private static final String CAMPO_NUMERO_SUBEMPENHO             = "numeroSubempenho";
    private static final String CAMPO_TIPO_RECURSO_ANTECIPADO       = "tipoRecursoAntecipado";
    private static final String CAMPO_NUMERO_ORDEM_BANCARIA         = "numeroOrdemBancaria";
    private static final String CAMPO_VALOR_PAGAMENTO               = "valorPagamento";
    private static final String CAMPO_DATA_EXIGIBILIDADE            = "dataExigibilidade";
    private static final String CAMPO_DATA_PUBLICACAO_JUSTIFICATIVA = "dataPublicacaoJustificativa";
    private static final String CAMPO_DATA_PRAZO_FINAL_PRESTACAO_CONTAS = "dataPrazoFinalPrestacaoContas";

    /**
     * Bank columns are put in the layout, read and written only when is2005() holds.
     */
    private static final String CAMPO_CODIGO_BANCO                  = "codigoBanco";
    private static final String CAMPO_CODIGO_AGENCIA_BANCARIA       = "codigoAgenciaBancaria";
    private static final String CAMPO_NUMERO_CONTA_BANCARIA_PAGADORA = "numeroContaBancariaPagadora";

    /**
     * Column name used for the 12-character trailing field only when the UG is state-level and the
     * competence is 2011 or later.
     */
    private static final String CAMPO_NOTA_LIQUIDACAO               = "notaLiquidacao";
    
    private static final String CAMPO_RESERVADO_TCE = "reservadoTCE";
    /**
     * Default trailing column, a 12-character reservadoTCE field with both flags false. gerarLinha
     * removes and re-adds this exact instance, so the object added to the layout in iniciar must
     * be the one held here.
     */
    private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);



    /* BO utilizados */
    private TabelaBasicaCacheBO instanceTipoRecursoAntecipadoBO = null;
    /**
     * Created on first use by the getters below and then reused for the life of this object.
     */
    private EmpenhoBO instanceEmpenhoBO = null;
    private SubempenhoBO instanceSubempenhoBO = null;

    /**
     * Created in iniciar and stays null until then; every validation, insertion and listing call
     * goes through it.
     */
    private PagamentoEmpenhoBO pagamentoEmpenhoBO;
    
    /**
     * Held in a field so that gerarLinha can change its width for each exported record after
     * iniciar has added it to the layout.
     */
    private ImpExpConfig impExpUnidOrcamentaria;

    /*
     *     Construtor 
     */
    public PagamentoEmpenhoImpExpBO( final String sessionID, final int identificadorUnidadeGestora) {
        // Only stores session and UG in the superclass; the column layout does not exist until
        // iniciar is called.
        super( sessionID, identificadorUnidadeGestora);
    }

    /**
     * Metodo que inicia o BO,<br>
     * cria o bo associado com o bean<br>
     * e define os campos do arquivo de PagamentoEmpenho.
     */
    public void iniciar() {
        this.pagamentoEmpenhoBO = new PagamentoEmpenhoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        //A partir de 2008 o codigo da unidade orcamentaria tem 5 posicoes
        if (super.isMaiorIgual2008()) {
            // From 2008 the budget-unit code is 5 digits, and earlier it is 4. On export,
            // gerarLinha resets this width for every record from the record's own competence.
            impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
        }
        else {
            impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
        }
        
        //A partir de 2011 a nota de liquidacao e obrigatoria para UG estadual
        if (super.isMaiorIgual2011()) {
            // For state UGs the trailing column becomes the notaLiquidacao field with both flags
            // set. Other UGs get a fresh reservadoTCE placeholder of the same 12 characters, so
            // the line length is the same in both cases.
            if ( super.isUGEstadual() ) {
                notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true);
            } else {
                notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);
            }
        }
        
        // The order of these add calls is the column order of the line. The addCampo calls in
        // gerarLinha follow the same order and must be changed together with it.
        super.add( impExpUnidOrcamentaria);
        super.add( new ImpExpConfig( CAMPO_NUMERO_EMPENHO               , ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true,   true) );
        super.add( new ImpExpConfig( CAMPO_DATA_PAGAMENTO               , ImpExpConfig.TIPO_VALOR_DATA, 8 , true,    true) );
        super.add( new ImpExpConfig( CAMPO_NUMERO_SUBEMPENHO            , ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false,  true) );
        super.add( new ImpExpConfig( CAMPO_TIPO_RECURSO_ANTECIPADO      , ImpExpConfig.TIPO_VALOR_INTEIRO, 2,  false,  false) );
        super.add( new ImpExpConfig( CAMPO_NUMERO_ORDEM_BANCARIA        , ImpExpConfig.TIPO_VALOR_INTEIRO, 5 , false,  false) );
        // Payment value is a financial-type field 16 positions wide.
        super.add( new ImpExpConfig( CAMPO_VALOR_PAGAMENTO              , ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true,    false) );
        super.add( new ImpExpConfig( CAMPO_DATA_EXIGIBILIDADE           , ImpExpConfig.TIPO_VALOR_DATA, 8,  false,  false) );
        super.add( new ImpExpConfig( CAMPO_DATA_PUBLICACAO_JUSTIFICATIVA, ImpExpConfig.TIPO_VALOR_DATA, 8,  false,  false) );
        super.add( new ImpExpConfig( CAMPO_DATA_PRAZO_FINAL_PRESTACAO_CONTAS, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false) );

        // The same is2005() check decides whether gerarBean reads these three columns and whether
        // gerarLinha writes them.
        if ( super.is2005() ) {
            super.add( new ImpExpConfig(CAMPO_CODIGO_BANCO                   , ImpExpConfig.TIPO_VALOR_INTEIRO, 4, false, false) );
            super.add( new ImpExpConfig(CAMPO_CODIGO_AGENCIA_BANCARIA        , ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false) );
            super.add( new ImpExpConfig(CAMPO_NUMERO_CONTA_BANCARIA_PAGADORA , ImpExpConfig.TIPO_CARACTER, 10, false, false) );
        }
        
        //Campo nota de liquidacao a partir de 2011
        if (super.isMaiorIgual2011()) {
            // Added last, so for 2011 and later the note (or the reserved field) is the final
            // column of the line.
            super.add( notaLiquidacaoImpExp);
        }            
    }

    /**
     * Verifica se todos os dados veio na planilha ou no arquivo texto. 
     */
    public void verificarRegraNegocioImp( Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        // Business-rule failures are appended to lstErro by the delegate rather than stopping the
        // import.
        pagamentoEmpenhoBO.verificarRegraImportacao( bean, lstErro);
    }

    /**
     * Verifica a chave unica do PagamentoEmpenho.
     */
    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        // Duplicate detection is left to the delegate, which is declared to raise
        // SfingeUniqueKeyException.
        pagamentoEmpenhoBO.verificarChaveUnica( bean);
    }

    /**
     * Insere o PagamentoEmpenho importado.
     */
    public void incluir( final Object pagamentoEmpenho) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Persists a bean built by gerarBean.
        pagamentoEmpenhoBO.insereImportacao( pagamentoEmpenho );
    }

    /* 
     * Nenhum dado final salvo. 
     */ 
    public void finalizar() {

    }

    /*------------------------------------------------------------------
     * LISTA DOS GETERS 
     *------------------------------------------------------------------*/

    /**
     * Retorna o BO do Subempenho
     */
    public SubempenhoBO getSubempenhoBO() {
        // Uses the inherited sessionID field directly, while the other getter calls
        // super.getSessionID().
        if ( instanceSubempenhoBO == null ) {
            instanceSubempenhoBO = new SubempenhoBO( sessionID, super.getIdentificadorUnidadeGestora() );
        }
        return this.instanceSubempenhoBO;
    }

    /**
     * Retorna o BO do Empenho
     */
    public EmpenhoBO getEmpenhoBO() {
        // Lazy creation, as for the Subempenho BO, so one EmpenhoBO serves every imported line of
        // this instance.
        if (this.instanceEmpenhoBO == null) {
            instanceEmpenhoBO = new EmpenhoBO(sessionID, super.getIdentificadorUnidadeGestora());
        }
        return this.instanceEmpenhoBO;
    }


    /*
     * Guarda a class para ser lida so uma unica vez. 
     */
    static Class tipoRecursoAntecipadoClass; 
    /**
     * Retorna o BO do tipo Recurso Antecipado
     * 
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     * @throws SfingeBusinessException
     */
    public TabelaBasicaCacheBO getTipoRecursoAntecipadoBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // The Class object is cached in a static field shared by all instances. The table BO,
        // however, is built once per instance.
        if (instanceTipoRecursoAntecipadoBO == null) {
            String sessionID = super.getSessionID();
            Class classe = tipoRecursoAntecipadoClass;
            if (classe == null) {
                try {
                    // Loads TipoRecursoAntecipado by name only on the first call in the JVM; later
                    // calls reuse the static field.
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado");
                }
                catch (ClassNotFoundException e) {
                    // Turns the checked exception into an Error, so a missing class is not
                    // reported through lstErro.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                tipoRecursoAntecipadoClass = classe;
            }
            // The BO is bound to the competence returned at its first creation; a later change of
            // competence does not rebuild it.
            instanceTipoRecursoAntecipadoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada() );
        }
        return instanceTipoRecursoAntecipadoBO;
    }

    /*------------------------------------------------------------------
     * LISTA DAS IMPORTACOES
     *------------------------------------------------------------------*/

    /**
     * Gera um PagamentoEmpenho a partir do mapa passado com os dados da linha lida do arquivo. 
     * 
     * @param map HashMap contendo os campos de uma linha do arquivo.
     * @param lstErro Lista com os erros encontrados
     * @return Objeto PagamentoEmpenho com os dados da linha. 
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     * @throws SfingeBusinessException
     */
    public Object gerarBean( final Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Builds the bean field by field. Errors are added to lstErro and the method goes on, so a
        // bean is returned even when the line is invalid.
        PagamentoEmpenho pagamentoEmpenho = new PagamentoEmpenho();

        /*-------------------------------------------------------------------
         * Recupera os dados da Linha Lida
         *-------------------------------------------------------------------*/
        int    codigoUnidadeOrcamentaria        = super.getValorInt( map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA );
        // Values are taken from the map by the CAMPO_ keys set up in iniciar.
        long   numeroEmpenho                    = super.getValorLong( map, CAMPO_NUMERO_EMPENHO );

        Date   dataPagamento                    = super.getValorDate( map, CAMPO_DATA_PAGAMENTO);
        long   numeroSubempenho                 = super.getValorLong( map, CAMPO_NUMERO_SUBEMPENHO );
        int    tipoRecursoAntecipado            = super.getValorInt( map, CAMPO_TIPO_RECURSO_ANTECIPADO  );
        int    numeroOrdemBancaria              = super.getValorInt( map, CAMPO_NUMERO_ORDEM_BANCARIA  );
        double valorPagamento                   = super.getValorDouble( map, CAMPO_VALOR_PAGAMENTO );
        Date   dataExigibilidade                = super.getValorDate( map, CAMPO_DATA_EXIGIBILIDADE  );
        Date   dataPublicacaojustificativa      = super.getValorDate( map, CAMPO_DATA_PUBLICACAO_JUSTIFICATIVA  );
        Date   dataPrazoFinalPrestacaoContas      = super.getValorDate( map, CAMPO_DATA_PRAZO_FINAL_PRESTACAO_CONTAS );

        // Defaults used when the bank columns are not part of the layout, that is, when is2005()
        // is false.
        int  codigoBanco                      = 0;
        int  codigoAgenciaBancaria            = 0;
        String numeroContaBancariaPagadora    = "";
        
        long competencia = super.getCompetenciaLiberada();
        // The competence is read as a number whose first four digits are the year. For example,
        // 201103 gives "201103".substring(0, 4), which is 2011.
        final int anoCompetenciaAtual = Integer.parseInt( String.valueOf( competencia ).substring( 0, 4 ) ) ;
        // The deprecated Date constructor counts years from 1900 and months from 0, so 2011 gives
        // 1 January 2011. This date goes to the Empenho unique-key lookup instead of a date read
        // from the line.
        final Date dataEmpenho = new Date(anoCompetenciaAtual-1900, 0, 1); //Obtem da Competencia Atual
        
        if ( super.is2005() ) {
            codigoBanco                   = super.getValorInt( map, CAMPO_CODIGO_BANCO );
            codigoAgenciaBancaria         = super.getValorInt( map, CAMPO_CODIGO_AGENCIA_BANCARIA );
            numeroContaBancariaPagadora   = super.getValorString( map, CAMPO_NUMERO_CONTA_BANCARIA_PAGADORA  );
        }
        
        //Nota de liquidacao obrigatoria para UG estadual a partir de 2011
        String notaLiquidacao = null;
        // The note is read only for state UGs from 2011. A missing or blank note adds error 51463
        // but still lets the bean be built with that value.
        if ( super.isMaiorIgual2011()) {
            if ( super.isUGEstadual() ) {
                notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);
                if (notaLiquidacao == null || notaLiquidacao.trim().equals("")) {
                    lstErro.add(new SfingeBusinessException(51463L));
                }
            }
        }                

        /*-------------------------------------------------------------------
         * Valida as datas 
         *-------------------------------------------------------------------*/
        super.verificarData( dataPagamento     , "Data do Pagamento do empenho", lstErro);
        // Each date is checked separately and its failure goes to lstErro with the label given
        // here.
        super.verificarData( dataExigibilidade , "Data da Exigibilidade"       , lstErro);
        super.verificarData( dataPublicacaojustificativa  , "Data Publicacao da justificativa", lstErro);
        super.verificarData( dataPrazoFinalPrestacaoContas  , "Data Final da Prestacao Contas", lstErro);

        /*-------------------------------------------------------------------
         * Obtem os beans associado ao resto da linha. 
         *-------------------------------------------------------------------*/
        Empenho empenhoBean = getEmpenhoBO().getChaveUnica( numeroEmpenho, codigoUnidadeOrcamentaria, dataEmpenho ); 
        // When no Empenho is found, 0L is passed as its id. verificarBean below then records error
        // 1631, and the bean is still filled with a null empenho.
        Subempenho subempenhoBean = getSubempenhoBO().getChaveUnica( numeroSubempenho, ((empenhoBean!=null) ? empenhoBean.getId() : 0L) );
        // The numeric code read from the line is resolved through the cached basic-table BO.
        TipoRecursoAntecipado tipoRecursoAntecipadoBean = (TipoRecursoAntecipado) getTipoRecursoAntecipadoBO().get( tipoRecursoAntecipado );

        /*-------------------------------------------------------------------
         * Verifica se o dados necessario veio na linha 
         *-------------------------------------------------------------------*/
        super.verificarBean( empenhoBean, 1631L, lstErro);

        /*-------------------------------------------------------------------
         * Insere os dados no Bean
         *-------------------------------------------------------------------*/
        pagamentoEmpenho.setEmpenho( empenhoBean);
        pagamentoEmpenho.setSubempenho( subempenhoBean);
        pagamentoEmpenho.setTipoRecursoAntecipado( tipoRecursoAntecipadoBean);

        pagamentoEmpenho.setDataPagamento( dataPagamento);
        pagamentoEmpenho.setValorPagamento( valorPagamento);
        pagamentoEmpenho.setNumeroOrdemBancaria( numeroOrdemBancaria);
        pagamentoEmpenho.setDataExigibilidade( dataExigibilidade);
        pagamentoEmpenho.setDataPublicacaoJustificativa( dataPublicacaojustificativa);
        pagamentoEmpenho.setDataPrazoFinalPrestacaoContas( dataPrazoFinalPrestacaoContas);        
        // The long competence is narrowed to int when stored.
        pagamentoEmpenho.setCompetencia((int) competencia );

        // Bank data is copied only under the same is2005() condition used when it was read.
        if ( super.is2005() ) {
            pagamentoEmpenho.setCodigoBanco( codigoBanco );
            pagamentoEmpenho.setCodigoAgencia( codigoAgenciaBancaria  );
            pagamentoEmpenho.setNumeroContaBancariaPagadora(numeroContaBancariaPagadora);
        }
        
        // Stays null unless the competence is 2011 or later and the UG is state-level.
        pagamentoEmpenho.setNotaLiquidacao(notaLiquidacao);


        return pagamentoEmpenho; 
    }

    /**
     * Name of the intermediate file that holds these records.
     */
    public String getNomeArquivoIntermediario() {
        return PAGAMENTO_EMPENHO;
    }

    /*------------------------------------------------------------------
     * LISTA DAS EXPORTACOES
     *------------------------------------------------------------------*/

    /**
     * Devolve todos os PagamentoEmpenho da competencia liberada para exportacao
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Export normally uses the liberated competence of the session.
        return pagamentoEmpenhoBO.getLstPagamentoEmpenhoPorCompetencia( super.getCompetenciaLiberada() );
    }

    /**
     * Devolve todos os PagamentoEmpenho para a competencia ano mes
     */
    public List getListaRegistro( int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Overload used when the caller gives the year-month competence explicitly.
        return pagamentoEmpenhoBO.getLstPagamentoEmpenhoPorCompetencia( competencia);
    }

    /**
     * Gera uma linha de PagamentoEmpenho para cada PagamentoEmpenho 
     */
    public String gerarLinha( final Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        // Any bean that is not a PagamentoEmpenho fails here with ClassCastException.
        PagamentoEmpenho pagamentoEmpenho = (PagamentoEmpenho) bean;

        // Starts a new line. The addCampo calls below must match the column order built in
        // iniciar, plus any reordering done later in this method.
        super.criarLinha();
        
        // Decided per record: competence 200712 writes a 4-digit unit code and 200801 writes a
        // 5-digit one. Because the config is shared, every record sets it again.
        if (pagamentoEmpenho.getCompetencia() >= 200801) {
            impExpUnidOrcamentaria.setTamanho(5);
        }
        else {
            impExpUnidOrcamentaria.setTamanho(4);
        }
        
        // The empenho is used without a null check, unlike the subempenho and resource-type fields
        // below.
        super.addCampo( pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria() );
        super.addCampo( pagamentoEmpenho.getEmpenho().getNumeroEmpenho() );
        super.addCampo( pagamentoEmpenho.getDataPagamento() );

        // An empty field is written when there is no subempenho, so the columns after it keep
        // their positions.
        if ( pagamentoEmpenho.getSubempenho()!=null ) {
             super.addCampo( pagamentoEmpenho.getSubempenho().getNumeroSubempenho() );
        } else {
             super.addCampo("");
        }
        
        if ( pagamentoEmpenho.getTipoRecursoAntecipado()!=null ) {
            super.addCampo( pagamentoEmpenho.getTipoRecursoAntecipado().getTipoRecursoAntecipado() );
        } else {
            super.addCampo( "" );
        }
        
        super.addCampo( pagamentoEmpenho.getNumeroOrdemBancaria() );
        super.addCampo( pagamentoEmpenho.getValorPagamento() );
        super.addCampo( pagamentoEmpenho.getDataExigibilidade() );
        super.addCampo( pagamentoEmpenho.getDataPublicacaoJustificativa() );
        super.addCampo( pagamentoEmpenho.getDataPrazoFinalPrestacaoContas() );
        
        // These columns depend on the superclass is2005() check, not on the record's competence,
        // which keeps them in step with the layout built in iniciar.
        if ( super.is2005() ) {
            super.addCampo( pagamentoEmpenho.getCodigoBanco() );
            super.addCampo( pagamentoEmpenho.getCodigoAgencia() );
            super.addCampo( pagamentoEmpenho.getNumeroContaBancariaPagadora());
        }        
        
        // Campo Nota de Liquidacao a partir de 2011
        if ( pagamentoEmpenho.getCompetencia() >= 201101) {
            // Puts the field back as the last column of the shared layout, without duplicating it.
            super.remove(notaLiquidacaoImpExp);
            // Re-adding also puts the column back into a layout that an earlier pre-2011 record
            // had removed it from.
            super.add(notaLiquidacaoImpExp);
            // For a non-state UG the layout entry is the reservadoTCE placeholder, and the bean's
            // note value is still written into it.
            super.addCampo( pagamentoEmpenho.getNotaLiquidacao());
        } else {
            // The removal acts on the shared layout; a later record from 2011 or after adds the
            // field back.
            super.remove(notaLiquidacaoImpExp);
        }

        // Returns the text line built from the fields added since criarLinha.
        return super.getLinha();
    }
    
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        // Remessa rule checks for a single bean are delegated, with failures added to lstErro.
        this.pagamentoEmpenhoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
        // Whether the individual remessa rule applies is decided entirely by the delegate BO.
        return this.pagamentoEmpenhoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        // Remessa checks over the whole set of records are delegated in the same way, without a
        // bean.
        this.pagamentoEmpenhoBO.verificarRegraNegocioRem(lstErro);
    }

}

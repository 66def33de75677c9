/*
 * Converts ProcessoLicitatorio beans to and from lines of a fixed-layout intermediate text file
 * named by PROCESSOLICITATORIO. iniciar registers twenty field layouts. gerarLinha (export) and
 * gerarBean (import) walk those same twenty fields in the same order, so a field added, removed or
 * moved in one of the three places must be matched in the other two. On export, linked records are
 * reduced to their codes, and the commission to its sequence number plus designation date; on
 * import, those values are resolved back to beans through each table's getChaveUnica. Listing,
 * rule checks, unique-key checks and insertion are forwarded to the single ProcessoLicitatorioBO
 * built in the constructor.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeLicitacao.ModalidadeLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoCotacao.TipoCotacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoLicitacao.TipoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoObjetoLicitacao.TipoObjetoLicitacaoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves as an ImpExpConfigBO, whose inherited helpers hold the field layouts and the line being
 * built, and as an IRemConfigBO for remittance checks. Anything that needs the record's own
 * business rules goes to processoLicitatorioBO instead of being done here.
 */
public class ProcessoLicitatorioImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

    /**
     * Returned unchanged by getNomeArquivoIntermediario.
     */
    public static final String PROCESSOLICITATORIO = "PROCESSOLICITATORIO.TXT";
	
	/**
	 * super(...) runs first, then the field initializers, then this body. processoLicitatorioBO is
	 * therefore created with the session ID read back from the base class and the same
	 * identificadorUnidadeGestora, so the delegate and the inherited helpers share that context.
	 */
	public ProcessoLicitatorioImpExpBO(String sessionID, int identificadorUnidadeGestora){
		super(sessionID,identificadorUnidadeGestora);
        processoLicitatorioBO            = new ProcessoLicitatorioBO(super.getSessionID(),identificadorUnidadeGestora);			
	}	
	
	/**
	 * Unlike most of the names below, this one is a non-final instance field. A value assigned
	 * before iniciar or gerarBean runs changes both the registered layout name and the map key
	 * read on import, because both places use this field.
	 */
	protected       String        CAMPO_NUMERO_PROCESSO_LICITATORIO              = "numeroProcessoLicitatorio";
    /**
     * Each name serves twice: as the layout name passed to ImpExpConfig in iniciar, and as the map
     * key passed to the getValor helpers in gerarBean. Changing a string here therefore changes
     * both sides together.
     */
    protected static final String  CAMPO_NUMERO_EDITAL	                          = "numeroEdital";
    protected static final String  CAMPO_CODIGO_TIPO_COTACAO                      = "codigoTipoCotacao";
    protected static final String  CAMPO_NUMERO_SEQUENCIAL_COMISSAO               = "numeroSequencialComissao";
    protected static final String  CAMPO_DATA_DESIGNACAO_COMISSAO                 = "dataDesignacaoComissao";  
    protected static final String  CAMPO_TIPO_OBJETO              				  = "codigoTipoObjeto";
    protected static final String  CAMPO_CODIGO_MODALIDADE        				  = "codigoModalidade";
    protected static final String  CAMPO_TIPO_LICITACAO                      	  = "codigoTipoLicitacao";
    protected static final String  CAMPO_DATA_LIMITE_ENTREGA_PROPOSTAS     		  = "dataLimiteEntregaPropostas";
    protected static final String  CAMPO_NOME_RESPONSAVEL_JURIDICO                = "nomeResponsavelJuridico";  
    protected static final String  CAMPO_DATA_APROVACAO                           = "dataAprovacao";
    /**
     * The key string says descricaoTipoObjetoLicitacao, but the value stored under it is the
     * bean's descricaoObjetoLicitacao (free text up to 255 characters), not a code of
     * TipoObjetoLicitacao.
     */
    protected static final String  CAMPO_DESCRICAO_OBJETO_LICITACAO               = "descricaoTipoObjetoLicitacao";  
    protected static final String  CAMPO_VALOR_TOTAL_PREVISTO                     = "valorTotalPrevisto";
    protected static final String  CAMPO_DATA_ABERTURA_CERTAME                    = "dataAberturaCertame";
    protected static final String  CAMPO_DATA_PLANILHA_CUSTOS                     = "dataPlanilhaCustos";  
    protected static final String  CAMPO_DATA_PESQUISA                            = "dataPesquisa";
    protected static final String  CAMPO_DESCRICAO_ORGAO_REFERENCIA_PRECO         = "descricaoOrgaoReferenciaPreco";  
    protected static final String  CAMPO_DATA_HOMOLOGACAO                         = "dataHomologacao";
    protected static final String  CAMPO_VALOR_GARANTIA_PROPOSTA                  = "valorGarantiaProposta";  
    /**
     * Static but not final, so assigning it affects every instance and every later iniciar and
     * gerarBean call.
     */
    protected static       String  CAMPO_NUMERO_CPF_PREGOEIRO                     = "numeroCpfPregoeiro";
    
    /**
     * Assigned once in the constructor and used by every delegating method below.
     */
    private ProcessoLicitatorioBO processoLicitatorioBO;
	
	/**
	 * Each ImpExpConfig takes a name, a value type, a width and two boolean flags. Widths follow
	 * the type: 2 for table codes, 8 for dates, 16 for financial values, 11 for the CPF, and 16 to
	 * 255 for text. The registration order is the column order that gerarLinha must follow.
	 */
	@Override
	public void iniciar() throws ImpExpException {	

        // This is the only layout whose fifth argument is true; every other field passes false
        // there.
        super.add( new ImpExpConfig( CAMPO_NUMERO_PROCESSO_LICITATORIO 			 ,
        							 ImpExpConfig.TIPO_CARACTER         , 
                                     16                                 , 
                                     true                               ,
                                     true										                     ));

        super.add( new ImpExpConfig( CAMPO_NUMERO_EDITAL            			 ,
                                     ImpExpConfig.TIPO_CARACTER                 , 
                                     16                                         , 
                                     true                                       ,
                                     false											                 ));
       
        super.add( new ImpExpConfig( CAMPO_CODIGO_TIPO_COTACAO                   ,
									 ImpExpConfig.TIPO_VALOR_INTEIRO             ,
									 2                                           , 
									 true                                        ,
                                     false                                       ));                                     
          
        super.add( new ImpExpConfig( CAMPO_NUMERO_SEQUENCIAL_COMISSAO            ,
									 ImpExpConfig.TIPO_VALOR_INTEIRO             ,
									 2                                           , 
									 true                                        ,
                                     false										  ));
        
        super.add( new ImpExpConfig( CAMPO_DATA_DESIGNACAO_COMISSAO                   ,
							 		 ImpExpConfig.TIPO_VALOR_DATA                     ,
							 		 8                                                , 
							 		 true                                             ,
									 false 									 ));
        
        super.add( new ImpExpConfig( CAMPO_TIPO_OBJETO                        ,
							 		 ImpExpConfig.TIPO_VALOR_INTEIRO            ,
							 		 2                                          , 
							 		 true                                       ,
									 false 									  ));
        
        super.add( new ImpExpConfig( CAMPO_CODIGO_MODALIDADE             ,
							 		 ImpExpConfig.TIPO_VALOR_INTEIRO       ,
							 		 2                                     , 
							 		 true                                  ,
									 false 								 ));
        
        super.add( new ImpExpConfig( CAMPO_TIPO_LICITACAO                   ,
									 ImpExpConfig.TIPO_VALOR_INTEIRO             ,
									 2                                          , 
									 true                                       ,
									 false										));        
        
        // The fourth argument is false here and for seven other fields: the total and guarantee
        // values, the opening, cost-sheet, research and homologation...
        super.add( new ImpExpConfig( CAMPO_DATA_LIMITE_ENTREGA_PROPOSTAS        ,
									 ImpExpConfig.TIPO_VALOR_DATA                 ,
									 8                                            , 
									 false                                        ,
									 false                                       ));  
        
        super.add( new ImpExpConfig( CAMPO_NOME_RESPONSAVEL_JURIDICO              ,
									 ImpExpConfig.TIPO_CARACTER                   ,
									 100                                          , 
									 true                                        ,
									 false									    ));
        
        super.add( new ImpExpConfig( CAMPO_DATA_APROVACAO                         ,
									 ImpExpConfig.TIPO_VALOR_DATA                 ,
									 8                                            , 
									 true                                         ,
									 false									   ));
        
        super.add( new ImpExpConfig( CAMPO_DESCRICAO_OBJETO_LICITACAO                ,
									 ImpExpConfig.TIPO_CARACTER                      ,
									 255                                             , 
									 true                                           ,
									 false									      ));
        
        super.add( new ImpExpConfig( CAMPO_VALOR_TOTAL_PREVISTO                ,
									 ImpExpConfig.TIPO_VALOR_FINACEIRO             ,
									 16                                            , 
									 false                                         ,
									 false									    ));
        
        super.add( new ImpExpConfig( CAMPO_DATA_ABERTURA_CERTAME                     ,
									 ImpExpConfig.TIPO_VALOR_DATA                    ,
									 8                                               , 
									 false                                           ,
									 false									         ));
        
        super.add( new ImpExpConfig( CAMPO_DATA_PLANILHA_CUSTOS                       ,
									 ImpExpConfig.TIPO_VALOR_DATA                     ,
									 8                                                , 
									 false                                            ,
									 false									      ));
        
        super.add( new ImpExpConfig( CAMPO_DATA_PESQUISA                                  ,
									 ImpExpConfig.TIPO_VALOR_DATA                         ,
									 8                                                    , 
									 false                                                ,
									 false									           ));
        
        super.add( new ImpExpConfig( CAMPO_DESCRICAO_ORGAO_REFERENCIA_PRECO                  ,
									 ImpExpConfig.TIPO_CARACTER                              ,
									 100                                                    , 
									 false                                                ,
									 false									           ));
        
        super.add( new ImpExpConfig( CAMPO_DATA_HOMOLOGACAO                               ,
									 ImpExpConfig.TIPO_VALOR_DATA                         ,
									 8                                                    , 
									 true                                                ,
									 false									         ));
        
        super.add( new ImpExpConfig( CAMPO_VALOR_GARANTIA_PROPOSTA                                  ,
									 ImpExpConfig.TIPO_VALOR_FINACEIRO                              ,
									 16                                                           , 
									 false                                                       ,
									 false									                  ));
        
        // Declared as an integer type of width 11. gerarBean reads it with getValorLong rather
        // than getValorInt, because an 11-digit number such as 99999999999 exceeds the int maximum
        // of 2147483647.
        super.add( new ImpExpConfig( CAMPO_NUMERO_CPF_PREGOEIRO                                  ,
									 ImpExpConfig.TIPO_VALOR_INTEIRO                ,
									 11                                            , 
									 false                                         ,
									 false									    ));
		
	}
	
	/**
	 * Exports the records of the competence returned by getCompetenciaLiberada. The overload below
	 * does the same for a competence chosen by the caller.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return processoLicitatorioBO.getLstProcessoLicitatorioCompetencia(super.getCompetenciaLiberada());
    }
	 
	/**
	 * Per-bean remittance checking adds nothing to lstErro for this record type. Remittance rules
	 * run through the overload that takes only the error list.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}
	
	/**
	 * The answer comes entirely from processoLicitatorioBO.
	 */
	public boolean verificarRegraIndividual() {
		return processoLicitatorioBO.verificarRegraIndividual();
	}
	
	/**
	 * Remittance rules for the whole record set are evaluated by processoLicitatorioBO, which
	 * appends any findings to lstErro.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException { 
		processoLicitatorioBO.verificarRegraNegocioRem(lstErro);	
	}
	
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return processoLicitatorioBO.getLstProcessoLicitatorioCompetencia(competencia);
	}
	
	/**
	 * The bean must be a ProcessoLicitatorio, or the cast throws ClassCastException. Its
	 * TipoCotacao, ComissaoLicitacao, TipoObjetoLicitacao, ModalidadeLicitacao and TipoLicitacao
	 * must all be set, because their getters are called without a null check.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		ProcessoLicitatorio processoLicitatorio =  ( ProcessoLicitatorio ) bean;

        // Starts a fresh line in the base class. Every addCampo after it appends to that line, so
        // this call must come first.
        super.criarLinha();
        super.addCampo(processoLicitatorio.getNumeroProcessoLicitatorio()); 
        super.addCampo(processoLicitatorio.getNumeroEdital()); 
        // Linked records are flattened to the values that gerarBean later uses as lookup keys.
        super.addCampo(processoLicitatorio.getTipoCotacao().getCodigoTipoCotacao());
        // The commission needs two columns, its sequence number and its designation date, because
        // comissaoLicitacaoBO.getChaveUnica on import takes both.
        super.addCampo(processoLicitatorio.getComissaoLicitacao().getNumeroSequencial());
        super.addCampo(processoLicitatorio.getComissaoLicitacao().getDataDesignacaoComissao());
        super.addCampo(processoLicitatorio.getTipoObjetoLicitacao().getCodigoTipoObjetoLicitacao());
        super.addCampo(processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade());
        super.addCampo(processoLicitatorio.getTipoLicitacao().getCodigoTipoLicitacao());
        // From here on, scalar values are written in the same order as the layouts registered in
        // iniciar. The bean's TextoJuridico is not written, although gerarBean sets one.
        super.addCampo(processoLicitatorio.getDataLimiteEntregaPropostas());       
        super.addCampo(processoLicitatorio.getNomeResponsavelJuridico());       
        super.addCampo(processoLicitatorio.getDataAprovacaoAcessoriaJuridica());       
        super.addCampo(processoLicitatorio.getDescricaoObjetoLicitacao());       
        super.addCampo(processoLicitatorio.getValorTotalPrevisto());       
        super.addCampo(processoLicitatorio.getDataAberturaCertame());       
        super.addCampo(processoLicitatorio.getDataPlanilhaCustos());       
        super.addCampo(processoLicitatorio.getDataPesquisa());       
        super.addCampo(processoLicitatorio.getDescricaoOrgaoReferenciaPreco());       
        super.addCampo(processoLicitatorio.getDataHomologacao());       
        super.addCampo(processoLicitatorio.getValorGarantiaProposta());       
        super.addCampo(processoLicitatorio.getNumeroCpfPregoeiro());              
        
        // Returns the line built by the addCampo calls above.
        return super.getLinha();
        
    }

	/**
	 * No work is done after the import or export for this record type.
	 */
	@Override
	public void finalizar() throws ImpExpException {		
	}

	@Override
	public String getNomeArquivoIntermediario() {
		
		return PROCESSOLICITATORIO;
	}
	
	/**
	 * Rebuilds a ProcessoLicitatorio from one parsed line held in map, keyed by the CAMPO_ names.
	 * Lookup failures are reported to lstErro through verificarBean. Nothing in this method reads
	 * lstErro afterwards, so the bean is always filled and returned with whatever the lookups
	 * gave.
	 */
	@Override
	  public Object gerarBean( Map map, List lstErro ) throws  SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		// A new lookup BO is created for each table on every call, all bound to the same session
		// and unidade gestora as this object.
		TipoCotacaoBO                tipoCotacaoBO 		   = new TipoCotacaoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		ComissaoLicitacaoBO          comissaoLicitacaoBO   = new ComissaoLicitacaoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		TipoObjetoLicitacaoBO   	 tipoObjetoLicitacaoBO = new TipoObjetoLicitacaoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		ModalidadeLicitacaoBO   	 modalidadeLicitacaoBO = new ModalidadeLicitacaoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		TipoLicitacaoBO         	 tipoLicitacaoBO       = new TipoLicitacaoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		TextoJuridicoBO       		 textoJuridicoBO       = new TextoJuridicoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		        
		ProcessoLicitatorio	            processoLicitatorio   = new ProcessoLicitatorio();
	    		    		 
		
	    String  numeroProcessoLicitatorio   = super.getValorString( map,CAMPO_NUMERO_PROCESSO_LICITATORIO);
	    String  numeroEdital                = super.getValorString( map,CAMPO_NUMERO_EDITAL);
	    // getValorInt results are kept in long variables and narrowed to int only when passed to
	    // the lookups below.
	    long    codigoTipoCotacao           = super.getValorInt( map, CAMPO_CODIGO_TIPO_COTACAO);
	    long    numeroSequencialComissao    = super.getValorInt( map, CAMPO_NUMERO_SEQUENCIAL_COMISSAO); 
	    Date    dataDesignacaoComissao      = super.getValorDate( map, CAMPO_DATA_DESIGNACAO_COMISSAO);
	    long    codigoTipoObjeto            = super.getValorInt( map, CAMPO_TIPO_OBJETO);
	    long    codigoTipoModalidade        = super.getValorInt( map, CAMPO_CODIGO_MODALIDADE);
	    long    codigoTipoLicitacao         = super.getValorInt( map, CAMPO_TIPO_LICITACAO);
	    Date    dataLimiteEntregaPropostas  = super.getValorDate( map,  CAMPO_DATA_LIMITE_ENTREGA_PROPOSTAS);
	    String  nomeResponsavel             = super.getValorString( map,CAMPO_NOME_RESPONSAVEL_JURIDICO);
	    Date    dataAprovacao               = super.getValorDate( map,  CAMPO_DATA_APROVACAO);
	    String  descricaoObjetoLicitacao    = super.getValorString( map,CAMPO_DESCRICAO_OBJETO_LICITACAO);
	    double  valorTotalPrevisto          = super.getValorDouble( map,CAMPO_VALOR_TOTAL_PREVISTO);
	    Date    dataAberturaCertame         = super.getValorDate( map,  CAMPO_DATA_ABERTURA_CERTAME);
	    Date    dataPlanilhaCustos          = super.getValorDate( map, CAMPO_DATA_PLANILHA_CUSTOS);
	    Date    dataPesquisa                = super.getValorDate( map,  CAMPO_DATA_PESQUISA);
	    String  descricaoOrgaoReferenciaPreco = super.getValorString( map,CAMPO_DESCRICAO_ORGAO_REFERENCIA_PRECO); 
	    Date    dataHomologacao               = super.getValorDate( map, CAMPO_DATA_HOMOLOGACAO);
	    double  valorGarantiaProposto         = super.getValorDouble( map,CAMPO_VALOR_GARANTIA_PROPOSTA);
	    long    numeroCpfPregoeiro          = super.getValorLong( map,CAMPO_NUMERO_CPF_PREGOEIRO); 
        
        
        // The record is stamped with the competence currently released, not with one read from the
        // file.
        long      competencia                 = super.getCompetenciaLiberada();
                
        // An (int) cast of a long keeps only the low 32 bits. For example, 4294967297L becomes 1.
        // The declared widths of 2 digits keep valid codes far below that range.
        TipoCotacao			      tipoCotacaoBean         = tipoCotacaoBO.getChaveUnica((int)codigoTipoCotacao);
        // The commission is found by its composite key, the designation date and the sequence
        // number, both taken from the line.
        ComissaoLicitacao	      comissaoLicitacaoBean   = comissaoLicitacaoBO.getChaveUnica(dataDesignacaoComissao, (int)numeroSequencialComissao);
        TipoObjetoLicitacao	 	  tipoObjetoLicitacaoBean = tipoObjetoLicitacaoBO.getChaveUnica((int)codigoTipoObjeto);
        ModalidadeLicitacao 	  modalidadeLicitacaoBean = modalidadeLicitacaoBO.getChaveUnica((int)codigoTipoModalidade);
        TipoLicitacao		      tipoLicitacaoBean       = tipoLicitacaoBO.getChaveUnica((int)codigoTipoLicitacao);
        // The TextoJuridico is looked up from the process number and the fixed second key 4L. It
        // has no column of its own in the file.
        TextoJuridico             textoJuridicoBean       = textoJuridicoBO.getChaveUnica(numeroProcessoLicitatorio, 4L);
                
        
        // Each lookup result is checked with its own error code into the shared lstErro, so the
        // reason reported for a bad line shows which reference failed.
        super.verificarBean( tipoCotacaoBean	         , 1016L, lstErro ); 
        super.verificarBean( comissaoLicitacaoBean	     , 1017L, lstErro );
        super.verificarBean( tipoObjetoLicitacaoBean	 , 1018L, lstErro );
        super.verificarBean( modalidadeLicitacaoBean	 , 1019L, lstErro );
        super.verificarBean( tipoLicitacaoBean			 , 1020L, lstErro );
        super.verificarBean( textoJuridicoBean			 , 7010L, lstErro );
    
        // Setters copy the parsed values and the resolved beans onto the new object. Some names
        // differ from their keys: dataAprovacao goes to setDataAprovacaoAcessoriaJuridica.
        processoLicitatorio.setNumeroProcessoLicitatorio(numeroProcessoLicitatorio);
        processoLicitatorio.setNumeroEdital(numeroEdital);
        processoLicitatorio.setTipoCotacao(tipoCotacaoBean);
        processoLicitatorio.setComissaoLicitacao(comissaoLicitacaoBean);
        processoLicitatorio.setTipoObjetoLicitacao(tipoObjetoLicitacaoBean);
        processoLicitatorio.setModalidadeLicitacao(modalidadeLicitacaoBean);
        processoLicitatorio.setTipoLicitacao(tipoLicitacaoBean);
        processoLicitatorio.setDataLimiteEntregaPropostas(dataLimiteEntregaPropostas);
        processoLicitatorio.setNomeResponsavelJuridico(nomeResponsavel);
        processoLicitatorio.setDataAprovacaoAcessoriaJuridica(dataAprovacao);
        processoLicitatorio.setDescricaoObjetoLicitacao(descricaoObjetoLicitacao);
        processoLicitatorio.setValorTotalPrevisto(valorTotalPrevisto);
        processoLicitatorio.setDataAberturaCertame(dataAberturaCertame);
        processoLicitatorio.setDataPlanilhaCustos(dataPlanilhaCustos);
        processoLicitatorio.setDataPesquisa(dataPesquisa);
        processoLicitatorio.setDescricaoOrgaoReferenciaPreco(descricaoOrgaoReferenciaPreco);
        processoLicitatorio.setDataHomologacao(dataHomologacao);
        processoLicitatorio.setValorGarantiaProposta(valorGarantiaProposto);
        processoLicitatorio.setNumeroCpfPregoeiro(numeroCpfPregoeiro);
        processoLicitatorio.setTextoJuridico(textoJuridicoBean);
        // The long competence is narrowed to int for the bean.
        processoLicitatorio.setCompetencia((int) competencia);
        
		return ( Object ) processoLicitatorio;
	}
	
	/**
	 * The uniqueness check belongs to processoLicitatorioBO, which signals a clash with
	 * SfingeUniqueKeyException.
	 */
	public void verificarChaveUnica( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {	
        processoLicitatorioBO.verificarChaveUnica(bean);
    }
	
	/**
	 * Import-time rules run in processoLicitatorioBO.verificarRegraImportacao, which writes into
	 * the same lstErro that gerarBean used.
	 */
	public void verificarRegraNegocioImp( Object bean, List lstErro ) throws  SfingeHibernateException, SfingeApplicationException {
        processoLicitatorioBO.verificarRegraImportacao( bean, lstErro );                  
    }
	
	/**
	 * Persistence is done through insereImportacao on the shared processoLicitatorioBO, using the
	 * bean built by gerarBean.
	 */
	public void incluir( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
       processoLicitatorioBO.insereImportacao( bean );     
    }
}

/*
 * Converts restos-a-pagar payment reversal records between a fixed-width text layout and
 * EstornoPagamentoRestosPagar beans, for import and for export. iniciar must run first: it creates
 * the delegate BO and registers the field layout on the superclass, and gerarLinha adds values in
 * that same order. On import, gerarBean resolves the empenho, subempenho, restos a pagar and baixa
 * by their unique keys and appends lookup failures to the error list instead of throwing.
 * Validation, uniqueness checks, insertion and listing go to EstornoPagamentoRestosPagarBO. The
 * layout depends on the year: the budget unit code is 5 digits from 2008 and 4 before, and the
 * liquidation note field exists only from 2011.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class EstornoPagamentoRestosPagarImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	
	/**
	 * Name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public static final String ESTORNO_PAGAMENTO_RESTOS_PAGAR =  "ESTORNOPAGAMENTORESTOSPAGAR.TXT" ;
	
  /**
   * Field keys are used twice: to register the layout in iniciar and to read values from the
   * parsed map in gerarBean.
   */
  private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA  =  "codigoUnidadeOrcamentaria";  
  private static final String CAMPO_ANO_EMPENHO                 		   =  "anoEmpenho" ;
  private static final String CAMPO_NUMERO_EMPENHO                       =  "numeroEmpenho" ;
  private static final String CAMPO_NUMERO_SUBEMPENHO                    =  "numeroSubempenho" ;
  private static final String CAMPO_DATA_BAIXA_PAGAMENTO                 =  "dataBaixaPagamento" ;
  private static final String CAMPO_DATA_ESTORNO                	     =  "dataEstorno";
  private static final String CAMPO_VALOR_ESTORNO                		 =  "valorEstorno";
  private static final String CAMPO_NOTA_LIQUIDACAO                 =  "notaLiquidacao";  
  
  private EstornoPagamentoRestosPagarBO estornoPagamentoRestosPagarBO;
  private BaixaRestosBO baixaRestosBO;
  private RestosaPagarBO restosAPagarBO;
  private EmpenhoBO empenhoBO;
  private SubempenhoBO subEmpenhoBO;
  
  /**
   * Kept in a field because gerarLinha changes its width for each exported record's competence.
   */
  private ImpExpConfig impExpUnidOrcamentaria;
  /**
   * Default note config with both flags false. iniciar swaps in a version with both flags true for
   * state units from 2011. Kept in a field so gerarLinha can remove it from the layout.
   */
  private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig( CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, false, false );
  
	public EstornoPagamentoRestosPagarImpExpBO( String sessionID, int identificadorUnidadeGestora ) {
		super( sessionID, identificadorUnidadeGestora );
	}

	/**
	 * The order of the add calls sets the field order of the record, and gerarLinha must add its
	 * values in the same order.
	 */
	public void iniciar() throws ImpExpException {
		
		// This swap must happen before the add near the end of this method, so the config
		// registered there is the one chosen here.
		if( super.isMaiorIgual2011() && super.isUGEstadual() ){
			notaLiquidacaoImpExp = new ImpExpConfig( CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true );
		}
		
	    estornoPagamentoRestosPagarBO = new EstornoPagamentoRestosPagarBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
	    // The width of the budget unit code is 5 digits from 2008 on and 4 before.
	    if (super.isMaiorIgual2008())
	      impExpUnidOrcamentaria = new ImpExpConfig( CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true );
	    else
	      impExpUnidOrcamentaria = new ImpExpConfig( CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true );
	    super.add( impExpUnidOrcamentaria );
	    super.add( new ImpExpConfig( CAMPO_ANO_EMPENHO          , ImpExpConfig.TIPO_VALOR_INTEIRO, 4 , true   , true ));
	    super.add( new ImpExpConfig( CAMPO_NUMERO_EMPENHO       , ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true   , true ));
	    super.add( new ImpExpConfig( CAMPO_NUMERO_SUBEMPENHO    , ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false  , true ));
	    super.add( new ImpExpConfig( CAMPO_DATA_BAIXA_PAGAMENTO , ImpExpConfig.TIPO_VALOR_DATA   , 8 , true   , true ));
	    super.add( new ImpExpConfig( CAMPO_DATA_ESTORNO         , ImpExpConfig.TIPO_VALOR_DATA   , 8 , true   , true ));
	    super.add( new ImpExpConfig( CAMPO_VALOR_ESTORNO        , ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true   , false));
	    
	    // The note is the last field and exists only from 2011. Non-state units get the default
	    // config with both flags false.
	    if( super.isMaiorIgual2011() ){
			super.add( notaLiquidacaoImpExp );
		}
	    
	}

	/**
	 * Import validation, the unique key check and insertion are all handed to the delegate BO
	 * built in iniciar.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
	    estornoPagamentoRestosPagarBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		estornoPagamentoRestosPagarBO.verificarChaveUnica(bean);		
	}
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		estornoPagamentoRestosPagarBO.insereImportacao(bean);
	}

	/**
	 * Holds no resources, so there is nothing to release.
	 */
	public void finalizar() throws ImpExpException {
	}

	/**
	 * Builds one bean per parsed line. Lookup and field errors are appended to lstErro rather than
	 * thrown, so a bean is returned even when its baixa could not be found and is null.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
	    EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = new EstornoPagamentoRestosPagar();

	    int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
	    int anoEmpenho = super.getValorInt(map, CAMPO_ANO_EMPENHO);
	    long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
	    long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
	    Date dataBaixaPagamento = super.getValorDate(map, CAMPO_DATA_BAIXA_PAGAMENTO);
	    Date dataEstorno = super.getValorDate(map, CAMPO_DATA_ESTORNO);
	    double valorEstorno = super.getValorDouble(map, CAMPO_VALOR_ESTORNO);
	    long competencia = super.getCompetenciaLiberada();
	    
	    // Reads the year from the first four digits of the competence, so 201103 gives 2011.
	    int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0,4));
	    Date dataMin = new Date(anoCompetenciaAtual - 1900, 0, 1);

	    // Stays null before 2011, so the baixa lookup is then made without a note.
	    String notaLiquidacao = null;
	    
	    if( super.isMaiorIgual2011() ){
	    	notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);
	    	
	    	// A missing or blank note adds error 51463, but building the bean continues.
	    	if( notaLiquidacao == null || notaLiquidacao.trim().equals( "" ) ){
	    		lstErro.add( new SfingeBusinessException( 51463L ) );
	    	}
	    }
	    			
	    // When no Empenho is found, 0L is passed as its id, and the restos lookup still gets the
	    // raw empenho and subempenho numbers. This matches gerarLinha, which falls back to those
	    // stored numbers when no Empenho is linked.
	    Empenho empenho = getEmpenhoBO().getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);
	    Subempenho subEmpenho = getSubEmpenhoBO().getChaveUnica(numeroSubempenho, (empenho != null ? empenho.getId() : 0L ));
	    
	    RestosAPagar restosAPagar = getRestosAPagarBO().getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, empenho, subEmpenho, numeroEmpenho, numeroSubempenho );
	    // A missing restos a pagar gives identifier 0, so the baixa lookup runs with a key that
	    // matches no restos a pagar.
	    BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar = getBaixaRestosBO().getChaveUnica(dataBaixaPagamento, notaLiquidacao, (restosAPagar != null ? restosAPagar.getIdentificador() : 0 ));
	    
	    // Errors 1629 and 51096 are reported through the superclass for the restos and baixa
	    // lookups, in that order.
	    super.verificarBean(restosAPagar, 1629L, lstErro);
	    
	    super.verificarBean(baixaPagamentoRestosAPagar, 51096L, lstErro);
	    
	    super.verificarData(dataEstorno, "Data do Estorno Pagamento Restos a Pagar", lstErro);

        // The bean stores only the baixa link. gerarLinha reaches the empenho data through baixa,
        // then restos a pagar.
        estornoPagamentoRestosPagar.setBaixaPagamentoRestosAPagar(baixaPagamentoRestosAPagar);
        estornoPagamentoRestosPagar.setValorEstornoPagamentoRestosPagar( valorEstorno );
	    estornoPagamentoRestosPagar.setDataEstorno( dataEstorno );
	    // The competence is a yyyyMM number such as 201103, which fits in an int.
	    estornoPagamentoRestosPagar.setCompetencia((int)competencia);
	    return estornoPagamentoRestosPagar;
	}
	
	public String getNomeArquivoIntermediario() {
		return ESTORNO_PAGAMENTO_RESTOS_PAGAR;
	}

	/**
	 * Lists the currently released competence. The overload below takes an explicit competence
	 * instead.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
	    return estornoPagamentoRestosPagarBO.listar( super.getCompetenciaLiberada() );
	}
	public List getListaRegistro( int competencia ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
	    return estornoPagamentoRestosPagarBO.listar( competencia );
	}

	/**
	 * Rebuilds one line from a stored bean. criarLinha starts an empty line, and the addCampo
	 * calls must follow the layout order set in iniciar.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
       EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar)bean;
       long numeroEmpenho = 0;
       long numeroSubEmpenho = 0; 
       super.criarLinha();       
       // The layout is shared across records, so the width is reset for each one: competence
       // 200712 gives 4 digits and 200801 gives 5.
       if (estornoPagamentoRestosPagar.getCompetencia() >= 200801)
         impExpUnidOrcamentaria.setTamanho(5);
       else
         impExpUnidOrcamentaria.setTamanho( 4 );

       // Uses the number from the linked Empenho or Subempenho when one exists, otherwise the
       // number stored on the restos a pagar itself.
       numeroEmpenho    = estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getEmpenho() == null ? estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getNumeroEmpenho() : estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getEmpenho().getNumeroEmpenho();       
       numeroSubEmpenho = estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getSubempenho() == null ? estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getNumeroSubempenho() : estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getSubempenho().getNumeroSubempenho();
	    super.addCampo( estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getCodigoUnidadeOrcamentaria() );
	    super.addCampo( estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getRestosapagar().getAnoempenho() );		       
	    super.addCampo( numeroEmpenho    );		       
	    super.addCampo( numeroSubEmpenho );
	    super.addCampo( estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getDatabaixa() );
	    super.addCampo( estornoPagamentoRestosPagar.getDataEstorno() );
	    super.addCampo( estornoPagamentoRestosPagar.getValorEstornoPagamentoRestosPagar() );
	    
	    // From 201101 the baixa's note is written as the last field. Earlier records add no note,
	    // and the note config is removed from the shared layout so the layout matches the seven
	    // values added.
	    if(estornoPagamentoRestosPagar.getCompetencia() >= 201101 ){
	    	super.addCampo( estornoPagamentoRestosPagar.getBaixaPagamentoRestosAPagar().getNotaLiquidacao() );
	    }else {
			super.remove( notaLiquidacaoImpExp );
		}
	    
	    return super.getLinha();
	}

	/**
	 * Per-bean remittance rules. The overload that takes only lstErro runs rules over the whole
	 * set, and verificarRegraIndividual reports which mode the delegate uses.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
	    estornoPagamentoRestosPagarBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return estornoPagamentoRestosPagarBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		estornoPagamentoRestosPagarBO.verificarRegraNegocioRem(lstErro);		
	}
	
	
	/**
	 * The four lookup BOs are created lazily with this object's session and unit. Only gerarBean
	 * uses them, so export never builds them.
	 */
	private BaixaRestosBO getBaixaRestosBO(){
		if( this.baixaRestosBO == null ){
			this.baixaRestosBO = new BaixaRestosBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		}
		return this.baixaRestosBO;
	}
	
	private RestosaPagarBO getRestosAPagarBO(){
		if( this.restosAPagarBO == null ){
			this.restosAPagarBO = new RestosaPagarBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		}
		return this.restosAPagarBO;
	}
	
	private EmpenhoBO getEmpenhoBO(){
		if( this.empenhoBO == null ){
			this.empenhoBO = new EmpenhoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		}
		return this.empenhoBO;
	}
	
	private SubempenhoBO getSubEmpenhoBO(){
		if( this.subEmpenhoBO == null ){
			this.subEmpenhoBO = new SubempenhoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		}
		return this.subEmpenhoBO;
	}

}

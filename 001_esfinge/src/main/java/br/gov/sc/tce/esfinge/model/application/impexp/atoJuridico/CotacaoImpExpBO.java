/*
 * Handles the cotação (quotation) records for the COTACAO.TXT import/export layout. It registers
 * eight fields in iniciar. On export, gerarLinha turns each Cotacao into a line, pulling values
 * from its participant, bidding process and item. On import, gerarBean reads a parsed field map
 * and resolves the related process, person type, participant and item through lazily built lookup
 * maps. It then records a numbered error for each one it cannot find and assembles a new Cotacao.
 * Listing, rule checks, unique-key checks and insertion are all delegated to a CotacaoBO that only
 * exists after iniciar has run.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao.CotacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao.ItemLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe de negocio para Importacao e Exportacao de Cotacao
 * 
 */
public class CotacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
    
	/**
	 * Built on the first call to getTipoPessoaCacheBO and kept for the life of this object;
	 * finalizar does not clear it.
	 */
	private TabelaBasicaCacheBO tipoPessoaBO;
    /**
     * These three maps hold the caches returned by the matching business objects. Each is filled
     * on first use by its getter and set back to null by finalizar, so the next import rebuilds
     * it.
     */
    private HashMap instanceParticipanteLicitacaoBO;
	private HashMap instanceItemLicitacaoBO;
	private HashMap instanceProcessoLicitatorioBO;
	

	/**
     * Caracteres dos campos
     */    
    public static final String COTACAO = "COTACAO.TXT";
    
    private static final String CAMPO_CODIGO_TIPO_PESSOA = "codigoTipoPessoa";
    private static final String CAMPO_CODIGO_CIC_PARTICIPANTE = "codigoCicParticipante";	
    private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
    private static final String CAMPO_NUMERO_SEQUENCIAL_ITEM = "numeroSequencialItem";
    private static final String CAMPO_QUANTIDADE_ITEM_COTADO = "quantidadeItemCotado";
    private static final String CAMPO_VALOR_TOTAL_ITEM = "valorTotalItem";
    private static final String CAMPO_INDICATIVO_VENCEDOR = "indicativoVencedor";
    private static final String CAMPO_NUMERO_ORDEM_CLASSIFICACAO = "numeroOrdemClassificacao";   
    /**
     * Assigned only in iniciar, so every delegating method below needs iniciar to have run first
     * or it dereferences null.
     */
    private CotacaoBO cotacaoBO;

    /**
     * Construtor padrao.
     * 
     * @param sessionID identificador da sessao
     * @param identificadorUnidadeGestora identificador da unidade gestora
     */
    public CotacaoImpExpBO(String sessionID, int identificadorUnidadeGestora){
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Inicia a regra de negocio.
     * 
     * @exception ImpExpException Erro no procedimento de importacao/exportacao
     */
    public void iniciar() throws ImpExpException {
         cotacaoBO = new CotacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        // Fields are registered in the order gerarLinha later emits them. The first four take true
        // as their final flag and the last four take false.
        super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PESSOA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, 
                true, true));        
        super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_PARTICIPANTE, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, 
                true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, 
                true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_ITEM, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, 
                true, true));
        super.add(new ImpExpConfig(CAMPO_QUANTIDADE_ITEM_COTADO, ImpExpConfig.TIPO_VALOR_QUANTIDADE, 16, 
                true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_TOTAL_ITEM, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, 
                true, false));
        super.add(new ImpExpConfig(CAMPO_INDICATIVO_VENCEDOR, ImpExpConfig.TIPO_LOGICO, 1, 
                true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_ORDEM_CLASSIFICACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, 
                true, false));
       
    }
    
     /**
      * Lists the quotations for the competence currently released for this session.
      */
     public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
                
         return cotacaoBO.getCotacaoPorCompetencia(getCompetenciaLiberada());
    }
     
   public void verificarRegraNegocioRem(Object bean,List lstErro) {
   
       cotacaoBO.verificarRegraNegocioRem(bean,lstErro);
    }

    public boolean verificarRegraIndividual() {
        
        return cotacaoBO.verificarRegraIndividual();
    }


    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
     
        cotacaoBO.verificarRegraNegocioRem(lstErro);
    }

	    /**
	     * Same query as the no-argument version, but for a competence chosen by the caller.
	     */
	    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
       return cotacaoBO.getCotacaoPorCompetencia(competencia);
    }
    
    /**
     * Builds one export line by starting a fresh line and appending the eight values in the
     * registration order. The values come from the quotation and its linked participant, process
     * and item.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        Cotacao cotacao = (Cotacao) bean;
        
        super.criarLinha();
        super.addCampo(cotacao.getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa());
        super.addCampo(cotacao.getParticipanteLicitacao().getCodigoCicParticipante());
        super.addCampo(cotacao.getParticipanteLicitacao().getProcessoLicitatorio().getNumeroProcessoLicitatorio());
        super.addCampo(cotacao.getItemLicitacao().getNumeroSequencialItem());
        super.addCampo(cotacao.getQuantidadeItemCotado());
        super.addCampo(cotacao.getValorTotalCotadoItem());
        
        // The stored indicator 1 is written as "S" and 0 as "N". For any other value no field is
        // appended at this position, so the classification number moves up one slot.
        if(cotacao.getIndicativoVencedor() == 1){
            super.addCampo("S");
        } else if (cotacao.getIndicativoVencedor() == 0){
            super.addCampo("N");
        }
        
        super.addCampo(cotacao.getNumeroOrdemClassificacao());
        
        return super.getLinha();
    }
    
    /**
     * Dropping the three lookup maps forces gerarBean to reload them from the business objects the
     * next time it runs.
     */
    public void finalizar() throws ImpExpException {
   		instanceParticipanteLicitacaoBO = null;
		instanceItemLicitacaoBO = null;
		instanceProcessoLicitatorioBO = null;
    }

    public String getNomeArquivoIntermediario() {
        return COTACAO;
    }

	 /**
	  * Caches the TipoPessoa Class object across all instances once getTipoPessoaCacheBO has
	  * loaded it by name.
	  */
	 static Class tipoPessoaClass;


	/**
	 * Turns one parsed record into a Cotacao. Related beans are resolved first, missing ones are
	 * reported into lstErro, and the quotation is filled in without checking whether those lookups
	 * succeeded.
	 */
	public Object gerarBean(Map map,List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {        
		Cotacao cotacao = new Cotacao();

		long codigoTipoPessoa = super.getValorLong(map, CAMPO_CODIGO_TIPO_PESSOA);	
		long codigoCicParticipante = super.getValorLong(map, CAMPO_CODIGO_CIC_PARTICIPANTE);
		String numeroProcessoLicitatorio = super.getValorString(map, CAMPO_NUMERO_PROCESSO_LICITATORIO);	
		long numeroSequencialItem = super.getValorLong(map,CAMPO_NUMERO_SEQUENCIAL_ITEM);
		double quantidadeItemCotado = super.getValorDouble(map,CAMPO_QUANTIDADE_ITEM_COTADO);
		double valorTotalCotado = super.getValorDouble(map,CAMPO_VALOR_TOTAL_ITEM);
		String indicativoVencedor = super.getValorString(map,CAMPO_INDICATIVO_VENCEDOR);
		long numeroOrdemClassificacao = super.getValorLong(map,CAMPO_NUMERO_ORDEM_CLASSIFICACAO);
		long competencia = getCompetenciaLiberada();
		
 		// Both lookups can return null when the key is absent. The keys are the raw process number
 		// text and the numeric person-type code.
 		ProcessoLicitatorio processoLicitatorioBean = (ProcessoLicitatorio) getProcessoLicitatorioBO().get(numeroProcessoLicitatorio);
		TipoPessoa tipoPessoaBean = (TipoPessoa) getTipoPessoaCacheBO().get(codigoTipoPessoa);
		
		ParticipanteLicitacao participanteLicitacaoBean = null;
		ItemLicitacao itemLicitacaoBean = null;
		
		// The participant key joins the CIC, the process id and the person-type id with dots. For
		// example, CIC 12345678901, process id 7 and type id 2 give "12345678901.7.2". Any
		// exception, including the one raised when the process or type bean is null, is swallowed
		// and leaves the participant null.
		try{
			participanteLicitacaoBean = (ParticipanteLicitacao) getParticipanteLicitacaoBO().get(
				new StringBuffer(String.valueOf(codigoCicParticipante)).
					append(".").append(processoLicitatorioBean.getId()).
					append(".").append(tipoPessoaBean.getId()).toString());
		}catch(Exception e){}
		// The item key is the sequential number and the process id, so item 3 of process 7 is
		// "3.7". A failure here also leaves the bean null.
		try{		
			itemLicitacaoBean = (ItemLicitacao) getItemLicitacaoBO().get(
				new StringBuffer(String.valueOf(numeroSequencialItem)).
					append(".").append(processoLicitatorioBean.getId()).toString());			
		}catch(Exception e){}
		
		// Each null bean is reported under its own code, so a single bad line can add up to four
		// entries to lstErro.
		super.verificarBean(processoLicitatorioBean,1021L,lstErro);
		super.verificarBean(tipoPessoaBean,1651L,lstErro);
		super.verificarBean(participanteLicitacaoBean,1023L,lstErro);
		super.verificarBean(itemLicitacaoBean,1024L,lstErro);
		// "S" or "N" in either case becomes "1" or "0". Any other text is passed unchanged to the
		// parse below.
		if(indicativoVencedor.equalsIgnoreCase("S")){
		    indicativoVencedor =  "1";
		}
		else if(indicativoVencedor.equalsIgnoreCase("N")){
		    indicativoVencedor =  "0";
		}
		cotacao.setValorTotalCotadoItem(valorTotalCotado);
		cotacao.setQuantidadeItemCotado(quantidadeItemCotado);
		// Integer.parseInt throws NumberFormatException unless the indicator is now numeric text.
		// For example, "X" fails, while "1" passes through as 1.
		cotacao.setIndicativoVencedor(Integer.parseInt(indicativoVencedor));
		cotacao.setNumeroOrdemClassificacao((int)numeroOrdemClassificacao);
		cotacao.setParticipanteLicitacao(participanteLicitacaoBean);
		cotacao.setItemLicitacao(itemLicitacaoBean);
		// The competence comes from the released competence, not from the file.
		cotacao.setCompetencia((int) competencia);
		
		return cotacao;   
	}
  
	  /**
	   * Creates the person-type cache on first call. It loads the TipoPessoa class by name once
	   * and rethrows a missing class as NoClassDefFoundError. The cache is scoped to the session
	   * and the released competence.
	   */
	  public TabelaBasicaCacheBO getTipoPessoaCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (tipoPessoaBO==null) {
            String sessionID = super.getSessionID();
            Class clazz = tipoPessoaClass;
            if (clazz == null) {
                try {
                    clazz = tipoPessoaClass = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            tipoPessoaBO = new TabelaBasicaCacheBO(sessionID, clazz, getCompetenciaLiberada());
        }
        
        return this.tipoPessoaBO;
    }
	  
	/**
	 * Returns the participant cache, building it from a new ParticipanteLicitacaoBO for this
	 * session and management unit if it is not yet loaded.
	 */
	public HashMap getParticipanteLicitacaoBO(){
		if (this.instanceParticipanteLicitacaoBO == null) {
			this.instanceParticipanteLicitacaoBO = new ParticipanteLicitacaoBO(sessionID, super.getIdentificadorUnidadeGestora()).getCache();
		}
        return this.instanceParticipanteLicitacaoBO;
	}

	public HashMap getItemLicitacaoBO(){
		if (this.instanceItemLicitacaoBO == null) {
			this.instanceItemLicitacaoBO = new ItemLicitacaoBO(sessionID, super.getIdentificadorUnidadeGestora()).getCache();
		}
        return this.instanceItemLicitacaoBO;
	}
	  public HashMap getProcessoLicitatorioBO(){
		if (this.instanceProcessoLicitatorioBO == null) {
			this.instanceProcessoLicitatorioBO = new ProcessoLicitatorioBO(sessionID, super.getIdentificadorUnidadeGestora()).getCache();
		}
        return this.instanceProcessoLicitatorioBO;
	}


   /**
    * The remaining methods forward directly to cotacaoBO. Import validation calls its
    * verificarRegraImportacao, and insertion calls insereImportacao.
    */
   public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
    
    cotacaoBO.verificarChaveUnica(bean);
 }
    
 public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
    
     cotacaoBO.verificarRegraImportacao(bean,lstErro );
 }
 
    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        cotacaoBO.insereImportacao(bean);
    }
}

/*
 * Converts between DESEMBOLSO.TXT lines and Desembolso beans, each tying an already imported
 * PagamentoEmpenho to an analytic ContaContabil. iniciar must run first: it creates the
 * DesembolsoBO and registers the layout, whose unit-code width and trailing liquidation-note
 * column depend on the base class's year checks. On import, gerarBean looks up the account, the
 * empenho, the subempenho and then the payment, each lookup using the result of the one before,
 * and reports a missing account or payment through lstErro. On export, gerarLinha resizes the unit
 * column and adds or removes the note column for each record before writing, so the registered
 * layout is shared state that every line changes. The other BOs are created lazily by private
 * getters.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DesembolsoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    public static final String DESEMBOLSO = "DESEMBOLSO.TXT";

    private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";

    private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";

    private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";

    private static final String CAMPO_DATA_PAGAMENTO = "dataPagamento";

    private static final String CAMPO_ANO_CRIACAO_CONTA_CONTABIL = "anoCriacaoContaContabil";

    private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";

    private static final String CAMPO_VALOR_DESEMBOLSO = "valorDesembolso";
    
    private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";    

    private DesembolsoBO desembolsoBO;

    private ContaContabilBO contaContabilBO;

    private PagamentoEmpenhoBO pagamentoEmpenhoBO;

    private EmpenhoBO empenhoBO;

    private SubempenhoBO subEmpenhoBO;

    /**
     * Kept as a field so gerarLinha can resize this same registered instance for each record.
     */
    private ImpExpConfig impExpUnidOrcamentaria;
    
    
    /**
     * Default instance with both flags false; iniciar may replace it, and gerarLinha removes and
     * re-adds whichever instance the field holds, so the field must refer to the instance that was
     * registered.
     */
    private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, false, false);
    

    /**
     * Construtor
     * 
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public DesembolsoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    public void iniciar() {
	
	
	// The replacement happens before the add at the end of iniciar, so for state units from 2011
	// the registered column is the one with both flags true.
	if (super.isMaiorIgual2011() &&  super.isUGEstadual()) {
	    notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true);
	}	
	
	
	desembolsoBO = new DesembolsoBO(super.getSessionID(),
		super.getIdentificadorUnidadeGestora());
	// Unit code is 5 digits from 2008 on and 4 before; gerarLinha applies the same split per
	// record using the cutoff 200801.
	if (super.isMaiorIgual2008()) {
	    impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
		    ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
	} else {
	    impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
		    ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
	}
	super.add(impExpUnidOrcamentaria);
	super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16,
		true, true));
	// Among the fixed columns only the subempenho has its first flag false; gerarLinha writes an
	// empty field here when the payment has no subempenho.
	super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO,
		ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
	super.add(new ImpExpConfig(CAMPO_DATA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8,
		true, true));
	super.add(new ImpExpConfig(CAMPO_ANO_CRIACAO_CONTA_CONTABIL,
		ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
	super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50,
		true, true));
	// The payout amount uses the positive financial type, unlike the plain financial type used
	// elsewhere.
	super.add(new ImpExpConfig(CAMPO_VALOR_DESEMBOLSO, ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO,
		16, true, false));

	// The note is appended last, so before 2011 the layout has seven columns and gerarBean does
	// not read a note.
	if (super.isMaiorIgual2011()) {
	    super.add(notaLiquidacaoImpExp);
	}
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro)
	    throws SfingeHibernateException, SfingeApplicationException {
	desembolsoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void verificarChaveUnica(Object bean)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeUniqueKeyException {
	desembolsoBO.verificarChaveUnica(bean);
    }

    public void incluir(Object bean) throws SfingeApplicationException,
	    SfingeHibernateException, SfingeBusinessException {
	desembolsoBO.insereImportacao(bean);

    }

    public void finalizar() {

    }

    public Object gerarBean(Map map, List lstErro)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	Desembolso desembolso = new Desembolso();
	int codigoUnidadeOrcamentaria = super.getValorInt(map,
		CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
	long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
	long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
	Date dataPagamento = super.getValorDate(map, CAMPO_DATA_PAGAMENTO);
	int anoCriacaoContaContabil = super.getValorInt(map,
		CAMPO_ANO_CRIACAO_CONTA_CONTABIL);
	String codigoContaContabil = super.getValorString(map,
		CAMPO_CODIGO_CONTA_CONTABIL);
	double valorDesembolso = super.getValorDouble(map, CAMPO_VALOR_DESEMBOLSO);
	long competencia = super.getCompetenciaLiberada();
	
	// o empenho e buscado pelo primeiro dia do ano da competencia
	int anoCompetenciaAtual = Integer
		.parseInt(String.valueOf(competencia).substring(0, 4));
	// Worked example: competence 201103 gives the substring "2011", so this is new Date(111, 0,
	// 1), 1 January 2011; the deprecated constructor counts years from 1900 and months from zero.
	Date dataEmpenho = new Date(anoCompetenciaAtual-1900, 0, 1);	

	// Stays null before 2011 and is passed as is to the payment lookup, so older payments are
	// looked up with a null note.
	String notaLiquidacao = null;
	if (super.isMaiorIgual2011()) {	    		
	    notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);	 
            						
	    // For state units, a blank or whitespace-only note counts as missing and is reported as an
	    // error without stopping the bean build.
	    if (super.isUGEstadual() && (notaLiquidacao == null || notaLiquidacao.trim().equals("")) ) {
		lstErro.add(new SfingeBusinessException(51463L));
	    } 
	}
			
	/*******************************************************
	 * Obter conta Contabil. 
	 * 
	 * A conta contabil ja deve ter sido importada antes. 
	 * Caso nao exista como ativa, busca-se a inativa. Caso nao exista gera erro.
	 */	
	ContaContabil contaContabil = getContaContabilBO().getChaveUnicaAnalitica(anoCriacaoContaContabil,codigoContaContabil, true);

	/*******************************************************
	 * Obter Empenho.
	 * 
	 * O empenho ja deve ter sido importado antes. 
	 */

	Empenho empenho = getEmpenhoBO().getChaveUnica(
						numeroEmpenho,
						codigoUnidadeOrcamentaria,
						dataEmpenho);		
	
	/*******************************************************
	 * Obter Subempenho.
	 * 
	 * O subempenho ja deve ter sido importado antes. 
	 */	
	Subempenho subEmpenho = getSubEmpenhoBO().getChaveUnica(numeroSubempenho, (empenho != null) ? empenho.getId() : 0L);

	/**********************************************************
	 * PagamentoEmpenho
	 * 
	 * O PagamentoEmpenho ja deve ter sido importado.
	 * 
	 */
	PagamentoEmpenho pagamentoEmpenho = getPagamentoEmpenhoBO().getChaveUnica(dataPagamento, 
		empenho != null ? new Long(empenho.getId()) : null, 
        subEmpenho != null ? new Long(subEmpenho.getId()) : null, 
        notaLiquidacao);

	// By this point a missing empenho has already led to a subempenho lookup with id 0L and a
	// payment lookup with null ids; this second account lookup, with false, runs only if the first
	// one returned null.
	if (contaContabil == null)
	    contaContabil = getContaContabilBO().getChaveUnicaAnalitica(anoCriacaoContaContabil,codigoContaContabil, false);

	/*
	 * fazer bean
	 */
	super.verificarBean(contaContabil, 1640L, lstErro, new String []{"Desembolso"});
	// Both checks receive lstErro along with a code and message arguments; the bean is filled
	// below whatever they report, so it can carry a null payment or account.
	super.verificarBean(pagamentoEmpenho, 5820L, lstErro, new String[]{""});

	desembolso
		.setPagamentoEmpenho(pagamentoEmpenho);
	desembolso.setContaContabil(contaContabil);
	desembolso.setIdentificadorUnidadeGestora(super
		.getIdentificadorUnidadeGestora());
	desembolso.setValorDesembolso(valorDesembolso);
	// The long competence is cast to int, for example 201103.
	desembolso.setCompetencia((int) competencia);

	return desembolso;
    }

    public String getNomeArquivoIntermediario() {
	return DESEMBOLSO;
    }

    public List getListaRegistro() throws NumberFormatException,
	    SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	// Lists the desembolsos for the released competence; the overload below takes an explicit one.
	return desembolsoBO.listar(super.getCompetenciaLiberada());
    }

    public List getListaRegistro(int competencia)
	    throws NumberFormatException, SfingeApplicationException,
	    SfingeHibernateException, SfingeBusinessException {
	return desembolsoBO.listar(competencia);
    }

    public String gerarLinha(Object bean) throws SfingeApplicationException,
	    SfingeBusinessException, SfingeHibernateException {
	Desembolso desembolso = (Desembolso) bean;
	super.criarLinha();
	// Width is chosen from this record's own competence, not the one from iniciar: 200712 writes a
	// 4-wide unit code and 200801 a 5-wide one.
	if (desembolso.getCompetencia() >= 200801) {
	    impExpUnidOrcamentaria.setTamanho(5);
	} else {
	    impExpUnidOrcamentaria.setTamanho(4);
	}
	// The unit code and empenho number come from the linked payment's empenho, so a record without
	// a payment or empenho throws here.
	super.addCampo(desembolso.getPagamentoEmpenho().getEmpenho()
		.getCodigoUnidadeOrcamentaria());
	super.addCampo(desembolso.getPagamentoEmpenho().getEmpenho()
		.getNumeroEmpenho());
	
	if (desembolso.getPagamentoEmpenho().getSubempenho()!=null){
		super.addCampo(desembolso.getPagamentoEmpenho()
			.getSubempenho().getNumeroSubempenho());
	}else{
		// The empty string keeps the column count equal to the layout when the payment has no
		// subempenho.
		super.addCampo("");
	}
	
	super.addCampo(desembolso.getPagamentoEmpenho().getDataPagamento());
	super.addCampo(desembolso.getContaContabil().getDataanocriacao());
	super.addCampo(desembolso.getContaContabil().getCodigoconta());
	super.addCampo(desembolso.getValorDesembolso());
	
	// From 201101 on the note is written as the last column; for earlier records the note column
	// is taken out of the layout so line and layout stay in step, and a later record from 201101
	// puts it back.
	if (desembolso.getCompetencia() >= 201101) {
	    // Removing first prevents a second copy in the layout and moves the note behind the value
	    // column before its field is written.
	    super.remove(notaLiquidacaoImpExp);
	    super.add(notaLiquidacaoImpExp);
	super.addCampo(desembolso.getPagamentoEmpenho().getNotaLiquidacao());
	}
	else {
	    super.remove(notaLiquidacaoImpExp);		    
	}
	
	return super.getLinha();
    }

    /**
     * The rule checks delegate to desembolsoBO, which was created in iniciar.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
	desembolsoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
	return desembolsoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) {
	desembolsoBO.verificarRegraNegocioRem(lstErro);
    }

    /**
     * Each lazy getter builds its BO on first use with the session and unit of this instance and
     * then reuses it, so gerarBean does not depend on iniciar for these.
     */
    private ContaContabilBO getContaContabilBO() {
	if (contaContabilBO == null) {
	    contaContabilBO = new ContaContabilBO(super.getSessionID(),
		    super.getIdentificadorUnidadeGestora());
	}
	return contaContabilBO;
    }

    private PagamentoEmpenhoBO getPagamentoEmpenhoBO() {
	if (pagamentoEmpenhoBO == null) {
	    pagamentoEmpenhoBO = new PagamentoEmpenhoBO(super.getSessionID(),
		    super.getIdentificadorUnidadeGestora());
	}
	return pagamentoEmpenhoBO;
    }

    private EmpenhoBO getEmpenhoBO() {
	if (empenhoBO == null) {
	    empenhoBO = new EmpenhoBO(super.getSessionID(),
		    super.getIdentificadorUnidadeGestora());
	}
	return empenhoBO;
    }

    private SubempenhoBO getSubEmpenhoBO() {
	if (subEmpenhoBO == null) {
	    subEmpenhoBO = new SubempenhoBO(super.getSessionID(),
		    super.getIdentificadorUnidadeGestora());
	}
	return subEmpenhoBO;
    }
}

/*
 * Maps contract records to and from the fixed-layout CONTRATO.TXT file. iniciar builds the ordered
 * field layout in the inherited configuration and creates the ContratoBO that handles every query,
 * rule check, unique-key check and insert, so it must run before any other method. gerarLinha
 * writes one Contrato as a line in that same field order. gerarBean reads a parsed field map back
 * into a Contrato, resolves related records through other BOs, and appends validation failures to
 * the caller's error list instead of throwing. Which fields exist depends on the competence,
 * through the isMaiorIgual checks and the competencia thresholds.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe responsável por gerenciar a implementação regras específicas
 * do arquivo CONTRATO.TXT
 */


public class ContratoImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{
    /**
     * Name returned by getNomeArquivoIntermediario.
     */
    public static final String CONTRATO = "CONTRATO.TXT";
    /**
     * Keys used both to declare the layout in iniciar and to read values from the map in
     * gerarBean, so each key must be the same in both places.
     */
    private static final String CAMPO_NUMERO_CONTRATO = "numeroContrato";
    private static final String CAMPO_NUMERO_CONTRATO_SUPERIOR = "numeroContratoSuperior";
    /**
     * Non-final and per instance because iniciar chooses the key by year; it stays null until
     * iniciar runs, so gerarBean called earlier would read the map with a null key.
     */
    private String CAMPO_NUMERO_PROCESSO_LICITATORIO;
    private static final String CAMPO_DESCRICAO_OBJETIVO = "descricaoObjetivo";
    private static final String CAMPO_NOME_RESPONSAVEL = "nomeResponsavel";
    private static final String CAMPO_CODIGO_TIPO_PESSOA = "codigoTipoPessoa";
    private static final String CAMPO_CODIGO_CIC_CONTRATADO = "codigoCicContratado";
    private static final String CAMPO_NOME_CONTRATADO = "nomeContratado";
    private static final String CAMPO_DATA_ASSINATURA = "dataAssinatura";
    private static final String CAMPO_DATA_VENCIMENTO = "dataVencimento";
    private static final String CAMPO_VALOR_CONTRATO = "valorContrato";
    private static final String CAMPO_NUMERO_AUTORIZACAO = "numeroAutorizacao";
    private static final String CAMPO_DATA_AUTORIZACAO = "dataAutorizacao";
    private static final String CAMPO_VALOR_GARANTIA_EXECUCAO = "valorGarantiaExecucao";
    private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
    /**
     * Session and managing unit go to the base class and are reused to build every BO this class
     * creates.
     */
    public ContratoImpExpBO(String sessionID, int identificadorUnidadeGestora)
    {
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * Built once in the static block and shared by all instances, so the object that iniciar adds
     * to the layout is the same one that gerarLinha later passes to remove.
     */
    private static final ImpExpConfig numeroEmpenho;
    static {
    	numeroEmpenho = new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_CARACTER, 100, false, false );
    }
    /**
     * Created in iniciar; every delegating method below dereferences it, so each one needs iniciar
     * to have run first.
     */
    private ContratoBO contratoBO;
    @Override
    public void iniciar() throws ImpExpException
    {
    	contratoBO = new ContratoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        
        // mudanca de numero do processo licitatorio para numero do edital
        if(isMaiorIgual2011()) {
        	CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroEdital";
        } else {
        	CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
        }
        // The order of these add calls is the column order: gerarLinha must call addCampo in
        // exactly this sequence. For example, the third column is the process number, under
        // whichever key was chosen above.
        super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO_SUPERIOR, ImpExpConfig.TIPO_CARACTER, 16, false, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, false, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_OBJETIVO, ImpExpConfig.TIPO_CARACTER, 255, true, false));
        super.add(new ImpExpConfig(CAMPO_NOME_RESPONSAVEL, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PESSOA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_CONTRATADO, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, false));
        super.add(new ImpExpConfig(CAMPO_NOME_CONTRATADO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_ASSINATURA, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_VENCIMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_CONTRATO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_AUTORIZACAO, ImpExpConfig.TIPO_CARACTER, 16, false, false));
        super.add(new ImpExpConfig(CAMPO_DATA_AUTORIZACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_GARANTIA_EXECUCAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
        // The empenho column comes last and only from 2009 on, matching the last addCampo in
        // gerarLinha.
        if(isMaiorIgual2009()) {
        	super.add(numeroEmpenho);
        }
        
    }

    /**
     * Returns the records of the competence released in the base class; the overload below takes
     * an explicit competence instead.
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        return contratoBO.getContratoPorCompetencia(super.getCompetenciaLiberada());
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro)
    {
        contratoBO.verificarRegraNegocioRem(bean,lstErro);
    }

    public boolean verificarRegraIndividual()
    {
        return contratoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException
    {
        contratoBO.verificarRegraNegocioRem(lstErro)	;
    }

    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        return contratoBO.getContratoPorCompetencia(competencia);
    }

    /**
     * criarLinha must come first to start a fresh line; each addCampo then fills the next
     * configured column, and getLinha returns the result.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
    {
        Contrato contrato = (Contrato) bean;
        
        super.criarLinha();
        
        super.addCampo(contrato.getNumeroContrato());        
        // A contract without a superior still gets an empty column, so later fields do not shift.
        if(contrato.getContratoSuperior() != null) {
            super.addCampo(contrato.getContratoSuperior().getNumeroContrato());
        } else {
            super.addCampo("");
        }
        // Se o numero do processo licitatorio de outra UG foi preenchido
        // usar esse numero. Caso contrario usar numero do processo licitatorio
        if(contrato.getProcessoLicitatorioOutraUG() != null && contrato.getProcessoLicitatorioOutraUG().length() > 0)
        {
        	// A process number from another unit, which gerarBean stores as plain text, takes
        	// precedence over the linked ProcessoLicitatorio; with neither present the column is
        	// empty.
        	super.addCampo(contrato.getProcessoLicitatorioOutraUG());
        }
        else
        {
            super.addCampo(contrato.getProcessoLicitatorio() != null ? contrato.getProcessoLicitatorio().getNumeroProcessoLicitatorio() : "");
        }
        super.addCampo(contrato.getDescricaoObjetivo());
        super.addCampo(contrato.getNomeResponsavelJuridico());
        // getTipoPessoaContratado is dereferenced without a null check, so every exported contract
        // needs a person type.
        super.addCampo(contrato.getTipoPessoaContratado().getCodigoTipoPessoa());
        super.addCampo(contrato.getCodigoCicContratado());
        super.addCampo(contrato.getNomeContratado());
        super.addCampo(contrato.getDataAssinatura());
        super.addCampo(contrato.getDataVencimento());
        super.addCampo(contrato.getValorContrato());
        // a partir de 201201 os campos 'numeroAutorizacaoOrgaoEstadual', 'dataAutorizacaoOrgaoEstadual'
        // e 'valorGarantiaExecucao' devem ser vazios
        if(contrato.getCompetencia() >= 201201)
        {
            // Three nulls keep the column count equal to the layout. For example, competencia
            // 201112 still exports the authorization number, date and guarantee, while 201201
            // writes nulls in their place.
            super.addCampo(null);
            super.addCampo(null);
            super.addCampo(null);
        }
        else
        {
            super.addCampo(contrato.getNumeroAutorizacaoOrgaoEstadual());
            super.addCampo(contrato.getDataAutorizacaoOrgaoEstadual());
            super.addCampo(contrato.getValorGarantiaExecucao());
        }
    	// For example, competencia 200901 writes the empenho; 200812 writes no value and instead
    	// removes the shared empenho config from the layout.
    	if(contrato.getCompetencia() >= 200901) {
    		super.addCampo(contrato.getNumeroEmpenho());
    	} else {
    		super.remove(numeroEmpenho);
    	}
        return super.getLinha();
    }

    /**
     * Left empty; nothing created in iniciar is released here.
     */
    public void finalizar() throws ImpExpException
    {
        //nenhuma implementacao necessária
    }

    public String getNomeArquivoIntermediario()
    {
        return CONTRATO;
    }

    /**
     * Reads each field from the map and resolves person type, legal texts, superior contract and
     * bidding process through their BOs. Each problem is added to lstErro as a
     * SfingeBusinessException, so one record can report several errors. The Contrato is built and
     * returned even when errors were found.
     */
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        // New BOs on every call, bound to the same session and unit as this instance.
        TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        Contrato contrato = new Contrato();
        
        String numeroContrato = super.getValorString(map,CAMPO_NUMERO_CONTRATO);
        String numeroContratoSuperior = super.getValorString(map,CAMPO_NUMERO_CONTRATO_SUPERIOR);
        // Uses the key chosen in iniciar, so from 2011 the value comes from the edital field.
        String numeroProcessoLicitatorio = super.getValorString(map,CAMPO_NUMERO_PROCESSO_LICITATORIO);
        // Stays null unless the number is accepted below as another unit's process.
        String numeroProcessoLicitatorioOutraUG = null;
        String descricaoObjetivo = super.getValorString(map,CAMPO_DESCRICAO_OBJETIVO);
        String nomeResponsavel = super.getValorString(map,CAMPO_NOME_RESPONSAVEL);
        long codigoTipoPessoa = super.getValorLong(map,CAMPO_CODIGO_TIPO_PESSOA);
        long codigoCicContratado = super.getValorLong(map,CAMPO_CODIGO_CIC_CONTRATADO);
        String nomeContratado = super.getValorString(map,CAMPO_NOME_CONTRATADO);
        Date dataAssinatura = super.getValorDate(map,CAMPO_DATA_ASSINATURA);
        Date dataVencimento = super.getValorDate(map,CAMPO_DATA_VENCIMENTO);
        double valorContrato = super.getValorDouble(map,CAMPO_VALOR_CONTRATO);
        // These defaults are kept from 2012 on, because those three columns are then not read.
        String numeroAutorizacao = "";
        Date dataAutorizacao = null;
        double valorGarantia = 0;
        
        // The released competence, not a value from the record, is stamped on the bean and used in
        // the signature-date check.
        long competencia = super.getCompetenciaLiberada();
        String numeroEmpenho = null;
        
        if(isMaiorIgual2009()) {
        	// Trimmed here, and trimmed again before setNumeroEmpenho, where a blank value becomes
        	// null.
        	numeroEmpenho = super.getValorString(map, CAMPO_NUMERO_EMPENHO).trim();
        }
        
        if(!isMaiorIgual2012())
        {
	        numeroAutorizacao = super.getValorString(map,CAMPO_NUMERO_AUTORIZACAO);
	        dataAutorizacao = super.getValorDate(map,CAMPO_DATA_AUTORIZACAO);
	        valorGarantia = super.getValorDouble(map,CAMPO_VALOR_GARANTIA_EXECUCAO);
        }
               
        // Verificando se a data se encontra dentro do periodo da competencia
        super.verificarData(dataAssinatura, "Assinatura do contrato", lstErro);
        super.verificarData(dataVencimento, "Vencimento do contrato", lstErro);
        // From 2012 on, dataAutorizacao is still null here because the field was not read.
        super.verificarData(dataAutorizacao, "Autorizacao do Órgão Estadual", lstErro);
        
        TipoPessoa tipoPessoaBean = tipoPessoaBO.getChaveUnica(codigoTipoPessoa);
        // This lookup and the superior-contract lookup pass the same type code 8L, so a number
        // only matches legal texts of that type; a missing main text adds error 7010.
        TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroContrato, 8L);
        super.verificarBean(textoJuridicoBean, 7010L,lstErro);
        
        // No error is added when the superior text is not found; the superior contract is simply
        // left null.
        TextoJuridico textoJuridicoContratoSuperior = textoJuridicoBO.getChaveUnica(numeroContratoSuperior, 8L);
        
        Contrato contratoSuperiorBean = null;
        ProcessoLicitatorio processoLicitatorioBean = null;
        
        if(textoJuridicoContratoSuperior != null)
        {
            // The superior Contrato is then looked up by the text's id, and error 1563 is added if
            // it is not found.
            contratoSuperiorBean = contratoBO.getChaveUnica(textoJuridicoContratoSuperior.getId(),null);
            super.verificarBean(contratoSuperiorBean,1563L,lstErro);
        }
        
        // verificando se data assinatura maior que fim do periodo da competencia
        if((dataAssinatura != null) && 
            (Util.isDataMaiorFimPeriodoCompetencia(
                (int)competencia, dataAssinatura)))
        {
            lstErro.add(new SfingeBusinessException(51461L));
        }
        
        // A blank number skips every process check and leaves both the bean and the other-unit
        // number null.
        if (!"".equals(numeroProcessoLicitatorio)) {
        	if(isMaiorIgual2010()) {
                // From 2010 on, the other-unit format is checked for every unit.
                if(Contrato.verificaSePossuiJogoVelhaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)) {
                    // A valid other-unit number is kept only as text, and no ProcessoLicitatorio
                    // is looked up.
                    if(Contrato.validaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)) {
                    	numeroProcessoLicitatorioOutraUG = numeroProcessoLicitatorio;
                    } else {
                        // An invalid other-unit number gets one of three errors: 51327 when
                        // Contrato.UGinvalidaParaProcessoLicitatorioOutraUG is true, otherwise
                        // 1021 for a six-character number and 51326 for any other length.
                        if(Contrato.UGinvalidaParaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)) {
                            lstErro.add(new SfingeBusinessException(51327L));
                        } else {
                            if(numeroProcessoLicitatorio.length() == 6) {
                                lstErro.add(new SfingeBusinessException(1021L));
                            } else {
                                lstErro.add(new SfingeBusinessException(51326L));
                            }
                        }
                    }
                } else {
                    // A number without the other-unit format must match a local process, or error
                    // 1021 is added.
                    processoLicitatorioBean = 
                    	processoLicitatorioBO.getChaveUnica(numeroProcessoLicitatorio);
                    super.verificarBean(processoLicitatorioBean,1021L,lstErro);
                }
            } else {
                // Before 2010, the other-unit format is accepted only for a state modular unit
                // from 2008 on. For example, a non-modular unit in 2009 always takes the local
                // lookup, even for a number in the other-unit format.
                if(!(this.isUGEstadualModular() && isMaiorIgual2008() &&
                	Contrato.verificaSePossuiJogoVelhaProcessoLicitatorioOutraUG(
                    numeroProcessoLicitatorio))) {
                	processoLicitatorioBean = 
                	processoLicitatorioBO.getChaveUnica(numeroProcessoLicitatorio);
                    super.verificarBean(processoLicitatorioBean,1021L,lstErro);
                } else {
                    // Numbers are classified the same way as in the 2010 branch, with the same
                    // three error codes.
                    if(Contrato.validaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)) { 
                    	numeroProcessoLicitatorioOutraUG = 
                    		numeroProcessoLicitatorio;
                    } else {
                        if(Contrato.UGinvalidaParaProcessoLicitatorioOutraUG(
                            numeroProcessoLicitatorio)) {
                            lstErro.add(new SfingeBusinessException(51327L));
                        } else {
                            if(numeroProcessoLicitatorio.length() == 6) {
                                lstErro.add(new SfingeBusinessException(1021L));
                            } else {
                                lstErro.add(new SfingeBusinessException(51326L));
                            }
                        }
                    }
                }
            }
        }
        
        // The person type is checked last, with error 1651; it is still set on the bean below even
        // when null.
        super.verificarBean(tipoPessoaBean,1651L,lstErro);
                
        contrato.setCodigoCicContratado(codigoCicContratado);
        contrato.setDataAssinatura(dataAssinatura);
        contrato.setDataAutorizacaoOrgaoEstadual(dataAutorizacao);
        contrato.setDataVencimento(dataVencimento);
        contrato.setDescricaoObjetivo(descricaoObjetivo);
        contrato.setNomeContratado(nomeContratado);
        contrato.setNomeResponsavelJuridico(nomeResponsavel);
        contrato.setNumeroAutorizacaoOrgaoEstadual(numeroAutorizacao);
        contrato.setNumeroContrato(numeroContrato);
        contrato.setValorGarantiaExecucao(valorGarantia);
        contrato.setValorContrato(valorContrato);
        contrato.setTipoPessoaContratado(tipoPessoaBean);
        contrato.setTextoJuridico(textoJuridicoBean);
        contrato.setProcessoLicitatorio(processoLicitatorioBean);
        contrato.setProcessoLicitatorioOutraUG(numeroProcessoLicitatorioOutraUG);
        contrato.setContratoSuperior(contratoSuperiorBean);
        // Narrowed from long to int, matching the int competencia that gerarLinha compares against
        // its thresholds.
        contrato.setCompetencia((int)competencia);
                        
    	if(isMaiorIgual2009()) {
    		// A blank or whitespace-only empenho is stored as null; before 2009 this setter is not
    		// called at all.
    		contrato.setNumeroEmpenho(numeroEmpenho == null 
    				|| numeroEmpenho.trim().equals("") 
    				? null : numeroEmpenho.trim());
    	}
        return contrato;
    }

    /**
     * Handed to ContratoBO, as are the import rule check and the insert below, all of which rely
     * on the instance built in iniciar.
     */
    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
    {
        contratoBO.verificarChaveUnica(bean);
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException
    {
        contratoBO.verificarRegraImportacao(bean,lstErro);
    }

    /**
     * Persists the bean built by gerarBean through ContratoBO's import insert.
     */
    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        contratoBO.insereImportacao(bean);
    }
}

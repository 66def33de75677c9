/*
 * Maps accounting accounts (ContaContabil) to and from the CONTACONTABIL.TXT intermediate file.
 * iniciar creates the ContaContabilBO and registers thirteen field layouts. On export,
 * getListaRegistro lists the accounts of a competência and gerarLinha writes each account in that
 * same field order. On import, gerarBean turns a parsed field map into a bean, resolving account
 * type, balance nature, standard-list entry and superior account through lookups built on first
 * use; the bean can then go to verificarChaveUnica, verificarRegraNegocioImp and incluir, which
 * delegate to ContaContabilBO. finalizar drops the lookup caches.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.NaturezaSaldo;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.elencoContaPadrao.ElencoContaPadraoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.naturezaSaldo.NaturezaSaldoBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContaContabilImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    /**
     * Name of the intermediate file handled here, returned by getNomeArquivoIntermediario and
     * public so other code can refer to it.
     */
    public static final String CONTACONTABIL = "CONTACONTABIL.TXT";
    /**
     * Each of these keys is both the layout name registered in iniciar and the key under which
     * gerarBean reads that field from the parsed map.
     */
    private static final String CAMPO_ANO_CRIACAO = "anoCriacao";
    private static final String CAMPO_CODIGO_CONTA = "codigoConta";
    private static final String CAMPO_TIPO_CONTA_CONTABIL = "tipoContaContabil";
    private static final String CAMPO_NOME_CONTA = "nomeConta";
    private static final String CAMPO_DESCRICAO_CONTA = "descricaoConta";
    private static final String CAMPO_INDICATIVO_CONTA_ANALITICA = "indicativoContaAnalitica";
    private static final String CAMPO_NUMERO_NIVEL = "numeroNivel";
    private static final String CAMPO_TIPO_NATUREZA_SALDO = "tipoNaturezaSaldo";
    private static final String CAMPO_NUMERO_SEQUENCIAL_CONTA_PADRAO = "numeroSequencial";
    private static final String CAMPO_CODIGO_CONTA_SINTETICA = "codigoContaSintetica";
    private static final String CAMPO_CODIGO_BANCO = "codigoBanco";
    private static final String CAMPO_CODIGO_AGENCIA_BANCARIA = "codigoAgenciaBancaria";
    private static final String CAMPO_CODIGO_CONTA_BANCARIA = "codigoContaBancaria";
    /**
     * Main delegate for listing, validation and insertion; it stays null until iniciar runs, so
     * every IRemConfigBO and import method here needs iniciar to have been called first.
     */
    private ContaContabilBO contaContabilBO;
    /**
     * Separate instance used only to find superior accounts, created on first need by
     * getContaContabilSuperiorBO and not cleared by finalizar.
     */
    private ContaContabilBO contaContabilSuperiorBO;
    /**
     * Lookup maps keyed by Integer codes, filled on first use by the getters below and set back to
     * null by finalizar so the next run reloads them.
     */
    private HashMap instanceElencoContaPadraoBO = null;
    private HashMap instanceNaturezaSaldoBO = null;
    /**
     * Account-type cache tied to the competência released at the moment it is first built; a later
     * competência is only picked up after finalizar clears it.
     */
    private TabelaBasicaCacheBO instanceTipoContaContabilBO;

    // --------------------- CONSTRUTOR -------------------->
    public ContaContabilImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    // --------------------- MÉTODOS -------------------->   
    /*
     * IRemConfigBO
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // Exports the accounts of the currently released competência; the overload further down
        // takes the competência as an argument.
        return contaContabilBO.getContaContabilPorCompetenciaRelat(super.getCompetenciaLiberada());
    }

    /**
     * The validation methods pass straight through to ContaContabilBO, which holds both the
     * per-bean and the whole-list rules.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        contaContabilBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
        return contaContabilBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        contaContabilBO.verificarRegraNegocioRem(lstErro);
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#getListaRegistro(int)
     */
    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        return contaContabilBO.getContaContabilPorCompetenciaRelat(competencia);
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#gerarLinha(java.lang.Object)
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {
        // Field order here must match the order of the add calls in iniciar, since both describe
        // the same line.
        ContaContabil contacontabil = (ContaContabil) bean;
        super.criarLinha();
        super.addCampo(contacontabil.getDataanocriacao());
        super.addCampo(contacontabil.getCodigoconta());
        // Type and balance nature are written as their codes, so both relations must be set on
        // every exported account.
        super.addCampo(contacontabil.getTipocontacontabil().getCodigotipocontacontabil());
        super.addCampo(contacontabil.getNomeconta());
        super.addCampo(contacontabil.getDescricaoconta());
        super.addCampo(contacontabil.isIndicativocontaanalitica());
        super.addCampo(contacontabil.getNumeronivel());
        super.addCampo(contacontabil.getNaturezasaldo().getCodigonaturezasaldo());

        // A missing standard-list entry is written as 0, which gerarBean treats as no entry
        // because it only looks one up for a non-zero sequence number.
        if (contacontabil.getElencocontapadrao() == null) {
            super.addCampo(0);
        } else {
            super.addCampo(contacontabil.getElencocontapadrao().getNumerosequencial());
        }
        // An account without a superior is written with an empty account code.
        if (contacontabil.getContasuperior() == null) {
            super.addCampo("");
        } else {
            super.addCampo(contacontabil.getContasuperior().getCodigoconta());
        }

        super.addCampo(contacontabil.getCodigobanco());
        super.addCampo(contacontabil.getCodigoagenciabancaria());
        super.addCampo(contacontabil.getCodigocontabancaria());
        return super.getLinha();
    }

    /*
     * ImpExpConfigBO
     */
    public void iniciar() throws ImpExpException {
        // The delegate is created before the layouts; the order of the add calls fixes the field
        // order, e.g. the 4-digit creation year first and the 10-character bank account last.
        contaContabilBO = new ContaContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        // Only the first two layouts, creation year and account code, pass true as the last flag.
        super.add(new ImpExpConfig(CAMPO_ANO_CRIACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA, ImpExpConfig.TIPO_CARACTER, 50, true, true));
        super.add(new ImpExpConfig(CAMPO_TIPO_CONTA_CONTABIL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_NOME_CONTA, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_CONTA, ImpExpConfig.TIPO_CARACTER, 255, false, false));
        super.add(new ImpExpConfig(CAMPO_INDICATIVO_CONTA_ANALITICA, ImpExpConfig.TIPO_LOGICO, 1, true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_NIVEL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_TIPO_NATUREZA_SALDO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_CONTA_PADRAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_SINTETICA, ImpExpConfig.TIPO_CARACTER, 50, false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_BANCO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_AGENCIA_BANCARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_BANCARIA, ImpExpConfig.TIPO_CARACTER, 10, false, false));
    }

    /**
     * Only the three lookup caches are released; both ContaContabilBO instances are kept.
     */
    public void finalizar() throws ImpExpException {
        instanceTipoContaContabilBO = null;
        instanceElencoContaPadraoBO = null;
        instanceNaturezaSaldoBO = null;
    }

    public String getNomeArquivoIntermediario() {
        return CONTACONTABIL;
    }

    public TabelaBasicaCacheBO getTipoContaContabilCacheBO() throws SfingeHibernateException,
            SfingeApplicationException, SfingeBusinessException {
        // Built once from the released competência and reused for every imported line until
        // finalizar.
        if (instanceTipoContaContabilBO == null) {
            String sessionID = super.getSessionID();
            instanceTipoContaContabilBO = new TabelaBasicaCacheBO(sessionID, Tipocontacontabil.class,
                    super.getCompetenciaLiberada());
        }
        return instanceTipoContaContabilBO;
    }

    public HashMap getNaturezaSaldoCached() {
        // Loaded from NaturezaSaldoBO on the first call; keys are Integer codes, matching the
        // lookup in gerarBean.
        if (instanceNaturezaSaldoBO == null) {
            instanceNaturezaSaldoBO = new NaturezaSaldoBO(sessionID).getCache();
        }
        return instanceNaturezaSaldoBO;
    }

    public HashMap getElencoContaPadraoCached() {
        if (instanceElencoContaPadraoBO == null) {
            instanceElencoContaPadraoBO = new ElencoContaPadraoBO(sessionID).getCache();
        }
        return instanceElencoContaPadraoBO;
    }

    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // The managing unit is only consulted inside the standard-list branch below.
        UnidadeGestoraBO unidadeGestoraBO = new UnidadeGestoraBO(super.getSessionID());
        ContaContabil contacontabil = new ContaContabil();
        int anoCriacao = super.getValorInt(map, CAMPO_ANO_CRIACAO);
        String codigoConta = super.getValorString(map, CAMPO_CODIGO_CONTA);
        int tipoContaContabil = super.getValorInt(map, CAMPO_TIPO_CONTA_CONTABIL);
        String nomeConta = super.getValorString(map, CAMPO_NOME_CONTA);
        String descricaoConta = super.getValorString(map, CAMPO_DESCRICAO_CONTA);
        boolean indicativoContaAnalitica = super.getValorBoolean(map, CAMPO_INDICATIVO_CONTA_ANALITICA);
        int numeroNivel = super.getValorInt(map, CAMPO_NUMERO_NIVEL);
        int tipoNaturezaSaldo = super.getValorInt(map, CAMPO_TIPO_NATUREZA_SALDO);
        int numeroSequencial = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL_CONTA_PADRAO);
        String codigoContaSintetica = super.getValorString(map, CAMPO_CODIGO_CONTA_SINTETICA);
        int codigoBanco = super.getValorInt(map, CAMPO_CODIGO_BANCO);
        int codigoAgencia = super.getValorInt(map, CAMPO_CODIGO_AGENCIA_BANCARIA);
        String codigoContaBancaria = super.getValorString(map, CAMPO_CODIGO_CONTA_BANCARIA);
        // Read as long and narrowed to int when stored on the bean.
        long competencia = super.getCompetenciaLiberada();
        // The type is looked up by its code in the cached table; the result may be null and is
        // checked further down.
        Tipocontacontabil tipocontacontabilBean = (Tipocontacontabil) getTipoContaContabilCacheBO().get(
                tipoContaContabil);
        NaturezaSaldo naturezasaldoBean = (NaturezaSaldo) getNaturezaSaldoCached().get(new Integer(tipoNaturezaSaldo));
        ElencoContaPadrao elencocontapadraoBean = null;
        ContaContabil contacontabilBean = null;

        // A standard-list entry is looked up only for analytic accounts with a non-zero sequence
        // number, and only when the unit's application type is neither 7 nor 8; otherwise the
        // entry stays null. Example: sequence 12, analytic, type 3 looks up key 12 and checks the
        // result with code 51121.
        if (numeroSequencial != 0 && indicativoContaAnalitica) {
            TipoAplicacao tipoAplicacao = new TipoAplicacao(unidadeGestoraBO.get(super
                    .getIdentificadorUnidadeGestora()));

            if (tipoAplicacao.getTipoAplicacao() != 7) {
                if (tipoAplicacao.getTipoAplicacao() != 8) {
                    elencocontapadraoBean = (ElencoContaPadrao) getElencoContaPadraoCached()
                            .get(new Integer(numeroSequencial));
                    super.verificarBean(elencocontapadraoBean, 51121, lstErro);
                }
            }
        }

        // PEGA A CONTA CONTABIL MAIS ATUAL
        List list = getContaContabilSuperiorBO().getContaContabilPorContaSintetica(codigoContaSintetica);
        // The first candidate is taken, then replaced by each later entry with a strictly newer
        // creation year, so the most recent one is kept. An empty list leaves the superior null.
        for (int i = 0; i < list.size(); i++) {
            if (contacontabilBean == null) {
                contacontabilBean = (ContaContabil) list.get(i);
            }

            if (contacontabilBean != null) {
                // The strict comparison keeps the earlier entry when two share the same year; e.g.
                // years 2008, 2010, 2010 keep the first 2010 account.
                if (contacontabilBean.getDataanocriacao() < ((ContaContabil) list.get(i)).getDataanocriacao()) {
                    contacontabilBean = (ContaContabil) list.get(i);
                }
            }
        }

        // The lookups are checked only after all of them are done, each with its own code, so a
        // single line can add several entries to lstErro.
        super.verificarBean(tipocontacontabilBean, 1634, lstErro);
        super.verificarBean(naturezasaldoBean, 1638, lstErro);
        // Level-1 accounts skip the superior-account check, so a missing superior is accepted only
        // at that level.
        if (numeroNivel != 1) {
            super.verificarBean(contacontabilBean, 20186, lstErro);
        }

        // Bank data is kept only for account types 1 and 2; for any other type the three bank
        // fields become 0, 0 and an empty string, whatever the file held.
        if ((tipoContaContabil == 1) || (tipoContaContabil == 2)) {

        } else {
            codigoBanco = 0;
            codigoAgencia = 0;
            codigoContaBancaria = "";
        }

        // The bean is filled from the values read above, including lookup results that may be
        // null.
        contacontabil.setDataanocriacao(anoCriacao);
        contacontabil.setCodigoconta(codigoConta);
        contacontabil.setTipocontacontabil(tipocontacontabilBean);
        contacontabil.setNomeconta(nomeConta);
        contacontabil.setDescricaoconta(descricaoConta);
        contacontabil.setIndicativocontaanalitica(indicativoContaAnalitica);
        contacontabil.setNumeronivel(numeroNivel);
        contacontabil.setNaturezasaldo(naturezasaldoBean);
        contacontabil.setElencocontapadrao(elencocontapadraoBean);
        contacontabil.setContasuperior(contacontabilBean);
        contacontabil.setCodigobanco(codigoBanco);
        contacontabil.setCodigoagenciabancaria(codigoAgencia);
        contacontabil.setCodigocontabancaria(codigoContaBancaria);
        contacontabil.setCompetencia((int) competencia);
        return contacontabil;
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        contaContabilBO.verificarChaveUnica(bean);
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
            SfingeApplicationException {
        contaContabilBO.verificarRegraImportacao(bean, lstErro);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        contaContabilBO.insereImportacao(bean);
    }

    //--------------------------------- UTILIDADE -------------------------->
    private ContaContabilBO getContaContabilSuperiorBO() {
        // Created once and reused for every superior-account search during the import.
        if (contaContabilSuperiorBO == null) {
            contaContabilSuperiorBO = new ContaContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return contaContabilSuperiorBO;
    }

}

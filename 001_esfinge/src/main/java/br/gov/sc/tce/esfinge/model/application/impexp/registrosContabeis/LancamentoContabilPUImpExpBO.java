/*
 * Maps accounting entries (LancamentoContabilPlanoUnico) to and from the intermediate text file
 * LANCAMENTOCONTABILPLANOUNICO.TXT. iniciar registers the field layout, gerarLinha writes one bean
 * as a line in that same field order, and gerarBean turns a parsed field map back into a bean
 * while checking account, type and current-account rules. Uniqueness checks, business checks,
 * listing and insertion go to a LancamentoContabilPUBO that is created on first use. Two trailing
 * fields, the reversal flag and the account system, exist only when isMaiorIgual("2013") holds, so
 * iniciar, gerarLinha and gerarBean must apply that same test. Lookup helpers are created on first
 * use and kept on the instance until finalizar drops two of them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class LancamentoContabilPUImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    /**
     * File name returned by getNomeArquivoIntermediario, so it names the intermediate file this
     * class reads and writes.
     */
    public static final String LANCAMENTO_CONTABIL_PLANO_UNICO = "LANCAMENTOCONTABILPLANOUNICO.TXT";

    /**
     * The field names below are registered as layouts in iniciar and read back as keys of the
     * parsed map in gerarBean, so a name must match in both places.
     */
    private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";

    private static final String CAMPO_CONTA_CORRENTE_CONTABIL = "contaCorrenteContabil";

    private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";

    private static final String CAMPO_NUMERO_CONTROLE = "numeroControle";

    private static final String CAMPO_NUMERO_SEQUENCIAL = "numeroSequencial";

    private static final String CAMPO_TIPO_LANCAMENTO = "tipoLancamento";

    private static final String CAMPO_DATA_LANCAMENTO = "dataLancamento";

    private static final String CAMPO_VALOR_LANCAMENTO = "valorLancamento";

    private static final String CAMPO_HISTORICO = "historico";

    /**
     * The key text is "estornoLancamento", not the constant's name, so the layout and the map use
     * that shorter spelling.
     */
    private static final String CAMPO_INDICATIVO_ESTORNO_LANCAMENTO = "estornoLancamento";

    private static final String CAMPO_SISTEMA_CONTAS = "sistemaContas";

    /**
     * Created by getLancamentoContabilPUBO on first use, and every delegated check, listing and
     * insert goes through that one instance.
     */
    private LancamentoContabilPUBO lancamentoContabilPUBO;

    /**
     * Lookup cache over the movement-type table, built on first use and cleared in finalizar.
     */
    private TabelaBasicaCacheBO instanceTipoMovimentoContabilBO;

    private TabelaBasicaCacheBO instanceTipoContaContabilBO;

    /**
     * Built on first use by getContaContabilPUBO and cleared in finalizar, so the next call after
     * finalizar builds a fresh one.
     */
    private ContaContabilPUBO instanceContaContabilPUBO = null;

    private TabelaBasicaCacheBO instanceTipoLancamentoBO;

    private TabelaBasicaCacheBO instanceSistemaContasBO;

    /**
     * The static class references are shared by all instances and filled the first time a cache
     * getter loads its class by name, so later instances skip Class.forName.
     */
    static Class tipoMovimentoContabilClass;

    static Class tipoContaContabilClass;

    static Class tipoLancamentoClass;

    static Class sistemaContasClass;


    public LancamentoContabilPUImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Lists the entries of the competence released in the superclass; the overload below takes the
     * competence as an argument instead.
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        return getLancamentoContabilPUBO().listLancamentoContabilPU(super.getCompetenciaLiberada());
    }

    /**
     * Per-bean check for the submission, passed on unchanged; problems are collected in lstErro.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        getLancamentoContabilPUBO().verificarRegraNegocioRem(bean, lstErro);
    }

    /**
     * Passes on the question of whether checks run bean by bean, answered entirely by
     * LancamentoContabilPUBO.
     */
    public boolean verificarRegraIndividual() {
        return getLancamentoContabilPUBO().verificarRegraIndividual();
    }

    /**
     * Check over the whole submission with no single bean, passed on unchanged.
     */
    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        getLancamentoContabilPUBO().verificarRegraNegocioRem(lstErro);
    }

    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return getLancamentoContabilPUBO().listLancamentoContabilPU(competencia);
    }

    /**
     * A bean of any other type fails the cast with ClassCastException.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        LancamentoContabilPlanoUnico lancamentoContabilPU = ((LancamentoContabilPlanoUnico) (bean));
        // criarLinha must start the line before any addCampo, and the fields are added in the
        // order iniciar registered them, so both lists must change together.
        super.criarLinha();
        super.addCampo(lancamentoContabilPU.getNumeroControle());
        super.addCampo(lancamentoContabilPU.getNumeroSequencial());
        super.addCampo(lancamentoContabilPU.getDataLancamento());
        // The account column carries the receita/despesa code when gerarBean stored one, otherwise
        // the plan account's formatted code.
        super.addCampo(gerarCodigoContaContabilPlanoUnico(lancamentoContabilPU.getContaContabilPlanoUnico(), lancamentoContabilPU.getCodigoContaReceitaDespesa()));
        super.addCampo(lancamentoContabilPU.getContaCorrente());
        super.addCampo(lancamentoContabilPU.getTipoLancamento().getCodigotipolancamento());
        super.addCampo(lancamentoContabilPU.getTipoMovimentoContabil().getCodigotipomovimentocontabil());
        super.addCampo(lancamentoContabilPU.getHistorico());
        super.addCampo(lancamentoContabilPU.getValorLancamento());

        // The two trailing columns are written only under the same condition iniciar uses to
        // declare them.
        if (isMaiorIgual("2013")) {

            super.addCampo(lancamentoContabilPU.getIndicativoEstornoLancamento());

            // A missing account system becomes an empty column, which keeps the column count equal
            // to the registered layout.
            if (lancamentoContabilPU.getSistemaContas() != null)
                super.addCampo(new StringBuffer(String.valueOf(lancamentoContabilPU.getSistemaContas().getCodigoSistemaContas())).toString());

            else
                super.addCampo("");
        }

        return super.getLinha();
    }

    /**
     * With codigoReceitaDespesa null, the account's getCodigoFormatado is used; with a value, for
     * example 7, ContaContabilPlanoUnico.formataCodigo(7) gives the text instead.
     */
    private String gerarCodigoContaContabilPlanoUnico(ContaContabilPlanoUnico contaContabilPU, Integer codigoReceitaDespesa) {
        return codigoReceitaDespesa != null ? ContaContabilPlanoUnico.formataCodigo(codigoReceitaDespesa.intValue()) : contaContabilPU.getCodigoFormatado();
    }

    @Override
    public void iniciar() throws ImpExpException {
        // Declared widths: 16, 8, 8, 21, 50, 2, 2, 150 and 16, which sum to 273, or 275 with the
        // two 1-wide fields added from 2013 on.
        super.add(new ImpExpConfig(CAMPO_NUMERO_CONTROLE, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL, ImpExpConfig.TIPO_VALOR_INTEIRO, 8, true, true));
        super.add(new ImpExpConfig(CAMPO_DATA_LANCAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 21, true, false));
        super.add(new ImpExpConfig(CAMPO_CONTA_CORRENTE_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, false, false));
        super.add(new ImpExpConfig(CAMPO_TIPO_LANCAMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_HISTORICO, ImpExpConfig.TIPO_CARACTER, 150, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_LANCAMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));

        // This gate must match gerarLinha and gerarBean, otherwise lines and layout disagree on
        // column count.
        if (isMaiorIgual("2013")) {
            super.add(new ImpExpConfig(CAMPO_INDICATIVO_ESTORNO_LANCAMENTO, ImpExpConfig.TIPO_LOGICO, 1, true, false));
            super.add(new ImpExpConfig(CAMPO_SISTEMA_CONTAS, ImpExpConfig.TIPO_CARACTER, 1, false, false));
        }
    }

    @Override
    public void finalizar() throws ImpExpException {
        // Only these two helpers are dropped; the other cached helpers and the static class
        // references stay for later calls.
        instanceContaContabilPUBO = null;
        instanceTipoMovimentoContabilBO = null;
    }

    @Override
    public String getNomeArquivoIntermediario() {
        return LANCAMENTO_CONTABIL_PLANO_UNICO;
    }

    /**
     * Builds the movement-type cache once per instance, for the competence released at the time of
     * the first call.
     */
    public TabelaBasicaCacheBO getTipoMovimentoContabilCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (instanceTipoMovimentoContabilBO == null) {
            String sessionID = super.getSessionID();
            Class c = tipoMovimentoContabilClass;

            if (c == null) {
                try {
                    // Loading by name runs only while the shared static reference is still null.
                    c = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
                } catch (ClassNotFoundException e) {
                    // A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError,
                    // so callers never see it as a declared exception.
                    throw new NoClassDefFoundError(e.getMessage());
                }
                tipoMovimentoContabilClass = c;
            }
            instanceTipoMovimentoContabilBO = new TabelaBasicaCacheBO(sessionID, c, super.getCompetenciaLiberada());
        }
        return instanceTipoMovimentoContabilBO;
    }

    public ContaContabilPUBO getContaContabilPUBO() {

        if (instanceContaContabilPUBO == null) {
            // Uses the inherited sessionID field directly, where the other getters call
            // getSessionID.
            instanceContaContabilPUBO = new ContaContabilPUBO(sessionID, super.getIdentificadorUnidadeGestora());
        }

        return instanceContaContabilPUBO;
    }

    /**
     * Same lazy pattern as the movement-type cache, with its own static class reference.
     */
    public TabelaBasicaCacheBO getTipoContaContabilCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (instanceTipoContaContabilBO == null) {
            String sessionID = super.getSessionID();
            Class c = tipoContaContabilClass;

            if (c == null) {
                try {
                    c = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                tipoContaContabilClass = c;
            }
            instanceTipoContaContabilBO = new TabelaBasicaCacheBO(sessionID, c, super.getCompetenciaLiberada());
        }
        return instanceTipoContaContabilBO;
    }

    /**
     * Builds one entry from a parsed line. Field and lookup problems go into lstErro, while the
     * current-account rules throw SfingeBusinessException and stop the bean at once.
     */
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        LancamentoContabilPlanoUnico lancamentoContabilPU = new LancamentoContabilPlanoUnico();

        // Analisa a conta da receita despesa
        String codigoContaContabilPU = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
        // The code is first completed with the optional elements, then any receita/despesa part is
        // split off, so the later lookup sees only the plan account code.
        codigoContaContabilPU = ContaContabilPUBO.colocaElementosOpcionais(codigoContaContabilPU);

        ContaCorrente contaReceitaDespesa = ContaContabilPUBO.extraiContaReceitaDespesa(codigoContaContabilPU);

        LancamentoContabilPUBO lcPUBO = getLancamentoContabilPUBO();
        // Conta Receita Despesa
        if (contaReceitaDespesa != null) {
            // A receita/despesa part found in the code is validated and its remainder becomes the
            // account code to look up.
            lcPUBO.verificaContaCorrente(contaReceitaDespesa);
            codigoContaContabilPU = ContaContabilPUBO.extraiContaContabilPlanoUnico(codigoContaContabilPU);
        }

        // Read with getRawString, unlike the other text fields, which use getValorString.
        String contaCorrenteContabil = super.getRawString(map, CAMPO_CONTA_CORRENTE_CONTABIL);
        int tipoMovimento = super.getValorInt(map, CAMPO_TIPO_MOVIMENTO);
        int tipoLancamento = super.getValorInt(map, CAMPO_TIPO_LANCAMENTO);
        Date dataLancamento = super.getValorDate(map, CAMPO_DATA_LANCAMENTO);
        double valorLancamento = super.getValorDouble(map, CAMPO_VALOR_LANCAMENTO);
        int numeroSequencial = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL);
        String historico = super.getValorString(map, CAMPO_HISTORICO);
        String numeroControle = super.getValorString(map, CAMPO_NUMERO_CONTROLE);
        int competencia = super.getCompetenciaLiberada();
        // Both stay null before 2013, and a null sistemaContas matters for the 'M' check below.
        Boolean indicativoEstornoLancamento = null;
        String sistemaContas = null;

        if (isMaiorIgual("2013")) {

            indicativoEstornoLancamento = super.getValorObjetoBoolean(map, CAMPO_INDICATIVO_ESTORNO_LANCAMENTO);
            sistemaContas = super.getValorString(map, CAMPO_SISTEMA_CONTAS);
        }

        // Date problems are added to lstErro under the given label instead of being thrown.
        super.verificarData(dataLancamento, "Data do Lançamento Contábil", lstErro);

        ContaContabilPlanoUnico contaContabilPU = getLancamentoContabilPUBO().getContaContabilPlanoUnico(codigoContaContabilPU);
        // Error code 1640 is recorded when no plan account matches; the lines below then call
        // getSistemaContas on the result.
        super.verificarBean(contaContabilPU, 1640L, lstErro, new String[] { "Lançamento Contábil" });

        // Tipo Movimento
        Tipomovimentocontabil tipoMovimentoContabilBean = (Tipomovimentocontabil) getTipoMovimentoContabilCacheBO().get(tipoMovimento);

        // Tipo Lancamento
        Tipolancamento tipoLancamentoBean = (Tipolancamento) getTipoLancamentoCacheBO().get(tipoLancamento);

        // Missing movement or entry types are recorded as 1644 and 1641, after both lookups have
        // run.
        super.verificarBean(tipoMovimentoContabilBean, 1644L, lstErro);
        super.verificarBean(tipoLancamentoBean, 1641L, lstErro);

        boolean hasContaCorrente = false;
        boolean hasContaCorrentePatrimonial = false;

        // Accounts whose system code is 'M' need the file's account-system field to decide which
        // kind of current account applies.
        if (contaContabilPU.getSistemaContas().getCodigoSistemaContas() == 'M') {

            // Because sistemaContas stays null before 2013, an 'M' account always throws here in
            // that case.
            if (sistemaContas == null || sistemaContas.length() < 1)
                throw new SfingeBusinessException(51315l, new String[] { "classe de contas" });

            hasContaCorrente = ContaContabilPUBO.hasContaCorrente(contaContabilPU);
            // Example: with an 'M' account that has a current account, sistemaContas "F" and a
            // blank or all-space current-account field, the 51315 "conta corrente" error is
            // thrown.
            if (hasContaCorrente && sistemaContas.equals("F")
                    && (contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0))
                throw new SfingeBusinessException(51315l, new String[] { "conta corrente" });

            // The same requirement for system "P" accounts that have a patrimonial current
            // account.
            hasContaCorrentePatrimonial = ContaContabilPUBO.hasContaCorrentePatrimonial(contaContabilPU);
            if (hasContaCorrentePatrimonial && sistemaContas.equals("P")
                    && (contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0))
                throw new SfingeBusinessException(51315l, new String[] { "conta corrente" });

        } else {

            // Accounts that are not 'M' need a current-account value whenever the account has one,
            // whatever the file's system field holds.
            hasContaCorrente = ContaContabilPUBO.hasContaCorrente(contaContabilPU);
            if (hasContaCorrente && (contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0))
                throw new SfingeBusinessException(51315l, new String[] { "conta corrente" });
        }

        if (numeroSequencial <= 0) {
            // A sequence number of zero or less is recorded in lstErro, so later fields are still
            // read and checked.
            lstErro.add(new SfingeBusinessException(51423l));
        }

        // Conta Corrente Contabil/Patrimonial
        if (contaContabilPU.getSistemaContas().getCodigoSistemaContas() == 'M') {

            // sistemaContas is non-empty here, because the earlier check threw otherwise, and the
            // current-account text is non-blank when this branch builds one.
            if ((hasContaCorrente && sistemaContas.equals("F"))
                    || (hasContaCorrentePatrimonial && sistemaContas.equals("P"))) {

                // The first character of the system field, 'F' or 'P', tells extraiContaCorrente
                // which kind of current account to build.
                ContaCorrente contaCorrente = ContaContabilPUBO.extraiContaCorrente(contaCorrenteContabil, contaContabilPU, competencia, sistemaContas.charAt(0));
                lcPUBO.verificaContaCorrente(contaCorrente);
                lancamentoContabilPU.setContaCorrente(contaCorrente.toString());
            } else
                lancamentoContabilPU.setContaCorrente("");

        } else if (hasContaCorrente) {

            // For accounts that are not 'M', the current account is built without a system
            // character.
            ContaCorrente contaCorrente = ContaContabilPUBO.extraiContaCorrente(contaCorrenteContabil, contaContabilPU, competencia);
            lcPUBO.verificaContaCorrente(contaCorrente);
            lancamentoContabilPU.setContaCorrente(contaCorrente.toString());
        } else
            lancamentoContabilPU.setContaCorrente("");

        // The split-off receita/despesa part is stored as an Integer parsed from its text, which
        // gerarLinha later formats back into the account column.
        if (contaReceitaDespesa != null) {

            // Text that is not a valid integer makes new Integer throw NumberFormatException.
            lancamentoContabilPU.setCodigoContaReceitaDespesa(new Integer(contaReceitaDespesa.toString()));
        }

        lancamentoContabilPU.setContaContabilPlanoUnico(contaContabilPU);
        lancamentoContabilPU.setTipoMovimentoContabil(tipoMovimentoContabilBean);
        lancamentoContabilPU.setNumeroSequencial(numeroSequencial);
        lancamentoContabilPU.setTipoLancamento(tipoLancamentoBean);
        lancamentoContabilPU.setDataLancamento(dataLancamento);
        lancamentoContabilPU.setValorLancamento(valorLancamento);
        lancamentoContabilPU.setHistorico(historico);
        lancamentoContabilPU.setNumeroControle(numeroControle);

        // Stored competence is the released one, the same value used to build the current account.
        lancamentoContabilPU.setCompetencia(competencia);

        // Under the same 2013 gate, the reversal flag is copied and the account system is set only
        // for 'M' accounts.
        if (isMaiorIgual("2013")) {
            lancamentoContabilPU.setIndicativoEstornoLancamento(indicativoEstornoLancamento);

            if (contaContabilPU.getSistemaContas().getCodigoSistemaContas() == 'M') {

                // A new SistemaContas gets the first character as its code and the identifier
                // SistemaContas.getCodInt derives from the full text.
                if (sistemaContas != null && !sistemaContas.equals("")) {
                    lancamentoContabilPU.setSistemaContas(new SistemaContas());
                    lancamentoContabilPU.getSistemaContas().setCodigoSistemaContas(new Character(sistemaContas.charAt(0)));
                    lancamentoContabilPU.getSistemaContas().setIdentificador(SistemaContas.getCodInt(sistemaContas));
                }
            } else {

                // Accounts that are not 'M' carry no account system, so gerarLinha writes an empty
                // column for them.
                lancamentoContabilPU.setSistemaContas(null);
            }
        }

        return lancamentoContabilPU;
    }

    /**
     * Uniqueness is decided entirely by LancamentoContabilPUBO, which signals a clash with
     * SfingeUniqueKeyException.
     */
    @Override
    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

        getLancamentoContabilPUBO().verificarChaveUnica(bean);
    }

    @Override
    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
              // The import check is passed on unchanged, and problems are collected in lstErro.
              getLancamentoContabilPUBO().verificarRegraImportacao(bean,lstErro);
    }

    @Override
    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        // The bean built by gerarBean is stored through insereImportacao.
        getLancamentoContabilPUBO().insereImportacao(bean);
    }

    /**
     * Lazily creates the business object with the inherited session and management unit, then
     * reuses it for every call on this instance.
     */
    private LancamentoContabilPUBO getLancamentoContabilPUBO() {
        if (lancamentoContabilPUBO == null) {
            lancamentoContabilPUBO = new LancamentoContabilPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return lancamentoContabilPUBO;
    }

    /**
     * Cache for entry types, built once per instance for the competence released at first call,
     * like the other cache getters.
     */
    public TabelaBasicaCacheBO getTipoLancamentoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (instanceTipoLancamentoBO == null) {
            String sessionID = super.getSessionID();
            Class c = tipoLancamentoClass;

            if (c == null) {
                try {
                    c = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                tipoLancamentoClass = c;
            }
            instanceTipoLancamentoBO = new TabelaBasicaCacheBO(sessionID, c, super.getCompetenciaLiberada());
        }
        return instanceTipoLancamentoBO;
    }

    /**
     * Same lazy pattern, storing its loaded class in sistemaContasClass and building the cache for
     * the released competence.
     */
    public TabelaBasicaCacheBO getSistemaContasBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        if (instanceSistemaContasBO == null) {
            String sessionID = super.getSessionID();
            Class c = sistemaContasClass;

            if (c == null) {
                try {
                    c = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                sistemaContasClass = c;
            }
            instanceSistemaContasBO = new TabelaBasicaCacheBO(sessionID, c, super.getCompetenciaLiberada());
        }
        return instanceSistemaContasBO;
    }

}

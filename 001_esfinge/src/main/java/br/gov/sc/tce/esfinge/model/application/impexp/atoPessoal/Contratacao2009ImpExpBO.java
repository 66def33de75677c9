/*
 * Converts contract-hiring records (Contratacao, each wrapping an AtoPessoal) between beans and
 * the delimited field lines of the CONTRATACAO.TXT intermediate file, inside the import/export
 * framework inherited from ImpExpConfigBO. iniciar registers the ordered field layout and creates
 * the ContratacaoBO, so it must run before any delegating method. gerarLinha must add values in
 * exactly that order. gerarBean reads a parsed field map, resolves referenced records through
 * other BOs and lazily built lookup-table caches, and reports each failed lookup or date rule
 * through verificarBean with lstErro. When isMaiorIgual2011 returns true, the layout gains a
 * trailing parecer-controle-interno flag and the declaration-of-assets date is registered
 * differently.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.entidades.ente.ITipoEsfera;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao.ContratacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Supplies the Contratacao layout and conversions to ImpExpConfigBO, and passes listing, rule
 * checks, uniqueness checks and insertion to ContratacaoBO for the IRemConfigBO contract.
 */
public class Contratacao2009ImpExpBO
        extends ImpExpConfigBO implements IRemConfigBO {
    /**
     * Name of the intermediate file, returned by getNomeArquivoIntermediario.
     */
    public static final String CONTRATACAO = "CONTRATACAO.TXT";

    /**
     * Field keys used both to register the layout in iniciar and to read values from the map in
     * gerarBean, so each key must match in both places. Two constants differ from their values:
     * CAMPO_TIPO_EDITAL_CONCURSO holds "codigoTipoEdital" and CAMPO_NUMERO_EDITAL holds
     * "numeroLegislacao".
     */
    private static final String CAMPO_NUMERO_ATO = "numeroAto";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
    private static final String CAMPO_DATA_FIM_CONTRATO = "dataFimContrato";
    private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
    private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
    private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
    private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
    private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
    private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
    private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
    private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";
    private static final String CAMPO_DESCRICAO_LOTACAO = "descricaoLotacao";
    private static final String CAMPO_NUMERO_CARTEIRA_TRABALHO = "numeroCarteiraTrabalho";
    private static final String CAMPO_SERIE_CARTEIRA_TRABALHO = "serieCarteiraTrabalho";
    private static final String CAMPO_TIPO_EDITAL_CONCURSO = "codigoTipoEdital";
    private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";
    private static final String CAMPO_NUMERO_INSCRICAO_APROVADO = "numeroInscricaoAprovado";
    private static final String CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO = "descricaoCargoAnteriorOcupado";
    private static final String CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR = "dataDesligamentoCargoAnterior";
    private static final String CAMPO_VALOR_VENCIMENTO = "valorVencimento";
    private static final String CAMPO_TIPO_TEXTO_JURIDICO = "tipoTextoJuridico";
    private static final String CAMPO_DATA_DO_ATO = "datadoAto";
    private static final String CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE = "descricaoHabilitacaoEscolaridade";
    private static final String CAMPO_DATA_LAUDO_SAUDE = "dataLaudoSaude";
    private static final String CAMPO_INDICATIVO_APTIDAO = "indicativoAptidao";
    private static final String CAMPO_INDICATIVO_QUITACAO_ELEITORAL = "indicativoQuitacaoEleitoral";
    private static final String CAMPO_DATA_DECLARACAO_BENS = "dataDeclaracaoBens";
    private static final String CAMPO_INDICATIVO_ACUMULACAO_CARGO = "indicativoAcumulacaoCargo";
    private static final String CAMPO_NOME_CARGO_ACUMULADO = "nomeCargoAcumulado";
    private static final String CAMPO_TIPO_ESFERA = "tipoEsfera";
    private static final String CAMPO_DESCRICAO_CARGA_HORARIA = "descricaoCargaHoraria";
    private static final String CAMPO_QUANTIDADE_CARGA_HORARIA = "quantidadeCargaHoraria";
    private static final String CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO = "indicativoParecerControleInterno";

    /**
     * One static config for the last field. iniciar passes this same instance to add when
     * isMaiorIgual2011 is true, and gerarLinha passes it to remove otherwise.
     */
    private static final ImpExpConfig indicativoParecerControleInternoImpExp = new ImpExpConfig(
            CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO, ImpExpConfig.TIPO_LOGICO, 1,
            false, false);

    /**
     * Stays null until iniciar creates it. Every delegating method dereferences it, so calling
     * them before iniciar throws NullPointerException.
     */
    private ContratacaoBO contratacaoBO;
    /**
     * Filled on first use by getTipoAtoPessoalBean, then reused for every bean that gerarBean
     * builds on this instance.
     */
    private TipoAtoPessoal tipoAtoPessoalBean = null;
    /**
     * Per-instance lookup caches, each built on first use with the competencia liberada at that
     * moment. A later change of competencia on the same instance does not rebuild them.
     */
    private TabelaBasicaCacheBO tipoTextoJuridicoBO = null;
    private TabelaBasicaCacheBO tipoEsferaBO = null;
    private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
    private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;

    /**
     * Class objects resolved by name the first time a cache getter needs them. They are static, so
     * every instance of this class reuses the value once it is set.
     */
    static Class classTipoTextoJuridico;
    static Class classTipoEsfera;
    static Class classTipoAtoPessoal;
    static Class classTipoQuadroPessoal;

    /**
     * Only stores the session and unit in the superclass. No field is prepared here, so iniciar
     * must be called before any other method.
     */
    public Contratacao2009ImpExpBO(String sessionID,
                                   int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Lists the contracts for the competencia the superclass reports as released. The overload
     * below takes the competencia explicitly.
     */
    public List getListaRegistro() throws NumberFormatException,
            SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        return contratacaoBO.getContratacao(super.getCompetenciaLiberada());
    }

    /**
     * Runs the per-bean remittance rules of ContratacaoBO, which add their messages to lstErro.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro)
            throws SfingeApplicationException, SfingeHibernateException {
        contratacaoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    /**
     * Answers with ContratacaoBO's own flag for whether individual rule checking applies.
     */
    public boolean verificarRegraIndividual() {
        return (contratacaoBO.verificarRegraIndividual());
    }

    /**
     * List-wide variant of the remittance rules, with no single bean given.
     */
    public void verificarRegraNegocioRem(List lstErro)
            throws SfingeApplicationException, SfingeHibernateException {
        contratacaoBO.verificarRegraNegocioRem(lstErro);
    }

    public List getListaRegistro(int competencia)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        return contratacaoBO.getContratacao(competencia);
    }

    /**
     * Casts the bean to Contratacao, so another type throws ClassCastException. The getter chains
     * need a non-null AtoPessoal, Servidor, Cargo with TipoQuadroPessoal, VencimentoCargo and
     * TipoTextoJuridico, or a NullPointerException is thrown. Each addCampo fills the next slot,
     * so the order here must equal the registration order in iniciar: 33 fields, or 34 with the
     * trailing flag.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        Contratacao contratacao = (Contratacao) bean;

        // Starts an empty line. It must come before the first addCampo so that fields from the
        // previous bean are not carried over.
        super.criarLinha();

        super.addCampo(contratacao.getAtoPessoal().getNumeroAto());
        // The slot registered as dataInicioVigenciaAto is read from getDataInicioVigenciaCargo,
        // because gerarBean stores the act's start date through setDataInicioVigenciaCargo.
        super.addCampo(contratacao.getAtoPessoal().getDataInicioVigenciaCargo());

        super.addCampo(contratacao.getDataFimContrato());
        super.addCampo(contratacao.getAtoPessoal().getDataPublicacao());
        super.addCampo(contratacao.getDescricaoFundamentoLegal());

        super.addCampo(contratacao.getAtoPessoal().getServidor().getNumeroMatricula());
        // The quadro code comes from the cargo's own TipoQuadroPessoal, not from a field of
        // Contratacao.
        super.addCampo(contratacao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
        super.addCampo(contratacao.getAtoPessoal().getCargo().getCodigoCargo());
        super.addCampo(contratacao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());

        super.addCampo(contratacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
        super.addCampo(contratacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
        super.addCampo(contratacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
        super.addCampo(contratacao.getAtoPessoal().getDescricaoLotacao());
        super.addCampo(contratacao.getNumeroCarteiraTrabalho());
        super.addCampo(contratacao.getNumeroSerieCarteiraTrabalho());

        // Without a concurso result, the three concurso slots get 0, "" and 0 so every later field
        // keeps its position. On import, an empty numeroLegislacao is what skips the concurso
        // checks in gerarBean.
        if (contratacao.getResultadoConcurso() == null) {
            super.addCampo(0);//"codigoTipoEdital"
            super.addCampo("");//"numeroLegislacao"
            super.addCampo(0);//"numeroInscricaoAprovado"
        } else {
            // The chain needs the result's especialidade, its concurso, and that concurso's
            // tipoEdital and textoJuridico to be present.
            super.addCampo(contratacao.getResultadoConcurso().getEspecialidade().getConcurso().getTipoEdital().getCodigoTipoEdital());
            super.addCampo(contratacao.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
            super.addCampo(contratacao.getResultadoConcurso().getNumeroInscricaoAprovado());
        }

        // The two previous-post slots are always written empty. gerarBean likewise sets them to ""
        // and null and never reads them.
        super.addCampo(""); //"descricaoCargoAnteriorOcupado"
        super.addCampo(""); //"dataDesligamentoCargoAnterior"

        super.addCampo(contratacao.getValorVencimento());
        // Assumes a TipoTextoJuridico is set. gerarBean leaves it null when the cache lookup finds
        // nothing.
        super.addCampo(contratacao.getTipoTextoJuridico().getCodigo());
        super.addCampo(contratacao.getDatadoAto());
        super.addCampo(contratacao.getDescricaoHabilitacaoEscolaridade());
        super.addCampo(contratacao.getDataLaudoSaude());
        super.addCampo(contratacao.isIndicativoAptidao());
        super.addCampo(contratacao.isIndicativoAcumulacaoCargo());
        super.addCampo(contratacao.getNomeCargoAcumulado());
        // The esfera is set only when the accumulation flag was true on import. A null is added
        // otherwise so that the carga-horaria slots stay in place.
        if (contratacao.getTipoEsfera() != null) {
            super.addCampo(contratacao.getTipoEsfera().getCodigo());
        } else {
            super.addCampo(null);
        }
        super.addCampo(contratacao.getDescricaoCargaHoraria());
        super.addCampo(contratacao.getQuantidadeCargaHoraria());

        // Quitação eleitoral and the declaration date come after the carga-horaria fields, in the
        // same order as the last registrations in iniciar.
        super.addCampo(contratacao.isIndicativoQuitacaoEleitoral());
        super.addCampo(contratacao.getDataDeclaracaoBens());

        // From 2011 the flag fills the 34th slot. Otherwise its config is passed to remove, so the
        // layout carries no slot for it.
        if (isMaiorIgual2011()) {
            super.addCampo(contratacao.isIndicativoParecerControleInterno());
        } else {
            super.remove(indicativoParecerControleInternoImpExp);
        }

        // Returns the line that the superclass assembled from the fields added since criarLinha.
        return super.getLinha();
    }

    /**
     * Creates the ContratacaoBO and registers the fields in file order. Each ImpExpConfig takes a
     * key, a value type, a number and two booleans. Moving, adding or removing an entry shifts
     * every later field, so gerarLinha must be changed the same way.
     */
    public void iniciar() throws ImpExpException {

        contratacaoBO = new ContratacaoBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());

        super.add(new ImpExpConfig(CAMPO_NUMERO_ATO,
                ImpExpConfig.TIPO_CARACTER, 16, true, true));

        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO,
                ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

        super.add(new ImpExpConfig(CAMPO_DATA_FIM_CONTRATO,
                ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));

        super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO,
                ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

        super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL,
                ImpExpConfig.TIPO_CARACTER, 255, false, false));

        super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA,
                ImpExpConfig.TIPO_CARACTER, 16, true, true));

        super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));

        super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO,
                ImpExpConfig.TIPO_CARACTER, 16, true, false));

        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,
                ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

        super.add(
                new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER,
                        16, true, false));

        super.add(
                new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER,
                        16, true, false));

        super.add(
                new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER,
                        16, true, false));

        super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO,
                ImpExpConfig.TIPO_CARACTER, 100, false, false));

        super.add(new ImpExpConfig(CAMPO_NUMERO_CARTEIRA_TRABALHO,
                ImpExpConfig.TIPO_CARACTER, 16, false, false));

        super.add(new ImpExpConfig(CAMPO_SERIE_CARTEIRA_TRABALHO,
                ImpExpConfig.TIPO_CARACTER, 6, false, false));

        super.add(new ImpExpConfig(CAMPO_TIPO_EDITAL_CONCURSO,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));

        super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL,
                ImpExpConfig.TIPO_CARACTER, 16, false, false));

        super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO_APROVADO,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 7, false, false));

        super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO,
                ImpExpConfig.TIPO_CARACTER, 100, false, false));

        // This date is registered with TIPO_CARACTER, matching the empty string that gerarLinha
        // writes for it.
        super.add(new ImpExpConfig(CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR,
                ImpExpConfig.TIPO_CARACTER, 8, false, false));

        super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO,
                ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));

        super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));

        super.add(new ImpExpConfig(CAMPO_DATA_DO_ATO,
                ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

        super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE,
                ImpExpConfig.TIPO_CARACTER, 100, true, false));

        super.add(new ImpExpConfig(CAMPO_DATA_LAUDO_SAUDE,
                ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

        super.add(new ImpExpConfig(CAMPO_INDICATIVO_APTIDAO,
                ImpExpConfig.TIPO_LOGICO, 1, true, false));

        super.add(new ImpExpConfig(CAMPO_INDICATIVO_ACUMULACAO_CARGO,
                ImpExpConfig.TIPO_LOGICO, 1, true, false));

        super.add(new ImpExpConfig(CAMPO_NOME_CARGO_ACUMULADO,
                ImpExpConfig.TIPO_CARACTER, 100, false, false));

        super.add(new ImpExpConfig(CAMPO_TIPO_ESFERA,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));

        super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGA_HORARIA,
                ImpExpConfig.TIPO_CARACTER, 20, false, false));

        super.add(new ImpExpConfig(CAMPO_QUANTIDADE_CARGA_HORARIA,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 7, false, false));

        super.add(new ImpExpConfig(CAMPO_INDICATIVO_QUITACAO_ELEITORAL,
                ImpExpConfig.TIPO_LOGICO, 1, true, false));

        // In both branches dataDeclaracaoBens is the 33rd field. The branches differ only in its
        // fourth argument, which is false from 2011 and true before, and from 2011 the shared
        // parecer config follows it as the 34th field.
        if (isMaiorIgual2011()) {
            super.add(new ImpExpConfig(CAMPO_DATA_DECLARACAO_BENS,
                    ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
            super.add(indicativoParecerControleInternoImpExp);
        } else {
            super.add(new ImpExpConfig(CAMPO_DATA_DECLARACAO_BENS,
                    ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    public void finalizar() throws ImpExpException {
    }

    /**
     * The framework uses this name to tie the layout to CONTRATACAO.TXT.
     */
    public String getNomeArquivoIntermediario() {
        return CONTRATACAO;
    }

    /**
     * Reads every value from the parsed map and checks the dates. It then resolves vencimento,
     * servidor, quadro, texto jurídico, cargo, cargo/grupo/referência/nível, concurso and concurso
     * result, each step depending on earlier results. A failed lookup is not a reason to return
     * early; its null result is passed to verificarBean with a numeric code and message arguments.
     * The Contratacao and its AtoPessoal are then filled from whatever was found.
     */
    public Object gerarBean(Map map, List lstErro)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        // These three BOs are created on each call with the instance's session and unit; the
        // others are created further down only when their preconditions hold.
        ServidorBO servidorBO = new ServidorBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());

        TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());

        VencimentoCargoBO vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());

        Contratacao contratacao = new Contratacao();
        AtoPessoal atoPessoal = new AtoPessoal();

        //delcaração de variáveis e armazenagem dos dados oriundos dos campos do arquivo texto com o mesmo nome das variaveis
        String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
        Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
        Date dataFimContrato = super.getValorDate(map, CAMPO_DATA_FIM_CONTRATO);
        Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
        String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
        String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
        int tipoQuadro = super.getValorInt(map, CAMPO_TIPO_QUADRO);
        String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
        Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
        String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
        String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
        String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
        String descricaoLotacao = super.getValorString(map, CAMPO_DESCRICAO_LOTACAO);
        String numeroCarteiraTrabalho = super.getValorString(map, CAMPO_NUMERO_CARTEIRA_TRABALHO);
        String serieCarteiraTrabalho = super.getValorString(map, CAMPO_SERIE_CARTEIRA_TRABALHO);
        int codigoTipoEdital = super.getValorInt(map, CAMPO_TIPO_EDITAL_CONCURSO);
        String numeroLegislacao = super.getValorString(map, CAMPO_NUMERO_EDITAL);
        int numeroInscricaoAprovado = super.getValorInt(map, CAMPO_NUMERO_INSCRICAO_APROVADO);
        double valorVencimento = super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);
        // Competência is kept as long here and narrowed to int wherever it is passed on.
        long competencia = super.getCompetenciaLiberada();
        Date datadoAto = super.getValorDate(map, CAMPO_DATA_DO_ATO);
        Date dataLaudoSaude = super.getValorDate(map, CAMPO_DATA_LAUDO_SAUDE);
        Date dataDeclaracaoBens = super.getValorDate(map, CAMPO_DATA_DECLARACAO_BENS);
        int codigoTipoTextoJuridico = super.getValorInt(map, CAMPO_TIPO_TEXTO_JURIDICO);
        String descricaoHabilitacaoEscolaridade = super.getValorString(map, CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE);
        boolean indicativoAptidao = super.getValorBoolean(map, CAMPO_INDICATIVO_APTIDAO);
        boolean indicativoQuitacaoEleitoral = super.getValorBoolean(map, CAMPO_INDICATIVO_QUITACAO_ELEITORAL);

        boolean indicativoAcumulacaoCargo = super.getValorBoolean(map, CAMPO_INDICATIVO_ACUMULACAO_CARGO);
        // These stay null unless indicativoAcumulacaoCargo is true, and they reach the bean as
        // null.
        String nomeCargoAcumulado = null;
        ITipoEsfera tipoEsfera = null;
        String descricaoCargaHoraria = null;
        Integer quantidadeCargaHoraria = null;
        String stringCodigoTipoEsfera = null;
        String strQuantidadeCargaHoraria = null;

        //Verificações
        super.verificarData(dataInicioVigenciaAto, "Início Vigência Ato", lstErro);
        // Each date is checked on its own under its display label. The checks run before any
        // lookup, so date problems are listed first.
        super.verificarData(dataFimContrato, "Fim Contrato", lstErro);
        super.verificarData(dataPublicacao, "Data Publicação", lstErro);
        super.verificarData(datadoAto, "Data do Ato ", lstErro);
        super.verificarData(dataLaudoSaude, "Laudo de Saúde", lstErro);
        super.verificarData(dataDeclaracaoBens, "Declaração de Bens", lstErro);

        // The salary row is found by grupo, referência and nível at the act's start date, not at
        // the cargo date. For grupo "A", referência "1" and nível "3", the message argument is
        // "A/1/3 de " followed by that date as formatted by Util.formataDataDDMMAAAA.
        VencimentoCargo vencimentoCargoBean = vencimentoCargoBO.getVencimentoCargoAtoPessoal(
                codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaAto);

        super.verificarBean(vencimentoCargoBean, 4412L, lstErro,
                new String[]{codigoGrupo + "/" + codigoReferencia + "/" +
                        codigoNivel + " de " +
                        Util.formataDataDDMMAAAA(dataInicioVigenciaAto)
                });

        // Looked up by matrícula. Its CPF is needed later to find the concurso result, so a
        // missing servidor also skips that step.
        Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
        super.verificarBean(servidorBean, 3020L, lstErro,
                new String[]{numeroMatricula});

        // Cache lookup by the integer quadro code. A null result here also skips the cargo lookup
        // below.
        TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)
                this.getTipoQuadroPessoalCachedBO().get(tipoQuadro);
        super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro,
                new String[]{String.valueOf(tipoQuadro)});

        // Looked up even when numeroLegislacao is empty, but checked only when it is not. An empty
        // number means the contract is not tied to a concurso.
        TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(
                numeroLegislacao, 4L);

        if (!numeroLegislacao.equals("")) {
            super.verificarBean(textoJuridicoBean, 7010L, lstErro);
        }

        // Searched only when the quadro was found, because its id is part of the key. Any
        // exception leaves cargoBean null, which then produces code 3322. For example, cargo "101"
        // in quadro 2 gives the argument "101/2 de " plus the cargo start date.
        Cargo cargoBean = null;
        CargoBO cargoBO = new CargoBO(super.getSessionID(), super.
                getIdentificadorUnidadeGestora());

        if (tipoQuadroPessoalBean != null) {
            try {
                cargoBean = cargoBO.getChaveUnica(codigoCargo,
                        tipoQuadroPessoalBean.getId(),
                        dataInicioVigenciaCargo);
            } catch (Exception e) {
                // cargoBean permanece null e é acusado na verificação abaixo
            }

            super.verificarBean(cargoBean, 3322L, lstErro,
                    new String[]{codigoCargo + "/" + tipoQuadro + " de " +
                            Util.formataDataDDMMAAAA(
                                    dataInicioVigenciaCargo)
                    });
        }

        // Needs the cargo's id, so it runs only when a cargo was found. An exception is printed
        // and leaves the bean null, which verificarBean then reports.
        CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;

        if (cargoBean != null) {
            CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new
                    CargoGrupoReferenciaNivelBO(super.getSessionID(),
                    super.getIdentificadorUnidadeGestora());

            try {
                cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.
                        getListCargoGrupoReferenciaNivel(codigoGrupo,
                                codigoReferencia, codigoNivel, cargoBean.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.verificarBean(cargoGrupoReferenciaNivelBean, 2077L, lstErro,
                    new String[]{codigoGrupo + "/" + codigoReferencia + "/" +
                            codigoNivel + "/" + cargoBean.getCodigoCargo()
                    });
        }

        // Found by edital type and the texto jurídico id, so it runs only when the texto jurídico
        // exists.
        Concurso concursoBean = null;

        if (textoJuridicoBean != null) {
            ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(),
                    super.getIdentificadorUnidadeGestora());

            try {
                concursoBean = concursoBO.getListaConcurso(
                        codigoTipoEdital, textoJuridicoBean.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reported only when numeroLegislacao is not empty. A number with no matching texto
        // jurídico therefore produces both code 7010 and code 6806.
        if (!numeroLegislacao.equals("")) {
            super.verificarBean(concursoBean, 6806L, lstErro,
                    new String[]{numeroLegislacao});
        }

        // Needs both the concurso and the servidor, and is searched by inscrição number, concurso
        // id and the servidor's CPF. For numeroLegislacao "12/2009" and inscrição 345, the message
        // argument is "12/2009/345".
        ResultadoConcurso resultadoConcursoBean = null;

        if (concursoBean != null && servidorBean != null) {
            ResultadoConcursoBO resultadoConcursoBO = new ResultadoConcursoBO(super.
                    getSessionID(),
                    super.getIdentificadorUnidadeGestora());

            try {
                resultadoConcursoBean = resultadoConcursoBO.
                        getResultadoConcursoAdmissaoNomeacaoUnico(
                                numeroInscricaoAprovado,
                                concursoBean.getId(),
                                servidorBean.getNumeroCpf());
            } catch (Exception e) {
                // resultadoConcursoBean permanece null e é acusado na verificação abaixo
            }

            super.verificarBean(resultadoConcursoBean, 6808L, lstErro,
                    new String[]{
                            numeroLegislacao + "/" + numeroInscricaoAprovado});
        }

        // Resolved from the lookup cache by the integer code read from the file. It stays null
        // when the code is unknown, and that null is stored in the bean.
        TipoTextoJuridico tipoTextoJuridico;

        //Verificar tipo de texto juridico

        tipoTextoJuridico = (TipoTextoJuridico)
                this.getTipoTextoJuridicoCacheBO().get(codigoTipoTextoJuridico);

        // If verificarBean throws NumberFormatException here, the type is set back to null and the
        // stack trace is printed.
        try {
            super.verificarBean(tipoTextoJuridico, 23101L, lstErro,
                    new String[]{new Integer(codigoTipoTextoJuridico).
                    toString()});
        } catch (NumberFormatException exp) {
            tipoTextoJuridico = null;
            exp.printStackTrace();
        }

        // Before 2011 only, a declaration date for which Util.isDataMaiorFimPeriodoCompetencia
        // returns true against the competencia adds code 51369.
        if (!this.isMaiorIgual2011()) {
            if ((dataDeclaracaoBens != null) &&
                Util.isDataMaiorFimPeriodoCompetencia((int)competencia,
                    dataDeclaracaoBens)) {
                super.verificarBean(null, 51369L, lstErro);
            }
        }

        // Applies in every year; a null date skips the check.
        if ((datadoAto != null) &&
            Util.isDataMaiorFimPeriodoCompetencia((int) competencia,
                                                 datadoAto)) {
            super.verificarBean(null, 51370L, lstErro);
        }

        // Same competencia-period test for the health report date, giving code 51368.
        if ((dataLaudoSaude != null) &&
            Util.isDataMaiorFimPeriodoCompetencia((int) competencia,
                                                 dataLaudoSaude)) {
            super.verificarBean(null, 51368L, lstErro);
        }

        // The esfera, accumulated-post name, workload description and quantity are read and
        // checked only when accumulation is flagged. Without the flag, all of them stay null in
        // the bean.
        if (indicativoAcumulacaoCargo) {
            // Integer.parseInt is not guarded here, so a non-numeric esfera code throws
            // NumberFormatException out of gerarBean.
            stringCodigoTipoEsfera = super.getValorString(map, CAMPO_TIPO_ESFERA);

            if ((stringCodigoTipoEsfera != null) &&
                (stringCodigoTipoEsfera.length() > 0)) {
                tipoEsfera = (TipoEsfera) this.getTipoEsferaCacheBO().get(
                        Integer.parseInt(stringCodigoTipoEsfera));

                super.verificarBean(tipoEsfera, 51367L, lstErro,
                                    new String[]{stringCodigoTipoEsfera});
            } else {
                // A missing or empty esfera code adds code 51396 instead of trying a lookup.
                super.verificarBean(null, 51396L, lstErro, new String[]{stringCodigoTipoEsfera});
            }

            nomeCargoAcumulado = super.getValorString(map,
                    CAMPO_NOME_CARGO_ACUMULADO);

            // The accumulated post's name is required whenever accumulation is flagged.
            if ((nomeCargoAcumulado == null) ||
                nomeCargoAcumulado.equalsIgnoreCase("")) {
                super.verificarBean(null, 51395L, lstErro,
                                    new String[]{
                                    nomeCargoAcumulado});
            }

            descricaoCargaHoraria = super.getValorString(map,
                    CAMPO_DESCRICAO_CARGA_HORARIA);

            // The workload description is required only before 2011.
            if (!this.isMaiorIgual2011()) {
                if ((descricaoCargaHoraria == null) ||
                    descricaoCargaHoraria.equalsIgnoreCase("")) {
                    super.verificarBean(null, 51397L, lstErro,
                                        new String[]{
                                        descricaoCargaHoraria});
                }
            }

            strQuantidadeCargaHoraria = super.getValorString(map,
                    CAMPO_QUANTIDADE_CARGA_HORARIA);

            // From 2011 on, the quantity is optional: an empty one stays null without error 51364.
            if (!this.isMaiorIgual2011() || ((strQuantidadeCargaHoraria != null) &&
                (strQuantidadeCargaHoraria.length() > 0))) {
                // Before 2011, an empty quantity adds code 51364. A value such as "40" becomes 40,
                // while "40h" fails Integer parsing, stays null and adds no error.
                if ((strQuantidadeCargaHoraria == null) ||
                    strQuantidadeCargaHoraria.equalsIgnoreCase("")) {
                    super.verificarBean(null, 51364L, lstErro,
                                        new String[]{
                                        strQuantidadeCargaHoraria});
                } else {
                    try {
                        quantidadeCargaHoraria = new Integer(strQuantidadeCargaHoraria);
                    } catch (NumberFormatException exp) {
                        quantidadeCargaHoraria = null;
                        exp.printStackTrace();
                    }
                }
            }
        }

        //população do objeto AtoPessoal
        atoPessoal.setNumeroAto(numeroAto);
        // The act's start date goes into the field that gerarLinha reads back for the second slot.
        atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
        atoPessoal.setDataPublicacao(dataPublicacao);
        atoPessoal.setDescricaoLotacao(descricaoLotacao);
        // The act type is the same for every contract, taken from the cached TipoAtoPessoal under
        // key 2.
        atoPessoal.setTipoAtoPessoal(this.getTipoAtoPessoalBean());
        atoPessoal.setVencimentoCargo(vencimentoCargoBean);
        atoPessoal.setServidor(servidorBean);
        atoPessoal.setCargo(cargoBean);
        // Narrowed from long, which keeps the value only if it fits in an int.
        atoPessoal.setCompetencia((int) competencia);

        //população do objeto Contratacao
        contratacao.setDataFimContrato(dataFimContrato);
        // The fundamento legal and dataFimContrato are each set again further down with the same
        // values.
        contratacao.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
        contratacao.setNumeroCarteiraTrabalho(numeroCarteiraTrabalho);
        contratacao.setNumeroSerieCarteiraTrabalho(serieCarteiraTrabalho);
        contratacao.setDataFimContrato(dataFimContrato);
        // Fields that the file does not carry are given fixed values: an empty previous post, and
        // null dates and habilitação.
        contratacao.setDescricaoCargoAnteriorOcupado("");
        contratacao.setDataDesligamentoCargoAnterior(null);

        contratacao.setDataContrato(null);

        contratacao.setDescricaoHabilitacao(null);

        contratacao.setDescricaoFundamentoLegal(
                descricaoFundamentoLegal);

        contratacao.setCompetencia((int) competencia);

        // Null when there is no concurso, which gerarLinha exports as 0, "" and 0.
        contratacao.setResultadoConcurso(resultadoConcursoBean);

        contratacao.setAtoPessoal(atoPessoal);

        // Boxed from the primitive that getValorDouble returned.
        contratacao.setValorVencimento(new Double(valorVencimento));

        contratacao.setTipoTextoJuridico(tipoTextoJuridico);

        contratacao.setDatadoAto(datadoAto);

        contratacao.setDescricaoHabilitacaoEscolaridade(
                descricaoHabilitacaoEscolaridade);

        contratacao.setDataLaudoSaude(dataLaudoSaude);

        contratacao.setIndicativoAptidao(indicativoAptidao);

        contratacao.setIndicativoQuitacaoEleitoral(indicativoQuitacaoEleitoral);

        contratacao.setDataDeclaracaoBens(dataDeclaracaoBens);

        contratacao.setIndicativoAcumulacaoCargo(indicativoAcumulacaoCargo);

        contratacao.setNomeCargoAcumulado(nomeCargoAcumulado);

        // The variable is typed as ITipoEsfera but was obtained by a cast to TipoEsfera, so this
        // cast cannot fail; a null passes through.
        contratacao.setTipoEsfera((TipoEsfera)tipoEsfera);

        contratacao.setDescricaoCargaHoraria(descricaoCargaHoraria);

        contratacao.setQuantidadeCargaHoraria(quantidadeCargaHoraria);
        // From 2011 only, the flag is read with getValorObjetoBoolean, unlike the primitive
        // getValorBoolean used for the other flags. Before 2011 it is left unset.
        if (this.isMaiorIgual2011()) {
            contratacao.setIndicativoParecerControleInterno(
                super.getValorObjetoBoolean(map,
                                            CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO));
        }

        return contratacao;
    }

    /**
     * Uniqueness is decided by ContratacaoBO, which signals a clash with SfingeUniqueKeyException.
     */
    public void verificarChaveUnica(Object bean)
            throws SfingeApplicationException,
                   SfingeHibernateException,
                   SfingeUniqueKeyException {
        contratacaoBO.verificarChaveUnica(bean);

    }

    /**
     * The framework's import-rule hook maps to ContratacaoBO.verificarRegraImportacao.
     */
    public void verificarRegraNegocioImp(Object bean, List lstErro)
            throws SfingeHibernateException, SfingeApplicationException {
        contratacaoBO.verificarRegraImportacao(bean, lstErro);
    }

    /**
     * Persists a bean built by gerarBean through ContratacaoBO.insereImportacao.
     */
    public void incluir(Object bean) throws SfingeApplicationException,
            SfingeHibernateException,
            SfingeBusinessException {
        contratacaoBO.insereImportacao(bean);
    }

    /**
     * The first call resolves the class by name into the shared static field, unless another
     * instance already did. It then builds a cache for the session and the current competencia.
     * Later calls return that same cache. A missing class surfaces as NoClassDefFoundError, an
     * Error rather than a checked exception.
     */
    private TabelaBasicaCacheBO getTipoTextoJuridicoCacheBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (tipoTextoJuridicoBO == null) {
            String sessionID = super.getSessionID();
            Class classe = classTipoTextoJuridico;
            if (classe == null) {
                try {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                classTipoTextoJuridico = classe;
            }
            tipoTextoJuridicoBO = new TabelaBasicaCacheBO(sessionID, classe,
                    super.getCompetenciaLiberada());
        }
        return tipoTextoJuridicoBO;
    }

    /**
     * Same lazy pattern for the esfera table, used only by the accumulation checks in gerarBean.
     */
    private TabelaBasicaCacheBO getTipoEsferaCacheBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (tipoEsferaBO == null) {
            String sessionID = super.getSessionID();
            Class classe = classTipoEsfera;
            if (classe == null) {
                try {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                classTipoEsfera = classe;
            }
            tipoEsferaBO = new TabelaBasicaCacheBO(sessionID, classe,
                    super.getCompetenciaLiberada());
        }
        return tipoEsferaBO;
    }

    /**
     * Same lazy pattern for the act-type table; getTipoAtoPessoalBean is its only caller.
     */
    private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (tipoAtoPessoalBO == null) {
            String sessionID = super.getSessionID();
            Class classe = classTipoAtoPessoal;
            if (classe == null) {
                try {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                classTipoAtoPessoal = classe;
            }
            tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID, classe,
                    super.getCompetenciaLiberada());
        }
        return tipoAtoPessoalBO;
    }

    /**
     * Same lazy pattern for the quadro table, used to resolve tipoQuadro in gerarBean.
     */
    private TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (tipoQuadroPessoalBO == null) {
            String sessionID = super.getSessionID();
            Class classe = classTipoQuadroPessoal;
            if (classe == null) {
                try {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                classTipoQuadroPessoal = classe;
            }
            tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe,
                    super.getCompetenciaLiberada());
        }
        return tipoQuadroPessoalBO;
    }


    /**
     * Loads key 2 once and keeps it. If the cache returns null, the field stays null and the
     * lookup is repeated on the next call.
     */
    private TipoAtoPessoal getTipoAtoPessoalBean()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (tipoAtoPessoalBean == null) {
            tipoAtoPessoalBean = (TipoAtoPessoal)
                    this.getTipoAtoPessoalCachedBO().get(2);
        }
        return tipoAtoPessoalBean;
    }
}

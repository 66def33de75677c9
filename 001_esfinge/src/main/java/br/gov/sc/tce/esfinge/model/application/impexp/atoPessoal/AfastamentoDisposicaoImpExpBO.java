/*
 * Converts one fixed-width record layout into AfastamentoDisposicao beans, each with its
 * AtoPessoal, and back, for import, export and remittance checks. iniciar builds the delegate
 * AfastamentoDisposicaoBO and registers the column layout. On import, gerarBean turns a parsed
 * field map into a bean and collects lookup and date errors in lstErro; the rule checks, the
 * unique-key check and the insert are then passed to the delegate. On export, getListaRegistro
 * supplies the beans and gerarLinha writes each one in the registered column order. The servidor,
 * cargo and lookup-table BOs are created on first use, kept in fields, and dropped by finalizar.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoDisposicao.AfastamentoDisposicaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AfastamentoDisposicaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    /**
     * File name returned by getNomeArquivoIntermediario for this record type.
     */
    public static final String AFASTAMENTODISPOSICAO = "AFASTAMENTODISPOSICAO.TXT";
    
    /**
     * Field keys serve both to register columns in iniciar and to read values from the parsed map
     * in gerarBean, so each key must match in both places.
     */
    private static final String CAMPO_NUMERO_ATO = "numeroAto";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
    private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
    private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
    private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
    private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
    private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
    private static final String CAMPO_DESCRICAO_LOTACAO = "descricaoLotacao";
    private static final String CAMPO_NOME_ORGAO_CEDENTE = "nomeOrgaoCedente";
    private static final String CAMPO_NOME_ORGAO_CESSIONARIO = "nomeOrgaoCessionario";
    private static final String CAMPO_INDICATIVO_ONUS_ORIGEM = "indicativoOnusOrigem";
    private static final String CAMPO_NUMERO_CONVENIO = "numeroConvenio";
    private static final String CAMPO_DATA_FIM_DISPOSICAO = "dataFimDisposicao";    

    /**
     * Set only in iniciar, and every delegating method dereferences it, so iniciar must run before
     * any of them or they throw NullPointerException.
     */
    private AfastamentoDisposicaoBO afastamentoDisposicaoBO;
    /**
     * Lazy caches filled by the get...BO methods below and reset to null by finalizar.
     */
    private TabelaBasicaCacheBO instanceTipoQuadroPessoalBO = null;
    private TabelaBasicaCacheBO instanceTipoAtoPessoalCachedBO = null;
    private ServidorBO instanceServidorBO = null;
    private CargoBO instanceCargoBO = null;

    public AfastamentoDisposicaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Registration order fixes the column order of the record, and gerarLinha must add its fields
     * in this same order. The third argument is the column width: 8 for dates, 2 for the integer
     * quadro type, up to 255 for text. Only numeroAto and numeroMatricula pass true as the last
     * flag.
     */
    public void iniciar() throws ImpExpException {
        this.afastamentoDisposicaoBO = new AfastamentoDisposicaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL, ImpExpConfig.TIPO_CARACTER, 255, false, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));        
        super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
        super.add(new ImpExpConfig(CAMPO_NOME_ORGAO_CEDENTE, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_NOME_ORGAO_CESSIONARIO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_INDICATIVO_ONUS_ORIGEM, ImpExpConfig.TIPO_LOGICO, 1, true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_CONVENIO, ImpExpConfig.TIPO_CARACTER, 16, false, false));  
        super.add(new ImpExpConfig(CAMPO_DATA_FIM_DISPOSICAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false)); 
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        this.afastamentoDisposicaoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        this.afastamentoDisposicaoBO.verificarChaveUnica(bean);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        this.afastamentoDisposicaoBO.insereImportacao(bean);
    }

    /**
     * Only the cached lookup BOs are cleared, and the next get...BO call builds fresh ones;
     * afastamentoDisposicaoBO and the registered layout are kept.
     */
    public void finalizar() throws ImpExpException {
        this.instanceCargoBO = null;
        this.instanceServidorBO = null;
        this.instanceTipoAtoPessoalCachedBO = null;
        this.instanceTipoQuadroPessoalBO = null;
    }    

    /**
     * Uses the competência released in the base class; the overload at the end of the class takes
     * it as an argument instead.
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return this.afastamentoDisposicaoBO.getLstAfastamentoDisposicaoPorCompetencia(super.getCompetenciaLiberada());
    }

    /**
     * Expects a bean whose AtoPessoal, Servidor, Cargo and TipoQuadroPessoal are all set, since
     * the getter chains are not null-checked. Fields are added in the column order registered in
     * iniciar.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        AfastamentoDisposicao afastamentoDisposicao = (AfastamentoDisposicao) bean;

        super.criarLinha();
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getNumeroAto());
        // The act's start date is read from the dataInicioVigenciaCargo property of AtoPessoal,
        // which is where gerarBean stores dataInicioVigenciaAto, so import and export stay
        // symmetric.
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getDataInicioVigenciaCargo());        
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getDataPublicacao());        
        super.addCampo(afastamentoDisposicao.getDescricaoFundamentoLegal());
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getServidor().getNumeroMatricula());                
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getCargo().getCodigoCargo());
        // This column holds the Cargo's own start date, not the act's.
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());        
        super.addCampo(afastamentoDisposicao.getAtoPessoal().getDescricaoLotacao());                
        super.addCampo(afastamentoDisposicao.getNomeOrgaoCedente());                
        super.addCampo(afastamentoDisposicao.getNomeOrgaoCessionario());                
        super.addCampo(afastamentoDisposicao.getIndicativoOnusOrigem());   
        super.addCampo(afastamentoDisposicao.getNumeroConvenio());   
        super.addCampo(afastamentoDisposicao.getDataFimPrevistoDisposicao());       
        
        return super.getLinha();
    }
    
    public CargoBO getCargoBO() {

        if (this.instanceCargoBO == null) {
            this.instanceCargoBO = new CargoBO(this.sessionID, super.getIdentificadorUnidadeGestora());
        }

        return this.instanceCargoBO;
    }

    public ServidorBO getServidorBO() {

        if (this.instanceServidorBO == null) {
            this.instanceServidorBO = new ServidorBO(this.sessionID, super.getIdentificadorUnidadeGestora());
        }

        return this.instanceServidorBO;
    }

    public TabelaBasicaCacheBO getTipoAtoPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        if (this.instanceTipoAtoPessoalCachedBO == null) {
            this.instanceTipoAtoPessoalCachedBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoAtoPessoal.class, super.getCompetenciaLiberada());
        }

        return this.instanceTipoAtoPessoalCachedBO;
    }

    public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

        if (this.instanceTipoQuadroPessoalBO == null) {
            this.instanceTipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada());
        }

        return this.instanceTipoQuadroPessoalBO;
    }

    /**
     * Errors go into lstErro instead of being thrown, so a bean is returned even when lookups
     * fail, and it may then hold null references to the servidor, cargo or lookup rows.
     */
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        AfastamentoDisposicao afastamentoDisposicao = new AfastamentoDisposicao();
        AtoPessoal atoPessoal = new AtoPessoal();

        String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
        Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
        Date dataPublicacaoAto = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);        
        String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);      
        String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
        long tipoQuadro = super.getValorLong(map, CAMPO_TIPO_QUADRO);
        String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
        Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
        String descricaoLotacao = super.getValorString(map, CAMPO_DESCRICAO_LOTACAO);
        String nomeOrgaoCedente = super.getValorString(map, CAMPO_NOME_ORGAO_CEDENTE);
        String nomeOrgaoCessionario = super.getValorString(map, CAMPO_NOME_ORGAO_CESSIONARIO);
        boolean indicativoOnusOrigem = super.getValorBoolean(map, CAMPO_INDICATIVO_ONUS_ORIGEM);
        String numeroConvenio = super.getValorString(map, CAMPO_NUMERO_CONVENIO);
        Date dataFimDisposicao = super.getValorDate(map, CAMPO_DATA_FIM_DISPOSICAO);

        long competencia = super.getCompetenciaLiberada();

        //verificação das datas
        super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
        super.verificarData(dataPublicacaoAto, "Publicação Ato", lstErro);
        // Fim Disposição is checked like the two act dates, even though it is stored on
        // AfastamentoDisposicao and not on AtoPessoal.
        super.verificarData(dataFimDisposicao, "Fim Disposição", lstErro);
       
        // tipo de ato pessoal fixo deste arquivo; os números passados a verificarBean são códigos de mensagem de erro
        TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) this.getTipoAtoPessoalCacheBO().get(12);
        super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);

        // The servidor is looked up by matrícula alone; a null result is logged with code 3020 and
        // the matrícula as the message argument.
        Servidor servidorBean = this.getServidorBO().getChaveUnica(numeroMatricula);
        super.verificarBean(servidorBean, 3020L, lstErro, new String[] {numeroMatricula});

        // The long quadro code is cast to int to use as the cache key.
        TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) this.getTipoQuadroPessoalCacheBO().get((int) tipoQuadro);
        super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[] {"" + tipoQuadro});

        Cargo cargoBean = null;
        // The cargo lookup needs the quadro type's id, so it is skipped when the quadro type was
        // not found. It then stays null and error 3322 is logged as well as 2079.
        if (tipoQuadroPessoalBean != null) {

            try {
                // Any exception from the lookup is printed and swallowed, leaving cargoBean null,
                // so it surfaces only as error 3322.
                cargoBean = this.getCargoBO().getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The message argument joins the cargo code, the quadro code and the cargo start date
        // formatted by Util, so the user can tell which cargo version was missing.
        super.verificarBean(cargoBean, 3322L, lstErro,
                new String[] {codigoCargo + "/" + tipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});

        atoPessoal.setNumeroAto(numeroAto);
        // The act's start date goes into the dataInicioVigenciaCargo property, and gerarLinha
        // reads it back from there.
        atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
        atoPessoal.setDataPublicacao(dataPublicacaoAto);
        atoPessoal.setDescricaoLotacao(descricaoLotacao);
        atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
        // No vencimento is supplied by this record, so it is set to null explicitly.
        atoPessoal.setVencimentoCargo(null);
        atoPessoal.setServidor(servidorBean);
        atoPessoal.setCargo(cargoBean);
        // Both AtoPessoal and AfastamentoDisposicao get the same released competência, narrowed
        // from long to int.
        atoPessoal.setCompetencia((int) competencia);        

        afastamentoDisposicao.setNomeOrgaoCedente(nomeOrgaoCedente);
        afastamentoDisposicao.setNomeOrgaoCessionario(nomeOrgaoCessionario);
        afastamentoDisposicao.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
        afastamentoDisposicao.setIndicativoOnusOrigem(indicativoOnusOrigem);
        afastamentoDisposicao.setDataFimPrevistoDisposicao(dataFimDisposicao);
        afastamentoDisposicao.setNumeroConvenio(numeroConvenio);        
        afastamentoDisposicao.setAtoPessoal(atoPessoal);   
        afastamentoDisposicao.setCompetencia((int) competencia); 
        
        return afastamentoDisposicao;
    }

	/**
	 * Gives the remittance side the same file name constant used by this record type.
	 */
	public String getNomeArquivoIntermediario() {
		return AFASTAMENTODISPOSICAO;
	}

	/**
	 * Per-bean remittance rule check, passed straight to the delegate.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.afastamentoDisposicaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * The delegate's answer decides whether per-bean remittance checks apply.
	 */
	public boolean verificarRegraIndividual() {
		return this.afastamentoDisposicaoBO.verificarRegraIndividual();
	}

	/**
	 * Whole-set remittance rule check, with no single bean.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.afastamentoDisposicaoBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same query as the no-argument getListaRegistro, but for the competência passed in instead of
	 * the released one.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.afastamentoDisposicaoBO.getLstAfastamentoDisposicaoPorCompetencia(competencia);
	}
}

/*
 * Converts death records to and from lines of the FALECIMENTO.TXT intermediate file by describing
 * each column to the ImpExpConfigBO base class. iniciar must run first: it builds the
 * FalecimentoBO that every query, rule check and insert delegates to, and registers the columns in
 * the order gerarLinha writes them and by the names gerarBean reads them. On export, gerarLinha
 * walks a Falecimento through its AtoPessoal, Servidor, Cargo and VencimentoCargo to fill each
 * column. On import, gerarBean reads the parsed column map, looks up the servidor, cargo, salary
 * grade and basic-table entries, passes each result with an error code and lstErro to
 * verificarBean, and assembles a new Falecimento. Basic-table lookups use caches built lazily per
 * instance for the released competência.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento.FalecimentoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe de negócio responsável pela importação e exportação de Falecimento
 */

public class FalecimentoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
    
    /**
     * File name returned by getNomeArquivoIntermediario for this record type.
     */
    public static final String FALECIMENTO = "FALECIMENTO.TXT";
    
    /**
     * Column keys: each names an ImpExpConfig in iniciar and is also the map key read in
     * gerarBean, so both uses must stay identical.
     */
    private static final String CAMPO_NUMERO_CERTIDAO_OBITO = "numeroCertidaoObito";
    private static final String CAMPO_DATA_FALECIMENTO = "dataFalecimento";
    private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
    private static final String CAMPO_DESCRICAO_CAUSA_MORTE = "descricaoCausaMorte";
    private static final String CAMPO_INDICATIVO_SITUACAO_ATIVO = "indicativoSituacaoAtivo";
    private static final String CAMPO_CODIGO_TIPO_QUADRO = "codigoTipoQuadro";
    private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
    private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
    private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
    private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";
    private static final String CAMPO_CODIGO_ESTADO_CIVIL = "codigoEstadoCivil";
    private static final String CAMPO_VALOR_REMUNERACAO = "valorRemuneracao";
    
    /**
     * Assigned only in iniciar; every delegating method dereferences it, so they depend on iniciar
     * having run first.
     */
    private FalecimentoBO falecimentoBO;
    
    /**
     * Session id and unit are read back through getSessionID and getIdentificadorUnidadeGestora
     * whenever this class builds a BO.
     */
    public FalecimentoImpExpBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

    /**
     * Caches built on first use by the private getters at the end of the class and reused for the
     * life of this instance.
     */
    private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
    private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
    private TabelaBasicaCacheBO estadoCivilBO = null;
    
    /**
     * Cria as configurações de cada campo.
     */
    public void iniciar() throws ImpExpException {
        falecimentoBO = new FalecimentoBO(getSessionID(),getIdentificadorUnidadeGestora());
        // The certificate column is 32 characters wide when isMaiorIgual2011 holds and 16
        // otherwise, so files from the two periods differ in this column's width.
        if (isMaiorIgual2011()) {        
            super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIDAO_OBITO, ImpExpConfig.TIPO_CARACTER, 32,true, true));
        } else {
            super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIDAO_OBITO, ImpExpConfig.TIPO_CARACTER, 16,true, true));
        }
        
        // Registration order fixes the column order; gerarLinha adds values in exactly this
        // sequence, so both must change together.
        super.add(new ImpExpConfig(CAMPO_DATA_FALECIMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8,true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16,true, true));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_CAUSA_MORTE, ImpExpConfig.TIPO_CARACTER, 255,true, false));
        super.add(new ImpExpConfig(CAMPO_INDICATIVO_SITUACAO_ATIVO, ImpExpConfig.TIPO_LOGICO, 1,true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16,false, false));
        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8,false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16,false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16,false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16,false, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_ESTADO_CIVIL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_REMUNERACAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16,false, false));
    }

    /**
     * Obtem os falecimentos da competência liberada para gerar as linhas.
     * @return lista de falecimentos
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Uses the competência released in the base class; the overload below takes the
        // competência from the caller instead.
        return falecimentoBO.getFalecimentoPorCompetencia(super.getCompetenciaLiberada());
    }

    /**
     * Remittance rule checks go straight to FalecimentoBO: this overload checks one bean, the list
     * overload below the whole set.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
        falecimentoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
        return falecimentoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
        falecimentoBO.verificarRegraNegocioRem(lstErro);
    } 

    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return falecimentoBO.getFalecimentoPorCompetencia(competencia);
    }
    
    /**
     * Preenche os dados para uma linha a partir do Falecimento. 
     * @param bean
     * @return retorna uma String que corresponde a uma linha.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        // Callers must pass a Falecimento; any other type fails this cast.
        Falecimento falecimento = (Falecimento)bean;
        
        // Starts a new line in the base class; each addCampo that follows fills the next column
        // registered in iniciar.
        super.criarLinha();
        
        super.addCampo(falecimento.getNumeroCertidaoObito());
        // Fills the dataFalecimento column from the ato's vigência date, because gerarBean stores
        // the death date in that field.
        super.addCampo(falecimento.getAtoPessoal().getDataInicioVigenciaCargo());
        super.addCampo(falecimento.getAtoPessoal().getServidor().getNumeroMatricula());
        super.addCampo(falecimento.getDescricaoCausaMortis());
        super.addCampo(falecimento.getIndicativoSituacaoAtivo());
        super.addCampo(falecimento.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
        super.addCampo(falecimento.getAtoPessoal().getCargo().getCodigoCargo());
        super.addCampo(falecimento.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
        
        // A missing VencimentoCargo still writes three empty fields, so estado civil and
        // remuneration stay in their own columns.
        if (falecimento.getAtoPessoal().getVencimentoCargo() != null) {
            super.addCampo(falecimento.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
            super.addCampo(falecimento.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
            super.addCampo(falecimento.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
        } else {
            super.addCampo("");
            super.addCampo("");
            super.addCampo("");
        }
        // Estado civil and remuneration close the line, matching the last two columns registered
        // in iniciar.
        super.addCampo(falecimento.getEstadoCivil().getCodigoEstadoCivil());
        super.addCampo(falecimento.getValorRemuneracaoServidor());
                
        return super.getLinha();
    }

    /**
     * Has no end-of-run step for this record type.
     */
    public void finalizar() throws ImpExpException {}

    public String getNomeArquivoIntermediario() {
        return FALECIMENTO;
    }

    /**
     * Builds one Falecimento from a parsed line whose values are keyed by the CAMPO_ names. New
     * ServidorBO, CargoBO and VencimentoCargoBO instances are created on each call. Lookup results
     * are stored on the beans as returned, so a lookup that found nothing leaves a null reference
     * in the assembled record.
     */
    public Object gerarBean (Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        ServidorBO servidorBO = new ServidorBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        CargoBO cargoBO = new CargoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        VencimentoCargoBO vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        
        Falecimento falecimento = new Falecimento();
        AtoPessoal atoPessoal = new AtoPessoal();
        
        String numeroCertidaoObito = super.getValorString(map,CAMPO_NUMERO_CERTIDAO_OBITO);
        Date dataFalecimento = super.getValorDate(map,CAMPO_DATA_FALECIMENTO);
        String numeroMatricula = super.getValorString(map,CAMPO_NUMERO_MATRICULA);
        String descricaoCausaMortis = super.getValorString(map,CAMPO_DESCRICAO_CAUSA_MORTE);
        boolean indicativoSituacaoAtivo = super.getValorBoolean(map,CAMPO_INDICATIVO_SITUACAO_ATIVO);
        long codigoTipoQuadro = super.getValorLong(map,CAMPO_CODIGO_TIPO_QUADRO);
        String codigoCargo = super.getValorString(map,CAMPO_CODIGO_CARGO);
        Date dataInicioVigenciaCargo = super.getValorDate(map,CAMPO_DATA_INICIO_VIGENCIA_CARGO);
        String codigoGrupo = super.getValorString(map,CAMPO_CODIGO_GRUPO);
        String codigoReferencia = super.getValorString(map,CAMPO_CODIGO_REFERENCIA);
        String codigoNivel = super.getValorString(map,CAMPO_CODIGO_NIVEL);
        long codigoEstadoCivil = super.getValorLong(map,CAMPO_CODIGO_ESTADO_CIVIL);        
        double valorRemuneracaoServidor = super.getValorDouble(map,CAMPO_VALOR_REMUNERACAO);
        // The competência is narrowed to int when set on both the ato and the falecimento.
        long competencia = super.getCompetenciaLiberada();
        
        // BUSINESS RULES ....     
        super.verificarData(dataFalecimento, "Data do Falecimento", lstErro);
        
        // 7: tipo de ato pessoal de falecimento
        TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) getTipoAtoPessoalCachedBO().get(7);
        // A missing tipo ato entry is reported under code 1031 with no message arguments.
        super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);
        
        // The servidor is found by matrícula alone; code 3020 carries that matrícula as its
        // message argument.
        Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
        super.verificarBean(servidorBean, 3020L, lstErro, new String[]{numeroMatricula});
        
        // The estado civil code is narrowed to int for the cache lookup, while the tipo quadro
        // lookup below passes the long unchanged.
        EstadoCivil estadoCivilBean = (EstadoCivil)getEstadoCivilCachedBO().get((int) codigoEstadoCivil);
        super.verificarBean(estadoCivilBean, 1035L, lstErro);
        // The salary grade is resolved from grupo, referência and nível at the death date and is
        // stored on the ato even when null.
        VencimentoCargo vencimentoCargoBean = vencimentoCargoBO.getVencimentoCargoAtoPessoal(codigoGrupo, codigoReferencia, codigoNivel, dataFalecimento);

        // Only an active servidor must have a matching VencimentoCargo; for others a null grade
        // raises no 4412 check. For grupo G1, referência R2 and nível N3 the argument reads
        // "G1/R2/N3 de " followed by the formatted death date.
        if (indicativoSituacaoAtivo) {
        super.verificarBean(vencimentoCargoBean, 4412L, lstErro, new String[]{codigoGrupo + "/" + codigoReferencia + "/" + codigoNivel + " de "+Util.formataDataDDMMAAAA(dataFalecimento)});
        }
        
        TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)getTipoQuadroPessoalCachedBO().get(codigoTipoQuadro);
        // The code is concatenated to a string to serve as the 2079 message argument.
        super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]{""+codigoTipoQuadro});
        
        Cargo cargoBean = null;
        // The cargo lookup needs the tipo quadro id, so it is skipped when that lookup returned
        // null and cargoBean stays null.
        if (tipoQuadroPessoalBean != null) {
            try {
                cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For cargo C10 in quadro 2 the argument reads "C10/2 de " followed by the vigência date
        // as formatted by Util.formataDataDDMMAAAA.
        super.verificarBean(cargoBean, 3322L, lstErro, new String[]{codigoCargo + "/" + codigoTipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});

        atoPessoal.setNumeroAto(numeroCertidaoObito);
        // The death date goes into the ato's vigência field, which gerarLinha reads back for the
        // dataFalecimento column; the file's dataInicioVigenciaCargo serves only the cargo lookup.
        atoPessoal.setDataInicioVigenciaCargo(dataFalecimento);
        atoPessoal.setCompetencia((int)competencia);
        atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
        // The publication date is explicitly cleared for this kind of ato.
        atoPessoal.setDataPublicacao(null);
        atoPessoal.setVencimentoCargo(vencimentoCargoBean);
        atoPessoal.setServidor(servidorBean);
        atoPessoal.setCargo(cargoBean);
        
        falecimento.setAtoPessoal(atoPessoal);
        // The certificate number is kept both as the ato number and on the falecimento itself.
        falecimento.setNumeroCertidaoObito(numeroCertidaoObito);
        falecimento.setDescricaoCausaMortis(descricaoCausaMortis);
        falecimento.setValorRemuneracaoServidor(valorRemuneracaoServidor);
        falecimento.setIndicativoSituacaoAtivo(indicativoSituacaoAtivo);
        falecimento.setCompetencia((int)competencia);
        falecimento.setEstadoCivil(estadoCivilBean);
    
        return falecimento;
    }

    /**
     * Unique-key, import-rule and insert steps go straight to FalecimentoBO after gerarBean has
     * built the bean.
     */
    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        falecimentoBO.verificarChaveUnica(bean);
    }
    
    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        falecimentoBO.verificarRegraImportacao(bean,lstErro);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        falecimentoBO.insereImportacao(bean);
    }
    
    /**
     * Builds the TipoAtoPessoal cache once per instance, using the competência released at the
     * first call; later calls reuse it. The Class object is resolved by name once and kept in a
     * static field shared by all instances, and a missing class is rethrown as
     * NoClassDefFoundError.
     */
    private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (tipoAtoPessoalBO == null) {
            String sessionID = super.getSessionID();
            Class classe;
            if ((classe = classeTipoAtoPessoal) == null) {
                try {
                    classe = classeTipoAtoPessoal = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
                } catch (ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
            tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
        }
        return tipoAtoPessoalBO;
    }
    
    /**
     * Same lazy pattern for TipoQuadroPessoal, with its own static Class field and its own
     * per-instance cache.
     */
    private TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (tipoQuadroPessoalBO == null) {
            String sessionID = super.getSessionID();
            Class classe;
            if ((classe = classeTipoQuadroPessoal) == null) {
                try {
                    classe = classeTipoQuadroPessoal = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
                } catch (ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
            tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
        }
        return tipoQuadroPessoalBO;
    }
    
    /**
     * Same lazy pattern for EstadoCivil, with its own static Class field and its own per-instance
     * cache.
     */
    private TabelaBasicaCacheBO getEstadoCivilCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (estadoCivilBO == null) {
            String sessionID = super.getSessionID();
            Class classe;
            if ((classe = classeEstadoCivil) == null) {
                try {
                    classe = classeEstadoCivil = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil");
                } catch (ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
                
            }
            estadoCivilBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
        }
        return estadoCivilBO;
    }
    /**
     * Class field used to map Class{@link TipoAtoPessoal}.
     */
    static Class classeTipoAtoPessoal;
    /**
     * Class field used to map Class{@link TipoQuadroPessoal}.
     */
    static Class classeTipoQuadroPessoal;
    /**
     * Class field used to map Class{@link EstadoCivil}.
     */
    static Class classeEstadoCivil;
}

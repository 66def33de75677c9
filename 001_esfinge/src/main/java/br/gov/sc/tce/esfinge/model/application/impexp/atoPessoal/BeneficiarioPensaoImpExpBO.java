/*
 * Maps BeneficiarioPensao records to and from the fixed-layout file BENEFICIARIOPENSAO.TXT for the
 * ImpExpConfigBO import/export framework. iniciar must run first. It creates the
 * BeneficiarioPensaoBO that every query, rule check, unique-key check and insert delegates to. It
 * also registers the field layout in the order that gerarLinha writes and gerarBean reads. Export
 * fetches the records of a competence with getListaRegistro and turns each one into a line with
 * gerarLinha. Import turns a parsed field map into an unsaved bean with gerarBean, which resolves
 * the linked PensaoMorte and the dependency type and passes problems to the caller's error list.
 * The dependency-type table is built lazily and kept per instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDependenciaEconomica;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao.BeneficiarioPensaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte.PensaoMorteBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BeneficiarioPensaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    public BeneficiarioPensaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Public name of the intermediate file, returned by getNomeArquivoIntermediario.
     */
    public static final String BENEFICIARIOPENSAO = "BENEFICIARIOPENSAO.TXT";

    /**
     * Each field is registered in iniciar under one of these keys and read back from the parsed
     * map under the same key in gerarBean, so a key must stay identical in both places.
     */
    private static final String CAMPO_NUMERO_ATO = "numeroAto";

    private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";

    private static final String CAMPO_NUMERO_SEQUENCIAL_COTA = "numeroSequencialCota";

    private static final String CAMPO_DATA_REQUERIMENTO = "dataRequerimento";

    private static final String CAMPO_NOME_BENEFICIARIO = "nomeBeneficiario";

    private static final String CAMPO_VALOR_COTA = "valorCota";

    private static final String CAMPO_NUMERO_CPF = "numeroCPF";

    private static final String CAMPO_DATA_NASCIMENTO = "dataNascimento";

    private static final String CAMPO_TIPO_DEPENDENCIA_ECONOMICA = "tipoDependenciaEconomica";

    private static final String CAMPO_COMPROVACAO_DEPENDENCIA_ECONOMICA = "comprovacaoDependenciaEconomica";

    private static final String CAMPO_INDICATIVO_OUTRAS_PENSOES = "indicativoOutrasPensoes";

    private static final String CAMPO_DESCRICAO_OUTRAS_PENSOES = "descricaoOutrasPensoes";

    private static final String CAMPO_NOME_FONTE_PAGADORA_OUTRA_PENSAO = "nomeFontePagadoraOutraPensao";

    /**
     * Assigned only in iniciar. Every delegating method dereferences it, so calling any of them
     * before iniciar throws NullPointerException.
     */
    private BeneficiarioPensaoBO beneficiarioPensaoBO;

    /**
     * Registration order is the field order of the file: six fields always, then seven more when
     * isMaiorIgual2009() holds, giving 6 or 13 fields per line.
     */
    public void iniciar() throws ImpExpException {
        beneficiarioPensaoBO = new BeneficiarioPensaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_COTA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
        super.add(new ImpExpConfig(CAMPO_DATA_REQUERIMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
        super.add(new ImpExpConfig(CAMPO_NOME_BENEFICIARIO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_COTA, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));

        // The later fields are appended after the base six, so both layouts share the same leading
        // positions.
        if (isMaiorIgual2009()) {
            super.add(new ImpExpConfig(CAMPO_NUMERO_CPF, ImpExpConfig.TIPO_VALOR_INTEIRO, 11, false, false));
            super.add(new ImpExpConfig(CAMPO_DATA_NASCIMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
            super.add(new ImpExpConfig(CAMPO_TIPO_DEPENDENCIA_ECONOMICA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,
                    false, false));
            super.add(new ImpExpConfig(CAMPO_COMPROVACAO_DEPENDENCIA_ECONOMICA, ImpExpConfig.TIPO_CARACTER, 50,
                    false, false));
            super.add(new ImpExpConfig(CAMPO_INDICATIVO_OUTRAS_PENSOES, ImpExpConfig.TIPO_LOGICO, 1, true, false));
            super.add(new ImpExpConfig(CAMPO_DESCRICAO_OUTRAS_PENSOES, ImpExpConfig.TIPO_CARACTER, 100, false,
                    false));
            super.add(new ImpExpConfig(CAMPO_NOME_FONTE_PAGADORA_OUTRA_PENSAO, ImpExpConfig.TIPO_CARACTER, 100,
                    false, false));
        }
    }

    /**
     * Export source for the competence currently released to this unit; the overload further down
     * takes the competence as an argument instead.
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        return beneficiarioPensaoBO.getBeneficiarioPensaoPorCompetencia(super.getCompetenciaLiberada());
    }

    /**
     * Rule checks here and below are passed unchanged to BeneficiarioPensaoBO; this class supplies
     * only the layout and the conversion.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
        beneficiarioPensaoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
        return beneficiarioPensaoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
        beneficiarioPensaoBO.verificarRegraNegocioRem(lstErro);
    }

    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        return beneficiarioPensaoBO.getBeneficiarioPensaoPorCompetencia(competencia);
    }

    /**
     * Values are appended in exactly the order iniciar registered them, because position in the
     * line is what ties a value to its field. The bean must be a BeneficiarioPensao, or the cast
     * throws ClassCastException.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException,  SfingeBusinessException, SfingeHibernateException {
        BeneficiarioPensao beneficiarioPensao = (BeneficiarioPensao) bean;

        super.criarLinha();

        // Act number and registration number come through the linked PensaoMorte, its AtoPessoal
        // and its Servidor, so each of those links must be non-null.
        super.addCampo(beneficiarioPensao.getPensaoMorte().getAtoPessoal().getNumeroAto());
        super.addCampo(beneficiarioPensao.getPensaoMorte().getAtoPessoal().getServidor().getNumeroMatricula());
        super.addCampo(beneficiarioPensao.getNumeroSequencialCota());
        super.addCampo(beneficiarioPensao.getDataRequerimento());
        super.addCampo(beneficiarioPensao.getNomeBeneficiario());
        super.addCampo(beneficiarioPensao.getValorCota());

        // The extended block follows the record's own competence, not isMaiorIgual2009(). A bean
        // with competence 200812 yields 6 fields, while one with 200901 yields 13.
        if (beneficiarioPensao.getCompetencia() >= 200901) {
            super.addCampo(beneficiarioPensao.getNumeroCPF());
            super.addCampo(beneficiarioPensao.getDataNascimento());
            // The formatted code is written rather than the object, so a bean without a dependency
            // type throws NullPointerException here.
            super.addCampo(beneficiarioPensao.getTipoDependenciaEconomica().getCodigoFormatado());
            super.addCampo(beneficiarioPensao.getComprovacaoDependenciaEconomica());
            super.addCampo(beneficiarioPensao.isIndicativoOutrasPensoes());
            super.addCampo(beneficiarioPensao.getDescricaoOutrasPensoes());
            super.addCampo(beneficiarioPensao.getNomeFontePagadoraOutraPensao());
        }
        return super.getLinha();
    }

    public void finalizar() throws ImpExpException {
    }

    public String getNomeArquivoIntermediario() {
        return BENEFICIARIOPENSAO;
    }

    /**
     * Converts one parsed line into an unsaved BeneficiarioPensao. Date and lookup problems are
     * handed to verificarData and verificarBean together with lstErro. No early return follows
     * those checks, so the bean is assembled even when the pension or dependency type came back
     * null.
     */
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // A new PensaoMorteBO is created on each call, using this object's session and unit.
        PensaoMorteBO pensaoMorteBO = new PensaoMorteBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        BeneficiarioPensao beneficiarioPensao = new BeneficiarioPensao();

        String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
        int numeroSequencialCota = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL_COTA);
        Date dataRequerimento = super.getValorDate(map, CAMPO_DATA_REQUERIMENTO);
        String nomeBeneficiario = super.getValorString(map, CAMPO_NOME_BENEFICIARIO);
        double valorCota = super.getValorDouble(map, CAMPO_VALOR_COTA);
        // The competence comes from the released period, not from the file, and is cast to int
        // when stored on the bean.
        long competencia = super.getCompetenciaLiberada();

        // Under the older layout these keys were never registered. The extended values therefore
        // stay at 0, null and false, and are neither read nor set on the bean.
        long numeroCPF = 0;
        Date dataNascimento = null;
        int codigoTipoDependenciaEconomica = 0;
        String comprovacaoDependenciaEconomica = null;
        boolean indicativoOutrasPensoes = false;
        String descricaoOutrasPensoes = null;
        String nomeFontePagadoraOutraPensao = null;

        if (isMaiorIgual2009()) {
            numeroCPF = super.getValorLong(map, CAMPO_NUMERO_CPF);
            dataNascimento = super.getValorDate(map, CAMPO_DATA_NASCIMENTO);
            codigoTipoDependenciaEconomica = super.getValorInt(map, CAMPO_TIPO_DEPENDENCIA_ECONOMICA);
            comprovacaoDependenciaEconomica = super.getValorString(map, CAMPO_COMPROVACAO_DEPENDENCIA_ECONOMICA);
            indicativoOutrasPensoes = super.getValorBoolean(map, CAMPO_INDICATIVO_OUTRAS_PENSOES);
            descricaoOutrasPensoes = super.getValorString(map, CAMPO_DESCRICAO_OUTRAS_PENSOES);
            nomeFontePagadoraOutraPensao = super.getValorString(map, CAMPO_NOME_FONTE_PAGADORA_OUTRA_PENSAO);
        }

        // Dates are checked before any lookup. dataNascimento is passed even when it is still null
        // under the older layout.
        super.verificarData(dataRequerimento, "Requerimento", lstErro);
        super.verificarData(dataNascimento, "Data do Nascimento", lstErro);

        // The death pension is found from the act number, with 13L passed through to the lookup; a
        // null result goes to verificarBean with code 1040L.
        PensaoMorte pensaoMorte = pensaoMorteBO.getPensaoMortePorAtoPessoal(numeroAto, 13L);

        super.verificarBean(pensaoMorte, 1040L, lstErro);

        beneficiarioPensao.setNumeroSequencialCota(numeroSequencialCota);
        beneficiarioPensao.setNomeBeneficiario(nomeBeneficiario);
        beneficiarioPensao.setDataRequerimento(dataRequerimento);
        beneficiarioPensao.setValorCota(valorCota);
        beneficiarioPensao.setPensaoMorte(pensaoMorte);
        beneficiarioPensao.setCompetencia((int) competencia);

        if (isMaiorIgual2009()) {
            beneficiarioPensao.setNumeroCPF(numeroCPF);
            beneficiarioPensao.setDataNascimento(dataNascimento);

            // The dependency type is looked up by its numeric code in the cached basic table. A
            // missing entry goes to verificarBean with code 51358L, and the result is set on the
            // bean either way.
            TipoDependenciaEconomica tipoDependenciaEconomica = (TipoDependenciaEconomica) getTipoDependenciaEconomicaCachedBO()
                    .get(codigoTipoDependenciaEconomica);

            super.verificarBean(tipoDependenciaEconomica, 51358L, lstErro);

            beneficiarioPensao.setTipoDependenciaEconomica(tipoDependenciaEconomica);
            beneficiarioPensao.setComprovacaoDependenciaEconomica(comprovacaoDependenciaEconomica);
            beneficiarioPensao.setIndicativoOutrasPensoes(indicativoOutrasPensoes);

            // Description and paying source are copied only when other pensions are indicated;
            // otherwise they stay unset even if the file filled them in.
            if (indicativoOutrasPensoes) {
                beneficiarioPensao.setDescricaoOutrasPensoes(descricaoOutrasPensoes);
                beneficiarioPensao.setNomeFontePagadoraOutraPensao(nomeFontePagadoraOutraPensao);
            }
        }
        return beneficiarioPensao;
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        beneficiarioPensaoBO.verificarChaveUnica(bean);
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
            SfingeApplicationException {
        beneficiarioPensaoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
       beneficiarioPensaoBO.insereImportacao(bean);        
    }
    
    /**
     * Per-instance cache of the dependency-type table, created on first use by
     * getTipoDependenciaEconomicaCachedBO.
     */
    private TabelaBasicaCacheBO tipoDependenciaEconomicaBO = null;
    
    /**
     * Resolved Class of TipoDependenciaEconomica. It is static, so once set it is shared by every
     * instance and the name lookup is skipped.
     */
    static Class tipoDependenciaEconomicaClass;
    
    /**
     * Builds the cache on the first call, using the competence released at that moment. Later
     * calls return the same object even if the released competence changes. A missing class is
     * rethrown as NoClassDefFoundError, which is unchecked and so needs no place in the throws
     * clause.
     */
    private TabelaBasicaCacheBO getTipoDependenciaEconomicaCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (tipoDependenciaEconomicaBO == null) {
            String sessionID = super.getSessionID();
            Class tipoClasse = tipoDependenciaEconomicaClass;
            if (tipoClasse == null) {
                try {
                    tipoClasse = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoDependenciaEconomica");
                } catch(ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                tipoDependenciaEconomicaClass = tipoClasse;
            }
            tipoDependenciaEconomicaBO = new TabelaBasicaCacheBO(sessionID, tipoClasse , super.getCompetenciaLiberada());
        }
        return tipoDependenciaEconomicaBO;
    }    

}

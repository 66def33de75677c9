/*
 * Maps debt contracts (Divida) to and from the DIVIDA.TXT intermediate file. iniciar creates the
 * DividaBO and registers seven field layouts; on export, debts of a competência are listed and
 * gerarLinha writes each one in that layout order. On import, gerarBean turns a parsed field map
 * into a Divida, checking the law date and resolving both the debt type and the legal text tied to
 * the contract number. The remaining import methods pass key checks, business rules and insertion
 * on to DividaBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida.DividaBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoDivida.TipoDividaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DividaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    /**
     * Intermediate file name returned by getNomeArquivoIntermediario.
     */
    public static final String DIVIDA = "DIVIDA.TXT";
    /**
     * Each key is both the layout name registered in iniciar and the key under which gerarBean
     * reads the field from the parsed map.
     */
    private static final String CAMPO_NUMERO_CONTRATO = "numeroContratoDivida";
    private static final String CAMPO_NUMERO_CNPJ = "numeroCnpjContratado";
    private static final String CAMPO_TIPO_DIVIDA = "tipoDivida";
    private static final String CAMPO_NUMERO_LEI_AUTORIZATIVA = "numeroLeiAutorizativa";
    private static final String CAMPO_DATA_LEI_AUTORIZATIVA = "dataLeiAutorizativa";
    private static final String CAMPO_VALOR_AUTORIZADO = "valorAutorizado";
    private static final String CAMPO_VALOR_CONTRATADO = "valorContratado";
    /**
     * Assigned in iniciar, so every delegating method below depends on iniciar having run.
     */
    private DividaBO dividaBO;
    /**
     * Created on first use by getTextoJuridicoBO and kept for the life of this object, since
     * finalizar does not clear it.
     */
    private TextoJuridicoBO textoJuridicoBO;

    // --------------------- CONSTRUTOR -------------------->
    public DividaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    // --------------------- MÉTODOS -------------------->   
    /*
     * IRemConfigBO
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // Lists debts for the released competência; the int overload lets the caller pick the
        // competência.
        return dividaBO.getDivida(super.getCompetenciaLiberada());
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        dividaBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
        return dividaBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        dividaBO.verificarRegraNegocioRem(lstErro);
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#getListaRegistro(int)
     */
    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        return dividaBO.getDivida(competencia);
    }

    /* (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#gerarLinha(java.lang.Object)
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {
        // Writes the seven fields in the same order as the layouts in iniciar; the debt type goes
        // out as its code, so it must be set on every exported bean.
        Divida divida = (Divida) bean;
        super.criarLinha();
        super.addCampo(divida.getNumerocontratodivida());
        super.addCampo(divida.getNumerocnpjcontratado());
        super.addCampo(divida.getTipodivida().getCodigotipodivida());
        super.addCampo(divida.getNumeroleiautorizativa());
        super.addCampo(divida.getDataleiautorizativa());
        super.addCampo(divida.getValorautorizado());
        super.addCampo(divida.getValorcontratado());
        return super.getLinha();
    }

    /*
     * ImpExpConfigBO
     */
    public void iniciar() throws ImpExpException {
        dividaBO = new DividaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        // The contract number is the only layout that passes true as the last flag.
        super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        // CNPJ is a 14-digit integer field, which is why gerarBean reads it with getValorLong: 14
        // digits exceed the ten digits of the int maximum 2147483647.
        super.add(new ImpExpConfig(CAMPO_NUMERO_CNPJ, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, false));
        super.add(new ImpExpConfig(CAMPO_TIPO_DIVIDA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_NUMERO_LEI_AUTORIZATIVA, ImpExpConfig.TIPO_CARACTER, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_LEI_AUTORIZATIVA, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        // Both money fields use the positive financial type with 16 positions.
        super.add(new ImpExpConfig(CAMPO_VALOR_AUTORIZADO, ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO, 16, true, false));
        super
                .add(new ImpExpConfig(CAMPO_VALOR_CONTRATADO, ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO, 16, true,
                        false));
    }

    /**
     * No per-run caches are held here, so there is nothing to release.
     */
    public void finalizar() throws ImpExpException {
    }

    public String getNomeArquivoIntermediario() {
        return DIVIDA;
    }

    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // A new TipoDividaBO is created on every call, unlike the TextoJuridicoBO, which is kept.
        TipoDividaBO tipoDividaBO = new TipoDividaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        Divida divida = new Divida();
        String numeroContrato = super.getValorString(map, CAMPO_NUMERO_CONTRATO);
        long numeroCnpjContratado = super.getValorLong(map, CAMPO_NUMERO_CNPJ);
        int codigoTipoDivida = super.getValorInt(map, CAMPO_TIPO_DIVIDA);
        String numeroLeiAutorizativa = super.getValorString(map, CAMPO_NUMERO_LEI_AUTORIZATIVA);
        Date dataleiAutorizativa = super.getValorDate(map, CAMPO_DATA_LEI_AUTORIZATIVA);
        double valorAutorizado = super.getValorDouble(map, CAMPO_VALOR_AUTORIZADO);
        double valorContratado = super.getValorDouble(map, CAMPO_VALOR_CONTRATADO);
        // Read as long and narrowed to int when stored on the bean.
        long competencia = super.getCompetenciaLiberada();
        // ---- Verificar a D/M/A dataleiAutorizativa
        super.verificarData(dataleiAutorizativa, "data do contrato", lstErro);
        Tipodivida tipoDividaBean = tipoDividaBO.getChaveUnica(codigoTipoDivida);
        // Texto jurídico vinculado ao contrato da dívida
        TextoJuridico textoJuridico = getTextoJuridicoBO().getChaveUnica(numeroContrato, 9L);
        // Both lookups go to verificarBean with separate error codes, and the setters below store
        // the results as returned, null included.
        super.verificarBean(tipoDividaBean, 1635, lstErro);
        super.verificarBean(textoJuridico, 20592, lstErro);
        divida.setNumerocontratodivida(numeroContrato);
        divida.setNumerocnpjcontratado(numeroCnpjContratado);
        divida.setTipodivida(tipoDividaBean);
        divida.setNumeroleiautorizativa(numeroLeiAutorizativa);
        divida.setDataleiautorizativa(dataleiAutorizativa);
        divida.setValorautorizado(valorAutorizado);
        divida.setValorcontratado(valorContratado);
        divida.setCompetencia((int) competencia);
        divida.setTextoJuridico(textoJuridico);
        return divida;
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        dividaBO.verificarChaveUnica(bean);
    }

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
            SfingeApplicationException {
        dividaBO.verificarRegraImportacao(bean, lstErro);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        dividaBO.insereImportacao(bean);
    }

    /**
     * Lazy creation keeps one TextoJuridicoBO per instance, reused by every gerarBean call.
     */
    private TextoJuridicoBO getTextoJuridicoBO() {
        if (textoJuridicoBO == null) {
            textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return textoJuridicoBO;
    }
}

/*
 * Maps Concurso records to and from the fixed-layout file CONCURSO.TXT for the ImpExpConfigBO
 * framework. iniciar must run first. It creates the ConcursoBO that every query, rule check and
 * insert delegates to, and registers six fields in the order that gerarLinha writes them and
 * gerarBean reads them. On import, gerarBean resolves the edital type from a lazily built cached
 * table and the TextoJuridico from its number. When isUGEstadualModular() holds, it creates a
 * placeholder text if none is found. Any reference still missing is reported through the error
 * list.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConcursoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    public static final String CONCURSO = "CONCURSO.TXT";

    /**
     * The key is numeroLegislacao because gerarLinha writes this position from the linked
     * TextoJuridico's number, and gerarBean reads it back as that number.
     */
    private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";

    private static final String CAMPO_TIPO_EDITAL = "codigoTipoEdital";

    private static final String CAMPO_DATA_HOMOLOGACAO_RESULTADO = "dataHomologacaoResultado";

    private static final String CAMPO_DATA_VALIDADE_CONCURSO = "dataValidadeConcurso";

    private static final String CAMPO_DATA_PRORROGAVEL_CONCURSO = "dataProrrogavelConcurso";

    private static final String CAMPO_VALOR_PERC_VAGAS_PORT_DEFICIENCIA = "valorPercentualVagasPortadorDeficiencia";

    /**
     * Assigned only in iniciar; every delegating method dereferences it, so calling any of them
     * first throws NullPointerException.
     */
    private ConcursoBO concursoBO;
    
    public ConcursoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Unlike other layouts, nothing here depends on the competence: the same six fields are
     * registered for every period.
     */
    public void iniciar() throws ImpExpException {
        concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_TIPO_EDITAL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO_RESULTADO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_VALIDADE_CONCURSO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
        super.add(new ImpExpConfig(CAMPO_DATA_PRORROGAVEL_CONCURSO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_PERC_VAGAS_PORT_DEFICIENCIA, ImpExpConfig.TIPO_VALOR_FINACEIRO,
                6, false, false));
        
    }

    /**
     * Import checks, the unique-key check and insertion are passed unchanged to ConcursoBO.
     */
    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        concursoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {
        concursoBO.verificarChaveUnica(bean);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        concursoBO.insereImportacao(bean);
    }

    public void finalizar() throws ImpExpException {
    }

    /**
     * Export source for the released competence; the overload near the end takes the competence as
     * an argument.
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {
        return concursoBO.getLstConcursoCompetencia(super.getCompetenciaLiberada());
    }

    /**
     * Order must match iniciar. The bean's TextoJuridico and TipoEdital are dereferenced, so both
     * must be non-null.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException,  SfingeBusinessException, SfingeHibernateException {
        Concurso concurso = (Concurso) bean;

        super.criarLinha();

        super.addCampo(concurso.getTextoJuridico().getNumeroLegislacao());
        super.addCampo(concurso.getTipoEdital().getCodigoTipoEdital());
        super.addCampo(concurso.getDataHomologacaoResultado());
        super.addCampo(concurso.getDataValidadeConcurso());
        super.addCampo(concurso.getDataProrrogavelConcurso());
        super.addCampo(concurso.getValorPercentualVagasPortadorDeficiencia());

        return super.getLinha();
    }

    /**
     * Builds an unsaved Concurso from one parsed line. A new TextoJuridicoBO is created per call
     * with this object's session and unit. No early return follows the checks, so the bean is
     * assembled even if a reference is null.
     */
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        Concurso concurso = new Concurso();

        String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
        int tipoEdital = super.getValorInt(map, CAMPO_TIPO_EDITAL);
        Date dataHomologacaoResultado = super.getValorDate(map, CAMPO_DATA_HOMOLOGACAO_RESULTADO);
        Date dataValidadeConcurso = super.getValorDate(map, CAMPO_DATA_VALIDADE_CONCURSO);
        Date dataProrrogavelConcurso = super.getValorDate(map, CAMPO_DATA_PRORROGAVEL_CONCURSO);
        double valorPercentualVagasPortadorDeficiencia = super.getValorDouble(map,
                CAMPO_VALOR_PERC_VAGAS_PORT_DEFICIENCIA);
        long competencia = super.getCompetenciaLiberada();

        // All three dates are checked, including the extension date.
        super.verificarData(dataHomologacaoResultado, "Homologacao do Resultado", lstErro);
        super.verificarData(dataValidadeConcurso, "Validade do Concurso", lstErro);
        super.verificarData(dataProrrogavelConcurso, "Prorrogação do Concurso", lstErro);

        // The edital type comes from the cached basic table, keyed by the numeric code read from
        // the file.
        TipoEdital tipoEditalBean = (TipoEdital) getTipoEditalCacheBO().get(tipoEdital);
        TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
        // When isUGEstadualModular() holds and no text matches, incluirTextoFicticio creates one
        // before validation, so verificarBean then sees the new text. This insert happens even if
        // the edital type check below fails.
        if (isUGEstadualModular()&& textoJuridicoBean == null) {
			textoJuridicoBean =	textoJuridicoBO.incluirTextoFicticio(13, 4, numeroEdital, true);
		}
        
        // A missing type is passed with code 3222L and a missing text with 7010L, each alongside
        // lstErro.
        super.verificarBean(tipoEditalBean, 3222L, lstErro);
        super.verificarBean(textoJuridicoBean, 7010L, lstErro);

        concurso.setTextoJuridico(textoJuridicoBean);
        concurso.setTipoEdital(tipoEditalBean);
        concurso.setDataHomologacaoResultado(dataHomologacaoResultado);
        concurso.setDataValidadeConcurso(dataValidadeConcurso);
        concurso.setDataProrrogavelConcurso(dataProrrogavelConcurso);
        concurso.setValorPercentualVagasPortadorDeficiencia(valorPercentualVagasPortadorDeficiencia);
        // The competence comes from the released period and is narrowed from long to int.
        concurso.setCompetencia((int) competencia);

        return concurso;
    }

    public String getNomeArquivoIntermediario() {
        return CONCURSO;
    }

    /**
     * This overload declares no checked exceptions, unlike the list overload, so ConcursoBO's
     * matching method cannot throw any either.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
       concursoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
       return concursoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        concursoBO.verificarRegraNegocioRem(lstErro);
    }

    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
       return concursoBO.getLstConcursoCompetencia(competencia);
    }
    
    /**
     * Per-instance cache of the edital-type table, built on first use; tipoEditalClass is static
     * and shared by every instance once resolved.
     */
    private TabelaBasicaCacheBO tipoEditalBO = null;
    static Class tipoEditalClass;

    /**
     * Builds the cache on the first call with the competence released at that moment and reuses it
     * afterwards. A missing class becomes an unchecked NoClassDefFoundError.
     */
    public TabelaBasicaCacheBO getTipoEditalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (tipoEditalBO == null) {
            String sessionID = super.getSessionID();
            Class tipoClasse = tipoEditalClass;
            if (tipoClasse == null) {
                try {
                    tipoClasse = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital");
                } catch(ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                tipoEditalClass = tipoClasse;
            }
            tipoEditalBO = new TabelaBasicaCacheBO(sessionID, tipoClasse , super.getCompetenciaLiberada());
        }
        return tipoEditalBO;
    }

}

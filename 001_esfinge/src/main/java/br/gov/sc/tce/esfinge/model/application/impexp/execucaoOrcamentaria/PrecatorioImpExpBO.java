/*
 * Imports and exports court-ordered payment (precatório) records as fixed-width lines of an
 * intermediate text file. It plugs a field layout and per-record callbacks into the ImpExpConfigBO
 * base class and the IRemConfigBO contract. iniciar must run first: it creates the PrecatorioBO
 * delegate and registers eleven field configs, in the order lines are read and written. On import,
 * gerarBean turns a parsed field map into a Precatorio by resolving coded lookups; rule checks,
 * unique-key checks and insertion are passed to PrecatorioBO. On export, getListaRegistro fetches
 * the records of a competence and gerarLinha writes each one back in the same field order.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.precatorio.PrecatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.categoriaEconomicaDespesa.CategoriaEconomicaDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.elementoDespesa.ElementoDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.grupoNaturezaDespesa.GrupoNaturezaDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeAplicacao.ModalidadeAplicacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoAcao.TipoAcaoBO;

import java.util.List;
import java.util.Map;

public class PrecatorioImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    /**
     * Name of the intermediate file, returned by getNomeArquivoIntermediario.
     */
    public static final String PRECATORIO = "PRECATORIO.TXT";

    /**
     * Field keys used both when registering the layout in iniciar and when reading the parsed map
     * in gerarBean, so both places must use the same string.
     */
    private static final String CAMPO_NUMERO_PRECATORIO = "numeroPrecatorio";
    private static final String CAMPO_VALOR_PRECATORIO = "valorPrecatorio";
    private static final String CAMPO_VALOR_ORCADO = "valorOrcado";
    private static final String CAMPO_ANO_ORCAMENTO = "anoOrcamento";
    private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
    private static final String CAMPO_TIPO_ACAO = "tipoAcao";
    private static final String CAMPO_NUMEO_PROJETO_ATIVIDADE = "numeroProjetoAtividade";
    private static final String CAMPO_CATEGORIA_ECONOMICA = "categoriaEconomica";
    private static final String CAMPO_GRUPO_NATUREZA_DESPESA = "grupoNaturezaDespesa";
    private static final String CAMPO_MODALIDADE_APLICACAO = "modalidadeAplicacao";
    private static final String CAMPO_ELEMENTO = "elemento";

    /**
     * Created in iniciar. Every import, export and rule method calls through it, so calling them
     * before iniciar throws NullPointerException.
     */
    private PrecatorioBO precatorioBO;

    /**
     * Unlike the other field configs, these two are kept as fields so gerarLinha can change their
     * widths per record.
     */
    private ImpExpConfig impExpUnidOrcamentaria;
    private ImpExpConfig impExpNumProjetoAtividade;

    public PrecatorioImpExpBO( String sessionID, int identificadorUnidadeGestora )
    {
        super(sessionID, identificadorUnidadeGestora);
    }

    public void iniciar()
    {
        precatorioBO = new PrecatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        // The width depends on the period. From 2008 on, the unit code takes 5 digits and the
        // project/activity number 6; earlier periods use 4 for both.
        if(super.isMaiorIgual2008()) {
            impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, false);
            impExpNumProjetoAtividade = new ImpExpConfig(CAMPO_NUMEO_PROJETO_ATIVIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false);
        } else {
            impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, false); 
            impExpNumProjetoAtividade = new ImpExpConfig(CAMPO_NUMEO_PROJETO_ATIVIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, false);
        }

        // The order of these add calls sets the column order of the file, and gerarLinha must call
        // addCampo in exactly this order. Of these configs, only the number and the budget year
        // pass true as the last constructor argument.
        super.add(new ImpExpConfig(CAMPO_NUMERO_PRECATORIO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_VALOR_PRECATORIO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_ORCADO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_ANO_ORCAMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));  
        super.add(impExpUnidOrcamentaria);
        super.add(new ImpExpConfig(CAMPO_TIPO_ACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(impExpNumProjetoAtividade);
        super.add(new ImpExpConfig(CAMPO_CATEGORIA_ECONOMICA, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
        super.add(new ImpExpConfig(CAMPO_GRUPO_NATUREZA_DESPESA, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
        super.add(new ImpExpConfig(CAMPO_MODALIDADE_APLICACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_ELEMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
    }

    /**
     * Import-time business rules are delegated to PrecatorioBO, which adds any failures to
     * lstErro.
     */
    public void verificarRegraNegocioImp( Object bean, List lstErro ) throws SfingeHibernateException, SfingeApplicationException
    {
        precatorioBO.verificarRegraImportacao(bean, lstErro);
    }

    /**
     * Duplicate detection is delegated; a clash is reported through SfingeUniqueKeyException.
     */
    public void verificarChaveUnica( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
    {
        precatorioBO.verificarChaveUnica(bean);
    }

    public void incluir( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        precatorioBO.insereImportacao(bean);
    }

    /**
     * No per-run state needs releasing, so this callback does nothing.
     */
    public void finalizar()
    {
    }

    /**
     * Builds one Precatorio from a parsed line. Fresh lookup BOs are created on each call, bound
     * to the same session and managing unit as this object.
     */
    public Object gerarBean( Map map, List lstErro ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        TipoAcaoBO tipoAcaoBO = new TipoAcaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        CategoriaEconomicaDespesaBO categoriaEconomicaDespesaBO = new CategoriaEconomicaDespesaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        ModalidadeAplicacaoBO modalidadeAplicacaoBO = new ModalidadeAplicacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        GrupoNaturezaDespesaBO grupoNaturezaDespesaBO = new GrupoNaturezaDespesaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        ElementoDespesaBO elementoDespesaBO = new ElementoDespesaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

        Precatorio precatorio = new Precatorio();
        String numeroPrecatorio = super.getValorString(map, CAMPO_NUMERO_PRECATORIO);
        double valorPrecatorio = super.getValorDouble(map, CAMPO_VALOR_PRECATORIO);
        double valorOrcado = super.getValorDouble(map, CAMPO_VALOR_ORCADO);
        // The budget year is read here, but the result is not kept; on export the year is taken
        // from the competence instead.
        super.getValorInt(map, CAMPO_ANO_ORCAMENTO);
        int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
        int tipoAcao = super.getValorInt(map, CAMPO_TIPO_ACAO);
        int numeroProjetoAtividade = super.getValorInt(map, CAMPO_NUMEO_PROJETO_ATIVIDADE);
        int categoriaEconomica = super.getValorInt(map, CAMPO_CATEGORIA_ECONOMICA);
        int grupoNaturezaDespesa = super.getValorInt(map, CAMPO_GRUPO_NATUREZA_DESPESA);
        int modalidadeAplicacao = super.getValorInt(map, CAMPO_MODALIDADE_APLICACAO);
        int elemento = super.getValorInt(map, CAMPO_ELEMENTO);
        // The competence comes from the released period, not from the file. It is cast to int when
        // stored; a yyyymm value such as 200803 fits easily.
        long competencia = super.getCompetenciaLiberada();

        // Each coded field is resolved to its table bean. verificarBean is given that bean and a
        // message number tied to the field, for reporting into lstErro.
        TipoAcao tipoAcaoBean = tipoAcaoBO.getChaveUnica(tipoAcao, false);
        super.verificarBean(tipoAcaoBean, 25701L, lstErro);

        CategoriaEconomicaDespesa categoriaEconomicaDespesaBean = categoriaEconomicaDespesaBO.getChaveUnica(categoriaEconomica);
        super.verificarBean(categoriaEconomicaDespesaBean, 21201L, lstErro);

        ModalidadeAplicacao modalidadeAplicacaoBean = modalidadeAplicacaoBO.getChaveUnica(modalidadeAplicacao);
        super.verificarBean(modalidadeAplicacaoBean, 22601L, lstErro);

        GrupoNaturezaDespesa grupoNaturezaDespesaBean = grupoNaturezaDespesaBO.getChaveUnica(grupoNaturezaDespesa);
        super.verificarBean(grupoNaturezaDespesaBean, 22401L, lstErro);

        ElementoDespesa elementoDespesaBean = elementoDespesaBO.getChaveUnica(elemento);
        super.verificarBean(elementoDespesaBean, 21601L, lstErro);

        // The resolved beans are set no matter what verificarBean reported; callers rely on
        // lstErro to decide whether to keep the bean.
        precatorio.setTipoAcao(tipoAcaoBean);
        precatorio.setCategoriaEconomicaDespesa(categoriaEconomicaDespesaBean);
        precatorio.setModalidadeAplicacao(modalidadeAplicacaoBean);
        precatorio.setGrupoNaturezaDespesa(grupoNaturezaDespesaBean);
        precatorio.setElementoDespesa(elementoDespesaBean);
        precatorio.setNumeroPrecatorio(numeroPrecatorio);
        precatorio.setNumeroProjetoAtividade(numeroProjetoAtividade);
        precatorio.setCodigoUnidadeOrcamentaria(codigoUnidadeOrcamentaria);
        precatorio.setValorPrecatorio(valorPrecatorio);
        precatorio.setValorOrcado(valorOrcado);
        precatorio.setCompetencia((int) competencia);

        return precatorio;
    }

    /**
     * Tells the base class which intermediate file this layout reads and writes.
     */
    public String getNomeArquivoIntermediario()
    {
        return PRECATORIO;
    }

    /**
     * Exports the records of the currently released competence.
     */
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
       return precatorioBO.getLstPrecatorioPorCompetencia(super.getCompetenciaLiberada());
    }

    /**
     * Serialises one record into a line, in the column order registered in iniciar.
     */
    public String gerarLinha( Object bean ) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
    {
        // Only Precatorio beans are accepted; any other type causes ClassCastException.
        Precatorio precatorio = (Precatorio) bean;
        super.criarLinha();

        // The competence is a yyyymm integer, so 200801 or later selects the wider layout. Because
        // the configs are shared fields, the last record's widths stay in effect after the call
        // returns.
        if(precatorio.getCompetencia() >= 200801) {
            impExpUnidOrcamentaria.setTamanho(5);
            impExpNumProjetoAtividade.setTamanho(6);
        } else {
            impExpUnidOrcamentaria.setTamanho(4);
            impExpNumProjetoAtividade.setTamanho(4);
        }
        
        super.addCampo(precatorio.getNumeroPrecatorio());
        super.addCampo(precatorio.getValorPrecatorio());
        super.addCampo(precatorio.getValorOrcado());
        // The year column is taken from the first four digits of the competence: 200803 becomes
        // "200803", then "2008", then 2008.
        super.addCampo(Integer.parseInt(String.valueOf(precatorio.getCompetencia()).substring(0, 4)));
        super.addCampo(precatorio.getCodigoUnidadeOrcamentaria());
        // The related beans are read without null checks, so a record missing any of them throws
        // NullPointerException here.
        super.addCampo(precatorio.getTipoAcao().getTipoAcao());
        super.addCampo(precatorio.getNumeroProjetoAtividade());
        super.addCampo(precatorio.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica());
        super.addCampo(precatorio.getGrupoNaturezaDespesa().getCodigoGrupoNatureza());
        super.addCampo(precatorio.getModalidadeAplicacao().getCodigoModalidadeAplicacao());
        super.addCampo(precatorio.getElementoDespesa().getCodigoElemento());
        return super.getLinha();
    }

    /**
     * Per-record remittance check, delegated to PrecatorioBO.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        precatorioBO.verificarRegraNegocioRem(bean, lstErro);        
    }

    /**
     * The answer comes straight from PrecatorioBO.
     */
    public boolean verificarRegraIndividual() {
        return precatorioBO.verificarRegraIndividual();
    }

    /**
     * Remittance check over the whole error list, without a single bean; also delegated.
     */
    public void verificarRegraNegocioRem(List lstErro) {
        precatorioBO.verificarRegraNegocioRem(lstErro);  
    }    
 
    /**
     * Same as the no-argument overload, but for an explicitly given competence instead of the
     * released one.
     */
    public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
    {
        return precatorioBO.getLstPrecatorioPorCompetencia(competencia);
    }
}

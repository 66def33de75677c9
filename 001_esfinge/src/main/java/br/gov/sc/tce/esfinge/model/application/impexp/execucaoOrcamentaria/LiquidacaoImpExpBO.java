/*
 * Reads and writes budget-liquidation records as fixed-width lines of LIQUIDACAO.TXT. iniciar
 * registers the field layout with the base class and creates the LiquidacaoBO, so it must run
 * before any other method here. On import, gerarBean turns a parsed field map into a Liquidacao,
 * resolving its empenho and subempenho, while validation, unique-key checks and insertion are
 * passed to LiquidacaoBO. On export, getListaRegistro loads records by competence and gerarLinha
 * writes each one. The two config fields are shared state that gerarLinha resizes or re-registers
 * for every record, depending on that record's competence.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class LiquidacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

    public static final String LIQUIDACAO = "LIQUIDACAO.TXT";

    private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
    private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
    private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";
    private static final String CAMPO_DATA_LIQUIDACAO = "dataLiquidacao";
    private static final String CAMPO_VALOR_LIQUIDACAO = "valorLiquidacao";
    private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";
    private static final String CAMPO_RESERVADO_TCE = "reservadoTCE";

    /**
     * Default for the last column: a 12-character reserved field. It is only registered in iniciar
     * for 2011 onward, and gerarLinha may register it again.
     */
    private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12,
	    false, false);

    private LiquidacaoBO liquidacaoBO;

    /**
     * Kept as a field so gerarLinha can change its width for each record.
     */
    private ImpExpConfig impExpUnidOrcamentaria;

    public LiquidacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    public void iniciar() {

	// For 2011 onward, state units get a 12-character note column named notaLiquidacao with both
	// flags true. Other units get the reserved column instead.
	if (super.isMaiorIgual2011()) {
	    if (super.isUGEstadual()) {
		notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true);
	    } else {
		notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);
	    }
	}

	liquidacaoBO = new LiquidacaoBO(super.getSessionID(), super
		.getIdentificadorUnidadeGestora());

	// The budget-unit code is 5 digits from 2008 and 4 before. gerarLinha applies the same split
	// per record, using competence 200801.
	if (super.isMaiorIgual2008()) {
	    impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
		    ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
	} else {
	    impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
		    ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
	}

	// The add order here matches the addCampo order in gerarLinha: unit, empenho, subempenho,
	// date, value, then the optional note.
	super.add(impExpUnidOrcamentaria);
	super
		.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true,
			true));
	super
		.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16,
			false, true));
	super.add(new ImpExpConfig(CAMPO_DATA_LIQUIDACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true,
		true));
	super.add(new ImpExpConfig(CAMPO_VALOR_LIQUIDACAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16,
		true, false));

	if (super.isMaiorIgual2011())
	    super.add(notaLiquidacaoImpExp);

    }

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
	    SfingeApplicationException {
	liquidacaoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
	    SfingeUniqueKeyException {
	liquidacaoBO.verificarChaveUnica(bean);
    }

    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	liquidacaoBO.insereImportacao(bean);

    }

    public void finalizar() {

    }

    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {

	SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super
		.getIdentificadorUnidadeGestora());

	EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

	Liquidacao liquidacao = new Liquidacao();

	// Each value is read under the same field name it was registered with in iniciar.
	int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
	long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
	long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
	Date dataLiquidacao = super.getValorDate(map, CAMPO_DATA_LIQUIDACAO);
	double valorLiquidacao = super.getValorDouble(map, CAMPO_VALOR_LIQUIDACAO);
	String notaLiquidacao = null;

	if (super.isMaiorIgual2011() && super.isUGEstadual()) {
	    notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);

	    // A null or whitespace-only note adds error 51463 to lstErro, which collects errors
	    // instead of throwing. The bean is still built and returned.
	    if (notaLiquidacao == null || notaLiquidacao.trim().equals(""))
		lstErro.add(new SfingeBusinessException(51463L));
	}

	long competencia = super.getCompetenciaLiberada();

	// The empenho is looked up by the first day of the year of the released competence
	int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));
	// The deprecated Date constructor takes the year minus 1900 and a zero-based month. For
	// example, competence 201103 gives "2011", then new Date(111, 0, 1), which is 1 January 2011.
	Date dataEmpenho = new Date(anoCompetenciaAtual - 1900, 0, 1);


	// Date problems are also collected into lstErro, so lookup continues either way.
	super.verificarData(dataLiquidacao, "Data de Liquida\u00e7\u00e3o do empenho", lstErro);

	Empenho empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, dataEmpenho);

	super.verificarBean(empenhoBean, 1631L, lstErro);

	Subempenho subempenhoBean = null;

	// A missing subempenho (or empenho) leaves the liquidation without subempenho
	if (empenhoBean != null) {
	    // If the empenho was not found, the subempenho stays null and verificarBean above records
	    // error 1631; a failing lookup is not swallowed.
	    subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
	}

	liquidacao.setEmpenho(empenhoBean);
	liquidacao.setSubEmpenho(subempenhoBean);
	liquidacao.setDataLiquidacao(dataLiquidacao);
	liquidacao.setValorLiquidacao(valorLiquidacao);
	liquidacao.setNotaLiquidacao(notaLiquidacao);

	// A competence such as 201103 fits in an int, so the cast keeps its value.
	liquidacao.setCompetencia((int) competencia);

	return liquidacao;
    }

    public String getNomeArquivoIntermediario() {
	return LIQUIDACAO;
    }


    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
	    SfingeHibernateException, SfingeBusinessException {

	// Uses the competence released in the base class. The overload below takes an explicit one
	// instead.
	return liquidacaoBO.getLstLiquidacaoPorCompetencia(super.getCompetenciaLiberada());
    }

    public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException,
	    SfingeHibernateException, SfingeBusinessException {

	return liquidacaoBO.getLstLiquidacaoPorCompetencia(competencia);
    }

    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
	    SfingeHibernateException {
	Liquidacao liquidacao = (Liquidacao) bean;

	super.criarLinha();

	// Example: 200712 writes a 4-digit unit code and 200801 a 5-digit one. Because the config is
	// shared, each record must set its own width.
	if (liquidacao.getCompetencia() >= 200801) {
	    impExpUnidOrcamentaria.setTamanho(5);
	} else {
	    impExpUnidOrcamentaria.setTamanho(4);
	}

	// This assumes every exported liquidation has an empenho, since getEmpenho() is dereferenced
	// without a check.
	super.addCampo(liquidacao.getEmpenho().getCodigoUnidadeOrcamentaria());
	super.addCampo(liquidacao.getEmpenho().getNumeroEmpenho());

	// A liquidation with no subempenho is written with subempenho number 0.
	if (liquidacao.getSubEmpenho() != null)
	    super.addCampo(liquidacao.getSubEmpenho().getNumeroSubempenho());
	else
	    super.addCampo(0);

	super.addCampo(liquidacao.getDataLiquidacao());
	super.addCampo(liquidacao.getValorLiquidacao());

	// Competences before 2011 have no liquidation note field; a later record from 2011 puts it back
	if (liquidacao.getCompetencia() >= 201101) {
	    // Removing before adding keeps the note config from piling up across consecutive 2011+
	    // records, and always places it after the value field. For example, 201102 writes the
	    // note, while 201005 writes no note column.
	    super.remove(notaLiquidacaoImpExp);
	    super.add(notaLiquidacaoImpExp);
	    super.addCampo(liquidacao.getNotaLiquidacao());
	} else
	    super.remove(notaLiquidacaoImpExp);

	// The finished line is built by the base class from the criarLinha/addCampo calls above.
	return super.getLinha();
    }

    public void verificarRegraNegocioRem(Object bean, List lstErro) {
	liquidacaoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
	// Whether the rule runs per record or over the whole list is decided by LiquidacaoBO, which
	// picks between the two verificarRegraNegocioRem overloads.
	return liquidacaoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro) {
	liquidacaoBO.verificarRegraNegocioRem(lstErro);
    }
}

/*
 * Describes the fixed-field layout of DIRETORIAEMPRESA.TXT, which holds four dates of width 8
 * each, and converts between those fields and DiretoriaEmpresa beans. iniciar must run first,
 * because it creates the DiretoriaEmpresaBO that every lookup, rule check and insert delegates to.
 * It also registers the field configs that gerarLinha and gerarBean follow. On export,
 * getListaRegistro supplies beans to gerarLinha; on import, gerarBean builds a bean from the
 * parsed map, and verificarChaveUnica, verificarRegraNegocioImp and incluir hand such a bean to
 * DiretoriaEmpresaBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.diretoriaEmpresa.DiretoriaEmpresaBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DiretoriaEmpresaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	public static final String DIRETORIAEMPRESA = "DIRETORIAEMPRESA.TXT";
	private static final String CAMPO_DATA_INICIO_GESTAO = "dataInicioGestao";
	private static final String CAMPO_DATA_FIM_GESTAO = "dataFimGestao";
	private static final String CAMPO_DATA_ELEICAO = "dataEleicao";
	private static final String CAMPO_DATA_POSSE = "dataPosse";
	/**
	 * Null until iniciar runs, and every delegating method below dereferences it.
	 */
	private DiretoriaEmpresaBO diretoriaEmpresaBO;

	public DiretoriaEmpresaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lists the records of the competence that getCompetenciaLiberada returns; the int overload
	 * lets the caller pick the competence instead.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return diretoriaEmpresaBO.getLstDiretoriaEmpresaCompetencia(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		diretoriaEmpresaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return diretoriaEmpresaBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		diretoriaEmpresaBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return diretoriaEmpresaBO.getLstDiretoriaEmpresaCompetencia(competencia);
	}

	/**
	 * Calls criarLinha, then appends the four dates in the same order their configs are registered
	 * in iniciar, and returns the resulting line.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		DiretoriaEmpresa diretoriaEmpresa = (DiretoriaEmpresa) bean;
		super.criarLinha();
		super.addCampo(diretoriaEmpresa.getDataInicioGestao());
		super.addCampo(diretoriaEmpresa.getDataFimGestao());
		super.addCampo(diretoriaEmpresa.getDataEleicao());
		super.addCampo(diretoriaEmpresa.getDataPosse());
		return super.getLinha();
	}

	public void iniciar() throws ImpExpException {
		diretoriaEmpresaBO = new DiretoriaEmpresaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// Only the start-of-management date has both boolean flags set; the end date has neither,
		// while the election and inauguration dates set just the first.
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_GESTAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_FIM_GESTAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_ELEICAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_POSSE, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	public void finalizar() throws ImpExpException {
		// nada a fazer
	}

	public String getNomeArquivoIntermediario() {
		return DIRETORIAEMPRESA;
	}

	/**
	 * Reads each date by its config name and records any date problems in lstErro under a readable
	 * label. It then fills and returns the bean either way, since nothing here checks lstErro, so
	 * the caller decides what to do with a bean that has errors. The competence is the released
	 * one, narrowed to int.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		DiretoriaEmpresa diretoriaEmpresa = new DiretoriaEmpresa();
		Date dataInicioGestao = super.getValorDate(map, CAMPO_DATA_INICIO_GESTAO);
		Date dataFimGestao = super.getValorDate(map, CAMPO_DATA_FIM_GESTAO);
		Date dataEleicao = super.getValorDate(map, CAMPO_DATA_ELEICAO);
		Date dataPosse = super.getValorDate(map, CAMPO_DATA_POSSE);
		long competencia = super.getCompetenciaLiberada();
		super.verificarData(dataInicioGestao, "Inicio Gestão", lstErro);
		super.verificarData(dataFimGestao, "Fim Gestão", lstErro);
		super.verificarData(dataEleicao, "data da Eleição", lstErro);
		super.verificarData(dataPosse, "data da posse", lstErro);
		diretoriaEmpresa.setDataInicioGestao(dataInicioGestao);
		diretoriaEmpresa.setDataFimGestao(dataFimGestao);
		diretoriaEmpresa.setDataEleicao(dataEleicao);
		diretoriaEmpresa.setDataPosse(dataPosse);
		diretoriaEmpresa.setCompetencia((int) competencia);
		return diretoriaEmpresa;
	}

	/**
	 * Uniqueness, import rules and insertion are left wholly to DiretoriaEmpresaBO; this method
	 * and the two after it only forward the bean.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		diretoriaEmpresaBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		diretoriaEmpresaBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		diretoriaEmpresaBO.insereImportacao(bean);
	}
}

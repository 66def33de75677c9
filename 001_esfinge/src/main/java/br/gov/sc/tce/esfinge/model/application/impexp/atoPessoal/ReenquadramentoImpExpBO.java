/*
 * Converts reenquadramento records between import/export text lines and Reenquadramento beans, and
 * validates them. iniciar declares the eleven layout fields and creates the ReenquadramentoBO that
 * every validation, insertion, listing and remessa method delegates to, so it must run before any
 * of them. On import, gerarBean reads a field map keyed by those names, resolves the servidor,
 * quadro types and cargos, and records each lookup failure in the error list. The later checks and
 * incluir then go through ReenquadramentoBO. On export, the records of a competência are listed
 * and gerarLinha writes each one back in the layout's column order.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reenquadramento.ReenquadramentoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReenquadramentoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	//campos do layout de importação

	public static final String REENQUADRAMENTO = "REENQUADRAMENTO.TXT";

	/**
	 * These names are both the layout field names registered in iniciar and the keys gerarBean
	 * reads from the parsed map, so the two places must stay in step.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
	private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	private static final String CAMPO_TIPO_QUADRO_ANTERIOR = "tipoQuadroAnterior";
	private static final String CAMPO_CODIGO_CARGO_ANTERIOR = "codigoCargoAnterior";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO_ANTERIOR = "dataInicioVigenciaCargoAnterior";

	/**
	 * Assigned only in iniciar; until then every delegating method would hit a null reference.
	 */
	private ReenquadramentoBO reenquadramentoBO;

	/**
	 * Lookup cache for the act type, built on first use by getTipoAtoPessoalCachedBO for this
	 * instance's released competência.
	 */
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;

	/**
	 * Lookup cache for quadro types, built on first use and shared by the current and previous
	 * quadro lookups in gerarBean.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;

	public ReenquadramentoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * The order of these add calls defines the column order, and gerarLinha emits the same eleven
	 * values in the same order.
	 */
	public void iniciar() throws ImpExpException {
		reenquadramentoBO = new ReenquadramentoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO_ANTERIOR, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO_ANTERIOR, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO_ANTERIOR, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		reenquadramentoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		reenquadramentoBO.verificarChaveUnica(bean);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		reenquadramentoBO.insereImportacao(bean);
	}

	/**
	 * Nothing is held open between records, so there is nothing to finish.
	 */
	public void finalizar() throws ImpExpException {

	}

	/**
	 * Lists the records of the competência released in the base class, while the overload below
	 * takes the competência explicitly.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return reenquadramentoBO.getLstReenquadramentoPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * The previous-cargo columns come from the AtoPessoal's cargo and the new-cargo columns from
	 * the reenquadramento's own cargo, which mirrors how gerarBean assembles the bean. A null ato,
	 * servidor, cargo or quadro type anywhere in these chains makes this throw.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		Reenquadramento reenquadramento = (Reenquadramento) bean;
		super.criarLinha();
		super.addCampo(reenquadramento.getAtoPessoal().getNumeroAto());
		super.addCampo(reenquadramento.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(reenquadramento.getAtoPessoal().getDataPublicacao());
		super.addCampo(reenquadramento.getDescricaoFundamentoLegal());
		super.addCampo(reenquadramento.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(reenquadramento.getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(reenquadramento.getCargo().getCodigoCargo());
		super.addCampo(reenquadramento.getCargo().getDataInicioVigenciaCargo());
		super.addCampo(reenquadramento.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(reenquadramento.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(reenquadramento.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		return super.getLinha();
	}

	/**
	 * Validation problems are added to lstErro instead of thrown, so the returned bean can still
	 * hold null servidor, type or cargo references when lookups fail.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		Reenquadramento reenquadramento = new Reenquadramento();
		AtoPessoal atoPessoal = new AtoPessoal();
		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacaoAto = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		long tipoQuadro = super.getValorLong(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		long tipoQuadroAnterior = super.getValorLong(map, CAMPO_TIPO_QUADRO_ANTERIOR);
		String codigoCargoAnterior = super.getValorString(map, CAMPO_CODIGO_CARGO_ANTERIOR);
		Date dataInicioVigenciaCargoAnterior = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO_ANTERIOR);
		long competencia = super.getCompetenciaLiberada();
		// Both act dates are checked, but the lookups below run whatever the outcome.
		super.verificarData(dataInicioVigenciaAto, "Início vigência ato ", lstErro);
		super.verificarData(dataPublicacaoAto, "Data publicação do ato ", lstErro);
		// The act type is always the cache entry with the fixed id 15; if it is absent,
		// verificarBean records error 1031.
		TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) getTipoAtoPessoalCachedBO().get(15);
		super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);
		// The servidor is resolved by its matricula, and a miss records error 3020 with the
		// matricula as its parameter.
		Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
		super.verificarBean(servidorBean, 3020L, lstErro, new String[]{numeroMatricula});
		// The quadro code read from the line is the cache key, and an unknown code records error
		// 2079.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCachedBO().get(tipoQuadro);
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]{""+tipoQuadro});
		// A cargo is looked up only when its quadro type resolved, because the lookup needs that
		// type's id. An exception from the lookup is printed and swallowed, leaving cargoBean null
		// so that verificarBean records 3322.
		Cargo cargoBean = null;
		if(tipoQuadroPessoalBean!=null) {
			try {
				cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		}
		// The message parameter joins cargo, quadro and date, e.g. cargo "10" in quadro 2 gives
		// "10/2 de " followed by the formatted start date.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[]{codigoCargo+"/"+tipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });
		// The previous cargo goes through the same steps and reuses codes 2079 and 3322, so only
		// the message parameters tell current and previous apart.
		TipoQuadroPessoal tipoQuadroPessoalAnteriorBean = (TipoQuadroPessoal) getTipoQuadroPessoalCachedBO().get(tipoQuadroAnterior);
		super.verificarBean(tipoQuadroPessoalAnteriorBean, 2079L, lstErro, new String[]{""+tipoQuadroAnterior});
		Cargo cargoAnteriorBean = null;
		if(tipoQuadroPessoalAnteriorBean!=null) {
			try {
				cargoAnteriorBean = cargoBO.getChaveUnica(codigoCargoAnterior, tipoQuadroPessoalAnteriorBean.getId(), dataInicioVigenciaCargoAnterior);
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		}	
		super.verificarBean(cargoAnteriorBean, 3322L, lstErro, new String[]{codigoCargoAnterior+"/"+tipoQuadroAnterior + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargoAnterior) });
		// The AtoPessoal carries the previous cargo, while the new cargo is set on the
		// Reenquadramento further down.
		atoPessoal.setNumeroAto(numeroAto);
		// The act's start-of-validity date is stored in the ato's dataInicioVigenciaCargo, which
		// is also where gerarLinha reads it back from.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacaoAto);
		// Lotação and vencimento are not part of this layout, so they stay empty.
		atoPessoal.setDescricaoLotacao(null);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setVencimentoCargo(null);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoAnteriorBean);
		// The released competência is narrowed to int and stamped on both the ato and the
		// reenquadramento.
		atoPessoal.setCompetencia((int) competencia);
		reenquadramento.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		reenquadramento.setCargo(cargoBean);
		reenquadramento.setAtoPessoal(atoPessoal);
		reenquadramento.setCompetencia((int) competencia);
		return reenquadramento;
	}

		public String getNomeArquivoIntermediario() {
		return REENQUADRAMENTO;
	}

	/**
	 * Per-record remessa validation, delegated unchanged.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		reenquadramentoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * ReenquadramentoBO decides whether remessa checks run record by record.
	 */
	public boolean verificarRegraIndividual() {
		return reenquadramentoBO.verificarRegraIndividual();
	}

	/**
	 * Whole-remessa validation, with errors accumulated in lstErro.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		reenquadramentoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return reenquadramentoBO.getLstReenquadramentoPorCompetencia(competencia);
	}

	/**
	 * Builds the act-type cache once per instance. The Class object is memoized in a static field
	 * across instances, and a failed Class.forName is rethrown as NoClassDefFoundError.
	 */
	private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO()
	throws SfingeHibernateException,SfingeApplicationException,SfingeBusinessException {
		if (tipoAtoPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class classe = ReenquadramentoImpExpBO.classeTipoAtoPessoal;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ReenquadramentoImpExpBO.classeTipoAtoPessoal = classe;
			}
			tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoAtoPessoalBO;
	}

	/**
	 * Memoized Class for TipoAtoPessoal, filled on first demand by getTipoAtoPessoalCachedBO.
	 */
	static Class classeTipoAtoPessoal;

	/**
	 * Same lazy pattern for the quadro-type cache, whose competência is fixed at the moment it is
	 * first built.
	 */
	private TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO()
	throws SfingeHibernateException,SfingeApplicationException,SfingeBusinessException {
		if (tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class classe = ReenquadramentoImpExpBO.classeTipoQuadroPessoal;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				}
				catch(ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ReenquadramentoImpExpBO.classeTipoQuadroPessoal = classe;
			}
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}

	/**
	 * Memoized Class for TipoQuadroPessoal, filled on first demand by
	 * getTipoQuadroPessoalCachedBO.
	 */
	static Class classeTipoQuadroPessoal;

}

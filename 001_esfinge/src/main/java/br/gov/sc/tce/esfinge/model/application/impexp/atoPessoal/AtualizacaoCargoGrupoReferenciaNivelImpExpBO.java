/*
 * Converts records that update a cargo's grupo/referência/nível between fixed-width text lines and
 * AtualizacaoCargoGrupoReferenciaNivel beans, for both import and export. iniciar() must run
 * first. It captures the released competência, creates the delegate BO and registers the nine
 * field layouts in the order gerarLinha writes them. On import, gerarBean reads those fields from
 * a map and resolves each code to a bean through lazily created caches and BOs, passing every
 * lookup result to verificarBean with an error code. The validation, unique-key check and
 * insertion of the assembled bean are delegated to other BOs. On export, getListaRegistro fetches
 * the beans of a competência and gerarLinha flattens each one into a line.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel.AtualizacaoCargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtualizacaoCargoGrupoReferenciaNivelImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Name returned by getNomeArquivoIntermediario for the intermediate file.
	 */
	public static final String ATUALIZACAOCARGOGRUPOREFERENCIANIVEL = "ATUALIZACAOCARGOGRUPOREFERENCIANIVEL.TXT";

	// Inicio Atributos
	private static final String CAMPO_TIPO_ATUALIZACAO = "tipoAtualizacao";
	/**
	 * These keys name the layouts registered in iniciar and are also the map keys gerarBean reads,
	 * so a rename must be made in both places.
	 */
	private static final String CAMPO_TIPO_TEXTO_JURIDICO = "tipoTextoJuridico";
	private static final String CAMPO_NUMERO_TEXTO_JURIDICO = "numeroTextoJuridico";

	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";

	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";

	// Fim Atributos

	private AtualizacaoCargoGrupoReferenciaNivelBO atualizacaoCargoGrupoReferenciaNivelBO;
	/**
	 * Filled lazily by getInstanceCargoGrupoReferenciaNivelBO and reassigned at the start of each
	 * gerarBean call.
	 */
	private CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO;

	private TabelaBasicaCacheBO tipoAtualizacaoBO = null;
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	private TextoJuridicoBO instanceTextoJuridicoBO = null;
	/**
	 * Holds the map returned by CargoBO.getCache(). gerarBean looks entries up by codigoCargo,
	 * tipo quadro id and start date joined with dots.
	 */
	private HashMap instanceCargoBO;
	
	/**
	 * Keyed by "numero_tipo" and recreated empty by iniciar. Only texts that were found are
	 * stored, so a miss is queried again on every row that repeats it.
	 */
	private Map textosJuridico;
	

	/**
	 * Released competência captured once in iniciar. It is stamped on each built bean and on each
	 * newly created CargoGrupoReferenciaNivel.
	 */
	private int competencia;

	public AtualizacaoCargoGrupoReferenciaNivelImpExpBO(String sessionId, int identificadorUnidadeGestora) {
		super(sessionId, identificadorUnidadeGestora);
	}

	/**
	 * Must precede the other methods: verificarRegraNegocioImp, incluir and both getListaRegistro
	 * overloads use atualizacaoCargoGrupoReferenciaNivelBO directly, without the lazy getter.
	 */
	public void iniciar() throws ImpExpException {
		textosJuridico = new HashMap();
		try {
			this.competencia = super.getCompetenciaLiberada();
		} catch (SfingeSuperException e) {
			// A failed lookup leaves -1, which gerarBean then stamps on every bean it builds.
			this.competencia = -1;
			e.printStackTrace();
		}
		this.atualizacaoCargoGrupoReferenciaNivelBO = new AtualizacaoCargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// Registration order fixes the column order of each line: integer codes take width 2, text
		// codes 16 and the date 8.
		super.add(new ImpExpConfig(CAMPO_TIPO_ATUALIZACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_TEXTO_JURIDICO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, true));

	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.atualizacaoCargoGrupoReferenciaNivelBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// The unique-key check goes to CargoGrupoReferenciaNivelBO, not to the update BO used by
		// the neighbouring methods.
		getInstanceCargoGrupoReferenciaNivelBO().verificarChaveUnica(bean);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.atualizacaoCargoGrupoReferenciaNivelBO.insereImportacao(bean);
	}

	public void finalizar() throws ImpExpException {
	}

	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Asks the base class for the released competência again on each call instead of reading
		// the field set in iniciar.
		return this.atualizacaoCargoGrupoReferenciaNivelBO.getLstAtualizacaoCargoGrupoReferenciaNivelCompetencia(super.getCompetenciaLiberada());
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// The cast and the chained getters below require a bean with tipo de atualização, texto
		// jurídico, and a cargo with its tipo quadro, all non-null.
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) bean;

		// criarLinha starts a fresh line. The addCampo calls must follow the same order as the
		// layouts registered in iniciar.
		super.criarLinha();
		
		super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getCodigo());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getTextoJuridico().getTipoTextoJuridico().getTipoTextoJuridico());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getTextoJuridico().getNumeroLegislacao());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigo());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCodigoGrupo());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCodigoReferencia());
	    super.addCampo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCodigoNivel());		

		return super.getLinha();
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		// Uses the lazy getters, so the BOs exist here even if only this method is reached.
		this.atualizacaoCargoGrupoReferenciaNivelBO = getInstanceAtualizacaoCargoGrupoReferenciaNivelBO();
		this.cargoGrupoReferenciaNivelBO = getInstanceCargoGrupoReferenciaNivelBO();

		AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = new AtualizacaoCargoGrupoReferenciaNivel();
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
		
		int tipoAtualizacao = super.getValorInt(map, CAMPO_TIPO_ATUALIZACAO);
		int tipoTextoJuridico = super.getValorInt(map, CAMPO_TIPO_TEXTO_JURIDICO);
		String numeroTextoJuridico = super.getValorString(map, CAMPO_NUMERO_TEXTO_JURIDICO);
		int tipoQuadro = super.getValorInt(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		java.util.Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO );
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);

		// Example: numero "45" with tipo 3 gives the key "45_3".
		TextoJuridico textoJuridicoBean = (TextoJuridico)textosJuridico.get(numeroTextoJuridico + "_" + tipoTextoJuridico);
		if ( textoJuridicoBean == null ) {
			textoJuridicoBean = this.getTextoJuridicoBO().getChaveUnica(numeroTextoJuridico, tipoTextoJuridico);
			if ( textoJuridicoBean != null ) {
				textosJuridico.put(numeroTextoJuridico + "_" +tipoTextoJuridico, textoJuridicoBean);
			}
		}
		// Both tables are cached per competência by the getters below; an unknown code yields
		// whatever the cache's get returns.
		TipoAtualizacao tipoAtualizacaoBean = (TipoAtualizacao)getTipoAtualizacaoCacheBO().get(tipoAtualizacao);
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)getTipoQuadroPessoalCacheBO().get(tipoQuadro);

		Cargo cargoBean = null;
		// For a modular state UG, a texto jurídico that is not found is created as a fictitious
		// text instead of being left null.
		if ( isUGEstadualModular() ) {
			if ( textoJuridicoBean == null ) {
				textoJuridicoBean = getTextoJuridicoBO().incluirTextoFicticio(8, tipoTextoJuridico, numeroTextoJuridico, true);
			}
		}
		if ( tipoQuadroPessoalBean != null ) {
			try {
				// Key example: codigoCargo "A10" with tipo quadro id 4 gives "A10.4." followed by
				// the start date as AAAAMMDD. Any exception is printed and leaves cargoBean null.
				cargoBean = (Cargo)getCargoBO().get(codigoCargo + "." + tipoQuadroPessoalBean.getId() + "." + Util.formataDataAAAAMMDD(dataInicioVigenciaCargo));
			} catch ( Exception e) {
				e.printStackTrace();
			}
		}
		
		// Each lookup result goes to verificarBean with its own message code. For quadro and
		// cargo, the raw input is passed as message arguments, so the message shows what the file
		// contained.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);
		super.verificarBean(tipoAtualizacaoBean, 26001L, lstErro);
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]{new StringBuffer().append(tipoQuadro).toString()});
		super.verificarBean(cargoBean, 3322L, lstErro, new String[] { codigoCargo + "/" + tipoQuadro + " de " + Util.formataDataDDMMAAAA( dataInicioVigenciaCargo )});

		
		// Tipo de atualização with code 2 is rejected for this record type, even though the bean
		// itself resolved.
		if (tipoAtualizacaoBean != null && tipoAtualizacaoBean.getCodigo()==2) {
			lstErro.add(new SfingeBusinessException(2091L));
		}

		if ( cargoBean != null ) {
			try {
				// Arguments go in the order grupo, nível, referência, cargo id, which differs from
				// the field order in the file.
				cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo, codigoNivel, codigoReferencia, cargoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only a newly created record gets this competência. A found record keeps its own
		// competência, but its codes and cargo are overwritten below.
		if (cargoGrupoReferenciaNivel==null){
			cargoGrupoReferenciaNivel=new CargoGrupoReferenciaNivel();
			cargoGrupoReferenciaNivel.setCompetencia(this.competencia);
		}
		cargoGrupoReferenciaNivel.setCodigoGrupo(codigoGrupo);
		cargoGrupoReferenciaNivel.setCodigoReferencia(codigoReferencia);
		cargoGrupoReferenciaNivel.setCodigoNivel(codigoNivel);
		// cargoBean may be null here when the cargo lookup failed; that case was already reported
		// as error 3322.
		cargoGrupoReferenciaNivel.setCargo(cargoBean);

		
		atualizacaoCargoGrupoReferenciaNivel.setTipoAtualizacao(tipoAtualizacaoBean);		
		atualizacaoCargoGrupoReferenciaNivel.setCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivel);
		atualizacaoCargoGrupoReferenciaNivel.setTextoJuridico(textoJuridicoBean);
		// The bean carries the competência captured in iniciar, which may be -1 if that lookup
		// failed.
		atualizacaoCargoGrupoReferenciaNivel.setCompetencia(this.competencia);
		return atualizacaoCargoGrupoReferenciaNivel;
	}

	public String getNomeArquivoIntermediario() {
		return ATUALIZACAOCARGOGRUPOREFERENCIANIVEL;
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Validation of a single bean during remittance; the overload below receives only the
		// error list.
		this.atualizacaoCargoGrupoReferenciaNivelBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return this.atualizacaoCargoGrupoReferenciaNivelBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.atualizacaoCargoGrupoReferenciaNivelBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Same query as the parameterless overload, but for a caller-supplied competência.
		return this.atualizacaoCargoGrupoReferenciaNivelBO.getLstAtualizacaoCargoGrupoReferenciaNivelCompetencia(competencia);
	}

	private TextoJuridicoBO getTextoJuridicoBO() {
		if (instanceTextoJuridicoBO == null) {
			instanceTextoJuridicoBO = new TextoJuridicoBO(sessionID, super.getIdentificadorUnidadeGestora());
		}
		return instanceTextoJuridicoBO;
	}

	private HashMap getCargoBO() {
		if (instanceCargoBO == null) {
			// CargoBO is used only to build the cache map; the map is built on first use and
			// reused afterwards.
			instanceCargoBO = new CargoBO(sessionID, super.getIdentificadorUnidadeGestora()).getCache();
		}
		return instanceCargoBO;
	}

	public TabelaBasicaCacheBO getTipoAtualizacaoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoAtualizacaoBO == null) {
			// The cache is bound to the competência released at first call and is not rebuilt if
			// that competência changes later.
			tipoAtualizacaoBO = new TabelaBasicaCacheBO(super.getSessionID(),TipoAtualizacao.class, super.getCompetenciaLiberada());
		}
		return tipoAtualizacaoBO;
	}

	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoQuadroPessoalBO == null) {
			// Same lazy pattern as the tipo atualização cache, also bound to the competência at
			// first call.
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}

	private CargoGrupoReferenciaNivelBO getInstanceCargoGrupoReferenciaNivelBO() {
		if (this.cargoGrupoReferenciaNivelBO == null) {
			this.cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.cargoGrupoReferenciaNivelBO;
	}

	private AtualizacaoCargoGrupoReferenciaNivelBO getInstanceAtualizacaoCargoGrupoReferenciaNivelBO() {
		if (this.atualizacaoCargoGrupoReferenciaNivelBO == null) {
			this.atualizacaoCargoGrupoReferenciaNivelBO = new AtualizacaoCargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.atualizacaoCargoGrupoReferenciaNivelBO;
	}
	
}

/*
 * Converts withdrawal-from-office records (DesistenciaPosse) to and from lines of a fixed-field
 * text file named DESISTENCIAPOSSE.TXT. iniciar registers ten fields in order, gerarLinha writes a
 * stored record's values in that same order, and gerarBean reads them back by resolving the
 * natural keys through a chain of lookups down to a ResultadoConcurso. Rule checks, unique-key
 * checks, inserting and listing are handed to a DesistenciaPosseBO created in iniciar, so iniciar
 * must run before any of those delegating methods.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse.DesistenciaPosseBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DesistenciaPosseImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public final static String DESISTENCIAPOSSE 						= "DESISTENCIAPOSSE.TXT";

	/**
	 * The edital number is stored under the key "numeroLegislacao" because gerarBean resolves it
	 * as the number of a TextoJuridico.
	 */
	private static final String CAMPO_NUMERO_EDITAL  					= "numeroLegislacao";
	private static final String CAMPO_NUMERO_ESPECIALIDADE 			= "numeroEspecialidade";
	private static final String CAMPO_NUMERO_INSCRICAO  				= "numeroInscricao";
	private static final String CAMPO_TIPO_QUADRO 						= "codigoTipoQuadroPessoal";
	private static final String CAMPO_CODIGO_CARGO 						= "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO 		= "dataInicioVigenciaCargo";
	private static final String CAMPO_CODIGO_GRUPO 						= "codigoGrupo";
	private static final String CAMPO_CODIGO_REFERENCIA 				= "codigoReferencia";
	private static final String CAMPO_CODIGO_NIVEL 						= "codigoNivel";
	private static final String CAMPO_DATA_DESISTENCIA					= "dataDesistencia";

	/**
	 * Stays null until iniciar runs; every delegating method below dereferences it.
	 */
	private DesistenciaPosseBO  desistenciaPosseBO;
	/**
	 * Built lazily by getTipoQuadroPessoalCacheBO and then kept for the life of this instance.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO 					= null;
	
	/**
	 * Only passes the session and unit to the base class; field layout and the delegate are set up
	 * later in iniciar.
	 */
	public DesistenciaPosseImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}

	/**
	 * The order of the add calls defines the column order, and gerarLinha must add values in
	 * exactly this order. Only dataDesistencia differs from the others, in its last flag.
	 */
	public void iniciar() throws ImpExpException {

		desistenciaPosseBO = new DesistenciaPosseBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER,16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO,2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO, ImpExpConfig.TIPO_VALOR_INTEIRO,7, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO,2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER,16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA,8, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER,16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER,16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER,16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_DESISTENCIA, ImpExpConfig.TIPO_VALOR_DATA,8, true, false));

	}

    public void verificarRegraNegocioImp(Object bean,List lstErro) throws SfingeHibernateException, SfingeApplicationException {
    	desistenciaPosseBO.verificarRegraImportacao(bean,lstErro);
    }
    
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,SfingeHibernateException,SfingeUniqueKeyException {
		desistenciaPosseBO.verificarChaveUnica(bean);
	}

    public void incluir(Object bean) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException {
    	desistenciaPosseBO.insereImportacao(bean);
    }

	public void finalizar() throws ImpExpException {

	}

	/**
	 * Lists the records of the competência currently released in the base class, unlike the
	 * overload that takes a competência argument.
	 */
	public List getListaRegistro() throws NumberFormatException,SfingeApplicationException,SfingeHibernateException,SfingeBusinessException {
		return desistenciaPosseBO.getLstDesistenciaPosseCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * Walks from the record through ResultadoConcurso, Especialidade, Concurso and TextoJuridico,
	 * and through CargoGrupoReferenciaNivel and Cargo, to emit each key field. The addCampo order
	 * must match the add order in iniciar, or values land in the wrong columns.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,SfingeBusinessException,SfingeHibernateException {

		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) bean;

		super.criarLinha();
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getNumeroEspecialidade());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getNumeroInscricaoAprovado());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel());
		super.addCampo(desistenciaPosse.getDataDesistencia());

		return super.getLinha();

	}

	/**
	 * Rebuilds a record from one parsed line by turning each natural key into a stored entity.
	 * Lookup problems do not stop parsing: they are recorded in lstErro through verificarBean, and
	 * a record is returned even when its ResultadoConcurso could not be found.
	 */
	public Object gerarBean(Map map,List lstErro) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException {

		// Each call creates fresh lookup BOs bound to the same session and unit.
		ResultadoConcursoBO resultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		EspecialidadeBO especialidadeBO = new EspecialidadeBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		CargoBO cargoBO = new CargoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		DesistenciaPosse desistenciaPosse = new DesistenciaPosse();

		String numeroEdital = super.getValorString(map,CAMPO_NUMERO_EDITAL);
		long numeroEspecialidade = super.getValorLong(map,CAMPO_NUMERO_ESPECIALIDADE);
		long numeroInscricao = super.getValorLong(map,CAMPO_NUMERO_INSCRICAO);
		long codigoTipoQuadroPessoal = super.getValorLong(map,CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map,CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map,CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map,CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map,CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map,CAMPO_CODIGO_NIVEL);
		Date dataDesistencia = super.getValorDate(map,CAMPO_DATA_DESISTENCIA);
		long competencia = super.getCompetenciaLiberada();

		// The date is checked up front, independently of the entity chain below.
		super.verificarData(dataDesistencia,"Desistencia da Posse", lstErro);

		// The edital is found first as a TextoJuridico; only its id can reach the Concurso.
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital,4L);
		super.verificarBean(textoJuridicoBean,7010L,lstErro);
		Concurso concursoBean = null;
		// Each lookup runs only when the step it depends on succeeded. An exception is printed and
		// leaves the bean null, and the next verificarBean then sees that null. For example, an
		// unknown edital leaves concursoBean, especialidadeBean and resultadoConcursoBean all
		// null, so verificarBean is called on null with codes 7010, 6806, 6805 and 6808.
		if(textoJuridicoBean != null) {
			try {
				concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.verificarBean(concursoBean,6806L,lstErro,new String[]{numeroEdital});
		// The quadro type comes from the competência-bound cache rather than a database query per
		// line.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO().get(codigoTipoQuadroPessoal);
		// The numeric code is turned into text to fill the message parameter.
		super.verificarBean(tipoQuadroPessoalBean,2079L,lstErro,new String[]{new StringBuffer().append(codigoTipoQuadroPessoal).toString()});
		Cargo cargoBean = null;
		if(tipoQuadroPessoalBean != null) {
			try {
				cargoBean = cargoBO.getChaveUnica(codigoCargo,tipoQuadroPessoalBean.getId(),dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The message parameter joins the cargo code, a slash, the quadro code, " de " and the
		// formatted start date, identifying which cargo version was missing.
		super.verificarBean(cargoBean,3322L,lstErro,new String[]{String.valueOf(codigoCargo)+"/"+codigoTipoQuadroPessoal + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;
		// Unlike the other checks, code 2077 is reported only when the cargo was found, so a
		// missing cargo yields 3322 alone, not 3322 plus 2077.
		if(cargoBean != null) {
			try {
				cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo,codigoNivel,codigoReferencia,cargoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.verificarBean(cargoGrupoReferenciaNivelBean,2077L,lstErro,new String[]{String.valueOf(codigoGrupo)+"/"+codigoReferencia+"/"+codigoNivel+"/"+cargoBean.getCodigoCargo()});
		}
		Especialidade especialidadeBean = null;
		// Especialidade needs both branches: the Concurso from the edital chain and the
		// CargoGrupoReferenciaNivel from the cargo chain.
		if((concursoBean != null)&&(cargoGrupoReferenciaNivelBean != null)) {
			try {
				especialidadeBean = especialidadeBO.getChaveUnica(concursoBean.getId(),numeroEspecialidade,cargoGrupoReferenciaNivelBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.verificarBean(especialidadeBean,6805L,lstErro);
		ResultadoConcurso resultadoConcursoBean = null;
		if(especialidadeBean != null) {
			try {
				resultadoConcursoBean = resultadoConcursoBO.getChaveUnica(especialidadeBean.getId(),numeroInscricao);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The parameter pairs the edital number and the inscription number, e.g. an edital
		// "12/2010" with inscription 345 gives "12/2010/345".
		super.verificarBean(resultadoConcursoBean,6808L,lstErro,new String[]{String.valueOf(numeroEdital)+"/"+numeroInscricao});

		desistenciaPosse.setResultadoConcurso(resultadoConcursoBean);
		desistenciaPosse.setDataDesistencia(dataDesistencia);
		// The released competência is a long and is narrowed to int to fit the bean.
		desistenciaPosse.setCompetencia((int)competencia);

		return desistenciaPosse;
	}

	public String getNomeArquivoIntermediario() {
		return DESISTENCIAPOSSE;
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		desistenciaPosseBO.verificarRegraNegocioRem(bean,lstErro);
	}

	public boolean verificarRegraIndividual() {
		return desistenciaPosseBO.verificarRegraIndividual();
	}

    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
    	desistenciaPosseBO.verificarRegraNegocioRem(lstErro);
    }

	/**
	 * Same query as the no-argument form, but for a caller-supplied competência.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException {
		return desistenciaPosseBO.getLstDesistenciaPosseCompetencia(competencia);

	}

	/**
	 * Builds the quadro-type cache on first use with the competência released at that moment.
	 * Later calls reuse it even if the released competência changes afterwards.
	 */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException,SfingeApplicationException,SfingeBusinessException {
		if(this.tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();
			// class is resolved once by name and kept in a static field
			Class classe = tipoQuadroPessoalClass;
			if(classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				} catch (ClassNotFoundException e) {
			    	// A missing class here is a deployment problem, so it surfaces as an Error
			    	// instead of one of the checked exceptions this method declares.
			    	throw new NoClassDefFoundError(e.getMessage());
				}
				tipoQuadroPessoalClass = classe;
			}
			this.tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return this.tipoQuadroPessoalBO;
	}

	/**
	 * Shared by all instances, so the name lookup above happens at most once per loaded class
	 * unless two first calls overlap.
	 */
	static Class tipoQuadroPessoalClass;

}

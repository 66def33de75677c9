/*
 * Converts leave-of-absence records (afastamento/licença) between entity beans and lines of an
 * intermediate text file. iniciar registers eleven field layouts. gerarLinha writes a bean's
 * values in that same order, and gerarBean rebuilds a bean from a parsed field map, adding lookup
 * and date problems to a caller-supplied error list instead of stopping. Rule checks, unique-key
 * checks, insertion and listing by competência are all passed to an AfastamentoLicencaBO that
 * iniciar creates, so iniciar has to run before any of those calls. Two reference-table caches are
 * built lazily per instance, and the classes they load are held in static fields shared by every
 * instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoLicenca.AfastamentoLicencaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.motivoLicenca.MotivoLicencaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AfastamentoLicencaImpExpBO extends ImpExpConfigBO implements IRemConfigBO{
	
	/**
	 * Intermediate file name returned by getNomeArquivoIntermediario.
	 */
	public static final String AFASTAMENTOLICENCA = "AFASTAMENTOLICENCA.TXT";
	
	/**Nome das propriedades*/
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
	private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_DATA_FIM_LICENCA = "dataFimLicenca";
	private static final String CAMPO_CODIGO_MOTIVO_LICENCA = "codigoMotivoLicenca";
	private static final String CAMPO_DESCRICAO_MOTIVO_LICENCA = "descricaoMotivoLicenca";
	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	
	
	/**
	 * Target of every delegating method below. It stays null until iniciar runs.
	 */
	private AfastamentoLicencaBO afastamentoLicencaBO;
	
	/* Tabelas Básicas */
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
	/**
	 * Both caches stay null until their getter is first called. After that the same cache object
	 * is reused for the life of this instance.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	
	/* Classes das tabelas básicas, carregadas sob demanda */
	static Class tipoAtoPessoalClass;
	/**
	 * Static, so a class loaded by one instance's getter lets every later instance skip
	 * Class.forName.
	 */
	static Class tipoQuadroPessoalClass;
	
	
	/**
	 * The session ID and unit identifier stored by the base class are reused for every helper BO
	 * and cache this class creates.
	 */
	public AfastamentoLicencaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	@Override
	public void iniciar() throws ImpExpException {
		afastamentoLicencaBO = new AfastamentoLicencaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// Each entry gives the property name, value type, width and two flags interpreted by
		// ImpExpConfig. The order of these calls must match the order of the addCampo calls in
		// gerarLinha. The property names double as the map keys read in gerarBean.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, 				ImpExpConfig.TIPO_CARACTER,			16,	true,	true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO,	ImpExpConfig.TIPO_VALOR_DATA,		8,	true,	false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, 		ImpExpConfig.TIPO_VALOR_DATA,		8,	true,	false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL,ImpExpConfig.TIPO_CARACTER,			255,false,	false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, 			ImpExpConfig.TIPO_CARACTER,			16,	true,	true));
		super.add(new ImpExpConfig(CAMPO_DATA_FIM_LICENCA, 			ImpExpConfig.TIPO_VALOR_DATA,		8,	false,	false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_MOTIVO_LICENCA, 	ImpExpConfig.TIPO_VALOR_INTEIRO,	2,	true,	false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_LICENCA, 	ImpExpConfig.TIPO_CARACTER,			255,true,	false));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO,				ImpExpConfig.TIPO_VALOR_INTEIRO,	2,	true,	false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, 				ImpExpConfig.TIPO_CARACTER,			16,	true,	false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,ImpExpConfig.TIPO_VALOR_DATA,		8,	true,	false));
	}

	@Override
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		afastamentoLicencaBO.verificarRegraImportacao(bean, lstErro);
	}

	@Override
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		afastamentoLicencaBO.verificarChaveUnica(bean);
	}
	
	@Override
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		afastamentoLicencaBO.insereImportacao(bean);
	}

	/**
	 * Nothing to release, since this class opens no resources of its own.
	 */
	@Override
	public void finalizar() throws ImpExpException {;}

	@Override
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Lists the records of the competência currently released in the base class. The overload
		// below takes an explicit competência instead.
		return afastamentoLicencaBO.getListaAfastamentoLicencaPorCompetencia(super.getCompetenciaLiberada());
	}

	@Override
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		AfastamentoLicenca afastamentoLicenca = (AfastamentoLicenca) bean; 
		
		// criarLinha starts an empty line, each addCampo appends the next field, and getLinha
		// returns the result, so the three must run in this order.
		super.criarLinha();
		super.addCampo(afastamentoLicenca.getAtoPessoal().getNumeroAto());
		// The act's start date is read from the dataInicioVigenciaCargo property, because
		// gerarBean stores dataInicioVigenciaAto there.
		super.addCampo(afastamentoLicenca.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(afastamentoLicenca.getAtoPessoal().getDataPublicacao());
		super.addCampo(afastamentoLicenca.getDescricaoFundamentoLegal());
		super.addCampo(afastamentoLicenca.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(afastamentoLicenca.getDataFimLicenca());
		// A missing motive is written as 0, which gerarBean reads back as "no motive" and turns
		// into a null motive with no error.
		if(afastamentoLicenca.getMotivoLicenca() == null)
			super.addCampo(0);
		else
			super.addCampo(afastamentoLicenca.getMotivoLicenca().getCodigoMotivoLicenca());
		super.addCampo(afastamentoLicenca.getDescricaoMotivoLicenca());
		// The cargo and its tipo quadro are dereferenced without a check, so every exported record
		// must have both set.
		super.addCampo(afastamentoLicenca.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(afastamentoLicenca.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(afastamentoLicenca.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());

		return super.getLinha();
	}

	@Override
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Fresh lookup BOs are created for each line, while the reference-table caches are reused
		// through the lazy getters.
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		MotivoLicencaBO motivoLicencaBO = new MotivoLicencaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		Servidor servidorBean;
		MotivoLicenca motivoLicencaBean;
		AfastamentoLicenca afastamentoLicenca = new AfastamentoLicenca();
		AtoPessoal atoPessoal = new AtoPessoal();
		
		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacaoAto = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		Date dataFimLicenca = super.getValorDate(map, CAMPO_DATA_FIM_LICENCA);
		// Integer fields are read as long and narrowed to int only where a lookup or setter needs
		// it.
		long codigoMotivoLicenca = super.getValorLong(map, CAMPO_CODIGO_MOTIVO_LICENCA);
		String descricaoMotivoLicenca = super.getValorString(map, CAMPO_DESCRICAO_MOTIVO_LICENCA);
		long tipoQuadro = super.getValorLong(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		
		long competencia	= super.getCompetenciaLiberada();
		
		// verificarData records any problem in lstErro and returns, so one line can collect errors
		// from several fields before the bean is returned.
		super.verificarData(dataInicioVigenciaAto, 			"Inicio Vig\u00eancia Ato", lstErro);
		super.verificarData(dataPublicacaoAto, 				"Publica\u00e7\u00e3o Ato", lstErro);
		super.verificarData(dataFimLicenca, 				"Fim Licen\u00e7a", lstErro);
		
		// The act type is always the cache entry with key 11, whatever the line contains. If that
		// entry is absent, error 1031 is recorded.
		TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal)this.getTipoAtoPessoalCacheBO().get(11);
		super.verificarBean(tipoAtoPessoalBean, 	1031L, lstErro);
		
		// For example, a code of 5 is looked up and error 1033 is added if no motive has that key.
		// A code of 0 skips the lookup and leaves the motive null.
		if(codigoMotivoLicenca != 0){															/*Código não obrigatório*/
			motivoLicencaBean = motivoLicencaBO.getChaveUnica((int) codigoMotivoLicenca);
			super.verificarBean(motivoLicencaBean, 	1033L, lstErro);	
		}else
			motivoLicencaBean = null;

		servidorBean = servidorBO.getChaveUnica(numeroMatricula);
		// The matrícula is passed as the message parameter for error 3020.
		super.verificarBean(servidorBean, 		3020L, lstErro, new String[]{numeroMatricula});
		
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)this.getTipoQuadroPessoalCacheBO().get(tipoQuadro);
		// The numeric tipo quadro becomes the message text, so a value of 2 yields the parameter
		// "2".
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]{new StringBuffer().append(tipoQuadro).toString()});
		
		Cargo cargoBean = null;
		// The cargo lookup needs the tipo quadro id and runs only when that row was found. If the
		// lookup is skipped, or it throws (the exception is printed and swallowed), cargoBean
		// stays null and error 3322 is recorded below.
		if(tipoQuadroPessoalBean!=null)
		try{
			cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			 
		}catch(Exception e){
			e.printStackTrace();
		}

		// The parameter joins code, tipo quadro and formatted date. For example, code "ABC" with
		// tipo quadro 2 gives "ABC/2 de " followed by the date. A null code appears as the text
		// "null", because String.valueOf is used.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[]{new StringBuffer(String.valueOf(codigoCargo)).append("/").append(tipoQuadro)
			.append(" de ").append(Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)).toString()});
			
		atoPessoal.setNumeroAto(numeroAto);
		// The act's own start date goes into the dataInicioVigenciaCargo property. The cargo's
		// separate date is used only for the cargo lookup.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacaoAto);
		// Lotação and vencimento have no columns in this layout, so they are set to null
		// explicitly.
		atoPessoal.setDescricaoLotacao(null);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setVencimentoCargo(null);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		// The released competência is narrowed to int and stamped on both the act and the leave
		// record.
		atoPessoal.setCompetencia((int)competencia);
		
		afastamentoLicenca.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		afastamentoLicenca.setDescricaoMotivoLicenca(descricaoMotivoLicenca);
		afastamentoLicenca.setDataFimLicenca(dataFimLicenca);
		afastamentoLicenca.setMotivoLicenca(motivoLicencaBean);
		afastamentoLicenca.setAtoPessoal(atoPessoal);
		afastamentoLicenca.setCompetencia((int)competencia);
		
		return afastamentoLicenca;
	}

	@Override
	public String getNomeArquivoIntermediario() {
		// Always the constant file name, regardless of competência or unit.
		return AFASTAMENTOLICENCA;
	}

	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Per-record remessa check, delegated. The overload below checks the remessa as a whole.
		afastamentoLicencaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	@Override
	public boolean verificarRegraIndividual() {
		// The delegate's answer is returned unchanged.
		return afastamentoLicencaBO.verificarRegraIndividual();
		
	}

	@Override
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		afastamentoLicencaBO.verificarRegraNegocioRem( lstErro);
	}

	@Override
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Unlike the no-argument version, this uses the given competência rather than the released
		// one.
		return afastamentoLicencaBO.getListaAfastamentoLicencaPorCompetencia(competencia);
	}

	
	/**
	 * Built on the first call with the competência released at that moment, then reused. The class
	 * is loaded by name only if no instance has stored it yet. A missing class surfaces as
	 * NoClassDefFoundError, an Error that falls outside the declared exceptions.
	 */
	public TabelaBasicaCacheBO getTipoAtoPessoalCacheBO() 
		throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException{
		
		if(this.tipoAtoPessoalBO == null){
			String sessionID = super.getSessionID();
			Class classe = tipoAtoPessoalClass;
			if(classe == null){
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
			}
			tipoAtoPessoalClass = classe;
			}
			tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return this.tipoAtoPessoalBO;
	}
	
	/**
	 * Follows the same lazy pattern as getTipoAtoPessoalCacheBO, for the tipo quadro table that
	 * gerarBean looks up by the numeric code from each line.
	 */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() 
		throws SfingeHibernateException, SfingeApplicationException,	SfingeBusinessException{
		
		if(this.tipoQuadroPessoalBO == null){
			String sessionID = super.getSessionID();
			Class classe = tipoQuadroPessoalClass;
			if(classe == null){
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
			}
			tipoQuadroPessoalClass = classe;
			}
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}

}

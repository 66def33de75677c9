/*
 * Converts dismissal and exoneration records to and from lines of a fixed-layout intermediate text
 * file. For export, getListaRegistro loads the records of a competência and gerarLinha writes each
 * one's fields in layout order. For import, iniciar registers the field layout, gerarBean turns
 * one parsed line map into a bean (checking its references against lookup tables), and the
 * remaining methods delegate key checks, rule checks and insertion to a DemissaoExoneracaoBO.
 * iniciar must run before any delegating method, because it is the only place that creates that
 * BO. Three lookup-table caches are built lazily per instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao.DemissaoExoneracaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DemissaoExoneracaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

	/**
	 * Name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public static final String DEMISSAOEXONERACAO = "DEMISSAOEXONERACAO.TXT";
	/**
	 * Field keys serve both iniciar, which registers the layout under them, and gerarBean, which
	 * reads the parsed map with them, so a key must be identical in both places.
	 */
	private static final String CAMPO_NUMERO_ATO                   = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO     = "dataInicioVigenciaAto";
	private static final String CAMPO_DATA_PUBLICACAO_ATO          = "dataPublicacaoAto";
	private static final String CAMPO_NUMERO_MATRICULA             = "numeroMatricula";
	private static final String CAMPO_TIPO_QUADRO                  = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO                 = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO   = "dataInicioVigenciaCargo";
	private static final String CAMPO_INDICATIVO_DEBITO      	   = "indicativoDebito";
	private static final String CAMPO_INDICATIVO_RESPONDENDO 	   = "indicativoRespondendo";
	private static final String CAMPO_CODIGO_MOTIVO_DESLIGAMENTO   = "codigoMotivoDesligamento";
	private static final String CAMPO_CODIGO_TIPO_DESLIGAMENTO	   = "tipoDesligamento";
	
	/**
	 * Stays null until iniciar runs, so any delegating method called before it throws
	 * NullPointerException.
	 */
	private DemissaoExoneracaoBO demissaoExoneracaoBO; 

	/**
	 * Lookup caches created on first use by the private getters below, one per instance, each
	 * bound to the competência liberada current at that moment.
	 */
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	private TabelaBasicaCacheBO motivoDesligamentoBO = null;

	/**
	 * Shared by all instances and filled by Class.forName the first time any instance needs the
	 * matching cache; later instances reuse the resolved class.
	 */
	static Class tipoAtoPessoalClass;
	static Class tipoQuadroPessoalClass;
	static Class motivoDesligamentoClass;

	public DemissaoExoneracaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Takes the competência liberada from the base class, unlike the overload below that receives
	 * it explicitly.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		return demissaoExoneracaoBO.getDemissaoExoneracao(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException{
		demissaoExoneracaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual(){
		return demissaoExoneracaoBO.verificarRegraIndividual();
	}
	
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException{
		demissaoExoneracaoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return demissaoExoneracaoBO.getDemissaoExoneracao(competencia);
	}

	/**
	 * The addCampo calls must follow the same order as the ImpExpConfig entries in iniciar,
	 * because the layout is positional. The last field writes the tipo ato pessoal code into the
	 * slot registered as tipoDesligamento, matching how gerarBean reads that slot back.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) bean; 

		super.criarLinha();

		super.addCampo(demissaoExoneracao.getAtoPessoal().getNumeroAto());
		// Writes the act's start date from AtoPessoal.getDataInicioVigenciaCargo, the property
		// gerarBean fills with dataInicioVigenciaAto, so an export followed by an import keeps
		// this value in the same slot.
		super.addCampo(demissaoExoneracao.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(demissaoExoneracao.getAtoPessoal().getDataPublicacao());
		super.addCampo(demissaoExoneracao.getAtoPessoal().getServidor().getNumeroMatricula());
		// Walks AtoPessoal, then Cargo, then TipoQuadroPessoal with no null checks, so a record
		// missing any of these links fails here with NullPointerException.
		super.addCampo(demissaoExoneracao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro() );
		super.addCampo(demissaoExoneracao.getAtoPessoal().getCargo().getCodigoCargo() );
		super.addCampo(demissaoExoneracao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		// The two booleans fill the TIPO_LOGICO fields of length 1 registered in iniciar.
		super.addCampo(demissaoExoneracao.isIndicativoDebitoAdministracaoPublica());
		super.addCampo(demissaoExoneracao.isIndicativoRespondendoProcessoAdministrativo());
		super.addCampo(demissaoExoneracao.getMotivoDesligamento().getCodigoMotivoDesligamento());
		super.addCampo(demissaoExoneracao.getAtoPessoal().getTipoAtoPessoal().getCodigoTipoAtoPessoal());

		return super.getLinha();
	}

	public void iniciar() throws ImpExpException {
		// The BO is created here rather than in the constructor, so getListaRegistro, the rule
		// checks and incluir all depend on iniciar having been called.
		demissaoExoneracaoBO = new DemissaoExoneracaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()); 

		//campo                             tipo do campo           tamanho   obrigatorio  chavecp
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO,                ImpExpConfig.TIPO_CARACTER    , 16 , true , true));
		// Dates take 8 characters and integer codes take 2, so a motivo code above 99 cannot fit
		// its field.
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO,  ImpExpConfig.TIPO_VALOR_DATA  ,  8 , true , false  ));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO,       ImpExpConfig.TIPO_VALOR_DATA  ,  8 , true , false  ));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA,          ImpExpConfig.TIPO_CARACTER    , 16 , true , false ));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO,               ImpExpConfig.TIPO_VALOR_INTEIRO,  2 , true , false  ));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO,              ImpExpConfig.TIPO_CARACTER    , 16 , true , false  ));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,ImpExpConfig.TIPO_VALOR_DATA  ,  8 , true , false  ));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_DEBITO,         ImpExpConfig.TIPO_LOGICO      ,  1 , true , false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_RESPONDENDO,    ImpExpConfig.TIPO_LOGICO      ,  1 , true , false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_MOTIVO_DESLIGAMENTO,ImpExpConfig.TIPO_VALOR_INTEIRO,  2 , true , false  ));
		// This code is looked up in the TipoAtoPessoal table in gerarBean, not in a separate table
		// of dismissal types.
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_DESLIGAMENTO,  ImpExpConfig.TIPO_VALOR_INTEIRO,  2 , true , false));
	}

	/**
	 * Nothing is held that needs releasing, so the end of a run does no work.
	 */
	public void finalizar() throws ImpExpException { }

	public String getNomeArquivoIntermediario() { 
		return DEMISSAOEXONERACAO;
	}

	/**
	 * Each lookup is passed to verificarBean with its own error code, and lstErro collects the
	 * failures instead of stopping at the first one. A bean is still built and returned with null
	 * references for whatever was not found.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{

		// These BOs are created anew for each line, unlike the cached lookup tables.
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()); 
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()); 

		DemissaoExoneracao demissaoExoneracao = new DemissaoExoneracao();
		AtoPessoal atoPessoal = new AtoPessoal();

		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		int tipoQuadro = super.getValorInt(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		boolean indicativoDebito = super.getValorBoolean(map, CAMPO_INDICATIVO_DEBITO);
		boolean indicativoRespondendo = super.getValorBoolean(map, CAMPO_INDICATIVO_RESPONDENDO);		
		int codigoMotivoDesligamento = super.getValorInt(map, CAMPO_CODIGO_MOTIVO_DESLIGAMENTO);
		int codigoTipoDesligamento  = super.getValorInt(map, CAMPO_CODIGO_TIPO_DESLIGAMENTO);

		// Read as a long and narrowed to int when stored on both beans.
		long competencia = super.getCompetenciaLiberada();

		//		 verificar a existencia do recurso
		TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) getTipoAtoPessoalCachedBO().get(codigoTipoDesligamento);
		// Error 1031 is recorded when the type code in the last field has no TipoAtoPessoal entry.
		super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);

		Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
		super.verificarBean(servidorBean, 3020L, lstErro, new String[] { numeroMatricula });

		// Buscando tipo de quadro para mensagem de validacao
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)getTipoQuadroPessoalCachedBO().get(tipoQuadro);
		// The quadro code is turned into a string so it can appear in message 2079.
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]{ ""+tipoQuadro});
		
		// verificar a existencia do cargo
		Cargo cargoBean = null; 
		// The cargo key needs the quadro's id, so the search runs only when the quadro was found.
		// Any exception from the search is printed and swallowed, which leaves cargoBean null.
		if(tipoQuadroPessoalBean != null) {
			try {
				cargoBean = cargoBO.getChaveUnica(codigoCargo,tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A missing cargo, whether unknown, unsearchable or failed, ends up as error 3322. Its
		// argument joins cargo code, quadro and start date; for example code "10" in quadro 2
		// gives "10/2 de " followed by the date as formatted by Util.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[]{ codigoCargo+"/"+tipoQuadro+" de "+Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});
					
		MotivoDesligamento motivoDesligamentoBean = (MotivoDesligamento) getMotivoDesligamentoCachedBO().get(codigoMotivoDesligamento);
		super.verificarBean(motivoDesligamentoBean, 1654L, lstErro);

		atoPessoal.setNumeroAto(numeroAto);
		// The act's start-of-validity date goes into AtoPessoal.dataInicioVigenciaCargo, the
		// property gerarLinha reads back as the second field.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		// Lotação and vencimento have no field in this layout, so they are set to null explicitly.
		atoPessoal.setDescricaoLotacao(null);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setVencimentoCargo(null);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		atoPessoal.setCompetencia((int) competencia);

		demissaoExoneracao.setIndicativoDebitoAdministracaoPublica(indicativoDebito);
		demissaoExoneracao.setIndicativoRespondendoProcessoAdministrativo(indicativoRespondendo);
		demissaoExoneracao.setMotivoDesligamento(motivoDesligamentoBean);
		demissaoExoneracao.setCompetencia((int) competencia);
		demissaoExoneracao.setAtoPessoal(atoPessoal);

		return demissaoExoneracao;
	}

	/**
	 * Duplicate detection is left wholly to DemissaoExoneracaoBO, which reports it by throwing
	 * SfingeUniqueKeyException.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		demissaoExoneracaoBO.verificarChaveUnica(bean);
	}

	/**
	 * Import rules are checked by verificarRegraImportacao, a different BO method from the
	 * verificarRegraNegocioRem pair above.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException{
		demissaoExoneracaoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Stores the bean built by gerarBean through the BO's import-specific insert.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		demissaoExoneracaoBO.insereImportacao(bean);
	}

	/**
	 * Lazily builds the cache on first call and reuses it afterward. Because the competência is
	 * captured only at creation, a later change in getCompetenciaLiberada does not reach an
	 * existing cache.
	 */
	private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoAtoPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class clazz = tipoAtoPessoalClass;
			if (clazz == null) {
				try {
					// A missing class becomes NoClassDefFoundError, an Error that the method's
					// declared exceptions do not cover.
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				} 
				tipoAtoPessoalClass = clazz;
			}
			tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID, clazz, 
					super.getCompetenciaLiberada());
		}
		return tipoAtoPessoalBO;
	}
	/**
	 * Same lazy pattern as getTipoAtoPessoalCachedBO, here for TipoQuadroPessoal, which gerarBean
	 * uses both for error 2079 and for the cargo key.
	 */
	private TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class clazz = tipoQuadroPessoalClass;
			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				} 
				tipoQuadroPessoalClass = clazz;
			}
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, clazz, 
					super.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}
	/**
	 * Same lazy pattern for MotivoDesligamento, the table behind the motivo code and error 1654 in
	 * gerarBean.
	 */
	private TabelaBasicaCacheBO getMotivoDesligamentoCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (motivoDesligamentoBO == null) {
			String sessionID = super.getSessionID();
			Class clazz = motivoDesligamentoClass;
			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento");
				} catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				} 
				motivoDesligamentoClass = clazz;
			}
			motivoDesligamentoBO = new TabelaBasicaCacheBO(sessionID, clazz, 
					super.getCompetenciaLiberada());
		}
		return motivoDesligamentoBO;
	}

}

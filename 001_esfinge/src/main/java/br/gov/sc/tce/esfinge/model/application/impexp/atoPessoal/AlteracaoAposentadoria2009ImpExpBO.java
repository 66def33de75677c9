/*
 * Converts retirement-alteration records (AlteracaoAposentadoria) to and from lines of the
 * ALTERACAOAPOSENTADORIA.TXT intermediate file, using the column layout kept by the ImpExpConfigBO
 * parent. iniciar registers eleven columns and creates the AlteracaoAposentadoriaBO that the
 * listing, unique-key, rule and insert methods delegate to, so it must run before any of them. On
 * export, getListaRegistro supplies the records and gerarLinha turns each one into a line in
 * column order. On import, gerarBean turns a map of column values into a bean: it looks up the
 * server, the retirement and three basic tables, and it records validation problems in the error
 * list it is given. The basic-table caches are created lazily for each instance, but their Class
 * objects are held in static fields shared by all instances.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria.AlteracaoAposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementa negócio da exportação de Alteração de Aposentadoria
 * 
 * @stereotype businessObject
 * 
 */
public class AlteracaoAposentadoria2009ImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	/**
	 * File name returned by getNomeArquivoIntermediario; it is public so other code can refer to
	 * this record type's intermediate file.
	 */
	public static final String ALTERACAOAPOSENTADORIA = "ALTERACAOAPOSENTADORIA.TXT";

	/**
	 * Column names. Each name is registered in iniciar and used again in gerarBean as the key for
	 * reading values from the parsed map, so any rename must change both places through these
	 * constants.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA = "dataInicioVigencia";
	private static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";
	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
	private static final String CAMPO_DESCRICAO_MOTIVO_ALTERACAO = "motivoAlteracao";
	private static final String CAMPO_NUMERO_ATO_APOSENTADORIA = "numeroAtoAposentadoria";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_DATA_REGISTRO_APOSENTADORIA = "dataRegistroAposentadoria";
	private static final String CAMPO_MODALIDADE_APOSENTADORIA = "modalidadeAposentadoria";
	private static final String CAMPO_TIPO_TEXTO_JURIDICO = "tipoTextoJuridico";
	private static final String CAMPO_DATA_DO_ATO = "datadoAto";
	
	/**
	 * Stays null until iniciar runs. Every delegating method below dereferences it, so those
	 * methods fail if they are called before iniciar.
	 */
	private AlteracaoAposentadoriaBO alteracaoAposentadoriaBO;

	/**
	 * Constrói objeto responsável pela regra de negócio de exportação de
	 * Alteração de Aposentadoria.
	 * 
	 * @param sessionID
	 *            Identificador da sessão
	 * @param identificadorUnidadeGestora
	 *            Identificador da unidade gestora
	 */
	public AlteracaoAposentadoria2009ImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#iniciar()
	 */
	@Override
	public void iniciar() throws ImpExpException {

		// Column sizes are 16 for act numbers and the matrícula, 8 for dates, 255 for free text
		// and 2 for the integer codes. gerarLinha adds its values in the same order as these add
		// calls, so a column must be added, removed or moved in both methods together.
		alteracaoAposentadoriaBO = new AlteracaoAposentadoriaBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		// Número do ato
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));

		// Data do início de vigência do ato
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		// Data de publicação
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		// Descricao do fundamento legal
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL,
				ImpExpConfig.TIPO_CARACTER, 255, false, false));
		
		// Motivo da alteração
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_ALTERACAO,
				ImpExpConfig.TIPO_CARACTER, 255, false, false));
		
		// Numero do ato de registro de aposentadoria
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO_APOSENTADORIA,
				ImpExpConfig.TIPO_CARACTER, 16, true, false));
		
		// Matrícula do servidor
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));

		// Data do registro de aposentadoria do TCE
		super.add(new ImpExpConfig(CAMPO_DATA_REGISTRO_APOSENTADORIA, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		
		// Modalidade de aposentadoria
		super.add(new ImpExpConfig(CAMPO_MODALIDADE_APOSENTADORIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));
		
		// Tipo de texto juridico (Lista)
		super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		
		// Data da assinatura do ato
		super.add(new ImpExpConfig(CAMPO_DATA_DO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
				
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getListaRegistro()
	 */
	@Override
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		// Lists the records of the competência released in the parent. The overload below takes
		// the competência explicitly.
		return alteracaoAposentadoriaBO.getAlteracaoAposentadoriaPorCompetencia(super
				.getCompetenciaLiberada());
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object,
	 *      java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		// Each bean's business rules are checked by AlteracaoAposentadoriaBO. Any problems go into
		// lstErro.
		alteracaoAposentadoriaBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraIndividual()
	 */
	public boolean verificarRegraIndividual() {
		// The answer comes from AlteracaoAposentadoriaBO, so the caller's choice between per-bean
		// and whole-list checking follows that class.
		return alteracaoAposentadoriaBO.verificarRegraIndividual();
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException{
		// List-level variant of the rule check. It is also delegated unchanged.
		alteracaoAposentadoriaBO.verificarRegraNegocioRem(lstErro);
	}
	

	/** (não-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getListaRegistro(int)
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		// Same query as the parameterless overload, but it uses the caller's competência instead
		// of the released one.
		return alteracaoAposentadoriaBO.getAlteracaoAposentadoriaPorCompetencia(competencia);
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarLinha(java.lang.Object)
	 */
	@Override
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		// The cast throws ClassCastException for any other bean type. criarLinha then starts a
		// fresh line in the parent, and getLinha returns it once every field has been added.
		AlteracaoAposentadoria alteracaoAposentadoria = (AlteracaoAposentadoria) bean;
		super.criarLinha();
		super.addCampo(alteracaoAposentadoria.getAtoPessoal()
				.getNumeroAto());
		super.addCampo(alteracaoAposentadoria.getAtoPessoal()
				.getDataInicioVigenciaCargo());
		super.addCampo(alteracaoAposentadoria.getAtoPessoal()
				.getDataPublicacao());		
		super.addCampo(alteracaoAposentadoria.getDescricaoFundamentoLegal());		
		super.addCampo(alteracaoAposentadoria.getDescricaoMotivoAlteracao());		
		// This is the number of the original retirement's act, reached through getAposentadoria,
		// not the alteration's own act number written in the first column.
		super.addCampo(alteracaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto());
		super.addCampo(alteracaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(alteracaoAposentadoria.getDataRegistroAposentadoriaTce());
		// When there is no modality an empty field is written. gerarBean reads an empty string
		// back as a null modality, so the absence survives a round trip.
		if(alteracaoAposentadoria.getModalidadeAposentadoria() != null){
			super.addCampo(alteracaoAposentadoria.getModalidadeAposentadoria().getCodigo());
		}else{
			super.addCampo("");
		}
		super.addCampo(alteracaoAposentadoria.getTipoTextoJuridico().getCodigo());
		super.addCampo(alteracaoAposentadoria.getDatadoAto());
		return super.getLinha();
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#finalizar()
	 */
	@Override
	public void finalizar() throws ImpExpException {}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getNomeArquivoIntermediario()
	 */
	@Override
	public String getNomeArquivoIntermediario() {
		return ALTERACAOAPOSENTADORIA;
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarBean(java.util.Map,
	 *      java.util.List)
	 */
	@Override
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		// These helper BOs are created anew on every call with this object's session and
		// management unit. They are used only for the server and retirement lookups.
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		AposentadoriaBO aposentadoriaBO = new AposentadoriaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		AlteracaoAposentadoria alteracaoAposentadoria = new AlteracaoAposentadoria();
		AtoPessoal atoPessoal = new AtoPessoal();
		
		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);

		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA);
		Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);
		
		String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		String descricaoMotivoAlteracao = super.getValorString(map, CAMPO_DESCRICAO_MOTIVO_ALTERACAO);
		
		String numeroAtoAposentadoria = super.getValorString(map, CAMPO_NUMERO_ATO_APOSENTADORIA);
		
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		
		Date dataRegistroAposentadoriaTce = super.getValorDate(map, CAMPO_DATA_REGISTRO_APOSENTADORIA);
		
		// The released competência is narrowed to an int through Long. It is later stored on both
		// beans and used for the period checks.
		int competencia = new Long(super.getCompetenciaLiberada()).intValue();
		
		int codTipoTextoJuridico = super.getValorInt(map, CAMPO_TIPO_TEXTO_JURIDICO);

		Date datadoAto = super.getValorDate(map, CAMPO_DATA_DO_ATO);


		// The modality column is read as a string so that a blank value can mean "none". For
		// example "" leaves the code null and skips the lookup entirely, while "03" becomes
		// Integer 3.
		Integer codModalidadeAposentadoria = null;
		String strCodModalidadeAposentadoria = super.getValorString(map, CAMPO_MODALIDADE_APOSENTADORIA); 
		if(!strCodModalidadeAposentadoria.equalsIgnoreCase("")){
			codModalidadeAposentadoria = new Integer(strCodModalidadeAposentadoria); 
		}

		// Each date is handed to the parent's verificarData with a readable label. The dates are
		// still used afterwards whatever that check reports.
		super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
		super.verificarData(dataPublicacao, "Publicação", lstErro);
		super.verificarData(dataRegistroAposentadoriaTce, "Registro da Aposentadoria no TCE", lstErro);
		super.verificarData(datadoAto, "data do Ato", lstErro);
		
		// The server is found by matrícula alone. If no row is found the bean stays null, and this
		// is reported below through verificarBean.
		Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);

		// The act type is always taken from the cached table with the fixed key 14, whatever is in
		// the input line.
		TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal)getTipoAtoPessoalCachedBO().get(14);

		// The retirement being altered is found by its act number, the fixed value 6L and the
		// server's matrícula.
		Aposentadoria aposentadoriaBean = aposentadoriaBO.getChaveUnica(numeroAtoAposentadoria,
				                                                                        6L, 
				                                                                        numeroMatricula);
		
		
		ModalidadeAposentadoria modalidadeAposentadoriaBean = null;
		// A modality is looked up only when a code was given. If the modality is not active on the
		// date that starts the competência it is set back to null, exactly as if it were missing.
		if(codModalidadeAposentadoria != null){
			modalidadeAposentadoriaBean = (ModalidadeAposentadoria)getModalidadeAposentadoriaCachedBO().get(codModalidadeAposentadoria.intValue());
			long inicioComp = Util.getInicioCompetencia(competencia);
			// Modalidade inativa no início da competência é tratada como inexistente
			if(modalidadeAposentadoriaBean != null && !modalidadeAposentadoriaBean.isAtiva(Util.getDateFromCompetencia(new Long(inicioComp).intValue())))
				modalidadeAposentadoriaBean = null;
			
		}
		
		// The legal-text type comes from the integer column read above. The original code is kept
		// so that it can be quoted in the error message.
		TipoTextoJuridico tipoTextoJuridicoBean = (TipoTextoJuridico)getTipoTextoJuridicoCacheBO().get(codTipoTextoJuridico);
		
		
		// Each looked-up bean goes to verificarBean with its own error code. The server and
		// text-type checks also pass the offending input value as a message argument.
		super.verificarBean(servidorBean,3020L, lstErro, new String[]{ numeroMatricula });
		super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);		
		super.verificarBean(aposentadoriaBean, 1034L, lstErro);		
		super.verificarBean(tipoTextoJuridicoBean, 23101L, lstErro, new String[]{ new Integer(codTipoTextoJuridico).toString()});
		
		// The modality error is raised only for a nonzero code whose lookup ended null, whether
		// because the row is missing or because it is inactive. For example code 5 that is
		// inactive reports 1036 with "5", while code 0 or a blank column reports nothing.
		if(codModalidadeAposentadoria != null && codModalidadeAposentadoria.intValue() != 0) 
			if(modalidadeAposentadoriaBean == null)
				super.verificarBean(modalidadeAposentadoriaBean,1036L, lstErro, new String[]{ codModalidadeAposentadoria.toString()});
		
		// A signing date after the end of the competência period adds error 51361. A publication
		// date after it adds 5014 on the next check. Neither check stops the bean from being
		// built.
		if (Util.isDataMaiorFimPeriodoCompetencia(competencia, datadoAto))
			lstErro.add(new SfingeBusinessException( 51361L, new String[0] ));

		if (Util.isDataMaiorFimPeriodoCompetencia(competencia, dataPublicacao))
			lstErro.add(new SfingeBusinessException( 5014L, new String[0] ));		
		
		// A new personnel act is built for the alteration. It holds the act number, dates,
		// competência and the fixed act type.
		atoPessoal.setNumeroAto(numeroAto);
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		atoPessoal.setCompetencia(competencia);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		// Salary and position are copied from the retirement's own act when a retirement was
		// found. Without one these fields stay unset on the new act.
		AtoPessoal atoPessoalAlterado =  (aposentadoriaBean != null ? (aposentadoriaBean.getAtoPessoal()):null);
		if(atoPessoalAlterado != null){
			atoPessoal.setVencimentoCargo(atoPessoalAlterado.getVencimentoCargo());
			atoPessoal.setCargo(atoPessoalAlterado.getCargo());
		}
		// The server may be null here if the matrícula lookup failed. The bean is still returned
		// and the errors are carried in lstErro.
		atoPessoal.setServidor(servidorBean);

		alteracaoAposentadoria.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		alteracaoAposentadoria.setDescricaoMotivoAlteracao(descricaoMotivoAlteracao);
		alteracaoAposentadoria.setDataRegistroAposentadoriaTce(dataRegistroAposentadoriaTce);

		// The alteration points both to its new act and to the retirement it changes. The modality
		// may be null, either because the column was blank or because the code was inactive or
		// unknown.
		alteracaoAposentadoria.setAtoPessoal(atoPessoal);
		alteracaoAposentadoria.setAposentadoria(aposentadoriaBean);
		alteracaoAposentadoria.setModalidadeAposentadoria(modalidadeAposentadoriaBean);
		alteracaoAposentadoria.setTipoTextoJuridico(tipoTextoJuridicoBean);
		alteracaoAposentadoria.setDatadoAto(datadoAto);
		alteracaoAposentadoria.setCompetencia(competencia);

		return alteracaoAposentadoria;
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#verificarChaveUnica(java.lang.Object)
	 */
	@Override
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		// Unique-key validation is done entirely by AlteracaoAposentadoriaBO, which reports
		// duplicates through SfingeUniqueKeyException.
		alteracaoAposentadoriaBO.verificarChaveUnica(bean);
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#verificarRegraNegocioImp(java.lang.Object, java.util.List)
	 */
	@Override
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		// Import-side rules are delegated to AlteracaoAposentadoriaBO. Problems are collected in
		// lstErro.
		alteracaoAposentadoriaBO.verificarRegraImportacao(bean, lstErro);
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#incluir(java.lang.Object)
	 */
	@Override
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// The bean built by gerarBean is persisted by AlteracaoAposentadoriaBO.
		alteracaoAposentadoriaBO.insereImportacao(bean);
	}
	
	/**
	 * Armazena o cache da tabela básica <code>TipoTextoJuridico</code> 
	 */
	private TabelaBasicaCacheBO tipoTextoJuridicoBO = null;
	/**
	 * Like the field above, the act-type and modality caches are created on first use. Each one is
	 * built with the competência released at that moment and then reused for the lifetime of this
	 * object.
	 */
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
	private TabelaBasicaCacheBO modalidadeAposentadoriaBO = null;
	
	/**
	 * The Class objects are static, so the Class.forName lookup happens only once for all
	 * instances. Only the cache objects themselves are created per instance.
	 */
	static Class classeTipoTextoJuridico;
	
	static Class classeTipoAtoPessoal;
	
	static Class classeModalidadeAposentadoria;
	
	/**
	 * Obtém o cache da tabela básica <code>TipoTextoJuridico</code>
	 * 
	 * @stereotype finder 
	 */
	private TabelaBasicaCacheBO getTipoTextoJuridicoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		// The cache is created once per instance. The static Class is resolved the first time it
		// is needed and then shared, and a missing class surfaces as NoClassDefFoundError rather
		// than a checked exception.
		if (tipoTextoJuridicoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoTextoJuridico;
			if(classe == null){
				try{
					classe = Class.forName( "br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico");
				}catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTipoTextoJuridico = classe;
			}
			tipoTextoJuridicoBO = new TabelaBasicaCacheBO(sessionID,classe, super.getCompetenciaLiberada());
		}
		return tipoTextoJuridicoBO;
	}
	
	/**
	 * Same lazy pattern as getTipoTextoJuridicoCacheBO, applied to the act-type table that
	 * gerarBean reads with key 14.
	 */
	private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoAtoPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoAtoPessoal;
			if(classe == null){
				try{
					classe = Class.forName( "br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
				}catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTipoAtoPessoal = classe;
			}
			tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID,classe, super.getCompetenciaLiberada());
		}
		return tipoAtoPessoalBO;
	}
	
	/**
	 * Same lazy pattern, applied to the modality table. gerarBean checks each entry's activity
	 * against the start of the competência.
	 */
	private TabelaBasicaCacheBO getModalidadeAposentadoriaCachedBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (modalidadeAposentadoriaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeModalidadeAposentadoria;
			if(classe == null){
				try{
					classe = Class.forName( "br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria");
				}catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeModalidadeAposentadoria = classe;
			}
			modalidadeAposentadoriaBO = new TabelaBasicaCacheBO(sessionID,classe, super.getCompetenciaLiberada());
		}
		return modalidadeAposentadoriaBO;
	}
	
	
}

/*
 * Converts retirement records between bean objects and the field-by-field lines of an intermediate
 * text file, in both directions. iniciar must run first: it creates aposentadoriaBO and registers
 * the ordered field layout, which has 18 fields in every case and 13 more when isMaiorIgual2009()
 * holds. For export, getListaRegistro loads the records of a competencia and gerarLinha writes
 * each one. For each record it sets the CID width and drops or restores the 13 later fields, and
 * camposRemovidos carries that state from one call to the next. For import, gerarBean turns a map
 * of field values into an Aposentadoria with its AtoPessoal, resolving codes through lazily
 * created BOs and table caches and collecting problems in lstErro instead of throwing; key checks,
 * business rules and inserts are delegated to aposentadoriaBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CausaInvalidez;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal.TipoAtoPessoalBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The order in which field configs are registered with add is the column order of a line. The
 * addCampo calls in gerarLinha must follow that same sequence, and gerarBean must read values
 * under the same field names.
 */
public class AposentadoriaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	
	/**
	 * Created on first use by the private getters below, each with this object's session ID and
	 * unidade gestora, then reused for every later bean.
	 */
	private CargoBO cargoBO;
	private ServidorBO servidorBO;
	private VencimentoCargoBO vencimentoCargoBO;
	/**
	 * Cached by getTipoAtoAposentadoria on the first gerarBean call, so the lookup reaches the
	 * database once per instance.
	 */
	private TipoAtoPessoal tipoAtoPessoal;
	/**
	 * One cache per basic table, built by its getter on first call with the competencia liberada
	 * of that moment. Each cache is never rebuilt afterwards, so a later change of competencia
	 * does not reach it.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	private TabelaBasicaCacheBO modalidadeAposentadoriaBO = null;
	private TabelaBasicaCacheBO estadoCivilBO = null;
	private TabelaBasicaCacheBO causaInvalidezBO = null;
	private TabelaBasicaCacheBO tipoTextoJuridicoBO = null;
	private TabelaBasicaCacheBO tipoEsferaBO = null;

	/**
	 * Returned by getNomeArquivoIntermediario as the name of the file these lines belong to.
	 */
	public static final String APOSENTADORIA = "APOSENTADORIA.TXT";
	
	/**
	 * Each CAMPO constant is both the name of a layout config and the key gerarBean reads from the
	 * map, so changing one value changes both the export and the import side.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigencia";
	private static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";
	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
	private static final String CAMPO_CODIGO_MODALIDADE_APOSENTADORIA = "codigoModalidadeAposentadoria";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_DESCRICAO_LOTACAO = "descricaoLotacao";
	private static final String CAMPO_CODIGO_TIPO_QUADRO = "codigoTipoQuadro";
	private static final String CAMPO_CODIGO_TIPO_CARGO = "codigoTipoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";
	private static final String CAMPO_DATA_INGRESSO_CARGO_ATUAL = "dataIngressoCargoAtual";
	private static final String CAMPO_NUMERO_CID = "numeroCid";
	private static final String CAMPO_DATA_LAUDO_INSPECAO = "dataLaudoInspecao";
	private static final String CAMPO_DATA_REQUERIMENTO = "dataRequerimento";
	private static final String CAMPO_CODIGO_ESTADO_CIVIL = "codigoEstadoCivil";	

	// 2009
	private static final String CAMPO_CAUSA_INVALIDEZ = "causaInvalidez";
	/**
	 * The 13 keys from here down are used only when the layout includes the newer fields.
	 */
	private static final String CAMPO_DISPOSITIVO_LEGAL = "dispositivoLegal";
	private static final String CAMPO_PROCESSO_ADMINISTRATIVO = "processoAdministrativo";
	private static final String CAMPO_NEXO_CAUSAL = "nexoCausal";
	private static final String CAMPO_INCAPACIDADE_TRABALHO = "incapacidadeTrabalho";
	private static final String CAMPO_TIPO_DO_ATO = "tipoDoAto";
	private static final String CAMPO_DATA_DO_ATO = "dataDoAto";
	private static final String CAMPO_DATA_ULTIMO_INGRESSO = "dataUltimoIngresso";
	private static final String CAMPO_ACUMULACAO_CARGO = "acumulaCargo";
	private static final String CAMPO_NOME_CARGO_ACUMULADO = "nomeCargoAcumulado";
	private static final String CAMPO_ESFERA_CARGO_ACUMULADO = "esferaCargoAcumulado";
	private static final String CAMPO_DESCR_CARGA_HORARIA = "descrCargaHoraria";
	private static final String CAMPO_QUANT_CARGA_HORARIA = "quantCargaHoraria";	

	/**
	 * Assigned in iniciar; every delegating method below dereferences it, so calling them before
	 * iniciar throws NullPointerException.
	 */
	private AposentadoriaBO aposentadoriaBO;

	/**
	 * These 13 configs are held as fields so that gerarLinha can remove and re-add the very same
	 * instances. They stay null when iniciar ran with isMaiorIgual2009() false.
	 */
	private ImpExpConfig causaInvalidezImpExp; 
	private ImpExpConfig dispositivoLegalImpExp; 
	private ImpExpConfig processoAdministrativoImpExp; 
	private ImpExpConfig nexoCausalImpExp; 
	private ImpExpConfig incapacidadeTrabalhoImpExp; 
	private ImpExpConfig tipoDoAtoImpExp; 
	private ImpExpConfig dataDoAtoImpExp; 
	private ImpExpConfig dataUltimoIngressoImpExp; 

	private ImpExpConfig acumulaCargoImpExp; 
	private ImpExpConfig nomeCargoAcumuladoImpExp; 
	private ImpExpConfig esferaCargoAcumuladoImpExp; 
	private ImpExpConfig descrCargaHorariaImpExp; 
	private ImpExpConfig quantCargaHorariaImpExp; 
	/**
	 * Kept as a field because gerarLinha changes its width on every record.
	 */
	private ImpExpConfig numeroCIDImpExp; 
	/**
	 * True after a record before 200901 removed the 13 newer configs. The next record from 200901
	 * on re-adds them and clears the flag.
	 */
	private boolean camposRemovidos = false;
	
	/**
	 * Only passes session and unidade gestora to the base class; the layout stays empty until
	 * iniciar is called.
	 */
	public AposentadoriaImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	@Override
	public void iniciar() throws ImpExpException {
		// Must come before any export or import call, since the list, rule, key and insert methods
		// all go through aposentadoriaBO.
		aposentadoriaBO = new AposentadoriaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// Width chosen at setup from isMaiorIgual2009(); it stands until gerarLinha resets it from
		// the competencia of the record being written.
		if (isMaiorIgual2009()) {
			numeroCIDImpExp = new ImpExpConfig(CAMPO_NUMERO_CID, ImpExpConfig.TIPO_CARACTER, 50, false, false);			
		} else {
			numeroCIDImpExp = new ImpExpConfig(CAMPO_NUMERO_CID, ImpExpConfig.TIPO_CARACTER, 16, false, false);			
		}
		
		// The 18 base fields, in file order; the CID config goes in at its own place, between data
		// de ingresso and data do laudo.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_MODALIDADE_APOSENTADORIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INGRESSO_CARGO_ATUAL, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(numeroCIDImpExp);
		super.add(new ImpExpConfig(CAMPO_DATA_LAUDO_INSPECAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_REQUERIMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ESTADO_CIVIL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
				
		// The newer fields are appended after estado civil only here. With the check false, they
		// never enter the layout and their config fields stay null.
		if (isMaiorIgual2009()) {
			causaInvalidezImpExp = new ImpExpConfig(CAMPO_CAUSA_INVALIDEZ, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false); 
			dispositivoLegalImpExp = new ImpExpConfig(CAMPO_DISPOSITIVO_LEGAL, ImpExpConfig.TIPO_CARACTER, 100, false, false); 
			processoAdministrativoImpExp = new ImpExpConfig(CAMPO_PROCESSO_ADMINISTRATIVO, ImpExpConfig.TIPO_CARACTER, 16, false, false); 
			nexoCausalImpExp = new ImpExpConfig(CAMPO_NEXO_CAUSAL, ImpExpConfig.TIPO_CARACTER, 100, false, false); 
			incapacidadeTrabalhoImpExp = new ImpExpConfig(CAMPO_INCAPACIDADE_TRABALHO, ImpExpConfig.TIPO_LOGICO, 1, false, false);
			
			tipoDoAtoImpExp = new ImpExpConfig(CAMPO_TIPO_DO_ATO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false); 
			dataDoAtoImpExp = new ImpExpConfig(CAMPO_DATA_DO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false);
			dataUltimoIngressoImpExp = new ImpExpConfig(CAMPO_DATA_ULTIMO_INGRESSO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false);

			acumulaCargoImpExp = new ImpExpConfig(CAMPO_ACUMULACAO_CARGO, ImpExpConfig.TIPO_LOGICO, 1, true, false);
			nomeCargoAcumuladoImpExp = new ImpExpConfig(CAMPO_NOME_CARGO_ACUMULADO, ImpExpConfig.TIPO_CARACTER, 100, false, false); 
			esferaCargoAcumuladoImpExp = new ImpExpConfig(CAMPO_ESFERA_CARGO_ACUMULADO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false); 
			descrCargaHorariaImpExp = new ImpExpConfig(CAMPO_DESCR_CARGA_HORARIA, ImpExpConfig.TIPO_CARACTER, 20, false, false); 
			quantCargaHorariaImpExp = new ImpExpConfig(CAMPO_QUANT_CARGA_HORARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 7, false, false); 

			add(causaInvalidezImpExp);
			add(dispositivoLegalImpExp);
			add(processoAdministrativoImpExp);
			add(nexoCausalImpExp);
			add(incapacidadeTrabalhoImpExp);
			add(tipoDoAtoImpExp);
			add(dataDoAtoImpExp);
			add(dataUltimoIngressoImpExp);
			add(acumulaCargoImpExp);
			add(nomeCargoAcumuladoImpExp);
			add(esferaCargoAcumuladoImpExp);
			add(descrCargaHorariaImpExp);
			add(quantCargaHorariaImpExp);
		}
	}
	
	/**
	 * Uses the competencia liberada held by the base class; the overload below takes an explicit
	 * competencia instead.
	 */
	@Override
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return aposentadoriaBO.getAposentadoriaPorCompetencia(super.getCompetenciaLiberada());
	}
	
	/**
	 * Both rule checks are passed straight to aposentadoriaBO, which fills lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		aposentadoriaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		aposentadoriaBO.verificarRegraNegocioRem(lstErro);
	}
	
	@Override
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return aposentadoriaBO.getAposentadoriaPorCompetencia(competencia);
	}


	/**
	 * Expects an Aposentadoria and throws ClassCastException for anything else. criarLinha starts
	 * a fresh line, each addCampo appends the next field in layout order, and getLinha returns the
	 * result.
	 */
	public String gerarLinha(Object bean) 
							throws SfingeApplicationException,
									SfingeBusinessException, 
									SfingeHibernateException {
		
		Aposentadoria aposentadoria = (Aposentadoria)bean;
		super.criarLinha();

		// Integer comparison against 200901: a record with competencia 200812 gets a 16-wide CID,
		// one with 200901 a 50-wide CID. The shared config keeps that width until the next record
		// changes it.
		if (aposentadoria.getCompetencia() >= 200901) {
			numeroCIDImpExp.setTamanho(50);
		} else {
			numeroCIDImpExp.setTamanho(16);
		}
		
		// The following calls must match, one for one, the 18 configs registered in iniciar.
		super.addCampo(aposentadoria.getAtoPessoal().getNumeroAto());
		
		// The act's start date is carried in AtoPessoal's dataInicioVigenciaCargo property, which
		// is also where gerarBean stores it, so export and import agree.
		super.addCampo(aposentadoria.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(aposentadoria.getAtoPessoal().getDataPublicacao());
		super.addCampo(aposentadoria.getDescricaoFundamentoLegal());
		// These chained getters assume that modalidade, servidor, cargo with its quadro,
		// vencimento and estado civil are all set. A null one throws NullPointerException here.
		super.addCampo(aposentadoria.getModalidadeAposentadoria().getCodigoModalidade());
		super.addCampo(aposentadoria.getAtoPessoal().getServidor().getNumeroMatricula());	
		super.addCampo(aposentadoria.getAtoPessoal().getDescricaoLotacao());
		super.addCampo(aposentadoria.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(aposentadoria.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(aposentadoria.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		super.addCampo(aposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
		super.addCampo(aposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		super.addCampo(aposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
		super.addCampo(aposentadoria.getDataIngressoCargoAtual());
		super.addCampo(aposentadoria.getNumeroCid());
		super.addCampo(aposentadoria.getDataLaudoInspecaoSaude());
		super.addCampo(aposentadoria.getDataRequerimento());
		super.addCampo(aposentadoria.getEstadoCivil().getCodigoEstadoCivil());
		
		if (aposentadoria.getCompetencia() >= 200901) {
			// Restores the configs a previous older record took out, so this line gets the full
			// layout again.
			if (camposRemovidos) {
				add(causaInvalidezImpExp);
				add(dispositivoLegalImpExp);
				add(processoAdministrativoImpExp);
				add(nexoCausalImpExp);
				add(incapacidadeTrabalhoImpExp);
				add(tipoDoAtoImpExp);
				add(dataDoAtoImpExp);
				add(dataUltimoIngressoImpExp);
				add(acumulaCargoImpExp);
				add(nomeCargoAcumuladoImpExp);
				add(esferaCargoAcumuladoImpExp);
				add(descrCargaHorariaImpExp);
				add(quantCargaHorariaImpExp);
				camposRemovidos = false;
			}
			// A missing cause is written as 0. gerarBean only looks up a cause above 0, so 0 reads
			// back as no cause with no error.
			if (aposentadoria.getCausaInvalidez() != null) {
				addCampo(aposentadoria.getCausaInvalidez().getCodigo());
			} else {
				addCampo(0);
			}
			addCampo(aposentadoria.getDispositivoLegalDoenca());
			addCampo(aposentadoria.getNumeroProcessoAdministrativo());
			addCampo(aposentadoria.getNexoCausal());
			addCampo(aposentadoria.isIndicativoIncapacidade());
			// Unlike causa invalidez and esfera, the juridical text type has no null guard here.
			addCampo(aposentadoria.getTipoTextoJuridico().getCodigo());
			addCampo(aposentadoria.getDataDoAto());
			addCampo(aposentadoria.getDataUltimoIngressoServPublico());
			
			addCampo(aposentadoria.isIndicativoAcumulacaoCargo());
			addCampo(aposentadoria.getNomeCargoAcumulado());
			// A missing esfera is written as 0; on import the esfera is only stored when the
			// accumulation flag is true.
			if (aposentadoria.getTipoEsfera() != null) {
				addCampo(aposentadoria.getTipoEsfera().getCodigo());
			} else {
				addCampo(0);
			}
			addCampo(aposentadoria.getDescricaoCargaHoraria());
			addCampo(aposentadoria.getQuantidadeCargaHoraria());
		} else {
			// For a record before 200901 the thirteen newer field configs are taken out of the
			// layout, so the line ends after estado civil. They are added back at the end of the
			// layout when a later record from 200901 on is written.
			remove(causaInvalidezImpExp); 
			remove(dispositivoLegalImpExp); 
			remove(processoAdministrativoImpExp); 
			remove(nexoCausalImpExp); 
			remove(incapacidadeTrabalhoImpExp); 
			remove(tipoDoAtoImpExp); 
			remove(dataDoAtoImpExp); 
			remove(dataUltimoIngressoImpExp); 

			remove(acumulaCargoImpExp); 
			remove(nomeCargoAcumuladoImpExp); 
			remove(esferaCargoAcumuladoImpExp); 
			remove(descrCargaHorariaImpExp); 
			remove(quantCargaHorariaImpExp); 
			// Set true only when iniciar created the configs, so a later record from 200901 on
			// never re-adds null entries.
			camposRemovidos = causaInvalidezImpExp != null;
		}
		
		// With the 13 configs removed, the returned line ends with the estado civil code.
		return super.getLinha();
	}
	
	/**
	 * Nothing to release; the BOs and caches stay with the instance.
	 */
	@Override
	public void finalizar() throws ImpExpException {
	}


	@Override
	public String getNomeArquivoIntermediario() {
		return APOSENTADORIA;
	}


	/**
	 * Reads every value by field name from the map and resolves codes into beans. Each failed
	 * lookup or bad date is recorded in lstErro, and the bean is returned with whatever could be
	 * resolved. Exceptions from the BOs and caches still propagate.
	 */
	@Override
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		Aposentadoria aposentadoria = new Aposentadoria();
		AtoPessoal atoPessoal = new AtoPessoal();
		
		String numeroAto = super.getValorString(map,CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);
		String descricaoFundamentoLegal = super.getValorString(map,CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		long codigoModalidadeAposentadoria = super.getValorLong(map, CAMPO_CODIGO_MODALIDADE_APOSENTADORIA);
		String numeroMatricula = super.getValorString(map,CAMPO_NUMERO_MATRICULA);
		String descricaoLotacao = super.getValorString(map,CAMPO_DESCRICAO_LOTACAO);
		long codigoTipoQuadro = super.getValorLong(map, CAMPO_CODIGO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map,CAMPO_CODIGO_TIPO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map,CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map,CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map,CAMPO_CODIGO_NIVEL);
		Date dataIngressoCargo = super.getValorDate(map, CAMPO_DATA_INGRESSO_CARGO_ATUAL);
		String numeroCid = super.getValorString(map,CAMPO_NUMERO_CID);
		Date dataLaudoInspecao = super.getValorDate(map, CAMPO_DATA_LAUDO_INSPECAO);
		Date dataRequerimento = super.getValorDate(map, CAMPO_DATA_REQUERIMENTO);
		long codigoEstadoCivil = super.getValorLong(map, CAMPO_CODIGO_ESTADO_CIVIL);
		// Taken from the competencia liberada, not from the map, and later narrowed to int for
		// both beans.
		long competencia = super.getCompetenciaLiberada();
		
		// Defaults for the newer fields, so that when the layout lacks them the date checks
		// further down still get defined values (null dates).
		int causaInvalidez = 0;
		boolean incapacidadeTrabalho = false;
		Date dataDoAto = null;
		Date dataUltimoIngressoServPublico = null;
		boolean  indicativoAcumulacaoCargo = false;
		int  quantidadeCargaHoraria = 0;

		// Same check iniciar used to build the layout, so the map holds these keys exactly when
		// the layout declared them.
		if (isMaiorIgual2009()) {
			//2009
			causaInvalidez = getValorInt(map, CAMPO_CAUSA_INVALIDEZ);
			String disposivoLegal = getValorString(map, CAMPO_DISPOSITIVO_LEGAL);
			String processoAdministrativo = getValorString(map, CAMPO_PROCESSO_ADMINISTRATIVO);
			String nexoCausal = getValorString(map, CAMPO_NEXO_CAUSAL);
			incapacidadeTrabalho = getValorBoolean(map, CAMPO_INCAPACIDADE_TRABALHO); 
			int tipoTextoJuridico = getValorInt(map, CAMPO_TIPO_DO_ATO);
			dataDoAto = getValorDate(map, CAMPO_DATA_DO_ATO); 
			dataUltimoIngressoServPublico = getValorDate (map, CAMPO_DATA_ULTIMO_INGRESSO);
			
			indicativoAcumulacaoCargo = getValorBoolean(map, CAMPO_ACUMULACAO_CARGO);
			String nomeCargoAcumulado = getValorString(map, CAMPO_NOME_CARGO_ACUMULADO);
			int tipoEsfera = getValorInt(map, CAMPO_ESFERA_CARGO_ACUMULADO);
			String descricaoCargaHoraria = getValorString(map, CAMPO_DESCR_CARGA_HORARIA);
			quantidadeCargaHoraria = getValorInt(map, CAMPO_QUANT_CARGA_HORARIA);
			
			CausaInvalidez causaInvalidezBean = null;
			// A code of 0 or less means no cause: nothing is looked up, no error is recorded, and
			// the bean gets a null cause.
			if (causaInvalidez > 0 ) { 
				causaInvalidezBean = (CausaInvalidez) getCausaInvalidezCacheBO().get(causaInvalidez);
				super.verificarBean(causaInvalidezBean, 51357L, lstErro);
			}
			
			// No guard here: any code, 0 included, is looked up, and a missing entry is reported
			// with its error code.
			TipoTextoJuridico tipoTextoBean = (TipoTextoJuridico) getTipoTextoJuridicoCacheBO().get(tipoTextoJuridico);
			super.verificarBean(tipoTextoBean,  23101L,  lstErro);
	
			// The esfera, cargo name and workload are read in every case but kept only when the
			// accumulation flag is true. With the flag false, no esfera error can arise.
			if (indicativoAcumulacaoCargo) { 
				TipoEsfera tipoEsferaBean = (TipoEsfera) getTipoEsferaCacheBO().get(tipoEsfera);
				super.verificarBean(tipoEsferaBean,  51367L,  lstErro);
				aposentadoria.setTipoEsfera(tipoEsferaBean);
				aposentadoria.setNomeCargoAcumulado(nomeCargoAcumulado);
				aposentadoria.setDescricaoCargaHoraria(descricaoCargaHoraria);
				aposentadoria.setQuantidadeCargaHoraria(quantidadeCargaHoraria);
			}
			
			aposentadoria.setCausaInvalidez(causaInvalidezBean);
			aposentadoria.setDispositivoLegalDoenca(disposivoLegal);
			aposentadoria.setNumeroProcessoAdministrativo(processoAdministrativo);
			aposentadoria.setNexoCausal(nexoCausal);
			aposentadoria.setIndicativoIncapacidade(incapacidadeTrabalho);
			aposentadoria.setTipoTextoJuridico(tipoTextoBean);
			aposentadoria.setDataDoAto(dataDoAto);
			aposentadoria.setDataUltimoIngressoServPublico(dataUltimoIngressoServPublico);
			aposentadoria.setIndicativoAcumulacaoCargo(indicativoAcumulacaoCargo);
		}
		
		TipoAtoPessoal tipoAtoPessoalBean = getTipoAtoAposentadoria();
		// Servidor is resolved by matricula alone; a miss is reported further down with the
		// matricula in the message.
		Servidor servidorBean = getServidorBO().getChaveUnica(numeroMatricula);
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO().get(codigoTipoQuadro);
		Cargo cargoBean = null;
		// Cargo is looked up only when the quadro code resolved. Any exception from the lookup is
		// printed and swallowed, which leaves cargoBean null, so the import goes on and the check
		// further down reports the missing cargo.
		if (tipoQuadroPessoalBean != null) { 
			try {
				cargoBean = getCargoBO().getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		// Salary grade is matched on grupo, referencia and nivel as valid on the act's start date,
		// not on the cargo date.
		VencimentoCargo vencimentoCargoBean = getVencimentoCargoBO().getVencimentoCargoAtoPessoal(codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaAto);
		ModalidadeAposentadoria modalidadeAposentadoriaBean = (ModalidadeAposentadoria) getModalildadeAposentadoriaCacheBO().get(codigoModalidadeAposentadoria);
		EstadoCivil estadoCivilBean = (EstadoCivil) getEstadoCivilCacheBO().get(codigoEstadoCivil);		

		// Each date goes through verificarData with a label naming it for the error list.
		super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
		super.verificarData(dataPublicacao, "Publicação", lstErro);
		super.verificarData(dataIngressoCargo, "Ingresso Cargo", lstErro);
		super.verificarData(dataLaudoInspecao, "Laudo Inspeção", lstErro);
		super.verificarData(dataRequerimento, "Requerimento", lstErro);
		// Before 2009 these two dates are still the null defaults from above.
		super.verificarData(dataDoAto, "Do Ato", lstErro);
		super.verificarData(dataUltimoIngressoServPublico, "Ultimo Ingresso Serviço Público", lstErro);
		
		// Each resolved reference is passed with its error code; some also pass message arguments.
		// For grupo G1, referência R2 and nível N3 the vencimento text reads "(Grupo/Ref/Nivel):
		// G1/R2/N3 informado neste Ato relativo ao dia " followed by the formatted act date.
		super.verificarBean(tipoAtoPessoalBean,1031L,lstErro);
		super.verificarBean(servidorBean,3020L,lstErro, new String[] {numeroMatricula});
		super.verificarBean(tipoQuadroPessoalBean,2079L,lstErro, new String[] {""+codigoTipoQuadro});
		super.verificarBean(vencimentoCargoBean,4412L,lstErro, new String[] {"(Grupo/Ref/Nivel): " + codigoGrupo + "/" + codigoReferencia + "/" + codigoNivel + " informado neste Ato relativo ao dia " + Util.formataDataDDMMAAAA(dataInicioVigenciaAto)});
		super.verificarBean(cargoBean,3322L,lstErro, new String[] {String.valueOf(codigoCargo) + "/" + codigoTipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});
		super.verificarBean(modalidadeAposentadoriaBean, 1036L, lstErro);
		super.verificarBean(estadoCivilBean, 1035L, lstErro);
	
		// The act is filled in even when lookups failed, so unresolved references stay null on it.
		atoPessoal.setNumeroAto(numeroAto);
		// Same property gerarLinha reads for the act start date.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		atoPessoal.setDescricaoLotacao(descricaoLotacao); 
		atoPessoal.setCompetencia((int) competencia);		
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);		
		atoPessoal.setVencimentoCargo(vencimentoCargoBean);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
				
		aposentadoria.setDataIngressoCargoAtual(dataIngressoCargo);
		aposentadoria.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		aposentadoria.setDataRequerimento(dataRequerimento);
		aposentadoria.setDataLaudoInspecaoSaude(dataLaudoInspecao);
		aposentadoria.setNumeroCid(numeroCid);
		aposentadoria.setCompetencia((int) competencia);
		aposentadoria.setModalidadeAposentadoria(modalidadeAposentadoriaBean);
		aposentadoria.setEstadoCivil(estadoCivilBean);		
		// The act is attached last, after both beans are populated.
		aposentadoria.setAtoPessoal(atoPessoal);				
		
		// Returned whether or not lstErro gained entries; the caller decides what to do with an
		// erroneous bean.
		return aposentadoria;
	}


	/**
	 * Key check, import rules and insert are all delegated to aposentadoriaBO, which must have
	 * been created by iniciar.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		aposentadoriaBO.verificarChaveUnica(bean);  
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		aposentadoriaBO.verificarRegraImportacao(bean, lstErro);
	}
	
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		aposentadoriaBO.insereImportacao(bean);
	}
	
	/**
	 * Loads the retirement act type once and reuses it for every later bean from this instance.
	 */
	private TipoAtoPessoal getTipoAtoAposentadoria() throws SfingeApplicationException, SfingeHibernateException {
		
		if(tipoAtoPessoal == null){
			TipoAtoPessoalBO tipoAtoPessoalBO = new TipoAtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			// 6 = tipo de ato pessoal de aposentadoria
			tipoAtoPessoal = tipoAtoPessoalBO.getChaveUnica(6);
		}
		
		return tipoAtoPessoal;
	}
	
	/**
	 * These three getters create their BO on first call and return the same one afterwards.
	 */
	private CargoBO getCargoBO() {
		if(cargoBO == null){
			cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return cargoBO;
	}
	
	private ServidorBO getServidorBO() {
		if(servidorBO == null){
			servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return servidorBO;
	}
	
	private VencimentoCargoBO getVencimentoCargoBO() {
		if(vencimentoCargoBO == null){
			vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return vencimentoCargoBO;
	}

	/**
	 * Lazy cache getter: the Class object is loaded by name once and kept in a static field shared
	 * by all instances. A ClassNotFoundException becomes NoClassDefFoundError, and the cache is
	 * bound to the competencia liberada of the first call.
	 */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class classe = tipoQuadroPessoalClass;
			if (classe == null) {
				try {
					String cl_tipoQuadroPessoal = "br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal";
					classe = Class.forName(cl_tipoQuadroPessoal);
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				tipoQuadroPessoalClass = classe;
			}
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}	

	/**
	 * Same lazy pattern as the quadro cache, for modalidade de aposentadoria.
	 */
	public TabelaBasicaCacheBO getModalildadeAposentadoriaCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (modalidadeAposentadoriaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = modalidadeAposentadoriaClass;
			if (classe == null) {
				try {
					String cl_modalidadeAposentadoria = "br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria";
					classe = Class.forName(cl_modalidadeAposentadoria);
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				modalidadeAposentadoriaClass = classe;
			}
			modalidadeAposentadoriaBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return modalidadeAposentadoriaBO;
	}	

	/**
	 * Same lazy pattern, for estado civil.
	 */
	public TabelaBasicaCacheBO getEstadoCivilCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (estadoCivilBO == null) {
			String sessionID = super.getSessionID();
			Class classe = estadoCivilClass;
			if (classe == null) {
				try {
					String cl_estadoCivil = "br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil";
					classe = Class.forName(cl_estadoCivil);
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				estadoCivilClass = classe;
			}
			estadoCivilBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return estadoCivilBO;
	}	

	/**
	 * Same lazy pattern, for the juridical text type read from the tipoDoAto field.
	 */
	public TabelaBasicaCacheBO getTipoTextoJuridicoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoTextoJuridicoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = tipoTextoJuridicoClass;
			if (classe == null) {
				try {
					String cl_tipoTextoJuridico = "br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico";
					classe = Class.forName(cl_tipoTextoJuridico);
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				tipoTextoJuridicoClass = classe;
			}
			tipoTextoJuridicoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoTextoJuridicoBO;
	}	

	/**
	 * Same lazy pattern; this class is loaded from the entidades package rather than tabelabasico.
	 */
	public TabelaBasicaCacheBO getTipoEsferaCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoEsferaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = tipoEsferaClass;
			if (classe == null) {
				try {
					String cl_tipoEsfera = "br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera";
					classe = Class.forName(cl_tipoEsfera);
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				tipoEsferaClass = classe;
			}
			tipoEsferaBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoEsferaBO;
	}	

	/**
	 * Same lazy pattern, for causa invalidez; gerarBean calls it only for codes above 0.
	 */
	public TabelaBasicaCacheBO getCausaInvalidezCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (causaInvalidezBO == null) {
			String sessionID = super.getSessionID();
			Class classe = causaInvalidezClass;
			if (classe == null) {
				try {
					String cl_causaInvalidez = "br.gov.sc.tce.esfinge.common.tabelabasico.CausaInvalidez";
					classe = Class.forName(cl_causaInvalidez);
				}
				catch (ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				causaInvalidezClass = classe;
			}
			causaInvalidezBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return causaInvalidezBO;
	}
	
	/**
	 * Static, so once a getter has loaded one of these classes every instance reuses it; each
	 * stays null until its getter first runs.
	 */
	static Class tipoQuadroPessoalClass;	
	static Class modalidadeAposentadoriaClass;
	static Class estadoCivilClass;
	static Class tipoTextoJuridicoClass;
	static Class tipoEsferaClass;
	static Class causaInvalidezClass;
}

/*
 * Reads and writes PensaoMorte records as fixed-width lines of the PENSAOMORTE.TXT intermediate
 * file, using the layout, line-building and value-parsing helpers of ImpExpConfigBO. iniciar
 * creates the PensaoMorteBO and registers the field layout, so the other methods depend on it
 * having run first. On export, getListaRegistro fetches records by competência and gerarLinha
 * writes each one in layout order. On import, gerarBean turns a parsed field map into a
 * PensaoMorte, resolving servidor, falecimento and lookup-table references and reporting each
 * failed check into lstErro. The remaining checks and the insert are passed to PensaoMorteBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento.FalecimentoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte.PensaoMorteBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PensaoMorteImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Returned by getNomeArquivoIntermediario as the name of the intermediate file.
	 */
	public static final String PENSAOMORTE = "PENSAOMORTE.TXT";

	/**
	 * Each CAMPO_ name serves both as the layout field name in iniciar and as the map key read in
	 * gerarBean, so the two uses must stay identical.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigencia";

	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";

	private static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";

	private static final String CAMPO_NUMERO_CERTIDAO_OBITO = "numeroCertidaoObito";

	private static final String CAMPO_VALOR_GLOBAL_PENSAO = "valorGlobalPensao";

	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";

	private static final String CAMPO_TIPO_TEXTO_JURIDICO = "tipoTextoJuridico";

	private static final String CAMPO_DATA_DO_ATO = "dataDoAto";

	private static final String CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO = "indicativoParecerControleInterno";

	/**
	 * Null until iniciar runs; every delegating method uses it.
	 */
	private PensaoMorteBO pensaoMorteBO;

	/**
	 * Construtor do Bean
	 * 
	 * @param sessionID
	 *            Sessão.
	 * @param identificadorUnidadeGestora
	 *            Unidade gestora.
	 */
	public PensaoMorteImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	// Caches das tabelas básicas, criados sob demanda
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
	private TabelaBasicaCacheBO tipoTextoJuridicoBO = null;

	/**
	 * The order of the add calls fixes the column order, and gerarLinha must add values in that
	 * same order. The layout grows with the competência: 7 fields before 2009, 9 from 2009 and 10
	 * from 2011.
	 */
	public void iniciar() throws ImpExpException {

		pensaoMorteBO = new PensaoMorteBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		// Inicializa o arquivo de layout.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		
		// From 2011 the certidão de óbito column widens from 16 to 32 characters, which shifts
		// every column after it.
		if (isMaiorIgual2011()) {
			super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIDAO_OBITO, ImpExpConfig.TIPO_CARACTER, 32, true, false));
		} else {
			super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIDAO_OBITO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		}

		super.add(new ImpExpConfig(CAMPO_VALOR_GLOBAL_PENSAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));

		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		
		// These two fields sit after descricaoFundamentoLegal, and the 2011 parecer field follows
		// them.
		if (isMaiorIgual2009()) {
			super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO,
					ImpExpConfig.TIPO_CARACTER, 2, true, true));

			super.add(new ImpExpConfig(CAMPO_DATA_DO_ATO,
					ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		}
		
		if (this.isMaiorIgual2011()) {
			super.add(new ImpExpConfig(CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		}
	}

	/**
	 * Uses the released competência of the base class; the overload below takes an explicit one.
	 */
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return pensaoMorteBO.getPensaoMortePorCompetencia(
				super.getCompetenciaLiberada());
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		pensaoMorteBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		pensaoMorteBO.verificarRegraNegocioRem(lstErro);
	}
	
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return pensaoMorteBO.getPensaoMortePorCompetencia(competencia);
	}
	
	/**
	 * The cast means bean must be a PensaoMorte. The getAtoPessoal() and getFalecimento() chains
	 * also need those objects to be present.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		PensaoMorte pensaoMorte = (PensaoMorte) bean;
		
		super.criarLinha();
		
		super.addCampo(pensaoMorte.getAtoPessoal().getNumeroAto());
		
		// The ato's start date is stored in the dataInicioVigenciaCargo property, and gerarBean
		// sets that same property on import.
		super.addCampo(pensaoMorte.getAtoPessoal().getDataInicioVigenciaCargo());
		
		super.addCampo(pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula());
		
		super.addCampo(pensaoMorte.getAtoPessoal().getDataPublicacao());
		
		super.addCampo(pensaoMorte.getFalecimento().getNumeroCertidaoObito());
		
		super.addCampo(pensaoMorte.getValorGlobalPensao());
		
		super.addCampo(pensaoMorte.getDescricaoFundamentoLegal());
		
		// Gated on the bean's own competência (yyyymm, so 200901 is January 2009), not on
		// isMaiorIgual2009(). If the two disagree, the line's field count stops matching the
		// layout built in iniciar(). The 2011 parecer field is written when the layout holds it and
		// the line has the two 2009 fields before it; otherwise it is left blank.
		if(pensaoMorte.getCompetencia() >= 200901) {
			super.addCampo(pensaoMorte.getTipoTextoJuridico().getCodigo());
			
			super.addCampo(pensaoMorte.getDataDoAto());
		}
		
		if (this.isMaiorIgual2011() && pensaoMorte.getCompetencia() >= 200901) {
			super.addCampo(pensaoMorte.isIndicativoParecerControleInterno());
		}
		
		return super.getLinha();
	}

	public void finalizar() throws ImpExpException {
	}

	public String getNomeArquivoIntermediario() {
		return PENSAOMORTE;
	}

	/**
	 * Checks do not stop the method. A failed lookup or date adds an entry to lstErro and the null
	 * value is still placed in the bean, so a bean is returned even when lstErro has grown.
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		FalecimentoBO falecimentoBO = new FalecimentoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		PensaoMorte pensaoMorte = new PensaoMorte();
		AtoPessoal atoPessoal = new AtoPessoal();
		
		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);
		String numeroCertidaoObito = super.getValorString(map, CAMPO_NUMERO_CERTIDAO_OBITO);
		double valorGlobalPensao = super.getValorDouble(map, CAMPO_VALOR_GLOBAL_PENSAO);
		String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		// The competência comes from the released period and not from the file. It is cast to int
		// below, which holds yyyymm values such as 201103.
		long competencia = super.getCompetenciaLiberada();
		String codigoTipoTextoJuridico = null;
		Date dataDoAto = null;
		
		super.verificarData(dataInicioVigenciaAto, "Inicio Vig\u00eancia Ato", lstErro);

		super.verificarData(dataPublicacao, "Publica\u00e7\u00e3o", lstErro);
		
		if (isMaiorIgual2009()) {
			codigoTipoTextoJuridico = super.getValorString(map, CAMPO_TIPO_TEXTO_JURIDICO);
			
			dataDoAto = super.getValorDate(map, CAMPO_DATA_DO_ATO);
		}

		// This check sits outside the 2009 branch, so before 2009 it is given the null initial
		// value.
		super.verificarData(dataDoAto, "Ato", lstErro);
		
		// Uses the lazily built tipo ato pessoal cache; a missing entry is reported under code
		// 1031.
		TipoAtoPessoal tipoAtoPessoalBean =
				(TipoAtoPessoal) this.getTipoAtoPessoalCachedBO().get(13);
		super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);

		Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
		// The matrícula is passed as a message parameter so the error entry can name the servidor
		// that was not found.
		super.verificarBean(servidorBean, 3020L, lstErro, new String[]{numeroMatricula});
		
		// The falecimento is found by certidão number together with the matrícula, so a certidão
		// registered for another servidor yields null here.
		Falecimento falecimento = falecimentoBO.getChaveUnica(numeroCertidaoObito, 7L, numeroMatricula);

		super.verificarBean(falecimento, 1039L, lstErro);
		
		// Kept as a Boolean object so that a missing value stays null and verificarBean can report
		// it.
		Boolean indicativoParecerControleInterno = null;
		
		if (this.isMaiorIgual2011()) {
			indicativoParecerControleInterno = super.getValorObjetoBoolean(map, CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO);
			super.verificarBean(indicativoParecerControleInterno, 51433L, lstErro);
		}

		AtoPessoal atoPessoalFalecimento = null;

		// Cargo and vencimento come from the falecimento's own ato pessoal. If no falecimento is
		// found, neither check runs and atoPessoal is left with no cargo or vencimento.
		if (falecimento != null) {
			atoPessoalFalecimento = falecimento.getAtoPessoal();
		
			VencimentoCargo vencimentoCargo = atoPessoalFalecimento != null ? atoPessoalFalecimento.getVencimentoCargo() : null;
			super.verificarBean(vencimentoCargo, 3404L, lstErro);
			
			Cargo cargoFalecimento = atoPessoalFalecimento != null ? atoPessoalFalecimento.getCargo() : null;
			
			// These defaults feed the 3322 message parameter when the falecimento is not active or
			// has no cargo. With cargo "A1" of type 3 the parameter reads "A1/3 de " followed by
			// the formatted start date.
			String codigoCargoFalecimento = "";
			int codigoTipoCargoFalecimento = -1;
			Date dataInicioVigCargoFalecimento = null;
					
			if (falecimento.getIndicativoSituacaoAtivo() && atoPessoalFalecimento != null && cargoFalecimento != null) {
			
				codigoCargoFalecimento = cargoFalecimento.getCodigoCargo();
				codigoTipoCargoFalecimento = cargoFalecimento.getTipoCargo() != null ? cargoFalecimento.getTipoCargo().getCodigo() : -1;
				dataInicioVigCargoFalecimento = cargoFalecimento.getDataInicioVigenciaCargo();
			
			}
			
			super.verificarBean(cargoFalecimento, 3322L, lstErro, new String[]{codigoCargoFalecimento + "/" + codigoTipoCargoFalecimento + " de " + Util.formataDataDDMMAAAA(dataInicioVigCargoFalecimento)});
			
			atoPessoal.setVencimentoCargo(vencimentoCargo);
			atoPessoal.setCargo(cargoFalecimento);
		}

		TipoTextoJuridico tipoTextoJuridico = null;
		
		// codigoTipoTextoJuridico was read in the matching branch above. A non-numeric code makes
		// Integer.parseInt throw NumberFormatException out of this method instead of adding an
		// entry to lstErro.
		if (isMaiorIgual2009()) {
			tipoTextoJuridico = (TipoTextoJuridico) 
				getTipoTextoJuridicoCacheBO().get(Integer.parseInt(codigoTipoTextoJuridico));
			
			super.verificarBean(tipoTextoJuridico, 51400L, lstErro);
		}
				
		atoPessoal.setNumeroAto(numeroAto);
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		atoPessoal.setCompetencia((int) competencia);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setServidor(servidorBean);

		pensaoMorte.setAtoPessoal(atoPessoal);
		pensaoMorte.setValorGlobalPensao(valorGlobalPensao);
		pensaoMorte.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		pensaoMorte.setFalecimento(falecimento);
		pensaoMorte.setCompetencia((int) competencia);
		
		// Before 2009 these properties stay unset. gerarLinha then skips them only if the bean's
		// competência is also below 200901.
		if (isMaiorIgual2009()) {
			pensaoMorte.setTipoTextoJuridico(tipoTextoJuridico);
			
			pensaoMorte.setDataDoAto(dataDoAto);
		}
		
		if (isMaiorIgual2011()) {
			pensaoMorte.setIndicativoParecerControleInterno(indicativoParecerControleInterno);
		}
		
		return pensaoMorte;
	}

	/**
	 * The next three methods pass straight through to PensaoMorteBO: unique-key check, import
	 * rules and insert.
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		pensaoMorteBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		pensaoMorteBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		pensaoMorteBO.insereImportacao(bean);
	}

	/**
	 * Builds the cache once per instance, using the released competência at the time of the first
	 * call, so later changes to that competência do not rebuild it. A missing class is rethrown as
	 * NoClassDefFoundError.
	 */
	private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO()
	throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

		if (tipoAtoPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class clazz = tipoAtoPessoalClass;

			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				tipoAtoPessoalClass = clazz;
			}

			tipoAtoPessoalBO = new TabelaBasicaCacheBO(sessionID, clazz, super.getCompetenciaLiberada());

		}

		return tipoAtoPessoalBO;
	}
		
	/**
	 * Static, so the loaded Class object is shared by every instance after the first lookup.
	 */
	static Class tipoAtoPessoalClass;

	
	/**
	 * Same lazy pattern as getTipoAtoPessoalCachedBO, but synchronized on this instance.
	 */
	private synchronized TabelaBasicaCacheBO getTipoTextoJuridicoCacheBO()
	throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

		if (tipoTextoJuridicoBO == null) {
			String sessionID = super.getSessionID();
			Class clazz = tipoTextoJuridicoClass;

			if (clazz == null) {
				try {
					clazz = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				tipoTextoJuridicoClass = clazz;
			}

			tipoTextoJuridicoBO = new TabelaBasicaCacheBO(sessionID, clazz, super.getCompetenciaLiberada());

		}

		return tipoTextoJuridicoBO;
	}
	
	/**
	 * Static memo of the TipoTextoJuridico class, filled on first use and shared across instances.
	 */
	static Class tipoTextoJuridicoClass;
}

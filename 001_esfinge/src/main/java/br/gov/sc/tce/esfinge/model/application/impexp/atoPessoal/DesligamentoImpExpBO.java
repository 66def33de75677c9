/*
 * Converts dismissal records (DemissaoExoneracao, each with its AtoPessoal) to and from lines of
 * the DESLIGAMENTO.TXT layout, and hands checks and storage to DemissaoExoneracaoBO. iniciar must
 * run first: it creates demissaoExoneracaoBO and registers eleven field configurations in order,
 * and the delegating methods need that object. For export, getListaRegistro supplies the records
 * and gerarLinha writes each one's eleven fields in the registered order. For import, gerarBean
 * reads a map keyed by the same field names, resolves codes through ServidorBO, CargoBO and four
 * lazily built basic-table caches, passes each lookup to verificarBean with lstErro, and assembles
 * a new DemissaoExoneracao.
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
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDesligamento;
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

public class DesligamentoImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{

	// Demissao/Exoneracao
	public static final int CODIGO_TIPO_DESLIGAMENTO = 16;

	/** Constante que referencia o nome do arquivo do leiaute. */
	public static final String DESLIGAMENTO = "DESLIGAMENTO.TXT";

	/**
	 * Keys shared by the ImpExpConfig entries in iniciar and the getValor lookups in gerarBean; a
	 * key changed in one place must change in the other or the value will not be found.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
	private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	private static final String CAMPO_INDICATIVO_DEBITO = "indicativoDebito";
	private static final String CAMPO_INDICATIVO_RESPONDENDO = "indicativoRespondendo";
	private static final String CAMPO_CODIGO_MOTIVO_DESLIGAMENTO = "codigoMotivoDesligamento";
	private static final String CAMPO_CODIGO_TIPO_DESLIGAMENTO = "tipoDesligamento";

	/**
	 * Null until iniciar runs, so every delegating method below depends on iniciar having been
	 * called first.
	 */
	private DemissaoExoneracaoBO demissaoExoneracaoBO;

	/**
	 * Each cache is built on first use by its getter below and then kept for the life of this
	 * instance.
	 */
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	private TabelaBasicaCacheBO motivoDesligamentoBO = null;
	private TabelaBasicaCacheBO tipoDesligamentoBO = null;

	/**
	 * Only the superclass is set up here; the field list and demissaoExoneracaoBO come from
	 * iniciar.
	 */
	public DesligamentoImpExpBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		// Uses the released competencia from the superclass; the overload below takes an explicit
		// one instead.
		return demissaoExoneracaoBO.getDemissaoExoneracao(super.getCompetenciaLiberada());
	}

	/**
	 * @param bean
	 * @param lstErro
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		// Per-record remittance rules; the list-only overload below covers checks that are not
		// tied to one bean.
		demissaoExoneracaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual()
	{
		// The answer comes entirely from demissaoExoneracaoBO.
		return demissaoExoneracaoBO.verificarRegraIndividual();
	}

	/**
	 * @param lstErro
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		demissaoExoneracaoBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * @param competencia
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return demissaoExoneracaoBO.getDemissaoExoneracao(competencia);
	}

	/**
	 * @param bean
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * @throws SfingeHibernateException
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{

		// Any bean of another type fails here with a ClassCastException, and a null link in the
		// getter chains below fails with a NullPointerException.
		DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) bean;

		// Starts a fresh line; the addCampo calls must follow the same order as the configs added
		// in iniciar, because getLinha returns the fields in the order they were added.
		super.criarLinha();
		
		// NUMERO DO ATO
		super.addCampo(demissaoExoneracao.getAtoPessoal().getNumeroAto());
		
		// DATA INICIO DE VIGENCIA DO ATO
		super.addCampo(demissaoExoneracao.getAtoPessoal().getDataInicioVigenciaCargo());
		
		// DATA DA PUBLICACAO
		super.addCampo(demissaoExoneracao.getAtoPessoal().getDataPublicacao());
		
		// NUMERO DE MATRICULA
		super.addCampo(demissaoExoneracao.getAtoPessoal().getServidor().getNumeroMatricula());

		// TIPO DE QUADRO
		super.addCampo(demissaoExoneracao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());

		// CODIGO CARGO
		super.addCampo(demissaoExoneracao.getAtoPessoal().getCargo().getCodigoCargo());

		// DATA DE INICIO DA VIGENCIA DO CARGO
		super.addCampo(demissaoExoneracao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());

		// INDICATIVO DE DEBITO PARA COM A ADMINISTRACAO PUBLICA
		super.addCampo(demissaoExoneracao.isIndicativoDebitoAdministracaoPublica());

		// INDICATIVO DE RESPONDENDO A PROCESSO ADMINISTRATIVO
		super.addCampo(demissaoExoneracao.isIndicativoRespondendoProcessoAdministrativo());

		// CODIGO DO MOTIVO DE DESLIGAMENTO
		super.addCampo(demissaoExoneracao.getMotivoDesligamento().getCodigoMotivoDesligamento());

		// TIPO DO DESLIGAMENTO
		if (demissaoExoneracao.getCompetencia() >= 200601)
			super.addCampo(demissaoExoneracao.getTipoDesligamento().getCodigoTipoDesligamento());
		else
			super.addCampo(demissaoExoneracao.getAtoPessoal().getTipoAtoPessoal().getCodigoTipoAtoPessoal());

		// Returns the line built by the addCampo calls since criarLinha.
		return super.getLinha();
	}

	/**
	 * @throws ImpExpException
	 */
	public void iniciar() throws ImpExpException
	{
		// A new DemissaoExoneracaoBO is created on every call, so calling iniciar again replaces
		// the one the delegating methods use.
		demissaoExoneracaoBO = new DemissaoExoneracaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// Each config gives the field key, its type and its length, followed by two flags; only
		// numeroAto and numeroMatricula pass true for the second flag.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_DEBITO, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_RESPONDENDO, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_MOTIVO_DESLIGAMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_DESLIGAMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
	}

	/**
	 * @throws ImpExpException
	 */
	public void finalizar() throws ImpExpException
	{

	}

	/**
	 * @return nome do arquivo intermediario
	 */
	public String getNomeArquivoIntermediario()
	{
		// The same constant names the layout file for both import and export.
		return DESLIGAMENTO;
	}

	/**
	 * @param map
	 * @param lstErro
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{

		// These two BOs are created anew on each call, unlike the basic-table caches, which are
		// shared across calls.
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		DemissaoExoneracao demissaoExoneracao = new DemissaoExoneracao();
		AtoPessoal atoPessoal = new AtoPessoal();

		// Values are read from the parsed map by the same keys registered in iniciar.
		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		java.util.Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		java.util.Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		int tipoQuadro = super.getValorInt(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		java.util.Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		boolean indicativoDebito = super.getValorBoolean(map, CAMPO_INDICATIVO_DEBITO);
		boolean indicativoRespondendo = super.getValorBoolean(map, CAMPO_INDICATIVO_RESPONDENDO);
		int codigoMotivoDesligamento = super.getValorInt(map, CAMPO_CODIGO_MOTIVO_DESLIGAMENTO);
		int codigoTipoDesligamento = super.getValorInt(map, CAMPO_CODIGO_TIPO_DESLIGAMENTO);
		// The competencia comes from the released period, not from the input line, and is later
		// cast to int for both beans.
		long competencia = super.getCompetenciaLiberada();

		// The two act dates are checked with readable labels; the cargo start date is not checked
		// here.
		super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
		super.verificarData(dataPublicacao, "Publicação", lstErro);

		// Demissao/Exoneracao
		TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal)
			this.getTipoAtoPessoalCachedBO().get(CODIGO_TIPO_DESLIGAMENTO);
		super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);

		// The servidor is found by matricula alone, and the matricula is passed as the message
		// argument for a missing servidor.
		Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
		super.verificarBean(servidorBean, 3020L, lstErro, new String[]
		{
			numeroMatricula
		});

		// The tipo quadro code comes from the line, and its id is needed for the cargo key.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal)
			this.getTipoQuadroPessoalCachedBO().get(tipoQuadro);
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]
		{
			String.valueOf(tipoQuadro)
		});

		Cargo cargoBean = null;

		// The cargo lookup needs the tipo quadro id, so it runs only when the tipo quadro was
		// found; otherwise cargoBean stays null.
		if (tipoQuadroPessoalBean != null)
		{
			// Any exception from the cargo lookup is printed and swallowed, leaving cargoBean
			// null, so it reaches the same check below as a cargo that was not found.
			try
			{
				cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// The message argument joins cargo code, tipo quadro and formatted start date, e.g. code
		// ABC with quadro 1 gives "ABC/1 de " plus the date.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[]
		{
			codigoCargo + "/" + tipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)
		});

		MotivoDesligamento motivoDesligamentoBean = (MotivoDesligamento)
			this.getMotivoDesligamentoCachedBO().get(codigoMotivoDesligamento);
		// The lowercase l suffix still makes 1654 a long literal, just like the L used elsewhere.
		super.verificarBean(motivoDesligamentoBean, 1654l, lstErro);

		// Busca o tipo de desligamento
		TipoDesligamento tipoDesligamentoBean = (TipoDesligamento)
			this.getTipoDesligamentoCachedBO().get(codigoTipoDesligamento);
		// The tipo desligamento is resolved from the line's own code and stored on the
		// DemissaoExoneracao, not on the AtoPessoal.
		super.verificarBean(tipoDesligamentoBean, 1674L, lstErro);

		// seta dados para o obj AtoPessoal
		atoPessoal.setNumeroAto(numeroAto);
		// The act start date goes into the dataInicioVigenciaCargo property that gerarLinha reads
		// back for its second field.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		// Lotacao and vencimento are not part of this layout, so they are set explicitly to null.
		atoPessoal.setDescricaoLotacao(null);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setVencimentoCargo(null);
		// References that failed their lookups are still assigned here as null; the bean is built
		// in either case and the failures go only to the verificarBean calls.
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		atoPessoal.setCompetencia((int) competencia);

		// Seta dados para objeto DemissaoExoneracao
		demissaoExoneracao.setIndicativoDebitoAdministracaoPublica(indicativoDebito);
		demissaoExoneracao.setIndicativoRespondendoProcessoAdministrativo(indicativoRespondendo);
		demissaoExoneracao.setMotivoDesligamento(motivoDesligamentoBean);
		// The same competencia is set on both the DemissaoExoneracao and its AtoPessoal.
		demissaoExoneracao.setCompetencia((int) competencia);
		demissaoExoneracao.setAtoPessoal(atoPessoal);
		demissaoExoneracao.setTipoDesligamento(tipoDesligamentoBean);

		return demissaoExoneracao;
	}

	/**
	 * @param bean
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeUniqueKeyException
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
		// The unique-key check is left entirely to demissaoExoneracaoBO.
		demissaoExoneracaoBO.verificarChaveUnica(bean);
	}

	/**
	 * @param bean
	 * @param lstErro
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException
	{
		// Import rules go through verificarRegraImportacao, which is separate from the remittance
		// checks above.
		demissaoExoneracaoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * @param bean
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		// Storage of the imported bean is handled by demissaoExoneracaoBO.insereImportacao.
		demissaoExoneracaoBO.insereImportacao(bean);
	}

	/**
	 * This method returns TabelaBasicaCacheBO. If it has not initialized, then
	 * this method initializes it.
	 * 
	 * @return TabelaBasicaCacheBO tipoAtoPessoalBO
	 */
	private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException
	{
		// The competencia read at first use is kept for this instance; later calls reuse the same
		// cache even if the released competencia changes.
		if (this.tipoAtoPessoalBO == null)
			this.tipoAtoPessoalBO =
				new TabelaBasicaCacheBO(super.getSessionID(), TipoAtoPessoal.class, super.getCompetenciaLiberada());
		return this.tipoAtoPessoalBO;
	}

	/**
	 * This method returns TabelaBasicaCacheBO. If it has not initialized, then
	 * this method initializes it.
	 * 
	 * @return TabelaBasicaCacheBO tipoQuadroPessoalBO
	 */
	private TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException
	{
		// Built on first use with the competencia read at that moment, then reused.
		if (this.tipoQuadroPessoalBO == null)
			this.tipoQuadroPessoalBO =
				new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada());
		return this.tipoQuadroPessoalBO;
	}

	/**
	 * This method returns TabelaBasicaCacheBO. If it has not initialized, then
	 * this method initializes it.
	 * 
	 * @return TabelaBasicaCacheBO motivoDesligamentoBO
	 */
	private TabelaBasicaCacheBO getMotivoDesligamentoCachedBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException
	{
		// Built on first use with the competencia read at that moment, then reused.
		if (this.motivoDesligamentoBO == null)
			this.motivoDesligamentoBO =
				new TabelaBasicaCacheBO(super.getSessionID(), MotivoDesligamento.class, super.getCompetenciaLiberada());
		return this.motivoDesligamentoBO;
	}

	/**
	 * This method returns TabelaBasicaCacheBO. If it has not initialized, then
	 * this method initializes it.
	 * 
	 * @return TabelaBasicaCacheBO tipoDesligamentoBO
	 */
	private TabelaBasicaCacheBO getTipoDesligamentoCachedBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException
	{
		// Built on first use with the competencia read at that moment, then reused.
		if (this.tipoDesligamentoBO == null)
			this.tipoDesligamentoBO =
				new TabelaBasicaCacheBO(super.getSessionID(), TipoDesligamento.class, super.getCompetenciaLiberada());
		return this.tipoDesligamentoBO;
	}
}

/*
 * Maps retirement-reversal records to and from the fixed-layout text file
 * REVERSAOAPOSENTADORIA.TXT. iniciar declares fourteen columns in order; gerarLinha writes a
 * ReversaoAposentadoria in that same order, and gerarBean reads a parsed row map back into a bean.
 * During import, gerarBean resolves the linked servant, cargo, pay grade, retirement and act type
 * through their business objects and lookup caches, and records each failed lookup in lstErro
 * instead of throwing. Record listing, rule checks, unique-key checks and insertion are all passed
 * to the ReversaoAposentadoriaBO created in iniciar, so iniciar must run before any of them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria.ReversaoAposentadoriaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReversaoAposentadoriaImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{
	/**
	 * Intermediate file name, returned by getNomeArquivoIntermediario.
	 */
	public static final String REVERSAOAPOSENTADORIA = "REVERSAOAPOSENTADORIA.TXT";

	private static final String CAMPO_NUMERO_ATO = "numeroAto";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigencia";

	private static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";

	private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";

	private static final String CAMPO_NUMERO_ATO_APOSENTADORIA = "numeroAtoAposentadoria";

	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";

	private static final String CAMPO_CODIGO_TIPO_QUADRO = "codigoTipoQuadro";

	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";

	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";

	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";

	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";

	private static final String CAMPO_DESCRICAO_HABILITACAO = "descricaoHabilitacao";

	private static final String CAMPO_VALOR_VENCIMENTO = "valorVencimento";

	/**
	 * Stays null until iniciar runs, so each delegating method below needs iniciar to have been
	 * called first.
	 */
	ReversaoAposentadoriaBO reversaoAposentadoriaBO;

	public ReversaoAposentadoriaImpExpBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Caches for lookup tables, built lazily by the private getters at the bottom and kept for the
	 * life of this instance.
	 */
	private TabelaBasicaCacheBO tipoAtoPessoalBO = null;
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
	
	/**
	 * The order of the add calls sets the column order of the file, and it must match the order of
	 * addCampo calls in gerarLinha; each entry gives the field name, value type and width,
	 * followed by two flags. For example, the first two entries are the 16-wide act number and
	 * then the 8-wide start date.
	 */
	public void iniciar() throws ImpExpException
	{

		reversaoAposentadoriaBO = new ReversaoAposentadoriaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO_APOSENTADORIA, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
	}

	/**
	 * Lists the records of the competence currently released on the base class.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{

		return reversaoAposentadoriaBO.getReversaoAposentadoriaPorCompetencia(super.getCompetenciaLiberada());

	}

	/**
	 * Checks the rules for one record and adds any problems to lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException,
			SfingeHibernateException
	{

		reversaoAposentadoriaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual()
	{

		return reversaoAposentadoriaBO.verificarRegraIndividual();
	}

	/**
	 * Checks rules over the whole set rather than a single bean.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{

		reversaoAposentadoriaBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Lists the records of an explicitly given competence rather than the released one.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		
		return reversaoAposentadoriaBO.getReversaoAposentadoriaPorCompetencia(competencia);
	}

	/**
	 * Expects a ReversaoAposentadoria whose act has its servant, cargo with quadro type, and pay
	 * grade set, and whose retirement has its own act; a missing link fails with a
	 * NullPointerException while the chain is followed.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{

		ReversaoAposentadoria reversaoAposentadoria = (ReversaoAposentadoria) bean;

		super.criarLinha();
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getNumeroAto());
		// The act's dataInicioVigenciaCargo fills the act-start column, mirroring gerarBean, which
		// stores the parsed act start date in that same property.
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getDataPublicacao());
		super.addCampo(reversaoAposentadoria.getDescricaoFundamentoLegal());
		// The retirement's own act number fills the numeroAtoAposentadoria column.
		super.addCampo(reversaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		super.addCampo(reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
		super.addCampo(reversaoAposentadoria.getDescricaoHabilitacao());
		super.addCampo(reversaoAposentadoria.getValorVencimento());

		return super.getLinha();
	}

	/**
	 * No cleanup is needed; the caches are released with the instance.
	 */
	public void finalizar() throws ImpExpException
	{

	}

	public String getNomeArquivoIntermediario()
	{

		return REVERSAOAPOSENTADORIA;

	}

	/**
	 * Turns one parsed row into an unsaved ReversaoAposentadoria. Validation problems are
	 * collected in lstErro and do not stop the build, so the returned bean can hold null
	 * references wherever a lookup found nothing.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{

		VencimentoCargoBO vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ServidorBO servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		AposentadoriaBO aposentadoriaBO = new AposentadoriaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		

		ReversaoAposentadoria reversaoAposentadoria = new ReversaoAposentadoria();
		AtoPessoal atoPessoal = new AtoPessoal();

		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);
		String descricaoFundamentoLegal = super.getValorString(map, CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
		String numeroAtoAposentadoria = super.getValorString(map, CAMPO_NUMERO_ATO_APOSENTADORIA);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		long codigoTipoQuadro = super.getValorLong(map, CAMPO_CODIGO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		String descricaoHabilitacao = super.getValorString(map, CAMPO_DESCRICAO_HABILITACAO);
		double valorVencimento = super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);

		// The competence stamped on both the act and the reversal comes from the released
		// competence, not from the file.
		long competencia = super.getCompetenciaLiberada();

		// Dates are checked only for the error list, and the values are used even when a check
		// fails.
		super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
		super.verificarData(dataPublicacao, "Publicação", lstErro);
		
		// The act type is always the cache entry under key 10, whatever the row contains.
		TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) getTipoAtoPessoalCachedBO().get(10);

		Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);
		
		// The quadro type has to be resolved before the cargo, because the cargo lookup needs its
		// id.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCachedBO().get(codigoTipoQuadro);
		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]
		{ new StringBuffer().append(codigoTipoQuadro).toString() });

		Cargo cargoBean = null;

		// With no quadro type, the cargo lookup is skipped and cargoBean stays null.
		if (tipoQuadroPessoalBean != null)
		{

			try
			{
				// A cargo is identified by code, quadro type id and vigency start date together.
				cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			}
			catch (Exception e)
			{

				// Any exception from the lookup is only printed, so cargoBean stays null and is
				// then passed to verificarBean with code 3322 below.
				e.printStackTrace();
			}

		}

		// The pay grade is looked up by the act's start date, not by the cargo vigency date.
		VencimentoCargo vencimentoCargoBean = vencimentoCargoBO.getVencimentoCargoAtoPessoal(codigoGrupo, codigoReferencia, codigoNivel,
				dataInicioVigenciaAto);
		// The retirement being reverted is found by its act number, the constant 6L and the
		// servant's registration.
		Aposentadoria aposentadoriaBean = aposentadoriaBO.getChaveUnica(numeroAtoAposentadoria, 6L, numeroMatricula);

		super.verificarBean(aposentadoriaBean, 1034L, lstErro);
		super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);
		// The message argument joins cargo and quadro; for cargo "123" and quadro 1 it reads
		// "123/1 de " followed by the cargo date formatted by Util.formataDataDDMMAAAA.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[]
		{ new StringBuffer(String.valueOf(codigoCargo)).append("/").append(codigoTipoQuadro).append(" de ").append(
				Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)).toString() });
		// The argument is built the same way; grade "A", reference "B" and level "C" give "A/B/C
		// de " followed by the act date.
		super.verificarBean(vencimentoCargoBean, 4412L, lstErro, new String[]
		{ new StringBuffer(String.valueOf(codigoGrupo)).append("/").append(codigoReferencia).append("/").append(codigoNivel).append(" de ")
				.append(Util.formataDataDDMMAAAA(dataInicioVigenciaAto)).toString() });
		super.verificarBean(servidorBean, 3020L, lstErro, new String[]
		{ numeroMatricula });

		atoPessoal.setNumeroAto(numeroAto);
		// The act start date goes into the dataInicioVigenciaCargo property, which gerarLinha
		// reads back for the same column.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacao);
		// The released competence is narrowed from long to int here and again for the reversal.
		atoPessoal.setCompetencia((int)competencia);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setVencimentoCargo(vencimentoCargoBean);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		
		
		reversaoAposentadoria.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		reversaoAposentadoria.setAtoPessoal(atoPessoal);
		reversaoAposentadoria.setValorVencimento(valorVencimento);
		reversaoAposentadoria.setDescricaoHabilitacao(descricaoHabilitacao);
		reversaoAposentadoria.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
		reversaoAposentadoria.setAposentadoria(aposentadoriaBean);
		reversaoAposentadoria.setCompetencia((int)competencia);
		

		return reversaoAposentadoria;
	}

	/**
	 * Passes the bean to the reversal business object for its unique-key check, which may raise
	 * SfingeUniqueKeyException.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{

		reversaoAposentadoriaBO.verificarChaveUnica(bean);

	}

	/**
	 * Import rules are checked by the reversal business object's verificarRegraImportacao, which
	 * differs from the remessa rule check above.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException
	{

		reversaoAposentadoriaBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Persists the bean built by gerarBean through the reversal business object's import insert.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		
		reversaoAposentadoriaBO.insereImportacao(bean);
	}
	/**
	 * The Class objects for the cache table types, assigned on first use and shared by all
	 * instances.
	 */
	private static Class tipoAtoPessoalClass;
	private static Class tipoQuadroPessoalClass;

	/**
	 * Builds the act-type cache on first call, using the competence released at that moment, and
	 * returns the same cache afterwards.
	 */
	private TabelaBasicaCacheBO getTipoAtoPessoalCachedBO() throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException
	{
		
		if (this.tipoAtoPessoalBO == null)
		{
			// The conditional gives the stored Class when it is set; otherwise it assigns
			// TipoAtoPessoal.class to the static field and uses that.
			this.tipoAtoPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), 
					(ReversaoAposentadoriaImpExpBO.tipoAtoPessoalClass != null ? ReversaoAposentadoriaImpExpBO.tipoAtoPessoalClass
					: (ReversaoAposentadoriaImpExpBO.tipoAtoPessoalClass = (ReversaoAposentadoriaImpExpBO.tipoAtoPessoalClass = TipoAtoPessoal.class))), 
					super.getCompetenciaLiberada());
		}
		return this.tipoAtoPessoalBO;
	}
	
	/**
	 * Works the same way for the quadro-type table: the cache is built on first call and then
	 * reused, so later changes to the released competence do not reach it.
	 */
	private TabelaBasicaCacheBO getTipoQuadroPessoalCachedBO() throws SfingeHibernateException,
	SfingeApplicationException, SfingeBusinessException
	{		
	
		if (tipoQuadroPessoalBO == null)
		{
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), 
					(ReversaoAposentadoriaImpExpBO.tipoQuadroPessoalClass != null ? ReversaoAposentadoriaImpExpBO.tipoQuadroPessoalClass
					: (ReversaoAposentadoriaImpExpBO.tipoQuadroPessoalClass = (ReversaoAposentadoriaImpExpBO.tipoQuadroPessoalClass = TipoQuadroPessoal.class))), 
					super.getCompetenciaLiberada());
		}
	return tipoQuadroPessoalBO;
	}
}

/*
 * Converts bid-committee records to and from fixed-width lines of COMISSAOLICITACAO.TXT, with a
 * layout that depends on the year. iniciar must run first: it creates the ComissaoLicitacaoBO and
 * registers the fields, adding the committee-type code only for 2009 layouts and later, and
 * choosing the flags of the end-date field by year. gerarLinha writes a bean in that field order
 * and uses the record's own competencia to decide on the type code. gerarBean parses a field map
 * into a bean, looks the type up in a lazily built table cache and collects errors in lstErro.
 * Checks and inserts are passed on to ComissaoLicitacaoBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ComissaoLicitacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO 
{

	/**
	 * Returned by getNomeArquivoIntermediario as the name of the intermediate file.
	 */
	public final static String COMISSAOLICITACAO = "COMISSAOLICITACAO.TXT";

	private final static String CAMPO_DATA_DESIGNACAO_COMISSAO = "dataDesignacao";

	private final static String CAMPO_NUMERO_SEQUENCIAL = "numeroSequencial";

	private final static String CAMPO_DATA_FIM_PRAZO = "dataFimPrazo";

	private final static String CAMPO_DESCRICAO_FINALIDADE = "descricaoFinalidade";
	
	private final static String CAMPO_CODIGO_TIPO_COMISSAO_EQUIPE_APOIO="codigoTipoComissaoEquipeApoio";
	
	public ComissaoLicitacaoImpExpBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * A single static config object shared by every instance. iniciar adds this same object and
	 * gerarLinha passes it to remove, so both refer to one layout entry.
	 */
	private final static ImpExpConfig codigoTipoComissao = new ImpExpConfig(CAMPO_CODIGO_TIPO_COMISSAO_EQUIPE_APOIO,ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false);
	
	private ComissaoLicitacaoBO comissaoLicitacaoBO;

	//buscar através do cache 
	private TabelaBasicaCacheBO tipoComissaoEquipeApoioBO;

	// classe da tabela básica, carregada sob demanda
	static Class tipoComissaoEquipeApoioClass;
	
	/**
	 * The order of the add calls here must match the order of the addCampo calls in gerarLinha.
	 */
	public void iniciar() throws ImpExpException
	{

		comissaoLicitacaoBO = new ComissaoLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		super.add(new ImpExpConfig(
				CAMPO_DATA_DESIGNACAO_COMISSAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		
		// Layouts before 2009 have no type-code column at all.
		if (isMaiorIgual2009())
		{			
		super.add(codigoTipoComissao);
		}

		// The end-date field is registered in both branches, with the fourth flag true for 2005
		// and false from 2006 on. When neither check holds, the field is not registered, but
		// gerarLinha and gerarBean still handle it.
		if (super.is2005())
		{
			super.add(new ImpExpConfig(CAMPO_DATA_FIM_PRAZO, ImpExpConfig.TIPO_VALOR_DATA, 8,
					true, false));
		}
		else if (super.isMaiorIgual2006())
		{
			super.add(new ImpExpConfig(CAMPO_DATA_FIM_PRAZO, ImpExpConfig.TIPO_VALOR_DATA, 8,
					false, false));
		}

		// The purpose description is a 255-character text field and comes last on the line.
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_FINALIDADE, ImpExpConfig.TIPO_CARACTER, 255,
				true, false));

	}

	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException
	{

		return comissaoLicitacaoBO.getComissaoLicitacaoPorCompetencia(super
				.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
		comissaoLicitacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual()
	{
		return comissaoLicitacaoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException,
			SfingeApplicationException
	{
		comissaoLicitacaoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException
	{

		return comissaoLicitacaoBO.getComissaoLicitacaoPorCompetencia(competencia);
	}

	/**
	 * Throws ClassCastException if the bean is not a ComissaoLicitacao.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException
	{

		ComissaoLicitacao comissaoLicitacao = (ComissaoLicitacao) bean;
		super.criarLinha();

		super.addCampo(comissaoLicitacao.getDataDesignacaoComissao());
		super.addCampo(comissaoLicitacao.getNumeroSequencial());
		// The decision uses the record's competencia, not the layout year. For example, 200901
		// appends the type code, while 200812 takes the else branch and no value is appended for
		// that column.
		if(comissaoLicitacao.getCompetencia()>=200901)
		{
			// A record at or after 200901 with no committee type throws NullPointerException here.
			super.addCampo(comissaoLicitacao.getTipoComissaoEquipeApoio().getCodigoTipoComissaoEquipeApoio());
		}
		else
		{
			// Passes the shared static config to the base class's remove in place of a value.
			super.remove(codigoTipoComissao);
		}
		super.addCampo(comissaoLicitacao.getDataFimPrazoDesignacao());
		super.addCampo(comissaoLicitacao.getDescricaoFinalidade());

		return super.getLinha();
	}

	/**
	 * Holds no per-run state, so there is nothing to release.
	 */
	public void finalizar() throws ImpExpException
	{
	}

	public String getNomeArquivoIntermediario()
	{
		return COMISSAOLICITACAO;
	}

	/**
	 * Builds an unsaved bean from one parsed line. Problems go to lstErro and the bean is still
	 * returned.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException
	{

		ComissaoLicitacao comissaoLicitacao = new ComissaoLicitacao();

		java.util.Date dataDesignacao = super.getValorDate(map,
				ComissaoLicitacaoImpExpBO.CAMPO_DATA_DESIGNACAO_COMISSAO);
		long numeroSequencial = super.getValorLong(map,
				ComissaoLicitacaoImpExpBO.CAMPO_NUMERO_SEQUENCIAL);
		
		// Stays 0 for layouts before 2009, because that column is not read.
		int codigoTipoComissaoEquipeApoio=0;	
		if(isMaiorIgual2009())
		{
			 codigoTipoComissaoEquipeApoio = super.getValorInt(map,ComissaoLicitacaoImpExpBO.CAMPO_CODIGO_TIPO_COMISSAO_EQUIPE_APOIO);
		}
		
		java.util.Date dataFimPrazo = super.getValorDate(map,
				ComissaoLicitacaoImpExpBO.CAMPO_DATA_FIM_PRAZO);
		String descricaoFinalidade = super.getValorString(map,
				ComissaoLicitacaoImpExpBO.CAMPO_DESCRICAO_FINALIDADE);
		long competencia = super.getCompetenciaLiberada();

		// Both dates are checked even though the end date may be optional in the layout.
		super.verificarData(dataDesignacao, "Designacao Comissão", lstErro);
		super.verificarData(dataFimPrazo, "Fim Prazo Comissão", lstErro);

		comissaoLicitacao.setDataDesignacaoComissao(dataDesignacao);
		comissaoLicitacao.setDataFimPrazoDesignacao(dataFimPrazo);
		
		
		// The type is resolved and checked only for 2009 layouts and later. Before that, the bean
		// keeps no committee type.
		if(isMaiorIgual2009())
		{
			TipoComissaoEquipeApoio tipoComissaoEquipeApoioBean  = (TipoComissaoEquipeApoio)	getComissaoEquipeApoioBO().get(codigoTipoComissaoEquipeApoio);
			super.verificarBean(tipoComissaoEquipeApoioBean, 23201L, lstErro);
			comissaoLicitacao.setTipoComissaoEquipeApoio(tipoComissaoEquipeApoioBean);
		}		
		comissaoLicitacao.setDescricaoFinalidade(descricaoFinalidade);
		// The long values are narrowed to int by casts.
		comissaoLicitacao.setNumeroSequencial((int) numeroSequencial);
		comissaoLicitacao.setCompetencia((int) competencia);
		
		
		return comissaoLicitacao;
	}

	/**
	 * Instancia sob demanda da variável ComissaoEquipeApoioCacheBO
	 */
	public TabelaBasicaCacheBO getComissaoEquipeApoioBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		// Builds the cache only once per instance, using the competencia released at the time of
		// the first call.
		if (tipoComissaoEquipeApoioBO == null){
			String sessionID = super.getSessionID();
			Class classe = tipoComissaoEquipeApoioClass;
			// The class is resolved through reflection only while the static field is empty. A
			// failure is rethrown as NoClassDefFoundError.
			if (classe == null){
				try{
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio");
				}
				catch (ClassNotFoundException e){
					throw new NoClassDefFoundError (e.getMessage());
				}
				
				tipoComissaoEquipeApoioClass = classe;

			}
			tipoComissaoEquipeApoioBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return	tipoComissaoEquipeApoioBO;
	}	
	
	/**
	 * The uniqueness check, import rules and insert hold no logic of their own and are all passed
	 * to comissaoLicitacaoBO.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeUniqueKeyException
	{

		comissaoLicitacaoBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
			SfingeApplicationException
	{

		comissaoLicitacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{

		comissaoLicitacaoBO.insereImportacao(bean);
	}
}

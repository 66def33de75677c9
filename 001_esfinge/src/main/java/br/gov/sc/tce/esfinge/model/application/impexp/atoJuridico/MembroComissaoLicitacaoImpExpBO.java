/*
 * Maps the members of a bidding commission to and from fixed-field lines of
 * MEMBROCOMISSAOLICITACAO.TXT. iniciar must run first, because it creates the
 * MembroComissaoLicitacaoBO that the list, rule, key and insert methods delegate to, and it
 * declares the nine columns in order. On export, getListaRegistro supplies the beans and
 * gerarLinha writes one line per bean in that same column order. On import, gerarBean turns a
 * parsed field map into a bean linked to its commission, and verificarChaveUnica,
 * verificarRegraNegocioImp and incluir then pass that bean on to the delegate.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao.MembroComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class MembroComissaoLicitacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {	
	
	/**
	 * File name returned by getNomeArquivoIntermediario for this layout.
	 */
	public static final String MEMBROCOMISSAOLICITACAO = "MEMBROCOMISSAOLICITACAO.TXT";
	
	  //Constantes usadas para a identificação único de cada campo do bean *ImpBean 
	private static final String CAMPO_DATA_DESIGNACAO_COMISSAO = "dataDesignacaoComissao";
	private static final String CAMPO_NUMERO_SEQUENCIAL_COMISSAO = "numeroSequencialComissao";
	private static final String CAMPO_NUMERO_CPF_MEMBRO = "numeroCpfMembro";
	private static final String CAMPO_DATA_INICIO_DESIGNACAO = "dataInicioDesignacao";
	private static final String CAMPO_NOME_MEMBRO = "nomeMembro";
	private static final String CAMPO_NUMERO_PORTARIA_DESIGNACAO = "numeroPortariaDesignacao";
	private static final String CAMPO_DATA_FIM_DESIGNACAO = "dataFimDesignacao";
	private static final String CAMPO_DATA_HOMOLOGACAO = "dataHomologacao";
	private static final String CAMPO_INDICATIVO_PRESIDENCIA = "indicativoPresidencia";

	public MembroComissaoLicitacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Package-private and null until iniciar runs, so every delegating method below relies on
	 * iniciar having been called before it.
	 */
	MembroComissaoLicitacaoBO membroComissaoLicitacaoBO;
	
	@Override
	public void iniciar() throws ImpExpException  {
		membroComissaoLicitacaoBO = new MembroComissaoLicitacaoBO(getSessionID(), getIdentificadorUnidadeGestora()); 
		
		// Column order here is the order in which gerarLinha writes its fields, so adding or
		// moving a column means changing both methods. Each entry gives the map key that gerarBean
		// reads back, a value type and a size, for example 8 for the dates and 11 for the CPF.
		add(new ImpExpConfig(CAMPO_DATA_DESIGNACAO_COMISSAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_COMISSAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		add(new ImpExpConfig(CAMPO_NUMERO_CPF_MEMBRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 11, true, true));
		add(new ImpExpConfig(CAMPO_DATA_INICIO_DESIGNACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		add(new ImpExpConfig(CAMPO_NOME_MEMBRO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		add(new ImpExpConfig(CAMPO_NUMERO_PORTARIA_DESIGNACAO, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		add(new ImpExpConfig(CAMPO_DATA_FIM_DESIGNACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		add(new ImpExpConfig(CAMPO_INDICATIVO_PRESIDENCIA, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		
	}
	

	@Override
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Uses the session's released competence, while the overload below takes an explicit one.
		return membroComissaoLicitacaoBO.getMembroComissaoLicitacaoPorCompetencia(getCompetenciaLiberada());
	}
	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		membroComissaoLicitacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}
	@Override
	public boolean verificarRegraIndividual() {
		return membroComissaoLicitacaoBO.verificarRegraIndividual();
	}
	@Override
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		membroComissaoLicitacaoBO.verificarRegraNegocioRem(lstErro);		
	}


	@Override
	public List getListaRegistro(int competencia) throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException {		
		return membroComissaoLicitacaoBO.getMembroComissaoLicitacaoPorCompetencia(competencia);
	}

	@Override
	public String gerarLinha(Object bean)throws SfingeApplicationException, SfingeBusinessException,SfingeHibernateException {
		MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) bean;

		criarLinha();
		
		// The first two columns identify the parent commission by its designation date and
		// sequence number, which is the same pair gerarBean uses to look it up again.
		addCampo(membroComissaoLicitacao.getComissaoLicitacao().getDataDesignacaoComissao());
		addCampo(membroComissaoLicitacao.getComissaoLicitacao().getNumeroSequencial());
		addCampo(membroComissaoLicitacao.getNumeroCpfMembro());
		addCampo(membroComissaoLicitacao.getDataInicioDesignacao());
		addCampo(membroComissaoLicitacao.getNomeMembro());
		addCampo(membroComissaoLicitacao.getNumeroPortariaDesignacao());
		
		// The test uses the member's own competencia. From 200901 on, the end-of-designation and
		// homologation columns are written empty so the line keeps all nine columns: competencia
		// 200812 writes both dates, while 200903 writes two nulls.
		if(membroComissaoLicitacao.getCompetencia() >= 200901){
			addCampo(null);
			addCampo(null);
		}else{
			addCampo(membroComissaoLicitacao.getDataFimDesignacao());
			addCampo(membroComissaoLicitacao.getDataHomologacaoPregoeiroOrgaoEstadual());			
		}
		
		addCampo(membroComissaoLicitacao.isIndicativoPresidencia());

		
		return getLinha();
	}

	@Override
	public void finalizar() throws ImpExpException {}

	@Override
	public String getNomeArquivoIntermediario() {
		return MEMBROCOMISSAOLICITACAO;
	}
	
	@Override
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Created on each call and used only to resolve the parent commission from the line's key
		// fields.
		ComissaoLicitacaoBO comissaoLicitacaoBO = new ComissaoLicitacaoBO(getSessionID(), getIdentificadorUnidadeGestora());
		
		MembroComissaoLicitacao membroComissaoLicitacao = new MembroComissaoLicitacao();
		Date dataDesignacao = getValorDate(map, CAMPO_DATA_DESIGNACAO_COMISSAO);
		long numeroSequencial = getValorLong(map, CAMPO_NUMERO_SEQUENCIAL_COMISSAO);
		long numeroCpfMembro = getValorLong(map, CAMPO_NUMERO_CPF_MEMBRO);
		Date dataInicioDesiganacao = getValorDate(map, CAMPO_DATA_INICIO_DESIGNACAO);
		String nomeMembro = getValorString(map, CAMPO_NOME_MEMBRO);
		String numeroPortaria = getValorString(map, CAMPO_NUMERO_PORTARIA_DESIGNACAO);
		Date dataFimDesiganacao = getValorDate(map, CAMPO_DATA_FIM_DESIGNACAO);
		Date dataHomologacao = getValorDate(map, CAMPO_DATA_HOMOLOGACAO);
		boolean indicativoPresidencia = getValorBoolean(map, CAMPO_INDICATIVO_PRESIDENCIA);
		long competencia = getCompetenciaLiberada();		
		
		// Only the start date goes through verificarData, with the given label and lstErro.
		verificarData(dataInicioDesiganacao, "Inicio Designação do participante", lstErro);
		
		// The sequence number is read as a long and narrowed to int for the lookup. Its column is
		// declared with size 2, so the value fits.
		ComissaoLicitacao comissaoLicitacaoBean = comissaoLicitacaoBO.getChaveUnica(dataDesignacao, (int) numeroSequencial);
		
		// The commission found here, which may be null, is checked with code 1017 and is then set
		// on the member below.
		verificarBean(comissaoLicitacaoBean, 1017L, lstErro);
		
		membroComissaoLicitacao.setDataInicioDesignacao(dataInicioDesiganacao);
		// Mirrors gerarLinha: when isMaiorIgual2009 holds, the parsed end and homologation dates
		// are dropped instead of stored.
		if(!isMaiorIgual2009()){
			membroComissaoLicitacao.setDataFimDesignacao(dataFimDesiganacao);
			membroComissaoLicitacao.setDataHomologacaoPregoeiroOrgaoEstadual(dataHomologacao);
		}
		membroComissaoLicitacao.setIndicativoPresidencia(indicativoPresidencia);
		membroComissaoLicitacao.setNomeMembro(nomeMembro);
		membroComissaoLicitacao.setNumeroCpfMembro(numeroCpfMembro);
		membroComissaoLicitacao.setNumeroPortariaDesignacao(numeroPortaria);
		membroComissaoLicitacao.setComissaoLicitacao(comissaoLicitacaoBean);
		// The competence comes from the session, not from the file, and is narrowed from long to
		// int.
		membroComissaoLicitacao.setCompetencia((int) competencia);
		
		return membroComissaoLicitacao;
	}
	
	@Override
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		membroComissaoLicitacaoBO.verificarChaveUnica(bean);
	}
	@Override
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		membroComissaoLicitacaoBO.verificarRegraImportacao(bean, lstErro);
	}
	@Override
	public void incluir(Object bean) throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException {
		membroComissaoLicitacaoBO.insereImportacao(bean);		
	}	
}

package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoParticipacaoLicitacao.TipoParticipacaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Maps participants of a bidding process between fixed-field text lines and ParticipanteLicitacao
 * beans: on import, gerarBean turns a parsed field map into a bean whose references are looked up
 * by unique key; on export, gerarLinha writes one line per bean. Checks, uniqueness tests, inserts
 * and record listing are all handed to participanteLicitacaoBO.
 */
public class ParticipanteLicitacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

	 /**
	  * File name returned by getNomeArquivoIntermediario.
	  */
	 public static final String PARTICIPANTELICITACAO = "PARTICIPANTELICITACAO.TXT";
	
	 /**
	  * Each of these keys serves twice: as the field name registered in iniciar and as the map key
	  * read in gerarBean, so both sides stay in step only while they share these constants.
	  */
	 private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
	 private static final String CAMPO_CODIGO_TIPO_PESSOA = "codigoTipoPessoa";
	 private static final String CAMPO_CODIGO_CIC_PARTICIPANTE = "codigoCicParticipante";
	 private static final String CAMPO_CODIGO_TIPO_PARTICIPACAO = "codigoTipoParticipante";
	 private static final String CAMPO_NOME_PARTICIPANTE = "nomeParticipante";
	 private static final String CAMPO_CODIGO_CNPJ_CONSORCIO = "codigoCnpjConsorcio";
	 private static final String CAMPO_DATA_VALIDADE_PROPOSTA = "dataValidadeProposta";
	/**
	 * In this class it is assigned only in iniciar, and every delegating method dereferences it,
	 * so iniciar must run before any of them or they fail with a NullPointerException.
	 */
	ParticipanteLicitacaoBO participanteLicitacaoBO;

	public ParticipanteLicitacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// The session ID and unit identifier kept by the superclass are read back through its
		// getters to build every BO in this class.
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#iniciar()
	 */
	public void iniciar() throws ImpExpException {
		// The field registrations below follow the same order as the addCampo calls in gerarLinha
		// and the values read in gerarBean; reordering one side alone would misalign the fields.
		participanteLicitacaoBO = new ParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PESSOA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		// Registered with width 14, the same width as the consortium field below.
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_PARTICIPANTE, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PARTICIPACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_PARTICIPANTE, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CNPJ_CONSORCIO, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, false, false));
		// Date field of width 8; gerarLinha fills it only for older competências, and gerarBean
		// only reads it when isMaiorIgual2012 is false.
		super.add(new ImpExpConfig(CAMPO_DATA_VALIDADE_PROPOSTA, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
	}
	
	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#getListaRegistro()
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Lists records for the superclass's released competência; the overload below takes the
		// competência as an argument instead.
		return participanteLicitacaoBO.getParticipanteLicitacaoPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Business-rule checks for one bean are done by the BO, which adds problems to lstErro.
		participanteLicitacaoBO.verificarRegraNegocioRem(bean,lstErro);
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraIndividual()
	 */
	public boolean verificarRegraIndividual() {
		return participanteLicitacaoBO.verificarRegraIndividual();
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// Overload without a bean, for checks that cover the whole set of records.
		participanteLicitacaoBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#getListaRegistro(int)
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return participanteLicitacaoBO.getParticipanteLicitacaoPorCompetencia(competencia);
	}
		

	/**
	 * @throws SfingeBusinessException 
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#gerarLinha(java.lang.Object)
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The cast throws ClassCastException for any other type, and the chained getters below
		// need the processo, tipo de pessoa and tipo de participação to be set.
		ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) bean;
		// criarLinha has to run before the addCampo calls, and getLinha returns what they built.
		super.criarLinha();
		
		super.addCampo(participanteLicitacao.getProcessoLicitatorio().getNumeroProcessoLicitatorio());
		super.addCampo(participanteLicitacao.getTipoPessoa().getCodigoTipoPessoa());
		super.addCampo(participanteLicitacao.getCodigoCicParticipante());
		super.addCampo(participanteLicitacao.getTipoParticipacaoLicitacao().getCodigoTipoParticipacao());
		super.addCampo(participanteLicitacao.getNomeParticipante());
		super.addCampo(participanteLicitacao.getCodigoCnpjConsorcio());
		// Only competências below 201201 export the proposal validity date; for example, 201112
		// writes the date, while 201201 or 201305 writes a null field in its place.
		if(participanteLicitacao.getCompetencia()<201201){
			super.addCampo(participanteLicitacao.getDataValidadeProposta());
		}else{
			// A null field is still added, so every line has the same number of fields.
			super.addCampo(null);
		}
		
		return super.getLinha();
	}

	/**
	 * @throws ImpExpException 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#finalizar()
	 */
	public void finalizar() throws ImpExpException {
		
	}

	/**
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getNomeArquivoIntermediario()
	 */
	public String getNomeArquivoIntermediario() {
		return PARTICIPANTELICITACAO;
	}

	/**
	 * @throws SfingeBusinessException 
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarBean(java.util.Map, java.util.List)
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		// New lookup BOs are built on each call, using the same session and unit as this object.
		TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TipoParticipacaoLicitacaoBO tipoParticipacaoLicitacaoBO = new TipoParticipacaoLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		ParticipanteLicitacao participanteLicitacao = new ParticipanteLicitacao();
		String numeroProcessoLicitatorio = super.getValorString(map, CAMPO_NUMERO_PROCESSO_LICITATORIO);
		long codigoTipoPessoa = super.getValorLong(map, CAMPO_CODIGO_TIPO_PESSOA);
		long codigoCicParticipante = super.getValorLong(map, CAMPO_CODIGO_CIC_PARTICIPANTE);
		long codigoTipoParticipacao = super.getValorLong(map, CAMPO_CODIGO_TIPO_PARTICIPACAO);
		String nomeParticipante =  super.getValorString(map, CAMPO_NOME_PARTICIPANTE);
		long codigoCnpjConsorcio = super.getValorLong(map, CAMPO_CODIGO_CNPJ_CONSORCIO);
		// The competência comes from the superclass's released value, not from the input map, and
		// is cast to int when stored on the bean.
		long competencia = super.getCompetenciaLiberada();
		
		Date dataValidadeProposta;
		// When isMaiorIgual2012 returns false, the date is read and checked through verificarData;
		// otherwise the map's date field is not read at all and the bean gets null, matching what
		// gerarLinha exports.
		if(!isMaiorIgual2012()){
			dataValidadeProposta = super.getValorDate(map, CAMPO_DATA_VALIDADE_PROPOSTA);	
			super.verificarData(dataValidadeProposta, "Validade da proposta ", lstErro);
		}else{
			dataValidadeProposta = null;
		}		
		
		// Each reference is fetched by its unique key: the tipo de pessoa by its code, the process
		// by its number, and the participation type by its code.
		TipoPessoa tipoPessoaBean = tipoPessoaBO.getChaveUnica(codigoTipoPessoa);
		ProcessoLicitatorio processoLicitatorioBean = processoLicitatorioBO.getChaveUnica(numeroProcessoLicitatorio);
		// The cast to int is lossless for this field, since its registered width of 2 caps it at
		// 99.
		TipoParticipacaoLicitacao tipoParticipacaoLicitacaoBean = tipoParticipacaoLicitacaoBO.getChaveUnica((int) codigoTipoParticipacao);
		
		// Each lookup result goes to verificarBean with its own numeric code and lstErro.
		super.verificarBean(tipoPessoaBean,1651L,lstErro);
		super.verificarBean(processoLicitatorioBean,1021L,lstErro);
		super.verificarBean(tipoParticipacaoLicitacaoBean,1022L,lstErro);
		
		
		// The bean is filled with the lookup results as they were returned, after the checks
		// above.
		participanteLicitacao.setProcessoLicitatorio(processoLicitatorioBean);
		participanteLicitacao.setTipoPessoa(tipoPessoaBean);
		participanteLicitacao.setCodigoCicParticipante(codigoCicParticipante);
		participanteLicitacao.setTipoParticipacaoLicitacao(tipoParticipacaoLicitacaoBean);
		participanteLicitacao.setNomeParticipante(nomeParticipante);
		participanteLicitacao.setCodigoCnpjConsorcio(codigoCnpjConsorcio);
		participanteLicitacao.setDataValidadeProposta(dataValidadeProposta);
		participanteLicitacao.setCompetencia((int)competencia);
		
		return participanteLicitacao;
	}

	/**
	 * @throws SfingeUniqueKeyException 
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#verificarChaveUnica(java.lang.Object)
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// Uniqueness of the built bean is checked by the BO, which may throw
		// SfingeUniqueKeyException.
		participanteLicitacaoBO.verificarChaveUnica(bean);
	}

	/**
	 * @throws SfingeApplicationException 
	 * @throws SfingeHibernateException 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#verificarRegraNegocioImp(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// Import-time rules are routed to verificarRegraImportacao, a different method from the
		// verificarRegraNegocioRem used for export.
		participanteLicitacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * @throws SfingeBusinessException 
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#incluir(java.lang.Object)
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Persistence of an imported bean goes through insereImportacao on the BO.
		participanteLicitacaoBO.insereImportacao(bean);
	}

}

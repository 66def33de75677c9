/*
 * Maps the participants of a convenio to and from lines of PARTICIPANTECONVENIO.TXT. Listing, rule
 * checks, unique-key checks and inserts are delegated to a ParticipantesConvenioBO created in
 * iniciar, so iniciar must run first. iniciar adds the superior-convenio column only when
 * isMaiorIgual2009 holds. On export, gerarLinha edits the shared column list line by line: a
 * convenio with competencia below 200901 removes the superior column, and the next newer convenio
 * puts it back. On import, gerarBean resolves the participation type, the convenio and, from 2009
 * on, its superior through juridical texts, and collects problems in lstErro.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio.ParticipantesConvenioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoParticipacaoConvenio.TipoParticipacaoConvenioBO;

import java.util.List;
import java.util.Map;

public class ParticipanteConvenioImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * File name returned by getNomeArquivoIntermediario.
	 */
	public static final String PARTICIPANTECONVENIO = "PARTICIPANTECONVENIO.TXT";
	
	//Constantes usadas para a identificação única de cada campo do bean *ImpBean
	private final static String CAMPO_NUMERO_CONVENIO = "numeroConvenio";
	/**
	 * Map key under which gerarBean reads the superior-convenio number. The column exists in the
	 * layout only when isMaiorIgual2009 holds.
	 */
	private final static String CAMPO_NUMERO_CONVENIO_SUPERIOR = "numeroConvenioSupeior";
	private final static String CAMPO_CODIGO_CNPJ_PARTICIPANTE = "codigoCnpjParticipante";
	private final static String CAMPO_CODIGO_TIPO_PARTICIPACAO = "codigoTipoParticipacao";
	private final static String CAMPO_NOME_PARTICIPANTE = "nomeParticipante";
	private final static String CAMPO_VALOR_PARTICIPACAO = "valorParticipacao";
	private final static String CAMPO_VALOR_PERCENTUAL_PARTICIPACAO = "valorPercentualParticipacao";

	public ParticipanteConvenioImpExpBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * One static instance is shared, so iniciar can add it and gerarLinha can remove it by
	 * identity and put it back at its place for the next newer convenio.
	 */
	private static final ImpExpConfig numeroConvenioSuperior = new ImpExpConfig(CAMPO_NUMERO_CONVENIO_SUPERIOR, ImpExpConfig.TIPO_CARACTER, 16, false, true);

	/** The superior column was taken out of this layout by the line of an older convenio. */
	private boolean numeroConvenioSuperiorRemovido = false;
	
	/**
	 * Null until iniciar creates it, and every delegating method below depends on that.
	 */
	private ParticipantesConvenioBO participantesConvenioBO;
	/**
	 * Define os campo o no layout
	 * */
	public void iniciar() throws ImpExpException {
		participantesConvenioBO = new ParticipantesConvenioBO(getSessionID(), getIdentificadorUnidadeGestora());
		
		// The convenio number is column 0, which is why gerarLinha reinserts the superior column
		// at index 1.
		this.add(new ImpExpConfig(CAMPO_NUMERO_CONVENIO, ImpExpConfig.TIPO_CARACTER,16, true, true));
		
		if (isMaiorIgual2009()) {
			this.add(numeroConvenioSuperior);
		}
		
		// The remaining columns follow in the order gerarLinha writes them.
		this.add(new ImpExpConfig(CAMPO_CODIGO_CNPJ_PARTICIPANTE, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));		
		this.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PARTICIPACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		this.add(new ImpExpConfig(CAMPO_NOME_PARTICIPANTE, ImpExpConfig.TIPO_CARACTER,100, true, false));
		this.add(new ImpExpConfig(CAMPO_VALOR_PARTICIPACAO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		this.add(new ImpExpConfig(CAMPO_VALOR_PERCENTUAL_PARTICIPACAO, ImpExpConfig.TIPO_VALOR_PERCENTUAL, 7, false, false));		
	}

	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Uses the session's released competence, while the overload takes an explicit one.
		return this.participantesConvenioBO.getParticipanteConvenioPorCompetencia(this.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		participantesConvenioBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {		
		return participantesConvenioBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		participantesConvenioBO.verificarRegraNegocioRem(lstErro);
		
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {		
		return participantesConvenioBO.getParticipanteConvenioPorCompetencia(competencia);
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		ParticipanteConvenio participanteConvenio = (ParticipanteConvenio) bean;
		
		criarLinha();
		
		Convenio convenio = participanteConvenio.getConvenio();
		this.addCampo(convenio.getNumeroConvenio());

		// The choice depends on the convenio's own competencia rather than the session's, so the
		// lines of one export can alternate. For example, 200812 followed by 200902 removes the
		// column and then restores it.
		if (convenio.getCompetencia() >= 200901) {
			// Back at its place (after the number) when an older convenio's line took it out.
			if (numeroConvenioSuperiorRemovido) {
				this.getLstImpExpConfig().add(1, numeroConvenioSuperior);
				numeroConvenioSuperiorRemovido = false;
			}
			Convenio convenioSuperior = convenio.getConvenioSuperior();
			// A convenio without a superior writes an empty string, so the column is present but
			// blank.
			this.addCampo(convenioSuperior!=null ? convenioSuperior.getNumeroConvenio() : "");
		} else if (this.getLstImpExpConfig().remove(numeroConvenioSuperior)) {
			// Before 2009 the superior-number column is taken out of the layout for this line
			// instead of being written. iniciar only adds that column when isMaiorIgual2009 holds.
			numeroConvenioSuperiorRemovido = true;
		}
		
		// Expects getTipoParticipacaoConvenio to be set, because its code is written directly.
		this.addCampo(participanteConvenio.getCodigoCnpjParticipante());
		this.addCampo(participanteConvenio.getTipoParticipacaoConvenio().getCodigoTipoParticipacaoConvenio());
		this.addCampo(participanteConvenio.getNomeParticipante());
		this.addCampo(participanteConvenio.getValorParticipacao());
		this.addCampo(participanteConvenio.getValorPercentualParticipacao());

		return getLinha();
	}

	public void finalizar() throws ImpExpException {		
	}
	
	@Override
	public String getNomeArquivoIntermediario() {
		return PARTICIPANTECONVENIO;
	}
	
	@Override
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Three helper BOs are built on each call and are used only for lookups.
		TipoParticipacaoConvenioBO tipoParticipacaoConvenioBO = new TipoParticipacaoConvenioBO(getSessionID(), getIdentificadorUnidadeGestora());
		ConvenioBO convenioBO = new ConvenioBO(getSessionID(), getIdentificadorUnidadeGestora());
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(getSessionID(),getIdentificadorUnidadeGestora());
		
		ParticipanteConvenio participanteConvenio = new ParticipanteConvenio();
		
		String numeroConvenio = getValorString(map, CAMPO_NUMERO_CONVENIO);
		// Stays null before 2009, which stops the superior checks further down from running.
		String numeroConvenioSuperior = null;
		if (isMaiorIgual2009()) {
			numeroConvenioSuperior= getValorString(map, CAMPO_NUMERO_CONVENIO_SUPERIOR);
		}
		long codigoCnpjParticipante = getValorLong(map, CAMPO_CODIGO_CNPJ_PARTICIPANTE);
		String nomeParticipante = getValorString(map, CAMPO_NOME_PARTICIPANTE);
		double valorParticipacao = getValorDouble(map, CAMPO_VALOR_PARTICIPACAO);
		double valorPercentualParticipacao = getValorDouble(map, CAMPO_VALOR_PERCENTUAL_PARTICIPACAO);
		int codigoTipoParticipacaoConvenio =  getValorInt(map, CAMPO_CODIGO_TIPO_PARTICIPACAO);		
		long competencia = getCompetenciaLiberada();
		
		// Looked up before any check. The result, which may be null, is checked with code 1028
		// further down.
		TipoParticipacaoConvenio tipoParticipacaoConvenioBean = tipoParticipacaoConvenioBO.getChaveUnica(codigoTipoParticipacaoConvenio);
		
		Convenio convenioBean = null;
		Convenio convenioSuperiorBean = null;
		
		if (isMaiorIgual2009()) {
			// From 2009 on, both numbers are first resolved to juridical texts with 6L as the
			// second argument. Both lookups run even when the superior number is blank.
			TextoJuridico textoJuridicoSuperiorBean = textoJuridicoBO.getChaveUnica(numeroConvenioSuperior, 6L);	
			TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroConvenio, 6L);
			
			// Precisamos verificar se exist textos jurídicos
			verificarBean(textoJuridicoBean, 7010L, lstErro);
			// A blank superior number skips the 1676 check, because no superior text is expected.
			if ((numeroConvenioSuperior!=null) && (!numeroConvenioSuperior.trim().equals(""))) {
				verificarBean(textoJuridicoSuperiorBean, 1676L, lstErro);
			}
			
			// Verificar se exite Convênio Principal
			try {
				// An exactly empty superior number looks up the convenio with no superior.
				// Otherwise the superior convenio is fetched first and passed as the parent in the
				// second lookup. Any exception in this block is printed and swallowed, which
				// leaves the beans null for the 1029 checks below.
				if (numeroConvenioSuperior.equals("")) {
					convenioBean = convenioBO.getChaveUnica(textoJuridicoBean.getId(), null);	
				} else {
					convenioSuperiorBean = convenioBO.getChaveUnica(textoJuridicoSuperiorBean.getId(), null);				
					convenioBean = convenioBO.getChaveUnica(textoJuridicoBean.getId(), convenioSuperiorBean);	
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			// Before 2009 the convenio is found by its number string alone, without juridical
			// texts.
			convenioBean = convenioBO.getChaveUnica(numeroConvenio, null);
		}
		
		verificarBean(tipoParticipacaoConvenioBean, 1028L, lstErro);
		verificarBean(convenioBean, 1029L, lstErro);
		
		// Runs only for a non-blank superior number, so it never runs before 2009.
		if ((numeroConvenioSuperior!=null) && (!numeroConvenioSuperior.trim().equals(""))) {
			verificarBean(convenioSuperiorBean, 1029L, lstErro);
		}
		
		// When both convenios are found, the id of the superior recorded on the convenio must
		// match the id of the superior named in the file, or code 1676 is added.
		if ((convenioBean!=null) && (convenioSuperiorBean!=null)) {
			if (convenioBean.getConvenioSuperior().getId() != convenioSuperiorBean.getId()) {
				lstErro.add(new SfingeBusinessException(1676L));
			}
		}
		
		// The percentage goes through verificaPercentual, and then the bean is filled in with the
		// convenio found above, which may be null.
		verificaPercentual(valorPercentualParticipacao, lstErro);
		
		participanteConvenio.setCodigoCnpjParticipante(codigoCnpjParticipante);
		participanteConvenio.setConvenio(convenioBean);
		participanteConvenio.setNomeParticipante(nomeParticipante);
		participanteConvenio.setTipoParticipacaoConvenio(tipoParticipacaoConvenioBean);
		participanteConvenio.setValorParticipacao(valorParticipacao);
		participanteConvenio.setValorPercentualParticipacao(valorPercentualParticipacao);
		// The competence comes from the session and is narrowed to int.
		participanteConvenio.setCompetencia((int)competencia);
	
		return participanteConvenio;
	}
	
	@Override
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		participantesConvenioBO.verificarChaveUnica(bean);		
	}

	@Override
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		participantesConvenioBO.verificarRegraImportacao(bean, lstErro);		
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		participantesConvenioBO.insereImportacao(bean);		
	}
}

package br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

/**
 * Classe responsavel pela IMPORTACAO/EXPORTACAO do Bean TextoJuridico (TEXTOJURIDICO.TXT).
 * Na exportação vão os textos jurídicos publicados na competência.
 */
public class TextoJuridicoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	// Constantes
	public static final String TEXTOJURIDICO = "TEXTOJURIDICO.TXT";

	/** Tipo de texto jurídico {0} inexistente. */
	public static final long ERRO_TIPO_TEXTO_JURIDICO = 7011L;

	/** Natureza de texto jurídico {0} inexistente. */
	public static final long ERRO_TIPO_NATUREZA = 7012L;

	// Nomenclatura dos Campos de Sistema
	public static final String CAMPO_NUMERO_LEGISLACAO = "numeroLegislacao";
	public static final String CAMPO_TIPO_TEXTO_JURIDICO = "codigoTipoTextoJuridico";
	public static final String CAMPO_TIPO_NATUREZA = "codigoTipoNatureza";
	public static final String CAMPO_EMENTA = "ementa";

	// Atributos
	private TextoJuridicoBO textoJuridicoBO;
	/**
	 * Both caches are built on first use and then kept for the life of this object. They are bound
	 * to the competência liberada at the time they were first built.
	 */
	private TabelaBasicaCacheBO tipoTextoJuridicoCacheBO = null;
	private TabelaBasicaCacheBO tipoNaturezaCacheBO = null;

	/** Construtor */
	public TextoJuridicoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/** Inicialização do ImpExpConfigBO */
	public void iniciar() throws ImpExpException {
		// iniciar must run before any of the delegating methods below, since textoJuridicoBO stays
		// null until then.
		textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// indentificador campo, tipo, tamanho, obrigatorio, chave
		super.add(new ImpExpConfig(CAMPO_NUMERO_LEGISLACAO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		// The key is the legislation number together with the type code. The nature is required
		// but not part of the key.
		super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_NATUREZA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_EMENTA, ImpExpConfig.TIPO_CARACTER, 640, true, false));
	}

	/** Implementacao Do BO */
	public void finalizar() throws ImpExpException {
	}

	/** Implementacao Do BO - Chama verificarRegraImportacao */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		textoJuridicoBO.verificarRegraImportacao(bean, lstErro);
	}

	/** Implementacao Do BO - Chama verificarChaveUnica */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		textoJuridicoBO.verificarChaveUnica(bean);
	}

	/** Implementacao Do BO - Chama insereImportacao */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		textoJuridicoBO.insereImportacao(bean);
	}

	/** Implementacao Do BO - Textos jurídicos publicados na competência liberada */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Same query as getListaRegistro(int), but for the competência liberada.
		return textoJuridicoBO.getListTextoJuridicoPorCompetencia(super.getCompetenciaLiberada());
	}

	/** Implementacao Do BO - Textos jurídicos publicados na competência */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return textoJuridicoBO.getListTextoJuridicoPorCompetencia(competencia);
	}

	/** Implementacao Do BO */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		TextoJuridico textoJuridico = (TextoJuridico) bean;

		super.criarLinha();
		super.addCampo(textoJuridico.getNumeroLegislacao());
		// getTipoTextoJuridico() must not be null here. Only the nature has a null guard.
		super.addCampo(textoJuridico.getTipoTextoJuridico().getCodigo());
		// A text without a nature is written with a null field, not rejected.
		super.addCampo(textoJuridico.getTipoNatureza() == null ? null : new Integer(textoJuridico.getTipoNatureza().getCodigo()));
		super.addCampo(textoJuridico.getEmenta());

		return super.getLinha();
	}

	/** Implementacao Do BO - Retorna um Bean TextoJuridico criado a partir do Map */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		TextoJuridico textoJuridico = new TextoJuridico();

		String numeroLegislacao = super.getValorString(map, CAMPO_NUMERO_LEGISLACAO);
		long codigoTipoTextoJuridico = super.getValorLong(map, CAMPO_TIPO_TEXTO_JURIDICO);
		long codigoTipoNatureza = super.getValorLong(map, CAMPO_TIPO_NATUREZA);
		String ementa = super.getValorString(map, CAMPO_EMENTA);

		// Both lookups run, and the bean is filled and returned even when one of them finds
		// nothing. ImportacaoBO drops the line whenever lstErro is no longer empty after
		// gerarBean.
		TipoTextoJuridico tipoTextoJuridicoBean = (TipoTextoJuridico) getTipoTextoJuridicoCacheBO().get(codigoTipoTextoJuridico);
		// The numeric code becomes the {0} parameter of the message, e.g. "99" for code 99.
		super.verificarBean(tipoTextoJuridicoBean, ERRO_TIPO_TEXTO_JURIDICO, lstErro, new String[] { "" + codigoTipoTextoJuridico });

		TipoNatureza tipoNaturezaBean = (TipoNatureza) getTipoNaturezaCacheBO().get(codigoTipoNatureza);
		super.verificarBean(tipoNaturezaBean, ERRO_TIPO_NATUREZA, lstErro, new String[] { "" + codigoTipoNatureza });

		textoJuridico.setNumeroLegislacao(numeroLegislacao);
		textoJuridico.setEmenta(ementa);
		textoJuridico.setTipoTextoJuridico(tipoTextoJuridicoBean);
		textoJuridico.setTipoNatureza(tipoNaturezaBean);

		return textoJuridico;
	}

	/** Implementacao Do BO - Retorna o nome do Arquivo Intermediario 'TEXTOJURIDICO.TXT' */
	public String getNomeArquivoIntermediario() {
		return TEXTOJURIDICO;
	}

	/** Implementacao Do BO - Processa a Regra de Negocio do TextoJuridico */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		textoJuridicoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/** Implementacao Do BO - Processa a Regra Individual do TextoJuridico */
	public boolean verificarRegraIndividual() {
		return textoJuridicoBO.verificarRegraIndividual();
	}

	/** Implementacao Do BO - Processa a Regra de Negocio Geral do TextoJuridico */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		textoJuridicoBO.verificarRegraNegocioRem(lstErro);
	}

	/** Retorna o Cache do TipoTextoJuridico da competência liberada */
	public TabelaBasicaCacheBO getTipoTextoJuridicoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoTextoJuridicoCacheBO == null) {
			tipoTextoJuridicoCacheBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoTextoJuridico.class, super.getCompetenciaLiberada());
		}
		return tipoTextoJuridicoCacheBO;
	}

	/** Retorna o Cache do TipoNatureza da competência liberada */
	public TabelaBasicaCacheBO getTipoNaturezaCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoNaturezaCacheBO == null) {
			tipoNaturezaCacheBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoNatureza.class, super.getCompetenciaLiberada());
		}
		return tipoNaturezaCacheBO;
	}
}

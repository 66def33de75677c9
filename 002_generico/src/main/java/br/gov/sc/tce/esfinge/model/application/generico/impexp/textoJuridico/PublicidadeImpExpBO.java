package br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.publicidade.PublicidadeBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe responsavel pela IMPORTACAO/EXPORTACAO do Bean Publicidade (PUBLICIDADE.TXT): as
 * publicações de cada texto jurídico, identificado pelo número e pelo tipo.
 */
public class PublicidadeImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	// Constantes
	public static final String PUBLICIDADE = "PUBLICIDADE.TXT";

	// Nomenclatura dos Campos de Sistema
	public static final String CAMPO_NUMERO_LEGISLACAO = "numeroLegislacao";
	public static final String CAMPO_TIPO_TEXTO_JURIDICO = "codigoTipoTextoJuridico";
	public static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";

	// Atributos
	private PublicidadeBO publicidadeBO;
	private TextoJuridicoBO textoJuridicoBO;

	/** Construtor */
	public PublicidadeImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/** Inicialização do ImpExpConfigBO */
	public void iniciar() throws ImpExpException {
		// Both BOs exist only after iniciar. gerarBean uses textoJuridicoBO, and the check,
		// include and list methods use publicidadeBO.
		publicidadeBO = new PublicidadeBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// indentificador campo, tipo, tamanho, obrigatorio, chave
		super.add(new ImpExpConfig(CAMPO_NUMERO_LEGISLACAO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		// The date is 8 characters wide and is read with getValorDate.
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
	}

	/** Implementacao Do BO */
	public void finalizar() throws ImpExpException {
	}

	/** Implementacao Do BO - Chama verificarRegraImportacao */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		publicidadeBO.verificarRegraImportacao(bean, lstErro);
	}

	/** Implementacao Do BO - Chama verificarChaveUnica */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		publicidadeBO.verificarChaveUnica(bean);
	}

	/** Implementacao Do BO - Chama insereImportacao */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		publicidadeBO.insereImportacao(bean);
	}

	/** Implementacao Do BO - Publicações da competência liberada */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return publicidadeBO.getListPublicidadePorCompetencia(super.getCompetenciaLiberada());
	}

	/** Implementacao Do BO - Publicações da competência */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return publicidadeBO.getListPublicidadePorCompetencia(competencia);
	}

	/** Implementacao Do BO */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		Publicidade publicidade = (Publicidade) bean;

		super.criarLinha();
		// Keep this order aligned with the adds in iniciar: numero, tipo, then date.
		super.addCampo(publicidade.getTextoJuridico().getNumeroLegislacao());
		super.addCampo(publicidade.getTextoJuridico().getTipoTextoJuridico().getCodigo());
		super.addCampo(publicidade.getDataPublicacao());

		return super.getLinha();
	}

	/** Implementacao Do BO - Retorna um Bean Publicidade criado a partir do Map */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		Publicidade publicidade = new Publicidade();

		String numeroLegislacao = super.getValorString(map, CAMPO_NUMERO_LEGISLACAO);
		long codigoTipoTextoJuridico = super.getValorLong(map, CAMPO_TIPO_TEXTO_JURIDICO);
		Date dataPublicacao = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);

		// Checking the date only appends to lstErro. The lookup below still runs, so one line can
		// report both errors.
		super.verificarData(dataPublicacao, "Publicação", lstErro);

		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroLegislacao, codigoTipoTextoJuridico);
		// This is the same error code ArquivoTextoImpExpBO uses when the texto jurídico is not
		// found. The bean is built with the result either way.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		publicidade.setTextoJuridico(textoJuridicoBean);
		publicidade.setDataPublicacao(dataPublicacao);

		return publicidade;
	}

	/** Implementacao Do BO - Retorna o nome do Arquivo Intermediario 'PUBLICIDADE.TXT' */
	public String getNomeArquivoIntermediario() {
		return PUBLICIDADE;
	}

	/** Implementacao Do BO - Processa a Regra de Negocio da Publicidade */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		publicidadeBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/** Implementacao Do BO - Processa a Regra Individual da Publicidade */
	public boolean verificarRegraIndividual() {
		return publicidadeBO.verificarRegraIndividual();
	}

	/** Implementacao Do BO - Processa a Regra de Negocio Geral da Publicidade */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		publicidadeBO.verificarRegraNegocioRem(lstErro);
	}
}

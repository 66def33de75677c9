/*
 * Maps responsible persons between RESPONSAVEL.TXT lines and Responsavel beans for import, export
 * and remittance checks. iniciar must run first: it creates the ResponsavelBO that the rule, key,
 * insert and listing methods delegate to, and it registers the nine field layouts. gerarLinha
 * writes the fields in that same order. On import, gerarBean reads each field from the map by name
 * and stamps the competência liberada on the bean; on export, getListaRegistro fetches the beans
 * by competência and gerarLinha turns each one into a line. Business rules, the unique-key check
 * and persistence all stay in ResponsavelBO.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel.ResponsavelBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.List;
import java.util.Map;

/**
 * Classe responsavel pela IMPORTACAO/EXPORTACAO do Bean Responsavel (RESPONSAVEL.TXT).
 */
public class ResponsavelImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	// Constantes
	public static final String RESPONSAVEL = "RESPONSAVEL.TXT";

	// Nomenclatura dos Campos de Sistema
	public static final String CAMPO_NUMERO_CPF = "numeroCpf";
	/**
	 * Each name is both the identifier of a field's ImpExpConfig in iniciar and the key gerarBean
	 * reads that field's value under, so renaming one renames the map key too.
	 */
	public static final String CAMPO_NOME_RESPONSAVEL = "nomeResponsavel";
	public static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	public static final String CAMPO_INDICATIVO_SERVIDOR_EFETIVO = "indicativoServidorEfetivo";
	public static final String CAMPO_DESCRICAO_LOGRADOURO = "descricaoLogradouro";
	public static final String CAMPO_NUMERO_EDIFICACAO = "numeroEdificacao";
	public static final String CAMPO_DESCRICAO_COMPLEMENTO_ENDERECO = "descricaoComplementoEndereco";
	public static final String CAMPO_DESCRICAO_BAIRRO = "descricaoBairro";
	public static final String CAMPO_NUMERO_CEP = "numeroCep";

	// Atributos
	private ResponsavelBO responsavelBO;

	/** Construtor */
	public ResponsavelImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// Only the session and the unidade gestora are kept here; the field layout and the
		// ResponsavelBO are set up later in iniciar.
		super(sessionID, identificadorUnidadeGestora);
	}

	/** Inicialização do ImpExpConfigBO */
	public void iniciar() throws ImpExpException {
		// Created here rather than in the constructor, so every method that delegates to
		// responsavelBO needs iniciar called first; before that the field is null and those calls
		// throw NullPointerException.
		responsavelBO = new ResponsavelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// indentificador campo, tipo, tamanho, obrigatorio, chave
		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF, ImpExpConfig.TIPO_VALOR_INTEIRO, 11, true, true));
		super.add(new ImpExpConfig(CAMPO_NOME_RESPONSAVEL, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		// Of the nine fields, only CPF is a key, and CPF, name and the one-character logical
		// effective-servant flag are the only mandatory ones.
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_SERVIDOR_EFETIVO, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOGRADOURO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDIFICACAO, ImpExpConfig.TIPO_CARACTER, 10, false, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_COMPLEMENTO_ENDERECO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_BAIRRO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
		// CEP is an optional integer of up to 8 digits; gerarLinha passes a zero CEP as null, and
		// gerarBean reads it back with getValorLong.
		super.add(new ImpExpConfig(CAMPO_NUMERO_CEP, ImpExpConfig.TIPO_VALOR_INTEIRO, 8, false, false));
	}

	/** Implementacao Do BO */
	public void finalizar() throws ImpExpException {
	}

	/** Implementacao Do BO - Chama verificarRegraImportacao */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// Import rules are delegated to ResponsavelBO with the same lstErro list the caller passed
		// in.
		responsavelBO.verificarRegraImportacao(bean, lstErro);
	}

	/** Implementacao Do BO - Chama verificarChaveUnica */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		responsavelBO.verificarChaveUnica(bean);
	}

	/** Implementacao Do BO - Chama insereImportacao */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		responsavelBO.insereImportacao(bean);
	}

	/** Implementacao Do BO - Responsáveis da competência liberada */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Uses the competência liberada, the same value gerarBean stamps on imported beans, so
		// this lists the responsible persons of that competência.
		return responsavelBO.getListResponsavelPorCompetencia(super.getCompetenciaLiberada());
	}

	/** Implementacao Do BO - Responsáveis da competência */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return responsavelBO.getListResponsavelPorCompetencia(competencia);
	}

	/** Implementacao Do BO */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		Responsavel responsavel = (Responsavel) bean;

		// The addCampo calls follow the order of the ImpExpConfig entries in iniciar, one call per
		// field; adding, removing or moving a field in one place needs the same change in the
		// other.
		super.criarLinha();
		super.addCampo(responsavel.getNumeroCpf());
		super.addCampo(responsavel.getNomeResponsavel());
		super.addCampo(responsavel.getNumeroMatricula());
		super.addCampo(responsavel.isIndicativoServidorEfetivo());
		super.addCampo(responsavel.getDescricaoLogradouro());
		super.addCampo(responsavel.getNumeroEdificacao());
		super.addCampo(responsavel.getDescricaoComplementoEndereco());
		super.addCampo(responsavel.getDescricaoBairro());
		// Example: a CEP of 0 is passed as null, while 12345678 is passed as the Long 12345678.
		super.addCampo(responsavel.getNumeroCep() == 0 ? null : new Long(responsavel.getNumeroCep()));

		return super.getLinha();
	}

	/** Implementacao Do BO - Retorna um Bean Responsavel criado a partir do Map */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		Responsavel responsavel = new Responsavel();

		// Values are taken from the map by field name, not by position; CPF and CEP use
		// getValorLong, the flag uses getValorBoolean and the rest use getValorString.
		responsavel.setNumeroCpf(super.getValorLong(map, CAMPO_NUMERO_CPF));
		responsavel.setNomeResponsavel(super.getValorString(map, CAMPO_NOME_RESPONSAVEL));
		responsavel.setNumeroMatricula(super.getValorString(map, CAMPO_NUMERO_MATRICULA));
		responsavel.setIndicativoServidorEfetivo(super.getValorBoolean(map, CAMPO_INDICATIVO_SERVIDOR_EFETIVO));
		responsavel.setDescricaoLogradouro(super.getValorString(map, CAMPO_DESCRICAO_LOGRADOURO));
		responsavel.setNumeroEdificacao(super.getValorString(map, CAMPO_NUMERO_EDIFICACAO));
		responsavel.setDescricaoComplementoEndereco(super.getValorString(map, CAMPO_DESCRICAO_COMPLEMENTO_ENDERECO));
		responsavel.setDescricaoBairro(super.getValorString(map, CAMPO_DESCRICAO_BAIRRO));
		responsavel.setNumeroCep(super.getValorLong(map, CAMPO_NUMERO_CEP));
		// A competência é a liberada, não vem do arquivo.
		responsavel.setCompetencia(super.getCompetenciaLiberada());

		return responsavel;
	}

	/** Implementacao Do BO - Retorna o nome do Arquivo Intermediario 'RESPONSAVEL.TXT' */
	public String getNomeArquivoIntermediario() {
		return RESPONSAVEL;
	}

	/** Implementacao Do BO - Processa a Regra de Negocio do Responsavel */
	public void verificarRegraNegocioRem(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		// The overload with a bean is delegated record by record; the overload with only lstErro,
		// below, goes to ResponsavelBO's overload of the same name.
		responsavelBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/** Implementacao Do BO - Processa a Regra Individual do Responsavel */
	public boolean verificarRegraIndividual() {
		return responsavelBO.verificarRegraIndividual();
	}

	/** Implementacao Do BO - Processa a Regra de Negocio Geral do Responsavel */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		responsavelBO.verificarRegraNegocioRem(lstErro);
	}
}

/*
 * Maps ARQUIVOTEXTO.TXT lines to ArquivoTexto beans and back. Each line names a texto jurídico by
 * its legislation number and type code, plus a natureza code and a file name. iniciar must run
 * before gerarBean: it creates the TextoJuridicoBO used to find the texto jurídico and registers
 * the four field layouts that gerarLinha repeats in order. On import, gerarBean resolves the texto
 * jurídico and the natureza, verificarChaveUnica rejects a file name already stored for that
 * texto, and incluir saves and commits each bean. The DAO and the natureza cache are built on
 * first use and then reused.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.NaturezaArquivoTexto;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ArquivoTexto;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.arquivoTexto.ArquivoTextoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Classe responsavel pela IMPORTACAO/EXPORTACAO do Bean ArquivoTexto (ARQUIVOTEXTO.TXT): os
 * arquivos de cada texto jurídico, identificado pelo número e pelo tipo.
 */
public class ArquivoTextoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	// Constantes
	public static final String ARQUIVOTEXTO = "ARQUIVOTEXTO.TXT";

	/** Natureza de arquivo de texto {0} inexistente. */
	public static final long ERRO_NATUREZA_ARQUIVO_TEXTO = 7009L;

	// Nomenclatura dos Campos de Sistema
	public static final String CAMPO_NUMERO_LEGISLACAO = "numeroLegislacao";
	/**
	 * These names identify the fields' ImpExpConfig entries and are the map keys gerarBean reads.
	 * Legislation number, type and file name together form the key; natureza is mandatory but not
	 * part of it.
	 */
	public static final String CAMPO_TIPO_TEXTO_JURIDICO = "codigoTipoTextoJuridico";
	public static final String CAMPO_NATUREZA_ARQUIVO_TEXTO = "codigoNaturezaArquivoTexto";
	public static final String CAMPO_NOME_ARQUIVO = "nomeArquivo";

	// Atributos
	private ArquivoTextoDAO arquivoTextoDAO;
	private TextoJuridicoBO textoJuridicoBO;
	/**
	 * Built once, at first use, by getNaturezaArquivoTextoCacheBO and reused afterwards.
	 */
	private TabelaBasicaCacheBO naturezaArquivoTextoCacheBO = null;

	/** Construtor */
	public ArquivoTextoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/** Inicialização do ImpExpConfigBO */
	public void iniciar() throws ImpExpException {
		// Needed by gerarBean; building a bean before iniciar has run would call getChaveUnica on
		// a null textoJuridicoBO.
		textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// indentificador campo, tipo, tamanho, obrigatorio, chave
		super.add(new ImpExpConfig(CAMPO_NUMERO_LEGISLACAO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NATUREZA_ARQUIVO_TEXTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_ARQUIVO, ImpExpConfig.TIPO_CARACTER, 100, true, true));
	}

	/** Implementacao Do BO */
	public void finalizar() throws ImpExpException {
	}

	/** DAO do ArquivoTexto, criado no primeiro uso */
	public ArquivoTextoDAO getArquivoTextoDAO() throws SfingeApplicationException, SfingeHibernateException {
		// Created on first use with the session id, then reused by verificarChaveUnica, incluir
		// and both getListaRegistro methods.
		if (arquivoTextoDAO == null) {
			arquivoTextoDAO = new ArquivoTextoDAO(super.getSessionID());
		}
		return arquivoTextoDAO;
	}

	/** Implementacao Do BO */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// Import rules here are the generic ones inherited from ImpExpConfigBO, applied with the
		// caller's lstErro.
		super.verificarRegraImportacao(bean, lstErro);
	}

	/** Implementacao Do BO - O texto jurídico já tem arquivo com o mesmo nome */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		ArquivoTexto arquivoTexto = (ArquivoTexto) bean;
		// Example: if the texto jurídico already has files a.pdf and b.pdf, importing b.pdf throws
		// SfingeUniqueKeyException 20002, while c.pdf passes; names are compared with
		// String.equals, so B.PDF counts as different.
		List lista = this.getArquivoTextoDAO().getListArquivoTexto(arquivoTexto.getTextoJuridico(), super.getIdentificadorUnidadeGestora());
		for (int i = 0; i < lista.size(); i++) {
			if (((ArquivoTexto) lista.get(i)).getNomeArquivo().equals(arquivoTexto.getNomeArquivo())) {
				throw new SfingeUniqueKeyException(20002);
			}
		}
	}

	/** Implementacao Do BO - Grava o arquivo importado */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			this.getArquivoTextoDAO().salvar((ArquivoTexto) bean, super.getIdentificadorUnidadeGestora());
			// Each bean is committed as soon as it is saved, so lines imported earlier stay stored
			// if a later one fails.
			super.commit();
		} catch (HibernateException e) {
			// Only HibernateException is caught: the transaction is rolled back and the failure is
			// rethrown as SfingeApplicationException 1304, with the original as cause.
			super.rollback();
			throw new SfingeApplicationException(1304, e);
		}
	}

	/** Implementacao Do BO - Arquivos da competência liberada */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// The competência liberada is the same one gerarBean stamps on imported files.
		return this.getArquivoTextoDAO().getArquivoTextoCompetencia(super.getCompetenciaLiberada(), super.getIdentificadorUnidadeGestora());
	}

	/** Implementacao Do BO - Arquivos da competência */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.getArquivoTextoDAO().getArquivoTextoCompetencia(competencia, super.getIdentificadorUnidadeGestora());
	}

	/** Implementacao Do BO */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		ArquivoTexto arquivoTexto = (ArquivoTexto) bean;

		super.criarLinha();
		// Number and type come from the linked TextoJuridico, so an exported bean needs its texto
		// jurídico, that texto's type and its natureza all set.
		super.addCampo(arquivoTexto.getTextoJuridico().getNumeroLegislacao());
		super.addCampo(arquivoTexto.getTextoJuridico().getTipoTextoJuridico().getCodigo());
		super.addCampo(arquivoTexto.getNaturezaArquivoTexto().getCodigo());
		super.addCampo(arquivoTexto.getNomeArquivo());

		return super.getLinha();
	}

	/** Implementacao Do BO - Retorna um Bean ArquivoTexto criado a partir do Map */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		ArquivoTexto arquivoTexto = new ArquivoTexto();

		String numeroLegislacao = super.getValorString(map, CAMPO_NUMERO_LEGISLACAO);
		// Both codes are read as long and passed on as numbers to getChaveUnica and to the
		// natureza cache.
		long codigoTipoTextoJuridico = super.getValorLong(map, CAMPO_TIPO_TEXTO_JURIDICO);
		long codigoNaturezaArquivoTexto = super.getValorLong(map, CAMPO_NATUREZA_ARQUIVO_TEXTO);
		String nomeArquivo = super.getValorString(map, CAMPO_NOME_ARQUIVO);

		// The texto jurídico is found by its unique key, legislation number plus type code, and
		// checked against error 7010.
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroLegislacao, codigoTipoTextoJuridico);
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		NaturezaArquivoTexto naturezaArquivoTextoBean = (NaturezaArquivoTexto) getNaturezaArquivoTextoCacheBO().get(codigoNaturezaArquivoTexto);
		// The code becomes the message parameter through string concatenation, so a code of 7
		// gives "7" for the placeholder in ERRO_NATUREZA_ARQUIVO_TEXTO.
		super.verificarBean(naturezaArquivoTextoBean, ERRO_NATUREZA_ARQUIVO_TEXTO, lstErro, new String[] { "" + codigoNaturezaArquivoTexto });

		arquivoTexto.setTextoJuridico(textoJuridicoBean);
		arquivoTexto.setNaturezaArquivoTexto(naturezaArquivoTextoBean);
		arquivoTexto.setNomeArquivo(nomeArquivo);
		// A competência é a liberada, não vem do arquivo.
		arquivoTexto.setCompetencia(super.getCompetenciaLiberada());

		return arquivoTexto;
	}

	/** Implementacao Do BO - Retorna o nome do Arquivo Intermediario 'ARQUIVOTEXTO.TXT' */
	public String getNomeArquivoIntermediario() {
		return ARQUIVOTEXTO;
	}

	/** Retorna o Cache da NaturezaArquivoTexto da competência liberada */
	public TabelaBasicaCacheBO getNaturezaArquivoTextoCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (naturezaArquivoTextoCacheBO == null) {
			// The cache is built for NaturezaArquivoTexto at the competência liberada read on this
			// first call; a later change of that competência does not rebuild it.
			naturezaArquivoTextoCacheBO = new TabelaBasicaCacheBO(super.getSessionID(), NaturezaArquivoTexto.class, super.getCompetenciaLiberada());
		}
		return naturezaArquivoTextoCacheBO;
	}
}

package br.gov.sc.tce.esfinge.model.application.generico.importacao.core;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Importação dos arquivos intermediários de tamanho fixo (NOME.TXT) da unidade gestora para a
 * competência liberada.
 * <p>
 * Para cada tabela da fábrica que vale para a competência e o tipo de aplicação da unidade, lê o
 * arquivo da pasta de importação (configuração pasta.importacao; sem ela, a pasta dos textos da
 * unidade). Cada linha é cortada pelo leiaute da tabela e passa, nesta ordem, pelo formato dos
 * campos, por gerarBean, por verificarRegraNegocioImp e por verificarChaveUnica; a linha sem erro é
 * gravada (incluir) e confirmada. A linha com erro é recusada e anotada, com as mensagens, na lista
 * das linhas recusadas, que fica no arquivo IMPORTACAO.LOG da pasta ao fim da importação.
 */
public class ImportacaoBO extends SfingeBusinessBO
{
	/** Arquivo das linhas recusadas, escrito na pasta da importação ao fim. */
	public static final String ARQUIVO_LOG = "IMPORTACAO.LOG";

	/** Codificação dos arquivos intermediários. */
	public static final String CODIFICACAO = "ISO-8859-1";

	/** Erro de leitura ou escrita de um arquivo da importação/exportação: {0}. */
	public static final long ERRO_ARQUIVO = 7120L;

	/** Classe da tabela {0} não pôde ser criada. */
	public static final long ERRO_TABELA = 7121L;

	/** A linha não pôde ser montada pela tabela: {0}. */
	public static final long ERRO_LINHA = 7122L;

	protected String usuario = null;

	private List lstLog = null;

	public ImportacaoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Linhas recusadas da última importação: "ARQUIVO linha N: [código] parâmetros".
	 */
	public List getLstLog()
	{
		if (lstLog == null) {
			lstLog = new ArrayList();
		}
		return lstLog;
	}

	/**
	 * Pasta de onde os arquivos são lidos.
	 */
	public String getPastaImportacao()
	{
		return Constants.getPropriedade("pasta.importacao", Constants.getPathTextos(getUnidadeGestora().getSiglaUnidade()));
	}

	/**
	 * Importa os arquivos das tabelas da fábrica e escreve a lista das linhas recusadas.
	 */
	public void importar(ImpExpFactoryBO fabrica) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
		// Reset on each call so the log only holds lines refused by this run.
		lstLog = new ArrayList();
		File pasta = new File(getPastaImportacao());
		int competencia = getInstanceCompetencia().getCompetenciaLiberada();
		int tipoAplicacao = new TipoAplicacao(getUnidadeGestora()).getTipoAplicacao();
		List lstImpExp = fabrica.getLstImpExp(competencia, tipoAplicacao);
		try {
			for (int i = 0; i < lstImpExp.size(); i++) {
				ImpExpFactoryBO.ImpExp impExp = (ImpExpFactoryBO.ImpExp) lstImpExp.get(i);
				File arquivo = new File(pasta, impExp.getNomeArquivo());
				// A table without a file in the folder is skipped and adds nothing to the log.
				if (arquivo.exists()) {
					importarArquivo(getInstanceImpExpConfigBO(impExp), arquivo);
				}
			}
		} finally {
			closeHibernateSession();
			gravarLog(new File(pasta, ARQUIVO_LOG), getLstLog());
		}
	}

	/**
	 * Lê e grava as linhas de um arquivo; as recusadas vão para a lista das linhas recusadas.
	 */
	protected void importarArquivo(ImpExpConfigBO impExpConfigBO, File arquivo) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
		try {
			impExpConfigBO.iniciar();
			// Input is read as ISO-8859-1, while gravarLog writes the log as UTF-8.
			BufferedReader leitor = new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), CODIFICACAO));
			try {
				String linha = leitor.readLine();
				// Counting starts at 1 and includes blank lines, so the numbers in the log match
				// the physical lines of the file. Lines that are empty or only whitespace are
				// skipped without being checked.
				int numeroLinha = 1;
				while (linha != null) {
					if (linha.trim().length() > 0) {
						List lstErro = importarLinha(impExpConfigBO, linha);
						for (int i = 0; i < lstErro.size(); i++) {
							getLstLog().add(getTextoErro(arquivo.getName(), numeroLinha, lstErro.get(i)));
						}
					}
					linha = leitor.readLine();
					numeroLinha++;
				}
			} finally {
				leitor.close();
			}
			// Not reached when reading fails.
			impExpConfigBO.finalizar();
		} catch (IOException e) {
			throw new SfingeApplicationException(ERRO_ARQUIVO, new String[] { arquivo.getPath() });
		} catch (ImpExpException e) {
			throw new SfingeApplicationException(ERRO_TABELA, new String[] { arquivo.getName() });
		}
	}

	/**
	 * Confere e grava uma linha; devolve os erros que a recusaram (vazia quando gravada).
	 */
	public List importarLinha(ImpExpConfigBO impExpConfigBO, String linha) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
		List lstErro = new ArrayList();
		Map map = impExpConfigBO.lerLinha(linha, lstErro);
		// Each stage runs only if the previous one left lstErro empty. This way gerarBean never
		// sees a badly formatted line, and the rules never see a bean that could not be built.
		if (!lstErro.isEmpty()) {
			return lstErro;
		}
		try {
			Object bean = impExpConfigBO.gerarBean(map, lstErro);
			if (!lstErro.isEmpty()) {
				return lstErro;
			}
			impExpConfigBO.verificarRegraNegocioImp(bean, lstErro);
			if (!lstErro.isEmpty()) {
				return lstErro;
			}
			// The unique-key check comes before incluir, so a duplicate is refused before anything
			// is written.
			impExpConfigBO.verificarChaveUnica(bean);
			impExpConfigBO.incluir(bean);
			// Each accepted line is committed on its own, so lines already imported stay when a
			// later line fails.
			commit();
		} catch (SfingeUniqueKeyException e) {
			lstErro.add(e);
		} catch (SfingeBusinessException e) {
			rollback();
			lstErro.add(e);
		} catch (HibernateException e) {
			rollback();
			throw new SfingeHibernateException(1304, e);
		} catch (RuntimeException e) {
			// Linha que o leiaute da tabela não consegue montar (referência ausente etc.).
			rollback();
			lstErro.add(new SfingeApplicationException(ERRO_LINHA, new String[] { String.valueOf(e) }));
		}
		return lstErro;
	}

	/**
	 * Nova instância iniciável da classe da tabela.
	 */
	protected ImpExpConfigBO getInstanceImpExpConfigBO(ImpExpFactoryBO.ImpExp impExp) throws SfingeApplicationException
	{
		try {
			return impExp.getInstanceImpExpConfigBO();
		} catch (Exception e) {
			throw new SfingeApplicationException(ERRO_TABELA, new String[] { impExp.getNomeArquivo() });
		}
	}

	/**
	 * "ARQUIVO linha N: [código] parâmetros" de um erro da lista.
	 */
	public static String getTextoErro(String arquivo, int numeroLinha, Object erro)
	{
		StringBuffer texto = new StringBuffer(arquivo);
		// A line number of 0 or less omits " linha N", e.g. "TEXTOJURIDICO.TXT: [7121]
		// TEXTOJURIDICO.TXT".
		if (numeroLinha > 0) {
			texto.append(" linha ").append(numeroLinha);
		}
		texto.append(": ").append(getTextoErro(erro));
		return texto.toString();
	}

	/**
	 * "[código] parâmetros" de um erro (SfingeSuperException) da lista.
	 */
	public static String getTextoErro(Object erro)
	{
		StringBuffer texto = new StringBuffer();
		if (erro instanceof SfingeSuperException) {
			SfingeSuperException e = (SfingeSuperException) erro;
			texto.append('[').append(e.getErrorCode()).append(']');
			String[] parametros = e.getMessageParameters();
			for (int i = 0; parametros != null && i < parametros.length; i++) {
				// Parameters follow the code, separated by " | ", e.g. "[7011] 99" or "[7122] a |
				// b".
				texto.append(i == 0 ? " " : " | ").append(parametros[i]);
			}
		} else {
			texto.append(String.valueOf(erro));
		}
		return texto.toString();
	}

	/**
	 * Escreve as linhas no arquivo; o arquivo só aparece com o nome final quando completo.
	 */
	public static void gravarLog(File arquivo, List linhas) throws SfingeApplicationException
	{
		// The log is written to NAME.tmp and renamed only after the writer is closed, so the final
		// name never points to a partial file.
		File temporario = new File(arquivo.getPath() + ".tmp");
		try {
			arquivo.getParentFile().mkdirs();
			Writer escritor = new OutputStreamWriter(new FileOutputStream(temporario), "UTF-8");
			for (int i = 0; i < linhas.size(); i++) {
				escritor.write(String.valueOf(linhas.get(i)));
				escritor.write("\n");
			}
			escritor.close();
			// Removed first because File.renameTo does not replace an existing file on every
			// platform.
			arquivo.delete();
			if (!temporario.renameTo(arquivo)) {
				throw new IOException(arquivo.getPath());
			}
		} catch (IOException e) {
			throw new SfingeApplicationException(ERRO_ARQUIVO, new String[] { arquivo.getPath() });
		}
	}
}

package br.gov.sc.tce.esfinge.model.application.generico.remessa.core;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.application.generico.exportacao.core.ExportacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.pacoteGerado.PacoteGeradoBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.sf.hibernate.HibernateException;

/**
 * Remessa da competência liberada: exportar verifica as regras e escreve os arquivos
 * intermediários da competência na subpasta remessa da pasta dos textos da unidade; gerarPacote junta esses arquivos
 * num pacote zip (SIGLA_AAAABB.zip) na pasta da remessa (configuração pasta.remessa), registra a
 * data do pacote, libera a competência seguinte e tira os arquivos da pasta: o pacote seguinte
 * espera a remessa da sua competência.
 */
public class RemessaBO extends ExportacaoBO
{
	/** Arquivo do resultado da remessa (erros de regra), escrito ao fim de exportar. */
	public static final String ARQUIVO_LOG = "REMESSA.LOG";

	/** Pacote da remessa gerado. */
	public static final long PACOTE_GERADO = 7130L;

	/** O arquivo {0} da competência não foi gerado: execute a remessa antes de gerar o pacote. */
	public static final long ERRO_ARQUIVO_AUSENTE = 7131L;

	public RemessaBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Pasta onde os pacotes são gerados.
	 */
	public static String getPastaRemessa()
	{
		return Constants.getPropriedade("pasta.remessa", "${user.home}/esfinge/remessa");
	}

	/**
	 * Pasta dos arquivos da remessa: a subpasta remessa da pasta dos textos da unidade, separada dos
	 * arquivos da exportação de outras competências.
	 */
	public String getPastaExportacao()
	{
		// exportar writes REMESSA.LOG here and gerarPacote reads the files from here, so both go
		// through this override.
		return new File(super.getPastaExportacao(), "remessa").getPath();
	}

	/**
	 * Verifica as regras e escreve os arquivos da competência liberada; devolve os erros de regra,
	 * que também ficam em REMESSA.LOG.
	 */
	public List exportar(ImpExpFactoryBO fabrica) throws HibernateException, SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		List lstLog = new ArrayList();
		try {
			ValidarRegraBO validarRegraBO = new ValidarRegraBO(getSessionID(), getIdentificadorUnidadeGestora());
			// The user is passed on before the validation runs.
			validarRegraBO.usuario = usuario;
			lstLog.addAll(validarRegraBO.validarRegra(fabrica));
			exportar(fabrica, getInstanceCompetencia().getCompetenciaLiberada());
		} catch (SfingeSuperException e) {
			// O erro que interrompe a remessa também vai para o REMESSA.LOG, que a tela mostra.
			lstLog.add(ImportacaoBO.getTextoErro(e));
			throw e;
		} finally {
			// Written in finally, so the log exists even after a failure. An exception that is not
			// a SfingeSuperException leaves no text of its own in it.
			ImportacaoBO.gravarLog(new File(getPastaExportacao(), ARQUIVO_LOG), lstLog);
		}
		return lstLog;
	}

	/**
	 * Faz a remessa numa linha de execução própria; o resultado fica em REMESSA.LOG.
	 */
	public void exportarThread(final ImpExpFactoryBO fabrica)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try {
					// Errors are only printed; the caller learns the result from REMESSA.LOG.
					exportar(fabrica);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Junta os arquivos da competência liberada no pacote, registra a data do pacote, libera a
	 * competência seguinte e apaga os arquivos. Devolve o código da mensagem do pacote gerado.
	 */
	public long gerarPacote() throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		int competencia = getInstanceCompetencia().getCompetenciaLiberada();
		int tipoAplicacao = new TipoAplicacao(getUnidadeGestora()).getTipoAplicacao();
		List lstImpExp = getFabrica(competencia).getLstImpExp(competencia, tipoAplicacao);
		File pasta = new File(getPastaExportacao());
		List lstArquivo = new ArrayList();
		// Every file of the fábrica's tables must exist before anything is written, so a missing
		// one stops the run with no pacote.
		for (int i = 0; i < lstImpExp.size(); i++) {
			File arquivo = new File(pasta, ((ImpExpFactoryBO.ImpExp) lstImpExp.get(i)).getNomeArquivo());
			if (!arquivo.exists()) {
				throw new SfingeBusinessException(ERRO_ARQUIVO_AUSENTE, new String[] { arquivo.getName() });
			}
			lstArquivo.add(arquivo);
		}
		File pacote = new File(getPastaRemessa(), getUnidadeGestora().getSiglaUnidade() + "_" + competencia + ".zip");
		// The pacote is written before the database changes. If those fail and roll back, the zip
		// stays and the files are kept, and a later run writes the zip again over it.
		compactar(lstArquivo, pacote);
		try {
			Competencia bean = getInstanceCompetencia().getCompetencia(competencia);
			new PacoteGeradoBO(getSessionID(), getIdentificadorUnidadeGestora()).registrarPacote(bean);
			// Registering the pacote and releasing the next competência go in one commit.
			getInstanceCompetencia().liberarProximaCompetencia();
			commit();
			// The files are deleted only after the commit, so a rollback leaves them for another
			// try. A failed delete is not reported.
			for (int i = 0; i < lstArquivo.size(); i++) {
				((File) lstArquivo.get(i)).delete();
			}
		} catch (HibernateException e) {
			rollback();
			throw new SfingeHibernateException(1304, e);
		} catch (SfingeBusinessException e) {
			rollback();
			throw e;
		} finally {
			closeHibernateSession();
		}
		return PACOTE_GERADO;
	}

	/**
	 * A fábrica das tabelas da unidade na competência. A fábrica da unidade fica na parte da
	 * aplicação; a subclasse que a conhece a devolve.
	 */
	protected ImpExpFactoryBO getFabrica(int competencia) throws SfingeHibernateException, SfingeApplicationException
	{
		try {
			// Loaded by name because the factory class lives in the application part, and it must
			// have a (String, int, int) constructor. Any failure is reported as ERRO_TABELA naming
			// ImpExpFactoryUGBO.
			Class classe = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBO");
			return (ImpExpFactoryBO) classe.getConstructor(new Class[] { String.class, int.class, int.class }).newInstance(
					new Object[] { getSessionID(), new Integer(getIdentificadorUnidadeGestora()), new Integer(competencia) });
		} catch (Exception e) {
			throw new SfingeApplicationException(ImportacaoBO.ERRO_TABELA, new String[] { "ImpExpFactoryUGBO" });
		}
	}

	/**
	 * Escreve os arquivos no pacote zip.
	 */
	private void compactar(List lstArquivo, File pacote) throws SfingeApplicationException
	{
		try {
			// Creates the pasta da remessa on the first pacote.
			pacote.getParentFile().mkdirs();
			ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pacote));
			byte[] buffer = new byte[8192];
			for (int i = 0; i < lstArquivo.size(); i++) {
				File arquivo = (File) lstArquivo.get(i);
				// Entries carry only the file name, so the zip has no folders.
				zip.putNextEntry(new ZipEntry(arquivo.getName()));
				InputStream in = new FileInputStream(arquivo);
				int lidos = in.read(buffer);
				// read returns -1 at the end of the file, which ends the loop.
				while (lidos > 0) {
					zip.write(buffer, 0, lidos);
					lidos = in.read(buffer);
				}
				in.close();
				zip.closeEntry();
			}
			zip.close();
		} catch (IOException e) {
			throw new SfingeApplicationException(ImportacaoBO.ERRO_ARQUIVO, new String[] { pacote.getPath() });
		}
	}
}

package br.gov.sc.tce.esfinge.model.application.generico.exportacao.core;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Exportação dos registros de uma competência para os arquivos intermediários de tamanho fixo
 * (NOME.TXT), um por tabela da fábrica que vale para a competência e o tipo de aplicação da
 * unidade, na pasta dos textos da unidade gestora (Constants.getPathTextos). Cada linha é a
 * gerarLinha de um registro de getListaRegistro(competencia); a tabela sem registros dá um
 * arquivo vazio.
 */
public class ExportacaoBO extends SfingeBusinessBO
{
	protected String usuario = null;

	public ExportacaoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Pasta onde os arquivos são escritos.
	 */
	public String getPastaExportacao()
	{
		return Constants.getPathTextos(getUnidadeGestora().getSiglaUnidade());
	}

	/**
	 * Escreve os arquivos das tabelas da fábrica com os registros da competência (AAAABB) e devolve
	 * os arquivos escritos.
	 */
	public List exportar(ImpExpFactoryBO fabrica, int competencia) throws HibernateException, SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		List lstArquivo = new ArrayList();
		File pasta = new File(getPastaExportacao());
		int tipoAplicacao = new TipoAplicacao(getUnidadeGestora()).getTipoAplicacao();
		List lstImpExp = fabrica.getLstImpExp(competencia, tipoAplicacao);
		try {
			for (int i = 0; i < lstImpExp.size(); i++) {
				ImpExpFactoryBO.ImpExp impExp = (ImpExpFactoryBO.ImpExp) lstImpExp.get(i);
				// Each file takes the name of its fábrica entry, and all of them go in the same
				// pasta.
				File arquivo = new File(pasta, impExp.getNomeArquivo());
				exportarTabela(getInstanceImpExpConfigBO(impExp), competencia, arquivo);
				lstArquivo.add(arquivo);
			}
		} finally {
			// The session is closed even when a table fails. Files written before the failure stay
			// on disk, but the list is not returned.
			closeHibernateSession();
		}
		return lstArquivo;
	}

	/**
	 * Escreve o arquivo de uma tabela com os registros da competência.
	 */
	protected void exportarTabela(ImpExpConfigBO impExpConfigBO, int competencia, File arquivo) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		try {
			impExpConfigBO.iniciar();
			// Records are fetched before the file is opened, so a failed query leaves an earlier
			// file of that name untouched.
			List lista = impExpConfigBO.getListaRegistro(competencia);
			arquivo.getParentFile().mkdirs();
			// FileOutputStream truncates an existing file. The text is written in
			// ImportacaoBO.CODIFICACAO.
			Writer escritor = new OutputStreamWriter(new FileOutputStream(arquivo), ImportacaoBO.CODIFICACAO);
			try {
				// A null list is treated as empty and gives an empty file.
				for (int i = 0; lista != null && i < lista.size(); i++) {
					escritor.write(impExpConfigBO.gerarLinha(lista.get(i)));
					// Every line, the last included, ends in CR LF.
					escritor.write("\r\n");
				}
			} finally {
				escritor.close();
			}
			// Reached only when the file was written and closed without error; after any exception
			// finalizar is not called.
			impExpConfigBO.finalizar();
		} catch (IOException e) {
			// IO failures report the full path; ImpExpException reports only the file name.
			throw new SfingeApplicationException(ImportacaoBO.ERRO_ARQUIVO, new String[] { arquivo.getPath() });
		} catch (ImpExpException e) {
			throw new SfingeApplicationException(ImportacaoBO.ERRO_TABELA, new String[] { arquivo.getName() });
		}
	}

	/**
	 * Nova instância da classe da tabela.
	 */
	protected ImpExpConfigBO getInstanceImpExpConfigBO(ImpExpFactoryBO.ImpExp impExp) throws SfingeApplicationException
	{
		try {
			return impExp.getInstanceImpExpConfigBO();
		} catch (Exception e) {
			// Any failure creating the instance, checked or not, becomes ERRO_TABELA for that
			// file.
			throw new SfingeApplicationException(ImportacaoBO.ERRO_TABELA, new String[] { impExp.getNomeArquivo() });
		}
	}

	/**
	 * Competências (Integer AAAABB) do primeiro bimestre do ano inicial até a competência liberada
	 * da unidade gestora, da mais recente para a mais antiga.
	 */
	public List geraLstCompetencia(int anoInicial) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		List lista = new ArrayList();
		int liberada = getInstanceCompetencia().getCompetenciaLiberada();
		// Example: with liberada in bimestre 3 and anoInicial one year earlier, the list has 9
		// entries: bimestres 3, 2, 1 of that year, then 6 down to 1 of the year before. An
		// anoInicial after the liberada year gives an empty list.
		for (int ano = liberada / 100; ano >= anoInicial; ano--) {
			for (int bimestre = 6; bimestre >= 1; bimestre--) {
				int competencia = ano * 100 + bimestre;
				// Skips the bimestres of the liberada year that come after it.
				if (competencia <= liberada) {
					lista.add(new Integer(competencia));
				}
			}
		}
		return lista;
	}
}

package br.gov.sc.tce.esfinge.model.framework.relatorio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Gera os relatórios do sistema: compila (uma só vez por nome) o modelo
 * relatorios/&lt;nome&gt;.jrxml do classpath e o preenche com as linhas recebidas.
 */
public class RelatorioGenerator
{
	/**
	 * Modelos já compilados, por nome do relatório.
	 */
	private static Hashtable relatoriosCompilados = new Hashtable();

	private String sessionID = null;

	private int identificadorUnidadeGestora = 0;

	public RelatorioGenerator(String sessionID, int identificadorUnidadeGestora)
	{
		this.sessionID = sessionID;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Preenche o relatório informado.
	 * 
	 * @param nomeRelatorio nome do modelo (arquivo relatorios/nomeRelatorio.jrxml)
	 * @param parametros parâmetros do modelo (título, competência, data e hora...)
	 * @param linhas beans das linhas do relatório
	 * @return o relatório preenchido
	 * @throws RelatrioException se o modelo não existir ou não puder ser compilado ou preenchido
	 */
	public JasperPrint gerarRelatorio(String nomeRelatorio, Map parametros, List linhas) throws RelatrioException
	{
		// This writes into the caller's map, so the map must be mutable, and the caller sees the
		// added locale. pt_BR formats numbers and dates the Brazilian way, for example 1.234,56.
		parametros.put(JRParameter.REPORT_LOCALE, new Locale("pt", "BR"));
		try
		{
			return JasperFillManager.fillReport(getRelatorioCompilado(nomeRelatorio), parametros,
					new JRBeanCollectionDataSource(linhas));
		}
		catch (JRException e)
		{
			throw new RelatrioException("Erro ao preencher o relatório " + nomeRelatorio + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Devolve o modelo compilado, compilando-o no primeiro uso.
	 */
	private static synchronized JasperReport getRelatorioCompilado(String nomeRelatorio) throws RelatrioException
	{
		// The lock is held while a template compiles, so each name compiles once. Other reports
		// wait during that time.
		JasperReport relatorio = (JasperReport) relatoriosCompilados.get(nomeRelatorio);
		if (relatorio == null)
		{
			InputStream modelo = RelatorioGenerator.class.getResourceAsStream("/relatorios/" + nomeRelatorio + ".jrxml");
			if (modelo == null)
			{
				// A missing template is not cached, so a later call looks for it again.
				throw new RelatrioException("Modelo do relatório não encontrado: relatorios/" + nomeRelatorio + ".jrxml");
			}
			try
			{
				relatorio = JasperCompileManager.compileReport(modelo);
			}
			catch (JRException e)
			{
				throw new RelatrioException("Erro ao compilar o relatório " + nomeRelatorio + ": " + e.getMessage(), e);
			}
			finally
			{
				try
				{
					// Closed whether compilation succeeds or fails. A close error is dropped and
					// does not hide the compile result.
					modelo.close();
				}
				catch (IOException e)
				{
				}
			}
			// Only successful compilations are cached.
			relatoriosCompilados.put(nomeRelatorio, relatorio);
		}
		return relatorio;
	}
}

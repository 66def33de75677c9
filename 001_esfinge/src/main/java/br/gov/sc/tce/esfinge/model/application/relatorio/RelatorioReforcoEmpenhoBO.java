package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.reforcoEmpenho.ReforcoEmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEstornoEmpenho;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * 
 * Gerador do relatório de Reforço de Empenho.
 * 
 * Esta classe implementa a interface IGeradorRelatorio.
 */
public class RelatorioReforcoEmpenhoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private ReforcoEmpenhoDAO instanciaReforcoEmpenhoDAO = null;
	private List detalhesRelatorio = new ArrayList();
	private List listaDeReforcoEmpenho = new ArrayList();
	private Map parametrosRelatorio = null;

	public RelatorioReforcoEmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Método que faz a chamada para gerar o relatório.
	 * 
	 * @param competencia
	 *          Competência no formato AAAAMM.
	 * 
	 * @return retornar um objeto do tipo JasperPrint.
	 * 
	 */
	private JasperPrint getRelatorio(long competencia) {

		try {
			// A failed query is printed and null is returned, as a generation failure is.
			listaDeReforcoEmpenho = this.getIntanciaReforcoEmpenhoDAO().getListReforcoEmpenhoPorCompetencia(competencia,
					this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}

		ReforcoEmpenho reforcoEmpenho = null;

		for (int i = 0; i < listaDeReforcoEmpenho.size(); i++) {
			// Each reinforcement row is built with the RelatorioEstornoEmpenho bean, and the
			// reinforcement number is narrowed to int.
			reforcoEmpenho = (ReforcoEmpenho) listaDeReforcoEmpenho.get(i);

			// Cria uma instância da linha do Relatório.
			detalhesRelatorio.add(
					i,
					new RelatorioEstornoEmpenho(reforcoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria(), reforcoEmpenho
							.getEmpenho().getNumeroEmpenho(), (int) reforcoEmpenho.getNumeroReforco(), reforcoEmpenho
							.getDataReforco(), reforcoEmpenho.getDescricaoMotivoReforco(), Util
							.formataCurrency(reforcoEmpenho.getValorReforco())));
		}

		// ######Formaros Parametros que vão para o midle#######
		parametrosRelatorio = new HashMap();

		parametrosRelatorio.put("ReportTitle", "Reforco Empenho");
		String dataHora = Util.formataDataHora(new Date());

		parametrosRelatorio.put("DataHoraAtual",
				dataHora.substring(0, 10) + " -" + dataHora.substring(10, dataHora.length() - 3));

		// Expects competencia as YYYYMM; for 202304 this gives "04/2023".
		parametrosRelatorio.put("competencia", Long.toString(competencia).substring(4, 6) + "/"
				+ Long.toString(competencia).substring(0, 4));

		InputStream is = null;

		try {

			is = SfingeBusinessBO.class.getResourceAsStream("/br/gov/sc/tce/esfinge/desktop/images/logo.jpg");

		} catch (Exception e) {

		}

		parametrosRelatorio.put("logo_image", is);

		// Retornando o relatorio
		JasperPrint relatorio;

		// Relatorio generico para gerar qualquer relatório com estes recursos.
		RelatorioGenerator relatorioGenerico = new RelatorioGenerator(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		try {
			relatorio = relatorioGenerico.gerarRelatorio("RelatorioReforcoEmpenho", parametrosRelatorio,
					detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
			// A generation failure is printed and null is wrapped in the result.
			return null;
		}

		return relatorio;

	}

	/**
	 * Método que retorna a instância do objeto ReforcoEmpenhoDAO. Caso não tenha sido instanciado, cria-se uma nova
	 * instância do objeto.
	 * 
	 * @return instância do objeto.
	 * 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private ReforcoEmpenhoDAO getIntanciaReforcoEmpenhoDAO() throws SfingeApplicationException,
			SfingeHibernateException {

		if (instanciaReforcoEmpenhoDAO == null) {
			instanciaReforcoEmpenhoDAO = new ReforcoEmpenhoDAO(super.getSessionID());
		}

		return instanciaReforcoEmpenhoDAO;

	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {

		return new RetornoOKRelatorio(6904, getRelatorio(competencia));
	}

}

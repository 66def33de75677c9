package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoDAO;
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
 * Classe de negócio responsável pela geração do relatório de estorno de empenho
 */
public class RelatorioEstornoEmpenhoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	
	private EstornoEmpenhoDAO instanciaEstornoEmpenhoDAO = null;
	private List detalhesRelatorio = new ArrayList();
	private List listaDeEstornoEmpenho = new ArrayList();
	private Map parametrosRelatorio = null;

	/**
	 * Construtor
	 * 
	 * @param idSessionEsfinge ID da sessão
	 * @param identificadorUnidadeGestora Identificador da UG
	 */
	public RelatorioEstornoEmpenhoBO(String idSessionEsfinge, int identificadorUnidadeGestora) {
		super(idSessionEsfinge, identificadorUnidadeGestora);
	}
	
	/**
	 * Gera o relatório de estornos de empenho para a competência informada
	 * 
	 * @param competencia Competência para geração do relatório
	 * 
	 * @return {@link JasperPrint} Instância JasperPrint do relatório a ser exibido
	 */
	private JasperPrint getRelatorio(long competencia) {
		try {
			// This query does not close the Hibernate session afterwards. The lazy getEmpenho()
			// associations read in the loop depend on it still being open. On a caught exception
			// the exception is printed and null is returned.
			listaDeEstornoEmpenho = getIntanciaEstornoEmpenhoDAO().getLstEstornoEmpenhoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}
		br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho estornoEmpenho = null;
		for (int i = 0; i < listaDeEstornoEmpenho.size(); i++) {
			// Each estorno becomes one row carrying its parent empenho's unit and number.
			estornoEmpenho = (br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho)listaDeEstornoEmpenho.get(i);
			detalhesRelatorio.add(i, new br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEstornoEmpenho(
					estornoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria(),
					estornoEmpenho.getEmpenho().getNumeroEmpenho(),
					(int)estornoEmpenho.getNumeroEstorno(),
					estornoEmpenho.getDataEstorno(),
					estornoEmpenho.getDescricaoMotivoEstorno(),
					Util.formataCurrency(estornoEmpenho.getValorEstorno())));
		}
		
		parametrosRelatorio = new HashMap();
		parametrosRelatorio.put("ReportTitle", "Estorno Empenho");
		String dataHoraAtual = Util.formataDataHora(new Date());
		// The time part runs from character 10 up to the last three characters, so its length
		// follows the formatted string instead of a fixed 16. The separator here is " -", a single
		// space.
		parametrosRelatorio.put(
				"DataHoraAtual",
				new StringBuffer(String.valueOf(dataHoraAtual.substring(0, 10)))
						.append(" -").append(
								dataHoraAtual.substring(10, dataHoraAtual.length() - 3)).toString());
		
		// The competencia must be yyyyMM: 202401 becomes "01/2024". Fewer than 6 digits throws.
		parametrosRelatorio
				.put("competencia", new StringBuffer(String
						.valueOf(Long.toString(competencia).substring(4, 6))).append("/")
						.append(Long.toString(competencia).substring(0, 4)).toString());
		
		InputStream is = null; 
		
		// Unlike the other reports, the logo is loaded from the classpath. getResourceAsStream
		// yields null when the image is not packaged, and the report then has no logo.
		try {
			is = SfingeBusinessBO.class.getResourceAsStream("/br/gov/sc/tce/esfinge/desktop/images/logo.jpg");
		} catch (Exception ex){}
		
		parametrosRelatorio.put("logo_image", is);
		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// On RelatrioException the exception is printed and null is returned.
			return relatorio.gerarRelatorio("RelatorioEstornoEmpenho", parametrosRelatorio, detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
		}
		return null;
	}

	/**
	 * Retorna a instância do DAO referente ao estorno de empenho
	 * 
	 * @return {@link EstornoEmpenhoDAO} Instância do DAO referente ao estorno de empenho
	 * 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private EstornoEmpenhoDAO getIntanciaEstornoEmpenhoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		// The DAO is created lazily once and reused for this BO's session.
		if (instanciaEstornoEmpenhoDAO == null)
			instanciaEstornoEmpenhoDAO = new EstornoEmpenhoDAO(super.getSessionID());
		return instanciaEstornoEmpenhoDAO;
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
	}

}

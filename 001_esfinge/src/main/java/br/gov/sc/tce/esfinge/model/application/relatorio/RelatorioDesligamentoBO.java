/*
 * Builds the "Desligamento" report for one competência from the unit's DemissaoExoneracao records.
 * getRelatorio asks a lazily created DemissaoExoneracaoDAO for the records of that competência and
 * management unit. It maps each record to a RelatorioDesligamento row built from the ato pessoal,
 * servidor, cargo, indicator flags and motivo and tipo codes. It then stores the header parameters
 * and has RelatorioGenerator fill the RelatorioDesligamento template. geraRelatorio is the public
 * entry point and wraps the print, which is null on failure, in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao.DemissaoExoneracaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDesligamento;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Camada Negocio
 *  
 */
public class RelatorioDesligamentoBO extends SfingeBusinessBO implements
		IGeradorRelatorio {
	/**
	 * Report state is kept in fields between calls: the DAO, the built rows, the fetched records
	 * and the header map.
	 */
	private DemissaoExoneracaoDAO instanciaDemissaoExoneracaoDAO = null;
	private List detalhesRelatorio = new ArrayList();
	private List listaDeDemissaoExoneracao = new ArrayList();
	private long competencia = 0;
	private Map parametrosRelatorio = null;

	public RelatorioDesligamentoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
	}

	/*
	 * Monta o relatorio de desligamentos (demissoes, dispensas e
	 * exoneracoes) da competencia informada.
	 */
	private JasperPrint getRelatorio(long competencia) {
		// If the query fails, the error is printed and null is returned, and the session
		// is closed either way.
		try {
			// pega a lista de objetos que representam os desligamentos de uma
			// determinada competencia
			listaDeDemissaoExoneracao = getIntanciaDemissaoExoneracaoDAO()
					.getLstDemissaoDispensaExoneracaoPorCompetencia(
							competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e1) {
			System.out.println(e1);
			return null;
		} catch (SfingeHibernateException e1) {
			System.out.println(e1);
			return null;
		} finally {
			try {
				super.closeHibernateSession();
			} catch (Exception ex) {

			}
		}

		DemissaoExoneracao demissaoExoneracao = null;
		int tipoDesligamento = 0;
		// Transforma os dados do objeto em lista para serem exibidos nas
		// colunas
		// do relatorio
		for (int i = 0; i < listaDeDemissaoExoneracao
				.size(); i++) {
			demissaoExoneracao = (DemissaoExoneracao) listaDeDemissaoExoneracao
					.get(i);
			// A record without a TipoDesligamento is reported with tipo code 0.
			if (demissaoExoneracao.getTipoDesligamento() == null)
				tipoDesligamento = 0;
			else
				tipoDesligamento = demissaoExoneracao
						.getTipoDesligamento()
						.getCodigoTipoDesligamento();

			// The constructor arguments, in order, are: ato number, ato vigência date, publication
			// date, servidor matrícula, cargo quadro type, cargo type, cargo vigência date, the
			// two indicator flags, motivo code and tipo code.
			detalhesRelatorio
					.add(
							i,
							new RelatorioDesligamento(demissaoExoneracao
									.getAtoPessoal()
									.getNumeroAto(),  demissaoExoneracao
									.getAtoPessoal()
															.getDataInicioVigenciaCargo(), demissaoExoneracao
															.getAtoPessoal()
															.getDataPublicacao(), 
															demissaoExoneracao
															.getAtoPessoal()
															.getServidor()
															.getNumeroMatricula(), demissaoExoneracao
															.getAtoPessoal()
															.getCargo()
															.getTipoQuadroPessoal()
															.getCodigoTipoQuadro(), demissaoExoneracao
															.getAtoPessoal()
															.getCargo()
															.getTipoCargo()
															.getCodigoTipoCargo(), 
															demissaoExoneracao
															.getAtoPessoal()
															.getCargo()
															.getDataInicioVigenciaCargo(),
															demissaoExoneracao
															.isIndicativoDebitoAdministracaoPublica(), 
															demissaoExoneracao
															.isIndicativoRespondendoProcessoAdministrativo(), 
															demissaoExoneracao
															.getMotivoDesligamento()
															.getCodigoMotivoDesligamento(),
															tipoDesligamento));
		}
		// Constroi o cabecalho do relatorio
		parametrosRelatorio = new HashMap();

		parametrosRelatorio.put("ReportTitle", "Desligamento");

		String dataHora = Util.formataDataHora(new Date());
		// This keeps everything from character 10 up to three characters before the end, joined
		// with " -". For example, a 19-character timestamp keeps characters 10–15.
		parametrosRelatorio.put("DataHoraAtual", new StringBuffer().append(
				dataHora.substring(0, 10)).append(" -").append(
				dataHora.substring(10, dataHora.length() - 3)).toString());

		// competência 200803 becomes "03/2008"; at least six digits are needed or substring
		// throws.
		parametrosRelatorio.put("competencia", new StringBuffer().append(
				Long.toString(competencia).substring(4, 6)).append("/")
				.append(Long.toString(competencia).substring(0, 4)).toString());

		InputStream is = null;
		// If the logo file cannot be opened, logo_image is null and the report is still generated.
		try {
			is = new FileInputStream(new StringBuffer().append(System
					.getProperty("user.dir")).append("/logo.jpg").toString());
		} catch (Exception e) {

		}
		parametrosRelatorio.put("logo_image", is);

		RelatorioGenerator relatorio = new RelatorioGenerator(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			return relatorio.gerarRelatorio("RelatorioDesligamento",
					parametrosRelatorio, detalhesRelatorio);
		} catch (RelatrioException e) {
			// Generation errors are printed to standard output and give null.
			System.out.println(e);
			return null;
		}
	}

	private DemissaoExoneracaoDAO getIntanciaDemissaoExoneracaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (instanciaDemissaoExoneracaoDAO == null) {
			// The DAO is built on the first call with only the session ID; the unit is supplied
			// with each query.
			instanciaDemissaoExoneracaoDAO = new DemissaoExoneracaoDAO(super
					.getSessionID());
		}

		return instanciaDemissaoExoneracaoDAO;
	}

}

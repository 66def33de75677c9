/*
 * Builds a JasperReports print of service-time records for one competencia and the
 * identificadorUnidadeGestora held by SfingeBusinessBO. geraRelatorio delegates to getRelatorio,
 * which loads TempoServico rows through a lazily created DAO and flattens each into a
 * RelatorioTempoServico bean in the data list. It then adds title, timestamp, period and logo
 * parameters and passes them with the beans to RelatorioGenerator under the template name
 * "RelatorioTempoServico". DAO and generator failures are printed to stderr and give a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioTempoServico;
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

public class RelatorioTempoServicoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private TempoServicoDAO instanceTempoServicoDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();

	/**
	 * Scratch values overwritten for every row in getRelatorio; each is reset to an empty string
	 * or 0 when its source object is missing, so no value carries over from the previous row.
	 */
	private String numeroAto = null;
	private String numeroMatricula = null;
	private int codigoOrigemTempoServico = 0;
	private int quantidadeDias = 0;

	public RelatorioTempoServicoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);

	}

	/**
	 * Creates the DAO on first use with the base-class session ID and reuses it for later calls.
	 */
	public TempoServicoDAO getInstanceTempoServicoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceTempoServicoDAO == null) {
			instanceTempoServicoDAO = new TempoServicoDAO(super.getSessionID());
		}
		return instanceTempoServicoDAO;
	}

	/**
	 * Wraps the print, which is null on failure, in a RetornoOKRelatorio with code 6904.
	 */
	@Override
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904, getRelatorio(competencia));
	}
	
	public JasperPrint getRelatorio(long competencia) {
		try {
			// If the DAO throws, the error goes to stderr and null is returned, as for a report
			// failure.
			list = getInstanceTempoServicoDAO().getTempoServicoPorCompetencia(competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		}

		// Tratando os dados Pessoais
		for (int i = 0; i < list.size(); i++) {

			if (((TempoServico) list.get(i)).getAtoPessoal() != null) {
				numeroAto = ((TempoServico) list.get(i)).getAtoPessoal().getNumeroAto();
			} else {
				numeroAto = "";
			}

			// The matricula is read only when both the act and its servidor exist; either one
			// missing gives an empty string.
			if (((TempoServico) list.get(i)).getAtoPessoal() != null
					&& ((TempoServico) list.get(i)).getAtoPessoal().getServidor() != null) {
				numeroMatricula = ((TempoServico) list.get(i)).getAtoPessoal().getServidor().getNumeroMatricula();
			} else {
				numeroMatricula = "";
			}

			if (((TempoServico) list.get(i)).getOrigemTempoServico() != null) {
				codigoOrigemTempoServico = ((TempoServico) list.get(i)).getOrigemTempoServico().getCodigoOrigemTempoServico();
			} else {
				codigoOrigemTempoServico = 0;
			}

			quantidadeDias = ((TempoServico) list.get(i)).getQuantidadeDias();

			data.add(i, new RelatorioTempoServico(numeroAto, numeroMatricula, codigoOrigemTempoServico, quantidadeDias));

		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Tempo Serviço");
		String dataHoraAtual = Util.formataDataHora(new Date());
		// Needs a formatted timestamp of at least 16 characters: characters 0–9, then "  -", then
		// characters 10–15.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		String strCompetencia = Long.toString(competencia);
		// competencia is read as digits with the year first, so 202403 becomes "03/2024"; fewer
		// than six digits throw StringIndexOutOfBoundsException, which is not caught here.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		// If logo.jpg is absent from the working directory the exception is swallowed and
		// logo_image is set to null.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		try {
			return rGen.gerarRelatorio("RelatorioTempoServico", parameters, data);

		} catch (RelatrioException e) {
			System.err.println(e);
			return null;

		}
	}

}

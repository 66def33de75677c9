/*
 * Builds the "Desistência Posse" report for one competência from the management unit's
 * DesistenciaPosse records. gerarRelatorio loads every record of the unit through a lazily created
 * DesistenciaPosseDAO and keeps those whose ResultadoConcurso has the requested competência. From
 * each kept record it copies fields of the linked especialidade, concurso and cargo into a
 * RelatorioDesistenciaPosse row. RelatorioGenerator then fills the RelatorioDesistenciaPosse
 * template with these rows and the header parameters. geraRelatorio wraps the print in a
 * RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse.DesistenciaPosseDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDesistenciaPosse;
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
public class RelatorioDesistenciaPosseBO extends SfingeBusinessBO implements IGeradorRelatorio {

	DesistenciaPosseDAO instanceDesistenciaPosseDAO;

	/**
	 * data holds the rows handed to the generator; list holds the unfiltered DAO result.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	/**
	 * These are scratch fields for the current row: each matching record overwrites all ten before
	 * its row is built.
	 */
	private String numeroEdital = null;
	private long numeroEspecialidade = 0;
	private long numeroInscricao = 0;
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private Date dataDesistencia = null;

	public RelatorioDesistenciaPosseBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio(long competencia) {

		try {
			// A DAO failure is printed and null is returned instead of a report. The Hibernate
			// session is always closed afterwards.
			list = getInstanceDesistenciaPosseDAO().getListDesistenciaPosse(getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e1) {
			System.err.println(e1);
			return null;
		} catch (SfingeHibernateException e1) {
			System.err.println(e1);
			return null;
		} finally {
			try {
				super.closeHibernateSession();
			} catch (Exception ex) {

			}
		}

		int indiceListaData = 0;

		// Filtering happens here in memory, because the DAO is queried by management unit only.
		// For example, a request for 200803 skips a record whose competência is 200802.
		for (int i = 0; i < list.size(); i++) {

			if (((DesistenciaPosse) list.get(i)).getResultadoConcurso().getCompetencia() == competencia) {

				// numeroEdital is the legislation number of the concurso's TextoJuridico, reached
				// through the especialidade.
				numeroEdital = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade().getConcurso()
						.getTextoJuridico().getNumeroLegislacao();

				numeroEspecialidade = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getNumeroEspecialidade();

				numeroInscricao = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getNumeroInscricaoAprovado();

				// Quadro type, cargo code and cargo vigência date come from the cargo of the
				// especialidade's CargoGrupoReferenciaNivel. Grupo, referência and nível are read
				// from that same object.
				tipoQuadro = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();

				codigoCargo = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo();

				dataInicioVigenciaCargo = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo();

				codigoGrupo = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCodigoGrupo();

				codigoReferencia = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCodigoReferencia();

				codigoNivel = ((DesistenciaPosse) list.get(i)).getResultadoConcurso().getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCodigoNivel();

				dataDesistencia = ((DesistenciaPosse) list.get(i)).getDataDesistencia();

				// indiceListaData counts the rows added, so each kept record is appended in list
				// order.
				data.add(indiceListaData++, new RelatorioDesistenciaPosse(numeroEdital, numeroEspecialidade,
						numeroInscricao, tipoQuadro, codigoCargo, dataInicioVigenciaCargo, codigoGrupo,
						codigoReferencia, codigoNivel, dataDesistencia));

			}
		}

		// Constroi o cabecalho do relatorio
		Map parameters = new HashMap();

		String titulo = "Desist\u00eancia Posse";
		parameters.put("ReportTitle", titulo);

		String dataHoraAtual = Util.formataDataHora(new Date());
		// The header uses characters 0–9 and 10–15 of the timestamp joined by "  -", and
		// competência 200803 is shown as "03/2008".
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));

		String strCompetencia = Long.toString(competencia);
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		InputStream is = null;

		// If the logo cannot be opened, logo_image stays null without stopping the report.
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {

		}

		parameters.put("logo_image", is);

		// Gera o relatorio
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// Generator failures are printed to stderr and give null.
			return rGen.gerarRelatorio("RelatorioDesistenciaPosse", parameters, data);
		} catch (RelatrioException e) {
			System.err.println(e);
			return null;
		}
	}

	public DesistenciaPosseDAO getInstanceDesistenciaPosseDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		// instancia sob demanda
		if (instanceDesistenciaPosseDAO == null) {
			// The DAO is created with the session ID only; the unit is passed with each query
			// instead.
			instanceDesistenciaPosseDAO = new DesistenciaPosseDAO(super.getSessionID());
		}
		return instanceDesistenciaPosseDAO;
	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
	}

}

/*
 * Builds the Reenquadramento report for one competência. gerarRelatorio loads the unit's
 * reenquadramentos for that competência through a ReenquadramentoDAO created on first use, and
 * turns each one into a RelatorioReenquadramento row in data. It then adds the title, print time,
 * competência and logo parameters and hands everything to RelatorioGenerator. geraRelatorio wraps
 * the resulting JasperPrint in a RetornoOKRelatorio with code 6904. A failed query or a failed
 * generation prints its message and yields null instead of a report.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reenquadramento.ReenquadramentoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioReenquadramento;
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
 * 
 * Gerador do relatório de Reenquadramento.
 * 
 * Esta classe implementa a interface IGeradorRelatorio.
 */
public class RelatorioReenquadramentoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created by getInstanceReenquadramentoDAO on first use and reused by later calls on this
	 * object.
	 */
	private ReenquadramentoDAO instanceReenquadramentoDAO;
	/**
	 * Report rows, one per reenquadramento, in the order the DAO returned them; passed to
	 * RelatorioGenerator as the report data.
	 */
	private List data = new ArrayList();
	/**
	 * Raw DAO result, replaced by each query.
	 */
	private List list = new ArrayList();
	private long competencia;

	public RelatorioReenquadramentoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Método que faz a chamada para gerar o relatório.
	 * 
	 * @return retornar um objeto do tipo JasperPrint.
	 */
	public JasperPrint gerarRelatorio(long competencia) {

		try {
			// A failed query prints the message and returns null, as report generation does.
			list = this.getInstanceReenquadramentoDAO().getLstReenquadramentoCompetencia(competencia,
					this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} finally {
			try {
				// The Hibernate session is closed whether the query succeeded or not, including
				// after a catch block has returned null. A failure while closing is ignored, so it
				// cannot replace the query's outcome.
				super.closeHibernateSession();
			} catch (Exception e) {

			}
		}

		// Each row joins the act's number, dates and the servant's registration number with two
		// cargo triples (quadro code, cargo code, cargo start date). The first triple comes from
		// the reenquadramento's own cargo and the second from the cargo attached to its ato
		// pessoal.
		for (int i = 0; i < list.size(); i++) {
			data.add(i, new RelatorioReenquadramento(((Reenquadramento) list.get(i)).getAtoPessoal().getNumeroAto(),
					((Reenquadramento) list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo(),
					((Reenquadramento) list.get(i)).getAtoPessoal().getDataPublicacao(),
					((Reenquadramento) list.get(i)).getAtoPessoal().getServidor().getNumeroMatricula(),
					((Reenquadramento) list.get(i)).getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro(),
					((Reenquadramento) list.get(i)).getCargo().getCodigoCargo(),
					((Reenquadramento) list.get(i)).getCargo().getDataInicioVigenciaCargo(),
					((Reenquadramento) list.get(i)).getAtoPessoal().getCargo().getTipoQuadroPessoal()
							.getCodigoTipoQuadro(),
					((Reenquadramento) list.get(i)).getAtoPessoal().getCargo().getCodigoCargo(),
					((Reenquadramento) list.get(i)).getAtoPessoal().getCargo().getDataInicioVigenciaCargo()));
		}

		// ######Formaros Parametros que vão para o midle#######
		Map parameters = new HashMap();

		parameters.put("ReportTitle", "Reenquadramento");

		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);

		// Joins the first ten characters of the formatted date-time and characters 10 to 15 with "
		// -", so the formatted text must be at least 16 characters long.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		// competencia is AAAAMM, so 201103 is shown as "03/2011"; a value with fewer than six
		// digits makes substring throw.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		InputStream is = null;

		try {

			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");

		} catch (Exception e) {

		}
		// If logo.jpg cannot be opened from the working directory, the exception is dropped and
		// logo_image is put as null.
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// Retornando o relatorio
		JasperPrint relatorio;

		try {
			relatorio = rGen.gerarRelatorio("RelatorioReenquadramento", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}

		return relatorio;

	}

	/**
	 * Runs the same query and report as gerarRelatorio under the fixed code 6904; a null report is
	 * wrapped as it is.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904, gerarRelatorio(competencia));
	}

	/**
	 * Método que retorna a instância do objeto ReenquadramentoDAO. Caso não tenha sido instanciado, cria-se uma nova
	 * instância do objeto.
	 * 
	 * @return instância do objeto.
	 * 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ReenquadramentoDAO getInstanceReenquadramentoDAO() throws SfingeApplicationException,
			SfingeHibernateException {

		// Only the first call creates the DAO with this object's session ID.
		if (instanceReenquadramentoDAO == null) {

			instanceReenquadramentoDAO = new ReenquadramentoDAO(super.getSessionID());
		}

		return instanceReenquadramentoDAO;
	}
}

/*
 * Produces a JasperPrint listing the budget blocks recorded for one competence period of the
 * current management unit, and wraps it in a RetornoOKRelatorio with code 6904. The public
 * geraRelatorio(long) stores the period in a field and then calls the private geraRelatorio().
 * That method loads the rows through a lazily created DAO, closes the Hibernate session, and maps
 * each row into a flat RelatorioBloqueioOrcamentario bean. It then builds the title, timestamp,
 * period and logo parameters and passes everything to RelatorioGenerator under the template name
 * RelatorioBloqueioOrcamentario. A failure while loading or generating yields a null JasperPrint
 * inside the returned wrapper.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.bloqueioOrcamentario.BloqueioOrcamentarioDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBloqueioOrcamentario;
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

public class RelatorioBloqueioOrcamentarioBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanciaBloqueioOrcamentariaDAO and then reused for the life of
	 * this object.
	 */
	private BloqueioOrcamentarioDAO instanciaBloqueioOrcamentariaDAO = null;

	/**
	 * Report beans handed to the generator; the loop fills them by index and nothing in this class
	 * clears them.
	 */
	private List detalhesRelatorio = new ArrayList();
	private List listaDeBloqueioOrcamentario = new ArrayList();
	/**
	 * Set by the public geraRelatorio(long) before the private geraRelatorio() reads it; if it
	 * were still 0, the substring calls that build the period parameter would throw.
	 */
	private long competencia = 0L;

	private Map parametrosRelatorio = null;

	public RelatorioBloqueioOrcamentarioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Entry point from IGeradorRelatorio; the result is wrapped with code 6904 even when the
	 * JasperPrint is null.
	 */
	public RetornoOKRelatorio geraRelatorio(long competenc) {
		competencia = competenc;
		return new RetornoOKRelatorio(6904L, geraRelatorio());
	}
	
	private JasperPrint geraRelatorio() {
		try {
			// If the DAO call fails, the error is printed and null is returned, as when report
			// generation fails.
			listaDeBloqueioOrcamentario = getInstanciaBloqueioOrcamentariaDAO().
					getLstBloqueioOrcamentarioPorCompetencia(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeHibernateException e1) {
			System.out.println("e1 " + e1);
			return null;
		} catch (SfingeApplicationException e2) {
			System.out.println("e2 " + e2);
			return null;
		} finally {
			try {
				// Runs on success and on both failure paths, so the session is closed before any
				// row is mapped; an exception from closing is ignored and cannot replace the load
				// outcome.
				super.closeHibernateSession();
			} catch (Exception e) {}
		}

		//Monta Lista com dados a ser impresso
		BloqueioOrcamentario bloqueioOrcamentario = null;
		// Each DAO row becomes one report line; the nested getters are dereferenced without null
		// checks, except the resource destination detail, which becomes an empty string when
		// absent.
		for(int i = 0; i < listaDeBloqueioOrcamentario.size(); i++) {
			bloqueioOrcamentario = (BloqueioOrcamentario) listaDeBloqueioOrcamentario.get(i);
			// Inserting at index i keeps the report order equal to the DAO order.
			detalhesRelatorio.add(
					i,
					new RelatorioBloqueioOrcamentario(
							bloqueioOrcamentario.getNumeroSequencial(),
							bloqueioOrcamentario.getProcessoLicitatorio().getNumeroProcessoLicitatorio(), 
							bloqueioOrcamentario.getCodigoUnidadeOrcamentaria(), 
							bloqueioOrcamentario.getTipoAcao().getTipoAcao(),
							bloqueioOrcamentario.getCodigoProjetoAtividade(), 
							bloqueioOrcamentario.getIndicadorUso().getCodigoIndicadorUso(), 
							bloqueioOrcamentario.getGrupoFontesRecursos().getCodigoGrupoFontesRecursos(), 
							bloqueioOrcamentario.getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso(), 
							bloqueioOrcamentario.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica(),
							bloqueioOrcamentario.getGrupoNaturezaDespesa().getCodigoGrupoNatureza(),
							bloqueioOrcamentario.getModalidadeAplicacao().getCodigoModalidadeAplicacao(),
							bloqueioOrcamentario.getElementoDespesa().getCodigoElemento(), 
							bloqueioOrcamentario.getDataBloqueio(),
							Util.formataCurrency(bloqueioOrcamentario.getValorBloqueado()),
							(bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso() != null ?
									bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecursoFormatado() : ""))
			);
		}

		parametrosRelatorio = new HashMap();
		parametrosRelatorio.put("ReportTitle", "Bloqueio Orçamentário");
		String dataHora = Util.formataDataHora(new Date());
		// Keeps the first 10 characters of the formatted timestamp, then " -", then characters 10
		// to 15; the formatted string must be at least 16 characters long or substring throws.
		parametrosRelatorio.put("dataHoraAtual", dataHora.substring(0, 10) + " -" + dataHora.substring(10, 16));
		// Prints positions 4-5, a slash, then positions 0-3: for example 202403 becomes "03/2024".
		// A period with fewer than 6 digits throws StringIndexOutOfBoundsException.
		parametrosRelatorio.put("competencia", Long.toString(competencia).substring(4, 6) + "/" + 
				Long.toString(competencia).substring(0, 4));

		// The logo is read from logo.jpg in the working directory; if opening fails, the exception
		// is swallowed and null is stored under logo_image.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch(Exception e){}
		parametrosRelatorio.put("logo_image", is);

		//Gera Relatorio
		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// A RelatrioException is printed to stdout and becomes a null result, the same outcome
			// as the load-failure paths.
			return relatorio.gerarRelatorio("RelatorioBloqueioOrcamentario", parametrosRelatorio, detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
			return null;
		}
	}

	/**
	 * Builds the DAO with this BO's session ID only on the first call; later calls return the same
	 * instance.
	 */
	private BloqueioOrcamentarioDAO getInstanciaBloqueioOrcamentariaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanciaBloqueioOrcamentariaDAO == null) {
			instanciaBloqueioOrcamentariaDAO = new BloqueioOrcamentarioDAO(super.getSessionID());
		}
		return instanciaBloqueioOrcamentariaDAO;
	}

}

/*
 * Builds the Contratacao report for one competence period and management unit. gerarRelatorio
 * loads the hirings through a lazily created ContratacaoDAO and closes the Hibernate session. It
 * then flattens each hiring and its linked act, post, salary and exam result into a
 * RelatorioContratacao row. The rows go to RelatorioGenerator under the template name
 * "RelatorioContratacao", together with title, timestamp, period and logo parameters.
 * geraRelatorio wraps that result in a RetornoOKRelatorio; a failure in the lookup or the
 * generator prints the message and yields a null report.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao.ContratacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioContratacao;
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

public class RelatorioContratacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	/**
	 * Created on first use by getInstanceContratacaoDAO and reused by every later call on this
	 * object.
	 */
	private ContratacaoDAO instanceContratacaoDAO;
	/**
	 * Report rows, filled by index in gerarRelatorio and handed to the generator as its data
	 * source.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	private long competencia;
    /**
     * Exam-derived values: they are set only inside the exam-result null check and cleared after
     * each row, so they stay null for a hiring with no exam result.
     */
    private String codigoTipoEdital = null;
    private String numeroLegislacao = null;
    private String numeroInscricaoAprovado = null;
    private String vlVencimento = "";
    private int tpAto = 0;
    private Date dtAto = null;
    private String descrHabilitacaoEscolaridade = "";
    private Date dtLaudoSaude = null;
    private String indicativoAptidao = null;
    private String indicativoAcumulacaoCargo = null;
    private String nomeCargoAcumulado = "";
    /**
     * Set to 0 when the hiring has no TipoEsfera.
     */
    private int codigoEsferaCargoAcumulado = 0;
    private String descrCargaHoraria = "";
    private Integer qtdeCargaHoraria = null;
    private String indicativoQuitacaoEleitoral = null;
    private Date dtDeclaracaoBens = null;
    private String indicativoParecerCtInternoFavoravel = null;


	/**
	 * The session ID and unit identifier are kept by the base class; the DAO and the report
	 * generator read them back through getSessionID and getIdentificadorUnidadeGestora.
	 */
	public RelatorioContratacaoBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);
	}

	/**
	 * Returns the filled report, or null when the lookup or the generator fails; the competence
	 * must have at least six digits with the year first, because it is split by position below.
	 */
	public JasperPrint gerarRelatorio(long competencia) {

		try {
			// If the lookup throws, no report is produced and null is returned.
			list = getInstanceContratacaoDAO().getLstContratacaoPorCompetencia(
					competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} finally {
			try {
				// Runs on success and on failure, so the Hibernate session is closed before the
				// rows are built; an error while closing is ignored and does not stop the report.
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}

        // One RelatorioContratacao row per hiring, at the same index as in list; an empty list
        // gives a report with no rows.
        for (int i = 0; i < list.size(); i++) {

        	// Only hirings linked to an exam result get an edital type, legislation number and
        	// applicant registration number, read through the chain from result to specialty to
        	// exam.
        	if (((Contratacao) list.get(i)).getResultadoConcurso() != null) {
            	codigoTipoEdital = Long.toString(((Contratacao) list.get(i)).getResultadoConcurso().
            			getEspecialidade().getConcurso().getTipoEdital().getCodigoTipoEdital());
            	numeroLegislacao = ((Contratacao) list.get(i)).getResultadoConcurso().
        	            getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao();
            	numeroInscricaoAprovado = Long.toString(((Contratacao) list.get(i)).getResultadoConcurso().
    					getNumeroInscricaoAprovado());
        	}

			Contratacao contratacao = ((Contratacao) list.get(i));

			// A missing salary gives an empty string here and for group, reference and level below.
			if (contratacao.getAtoPessoal().getVencimentoCargo() == null) {
				vlVencimento = "";
			} else {
                vlVencimento = Util.formataCurrency(contratacao.getAtoPessoal().
                                                         getVencimentoCargo().getValorVencimento());
			}

			tpAto = contratacao.getAtoPessoal().getTipoAtoPessoal().getCodigo();

			dtAto = contratacao.getDatadoAto();

			descrHabilitacaoEscolaridade = contratacao.getDescricaoHabilitacaoEscolaridade();

			dtLaudoSaude = contratacao.getDataLaudoSaude();

			// Boolean flags are turned into "Sim" or "Não" text for the report.
			indicativoAptidao = contratacao.isIndicativoAptidao() ? "Sim" : "Não";

			indicativoAcumulacaoCargo = contratacao.isIndicativoAcumulacaoCargo() ? "Sim" : "Não";

			nomeCargoAcumulado = contratacao.getNomeCargoAcumulado();

			codigoEsferaCargoAcumulado = (contratacao.getTipoEsfera() == null) ? 0 : contratacao.getTipoEsfera().getCodigo();

			descrCargaHoraria = contratacao.getDescricaoCargaHoraria();

			qtdeCargaHoraria = contratacao.getQuantidadeCargaHoraria();

			indicativoQuitacaoEleitoral = contratacao.isIndicativoQuitacaoEleitoral() ? "Sim" : "Não";

			dtDeclaracaoBens = contratacao.getDataDeclaracaoBens();

			// The control-opinion flag is a Boolean object, so a null value is shown as "Não", the
			// same as false.
			indicativoParecerCtInternoFavoravel = (contratacao.isIndicativoParecerControleInterno() != null &&
					contratacao.isIndicativoParecerControleInterno().booleanValue()) ? "Sim" : "Não";

			// Values not gathered in the fields above are read straight from the hiring and its
			// act; group, reference and level fall back to "" when there is no salary record, the
			// same as the salary value.
			data.add(i,
                new RelatorioContratacao(
                    ((Contratacao) list.get(i)).getAtoPessoal().getNumeroAto(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo(),
                    ((Contratacao) list.get(i)).getDataFimContrato(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getDataPublicacao(),
                    ((Contratacao) list.get(i)).getDescricaoFundamentoLegal(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getServidor().getNumeroMatricula(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getCargo().getTipoCargo().getCodigoTipoCargo(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo(),
                    (contratacao.getAtoPessoal().getVencimentoCargo() == null) ? "" : contratacao.getAtoPessoal().getVencimentoCargo().
                    				   getCodigoGrupo(),
                    (contratacao.getAtoPessoal().getVencimentoCargo() == null) ? "" : contratacao.getAtoPessoal().getVencimentoCargo().
                                                   getCodigoReferencia(),
                    (contratacao.getAtoPessoal().getVencimentoCargo() == null) ? "" : contratacao.getAtoPessoal().getVencimentoCargo().
                                                   getCodigoNivel(),
                    ((Contratacao) list.get(i)).getAtoPessoal().getDescricaoLotacao(),
                    ((Contratacao) list.get(i)).getNumeroCarteiraTrabalho(),
                    ((Contratacao) list.get(i)).getNumeroSerieCarteiraTrabalho(),
                    codigoTipoEdital,
                    numeroLegislacao,
                    numeroInscricaoAprovado,
                    ((Contratacao) list.get(i)).getDescricaoCargoAnteriorOcupado(),
                    ((Contratacao) list.get(i)).getDataDesligamentoCargoAnterior(),
                    vlVencimento,
                    tpAto,
                    dtAto,
                    descrHabilitacaoEscolaridade,
                    dtLaudoSaude,
                    indicativoAptidao,
                    indicativoAcumulacaoCargo,
                    nomeCargoAcumulado,
                    codigoEsferaCargoAcumulado,
                    descrCargaHoraria,
                    qtdeCargaHoraria,
                    indicativoQuitacaoEleitoral,
                    dtDeclaracaoBens,
                    indicativoParecerCtInternoFavoravel
                    ));

            // Clearing these stops the next hiring, if it has no exam result, from reusing this
            // row's exam values.
            codigoTipoEdital = null;
            numeroLegislacao = null;
            numeroInscricaoAprovado = null;

        }

        Map parameters = new HashMap();
        parameters.put("ReportTitle", "Contratação");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Uses the first ten characters and characters 10 to 15 of the formatted current time, so
		// that text must be at least 16 characters long.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" +
										dataHoraAtual.substring(10,16));
		// Turns the year-month competence into month/year, e.g. 202403 becomes "03/2024"; a value
		// with fewer than six digits throws here.
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" +
										strCompetencia.substring(0,4));

        InputStream is = null;
		// If the logo file in the working directory cannot be opened, the error is swallowed and
		// logo_image is stored as null.
		try{ is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");}
        catch(Exception e){}
        parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(getSessionID(),
				getIdentificadorUnidadeGestora());

		try {
			return rGen.gerarRelatorio("RelatorioContratacao", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}

	}

	/**
	 * Wraps the report, which may be null, in a RetornoOKRelatorio together with the fixed code
	 * 6904L.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia){
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));
	}

	/**
	 * Lazily builds the DAO with this object's session ID and returns the same instance on later
	 * calls.
	 */
	public ContratacaoDAO getInstanceContratacaoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceContratacaoDAO == null)
			instanceContratacaoDAO = new ContratacaoDAO(super.getSessionID());

		return instanceContratacaoDAO;
	}
}

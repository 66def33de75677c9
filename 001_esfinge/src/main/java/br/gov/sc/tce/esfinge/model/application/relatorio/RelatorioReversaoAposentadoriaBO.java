/*
 * Builds a JasperReports print of retirement reversals (ReversaoAposentadoria) for a competencia
 * and this BO's unit, and can also display it in a Swing window. geraRelatorio returns
 * getRelatorio's print wrapped for callers. relatorio() instead fetches the released competencia
 * itself and hands the result to RelatorioPreview, whose constructor opens the viewer.
 * getRelatorio loads records through a lazily created DAO and closes the Hibernate session. It
 * then flattens each record into a RelatorioReversaoAposentadoria row and passes the rows and
 * parameters to RelatorioGenerator under the template name "RelatorioReversaoAposentadoria".
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria.ReversaoAposentadoriaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioReversaoAposentadoria;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class RelatorioReversaoAposentadoriaBO extends SfingeBusinessBO implements IGeradorRelatorio {

    private ReversaoAposentadoriaDAO instanciaReversaoAposentadoriaDAO = null;
    /**
     * Rows given to the generator; each getRelatorio call appends one entry per loaded record at
     * position i.
     */
    private List detalhesRelatorio = new ArrayList();
    private List listaDeReversaoAposentadoria = new ArrayList();
    /**
     * Set only by relatorio(), from the released competencia, before the report is built.
     */
    private long competencia = 0;
    /**
     * Replaced by a new map on every getRelatorio call that gets past the query.
     */
    private Map parametrosRelatorio = null;

    public RelatorioReversaoAposentadoriaBO(String sessionID, int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Loads the retirement reversals of the given competencia for this unit and builds the report.
     * Returns null if the query or the generator throws.
     */
    private JasperPrint getRelatorio(long competencia) {
	try {
	    // On a DAO error the exception is printed and no report is returned.
	    listaDeReversaoAposentadoria = getIntanciaReversaoAposentadoriaDAO().getLstReversaoAposentadoriaPorCompetencia(competencia,
		    getIdentificadorUnidadeGestora());

	} catch (SfingeApplicationException e) {
	    System.out.println(new StringBuffer("e ").append(e).toString());
	    return null;
	} catch (SfingeHibernateException e1) {
	    System.out.println(new StringBuffer("e1 ").append(e1).toString());
	    return null;
	} finally {
	    try {
		// Always runs after the query, successful or not, and before the rows are built; failures
		// while closing are ignored.
		super.closeHibernateSession();
	    } catch (Exception e) {
	    }
	}

	ReversaoAposentadoria reversaoAposentadoria = null;
	// Each row takes the act's number, cargo start date and publication date, the legal basis, and
	// the retirement's own act number. It also takes the servant's matricula, the cargo codes and
	// vencimento group/reference/level. The habilitação and the salary value, formatted by
	// Util.formataCurrency, complete the row.
	for (int i = 0; i < listaDeReversaoAposentadoria.size(); i++) {
	    reversaoAposentadoria = (ReversaoAposentadoria) listaDeReversaoAposentadoria.get(i);

	    detalhesRelatorio.add(
		    i,
		    new RelatorioReversaoAposentadoria(
			    //Ato Pessoal
			    reversaoAposentadoria.getAtoPessoal().getNumeroAto(),
			    reversaoAposentadoria.getAtoPessoal().getDataInicioVigenciaCargo(),
			    reversaoAposentadoria.getAtoPessoal().getDataPublicacao(),
			    reversaoAposentadoria.getDescricaoFundamentoLegal(),
			    // Aposentadoria
			    reversaoAposentadoria.getAposentadoria().getAtoPessoal().getNumeroAto(),
			    // Servidor
			    reversaoAposentadoria.getAtoPessoal().getServidor().getNumeroMatricula(),
			    // Cargo
			    reversaoAposentadoria.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro(),
			    reversaoAposentadoria.getAtoPessoal().getCargo().getCodigoCargo(),
			    reversaoAposentadoria.getAtoPessoal().getCargo().getDataInicioVigenciaCargo(),
			    // Vencimento
			    reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoGrupo(),
			    reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoReferencia(),
			    reversaoAposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoNivel(),
			    // Reversão
			    reversaoAposentadoria.getDescricaoHabilitacao(),
			    Util.formataCurrency(reversaoAposentadoria.getValorVencimento())));
	}

	// Holds title, timestamp, competencia and logo. The competencia needs at least six digits or
	// substring throws; for example 202405 is shown as "05/2024".
	parametrosRelatorio = new HashMap();
	parametrosRelatorio.put("ReportTitle", "Revers\u00e3o Aposentadoria");
	String dataHora = Util.formataDataHora(new java.util.Date());
	// The key is spelled dataHoraAtual with a single-space separator here, and keys must match the
	// template's parameter names.
	parametrosRelatorio.put("dataHoraAtual",
		new StringBuffer(dataHora.substring(0, 10)).append(" -").append(dataHora.substring(10, 16)).toString());
	// competencia no formato AAAAMM, exibida como MM/AAAA
	parametrosRelatorio.put(
		"competencia",
		new StringBuffer(Long.toString(competencia).substring(4, 6)).append("/").append(Long.toString(competencia).substring(0, 4)).toString());
	InputStream is = null;

	// A logo.jpg missing from the working directory leaves is null, so logo_image maps to null.
	try {
	    is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).append("/logo.jpg").toString());
	} catch (Exception ex) {
	}

	parametrosRelatorio.put("logo_image", is);

	RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	try {
	    // Returns null after printing the exception if generation fails.
	    return relatorio.gerarRelatorio("RelatorioReversaoAposentadoria", parametrosRelatorio, detalhesRelatorio);
	} catch (RelatrioException ex) {
	    System.out.println(ex);
	    return null;
	}
    }

    /**
     * Creates the DAO with this BO's session ID on first call and returns the cached instance
     * afterwards.
     */
    private ReversaoAposentadoriaDAO getIntanciaReversaoAposentadoriaDAO() throws SfingeApplicationException, SfingeHibernateException {
	if (instanciaReversaoAposentadoriaDAO == null) {
	    instanciaReversaoAposentadoriaDAO = new ReversaoAposentadoriaDAO(super.getSessionID());
	}
	return instanciaReversaoAposentadoriaDAO;
    }

    // Gera o relatorio e o exibe em uma janela de visualizacao
    public void relatorio() {
	// Uses the released competencia, the one the report screen proposes, rather than a parameter.
	try {
	    // Any failure here prints the exception and returns before a report is built or a window
	    // opened.
	    competencia = getInstanceCompetencia().getCompetenciaLiberada();
	} catch (Exception e) {
	    System.out.println(e);
	    return;
	}
	// Constructing RelatorioPreview alone opens the window, since its constructor builds and shows
	// the frame.
	RetornoOKRelatorio retorno = new RetornoOKRelatorio(1, getRelatorio(competencia));
	RelatorioPreview previa = new RelatorioPreview(retorno);
    }

    /**
     * Wraps a JasperPrint in a JRViewer inside a JFrame sized to the screen.
     */
    public class RelatorioPreview

    {

	private JasperPrint jPrint = null;

	private JFrame frame = null;

	/**
	 * Prints the return, keeps its JasperPrint, builds the frame through init, then shows it.
	 */
	public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio) {
	    System.out.println(new StringBuffer("retornoOKRelatrio ").append(retornoOKRelatrio).toString());
	    this.jPrint = retornoOKRelatrio.getJasperPrint();
	    this.init();
	    frame.show();
	}

	public void init()

	{

	    try

	    {

		JRViewer view = new JRViewer(jPrint);
		frame = new JFrame();
		frame.getContentPane().add(view);
		frame.setSize(getScreenSize());

		// Closing this window ends the whole JVM, not just the viewer.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	    }

	    catch (Exception e)

	    {

		// Any exception while building the viewer is only printed.
		e.printStackTrace();

	    }

	}

	public Dimension getScreenSize() {

	    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	    // Reduces height by 25 pixels; a 1920x1080 screen gives a 1920x1055 frame.
	    dim.setSize(dim.getWidth(), dim.getHeight() - 25);

	    return dim;
	}

    }

    /**
     * Wraps the print, or null when loading or generating failed, with code 6904.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia) {
	return new RetornoOKRelatorio(6904, getRelatorio(competencia));

    }
}

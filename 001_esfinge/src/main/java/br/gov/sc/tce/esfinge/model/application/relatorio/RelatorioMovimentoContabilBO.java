/*
 * Builds the accounting-movement report for one competence period of the current management unit.
 * gerarRelatorio uses the period and isUGMunicipal() to pick one of two DAOs and a matching report
 * template. It maps every loaded record into a RelatorioMovimentoContabil row with month and
 * currency text, then passes the rows to RelatorioGenerator with title, timestamp, period and logo
 * parameters. The DAOs are created lazily and kept in fields, and the Hibernate session is closed
 * once reading and row building end.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioMovimentoContabil;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioMovimentoContabilBO extends SfingeBusinessBO implements IGeradorRelatorio {

    /**
     * Created on the first call to its getter and reused for later calls on this instance.
     */
    MovimentoContabilDAO instanceMovimentoContabilDAO;

    MovimentoContabilPUDAO instanceMovimentoContabilPUDAO;

    /**
     * Report rows, stored at the same index as their source record in list and handed to the
     * generator as its data.
     */
    private List data = new ArrayList();

    /**
     * Raw records from whichever DAO was chosen: MovimentoContabilPlanoUnico objects in one
     * branch, MovimentoContabil objects in the other.
     */
    private List list = new ArrayList();

    /**
     * This field and the ones below hold values for the current row only; each iteration
     * overwrites the ones its branch reads before the row is built.
     */
    private int anoCriacaoContaContabil = 0;

    private String codigoContaContabil = null;

    private int tipoMovimentoContabil = 0;

    private String anoMesCompetencia = null;

    private double valorDebito = 0;

    private double valorCredito = 0;

    long competencia;

    private String strAnoMesCompetencia;

    private String strValorDebito;

    private String strValorCredito;

    private String contaCorrente;

    public RelatorioMovimentoContabilBO(String sessionID,
	    int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Returns null when reading fails or the generator throws RelatrioException; competencia is
     * handled as a six-digit yyyymm number, e.g. 200801 is shown as "01/2008".
     */
    public JasperPrint gerarRelatorio(long competencia) {
	String arquivoRelatorio = "";
	try {

	    // Periods from 200801 onward for a unit where isUGMunicipal() holds use the plano unico
	    // DAO and template; 200712, for example, always takes the other branch.
	    if (competencia >= 200801 && isUGMunicipal()) {
		list = this.getInstanceMovimentoContabilPUDAO()
			.getListMovimentoContabil(competencia,
				this.getIdentificadorUnidadeGestora());
		arquivoRelatorio = "RelatorioMovimentoContabilPU";
	    } else {
		list = this.getInstanceMovimentoContabilDAO()
			.getListMovimentoContabil(competencia,
				this.getIdentificadorUnidadeGestora());
		arquivoRelatorio = "RelatorioMovimentoContabil";
	    }

	    // Six minimum integer digits and no grouping turn anoMes into a plain digit string, e.g.
	    // 202403 into "202403", so the substrings below can split year and month.
	    NumberFormat n = java.text.DecimalFormat.getInstance();
	    n.setMinimumIntegerDigits(6);
	    n.setGroupingUsed(false);

	    for (int i = 0; i < list.size(); i++) {
		// The same test is repeated for each row so the cast matches the element type that the
		// chosen DAO returned.
		if (competencia >= 200801 && isUGMunicipal()) {

		    // When a codigoContaReceitaDespesa is present, its formatted form is shown instead of
		    // the plano unico account code.
		    if ((((MovimentoContabilPlanoUnico) list.get(i))
			    .getCodigoContaReceitaDespesa()) != null) {
			this.codigoContaContabil = (((MovimentoContabilPlanoUnico) list
				.get(i)).getCodigoContaReceitaDespesaFormatada());
		    } else {
			this.codigoContaContabil = (((MovimentoContabilPlanoUnico) list
				.get(i)).getContaContabilPlanoUnico()
				.getCodigoFormatado());
		    }

		    this.tipoMovimentoContabil = (((MovimentoContabilPlanoUnico) list
			    .get(i)).getTipoMovimentoContabil()
			    .getCodigotipomovimentocontabil());
		    this.anoMesCompetencia = n
			    .format(((MovimentoContabilPlanoUnico) list.get(i))
				    .getAnoMes());
		    this.valorDebito = (((MovimentoContabilPlanoUnico) list
			    .get(i)).getValorDebito());
		    this.valorCredito = (((MovimentoContabilPlanoUnico) list
			    .get(i)).getValorCredito());
		    this.contaCorrente = (((MovimentoContabilPlanoUnico) list
			    .get(i)).getContaCorrente());
		    // Reorders the padded yyyymm text to mm/yyyy, e.g. "202403" becomes "03/2024".
		    this.strAnoMesCompetencia = new StringBuffer()
			    .append(String.valueOf(this.anoMesCompetencia)
				    .substring(4, 6)).append("/").append(
				    String.valueOf(this.anoMesCompetencia)
					    .substring(0, 4)).toString();
		    this.strValorDebito = Util
			    .formataCurrency(this.valorDebito);
		    this.strValorCredito = Util
			    .formataCurrency(this.valorCredito);

		} else {
		    this.anoCriacaoContaContabil = (((MovimentoContabil) list
			    .get(i)).getContacontabil().getDataanocriacao());
		    this.codigoContaContabil = (((MovimentoContabil) list.get(i))
			    .getContacontabil().getCodigoconta());
		    this.tipoMovimentoContabil = (((MovimentoContabil) list
			    .get(i)).getTipomovimentocontabil()
			    .getCodigotipomovimentocontabil());
		    this.anoMesCompetencia = n
			    .format(((MovimentoContabil) list.get(i)).getAnomes());
		    this.valorDebito = (((MovimentoContabil) list.get(i))
			    .getValordebito());
		    this.valorCredito = (((MovimentoContabil) list.get(i))
			    .getValorcredito());
		    this.strAnoMesCompetencia = new StringBuffer()
			    .append(String.valueOf(this.anoMesCompetencia)
				    .substring(4, 6)).append("/").append(
				    String.valueOf(this.anoMesCompetencia)
					    .substring(0, 4)).toString();
		    this.strValorDebito = Util
			    .formataCurrency(this.valorDebito);
		    this.strValorCredito = Util
			    .formataCurrency(this.valorCredito);
		}
		data.add(
				i,
				new RelatorioMovimentoContabil(
					this.anoCriacaoContaContabil,
					this.codigoContaContabil,
					this.tipoMovimentoContabil,
					this.strAnoMesCompetencia, this.strValorDebito,
					this.strValorCredito, this.contaCorrente));

	    }
	} catch (SfingeApplicationException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.err.println(e);
	    // The finally block still runs, so the session is closed before null is returned.
	    return null;
	} catch (SfingeHibernateException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.err.println(e);
	    return null;
	} finally {
	    try {
		// Runs after the read and after all rows are built, whether or not reading failed; an
		// error while closing is swallowed so it cannot replace the result.
		this.closeHibernateSession();
	    } catch (Exception e1) {
		// nada para fazer
	    }
	}

	Map parameters = new HashMap();

	String titulo = "Movimento Contábil";

	parameters.put("ReportTitle", titulo);

	// The header joins the first ten characters of the formatted timestamp, the text "  -", and
	// characters 10 to 15, so the formatted string must be at least 16 characters long.
	String dataHoraAtual = Util.formataDataHora(new java.util.Date());

	parameters
		.put("DataHoraAtual", new StringBuffer().append(
			dataHoraAtual.substring(0, 10)).append("  -").append(
			dataHoraAtual.substring(10, 16)).toString());

	// The same split as in the rows: 200801 becomes "01/2008", and a number shorter than six
	// digits makes substring throw.
	String strCompetencia = Long.toString(competencia);

	parameters.put("competencia", new StringBuffer().append(
		strCompetencia.substring(4, 6)).append("/").append(
		strCompetencia.substring(0, 4)).toString());

	// If logo.jpg in the working directory cannot be opened, the stream stays null and null is
	// passed as logo_image.
	InputStream is = null;
	try {
	    is = new FileInputStream(new StringBuffer()
		    .append(System.getProperty("user.dir")).append("/logo.jpg")
		    .toString());
	} catch (Exception e) {
	    // nao preciso tratar a exceção
	}
	parameters.put("logo_image", is);

	RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),
		super.getIdentificadorUnidadeGestora());
	try {
	    // arquivoRelatorio holds the template name chosen by the branch above.
	    return rGen.gerarRelatorio(arquivoRelatorio, parameters, data);
	} catch (RelatrioException e) {
	    System.err.println(e);
	}

	return null;
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
	// Passes the print on even when it is null, so a failed report still yields a
	// RetornoOKRelatorio.
	return new RetornoOKRelatorio(6904L, this.gerarRelatorio(competencia));
    }

    /**
     * Declares the exceptions that gerarRelatorio catches, so a failure while creating the DAO
     * also ends in a null report.
     */
    public MovimentoContabilDAO getInstanceMovimentoContabilDAO()
	    throws SfingeApplicationException, SfingeHibernateException {
	if (this.instanceMovimentoContabilDAO == null) {
	    this.instanceMovimentoContabilDAO = new MovimentoContabilDAO(super
		    .getSessionID());
	}
	return this.instanceMovimentoContabilDAO;
    }

    public MovimentoContabilPUDAO getInstanceMovimentoContabilPUDAO()
	    throws SfingeApplicationException, SfingeHibernateException {
	if (this.instanceMovimentoContabilPUDAO == null) {
	    this.instanceMovimentoContabilPUDAO = new MovimentoContabilPUDAO(
		    super.getSessionID());
	}
	return this.instanceMovimentoContabilPUDAO;
    }

}

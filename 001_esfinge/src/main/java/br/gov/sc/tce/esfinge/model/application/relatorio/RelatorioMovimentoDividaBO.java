/*
 * Builds the debt-movement report for one competence period of the current management unit.
 * gerarRelatorio reads MovimentoDivida records through a lazily created MovimentoDividaDAO and
 * then closes the Hibernate session. It maps each record to a RelatorioMovimentoDivida row with
 * contract number, date, movement type and formatted amount. The rows go to RelatorioGenerator
 * with header parameters, and geraRelatorio wraps the outcome for callers.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida.MovimentoDividaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioMovimentoDivida;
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

public class RelatorioMovimentoDividaBO extends SfingeBusinessBO implements
	IGeradorRelatorio {

    /**
     * Created on the first call to its getter and reused for later calls on this instance.
     */
    private MovimentoDividaDAO instanceMovimentoDividaDAO;

    private List data = new ArrayList();

    private List list = new ArrayList();

    private String numeroContrato = null;

    private Date dataMovimento = null;

    private int tipoMovimentoDivida = 0;

    private String valorMovimentacao = null;

    public RelatorioMovimentoDividaBO(String sessionID,
	    int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * competencia is handled as a six-digit yyyymm number: 202403 appears as "03/2024" in the
     * header, and a shorter value makes substring throw.
     */
    public JasperPrint gerarRelatorio(long competencia) {
	// If the read fails, no report is generated and null is returned.
	try {
	    list = this.getInstanceMovimentoDividaDAO()
		    .getMovimentoDividaCompetencia(competencia,
			    this.getIdentificadorUnidadeGestora());
	} catch (SfingeApplicationException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.out.println(e.getMessage());
	    return null;
	} catch (SfingeHibernateException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.out.println(e.getMessage());
	    return null;
	} finally {
	    try {
		// Runs before the early returns and before the loop below, so rows are built from records
		// already loaded; errors while closing are ignored.
		this.closeHibernateSession();
	    } catch (Exception e1) {
		// nada para fazer
	    }
	}

	MovimentoDivida movimentoDivida = null;

	// Each record yields one row at the same index, and each record needs a divida and a tipo de
	// movimento because both are dereferenced directly.
	for (int i = 0; i < list.size(); i++) {
	    movimentoDivida = ((MovimentoDivida) list.get(i));
	    this.numeroContrato = movimentoDivida.getDivida()
		    .getNumerocontratodivida();
	    this.dataMovimento = movimentoDivida.getDataMovimento();
	    this.tipoMovimentoDivida = movimentoDivida.getTipomovimentodivida()
		    .getCodigotipomovimentodivida();
	    this.valorMovimentacao = (br.gov.sc.tce.esfinge.common.Util
		    .formataCurrency(movimentoDivida.getValorMovimentacao()));
	    data.add(i, new RelatorioMovimentoDivida(this.numeroContrato,
		    this.dataMovimento, this.tipoMovimentoDivida,
		    this.valorMovimentacao));
	}

	Map parameters = new HashMap();
	parameters.put("ReportTitle", "Movimento Dívida");

	// The formatted timestamp must be at least 16 characters, since characters 0 to 9 and 10 to 15
	// are joined with "  -".
	String dataHoraAtual = Util.formataDataHora(new java.util.Date());

	String strCompetencia = Long.toString(competencia);

	parameters
		.put("DataHoraAtual", new StringBuffer().append(
			dataHoraAtual.substring(0, 10)).append("  -").append(
			dataHoraAtual.substring(10, 16)).toString());

	parameters.put("competencia", new StringBuffer().append(
		strCompetencia.substring(4, 6)).append("/").append(
		strCompetencia.substring(0, 4)).toString());

	// If the logo file cannot be opened, the stream stays null and null is passed as logo_image.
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
	    return rGen
		    .gerarRelatorio("RelatorioMovimentoDivida", parameters,
			    data);
	} catch (RelatrioException e) {
	    // A generator failure is printed, and the method then falls through to return null.
	    System.out.println(e.getMessage());
	}

	return null;
    }

    public MovimentoDividaDAO getInstanceMovimentoDividaDAO()
	    throws SfingeApplicationException, SfingeHibernateException {
	// Declares the exceptions that gerarRelatorio catches around this call, so a failure while
	// creating the DAO gives a null report.
	if (this.instanceMovimentoDividaDAO == null) {
	    this.instanceMovimentoDividaDAO = new MovimentoDividaDAO(super
		    .getSessionID());
	}
	return this.instanceMovimentoDividaDAO;
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
	// The print is wrapped as it is, even when it is null.
	return new RetornoOKRelatorio(6904L, this.gerarRelatorio(competencia));
    }
}

/*
 * Builds the commitment-payment report for one competence period of the current management unit.
 * gerarRelatorio loads PagamentoEmpenho records through a lazily created PagamentoEmpenhoDAO and
 * then closes the Hibernate session. Each record's empenho, subempenho, bank and date fields, plus
 * its formatted amount, are copied into a RelatorioPagamentoEmpenho row. The rows go to
 * RelatorioGenerator with title, timestamp, period and logo parameters under the
 * RelatorioPagamentoEmpenho template, and geraRelatorio wraps the outcome for callers.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioPagamentoEmpenho;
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

import net.sf.hibernate.HibernateException;
import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioPagamentoEmpenhoBO extends SfingeBusinessBO implements
	IGeradorRelatorio {

    /**
     * Created on the first call to its getter and reused for later calls on this instance.
     */
    PagamentoEmpenhoDAO instancePagamentoEmpenhoDAO;

    /**
     * Rows handed to the generator, each stored at the same index as its source record in list.
     */
    private List data = new ArrayList();

    private List list = new ArrayList();

    /**
     * This field and the ones below hold values for the current row only and are overwritten on
     * every iteration before the row is built.
     */
    private int unidadeOrcamentaria = 0;

    private long numeroEmpenho = 0;

    private Date dataPagamento = null;

    private long numeroSubempenho = 0;

    private int tipoRecursoAntecipado = 0;

    private int numeroOrdemBancaria = 0;

    private double valorPagamento = 0;

    private Date dataExigibilidade = null;

    private Date dataPublicacaoJustificativa = null;

    private Date dataPrazoFinalPrestacaoContas = null;

    private int codigoBanco = 0;

    private int codigoAgencia = 0;

    private String numeroContaBancariaPagadora = null;

    private String strValorPagamento;

    public RelatorioPagamentoEmpenhoBO(String sessionID,
	    int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * competencia is handled as a six-digit yyyymm number: 202403 is shown as "03/2024" in the
     * header, and a shorter value makes substring throw.
     */
    public JasperPrint gerarRelatorio(long competencia) {
	// HibernateException is also caught here; any read failure is printed and no report is
	// produced (null).
	try {
	    list = this.getInstancePagamentoEmpenhoDAO().getListPagamentoEmpenho(competencia,
		    this.getIdentificadorUnidadeGestora());
	} catch (SfingeApplicationException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.err.println(e);
	    return null;
	} catch (SfingeHibernateException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.err.println(e);
	    return null;
	} catch (HibernateException e) {
	    // falha ao ler os dados: o relatorio nao e gerado
	    System.err.println(e);
	    return null;
	} finally {
	    try {
		// Closes the session whether the read succeeded or not, and before any early return takes
		// effect; the loop below then works only on records already loaded.
		this.closeHibernateSession();
	    } catch (Exception e1) {
		// nada para fazer
	    }
	}

	for (int i = 0; i < list.size(); i++) {

	    // Every payment must carry an empenho, because its unit and number are read without a null
	    // check.
	    this.unidadeOrcamentaria = (((PagamentoEmpenho) list.get(i)).getEmpenho()
		    .getCodigoUnidadeOrcamentaria());
	    this.numeroEmpenho = (((PagamentoEmpenho) list.get(i)).getEmpenho()
		    .getNumeroEmpenho());
	    this.dataPagamento = (((PagamentoEmpenho) list.get(i)).getDataPagamento());

	    // A payment without a subempenho is shown with number 0.
	    if ((((PagamentoEmpenho) list.get(i)).getSubempenho()) != null) {
		this.numeroSubempenho = (((PagamentoEmpenho) list.get(i)).getSubempenho()
			.getNumeroSubempenho());
	    } else {
		this.numeroSubempenho = 0;
	    }

	    // Likewise, a payment without a tipoRecursoAntecipado is shown with 0.
	    if ((((PagamentoEmpenho) list.get(i)).getTipoRecursoAntecipado()) != null) {
		this.tipoRecursoAntecipado = (((PagamentoEmpenho) list.get(i))
			.getTipoRecursoAntecipado().getTipoRecursoAntecipado());
	    } else {
		this.tipoRecursoAntecipado = 0;
	    }

	    this.numeroOrdemBancaria = ((PagamentoEmpenho) list.get(i))
		    .getNumeroOrdemBancaria();
	    this.valorPagamento = (((PagamentoEmpenho) list.get(i)).getValorPagamento());
	    this.dataExigibilidade = (((PagamentoEmpenho) list.get(i)).getDataExigibilidade());
	    this.dataPublicacaoJustificativa = (((PagamentoEmpenho) list.get(i))
		    .getDataPublicacaoJustificativa());
	    this.dataPrazoFinalPrestacaoContas = (((PagamentoEmpenho) list.get(i))
		    .getDataPrazoFinalPrestacaoContas());
	    this.codigoBanco = ((PagamentoEmpenho) list.get(i)).getCodigoBanco();
	    this.codigoAgencia = ((PagamentoEmpenho) list.get(i)).getCodigoAgencia();
	    this.numeroContaBancariaPagadora = (((PagamentoEmpenho) list.get(i))
		    .getNumeroContaBancariaPagadora());
	    // Only the payment amount is turned into text; the dates and codes go into the row as
	    // their own types.
	    this.strValorPagamento = Util.formataCurrency(this.valorPagamento);

	    data.add(i, new RelatorioPagamentoEmpenho(this.unidadeOrcamentaria,
		    this.numeroEmpenho, this.dataPagamento,
		    this.numeroSubempenho, this.tipoRecursoAntecipado,
		    this.numeroOrdemBancaria, this.strValorPagamento,
		    this.dataExigibilidade, this.dataPublicacaoJustificativa,
		    this.dataPrazoFinalPrestacaoContas, this.codigoBanco,
		    this.codigoAgencia, this.numeroContaBancariaPagadora));
	}

	Map parameters = new HashMap();
	String titulo = "Pagamento Empenho";

	parameters.put("ReportTitle", titulo);

	// The formatted timestamp must be at least 16 characters, since characters 0 to 9 and 10 to 15
	// are joined with "  -".
	String dataHoraAtual = Util.formataDataHora(new java.util.Date());

	parameters
		.put("DataHoraAtual", new StringBuffer().append(
			dataHoraAtual.substring(0, 10)).append("  -").append(
			dataHoraAtual.substring(10, 16)).toString());

	String strCompetencia = Long.toString(competencia);

	parameters.put("competencia", new StringBuffer().append(
		strCompetencia.substring(4, 6)).append("/").append(
		strCompetencia.substring(0, 4)).toString());

	// If the logo cannot be opened, the stream stays null and null is passed as logo_image.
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
	    return rGen.gerarRelatorio("RelatorioPagamentoEmpenho",
		    parameters, data);
	} catch (RelatrioException e) {
	    // A generator failure is printed, and the method then returns null.
	    System.err.println(e);
	}

	return null;
    }

    public RetornoOKRelatorio geraRelatorio(long competencia) {
	// Wraps the print as it is, even when it is null.
	return new RetornoOKRelatorio(6904L, this.gerarRelatorio(competencia));
    }

    public PagamentoEmpenhoDAO getInstancePagamentoEmpenhoDAO()
	    throws SfingeApplicationException, SfingeHibernateException {
	// Created once per instance on the first call; the declared exceptions are the ones
	// gerarRelatorio catches, so a failure here ends in a null report.
	if (this.instancePagamentoEmpenhoDAO == null) {
	    this.instancePagamentoEmpenhoDAO = new PagamentoEmpenhoDAO(super
		    .getSessionID());
	}
	return this.instancePagamentoEmpenhoDAO;
    }

}

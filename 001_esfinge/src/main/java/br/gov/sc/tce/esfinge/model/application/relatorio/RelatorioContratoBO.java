/*
 * Builds the "Contrato" report for one competence period and management unit. gerarRelatorio
 * empties the row list, loads the contracts through a lazily created ContratoDAO and closes the
 * Hibernate session. It then turns each Contrato into a RelatorioContrato row, with the document
 * number formatted by person type and the money values formatted as currency. The rows go to
 * RelatorioGenerator with title, timestamp, period and logo parameters. Per-row values pass
 * through instance fields that are cleared after each row, and a failure in the lookup or the
 * generator prints the message and returns null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioContrato;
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

public class RelatorioContratoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	/**
	 * Created on first use by getInstanceContratoDAO and reused afterwards.
	 */
	private ContratoDAO instanceContratoDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	private long competencia;
	/**
	 * Contractor's document number for the row being built, formatted according to person type.
	 */
	private String codigoCicContratado = null;
	private String valorContrato = null;
	private String valorGarantiaExecucao = null;
    /**
     * Number of the parent contract, not of this contract; it stays null when there is no parent.
     */
    private String numeroContrato = null;
    private String numeroProcessoLic = null;

	public RelatorioContratoBO(String pSessionID, int identificadorUnidadeGestora) {
		super(pSessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio(long competencia) {

		// A fresh list on each call, so rows from an earlier call on the same object do not reach
		// this report.
		data = new ArrayList();
		try {
			// On a lookup failure the message is printed and no report is produced.
			list = getInstanceContratoDAO().getContratoCompetencia(competencia,
					getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} finally {
			try {
				// Closes the session whether or not the lookup failed; any error while closing is
				// ignored.
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}

        for (int i = 0; i < list.size(); i++) {
        	// Person type 1 is formatted with formataCPF and type 2 with formataCGC; any other
        	// type keeps the plain digits from Long.toString, e.g. 12345 stays "12345".
        	long codigoCic = ((Contrato) list.get(i)).getCodigoCicContratado();
        	codigoCicContratado = Long.toString(codigoCic);
        	if (((Contrato) list.get(i)).getTipoPessoaContratado().getCodigoTipoPessoa() == 1) {
        		codigoCicContratado = Util.formataCPF(codigoCic);
        	} else if (((Contrato) list.get(i)).getTipoPessoaContratado().getCodigoTipoPessoa() == 2) {
        		codigoCicContratado = Util.formataCGC(codigoCic);
        	}
        	valorContrato = Util.formataCurrency(((Contrato) list.get(i)).getValorContrato());

        	valorGarantiaExecucao = Util.formataCurrency(((Contrato) list.get(i)).getValorGarantiaExecucao());
        	// The parent contract and the bidding process are optional; when absent, the field
        	// keeps the null it was reset to at the end of the previous row.
        	if (((Contrato) list.get(i)).getContratoSuperior() != null) {
        		numeroContrato = ((Contrato) list.get(i)).getContratoSuperior().getNumeroContrato();
        	}

            if (((Contrato) list.get(i)).getProcessoLicitatorio() != null) {
  	    		numeroProcessoLic = ((Contrato) list.get(i)).getProcessoLicitatorio().getNumeroProcessoLicitatorio();
  	    	}

                // data is emptied at the start of each call, so index insertion appends.
                data.add(i,
                        new RelatorioContrato(
                                ((Contrato) list.get(i)).getNumeroContrato(),
                                numeroContrato,
                                numeroProcessoLic,
                                ((Contrato) list.get(i)).getDescricaoObjetivo(),
                                ((Contrato) list.get(i)).getNomeResponsavelJuridico(),
								((Contrato) list.get(i)).getTipoPessoaContratado().
                                getCodigoTipoPessoa(),
								codigoCicContratado,
								((Contrato) list.get(i)).getNomeContratado(),
								((Contrato) list.get(i)).getDataAssinatura(),
								((Contrato) list.get(i)).getDataVencimento(),
                                valorContrato,
								((Contrato) list.get(i)).getNumeroAutorizacaoOrgaoEstadual(),
								((Contrato) list.get(i)).getDataAutorizacaoOrgaoEstadual(),
                                valorGarantiaExecucao,
								((Contrato) list.get(i)).getNumeroEmpenho()
                                ));

            // Reset so that optional values from this contract cannot carry over into the next
            // row.
            valorContrato = null;
            codigoCicContratado = null;
            valorGarantiaExecucao = null;
            numeroContrato = null;
            numeroProcessoLic = null;

        }

        Map parameters = new HashMap();
        parameters.put("ReportTitle", "Contrato");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Takes characters 0 to 9 and 10 to 15 of the formatted current time, which therefore
		// needs at least 16 characters.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" +
										dataHoraAtual.substring(10,16));
		// Year-month competence becomes month/year, e.g. 202412 gives "12/2024"; fewer than six
		// digits throws here.
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" +
										strCompetencia.substring(0,4));

        InputStream is = null;
		// A missing or unreadable logo file is ignored, and logo_image is put as null.
		try{ is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");}
        catch(Exception e){}
        parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(getSessionID(),
				getIdentificadorUnidadeGestora());
		
		try {
			// "RelatorioContrato" names the template that the generator fills with parameters and
			// data.
			return rGen.gerarRelatorio("RelatorioContrato", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}

	}

	/**
	 * Wraps the report, which may be null, with the fixed code 6904L.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia){
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));
	}

	/**
	 * Lazily builds the DAO from this object's session ID and returns the same instance on later
	 * calls.
	 */
	public ContratoDAO getInstanceContratoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceContratoDAO == null)
			instanceContratoDAO = new ContratoDAO(super.getSessionID());

		return instanceContratoDAO;
	}
}

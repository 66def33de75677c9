/*
 * Builds the agreement-participant report for one competence and management unit. gerarRelatorio
 * gets the participants from the lazily created ParticipantesConvenioDAO and closes the Hibernate
 * session. It maps each ParticipanteConvenio into a RelatorioParticipanteConvenio row, with the
 * CNPJ, currency and percentage already formatted as text. It then fills the header parameters and
 * hands the template name, parameters and rows to RelatorioGenerator. geraRelatorio is the
 * IGeradorRelatorio entry point; it wraps the resulting JasperPrint, which is null when the lookup
 * or the generation fails, in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio.ParticipantesConvenioDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioParticipanteConvenio;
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
 * Negocios do Relatorio de ParticipantesConvenio
 * 
 *
 */
public class RelatorioParticipanteConvenioBO extends SfingeBusinessBO implements
        IGeradorRelatorio {

	/**
	 * Instancia da classe DAO de ParticipantesConvenio
	 */
	ParticipantesConvenioDAO instanceParticipanteConvenioDAO;
	
    /**
     * Lista para armazenar dados para geracao do relatorio.
     */
	private List data = new ArrayList();
    /**
     * Participants returned by the DAO; replaced by each successful lookup in gerarRelatorio.
     */
    private List list = new ArrayList();
    /**
     * Scratch values for the row being built; each loop pass overwrites them before the row object
     * is created, so they carry no meaning between rows or calls.
     */
    private String numeroConvenio = null;
    private long codigoCnpjParticipante = Long.valueOf("0").longValue();
    private int tipoParticipacao = 0;
    private String  nomeParticipante = null;
    private double valorParticipacao = 0.00;
    private double valorPercentualParticipacao = 0.00;
    long competencia;
    private String strCodigoCnpjParticipante;
    private String strValorParticipacao;
    private String strValorPercentualParticipacao;

    public RelatorioParticipanteConvenioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		
	}

    /**
     * Metodo que ira gerar o relatorio correspondente com o nome
     * 
     * @param competencia competencia vinda fromulario
     * @return JasperPrint ParticipanteConvenio
     */
    public JasperPrint gerarRelatorio(long competencia) {		
		try {

            // Any application or Hibernate failure is printed and turned into a null return, so no
            // report is built from an empty or previous list.
            list = getInstanceParticipanteConvenioDAO().
                            getListParticipantesConvenio(competencia, 
                                                         getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		} finally {
			// Errors while closing the session are swallowed, so they cannot replace the early
			// null return or discard the list already fetched.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}
        // Rows are inserted at the loop index, so on a fresh list they keep the DAO's order. Every
        // element is cast to ParticipanteConvenio, and its agreement and participation type are
        // dereferenced, so a null association raises an exception this method does not catch.
        for (int i = 0; i < list.size(); i++) {
            numeroConvenio = ((ParticipanteConvenio) list.get(i))
                             .getConvenio().getNumeroConvenio();
            codigoCnpjParticipante = ((ParticipanteConvenio) list.get(i))
                                     .getCodigoCnpjParticipante();
            tipoParticipacao = ((ParticipanteConvenio) list.get(i))
                               .getTipoParticipacaoConvenio().getCodigoTipoParticipacaoConvenio();
            nomeParticipante = ((ParticipanteConvenio) list.get(i))
                               .getNomeParticipante();
            valorParticipacao = ((ParticipanteConvenio) list.get(i))
                                .getValorParticipacao();
            valorPercentualParticipacao = ((ParticipanteConvenio) list.get(i))
                                     .getValorPercentualParticipacao();
            // The numeric CNPJ and the two doubles become display strings here; the report row
            // receives text, not the raw numbers, for these three columns.
            strCodigoCnpjParticipante = Util.formataCGC(codigoCnpjParticipante);
            strValorParticipacao = Util.formataCurrency(valorParticipacao);
            strValorPercentualParticipacao = Util.formataDouble(valorPercentualParticipacao);
            data.add(i, 
                     new RelatorioParticipanteConvenio(numeroConvenio,
                                               strCodigoCnpjParticipante,
                                               tipoParticipacao, 
                                               nomeParticipante,
                                               strValorParticipacao, 
                                               strValorPercentualParticipacao));
        }
        
        // Header parameters, read by the Jasper template through these keys.
        Map parameters = new HashMap();

        String titulo = "Participante Convênio";
        parameters.put("ReportTitle", titulo);

        // The header keeps the first ten characters, then a double-space dash, then characters 10
        // to 15. If the formatted text were "05/03/2024 14:30:15", the value would be "05/03/2024
        // - 14:30". Formatted text shorter than 16 characters throws.
        String dataHoraAtual = Util.formataDataHora(new Date());
        parameters.put("DataHoraAtual",
                       new StringBuffer(dataHoraAtual.substring(0, 10)).
                       append("  -").
                       append(dataHoraAtual.substring(10, 16)).
                       toString());

        // Competence is expected as yyyyMM digits, so 202403 becomes "03/2024". A value with fewer
        // than six digits throws StringIndexOutOfBoundsException, which is not caught here.
        String strCompetencia = Long.toString(competencia);
        parameters.put("competencia",
                       new StringBuffer(strCompetencia.substring(4, 6)).
                       append("/").append(strCompetencia.substring(0, 4)).
                       toString());
        // If logo.jpg is missing from the working directory, the failure is ignored and the logo
        // parameter is put as null.
        InputStream is = null;
        try {
            is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).
                                                     append("/logo.jpg").
                                                     toString());
        } catch (Exception e) {
        }
        parameters.put("logo_image",
                       is);

        RelatorioGenerator rGen =
            new RelatorioGenerator(super.getSessionID(),
                                   super.getIdentificadorUnidadeGestora());

        // A RelatrioException is printed and the method falls through to return null.
        try {
            return rGen.gerarRelatorio("RelatorioParticipanteConvenio",
                                       parameters, data);
        } catch (RelatrioException e) {
            System.err.println(e);
        }
        return null;
}
    
    /**
     * Delegates to gerarRelatorio and wraps its result, which may be null, with the fixed code
     * 6904.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia) {
        return new RetornoOKRelatorio(6904L,
                                       gerarRelatorio(competencia));
    }
    
	/**
	 * Metodo que ira retornar instancia para o DAO.
	 *
	 * @return ParticipantesConvenioDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ParticipantesConvenioDAO getInstanceParticipanteConvenioDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Created on first use with this object's session ID and reused by every later call on the
		// same object.
		if (instanceParticipanteConvenioDAO == null) {
			instanceParticipanteConvenioDAO = new ParticipantesConvenioDAO(super.getSessionID());
		}
		return instanceParticipanteConvenioDAO;
	}
}

/*
 * Builds the bidding-participant report for one competence and management unit. getRelatorio loads
 * ParticipanteLicitacao records through the lazily created ParticipanteLicitacaoDAO and closes the
 * Hibernate session. Each record becomes a RelatorioParticipanteLicitacao row: the document number
 * is formatted according to the person type code, and an absent consortium CNPJ is blanked. The
 * method then fills the header parameters and passes the template name, parameters and rows to
 * RelatorioGenerator. geraRelatorio is the IGeradorRelatorio entry point; it wraps the
 * JasperPrint, which is null on a lookup or generation failure, in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioParticipanteLicitacao;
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
 * Negocios do Relatorio de ParticipanteLicitacao
 */
public class RelatorioParticipanteLicitacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	
	/**
	 * Created lazily by getInstanceParticipanteLicitacaoDAO and reused for the life of this
	 * object.
	 */
	private ParticipanteLicitacaoDAO instanceParticipanteLicitacaoDAO;
	
    /**
     * Lista para armazenar dados para geracao do relatorio.
     */
	private List data = new ArrayList();
    /**
     * Records from the last successful lookup; the loop below reads them by index.
     */
    private List list = new ArrayList();
    /**
     * Per-row scratch values, overwritten on each loop pass before the row object is built.
     */
    private String numeroProcessoLicitatorio = null;
    private long tipoPessoa = Long.valueOf("0").longValue();
    private String codigoCicParticipante  = null;
    private int tipoParticipacao = 0;
    private String  nomeParticipante = null;
    private String codigoCnpjConsorcio = null;
    private Date dataValidadeProposta = null;

  

    public RelatorioParticipanteLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		
	}

    /**
     * Metodo que ira gerar o relatorio correspondente com o nome
     * 
     * @param competencia competencia vinda fromulario
     * @return JasperPrint ParticipanteLicitacao 
     */
    public JasperPrint  getRelatorio(long competencia) {		
		try {
            // Application and Hibernate errors are printed and turned into a null return, so no
            // report is built from an empty or previous list.
            list = getInstanceParticipanteLicitacaoDAO().
                            getParticipanteLicitacaoPorCompetencia(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		} finally {
			// Close failures are ignored, so they neither mask the null return nor discard the
			// fetched list.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}
        // Rows are inserted at the loop index, which keeps the DAO's order on a fresh list. A null
        // process, person type or participation type on any record throws, and this method does
        // not catch it.
        for (int i = 0; i < list.size(); i++) {
            numeroProcessoLicitatorio = ((ParticipanteLicitacao) list.get(i)).getProcessoLicitatorio().getNumeroProcessoLicitatorio();
            tipoPessoa = ((ParticipanteLicitacao) list.get(i))
                    .getTipoPessoa().getCodigoTipoPessoa();
            // Type code 1 sends the document number through formataCPF and code 2 through
            // formataCGC. Any other code leaves the number as its plain String.valueOf text, with
            // no formatting.
            if(tipoPessoa == 1){
            codigoCicParticipante = Util.formataCPF(((ParticipanteLicitacao) list.get(i))
                             .getCodigoCicParticipante());
            }
            else if (tipoPessoa == 2){
            	codigoCicParticipante = Util.formataCGC(((ParticipanteLicitacao) list.get(i))
                            .getCodigoCicParticipante());
            }
            else{
            	codigoCicParticipante = String.valueOf(((ParticipanteLicitacao) list.get(i))
                        .getCodigoCicParticipante());
            }
            tipoParticipacao = ((ParticipanteLicitacao) list.get(i))
                               .getTipoParticipacaoLicitacao().getCodigoTipoParticipacao();
            
            nomeParticipante = ((ParticipanteLicitacao) list.get(i))
                               .getNomeParticipante();
            // A consortium CNPJ of 0 is treated as absent and shown as an empty string instead of
            // a formatted zero.
            if(((ParticipanteLicitacao) list.get(i)).getCodigoCnpjConsorcio() == 0)
            	codigoCnpjConsorcio ="";
            else
            	codigoCnpjConsorcio = Util.formataCGC(((ParticipanteLicitacao) list.get(i)).getCodigoCnpjConsorcio());
            
            // The proposal validity date goes to the row as a Date, unformatted, unlike the
            // document numbers above.
            dataValidadeProposta = ((ParticipanteLicitacao) list.get(i))
            	.getDataValidadeProposta();
            
            data.add(i, 
                     new RelatorioParticipanteLicitacao(numeroProcessoLicitatorio,
                                               tipoPessoa, 
                                               codigoCicParticipante,
                                               tipoParticipacao, 
                                               nomeParticipante,
                                               codigoCnpjConsorcio,
                                               dataValidadeProposta));
        }
        
        // Header parameters, read by the template through these keys.
        Map parameters = new HashMap();

        String titulo = "Participante Licitação";
        parameters.put("ReportTitle", titulo);

        // The header keeps the first ten characters, then "  -", then characters 10 to 15. If the
        // formatted text were "05/03/2024 14:30:15", the value would be "05/03/2024  - 14:30".
        // Formatted text shorter than 16 characters throws.
        String dataHoraAtual = Util.formataDataHora(new Date());
        parameters.put("DataHoraAtual",
                       new StringBuffer(dataHoraAtual.substring(0, 10)).
                       append("  -").
                       append(dataHoraAtual.substring(10, 16)).
                       toString());

        // A yyyyMM competence is shown as MM/yyyy, so 202312 becomes "12/2023". Fewer than six
        // digits throws an uncaught StringIndexOutOfBoundsException.
        String strCompetencia = Long.toString(competencia);
        parameters.put("competencia",
                       new StringBuffer(strCompetencia.substring(4, 6)).
                       append("/").append(strCompetencia.substring(0, 4)).
                       toString());
        // A missing logo.jpg in the working directory leaves the logo parameter null instead of
        // failing the report.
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

        // A RelatrioException is printed and the method returns null.
        try {
            return rGen.gerarRelatorio("RelatorioParticipanteLicitacao",
                                       parameters, data);
        } catch (RelatrioException e) {
            System.err.println(e);
        }
        return null;
    }
    
	/**
	 * Metodo que ira retornar instancia para o DAO.
	 *
	 * @return ParticipanteLicitacaoDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ParticipanteLicitacaoDAO getInstanceParticipanteLicitacaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Created on first use with this object's session ID; later calls reuse the same instance.
		if (instanceParticipanteLicitacaoDAO == null) {
			instanceParticipanteLicitacaoDAO = new ParticipanteLicitacaoDAO(super.getSessionID());
		}
		return instanceParticipanteLicitacaoDAO;
	}
    /**
     * Wraps getRelatorio's result, which may be null, with the fixed code 6904.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia) {
        return new RetornoOKRelatorio(6904L,
                                       getRelatorio(competencia));
    }

}

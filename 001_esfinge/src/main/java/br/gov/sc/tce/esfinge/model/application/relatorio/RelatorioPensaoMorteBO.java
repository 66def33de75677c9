/*
 * Builds the death-pension report for one competence and management unit. gerarRelatorio loads
 * PensaoMorte records through the lazily created PensaoMorteDAO and closes the Hibernate session.
 * It flattens each record's act, server, death record and pension value into a
 * RelatorioPensaoMorte row. It then fills the header parameters and passes the template name,
 * parameters and rows to RelatorioGenerator. geraRelatorio is the public IGeradorRelatorio entry
 * point; it wraps the result, which is null on a lookup or generation failure, in a
 * RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte.PensaoMorteDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioPensaoMorte;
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
 * Negocios do Relatorio de Pensao Morte.
 * 
 *
 */
public class RelatorioPensaoMorteBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getIntanciaPensaoMorteDAO and kept for later calls on this object.
	 */
	private PensaoMorteDAO instanciaPensaoMorteDAO = null;
	
	/**
	 * Report rows, one per pension, inserted at the loop index so they follow the DAO's order.
	 */
	private List detalhesRelatorio = new ArrayList();
	
	/**
	 * Pensions from the last successful lookup; the loop casts each element to PensaoMorte.
	 */
	private List listaPensao = new ArrayList();
	
	private long competencia = 0;
	
	/**
	 * Rebuilt on every report: a new map is assigned before any key is put.
	 */
	private Map parametrosRelatorio = null;
	
	//Init - Atributos da Classe PensaoMorte
	private String nrAto = "";
	/**
	 * Per-row scratch values copied from the current PensaoMorte; each loop pass overwrites them
	 * before the row is built.
	 */
	private java.util.Date dtInicioVigenciaAto = null;
	private String nrMatricula = "";
	private java.util.Date dtPublicacaoAto = null;
	private String nrCertidaoObito = "";
	private java.util.Date dtFalecimento = null;
	private String vlGlobalPensao = "";
	private String descrFundamentoLegal = "";
	//Fim - Atributos da Classe PensaoMorte
	
	public RelatorioPensaoMorteBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
     * Gera o relatorio de pensao morte da competencia informada.
     * 
     * @param competencia
     * @return JasperPrint PensaoMorte
     */
    private JasperPrint gerarRelatorio(long competencia) {
		
		try {
			// Lookup errors make the method return null, as report errors do.
			listaPensao = this.getIntanciaPensaoMorteDAO().getListaPensaoMortePorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Close errors are printed but change neither the returned value nor the fetched list.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		PensaoMorte pensaoMorte = null;
		
		// Each record needs an act with a server, and a death record with its own act. A null
		// anywhere in that chain raises a NullPointerException that this method does not catch.
		for ( int i = 0; i < listaPensao.size(); i++) {
			pensaoMorte = (PensaoMorte)listaPensao.get(i);
			nrAto						= pensaoMorte.getAtoPessoal().getNumeroAto();
			dtInicioVigenciaAto			= pensaoMorte.getAtoPessoal().getDataInicioVigenciaCargo();
			nrMatricula					= pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula();
			dtPublicacaoAto				= pensaoMorte.getAtoPessoal().getDataPublicacao();
			nrCertidaoObito				= pensaoMorte.getFalecimento().getNumeroCertidaoObito();
			// The death date is the start-of-validity date of the death record's own act, not a
			// separate field of PensaoMorte.
			dtFalecimento				= pensaoMorte.getFalecimento().getAtoPessoal().getDataInicioVigenciaCargo();
			// Only the pension value is preformatted, as currency text; the dates go into the row
			// as Date objects.
			vlGlobalPensao				= Util.formataCurrency(pensaoMorte.getValorGlobalPensao());
			descrFundamentoLegal		= pensaoMorte.getDescricaoFundamentoLegal();
			
			detalhesRelatorio.add(i, 
								  new RelatorioPensaoMorte(nrAto, 
										  				   dtInicioVigenciaAto, 
										  				   nrMatricula, 
										  				   dtPublicacaoAto, 
										  				   nrCertidaoObito, 
										  				   dtFalecimento, 
										  				   vlGlobalPensao, 
										  				   descrFundamentoLegal));
        }
        
		parametrosRelatorio = new HashMap();

        String titulo = "Pensão Morte";
        parametrosRelatorio.put("ReportTitle", titulo);

        // The header keeps the first ten characters, then a single-space dash, then characters 10
        // to 15 of the formatted date-time. Text shorter than 16 characters throws.
        String dataHoraAtual = Util.formataDataHora(new Date());
        parametrosRelatorio.put("DataHoraAtual",
                       new StringBuffer(dataHoraAtual.substring(0, 10)).
                       append(" -").
                       append(dataHoraAtual.substring(10, 16)).
                       toString());

        // A yyyyMM competence becomes MM/yyyy, so 202401 gives "01/2024". Fewer than six digits
        // throws, and it is not caught here.
        String strCompetencia = Long.toString(competencia);
        parametrosRelatorio.put("competencia",
                       new StringBuffer(strCompetencia.substring(4, 6)).
                       append("/").append(strCompetencia.substring(0, 4)).
                       toString());
        
        // A missing logo.jpg in the working directory leaves the logo parameter null.
        InputStream is = null;
        try {
            is = new FileInputStream(new StringBuffer(System.getProperty("user.dir")).
                                                     append("/logo.jpg").
                                                     toString());
        } catch (Exception e) {
        }
        parametrosRelatorio.put("logo_image",
                       is);

        RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(),
                                   										super.getIdentificadorUnidadeGestora());

        // Generation errors are printed to standard output and the method returns null.
        try {
            return relatorio.gerarRelatorio("RelatorioPensaoMorte",
            								parametrosRelatorio, detalhesRelatorio);
        } catch (RelatrioException e) {
            System.out.println(e);
        }
        return null;
    }
    
    /**
	 * Metodo que ira retornar instancia para o DAO.
	 * 
	 * @return PensaoMorteDAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	private PensaoMorteDAO getIntanciaPensaoMorteDAO()
		throws SfingeApplicationException, SfingeHibernateException {
		if (instanciaPensaoMorteDAO == null) {
			this.instanciaPensaoMorteDAO = new PensaoMorteDAO(super.getSessionID());
		}
		return instanciaPensaoMorteDAO;
	}
    
    /**
     * Public entry point; the private gerarRelatorio is reached only through here, and its result
     * may be null.
     */
    public RetornoOKRelatorio geraRelatorio(long competencia) {
        return new RetornoOKRelatorio(6904L,
                                       gerarRelatorio(competencia));
    }
}

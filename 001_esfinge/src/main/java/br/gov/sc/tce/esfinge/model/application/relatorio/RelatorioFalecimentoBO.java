/*
 * Builds the Falecimento report for one competencia. gerarRelatorio loads the current unit's
 * records through a lazily created FalecimentoDAO and closes the Hibernate session. It flattens
 * each record and its optional ato pessoal, servidor, cargo and vencimento into a
 * RelatorioFalecimento row, then passes the rows and header parameters to RelatorioGenerator under
 * the template RelatorioFalecimento. Most missing nested objects become empty strings, zeros or
 * null dates instead of errors. geraRelatorio wraps the JasperPrint, or null after a handled
 * failure, in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento.FalecimentoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioFalecimento;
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

public class RelatorioFalecimentoBO extends SfingeBusinessBO
                                      implements IGeradorRelatorio {
    private FalecimentoDAO instanceFalecimentoDAO;
    /**
     * Report rows, inserted at the same index as the source record.
     */
    private List data  = new ArrayList();
    private List list  = new ArrayList();
    private long   competencia;
    /**
     * Fields from here down are per-row scratch values, set or reset for each record before its
     * row is built.
     */
    private String indicativoSituacao = null ;
    private Date  dataInicioVigenciaAto = null ;
    private String numeroMatricula = null ;
    private String descricaoCausaMortis = null ;
    private String indicativoSituacaoAtivo = null ;
    private long   codigoTipoQuadro = 0;
    private long   codigoTipoCargo = 0;
    private Date  dataInicioVigenciaCargo = null ;
    private  String codigoGrupo = null ; 
    private String valorRemuneracaoServidor = null ;
    private String codigoReferencia = null ;
    private String codigoNivel =null;
    public RelatorioFalecimentoBO(String sessionID, int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

  
    public JasperPrint gerarRelatorio(long competencia) {
	try {
	    // If the query throws, the message goes to stdout and null is returned.
	    list = getInstanceFalecimentoDAO().getLstFalecimentoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
	} catch (SfingeApplicationException e) {
		System.out.println(e.getMessage());
		return null;
	} catch (SfingeHibernateException e) {
		System.out.println(e.getMessage());
		return null;
	} finally {
	    // Runs after success and after both failures; close errors are swallowed so they cannot
	    // replace the result.
	    try {
	    	super.closeHibernateSession();
	    } catch (Exception e) {
	    }
	}
	for (int i = 0; i < list.size(); i++) {
		
	    // The remuneration reaches the row as formatted currency text, not as a number.
	    valorRemuneracaoServidor    = Util.formataCurrency(((Falecimento)list.get(i)).getValorRemuneracaoServidor());
	    // The active flag becomes "S " or "N ", each with a trailing space.
	    if(((Falecimento)list.get(i)).getIndicativoSituacaoAtivo()){
	    	indicativoSituacao = "S ";
		}  else {
	    	indicativoSituacao = "N ";	    	
	    }	   
	    if (((Falecimento)list.get(i)).getAtoPessoal() != null) {	    	
	    	// Takes this date from the ato pessoal's getDataInicioVigenciaCargo; a record without
	    	// an ato pessoal gets a null date.
	    	dataInicioVigenciaAto = ((Falecimento)list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo();
	    } else {
	    	dataInicioVigenciaAto = null;
	    } 
	    // Each nested value is guarded separately, so a record with an ato pessoal but no servidor
	    // still gets its cargo and vencimento values.
	    if (((Falecimento)list.get(i)).getAtoPessoal() != null && ((Falecimento)list.get(i)).getAtoPessoal().getServidor() != null) {	    	
	    	numeroMatricula = ((Falecimento)list.get(i)).getAtoPessoal().getServidor().getNumeroMatricula();
	    } else {
	    	numeroMatricula = "";
	    } 
	    if (((Falecimento)list.get(i)).getAtoPessoal() != null && ((Falecimento)list.get(i)).getAtoPessoal().getCargo() != null) {	    	
	    	// Only the cargo is checked here; getTipoQuadroPessoal is dereferenced directly, so a
	    	// cargo without a quadro type throws a NullPointerException that this method does not
	    	// catch.
	    	codigoTipoQuadro = ((Falecimento)list.get(i)).getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
	    	dataInicioVigenciaCargo = ((Falecimento)list.get(i)).getAtoPessoal().getCargo().getDataInicioVigenciaCargo();
	    } else {
	    	codigoTipoQuadro = 0;
	    	dataInicioVigenciaCargo = null;
	    } 
	    // Also checks the tipo cargo, so a cargo without one yields code 0 rather than an
	    // exception.
	    if (((Falecimento)list.get(i)).getAtoPessoal() != null && ((Falecimento)list.get(i)).getAtoPessoal().getCargo() != null
	    		&& ((Falecimento)list.get(i)).getAtoPessoal().getCargo().getTipoCargo() != null) {	    	
	    	codigoTipoCargo = ((Falecimento)list.get(i)).getAtoPessoal().getCargo().getTipoCargo().getCodigoTipoCargo();
	    } else {
	    	codigoTipoCargo = 0;
	    } 
	    // The three vencimento codes are filled together. The else branch resets all three.
	    if (((Falecimento)list.get(i)).getAtoPessoal() != null && ((Falecimento)list.get(i)).getAtoPessoal().getVencimentoCargo() != null) {	    	
	    	codigoGrupo = ((Falecimento)list.get(i)).getAtoPessoal().getVencimentoCargo().getCodigoGrupo();
	    	codigoReferencia =  ((Falecimento)list.get(i)).getAtoPessoal().getVencimentoCargo().getCodigoReferencia();
	    	codigoNivel =  ((Falecimento)list.get(i)).getAtoPessoal().getVencimentoCargo().getCodigoNivel();
	    } else {
	    	codigoGrupo = "";
	    	codigoReferencia = "";
	    	codigoNivel = "";
	    } 
		// getNumeroCertidaoObito and getDescricaoCausaMortis are read straight from the record,
		// and the other ten arguments come from the scratch fields set above.
		data.add(i, new RelatorioFalecimento(((Falecimento)list.get(i)).getNumeroCertidaoObito(), 
											 dataInicioVigenciaAto, 
										     numeroMatricula, 
										     ((Falecimento)list.get(i)).getDescricaoCausaMortis(), 
										     indicativoSituacao,
										     codigoTipoQuadro,
										     codigoTipoCargo,
										     dataInicioVigenciaCargo,
										     codigoGrupo,
										     codigoReferencia,
										     codigoNivel,
										     valorRemuneracaoServidor));	
		// Cleared after each row, although the next iteration assigns it again before it is used.
		indicativoSituacao =null;
	}
	Map parameters = new HashMap();
	
	parameters.put("ReportTitle", "Falecimento");
	String dataHoraAtual = Util.formataDataHora(new Date());
	String strCompetencia = Long.toString(competencia);
	// Keeps the first ten characters of the formatted date-time, then characters 10 to 15 after a
	// "  -" separator.
	parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
	// The competencia digits are split as four then two, so 201403 becomes "03/2014"; fewer than
	// six digits throws StringIndexOutOfBoundsException.
	parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));
	InputStream is = null;
	// A missing logo.jpg in the working directory is ignored and leaves logo_image null.
	try { is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg"); } catch (Exception e) { }
	parameters.put("logo_image", is);
	RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	try {
	    // Generator errors print only their message to stdout and give null.
	    return rGen.gerarRelatorio("RelatorioFalecimento", parameters, data);
	} catch (RelatrioException e) {
		System.out.println(e.getMessage());
		return null;
	}
    }
    public RetornoOKRelatorio geraRelatorio(long competencia) {
	// Wraps the JasperPrint, which is null when generation failed, with a fixed code.
	return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
    }
    
    /**
     * Creates the DAO on first use with the session ID and returns the same instance afterwards.
     */
    public FalecimentoDAO getInstanceFalecimentoDAO() throws SfingeApplicationException, SfingeHibernateException {
	if (instanceFalecimentoDAO == null)
		instanceFalecimentoDAO = new FalecimentoDAO(super.getSessionID());
	return instanceFalecimentoDAO;
    }
    
}

/*
 * Produces the bank account report for one competencia and management unit. getRelatorio fetches
 * ContaBancariaExt records through a lazily built ContaBancariaExtDAO and turns each into a
 * RelatorioContaBancaria row holding bank, agency, account number, name and type code. It closes
 * the Hibernate session whichever way that step ends. It then sets the title, timestamp, MM/AAAA
 * competencia and logo parameters and asks RelatorioGenerator to fill the "RelatorioContaBancaria"
 * template; geraRelatorio wraps the result with code 6904.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.ContaBancariaExtDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioContaBancaria;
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

public class RelatorioContaBancariaBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private ContaBancariaExtDAO    contaBancariaDAO;
	/**
	 * Rows handed to the generator; the list lives on the instance and each call appends to it.
	 */
	private List 			   	   data 		 = new ArrayList();
	private List 			   	   list;   
   
	public RelatorioContaBancariaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	public JasperPrint getRelatorio(long competencia){
		
		try {
			// Loading and mapping share one try, so a failure part-way yields no report instead of
			// one built from the rows mapped so far.
			this.list = this.getContaBancariaDAO().getListContaBancariaExt(competencia, this.getIdentificadorUnidadeGestora());

			for(int i=0; i<this.list.size(); i++){
				    
				    ContaBancariaExt conta = (ContaBancariaExt)this.list.get(i);

			        this.data.add(
			        		 i,
			        		 new RelatorioContaBancaria(
			        				 					conta.getCodigoBanco(),
			        				 					conta.getCodigoAgenciaBancaria(),
			        				 					conta.getCodigoContaBancaria(),
			        				 					conta.getNomeConta(),
			        				 					conta.getTipoContaBancaria().getCodigo()
			        				 				   )
			                     );
			}
		} catch (SfingeSuperException e) {
			// Any SfingeSuperException from loading or mapping is printed with its stack trace and
			// ends the call with null.
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Close failures are swallowed, so they cannot replace the returned result or an
				// exception already in flight.
				super.closeHibernateSession();
			} catch (Exception e) {}
		}
		
		Map parameters = new HashMap();			
		parameters.put("ReportTitle", "Conta Bancaria");
		
		String dataHoraAtual = Util.formataDataHora(new Date());
		// The competencia needs at least six digits, because substring(4,6) and substring(0,4)
		// below throw StringIndexOutOfBoundsException on a shorter string.
		String strCompetencia = Long.toString(competencia);

		// The first ten characters of the formatted time are followed by two spaces, a dash and
		// characters 10 to 15.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0,10) + "  -" + dataHoraAtual.substring(10,16));
		// competencia vem como AAAAMM e é exibida como MM/AAAA
		parameters.put("competencia", strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}
		// A missing logo file leaves the stream null, and that null is what the template receives.
		parameters.put("logo_image", is);

		RelatorioGenerator rGen =  new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			return rGen.gerarRelatorio("RelatorioContaBancaria", parameters, data);
		} catch (RelatrioException e) {
			// A generation failure is only printed, and the method then returns null.
			System.out.println(e.getMessage());
		}
		return null;
	}	
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904, getRelatorio(competencia));	
	}	

	public ContaBancariaExtDAO getContaBancariaDAO() throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is created once with this object's session ID and reused afterwards.
		if (contaBancariaDAO == null) {
			contaBancariaDAO = new ContaBancariaExtDAO(super.getSessionID());
		}
		return contaBancariaDAO;
	}
}

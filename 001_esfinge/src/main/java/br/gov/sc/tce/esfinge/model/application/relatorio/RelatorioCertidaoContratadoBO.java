/*
 * Builds the printed report of contract certificates for one competência of the current managing
 * unit. gerarRelatorio queries the certificates through a lazily created DAO and closes the
 * Hibernate session. It then copies each entity into a RelatorioCertidaoContratado row, adds
 * title, timestamp, competência and logo parameters, and hands all of it to RelatorioGenerator
 * under the RelatorioCertidaoContratado template. geraRelatorio is the IGeradorRelatorio entry
 * point and wraps that result with a fixed code.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado.CertidaoContratadoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioCertidaoContratado;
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

public class RelatorioCertidaoContratadoBO extends SfingeBusinessBO  implements
IGeradorRelatorio{
	/**
	 * Created on first use by getInstanceCertidaoContratadoDAO and then reused for later calls on
	 * this instance.
	 */
	private CertidaoContratadoDAO instanceCertidaoContratadoDAO = null;
	private List data = new ArrayList();
	private java.util.List list = new ArrayList();
	private long competencia;
	/**
	 * Per-row scratch fields: the loop overwrites them for each entity before building that
	 * entity's report row.
	 */
	private String nrCont = null;
	private long tpCert;
	private String nrCert = null;
	private Date dtEmi = null;
	private Date dtVal = null;


	public RelatorioCertidaoContratadoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	
	public JasperPrint gerarRelatorio(long competencia){
		
		
		
		try
		{
			// On a query failure no report is generated and null is returned.
			this.list = getInstanceCertidaoContratadoDAO().getLstCertidaoContratadoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
			
		}
		catch (SfingeApplicationException ex)
		{
			// falha na consulta: nenhum relatório é gerado
			System.out.println(ex.getMessage());
			return null;
		}
		catch (SfingeHibernateException ex)
		{
			// falha na consulta: nenhum relatório é gerado
			System.out.println(ex.getMessage());
			return null;
		}
		finally
		{
			// Runs after a successful query and after either catch, so the session is closed even
			// when null is returned; an exception from closing is swallowed so it cannot replace
			// that result.
			try
			{
				super.closeHibernateSession();
			}
			catch (Exception e)
			{
			}
		}
		
	//	Alimentando dados do relatório a ser impresso
		for(int i = 0; i < list.size();i++){
			this.nrCont = ((CertidaoContratado)list.get(i)).getContrato().getNumeroContrato();
			this.tpCert  = ((CertidaoContratado)list.get(i)).getTipoCertidao().getCodigoTipoCertidao();
			this.nrCert = ((CertidaoContratado)list.get(i)).getNumeroCertidao();
			// A null emission or validity date is reported as none for that row.
			if(((CertidaoContratado)list.get(i)).getDataEmissaoCertidao() !=  null){
			this.dtEmi = ((CertidaoContratado)list.get(i)).getDataEmissaoCertidao();
			} else {
			this.dtEmi = null;
			}
			if(((CertidaoContratado)list.get(i)).getDataValidadeCertidao() !=  null){
			this.dtVal = ((CertidaoContratado)list.get(i)).getDataValidadeCertidao();
			} else {
			this.dtVal = null;
			}
			
			// The row is inserted at the same index as its source entity, so the report keeps the
			// DAO's order.
			this.data.add(i,new RelatorioCertidaoContratado(nrCont,tpCert,nrCert,dtEmi,dtVal));
			
		}
		
		
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Certidão Contratado");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// The timestamp parameter keeps characters 0 to 9 of the formatted date-time, then two
		// spaces and a hyphen, then characters 10 to 15.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10)+"  -"+dataHoraAtual.substring(10,16));
		// competencia must start with a four-digit year followed by a two-digit month: 202403
		// becomes "03/2024"; with fewer than six digits substring throws.
		parameters.put("competencia", strCompetencia.substring(4, 6)+"/"+strCompetencia.substring(0, 4));
		// The logo is read from logo.jpg in the JVM working directory (user.dir); if it cannot be
		// opened, null is stored under logo_image.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		} catch (Exception e) {
			// sem logo, o relatório é gerado sem imagem
		}
		parameters.put("logo_image", is);
		
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		try {
			// The template name selects the report layout; on a generation failure the message is
			// printed and null is returned.
			return rGen.gerarRelatorio("RelatorioCertidaoContratado", parameters, this.data);
		}
		catch (RelatrioException e)
		{
			System.out.println(e.getMessage());
			return null;
		}
	}
	
	public CertidaoContratadoDAO getInstanceCertidaoContratadoDAO() throws SfingeApplicationException, SfingeHibernateException
	{	
		if (this.instanceCertidaoContratadoDAO == null)
		{
			this.instanceCertidaoContratadoDAO = new CertidaoContratadoDAO(super.getSessionID());
		}
		
		return this.instanceCertidaoContratadoDAO;
	}


	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// A null from gerarRelatorio is wrapped as is, together with the fixed code 6904.
		return new RetornoOKRelatorio(6904, this.gerarRelatorio(competencia));
	}



}

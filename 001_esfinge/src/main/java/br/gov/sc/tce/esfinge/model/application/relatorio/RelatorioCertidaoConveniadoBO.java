/*
 * Builds the printed report of agreement-participant certificates for one competência of the
 * current managing unit. gerarRelatorio loads the certificates through a lazily created DAO and
 * closes the Hibernate session. It maps each entity to a RelatorioCertidaoConveniado row, adds
 * title, timestamp, competência and logo parameters, and passes them to RelatorioGenerator with
 * the RelatorioCertidaoConveniado template. geraRelatorio exposes this through IGeradorRelatorio
 * and pairs the result with a fixed code.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado.CertidaoConveniadoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioCertidaoConveniado;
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

public class RelatorioCertidaoConveniadoBO extends SfingeBusinessBO  implements
		IGeradorRelatorio{

	/**
	 * Created on first use by getInstanceCertidaoConveniadoDAO and kept for later calls.
	 */
	private CertidaoConveniadoDAO instanceCertidaoConveniadoDAO = null;
	private List data = new ArrayList();
	private java.util.List list = new ArrayList();
	private long competencia;
	
	public RelatorioCertidaoConveniadoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	
	public JasperPrint gerarRelatorio(long competencia){
		
		
		
		try
		{
			// Query failures abort the report, which is then returned as null.
			this.list = getInstanceCertidaoConveniadoDAO().getListCertidaoConveniado(competencia, super.getIdentificadorUnidadeGestora());
			
		}
		catch (SfingeApplicationException ex)
		{
			// falha na consulta: o relatório não é gerado
			System.out.println(ex.getMessage());
			return null;
		}
		catch (SfingeHibernateException ex)
		{
			// falha na consulta: o relatório não é gerado
			System.out.println(ex.getMessage());
			return null;
		}
		finally
		{
			// Runs on success and after either catch, so the session is always closed; a closing
			// exception is swallowed and does not replace the returned value.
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
			
			// Each row takes the agreement number reached through the participant, the participant
			// code passed through Util.formataCPF, the certificate type code and number, and both
			// dates exactly as returned, null included.
			this.data.add(i,new RelatorioCertidaoConveniado(
					((CertidaoConveniado)this.list.get(i)).getParticipanteConvenio().getConvenio().getNumeroConvenio(),
					Util.formataCPF(((CertidaoConveniado)this.list.get(i)).getParticipanteConvenio().getCodigoCnpjParticipante()),
					((CertidaoConveniado)this.list.get(i)).getTipoCertidao().getCodigoTipoCertidao(),
					((CertidaoConveniado)this.list.get(i)).getNumeroCertidao(),
					((CertidaoConveniado)this.list.get(i)).getDataEmissaoCertidao(),
					((CertidaoConveniado)this.list.get(i)).getDataValidadeCertidao()));
		}
		
		
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Certidão Conveniado");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Keeps characters 0 to 9 of the formatted date-time, two spaces and a hyphen, then
		// characters 10 to 15.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10)+"  -"+dataHoraAtual.substring(10,16));
		// A year-then-month competência such as 202403 is shown as "03/2024"; fewer than six
		// digits makes substring throw.
		parameters.put("competencia", strCompetencia.substring(4, 6)+"/"+strCompetencia.substring(0, 4));
		InputStream is = null;
		// The logo is read from logo.jpg under user.dir; if that fails, null is passed as
		// logo_image.
		try {
			is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		} catch (Exception e) {
			// sem logo, o relatório é gerado sem imagem
		}
		parameters.put("logo_image", is);
		
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		try {
			// On a generation failure the message is printed and null is returned.
			return rGen.gerarRelatorio("RelatorioCertidaoConveniado", parameters, this.data);
		}
		catch (RelatrioException e)
		{
			System.out.println(e.getMessage());
			return null;
		}
	}



	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Wraps the possibly null report with the fixed code 6904.
		return new RetornoOKRelatorio(6904, this.gerarRelatorio(competencia));
	}
	
	
	public CertidaoConveniadoDAO getInstanceCertidaoConveniadoDAO() throws SfingeApplicationException, SfingeHibernateException
	{	
		if (this.instanceCertidaoConveniadoDAO == null)
		{
			this.instanceCertidaoConveniadoDAO = new CertidaoConveniadoDAO(super.getSessionID());
		}
		
		return this.instanceCertidaoConveniadoDAO;
	}



}

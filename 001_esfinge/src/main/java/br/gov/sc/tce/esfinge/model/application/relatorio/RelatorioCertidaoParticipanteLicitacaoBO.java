/*
 * Builds the printed report of bidding-participant certificates for one competência of the current
 * managing unit. gerarRelatorio queries the certificates through a lazily created DAO and closes
 * the Hibernate session. It then walks the list and formats each participant's document number
 * according to the participant's person-type code. Each entity becomes a
 * RelatorioCertidaoParticipanteLicitacao row, and the rows go to RelatorioGenerator with title,
 * timestamp, competência and logo parameters. geraRelatorio is the IGeradorRelatorio entry point
 * and pairs the report with a fixed code.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao.CertidaoParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioCertidaoParticipanteLicitacao;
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

public class RelatorioCertidaoParticipanteLicitacaoBO extends SfingeBusinessBO  implements
		IGeradorRelatorio{

	/**
	 * Created on first call to getInstanceDAO and reused afterwards.
	 */
	private CertidaoParticipanteLicitacaoDAO instanceDAO = null;
	private List data = new ArrayList();
	private java.util.List list = new ArrayList();
	private long competencia;
	/**
	 * Per-row scratch fields: each loop pass overwrites all of them before building that pass's
	 * report row.
	 */
	String numeroProcessoLicitatorio = null;
	long tipoPessoaParticipante = 0;
	String cicParticipante = null;
	long tipoCertidao = 0;
	String numeroCertidao = null;
	Date dataEmissaoCertidao = null;
	Date dataValidadeCertidao = null;	
	public RelatorioCertidaoParticipanteLicitacaoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	
	public JasperPrint gerarRelatorio(long competencia){
		
		
		
		try
		{
			// On failure no report is returned (null).
			this.list = getInstanceDAO().getListCertidaoParticipanteLicitacaoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
			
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
			// Executes after success and after either catch, so the session is closed even when
			// null is returned; a failure while closing is ignored.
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
			// The process number is reached through the participant and its bidding process.
			this.numeroProcessoLicitatorio = ((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getProcessoLicitatorio().getNumeroProcessoLicitatorio();
			// The raw person-type code is kept for the row and is also tested below to choose the
			// mask for the document number.
			this.tipoPessoaParticipante = ((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa();
			// 1 = pessoa física (CPF), 2 = pessoa jurídica (CGC)
			if (((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa()==1L) {
				this.cicParticipante = Util.formataCPF(((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			}else if (((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa()==2L) {
				this.cicParticipante = Util.formataCGC(((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			}else{
				// Any other code, such as 3, leaves the number as its plain decimal digits with no
				// mask.
				this.cicParticipante = Long.toString(((CertidaoParticipanteLicitacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			}
			this.tipoCertidao = ((CertidaoParticipanteLicitacao)list.get(i)).getTipoCertidao().getCodigoTipoCertidao();
			this.numeroCertidao = ((CertidaoParticipanteLicitacao)list.get(i)).getNumeroCertidao();
			this.dataEmissaoCertidao = ((CertidaoParticipanteLicitacao)list.get(i)).getDataEmissaoCertidao();
			this.dataValidadeCertidao = ((CertidaoParticipanteLicitacao)list.get(i)).getDataValidadeCertidao();
			// The row is inserted at the same index as its source certificate, keeping the DAO's
			// order.
			this.data.add(i,new RelatorioCertidaoParticipanteLicitacao(this.numeroProcessoLicitatorio,this.tipoPessoaParticipante,this. cicParticipante,this.tipoCertidao,this.numeroCertidao,this.dataEmissaoCertidao,this.dataValidadeCertidao));
			
		}
		
		
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Certidão Participante Licitação");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Keeps characters 0 to 9 of the formatted date-time, two spaces and a hyphen, then
		// characters 10 to 15.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10)+"  -"+dataHoraAtual.substring(10,16));
		// competencia is read as year then month, so 202403 is shown as "03/2024"; fewer than six
		// digits makes substring throw.
		parameters.put("competencia", strCompetencia.substring(4, 6)+"/"+strCompetencia.substring(0, 4));
		// The logo comes from logo.jpg under user.dir; when it cannot be opened, logo_image is
		// null.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir")+"/logo.jpg");
		} catch (Exception e) {
			// sem logo, o relatório é gerado sem imagem
		}
		parameters.put("logo_image", is);
		
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		
		try {
			// On a generation failure the message is printed and null is returned.
			return rGen.gerarRelatorio("RelatorioCertidaoParticipanteLicitacao", parameters, this.data);
		}
		catch (RelatrioException e)
		{
			System.out.println(e.getMessage());
			return null;
		}
	}
	
	
	
	
	
	

	/**
	 * @return the instanceDAO
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public CertidaoParticipanteLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (this.instanceDAO == null)
		{
			// Built with this instance's session ID the first time it is needed.
			this.instanceDAO = new CertidaoParticipanteLicitacaoDAO(super.getSessionID());
		}
		
		return instanceDAO;
	}


	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// A null report is wrapped as is, with the fixed code 6904.
		return new RetornoOKRelatorio(6904, this.gerarRelatorio(competencia));
	}

}

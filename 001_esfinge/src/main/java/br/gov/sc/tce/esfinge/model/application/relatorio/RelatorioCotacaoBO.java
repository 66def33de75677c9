/*
 * Builds the quotation report for one period and management unit. The public gerarRelatorio(long)
 * takes the period as an argument, loads the quotations through CotacaoDAO and closes the session.
 * It then flattens each quotation, with its participant, item and bidding process, into a
 * RelatorioCotacao row. Finally it renders the "RelatorioCotacao" template with a title, date and
 * time, month/year period and logo. geraRelatorio(long) only wraps that result, so either method
 * can be called directly without any prior setup. DAO and generator failures print the message and
 * yield null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao.CotacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioCotacao;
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

public class RelatorioCotacaoBO extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Created on first use by getInstanceDAO; not set in the constructor.
	 */
	private CotacaoDAO instanceDAO;
	/**
	 * Rows for the generator, added in the order the DAO returned the quotations.
	 */
	private List data = new ArrayList();
	/**
	 * Quotations returned by the DAO for the requested period.
	 */
	private List list = new ArrayList();
	
	/**
	 * Package-visible scratch fields overwritten for each quotation before being copied into a row
	 * bean; after the loop they keep the last row's values.
	 */
	long tipoPessoa = 0;
	String codigoCICParticipante = null;
	String numeroProcessoLicitatorio = null;
	long numeroSequencialItem = 0;
	String quantidadeItemCotado = null;
	String valorTotalCotadoItem = null;
	String indicativoVencedor = null;
	int numeroOrdemClassificacao = 0;

		
	public RelatorioCotacaoBO(String sessionID, int identificadorUnidadeGestora) 
	{
		super(sessionID, identificadorUnidadeGestora);

	}
	public JasperPrint gerarRelatorio(long competencia){
				
		// DAO exceptions are logged and no report is produced; null is returned.
		try {
			list = getInstanceDAO().getCotacaoPorCompetencia(competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		}
		finally 
		{
			// Runs on success and on DAO failure alike, and before the loop, so the loop reads the
			// loaded objects after the session is closed; close errors are swallowed.
			try 
			{
				super.closeHibernateSession();
			} catch (Exception e){}
		}
		
		for(int i = 0 ; i < list.size() ; i++)
		{
			// Type code 1 formats the participant number as a CPF, 2 as a CGC, and any other code
			// as plain digits.
			tipoPessoa = ((Cotacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa();
			
			if(((Cotacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa() == 1)
				this.codigoCICParticipante = Util.formataCPF(((Cotacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			else if(((Cotacao)list.get(i)).getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa() == 2)
				this.codigoCICParticipante = Util.formataCGC(((Cotacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			else
				this.codigoCICParticipante = Long.toString(((Cotacao)list.get(i)).getParticipanteLicitacao().getCodigoCicParticipante());
			
			numeroProcessoLicitatorio = ((Cotacao)list.get(i)).getItemLicitacao().getProcessoLicitatorio().getNumeroProcessoLicitatorio();
			numeroSequencialItem = ((Cotacao)list.get(i)).getItemLicitacao().getNumeroSequencialItem();
			// Both the quantity and the total value go through the currency formatter, so each is
			// stored as text.
			quantidadeItemCotado = Util.formataCurrency(((Cotacao)list.get(i)).getQuantidadeItemCotado());
			valorTotalCotadoItem = Util.formataCurrency(((Cotacao)list.get(i)).getValorTotalCotadoItem());
			// The winner indicator is stored as the decimal text of its int, such as "1".
			indicativoVencedor = Integer.toString(((Cotacao)list.get(i)).getIndicativoVencedor());
			numeroOrdemClassificacao = ((Cotacao)list.get(i)).getNumeroOrdemClassificacao(); 

			data.add(i,new RelatorioCotacao(tipoPessoa, codigoCICParticipante, numeroProcessoLicitatorio, numeroSequencialItem, quantidadeItemCotado, valorTotalCotadoItem, indicativoVencedor, numeroOrdemClassificacao));		
		}
		
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Cotação");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Characters 0-9 of the timestamp, then two spaces and a dash, then characters 10-15; the
		// timestamp needs at least 16 characters.
		parameters.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHoraAtual.substring(0,10))).append("  -").append(dataHoraAtual.substring(10,16)).toString());		
		// Period 202403 becomes "03/2024"; fewer than six digits makes substring throw.
		parameters.put("competencia", new StringBuffer(String.valueOf(strCompetencia.substring(4, 6))).append("/").append(strCompetencia.substring(0,4)).toString());
		///Carrega o arquivo do LOGO
		InputStream is = null;
		// If the logo file under the working directory can't be opened, the failure is ignored and
		// logo_image is null.
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
		} catch (Exception e){}

		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		try {
			// A RelatrioException is printed by its message and the method returns null.
			return  rGen.gerarRelatorio("RelatorioCotacao", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
		
		
	}
	
	
	/**
	 * Public lazy getter that binds the DAO to this object's session ID on first call.
	 */
	public CotacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if(instanceDAO == null)
			instanceDAO = new CotacaoDAO(super.getSessionID());
		
		return instanceDAO;
	}
	/**
	 * The period goes straight to gerarRelatorio, and its result, or null, is wrapped with the
	 * code 6904.
	 */
	@Override
	public RetornoOKRelatorio geraRelatorio(long competencia) {
				
		return new RetornoOKRelatorio(6904L,gerarRelatorio(competencia));
	}

}

/*
 * Builds the desembolso report for one competência of the current management unit as a
 * JasperReports print. gerarRelatorio picks both the data source and the template. When the
 * competência is 200801 or later and isUGMunicipal() is true, it reads through DesembolsoPUBO and
 * uses RelatorioDesembolsoPU; otherwise it reads through DesembolsoBO and uses
 * RelatorioDesembolso. Each listed bean becomes a RelatorioDesembolso row, header parameters are
 * added, and RelatorioGenerator fills the template. geraRelatorio wraps the result in a
 * RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoPUBO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioDesembolso;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Camada Negocio
 *  
 */
public class RelatorioDesembolsoBO extends SfingeBusinessBO implements
		IGeradorRelatorio {
	private DesembolsoBO desembolsoBO;

	private DesembolsoPUBO desembolsoPUBO;

	public RelatorioDesembolsoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio(long competencia) {
		List lista = null;
		List resultado = new ArrayList();

		// Row values are declared outside the loop, so a value one branch never assigns keeps its
		// start value: anoContaContabil stays 0 on the plano único path, and contaCorrente stays
		// null on the other path.
		int unidadeOrcamentaria = 0;
		long numeroEmpenho = 0;
		long numeroSubEmpenho = 0;
		Date dataPagamento = null;
		int anoContaContabil = 0;
		String codigoContaContabil = null;
		String valorDesembolso = null;
		String contaCorrente = null;

		String arquivoRelatorio = null;
		
		Desembolso desembolso = null;
		
		try {
			if (competencia >= 200801 && isUGMunicipal()) {
				lista = getDesembolsoPUBO().listar((int) competencia);
				arquivoRelatorio = "RelatorioDesembolsoPU";
			} else {
				lista = getDesembolsoBO().listar((int) competencia);
				arquivoRelatorio = "RelatorioDesembolso";
			}
			
			
			// Pega um desembolso da lista por vez
			int posicao = 0;
			Iterator iter = lista.iterator();
			while (iter.hasNext()) {
				// This repeats the test used to choose the list, so each element is cast to the
				// bean type that list holds, and every iteration takes the same branch.
				if(competencia >= 200801 && isUGMunicipal()){
					DesembolsoPlanoUnico desembolsoPU = (DesembolsoPlanoUnico) iter.next();					
					
					unidadeOrcamentaria = desembolsoPU.getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria();
					numeroEmpenho = desembolsoPU.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho();
					// A payment without a subempenho is shown with subempenho number 0.
					numeroSubEmpenho = desembolsoPU.getPagamentoEmpenho().getSubempenho() != null ? desembolsoPU.getPagamentoEmpenho().getSubempenho().getNumeroSubempenho() : 0;
					dataPagamento = desembolsoPU.getPagamentoEmpenho().getDataPagamento();
					codigoContaContabil = desembolsoPU.getContaContabilComun().getCodigoFormatado();
					valorDesembolso = Util.formataCurrency(desembolsoPU.getValorDesembolso());
					contaCorrente = desembolsoPU.getContaCorrente();
				}else{
					desembolso = (Desembolso) iter.next();					
					
					unidadeOrcamentaria = desembolso.getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria();
					numeroEmpenho = desembolso.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho();
					numeroSubEmpenho = desembolso.getPagamentoEmpenho().getSubempenho() != null ? desembolso.getPagamentoEmpenho().getSubempenho().getNumeroSubempenho() : 0;
					dataPagamento = desembolso.getPagamentoEmpenho().getDataPagamento();
					anoContaContabil = desembolso.getContaContabil().getDataanocriacao();
					codigoContaContabil = desembolso.getContaContabil().getCodigoconta();
					valorDesembolso = Util.formataCurrency(desembolso.getValorDesembolso());
				}
				
				
                // posicao always equals the current size of resultado, so add(posicao, ...)
                // appends rows in source order.
                resultado.add(posicao, 
                		new RelatorioDesembolso(unidadeOrcamentaria,
                                						numeroEmpenho ,
                                						numeroSubEmpenho,
                                						dataPagamento,
                                						anoContaContabil,
                                						codigoContaContabil,
                                						valorDesembolso,
                                						contaCorrente));
                posicao++;
			}

		} catch (Exception e) {
			// Any failure while reading or mapping ends the loop. Rows already added stay in
			// resultado and still go to the report; if listing failed, arquivoRelatorio is still
			// null and no report is produced.
			if (arquivoRelatorio == null) {
				return null;
			}
			lista = new ArrayList();
		}
		// Constroi o cabecalho do relatorio
		Map parameters = new HashMap();

		String titulo = new String("Desembolso");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);

		InputStream is = null;

		RelatorioGenerator relatorioGenerator = new RelatorioGenerator(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// If logo.jpg cannot be opened from the working directory, logo_image is passed as null
		// and generation continues.
		try {
			is = new FileInputStream(System.getProperty("user.dir")
					+ "/logo.jpg");
		} catch (Exception e) {

		}

		parameters.put("ReportTitle", titulo);
		// This takes characters 0–9 and 10–15 of the formatted timestamp, so formataDataHora must
		// return at least 16 characters or substring throws.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -"
				+ dataHoraAtual.substring(10, 16));
		// competencia is read as yyyyMM, so 200803 becomes "03/2008". A value with fewer than six
		// digits makes substring throw.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/"
				+ strCompetencia.substring(0, 4));
		parameters.put("logo_image", is);

		try {
			// A RelatrioException from the generator yields null instead of a print.
			return relatorioGenerator.gerarRelatorio(arquivoRelatorio, parameters, resultado);
		} catch (RelatrioException e) {
			return null;
		}
	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The print passed to RetornoOKRelatorio is null when listing or generation failed.
		return new RetornoOKRelatorio(6904L, gerarRelatorio(competencia));
	}
	
	/**
	 * Creates one DesembolsoBO per report object on first use, bound to the same session and
	 * management unit. getDesembolsoPUBO does the same for DesembolsoPUBO.
	 */
	private DesembolsoBO getDesembolsoBO(){
		if(desembolsoBO == null){
			desembolsoBO = new DesembolsoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			 
		}
		return desembolsoBO;
	}
	
	private DesembolsoPUBO getDesembolsoPUBO(){
		if(desembolsoPUBO == null){
			desembolsoPUBO = new DesembolsoPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			 
		}
		return desembolsoPUBO;
	}

}

/*
 * Builds the report of parties invited to bidding processes for one period and management unit.
 * ConvidadoLicitacaoDAO supplies the invitations. Each one becomes a RelatorioConvidadoLicitacao
 * row with its taxpayer number formatted by person type. The title, date and time, month/year
 * period and logo go into a parameter map, and RelatorioGenerator renders the
 * "RelatorioConvidadoLicitacao" template from the map and the rows. The public geraRelatorio(long)
 * stores the period in a field that the private overload reads, so it must run first.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convidadoLicitacao.ConvidadoLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioConvidadoLicitacao;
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

public class RelatorioConvidadoLicitacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {
	
	/**
	 * Created lazily by getIntanciaConvidadoLicitacaoDAO and kept for the life of this object.
	 */
	private ConvidadoLicitacaoDAO instanciaConvidadoLicitacaoDAO = null;
	
	/**
	 * Data source for the generator, with one row per invitation in DAO order.
	 */
	private List detalhesRelatorio = new ArrayList();
	private List listaDeConvidadoLicitacao = new ArrayList();
	
	/**
	 * Written by geraRelatorio(long) and read by the private overload; digits 0-3 are taken as the
	 * year and 4-5 as the month.
	 */
	private long competencia = 0;

	private Map parametrosRelatorio = null;
	
	public RelatorioConvidadoLicitacaoBO(String sessionID, int identificadorUnidadeGestora)  {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * The JasperPrint, or null when the lookup or generation fails, is wrapped with the code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904L,geraRelatorio());
	}

	private JasperPrint geraRelatorio() {
		
		// The finally block closes the session whether or not the lookup succeeds, and before the
		// rows are built, so the loop reads the returned objects after the close; errors while
		// closing are ignored.
		try {
			listaDeConvidadoLicitacao = getIntanciaConvidadoLicitacaoDAO().getListConvidadoLicitacaoPorCompetencia(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(new StringBuffer("e ").append(e).toString());
			return null;
		} catch (SfingeHibernateException e1) {
			System.out.println(new StringBuffer("e1 ").append(e1).toString());
			return null;
		}finally {
			try{
				super.closeHibernateSession();
			} catch (Exception e2){
			}
		}
		
		ConvidadoLicitacao convidadoLicitacao = null;
		
// variável para recuperar o tipo do convidado cadastrado
		int tipoPessoa = 0;
// variável para recuperar o CIC do convidado cadastrado de forma genérica
		String cic = null;
// percorre a lista de convidado licitacao		
		for (int i=0; i<listaDeConvidadoLicitacao.size();i++) {
			convidadoLicitacao =  (ConvidadoLicitacao)listaDeConvidadoLicitacao.get(i);
			tipoPessoa = convidadoLicitacao.getTipoPessoa().getCodigo();
			// Person type code 1 formats the number as a CPF and 2 as a CGC; any other code prints
			// the plain digits, so 123 becomes "123".
			if (tipoPessoa == 1) {
				cic = Util.formataCPF(convidadoLicitacao.getCodigoCicConvidado()); 	
			} else if (tipoPessoa == 2) {
				cic = Util.formataCGC(convidadoLicitacao.getCodigoCicConvidado());
			} else {
				cic = Long.toString(convidadoLicitacao.getCodigoCicConvidado());
			}
// cria um objeto do tipo RelatorioConvidadoLicitacao para ser adicionado à lista usada como fonte de dados do relatório 			
			detalhesRelatorio.add(i,new RelatorioConvidadoLicitacao(tipoPessoa,cic,convidadoLicitacao.getProcessoLicitatorio().getNumeroProcessoLicitatorio(),convidadoLicitacao.getNomeConvidado(),convidadoLicitacao.getDataRecebimentoConvite()));
		}

		parametrosRelatorio = new HashMap();
		
		parametrosRelatorio.put("ReportTitle", "Convidado Licitação");
		String dataHora = Util.formataDataHora(new Date());
		// Cuts the timestamp at index 10 and drops its last three characters; for a 19-character
		// string the second part spans characters 10-15.
		parametrosRelatorio.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHora.substring(0,10))).append(" -").append(dataHora.substring(10,dataHora.length()-3)).toString());
		// Month/year from the period, so 202403 gives "03/2024"; fewer than six digits makes
		// substring throw.
		parametrosRelatorio.put("competencia", new StringBuffer(String.valueOf(Long.toString(competencia).substring(4, 6))).append("/").append(Long.toString(competencia).substring(0,4)).toString());

		InputStream is = null;
		// A missing or unreadable logo.jpg in the working directory leaves the stream null, and
		// that null is still put into the map.
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
		} catch (Exception e){}
		
		parametrosRelatorio.put("logo_image", is);
		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// A generation failure is printed and returned as null instead of a report.
			return relatorio.gerarRelatorio("RelatorioConvidadoLicitacao",parametrosRelatorio,detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
			return null;
		}
	
	
	}

	/**
	 * Lazy getter that creates the DAO with the session ID the first time it is called.
	 */
	private ConvidadoLicitacaoDAO getIntanciaConvidadoLicitacaoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanciaConvidadoLicitacaoDAO == null) {
			instanciaConvidadoLicitacaoDAO = new ConvidadoLicitacaoDAO(super.getSessionID());
		}
		return instanciaConvidadoLicitacaoDAO;		
	}

}

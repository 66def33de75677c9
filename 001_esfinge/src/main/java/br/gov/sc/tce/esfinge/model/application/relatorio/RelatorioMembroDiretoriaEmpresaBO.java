/*
 * Builds the company board member report for one competence period and one management unit.
 * geraRelatorio passes the period straight to getRelatorio. getRelatorio loads the members through
 * a lazily created DAO and turns each one into a RelatorioMembroDiretoriaEmpresa row, with the CPF
 * and the money amounts formatted as text. The rows and the header parameters then go to
 * RelatorioGenerator, whose failure is printed and yields a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.membroDiretoriaEmpresa.MembroDiretoriaEmpresaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioMembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioMembroDiretoriaEmpresaBO extends SfingeBusinessBO implements IGeradorRelatorio {
	
	private MembroDiretoriaEmpresaDAO instanciaMembroDiretoriaEmpresaDAO = null;
	
	private List detalhesRelatorio = new ArrayList();
	private List listaDeMembroDiretoriaEmpresa = new ArrayList();
	private long competencia = 0;
	/**
	 * Rebuilt on every getRelatorio call before it is passed to the generator.
	 */
	private Map parametrosRelatorio = null;
	
	public RelatorioMembroDiretoriaEmpresaBO(String astrSessionID, int aintIdentificadorUnidadeGestora) {
		super(astrSessionID, aintIdentificadorUnidadeGestora);
	}
	
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904, this.getRelatorio(competencia));
	}
	
	public JasperPrint getRelatorio(long lngCompetencia) {
		try {
			// Query failures are logged and end the report with null, as generation failures do.
			this.listaDeMembroDiretoriaEmpresa = this.getIntanciaMembroDiretoriaEmpresaDAO().getListaMembroDiretoriaEmpresaPorCompetencia(lngCompetencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}
		
		MembroDiretoriaEmpresa membroDiretoriaEmpresa = null;
		
		// Rows keep the DAO's order; an empty result still reaches the generator, with no detail
		// rows.
		for (int i = 0; i < listaDeMembroDiretoriaEmpresa.size(); i++) {
			membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) listaDeMembroDiretoriaEmpresa.get(i);
			
			// The honorarium, representation and other-benefit amounts pass through
			// Util.formataCurrency, so the row bean receives formatted strings rather than
			// numbers.
			detalhesRelatorio.add(i, new RelatorioMembroDiretoriaEmpresa(Util.formataCPF(membroDiretoriaEmpresa.getNumeroCpf()),
									                                     membroDiretoriaEmpresa.getDataPosse(),
									                                     membroDiretoriaEmpresa.getDataRenunciaTerminoMandato(),
									                                     membroDiretoriaEmpresa.getNomeMembro(),
									                                     membroDiretoriaEmpresa.getDescricaoCargo(),
									                                     Util.formataCurrency(membroDiretoriaEmpresa.getValorHonorarios()),
								                                         Util.formataCurrency(membroDiretoriaEmpresa.getValorVerbaRepresentacao()),
								                                         Util.formataCurrency(membroDiretoriaEmpresa.getValorOutrasVantagens())));
		}
		
		parametrosRelatorio = new HashMap();
		parametrosRelatorio.put("ReportTitle", "Membro Diretoria Empresa");
		
		String dataHora = Util.formataDataHora(new java.util.Date());
		// First ten characters of the formatted timestamp, then " -", then the rest from position
		// 10 without its last three characters.
		parametrosRelatorio.put("DataHoraAtual", dataHora.substring(0,10) + " -" +dataHora.substring(10,dataHora.length()-3));
		// MM/yyyy from the yyyymm period, so 200712 becomes "12/2007"; fewer than six digits makes
		// substring throw.
		parametrosRelatorio.put("competencia", Long.toString(lngCompetencia).substring(4,6) + "/" + Long.toString(lngCompetencia).substring(0,4));
		java.io.InputStream is = null;
		
		// A missing logo file leaves logo_image null instead of failing the report.
		try {
			is = new java.io.FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}
		parametrosRelatorio.put("logo_image", is);

		RelatorioGenerator relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		try {
			return relatorio.gerarRelatorio("RelatorioMembroDiretoriaEmpresa", this.parametrosRelatorio, this.detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
		}
		
		return null;
	}
	
	/**
	 * Creates the DAO with this object's session ID on the first call and returns the same
	 * instance afterwards.
	 */
	private MembroDiretoriaEmpresaDAO getIntanciaMembroDiretoriaEmpresaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanciaMembroDiretoriaEmpresaDAO == null) {
			this.instanciaMembroDiretoriaEmpresaDAO = new MembroDiretoriaEmpresaDAO(super.getSessionID());
		}
		
		return this.instanciaMembroDiretoriaEmpresaDAO;
	}
}

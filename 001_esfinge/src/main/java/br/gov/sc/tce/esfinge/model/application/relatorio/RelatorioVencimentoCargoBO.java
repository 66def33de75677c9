/*
 * Builds a JasperReports print of cargo vencimento entries for one competencia. geraRelatorio
 * stores the period in a field and calls gerarRelatorio, which loads VencimentoCargo rows through
 * a lazily created DAO and copies each into a RelatorioVencimentoCargo bean. It then closes the
 * Hibernate session and hands the beans, with title, timestamp, period and logo parameters, to
 * RelatorioGenerator. Failures are printed to stdout and give a null print.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioVencimentoCargo;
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

public class RelatorioVencimentoCargoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private VencimentoCargoDAO instanceDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	/**
	 * Set by geraRelatorio and read by gerarRelatorio for both the query and the period parameter;
	 * it stays 0 until geraRelatorio is called.
	 */
	private long competencia;

	String codigoGrupo = null;
	String codigoReferencia = null;
	String codigoNivel = null;
	Date dataInicioVigenciaVencimento = null;
	String valorVencimento = null;

	public RelatorioVencimentoCargoBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);

	}

	public JasperPrint gerarRelatorio() {
		
		try {
			// DAO errors are printed and null is returned instead of a report.
			list = getInstanceDAO().getListVencimentoCargoPorCompetencia(competencia, getIdentificadorUnidadeGestora());			
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		}

		for (int i = 0; i < list.size(); i++) {
			codigoGrupo = ((VencimentoCargo)list.get(i)).getCodigoGrupo();		
			codigoReferencia = ((VencimentoCargo)list.get(i)).getCodigoReferencia();
			codigoNivel = ((VencimentoCargo)list.get(i)).getCodigoNivel();
			dataInicioVigenciaVencimento = ((VencimentoCargo)list.get(i)).getDataInicioVigenciaVencimento();
			// Kept as currency-formatted text from Util.formataCurrency; the other fields are
			// copied unchanged.
			valorVencimento = Util.formataCurrency(((VencimentoCargo)list.get(i)).getValorVencimento());
			

			data.add(i,new RelatorioVencimentoCargo(codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaVencimento, valorVencimento));

			
		}
		
		// Runs after the loop, once every row's values are in beans, so the report reads only
		// those beans; any error on close is ignored and generation goes on.
		try {
			
			super.closeHibernateSession();
		} catch (SfingeHibernateException e) {
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Vencimento Cargo");		
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0, 10) + "  -"+ dataHoraAtual.substring(10, 16));
		// competencia must have at least six digits with the year first, so 202403 gives
		// "03/2024"; shorter values throw StringIndexOutOfBoundsException.
		parameters.put("competencia", strCompetencia.substring(4, 6)+ "/"+ strCompetencia.substring(0, 4));

		// Without logo.jpg in the working directory the exception is swallowed and logo_image
		// becomes null.
		InputStream is = null;
		try {
			is = new FileInputStream(System.getProperty("user.dir")+ "/logo.jpg");
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),super.getIdentificadorUnidadeGestora());

		try {
			return rGen.gerarRelatorio("RelatorioVencimentoCargo", parameters, data);
						
		} catch (RelatrioException e) {			
			System.out.println(e.getMessage());
			return null;
		}

	}	

	/**
	 * Lazily creates the DAO from the session ID and reuses it afterwards.
	 */
	public VencimentoCargoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceDAO == null) {
			instanceDAO = new VencimentoCargoDAO(super.getSessionID());
		}
		return instanceDAO;
	}

	/**
	 * Returns code 6904 with the print, which is null when loading or generation failed.
	 */
	@Override
	public RetornoOKRelatorio geraRelatorio(long competencia) {	
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904, gerarRelatorio());
	}

}

/*
 * Builds the "Afastamento Licença" Jasper report for one competencia and the current management
 * unit. gerarRelatorio queries the leave records through a lazily created DAO and closes the
 * Hibernate session whether or not the query succeeds. It then flattens each record into a
 * RelatorioAfastamentoLicenca row and passes the rows, with title, timestamp, competencia and logo
 * parameters, to RelatorioGenerator. geraRelatorio wraps the result, which is null whenever the
 * query or the generation fails.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoLicenca.AfastamentoLicencaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAfastamentoLicenca;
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

public class RelatorioAfastamentoLicencaBO extends SfingeBusinessBO implements IGeradorRelatorio{

	/**
	 * Created on first use by the getter below and reused for later queries on this instance.
	 */
	private AfastamentoLicencaDAO instanceAfastamentoLicencaDAO;
	/**
	 * Report rows passed to the generator, in the same order as list.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	private long competencia;
	
	/**
	 * Scratch values rewritten for each record before its row is built.
	 */
	private String nrAto = null;
	
	private Date dtIniVigAto = null;
	
	private Date dtPubAto = null;
	
	private String desFunLeg = null;
	
	private String nrMat = null;
	
	/**
	 * The nullable values below are reset for each record and kept only when non-null, so a null
	 * in one record leaves that column empty.
	 */
	private Date dtFimLic = null;
	
	/**
	 * Stays 0 for a record with no MotivoLicenca, because the code is only read when the motive
	 * object exists.
	 */
	private int cdMotLic = 0;
	
	private String desMotLic = null;
	
	private long tpQuadro = 0;
	
	private String cdCargo = null;
	
	private Date dtIniVig = null;
	

	public RelatorioAfastamentoLicencaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public JasperPrint gerarRelatorio(long competencia) {
		try {
			// The competencia is narrowed to int for this DAO call; the long argument is still
			// used for the report parameter further down.
			this.list = this.getInstanceAfastamentoLicencaDAO().getListaAfastamentoLicencaPorCompetencia((int)competencia, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException sfexae) {
			// A failed query gives no report: the message is printed and null is returned.
			System.out.println(sfexae.getMessage());
			return null;
		} catch (SfingeHibernateException sfexhe) {
			System.out.println(sfexhe.getMessage());
			return null;
		} finally {
			// Runs in finally, so the session is closed before the loop whether the query
			// succeeded or threw; any exception from closing is ignored.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}
		for (int i = 0; i < list.size(); i++) {
			// Only the values guarded by a null check are reset here; the other fields are
			// overwritten unconditionally below.
			this.dtIniVigAto = null;
			this.dtPubAto = null;
			this.dtFimLic = null;
			this.cdMotLic = 0;
			this.dtIniVig = null;
			this.nrAto = ((AfastamentoLicenca) list.get(i)).getAtoPessoal().getNumeroAto();
			if(((AfastamentoLicenca) list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo()!=null)
			   this.dtIniVigAto = ((AfastamentoLicenca) list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo();
			if(((AfastamentoLicenca) list.get(i)).getAtoPessoal().getDataPublicacao()!=null)
			   this.dtPubAto = ((AfastamentoLicenca) list.get(i)).getAtoPessoal().getDataPublicacao();
			this.desFunLeg = ((AfastamentoLicenca) list.get(i)).getDescricaoFundamentoLegal();
			this.nrMat = ((AfastamentoLicenca)list.get(i)).getAtoPessoal().getServidor().getNumeroMatricula();
			if( ((AfastamentoLicenca)list.get(i)).getDataFimLicenca()!=null)			
			   this.dtFimLic =((AfastamentoLicenca)list.get(i)).getDataFimLicenca();
			// Guards the motive lookup, so getCodigoMotivoLicenca is never called on a missing
			// motive and cdMotLic keeps the 0 set above.
			if(((AfastamentoLicenca)list.get(i)).getMotivoLicenca()!=null)
				this.cdMotLic = ((AfastamentoLicenca)list.get(i)).getMotivoLicenca().getCodigoMotivoLicenca();
			this.desMotLic = ((AfastamentoLicenca)list.get(i)).getDescricaoMotivoLicenca();
			// The tipo quadro code comes from the cargo's TipoQuadroPessoal.
			this.tpQuadro = ((AfastamentoLicenca)list.get(i)).getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
			this.cdCargo = ((AfastamentoLicenca)list.get(i)).getAtoPessoal().getCargo().getCodigoCargo();
			// Reads the same getter as dtIniVigAto, so both values are equal for a given record.
			if(((AfastamentoLicenca)list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo()!=null)
			   this.dtIniVig = ((AfastamentoLicenca)list.get(i)).getAtoPessoal().getDataInicioVigenciaCargo();
			
			// With data empty at the start, add(i, ...) puts row i at index i.
			data.add(i, new RelatorioAfastamentoLicenca(this.nrAto, this.dtIniVigAto, this.dtPubAto, 
					                          this.desFunLeg, this.nrMat, 
					                          this.dtFimLic, this.cdMotLic, this.desMotLic,
					                          this.tpQuadro, this.cdCargo, this.dtIniVig));
		}

		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Afastamento Licença");
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// Keeps the first ten characters of the formatted timestamp, then "  -", then characters
		// 10 to 15; the formatted text needs at least 16 characters.
		parameters.put("DataHoraAtual", (dataHoraAtual.substring(0, 10)+ "  -"+ dataHoraAtual.substring(10, 16)));
		// Expects competencia as yyyyMM digits; for example, 201112 is shown as "12/2011".
		parameters.put("competencia", (strCompetencia.substring(4, 6)+ "/"+ strCompetencia.substring(0, 4)));
		
		InputStream is = null;
		// If logo.jpg cannot be opened from the working directory, the exception is swallowed and
		// logo_image is put as null.
		try {
			is = new FileInputStream(System.getProperty("user.dir") + "/" + "logo.jpg");
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			return rGen.gerarRelatorio("RelatorioAfastamentoLicenca", parameters, this.data);
		} catch (RelatrioException re) {
			System.out.println(re.getMessage());
		}
		return null;
	}

	public AfastamentoLicencaDAO  getInstanceAfastamentoLicencaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceAfastamentoLicencaDAO == null) {
			this.instanceAfastamentoLicencaDAO = new AfastamentoLicencaDAO(super.getSessionID());
		}
		return this.instanceAfastamentoLicencaDAO;
	}

	/**
	 * Passes competencia straight through and wraps the possibly null JasperPrint with the fixed
	 * code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia){
		return new RetornoOKRelatorio(6904L, this.gerarRelatorio(competencia));
	}
}

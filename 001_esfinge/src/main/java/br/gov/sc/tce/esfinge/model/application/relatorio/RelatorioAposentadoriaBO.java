/*
 * Builds the retirement (aposentadoria) report for this object's unit and competência.
 * geraRelatorio must run first, because it stores the competência in a field that gerarRelatorio
 * reads before wrapping the result. gerarRelatorio loads the unit's retirements through
 * AposentadoriaDAO, closes the Hibernate session, and keeps only records whose ato pessoal belongs
 * to that competência. It copies each kept record's fields into a RelatorioAposentadoria row and
 * passes the rows with header parameters to RelatorioGenerator under the "RelatorioAposentadoria"
 * template. The row values pass through instance fields, so the object holds state between calls.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAposentadoria;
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

public class RelatorioAposentadoriaBO  extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceAposentadoriaDAO with this object's session.
	 */
	private br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaDAO 
			instanceAposentadoriaDAO;
	/**
	 * data collects the report rows and is never cleared; list is replaced on each call by the DAO
	 * result.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	
	/**
	 * Scratch fields: each holds the value copied from the current matching record and, after the
	 * loop, from the last one.
	 */
	private String  numeroAto = null;
	private Date    dataInicioVigenciaAto = null;
	private Date    dataPublicacaoAto = null;
	private String  descricaoFundamentoLegal = null;
	private int     codigoModalidadeAposentadoria = 0;
	private String  numeroMatricula = null;
	private String  descricaoLotacao = null;
	private long    tipoQuadro = 0L;
	private String  codigoCargo = null;
	private Date    dataInicioVigenciaCargo = null;
	private String  codigoGrupo = null;
	private String  codigoReferencia = null;
	private String  codigoNivel = null;
	private Date    dataIngressoCargoAtual = null;
	private String  numeroCid = null;
	private Date    dataLaudoInspecaoSaude = null;
	private Date    dataRequerimento = null;
	private int     codigoEstadoCivil = 0;
	/**
	 * Set by geraRelatorio; if gerarRelatorio is called directly it stays 0, and Long.toString(0)
	 * is "0", so the substring below throws.
	 */
	private long    competencia = 0L;
	
	
	public RelatorioAposentadoriaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	

	/**
	 * Método que emite o relatório.
	 * @return JasperPrint
	 */
	public JasperPrint gerarRelatorio() {
		// On a lookup error no report is produced: the message is printed and null is returned,
		// as when the report generation itself fails.
		try {
			// The competência is narrowed to int for the DAO, then compared again as a long on
			// every record below.
			list = getInstanceAposentadoriaDAO().getListaAposentadoria(getIdentificadorUnidadeGestora(), (int)competencia);
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		} finally {
			// Runs on success and failure alike; a close error is ignored, so it never replaces
			// the return value.
			try {
				super.closeHibernateSession();
			} catch (Exception e) {
				
			}
		}
		int indice = 0;
		Aposentadoria aposentadoria = null;
		
		// Rows are built after the session has been closed, from the objects already held in list.
		for (int i = 0; i < list.size(); i++) {
			aposentadoria = (Aposentadoria)list.get(i);
			// Records from another competência are skipped, so data may end empty and the template
			// still runs.
			if (aposentadoria.getAtoPessoal().getCompetencia() == competencia) {
				numeroAto = aposentadoria.getAtoPessoal().getNumeroAto();
				dataInicioVigenciaAto = aposentadoria.getAtoPessoal().getDataInicioVigenciaCargo();
				dataPublicacaoAto = aposentadoria.getAtoPessoal().getDataPublicacao();
				descricaoFundamentoLegal = aposentadoria.getDescricaoFundamentoLegal();
				codigoModalidadeAposentadoria = 	aposentadoria.getModalidadeAposentadoria().getCodigoModalidade();
				numeroMatricula = aposentadoria.getAtoPessoal().getServidor().getNumeroMatricula();
				descricaoLotacao = aposentadoria.getAtoPessoal().getDescricaoLotacao();
				tipoQuadro = aposentadoria.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
				codigoCargo = aposentadoria.getAtoPessoal().getCargo().getCodigoCargo();
				dataInicioVigenciaCargo = aposentadoria.getAtoPessoal().getCargo().getDataInicioVigenciaCargo();
				codigoGrupo = aposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoGrupo();
				codigoReferencia = aposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoReferencia();
				codigoNivel = aposentadoria.getAtoPessoal().getVencimentoCargo().getCodigoNivel();
				dataIngressoCargoAtual = aposentadoria.getDataIngressoCargoAtual();
				numeroCid = aposentadoria.getNumeroCid();
				dataLaudoInspecaoSaude = aposentadoria.getDataLaudoInspecaoSaude();
				dataRequerimento = aposentadoria.getDataRequerimento();
				codigoEstadoCivil = aposentadoria.getEstadoCivil().getCodigoEstadoCivil();
				
				// indice counts rows added in this call, so on a fresh object rows follow list
				// order; on a reused object the new rows are inserted ahead of the old ones.
				data.add(indice++,
						new RelatorioAposentadoria(numeroAto, dataInicioVigenciaAto, 
								                       dataPublicacaoAto, descricaoFundamentoLegal, codigoModalidadeAposentadoria,
								                       numeroMatricula, descricaoLotacao, tipoQuadro, codigoCargo,
								                       dataInicioVigenciaCargo, codigoGrupo, codigoReferencia,
								                       codigoNivel, dataIngressoCargoAtual, numeroCid, dataRequerimento,
								                       dataLaudoInspecaoSaude, codigoEstadoCivil));			
			}
			
			aposentadoria = null;
		}
		
		// Map para os parâmetros de entrada do relatório
		Map parameters = new HashMap();

		// Parâmetros de entrada do Jasper
		// Título do Relatório
		parameters.put("ReportTitle", "Aposentadoria");

		// Período
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		// First ten characters of the formatted current date-time, then "  -", then characters 10
		// to 15.
		parameters.put("DataHoraAtual", new StringBuffer(dataHoraAtual.substring(0, 10)).
				append("  -").
				append(dataHoraAtual.substring(10, 16)).toString());
		// Turns yyyymm into mm/yyyy, e.g. 201105 gives "05/2011".
		parameters.put("competencia", new StringBuffer(strCompetencia.substring(4, 6)).
				append("/").
				append(strCompetencia.substring(0, 4)).toString());

		// Stays null when logo.jpg in the working directory cannot be opened, and is then passed
		// as a null logo_image.
		InputStream is = null;
		//carrega a logomarca
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).
					append("/logo.jpg").toString());
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);
		
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			return rGen.gerarRelatorio("RelatorioAposentadoria", parameters, data);
		} catch (RelatrioException e) {
			// Generator errors are printed and turned into a null print.
			System.out.println(e.getMessage());
			return null;
		}

	}

	/**
	 * One DAO per object, built from the session ID alone; the unit is passed on each query
	 * instead.
	 */
	public br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaDAO getInstanceAposentadoriaDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (instanceAposentadoriaDAO == null) {
			instanceAposentadoriaDAO = 
				new br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaDAO(super.getSessionID());
		}
		return instanceAposentadoriaDAO;
	}

	/**
	 * Invoca o método de emitir o relatório e retorna um objeto
	 * do tipo <code>RetornoOKRelatorio</code>
	 * @param competencia
	 * @return Retorno do relatório
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// gerarRelatorio takes no parameter and reads this field, so it must be set before that
		// call.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904L, gerarRelatorio());
	}
}

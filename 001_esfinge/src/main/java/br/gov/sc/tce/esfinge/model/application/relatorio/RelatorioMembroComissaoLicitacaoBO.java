/*
 * Builds a report of the commission members recorded for one competence period (a yyyymm number)
 * and one management unit. geraRelatorio stores the period in the competencia field and then calls
 * gerarRelatorio. gerarRelatorio reads the members through the member DAO and looks up each
 * member's commission through the commission DAO. It copies those values into
 * RelatorioMembroComissaoLicitacao row beans and hands the rows, with header parameters, to
 * RelatorioGenerator. The period field must be set before gerarRelatorio runs, because the query
 * and the header both read it.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao.MembroComissaoLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioMembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

public class RelatorioMembroComissaoLicitacaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceDAO with this object's session ID, then reused for later
	 * queries.
	 */
	private MembroComissaoLicitacaoDAO instanceDAO;
	private ComissaoLicitacaoDAO instanceComissaoDAO;
	/**
	 * Report rows handed to the generator as the data source; row i is built from member i of
	 * list.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	private List listComissao = new ArrayList();
	/**
	 * Competence period as a yyyymm number such as 200803, set by geraRelatorio and read by
	 * gerarRelatorio.
	 */
	private long competencia = 0;
	/**
	 * The fields from here down hold the values of the row being built; each loop pass overwrites
	 * all of them before it creates the row bean.
	 */
	private Date dataDesignacaoComissao = null;
    private long numeroSequencialComissao = 0;
	private String numeroCpfMembro = null;
	private Date dataInicioDesignacao = null;
	private String nomeMembro = null;
	private String numeroPortariaDesignacao = null;
	private Date dataFimDesignacao = null;
	private Date dataHomologacaoPregoeiroOrgaoEstadual = null;
	private String indicativoPresidencia;
	
	
	public RelatorioMembroComissaoLicitacaoBO(String astrSessionID, int aintIdentificadorUnidadeGestora) {
		super(astrSessionID, aintIdentificadorUnidadeGestora);
	}

	
	/**
	 * Returns the filled print, or null when the member query, a commission query or report
	 * generation fails; each failure message goes to standard output.
	 */
	public JasperPrint gerarRelatorio() {
		try {
			list = getInstanceDAO().getLstMembroComissaoLicitacaoCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e1) {
			System.out.println(e1.getMessage());
			return null;
		} catch (SfingeHibernateException e1) {
			System.out.println(e1.getMessage());
			return null;
		}
		// An empty list still yields a report with no detail rows.
		for(int i = 0; i < list.size(); i++) {
			try {
				// Only the first commission returned for the member's commission ID supplies the
				// row's designation date and sequence number.
				listComissao = getInstanceComissaoDAO().getLstComissaoLicitacaoPorID(((MembroComissaoLicitacao)list.get(i)).getComissaoLicitacao().getId(), super.getIdentificadorUnidadeGestora());
				dataDesignacaoComissao = ((ComissaoLicitacao)listComissao.get(0)).getDataDesignacaoComissao();
				numeroSequencialComissao = ((ComissaoLicitacao)listComissao.get(0)).getNumeroSequencial();
			} catch (SfingeApplicationException e) {
				System.out.println(e.getMessage());
				return null;
			} catch (SfingeHibernateException e) {
				System.out.println(e.getMessage());
				return null;
			}
			
			// If the commission lookup fails, no report is generated and null is returned.
			numeroCpfMembro = Util.formataCPF(((MembroComissaoLicitacao)list.get(i)).getNumeroCpfMembro());
			dataInicioDesignacao = ((MembroComissaoLicitacao)list.get(i)).getDataInicioDesignacao();
			nomeMembro = ((MembroComissaoLicitacao)list.get(i)).getNomeMembro();
			numeroPortariaDesignacao = ((MembroComissaoLicitacao)list.get(i)).getNumeroPortariaDesignacao();
			dataFimDesignacao = ((MembroComissaoLicitacao)list.get(i)).getDataFimDesignacao();
			dataHomologacaoPregoeiroOrgaoEstadual = ((MembroComissaoLicitacao)list.get(i)).getDataHomologacaoPregoeiroOrgaoEstadual();
			// The boolean presidency flag is shown as "S" when true and "N" when false.
			if (((MembroComissaoLicitacao)list.get(i)).isIndicativoPresidencia()){
				indicativoPresidencia = "S";
			}
			else {
				indicativoPresidencia = "N";
			}
					
			data.add(i,new RelatorioMembroComissaoLicitacao(dataDesignacaoComissao,
					                                        numeroSequencialComissao,
					                                        numeroCpfMembro,
					                                        dataInicioDesignacao,
					                                        nomeMembro,
					                                        numeroPortariaDesignacao,
					                                        dataFimDesignacao,
					                                        dataHomologacaoPregoeiroOrgaoEstadual,
					                                        indicativoPresidencia));
		}
		try {
			// A failure while closing the Hibernate session is ignored, so the report is still
			// produced from the rows already built.
			super.closeHibernateSession();
		} catch (SfingeHibernateException e) {
		}
		
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Membro Comissão Licitação");
		String dataHoraAtual = Util.formataDataHora(new java.util.Date());
		String strCompetencia = Long.toString(competencia);
		// Keeps the first ten characters of the formatted timestamp, inserts "  -", then appends
		// the rest from position 10 without its last three characters.
		parameters.put("DataHoraAtual",dataHoraAtual.substring(0,10) + "  -" +dataHoraAtual.substring(10,dataHoraAtual.length()-3));
		// Turns the yyyymm period into MM/yyyy, so 200803 gives "03/2008"; a value with fewer than
		// six digits makes substring throw.
		parameters.put("competencia",strCompetencia.substring(4,6) + "/" + strCompetencia.substring(0,4));
		java.io.InputStream is = null;

		// If logo.jpg is missing from the working directory, the exception is swallowed and
		// logo_image is stored as null.
		try {
			is = new java.io.FileInputStream(System.getProperty("user.dir") + "/logo.jpg");
		} catch (Exception e) {
		}

		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			// The name selects the layout that RelatorioGenerator fills; on RelatrioException the
			// message is printed and null is returned below.
			return rGen.gerarRelatorio("RelatorioMembroComissaoLicitacao", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
		}
		return null;
	}
	

	public MembroComissaoLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceDAO == null){
			instanceDAO = new  MembroComissaoLicitacaoDAO(super.getSessionID());
		}
		return instanceDAO;
	}

	public ComissaoLicitacaoDAO getInstanceComissaoDAO() throws SfingeApplicationException,SfingeHibernateException {
		if (instanceComissaoDAO == null){
			instanceComissaoDAO = new ComissaoLicitacaoDAO(super.getSessionID());
		}
		return instanceComissaoDAO;
	} 

	/**
	 * Sets the period first, because gerarRelatorio reads it from the field, then wraps the print,
	 * which may be null, in a RetornoOKRelatorio with code 6904.
	 */
	public RetornoOKRelatorio geraRelatorio(long lngCompetencia) {
		competencia  = lngCompetencia;
		return new RetornoOKRelatorio(6904, this.gerarRelatorio());
	}
		

}

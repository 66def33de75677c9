/*
 * Builds the Jasper report of Empenho records for one period. geraRelatorio stores the period in a
 * field, then gerarRelatorio loads the matching Empenho objects of the current management unit
 * through a lazily created EmpenhoDAO and closes the Hibernate session. It copies each object
 * through scratch fields into a RelatorioEmpenho bean and hands the beans, plus title, timestamp,
 * period and logo parameters, to RelatorioGenerator. A load or generation error is printed and
 * gives a null report, which geraRelatorio still wraps in a RetornoOKRelatorio.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEmpenho;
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

/**
 * Classe de negócio responsável pela geração do relatório de empenho
 */
public class RelatorioEmpenhoBO extends SfingeBusinessBO implements
		IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceDAO and reused for later calls on the same instance.
	 */
	private br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO instanceDAO;
	/**
	 * Report rows handed to RelatorioGenerator, one RelatorioEmpenho per loaded Empenho, in the
	 * order the DAO returned them.
	 */
	private List data = new ArrayList();
	/**
	 * Raw Empenho objects returned by the DAO for the current period and management unit.
	 */
	private List list = new ArrayList();
	/**
	 * Read by gerarRelatorio and set by geraRelatorio. Its decimal text needs at least six digits,
	 * year first, e.g. 201203; a shorter value makes the header substring calls throw.
	 */
	private long competencia = 0;
	/**
	 * From here on, scratch holders for a single row: each loop pass overwrites them and then
	 * passes them to the RelatorioEmpenho constructor.
	 */
	private int codigoUnidadeOrcamentaria = 0;
	private long numeroEmpenho = 0;
	private long codigoCategoriaEconomica = 0;
	private long codigoGrupoNatureza = 0;
	private long codigoModalidadeAplicacao = 0;
	private long codigoElemento = 0;
	private long codigoIdUso = 0;
	private long codigoGrupoFontes = 0;
	private long codigoEspecificacaoFontes = 0;
	private String reservadoTC = null;
	private long tipoAcao = 0;
	private long numeroProjetoAtividade = 0;
	private String valorEmpenho = null;
	private long tipoEmpenho = 0;
	private Date dataEmpenho = null;
	private String numeroProcessoLicitatorio = null;
	private String numeroContrato = null;
	private String numeroConvenio = null;
	private long tipoPessoaCredor = 0;
	private String descricaoHistorico = null;
	private String codigoCicCredor = null;
	private String nomeCredor = null;
	private String indicadorPrestacaoContas = null;
	private String indicadorRegularizacaoOrcamentaria = null;
	private String numeroEmpenhoRegularizado = null;
	private String codigoDetalhamentoDestinacaoRecurso;
	private String codigoDetalhamentoElementoDespesa;
	private String numeroContratoSuperior = null;
	private String numeroConvenioSuperior = null;

	/**
	 * Construtor
	 * 
	 * @param idSessionEsfinge ID da sessão
	 * @param identificadorUnidadeGestora Identificador da UG
	 */
	public RelatorioEmpenhoBO(String idSessionEsfinge,
			int identificadorUnidadeGestora) {
		super(idSessionEsfinge, identificadorUnidadeGestora);
	}

	/**
	 * Gera o relatório de empenhos
	 * 
	 * @return {@link JasperPrint} Referência da instância do relatório gerado
	 */
	public JasperPrint gerarRelatorio() {
		try {
			// The Hibernate session is closed in the finally block, before the rows are built: the
			// associations read below are not lazy. If either exception is caught, it is printed
			// and no report is produced.
			list = getInstanceDAO().getLstEmpenhoCompetencia(competencia,
					getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			e.printStackTrace();
			return null;
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Runs whether the query succeeded or threw. A failure while closing is only
				// printed, so after a successful query the loop still runs on the loaded list.
				super.closeHibernateSession();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Each pass reassigns every scratch field, and optional values are set to null explicitly,
		// so nothing from the previous row leaks into the next bean.
		for (int i = 0; i < list.size(); i++) {
			codigoUnidadeOrcamentaria = ((Empenho) (list.get(i)))
					.getCodigoUnidadeOrcamentaria();
			numeroEmpenho = ((Empenho) (list.get(i))).getNumeroEmpenho();
			codigoCategoriaEconomica = ((Empenho) (list.get(i)))
					.getCategoriaEconomicaDespesa()
					.getCodigoCategoriaEconomica();
			// These associations are dereferenced without a null check, so every Empenho must have
			// them or the loop throws NullPointerException.
			codigoGrupoNatureza = ((Empenho) (list.get(i))).getGrupoNaturezaDespesa().getCodigoGrupoNatureza();
			codigoModalidadeAplicacao = ((Empenho) (list.get(i))).getModalidadeAplicacao().getCodigoModalidadeAplicacao();
			codigoElemento = ((Empenho) (list.get(i))).getElementoDespesa().getCodigoElemento();
			codigoIdUso = ((Empenho) (list.get(i))).getIndicadorUso().getCodigoIndicadorUso();
			codigoGrupoFontes = ((Empenho) (list.get(i))).getGrupoFontesRecursos().getCodigoGrupoFontesRecursos();
			codigoEspecificacaoFontes = ((Empenho) (list.get(i))).getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso();
			reservadoTC = ((Empenho) (list.get(i))).getDetalhamentoFonteRecurso();
			tipoAcao = ((Empenho) (list.get(i))).getTipoAcao().getTipoAcao();
			// The project number is a wrapper object unboxed with intValue(), so a null value
			// throws here.
			numeroProjetoAtividade = ((Empenho) (list.get(i))).getNumeroProjetoAtividade().intValue();
			// The amount is turned into currency text here, so the bean receives a String rather
			// than a number.
			valorEmpenho = Util.formataCurrency(((Empenho) (list.get(i))).getValorEmpenho());
			descricaoHistorico = ((Empenho) (list.get(i))).getDescricaoHistorico();
			tipoEmpenho = ((Empenho) (list.get(i))).getTipoEmpenho().getCodigoTipoEmpenho();
			dataEmpenho = ((Empenho) (list.get(i))).getDataEmpenho();
			// Optional associations follow: when one is absent, its number is stored as null
			// instead of being read.
			if (((Empenho) (list.get(i))).getProcessoLicitatorio() != null)
				numeroProcessoLicitatorio = ((Empenho) (list.get(i))).getProcessoLicitatorio().getNumeroProcessoLicitatorio();
			else
				numeroProcessoLicitatorio = null;
			if (((Empenho) (list.get(i))).getContrato() != null) {
				numeroContrato = ((Empenho) (list.get(i))).getContrato().getNumeroContrato();
				// The parent contract number is read only when a contract exists; with no
				// contract, both numbers become null.
				if (((Empenho) (list.get(i))).getContrato().getContratoSuperior() == null)
					numeroContratoSuperior = null;
				else
					numeroContratoSuperior = ((Empenho) (list.get(i))).getContrato().getContratoSuperior().getNumeroContrato();
			} else {
				numeroContrato = null;
				numeroContratoSuperior = null;
			}
			// Same pattern as the contract: with no convênio, both the convênio number and its
			// parent number become null.
			if (((Empenho) (list.get(i))).getConvenio() != null) {
				numeroConvenio = ((Empenho) (list.get(i))).getConvenio().getNumeroConvenio();
				if (((Empenho) (list.get(i))).getConvenio().getConvenioSuperior() != null)
					numeroConvenioSuperior = ((Empenho) (list.get(i))).getConvenio().getConvenioSuperior().getNumeroConvenio();
				else
					numeroConvenioSuperior = null;
			} else {
				numeroConvenio = null;
				numeroConvenioSuperior = null;
			}
			tipoPessoaCredor = ((Empenho) (list.get(i))).getTipoPessoa().getCodigoTipoPessoa();
			// Credor type 1 formats the code with formataCPF, type 2 with formataCGC, and any
			// other type falls back to its plain String.valueOf text.
			if (tipoPessoaCredor == 1L)
				codigoCicCredor = Util.formataCPF(((Empenho) (list.get(i))).getCodigoCicCredor());
			else if (tipoPessoaCredor == 2L)
				codigoCicCredor = Util.formataCGC(((Empenho) (list.get(i))).getCodigoCicCredor());
			else
				codigoCicCredor = String.valueOf(((Empenho) (list.get(i))).getCodigoCicCredor());
			nomeCredor = ((Empenho) (list.get(i))).getNomeCredor();
			// The two boolean indicators are stored as the letters "S" (true) or "N" (false).
			if (((Empenho) (list.get(i))).isIndicativoPrestacaoContas())
				indicadorPrestacaoContas = "S";
			else
				indicadorPrestacaoContas = "N";
			if (((Empenho) (list.get(i))).isIndicativoRegularizacaoOrcamentaria())
				indicadorRegularizacaoOrcamentaria = "S";
			else
				indicadorRegularizacaoOrcamentaria = "N";
			// A linked Empenho supplies the regularized number, converted to text with
			// Long.toString; without one the value is null.
			if (((Empenho) (list.get(i))).getEmpenho() != null)
				numeroEmpenhoRegularizado = Long.toString(((Empenho) (list.get(i))).getEmpenho().getNumeroEmpenho());
			else
				numeroEmpenhoRegularizado = null;
			if (((Empenho) (list.get(i))).getDetalhamentoDestinacaoRecurso() != null)
				codigoDetalhamentoDestinacaoRecurso = ((Empenho) (list.get(i))).getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecursoFormatado();
			else
				codigoDetalhamentoDestinacaoRecurso = null;
			if (((Empenho) (list.get(i))).getDetalhamentoElementoDespesa() != null)
				codigoDetalhamentoElementoDespesa = ((Empenho) (list.get(i))).getDetalhamentoElementoDespesa().getCodigoFormatado();
			else
				codigoDetalhamentoElementoDespesa = null;

			// Inserting at index i keeps rows in query order while data starts empty.
			data.add(i, new br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEmpenho(
					codigoUnidadeOrcamentaria, numeroEmpenho,
					codigoCategoriaEconomica, codigoGrupoNatureza,
					codigoModalidadeAplicacao, codigoElemento, codigoIdUso,
					codigoGrupoFontes, codigoEspecificacaoFontes, reservadoTC,
					tipoAcao, numeroProjetoAtividade, valorEmpenho,
					tipoEmpenho, dataEmpenho, numeroProcessoLicitatorio,
					numeroContrato, numeroConvenio, tipoPessoaCredor,
					descricaoHistorico, codigoCicCredor, nomeCredor,
					indicadorPrestacaoContas, indicadorRegularizacaoOrcamentaria,
					numeroEmpenhoRegularizado, codigoDetalhamentoDestinacaoRecurso,
					codigoDetalhamentoElementoDespesa, numeroContratoSuperior, 
					numeroConvenioSuperior));

		}
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Empenho");
		// The timestamp text must have at least 16 characters. The header shows its first ten
		// characters, then "  -", then characters 10 to 15.
		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);
		parameters.put(
				"DataHoraAtual",
				new StringBuffer(String.valueOf(dataHoraAtual.substring(0, 10)))
						.append("  -").append(
								dataHoraAtual.substring(10, 16)).toString());
		// Reorders the period as month/year: 201203 gives "03/2012".
		parameters
				.put("competencia", new StringBuffer(String
						.valueOf(strCompetencia.substring(4, 6))).append("/")
						.append(strCompetencia.substring(0, 4)).toString());
		// Looks for logo.jpg in the working directory. If opening fails, the exception is
		// swallowed and a null logo_image is passed.
		InputStream is = null;
		try {
			is = new FileInputStream(new StringBuffer(String
					.valueOf(System.getProperty("user.dir"))).append("/logo.jpg")
					.toString());
		} catch (Exception e) {
		}
		parameters.put("logo_image", is);
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		try {
			// Uses the template name RelatorioEmpenho. On RelatrioException only the message is
			// printed and the method falls through to return null.
			return rGen.gerarRelatorio("RelatorioEmpenho", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
		}
		return null;
	}

	/**
	 * Retorna a instância do data access object de empenho
	 * 
	 * @return {@link EmpenhoDAO} Data access object de empenho
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Creates the DAO once, bound to this BO's session ID; later calls return the same object.
		if (instanceDAO == null)
			instanceDAO = new br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO(
					super.getSessionID());
		return instanceDAO;
	}

	/**
	 * Gera o relatório de empenhos para a competência informada
	 * 
	 * @param competencia Competência em que será gerado o relatório
	 * 
	 * @return {@link RetornoOKRelatorio} Instância do objeto de retorno
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Must be stored before gerarRelatorio runs, because gerarRelatorio reads the period from
		// this field rather than from a parameter.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904L, gerarRelatorio());
	}
}

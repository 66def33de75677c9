/*
 * Builds the readmission/reintegration report. geraRelatorio stores the competência and calls
 * getRelatorio, which loads every ReintegracaoReadmissao of the unit through a DAO created on
 * first use and keeps only those whose ato pessoal has that competência. Each kept record's fields
 * are copied into the instance fields and then into a RelatorioReintegracaoReadmissao row in data.
 * The rows, with title, print time, competência and logo parameters, go to RelatorioGenerator, and
 * the resulting JasperPrint is wrapped in a RetornoOKRelatorio with code 6904. A failed query or a
 * failed generation prints its message and returns null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao.ReintegracaoReadimissaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioReintegracaoReadmissao;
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
 * 
 * Gerador do relatório de Readmissão / reintegração.
 * 
 * Esta classe implementa a interface IGeradorRelatorio.
 */
public class RelatorioReintegracaoReadmissaoBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private ReintegracaoReadimissaoDAO instanceDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	/**
	 * Set by geraRelatorio before the report is built; getRelatorio reads only its own parameter,
	 * which carries the same value.
	 */
	private long competencia = 0;
	/**
	 * Next insert position in data. It grows by one for each kept record and getRelatorio never
	 * resets it, so it always equals the number of rows this object has added.
	 */
	private int indice = 0;

	/**
	 * Holders for the current row: each of these fields is overwritten for every matching record
	 * just before the row object is built from them.
	 */
	private String numeroAto = null;
	private Date dataInicioVigenciaAto = null;
	private Date dataPublicacao = null;
	private String descricaoFundamentoLegal = null;
	private String numeroMatricula = null;
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private long codigoTipoDecisao = 0;
	private String descricaoFatorMotivador = null;
	private String descricaoCargoAnteriorOcupado = null;
	private String descricaoHabilitacao = null;
	private String valorVencimento = null;

	public RelatorioReintegracaoReadmissaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Método que faz a chamada para gerar o relatório.
	 * 
	 * @return retornar um objeto do tipo JasperPrint.
	 */
	public JasperPrint getRelatorio(long competencia) {

		try {
			// The query is filtered only by unit; the competência filter is applied in memory
			// below. A failed query is printed and gives no report (null).
			list = this.getInstanceDAO()
					.getLstReintegracaoReadimissao(this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e.getMessage());
			return null;
		}

		for (int i = 0; i < list.size(); i++) {

			ReintegracaoReadmissao rr = ((ReintegracaoReadmissao) (list.get(i)));

			// Records of other competências are skipped, so an empty result or one with no match
			// still produces a report with no rows.
			if (rr.getAtoPessoal().getCompetencia() == competencia) {

				this.numeroAto = rr.getAtoPessoal().getNumeroAto();
				this.dataInicioVigenciaAto = rr.getAtoPessoal().getDataInicioVigenciaCargo();
				this.dataPublicacao = rr.getAtoPessoal().getDataPublicacao();
				this.descricaoFundamentoLegal = rr.getDescricaoFundamentoLegal();
				this.numeroMatricula = rr.getAtoPessoal().getServidor().getNumeroMatricula();
				// The quadro code and the cargo code and date come from the cargo attached to the
				// act, not from the reintegration record itself.
				this.tipoQuadro = rr.getAtoPessoal().getCargo().getTipoQuadroPessoal()
						.getCodigoTipoQuadro();
				this.codigoCargo = rr.getAtoPessoal().getCargo().getCodigoCargo();
				this.dataInicioVigenciaCargo = rr.getAtoPessoal().getCargo()
						.getDataInicioVigenciaCargo();
				// Grupo, referência and nível come from the act's vencimento cargo.
				this.codigoGrupo = rr.getAtoPessoal().getVencimentoCargo().getCodigoGrupo();
				this.codigoReferencia = rr.getAtoPessoal().getVencimentoCargo()
						.getCodigoReferencia();
				this.codigoNivel = rr.getAtoPessoal().getVencimentoCargo().getCodigoNivel();
				this.codigoTipoDecisao = rr.getTipoDecisaoReintegracao().getCodigoTipoDecisao();
				this.descricaoFatorMotivador = rr.getDescricaoFatorMotivador();
				this.descricaoCargoAnteriorOcupado = rr.getDescricaoCargoAnteriorOcupado();
				this.descricaoHabilitacao = rr.getDescricaoHabilitacao();
				// The salary is stored as text already formatted as currency, not as a number.
				this.valorVencimento = Util.formataCurrency(rr.getValorVencimento());

				// The row goes at indice rather than i, so skipped records leave no gap. For
				// example, with records of competências 201101, 201103 and 201103 and an argument
				// of 201103, i runs from 0 to 2, but on a fresh object the rows land at positions
				// 0 and 1.
				data.add(indice++, new RelatorioReintegracaoReadmissao(numeroAto,
						dataInicioVigenciaAto, dataPublicacao, descricaoFundamentoLegal,
						numeroMatricula, tipoQuadro, codigoCargo, dataInicioVigenciaCargo,
						codigoGrupo, codigoReferencia, codigoNivel, codigoTipoDecisao,
						descricaoFatorMotivador, descricaoCargoAnteriorOcupado, descricaoHabilitacao,
						valorVencimento));
			}
		}

		// ######Formaros Parametros que vão para o midle#######
		Map parameters = new HashMap();

		parameters.put("ReportTitle", "Readmissão Reintegração");

		String dataHoraAtual = Util.formataDataHora(new Date());
		String strCompetencia = Long.toString(competencia);

		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -"
				+ dataHoraAtual.substring(10, 16));
		// With competencia 201103 this gives "03/2011"; fewer than six digits make substring
		// throw.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/"
				+ strCompetencia.substring(0, 4));
		InputStream is = null;

		try {

			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");

		} catch (Exception e) {

		}
		// logo_image is null when logo.jpg is not in the working directory, because the exception
		// is ignored.
		parameters.put("logo_image", is);

		// Relatorio generico para gerar qualquer relatório com estes recursos.
		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		// Retornando o relatorio
		JasperPrint relatorio;

		try {
			relatorio = rGen.gerarRelatorio("RelatorioReintegracaoReadmissao", parameters, data);
		} catch (RelatrioException e) {
			System.out.println(e.getMessage());
			return null;
		}
		return relatorio;

	}

	/**
	 * Método que retorna a instância do objeto ReintegracaoReadimissaoDAO. Caso não tenha sido
	 * instanciado, cria-se uma nova instância do objeto.
	 * 
	 * @return instância do objeto.
	 * 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ReintegracaoReadimissaoDAO getInstanceDAO() throws SfingeApplicationException,
			SfingeHibernateException {

		// Only the first call creates the DAO with this object's session ID.
		if (instanceDAO == null) {
			instanceDAO = new ReintegracaoReadimissaoDAO(super.getSessionID());
		}

		return instanceDAO;
	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// Stores the competência in the field before building the report.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904, getRelatorio(competencia));
	}

}

/*
 * Builds the Jasper report of Especialidade records for one period. getRelatorio loads the unit's
 * records through a lazily created EspecialidadeDAO and closes the Hibernate session. It then
 * flattens each record and its concurso and cargo associations into scratch fields and a
 * RelatorioEspecialidade bean. The beans and header parameters go to RelatorioGenerator under the
 * template name RelatorioEspecialidade. Load and generation errors go to stderr and give a null
 * report; geraRelatorio wraps whatever comes back in a RetornoOKRelatorio with code 6904.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEspecialidade;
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
 * Classe de negócio responsável pela geração do relatório de especialidades
 */
public class RelatorioEspecialidadeBO extends SfingeBusinessBO implements IGeradorRelatorio {

	/**
	 * Created on first use by getInstanceEspecialidadeDAO and reused afterwards.
	 */
	private br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO instanceEspecialidadeDAO;
	/**
	 * Report rows, one RelatorioEspecialidade per loaded Especialidade, in DAO order.
	 */
	private List data = new ArrayList();
	private List list = new ArrayList();
	/**
	 * From here on, scratch holders for one row, overwritten on every loop pass before the bean is
	 * built.
	 */
	private String numeroEdital = null;
	private long numeroEspecialidade = 0;
	private long tipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private String descricaoEspecialidade = null;
	private long quantidadeVagasOferecidas = 0;
	private Date dataHomologacao = null;
	private String valorPrevisaoVencimento = null;
	private String descricaoHabilitacao = null;
	
	/**
	 * Construtor
	 * 
	 * @param idSessionEsfinge ID da sessão
	 * @param identificadorUnidadeGestora Identificador da UG
	 */
	public RelatorioEspecialidadeBO(String idSessionEsfinge, int identificadorUnidadeGestora) {
		super(idSessionEsfinge, identificadorUnidadeGestora);
	}

	/**
	 * Retorna o relatório de especialidades para uma determinada competência
	 * 
	 * @param competencia Competência de geração do relatório
	 * 
	 * @return {@link JasperPrint} Referência da instância do relatório gerado
	 */
	public JasperPrint getRelatorio(long competencia) {
		try {
			// The session is closed right after the query, so every association walked in the loop
			// below must be reachable without it. If either exception is caught, the error goes to
			// stderr and null is returned.
			list = getInstanceEspecialidadeDAO().getEspecialidadePorCompetencia(competencia, getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		} finally {
			try {
				// Runs after success or a caught error. Any failure while closing is silently
				// discarded.
				super.closeHibernateSession();
			} catch (Exception e) {
			}
		}

		for (int i = 0; i < list.size(); i++) {
			
			// The whole chain is read without null checks, so each record needs a concurso with a
			// texto jurídico, and a cargo/grupo/referência/nível with a cargo and quadro type, or
			// a NullPointerException is thrown.
			this.numeroEdital = ((Especialidade)list.get(i)).getConcurso().getTextoJuridico().getNumeroLegislacao();
			this.numeroEspecialidade = ((Especialidade)list.get(i)).getNumeroEspecialidade();
			this.tipoQuadro = ((Especialidade)list.get(i)).getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
			this.codigoCargo = ((Especialidade)list.get(i)).getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo();
			this.dataInicioVigenciaCargo = ((Especialidade)list.get(i)).getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo();
			this.codigoGrupo = ((Especialidade)list.get(i)).getCargoGrupoReferenciaNivel().getCodigoGrupo();
			this.codigoReferencia = ((Especialidade)list.get(i)).getCargoGrupoReferenciaNivel().getCodigoReferencia();
			this.codigoNivel = ((Especialidade)list.get(i)).getCargoGrupoReferenciaNivel().getCodigoNivel();
			this.descricaoEspecialidade = ((Especialidade)list.get(i)).getDescricaoEspecialidade();
			this.quantidadeVagasOferecidas = ((Especialidade)list.get(i)).getQuantidadeVagasVencimento();
			this.dataHomologacao = ((Especialidade)list.get(i)).getDataHomologacao();
			// Converted to currency text, so the bean receives a String for the salary forecast.
			this.valorPrevisaoVencimento = Util.formataCurrency(((Especialidade)list.get(i)).getValorPrevisaoVencimento());
			this.descricaoHabilitacao = ((Especialidade)list.get(i)).getDescricaoHabilitacaoExigida();
			
			// Inserting at index i keeps rows in query order while data starts empty.
			data.add(i, new br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioEspecialidade(numeroEdital,
																	numeroEspecialidade,
																	tipoQuadro,
																	codigoCargo,
																	dataInicioVigenciaCargo,
																	codigoGrupo,
																	codigoReferencia,
																	codigoNivel,
																	descricaoEspecialidade,
																	quantidadeVagasOferecidas,
																	dataHomologacao,
																	valorPrevisaoVencimento,
																	descricaoHabilitacao));

		}
		Map parameters = new HashMap();
		parameters.put("ReportTitle", "Especialidade");
		// The formatted timestamp must have at least 16 characters. The header uses characters 0
		// to 9, then "  -", then characters 10 to 15.
		String dataHoraAtual = Util.formataDataHora(new Date());
		parameters.put(
				"DataHoraAtual",
				new StringBuffer(String.valueOf(dataHoraAtual.substring(0, 10)))
						.append("  -").append(
								dataHoraAtual.substring(10, 16)).toString());
		// Rewrites the period as month/year, e.g. 201203 becomes "03/2012". Fewer than six digits
		// makes substring throw.
		String strCompetencia = Long.toString(competencia);
		parameters
				.put("competencia", new StringBuffer(String
						.valueOf(strCompetencia.substring(4, 6))).append("/")
						.append(strCompetencia.substring(0, 4)).toString());
		// Opens logo.jpg from the working directory. If that fails, the error is ignored and
		// logo_image is null.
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
			// On RelatrioException the error is printed to stderr and the method returns null.
			return rGen.gerarRelatorio("RelatorioEspecialidade", parameters, data);
		} catch (RelatrioException e) {
			System.err.println(e);
		}
		return null;
	}

	/**
	 * Retorna a instância do DAO de especialidade de cargo
	 * 
	 * @return {@link EspecialidadeDAO} Referência da instância do DAO
	 * 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO getInstanceEspecialidadeDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Creates the DAO once with this BO's session ID and reuses it afterwards.
		if (instanceEspecialidadeDAO == null)
			instanceEspecialidadeDAO = new br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO(
					super.getSessionID());
		return instanceEspecialidadeDAO;
	}
	
	/**
	 * The period goes straight to getRelatorio as an argument. A null report is wrapped just like
	 * a generated one.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L, getRelatorio(competencia));
	}

}

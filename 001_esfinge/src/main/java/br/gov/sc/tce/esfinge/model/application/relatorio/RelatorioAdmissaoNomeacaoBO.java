/*
 * Builds a Jasper admission and nomination report for one competencia. It loads the records
 * through a lazily created DAO and flattens each record into a RelatorioAdmissaoNomeacao row,
 * filling scratch fields first. It then gathers title, timestamp, competencia and logo parameters
 * and hands everything to RelatorioGenerator. Query and generation errors are printed and give a
 * null JasperPrint, which geraRelatorio still wraps in a RetornoOKRelatorio with code 6904.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao.AdmissaoNomeacaoDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioAdmissaoNomeacao;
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

public class RelatorioAdmissaoNomeacaoBO extends SfingeBusinessBO implements IGeradorRelatorio{

	private AdmissaoNomeacaoDAO instanciaAdmissaoNomeacaoDAO = null;
	
	/**
	 * Receives one report row per loaded record, in the order the query returns them.
	 */
	private List detalhesRelatorio = new ArrayList();
	
	private List listaAdmissao = new ArrayList();
	
	/**
	 * Read as decimal digits laid out year then month; getRelatorio needs at least six digits to
	 * format it.
	 */
	private long competencia = 0;

	private Map parametrosRelatorio = null;
	
	/**
	 * This and the following fields are scratch values that the loop overwrites for every record
	 * before building a row, so after a run they hold the last record's values.
	 */
	private String numeroAto = "";
	
	private Date dtInicioVigenciaAto =  null;

	private Date dtInicioPublicacaoAto = null;
	
	private String nrMatricula = "";
	
	private int tpQuadro = 0;
	
	private long codigoCargo = 0;
	
	private Date dtInicioVigenciaCargo = null;
	
	private String codigoGrupo = "";
	
	private String codigoReferencia = "";
	
	private String codigoNivel = "";
	
	private String descricaoLotacao = "";
	
	private int tpEditalConc = 0;
	
	private String numeroEdital = "";
	
	private long nrInscricaoAprovado = 0;
	
	private Date dtPosse = null; 
	
	private Date dtProrrogacaoPosse = null;
	
	private Date dtDesligamentoCargoAnterior = null;
	
	private String descrOcupacaoCargoAnterior = ""; 
	
	private String vlVencimento = "";
	
	private int tpAto = 0;

	private Date dtAto = null;
	
	private String descrHabilitacaoEscolaridade = ""; 
	
	private Date dtLaudoSaude = null; 
	
	/**
	 * The indicativo fields hold the display words "Sim" or "Não" rather than booleans.
	 */
	private String indicativoAptidao = null;
	
	private String indicativoAcumulacaoCargo = null;
		
	private String nomeCargoAcumulado = "";
	
	private int codigoEsferaCargoAcumulado = 0;
	
	private String descrCargaHoraria = "";
	
	private Integer qtdeCargaHoraria = null;
	
	private String indicativoQuitacaoEleitoral = null;
	
	private Date dtDeclaracaoBens = null;
	
	private String indicativoParecerCtInternoFavoravel = null;
	
	public RelatorioAdmissaoNomeacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio#geraRelatorio(long)
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		// The competencia must be stored before getRelatorio runs, because the query and the
		// competencia parameter both read this field.
		this.competencia = competencia;
		return new RetornoOKRelatorio(6904L, getRelatorio());  
	}

	/**
	 * Runs the query, maps each record to a row, builds the parameter map and calls the generator.
	 * It returns null when the query or the generation fails.
	 */
	private JasperPrint getRelatorio() {
		RelatorioGenerator relatorio = null;
		// If the query fails, the error is printed and no report is built: null is returned.
		try {
			listaAdmissao = getIntanciaAdmissaoNomeacaoDAO().getLstAdmissaoNomeacaoPorCompetencia(competencia,getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}
		AdmissaoNomeacao admissaoNomeacao = null;
		// Because the loop index starts at zero and rises by one, add(i, ...) appends the rows in
		// query order when the list starts empty.
		for(int i = 0; i < listaAdmissao.size(); i++){
			admissaoNomeacao = (AdmissaoNomeacao)listaAdmissao.get(i);
			numeroAto = admissaoNomeacao.getAtoPessoal().getNumeroAto();
			dtInicioVigenciaAto = admissaoNomeacao.getAtoPessoal().getDataInicioVigenciaCargo();
			dtInicioPublicacaoAto = admissaoNomeacao.getAtoPessoal().getDataPublicacao();
			nrMatricula = admissaoNomeacao.getAtoPessoal().getServidor().getNumeroMatricula();
			tpQuadro = admissaoNomeacao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro();
			codigoCargo = admissaoNomeacao.getAtoPessoal().getCargo().getTipoCargo().getCodigoTipoCargo();
			dtInicioVigenciaCargo = admissaoNomeacao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo();
			// A record without a vencimento gets empty strings for group, reference, level and
			// value instead of throwing a null dereference.
			if(admissaoNomeacao.getAtoPessoal().getVencimentoCargo() == null){
				codigoGrupo = "";
				codigoReferencia =  "";
				codigoNivel = "";
				vlVencimento = ""; 
			}else{
				codigoGrupo = admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo();
				codigoReferencia =  admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia();
				codigoNivel = admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel();
				vlVencimento = Util.formataCurrency(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getValorVencimento()); 
			}

			if(admissaoNomeacao.getAtoPessoal().getDescricaoLotacao() == null){
				descricaoLotacao = "";
			}else{
				descricaoLotacao = admissaoNomeacao.getAtoPessoal().getDescricaoLotacao();
			}

			// Without a contest result, the edital type and inscription number become 0 and the
			// edital number becomes empty.
			if(admissaoNomeacao.getResultadoConcurso() == null){
				tpEditalConc = 0;
				numeroEdital = "";
				nrInscricaoAprovado = 0;
			}else{
				tpEditalConc = admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getTipoEdital().getCodigoTipoEdital();
				numeroEdital = admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao();
				nrInscricaoAprovado = admissaoNomeacao.getResultadoConcurso().getNumeroInscricaoAprovado();
			}
			dtPosse = admissaoNomeacao.getDataPosse();
			dtProrrogacaoPosse = admissaoNomeacao.getDataProrrogacaoPosse();
			
			if(admissaoNomeacao.getDescricaoCargoAnteriorOcupado() == null){
				descrOcupacaoCargoAnterior = "";
			}else{ 
				descrOcupacaoCargoAnterior = admissaoNomeacao.getDescricaoCargoAnteriorOcupado();
			}
			dtDesligamentoCargoAnterior = admissaoNomeacao.getDataDesligamentoCargoAnterior();
			tpAto = admissaoNomeacao.getAtoPessoal().getTipoAtoPessoal().getCodigo();
			dtAto = admissaoNomeacao.getDatadoAto();
			descrHabilitacaoEscolaridade = admissaoNomeacao.getDescricaoHabilitacaoEscolaridade();
			dtLaudoSaude = admissaoNomeacao.getDataLaudoSaude();
			// A null or false Boolean both display as "Não", and only true gives "Sim". The
			// parecer indicator below follows the same rule.
			indicativoAptidao = ((admissaoNomeacao.isIndicativoAptidao() == null) || (admissaoNomeacao.isIndicativoAptidao() == false)) ? "N"+"ão" : "Sim";			
			// Unlike the aptidão indicator, this value is used directly as the condition, with no
			// null check.
			indicativoAcumulacaoCargo = (admissaoNomeacao.isIndicativoAcumulacaoCargo()) ? "S"+"im" : "N"+"ão";
			nomeCargoAcumulado = admissaoNomeacao.getNomeCargoAcumulado();
			// A missing esfera type is reported as code 0.
			codigoEsferaCargoAcumulado = (admissaoNomeacao.getTipoEsfera() == null) ? 0 : admissaoNomeacao.getTipoEsfera().getCodigo();
			descrCargaHoraria = admissaoNomeacao.getDescricaoCargaHoraria();
			qtdeCargaHoraria = admissaoNomeacao.getQuantidadeCargaHoraria();
			indicativoQuitacaoEleitoral = (admissaoNomeacao.isIndicativoQuitacaoEleitoral()) ? "S"+"im" : "N"+"ão" ;
			dtDeclaracaoBens = admissaoNomeacao.getDataDeclaracaoBens();
			indicativoParecerCtInternoFavoravel = ((admissaoNomeacao.isIndicativoParecerControleInterno() == null) || (admissaoNomeacao.isIndicativoParecerControleInterno() == false)) ? "N"+"ão" : "Sim"; 
			
			detalhesRelatorio.add(i, 
					new RelatorioAdmissaoNomeacao(numeroAto, dtInicioVigenciaAto, 
							dtInicioPublicacaoAto, nrMatricula, 
							tpQuadro, codigoCargo,
							dtInicioVigenciaCargo, codigoGrupo,
							codigoReferencia, codigoNivel, 
							descricaoLotacao, tpEditalConc, numeroEdital,
							nrInscricaoAprovado, dtPosse,
							dtProrrogacaoPosse, dtDesligamentoCargoAnterior, 
							descrOcupacaoCargoAnterior, vlVencimento, 
							tpAto, dtAto,
							descrHabilitacaoEscolaridade, dtLaudoSaude, 
							indicativoAptidao, indicativoAcumulacaoCargo,
							nomeCargoAcumulado, codigoEsferaCargoAcumulado,
							descrCargaHoraria, qtdeCargaHoraria,
							indicativoQuitacaoEleitoral, dtDeclaracaoBens, 
							indicativoParecerCtInternoFavoravel));
		}

		parametrosRelatorio = new HashMap();

		parametrosRelatorio.put("ReportTitle", "Admissão Nomeação");

		String dataHora = Util.formataDataHora(new Date());
		// Uses the first ten characters of the formatted date-time, then " -", then characters 10
		// to 15, so the formatted text must be at least 16 characters long.
		parametrosRelatorio.put("DataHoraAtual", new StringBuffer(String.valueOf(dataHora.substring(0, 10))).append(" -").append(dataHora.substring(10, 16)).toString());
		// Month characters 4 to 5 come first, then "/", then year characters 0 to 3: for example,
		// digits 123456 give "56/1234".
		parametrosRelatorio.put("competencia", new StringBuffer(String.valueOf(Long.toString(competencia).substring(4, 6))).append("/").append(Long.toString(competencia).substring(0, 4)).toString());

		InputStream is = null;
		// The logo is read from logo.jpg in the working directory. Any failure is swallowed, so
		// the report gets a null logo_image instead of failing.
		try {
			is = new FileInputStream(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append("/logo.jpg").toString());
		} catch (Exception e) {
		}
		parametrosRelatorio.put("logo_image", is);
		
		// The generator is given the same session and unidade gestora that this business object
		// uses.
		relatorio = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		try {
			// The layout is chosen by the name "RelatorioAdmissaoNomeacao". A RelatrioException is
			// printed, and the method falls through to return null.
			return relatorio.gerarRelatorio("RelatorioAdmissaoNomeacao", parametrosRelatorio, detalhesRelatorio);
		} catch (RelatrioException e) {
			System.out.println(e);
		}
		
		return null;
	}

	private AdmissaoNomeacaoDAO getIntanciaAdmissaoNomeacaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is created on the first query and reused afterwards with this session ID.
		if(instanciaAdmissaoNomeacaoDAO == null){
			instanciaAdmissaoNomeacaoDAO = new AdmissaoNomeacaoDAO(super.getSessionID());
		}

		return instanciaAdmissaoNomeacaoDAO;
	}
}

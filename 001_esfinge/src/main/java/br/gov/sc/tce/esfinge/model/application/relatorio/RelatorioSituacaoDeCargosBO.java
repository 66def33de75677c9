/*
 * Builds the "Situação de Cargos" Jasper report for one unidade gestora: for each cargo it
 * computes the seats fixed by law and the seats occupied, and turns each cargo into a
 * RelatorioSituacaoDeCargos row. getRelatorio does this work. geraRelatorio and relatorio both
 * call it and wrap the JasperPrint in a RetornoOKRelatorio, and relatorio also shows the report in
 * a Swing frame through the inner RelatorioPreview. The DAOs and the per-cargo lists and totals
 * live in instance fields and are overwritten for each cargo. The rows list is kept between calls
 * on the same instance.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao.AdmissaoNomeacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo.AtualizacaoCargoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao.ContratacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao.DemissaoExoneracaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento.FalecimentoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao.ReintegracaoReadimissaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria.ReversaoAposentadoriaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioSituacaoDeCargos;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class RelatorioSituacaoDeCargosBO extends SfingeBusinessBO implements
		IGeradorRelatorio {

	/**
	 * Each DAO field starts null and is built by its matching getIntancia getter on first use,
	 * using the session ID. It is then reused for every cargo and for later calls on this
	 * instance.
	 */
	private CargoDAO instanciaCargoDAO = null;
	private AtualizacaoCargoDAO instanciaAtualizacaoCargoDAO = null;

	private AposentadoriaDAO instanceAposentadoriaDAO = null;
	private DemissaoExoneracaoDAO instanceDemissaoExoneracao = null;
	private FalecimentoDAO instanceFalecimentoDAO = null;
	private AdmissaoNomeacaoDAO instanceAdmissaoNomeacaoDAO = null;
	private ContratacaoDAO instanceContratacaoDAO = null;

	private ReintegracaoReadimissaoDAO instanceReintegracaoReadimissaoDAO = null;
	private ReversaoAposentadoriaDAO instanceReversaoAposentadoria = null;

	/**
	 * The data source handed to RelatorioGenerator, holding one RelatorioSituacaoDeCargos per
	 * cargo in listaCargo order.
	 */
	private List detalhesRelatorio = new ArrayList<Object>();
	/**
	 * Each list below holds only the most recent query's result: getRelatorio reassigns it for
	 * every cargo and reads it straight away.
	 */
	private List listaCargo = new ArrayList();
	private List listaAtuCargo = new ArrayList();

	private List listaAposen = new ArrayList();
	private List listaDemissao = new ArrayList();
	private List listaFalecimento = new ArrayList();
	private List listaAdmissao = new ArrayList();
	private List listaContratacao = new ArrayList();
	private List listaReintegracao = new ArrayList();

	private List listaReversao = new ArrayList();

	/**
	 * Assigned only by relatorio(). getRelatorio's parameter of the same name shadows it, so
	 * getRelatorio never reads this field.
	 */
	private long competencia = 0;
	private Map parametrosRelatorio = null;
	/**
	 * These four fields are overwritten for each cargo just before its row is built, so after a
	 * call they hold the last cargo's values.
	 */
	private String codigo = "";
	private String descricao = "";
	private long qtdVagasFixadasLei = 0;
	private long qtdVagasOcupadas = 0;

	public RelatorioSituacaoDeCargosBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * A data-access error in any query, or a failure generating the report, is printed and null
	 * is returned instead of a report. Rows go into the field detalhesRelatorio,
	 * which is never cleared, so a second call on the same instance appends after the first call's
	 * rows.
	 */
	public JasperPrint getRelatorio(long competencia) {

		try {
			// If this first query fails, no row is built and the caller gets null.
			listaCargo = getIntanciaCargoDAO().getLstCargo(
					this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.out.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.out.println(e);
			return null;
		}

		Cargo cargo = null;
		AtualizacaoCargo atualizacaoCargo = null;
		// The totals are declared once, outside the cargo loop, and each is zeroed inside the loop
		// after its query succeeds.
		long qtdeAumentoFixadaLei = 0;
		long qtdeReducaoFixadaLei = 0;
		long qtdeFixadasLei = 0;
		long qtdeAumentoVagasOcupadas = 0;
		long qtdeReducaoVagasOcupadas = 0;
		long qtdeVagasOcupadas = 0;
		long contAposentadoria = 0;
		long contDemissao = 0;
		long contFalecimento = 0;
		long contAdmissao = 0;
		long contContratacao = 0;
		long contReintegracao = 0;
		long contReversao = 0;

		// With an empty listaCargo no row is added, and the report is still generated from the
		// parameters and an empty or leftover data list.
		for (int i = 0; i < listaCargo.size(); i++) {

			cargo = (Cargo) listaCargo.get(i);
			this.codigo = cargo.getCodigoCargo();
			this.descricao = cargo.getNomeCargo();

			try {

				this.listaAtuCargo = this.getIntanciaAtualizacaoCargoDAO()
						.getLstAtualizacaoCargo(cargo.getId(),
								this.getIdentificadorUnidadeGestora());

				// The update sums are reset once the DAO call returns; if the call throws, no
				// report is built, so no sum carries over from the previous position.
				qtdeAumentoFixadaLei = 0;
				qtdeReducaoFixadaLei = 0;
				qtdeAumentoVagasOcupadas = 0;
				qtdeReducaoVagasOcupadas = 0;

				for (int iAtu = 0; iAtu < this.listaAtuCargo.size(); iAtu++) {

					atualizacaoCargo = (AtualizacaoCargo) this.listaAtuCargo
							.get(iAtu);

					qtdeAumentoFixadaLei += atualizacaoCargo
							.getQuantidadeAumentoFixadaLei();
					qtdeReducaoFixadaLei += atualizacaoCargo
							.getQuantidadeReducaoFixadaLei();

					qtdeAumentoVagasOcupadas += atualizacaoCargo
							.getQuantidadeAumentoVagasOcupadas();
					qtdeReducaoVagasOcupadas += atualizacaoCargo
							.getQuantidadeReducaoVagasOcupadas();

				}
			} catch (SfingeApplicationException e1) {
				System.out.println(e1);
				return null;
			} catch (SfingeHibernateException e1) {
				System.out.println(e1);
				return null;
			}

			// Example: a base of 20 seats fixed by law, with updates adding 3 and removing 1,
			// gives 20 + 3 - 1 = 22.
			qtdeFixadasLei = cargo.getQuantidadeFixadaLei()
					+ qtdeAumentoFixadaLei - qtdeReducaoFixadaLei;
			qtdeVagasOcupadas = cargo.getQuantidadeVagasOcupadas()
					+ qtdeAumentoVagasOcupadas - qtdeReducaoVagasOcupadas;

			try {

				this.listaAposen = this.getIntanciaAposentadoriaDAO()
						.getListaAposentadoriaPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());
				// Each counter is reset right after its own query returns. If a query in this try
				// block throws, null is returned, so a stale count is never printed.
				contAposentadoria = 0;

				// Retirements are counted only when is2005() is true. Otherwise contAposentadoria
				// stays 0 and retirements do not lower the occupied count. Every counting loop
				// here ends with the counter equal to the list's size.
				if (super.is2005()) {
					for (int iApo = 0; iApo < this.listaAposen.size(); iApo++) {
						contAposentadoria++;
					}
				}

				this.listaDemissao = this.getIntanciaDemissaoExoneracaoDAO()
						.getLstDemissaoExoneracaoPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());
				contDemissao = 0;

				for (int iDem = 0; iDem < this.listaDemissao.size(); iDem++) {
					contDemissao++;
				}

				this.listaFalecimento = this.getIntanciaFalecimentoDAO()
						.getLstFalecimentoPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());
				contFalecimento = 0;

				// Deaths follow the same is2005() rule as retirements. Dismissals and the four
				// entry types are counted unconditionally.
				if (super.is2005()) {
					for (int iFal = 0; iFal < this.listaFalecimento.size(); iFal++) {
						contFalecimento++;
					}
				}

				this.listaAdmissao = this.getIntanciaAdmissaoNomeacaDAO()
						.getLstAdmissaoNomeacaoPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());

				contAdmissao = 0;
				for (int iAdm = 0; iAdm < this.listaAdmissao.size(); iAdm++) {
					contAdmissao++;
				}

				this.listaContratacao = this.getIntanciaContratacaoDAO()
						.getLstContratacaoPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());
				contContratacao = 0;

				for (int iCon = 0; iCon < this.listaContratacao.size(); iCon++) {
					contContratacao++;
				}

				this.listaReintegracao = this
						.getIntanciaReintegracaoReadimissaoDAO()
						.getListaReintegracaoReadimissaoPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());
				contReintegracao = 0;

				for (int iRei = 0; iRei < this.listaReintegracao.size(); iRei++) {
					contReintegracao++;
				}

				this.listaReversao = this
						.getIntanciaReversaoAposentadoriaDAO()
						.getLstReversaoAposentadoriaPorCargo(cargo.getId(),
								getIdentificadorUnidadeGestora());

				contReversao = 0;

				for (int iRev = 0; iRev < this.listaReversao.size(); iRev++) {
					contReversao++;
				}

			} catch (SfingeApplicationException e) {
				System.out.println(e);
				return null;
			} catch (SfingeHibernateException e) {
				System.out.println(e);
				return null;
			}

			this.qtdVagasFixadasLei = qtdeFixadasLei;
			// Example with is2005() false: 10 base occupied seats, updates adding 2 and removing
			// 1, give 11. Then 1 dismissal and 2 admissions give 11 - (0 + 1 + 0) + (2 + 0 + 0 +
			// 0) = 12.
			this.qtdVagasOcupadas = qtdeVagasOcupadas
					- (contAposentadoria + contDemissao + contFalecimento)
					+ (contAdmissao + contContratacao + contReintegracao + contReversao);

			// add(i, ...) puts cargo i's row at index i and shifts any later elements. On a fresh
			// instance that index is the end of the list.
			this.detalhesRelatorio.add(i, new RelatorioSituacaoDeCargos(
					this.codigo, this.descricao, this.qtdVagasFixadasLei,
					this.qtdVagasOcupadas));
		}

		// The parameter map is rebuilt on every call, unlike detalhesRelatorio.
		this.parametrosRelatorio = new HashMap();
		this.parametrosRelatorio.put("ReportTitle",
				"Situação de Cargos");
		String dataHora = Util.formataDataHora(new Date());
		// Takes the first ten characters of Util.formataDataHora's output, then " -", then
		// characters 10 to 15. The formatted string must therefore be at least 16 characters long.
		this.parametrosRelatorio.put("DataHoraAtual",
				dataHora.substring(0, 10) + " -" + dataHora.substring(10, 16));
		// Reads the first four digits as the year and the next two as the month, so 200503 becomes
		// "03/2005". A competencia with fewer than six digits makes substring throw.
		this.parametrosRelatorio
				.put("competencia", Long
						.toString(competencia).substring(4, 6)
						+ "/"
						+ Long.toString(competencia).substring(0, 4));

		java.io.InputStream is = null;
		// If user.dir/logo.jpg cannot be opened, the exception is ignored and logo_image is put as
		// null.
		try {
			is = new java.io.FileInputStream(System.getProperty("user.dir")
					+ "/logo.jpg");
		} catch (Exception exe) {
		}

		this.parametrosRelatorio.put("logo_image", is);

		// The generator uses the same session and unidade gestora as this BO. The name
		// "RelatorioSituacaoDeCargos" selects which report is generated.
		RelatorioGenerator relatorio = new RelatorioGenerator(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());
		try {
			return relatorio
					.gerarRelatorio("RelatorioSituacaoDeCargos",
							this.parametrosRelatorio, this.detalhesRelatorio);

		} catch (RelatrioException e) {
			System.out.println(e);
		}
		// Reached only when gerarRelatorio throws RelatrioException.
		return null;
	}

	private CargoDAO getIntanciaCargoDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (this.instanciaCargoDAO == null) {
			this.instanciaCargoDAO = new CargoDAO(super.getSessionID());
		}
		return this.instanciaCargoDAO;
	}

	private AtualizacaoCargoDAO getIntanciaAtualizacaoCargoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanciaAtualizacaoCargoDAO == null) {
			this.instanciaAtualizacaoCargoDAO = new AtualizacaoCargoDAO(super
					.getSessionID());
		}
		return this.instanciaAtualizacaoCargoDAO;
	}

	private AposentadoriaDAO getIntanciaAposentadoriaDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceAposentadoriaDAO == null) {
			this.instanceAposentadoriaDAO = new AposentadoriaDAO(super
					.getSessionID());
		}
		return this.instanceAposentadoriaDAO;
	}

	private DemissaoExoneracaoDAO getIntanciaDemissaoExoneracaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceDemissaoExoneracao == null) {
			this.instanceDemissaoExoneracao = new DemissaoExoneracaoDAO(super
					.getSessionID());
		}
		return this.instanceDemissaoExoneracao;
	}

	private FalecimentoDAO getIntanciaFalecimentoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceFalecimentoDAO == null) {
			this.instanceFalecimentoDAO = new FalecimentoDAO(super
					.getSessionID());
		}
		return this.instanceFalecimentoDAO;
	}

	private AdmissaoNomeacaoDAO getIntanciaAdmissaoNomeacaDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceAdmissaoNomeacaoDAO == null) {
			this.instanceAdmissaoNomeacaoDAO = new AdmissaoNomeacaoDAO(super
					.getSessionID());
		}
		return this.instanceAdmissaoNomeacaoDAO;
	}

	private ContratacaoDAO getIntanciaContratacaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceContratacaoDAO == null) {
			this.instanceContratacaoDAO = new ContratacaoDAO(super
					.getSessionID());
		}
		return this.instanceContratacaoDAO;
	}

	private ReintegracaoReadimissaoDAO getIntanciaReintegracaoReadimissaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceReintegracaoReadimissaoDAO == null) {
			this.instanceReintegracaoReadimissaoDAO = new ReintegracaoReadimissaoDAO(
					super.getSessionID());
		}
		return this.instanceReintegracaoReadimissaoDAO;
	}

	private ReversaoAposentadoriaDAO getIntanciaReversaoAposentadoriaDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceReversaoAposentadoria == null) {
			this.instanceReversaoAposentadoria = new ReversaoAposentadoriaDAO(
					super.getSessionID());
		}
		return this.instanceReversaoAposentadoria;
	}

	/**
	 * Uses the competencia field, set here to the released competencia, the one the report
	 * screen proposes.
	 */
	public void relatorio() {

		try {
			// If fetching the released competencia throws, the exception is printed and nothing is
			// generated or shown.
			this.competencia = getInstanceCompetencia().getCompetenciaLiberada();
		} catch (Exception e) {
			System.out.println(e);
			return;
		}
		// A null from getRelatorio is wrapped as is, with code 1L.
		RetornoOKRelatorio retorno = new RetornoOKRelatorio(
				1L, this
						.getRelatorio(this.competencia));
		new RelatorioPreview(retorno);

	}

	/**
	 * A non-static inner class, so each instance keeps a reference to the enclosing BO.
	 */
	public class RelatorioPreview {

		private JasperPrint jPrint = null;
		private JFrame frame = null;

		public RelatorioPreview(RetornoOKRelatorio retornoOKRelatrio) {

			this.jPrint = retornoOKRelatrio.getJasperPrint();
			// init must run before show(), because init is what assigns the frame.
			this.init();
			this.frame.show();

		}

		public void init() {

			try {

				// Any exception while building the viewer or the frame is printed and swallowed.
				// Only a completed try leaves frame set.
				JRViewer view = new JRViewer(this.jPrint);
				this.frame = new JFrame();
				this.frame.getContentPane().add(view);
				this.frame.setSize(this.getScreenSize());
				this.frame.setDefaultCloseOperation(3);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public Dimension getScreenSize() {
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// Keeps the full screen width and reduces the height by 25 pixels.
			dim.setSize(dim.getWidth(), dim.getHeight() - 25);
			return dim;
		}
	}

	/**
	 * Same report as relatorio() but not displayed, and wrapped with code 6904L instead of 1L. A
	 * null JasperPrint passes straight through.
	 */
	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904L,
				this.getRelatorio(competencia));
	}

}

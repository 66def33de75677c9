/*
 * Panel that lays out six table panels in a 3-by-2 grid filled row by row: empenho beside
 * subempenho, liquidacao beside its estornos, pagamento beside its estornos. Each sub-panel is
 * created lazily by its getter from the competencia number read once in initialize. The popula and
 * limpa methods cascade downward: loading liquidacoes or pagamentos first clears that table and
 * its estorno table, so estornos from the previous selection do not remain.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.PnlFrameSubEmpenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.PnlFrameEmpenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoLiquidacao.PnlFrameEstornoLiquidacao;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoPagamento.PnlFrameEstornoPagamento;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacao.PnlFrameLiquidacao;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.PnlFramePagamentoEmpenho;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class PnlLiqPagamentoPri extends PnlInner {
	
	private JPanel pnlTabelas = null;

	private PnlFrameEmpenho pnlEmpenho = null;
	private PnlFrameSubEmpenho pnlSubEmpenho = null;
	
	private PnlFrameLiquidacao pnlLiquidacao = null;
	private PnlFrameEstornoLiquidacao pnlEstornoLiquidacao = null;
	private PnlFramePagamentoEmpenho pnlPagamento = null;
	private PnlFrameEstornoPagamento pnlEstornoPagamento = null;
	
	/**
	 * Every sub-panel getter dereferences this field, so it must be set before any getter runs.
	 */
	private ICompetencia competenciaAtual = null;

	public PnlLiqPagamentoPri(FrmGeneric frameParent) {
		super(frameParent);
		initialize();
		
	}
		
	private void initialize() {
		// Must come before getPnlTabelas, which builds all six sub-panels from this value.
		competenciaAtual = super.getCompetenciaLiberada();
		this.setLayout(new BorderLayout());
		this.add(getPnlTabelas(), BorderLayout.CENTER);
	}
	
	/**
	 * Built once; the add order fixes each sub-panel's cell in the grid.
	 */
	private JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			pnlTabelas.setLayout(new GridLayout(3,2));
			pnlTabelas.add(this.getPnlEmpenho());
			pnlTabelas.add(this.getPnlSubEmpenho());
			pnlTabelas.add(this.getPnlLiquidacao());
			pnlTabelas.add(this.getPnlEstornoLiquidacao());
			pnlTabelas.add(this.getPnlPagamento());
			pnlTabelas.add(this.getPnlEstornoPagamento());
		}
		return pnlTabelas;
	}

	@Override
	public void postInitialize() {
	}
	
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// No init panel is provided; callers get null.
		return null;
	}
	
	/**
	 * This and the other framework hooks below are left empty, so they do not affect the
	 * sub-panels.
	 */
	@Override
	public void enableComponents(boolean enable) {
	}

	@Override
	public void editableComponents(boolean enable) {
	}

	@Override
	public void clearFields() {
	}

	public void recieveObjectFromTable(IListTableObject object, String command) {

	}

	@Override
	public void deselectObjectFromTable(String command) {
	}

	public PnlFrameEmpenho getPnlEmpenho() {
		if (pnlEmpenho == null) {
			// Each getter builds its sub-panel on first use, passing the competencia number and
			// this panel as parent.
			pnlEmpenho = new PnlFrameEmpenho(competenciaAtual.getNumeroCompetencia(), this);
		}
		return pnlEmpenho;
	}

	public PnlFrameSubEmpenho getPnlSubEmpenho() {
		if (pnlSubEmpenho == null) {
			pnlSubEmpenho = new PnlFrameSubEmpenho(competenciaAtual.getNumeroCompetencia(), this);
		}
		return pnlSubEmpenho;
	}
	
	public PnlFrameLiquidacao getPnlLiquidacao() {
		if (pnlLiquidacao == null) {
			pnlLiquidacao = new PnlFrameLiquidacao(competenciaAtual.getNumeroCompetencia(), this);
		}
		return pnlLiquidacao;
	}
	
	public PnlFrameEstornoLiquidacao getPnlEstornoLiquidacao() {
		if (pnlEstornoLiquidacao == null) {
			pnlEstornoLiquidacao = new PnlFrameEstornoLiquidacao(competenciaAtual.getNumeroCompetencia(), this);
		}
		return pnlEstornoLiquidacao;
	}
	
	public PnlFramePagamentoEmpenho getPnlPagamento() {
		if (pnlPagamento == null) {
			pnlPagamento = new PnlFramePagamentoEmpenho(competenciaAtual.getNumeroCompetencia(), this);
		}
		return pnlPagamento;
	}

	public PnlFrameEstornoPagamento getPnlEstornoPagamento() {
		if (pnlEstornoPagamento == null) {
			pnlEstornoPagamento = new PnlFrameEstornoPagamento(competenciaAtual.getNumeroCompetencia(), this);
		}
		return pnlEstornoPagamento;
	}

	/**
	 * Loads only the subempenho table; liquidacao and pagamento tables are left as they are.
	 */
	public void populaSubEmpenho(long idEmpenho) {
		this.getPnlSubEmpenho().populaTblSubEmpenho(idEmpenho);
	}
	
	public void limpaTableSubEmpenho() {
		this.getPnlSubEmpenho().limpaTblSubEmpenho();
	}
	
	/**
	 * Clearing first also empties the estorno liquidacao table through limpaTableLiquidacao.
	 */
	public void populaLiquidacao(Empenho empenho) {
		this.limpaTableLiquidacao();
		this.getPnlLiquidacao().populaTblLiquidacao(empenho);
	}
	
	/**
	 * Clearing liquidacoes always clears their estornos too.
	 */
	public void limpaTableLiquidacao() {
		this.getPnlLiquidacao().limpaTblLiquidacao();
		this.limpaTableEstornoLiquidacao();
	}
	
	public void limpaTableEstornoLiquidacao() {
		this.getPnlEstornoLiquidacao().limpaTblEstornoLiquidacao();
	}
	
	/**
	 * Subempenho overload; it clears in the same way before loading.
	 */
	public void populaLiquidacao(Subempenho subEmpenho) {
		this.limpaTableLiquidacao();
		this.getPnlLiquidacao().populaTblLiquidacao(subEmpenho);
	}
	
	/**
	 * Unlike the liquidacao and pagamento loaders, this does not call a limpa method first.
	 */
	public void populaEstornoLiquidacao(Liquidacao liq) {
		this.getPnlEstornoLiquidacao().populaTblEstornoLiquidacao(liq);
	}
	
	/**
	 * Clears the pagamento table and its estornos before loading from the empenho.
	 */
	public void populaPagamento(Empenho empenho) {
		this.limpaTablePagamento();
		this.getPnlPagamento().populaTblPagamento(empenho);
	}

	/**
	 * Subempenho overload, with the same clearing before loading.
	 */
	public void populaPagamento(Subempenho subempenho) {
		this.limpaTablePagamento();
		this.getPnlPagamento().populaTblPagamento(subempenho);
	}

	/**
	 * As with liquidacao estornos, no limpa call precedes the load.
	 */
	public void populaEstornoPagamento(PagamentoEmpenho pagamento) {
		this.getPnlEstornoPagamento().populaTblEstornoPagamento(pagamento);
	}

	/**
	 * Clearing pagamentos always clears their estornos too.
	 */
	public void limpaTablePagamento() {
		this.getPnlPagamento().limpaTblPagamento();
		this.limpaTableEstornoPagamento();
	}
	
	public void limpaTableEstornoPagamento() {
		this.getPnlEstornoPagamento().limpaTblEstornoPagamento();
	}
}

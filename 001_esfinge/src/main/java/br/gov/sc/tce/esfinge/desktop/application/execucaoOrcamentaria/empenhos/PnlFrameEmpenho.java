/*
 * Shows a competência navigator above a table of empenhos and reports row choices to the host
 * PnlInner panel. Parts are created lazily by their getters. The table's rows come from the host's
 * "PRI_LIST_EMPENHO" action, run for the year typed in the navigator's text field. The back and
 * forward buttons change that text, set which buttons are enabled and call populaTblEmpenho, which
 * rebuilds the model. A chosen row is kept in empenhoSelecionado and, when the host frame is named
 * "FrmLiqPagamentoPri", fills or clears that host's subempenho, liquidação and pagamento tables.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.EmpenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.PnlLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlNavegadorCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlFrameEmpenho extends JPanel implements ListSelectionListener {

	private JScrollPane scrlPneTblEmpenho = null;
	private JTableCompetencia jtblEmpenho = null;
	private PnlNavegadorCompetencia pnlNavegadorCompetencia;
	/**
	 * Forward limit of the navigator: Avancar is disabled once the shown year equals this value
	 * cast to int; it is also handed to every table model built here.
	 */
	private long   competenciaAtual;
	
	private PnlInner pnlChamador = null;
	private JPanel pnlControle = null;
	
	private EmpenhoTableModel empenhoTableModel = null;
	
	/**
	 * Set by selecionaEmpenho and reset to null on every reload, so it stays null until a row is
	 * picked in the current competência.
	 */
	private Empenho empenhoSelecionado = null;

	/*

			Construtor()

	 */
	public PnlFrameEmpenho(long competenciaAtual, PnlInner painelChamador) {
		super();
		this.competenciaAtual = competenciaAtual;
		this.pnlChamador  = painelChamador;
		initialize();
	}

	// Metodo para iniciar componentes
	private void initialize() {

		GridBagConstraints gbConstraints = new GridBagConstraints();
		setLayout(new GridBagLayout());
		setBorder(SwingUtils.getDefaultTitledBorder("PnlFrameEmpenho.1"));
		
		// Row 0 gets 20 and row 1 gets 80 of the vertical weight, so extra height goes mostly to
		// the table while the navigator keeps its natural size (fill NONE) at the top.
		buildConstraints(gbConstraints, 0, 0, 1, 1, 0, 20);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.anchor = GridBagConstraints.NORTH;
		
		add(getPnlNavegadorCompetencia(),gbConstraints);
		
		buildConstraints(gbConstraints,  0,  1, 1, 1, 100, 80);
		gbConstraints.fill = GridBagConstraints.BOTH;
		gbConstraints.anchor = GridBagConstraints.SOUTH;
		
		add(getScrlPneTblEmpenho(), gbConstraints);
	}
	
	public JScrollPane getScrlPneTblEmpenho() {
		if(scrlPneTblEmpenho == null){
			scrlPneTblEmpenho = new JScrollPane();
			scrlPneTblEmpenho.getViewport().add(getJtblEmpenho());
			// A preferred size of 367x70 is only a starting size; the BOTH fill in initialize lets
			// the grid layout stretch it.
			scrlPneTblEmpenho.setPreferredSize(new Dimension(367, 70));
		}
		return scrlPneTblEmpenho;
	}
	
	public JTableCompetencia getJtblEmpenho() {
		if (jtblEmpenho == null) {
			jtblEmpenho = new JTableCompetencia(getEmpenhoTableModel());
			//resize columns
			ajustaColunas(jtblEmpenho);
			
			// setando o listener para sabermos quando o usuario clica 
			jtblEmpenho.getSelectionModel().addListSelectionListener(this);
		}
		return jtblEmpenho;
	}
	
	private EmpenhoTableModel getEmpenhoTableModel() {
		if (empenhoTableModel == null) {
			try {
				// The navigator's year text is trimmed, parsed as an Integer and sent as
				// "competencia" before the list action runs; only SfingeScreenException is caught
				// below, so a parse failure leaves the method.
				pnlChamador.addParameter("competencia", new Integer(getPnlNavegadorCompetencia().getJtxtAno().getText().trim()));
				List lstEmpenho = ((RetornoOKEmpenho) pnlChamador.executeAction("PRI_LIST_EMPENHO")).getLstEmpenho();
				// An empty result is passed on as null rather than as the empty list.
				if (lstEmpenho.size() == 0) {
					empenhoTableModel = new EmpenhoTableModel(null, competenciaAtual);
				} else {
					empenhoTableModel = new EmpenhoTableModel(lstEmpenho, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				// If the action fails, the model is built by the one-argument constructor from
				// competenciaAtual alone.
				empenhoTableModel = new EmpenhoTableModel(competenciaAtual);	
			}
		}
		return empenhoTableModel;
	}
	
	/**
	 * Sets only grid position, span and weights; fill and anchor are left as they were, so callers
	 * set them afterwards, as initialize does.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	// Método que pupula a JTable de empenhos
	// Recarrega a competencia toda vez que vai efetuar a seleção de uma nova competencia
	public void populaTblEmpenho() {		
		// Nulling the cached model makes getEmpenhoTableModel run the list action again with the
		// year now shown in the navigator.
		empenhoTableModel = null;
		jtblEmpenho.setModel(getEmpenhoTableModel());
		// The old choice refers to rows of the discarded model, so it is dropped.
		empenhoSelecionado = null;
		// Redimensionar as colunas da Jtable
		ajustaColunas(jtblEmpenho);
		// Renderers and widths are set on the columns again after the new model is installed.
		jtblEmpenho.repaint();	
		// registra o listener na tabela após a troca do table model
		jtblEmpenho.getSelectionModel().addListSelectionListener(this);
	}

	public void valueChanged(ListSelectionEvent event) {
		// Intermediate events fired while a selection is still changing are ignored; only the
		// final state is handled.
		if (!event.getValueIsAdjusting()) {	
			if (jtblEmpenho.getSelectionModel().isSelectionEmpty()){
				// With no row selected, only a FrmLiqPagamentoPri host has its three dependent
				// tables cleared; other hosts get no call.
				if (this.pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri")){
					((PnlLiqPagamentoPri)this.pnlChamador).limpaTableSubEmpenho();
					((PnlLiqPagamentoPri)this.pnlChamador).limpaTableLiquidacao();
					((PnlLiqPagamentoPri)this.pnlChamador).limpaTablePagamento();
				}
			}
			else {
				selecionaEmpenho();
			}
		}
	}
	
	public Empenho getEmpenhoSelecionado(){
		return this.empenhoSelecionado;
	}
	
	// Método que selecionar somente um tipo de objeto
	private void selecionaEmpenho() {
		// The selected row index is used directly as the model index.
		this.empenhoSelecionado = this.empenhoTableModel.getEmpenho(this.jtblEmpenho.getSelectedRow());
		List lstSubEmpenho=null;
		// Hosts other than FrmLiqPagamentoPri only get empenhoSelecionado updated.
		if (this.pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri")){
			((PnlLiqPagamentoPri)this.pnlChamador).populaSubEmpenho(this.empenhoTableModel.getEmpenho(this.jtblEmpenho.getSelectedRow()).getId());
			try{

				// The empenho id goes to the host as "idEmpenho" so that "PRI_LIST_SUBEMPENHO"
				// lists its subempenhos.
				this.pnlChamador.addParameter("idEmpenho",this.empenhoTableModel.getEmpenho(this.jtblEmpenho.getSelectedRow()).getId());
				lstSubEmpenho = ((RetornoOKSubempenho)((PnlLiqPagamentoPri)this.pnlChamador).executeAction("PRI_LIST_SUBEMPENHO")).getLstSubempenho();

				// An empenho with no subempenhos has liquidação and pagamento loaded straight from
				// it; otherwise those two tables are cleared.
				if(lstSubEmpenho.size()==0){
					((PnlLiqPagamentoPri)this.pnlChamador).populaLiquidacao(this.empenhoTableModel.getEmpenho(this.jtblEmpenho.getSelectedRow()));
					((PnlLiqPagamentoPri)this.pnlChamador).populaPagamento(this.empenhoTableModel.getEmpenho(this.jtblEmpenho.getSelectedRow()));					
				}
				else{					
					((PnlLiqPagamentoPri)this.pnlChamador).limpaTableLiquidacao();
					((PnlLiqPagamentoPri)this.pnlChamador).limpaTablePagamento();
				}
			} catch (SfingeScreenException e) {
				// A failed lookup is only printed, leaving the liquidação and pagamento tables as
				// they were.
				e.printStackTrace();
			}
		}
	}
	
	public PnlNavegadorCompetencia getPnlNavegadorCompetencia(){
		if(pnlNavegadorCompetencia == null){
			pnlNavegadorCompetencia = new PnlNavegadorCompetencia(getCompetenciaAtual(), pnlChamador);
            // implementação do botão para voltar competencia
			pnlNavegadorCompetencia.getJbtnVoltar().addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                	// Back: the previous competência is worked out from the current text, shown,
                	// and Back is disabled once it is at or below the navigator's first
                	// competência; Forward is always re-enabled.
                	int competencia = Util.getCompetenciaAterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());                	
                	pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
                	if(competencia<=pnlNavegadorCompetencia.getPrimeiraCompetencia().getNumeroCompetencia()){
                		pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(false);                    		
                	}
                	else{
                		pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);                   		
                	}
            		pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);                    		
                	populaTblEmpenho();
                }
			});
			// implementação do botão para avançar competencia
			pnlNavegadorCompetencia.getJbtnAvancar().addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                	// Forward mirrors Back: the next competência is shown, and Avancar is disabled
                	// only when it exactly equals competenciaAtual.
                	int competencia = Util.getCompetenciaPosterior(pnlNavegadorCompetencia.getJtxtAno().getText().trim());                	
                	pnlNavegadorCompetencia.getJtxtAno().setText(Integer.toString(competencia));
                	if(competencia==(int)getCompetenciaAtual()){
                		pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(false);                    		
                	}
                	else{
                		pnlNavegadorCompetencia.getJbtnAvancar().setEnabled(true);                   		
                	}
            		pnlNavegadorCompetencia.getJbtnVoltar().setEnabled(true);                    		
                    populaTblEmpenho();
                }
			});
		}
		return this.pnlNavegadorCompetencia;
	}

	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

	public void setCompetenciaAtual(long competenciaAtual) {
		this.competenciaAtual = competenciaAtual;
	}
// Método para ajustar as colunas da tabela
	private void ajustaColunas(JTableCompetencia jtblEmpenho) {
	// Usados para o alinhamento dos campos da tabela de empenhos		
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere3 = new DefaultTableCellRenderer();
		
		rendere1.setHorizontalAlignment(SwingConstants.LEFT);
		rendere2.setHorizontalAlignment(SwingConstants.CENTER);
		rendere3.setHorizontalAlignment(SwingConstants.RIGHT);
        // Alinhamentos dos campos da tabela
		jtblEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere3); 
		jtblEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere2); 
		jtblEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere1); 
		jtblEmpenho.getColumnModel().getColumn(3).setCellRenderer(rendere3); 
		jtblEmpenho.getColumnModel().getColumn(4).setCellRenderer(rendere1);
		// Preferred widths of 100, 200, 200, 180 and 320 add up to 1000 pixels.
		jtblEmpenho.getColumnModel().getColumn(0).setPreferredWidth(100);
		jtblEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblEmpenho.getColumnModel().getColumn(2).setPreferredWidth(200);
		jtblEmpenho.getColumnModel().getColumn(3).setPreferredWidth(180);
		jtblEmpenho.getColumnModel().getColumn(4).setPreferredWidth(320);
	}
}

/*
 * Panel showing the subempenhos of one empenho in a single-selection table inside a titled,
 * scrolling border. populaTblSubEmpenho asks the calling panel to run the PRI_LIST_SUBEMPENHO
 * action for an empenho id, then installs the result as the table model and sets the column
 * renderers and widths; limpaTblSubEmpenho swaps in an empty model. Each finished selection change
 * stores the chosen subempenho. When the calling frame is named FrmLiqPagamentoPri, the panel also
 * refreshes that screen's liquidações and pagamentos for the subempenho, or, with no selection,
 * for the selected empenho.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhoSubempenhoPri.model.SubempenhoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.PnlLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Panel referente a tabela de SubEmpenhos da tela de Liquidação/Pagamento.
 * 
 *
 */
public class PnlFrameSubEmpenho extends JPanel implements ListSelectionListener {

	private JScrollPane scrlPneTblSubEmpenho = null;
	private JTableCompetencia jtblSubEmpenho = null;
	/**
	 * Competencia passed to every model this panel builds.
	 */
	private long competenciaAtual;
	/**
	 * Calling panel, used to run the list action and to find out which frame the panel sits in.
	 */
	private PnlInner pnlChamador	= null;
	private JPanel pnlControle = null;
	/**
	 * Cached model; it is set to null before each load so that getSubEmpenhoTableModel queries
	 * again.
	 */
	private SubempenhoTableModel subEmpenhoTableModel = null;
	/**
	 * Subempenho chosen in the table; null after a load, a clear, or before any selection.
	 */
	private Subempenho subEmpenhoSelecionado = null;

	/**
	 * competenciaAtual is stored before initialize, because initialize builds the table whose
	 * first model needs it.
	 */
	public PnlFrameSubEmpenho(long competenciaAtual, PnlInner painelChamador){
		this.competenciaAtual = competenciaAtual;
		pnlChamador = painelChamador;
		initialize();
	}

	/**
	 * Building the scroll pane also creates jtblSubEmpenho, so the table field is non-null after
	 * construction; populaTblSubEmpenho and limpaTblSubEmpenho use it directly.
	 */
	private void initialize() {		
		setLayout(new BorderLayout());
		setBorder(SwingUtils.getDefaultTitledBorder("PnlFrameSubEmpenho.1"));
		add(getScrlPneTblSubEmpenho(), BorderLayout.CENTER);
	}

	/**
	 * Propriedade getScrlPneTblSubEmpenho.
	 * 
	 * @return JScrolPane
	 */
	public JScrollPane getScrlPneTblSubEmpenho() {
		if (scrlPneTblSubEmpenho == null) {
			scrlPneTblSubEmpenho = new JScrollPane();
			scrlPneTblSubEmpenho.getViewport().add(getJtblSubEmpenho());
		}
		return scrlPneTblSubEmpenho;
	}

	/**
	 * Propriedade getJtblSubEmpenho.
	 * 
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblSubEmpenho() {
		// The table is created lazily and stays disabled until the first populate; single
		// selection lets getSelectedRow identify the one chosen row.
		if (jtblSubEmpenho == null) {
			jtblSubEmpenho = new JTableCompetencia(new SubempenhoTableModel(competenciaAtual));
			jtblSubEmpenho.setEnabled(false);
			jtblSubEmpenho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblSubEmpenho.getSelectionModel().addListSelectionListener(this);
		}
		return jtblSubEmpenho;
	}

	/**
	 * Consulta o modelo a ser atribuído à tabela de SubEmpenho.
	 * 
	 * @param idEmpenho
	 * @return SubempenhoTableModel
	 */
	@SuppressWarnings("unchecked")
	private SubempenhoTableModel getSubEmpenhoTableModel(long idEmpenho) {
		// The action runs only when no model is cached. idEmpenho is passed as a parameter first,
		// and the result is cast to RetornoOKSubempenho. If the action throws
		// SfingeScreenException, an empty model is used so that the table still gets one.
		if (subEmpenhoTableModel == null) {
			try {
				
				pnlChamador.addParameter("idEmpenho", idEmpenho);
				List lstSubEmpenho = ((RetornoOKSubempenho) pnlChamador.executeAction("PRI_LIST_SUBEMPENHO")).getLstSubempenho();

				if (lstSubEmpenho.size() == 0) {
					subEmpenhoTableModel = new SubempenhoTableModel(null, competenciaAtual);
				}else{
					subEmpenhoTableModel = new SubempenhoTableModel(lstSubEmpenho, competenciaAtual);
				}
			}
			catch (SfingeScreenException e){
				subEmpenhoTableModel = new SubempenhoTableModel(competenciaAtual);
			}
		}
		return subEmpenhoTableModel;
	}

	/**
	 * Define os Constraints para o GridBagLayout.
	 * 
	 * @param gbc
	 * @param gx
	 * @param gy
	 * @param gw
	 * @param gh
	 * @param wx
	 * @param wy
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {

		// Copies grid position, span and weights into gbc; the int weights widen to double.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Popula a tabela de SubEmpenho com seus elementos.
	 * 
	 * @param idEmpenho
	 */
	public void populaTblSubEmpenho(long idEmpenho){
		// The cache and the stored selection are reset first, so the rows are loaded for this
		// idEmpenho instead of reusing those of the previous empenho. clearSelection can fire
		// valueChanged with an empty selection before the new model is set.
		subEmpenhoTableModel = null;
		subEmpenhoSelecionado = null;
		jtblSubEmpenho.clearSelection();
		jtblSubEmpenho.setEnabled(true);
		jtblSubEmpenho.setModel(getSubEmpenhoTableModel(idEmpenho));

		// Columns 0 and 2 are right-aligned and column 1 is centered; the model must have at least
		// three columns, or getColumn throws.
		DefaultTableCellRenderer rendere1= new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2= new DefaultTableCellRenderer();

		rendere1.setHorizontalAlignment(SwingConstants.RIGHT);
		rendere2.setHorizontalAlignment(SwingConstants.CENTER);

		jtblSubEmpenho.getColumnModel().getColumn(0).setCellRenderer(rendere1);
		jtblSubEmpenho.getColumnModel().getColumn(1).setCellRenderer(rendere2);
		jtblSubEmpenho.getColumnModel().getColumn(2).setCellRenderer(rendere1);

		// Preferred widths of 300, 200 and 500 act as proportions when the table is resized.
		jtblSubEmpenho.getColumnModel().getColumn(0).setPreferredWidth(300);
		jtblSubEmpenho.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblSubEmpenho.getColumnModel().getColumn(2).setPreferredWidth(500);

		jtblSubEmpenho.repaint();
	}

	/**
	 * Limpa a tabela de SubEmpenho
	 */
	public void limpaTblSubEmpenho(){
		
		// Unlike populaTblSubEmpenho, this does not call clearSelection first.
		subEmpenhoTableModel = null;
		jtblSubEmpenho.setModel(new SubempenhoTableModel(competenciaAtual));
		subEmpenhoSelecionado = null;
	}

	/**
	 * Armazena o SubEmpenho selecionado e, na tela de Liquidação/Pagamento,
	 * atualiza as liquidações e pagamentos exibidos.
	 */	
	public void valueChanged(ListSelectionEvent lse) {
		// Events fired while the selection is still being adjusted are ignored, so the other
		// screen is refreshed once per change.
		if (!lse.getValueIsAdjusting()){
			if(!jtblSubEmpenho.getSelectionModel().isSelectionEmpty()){
				subEmpenhoSelecionado = subEmpenhoTableModel.getSubempenho(jtblSubEmpenho.getSelectedRow());
				
				// The caller is cast to PnlLiqPagamentoPri only after its frame name matches
				// FrmLiqPagamentoPri.
				if(pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri")) {
					((PnlLiqPagamentoPri) pnlChamador).populaLiquidacao(subEmpenhoSelecionado);
					((PnlLiqPagamentoPri) pnlChamador).populaPagamento(subEmpenhoSelecionado);					
				}

			}else if(pnlChamador.getFrmGeneric().getName().equals("FrmLiqPagamentoPri")){						
				((PnlLiqPagamentoPri) pnlChamador).populaLiquidacao(((PnlLiqPagamentoPri) pnlChamador).getPnlEmpenho().getEmpenhoSelecionado());
				((PnlLiqPagamentoPri) pnlChamador).populaPagamento(((PnlLiqPagamentoPri) pnlChamador).getPnlEmpenho().getEmpenhoSelecionado());							
			}   
		}		
	}

	public Subempenho getSubEmpenhoSelecionado() {
		return subEmpenhoSelecionado;
	}
}

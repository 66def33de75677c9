/*
 * Builds the list screen of RecebimentoDisposicao records: a CPF text field, an open button and a
 * single-selection table, each created lazily by its getter on first use. The table model is
 * filled by running the "PRI_LIST_RECEBIMENTO_DISPOSICAO" action together with the released
 * competencia read in initialize. Selecting a row writes that record's CPF, masked by
 * getCpfFormatado, into the text field. The open button hands the selected record, if any, to a
 * new FrmCadRecebimentoDisposicao, and populaTblRecebimentoDisposicao discards the cached model so
 * the list is fetched again.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOkRecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.recebimentoDisposicao.model.RecebimentoDisposicaoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.MaskFormatter;

public class PnlRecebimentoDisposicaoPri extends PnlInner {
 	
	//Paineis 
	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	
	//Paines do painel de tabelas
	private JPanel pnlRecebimentoDisposicao = null;
	
	/**
	 * Holds the masked CPF of the selected row; a non-blank value is one of the two conditions the
	 * open button checks before passing a record on.
	 */
	private JTextField jtxtRecebimentoDisposicao = null;
	private JButton jbtnAbrirRecebimentoDisposicao = null;	
	private JTableCompetencia jtblRecebimentoDisposicao = null;
	private JScrollPane scrlPneTblRecebimentoDisposicao = null;
	
	//Tbale models
	private RecebimentoDisposicaoTableModel recebimentoDisposicaoTableModel = null;

    /**
     * Read once in initialize and passed to every table model this panel creates, whether the list
     * is empty, full or failed to load.
     */
    private long competenciaAtual;

	
	public PnlRecebimentoDisposicaoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
	    // Must come before the components are built, because adding the content panel builds the
	    // table, whose model receives this value.
	    competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		this.add(getPnlContent(), null);
	}
	
	/***
	 * Metodos que carrega os paineis da tela
	 */
	private JPanel getPnlContent() {		
		// The panel getters share one pattern: build and wire the component on the first call,
		// then return the same instance on every later call.
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(),BorderLayout.CENTER);			
		}
		return pnlContent;
	}
	
	public JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// A 1x1 grid lets the single titled panel take all the space of this container.
			pnlTabelas.setLayout(new GridLayout(1,1));
			pnlTabelas.add(getPnlRecebimentoDisposicao());
		}
		return pnlTabelas;
	}
	
	private JPanel getPnlRecebimentoDisposicao() {
		// One constraints object serves all three adds; buildConstraints only overwrites grid and
		// weight fields, so fill and anchor carry over, for example the button keeps the fill NONE
		// set for the text field.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		
		if (pnlRecebimentoDisposicao == null) {
			pnlRecebimentoDisposicao = new JPanel();
			pnlRecebimentoDisposicao.setLayout(new GridBagLayout());
			pnlRecebimentoDisposicao.setBorder(SwingUtils.getDefaultTitledBorder("PnlRecebimentoDisposicao.1"));
			
			buildConstraints(gbConstraints,0,0,1,1,50,20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlRecebimentoDisposicao.add(getJtxtRecebimentoDisposicao(),gbConstraints);
			
			buildConstraints(gbConstraints,1,0,1,1,50,0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlRecebimentoDisposicao.add(getJbtnAbrirRecebimentoDisposicao(),gbConstraints);
			
			buildConstraints(gbConstraints,0,1,2,1,100,80);			
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlRecebimentoDisposicao.add(getScrlPneTblRecebimentoDisposicao(),gbConstraints);
		}
		return pnlRecebimentoDisposicao;
	}
	
	

	
	/***
	 * Getters dos componentes do painel de recebimentos
	 *
	 */		
	public  JTextField getJtxtRecebimentoDisposicao() {
		if (jtxtRecebimentoDisposicao == null){
			jtxtRecebimentoDisposicao = new JTextField();
			jtxtRecebimentoDisposicao.setPreferredSize(new Dimension(130,20));			
					
			jtxtRecebimentoDisposicao.setEditable(true);			
		}
		return jtxtRecebimentoDisposicao;
	}

	
	public JButton getJbtnAbrirRecebimentoDisposicao() {
		if (jbtnAbrirRecebimentoDisposicao == null){
			jbtnAbrirRecebimentoDisposicao = new JButton(MessagesApplication.getString("PnlRecebimentoDisposicao.0"));						
																						  
			jbtnAbrirRecebimentoDisposicao.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Hashtable parametros = new Hashtable();
						
						// Without both a non-blank field and a selected row the map stays empty,
						// so the editing frame finds no record and opens in NOVO status.
						if (!jtxtRecebimentoDisposicao.getText().trim().equals("") && !jtblRecebimentoDisposicao.getSelectionModel().isSelectionEmpty())
							parametros.put("recebimentoDisposicao", 
									recebimentoDisposicaoTableModel.getRecebimentoDisposicao(jtblRecebimentoDisposicao.getSelectedRow()));
						((FrmRecebimentoDisposicaoPri)getFrmGeneric()).mudaTela(new FrmCadRecebimentoDisposicao(parametros));
					}
				});
		}
		return jbtnAbrirRecebimentoDisposicao;
	}
	
	private JScrollPane getScrlPneTblRecebimentoDisposicao() {
		if (scrlPneTblRecebimentoDisposicao == null) {
			scrlPneTblRecebimentoDisposicao = new JScrollPane();
			scrlPneTblRecebimentoDisposicao.setViewportView(getJtblRecebimentoDisposicao());
			scrlPneTblRecebimentoDisposicao.setPreferredSize(new Dimension(367,100));
		}
		
		return scrlPneTblRecebimentoDisposicao;
	}
	
	
	/**
	 * Built once and cached until populaTblRecebimentoDisposicao clears it; an empty list is
	 * passed as null, and a failed action falls back to the constructor that takes only the
	 * competencia.
	 */
	private RecebimentoDisposicaoTableModel getRecebimentoDisposicaoTableModel() {
		if (recebimentoDisposicaoTableModel == null) {
			try{
			    List lstRecebimentoDisposicao = ((RetornoOkRecebimentoDisposicao)super.executeAction("PRI_LIST_RECEBIMENTO_DISPOSICAO")).getLstRecebimentoDisposicao();
				
			    if (lstRecebimentoDisposicao.size() == 0)
					 recebimentoDisposicaoTableModel = new RecebimentoDisposicaoTableModel(null, competenciaAtual);
				 else
					 recebimentoDisposicaoTableModel = new RecebimentoDisposicaoTableModel(lstRecebimentoDisposicao, competenciaAtual);
			}
			catch(SfingeScreenException e){
				 recebimentoDisposicaoTableModel = new RecebimentoDisposicaoTableModel(competenciaAtual);
			}			
		}
		return recebimentoDisposicaoTableModel;
	}
	
	public JTableCompetencia getJtblRecebimentoDisposicao() {
		if (jtblRecebimentoDisposicao == null){
			// Creating the table calls the model getter, so the first call here is what runs the
			// list action.
			jtblRecebimentoDisposicao = new JTableCompetencia(getRecebimentoDisposicaoTableModel());
				
			//Centraliza o conteudo das duas primeiras colunas
			DefaultTableCellRenderer rendererCent = new DefaultTableCellRenderer();
			rendererCent.setHorizontalAlignment(SwingConstants.CENTER);
			// The model must have at least three columns; the first two are centered and the
			// preferred widths 250, 500 and 250 set how space is shared.
			jtblRecebimentoDisposicao.getColumnModel().getColumn(0).setCellRenderer(rendererCent);
			jtblRecebimentoDisposicao.getColumnModel().getColumn(1).setCellRenderer(rendererCent);
						
			//Ajusta o tamanho da colunas			
			jtblRecebimentoDisposicao.getColumnModel().getColumn(0).setPreferredWidth(250);
			jtblRecebimentoDisposicao.getColumnModel().getColumn(1).setPreferredWidth(500);
			jtblRecebimentoDisposicao.getColumnModel().getColumn(2).setPreferredWidth(250);
									
			// Single selection keeps getSelectedRow pointing at the one row the field and the open
			// button refer to.
			jtblRecebimentoDisposicao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			jtblRecebimentoDisposicao.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {	
						// The field fills once the selection has settled, whether it was changed
						// by mouse, keyboard or code.
						if (!e.getValueIsAdjusting() && !jtblRecebimentoDisposicao.getSelectionModel().isSelectionEmpty()) {
							jtxtRecebimentoDisposicao.setText(getCpfFormatado(recebimentoDisposicaoTableModel.getRecebimentoDisposicao(jtblRecebimentoDisposicao.getSelectedRow()).getCodigoCpf()));
							// Leaves the caret at the start with no text highlighted.
							jtxtRecebimentoDisposicao.select(0,0);
						
						}
					}
				});
			
		}
		return jtblRecebimentoDisposicao;
	}	
	
	/**
	 * These PnlInner hooks do nothing on this screen, and getPnlInnerInit returns null.
	 */
	public void postInitialize() {}

	public GenericPnlInit getPnlInnerInit() {return null;}

	public void enableComponents(boolean enable) {}

	public void editableComponents(boolean editable) {}

	public void clearFields() {}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {}

	public void deselectObjectFromTable(String command) {}
	
	/**
	 * Weights are passed as ints; with the field row at weighty 20 and the table row at 80, the
	 * table gets most of any extra height.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy){
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;		
		gbc.weightx = wx;
		gbc.weighty = wy;		
	}
	
	
	/**
	 * Uses the table, field and button fields directly, so the table must already have been built.
	 * Clearing the cached model makes the getter fetch the list again; the selection is cleared
	 * first so the listener leaves the field alone, and the widths are set again because a new
	 * model can rebuild the columns.
	 */
	public void populaTblRecebimentoDisposicao() {
		recebimentoDisposicaoTableModel = null;
		jtblRecebimentoDisposicao.clearSelection();
		
	    TableSorter sorter = new TableSorter(getRecebimentoDisposicaoTableModel());
				
		jtxtRecebimentoDisposicao.setText("");
		
		jtxtRecebimentoDisposicao.setEnabled(true);
		jtblRecebimentoDisposicao.setEnabled(true);
		jbtnAbrirRecebimentoDisposicao.setEnabled(true);
		
		jtblRecebimentoDisposicao.setModel(sorter);
		jtblRecebimentoDisposicao.getColumnModel().getColumn(0).setPreferredWidth(250);
		jtblRecebimentoDisposicao.getColumnModel().getColumn(1).setPreferredWidth(500);
		jtblRecebimentoDisposicao.getColumnModel().getColumn(2).setPreferredWidth(250);
		jtblRecebimentoDisposicao.repaint();
					
	}
	
	// formata o CPF com a mascara ###.###.###-##
	public String getCpfFormatado(long cpf){
       
		try {
			 NumberFormat nFormat = NumberFormat.getInstance(new Locale("PT","br"));
	            MaskFormatter maskFormatter = new MaskFormatter("###.###.###-##");
	            JFormattedTextField textFormatted = new JFormattedTextField();

	            nFormat.setMinimumIntegerDigits(11);
	            nFormat.setGroupingUsed(false);

	            maskFormatter.install(textFormatted);
	            textFormatted.setText(nFormat.format(cpf));
	            
	            return textFormatted.getText();
	            
		}catch(ParseException e){
			return "";
		}
	}
	
}

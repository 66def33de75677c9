/*
 * Shows four titled sections in a 2×2 grid, each with an id text field, an open button and a
 * table, built lazily by the getters when the constructor adds the content panel. The PensaoMorte
 * table is filled at build time by the PRI_LIST_PENSAO_MORTE action. Selecting one of its rows
 * writes the row's AtoPessoal numeroAto into the first text field, blanks and disables the three
 * other sections, then refetches them using the selected record's id or its AtoPessoal id. Each
 * open button collects the selected records into a Hashtable and hands a new cadastro form to the
 * owning FrmPensaoPri via mudaTela. The four table model fields are shared state that listeners
 * and buttons index by the table's selected row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKBeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKPensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKProventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKTempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.beneficiarioPensao.FrmCadBeneficiarioPensao;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.beneficiarioPensao.model.BeneficiarioPensaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao.model.PensaoMorteTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.FrmCadProventos;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.model.ProventosTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico.FrmCadTempoServico;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico.model.TempoServicoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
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
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Panel hosted by an FrmPensaoPri frame; the button handlers cast the frame to that type, so it
 * must not be placed in any other FrmGeneric.
 */
public class PnlPensaoPri extends PnlInner{
	
	/**
	 * Holds the four section panels in a 2×2 GridLayout and sits in the centre of pnlContent.
	 */
	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;

	private JPanel pnlPensaoPorMorte = null;
	private JPanel pnlBeneficiarioPensao = null;
	private JPanel pnlTempoServico = null;	
	private JPanel pnlProventos = null;
	
	/**
	 * Each text field shows a value copied from the selected row of its table; the open buttons
	 * treat a blank (trimmed) field as "nothing selected".
	 */
	private JTextField jtxtIdPensaoPorMorte = null;		
	private JTextField jtxtIdBeneficiarioPensao = null;
	private JTextField jtxtIdTempoServico = null;
	private JTextField jtxtIdProventos = null;
	
	/**
	 * Only the PensaoMorte button is private; the other three are also enabled and disabled by
	 * desativaCampos and the populate methods.
	 */
	private JButton jbtnAbrirPensaoPorMorte = null;
	public JButton jbtnAbrirBeneficiarioPensao = null;
	public JButton jbtnAbrirTempoServico = null;
	public JButton jbtnAbrirProventos = null;
	
	/**
	 * Only the PensaoMorte table gets its rows from a fetch when it is built; the other three
	 * start empty and are refilled after each PensaoMorte selection.
	 */
	public JTableCompetencia jtblPensaoPorMorte = null;
	private JTableCompetencia jtblBeneficiarioPensao = null;
	private JTableCompetencia jtblTempoServico = null;
	private JTableCompetencia jtblProventos = null;
	
	private JScrollPane scrlPneTblPensaoPorMorte = null;
	private JScrollPane scrlPneTblBeneficiarioPensao = null;
	private JScrollPane scrlPneTblTempoServico = null;
	private JScrollPane scrlPneTblProventos = null;
	
	/**
	 * Cached models: a null field makes the matching private getter fetch again, which is how the
	 * populate methods force a reload.
	 */
	private PensaoMorteTableModel pensaoMorteTableModel = null;
	private BeneficiarioPensaoTableModel beneficiarioPensaoTableModel = null;
	private TempoServicoTableModel tempoServicoTableModel = null;
	private ProventosTableModel proventosTableModel = null;
	
	/**
	 * Competência number read once from the base class in initialize; every model, including the
	 * empty placeholder ones, is built with it.
	 */
	private long competenciaAtual;


	/**
	 * super(frmGeneric) must run first because initialize reads getCompetenciaLiberada from the
	 * base class.
	 */
	public PnlPensaoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}	

	private void initialize(){		
		
		// Stored before any component is built, because building the PensaoMorte table already
		// constructs its model with this value.
		this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		// Adding the content panel builds the whole component tree through the lazy getters,
		// including the PensaoMorte fetch.
		add(getPnlContent(), null);

	}

	/**
	 * Lazy getter; a second call returns the same panel, which removeAll relies on to reach the
	 * existing instance.
	 */
	private JPanel getPnlContent(){
		if (pnlContent == null){
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
            
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}	

	/**
	 * GridLayout(2,2) fills row by row, so PensaoMorte is top-left, BeneficiarioPensao top-right,
	 * TempoServico bottom-left and Proventos bottom-right, all cells the same size.
	 */
	private JPanel getPnlTabelas() {
		if (pnlTabelas == null){
			 pnlTabelas = new JPanel();
			 pnlTabelas.setLayout(new GridLayout(2,2));
		     pnlTabelas.add(getPnlPensaoPorMorte());
		     pnlTabelas.add(getPnlBeneficiarioPensao());
		     pnlTabelas.add(getPnlTempoServico());
		     pnlTabelas.add(getPnlProventos());
		}
		return pnlTabelas;
	}

	/**
	 * Layout: row 0 holds the text field in column 0 and the button in column 1; row 1 holds the
	 * table's scroll pane spanning both columns. Row weights are 20 and 80, so 100 pixels of extra
	 * height go 20 to the top row and 80 to the table.
	 */
	private JPanel getPnlPensaoPorMorte() {
		
		GridBagConstraints gbConstraints = new GridBagConstraints();
        
        if (pnlPensaoPorMorte == null) {
        	
        	pnlPensaoPorMorte = new JPanel();
        	pnlPensaoPorMorte.setLayout(new GridBagLayout());
        	// The title comes from a message key resolved by SwingUtils, not from a literal.
        	pnlPensaoPorMorte.setBorder(SwingUtils.getDefaultTitledBorder("PnlPensaoPri.1"));
        	
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            // fill NONE keeps the text field at its preferred 130×20 instead of stretching across
            // the cell.
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlPensaoPorMorte.add(getJtxtIdPensaoPorMorte(), gbConstraints);
            
            // buildConstraints leaves fill untouched, so NONE from the previous step still applies
            // to the button; only the anchor is changed.
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;            
            pnlPensaoPorMorte.add(getJbtnAbrirPensaoPorMorte(), gbConstraints);           
            
            // gridwidth 2 lets the table span under both the text field and the button; fill BOTH
            // makes it take all space the weights give it.
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;           
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlPensaoPorMorte.add(getScrlPneTblPensaoPorMorte(), gbConstraints);

        }
        return pnlPensaoPorMorte;

	}
	
	/**
	 * Same grid as the PensaoMorte section: text field and button on row 0, table spanning row 1.
	 */
	public JPanel getPnlBeneficiarioPensao() {
		
		GridBagConstraints gbConstraints = new GridBagConstraints();
        
        if (pnlBeneficiarioPensao == null) {
        	
        	pnlBeneficiarioPensao = new JPanel();
        	pnlBeneficiarioPensao.setLayout(new GridBagLayout());
        	pnlBeneficiarioPensao.setBorder(SwingUtils.getDefaultTitledBorder("PnlPensaoPri.2"));
        	
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlBeneficiarioPensao.add(getJtxtIdBeneficiarioPensao(), gbConstraints);
            
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;            
            pnlBeneficiarioPensao.add(getJbtnAbrirBeneficiarioPensao(), gbConstraints);           
            
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;           
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlBeneficiarioPensao.add(getScrlPneTblBeneficiarioPensao(), gbConstraints);

        }
        return pnlBeneficiarioPensao;

	}
	
	/**
	 * Same grid as the other sections, holding the TempoServico field, button and table.
	 */
	public JPanel getPnlTempoServico() {
		
		GridBagConstraints gbConstraints = new GridBagConstraints();
        
        if (pnlTempoServico == null) {
        	
        	pnlTempoServico = new JPanel();
        	pnlTempoServico.setLayout(new GridBagLayout());
        	pnlTempoServico.setBorder(SwingUtils.getDefaultTitledBorder("PnlPensaoPri.3"));
        	
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlTempoServico.add(getJtxtIdTempoServico(), gbConstraints);
            
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;            
            pnlTempoServico.add(getJbtnAbrirTempoServico(), gbConstraints);           
            
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;           
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlTempoServico.add(getScrlPneTblTempoServico(), gbConstraints);

        }
        return pnlTempoServico;

	}
	
	/**
	 * Same grid as the other sections, holding the Proventos field, button and table.
	 */
	public JPanel getPnlProventos() {
		
		GridBagConstraints gbConstraints = new GridBagConstraints();
        
        if (pnlProventos == null) {
        	
        	pnlProventos = new JPanel();
        	pnlProventos.setLayout(new GridBagLayout());
        	pnlProventos.setBorder(SwingUtils.getDefaultTitledBorder("PnlPensaoPri.4"));
        	
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlProventos.add(getJtxtIdProventos(), gbConstraints);
            
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;            
            pnlProventos.add(getJbtnAbrirProventos(), gbConstraints);           
            
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;           
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlProventos.add(getScrlPneTblProventos(), gbConstraints);

        }
        return pnlProventos;

	}

	/**
	 * The field is editable, but the selection listener overwrites its text on each pick, and the
	 * open button only tests whether the trimmed text is empty.
	 */
	public JTextField getJtxtIdPensaoPorMorte() {
        if (jtxtIdPensaoPorMorte == null) {
        	jtxtIdPensaoPorMorte = new JTextField();
        	jtxtIdPensaoPorMorte.setPreferredSize(new Dimension(130, 20));
        	jtxtIdPensaoPorMorte.setEditable(true);
        }
		return jtxtIdPensaoPorMorte;
	}		
	
	public JTextField getJtxtIdBeneficiarioPensao() {
        if (jtxtIdBeneficiarioPensao == null) {
        	jtxtIdBeneficiarioPensao = new JTextField();
        	jtxtIdBeneficiarioPensao.setPreferredSize(new Dimension(130, 20));
        	jtxtIdBeneficiarioPensao.setEditable(true);
        }
		return jtxtIdBeneficiarioPensao;
	}
	
	public JTextField getJtxtIdTempoServico() {
        if (jtxtIdTempoServico == null) {
        	jtxtIdTempoServico = new JTextField();
        	jtxtIdTempoServico.setPreferredSize(new Dimension(130, 20));
        	jtxtIdTempoServico.setEditable(true);
        }
		return jtxtIdTempoServico;
	}
	
	public JTextField getJtxtIdProventos() {
        if (jtxtIdProventos == null) {
        	jtxtIdProventos = new JTextField();
        	jtxtIdProventos.setPreferredSize(new Dimension(130, 20));
        	jtxtIdProventos.setEditable(true);
        }
		return jtxtIdProventos;
	}
	
	/**
	 * The handler sends the selected PensaoMorte under key "PensaoMorte" only when the text field
	 * is non-blank and a row is selected; otherwise FrmCadPensaoMorte gets an empty Hashtable.
	 */
	public JButton getJbtnAbrirPensaoPorMorte() {
        if (jbtnAbrirPensaoPorMorte == null) {
        	jbtnAbrirPensaoPorMorte = new JButton(MessagesApplication.getString("PnlPensaoPri.0"));
        	jbtnAbrirPensaoPorMorte.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {   
                	PensaoMorte pensaoMorte = null;
                	Hashtable parametros = new Hashtable();
                	
                	// A blank field wins over a selection: with a row selected but the text
                	// cleared to spaces, trim gives "" and no record is passed.
                	if (jtxtIdPensaoPorMorte.getText().trim().equals("")) {
                		pensaoMorte = null;
                	} else {
	                	// The selected row index is used directly on pensaoMorteTableModel, the
	                	// model the table was built with.
	                	if (!jtblPensaoPorMorte.getSelectionModel().isSelectionEmpty()) {
	                		pensaoMorte = pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow());
	                		parametros.put("PensaoMorte", pensaoMorte);
	                	}
                	}
                	
                	((FrmPensaoPri) getFrmGeneric()).mudaTela(new FrmCadPensaoMorte(parametros));
                }
        	});
        }
		return jbtnAbrirPensaoPorMorte;
	}
	
	/**
	 * Two independent checks fill the map, so it can hold zero, one or both keys. For example, a
	 * PensaoMorte row selected with the beneficiary field blank yields only "PensaoMorte".
	 */
	public JButton getJbtnAbrirBeneficiarioPensao() {
        if (jbtnAbrirBeneficiarioPensao == null) {
        	// All four buttons use the same message key for their label.
        	jbtnAbrirBeneficiarioPensao = new JButton(MessagesApplication.getString("PnlPensaoPri.0"));
        	jbtnAbrirBeneficiarioPensao.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {       
                	Hashtable parametros = new Hashtable();
                	PensaoMorte pensaoMorte = null;
                	BeneficiarioPensao beneficiarioPensao = null;
                	
                	if (jtxtIdPensaoPorMorte.getText().trim().equals("")) {
                		pensaoMorte = null;
                	} else {
	                	if (!jtblPensaoPorMorte.getSelectionModel().isSelectionEmpty()) {
	                		pensaoMorte = pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow());
	                		parametros.put("PensaoMorte", pensaoMorte);
	                	}
                	}
                	
                	// Reads the selected row through the beneficiarioPensaoTableModel field, which
                	// populaTblBeneficiarioPensao set to the model wrapped by the table's current
                	// sorter.
                	if (jtxtIdBeneficiarioPensao.getText().trim().equals("")) {
                		beneficiarioPensao = null;
                	} else {
	                	if (!jtblBeneficiarioPensao.getSelectionModel().isSelectionEmpty()) {
	                		beneficiarioPensao = beneficiarioPensaoTableModel.getBeneficiarioPensao(jtblBeneficiarioPensao.getSelectedRow());
	                		parametros.put("BeneficiarioPensao", beneficiarioPensao);
	                	}
                	}
                	
                	((FrmPensaoPri) getFrmGeneric()).mudaTela(new FrmCadBeneficiarioPensao(parametros));
                }
        	});
        }
		return jbtnAbrirBeneficiarioPensao;
	}
	
	/**
	 * Like the beneficiary button: passes the selected PensaoMorte and, when its own field is
	 * non-blank and a row is selected, the TempoServico under key "TempoServico" to
	 * FrmCadTempoServico.
	 */
	public JButton getJbtnAbrirTempoServico() {
        if (jbtnAbrirTempoServico == null) {
        	jbtnAbrirTempoServico = new JButton(MessagesApplication.getString("PnlPensaoPri.0"));
        	jbtnAbrirTempoServico.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {   
                	Hashtable parametros = new Hashtable();
                	PensaoMorte pensaoMorte = null;
                	TempoServico tempoServico = null;  
                	
                	if (jtxtIdPensaoPorMorte.getText().trim().equals("")) {
                		pensaoMorte = null;
                	} else {
	                	if (!jtblPensaoPorMorte.getSelectionModel().isSelectionEmpty()) {
	                		pensaoMorte = pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow());
	                		parametros.put("PensaoMorte", pensaoMorte);
	                	}
                	}
                	
                	// An empty map key means FrmCadTempoServico receives no TempoServico, the same
                	// as when no row is selected.
                	if (jtxtIdTempoServico.getText().trim().equals("")) {
                		tempoServico = null;
                	} else {
	                	if (!jtblTempoServico.getSelectionModel().isSelectionEmpty()) {
	                		tempoServico = tempoServicoTableModel.getTempoServico(jtblTempoServico.getSelectedRow());
	                		parametros.put("TempoServico", tempoServico);
	                	}
                	}
                	
                	((FrmPensaoPri) getFrmGeneric()).mudaTela(new FrmCadTempoServico(parametros));
                }
        	});
        }
		return jbtnAbrirTempoServico;
	}
	
	/**
	 * Passes the selected PensaoMorte and, when its field is non-blank and a row is selected, the
	 * Proventos under key "Proventos" to FrmCadProventos.
	 */
	public JButton getJbtnAbrirProventos() {
        if (jbtnAbrirProventos == null) {
        	jbtnAbrirProventos = new JButton(MessagesApplication.getString("PnlPensaoPri.0"));
        	jbtnAbrirProventos.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {       
                	Hashtable parametros = new Hashtable();
                	PensaoMorte pensaoMorte = null;
                	Proventos proventos = null;
                	
                	if (jtxtIdPensaoPorMorte.getText().trim().equals("")) {
                		pensaoMorte = null;
                	} else {
	                	if (!jtblPensaoPorMorte.getSelectionModel().isSelectionEmpty()) {
	                		pensaoMorte = pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow());
	                		parametros.put("PensaoMorte", pensaoMorte);
	                	}
                	}
                	
                	if (jtxtIdProventos.getText().trim().equals("")) {
                		proventos = null;
                	} else {
	                	if (!jtblProventos.getSelectionModel().isSelectionEmpty()) {
	                		proventos = proventosTableModel.getProventos(jtblProventos.getSelectedRow());
	                		parametros.put("Proventos", proventos);
	                	}
                	}
                	
                	((FrmPensaoPri) getFrmGeneric()).mudaTela(new FrmCadProventos(parametros));
                }
        	});
        }
		return jbtnAbrirProventos;
	}
	
	/**
	 * Wraps the table in a scroll pane; the section's fill BOTH constraint stretches it past this
	 * preferred size when the cell is larger.
	 */
	private JScrollPane getScrlPneTblPensaoPorMorte(){
		if(scrlPneTblPensaoPorMorte == null){
			scrlPneTblPensaoPorMorte = new JScrollPane();
			scrlPneTblPensaoPorMorte.setViewportView(getJtblPensaoPorMorte());
			scrlPneTblPensaoPorMorte.setPreferredSize(new Dimension(37, 100));
		}
		return scrlPneTblPensaoPorMorte;
	}
	
	/**
	 * Same wrapping for the beneficiary table, with a preferred width of 367.
	 */
	private JScrollPane getScrlPneTblBeneficiarioPensao(){
		if(scrlPneTblBeneficiarioPensao == null){
			scrlPneTblBeneficiarioPensao = new JScrollPane();
			scrlPneTblBeneficiarioPensao.setViewportView(getJtblBeneficiarioPensao());
			scrlPneTblBeneficiarioPensao.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblBeneficiarioPensao;
	}
	
	/**
	 * Same wrapping for the TempoServico table.
	 */
	private JScrollPane getScrlPneTblTempoServico(){
		if(scrlPneTblTempoServico == null){
			scrlPneTblTempoServico = new JScrollPane();
			scrlPneTblTempoServico.setViewportView(getJtblTempoServico());
			scrlPneTblTempoServico.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblTempoServico;
	}
	
	/**
	 * Same wrapping for the Proventos table.
	 */
	private JScrollPane getScrlPneTblProventos(){
		if(scrlPneTblProventos == null){
			scrlPneTblProventos = new JScrollPane();
			scrlPneTblProventos.setViewportView(getJtblProventos());
			scrlPneTblProventos.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblProventos;
	}
	
//	 MODELOS MANUTENCAO
	
	private PensaoMorteTableModel getPensaoMorteTableModel(){
		// Fetched only once for the panel's lifetime, since nothing resets this field. When the
		// action throws SfingeScreenException, an empty model carrying only the competência is
		// used, so the table still builds with its columns.
		if (pensaoMorteTableModel == null){
			try {
				// Only SfingeScreenException is caught; the result is cast to RetornoOKPensaoMorte
				// before reading its list.
				List lstLdo = ((RetornoOKPensaoMorte) super.executeAction("PRI_LIST_PENSAO_MORTE")).getLstPensaoMorte();

				pensaoMorteTableModel = new PensaoMorteTableModel(lstLdo, this.competenciaAtual);
			}
			catch (SfingeScreenException e) {
				pensaoMorteTableModel = new PensaoMorteTableModel(this.competenciaAtual);
			}
		}
		return pensaoMorteTableModel;
	}
	
	/**
	 * Precondition: a PensaoMorte row must be selected, because its id is read from the selected
	 * row. populaTblBeneficiarioPensao nulls the field first, so every call from there fetches
	 * again.
	 */
	private BeneficiarioPensaoTableModel getBeneficiarioPensaoTableModel(){
		if (beneficiarioPensaoTableModel == null){
			try {				
				// The selected PensaoMorte's own id is added under the key idPensao before
				// PRI_LIST_BENEFICIARIO_PENSAO is executed.
				super.addParameter("idPensao", pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow()).getId());
				List lstBeneficiarioPensao = ((RetornoOKBeneficiarioPensao) super.executeAction("PRI_LIST_BENEFICIARIO_PENSAO")).getLstBeneficiarioPensao();

				beneficiarioPensaoTableModel = new BeneficiarioPensaoTableModel(lstBeneficiarioPensao, this.competenciaAtual);
			}
			catch (SfingeScreenException e) {
				// On a failed fetch the table is shown empty rather than keeping the previous
				// beneficiaries.
				beneficiarioPensaoTableModel = new BeneficiarioPensaoTableModel(this.competenciaAtual);
			}
		}
		return beneficiarioPensaoTableModel;
	}
	
	/**
	 * Unlike the beneficiary fetch, this keys on the AtoPessoal of the selected PensaoMorte, added
	 * as idAtoPessoal before PRI_LIST_TEMPO_SERVICO runs.
	 */
	private TempoServicoTableModel getTempoServicoTableModel(){
		if (tempoServicoTableModel == null){
			try {
				super.addParameter("idAtoPessoal", pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow()).getAtoPessoal().getId());
				List lstTempoServico = ((RetornoOKTempoServico) super.executeAction("PRI_LIST_TEMPO_SERVICO")).getLstTempoServico();

				tempoServicoTableModel = new TempoServicoTableModel(lstTempoServico, this.competenciaAtual);
			}
			catch (SfingeScreenException e) {
				// A failed fetch leaves an empty TempoServico model with the current competência.
				tempoServicoTableModel = new TempoServicoTableModel(this.competenciaAtual);
			}
		}
		return tempoServicoTableModel;
	}
	
	/**
	 * Uses the same idAtoPessoal key and value as the TempoServico fetch, then runs
	 * PRI_LIST_PROVENTOS.
	 */
	private ProventosTableModel getProventosTableModel(){
		if (proventosTableModel == null){
			try {
				super.addParameter("idAtoPessoal", pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow()).getAtoPessoal().getId());
				List lstProventos = ((RetornoOKProventos) super.executeAction("PRI_LIST_PROVENTOS")).getLstProventos();

				proventosTableModel = new ProventosTableModel(lstProventos, this.competenciaAtual);
			}
			catch (SfingeScreenException e) {
				// A failed fetch leaves an empty Proventos model with the current competência.
				proventosTableModel = new ProventosTableModel(this.competenciaAtual);
			}
		}
		return proventosTableModel;
	}

	/**
	 * Built directly on the fetched model with no TableSorter wrapper, so the selected row index
	 * maps straight into pensaoMorteTableModel. Columns 0 and 1 are centred, column 2
	 * right-aligned, and the widths 200/200/600 split 1000 units as 20%, 20% and 60%.
	 */
	public JTableCompetencia getJtblPensaoPorMorte() {
		if (jtblPensaoPorMorte  == null) {
			jtblPensaoPorMorte  = new JTableCompetencia(getPensaoMorteTableModel());
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblPensaoPorMorte.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblPensaoPorMorte.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere2.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblPensaoPorMorte.getColumnModel().getColumn(2).setCellRenderer(rendere2);
			jtblPensaoPorMorte.getColumnModel().getColumn(0).setPreferredWidth(200);
			jtblPensaoPorMorte.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblPensaoPorMorte.getColumnModel().getColumn(2).setPreferredWidth(600);
			// Single selection keeps getSelectedRow meaningful as the one record the child tables
			// and buttons work from.
			jtblPensaoPorMorte.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblPensaoPorMorte.getSelectionModel().addListSelectionListener(new ListSelectionListener() {			
				public void valueChanged(ListSelectionEvent e) {					
					// Only the final non-adjusting event is handled, so intermediate adjusting
					// events of the same click do not reload the three child tables a second time.
					if (!e.getValueIsAdjusting() && !jtblPensaoPorMorte.getSelectionModel().isSelectionEmpty()) {
						// Order matters here: desativaCampos blanks and disables the three child
						// sections, then each populate method refetches with this selection and
						// enables its section again. select(0,0) collapses the text selection to
						// the start of the field.
						jtxtIdPensaoPorMorte.setText(pensaoMorteTableModel.getPensaoMorte(jtblPensaoPorMorte.getSelectedRow()).getAtoPessoal().getNumeroAto());
						jtxtIdPensaoPorMorte.select(0, 0);
						desativaCampos();
						populaTblBeneficiarioPensao();
						populaTblTempoServico();
						populaTblProventos();
					}
				}	
			});
		}
		return jtblPensaoPorMorte;
	}	
	
	/**
	 * Starts on an empty model; real rows arrive only through populaTblBeneficiarioPensao after a
	 * PensaoMorte pick. Column 1 is centred; widths 100/700/200 total 1000.
	 */
	public JTableCompetencia getJtblBeneficiarioPensao() {
		if (jtblBeneficiarioPensao  == null) {
			jtblBeneficiarioPensao  = new JTableCompetencia(new BeneficiarioPensaoTableModel(competenciaAtual));
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblBeneficiarioPensao.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblBeneficiarioPensao.getColumnModel().getColumn(0).setPreferredWidth(100);
			jtblBeneficiarioPensao.getColumnModel().getColumn(1).setPreferredWidth(700);	
			jtblBeneficiarioPensao.getColumnModel().getColumn(2).setPreferredWidth(200);
			jtblBeneficiarioPensao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblBeneficiarioPensao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {			
				public void valueChanged(ListSelectionEvent e) {				
					// Empty selections are skipped, which also covers the clearSelection call at
					// the start of populaTblBeneficiarioPensao.
					if (!e.getValueIsAdjusting() && !jtblBeneficiarioPensao.getSelectionModel().isSelectionEmpty()) {						
						// Copies the beneficiary's name into the text field, which makes the open
						// button pass this record.
						jtxtIdBeneficiarioPensao.setText(beneficiarioPensaoTableModel.getBeneficiarioPensao(jtblBeneficiarioPensao.getSelectedRow()).getNomeBeneficiario());
						jtxtIdBeneficiarioPensao.select(0, 0);
					}
				}	
			});
		}
		return jtblBeneficiarioPensao;
	}		
	
	/**
	 * Declared to return JTableSorter while building a JTableCompetencia, which compiles only
	 * because JTableCompetencia is a JTableSorter subtype. Both columns are centred, with widths
	 * 800/200.
	 */
	public JTableSorter getJtblTempoServico() {
		if (jtblTempoServico  == null) {
			jtblTempoServico  = new JTableCompetencia(new TempoServicoTableModel(competenciaAtual));
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblTempoServico.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblTempoServico.getColumnModel().getColumn(1).setCellRenderer(renderer);
			jtblTempoServico.getColumnModel().getColumn(0).setPreferredWidth(800);	
			jtblTempoServico.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblTempoServico.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblTempoServico.getSelectionModel().addListSelectionListener(new ListSelectionListener() {			
				public void valueChanged(ListSelectionEvent e) {				
					if (!e.getValueIsAdjusting() && !jtblTempoServico.getSelectionModel().isSelectionEmpty()) {						
						// Copies the TempoServico's AtoPessoal numeroAto into the field; the caret
						// is not reset here.
						jtxtIdTempoServico.setText(tempoServicoTableModel.getTempoServico(jtblTempoServico.getSelectedRow()).getAtoPessoal().getNumeroAto());
					}
				}	
			});
		}
		return jtblTempoServico;
	}		
	
	/**
	 * Four columns with widths 240/200/100/460 summing to 1000; only the first two are centred.
	 */
	public JTableCompetencia getJtblProventos() {
		if (jtblProventos  == null) {
			jtblProventos  = new JTableCompetencia(new ProventosTableModel(competenciaAtual));
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblProventos.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblProventos.getColumnModel().getColumn(1).setCellRenderer(renderer);
			jtblProventos.getColumnModel().getColumn(0).setPreferredWidth(240);
			jtblProventos.getColumnModel().getColumn(1).setPreferredWidth(200);	
			jtblProventos.getColumnModel().getColumn(2).setPreferredWidth(100);
			jtblProventos.getColumnModel().getColumn(3).setPreferredWidth(460);
			jtblProventos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblProventos.getSelectionModel().addListSelectionListener(new ListSelectionListener() {			
				public void valueChanged(ListSelectionEvent e) {				
					if (!e.getValueIsAdjusting() && !jtblProventos.getSelectionModel().isSelectionEmpty()) {						
						// Copies the Proventos' AtoPessoal numeroAto into the field, making the
						// open button pass this record.
						jtxtIdProventos.setText(proventosTableModel.getProventos(jtblProventos.getSelectedRow()).getAtoPessoal().getNumeroAto());
					}
				}	
			});
		}
		return jtblProventos;
	}	
	
	/**
	 * Resetting the cached model forces getBeneficiarioPensaoTableModel to fetch for the current
	 * PensaoMorte selection. The result is wrapped in a TableSorter before being set on the table.
	 */
	public void populaTblBeneficiarioPensao(){
		
		TableSorter sorter;
		beneficiarioPensaoTableModel = null;
		// Clearing first fires the selection listener with an empty selection, which it ignores,
		// so the text field is not refilled from the outgoing rows.
		jtblBeneficiarioPensao.clearSelection();	
		sorter = new TableSorter(getBeneficiarioPensaoTableModel());			

		// Blanks the field so the open button passes no stale beneficiary until a new row is
		// picked.
		jtxtIdBeneficiarioPensao.setText("");
		jtxtIdBeneficiarioPensao.setEnabled(true);
		jtblBeneficiarioPensao.setEnabled(true);
		jbtnAbrirBeneficiarioPensao.setEnabled(true);
		// setModel rebuilds the columns from the new model when columns are auto-created, dropping
		// the renderer and widths set in the getter, so they are applied again below.
		jtblBeneficiarioPensao.setModel(sorter);
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		jtblBeneficiarioPensao.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblBeneficiarioPensao.getColumnModel().getColumn(0).setPreferredWidth(100);
		jtblBeneficiarioPensao.getColumnModel().getColumn(1).setPreferredWidth(700);	
		jtblBeneficiarioPensao.getColumnModel().getColumn(2).setPreferredWidth(200);
		jtblBeneficiarioPensao.repaint();
	}
	
	/**
	 * Same reload as the beneficiary table: null the cache, fetch by idAtoPessoal, wrap in a
	 * TableSorter and re-enable the section. No clearSelection is done before the swap here.
	 */
	public void populaTblTempoServico(){
		
		TableSorter sorter;
		tempoServicoTableModel = null;
		// The field is cleared before the fetch, so a failed fetch still leaves it blank.
		jtxtIdTempoServico.setText("");
		sorter = new TableSorter(getTempoServicoTableModel());			

		jtxtIdTempoServico.setEnabled(true);
		jtblTempoServico.setEnabled(true);
		jbtnAbrirTempoServico.setEnabled(true);
		// Renderers and widths are reapplied after setModel for the same reason as in
		// populaTblBeneficiarioPensao.
		jtblTempoServico.setModel(sorter);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		jtblTempoServico.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblTempoServico.getColumnModel().getColumn(1).setCellRenderer(renderer);
		jtblTempoServico.getColumnModel().getColumn(0).setPreferredWidth(800);	
		jtblTempoServico.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblTempoServico.repaint();
	}
	
	/**
	 * Same reload for Proventos: the cache is nulled, refetched by idAtoPessoal, wrapped in a
	 * TableSorter, and its field, table and button are enabled again.
	 */
	public void populaTblProventos(){
		
		TableSorter sorter;
		proventosTableModel = null;
		jtxtIdProventos.setText("");
		sorter = new TableSorter(getProventosTableModel());			

		jtxtIdProventos.setEnabled(true);
		jtblProventos.setEnabled(true);
		jbtnAbrirProventos.setEnabled(true);
		// Four column widths and two centred renderers are set again after the model swap.
		jtblProventos.setModel(sorter);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
		jtblProventos.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblProventos.getColumnModel().getColumn(1).setCellRenderer(renderer);
		jtblProventos.getColumnModel().getColumn(0).setPreferredWidth(240);	
		jtblProventos.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblProventos.getColumnModel().getColumn(2).setPreferredWidth(100);
		jtblProventos.getColumnModel().getColumn(3).setPreferredWidth(460);
		jtblProventos.repaint();
	}

	/**
	 * Leaves only the PensaoMorte section usable until a row is chosen; it needs the child
	 * components that the constructor already built through add(getPnlContent()).
	 */
	public void postInitialize(){
		
		desativaCampos();

	}
	
	/**
	 * For each child section, disables the text field, button and table and swaps in an empty
	 * model built with competenciaAtual. The cached model fields are left as they are; only the
	 * populate methods reset them.
	 */
	public void desativaCampos(){   
		
		jtxtIdBeneficiarioPensao.setEnabled(false);
		jbtnAbrirBeneficiarioPensao.setEnabled(false);		
		jtblBeneficiarioPensao.setEnabled(false);

		if (jtblBeneficiarioPensao != null) {
			// A fresh empty model hides the previous PensaoMorte's beneficiaries while the section
			// is disabled.
			jtblBeneficiarioPensao.setModel(new BeneficiarioPensaoTableModel(this.competenciaAtual));
			jtblBeneficiarioPensao.repaint();
		}
		
		jtxtIdTempoServico.setEnabled(false);
        jbtnAbrirTempoServico.setEnabled(false);        
        jtblTempoServico.setEnabled(false);        
    
        if (jtblTempoServico != null) {
	        // Same blanking for the TempoServico table.
	        jtblTempoServico.setModel(new TempoServicoTableModel(this.competenciaAtual));
	        jtblTempoServico.repaint();        
        }
        
        jtxtIdProventos.setEnabled(false);
        jbtnAbrirProventos.setEnabled(false);            
        jtblProventos.setEnabled(false);
 
        if (jtblProventos != null) {
	        // Same blanking for the Proventos table.
	        jtblProventos.setModel(new ProventosTableModel(this.competenciaAtual));
	        jtblProventos.repaint();           	
        }
        
	}
	
	/**
	 * Returns no init object for the framework to use.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}
	/**
	 * These framework callbacks do nothing here; enabling, clearing and table selection are
	 * handled by desativaCampos, the populate methods and the table listeners.
	 */
	public void enableComponents(boolean enable){
	
	}
	public void editableComponents(boolean editable){		
		
	}
	public void clearFields() {
		
	}
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	
	}
	public void deselectObjectFromTable(String command) {
		
	}

	/**
	 * Sets only grid position, span and weights; fill, anchor and insets keep whatever the reused
	 * constraints object held, which is why callers set anchor and fill after each call. The int
	 * weights widen to double.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	
	/**
	 * After super.removeAll detaches the content panel, it strips listeners and then children
	 * group by group: panels, text fields, buttons, tables, scroll panes and viewports. The
	 * getters return the instances built in the constructor rather than new ones, because every
	 * field is already set.
	 */
	public void removeAll(){
		
        // Container.removeAll on this panel drops pnlContent, the only child initialize added.
        super.removeAll();
        //REMOVE LISTENERS
        SwingUtils.removeAllListeners(getPnlTabelas());
        SwingUtils.removeAllListeners(getPnlContent());
        SwingUtils.removeAllListeners(getPnlPensaoPorMorte());
        SwingUtils.removeAllListeners(getPnlBeneficiarioPensao());
        SwingUtils.removeAllListeners(getPnlTempoServico());
        SwingUtils.removeAllListeners(getPnlProventos());
       //REMOVE PAINEIS
        getPnlTabelas().removeAll();
        getPnlContent().removeAll();
        getPnlPensaoPorMorte().removeAll();
        getPnlBeneficiarioPensao().removeAll();
        getPnlTempoServico().removeAll();
        getPnlProventos().removeAll();
      //REMOVE LISTENERS TF
        SwingUtils.removeAllListeners(getJtxtIdPensaoPorMorte());
        SwingUtils.removeAllListeners(getJtxtIdBeneficiarioPensao());
        SwingUtils.removeAllListeners(getJtxtIdTempoServico());
        SwingUtils.removeAllListeners(getJtxtIdProventos());
      //REMOVE TF
        getJtxtIdPensaoPorMorte().removeAll();
        getJtxtIdBeneficiarioPensao().removeAll();
        getJtxtIdTempoServico().removeAll();
        getJtxtIdProventos().removeAll();
      //REMOVE LISTENERS BOTOES
        SwingUtils.removeAllListeners(getJbtnAbrirPensaoPorMorte());
        SwingUtils.removeAllListeners(getJbtnAbrirBeneficiarioPensao());
        SwingUtils.removeAllListeners(getJbtnAbrirTempoServico());
        SwingUtils.removeAllListeners(getJbtnAbrirProventos());
      //REMOVE BOTOES    
        getJbtnAbrirPensaoPorMorte().removeAll();
        getJbtnAbrirBeneficiarioPensao().removeAll();
        getJbtnAbrirTempoServico().removeAll();
        getJbtnAbrirProventos().removeAll();  
      //REMOVE LISTENERS TABELAS
        SwingUtils.removeAllListeners(getJtblPensaoPorMorte());
        SwingUtils.removeAllListeners(getJtblBeneficiarioPensao());
        SwingUtils.removeAllListeners(getJtblTempoServico());
        SwingUtils.removeAllListeners(getJtblProventos());
       //REMOVE TABELAS
        getJtblPensaoPorMorte().removeAll();
        getJtblBeneficiarioPensao().removeAll();
        getJtblTempoServico().removeAll();
        getJtblProventos().removeAll();
       //REMOVE LISTENERS SCROLL
        SwingUtils.removeAllListeners(getScrlPneTblPensaoPorMorte());
        SwingUtils.removeAllListeners(getScrlPneTblBeneficiarioPensao());
        SwingUtils.removeAllListeners(getScrlPneTblTempoServico());
        SwingUtils.removeAllListeners(getScrlPneTblProventos());
       //REMOVE SCROLL
        getScrlPneTblPensaoPorMorte().removeAll();
        getScrlPneTblBeneficiarioPensao().removeAll();
        getScrlPneTblTempoServico().removeAll();
        getScrlPneTblProventos().removeAll();
       //REMOVE VIEWPORT
        getScrlPneTblPensaoPorMorte().getViewport().removeAll();
        getScrlPneTblBeneficiarioPensao().getViewport().removeAll();
        getScrlPneTblTempoServico().getViewport().removeAll();
        getScrlPneTblProventos().getViewport().removeAll();
	}

	/**
	 * Replaces the field that the Proventos button handler, its listener and the populate and
	 * disable methods read; the text field already placed in the Proventos panel is not swapped.
	 */
	public void setJtxtIdProventos(JTextField jtxtIdProventos) {
		this.jtxtIdProventos = jtxtIdProventos;
	}

	/**
	 * Replaces the field read by the TempoServico handler, listener, populate and disable code;
	 * the component already laid out in its section stays in place.
	 */
	public void setJtxtIdTempoServico(JTextField jtxtIdTempoServico) {
		this.jtxtIdTempoServico = jtxtIdTempoServico;
	}
	
}

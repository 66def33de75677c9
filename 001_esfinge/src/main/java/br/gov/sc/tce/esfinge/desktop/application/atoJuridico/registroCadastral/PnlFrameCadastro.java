/*
 * Lists the registrations of one bidding participant in a table and opens the registration form
 * for the participant, or for the registration picked in the table. Components are built lazily by
 * their getters, and building the table loads its model: the participant id is added to the
 * calling panel's parameters and the action GET_CADASTRO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE
 * is run through it. Picking a row copies its number into the text field. limpaCampos empties and
 * disables the controls, and populaTblCadastroParticipanteLicitacao drops the cached model,
 * queries again and re-enables them.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral.model.CadastroParticipanteLicitacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PnlFrameCadastro extends JPanel implements ActionListener
{
    private JLengthTextField 			jtxtIdCadastro 				= null;
    private	JButton		 				jbtnAbrirCadastro 			= null;
    private	JScrollPane  				scrlPneTblCadastro 			= null;
    private	JTableCompetencia			jtblCadastro 				= null;

    /**
     * Competence passed to every table model built here, including the empty ones, so rows can be
     * checked against it.
     */
    private long						competenciaAtual			;
    
    /**
     * Stays null unless set; getParticipanteLicitacao then creates an empty bean, so callers never
     * get null.
     */
    private ParticipanteLicitacao 					participanteLicitacao 	= null;
    
    /**
     * Cached model; null means the next getCadastroTableModel call queries the server again.
     */
    private CadastroParticipanteLicitacaoTableModel cadastroTableModel 		= null;

    private	JPanel 		 				pnlControle 				= null;

	/**
	 * Calling panel: it holds the query parameters, runs the action and gives access to the frame
	 * used to switch screens.
	 */
	private PnlInner					pnlChamador					= null;
    
    /**
     * The participant and caller are stored before initialize because initialize builds the table,
     * whose model is queried with the participant id through pnlChamador.
     */
    public PnlFrameCadastro(ParticipanteLicitacao participante, final long competenciaAtual, PnlInner painelChamador){
    	setParticipanteLicitacao(participante);
    	this.competenciaAtual = competenciaAtual;
    	this.pnlChamador = painelChamador;
    	initialize();
    }

    /**
     * Without a participant, the id used for the query and for enabling the controls comes from a
     * new ParticipanteLicitacao created by the getter.
     */
    public PnlFrameCadastro(final long competenciaAtual, PnlInner painelChamador){
    	this.competenciaAtual = competenciaAtual;
    	this.pnlChamador = painelChamador;
    	initialize();
    }
    
    private void initialize(){
    
	    this.setLayout(new BorderLayout());
	    this.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPartLicitacao.9"));
	    // Adding the control panel builds the scroll pane, table and model in a chain, so the
	    // server query runs here.
	    this.add(getPnlControle(), BorderLayout.NORTH);

	    
	    // A participant id of zero or less disables the button, field and table, so nothing can be
	    // opened for that participant.
	    this.getJbtnAbrirCadastro().setEnabled(this.getParticipanteLicitacao().getId() > 0);
	    this.getJtxtIdCadastro().setEnabled(this.getParticipanteLicitacao().getId() > 0);
	    this.getJtblCadastro().setEnabled(this.getParticipanteLicitacao().getId() > 0);
    }
    
	public JPanel getPnlControle() {
	    GridBagConstraints gbConstraints = new GridBagConstraints();
	    	    		    
	    if (pnlControle == null) {
	        pnlControle = new JPanel();
	        pnlControle.setLayout(new GridBagLayout());

	        //Adiciona o campo de id do cadastro e o botão de abrir
	        buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
		    gbConstraints.fill = GridBagConstraints.NONE;
		    gbConstraints.anchor = GridBagConstraints.WEST;
		    pnlControle.add(this.getJtxtIdCadastro(), gbConstraints);

		    buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
		    // With the field anchored west and the button east, they sit at opposite edges; fill
		    // is still NONE from the previous step because buildConstraints does not reset it.
		    gbConstraints.anchor = GridBagConstraints.EAST;
		    pnlControle.add(this.getJbtnAbrirCadastro(), gbConstraints);
	        	        
	        //Adiciona a tabela com a lista de Cadastros
    	    buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
    	    gbConstraints.anchor = GridBagConstraints.NORTH;
    	    gbConstraints.fill = GridBagConstraints.BOTH;
		    pnlControle.add(this.getScrlPneTblCadastro(), gbConstraints);
	    }
	    return pnlControle;
	}

	public JLengthTextField getJtxtIdCadastro ()
	{
	    if (jtxtIdCadastro == null)
	    {
	    	jtxtIdCadastro = new JLengthTextField(20);
	    	jtxtIdCadastro.setPreferredSize(new java.awt.Dimension(130, 20));
	    }
	    return jtxtIdCadastro;
	}

	public JButton getJbtnAbrirCadastro ()
	{
	    if (jbtnAbrirCadastro == null)
	    {
	        jbtnAbrirCadastro = new JButton(MessagesApplication.getString("PnlCadPartLicitacao.10"));
	        jbtnAbrirCadastro.addActionListener(this);
	    }
	    return jbtnAbrirCadastro;
	}
	
	public JScrollPane getScrlPneTblCadastro ()
	{
	    if (scrlPneTblCadastro == null)
	    {
	        scrlPneTblCadastro = new JScrollPane();
	        // The table goes into the viewport so it scrolls inside the 367x150 preferred area.
	        scrlPneTblCadastro.getViewport().add(getJtblCadastro());
	        scrlPneTblCadastro.setPreferredSize(new java.awt.Dimension(367, 150));
	    }
	    return scrlPneTblCadastro;
	}
	
	public JTableCompetencia getJtblCadastro ()
	{
	    if (jtblCadastro == null)
	    {
	        // The model is fetched here, so the first call to this getter runs the server query.
	        jtblCadastro = new JTableCompetencia(getCadastroTableModel());
	        
	        // Column widths: 150 for the registration number, 200 for the issuing body;
	        // populaTblCadastroParticipanteLicitacao applies them again after each setModel.
	        this.jtblCadastro.getColumnModel().getColumn(0).setPreferredWidth(150);
	        this.jtblCadastro.getColumnModel().getColumn(1).setPreferredWidth(200);
	        
	        this.jtblCadastro.getSelectionModel().addListSelectionListener(new ListSelectionListener(){

				public void valueChanged(ListSelectionEvent e) {
					
					// Only the final event of a selection change is handled, so the field is filled
					// once the selection settles, whether made by mouse or keyboard.
					if (!e.getValueIsAdjusting()){
						// After clearSelection the event still arrives with an empty selection;
						// this check leaves the field untouched then.
						if (!PnlFrameCadastro.this.jtblCadastro.getSelectionModel().isSelectionEmpty()){
							getJtxtIdCadastro().setText(getCadastroTableModel().getCadastroParticipanteLicitacao(PnlFrameCadastro.this.jtblCadastro.getSelectedRow()).getNumeroCadastro());
							// Collapsing the text selection to position 0 keeps the copied number
							// from being shown highlighted.
							getJtxtIdCadastro().select(0,0);
						}
					}
				}
	        	
	        });
	    }

	    
	    return jtblCadastro;
	}	

	
	/**
	 * Preenche o objeto de controle para a distribuição dos componentes
	 * no layout
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) 
	{
		gbc.gridx  = gx;	
		gbc.gridy  = gy;	
		gbc.gridwidth   = gw;
		gbc.gridheight  = gh;
		gbc.weightx     = wx;
		gbc.weighty     = wy;
	}

	/**
	 * Aqui deverão ser tratados os eventos dos componentes que estão contidos neste fomrulario
	 */
	public void actionPerformed(ActionEvent event) 
	{
		if (event.getSource().equals(this.getJbtnAbrirCadastro())){
            Hashtable parameters = new Hashtable();
            parameters.put("participanteLicitacao", this.getParticipanteLicitacao())	;
            // The selected registration is passed only when the field is not empty and a row is
            // selected; otherwise the form gets only the participant. The row object is passed,
            // not the field's text.
            if (!getJtxtIdCadastro().getText().equals("") && !this.jtblCadastro.getSelectionModel().isSelectionEmpty()){
	            parameters.put("cadastroParticipanteLicitacao", getCadastroTableModel().getCadastroParticipanteLicitacao(jtblCadastro.getSelectedRow()) );
	        }
			this.pnlChamador.getFrmGeneric().changeFrame(	new FrmCadRegistroCadastral(parameters),true);
		}
	}
	
    private CadastroParticipanteLicitacaoTableModel getCadastroTableModel() {
    	if (cadastroTableModel == null){
    		try{
		    	List lstCadastro = null;
				
				// The id is put among the caller's parameters right before the action runs.
				this.pnlChamador.addParameter("idParticipante", getParticipanteLicitacao().getId());
	
		    	lstCadastro = ((ListTableRetornoOK) this.pnlChamador.executeAction("GET_CADASTRO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE")).getListResults();

		    	cadastroTableModel = new CadastroParticipanteLicitacaoTableModel(
						new String[] {
							"PnlCadRegistroCadastral.6", 
							"PnlCadRegistroCadastral.7"},
							lstCadastro,
							this.competenciaAtual);
    		}catch(SfingeScreenException e){
    			// On SfingeScreenException an empty model with the same columns is used, so the
    			// table still renders; the error is not shown.
    			cadastroTableModel = new CadastroParticipanteLicitacaoTableModel(
						new String[] {
							"PnlCadRegistroCadastral.6", 
							"PnlCadRegistroCadastral.7"}, 
							this.competenciaAtual);
    		}
    	}
		return cadastroTableModel;
	}

	public ParticipanteLicitacao getParticipanteLicitacao() {
		if (participanteLicitacao == null){
			participanteLicitacao = new ParticipanteLicitacao();
		}
		return participanteLicitacao;
	}

	public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao) {
		this.participanteLicitacao = participanteLicitacao;
	}
    
	public void limpaCampos(){
		if (jtblCadastro != null){
			// Replaces the table's model with an empty one; the cached cadastroTableModel is kept
			// and only cleared by populaTblCadastroParticipanteLicitacao.
			jtblCadastro.setModel(new CadastroParticipanteLicitacaoTableModel(
				       new String[] {"PnlCadRegistroCadastral.6", 
									 "PnlCadRegistroCadastral.7"},
				       competenciaAtual));
			jtblCadastro.repaint();
		}
		
	    this.jtxtIdCadastro.setText("");
	    this.jtxtIdCadastro.setEnabled(false);
	    this.jtblCadastro.setEnabled(false);
	    jbtnAbrirCadastro.setEnabled(false);
	}

	
	public void populaTblCadastroParticipanteLicitacao(){
		// Clearing the cache first makes getCadastroTableModel on the setModel line below run the
		// query again.
		this.cadastroTableModel = null;
		// Clearing the selection fires the listener with an empty selection, which leaves the
		// field alone; it is emptied on the next line.
		this.jtblCadastro.clearSelection();
		jtxtIdCadastro.setText("");
	    this.jtxtIdCadastro.setEnabled(true);
	    this.jtblCadastro.setEnabled(true);
	    jbtnAbrirCadastro.setEnabled(true);
	    jtblCadastro.setModel(getCadastroTableModel());
	    this.jtblCadastro.getColumnModel().getColumn(0).setPreferredWidth(150);
	    this.jtblCadastro.getColumnModel().getColumn(1).setPreferredWidth(200);
	    jtblCadastro.repaint();
	}
	
}

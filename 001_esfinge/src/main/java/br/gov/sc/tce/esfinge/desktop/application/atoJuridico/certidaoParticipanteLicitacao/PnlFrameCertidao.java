/*
 * Shows the certificates registered for one bidding participant and lets the user open the
 * certificate registration frame from them. A table backed by
 * CertidaoParticipanteLicitacaoTableModel is filled by asking the calling panel to run a list
 * action with the participant's id. Selecting a row copies its number into the text field. The
 * button passes the participant, the caller's bidding process and, if a row is chosen, that
 * certificate to a new FrmCadCertidaoParticipanteLicitacao. Widgets are built lazily by their
 * getters and enabled in initialize only while the participant has an id above zero; limpaCampos
 * and populaTblCertidaoParticipanteLicitacao clear or reload them when the participant changes.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao.model.CertidaoParticipanteLicitacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao.PnlCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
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

public class PnlFrameCertidao extends JPanel implements ActionListener {

	private JLengthTextField jtxtIdCertidao = null;
	private JButton jbtnAbrirCertidao = null;
	private JScrollPane scrlPneTblCertidao = null;
	private JTableCompetencia jtblCertidao = null;
	private ParticipanteLicitacao participanteLicitacao = null;
	/**
	 * Period passed to every table model this panel builds, so rows can be compared with it.
	 */
	private long competenciaAtual;
	/**
	 * Calling panel that answers the period checks, runs the list action and switches frames;
	 * actionPerformed also requires it to be a PnlCadastroParticipanteLicitacao.
	 */
	private PnlInner pnlChamador = null;
	private JPanel pnlControle = null;
	/**
	 * Cached model; setting it to null makes getCertidaoTableModel query again on its next call.
	 */
	private CertidaoParticipanteLicitacaoTableModel certidaoTableModel = null;

	public PnlFrameCertidao(ParticipanteLicitacao participante,long competenciaAtual, PnlInner painelChamador) {
		super();
		this.setParticipanteLicitacao(participante);
		this.competenciaAtual = competenciaAtual;
		this.pnlChamador = painelChamador;
		initialize();
	}
	
	/**
	 * Without a participant, getParticipanteLicitacao creates an empty one on first use, and the
	 * controls are enabled only if that object's id is above zero.
	 */
	public PnlFrameCertidao(long competenciaAtual, PnlInner painelChamador) {
		super();
		this.competenciaAtual = competenciaAtual;
		this.pnlChamador = painelChamador;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPartLicitacao.8"));
		// Adding the control panel builds every widget and runs the certificate query through
		// getCertidaoTableModel, so pnlChamador must already be set, as both constructors do
		// before calling this.
		this.add(getPnlControle(), BorderLayout.NORTH);
		
		// Define Habilitação dos Componentes
		getJbtnAbrirCertidao().setEnabled(getParticipanteLicitacao().getId() > 0);
		getJtxtIdCertidao().setEnabled(getParticipanteLicitacao().getId() > 0);
		getJtblCertidao().setEnabled(getParticipanteLicitacao().getId() > 0);
	}

	public JPanel getPnlControle() {
		// One constraints object is reused for all three cells, and buildConstraints resets only
		// position, span and weights. The fill set to NONE for the field therefore also applies to
		// the button, and fill and anchor must be set again wherever a cell needs different
		// values.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlControle == null) {
			pnlControle = new JPanel();
			pnlControle.setLayout(new GridBagLayout());
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.WEST;
			pnlControle.add(getJtxtIdCertidao(), gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.EAST;
			pnlControle.add(getJbtnAbrirCertidao(), gbConstraints);
			// The table spans both columns of the second row and takes the only vertical weight,
			// so it grows while the field and button keep their preferred height.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlControle.add(getScrlPneTblCertidao(), gbConstraints);
		}
		return pnlControle;
	}

	public JLengthTextField getJtxtIdCertidao() {
		if (jtxtIdCertidao == null) {
			// Maximum length and width follow the caller's period: 16 characters at 110 pixels for
			// 2005, and 25 characters at 160 pixels from 2006 on.
			if(pnlChamador.is2005()) {
				jtxtIdCertidao = new JLengthTextField(16);
				jtxtIdCertidao.setPreferredSize(new java.awt.Dimension(110,20));
			}
			else if(pnlChamador.isMaiorIgual2006()){
				jtxtIdCertidao = new JLengthTextField(25);
				jtxtIdCertidao.setPreferredSize(new java.awt.Dimension(160,20));
			}
		}
		return jtxtIdCertidao;
	}

	public JButton getJbtnAbrirCertidao() {
		if (jbtnAbrirCertidao == null) {
			jbtnAbrirCertidao = new JButton(MessagesApplication.getString("PnlCadPartLicitacao.10"));
			jbtnAbrirCertidao.addActionListener(this);
		}
		return jbtnAbrirCertidao;
	}

	public JScrollPane getScrlPneTblCertidao() {
		if (scrlPneTblCertidao == null) {
			scrlPneTblCertidao = new JScrollPane();
			scrlPneTblCertidao.getViewport().add(getJtblCertidao());
			scrlPneTblCertidao.setPreferredSize(new java.awt.Dimension(367, 150));
		}
		return scrlPneTblCertidao;
	}

	public JTableCompetencia getJtblCertidao() {
		if (jtblCertidao == null) {
			jtblCertidao = new JTableCompetencia(getCertidaoTableModel());
			jtblCertidao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// The number is copied once the selection has settled (mouse or keyboard) and a
					// row is selected.
					if (!e.getValueIsAdjusting() && !jtblCertidao.getSelectionModel().isSelectionEmpty()) {
						// The selected row index is passed to the cached model, whose list holds
						// the certificate whose number is copied.
						getJtxtIdCertidao().setText(getCertidaoTableModel().getCertidaoParticipanteLicitacao(jtblCertidao.getSelectedRow()).getNumeroCertidao());
						// Collapsing the selection to the start leaves the copied number
						// unhighlighted.
						getJtxtIdCertidao().select(0, 0);
					}
				}
			});
		}
		return jtblCertidao;
	}

	private CertidaoParticipanteLicitacaoTableModel getCertidaoTableModel() {
		if (certidaoTableModel == null) {
			try {
				List lstCertidao = null;
				// Only a participant with an id above zero is looked up; otherwise the list stays
				// null and the model is built with it.
				if (getParticipanteLicitacao().getId() > 0) {
					// The id is handed over as a named parameter on the calling panel, where the
					// action run next reads it.
					pnlChamador.addParameter("idParticipante", getParticipanteLicitacao()
							.getId());
					lstCertidao = ((RetornoOKCertidaoParticipanteLicitacao) pnlChamador
										.executeAction("LIST_CERTIDAO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE")).getLstCertidaoParticipanteLicitacao();
				}
				certidaoTableModel = new CertidaoParticipanteLicitacaoTableModel(new String[] {
								"PnlCadastroCertidaoParticipanteLicitacao.7" },
								lstCertidao,competenciaAtual);
			} 
			catch (SfingeScreenException e) {
				// If the action throws, the model is built without a data list, so the table shows
				// no certificates and the exception does not reach the caller.
				certidaoTableModel = new CertidaoParticipanteLicitacaoTableModel(new String[] {
								"PnlCadastroCertidaoParticipanteLicitacao.7" },
								competenciaAtual);
			}
		}
		return certidaoTableModel;
	}
	
	/**
	 * Sets grid cell, span and weights on the given constraints; fill, anchor and all other
	 * settings keep whatever the previous use left.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	
	public void actionPerformed(ActionEvent event) {
		Hashtable params = new Hashtable();
		if (event.getSource().equals(getJbtnAbrirCertidao())) {
			params.put("participanteLicitacao", getParticipanteLicitacao());
			// This cast makes the handler work only when the calling panel is a
			// PnlCadastroParticipanteLicitacao.
			params.put("processoLicitatorio", ((PnlCadastroParticipanteLicitacao)this.pnlChamador).getProcessoLicitatorio());
			// The selected certificate is added only when the field has text and a row is
			// selected, so the frame opens on that certificate; otherwise it opens with just the
			// participant and the process.
			if(!getJtxtIdCertidao().getText().equals("") && !jtblCertidao.getSelectionModel().isSelectionEmpty()){
				params.put("certidaoParticipanteLicitacao", certidaoTableModel.getCertidaoParticipanteLicitacao(jtblCertidao.getSelectedRow()));
				pnlChamador.getFrmGeneric().changeFrame(new FrmCadCertidaoParticipanteLicitacao(params), true);
			}else{
				pnlChamador.getFrmGeneric().changeFrame(new FrmCadCertidaoParticipanteLicitacao(params), true);
			}
		}
	}

	public ParticipanteLicitacao getParticipanteLicitacao() {
		if (participanteLicitacao == null) {
			participanteLicitacao = new ParticipanteLicitacao();
		}
		return participanteLicitacao;
	}

	public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao) {
		this.participanteLicitacao = participanteLicitacao;
	}
	
	/**
	 * Swaps in an empty model and disables the field, table and button, relying on initialize
	 * having created all three.
	 */
	public void limpaCampos(){
		if(jtblCertidao != null){
			jtblCertidao.setModel(new CertidaoParticipanteLicitacaoTableModel(new String[] {
						"PnlCadastroCertidaoParticipanteLicitacao.7" },
						competenciaAtual));
			jtblCertidao.repaint();
		}
		jtxtIdCertidao.setText("");
		jtxtIdCertidao.setEnabled(false);
		jtblCertidao.setEnabled(false);
		jbtnAbrirCertidao.setEnabled(false);
	}
	
	/**
	 * Clearing the cache makes getCertidaoTableModel query the current participant again. The
	 * selection is cleared before the model swap, the new model is wrapped in a TableSorter, and
	 * the controls are enabled without the id check initialize applies.
	 */
	public void populaTblCertidaoParticipanteLicitacao() {
		certidaoTableModel = null;
		jtblCertidao.clearSelection();
		TableSorter sorter = new TableSorter(getCertidaoTableModel());
		jtxtIdCertidao.setText("");
		jtxtIdCertidao.setEnabled(true);
		jtblCertidao.setEnabled(true);
		jbtnAbrirCertidao.setEnabled(true);
		jtblCertidao.setModel(sorter);
		jtblCertidao.repaint();
	}
}

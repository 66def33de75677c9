/*
 * Input panel for one VencimentoCargo, covering group, level, reference, validity start date and
 * value. The constructor picks insert or update mode from whether a record was given. isAlteracao
 * then decides which key fields are enabled and which mode is passed to validate.
 * getVencimentoCargo copies the field text into a reused bean stamped with the competence cached
 * by obtemCompetencia, and carregarDados does the reverse from vencimento. FrmCadVencimentoCargo
 * swaps vencimento after each save and calls chave to move between modes.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class PnlCadVencimentoCargo extends PnlInner {	
	private JPanel pnlVencimentoCargo = null;
	private JPanel pnlCadastro = null;
	private JTextField jtxtGrupo = null;
	private JTextField jtxtReferencia = null;
	private JTextField jtxtNivel = null;
	private PnlDateChooser pnlDataInicioVigencia = null;
	private JNumberTextField jtxtValorVencimento = null;
	/**
	 * Current competence number set by obtemCompetencia; it is stamped on every built bean and
	 * compared by the form to lock other competences.
	 */
	public long numCompetencia = 0;
	/**
	 * End date of that competence, formatted by Util.formataDataAAAAMMDD and read by the form as a
	 * parameter.
	 */
	private String dataCompetencia = null;	
	/**
	 * Record shown in the fields and the source of the id on save; the form replaces it after each
	 * backend call.
	 */
	public VencimentoCargo vencimento = null;	
	/**
	 * Bean built from the fields; it is created once and overwritten on every getVencimentoCargo
	 * call, so earlier callers see later changes.
	 */
	private VencimentoCargo vencimentoCargo = null;	
	/**
	 * True in update mode, when the key fields are disabled and validate runs with true.
	 */
	private boolean isAlteracao;
	
	
	public PnlCadVencimentoCargo(FrmGeneric frmGeneric, VencimentoCargo vencimentoCargo) {
		super(frmGeneric);		
		// Starts with an empty bean so that carregarDados and the id check have something to read
		// in insert mode.
		this.vencimento = new VencimentoCargo();
		// verifica se e alteracao ou inclusao
		if (vencimentoCargo != null) {			
			this.isAlteracao = true;
			this.vencimento = vencimentoCargo;	
		} else {			
			this.isAlteracao = false;						
		}	
		
		// Must run after isAlteracao is set, because the field getters read it to choose their
		// initial enabled state.
		initialize();
	}
	
	private void initialize() {		
		this.add(getPnlVencimentoCargo());		
	}

	public void postInitialize() {
		// Caches the competence; in update mode the fields are then filled from the given record.
		obtemCompetencia();
		
		if (isAlteracao) {
			carregarDados();
		}
	}

	public GenericPnlInit getPnlInnerInit() {
		// The command strings must equal those tested in FrmCadVencimentoCargo.actionPerformed;
		// isAlteracao is passed as the starting mode.
		return new GenericPnlInit(true, true, true, false,true,true,
				"INCLUIR_VENCIMENTO_CARGO", "ALTERAR_VENCIMENTO_CARGO",
				"EXCLUIR_VENCIMENTO_CARGO", "", "CANCELAR_VENCIMENTO_CARGO",
				"NOVO_VENCIMENTO_CARGO", isAlteracao);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Empties every field, including the date chooser's text at component 0, and then chave(true)
	 * returns the panel to insert mode.
	 */
	public void clearFields() {
		this.jtxtGrupo.setText("");
		this.jtxtReferencia.setText("");
		this.jtxtNivel.setText("");
		((JTextField)this.pnlDataInicioVigencia.getComponent(0)).setText("");
		this.jtxtValorVencimento.setText("");
		chave(true);
	}	
	
	/**
	 * true enables the key fields for a new record and clears isAlteracao; false locks them and
	 * sets update mode. The value field is not touched and stays editable.
	 */
	public void chave(boolean isHabilita){		
		this.jtxtGrupo.setEnabled(isHabilita);
		this.jtxtReferencia.setEnabled(isHabilita);
		this.jtxtNivel.setEnabled(isHabilita);	
		this.pnlDataInicioVigencia.setEnabled(isHabilita);
		this.isAlteracao = !isHabilita;
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}	

	private JPanel getPnlVencimentoCargo() {
		if (this.pnlVencimentoCargo == null) {
			this.pnlVencimentoCargo = new JPanel();
			this.pnlVencimentoCargo.setLayout(new GridBagLayout());		
			this.pnlVencimentoCargo.add(this.getPnlCadastro());
		}

		return this.pnlVencimentoCargo;
	}

	private JPanel getPnlCadastro() {
		if (this.pnlCadastro == null) {
			this.pnlCadastro = new JPanel();
			this.pnlCadastro.setLayout(new GridBagLayout());
			
			JLabel jlblGrupo = new JLabel(MessagesApplication.getString("PnlCadVencimentoCargo.1"));			
			JLabel jlblReferencia = new JLabel(MessagesApplication.getString("PnlCadVencimentoCargo.2"));		
			JLabel jlblNivel = new JLabel(MessagesApplication.getString("PnlCadVencimentoCargo.3"));			
			JLabel jlblDataInicioVigencia = new JLabel(MessagesApplication.getString("PnlCadVencimentoCargo.4"));			
			JLabel jlblValorVencimento = new JLabel(MessagesApplication.getString("PnlCadVencimentoCargo.5"));
						
			// One constraints object is reused for every cell, so each cell sets only what differs
			// and keeps the rest from the cell before it. Labels sit in column 0 and fields span
			// columns 1 and 2, on rows 0, 1, 2, 5 and 6, with level placed above reference.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();			
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblGrupo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtGrupo(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;			
			pnlCadastro.add(jlblNivel, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNivel(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblReferencia, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtReferencia(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblDataInicioVigencia, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;
			// The date chooser gets tighter insets, and the next cell resets them to 5 so the
			// change does not carry over.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataInicioVigencia(), gridBagConstraints);		
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblValorVencimento, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtValorVencimento(), gridBagConstraints);
		}

		return pnlCadastro;
	}

	public JTextField getJtxtGrupo() {
		if (jtxtGrupo == null) {					
			jtxtGrupo = new JLengthTextField(16);
			jtxtGrupo.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtGrupo.setText("");
			// The enabled state is decided once, at creation; later mode changes go through chave.
			if (isAlteracao) {
				this.jtxtGrupo.setEnabled(false);
			} else {
				this.jtxtGrupo.setEnabled(true);
			}
		}
		return jtxtGrupo;
	}	
	
	public JTextField getJtxtReferencia() {
		if (jtxtReferencia == null) {					
			jtxtReferencia = new JLengthTextField(16);
			jtxtReferencia.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtReferencia.setText("");
			if (isAlteracao) {
				this.jtxtReferencia.setEnabled(false);
			} else {
				this.jtxtReferencia.setEnabled(true);
			}
		}
		return jtxtReferencia;
	}
	
	public JTextField getJtxtNivel() {
		if (jtxtNivel == null) {					
			jtxtNivel = new JLengthTextField(16);
			jtxtNivel.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtNivel.setText("");
			if (isAlteracao) {
				this.jtxtNivel.setEnabled(false);
			} else {
				this.jtxtNivel.setEnabled(true);
			}
		}
		return jtxtNivel;
	}
	
	public PnlDateChooser getPnlDataInicioVigencia() {
		if (pnlDataInicioVigencia == null) {
			this.pnlDataInicioVigencia = new PnlDateChooser();
			// The date text cannot take focus, so posicionaFocus targets the chooser's button at
			// component 1 instead.
			this.pnlDataInicioVigencia.getComponent(0).setFocusable(false);
			if (isAlteracao) {
				this.pnlDataInicioVigencia.setEnabled(false);
			} else {
				this.pnlDataInicioVigencia.setEnabled(true);
			}
			
		}
		return pnlDataInicioVigencia;
	}	
	
	public  JNumberTextField getJtxtValorVencimento(){
		if (jtxtValorVencimento == null){
			jtxtValorVencimento = new JNumberTextField(4);
			// The value field is enabled in both modes.
			jtxtValorVencimento.setEnabled(true);
			jtxtValorVencimento.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtValorVencimento.setText("");
		}
		return jtxtValorVencimento;
	}		
	
	public void obtemCompetencia() {
		// Both values come from the released competence supplied by the base panel.
		this.numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		this.dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	public  String getDataCompetencia(){
		return this.dataCompetencia;
	}	
	
	public VencimentoCargo getVencimentoCargo(boolean isConsiste) throws SfingeValidateException {
		if (this.vencimentoCargo == null) {
			this.vencimentoCargo = new  VencimentoCargo();
		}
		
		// The id is copied only when the shown record has one, so a new record is sent without it.
		if (this.vencimento.getId() != 0) {
			this.vencimentoCargo.setId(this.vencimento.getId());
		}
		
		// Whitespace-only text maps to null; otherwise the untrimmed text is stored, e.g. " A1 "
		// stays " A1 ".
		if (!this.jtxtGrupo.getText().trim().equals("")) {
			this.vencimentoCargo.setCodigoGrupo(this.jtxtGrupo.getText());
		} else {
			this.vencimentoCargo.setCodigoGrupo(null);
		}
		
		if (!this.jtxtReferencia.getText().trim().equals("")) {
			this.vencimentoCargo.setCodigoReferencia(this.jtxtReferencia.getText());
		} else {
			this.vencimentoCargo.setCodigoReferencia(null);
		}
		
		if (!this.jtxtNivel.getText().trim().equals("")) {
			this.vencimentoCargo.setCodigoNivel(this.jtxtNivel.getText());
		} else {
			this.vencimentoCargo.setCodigoNivel(null);
		}
		
		// Emptiness is checked on the chooser's text, but the stored value comes from getDate.
		if (!((JTextField)this.pnlDataInicioVigencia.getComponent(0)).getText().trim().equals("")) {
			this.vencimentoCargo.setDataInicioVigenciaVencimento(this.getPnlDataInicioVigencia().getDate());	
	} else {
			this.vencimentoCargo.setDataInicioVigenciaVencimento(null);
		}
		
		// A blank value becomes 0; if parsing fails, the trace is printed and the bean keeps
		// whatever value it already held.
		if (!this.jtxtValorVencimento.getText().trim().equals("")){
			try {
				this.vencimentoCargo.setValorVencimento(this.jtxtValorVencimento.getNumber().doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}else{
			this.vencimentoCargo.setValorVencimento(0);
		}
		
		// The long competence is narrowed to int for the bean.
		this.vencimentoCargo.setCompetencia((int) this.numCompetencia);
		
		// Delete passes false and skips validation.
		if (isConsiste) {
			this.vencimentoCargo.validate(isAlteracao);
		}
		
		return this.vencimentoCargo;
	}
	
	/**
	 * Fills the fields from vencimento; null codes show as empty text.
	 */
	public void carregarDados() {
		if (vencimento.getCodigoGrupo() == null) {
			this.jtxtGrupo.setText("");
		} else {
			this.jtxtGrupo.setText(String.valueOf(vencimento.getCodigoGrupo()));
		}
		if (this.vencimento.getCodigoReferencia() == null) {
			this.jtxtReferencia.setText("");
		} else {
			this.jtxtReferencia.setText(String.valueOf(vencimento.getCodigoReferencia()));
		}
		if (this.vencimento.getCodigoNivel() == null) {
			this.jtxtNivel.setText("");
		} else {
			this.jtxtNivel.setText(String.valueOf(vencimento.getCodigoNivel()));
		}

		this.pnlDataInicioVigencia.setDate(this.vencimento.getDataInicioVigenciaVencimento());
		
		// A value of exactly 0 shows as empty. getVencimentoCargo stores an empty field as 0, so a
		// blank value survives a save and reload.
		if (this.vencimento.getValorVencimento() == 0.00){
			this.jtxtValorVencimento.setText("");
		} else {
			this.jtxtValorVencimento.setText(Util.formataCurrency(this.vencimento.getValorVencimento()));
		}
	}
	
	/**
	 * Maps an error code to the field that gets focus: 0 and 4405 go to group, 4406 to reference,
	 * 4407 to level, 4408 to the date button and 4409 to value. Other codes leave focus where it
	 * is.
	 */
	public void posicionaFocus(long codigoErro) {
		if ((codigoErro == 4405) || (codigoErro == 0)) {
			getJtxtGrupo().requestFocus();
		} else if (codigoErro == 4406) {
			getJtxtReferencia().requestFocus();
		} else if (codigoErro == 4407) {
			getJtxtNivel().requestFocus();
		} else if (codigoErro == 4408) {
			((JButton) pnlDataInicioVigencia.getComponent(1)).requestFocus();
		} else if (codigoErro == 4409) {
			getJtxtValorVencimento().requestFocus();
		} 			
	}	
	
    /**
     * Detaches listeners from each child and then empties the containers; the getters return the
     * components built in initialize rather than new ones.
     */
    public void removeAll(){
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlVencimentoCargo());		
		SwingUtils.removeAllListeners(this.getPnlCadastro());		
		SwingUtils.removeAllListeners(this.getJtxtGrupo());		
		SwingUtils.removeAllListeners(this.getJtxtReferencia());		
		SwingUtils.removeAllListeners(this.getJtxtNivel());		
		SwingUtils.removeAllListeners(this.getPnlDataInicioVigencia());
		SwingUtils.removeAllListeners(this.getJtxtValorVencimento());
		this.getPnlVencimentoCargo().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtGrupo().removeAll();
		this.getJtxtReferencia().removeAll();
		this.getJtxtNivel().removeAll();
		this.getPnlDataInicioVigencia().removeAll();
		this.getJtxtValorVencimento().removeAll();
    }
}

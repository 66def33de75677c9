/*
 * A Swing form for one registration record of a bid participant: issuing body name, registration
 * number, registration date and validity date, shown beside the read-only bid process and
 * participant name. The constructor builds the whole component tree at once through the lazy
 * getters, so every field exists before any public method runs. carregaParticipante supplies the
 * participant and its id, preencheDadosCadastroParticipanteLicitacao shows an existing record,
 * setStatus and cancela switch between new and edit modes, and getCadastroParticipanteLicitacao
 * reads the fields back into a validated bean. The isAlteracao flag is shared by these paths and
 * decides whether the built bean carries the existing record's id.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadRegistroCadastral extends PnlInner {

	private static final long serialVersionUID = 2986943560295437217L;
	private JPanel pnlRegistroCadastral = null;
	private JPanel pnlCadastro = null;
	private JTextField jtxtProcessoLicitatorio = null;
	private JTextArea jtxtParticipante = null;
	private JScrollPane scrollPaneParticipante = null;
	private JTextArea jtxtNomeOrgaoEmissor = null;
	private JScrollPane scrollPaneNome = null;
	private JLengthTextField jtxtNumeroCadastro = null;
	private PnlDateChooser pnlDataCadastro = null;
	private PnlDateChooser pnlDataValidade = null;
	/**
	 * Set only by carregaParticipante; it stays 0 until then, and getCadastroParticipanteLicitacao
	 * copies whatever value it holds into the participant reference.
	 */
	private long idParticipanteLicitacao = 0;
	/**
	 * True while an existing record is being edited; seeded by the constructor, changed by
	 * setStatus, and read by getPnlInnerInit, getCadastroParticipanteLicitacao and cancela.
	 */
	private boolean isAlteracao = false;
	
	public PnlCadRegistroCadastral(FrmGeneric frmGeneric, Hashtable parameters) {
		super(frmGeneric);
		// Only the presence of the key counts, not its value, so any non-null entry starts the
		// panel in edit mode; parameters itself must not be null.
		if (parameters.get("cadastroParticipanteLicitacao") != null)
			isAlteracao = true;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Calling getPnlRegistroCadastral here cascades into getPnlCadastro, which creates every
		// field, so methods that use the fields directly, such as clearFields and
		// carregaParticipante, depend on this call having run in the constructor.
		add(getPnlRegistroCadastral(), null);
	}

	public void postInitialize() {
	}

	public GenericPnlInit getPnlInnerInit() {
		// The last argument is read at call time, so the initial mode reported to GenericPnlInit
		// follows the current isAlteracao value.
		return new GenericPnlInit(true, true, true, false, true, true,
				"INCLUIR_REGISTRO_CADASTRAL", "ALTERAR_REGISTRO_CADASTRAL",
				"REMOVER_REGISTRO_CADASTRAL", "", "CANCELAR", "NOVO",
				isAlteracao);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Empties the two dates, the name and the number and re-enables the last two, leaving the
	 * process and participant fields as loaded; each date is reached through its chooser's first
	 * child, cast to JTextField, so PnlDateChooser must keep its text field at index 0. The title
	 * is then passed through Util.retiraTituloCompetencia, the counterpart of the
	 * formataTituloCompetencia calls used when a record is shown.
	 */
	public void clearFields() {
		((JTextField) pnlDataCadastro.getComponent(0)).setText("");
		((JTextField) pnlDataValidade.getComponent(0)).setText("");
		jtxtNomeOrgaoEmissor.setText("");
		jtxtNumeroCadastro.setText("");
		jtxtNomeOrgaoEmissor.setEnabled(true);
		jtxtNumeroCadastro.setEnabled(true);
		((FrmCadRegistroCadastral) super.getFrmGeneric())
				.setTitle(Util
						.retiraTituloCompetencia(((FrmCadRegistroCadastral) super
								.getFrmGeneric()).getTitle()));
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
	}

	public void deselectObjectFromTable(String command) {
	}

	/**
	 * Dates that are null in the record are skipped, not cleared, so a stale date would remain
	 * unless clearFields ran first, which is why cancela calls it before this. The frame title is
	 * then formatted with the record's competence.
	 */
	public void preencheDadosCadastroParticipanteLicitacao(
			CadastroParticipanteLicitacao cadastroParticipanteLicitacao) {
		getJtxtNomeOrgaoEmissor().setText(
				cadastroParticipanteLicitacao.getNomeOrgaoEmisssor());
		getJtxtNumeroCadastro().setText(
				cadastroParticipanteLicitacao.getNumeroCadastro());
		if (cadastroParticipanteLicitacao.getDataCadastro() != null)
			pnlDataCadastro.setDate(cadastroParticipanteLicitacao
					.getDataCadastro());
		if (cadastroParticipanteLicitacao.getDataValidade() != null)
			pnlDataValidade.setDate(cadastroParticipanteLicitacao
					.getDataValidade());
		((FrmCadRegistroCadastral) super.getFrmGeneric())
				.setTitle(Util.formataTituloCompetencia(
						((FrmCadRegistroCadastral) super.getFrmGeneric())
								.getTitle(),
						cadastroParticipanteLicitacao.getCompetencia()));

	}

	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			JLabel jlblProcesso;
						// The process label text depends on the isMaiorIgual2011 result, while the
						// field below it is the same in both cases.
						if (isMaiorIgual2011())
				  jlblProcesso = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));
			    else
				 jlblProcesso = new JLabel(MessagesApplication.getString("PnlCadRegistroCadastral.8"));
			JLabel jlblParticipante = new JLabel(MessagesApplication
					.getString("PnlCadRegistroCadastral.1"));
			JLabel jlblNomeOrgaoEmissor = new JLabel(MessagesApplication
					.getString("PnlCadRegistroCadastral.2"));
			JLabel jlblNumeroCadastro = new JLabel(MessagesApplication
					.getString("PnlCadRegistroCadastral.3"));
			JLabel jlblDataCadastro = new JLabel(MessagesApplication
					.getString("PnlCadRegistroCadastral.4"));
			JLabel jlblDataValidade = new JLabel(MessagesApplication
					.getString("PnlCadRegistroCadastral.5"));

			// One GridBagConstraints is reused for every cell; the WEST anchor set for the first
			// label is never reset, so it applies to all later cells too. Labels go in column 0
			// and editors span columns 1 and 2, in rows 0 to 5.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblProcesso, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtProcessoLicitatorio(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblParticipante, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJScrollPaneParticipante(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNomeOrgaoEmissor, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJScrollPaneNome(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroCadastro, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtNumeroCadastro(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataCadastro, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 2;
			// The date choosers use a left inset of 0 instead of 5, unlike the other editors.
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			pnlCadastro.add(getPnlDataCadastro(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataValidade, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			pnlCadastro.add(getPnlDataValidade(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	/**
	 * This method initializes jtxtProcessoLicitatorio
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtProcessoLicitatorio() {
		if (jtxtProcessoLicitatorio == null) {
			jtxtProcessoLicitatorio = new JLengthTextField(50);
			// Disabled and filled only by carregaParticipante with the process number.
			jtxtProcessoLicitatorio.setEnabled(false);
			jtxtProcessoLicitatorio.setPreferredSize(new Dimension(310, 20));
			jtxtProcessoLicitatorio.setText("");
		}
		return jtxtProcessoLicitatorio;
	}

	private JScrollPane getJScrollPaneParticipante() {
		if (scrollPaneParticipante == null) {
			// With the vertical bar always shown, the horizontal bar never shown and line wrap on
			// the text area, long text grows downward instead of sideways.
			scrollPaneParticipante = new JScrollPane(getJtxtParticipante(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPaneParticipante;
	}

	/**
	 * This method initializes jtxtParticipante
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJtxtParticipante() {
		if (jtxtParticipante == null) {
			jtxtParticipante = new JLengthTextArea(100);
			jtxtParticipante.setRows(2);
			jtxtParticipante.setColumns(46);
			jtxtParticipante.setLineWrap(true);
			jtxtParticipante.setWrapStyleWord(true);
			// Disabled like the process field; its text comes from carregaParticipante.
			jtxtParticipante.setEnabled(false);
			jtxtParticipante.setText("");
		}
		return jtxtParticipante;
	}

	/**
	 * @param jtxtParticipante
	 *            the jtxtParticipante to set
	 */
	public void setJtxtParticipante(JLengthTextArea jtxtParticipante) {
		this.jtxtParticipante = jtxtParticipante;
	}

	private JScrollPane getJScrollPaneNome() {
		if (scrollPaneNome == null) {
			scrollPaneNome = new JScrollPane(getJtxtNomeOrgaoEmissor(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPaneNome;
	}

	/**
	 * This method initializes jtxtNomeOrgaoEmissor
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJtxtNomeOrgaoEmissor() {
		if (jtxtNomeOrgaoEmissor == null) {
			jtxtNomeOrgaoEmissor = new JLengthTextArea(100);
			jtxtNomeOrgaoEmissor.setRows(2);
			jtxtNomeOrgaoEmissor.setColumns(46);
			jtxtNomeOrgaoEmissor.setLineWrap(true);
			jtxtNomeOrgaoEmissor.setWrapStyleWord(true);
			jtxtNomeOrgaoEmissor.setEnabled(true);
			jtxtNomeOrgaoEmissor.setText("");
			// Pressing Tab moves focus to the number field. jtxtNumeroCadastro is created in the
			// next row of getPnlCadastro, so it exists before any key event can arrive.
			jtxtNomeOrgaoEmissor.addKeyListener(new KeyListener() {

				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_TAB) {
						jtxtNumeroCadastro.requestFocus();
					}

				}

				public void keyReleased(KeyEvent e) {
					
				}

				public void keyTyped(KeyEvent e) {
					
				}

			});
		}
		return jtxtNomeOrgaoEmissor;
	}

	/**
	 * @param jtxtNomeOrgaoEmissor
	 *            the jtxtNomeOrgaoEmissor to set
	 */
	public void setJtxtNomeOrgaoEmissor(JTextArea jtxtNomeOrgaoEmissor) {
		this.jtxtNomeOrgaoEmissor = jtxtNomeOrgaoEmissor;
	}

	/**
	 * This method initializes jtxtNumeroCadastro
	 * 
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField
	 */
	public JLengthTextField getJtxtNumeroCadastro() {
		if (jtxtNumeroCadastro == null) {
			jtxtNumeroCadastro = new JLengthTextField(16);
			jtxtNumeroCadastro.setEnabled(true);
			jtxtNumeroCadastro.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroCadastro.setText("");
		}
		return jtxtNumeroCadastro;
	}

	/**
	 * @param jtxtNumeroCadastro
	 *            the jtxtNumeroCadastro to set
	 */
	public void setJtxtNumeroCadastro(JLengthTextField jtxtNumeroCadastro) {
		this.jtxtNumeroCadastro = jtxtNumeroCadastro;
	}

	/**
	 * This method initializes pnlDataCadastro
	 * 
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser
	 */
	public PnlDateChooser getPnlDataCadastro() {
		if (pnlDataCadastro == null) {
			// The chooser's text field at child 0 is made unfocusable, so keyboard focus cannot
			// land in it; pocisionaFocusPosErro targets the button at child 1 instead.
			pnlDataCadastro = new PnlDateChooser();
			((JTextField) pnlDataCadastro.getComponent(0)).setFocusable(false);
		}
		return pnlDataCadastro;
	}

	/**
	 * @param pnlDataCadastro
	 *            the pnlDataCadastro to set
	 */
	public void setPnlDataCadastro(PnlDateChooser pnlDataCadastro) {
		this.pnlDataCadastro = pnlDataCadastro;
	}

	/**
	 * This method initializes pnlDataValidade
	 * 
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser
	 */
	public PnlDateChooser getPnlDataValidade() {
		if (pnlDataValidade == null) {
			// Same setup as the registration date chooser: its child 0 text field is made
			// unfocusable.
			pnlDataValidade = new PnlDateChooser();
			((JTextField) pnlDataValidade.getComponent(0)).setFocusable(false);
		}
		return pnlDataValidade;
	}

	/**
	 * @param pnlDataValidade
	 *            the pnlDataValidade to set
	 */
	public void setPnlDataValidade(PnlDateChooser pnlDataValidade) {
		this.pnlDataValidade = pnlDataValidade;
	}

	/**
	 * This method initializes pnlRegistroCadastral
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlRegistroCadastral() {
		if (pnlRegistroCadastral == null) {
			pnlRegistroCadastral = new JPanel();
			pnlRegistroCadastral.setLayout(new GridBagLayout());
			// The inner form is added with default constraints, so it sits centered in this outer
			// panel.
			pnlRegistroCadastral.add(getPnlCadastro());
		}
		return pnlRegistroCadastral;
	}

	/**
	 * @return the cadastroParticipanteLicitacao
	 * @throws SfingeValidateException 
	 */
	public CadastroParticipanteLicitacao getCadastroParticipanteLicitacao() throws SfingeValidateException {
		// Builds a new bean on every call; the participant reference carries only the id stored by
		// carregaParticipante, 0 if none was loaded.
		ParticipanteLicitacao participanteLicitacao = new ParticipanteLicitacao();
		participanteLicitacao.setId(idParticipanteLicitacao);
		CadastroParticipanteLicitacao cadastroParticipanteLicitacao = new CadastroParticipanteLicitacao();
		// In edit mode the id is copied from the frame's current record, so saving updates that
		// record; in new mode the id is left unset.
		if (isAlteracao)
			cadastroParticipanteLicitacao
					.setId(((FrmCadRegistroCadastral)super.getFrmGeneric()).getCadastroParticipanteLicitacao().getId());
		cadastroParticipanteLicitacao
				.setParticipanteLicitacao(participanteLicitacao);
		cadastroParticipanteLicitacao
				.setNomeOrgaoEmisssor(getJtxtNomeOrgaoEmissor().getText());
		// A number made only of blanks, such as "   ", is stored as "", while any other text is
		// kept untrimmed, so " 12 " stays " 12 ".
		if (getJtxtNumeroCadastro().getText().trim().equals(""))
			cadastroParticipanteLicitacao.setNumeroCadastro("");
		else
			cadastroParticipanteLicitacao.setNumeroCadastro(getJtxtNumeroCadastro().getText());
		// An empty date text gives null; any other text is replaced by the chooser's getDate
		// result.
		if (((JTextField)pnlDataCadastro.getComponent(0)).getText()
				.equals(""))
			cadastroParticipanteLicitacao.setDataCadastro(null);
		else
			cadastroParticipanteLicitacao
					.setDataCadastro(getPnlDataCadastro().getDate());
		if (((JTextField)pnlDataValidade.getComponent(0)).getText()
				.equals(""))
			cadastroParticipanteLicitacao.setDataValidade(null);
		else
			cadastroParticipanteLicitacao
					.setDataValidade(getPnlDataValidade().getDate());
		// The long competence number is narrowed to int to fit the bean.
		cadastroParticipanteLicitacao.setCompetencia((int)obtemCompetencia());
		// validate may throw SfingeValidateException, in which case no bean is returned to the
		// caller.
		cadastroParticipanteLicitacao.validate();
		return cadastroParticipanteLicitacao;
	}

	public long obtemCompetencia() {
		// Taken from the released competence that PnlInner provides.
		return super.getCompetenciaLiberada().getNumeroCompetencia();
	}

	/**
	 * status must not be null, and any value other than "NOVO" or "ALTERACAO" changes nothing.
	 * "NOVO" clears and unlocks the form and leaves edit mode; "ALTERACAO" locks name and number
	 * so only the dates stay editable, and titles the frame with the competence of the frame's
	 * record.
	 */
	public void setStatus(String status) {
		if (status.equals("NOVO")) {
			clearFields();
			getJtxtNomeOrgaoEmissor().setEnabled(true);
			getJtxtNumeroCadastro().setEnabled(true);
			isAlteracao = false;
		} else if (status.equals("ALTERACAO")) {
			getJtxtNomeOrgaoEmissor().setEnabled(false);
			getJtxtNumeroCadastro().setEnabled(false);
			isAlteracao = true;
			((FrmCadRegistroCadastral) super.getFrmGeneric())
					.setTitle(Util
							.formataTituloCompetencia(
									((FrmCadRegistroCadastral) super
											.getFrmGeneric()).getTitle(),
									((FrmCadRegistroCadastral) super
											.getFrmGeneric())
											.getCadastroParticipanteLicitacao()
											.getCompetencia()));
		}
	}

	/**
	 * In new mode this resets to a blank form. In edit mode the form is cleared before being
	 * refilled from the frame's record, so dates that are null in the record end up blank instead
	 * of keeping edited values, and edit mode is then applied again.
	 */
	public void cancela() {
		if (!isAlteracao)
			setStatus("NOVO");
		else {
			clearFields();
			preencheDadosCadastroParticipanteLicitacao(((FrmCadRegistroCadastral) super.getFrmGeneric())
					.getCadastroParticipanteLicitacao());
			setStatus("ALTERACAO");
		}
	}
	
	/**
	 * Codes other than the four handled ones leave focus where it is. For the date errors the
	 * chooser's button at child 1, cast to JButton, receives focus because the text field at child
	 * 0 is unfocusable.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 3102) // nomeorgaoemissor
			this.jtxtNomeOrgaoEmissor.requestFocus();
		else if (codigoErro == 3103) // numero cadastro
			this.jtxtNumeroCadastro.requestFocus();
		else if (codigoErro == 3104) // data cadastro
			((JButton) this.pnlDataCadastro.getComponent(1)).requestFocus();
		else if (codigoErro == 3105) // data validade
			((JButton) this.pnlDataValidade.getComponent(1)).requestFocus();
	}

	/**
	 * Empties this panel, then strips listeners and children from each inner component. The
	 * getters return the existing instances here because the fields are already set, so nothing
	 * new is built during teardown.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPnlRegistroCadastral());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtParticipante());
		SwingUtils.removeAllListeners(getJtxtProcessoLicitatorio());
		SwingUtils.removeAllListeners(getJtxtNomeOrgaoEmissor());
		SwingUtils.removeAllListeners(getJtxtNumeroCadastro());
		SwingUtils.removeAllListeners(getPnlDataCadastro());
		SwingUtils.removeAllListeners(getPnlDataValidade());
		// After these calls the fields still point at the now empty components, so the panel is
		// not meant to be shown again.
		getPnlRegistroCadastral().removeAll();
		getPnlCadastro().removeAll();
		getJtxtParticipante().removeAll();
		getJtxtProcessoLicitatorio().removeAll();
		getJtxtNomeOrgaoEmissor().removeAll();
		getJtxtNumeroCadastro().removeAll();
		getPnlDataCadastro().removeAll();
		getPnlDataValidade().removeAll();
	}
	
	/**
	 * The participant must have a process with a legal text, because the number is read through
	 * that chain without null checks.
	 */
	public void carregaParticipante(ParticipanteLicitacao participanteLicitacao) {
		this.jtxtProcessoLicitatorio.setEnabled(false);
		this.jtxtParticipante.setEnabled(false);
		this.jtxtProcessoLicitatorio.setText(participanteLicitacao.getProcessoLicitatorio().getTextoJuridico().getNumeroLegislacao());
		this.jtxtParticipante.setText(participanteLicitacao.getNomeParticipante());
		// The id kept here is what getCadastroParticipanteLicitacao later links the record to.
		this.idParticipanteLicitacao = participanteLicitacao.getId();
	}
	
}

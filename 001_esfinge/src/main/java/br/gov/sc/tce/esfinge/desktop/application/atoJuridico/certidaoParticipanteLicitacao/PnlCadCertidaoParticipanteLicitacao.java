/*
 * A Swing form for one certidão record of a participante in a processo licitatório: it shows the
 * processo and participante read-only, and lets the user pick a TipoCertidao, type a number and
 * choose emission and validity dates. The owning FrmCadCertidaoParticipanteLicitacao is expected
 * to call postInitialize so the released competência is loaded, then formataDados, and, when
 * editing, formataCertidao. getCertidaoParticipanteLicitacao reads the widgets back into a bean
 * stamped with that competência and validates it. Records from another competência are shown with
 * every action disabled, and the window title carries the record's competência while one is
 * loaded.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadCertidaoParticipanteLicitacao extends PnlInner {

	private JPanel jPanel = null;
	private JTextField jtxtProcessoLicitatorio = null;
	private JTextArea jtxtParticipante = null;
	private JTextField jtxtTipoCertidao = null;
	private JScrollPane scrollPaneParticipante = null;
	private JButtonListSelection jbtnPesqTipoCertidao = null;
	private JLengthTextField jtxtNumeroCertidao = null;
	private PnlDateChooser pnlDataEmissaoCertidao = null;
	private PnlDateChooser pnlDataValidadeCertidao = null;

	/**
	 * The selected certificate type; it is set by the list selection or by formataCertidao and
	 * cleared by deselection or clearFields, and it is copied as is into the bean that is built.
	 */
	public TipoCertidao tipoCertidao = null;
	/**
	 * Zero means the form holds a new record, so getCertidaoParticipanteLicitacao leaves the
	 * bean's id unset; formataCertidao or the setter give it a stored id.
	 */
	public long idCertidaoParticipanteLicitacao = 0;
	/**
	 * Stays 0 until obtemCompetencia runs; it stamps built beans and decides whether a loaded
	 * record is read-only.
	 */
	private long numCompetencia = 0;
	private String dataCompetencia = null;
	private boolean isAlteracao;
	
	private ProcessoLicitatorio processoLicitatorio = null;
	private ParticipanteLicitacao participanteLicitacao = null; 
		
	/**
	 * isAlteracao is stored before initialize so that getPnlInnerInit can pass it on.
	 */
	public PnlCadCertidaoParticipanteLicitacao(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		initialize();
	}

	private void initialize() {
		this.add (getJPanel());
	}
	
	/**
	 * Must run before formataCertidao, or the competência comparison there uses 0.
	 */
	public void postInitialize() {
		obtemCompetencia();
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Passes the five command names for this panel's actions, plus the editing flag, to the
		// framework's init object.
		return new GenericPnlInit("INCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO", 
				"ALTERAR_CERTIDAO_PARTICIPANTE_LICITACAO", 
				"EXCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO", 
				"CANCELAR_CERTIDAO_PARTICIPANTE_LICITACAO", 
				"NOVO_CERTIDAO_PARTICIPANTE_LICITACAO",
				isAlteracao);
	}

	@Override
	public void enableComponents(boolean enable) {
	}

	@Override
	public void editableComponents(boolean editable) {
	}

	@Override
	public void clearFields() {
		// Only the fields the user edits are reset; the processo and participante set by
		// formataDados stay on screen.
		getJtxtTipoCertidao().setText("");
		getJtxtNumeroCertidao().setText("");
		((JTextField)getPnlDataEmissaoCertidao().getComponent(0)).setText("");
		((JTextField)getPnlDataValidadeCertidao().getComponent(0)).setText("");
		
		// Resetting the id makes the next built bean count as a new record, and the number field
		// is re-enabled because formataCertidao locks it.
		idCertidaoParticipanteLicitacao = 0; 
		tipoCertidao = null;
		getJtxtNumeroCertidao().setEnabled(true);
		
		((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia( ((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getTitle()));
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,	String command) {
		// Only the "LIST_TIPO_CERTIDAO" command, which is the one the search button registers, is
		// handled; other commands are ignored.
		if (command.equals("LIST_TIPO_CERTIDAO")) {
			// Shows the code and description joined by " - ", e.g. code 3 with description
			// "Negativa" gives "3 - Negativa".
			getJtxtTipoCertidao().setText(new StringBuffer(String.valueOf(((TipoCertidao)listTableObject).getCodigoTipoCertidao())).append(" - ").append(((TipoCertidao)listTableObject).getDescricaoTipoCertidao()).toString());
			tipoCertidao = (TipoCertidao)listTableObject;
			// Moves the user on to the next editable field after a type is chosen.
			getJtxtNumeroCertidao().requestFocus();
		}
	}

	@Override
	public void deselectObjectFromTable(String command) {
		// Deselection undoes both the display and the stored type, so the two never disagree.
		if (command.equals("LIST_TIPO_CERTIDAO")) {
			getJtxtTipoCertidao().setText("");
			tipoCertidao = null;
		}
	}


	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			// The detail panel is added with default constraints, as the single cell of this
			// wrapper's grid.
			jPanel.add(getPnlDetalhe());
		}
		return jPanel;
	}
		
	private JPanel getPnlDetalhe() {
		JLabel jlblProcessoLicitatorio;
		// The processo label text depends on whether the exercise is 2011 or later; the rest of
		// the layout is the same.
		if (isMaiorIgual2011()) {
			 jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));						
		} else {
			 jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoParticipanteLicitacao.1"));			
		}		
		JLabel jlblParticipante = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoParticipanteLicitacao.2"));
		JLabel jlblTipoCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoParticipanteLicitacao.3"));
		JLabel jlblNumeroCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoParticipanteLicitacao.4"));
		JLabel jlblDataEmissaoCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoParticipanteLicitacao.5"));
		JLabel jlblDataValidadeCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoParticipanteLicitacao.6"));

		// A single constraints object is reused for every cell, so any value not reassigned
		// (anchor WEST, and gridwidth in the tipo row) carries over from the previous cell.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// PNL Principal resultado
		JPanel pnlPrincipal = new JPanel();
		pnlPrincipal.setLayout(new GridBagLayout());

		//label editalProcesso
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblProcessoLicitatorio, gridBagConstraints);

		//EditalProcesso
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(getJtxtProcessoLicitatorio(), gridBagConstraints);

		//label do participante
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblParticipante, gridBagConstraints);

		//participante
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(getJScrollPaneParticipante(), gridBagConstraints);
	
		//label do tipo certidao
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblTipoCertidao, gridBagConstraints);
	
		//tipo certidao e botão de pesquisa
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(getJtxtTipoCertidao(), gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(getJbtnPesqTipoCertidao(), gridBagConstraints);
		
		//label numero certidao
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblNumeroCertidao, gridBagConstraints);

		//numero certidao
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(getJtxtNumeroCertidao(), gridBagConstraints);
		
		// label data emissão certidao
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblDataEmissaoCertidao, gridBagConstraints);
		
		//data emissão certidao
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		// The date rows use a left inset of 0 instead of 5.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrincipal.add(getPnlDataEmissaoCertidao(), gridBagConstraints);
		
		//label data de validadeCertidao
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblDataValidadeCertidao, gridBagConstraints);
		
		//data de validade certidao
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrincipal.add(getPnlDataValidadeCertidao(), gridBagConstraints);
		return pnlPrincipal;
	}

	
	/**
	 * This method initializes jtxtProcessoLicitatorio	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtProcessoLicitatorio() {
		if (jtxtProcessoLicitatorio == null) {
			// The field is a JLengthTextField with length 50, disabled for display only;
			// formataDados fills it.
			jtxtProcessoLicitatorio = new JLengthTextField(50);
			jtxtProcessoLicitatorio.setEnabled(false);
			jtxtProcessoLicitatorio.setPreferredSize(new Dimension(310, 20));
			jtxtProcessoLicitatorio.setText("");
		}
		return jtxtProcessoLicitatorio;
	}

	private JScrollPane getJScrollPaneParticipante() {
		if (scrollPaneParticipante == null) {
			// The vertical scrollbar is always shown and horizontal scrolling is off, so long
			// names wrap inside the two-row area.
			scrollPaneParticipante = new JScrollPane(getJtxtParticipante(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPaneParticipante;
	}
	
	private JTextArea getJtxtParticipante() {
		if (jtxtParticipante == null) {
			// The area is disabled and word-wrapped, and it is filled only from formataDados.
			jtxtParticipante = new JLengthTextArea(100);
			jtxtParticipante.setRows(2);
			jtxtParticipante.setColumns(46);
			jtxtParticipante.setLineWrap(true);
			jtxtParticipante.setWrapStyleWord(true);
			jtxtParticipante.setEnabled(false);
			jtxtParticipante.setText("");
		}
		return jtxtParticipante;
	}
	
	/**
	 * This method initializes jtxtTipoCertidao	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtTipoCertidao() {
		if (jtxtTipoCertidao == null) {
			jtxtTipoCertidao = new JTextField();
			// Disabled so the type can only come from the list selection, which keeps the text and
			// tipoCertidao in step.
			jtxtTipoCertidao.setEnabled(false);
			jtxtTipoCertidao.setPreferredSize(new Dimension(310, 20));
			jtxtTipoCertidao.setText("");
		}
		return jtxtTipoCertidao;
	}
		
	/**
	 * This method initializes jbtnPesqTipoCertidao	
	 * 	
	 * @return JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqTipoCertidao() {
		if (jbtnPesqTipoCertidao == null) {
			// The command string ties this button to recieveObjectFromTable and
			// deselectObjectFromTable.
			jbtnPesqTipoCertidao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_CERTIDAO", new int[]{200,800}), "Pesquisa Tipo Certidao", "LIST_TIPO_CERTIDAO");
		}
		return jbtnPesqTipoCertidao;
	}
	
	public JLengthTextField getJtxtNumeroCertidao() {
		if (jtxtNumeroCertidao == null) {
			// The length and width depend on the exercise: 16 characters at 110 px for 2005, 25
			// characters at 160 px from 2006 on.
			if (super.is2005()) {
				jtxtNumeroCertidao = new JLengthTextField(16);
				jtxtNumeroCertidao.setPreferredSize(new Dimension(110,20));
			} else if (super.isMaiorIgual2006()) {
				jtxtNumeroCertidao = new JLengthTextField(25);
				jtxtNumeroCertidao.setPreferredSize(new Dimension(160,20));	
			}
			// The field is created enabled; formataCertidao disables it for an existing record,
			// and clearFields enables it again.
			jtxtNumeroCertidao.setEnabled(true);
			jtxtNumeroCertidao.setText("");
		}
		return jtxtNumeroCertidao;
	}
	
	public PnlDateChooser getPnlDataEmissaoCertidao() {
		if (pnlDataEmissaoCertidao == null) {
			pnlDataEmissaoCertidao = new PnlDateChooser();
			((JTextField) pnlDataEmissaoCertidao.getComponent(0)).setFocusable(false);
		}
		return pnlDataEmissaoCertidao;
	}
	
	public PnlDateChooser getPnlDataValidadeCertidao() {
		if (pnlDataValidadeCertidao == null) {
			pnlDataValidadeCertidao = new PnlDateChooser();
			((JTextField) pnlDataValidadeCertidao.getComponent(0)).setFocusable(false);
		}
		return pnlDataValidadeCertidao;
	}
	
	/**
	 * Both objects are kept for building the bean, but only the participante is put into it; the
	 * processo supplies only the displayed number.
	 */
	public void formataDados(ProcessoLicitatorio processoLicitatorio, ParticipanteLicitacao participanteLicitacao) {
		this.processoLicitatorio = processoLicitatorio;
		this.participanteLicitacao = participanteLicitacao;
		getJtxtProcessoLicitatorio().setText(processoLicitatorio.getNumeroProcessoLicitatorio());
		getJtxtParticipante().setText(participanteLicitacao.getNomeParticipante());
	}
	
	public void formataCertidao(CertidaoParticipanteLicitacao certidaoParticipanteLicitacao) {
		// The stored type is at first only a reference; its id is used to fetch the full type so
		// the code and description can be shown.
		idCertidaoParticipanteLicitacao = certidaoParticipanteLicitacao.getId();
		tipoCertidao = certidaoParticipanteLicitacao.getTipoCertidao();
		List<TipoCertidao> lstTipoCertidao = new ArrayList<TipoCertidao>();
		ListTableRetornoOK retorno = null;
		try {
			((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).setTitle( 
					Util.formataTituloCompetencia( ((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getTitle(), certidaoParticipanteLicitacao.getCompetencia()));
			super.addParameter("idTipoCertidao", tipoCertidao.getId());
			retorno = ((ListTableRetornoOK)super.executeAction("LIST_TIPO_CERTIDAO_POR_ID"));
			// The lookup result is taken as a list and its first element replaces the stored type.
			lstTipoCertidao =  (ArrayList<TipoCertidao>)retorno.getListResults();
			tipoCertidao = lstTipoCertidao.get(0);
			getJtxtTipoCertidao().setText(new StringBuffer(String.valueOf(tipoCertidao.getCodigoTipoCertidao())).append(" - ").append(tipoCertidao.getDescricaoTipoCertidao()).toString());
			getPnlDataEmissaoCertidao().setDate(certidaoParticipanteLicitacao.getDataEmissaoCertidao());
			getPnlDataValidadeCertidao().setDate(certidaoParticipanteLicitacao.getDataValidadeCertidao());
			getJtxtNumeroCertidao().setText(certidaoParticipanteLicitacao.getNumeroCertidao());
			// An existing record's number can't be changed while editing.
			getJtxtNumeroCertidao().setEnabled(false);
			// certidão de outra competência: somente consulta
			if (numCompetencia != certidaoParticipanteLicitacao.getCompetencia()) {
				super.setNovaEnable(false);
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				getJbtnPesqTipoCertidao().setEnabled(false);
				getJtxtNumeroCertidao().setEnabled(false);
				getPnlDataEmissaoCertidao().setEnabled(false);
				getPnlDataValidadeCertidao().setEnabled(false);
			}
		} catch (SfingeScreenException e) {
			// A failed lookup is only printed; any fields after the failing step keep their
			// previous contents.
			e.printStackTrace();
		}
	}
	
	public void obtemCompetencia() {
		// Both values come from the competência the framework reports as released; the end date is
		// kept as formatted text for getDataCompetencia.
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	public String getDataCompetencia() {
		return dataCompetencia;
	}
		
	/**
	 * @param idCertidaoParticipanteLicitacao the idCertidaoParticipanteLicitacao to set
	 */
	public void setIdCertidaoParticipanteLicitacao(
			long idCertidaoParticipanteLicitacao) {
		this.idCertidaoParticipanteLicitacao = idCertidaoParticipanteLicitacao;
	}
	
	/**
	 * The widget fields are read directly, which works because the constructor's layout build
	 * already created them.
	 */
	public CertidaoParticipanteLicitacao getCertidaoParticipanteLicitacao() throws SfingeValidateException {
		CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = new CertidaoParticipanteLicitacao();
		// An id of 0 is left off the bean, so it goes out as a new record.
		if (idCertidaoParticipanteLicitacao != 0) {
			certidaoParticipanteLicitacao.setId(idCertidaoParticipanteLicitacao);
		}
		certidaoParticipanteLicitacao.setTipoCertidao(tipoCertidao); 
		certidaoParticipanteLicitacao.setParticipanteLicitacao(participanteLicitacao);
		
		// The number is trimmed, e.g. "  123 " becomes "123"; a blank entry becomes "".
		if (!jtxtNumeroCertidao.getText().trim().equals("")) {
			certidaoParticipanteLicitacao.setNumeroCertidao(jtxtNumeroCertidao.getText().trim());
		} else {
			certidaoParticipanteLicitacao.setNumeroCertidao("");
		}
		
		// A date is read only when its text field has text; a blank field gives null instead of
		// calling getDate.
		if (!((JTextField)pnlDataEmissaoCertidao.getComponent(0)).getText().trim().equals("")) {
			certidaoParticipanteLicitacao.setDataEmissaoCertidao(pnlDataEmissaoCertidao.getDate());
		} else {
			certidaoParticipanteLicitacao.setDataEmissaoCertidao(null);
		}
		
		if (!((JTextField)pnlDataValidadeCertidao.getComponent(0)).getText().trim().equals("")) {
			certidaoParticipanteLicitacao.setDataValidadeCertidao(pnlDataValidadeCertidao.getDate());
		} else {
			certidaoParticipanteLicitacao.setDataValidadeCertidao(null);
		}
		
		// The bean always carries the released competência, not the one of a record loaded from
		// elsewhere.
		certidaoParticipanteLicitacao.setCompetencia(numCompetencia);
		
		// The bean is returned only if it passes validation; otherwise SfingeValidateException
		// reaches the caller.
		certidaoParticipanteLicitacao.validate();

		return certidaoParticipanteLicitacao;
	}
	
	/**
	 * Sends focus to the widget tied to a given error code: the type search button, the number
	 * field, or the button of a date chooser. Codes not listed leave focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 2508L) {
			((JButton)jbtnPesqTipoCertidao.getComponent(0)).requestFocus();
		} else if (codigoErro == 2509L) {
			jtxtNumeroCertidao.requestFocus();
		} else if (codigoErro == 2510L) {
			((JButton)pnlDataEmissaoCertidao.getComponent(1)).requestFocus();
		} else if (codigoErro == 2511L) {
			((JButton)pnlDataValidadeCertidao.getComponent(1)).requestFocus();
		} else if (codigoErro == 2516L) {
			((JButton)pnlDataEmissaoCertidao.getComponent(1)).requestFocus();
		} else if (codigoErro == 2517L) {
			((JButton)pnlDataValidadeCertidao.getComponent(1)).requestFocus();
		}
	}
	
	public void posicionaFocusInicial() {
		// Only the title is handled here: a held record with a nonzero id puts its competência in
		// the title, and otherwise the competência is removed.
		if ((((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getCertidaoParticipanteLicitacao() != null) && 
				(((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getCertidaoParticipanteLicitacao().getId() != 0)) {
			((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).setTitle( 
					Util.formataTituloCompetencia(((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getTitle(), 
							((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getCertidaoParticipanteLicitacao().getCompetencia()));
		} else {
			((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).setTitle( Util.retiraTituloCompetencia( ((FrmCadCertidaoParticipanteLicitacao)super.getFrmGeneric()).getTitle()));
		}
	}

	@Override
	public void removeAll() {
		// The base removal runs first; the getters then return the existing widgets, since all
		// were built during layout, so none is recreated.
		super.removeAll();
		// Listeners are stripped from the panel and each widget, and then their children are
		// removed, so none of them keeps listener references to the others.
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getJbtnPesqTipoCertidao());
		SwingUtils.removeAllListeners(getJtxtProcessoLicitatorio());
		SwingUtils.removeAllListeners(getJtxtParticipante());
		SwingUtils.removeAllListeners(getJtxtTipoCertidao());
		SwingUtils.removeAllListeners(getJtxtNumeroCertidao());
		SwingUtils.removeAllListeners(getPnlDataEmissaoCertidao());
		SwingUtils.removeAllListeners(getPnlDataValidadeCertidao());
		SwingUtils.removeAllListeners(getJPanel());
		getJbtnPesqTipoCertidao().removeAll();
		getJtxtProcessoLicitatorio().removeAll();
		getJtxtParticipante().removeAll();
		getJtxtTipoCertidao().removeAll();
		getJtxtNumeroCertidao().removeAll();
		getPnlDataEmissaoCertidao().removeAll();
		getPnlDataValidadeCertidao().removeAll();
		getJPanel().removeAll();
	}
}

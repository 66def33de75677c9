/*
 * Swing form panel that shows a paid commitment's details as read-only fields and lets the user
 * enter one date, then turns that date into a PrestacaoContasRecursoAntecipado.
 * formataPagamentoEmpenho fills the display fields and keeps the payment. formataPrestacaoContas
 * loads an existing record's id and date. getPrestacaoContas builds and validates a new object
 * from the stored id, the date, the competence number and the payment. postInitialize must run
 * first, because it sets numCompetencia, which both stamps built records and decides whether a
 * loaded record's actions stay enabled.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContas;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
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
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadPrestacaoContas extends PnlInner {

	private JPanel pnlPrestacaoContas = null;

	private JPanel pnlCadastro = null;

	private JTextField jtxtUnidadeOrc = null;

	private JTextField jtxtAnoEmpenho = null;

	private JTextField jtxtEmpenho = null;

	private JTextField jtxtSubEmpenho = null;

	private PnlDateChooser pnlPagamentoEmpenho = null;

	private JTextField jtxtNotaLiquidacao = null;

	private PnlDateChooser pnlDataPrestacaoContas = null;

	/**
	 * Set only by formataPagamentoEmpenho and passed unchanged into every record built by
	 * getPrestacaoContas; it stays null until that call.
	 */
	private PagamentoEmpenho pagamentoEmpenho = null;

	private boolean isAlteracao;

	/**
	 * Zero until postInitialize calls obtemCompetencia.
	 */
	private int numCompetencia;

	/**
	 * Zero means no stored record: getPrestacaoContas then leaves the id unset, and clearFields
	 * resets it to zero.
	 */
	private long idPrestacaoContas = 0;
	
	/**
	 * Holds the date of the last loaded record; it is protected and is not read anywhere in this
	 * class.
	 */
	protected Date dataPrestacaoContas;
	
	public PnlCadPrestacaoContas(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		// The layout is built here in the constructor, so mostrarNotaLiquidacao decides once, with
		// whatever the base class reports at this point, whether the nota row exists.
		initialize();
	}

	private void initialize() {
		add(getPnlPrestacaoContas());
	}

	public void postInitialize() {
		obtemCompetencia();
	}
	
	public GenericPnlInit getPnlInnerInit() {
		// Five command keys plus the mode flag given at construction, so the same panel serves
		// both the insert and the alter screens.
		return new GenericPnlInit("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO",
				"ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO",
				"EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO",
				"CANCELAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO",
				"NOVO_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", isAlteracao);
	}
	
	public void enableComponents(boolean enable) {
		
	}

	public void editableComponents(boolean editable) {
		
	}

	/**
	 * Only the date chooser text (its first child, cast to JTextField) and the id are cleared; the
	 * payment fields and pagamentoEmpenho keep their values.
	 */
	public void clearFields() {
		((JTextField) pnlDataPrestacaoContas.getComponent(0)).setText("");

		idPrestacaoContas = 0;
	}
	
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		
	}
	
	public void deselectObjectFromTable(String command) {
		
	}

	private JPanel getPnlPrestacaoContas() {
		if (pnlPrestacaoContas == null) {
			pnlPrestacaoContas = new JPanel();
			pnlPrestacaoContas.setLayout(new GridBagLayout());

			pnlPrestacaoContas.add(getPnlCadastro());
		}
		return pnlPrestacaoContas;
	}

	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			JLabel jlblAnoEmpenho = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.7"));
			JLabel jlblEmpenho = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.1"));
			JLabel jlblSubEmpenho = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.2"));
			JLabel jlblPagamentoEmpenho = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.3"));
			JLabel jlblDataPrestacaoContas = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.4"));
			JLabel jlblUnidadeOrc = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.5"));
			JLabel jlblNotaLiquidacao = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.6"));
			// Row counter: each label goes on the current row and its field's gridy takes linha++,
			// so rows 0 to 4 are fixed, the nota row is 5 when shown, and the date row is 5 or 6.
			int linha = 0;

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// The one constraints object is reused for every component, so these insets carry over
			// until reassigned.
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblUnidadeOrc, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(getJtxtUnidadeOrc(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblAnoEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(getJtxtAnoEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(getJtxtEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblSubEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(getJtxtSubEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblPagamentoEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			// These insets stay in force for the next label; the nota branch resets them to 5, so
			// without that row the date label keeps (0, 0, 0, 5).
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlPagamentoEmpenho(), gridBagConstraints);

			if (mostrarNotaLiquidacao()) {
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;
				pnlCadastro.add(jlblNotaLiquidacao, gridBagConstraints);

				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha++;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(getJtxtNotaLiquidacao(), gridBagConstraints);
			}

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblDataPrestacaoContas, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataPrestacaoContas(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	public JTextField getJtxtAnoEmpenho() {
		if (jtxtAnoEmpenho == null) {
			jtxtAnoEmpenho = new JTextField();
			// Disabled because it is display-only: formataPagamentoEmpenho writes it and nothing
			// reads it back.
			jtxtAnoEmpenho.setEnabled(false);
			jtxtAnoEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtAnoEmpenho.setText("");
		}
		return jtxtAnoEmpenho;
	}

	public JTextField getJtxtEmpenho() {
		if (jtxtEmpenho == null) {
			jtxtEmpenho = new JTextField();
			jtxtEmpenho.setEnabled(false);
			jtxtEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtEmpenho.setText("");
		}
		return jtxtEmpenho;
	}

	public JTextField getJtxtSubEmpenho() {
		if (jtxtSubEmpenho == null) {
			jtxtSubEmpenho = new JTextField();
			jtxtSubEmpenho.setEnabled(false);
			jtxtSubEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtSubEmpenho.setText("");
		}
		return jtxtSubEmpenho;
	}

	public PnlDateChooser getPnlPagamentoEmpenho() {
		if (pnlPagamentoEmpenho == null) {
			pnlPagamentoEmpenho = new PnlDateChooser();
			pnlPagamentoEmpenho.setEnabled(false);
		}
		return pnlPagamentoEmpenho;
	}

	public JTextField getJtxtNotaLiquidacao() {
		if (jtxtNotaLiquidacao == null) {
			jtxtNotaLiquidacao = new JTextField();
			jtxtNotaLiquidacao.setEnabled(false);
			jtxtNotaLiquidacao.setPreferredSize(new Dimension(120, 20));
			jtxtNotaLiquidacao.setText("");
		}
		return jtxtNotaLiquidacao;
	}

	public PnlDateChooser getPnlDataPrestacaoContas() {
		if (pnlDataPrestacaoContas == null) {
			// Unlike the other inputs this chooser is left enabled, since it is the one value the
			// user supplies.
			pnlDataPrestacaoContas = new PnlDateChooser();
		}
		return pnlDataPrestacaoContas;
	}

	public JTextField getJtxtUnidadeOrc() {
		if (jtxtUnidadeOrc == null) {
			jtxtUnidadeOrc = new JTextField();
			jtxtUnidadeOrc.setEnabled(false);
			jtxtUnidadeOrc.setPreferredSize(new Dimension(120, 20));
			jtxtUnidadeOrc.setText("");
		}
		return jtxtUnidadeOrc;
	}

	public void obtemCompetencia(){
		// Reads the number of the competence the base class reports as released.
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
	}
	
	public void setIdPrestacaoContas(long idPrestacaoContas){
		this.idPrestacaoContas = idPrestacaoContas;
	}

	public void formataPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		this.pagamentoEmpenho = pagamentoEmpenho;
		// The year is taken from the commitment date by Util.getAnoData and turned into text
		// through a StringBuffer.
		getJtxtAnoEmpenho().setText(new StringBuffer().append(Util.getAnoData(pagamentoEmpenho.getEmpenho().getDataEmpenho())).toString());
		getJtxtEmpenho().setText(String.valueOf(pagamentoEmpenho.getEmpenho().getNumeroEmpenho()));

		// Written only when a sub-commitment exists; otherwise the field keeps its current text.
		if (pagamentoEmpenho.getSubempenho() != null) {
			getJtxtSubEmpenho().setText(String.valueOf(pagamentoEmpenho.getSubempenho().getNumeroSubempenho()));
		}
		getPnlPagamentoEmpenho().setDate(pagamentoEmpenho.getDataPagamento());
		// A unit code of 0 is shown as a blank field: 0 gives "", while 42 gives "42".
		if (pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria() != 0) {
			getJtxtUnidadeOrc().setText(String.valueOf(pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria()));
		}
		else {
			getJtxtUnidadeOrc().setText("");
		}
		// Filled only when the nota row was laid out, matching the check in getPnlCadastro.
		if(mostrarNotaLiquidacao()) {
			getJtxtNotaLiquidacao().setText(pagamentoEmpenho.getNotaLiquidacao());
		}
		
	}

	public void formataPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas) {
		// Keeping the id makes the next getPrestacaoContas carry it, so that result refers to this
		// record.
		idPrestacaoContas = prestacaoContas.getId();

		getPnlDataPrestacaoContas().setDate(prestacaoContas.getDataPrestacaoContas());

		dataPrestacaoContas = prestacaoContas.getDataPrestacaoContas();
		
		// A record from another competence becomes read-only: with numCompetencia 3 and a record
		// competence of 2, all four actions are disabled. Nothing in this class enables them
		// again.
		if (numCompetencia != prestacaoContas.getCompetencia()) {
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
	}

	public PrestacaoContasRecursoAntecipado getPrestacaoContas() throws SfingeValidateException {
		PrestacaoContasRecursoAntecipado prestacaoContas = new PrestacaoContasRecursoAntecipado();

		if (idPrestacaoContas != 0) {
			prestacaoContas.setId(idPrestacaoContas);
		}
		
		// The text is checked first so that a cleared chooser gives a null date instead of what
		// getDate returns; validate then judges the null.
		if (((JTextField) pnlDataPrestacaoContas.getComponent(0)).getText().equals("")) {
			prestacaoContas.setDataPrestacaoContas(null);
		}
		else {
			prestacaoContas.setDataPrestacaoContas(getPnlDataPrestacaoContas().getDate());
		}
		// This panel always marks the record as not being for restos a pagar.
		prestacaoContas.setIndicativoPrestacaoRestosAPagar(false);
		prestacaoContas.setCompetencia(numCompetencia);

		prestacaoContas.setPagamentoEmpenho(pagamentoEmpenho);

		// If validate throws SfingeValidateException, it reaches the caller and no object is
		// returned.
		prestacaoContas.validate();

		return prestacaoContas;
	}

	public void posicionaFocusInicial() {
		// Focus goes to the date chooser's second child component.
		getPnlDataPrestacaoContas().getComponent(1).requestFocus();
	}
	
	public void posicionaFocusPosErro(long codigoErro){
		// Only error code 5901 moves focus back to the date chooser; any other code leaves focus
		// where it is.
		if(codigoErro == 5901){
			getPnlDataPrestacaoContas().getComponent(1).requestFocus();
		}
	}

	/**
	 * Runs the base removal, then strips listeners and children from each built container and
	 * field; the getters return the instances already made in initialize.
	 */
	public void removeAll(){
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPnlPrestacaoContas());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtEmpenho());
		SwingUtils.removeAllListeners(getJtxtSubEmpenho());
		SwingUtils.removeAllListeners(getPnlPagamentoEmpenho());
		SwingUtils.removeAllListeners(getPnlDataPrestacaoContas());
		
		getPnlPrestacaoContas().removeAll();
		getPnlCadastro().removeAll();
		getJtxtEmpenho().removeAll();
		getJtxtSubEmpenho().removeAll();
		getPnlPagamentoEmpenho().removeAll();
		getPnlDataPrestacaoContas().removeAll();
		
		// The nota field is touched only when its row exists, because calling
		// getJtxtNotaLiquidacao otherwise would create a field just to discard it.
		if(mostrarNotaLiquidacao()){
			SwingUtils.removeAllListeners(getJtxtNotaLiquidacao());
			getJtxtNotaLiquidacao().removeAll();
		}
	}
	
	protected boolean mostrarNotaLiquidacao(){
		// True only when isMaiorIgual2011 holds and the logged-in sphere type code is 1; it is
		// evaluated again on each call, in layout, filling and teardown.
		if(isMaiorIgual2011() && getTipoEsferaLogado().getTipoEsfera() == 1L){
			return true;
		}
		return false;
	}
	
}

/*
 * Provides the Swing form for entering or editing the reversal of a liquidation. A constructor
 * stores the reversal record and its liquidation, builds the layout through getJPanel, and fills
 * the read-only empenho fields from the liquidation. postInitialize then treats a non-zero id as
 * an existing record: it loads and locks the screen and caches the released competencia.
 * getEstornoLiquidacao turns the editable fields into a new validated bean. numCompetencia is
 * shared by getEstornoLiquidacao, testaCompetencia and isCompAnosDiferentes, so obtemCompetencia
 * must run first or they see 0.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoLiquidacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;


/**
 * Only the reversal date, the value and the motive are editable. The empenho, sub-empenho,
 * liquidation date and liquidation note are shown disabled.
 */
public class PnlCadEstornoLiquidacao extends PnlInner {

	private JPanel jPanel = null;

	private JPanel jPanel2 = null;

	private PnlDateChooser pnlDataEmpenhoLiquidado = null;

	private PnlDateChooser pnlDataEstornoLiquidacao = null;

	private JTextField jtxtOrgUnidOrc = null;

	private JTextField jtxtNumeroEmpenho = null;

	private JTextField jtxtNumeroSubEmpenho = null;

	private JTextField jtxtNotaLiquidacao;

	private JLengthTextArea jtxaDescricaoMotivo = null;

	private JNumberTextField jtxtValorEstorno = null;

	private JScrollPane jscrDescricaoMotivo = null;

	/**
	 * Stays 0 until obtemCompetencia reads the released competencia. It is narrowed to int
	 * wherever it is stored on a bean or compared.
	 */
	private long numCompetencia = 0;

	/**
	 * Holds the end of the released competencia, formatted by Util.formataDataAAAAMMDD. It is read
	 * only through getDataCompetencia.
	 */
	private String dataCompetencia = null;
	
	/**
	 * Both constructors replace null with a new bean, so this field is never null after
	 * construction. Id 0 marks a record not yet saved.
	 */
	private EstornoLiquidacao estornoLiquidacao = null;

	/**
	 * Null when the one-argument constructor is used; getEstornoLiquidacao copies it into the
	 * result unchanged.
	 */
	private Liquidacao liquidacao = null;
	
	/**
	 * Set only by postInitialize and passed on in getPnlInnerInit, so it reads false before
	 * postInitialize runs.
	 */
	boolean isAlterar;

	public PnlCadEstornoLiquidacao(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// The field initializer has just set this to null, so this constructor always starts from
		// a new bean.
		if (estornoLiquidacao == null) {
			estornoLiquidacao = new EstornoLiquidacao();
		}
		initialize();
	}

	public PnlCadEstornoLiquidacao(FrmGeneric frmGeneric, EstornoLiquidacao estornoLiquidacao, Liquidacao liquidacao) {
		super(frmGeneric);
		this.estornoLiquidacao = estornoLiquidacao;
		this.liquidacao = liquidacao;
		if (estornoLiquidacao == null) {
			this.estornoLiquidacao = new EstornoLiquidacao();
		}
		initialize();
	}

	private void initialize() {
		this.add(getJPanel(), null);
		if (liquidacao == null) {
			return;
		}
		// Assumes the liquidation always has an empenho; the sub-empenho is optional and shows as
		// empty text when absent.
		jtxtOrgUnidOrc.setText(String.valueOf(liquidacao.getEmpenho().getCodigoUnidadeOrcamentaria()));
		jtxtNumeroEmpenho.setText(String.valueOf(liquidacao.getEmpenho().getNumeroEmpenho()));
		if (liquidacao.getSubEmpenho() != null) {
			jtxtNumeroSubEmpenho.setText(String.valueOf(liquidacao.getSubEmpenho().getNumeroSubempenho()));	
		}		else {
			jtxtNumeroSubEmpenho.setText("");
		}
		
		// The note field exists only when getPnlDetalhe created it under this same check, so the
		// two checks must agree or jtxtNotaLiquidacao is null here.
		if (isMostrarNotaLiquidacao()) {
			jtxtNotaLiquidacao.setText(liquidacao.getNotaLiquidacao());
		}
		// Runs after the panel is built: the liquidacao fields are filled directly, so getJPanel
		// must have created them first. Without a liquidacao, as with the one-argument
		// constructor, these fields are left empty.
		pnlDataEmpenhoLiquidado.setDate(liquidacao.getDataLiquidacao());
	}

	public void postInitialize() {
		// An existing record is loaded and its date locked; a new one keeps the empty, editable
		// form.
		if (estornoLiquidacao.getId() != 0) {
			carregarDados();
			isAlterar = true;
		} else {
			isAlterar = false;
		}
		// Must run before getEstornoLiquidacao, testaCompetencia or isCompAnosDiferentes, which
		// all read numCompetencia.
		this.obtemCompetencia();
	}

	/**
	 * Passes the isAlterar value computed by postInitialize, so this is meaningful only after that
	 * call.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true , true, 
				"INCLUIR_ESTORNO_LIQUIDACAO", "ALTERAR_ESTORNO_LIQUIDACAO", "EXCLUIR_ESTORNO_LIQUIDACAO", "",
				"CANCELAR_ESTORNO_LIQUIDACAO" , "NOVO_REGISTRO", isAlterar);
	}

	public void enableComponents(boolean b) {
	}

	public void editableComponents(boolean b) {
	}

	/**
	 * Leaves the read-only fields as they are. The date is cleared through the chooser's first
	 * child, which must be a JTextField or the cast fails.
	 */
	public void clearFields() {
		jtxaDescricaoMotivo.setText("");
		jtxtValorEstorno.setText("");
		((JTextField) pnlDataEstornoLiquidacao.getComponent(0)).setText("");
	}

	public void recieveObjectFromTable(IListTableObject objeto, String operation) {
	}

	public void deselectObjectFromTable(String operation) {
	}

	/**
	 * Built lazily once; its only child is the panel from getPnlDetalhe.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getPnlDetalhe());
		}
		return jPanel;
	}

	/**
	 * Uses a two-column grid with labels at gridx 0 and inputs at gridx 1. The label takes gridy,
	 * and the input's gridy++ keeps the same row before moving to the next one. Rows run 0
	 * org/unit, 1 empenho, 2 sub-empenho, 3 liquidated date, then 4 note if shown, then reversal
	 * date, value and motive.
	 */
	private JPanel getPnlDetalhe() {
		JLabel jlblOrgUnidOrc = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.5"));
		JLabel jlblNumeroEmpenho = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.6"));
		JLabel jlblNumeroSubEmpenho = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.7"));
		JLabel jlblEmpenhoLiquidado = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.1"));
		JLabel jlblNotaLiquidacao = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.8"));
		JLabel jlblDataEstornoLiquidacao = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.2"));
		JLabel jlblDescricaoMotivo = new JLabel(MessagesApplication
				.getString("PnlCadastroEstornoLiquidacao.3"));
		JLabel jlblValorEstornoLiquidacao = new JLabel(
				MessagesApplication
						.getString("PnlCadastroEstornoLiquidacao.4"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		JPanel pnlPrincipal = new JPanel();
		pnlPrincipal.setLayout(new GridBagLayout());

		// A single constraints object is reused for every cell, so the WEST anchor and any field
		// not reset carry over to later components.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		int gridy = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(jlblOrgUnidOrc, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = gridy++;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(getJtxtOrgUnidOrc(), gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(jlblNumeroEmpenho, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = gridy++;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(getJtxtNumeroEmpenho(), gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(jlblNumeroSubEmpenho, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = gridy++;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(getJtxtNumeroSubEmpenho(), gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(jlblEmpenhoLiquidado, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = gridy++;
		// The left inset is 0 for the date chooser row, unlike the 5 used for text fields.
		gridBagConstraints.insets = new Insets(5, 0, 0, 5);
		pnlPrincipal.add(getPnlDataEmpenhoLiquidado(), gridBagConstraints);
		
		// When the note row is hidden, every later row moves up by one, so the reversal date lands
		// on row 4 instead of 5.
		if (isMostrarNotaLiquidacao()) {
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlPrincipal.add(jlblNotaLiquidacao, gridBagConstraints);
	
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = gridy++;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlPrincipal.add(getJtxtNotaLiquidacao(), gridBagConstraints);
		}

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(jlblDataEstornoLiquidacao, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = gridy++;
		gridBagConstraints.insets = new Insets(5, 0, 0, 5);
		pnlPrincipal.add(getPnlDataEstornoLiquidacao(), gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(jlblValorEstornoLiquidacao, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = gridy++;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrincipal.add(getJtxtValorEstorno(), gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(jlblDescricaoMotivo, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		// The motive row is last, so gridy is not advanced.
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPrincipal.add(getJscrDescricaoMotivo(), gridBagConstraints);		

		return pnlPrincipal;
	}

	public PnlDateChooser getPnlDataEmpenhoLiquidado() {
		if (pnlDataEmpenhoLiquidado == null) {
			pnlDataEmpenhoLiquidado = new PnlDateChooser();
			// Display only: it holds the liquidation date set by initialize or preencheTela.
			pnlDataEmpenhoLiquidado.setEnabled(false);
		}
		return pnlDataEmpenhoLiquidado;
	}

	public PnlDateChooser getPnlDataEstornoLiquidacao() {
		if (pnlDataEstornoLiquidacao == null) {
			pnlDataEstornoLiquidacao = new PnlDateChooser();
		}
		return pnlDataEstornoLiquidacao;
	}

	public JTextField getJtxtOrgUnidOrc() {
		if (jtxtOrgUnidOrc == null) {
			// Disabled; filled only from the liquidation in initialize or preencheTela.
			jtxtOrgUnidOrc = new JLengthTextField(16);
			jtxtOrgUnidOrc.setEnabled(false);
			jtxtOrgUnidOrc.setPreferredSize(new Dimension(120, 20));
			jtxtOrgUnidOrc.setText("");
		}
		return jtxtOrgUnidOrc;
	}

	public JTextField getJtxtNumeroEmpenho() {
		if (jtxtNumeroEmpenho == null) {
			jtxtNumeroEmpenho = new JLengthTextField(16);
			jtxtNumeroEmpenho.setEnabled(false);
			jtxtNumeroEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtNumeroEmpenho.setText("");
		}
		return jtxtNumeroEmpenho;
	}

	public JTextField getJtxtNumeroSubEmpenho() {
		if (jtxtNumeroSubEmpenho == null) {
			jtxtNumeroSubEmpenho = new JLengthTextField(16);
			jtxtNumeroSubEmpenho.setEnabled(false);
			jtxtNumeroSubEmpenho.setPreferredSize(new Dimension(120, 20));
			jtxtNumeroSubEmpenho.setText("");
		}
		return jtxtNumeroSubEmpenho;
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

	public JScrollPane getJscrDescricaoMotivo() {
		if (jscrDescricaoMotivo == null) {
			// A vertical scrollbar is always shown and horizontal scrolling is off, so the text
			// area relies on its line wrap.
			jscrDescricaoMotivo = new JScrollPane(getJtxaDescricaoMotivo(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscrDescricaoMotivo;
	}

	public JLengthTextArea getJtxaDescricaoMotivo() {
		if (jtxaDescricaoMotivo == null) {
			jtxaDescricaoMotivo = new JLengthTextArea(255);
			jtxaDescricaoMotivo.setEnabled(true);
			jtxaDescricaoMotivo.setRows(2);
			jtxaDescricaoMotivo.setColumns(46);
			// Wrapping keeps long motives inside the 46-column area.
			jtxaDescricaoMotivo.setLineWrap(true);
			jtxaDescricaoMotivo.setText("");
		}
		return jtxaDescricaoMotivo;
	}

	public JNumberTextField getJtxtValorEstorno() {
		if (jtxtValorEstorno == null) {
			jtxtValorEstorno = new JNumberTextField(4);
			jtxtValorEstorno.setEnabled(true);
			jtxtValorEstorno.setPreferredSize(new Dimension(160, 20));
			jtxtValorEstorno.setText("");
		}
		return jtxtValorEstorno;
	}

	/**
	 * Applied by carregarDados to saved records so their reversal date cannot be changed;
	 * desprotegeCampos undoes it.
	 */
	public void protegeCampos() {
		pnlDataEstornoLiquidacao.setEnabled(false);
	}

	public void desprotegeCampos() {
		pnlDataEstornoLiquidacao.setEnabled(true);
	}

	/**
	 * Uses the same id rule as postInitialize: non-zero locks and fills the form, zero clears the
	 * editable fields.
	 */
	public void carregarDados() {
		if (estornoLiquidacao.getId() != 0) {
			protegeCampos();
			preencheTela();
		} else {
			clearFields();
		}
	}

	/**
	 * Reads the liquidation from the record itself, not the liquidacao field, so a saved record
	 * must carry its liquidation and empenho.
	 */
	public void preencheTela() {
		jtxtOrgUnidOrc.setText(String.valueOf(estornoLiquidacao.getLiquidacao().getEmpenho().getCodigoUnidadeOrcamentaria()));
		jtxtNumeroEmpenho.setText(String.valueOf(estornoLiquidacao
				.getLiquidacao().getEmpenho().getNumeroEmpenho()));
		if (estornoLiquidacao.getLiquidacao().getSubEmpenho() != null) {
			jtxtNumeroSubEmpenho.setText(String.valueOf(estornoLiquidacao.getLiquidacao().getSubEmpenho().getNumeroSubempenho()));
		} else {
			jtxtNumeroSubEmpenho.setText("");
		}
		pnlDataEmpenhoLiquidado.setDate(estornoLiquidacao.getLiquidacao().getDataLiquidacao());
		if (isMostrarNotaLiquidacao()) {
			jtxtNotaLiquidacao.setText(estornoLiquidacao.getLiquidacao().getNotaLiquidacao());
		}
		pnlDataEstornoLiquidacao.setDate(estornoLiquidacao.getDataEstorno());
		jtxaDescricaoMotivo.setText(estornoLiquidacao.getDescricaoMotivo());
		// Puts the caret at the start after setText instead of after the loaded text.
		jtxaDescricaoMotivo.select(0, 0);
		// The value is shown formatted as currency and parsed back through getNumber in
		// getEstornoLiquidacao.
		jtxtValorEstorno.setText(Util.formataCurrency(estornoLiquidacao
				.getValorEstornoLiquidacao()));
		jtxaDescricaoMotivo.requestFocus();
	}

	public void obtemCompetencia() {
		// Both values come from the superclass's released competencia; the number feeds validation
		// and comparisons.
		numCompetencia = super
				.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super
				.getCompetenciaLiberada().getFinalCompetencia());
	}

	public String getDataCompetencia() {
		return dataCompetencia;
	}

	/**
	 * Builds a new bean on each call instead of changing the held one, copying only the id from
	 * it. The held record therefore keeps its loaded values.
	 */
	public EstornoLiquidacao getEstornoLiquidacao()
			throws SfingeValidateException {
		EstornoLiquidacao estornoLiquidacao = new EstornoLiquidacao();
		if (this.estornoLiquidacao != null) {
			estornoLiquidacao.setId(this.estornoLiquidacao.getId());
		}
		estornoLiquidacao.setLiquidacao(this.liquidacao);

		// An empty date text gives a null date, so getDate is only consulted when something was
		// typed or chosen.
		if (!((JTextField) pnlDataEstornoLiquidacao.getComponent(0)).getText()
				.trim().equals("")) {
			estornoLiquidacao.setDataEstorno(pnlDataEstornoLiquidacao.getDate());
		} else {
			estornoLiquidacao.setDataEstorno(null);
		}

		// The motive is stored trimmed, and a blank motive is stored as an empty string, not null.
		if (!jtxaDescricaoMotivo.getText().trim().equals("")) {
			estornoLiquidacao.setDescricaoMotivo(jtxaDescricaoMotivo.getText()
					.trim());
		} else {
			estornoLiquidacao.setDescricaoMotivo("");
		}

		// A blank value is stored as 0.
		if (!jtxtValorEstorno.getText().trim().equals("")) {
			try {
				estornoLiquidacao.setValorEstornoLiquidacao(jtxtValorEstorno
						.getNumber().doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			estornoLiquidacao.setValorEstornoLiquidacao(0);
		}

		// Uses 0 if obtemCompetencia has not run.
		estornoLiquidacao.setCompetencia((int) numCompetencia);
		// Validation happens before the bean is returned, so a SfingeValidateException reaches the
		// caller and no bean is handed back.
		estornoLiquidacao.validate();
		return estornoLiquidacao;
	}

	/**
	 * Maps a code to the component that gets focus. Codes 2553 and 2554 both go to the date
	 * chooser's second child, cast to JButton. Any unlisted code leaves focus unchanged.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 2553) {
			((JButton) pnlDataEstornoLiquidacao.getComponent(1)).requestFocus();
		} else if (codigoErro == 2554) {
			((JButton) pnlDataEstornoLiquidacao.getComponent(1)).requestFocus();
		} else if (codigoErro == 2560) {
			jtxtValorEstorno.requestFocus();
		} else if (codigoErro == 2566) {
			jtxaDescricaoMotivo.requestFocus();
		}
	}

	public void posicionaFocusInicial() {
		// Initial focus goes to the reversal date chooser's button.
		pnlDataEstornoLiquidacao.requestFocusBotao();
	}

	/**
	 * The getters return the components that initialize already built, so nothing new is created
	 * here. Listeners are stripped first, then the children of each component are removed.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getJtxaDescricaoMotivo());
		SwingUtils.removeAllListeners(getPnlDataEmpenhoLiquidado());
		SwingUtils.removeAllListeners(getJtxtValorEstorno());
		SwingUtils.removeAllListeners(getPnlDataEstornoLiquidacao());
		SwingUtils.removeAllListeners(getJPanel());
		

		getJtxaDescricaoMotivo().removeAll();
		getPnlDataEmpenhoLiquidado().removeAll();	
		getJtxtValorEstorno().removeAll();
		getPnlDataEstornoLiquidacao().removeAll();
		getJPanel().removeAll();
	}

	public boolean testaCompetencia() {
		// For a record with competencia 5 and a released competencia 6, this returns true. For a
		// new bean it compares that bean's competencia against the released one.
		if (estornoLiquidacao.getCompetencia() != numCompetencia)
			return true;
		return false;
	}

	public boolean isCompAnosDiferentes() {
		// Delegates the year comparison to Util, passing the record's competencia and the released
		// one narrowed to int.
		if (Util.isCompAnosDiferentes(estornoLiquidacao.getCompetencia(),
				(int) numCompetencia)) {
			return true;
		}
		return false;
	}

	protected boolean isMostrarNotaLiquidacao(){
		// Both conditions must hold: isMaiorIgual2011() and a logged sphere type of exactly 1.
		if(isMaiorIgual2011() && getTipoEsferaLogado().getTipoEsfera() == 1L){
			return true;
		}
		return false;
	}

	/**
	 * Replaces the held record without refreshing the screen. A null here would make
	 * postInitialize's getId call fail.
	 */
	public void setEstornoLiquidacao(EstornoLiquidacao estornoLiquidacao) {
		this.estornoLiquidacao = estornoLiquidacao;		
	}

	/**
	 * Returns the held record as loaded, unlike getEstornoLiquidacao, which builds a new bean from
	 * the fields.
	 */
	public EstornoLiquidacao getEstornoLiquidacaoObjeto() {
		return estornoLiquidacao;
	}
	
	public Liquidacao getLiquidacao() {
		return liquidacao;
	}
	
	
}

/*
 * Builds and drives a Swing form for a ComissaoLicitacao record: a sequential number, a purpose
 * text, a designation date, an end date and, when super.isMaiorIgual2009() holds, a type chosen
 * from a lookup list. The constructor builds the widget tree through lazy getters, and
 * postInitialize then stores the current competence number. formataComissaoLicitacao copies a
 * stored record into the fields and locks some of them, and getComissaoLicitacao reads the fields
 * back into a new bean, optionally validating it. The record id, the competence number and the
 * chosen type are kept in fields shared by these methods, and clearFields resets all three.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadComissaoLicitacao extends PnlInner {

	private JPanel pnlComissaoLicitacao = null;

	private JPanel pnlCadastro = null;

	private JTextField jtxtTipoComissaoEquipeApoio = null;

	private JButtonListSelection jbtnPesqTipoComissaoEquipeApoio = null;

	private JNumberTextField jntxtNumSeq = null;

	private JLengthTextArea jtxtDescFinalidade = null;

	private PnlDateChooser pnlDesignacaoComissao = null;

	private PnlDateChooser pnlExtincaoDesignacao = null;

	private JScrollPane jscrDescricao = null;

	/**
	 * Id of the record being edited; 0 means no stored record, and getComissaoLicitacao only sets
	 * the id on the bean when it is nonzero.
	 */
	private long idComissaoLicitacao = 0;

	/**
	 * Stays 0 until postInitialize runs. It is compared with a loaded record's competence and
	 * copied into the bean when validating.
	 */
	private int numCompetencia;

	/**
	 * Passed to GenericPnlInit as its last argument.
	 */
	private boolean isAlteracao;

	/**
	 * Type currently selected, set by the lookup list or by a loaded record and cleared by
	 * deselectObjectFromTable and clearFields. It reaches the bean only when getComissaoLicitacao
	 * is called with validation on.
	 */
	private TipoComissaoEquipeApoio tipoComissaoEquipeApoio = null;

	public PnlCadComissaoLicitacao(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		// initialize adds the outer panel, whose getter builds every child widget, so all later
		// methods can read the date choosers' fields directly.
		initialize();

	}

	private void initialize() {

		this.add(getPnlComissaoLicitacao(), null);
	}

	/**
	 * Must run before formataComissaoLicitacao or a validating getComissaoLicitacao, otherwise
	 * both see a competence of 0.
	 */
	public void postInitialize() {
		numCompetencia = this.obtemCompetencia();

	}

	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(
		    "INCLUIR_COMISSAO_LICITACAO",
		    "ALTERAR_COMISSAO_LICITACAO",
		    "EXCLUIR_COMISSAO_LICITACAO",
		    "CANCELAR_COMISSAO_LICITACAO",
		    "NOVO_COMISSAO_LICITACAO",
		    isAlteracao);
	}

	public void enableComponents(boolean enable) {

	}

	public void editableComponents(boolean editable) {

	}

	public void clearFields() {

		getJntxtNumSeq().setText("");
		getJntxtNumSeq().setEnabled(true);
		// Both date choosers are cleared through child 0 cast to JTextField, the same layout the
		// getters and getComissaoLicitacao rely on.
		getJtxtDescFinalidade().setText("");
		((JTextField) this.pnlDesignacaoComissao.getComponent(0)).setText("");
		((JTextField) pnlExtincaoDesignacao.getComponent(0)).setText("");
		// Re-enables the designation date and the number, which protegeCampos disables; the title
		// loses the competence suffix that protegeCampos added.
		this.getPnlDesignacaoComissao().setEnabled(true);
		((FrmCadComissaoLicitacao) super.getFrmGeneric()).setTitle(Util
		    .retiraTituloCompetencia(((FrmCadComissaoLicitacao) super.
		        getFrmGeneric()).getTitle()));

		// Resetting to 0 makes the next getComissaoLicitacao build a bean without an id.
		this.idComissaoLicitacao = 0;

		this.getJtxtTipoComissaoEquipeApoio().setText("");
		tipoComissaoEquipeApoio = null;

		habilitaCampos();
	}

	/**
	 * Only the type lookup key is handled and any other codTable is ignored. The key must match
	 * the one given to the lookup button. The text shows code and description, for example code 3
	 * with description X becomes "3 - X".
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
	    String codTable) {
		if (codTable.equals("LIST_TIPO_COMISSAO_EQUIPE_APOIO")) {
			tipoComissaoEquipeApoio =
			    (TipoComissaoEquipeApoio) listTableObject;
			this.getJtxtTipoComissaoEquipeApoio().setText(
			    new StringBuffer().append(
			        tipoComissaoEquipeApoio.getCodigoTipoComissaoEquipeApoio()).
			        append(" - ").append(
			            tipoComissaoEquipeApoio.
			                getDescricaoTipoComissaoEquipeApoio()).toString());
			// Moves the caret to the start so the beginning of the text is shown.
			this.getJtxtTipoComissaoEquipeApoio().select(0, 0);
		}
	}

	/**
	 * Same key check as recieveObjectFromTable. Clearing both text and field keeps them
	 * consistent.
	 */
	public void deselectObjectFromTable(String codTable) {
		if (codTable.equals("LIST_TIPO_COMISSAO_EQUIPE_APOIO")) {
			this.getJtxtTipoComissaoEquipeApoio().setText("");
			tipoComissaoEquipeApoio = null;
		}

	}

	/**
	 * Loads a stored record into the form. The end date is only written when the record has one;
	 * otherwise the chooser keeps whatever it already held.
	 */
	public void formataComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
		idComissaoLicitacao = comissaoLicitacao.getId();
		getJntxtNumSeq().setText(
		    Integer.toString(comissaoLicitacao.getNumeroSequencial()));
		getJtxtDescFinalidade().setText(
		    comissaoLicitacao.getDescricaoFinalidade());

		this.pnlDesignacaoComissao.setDate(comissaoLicitacao.
		    getDataDesignacaoComissao());

		if (comissaoLicitacao.getDataFimPrazoDesignacao() != null)
			this.pnlExtincaoDesignacao.setDate(comissaoLicitacao.
			    getDataFimPrazoDesignacao());

		// A record from another competence becomes read-only. For example, with numCompetencia 5
		// and a record of competence 4, every action button and the number, both dates and the
		// purpose text are disabled. The lookup button is not touched here.
		if (numCompetencia != comissaoLicitacao.getCompetencia()) {
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			getPnlDesignacaoComissao().setEnabled(false);
			getJntxtNumSeq().setEnabled(false);
			getPnlExtincaoDesignacao().setEnabled(false);
			getJtxtDescFinalidade().setEnabled(false);
		}

		tipoComissaoEquipeApoio =
		    comissaoLicitacao.getTipoComissaoEquipeApoio();
		if (tipoComissaoEquipeApoio != null){
			this.getJtxtTipoComissaoEquipeApoio().setText(
			    new StringBuffer().append(
			        tipoComissaoEquipeApoio.getCodigoTipoComissaoEquipeApoio()).
			        append(" - ").append(
			            tipoComissaoEquipeApoio.
			                getDescricaoTipoComissaoEquipeApoio()).toString());
		}

		// Runs for every loaded record, so the designation date and the number are always locked
		// after loading, whatever the competence.
		this.protegeCampos();
	}

	/**
	 * Takes the competence for the title from getCompetenciaLiberada directly, not from
	 * numCompetencia.
	 */
	public void protegeCampos() {
		getPnlDesignacaoComissao().setEnabled(false);
		getJntxtNumSeq().setEnabled(false);
		((FrmCadComissaoLicitacao) super.getFrmGeneric()).setTitle(Util.
		    formataTituloCompetencia(((FrmCadComissaoLicitacao) super.
		        getFrmGeneric()).getTitle(), super.getCompetenciaLiberada().
		        getNumeroCompetencia()));
	}

	public void habilitaCampos() {
		this.getJbtnPesqTipoComissaoEquipeApoio().setEnabled(true);
	}

	/**
	 * Rows are 0 designation date, 1 number, 2 type (only when isMaiorIgual2009), 3 end date and 4
	 * purpose. One GridBagConstraints is reused, and GridBagLayout copies it on add, so each field
	 * set earlier carries into later rows unless it is reset.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			JLabel jlblDesignacaoComissao =
			    new JLabel(MessagesApplication
			        .getString("PnlCadComissaoLicitacao.2"));
			JLabel jlblExtincaoDesignacao =
			    new JLabel(MessagesApplication
			        .getString("PnlCadComissaoLicitacao.3"));
			// When is2005 holds, the end date label gets a "* " prefix.
			if (super.is2005()) {
				jlblExtincaoDesignacao.setText(new StringBuffer().append("* ")
				    .append(jlblExtincaoDesignacao.getText()).toString());
			} else {
				super.isMaiorIgual2006();
			}
			JLabel jlblNumSeq =
			    new JLabel(MessagesApplication
			        .getString("PnlCadComissaoLicitacao.6"));
			JLabel jlblDescFinalidade =
			    new JLabel(MessagesApplication
			        .getString("PnlCadComissaoLicitacao.5"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();

			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

			pnlCadastro.add(jlblDesignacaoComissao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);

			pnlCadastro.add(getPnlDesignacaoComissao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

			pnlCadastro.add(jlblNumSeq, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

			pnlCadastro.add(getJntxtNumSeq(), gridBagConstraints);
			if (super.isMaiorIgual2009()) {
				JLabel jlblTipoComissao =
				    new JLabel(MessagesApplication
				        .getString("PnlCadComissaoLicitacao.7"));
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 2;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

				this.pnlCadastro.add(jlblTipoComissao, gridBagConstraints);

				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 2;
				// gridwidth is never reset, so when this block runs, rows 3 and 4 are also added
				// with a width of 2.
				gridBagConstraints.gridwidth = 2;
				this.pnlCadastro.add(
				    getJtxtTipoComissaoEquipeApoio(),
				    gridBagConstraints);

				// The button shares the text field's cell and is pushed right by a 329 left inset.
				// The field is 310 wide after a 5 inset, ending near 315, so the button starts
				// about 14 pixels after it.
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = 2;
				gridBagConstraints.insets =
				    new java.awt.Insets(0, 329, 0, 5);

				this.pnlCadastro.add(
				    getJbtnPesqTipoComissaoEquipeApoio(),
				    gridBagConstraints);
			}

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

			pnlCadastro.add(jlblExtincaoDesignacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);

			pnlCadastro.add(getPnlExtincaoDesignacao(), gridBagConstraints);

			// NORTHWEST keeps the label level with the top of the multi-row text area.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

			pnlCadastro.add(jlblDescFinalidade, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

			pnlCadastro.add(getJscrDescricao(), gridBagConstraints);

		}
		return pnlCadastro;
	}

	/**
	 * The list key given here is the one recieveObjectFromTable and deselectObjectFromTable check;
	 * changing it in one place breaks the selection callbacks.
	 */
	public JButtonListSelection getJbtnPesqTipoComissaoEquipeApoio() {
		if (jbtnPesqTipoComissaoEquipeApoio == null) {
			jbtnPesqTipoComissaoEquipeApoio =
			    new JButtonListSelection(super.getListRequiredActionListener(
			        "LIST_TIPO_COMISSAO_EQUIPE_APOIO", new int[] { 200, 800 }),
			        "Pesquisa Tipo de Comiss\u00e3o/Equipe de Apoio",
			        "LIST_TIPO_COMISSAO_EQUIPE_APOIO");
		}
		return jbtnPesqTipoComissaoEquipeApoio;
	}

	public JNumberTextField getJntxtNumSeq() {
		if (jntxtNumSeq == null) {
			jntxtNumSeq = new JNumberTextField(6, 2);
			jntxtNumSeq.setPreferredSize(new java.awt.Dimension(110, 20));
			jntxtNumSeq.setAlignmentX(0.0F);
		}
		return jntxtNumSeq;
	}

	/**
	 * Line wrapping together with the scroll pane's HORIZONTAL_SCROLLBAR_NEVER keeps long text in
	 * view by scrolling vertically only.
	 */
	public JLengthTextArea getJtxtDescFinalidade() {
		if (jtxtDescFinalidade == null) {
			jtxtDescFinalidade = new JLengthTextArea(255);
			jtxtDescFinalidade.setRows(4);
			jtxtDescFinalidade.setColumns(46);
			jtxtDescFinalidade.setLineWrap(true);
		}
		return jtxtDescFinalidade;
	}

	public JScrollPane getJscrDescricao() {
		if (jscrDescricao == null) {
			jscrDescricao =
			    new JScrollPane(getJtxtDescFinalidade(),
			        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscrDescricao;
	}

	public JPanel getPnlComissaoLicitacao() {
		if (pnlComissaoLicitacao == null) {
			pnlComissaoLicitacao = new JPanel();
			pnlComissaoLicitacao.setLayout(new GridBagLayout());
			pnlComissaoLicitacao.add(getPnlCadastro());
		}
		return pnlComissaoLicitacao;
	}

	/**
	 * The chooser's text field, child 0, is made unfocusable, so the date is entered through the
	 * chooser. Child 1 is taken as its button in pocisionaFocusPosErro.
	 */
	public PnlDateChooser getPnlDesignacaoComissao() {
		if (pnlDesignacaoComissao == null) {
			pnlDesignacaoComissao = new PnlDateChooser();
			((JTextField) pnlDesignacaoComissao.getComponent(0)).
			    setFocusable(false);
		}
		return pnlDesignacaoComissao;
	}

	public PnlDateChooser getPnlExtincaoDesignacao() {
		if (pnlExtincaoDesignacao == null) {
			pnlExtincaoDesignacao = new PnlDateChooser();
			((JTextField) pnlExtincaoDesignacao.getComponent(0)).
			    setFocusable(false);
		}
		return pnlExtincaoDesignacao;
	}

	/**
	 * Only replaces the field; the chooser placed in the layout by getPnlCadastro stays where it
	 * is.
	 */
	public void setPnlExtincaoDesignacao(PnlDateChooser pnlExtincaoDesignacao) {
		this.pnlExtincaoDesignacao = pnlExtincaoDesignacao;
	}

	public long getIdComissaoLicitacao() {
		return idComissaoLicitacao;
	}

	/**
	 * Builds a new bean on each call. The number, purpose and id are always filled. Type,
	 * competence and dates are filled, and the validations run, only when isValidacao is true.
	 * Validation failures reach the caller as SfingeValidateException.
	 */
	public ComissaoLicitacao getComissaoLicitacao(boolean isValidacao)
	 throws SfingeValidateException {
		ComissaoLicitacao comissaoLicitacao = new ComissaoLicitacao();


		if (idComissaoLicitacao != 0)
			comissaoLicitacao.setId(idComissaoLicitacao);

		try {
			// A blank number becomes 0. If parsing fails, the trace is printed and the number is
			// left as the bean's default.
			if (!getJntxtNumSeq().getText().trim().equals("")) {
				comissaoLicitacao.setNumeroSequencial(getJntxtNumSeq().
				    getNumber().intValue());
			} else {
				comissaoLicitacao.setNumeroSequencial(0);
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		comissaoLicitacao.setDescricaoFinalidade(getJtxtDescFinalidade().
		    getText().trim());

		if (isValidacao) {
			comissaoLicitacao.setTipoComissaoEquipeApoio(
			    tipoComissaoEquipeApoio);
			comissaoLicitacao.setCompetencia(numCompetencia);

			// Runs before the dates are copied, so validate2009 sees the type, competence, number
			// and purpose but no dates.
			if (super.isMaiorIgual2009())
				comissaoLicitacao.validate2009();

			// An empty chooser text becomes a null date, so getDate is only called when something
			// was entered.
			if (((JTextField) pnlDesignacaoComissao.getComponent(0)).getText().
			    equals("")) {
				comissaoLicitacao.setDataDesignacaoComissao(null);
			} else {
				comissaoLicitacao.setDataDesignacaoComissao(
				    this.getPnlDesignacaoComissao().getDate());
			}

			if (((JTextField) pnlExtincaoDesignacao.getComponent(0)).getText().
			    equals("")) {
				comissaoLicitacao.setDataFimPrazoDesignacao(null);
			} else {
				comissaoLicitacao.setDataFimPrazoDesignacao(getPnlExtincaoDesignacao().getDate());
			}

			// Only non-null dates are passed to DateUtils.verificarData, along with the label used
			// in its message.
			if (comissaoLicitacao.getDataDesignacaoComissao() != null)
				DateUtils.verificarData(comissaoLicitacao
		        .getDataDesignacaoComissao(), "Designacao Comiss\u00e3o");

			if (comissaoLicitacao.getDataFimPrazoDesignacao() != null)
				DateUtils.verificarData(comissaoLicitacao
		        .getDataFimPrazoDesignacao(), "Fim Prazo Comiss\u00e3o");

			// is2005 and isMaiorIgual2006 pick which bean validation runs; when both are true,
			// both run in this order.
			if (super.is2005())
				comissaoLicitacao.validate();

			if (super.isMaiorIgual2006())
				comissaoLicitacao.validate2006();
		
		}

		return comissaoLicitacao;
	}

	public int obtemCompetencia() {
		return super.getCompetenciaLiberada().getNumeroCompetencia();
	}

	public void setIdComissaoLicitacao(long idComissaoLicitacao) {
		this.idComissaoLicitacao = idComissaoLicitacao;
	}

	/**
	 * Maps the shown error codes to a field and focuses it. 2722 goes to the designation date
	 * button, 2723 and 2725 to the end date button, 2743 to the number and 2744 to the purpose.
	 * Any other code leaves focus unchanged.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 2722)
			((JButton) pnlDesignacaoComissao.getComponent(1)).requestFocus();
		else if (codigoErro == 2723 || codigoErro == 2725)
			((JButton) pnlExtincaoDesignacao.getComponent(1)).requestFocus();
		else if (codigoErro == 2743)
			this.getJntxtNumSeq().requestFocus();
		else if (codigoErro == 2744)
			this.getJtxtDescFinalidade().requestFocus();
	}

	/**
	 * Focuses child 0 of the lookup button, cast to JButton.
	 */
	public void pocisionaFocusInicial() {
		((JButton) getJbtnPesqTipoComissaoEquipeApoio().getComponent(0)).
		    requestFocus();
	}

	/**
	 * Empties this panel first, then removes listeners from and clears each child container. The
	 * getters return the instances built during initialize, and create a widget first if it does
	 * not exist yet.
	 */
	public void removeAll() {
		super.removeAll();

		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlComissaoLicitacao());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getPnlDesignacaoComissao());
		SwingUtils.removeAllListeners(this.getPnlExtincaoDesignacao());
		SwingUtils.removeAllListeners(this.getJntxtNumSeq());
		SwingUtils.removeAllListeners(this.getJtxtDescFinalidade());
		SwingUtils.removeAllListeners(this.getJscrDescricao());
		SwingUtils.removeAllListeners(this.getJbtnPesqTipoComissaoEquipeApoio());
		
		// The text area is removed from the scroll pane's viewport as well as from the pane
		// itself.
		this.getJscrDescricao().getViewport().removeAll();
		this.getJscrDescricao().removeAll();
		this.getPnlComissaoLicitacao().removeAll();
		this.getPnlCadastro().removeAll();
		this.getPnlDesignacaoComissao().removeAll();
		this.getPnlExtincaoDesignacao().removeAll();
		this.getJtxtDescFinalidade().removeAll();
		this.getJntxtNumSeq().removeAll();
		this.getJbtnPesqTipoComissaoEquipeApoio().removeAll();
	}

	/**
	 * Disabled, so the type can only be set through the lookup list or a loaded record, never by
	 * typing.
	 */
	public JTextField getJtxtTipoComissaoEquipeApoio() {
		if (jtxtTipoComissaoEquipeApoio == null) {
			jtxtTipoComissaoEquipeApoio = new JTextField();
			jtxtTipoComissaoEquipeApoio.setEnabled(false);
			jtxtTipoComissaoEquipeApoio
			    .setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtTipoComissaoEquipeApoio.setText("");
		}
		return jtxtTipoComissaoEquipeApoio;
	}

}

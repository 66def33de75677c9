/*
 * Collects and validates a legal text's type, nature, number, summary and publication date for
 * FrmCadTextoJuridico. Type and nature are chosen through list-search buttons whose callbacks fill
 * tipoTextoJuridico and tipoNatureza. Validation checks those fields, not the read-only boxes that
 * display them. The form is in update mode when it holds a text with a nonzero id; carregaDados
 * then fills the boxes and fetches the publication date through the LIST_PUBLICIDADE action.
 * getTextoJuridico must run before getPublicidade, because only getTextoJuridico resets the label
 * marks left by an earlier error.
 */
package br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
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
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Formulário do texto jurídico: tipo, natureza, número, ementa e data da publicação.
 */
public class PnlCadTextoJuridico extends PnlInner {

	private static final long serialVersionUID = 1L;

	/** Tipo do texto jurídico não informado. */
	public static final long ERRO_TIPO = 7004L;

	/** Natureza do texto jurídico não informada. */
	public static final long ERRO_NATUREZA = 7005L;

	/** Número do texto jurídico não informado. */
	public static final long ERRO_NUMERO = 7006L;

	/** Ementa do texto jurídico não informada. */
	public static final long ERRO_EMENTA = 7007L;

	/** Data da publicação informada inválida. */
	public static final long ERRO_DATA_PUBLICACAO = 7008L;

	private JPanel pnlCadastro = null;

	private JTextField jtxtTipoTextoJuridico = null;

	private JButtonListSelection jbtnPesqTipoTextoJuridico = null;

	private JTextField jtxtTipoNatureza = null;

	private JButtonListSelection jbtnPesqTipoNatureza = null;

	private JTextField jtxtNumeroLegislacao = null;

	private JLengthTextArea jtxtEmenta = null;

	private PnlDateChooser pnlDataPublicacao = null;

	private JLabel jlblTipoTextoJuridico = null;

	private JLabel jlblTipoNatureza = null;

	private JLabel jlblNumeroLegislacao = null;

	private JLabel jlblEmenta = null;

	private JLabel jlblDataPublicacao = null;

	/**
	 * Text being edited; null for a new entry or after clearFields. getTextoJuridico copies its id
	 * into the object it builds.
	 */
	private TextoJuridico textoJuridico = null;

	/**
	 * Type chosen in the search list; null until chosen, deselected or cleared.
	 */
	private TipoTextoJuridico tipoTextoJuridico = null;

	/**
	 * Nature chosen in the search list; null until chosen, deselected or cleared.
	 */
	private TipoNatureza tipoNatureza = null;

	/**
	 * Decides update versus insert mode. getPnlInnerInit and carregaDados read it, and the frame
	 * switches it after each save or delete.
	 */
	private boolean isAlteracao = false;

	/**
	 * @param textoJuridico texto jurídico a alterar; nulo para um novo
	 */
	public PnlCadTextoJuridico(FrmGeneric frmGeneric, TextoJuridico textoJuridico) {
		super(frmGeneric);
		this.textoJuridico = textoJuridico;
		// Id 0 counts as unsaved, so a text with id 0 opens the form in insert mode.
		this.isAlteracao = (textoJuridico != null && textoJuridico.getId() != 0);
		// The form is built here, so its components exist before postInitialize loads data into
		// them.
		this.add(getPnlCadastro());
	}

	public boolean isAlteracao() {
		return isAlteracao;
	}

	public void setAlteracao(boolean isAlteracao) {
		this.isAlteracao = isAlteracao;
	}

	public void postInitialize() {
		carregaDados();
	}

	/**
	 * Mostra o texto jurídico em alteração (com a data da sua primeira publicação) ou limpa o formulário.
	 */
	public void carregaDados() {
		if (isAlteracao()) {
			tipoTextoJuridico = textoJuridico.getTipoTextoJuridico();
			tipoNatureza = textoJuridico.getTipoNatureza();
			getJtxtTipoTextoJuridico().setText(tipoTextoJuridico == null ? "" : getDescricao(tipoTextoJuridico.getCodigo(), tipoTextoJuridico.getDescricao()));
			getJtxtTipoNatureza().setText(tipoNatureza == null ? "" : getDescricao(tipoNatureza.getCodigo(), tipoNatureza.getDescricao()));
			getJtxtNumeroLegislacao().setText(textoJuridico.getNumeroLegislacao());
			getJtxtEmenta().setText(textoJuridico.getEmenta());
			// The date is cleared first, so a text with no publication, or a failed lookup, does
			// not keep the previous date.
			getPnlDataPublicacao().clearDate();
			try {
				super.addParameter("idTextoJuridico", new Long(textoJuridico.getId()));
				// Only the element at index 0 is used; the order is whatever the list action
				// returns.
				List lista = ((ListTableRetornoOK) super.executeAction("LIST_PUBLICIDADE")).getListResults();
				if (lista != null && !lista.isEmpty()) {
					getPnlDataPublicacao().setDate(((Publicidade) lista.get(0)).getDataPublicacao());
				}
			} catch (SfingeScreenException e) {
				e.printStackTrace();
			}
		} else {
			clearFields();
		}
	}

	/**
	 * Builds the label shown in the read-only boxes. For example, codigo 12 and descricao "X" give
	 * "12 - X", and a null descricao gives "12 - null".
	 */
	private String getDescricao(int codigo, String descricao) {
		return new StringBuffer(String.valueOf(codigo)).append(" - ").append(descricao).toString();
	}

	public GenericPnlInit getPnlInnerInit() {
		// The five command names must match those handled in FrmCadTextoJuridico.actionPerformed;
		// the last argument passes the current mode.
		return new GenericPnlInit("INCLUIR_TEXTOJURIDICO", "ALTERAR_TEXTOJURIDICO", "EXCLUIR_TEXTOJURIDICO", "CANCELAR_TEXTOJURIDICO",
				"NOVO_TEXTOJURIDICO", isAlteracao());
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
		// Dropping textoJuridico means a later insert builds a text with no id copied from the
		// previous record.
		textoJuridico = null;
		tipoTextoJuridico = null;
		tipoNatureza = null;
		getJtxtTipoTextoJuridico().setText("");
		getJtxtTipoNatureza().setText("");
		getJtxtNumeroLegislacao().setText("");
		getJtxtEmenta().setText("");
		getPnlDataPublicacao().clearDate();
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// The command strings match those given to the two search buttons; any other command is
		// ignored.
		if (command.equals("LIST_TIPO_TEXTO")) {
			tipoTextoJuridico = (TipoTextoJuridico) listTableObject;
			getJtxtTipoTextoJuridico().setText(getDescricao(tipoTextoJuridico.getCodigo(), tipoTextoJuridico.getDescricao()));
		} else if (command.equals("LIST_TIPO_NATUREZA")) {
			tipoNatureza = (TipoNatureza) listTableObject;
			getJtxtTipoNatureza().setText(getDescricao(tipoNatureza.getCodigo(), tipoNatureza.getDescricao()));
		}
	}

	public void deselectObjectFromTable(String command) {
		// Clearing a selection empties both the field and its box, so validation then reports that
		// input as missing.
		if (command.equals("LIST_TIPO_TEXTO")) {
			tipoTextoJuridico = null;
			getJtxtTipoTextoJuridico().setText("");
		} else if (command.equals("LIST_TIPO_NATUREZA")) {
			tipoNatureza = null;
			getJtxtTipoNatureza().setText("");
		}
	}

	/**
	 * Texto jurídico do formulário (o em alteração, com os campos novos). Sem tipo, natureza,
	 * número ou ementa lança SfingeValidateException com o código do campo.
	 */
	public TextoJuridico getTextoJuridico() throws SfingeValidateException {
		// Resets the label marks before checking, so a label flagged by an earlier attempt is
		// cleared. The checks run in the order type, nature, number, summary, and stop at the
		// first missing one.
		setRequiredLabels();
		if (tipoTextoJuridico == null) {
			super.setLabelError(jlblTipoTextoJuridico);
			throw new SfingeValidateException(ERRO_TIPO);
		}
		if (tipoNatureza == null) {
			super.setLabelError(jlblTipoNatureza);
			throw new SfingeValidateException(ERRO_NATUREZA);
		}
		// Blank or whitespace-only input counts as missing; for example, "  " trims to length 0.
		if (getJtxtNumeroLegislacao().getText().trim().length() == 0) {
			super.setLabelError(jlblNumeroLegislacao);
			throw new SfingeValidateException(ERRO_NUMERO);
		}
		if (getJtxtEmenta().getText().trim().length() == 0) {
			super.setLabelError(jlblEmenta);
			throw new SfingeValidateException(ERRO_EMENTA);
		}
		// A fresh object is built instead of editing textoJuridico, so a failed save leaves the
		// held text unchanged. The id is copied only when a text is held, which tells the action
		// which record to update.
		TextoJuridico texto = new TextoJuridico();
		if (textoJuridico != null) {
			texto.setId(textoJuridico.getId());
		}
		texto.setTipoTextoJuridico(tipoTextoJuridico);
		texto.setTipoNatureza(tipoNatureza);
		texto.setNumeroLegislacao(getJtxtNumeroLegislacao().getText().trim());
		texto.setEmenta(getJtxtEmenta().getText().trim());
		return texto;
	}

	/**
	 * Publicação com a data informada; nula se a data está em branco. Data digitada que não é
	 * válida lança SfingeValidateException.
	 */
	public Publicidade getPublicidade() throws SfingeValidateException {
		// Reads the raw text of the date chooser's first child, which this cast requires to be a
		// JTextField. A blank box returns null with no error, while non-blank text for which
		// getDate returns null raises ERRO_DATA_PUBLICACAO.
		String texto = ((JTextField) getPnlDataPublicacao().getComponent(0)).getText().trim();
		if (texto.length() == 0) {
			return null;
		}
		if (getPnlDataPublicacao().getDate() == null) {
			super.setLabelError(jlblDataPublicacao);
			throw new SfingeValidateException(ERRO_DATA_PUBLICACAO);
		}
		Publicidade publicidade = new Publicidade();
		publicidade.setDataPublicacao(getPnlDataPublicacao().getDate());
		return publicidade;
	}

	/**
	 * O texto jurídico mostrado (para a exclusão).
	 */
	public TextoJuridico getTextoJuridicoAtual() {
		return textoJuridico;
	}

	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}

	private void setRequiredLabels() {
		// Only the publication date is optional.
		super.setRequiredLabel(jlblTipoTextoJuridico, true);
		super.setRequiredLabel(jlblTipoNatureza, true);
		super.setRequiredLabel(jlblNumeroLegislacao, true);
		super.setRequiredLabel(jlblEmenta, true);
		super.setRequiredLabel(jlblDataPublicacao, false);
	}

	public void pocisionaFocusInicial() {
		getJbtnPesqTipoTextoJuridico().requestFocusBotao();
	}

	/**
	 * Põe o foco no campo do erro.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		// Maps each validation code to its input; an unknown code leaves focus where it is.
		if (codigoErro == ERRO_TIPO) {
			getJbtnPesqTipoTextoJuridico().requestFocusBotao();
		} else if (codigoErro == ERRO_NATUREZA) {
			getJbtnPesqTipoNatureza().requestFocusBotao();
		} else if (codigoErro == ERRO_NUMERO) {
			getJtxtNumeroLegislacao().requestFocus();
		} else if (codigoErro == ERRO_EMENTA) {
			getJtxtEmenta().requestFocus();
		} else if (codigoErro == ERRO_DATA_PUBLICACAO) {
			getPnlDataPublicacao().requestFocusBotao();
		}
	}

	/**
	 * Builds the grid once, with rows for type, nature, number, summary and date, and the search
	 * buttons in a third column.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			jlblTipoTextoJuridico = new JLabel(MessagesApplication.getString("PnlCadTextoJuridico.1"));
			jlblTipoNatureza = new JLabel(MessagesApplication.getString("PnlCadTextoJuridico.2"));
			jlblNumeroLegislacao = new JLabel(MessagesApplication.getString("PnlCadTextoJuridico.3"));
			jlblEmenta = new JLabel(MessagesApplication.getString("PnlCadTextoJuridico.4"));
			jlblDataPublicacao = new JLabel(MessagesApplication.getString("PnlCadTextoJuridico.5"));
			setRequiredLabels();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			pnlCadastro.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadTextoJuridico.0"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			pnlCadastro.add(jlblTipoTextoJuridico, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			pnlCadastro.add(getJtxtTipoTextoJuridico(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			pnlCadastro.add(getJbtnPesqTipoTextoJuridico(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			pnlCadastro.add(jlblTipoNatureza, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			pnlCadastro.add(getJtxtTipoNatureza(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			pnlCadastro.add(getJbtnPesqTipoNatureza(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			pnlCadastro.add(jlblNumeroLegislacao, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			pnlCadastro.add(getJtxtNumeroLegislacao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			// The summary label is anchored top-left so it lines up with the top of the taller
			// scroll area, which spans the text and button columns.
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlCadastro.add(jlblEmenta, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 2;
			JScrollPane scrEmenta = new JScrollPane(getJtxtEmenta(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrEmenta.setPreferredSize(new Dimension(400, 90));
			pnlCadastro.add(scrEmenta, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			// The constraints object is reused, so width and anchor must be reset here, or the
			// date row would inherit the summary row's settings.
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			pnlCadastro.add(jlblDataPublicacao, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	public JTextField getJtxtTipoTextoJuridico() {
		if (jtxtTipoTextoJuridico == null) {
			jtxtTipoTextoJuridico = new JTextField();
			// Read-only, so the box changes only through the search callbacks and stays in step
			// with tipoTextoJuridico.
			jtxtTipoTextoJuridico.setEditable(false);
			jtxtTipoTextoJuridico.setPreferredSize(new Dimension(300, 20));
		}
		return jtxtTipoTextoJuridico;
	}

	public JButtonListSelection getJbtnPesqTipoTextoJuridico() {
		if (jbtnPesqTipoTextoJuridico == null) {
			// LIST_TIPO_TEXTO is the command that recieveObjectFromTable and
			// deselectObjectFromTable compare against.
			jbtnPesqTipoTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_TEXTO", new int[] { 200, 800 }),
					"Pesquisa Tipo de Texto Jurídico", "LIST_TIPO_TEXTO");
		}
		return jbtnPesqTipoTextoJuridico;
	}

	public JTextField getJtxtTipoNatureza() {
		if (jtxtTipoNatureza == null) {
			jtxtTipoNatureza = new JTextField();
			jtxtTipoNatureza.setEditable(false);
			jtxtTipoNatureza.setPreferredSize(new Dimension(300, 20));
		}
		return jtxtTipoNatureza;
	}

	public JButtonListSelection getJbtnPesqTipoNatureza() {
		if (jbtnPesqTipoNatureza == null) {
			// LIST_TIPO_NATUREZA is the command that the selection callbacks use to fill or clear
			// tipoNatureza.
			jbtnPesqTipoNatureza = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_NATUREZA", new int[] { 200, 800 }),
					"Pesquisa Natureza do Texto Jurídico", "LIST_TIPO_NATUREZA");
		}
		return jbtnPesqTipoNatureza;
	}

	public JTextField getJtxtNumeroLegislacao() {
		if (jtxtNumeroLegislacao == null) {
			jtxtNumeroLegislacao = new JLengthTextField(16);
			jtxtNumeroLegislacao.setPreferredSize(new Dimension(150, 20));
		}
		return jtxtNumeroLegislacao;
	}

	public JLengthTextArea getJtxtEmenta() {
		if (jtxtEmenta == null) {
			jtxtEmenta = new JLengthTextArea(640);
			// Wraps at word boundaries, because the scroll pane never shows a horizontal
			// scrollbar.
			jtxtEmenta.setLineWrap(true);
			jtxtEmenta.setWrapStyleWord(true);
		}
		return jtxtEmenta;
	}

	public PnlDateChooser getPnlDataPublicacao() {
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
		}
		return pnlDataPublicacao;
	}

	public void removeAll() {
		// Listeners are detached from each component before the components are removed, and then
		// the superclass removes the panel's own children.
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtTipoTextoJuridico());
		SwingUtils.removeAllListeners(getJbtnPesqTipoTextoJuridico());
		SwingUtils.removeAllListeners(getJtxtTipoNatureza());
		SwingUtils.removeAllListeners(getJbtnPesqTipoNatureza());
		SwingUtils.removeAllListeners(getJtxtNumeroLegislacao());
		SwingUtils.removeAllListeners(getJtxtEmenta());
		SwingUtils.removeAllListeners(getPnlDataPublicacao());
		getPnlCadastro().removeAll();
		super.removeAll();
	}
}

/*
 * Builds a Swing form panel showing the budget-allocation classification codes of an expense
 * commitment, one row per code. Each row has a label, a text field and, for most codes, a
 * JButtonListSelection built from the list that the PegaButtonList given to the constructor
 * returns for a fixed key. Every component is created lazily by its getter and cached in a field,
 * and getPnlCadastro places them once in a GridBagLayout grid. The same PegaButtonList object is
 * cast to PnlInner to decide which rows appear and how the project/activity field is built, so it
 * must also be a PnlInner. removeAll detaches listeners and children from every component, and
 * clearFields blanks the texts.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlDotacao extends JPanel {

	/**
	 * Source of the button lists and, through casts to PnlInner, of the year and sphere checks
	 * that shape the layout. A null value or an object that is not a PnlInner fails with an
	 * exception during construction, because the constructor already builds the grid.
	 */
	private PegaButtonList pegaButton = null;

	/**
	 * Outer wrapper added to this panel; its only child is pnlCadastro.
	 */
	private JPanel jPanel = null;
	private JPanel pnlCadastro = null;

	/**
	 * The only text field created enabled; every JTextField below is created disabled, so the user
	 * cannot type into those.
	 */
	private JNumberTextField jtxtProjetoAtividade = null;
	private JTextField jtxtTipoAcao = null;
	private JTextField jtxtCategoriaEconomicaDespesa = null;
	private JTextField jtxtGrupoNaturezaDespesa = null;
	private JTextField jtxtModalidadeAplicacao = null;
	private JTextField jtxtElementoDespesa = null;
	private JTextField jtxtDetalheElementoDespesa = null;
	private JTextField jtxtIndicadorUso = null;

	private JTextField jtxtGrupoDestinacaoRecursos = null;
	private JTextField jtxtEspecificacaoDestinacoesRecursos = null;
	private JTextField jtxtDetalhamentoDestinacaoRecursos = null;

	/**
	 * Lookup buttons paired with the disabled text fields. Each is created on first call to its
	 * getter, and the getter passes a list key to pegaButton.
	 */
	private JButtonListSelection jbtnTipoAcao = null;
	private JButtonListSelection jbtnCategoriaEconomicaDespesa = null;
	private JButtonListSelection jbtnGrupoNaturezaDespesa = null;
	private JButtonListSelection jbtnModalidadeAplicacao = null;
	private JButtonListSelection jbtnElementoDespesa = null;
	private JButtonListSelection jbtnDetalheElementoDespesa = null;
	private JButtonListSelection jbtnIndicadorUso = null;
	private JButtonListSelection jbtnGrupoDestinacaoRecursos = null;
	private JButtonListSelection jbtnEspecificacaoDestinacoesRecursos = null;
	private JButtonListSelection jbtnDetalhamentoDestinacaoRecursos = null;

	/**
	 * pegaButton must be assigned before initialize runs, because initialize builds the whole grid
	 * and that path casts pegaButton to PnlInner.
	 */
	public PnlDotacao(PegaButtonList pegaButtonList) {
		this.pegaButton = pegaButtonList;
		initialize();
	}

	/**
	 * The call chain getJPanel, then getPnlCadastro, then each component getter, creates every
	 * component shown on screen during construction.
	 */
	private void initialize() {
		this.add(getJPanel());
	}

	public void postInitialize() {

	}

	/**
	 * Created on first call and reused afterwards, so removeAll and other callers always reach the
	 * same instance.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setBorder(BorderFactory.createEmptyBorder());
			jPanel.add(getPnlCadastro());
		}
		return jPanel;
	}

	/**
	 * This method initializes pnlCadastro
	 * 
	 * @return JPanel
	 */
	public JPanel getPnlCadastro() {
		// Row counter for the grid. It is read and then incremented at each new row, so the rows
		// get gridy 0, 1, 2 and so on in the order the code places them.
		int linha = 0;
		// The grid is built only while pnlCadastro is null. Later calls return the cached panel
		// unchanged, including one emptied by removeAll or replaced through setPnlCadastro.
		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			pnlCadastro.setBorder(BorderFactory.createEmptyBorder());
			
			// Label texts come from MessagesApplication keys rather than literals. The keys are
			// not in the order of the rows; for example, the detail row for the expense element
			// uses key 30.
			JLabel jlblTipoAcao = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.9"));
			JLabel jlblProjetoAtividade = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.10"));
			JLabel jlblCategoriaEconomicaDespesa = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.11"));
			JLabel jlblGrupoNaturezaDespesa = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.12"));
			JLabel jlblModalidadeAplicacao = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.13"));
			JLabel jlblElementoDespesa = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.14"));
			JLabel jlblDetalheElementoDespesa = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.30"));
			JLabel jlblIndicadorUso = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.15"));
			JLabel jlblGrupoDestinacaoRecursos = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.16"));
			JLabel jlblEspecificacaoDestinacoesRecursos = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.17"));
			JLabel jlblDetalhamentoDestinacaoRecurso = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.29"));

			// One constraints object is reused for every cell. GridBagLayout stores a copy when a
			// component is added, which is why gridx, gridwidth, anchor and insets are set again
			// before each add: any value not reset would carry over from the previous cell.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			// Row 0 holds the action type in columns 0 to 2 and the project/activity label and
			// field in columns 4 and 5. Column 3 stays empty, and GridBagLayout gives an empty
			// column no width.
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTipoAcao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtTipoAcao(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// Zero insets on the left, top and bottom keep the lookup button right next to its
			// field. The right inset of 5 separates it from the next column.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnTipoAcao(), gridBagConstraints);

			// No left inset here, so the project/activity label sits close to the action type
			// button.
			gridBagConstraints.gridx = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			pnlCadastro.add(jlblProjetoAtividade, gridBagConstraints);

			gridBagConstraints.gridx = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtProjetoAtividade(), gridBagConstraints);

			// From here on, each row has the same three cells: label in column 0, disabled field
			// in column 1, lookup button in column 2.
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblCategoriaEconomicaDespesa, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtCategoriaEconomicaDespesa(),
					gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnCategoriaEconomicaDespesa(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblGrupoNaturezaDespesa, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro
					.add(getTxtGrupoNaturezaDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnGrupoNaturezaDespesa(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblModalidadeAplicacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtModalidadeAplicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro
					.add(getJbtnModalidadeAplicacao(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblElementoDespesa, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtElementoDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnElementoDespesa(), gridBagConstraints);

			// The row index is used up even when the condition below is false. Nothing is placed
			// in that row, and GridBagLayout gives an empty row no height, so the following rows
			// close up without a gap.
			gridBagConstraints.gridy = linha++;
			// inserindo o campo Detalhamento do Elemento de Despesa apenas a
			// partir de 2008
			if (((PnlInner) pegaButton).isMaiorIgual2008()) {
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblDetalheElementoDespesa, gridBagConstraints);

				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro
						.add(getTxtDetalheElementoDespesa(), gridBagConstraints);

				gridBagConstraints.gridx = 2;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(0, 0, 0, 5);
				pnlCadastro.add(getJbtnDetalheElementoDespesa(),
						gridBagConstraints);
			}

			// The usage indicator row always appears. Its gridy is one more than the expense
			// element row, whether or not the detail row was filled.
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblIndicadorUso, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtIndicadorUso(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnIndicadorUso(), gridBagConstraints);

			// The next two rows, for the resource destination group and specification, are also
			// always present.
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblGrupoDestinacaoRecursos, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtGrupoDestinacaoRecursos(),
					gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnGrupoDestinacaoRecursos(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblEspecificacaoDestinacoesRecursos,
					gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtEspecificacaoDestinacoesRecursos(),
					gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnEspecificacaoDestinacoesRecursos(),
					gridBagConstraints);

			// Campo Detalhamento Destinacao de Recurso: exibe a partir de 2007,
			// exceto para esfera municipal a partir de 2010
			if (((PnlInner) pegaButton).isMaiorIgual2007()
					&& !(((PnlInner) pegaButton).isMaiorIgual2010() && ((PnlInner) pegaButton)
							.isEsferaMunicipal())) {
				// Unlike the expense-element detail row, the row index advances only inside this
				// condition, so this row is the last one whenever it shows. The condition traced:
				// a year before 2007 hides it; 2007 to 2009 shows it in any sphere; 2010 onward
				// shows it unless the sphere is municipal.
				gridBagConstraints.gridy = linha++;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblDetalhamentoDestinacaoRecurso,
						gridBagConstraints);

				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(getTxtDetalhamentoDestinacaoRecurso(),
						gridBagConstraints);

				gridBagConstraints.gridx = 2;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.insets = new Insets(0, 0, 0, 5);
				pnlCadastro.add(getJbtnDetalhamentoDestinacaoRecursos(),
						gridBagConstraints);
			}
		}
		return pnlCadastro;
	}

	/**
	 * This method initializes jtxtProjetoAtividade
	 * 
	 * @return JNumberTextField
	 */
	public JNumberTextField getTxtProjetoAtividade() {
		// The two constructor calls differ only in the second argument: 6 from 2008 on, 4 before.
		// Because the field is cached, the choice is fixed when the field is first built.
		if (jtxtProjetoAtividade == null) {
			if (((PnlInner) pegaButton).isMaiorIgual2008()) {
				jtxtProjetoAtividade = new JNumberTextField(6, 6);
			} else {
				jtxtProjetoAtividade = new JNumberTextField(6, 4);
			}
			jtxtProjetoAtividade.setEnabled(true);
			// Narrower (110 pixels) than the 310-pixel default used by the disabled fields,
			// because this field shares row 0 with the action type cells.
			jtxtProjetoAtividade.setPreferredSize(new Dimension(110, 20));
			jtxtProjetoAtividade.setText("");
			jtxtProjetoAtividade.setHorizontalAlignment(JTextField.LEFT);
		}
		return jtxtProjetoAtividade;
	}

	/**
	 * Returns the raw text, an empty string if nothing was typed. Calling it before construction
	 * ends would create the field itself.
	 */
	public String getProjetoAtividade() {
		return getTxtProjetoAtividade().getText();
	}

	/**
	 * Every disabled field getter follows this pattern: create once, disable, apply the default
	 * size and start with empty text. Later calls return the same instance.
	 */
	public JTextField getTxtTipoAcao() {
		if (this.jtxtTipoAcao == null) {
			this.jtxtTipoAcao = new JTextField();
			this.jtxtTipoAcao.setEnabled(false);
			this.jtxtTipoAcao.setPreferredSize(getDimessionDefault());
			this.jtxtTipoAcao.setText("");
		}
		return jtxtTipoAcao;
	}

	public JTextField getTxtCategoriaEconomicaDespesa() {
		if (this.jtxtCategoriaEconomicaDespesa == null) {
			this.jtxtCategoriaEconomicaDespesa = new JTextField();
			this.jtxtCategoriaEconomicaDespesa.setEnabled(false);
			this.jtxtCategoriaEconomicaDespesa
					.setPreferredSize(getDimessionDefault());
			this.jtxtCategoriaEconomicaDespesa.setText("");
		}
		return jtxtCategoriaEconomicaDespesa;
	}

	public JTextField getTxtGrupoNaturezaDespesa() {
		if (this.jtxtGrupoNaturezaDespesa == null) {
			this.jtxtGrupoNaturezaDespesa = new JTextField();
			this.jtxtGrupoNaturezaDespesa.setEnabled(false);
			this.jtxtGrupoNaturezaDespesa.setPreferredSize(getDimessionDefault());
			this.jtxtGrupoNaturezaDespesa.setText("");
		}
		return jtxtGrupoNaturezaDespesa;
	}

	public JTextField getTxtModalidadeAplicacao() {
		if (this.jtxtModalidadeAplicacao == null) {
			this.jtxtModalidadeAplicacao = new JTextField();
			this.jtxtModalidadeAplicacao.setEnabled(false);
			this.jtxtModalidadeAplicacao.setPreferredSize(getDimessionDefault());
			this.jtxtModalidadeAplicacao.setText("");
		}
		return jtxtModalidadeAplicacao;
	}

	public JTextField getTxtElementoDespesa() {
		if (this.jtxtElementoDespesa == null) {
			this.jtxtElementoDespesa = new JTextField();
			this.jtxtElementoDespesa.setEnabled(false);
			this.jtxtElementoDespesa.setPreferredSize(getDimessionDefault());
			this.jtxtElementoDespesa.setText("");
		}
		return jtxtElementoDespesa;
	}

	/**
	 * This getter may first run from removeAll or clearFields when the row was hidden. It then
	 * creates a field that was never placed on the panel.
	 */
	public JTextField getTxtDetalheElementoDespesa() {
		if (this.jtxtDetalheElementoDespesa == null) {
			this.jtxtDetalheElementoDespesa = new JTextField();
			this.jtxtDetalheElementoDespesa.setEnabled(false);
			this.jtxtDetalheElementoDespesa.setPreferredSize(getDimessionDefault());
			this.jtxtDetalheElementoDespesa.setText("");
		}
		return jtxtDetalheElementoDespesa;
	}

	public JTextField getTxtIndicadorUso() {
		if (this.jtxtIndicadorUso == null) {
			this.jtxtIndicadorUso = new JTextField();
			this.jtxtIndicadorUso.setEnabled(false);
			this.jtxtIndicadorUso.setPreferredSize(getDimessionDefault());
			this.jtxtIndicadorUso.setText("");
		}
		return jtxtIndicadorUso;
	}

	public JTextField getTxtGrupoDestinacaoRecursos() {
		if (this.jtxtGrupoDestinacaoRecursos == null) {
			this.jtxtGrupoDestinacaoRecursos = new JTextField();
			this.jtxtGrupoDestinacaoRecursos.setEnabled(false);
			this.jtxtGrupoDestinacaoRecursos.setPreferredSize(getDimessionDefault());
			this.jtxtGrupoDestinacaoRecursos.setText("");
		}
		return jtxtGrupoDestinacaoRecursos;
	}

	public JTextField getTxtEspecificacaoDestinacoesRecursos() {
		if (this.jtxtEspecificacaoDestinacoesRecursos == null) {
			this.jtxtEspecificacaoDestinacoesRecursos = new JTextField();
			this.jtxtEspecificacaoDestinacoesRecursos.setEnabled(false);
			this.jtxtEspecificacaoDestinacoesRecursos.setPreferredSize(getDimessionDefault());
			this.jtxtEspecificacaoDestinacoesRecursos.setText("");
		}
		return jtxtEspecificacaoDestinacoesRecursos;
	}

	/**
	 * Like the expense-element detail, this field exists on screen only when the year and sphere
	 * check in getPnlCadastro passes. Otherwise the getter creates it on demand.
	 */
	public JTextField getTxtDetalhamentoDestinacaoRecurso() {
		if (this.jtxtDetalhamentoDestinacaoRecursos == null) {
			this.jtxtDetalhamentoDestinacaoRecursos = new JTextField();
			this.jtxtDetalhamentoDestinacaoRecursos.setEnabled(false);
			this.jtxtDetalhamentoDestinacaoRecursos.setPreferredSize(getDimessionDefault());
			this.jtxtDetalhamentoDestinacaoRecursos.setText("");
		}
		return jtxtDetalhamentoDestinacaoRecursos;
	}

	/**
	 * @param pnlCadastro
	 *            the pnlCadastro to set
	 */
	public void setPnlCadastro(JPanel pnlCadastro) {
		// Only replaces the cached reference. jPanel keeps the panel added during construction,
		// and getPnlCadastro will return this one without building a grid unless it is null.
		this.pnlCadastro = pnlCadastro;
	}

	/*
	 * Remove todos os listener da tela/objeto (non-Javadoc)
	 * 
	 * @see java.awt.Container#removeAll()
	 */
	public void removeAll() {
		// The superclass call detaches jPanel from this panel first. The loop of listener and
		// child removal below then works on components that are no longer shown.
		super.removeAll();
		/** REMOVENDO LISTENERS DO OBJETO ATUAL */
		SwingUtils.removeAllListeners(this);
		/** REMOVENDO LISTENERS DOS OBJETOS FILHOS */
		SwingUtils.removeAllListeners(getTxtTipoAcao());
		// Each getter returns the cached component. For rows hidden by year or sphere, it creates
		// the component on the spot, so these calls never receive null.
		SwingUtils.removeAllListeners(getTxtProjetoAtividade());
		SwingUtils.removeAllListeners(getTxtCategoriaEconomicaDespesa());
		SwingUtils.removeAllListeners(getTxtGrupoNaturezaDespesa());
		SwingUtils.removeAllListeners(getTxtModalidadeAplicacao());
		SwingUtils.removeAllListeners(getTxtElementoDespesa());
		SwingUtils.removeAllListeners(getTxtDetalheElementoDespesa());
		SwingUtils.removeAllListeners(getTxtIndicadorUso());
		SwingUtils.removeAllListeners(getTxtGrupoDestinacaoRecursos());
		SwingUtils.removeAllListeners(getTxtEspecificacaoDestinacoesRecursos());
		/** REMOVENDO LISTENERS DOS BOTOES */
		SwingUtils.removeAllListeners(getJbtnTipoAcao());
		SwingUtils.removeAllListeners(getJbtnCategoriaEconomicaDespesa());
		SwingUtils.removeAllListeners(getJbtnGrupoNaturezaDespesa());
		SwingUtils.removeAllListeners(getJbtnModalidadeAplicacao());
		SwingUtils.removeAllListeners(getJbtnElementoDespesa());
		SwingUtils.removeAllListeners(this.getJbtnIndicadorUso());
		SwingUtils.removeAllListeners(this.getJbtnGrupoDestinacaoRecursos());
		SwingUtils.removeAllListeners(this
				.getJbtnEspecificacaoDestinacoesRecursos());
		SwingUtils.removeAllListeners(this.getJbtnDetalhamentoDestinacaoRecursos());
		// The getters return the cached panels here, and they are not rebuilt, because jPanel and
		// pnlCadastro are already set.
		SwingUtils.removeAllListeners(this.getJPanel());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		/** REMOVENDO TODOS OS OBJETOS DA TELA */
		getTxtTipoAcao().removeAll();
		getTxtProjetoAtividade().removeAll();
		getTxtCategoriaEconomicaDespesa().removeAll();
		getTxtGrupoNaturezaDespesa().removeAll();
		getTxtGrupoDestinacaoRecursos().removeAll();
		getTxtModalidadeAplicacao().removeAll();
		getTxtElementoDespesa().removeAll();
		getTxtIndicadorUso().removeAll();
		getTxtEspecificacaoDestinacoesRecursos().removeAll();
		getTxtDetalhamentoDestinacaoRecurso().removeAll();
		getJbtnTipoAcao().removeAll();
		getJbtnCategoriaEconomicaDespesa().removeAll();
		getJbtnGrupoNaturezaDespesa().removeAll();
		getJbtnGrupoDestinacaoRecursos().removeAll();	
		getJbtnModalidadeAplicacao().removeAll();
		getJbtnElementoDespesa().removeAll();
		getJbtnDetalheElementoDespesa().removeAll();
		getJbtnIndicadorUso().removeAll();
		getJbtnEspecificacaoDestinacoesRecursos().removeAll();
		getJbtnDetalhamentoDestinacaoRecursos().removeAll();
		getJPanel().removeAll();
		// After this, pnlCadastro is empty but still cached, so a later getPnlCadastro returns the
		// empty panel instead of laying out the grid again.
		getPnlCadastro().removeAll();
	}

	/**
	 * The list comes from pegaButton for the key LIST_TIPO_ACAO and the array {200, 800}. The same
	 * key is passed again as the third argument. Each button getter below repeats this shape with
	 * its own key and title.
	 */
	public JButtonListSelection getJbtnTipoAcao() {
		if (jbtnTipoAcao == null) {
			jbtnTipoAcao = new JButtonListSelection(pegaButton.getButtonList("LIST_TIPO_ACAO", new int[] { 200, 800 }), "Pesquisa Tipo Ação", "LIST_TIPO_ACAO");
		}
		return jbtnTipoAcao;
	}

	public JButtonListSelection getJbtnCategoriaEconomicaDespesa() {
		if (jbtnCategoriaEconomicaDespesa == null) {
			jbtnCategoriaEconomicaDespesa = new JButtonListSelection(pegaButton.getButtonList("LIST_CATEGORIA_ECONOMICA", new int[] { 200, 800 }), "Pesquisa Categoria Econômica Despesa", "LIST_CATEGORIA_ECONOMICA");
		}
		return jbtnCategoriaEconomicaDespesa;
	}

	public JButtonListSelection getJbtnGrupoNaturezaDespesa() {
		if (jbtnGrupoNaturezaDespesa == null) {
			jbtnGrupoNaturezaDespesa = new JButtonListSelection(pegaButton.getButtonList("LIST_GRUPO_NATUREZA", new int[] { 200, 800 }), "Pesquisa Grupo Natureza Despesa", "LIST_GRUPO_NATUREZA");
		}
		return jbtnGrupoNaturezaDespesa;
	}

	public JButtonListSelection getJbtnModalidadeAplicacao() {
		if (jbtnModalidadeAplicacao == null) {
			jbtnModalidadeAplicacao = new JButtonListSelection(pegaButton.getButtonList("LIST_MODALIDADE", new int[] { 200, 800 }), "Pesquisa Modalidade Aplicação", "LIST_MODALIDADE");
		}
		return jbtnModalidadeAplicacao;
	}

	public JButtonListSelection getJbtnElementoDespesa() {
		if (jbtnElementoDespesa == null) {
			jbtnElementoDespesa = new JButtonListSelection(pegaButton.getButtonList("LIST_ELEMENTO_DESPESA_EMPENHO", new int[] { 200, 800 }), "Pesquisa Elemento Despesa", "LIST_ELEMENTO_DESPESA_EMPENHO");
		}
		return jbtnElementoDespesa;
	}

	/**
	 * Created even when its row is hidden, because removeAll calls this getter.
	 */
	public JButtonListSelection getJbtnDetalheElementoDespesa() {
		if (jbtnDetalheElementoDespesa == null) {
			jbtnDetalheElementoDespesa = new JButtonListSelection(
					pegaButton.getButtonList("LIST_DETALHE_ELEMENTO_DESPESA", new int[] { 200, 800 }),
					"Pesquisa Detalhamento Elemento Despesa", "LIST_DETALHE_ELEMENTO_DESPESA");
		}
		return jbtnDetalheElementoDespesa;
	}

	/**
	 * This method initializes jbtnIndicadorUso
	 * 
	 * @return
	 */
	public JButtonListSelection getJbtnIndicadorUso() {
		if (jbtnIndicadorUso == null) {
			jbtnIndicadorUso = new JButtonListSelection(
					pegaButton.getButtonList("LIST_INDICADOR_USO", new int[] { 200, 800 }),
					"Pesquisa Identificador Uso", "LIST_INDICADOR_USO");
		}
		return jbtnIndicadorUso;
	}

	public JButtonListSelection getJbtnGrupoDestinacaoRecursos() {
		if (jbtnGrupoDestinacaoRecursos == null) {
			jbtnGrupoDestinacaoRecursos = new JButtonListSelection(
					pegaButton.getButtonList("LIST_GRUPO_FONTE_RECURSO", new int[] { 200, 800 }),
					"Pesquisa Grupo Destinação de Recursos", "LIST_GRUPO_FONTE_RECURSO");
		}
		return jbtnGrupoDestinacaoRecursos;
	}

	public JButtonListSelection getJbtnEspecificacaoDestinacoesRecursos() {
		if (jbtnEspecificacaoDestinacoesRecursos == null) {
			jbtnEspecificacaoDestinacoesRecursos = new JButtonListSelection(
					pegaButton.getButtonList("LIST_ESPECIFICACAO_FONTE_RECURSO", new int[] { 200, 800 }),
					"Pesquisa Especificação Destinações de Recursos",
					"LIST_ESPECIFICACAO_FONTE_RECURSO");
		}
		return jbtnEspecificacaoDestinacoesRecursos;
	}

	/**
	 * The title string is passed as written to JButtonListSelection.
	 */
	public JButtonListSelection getJbtnDetalhamentoDestinacaoRecursos() {
		if (jbtnDetalhamentoDestinacaoRecursos == null) {
			jbtnDetalhamentoDestinacaoRecursos = new JButtonListSelection(
					pegaButton.getButtonList("LIST_DETALHAMENTO_DESTINACAO_RECURSO", new int[] { 200, 800 }),
					"Pesquisa Detalhamento Destinação de de Recursos",
					"LIST_DETALHAMENTO_DESTINACAO_RECURSO");
		}
		return jbtnDetalhamentoDestinacaoRecursos;
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	/**
	 * The first eight fields are read directly. They are always created while the grid is built in
	 * the constructor, so they are non-null afterwards. The last three go through their getters
	 * because their rows can be hidden, and the getters create them if they are missing.
	 */
	public void clearFields() {
		jtxtTipoAcao.setText("");
		jtxtProjetoAtividade.setText("");
		jtxtCategoriaEconomicaDespesa.setText("");
		jtxtGrupoDestinacaoRecursos.setText("");
		jtxtGrupoNaturezaDespesa.setText("");
		jtxtModalidadeAplicacao.setText("");
		jtxtElementoDespesa.setText("");
		jtxtIndicadorUso.setText("");
		getTxtEspecificacaoDestinacoesRecursos().setText("");
		getTxtDetalheElementoDespesa().setText("");
		getTxtDetalhamentoDestinacaoRecurso().setText("");
	}

	/**
	 * Returns a new Dimension on each call, so no two fields share one mutable size object.
	 */
	private Dimension getDimessionDefault() {
		return new Dimension(310, 20);
	}

}

/*
 * Swing form panel for entering and editing an empenho: it builds nested GridBag sections, takes
 * lookup values from list buttons, and turns the form back into an Empenho. Picks arrive by
 * command string in recieveObjectFromTable, which stores each object in a field and shows "code -
 * description" in the matching PnlDotacao, PnlCredor or PnlAtosJuridicos widget;
 * deselectObjectFromTable undoes them. getDadEmpenho copies a stored record into the widgets and
 * held fields, and getEmpenho reads both into a new Empenho and validates it. tipoEsfera, read in
 * initialize, decides whether the regularization controls appear; initialize also creates every
 * lazily built widget.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.entidades.ente.Ente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The getButtonList overloads that PegaButtonList requires delegate to the inherited
 * getListRequiredActionListener.
 */
public class PnlCadEmpenhos extends PnlInner implements PegaButtonList {

	private static final long serialVersionUID = -1985794435111213984L;

	/**
	 * Filled only by getDataCompetencia; until that runs it is 0, which getEmpenho would store as
	 * the competence of a new record.
	 */
	public long numcompetencia;

	private JPanel jPanel = null;

	private JPanel pnlCadastro = null;

	private JPanel pnlCadEmpenho = null;

	private JPanel pnlCadDescricao = null;

	private JPanel pnlCadIndicativo = null;

	private JPanel pnlCadEmpenhoReg = null;

	private PnlCredor pnlCredor = null;

	private PnlDotacao pnlDotacao = null;

	private PnlAtosJuridicos pnlAtosJuridicos = null;

	private PnlDateChooser pnlDataEmpenho = null;

	private ButtonGroup btgIndPrestacaoContas = null;

	private JRadioButton jrdbIndPrestacaoContasNao = null;

	private JRadioButton jrdbIndPrestacaoContasSim = null;

	private ButtonGroup btgIndRegularizacaoOrca = null;

	private JRadioButton jrdbIndRegularizacaoOrcaNao = null;

	private JRadioButton jrdbIndRegularizacaoOrcaSim = null;

	private JNumberTextField jtxtUnidadeOrcamentaria = null;

	private JNumberTextField jtxtNumeroEmpenho = null;

	private JNumberTextField jtxtValorEmpenho = null;

	private JTextField jtxtTipoEmpenho = null;

	private JTextField jtxtEmpenhoRegularizado = null;

	private JLengthTextArea jtxaDescricaoHistorico = null;

	/**
	 * Record being edited; the first constructor starts with an empty Empenho and the second takes
	 * the one passed in. getId, carregaDados and getEmpenho in edit mode read it.
	 */
	private Empenho empenho = null;

	/**
	 * The objects from here to convenio hold the current list picks: recieveObjectFromTable sets
	 * them, deselectObjectFromTable and clearFields null them, and getEmpenho copies them into its
	 * result.
	 */
	private TipoEmpenho tipoEmpenho = null;

	private ModalidadeAplicacao modalidadeAplicacao = null;

	private TipoAcao tipoAcao = null;

	private ElementoDespesa elementoDespesa = null;

	private DetalhamentoElementoDespesa detalhamentoElementoDespesa;

	private IndicadorUso indicadorUso = null;

	private CategoriaEconomicaDespesa categoriaEconomicaDespesa = null;

	private GrupoFontesRecursos grupoFontesRecursos = null;

	private GrupoNaturezaDespesa grupoNaturezaDespesa = null;

	private EspecificacaoFonteRecurso especificacaoFonteRecurso = null;

	private DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso = null;

	private ProcessoLicitatorio processoLicitatorio = null;

	private Contrato contrato = null;

	private Convenio convenio = null;

	/**
	 * Empenho picked from the LIST_EMPENHO list as the regularized one; only its number is shown
	 * in jtxtEmpenhoRegularizado.
	 */
	private Empenho listaEmpenho = null;

	private JButtonListSelection jbtnTipoEmpenho = null;

	private JButtonListSelection jbtnEmpenhoRegularizado = null;

	/**
	 * Created by getJScrollPanel around getJPanel; initialize adds it to this panel.
	 */
	private JScrollPane scrollPanel = null;
	private JScrollPaneTab jscpDescricaoHistorico;

	/**
	 * Built at field initialization, unlike the lazily built widgets, so the constructors,
	 * clearFields and the radio listeners can toggle it directly.
	 */
	private JLabel jlblEmpenhoRegularizado = new JLabel(MessagesApplication
			.getString("PnlCadEmpenhos.28"));

	private JLabel jlblIndRegularizacaoOrcamentaria = new JLabel(
			MessagesApplication.getString("PnlCadEmpenhos.22"));

	/**
	 * Edit-mode flag: when true getEmpenho keeps the stored id and competence, and carregaDados
	 * reloads the record instead of clearing.
	 */
	private boolean isAlteracao;

	/**
	 * Passed to GenericPnlInit in getPnlInnerInit; the edit constructor sets it together with
	 * isAlteracao.
	 */
	private boolean isAlterar = false;

	/**
	 * Read from the logged ente in initialize and left at 0 when that lookup throws. Only the
	 * value 1 shows the regularization radios and lets the regularized-empenho fields appear.
	 */
	private long tipoEsfera = 0;

	public PnlCadEmpenhos(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// The empty record is set before initialize so getId and getEmpenho have an object to read
		// in create mode.
		empenho = new Empenho();

		// initialize builds every widget and sets tipoEsfera, so the visibility checks below must
		// come after it; the radio fields are null before it runs.
		initialize();

		if (tipoEsfera == 1) {
			jlblIndRegularizacaoOrcamentaria.setVisible(true);
			jrdbIndRegularizacaoOrcaNao.setVisible(true);
			jrdbIndRegularizacaoOrcaSim.setVisible(true);
		} else {
			jlblIndRegularizacaoOrcamentaria.setVisible(false);
			jrdbIndRegularizacaoOrcaNao.setVisible(false);
			jrdbIndRegularizacaoOrcaSim.setVisible(false);
		}

		// A new record starts with the regularized-empenho fields hidden; clicking the
		// regularization "sim" radio shows them.
		jlblEmpenhoRegularizado.setVisible(false);
		jtxtEmpenhoRegularizado.setVisible(false);
		jbtnEmpenhoRegularizado.setVisible(false);
	}

	public PnlCadEmpenhos(FrmGeneric frmGeneric, Empenho empenho) {
		super(frmGeneric);
		// initialize must run before getDadEmpenho, which writes straight into fields such as
		// jtxtNumeroEmpenho that stay null until the layout getters create them.
		initialize();
		this.empenho = empenho;
		setAlteracao(true);
		setAlterar(true);
		// Fills the form and selects the regularization radio that the checks below read.
		getDadEmpenho(empenho);

		if (tipoEsfera == 1) {
			jlblIndRegularizacaoOrcamentaria.setVisible(true);
			jrdbIndRegularizacaoOrcaNao.setVisible(true);
			jrdbIndRegularizacaoOrcaSim.setVisible(true);
		} else {
			jlblIndRegularizacaoOrcamentaria.setVisible(false);
			jrdbIndRegularizacaoOrcaNao.setVisible(false);
			jrdbIndRegularizacaoOrcaSim.setVisible(false);
		}

		// The regularized-empenho fields appear only when the loaded record has the regularization
		// indicative set and tipoEsfera is 1.
		if (jrdbIndRegularizacaoOrcaSim.isSelected() && tipoEsfera == 1) {
			jlblEmpenhoRegularizado.setVisible(true);
			jtxtEmpenhoRegularizado.setVisible(true);
			jbtnEmpenhoRegularizado.setVisible(true);
		} else {
			jlblEmpenhoRegularizado.setVisible(false);
			jtxtEmpenhoRegularizado.setVisible(false);
			jbtnEmpenhoRegularizado.setVisible(false);
		}

		// In edit mode the number, date and budget unit fields are locked, so only the other data
		// can change.
		jtxtNumeroEmpenho.setEnabled(false);
		pnlDataEmpenho.setEnabled(false);
		getTxtUnidadeOrcamentaria().setEnabled(false);

	}

	private void initialize() {
		try {
			Ente ente = null;
			ente = getEnteAtual();
			// If getEnteAtual throws SfingeValidateException the empty catch leaves tipoEsfera at
			// 0, which hides the regularization controls.
			tipoEsfera = ente.getTipoEsfera().getTipoEsfera();
		} catch (SfingeValidateException e) {
		}

		// Adding the scroll pane runs the lazy chain getJScrollPanel, getJPanel, getPnlCadastro
		// and the section getters, which creates all widgets and child panels.
		this.add(getJScrollPanel(), null);

	}

	public void postInitialize() {

	}

	public GenericPnlInit getPnlInnerInit() {
		// Builds the panel descriptor from fixed boolean flags, the listed action names and the
		// current isAlterar value.
		return new GenericPnlInit(true, true, true, false, true, true,

		"INCLUIR_EMPENHO", "ALTERAR_EMPENHO", "EXCLUIR_EMPENHO", "", "CANCELA",
				"NOVO", isAlterar);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Resets the form to a blank new-record state: texts, radios, the three child panels, every
	 * held pick and the regularization visibility.
	 */
	public void clearFields() {
		jtxtNumeroEmpenho.setText(""); // Numero Empenho
		jtxtValorEmpenho.setText(""); // Valor Empenho
		jtxtTipoEmpenho.setText(""); // Tipo Empenho
		((JTextField) pnlDataEmpenho.getComponent(0)).setText(""); // Data do
		// Empenho
		jtxaDescricaoHistorico.setText(""); // Descrição Histórico
		jrdbIndRegularizacaoOrcaNao.setSelected(false);
		jrdbIndRegularizacaoOrcaSim.setSelected(false);
		jtxtEmpenhoRegularizado.setText("");
		jtxtUnidadeOrcamentaria.setText("");
		// The radios leave their group before being deselected and rejoin it afterwards; a
		// ButtonGroup tracks its selected button, and this order leaves neither radio selected.
		btgIndPrestacaoContas.remove(jrdbIndPrestacaoContasNao);
		btgIndPrestacaoContas.remove(jrdbIndPrestacaoContasSim);
		jrdbIndPrestacaoContasNao.setSelected(false);
		jrdbIndPrestacaoContasSim.setSelected(false);
		btgIndPrestacaoContas.add(jrdbIndPrestacaoContasNao);
		btgIndPrestacaoContas.add(jrdbIndPrestacaoContasSim);

		// Each child panel clears its own widgets, including the person type held by PnlCredor.
		pnlCredor.clearFields();

		pnlDotacao.clearFields();

		pnlAtosJuridicos.clearFields();

		// Nulling the held objects keeps getEmpenho after a clear from sending any of the previous
		// picks.
		tipoEmpenho = null;
		modalidadeAplicacao = null;
		tipoAcao = null;
		elementoDespesa = null;
		detalhamentoElementoDespesa = null;
		indicadorUso = null;
		categoriaEconomicaDespesa = null;
		grupoFontesRecursos = null;
		grupoNaturezaDespesa = null;
		especificacaoFonteRecurso = null;
		detalhamentoDestinacaoRecurso = null;
		processoLicitatorio = null;
		contrato = null;
		convenio = null;
		listaEmpenho = null;

		// The same remove, deselect and re-add order is used for the regularization pair, and only
		// when that pair is shown.
		if (tipoEsfera == 1) {
			getJlblIndRegularizacaoOrcamentaria().setVisible(true);
			getJrdbIndRegularizacaoOrcaNao().setVisible(true);
			getJrdbIndRegularizacaoOrcaSim().setVisible(true);
			btgIndRegularizacaoOrca.remove(jrdbIndRegularizacaoOrcaNao);
			btgIndRegularizacaoOrca.remove(jrdbIndRegularizacaoOrcaSim);
			getJrdbIndRegularizacaoOrcaNao().setSelected(false);
			getJrdbIndRegularizacaoOrcaSim().setSelected(false);
			btgIndRegularizacaoOrca.add(jrdbIndRegularizacaoOrcaSim);
			btgIndRegularizacaoOrca.add(jrdbIndRegularizacaoOrcaNao);
		} else {
			getJlblIndRegularizacaoOrcamentaria().setVisible(false);
			getJrdbIndRegularizacaoOrcaNao().setVisible(false);
			getJrdbIndRegularizacaoOrcaSim().setVisible(false);
		}

		// The regularized-empenho fields stay hidden until the regularization "sim" radio is
		// clicked.
		getTxtEmpenhoRegularizado().setVisible(false);
		getJbtnEmpenhoRegularizado().setVisible(false);
		getJlblEmpenhoRegularizado().setVisible(false);

	}

	/**
	 * Takes an object picked in a list window; command names the list. A matching branch casts the
	 * object to that list's type, stores it, writes its text into the display field, puts the
	 * caret at 0 with select(0, 0) so the start of a long text stays in view, and moves focus to
	 * the next control in entry order. Branches are separate ifs, so an unknown command changes
	 * nothing.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {

		if (command.equals("LIST_TIPO_EMPENHO")) {
			tipoEmpenho = (TipoEmpenho) listTableObject;
			// The tipo empenho field shows only the description, without a code.
			getTxtTipoEmpenho().setText(
					((TipoEmpenho) listTableObject).getDescricaoTipoEmpenho());
			getTxtTipoEmpenho().select(0, 0);
			getJrdbIndPrestacaoContasSim().requestFocus();
		}

		if (command.equals("LIST_TIPO_PESSOA_EMPENHO")) {
			// The person type is kept by PnlCredor rather than here; getEmpenho reads it back
			// through getPnlCredor().getTipoPessoa().
			pnlCredor.setTipoPessoa((TipoPessoa) listTableObject);
		}

		if (command.equals("LIST_MODALIDADE")) {
			modalidadeAplicacao = (ModalidadeAplicacao) listTableObject;
			// Display text is the code, " - " and the description; for code 90 and description X
			// the field reads "90 - X".
			pnlDotacao
					.getTxtModalidadeAplicacao()
					.setText(
							new StringBuffer(String
									.valueOf(((ModalidadeAplicacao) listTableObject)
											.getCodigoModalidadeAplicacao()))
									.append(" - ")
									.append(
											((ModalidadeAplicacao) listTableObject)
													.getDescricaoModalidadeAplicacao())
									.toString());
			pnlDotacao.getTxtModalidadeAplicacao().select(0, 0);
			pnlDotacao.getJbtnTipoAcao().getComponent(0).requestFocus();
		}

		if (command.equals("LIST_TIPO_ACAO")) {
			tipoAcao = (TipoAcao) listTableObject;
			pnlDotacao
					.getTxtTipoAcao()
					.setText(
							new StringBuffer(
									String.valueOf(((TipoAcao) listTableObject)
											.getTipoAcao()))
									.append(" - ")
									.append(
											((TipoAcao) listTableObject)
													.getDescricaoTipoAcao())
									.toString());
			pnlDotacao.getTxtTipoAcao().select(0, 0);
			pnlDotacao.getJbtnElementoDespesa().getComponent(0).requestFocus();
		}

		if (command.equals("LIST_ELEMENTO_DESPESA_EMPENHO")) {
			elementoDespesa = (ElementoDespesa) listTableObject;
			pnlDotacao
					.getTxtElementoDespesa()
					.setText(
							new StringBuffer(
									String
											.valueOf(((ElementoDespesa) listTableObject)
													.getCodigoElementoFormatado()))
									.append(" - ")
									.append(
											((ElementoDespesa) listTableObject)
													.getDescricaoElementoDespesa())
									.toString());
			pnlDotacao.getTxtElementoDespesa().select(0, 0);
			pnlDotacao.getTxtProjetoAtividade().requestFocus();

			// A new element makes any detail picked for the previous one meaningless, so the
			// detail text and object are cleared.
			pnlDotacao.getTxtDetalheElementoDespesa().setText("");
			detalhamentoElementoDespesa = null;
			// The element id is stored as the panel parameter "elementoDespesa"; getDadEmpenho
			// stores the same parameter when it loads a detail.
			super.addParameter("elementoDespesa", elementoDespesa.getId());
		}

		if (command.equals("LIST_DETALHE_ELEMENTO_DESPESA")) {
			detalhamentoElementoDespesa = (DetalhamentoElementoDespesa) listTableObject;
			pnlDotacao
					.getTxtDetalheElementoDespesa()
					.setText(
							new StringBuffer(
									String
											.valueOf(((DetalhamentoElementoDespesa) listTableObject)
													.getCodigo())).append(" - ")
									.append(
											((DetalhamentoElementoDespesa) listTableObject)
													.getDescricao()).toString());
			pnlDotacao.getTxtDetalheElementoDespesa().select(0, 0);
			pnlDotacao.getTxtIndicadorUso().requestFocus();

		}

		if (command.equals("LIST_INDICADOR_USO")) {
			indicadorUso = (IndicadorUso) listTableObject;
			pnlDotacao
					.getTxtIndicadorUso()
					.setText(
							new StringBuffer(String
									.valueOf(((IndicadorUso) listTableObject)
											.getCodigoIndicadorUsoFormatado()))
									.append(" - ")
									.append(
											((IndicadorUso) listTableObject)
													.getDescricaoIndicadorUso())
									.toString());
			pnlDotacao.getTxtIndicadorUso().select(0, 0);
			pnlDotacao.getJbtnCategoriaEconomicaDespesa().getComponent(0)
					.requestFocus();
		}

		if (command.equals("LIST_CATEGORIA_ECONOMICA")) {
			categoriaEconomicaDespesa = (CategoriaEconomicaDespesa) listTableObject;
			pnlDotacao
					.getTxtCategoriaEconomicaDespesa()
					.setText(
							new StringBuffer(
									String
											.valueOf(((CategoriaEconomicaDespesa) listTableObject)
													.getCodigoCategoriaEconomica()))
									.append(" - ")
									.append(
											((CategoriaEconomicaDespesa) listTableObject)
													.getDescricaoCategoriaEconomica())
									.toString());
			pnlDotacao.getTxtCategoriaEconomicaDespesa().select(0, 0);
			pnlDotacao.getJbtnGrupoDestinacaoRecursos().getComponent(0)
					.requestFocus();

			/* categoria 9: grupo, modalidade e elemento preenchidos automaticamente */
			try {
				// Each of the three lookups below is an addParameter followed by executeAction,
				// and each takes the first entry of the returned list.
				if (((CategoriaEconomicaDespesa) listTableObject).getCodigo() == 9) {

					super.addParameter("idGrupoNaturezaDespesa", 9);
					// The result is cast to ListTableRetornoOK, and get(0) expects the list to
					// hold at least one entry.
					ListTableRetornoOK listaGrupoNatureza = (ListTableRetornoOK) super
							.executeAction("GET_GRUPO_NATUREZA");

					GrupoNaturezaDespesa gnd = (GrupoNaturezaDespesa)
					 listaGrupoNatureza.getListResults().get(0);

					pnlDotacao.getTxtGrupoNaturezaDespesa().setText(
							new StringBuffer(String.valueOf(gnd
									.getCodigoGrupoNatureza())).append(" - ")
									.append(gnd.getDescricaoGrupoNatureza())
									.toString());
					pnlDotacao.getTxtGrupoNaturezaDespesa().select(0, 0);
					grupoNaturezaDespesa = gnd;

					super.addParameter("idModalidadeAplicacao", 99);
					ListTableRetornoOK listaModalidade = (ListTableRetornoOK) super
							.executeAction("GET_MODALIDADE_APLICACAO");

					ModalidadeAplicacao ma = (ModalidadeAplicacao) listaModalidade
							.getListResults().get(0);

					pnlDotacao.getTxtModalidadeAplicacao()
							.setText(
									new StringBuffer(String.valueOf(ma
											.getCodigoModalidadeAplicacao()))
											.append(" - ").append(
													ma
															.getDescricaoModalidadeAplicacao())
											.toString());
					pnlDotacao.getTxtModalidadeAplicacao().select(0, 0);
					modalidadeAplicacao = ma;

					super.addParameter("idElementoDespesa", 99);
					ListTableRetornoOK listaElemento = (ListTableRetornoOK) super
							.executeAction("GET_ELEMENTO_DESPESA");

					ElementoDespesa ed = (ElementoDespesa) listaElemento
							.getListResults().get(0);

					pnlDotacao
							.getTxtElementoDespesa()
							.setText(
									new StringBuffer(String.valueOf(ed
											.getCodigoElementoFormatado()))
											.append(" - ").append(
													ed
															.getDescricaoElementoDespesa())
											.toString());
					pnlDotacao.getTxtElementoDespesa().select(0, 0);
					elementoDespesa = ed;

					// The three list buttons are disabled so the filled values cannot be replaced;
					// deselecting the category or picking another code enables them again.
					pnlDotacao.getJbtnGrupoNaturezaDespesa().setEnabled(false);
					pnlDotacao.getJbtnModalidadeAplicacao().setEnabled(false);
					pnlDotacao.getJbtnElementoDespesa().setEnabled(false);

				} else {
					// For any other code the buttons are enabled and group and modalidade are
					// cleared; the element and its text are left as they were.
					pnlDotacao.getJbtnGrupoNaturezaDespesa().setEnabled(true);
					pnlDotacao.getJbtnModalidadeAplicacao().setEnabled(true);
					pnlDotacao.getJbtnElementoDespesa().setEnabled(true);
					pnlDotacao.getTxtGrupoNaturezaDespesa().setText("");
					grupoNaturezaDespesa = null;
					pnlDotacao.getTxtModalidadeAplicacao().setText("");
					modalidadeAplicacao = null;

				}
			} catch (SfingeScreenException e) {
				// A SfingeScreenException from any lookup is printed and ends the chain; values
				// filled before it stay in place.
				e.printStackTrace();
			}

		}

		if (command.equals("LIST_GRUPO_FONTE_RECURSO")) {
			grupoFontesRecursos = (GrupoFontesRecursos) listTableObject;
			pnlDotacao
					.getTxtGrupoDestinacaoRecursos()
					.setText(
							new StringBuffer(
									String
											.valueOf(((GrupoFontesRecursos) listTableObject)
													.getCodigoGrupoFontesRecursosFormatado()))
									.append(" - ")
									.append(
											((GrupoFontesRecursos) listTableObject)
													.getDescricaoGrupoFontesRecursos())
									.toString());
			pnlDotacao.getTxtGrupoDestinacaoRecursos().select(0, 0);
			pnlDotacao.getJbtnGrupoNaturezaDespesa().getComponent(0)
					.requestFocus();

		}

		if (command.equals("LIST_GRUPO_NATUREZA")) {
			grupoNaturezaDespesa = (GrupoNaturezaDespesa) listTableObject;
			pnlDotacao
					.getTxtGrupoNaturezaDespesa()
					.setText(
							new StringBuffer(
									String
											.valueOf(((GrupoNaturezaDespesa) listTableObject)
													.getCodigoGrupoNatureza()))
									.append(" - ")
									.append(
											((GrupoNaturezaDespesa) listTableObject)
													.getDescricaoGrupoNatureza())
									.toString());
			pnlDotacao.getTxtGrupoNaturezaDespesa().select(0, 0);
			pnlDotacao.getJbtnEspecificacaoDestinacoesRecursos()
					.getComponent(0).requestFocus();

		}

		if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")) {
			especificacaoFonteRecurso = (EspecificacaoFonteRecurso) listTableObject;
			pnlDotacao
					.getTxtEspecificacaoDestinacoesRecursos()
					.setText(
							new StringBuffer(
									String
											.valueOf(((EspecificacaoFonteRecurso) listTableObject)
													.getCodigoEspecificacaoFonteRecursoFormatado()))
									.append(" - ")
									.append(
											((EspecificacaoFonteRecurso) listTableObject)
													.getDescricaoEspecificacaoFonteRecurso())
									.toString());
			pnlDotacao.getTxtEspecificacaoDestinacoesRecursos().select(0, 0);
			pnlDotacao.getJbtnDetalhamentoDestinacaoRecursos().getComponent(0)
					.requestFocus();

		}

		if (command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")) {
			detalhamentoDestinacaoRecurso = (DetalhamentoDestinacaoRecurso) listTableObject;
			pnlDotacao
					.getTxtDetalhamentoDestinacaoRecurso()
					.setText(
							new StringBuffer(
									String
											.valueOf(((DetalhamentoDestinacaoRecurso) listTableObject)
													.getCodigoDetalhamentoDestinacaoRecursoFormatado()))
									.append(" - ")
									.append(
											((DetalhamentoDestinacaoRecurso) listTableObject)
													.getDescricaoDetalhamentoDestinacaoRecurso())
									.toString());
			pnlDotacao.getTxtDetalhamentoDestinacaoRecurso().select(0, 0);
			getJtxaDescricaoHistorico().requestFocus();

		}

		if (command.equals("LIST_PROCESSO_LICITATORIO_EMPENHO")) {

			processoLicitatorio = (ProcessoLicitatorio) listTableObject;
			pnlAtosJuridicos.getTxtProcessoLicitatorio().setText(
					((ProcessoLicitatorio) listTableObject)
							.getNumeroProcessoLicitatorio());
			pnlAtosJuridicos.getTxtProcessoLicitatorio().select(0, 0);
			// The picked process id is stored as the parameter "idProcessoLicitatorio";
			// deselecting resets it to 0.
			super.addParameter("idProcessoLicitatorio", processoLicitatorio.getId());

			if (isMaiorIgual2011()) {
				// Id -1 is the entry getDadEmpenho also builds for records carrying a unit and
				// notice of another UG; it reveals those two fields, any other id hides and blanks
				// them. The check runs only while isMaiorIgual2011 holds.
				if (processoLicitatorio.getId() == -1) {
					showUnidadeOrcamentariaENumeroEdital();
				} else {
					hideUnidadeOrcamentariaENumeroEdital();
				}
			}

		}

		if (command.equals("PRI_LIST_CONVENIO_EMPENHO")) {
			convenio = (Convenio) listTableObject;
			pnlAtosJuridicos.getTxtConvenio().setText(
					((Convenio) listTableObject).getNumeroConvenio());
			pnlAtosJuridicos.getTxtConvenio().select(0, 0);
			// After the convênio pick, focus moves to the regularization "sim" radio.
			getJrdbIndRegularizacaoOrcaSim().requestFocus();

		}

		if (command.equals("LIST_CONTRATO_EMPENHO")) {
			contrato = (Contrato) listTableObject;
			pnlAtosJuridicos.getTxtContrato().setText(
					((Contrato) listTableObject).getNumeroContrato());
			pnlAtosJuridicos.getTxtContrato().select(0, 0);
			pnlAtosJuridicos.getJbtnConvenio().getComponent(0).requestFocus();

		}

		if (command.equals("LIST_EMPENHO")) {
			// The picked empenho object goes to listaEmpenho for getEmpenho; only its number is
			// written into the text field.
			listaEmpenho = (Empenho) listTableObject;
			getTxtEmpenhoRegularizado().setText(
					String.valueOf(listaEmpenho.getNumeroEmpenho()));
			getTxtEmpenhoRegularizado().select(0, 0);
		}

	}

	/**
	 * Reveals the other-UG budget unit and notice fields and focuses the unit field; any text they
	 * hold is kept.
	 */
	private void showUnidadeOrcamentariaENumeroEdital() {
		pnlAtosJuridicos.getLblUnidadeOrcamentariaOutraUG().setVisible(true);
		pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setVisible(true);
		pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().requestFocus();
		pnlAtosJuridicos.getLblNumeroEditalOutraUG().setVisible(true);
		pnlAtosJuridicos.getTxtNumeroEditalOutraUG().setVisible(true);
	}

	/**
	 * Reverse of recieveObjectFromTable for the same command names: each branch nulls the held
	 * object and blanks its display text.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_EMPENHO")) {
			tipoEmpenho = null;
			getTxtTipoEmpenho().setText("");
		}
		if (command.equals("LIST_TIPO_PESSOA_EMPENHO")) {
			pnlCredor.setTipoPessoa(null);
		}

		if (command.equals("LIST_MODALIDADE")) {
			modalidadeAplicacao = null;
			pnlDotacao.getTxtModalidadeAplicacao().setText("");
		}

		if (command.equals("LIST_TIPO_ACAO")) {
			tipoAcao = null;
			pnlDotacao.getTxtTipoAcao().setText("");
		}

		// Clearing the element also clears its detail, as the pick branch does.
		if (command.equals("LIST_ELEMENTO_DESPESA_EMPENHO")) {
			elementoDespesa = null;
			pnlDotacao.getTxtElementoDespesa().setText("");
			detalhamentoElementoDespesa = null;
			pnlDotacao.getTxtDetalheElementoDespesa().setText("");
		}

		if (command.equals("LIST_DETALHE_ELEMENTO_DESPESA")) {
			detalhamentoElementoDespesa = null;
			pnlDotacao.getTxtDetalheElementoDespesa().setText("");
		}

		if (command.equals("LIST_INDICADOR_USO")) {
			indicadorUso = null;
			pnlDotacao.getTxtIndicadorUso().setText("");
		}

		if (command.equals("LIST_CATEGORIA_ECONOMICA")) {
			// When the cleared category had code 9, the three filled values and their buttons are
			// reset too; this reads the object before it is nulled below, so that order must stay.
			if (categoriaEconomicaDespesa.getCodigo() == 9) {
				pnlDotacao.getJbtnGrupoNaturezaDespesa().setEnabled(true);
				pnlDotacao.getJbtnModalidadeAplicacao().setEnabled(true);
				pnlDotacao.getJbtnElementoDespesa().setEnabled(true);
				pnlDotacao.getTxtGrupoNaturezaDespesa().setText("");
				grupoNaturezaDespesa = null;
				pnlDotacao.getTxtModalidadeAplicacao().setText("");
				modalidadeAplicacao = null;
				pnlDotacao.getTxtElementoDespesa().setText("");
				elementoDespesa = null;
			}

			categoriaEconomicaDespesa = null;
			pnlDotacao.getTxtCategoriaEconomicaDespesa().setText("");
		}

		if (command.equals("LIST_GRUPO_FONTE_RECURSO")) {
			grupoFontesRecursos = null;
			pnlDotacao.getTxtGrupoDestinacaoRecursos().setText("");
		}

		if (command.equals("LIST_GRUPO_NATUREZA")) {
			grupoNaturezaDespesa = null;
			pnlDotacao.getTxtGrupoNaturezaDespesa().setText("");
		}

		if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")) {
			especificacaoFonteRecurso = null;
			pnlDotacao.getTxtEspecificacaoDestinacoesRecursos().setText("");
		}

		if (command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")) {
			detalhamentoDestinacaoRecurso = null;
			pnlDotacao.getTxtDetalhamentoDestinacaoRecurso().setText("");
		}

		if (command.equals("LIST_PROCESSO_LICITATORIO_EMPENHO")) {
			processoLicitatorio = null;
			pnlAtosJuridicos.getTxtProcessoLicitatorio().setText("");

			// 0 replaces the process id parameter set when the process was picked.
			super.addParameter("idProcessoLicitatorio", 0);

			if (isMaiorIgual2011()) {
				hideUnidadeOrcamentariaENumeroEdital();
			}
		}

		if (command.equals("PRI_LIST_CONVENIO_EMPENHO")) {
			convenio = null;
			pnlAtosJuridicos.getTxtConvenio().setText("");
		}

		if (command.equals("LIST_CONTRATO_EMPENHO")) {
			contrato = null;
			pnlAtosJuridicos.getTxtContrato().setText("");
		}

		if (command.equals("LIST_EMPENHO")) {
			listaEmpenho = null;
			getTxtEmpenhoRegularizado().setText("");
		}

	}

	/**
	 * Hides the other-UG fields and blanks their texts, so a later pick of id -1 starts with them
	 * empty.
	 */
	private void hideUnidadeOrcamentariaENumeroEdital() {
		pnlAtosJuridicos.getLblUnidadeOrcamentariaOutraUG().setVisible(false);
		pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setVisible(false);
		pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setText("");
		pnlAtosJuridicos.getLblNumeroEditalOutraUG().setVisible(false);
		pnlAtosJuridicos.getTxtNumeroEditalOutraUG().setVisible(false);
		pnlAtosJuridicos.getTxtNumeroEditalOutraUG().setText("");
	}

	/**
	 * Outer panel holding pnlCadastro; getJScrollPanel wraps it in the scroll pane.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());

			jPanel.add(getPnlCadastro());
		}
		return jPanel;
	}

	/**
	 * Stacks the sections in one column: header, dotação, credor, legal acts and description, then
	 * the regularization indicative and regularized empenho side by side in row 5. Reusing one
	 * GridBagConstraints works because GridBagLayout keeps its own copy at each add.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 10, 0, 0);
			pnlCadastro.add(getPnlCadEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadastro.add(getPnlDotacao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadastro.add(getPnlCredor(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadastro.add(getPnlAtosJuridicos(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0, 10, 0, 0);
			pnlCadastro.add(getPnlCadDescricao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 10, 0, 0);
			pnlCadastro.add(getPnlCadIndicativo(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadastro.add(getPnlCadEmpenhoReg(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	/**
	 * Header section of three grid rows; linha is incremented to move to the next row, so rows can
	 * be added or moved by changing where it grows.
	 */
	private JPanel getPnlCadEmpenho() {
		int linha=0;
		if (pnlCadEmpenho == null) {
			pnlCadEmpenho = new JPanel();
			pnlCadEmpenho.setLayout(new GridBagLayout());

			JPanel pnlIndPrestacaoContas = new JPanel();
			pnlIndPrestacaoContas.setLayout(new GridBagLayout());

			JLabel jlblUnidadeOrcamentaria = new JLabel(MessagesApplication
					.getString("PnlCadEmpenhos.8"));
			JLabel jlblNumeroEmpenho = new JLabel(MessagesApplication
					.getString("PnlCadEmpenhos.0"));
			JLabel jlblDataEmpenho = new JLabel(MessagesApplication
					.getString("PnlCadEmpenhos.1"));
			JLabel jlblValorEmpenho = new JLabel(MessagesApplication
					.getString("PnlCadEmpenhos.2"));
			JLabel jlblTipoEmpenho = new JLabel(MessagesApplication
					.getString("PnlCadEmpenhos.3"));
			JLabel jlblIndicativoPrestacaoContas = new JLabel(
					MessagesApplication.getString("PnlCadEmpenhos.4"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 45);
			pnlCadEmpenho.add(jlblUnidadeOrcamentaria, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 0);
			pnlCadEmpenho.add(getTxtUnidadeOrcamentaria(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			pnlCadEmpenho.add(jlblNumeroEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			pnlCadEmpenho.add(getTxtNumeroEmpenho(), gridBagConstraints);

			linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlCadEmpenho.add(jlblDataEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 0, 0);
			pnlCadEmpenho.add(getPnlDataEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			pnlCadEmpenho.add(jlblTipoEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			pnlCadEmpenho.add(getTxtTipoEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 4;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadEmpenho.add(getJbtnTipoEmpenho(), gridBagConstraints);

			linha++;

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlCadEmpenho.add(jlblIndicativoPrestacaoContas,
					gridBagConstraints);

			// These constraints go to the nested radio panel, whose grid starts again at 0, 0.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlIndPrestacaoContas.add(getJrdbIndPrestacaoContasSim(),
					gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlIndPrestacaoContas.add(getJrdbIndPrestacaoContasNao(),
					gridBagConstraints);

			// Puts both radios in one group so choosing one deselects the other; the call only
			// builds the group.
			getBtgIndPrestacaoContas();

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 0, 0);
			pnlCadEmpenho.add(pnlIndPrestacaoContas, gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			pnlCadEmpenho.add(jlblValorEmpenho, gridBagConstraints);

			// The value field spans two columns, taking the place left by the tipo empenho button
			// column in the row above.
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 0, 5);
			pnlCadEmpenho.add(getTxtValorEmpenho(), gridBagConstraints);
		}
		return pnlCadEmpenho;
	}

	public PnlCredor getPnlCredor() {
		if (pnlCredor == null) {
			pnlCredor = new PnlCredor(this);
		}
		return pnlCredor;
	}

	public PnlDotacao getPnlDotacao() {
		if (pnlDotacao == null) {
			pnlDotacao = new PnlDotacao(this);
			pnlDotacao.setBorder(BorderFactory.createEmptyBorder());
		}
		return pnlDotacao;
	}

	private JPanel getPnlCadDescricao() {
		if (pnlCadDescricao == null) {
			pnlCadDescricao = new JPanel();
			pnlCadDescricao.setLayout(new GridBagLayout());

			JLabel jlblDescricaoHistorico = new JLabel(MessagesApplication
					.getString("PnlCadEmpenhos.18"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 5, 31);
			pnlCadDescricao.add(jlblDescricaoHistorico, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadDescricao.add(getJscpDescricaoHistorico(),
					gridBagConstraints);
		}
		return pnlCadDescricao;
	}

	private Component getJscpDescricaoHistorico() {
		if (jscpDescricaoHistorico == null) {
			jscpDescricaoHistorico = new JScrollPaneTab(
					getJtxaDescricaoHistorico(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpDescricaoHistorico;
	}

	public PnlAtosJuridicos getPnlAtosJuridicos() {
		if (pnlAtosJuridicos == null) {
			// The legal acts panel receives the released competence number as it stands when this
			// getter first runs.
			pnlAtosJuridicos = new PnlAtosJuridicos(this, super
					.getCompetenciaLiberada().getNumeroCompetencia());
		}
		return pnlAtosJuridicos;
	}

	/**
	 * Regularization section: label at 0, 0 and a nested panel with the "sim" and "não" radios at
	 * 1, 0.
	 */
	private JPanel getPnlCadIndicativo() {
		if (pnlCadIndicativo == null) {
			pnlCadIndicativo = new JPanel();
			pnlCadIndicativo.setLayout(new GridBagLayout());

			JPanel pnlIndRegularizacaoOrca = new JPanel();
			pnlIndRegularizacaoOrca.setLayout(new GridBagLayout());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlCadIndicativo.add(jlblIndRegularizacaoOrcamentaria,
					gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlIndRegularizacaoOrca.add(getJrdbIndRegularizacaoOrcaSim(),
					gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlIndRegularizacaoOrca.add(getJrdbIndRegularizacaoOrcaNao(),
					gridBagConstraints);

			getBtgIndRegularizacaoOrca();

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 0);
			pnlCadIndicativo.add(pnlIndRegularizacaoOrca, gridBagConstraints);
		}
		return pnlCadIndicativo;
	}

	/**
	 * Regularized-empenho section: label, read-only text and list button, hidden by the
	 * constructors and clearFields until needed.
	 */
	private JPanel getPnlCadEmpenhoReg() {
		if (pnlCadEmpenhoReg == null) {
			pnlCadEmpenhoReg = new JPanel();
			pnlCadEmpenhoReg.setLayout(new GridBagLayout());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 0);
			pnlCadEmpenhoReg.add(jlblEmpenhoRegularizado, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlCadEmpenhoReg
					.add(getTxtEmpenhoRegularizado(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadEmpenhoReg.add(getJbtnEmpenhoRegularizado(),
					gridBagConstraints);
		}
		return pnlCadEmpenhoReg;
	}

	/**
	 * getEmpenho parses this field with getNumber into a long; empty text gives 0.
	 */
	public JNumberTextField getTxtNumeroEmpenho() {
		if (jtxtNumeroEmpenho == null) {
			jtxtNumeroEmpenho = new JNumberTextField(6, 16);
			jtxtNumeroEmpenho.setEnabled(true);
			jtxtNumeroEmpenho.setPreferredSize(new Dimension(200, 20));
			jtxtNumeroEmpenho.setText("");
			jtxtNumeroEmpenho.setHorizontalAlignment(JNumberTextField.LEFT);
		}
		return jtxtNumeroEmpenho;
	}

	public JTextField getTxtEmpenhoRegularizado() {
		if (jtxtEmpenhoRegularizado == null) {
			jtxtEmpenhoRegularizado = new JTextField();
			// Disabled because its text comes only from a LIST_EMPENHO pick or from getDadEmpenho.
			jtxtEmpenhoRegularizado.setEnabled(false);
			jtxtEmpenhoRegularizado.setPreferredSize(new Dimension(305, 20));
			jtxtEmpenhoRegularizado.setText("");
		}
		return jtxtEmpenhoRegularizado;
	}

	/**
	 * Returns the raw field text, not a parsed number.
	 */
	public String getNumeroEmpenho() {
		return getTxtNumeroEmpenho().getText();
	}

	public JNumberTextField getTxtValorEmpenho() {
		if (jtxtValorEmpenho == null) {
			jtxtValorEmpenho = new JNumberTextField(4);
			jtxtValorEmpenho.setEnabled(true);
			jtxtValorEmpenho.setPreferredSize(new Dimension(200, 20));
		}
		return jtxtValorEmpenho;
	}

	/**
	 * Returns the raw field text; getEmpenho parses it separately.
	 */
	public String getValorEmpenho() {
		return getTxtValorEmpenho().getText();
	}

	public JTextField getTxtTipoEmpenho() {
		if (jtxtTipoEmpenho == null) {
			jtxtTipoEmpenho = new JTextField();
			// Read-only; filled by the LIST_TIPO_EMPENHO pick or by getDadEmpenho.
			jtxtTipoEmpenho.setEnabled(false);
			jtxtTipoEmpenho.setPreferredSize(new Dimension(300, 20));
			jtxtTipoEmpenho.setText("");
		}
		return jtxtTipoEmpenho;
	}

	/**
	 * Returns the shown description, not the held TipoEmpenho object.
	 */
	public String getTipoEmpenho() {
		return getTxtTipoEmpenho().getText();
	}

	public JTextArea getJtxaDescricaoHistorico() {
		if (jtxaDescricaoHistorico == null) {
			// Two visible rows of 73 columns with line wrap; getJscpDescricaoHistorico wraps it
			// with a vertical scroll bar and never a horizontal one.
			jtxaDescricaoHistorico = new JLengthTextArea(640);

			jtxaDescricaoHistorico.setEnabled(true);
			jtxaDescricaoHistorico.setRows(2);
			jtxaDescricaoHistorico.setColumns(73);
			jtxaDescricaoHistorico.setLineWrap(true);
			jtxaDescricaoHistorico.setText("");

		}
		return jtxaDescricaoHistorico;
	}

	/**
	 * Only affects later getter calls; the pane that initialize already added keeps its content.
	 */
	public void setScrollPanel(JScrollPane scrollPanel) {
		this.scrollPanel = scrollPanel;
	}

	/**
	 * Only affects later getJPanel calls; the scroll pane built by initialize keeps the first
	 * panel.
	 */
	public void setJPanel(JPanel panel) {
		this.jPanel = panel;

	}

	private JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			scrollPanel = new JScrollPane(this.getJPanel(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}

		return scrollPanel;
	}

	/**
	 * Besides returning the competence end date formatted by Util.formataDataAAAAMMDD, it stores
	 * the released competence number in numcompetencia, which getEmpenho uses for a new record.
	 */
	public String getDataCompetencia() throws SfingeValidateException {
		String strData = "";
		numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();

		strData = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		return strData;
	}

	/**
	 * Returns the logged ente from the superclass; initialize reads its tipo esfera.
	 */
	public Ente getEnteAtual() throws SfingeValidateException {
		Ente ente = null;
		ente = super.getEnteLogado();

		return ente;
	}

	/**
	 * Moves focus to the widget tied to a validation error code. Each code has its own if, 6709
	 * and 6725 share the CIC field, and an unknown code moves nothing. For list buttons the focus
	 * goes to the button's first child component.
	 */
	public void setFocusErro(long codigoErro) {

		if (codigoErro == 6710) {
			jrdbIndPrestacaoContasNao.requestFocus();
		}

		if (codigoErro == 6705) {
			jtxtNumeroEmpenho.requestFocus();
		}

		if (codigoErro == 6707) {
			jtxtValorEmpenho.requestFocus();
		}

		if (codigoErro == 6706) {
			((JButton) pnlDataEmpenho.getComponent(1)).requestFocus();
		}

		if (codigoErro == 6721) {
			jbtnTipoEmpenho.getComponent(0).requestFocus();
		}

		if (codigoErro == 6722) {
			pnlCredor.getJbtnTipoPessoa().getComponent(0).requestFocus();
		}

		if (codigoErro == 6708) {
			pnlCredor.getTxtNomeCredor().requestFocus();
		}
		if (codigoErro == 6709 || codigoErro == 6725) {

			pnlCredor.getTxtCicCredor().requestFocus();
		}

		if (codigoErro == 6712) {
			getTxtUnidadeOrcamentaria().requestFocus();
		}

		if (codigoErro == 6720) {
			pnlDotacao.getJbtnTipoAcao().getComponent(0).requestFocus();
		}

		if (codigoErro == 6734) {
			pnlDotacao.getTxtProjetoAtividade().requestFocus();
		}

		if (codigoErro == 6713) {
			pnlDotacao.getJbtnCategoriaEconomicaDespesa().getComponent(0)
					.requestFocus();
		}

		if (codigoErro == 6714) {
			pnlDotacao.getJbtnGrupoNaturezaDespesa().getComponent(0)
					.requestFocus();
		}

		if (codigoErro == 6715) {
			pnlDotacao.getJbtnModalidadeAplicacao().getComponent(0)
					.requestFocus();
		}

		if (codigoErro == 6717) {
			pnlDotacao.getJbtnElementoDespesa().getComponent(0).requestFocus();
		}

		if (codigoErro == 51310) {
			pnlDotacao.getJbtnDetalheElementoDespesa().getComponent(0)
					.requestFocus();
		}

		if (codigoErro == 6716) {
			pnlDotacao.getJbtnIndicadorUso().getComponent(0).requestFocus();
		}

		if (codigoErro == 6718) {
			pnlDotacao.getJbtnGrupoDestinacaoRecursos().getComponent(0)
					.requestFocus();
		}

		if (codigoErro == 6719) {
			pnlDotacao.getJbtnEspecificacaoDestinacoesRecursos()
					.getComponent(0).requestFocus();
		}

		if (codigoErro == 6726) {
			getJbtnEmpenhoRegularizado().getComponent(0).requestFocus();
		}

		if (codigoErro == 2703) {
			
			// While isMaiorIgual2011 holds and the other-UG unit field is visible, focus goes
			// there; otherwise it goes to the process list button.
			if (isMaiorIgual2011()) {
				if (pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG()
						.isVisible()) {
					pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG()
							.requestFocus();
				} else {
					pnlAtosJuridicos.getJbtnProcessoLicitatorio().getComponent(
							0).requestFocus();
				}
			} else {
				pnlAtosJuridicos.getJbtnProcessoLicitatorio().getComponent(0)
						.requestFocus();
			}

		}

		// Code 1548 focuses the contract button and 2209 the convênio button whichever way
		// isMaiorIgual2011 answers.
		if (codigoErro == 1548) {
			if (isMaiorIgual2011()) {
				pnlAtosJuridicos.getJbtnContrato().getComponent(0)
						.requestFocus();
			} else {
				pnlAtosJuridicos.getJbtnContrato().getComponent(0)
						.requestFocus();
			}
		}

		if (codigoErro == 2209) {
			if (isMaiorIgual2011()) {
				pnlAtosJuridicos.getJbtnConvenio().getComponent(0)
						.requestFocus();
			} else {
				pnlAtosJuridicos.getJbtnConvenio().getComponent(0)
						.requestFocus();
			}
		}

		if (codigoErro == 5229) {
			pnlAtosJuridicos.getTxtProcessoLicitatorio().requestFocus();
		}

		// Focuses the other-UG unit field when its trimmed text is empty, otherwise the notice
		// field.
		if (codigoErro == 51470) {
			if ("".equals(pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG()
					.getText().trim())) {
				pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG()
						.requestFocus();
			} else {
				pnlAtosJuridicos.getTxtNumeroEditalOutraUG().requestFocus();
			}
		}
	}

	/**
	 * Copies a stored record into the widgets and into the held pick fields, so getEmpenho returns
	 * the same picks unless the user changes them. Tipo empenho, tipo pessoa, tipo ação,
	 * categoria, grupo, modalidade, elemento, indicador, grupo de fontes and especificação are
	 * read without null checks; the regularized empenho, processo, contrato and convênio are
	 * guarded by catching NullPointerException, and the two detalhamentos by null tests.
	 */
	public void getDadEmpenho(Empenho empenho) {

		// Writes to fields directly, so the widgets must already exist, which initialize ensures.
		jtxtNumeroEmpenho.setText(String.valueOf(empenho.getNumeroEmpenho()));
		getPnlDataEmpenho().setDate(empenho.getDataEmpenho());
		jtxtValorEmpenho
				.setText(Util.formataCurrency(empenho.getValorEmpenho()));
		jtxtTipoEmpenho.setText(empenho.getTipoEmpenho()
				.getDescricaoTipoEmpenho());
		tipoEmpenho = empenho.getTipoEmpenho();
		jtxaDescricaoHistorico.setText(empenho.getDescricaoHistorico());
		jtxaDescricaoHistorico.select(0, 0);

		// A record with no regularized empenho makes getEmpenho() return null; the resulting
		// NullPointerException is caught and the field blanked.
		try {
			jtxtEmpenhoRegularizado
					.setText(String.valueOf(empenho.getEmpenho()
							.getNumeroEmpenho()));
		} catch (NullPointerException e) {
			jtxtEmpenhoRegularizado.setText("");
		}

		listaEmpenho = empenho.getEmpenho();

		// Each pair ends with exactly one radio selected: a false indicative selects "não".
		if (empenho.isIndicativoPrestacaoContas()) {
			jrdbIndPrestacaoContasSim.setSelected(true);
		} else {
			jrdbIndPrestacaoContasNao.setSelected(true);
		}

		if (empenho.isIndicativoRegularizacaoOrcamentaria()) {
			jrdbIndRegularizacaoOrcaSim.setSelected(true);
		} else {
			jrdbIndRegularizacaoOrcaNao.setSelected(true);
		}

		getPnlCredor().getTxtNomeCredor().setText(empenho.getNomeCredor());

		getPnlCredor().setTipoPessoa(empenho.getTipoPessoa());

		// Tipo pessoa code 1 formats the CIC with Util.formataCPF, code 2 with Util.formataCGC,
		// and any other code shows the plain number.
		if (empenho.getTipoPessoa().getCodigoTipoPessoa() == 1) {
			getPnlCredor().getTxtCicCredor().setText(
					Util.formataCPF(empenho.getCodigoCicCredor()));
		}
		else if (empenho.getTipoPessoa().getCodigoTipoPessoa() == 2) {	
			getPnlCredor().getTxtCicCredor().setText(
					Util.formataCGC(empenho.getCodigoCicCredor()));
		} else {
			getPnlCredor().getTxtCicCredor().setText(
					new StringBuffer().append(empenho.getCodigoCicCredor())
							.toString());
		}

		getTxtUnidadeOrcamentaria().setText(
				Integer.toString(empenho.getCodigoUnidadeOrcamentaria()));

		pnlDotacao.getTxtProjetoAtividade().setText(
				empenho.getNumeroProjetoAtividade().toString());
		pnlDotacao.getTxtProjetoAtividade().select(0, 0);

		// This text is replaced below when the record has a DetalhamentoDestinacaoRecurso object.
		pnlDotacao.getTxtDetalhamentoDestinacaoRecurso().setText(
				empenho.getDetalhamentoFonteRecurso());

		pnlDotacao.getTxtTipoAcao().setText(
				new StringBuffer(String.valueOf(empenho.getTipoAcao()
						.getTipoAcao())).append(" - ").append(
						empenho.getTipoAcao().getDescricaoTipoAcao())
						.toString());
		pnlDotacao.getTxtTipoAcao().select(0, 0);
		tipoAcao = empenho.getTipoAcao();

		pnlDotacao.getTxtCategoriaEconomicaDespesa().setText(
				new StringBuffer(String.valueOf(empenho
						.getCategoriaEconomicaDespesa()
						.getCodigoCategoriaEconomica())).append(" - ").append(
						empenho.getCategoriaEconomicaDespesa()
								.getDescricaoCategoriaEconomica()).toString());
		pnlDotacao.getTxtCategoriaEconomicaDespesa().select(0, 0);
		categoriaEconomicaDespesa = empenho.getCategoriaEconomicaDespesa();

		pnlDotacao.getTxtGrupoNaturezaDespesa().setText(
				new StringBuffer(String.valueOf(empenho.getGrupoNaturezaDespesa()
						.getCodigoGrupoNatureza())).append(" - ").append(
						empenho.getGrupoNaturezaDespesa()
								.getDescricaoGrupoNatureza()).toString());
		pnlDotacao.getTxtGrupoNaturezaDespesa().select(0, 0);
		grupoNaturezaDespesa = empenho.getGrupoNaturezaDespesa();

		pnlDotacao.getTxtModalidadeAplicacao().setText(
				new StringBuffer(String.valueOf(empenho.getModalidadeAplicacao()
						.getCodigoModalidadeAplicacao())).append(" - ").append(
						empenho.getModalidadeAplicacao()
								.getDescricaoModalidadeAplicacao()).toString());
		pnlDotacao.getTxtModalidadeAplicacao().select(0, 0);
		modalidadeAplicacao = empenho.getModalidadeAplicacao();

		pnlDotacao
				.getTxtElementoDespesa()
				.setText(
						new StringBuffer(String.valueOf(empenho
								.getElementoDespesa().getCodigoElementoFormatado()))
								.append("- ").append(
										empenho.getElementoDespesa()
												.getDescricaoElementoDespesa())
								.toString());
		pnlDotacao.getTxtElementoDespesa().select(0, 0);
		elementoDespesa = empenho.getElementoDespesa();
		// The detail is optional; when present the element id parameter is set, as
		// recieveObjectFromTable does for an element pick.
		if (empenho.getDetalhamentoElementoDespesa() != null) {
			super.addParameter("elementoDespesa", elementoDespesa.getId());
			pnlDotacao.getTxtDetalheElementoDespesa().setText(
					new StringBuffer(String.valueOf(empenho
							.getDetalhamentoElementoDespesa().getCodigo()))
							.append(" - ").append(
									empenho.getDetalhamentoElementoDespesa()
											.getDescricao()).toString());
			pnlDotacao.getTxtDetalheElementoDespesa().select(0, 0);
			detalhamentoElementoDespesa = empenho
					.getDetalhamentoElementoDespesa();
		}

		pnlDotacao
				.getTxtIndicadorUso()
				.setText(
						new StringBuffer(String.valueOf(empenho.getIndicadorUso()
								.getCodigoIndicadorUsoFormatado())).append(" - ")
								.append(empenho.getIndicadorUso().getDescricaoIndicadorUso())
								.toString());
		pnlDotacao.getTxtIndicadorUso().select(0, 0);
		indicadorUso = empenho.getIndicadorUso();

		pnlDotacao
				.getTxtGrupoDestinacaoRecursos()
				.setText(
						new StringBuffer(String.valueOf(empenho
								.getGrupoFontesRecursos()
								.getCodigoGrupoFontesRecursosFormatado()))
								.append(" - ")
								.append(
										empenho.getGrupoFontesRecursos()
												.getDescricaoGrupoFontesRecursos())
								.toString());
		pnlDotacao.getTxtGrupoDestinacaoRecursos().select(0, 0);
		grupoFontesRecursos = empenho.getGrupoFontesRecursos();

		pnlDotacao
				.getTxtEspecificacaoDestinacoesRecursos()
				.setText(
						new StringBuffer(String.valueOf(empenho
								.getEspecificacaoFonteRecurso()
								.getCodigoEspecificacaoFonteRecursoFormatado()))
								.append(" - ")
								.append(
										empenho
												.getEspecificacaoFonteRecurso()
												.getDescricaoEspecificacaoFonteRecurso())
								.toString());
		pnlDotacao.getTxtEspecificacaoDestinacoesRecursos().select(0, 0);
		especificacaoFonteRecurso = empenho.getEspecificacaoFonteRecurso();

		if (empenho.getDetalhamentoDestinacaoRecurso() != null) {
			pnlDotacao
					.getTxtDetalhamentoDestinacaoRecurso()
					.setText(
							new StringBuffer(
									String
											.valueOf(empenho
													.getDetalhamentoDestinacaoRecurso()
													.getCodigoDetalhamentoDestinacaoRecursoFormatado()))
									.append(" - ")
									.append(
											empenho
													.getDetalhamentoDestinacaoRecurso()
													.getDescricaoDetalhamentoDestinacaoRecurso())
									.toString());
			pnlDotacao.getTxtDetalhamentoDestinacaoRecurso().select(0, 0);
			detalhamentoDestinacaoRecurso = empenho
					.getDetalhamentoDestinacaoRecurso();
		}

		try {
			pnlAtosJuridicos.getTxtProcessoLicitatorio().setText(
					empenho.getProcessoLicitatorio()
							.getNumeroProcessoLicitatorio());
			pnlAtosJuridicos.getTxtProcessoLicitatorio().select(0, 0);
			processoLicitatorio = empenho.getProcessoLicitatorio();
		} catch (NullPointerException e) {
			// No process on the record: a placeholder ProcessoLicitatorio stands in. Unit and
			// notice both present give id -1 with visible other-UG fields; either one null or
			// empty gives id 0 with those fields hidden and blanked. Example: unit "2001" and
			// notice "" give id 0.
			ProcessoLicitatorio processo = new ProcessoLicitatorio();
			String unidadeOrcamentaria = empenho
					.getUnidadeOrcamentariaOutraUG();
			String numeroEdital = empenho.getNumeroEditalOutraUG();

			if (unidadeOrcamentaria == null
					|| "".equals(unidadeOrcamentaria) || numeroEdital == null
					|| "".equals(numeroEdital)) {
				processo.setId(0);
				processo.setNumeroProcessoLicitatorio("Sem Licitação");
				pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setText("");
				pnlAtosJuridicos.getLblUnidadeOrcamentariaOutraUG().setVisible(
						false);
				pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setVisible(
						false);
				pnlAtosJuridicos.getTxtNumeroEditalOutraUG().setText("");
				pnlAtosJuridicos.getLblNumeroEditalOutraUG().setVisible(false);
				pnlAtosJuridicos.getTxtNumeroEditalOutraUG()
						.setVisible(false);
			} else {
				processo.setId(-1);
				processo.setNumeroProcessoLicitatorio("Licitação oriunda de outra UG");
				pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setText(
						unidadeOrcamentaria);
				pnlAtosJuridicos.getLblUnidadeOrcamentariaOutraUG().setVisible(
						true);
				pnlAtosJuridicos.getTxtUnidadeOrcamentariaOutraUG().setVisible(
						true);
				pnlAtosJuridicos.getTxtNumeroEditalOutraUG().setText(
						numeroEdital);
				pnlAtosJuridicos.getLblNumeroEditalOutraUG()
						.setVisible(true);
				pnlAtosJuridicos.getTxtNumeroEditalOutraUG()
						.setVisible(true);
			}

			pnlAtosJuridicos.getTxtProcessoLicitatorio().setText(
					processo.getNumeroProcessoLicitatorio());
			// The placeholder is held as the pick; getEmpenho builds the unit#notice text for id
			// -1 and drops any process with id of 0 or less after validating.
			processoLicitatorio = processo;

		}

		try {
			pnlAtosJuridicos.getTxtContrato().setText(
					empenho.getContrato().getNumeroContrato());
			pnlAtosJuridicos.getTxtContrato().select(0, 0);
			contrato = empenho.getContrato();
		} catch (NullPointerException e) {
			// A missing contract becomes a placeholder with id 0 shown as "Sem Contrato", which
			// getEmpenho passes on as the contract.
			Contrato cont = new Contrato();
			cont.setId(0);
			cont.setNumeroContrato("Sem Contrato");
			pnlAtosJuridicos.getTxtContrato().setText(cont.getNumeroContrato());
			contrato = cont;
		}

		try {
			pnlAtosJuridicos.getTxtConvenio().setText(
					empenho.getConvenio().getNumeroConvenio());
			pnlAtosJuridicos.getTxtConvenio().select(0, 0);
			convenio = empenho.getConvenio();
		} catch (NullPointerException e) {
			// A missing convênio becomes a placeholder with id 0 in the same way.
			Convenio conv = new Convenio();
			conv.setId(0);
			conv.setNumeroConvenio("Sem Convênio");
			pnlAtosJuridicos.getTxtConvenio().setText(conv.getNumeroConvenio());
			convenio = conv;
		}

		// Visibility follows the loaded radio: with tipoEsfera 1 and "sim" selected the
		// regularized-empenho fields show.
		if (tipoEsfera == 1) {

			getJlblIndRegularizacaoOrcamentaria().setVisible(true);
			getJrdbIndRegularizacaoOrcaNao().setVisible(true);
			getJrdbIndRegularizacaoOrcaSim().setVisible(true);

			if (jrdbIndRegularizacaoOrcaSim.isSelected()) {
				getTxtEmpenhoRegularizado().setVisible(true);
				getJbtnEmpenhoRegularizado().setVisible(true);
				getJlblEmpenhoRegularizado().setVisible(true);
			} else {
				getTxtEmpenhoRegularizado().setVisible(false);
				getJbtnEmpenhoRegularizado().setVisible(false);
				getJlblEmpenhoRegularizado().setVisible(false);

			}

		} else {

			getJlblIndRegularizacaoOrcamentaria().setVisible(false);
			getJrdbIndRegularizacaoOrcaNao().setVisible(false);
			getJrdbIndRegularizacaoOrcaSim().setVisible(false);
			getTxtEmpenhoRegularizado().setVisible(false);
			getJbtnEmpenhoRegularizado().setVisible(false);
			getJlblEmpenhoRegularizado().setVisible(false);
		}

	}

	/**
	 * Returns a new Empenho carrying only the id of the held record; in create mode that is the id
	 * of the empty Empenho from the first constructor.
	 */
	public Empenho getId() throws SfingeValidateException {
		Empenho retorno = new Empenho();
		retorno.setId(empenho.getId());
		return retorno;

	}

	/**
	 * Builds a new Empenho from the widgets and held picks, then calls validate, whose
	 * SfingeValidateException leaves this method. Parse failures of numeric fields are caught and
	 * printed, leaving those setters uncalled.
	 */
	public Empenho getEmpenho() throws SfingeValidateException {
		Empenho retorno = new Empenho();

		// Records whether either prestação de contas radio is chosen, since the indicative below
		// cannot tell: with neither selected it becomes true.
		if (jrdbIndPrestacaoContasNao.isSelected()
				|| jrdbIndPrestacaoContasSim.isSelected()) {

			retorno.setIndPrestacaoContrasSelecionado(true);
		}

		// Edit mode keeps the stored id and competence; a new record takes numcompetencia narrowed
		// to int, which is 0 unless getDataCompetencia ran first.
		if (isAlteracao) {
			retorno.setId(empenho.getId());
			retorno.setCompetencia(empenho.getCompetencia());

		} else {
			retorno.setCompetencia((int) this.getNumcompetencia());
		}

		retorno.setDataEmpenho(pnlDataEmpenho.getDate());

		if (jrdbIndPrestacaoContasNao.isSelected()) {
			retorno.setIndicativoPrestacaoContas(false);

		} else {
			retorno.setIndicativoPrestacaoContas(true);
		}

		try {
			// Empty project text gives null; a ParseException is swallowed and leaves the project
			// unset.
			if (pnlDotacao.getTxtProjetoAtividade().getText() != null
					&& !"".equals(pnlDotacao.getTxtProjetoAtividade().getText())) {
				retorno.setNumeroProjetoAtividade(new Integer(pnlDotacao
						.getTxtProjetoAtividade().getNumber().intValue()));
			} else {
				retorno.setNumeroProjetoAtividade(null);
			}
		} catch (ParseException e1) {

		}

		try {
			// Empty unit text gives 0.
			if (!getTxtUnidadeOrcamentaria().getText().equals("")) {

				retorno.setCodigoUnidadeOrcamentaria(getTxtUnidadeOrcamentaria()
						.getNumber().intValue());
			} else {

				retorno.setCodigoUnidadeOrcamentaria(0);
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		try {

			// Number and value share one try, so a parse failure in the number also skips the
			// value. Empty texts give 0 and 0.0.
			if (!getTxtNumeroEmpenho().getText().equals("")) {

				retorno.setNumeroEmpenho(getTxtNumeroEmpenho().getNumber()
						.longValue());
			} else {

				retorno.setNumeroEmpenho((long) 0);
			}

			if (!getTxtValorEmpenho().getText().equals("")) {
				retorno.setValorEmpenho(getTxtValorEmpenho()
						.getNumber().doubleValue());
			} else {
				retorno.setValorEmpenho((double) 0);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		if ((getPnlCredor().getTipoPessoa()) != null) {
			// For tipo pessoa 1 or 2 the CIC is taken only when the text differs from the literal
			// "   .   .   -  "; Util.pegaInteiro runs on it before Long.parseLong.
			if ((getPnlCredor().getTipoPessoa().getCodigo() == 1
					|| getPnlCredor().getTipoPessoa().getCodigo() == 2)
					&& (!pnlCredor.getTxtCicCredor().getText().equals("   .   .   -  "))) {

				retorno
						.setCodigoCicCredor(Long.parseLong((Util
								.pegaInteiro(pnlCredor.getTxtCicCredor()
										.getText().trim()))));

			}
		}
		if ((getPnlCredor().getTipoPessoa()) != null) {
			// For tipo pessoa 3 or 4 the CIC is taken when the text differs from fourteen spaces
			// and is parsed after trim; non-digit text makes Long.parseLong throw
			// NumberFormatException out of this method. With no tipo pessoa the CIC stays unset.
			if ((getPnlCredor().getTipoPessoa().getCodigo() == 3
					|| getPnlCredor().getTipoPessoa().getCodigo() == 4)
					&& (!pnlCredor.getTxtCicCredor().getText().equals("              "))) {

				if ((getPnlCredor().getTipoPessoa().getCodigo() == 3
						|| getPnlCredor().getTipoPessoa().getCodigo() == 4)) {

					retorno.setCodigoCicCredor(

					Long.parseLong
					(pnlCredor.getTxtCicCredor().getText().trim()));

				}
			}
		}

		retorno.setNomeCredor(pnlCredor.getTxtNomeCredor().getText());
		retorno.setDescricaoHistorico(getJtxaDescricaoHistorico().getText());
		retorno.setTipoEmpenho(tipoEmpenho);
		retorno.setTipoPessoa(getPnlCredor().getTipoPessoa());
		retorno.setTipoAcao(tipoAcao);
		retorno.setModalidadeAplicacao(modalidadeAplicacao);
		retorno.setCategoriaEconomicaDespesa(categoriaEconomicaDespesa);
		retorno.setGrupoNaturezaDespesa(grupoNaturezaDespesa);
		retorno.setGrupoFontesRecursos(grupoFontesRecursos);
		retorno.setElementoDespesa(elementoDespesa);
		retorno.setIndicadorUso(indicadorUso);
		retorno.setEspecificacaoFonteRecurso(especificacaoFonteRecurso);

		// When isMaiorIgual2010 and isEsferaMunicipal both hold, a DetalhamentoDestinacaoRecurso
		// with id 1 replaces the user's pick.
		if (super.isMaiorIgual2010() && isEsferaMunicipal()) {
			DetalhamentoDestinacaoRecurso dt = new DetalhamentoDestinacaoRecurso();
			dt.setId(1);
			retorno.setDetalhamentoDestinacaoRecurso(dt);

		} else {
			retorno
					.setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecurso);
		}

		retorno.setDetalhamentoElementoDespesa(detalhamentoElementoDespesa);
		retorno.setEmpenho(listaEmpenho);
		// licitação de outra UG: "unidade orçamentária#número do edital"
		if (processoLicitatorio != null && processoLicitatorio.getId() == -1) {
			String processoLicitatorioOutraUG = pnlAtosJuridicos
					.getTxtUnidadeOrcamentariaOutraUG().getText();
			// Example: unit "2001" and notice "15/2010" give "2001#15/2010"; an empty notice gives
			// "2001#".
			processoLicitatorioOutraUG = new StringBuffer(String
					.valueOf(processoLicitatorioOutraUG)).append("#")
					.toString();
			processoLicitatorioOutraUG = new StringBuffer(String
					.valueOf(processoLicitatorioOutraUG)).append(
					pnlAtosJuridicos.getTxtNumeroEditalOutraUG().getText())
					.toString();
			retorno.setProcessoLicitatorioOutraUG(processoLicitatorioOutraUG);
		}
		retorno.setProcessoLicitatorio(processoLicitatorio);
		retorno.setContrato(contrato);
		retorno.setConvenio(convenio);

		// "não" with tipoEsfera 1 gives false and no regularized empenho. Every other case,
		// including neither radio selected, gives true with listaEmpenho; the check below then
		// forces false when tipoEsfera is not 1 while keeping listaEmpenho.
		if (jrdbIndRegularizacaoOrcaNao.isSelected() && tipoEsfera == 1) {
			retorno.setIndicativoRegularizacaoOrcamentaria(false);
			retorno.setEmpenho(null);

		} else {
			retorno.setIndicativoRegularizacaoOrcamentaria(true);
			retorno.setEmpenho(listaEmpenho);
		}

		if (tipoEsfera != 1) {
			retorno.setIndicativoRegularizacaoOrcamentaria(false);
		}

		// validate runs before the placeholder process is removed, so it still sees entries with
		// id 0 or -1.
		retorno.validate();

		// A process with id 0 or -1 is not returned; the other-UG data travels in
		// processoLicitatorioOutraUG instead.
		if (processoLicitatorio != null && processoLicitatorio.getId() <= 0) {
			retorno.setProcessoLicitatorio(null);
		}

		return retorno;
	}

	/**
	 * Overrides Container.removeAll: after removing its own children it strips listeners from
	 * itself and the main widgets and empties the inner containers. The getters create any widget
	 * that is still null before it is cleared.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);

		SwingUtils.removeAllListeners(getPnlDataEmpenho());
		SwingUtils.removeAllListeners(getTxtUnidadeOrcamentaria());
		SwingUtils.removeAllListeners(getTxtNumeroEmpenho());
		SwingUtils.removeAllListeners(getTxtTipoEmpenho());
		SwingUtils.removeAllListeners(getTxtValorEmpenho());
		SwingUtils.removeAllListeners(getJbtnTipoEmpenho());
		SwingUtils.removeAllListeners(getJPanel());
		SwingUtils.removeAllListeners(getJScrollPanel());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJscpDescricaoHistorico());

		getPnlDataEmpenho().removeAll();
		getTxtUnidadeOrcamentaria().removeAll();
		getTxtNumeroEmpenho().removeAll();
		getTxtTipoEmpenho().removeAll();
		getTxtValorEmpenho().removeAll();
		getJbtnTipoEmpenho().removeAll();
		getJPanel().removeAll();
		getJScrollPanel().removeAll();
		getPnlCadastro().removeAll();
	}

	public boolean isAlteracao() {
		return isAlteracao;
	}

	public void setAlteracao(boolean isAlteracao) {
		this.isAlteracao = isAlteracao;
	}

	public boolean isAlterar() {
		return isAlterar;
	}

	public void setAlterar(boolean isAlterar) {
		this.isAlterar = isAlterar;
	}

	/**
	 * The button sends "LIST_TIPO_EMPENHO", the command tested by recieveObjectFromTable and
	 * deselectObjectFromTable, with column sizes 200 and 800.
	 */
	public JButtonListSelection getJbtnTipoEmpenho() {
		if (jbtnTipoEmpenho == null) {
			jbtnTipoEmpenho = new JButtonListSelection(super
					.getListRequiredActionListener("LIST_TIPO_EMPENHO",
							new int[] { 200, 800 }), "Pesquisa Tipo Empenho",
					"LIST_TIPO_EMPENHO");

		}
		return jbtnTipoEmpenho;
	}

	public void setJbtnTipoEmpenho(JButtonListSelection jbtnTipoEmpenho) {
		this.jbtnTipoEmpenho = jbtnTipoEmpenho;
	}

	/**
	 * Uses Empenho.TAMANHO_COLUNA as column sizes and the LIST_EMPENHO command that fills
	 * listaEmpenho.
	 */
	public JButtonListSelection getJbtnEmpenhoRegularizado() {
		if (jbtnEmpenhoRegularizado == null) {
			jbtnEmpenhoRegularizado = new JButtonListSelection(super
					.getListRequiredActionListener("LIST_EMPENHO",
							Empenho.TAMANHO_COLUNA), "Pesquisa Empenho Regularizado",
					"LIST_EMPENHO");
		}
		return jbtnEmpenhoRegularizado;
	}

	/**
	 * Reloads the held record in edit mode, otherwise clears the form.
	 */
	public void carregaDados() {

		if (isAlteracao) {

			getDadEmpenho(empenho);

		} else {

			this.clearFields();
		}
	}

	public long getNumcompetencia() {
		return numcompetencia;
	}

	/**
	 * Both overloads hand out the inherited list listeners unchanged.
	 */
	public ListRequiredActionListener getButtonList() {
		return super.getListRequiredActionListener();
	}

	public ListRequiredActionListener getButtonList(String action,
			int[] columnSize) {
		return super.getListRequiredActionListener(action, columnSize);
	}

	public void setPnlCredor(PnlCredor pnlCredor) {
		this.pnlCredor = pnlCredor;
	}

	public PnlDateChooser getPnlDataEmpenho() {
		if (pnlDataEmpenho == null) {
			pnlDataEmpenho = new PnlDateChooser();
		}
		return pnlDataEmpenho;
	}

	public JRadioButton getJrdbIndPrestacaoContasNao() {
		if (jrdbIndPrestacaoContasNao == null) {
			jrdbIndPrestacaoContasNao = new JRadioButton(MessagesApplication
					.getString("PnlCadEmpenhos.24"));
		}
		return jrdbIndPrestacaoContasNao;
	}

	public JRadioButton getJrdbIndPrestacaoContasSim() {
		if (jrdbIndPrestacaoContasSim == null) {
			jrdbIndPrestacaoContasSim = new JRadioButton(MessagesApplication
					.getString("PnlCadEmpenhos.23"));
		}
		return jrdbIndPrestacaoContasSim;
	}

	/**
	 * Returns nothing; it builds the group on the first call, so later calls keep the first group.
	 */
	public void getBtgIndPrestacaoContas() {
		if (btgIndPrestacaoContas == null) {
			btgIndPrestacaoContas = new ButtonGroup();
			btgIndPrestacaoContas.add(getJrdbIndPrestacaoContasNao());
			btgIndPrestacaoContas.add(getJrdbIndPrestacaoContasSim());
		}
	}

	/**
	 * Both regularization radios reuse the labels of the prestação de contas pair, keys .24 and
	 * .23.
	 */
	public JRadioButton getJrdbIndRegularizacaoOrcaNao() {
		if (jrdbIndRegularizacaoOrcaNao == null) {
			jrdbIndRegularizacaoOrcaNao = new JRadioButton(MessagesApplication
					.getString("PnlCadEmpenhos.24"));
			// Choosing "não" hides the regularized-empenho fields and blanks their text;
			// listaEmpenho is kept, but getEmpenho drops it while "não" is selected and tipoEsfera
			// is 1.
			jrdbIndRegularizacaoOrcaNao.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					jlblEmpenhoRegularizado.setVisible(false);
					jtxtEmpenhoRegularizado.setVisible(false);
					jbtnEmpenhoRegularizado.setVisible(false);
					jtxtEmpenhoRegularizado.setText("");

				}

			});
		}
		return jrdbIndRegularizacaoOrcaNao;
	}

	public JRadioButton getJrdbIndRegularizacaoOrcaSim() {
		if (jrdbIndRegularizacaoOrcaSim == null) {
			jrdbIndRegularizacaoOrcaSim = new JRadioButton(MessagesApplication
					.getString("PnlCadEmpenhos.23"));
			// Choosing "sim" shows the regularized-empenho fields only when tipoEsfera is 1.
			jrdbIndRegularizacaoOrcaSim.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					if (tipoEsfera == 1) {
						jlblEmpenhoRegularizado.setVisible(true);
						jtxtEmpenhoRegularizado.setVisible(true);
						jbtnEmpenhoRegularizado.setVisible(true);
					} else {
						jlblEmpenhoRegularizado.setVisible(false);
						jtxtEmpenhoRegularizado.setVisible(false);
						jbtnEmpenhoRegularizado.setVisible(false);
					}

				}

			});
		}
		return jrdbIndRegularizacaoOrcaSim;
	}

	private void getBtgIndRegularizacaoOrca() {
		if (btgIndRegularizacaoOrca == null) {
			btgIndRegularizacaoOrca = new ButtonGroup();
			btgIndRegularizacaoOrca.add(getJrdbIndRegularizacaoOrcaNao());
			btgIndRegularizacaoOrca.add(getJrdbIndRegularizacaoOrcaSim());
		}
	}

	/**
	 * Replaces the record read by getId, getEmpenho in edit mode and carregaDados; the widgets are
	 * not refilled until carregaDados runs.
	 */
	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public JLabel getJlblEmpenhoRegularizado() {
		return jlblEmpenhoRegularizado;
	}

	public JLabel getJlblIndRegularizacaoOrcamentaria() {
		return jlblIndRegularizacaoOrcamentaria;
	}

	/**
	 * The second constructor argument is 5 when isMaiorIgual2008 holds and 4 otherwise; getEmpenho
	 * reads the field with getNumber, empty text giving 0.
	 */
	public JNumberTextField getTxtUnidadeOrcamentaria() {
		if (jtxtUnidadeOrcamentaria == null) {
			if (isMaiorIgual2008()) {
				jtxtUnidadeOrcamentaria = new JNumberTextField(6, 5);
			} else {
				jtxtUnidadeOrcamentaria = new JNumberTextField(6, 4);
			}
			jtxtUnidadeOrcamentaria.setEnabled(true);
			jtxtUnidadeOrcamentaria.setPreferredSize(new Dimension(131, 20));
			jtxtUnidadeOrcamentaria.setText("");
			jtxtUnidadeOrcamentaria.setHorizontalAlignment(JNumberTextField.LEFT);
		}
		return jtxtUnidadeOrcamentaria;
	}

}

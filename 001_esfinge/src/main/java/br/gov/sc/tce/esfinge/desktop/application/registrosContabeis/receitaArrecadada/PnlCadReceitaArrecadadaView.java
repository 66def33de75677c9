/*
 * Builds a Swing form for entering a collected revenue record, laid out as a two-column grid of
 * labels and inputs inside a vertical scroll pane. The constructor runs initialize, which creates
 * labels, text fields and list-selection buttons, makes the text fields read-only, and then places
 * everything in the grid. Most inputs pair a read-only text field with a JButtonListSelection that
 * fills it from a named list, and the getters expose those pairs to outside code. The deduction
 * rows appear only when isMaiorIgual2008 holds, and the detail-of-destination row only when
 * isMaiorIgual2007 holds. The yes/no deduction radios turn the deduction-type list button on or
 * off.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Tela de cadastro de receita arrecadada
 */
public class PnlCadReceitaArrecadadaView extends PnlInner {

	/**
	 * Exposes the list button so outside code can react to or inspect the selection for the
	 * resource-source specification field.
	 */
	public JButtonListSelection getBtnListEspecFnRecur() {
		return btnListEspecFnRecur;
	}

	public JButtonListSelection getBtnListEspecReceita() {
		return btnListEspecReceita;
	}

	public JButtonListSelection getBtnListGrpFontesRecur() {
		return btnListGrpFontesRecur;
	}

	public JButtonListSelection getBtnListDetalhamentoDestRecur() {
		return btnListDetalhamentoDestRecur;
	}

	public JButtonListSelection getBtnListIndicadorUso() {
		return btnListIndicadorUso;
	}

	/**
	 * Exposes the read-only field that a list selection writes into. The user cannot type here
	 * because componentRule turns off editing.
	 */
	public JTextField getTxtEspecFnRecur() {
		return txtEspecFnRecur;
	}

	public JTextField getTxtEspecReceita() {
		return txtEspecReceita;
	}

	public JTextField getTxtGrpFontesRecur() {
		return txtGrpFontesRecur;
	}

	public JTextField getTxtDetalhamentoDestRecur() {
		return txtDetalhamentoDestRecur;
	}

	public JTextField getTxtIndicadorUso() {
		return txtIndicadorUso;
	}
	
	/**
	 * Returns the field shown in the deduction-type row. That row is laid out only when
	 * isMaiorIgual2008 holds, but the field is always created by initializeText.
	 */
	public JTextField getTxtTipoDeducao (){
		return txtTipoDeducao;
	}

	private long competenciaAtual = 0L;

	private JPanel mainPanel = null;

	private JPanel cadPanel = null;

	private JPanel pnlListEspecReceita = null;

	private JPanel pnlListIndicadorUso = null;

	private JPanel pnlListEspecFnRecur = null;

	private JPanel pnlListGrpFontesRecur = null;

	private JPanel pnlListDetalhamentoDestRecur = null;
	
	private JPanel pnlListTipoDeducao;

	private JLabel lblNatureza = null;

	private JLabel lblIdUso = null;

	private JLabel lblEspecif = null;

	private JLabel lblGrupoDestinacao = null;

	private JLabel lblMesAno = null;

	private JLabel lblValor = null;

	private JLabel lblDetalheDest = null;
	
	private JLabel lblDeducao;
	
	private JLabel lblTipoDeducao;

	private JTextField txtEspecReceita = null;

	private JTextField txtIndicadorUso = null;

	private JTextField txtEspecFnRecur = null;

	private JTextField txtGrpFontesRecur = null;

	private JTextField txtDetalhamentoDestRecur = null;

	private JNumberTextField txtValorArrecadado = null;

	private JButtonListSelection btnListEspecReceita = null;

	private JButtonListSelection btnListIndicadorUso = null;

	private JButtonListSelection btnListEspecFnRecur = null;

	private JButtonListSelection btnListGrpFontesRecur = null;

	private JButtonListSelection btnListDetalhamentoDestRecur = null;
	
	private JPanel jpnlRadio = null;

	private String mesAno = null;

	/**
	 * Cache for the two competencia radio buttons, filled on the first call to getJrdoTipo.
	 */
	private JRadioButton[] jrdoTipo = null;
	
	/**
	 * Groups the competencia radio buttons so that only one can be selected. It stays null until
	 * getPnlRadio first runs, which componentPosition triggers during construction.
	 */
	private ButtonGroup buttonGroup = null;

	private JPanel pnlDeducao;

	/**
	 * Protected so subclasses can read which deduction answer is selected. Both buttons stay null
	 * until getPnlDeducao runs, which happens only on the 2008 path of componentPosition.
	 */
	protected JRadioButton deducaoSim;

	protected JRadioButton deducaoNao;

	private ButtonGroup receitaDeducaoGroup;

	private JTextField txtTipoDeducao;

	/**
	 * Created lazily by getJButtonTipoDeducao rather than in initializeOther, so getPnlDeducao can
	 * disable it whatever order the calls come in.
	 */
	private JButtonListSelection jButtonTipoDeducao;

	/**
	 * Campos de texto somente leitura, preenchidos pelas listas de selecao
	 */
	private void componentRule() {
		// All six fields must already exist, so initializeText has to run before this method.
		// Otherwise the first setEditable call throws a NullPointerException.
		Color colorGray = new Color(102, 102, 102);

		this.txtEspecReceita.setEditable(false);
		this.txtEspecReceita.setBackground(Color.white);
		this.txtEspecReceita.setForeground(colorGray);

		this.txtIndicadorUso.setEditable(false);
		this.txtIndicadorUso.setBackground(Color.white);
		this.txtIndicadorUso.setForeground(colorGray);

		this.txtEspecFnRecur.setEditable(false);
		this.txtEspecFnRecur.setBackground(Color.white);
		this.txtEspecFnRecur.setForeground(colorGray);

		this.txtGrpFontesRecur.setEditable(false);
		this.txtGrpFontesRecur.setBackground(Color.white);
		this.txtGrpFontesRecur.setForeground(colorGray);

		this.txtDetalhamentoDestRecur.setEditable(false);
		this.txtDetalhamentoDestRecur.setBackground(Color.white);
		this.txtDetalhamentoDestRecur.setForeground(colorGray);
		
		this.txtTipoDeducao.setEditable(false);
		this.txtTipoDeducao.setBackground(Color.white);
		this.txtTipoDeducao.setForeground(colorGray);

	}

	/**
	 * Monta o painel principal: rotulos na primeira coluna, campos na segunda
	 * 
	 * @return painel principal
	 */
	private JPanel componentPosition() {

		// The label column and the field column each count rows from 0 with i, and they use the
		// same conditions in the same order. With both year checks true, the rows run from 0
		// (month/year) to 8 (value), and without the 2008 check every later row moves up by two. A
		// row added to one column but not the other would pair labels with the wrong inputs.
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.mainPanel = new JPanel(gridBagLayout);

		Insets ins = new Insets(0, 0, 0, 0);
		ins.left = 5;
		ins.bottom = 5;
		ins.right = 5;
		ins.top = 0;

		// A single constraints object is reused for every add, which works because GridBagLayout
		// keeps its own copy of the constraints for each component.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = ins;
		c.anchor = GridBagConstraints.LINE_START;

		int i = 0;

		c.gridy = i;
		c.gridx = 0;
		this.mainPanel.add(this.lblMesAno, c);

		i++;
		
		// 2008
		if(isMaiorIgual2008()){
			c.gridy = i;
			c.gridx = 0;
			this.mainPanel.add(this.lblDeducao, c);
			i++;
			
			c.gridy = i;
			c.gridx = 0;
			this.mainPanel.add(this.lblTipoDeducao, c);
			i++;
		}
		
		
		c.gridy = i;
		c.gridx = 0;
		this.mainPanel.add(this.lblNatureza, c);

		i++;

		c.gridy = i;
		c.gridx = 0;
		this.mainPanel.add(this.lblIdUso, c);

		i++;

		c.gridy = i;
		c.gridx = 0;
		this.mainPanel.add(this.lblGrupoDestinacao, c);

		i++;

		c.gridy = i;
		c.gridx = 0;
		this.mainPanel.add(this.lblEspecif, c);

		i++;
		
		// 2007
		if (super.isMaiorIgual2007()) {	
			c.gridy = i;
			c.gridx = 0;
			this.mainPanel.add(this.lblDetalheDest, c);
			i++;
		}

		c.gridy = i;
		c.gridx = 0;
		this.mainPanel.add(this.lblValor, c);
		i++;

		// segunda coluna
		i = 0;

		c.gridy = i;
		c.gridx = 1;
		this.mainPanel.add(this.getPnlRadio(), c);

		i++;
		
		// These spacings only separate each text field from its list button inside the small row
		// panels. The outer grid keeps the 5-pixel left, bottom and right spacing.
		Insets insSec = new Insets(0, 0, 0, 0);
		insSec.left = 0;
		insSec.bottom = 0;
		insSec.right = 5;
		insSec.top = 0;

		GridBagConstraints cSec = new GridBagConstraints();
		cSec.insets = insSec;
		
		// 2008
		if(isMaiorIgual2008()){
			
			c.gridy = i;
			c.gridx = 1;
			this.mainPanel.add(this.getPnlDeducao(), c);
			
			i++;
			c.gridy = i;
			c.gridx = 1;
			
			// pnlListTipoDeducao gets its children only on this path, so when isMaiorIgual2008 is
			// false it stays empty and is never added to the grid.
			this.pnlListTipoDeducao.add(this.getTxtTipoDeducao(), cSec);
			this.pnlListTipoDeducao.add(this.getJButtonTipoDeducao(), cSec);
			this.mainPanel.add(this.pnlListTipoDeducao, c);
			i++;
		}

		c.gridy = i;
		c.gridx = 1;
		// The row panels come from initializeOther, which must run before this method. Each panel
		// places its text field and button side by side with the shared cSec.
		this.pnlListEspecReceita.add(this.txtEspecReceita, cSec);
		this.pnlListEspecReceita.add(this.btnListEspecReceita, cSec);
		this.mainPanel.add(this.pnlListEspecReceita, c);

		i++;

		c.gridy = i;
		c.gridx = 1;
		this.pnlListIndicadorUso.add(this.txtIndicadorUso, cSec);
		this.pnlListIndicadorUso.add(this.btnListIndicadorUso, cSec);
		this.mainPanel.add(this.pnlListIndicadorUso, c);

		i++;

		c.gridy = i;
		c.gridx = 1;
		this.pnlListGrpFontesRecur.add(this.txtGrpFontesRecur, cSec);
		this.pnlListGrpFontesRecur.add(this.btnListGrpFontesRecur, cSec);
		this.mainPanel.add(this.pnlListGrpFontesRecur, c);

		i++;

		c.gridy = i;
		c.gridx = 1;
		this.pnlListEspecFnRecur.add(this.txtEspecFnRecur, cSec);
		this.pnlListEspecFnRecur.add(this.btnListEspecFnRecur, cSec);
		this.mainPanel.add(this.pnlListEspecFnRecur, c);

		i++;

		// DETALHAMENTO DESTINACAO RECURSO
		if (super.isMaiorIgual2007()) {
			c.gridy = i;
			c.gridx = 1;
			this.pnlListDetalhamentoDestRecur.add(this.txtDetalhamentoDestRecur,
					cSec);
			this.pnlListDetalhamentoDestRecur.add(this.btnListDetalhamentoDestRecur,
					cSec);
			this.mainPanel.add(this.pnlListDetalhamentoDestRecur, c);
			i++;
		}
		
		

		c.gridy = i;
		c.gridx = 1;
		// This first call to the lazy getter is what creates the value field.
		this.mainPanel.add(this.getTxtValorArrecadado(), c);

		return this.mainPanel;
	}

	/**
	 * Metodo para inicializar os rotulos da classe
	 */
	private void initializeLabel() {
		this.lblNatureza = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.1"));
		this.lblIdUso = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.2"));
		this.lblEspecif = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.3"));
		this.lblGrupoDestinacao = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.4"));
		this.lblMesAno = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.5"));
		this.lblValor = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.6"));
		this.lblDetalheDest = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.7"));
		this.lblDeducao = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.8"));
		this.lblTipoDeducao = new JLabel(MessagesApplication
				.getString("PnlReceitaArrecadadaCadastro.label.9"));
	}

	/**
	 * Each list button takes a listener built by the parent from a list key and the array {200,
	 * 800}. The same key is passed again to the button itself, so the two copies must stay equal
	 * when a list is renamed. The deduction-type button is not created here but in
	 * getJButtonTipoDeducao.
	 */
	private void initializeOther() {
		this.pnlListEspecReceita = new JPanel(new GridBagLayout());
		this.pnlListIndicadorUso = new JPanel(new GridBagLayout());
		this.pnlListEspecFnRecur = new JPanel(new GridBagLayout());
		this.pnlListGrpFontesRecur = new JPanel(new GridBagLayout());
		this.pnlListDetalhamentoDestRecur = new JPanel(new GridBagLayout());
		this.pnlListTipoDeducao = new JPanel(new GridBagLayout());
		this.btnListEspecReceita = new JButtonListSelection(super
				.getListRequiredActionListener(
						"LIST_ESPECIFICACAO_RECEITA", new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.1.0", "LIST_ESPECIFICACAO_RECEITA");
		this.btnListIndicadorUso = new JButtonListSelection(super
				.getListRequiredActionListener("LIST_INDICADOR_USO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.2.0", "LIST_INDICADOR_USO");
		this.btnListEspecFnRecur = new JButtonListSelection(super
				.getListRequiredActionListener(
						"LIST_ESPECIFICACAO_FONTE_RECURSO", new int[] { 200,
								800 }), "PnlReceitaArrecadadaCadastro.list.3.0", "LIST_ESPECIFICACAO_FONTE_RECURSO");
		this.btnListGrpFontesRecur = new JButtonListSelection(
				super.getListRequiredActionListener("LIST_GRUPO_FONTE_RECURSO",
						new int[] { 200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.4.0", "LIST_GRUPO_FONTE_RECURSO");
		this.btnListDetalhamentoDestRecur = new JButtonListSelection(super
				.getListRequiredActionListener(
						"LIST_DETALHAMENTO_DESTINACAO_RECURSO", new int[] {
								200, 800 }),
				"PnlReceitaArrecadadaCadastro.list.5.0", "LIST_DETALHAMENTO_DESTINACAO_RECURSO");
	}

	private void initializeText() {
		this.txtEspecReceita = new JTextField();
		this.txtEspecReceita.setPreferredSize(new Dimension(310, 20));

		this.txtIndicadorUso = new JTextField();
		this.txtIndicadorUso.setPreferredSize(new Dimension(310, 20));

		this.txtEspecFnRecur = new JTextField();
		this.txtEspecFnRecur.setPreferredSize(new Dimension(310, 20));

		this.txtGrpFontesRecur = new JTextField();
		this.txtGrpFontesRecur.setPreferredSize(new Dimension(310, 20));

		this.txtDetalhamentoDestRecur = new JTextField();
		this.txtDetalhamentoDestRecur.setPreferredSize(new Dimension(310, 20));
		
		this.txtTipoDeducao = new JTextField();
		this.txtTipoDeducao.setPreferredSize(new Dimension(310, 20));
	}

	/**
	 * Metodo para inicializar a classe
	 */
	private void initialize() {
		// The order matters: componentRule needs the text fields, and componentPosition needs the
		// labels, fields, row panels and list buttons created by the three calls before it.
		this.initializeLabel();
		this.initializeText();
		this.initializeOther();
		this.componentRule();

		this.setLayout(new BorderLayout());

		// Only vertical scrolling is allowed, so the grid's preferred width, set mostly by the
		// 310-pixel text fields, decides how wide the panel gets.
		this.add(new JScrollPane(componentPosition(),
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
	}

	public void deselectObjectFromTable(String command) {
	}

	public void clearFields() {
	}

	public void postInitialize() {
		// Passes the end of the released competencia to the parent as a yyyy-MM-dd string under
		// the key dataCompetencia.
		super.addParameter("dataCompetencia", new SimpleDateFormat("yyyy-MM-dd")
				.format(super.getCompetenciaLiberada().getFinalCompetencia()));
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public PnlCadReceitaArrecadadaView(FrmGeneric frame) {
		// The parent must be built first, because initialize calls inherited methods such as
		// isMaiorIgual2008 and getCompetenciaLiberada.
		super(frame);
		initialize();
	}

	public void editableComponents(boolean editable) {

	}

	public void enableComponents(boolean enable) {

	}

	public JPanel getPnlRadio() {
		// Built once. Later calls return the same panel and leave buttonGroup alone, so a second
		// call never adds the radios twice.
		if (jpnlRadio == null) {
			jpnlRadio = new JPanel(new GridBagLayout());
			buttonGroup = new ButtonGroup();
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.NONE;

			if (getJrdoTipo() != null) {

				constraints.anchor = GridBagConstraints.WEST;
				// The start of the competencia goes in grid column 0 and the end in column 1, both
				// with horizontal weight 1. Neither radio is preselected.
				buttonGroup.add(getJrdoTipo()[0]);
				buildConstraints(constraints, 0, 0, 1, 1, 1, 0);
				constraints.insets = new Insets(5, 5, 5, 5);
				jpnlRadio.add(getJrdoTipo()[0], constraints);

				constraints.anchor = GridBagConstraints.WEST;
				buttonGroup.add(getJrdoTipo()[1]);
				constraints.insets = new Insets(5, 5, 5, 5);
				buildConstraints(constraints, 1, 0, 1, 1, 1, 0);
				jpnlRadio.add(getJrdoTipo()[1], constraints);

			}

		}
		return jpnlRadio;
	}

	public JRadioButton[] getJrdoTipo() {
		/*
		 * Vetor de JRadioButton com o inicio e o fim da competencia liberada
		 */
		// Built once and cached, so both radio buttons keep the labels of the competencia liberada
		// at the time of the first call. Returns an array of exactly two buttons: index 0 is the
		// start and index 1 is the end of the competencia.
		if (this.jrdoTipo == null) {
			jrdoTipo = new JRadioButton[2];
			jrdoTipo[0] = new JRadioButton(formataCompetencia(Util
					.getInicioCompetencia(super.getCompetenciaLiberada()
							.getNumeroCompetencia())));
			jrdoTipo[1] = new JRadioButton(formataCompetencia(Util
					.getFimCompetencia(super.getCompetenciaLiberada()
							.getNumeroCompetencia())));
		}
		return jrdoTipo;
	}

	/**
	 * Expects a number whose decimal digits are at least six long, read as year in digits 0-3 and
	 * month in digits 4-5. For example, a value beginning 200803 gives "Mar/2008". A shorter
	 * number makes substring throw StringIndexOutOfBoundsException.
	 */
	public String formataCompetencia(long data) {
		String strMes = null;
		String strData = String.valueOf(data);
		// The month substring is rebuilt for every comparison. Only the two characters at
		// positions 4 and 5 decide the abbreviation, and any day digits after them are ignored.
		if (strData.substring(4, 6).trim().equals("01")) {
			strMes = "Jan";
		} else if (strData.substring(4, 6).trim().equals("02")) {
			strMes = "Fev";
		} else if (strData.substring(4, 6).trim().equals("03")) {
			strMes = "Mar";
		} else if (strData.substring(4, 6).trim().equals("04")) {
			strMes = "Abr";
		} else if (strData.substring(4, 6).trim().equals("05")) {
			strMes = "Mai";
		} else if (strData.substring(4, 6).trim().equals("06")) {
			strMes = "Jun";
		} else if (strData.substring(4, 6).trim().equals("07")) {
			strMes = "Jul";
		} else if (strData.substring(4, 6).trim().equals("08")) {
			strMes = "Ago";
		} else if (strData.substring(4, 6).trim().equals("09")) {
			strMes = "Set";
		} else if (strData.substring(4, 6).trim().equals("10")) {
			strMes = "Out";
		} else if (strData.substring(4, 6).trim().equals("11")) {
			strMes = "Nov";
		} else if (strData.substring(4, 6).trim().equals("12")) {
			strMes = "Dez";
		}
		return (new StringBuffer(String.valueOf(strMes))).append("/").append(
				strData.substring(0, 4)).toString();
	}

	public String formataMesAno(int mesAno) {
		String strData = String.valueOf(mesAno);
		// A five-digit mesAno means a single-digit month with its leading zero lost. For example,
		// 12008 becomes "200801", with the year first and the month padded to two digits.
		if (strData.length() == 5) {
			strData = (new StringBuffer(strData.substring(1))).append("0")
					.append(strData.substring(0, 1)).toString();
		}
		// A day of "01" is added so the value has the length formataCompetencia reads. Tracing
		// 12008 gives "200801" and then "20080101", which comes back as "Jan/2008".
		strData = (new StringBuffer(String.valueOf(strData))).append("01")
				.toString();
		return formataCompetencia(Long.parseLong(strData));
	}

	/**
	 * Sets only grid position, span and weights. Anchor, fill and insets stay as the caller left
	 * them, so callers set those separately, and the int weights widen to double.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
			int gh, int wx, int wy) {

		gbc.gridx = gx;
		gbc.gridy = gy;

		gbc.gridwidth = gw;
		gbc.gridheight = gh;

		gbc.weightx = wx;
		gbc.weighty = wy;

	}

	/**
	 * This method initializes txtValorArrecadado
	 * 
	 * @return JNumberTextField
	 */
	public JNumberTextField getTxtValorArrecadado() {
		// Created on first use, which here is the call from componentPosition. The text starts
		// empty.
		if (this.txtValorArrecadado == null) {
			this.txtValorArrecadado = new JNumberTextField(7);
			this.txtValorArrecadado.setPreferredSize(new Dimension(145, 20));
			this.txtValorArrecadado.setText("");
		}
		return this.txtValorArrecadado;
	}

	public ButtonGroup getButtonGroup() {
		return buttonGroup;
	}
	
	private Component getPnlDeducao() {
		// Built once: two radios joined in one ButtonGroup, with "no" selected and the
		// deduction-type button disabled from the start. setSelected does not fire ActionEvents,
		// so despesaActionPerformed does not run for this initial choice and the fields are not
		// cleared here.
		if(pnlDeducao == null){
			pnlDeducao = new JPanel(new GridBagLayout());
			receitaDeducaoGroup = new ButtonGroup();
			
			this.deducaoSim = new JRadioButton(MessagesApplication.getString("PnlCadFalecimento.14"));
			this.deducaoSim.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					receitaActionPerformed(e);
				}
			});
			
			this.deducaoNao = new JRadioButton(MessagesApplication.getString("PnlCadFalecimento.15"));
			this.deducaoNao.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					despesaActionPerformed(e);
				}
			});
			
			this.receitaDeducaoGroup.add(this.deducaoSim);
			this.receitaDeducaoGroup.add(this.deducaoNao);
			
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.NONE;
			
			constraints.anchor = GridBagConstraints.WEST;
			this.buildConstraints(constraints, 0, 0, 1, 1, 1, 0);
			// These insets are set after the first buildConstraints call and stay in the
			// constraints object, so both radios get the same 5-pixel spacing.
			constraints.insets = new Insets(5, 5, 5, 5);
			
			this.pnlDeducao.add(this.deducaoSim,constraints);
			
			this.buildConstraints(constraints, 1, 0, 1, 1, 1, 0);
			this.pnlDeducao.add(this.deducaoNao,constraints);
			
			this.deducaoNao.setSelected(true);
			this.getJButtonTipoDeducao().setEnabled(false);
		}
		
		return pnlDeducao;
	}
	
	/**
	 * Choosing "yes" only enables the deduction-type list button. It does not fill in any field.
	 */
	private void receitaActionPerformed(ActionEvent e) {
		this.getJButtonTipoDeducao().setEnabled(true);
	}

	/**
	 * Choosing "no" undoes a deduction choice: it empties the deduction-type field, disables its
	 * button, and resets the revenue specification text. select(0,0) leaves an empty selection
	 * with the caret at the start, so the start of the text is what shows.
	 */
	private void despesaActionPerformed(ActionEvent e) {
		this.getTxtTipoDeducao().setText("");
		this.getJButtonTipoDeducao().setEnabled(false);
		this.getTxtEspecReceita().setText(this.montaTextoEspecificacao());
		this.getTxtEspecReceita().select(0,0);
	}
	
	public JButtonListSelection getJButtonTipoDeducao(){
		if(jButtonTipoDeducao == null){
			// The key LIST_TIPO_DEDUCAO_RECEITA is passed both to the parent's listener and to the
			// button, as in initializeOther.
			jButtonTipoDeducao = new JButtonListSelection(super
					.getListRequiredActionListener("LIST_TIPO_DEDUCAO_RECEITA",
							new int[] { 200, 800 }),
					"PnlReceitaArrecadadaCadastro.list.6.0", "LIST_TIPO_DEDUCAO_RECEITA");
		}
		return jButtonTipoDeducao;
	}
	
	/**
	 * Protected hook that supplies the revenue specification text after "no" is chosen. Here it
	 * returns an empty string, so that field is cleared unless a subclass overrides it.
	 */
	protected String montaTextoEspecificacao(){
		return "";
	}

}

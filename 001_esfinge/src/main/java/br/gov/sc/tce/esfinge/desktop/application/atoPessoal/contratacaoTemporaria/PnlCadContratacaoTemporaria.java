/*
 * Builds, fills and checks a Swing form that records a contratação temporária: the servidor, the
 * cargo and its grupo, the act number and dates, the concurso result and, depending on the
 * competência, extra yes/no and cargo-acumulado data. The competência is fixed in the constructor
 * before initialize runs, and it decides which rows getPnlConteudo builds through isMaiorIgual2009
 * and isMaiorIgual2011; clearFields later repeats the same branching. Lookup buttons carry list
 * command names, and the chosen object comes back through recieveObjectFromTable under that
 * command, which stores it and shows its text in a disabled field; deselectObjectFromTable undoes
 * this. validateFields checks the entries in a fixed order and throws a coded
 * SfingeValidateException at the first failure, and posicionaFocusPosErro maps such codes back to
 * the control to focus.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PanelRadioButton;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.FieldSet;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Fills in the PnlInner hooks (getPnlInnerInit, clearFields, recieveObjectFromTable,
 * deselectObjectFromTable, editableComponents). Most controls are built lazily by their getter and
 * kept in a field, so later calls reach the same instance.
 */
public class PnlCadContratacaoTemporaria extends PnlInner {

	private static final long serialVersionUID = 1L;

	private JLabel lblServidor = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.1"));

	private JLabel lblServidorMatricula = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.21"));

	private JLabel lblCargo = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.4"));

	private JLabel lblGrupoRefCargo = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.5"));

	private JLabel lblNumAto = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.6"));

	private JLabel lblDtIniVigencia = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.8"));

	private JLabel lblDtPublicacao = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.9"));

	private JLabel lblDescLotacao = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.10"));

	private JLabel lblTipoEdital = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.22"));

	private JLabel lblResConcurso = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.11"));

	private JLabel lblNumCartTrabalho = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.12"));

	private JLabel lblSerieCartTrabalho = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.13"));

	private JLabel lblDtFimContrato = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.14"));

	private JLabel lblDescCargoAnt = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.17"));

	private JLabel lblDtDesligCargo = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.18"));

	private JLabel lblDescricaoFundamentoLegal = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.19"));

	private JLabel lblResultadoDoConcurso = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.23"));

	private JLabel lblValorVencimento = new JLabel(MessagesApplication.getString("PnlCadContratacaoTemporaria.25"));

	private JRadioButton jrdbNovoServidor = null;

	private JRadioButton jrdbSelServidor = null;

	private JTextField jtxtServidor = null;

	private JTextField jtxtCargo = null;

	private JTextField jtxtGrupo = null;

	private JLengthTextField jtxtNumAto = null;

	private JLengthTextField jtxtCodQuadro = null;

	private PnlDateChooser pnlDtIniVigencia = null;

	private PnlDateChooser pnlDtPublicacao = null;

	private JLengthTextArea jtxtDescLotacao = null;

	private JTextField jtxtResConcurso = null;

	private JTextField jtxtTipoEdital = null;

	private JTextField jtxtNumCartTrabalho = null;

	private JTextField jtxtSerieCartTrabalho = null;

	private JLengthTextArea jtxtDescricaoFundamentoLegal = null;

	private PnlDateChooser pnlDtFimContrato = null;

	private PnlDateChooser pnlDtContrato = null;

	private JLengthTextField jtxtDescHabilitacao = null;

	private JLengthTextArea jtxtDescCargoAnt = null;

	private PnlDateChooser pnlDtDesligCargoAnt = null;

	private JButtonListSelection jbtnPesqConcurso = null;

	private JTextField jtxtConcurso = null;

	private JTextField jtxtResultadoDoConcurso = null;

	private JNumberTextField jnumValorVencimento = null;

	private JButtonListSelection jbtnListServidor = null;

	private JButtonListSelection jbtnListCargo = null;

	private JButtonListSelection jbtnListGrupo = null;

	private JButtonListSelection jbtnListResultadoConcurso = null;

	private JButton jbtnNovoServidor = null;

	private JPanel pnlConteudo = null;

	private JPanel pnlOpcaoServidor = null;

	private JScrollPane scrlPneContratacaoTemporaria = null;

	/**
	 * Set once by the constructor and passed to GenericPnlInit in getPnlInnerInit; nothing else in
	 * this class reads it.
	 */
	private boolean alteracao = false;

	/**
	 * Objects picked from the lookup lists. Each one pairs with a disabled text field that shows
	 * it, and recieveObjectFromTable and deselectObjectFromTable set and clear the two together.
	 */
	private Servidor servidor = null;

	private Cargo cargo = null;

	private CargoGrupoReferenciaNivel grupo = null;

	private ResultadoConcurso resultadoConcurso = null;

	private JTextField jtxtTipoTextoJuridico = null;
	
	private JButtonListSelection jbtnTipoTextoJuridico = null;
	
	private JTextField jtxtTipoEsfera = null;
	
	private JButtonListSelection jbtnTipoEsfera = null;
	
	private PnlDateChooser pnlDatadoAto = null;
	
	private PnlDateChooser pnlDataLaudoSaude = null;
	
	private PnlDateChooser pnlDataDeclaracaoBens = null;
	
	private JLengthTextArea jtxtDescricaoHabilitacaoEscolaridade = null;
	
	private JLengthTextField jtxtNomeCargoAcumulado = null;
	
	private JLengthTextField jtxtDescricaoCargaHoraria = null;
	
	private JRadioButton jrdbAptidaoS = null;
	private JRadioButton jrdbAptidaoN = null;
	
	private JRadioButton jrdbQuitacaoEleitoralS = null;
	private JRadioButton jrdbQuitacaoEleitoralN = null;
	
	private JRadioButton jrdbAcumulacaoCargoS = null;
	private JRadioButton jrdbAcumulacaoCargoN = null;
	
	private JNumberTextField jtxtQuantidadeCargaHoraria = null;
	
	/**
	 * Set by the LIST_TIPOESFERA pick, and reset to null when the AcumulacaoCargo N button is
	 * pressed.
	 */
	private TipoEsfera tipoEsfera;	
	
	private TipoTextoJuridico tipoTextoJuridico;


	private JLabel jlblParecerControleInterno;	
	private PanelRadioButton pnlParecerCI;
	

	/**
	 * Competência number compared against thresholds, for example 201101 in isMaiorIgual2011. It
	 * stays zero until the constructor sets it, and that has to happen before initialize builds
	 * the layout.
	 */
	private int competencia = 0;
	/**
	 * @param frmGeneric
	 */
	public PnlCadContratacaoTemporaria(FrmGeneric frmGeneric, Contratacao contracao, boolean alteracao) {
		super(frmGeneric);
		this.alteracao = alteracao;
		// A given contratação keeps its own competência, while a new record (null) takes the base
		// panel's released competência. This has to come before initialize, because getPnlConteudo
		// picks which sections to build from this value.
		if(contracao != null){
			this.competencia = contracao.getCompetencia(); 
		}else{
			this.competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		}
		initialize();
	}

	/**
	 * True for competência values of 201101 and above: 201012 gives false, while 201101 and 201305
	 * give true. It decides whether the parecer row is shown and whether three labels are marked
	 * required.
	 */
	public boolean isMaiorIgual2011() {
		if (competencia >= 201101) {
			return true;
		}
		return false;
	}
		
	private void initialize() {
		this.setLayout(new BorderLayout());
		// The whole form sits in the scroll pane in the center. Building the scroll pane calls
		// getPnlConteudo, which builds every row.
		this.add(getScrlPneContratacaoTemporaria(), BorderLayout.CENTER);
	}

	/**
	 * @return
	 */
	private JScrollPane getScrlPneContratacaoTemporaria() {
		if (scrlPneContratacaoTemporaria == null) {
			scrlPneContratacaoTemporaria = new JScrollPane();
			scrlPneContratacaoTemporaria.setViewportView(getPnlConteudo());
			// The preferred size is small, so when the available area is shorter than the content,
			// the content scrolls inside the pane.
			scrlPneContratacaoTemporaria.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneContratacaoTemporaria;
	}

	/**
	 * @return
	 */
	public JPanel getPnlConteudo() {
		// Built once, and later calls return the same panel. linha goes up by one per row, and
		// sections are added or skipped by competência, so row numbers shift when a section is
		// left out.
		if (pnlConteudo == null) {
			
			int linha = 0;
			pnlConteudo = new JPanel();
			pnlConteudo.setLayout(new GridBagLayout());

			GridBagConstraints gbConstraints = new GridBagConstraints();
			GridBagConstraints gbcLabel = new GridBagConstraints();
			Insets insets = new Insets(4, 0, 4, 0);

			gbcLabel.insets = insets;
			gbcLabel.anchor = GridBagConstraints.WEST;
			gbcLabel.fill = GridBagConstraints.NONE;

			// gbcLabel and gbcText keep gridy at -1, which is GridBagConstraints.RELATIVE.
			// GridBagLayout therefore puts each label or text field below whatever already fills
			// its columns, so their rows come from the order of the add calls, not from linha.
			buildConstraints(gbcLabel, 0, -1, 1, 1);

			GridBagConstraints gbcText = new GridBagConstraints();
			gbcText.insets = new Insets(4, 5, 4, 0);
			gbcText.anchor = GridBagConstraints.WEST;
			gbcText.fill = GridBagConstraints.HORIZONTAL;

			// Text-style fields take columns 1 through 4 with horizontal fill. A component added
			// with gbcText takes its cell from gbcText, not from the buildConstraints call made on
			// gbConstraints just before it.
			buildConstraints(gbcText, 1, -1, 4, 1);

			Insets insetsDefault = new Insets(4, 5, 4, 0);
			// gbConstraints is reused for every other component. This works because GridBagLayout
			// copies the constraints when a component is added, so later changes do not move
			// components already placed.
			gbConstraints.insets = insetsDefault;
			gbConstraints.anchor = GridBagConstraints.WEST;
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;

			pnlConteudo.add(lblServidor, gbcLabel);

			buildConstraints(gbConstraints, 1, linha, 4, 1);
			// The FieldSet holding the two servidor radio buttons fills columns 1 to 4 of row 0.
			pnlConteudo.add(getPnlOpcaoServidor(), gbConstraints);

			linha++;
			gbConstraints.insets = insetsDefault;
			pnlConteudo.add(lblServidorMatricula, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 4, 1);
			pnlConteudo.add(getJtxtServidor(), gbcText);
			// The list button and the new-servidor button share column 5 of this row. The radio
			// listeners keep only one of them visible at a time.
			buildConstraints(gbConstraints, 5, linha, 1, 1);
			pnlConteudo.add(getJbtnListServidor(), gbConstraints);
			buildConstraints(gbConstraints, 5, linha, 2, 1);
			pnlConteudo.add(getJbtnNovoServidor(), gbConstraints);

			linha++;
			pnlConteudo.add(lblCargo, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 4, 1);
			pnlConteudo.add(getJtxtCargo(), gbcText);
			buildConstraints(gbConstraints, 5, linha, 1, 1);
			pnlConteudo.add(getJbtnListCargo(), gbConstraints);

			linha++;
			pnlConteudo.add(lblGrupoRefCargo, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 4, 1);
			pnlConteudo.add(getJtxtGrupo(), gbcText);
			buildConstraints(gbConstraints, 5, linha, 1, 1);
			pnlConteudo.add(getJbtnListGrupo(), gbConstraints);

			linha++;
			pnlConteudo.add(lblNumAto, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 4, 1);
			pnlConteudo.add(getJtxtNumAto(), gbcText);

			// Data inicio vigencia
			linha++;
			pnlConteudo.add(lblDtIniVigencia, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 1, 1);
			// Fill NONE keeps the date chooser at its preferred width instead of stretching it
			// across the cell.
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlConteudo.add(getPnlDtIniVigencia(), gbConstraints);

			// Data fim do contrato - OPCIONAL
			JPanel pnlDataFimContrato = new JPanel();
			pnlDataFimContrato.setLayout(new GridBagLayout());
			buildConstraints(gbConstraints, 0, 0, 1, 1);
			pnlDataFimContrato.add(lblDtFimContrato, gbConstraints);
			buildConstraints(gbConstraints, 1, 0, 1, 1);
			pnlDataFimContrato.add(getPnlDtFimContrato(), gbConstraints);
			buildConstraints(gbConstraints, 2, linha, 1, 1);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			pnlConteudo.add(pnlDataFimContrato, gbConstraints);

			linha++;
			pnlConteudo.add(lblDtPublicacao, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 1, 1);
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlConteudo.add(getPnlDtPublicacao(), gbConstraints);

			linha++;
			pnlConteudo.add(lblResultadoDoConcurso, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 4, 1);
			pnlConteudo.add(getJtxtResultadoDoConcurso(), gbcText);
			buildConstraints(gbConstraints, 5, linha, 1, 1);
			pnlConteudo.add(getJbtnPesqConcurso(), gbConstraints);

			linha++;
			pnlConteudo.add(lblResConcurso, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 2, 1);
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlConteudo.add(getJtxtEdital(), gbcText);
			
			linha++;
			
			pnlConteudo.add(lblTipoEdital, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 4, 1);
			pnlConteudo.add(getJtxtTipoEdital(),gbcText);
			
			linha++;
			pnlConteudo.add(lblDescLotacao, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 2, 1);

			// JScrollPaneTab wraps the two-row lotação text area so it scrolls inside its cell.
			JScrollPaneTab jscrDescLotacao = new JScrollPaneTab(getJtxtDescLotacao(), 22, 31);
			pnlConteudo.add(jscrDescLotacao, gbcText);

			linha++;
			pnlConteudo.add(lblNumCartTrabalho, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 2, 1);
			pnlConteudo.add(getJtxtNumCartTrabalho(), gbConstraints);

			linha++;
			pnlConteudo.add(lblSerieCartTrabalho, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 2, 1);
			pnlConteudo.add(getJtxtSerieCartTrabalho(), gbConstraints);

			// Campos retirados a partir da versão 2009 	
			//DADOS DO CARGO ANTERIOR
			if(!this.isMaiorIgual2009()){
				linha++;
				pnlConteudo.add(lblDescCargoAnt, gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 2, 1);

				JScrollPaneTab jscrDescCargoAnt = new JScrollPaneTab(getJtxtDescCargoAnt(), 22, 31);
				pnlConteudo.add(jscrDescCargoAnt, gbcText);

				linha++;
				pnlConteudo.add(lblDtDesligCargo, gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				gbConstraints.fill = GridBagConstraints.NONE;
				pnlConteudo.add(getPnlDtDesligCargoAnt(), gbConstraints);
			}

			// INFORMAÇÕES COMPLEMENTARES
			linha++;

			pnlConteudo.add(lblDescricaoFundamentoLegal, gbcLabel);

			buildConstraints(gbConstraints, 1, linha, 2, 1);
			gbConstraints.fill = GridBagConstraints.NONE;
			JScrollPaneTab jscrDescFundamentacaoLegal = new JScrollPaneTab(getJtxtDescricaoFundamentoLegal(), 22, 31);
			pnlConteudo.add(jscrDescFundamentacaoLegal, gbcText);

			linha++;
			pnlConteudo.add(lblValorVencimento, gbcLabel);
			buildConstraints(gbConstraints, 1, linha, 1, 1);

			gbConstraints.gridx = 1;
			gbConstraints.gridy = linha;
			gbConstraints.gridwidth = 1;
			pnlConteudo.add(getJtxtVencimento(), gbConstraints);

			// Built only when isMaiorIgual2009() is true: act type, act date, qualification text,
			// health report date, three yes/no pairs, declaração de bens date and the
			// cargo-acumulado details. validateFields then requires one choice in each yes/no
			// pair.
			if(isMaiorIgual2009()){
				
				linha++;
				// getJLabel makes a new label on each call, so these labels are not kept. The
				// declaração de bens and carga horária labels use cached getters instead, because
				// setRequiredCommonFields has to reach the same instances that sit in the layout.
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.34"), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getJtxtTipoTextoJuridico(), gbcText);
				buildConstraints(gbConstraints, 5, linha, 1, 1);
				pnlConteudo.add(getJbtnTipoTextoJuridico(), gbConstraints);

				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.35"), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getPnlDatadoAto(), gbConstraints);

				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.36"), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getJtxtDescricaoHabilitacaoEscolaridade(), gbcText);

				
				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.37"), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getPnlDataLaudoSaude(), gbConstraints);

				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.38"), gbcLabel);
				
				// Each yes/no pair sits in its own nested panel, with S at column 0 and N at
				// column 1 of the inner row 0. The nested panel then takes the main grid cell.
				JPanel pnlRadioButtonAptidao = new JPanel();
				pnlRadioButtonAptidao.setLayout(new GridBagLayout());
				buildConstraints(gbConstraints, 0, 0, 1, 1);
				pnlRadioButtonAptidao.add(getJrdbAptidaoS(), gbConstraints);
				buildConstraints(gbConstraints, 1, 0, 1, 1);
				pnlRadioButtonAptidao.add(getJrdbAptidaoN(), gbConstraints);
				
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(pnlRadioButtonAptidao, gbConstraints);
				
				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.39"), gbcLabel);
				
				JPanel pnlRadioButtonQuitacaoEleitoral = new JPanel();
				pnlRadioButtonQuitacaoEleitoral.setLayout(new GridBagLayout());
				buildConstraints(gbConstraints, 0, 0, 1, 1);
				pnlRadioButtonQuitacaoEleitoral.add(getJrdbQuitacaoEleitoralS(), gbConstraints);
				buildConstraints(gbConstraints, 1, 0, 1, 1);
				pnlRadioButtonQuitacaoEleitoral.add(getJrdbQuitacaoEleitoralN(), gbConstraints);
				
				buildConstraints(gbConstraints, 1, linha, 3, 1);
				pnlConteudo.add(pnlRadioButtonQuitacaoEleitoral, gbConstraints);
				
				linha++;
				pnlConteudo.add(getLblDataDeclaracaoBens(), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getPnlDataDeclaracaoBens(), gbConstraints);


				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.27"), gbcLabel);
				
				JPanel pnlRadioButtonAcumulacaoCargo = new JPanel();
				pnlRadioButtonAcumulacaoCargo.setLayout(new GridBagLayout());
				buildConstraints(gbConstraints, 0, 0, 1, 1);
				pnlRadioButtonAcumulacaoCargo.add(getJrdbAcumulacaoCargoS(), gbConstraints);
				buildConstraints(gbConstraints, 1, 0, 1, 1);
				pnlRadioButtonAcumulacaoCargo.add(getJrdbAcumulacaoCargoN(), gbConstraints);
				
				buildConstraints(gbConstraints, 1, linha, 3, 1);
				pnlConteudo.add(pnlRadioButtonAcumulacaoCargo, gbConstraints);

				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.28"), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 2, 1);
				gbConstraints.fill = GridBagConstraints.NONE;
				pnlConteudo.add(getJtxtNomeCargoAcumulado(), gbConstraints);

				linha++;
				pnlConteudo.add(getJLabel("PnlCadContratacaoTemporaria.29"), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getJtxtTipoEsfera(), gbcText);
				buildConstraints(gbConstraints, 5, linha, 1, 1);
				pnlConteudo.add(getJbtnTipoEsfera(), gbConstraints);
				
				
				linha++;
				pnlConteudo.add(getLblDescricaoCargaHoraria(), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 2, 1);
				gbConstraints.fill = GridBagConstraints.NONE;
				pnlConteudo.add(getJtxtDescricaoCargaHoraria(), gbConstraints);

				linha++;
				pnlConteudo.add(getLblQuantidadeCargaHoraria(), gbcLabel);
				buildConstraints(gbConstraints, 1, linha, 1, 1);
				pnlConteudo.add(getJtxtQuantidadeCargaHoraria(), gbConstraints);


			} 
							
			linha++;
			// The parecer row is always added; its visibility is set just below.
			pnlConteudo.add(getLblParecerControleInterno(), gbcLabel);	
			buildConstraints(gbConstraints, 1, linha, 1, 1);
			pnlConteudo.add(getPnlParecerControleInterno(), gbConstraints);
			
			// Example: competência 201012 hides the parecer row and marks the declaração de bens
			// label and both carga horária labels as required. Competência 201101 shows the row
			// and drops those required marks. clearFields repeats this choice.
			if(isMaiorIgual2011()){
				setVisibleCommonFields(true);
				setRequiredCommonFields(false);
			}else{
				setVisibleCommonFields(false);
				setRequiredCommonFields(true);
			}	
			
		}
		return pnlConteudo;
	}
	/**
	 * Cached so that the layout and setRequiredCommonFields work on one instance.
	 */
	private JLabel lblDataDeclaracaoBens;
	private JLabel getLblDataDeclaracaoBens() {
		if (lblDataDeclaracaoBens == null) {
			lblDataDeclaracaoBens = getJLabel("PnlCadContratacaoTemporaria.26");
		}
		return lblDataDeclaracaoBens;
	}

	/**
	 * Cached like lblDataDeclaracaoBens, and read by setRequiredCommonFields.
	 */
	private JLabel lblQuantidadeCargaHoraria;
	private JLabel getLblQuantidadeCargaHoraria() {
		if (lblQuantidadeCargaHoraria == null) {
			lblQuantidadeCargaHoraria = getJLabel("PnlCadContratacaoTemporaria.31");
		}
		return lblQuantidadeCargaHoraria;
	}

	private JLabel lblDescricaoCargaHoraria;
	private JLabel getLblDescricaoCargaHoraria() {
		if (lblDescricaoCargaHoraria == null) {
			lblDescricaoCargaHoraria = getJLabel("PnlCadContratacaoTemporaria.30");
		}
		return lblDescricaoCargaHoraria;
	}

	/**
	 * Metodo que monta panel opcao selecionar servidor a partir da lista ou
	 * cadastrar novo servidor
	 * 
	 * @return JPanel
	 */
	public JPanel getPnlOpcaoServidor() {
		// Unlike the other getters, each call builds a new FieldSet and ButtonGroup and replaces
		// pnlOpcaoServidor; the two radio buttons inside are the same cached instances. The
		// ButtonGroup makes them mutually exclusive, and only the clicked button's listener fires,
		// which sets the visibility of both servidor buttons.
		pnlOpcaoServidor = new FieldSet();
		pnlOpcaoServidor.setLayout(new GridBagLayout());

		ButtonGroup buttonGroup = new ButtonGroup();

		GridBagConstraints gbConstraints = new GridBagConstraints();

		buildConstraints(gbConstraints, 1, 0, 1, 1);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.insets = new Insets(5, 5, 5, 0);

		buttonGroup.add(getJrdbNovoServidor());
		pnlOpcaoServidor.add(getJrdbNovoServidor(), gbConstraints);

		buildConstraints(gbConstraints, 2, 0, 1, 1);
		gbConstraints.fill = GridBagConstraints.NONE;
		gbConstraints.insets = new Insets(5, 10, 5, 5);
		buttonGroup.add(getJrdbSelServidor());
		pnlOpcaoServidor.add(getJrdbSelServidor(), gbConstraints);
		return pnlOpcaoServidor;
	}

	@Override
	public void postInitialize() {
	}

	/**
	 * Monta os botoes da tela de cadastro
	 */
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Passes the command names for the include, alter, delete, cancel and new actions, with an
		// empty name in the fourth place, and ends with the constructor's alteracao flag. How the
		// flags are used is up to GenericPnlInit.
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_CONTRATACAO", "ALTERAR_CONTRATACAO", "EXCLUIR_CONTRATACAO", "", "CANCELAR_CONTRATACAO", "NOVO_CONTRATACAO", alteracao);
	}

	/**
	 * Nesta tela nunca deve ser habilitado camos.
	 */
	@Override
	public void enableComponents(boolean enable) {
	}

	/**
	 * Left empty like enableComponents. Editability here is set by clearFields and by the
	 * AcumulacaoCargo radio listeners, not by these framework calls.
	 */
	@Override
	public void editableComponents(boolean editable) {
	}

	/**
	 * Limpa todos os campos.
	 */
	@Override
	public void clearFields() {
		
		// Resets competência to the released one, so the branches below follow the current
		// competência even after an older record was shown. Fields such as jrdbNovoServidor are
		// read directly, so getPnlConteudo must have built them first.
		this.competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		// Returns to new-servidor mode: the new button shows and the list button hides, matching
		// what the radio listeners would set.
		jrdbNovoServidor.setSelected(true);
		jrdbSelServidor.setSelected(false);

		jrdbNovoServidor.setEnabled(true);
		jrdbSelServidor.setEnabled(true);

		jbtnNovoServidor.setVisible(true);
		jbtnListServidor.setVisible(false);

		getJtxtCargo().setEditable(true);
		getJbtnListGrupo().setEnabled(true);
		getJtxtNumAto().setEnabled(true);

		getPnlDtIniVigencia().setEnabled(true);
		getPnlDtFimContrato().setEnabled(true);
		getPnlDtPublicacao().setEnabled(true);

		getJtxtResultadoDoConcurso().setEditable(true);
		getJtxtEdital().setEditable(true);
		
		getJtxtTipoEdital().setEditable(true);
		getJtxtDescLotacao().setEditable(true);

		getJtxtNumCartTrabalho().setEditable(true);
		getJtxtSerieCartTrabalho().setEditable(true);
		getJtxtDescricaoFundamentoLegal().setEditable(true);
		getJtxtVencimento().setEditable(true);

		getJbtnPesqConcurso().setEnabled(true);
		getJbtnListCargo().setEnabled(true);

		jtxtServidor.setText("");
		servidor = null;
		jtxtCargo.setText("");
		cargo = null;
		// Ends up disabled even though it was enabled above, because a grupo can only be picked
		// after a cargo. The LIST_CARGO branch of recieveObjectFromTable enables it again.
		jbtnListGrupo.setEnabled(false);
		jtxtGrupo.setText("");
		grupo = null;
		jtxtNumAto.setText("");
		jtxtNumAto.setEnabled(true);
		tipoEsfera = null;
		tipoTextoJuridico = null;

		jtxtResultadoDoConcurso.setText("");
		jtxtTipoEdital.setText("");
		getJtxtEdital().setText("");
		
		getJtxtConcurso().setText("");

		((JTextField) pnlDtIniVigencia.getComponent(0)).setText("");
		((JTextField) pnlDtPublicacao.getComponent(0)).setText("");

		jtxtDescLotacao.setText("");
		resultadoConcurso = null;
		jtxtResConcurso.setText("");
		jtxtNumCartTrabalho.setText("");
		jtxtSerieCartTrabalho.setText("");
		((JTextField) pnlDtFimContrato.getComponent(0)).setText("");
		jtxtDescricaoFundamentoLegal.setText("");
		jnumValorVencimento.setText("");

		
		// Resets the ≥2009 controls: texts are cleared and made editable, the lookups are enabled,
		// and each yes/no pair is left with neither side selected. validateFields rejects that
		// state until the user chooses.
		if(isMaiorIgual2009()){
			jtxtTipoTextoJuridico.setText("");
			jtxtTipoTextoJuridico.setEditable(true);
			jtxtTipoEsfera.setText("");
			jtxtTipoEsfera.setEditable(true);
			((JTextField) pnlDatadoAto.getComponent(0)).setText("");
			((JTextField) pnlDatadoAto.getComponent(0)).setEditable(true);
			((JTextField) pnlDataLaudoSaude.getComponent(0)).setText("");
			((JTextField) pnlDataLaudoSaude.getComponent(0)).setEditable(true);
			((JTextField) pnlDataDeclaracaoBens.getComponent(0)).setText("");
			((JTextField) pnlDataDeclaracaoBens.getComponent(0)).setEditable(true);
			jtxtDescricaoHabilitacaoEscolaridade.setText("");
			jtxtDescricaoHabilitacaoEscolaridade.setEditable(true);
			jtxtNomeCargoAcumulado.setText("");
			jtxtNomeCargoAcumulado.setEditable(true);
			jtxtDescricaoCargaHoraria.setText("");
			jtxtDescricaoCargaHoraria.setEditable(true);
			
			getJtxtTipoTextoJuridico().setEditable(true);
			getJtxtTipoEsfera().setEditable(true);
			getPnlDatadoAto().setEnabled(true);
			getPnlDataLaudoSaude().setEnabled(true);
			getPnlDataDeclaracaoBens().setEnabled(true);
			getJtxtDescricaoHabilitacaoEscolaridade().setEditable(true);
			getJtxtNomeCargoAcumulado().setEditable(true);
			getJtxtDescricaoCargaHoraria().setEditable(true);
			getJtxtQuantidadeCargaHoraria().setEditable(true);
			
			getJrdbAptidaoS().setEnabled(true);
			getJrdbAptidaoN().setEnabled(true);
			getJrdbAptidaoS().setSelected(false);
			getJrdbAptidaoN().setSelected(false);
			
			getJrdbQuitacaoEleitoralS().setEnabled(true);
			getJrdbQuitacaoEleitoralN().setEnabled(true);
			getJrdbQuitacaoEleitoralS().setSelected(false);
			getJrdbQuitacaoEleitoralN().setSelected(false);
			
			getJrdbAcumulacaoCargoS().setEnabled(true);
			getJrdbAcumulacaoCargoN().setEnabled(true);
			getJrdbAcumulacaoCargoS().setSelected(false);
			getJrdbAcumulacaoCargoN().setSelected(false);
			
			getJbtnTipoTextoJuridico().setEnabled(true);
			getJbtnTipoEsfera().setEnabled(true);
			

			
		}else{
		
			// Pre-2009 layout: only the previous-cargo fields exist here.
			getJtxtDescCargoAnt().setText("");
	
			((JTextField) getPnlDtDesligCargoAnt().getComponent(0)).setText("");
	
			getPnlDtDesligCargoAnt().setEnabled(true);
			
		}
		
		// Cleared in both branches; the getter creates the field on demand if the layout never
		// did.
		getJtxtQuantidadeCargaHoraria().setText("");
		
		if(isMaiorIgual2011()){
			setRequiredCommonFields(false);
			setVisibleCommonFields(true);
			// The parecer choice is cleared only when the row is shown.
			getPnlParecerControleInterno().clear();
		}else{
			setRequiredCommonFields(true);	
			setVisibleCommonFields(false);
		}
	}

	/**
	 * Recebe objeto da lista.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

		// Dispatches on the list command that produced the pick, and the cast has to match that
		// command; an unknown command changes nothing. Example: matrícula 4521 with name NOME
		// displays as 4521/NOME, and select(0,0) puts the caret at the start with nothing
		// selected.
		if (command.equals("LIST_SERVIDOR")) {
			getJtxtServidor().setText(new StringBuffer(String.valueOf(((Servidor) listTableObject).getNumeroMatricula())).append("/").append(((Servidor) listTableObject).getNomeServidor()).toString());
			getJtxtServidor().select(0, 0);
			servidor = (Servidor) listTableObject;

			// The CPF goes into the base panel's parameters under cpfServidor. The
			// resultado-de-concurso search, disabled at creation, is enabled once a servidor is
			// set.
			super.addParameter("cpfServidor", servidor.getNumeroCpf());
			
			getJbtnPesqConcurso().setEnabled(true);

		} else if (command.equals("LIST_CARGO")) {
			getJbtnListGrupo().setEnabled(true);
			// Shown as code, space, slash, space, name; for example, code 12 gives "12 / NOME".
			getJtxtCargo().setText(new StringBuffer(String.valueOf(((Cargo) listTableObject).getCodigoCargo())).append(" / ").append(((Cargo) listTableObject).getNomeCargo()).toString());
			getJtxtCargo().select(0, 0);
			cargo = (Cargo) listTableObject;

			// A grupo picked for an earlier cargo is dropped, and idCargo in the base parameters
			// is updated to the new cargo.
			grupo = null;
			getJtxtGrupo().setText("");

			super.addParameter("idCargo", cargo.getId());

		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			grupo = (CargoGrupoReferenciaNivel) listTableObject;

			// The text is grupo/nível/referência in that order: grupo 2, nível 3 and referência 5
			// give 2/3/5.
			String strGrupo = new StringBuffer(String.valueOf(String.valueOf(grupo.getCodigoGrupo()))).append("/").append(String.valueOf(new StringBuffer(String.valueOf(grupo.getCodigoNivel())).append("/").append(String.valueOf(grupo.getCodigoReferencia())).toString())).toString();

			getJtxtGrupo().setText(strGrupo);
			getJtxtGrupo().select(0, 0);

		} else if (command.equals("SUB_PRI_LIST_CONCURSO_LUPA")) {
			// Fills the edital number and its tipo from the chosen Concurso and stores its id as
			// the idConcurso parameter; no object field keeps the Concurso itself.
			getJtxtEdital().setText(String.valueOf(((Concurso) listTableObject).getTextoJuridico().getNumeroLegislacao()));
			getJtxtTipoEdital().setText(((Concurso) listTableObject).getTipoEdital().getDescricaoTipoEdital());
			super.addParameter("idConcurso", ((Concurso) listTableObject).getId());
			getJtxtTipoEdital().select(0, 0);

		} else if (command.equals("LIST_RESULTADO_CONCURSO_LUPA")) {
			
			// This local variable shadows the field, so the field is assigned through this further
			// down.
			ResultadoConcurso resultadoConcurso = (ResultadoConcurso) listTableObject;
			
			getJtxtResultadoDoConcurso().setText(String.valueOf(resultadoConcurso.getNumeroInscricaoAprovado()));
			// The edital number and tipo are reached through especialidade, concurso and
			// textoJuridico or tipoEdital, so every link in those chains must be non-null.
			getJtxtEdital().setText(String.valueOf(resultadoConcurso.getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao()));
			getJtxtTipoEdital().setText(resultadoConcurso.getEspecialidade().getConcurso().getTipoEdital().getDescricaoTipoEdital());
			
			getJtxtTipoEdital().select(0, 0);
			getJtxtResultadoDoConcurso().select(0, 0);
			getJtxtEdital().select(0, 0);
			
			this.resultadoConcurso = (ResultadoConcurso) listTableObject;
			
			// Focus moves to the lotação description after the concurso fields are filled.
			getJtxtDescLotacao().requestFocus();

			} else if (command.equals("LIST_TIPOESFERA")) {
				tipoEsfera = (TipoEsfera) listTableObject;
				getJtxtTipoEsfera().setText(tipoEsfera.getDescricao());
				
			} else if (command.equals("LIST_TIPO_TEXTO")) {
				tipoTextoJuridico = (TipoTextoJuridico) listTableObject;
				getJtxtTipoTextoJuridico().setText(tipoTextoJuridico.getDescricao());
			}
	}

	@SuppressWarnings("static-access")
	@Override
	public void deselectObjectFromTable(String command) {
		// Undoes the matching pick. Clearing the servidor also drops the concurso result and its
		// edital and tipo texts.
		if (command.equals("LIST_SERVIDOR")) {
			getJtxtServidor().setText("");

			servidor = null;

			getJtxtResultadoDoConcurso().setText("");
			getJtxtEdital().setText("");
			getJtxtTipoEdital().setText("");
			resultadoConcurso = null;

		} else if (command.equals("LIST_CARGO")) {
			getJtxtCargo().setText("");
			cargo = null;

			// Without a cargo, the grupo list is disabled again and any grupo is dropped.
			getJbtnListGrupo().setEnabled(false);
			getJtxtGrupo().setText("");
			grupo = null;

		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			grupo = null;
			getJtxtGrupo().setText("");
		}else if (command.equals("LIST_RESULTADO_CONCURSO")){
			getJtxtConcurso().setText("");
			resultadoConcurso = null;
		} else if (command.equals("LIST_RESULTADO_CONCURSO_LUPA")) {
			
			getJtxtResultadoDoConcurso().setText("");
			getJtxtEdital().setText("");
			getJtxtTipoEdital().setText("");
			this.resultadoConcurso=null;
			
		} else if (command.equals("LIST_TIPOESFERA")){
			tipoEsfera =  null;
			getJtxtTipoEsfera().setText("");	
		}else if (command.equals("LIST_TIPO_TEXTO")){
			tipoTextoJuridico =  null;
			getJtxtTipoTextoJuridico().setText("");	
		}
	}

	/**
	 * Auxilia no gridBag das telas.
	 *
	 * @param gbc
	 *            the gbc
	 * @param gridx
	 *            the gridx
	 * @param gridy
	 *            the gridy
	 * @param gridwidth
	 *            the gridwidth
	 * @param gridheight
	 *            the gridheight
	 */
	void buildConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight) {
		// Sets only position and span. Fill, anchor and insets keep their last values, which is
		// why callers reset fill after calling this.
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
	}

	/**
	 * Metodo que retorna o campo do valor do vencimento.
	 * 
	 * @return JNumberTextField
	 */
	public JNumberTextField getJtxtVencimento() {
		if (jnumValorVencimento == null) {

			jnumValorVencimento = new JNumberTextField(4);
			jnumValorVencimento.setEnabled(true);

			jnumValorVencimento.setPreferredSize(new Dimension(170, 20));
			jnumValorVencimento.setText("");

		}
		return jnumValorVencimento;
	}

	/**
	 * Metodo que retorna o jrdbNovoServidor
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbNovoServidor() {
		if (jrdbNovoServidor == null) {
			jrdbNovoServidor = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.2"));
			// Selected by default, so the form starts in new-servidor mode.
			jrdbNovoServidor.setSelected(true);
			jrdbNovoServidor.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// While this radio is selected, the new-servidor button shows and the list
					// button hides.
					getJbtnNovoServidor().setVisible(jrdbNovoServidor.isSelected());
					getJbtnListServidor().setVisible(!jrdbNovoServidor.isSelected());
				}
			});
		}
		return jrdbNovoServidor;
	}

	/**
	 * Metodo que retorna o jrdbSelServidor
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbSelServidor() {
		if (jrdbSelServidor == null) {
			jrdbSelServidor = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.3"));
			jrdbSelServidor.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Mirror of the new-servidor listener. Either listener sets both buttons, so
					// it does not matter that the ButtonGroup fires only the clicked one.
					getJbtnNovoServidor().setVisible(!jrdbSelServidor.isSelected());
					getJbtnListServidor().setVisible(jrdbSelServidor.isSelected());
				}
			});
		}
		return jrdbSelServidor;
	}

	/**
	 * Metodo que retorna o txtServidor
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtServidor() {
		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			// Disabled: its text is written only by the LIST_SERVIDOR pick. validateFields rejects
			// it when empty with code 5005.
			jtxtServidor.setEnabled(false);
			jtxtServidor.setPreferredSize(new Dimension(310, 20));
		}
		return jtxtServidor;
	}

	/**
	 * Metodo que retorna o txtCargo
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtCargo() {
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			// Disabled: its text comes only from the LIST_CARGO pick, and validateFields rejects
			// it empty with 5006.
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(310, 20));
		}
		return jtxtCargo;
	}

	/**
	 * Metodo que retorna o txtGrupo
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtGrupo() {
		if (jtxtGrupo == null) {
			jtxtGrupo = new JTextField();
			// Disabled: its text comes only from the grupo pick, and validateFields rejects it
			// empty with 1570.
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(310, 20));
		}
		return jtxtGrupo;
	}

	/**
	 * Metodo que retorna o jbtnPesqConcurso
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnPesqConcurso() {
		if (jbtnPesqConcurso == null) {
			// Opens the resultado-de-concurso list under LIST_RESULTADO_CONCURSO_LUPA. It starts
			// disabled until a servidor is picked.
			jbtnPesqConcurso = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Resultado Concurso", "LIST_RESULTADO_CONCURSO_LUPA");
			jbtnPesqConcurso.setEnabled(false);
		}
		return jbtnPesqConcurso;
	}

	/**
	 * Metodo que retorna o txtNumAto
	 * 
	 * @return JLengthTextField
	 */
	public JLengthTextField getJtxtNumAto() {
		if (jtxtNumAto == null) {
			jtxtNumAto = new JLengthTextField(16);
			// validateFields rejects this field empty with code 5004, which posicionaFocusPosErro
			// sends back here.
			jtxtNumAto.setPreferredSize(new Dimension(110, 20));
		}
		return jtxtNumAto;
	}

	/**
	 * Metodo que retorna o jtxtTipoEdital
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtTipoEdital() {
		if (jtxtTipoEdital == null) {
			// Built as a JLengthTextField but held in a JTextField field. It is disabled and
			// filled by a concurso or resultado pick.
			jtxtTipoEdital = new JLengthTextField(300);
			jtxtTipoEdital.setPreferredSize(new Dimension(310, 20));
			jtxtTipoEdital.setEnabled(false);
		}
		return jtxtTipoEdital;
	}

	/**
	 * Metodo que retorna o txtDescricaoFundamentoLegal
	 * 
	 * @return JLengthTextArea
	 */
	public JLengthTextArea getJtxtDescricaoFundamentoLegal() {
		if (jtxtDescricaoFundamentoLegal == null) {

			jtxtDescricaoFundamentoLegal = new JLengthTextArea(255);
			jtxtDescricaoFundamentoLegal.setRows(4);
			jtxtDescricaoFundamentoLegal.setColumns(46);
			jtxtDescricaoFundamentoLegal.setLineWrap(true);
			jtxtDescricaoFundamentoLegal.setText("");

		}
		return jtxtDescricaoFundamentoLegal;
	}

	/**
	 * Metodo que retorna o txtCodQuadro
	 * 
	 * @return JLengthTextField
	 */
	public JLengthTextField getJtxtCodQuadro() {
		if (jtxtCodQuadro == null) {
			jtxtCodQuadro = new JLengthTextField(255);
			jtxtCodQuadro.setPreferredSize(new Dimension(280, 20));
		}
		return jtxtCodQuadro;
	}

	/**
	 * Metodo que retorna o txtDescCargoAnt
	 * 
	 * @return JLengthTextArea
	 */
	public JLengthTextArea getJtxtDescCargoAnt() {
		if (jtxtDescCargoAnt == null) {
			jtxtDescCargoAnt = new JLengthTextArea(100);
			jtxtDescCargoAnt.setRows(2);
			jtxtDescCargoAnt.setColumns(46);
			jtxtDescCargoAnt.setLineWrap(true);
			jtxtDescCargoAnt.setText("");

		}
		return jtxtDescCargoAnt;
	}

	/**
	 * Metodo que retorna o txtDescHabilitacao
	 * 
	 * @return JLengthTextField
	 */
	public JLengthTextField getJtxtDescHabilitacao() {
		if (jtxtDescHabilitacao == null) {
			jtxtDescHabilitacao = new JLengthTextField(255);
			jtxtDescHabilitacao.setPreferredSize(new Dimension(280, 20));
		}
		return jtxtDescHabilitacao;
	}

	/**
	 * Metodo que retorna o txtDescLotacao
	 * 
	 * @return JLengthTextArea
	 */
	public JLengthTextArea getJtxtDescLotacao() {
		if (jtxtDescLotacao == null) {
			jtxtDescLotacao = new JLengthTextArea(100);
			jtxtDescLotacao.setRows(2);
			jtxtDescLotacao.setColumns(46);
			jtxtDescLotacao.setLineWrap(true);
			jtxtDescLotacao.setText("");

		}
		return jtxtDescLotacao;
	}

	/**
	 * Metodo que retorna o txtConcurso
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtConcurso() {
		if (jtxtConcurso == null) {
			jtxtConcurso = new JTextField();
			jtxtConcurso.setEnabled(false);
			jtxtConcurso.setPreferredSize(new Dimension(310, 20));
			jtxtConcurso.setText("");
		}

		return jtxtConcurso;
	}

	/**
	 * Metodo que retorna o txtNumCartTrabalho
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtNumCartTrabalho() {
		if (jtxtNumCartTrabalho == null) {
			jtxtNumCartTrabalho = new JLengthTextField(16);
			jtxtNumCartTrabalho.setPreferredSize(new Dimension(110, 20));
		}
		return jtxtNumCartTrabalho;
	}

	/**
	 * Metodo que retorna o txtResConcurso
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtEdital() {
		// Returns the jtxtResConcurso field, which the concurso picks fill with the edital's
		// legislação number.
		if (jtxtResConcurso == null) {
			jtxtResConcurso = new JTextField();
			jtxtResConcurso.setEnabled(false);
			jtxtResConcurso.setPreferredSize(new Dimension(310, 20));
		}
		return jtxtResConcurso;
	}

	/**
	 * Metodo que retorna o txtResultadoDoConcurso
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtResultadoDoConcurso() {
		if (jtxtResultadoDoConcurso == null) {
			jtxtResultadoDoConcurso = new JTextField();
			jtxtResultadoDoConcurso.setEnabled(false);
			jtxtResultadoDoConcurso.setPreferredSize(new Dimension(310, 20));
		}
		return jtxtResultadoDoConcurso;
	}
	

	/**
	 * Metodo que retorna o txtSerieCartTrabalho
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtSerieCartTrabalho() {
		if (jtxtSerieCartTrabalho == null) {
			jtxtSerieCartTrabalho = new JLengthTextField(6);
			jtxtSerieCartTrabalho.setPreferredSize(new Dimension(110, 20));
		}
		return jtxtSerieCartTrabalho;
	}

	/**
	 * Metodo que retorna o pnlDtContrato
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDtContrato() {
		if (pnlDtContrato == null) {
			pnlDtContrato = new PnlDateChooser(0, 0, 0, 5);
			// Child 0, the text field, is made unfocusable, so focus goes to child 1.
			// validateFields and posicionaFocusPosErro request focus on child 1, and clearFields
			// casts child 0 to JTextField; the other date choosers follow the same pattern.
			pnlDtContrato.getComponent(0).setFocusable(false);
		}
		return pnlDtContrato;
	}

	/**
	 * Metodo que retorna o pnlDtDesligCargoAnt
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDtDesligCargoAnt() {
		if (pnlDtDesligCargoAnt == null) {
			pnlDtDesligCargoAnt = new PnlDateChooser(0, 0, 0, 5);
			pnlDtDesligCargoAnt.getComponent(0).setFocusable(false);
		}
		return pnlDtDesligCargoAnt;
	}

	/**
	 * Metodo que retorna o pnlDtFimContrato
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDtFimContrato() {
		if (pnlDtFimContrato == null) {
			pnlDtFimContrato = new PnlDateChooser(0, 0, 0, 5);
			pnlDtFimContrato.getComponent(0).setFocusable(false);
		}
		return pnlDtFimContrato;
	}

	/**
	 * Metodo que retorna o pnlDtIniVigencia
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDtIniVigencia() {
		if (pnlDtIniVigencia == null) {
			pnlDtIniVigencia = new PnlDateChooser(0, 0, 0, 5);
			pnlDtIniVigencia.getComponent(0).setFocusable(false);
		}
		return pnlDtIniVigencia;
	}

	/**
	 * Metodo que retorna o pnlDtPublicacao
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDtPublicacao() {
		if (pnlDtPublicacao == null) {
			pnlDtPublicacao = new PnlDateChooser(0, 0, 0, 5);
			pnlDtPublicacao.getComponent(0).setFocusable(false);
		}
		return pnlDtPublicacao;
	}

	/**
	 * Metodo que retorna o jbtnListCargo
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnListCargo() {
		if (jbtnListCargo == null) {
			jbtnListCargo = new JButtonListSelection(super.getListRequiredActionListener(), "Lista de Cargos", "LIST_CARGO");
		}
		return jbtnListCargo;
	}

	/**
	 * Metodo que retorna o jbtnListGrupo
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnListGrupo() {
		if (jbtnListGrupo == null) {
			jbtnListGrupo = new JButtonListSelection(super.getListRequiredActionListener(), "Lista de Grupo Referência Nível do Cargo", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			jbtnListGrupo.setEnabled(false);
		}
		return jbtnListGrupo;
	}

	/**
	 * Metodo que retorna o jbtnListResultadoConcurso
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnListResultadoConcurso() {
		if (jbtnListResultadoConcurso == null) {
			jbtnListResultadoConcurso = new JButtonListSelection(super.getListRequiredActionListener(), "Lista Edital Concurso", "SUB_PRI_LIST_CONCURSO_LUPA");
		}
		// Disabled on every call, not only when the button is first created.
		jbtnListResultadoConcurso.setEnabled(false);
		return jbtnListResultadoConcurso;
	}

	/**
	 * Metodo que retorna o jbtnListServidor
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnListServidor() {
		if (jbtnListServidor == null) {
			jbtnListServidor = new JButtonListSelection(super.getListRequiredActionListener(), "Lista de Servidores", "LIST_SERVIDOR");
			// Initial visibility follows the select-servidor radio, which starts unselected, so
			// this button starts hidden.
			jbtnListServidor.setVisible(getJrdbSelServidor().isSelected());
		}
		return jbtnListServidor;
	}

	/**
	 * Metodo que retorna o jbtnNovoServidor
	 * 
	 * @return JButton
	 */
	public JButton getJbtnNovoServidor() {
		if (jbtnNovoServidor == null) {
			jbtnNovoServidor = new JButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.20"));
			// Starts visible because the new-servidor radio starts selected.
			jbtnNovoServidor.setVisible(getJrdbNovoServidor().isSelected());
			jbtnNovoServidor.addActionListener(new ActionListener() {
				// Replaces the frame with a new FrmCadServidor. The cast requires the owning frame
				// to be a FrmCadContratacaoTemporaria.
				public void actionPerformed(ActionEvent e) {
					((FrmCadContratacaoTemporaria) getFrmGeneric()).changeFrame(new FrmCadServidor("FrmCadContratacaoTemporaria"), true);
				}
			});
		}
		return jbtnNovoServidor;
	}

	@SuppressWarnings("static-access")
	public void removeAll()  {
		// Tears the form down by stripping listeners from this panel and from each control. Each
		// getter creates its control on demand, so controls the layout skipped for this
		// competência are created here only to be emptied.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getJrdbNovoServidor());
		SwingUtils.removeAllListeners(getJrdbSelServidor());
		SwingUtils.removeAllListeners(getJtxtServidor());
		SwingUtils.removeAllListeners(getJbtnListServidor());
		SwingUtils.removeAllListeners(getJbtnNovoServidor());
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJbtnListCargo());
		SwingUtils.removeAllListeners(getJtxtGrupo());
		SwingUtils.removeAllListeners(getJbtnListGrupo());
		SwingUtils.removeAllListeners(getJtxtNumAto());
		SwingUtils.removeAllListeners(getJtxtCodQuadro());
		SwingUtils.removeAllListeners(getPnlDtIniVigencia());
		SwingUtils.removeAllListeners(getPnlDtPublicacao());
		SwingUtils.removeAllListeners(getJtxtDescLotacao());
		SwingUtils.removeAllListeners(getJtxtConcurso());
		SwingUtils.removeAllListeners(getJbtnListResultadoConcurso());
		SwingUtils.removeAllListeners(getJtxtNumCartTrabalho());
		SwingUtils.removeAllListeners(getJtxtSerieCartTrabalho());
		SwingUtils.removeAllListeners(getPnlDtFimContrato());
		SwingUtils.removeAllListeners(getPnlDtContrato());
		SwingUtils.removeAllListeners(getJtxtDescHabilitacao());
		SwingUtils.removeAllListeners(getJtxtDescCargoAnt());
		SwingUtils.removeAllListeners(getPnlDtDesligCargoAnt());
		SwingUtils.removeAllListeners(getPnlConteudo());
		SwingUtils.removeAllListeners(getScrlPneContratacaoTemporaria());
		SwingUtils.removeAllListeners(getJtxtDescricaoFundamentoLegal());
		SwingUtils.removeAllListeners(getJtxtVencimento());
		
		SwingUtils.removeAllListeners(getJrdbAptidaoS());
		SwingUtils.removeAllListeners(getJrdbAptidaoN());
		
		SwingUtils.removeAllListeners(getJrdbQuitacaoEleitoralS());
		SwingUtils.removeAllListeners(getJrdbQuitacaoEleitoralN());
		
		SwingUtils.removeAllListeners(getJrdbAcumulacaoCargoS());
		SwingUtils.removeAllListeners(getJrdbAcumulacaoCargoN());
		
		SwingUtils.removeAllListeners(getJtxtTipoTextoJuridico());
		SwingUtils.removeAllListeners(getJtxtTipoEsfera());
		SwingUtils.removeAllListeners(getPnlDatadoAto());
		SwingUtils.removeAllListeners(getPnlDataLaudoSaude());
		SwingUtils.removeAllListeners(getPnlDataDeclaracaoBens());

		SwingUtils.removeAllListeners(getJtxtQuantidadeCargaHoraria());
		SwingUtils.removeAllListeners(getJtxtDescricaoHabilitacaoEscolaridade());
		SwingUtils.removeAllListeners(getJtxtNomeCargoAcumulado());
		SwingUtils.removeAllListeners(getJtxtDescricaoCargaHoraria());				
		
		// Then removes each control's own children, including the date choosers' inner text fields
		// and buttons.
		getJrdbNovoServidor().removeAll();
		getJrdbSelServidor().removeAll();
		getJtxtServidor().removeAll();
		getJbtnListServidor().removeAll();
		getJbtnNovoServidor().removeAll();
		getJtxtCargo().removeAll();
		getJbtnListCargo().removeAll();
		getJtxtGrupo().removeAll();
		getJbtnListGrupo().removeAll();
		getJtxtNumAto().removeAll();
		getJtxtCodQuadro().removeAll();
		getPnlDtIniVigencia().removeAll();
		getPnlDtPublicacao().removeAll();
		getJtxtDescLotacao().removeAll();
		getJtxtConcurso().removeAll();
		getJbtnListResultadoConcurso().removeAll();
		getJtxtNumCartTrabalho().removeAll();
		getJtxtSerieCartTrabalho().removeAll();
		getPnlDtFimContrato().removeAll();
		getPnlDtContrato().removeAll();
		getJtxtDescHabilitacao().removeAll();
		getJtxtDescCargoAnt().removeAll();
		getPnlDtDesligCargoAnt().removeAll();
		getPnlConteudo().removeAll();
		getScrlPneContratacaoTemporaria().removeAll();
		getJtxtDescricaoFundamentoLegal().removeAll();
		getJtxtVencimento().removeAll();
		
		getJtxtTipoTextoJuridico().removeAll();
		getJtxtTipoEsfera().removeAll();
		getPnlDatadoAto().removeAll();
		getPnlDataLaudoSaude().removeAll();
		getPnlDataDeclaracaoBens().removeAll();
		getJtxtDescricaoHabilitacaoEscolaridade().removeAll();
		getJtxtNomeCargoAcumulado().removeAll();
		getJtxtDescricaoCargaHoraria().removeAll();	
		getJtxtQuantidadeCargaHoraria().removeAll();

	}

	/**
	 * Posiciona o foco no campo relacionado ao codigo de erro.
	 */
	public void posicionaFocusPosErro(long codigoErro) {
		// Maps codes to controls. 5005, 5006, 1570, 5004, 5012 and 5007 match what validateFields
		// throws for servidor, cargo, grupo, act number, start date and publication date. For 5005
		// the target depends on the active servidor mode, and codes with no branch, such as 5014,
		// leave focus where it is.
		if (codigoErro == 5005L) {
			if (jrdbNovoServidor.isSelected()) {
				getJbtnNovoServidor().requestFocus();
			} else {
				// The list button's first child receives focus.
				getJbtnListServidor().getComponent(0).requestFocus();
			}
		} else if (codigoErro == 5006L) {
			getJbtnListCargo().getComponent(0).requestFocus();
		} else if (codigoErro == 5004L) {
			getJtxtNumAto().requestFocus();
		} else if (codigoErro == 5012L) {
			((JButton) getPnlDtIniVigencia().getComponent(1)).requestFocus();
		} else if (codigoErro == 5007L) {
			((JButton) getPnlDtPublicacao().getComponent(1)).requestFocus();
		} else if (codigoErro == 1570L) {
			getJbtnListGrupo().getComponent(0).requestFocus();
		}else if(codigoErro==51365L){
			((JButton)pnlDatadoAto.getComponent(1)).requestFocus();
		}else if(codigoErro==51366L){
			getJtxtDescricaoHabilitacaoEscolaridade().requestFocus();
		}else if(codigoErro==51392L){
			((JButton)pnlDataLaudoSaude.getComponent(1)).requestFocus();
		}else if(codigoErro==51394L){
			((JButton)pnlDataDeclaracaoBens.getComponent(1)).requestFocus();
		}else if(codigoErro==51393L){
			getJtxtTipoTextoJuridico().requestFocus();
		}else if(codigoErro==51395L){
			getJtxtNomeCargoAcumulado().requestFocus();
		}else if(codigoErro==51396L){
			getJtxtTipoEsfera().requestFocus();	
		}else if(codigoErro==51397L){
			getJtxtDescricaoCargaHoraria().requestFocus();
		}else if(codigoErro==51364L){ 
			getJtxtQuantidadeCargaHoraria().requestFocus();			
		}
		
	}

	/**
	 * @return the cargo
	 */
	public Cargo getCargo() {
		return cargo;
	}

	/**
	 * @param cargo
	 *            the cargo to set
	 */
	public void setCargo(Cargo cargo) {
		// Registers idCargo before storing, so cargo must not be null; the cargo text field is not
		// updated here.
		super.addParameter("idCargo", cargo.getId());
		this.cargo = cargo;
	}

	/**
	 * @return the grupo
	 */
	public CargoGrupoReferenciaNivel getGrupo() {
		return grupo;
	}

	/**
	 * @param grupo
	 *            the grupo to set
	 */
	public void setGrupo(CargoGrupoReferenciaNivel grupo) {
		this.grupo = grupo;
	}

	/**
	 * @return the resultadoConcurso
	 */
	public ResultadoConcurso getResultadoConcurso() {
		return resultadoConcurso;
	}

	/**
	 * @param resultadoConcurso
	 *            the resultadoConcurso to set
	 */
	public void setResultadoConcurso(ResultadoConcurso resultadoConcurso) {
		this.resultadoConcurso = resultadoConcurso;
	}

	/**
	 * @return the servidor
	 */
	public Servidor getServidor() {
		return servidor;
	}

	/**
	 * @param servidor
	 *            the servidor to set
	 */
	public void setServidor(Servidor servidor) {
		// servidor must be non-null: it is stored first, and then getNumeroCpf is called on it for
		// the cpfServidor parameter.
		this.servidor = servidor;
		super.addParameter("cpfServidor", servidor.getNumeroCpf());
	}

	public boolean validateFields() throws SfingeValidateException {
		
		// Checks run in a fixed order and stop at the first failure by throwing
		// SfingeValidateException with a code, so only the first problem is reported. Returns true
		// when every check passes.
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		Date dtPublicacao =null;
		
		// Checks the displayed text of servidor, cargo and grupo, which the list picks and
		// deselections keep in step with the stored objects.
		if (getJtxtServidor().getText() != null && !getJtxtServidor().getText().equals("")) {
		} else {
			getJtxtServidor().requestFocus();
			throw new SfingeValidateException(5005L);
		}

		if (getJtxtCargo().getText() != null && !getJtxtCargo().getText().equals("")) {
		} else {
			getJtxtCargo().requestFocus();
			throw new SfingeValidateException(5006L);
		}

		if (getJtxtGrupo().getText() != null && !getJtxtGrupo().getText().equals("")) {
		} else {
			getJtxtGrupo().requestFocus();
			throw new SfingeValidateException(1570L);
		}

		if (getJtxtNumAto().getText() != null && !getJtxtNumAto().getText().equals("")) {
		} else {
			getJtxtNumAto().requestFocus();
			throw new SfingeValidateException(5004L);
		}

		// The start date is read from the chooser's own getDate, and a null result gives 5012.
		if (getPnlDtIniVigencia().getDate() == null) {
			getPnlDtIniVigencia().getComponent(1).requestFocus();
			throw new SfingeValidateException(5012L);
		}
		try {
			// The text is parsed with the dd/MM/yyyy pattern. SimpleDateFormat.parse throws
			// ParseException for empty or unreadable text, and that becomes code 5014.
			dtPublicacao = formatador.parse(((JTextField)(this.getPnlDtPublicacao().getComponent(0))).getText());
		} catch (ParseException e) {
			throw new SfingeValidateException(5014L);
		}
		if (dtPublicacao == null){
			getPnlDtPublicacao().getComponent(1).requestFocus();
			throw new SfingeValidateException(5007L);
		}
		
		// Compared with the base panel's released competência, not the competencia field. A true
		// result from the Util check also gives 5014, the same code as an unreadable date.
		if(Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), dtPublicacao)){
			getPnlDtPublicacao().getComponent(1).requestFocus();
			throw new SfingeValidateException(5014L);
		}
		
		
		// In the ≥2009 layout each yes/no pair needs one side selected. The pairs are checked in
		// the order Aptidao, QuitacaoEleitoral, AcumulacaoCargo, with codes 51390, 51391 and
		// 51372.
		if(isMaiorIgual2009()){
			if(!getJrdbAptidaoS().isSelected() && !getJrdbAptidaoN().isSelected()){
				throw new SfingeValidateException(51390L);
			}
			
			if(!getJrdbQuitacaoEleitoralS().isSelected() && !getJrdbQuitacaoEleitoralN().isSelected()){
				throw new SfingeValidateException(51391L);
			}
			
			if(!getJrdbAcumulacaoCargoS().isSelected() && !getJrdbAcumulacaoCargoN().isSelected()){
				throw new SfingeValidateException(51372L);
			}			
		}
		
		return true;
	}

	
	private JLabel getJLabel(String idLabel){
		// Builds a fresh label from the message key on each call; nothing keeps a reference to it.
		JLabel label = new JLabel(MessagesApplication.getString(idLabel));
		return label;
	}

	public JTextField getJtxtTipoEsfera(){
		
		if (jtxtTipoEsfera == null) {
			
			jtxtTipoEsfera = new JTextField();
			// Disabled: its text comes only from the LIST_TIPOESFERA pick, and deselecting that
			// list clears it.
			jtxtTipoEsfera.setEnabled(false);
			jtxtTipoEsfera.setPreferredSize(new Dimension(250, 20));
			jtxtTipoEsfera.setText("");
		}
		
		return jtxtTipoEsfera;	
	}
	
	public JTextField getJtxtTipoTextoJuridico(){
		
		if (jtxtTipoTextoJuridico == null) {	
			jtxtTipoTextoJuridico = new JTextField();
			// Disabled: its text comes only from the LIST_TIPO_TEXTO pick, and deselecting that
			// list clears it.
			jtxtTipoTextoJuridico.setEnabled(false);
			jtxtTipoTextoJuridico.setPreferredSize(new Dimension(250, 20));
			jtxtTipoTextoJuridico.setText("");
		}
		
		return jtxtTipoTextoJuridico;	
	}
	
	public JLengthTextArea getJtxtDescricaoHabilitacaoEscolaridade(){
		
		if (jtxtDescricaoHabilitacaoEscolaridade == null) {
			
			jtxtDescricaoHabilitacaoEscolaridade = new JLengthTextArea(100);
			jtxtDescricaoHabilitacaoEscolaridade.setEnabled(true);
			jtxtDescricaoHabilitacaoEscolaridade.setText("");
			jtxtDescricaoHabilitacaoEscolaridade.setColumns(46);
			jtxtDescricaoHabilitacaoEscolaridade.setRows(2);
			jtxtDescricaoHabilitacaoEscolaridade.setLineWrap(true);
		}	
			return jtxtDescricaoHabilitacaoEscolaridade;
	}

	public JLengthTextField getJtxtNomeCargoAcumulado(){

		if (jtxtNomeCargoAcumulado == null) {	
			jtxtNomeCargoAcumulado = new JLengthTextField(100);		
			jtxtNomeCargoAcumulado.setPreferredSize(new Dimension(250, 20));	
			jtxtNomeCargoAcumulado.setText("");
			
		}
		
		return jtxtNomeCargoAcumulado;	
	}

	public JLengthTextField getJtxtDescricaoCargaHoraria(){

		if (jtxtDescricaoCargaHoraria == null) {	
			jtxtDescricaoCargaHoraria = new JLengthTextField(20);		
			jtxtDescricaoCargaHoraria.setPreferredSize(new Dimension(250, 20));	
			jtxtDescricaoCargaHoraria.setText("");
		}
		
		return jtxtDescricaoCargaHoraria;	
	}
	
	public JButtonListSelection getJbtnTipoTextoJuridico(){
		if (jbtnTipoTextoJuridico == null) {
			// Opens the LIST_TIPO_TEXTO list; the pick sets tipoTextoJuridico and this field's
			// text.
			jbtnTipoTextoJuridico = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa de Tipo de Ato", "LIST_TIPO_TEXTO");
			jbtnTipoTextoJuridico.setEnabled(true);
		}
		return jbtnTipoTextoJuridico;								
	}
		
	public JButtonListSelection getJbtnTipoEsfera(){
		if (jbtnTipoEsfera == null) {
			// Enabled at creation. The AcumulacaoCargo N listener disables it, and the S listener
			// enables it again.
			jbtnTipoEsfera = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa de Esfera Cargo Acumulado", "LIST_TIPOESFERA");
			jbtnTipoEsfera.setEnabled(true);
		}
		return jbtnTipoEsfera;								
	}
	
	public PnlDateChooser getPnlDatadoAto(){
		if (pnlDatadoAto == null) {
			pnlDatadoAto = new PnlDateChooser(0, 0, 0, 5);
			pnlDatadoAto.getComponent(0).setFocusable(false);
		}
		return pnlDatadoAto;									
	}
	
	public PnlDateChooser getPnlDataLaudoSaude(){
		if (pnlDataLaudoSaude == null) {
			pnlDataLaudoSaude = new PnlDateChooser(0, 0, 0, 5);
			pnlDataLaudoSaude.getComponent(0).setFocusable(false);
		}
		return pnlDataLaudoSaude;	
	}
	
	public PnlDateChooser getPnlDataDeclaracaoBens(){
		if (pnlDataDeclaracaoBens == null) {
			pnlDataDeclaracaoBens = new PnlDateChooser(0, 0, 0, 5);
			pnlDataDeclaracaoBens.getComponent(0).setFocusable(false);
		}
		return pnlDataDeclaracaoBens;	
	}	

	public JRadioButton getJrdbAptidaoN(){
		if (jrdbAptidaoN == null) {
			jrdbAptidaoN = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.33"));
			jrdbAptidaoN.setSelected(false);
			jrdbAptidaoN.setEnabled(true);
			// These buttons are not in a ButtonGroup: this listener and the S listener keep the
			// pair exclusive by hand, which also lets clearFields leave both unselected. The
			// listener reads jrdbAptidaoS directly, so both getters must have run first, as
			// getPnlConteudo ensures.
			jrdbAptidaoN.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jrdbAptidaoN.setSelected(true);
					jrdbAptidaoS.setSelected(false);
				}
			});
		}
		return jrdbAptidaoN;	
	}	

	public JRadioButton getJrdbAptidaoS(){
		if (jrdbAptidaoS == null) {
			jrdbAptidaoS = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.32"));
			jrdbAptidaoS.setSelected(false);
			jrdbAptidaoS.setEnabled(true);
			jrdbAptidaoS.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jrdbAptidaoS.setSelected(true);
					jrdbAptidaoN.setSelected(false);
				}
			});
		}
		return jrdbAptidaoS;	
	}

	public JRadioButton getJrdbQuitacaoEleitoralN(){
		if (jrdbQuitacaoEleitoralN == null) {
			jrdbQuitacaoEleitoralN = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.33"));
			jrdbQuitacaoEleitoralN.setSelected(false);
			jrdbQuitacaoEleitoralN.setEnabled(true);
			// Same hand-kept exclusivity as the Aptidao pair; the partner field must already exist
			// when this fires.
			jrdbQuitacaoEleitoralN.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jrdbQuitacaoEleitoralN.setSelected(true);
					jrdbQuitacaoEleitoralS.setSelected(false);
				}
			});
		}
		return jrdbQuitacaoEleitoralN;	
	}	

	public JRadioButton getJrdbQuitacaoEleitoralS(){
		if (jrdbQuitacaoEleitoralS == null) {
			jrdbQuitacaoEleitoralS = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.32"));
			jrdbQuitacaoEleitoralS.setSelected(false);
			jrdbQuitacaoEleitoralS.setEnabled(true);
			jrdbQuitacaoEleitoralS.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jrdbQuitacaoEleitoralN.setSelected(false);
					jrdbQuitacaoEleitoralS.setSelected(true);
				}
			});
		}
		return jrdbQuitacaoEleitoralS;	
	}

	public JRadioButton getJrdbAcumulacaoCargoN(){
		if (jrdbAcumulacaoCargoN == null) {
			jrdbAcumulacaoCargoN = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.33"));
			jrdbAcumulacaoCargoN.setSelected(false);
			jrdbAcumulacaoCargoN.setEnabled(true);
			// Choosing N locks the cargo-acumulado name, esfera and carga horária fields and the
			// esfera button. It also clears their text and tipoEsfera, so no accumulated-cargo
			// data stays behind.
			jrdbAcumulacaoCargoN.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jrdbAcumulacaoCargoN.setSelected(true);
					jrdbAcumulacaoCargoS.setSelected(false);

					getJtxtNomeCargoAcumulado().setEditable(false);
					getJbtnTipoEsfera().setEnabled(false);
					getJtxtTipoEsfera().setEditable(false);	
					getJtxtDescricaoCargaHoraria().setEditable(false);	
					getJtxtQuantidadeCargaHoraria().setEditable(false);	
					
					getJtxtNomeCargoAcumulado().setText("");
					getJtxtTipoEsfera().setText("");						
					tipoEsfera = null;
					getJtxtDescricaoCargaHoraria().setText("");
					getJtxtQuantidadeCargaHoraria().setText("");
					
				}
			});
		}
		return jrdbAcumulacaoCargoN;	
	}	

	public JRadioButton getJrdbAcumulacaoCargoS(){
		if (jrdbAcumulacaoCargoS == null) {
			jrdbAcumulacaoCargoS = new JRadioButton(MessagesApplication.getString("PnlCadContratacaoTemporaria.32"));
			jrdbAcumulacaoCargoS.setSelected(false);
			jrdbAcumulacaoCargoS.setEnabled(true);
			// Choosing S unlocks those fields and the esfera button again; text cleared by an
			// earlier N is not restored.
			jrdbAcumulacaoCargoS.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jrdbAcumulacaoCargoN.setSelected(false);
					jrdbAcumulacaoCargoS.setSelected(true);

					getJtxtNomeCargoAcumulado().setEditable(true);
					getJbtnTipoEsfera().setEnabled(true);
					getJtxtTipoEsfera().setEditable(true);	
					getJtxtDescricaoCargaHoraria().setEditable(true);	
					getJtxtQuantidadeCargaHoraria().setEditable(true);	
				}
			});
		}
		return jrdbAcumulacaoCargoS;	
	}
	
	
	public JNumberTextField getJtxtQuantidadeCargaHoraria(){
		// Cleared at the end of clearFields in every competência branch, and cleared and locked by
		// the AcumulacaoCargo N listener.
		if(this.jtxtQuantidadeCargaHoraria == null){
			this.jtxtQuantidadeCargaHoraria = new JNumberTextField(6, 7);
			this.jtxtQuantidadeCargaHoraria.setEnabled(true);
			this.jtxtQuantidadeCargaHoraria.setPreferredSize(new Dimension(160, 20));
			this.jtxtQuantidadeCargaHoraria.setText("");
		}
		return this.jtxtQuantidadeCargaHoraria;	
	}
	
	public JLabel getLblParecerControleInterno(){
		if(this.jlblParecerControleInterno == null){
			this.jlblParecerControleInterno = getJLabel("PnlCadContratacaoTemporaria.43");
			// Marked required as soon as it is created. setRequiredCommonFields does not touch
			// this label; only setVisibleCommonFields shows or hides it.
			setRequiredLabel(jlblParecerControleInterno, true);
		}
		return this.jlblParecerControleInterno;
	}
	
	public PanelRadioButton getPnlParecerControleInterno(){
		if(this.pnlParecerCI == null){
			// Maps each message string, used as a button label, to the Boolean it stands for: key
			// 44 to TRUE and key 45 to FALSE.
			Map<String, Boolean> parecerCI = new HashMap<String, Boolean>();
			parecerCI.put(MessagesApplication.getString("PnlCadContratacaoTemporaria.44"), Boolean.TRUE);
			parecerCI.put(MessagesApplication.getString("PnlCadContratacaoTemporaria.45"), Boolean.FALSE);
			this.pnlParecerCI = new PanelRadioButton(parecerCI);
		}
		return this.pnlParecerCI;
	}

	public TipoEsfera getTipoEsfera() {
		return tipoEsfera;
	}

	public void setTipoEsfera(TipoEsfera tipoEsfera) {
		this.tipoEsfera = tipoEsfera;
	}

	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}

	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}
	
	public void setCompetencia(int competencia){
		// Changes only the field. The layout already built by getPnlConteudo stays as it is, and
		// clearFields replaces the value with the released competência.
		this.competencia = competencia;
	}
		
	private void setVisibleCommonFields(boolean visible){
		// Shows or hides the parecer label and its panel together; getPnlConteudo adds both in
		// every case.
		this.getLblParecerControleInterno().setVisible(visible);
		this.getPnlParecerControleInterno().setVisible(visible);
	}
	
	private void setRequiredCommonFields(boolean required){
		// Marks or unmarks the three labels through the base class's setRequiredLabel. They must
		// be the cached instances placed in the layout for the change to show.
		this.setRequiredLabel(getLblDataDeclaracaoBens(), required);
		this.setRequiredLabel(getLblDescricaoCargaHoraria(), required);
		this.setRequiredLabel(getLblQuantidadeCargaHoraria(), required);
	}
	
}

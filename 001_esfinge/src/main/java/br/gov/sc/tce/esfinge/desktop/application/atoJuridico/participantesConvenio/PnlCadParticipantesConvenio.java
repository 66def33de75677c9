/*
 * Builds and runs a Swing form for one participant of an agreement (convênio): the read-only
 * agreement number, an optional read-only superior agreement row, a masked CNPJ, a name, a
 * participation type picked from a list screen, a value and a percentage. The host PnlInner
 * framework drives it through callbacks: getPnlInnerInit declares its actions,
 * recieveObjectFromTable and deselectObjectFromTable fill or clear the type, and carregarDados
 * either loads a stored record through executeAction or clears the form. getParticipantesConvenio
 * turns the widgets back into a new ParticipanteConvenio and validates it. The selected ids
 * (agreement, type, competence) are kept in fields next to the widgets, so each change of a
 * widget's text has to be matched by a change of its id field.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participantesConvenio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * PANEL Participantes do Convenio
 */
public class PnlCadParticipantesConvenio extends  PnlInner{

	/**
	 * Competence number filled in by getCompetencia from the framework's released competence;
	 * getParticipantesConvenio reads it after calling getCompetencia.
	 */
	public long numcompetencia;

	/**
	 * Despite its name this is the scroll pane that wraps the whole form; initialize adds it to
	 * the panel.
	 */
	private JScrollPane jPanel = null;

	private JPanel jpnlConvenio = null;

	private JTextField jtxtConvenio = null;

	private JTextField jtxtTipoParticipacaoConvenio = null;

	/**
	 * Public and typed as JTextArea, but getJtxaNomeParticipante always creates it as a
	 * JLengthTextArea.
	 */
	public JTextArea jtxaNomeParticipante = null;

	public JNumberTextField jtxtValorParticipacao = null;

	JNumberTextField jtxtValorPercentualParticipacao = null;

	/**
	 * List-selection button whose screen key must match the string compared in
	 * recieveObjectFromTable and deselectObjectFromTable.
	 */
	private JButtonListSelection jbtnTipoParticipacaoConvenio = null;

	/**
	 * Mask formatter created lazily in getJtxtCnpjParticipante and installed on the CNPJ field.
	 */
	private MaskFormatter formatoCPF;

	/**
	 * CNPJ input; protegeCampoChave disables it when an existing record is loaded, and
	 * habilitaCampos enables it again.
	 */
	private JFormattedTextField jtxtCnpjParticipante = null;
	
	private JTextField jtxtSuperior = null;

	/**
	 * Bean whose id decides, in carregarDados, between loading and clearing;
	 * getParticipantesConvenio copies only its id into the bean it builds.
	 */
	private ParticipanteConvenio participantesConvenio;

	/**
	 * Id of the chosen participation type; 0 is what clearFields and deselectObjectFromTable write
	 * when no type is selected.
	 */
	public long idTipoParticipacaoConvenio;

	public long idParticipanteConvenio;

	/**
	 * Competence of the loaded record, set by buscaParticipanteConvenio and shown in the frame
	 * title; stays 0 for a new record.
	 */
	public long numCompetenciaParticipante = 0;
	
	/**
	 * Set by getConvenio from the matching agreement's value.
	 */
	public double valorConvenio;

	/**
	 * Set by buscaParticipanteConvenio to the loaded participation value.
	 */
	public double valorObjeto;

	/* Validar se os campos serão alteráveis */
	boolean isAlterar;
	
	private long idConvenioSuperior;

	/**
	 * Agreement id matched in getConvenio and written as the agreement reference in
	 * getParticipantesConvenio; buscaParticipanteConvenio overwrites it from the loaded record.
	 */
	public long identificadorConvenio;
	
	/**
	 * Construtor
	 * @param frmGeneric
	 */
	public PnlCadParticipantesConvenio(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// The field has no initializer, so this always creates a bean, which gives carregarDados
		// and getParticipantesConvenio something to read before setParticipantesConvenio is
		// called.
		if(participantesConvenio == null) {
			participantesConvenio = new ParticipanteConvenio();
		}
		
		// Builds every widget at construction time, so later code can use the component fields
		// directly.
		initialize();
	}
	
	public PnlCadParticipantesConvenio(FrmGeneric frmGeneric, boolean alterar) {
		super(frmGeneric);
		// Stored only for getPnlInnerInit; the one-argument constructor leaves it false.
		isAlterar = alterar;
		if(participantesConvenio == null) {
			participantesConvenio = new ParticipanteConvenio();
		}
		
		initialize();
	}

	/**
	 * Initializes this
	 * @return void
	 */
	private void initialize() {
		// Calling getJPanel creates the scroll pane, the grid panel and, through their lazy
		// getters, every field and the button.
		add(getJPanel(), null);
	}

	/**
	 * Does nothing; all building happens in the constructor.
	 */
	public void postInitialize() {
		
	}
	
	/**
	 * Retorna o objecto com o estado inicial do panel
	 * @return GenericPnlInit
	 */
	public GenericPnlInit getPnlInnerInit() {
		// The string arguments name the framework actions for include, alter, delete, cancel and
		// new record, with an empty string in the slot between delete and cancel; isAlterar is
		// passed through as the last argument.
		return new GenericPnlInit(true, true, true, false,
				true, true, "INCLUIR_PARTICIPANTES_CONVENIO", "ALTERAR_PARTICIPANTES_CONVENIO", "EXCLUIR_PARTICIPANTES_CONVENIO",
				"", "CANCELAR_PARTICIPANTES_CONVENIO", "NOVO_REGISTRO", isAlterar);
	}

	/**
	 * Habilita ou Desabilita os componentes...
	 * @param enable
	 * @return void
	 */
	public void enableComponents(boolean enable) {
		
	}

	/**
	 * Edita ou nao componentes para alteração
	 * @param editable
	 * @return void
	 */
	public void editableComponents(boolean editable) {
		
	}

	/**
	 * Remove todos os conteudos dos campos
	 * @return void
	 */
	public void clearFields() {

		/* JTextfield's */
		idTipoParticipacaoConvenio = 0;
		// The type id is reset just above, so the text and the id are cleared together. The
		// agreement and superior fields are not cleared here.
		jtxtTipoParticipacaoConvenio.setText("");
		jtxtCnpjParticipante.setText("");
		jtxaNomeParticipante.setText("");
		jtxtValorParticipacao.setText("");
		jtxtValorPercentualParticipacao.setText("");
		
		// Removes the competence suffix that buscaParticipanteConvenio adds to the frame title
		// with formataTituloCompetencia.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super
				.getFrmGeneric().getTitle()));
	}

	/**
	 * Método chamado no retorno do resultado do list. Usado para recuperar o objeto selecionado.
	 * Se os objetos retornados forem diferentes do esperado apenas não faz nada
	 * @param iListTableObject
	 * @param screen
	 * @return void
	 */
	public void recieveObjectFromTable(IListTableObject iListTableObject, String screen) {

		// Only the participation-type list screen is handled; a result from any other screen is
		// ignored.
		if (screen.equals("LIST_TIPO_PARTICIPACAO_CONVENIO")) {
			// Displays "code - description", for example code 3 with description "Concedente"
			// becomes "3 - Concedente".
			getJtxtTipoParticipacaoConvenio().setText(String.valueOf(
					((TipoParticipacaoConvenio) iListTableObject)
					.getCodigoTipoParticipacaoConvenio())
					+ " - "
					+ ((TipoParticipacaoConvenio) iListTableObject)
					.getDescricaoTipoParticipacaoConvenio());
			// Moves the caret to the start so a long text shows its beginning in the narrow field.
			getJtxtTipoParticipacaoConvenio().select(0, 0);
			// Keeps the id next to the text; getParticipantesConvenio sends this id, not the
			// displayed text.
			idTipoParticipacaoConvenio = ((TipoParticipacaoConvenio) iListTableObject).getId();
		}

	}

	/**
	 * Método chamado quando o botão de limpar seleção for executado no PnlInner durante uma consulta.
	 * @param screen
	 * @return void
	 */
	public void deselectObjectFromTable(String screen) {
		// Mirrors recieveObjectFromTable: text and id are cleared together for the same screen
		// key.
		if (screen.equals("LIST_TIPO_PARTICIPACAO_CONVENIO")) {
			getJtxtTipoParticipacaoConvenio().setText("");
			idTipoParticipacaoConvenio = 0;
		}
	}

	/**
	 * This method initializes jPanel
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJPanel() {
		if (jPanel == null) {
			
			// Scrollbars appear only when the grid is larger than the visible area.
			jPanel = new JScrollPane(getPnlConvenio(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED   );
		}
		return jPanel;
	}
	
	/**
	 * This method initializes jpnlConvenio	
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlConvenio() {
		// Built once; later calls, including those from removeAll, return the same panel.
		if (jpnlConvenio == null) {
			
			jpnlConvenio = new JPanel();
			jpnlConvenio
					.setLayout(new GridBagLayout());
			
			JLabel jlblConvenio 			          = new JLabel(
					MessagesApplication
							.getString("PnlCadParticipantesConvenio.1"));
			
			JLabel jlblTipoParticipacaoConvenio   = new JLabel(
					MessagesApplication
							.getString("PnlCadParticipantesConvenio.2"));
			
			JLabel jlblCnpjParticipante 		      = new JLabel(
					MessagesApplication
							.getString("PnlCadParticipantesConvenio.3"));
			
			JLabel jlblNomeParticipante 		      = new JLabel(
					MessagesApplication
							.getString("PnlCadParticipantesConvenio.4"));
			
			JLabel jlblValorParticipacao		      = new JLabel(
					MessagesApplication
							.getString("PnlCadParticipantesConvenio.5"));
			
			JLabel jlblValorPercentualParticipacao		      = new JLabel(
					MessagesApplication
							.getString("PnlCadParticipantesConvenio.6"));
			
			// Reuses a message key of PnlCadConvenio for the superior-agreement label.
			JLabel jlblConvenioSuperior = new JLabel(
					MessagesApplication
							.getString("PnlCadConvenio.10"));

			// One constraints object is reused for every cell, and each assignment carries over to
			// later adds until it is changed; this works because GridBagLayout stores a copy of
			// the constraints on each add.
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			
			/* DEFINICAO DOS COMPONENTES DE LABELs */
			/* 1ª COLUNA */
			/* 1ª LINHA ->IDENTIFICACAO DO CONVENIO */
			gridBagConstraints1.gridx 	 			  = 0;
			gridBagConstraints1.gridy 				  = 0;
			gridBagConstraints1.anchor 				  = GridBagConstraints.WEST;
			// Labels in column 0 get a 30-pixel left inset; fields in column 1 use 10.
			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
			jpnlConvenio.add(jlblConvenio,gridBagConstraints1);
			
			
            // Row 1 exists only when isMaiorIgual2009() holds; otherwise the grid skips from row 0
            // to row 2.
            if(isMaiorIgual2009() ){
            	/* 2ª LINHA ->CONVENIO SUPERIOR */
    			gridBagConstraints1.gridy 			= 1;
    			gridBagConstraints1.gridx		= 0;
    			gridBagConstraints1.gridwidth 		= 1;
    			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
    			jpnlConvenio.add(jlblConvenioSuperior, gridBagConstraints1);
    			
    			/* 2ª COLUNA - nro Convenio Superior */
    			gridBagConstraints1.gridy 			    = 1;
    			gridBagConstraints1.gridx 			    = 1;
    			// The superior field spans three columns; gridwidth is not reset afterwards, so in
    			// this branch the later cells also carry a width of 3.
    			gridBagConstraints1.gridwidth 			= 3;
    			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
    			// This call creates jtxtSuperior before getJtxtConvenio runs, so the null check in
    			// getJtxtConvenio then keeps this same instance.
    			jpnlConvenio.add(getJtxtSuperior(), gridBagConstraints1);
            }
			
			/* 3ª LINHA CNPJ do Participante */
			gridBagConstraints1.gridx 	 			= 0;
			gridBagConstraints1.gridy 				= 2;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
			jpnlConvenio.add(jlblCnpjParticipante,gridBagConstraints1);
			
			/* 4ª LINHA Nome Participante */
			gridBagConstraints1.gridx 	 			= 0;
			gridBagConstraints1.gridy 				= 3;
			// NORTHWEST keeps the name label level with the top of the two-row text area beside
			// it.
			gridBagConstraints1.anchor 				= GridBagConstraints.NORTHWEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
			jpnlConvenio.add(jlblNomeParticipante,gridBagConstraints1);
			
			/* 5ª LINHA ->TIPO DE PARTICIPAÇÃO */
			gridBagConstraints1.gridx 	 			= 0;
			gridBagConstraints1.gridy 				= 4;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
			jpnlConvenio.add(jlblTipoParticipacaoConvenio, gridBagConstraints1);
			
			/* 6ª LINHA ->valor */
			gridBagConstraints1.gridx 	 			= 0;
			gridBagConstraints1.gridy 				= 5;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
			jpnlConvenio.add(jlblValorParticipacao, gridBagConstraints1);
			/* 7ª LINHA ->valor percentual */
			gridBagConstraints1.gridx 	 			= 0;
			gridBagConstraints1.gridy 				= 6;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,30,5,5);
			jpnlConvenio.add(jlblValorPercentualParticipacao, gridBagConstraints1);
			
			
			/* JTEXTFIELD */
			gridBagConstraints1.gridx 	 			= 1;
			gridBagConstraints1.gridy 				= 0;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
			jpnlConvenio.add(getJtxtConvenio(), gridBagConstraints1);
						
			gridBagConstraints1.gridx 	 			= 1;
			gridBagConstraints1.gridy 				= 2;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
			jpnlConvenio.add(getJtxtCnpjParticipante(), gridBagConstraints1);
			

			gridBagConstraints1.gridx 	 			= 1;
			gridBagConstraints1.gridy 				= 3;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
			
			// The area wraps lines and has no horizontal bar, so long names grow downwards within
			// the vertical scroll pane.
			JScrollPane jscpNomeParticipante = new JScrollPane( getJtxaNomeParticipante(),
																JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
																JScrollPane.HORIZONTAL_SCROLLBAR_NEVER   );
					
			jpnlConvenio.add(jscpNomeParticipante , gridBagConstraints1);
			getJtxaNomeParticipante().setLineWrap( true );
			
			gridBagConstraints1.gridx 	 			= 1;
			gridBagConstraints1.gridy 				= 4;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
			jpnlConvenio.add(getJtxtTipoParticipacaoConvenio(), gridBagConstraints1);
			
			gridBagConstraints1.gridx 	 			= 1;
			gridBagConstraints1.gridy 				= 5;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
			jpnlConvenio.add(getJtxtValorParticipacao(), gridBagConstraints1);

			gridBagConstraints1.gridx 	 			= 1;
			gridBagConstraints1.gridy 				= 6;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,10,5,5);
			jpnlConvenio.add(getJtxtValorPercentualParticipacao(), gridBagConstraints1);

			/* BOTOES */
			gridBagConstraints1.gridx 	 			= 1;
			// The button shares cell (1,4) with the type field; the field starts at a 10-pixel
			// inset and is 310 wide, ending at 320, so a 334-pixel left inset puts the button just
			// to its right.
			gridBagConstraints1.gridy 				= 4;
			gridBagConstraints1.anchor 				= GridBagConstraints.WEST;
			gridBagConstraints1.fill 				= GridBagConstraints.NONE;				
			gridBagConstraints1.insets = new java.awt.Insets(0,334,0,5);			
			jpnlConvenio.add(getJbtnTipoParticipacaoConvenio(), gridBagConstraints1);
			
			/* Reformata o percentual com duas casas decimais ao perder o foco */
			jtxtValorPercentualParticipacao.addFocusListener(new java.awt.event.FocusAdapter() {
				// Registered after getJtxtValorPercentualParticipacao has run above, so the field
				// exists; if getNumber cannot parse the text, the ParseException is swallowed and
				// the text stays as typed.
				public void focusLost(java.awt.event.FocusEvent e) {
					try {
						// For example, a typed 12.5 is rewritten with two decimals by
						// Util.formataDouble.
						jtxtValorPercentualParticipacao
								.setText(Util.formataDouble(jtxtValorPercentualParticipacao.getNumber().doubleValue(), 2));
					} catch (ParseException e1) {
					}
				}
			});
		}
		return jpnlConvenio;
	}

	/**
	 * @return the jtxtSuperior
	 */
	public JTextField getJtxtSuperior() {
		// Disabled, so it is display-only; getConvenio fills it. removeAll also calls this getter,
		// so it exists even when row 1 is not shown.
		if (jtxtSuperior == null){
			jtxtSuperior = new JTextField();
			jtxtSuperior.setPreferredSize(new java.awt.Dimension(310,20));
			jtxtSuperior.setText("");	
			jtxtSuperior.setEnabled(false);
		}
		return jtxtSuperior;
	}
	
	/**
	 * This method initializes jtxtConvenio	
	 * @return javax.swing.JTextField 	
	 */
	private JTextField getJtxtConvenio() {
		if (jtxtConvenio == null) {
			jtxtConvenio = new JTextField();
			// Display-only; the agreement is set from identificadorConvenio, not typed.
			jtxtConvenio.setEnabled(false);
			jtxtConvenio.setPreferredSize(new java.awt.Dimension(310,20));
			jtxtConvenio.setText("");
			// Second place that can create jtxtSuperior; the null check stops it from replacing an
			// instance that is already in the grid.
			if(isMaiorIgual2009() && (jtxtSuperior==null) ){
				jtxtSuperior = new JTextField();
				jtxtSuperior.setEnabled(false);
				jtxtSuperior.setPreferredSize(new java.awt.Dimension(310,20));
				jtxtSuperior.setText("");	
			}
		}

		return jtxtConvenio;
	}

	/**
	 * This method initializes jtxtTipoParticipacaoConvenio	
	 * @return javax.swing.JTextField 	
	 */
	private JTextField getJtxtTipoParticipacaoConvenio() {
		if (jtxtTipoParticipacaoConvenio == null) {
			jtxtTipoParticipacaoConvenio = new JTextField();
			// Disabled because the type is chosen only through the list button.
			jtxtTipoParticipacaoConvenio.setEnabled(false);
			jtxtTipoParticipacaoConvenio.setPreferredSize(new java.awt.Dimension(310,20));
			jtxtTipoParticipacaoConvenio.setText("");
		}

		return jtxtTipoParticipacaoConvenio;
	}

	/**
	 * Recupera o contéudo do campo
	 * @return String
	 */
	public String getTipoParticipacaoConvenio() {
		
		// Returns the displayed "code - description" text, not the id.
		return getJtxtTipoParticipacaoConvenio().getText();

	}

	/**
	 * This method initializes jtxtCnpjParticipante	
	 * @return javax.swing.JFormattedTextField 	
	 */
	private JFormattedTextField getJtxtCnpjParticipante() {
		if (jtxtCnpjParticipante == null) {
			
			try{	
				// MaskFormatter's # accepts one digit, so the field takes 14 digits with the dot,
				// slash and dash fixed in place.
				formatoCPF = new MaskFormatter ("##.###.###/####-##");  
				}catch (java.text.ParseException e) {
				} 			
			
			jtxtCnpjParticipante = new JFormattedTextField();
			// The formatter is installed before the text is set, so the empty text is handled
			// under the mask.
			formatoCPF.install(jtxtCnpjParticipante);
			jtxtCnpjParticipante.setEnabled(true);
			jtxtCnpjParticipante.setPreferredSize(new java.awt.Dimension(130,20));
			jtxtCnpjParticipante.setText("");
			
		}

		return jtxtCnpjParticipante;
	}

	/**
	 * Recupera o contéudo do campo
	 * @return String
	 */
	public String getCnpjParticipante() {
		
		// Returns the masked text, separators included; getParticipantesConvenio passes it through
		// Util.pegaInteiro before parsing.
		return getJtxtCnpjParticipante().getText();

	}

	/**
	 * This method initializes jtxaNomeParticipante	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJtxaNomeParticipante() {
		if (jtxaNomeParticipante == null) {			
			
			// Two rows by 46 columns gives the size used by the scroll pane in row 3.
			jtxaNomeParticipante = new JLengthTextArea(100);
			jtxaNomeParticipante.setRows(2);
			jtxaNomeParticipante.setColumns(46);
			jtxaNomeParticipante.setText("");
			
		}
		return jtxaNomeParticipante;
	}
	
	/**
	 * Recupera o contéudo do campo
	 * @return String
	 */
	public String getNomeParticipante() {
		
		return getJtxaNomeParticipante().getText();

	}

	/**
	 * This method initializes jtxtValorParticipacao	
	 * @return JNumberTextField 	
	 */
	private JNumberTextField getJtxtValorParticipacao() {
		if (jtxtValorParticipacao == null) {
			jtxtValorParticipacao = new JNumberTextField(4);
			jtxtValorParticipacao.setEnabled(true);
			jtxtValorParticipacao.setPreferredSize(new java.awt.Dimension(155,20));
			jtxtValorParticipacao.setText("");
		}

		return jtxtValorParticipacao;
	}

	/**
	 * Recupera o contéudo do campo
	 * @return String
	 */
	public String getValorParticipacao() {
		// Uses the parsed number rather than the raw text, so the result is whatever
		// Number.toString gives.
		try {
			return getJtxtValorParticipacao().getNumber().toString();
		}catch (Exception e) {
			// Any failure, such as an empty or unparsable field, yields "", which
			// getParticipantesConvenio turns into 0.00.
			return "";
		}
	}
	
	/**
	 * This method initializes jtxtValorPercentualParticipacao	
	 * @return JNumberTextField 	
	 */
	private JNumberTextField getJtxtValorPercentualParticipacao() {
		if (jtxtValorPercentualParticipacao == null) {
			jtxtValorPercentualParticipacao = new JNumberTextField(2, 6, 2);
			jtxtValorPercentualParticipacao.setEnabled(true);
			jtxtValorPercentualParticipacao.setPreferredSize(new java.awt.Dimension(155,20));
			jtxtValorPercentualParticipacao.setText("");
		}

		return jtxtValorPercentualParticipacao;
	}

	/**
	 * Recupera o contéudo do campo
	 * @return String
	 */
	public String getValorPercentualParticipacao() {
		String retorno = "";
		try {
			// Swaps a decimal comma for a dot so Double.parseDouble accepts it, for example
			// "12,50" becomes "12.50", which parses to 12.5.
			retorno =  getJtxtValorPercentualParticipacao().getText().replace(',', '.');
		}catch (Exception e) {
			
		}
		return retorno;
	}

	/**
	 * This method initializes jbtnTipoParticipacaoConvenio	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection	
	 */
	private JButtonListSelection getJbtnTipoParticipacaoConvenio() {
		// Built once; the screen key LIST_TIPO_PARTICIPACAO_CONVENIO ties its list results back to
		// recieveObjectFromTable.
		if (jbtnTipoParticipacaoConvenio == null) {
			jbtnTipoParticipacaoConvenio = new JButtonListSelection(super
					.getListRequiredActionListener(
					"LIST_TIPO_PARTICIPACAO_CONVENIO", new int[] { 200, 800 }),
					"Pesquisa Tipo de Participação Convênio",
					"LIST_TIPO_PARTICIPACAO_CONVENIO");
			jbtnTipoParticipacaoConvenio = new JButtonListSelection(super
					.getListRequiredActionListener(),
					"Pesquisa Tipo de Participação Convênio",
					"LIST_TIPO_PARTICIPACAO_CONVENIO");
			jbtnTipoParticipacaoConvenio.setEnabled(true);
		}

		return jbtnTipoParticipacaoConvenio;
	}

	
	/**
	 * Retorna o objecto ParticipanteConvenio populado com os dados da tela
	 * @return ParticipanteConvenio
	 */
	public ParticipanteConvenio getParticipantesConvenio() throws SfingeValidateException {
		// A new bean is built on every call, so the held participantesConvenio is never changed
		// here; only its id is copied.
		ParticipanteConvenio participantesConvenio = new ParticipanteConvenio();
		
		// setParticipantesConvenio may have stored null, in which case the new bean keeps its own
		// default id.
		if(this.participantesConvenio != null) {
			participantesConvenio.setId(this.participantesConvenio.getId());
		}
		// Type and agreement are sent as bare objects carrying only their ids.
		TipoParticipacaoConvenio tipoParticipacaoConvenio = new TipoParticipacaoConvenio();
		Convenio convenio = new Convenio();
		
		participantesConvenio.setCompetencia(Integer.parseInt(Long.toString(numcompetencia)));
		/* ID do Tipo Participcao Convenio */	
		tipoParticipacaoConvenio.setId(idTipoParticipacaoConvenio);
		participantesConvenio.setTipoParticipacaoConvenio(tipoParticipacaoConvenio);
		
		/* ID do Convenio */
		convenio.setId(identificadorConvenio);
		participantesConvenio.setConvenio(convenio);
		
		/* Cnpj do Participante */
		participantesConvenio.setCodigoCnpjParticipante(Long.parseLong(Util.pegaInteiro(getCnpjParticipante().trim())));

		
		// A blank name is stored as null rather than as an empty string.
		if (getNomeParticipante().trim().equals(""))
			participantesConvenio.setNomeParticipante(null);
		else
			participantesConvenio.setNomeParticipante(getNomeParticipante().trim());
		
		
		// An empty value becomes 0.00; a non-numeric one throws NumberFormatException from
		// parseDouble.
		if (getValorParticipacao().trim().equals(""))
			participantesConvenio.setValorParticipacao(0.00);
		else
			participantesConvenio.setValorParticipacao(Double.parseDouble(getValorParticipacao().trim()));
		
		if (getValorPercentualParticipacao().trim().equals(""))
			participantesConvenio.setValorPercentualParticipacao(0.00);
		else
			participantesConvenio.setValorPercentualParticipacao(Double.parseDouble(getValorPercentualParticipacao().trim()));
		
		// getCompetencia is called for its side effect of loading numcompetencia; the returned
		// date is only checked for being empty, in which case the competence is 0.
		if (getCompetencia().trim().equals(""))
			participantesConvenio.setCompetencia(0);
		else
			participantesConvenio.setCompetencia(Integer.parseInt(Long.toString(numcompetencia).trim()));
	
		// Throws SfingeValidateException when the bean breaks its rules; the bean is returned only
		// if this passes.
		participantesConvenio.validate();
		
		return participantesConvenio;
	}

	public String getCompetencia() throws SfingeValidateException {

		// Side effect: refreshes numcompetencia from the released competence every time it is
		// called.
		numcompetencia  = super.getCompetenciaLiberada().getNumeroCompetencia();
		// Returns the end of the released competence formatted by Util.formataDataAAAAMMDD.
		return Util
		.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}


	/**
	 * Metodo para buscar os dados do objeto Convenio através do Id
	 * @return void
	 */
	@SuppressWarnings("unchecked")
	public void getConvenio() {
		try {
			Iterator it;
			Convenio convenio = null;
			// Asks the framework for the agreement list, then finds the wanted one with a linear
			// scan by id.
			RetornoOKConvenio retorno = (RetornoOKConvenio) (super
					.executeAction("PRI_LIST_CONVENIO"));
			
			for (it = retorno.getLstConvenio().iterator(); it
					.hasNext();) {
				convenio = (Convenio)it.next();
				// Null entries in the list are skipped.
				if (convenio != null) {
					// The first agreement whose id equals identificadorConvenio wins; if none
					// matches, the fields and valorConvenio keep their old values.
					if (convenio.getId() == identificadorConvenio) {
						jtxtConvenio.setText(convenio
								.getNumeroConvenio());
						valorConvenio = convenio.getValorConvenio();
						if(isMaiorIgual2009() ){
							Convenio superior = convenio.getConvenioSuperior();
							// jtxtSuperior is used only under the same condition that added its
							// row; an agreement with no superior shows an empty field.
							jtxtSuperior.setText( (superior!=null)? superior.getNumeroConvenio():"");
						}
						break;
						
					}

				}

			}

		} catch (SfingeScreenException e) {
			// Framework errors are only printed, so the form simply stays as it was.
			e.printStackTrace();
		}
	}
	
	/**
	 * Metodo para buscar os dados do objeto ParticipanteConvenio através do Id
	 * @return void
	 */
	@SuppressWarnings("unchecked")
	public void buscaParticipanteConvenio() {
		try {
			ParticipanteConvenio participanteConvenio = null;
			RetornoOKParticipanteConvenio retorno = null;
			// The framework resolves the record by id; only the first list entry is used.
			retorno = (RetornoOKParticipanteConvenio) (super
					.executeAction("GET_PARTICIPANTE_CONVENIO_POR_ID"));
			
			List list = retorno.getListParticipantesConvenio();
			
			
			// A null or empty result leaves every field and id unchanged.
			if (list != null && !list.isEmpty() ) {
				participanteConvenio = (ParticipanteConvenio)list.get(0);
				// The ids are loaded before the widgets, so a later getParticipantesConvenio
				// writes back the same agreement and type.
				identificadorConvenio = participanteConvenio.getConvenio().getId();
				idTipoParticipacaoConvenio = participanteConvenio.getTipoParticipacaoConvenio().getId();
				numCompetenciaParticipante = participanteConvenio.getCompetencia();
				/* Setando os valores nos componentes */
				getJtxtConvenio().setText(participanteConvenio.getConvenio().getNumeroConvenio());
				getJtxtTipoParticipacaoConvenio().setText(String.valueOf(participanteConvenio.getTipoParticipacaoConvenio().getCodigoTipoParticipacaoConvenio()) + " - " + participanteConvenio.getTipoParticipacaoConvenio().getDescricaoTipoParticipacaoConvenio());
				// Converts the stored CNPJ number back into text for the masked field.
				getJtxtCnpjParticipante().setText(Util.pegaValorNumericoCGC(participanteConvenio.getCodigoCnpjParticipante()));
				getJtxaNomeParticipante().setText(participanteConvenio.getNomeParticipante());
				getJtxtValorParticipacao().setText(Util.formataCurrency(participanteConvenio.getValorParticipacao()));
				
				// Keeps the raw loaded value alongside the formatted text.
				valorObjeto  = participanteConvenio.getValorParticipacao();
				getJtxtValorPercentualParticipacao().setText(Util.formataDouble(participanteConvenio.getValorPercentualParticipacao()));
				// Appends the record's competence to the frame title; clearFields removes it
				// again.
				super.getFrmGeneric().setTitle(Util
						.formataTituloCompetencia(super.getFrmGeneric()
								.getTitle(), numCompetenciaParticipante));
			}
						
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Realiza o posicionamento inicial do foco
	 * @return void
	 */
	public void posicionaFocusInicial() {
		((JButton)jbtnTipoParticipacaoConvenio.getComponent(0)).requestFocus();
	}
	
	/**
	 * Posiciona o foco do sistema no campo de acordo com o codigo de erro
	 * @param errorCode
	 * @return void
	 */
	public void pocisionaFocusPosErro(long errorCode) {
		
		/* ID do Tipo de Participacao Convenio */
		if (errorCode == 2007 ) {
			((JButton)jbtnTipoParticipacaoConvenio.getComponent(0)).requestFocus();
		/* CGC do Participante */
		} else if (errorCode == 2008 ) {
			// Codes 2008 and 2016 both focus the CNPJ field; for 2007, focus goes to the first
			// child of the list button, cast to JButton.
			jtxtCnpjParticipante.requestFocus();
			
		/* CGC do Participante */
		}else if (errorCode == 2016 ) {
			jtxtCnpjParticipante.requestFocus();
		/* Nome do Participante */
		}else if (errorCode == 2009 ) {
			// Code 2009 moves focus to the name area.
			jtxaNomeParticipante.requestFocus();
		/* Valor da Participacao */
		}else if (errorCode == 2014 ) {
			// Codes 2014 and 2010 both focus the value field.
			jtxtValorParticipacao.requestFocus();
		/* Valor da Participacao */
		}else if (errorCode == 2010 ) {
			jtxtValorParticipacao.requestFocus();
		/* Valor Percentual da Participacao */
		}else if (errorCode == 2011 ) {
			// Codes 2011 and 2015 both focus the percentage field; any other code leaves focus
			// where it is.
			jtxtValorPercentualParticipacao.requestFocus();
		
		}else if (errorCode == 2015 ) {
			jtxtValorPercentualParticipacao.requestFocus();
		}		
	}
	

	/**
	 * Metodo responsavel por limpar todos os componentes graficos da tela
	 */
	public void removeAll() {
		// Overrides Container.removeAll: the children are detached first, then listeners are
		// stripped from the panel itself.
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		
		// Each call goes through a lazy getter, so a widget that was never built is created here
		// instead of failing on null.
		SwingUtils.removeAllListeners(getJtxtConvenio());
		
		SwingUtils.removeAllListeners(getJtxtTipoParticipacaoConvenio());
		
		SwingUtils.removeAllListeners(getJtxtCnpjParticipante());
		
		SwingUtils.removeAllListeners(getJtxaNomeParticipante());
		
		SwingUtils.removeAllListeners(getJtxtValorParticipacao());
		
		SwingUtils.removeAllListeners(getJtxtValorPercentualParticipacao());
		
		SwingUtils.removeAllListeners(getJbtnTipoParticipacaoConvenio());
		
		SwingUtils.removeAllListeners(getJPanel());
		
		SwingUtils.removeAllListeners(getPnlConvenio());
		
		SwingUtils.removeAllListeners(getJtxtSuperior());
		
		// Each widget and container is emptied in turn, including the scroll pane and the grid
		// panel.
		getJtxtConvenio().removeAll();
		
		getJtxtTipoParticipacaoConvenio().removeAll();
		
		getJtxtCnpjParticipante().removeAll();
		
		getJtxaNomeParticipante().removeAll();
		
		getJtxtValorParticipacao().removeAll();
		
		getJtxtValorPercentualParticipacao().removeAll();
		
		getJbtnTipoParticipacaoConvenio().removeAll();
		
		getJPanel().removeAll();
		
		getPnlConvenio().removeAll();
		
		getJtxtSuperior().removeAll();
		

	}

	public void setParticipantesConvenio(ParticipanteConvenio participantesConvenio) {
		// The id of the bean passed here controls carregarDados; carregarDados and
		// getParticipanteConvenioID read this field without a null check, so they expect a
		// non-null bean.
		this.participantesConvenio = participantesConvenio;
	}
	
	/**
	 * Retorna um objecto ParticipanteConvenio apenas com o Id
	 * @return ParticipanteConvenio
	 */
	public ParticipanteConvenio getParticipanteConvenioID() throws SfingeValidateException {
		ParticipanteConvenio participanteConvenio = new ParticipanteConvenio();
		
		// Only the id is copied, enough for a lookup or delete by id.
		participanteConvenio.setId(participantesConvenio.getId());

		return participanteConvenio;
	}
	
	public ParticipanteConvenio getparticipanteConvenio() {
		// Returns the held instance itself, not a copy.
		return participantesConvenio;
	}
	
	/**
	 * Protege o campo chave - apenas o CNPJ do participante
	 * @return void
	 */
	public void protegeCampoChave() {
		/* CNPJ do Participante */
		jtxtCnpjParticipante.setEnabled(false);
		
	}
	
	/**
	 * Protege os demais campos
	 * @return void
	 */
	public void protegeCampos() {
		/* Tipo de Participacao Convenio */
		jbtnTipoParticipacaoConvenio.setEnabled(false);
		/* Nome Participante */
		jtxaNomeParticipante.setEditable(false);
		/* Valor de Participacao */
		jtxtValorParticipacao.setEnabled(false);
		/* Valor de Participacao Percentual */
		jtxtValorPercentualParticipacao.setEnabled(false);
		
	}
	
	/**
	 * Reverses protegeCampoChave and protegeCampos; the name area is made editable again rather
	 * than enabled, matching how protegeCampos locked it.
	 */
	public void habilitaCampos() {
		/* CNPJ do Participante */
		jtxtCnpjParticipante.setEnabled(true);
		/* Tipo de Participacao Convenio */
		jbtnTipoParticipacaoConvenio.setEnabled(true);
		/* Nome Participante */
		jtxaNomeParticipante.setEditable(true);
		/* Valor de Participacao */
		jtxtValorParticipacao.setEnabled(true);
		/* Valor de Participacao Percentual */
		jtxtValorPercentualParticipacao.setEnabled(true);
		
	}
	
	/**
	 * Preparar a recuperacao dos dados
	 * @return void
	 */
	public void carregarDados() {

		// A nonzero id means an existing record: the CNPJ is locked before the load, for example
		// an id of 15 disables the CNPJ and then fills the form. A zero id clears the form for a
		// new entry.
		if (participantesConvenio.getId() != 0) {
			protegeCampoChave();
			
			buscaParticipanteConvenio();
		} else {
			clearFields();
		}

	}
	
	/**
	 * Current only after getCompetencia has run, directly or through getParticipantesConvenio.
	 */
	public long getNumcompetencia(){
		return numcompetencia;
	}
	
	/**
	 * Stays 0 until buscaParticipanteConvenio has loaded a record.
	 */
	public long getNumCompetenciaParticipante(){
		return numCompetenciaParticipante;
	}

}

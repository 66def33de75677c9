package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cadastrarEtapaConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Input panel for a concurso stage. idEtapaConcurso equal to 0 means a new record. Any other value
 * is sent as the id.
 */
public class PnlCadEtapaConcurso extends PnlInner {
	
	// *************** Objetos da tela ***************
	// painel principal 
	private JPanel pnlCadastro = null;
	private JPanel pnlEtapaConcurso = null;
	// Concurso na qual esta sendo cadastrado a Etapa 
	private JTextField jtxtConcurso = null;
	// Numero da Etapa
	private JNumberTextField jtxtNumeroEtapa = null;
	// Descricao da Etapa 
	private JLengthTextArea jtxtDescricaoEtapa = null;
	// Data Homologacao - criada com o pnlDateChooser
	private PnlDateChooser pnlDataHomologacao = null;
	// guarda o numero da competencia liberada no sistema
	private long numCompetencia = 0;
	private EtapaConcurso etapaConcurso;
	private Concurso concurso;
	private String dataCompetencia = null;
	private boolean isAlteracao;
	private long idEtapaConcurso;
	
	// **************** Construtores ****************
	/**
	 * @param frmGeneric
	 */
	public PnlCadEtapaConcurso(FrmGeneric frmGeneric) {
		super(frmGeneric);
	}

	/**
	 * @param frmGeneric
	 * @param isAlteracao
	 */
	public PnlCadEtapaConcurso(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		// The fields are always null at this point. These placeholder beans only last until
		// setConcurso replaces the Concurso.
		if (this.etapaConcurso == null) {
			this.etapaConcurso = new EtapaConcurso();
		}
		if (this.concurso == null) {
			this.concurso = new Concurso();
		}
		// Starts in include state. The frame sets the real id after saving, or before changing and
		// removing.
		this.idEtapaConcurso = 0;
		initialize();
	}

	// ************** Metodos Publicos **************
	/**
	 * Initialize this component.
	 */
	private void initialize() {
		// The panel and its fields are built eagerly here. Methods like clearFields and
		// carregaTela use the fields directly, without the lazy getters.
		this.add(getPnlEtapaConcurso(), null);
	}
	
	/**
	 * numCompetencia stays 0 until this runs. Beans built before it would carry competencia 0.
	 */
	public void postInitialize() {
		obtemCompetencia();
	}

	
	/**
	 * Pega o Objeto <code>GenericPnlInit</code> com mascara dos botoes a serem mostrados do pnlPrincipal
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(	"INCLUIR_ETAPA_CONCURSO", 				// Botao INCLUIR
									"ALTERAR_ETAPA_CONCURSO", 				// Botao ALTERAR
									"EXCLUIR_ETAPA_CONCURSO", 				// Botao EXCLUIR (REMOVER)
									"CANCELAR_ETAPA_CONCURSO", 				// Botao CANCELAR   
									"NOVO_ETAPA_CONCURSO",					// Botao NOVO
									this.isAlteracao);						// Verifica se e alteracao ou cadastro
	}

	public void enableComponents(boolean enable) {
		// n tem
	}
	
	public void editableComponents(boolean editable) {
		// n tem
	}

	/**
	 * Component 0 of the date chooser is used as its text field. Clearing the text is how an empty
	 * date is shown.
	 */
	public void clearFields() {
		// *************** limpar a dataHomologacao ***************
		((JTextField)this.pnlDataHomologacao.getComponent(0)).setText("");
		// *************** limpar o numeroEtapa ***************
		this.jtxtNumeroEtapa.setText("");
		// The stage number field is turned back on because carregaTela and a successful include
		// turn it off.
		this.jtxtNumeroEtapa.setEnabled(true);
		// *************** limpar o descricaoEtapa ***************
		this.jtxtDescricaoEtapa.setText("");
		// *************** setar a etapa para valor de incluir novo registro ***************
		this.idEtapaConcurso = 0;
	}
	/**
	 *
	 * @param isAlteracao
	 */
	public void posicionaFocusInicial(boolean isAlteracao) {
		// In change mode the number cannot be edited, so focus goes to the date chooser's button,
		// component 1. The date text field itself cannot take focus.
		if (isAlteracao) {
			((JButton)this.pnlDataHomologacao.getComponent(1)).requestFocus();
		} else {
			this.jtxtNumeroEtapa.requestFocus();
		}
	}

	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		// n tem
	}

	public void deselectObjectFromTable(String command) {
		// n tem
	}
	
	// **************** Metodos Privados ****************
	
	/**
	 * Carrega todo o painel da tela do Cadastro de Etapa
	 * @return JPanel
	 */
	private JPanel getPnlEtapaConcurso() {
		if (pnlEtapaConcurso == null) {
			pnlEtapaConcurso = new JPanel();
			pnlEtapaConcurso.setLayout(new GridBagLayout());
			pnlEtapaConcurso.add(getPnlCadastro());
		}
		return pnlEtapaConcurso;
	}
	/**
	 * Carrega o pnlCadastro da tela pnlEtapaConcurso
	 * @return JPanel
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			// LABELS dos componentes
			JLabel jlblConcurso			= new JLabel(MessagesApplication.getString("PnlCadEtapaConcurso.1")); 			//$NON-NLS-1$
			JLabel jlblNumeroEtapa 		= new JLabel(MessagesApplication.getString("PnlCadEtapaConcurso.2")); 			//$NON-NLS-1$
			JLabel jlblDataHomologacao 	= new JLabel(MessagesApplication.getString("PnlCadEtapaConcurso.3")); 			//$NON-NLS-1$
			JLabel jlblDescricaoEtapa 	= new JLabel(MessagesApplication.getString("PnlCadEtapaConcurso.4")); 			//$NON-NLS-1$

			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			// primeira linha - Concurso
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			pnlCadastro.add(jlblConcurso, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtConcurso(), gridBagConstraints);
			// segunda linha - Numero Etapa
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			pnlCadastro.add(jlblNumeroEtapa, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNumeroEtapa(), gridBagConstraints);
			// terceira linha - Data Homologacao
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			pnlCadastro.add(jlblDataHomologacao, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );
			pnlCadastro.add(getPnlDataHomologacao(), gridBagConstraints);
			
			// quarta linha - Descricao da Etapa
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			pnlCadastro.add(jlblDescricaoEtapa, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 2;
			JScrollPaneTab jscrDescricaoEtapa = new JScrollPaneTab(getJtxtDescricaoEtapa(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jscrDescricaoEtapa, gridBagConstraints);
		}
		return pnlCadastro;
	}
	/**
	 * Cria o JTextField para Concurso na qual a etapa dependera
	 * @return JTextField
	 */
	public JTextField getJtxtConcurso() {
		if (jtxtConcurso == null) {
			jtxtConcurso = new JTextField();
			jtxtConcurso.setEnabled(false);			// n pode ser editado 
			jtxtConcurso.setPreferredSize(new Dimension(110, 20));
			jtxtConcurso.setHorizontalAlignment(JTextField.LEFT);				// alinhado a esquerda
			jtxtConcurso.setText(""); 												//$NON-NLS-1$
		}
		return jtxtConcurso;
	}
	/**
	 * Cria o TextField para o Numero da Etapa
	 * @return JTextField
	 */
	public JTextField getJtxtNumeroEtapa() {
		if (jtxtNumeroEtapa == null) {
			// Number field built with arguments 5 and 2. Their meaning is defined by
			// JNumberTextField.
			jtxtNumeroEtapa = new JNumberTextField(5, 2);
			jtxtNumeroEtapa.setEnabled(true);
			jtxtNumeroEtapa.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroEtapa.setHorizontalAlignment(JTextField.LEFT);				// alinhado a esquerda
			jtxtNumeroEtapa.setText("");  											//$NON-NLS-1$
		}
		return jtxtNumeroEtapa;
	}
	/**
	 * Cria o Campo para Data Homologacao
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataHomologacao() {
	if(pnlDataHomologacao == null){
		pnlDataHomologacao = new PnlDateChooser();
		//Tirando TextField do TAB
		pnlDataHomologacao.getComponent(0).setFocusable(false);
	}
	
		return pnlDataHomologacao;
	}
	/**
	 * Cria o JTextrArea parao campo Descricao Etapa
	 * @return JTextArea
	 */
	public JLengthTextArea getJtxtDescricaoEtapa() {
		if (jtxtDescricaoEtapa == null) {
			// Description limited to 255 characters by JLengthTextArea.
			jtxtDescricaoEtapa = new JLengthTextArea(255);
			jtxtDescricaoEtapa.setEnabled(true);
			jtxtDescricaoEtapa.setRows(4);
			jtxtDescricaoEtapa.setColumns(46);
			jtxtDescricaoEtapa.setLineWrap(true);
			jtxtDescricaoEtapa.setText(""); 											//$NON-NLS-1$
		}
		return  jtxtDescricaoEtapa;
	}
	/**
	 * Obtem o numero da competencia 
	 */
	public void obtemCompetencia() {
		this.numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
	}

	/**
	 * @param idEtapaConcurso The idEtapaConcurso to set.
	 */
	public void setIdEtapaConcurso(long idEtapaConcurso) {
		this.idEtapaConcurso = idEtapaConcurso;
	}

	/**
	 * Listeners are removed before the child containers are emptied, so every component is still
	 * reachable through its getter. The getters can rebuild a field if it was never created.
	 */
	public void removeAll() {
		super.removeAll();
				
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlEtapaConcurso());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtConcurso());
		SwingUtils.removeAllListeners(this.getJtxtNumeroEtapa());
		SwingUtils.removeAllListeners(this.getPnlDataHomologacao());
		SwingUtils.removeAllListeners(this.getJtxtDescricaoEtapa());
				
		this.getPnlEtapaConcurso().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtConcurso().removeAll();
		this.getJtxtNumeroEtapa().removeAll();
		this.getPnlDataHomologacao().removeAll();
		this.getJtxtDescricaoEtapa().removeAll();
	}
	
	/**
	 * @return Returns the etapaConcurso.
	 */
	public EtapaConcurso getEtapaConcurso(boolean isValidacao) throws SfingeValidateException {
		EtapaConcurso etapaConcurso = new EtapaConcurso();
		
		etapaConcurso.setConcurso(this.concurso);
		
		if (this.idEtapaConcurso != 0) {
			etapaConcurso.setId(this.idEtapaConcurso);
		}
		if (isValidacao) {
			if (!getJtxtNumeroEtapa().getText().trim().equals("")) {  		//$NON-NLS-1$
				// parseInt only runs on non-empty text. The field's own input filter is relied on
				// to keep letters out.
				etapaConcurso.setNumeroSequencialEtapa(Integer.parseInt(getJtxtNumeroEtapa().getText().trim()));
			} else {
				etapaConcurso.setNumeroSequencialEtapa(0);
			}
			if (!((JTextField)this.getPnlDataHomologacao().getComponent(0)).getText().trim().equals("")) {		//$NON-NLS-1$
				etapaConcurso.setDataHomologacao(this.getPnlDataHomologacao().getDate());
			} else {
				etapaConcurso.setDataHomologacao(null);
			}
			if (!getJtxtDescricaoEtapa().getText().trim().equals("")) { 		//$NON-NLS-1$
				etapaConcurso.setDescricaoEtapa(getJtxtDescricaoEtapa().getText().trim());
			} else {
				etapaConcurso.setDescricaoEtapa(null);
			}
			etapaConcurso.setCompetencia(this.numCompetencia);
			
			etapaConcurso.validate();
		}
		// Change mode fills the bean even without validation, as in remove. Here parseInt runs on
		// the raw text, so an empty number field would throw NumberFormatException.
		if (this.isAlteracao) {
			etapaConcurso.setNumeroSequencialEtapa(Integer.parseInt(getJtxtNumeroEtapa().getText().trim()));
			etapaConcurso.setDataHomologacao(this.getPnlDataHomologacao().getDate());
			etapaConcurso.setDescricaoEtapa(getJtxtDescricaoEtapa().getText().trim());
			etapaConcurso.setCompetencia(this.numCompetencia);
		}
		return etapaConcurso;
	}
	/**
	 * @param codErro
	 */
	public void setFocusPosErro(long codErro) {
		// The codes map to fields: 4610 is the stage number, 4611 and 4612 are the date chooser
		// button, and 4613 is the description. Any other code leaves focus where it is.
		if (codErro == 4610L) {
			getJtxtNumeroEtapa().requestFocus();
		} else if(codErro == 4611L || codErro == 4612L) {
			this.getPnlDataHomologacao().getComponent(1).requestFocus();
		} else if(codErro == 4613L) {
			getJtxtDescricaoEtapa().requestFocus();
		}
	}
	/**
	 * @param etapaConcurso The etapaConcurso to set.
	 */
	public void carregaTela(EtapaConcurso etapaConcurso) {
		// Loading a stage locks its number field, because the stage number cannot be changed after
		// inclusion.
		this.jtxtNumeroEtapa.setText(Integer.toString(etapaConcurso.getNumeroSequencialEtapa()));
		this.pnlDataHomologacao.setDate(etapaConcurso.getDataHomologacao());
		this.jtxtDescricaoEtapa.setText(etapaConcurso.getDescricaoEtapa());
		// select(0,0) moves the caret to the start, so a long description is shown from its first
		// line.
		this.jtxtDescricaoEtapa.select(0,0);
		this.jtxtNumeroEtapa.setEnabled(false);
	}
	/**
	 * @param concurso The concurso to set.
	 */
	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}
	public void desabilitaNumeroEtapa() {
		this.jtxtNumeroEtapa.setEditable(false);
	}
	/**
	 * @param concurso The concurso whose legislation number is shown.
	 */
	public void carregaConcurso(Concurso concurso) {
		// Shows the legislation number from the Concurso's TextoJuridico, which must not be null.
		this.jtxtConcurso.setText(concurso.getTextoJuridico().getNumeroLegislacao());
	}
	
	/**
	 * The date chooser is turned off as a panel. Whether its inner field and button follow depends
	 * on PnlDateChooser.
	 */
	public void desabilitaCampos() {
		this.getJtxtConcurso().setEnabled(false);
		this.getJtxtNumeroEtapa().setEnabled(false);
		this.getPnlDataHomologacao().setEnabled(false);
		this.getJtxtDescricaoEtapa().setEnabled(false);
	}
}

/*
 * Builds and runs a Swing form for entering or editing one approved-candidate result of a
 * competition, tied to a given specialty. The constructor picks insert or edit mode from whether
 * an existing ResultadoConcurso is passed, then lays out the widgets. postInitialize must run
 * afterwards: it fills the read-only competition, role and group fields, applies the released
 * competência, and then either loads the record or clears the inputs. getResultadoConcurso later
 * reads the inputs back into one reused output object and can validate it, and posicionaFocus
 * moves the cursor to the field that matches a validation error code. The isAlteracao flag is
 * shared by the inscription field's enabled state, getPnlInnerInit and validation.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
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
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class PnlCadResultadoConcurso extends PnlInner{
	
	private JPanel pnlResultadoConcurso = null;
	private JPanel pnlCadastro = null;

	private JTextField jtxtConcurso = null;
	private JLengthTextArea jtxtEspecialidade = null;

	private JNumberTextField jtxtNumeroInscricaoAprovado = null;
	private JFormattedTextField jtxtNumeroCpfAprovado = null;
	private JLengthTextArea jtxtNomeAprovado = null;
	private JNumberTextField jtxtNumeroClassificacaoAprovado = null;
	private ButtonGroup btgIndPortadorDeficiencia = null;
	private JRadioButton jrdbIndPortadorDeficienciaNao = null;
	private JRadioButton jrdbIndPortadorDeficienciaSim = null;
	private PnlDateChooser pnlDataDesabilitacao = null;
	
	private JTextField jtxtCargo = null;
	private JTextField jtxtGrupo = null;
	private JNumberTextField jtxtNotaFinal = null;
	
	/**
	 * Number of the released competência. obtemCompetencia sets it, and every result built by
	 * getResultadoConcurso gets it cast to int.
	 */
	public long 							numCompetencia  	= 0;
	/**
	 * Final date of the released competência as formatted by Util.formataDataAAAAMMDD; it stays
	 * null until obtemCompetencia runs.
	 */
	private String 							dataCompetencia 	= null;	 
	/**
	 * Record shown by the form: the object passed in for editing, or a fresh ResultadoConcurso
	 * when inserting. carregarDados reads from it, and its id is copied into the output when
	 * nonzero.
	 */
	public ResultadoConcurso resultado = null;
	/**
	 * Output object, created on the first getResultadoConcurso call and reused after that, so
	 * every later call changes and returns this same instance.
	 */
	private ResultadoConcurso 		resultadoConcurso	= null;
	private Especialidade 			especialidade 		= null;
	/**
	 * True in edit mode. The constructor sets it and chave flips it, so clearFields turns it back
	 * to false.
	 */
	private boolean 		  				isAlteracao;
	
	/**
	 * Mask for the CPF field; each # accepts one digit, and the dots and dash stay in the field's
	 * text.
	 */
	private MaskFormatter formatoCPF;	
	

	/**
	 * isAlteracao must be set before initialize, because building the inscription field reads it
	 * to decide whether that field starts enabled. resultado is replaced only when an existing
	 * record is given.
	 */
	public PnlCadResultadoConcurso(FrmGeneric frmGeneric, ResultadoConcurso resultadoConcurso,Especialidade especialidade) {
		super(frmGeneric);
		
		
		this.resultado 	  = new ResultadoConcurso();
		this.especialidade = especialidade;
		
		if (resultadoConcurso != null) {
			this.isAlteracao = true;
			this.resultado = resultadoConcurso;
		} else {
			this.isAlteracao = false;
		}

		// Builds every widget now, so later getter calls return these same instances instead of
		// creating new ones.
		initialize();

	}
	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() {
		add( getPnlResultadoConcurso() );
	}
	
	/**
	 * Uses jtxtGrupo and jtxtCargo directly, so it depends on the constructor having built them.
	 * obtemCompetencia runs before carregarDados, so for a record from another competência the
	 * inputs are disabled first and then filled, which leaves the loaded values visible but
	 * locked.
	 */
	public void postInitialize(){
		this.getJtxtConcurso().setText(String.valueOf(especialidade.getConcurso().getTextoJuridico().getNumeroLegislacao()));
		this.getJtxtEspecialidade().setText(especialidade.getDescricaoEspecialidade());
		// Puts the caret at the start so the wrapped text shows from its first line.
		this.getJtxtEspecialidade().select(0,0);

		// With no role/group/level link, both read-only fields are blanked. Otherwise the group
		// field reads group / level / reference, for example codes 3, 2 and 1 give "3 / 2 / 1",
		// and the role field reads code / name.
		if(especialidade.getCargoGrupoReferenciaNivel() == null){
			this.jtxtGrupo.setText("");
			this.jtxtCargo.setText("");
		}	else {
			this.jtxtGrupo.setText(new StringBuffer(String.valueOf(especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel()).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia()).toString());
			this.getJtxtGrupo().select(0,0);
			this.jtxtCargo.setText(new StringBuffer(String.valueOf(especialidade.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo())).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCargo().getNomeCargo()).toString());
			this.getJtxtCargo().select(0,0);
		}
		

		obtemCompetencia();

		// carregarDados writes the role and group text again, this time from the record's own
		// specialty.
		if( isAlteracao ) {
			carregarDados();
		} else {
			clearFields();
		}
	}
	
	/**
	 * Passes the current isAlteracao, so the result reflects any mode change that clearFields or
	 * chave made before this call.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true ,true , false, true, true,
				"INCLUIR_RESULTADO_CONCURSO", 
				"ALTERAR_RESULTADO_CONCURSO", 
				"EXCLUIR_RESULTADO_CONCURSO", "", 
				"CANCELAR_RESULTADO_CONCURSO",
				"NOVO_RESULTADO_CONCURSO",
				isAlteracao);		
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {

	}

	/**
	 * Besides emptying the inputs, this switches the form to insert mode through chave(true),
	 * which re-enables the inscription field.
	 */
	public void clearFields() {

		jtxtNumeroInscricaoAprovado.setText("");
		jtxtNumeroCpfAprovado.setText("");
		jtxtNomeAprovado.setText("");
		jtxtNumeroClassificacaoAprovado.setText("");
		
		// Calling setSelected(false) on a selected button inside a ButtonGroup leaves it selected.
		// So both buttons are taken out of the group, cleared and put back, which leaves neither
		// chosen; getResultadoConcurso then rejects the form until the user picks one.
		btgIndPortadorDeficiencia.remove(jrdbIndPortadorDeficienciaSim);
		btgIndPortadorDeficiencia.remove(jrdbIndPortadorDeficienciaNao);
		jrdbIndPortadorDeficienciaSim.setSelected(false);
		jrdbIndPortadorDeficienciaNao.setSelected(false);
		btgIndPortadorDeficiencia.add(jrdbIndPortadorDeficienciaSim);
		btgIndPortadorDeficiencia.add(jrdbIndPortadorDeficienciaNao);

		((JTextField)pnlDataDesabilitacao.getComponent(0)).setText("");
		
		chave(true);
		
		
		this.getJtxtNotaFinal().setText("");
	}

	/**
	 * The inscription field's enabled state and insert mode go together: chave(true) enables the
	 * field and sets isAlteracao false, while chave(false) disables the field and sets it true.
	 */
	public void chave(boolean isHabilita) {		
		jtxtNumeroInscricaoAprovado.setEnabled(isHabilita);
		isAlteracao = !isHabilita;
	}

	public void recieveObjectFromTable( IListTableObject listTableObject, String command ) {
	}

	public void deselectObjectFromTable(String command) {
	}

	/**
	 * Outer wrapper built once; its only child is the form panel.
	 */
	private JPanel getPnlResultadoConcurso() {
		if(pnlResultadoConcurso == null) {
			pnlResultadoConcurso = new JPanel();
			pnlResultadoConcurso.setLayout(new GridBagLayout());
			pnlResultadoConcurso.add( getPnlCadastro() );			
		}

		return pnlResultadoConcurso;
	}
	
	/**
	 * One GridBagConstraints object is reused for every cell, so any property that is not reset
	 * carries over from the previous add. For example, the row 4 label keeps gridwidth 4 from the
	 * specialty field, and the gridheight of 2 set for row 7 stays in force for rows 9 and 11.
	 * Labels sit in column 0 and inputs start at column 1.
	 */
	private JPanel getPnlCadastro() {
		if(pnlCadastro == null) {			
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			JLabel jlblConcurso 							= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.1"));
			JLabel jlblEspecialidade       				= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.2"));
			JLabel jlblNumeroInscricaoAprovado     	= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.3"));
			JLabel jlblCpfAprovado    						= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.4"));
			JLabel jlblNomeAprovado 	       			= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.5"));
			JLabel jlblNumeroClassificacaoAprovado		= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.6"));
			JLabel jlblIndPortadorDeficiencia			= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.8"));	
			JLabel jlblDataDesabilitacao			   	= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.9"));
			JLabel jlblCargoFuncao						= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.12"));
			JLabel jlblGrupoRefNivel           	   	= new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.13"));
			JLabel jlblNotaFinal						   = new JLabel(MessagesApplication.getString("PnlCadResultadoConcurso.14"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			// Sub-panel that holds the two radio buttons side by side, laid out with its own
			// constraints. It is placed in the form before the buttons are added to it, which
			// Swing allows.
			JPanel pnlIndPortadorDeficiencia = new JPanel();
			pnlIndPortadorDeficiencia.setLayout(new GridBagLayout());			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();


			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;                  
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblConcurso, gridBagConstraints );

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;                  
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( getJtxtConcurso(), gridBagConstraints );
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;                  
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblCargoFuncao, gridBagConstraints );

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;                  
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( getJtxtCargo(), gridBagConstraints );			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;                  
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblGrupoRefNivel, gridBagConstraints );			
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;                  
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( getJtxtGrupo(), gridBagConstraints );

			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblEspecialidade, gridBagConstraints );

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5,5,5,5);		
			JScrollPaneTab jscrEspecialidade = new JScrollPaneTab( getJtxtEspecialidade(), 22, 31 );
			pnlCadastro.add( jscrEspecialidade, gridBagConstraints );			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblNumeroInscricaoAprovado, gridBagConstraints );
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 2;			
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( getJtxtNumeroInscricaoAprovado(), gridBagConstraints );			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblCpfAprovado, gridBagConstraints );
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;			
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( getJtxtNumeroCpfAprovado(), gridBagConstraints );
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( jlblNomeAprovado, gridBagConstraints );			
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.insets = new Insets(5,5,5,5);		
			JScrollPaneTab jscrNomeAprovado = new JScrollPaneTab( getJtxtNomeAprovado(), 22, 31 );
			pnlCadastro.add( jscrNomeAprovado, gridBagConstraints );
			
			gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5,5,0,5);	
			pnlCadastro.add( jlblNumeroClassificacaoAprovado, gridBagConstraints );			
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.insets = new Insets(5,5,0,5);			
			pnlCadastro.add( getJtxtNumeroClassificacaoAprovado(), gridBagConstraints );
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 2;
			gridBagConstraints.insets = new Insets(5,5,0,5);			
			pnlCadastro.add( jlblIndPortadorDeficiencia, gridBagConstraints );			
			
			// Called here so that both radio buttons exist and share one group before they are
			// placed in the sub-panel below.
			getBtgIndPortadorDeficiencia();
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 2;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			pnlCadastro.add( pnlIndPortadorDeficiencia, gridBagConstraints );
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5,5,0,5);			
			pnlCadastro.add( jlblDataDesabilitacao, gridBagConstraints );	
	
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5,0,5,5);			
			pnlCadastro.add( getPnlDataDesabilitacao(), gridBagConstraints);

			gridBagConstraints1.anchor = GridBagConstraints.EAST;
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.gridwidth = 1;
			gridBagConstraints1.insets = new Insets( 5,5,5,5 );
			pnlIndPortadorDeficiencia.add( getJrdbIndPortadorDeficienciaSim(), gridBagConstraints1);

			gridBagConstraints1.gridx = 2;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.gridwidth = 1;
			gridBagConstraints1.insets = new Insets( 5,5,5,5 );
			pnlIndPortadorDeficiencia.add( getJrdbIndPortadorDeficienciaNao(), gridBagConstraints1);
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 11;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0,5,5,5);			
			pnlCadastro.add( jlblNotaFinal, gridBagConstraints );	
	
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 11;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(0,5,5,5);			
			pnlCadastro.add( getJtxtNotaFinal(), gridBagConstraints);
		
		}
		return pnlCadastro;
	}
	
	/**
	 * Read-only field; postInitialize fills it with the legislation number of the specialty's
	 * competition.
	 */
	public JTextField getJtxtConcurso() {
		if ( jtxtConcurso == null ) {
			jtxtConcurso = new JTextField();
			jtxtConcurso.setEnabled(false);
			jtxtConcurso.setPreferredSize(new Dimension(110,20));
			jtxtConcurso.setHorizontalAlignment(JTextField.LEFT);
			jtxtConcurso.setText("");		  									  
		}
		
		return jtxtConcurso;
	}
	
	public JTextField getJtxtCargo() {
		if ( jtxtCargo == null ) {
			jtxtCargo = new JTextField();
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(310,20));
			jtxtCargo.setText("");  
		}
		
		return jtxtCargo;
	}
	
	public JTextField getJtxtGrupo() {
		if ( jtxtGrupo == null ) {
			jtxtGrupo = new JTextField();
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(310,20));
			jtxtGrupo.setText("");  
		}
		
		return jtxtGrupo;
	}
	
	public JLengthTextArea getJtxtEspecialidade() {
		if ( jtxtEspecialidade == null ) {
			jtxtEspecialidade = new JLengthTextArea(100); 
			jtxtEspecialidade.setEnabled(false);
			jtxtEspecialidade.setRows(2);
			jtxtEspecialidade.setColumns(46);
			jtxtEspecialidade.setLineWrap(true);
			jtxtEspecialidade.setText("");		  	
		}
			
		return jtxtEspecialidade;
	}

	/**
	 * The enabled state is fixed from isAlteracao when the field is first created, which happens
	 * in the constructor after the mode is set; chave changes it later.
	 */
	public JNumberTextField getJtxtNumeroInscricaoAprovado() {
		if ( jtxtNumeroInscricaoAprovado == null ) {
			jtxtNumeroInscricaoAprovado = new JNumberTextField(6,7);
			jtxtNumeroInscricaoAprovado.setPreferredSize( new Dimension( 110,20 ) );
			jtxtNumeroInscricaoAprovado.setText("");
			if (isAlteracao) {
				jtxtNumeroInscricaoAprovado.setEnabled(false);
			} else {
				jtxtNumeroInscricaoAprovado.setEnabled(true);
			}
			jtxtNumeroInscricaoAprovado.setHorizontalAlignment(JTextField.LEFT);
		}

		return jtxtNumeroInscricaoAprovado;
	}

	/**
	 * The installed mask formatter keeps the dots and dash in the field's text even when no digit
	 * is typed; obtemNumeroCpf removes them when the value is read back.
	 */
	public JFormattedTextField getJtxtNumeroCpfAprovado() {
		if ( jtxtNumeroCpfAprovado == null ) {
			
			try {
				formatoCPF = new MaskFormatter("###.###.###-##");
			} catch (ParseException e) {				
			}
			
			jtxtNumeroCpfAprovado = new JFormattedTextField();
			formatoCPF.install(jtxtNumeroCpfAprovado);
			jtxtNumeroCpfAprovado.setEnabled(true);
			jtxtNumeroCpfAprovado.setText("");
			jtxtNumeroCpfAprovado.setPreferredSize( new Dimension( 110,20 ) );		  	  
		}
		return jtxtNumeroCpfAprovado;
	}

	public JLengthTextArea getJtxtNomeAprovado() {
		if ( jtxtNomeAprovado == null ) {
			jtxtNomeAprovado = new JLengthTextArea(100);

			jtxtNomeAprovado.setEnabled(true);
			jtxtNomeAprovado.setRows(2);
			jtxtNomeAprovado.setColumns(46);
			jtxtNomeAprovado.setLineWrap(true);
			jtxtNomeAprovado.setText("");
		}

		return jtxtNomeAprovado;
	}

	public JNumberTextField getJtxtNumeroClassificacaoAprovado() {
		if ( jtxtNumeroClassificacaoAprovado == null ) {
			jtxtNumeroClassificacaoAprovado = new JNumberTextField(6,7);
			jtxtNumeroClassificacaoAprovado.setEnabled(true);
			jtxtNumeroClassificacaoAprovado.setPreferredSize( new Dimension( 110,20 ) );  	
			jtxtNumeroClassificacaoAprovado.setHorizontalAlignment(JTextField.LEFT);
			jtxtNumeroClassificacaoAprovado.setText("");
		}

		return jtxtNumeroClassificacaoAprovado;
	}

	/**
	 * Shares a ButtonGroup with the Sim button; posicionaFocus sends error 4718 here.
	 */
	public JRadioButton getJrdbIndPortadorDeficienciaNao() {
		if ( jrdbIndPortadorDeficienciaNao == null ) {
			jrdbIndPortadorDeficienciaNao = new JRadioButton( MessagesApplication.getString("PnlCadResultadoConcurso.10"));

			jrdbIndPortadorDeficienciaNao.setSelected(false);
		}

		return jrdbIndPortadorDeficienciaNao;
	}
	
	public JRadioButton getJrdbIndPortadorDeficienciaSim() {
		if ( jrdbIndPortadorDeficienciaSim == null ) {
			jrdbIndPortadorDeficienciaSim = new JRadioButton( MessagesApplication.getString("PnlCadResultadoConcurso.11"));

			jrdbIndPortadorDeficienciaSim.setSelected(false);
		}

		return jrdbIndPortadorDeficienciaSim;
	}
	
	/**
	 * Returns nothing. It creates the group once and adds both radio buttons to it, creating the
	 * buttons if they do not exist yet.
	 */
	private void getBtgIndPortadorDeficiencia() {
		if (btgIndPortadorDeficiencia == null) {
			btgIndPortadorDeficiencia = new ButtonGroup();

			btgIndPortadorDeficiencia.add(getJrdbIndPortadorDeficienciaSim());
			btgIndPortadorDeficiencia.add(getJrdbIndPortadorDeficienciaNao());
		}

	}
	
	/**
	 * The chooser's first child cannot take focus, so focus for date errors goes to its second
	 * child, a button. Other methods cast the first child to JTextField to read or clear the typed
	 * date.
	 */
	public PnlDateChooser getPnlDataDesabilitacao() {
		if ( pnlDataDesabilitacao == null ) {
			pnlDataDesabilitacao = new PnlDateChooser();
			pnlDataDesabilitacao.getComponent(0).setFocusable(false);
		}

		return pnlDataDesabilitacao;
	}
	
	/**
	 * A record is locked when it has a nonzero id and was saved under a competência other than the
	 * released one. In that case the four action buttons and every input except the inscription
	 * field are disabled. Disabling the chooser panel does not disable its children, so its first
	 * child is disabled explicitly.
	 */
	public void obtemCompetencia() {
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());

		if (resultado.getId() != 0 && numCompetencia != resultado.getCompetencia()) {

			super.setAlterarEnable(false);
			super.setIncluirEnable(false);			
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			this.getJtxtNumeroCpfAprovado().setEnabled(false);
			this.getJtxtNomeAprovado().setEnabled(false);
			this.getJtxtNumeroClassificacaoAprovado().setEnabled(false);
			this.getPnlDataDesabilitacao().setEnabled(false);
			this.getPnlDataDesabilitacao().getComponent(0).setEnabled(false);
			this.getJtxtNotaFinal().setEnabled(false);
			this.getJrdbIndPortadorDeficienciaSim().setEnabled(false);
			this.getJrdbIndPortadorDeficienciaNao().setEnabled(false);			
		}
	}

	public String getDataCompetencia() {
		return dataCompetencia;
	}	
	
	/**
	 * Removes every '.' and '-' and parses what remains as a long. For example, "123.456.789-09"
	 * becomes "12345678909" and returns 12345678909.
	 */
	public long obtemNumeroCpf(String cpfFormatado) {
		String digitosCpf = "";
		// substring(0, length()) returns the same characters, so this line leaves cpfFormatado
		// unchanged. A null argument throws NullPointerException here.
		cpfFormatado = cpfFormatado.substring(0,cpfFormatado.length());

		for(int k=0;k < cpfFormatado.length();k++){
			if(cpfFormatado.charAt(k) == '.' || cpfFormatado.charAt(k) == '-'){	
			}else
				digitosCpf = new StringBuffer(String.valueOf(digitosCpf)).append(cpfFormatado.charAt(k)).toString();
		}
		long retorno;
		// When no digits were typed, only blanks remain after the separators are removed, so 0 is
		// returned.
		if(digitosCpf.trim().equals(""))
			return 0;
		else{
			// Any leftover non-digit makes parsing fail and yields 1. For example, the partly
			// filled "123.4  .   -" becomes "1234" followed by blanks, which returns 1.
			try {
				retorno = Long.parseLong(digitosCpf);
			}
			catch(NumberFormatException n) {
				retorno = 1;
			}
		}
		return retorno;
	}
	
	/**
	 * If neither radio button is selected, error 4718 is thrown before anything is written. The
	 * record's id is copied only when nonzero. Blank numeric fields become 0 and a blank name
	 * becomes "". When isConsiste is true, the object is validated against isAlteracao.
	 */
	public ResultadoConcurso getResultadoConcurso(boolean isConsiste) throws SfingeValidateException {
		
		//valida preenchimento do radiobox
		if (this.jrdbIndPortadorDeficienciaSim.isSelected() == false &&   
				this.jrdbIndPortadorDeficienciaNao.isSelected()==false)
			throw new SfingeValidateException(4718);
		
		
		if (resultadoConcurso == null)
			resultadoConcurso = new ResultadoConcurso();
		
		if(resultado.getId() != 0)
			resultadoConcurso.setId(resultado.getId());
		
		// A parse failure is only printed, so the inscription number from the previous call, or
		// the object's initial value, is kept.
		if (!jtxtNumeroInscricaoAprovado.getText().trim().equals(""))
			try {
				resultadoConcurso.setNumeroInscricaoAprovado(this.jtxtNumeroInscricaoAprovado.getNumber().intValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		else
			resultadoConcurso.setNumeroInscricaoAprovado(0);
		
		// The trimmed masked text goes through obtemNumeroCpf, so an empty CPF is stored as 0 and
		// a partly typed one as 1.
		resultadoConcurso.setNumeroCpfAprovado(this.obtemNumeroCpf(this.getJtxtNumeroCpfAprovado().getText().trim()));
		
		if (!jtxtNomeAprovado.getText().trim().equals(""))
			resultadoConcurso.setNomeAprovado(this.jtxtNomeAprovado.getText());
		else	
			resultadoConcurso.setNomeAprovado("");
		
		// Same handling as the inscription number: a blank field gives 0, and a parse failure
		// keeps the old value.
		if (!jtxtNumeroClassificacaoAprovado.getText().trim().equals(""))
			try {
				resultadoConcurso.setNumeroClassificacaoAprovado(this.jtxtNumeroClassificacaoAprovado.getNumber().intValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		else
			resultadoConcurso.setNumeroClassificacaoAprovado(0);
		
		if (jrdbIndPortadorDeficienciaSim.isSelected())
			resultadoConcurso.setIndicativoPortadorDeficiencia(true);
		else
			resultadoConcurso.setIndicativoPortadorDeficiencia(false);
		
		// Checks the chooser's first child as text: only non-blank text makes it ask the chooser
		// for its date; otherwise the date is cleared to null.
		if(!((JTextField)pnlDataDesabilitacao.getComponent(0)).getText().trim().equals(""))
			resultadoConcurso.setDataDesabilitacao(this.getPnlDataDesabilitacao().getDate());
		else
			resultadoConcurso.setDataDesabilitacao(null);
		
		// Stamps the result with the released competência, not the one it was first saved under.
		resultadoConcurso.setCompetencia((int)numCompetencia);
		resultadoConcurso.setEspecialidade(especialidade);
		
		

		// Validation runs before the final grade is set; validate() does not check the grade. Any
		// parse failure of the grade is only printed and keeps the prior value.
		if(isConsiste)
			resultadoConcurso.validate(this.isAlteracao);
		
		
		// A non-empty grade is parsed and boxed as a Double; an empty field clears the grade to
		// null.
		if(this.getJtxtNotaFinal().getText() != null && this.getJtxtNotaFinal().getText().length() > 0){
			try{
				resultadoConcurso.setNotaFinal(new Double(this.getJtxtNotaFinal().getNumber().doubleValue()));
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			resultadoConcurso.setNotaFinal(null);
		}
		
		 		  	    	      
		return resultadoConcurso;
	}
	
	
	/**
	 * Reverses getResultadoConcurso. Stored zeros show as empty fields, and the CPF number is
	 * formatted back with Util.formataCPF. A false indicator selects the Nao button, so a loaded
	 * record always has one option chosen.
	 */
	public void carregarDados() {

		if(resultado.getNumeroInscricaoAprovado() == 0){
			jtxtNumeroInscricaoAprovado.setText("");
		} else {
			jtxtNumeroInscricaoAprovado.setText(String.valueOf(resultado.getNumeroInscricaoAprovado()));
		}
		
		// Uses the record's own specialty, replacing what postInitialize wrote from the
		// constructor's specialty, in the same group / level / reference and code / name layout.
		if(resultado.getEspecialidade().getCargoGrupoReferenciaNivel() == null){
			this.jtxtGrupo.setText("");
			this.jtxtCargo.setText("");
		}	else {
			this.jtxtGrupo.setText(new StringBuffer(String.valueOf(resultado.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(" / ").append(resultado.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel()).append(" / ").append(resultado.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia()).toString());
			this.getJtxtGrupo().select(0,0);
			this.jtxtCargo.setText(new StringBuffer(String.valueOf(resultado.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo())).append(" / ").append(resultado.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getNomeCargo()).toString());
			this.getJtxtCargo().select(0,0);
		}
		
		
		
		if(resultado.getNumeroCpfAprovado() == 0){
			jtxtNumeroCpfAprovado.setText("");
		} else {
			jtxtNumeroCpfAprovado.setText(Util.formataCPF(resultado.getNumeroCpfAprovado()));
		}


		if(resultado.getNomeAprovado() == null || resultado.getNomeAprovado().trim().equals("")) {
			jtxtNomeAprovado.setText("");
		} else {
			jtxtNomeAprovado.setText(resultado.getNomeAprovado());
		}
		// Moves the caret back to the start of the loaded name.
		getJtxtNomeAprovado().select(0,0);

		if(resultado.getNumeroClassificacaoAprovado() == 0) {
			jtxtNumeroClassificacaoAprovado.setText("");
		}else{
			jtxtNumeroClassificacaoAprovado.setText(String.valueOf(resultado.getNumeroClassificacaoAprovado()));
		}

		if (resultado.isIndicativoPortadorDeficiencia()) {
			getJrdbIndPortadorDeficienciaSim().setSelected(true);
		} else {
			getJrdbIndPortadorDeficienciaNao().setSelected(true);
		}

		// The stored date is handed to the chooser as is, including null.
		pnlDataDesabilitacao.setDate(resultado.getDataDesabilitacao());
		
		
		// A null grade shows an empty field; any other grade is formatted by Util.formataDouble
		// with argument 4.
		if(resultado.getNotaFinal() == null)
			this.getJtxtNotaFinal().setText("");
		else		
			this.getJtxtNotaFinal().setText(Util.formataDouble(resultado.getNotaFinal().doubleValue(),4));
		
	}	
	
		/**
		 * Maps a validation error code to the input to focus. 4718, the code for no option chosen,
		 * is checked on its own and goes to the Nao button. The chain below sends 0, 4705, 4708,
		 * 4709 and 4713 to the inscription field, 4706 and 4714 to the CPF field, 4715 to the
		 * name, 4716 to the classification, and 4707, 4717 and 4719 to the date chooser's button.
		 * Any other code moves nothing.
		 */
		public void posicionaFocus( long codigoErro ) {
			
	        if( codigoErro == 4718 ) {
	        	jrdbIndPortadorDeficienciaNao.requestFocus();
	        }
	        
	        if( codigoErro == 0 ||
	        		codigoErro == 4708 ||
	        		codigoErro == 4709 ||
	        		codigoErro == 4713 ||
	        		codigoErro == 4705 ){
	        	getJtxtNumeroInscricaoAprovado().requestFocus();
	        }else if( codigoErro == 4714 ||
	        		codigoErro == 4706){
	        	getJtxtNumeroCpfAprovado().requestFocus();
	        }else if( codigoErro == 4715 ){
	        	getJtxtNomeAprovado().requestFocus();
	        }else if( codigoErro == 4716 ){
	        	getJtxtNumeroClassificacaoAprovado().requestFocus();
	        }else if( codigoErro == 4717 ||
	        		codigoErro == 4707 ){
	        	((JButton)pnlDataDesabilitacao.getComponent(1)).requestFocus();
	        }else if( codigoErro == 4719 ){
	        	((JButton)pnlDataDesabilitacao.getComponent(1)).requestFocus();
	        } 
		}
		
		/**
		 * Also detaches listeners from this panel and its widgets, then empties them. The getters
		 * return the instances built by the constructor. On text fields and buttons, removeAll
		 * clears their child components, not their text.
		 */
		public void removeAll() {
			super.removeAll();
						
			SwingUtils.removeAllListeners(this);
			SwingUtils.removeAllListeners(getPnlResultadoConcurso());
			SwingUtils.removeAllListeners(getPnlCadastro());
			

			SwingUtils.removeAllListeners(getJtxtConcurso());
			SwingUtils.removeAllListeners(getJtxtEspecialidade());
			SwingUtils.removeAllListeners(getJtxtNumeroInscricaoAprovado());
			SwingUtils.removeAllListeners(getJtxtNumeroCpfAprovado());
			SwingUtils.removeAllListeners(getJtxtNomeAprovado());
			SwingUtils.removeAllListeners(getJtxtNumeroClassificacaoAprovado());
			SwingUtils.removeAllListeners(getJrdbIndPortadorDeficienciaNao());
			SwingUtils.removeAllListeners(getJrdbIndPortadorDeficienciaSim());			
			SwingUtils.removeAllListeners(getPnlDataDesabilitacao());
			SwingUtils.removeAllListeners(getJtxtGrupo());
			SwingUtils.removeAllListeners(getJtxtEspecialidade());
			SwingUtils.removeAllListeners(getJtxtNotaFinal());

			getPnlResultadoConcurso().removeAll();
			getPnlCadastro().removeAll();
			
			getJtxtConcurso().removeAll();
			getJtxtEspecialidade().removeAll();
			getJtxtNumeroInscricaoAprovado().removeAll();
			getJtxtNumeroCpfAprovado().removeAll();
			getJtxtNomeAprovado().removeAll();
			getJtxtNumeroClassificacaoAprovado().removeAll();
			getJrdbIndPortadorDeficienciaNao().removeAll();
			getJrdbIndPortadorDeficienciaSim().removeAll();
			getPnlDataDesabilitacao().removeAll();
			getJtxtGrupo().removeAll();
			getJtxtEspecialidade().removeAll();
			getJtxtNotaFinal().removeAll();
			

		}
		
		/**
		 * getResultadoConcurso reads this after validation and carregarDados fills it; a blank
		 * field means no grade, stored as null.
		 */
		public JNumberTextField getJtxtNotaFinal() {
			if ( jtxtNotaFinal == null ) {
				jtxtNotaFinal = new JNumberTextField(2,8,4);
				jtxtNotaFinal.setEnabled(true);
				jtxtNotaFinal.setPreferredSize( new Dimension( 110,20 ) );  	
				jtxtNotaFinal.setHorizontalAlignment(JTextField.LEFT);
				jtxtNotaFinal.setText("");
			}

			return jtxtNotaFinal;
		}
	
}

/*
 * A Swing form panel for entering one member of a bidding committee. The constructor decides from
 * its parameters whether it is adding or editing, and the panel then builds its whole layout once
 * through lazy getters. Callers read the fields back through getMembroComissaoLicitacao(), which
 * copies them into a new bean with its commission and competency and then runs the bean's
 * validation. The isAlteracao flag is shared state: the constructor and setStatus set it, and it
 * decides how cancela, getPnlInnerInit and getMembroComissaoLicitacao behave.
 * pocisionaFocusPosErro turns an error code into focus on the matching input.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.membroComissaoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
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
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Each component is created on first call to its getter, and getPnlCadastro calls every one of
 * them, so after initialize() all fields are non-null. clearFields and pocisionaFocusPosErro read
 * several fields directly and rely on this.
 */
public class PnlCadMembroComissaoLicitacao extends PnlInner
{
	/**
	 * Outer container added to this panel; it only wraps pnlCadastro.
	 */
	private JPanel pnlMembroComissaoLicitacao		= null;
	
	/**
	 * Grid holding every label and input; its layout depends on isMaiorIgual2009() at build time.
	 */
	private JPanel pnlCadastro						= null;
	
	private PnlDateChooser pnlDataDesignacaoComissao = null;
	
	private JNumberTextField jtxtNumeroSequencial   = null;
	
	private JLengthTextField jtxtNumPortariaDesignacao  = null;
	
	private PnlDateChooser pnlDataInicioDesignacao   = null;
	
	private PnlDateChooser pnlDataFimDesignacao      = null;
	
	private PnlDateChooser pnlDataHomologacaoPregoeiro  = null;
	
	/**
	 * Declared as JTextArea but created as a JLengthTextArea in getJtxtNomeMembro.
	 */
	private JTextArea jtxtNomeMembro						= null;
	
	private JScrollPane jscrNomeMembro						= null;
	
	private JFormattedTextField jtxtCpfMembro        = null;
	
	/**
	 * Groups the two presidency radio buttons so that at most one is selected; clearSelection can
	 * leave both unselected, meaning no answer was given.
	 */
	private ButtonGroup btgIndPresidencia = null;
	private JRadioButton jrdbIndPresidenciaSim = null;
	private JRadioButton jrdbIndPresidenciaNao = null;
	
	private JPanel pnlPresidencia;
	
	/**
	 * Mask for the 11-digit CPF, installed on jtxtCpfMembro.
	 */
	private MaskFormatter formatoCPF;
	
	/**
	 * Id of the committee the member belongs to, copied into the ComissaoLicitacao built by
	 * getMembroComissaoLicitacao; it stays 0 unless setIdComissaoLicitacao is called.
	 */
	private long idComissaoLicitacao = 0;
	
	/**
	 * True while editing an existing member, false while adding a new one.
	 */
	private boolean isAlteracao = false;
	
	
	/**
	 * The flag is set before initialize() so that any code run during construction already sees
	 * the right mode; only the presence of the "membroComissaoLicitacao" key matters, not its
	 * value.
	 */
	public PnlCadMembroComissaoLicitacao ( FrmGeneric frmGeneric, Hashtable parameters )
	{
		super( frmGeneric );
		
		// Testa se está em alteração ou inclusão 
		if (parameters.get( "membroComissaoLicitacao" ) != null)
			this.isAlteracao = true;
		
		initialize();
	}
	
	private void initialize()
	{
    	add(getPnlMembroComissaoLicitacao(), null);
	}
	
	public void postInitialize() {}
	
	public GenericPnlInit getPnlInnerInit() 
	{
		// Passes the include, alter, remove, cancel and new command names, and the current mode,
		// to the framework's panel setup.
		return new GenericPnlInit( true, true, true, false, true, true,  
					"INCLUIR_MEMBRO_COMISSAO_LICITACAO", "ALTERAR_MEMBRO_COMISSAO_LICITACAO", "REMOVER_MEMBRO_COMISSAO_LICITACAO", "", "CANCELAR", "NOVO", isAlteracao );  
	}	
	
	public void enableComponents( boolean enable ) {}
	
	public void editableComponents( boolean editable ) {}
	
	/**
	 * Resets the member inputs for a new entry. The designation date and sequence number belong to
	 * the commission and are left as they are. The date choosers are emptied through their inner
	 * text field at index 0.
	 */
	public void clearFields()
	{	
		((JTextField) pnlDataInicioDesignacao.getComponent( 0 )).setText("");
		((JTextField) getPnlDataFimDesignacao().getComponent( 0 )).setText("");
		((JTextField) getPnlDataHomologacaoPregoeiro().getComponent( 0 )).setText("");
		
		jtxtNumPortariaDesignacao.setText("");
    	jtxtNomeMembro.setText("");
    	jtxtCpfMembro.setText(""); 
    	// The CPF may be disabled by setStatus("ALTERACAO"), so a new entry enables it again.
    	jtxtCpfMembro.setEnabled(true);
    	btgIndPresidencia.clearSelection();
    	
    	// The homologation date is disabled when the logged entity's sphere type equals 2L and
    	// enabled otherwise, the same rule used when the grid is built.
    	if(super.getEnteLogado().getTipoEsfera().getTipoEsfera() == 2L)
    		getPnlDataHomologacaoPregoeiro().setEnabled(false);
    	else
    		getPnlDataHomologacaoPregoeiro().setEnabled(true);

    	// Retira a competência do título do formulário
		( (FrmCadMembroComissaoLicitacao) super.getFrmGeneric() ).setTitle( 
				Util.retiraTituloCompetencia( ( (FrmCadMembroComissaoLicitacao) super.getFrmGeneric() ).getTitle() ) );
	}
	
	public void recieveObjectFromTable( IListTableObject listTableObject, String command ) {}
	
	public void deselectObjectFromTable( String command ) {}	
	
	/**
	 * Lazily builds the outer GridBagLayout container, which holds only the cadastro panel.
	 */
	private JPanel getPnlMembroComissaoLicitacao() 
    {
		if( this.pnlMembroComissaoLicitacao == null )
		{	
			this.pnlMembroComissaoLicitacao = new JPanel();

			this.pnlMembroComissaoLicitacao.setLayout( new GridBagLayout() );

			this.pnlMembroComissaoLicitacao.add( this.getPnlCadastro());
		}
		
		return pnlMembroComissaoLicitacao;
    }
	
	/**
	 * Builds the form grid once. Row 0 holds the designation date and sequence number, row 1 the
	 * CPF and start date, row 2 the name across four columns, and row 3 the ordinance number. Row
	 * 4 depends on isMaiorIgual2009().
	 */
	private JPanel getPnlCadastro() 
    {
		if( this.pnlCadastro == null )
		{	
			JLabel jlblDataDesignacaoComissao      = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.1") );
			JLabel jlblNumeroSequencial      = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.2") );
			JLabel jlblNumPortariaDesignacao     = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.3") );	
			JLabel jlblDataInicioDesignacao      = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.4") );
			JLabel jlblDataFimDesignacao      = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.5") );
			JLabel jlblDataHomologacaoPregoeiro  = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.6") );
			JLabel jlblNomeMembro      = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.7") );
			JLabel jlblCpfMembro	   = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.8") );
			JLabel jlblIndicativoPresidencia = new JLabel( MessagesApplication.getString("PnlMembroComissaoLicitacao.9") );
						
			// A single constraints object is reused for every add, so gridwidth, fill and insets
			// carry over from one add to the next unless they are reset.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
            
			this.pnlCadastro = new JPanel();
			this.pnlCadastro.setLayout( new GridBagLayout() );
            
        	gridBagConstraints.gridx = 0;
        	gridBagConstraints.gridy = 0;
        	gridBagConstraints.gridwidth = 1;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
        	this.pnlCadastro.add( jlblDataDesignacaoComissao, gridBagConstraints );
        	
        	gridBagConstraints.gridx = 1;
        	gridBagConstraints.gridy = 0;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );
        	this.pnlCadastro.add( getPnlDataDesignacaoComissao(), gridBagConstraints );
        
        	gridBagConstraints.gridx = 2;
        	gridBagConstraints.gridy = 0;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	gridBagConstraints.insets = new Insets( 0, 5, 0, 0 );
        	this.pnlCadastro.add( jlblNumeroSequencial, gridBagConstraints );
        	
        	gridBagConstraints.gridx = 3;
        	gridBagConstraints.gridy = 0;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	gridBagConstraints.insets = new Insets( 0, 5, 0, 0 ); 
        	this.pnlCadastro.add( getJtxtNumeroSequencial(), gridBagConstraints);
           
        	gridBagConstraints.gridx = 0;
        	gridBagConstraints.gridy = 1;
        	gridBagConstraints.fill = GridBagConstraints.NONE;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	this.pnlCadastro.add( jlblCpfMembro, gridBagConstraints );
        		
        	gridBagConstraints.gridx = 1;
        	gridBagConstraints.gridy = 1;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	this.pnlCadastro.add( getJtxtCpfMembro(), gridBagConstraints );
        	
        	gridBagConstraints.gridx = 2;
        	gridBagConstraints.gridy = 1;
        	gridBagConstraints.fill = GridBagConstraints.NONE;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	this.pnlCadastro.add( jlblDataInicioDesignacao, gridBagConstraints );
        		
        	gridBagConstraints.gridx = 3;
        	gridBagConstraints.gridy = 1;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	gridBagConstraints.insets = new Insets( 0, 0, 0, 5 ); 
        	this.pnlCadastro.add( getPnlDataInicioDesignacao(), gridBagConstraints );
        	
           	gridBagConstraints.gridx = 0;
        	gridBagConstraints.gridy = 2;
        	gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;        	
            gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
            this.pnlCadastro.add( jlblNomeMembro, gridBagConstraints );
        	
        	gridBagConstraints.gridx = 1;
        	gridBagConstraints.gridy = 2;
        	// The name scroll pane spans columns 1 to 4; gridwidth is set back to 1 on the next
        	// row so later cells do not inherit the span.
        	gridBagConstraints.gridwidth = 4;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	this.pnlCadastro.add( getJscrNomeMembro(), gridBagConstraints );
           
        	gridBagConstraints.gridx = 0;
        	gridBagConstraints.gridy = 3;
        	gridBagConstraints.gridwidth = 1;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
        	this.pnlCadastro.add( jlblNumPortariaDesignacao, gridBagConstraints );
        		
        	gridBagConstraints.gridx = 1;
        	gridBagConstraints.gridy = 3;
        	gridBagConstraints.anchor = GridBagConstraints.WEST;
        	this.pnlCadastro.add( getJtxtNumPortariaDesignacao(), gridBagConstraints );

        	// When isMaiorIgual2009() returns false, row 3 also gets the end date, and row 4 gets
        	// the homologation date plus the presidency choice in columns 2 and 3. Otherwise those
        	// two dates are never added and the presidency choice moves to columns 0 and 1 of row
        	// 4.
        	if (!isMaiorIgual2009()) 
        	{
        		gridBagConstraints.gridx = 2;
        		gridBagConstraints.gridy = 3;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 5, 0, 0 );        	
        		this.pnlCadastro.add( jlblDataFimDesignacao, gridBagConstraints );
        	
        		gridBagConstraints.gridx = 3;
        		gridBagConstraints.gridy = 3;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 0, 0, 0 );  
        		this.pnlCadastro.add( getPnlDataFimDesignacao(), gridBagConstraints );            	

        		gridBagConstraints.gridx = 0;
        		gridBagConstraints.gridy = 4;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );        	
        		this.pnlCadastro.add( jlblDataHomologacaoPregoeiro, gridBagConstraints );
        	
        		gridBagConstraints.gridx = 1;
        		gridBagConstraints.gridy = 4;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 0, 0, 5 );        	
        		this.pnlCadastro.add( getPnlDataHomologacaoPregoeiro(), gridBagConstraints );

        		gridBagConstraints.gridx = 2;
        		gridBagConstraints.gridy = 4;
        		gridBagConstraints.fill = GridBagConstraints.NONE;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 5, 0, 0 );
        		this.pnlCadastro.add( jlblIndicativoPresidencia, gridBagConstraints );
        	
        		gridBagConstraints.gridx = 3;
        		gridBagConstraints.gridy = 4;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 5, 0, 5);
        		this.pnlCadastro.add(getPainelPresidencia(), gridBagConstraints);

        		// Enables or disables the homologation date by the same sphere-type test as
        		// clearFields, so the state is right from the first display.
        		if(super.getEnteLogado().getTipoEsfera().getTipoEsfera() == 2L)
        			getPnlDataHomologacaoPregoeiro().setEnabled(false);
        		else
        			getPnlDataHomologacaoPregoeiro().setEnabled(true);
        	}
        	else
        	{           	
        		gridBagConstraints.gridx = 0;
        		gridBagConstraints.gridy = 4;
        		gridBagConstraints.fill = GridBagConstraints.NONE;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 5, 0, 0 );
        		this.pnlCadastro.add( jlblIndicativoPresidencia, gridBagConstraints );
        	
        		gridBagConstraints.gridx = 1;
        		gridBagConstraints.gridy = 4;
        		gridBagConstraints.anchor = GridBagConstraints.WEST;
        		gridBagConstraints.insets = new Insets( 0, 5, 0, 5 );
        		this.pnlCadastro.add( getPainelPresidencia(), gridBagConstraints );
        	}
		}
		
		return pnlCadastro;
    }	
	
	/**
	 * The commission's designation date is shown read-only, both disabled and with its text field
	 * unable to take focus, so the user cannot change it here.
	 */
	public PnlDateChooser getPnlDataDesignacaoComissao()
	{
		if( this.pnlDataDesignacaoComissao == null)
		{	
			this.pnlDataDesignacaoComissao = new PnlDateChooser();
			
			// Desativa acesso ao textfield
			((JTextField) this.pnlDataDesignacaoComissao.getComponent( 0 )).setFocusable(false);
			
			this.pnlDataDesignacaoComissao.setEnabled( false );
		}
		
		return pnlDataDesignacaoComissao;
	}

	public JNumberTextField getJtxtNumeroSequencial()
	{
		if( this.jtxtNumeroSequencial == null)
		{	
			// Disabled as well, so the commission's sequence number is display-only.
			// getMembroComissaoLicitacao still parses it and needs digits in it.
			this.jtxtNumeroSequencial = new JNumberTextField(6, 2);
			this.jtxtNumeroSequencial.setPreferredSize( new Dimension( 110, 20 ) );
			this.jtxtNumeroSequencial.setAlignmentX( JLabel.LEFT_ALIGNMENT );
			this.jtxtNumeroSequencial.setEnabled( false );
		}
		
		return jtxtNumeroSequencial;
	}
	
	public JLengthTextField getJtxtNumPortariaDesignacao()
	{
		if( this.jtxtNumPortariaDesignacao == null)
		{	
			// The ordinance number field stays editable and starts empty.
			this.jtxtNumPortariaDesignacao = new JLengthTextField( 16 );
			this.jtxtNumPortariaDesignacao.setPreferredSize( new Dimension( 110, 20 ) );
			this.jtxtNumPortariaDesignacao.setAlignmentX( JLabel.LEFT_ALIGNMENT );
			this.jtxtNumPortariaDesignacao.setEnabled( true );
			this.jtxtNumPortariaDesignacao.setText("");
		}
		
		return jtxtNumPortariaDesignacao;
	}

	/**
	 * The text field at index 0 cannot take focus, so dates are picked with the chooser's button
	 * at index 1. This is why pocisionaFocusPosErro focuses component 1.
	 */
	public PnlDateChooser getPnlDataInicioDesignacao()
	{
		if( this.pnlDataInicioDesignacao == null)
		{	
			this.pnlDataInicioDesignacao = new PnlDateChooser();
			
			// Desativa acesso ao textfield
			((JTextField) this.pnlDataInicioDesignacao.getComponent( 0 )).setFocusable(false);
		
		}
		
		return pnlDataInicioDesignacao;
	}
	
	/**
	 * Built even when the grid leaves it out, because clearFields, getMembroComissaoLicitacao and
	 * removeAll always use it.
	 */
	public PnlDateChooser getPnlDataFimDesignacao()
	{
		if( this.pnlDataFimDesignacao == null)
		{	
			this.pnlDataFimDesignacao = new PnlDateChooser();
			
			// Desativa acesso ao textfield
			((JTextField) this.pnlDataFimDesignacao.getComponent( 0 )).setFocusable(false);
		
		}
		
		return pnlDataFimDesignacao;
	} 
	
	/**
	 * Built in every layout branch; clearFields and the grid code switch its enabled state by
	 * sphere type.
	 */
	public PnlDateChooser getPnlDataHomologacaoPregoeiro()
	{
		if( this.pnlDataHomologacaoPregoeiro == null)
		{	
			this.pnlDataHomologacaoPregoeiro = new PnlDateChooser();
			
			// Desativa acesso ao textfield
			((JTextField) this.pnlDataHomologacaoPregoeiro.getComponent( 0 )).setFocusable(false);
		
		}
		
		return pnlDataHomologacaoPregoeiro;
	} 
	
	public JScrollPane getJscrNomeMembro()
	{
		if( this.jscrNomeMembro == null)
		{	
			// Horizontal scrolling is off and the text area wraps at word boundaries, so long
			// names flow onto more lines and the vertical bar appears only when they exceed the
			// visible rows.
			this.jscrNomeMembro = new JScrollPane( getJtxtNomeMembro(), 
					                               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
					                               JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		}		
		
		return jscrNomeMembro;
	}
	
	public JTextArea getJtxtNomeMembro()
	{
		if( this.jtxtNomeMembro == null)
		{	
			this.jtxtNomeMembro = new JLengthTextArea( 100 );
			this.jtxtNomeMembro.setEnabled( true );
			// Two rows by 46 columns set the preferred size of the name box inside its scroll
			// pane.
			this.jtxtNomeMembro.setRows( 2 );
			this.jtxtNomeMembro.setColumns( 46 );
			this.jtxtNomeMembro.setLineWrap( true );
			this.jtxtNomeMembro.setWrapStyleWord( true );
			this.jtxtNomeMembro.setText("");
		}		
		
		return jtxtNomeMembro;
	}
	
	public JFormattedTextField getJtxtCpfMembro()
	{
		if( this.jtxtCpfMembro == null)
		{	
			try 
			{
	    		// The CPF is masked as three groups of three digits plus two check digits, for
	    		// example 123.456.789-09.
	    		formatoCPF = new MaskFormatter( "###.###.###-##" );
			} 
			catch ( ParseException e ) {}
			
			this.jtxtCpfMembro = new JFormattedTextField();
			jtxtCpfMembro.setPreferredSize( new Dimension( 110, 20 ) ); 			
			// Installing the mask makes the formatter control how the field's text is edited and
			// shown.
			formatoCPF.install( this.jtxtCpfMembro );
			this.jtxtCpfMembro.setEnabled( true ); 
			this.jtxtCpfMembro.setText("");
		}
		
		return jtxtCpfMembro;		
	}
	
	/**
	 * Selected when the member holds the presidency; in the button group together with the "Não"
	 * button.
	 */
	public JRadioButton getJrdbIndPresidenciaSim()
	{
		if( jrdbIndPresidenciaSim == null)
		{
			jrdbIndPresidenciaSim = new JRadioButton( MessagesApplication.getString("PnlMembroComissaoLicitacao.10") );			
		}
		
		return jrdbIndPresidenciaSim;
	}
	
	public JRadioButton getJrdbIndPresidenciaNao()
	{
		if( jrdbIndPresidenciaNao == null)
		{			
			jrdbIndPresidenciaNao  = new JRadioButton( MessagesApplication.getString("PnlMembroComissaoLicitacao.11") ) ;			
		}
		
		return jrdbIndPresidenciaNao;
	}	

	/**
	 * Lazily builds the bordered panel with the Sim and Não buttons and creates btgIndPresidencia
	 * here. Both layout branches of getPnlCadastro call this method, so the group always exists
	 * before clearFields uses it.
	 */
	private JPanel getPainelPresidencia()
	{
		if(pnlPresidencia == null)
		{
			pnlPresidencia = new JPanel();
			pnlPresidencia.setLayout( new GridBagLayout() );
			pnlPresidencia.setBorder( SwingUtils.getDefaultTitledBorder( "" ) );
			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();				
			
        	gridBagConstraints1.gridx = 0;
        	gridBagConstraints1.gridy = 0;
        	gridBagConstraints1.gridwidth = 1;
        	gridBagConstraints1.anchor = GridBagConstraints.WEST;
        	gridBagConstraints1.insets = new Insets( 0, 5, 0, 5 );          	           	
           	this.pnlPresidencia.add( getJrdbIndPresidenciaSim(), gridBagConstraints1 );
           	
        	gridBagConstraints1.gridx = 1;
        	gridBagConstraints1.gridy = 0;
        	gridBagConstraints1.anchor = GridBagConstraints.EAST;        	            
           	this.pnlPresidencia.add( getJrdbIndPresidenciaNao(), gridBagConstraints1 );
									
			btgIndPresidencia = new ButtonGroup();
			btgIndPresidencia.add( getJrdbIndPresidenciaSim() );
			btgIndPresidencia.add( getJrdbIndPresidenciaNao() );			
						
		}
		
		return pnlPresidencia;
	}
	
	/**
	 * Must be called before getMembroComissaoLicitacao, otherwise the commission id sent is 0.
	 */
	public void setIdComissaoLicitacao(long idComissaoLicitacao) 
	{
		this.idComissaoLicitacao = idComissaoLicitacao;
	}

	/** Recupera o número da competência liberada */
	public long obtemCompetencia()
    {
    	// Returned as long but narrowed to int when stored in the bean.
    	return super.getCompetenciaLiberada().getNumeroCompetencia();
    }
	
	/**
	 * Copies a member bean into the inputs. Fields whose bean value is null are skipped, so they
	 * keep whatever they showed before. The presidency radios are always set, and a false
	 * indicator selects Não, so after this call one button is always selected.
	 */
	public void preencheDadosMembroComissaoLicitacao( MembroComissaoLicitacao membroComissaoLicitacao )
	{			
		if( membroComissaoLicitacao.getDataFimDesignacao() != null )
		{
			getPnlDataFimDesignacao().setDate( membroComissaoLicitacao.getDataFimDesignacao() );
		}		
		
		if( membroComissaoLicitacao.getNumeroPortariaDesignacao() != null )
			getJtxtNumPortariaDesignacao().setText( membroComissaoLicitacao.getNumeroPortariaDesignacao() ); 		
		
		if( membroComissaoLicitacao.getDataInicioDesignacao() != null )
			getPnlDataInicioDesignacao().setDate( membroComissaoLicitacao.getDataInicioDesignacao() );		
		
		if( membroComissaoLicitacao.getDataInicioDesignacao() != null )
			getPnlDataInicioDesignacao().setDate( membroComissaoLicitacao.getDataInicioDesignacao() );
		
		if( membroComissaoLicitacao.getDataFimDesignacao() != null )
			getPnlDataFimDesignacao().setDate( membroComissaoLicitacao.getDataFimDesignacao() );
		
		if( membroComissaoLicitacao.getDataHomologacaoPregoeiroOrgaoEstadual() != null )
			getPnlDataHomologacaoPregoeiro().setDate( membroComissaoLicitacao.getDataHomologacaoPregoeiroOrgaoEstadual());
		
		if( membroComissaoLicitacao.getNomeMembro() != null )
			getJtxtNomeMembro().setText( membroComissaoLicitacao.getNomeMembro() );
		
		// The CPF is shown through Util.pegaValorNumericoCPF and passes through the formatter's
		// mask.
		if(!String.valueOf( membroComissaoLicitacao.getNumeroCpfMembro() ).equals(null))
			getJtxtCpfMembro().setText( Util.pegaValorNumericoCPF(membroComissaoLicitacao.getNumeroCpfMembro()) );		
				
		if( membroComissaoLicitacao.isIndicativoPresidencia() ) 
			getJrdbIndPresidenciaSim().setSelected( true );
		else
			getJrdbIndPresidenciaNao().setSelected( true );			
	}	
	
	/**
	 * Strips the dots and the dash from the masked CPF text and parses what remains. For example,
	 * "123.456.789-09" becomes "12345678909", which gives 12345678909. An untouched mask leaves
	 * only blanks, which trim to "" and give 0 (no CPF entered). Blanks between digits are not
	 * removed, so Long.parseLong throws NumberFormatException for them.
	 */
	public long obtemNumCpf( String cpfFormatado )
	{
		String digitosCpf = "";
		
		  cpfFormatado = cpfFormatado.substring(0,cpfFormatado.length());
		  
		  // remove os caracteres da máscara do CPF
		  for (int k = 0; k < cpfFormatado.length(); k++)
		  {
		 
			 if (cpfFormatado.charAt(k) != '.' && cpfFormatado.charAt(k) != '-')
				 
				 digitosCpf = digitosCpf + cpfFormatado.charAt(k);
		  }
		  
		  // Only leading and trailing blanks are trimmed, which covers a CPF typed only partly
		  // from the start, such as "12345" followed by blanks.
		  digitosCpf = digitosCpf.trim();		  
	 
		  // CPF não informado
		  if(digitosCpf.equals("")) return 0;
		  
		  return Long.parseLong(digitosCpf);
	}	
	
	/**
	 * Builds a new member bean and a new commission bean from the current inputs, links them, and
	 * then calls validate(). Any SfingeValidateException from it propagates to the caller. The
	 * bean is returned only if validation passes.
	 */
	public MembroComissaoLicitacao getMembroComissaoLicitacao() throws SfingeValidateException
	{		
		MembroComissaoLicitacao membroComissaoLicitacao = new MembroComissaoLicitacao();		
		ComissaoLicitacao comissaoLicitacao             = new ComissaoLicitacao();
		
		// When editing, the id comes from the member held by the form, so the update targets the
		// existing record; a new entry keeps the bean's default id.
		if (isAlteracao)
		{
			FrmCadMembroComissaoLicitacao frmCadMembroComissaoLicitacao = 
				( FrmCadMembroComissaoLicitacao ) super.getFrmGeneric();		
			
		  	membroComissaoLicitacao.setId( frmCadMembroComissaoLicitacao.getMembroComissaoLicitacao().getId() );
		}
		
		System.out.println("idComissaoLicitacao: " + idComissaoLicitacao);
		
		comissaoLicitacao.setId( idComissaoLicitacao );			
		comissaoLicitacao.setDataDesignacaoComissao( getPnlDataDesignacaoComissao().getDate() );			
		// Throws NumberFormatException if the sequence number field is empty or not numeric.
		comissaoLicitacao.setNumeroSequencial( Integer.parseInt( getJtxtNumeroSequencial().getText().trim() ) );		          
		membroComissaoLicitacao.setNumeroCpfMembro( obtemNumCpf( getJtxtCpfMembro().getText().trim() )  ); 
		
		if(!getJtxtNomeMembro().getText().trim().equals(""))
			membroComissaoLicitacao.setNomeMembro( getJtxtNomeMembro().getText().trim() );
		else
			membroComissaoLicitacao.setNomeMembro("");	
		membroComissaoLicitacao.setNumeroPortariaDesignacao( getJtxtNumPortariaDesignacao().getText().trim() );
		membroComissaoLicitacao.setCompetencia( (int)obtemCompetencia() );		         
		membroComissaoLicitacao.setComissaoLicitacao( comissaoLicitacao );	
		
		// An empty date text is stored as null rather than read through getDate(), so an unset
		// chooser sends no date.
		if ( ((JTextField)pnlDataInicioDesignacao.getComponent( 0 )).getText().equals("") )
		{
			membroComissaoLicitacao.setDataInicioDesignacao( null );
		}
		else
		{
			membroComissaoLicitacao.setDataInicioDesignacao( getPnlDataInicioDesignacao().getDate() ); 	
		}
		
		if ( ((JTextField)getPnlDataFimDesignacao().getComponent( 0 )).getText().equals("") )
		{
			membroComissaoLicitacao.setDataFimDesignacao( null );
		}
		else
		{
			membroComissaoLicitacao.setDataFimDesignacao( getPnlDataFimDesignacao().getDate() ); 
		}
		
		if ( ((JTextField)getPnlDataHomologacaoPregoeiro().getComponent( 0 )).getText().equals("") )
		{
			membroComissaoLicitacao.setDataHomologacaoPregoeiroOrgaoEstadual( null );
		}
		else
		{
			membroComissaoLicitacao.setDataHomologacaoPregoeiroOrgaoEstadual( getPnlDataHomologacaoPregoeiro().getDate() ); 
		}
		
		// The presidency has three states: Sim, Não, or neither. The preenchido flag records
		// whether any button was picked, and the indicator is set only when one was, so validation
		// can tell a missing answer from a "Não".
		if(getJrdbIndPresidenciaSim().isSelected() || getJrdbIndPresidenciaNao().isSelected())
		{
			membroComissaoLicitacao.setIndPresidenciaPreenchido(true);
			
			if( getJrdbIndPresidenciaSim().isSelected() )
				membroComissaoLicitacao.setIndicativoPresidencia( true );	
			else
				membroComissaoLicitacao.setIndicativoPresidencia( false );
		}
		else
		{
			membroComissaoLicitacao.setIndPresidenciaPreenchido(false);
		}
				
		membroComissaoLicitacao.validate();
		
		return membroComissaoLicitacao;
	}

	/**
	 * Moves focus to the input that matches a validation error code; codes not listed here leave
	 * focus as it is. For example, 2408 focuses the start date's button and 2412 focuses the CPF
	 * field.
	 */
	public void pocisionaFocusPosErro( long codigoErro )
	{
	
		// Número da portaria de designação
		if( codigoErro == 2401L )
		{
			// Reads the field directly; it is non-null because initialize() built the grid.
			jtxtNumPortariaDesignacao.requestFocus();		
		}
		// Data início da designação
		else
		if( codigoErro == 2402L || codigoErro == 2408L || codigoErro == 2409L )
		{						
			( (JButton) pnlDataInicioDesignacao.getComponent( 1 ) ).requestFocus();
		}
		// Data fim da designação
		else
		if( codigoErro == 2403L || codigoErro == 2410L )
		{						
			( (JButton) getPnlDataFimDesignacao().getComponent( 1 ) ).requestFocus();
		}
		// Data de homologação do pregoeiro
		else
		if( codigoErro == 2404L )
		{						
			( (JButton) getPnlDataHomologacaoPregoeiro().getComponent( 1 ) ).requestFocus();
		}
		// Nome do membro da comissão
		else
		if( codigoErro == 2405L )
		{						
			jtxtNomeMembro.requestFocus();
		}
		// CPF do membro
		else
		if( codigoErro == 2406L || codigoErro == 2407L || codigoErro == 2412L )
		{						
			jtxtCpfMembro.requestFocus();
		}
		// Indicativo de presidência
		else
		if( codigoErro == 2415L )
		{						
			// Codes 2415 and 2416 both concern the presidency but focus different buttons, Não and
			// Sim respectively.
			getJrdbIndPresidenciaNao().requestFocus();
		}
		else
		if( codigoErro == 2416L )
		{						
			getJrdbIndPresidenciaSim().requestFocus();
		}
	}
	
	/**
	 * "NOVO" clears the form, enables the CPF and switches to add mode. "ALTERACAO" locks the CPF
	 * so an edit cannot change it, and switches to edit mode. Any other status changes nothing.
	 */
	public void setStatus(String status) 
	{ 
		if ( status.equals( "NOVO" ) ) 
    	{
			clearFields();
			getJtxtCpfMembro().setEnabled(true);
			isAlteracao = false;
    	} 
		else
		if ( status.equals( "ALTERACAO" ) )
		{
			getJtxtCpfMembro().setEnabled(false);
			isAlteracao = true;
		}
	}
	
	/**
	*  Cancela a edição: em alteração recarrega os dados do membro,
	*  senão limpa os campos
	*/
	public void cancela()
	{
		if(isAlteracao)
		{
			// The form keeps the member being edited, so cancelling restores its values. Inputs
			// whose stored value is null keep the text they had before, as described for
			// preencheDadosMembroComissaoLicitacao.
			FrmCadMembroComissaoLicitacao frmCadMembroComissaoLicitacao = (FrmCadMembroComissaoLicitacao)super.getFrmGeneric();
		
			//recupera o membro em alteração
			MembroComissaoLicitacao membroComissaoLicitacao = frmCadMembroComissaoLicitacao.getMembroComissaoLicitacao();
		
			preencheDadosMembroComissaoLicitacao(membroComissaoLicitacao);
		}
		else
		{
			clearFields();
		}
	}
	
	/**
	 * 		Método que remove todos os componentes e listeners
	 * 		da tela
	 */
	public void removeAll() 
	{
		// The framework's own removeAll runs first. Then listeners are detached from this panel
		// and from each component, and each component's children are removed. The getters return
		// the instances built during initialize(), so no new components are created here.
		super.removeAll();
		
    	SwingUtils.removeAllListeners(this);
    	SwingUtils.removeAllListeners(this.getPnlMembroComissaoLicitacao());
    	SwingUtils.removeAllListeners(this.getPnlCadastro());
    	SwingUtils.removeAllListeners(this.getPnlDataDesignacaoComissao());
		SwingUtils.removeAllListeners(this.getJtxtNumeroSequencial());
		SwingUtils.removeAllListeners(this.getJtxtNumPortariaDesignacao());
		SwingUtils.removeAllListeners(this.getPnlDataInicioDesignacao());
		SwingUtils.removeAllListeners(this.getPnlDataFimDesignacao());
		SwingUtils.removeAllListeners(this.getPnlDataHomologacaoPregoeiro());
		SwingUtils.removeAllListeners(this.getJtxtNomeMembro());
		SwingUtils.removeAllListeners(this.getJtxtCpfMembro());    	
		SwingUtils.removeAllListeners(this.getJrdbIndPresidenciaNao());
		SwingUtils.removeAllListeners(this.getJrdbIndPresidenciaSim());

		this.getPnlMembroComissaoLicitacao().removeAll();
		this.getPnlCadastro().removeAll();	
		this.getPnlDataDesignacaoComissao().removeAll();
		this.getJtxtNumeroSequencial().removeAll();
		this.getJtxtNumPortariaDesignacao().removeAll();
		this.getPnlDataInicioDesignacao().removeAll();
		this.getPnlDataFimDesignacao().removeAll();
		this.getPnlDataHomologacaoPregoeiro().removeAll();
		this.getJtxtNomeMembro().removeAll();
		this.getJtxtCpfMembro().removeAll();	
		this.getJrdbIndPresidenciaNao().removeAll();
		this.getJrdbIndPresidenciaSim().removeAll();	
   
	}
}

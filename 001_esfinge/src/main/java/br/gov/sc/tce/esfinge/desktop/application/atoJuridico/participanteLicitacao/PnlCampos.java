/*
 * Builds a Swing form panel of labelled fields on a GridBagLayout: process, person type, CIC,
 * participant type, name, consortium CNPJ and, depending on the released competence, a validity
 * date. The constructor places each row and gets every control through a lazily creating getter,
 * so later calls return the same instance and the masks and flags a getter sets as a side effect
 * are in place once construction ends. Both list buttons are wired to the
 * ListRequiredActionListener passed in, which also supplies the inner panel that picks the process
 * label text. The date row is included only when the released competence, read through
 * MainClass.appMain, is below 201201.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class PnlCampos extends JPanel {

    private static final long serialVersionUID = 9010427409001018591L;

    private JLabel lblProcesso = new JLabel();

    private JLabel lblTipoPessoa = new JLabel();

    private JLabel lblTipoParticipante = new JLabel();

    private JLabel lblNomeParticipante = new JLabel();

    private JLabel lblCicParticipante = new JLabel();

    private JLabel lblCnpjConsorcio = new JLabel();

    private JLabel lblDataValidade = new JLabel();

    private JLengthTextField jtxtProcesso = null;
    
    private JLengthTextField jtxtTipoPessoa = null;

    private JLengthTextField jtxtTipoParticipante = null;

    private JTextArea jtxtNomeParticipante = null;

    private JScrollPane jscrNomeParticipante = null;

    private JFormattedTextField jtxtCicParticipante = null;

    private JFormattedTextField jtxtCnpjConsorcio = null;
    
    /**
     * These public formatter fields stay null until getJtxtCnpjConsorcio first runs; the
     * constructor calls it while adding the CNPJ row.
     */
    public MaskFormatter formatoCNPJ = null;
    
    public MaskFormatter formatoCNPJEstrangeiro = null;
    
    /**
     * Built together with formatoJuridica and formatoCICEstrangeiro by getJtxtCicParticipante, but
     * only this one is installed there.
     */
    public MaskFormatter formatoFisica = null;
    
    public MaskFormatter formatoJuridica = null;
    
    public MaskFormatter formatoCICEstrangeiro = null;
    
    /**
     * Set to 1 when the CIC field is created, alongside installing formatoFisica; nothing else in
     * this class changes it.
     */
    public long formatoTipoPessoa;
    
    /**
     * Set true when the consortium field is created with formatoCNPJ installed; not changed
     * elsewhere in this class.
     */
    public boolean isCNPJ;

    private JButtonListSelection jbtnListTipoPessoa = null;

    private JButtonListSelection jbtnListTipoParticipante = null;

    /**
     * Created only when the constructor adds the date row or a caller uses the public getter, so
     * it can stay null; the name field's Tab handler checks for that.
     */
    private PnlDateChooser pnlDtValidade = null;

    /**
     * Supplies the inner panel consulted for the process label, and receives the column sizes and
     * actions of both list buttons.
     */
    private ListRequiredActionListener listRequiredActionListener = null;
 
 
    /**
     * Rows go top to bottom at gridy 0 to 6: labels in column 0, fields in column 1 and list
     * buttons in column 2, while fields without a button span columns 1 and 2.
     */
    public PnlCampos(ListRequiredActionListener listRequiredActionListener) {
        
    	this.listRequiredActionListener = listRequiredActionListener;

        // One constraints object is reused for every cell; buildConstraints resets only position,
        // span and weights, so fill, insets and anchor carry over unless reassigned.
        GridBagConstraints gbConstraints = new GridBagConstraints();
       
        setLayout(new GridBagLayout());

        // Processo Licitatório
        buildConstraints(gbConstraints, 0, 0, 1, 1, 0, 0);
        // fill NONE is set only here and stays in force for every later cell, so each component
        // keeps its preferred size.
        gbConstraints.fill = GridBagConstraints.NONE;
        gbConstraints.insets = new Insets(5, 5, 5, 5);
        gbConstraints.anchor = GridBagConstraints.WEST;
        
        // The label text depends on the inner panel's isMaiorIgual2011 check, made once at
        // construction.
        if (listRequiredActionListener.getPnlInner().isMaiorIgual2011()) {
        	lblProcesso.setText(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));        	
        } else {
        	lblProcesso.setText(MessagesApplication.getString("PnlCadPartLicitacao.1"));    
        }
        
        add(lblProcesso, gbConstraints);

        buildConstraints(gbConstraints, 1, 0, 1, 1, 0, 0);
        gbConstraints.insets = new Insets(5, 5, 5, 5);
        gbConstraints.anchor = GridBagConstraints.WEST;
        add(getJtxtProcesso(), gbConstraints);
        
        // Tipo de Pessoa
        buildConstraints(gbConstraints, 0, 1, 1, 1, 0, 0);
        gbConstraints.insets = new Insets(5, 5, 5, 5);
        gbConstraints.anchor = GridBagConstraints.WEST;
        lblTipoPessoa.setText(MessagesApplication.getString("PnlCadPartLicitacao.2"));
        add(lblTipoPessoa, gbConstraints);

        buildConstraints(gbConstraints, 1, 1, 1, 1, 0, 0);
        gbConstraints.insets = new Insets(5, 5, 5, 5);
        gbConstraints.anchor = GridBagConstraints.WEST;
        add(getJtxtTipoPessoa(), gbConstraints);

        buildConstraints(gbConstraints, 2, 1, 1, 1, 0, 0);
        gbConstraints.insets = new Insets(5, 5, 5, 5);
        gbConstraints.anchor = GridBagConstraints.WEST;
        add(getJbtnListTipoPessoa(), gbConstraints);

		// CIC do participante
		buildConstraints(gbConstraints, 0, 2, 1, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		lblCicParticipante.setText(MessagesApplication.getString("PnlCadPartLicitacao.5"));
		add(lblCicParticipante, gbConstraints);

		buildConstraints(gbConstraints, 1, 2, 2, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		add(getJtxtCicParticipante(), gbConstraints);

		// Tipo de Participante

		buildConstraints(gbConstraints, 0, 3, 1, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		lblTipoParticipante.setText(MessagesApplication.getString("PnlCadPartLicitacao.3"));
		add(lblTipoParticipante, gbConstraints);

		buildConstraints(gbConstraints, 1, 3, 1, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		add(getJtxtTipoParticipante(), gbConstraints);

		buildConstraints(gbConstraints, 2, 3, 1, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		add(getJbtnListTipoParticipante(), gbConstraints);
		
		// Nome do Participante

		buildConstraints(gbConstraints, 0, 4, 1, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		// NORTHWEST keeps this label level with the top of the two-row name area instead of its
		// vertical centre.
		gbConstraints.anchor = GridBagConstraints.NORTHWEST;
		lblNomeParticipante.setText(MessagesApplication.getString("PnlCadPartLicitacao.4"));
		add(lblNomeParticipante, gbConstraints);
		
		buildConstraints(gbConstraints, 1, 4, 2, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		add(getJscrNomeParticipante(), gbConstraints);

		// CNPJ consórcio

		buildConstraints(gbConstraints, 0, 5, 1, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		lblCnpjConsorcio.setText(MessagesApplication.getString("PnlCadPartLicitacao.6"));
		add(lblCnpjConsorcio, gbConstraints);

		buildConstraints(gbConstraints, 1, 5, 2, 1, 0, 0);
		gbConstraints.insets = new Insets(5, 5, 5, 5);
		gbConstraints.anchor = GridBagConstraints.WEST;
		add(getJtxtCnpjConsorcio(), gbConstraints);

		// Data de Validade
         
		if (!isMaiorIgual2012()) {
			
			// Reached only when isMaiorIgual2012 is false, e.g. a released competence of 201106;
			// from 201201 on, the row and pnlDtValidade are never created here.
			buildConstraints(gbConstraints, 0, 6, 1, 1, 0, 0);
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;
			lblDataValidade.setText(MessagesApplication.getString("PnlCadPartLicitacao.7"));

			add(lblDataValidade, gbConstraints);

			buildConstraints(gbConstraints, 1, 6, 2, 1, 0, 0);
			gbConstraints.insets = new Insets(5, 0, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;

			add(getPnlDtValidade(), gbConstraints);
			
		}

    }

    public JLengthTextField getJtxtProcesso() {
    	
        if (jtxtProcesso == null) {
        	jtxtProcesso = new JLengthTextField(50);
        	jtxtProcesso.setPreferredSize(new Dimension(310, 20));
        	// Created disabled, so the user cannot type into it directly.
        	jtxtProcesso.setEnabled(false);
        }
        
        return jtxtProcesso;
    }
    
    public JLengthTextField getJtxtTipoPessoa() {
    	
        if (jtxtTipoPessoa == null) {
        	jtxtTipoPessoa = new JLengthTextField(50);
        	jtxtTipoPessoa.setPreferredSize(new Dimension(310, 20));
        	jtxtTipoPessoa.setEnabled(false);
        }
        
        return jtxtTipoPessoa;
    }

    public JFormattedTextField getJtxtCicParticipante() {

		if (jtxtCicParticipante == null) {
			// A ParseException is swallowed. '#' accepts one digit, so the physical mask takes 11
			// digits and the juridical and foreign masks 14 each.
			try {
				formatoFisica = new MaskFormatter("###.###.###-##");
				formatoJuridica = new MaskFormatter("##.###.###/####-##");
				formatoCICEstrangeiro = new MaskFormatter("##############");
			} catch (ParseException ex) {
			}
			
			formatoTipoPessoa = 1;
			
			jtxtCicParticipante = new JFormattedTextField();
			jtxtCicParticipante.setPreferredSize(new Dimension(130, 20));
			// Needs formatoFisica from the block above; the field starts with the 11-digit mask,
			// matching formatoTipoPessoa 1.
			formatoFisica.install(jtxtCicParticipante);
			jtxtCicParticipante.setEnabled(true);
			jtxtCicParticipante.setText("");
		}

		return jtxtCicParticipante;
	}
    
    public JFormattedTextField getJtxtCnpjConsorcio() {
    	
        if (jtxtCnpjConsorcio == null) {
            try {
                // Both masks take 14 digits; the foreign one has no punctuation.
                formatoCNPJ = new MaskFormatter("##.###.###/####-##");
                formatoCNPJEstrangeiro = new MaskFormatter("##############");
            }
            catch (ParseException ex) {
            }
            jtxtCnpjConsorcio = new JFormattedTextField();
            jtxtCnpjConsorcio.setPreferredSize(new Dimension(130, 20));
            formatoCNPJ.install(jtxtCnpjConsorcio);
            // Starts disabled; while disabled, Tab from the name field skips it.
            jtxtCnpjConsorcio.setEnabled(false);
            jtxtCnpjConsorcio.setText("");
            isCNPJ =  true;
        }
        
        return jtxtCnpjConsorcio;
    }
    
    public JScrollPane getJscrNomeParticipante() {
        
    	if (jscrNomeParticipante == null) {
    		
        	// With line wrap on in the text area, long names wrap and scroll vertically instead of
        	// sideways.
        	jscrNomeParticipante = new JScrollPane(getJtxtNomeParticipante(),
        			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }

        return jscrNomeParticipante;
    }

    public JTextArea getJtxtNomeParticipante() {
        if (jtxtNomeParticipante == null) {
        	// Two rows of 46 columns set the area's preferred size, since the scroll pane has no
        	// size of its own.
        	jtxtNomeParticipante = new JLengthTextArea(100);
        	jtxtNomeParticipante.setRows(2);
        	jtxtNomeParticipante.setColumns(46);
        	jtxtNomeParticipante.setLineWrap(true);
            
        	jtxtNomeParticipante.addKeyListener(new KeyListener() {

				public void keyPressed(KeyEvent e) {
						// On Tab, focus moves to the CNPJ field if enabled, else to the date
						// chooser's component 1 (cast to JButton) if the date row exists; with
						// neither, the listener does nothing. jtxtCnpjConsorcio is read directly
						// and is non-null once the constructor has run.
						if (e.getKeyCode() == KeyEvent.VK_TAB) {
							
							if (jtxtCnpjConsorcio.isEnabled()){
								jtxtCnpjConsorcio.requestFocus();
							}else if (pnlDtValidade != null){
								((JButton)pnlDtValidade.getComponent(1)).requestFocus();
							}
							
						}
				}

				public void keyReleased(KeyEvent e) {
				}

				public void keyTyped(KeyEvent e) {
				}
			});
            
        }
        
        return jtxtNomeParticipante;
    }

    public JLengthTextField getJtxtTipoParticipante() {
    	
        if (jtxtTipoParticipante == null) {
            jtxtTipoParticipante = new JLengthTextField(50);
            jtxtTipoParticipante.setPreferredSize(new Dimension(310, 20));
            jtxtTipoParticipante.setEnabled(false);
        }
        
        return jtxtTipoParticipante;
    }

    public PnlDateChooser getPnlDtValidade() {
    	
        if (pnlDtValidade == null) {
        	// Component 0 is cast to JTextField and made unfocusable, so the keyboard cannot reach
        	// it; the Tab handler targets component 1 instead.
        	pnlDtValidade = new PnlDateChooser();
        	((JTextField)pnlDtValidade.getComponent(0)).setFocusable(false);
        }
        return pnlDtValidade;
    }

    public JButtonListSelection getJbtnListTipoParticipante() {
        
    	if (jbtnListTipoParticipante == null) {
            // Column widths {200, 800} are registered under the list key before the button is
            // built, and the null check keeps this to once per panel.
            listRequiredActionListener.addColumnSize(
                    "LIST_TIPO_PARTICIPACAO_LICITACAO", new int[] { 200, 800 });
            jbtnListTipoParticipante = new JButtonListSelection(
                    listRequiredActionListener, "Lista de Tipo Participante",
                    "LIST_TIPO_PARTICIPACAO_LICITACAO");
        }
    	
        return jbtnListTipoParticipante;
    }
    
    public JButtonListSelection getJbtnListTipoPessoa() {
        if (jbtnListTipoPessoa == null) {
            // Same pattern as the participant-type button, under the LIST_TIPO_PESSOA key.
            listRequiredActionListener.addColumnSize(
                    "LIST_TIPO_PESSOA", new int[] { 200, 800 });
            jbtnListTipoPessoa = new JButtonListSelection(
                    listRequiredActionListener, "Lista de Tipo Pessoa",
                    "LIST_TIPO_PESSOA");
        }
    	
        return jbtnListTipoPessoa;
    }

    /**
     * Sets only grid position, span and weights; every call here passes weights of 0, so no row or
     * column takes extra space.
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
    
    public ICompetencia getCompetenciaLiberada() {

        // Reads the static application instance, so this fails if MainClass.appMain has not been
        // set.
        return MainClass.appMain.competencia;
    }
    
    public ICompetencia getUltimaCompetenciaUtilizada() {

        return MainClass.appMain.getUltimaCompetenciaUtilizada();
    }
    
    /**
     * Takes a six-digit yyyymm string and returns the next value; e.g. "201203" gives 201204 and
     * "201206" gives 201301. A string shorter than six characters makes substring throw, which
     * competenciaMaiorIgual catches.
     */
    private int getCompetenciaPosterior(String competencia) {
       String anoCompetencia = String.valueOf(competencia).substring(0, 4);
       
       String mesCompetencia = String.valueOf(competencia).substring(4, 6);
        
       String competenciaAnt = new String();
       
       // Any month other than 6 is incremented and prefixed with "0": month 3 becomes "04".
       if (Integer.parseInt(mesCompetencia) != 6) {
       
       mesCompetencia = new StringBuffer("0").append((Integer.parseInt(mesCompetencia)+1)).
                                       toString();
       competenciaAnt = new StringBuffer(String.valueOf(anoCompetencia)).append(String.valueOf(mesCompetencia)).toString();
       }
         else if (Integer.parseInt(mesCompetencia) == 6) {
      
       // Month 6 rolls over to the next year with month "01"; the leading "0" in "02013" is
       // dropped by parseInt, giving 201301.
       anoCompetencia = new StringBuffer("0").append((Integer.parseInt(anoCompetencia)+1)).
                                      toString();
       competenciaAnt = new StringBuffer(String.valueOf(anoCompetencia)).append("01").toString();
         }
       return Integer.parseInt(competenciaAnt);
    }
    
    /**
     * Returns true when the released competence, or the next after the last used one if none is
     * released, is at least the year followed by "01".
     */
    private boolean competenciaMaiorIgual(String ano) {
    

        boolean retorno = false;

        int competenciaLiberada = 0;
        // If getCompetenciaLiberada throws, competenciaLiberada stays 0 and the comparison below
        // is false for any positive year value.
        try {
            competenciaLiberada = getCompetenciaLiberada().getNumeroCompetencia();
            if (competenciaLiberada == 999999) { // sem competência liberada: usa a posterior à última utilizada
                competenciaLiberada = getUltimaCompetenciaUtilizada().getNumeroCompetencia();
                competenciaLiberada = getCompetenciaPosterior(String
                        .valueOf(competenciaLiberada));
            }
        } catch (Exception e) {
            retorno = false;
        }
        
        // The comparison still runs after the first catch, using whatever value
        // competenciaLiberada holds at that point.
        try {
            // For "2012" the threshold is 201201: a released 201203 passes and 201106 does not.
            if (competenciaLiberada >= Integer.parseInt(new StringBuffer(String
                    .valueOf(ano)).append("01").toString())) {
                retorno = true;
            }
        } catch (Exception e) {
            retorno = false;
        }

        return retorno;
    }
    
    /**
     * A true result makes the constructor leave out the validity date row.
     */
    public boolean isMaiorIgual2012(){
        return competenciaMaiorIgual("2012");
    }
    
}

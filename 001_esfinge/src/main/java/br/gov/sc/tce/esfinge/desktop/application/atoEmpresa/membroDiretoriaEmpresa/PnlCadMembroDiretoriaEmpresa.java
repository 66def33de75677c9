/*
 * Builds a Swing form for one MembroDiretoriaEmpresa record inside a PnlInner frame and moves data
 * between the form and that bean. The constructor lays out every input at once. postInitialize
 * then picks edit mode or insert mode: edit mode applies when the record id is not 0, and fills
 * the fields from the bean and locks the CPF and posse date. postInitialize also reads the
 * released competence number and start date. getmembroDiretoriaEmpresa later copies the inputs
 * into a fresh bean, adds the parent DiretoriaEmpresa id and the competence, and validates it.
 * pocisionaFocusPosErro sends focus to the input tied to an error code, and the stored bean,
 * parent record and competence values are shared by all these calls.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.membroDiretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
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
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Answers the PnlInner callbacks and takes the released competence from its
 * getCompetenciaLiberada; the enable, editable and table callbacks are left empty here.
 */
public class PnlCadMembroDiretoriaEmpresa extends PnlInner {

    private JPanel jPanel = null;
    private PnlDateChooser pnlDataPosse = null;
    private PnlDateChooser pnlDataInicioGestao = null;
    private JFormattedTextField jtxtNumeroCpf = null;
    private MaskFormatter formatoCPF = null;
    private PnlDateChooser pnlDataRenunciaTerminoMandato = null;
    private JLengthTextArea jtxaNomeMembro = null;
    private JLengthTextArea jtxaDescricaoCargo = null;
    private JNumberTextField jtxtValorHonorarios = null;
    private JNumberTextField jtxtValorVerbaRepresentacao = null;
    private JNumberTextField jtxtValorOutrasVantagens = null;
    /**
     * Competence start date as yyyy-MM-dd text, set by obtemCompetencia and copied into each bean
     * built by getmembroDiretoriaEmpresa; null until then.
     */
    private String dataCompetencia = null;
    /**
     * Record shown in the form; both constructors make it non-null, and an id other than 0
     * switches the panel to edit mode.
     */
    private MembroDiretoriaEmpresa membroDiretoriaEmpresa = null;
    /**
     * Parent record whose id goes into every built bean; only the three-argument constructor sets
     * it.
     */
    private DiretoriaEmpresa diretoriaEmpresa = null;
    public long identificadorDiretoriaEmpresa = 0l;
    
    /**
     * Released competence number, 0 until obtemCompetencia runs; written into built beans and
     * compared by testaCompetencia.
     */
    private long numCompetencia = 0l;

    SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
    
    /**
     * True once postInitialize has found an existing record; handed to GenericPnlInit as its last
     * argument.
     */
    boolean isAlterar;

    /**
     * Leaves diretoriaEmpresa null, so getmembroDiretoriaEmpresa cannot complete on a panel made
     * this way; the null check always succeeds here because the field starts null.
     */
    public PnlCadMembroDiretoriaEmpresa(FrmGeneric frame) {
        super(frame);
        if (this.membroDiretoriaEmpresa == null) {
            this.membroDiretoriaEmpresa = new MembroDiretoriaEmpresa();
        }
        initialize();
    }
    
	/**
	 * A null member is replaced by a new bean so later getId calls never dereference null.
	 */
	public PnlCadMembroDiretoriaEmpresa(FrmGeneric frame, MembroDiretoriaEmpresa membroDiretoriaEmpresa, DiretoriaEmpresa diretoriaEmpresa) {
		super(frame);
	    this.diretoriaEmpresa = diretoriaEmpresa;
		this.membroDiretoriaEmpresa = membroDiretoriaEmpresa;
		if (this.membroDiretoriaEmpresa == null) {
			this.membroDiretoriaEmpresa = new MembroDiretoriaEmpresa();
		}
		initialize();
	}

	/**
	 * Building the panel creates every input through its lazy getter, so the other methods can use
	 * the fields directly afterwards.
	 */
	private void initialize() {
		this.add(getJPanel());
	}
    
    /**
     * Must run after construction and before getmembroDiretoriaEmpresa, since it sets the mode
     * flag and the competence values that method copies. Id 0 means a new record, so the inputs
     * stay as built and editable.
     */
    public void postInitialize() {
        if (this.membroDiretoriaEmpresa.getId() != 0) {
        	carregarDados();
        	isAlterar = true;
        }
        else
        	isAlterar = false;
        
        obtemCompetencia();
    }
    
    /**
     * Returns the frame's action setup: six flags, six action keys (the fourth empty) and the edit
     * flag, which is false until postInitialize has set it.
     */
    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit(true,true,true,false,true,true,
                "INCLUIR_MEMBRO_DIRETORIA_EMPRESA",
                "ALTERAR_MEMBRO_DIRETORIA_EMPRESA",
                "EXCLUIR_MEMBRO_DIRETORIA_EMPRESA",
                "",
                "CANCELAR_MEMBRO_DIRETORIA_EMPRESA",
                "NOVO_REGISTRO",
                isAlterar
        );
    }
    public void enableComponents(boolean enable) {
    }
    public void editableComponents(boolean editable) {
    }
    /**
     * Resets the CPF, the renúncia date text, the name, the position and the three amounts, while
     * the posse and início gestão choosers keep their contents. Each date chooser is cleared
     * through its first child cast to JTextField.
     */
    public void clearFields() {
    	jtxtNumeroCpf.setText("");
    	((JTextField) this.pnlDataRenunciaTerminoMandato.getComponent(0)).setText("");
    	jtxaNomeMembro.setText("");
    	jtxaDescricaoCargo.setText("");
    	jtxtValorHonorarios.setText("");
    	jtxtValorVerbaRepresentacao.setText("");
    	jtxtValorOutrasVantagens.setText("");
    }
    public void recieveObjectFromTable(IListTableObject obj, String selectedValue) {
    }
    public void deselectObjectFromTable(String selectedValue) {
    }
    
    /**
     * Created once; repeated calls return the same wrapper holding the detail grid.
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new GridBagLayout());
            jPanel.add(getPnlDetalhe());
        }
        return jPanel;
    }
    
    /**
     * Lays out a two-column grid, with labels in column 0 and inputs in column 1. The rows run:
     * início gestão, posse, CPF, name, renúncia, position, then the three amounts. One
     * GridBagConstraints object is reused for every cell, so a setting such as anchor WEST carries
     * over to each later cell unless it is reassigned.
     */
    private JPanel getPnlDetalhe() {

        int linha = 0;
        JLabel jlblDataPosse = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.1"));
        JLabel jlblDataInicioGestao = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.2"));
        JLabel jlblNumeroCpf = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.3"));
        JLabel jlblDataRenunciaTerminoMandato = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.4"));
        JLabel jlblNomeMembro = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.5"));
        JLabel jlblDescricaoCargo = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.6"));
        JLabel jlblValorHonorarios = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.7"));
        JLabel jlblValorVerbaRepresentacao = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.8"));
        JLabel jlblValorOutrasVantagens = new JLabel(MessagesApplication.getString("PnlCadastroMembroDiretoriaEmpresa.9"));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        JPanel pnlPrincipal = new JPanel();
        pnlPrincipal.setLayout(new GridBagLayout());


        gridBagConstraints.anchor = GridBagConstraints.WEST ;
        
        // linha++ hands out the current row and then advances, so this pair lands in row 0 and the
        // next pair in row 1.
        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 5);
        gridBagConstraints.gridwidth = 1;
        pnlPrincipal.add(jlblDataInicioGestao, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0,0);
        pnlPrincipal.add(getPnlDataInicioGestao(), gridBagConstraints);


        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblDataPosse, gridBagConstraints);


        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0,0);
        pnlPrincipal.add(getPnlDataPosse(), gridBagConstraints);
        

        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblNumeroCpf, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 1;
        // fill is never reset after this, so every later cell, labels included, stretches
        // horizontally.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrincipal.add(getJtxtNumeroCpf(), gridBagConstraints);
        
        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblNomeMembro, gridBagConstraints);
        
        // The name area sits in a scroll pane spanning two columns, so it may grow wider than the
        // single-column inputs around it.
        JScrollPaneTab jscrpNomeMembro = new JScrollPaneTab(getJtxaNomeMembro(), 22, 31);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrincipal.add(jscrpNomeMembro, gridBagConstraints);

        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblDataRenunciaTerminoMandato, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0,0);
        pnlPrincipal.add(getPnlDataRenunciaTerminoMandato(), gridBagConstraints);


        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblDescricaoCargo, gridBagConstraints);
        
        JScrollPaneTab jscrpDescricaoCargo = new JScrollPaneTab(getJtxaDescricaoCargo(), 22, 31);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrincipal.add(jscrpDescricaoCargo, gridBagConstraints);
        
        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblValorHonorarios, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrincipal.add(getJtxtValorHonorarios(), gridBagConstraints);
        
        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblValorVerbaRepresentacao, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrincipal.add(getJtxtValorVerbaRepresentacao(), gridBagConstraints);
        
        gridBagConstraints.gridy = linha++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        pnlPrincipal.add(jlblValorOutrasVantagens, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrincipal.add(getJtxtValorOutrasVantagens(), gridBagConstraints);
        
        return pnlPrincipal;
    }

    /**
     * The chooser's text part (child 0) is made non-focusable, so keyboard focus goes to its
     * button (child 1); pocisionaFocusPosErro and posicionaFocusInicial rely on that child order.
     */
    public PnlDateChooser getPnlDataPosse() {

        if (pnlDataPosse == null) {
        	pnlDataPosse = new PnlDateChooser();
        	((JTextField) pnlDataPosse.getComponent(0)).setFocusable(false);
        }
        return pnlDataPosse;
    }

   /**
    * Built disabled as well as non-focusable, so the user cannot set this date from the form.
    */
   public PnlDateChooser getPnlDataInicioGestao() {

       if (pnlDataInicioGestao == null) {
    	   pnlDataInicioGestao = new PnlDateChooser();
    	   ((JTextField) pnlDataInicioGestao.getComponent(0)).setFocusable(false);
    	   pnlDataInicioGestao.setEnabled(false);
       }
       return pnlDataInicioGestao;
   }
   
   /**
    * The mask fixes the dots and dash and takes a digit at each of its eleven '#' positions. The
    * field is created once, and later calls return the same instance.
    */
   public JFormattedTextField getJtxtNumeroCpf() {
	  if(jtxtNumeroCpf == null){
		  try {
			  formatoCPF = new  MaskFormatter("###.###.###-##");
			} catch (java.text.ParseException excp) {
			}
		  jtxtNumeroCpf = new JFormattedTextField();
		  this.formatoCPF.install(jtxtNumeroCpf);
	      jtxtNumeroCpf.setEnabled(true);
	      jtxtNumeroCpf.setText("");
	      jtxtNumeroCpf.setPreferredSize(new Dimension(110,20));
	  }
      return jtxtNumeroCpf;
   }

   public PnlDateChooser getPnlDataRenunciaTerminoMandato() {

       if (pnlDataRenunciaTerminoMandato == null) {
    	   pnlDataRenunciaTerminoMandato = new PnlDateChooser();
    	   ((JTextField) pnlDataRenunciaTerminoMandato.getComponent(0)).setFocusable(false);
       }
       return pnlDataRenunciaTerminoMandato;
   }

   /**
    * Created once; line wrap keeps a long name within the two visible rows instead of scrolling
    * sideways.
    */
   public JLengthTextArea getJtxaNomeMembro() {
	   if(jtxaNomeMembro == null){
		   jtxaNomeMembro = new JLengthTextArea(100);
		   jtxaNomeMembro.setEnabled(true);
		   jtxaNomeMembro.setText("");
		   jtxaNomeMembro.setColumns(46);
		   jtxaNomeMembro.setRows(2);
		   jtxaNomeMembro.setLineWrap(true);
	   }
	   return jtxaNomeMembro;
   }

   public JLengthTextArea getJtxaDescricaoCargo() {
	   if(jtxaDescricaoCargo == null){
		   jtxaDescricaoCargo = new JLengthTextArea(100);
		   jtxaDescricaoCargo.setEnabled(true);
		   jtxaDescricaoCargo.setText("");
		   jtxaDescricaoCargo.setColumns(46);
		   jtxaDescricaoCargo.setRows(2);
		   jtxaDescricaoCargo.setLineWrap(true);
	   }
	   return jtxaDescricaoCargo;
   }
   
   /**
    * Amount input created once. In getmembroDiretoriaEmpresa, blank text here is stored as -1
    * rather than parsed.
    */
   public JNumberTextField getJtxtValorHonorarios() {
	   if(jtxtValorHonorarios == null){
		   jtxtValorHonorarios = new JNumberTextField(4);
		   jtxtValorHonorarios.setEnabled(true);
		   jtxtValorHonorarios.setPreferredSize(new Dimension(140,20));
		   jtxtValorHonorarios.setText("");
	   }
	   return jtxtValorHonorarios;
   }

   public JNumberTextField getJtxtValorVerbaRepresentacao() {
	   if(jtxtValorVerbaRepresentacao == null){
		   jtxtValorVerbaRepresentacao = new JNumberTextField(4);
		   jtxtValorVerbaRepresentacao.setEnabled(true);
		   jtxtValorVerbaRepresentacao.setPreferredSize(new Dimension(115,20));
		   jtxtValorVerbaRepresentacao.setText("");
	   }
	   return jtxtValorVerbaRepresentacao;
   }

   public JNumberTextField getJtxtValorOutrasVantagens() {
	   if(jtxtValorOutrasVantagens == null){
		   jtxtValorOutrasVantagens = new JNumberTextField(4);
		   jtxtValorOutrasVantagens.setEnabled(true);
		   jtxtValorOutrasVantagens.setPreferredSize(new Dimension(115,20));
		   jtxtValorOutrasVantagens.setText("");
	   }
	   return jtxtValorOutrasVantagens;
   }
   
   /**
    * Reads the competence that PnlInner reports as released. Its number passes through a String
    * before Long.parseLong, and its start date becomes a four-digit year, month and day joined by
    * hyphens.
    */
   public void obtemCompetencia() {
	   numCompetencia = Long.parseLong(String.valueOf(super.getCompetenciaLiberada().getNumeroCompetencia()));
       dataCompetencia = new SimpleDateFormat("yyyy-MM-dd").format(super.getCompetenciaLiberada().getInicioCompetencia());
   }
    
    /**
     * Null until obtemCompetencia has run.
     */
    public String getDataCompetencia() {
    	return dataCompetencia;
    }
   
   /**
    * Keeps every character except '.' and '-', trims the rest and parses it as a number. For
    * example, "123.456.789-09" becomes "12345678909", which gives 12345678909. Text made only of
    * separators and spaces, such as an unfilled mask, gives 0. A space or any other non-digit left
    * between digits makes Long.parseLong throw NumberFormatException, which this method does not
    * catch.
    */
   public long obtemNumCpf(String cpfFormatado) {
	   String digitosCpf = "";
	   cpfFormatado = cpfFormatado.substring(0, cpfFormatado.length());
	   
	   for( int k = 0 ; k < cpfFormatado.length(); k++ ) {
		   if( (cpfFormatado.charAt(k) != '.' ) && (cpfFormatado.charAt(k) != '-') ) {
			   digitosCpf = digitosCpf + cpfFormatado.charAt(k);
		   }
	   }
	   // An empty remainder returns 0 directly instead of reaching parseLong.
	   if( digitosCpf.trim().equals("") ) {
		   return 0l;
	   } else {
		   return Long.parseLong(digitosCpf.trim());
	   }
   }

    /**
     * Builds a new bean instead of changing the stored one. It copies the stored id, takes the
     * parent id from diretoriaEmpresa and fills every value from the form. validate() on the
     * result decides success, and any SfingeValidateException it throws passes to the caller.
     * obtemCompetencia must have run first; otherwise the competence date is null and the number
     * is 0.
     */
    public MembroDiretoriaEmpresa getmembroDiretoriaEmpresa() throws SfingeValidateException {

        MembroDiretoriaEmpresa membroDiretoriaEmpresa = new MembroDiretoriaEmpresa();

        // True unless setMembroDiretoriaEmpresa was given null, since both constructors ensure a
        // bean.
        if (this.membroDiretoriaEmpresa != null)
            membroDiretoriaEmpresa.setId(this.membroDiretoriaEmpresa.getId());
        
        // Throws NullPointerException when the panel was built without a parent record.
        membroDiretoriaEmpresa.getDiretoriaEmpresa().setId(this.diretoriaEmpresa.getId());
        
        membroDiretoriaEmpresa.setDataCompetencia(dataCompetencia);

        // Blank chooser text means no date, so null is stored instead of whatever getDate would
        // return.
        if (!((JTextField) this.pnlDataPosse.getComponent(0)).getText().trim().equals("")) {
            membroDiretoriaEmpresa.setDataPosse(this.pnlDataPosse.getDate());
        }
        else
        	membroDiretoriaEmpresa.setDataPosse(null);
        	
        if (!((JTextField) this.pnlDataRenunciaTerminoMandato.getComponent(0)).getText().trim().equals(""))
        	membroDiretoriaEmpresa.setDataRenunciaTerminoMandato(this.pnlDataRenunciaTerminoMandato.getDate());
        else
        	membroDiretoriaEmpresa.setDataRenunciaTerminoMandato(null);
        
        // The CPF text is trimmed and reduced to its digits, and an unfilled mask is stored as 0.
        membroDiretoriaEmpresa.setNumeroCpf(obtemNumCpf(this.getJtxtNumeroCpf().getText().trim()));
        
        // Name and position are stored trimmed, and blank text becomes the empty string.
        if (!this.jtxaNomeMembro.getText().trim().equals(""))
            membroDiretoriaEmpresa.setNomeMembro(this.jtxaNomeMembro.getText().trim());
        else
        	membroDiretoriaEmpresa.setNomeMembro("");

        if (!this.jtxaDescricaoCargo.getText().trim().equals(""))
        	membroDiretoriaEmpresa.setDescricaoCargo(jtxaDescricaoCargo.getText().trim());
        else
        	membroDiretoriaEmpresa.setDescricaoCargo("");

        // For each amount, blank text is stored as -1 and other text as the field's parsed number.
        // If parsing throws, the trace is printed and the new bean keeps whatever value its
        // constructor gave that amount.
        if (!this.jtxtValorHonorarios.getText().trim().equals("")) {
            try {
            	membroDiretoriaEmpresa.setValorHonorarios(jtxtValorHonorarios.getNumber().doubleValue());
            } catch (ParseException e) {
				e.printStackTrace();
			}
        }
        else
        	membroDiretoriaEmpresa.setValorHonorarios(-1);
        
        if (!this.jtxtValorVerbaRepresentacao.getText().trim().equals("")) {
            try {
            	membroDiretoriaEmpresa.setValorVerbaRepresentacao(jtxtValorVerbaRepresentacao.getNumber().doubleValue());
            } catch (ParseException e) {
				e.printStackTrace();
			}
        }
        else
        	membroDiretoriaEmpresa.setValorVerbaRepresentacao(-1);
        
        if (!this.jtxtValorOutrasVantagens.getText().trim().equals("")) {
            try {
            	membroDiretoriaEmpresa.setValorOutrasVantagens(jtxtValorOutrasVantagens.getNumber().doubleValue());
            } catch (ParseException e) {
				e.printStackTrace();
			}
        }
        else
        	membroDiretoriaEmpresa.setValorOutrasVantagens(-1);
        
        // Stamps the built record with the released competence number that obtemCompetencia read.
        membroDiretoriaEmpresa.setCompetencia(numCompetencia);


        membroDiretoriaEmpresa.validate();

        return membroDiretoriaEmpresa;
    }
    
    /**
     * Copies the stored bean into the form. The CPF goes through Util.pegaValorNumericoCPF, the
     * dates go straight into the choosers and the amounts go through Util.formataCurrency.
     * carregarDados calls this only for a record with a non-zero id.
     */
    public void preencheTela() {
        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
        
        this.jtxtNumeroCpf.setText(Util.pegaValorNumericoCPF(this.membroDiretoriaEmpresa.getNumeroCpf()));
        
        this.pnlDataRenunciaTerminoMandato.setDate(this.membroDiretoriaEmpresa.getDataRenunciaTerminoMandato());
        
        this.pnlDataPosse.setDate(this.membroDiretoriaEmpresa.getDataPosse());

        this.jtxaNomeMembro.setText(this.membroDiretoriaEmpresa.getNomeMembro());
        
        this.jtxaDescricaoCargo.setText(this.membroDiretoriaEmpresa.getDescricaoCargo());

        this.jtxtValorHonorarios.setText(Util.formataCurrency(this.membroDiretoriaEmpresa.getValorHonorarios()));

        this.jtxtValorVerbaRepresentacao.setText(Util.formataCurrency(this.membroDiretoriaEmpresa.getValorVerbaRepresentacao()));
        
        this.jtxtValorOutrasVantagens.setText(Util.formataCurrency(this.membroDiretoriaEmpresa.getValorOutrasVantagens()));
    }
    
    /**
     * In edit mode only the CPF and posse date are locked; desprotegeCampos unlocks exactly these
     * two.
     */
    public void protegeCampos() {
        
    	this.jtxtNumeroCpf.setEnabled(false);
    	
    	this.pnlDataPosse.setEnabled(false);   	
    	
    }
    
    public void desprotegeCampos() {
    
    	this.jtxtNumeroCpf.setEnabled(true);
    	
    	this.pnlDataPosse.setEnabled(true);   	
    	
    }
    
    /**
     * Id 0 clears the form, while any other id locks the two key inputs before filling them.
     * postInitialize calls this only for a non-zero id, so from there the clear branch is not
     * reached.
     */
    public void carregarDados() {
        if (this.membroDiretoriaEmpresa.getId() != 0) {
        	protegeCampos();
        	preencheTela();
        }
        else {
            clearFields();
        }
    }

    /**
     * Moves focus to the input matching an error code, and codes not listed leave focus unchanged.
     * Several codes share a target: 2520, 2523 and 2524 go to the posse chooser, and 2521 and 2525
     * go to the CPF. For date choosers the button (child 1) is focused because the text part
     * cannot take focus.
     */
    public void pocisionaFocusPosErro(long codigoErro) {
        if (codigoErro == 2520) {
            ((JButton) this.pnlDataPosse.getComponent(1)).requestFocus();
        } 
        else if (codigoErro == 2521) {
            this.jtxtNumeroCpf.requestFocus();
        } 
        else if (codigoErro == 2525) {
            this.jtxtNumeroCpf.requestFocus();
        } 
        else if (codigoErro == 2522) {
            ((JButton) this.pnlDataRenunciaTerminoMandato.getComponent(1)).requestFocus();
        } 
        else if (codigoErro == 2523) {
            ((JButton) this.pnlDataPosse.getComponent(1)).requestFocus();
        }
        else if (codigoErro == 2524) {
            ((JButton) this.pnlDataPosse.getComponent(1)).requestFocus();
        }
        else if (codigoErro == 2561) {
            this.jtxaNomeMembro.requestFocus();
        } 
        else if (codigoErro == 2562) {
            this.jtxaDescricaoCargo.requestFocus();
        } 
        else if (codigoErro == 2563) {
            this.jtxtValorHonorarios.requestFocus();
        } 
        else if (codigoErro == 2564) {
            this.jtxtValorVerbaRepresentacao.requestFocus();
        } 
        else if (codigoErro == 2565) {
            this.jtxtValorOutrasVantagens.requestFocus();
        } 
    }

    /**
     * Starts on the posse chooser's button, since its text part was made non-focusable.
     */
    public void posicionaFocusInicial() {
        ((JButton) this.pnlDataPosse.getComponent(1)).requestFocus();
    }

    /**
     * Detaches this panel's children first, then strips listeners from the panel and each input
     * and empties each of them. The getters return the existing components here, so nothing new is
     * built.
     */
    public void removeAll() {
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(this.getPnlDataPosse());
        SwingUtils.removeAllListeners(this.getPnlDataInicioGestao());
        SwingUtils.removeAllListeners(this.getJtxtNumeroCpf());
        SwingUtils.removeAllListeners(this.getPnlDataRenunciaTerminoMandato());
        SwingUtils.removeAllListeners(this.getJtxaNomeMembro());
        SwingUtils.removeAllListeners(this.getJtxaDescricaoCargo());
        SwingUtils.removeAllListeners(this.getJtxtValorHonorarios());
        SwingUtils.removeAllListeners(this.getJtxtValorVerbaRepresentacao());
        SwingUtils.removeAllListeners(this.getJtxtValorOutrasVantagens());
        SwingUtils.removeAllListeners(this.getJPanel());
        this.getPnlDataPosse().removeAll();
        this.getPnlDataInicioGestao().removeAll();
        this.getJtxtNumeroCpf().removeAll();
        this.getPnlDataRenunciaTerminoMandato().removeAll();
        this.getJtxaNomeMembro().removeAll();
        this.getJtxaDescricaoCargo().removeAll();
        this.getJtxtValorHonorarios().removeAll();
        this.getJtxtValorVerbaRepresentacao().removeAll();
        this.getJtxtValorOutrasVantagens().removeAll();
        this.getJPanel().removeAll();
        
        
    }
    
	
	public DiretoriaEmpresa getDiretoriaEmpresa() {
		return diretoriaEmpresa;
	}
	
    /**
     * Replacing the bean does not refresh the inputs or the mode flag; carregarDados shows the new
     * bean.
     */
    public void setMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa) {
        this.membroDiretoriaEmpresa = membroDiretoriaEmpresa;
    }

    public MembroDiretoriaEmpresa getMembroDiretoriaEmpresa() {
        return membroDiretoriaEmpresa;
    }
    
    /**
     * True when the stored record carries a competence other than the released one; before
     * obtemCompetencia runs, the comparison is against 0.
     */
    public boolean testaCompetencia() {
    	if (membroDiretoriaEmpresa.getCompetencia() != numCompetencia) {
    		return true;
    	}
    	else {
    		return false;
    	}
    }
}

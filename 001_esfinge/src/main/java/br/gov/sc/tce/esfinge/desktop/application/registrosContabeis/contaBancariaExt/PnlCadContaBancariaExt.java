/*
 * Swing form panel for entering or editing one external bank account: bank code, agency code,
 * account code, account name and an account type picked from a list. The constructor builds the
 * labels and fields, sets which fields are editable from the edit flag, reads the competence
 * number once, then lays everything out in a grid. The account type comes in through the
 * table-selection callbacks and is kept in a field while its text is shown in a disabled box.
 * getContaBancariaExt validates the fields and builds a bean from them. setContaBancariaExt loads
 * a bean back into the fields and locks the form when the record belongs to another competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.LimitLengthDocument;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadContaBancariaExt extends PnlInner 
{
  /**
   * Outer wrapper panel, created once by getPnlContaBancariaExt and added to this panel in the
   * constructor.
   */
  private JPanel pnlContaBancariaExt = null; 
  private JPanel pnlCadastro = null; 
  private JLabel cct_label1;
  private JTextField cct_txtCodBanco;
  
  private JLabel cct_label2;
  private JTextField cct_txtCodAgenciaBancaria;
  
  private JLabel cct_label3;
  private JTextField cct_txtCodContaBancaria;
  
  private JLabel cct_label4;
  private JTextField cct_txtNomeContaBancaria;
  
  private JLabel cct_label5;
  private JTextField cct_txtTipoCodContaBancaria;
  private JButtonListSelection cct_btnTpCodContaBancaria;

  
  /**
   * True when an existing record is being edited; it decides in componentRule whether the three
   * code fields can be edited, and in setContaBancariaExt whether the title and lock-out rules
   * apply.
   */
  private boolean isAlteracao = false; 
  /**
   * Selected account type, read by getContaBancariaExt; it is null until a type is chosen or
   * loaded, and after a deselect.
   */
  TipoContaBancaria tipoContaBancaria = null;
  
  /**
   * Read once in the constructor; it is stamped on every bean built here and compared with the
   * competence of each loaded record.
   */
  private int numCompetencia = 0;
  /**
   * Identifier passed to the ContaBancariaExt constructor; it stays 0 unless setContaBancariaExt
   * or setIdentificadorContaBancariaExt sets it.
   */
  private int identificadorContaBancaria = 0;

  
  public PnlCadContaBancariaExt(FrmGeneric frmGeneric, boolean isAlteracao) 
  {
    super(frmGeneric);
    this.isAlteracao = isAlteracao;
    
    // Order matters: labels and fields must exist before componentRule touches them and before
    // getPnlCadastro adds them, or those calls would act on null.
    initializeLabel();
    initializeText();
    componentRule();
    numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    
    add(getPnlContaBancariaExt());
    
  }
  
  private JPanel getPnlContaBancariaExt()
  {
    if(pnlContaBancariaExt == null)
    {
      pnlContaBancariaExt = new JPanel();
      pnlContaBancariaExt.setLayout(new GridBagLayout());
      pnlContaBancariaExt.add(getPnlCadastro() );
    }
    return pnlContaBancariaExt;
  }
  
  /**
   * Builds five label/field rows in grid columns 0 and 1, with the type-selection button alone in
   * column 2 of row 4, then titles the panel with a message key.
   */
  private Component getPnlCadastro()
  {
    if(pnlCadastro == null)
    {
      pnlCadastro = new JPanel();
      pnlCadastro.setLayout(new GridBagLayout() );
      // A single constraints object is reused, so anchor and insets carry over between cells
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(5, 5, 5 ,5);
      pnlCadastro.add(cct_label1, gridBagConstraints);
      
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 0;
      pnlCadastro.add(cct_txtCodBanco,gridBagConstraints);
      
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(5, 5, 5 ,5);
      pnlCadastro.add(cct_label2, gridBagConstraints);
      
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 1;
      pnlCadastro.add(cct_txtCodAgenciaBancaria, gridBagConstraints );
      
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 2;
      gridBagConstraints.insets = new Insets(5, 5, 5 ,5);
      pnlCadastro.add(cct_label3, gridBagConstraints);
      
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 2;
      pnlCadastro.add(cct_txtCodContaBancaria, gridBagConstraints);
      
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 3;
      gridBagConstraints.insets = new Insets(5, 5, 5 ,5);
      pnlCadastro.add(cct_label4, gridBagConstraints);
      
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 3;
      pnlCadastro.add(cct_txtNomeContaBancaria, gridBagConstraints);
      
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 4;
      gridBagConstraints.insets=new Insets(5, 5, 5, 5);
      pnlCadastro.add(cct_label5, gridBagConstraints);
      
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 4;
      pnlCadastro.add(cct_txtTipoCodContaBancaria, gridBagConstraints);
      
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 4;
      // The button gets only a right inset, so it sits closer to the type field than the 5-pixel
      // spacing used for the other cells.
      gridBagConstraints.insets=new Insets(0, 0, 0, 5);
      pnlCadastro.add(cct_btnTpCodContaBancaria, gridBagConstraints);
      pnlCadastro.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadContaBancariaExt.0"));
    }
    
    return pnlCadastro;
  }
  
  protected void initializeLabel()
  {
    cct_label1 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.1")); //$NON-NLS-1$
    cct_label2 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.2")); //$NON-NLS-1$
    cct_label3 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.3")); //$NON-NLS-1$
    cct_label4 = new JLabel(MessagesApplication.getString("PnlContaBancaria.5")); //$NON-NLS-1$
    cct_label5 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.4")); //$NON-NLS-1$
  }
  
  /**
   * In edit mode the bank, agency and account code fields are read-only, while the name stays
   * editable in both modes. The type box is always disabled, so its text changes only through
   * setTipoContaBancaria.
   */
  protected void componentRule()
  {
    if (isAlteracao)
    {
      cct_txtCodBanco.setEditable(false);
      cct_txtCodAgenciaBancaria.setEditable(false);
      cct_txtCodContaBancaria.setEditable(false);
    }
    else
    {
	    cct_txtCodBanco.setEditable(true);
	    cct_txtCodAgenciaBancaria.setEditable(true);
	    cct_txtCodContaBancaria.setEditable(true);
    }      
    cct_txtNomeContaBancaria.setEditable(true);    
    cct_txtTipoCodContaBancaria.setEnabled(false);
  }
  
  protected void initializeText()
  {
    cct_txtCodBanco = new JNumberTextField(6, 4);
    cct_txtCodBanco.setPreferredSize(new Dimension(70, 20));
    
    cct_txtCodAgenciaBancaria = new JNumberTextField(6, 6);
    cct_txtCodAgenciaBancaria.setPreferredSize(new Dimension(70, 20));
    
    cct_txtCodContaBancaria = new JTextField();
    cct_txtCodContaBancaria.setPreferredSize(new Dimension(100, 20));
    cct_txtCodContaBancaria.setDocument(new LimitLengthDocument(15));

    cct_txtNomeContaBancaria = new JTextField();
    cct_txtNomeContaBancaria.setPreferredSize(new Dimension(250, 20));
    cct_txtNomeContaBancaria.setDocument(new LimitLengthDocument(255));
    
    cct_txtTipoCodContaBancaria = new JTextField();
    cct_txtTipoCodContaBancaria.setPreferredSize(new Dimension(150, 20));
    
    // The list command "LIST_TIPO_CONTA_BANCARIA" given here is the same string matched in
    // recieveObjectFromTable and deselectObjectFromTable, so all three must stay identical for a
    // selection to reach this panel.
    cct_btnTpCodContaBancaria = new JButtonListSelection( getListRequiredActionListener("LIST_TIPO_CONTA_BANCARIA", new int[]
    {200,800}), "PnlCadBaseContasCorrentesPUView.ContaBancaria.list.1.0","LIST_TIPO_CONTA_BANCARIA"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public JTextField getCct_txtCodAgenciaBancaria()
  {
    return cct_txtCodAgenciaBancaria;
  }
  
  public void setCct_txtCodAgenciaBancaria(JTextField cct_txtCodAgenciaBancaria)
  {
    this.cct_txtCodAgenciaBancaria = cct_txtCodAgenciaBancaria;
  }
  
  public JTextField getCct_txtCodBanco()
  {
    return cct_txtCodBanco;
  }
  
  public void setCct_txtCodBanco(JTextField cct_txtCodBanco)
  {
    this.cct_txtCodBanco = cct_txtCodBanco;
  }
  
  public JTextField getCct_txtCodContaBancaria()
  {
    return cct_txtCodContaBancaria;
  }
  
  public void setCct_txtCodContaBancaria(JTextField cct_txtCodContaBancaria)
  {
    this.cct_txtCodContaBancaria = cct_txtCodContaBancaria;
  }
	
  public JTextField getCct_txtTipoCodContaBancaria()
  {
    return cct_txtTipoCodContaBancaria;
  }

  public void setCct_txtTipoCodContaBancaria(
      JTextField cct_txtTipoCodContaBancaria)
  {
    this.cct_txtTipoCodContaBancaria = cct_txtTipoCodContaBancaria;
  }

  public JButtonListSelection getCct_btnTpCodContaBancaria()
  {
    return cct_btnTpCodContaBancaria;
  }
  
  public void postInitialize()
  {
  }
  
  public GenericPnlInit getPnlInnerInit()
  {
    // Supplies the command names for include, alter, delete, cancel and new, together with the
    // current edit flag, so the flag should be settled before this is called.
    return new GenericPnlInit( "INCLUIR_CONTA_BANCARIA_EXT", "ALTERAR_CONTA_BANCARIA_EXT", "EXCLUIR_CONTA_BANCARIA_EXT", "CANCELAR_CONTA_BANCARIA_EXT", "NOVO_CONTA_BANCARIA_EXT", isAlteracao ); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
  }
  
  public void enableComponents(boolean b)
  {
  }
  
  public void editableComponents(boolean b)
  {
  }
  
  /**
   * Empties every text field and removes the competence suffix that setContaBancariaExt adds to
   * the window title.
   */
  public void clearFields()
  {
    // Turns the account code field back on in case it was disabled.
    getCct_txtCodContaBancaria().setEnabled(true);
    getCct_txtCodAgenciaBancaria().setText("");
    getCct_txtCodBanco().setText("");
    getCct_txtCodContaBancaria().setText("");
    getCct_txtTipoCodContaBancaria().setText("");
    getCct_txtNomeContaBancaria().setText("");
    super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle())); 
  }
  
  @Override
  public void recieveObjectFromTable(IListTableObject listTableObject, String command)
  {
    if (command.equals("LIST_TIPO_CONTA_BANCARIA")) //$NON-NLS-1$
    {
      setTipoContaBancaria((TipoContaBancaria)listTableObject);
    }
  }
  
  /**
   * A null type clears the shown text, and validateField then rejects the form because the type
   * box is empty.
   */
  public void setTipoContaBancaria (TipoContaBancaria tipoContaBancaria)
  {
    String texto = "";
	  this.tipoContaBancaria = tipoContaBancaria;
	  
    if (tipoContaBancaria != null)
    {
      texto = tipoContaBancaria.getCodigoDescricaoFormatado();
    }
    getCct_txtTipoCodContaBancaria().setText(texto);
  }
  
  @Override
  public void deselectObjectFromTable(String command)
  {
    if (command.equals("LIST_TIPO_CONTA_BANCARIA")) //$NON-NLS-1$
    {
      setTipoContaBancaria(null);
    }
  }
  
  /**
   * Validation runs first, so Integer.parseInt only receives bank and agency text that
   * Util.validateStrInteger accepted. For example, bank "001" becomes 1, and account code "
   * 12345-6 " is trimmed to "12345-6"; the name is stored untrimmed.
   */
  public ContaBancariaExt getContaBancariaExt() throws NumberFormatException, SfingeBusinessException, SfingeValidateException 
  {
    validateField();
    
    ContaBancariaExt contaBancaria = new ContaBancariaExt(identificadorContaBancaria);
    
    contaBancaria.setCodigoBanco(Integer.parseInt(getCct_txtCodBanco().getText()));
    contaBancaria.setCodigoAgenciaBancaria(Integer.parseInt(getCct_txtCodAgenciaBancaria().getText()));
    contaBancaria.setCodigoContaBancaria(getCct_txtCodContaBancaria().getText().trim());
    contaBancaria.setNomeConta(getCct_txtNomeContaBancaria().getText());
    contaBancaria.setTipoContaBancaria(tipoContaBancaria);
    contaBancaria.setCompetencia(numCompetencia);
    
    return contaBancaria;
  }
  
  /**
   * The bean must carry a non-null account code, name and type, because each of them is
   * dereferenced here. Numeric codes come back as plain integers, so a bank saved as "001" shows
   * as "1".
   */
  public void setContaBancariaExt(ContaBancariaExt contaBancaria ) 
  {
    getCct_txtCodBanco().setText(new Integer( contaBancaria.getCodigoBanco() ).toString() );
    getCct_txtCodAgenciaBancaria().setText( new Integer( contaBancaria.getCodigoAgenciaBancaria() ).toString() );
    getCct_txtCodContaBancaria().setText( contaBancaria.getCodigoContaBancaria().trim() );
    getCct_txtNomeContaBancaria().setText( contaBancaria.getNomeConta().trim() );
    identificadorContaBancaria = contaBancaria.getIdentificador();
    
    // In edit mode the window title gets the competence of the loaded record; clearFields strips
    // it again.
    if(isAlteracao)
      super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), contaBancaria.getCompetencia()));
    
    // Records from a different competence are shown read-only
    if ( isAlteracao && numCompetencia != contaBancaria.getCompetencia() )
    {     
      // Besides the fields, all five actions are disabled, so nothing can be saved, removed or
      // started from a record of another competence. For example, with a form competence of 5 and
      // a record competence of 4, everything is locked.
      super.setIncluirEnable(false); 
      super.setAlterarEnable(false);
      super.setRemoverEnable(false);
      super.setCancelarEnable(false);
      super.setNovaEnable(false);
      cct_txtCodBanco.setEditable(false);
      cct_txtCodAgenciaBancaria.setEditable(false);
      cct_txtCodContaBancaria.setEditable(false);
      cct_txtNomeContaBancaria.setEditable(false);
      cct_txtTipoCodContaBancaria.setEnabled(false);
    }
    
    // The type is loaded last, after any locking, and its formatted text fills the disabled box.
    tipoContaBancaria = contaBancaria.getTipoContaBancaria();
    getCct_txtTipoCodContaBancaria().setText(tipoContaBancaria.getCodigoDescricaoFormatado());
  }
  
  public void setIdentificadorContaBancariaExt(int identificador)
  {
    identificadorContaBancaria = identificador;
  }
  
  /**
   * Changes only the flag; unlike setAlteracao it does not re-run componentRule, so field
   * editability stays as it was.
   */
  public void setIsAlteracao( boolean b ) 
  {
    isAlteracao = b;
  }
  
  /**
   * Every validateField error uses code 51315, so focus always moves to the bank field, whichever
   * field failed.
   */
  public void posicionaFocusPosErro( long codigoErro )  
  {
    if( codigoErro == 51315L )
      getCct_txtCodBanco().requestFocus();
  }
  
  /**
   * Checks run in screen order and stop at the first failure. Bank and agency must pass
   * Util.validateStrInteger, and the other three must be non-empty; a value made only of spaces
   * counts as filled here. The field name goes to the exception as its argument.
   */
  public void validateField() throws SfingeValidateException
  {
    if(!Util.validateStrInteger(getCct_txtCodBanco().getText()))
      throw new SfingeValidateException(51315L, new String[] {"Banco" }); //$NON-NLS-1$
    if(!Util.validateStrInteger(getCct_txtCodAgenciaBancaria().getText()))
      throw new SfingeValidateException(51315L, new String[] {"Ag\u00eancia Banc\u00e1ria" }); //$NON-NLS-1$
    if(ehNulo(getCct_txtCodContaBancaria().getText()))
      throw new SfingeValidateException(51315L, new String[] {"Conta Corrente" }); //$NON-NLS-1$
    if(ehNulo(getCct_txtNomeContaBancaria().getText()))
      throw new SfingeValidateException(51315L, new String[] {"Nome Conta Banc\u00e1ria" }); //$NON-NLS-1$
    if(ehNulo(getCct_txtTipoCodContaBancaria().getText()))
      throw new SfingeValidateException(51315L, new String[] {"Tipo Conta Banc\u00e1ria" }); //$NON-NLS-1$
  }
  
  private boolean ehNulo( String txt )
  {
    // Comparing with "" ignoring case is the same as an emptiness test.
    if( txt == null  || txt.equalsIgnoreCase("") ) //$NON-NLS-1$
    {
      return true;
    }
    return false;
  }

  public JTextField getCct_txtNomeContaBancaria()
  {
    return cct_txtNomeContaBancaria;
  }

  public void setCct_txtNomeContaBancaria(JTextField cct_txtNomeContaBancaria)
  {
    this.cct_txtNomeContaBancaria = cct_txtNomeContaBancaria;
  }

  /**
   * @param isAlteracao the isAlteracao to set
   */
  public void setAlteracao( boolean isAlteracao )
  {
    // Re-applies componentRule so the field editability follows the new flag immediately.
    this.isAlteracao = isAlteracao;
    componentRule();
  }
}

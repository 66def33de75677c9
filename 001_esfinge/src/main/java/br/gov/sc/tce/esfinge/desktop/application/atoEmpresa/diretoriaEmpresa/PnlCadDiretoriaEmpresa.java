/*
 * Swing form for adding or editing the four dates of a DiretoriaEmpresa: início de gestão, fim de
 * gestão, eleição and posse. The constructor chooses add or edit mode and builds the lazily
 * created date choosers in a GridBagLayout. postInitialize then loads the record's dates into
 * those choosers. Before saving, getDataCompetencia must run so the released competence number and
 * end date are known; getDiretoriaEmpresa then copies the chooser contents into a reused bean and
 * validates it. Each chooser is reached through its children, with the text field at index 0 and
 * the button at index 1.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadDiretoriaEmpresa extends PnlInner {

	/**
	 * Released competence number, filled only by getDataCompetencia; it stays 0 until that runs
	 * and is copied into every bean built by getDiretoriaEmpresa.
	 */
	public int numcompetencia;
	private JPanel jPanel = null;
	private JPanel pnlCadastro = null;
	private PnlDateChooser pnlDataInicioGestao = null;
	private PnlDateChooser pnlDataFimGestao = null;
	private PnlDateChooser pnlDataEleicao = null;
	private PnlDateChooser pnlDataPosse = null;
	public DiretoriaEmpresa diretoriaEmpresa = null;
	/**
	 * Bean returned by getDiretoriaEmpresa, created on the first call and overwritten field by
	 * field on later calls, so callers keep getting the same instance.
	 */
	private DiretoriaEmpresa diretoriaEmpr = null;
	/**
	 * End date of the released competence as yyyy-MM-dd text; it stays empty until
	 * getDataCompetencia runs.
	 */
	private String strDataCompetencia = "";
	/**
	 * True when an existing record was passed in; it is forwarded to GenericPnlInit to select edit
	 * mode.
	 */
	private boolean isAlterar;
	
	/**
	 * Creates the panel; a null diretoriaEmpresa means a new record is being added.
	 */
	public PnlCadDiretoriaEmpresa(FrmGeneric frmGeneric, DiretoriaEmpresa diretoriaEmpresa) {
		super(frmGeneric);
		
		// A null argument is replaced by a fresh bean, so the rest of the class can read
		// diretoriaEmpresa without a null check.
		if (diretoriaEmpresa == null) {
			this.diretoriaEmpresa = new DiretoriaEmpresa();
			isAlterar = false;
		} else {
			this.diretoriaEmpresa = diretoriaEmpresa;
			isAlterar = true;
		}
		
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		add(getJPanel());
	}

	/**
	 * Loads the data after construction, once the choosers exist, because carregaDados writes
	 * straight into them.
	 */
	public void postInitialize() {
		carregaDados();
	}
	
	/**
	 * Supplies the action keys for include, alter, remove, cancel and new, plus the add or edit
	 * flag; the fourth key is left empty.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true, 
				"INCLUIR_DIRETORIA_EMPRESA",
				"ALTERAR_DIRETORIA_EMPRESA", 
				"EXCLUIR_DIRETORIA_EMPRESA", 
				"", 
				"CANCELAR_DIRETORIA_EMPRESA",
				"NOVO_DIRETORIA_EMPRESA",
				isAlterar);
	}

	public void enableComponents(boolean enable) {

	}

	public void editableComponents(boolean editable) {

	}

	/**
	 * Each chooser's text field is cleared directly; the casts depend on the child order described
	 * above and throw ClassCastException if it changes.
	 */
	public void clearFields() {
		((JTextField)pnlDataEleicao.getComponent(0)).setText("");
		((JTextField)pnlDataFimGestao.getComponent(0)).setText("");
		((JTextField)pnlDataInicioGestao.getComponent(0)).setText("");
		((JTextField)pnlDataPosse.getComponent(0)).setText("");
		// The start date is re-enabled because carregaDados disables it for stored records. Focus
		// goes to the chooser button because the text fields are built non-focusable.
		pnlDataInicioGestao.setEnabled(true);
		((JButton)pnlDataInicioGestao.getComponent(1)).requestFocus();
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

	}

	public void deselectObjectFromTable(String command) {

	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		// The panel is created once, so repeated calls from initialize and removeAll return the
		// same container.
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getPnlCadastro(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes pnlCadastro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			JLabel jlblDataInicioGestao = new JLabel(MessagesApplication.getString("PnlCadDiretoriaEmpresa.1"));
			JLabel jlblDataFimGestao = new JLabel(MessagesApplication.getString("PnlCadDiretoriaEmpresa.2"));
			JLabel jlblDataEleicao = new JLabel(MessagesApplication.getString("PnlCadDiretoriaEmpresa.3"));
			JLabel jlblDataPosse = new JLabel(MessagesApplication.getString("PnlCadDiretoriaEmpresa.4"));
			
			// The same constraints object is reused, so fill carries over between components
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(jlblDataInicioGestao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getPnlDataInicioGestao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(jlblDataFimGestao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getPnlDataFimGestao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(jlblDataEleicao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getPnlDataEleicao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(jlblDataPosse, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			// Unlike the earlier chooser rows, the DataPosse chooser is set to NONE and keeps its
			// preferred width instead of stretching across the cell.
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getPnlDataPosse(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	/**
	 * This method initializes PnlDate Inicio Gestao
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataInicioGestao() {
		// The text field is made non-focusable, so the user can reach the date only through the
		// chooser button; code still writes the text directly.
		if (pnlDataInicioGestao == null) {
			pnlDataInicioGestao = new PnlDateChooser();
			((JTextField)pnlDataInicioGestao.getComponent(0)).setFocusable(false);
		}
		return pnlDataInicioGestao;
	}
	
	/**
	 * This method initializes PnlDate Fim Gestao
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataFimGestao() {
		if (pnlDataFimGestao == null) {
			pnlDataFimGestao = new PnlDateChooser();
			((JTextField)pnlDataFimGestao.getComponent(0)).setFocusable(false);
		}
		return pnlDataFimGestao;
	}
	
	/**
	 * This method initializes PnlDate Eleicao
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataEleicao() {
		if (pnlDataEleicao == null) {
			pnlDataEleicao = new PnlDateChooser();
			((JTextField)pnlDataEleicao.getComponent(0)).setFocusable(false);
		}
		return pnlDataEleicao;
	}
	
	/**
	 * This method initializes PnlDate Posse
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataPosse() {
		if (pnlDataPosse == null) {
			pnlDataPosse = new PnlDateChooser();
			((JTextField)pnlDataPosse.getComponent(0)).setFocusable(false);
		}
		return pnlDataPosse;
	}
	
	/**
	 * Reads the released competence from the parent twice, for its number and for its final date
	 * formatted as yyyy-MM-dd, e.g. 2015-12-31.
	 */
	public void getDataCompetencia() throws SfingeValidateException {
		
				numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
				// This string is later copied into the bean's dtCompetencia for validation.
				strDataCompetencia = new SimpleDateFormat("yyyy-MM-dd").format(super.getCompetenciaLiberada().getFinalCompetencia());
			
	}
	// Moves the focus to the date field related to the validation error code
	public void pocisionaFocusPosErro(long codigoErro){
		
		// Each error code moves focus to the button of one chooser. Several codes share a field,
		// and an unlisted code leaves focus where it is.
		if (codigoErro == 2731){
			((JButton)pnlDataInicioGestao.getComponent(1)).requestFocus();
		}
		
		if (codigoErro == 2734){
			((JButton)pnlDataFimGestao.getComponent(1)).requestFocus();
		}
		
		if (codigoErro == 2736){
			((JButton)pnlDataPosse.getComponent(1)).requestFocus();
		}
		
		if (codigoErro == 2742){
			((JButton)pnlDataPosse.getComponent(1)).requestFocus();
		}
		
		if (codigoErro == 2737){
			((JButton)pnlDataPosse.getComponent(1)).requestFocus();
		}
		
		if (codigoErro == 2735){
			((JButton)pnlDataEleicao.getComponent(1)).requestFocus();
		}
		
		if (codigoErro == 2745){
			((JButton)pnlDataEleicao.getComponent(1)).requestFocus();
		}	
		
	}
	
	/**
	 * Returns true for new records and for stored records of the released competence.
	 */
	public boolean getAnoCompetencia() throws SfingeValidateException{
		
		// Records from another competence cannot be changed
		if ((diretoriaEmpresa != null)
				&& (diretoriaEmpresa.getId() != 00)
				&& (diretoriaEmpresa.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia())) {
			// For a stored record from another competence, all four actions are disabled so
			// nothing can be saved or removed, and the method returns false.
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			
			return false;
		}
		
		return true;
	}
	
	public DiretoriaEmpresa getExcluirDiretoriaEmpresa() {
		return diretoriaEmpresa;
	}
	
	/**
	 * Fills the choosers from a stored record, meaning one whose id is non-zero, and clears them
	 * for a new one.
	 */
	public void carregaDados() {
		if (diretoriaEmpresa != null) {
			if (diretoriaEmpresa.getId() != 00) {
				// DataInicioGestao is set without a null check, while each of the other three
				// dates falls back to an empty text field when null.
				pnlDataInicioGestao.setDate(diretoriaEmpresa.getDataInicioGestao());
				
				if (diretoriaEmpresa.getDataFimGestao() != null) {
					pnlDataFimGestao.setDate(diretoriaEmpresa.getDataFimGestao());
				} else {
					((JTextField)pnlDataFimGestao.getComponent(0)).setText("");
				}
				if (diretoriaEmpresa.getDataEleicao() != null) {
					pnlDataEleicao.setDate(diretoriaEmpresa.getDataEleicao());
				} else {
					((JTextField)pnlDataEleicao.getComponent(0)).setText("");
				}
				if (diretoriaEmpresa.getDataPosse() != null) {
					pnlDataPosse.setDate(diretoriaEmpresa.getDataPosse());
				} else {
					((JTextField)pnlDataPosse.getComponent(0)).setText("");
				}
				
				// The start date is locked when editing, and clearFields unlocks it again.
				pnlDataInicioGestao.setEnabled(false);
			} else {
				clearFields();
			}
		}
	}
	
	/**
	 * Builds the bean from the current screen state and throws SfingeValidateException when
	 * validation fails.
	 */
	public DiretoriaEmpresa getDiretoriaEmpresa() throws SfingeValidateException {
		if (diretoriaEmpr == null) {
			diretoriaEmpr = new DiretoriaEmpresa();
			
		}
			
		// The id is copied only for stored records, so a new record keeps whatever id the reused
		// bean already holds.
		if (diretoriaEmpresa.getId() != 00) {
			diretoriaEmpr.setId(diretoriaEmpresa.getId());
		}
		// If getDataCompetencia has not run, this stores 0 and dtCompetencia below gets an empty
		// string.
		diretoriaEmpr.setCompetencia(numcompetencia);
		// An empty text field means no date and becomes null; otherwise the chooser's parsed date
		// is used. The same rule applies to each of the four fields.
		if(((JTextField)pnlDataInicioGestao.getComponent(0)).getText().equals("")) {
			diretoriaEmpr.setDataInicioGestao(null);
		} else {
			diretoriaEmpr.setDataInicioGestao(getPnlDataInicioGestao().getDate());
		}
		
		if(((JTextField)pnlDataFimGestao.getComponent(0)).getText().equals("")) {
			diretoriaEmpr.setDataFimGestao(null);
		} else {
			diretoriaEmpr.setDataFimGestao(getPnlDataFimGestao().getDate());
		}
		
		if(((JTextField)pnlDataEleicao.getComponent(0)).getText().equals("")) {
			diretoriaEmpr.setDataEleicao(null);
		} else {
			diretoriaEmpr.setDataEleicao(getPnlDataEleicao().getDate());
		}
		
		if(((JTextField)pnlDataPosse.getComponent(0)).getText().equals("")) {
			diretoriaEmpr.setDataPosse(null);
		} else {
			diretoriaEmpr.setDataPosse(getPnlDataPosse().getDate());
		}
		
		/*Adiciona a data a string */
		diretoriaEmpr.dtInicioGestao = ((JTextField)pnlDataInicioGestao.getComponent(0)).getText();
		// The raw texts are copied unparsed, so validate sees exactly what the fields display,
		// including empty strings.
		diretoriaEmpr.dtFimGestao    = ((JTextField)pnlDataFimGestao.getComponent(0)).getText();
		diretoriaEmpr.dtEleicao      = ((JTextField)pnlDataEleicao.getComponent(0)).getText();
		diretoriaEmpr.dtPosse        = ((JTextField)pnlDataPosse.getComponent(0)).getText();
		diretoriaEmpr.dtCompetencia  = strDataCompetencia;
		
		// validate runs after every field is set, so it checks the complete bean and can throw
		// before the bean is returned.
		diretoriaEmpr.validate();
		
		return diretoriaEmpr;
	}

	/**
	 * The parent's children are removed first, then listeners and children of every nested panel,
	 * so the form can be discarded without components keeping references to it.
	 */
	public void removeAll()  {
		super.removeAll();
		
		// The getters return existing instances here, because initialize has already created every
		// panel.
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getPnlDataEleicao());
		SwingUtils.removeAllListeners(this.getPnlDataFimGestao());
		SwingUtils.removeAllListeners(this.getPnlDataInicioGestao());
		SwingUtils.removeAllListeners(this.getPnlDataPosse());
		SwingUtils.removeAllListeners(this.getJPanel());
		
		this.getPnlCadastro().removeAll();
		this.getPnlDataEleicao().removeAll();
		this.getPnlDataFimGestao().removeAll();
		this.getPnlDataInicioGestao().removeAll();
		this.getPnlDataPosse().removeAll();
		this.getJPanel().removeAll();
	}

}

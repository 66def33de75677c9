/*
 * Swing form panel for entering, showing and reading back one Liquidacao that hangs off an Empenho
 * and, where present, a Subempenho. The widgets are created lazily by their getters, and
 * getPnlCadastro lays them out in a two-column grid. The note field appears only when
 * mostrarNotaLiquidacao holds, and every method that touches it repeats that check. The panel
 * never looks up its empenho, subempenho, count or competencia itself, so the setters and
 * obtemCompetencia must run before getLiquidacao, which copies the widgets into a fresh Liquidacao
 * and validates it.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadLiquidacao extends PnlInner {

	private JPanel pnlLiquidacao = null; 
	private JPanel pnlCadastro = null;
	private JTextField jtxtOrgUnidOrc;	
	private JTextField jtxtEmpenho;	
	private JTextField jtxtSubEmpenho;	
	private JTextField jtxtNotaLiquidacao;
	private JNumberTextField jntxtValor;	
	private PnlDateChooser pnlDataLiquidacao;

	/**
	 * In alteration mode the date and note fields are locked as soon as the layout is built.
	 */
	private boolean isAlteracao = false;
	/**
	 * When true, clearFields restores subEmpenhoSel instead of dropping the subempenho.
	 */
	private boolean hasSubEmpenho = false;
	/**
	 * Stays 0 until obtemCompetencia runs, and getLiquidacao stamps whatever value it holds.
	 */
	private long numCompetencia = 0;
	/**
	 * A count above zero makes a new record without a chosen subempenho fail in
	 * verificaSubEmpenho.
	 */
	private long qtdeSubEmpenho = 0;
	private Liquidacao liquidacao;
	private Empenho empenho;	
	/**
	 * subEmpenho is what gets saved; subEmpenhoSel is the value clearFields falls back to.
	 */
	private Subempenho subEmpenho = null;
	private Subempenho subEmpenhoSel = null;
	
	public PnlCadLiquidacao(FrmGeneric frmGeneric, Liquidacao liquidacao, boolean isAlteracao) {
		super(frmGeneric);
		
		// A null argument is replaced with an empty record so the later getId checks never meet
		// null.
		this.liquidacao = liquidacao;
		if (this.liquidacao == null) {
			this.liquidacao = new Liquidacao();
		}
		this.isAlteracao = isAlteracao;
		initialize();
	}


	private void initialize() {
		this.add(getPnlLiquidacao(), null);
	}	

	private JPanel getPnlLiquidacao() {
		if (pnlLiquidacao == null) {
			pnlLiquidacao = new JPanel();
			pnlLiquidacao.setLayout(new GridBagLayout());
			pnlLiquidacao.add(getPnlCadastro());
		}
		return pnlLiquidacao;
	}
	
	/**
	 * Each row places a label in column 0 at row linha and a field in column 1 at linha++, which
	 * keeps the pair on one row and then advances. Organisation, empenho, subempenho and date take
	 * rows 0 to 3. The value row is 4 without the note and 5 with it, and it does not increment
	 * because it is last.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			int linha = 0; 
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;			
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJLabel("PnlCadLiquidacao.4"), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getJtxtOrgUnidOrc(), gridBagConstraints);		
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJLabel("PnlCadLiquidacao.0"), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getJtxtEmpenho(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJLabel("PnlCadLiquidacao.1"), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);	
			pnlCadastro.add(getJtxtSubEmpenho(), gridBagConstraints);			
				
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;			
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJLabel("PnlCadLiquidacao.2"), gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;		
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataLiquidacao(), gridBagConstraints);
			
			if (mostrarNotaLiquidacao()) {
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = linha;			
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(getJLabel("PnlCadLiquidacao.5"), gridBagConstraints);
				
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridy = linha++;		
				gridBagConstraints.insets = new Insets(0, 5, 0, 5);
				pnlCadastro.add(getJtxtNotaLiquidacao(), gridBagConstraints);
			}

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJLabel("PnlCadLiquidacao.3"), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);		
			pnlCadastro.add(getJntxtValor(), gridBagConstraints);
		
			// Runs after every field exists, because desabilitaCampos calls their getters.
			if (isAlteracao) {
				desabilitaCampos();
			}
			
		}
		return pnlCadastro;
	}
	
	private JLabel getJLabel(String idLabel) {
		return new JLabel(MessagesApplication.getString(idLabel));
	}
	
	public JTextField getJtxtOrgUnidOrc() {
		if (jtxtOrgUnidOrc == null) {
			jtxtOrgUnidOrc = new JTextField();
			jtxtOrgUnidOrc.setPreferredSize(new Dimension(120,20));
			// The three reference fields are display only and are filled through the setters
			// below.
			jtxtOrgUnidOrc.setEnabled(false);
			jtxtOrgUnidOrc.setText("");
		}
		return jtxtOrgUnidOrc;
	}

	public JTextField getJtxtEmpenho() {
		if (jtxtEmpenho == null) {
			jtxtEmpenho = new JTextField();
			jtxtEmpenho.setPreferredSize(new Dimension(120,20));
			jtxtEmpenho.setEnabled(false);
			jtxtEmpenho.setText("");
		}
		return jtxtEmpenho;
	}	
	
	public JTextField getJtxtSubEmpenho() {
		if (jtxtSubEmpenho == null) {
			jtxtSubEmpenho = new JTextField();
			jtxtSubEmpenho.setPreferredSize(new Dimension(120,20));
			jtxtSubEmpenho.setEnabled(false);
			jtxtSubEmpenho.setText("");
		}
		return jtxtSubEmpenho;
	}	

	public PnlDateChooser getPnlDataLiquidacao() {
		if (pnlDataLiquidacao == null) {
			pnlDataLiquidacao = new PnlDateChooser();			
		}
		return pnlDataLiquidacao;
	}

	public JTextField getJtxtNotaLiquidacao() {
		if (jtxtNotaLiquidacao == null) {
			jtxtNotaLiquidacao = new JLengthTextField(12);
			jtxtNotaLiquidacao.setPreferredSize(new java.awt.Dimension(120, 20));
		}
		return jtxtNotaLiquidacao;
	}	
	
	public JNumberTextField getJntxtValor() {
		if (jntxtValor == null) {
			jntxtValor = new JNumberTextField(4);
			jntxtValor.setPreferredSize(new Dimension(180,20));
			// Starts at the formatted currency value of 0.00 rather than blank.
			jntxtValor.setText(Util.formataCurrency(0.00));
		}
		return jntxtValor;
	}		
	
	/**
	 * Writes straight to the field, so it must be called after the constructor has built the
	 * layout.
	 */
	public void setJtxtOrgUnidOrc(String jtxtOrgUnidOrc) {
		this.jtxtOrgUnidOrc.setText(jtxtOrgUnidOrc);
	}
	public void setJtxtEmpenho(String jtxtEmpenho) {
		this.jtxtEmpenho.setText(jtxtEmpenho);
	}
	public void setJtxtSubEmpenho(String jtxtSubEmpenho) {
		this.jtxtSubEmpenho.setText(jtxtSubEmpenho);
	}

	@Override
	public void postInitialize() {

		// A record with id 0 is treated as new and leaves the fields as built.
		if (liquidacao.getId() != 0L) {			
			carregaDados();
		}
	}
	
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Passes isAlteracao through so the framework knows which mode the panel opened in.
		return new GenericPnlInit(
				true, 
				true, 
				true, 
				false, 
				true, 
				true, 
				"INCLUIR_LIQUIDACAO", 
				"ALTERAR_LIQUIDACAO", 
				"EXCLUIR_LIQUIDACAO", 
				"",
				"CANCELAR_LIQUIDACAO", 
				"NOVA_LIQUIDACAO", 
				isAlteracao);
	}
	
	@Override
	public void enableComponents(boolean enable) {		
	}

	@Override
	public void editableComponents(boolean editable) {			
	}

	@Override
	public void clearFields() {
		// If hasSubEmpenho is true, subEmpenhoSel must be set, because its number is read straight
		// away.
		if (hasSubEmpenho) {			
			subEmpenho = subEmpenhoSel;
			setJtxtSubEmpenho(String.valueOf(subEmpenho.getNumeroSubempenho()));
		} else {
			subEmpenho = null;			
			setJtxtSubEmpenho("");
		}

		getPnlDataLiquidacao().clearDate();
		jntxtValor.setText(Util.formataCurrency(0.00));
		
		pnlDataLiquidacao.setEnabled(true);
		if (mostrarNotaLiquidacao()) {
			jtxtNotaLiquidacao.setText("");
			jtxtNotaLiquidacao.setEnabled(true);
		}	
		
		// Drops the loaded record so later calls treat the form as a new entry and no longer copy
		// its id.
		liquidacao = new Liquidacao();
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {		

	}

	@Override
	public void deselectObjectFromTable(String command) {		
	}
	
	/**
	 * Reads the released competencia from the parent and caches it for getLiquidacao. For a saved
	 * record from another competencia it disables alter, include, remove and cancel. If the two
	 * competencias also fall in different years, for example one in the year before the other, it
	 * also disables starting a new record.
	 */
	public void obtemCompetencia() {
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		if (liquidacao.getId() != 0 && (numCompetencia != liquidacao.getCompetencia())) {	    
			
			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			
        	if (Util.isCompAnosDiferentes((int) numCompetencia, liquidacao.getCompetencia())) {
        		super.setNovaEnable(false);
        	}
        }		
	}
	
	/**
	 * Only the date and note are locked; the value stays editable.
	 */
	public void desabilitaCampos() {
		getPnlDataLiquidacao().setEnabled(false);
		if (mostrarNotaLiquidacao()) {
			getJtxtNotaLiquidacao().setEnabled(false);
		}
	}	
	
	public boolean isHasSubEmpenho() {
		return hasSubEmpenho;
	}

	public void setHasSubEmpenho(boolean hasSubEmpenho) {
		this.hasSubEmpenho = hasSubEmpenho;
	}

	/**
	 * populaTela runs for a saved record; otherwise the form is reset through clearFields.
	 */
	public void carregaDados() {
		if (liquidacao.getId() != 0) {
			populaTela();
		} else {
			clearFields();
		}
	}
	
	public void populaTela() {
		getPnlDataLiquidacao().setDate(liquidacao.getDataLiquidacao());
		getJntxtValor().setText(Util.formataCurrency(liquidacao.getValorLiquidacao()));		
		if (mostrarNotaLiquidacao()) {
			getJtxtNotaLiquidacao().setText(liquidacao.getNotaLiquidacao());
			// A loaded record keeps its date and note read only; only the value can change.
			getJtxtNotaLiquidacao().setEnabled(false);
		}
		pnlDataLiquidacao.setEnabled(false);
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public void setSubEmpenho(Subempenho subEmpenho) {
		this.subEmpenho = subEmpenho;
	}	

	public void setSubEmpenhoSel(Subempenho subEmpenho) {
		this.subEmpenhoSel = subEmpenho;
	}	
	
	public void setQtdeSubEmpenho(long qtd) {
		this.qtdeSubEmpenho = qtd;
	}	
	
	/**
	 * Error 5508 is raised when subempenhos exist (count above zero) but none was chosen.
	 */
	public void verificaSubEmpenho() throws SfingeApplicationException {
		if (subEmpenho == null && qtdeSubEmpenho > 0) {
			throw new SfingeApplicationException(5508);
		}
	}
	
	/**
	 * Always builds a new object instead of editing the held record. A saved record passes on only
	 * its id. A new one must first pass the subempenho check.
	 */
	public Liquidacao getLiquidacao() throws SfingeValidateException, SfingeApplicationException {		
		Liquidacao liquidacao = new Liquidacao();
		if (this.liquidacao.getId() != 0L) {
			liquidacao.setId(this.liquidacao.getId());			
		} else {
			verificaSubEmpenho();
		}
		
		// Reads the chooser's first child as its text field; blank text yields a null date rather
		// than asking the chooser to parse.
		if (((JTextField) pnlDataLiquidacao.getComponent(0)).getText().trim().equals("")) {
			liquidacao.setDataLiquidacao(null);
		} else {
			liquidacao.setDataLiquidacao(getPnlDataLiquidacao().getDate());
		}	
		
		// A blank value becomes 0. A parse failure is printed and leaves the value as the new
		// object holds it.
		if (!jntxtValor.getText().trim().equals("")) {					
			try {
				liquidacao.setValorLiquidacao(jntxtValor.getNumber().doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}	
		} else {
			liquidacao.setValorLiquidacao(0);
		}
		
		liquidacao.setEmpenho(empenho);
		liquidacao.setSubEmpenho(subEmpenho);	
		// The long goes through its string form, so a competencia beyond int range throws
		// NumberFormatException.
		liquidacao.setCompetencia(Integer.parseInt(Long.toString(numCompetencia)));		

		// A hidden or blank note is never set on the record.
		if (mostrarNotaLiquidacao() && !getJtxtNotaLiquidacao().getText().trim().equals("")) {
			liquidacao.setNotaLiquidacao(getJtxtNotaLiquidacao().getText().trim());
		}
		
		// Validation depends on the logged sphere type and throws SfingeValidateException when it
		// fails, so no record is returned.
		liquidacao.validate(getTipoEsferaLogado().getTipoEsfera());		
		return liquidacao;
	}
	
	/**
	 * The result carries only the held id and none of the form values, and it skips validation.
	 */
	public Liquidacao getLiquidacaoID() throws SfingeValidateException {		
		Liquidacao liquidacao = new Liquidacao();
		liquidacao.setId(this.liquidacao.getId());		
		return liquidacao;
	}
	public void setLiquidacao(Liquidacao liquidacao) {
		this.liquidacao = liquidacao;
	}
	
	/**
	 * A saved record starts on the value, the one field left editable; a new one starts on the
	 * date button.
	 */
	public void pocisionaFocusInicial() {
		if (liquidacao.getId() != 0L) {
			getJntxtValor().requestFocus();
		} else {
			getPnlDataLiquidacao().requestFocusBotao();
		}
	}

	/**
	 * Codes 5505 and 5506 go to the date, 5507 to the value and 51463 to the note; any other code
	 * leaves focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {		
		if (codigoErro == 5505 || codigoErro == 5506) {
			getPnlDataLiquidacao().requestFocusBotao();
		} else if (codigoErro == 5507) {
			getJntxtValor().requestFocus();
		} else if (codigoErro == 51463) {
			getJtxtNotaLiquidacao().requestFocus();
		}
	}
	
	/**
	 * Detaches listeners and children from the panel and its inputs. The note field is handled
	 * only when it was shown, matching the layout.
	 */
	public void removeAll() {
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		
		SwingUtils.removeAllListeners(getJtxtEmpenho());
		SwingUtils.removeAllListeners(getJtxtSubEmpenho());
		SwingUtils.removeAllListeners(getJntxtValor());		
		SwingUtils.removeAllListeners(getPnlDataLiquidacao());
		
		getJtxtEmpenho().removeAll();
		getJtxtSubEmpenho().removeAll();
		getJntxtValor().removeAll();
		getPnlDataLiquidacao().removeAll();
		
		if (mostrarNotaLiquidacao()) {
			SwingUtils.removeAllListeners(getJtxtNotaLiquidacao());
			getJtxtNotaLiquidacao().removeAll();
		}
	}
	
	/**
	 * True only when the inherited isMaiorIgual2011 check holds and the logged sphere type equals
	 * 1. It is evaluated on each call, and the layout, clear, load, read and teardown code all
	 * depend on it agreeing.
	 */
	protected boolean mostrarNotaLiquidacao() {	
		if (isMaiorIgual2011() && super.getTipoEsferaLogado().getTipoEsfera() == 1) {
			return true;
		}
		return false;
	}
	
}

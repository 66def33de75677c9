/*
 * Swing form for registering an ImpugnacaoPregao. It shows a read-only process field and two date
 * choosers inside a scrollable grid, and fills the dates from an existing record.
 * getImpugnacaoPregao turns the form into a new bean and validates it. getCompetencia reads the
 * released competence from the superclass and, for a record of another competence, turns off every
 * action. getProcessoLicitatorio fetches the process list and fills the process number and opening
 * date for identificadorProcessoLicitatorio. Those two methods set fields that getImpugnacaoPregao
 * reads, so getProcessoLicitatorio must run before building the bean.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacaoPregao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Impugnacoes a Licitaoes na Modalidade Pregao
 * 
 */

public class PnlCadImpugnacaoPregao extends PnlInner {

	private static final long serialVersionUID = -8641329007615724233L;

	/**
	 * Set by getCompetencia from the released competence and read when building the bean.
	 */
	public long numcompetencia;

	private JScrollPane jPanel = null;

	private JPanel jpnlImpugnacao = null;

	private JTextField jtxtProcessoLicitatorio = null;

	public PnlDateChooser pnlDataImpugnacao = null;

	public PnlDateChooser pnlDataJulgamentoImpugnacao = null;

	/**
	 * Stays empty until getProcessoLicitatorio finds the matching process; it is passed trimmed to
	 * the bean for validation.
	 */
	private String strDataAberturaCertame = "";

	private String strDataCompetencia = "";

	/**
	 * Record being edited; an id of 0 marks a new record throughout the panel.
	 */
	private ImpugnacaoPregao impugnacaoPregao;
	
	/**
	 * Passed to GenericPnlInit, and disables the impugnation date chooser when that chooser is
	 * built.
	 */
	private boolean isAlteracao = false;

	/**
	 * Zero means no process is linked; any other value is matched against the fetched list and
	 * copied into the bean.
	 */
	public long identificadorProcessoLicitatorio;

	/**
	 * Public Construtor
	 * 
	 * @param frmGeneric
	 * @param impugnacaoPregao
	 * @param isAlteracao
	 */
	public PnlCadImpugnacaoPregao(FrmGeneric frmGeneric, ImpugnacaoPregao impugnacaoPregao, boolean isAlteracao) {
		super(frmGeneric);
		this.impugnacaoPregao = impugnacaoPregao;
		// A null argument becomes an empty bean with id 0, so later getId calls work and the panel
		// behaves as new.
		if (this.impugnacaoPregao == null) {
			this.impugnacaoPregao = new ImpugnacaoPregao();
		}
		this.isAlteracao = isAlteracao;

		initialize();
	}

	private void initialize() {
		this.add(getJPanel(),null);
	}

	/** 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
	 */
	public void postInitialize() {
		// Only records that already have an id load their dates; new records keep the empty
		// fields.
		if (this.impugnacaoPregao.getId() != 0)
			carregaDados();
	}

	public void carregaDados() {
		if (this.impugnacaoPregao.getId() != 0) {
			pnlDataImpugnacao.setDate(this.impugnacaoPregao.getDataImpugnacao());
			pnlDataJulgamentoImpugnacao.setDate(this.impugnacaoPregao.getDataJulgamentoImpugnacao());
			((JButton) getPnlDataJulgamentoImpugnacao().getComponent(1)).requestFocus();
			// Adds the record's own competence to the window title; clearFields removes it again.
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),this.impugnacaoPregao.getCompetencia()));
		} else {
			this.clearFields();
		}
	}

	/** 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		// The fourth flag is false and the fourth command key is empty; isAlteracao goes last.
		return new GenericPnlInit(true, true, true, false, true, true,"INCLUIR_IMPUGNACAO_PREGAO", "ALTERAR_IMPUGNACAO_PREGAO",
			"EXCLUIR_IMPUGNACAO_PREGAO", "", "CANCELAR_IMPUGNACAO_PREGAO", "NOVA_IMPUGNACAO_PREGAO", isAlteracao);
	}

	public void enableComponents(boolean enable) {}

	public void editableComponents(boolean editable) {}

	public void clearFields() {
		// Replacing the bean resets its id to 0, so the next getImpugnacaoPregao builds a bean
		// without an id.
		this.impugnacaoPregao = new ImpugnacaoPregao();
		((JTextField) pnlDataImpugnacao.getComponent(0)).setText("");
		((JTextField) pnlDataJulgamentoImpugnacao.getComponent(0)).setText("");		
		pnlDataImpugnacao.setEnabled(true);
		pnlDataJulgamentoImpugnacao.setEnabled(true);
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	/** 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Nao utilizado
	}

	public void deselectObjectFromTable(String command) {}

	/**
	 * This method initializes jPanel. Building Grid Bag Constraints.
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJPanel() {
		if (jPanel == null) {
			// Created once and reused; the grid panel is its only view.
			jPanel = new JScrollPane(getPnlImpugnacao(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return jPanel;
	}

	/**
	 * This method initializes jpnlImpugnacao
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlImpugnacao() {
		if (jpnlImpugnacao == null) {
			jpnlImpugnacao = new JPanel();
			jpnlImpugnacao.setLayout(new GridBagLayout());

			JLabel jlblNumProcessoLicitatorio = null;
			// The inherited isMaiorIgual2011 check picks between two message keys for the process
			// label.
			if (this.isMaiorIgual2011())
				jlblNumProcessoLicitatorio = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));
			else
				jlblNumProcessoLicitatorio = new JLabel(MessagesApplication.getString("PnlCadImpugnacaoPregao.1"));
			
			JLabel jlblDataImpugnacao = new JLabel(MessagesApplication.getString("PnlCadImpugnacaoPregao.2"));
			JLabel jlblDataJulgamentoImpugnacao = new JLabel(MessagesApplication.getString("PnlCadImpugnacaoPregao.3"));

			// One constraints object is reused for every cell: anchor WEST, set once, applies to
			// all cells, while insets are set again for each cell.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			jpnlImpugnacao.add(jlblNumProcessoLicitatorio, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			jpnlImpugnacao.add(getJtxtProcessoLicitatorio(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			jpnlImpugnacao.add(jlblDataImpugnacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			// Date chooser cells get only a right inset, unlike the 5-pixel insets of the labels.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			jpnlImpugnacao.add(getPnlDataImpugnacao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			jpnlImpugnacao.add(jlblDataJulgamentoImpugnacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			jpnlImpugnacao.add(getPnlDataJulgamentoImpugnacao(), gridBagConstraints);

		}
		return jpnlImpugnacao;
	}

	/**
	 * This method initializes jtxtProcessoLicitatorio
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJtxtProcessoLicitatorio() {
		if (jtxtProcessoLicitatorio == null) {
			jtxtProcessoLicitatorio = new JTextField();
			// The user can't edit this field; only getProcessoLicitatorio writes to it.
			jtxtProcessoLicitatorio.setEnabled(false);
			jtxtProcessoLicitatorio.setPreferredSize(new Dimension(310, 20));
			jtxtProcessoLicitatorio.setText("");
		}
		return jtxtProcessoLicitatorio;
	}

	/**
	 * This method initializes pnlDataImpugnacao
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataImpugnacao() {
		if (pnlDataImpugnacao == null) {
			pnlDataImpugnacao = new PnlDateChooser();
			((JTextField) pnlDataImpugnacao.getComponent(0)).setFocusable(false);
			// In alteration mode the impugnation date is locked, while the judgement date stays
			// editable.
			if (isAlteracao) pnlDataImpugnacao.setEnabled(false);
		}
		return pnlDataImpugnacao;
	}

	public PnlDateChooser getPnlDataJulgamentoImpugnacao() {
		if (pnlDataJulgamentoImpugnacao == null) {
			pnlDataJulgamentoImpugnacao = new PnlDateChooser();
			((JTextField) pnlDataJulgamentoImpugnacao.getComponent(0)).setFocusable(false);
		}
		return pnlDataJulgamentoImpugnacao;
	}

	/**
	 * This method gets ImpugnacaoPregao bean from form.
	 * 
	 * @return ImpugnacaoPregao
	 */
	public ImpugnacaoPregao getImpugnacaoPregao() throws SfingeValidateException {
		// Builds a fresh bean instead of changing the held one, copying only the id from it.
		ImpugnacaoPregao impugnacaoPregao = new ImpugnacaoPregao();
		ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();

		// Provisional value; getCompetencia below refreshes numcompetencia and the competence is
		// set again.
		impugnacaoPregao.setCompetencia((int) numcompetencia);

		if (this.impugnacaoPregao.getId() != 0)
			impugnacaoPregao.setId(this.impugnacaoPregao.getId());
		
		// idProcessoLicitatorio works as a flag here: identificador 57 gives flag 1 and process id
		// 57, while identificador 0 gives flag 0 and a process without an id.
		if (identificadorProcessoLicitatorio == 0){
			impugnacaoPregao.idProcessoLicitatorio = 0;
		}
		else
		{
			processoLicitatorio.setId(identificadorProcessoLicitatorio);
			impugnacaoPregao.idProcessoLicitatorio = 1;
		}
		

			impugnacaoPregao.setProcessoLicitatorio(processoLicitatorio);

		// An empty text field gives a null date instead of whatever the chooser's getDate would
		// return.
		if (((JTextField) pnlDataImpugnacao.getComponent(0)).getText().equals("")) {
			impugnacaoPregao.setDataImpugnacao(null);
		} else {
			impugnacaoPregao.setDataImpugnacao(getPnlDataImpugnacao().getDate());
		}

		if (((JTextField) pnlDataJulgamentoImpugnacao.getComponent(0)).getText().equals("")) {
			impugnacaoPregao.setDataJulgamentoImpugnacao(null);
		} else {
			impugnacaoPregao.setDataJulgamentoImpugnacao(getPnlDataJulgamentoImpugnacao().getDate());						
		}

		// Called for its side effects too: it refreshes numcompetencia and strDataCompetencia and
		// may disable actions. If the formatted end date is blank, the competence becomes 0.
		if (getCompetencia().trim().equals("")) {
			impugnacaoPregao.setCompetencia(0);
		} else {
			// The long-to-string-to-int round trip gives the same result as a cast, except that
			// values beyond int range throw NumberFormatException.
			impugnacaoPregao.setCompetencia(Integer.parseInt(Long.toString(numcompetencia).trim()));
		}

		// The raw date strings go into the bean along with the parsed dates; validate throws
		// SfingeValidateException when its checks fail, so no bean is returned.
		impugnacaoPregao.strDataAberturaCertame  = strDataAberturaCertame.trim();
		impugnacaoPregao.strDataCompetencia  = strDataCompetencia.trim();
		impugnacaoPregao.strDataImpugnacao  = ((JTextField) pnlDataImpugnacao.getComponent(0)).getText().trim();
		impugnacaoPregao.strDataJulgamentoImpugnacao  = ((JTextField) pnlDataJulgamentoImpugnacao.getComponent(0)).getText().trim();
		
		impugnacaoPregao.validate();
		return impugnacaoPregao;
	}

	/**
	 * Returns a bean that carries only the current record's id, or 0 for a new record.
	 */
	public ImpugnacaoPregao getImpugnacaoPregaoID() throws SfingeValidateException {
		ImpugnacaoPregao impugnacaoPregao = new ImpugnacaoPregao();

		impugnacaoPregao.setId(this.impugnacaoPregao.getId());

		return impugnacaoPregao;
	}

	public void setImpugnacaoPregao(ImpugnacaoPregao impugnacaoPregao) {
		this.impugnacaoPregao = impugnacaoPregao;
	}

	public String getCompetencia() throws SfingeValidateException {
		// Both values come from the superclass's released competence on each call, so repeated
		// calls keep the fields current.
		numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		strDataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		
		if (impugnacaoPregao.getId() != 0) {
			// Example: a record saved under competence 5 while competence 6 is released turns off
			// all five actions and the judgement chooser; the impugnation chooser is left as it
			// is.
			if (numcompetencia != impugnacaoPregao.getCompetencia()) {
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
				super.setNovaEnable(false);
				getPnlDataJulgamentoImpugnacao().setEnabled(false);
			}
		}

		return strDataCompetencia;
	}

	public void getProcessoLicitatorio() {
		// The returned list is copied element by element into a local raw list before searching.
		List processoLicitatorio = new ArrayList();
		try {
			RetornoOKProcessoLicitatorio retorno = (RetornoOKProcessoLicitatorio)super.executeAction("PRI_LIST_PROCESSO_LICITATORIO");
			Iterator it = retorno.getLstProcesso().iterator();
			while(it.hasNext()) {
				processoLicitatorio.add(it.next());
			}
			
			for (int i = 0; i < processoLicitatorio.size(); i++) {
				// Linear search by id; the process number and opening date are taken from the
				// first match.
				if (((ProcessoLicitatorio) processoLicitatorio.get(i)).getId() == identificadorProcessoLicitatorio) {
					jtxtProcessoLicitatorio.setText(((ProcessoLicitatorio) processoLicitatorio.get(i))
							.getNumeroProcessoLicitatorio());
					strDataAberturaCertame = ((ProcessoLicitatorio) processoLicitatorio.get(i))
					.getDataAberturaCertame().toString();
					// Setting i to the list size ends the loop right after the first match.
					i = processoLicitatorio.size();
				}
			}
		}  catch (SfingeScreenException e) {
			// On failure the stack trace is only printed, and the text field and opening date keep
			// their earlier values.
			e.printStackTrace();
		} 
	}

	public void posicionaFocusInicial() {
		((JButton) pnlDataImpugnacao.getComponent(1)).requestFocus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#pocisionaFocusPosErro(long)
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		// Codes 2019 and 2017 focus the impugnation date button, and 2020 and 2018 focus the
		// judgement date button; any other code leaves focus where it is.
		if (codigoErro == 2019)
			((JButton) pnlDataImpugnacao.getComponent(1)).requestFocus();
		else if (codigoErro == 2017)
			((JButton) pnlDataImpugnacao.getComponent(1)).requestFocus();
		else if (codigoErro == 2020)
			((JButton) pnlDataJulgamentoImpugnacao.getComponent(1)).requestFocus();
		else if (codigoErro == 2018)
			((JButton) pnlDataJulgamentoImpugnacao.getComponent(1)).requestFocus();
	}

	/** 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#removeAll()
	 */
	public void removeAll(){
		// Listeners and children are removed, but the fields are not reset to null, so the getters
		// below return the same emptied components.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getJtxtProcessoLicitatorio());
		SwingUtils.removeAllListeners(this.getPnlDataImpugnacao());
		SwingUtils.removeAllListeners(this.getPnlDataJulgamentoImpugnacao());
		this.getJtxtProcessoLicitatorio().removeAll();
		this.getPnlDataImpugnacao().removeAll();
		this.getPnlDataJulgamentoImpugnacao().removeAll();
		this.getJPanel().removeAll();
		this.getPnlImpugnacao().removeAll();
	}
}

/*
 * Lets the user create or edit a payment write-off (baixa) for a restos a pagar record, and lists
 * that baixa's reversals (estornos). setReferenceObject receives the RestosAPagar and fills the
 * read-only header fields. setMainObject loads an existing baixa and also keeps it as the "old"
 * object, which loadOldToForm restores. validateField checks the form; loadFormToObject then
 * copies the fields into a BaixaPagamentoRestosAPagar, and completeSaveProcess reloads the saved
 * result. The estorno table model is built lazily by running the
 * LIST_ESTORNO_PAGAMENTO_RESTOS_PAGAR action for the current baixa.
 * populaTblEstornoPagamentoRestosPagar throws that model away and rebuilds it each time the form
 * is loaded.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos.model.EstornoPagamentoRestosPagarTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlCadBaixaRestos extends PnlCadBaixaRestosView {

	/**
	 * Baixa being edited; null while a new one is being created, in which case loadFormToObject
	 * builds a fresh object.
	 */
	private BaixaPagamentoRestosAPagar baixapagamentorestosapagar = null;

	/**
	 * Baixa restored by loadOldToForm. setMainObject and completeSaveProcess assign the same
	 * reference to this field and to baixapagamentorestosapagar, so both point at one object.
	 */
	private BaixaPagamentoRestosAPagar oldBaixapagamentorestosapagar = null;

	/**
	 * Restos a pagar the baixa belongs to; validateField rejects the form with code 20990 while it
	 * is null, and loadFormToObject dereferences it.
	 */
	private RestosAPagar restosapagar = null;

	/**
	 * Becomes true once setMainObject receives a non-null baixa; getPnlInnerInit passes it on to
	 * GenericPnlInit.
	 */
	private boolean alteracao = false;

	/**
	 * Chosen tipo de recurso antecipado, set from the list dialog or from a loaded baixa;
	 * validateField requires it only when the restos a pagar has the prestação de contas
	 * indicator.
	 */
	private TipoRecursoAntecipado tipoRecursoAntecipado = null;

	public boolean isAlteracao() {
		return alteracao;
	}

	public Object getReferenceObject() {
		return this.restosapagar;
	}

	/**
	 * A non-RestosAPagar argument fails the cast with a ClassCastException; null leaves every
	 * header field and button as it was.
	 */
	public void setReferenceObject(Object object) {
		this.restosapagar = (RestosAPagar) object;

		if (this.restosapagar != null) {

			getTxtOrgaoUnidade().setText(
					String.valueOf(this.restosapagar.getCodigoUnidadeOrcamentaria()));

			getTxtAnoEmpenho().setText(
					String.valueOf(this.restosapagar.getAnoempenho()));

			/*
			 * Seta o número do empenho. Verifica se tem empenho. Caso tenha
			 * utiliza o número do empenho. Caso não utiliza o valor do atributo
			 * númeroempenho do Restos a pagar por que não traz o objeto do
			 * empenho.
			 */

			if (this.restosapagar.getEmpenho() != null) {
				// The number on the empenho object takes precedence; the record's own
				// numeroempenho attribute is only the fallback.
				getTxtNumeroEmpenho().setText(
						String.valueOf(this.restosapagar.getEmpenho().getNumeroEmpenho()));
			} else {
				getTxtNumeroEmpenho().setText(String.valueOf(this.restosapagar.getNumeroEmpenho()));
			}

			/*
			 * Caso não tenha subempenho no restos a pagar será null. Logo
			 * valido apenas o atributo númerosubempenho.
			 */
			if (this.restosapagar.getSubempenho() != null) {
				// Subempenho number: the object's number first, then the plain attribute if
				// nonzero, otherwise blank, so a stored 0 is shown as an empty field rather than
				// "0".
				getTxtNumeroSubempenho().setText(
						String
								.valueOf(this.restosapagar.getSubempenho()
										.getNumeroSubempenho()));
			} else if (this.restosapagar.getNumeroSubempenho() != 0) {
				getTxtNumeroSubempenho().setText(
						String.valueOf(this.restosapagar.getNumeroSubempenho()));
			} else {
				getTxtNumeroSubempenho().setText("");
			}

			// The recurso antecipado picker and the data limite field are enabled only with the
			// prestação de contas indicator, the same condition under which validateField requires
			// both.
			if (!this.restosapagar.isIndicativoprestacaocontas()) {
				getBtnListTpRecAntecip().setEnabled(false);
				getPnlDataLimitePCont().setEnabled(false);
			} else {
				getBtnListTpRecAntecip().setEnabled(true);
				getPnlDataLimitePCont().setEnabled(true);
			}
		}

	}

	/**
	 * Null is ignored, leaving the form and alteracao unchanged; a non-null baixa switches the
	 * panel into alteration mode.
	 */
	public void setMainObject(Object object) {
		if (object != null) {
			// alterando uma baixa existente
			this.baixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) object;

			this.oldBaixapagamentorestosapagar = baixapagamentorestosapagar;

			this.alteracao = true;

			this.loadObjectToForm();
		}

	}

	public Object getMainObject() {
		return this.baixapagamentorestosapagar;
	}

	/**
	 * Runs after a save: the returned object becomes both the current and the old baixa, so a
	 * later loadOldToForm brings back the saved state. A message is shown only for a positive
	 * code.
	 */
	public void completeSaveProcess(Object object, long messageCode) {
		this.baixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) object;
		this.oldBaixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) object;
		this.loadObjectToForm();

		if (messageCode > 0) {
			((FrmCadBaixaRestos) this.getFrmGeneric()).exibirMensagem(messageCode);
		}
	}

	public void sendCursorToInvalidField(long messageCode) {
		try {

			// Maps the message codes thrown by validateField to the field to focus. 21000 (missing
			// date) and 21032 (date outside the competência) both go to component 1 of the date
			// panel. Any code without a case is only printed, and focus does not move.
			switch (new Long(messageCode).intValue()) {

				case 21000:
				case 21032:
					this.getPnlDataBaixaPagam().getComponent(1).requestFocus();
					break;

				case 21010:
					this.getTxtVlrBaixaPagam().requestFocus();
					break;

				case 21020:
					this.getPnlDataLimitePCont().getComponent(1).requestFocus();
					break;

				case 21030:
					// Focus goes to component 0 inside the recurso antecipado picker.
					this.getBtnListTpRecAntecip().getComponent(0).requestFocus();
					break;
				
				// Nota Liquidação da Baixa
				case 51463:
					this.getTxtNotaLiquidacao().requestFocus();
					break;
					
				default:
					throw new SfingeScreenException("Invalid object code to set focus: "
							+ String.valueOf(messageCode) + ". Imposible to set focus.");
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks run in a fixed order: restos present, date present and valid, nota, competência,
	 * recurso antecipado, data limite, then value. The first failure throws its message code,
	 * which sendCursorToInvalidField maps to a field. Returns true only when every check passes.
	 */
	public boolean validateField() throws SfingeValidateException {
		if (this.restosapagar == null) {
			throw new SfingeValidateException(20990L);
		}

		if (this.getPnlDataBaixaPagam().getDate() == null) {
			throw new SfingeValidateException(21000L);
		}
		// The label passed here is the text used in DateUtils' message if the date is rejected.
		DateUtils.verificarData(this.getPnlDataBaixaPagam().getDate(),
				"Data da Baixa por pagamento restos a pagar");
		
		// Nota Liquidação da Baixa obrigatória quando exibida
		if (mostrarNotaLiquidacao()) {
			// A whitespace-only nota counts as empty, because the text is trimmed before the
			// comparison.
			if (this.getTxtNotaLiquidacao().getText().trim().equals(""))
				throw new SfingeValidateException(51463L);
		}
		
		// Permite somente datas da competência corrente
		if (!Util.verificaPeriodoCompetencia(
				super.getCompetenciaLiberada().getNumeroCompetencia(),
				this.getPnlDataBaixaPagam().getDate())) {
			throw new SfingeValidateException(21032L);
		}

		// se indicativo prestação de contas marcado, tipo de recurso antecipado
		// é obrigatório
		if (this.restosapagar.isIndicativoprestacaocontas()) {
			if (this.tipoRecursoAntecipado == null) {
				throw new SfingeValidateException(21030L);
			}
		}

		// se indicativo prestação de contas marcado, data limite prestação de
		// contas é obrigatória
		if (this.restosapagar.isIndicativoprestacaocontas()) {
			if (this.getPnlDataLimitePCont().getDate() == null) {
				throw new SfingeValidateException(21020L);
			}
			DateUtils.verificarData(this.getPnlDataLimitePCont().getDate(),
					"Data Limite prestação de contas");
		}

		// The value is validated from the raw text with Util.validateStrDouble, while
		// loadFormToObject later reads it through getNumber.
		if (!Util.validateStrDouble(getTxtVlrBaixaPagam().getText())) {
			throw new SfingeValidateException(21010L);
		}

		return true;

	}

	/**
	 * Brings back the last loaded or saved baixa; with none, the form is only cleared.
	 */
	public void loadOldToForm() {
		this.clearFields();

		if (oldBaixapagamentorestosapagar != null) {
			this.tipoRecursoAntecipado = null;
			baixapagamentorestosapagar = oldBaixapagamentorestosapagar;
			loadObjectToForm();
		}
	}

	/**
	 * Also re-enables the date field, which loadObjectToForm locks for an existing baixa. On each
	 * reload the title goes through Util.retiraTituloCompetencia here and through
	 * Util.formataTituloCompetencia in loadObjectToForm.
	 */
	public void clearFields() {
		this.tipoRecursoAntecipado = null;
		getTxtTpRecAntecip().setText("");
		getTxtVlrBaixaPagam().setText("");
		Date dt = null;
		getPnlDataBaixaPagam().setDate(dt);
		getPnlDataBaixaPagam().setEnabled(true);
		getPnlDataLimitePCont().setDate(dt);
		
		// Nota Liquidação da Baixa
		if (mostrarNotaLiquidacao()){
			getTxtNotaLiquidacao().setText("");
			getTxtNotaLiquidacao().setEnabled(true);
		}
		
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	/**
	 * Callback from the list dialog; only LIST_TIPO_RECURSO_ANTECIPADO is handled. The text shows
	 * code, " - " and description, e.g. code 3 with description "X" gives "3 - X".
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

		if (command.equals("LIST_TIPO_RECURSO_ANTECIPADO")) {
			this.tipoRecursoAntecipado = (TipoRecursoAntecipado) listTableObject;
			getTxtTpRecAntecip().setText(
					new StringBuffer(String.valueOf(this.tipoRecursoAntecipado.getCodigo()))
							.append(" - ").append(
									this.tipoRecursoAntecipado
											.getDescricaoTipoRecursoAntecipado()).toString());
		}

	}

	/**
	 * Clearing the selection in the dialog empties both the field and the selected value.
	 */
	public void deselectObjectFromTable(String command) {

		if (command.equals("LIST_TIPO_RECURSO_ANTECIPADO")) {
			this.tipoRecursoAntecipado = null;
			getTxtTpRecAntecip().setText("");

		}
	}

	/**
	 * Clears first, so any field the baixa does not fill stays empty instead of keeping the
	 * previous values.
	 */
	public void loadObjectToForm() {

		this.clearFields();

		if (baixapagamentorestosapagar != null) {

			this.tipoRecursoAntecipado = baixapagamentorestosapagar
					.getTiporecursoantecipado();

			if (this.tipoRecursoAntecipado != null) {
				getTxtTpRecAntecip().setText(
						new StringBuffer(
								String.valueOf(this.tipoRecursoAntecipado.getCodigo())).append(
								" - ").append(
								this.tipoRecursoAntecipado.getDescricaoTipoRecursoAntecipado())
								.toString());
			}

			getPnlDataBaixaPagam().setDate(baixapagamentorestosapagar.getDatabaixa());
			// For an existing baixa the date is locked; the value and the data limite stay
			// editable.
			getPnlDataBaixaPagam().setEnabled(false);
			getPnlDataLimitePCont().setDate(
					baixapagamentorestosapagar.getDatalimiteprestacaocontas());
			getTxtVlrBaixaPagam().setText(
					Util.formataCurrency(baixapagamentorestosapagar.getValorbaixa()));

			//titulo da tela
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(
					super.getFrmGeneric().getTitle(), 
					baixapagamentorestosapagar.getCompetencia()));
			
			// The estorno table is reloaded for this baixa, and the button that opens the estorno
			// screen is enabled.
			populaTblEstornoPagamentoRestosPagar();
			getJbtnAbrirEstornoPagamentoRestosPagar().setEnabled(true);
			
			// Nota Liquidação da Baixa
			if (mostrarNotaLiquidacao()){
				// A nota that has been loaded is read-only; clearFields unlocks it again for a new
				// baixa.
				getTxtNotaLiquidacao().setText(baixapagamentorestosapagar.getNotaLiquidacao());
				getTxtNotaLiquidacao().setEnabled(false);
			}			
			
		} else {
			// With no baixa loaded, the estorno table is rebuilt and the open button is disabled.
			populaTblEstornoPagamentoRestosPagar();
			getJbtnAbrirEstornoPagamentoRestosPagar().setEnabled(false);
		}
	}

	/**
	 * Reuses the loaded baixa instance, so an alteration mutates that same object in place;
	 * otherwise a new one is created. If the value cannot be parsed, an empty String is returned
	 * instead of a baixa.
	 */
	public Object loadFormToObject() {

		BaixaPagamentoRestosAPagar tmp = new BaixaPagamentoRestosAPagar();

		if (baixapagamentorestosapagar != null) {
			tmp = baixapagamentorestosapagar;
		}

		tmp.setRestosapagar(this.restosapagar);

		tmp.setTiporecursoantecipado(this.tipoRecursoAntecipado);

		// Precondition: validateField has passed, because a null date here throws. The copy gives
		// the baixa its own Date instance.
		tmp.setDatabaixa(new Date(this.getPnlDataBaixaPagam().getDate().getTime()));

		if (mostrarNotaLiquidacao())
			tmp.setNotaLiquidacao(getTxtNotaLiquidacao().getText().trim());
		
		// The data limite is written only with the prestação de contas indicator; otherwise a
		// reused object keeps its earlier data limite.
		if (this.restosapagar.isIndicativoprestacaocontas()) {
			if (this.getPnlDataLimitePCont().getDate() != null) {
				tmp.setDatalimiteprestacaocontas(new Date(this.getPnlDataLimitePCont()
						.getDate().getTime()));
			} else {
				tmp.setDatalimiteprestacaocontas(null);
			}
		}

		try {
			// Any parsing error, including a null number, ends in the catch below.
			tmp.setValorbaixa(Double.parseDouble(getTxtVlrBaixaPagam().getNumber().toString()
					.trim()));
		} catch (Exception e) {
			return "";
		}

		// The competência is always taken from the currently released one, not from the loaded
		// baixa.
		tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

		return tmp;

	}

	private void addEvents() {
	}

	/**
	 * Desabilita a edição quando a baixa pertence a uma competência diferente
	 * da liberada.
	 */
	public void verificaCompetencia() {
		// Disables the five action buttons and the editable fields when the baixa's competência
		// differs from the released one. Nothing is re-enabled here when they match.
		if (baixapagamentorestosapagar != null) {
			if (baixapagamentorestosapagar.getCompetencia() != super.getCompetenciaLiberada()
					.getNumeroCompetencia()) {
				// desabilita todos os botões
				super.setNovaEnable(false);
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);

				getBtnListTpRecAntecip().setEnabled(false);
				getPnlDataLimitePCont().setEnabled(false);
				getTxtVlrBaixaPagam().setEnabled(false);
			}
		}

	}

	/**
	 * Action command names for the include, alter, delete, cancel and new buttons, together with
	 * the alteration flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("BAIXA_RESTOS_INCLUIR",
				"BAIXA_RESTOS_ALTERAR",
				"BAIXA_RESTOS_EXCLUIR",
				"BAIXA_RESTOS_CANCELAR",
				"BAIXA_RESTOS_NOVO", alteracao);
	}

	/**
	 * addEvents runs after the superclass constructor has built the frame link.
	 */
	public PnlCadBaixaRestos(FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.addEvents();
	}
	/**
	 * Parameters handed to the estorno screen; the "objectReference" key is present only when a
	 * baixa is loaded, otherwise the map is empty.
	 */
	private Hashtable generateHash(){
		Hashtable param = new Hashtable();
		if (this.baixapagamentorestosapagar != null) {
			param.put("objectReference", this.baixapagamentorestosapagar);
		}
		return param;
	}
	
	/**
	 * This method initializes jbtnAbrirEstornoPagamentoRestosPagar.	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getJbtnAbrirEstornoPagamentoRestosPagar() {
		// Created lazily. On click, a selected row combined with a non-blank text field passes
		// that row's estorno to the estorno screen; otherwise null is passed. In both cases the
		// screen also receives generateHash's map.
		if (jbtnAbrirEstornoPagamentoRestosPagar == null) {
			jbtnAbrirEstornoPagamentoRestosPagar = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19")); //$NON-NLS-1$
			jbtnAbrirEstornoPagamentoRestosPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				
						Hashtable parameters = new Hashtable();
						EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = null;
						if ((!jtblEstornoPagamentoRestosPagar.getSelectionModel().isSelectionEmpty() && 
								!jtxtIdEstornoPagamentoRestosPagar.getText().trim().equals("")))
			    		{   estornoPagamentoRestosPagar = estornoPagamentoRestosPagarTableModel.getEstornoPagamentoRestosPagar(jtblEstornoPagamentoRestosPagar.getSelectedRow());
					    	parameters.put("estornoPagamentoRestosPagar", estornoPagamentoRestosPagarTableModel.getEstornoPagamentoRestosPagar(jtblEstornoPagamentoRestosPagar.getSelectedRow()));
			    		}
						else if (baixapagamentorestosapagar != null) {
							parameters.put("baixaPagamentoRestosAPagar", baixapagamentorestosapagar);
						}
						
						((FrmCadBaixaRestos) getFrmGeneric()).mudaTela(new FrmCadEstornoPagamentoRestosPagar(estornoPagamentoRestosPagar,generateHash()));
					}
						
			});
		}
		return jbtnAbrirEstornoPagamentoRestosPagar;
	}

	/**
	 * Cached: the list action runs only while the field is null, using an empty
	 * BaixaPagamentoRestosAPagar when no baixa is loaded. A SfingeScreenException yields a model
	 * with no rows.
	 */
	private EstornoPagamentoRestosPagarTableModel getEstornoPagamentoRestosPagarTableModel(){
		List list = new ArrayList();
		if (estornoPagamentoRestosPagarTableModel == null) {
	    	try {
	    		this.addParameter("baixaPagamentoRestosAPagar", baixapagamentorestosapagar == null ? new BaixaPagamentoRestosAPagar(): baixapagamentorestosapagar );
	        	ListTableRetornoOK retorno =  (ListTableRetornoOK)executeAction("LIST_ESTORNO_PAGAMENTO_RESTOS_PAGAR");
	        	
				for (Iterator iter = retorno.getListResults().iterator(); iter.hasNext();) {
					list.add(iter.next());	
				}	
	        	
	        	estornoPagamentoRestosPagarTableModel = new EstornoPagamentoRestosPagarTableModel(list,getCompetenciaLiberada().getNumeroCompetencia());
			} catch (SfingeScreenException e) {
				estornoPagamentoRestosPagarTableModel = new EstornoPagamentoRestosPagarTableModel(getCompetenciaLiberada().getNumeroCompetencia());
			}
		
		}
		return estornoPagamentoRestosPagarTableModel;
	}
	
	public JTableCompetencia getJtblEstornoPagamentoRestosPagar() {
		if (jtblEstornoPagamentoRestosPagar == null) {
			// Column 0 is left-aligned with width 200, column 1 is right-aligned, and only one row
			// can be selected at a time.
			jtblEstornoPagamentoRestosPagar = new JTableCompetencia(getEstornoPagamentoRestosPagarTableModel());
			DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
			rendere.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
	  		jtblEstornoPagamentoRestosPagar.getColumnModel().getColumn(0).setCellRenderer(rendere);
	  		jtblEstornoPagamentoRestosPagar.getColumnModel().getColumn(0).setPreferredWidth(200);
	  		
	  		rendere = new DefaultTableCellRenderer();
			rendere.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblEstornoPagamentoRestosPagar.getColumnModel().getColumn(1).setCellRenderer(rendere);
			jtblEstornoPagamentoRestosPagar.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);					
			jtblEstornoPagamentoRestosPagar.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate adjusting events are skipped. The chosen estorno's date is written
				// to the text field as dd/MM/yyyy, and any exception leaves the field unchanged.
				if (!e.getValueIsAdjusting()) {
					if (jtblEstornoPagamentoRestosPagar.getSelectedRow() >= 0) {
						try{
							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					    	jtxtIdEstornoPagamentoRestosPagar.setText(sdf.format(estornoPagamentoRestosPagarTableModel.getEstornoPagamentoRestosPagar(jtblEstornoPagamentoRestosPagar.getSelectedRow()).getDataEstorno()));
						}catch(Exception esfingeEx){
							
						}
					}
	    			
				}
			}
			
	    });				
		}
		return jtblEstornoPagamentoRestosPagar;
	}
	
	/**
	 * Nulling the cached model forces getEstornoPagamentoRestosPagarTableModel to run the list
	 * action again. Requires the table, text field and button to exist already, because they are
	 * used directly rather than through their getters.
	 */
	public void populaTblEstornoPagamentoRestosPagar(){	
		estornoPagamentoRestosPagarTableModel = null;
		this.jtblEstornoPagamentoRestosPagar.clearSelection();
	

		TableSorter sorter = new TableSorter(getEstornoPagamentoRestosPagarTableModel());
	    this.jtxtIdEstornoPagamentoRestosPagar.setText("");
	    this.jtxtIdEstornoPagamentoRestosPagar.setEnabled(true);

	    this.jtblEstornoPagamentoRestosPagar.setEnabled(true);
	    // The open button can be used only while a baixa is loaded.
	    this.jbtnAbrirEstornoPagamentoRestosPagar.setEnabled(baixapagamentorestosapagar != null);

	    this.jtblEstornoPagamentoRestosPagar.setModel(sorter);
	    
	    // Renderer and width are applied again after setModel, because a JTable that creates its
	    // columns from the model replaces its column model when the model changes.
	    DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
		rendere.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
  		jtblEstornoPagamentoRestosPagar.getColumnModel().getColumn(0).setCellRenderer(rendere);
  		jtblEstornoPagamentoRestosPagar.getColumnModel().getColumn(0).setPreferredWidth(200);
	    this.jtblEstornoPagamentoRestosPagar.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    jtblEstornoPagamentoRestosPagar.repaint();
	    
	}
	
	public JTextField getjtxtIdEstornoPagamentoRestosPagar() {
		if (jtxtIdEstornoPagamentoRestosPagar == null) {
			// Created lazily. Releasing a key while the field is empty reloads the table, which
			// also clears the row selection.
			jtxtIdEstornoPagamentoRestosPagar = new JTextField();			
			jtxtIdEstornoPagamentoRestosPagar.setPreferredSize(new Dimension(200,20));

			jtxtIdEstornoPagamentoRestosPagar.setEditable(true);

			jtxtIdEstornoPagamentoRestosPagar.addKeyListener (new KeyListener() { 
		        
				public void keyTyped(KeyEvent k){
				}
		        
				public void keyPressed (KeyEvent k) {
				}
		        
				// recarrega a tabela quando o campo é esvaziado
				public void keyReleased (KeyEvent k){

					if (jtxtIdEstornoPagamentoRestosPagar.getText().equals("") || 
						jtxtIdEstornoPagamentoRestosPagar.getText() == null){
						populaTblEstornoPagamentoRestosPagar();
					}
				}
			});
		}
		return jtxtIdEstornoPagamentoRestosPagar;
	}
	
	/**
	 * @return javax.swing.JPanel com o campo de estorno, o botão de abertura
	 *         e a tabela de estornos de pagamento de restos a pagar.
	 */
	public JPanel getPnlEstornoPagamentoRestosPagar() {
		// Layout: text field at row 0, column 0 with most of the width; button at row 0, column 1;
		// the scrolling table on row 1, spanning both columns.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEstornoPagamentoRestosPagar == null) {
			pnlEstornoPagamentoRestosPagar = new JPanel();
			pnlEstornoPagamentoRestosPagar.setLayout(new GridBagLayout());
			pnlEstornoPagamentoRestosPagar.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadEstornoPagamentoRestosPagar.model.3")); //$NON-NLS-1$

			buildConstraints(gbConstraints, 0, 0, 1, 1, 97, 20); 
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;
			
			pnlEstornoPagamentoRestosPagar.add(getjtxtIdEstornoPagamentoRestosPagar(), gbConstraints);
			
			buildConstraints(gbConstraints, 1, 0, 1, 1, 3, 0); 
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlEstornoPagamentoRestosPagar.add(getJbtnAbrirEstornoPagamentoRestosPagar(), gbConstraints);
			
			buildConstraints(gbConstraints, 0, 1, 2, 1, 400, 80); 
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlEstornoPagamentoRestosPagar.add(getscrlPneTblEstornoPagamentoRestosPagar(), gbConstraints);
		}
		return pnlEstornoPagamentoRestosPagar;
	}
	
	/**
	 * Sets only position, span and weights; fill, insets and anchor remain from the previous use
	 * of the same GridBagConstraints, so callers set them again each time.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
    
	/**
	 * Scrolls vertically only, with a preferred size of 540 by 80, and wraps the lazily created
	 * estorno table.
	 */
	private JScrollPane getscrlPneTblEstornoPagamentoRestosPagar() {
		if (scrlPneTblEstornoPagamentoRestosPagar == null) {
			scrlPneTblEstornoPagamentoRestosPagar = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					                                   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrlPneTblEstornoPagamentoRestosPagar.setViewportView(getJtblEstornoPagamentoRestosPagar());
			scrlPneTblEstornoPagamentoRestosPagar.setPreferredSize(new Dimension(540, 80)); 
		}
		return scrlPneTblEstornoPagamentoRestosPagar;
	}

	/**
	 * Makes sure the estorno panel and all of its children are created and stored in the field.
	 */
	protected void initializeEstornoPagamentoRestosPagar() {
		this.pnlEstornoPagamentoRestosPagar = this.getPnlEstornoPagamentoRestosPagar();
	}

}

/*
 * Base for edit frames that pair a FrmGeneric with an AbstractPanelSave inner panel and a parent
 * grid frame. actionPerformed matches the event's command against the subclass's command strings,
 * validates the panel where needed and dispatches to insert, alter, delete, cancel or newRecord;
 * insert and alter both go through save. save and delete put an object under "saveObject", run the
 * frame action, refresh the parent grid table given by getTableNumber and pass the result back to
 * the panel. Every constructor calls initialize, which reads pnlInner as set up by the superclass
 * constructor.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import br.gov.sc.tce.esfinge.common.application.classUtil.AbstractSavedRetornoOk;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida.FrmCadDivida;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public abstract class AbstractFormSave extends FrmGeneric implements FormObjectSave {
	/**
	 * Holds the last object read from the panel or returned by the save action, and is replaced on
	 * each save and delete.
	 */
	private Object saveObject = null;
	private AbstractPanelSave innerPanel = null; 
	/**
	 * Set to the grid frame found by name in initialize, or left null when that lookup fails.
	 */
	private AbstractFormGrid frmParent = null;
    
	public abstract String getParentFormName() ;

	public abstract String getNewCommand();
	public abstract String getInsertCommand();
	public abstract String getUpdateCommand();
	public abstract String getDeleteCommand();
	public abstract String getCancelCommand();
	
	public abstract int getTableNumber();

	public void newRecord(ActionEvent ev) {
		// Passes a null object and message code 0 to the panel before the frame's own new-record
		// button handling.
		innerPanel.completeSaveProcess(null, 0L);
		super.buttNovaClicked();
	}

	public void cancel(ActionEvent ev) {
		innerPanel.loadOldToForm();
		super.buttCancelarClicked();
	}

	public void save(ActionEvent ev) throws SfingeScreenException {
		// Nothing is saved when the panel returns null from loadFormToObject, so no action runs
		// and the grid is not refreshed.
		saveObject = innerPanel.loadFormToObject();
		if (saveObject!=null)  {
			super.addParameter("saveObject", saveObject);
			// executeAction must return an AbstractSavedRetornoOk, or the cast throws
			// ClassCastException.
			AbstractSavedRetornoOk r = (AbstractSavedRetornoOk)super.executeAction(ev);  // grava
			saveObject = r.getObject();  // parmtro de saida
			// If the parent form was not found during initialization, frmParent is null here and
			// the grid is not refreshed.
			if (frmParent != null) frmParent.reloadTableData(getTableNumber(),saveObject);  // atualiza o grid atrs
			innerPanel.completeSaveProcess(r.getObject(),r.getMessageCode()); //  força o objeto referncia  para o painel
		}	
	}

	public void delete(ActionEvent ev) throws SfingeScreenException {
		// Deletes the panel's current main object without reading the form fields, then gives the
		// panel null as the saved object.
		saveObject =  innerPanel.getMainObject();
		if (saveObject!=null)  {
			super.addParameter("saveObject", saveObject);
			AbstractSavedRetornoOk r = (AbstractSavedRetornoOk)super.executeAction(ev);  // grava
			if (frmParent != null) frmParent.reloadTableData(getTableNumber(),saveObject);  // atualiza o grid atrs
			innerPanel.completeSaveProcess(null,r.getMessageCode()); 
			super.buttRemoverClicked();
		}

	}

	public void alter(ActionEvent ev) throws SfingeScreenException {
		save(ev);
		super.buttAlterarClicked();
 	}

	public void insert(ActionEvent ev) throws SfingeScreenException {
		save(ev);
		super.buttIncluirClicked();
   	}

	/**
	 * Insert and update run only when validateField returns true, while delete, cancel and new
	 * skip validation. A SfingeValidateException shows its error and moves the cursor to the
	 * invalid field; a SfingeScreenException is dropped with no message.
	 */
	public void actionPerformed(ActionEvent ev) {
	    String actionCmd = ev.getActionCommand(); 
	    try {
		    if (actionCmd.equals(getInsertCommand())) {
		    	if (innerPanel.validateField()) insert(ev);
		      }
		    else if(actionCmd.equals(getUpdateCommand())) {
		    	if (innerPanel.validateField()) alter(ev);
		     }
		    else if(actionCmd.equals(getDeleteCommand())) delete(ev);
		    else if(actionCmd.equals(getCancelCommand())) cancel(ev);
		    else if(actionCmd.equals(getNewCommand())) 	newRecord(ev);
		    else if(actionCmd.equals("INC_TEXTO_JURIDICO") ) {
		    	
				// Opens FrmCadTextoJuridico with the open FrmCadDivida frame under iTextoJuridico.
				// If that frame is not on the desktop, the key stays unset and the screen still
				// opens.
				Hashtable param = new Hashtable();

			    param.put("strTela", "FrmCadDivida");
			    
			    try {
					param.put("iTextoJuridico", (FrmCadDivida)super.getFrameFromDesktop("FrmCadDivida"));
				} catch (FrameNotFoundException e1) {
					e1.printStackTrace();
				}
				
				super.changeFrame(new FrmCadTextoJuridico(param),
			              true);			    	
		    }
	    }catch (SfingeValidateException e) {
			super.showErrorDialog(e.getErrorCode(),e.getMessageParameters());
			innerPanel.sendCursorToInvalidField(e.getErrorCode());
		}
	    catch (SfingeScreenException e) {}
		
	}


	private void initialize(Object saveObject, Hashtable parameters) {
		this.saveObject = saveObject;
		// pnlInner must already hold an AbstractPanelSave when a constructor calls this method, or
		// the cast fails.
		innerPanel = (AbstractPanelSave)pnlInner; 
		innerPanel.setMainObject(this.saveObject);
		if (parameters !=null) {
		    try   {
		    	// Any RuntimeException while setting objectReference leaves the panel with a null
		    	// reference.
		    	innerPanel.setReferenceObject(parameters.get("objectReference"));
		    }
		    catch (RuntimeException e) {
		    	innerPanel.setReferenceObject(null);
		    }
		} 
		// Starting with an existing object puts the frame's buttons in the state that
		// buttIncluirClicked sets.
		if (this.saveObject != null) super.buttIncluirClicked();
		try {
			frmParent = (AbstractFormGrid)super.getFrameFromDesktop(getParentFormName());
		} catch (FrameNotFoundException e) {
			e.printStackTrace();
		} 
	}
	
	public AbstractFormSave(Object saveObject) {
		initialize(saveObject,null);
	}

	public AbstractFormSave(String title, Object saveObject) {
		super(title);
		initialize(saveObject,null);
	}

	public AbstractFormSave(String title, String name, Object saveObject, Hashtable parameters) {
		super(title, name);
		initialize(saveObject,parameters);
	}

	public AbstractFormSave(String title, String name, Object saveObject) {
		super(title, name);
		initialize(saveObject,null);
	}



	public AbstractFormSave(Hashtable paramters, Object saveObject) {
		super(paramters);
		initialize(saveObject,paramters);
	}

	public AbstractFormSave(Hashtable parameters, String title, Object saveObject) {
		super(parameters, title);
		initialize(saveObject,parameters);
	}

	public AbstractFormSave(Hashtable parameters, String title, String name,
			String[] eventList, Object saveObject) {
		super(parameters, title, name);
		initialize(saveObject,parameters);
	}

}

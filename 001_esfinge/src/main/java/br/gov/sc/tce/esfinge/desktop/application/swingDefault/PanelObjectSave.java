/*
 * Contract for an edit panel. It holds the main and reference objects, moves data between the form
 * and the object, reports invalid fields by throwing SfingeValidateException and receives the
 * outcome of each save.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public interface PanelObjectSave {
	
	public Object getReferenceObject() ;
	public void setReferenceObject(Object referenceObject) ;
	public void setMainObject(Object mainObject);
	public Object getMainObject() ;
	public void completeSaveProcess(Object savedObject, long msgId);
	public void sendCursorToInvalidField(long msgId);
	public boolean validateField() throws  SfingeValidateException;
	
	public void loadOldToForm();
	public void clearFields();
	public void loadObjectToForm();
	public Object loadFormToObject() ;
	
}

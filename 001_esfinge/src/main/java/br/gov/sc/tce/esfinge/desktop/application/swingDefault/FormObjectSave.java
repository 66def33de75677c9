/*
 * Actions an edit frame performs on its record. AbstractFormSave implements them, routes insert
 * and alter through save and reports action failures as SfingeScreenException.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.awt.event.ActionEvent;

public interface FormObjectSave {

	
	public void newRecord(ActionEvent ev) ;
	public void save(ActionEvent ev) throws  SfingeScreenException;
	public void cancel(ActionEvent ev) ;
	public void delete(ActionEvent ev) throws  SfingeScreenException;
	public void alter(ActionEvent ev) throws  SfingeScreenException; 
	public void insert(ActionEvent ev) throws  SfingeScreenException;
}

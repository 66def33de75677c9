/*
 * Contract for grid frames that AbstractFormSave refreshes after each save or delete.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

public interface FormGrid {

	public void reloadTableData(int tableNumber, Object returnObject) ;
}

/*
 * Base for grid frames that adds no behaviour to FrmGeneric. Each constructor passes its arguments
 * unchanged to the matching FrmGeneric constructor, and subclasses supply reloadTableData from
 * FormGrid, which AbstractFormSave calls after a save or delete.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;

import java.util.Hashtable;

public abstract class AbstractFormGrid extends FrmGeneric implements FormGrid {

	public AbstractFormGrid() {
		super();
	}

	public AbstractFormGrid(String title) {
		super(title);
	}

	public AbstractFormGrid(String title, String name) {
		super(title, name);
	}



	public AbstractFormGrid(Hashtable paramters) {
		super(paramters);
	}

	public AbstractFormGrid(Hashtable parameters, String title) {
		super(parameters, title);
	}

	public AbstractFormGrid(Hashtable parameters, String title, String name) {
		super(parameters, title, name);
	}
}

package br.gov.sc.tce.esfinge.common.model.beans;

/**
 * Resposta de MenuImpl: se o item de menu aparece para a unidade gestora.
 */
public class RetornoOKMenu extends RetornoOK
{
	/**
	 * Defaults to false, so the item stays hidden unless it is set.
	 */
	private boolean showMenuItem = false;

	public boolean isShowMenuItem()
	{
		return this.showMenuItem;
	}

	public void setShowMenuItem(boolean showMenuItem)
	{
		this.showMenuItem = showMenuItem;
	}
}

package br.gov.sc.tce.esfinge.common.view.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Resposta que leva uma lista para a tela.
 */
public class ListTableRetornoOK extends RetornoOK
{
	/**
	 * Null until set; FrmExportacao reads its size without a null check.
	 */
	private List listResults = null;

	public List getListResults()
	{
		return this.listResults;
	}

	public void setListResults(List listResults)
	{
		this.listResults = listResults;
	}
}

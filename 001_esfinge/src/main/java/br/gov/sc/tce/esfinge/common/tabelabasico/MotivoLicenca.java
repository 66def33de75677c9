/*
 * Basic-table entry for leave reasons that aliases the inherited code and description and pads the
 * code to two digits for list rows.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.interfaces.IMotivoLicenca;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: motivo da licença.
 */
public class MotivoLicenca extends TabelaBasica implements IListTableObject, IMotivoLicenca {

	public MotivoLicenca() {
	}

	public int getCodigoMotivoLicenca() {
		return getCodigo();
	}

	public String getDescricaoMotivoLicenca() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// A code of 6 gives "06", and 14 stays "14".
		return new DecimalFormat("00").format(getCodigo());
	}

	public String[] getValuesForTable() {
		// Row for the list: formatted code first, then the description.
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}

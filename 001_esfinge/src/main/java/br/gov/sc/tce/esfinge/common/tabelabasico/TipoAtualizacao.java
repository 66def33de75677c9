package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de atualização.
 */
public class TipoAtualizacao extends TabelaBasica implements IListTableObject {

	public TipoAtualizacao() {
	}

	public int getTipoAtualizacao() {
		return getCodigo();
	}

	public String getDescricaoTipoAtualizacao() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// 3 gives "03".
		return new DecimalFormat("00").format(getCodigo());
	}

	public void setTipoAtualizacao(long tipoAtualizacao) {
		// The long is narrowed to int, so values outside the int range wrap instead of failing:
		// 4294967297L becomes 1.
		setCodigo((int) tipoAtualizacao);
	}

	/**
	 * Um tipo de atualização sem identificador não veio da tabela básica (não vale na competência).
	 */
	public void validate() throws SfingeValidateException {
		if (getIdentificador() == 0) {
			// The message argument is the code, not the identifier, which is always 0 at this
			// point.
			throw new SfingeValidateException(1391L, new String[] {String.valueOf(getCodigo())});
		}
	}

	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}

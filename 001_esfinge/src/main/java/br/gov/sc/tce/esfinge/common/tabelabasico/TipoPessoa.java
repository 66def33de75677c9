package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;

/**
 * Tabela básica: tipo de pessoa.
 */
public class TipoPessoa extends TabelaBasica implements IListTableObject {

	/** Largura das colunas da lista (código, descrição). */
	public static final int[] TAMANHO_COLUNAS = {200, 800};

	public TipoPessoa() {
	}

	public int getCodigoTipoPessoa() {
		return getCodigo();
	}

	public String getDescricaoTipoPessoa() {
		return getDescricao();
	}

	/**
	 * Código com 1 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		// One-digit minimum, with no padding: 1 gives "1", 10 gives "10".
		return new DecimalFormat("0").format(getCodigo());
	}

	public void setCodigoTipoPessoa(long codigoTipoPessoa) {
		// Narrowed to int, so longs beyond the int range wrap instead of raising an error.
		setCodigo((int) codigoTipoPessoa);
	}

	/**
	 * Keep this order aligned with TAMANHO_COLUNAS: 200 for the code, 800 for the description.
	 */
	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}

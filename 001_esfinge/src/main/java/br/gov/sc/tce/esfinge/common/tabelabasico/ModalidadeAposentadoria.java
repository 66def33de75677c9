package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Tabela básica: modalidade de aposentadoria.
 */
public class ModalidadeAposentadoria extends TabelaBasica implements IListTableObject {

	/** Largura das colunas da lista (código, descrição). */
	public static final int[] TAMANHO_COLUNAS = {200, 800};

	/**
	 * Plain flag that stays false until setRGPS is called.
	 */
	private boolean RGPS;

	public ModalidadeAposentadoria() {
	}

	public int getCodigoModalidade() {
		return getCodigo();
	}

	public String getDescricaoModalidade() {
		return getDescricao();
	}

	/**
	 * Código com 2 dígito(s), zeros à esquerda.
	 */
	public String getCodigoFormatado() {
		return new DecimalFormat("00").format(getCodigo());
	}

	public boolean isRGPS() {
		return RGPS;
	}

	public void setRGPS(boolean RGPS) {
		this.RGPS = RGPS;
	}

	/**
	 * Verifica se a modalidade vale na data: ativada até ela (ou sem data de ativação) e não
	 * desativada antes dela.
	 */
	public boolean isAtiva(Date data) {
		// Both bounds are inclusive, so a modality activated or deactivated exactly on data counts
		// as active. When either date is set, data must not be null.
		return (getDataAtivacao() == null || !getDataAtivacao().after(data))
			&& (getDataDesativacao() == null || !getDataDesativacao().before(data));
	}

	/**
	 * Keep this order aligned with TAMANHO_COLUNAS: 200 for the code, 800 for the description.
	 */
	public String[] getValuesForTable() {
		return new String[] {getCodigoFormatado(), getDescricao()};
	}
}

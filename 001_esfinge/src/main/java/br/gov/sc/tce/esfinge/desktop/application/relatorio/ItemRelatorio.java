package br.gov.sc.tce.esfinge.desktop.application.relatorio;

/**
 * Um relatório da lista da tela: o título que aparece e a classe que o gera.
 */
public class ItemRelatorio {

	private String boClass = null;

	private String titulo = null;

	public ItemRelatorio(String boClass, String titulo) {
		this.boClass = boClass;
		this.titulo = titulo;
	}

	public String getBoClass() {
		return boClass;
	}

	public String toString() {
		return titulo;
	}
}

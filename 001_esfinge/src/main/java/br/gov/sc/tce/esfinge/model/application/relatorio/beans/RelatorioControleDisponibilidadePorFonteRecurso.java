package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/**
 * Classe (VO) que transporta os dados de disponibilidade por fonte de recurso para a geracao dos relatorios.
 */
public class RelatorioControleDisponibilidadePorFonteRecurso implements Serializable {

	/**
	 * An explicit value keeps already serialized instances readable after recompiling, as long as
	 * the fields change compatibly.
	 */
	private static final long serialVersionUID = 726371718034107084L;

	//atributos do VO
	private String fonteRecursos;
	/**
	 * Amounts are binary doubles, so decimal sums are not exact. For example, 0.1 + 0.2 gives
	 * 0.30000000000000004, which matters when comparing or adding these values.
	 */
	private double dfrUtilizar;
	private double dfrComprometida;
	private double dfrUtilizada;
	/**
	 * This total is stored, not derived. Nothing here computes it from dfrUtilizar and
	 * dfrComprometida, so the constructor and setters can leave it out of step with them.
	 */
	private double totalUtilizarEComprometida;
	
	public RelatorioControleDisponibilidadePorFonteRecurso() {
		//Construtor padrao.
	}

	/**
	 * @param fonteRecursos
	 * @param dfrUtilizar
	 * @param dfrComprometida
	 * @param dfrUtilizada
	 * @param totalUtilizarEComprometida
	 */
	public RelatorioControleDisponibilidadePorFonteRecurso(String fonteRecursos, double dfrUtilizar, double dfrComprometida, double dfrUtilizada, double totalUtilizarEComprometida) {
		// Values are stored as given; negative amounts and NaN are not rejected.
		this.fonteRecursos = fonteRecursos;
		this.dfrUtilizar = dfrUtilizar;
		this.dfrComprometida = dfrComprometida;
		this.dfrUtilizada = dfrUtilizada;
		this.totalUtilizarEComprometida = totalUtilizarEComprometida;
	}

	/**
	 * @return Returns the fonteRecursos.
	 */
	public String getFonteRecursos() {
		return fonteRecursos;
	}

	/**
	 * @param fonteRecursos The fonteRecursos to set.
	 */
	public void setFonteRecursos(String fonteRecursos) {
		this.fonteRecursos = fonteRecursos;
	}

	/**
	 * @return Returns the dfrUtilizar.
	 */
	public double getDfrUtilizar() {
		return dfrUtilizar;
	}

	/**
	 * @param dfrUtilizar The dfrUtilizar to set.
	 */
	public void setDfrUtilizar(double dfrUtilizar) {
		this.dfrUtilizar = dfrUtilizar;
	}

	/**
	 * @return Returns the dfrComprometida.
	 */
	public double getDfrComprometida() {
		return dfrComprometida;
	}

	/**
	 * @param dfrComprometida The dfrComprometida to set.
	 */
	public void setDfrComprometida(double dfrComprometida) {
		this.dfrComprometida = dfrComprometida;
	}

	/**
	 * @return Returns the dfrUtilizada.
	 */
	public double getDfrUtilizada() {
		return dfrUtilizada;
	}

	/**
	 * @param dfrUtilizada The dfrUtilizada to set.
	 */
	public void setDfrUtilizada(double dfrUtilizada) {
		this.dfrUtilizada = dfrUtilizada;
	}

	/**
	 * @return Returns the totalUtilizarEComprometida.
	 */
	public double getTotalUtilizarEComprometida() {
		return totalUtilizarEComprometida;
	}

	/**
	 * @param totalUtilizarEComprometida The totalUtilizarEComprometida to set.
	 */
	public void setTotalUtilizarEComprometida(double totalUtilizarEComprometida) {
		this.totalUtilizarEComprometida = totalUtilizarEComprometida;
	}

}

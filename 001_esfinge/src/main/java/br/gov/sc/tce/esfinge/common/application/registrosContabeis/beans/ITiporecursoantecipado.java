/*
 * Advanced-resource type lookup with code, description and the baixapagamentorestosapagars using
 * it, plus table-rendering and unit-identifier methods.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITiporecursoantecipado {
	public int getIdentificador();

	public void setIdentificador(int identificador);

	public Collection getBaixapagamentorestosapagars();

	public void setBaixapagamentorestosapagars(
			Collection baixapagamentorestosapagars);

	public int getCodigotiporecursoantecipado();

	public void setCodigotiporecursoantecipado(int codigotiporecursoantecipado);

	public String getDescricaotiporecursoantecipado();

	public void setDescricaotiporecursoantecipado(
			String descricaotiporecursoantecipado);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

    public String getIdentificadorAttributeName();

	/**
	 * Unlike ITipodivida, ITipolancamento and the other type lookups in this package, this one
	 * carries an identificadorUnidadeGestora.
	 */
	public int getIdentificadorUnidadeGestora();
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

}

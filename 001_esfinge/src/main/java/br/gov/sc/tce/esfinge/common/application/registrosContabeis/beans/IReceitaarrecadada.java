/*
 * Collected-revenue record: the amount collected, the revenue specification, the resource source,
 * destination and group classifications it is filed under, an IndicadorUso, and the competencia,
 * anomes and unit identifiers. Unlike most sibling interfaces it declares no message constants and
 * no table-rendering methods.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;

public interface IReceitaarrecadada {

	public int getCompetencia();

	public void setCompetencia(int competencia);

	/**
	 * anomes is held as a plain int next to competencia, and the interface does not tie the two
	 * values together.
	 */
	public int getAnomes();

	public void setAnomes(int anomes);

	public EspecificacaoFonteRecurso getEspecificacaofonterecurso();

	public void setEspecificacaofonterecurso(
			EspecificacaoFonteRecurso especificacaofonterecurso);

	public EspecificacaoReceita getEspecificacaoreceita();

	public void setEspecificacaoreceita(EspecificacaoReceita especificacaoreceita);

	public DetalhamentoDestinacaoRecurso getDetalhamentoDestinacaoRecurso();

	public void setDetalhamentoDestinacaoRecurso(
			DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso);

	public GrupoFontesRecursos getGrupofontesrecurso();

	public void setGrupofontesrecurso(GrupoFontesRecursos grupofontesrecurso);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public IndicadorUso getIndicadoruso();

	public void setIndicadoruso(IndicadorUso indicadoruso);

	/**
	 * The collected amount is a double, so totals over many records can carry floating-point
	 * rounding.
	 */
	public double getValorarrecadado();

	public void setValorarrecadado(double valorarrecadado);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
}

/*
 * Serializable record of a special personnel expense that ties an Empenho and a Precatorio to a
 * competencia period description, a moving-year value and a unit identifier. Both related objects
 * start as fresh empty instances. A newly built record therefore already passes the empenho check
 * in validate and fails only on the missing description.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class DespesaEspecialPessoal implements Serializable, IObjectIdentifier, IDespesaEspecialPessoal
{

	private long id;

	/**
	 * Created eagerly so the field is non-null by default; the null check in validate fails only
	 * after setEmpenho(null).
	 */
	private Empenho empenho = new Empenho();

	private Precatorio precatorio = new Precatorio();

	/**
	 * Starts null, so validate rejects the record until a non-empty description is set.
	 */
	private String descricaoPeriodoCompetencia = null;

	private double valorPertencenteExercicioMovel;

	private int competencia;

	private int identificadorUnidadeGestora;

	public DespesaEspecialPessoal()
	{
	}

	public int getCompetencia()
	{
		return this.competencia;
	}

	public void setCompetencia(int value)
	{
		this.competencia = value;
	}

	public String getDescricaoPeriodoCompetencia()
	{
		return this.descricaoPeriodoCompetencia;
	}

	public void setDescricaoPeriodoCompetencia(String value)
	{
		this.descricaoPeriodoCompetencia = value;
	}

	public Empenho getEmpenho()
	{
		return this.empenho;
	}

	public void setEmpenho(Empenho value)
	{
		this.empenho = value;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long value)
	{
		this.id = value;
	}

	public Precatorio getPrecatorio()
	{
		return this.precatorio;
	}

	public void setPrecatorio(Precatorio value)
	{
		this.precatorio = value;
	}

	public double getValorPertencenteExercicioMovel()
	{
		return this.valorPertencenteExercicioMovel;
	}

	public void setValorPertencenteExercicioMovel(double value)
	{
		this.valorPertencenteExercicioMovel = value;
	}

	/**
	 * Returns the long id narrowed to int; ids outside the int range wrap.
	 */
	public int getIdentificador()
	{
		return (int) this.id;
	}

	public void setIdentificador(int identificador)
	{
		this.id = identificador;
	}

	public String getIdentificadorAttributeName()
	{
		return "id";
	}

	public int getIdentificadorUnidadeGestora()
	{
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
	{
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Empenho is checked first. The Precatorio and the moving-year value are not checked at all,
	 * so zero values pass.
	 */
	public void validate() throws SfingeValidateException
	{
		if (empenho == null) throw new SfingeValidateException(MSG_EMPENHO_OBRIGATORIO);
		if (descricaoPeriodoCompetencia == null || descricaoPeriodoCompetencia.equals("")) throw new SfingeValidateException(MSG_DESCRICAO_PERIODO_COMPETENCIA_OBRIGATORIO);
	}

}

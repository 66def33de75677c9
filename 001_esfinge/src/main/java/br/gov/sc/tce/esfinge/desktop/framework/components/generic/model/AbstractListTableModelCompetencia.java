package br.gov.sc.tce.esfinge.desktop.framework.components.generic.model;

import java.util.List;

/**
 * Modelo de tabela cujas linhas pertencem a uma competência: as linhas de outra competência
 * que não a atual aparecem de outra cor (JTableCompetencia).
 */
public abstract class AbstractListTableModelCompetencia extends AbstractListTableModel
{
	protected long competenciaAtual = 0;

	public AbstractListTableModelCompetencia(String[] columnNames, List data, long competenciaAtual)
	{
		super(columnNames, data);
		// This is set only here, with no setter, so the value stays the same for the model's whole
		// life.
		this.competenciaAtual = competenciaAtual;
	}

	public AbstractListTableModelCompetencia(String[] columnNames, long competenciaAtual)
	{
		// Starts empty, because the main constructor turns null data into a new list.
		this(columnNames, null, competenciaAtual);
	}

	public long getCompetenciaAtual()
	{
		return this.competenciaAtual;
	}

	/**
	 * Se o objeto da linha é da competência atual.
	 */
	public abstract boolean isCompenteniciaAtual(int row);
}

package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

/**
 * Contract for asset movements tied to an accounting account and a movement type.
 */
public interface IMovimentoben {

	/**
	 * Ano e mês de ocorrência
	 * @return int
	 */
	public int getAnomes();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IMovimentoben#getAnomes()
	 * @param anomes
	 */
	public void setAnomes(int anomes);
	/**
	 * Competência da ocorrência
	 * @return int
	 */
	public int getCompetencia();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IMovimentoben#getCompetencia()
	 * @param competencia
	 */
	public void setCompetencia(int competencia);
	/**
	 * relacionamento n:1 com a tabela contacontabil
	 * @return contacontabil
	 */
	public ContaContabil getContacontabil();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IMovimentoben#getContacontabil()
	 * @param contacontabil
	 */
	public void setContacontabil(ContaContabil contacontabil);
	/**
	 * Identificador da instancia
	 * @return int
	 */
	public int getIdentificador();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IMovimentoben#getIdentificador()
	 * @param identificador
	 */
	public void setIdentificador(int identificador);
	/**
	 * Relacionamento n:1 com a tabela tipomovimentoben
	 * @return tipomovimentoben
	 */
	public TipoMovimentoBens getTipomovimentoben();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IMovimentoben#getTipomovimentoben()
	 * @param tipomovimentoben
	 */
	public void setTipomovimentoben(TipoMovimentoBens tipomovimentoben);
	/**
	 * Valor do movimento
	 * @return double
	 */
	public double getValormovimento();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IMovimentoben#getValormovimento()
	 * @param valormovimento
	 */
	public void setValormovimento(double valormovimento);
	
	/**
	 * Key property name used by generic lookups.
	 */
	public String getIdentificadorAttributeName();

	/**
	 * Identifier of the management unit that owns the movement.
	 */
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
}

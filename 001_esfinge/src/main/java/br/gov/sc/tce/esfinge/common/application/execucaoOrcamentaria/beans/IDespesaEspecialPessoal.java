/*
 * Declares the contract for a special personnel expense tied to an Empenho and a Precatorio, with
 * a competencia, its period description and the valorPertencenteExercicioMovel amount.
 * Implementations expose both a long id and an int identificador with its attribute name, and
 * validate reports failures through SfingeValidateException. The long constants are message codes
 * named for required fields, uniqueness, and insert, update and delete results.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

/**
 * Bean do Despesa Especial Pessoal.
 */
public interface IDespesaEspecialPessoal
{

	public static final long MSG_EMPENHO_OBRIGATORIO = 5301L;
	public static final long MSG_DESCRICAO_PERIODO_COMPETENCIA_OBRIGATORIO = 5303L;
	public static final long MSG_DESPESA_ESPECIAL_PESSOAL_ERRO_UNICIDADE = 5304L;
	public static final long MSG_DESPESA_ESPECIAL_PESSOAL_INSERIDO_SUCESSO = 5305L;
	public static final long MSG_DESPESA_ESPECIAL_PESSOAL_ALTERADO_SUCESSO = 5306L;
	public static final long MSG_DESPESA_ESPECIAL_PESSOAL_EXCLUIDO_SUCESSO = 5307L;

	public int getCompetencia();
	
	public void setCompetencia(int newCompetencia);
	
	public String getDescricaoPeriodoCompetencia();

	public void setDescricaoPeriodoCompetencia(String newDescricaoPeriodoCompetencia);

	public Empenho getEmpenho();

	public void setEmpenho(Empenho newEmpenho);

	public long getId();

	public void setId(long newId);

	public Precatorio getPrecatorio();

	public void setPrecatorio(Precatorio newPrecatorio);

	public double getValorPertencenteExercicioMovel();

	public void setValorPertencenteExercicioMovel(double newValorPertencenteExercicioMovel);
	
	public int getIdentificador();
			
	public void setIdentificador(int identificador);
	
	public String getIdentificadorAttributeName();
	
	public int getIdentificadorUnidadeGestora();
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
 	
	/**
	 * Declared to throw the checked SfingeValidateException, so every caller must catch it or
	 * declare it.
	 */
	public void validate() throws SfingeValidateException;

}

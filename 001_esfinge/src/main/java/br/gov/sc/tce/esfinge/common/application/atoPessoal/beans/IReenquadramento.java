/*
 * Contract for a reclassification record that ties an AtoPessoal to a Cargo and a legal basis
 * text, with integer, long and unit identifiers; validate reports problems by throwing
 * SfingeValidateException carrying one of the long codes.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

/**
 * Interface Reenquadramento
 */
public interface IReenquadramento {

	public static final long MSG_INSERIDO_SUCESSO = 1566;
	public static final long MSG_SERVIDOR_OBRIGATORIO = 1567;
	/**
	 * Codes exist for both the previous and the current post, yet only one Cargo accessor pair is
	 * declared here.
	 */
	public static final long MSG_CARGO_ANTERIOR_OBRIGATORIO = 1568;
	public static final long MSG_CARGO_ATUAL_OBRIGATORIO = 1569;
	public static final long MSG_GRUPO_REFERENCIA_NIVEL_CARGO_ATUAL_OBRIGATORIO = 1570;
	public static final long MSG_NUMERO_ATO_OBRIGATORIO = 1571;
	public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 1572;
	public static final long MSG_ERRO_INTEGRIDADE_VENCIMENTO_CARGO = 1573;
	public static final long MSG_ALTERADO_SUCESSO = 1593;
	public static final long MSG_EXCLUIDO_SUCESSO = 1594;
	/**
	 * 1038 and 1045 are separate codes, one named for a uniqueness error and one for an already
	 * registered record.
	 */
	public static final long MSG_REENQUADRAMENTO_ERRO_UNICIDADE = 1038;
	public static final long MSG_REENQUADRAMENTO_JA_CADASTRADO = 1045;
	
	public int getIdentificador();
	
	public String getIdentificadorAttributeName();
	
	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int idUnidadeGestora);

	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);
	
	public AtoPessoal getAtoPessoal();

	public void setAtoPessoal(AtoPessoal atoPessoal);

	public Cargo getCargo();

	public void setCargo(Cargo cargo);

	public String getDescricaoFundamentoLegal();

	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal);

	public long getId();

	public void setId(long id);

	public void validate() throws SfingeValidateException;
	
}

/*
 * Declares the contract for a record that links an Aposentadoria and an AtoPessoal to a
 * CargoGrupoReferenciaNivel, along with a salary value, a qualification text and a legal basis
 * text. It has the same int identifier and unit accessors as the other bean contracts in this
 * package. The long constants are message identifiers, and validate reports rule failures through
 * SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public interface IReversaoAposentadoria {
	
	//------ DECLARACAO DE CONSTANTES PARA MENSAGENS DE REVERSAO APOSENTADORIA -------
	public static final long MSG_CADASTRO_SUCESSO = 4101;
	public static final long MSG_UNICIDADE_REGISTRO = 4102;
	public static final long MSG_SERVIDOR_OBRIGATORIO = 4103;
	public static final long MSG_CARGO_OBRIGATORIO = 4104;
	public static final long MSG_APOSENTADORIA_OBRIGATORIO = 4105;
	public static final long MSG_NUMERO_ATO_OBRIGATORIO = 4106;
	public static final long MSG_CONVENIO_ALTERADO_SUCESSO = 4107;
	public static final long MSG_CONVENIO_EXCLUIDO_SUCESSO = 4108;
	public static final long MSG_DATA_INVALIDA_PARA_GRUPO = 5011;	
	public static final long MSG_CARGO_GRUPO_OBRIGATORIO = 4110;	
	public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 4111;
	public static final long MSG_DATA_PUBLICACAO_MAIOR_COMPETENCIA = 4112;
	
	//------ DECLARACAO DE METODOS DE FORMA NECESSARIA
	int getIdentificador();
	String getIdentificadorAttributeName();
	int getIdentificadorUnidadeGestora();
	
	void setIdentificador(int identificador);	
	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	//------ DECLARACAO DE METODOS PARA REVERSAO APOSENTADORIA ---------
	CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel();
	void setCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel);
	
	Aposentadoria getAposentadoria();
	void setAposentadoria(Aposentadoria aposentadoria);
	
	AtoPessoal getAtoPessoal();
	void setAtoPessoal(AtoPessoal atoPessoal);
	
	String getDescricaoHabilitacao();
	void setDescricaoHabilitacao(String descricaoHabilitacao);
	
	long getId();
	void setId(long id);
	
	/**
	 * The salary is a double, so amounts are binary floating-point values, not exact decimals.
	 */
	double getValorVencimento();
	void setValorVencimento(double valorVencimento);
	
	String getDescricaoFundamentoLegal();
	void setDescricaoFundamentoLegal(String descricaoFundamentoLegal);
	
	//------- DECLARACAO DE METODOS PARA VALIDACAO ---------
	void validate() throws SfingeValidateException;

}

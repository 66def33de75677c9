/*
 * Declares the contract for a record that ties an EtapaConcurso and an Especialidade to one
 * approved person, identified by name, CPF, registration number and classification number, under a
 * competence value. It has the same identifier accessors as the other bean contracts in this
 * package, which work on an int identifier and a unit number. A validate method reports rule
 * failures by throwing SfingeValidateException. The long constants are numeric message identifiers
 * in one consecutive block.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public interface IResultadoEtapa {
	
	/**
	 * Message identifiers, not quantities: the nine codes run without gaps from 5401 to 5409.
	 */
	public static final long MSG_CADASTRO_SUCESSO = 5401;
	public static final long MSG_ALTERADO_SUCESSO = 5402;
	public static final long MSG_EXCLUIDO_SUCESSO = 5403;
	public static final long MSG_UNICIDADE_REGISTRO = 5404; 
	public static final long MSG_NUMERO_INSCRICAO_OBRIGATORIO = 5405;
	public static final long MSG_NUMERO_CPF_OBRIGATORIO = 5406;
	public static final long MSG_NUMERO_CPF_INVALIDO = 5407;
	public static final long MSG_NOME_APROVADO_OBRIGATORIO = 5408;
	public static final long MSG_NUMERO_CLASSIFICACAO_OBRIGATORIO = 5409;
	
	int getIdentificador();
	String getIdentificadorAttributeName();
	int getIdentificadorUnidadeGestora();
	
	void setIdentificador(int identificador);
	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	long getCompetencia();
	void setCompetencia(long competencia);
	
	Especialidade getEspecialidade();
	void setEspecialidade(Especialidade especialidade);
	
	EtapaConcurso getEtapaConcurso();
	void setEtapaConcurso(EtapaConcurso etapaConcurso);
	
	long getId();
	void setId(long id);
	
	String getNomeAprovado();
	void setNomeAprovado(String nomeAprovado);
	
	int getNumeroClassificacaoAprovadoEtapa();
	void setNumeroClassificacaoAprovadoEtapa(int numeroClassificacaoAprovadoEtapa);
	
	/**
	 * The CPF is stored as a long, so leading zeros are not kept, and an unset value reads as the
	 * primitive default 0.
	 */
	long getNumeroCpfAprovado();
	void setNumeroCpfAprovado(long numeroCpfAprovado);
	
	int getNumeroInscricaoAprovado();
	void setNumeroInscricaoAprovado(int numeroInscricaoAprovado);
	
	//------- DECLARACAO DE METODOS PARA VALIDACAO ---------
	void validate() throws SfingeValidateException;
	
}

package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico;

/**
 * Contract for a length-of-service entry attached to a personnel act.
 */
public interface ITempoServico {
	
	//------- CONSTANTES PARA ENVIO DE MENSAGENS -------
	public static final long MSG_ORIGEM_TEMPO_SERVICO_OBRIGATORIO = 3801L;
	public static final long MSG_QUANTIDADE_DIAS_OBRIGATORIO = 3802L;
	public static final long MSG_CADASTRO_SUCESSO = 3803L;
	public static final long MSG_UNICIDADE_REGISTRO = 3804L;
	public static final long MSG_ALTERADO_SUCESSO = 3805L;
	public static final long MSG_EXCLUIDO_SUCESSO = 3806L;	
	
	//------ DECLARACAO DE METODOS DE FORMA NECESSARIA
	int getIdentificador();
	String getIdentificadorAttributeName();
	int getIdentificadorUnidadeGestora();
	
	void setIdentificador(int identificador);	
	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);	
	
	
	/**
	 * Retorna o ato pessoal que alterou a situação do servidor.
	 * 
	 * O atributo pode ser considerado como a entidade pai, neste caso.
	 */
	AtoPessoal getAtoPessoal();
	void setAtoPessoal(AtoPessoal atoPessoal);
	
	/**
	 * Recupera um identificador inteiro, que identifica esse objeto.
	 * @return identificador do tempo de servico.
	 */
	long getId();
	void setId(long id);
	
	/**
	 * Retorna a origem de tempo de Serviço
	 */
	OrigemTempoServico getOrigemTempoServico();
	void setOrigemTempoServico(OrigemTempoServico origemTempoServico);
	
	/**
	 * Retorna a quantidade de dias aos quais o 
	 * servidor se aposentaria nesta origem.
	 */
	int getQuantidadeDias();
	void setQuantidadeDias(int quantidadeDias);
	
	/**
	 * Retorna competencia.
	 */
	long getCompetencia();
	void setCompetencia(long competencia);
	
	//------- DECLARACAO DE METODOS PARA VALIDACAO ---------
	void validate() throws SfingeValidateException;	
	
	//------- DECLARACAO DE METODOS PARA CLONAGEM ---------
	Object clone();

}

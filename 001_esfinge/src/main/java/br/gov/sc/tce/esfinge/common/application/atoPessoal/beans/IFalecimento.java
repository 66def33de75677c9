package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;

/**
 * Contract for a death record bean tied to an AtoPessoal; the MSG_ constants are message codes.
 */
public interface IFalecimento {

	public static final long MSG_CADASTRO_SUCESSO = 3401;
	public static final long MSG_UNICIDADE_REGISTRO = 3403;
	/**
	 * Shares code 5011 with MSG_VENCIMENTO_CARGO_INEXISTENTE in IReintegracaoReadmissao, so both
	 * refer to the same message.
	 */
	public static final long MSG_INTEGRIDADE_VENCIMENTO_CARGO = 5011;

	// Mensagens campos obrigatórios
	public static final long MSG_SERVIDOR_OBRIGATORIO = 3405;
	public static final long MSG_ESTADO_CIVIL_OBRIGATORIO = 3406;
	public static final long MSG_CARGO_OBRIGATORIO = 3407;
	public static final long MSG_GRUPO_REFERENCIA_NIVEL_OBRIGATORIO = 3408;
	public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 3409;
	public static final long MSG_NUMERO_ATO_OBRIGATORIO = 3410;
	public static final long MSG_NUMERO_CERTIDAO_OBITO = 3411;

	public static final long MSG_ATUALIZADO_SUCESSO = 3425;
	public static final long MSG_EXCLUIDO_SUCESSO = 3426;
	/**
	 * Integrity message about linked PensaoMorte records; IPensaoMorte refers to a Falecimento.
	 */
	public static final long MSG_INTEGRIDADE_PENSAO_MORTE = 3427;
	public static final long MSG_DESCRICAO_CAUSA_MORTIS_OBRIGATORIO = 3428;
	public static final long MSG_INDICATIVO_SITUACAO_ATIVO_OBRIGATORIO = 3429;
	public static final long MSG_DATA_FALECIMENTO_OBRIGATORIO = 3430;
	/**
	 * Code 1039 sits outside this interface's 34xx block, so renumbering by range would miss it.
	 */
	public static final long MSG_FALECIMENTO_NAO_ENCONTRADO = 1039;
	/**
	 * The two 5124x codes come as a pair: one reports the check and the ERRO variant reports its
	 * failure.
	 */
	public static final long MSG_EXISTENCIA_TEMPO_SERVICO_FALECIMENTO = 51246;
	public static final long MSG_ERRO_EXISTENCIA_TEMPO_SERVICO_FALECIMENTO = 51247;
	/**
	 * Shares code 51433 with the same-named constant in IPensaoMorte, so both resolve to one
	 * message.
	 */
	public static final long MSG_INDICATIVO_PARECER_CONTROLE_INTERNO_OBRIGATORIA = 51433;

	/**
	 * Retorna o identificador
	 * 
	 * @return
	 */
	public int getIdentificador();

	/**
	 * Retorna o nome do atributo que define o identificador
	 * 
	 * @return
	 */
	public String getIdentificadorAttributeName();

	/**
	 * Retorna o identificador da unidade gestora
	 * @return
	 */
	public int getIdentificadorUnidadeGestora();

	/**
	 * Método set para o identificador
	 * @param idUnidadeGestora
	 */
	public void setIdentificador(int idUnidadeGestora);
	
	/**
	 * Método set para o identificador da unidade gestora
	 * @param idUnidadeGestora
	 */
	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);
	
	/**
	 * Retorna ato de pessoal
	 * 
	 * @return
	 */
	public AtoPessoal getAtoPessoal();

	/**
	 * Define ato de pessoal
	 * 
	 * @param atoPessoal
	 */
	public void setAtoPessoal(AtoPessoal atoPessoal);

	/**
	 * Retorna causa Mortis
	 * 
	 * @return
	 */
	public String getDescricaoCausaMortis();

	/**
	 * Define causa Mortis
	 * 
	 * @param descricaoCausaMortis
	 */
	public void setDescricaoCausaMortis(String descricaoCausaMortis);

	/**
	 * Retorna identificador do Falecimento
	 * 
	 * @return
	 */
	public long getId();

	/**
	 * Define o identificador do Falecimento
	 * 
	 * @param id
	 */
	public void setId(long id);

	/**
	 * Retorna o Estado Civil do servidor
	 * 
	 * @return
	 */
	public EstadoCivil getEstadoCivil();

	/**
	 * Define o Estado Civil do servidor
	 * 
	 * @param estadoCivil
	 */
	public void setEstadoCivil(EstadoCivil estadoCivil);

	/**
	 * Retorna se o servidor está ativo
	 * 
	 * @return <b>True</b> caso esteja ativo, e <b>False</b> caso contrário.
	 */
	public boolean getIndicativoSituacaoAtivo();

	/**
	 * Define a situação do servidor
	 * 
	 * @param indicativoSituacaoAtivo <b>True</b> caso esteja ativo, e <b>False</b> caso contrário.
	 */
	public void setIndicativoSituacaoAtivo(boolean indicativoSituacaoAtivo);

	/**
	 * Retorna o número da certidão de óbito
	 * 
	 * @return
	 */
	public String getNumeroCertidaoObito();

	/**
	 * Define o número da certidão de óbito
	 * 
	 * @param numeroCertidaoObito
	 */
	public void setNumeroCertidaoObito(String numeroCertidaoObito);

	/**
	 * Retorna o valor da remuneração do servidor
	 * 
	 * @return Valor da remuneração
	 */
	public double getValorRemuneracaoServidor();

	/**
	 * Define o valor da remuneração do servidor
	 * 
	 * @param valorRemuneracaoServidor Valor da remuneração
	 */
	public void setValorRemuneracaoServidor(double valorRemuneracaoServidor);

	/**
	 * Valida objeto
	 * 
	 * @throws SfingeValidateException
	 */
	public void validate() throws SfingeValidateException;

	/**
	 * Retorna colunas para exibição em tabelas
	 * 
	 * @return
	 */
	public String[] getColumnNamesForTable();

	/**
	 * Retorna campos para exibição em tabelas
	 * 
	 * @return
	 */
	public String[] getValuesForTable();
}

/*
 * Contract for a death-pension record that links an AtoPessoal to a Falecimento and carries a
 * global pension value and a legal basis text. Implementations expose integer and long identifiers
 * plus the unit identifier. Validation failures are thrown as SfingeValidateException, and the
 * long constants act as the message codes.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

/**
 * Interface Pensão
 */
public interface IPensaoMorte {

	public static final long MSG_CADASTRO_SUCESSO = 3701;
	public static final long MSG_UNICIDADE_REGISTRO = 3702;

	// Mensagens campos obrigatórios
	public static final long MSG_SERVIDOR_OBRIGATORIO = 3703;
	public static final long MSG_FALECIMENTO_OBRIGATORIO = 3704;
	public static final long MSG_NUMERO_ATO_OBRIGATORIO = 3705;
	public static final long MSG_ERRO_PENSAO_MORTE_UNICIDADE = 3706;
	public static final long MSG_ALTERADO_SUCESSO = 3707;
	public static final long MSG_EXCLUIDO_SUCESSO = 3708;
	public static final long MSG_CARGO_OBRIGATORIO = 3709;
	public static final long MSG_INTEGRIDADE_PROVENTOS = 3710;
	public static final long MSG_INTEGRIDADE_TEMPO_SERVICO = 3711;
	public static final long MSG_INTEGRIDADE_BENEFICIARIO_PENSAO = 3712;
	public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 3713;
	public static final long MSG_PENSAO_MORTE_NAO_ENCONTRADA = 1040;
	public static final long MSG_DATA_INICIO_VIGENCIA_OBRIGATORIO = 3714;
	/**
	 * 5014 has the same value as IReintegracaoReadmissao.MSG_REGISTRO_FORA_COMPETENCIA, so both
	 * name one shared code.
	 */
	public static final long MSG_REGISTRO_FORA_COMPETENCIA = 5014;
	public static final long MSG_EXISTENCIA_BENEICIOS_PENSAO = 51206;
	public static final long MSG_ERRO_EXISTENCIA_BENEICIOS_PENSAO = 51217;
	
	/**
	 * Several checks come as pairs, one code for the check and one for its error, such as 51116
	 * with 51117 and 51206 with 51217.
	 */
	public static final long MSG_VERIFICA_PROVENTOS_REGISTRO_PENSAO = 51116;
	public static final long MSG_ERRO_VERIFICA_PROVENTOS_REGISTRO_PENSAO = 51117;
	
	public static final long MSG_VERIFICA_PROVENTOS_REGISTRO_PENSAO_CON81 = 51251;
	
	public static final long MSG_CRITICA_PENSAO_SEM_TEMPO_SERVICO = 3715;
	public static final long MSG_CRITICA_PENSAO_SEM_PROVENTOS = 3716;
	
	public static final long MSG_TIPO_TEXTO_JURIDICO_OBRIGATORIO = 1414;
	
	public static final long MSG_DATA_DO_ATO_FORA_COMPETENCIA = 51361;
	public static final long MSG_DATA_DO_ATO_OBRIGATORIO = 51365;	

	public static final long MSG_VERIFICA_CONSISTENCIA_VALOR_GLOBAL_E_COTAS = 51386;
	public static final long MSG_ERRO_VERIFICA_COTAS = 51387;
	/**
	 * 51433 is also declared in IFalecimento for the same internal control opinion requirement, so
	 * changing it affects both.
	 */
	public static final long MSG_INDICATIVO_PARECER_CONTROLE_INTERNO_OBRIGATORIA = 51433;
	public static final long MSG_PENSAO_MORTE_SEM_PARECER_CONTROLE_INTERNO = 51444;
	
	public int getIdentificador();

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int idUnidadeGestora);

	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);

	public AtoPessoal getAtoPessoal();

	public void setAtoPessoal(AtoPessoal atoPessoal);

	/**
	 * The accessor uses the concrete Falecimento class rather than IFalecimento, so
	 * implementations are bound to that class.
	 */
	public Falecimento getFalecimento();

	public void setFalecimento(Falecimento falecimento);

	public long getId();

	public void setId(long id);

	/**
	 * The global value is a double, and the codes 51386 and 51387 are named for a consistency
	 * check between this value and the quotas.
	 */
	public double getValorGlobalPensao();

	public void setValorGlobalPensao(double valorGlobalPensao);

	public String getDescricaoFundamentoLegal();

	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal);

	/**
	 * Valida objeto
	 * 
	 * @throws SfingeValidateException
	 */
	public void validate() throws SfingeValidateException;
}

/*
 * Declares the contract for a payment against an empenho: numeric message codes passed to
 * SfingeValidateException, accessors for the bank data, dates, value and links to Empenho and
 * Subempenho, and a validate method. PagamentoEmpenho implements it. Liquidacao reuses
 * MSG_NOTA_LIQUIDACAO_OBRIGATORIO through that class. Callers set the fields first and then call
 * validate, which throws at the first broken rule.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;

import java.util.Date;

public interface IPagamentoEmpenho {

	/**
	 * The exception carries only the number, so each code must stay distinct. Values are not in
	 * declaration order: for example, 5821 sits between 5815 and 5816. Check the whole list before
	 * picking a new code.
	 */
	public static final long MSG_PAGAMENTO_EMPENHO_ERRO_UNICIDADE = 5801L;
	public static final long MSG_PAGAMENTO_EMPENHO_INSERIDO_SUCESSO = 5802L;
	public static final long MSG_PAGAMENTO_EMPENHO_ALTERADO_SUCESSO = 5803L;
	public static final long MSG_PAGAMENTO_EMPENHO_EXCLUIDO_SUCESSO = 5804L;
	public static final long MSG_DATA_PAGAMENTO_OBRIGATORIA = 5805L;
	public static final long MSG_VALOR_PAGAMENTO_OBRIGATORIO = 5806L;
	public static final long MSG_NUMERO_ORDEM_BANCARIA_OBRIGATORIO = 5807L;
	public static final long MSG_CODIGO_BANCO_OBRIGATORIO = 5808L;
	public static final long MSG_TIPO_RECURSO_ANTECIPADO_OBRIGATORIO = 5809L;
	public static final long MSG_CODIGO_AGENCIA_OBRIGATORIO = 5810L;
	public static final long MSG_NUMERO_CONTA_OBRIGATORIO = 5811L;
	public static final long MSG_OBRIGATORIO_SELECIONAR_SUBEMPENHO = 5812L;
	public static final long MSG_OBRIGATORIO_CONFORME_ENTE = 5813L;
	public static final long MSG_DATA_PRAZO_FINAL_PRESTACAO_OBRIGATORIO = 5814L;
	public static final long MSG_DATA_PAGAMENTO_FORA_COMPETENCIA = 5815L;
	public static final long MSG_DATA_PAGAMENTO_MAIOR_FIM_COMPETENCIA = 5821L;
	public static final long MSG_DATA_PRAZO_FINAL_PRESTACAO_INVALIDA = 5816L;
	public static final long MSG_DATA_PAGAMENTO_INVALIDA = 5817L;
	public static final long MSG_DATA_PUBLICACAO_JUSTIFICADA_INVALIDA = 5818L;
	public static final long MSG_DATA_PUBLICACAO_JUSTIFICADA_OBRIGATORIO = 5819L;
	public static final long MSG_PAGAMENTO_EMPENHO_NAO_ENCONTRADO = 5820L;
	public static final long MSG_VERIFICA_PAGAMENTO_EMPENHO = 51137L;
	public static final long MSG_ERRO_VERIFICA_PAGAMENTO_EMPENHO = 51228L;
	public static final long MSG_ERRO_VERIFICA_DESEMBOLSO = 51267L;
	public static final long MSG_DATA_PAGAMENTO_JA_CADASTRADA = 5822L;
	
	/**
	 * Thrown by both PagamentoEmpenho.validate and Liquidacao.validate when esfera 1 is given for
	 * competencia 201101 onward and the nota de liquidação is null or blank after trimming.
	 */
	public static final long MSG_NOTA_LIQUIDACAO_OBRIGATORIO = 51463L;
	
	public static final long MSG_CON_160 = 51464L;
	public static final long MSG_CON_161 = 51465L;
	
	public int getCodigoAgencia();

	public void setCodigoAgencia(int codigoAgencia);

	public int getCodigoBanco();

	public void setCodigoBanco(int codigoBanco);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataExigibilidade();

	public void setDataExigibilidade(Date dataExigibilidade);

	public Date getDataPagamento();

	public void setDataPagamento(Date dataPagamento);

	public Date getDataPrazoFinalPrestacaoContas();

	public void setDataPrazoFinalPrestacaoContas(Date dataPrazoFinalPrestacaoContas);

	public Date getDataPublicacaoJustificativa();

	public void setDataPublicacaoJustificativa(Date dataPublicacaoJustificativa);

	public Empenho getEmpenho();

	public void setEmpenho(Empenho empenho);

	public long getId();

	public void setId(long id);

	public String getNumeroContaBancariaPagadora();

	public void setNumeroContaBancariaPagadora(String numeroContaBancariaPagadora);

	public int getNumeroOrdemBancaria();

	public void setNumeroOrdemBancaria(int numeroOrdemBancaria);

	public Subempenho getSubempenho();

	public void setSubempenho(Subempenho subempenho);

	public TipoRecursoAntecipado getTipoRecursoAntecipado();

	public void setTipoRecursoAntecipado(TipoRecursoAntecipado tipoRecursoAntecipado);

	public double getValorPagamento();

	public void setValorPagamento(double valorPagamento);

	public long getEsferaEnte();

	public void setEsferaEnte(long esferaEnte);

	/**
	 * getIdentificador and setIdentificador expose the identity as an int. In PagamentoEmpenho
	 * both read and write the id field, so setIdentificador(7) makes getId() return 7.
	 */
	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * When isAlteracao is true, the subempenho, payment-date and competencia checks that run on
	 * insert are skipped. A non-zero qtdeSubempenho makes a selected subempenho mandatory on
	 * insert. esferaEnte decides whether the nota de liquidação rule applies.
	 */
	public void validate(boolean isAlteracao, long qtdeSubempenho, long esferaEnte) throws SfingeValidateException;

}

/*
 * Contract for a reinstatement or readmission record: it links an AtoPessoal and the earlier
 * DemissaoExoneracao and carries the decision type, salary value, previous post description,
 * motivating factor, legal basis and qualification texts, and a competencia. One interface covers
 * both kinds of act, and its success and uniqueness codes come in reintegracao and readmissao
 * pairs. Validation failures are thrown as SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao;

/**
 * Interface Reintegração de Readmissão
 */
public interface IReintegracaoReadmissao {

	public static final long MSG_SERVIDOR_OBRIGATORIO = 3501;
	public static final long MSG_CARGO_OBRIGATORIO = 3502;
	public static final long MSG_GRUPO_REFERENCIA_NIVEL_OBRIGATORIO = 3503;
	/**
	 * 5011 equals IFalecimento.MSG_INTEGRIDADE_VENCIMENTO_CARGO, so both point at the same code.
	 */
	public static final long MSG_VENCIMENTO_CARGO_INEXISTENTE = 5011;
	public static final long MSG_NUMERO_ATO_OBRIGATORIO = 3505;
	public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 3506;
	public static final long MSG_DEMISSAO_EXONERACAO_OBRIGATORIO = 3507;
	public static final long MSG_TIPO_DECISAO_REINTEGRACAO_OBRIGATORIO = 3508;
	public static final long MSG_REINTEGRACAO_INSERIDO_SUCESSO = 3509;
	public static final long MSG_READMISSAO_INSERIDO_SUCESSO = 3510;
	public static final long MSG_REINTEGRACAO_ERRO_UNICIDADE = 3511;
	public static final long MSG_REINTEGRACAO_EXCLUIDO_SUCESSO = 3512;
	public static final long MSG_READMISSAO_EXCLUIDO_SUCESSO = 3513;
	public static final long MSG_REINTEGRACAO_ALTERADO_SUCESSO = 3514;
	public static final long MSG_READMISSAO_ALTERADO_SUCESSO = 3515;
	public static final long MSG_READMISSAO_ERRO_UNICIDADE = 3516;
	
	public static final long MSG_DESCRICAO_CARGO_ANTERIOR_OCUPADO_OBRIGATORIO = 6735;
	/**
	 * 5014 is shared with IPensaoMorte.MSG_REGISTRO_FORA_COMPETENCIA.
	 */
	public static final long MSG_REGISTRO_FORA_COMPETENCIA = 5014;
	
	public int getIdentificador();
	
	public String getIdentificadorAttributeName();
	
	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int idUnidadeGestora);

	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);
	
	/**
	 * competencia is an int, and no publication date accessor is declared here even though a code
	 * for that date exists.
	 */
	public int getCompetencia();

	public void setCompetencia(int competencia);

	public AtoPessoal getAtoPessoal();

	public void setAtoPessoal(AtoPessoal atoPessoal);

	public DemissaoExoneracao getDemissaoExoneracao();

	public void setDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao);

	public String getDescricaoCargoAnteriorOcupado();

	public void setDescricaoCargoAnteriorOcupado(String descricaoCargoAnteriorOcupado);

	public String getDescricaoFatorMotivador();

	public void setDescricaoFatorMotivador(String descricaoFatorMotivador);

	public String getDescricaoFundamentoLegal();

	public void setDescricaoFundamentoLegal(String descricaoFundamentoLegal);

	public String getDescricaoHabilitacao();

	public void setDescricaoHabilitacao(String descricaoHabilitacao);

	public long getId();

	public void setId(long id);

	public TipoDecisaoReintegracao getTipoDecisaoReintegracao();

	public void setTipoDecisaoReintegracao(TipoDecisaoReintegracao tipoDecisaoReintegracao);

	/**
	 * valorVencimento is a primitive double, so an unset salary reads as 0.0.
	 */
	public double getValorVencimento();

	public void setValorVencimento(double valorVencimento);

	public void validate() throws SfingeValidateException;
	
}

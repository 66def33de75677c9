/*
 * Declares the contract for an expense that was liquidated but not empenhada, as its own doc says.
 * It covers creditor name, tipo pessoa and CIC code, funcao, subfuncao and elemento de despesa,
 * amount, description, a year-month date, a sequencial and a personnel flag. The long constants
 * are message codes named for each required or invalid field and for uniqueness, insert, update
 * and delete results. Like the other beans, it pairs a long id with an int identificador, and
 * validate signals a broken rule by throwing SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

/**
 * Bean que definira as despesas que não foram empenhadas, mas foram liquidadas.
 */
public interface IDespesaLiquidadaNaoEmpenhada
{

	public static final long MSG_DATA_MES_ANO_OBRIGATORIO = 5701L;
	public static final long MSG_FUNCAO_OBRIGATORIO = 5702L;
	public static final long MSG_SUBFUNCAO_OBRIGATORIO = 5703L;
	public static final long MSG_ELEMENTO_DESPESA_OBRIGATORIO = 5704L;
	public static final long MSG_NOME_CREDOR_OBRIGATORIO = 5705L;
	public static final long MSG_TIPO_PESSOA_OBRIGATORIO = 5706L;
	public static final long MSG_CIC_CREDOR_OBRIGATORIO = 5707L;
	public static final long MSG_VALOR_DESPESA_OBRIGATORIO = 5708L;

	public static final long MSG_DESPESA_LIQUIDADA_NAO_EMPENHADA_ERRO_UNICIDADE = 5709L;
	public static final long MSG_DESPESA_LIQUIDADA_NAO_EMPENHADA_INSERIDO_SUCESSO = 5710L;
	public static final long MSG_DESPESA_LIQUIDADA_NAO_EMPENHADA_ALTERADO_SUCESSO = 5711L;
	public static final long MSG_DESPESA_LIQUIDADA_NAO_EMPENHADA_EXCLUIDO_SUCESSO = 5712L;
	
	public static final long MSG_DATA_MES_ANO_INVALIDA = 5713L;
	public static final long MSG_CIC_CREDOR_INVALIDO = 5714L;
	public static final long MSG_CAMPO_SEQUENCIAL_OBRIGATORIO = 5715L;
	public static final long MSG_CAMPO_DESCRICAO_DESPESA_OBRIGATORIO = 5716L;

	/**
	 * Held as a long, so any leading zeros in a CIC are not kept.
	 */
	public long getCodigoCicCredor();

	public void setCodigoCicCredor(long newCodigoCicCredor);

	public int getCompetencia();

	public void setCompetencia(int newCompetencia);

	/**
	 * A single int stands for the year-month, with separate codes above for a missing value and an
	 * invalid one.
	 */
	public int getDataAnoMes();

	public void setDataAnoMes(int newDataAnoMes);

	public String getDescricaoDespesa();

	public void setDescricaoDespesa(String newDescricaoDespesa);

	public ElementoDespesa getElementoDespesa();

	public void setElementoDespesa(ElementoDespesa newElementoDespesa);

	public Funcao getFuncao();

	public void setFuncao(Funcao newFuncao);

	public long getId();

	public void setId(long newId);

	/**
	 * A primitive boolean, so it has no missing state, unlike the fields that have required-codes
	 * above.
	 */
	public boolean isIndicativoDespesaPessoal();

	public void setIndicativoDespesaPessoal(boolean newIndicativoDespesaPessoal);

	public String getNomeCredor();

	public void setNomeCredor(String newNomeCredor);

	public SubFuncao getSubFuncao();

	public void setSubFuncao(SubFuncao newSubFuncao);

	public TipoPessoa getTipoPessoa();

	public void setTipoPessoa(TipoPessoa newTipoPessoa);

	public double getValorDespesa();

	public void setValorDespesa(double newValorDespesa);

	public int getSequencial();

	public void setSequencial(int newSequencial);

	/**
	 * The int form of the identity, next to the long getId; getIdentificadorAttributeName returns
	 * that attribute's name as a String.
	 */
	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();
	
	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int newIdentificadorUnidadeGestora);

	public void validate() throws SfingeValidateException;

}

/*
 * Serializable record of an expense liquidated without an empenho, holding creditor data, a
 * year-then-month date, classification objects and an amount. validate runs a fixed sequence of
 * checks and throws on the first failure. It uses validaDataAnoMes to keep the date no later than
 * the competencia end given by Util.getFimCompetencia. getAnoMesExibicao reformats the same
 * integer as month/year for display. Whether an amount was entered is tracked by
 * isValorDespesaInformada rather than by inspecting valorDespesa.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class DespesaLiquidadaNaoEmpenhada implements Serializable, IObjectIdentifier, IDespesaLiquidadaNaoEmpenhada
{
	private long id;

	private long codigoCicCredor;

	private String nomeCredor;

	private boolean indicativoDespesaPessoal;

	private int dataAnoMes;

	private String descricaoDespesa;

	private double valorDespesa;

	private int competencia;

	private int sequencial;

	/**
	 * The four classification objects start as empty instances, so their null checks in validate
	 * fail only when a setter is given null.
	 */
	private ElementoDespesa elementoDespesa = new ElementoDespesa();

	private Funcao funcao = new Funcao();

	private SubFuncao subFuncao = new SubFuncao();

	private TipoPessoa tipoPessoa = new TipoPessoa();

	private int identificadorUnidadeGestora;

	/**
	 * Defaults to true, so validate accepts the amount unless a caller marks it as not informed;
	 * valorDespesa itself is never checked.
	 */
	private boolean isValorDespesaInformada = true;

	public DespesaLiquidadaNaoEmpenhada()
	{

	}

	public long getCodigoCicCredor()
	{
		return this.codigoCicCredor;
	}

	public void setCodigoCicCredor(long value)
	{
		this.codigoCicCredor = value;
	}

	public int getCompetencia()
	{
		return this.competencia;
	}

	public void setCompetencia(int value)
	{
		this.competencia = value;
	}

	public int getDataAnoMes()
	{
		return this.dataAnoMes;
	}

	public void setDataAnoMes(int value)
	{
		this.dataAnoMes = value;
	}

	public String getDescricaoDespesa()
	{
		return this.descricaoDespesa;
	}

	public void setDescricaoDespesa(String value)
	{
		this.descricaoDespesa = value;
	}

	public ElementoDespesa getElementoDespesa()
	{
		return this.elementoDespesa;
	}

	public void setElementoDespesa(ElementoDespesa value)
	{
		this.elementoDespesa = value;
	}

	public Funcao getFuncao()
	{
		return this.funcao;
	}

	public void setFuncao(Funcao value)
	{
		this.funcao = value;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long value)
	{
		this.id = value;
	}

	public boolean isIndicativoDespesaPessoal()
	{
		return this.indicativoDespesaPessoal;
	}

	public void setIndicativoDespesaPessoal(boolean value)
	{
		this.indicativoDespesaPessoal = value;
	}

	public String getNomeCredor()
	{
		return this.nomeCredor;
	}

	public void setNomeCredor(String value)
	{
		this.nomeCredor = value;
	}

	public SubFuncao getSubFuncao()
	{
		return this.subFuncao;
	}

	public void setSubFuncao(SubFuncao value)
	{
		this.subFuncao = value;
	}

	public TipoPessoa getTipoPessoa()
	{
		return this.tipoPessoa;
	}

	public void setTipoPessoa(TipoPessoa value)
	{
		this.tipoPessoa = value;
	}

	public double getValorDespesa()
	{
		return this.valorDespesa;
	}

	public void setValorDespesa(double value)
	{
		this.valorDespesa = value;
	}

	public int getSequencial()
	{
		return sequencial;
	}

	public void setSequencial(int sequencial)
	{
		this.sequencial = sequencial;
	}

	public int getIdentificador()
	{
		return (int) this.id;
	}

	public void setIdentificador(int identificador)
	{
		this.id = identificador;
	}

	public String getIdentificadorAttributeName()
	{
		return "id";
	}

	public int getIdentificadorUnidadeGestora()
	{
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
	{
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public void validate() throws SfingeValidateException
	{
		// A zero date is reported as missing before the format check, so validaDataAnoMes never
		// sees zero.
		if (this.dataAnoMes == 0) throw new SfingeValidateException(MSG_DATA_MES_ANO_OBRIGATORIO);
		if (!validaDataAnoMes()) throw new SfingeValidateException(MSG_DATA_MES_ANO_INVALIDA);
		if (this.funcao == null) throw new SfingeValidateException(MSG_FUNCAO_OBRIGATORIO);
		if (this.subFuncao == null) throw new SfingeValidateException(MSG_SUBFUNCAO_OBRIGATORIO);
		if (this.elementoDespesa == null) throw new SfingeValidateException(MSG_ELEMENTO_DESPESA_OBRIGATORIO);
		if (this.nomeCredor == null || this.nomeCredor.equals("")) throw new SfingeValidateException(MSG_NOME_CREDOR_OBRIGATORIO);
		if (this.tipoPessoa == null) throw new SfingeValidateException(MSG_TIPO_PESSOA_OBRIGATORIO);
		if (this.codigoCicCredor == 0) throw new SfingeValidateException(MSG_CIC_CREDOR_OBRIGATORIO);
		// An empty or null description fails; calling equals on the literal avoids dereferencing a
		// null field.
		if ("".equals(descricaoDespesa) || descricaoDespesa == null) throw new SfingeValidateException(MSG_CAMPO_DESCRICAO_DESPESA_OBRIGATORIO);
		// tipoPessoa was already checked for null above, which is why getId can be called here. Id
		// 1 routes to the CPF check, id 2 to the CGC check, and any other id skips document
		// validation.
		if (tipoPessoa.getId() == 1)
		{
			// The long becomes decimal text, so leading zeros are absent from the string passed to
			// the check.
			if (!Util.validaCPF(String.valueOf(codigoCicCredor))) throw new SfingeValidateException(MSG_CIC_CREDOR_INVALIDO);
		}
		else if (tipoPessoa.getId() == 2)
		{
			if (!Util.validaCGC(String.valueOf(codigoCicCredor))) throw new SfingeValidateException(MSG_CIC_CREDOR_INVALIDO);
		}

		if (!isValorDespesaInformada) throw new SfingeValidateException(MSG_VALOR_DESPESA_OBRIGATORIO);
		if (sequencial == 0) throw new SfingeValidateException(MSG_CAMPO_SEQUENCIAL_OBRIGATORIO);
	}

	/**
	 * Rejects dates with fewer than six digits, then compares the whole date to the first six
	 * digits of Util.getFimCompetencia(competencia). For an end value whose text begins 202406, a
	 * date of 202403 passes, 202407 fails, and 20243 fails the length test.
	 */
	private boolean validaDataAnoMes()
	{
		String anoMes = String.valueOf(dataAnoMes);
		if (anoMes.length() < 6) return false;
		String fimCompetencia = String.valueOf(Util.getFimCompetencia(competencia)).substring(0, 6);
		// Requires the end value to have at least six digits; substring(0, 6) throws otherwise.
		long dataFimCompetencia = Long.parseLong(fimCompetencia);
		if (dataAnoMes > dataFimCompetencia) return false;
		return true;
	}

	/**
	 * Example: 202403 becomes 03/2024, and zero yields an empty string. A value with fewer than
	 * four digits makes substring(4) throw.
	 */
	public String getAnoMesExibicao()
	{
		String mesAno = "";
		if (this.dataAnoMes != 0)
		{
			mesAno = new Integer(dataAnoMes).toString();
			mesAno = mesAno.substring(4) + "/" + mesAno.substring(0, 4);
		}
		return mesAno;
	}

	public boolean isValorDespesaInformada()
	{
		return isValorDespesaInformada;
	}

	public void setValorDespesaInformada(boolean isValorDespesa)
	{
		this.isValorDespesaInformada = isValorDespesa;
	}

}

/*
 * Holds one board's term dates in two parallel forms: Date fields set through accessors, and
 * public text fields that validate parses. validate first turns each non-empty text field into a
 * yyyyMMdd int. It then requires the start, election and posse Dates and passes each to
 * DateUtils.verificarData. Last, it checks the order of the dates using the ints: end not before
 * start, election not after start, posse between start and competence. Presence is tested on the
 * Dates but order on the texts, so callers must fill both forms before calling validate. The id is
 * also exposed through IObjectIdentifier under the attribute name "id".
 */
package br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class DiretoriaEmpresa implements Serializable, IObjectIdentifier, IDiretoriaEmpresa
{
	private long id = 0;
	private Date dataInicioGestao = null;
	private Date dataFimGestao = null;
	private Date dataEleicao = null;
	private Date dataPosse = null;
	/**
	 * Not read by validate; the competence bound there comes from the dtCompetencia text instead.
	 */
	private int competencia;
	private int identificadorUnidadeGestora;

	/**
	 * Text forms of the dates, read only by validate. Each must be non-null because validate calls
	 * equals on it; an empty string means the date was not given. dtCompetencia is expected as
	 * yyyy/MM/dd and the others as dd/MM/yyyy. validate overwrites each non-empty one with its
	 * yyyyMMdd form.
	 */
	public String dtInicioGestao = null;
	public String dtFimGestao = null;
	public String dtEleicao = null;
	public String dtPosse = null;
	public String dtCompetencia = null;



	public int getCompetencia()
	{
		return competencia;
	}



	public void setCompetencia( int competencia )
	{
		this.competencia = competencia;
	}



	public Date getDataEleicao()
	{
		return dataEleicao;
	}



	public void setDataEleicao( Date dataEleicao )
	{
		this.dataEleicao = dataEleicao;
	}



	public Date getDataFimGestao()
	{
		return dataFimGestao;
	}



	public void setDataFimGestao( Date dataFimGestao )
	{
		this.dataFimGestao = dataFimGestao;
	}



	public Date getDataInicioGestao()
	{
		return dataInicioGestao;
	}



	public void setDataInicioGestao( Date dataInicioGestao )
	{
		this.dataInicioGestao = dataInicioGestao;
	}



	public Date getDataPosse()
	{
		return dataPosse;
	}



	public void setDataPosse( Date dataPosse )
	{
		this.dataPosse = dataPosse;
	}



	public long getId()
	{
		return id;
	}



	public void setId( long id )
	{
		this.id = id;
	}



	public void validate() throws SfingeValidateException {
		// Zero stands for an empty text and is still used in the order checks below.
		int intDataCompetencia = 0;
		int intDataInicio = 0;
		int intDataFim = 0;
		int intDataPosse = 0;
		int intDataEleicao = 0;

		// -- Montando datas --
		// Formato data [dtCompetencia] (yyyy/MM/dd) ==> (yyyyMMdd)
		if (!dtCompetencia.equals("")) {
			// Takes characters 0-3 as year, 5-6 as month and 8-9 as day, skipping whatever sits at
			// 4 and 7. The text must be at least ten characters long, and the kept characters must
			// be digits or parseInt throws NumberFormatException. The eight-digit result fits in
			// an int.
			dtCompetencia = new StringBuffer(String.valueOf(dtCompetencia.substring(0, 4))).append(dtCompetencia.substring(5, 7)).append(dtCompetencia.substring(8, 10)).toString();
			intDataCompetencia = Integer.parseInt(dtCompetencia);
		}

		// Formato data [dtEleicao] (dd/MM/yyyy) ==> (yyyyMMdd)
		if (!dtEleicao.equals("")) {
			// Takes characters 6-9 as year, 3-4 as month and 0-1 as day. Putting the year first
			// makes the ints compare in calendar order, because the year digits outrank the month
			// digits, which outrank the day digits.
			dtEleicao = new StringBuffer(String.valueOf(dtEleicao.substring(6, 10))).append(dtEleicao.substring(3, 5)).append(dtEleicao.substring(0, 2)).toString();
			intDataEleicao = Integer.parseInt(dtEleicao);
		}

		// Formato data [dtFimGestao] (dd/MM/yyyy) ==> (yyyyMMdd)
		if (!dtFimGestao.equals("")) {
			dtFimGestao = new StringBuffer(String.valueOf(dtFimGestao.substring(6, 10))).append(dtFimGestao.substring(3, 5)).append(dtFimGestao.substring(0, 2)).toString();
			intDataFim = Integer.parseInt(dtFimGestao);
		}

		// Formato data [dtInicioGestao] (dd/MM/yyyy) ==> (yyyyMMdd)
		if (!dtInicioGestao.equals("")) {
			dtInicioGestao = new StringBuffer(String.valueOf(dtInicioGestao.substring(6, 10))).append(dtInicioGestao.substring(3, 5)).append(dtInicioGestao.substring(0, 2)).toString();
			intDataInicio = Integer.parseInt(dtInicioGestao);
		}

		// Formato data [dtPosse] (dd/MM/yyyy) ==> (yyyyMMdd)
		if (!dtPosse.equals("")) {
			dtPosse = new StringBuffer(String.valueOf(dtPosse.substring(6, 10))).append(dtPosse.substring(3, 5)).append(dtPosse.substring(0, 2)).toString();
			intDataPosse = Integer.parseInt(dtPosse);
		}

		// Inicio Gestao Obrigatorio.
		if (this.dataInicioGestao == null) {
			throw new SfingeValidateException(MSG_DATA_INICIO_GESTAO_OBRIGATORIO);
		}
		// Runs after all text conversions, so a malformed text fails before a missing Date is
		// reported. The null check above means verificarData is never handed a null required date.
		DateUtils.verificarData(this.dataInicioGestao, "Início Gestão");
		// Data Eleicao Obrigatorio.
		if (this.dataEleicao == null) {
			throw new SfingeValidateException(MSG_DATA_ELEICAO_OBRIGATORIO);
		}
		DateUtils.verificarData(this.dataEleicao, "Data da Eleição");
		// Data Posse Obrigatorio.
		if (this.dataPosse == null) {
			throw new SfingeValidateException(MSG_DATA_POSSE_OBRIGATORIO);
		}
		DateUtils.verificarData(this.dataPosse, "Data da Posse");
		// Data Fim Gestao Opcional.
		if (this.dataFimGestao != null) {
			// The end date is optional, so it is only checked when present.
			DateUtils.verificarData(this.dataFimGestao, "Fim Gestão");
		}

		// Data Fim Gestao
		if ((intDataFim < intDataInicio) && this.dataFimGestao != null) {
			// Strict comparison: an end equal to the start passes. If dtFimGestao was empty its
			// int is 0, so a set end Date paired with a blank end text and a non-blank start text
			// lands here.
			throw new SfingeValidateException(MSG_DATA_FIM_MENOR_INICIO);
		}
		// Data Eleicao
		if ((intDataEleicao > intDataInicio) && this.dataEleicao != null) {
			// Election on the same day as the start passes; only a later election is rejected.
			throw new SfingeValidateException(MSG_DATA_ELEICAO_MAIOR_INICIO);
		}
		// Data Posse
		if ((intDataPosse < intDataInicio) && this.dataPosse != null) {
			// Posse on the start day passes; only an earlier posse is rejected.
			throw new SfingeValidateException(MSG_DATA_POSSE_MENOR_INICIO);
		}
		// Data Posse
		if ((intDataPosse > intDataCompetencia) && this.dataPosse != null) {
			// If dtCompetencia was empty its int stays 0, so any non-empty posse text exceeds it
			// and throws here.
			throw new SfingeValidateException(MSG_DATA_POSSE_MAIOR_COMPETENCIA);
		}

	}



	public int getIdentificador()
	{
		// Narrowing cast: only ids within int range come back unchanged.
		return (int) this.id; // value attribute
	}



	public void setIdentificador( int identificador )
	{
		this.id = identificador;
	}



	public String getIdentificadorAttributeName()
	{
		// Names the field that holds the value returned by getIdentificador.
		return "id"; // name attribute
	}



	public int getIdentificadorUnidadeGestora()
	{
		return identificadorUnidadeGestora;
	}



	public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora )
	{
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
}

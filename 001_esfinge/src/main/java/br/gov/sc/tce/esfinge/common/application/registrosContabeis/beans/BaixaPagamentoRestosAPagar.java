/*
 * Serializable bean for a write-off payment against a RestosAPagar entry: date, amount, deadline
 * date, period, liquidation note, an advance-resource type and the related
 * prestacaocontasrecursoantecipados collection. Two convenience constructors route their values
 * through the setters. The shorter one sets only the id, date, amount and parent, leaving the
 * deadline and type null and the period at zero. For list display, getColumnNamesForTable and
 * getValuesForTable return parallel two-element arrays: the date, then the amount.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class BaixaPagamentoRestosAPagar implements Serializable, IListTableObject, IObjectIdentifier,IBaixaPagamentoRestosAPagar {
	private int identificador;
	private Date databaixa;
	private double valorbaixa;
	private Date datalimiteprestacaocontas;
	private int competencia;
	private String notaLiquidacao;
	/**
	 * Starts as an empty HashSet, so the getter returns a non-null collection unless the setter
	 * replaces it; the raw Collection type places no limit on element types.
	 */
	private Collection prestacaocontasrecursoantecipados					= new HashSet();
	private RestosAPagar restosapagar										= null;
	private TipoRecursoAntecipado tiporecursoantecipado						= null;
	/**
	 * Defaults to 0 and no constructor sets it; it is assigned only through its setter.
	 */
	private int identificadorUnidadeGestora = 0;

	public BaixaPagamentoRestosAPagar() {
	}

	public BaixaPagamentoRestosAPagar(int identi, Date data, double valor,
			RestosAPagar restos) {
		super();
		setIdentificador(identi);
		setDatabaixa(data);
		setValorbaixa(valor);
		setRestosapagar(restos);
	}

  /**
   * Besides what the shorter constructor sets, this one also fills the deadline, period and type;
   * notaLiquidacao and identificadorUnidadeGestora still need their setters.
   */
  public BaixaPagamentoRestosAPagar(int identi, Date data,
		  double valor, Date datalimiteprestacaocontas, int competencia,
		  RestosAPagar restos, TipoRecursoAntecipado tiporecurso) {
	  super();
	  setIdentificador(identi);
	  setDatabaixa(data);
	  setValorbaixa(valor);
	  setDatalimiteprestacaocontas(datalimiteprestacaocontas);
	  setCompetencia(competencia);
	  setRestosapagar(restos);
	  setTiporecursoantecipado(tiporecurso);
	  }


public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDatabaixa() {
		return databaixa;
	}

	public void setDatabaixa(Date databaixa) {
		this.databaixa = databaixa;
	}

	public Date getDatalimiteprestacaocontas() {
		return datalimiteprestacaocontas;
	}

	public void setDatalimiteprestacaocontas(Date datalimiteprestacaocontas) {
		this.datalimiteprestacaocontas = datalimiteprestacaocontas;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

		public Collection getPrestacaocontasrecursoantecipados() {
		return prestacaocontasrecursoantecipados;
		}

	/**
	 * Stores the given reference as is, replacing the initial empty set; passing null makes the
	 * getter return null.
	 */
	public void setPrestacaocontasrecursoantecipados(Collection prestacaocontasrecursoantecipados) {
		this.prestacaocontasrecursoantecipados = prestacaocontasrecursoantecipados;
		}

	public RestosAPagar getRestosapagar() {
		return restosapagar;
	}

	public void setRestosapagar(RestosAPagar restosapagar) {
		this.restosapagar = restosapagar;
	}

	public TipoRecursoAntecipado getTiporecursoantecipado() {
		return tiporecursoantecipado;
	}

	public void setTiporecursoantecipado(TipoRecursoAntecipado tiporecursoantecipado) {
		this.tiporecursoantecipado = tiporecursoantecipado;
	}

	public double getValorbaixa() {
		return valorbaixa;
	}

	public void setValorbaixa(double valorbaixa) {
		this.valorbaixa = valorbaixa;
	}


	public String getNotaLiquidacao() {
		return notaLiquidacao;
	}

	public void setNotaLiquidacao(String notaLiquidacao) {
		this.notaLiquidacao = notaLiquidacao;
	}

/**
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getColumnNamesForTable()
	 */
	public String[] getColumnNamesForTable() {
		// The order must match getValuesForTable: the first entry is the date column and the
		// second is the amount column.
		return new String[] {"PnlMovimentacaoRestosPrincipal.table.6",
                "PnlMovimentacaoRestosPrincipal.table.7"};
	}


	public  String getIdentificadorAttributeName() {
		return "identificador";
	}

	/**
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getValuesForTable()
	 */
	public String[] getValuesForTable() {
		// Formats databaixa with the pattern dd/MM/yyyy, with day and month padded to two digits,
		// and formats the amount through Util.formataCurrency. databaixa must be set first, since
		// a null date cannot be formatted. A new SimpleDateFormat is built on each call, so no
		// formatter state is shared between calls.
		return new String[] { new SimpleDateFormat("dd/MM/yyyy").format(getDatabaixa()),
                Util.formataCurrency(getValorbaixa()) };
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}





}

/*
 * Data holder for a debt record: the authorizing law's number and date, the contract number, the
 * contracted party's CNPJ, the authorized and contracted amounts, the period, the debt type,
 * related movements and a legal text. Two constructors fill it through the setters, differing only
 * in whether competencia is given. Besides accessors, it derives the law's year from its date and
 * supplies three-column table rows whose values line up by position with the column keys.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class Divida implements Serializable, IObjectIdentifier, IListTableObject, IDivida {
	/**
	 * Serial.
	 */
	private static final long serialVersionUID = 1L;
	
	private int identificador;
	
    private String numeroleiautorizativa;

    private String numerocontratodivida;
    
    private Date dataleiautorizativa;
    
    /**
     * A long holds a 14-digit CNPJ, which is beyond int range; any leading zeros are not stored.
     */
    private long numerocnpjcontratado;
    
    private double valorautorizado;
    
    private double valorcontratado;
    
    private int competencia;
    
    /**
     * Null until setTipodivida or a constructor sets it.
     */
    private Tipodivida tipodivida = null; //Associacao
    
    /**
     * Starts as an empty HashSet; setMovimentodividas replaces the reference rather than adding to
     * it.
     */
    private Collection movimentodividas = new HashSet(); //Associacao
    
    /**
     * Only setTextoJuridico assigns this; neither constructor does, so it stays null until that
     * call.
     */
    private TextoJuridico textoJuridico = null; //Associacao
    
    /**
     * Zero until setIdentificadorUnidadeGestora is called; neither constructor sets it.
     */
    private int identificadorUnidadeGestora = 0;

    
    
    public Divida() {
    }
    
    /**
     * Leaves competencia at 0; use the nine-argument constructor when the period is known.
     */
    public Divida (int identificador, String numeroleiautorizativa, String numerocontratodivida, Date dataleiautorizativa, long numerocnpjcontratado, double valorautorizado, double valorcontratado, Tipodivida tipodivida) {
        setIdentificador(identificador);
        setNumeroleiautorizativa(numeroleiautorizativa);
        setNumerocontratodivida(numerocontratodivida);
        setDataleiautorizativa(dataleiautorizativa);
        setNumerocnpjcontratado(numerocnpjcontratado);
        setValorautorizado(valorautorizado);
        setValorcontratado(valorcontratado);
        setTipodivida(tipodivida);
    }
    
    public Divida (int identificador, String numeroleiautorizativa, String numerocontratodivida, Date dataleiautorizativa, long numerocnpjcontratado, double valorautorizado, double valorcontratado, int competencia, Tipodivida tipodivida) {
        setIdentificador(identificador);
        setNumeroleiautorizativa(numeroleiautorizativa);
        setNumerocontratodivida(numerocontratodivida);
        setDataleiautorizativa(dataleiautorizativa);
        setNumerocnpjcontratado(numerocnpjcontratado);
        setValorautorizado(valorautorizado);
        setValorcontratado(valorcontratado);
        setCompetencia(competencia);
        setTipodivida(tipodivida);
    }
    
    /*GETTERS AND SETTERS*/
    

	public int getCompetencia() {
		return competencia;
	}


	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}


	public Date getDataleiautorizativa() {
		return dataleiautorizativa;
	}


	public void setDataleiautorizativa(Date dataleiautorizativa) {
		this.dataleiautorizativa = dataleiautorizativa;
	}


	public int getIdentificador() {
		return identificador;
	}


	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}


	public Collection getMovimentodividas() {
		return movimentodividas;
	}


	public void setMovimentodividas(Collection movimentodividas) {
		this.movimentodividas = movimentodividas;
	}


	public long getNumerocnpjcontratado() {
		return numerocnpjcontratado;
	}


	public void setNumerocnpjcontratado(long numerocnpjcontratado) {
		this.numerocnpjcontratado = numerocnpjcontratado;
	}


	public String getNumerocontratodivida() {
		return numerocontratodivida;
	}


	public void setNumerocontratodivida(String numerocontratodivida) {
		this.numerocontratodivida = numerocontratodivida;
	}


	public String getNumeroleiautorizativa() {
		return numeroleiautorizativa;
	}


	public void setNumeroleiautorizativa(String numeroleiautorizativa) {
		this.numeroleiautorizativa = numeroleiautorizativa;
	}


	public Tipodivida getTipodivida() {
		return tipodivida;
	}


	public void setTipodivida(Tipodivida tipodivida) {
		this.tipodivida = tipodivida;
	}


	public double getValorautorizado() {
		return valorautorizado;
	}


	public void setValorautorizado(double valorautorizado) {
		this.valorautorizado = valorautorizado;
	}


	public double getValorcontratado() {
		return valorcontratado;
	}


	public void setValorcontratado(double valorcontratado) {
		this.valorcontratado = valorcontratado;
	}


	public String getIdentificadorAttributeName() {
		return "identificador";
	}


	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}


	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}


	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}


	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}
	
	
	/**
	 * Returns null when no law date is set; otherwise it reads the year through a Calendar in the
	 * default time zone, so a date on 15 March 2010 yields 2010.
	 */
	public Integer getAnoLeiAutorizativa() {
		if (dataleiautorizativa == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(dataleiautorizativa);
		return new Integer(cal.get(Calendar.YEAR));
	}
	
    
	/**
	 * Position i pairs with key i of getColumnNamesForTable: contract number under "Divida.1",
	 * formatted law date under "Divida.2", law number under "Divida.3".
	 */
	public String[] getValuesForTable() {
		return new String[]{
			getNumerocontratodivida(),
			DateUtils.formatDate(getDataleiautorizativa()),
			getNumeroleiautorizativa()
		};
	}
	
	/**
	 * The trailing comma after the last key adds no element, so the array has exactly three
	 * entries, matching getValuesForTable.
	 */
	public String[] getColumnNamesForTable() {
		return new String[]{
			"Divida.1",
			"Divida.2",
			"Divida.3",
		};
	}    
    
	
}

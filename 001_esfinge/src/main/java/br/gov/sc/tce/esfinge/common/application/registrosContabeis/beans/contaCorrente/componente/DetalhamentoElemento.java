/*
 * Validates a two-digit expense-element detail code, which is valid only together with an element
 * code passed to the four-argument verificaComponente. The table from
 * DetalhamentoElementoDespesaBO is read as a map from element code to a map of allowed detail
 * codes. It is held statically per sphere-and-period key. Unlike the other table-backed
 * components, a missing table makes every code fail instead of pass.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoElementoDespesa.DetalhamentoElementoDespesaBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class DetalhamentoElemento implements Serializable, IComponente {

	public static final String NAME = "detalhamento de elemento de despesa";
	public static final int SIZE = 2;
	public static final NumberFormat FORMATTER = new DecimalFormat("00");
	private BaseInt value;
	private static HashMap detalhamentos = null;// cache compartilhado entre instâncias
	private static String detalhamentosChave = null;// esfera e competência do cache carregado

	public DetalhamentoElemento() {

	}

	public DetalhamentoElemento(Object detalhamento)
			throws SfingeBusinessException {
		try {
			setValue(detalhamento);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316l,
					new String[] { new StringBuffer(NAME).append(" [").append(
							detalhamento.toString()).append("]").toString() });
		}
	}

	public int getSize() {
		return SIZE;
	}

	public void setValue(Object value) throws Exception {
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		return this.value.toString();
	}

	/**
	 * Checks nothing; lookups happen only in the overload that also takes the element code.
	 */
	public void verificaComponente(String sessionID, int competencia,
			IUnidadeGestora ug) throws SfingeBusinessException {
	}

	public void verificaComponente(String sessionID, int competencia,
			int codigoElemento, IUnidadeGestora ug)
			throws SfingeBusinessException {
		try{
			// The key is the sphere code, a bar, then the period, for example "2|5". Both static
			// fields are nulled before loading, so a failed load leaves no stale table-and-key
			// pair.
			String chave = "" + ug.getEnte().getTipoEsfera().getCodigo() + "|" + competencia;
			if(detalhamentos==null || !chave.equals(detalhamentosChave)){
				detalhamentos = null;
				detalhamentosChave = null;
				DetalhamentoElementoDespesaBO tiposBO = new DetalhamentoElementoDespesaBO(sessionID,
					ug.getCodigoUnidade());
					detalhamentos = tiposBO.getCache(ug.getEnte().getTipoEsfera().getCodigo(),competencia,null);
					detalhamentosChave = chave;
			}
		}
		catch(SfingeApplicationException eae){
			eae.printStackTrace();
		}
		catch(SfingeHibernateException ehe){
			ehe.printStackTrace();
		}
		Integer detalhamento = new Integer((int)((BaseInt)getValue()).getValue()); 
		Integer elemento = new Integer(codigoElemento);
		// Example: element 30 with detail 1 passes only if the table has key 30 and its inner map
		// has key 1. A null table, an unknown element or an unknown detail each raise 51321 naming
		// both codes.
		if(detalhamentos==null ||
				!detalhamentos.containsKey(elemento) ||
				!((HashMap)detalhamentos.get(elemento)).containsKey(detalhamento)) throw new SfingeBusinessException(51321l,new String[]{new StringBuffer("detalhamento ").append(" [").append(detalhamento).append("] de elemento de despesa").append(" [").append(codigoElemento).append("]").toString()});
	}

	public boolean isPresent() {
		return true;
	}

}

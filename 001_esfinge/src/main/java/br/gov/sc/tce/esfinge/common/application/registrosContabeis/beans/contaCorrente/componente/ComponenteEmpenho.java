/*
 * Wraps a sixteen-digit commitment number in a BaseInt built with a sixteen-zero DecimalFormat.
 * Its only check rejects a code whose numeric value is zero. The converting constructor turns any
 * failure from setValue into a business exception carrying the raw input.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ComponenteEmpenho implements java.io.Serializable, IComponente {

	public static final String NAME = "empenho";
	public static final int SIZE = 16;
	public static final String zeroedFormat = "0000000000000000";
	public static final NumberFormat FORMATTER = new DecimalFormat(
			zeroedFormat);
	public static final String blankFormat = "                ";

	/**
	 * Starts as true and changes only through setPresent; isPresent reports it as it stands.
	 */
	private boolean present = true;
	private BaseInt value;

	public ComponenteEmpenho() {

	}

	/**
	 * Any exception from building the BaseInt becomes code 51316, with a message such as "empenho
	 * [abc]" built from the argument's toString.
	 */
	public ComponenteEmpenho(Object empenho) throws SfingeBusinessException {

		try {
			setValue(empenho);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316l, new String[] { new StringBuffer(
					"empenho").append(" [").append(
					empenho.toString()).append("]").toString() });
		}
	}

	public int getSize() {
		return SIZE;
	}

	public void setValue(Object value) throws Exception {
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}

	public void setPresent(boolean present) {
		this.present = present;
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		return value.toString();
	}

	@Override
	public void verificaComponente(String sessionID, int competencia,
			IUnidadeGestora ug) throws SfingeBusinessException {
		// The stored value is cast back to BaseInt. No lookup table is used, and the session,
		// period and unit are ignored.
		long codigo = ((BaseInt) getValue()).getValue(); 
		// A numeric value of 0 fails with 51321, and the message shows the sixteen-zero pattern
		// instead of the input.
		if (codigo==0) throw new SfingeBusinessException(51321l, new String[] { new StringBuffer("empenho").append(" [").append(zeroedFormat).append("]").toString() });
	}

	public boolean isPresent() {
		return this.present;
	}

}

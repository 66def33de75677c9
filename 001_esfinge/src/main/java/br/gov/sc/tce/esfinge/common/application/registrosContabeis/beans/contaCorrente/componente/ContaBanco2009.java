/*
 * The same bank-account component as the ten-character form, but for a fifteen-character string;
 * setValue checks only length and non-blank content. Construction failures print the cause and
 * become code 51316 with the fixed text "conta bancária [ ]", so the rejected input is not
 * repeated in the message.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class ContaBanco2009 implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "conta bancaria 2009";
	/**
	 * Appended to the error text in place of the rejected value.
	 */
	public static final String NULO = " [ ]";
	public static final int SIZE = 15;
	private String value;

	public ContaBanco2009() {
	}

	public ContaBanco2009(Object conta) throws SfingeBusinessException {
		try {
			setValue(conta);
		} catch (Exception e) {
			e.printStackTrace();
			throw new SfingeBusinessException(51316l, new String[] { "conta bancária" + ContaBanco2009.NULO });
		}
	}

	public int getSize() {
		return ContaBanco2009.SIZE;
	}

	@Override
	public void setValue(Object object) {
		if (object == null) {
			throw new IllegalArgumentException("valor nulo");
		}
		if (!(object instanceof String)) {
			throw new IllegalArgumentException("valor não string");
		}
		String value = (String) object;
		// A fourteen- or sixteen-character string, or fifteen spaces, fails here with
		// IllegalArgumentException.
		if (value.length() != SIZE || value.trim().compareTo("") == 0) {
			throw new IllegalArgumentException("tamanho não confere");
		}
		this.value = value;
	}

	public static boolean validaFormato(String value) {
		return true;
	}

	public Object getValue() {
		return this.value;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// For a value accepted by setValue the loop runs zero times, because its length already
		// equals SIZE.
		for (int i = 0; i < (SIZE - value.length()); i++) {
			sb.append(" ");
		}
		sb.append(value);
		return sb.toString();
	}

	/**
	 * Adds no check beyond the length and blank tests in setValue.
	 */
	@Override
	public void verificaComponente(String sessionID, int competencia,IUnidadeGestora ug)
			throws SfingeBusinessException {
	}

	@Override
	public boolean isPresent() {
		// esse componente é obrigatório
		return true;
	}
}

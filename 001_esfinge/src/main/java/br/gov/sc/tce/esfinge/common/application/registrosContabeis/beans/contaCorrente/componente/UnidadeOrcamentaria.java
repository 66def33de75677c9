package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * UnidadeOrcamentaria -- componente unidade orçamentária
 */

public class UnidadeOrcamentaria implements Serializable, IComponente {

    /**
     * Define o nome do tipo do componente
     */
    public static final String NAME = "unidade orçamentária";

    /**
     * Define o tamanho do componente
     */
    public static final int SIZE = 5;

    /**
     * Defini a mascara de formatação de saida do dado
     */
    public static final NumberFormat FORMATTER = new DecimalFormat("00000");

    /**
     * Armazena o valor do componente
     */
    private BaseInt value;

    /**
     * Construtor da classe
     */
    public UnidadeOrcamentaria() {
    }

    // ---------------------------------------------------------------------

    /**
     * Construtor da classe
     * 
     * @throws SfingeBusinessException
     */
    public UnidadeOrcamentaria(Object aValue) throws SfingeBusinessException {
	// Unlike TipoTextoJuridico, this builds the message with aValue.toString(). A null aValue
	// inside this handler would therefore throw NullPointerException. A null aValue does not reach
	// it, though, because BaseInt accepts null without error.
	try {
	    // Salva o valor na variável
	    setValue(aValue);
	} catch (Exception e) {
	    // Gera um erro de sistema.
	    throw new SfingeBusinessException(51316L,  new String[] { UnidadeOrcamentaria.NAME + " [" + aValue.toString() + "]" });
	}
    }

    // ---------------------------------------------------------------------

    /**
     * Retorna o tamanho do componente
     */
    public int getSize() {
	return UnidadeOrcamentaria.SIZE;
    }

    // ---------------------------------------------------------------------

    /**
     * Associa o valor do componente conforme tipo informado
     */
    public void setValue(Object aValue) throws Exception {
	// Text input must be exactly 5 characters, such as "00123". Integer or Long values are stored
	// without any length check.
	value = new BaseInt(UnidadeOrcamentaria.SIZE, UnidadeOrcamentaria.FORMATTER, aValue);
    }

    // ---------------------------------------------------------------------

    /**
     * Retorna o valor do componente
     */
    public Object getValue() {
	return value;
    }

    // ---------------------------------------------------------------------

    /**
     * Método para formar a string a ser mostrada do componente.
     */
    public String toString() {
	return value.toString();
    }

    /**
     * @throws SfingeBusinessException Lanca uma excessao de negocio 
     * (lanca excassao de negocio se o valor do codigo for menor ou igual a 0 (zero)).
     */
    public void verificaComponente(String sessionID, int campetencia, IUnidadeGestora iUnidadeGestora) throws SfingeBusinessException {
	// Only positivity is checked here, with no table lookup. 00000 and negative values fail. A
	// BaseInt built from null keeps 0, so it fails here too.
	int unidade = (int)((BaseInt)getValue()).getValue();
	
	if (unidade > 0) {
	    return;
	}

	throw new SfingeBusinessException(51321L, new String[] { UnidadeOrcamentaria.NAME + " [" + unidade + "]" });
    }

    // ---------------------------------------------------------------------

    /**
     * Sobrecarga do método equals
     */
    public boolean equals(Object obj) {
	if ((obj != null) && (obj instanceof UnidadeOrcamentaria)) {
	    UnidadeOrcamentaria unidadeOrcamentaria = (UnidadeOrcamentaria) obj;

	    // Compares by value and size through BaseInt.equals.
	    return this.getValue().equals(unidadeOrcamentaria.getValue());
	} else {
	    return false;
	}
    }

    /* 
     * Sempre true para este componente.
     * (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente#isPresent()
     */
    public boolean isPresent() {
	return true;
    }
}

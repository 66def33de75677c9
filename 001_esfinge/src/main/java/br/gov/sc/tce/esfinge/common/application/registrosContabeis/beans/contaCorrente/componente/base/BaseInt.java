package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * BaseInt
 * 
 */

public class BaseInt implements Serializable {

    /**
     * Armazena o valor do componente
     */
    private long value;

    /**
     * Armazena o tamanho do componente
     */
    private int size;

    /**
     * Definicao da mascara de formatacao do numero.
     */
    private NumberFormat formatter;

    /**
     * Inicializa a classe.
     * 
     * @param aSize e o tamanho do campo
     * @param aFormatter e o formato do campo.
     * 
     */
    protected void init(int aSize, NumberFormat aFormatter) {
	// Salva o tamanho
	size = aSize;

	// Salva o formatador
	formatter = aFormatter;
    }

    // ---------------------------------------------------------------------

    /**
     * Construtor da classe.
     */
    public BaseInt() {
    }

    // ---------------------------------------------------------------------

    /**
     * Construtor da classe.
     */
    public BaseInt(int aSize, NumberFormat aFormatter, Object o) throws Exception {
	// SE o objeto e nulo
	if (o == null) {
	    // Sai do metodo
	    return;
	}

	// Inicializando a classe
	init(aSize, aFormatter);

	// SE o tipo do objeto for string
	if (o instanceof String) {
	    // Salva o valor string
	    setValue((String) o);
	} else if (o instanceof char[]) {
	    // Salva o valor char[]
	    setValue((char[]) o);
	} else if (o instanceof Integer) {
	    // Salva o valor int
	    setValue(((Integer) o).longValue());
	} else if (o instanceof Long) {
	    // Salva o valor long
	    setValue(((Long) o).longValue());
	} else {
	    // Gera um erro
	    throw new IllegalArgumentException("classe " + o.getClass().getName() + "invalida");
	}
    }

    // ---------------------------------------------------------------------

    /**
     * Retorna o valor do numero.
     * 
     * @return retorna um long com o valor do componente.
     */
    public long getValue() {
	// Stays 0 when the constructor got null input.
	return value;
    }

    // ---------------------------------------------------------------------

    /**
     * Retorna o tamanho do numero.
     * 
     * @return retorna um long com o tamanho do componente.
     */
    public long getSize() {
	return size;
    }

    // ---------------------------------------------------------------------

    public String getStringValue() {
	// Same text as toString, padded by the formatter.
	return toString();
    }

    // ---------------------------------------------------------------------

    /**
     * Seta o valor para o numero a partir do valor char[].
     * 
     * @param aValue e o valor char[] a ser setado.
     * @exception Exception
     */
    public void setValue(char[] aValue) throws Exception {
	// Salva o numero a partir da string associada
	setValue(new String(aValue));
    }

    // ---------------------------------------------------------------------

    /**
     * Seta o valor para o numero.
     * 
     * @param aValue e o valor string a ser setado.
     * @exception Exception
     */
    public void setValue(String aValue) throws Exception {
	// Se o objeto for nulo
	if (aValue == null) {
	    // Gera um erro
	    throw new IllegalArgumentException(getClass().getName() + "nulo(a)");
	}

	// Se o tamanho for diferente
	if (aValue.length() != this.size) {
	    // Gera um erro
	    throw new IllegalArgumentException(getClass().getName() + "(" + aValue + ") com tamanho diferente de " + this.size);
	}

	// Salva o numero a partir da string associada
	setValue(Long.parseLong(aValue));
    }

    // ---------------------------------------------------------------------

    /**
     * Seta o valor para o numero.
     * 
     * @param aValue e o valor long a ser setado.
     */
    public void setValue(long aValue) {
	// Seta o valor
	this.value = aValue;
    }

    // ---------------------------------------------------------------------

    /**
     * Sobrecarga do método equals
     */
    public boolean equals(Object obj) {
	int size;
	long value;

	if ((obj != null) && (obj instanceof BaseInt)) {
	    BaseInt base = (BaseInt) obj;

	    // The cast is lossless because size is stored as an int.
	    size = (int) this.getSize();
	    value = this.getValue();

	    // Equal only when both size and numeric value match, so 5 with size 2 and 5 with size 5
	    // differ. The formatter is not compared.
	    if ((size == base.getSize()) && (value == base.getValue())) {
		return true;
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    // ---------------------------------------------------------------------

    /**
     * Converte para string.
     * 
     * @return retorna a string correspondente.
     */
    public String toString() {
	// Formatter is null when the constructor got null input, because init was skipped. In that
	// case this throws NullPointerException. With the pattern "00000", 42 gives "00042".
	return formatter.format(value);
    }
}

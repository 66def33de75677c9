package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * TipoTextoJuridico
 * 
 */

public class TipoTextoJuridico implements Serializable, IComponente {

    private static final long serialVersionUID = 1L;

    /**
     * Define o nome do tipo do componente
     */
    public static final String NAME = "tipo texto jurídico";

    /**
     * Define o tamanho do componente
     */
    public static final int SIZE = 2;

    /**
     * Defini a mascara de formatação de saida do dado
     */
    public static final NumberFormat FORMATTER = new DecimalFormat("00");
    /**
     * Shared by every instance and built on the first verificaComponente call that succeeds.
     * It is built again when a later call asks for a different competência.
     */
    private static TabelaBasicaCacheBO tiposBO;

    /**
     * Competência used to build tiposBO.
     */
    private static int tiposCompetencia;

    /**
     * Armazena o valor do componente
     */
    private BaseInt value;

    /**
     * Construtor da classe
     */
    public TipoTextoJuridico() {
    }

    // ---------------------------------------------------------------------

    /**
     * Construtor da classe
     * 
     * @throws SfingeBusinessException
     */
    public TipoTextoJuridico(Object aValue) throws SfingeBusinessException {
	// Any failure in BaseInt, such as a wrong length, a non-numeric string or an unsupported type,
	// becomes business error 51492 carrying the raw input.
	try {
	    // Salva o valor na variável
	    setValue(aValue);
	} catch (Exception e) {
	    // Gera um erro de sistema.
	    throw new SfingeBusinessException(
		    51492L,
		    new String[] { TipoTextoJuridico.NAME + " ["
			    + aValue + "]" });
	}
    }

    // ---------------------------------------------------------------------

    /**
     * Retorna o tamanho do componente
     */
    public int getSize() {
	return TipoTextoJuridico.SIZE;
    }

    // ---------------------------------------------------------------------

    /**
     * Associa o valor do componente conforme tipo informado
     */
    public void setValue(Object aValue) throws Exception {
	// Input must have exactly SIZE characters when given as text. For example "07" is accepted and
	// "7" is rejected.
	value = new BaseInt(TipoTextoJuridico.SIZE,
		TipoTextoJuridico.FORMATTER, aValue);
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
	// Throws NullPointerException when the no-arg constructor was used and no value was set.
	return value.toString();
    }

    /**
     * Caches the looked-up table class so the Class.forName lookup runs only once.
     */
    private static Class tabelaClass;

    /**
     * Verifica se o código informado existe na tabela básica de tipos de
     * texto jurídico.
     */
    public void verificaComponente(String sessionID, int campetencia, IUnidadeGestora iUnidadeGestora) throws SfingeBusinessException {
	try {
	    if (tiposBO == null || tiposCompetencia != campetencia) {
		Class tabelaClasse = TipoTextoJuridico.tabelaClass;
		
		if (tabelaClasse == null) {
		    try {
			// The table class is found by name at run time. A missing class is raised as
			// NoClassDefFoundError, not as a business exception.
			tabelaClasse = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico");
		    }
		    catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		    }
		    TipoTextoJuridico.tabelaClass = tabelaClasse;
		}
		
	    // Componente lê os tipos da base de dados
		tiposBO = new TabelaBasicaCacheBO(sessionID, tabelaClasse, campetencia);
		tiposCompetencia = campetencia;
	    }
	} catch (SfingeHibernateException e) {
	    throw new SfingeBusinessException(e.getErrorCode(), e);
	} catch (SfingeApplicationException e) {
	    throw new SfingeBusinessException(e.getErrorCode(), e);
	}

	// A null value makes getValue() return null, and this cast then throws NullPointerException. A
	// BaseInt built from null input keeps 0, so code 0 is looked up in the table.
	int tipo = (int) ((BaseInt) this.getValue()).getValue();

	// If loading the table failed, the Hibernate and application exceptions above are rethrown
	// as a business error with the same code, so no code is accepted without a check.
	if (tiposBO != null) {
	    if (tiposBO.get(tipo) == null) {
		throw new SfingeBusinessException(51321L,  new String[] { TipoTextoJuridico.NAME +
			" [" +
			tipo +
			"]" });
	    }
	}
    }

    // ---------------------------------------------------------------------

    /**
     * Sobrecarga do método equals
     */
    public boolean equals(Object obj) {
	if ((obj != null) && (obj instanceof TipoTextoJuridico)) {
	    TipoTextoJuridico tipoTextoJuridico = (TipoTextoJuridico) obj;

	    // Throws NullPointerException if this instance has no value. hashCode is not overridden to
	    // match this equals.
	    return this.getValue().equals(tipoTextoJuridico.getValue());
	} else {
	    return false;
	}
    }

    /* 
     * Sempre true para este tipo
     * (non-Javadoc)
     * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente#isPresent()
     */
    public boolean isPresent() {
	return true;
    }
}

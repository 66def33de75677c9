/*
 * Holds one collected-revenue record as a mutable bean. The XDoclet @hibernate tags in its Javadoc
 * map it to the receitaarrecadada table. The id, amount, period, competencia, unit and detail text
 * are plain columns. The classification lookups (fund source specification, usage indicator,
 * revenue specification, fund group, destination detail and deduction type) are eagerly loaded
 * many-to-one references. Both constructors only chain the setters, so a value set through a
 * constructor ends up exactly as if the setter had been called. Fields a constructor does not take
 * keep their Java defaults: 0 for numbers and null for references.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * @hibernate.class table = "receitaarrecadada"
 *
 */
public class ReceitaArrecadada implements Serializable, IObjectIdentifier, IReceitaarrecadada {

    // Fields

    private int identificador;

    /**
     * Mapped to the valorarrecadado column; neither the setter nor the constructors check its
     * range, so zero or negative amounts are stored as given.
     */
    private double valorarrecadado;

    /**
     * Exposed as the anomes property but persisted in the datamesano column; the constructors and
     * setter take it under the parameter name datamesano.
     */
    private int anomes;

    /**
     * Neither constructor takes this value, so it stays null until setDetalhamentoFonteRecurso is
     * called.
     */
    private String detalhamentoFonteRecurso;

    /**
     * Set only by the nine-argument constructor or by setCompetencia; the eight-argument
     * constructor leaves it at 0.
     */
    private int competencia;

    /**
     * The lookup references start as null, and their mapping tags declare the foreign-key columns
     * not-null = "false", so a record can be persisted without them.
     */
    private EspecificacaoFonteRecurso especificacaofonterecurso = null;

    private IndicadorUso indicadoruso = null;

    private EspecificacaoReceita especificacaoreceita = null;

    private GrupoFontesRecursos grupofontesrecurso = null;
    
	private DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso=null;
    
    /**
     * Has no explicit initialiser, but as an object field it still starts as null like the other
     * references.
     */
    private TipoDeducaoReceita tipoDeducaoReceita;

    /**
     * Neither constructor sets it, so it stays 0 until setIdentificadorUnidadeGestora is called;
     * its mapping declares the column not-null.
     */
    private int identificadorUnidadeGestora = 0;

    // Constructors

    /** default constructor */
    public ReceitaArrecadada() {
    }

    /**
     * Builds a record without a competencia, which therefore remains 0, and without a deduction
     * type or detail text.
     */
    public ReceitaArrecadada(int identificador, double valorarrecadado,
			int datamesano, EspecificacaoFonteRecurso especificacaofonterecurso,
			IndicadorUso indicadoruso, EspecificacaoReceita especificacaoreceita,
			GrupoFontesRecursos grupofontesrecurso, DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso) {
		setIdentificador(identificador);
		setValorarrecadado(valorarrecadado);
		setAnomes(datamesano);
		setEspecificacaofonterecurso(especificacaofonterecurso);
		setIndicadoruso(indicadoruso);
		setEspecificacaoreceita(especificacaoreceita);
		setGrupofontesrecurso(grupofontesrecurso);
		setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecurso);
	}

    /**
     * Same as the other constructor, but also sets competencia, which is passed between datamesano
     * and the lookup references.
     */
    public ReceitaArrecadada(int identificador, double valorarrecadado,
			int datamesano, int competencia, EspecificacaoFonteRecurso especificacaofonterecurso,
			IndicadorUso indicadoruso, EspecificacaoReceita especificacaoreceita,
			GrupoFontesRecursos grupofontesrecurso, DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso) {
		setIdentificador(identificador);
		setValorarrecadado(valorarrecadado);
		setAnomes(datamesano);
		setCompetencia(competencia);
		setEspecificacaofonterecurso(especificacaofonterecurso);
		setIndicadoruso(indicadoruso);
		setEspecificacaoreceita(especificacaoreceita);
		setGrupofontesrecurso(grupofontesrecurso);
		setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecurso);
	}

    public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
     * @hibernate.property column = "datamesano" length = "6"
     * 
     */
    public int getAnomes() {
        return this.anomes;
    }

    public void setAnomes(int datamesano) {
        this.anomes = datamesano;
    }

    /**
     * @hibernate.many-to-one lazy = "false" order-by = 
     *                          "codigoespecificacao"
     * @hibernate.column name = "identificadorespfontrec"
     *                   not-null = "false"
     */
    public EspecificacaoFonteRecurso getEspecificacaofonterecurso() {
        return this.especificacaofonterecurso;
    }

    public void setEspecificacaofonterecurso(
            EspecificacaoFonteRecurso especificacaofonterecurso) {
        this.especificacaofonterecurso = especificacaofonterecurso;
    }

    /**
     * @hibernate.many-to-one lazy = "false" order-by = 
     *                          "codigoreceita"
     * @hibernate.column name = "identificadorespreceita" not-null =
     *                   "false"
     */
    public EspecificacaoReceita getEspecificacaoreceita() {
        return this.especificacaoreceita;
    }

    public void setEspecificacaoreceita(
            EspecificacaoReceita especificacaoreceita) {
        this.especificacaoreceita = especificacaoreceita;
    }

    /**
     * @hibernate.property column = "detalhamentofonterecursoreceitaarrecadada" length = "255"
     * 
     */
    public String getDetalhamentoFonteRecurso() {
        return this.detalhamentoFonteRecurso;
    }

    public void setDetalhamentoFonteRecurso(String detalhamentoFonteRecurso) {
        this.detalhamentoFonteRecurso = detalhamentoFonteRecurso;
    }

    /**
     * @hibernate.many-to-one lazy = "false" order-by = 
     *                          "codigogrupofontesrecurso"
     * @hibernate.column name = "identificadorgrupofoterec"
     *                   not-null = "false"
     */
    public GrupoFontesRecursos getGrupofontesrecurso() {
        return this.grupofontesrecurso;
    }

    /**
     * Returns whatever reference was last set, including null; the many-to-one mapping tag for
     * this property is written on the setter below.
     */
    public DetalhamentoDestinacaoRecurso getDetalhamentoDestinacaoRecurso() {
		return detalhamentoDestinacaoRecurso;
	}

	/**
	 * @hibernate.many-to-one lazy="false" order-by="codigodetalhamentodestinacaorecurso"
	 * @hibernate.column name="identificadordetalhamentodestinacaorecurso" not-null="false"
	 */
	public void setDetalhamentoDestinacaoRecurso(DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso) {
		this.detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecurso;
	}

    public void setGrupofontesrecurso(GrupoFontesRecursos grupofontesrecurso) {
        this.grupofontesrecurso = grupofontesrecurso;
    }

    /**
     * @hibernate.id column = "identificador" type = "int" generator-class = "increment"
     * 
     */
    public int getIdentificador() {
        return this.identificador;
    }

    public void setIdentificador(int identificador) {
        this.identificador = identificador;
    }

    /**
     * @hibernate.many-to-one lazy = "false" order-by = 
     *                          "codigoindicadoruso"
     * @hibernate.column name = "identificadorindicadoruso"
     *                   not-null = "false"
     */
    public IndicadorUso getIndicadoruso() {
        return this.indicadoruso;
    }

    public void setIndicadoruso(IndicadorUso indicadoruso) {
        this.indicadoruso = indicadoruso;
    }

    /**
     * @hibernate.property column = "valorarrecadado" length = "10"
     * 
     */
    public double getValorarrecadado() {
        return this.valorarrecadado;
    }

    public void setValorarrecadado(double valorarrecadado) {
        this.valorarrecadado = valorarrecadado;
    }

    /**
     * @see br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier#getIdentificadorAttributeName()
     */
    public String getIdentificadorAttributeName() {
        // Returns the literal property name of the id accessor pair
        // getIdentificador/setIdentificador; renaming that property means changing this string as
        // well.
        return "identificador";
    }

    /**
     * @hibernate.property column = "identificadorunidadegestora" not-null =
     *                     "true" length = "4"
     */
    public int getIdentificadorUnidadeGestora() {
        // Read from the identificadorunidadegestora column, which is declared not-null with length
        // 4.
        return this.identificadorUnidadeGestora;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

	/**
	 * Get tipoDeducaoReceita.
 	 * @hibernate.many-to-one lazy = "false" order-by = "identificador"
	 * @hibernate.column name = "identificadortipodeducaoreceita" not-null = "false"
	 * @return tipoDeducaoReceita.
	 */
	public TipoDeducaoReceita getTipoDeducaoReceita() {
		// Loaded eagerly and may be null, because its column is declared not-null = "false".
		return tipoDeducaoReceita;
	}
	/**
	 * Set tipoDeducaoReceita.
	 * @param tipoDeducaoReceita the tipoDeducaoReceita to set
	 */
	public void setTipoDeducaoReceita(TipoDeducaoReceita tipoDeducaoReceita) {
		this.tipoDeducaoReceita = tipoDeducaoReceita;
	}
}

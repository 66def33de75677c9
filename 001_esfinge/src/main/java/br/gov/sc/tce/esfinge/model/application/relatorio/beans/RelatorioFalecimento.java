/*
 * Carries one death record tied to a matricula: certificate number, act start date, cause text, an
 * active-situation indicator, quadro and cargo type codes, cargo start date, grupo, referencia and
 * nivel codes, and a pay value. Fields and accessors are interleaved, with
 * valorRemuneracaoServidor declared after the methods that use it. Rows are built empty and filled
 * by setters, or by the twelve-argument constructor, which assigns fields directly without checks.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioFalecimento implements Serializable {
	
	/**
	 * Strings start as null and longs at 0; a 0 in codigoTipoQuadro or codigoTipoCargo cannot be
	 * told apart from a code never set.
	 */
	private String numeroCertidaoObito = null;     		
	private Date dataInicioVigenciaAto = null;        	
	private String numeroMatricula = null;      		
	private String descricaoCausaMortis = null;    		
	private String indicativoSituacaoAtivo = null;     	
	private long codigoTipoQuadro = 0;  				
	private long codigoTipoCargo = 0;                   
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null; 
	/**
	 * Uses a field declared further down, which Java allows because method bodies may refer to
	 * fields in any position.
	 */
	public String getValorRemuneracaoServidor() {
		return valorRemuneracaoServidor;
	}

	public void setValorRemuneracaoServidor(String valorRemuneracaoServidor) {
		this.valorRemuneracaoServidor = valorRemuneracaoServidor;
	}

	private String codigoReferencia = null;		 
	private String codigoNivel = null;   
	
	public String getCodigoNivel() {
		return codigoNivel;
	}

	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	public String getCodigoReferencia() {
		return codigoReferencia;
	}

	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}

	/**
	 * Although declared after its accessors, its null initializer still runs before any
	 * constructor body, since field initializers run in textual order ahead of constructor code.
	 */
	private String valorRemuneracaoServidor = null;		 
	
	public RelatorioFalecimento() {
	}
	
	/**
	 * Callers must pass values in this parameter order. Eight of the twelve are Strings, several
	 * of them adjacent, so a swapped pair such as codigoReferencia and codigoNivel compiles and
	 * lands in the wrong field.
	 */
	public RelatorioFalecimento(String numeroCertidaoObito,
		    				    Date dataInicioVigenciaAto,
		    				    String numeroMatricula,
		    				    String descricaoCausaMortis,
		    				    String indicativoSituacaoAtivo,
		    				    long codigoTipoQuadro,
		    				    long codigoTipoCargo,
		    				    Date dataInicioVigenciaCargo,
		    				    String codigoGrupo,
		    				    String codigoReferencia,
		    				    String codigoNivel,
		    				    String valorRemuneracaoServidor) {
		
		// Direct assignment, so a subclass overriding a setter is not called during construction.
		this.numeroCertidaoObito = numeroCertidaoObito;
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
		this.numeroMatricula = numeroMatricula;
		this.descricaoCausaMortis = descricaoCausaMortis;
		this.indicativoSituacaoAtivo = indicativoSituacaoAtivo;
		this.codigoTipoQuadro = codigoTipoQuadro;
		this.codigoTipoCargo = codigoTipoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		// codigoNivel is assigned before codigoReferencia, reversing the parameter order; each
		// goes to its own field, so the result is the same either way.
		this.codigoNivel = codigoNivel;
		this.codigoReferencia = codigoReferencia;
		this.valorRemuneracaoServidor = valorRemuneracaoServidor;
	}

	/**
	 * @return the codigoTipoCargo
	 */
	public long getCodigoTipoCargo() {
		return codigoTipoCargo;
	}

	/**
	 * @param codigoTipoCargo
	 *            the codigoTipoCargo to set
	 */
	public void setCodigoTipoCargo(long codigoTipoCargo) {
		this.codigoTipoCargo = codigoTipoCargo;
	}

	/**
	 * @return the codigoTipoQuadro
	 */
	public long getCodigoTipoQuadro() {
		return codigoTipoQuadro;
	}

	/**
	 * @param codigoTipoQuadro
	 *            the codigoTipoQuadro to set
	 */
	public void setCodigoTipoQuadro(long codigoTipoQuadro) {
		this.codigoTipoQuadro = codigoTipoQuadro;
	}

	/**
	 * @return the dataInicioVigenciaAto
	 */
	public Date getDataInicioVigenciaAto() {
		// Returns the stored Date reference, not a copy; callers that mutate it change this row.
		return dataInicioVigenciaAto;
	}

	/**
	 * @param dataInicioVigenciaAto
	 *            the dataInicioVigenciaAto to set
	 */
	public void setDataInicioVigenciaAto(Date dataInicioVigenciaAto) {
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
	}

	/**
	 * @return the dataInicioVigenciaCargo
	 */
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}

	/**
	 * @param dataInicioVigenciaCargo
	 *            the dataInicioVigenciaCargo to set
	 */
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}

	/**
	 * @return the descricaoCausaMortis
	 */
	public String getDescricaoCausaMortis() {
		return descricaoCausaMortis;
	}

	/**
	 * @param descricaoCausaMortis
	 *            the descricaoCausaMortis to set
	 */
	public void setDescricaoCausaMortis(String descricaoCausaMortis) {
		this.descricaoCausaMortis = descricaoCausaMortis;
	}

	/**
	 * @return the indicativoSituacaoAtivo
	 */
	public String getIndicativoSituacaoAtivo() {
		// Any String is accepted; no set of allowed indicator values is enforced.
		return indicativoSituacaoAtivo;
	}

	/**
	 * @param indicativoSituacaoAtivo
	 *            the indicativoSituacaoAtivo to set
	 */
	public void setIndicativoSituacaoAtivo(String indicativoSituacaoAtivo) {
		this.indicativoSituacaoAtivo = indicativoSituacaoAtivo;
	}

	/**
	 * @return the numeroCertidaoObito
	 */
	public String getNumeroCertidaoObito() {
		// Stored as a String, so leading zeros or separators in the number are kept as given.
		return numeroCertidaoObito;
	}

	/**
	 * @param numeroCertidaoObito
	 *            the numeroCertidaoObito to set
	 */
	public void setNumeroCertidaoObito(String numeroCertidaoObito) {
		this.numeroCertidaoObito = numeroCertidaoObito;
	}

	/**
	 * @return the numeroMatricula
	 */
	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	/**
	 * @param numeroMatricula
	 *            the numeroMatricula to set
	 */
	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	/**
	 * @return the codigoGrupo
	 */
	public String getCodigoGrupo() {
		return codigoGrupo;
	}

	/**
	 * @param codigoGrupo
	 *            the codigoGrupo to set
	 */
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}
}

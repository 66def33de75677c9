package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Report row for a cargo salary entry, keyed by group, reference and level codes plus the date its
 * value takes effect.
 */
public class RelatorioVencimentoCargo implements Serializable {

	/**
	 * Codes are Strings, so any leading zeros or letters the caller supplies are kept as given.
	 */
	private String 					codigoGrupo 						= null;
	
	private String 					codigoReferencia					= null;
	
	private String 					codigoNivel							= null;
	
	private Date 					dataInicioVigenciaVencimento		= null;
	
	/**
	 * The salary value is a String, passed through as text for display rather than used as a
	 * number.
	 */
	private String 					valorVencimento						= null;

	
	public RelatorioVencimentoCargo() {
		
	}

	/**
	 * @param codigoGrupo
	 * @param codigoReferencia
	 * @param codigoNivel
	 * @param dataInicioVigenciaVencimento
	 * @param valorVencimento
	 */
	public RelatorioVencimentoCargo(String codigoGrupo, 
									String codigoReferencia, 
									String codigoNivel,
									Date dataInicioVigenciaVencimento, 
									String valorVencimento) {
		
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
		this.dataInicioVigenciaVencimento = dataInicioVigenciaVencimento;
		this.valorVencimento = valorVencimento;
	}
	
	
	/**
	 * @return Retorna o atributo codigoGrupo.
	 */
	public String getCodigoGrupo() {
		return codigoGrupo;
	}
	
	/**
	 * @param codigoGrupo O codigoGrupo a ser atribuído.
	 */
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}
	
	
	/**
	 * @return Retorna o atributo codigoNivel.
	 */
	public String getCodigoNivel() {
		return codigoNivel;
	}
	
	/**
	 * @param codigoNivel O codigoNivel a ser atribuído.
	 */
	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}
	
	
	/**
	 * @return Retorna o atributo codigoReferencia.
	 */
	public String getCodigoReferencia() {
		return codigoReferencia;
	}
	
	/**
	 * @param codigoReferencia O codigoReferencia a ser atribuído.
	 */
	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}
	
	
	/**
	 * @return Retorna o atributo dataInicioVigenciaVencimento.
	 */
	public Date getDataInicioVigenciaVencimento() {
		return dataInicioVigenciaVencimento;
	}
	
	/**
	 * @param dataInicioVigenciaVencimento O dataInicioVigenciaVencimento a ser atribuído.
	 */
	public void setDataInicioVigenciaVencimento(
			Date dataInicioVigenciaVencimento) {
		this.dataInicioVigenciaVencimento = dataInicioVigenciaVencimento;
	}
	
	
	/**
	 * @return Retorna o atributo valorVencimento.
	 */
	public String getValorVencimento() {
		return valorVencimento;
	}
	
	/**
	 * @param valorVencimento O valorVencimento a ser atribuído.
	 */
	public void setValorVencimento(String valorVencimento) {
		this.valorVencimento = valorVencimento;
	}

}

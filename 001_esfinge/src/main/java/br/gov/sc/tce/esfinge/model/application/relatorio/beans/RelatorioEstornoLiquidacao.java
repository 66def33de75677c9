package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * <p><b>Bean do relatório de estorno de liquidação. </b>
 *  <br> 
 * 
 * <p><b>Estrutura do Registro:</b><br>
 *           <b>Campo</b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;  <b> Significado</b>;
 * <br> <b> UNI_ORC_BRA</b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;                    1 - C?digo da unidade or?ament?ria; 
 * <br> <b> NR_EMP     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 	     2 - N?mero do Empenho;  
 * <br> <b> NR_SBE     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;     3 - N?mero do sub-empenho; 
 * <br> <b> DT_LIQ     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 4 - Data de liquida??o; 
 * <br> <b> DT_ETL_LIQ </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 5 - Data do estorno da liquida??o; 
 * <br> <b> MOT_ETL_LIQ</b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 6 - Descri??o do motivo do estorno da liquida??o;  
 * <br> <b> VL_ETL_LIQ</b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 7 - Valor do estorno da liquida??o;<p>
 */
public class RelatorioEstornoLiquidacao implements Serializable {

	/**
	 * Field order follows the record layout listed above: unit, empenho, sub-empenho, liquidation
	 * date, reversal date, reason, value.
	 */
	private int  unidadeOrcamentaria = 0;
	private long numeroEmpenho = 0;
	/**
	 * A primitive long, so an absent sub-empenho number reads as 0.
	 */
	private long numeroSubempenho = 0;
	private Date dataLiquidacao = null;
	/**
	 * Holds the record's DT_ETL_LIQ field, the reversal date, which is distinct from the
	 * liquidation date above.
	 */
	private Date dataEstorno = null;
	private String descricaoMotivo = null;
	/**
	 * Kept as text, with no numeric parsing, so any formatting the source gives is preserved.
	 */
	private String valorEstornoLiquidacao = null;

	public RelatorioEstornoLiquidacao() {
	}
	
	/**
	 * Parameters follow the same order as the record layout. The two Date arguments are adjacent,
	 * so swapping them compiles without error.
	 */
	public RelatorioEstornoLiquidacao(int unidadeOrcamentaria,
									  long numeroEmpenho,
									  long numeroSubempenho,
									  Date dataLiquidacao,
									  Date dataEstorno,
									  String descricaoMotivo,
									  String valorEstornoLiquidacao) {
		
		// Assigns the fields directly, so the setters are bypassed during construction.
		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		this.dataLiquidacao = dataLiquidacao;
		this.dataEstorno = dataEstorno;
		this.descricaoMotivo = descricaoMotivo;
		this.valorEstornoLiquidacao = valorEstornoLiquidacao;
	}
	
	/**
	 * @return the dataEstorno
	 */
	public Date getDataEstorno() {
		// Returns the stored Date reference itself, so a caller that changes it also changes this
		// bean's value.
		return dataEstorno;
	}

	/**
	 * @param dataEstorno
	 *            the dataEstorno to set
	 */
	public void setDataEstorno(Date dataEstorno) {
		this.dataEstorno = dataEstorno;
	}

	/**
	 * @return the dataLiquidacao
	 */
	public Date getDataLiquidacao() {
		return dataLiquidacao;
	}

	/**
	 * @param dataLiquidacao
	 *            the dataLiquidacao to set
	 */
	public void setDataLiquidacao(Date dataLiquidacao) {
		this.dataLiquidacao = dataLiquidacao;
	}

	/**
	 * @return the descricaoMotivo
	 */
	public String getDescricaoMotivo() {
		return descricaoMotivo;
	}

	/**
	 * @param descricaoMotivo
	 *            the descricaoMotivo to set
	 */
	public void setDescricaoMotivo(String descricaoMotivo) {
		this.descricaoMotivo = descricaoMotivo;
	}

	/**
	 * @return the numeroEmpenho
	 */
	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	/**
	 * @param numeroEmpenho
	 *            the numeroEmpenho to set
	 */
	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	/**
	 * @return the unidadeOrcamentaria
	 */
	public int getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	/**
	 * @param unidadeOrcamentaria
	 *            the unidadeOrcamentaria to set
	 */
	public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	/**
	 * @return the valorEstornoLiquidacao
	 */
	public String getValorEstornoLiquidacao() {
		return valorEstornoLiquidacao;
	}

	/**
	 * @param valorEstornoLiquidacao
	 *            the valorEstornoLiquidacao to set
	 */
	public void setValorEstornoLiquidacao(String valorEstornoLiquidacao) {
		this.valorEstornoLiquidacao = valorEstornoLiquidacao;
	}

	/**
	 * @return the numeroSubempenho
	 */
	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	/**
	 * @param numeroSubempenho
	 *            the numeroSubempenho to set
	 */
	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}
}

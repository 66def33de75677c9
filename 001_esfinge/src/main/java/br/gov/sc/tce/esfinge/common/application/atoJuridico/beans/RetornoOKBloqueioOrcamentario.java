package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Classe que sinaliza que a operação foi um sucesso, e que retornou 
 * uma lista de BloqueioOrcamentario.
 */
public class RetornoOKBloqueioOrcamentario  extends RetornoOK{

	/**
	 * Raw List; callers cast its elements.
	 */
	private List lstBloqueioOrcamentario;
	/**
	 * Single-item result, set apart from the list; either may be null.
	 */
	private BloqueioOrcamentario bloqueioOrcamentario;
	/**
	 * Construtor com o código de sucesso.
	 */
	public RetornoOKBloqueioOrcamentario(long messageCode) {
		super(messageCode);
		
	}
	
	/**
	 * @return O bloqueioOrçamentário.
	 */
	public BloqueioOrcamentario getBloqueioOrcamentario() {
		return bloqueioOrcamentario;
	}

	/**
	 * Seta um bloqueio orçamentário.
	 * @param bloqueioOrcamentario um bloqueio orçamentário.
	 */
	public void setBloqueioOrcamentario(BloqueioOrcamentario bloqueioOrcamentario) {
		this.bloqueioOrcamentario = bloqueioOrcamentario;
	}
	
	
	/**
	 * @return A lista de BloqueioOrcamentario.
	 */
	public List getLstBloqueioOrcamentario() {
		return lstBloqueioOrcamentario;
	}

	/**
	 * Seta uma lista de bloqueio orçamentário.
	 * @param lstBloqueioOrcamentario Lista de bloqueios orçamentário.
	 */
	public void setLstBloqueioOrcamentario(List lstBloqueioOrcamentario) {
		this.lstBloqueioOrcamentario = lstBloqueioOrcamentario;
	}
}

/*
 * Holds the result of a bidding-process operation. Alongside a raw List of processes, one
 * ProcessoLicitatorio and a raw Map, it carries a raw error list and a SfingeBusinessException.
 * This lets a single result object return data and failure details together. Every field starts
 * null and is filled only by its setter after the constructor forwards the message code.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.util.List;
import java.util.Map;

/**
 * Retorno.
 * 
 */
public class RetornoOKProcessoLicitatorio extends RetornoOK {
	/**
	 * Used by Java serialization if instances are serialized; keeping it fixed lets data written
	 * before a compatible change still be read.
	 */
	private static final long serialVersionUID = -7765810641563609417L;

	private List lstProcesso;
	
	private ProcessoLicitatorio processo;
	
	private Map relacionamentoProcessoLicitatorio;
	
	/**
	 * Raw List of error entries, whose element type is unchecked, and null until setErro is
	 * called.
	 */
	private List erro;
	
	/**
	 * Held as a plain value and never thrown here, so a caller can send a business exception back
	 * inside the result and let the receiver decide what to do with it.
	 */
	private SfingeBusinessException sfingeBusinessException;

	public List getLstProcesso() {
		return lstProcesso;
	}

	public void setLstProcesso(List lstProcesso) {
		this.lstProcesso = lstProcesso;
	}

	public RetornoOKProcessoLicitatorio(long messageCode) {
		super(messageCode);
	}
	
	/**
	 * @return the processo
	 */
	public ProcessoLicitatorio getProcesso() {
		return processo;
	}

	/**
	 * @param Processo the processo to set
	 */
	public void setProcesso(ProcessoLicitatorio Processo) {
		this.processo = Processo;
	}

	/**
	 * @return the relacionamentoProcessoLicitatorio
	 */
	public Map getRelacionamentoProcessoLicitatorio() {
		return relacionamentoProcessoLicitatorio;
	}

	/**
	 * @param relacionamentoProcessoLicitatorio the relacionamentoProcessoLicitatorio to set
	 */
	public void setRelacionamentoProcessoLicitatorio(Map relacionamentoProcessoLicitatorio) {
		this.relacionamentoProcessoLicitatorio = relacionamentoProcessoLicitatorio;
	}

	public List getErro() {
		return erro;
	}

	public void setErro(List erro) {
		this.erro = erro;
	}

	public SfingeBusinessException getSfingeBusinessException() {
		return sfingeBusinessException;
	}

	public void setSfingeBusinessException(
			SfingeBusinessException sfingeBusinessException) {
		this.sfingeBusinessException = sfingeBusinessException;
	}

}

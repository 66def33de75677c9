/*
 * Serializable bean for one numbered stage of a Concurso, holding a description, an optional
 * homologation date, a competência and a managing-unit identifier. Its long id is exposed as an
 * int through the IObjectIdentifier methods. validate() checks the stage number, then the date
 * when present, then the description, and stops at the first failure with a code from the
 * implemented interfaces. It does not check the competência or the concurso.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class EtapaConcurso implements Serializable, IObjectIdentifier, IEtapaConcurso
{ 

	private long id = 0;

	private int numeroSequencialEtapa = 0;

	private String descricaoEtapa = null;

	private java.util.Date dataHomologacao = null;

	private long competencia = 0;
	
	private Concurso concurso;
	
	private int identificadorUnidadeGestora = 0;

	public EtapaConcurso()
	{
	}

	/**
	 * Narrows the long id to int; setIdentificador and setId write the same field.
	 */
	public int getIdentificador() {
		return (int)this.id;
	}
	
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public long getCompetencia()
	{ 
		return this.competencia;
	}	


	public void setCompetencia(long competencia)
	{ 
		this.competencia = competencia;
	}


	public Concurso getConcurso()
	{ 
		return this.concurso;
	}	
	
	public void setConcurso(Concurso concurso)
	{ 
		this.concurso = concurso;
	}
	
	
	
	public java.util.Date getDataHomologacao() {
		return this.dataHomologacao;
	}
	public void setDataHomologacao(java.util.Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	}
	
	public String getDescricaoEtapa() {
		return this.descricaoEtapa;
	}
	public void setDescricaoEtapa(String descricaoEtapa) {
		this.descricaoEtapa = descricaoEtapa;
	}
	
	public long getId() {
		return this.id;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	public int getNumeroSequencialEtapa() {
		return this.numeroSequencialEtapa;
	}
	public void setNumeroSequencialEtapa(int numeroSequencialEtapa) {
		this.numeroSequencialEtapa = numeroSequencialEtapa;
	}
	
	
	
	/** 
	 * Validate the object.
	 */
	public void validate() throws SfingeValidateException
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
	    
	    // A stage number of 0, the default, counts as missing; any other value passes, negatives
	    // included.
	    if(this.getNumeroSequencialEtapa() == 0)
	    {
	    	throw new SfingeValidateException(MSG_NUMERO_ETAPA_OBRIGATORIO);
	    }
	    
		
	    // The homologation date may stay null; only a date that is set is passed to
	    // DateUtils.verificarData.
	    if(this.dataHomologacao != null)
	    {	    		
			DateUtils.verificarData(dataHomologacao, "Homologação da Etapa");
	    }

	    // Only null is rejected, so an empty description passes.
	    if(this.getDescricaoEtapa() == null)
	    {
	    	throw new SfingeValidateException(MSG_DESCRICAO_ETAPA_OBRIGATORIO);				    	
	    }
	    
	    

	}
}

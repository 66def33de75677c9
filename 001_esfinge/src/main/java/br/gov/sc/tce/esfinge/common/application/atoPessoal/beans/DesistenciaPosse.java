/*
 * Serializable bean for a desistência record tied to a ResultadoConcurso, holding a desistência
 * date, a competência and a managing-unit identifier. The IObjectIdentifier methods expose the
 * long id as an int and name "id" as its attribute. validate() is meant to run once the fields are
 * filled. It first requires the date, then passes it to DateUtils.verificarData, then rejects it
 * when Util.isDataMaiorFimPeriodoCompetencia returns true for the competência. The message codes
 * it uses come from the implemented interfaces.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class DesistenciaPosse implements Serializable, IObjectIdentifier, IDesistenciaPosse
{ 

	private long id = 0;

	private java.util.Date dataDesistencia = null;
	
	private ResultadoConcurso resultadoConcurso;
	
	private long competencia = 0;
	
	private int identificadorUnidadeGestora = 0;


	public DesistenciaPosse()
	{
	}


	/**
	 * Narrows the long id to int, so an id above Integer.MAX_VALUE wraps; setIdentificador and
	 * setId write the same field.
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
	
	
	public java.util.Date getDataDesistencia() {
		return this.dataDesistencia;
	}
	public void setDataDesistencia(java.util.Date dataDesistencia) {
		this.dataDesistencia = dataDesistencia;
	}
	
	public long getId() {
		return this.id;
	}
	public void setId(long id) {
		this.id = id;
	}
	

	public ResultadoConcurso getResultadoConcurso()
	{ 
		return this.resultadoConcurso;
	}	
	
	public void setResultadoConcurso(ResultadoConcurso resultadoConcurso)
	{ 
		this.resultadoConcurso = resultadoConcurso;
	}
	
	
	
	
	/** 
	 * Validate the object.
	 */
	public void validate() throws SfingeValidateException
	{
		if(this.dataDesistencia == null	)
		{
			throw new SfingeValidateException(MSG_DATA_DESISTENCIA_OBRIGATORIA);
		}
		
		//Valida a dataDesistencia
		if (this.dataDesistencia != null)
		{
			DateUtils.verificarData(dataDesistencia, "Desistência da Posse");
		}		
	    
	    // The competência is narrowed to int for the helper, so a value above Integer.MAX_VALUE
	    // would wrap before the comparison.
	    if (Util.isDataMaiorFimPeriodoCompetencia((int)this.competencia, this.dataDesistencia))
	    {
	    	throw new SfingeValidateException(MSG_DESISTENCIA_POSSE_FORA_COMPETENCIA);
	    }

	}


	public long getCompetencia() {
		return competencia;
	}

	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}
}

/*
 * Serializable bean for a company board term, holding Date fields plus public String copies of the
 * same dates, and validate() compares the String copies. validate() rewrites each non-empty string
 * as yyyyMMdd and parses it to an int, so numeric order matches calendar order. It then checks the
 * start, end, election and posse dates against each other and against the competência. Only the
 * required-start and required-election checks read the Date fields; every ordering check reads the
 * parsed ints. Failures raise the long codes declared here.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.io.Serializable;

public class DiretoriaEmpresa implements Serializable { 

	private long id = 0;

	private java.util.Date dataInicioGestao = null;

	private java.util.Date dataFimGestao = null;

	private java.util.Date dataEleicao = null;
	
	private java.util.Date dataPosse = null;

	private int competencia;
	
	public String dtInicioGestao = null;
	
	public String dtFimGestao = null;

	public String dtEleicao = null;
	
	public String dtPosse = null;
	
	public String dtCompetencia = null;

	/**
	 * Numeric message codes handed to SfingeValidateException; validate() raises five of them.
	 */
	public static final long MSG_DATA_INICIO_GESTAO_OBRIGATORIO 	= 2731L;
	public static final long MSG_CADASTRADO_SUCESSO 				= 2732L;
	public static final long MSG_UNICIDADE_REGISTRO 				= 2733L;
	public static final long MSG_DATA_FIM_MENOR_INICIO 				= 2734L;
	public static final long MSG_DATA_ELEICAO_MAIOR_INICIO 			= 2735L;
	public static final long MSG_DATA_POSSE_MENOR_INICIO 			= 2736L;
	public static final long MSG_DATA_POSSE_MAIOR_COMPETENCIA 		= 2737L;


	public int getCompetencia() {
		return this.competencia;
	}
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	
	public java.util.Date getDataEleicao() {
		return this.dataEleicao;
	}
	public void setDataEleicao(java.util.Date dataEleicao) {
		this.dataEleicao = dataEleicao;
	}
	
	public java.util.Date getDataFimGestao() {
		return this.dataFimGestao;
	}
	public void setDataFimGestao(java.util.Date dataFimGestao) {
		this.dataFimGestao = dataFimGestao;
	}
	
	public java.util.Date getDataInicioGestao() {
		return this.dataInicioGestao;
	}
	public void setDataInicioGestao(java.util.Date dataInicioGestao) {
		this.dataInicioGestao = dataInicioGestao;
	}
	
	public java.util.Date getDataPosse() {
		return this.dataPosse;
	}
	public void setDataPosse(java.util.Date dataPosse) {
		this.dataPosse = dataPosse;
	}
	
	public long getId() {
		return this.id;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	/** 
	 * Validate the object.
	 */
	public void validate() throws SfingeValidateException
	{
		int intDataCompetencia = 0;
		int intDataInicio = 0;
		int intDataFim = 0;
		int intDataPosse = 0;
		int intDataEleicao = 0;
		
		//Tratar a data
		if (!this.dtCompetencia.equals(""))
		{
			// The competência string comes year first: characters 0-3, 5-6 and 8-9 are kept, so
			// "2010-03-31" becomes "20100331" and then the int 20100331.
			this.dtCompetencia = new StringBuffer().append(this.dtCompetencia.substring(0,4)).append(this.dtCompetencia.substring(5,7)).append(this.dtCompetencia.substring(8,10)).toString(); 
			intDataCompetencia = Integer.parseInt(this.dtCompetencia);
		}
		
		if (!this.dtEleicao.equals(""))
		{
			// The other dates come day first: "15/02/2010" keeps characters 6-9, 3-4 and 0-1 to
			// give 20100215.
			this.dtEleicao = new StringBuffer().append(this.dtEleicao.substring(6,10)).append(this.dtEleicao.substring(3,5)).append(this.dtEleicao.substring(0,2)).toString();
			intDataEleicao = Integer.parseInt(this.dtEleicao);
		}
		
		if (!this.dtFimGestao.equals(""))
		{
			this.dtFimGestao = new StringBuffer().append(this.dtFimGestao.substring(6,10)).append(this.dtFimGestao.substring(3,5)).append(this.dtFimGestao.substring(0,2)).toString(); 
			intDataFim = Integer.parseInt(this.dtFimGestao);
		}

		if (!this.dtInicioGestao.equals(""))
		{
			this.dtInicioGestao = new StringBuffer().append(this.dtInicioGestao.substring(6,10)).append(this.dtInicioGestao.substring(3,5)).append(this.dtInicioGestao.substring(0,2)).toString();
			intDataInicio = Integer.parseInt(this.dtInicioGestao);
		}
		
		if (!this.dtPosse.equals(""))
		{
			this.dtPosse = new StringBuffer().append(this.dtPosse.substring(6,10)).append(this.dtPosse.substring(3,5)).append(this.dtPosse.substring(0,2)).toString();
			intDataPosse = Integer.parseInt(this.dtPosse);
		}
		
		if(this.dataInicioGestao == null)
		{
			throw new SfingeValidateException(MSG_DATA_INICIO_GESTAO_OBRIGATORIO);
		}
	
		// An empty end date stays 0, so with a start of 20100215 this throws
		// MSG_DATA_FIM_MENOR_INICIO.
		if ((intDataFim < intDataInicio) )
		{
			throw new SfingeValidateException(MSG_DATA_FIM_MENOR_INICIO);
		}
		
		if ((intDataEleicao > intDataInicio) || (this.dataEleicao == null))
		{
			throw new SfingeValidateException(MSG_DATA_ELEICAO_MAIOR_INICIO);
		}
		// Posse must fall on or after the start and not after the competência. With start 20100215
		// and competência 20100331, posse 20100301 passes and posse 20100401 throws
		// MSG_DATA_POSSE_MAIOR_COMPETENCIA.
		if (intDataPosse >= intDataInicio)
		{
			if (intDataPosse > intDataCompetencia)
			{
				throw new SfingeValidateException(MSG_DATA_POSSE_MAIOR_COMPETENCIA);
			}

		}
		else
		{
			throw new SfingeValidateException(MSG_DATA_POSSE_MENOR_INICIO);
		}


	}
}

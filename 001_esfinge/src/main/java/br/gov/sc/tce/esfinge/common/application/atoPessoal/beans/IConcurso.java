/*
 * Sets out the contract for a public competition record. It holds message codes and accessors for
 * competence, homologation, validity and extension dates, the legal text, the edital type and the
 * percentage of places reserved for people with disabilities. Unlike the sibling contracts,
 * validate takes the related act's publication date as an argument, so callers must have that
 * value before validating. A failed check is reported as SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

/**
 * The abstract modifiers on the interface and its methods change nothing, because interfaces and
 * their methods are implicitly abstract.
 */
public abstract interface IConcurso {
	
	public static final long MSG_TEXTO_JURIDICO_OBRIGATORIO = 4801;
	  
    /**
     * Codes run from 4801 to 4816, but MSG_CONCURSO_NAO_ENCONTRADO (6806) and the two consistency
     * codes (51204, 51216) lie outside that block.
     */
    public static final long MSG_DATA_VALIDADE_INVALIDO = 4802;
                
    public static final long MSG_DATA_PRORROGAVEL_INVALIDO = 4803;
                        
    public static final long MSG_PERCENTUAL_INVALIDO = 4805; 

    public static final long MSG_CONCURSO_INSERIDO_SUCESSO = 4806;
                
    public static final long MSG_CONCURSO_ALTERADO_SUCESSO = 4807;

    public static final long MSG_CONCURSO_EXCLUIDO_SUCESSO = 4808;
                
    public static final long MSG_CONCURSO_ERRO_UNICIDADE = 4809;
                
    public static final long MSG_DATA_HOMOLOGACAO_INVALIDO = 4810;
                
    public static final long MSG_TIPO_EDITAL_OBRIGATORIO = 4811;
                
    public static final long MSG_DATA_HOMOLOGACAO_OBRIGATORIO = 4812;
                
    public static final long MSG_DATA_VALIDADE_OBRIGATORIO = 4813;
                
    public static final long MSG_DATA_PRORROGAVEL_OBRIGATORIO = 4814;
                
    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 4815;
                
    public static final long MSG_PERCENTUAL_OBRIGATORIO = 4816;
                
    public static final long MSG_CONCURSO_NAO_ENCONTRADO = 6806;
          
    public static final long MSG_CONSISTENCIA_CONCURSO = 51204 ;
    
    public static final long MSG_ERRO_CONSISTENCIA_CONCURSO = 51216 ;
                
	public abstract int getIdentificador();
	
	public abstract String getIdentificadorAttributeName();
	
	public abstract int getIdentificadorUnidadeGestora();
	
	public abstract void setIdentificador(int identificador);
	
	public abstract void setIdentificadorUnidadeGestora(int IdentificadorUnidadeGestora);
	
	/**
	 * Competencia is a long here but an int in ICargo, so values passed from this contract to that
	 * one need a cast.
	 */
	public abstract long getCompetencia();
	
	public abstract void setCompetencia(long competencia);
	
	public abstract java.util.Date getDataHomologacaoResultado();
	
	public abstract void setDataHomologacaoResultado(java.util.Date dataHomologacaoResultado);
	
	public abstract java.util.Date getDataProrrogavelConcurso();
	
	public abstract void setDataProrrogavelConcurso(java.util.Date dataProrrogavelConcurso);
	

	public abstract java.util.Date getDataValidadeConcurso();
	
	public abstract void setDataValidadeConcurso(java.util.Date dataValidadeConcurso);
	
	public abstract long getId();
	
	public abstract void setId(long id);
	
	public abstract TextoJuridico getTextoJuridico();
	
	public abstract void setTextoJuridico(TextoJuridico textoJuridico);
	
	public abstract br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital getTipoEdital();
	
	public abstract void setTipoEdital(br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital tipoEdital);
	
	/**
	 * The interface sets no range for this double, so any bound comes only from the
	 * implementation's validate.
	 */
	public abstract double getValorPercentualVagasPortadorDeficiencia();
	
	public abstract void setValorPercentualVagasPortadorDeficiencia(double valorPercentualVagasPortadorDeficiencia);

	/**
	 * There is no modifier, yet the method is still public abstract, as all interface methods are.
	 * The publication date arrives as a String rather than a Date, unlike the Date accessors
	 * above.
	 */
	void validate(String dataPublicacaoAtoPessoal) throws SfingeValidateException;

}

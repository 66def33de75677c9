/*
 * Sets out the contract for a specialty offered in a Concurso. It holds message codes and
 * accessors tying the specialty to that Concurso and to a CargoGrupoReferenciaNivel. Further
 * fields cover its number, description, required qualification, homologation date, competence,
 * expected salary and number of places. Callers fill the bean through setters and then call
 * validate, which throws SfingeValidateException on a failed check.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public abstract interface IEspecialidade {
    
    /**
     * Most codes lie between 2543 and 2573. MSG_ESPECIALIDADE_NAO_ENCONTRADO is 6805, beside
     * IConcurso's 6806 for a missing competition.
     */
    public static final long MSG_ESPECIALIDADE_ERRO_UNICIDADE = 2543;
                
    public static final long MSG_ESPECIALIDADE_INSERIDA_SUCESSO = 2544;
                
    public static final long MSG_NUMERO_ESPECIALIDADE_OBRIGATORIO = 2545;
                
    public static final long MSG_ESPECIALIDADE_ALTERADA_SUCESSO = 2546;
                
    public static final long MSG_ESPECIALIDADE_EXCLUIDA_SUCESSO = 2547;
                
    public static final long MSG_GRUPO_REFERENCIA_NIVEL_CARGO_OBRIGATORIO = 2548;
                
    public static final long MSG_DESCRICAO_ESPECIALIDADE_OBRIGATORIA = 2555;
                
    public static final long MSG_QUANTIDADE_VAGAS_OBRIGATORIA = 2556;
                
    public static final long MSG_DATA_HOMOLOGACAO_OBRIGATORIA = 2557;    
    
    public static final long MSG_DATA_HOMOLOGACAO_MAIOR_FIM_COMPETENCIA = 2573;
                
    public static final long MSG_VALOR_PREVISAO_VENCIMENTO_OBRIGATORIA = 2558;
                
    public static final long MSG_DESCRICAO_HABILITACAO_EXIGIDA_OBRIGATORIA = 2559;
                
    public static final long MSG_ESPECIALIDADE_NAO_ENCONTRADO = 6805;
    
    public abstract int getIdentificador();
    
    public abstract String getIdentificadorAttributeName();
    
    public abstract int getIdentificadorUnidadeGestora();
    
    public abstract void setIdentificador(int identificador);
    
    public abstract void setIdentificadorUnidadeGestora(int IdentificadorUnidadeGestora);
    
    public abstract CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel();
    
    public abstract void setCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel);
    
    /**
     * Competencia is a long, matching IConcurso, so values move between the two without a cast.
     */
    public abstract long getCompetencia();
    
    public abstract void setCompetencia(long competencia);
    
    public abstract Concurso getConcurso();
    
    public abstract void setConcurso(Concurso concurso);
    
    public abstract java.util.Date getDataHomologacao();
    
    public abstract void setDataHomologacao(java.util.Date dataHomologacao);
    
    public abstract String getDescricaoEspecialidade();
    
    public abstract void setDescricaoEspecialidade(String descricaoEspecialidade);
    
    public abstract String getDescricaoHabilitacaoExigida();
    
    public abstract void setDescricaoHabilitacaoExigida(String descricaoHabilitacaoExigida);
    
    public abstract long getId();
    
    public abstract void setId(long id);
    
    public abstract long getNumeroEspecialidade();
    
    public abstract void setNumeroEspecialidade(long numeroEspecialidade);
    
    /**
     * The interface sets no bound on this double, so any check belongs to the implementation.
     */
    public abstract double getValorPrevisaoVencimento();
    
    public abstract void setValorPrevisaoVencimento(double valorPrevisaoVencimento);
    
    public abstract long getQuantidadeVagasVencimento();

	/**
	 * The setter has no public abstract modifiers, but interface methods get them implicitly, so
	 * it is as public as the getter above and takes the same long type.
	 */
	void setQuantidadeVagasVencimento(long quantidadeVagasVencimento);
    
    public  abstract void validate() throws SfingeValidateException;
    
}

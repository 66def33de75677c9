/*
 * Lays out the contract for a dismissal or exoneration record. It holds message codes and
 * accessors that tie the record to its AtoPessoal, the dismissal type and reason. Two boolean
 * indicators mark pending administrative proceedings and debts to the public administration.
 * Callers fill the bean through setters, can render it with the column-name and value arrays, and
 * call validate, which throws SfingeValidateException on a failed rule.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;

public abstract interface IDemissaoExoneracao {
    
    /**
     * Most codes lie between 2526 and 2575. The already-registered, not-found and
     * out-of-competence codes instead use 1655, 1657 and 5014.
     */
    public static final long MSG_ATO_PESSOAL_ERRO_UNICIDADE = 2526;
                
    public static final long MSG_DEMISSAO_EXONERACAO_INSERIDO_SUCESSO = 2527;
              
    public static final long MSG_SERVIDOR_OBRIGATORIO = 2528;
                
    public static final long MSG_CARGO_OBRIGATORIO = 2529;
                
    public static final long MSG_NUMERO_ATO_OBRIGATORIO = 2530;
                
    public static final long MSG_MOTIVO_DESLIGAMENTO_OBRIGATORIO = 2531;
                
    public static final long MSG_TIPO_DESLIGAMENTO_OBRIGATORIO = 2575;
                
    public static final long MSG_DEMISSAO_EXONERACAO_ALTERADO_SUCESSO = 2538;
                    
    public static final long MSG_DEMISSAO_EXONERACAO_EXCLUIDO_SUCESSO = 2539;
                
    public static final long MSG_REMOVA_REINTEGRACOES_READMISSOES = 2540;
                
    public static final long MSG_COMPETENCIA_FORA_PERIODO_ATIVADO = 2567;
                
    public static final long MSG_DEMISSAO_EXONERACAO_JA_CADASTRADA = 1655;
                
    public static final long MSG_DEMISSAO_EXONERACAO_NAO_ENCONTRADA = 1657;
                
    public static final long MSG_NUMERO_DATA_INICIO_VIGENCIA_ATO_OBRIGATORIO = 2569;
                
    public static final long MSG_NUMERO_DATA_PUBLICACAO_OBRIGATORIO = 2570;
                
    public static final long MSG_DATA_PUBLICACAO_MAIOR_FIM_COMPETENCIA = 2574;
    
    public static final long MSG_INDICATIVO_RESPONDENDO_OBRIGATORIO = 2571;
                
    public static final long MSG_INDICATIVO_DEBITO_OBRIGATORIO = 2572;
                
    /**
     * 5014 is also IContratacao's MSG_REQUIRED_DATA_PUBLICACAO_ANT_SUP_COMPETENCIA, so the number
     * alone does not show which contract produced it.
     */
    public static final long MSG_REGISTRO_FORA_COMPETENCIA        = 5014;
                
    
    
	
	/**
	 * These accessors come before the identifier accessors, unlike in the sibling interfaces.
	 * Member order has no effect on the contract.
	 */
	public abstract br.gov.sc.tce.esfinge.common.tabelabasico.TipoDesligamento getTipoDesligamento();
	
	public abstract void setTipoDesligamento(br.gov.sc.tce.esfinge.common.tabelabasico.TipoDesligamento tipoDesligamento);
    
    public abstract int getIdentificador();
    
    public abstract String getIdentificadorAttributeName();
    
    public abstract int getIdentificadorUnidadeGestora();
    
    public abstract void setIdentificador(int identificador);
    
    public abstract void setIdentificadorUnidadeGestora(int IdentificadorUnidadeGestora);
    
    public abstract long getId();
    
    public abstract void setId(long id);
    
    public abstract AtoPessoal getAtoPessoal();
    
    public abstract void setAtoPessoal(AtoPessoal atoPessoal);
    
    /**
     * The is-prefixed getters follow the JavaBeans form for boolean properties. Because the type
     * is primitive, the indicator is only ever true or false; it can never be null or unanswered.
     */
    public abstract boolean isIndicativoDebitoAdministracaoPublica();
    
    public abstract void setIndicativoDebitoAdministracaoPublica(boolean indicativoDebitoAdministracaoPublica);
    
    public abstract boolean isIndicativoRespondendoProcessoAdministrativo();
    
    public abstract void setIndicativoRespondendoProcessoAdministrativo(boolean indicativoRespondendoProcessoAdministrativo);

    public MotivoDesligamento getMotivoDesligamento();

    public void setMotivoDesligamento(MotivoDesligamento motivoDesligamento);
    
    public String[] getColumnNamesForTable();
    
    public String[] getValuesForTable();
    
    /**
     * Throws SfingeValidateException when a rule fails and returns normally otherwise.
     */
    public void validate() throws SfingeValidateException;

}

/*
 * Declares the accessor contract for a record built around an AtoPessoal and a ResultadoConcurso,
 * with dates, a competencia, a vencimento value and a parecer flag. It also declares a validate
 * step and the long message codes tied to this record. Implementations hold the state behind each
 * accessor pair. validate reports a broken rule by throwing SfingeValidateException rather than
 * returning a status. The constants are implicitly public static final, so any implementing class
 * reads them by simple name.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IAdmissaoNomeacao 
{
    /**
     * The contract keeps two keys: this int and the long from getId. Nothing here ties one to the
     * other, so code that stores both must set both.
     */
    public int getIdentificador();

    public void setIdentificador( int identificador );

    public String getIdentificadorAttributeName();

    /**
     * Only a getter is declared for the unidade gestora identifier, so code that holds just this
     * interface can read it but cannot assign it.
     */
    public int getIdentificadorUnidadeGestora();

    public AtoPessoal getAtoPessoal();

    public void setAtoPessoal( AtoPessoal atoPessoal );

    public int getCompetencia();

    public void setCompetencia( int competencia );

    public Date getDataDesligamentoCargoAnterior();

    public void setDataDesligamentoCargoAnterior( Date dataDesligamentoCargoAnterior );

    public Date getDataProrrogacaoPosse();

    public void setDataProrrogacaoPosse( Date dataProrrogacaoPosse );

    public String getDescricaoCargoAnteriorOcupado();

    public void setDescricaoCargoAnteriorOcupado( String descricaoCargoAnteriorOcupado );

    public long getId();

    public void setId( long id );

    public ResultadoConcurso getResultadoConcurso();

    public void setResultadoConcurso( ResultadoConcurso resultadoConcurso );
    
    public Date getDataPosse();
    
    public void setDataPosse(Date dataPosse);
    
    /**
     * Mensagem de usuário para confirmação de dados cadastrados
     */
    public static final long MSG_CADASTRADO_COM_SUCESSO = 4501;
    
    /**
     * Mensagem de usuário para confirmação de dados alterados
     */
    public static final long MSG_ADMISSAO_NOMEACAO_ALTERADO_COM_SUCESSO = 4502;

    /**
     * Mensagem de usuário para confirmação de dados excluídos
     */
    public static final long MSG_ADMISSAO_NOMEACAO_EXCLUIDO_COM_SUCESSO = 4503;
    
    public static final long MSG_RESULTADO_CONCURSO_JA_RELACIONADO = 4504;
    
    /**
     * Mensagem de usuário para erro na inserção de AdmissaoNomeacao
     */
    public static final long MSG_GENERICA_ERRO_INSERCAO = 4505;

    public static final long MSG_SERVIDOR_OBRIGATORIO = 4506;
    
    public static final long MSG_CARGO_OBRIGATORIO = 4507;
    
    public static final long MSG_NUMERO_ATO_OBRIGATORIO = 4508;
    
    public static final long MSG_GRUPO_OBRIGATORIO = 4509;
    
    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 4510;
    
    public static final long MSG_VENCIMENTO_NAO_ENCONTRADO = 5011;
    
    public static final long MSG_EXCLUA_PRIMEIRO_ATO_PESSOAL = 4512;
    
    public static final long MSG_ADMISSAO_NOMEACAO_JA_CADASTRADA = 4513;
    
    public static final long MSG_DATA_INICIO_VIGENCIA_ATO_OBRIGATORIO = 4514;
    
    public static final long MSG_DATA_POSSE_OBRIGATORIO = 4515;
    
    /**
     * 51365 and the 51393 of MSG_TEXTO_JURIDICO_OBRIGATORIO repeat the values of the same-named
     * constants in IAlteracaoAposentadoria. Changing one side alone makes the two interfaces
     * report different codes for the same-named check.
     */
    public static final long MSG_DATA_ATO_OBRIGATORIO = 51365;
    
    public static final long MSG_DESC_HAB_ESCOLARIDADE_OBRIGATORIO = 51366;
    
    public static final long MSG_DATA_LAUDO_SAUDE_OBRIGATORIO = 51392;
    
    public static final long MSG_TEXTO_JURIDICO_OBRIGATORIO = 51393;
    
    public static final long MSG_DATA_DECLA_BENS_OBRIGATORIO = 51394;
    
    public static final long MSG_NOME_CARGO_OBRIGATORIO = 51395;
    
    public static final long MSG_TIPO_ESFERA_OBRIGATORIO = 51396;
    
    public static final long MSG_DESC_CARGA_HORARIA_OBRIGATORIO = 51397;
    
    public static final long MSG_QUANT_CARGA_HORARIA_OBRIGATORIO = 51364;
    
    public static final long MSG_DATA_ATO_SUP_COMPETENCIA = 51370;
    

    public static final long MSG_DATA_LAUDO_SAUDE_SUP_COMPETENCIA = 51368;

    public static final long MSG_DATA_DECLA_BENS_SUP_COMPETENCIA = 51369;
    
    public static final long MSG_INDICATIVO_APTIDAO_OBRIGATORIA = 51390;

    public static final long MSG_INDICATIVO_QUITACAO_ELEITORAL_OBRIGATORIA = 51391;
    
    /**
     * 51372 is also the value of MSG_INDICATIVO_ACUMULA_CARGO_OBRIGATORIO in IAposentadoria, so
     * both record types raise the same code for this indicator.
     */
    public static final long MSG_INDICATIVO_ACUMULACAO_GARGO_OBRIGATORIA = 51372;
    
    public static final long MSG_INDICATIVO_PARECER_CONTROLE_INTERNO_OBRIGATORIA = 51433;
    
    public static final long MSG_ADMISSAO_NOMEACAO_SEM_PARECER_CONTROLE_INTERNO = 51442;
        
    /**
     * A normal return means no rule failed. Any failure arrives as a SfingeValidateException, so
     * callers must catch or declare it.
     */
    public void validate() throws SfingeValidateException;
    
    /**
     * The vencimento amount is a double, so sums of these values carry binary rounding error: 0.1
     * + 0.2 gives 0.30000000000000004, not 0.3.
     */
    public void setValorVencimento( double valorVencimento);
    
    public double getValorVencimento();
    
    public void setIndicativoParecerControleInterno(Boolean indicativoParecerControleInterno);
    
    /**
     * Returns a boxed Boolean, so there are three possible states: true, false and null. Using a
     * null result directly in an if test unboxes it and throws NullPointerException.
     */
    public Boolean isIndicativoParecerControleInterno();
}

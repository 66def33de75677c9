/*
 * Declares the accessor contract for a record tied to an AtoPessoal, with EstadoCivil and
 * ModalidadeAposentadoria references, ingresso, requerimento and laudo dates, a CID number and
 * fundamento legal text. It also declares validate and the largest set of message codes in this
 * package. It is the only interface here that adds table output: getColumnNamesForTable and
 * getValuesForTable return String arrays, and TAMANHO_COLUNAS holds three int values. validate
 * throws SfingeValidateException on a failed rule. NORMAL and ALTERACAO are two long values kept
 * apart from the message codes.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;

import java.util.Date;

public interface IAposentadoria
{
    /**
     * The field is implicitly final, which fixes the reference but not the contents. A single
     * array holding 200, 200 and 600 is shared by every user of the interface, and a write to any
     * element is seen by all of them.
     */
    public static int[] TAMANHO_COLUNAS = {200, 200, 600};
    
    /**
     * NORMAL is 0 and ALTERACAO is 1. Both are long and lower than every message code declared
     * here, the smallest of which is 1032, so neither can collide with a code.
     */
    public static final long NORMAL = 0;
    
    public static final long ALTERACAO = 1;
    
    public int getIdentificador();

    public void setIdentificador( int identificador );

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();

    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora ); 

    public Date getDataIngressoCargoAtual();

    public void setDataIngressoCargoAtual( Date dataIngressoCargoAtual );

    public Date getDataRequerimento();

    public void setDataRequerimento( Date dataRequerimento );

    public String getDescricaoFundamentoLegal();

    public void setDescricaoFundamentoLegal( String descricaoFundamentoLegal );
    
    /**
     * EstadoCivil and ModalidadeAposentadoria are reference types and so can be null, unlike the
     * primitive int and long keys.
     */
    public EstadoCivil getEstadoCivil();

    public void setEstadoCivil( EstadoCivil estadoCivil );

    public long getId();

    public void setId( long id );

    public ModalidadeAposentadoria getModalidadeAposentadoria();

    public void setModalidadeAposentadoria( ModalidadeAposentadoria modalidadeAposentadoria );

    public String getNumeroCid();

    public void setNumeroCid( String numeroCid );

    public AtoPessoal getAtoPessoal();

    public void setAtoPessoal( AtoPessoal atoPessoal );

    public Date getDataLaudoInspecaoSaude();

    public void setDataLaudoInspecaoSaude( Date dataLaudoInspecaoSaude );
    
    /**
     * Both methods return String arrays. The interface does not require their lengths to match
     * each other or the three entries of TAMANHO_COLUNAS, so code that pairs them by index depends
     * on the implementation.
     */
    public String[] getColumnNamesForTable();

    public String[] getValuesForTable();

    public void validate() throws SfingeValidateException;

    /**
     * 51430 differs from the 3404 of the same-named constant in IAfastamentoDisposicao, so the
     * name alone does not fix the value.
     */
    public static final long MSG_INTEGRIDADE_VENCIMENTO_CARGO = 51430;
	
    public static final long MSG_SERVIDOR_OBRIGATORIO = 3405;

    public static final long MSG_ESTADO_CIVIL_OBRIGATORIO = 3406;
    
    public static final long MSG_CARGO_OBRIGATORIO = 3407;
    
    public static final long MSG_GRUPO_REFERENCIA_NIVEL_OBRIGATORIO = 3408;

    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 3409;
    
    public static final long MSG_NUMERO_ATO_OBRIGATORIO = 3410;

    public static final long MSG_MODALIDADE_OBRIGATORIO = 3412;

    public static final long MSG_DATA_REQUERIMENTO_OBRIGATORIO = 3413;
    
    public static final long MSG_INSERIDO_SUCESSO = 3414;
    
    public static final long MSG_ALTERADO_SUCESSO = 3415;

    public static final long MSG_EXCLUIDO_SUCESSO = 3416;

    public static final long MSG_INTEGRIDADE_REGISTRO = 3417;

    public static final long MSG_DESCR_FUNDAMENTO_LEGAL_OBRIGATORIO = 3418;

    public static final long MSG_DATA_INGRESSO_INVALIDA = 3419;

    public static final long MSG_DATA_REQUERIMENTO_INVALIDA = 3420;
    
    public static final long MSG_INTEGRIDADE_REVERSAO_APOSENTADORIA = 3421;

    public static final long MSG_INTEGRIDADE_ALTERACAO_APOSENTADORIA = 3422;

    public static final long MSG_INTEGRIDADE_TEMPO_SERVICO = 3423;

    public static final long MSG_INTEGRIDADE_PROVENTOS = 3424;
    
    /**
     * The codes here are not in numeric order, so the next free value cannot be read from the last
     * line. 1032 and 1034 sit after 3424, and the 51xxx block mixes 512xx, 513xx and 514xx values.
     */
    public static final long MSG_UNICIDADE_REGISTRO = 1032;

    public static final long MSG_APOSENTADORIA_NAO_ENCONTRADA = 1034;
    
    public static final long MSG_DATA_VIGENCIA_ATO = 3435;
    
    public static final long MSG_NUMERO_CID_OBRIGATORIO = 3436;
    
    public static final long MSG_DATA_INSPECAO_OBRIGATORIO = 3437;

    public static final long MSG_REGISTRO_FORA_COMPETENCIA = 5014;
    
    public static final long MSG_EXISTENCIA_TEMPO_SERVICO_APOSENTADORIA = 51207;
    
    public static final long MSG_ERRO_EXISTENCIA_TEMPO_SERVICO_APOSENTADORIA = 51213;
    
    public static final long MSG_ERRO_GENERICO_PROVENTOS_MES_ANTERIOR = 51115;

    public static final long MSG_ERRO_EXISTENCIA_PROVENTOS_MES_ANTERIOR = 51118;
    
    public static final long MSG_DT_APONSENTADORIA_COMPUSORIA_DIFERENTE_70_ANOS=51388;
    
    public static final long MSG_ERRO_ATO_PESSOAL_INVALIDO=51389;
    
    public static final long MSG_ERRO_GENERICO_NAO_EXISTENCIA_DE_SALARIO_CONTRIBUICAO=51385;
    
    public static final long MSG_EXISTENCIA_PROVENTOS=51205;
    
    public static final long MSG_ERRO_EXISTENCIA_PROVENTOS=51212;
    
    public static final long MSG_VERIFICA_EXISTENCIA_ADMISSAO_NOMEACAO=51244;
    
    public static final long MSG_ERRO_VERIFICA_EXISTENCIA_ADMISSAO_NOMEACAO=51245;
    
    public static final long MSG_ERRO_NAO_EXISTENCIA_DE_SALARIO_CONTRIBUICAO = 51384;
    
    public static final long MSG_INDICATIVO_INCAPACIDADE_OBRIGATORIO = 51371;
    
    /**
     * 51372 is also the value of MSG_INDICATIVO_ACUMULACAO_GARGO_OBRIGATORIA in IAdmissaoNomeacao.
     */
    public static final long MSG_INDICATIVO_ACUMULA_CARGO_OBRIGATORIO = 51372;
    
    public static final long MSG_CAUSA_INVALIDEZ_OBRIGATORIO = 51373;
    
    public static final long MSG_DISPOSITIVO_LEGAL_OBRIGATORIO = 51374;
    
    public static final long MSG_NUMERO_PROCESSO_ADM_OBRIGATORIO = 51375;
    
    public static final long MSG_NEXO_CAUSAL_OBRIGATORIO = 51376;
    
    public static final long MSG_TIPO_TEXTO_JURIDICO_OBRIGATORIO = 51377;
    
    public static final long MSG_DATA_DO_ATO_OBRIGATORIO = 51378;
    
    public static final long MSG_DATA_ULTIMO_INGRESSO_SERV_OBRIGATORIO = 51379;
    
    public static final long MSG_NOME_CARGO_ACUMULADO_OBRIGATORIO = 51380;
    
    public static final long MSG_TIPO_ESFERA_OBRIGATORIO = 51381;
    
    public static final long MSG_DESCRICAO_CARGA_HORARIA_OBRIGATORIO = 51382;
    
    public static final long MSG_QUANTIDADE_CARGA_HORARIA_OBRIGATORIO = 51383;
    
    /**
     * 51361 equals MSG_DATA_ATO_FORA_COMPETENCIA in IAlteracaoAposentadoria.
     */
    public static final long MSG_DATA_DO_ATO_INVALIDO = 51361;
    
    public static final long MSG_DATA_ULTIMO_INGRESSO_SERV_PUBL_INVALIDO = 51402;
}

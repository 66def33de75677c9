/*
 * Declares the accessor contract for a change record that points at an Aposentadoria, an
 * AtoPessoal and a CargoGrupoReferenciaNivel. It carries fundamento legal and motivo text and the
 * date from getDataRegistroAposentadoriaTce. It also declares validate, which throws
 * SfingeValidateException on a failed rule, and its message codes. Several codes repeat values
 * from the other interfaces in this package, so a code alone does not say which interface declared
 * it.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IAlteracaoAposentadoria
{
    public int getIdentificador();

    public void setIdentificador( int identificador );

    public String getIdentificadorAttributeName();
    
    public int getIdentificadorUnidadeGestora();
    
    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );

    /**
     * Three linked objects are reached through separate accessors, and the signatures allow any of
     * them to be set independently of the others.
     */
    public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel();

    public void setCargoGrupoReferenciaNivel( CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel );

    public Aposentadoria getAposentadoria();

    public void setAposentadoria( Aposentadoria aposentadoria );

    public AtoPessoal getAtoPessoal();

    public void setAtoPessoal( AtoPessoal atoPessoal );

    public String getDescricaoFundamentoLegal();

    public void setDescricaoFundamentoLegal( String descricaoFundamentoLegal );
    
    public String getDescricaoMotivoAlteracao();

    public void setDescricaoMotivoAlteracao( String descricaoMotivoAlteracao );

    public long getId();

    public void setId( long id );

    public Date getDataRegistroAposentadoriaTce();

    public void setDataRegistroAposentadoriaTce( Date dataRegistroAposentadoriaTce );

    public void validate() throws SfingeValidateException;
    
    /**
     * Mensagem de usuário para confirmação de dados cadastrados
     */
    public static final long MSG_CADASTRO_SUCESSO = 4601;
    
    /**
     * SfingeValidateException de unicidade de registro
     */
    public static final long MSG_UNICIDADE_REGISTRO = 4602;

    public static final long MSG_SERVIDOR_OBRIGATORIO = 4603;

    public static final long MSG_CARGO_OBRIGATORIO = 4604;
    
    public static final long MSG_APOSENTADORIA_OBRIGATORIO = 4605;
    
    public static final long MSG_NUMERO_ATO_OBRIGATORIO = 4606;
    
    public static final long MSG_CONVENIO_ALTERADO_SUCESSO = 4607;
    
    public static final long MSG_CONVENIO_EXCLUIDO_SUCESSO = 4608;
    
    public static final long MSG_DATA_INVALIDA_PARA_GRUPO = 5011;
    
    public static final long MSG_INTEGRIDADE_TEMPO_SERVICO = 4615;

    public static final long MSG_INTEGRIDADE_PROVENTOS = 4616;
    
    public static final long MSG_CARGO_GRUPO_OBRIGATORIO = 4617;
    
    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 4618;
    
    /**
     * 3435 and 5014 equal MSG_DATA_VIGENCIA_ATO and MSG_REGISTRO_FORA_COMPETENCIA in
     * IAposentadoria. MSG_DATA_ATO_FORA_COMPETENCIA below equals MSG_DATA_DO_ATO_INVALIDO there
     * (51361), so these checks carry the same codes in both interfaces.
     */
    public static final long MSG_DATA_VIGENCIA_ATO = 3435;

    public static final long MSG_REGISTRO_FORA_COMPETENCIA = 5014;
    
    /**
     * 51365 and 51393 repeat the values of the same-named constants in IAdmissaoNomeacao.
     */
    public static final long MSG_DATA_ATO_OBRIGATORIO = 51365;
    
    public static final long MSG_TEXTO_JURIDICO_OBRIGATORIO = 51393;
    
    
    public static final long MSG_DATA_ATO_FORA_COMPETENCIA = 51361;

}

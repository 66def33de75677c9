/*
 * Declares the accessor contract for a record that links an AtoPessoal with fundamento legal text,
 * an act number, a convenio number, NomeOrgaoCedente and NomeOrgaoCessionario, an onus flag and
 * dates. It also declares validate and its message codes. Publication and start-of-vigencia dates
 * travel as String, while the planned end date is a Date, so implementations own the parsing and
 * format of the first two. validate throws SfingeValidateException when a rule fails.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IAfastamentoDisposicao 
{
    public int getIdentificador();

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();

    public void setIdentificador( int identificador );

    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );

    public AtoPessoal getAtoPessoal();

    public void setAtoPessoal( AtoPessoal atoPessoal );

    public String getDescricaoFundamentoLegal();

    public void setDescricaoFundamentoLegal( String descricaoFundamentoLegal );

    /**
     * These dates are Strings, unlike getDataFimPrevistoDisposicao. Whatever format the
     * implementation parses must match what callers pass to setDtPublicacao and
     * setDtInicioVigencia.
     */
    public String getDtPublicacao();

    public void setDtPublicacao( String auxDtPublicacao );

    public Date getDataFimPrevistoDisposicao();

    public void setDataFimPrevistoDisposicao( Date dataFimPrevistoDisposicao );

    public String getDtInicioVigencia();

    public void setDtInicioVigencia( String auxDtInicioVigencia );

    public String getNumeroAto();

    public void setNumeroAto( String numeroAto );

    public long getId();

    public void setId( long id );
    
    /**
     * A primitive boolean can never be null, so callers of this getter always get true or false.
     */
    public boolean getIndicativoOnusOrigem();

    public void setIndicativoOnusOrigem( boolean indicativoOnusOrigem );
    
    public String getNomeOrgaoCedente();

    public void setNomeOrgaoCedente( String nomeOrgaoCedente );

    public String getNomeOrgaoCessionario();

    public void setNumeroConvenio( String numeroConvenio );

    public String getNumeroConvenio();

    public void setNomeOrgaoCessionario( String nomeOrgaoCessionario );

    public void validate() throws SfingeValidateException;

    public static final long MSG_INTEGRIDADE_VENCIMENTO_CARGO = 3404;
	
    /**
     * 3405, 3407, 3409 and 3410 equal the same-named constants in IAposentadoria. A class
     * implementing both interfaces that names any of them unqualified fails to compile as an
     * ambiguous reference, even though the values match.
     */
    public static final long MSG_SERVIDOR_OBRIGATORIO = 3405;
    
    public static final long MSG_CARGO_OBRIGATORIO = 3407;
    
    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 3409;
    
    public static final long MSG_NUMERO_ATO_OBRIGATORIO = 3410;
    
    public static final long MSG_DATA_INICIO_VIGENCIA_OBRIGATORIO = 2024;
    
    public static final long MSG_DATA_FIM_OBRIGATORIO = 2025;
    
    public static final long MSG_DATA_INVALIDA = 2026;
    
    public static final long MSG_CADASTRO_SUCESSO = 2040;
    
    public static final long MSG_UNICIDADE_REGISTRO = 2041;

    public static final long MSG_ATUALIZADO_SUCESSO = 2048;

    public static final long MSG_EXCLUIDO_SUCESSO = 2049;
	
    public static final long MSG_DATA_INICIO_OBRIGATORIO = 2052;
    
    public static final long MSG_NOME_ORGAO_CEDENTE_OBRIGATORIO = 2068;

    public static final long MSG_NOME_ORGAO_CESSIONARIO_OBRIGATORIO = 2069;
    
    public static final long MSG_INDICATIVO_ONUS_ORIGEM_OBRIGATORIO = 51101;	
    
}

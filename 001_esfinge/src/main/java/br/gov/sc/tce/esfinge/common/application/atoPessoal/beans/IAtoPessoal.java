/*
 * Declares the accessor contract for the act record that the other interfaces here reference by
 * type. It holds Cargo, Servidor, VencimentoCargo and TipoAtoPessoal references, a competencia,
 * vigencia start and publication dates, lotacao text and an act number. It is the only interface
 * in this package with no validate method, so none of its checks are part of this contract.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;

import java.util.Date;

public interface IAtoPessoal 
{
    public int getIdentificador();

    public void setIdentificador( int identificador );

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();

    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );

    public Cargo getCargo();

    public void setCargo( Cargo cargo );

    public int getCompetencia();

    public void setCompetencia( int competencia );

    public Date getDataInicioVigenciaCargo();

    public void setDataInicioVigenciaCargo( Date dataInicioVigenciaCargo );

    public Date getDataPublicacao();

    public void setDataPublicacao( Date dataPublicacao );

    public String getDescricaoLotacao();

    public void setDescricaoLotacao( String descricaoLotacao );

    public long getId();

    public void setId( long id );

    public String getNumeroAto();

    public void setNumeroAto( String numeroAto );

    public Servidor getServidor();

    public void setServidor( Servidor servidor );

    public TipoAtoPessoal getTipoAtoPessoal();

    public void setTipoAtoPessoal( TipoAtoPessoal tipoAtoPessoal );

    public VencimentoCargo getVencimentoCargo();

    public void setVencimentoCargo( VencimentoCargo vencimentoCargo );

    /**
     * The message codes here are 3402, 4111 and 1042. 4111 differs from every
     * MSG_DATA_PUBLICACAO_OBRIGATORIO value in the other interfaces (4510, 3409, 5108, 4618), so
     * each record type reports a missing publication date with its own code.
     */
    public static final long MSG_NUMERO_ATO_EXISTENTE = 3402;

    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 4111;
    
    /**
     * SfingeValidateException de ato pessoal não encontrado
     */
    public static final long MSG_ATO_PESSOAL_NAO_ENCONTRADO = 1042;
}

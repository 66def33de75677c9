package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Esta classe representa uma entidade de tabela de vencimentos de cargo.
 */

public class VencimentoCargo implements Serializable,  IListTableObject, IObjectIdentifier, IVencimentoCargo
{

    /**
     * codigo identificador da tabela.
     */
    private long id;

    /**
     * codigoGrupo.
     */
    private String codigoGrupo = null;

    /**
     * codigoReferencia.
     */
    private String codigoReferencia = null;

    /**
     * codigoNivel.
     */
    private String codigoNivel = null;

    /**
     * valorVencimento.
     */
    private double valorVencimento = 0;

    /**
     * dataInicioVigenciaVencimento.
     */
    private Date dataInicioVigenciaVencimento = null;


    /**
     * Competência de atualização.
     */
    private int competencia = 0;

    /**
     * indentificador da unidade gestora.
     */
    private int identificadorUnidadeGestora = 0;

    /**
     * {@inheritDoc}
     */
    public int getIdentificador()
    {
        // The long id is narrowed to int, so identifiers beyond the int range wrap.
        return (int)id;
    }

    /**
     * {@inheritDoc}
     */
    public String getIdentificadorAttributeName()
    {
        // Must match the field name "id", which callers use to look up the identifier.
        return "id";
    }

    public int getIdentificadorUnidadeGestora()
    {
        return identificadorUnidadeGestora;
    }


    /**
     * {@inheritDoc}
     */
    public void setIdentificador( int identificador )
    {
        this.id = identificador;
    }

    /**
     * {@inheritDoc}
     */
    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora )
    {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    /**
     * Recupera o identificador da tabela de vencimentos de cargo.
     *
     * @return identificador da tabela de vencimentos de cargo.
     */
    public long getId()
    {
        return id;
    }

    /**
     * Recupera o código do grupo.
     *
     * @return código do grupo.
     */
    public String getCodigoGrupo()
    {
        return codigoGrupo;
    }

    /**
     * Recupera o código da referência.
     *
     * @return código da referência.
     */
    public String getCodigoReferencia()
    {
        return codigoReferencia;
    }

    /**
     * Recupera o código do nível.
     *
     * @return código do nível.
     */
    public String getCodigoNivel()
    {
        return codigoNivel;
    }

    /**
     * Recupera a data de inicio da vigência do vencimento.
     *
     * @return data de inicio da vigência do vencimento
     */
    public Date getDataInicioVigenciaVencimento()
    {
        return dataInicioVigenciaVencimento;
    }


    /**
     * Recupera o valor do vencimento.
     *
     * @return valor do vencimento
     */
    public double getValorVencimento()
    {
        return valorVencimento;
    }

    /**
     * Modifica o identificador para o parametro informado.
     *
     * @param identificador identificador a ser modificado.
     */
    public void setId( long identificador )
    {
        this.id = identificador;
    }

    /**
     *  Modifica o código do grupo.
     *
     * @param codigoGrupo código do grupo.
     */
    public void setCodigoGrupo( String codigoGrupo )
    {
        this.codigoGrupo = codigoGrupo;
    }

    /**
     * Modifica o código da referência.
     *
     * @param codigo código da referência.
     */
    public void setCodigoReferencia( String codigo )
    {
        this.codigoReferencia = codigo;
    }

    /**
     * Modifica o código do nível.
     *
     * @param codigo código do nível.
     */
    public void setCodigoNivel( String codigo )
    {
        this.codigoNivel = codigo;
    }

    /**
     * Modifica a data de inicio da vigência do vencimento.
     *
     * @param data data de inicio da vigência do vencimento.
     */
    public void setDataInicioVigenciaVencimento( Date data )
    {
        this.dataInicioVigenciaVencimento = data;
    }


    /**
     * Modifica o valor do vencimento.
     *
     * @param valor valor do vencimento
     */
    public void setValorVencimento( double valor )
    {
        this.valorVencimento = valor;
    }

    /**
     * Retorna a competência do vencimento.
     * @return a competência do vencimento
     */
    public int getCompetencia()
    {
        return competencia;
    }

    /**
     * Modifica a competência do Vencimento.
     *
     * @param competencia competência do vencimento
     */
    public void setCompetencia( int competencia )
    {
        this.competencia = competencia;
    }


    /**
     * {@inheritDoc}
     */
    public String[] getColumnNamesForTable()
    {
        // Message keys in the order grupo, nível, referência; the ".3" key sits in the middle, so
        // keep this order matched with getValuesForTable.
        return new String[]{ "CargoGrupoReferenciaNivel.1" , "CargoGrupoReferenciaNivel.3" , "CargoGrupoReferenciaNivel.2" };
    }

    /**
     * {@inheritDoc}
     */
    public String[] getValuesForTable()
    {
        // String.valueOf turns a null code into the text "null" rather than failing.
        return new String[]{ String.valueOf( this.getCodigoGrupo() ) , String.valueOf( this.getCodigoNivel() ) , String.valueOf( this.getCodigoReferencia() ) };
    }


    /**
     * {@inheritDoc}
     */
    public void validate( boolean isAlteracao ) throws SfingeValidateException
    {
        // Inclusão de item
        if(  ! isAlteracao )
        {
            // On inclusion only null is rejected, so empty codes still pass; grupo, nível,
            // referência and vigência are checked in that order and the first failure wins.
            if(  codigoGrupo == null  )
            {
                throw new SfingeValidateException( MSG_CODIGO_GRUPO_OBRIGATORIO );
            }
            if(  codigoNivel == null  )
            {
                throw new SfingeValidateException( MSG_CODIGO_NIVEL_OBRIGATORIO );
            }
            if(  codigoReferencia == null  )
            {
                throw new SfingeValidateException( MSG_CODIGO_REFERENCIA_OBRIGATORIO );
            }
            if(  dataInicioVigenciaVencimento == null  )
            {
                throw new SfingeValidateException( MSG_DATA_INICIO_VIGENCIA_OBRIGATORIA );
            }
    
            // Always true at this point, since a null date has already thrown above; verificarData
            // may throw its own error labelled with the given text.
            if( dataInicioVigenciaVencimento != null )
            {
                DateUtils.verificarData( dataInicioVigenciaVencimento , "Inicio Vigência Vencimento" );
            }
        }
        // Applies both on inclusion and on alteração; only an exact zero is rejected, so negative
        // values pass.
        if(  valorVencimento == 0  )
        {
            throw new SfingeValidateException( MSG_VALOR_VENCIMENTO_OBRIGATORIO );
        }
    }
}

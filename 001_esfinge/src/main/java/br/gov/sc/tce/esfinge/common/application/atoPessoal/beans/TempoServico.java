package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Esta classe representa uma entidade de tempoServico
 */

public class TempoServico implements Serializable, IObjectIdentifier, ITempoServico
{
    /**
     * identificador.
     */
    private long id;

    /**
     * quantidadeDias.
     */
    private int quantidadeDias;

    /**
     * competencia.
     */
    private long competencia = 0;

    /**
     * origemTempoServico
     */
    private OrigemTempoServico origemTempoServico;

    /**
     * atoPessoal.
     */
    private AtoPessoal atoPessoal;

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
     * Recupera o ato pessoal
     *
     * @return ato pessoal
     */
    public AtoPessoal getAtoPessoal()
    {
        return atoPessoal;
    }

    /**
     * Modifica o ato pessoal
     *
     * @param atoPessoal ato pessoal
     */
    public void setAtoPessoal(AtoPessoal atoPessoal)
    {
        this.atoPessoal = atoPessoal;
    }

    /**
     * Recupera o identificador do tempo serviço
     *
     * @return identificador do tempo serviço
     */
    public long getId()
    {
        return id;
    }

    /**
     * Modifica o identificador do tempo serviço para o parâmetro informado
     *
     * @param id identificador do tempo serviço
     */
    public void setId( long id )
    {
        this.id = id;
    }

    /**
     * Recupera a origem do tempo serviço
     *
     * @return origem do tempo serviço
     */
    public OrigemTempoServico getOrigemTempoServico()
    {
        return origemTempoServico;
    }

    /**
     * Modifica a origem do tempo serviço
     *
     * @param origemTempoServico origem do tempo serviço
     */
    public void setOrigemTempoServico( OrigemTempoServico origemTempoServico )
    {
        this.origemTempoServico = origemTempoServico;
    }

    /**
     * Retorna a quantidade de dias do tempo serviço
     *
     * @return quantidade de dias do tempo serviço
     */
    public int getQuantidadeDias()
    {
        return quantidadeDias;
    }

    /**
     * Modifica a quantidade de dias para o parâmetro informado
     *
     * @param quantidadeDias quantidade de dias
     */
    public void setQuantidadeDias( int quantidadeDias )
    {
        this.quantidadeDias = quantidadeDias;
    }

    /**
     * Retorna a competencia
     *
     * @return competencia
     */
    public long getCompetencia()
    {
        return competencia;
    }

    /**
     * Modifica a competência para o parâmetro informado
     *
     * @param competencia competência
     */
    public void setCompetencia(long competencia)
    {
        this.competencia = competencia;
    }

    /**
     * validador de atributos.
     *
     * @throws SfingeValidateException quando algum atributo obrigatório é inválido
     */
    public void validate() throws SfingeValidateException
    {
        // Origem is checked before quantidade, so only the first missing item is reported.
        if(  getOrigemTempoServico() == null  )
        {
            throw new SfingeValidateException( MSG_ORIGEM_TEMPO_SERVICO_OBRIGATORIO );
        }
        // Only zero is rejected; negative day counts pass this check.
        if(  getQuantidadeDias() == 0  )
        {
            throw new SfingeValidateException( MSG_QUANTIDADE_DIAS_OBRIGATORIO );
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object clone()
    {
        // Copies id, dias, origem and ato but not competencia or identificadorUnidadeGestora,
        // which start at zero in the copy; origem and ato are shared references, not copied.
        TempoServico tempoServico = new TempoServico();
        tempoServico.id = this.id;
        tempoServico.quantidadeDias = this.quantidadeDias;
        tempoServico.origemTempoServico = this.origemTempoServico;
        tempoServico.atoPessoal = this.atoPessoal;

        return tempoServico;
    }

    /**
     * Column widths for a two-column table, first 200 then 800.
     */
    public static final int[] TAMANHO_COLUNAS = new int[] {200, 800};
}

/*
 * Declares the accessor contract for a change to a CargoGrupoReferenciaNivel recorded under a
 * TextoJuridico, with a TipoAtualizacao and a competencia. It also declares validate and five
 * message codes, and validate throws SfingeValidateException when a rule fails. It matches the
 * shape of IAtualizacaoCargo but has no quantity or carga horaria accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

public interface IAtualizacaoCargoGrupoReferenciaNivel
{
    public int getIdentificador();

    public void setIdentificador( int identificador );
    
    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();
    
    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );
    
    public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel();

    public void setCargoGrupoReferenciaNivel( CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel );

    public int getCompetencia();

    public void setCompetencia( int competencia );

    public long getId();

    public void setId( long id );

    public TextoJuridico getTextoJuridico();

    public void setTextoJuridico( TextoJuridico textoJuridico );

    /**
     * As in IAtualizacaoCargo, the full name ties TipoAtualizacao to the tabelabasico package.
     */
    public br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao getTipoAtualizacao();

    public void setTipoAtualizacao( br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao tipoAtualizacao );
    
    public void validate() throws SfingeValidateException;

    /**
     * MSG_NUMERO_LEI_OBRIGATORIO is 2043 here and 3305 in IAtualizacaoCargo, so the two update
     * types report the same missing field with different codes.
     */
    public static final long MSG_NUMERO_LEI_OBRIGATORIO = 2043;

    public static final long MSG_NAO_ENCONTRADO = 2082;

    public static final long MSG_ERRO_UNICIDADE = 2083;

    public static final long MSG_ERRO_TIPO_ATUALIZACAO = 2091;

    public static final long MSG_EXTINCAO_CARGO_GRUPO_NIVEL_REFERENCIA_JA_CADASTRADO = 2039;    
}

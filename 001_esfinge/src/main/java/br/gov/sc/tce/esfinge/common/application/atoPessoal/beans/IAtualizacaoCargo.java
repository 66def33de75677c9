/*
 * Declares the accessor contract for a change to a Cargo recorded under a TextoJuridico. It
 * carries a TipoAtualizacao, a competencia, carga horaria text and amount, and long counts of
 * increase and reduction fixed by law and of occupied vacancies. It also declares validate and its
 * message codes. validate throws SfingeValidateException when a rule fails.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

public interface IAtualizacaoCargo
{
    public int getIdentificador();

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();
    
    public void setIdentificador( int identificador );

    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );

    public Cargo getCargo();

    public void setCargo( Cargo cargo );

    public int getCompetencia();

    public void setCompetencia( int competencia );

    public String getDescricaoCargaHoraria();

    public void setDescricaoCargaHoraria( String descricaoCargaHoraria );

    public long getId();

    public void setId( long id );

    /**
     * Increase and reduction are separate long accessors rather than one signed value, and nothing
     * in this contract stops both from being set at once. A long holds counts far beyond any int
     * range.
     */
    public long getQuantidadeAumentoFixadaLei();

    public void setQuantidadeAumentoFixadaLei( long quantidadeAumentoFixadaLei );

    public long getQuantidadeCargaHoraria();

    public void setQuantidadeCargaHoraria( long quantidadeCargaHoraria );

    public long getQuantidadeReducaoFixadaLei();

    public void setQuantidadeReducaoFixadaLei( long quantidadeReducaoFixadaLei );

    public long getQuantidadeAumentoVagasOcupadas();

    public void setQuantidadeAumentoVagasOcupadas( long quantidadeAumentoVagasOcupadas );
    
    public long getQuantidadeReducaoVagasOcupadas();

    public void setQuantidadeReducaoVagasOcupadas( long quantidadeReducaoVagasOcupadas );

    public TextoJuridico getTextoJuridico();

    public void setTextoJuridico( TextoJuridico textoJuridico );
    
    /**
     * The full name pins TipoAtualizacao to the tabelabasico package, whatever the imports or
     * same-named types elsewhere.
     */
    public br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao getTipoAtualizacao();

    public void setTipoAtualizacao( br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao tipoAtualizacao );
    
    public void validate() throws SfingeValidateException;

    public static final long MSG_NUMERO_LEI_OBRIGATORIO = 3305;
	
    public static final long MSG_DATA_FIM_VIGENCIA_OBRIGATORIO = 3308;
    
    public static final long MSG_AUMENTO_REDUCAO_OBRIGATORIO = 3309;

    public static final long MSG_ATUALIZACAO_CARGO_NAO_ENCONTRADO = 3316;

    public static final long MSG_ATUALIZACAO_CARGO_UNICIDADE = 3317;
    
    /**
     * These 51xxx codes sit apart from the 33xx codes above, so this interface's codes do not form
     * one range.
     */
    public static final long MSG_EXISTENCIA_PLANOCARGOS = 51201;
    
    public static final long MSG_ERRO_EXISTENCIA_PLANOCARGOS = 51215;
    
    public static final long MSG_ERRO_EXISTENCIA_CARGA_HORARIA = 51428;
    
}

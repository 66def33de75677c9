/*
 * Declares the accessor contract for a record tied to an AtoPessoal, with an end date, fundamento
 * legal text and a motivo. The motivo is held both as a MotivoLicenca object and as a free-text
 * description. The contract also declares validate and twelve consecutive message codes, 5100
 * through 5111. validate reports a broken rule by throwing SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;

import java.util.Date;

public interface IAfastamentoLicenca 
{
    public int getIdentificador();

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();

    public void setIdentificador( int identificador );

    public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );

    public Date getDataFimLicenca();

    public void setDataFimLicenca( Date dataFimLicenca );

    public String getDescricaoFundamentoLegal();

    public void setDescricaoFundamentoLegal( String descricaoFundamentoLegal );

    public long getId();

    public void setId( long id );

    /**
     * The motivo exists twice: as a MotivoLicenca here and as a String in
     * getDescricaoMotivoLicenca. Nothing in this contract derives one from the other, so each must
     * be set on its own.
     */
    public MotivoLicenca getMotivoLicenca();

    public void setMotivoLicenca( MotivoLicenca motivoLicenca );

    public AtoPessoal getAtoPessoal();

    public void setAtoPessoal( AtoPessoal atoPessoal );
    
    public String getDescricaoMotivoLicenca();

    public void setDescricaoMotivoLicenca( String descricaoMotivoLicenca );

    public void validate() throws SfingeValidateException;

    /**
     * The codes 5100 to 5111 have no gaps and no repeats inside this interface, so each outcome
     * listed here maps to exactly one value.
     */
    public static final long MSG_INSERIDO_SUCESSO = 5100;

    public static final long MSG_ALTERADO_SUCESSO = 5101;

    public static final long MSG_EXCLUIDO_SUCESSO = 5102;
    
    public static final long MSG_SERVIDOR_OBRIGATORIO = 5103;
	
    public static final long MSG_CARGO_OBRIGATORIO = 5104;
    
    public static final long MSG_NUMERO_ATO_OBRIGATORIO = 5105;
    
    public static final long MSG_DATA_FIM_PREVISTO_LICENCA_MENOR_DATA_INICIO_VIGENCIA_CARGO = 5106;
    
    public static final long MSG_MOTIVO_LICENCA_OBRIGATORIO = 5107;
    
    public static final long MSG_DATA_PUBLICACAO_OBRIGATORIO = 5108;
    
    public static final long MSG_AFASTAMENTO_LICENCA_JA_CADASTRADO = 5109;
    
    public static final long MSG_INICIO_VIG_ATO = 5110;
    
    public static final long MSG_COD_MOTIVO_LICENCA_OBRIGATORIO = 5111;
}

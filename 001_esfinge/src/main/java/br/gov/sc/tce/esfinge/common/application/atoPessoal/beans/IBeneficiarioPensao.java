/*
 * Declares what a pension beneficiary record must offer: long message codes, accessors for the
 * record's identifiers, request date, beneficiary name, quota sequence number, quota value and
 * owning PensaoMorte, and a validate step. Callers fill the bean through the setters and then call
 * validate. A failed check is signalled by a thrown SfingeValidateException, not by a return
 * value, so callers must catch it rather than test a result.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IBeneficiarioPensao {

    /**
     * Constants declared in an interface are implicitly public static final compile-time
     * constants, so their values are copied into the classes that use them, and changing one means
     * recompiling those classes too.
     */
    long MSG_BENEFICIARIO_PENSAO_ERRO_UNICIDADE                    = 3901;
    long MSG_BENEFICIARIO_PENSAO_INSERIDO_SUCESSO                  = 3902;
    long MSG_NOME_BENEFICIARIO_OBRIGATORIO                         = 3903;
    long MSG_DATA_REQUERIMENTO_MAIOR_IGUAL_DATA_PUBLICACAO         = 3904;
    long MSG_BENEFICIARIO_PENSAO_ALTERADO_SUCESSO                  = 3905;
    long MSG_BENEFICIARIO_PENSAO_EXCLUIDO_SUCESSO                  = 3906;
    long MSG_NUMERO_SEQUENCIAL_OBRIGATORIO                         = 3907;
    long MSG_VALOR_COTA_OBRIGATORIO                                = 3908;
    long MSG_DATA_NASCIMENTO_OBRIGATORIO 						   = 3016;
    long MSG_INDICATIVO_OUTRAS_PENSOES_OBRIGATORIO             	   = 51360;
    long MSG_DESCRICAO_OUTRA_PENSAO_OBRIGATORIO             	   = 51362;
    long MSG_NOME_FONTE_PAGADORA_OUTRA_PENSAO_OBRIGATORIO          = 51363;
    long MSG_TIPO_DEPENDENCIA_ECONOMICA_OBRIGATORIO             	  			= 51401;    
    long MSG_CPF_INVALIDO                             = 2407;

    
    long MSG_DATA_NASCIMENTO_MAIOR_QUE_COMPETENCIA						= 	51399;
    
    public int getIdentificador();

    public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();

    public void setIdentificador(int identificador);

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

    public Date getDataRequerimento();

    public void setDataRequerimento(Date dataRequerimento);

    public long getId();

    public void setId(long id);

    public String getNomeBeneficiario();

    public void setNomeBeneficiario(String nomeBeneficiario);

    public int getNumeroSequencialCota();

    public void setNumeroSequencialCota(int numeroSequencialCota);
    
    /**
     * The owning pension is typed as the concrete PensaoMorte class rather than an interface, so
     * every implementation is bound to that class.
     */
    public PensaoMorte getPensaoMorte();
    
    public void setPensaoMorte(PensaoMorte pensaoMorte);

    public double getValorCota();

    public void setValorCota(double valorCota);

    /**
     * A normal return means the bean passed every check the implementation makes. Any broken rule
     * ends the call with SfingeValidateException.
     */
    public void validate() throws SfingeValidateException;

    

}

package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/** Relatorio MembroDiretoriaEmpresa. */
public class RelatorioMembroDiretoriaEmpresa implements Serializable {

    // Numero de inscricao do Cadastro de Pessoas Fisicas do membro da diretoria.
    private String numeroCpf = null;

    // Data do ato administrativo referente a posse do membro da diretoria.
    private Date dataPosse = null;

    // Data final do exercicio do cargo ou data final de vigencia do mandato
    private Date dataRenunciaTerminoMandato = null;

    // Nome do membro da diretoria.
    private String nomeMembro = null;

    // Cargo exercido do membro da Diretoria da empresa.
    private String descricaoCargo = null;

    // Valor dos honorarios.
    private String valorHonorarios = null;

    // Valor da verba de representacao.
    private String valorVerbaRepresentacao = null;

    // Valor de outras vantagens.
    private String valorOutrasVantagens = null;

    /** Construtor. */
    public RelatorioMembroDiretoriaEmpresa() {

    }

    /**
     * Construtor.
     * 
     * @param numeroCpf
     * @param dataPosse
     * @param dataRenunciaTerminoMandato
     * @param nomeMembro
     * @param descricaoCargo
     * @param valorHonorarios
     * @param valorVerbaRepresentacao
     * @param valorOutrasVantagens
     */
    public RelatorioMembroDiretoriaEmpresa(String numeroCpf, Date dataPosse, Date dataRenunciaTerminoMandato,
            String nomeMembro, String descricaoCargo, String valorHonorarios, String valorVerbaRepresentacao,
            String valorOutrasVantagens) {
        // Fields are assigned directly, so any rule later added to a setter does not apply to this
        // constructor.
        this.numeroCpf = numeroCpf;
        this.dataPosse = dataPosse;
        // Null means the term was open: no resignation date and no end of mandate.
        this.dataRenunciaTerminoMandato = dataRenunciaTerminoMandato;
        this.nomeMembro = nomeMembro;
        this.descricaoCargo = descricaoCargo;
        // The three amounts arrive as formatted strings and are never added up or parsed here.
        this.valorHonorarios = valorHonorarios;
        this.valorVerbaRepresentacao = valorVerbaRepresentacao;
        this.valorOutrasVantagens = valorOutrasVantagens;
    }

    /**
     * Retorna a dataPosse.
     * 
     * @return the dataPosse
     */
    public Date getDataPosse() {
        // Returns the stored Date reference, so changing it outside also changes this bean.
        return this.dataPosse;
    }

    /**
     * Seta a dataPosse.
     * 
     * @param dataPosse the dataPosse to set
     */
    public void setDataPosse(Date dataPosse) {
        this.dataPosse = dataPosse;
    }

    /**
     * Retorna a dataRenunciaTerminoMandato.
     * 
     * @return the dataRenunciaTerminoMandato
     */
    public Date getDataRenunciaTerminoMandato() {
        return this.dataRenunciaTerminoMandato;
    }

    /**
     * Seta a dataRenunciaTerminoMandato.
     * 
     * @param dataRenunciaTerminoMandato the dataRenunciaTerminoMandato to set
     */
    public void setDataRenunciaTerminoMandato(Date dataRenunciaTerminoMandato) {
        this.dataRenunciaTerminoMandato = dataRenunciaTerminoMandato;
    }

    /**
     * Retorna a descricaoCargo.
     * 
     * @return the descricaoCargo
     */
    public String getDescricaoCargo() {
        return this.descricaoCargo;
    }

    /**
     * Seta a descricaoCargo.
     * 
     * @param descricaoCargo the descricaoCargo to set
     */
    public void setDescricaoCargo(String descricaoCargo) {
        this.descricaoCargo = descricaoCargo;
    }

    /**
     * Retorna a nomeMembro.
     * 
     * @return the nomeMembro
     */
    public String getNomeMembro() {
        return this.nomeMembro;
    }

    /**
     * Seta a nomeMembro.
     * 
     * @param nomeMembro the nomeMembro to set
     */
    public void setNomeMembro(String nomeMembro) {
        this.nomeMembro = nomeMembro;
    }

    /**
     * Retorna a numeroCpf.
     * 
     * @return the numeroCpf
     */
    public String getNumeroCpf() {
        // The CPF is returned exactly as stored, leading zeros included.
        return this.numeroCpf;
    }

    /**
     * Seta a numeroCpf.
     * 
     * @param numeroCpf the numeroCpf to set
     */
    public void setNumeroCpf(String numeroCpf) {
        this.numeroCpf = numeroCpf;
    }

    /**
     * Retorna a valorHonorarios.
     * 
     * @return the valorHonorarios
     */
    public String getValorHonorarios() {
        // Formatted text, not a number, so sorting it gives text order rather than numeric order.
        return this.valorHonorarios;
    }

    /**
     * Seta a valorHonorarios.
     * 
     * @param valorHonorarios the valorHonorarios to set
     */
    public void setValorHonorarios(String valorHonorarios) {
        this.valorHonorarios = valorHonorarios;
    }

    /**
     * Retorna a valorOutrasVantagens.
     * 
     * @return the valorOutrasVantagens
     */
    public String getValorOutrasVantagens() {
        return this.valorOutrasVantagens;
    }

    /**
     * Seta a valorOutrasVantagens.
     * 
     * @param valorOutrasVantagens the valorOutrasVantagens to set
     */
    public void setValorOutrasVantagens(String valorOutrasVantagens) {
        this.valorOutrasVantagens = valorOutrasVantagens;
    }

    /**
     * Retorna a valorVerbaRepresentacao.
     * 
     * @return the valorVerbaRepresentacao
     */
    public String getValorVerbaRepresentacao() {
        return this.valorVerbaRepresentacao;
    }

    /**
     * Seta a valorVerbaRepresentacao.
     * 
     * @param valorVerbaRepresentacao the valorVerbaRepresentacao to set
     */
    public void setValorVerbaRepresentacao(String valorVerbaRepresentacao) {
        this.valorVerbaRepresentacao = valorVerbaRepresentacao;
    }

}

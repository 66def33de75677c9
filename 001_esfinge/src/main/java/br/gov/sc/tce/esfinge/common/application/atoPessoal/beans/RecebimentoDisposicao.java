/*
 * Holds a record of a server received on disposition: CPF, name, registration number, start and
 * optional end dates, the ceding and receiving bodies, the origin act and its publication date,
 * and whether the origin bears the cost. validate(String) checks the required fields in a fixed
 * order. It turns dates into yyyyMMdd integers so they can be compared with each other and with
 * the competence date passed in, and the first failure throws SfingeValidateException.
 * indicativoOnusOrigem is a primitive boolean, so a separate flag records whether it was supplied,
 * and the caller must set that flag itself.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe Java padrão para entidade RecebimentoDisposicao que contém no modelo
 * o conjunto de campos e só. Os getters, setters e outros métodos estão todos aqui.
 * 
 */
public class RecebimentoDisposicao implements Serializable, IObjectIdentifier, IRecebimentoDisposicao
{


    /**
     * Stored as long, but exposed through the int-based identifier accessors.
     */
    private long id;
    private long codigoCpf;
    private Date dataInicioDisposicao = null;
    private Date dataFimDisposicao = null;
    private String nomeOrgaoCedente = null;
    private String nomeOrgaoCessionario = null;
    /**
     * Primitive, so false cannot be told apart from not informed; indicativoOnusPreenchido carries
     * that distinction.
     */
    private boolean indicativoOnusOrigem = false;
    /**
     * setIndicativoOnusOrigem does not touch this flag, so it must be set explicitly. Otherwise
     * validate rejects the record even when indicativoOnusOrigem was given.
     */
    private boolean indicativoOnusPreenchido = false;
    /**
     * Has its own accessors; setCodigoCpf(long) does not change it and validate does not read it.
     */
    private boolean setCodigoCpf = false;
    private int competencia;
    private String numeroAtoOrigem = null;
    private Date dataPublicacaoAto = null;
    private String descricaoLotacao = null;
    private String numeroConvenio = null;
    private String nomeServidor = null;
    private String numeroMatricula = null;
    private String descricaoCargo = null;
    private String descricaoAtoDisposicao = null;
    private int identificadorUnidadeGestora=0;

/**
 * Construtora padrão
 */
public RecebimentoDisposicao(){
}

/**
 * Narrows the long id to int, so only ids within int range come back unchanged.
 */
public int getIdentificador(){
return (int)this.id;
}

public String getIdentificadorAttributeName(){
return "id";
}

public int getIdentificadorUnidadeGestora() {
return this.identificadorUnidadeGestora;
}

public void setIdentificador(int identificador){
this.id = identificador;
}

public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
this.identificadorUnidadeGestora = identificadorUnidadeGestora;
}

public long getCodigoCpf(){
return this.codigoCpf;
}

public void setCodigoCpf(long codigoCpf){
this.codigoCpf = codigoCpf;
}

public int getCompetencia(){
return this.competencia;
}

public void setCompetencia(int competencia){
this.competencia = competencia;
}

public Date getDataFimDisposicao(){
return this.dataFimDisposicao;
}

public void setDataFimDisposicao(Date dataFimDisposicao){
this.dataFimDisposicao = dataFimDisposicao;
}

public Date getDataInicioDisposicao(){
return this.dataInicioDisposicao;
}

public void setDataInicioDisposicao(Date dataInicioDisposicao){
this.dataInicioDisposicao = dataInicioDisposicao;
}

public Date getDataPublicacaoAto(){
return this.dataPublicacaoAto;
}

public void setDataPublicacaoAto(Date dataPublicacaoAto){
this.dataPublicacaoAto = dataPublicacaoAto;
}

public String getDescricaoCargo(){
return this.descricaoCargo;
}

public void setDescricaoCargo(String descricaoCargo){
this.descricaoCargo = descricaoCargo;
}

public String getDescricaoLotacao(){
return this.descricaoLotacao;
}

public void setDescricaoLotacao(String descricaoLotacao){
this.descricaoLotacao = descricaoLotacao;
}

public long getId(){
return this.id;
}

public void setId(long id){
this.id = id;
}

public boolean isIndicativoOnusOrigem(){
return this.indicativoOnusOrigem;
}

public void setIndicativoOnusOrigem(boolean indicativoOnusOrigem){
this.indicativoOnusOrigem = indicativoOnusOrigem;
}

public String getNomeOrgaoCedente(){
return this.nomeOrgaoCedente;
}

public void setNomeOrgaoCedente(String nomeOrgaoCedente){
this.nomeOrgaoCedente = nomeOrgaoCedente;
}

public String getNomeOrgaoCessionario(){
return this.nomeOrgaoCessionario;
}

public void setNomeOrgaoCessionario(String nomeOrgaoCessionario){
this.nomeOrgaoCessionario = nomeOrgaoCessionario;
}

public String getNomeServidor(){
return this.nomeServidor;
}

public void setNomeServidor(String nomeServidor){
this.nomeServidor = nomeServidor;
}

public String getNumeroAtoOrigem(){
return this.numeroAtoOrigem;
}

public void setNumeroAtoOrigem(String numeroAtoOrigem){
this.numeroAtoOrigem = numeroAtoOrigem;
}

public String getNumeroConvenio(){
return this.numeroConvenio;
}

public void setNumeroConvenio(String numeroConvenio){
this.numeroConvenio = numeroConvenio;
}

public String getNumeroMatricula(){
return this.numeroMatricula;
}

public void setNumeroMatricula(String numeroMatricula){
this.numeroMatricula = numeroMatricula;
}

/**
* Retorna o valor de setCodigoCpf
*
 * @return valor de setCodigoCpf
*/
public boolean isSetCodigoCpf()
{
    return setCodigoCpf;
}

/**
* Seta o valor setCodigoCpf
*
 * @param setCodigoCpf valor para setCodigoCpf
*/
public void setSetCodigoCpf( boolean setCodigoCpf )
{
    this.setCodigoCpf = setCodigoCpf;
}
     
/**
* Retorna o valor de indicativoOnusPreenchido
*
 * @return valor de indicativoOnusPreenchido
*/
public boolean isIndicativoOnusPreenchido()
{
    return indicativoOnusPreenchido;
}

/**
* Seta o valor indicativoOnusPreenchido
*
 * @param indicativoOnusPreenchido valor para indicativoOnusPreenchido
*/
public void setIndicativoOnusPreenchido( boolean indicativoOnusPreenchido )
{
    this.indicativoOnusPreenchido = indicativoOnusPreenchido;
}

    public String getDescricaoAtoDisposicao()
    {
        return descricaoAtoDisposicao;
    }

    
    
    public void setDescricaoAtoDisposicao(String descricaoAtoDisposicao)
    {
        this.descricaoAtoDisposicao = descricaoAtoDisposicao;
    }

    /**
     * Expects dataCompetencia with the year at positions 0-3, the month at 5-6 and the day at 8-9,
     * such as "2024-03-31". It is read only after the CPF and start-date checks pass, and a string
     * shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
     * numeroConvenio, descricaoLotacao, descricaoAtoDisposicao and competencia are not checked
     * here.
     */
    public void validate( String dataCompetencia ) throws SfingeValidateException
    {
        SimpleDateFormat format;
        int dtInicioDisposicao;
        int dtFimDisposicao;
        String dtCompetencia;
        
        // Zero is the unset value of the primitive CPF, so it is reported as missing before the
        // digit check runs.
        if( codigoCpf == 0 )
            throw new SfingeValidateException( MSG_CPF_OBRIGATORIO );
           
        // Long.toString drops leading zeros, so a CPF beginning with 0 reaches validaCPF with
        // fewer than eleven digits.
        if( !Util.validaCPF( Long.toString( codigoCpf ) ) )
            throw new SfingeValidateException( MSG_CPF_INVALIDO );
           
        if( dataInicioDisposicao == null )
            throw new SfingeValidateException( MSG_DATA_INICIO_DISPOSICAO_OBRIGATORIO );

        // Called only after the null check above, so the start date passed here is never null.
        DateUtils.verificarData( dataInicioDisposicao, "In\u00edcio Disposi\u00e7\u00e3o" );
        
        // converte a data para inteiro
        format = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd numbers have a fixed width with the year first, so comparing them as integers
        // follows calendar order; 1 April 2024 becomes 20240401.
        dtInicioDisposicao = Integer.parseInt(format.format(dataInicioDisposicao));
            
        // converte a competencia para inteiro
        dtCompetencia = "";
        // "2024-03-31" is rebuilt as "2024" + "03" + "31" = "20240331"; the characters at
        // positions 4 and 7 are skipped whatever they are.
        dtCompetencia += dataCompetencia.substring( 0 , 4 );
        dtCompetencia += dataCompetencia.substring( 5 , 7 );
        dtCompetencia += dataCompetencia.substring( 8 , 10 );
            
        // The start may equal the competence date. With competence 20240331, a start of 20240401
        // fails and a start of 20240331 passes.
        if( dtInicioDisposicao > Integer.parseInt( dtCompetencia ) )
            throw new SfingeValidateException( MSG_DATA_INICIO_DISPOSICAO_MAIOR_DATA_COMPETENCIA );
           
        // For these text fields only null is rejected; an empty or blank string passes.
        if( nomeServidor == null )
            throw new SfingeValidateException( MSG_NOME_SERVIDOR_OBRIGATORIO );
           
        if( numeroMatricula == null )
            throw new SfingeValidateException( MSG_NUMERO_MATRICULA_OBRIGATORIO );
            
        if( numeroAtoOrigem == null )
            throw new SfingeValidateException( MSG_NUMERO_ATO_ORIGEM_OBRIGATORIO );
          
        if( nomeOrgaoCedente == null )
            throw new SfingeValidateException( MSG_NOME_ORGAO_CEDENTE_OBRIGATORIO );
           
        if( nomeOrgaoCessionario == null )
            throw new SfingeValidateException( MSG_NOME_ORGAO_CESSIONARIO_OBRIGATORIO );
            
        // Fails whenever setIndicativoOnusPreenchido(true) was never called, whatever
        // indicativoOnusOrigem holds.
        if( !isIndicativoOnusPreenchido() )
            throw new SfingeValidateException( MSG_INDICATIVO_ONUS_ORIGEM_OBRIGATORIO );
            
        // The end date is optional. When present, it is checked and converted with the same
        // formatter as the start.
        if( dataFimDisposicao != null )
        {
            DateUtils.verificarData( dataFimDisposicao, "Fim Disposi\u00e7\u00e3o" );
            
            // converte a data final disposicao para inteiro
            dtFimDisposicao = Integer.parseInt(format.format(dataFimDisposicao));
            
            // A same-day end is allowed; only an end strictly before the start fails, for example
            // 20240331 against a start of 20240401.
            if(dtFimDisposicao < dtInicioDisposicao)
                throw new SfingeValidateException( MSG_DATA_FIM_DISPOSICAO_MENOR_DATA_INICIO_DISPOSICAO );    
        }
        
        // The publication date is required, but unlike the start date it is not compared with the
        // competence date.
        if( dataPublicacaoAto == null )
            throw new SfingeValidateException( MSG_DATA_PUBLICACAO_ATO_OBRIGATORIO );
            
        DateUtils.verificarData(dataPublicacaoAto, "Publica\u00e7\u00e3o Ato");

        if( descricaoCargo == null )
            throw new SfingeValidateException( MSG_DESCRICAO_CARGO_OBRIGATORIO );            
    }
}

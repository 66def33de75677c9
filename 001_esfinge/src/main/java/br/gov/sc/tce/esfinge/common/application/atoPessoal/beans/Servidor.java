package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Esta classe representa uma entidade de servidor
 */

public class Servidor implements Serializable, IListTableObject, IObjectIdentifier, IServidor
{
    /**
     * identificador do servidor.
     */
    private long id = 0;

    /**
     * numeroMatricula.
     */
    private String numeroMatricula = null;

    /**
     * nomeServidor.
     */
    private String nomeServidor = null;

    /**
     * dataNascimento.
     */
    private Date dataNascimento = null;


    /**
     * nomeMae.
     */
    private String nomeMae = null;

    /**
     * nomePai.
     */
    private String nomePai = null;

    /**
     * numeroCpf.
     */
    private long numeroCpf = 0;

    /**
     * numeroRegistroGeral.
     */
    private String numeroRegistroGeral = null;

    /**
     * numeroTituloEleitoral.
     */
    private String numeroTituloEleitoral = null;

    /**
     * numeroCertificadoReservista.
     */
    private String numeroCertificadoReservista = null;

    /**
     * numeroPisPasep.
     */
    private long numeroPisPasep = 0;


    /**
     * Competência de atualização.
     */
    private int competencia = 0;

    /**
     * sexo.
     */
    private Sexo identificadorSexo = null;

    /**
     * obtido do combo sexo.
     */
    public long idSexo = 0;

    /**
     * dataNascimento.
     */
    public String dtNascimento = "";

    /**
     * dtCompetencia.
     */
    public String  dtCompetencia = "";

    /**
     * descricaoSexo.
     */
    public String  descricaoSexo = "";

    /**
     * indentificador da unidade gestora.
     */
    private int identificadorUnidadeGestora = 0;

    /**
     * {@inheritDoc}
     */
    public int getIdentificador()
    {
        // The long id is narrowed to int here, so values outside the int range wrap;
        // setIdentificador only ever stores an int, while setId can store any long.
        return (int)id;
    }

    /**
     * {@inheritDoc}
     */
    public String getIdentificadorAttributeName()
    {
        // Must match the field name "id" because callers look the identifier up by this attribute
        // name.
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
     * Retorna o identificador do servidor
     *
     * @return identificador do servidor
     */
    public long getId()
    {
        return id;
    }


    /**
     * Retorna o número da matricula
     *
     * @return numero da matricula
     */
    public String getNumeroMatricula()
    {
        return numeroMatricula;
    }

    /**
     * Retorna o nome do servidor
     *
     * @return nome do servidor
     */
    public String getNomeServidor()
    {
        return nomeServidor;
    }

    /**
     * Retorna a data de nascimento
     *
     * @return data de nascimento
     */
    public Date getDataNascimento()
    {
        return dataNascimento;
    }

    /**
     * Retorna o nome da mãe
     *
     * @return nome da mãe
     */
    public String getNomeMae()
    {
        return nomeMae;
    }

    /**
     * Retorna o nome do pai
     *
     * @return nome do pai
     */
    public String getNomePai()
    {
        return nomePai;
    }

    /**
     * Retorna o número do CPF
     *
     * @return número do CPF
     */
    public long getNumeroCpf()
    {
        return numeroCpf;
    }

    /**
     * Retorna o número do RG
     *
     * @return número do RG
     */
    public String getNumeroRegistroGeral()
    {
        return numeroRegistroGeral;
    }

    /**
     * Retorna o número do título de eleitor
     *
     * @return número do título de eleitor
     */
    public String getNumeroTituloEleitoral()
    {
        return numeroTituloEleitoral;
    }

    /**
     * Retorna o número do certificado de reservista
     *
     * @return número do certificado de reservista
     */
    public String getNumeroCertificadoReservista()
    {
        return numeroCertificadoReservista;
    }

    /**
     * Retorna o número do PIS/PASEP
     *
     * @return número do PIS/PASEP
     */
    public long getNumeroPisPasep()
    {
        return numeroPisPasep;
    }

    /**
     * Retorna o identificador do sexo
     *
     * @return identificador do sexo
     */
    public Sexo getIdentificadorSexo()
    {
        return identificadorSexo;
    }

    /**
     * Modifica o identificador do servidor para o parâmetro informado
     *
     * @param identificador identificador do servidor
     */
    public void setId( long identificador )
    {
        this.id = identificador;
    }

    /**
     * Modifica o número da matrícula para o parâmetro informado
     *
     * @param numeroMatricula número da matrícula
     */
    public void setNumeroMatricula( String numeroMatricula )
    {
        this.numeroMatricula = numeroMatricula;
    }

    /**
     * Modifica o nome do servidor para o parâmetro informado
     *
     * @param nomeServidor nome do servidor
     */
    public void setNomeServidor( String nomeServidor )
    {
        this.nomeServidor = nomeServidor;
    }

    /**
     * Modifica a data de nascimento para o parâmetro informado
     *
     * @param dataNascimento data de nascimento
     */
    public void setDataNascimento( Date dataNascimento )
    {
        this.dataNascimento = dataNascimento;
    }

    /**
     * Modifica o nome da mãe para o parâmetro informado
     *
     * @param nomeMae nome da mãe
     */
    public void setNomeMae( String nomeMae )
    {
        this.nomeMae = nomeMae;
    }

    /**
     * Modifica o nome do pai para o parâmetro informado
     *
     * @param nomePai nome do pai
     */
    public void setNomePai( String nomePai )
    {
        this.nomePai = nomePai;
    }

    /**
     * Modifica o número do CPF para o parâmetro informado
     *
     * @param numeroCpf numero do CPF
     */
    public void setNumeroCpf( long numeroCpf )
    {
        this.numeroCpf = numeroCpf;
    }

    /**
     * Modifica o número do RG para o parâmetro informado
     *
     * @param numeroRegistroGeral número do RG
     */
    public void setNumeroRegistroGeral( String numeroRegistroGeral )
    {
        this.numeroRegistroGeral = numeroRegistroGeral;
    }

    /**
     * Modifica o número do título de eleitor para o parâmetro informado
     *
     * @param numeroTituloEleitoral número do título de eleitor
     */
    public void setNumeroTituloEleitoral( String numeroTituloEleitoral )
    {
        this.numeroTituloEleitoral = numeroTituloEleitoral;
    }

    /**
     * Modifica o número do certificado de reservista para o parâmetro informado
     *
     * @param numeroCertificadoReservista número do certificado de reservista
     */
    public void setNumeroCertificadoReservista( String numeroCertificadoReservista )
    {
        this.numeroCertificadoReservista = numeroCertificadoReservista;
    }

    /**
     * Modifica o número do PIS/PASEP para o parâmetro informado
     *
     * @param numeroPisPasep número do PIS/PASEP
     */
    public void setNumeroPisPasep( long numeroPisPasep )
    {
        this.numeroPisPasep = numeroPisPasep;
    }

    /**
     * Modifica o identificador do sexo do servidor para o parâmetro informado
     *
     * @param identificadorSexo identificador do sexo
     */
    public void setIdentificadorSexo( Sexo identificadorSexo )
    {
        this.identificadorSexo = identificadorSexo;
    }

    /**
     * Retorna a competência do servidor
     *
     * @return competência do servidor
     */
    public int getCompetencia()
    {
        return competencia;
    }

    /**
     * Modifica a competência para o parâmetro informado
     *
     * @param competencia competência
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
        // These are message keys, not header text; their order must match getValuesForTable,
        // matrícula first, then nome.
        return new String[]{ "Servidor.1" , "Servidor.2" };
    }

    /**
     * {@inheritDoc}
     */
    public String[] getValuesForTable()
    {
        // Values come back unformatted and may be null when the fields were never set.
        return new String[]{  this.getNumeroMatricula() , this.getNomeServidor() };
    }

    /**
      * validador de atributos.
      *
      * @throws SfingeValidateException quando algum atributo obrigatório é inválido
      */
     public void validate() throws SfingeValidateException
     {
         // Checks run in a fixed order and stop at the first failure, so only one error code is
         // reported per call, matrícula before nome, sexo, nascimento, CPF and mãe.
         if(  numeroMatricula == null || numeroMatricula.equals("")  )
         {
             throw new SfingeValidateException( MSG_NUMERO_MATRICULA_OBRIGATORIO );
         }
         if(  nomeServidor == null || nomeServidor.equals("")  )
         {
             throw new SfingeValidateException( MSG_NOME_SERVIDOR_OBRIGATORIO );
         }
         // Tests the public idSexo taken from the combo, not identificadorSexo, so a Sexo object
         // set alone does not satisfy this rule.
         if(  idSexo == 0 )
         {
             throw new SfingeValidateException( MSG_SEXO_OBRIGATORIO );
         }
         if( dataNascimento == null )
         {
             throw new SfingeValidateException( MSG_DATA_NASCIMENTO_OBRIGATORIO );
         }
         else // verificar inconsistencia da data
         {
             // Only reached with a non-null date; verificarData may throw its own validation error
             // labelled "Nascimento".
             DateUtils.verificarData(dataNascimento,"Nascimento" );
         }
         // A CPF of zero is treated as missing, since the zero value converts to an empty string
         // here.
         if( Util.longToStringWithoutZero(numeroCpf).equals("") )
         {
             throw new SfingeValidateException( MSG_CPF_OBRIGATORIO );
         }
         // The numeric CPF loses leading zeros, so String.valueOf gives fewer than eleven digits
         // for such numbers, e.g. 12345678909 stays as is but 1234567890 is passed as ten digits.
         if(  numeroCpf > 0 && !Util.validaCPF(  String.valueOf( numeroCpf )  )  )
         {
             throw new SfingeValidateException( MSG_CPF_INVALIDO );
         }
         if(  nomeMae == null || nomeMae.equals("")  )
         {
             throw new SfingeValidateException( MSG_NOME_MAE_OBRIGATORIO );
         }

         // Converte de aaaa-mm-dd para dd/mm/aaaa
         if( ! dtCompetencia.equals("") )
         {
             // Expects dtCompetencia as at least ten characters in aaaa-mm-dd form, e.g.
             // "2010-03-01" becomes "01/03/2010"; a shorter string throws
             // StringIndexOutOfBoundsException. Calling validate twice reformats an already
             // converted value.
             dtCompetencia = new StringBuffer( dtCompetencia.substring(8,10) ).append("/").append( dtCompetencia.substring(5,7) ).append("/").append( dtCompetencia.substring(0,4) ).toString();
         }
     }


}

package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Representa um tipo de conta bancária.
 */
public class TipoContaBancaria extends TabelaBasica implements Serializable,
        IListTableObject, IComponente, Comparable {
    public final static String NAME = "tipo de conta bancaria";
    public final static int SIZE = 2;
    public final static NumberFormat FORMATTER = new DecimalFormat("00");
    private BaseInt value;

    /**
     * The lookup cache is shared by every instance and is built from the session and
     * competência of the call that succeeds; a later call with another competência builds it again.
     */
    static TabelaBasicaCacheBO tiposBO = null;
    static int tiposCompetencia;
    static Class cachedClass;

    /**
     * Construtor padrão.
     */
    public TipoContaBancaria() {
    }

    /**
     * Construtor.
     * 
     * @param tipo
     *            a representação do tipo de conta bancária.
     * 
     * @exception br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException
     */
    public TipoContaBancaria(Object tipo) throws SfingeBusinessException {
        setValue(tipo);
    }

    /**
     * Retorna o tamanho da representação do tipo de conta bancária.
     * 
     * @return o tamanho da representação do tipo de conta bancária.
     */
    public int getSize() {
        return SIZE;
    }

    /**
     * Muda o valor do tipo de conta bancária e do código da tabela básica.
     * 
     * @param object
     *            o novo valor do tipo de conta bancária. Tipicamente uma String.
     * 
     * 
     * @exception br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException
     *                caso o valor seja incorreto.
     */
    public void setValue(Object object) throws SfingeBusinessException {
        BaseInt baseInt = null;
        try {
            // The width is written as the literal 2 here, not SIZE, so a change to SIZE would not
            // change what setValue accepts.
            baseInt = new BaseInt(2, FORMATTER, object);
        } catch (Exception e) {
            // Any failure while building the BaseInt is reported as business error 51316. A null
            // argument instead raises NullPointerException when the message is built, because
            // object.toString() is called.
            throw new SfingeBusinessException(
                    51316L,
                    new String[] { "tipo de conta bancaria [" + object.toString() + "]" });
        }
        // The value is stored before the inherited código is set, so getValue and getCodigo always
        // describe the same code.
        this.value = baseInt;
        // Muda o valor do tipo base.
        super.setCodigo((int) this.value.getValue());
    }

    
    /**
     * Muda a identificação do tipo de conta bancária.
     * 
     * @param value o novo valor da identificação.
     */
    public void setCodigo(int value) {
        try {
            // The number is boxed and passed through setValue so the inherited código goes through
            // the same two-digit check. A rejected value is only printed, and the previous value
            // stays in place.
            setValue(new Integer(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }    

    /**
     * Retorna o valor do tipo de conta bancária. Por se tratar de uma TB, o valor estará
     * encapsulado como BaseInt.
     * 
     * @return o valor do tipo de conta bancária.
     */
    public Object getValue() {
        return this.value;
    }

    /**
     * Retorna a representação definida do tipo de conta bancária.
     * 
     * @return a representação definida do tipo de conta bancária.
     */
    public String toString() {
        return this.value.toString();
    }

    /**
     * Retorna a representação textual para a exibição em tabela.
     * 
     * @return a representação textual.
     */
    public String[] getValuesForTable() {
        String[] strings = {
                String.valueOf(this.getIdentificador()),
                getDescricao() };
        return strings;
    }

    /**
     * Retorna os nomes dos campos para a montagem do cabeçalho em tabela.
     * 
     * @return os nomes dos campos para a montagem do cabeçalho em tabela.
     */
    public String[] getColumnNamesForTable() {
        String[] strings = {
                "PnlCadBaseContasCorrentesPU.ContaBancaria.list.1.1",
                "PnlCadBaseContasCorrentesPU.ContaBancaria.list.1.2"
        };

        return strings;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        // Ordering is by the inherited código alone. Passing an object that is not a
        // TipoContaBancaria throws ClassCastException.
        TipoContaBancaria tcp = (TipoContaBancaria) obj;
        if (  this.getCodigo() > tcp.getCodigo()  ){
            return 1;
        } else if (  this.getCodigo() < tcp.getCodigo()  ){
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Retorna o código e a descrição da tabela básica formatados.
     * 
     * @return o código e a descrição da tabela básica formatados.
     */
    public String getCodigoDescricaoFormatado() {
        // toString comes from the BaseInt, so the code shows in its formatted two-digit form ahead
        // of the description.
        return this.toString() + " - " + getDescricao();
    }    
    
    /**
     * Verifica se o tipo de conta bancária é válido.
     * 
     * @param sessionID 
     * @param competencia 
     * @param ug 
     * 
     * @throws SfingeBusinessException caso o código do tipo de conta bancária não esteja 
     * cadastrado na tabela básica.
     */
    public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException {
        // This checks the código inherited from TabelaBasica, which setValue keeps in step with
        // the stored value.
        verificaComponente(sessionID, competencia, ug, this.getCodigo());
    }

    /**
     * Verifica se o tipo de conta bancária é válido.
     * 
     * @param sessionID 
     * @param competencia 
     * @param ug 
     * @param codigo do tipo de conta bancária.
     * 
     * @throws SfingeBusinessException caso o código do tipo de conta bancária não esteja 
     * cadastrado na tabela básica.
     */
    public static void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug, int codigo) throws br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException {

        try {
            if (tiposBO == null || tiposCompetencia != competencia) {
                tiposBO = null;
                Class clazz = cachedClass;

                if (clazz == null) {
                    try {
                        clazz = Class
                                .forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    cachedClass = clazz;
                }

                // If the cache constructor throws one of the Sfinge exceptions caught below,
                // tiposBO stays null. The next call tries again, and until one succeeds the code
                // is accepted without a check.
                tiposBO = new TabelaBasicaCacheBO(sessionID, clazz, competencia);
                tiposCompetencia = competencia;
            }
        } catch (SfingeHibernateException she) {
            // sem a tabela básica, o código não é verificado
        } catch (SfingeApplicationException she) {
            // sem a tabela básica, o código não é verificado
        }
        
        if (tiposBO != null) {
            // This is reached only when the cache exists. A code missing from the table gives
            // business error 51321.
            if (tiposBO.get(codigo) == null) {
                throw new SfingeBusinessException(
                        51321L,
                        new String[]{"tipo de conta bancaria [" + codigo + "]"});
            }
        }
    }

    public boolean isPresent() {
        return true;
    }
}

package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TipoDeducaoReceita implements Serializable, IComponente {
    public final static String NAME = "tipo de dedução da receita";
    public final static int SIZE = 2;
    public final static String zeroedFormat = "00";
    public final static NumberFormat FORMATTER = new DecimalFormat(zeroedFormat);
    public final static String blankFormat = "  ";

    private static TabelaBasicaCacheBO tiposBO = null;
    private static int tiposCompetencia;

    private BaseInt value;
    private boolean present = true;

    static Class cachedClass;

    /**
     * Construtor padrão.
     */
    public TipoDeducaoReceita() {
    }

    /**
     * Construtor.
     * 
     * @param tipo a representação do tipo de dedução da receita.
     * 
     * @exception SfingeBusinessException 
     */
    public TipoDeducaoReceita(Object tipo) throws SfingeBusinessException {
        try {
            setValue(tipo);
        } catch (Exception e) {
            throw new SfingeBusinessException(
                    51316L, new String[]{
                            "tipo de dedução da receita [" + tipo.toString() + "]"
                    });
        }
    }

    /**
     * Retorna o tamanho da representação do tipo de dedução da receita.
     * 
     * @return o tamanho da representação do tipo de dedução da receita.
     */
    public int getSize() {
        return SIZE;
    }

    /**
     * Muda o valor do tipo de dedução da receita.
     * 
     * @param value o novo valor do tipo de dedução da receita.
     * 
     * @exception Exception caso o valor seja incorreto.
     */
    public void setValue(Object value) throws Exception {
        // A null value, an empty string or two blanks all mark the component absent. Once present
        // is false it is never set back to true, so a later valid setValue still prints as blanks.
        if (value == null ||
                (value instanceof String && 
                   (((String)value).compareTo("") == 0 || ((String)value).compareTo("  ") == 0)) ){
            this.present = false;
            this.value = null;
        } else {
            this.value = new BaseInt(SIZE, FORMATTER, value);
        }
    }

    /**
     * Retorna o valor do tipo de dedução da receita. Por se tratar de uma TB, o valor estará
     * encapsulado como BaseInt.
     * 
     * @return o valor do tipo de dedução da receita.
     */
    public Object getValue() {
        return this.value;
    }

    /**
     * Retorna a representação definida do tipo de dedução da receita.
     * 
     * @return a representação definida do tipo de dedução da receita.
     */
    public String toString() {
        // An absent value prints as two blanks so the field keeps its fixed width of SIZE.
        return this.present ? value.toString() : blankFormat;
    }

    /**
     * Verifica se o tipo de dedução da receita é válido.
     * 
     * @param sessionID 
     * @param competencia 
     * @param ug 
     * 
     * @throws SfingeBusinessException caso o código do tipo de dedução da receita não esteja 
     * cadastrado na tabela básica.
     */
    public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {

        // The cast fails with NullPointerException when the component is absent, because the value
        // is then null.
        int codigo = (int)((BaseInt) this.getValue()).getValue();

        TabelaBasicaCacheBO tiposBO_ = getTipoDeducaoReceitaBO(sessionID, competencia);

        // Here the Sfinge exceptions are only printed, unlike the sibling classes. If the cache
        // could not be built, tiposBO_ is null and this lookup throws NullPointerException.
        if (tiposBO_.get(codigo) == null) {
            throw new SfingeBusinessException(
                    51321L, new String[]{
                            "tipo de dedução da receita ["+codigo+"]"
                    });            
        }

    }

    private TabelaBasicaCacheBO getTipoDeducaoReceitaBO(String sessionID, int competencia) {
        try {
            if (tiposBO == null || tiposCompetencia != competencia){
                tiposBO = null;
                Class clazz = cachedClass;

                if (clazz == null){
                    try {
                        // The cache is keyed on the class of the basic table, not on this
                        // component class.
                        clazz = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    cachedClass = clazz;
                }

                // The static cache is built from the session and competência of the call, and
                // built again when the competência changes.
                tiposBO = new TabelaBasicaCacheBO(sessionID, clazz, competencia);            
                tiposCompetencia = competencia;
            }
        } catch (SfingeHibernateException e) {
            e.printStackTrace();
        } catch (SfingeApplicationException e) {
            e.printStackTrace();
        }       

        return tiposBO;
    }    
    
    public boolean isPresent() {
        return present;
    }
}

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

/**
 * Representa uma natureza de um precatório.
 */
public class TipoNaturezaPrecatorio implements Serializable, IComponente {
    public final static String NAME = "tipo de natureza precatório";
    public final static int SIZE = 2;
    public final static NumberFormat FORMATTER = new DecimalFormat("00");

    private static TabelaBasicaCacheBO tiposBO = null;
    private static int tiposCompetencia;
    private BaseInt value;

    static Class cachedClass;

    /*
     * Construtor padrao
     */
    public TipoNaturezaPrecatorio() {
    }

    /**
     * Construtor.
     * 
     * @param tipo a representação do tipo de natureza do precatório.
     * 
     * @exception SfingeBusinessException 
     */
    public TipoNaturezaPrecatorio(Object tipo) throws SfingeBusinessException {
        try {
            setValue(tipo);
        } catch (Exception e) {
            throw new SfingeBusinessException(
                    51316L,
                    new String[]{
                            "tipo de natureza precatório [" + tipo.toString() + "]"
                    });
        }
    }

    /**
     * Retorna o tamanho da representação do tipo de natureza do precatório.
     * 
     * @return o tamanho da representação do tipo de natureza do precatório.
     */
    public int getSize() {
        return SIZE;
    }

    /**
     * Muda o valor do tipo de natureza do precatório.
     * 
     * @param value o novo valor do tipo de natureza do precatório.
     * 
     * @exception Exception caso o valor seja incorreto.
     */
    public void setValue(Object value) throws Exception {
        this.value = new BaseInt(SIZE, FORMATTER, value);
    }

    /**
     * Retorna o valor do tipo de natureza do precatório. Por se tratar de uma TB, o valor estará
     * encapsulado como BaseInt.
     * 
     * @return o valor do tipo de natureza do precatório.
     */
    public Object getValue() {
        return this.value;
    }

    /**
     * Retorna a representação definida do tipo natureza do precatório.
     * 
     * @return a representação definida do tipo natureza do precatório.
     */
    public String toString() {
        return value.toString();
    }

    /**
     * Verifica se o tipo de natureza do precatório é válido.
     * 
     * @param sessionID 
     * @param competencia 
     * @param ug 
     * 
     * @throws SfingeBusinessException caso o código do tipo de natureza do precatório não esteja 
     * cadastrado na tabela básica.
     */
    public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {

        try {
            if (tiposBO == null || tiposCompetencia != competencia) {
                tiposBO = null;
                Class clazz = cachedClass;

                if (clazz == null) {
                    try {
                        clazz = Class
                                .forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoNaturezaPrecatorio");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    cachedClass = clazz;
                }

                // The static cache is built from the session and competência of the call, and is
                // rebuilt when the competência changes. If it fails, the check below is skipped.
                tiposBO = new TabelaBasicaCacheBO(sessionID, clazz, competencia);
                tiposCompetencia = competencia;
            }
        } catch (SfingeHibernateException shi) {
            // sem a tabela básica, o código não é verificado
        } catch (SfingeApplicationException sae) {
            // sem a tabela básica, o código não é verificado
        }

        // If setValue was never called, value is null and this throws NullPointerException.
        int codigo = (int) ((BaseInt) this.getValue()).getValue();

        if (tiposBO != null && tiposBO.get(codigo) == null) {
            throw new SfingeBusinessException(
                    51321L,
                    new String[]{
                            "tipo de natureza precatório ["+codigo+"]"
                    });
        }

    }

    /**
     * Equality goes by BaseInt.equals on the wrapped values. hashCode is not overridden to match,
     * so equal instances can hash differently.
     */
    public boolean equals(Object obj) {
        if (obj != null){
            if (obj instanceof TipoNaturezaPrecatorio){
                // If this instance has no value, the call throws NullPointerException instead of
                // returning false.
                return 
                    this.getValue().equals(
                    ((TipoNaturezaPrecatorio)obj).getValue());
            }                
        }
        return false;
    }

    public boolean isPresent() {
        return true;
    }
}

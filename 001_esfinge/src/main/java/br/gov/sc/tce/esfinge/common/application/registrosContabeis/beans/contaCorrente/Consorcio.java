package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CategoriaEconomica;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Elemento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Funcao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.SubFuncao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * <p>
 * DynaBean que implementa a conta corrente de consórcios, composta por:
 * <ul>
 * <li>CNPJ do consórcio</li>
 * <li>Função</li>
 * <li>Subfunção</li>
 * <li>Categoria Economica de Despesa</li>
 * <li>Grupo de Natureza da despesa</li>
 * <li>Modalidade de Aplicação</li>
 * <li>Elemento (opcional, representado por dois brancos quando ausente)</li>
 * <li>Identificador de uso</li>
 * <li>Tipo de grupo de Destinação de Recurso</li>
 * <li>Especificação de Destinação de Recurso</li>
 * </ul>
 * </p>
 * <p>
 * Uma conta corrente de consórcio é criada a partir de um string <code>s</code>
 * fazendo-se:<blockquote>
 * <code> cc = <b>new</b> Consorcio(s)</code></blockquote>
 * ou então, passando-se um mapa de Strings associados aos componentes:
 * <blockquote><code>mapa.put(componente, s);</code> </blockquote> e, em
 * seguida:<blockquote>
 * <code>cc = <b>new</b> Consorcio(mapa)</code></blockquote>
 */
public class Consorcio extends ContaCorrente implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These holders are null when the class loads, so each ternary below assigns the literal class
     * on first use. The array then refers to the same Class objects that the constructor later
     * reads back.
     */
    static Class cnpjClass, funcaoClass, subFuncaoClass, categoriaEconomicaClass, grupoNaturezaClass,
    		     modalidadeAplicacaoClass, elementoClass, iduso, grupoDestinacaoClass, especificacaoFonteRecursoClass, consorcioClass;
    /**
     * The extractor below is built from this array, and toString appends the parts in this same
     * order. Reordering or inserting a property changes how a string is split and how it is
     * rebuilt, so both must move together.
     */
    private static DynaProperty[] props = new DynaProperty[]{
        new DynaProperty(IConstantes.COMPONENTE_CNPJ, cnpjClass == null? (cnpjClass = CNPJ.class): cnpjClass),
        new DynaProperty(IConstantes.FUNCAO, funcaoClass == null? (funcaoClass = Funcao.class): funcaoClass),
        new DynaProperty(IConstantes.SUBFUNCAO, subFuncaoClass == null?  (subFuncaoClass = SubFuncao.class): subFuncaoClass),
        new DynaProperty(IConstantes.CATEGORIA_ECONOMICA, categoriaEconomicaClass == null ? (categoriaEconomicaClass = CategoriaEconomica.class): categoriaEconomicaClass),
        new DynaProperty(IConstantes.GRUPO_NATUREZA, grupoNaturezaClass == null ? (grupoNaturezaClass = GrupoNaturezaDespesa.class): grupoNaturezaClass),
        new DynaProperty(IConstantes.MODALIDADE_APLICACAO, modalidadeAplicacaoClass == null ? (modalidadeAplicacaoClass = ModalidadeAplicacao.class): modalidadeAplicacaoClass),
        new DynaProperty(IConstantes.ELEMENTO, elementoClass == null ? (elementoClass = Elemento.class): elementoClass),
        new DynaProperty(IConstantes.IDUSO, iduso == null ? (iduso = Iduso.class): iduso),
        new DynaProperty(IConstantes.GRUPO_DESTINACAO, grupoDestinacaoClass == null ? (grupoDestinacaoClass = GrupoDestinacaoRecurso.class): grupoDestinacaoClass),
        new DynaProperty(IConstantes.ESPECIFICACAO_FONTE_RECURSO, especificacaoFonteRecursoClass == null ? (especificacaoFonteRecursoClass = EspecificacaoFonteRecurso.class): especificacaoFonteRecursoClass)
    };
    private static BasicDynaClass dynaClass =
        new BasicDynaClass((consorcioClass == null ? (consorcioClass =
            Consorcio.class): consorcioClass).getName(), null, props);
    /**
     * The full width is 29. For example, in "26125442000158050914120  3324" the CNPJ takes 14
     * characters, função 2, subfunção 3, categoria 1, grupo 1 and modalidade 2. That is 23, so the
     * elemento fills positions 23 to 24 and four characters follow it.
     */
    public static final int size = 29;
    /**
     * This is the start of the two-character elemento slot: 14 + 2 + 3 + 1 + 1 + 2 = 23.
     */
    public static final int elementoBeginIndex = 23;
    /**
     * This is the end index, exclusive, so the slot is always exactly two characters wide.
     */
    public static final int elementoEndIndex = 25;
    private static ExtratorContaCorrente extractor = new ExtratorContaCorrente(
        props);

    /**
     * Constrói uma conta corrente de consórcio a partir de um String associado
     * como valor de cada elemento.
     * 
     * @param formato
     * @throws SfingeBusinessException
     */
    public Consorcio(String formato) throws SfingeBusinessException {
        // The length passed up is that of the trimmed string, so trailing blanks do not count. A
        // null formato fails here with a NullPointerException.
        super(props, dynaClass, extractor, formato.trim().length());
        // Extraction works on the trimmed text, but the elemento slot below is read from the
        // untrimmed string. That way the blanks inside it are still present.
        HashMap componentes = extractor.extractComponentes(formato.trim());
        // Strings shorter than 25 characters throw StringIndexOutOfBoundsException here, before
        // any business validation.
        String sElemento = formato.substring(Consorcio.elementoBeginIndex, Consorcio.elementoEndIndex);
        
        
        // Two blanks mean the elemento is absent. The blank marker is then stored under the
        // Elemento class name key.
        if(sElemento.equals("  ")) {
        	componentes.put((elementoClass == null ? (elementoClass = Elemento.class): elementoClass).getName(), "  ");
        }    
        
        
        setComponentes(componentes);
        
    }

    /**
     * Constrói uma conta corrente de consórcio a partir dos componentes
     * fornecidos.
     * 
     * @param componentes
     *            mapa de componentes.
     */
    public Consorcio(HashMap componentes) {
        // The length passed up is the full account width. A null or empty map is rejected by
        // the checks in setComponentes.
        super(props, dynaClass, extractor, size);
        setComponentes(componentes);
    }

    /**
     * Determina os componentes a partir de um mapa de componentes.
     * 
     * @param componentes
     *            coleção de componentes.
     */
    public void setComponentes(HashMap componentes) {
        // Both checks run before the superclass sees the map, so a null or empty map never reaches
        // the bean.
        if (componentes == null)
            throw new IllegalArgumentException("mapa componentes nulo");
        if (componentes.size() == 0)
            throw new IllegalArgumentException("mapa componentes vazio");
        super.setComponentes(componentes);
        // Each property is copied under its constant key. A key missing from the map leaves that
        // property null, and verificaComponentes rejects it later.
        bean.set(IConstantes.COMPONENTE_CNPJ, componentes.get(IConstantes.COMPONENTE_CNPJ));
        bean.set(IConstantes.FUNCAO, componentes.get(IConstantes.FUNCAO));
        bean.set(IConstantes.SUBFUNCAO, componentes.get(IConstantes.SUBFUNCAO));
        bean.set(IConstantes.CATEGORIA_ECONOMICA, componentes.get(IConstantes.CATEGORIA_ECONOMICA));
        bean.set(IConstantes.GRUPO_NATUREZA, componentes.get(IConstantes.GRUPO_NATUREZA));
        bean.set(IConstantes.MODALIDADE_APLICACAO, componentes.get(IConstantes.MODALIDADE_APLICACAO));
        // The blank marker "  " is stored as null, so verificaComponentes skips the optional
        // elemento. toString turns the null back into two blanks.
        bean.set(IConstantes.ELEMENTO, !"  ".equals(componentes.get(IConstantes.ELEMENTO))? componentes.get(IConstantes.ELEMENTO): null); 
        bean.set(IConstantes.IDUSO, componentes.get(IConstantes.IDUSO));
        bean.set(IConstantes.GRUPO_DESTINACAO, componentes.get(IConstantes.GRUPO_DESTINACAO));
        bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO, componentes.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO));
    }

    /**
     * @return esta conta corrente como um String.
     */
    public String toString() {
        // The parts are concatenated in the same order as the property array. The two blanks for
        // an absent elemento keep later parts at their fixed offsets, so the result keeps the
        // 29-character layout. A missing required part is appended as "null".
        String result = new StringBuffer()
        .append(bean.get(IConstantes.COMPONENTE_CNPJ))
        .append(bean.get(IConstantes.FUNCAO))
        .append(bean.get(IConstantes.SUBFUNCAO))
        .append(bean.get(IConstantes.CATEGORIA_ECONOMICA))
        .append(bean.get(IConstantes.GRUPO_NATUREZA))
        .append(bean.get(IConstantes.MODALIDADE_APLICACAO))
        .append(bean.get(IConstantes.ELEMENTO) != null? bean.get(IConstantes.ELEMENTO) : "  ")
        .append(bean.get(IConstantes.IDUSO))
        .append(bean.get(IConstantes.GRUPO_DESTINACAO))
        .append(bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO))
        .toString();
        return result;
    }

    /**
     * Valida um string CNPJ formatado.
     * 
     * @param cnpj
     * @return o resultado da validação do CNPJ.
     */
    public static boolean validaFormatoCnpj(String cnpj) {
        return Util.validaCGC(cnpj);
    }

    /**
     * Preenche com zeros um string CNPJ.
     * 
     * @param cnpj
     * @return string com zeros à esquerda e tamanho igual ao de um
     *         CNPJ (14 caracteres).
     */
    public static String colocaZeros(String cnpj) {
        return Util.formataZeroEsquerda(cnpj, 14);
    }

    /**
     * Verificar se a conta corrente do consórcio é consistente em relação ao
     * uso.
     * 
     * @param sessionID
     *            string correspondente a sessão em uso.
     * @param competencia
     *            inteiro indicando a competencia.
     * @param ug
     *            bean de unidade gestora a ser associado com uso.
     * @throws SfingeBusinessException
     *             caso algum componente obrigatório seja nulo ou ocorra
     *             alguma outra inconsistencia.
     */
    public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug)
        throws SfingeBusinessException {
        IComponente componente;
        // The checks run in layout order and stop at the first null or failing part. Only the
        // first problem is ever reported, and every null case uses the same message code with a
        // different description.
        if ((componente = (IComponente) bean.get(IConstantes.COMPONENTE_CNPJ)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "CNPJ [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.FUNCAO)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "função [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.SUBFUNCAO)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "subfunção [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.CATEGORIA_ECONOMICA)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "categoria econômica de despesa [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.GRUPO_NATUREZA)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "grupo de natureza da despesa [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.MODALIDADE_APLICACAO)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "modalidade de aplicação [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        
        // The elemento is optional. A null, which is how the two-blank marker is stored, is
        // skipped instead of raising an error.
        if ((componente = (IComponente) bean.get(IConstantes.ELEMENTO)) != null)
            componente.verificaComponente(sessionID, competencia, ug);
        
        if ((componente = (IComponente) bean.get(IConstantes.IDUSO)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "identificador de uso [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.GRUPO_DESTINACAO)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "tipo de grupo destinação recursos [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
        if ((componente = (IComponente) bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO)) == null)
            throw new SfingeBusinessException(51316L,
                new String[] { "especificação destinação de recurso [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
    }

	/**
	 * There is no separator formatting here, unlike ContaBancaria. The formatted value is the
	 * plain 29-character string.
	 */
	public String getContaCorrenteFormatada() {
		return toString();
	}
    
    /**
     * This prints characters 23 and 24 of the sample, which are the two blanks of an absent
     * elemento.
     */
    public static void main(String[] abobrinha) {
    	String formato = "26125442000158050914120  3324";
    	
    	System.out.println(formato.substring(Consorcio.elementoBeginIndex, Consorcio.elementoEndIndex));
    }
}

package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AgenciaBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroBanco;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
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
 * DynaBean que representa uma conta corrente bancária
 * formada por:<blockquote><code> <b>cc</b> = &lt;número de banco&gt;+&lt;agência
 * bancária&gt;+&lt;conta bancária&gt;+&lt;tipo de conta bancária&gt;</code>
 * </blockquote> em que<blockquote>
 * <ul>
 * <li>&lt;número de banco&gt; é um inteiro de 3 dígitos;</li>
 * <li>&lt;agência bancária&gt; é um inteiro de 5 dígitos;</li>
 * <li>&lt;conta bancária&gt; é um string de caracteres (numéricos ou não) de
 * tamanho máximo de 13 caracteres;</li>
 * <li>&lt;tipo de conta bancária&gt; é um inteiro de 1 dígito;</li>
 * </ul>
 * </blockquote>
 * </p>
 * <p>
 * Toda conta corrente bancária é representada por um string de 22 caracteres
 * cujos quatro componentes (com as cardinalidades indicadas) são concatenados
 * da seguinte forma:<blockquote>
 * 
 * <pre>
 *   cc = 99999999XXXXXXXXXXXXX9
 *   </pre>
 * 
 * </blockquote> em que <code>9</code> representa um valor inteiro qualquer e
 * <code>X</code> um componente qualquer (numérico ou não).
 */
public class ContaBancaria extends ContaCorrente implements Serializable {
    /**
     * These follow the same lazy-holder pattern as in Consorcio. The fields are null at class
     * load, so each ternary assigns the literal class.
     */
    static Class numeroBancoClass, agenciaBancoClass, contaBancoClass, tipoContaBancariaClass, contaBancariaClass;
    /**
     * The extractor is built from this array, and toString appends in this order: bank, agency,
     * account, type. Both depend on the order staying the same.
     */
    private static DynaProperty[] props = new DynaProperty[]{
        new DynaProperty(IConstantes.NUMERO_BANCO, numeroBancoClass == null? (numeroBancoClass = NumeroBanco.class): numeroBancoClass),
        new DynaProperty(IConstantes.AGENCIA_BANCO, agenciaBancoClass == null? (agenciaBancoClass = AgenciaBanco.class): agenciaBancoClass),
        new DynaProperty(IConstantes.CONTA_BANCO, contaBancoClass == null? (contaBancoClass = ContaBanco.class): contaBancoClass),
        new DynaProperty(IConstantes.TIPO_CONTA_BANCO, tipoContaBancariaClass == null? (tipoContaBancariaClass = TipoContaBancaria.class): tipoContaBancariaClass),
    };
    private static BasicDynaClass dynaClass =
        new BasicDynaClass((contaBancariaClass == null ? (contaBancariaClass = ContaBancaria.class): contaBancariaClass).getName(), null, props);
    private static ExtratorContaCorrente extractor =
        new ExtratorContaCorrente(props);
    /**
     * The width is 3 for the bank, 5 for the agency, 13 for the account and 1 for the type, giving
     * 22. Every constructor passes this fixed value whatever the input is.
     */
    private static int size = 22;

    /**
     * Cria uma conta corrente bancária sem componentes definidos.
     */
    public ContaBancaria() {
        // No component is set, so every property stays null until setComponentes is called.
        // verificaComponentes rejects an instance in that state.
        super(props, dynaClass, extractor, size);
    }

    /**
     * Cria uma conta corrente bancária a partir de dados dos componentes.
     * Definições de tamanho máximo e mínimo não estão previstas. Exceções
     * unchecked podem ser lançadas se o mapa não tiver os componentes
     * necessários ou forem compostos de valores inadequados.
     * 
     * @param numeroBanco
     *            inteiro representando o número do banco.
     * @param agenciaBanco
     *            inteiro com 5 algarismos representando a agência bancária.
     * @param contaBanco
     *            string de caracteres composto de, no máximo, 13 caracteres.
     * @param tipoContaBanco
     *            valor inteiro com apenas um algarismo representando o tipo de
     *            conta.
     * @throws SfingeBusinessException
     *             caso algum dos componentes não atenda a respectiva exigência
     *             de formato.
     */
    public ContaBancaria(Object numeroBanco, Object agenciaBanco,
            Object contaBanco, Object tipoContaBanco)
            throws SfingeBusinessException {
        // Unlike the map constructor, this one wraps each raw value in its component class. Format
        // checking depends on those constructors.
        super(props, dynaClass, extractor, size);
        setComponentes(numeroBanco, agenciaBanco, contaBanco, tipoContaBanco);
    }

    /**
     * Cria uma conta corrente bancária a partir dos componentes fornecidos.
     * Definições de tamanho máximo e mínimo não estão previstas. Exceções
     * unchecked podem ser lançadas se o mapa não tiver os componentes
     * necessários ou forem compostos de valores inadequados.
     * 
     * @param componentes
     *            mapa de componentes.
     */
    public ContaBancaria(HashMap componentes) {
        super(props, dynaClass, extractor, size);
        setComponentes(componentes);
    }

    /**
     * Cria uma conta corrente bancária a partir de um string fornecido.
     * 
     * @param formato
     *            string com 22 caracteres composto de acordo com o formato
     *            descrito na classe.
     * @throws SfingeBusinessException
     *             caso o string tenha menos de 22 caracteres ou hajam
     *             exceções não previstas.
     */
    public ContaBancaria(String formato) throws SfingeBusinessException {
        // Only a minimum length is enforced. Strings longer than 22 characters pass this check and
        // go to the extractor as they are. A null formato throws NullPointerException.
        super(props, dynaClass, extractor, size);
        if (formato.length() < size)
            throw new SfingeBusinessException(51316L, new String[] { new StringBuffer().append("conta bancaria[").append(
                formato).append("]").toString() });
        setComponentes(extractor.extractComponentes(formato));
    }

    /**
     * Determina os componentes a partir de dados fornecidos. Exceções unchecked
     * podem ser lançadas se o mapa não tiver os componentes necessários ou
     * forem compostos de valores inadequados.
     * 
     * @param numeroBanco
     *            inteiro representando o número do banco.
     * @param agenciaBanco
     *            inteiro com 5 algarismos representando a agência bancária.
     * @param contaBanco
     *            string de caracteres composto de, no máximo, 13 caracteres.
     * @param tipoContaBanco
     *            valor inteiro com apenas um algarismo representando o tipo de
     *            conta.
     * @throws SfingeBusinessException
     *             caso algum dos componentes não atenda a respectiva
     *             exigência de formato.
     */
    public void setComponentes(Object numeroBanco, Object agenciaBanco,
            Object contaBanco, Object tipoContaBanco)
            throws SfingeBusinessException {
        // Each value is wrapped in a new component object. A component constructor that throws
        // stops the assignment partway, and earlier fields keep their new values.
        bean.set(IConstantes.NUMERO_BANCO, new NumeroBanco(numeroBanco));
        bean
                .set(IConstantes.AGENCIA_BANCO, new AgenciaBanco(agenciaBanco));
        bean.set(IConstantes.CONTA_BANCO, new ContaBanco(contaBanco));
        bean.set(IConstantes.TIPO_CONTA_BANCO, new TipoContaBancaria(
                tipoContaBanco));
    }

    /**
     * Determina os componentes a partir dos componentes fornecidos. Exceções
     * unchecked podem ser lançadas se o mapa não tiver os componentes
     * necessários ou forem compostos de valores inadequados.
     * 
     * @param componentes
     *            mapa de componentes.
     */
    public void setComponentes(HashMap componentes) {
        // Map values are stored as given, with no wrapping or format check. An absent key sets
        // that property to null. Unlike Consorcio, a null or empty map is not rejected here.
        super.setComponentes(componentes);
        bean.set(IConstantes.NUMERO_BANCO, componentes
            .get(IConstantes.NUMERO_BANCO));
        bean.set(IConstantes.AGENCIA_BANCO, componentes
            .get(IConstantes.AGENCIA_BANCO));
        bean.set(IConstantes.CONTA_BANCO, componentes
            .get(IConstantes.CONTA_BANCO));
        bean.set(IConstantes.TIPO_CONTA_BANCO, componentes
            .get(IConstantes.TIPO_CONTA_BANCO));
    }

    /**
     * @return a conta corrente bancária representada como um string no formato
     *         definido conforme componentes.
     */
    public String toString() {
        // The parts are concatenated without separators in property order. Any unset part appears
        // as the text "null", so the result is only 22 characters when each component renders at
        // its full width.
        return new StringBuffer()
                .append(bean.get(IConstantes.NUMERO_BANCO))
                .append(bean.get(IConstantes.AGENCIA_BANCO))
                .append(bean.get(IConstantes.CONTA_BANCO))
                .append(bean.get(IConstantes.TIPO_CONTA_BANCO)).toString();
    }

    /**
     * Verifica a consistência dos parâmetros fornecidos. Toda conta corrente
     * bancária deve ter preenchido o número do banco, a agência bancária, a
     * conta bancária e o tipo de conta bancária, nenhum deles
     * <code>null</code>; o tipo de conta bancária é ainda verificado quanto
     * ao uso. Mensagens de exceção com detalhes são enviadas nos casos em que
     * as condições necessárias são violadas.
     * 
     * @param sessionID
     *            string correspondente a sessão em uso.
     * @param competencia
     *            inteiro indicando a competencia.
     * @param ug
     *            bean de unidade gestora a ser associado com uso.
     * @throws SfingeBusinessException
     *             nos casos em que as condições necessárias são violadas ou
     *             ocorra alguma outra inconsistencia.
     */
    public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug)
        throws SfingeBusinessException {
        // The bank, agency and account are only checked for null. The account type alone is
        // verified against the use through verificaComponente.
        if (bean.get(IConstantes.NUMERO_BANCO) == null)
            throw new SfingeBusinessException(51316L, new String[] { "número de banco [nulo]" });
        if (bean.get(IConstantes.AGENCIA_BANCO) == null)
            throw new SfingeBusinessException(51316L, new String[] { "numero de agencia bancária [nulo]" });
        if (bean.get(IConstantes.CONTA_BANCO) == null)
            throw new SfingeBusinessException(51316L, new String[] { "conta bancaria [nulo]" });
        IComponente componente;
        if ((componente = (IComponente) bean.get(IConstantes.TIPO_CONTA_BANCO)) == null)
            throw new SfingeBusinessException(51316L, new String[] { "tipo de conta bancaria [nulo]" });
        componente.verificaComponente(sessionID, competencia, ug);
    }

    /**
     * @return o tamanho da conta corrente bancária, definido como
     *         <code>22</code>.
     */
    public static int length() {
        // This is a static method, so it returns the class-wide width of 22, not the length of any
        // instance.
        return size;
    }

	public String getContaCorrenteFormatada() {
		// This calls toString on each component directly, so an instance with any part unset
		// throws NullPointerException here. The account is trimmed so padding blanks do not appear
		// between the slashes.
		return new StringBuffer().append(get(IConstantes.NUMERO_BANCO).toString())
                                 .append("/")
                                 .append(get(IConstantes.AGENCIA_BANCO).toString())
                                 .append("/")
                                 .append(get(IConstantes.CONTA_BANCO).toString().trim())
                                 .append("/")
                                 .append(get(IConstantes.TIPO_CONTA_BANCO).toString()).toString();
	}
}

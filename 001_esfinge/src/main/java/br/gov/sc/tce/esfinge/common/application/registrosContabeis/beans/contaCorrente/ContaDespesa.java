/*
 * Represents an expenditure current account whose code is "3" followed by five components:
 * economic category, nature group, application modality, element and element detail. The static
 * block builds the shared property list, bean class and extractor once, and every constructor
 * hands them to ContaCorrente with a size of 9. Components arrive in one of three ways: a string
 * code split by the extractor, five raw values each wrapped in its component class, or a prepared
 * map. toString reassembles the code. verificaComponentes checks the components in a fixed order,
 * and the element's code feeds the detail check.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CategoriaEconomica;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoElemento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Elemento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Despesa com o prefixo 3
 */
public class ContaDespesa extends ContaCorrente implements Serializable {

	private static DynaProperty[] props;
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int prefix_size;
	private static int size;
	static Class categoriaEconomicaClass = null;
	static Class grupoNaturezaDespesaClass = null;
	static Class modalidadeAplicacaoClass = null;
	static Class elementoClass = null;
	static Class detalhamentoElementoClass = null;
	static Class contaDespesaClass = null;
	static {

		// Listed in the same order in which toString appends the components.
		props = new DynaProperty[] {
				new DynaProperty(IConstantes.CATEGORIA_ECONOMICA,
						(categoriaEconomicaClass != null ? categoriaEconomicaClass
								: (categoriaEconomicaClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CategoriaEconomica")))),
				new DynaProperty(IConstantes.GRUPO_NATUREZA,
						(grupoNaturezaDespesaClass != null ? grupoNaturezaDespesaClass
								: (grupoNaturezaDespesaClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoNaturezaDespesa")))
				),
				new DynaProperty(IConstantes.MODALIDADE_APLICACAO,
						(modalidadeAplicacaoClass != null ? modalidadeAplicacaoClass
								: (modalidadeAplicacaoClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ModalidadeAplicacao")))
				),
				new DynaProperty(IConstantes.ELEMENTO,
						(elementoClass != null ? elementoClass
								: (elementoClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Elemento")))
				),
				new DynaProperty(IConstantes.DETALHAMENTO_ELEMENTO,
						(detalhamentoElementoClass != null ? detalhamentoElementoClass
								: (detalhamentoElementoClass = loadClass(
										"br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoElemento")))
				)
		};
		dynaClass = new BasicDynaClass(
				(contaDespesaClass != null ? contaDespesaClass
						: (contaDespesaClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaDespesa"))
				).getName(), null, props);
		extractor = new ExtratorContaCorrente(props);
		prefix_size = "3".length();
		// The prefix plus widths 1+1+2+2+2 totals 9, the shorter of the lengths isContaDespesa
		// accepts.
		size = prefix_size + 1 + 1 + 2 + 2 + 2;
	}

	public String getContaCorrenteFormatada(){
		return this.toString();
	}

	public ContaDespesa(String formato)
	throws SfingeBusinessException
	{
		super(props,
				dynaClass,
				extractor,
				size
		);
		// Fails with code 51321 on a bad prefix or a length other than 9 or 15, before anything is
		// extracted.
		if (!isContaDespesa(formato))
			throw new SfingeBusinessException(51321L,
					new String[] {
					"prefixo de conta de despesa ["+formato.substring(0,1)+"]"
			}
			);
		setComponentes(extractor.extractComponentes(formato.substring(prefix_size)));
	}

	/**
	 * Leaves every component unset. Callers must use a setComponentes overload before toString or
	 * verificaComponentes can give a meaningful result.
	 */
	public ContaDespesa()
	{
		super(props,
				dynaClass,
				extractor,
				size
		);
	}

	/**
	 * If any component constructor rejects its value, the SfingeBusinessException propagates out
	 * of this constructor.
	 */
	public ContaDespesa(Object categoriaEconomica, Object grupoNatureza,
			Object modalidadeAplicacao, Object elemento, Object detalhamentoElemento)
	throws SfingeBusinessException {
		super(
				props,
				dynaClass,
				extractor,
				size
		);
		setComponentes(categoriaEconomica, grupoNatureza, modalidadeAplicacao, elemento, detalhamentoElemento);
	}

	public ContaDespesa(HashMap componentes) {
		super(props, dynaClass, extractor, size);
		setComponentes(componentes);
	}

	/**
	 * Each raw value is wrapped in its own component class, whereas the map overload stores the
	 * map's objects exactly as they are.
	 */
	public void setComponentes(Object categoriaEconomica,
			Object grupoNatureza, Object modalidadeAplicacao, Object elemento,
			Object detalhamentoElemento)
	throws SfingeBusinessException {
		bean.set(IConstantes.CATEGORIA_ECONOMICA, new CategoriaEconomica(
				categoriaEconomica));
		bean.set(IConstantes.GRUPO_NATUREZA, new GrupoNaturezaDespesa(
				grupoNatureza));
		bean.set(IConstantes.MODALIDADE_APLICACAO, new ModalidadeAplicacao(
				modalidadeAplicacao));
		bean.set(IConstantes.ELEMENTO, new Elemento(elemento));
		bean.set(IConstantes.DETALHAMENTO_ELEMENTO, new DetalhamentoElemento(
				detalhamentoElemento));
	}

	/**
	 * The map is keyed by IConstantes names, as produced by the extractor. HashMap.get yields null
	 * for an absent key, and that null is what gets set for the property.
	 */
	public void setComponentes(HashMap componentes) {
		super.setComponentes(componentes);
		bean.set(IConstantes.CATEGORIA_ECONOMICA,componentes.get(IConstantes.CATEGORIA_ECONOMICA));
		bean.set(IConstantes.GRUPO_NATUREZA,componentes.get(IConstantes.GRUPO_NATUREZA));
		bean.set(IConstantes.MODALIDADE_APLICACAO,componentes.get(IConstantes.MODALIDADE_APLICACAO));
		bean.set(IConstantes.ELEMENTO,componentes.get(IConstantes.ELEMENTO));
		bean.set(IConstantes.DETALHAMENTO_ELEMENTO,componentes.get(IConstantes.DETALHAMENTO_ELEMENTO));
	}

	public static boolean isContaDespesa(String conta) {
		int len = (conta == null) ? 0 : conta.length();
		return ((conta != null) &&
				((len == 9 ) || (len == 15)) &&
				(conta.startsWith("3"))
		);
	}

	public static boolean isContaDespesa(Integer conta)
	{
		// Leading digit of a nine-digit number: 312345678 / 100000000 = 3.
		return (conta.intValue() / 100000000) == 3;
	}

	/**
	 * Joins the prefix and each component's string form with no separators, giving the same layout
	 * the string constructor parses.
	 */
	public String toString() {
		StringBuffer conta = new StringBuffer("3");
		conta.append(bean.get(IConstantes.CATEGORIA_ECONOMICA));
		conta.append(bean.get(IConstantes.GRUPO_NATUREZA)
		);
		conta.append(bean.get(IConstantes.MODALIDADE_APLICACAO)
		);
		conta.append(bean.get(IConstantes.ELEMENTO)
		);
		conta.append(bean.get(IConstantes.DETALHAMENTO_ELEMENTO)
		);
		return conta.toString();
	}

	/**
	 * Stops at the first missing component with code 51316, checking category, group and modality
	 * before the element.
	 */
	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug)
	throws SfingeBusinessException {
		int codigoElemento ;
		IComponente c;
		if (	((c = (IComponente) bean.get(IConstantes.CATEGORIA_ECONOMICA)) == null)
		){
			throw new SfingeBusinessException(
					51316L,
					new String[] {
							"categoria econômica de despesa [nulo]"
					}
			);
		} else {
			c.verificaComponente(sessionID, competencia, ug);
		}
		if (	((c = (IComponente) bean.get(IConstantes.GRUPO_NATUREZA)) == null)
		){
			throw new SfingeBusinessException(
					51316L,
					new String[] {
							"grupo de natureza da despesa [nulo]"
					}
			);
		} else {
			c.verificaComponente(sessionID, competencia, ug);
		}
		if (	((c = (IComponente) bean.get(IConstantes.MODALIDADE_APLICACAO)) == null)
		){
			throw new SfingeBusinessException(
					51316L,
					new String[] {
							"modalidade de aplicação [nulo]"
					}
			);
		} else {
			c.verificaComponente(sessionID, competencia, ug);
		}
		Elemento elementoDespesa = null;
		codigoElemento = 0;
		// An element that is present but has code 0 counts as missing. Because of the
		// short-circuit, the code is read only when the element exists.
		if ((elementoDespesa = (Elemento)bean.get(IConstantes.ELEMENTO)) == null ||
				(codigoElemento = (int)((BaseInt)elementoDespesa.getValue()).getValue()) == 0
				) {
			throw new SfingeBusinessException(
					51316L,
					new String[] {
							"elemento de despesa [nulo]"
					}
			);
		}
		// The element is verified before the detail because its code is passed to the detail's
		// check below.
		elementoDespesa.verificaComponente(sessionID, competencia, ug);

		DetalhamentoElemento detalhamentoElemento = null;
		if (	((detalhamentoElemento = (DetalhamentoElemento)bean.get(IConstantes.DETALHAMENTO_ELEMENTO)) == null)
		){
			throw new SfingeBusinessException(
					51316L,
					new String[] {
							"detalhamento[nulo] de elemento de despesa"
					}
			);
		} else {
			// This value cannot be null here, because a missing modality already threw above.
			ModalidadeAplicacao modalidadeAplicacao = (ModalidadeAplicacao)bean.get(IConstantes.MODALIDADE_APLICACAO);
			// A partir de 201001, detalhamento zero dispensa verificacao para elemento 11 ou modalidade 71
			if (competencia >= 201001 &&
					(codigoElemento == 11 ||
							(int)((BaseInt)modalidadeAplicacao.getValue()).getValue() == 71) &&
							(int)((BaseInt)detalhamentoElemento.getValue()).getValue() == 0)
				;
			else
				detalhamentoElemento.verificaComponente(sessionID, competencia, codigoElemento, ug);
		}
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so the static initializer needs no
	 * checked-exception handling.
	 */
	static Class loadClass(String className) {
		try {
			return (Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw (new NoClassDefFoundError(e.getMessage()));
		}
	}

}

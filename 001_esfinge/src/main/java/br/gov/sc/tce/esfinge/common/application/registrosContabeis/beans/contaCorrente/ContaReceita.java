/*
 * Represents a revenue current account whose code is "4" followed by one revenue-specification
 * component. A static block prepares the property list, bean class and extractor that every
 * constructor hands to ContaCorrente with a size of 9. A string code is validated by
 * isContaReceita and split after the prefix. A component map is stored directly. Both paths go
 * through setComponentes, whose bean toString and verificaComponentes read.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Receita com o prefixo 4
 */
public class ContaReceita extends ContaCorrente implements Serializable {

	/**
	 * One dynamic property, ESPECIFICACAO_RECEITA, typed as the EspecificacaoReceita class and
	 * shared by all instances.
	 */
	private static DynaProperty[] props;
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int prefix_size;
	private static int size;
	static Class especificacaoReceitaClass = null;
	static Class contaReceitaClass = null;
	// ContaReceita
	static {
		props = new DynaProperty[]{
				new DynaProperty(IConstantes.ESPECIFICACAO_RECEITA,
						(especificacaoReceitaClass == null) ?
								(especificacaoReceitaClass = (loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoReceita"))) :
									especificacaoReceitaClass)
		};
		// Named after this class, and built from the same props array that the extractor gets.
		dynaClass = new BasicDynaClass((contaReceitaClass != null ? contaReceitaClass
				: (contaReceitaClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaReceita")
						)).getName(),
						null,
						props
				);
		extractor = new ExtratorContaCorrente(props);
		prefix_size = "4".length();
		// One prefix digit plus eight specification digits gives 9.
		size =  prefix_size + 8;
	}

	public String getContaCorrenteFormatada(){
		return this.toString();
	}

	public ContaReceita(String formato) throws SfingeBusinessException {
		super(
				props,
				dynaClass,
				extractor,
				size
		);
		// Fails with code 51321, quoting the first character, unless the input starts with "4" and
		// has length 9 or 15.
		if (!isContaReceita(formato))
			throw new SfingeBusinessException(51321L,
					new String[] {
					"prefixo de conta de receita ["+formato.substring(0,1)+"]"
			}
			);
		// Only the part after the prefix is extracted, so "4" plus eight digits leaves eight
		// characters.
		setComponentes(extractor.extractComponentes(formato.substring(prefix_size)));
	}

	public void setComponentes(HashMap componentes) {
		super.setComponentes(componentes);
		bean.set(IConstantes.ESPECIFICACAO_RECEITA,componentes.get(IConstantes.ESPECIFICACAO_RECEITA));
	}
	public static boolean isContaReceita(String conta) {
		int len = (conta == null) ? 0 : conta.length();
		// Null or any length other than 9 or 15 returns false without calling startsWith.
		return ((conta != null) &&
				((len == 9 ) || (len == 15)) &&
				(conta.startsWith("4"))
		);
	}

	public static boolean isContaReceita(Integer conta) {
		// Keeps the leading digit of a nine-digit number: 412345678 / 100000000 = 4.
		return ((conta.intValue()/100000000) == 4);
	}

	public ContaReceita(HashMap componentes) {
		super(
				props,
				dynaClass,
				extractor,
				size
		);
		setComponentes(componentes);
	}

	/**
	 * Prefix plus the specification's string form, matching the layout the string constructor
	 * parses.
	 */
	public String toString() {
		return new StringBuffer("4")
		.append(bean.get(IConstantes.ESPECIFICACAO_RECEITA))
		.toString();
	}

	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug)
	throws SfingeBusinessException {
		IComponente c;

		// A missing specification fails with code 51316; otherwise checking is delegated to the
		// component.
		if (	((c = (IComponente) bean.get(IConstantes.ESPECIFICACAO_RECEITA)) == null)
		){
			throw new SfingeBusinessException(
					51316L,
					new String[] {
							"especificação da receita [nulo]"
					}
			);
		} else {
			c.verificaComponente(sessionID, competencia, ug);
		}
	}

	/**
	 * Converts ClassNotFoundException to NoClassDefFoundError so the static initializer can call
	 * it.
	 */
	static Class loadClass(String className) {
		try {
			return( Class.forName(className) );
		} catch (ClassNotFoundException e) {
			throw( new NoClassDefFoundError(e.getMessage()) );
		}
	}

}

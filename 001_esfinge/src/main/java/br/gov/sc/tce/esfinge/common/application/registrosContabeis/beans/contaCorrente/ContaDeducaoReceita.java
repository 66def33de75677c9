/*
 * Represents a revenue-deduction current account whose code is "9" followed by one
 * revenue-specification component. The static block builds the property list, bean class and
 * extractor once, and each constructor passes them to ContaCorrente with a size of 9. A string
 * code is checked by isContaDeducaoReceita and split by the extractor. A ready map is used as
 * given. Both routes end in setComponentes, which fills the bean that toString and
 * verificaComponentes read.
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
 * Deducao Receita com o prefixo 9
 */
public class ContaDeducaoReceita
extends ContaCorrente
implements Serializable {


	/**
	 * Shared by all instances. There is one dynamic property, ESPECIFICACAO_RECEITA, typed as the
	 * EspecificacaoReceita component class.
	 */
	private static DynaProperty[] props;
	private static BasicDynaClass dynaClass;
	private static ExtratorContaCorrente extractor;
	private static int prefix_size;
	private static int size;
	static Class especificacaoReceitaClass = null;
	static Class contaDeducaoReceitaClass = null;
	// ContaDeducaoReceita
	static {
		props = new DynaProperty[]{
				new DynaProperty(IConstantes.ESPECIFICACAO_RECEITA,
						(especificacaoReceitaClass == null) ?
								(especificacaoReceitaClass = (loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoReceita"))) :
									especificacaoReceitaClass)
		};
		// The bean class takes this class's own name, and the same props array feeds both the bean
		// class and the extractor.
		dynaClass = new BasicDynaClass((contaDeducaoReceitaClass != null ? contaDeducaoReceitaClass
				: (contaDeducaoReceitaClass = loadClass("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaDeducaoReceita")
						)).getName(),
						null,
						props
				);
		extractor = new ExtratorContaCorrente(props);
		prefix_size = "9".length();
		// One prefix digit plus eight gives 9, the shorter of the two lengths
		// isContaDeducaoReceita accepts.
		size = prefix_size + 8;
	}

	public String getContaCorrenteFormatada(){
		return this.toString();
	}

	public ContaDeducaoReceita(String formato) throws SfingeBusinessException {
		super(
				props,
				dynaClass,
				extractor,
				size
		);
		// A wrong prefix, or a length other than 9 or 15, fails with code 51321 and quotes the
		// first character.
		if (!isContaDeducaoReceita(formato))
			throw new SfingeBusinessException(51321L,
					new String[] {
					"prefixo de conta de deducao de receita ["+formato.substring(0,1)+"]"
			}
			);
		// The prefix is stripped first, so "9" plus eight digits hands an 8-character string to
		// the extractor.
		setComponentes(extractor.extractComponentes(formato.substring(prefix_size)));
	}

	public void setComponentes(HashMap componentes) {
		super.setComponentes(componentes);
		bean.set(IConstantes.ESPECIFICACAO_RECEITA,componentes.get(IConstantes.ESPECIFICACAO_RECEITA));
	}
	public static boolean isContaDeducaoReceita(String conta) {
		int len = (conta == null) ? 0 : conta.length();
		// Null and every length other than 9 or 15 are rejected before startsWith runs.
		return ((conta != null) &&
				((len == 9 ) || (len == 15)) &&
				(conta.startsWith("9"))
		);
	}

	public static boolean isContaDeducaoReceita(Integer conta) {
		// Integer division keeps the leading digit of a nine-digit number: 912345678 / 100000000 =
		// 9, while 91234567 / 100000000 = 0.
		return ((conta.intValue()/100000000) == 9);
	}

	public ContaDeducaoReceita(HashMap componentes) {
		super(
				props,
				dynaClass,
				extractor,
				size
		);
		setComponentes(componentes);
	}

	/**
	 * Puts the prefix back in front of the specification's string form, reversing what the string
	 * constructor parsed.
	 */
	public String toString() {
		return new StringBuffer("9")
		.append(bean.get(IConstantes.ESPECIFICACAO_RECEITA))
		.toString();
	}

	public void verificaComponentes(String sessionID, int competencia, IUnidadeGestora ug)
	throws SfingeBusinessException {
		IComponente c;

		// A missing specification fails with code 51316; otherwise the component checks itself
		// with the same session, competencia and unit.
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
	 * Rethrows the checked ClassNotFoundException as an unchecked error, so the static initializer
	 * can call this method.
	 */
	static Class loadClass(String className) {
		try {
			return( Class.forName(className) );
		} catch (ClassNotFoundException e) {
			throw( new NoClassDefFoundError(e.getMessage()) );
		}
	}

}

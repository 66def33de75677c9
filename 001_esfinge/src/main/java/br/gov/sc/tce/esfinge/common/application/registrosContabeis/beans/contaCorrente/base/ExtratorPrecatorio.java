package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Precatorio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ExtratorComponente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.commons.beanutils.DynaProperty;

/**
 * Base dos extratores dos componentes da conta corrente.
 */
public class ExtratorPrecatorio extends ExtratorContaCorrente implements Serializable {
	public ExtratorPrecatorio(DynaProperty[] props) {
		super(props);
	}


	/**
	 * Método que extrai todos os componentes da conta corrente.
	 * 
	 * @param formato String com o conteúdo válido da conta corrente ou do componente esperado
	 * @return HashMap com o conteúdo da String classificadas conforme a conta corrente ou classe esperada
	 * @throws SfingeBusinessException
	 */
	public HashMap extractComponentes(String formato) throws SfingeBusinessException {
		int index = 0;
		// Only a minimum length is enforced. Values too long for the components are caught by the
		// final index check instead.
		if (formato == null || formato.length() < Precatorio.minSize) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE, new String[] { new StringBuffer(
					"precatorio[").append(formato).append("]").toString() });
		}
		HashMap componentes = new HashMap();
		ExtratorComponente extractor;
		Class klass;
		Method getSize;
		int size;
		Object object = null;
		for (int i = 0; i < getProps().length; i++) {
			klass = getProps()[i].getType();
			size = 0;
			try {
				// The component class needs a public no-argument constructor and a public
				// getSize(). Reflection failures other than InvocationTargetException leave size
				// at 0.
				object = klass.newInstance();
				getSize = klass.getMethod("getSize", null);
				size = ((Integer) getSize.invoke(object, null)).intValue();
			} catch (IllegalAccessException iae) {
				iae.printStackTrace();
			} catch (NoSuchMethodException nsme) {
				nsme.printStackTrace();
			} catch (InvocationTargetException ite) {
				throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
						((SfingeBusinessException) ite.getTargetException()).getMessageParameters());
			} catch (InstantiationException ie) {
				ie.printStackTrace();
			}

			// A component that does not fit in the remaining characters is skipped, and later
			// components are still tried at the same index.
			if ((formato.length() - (size + index)) < 0) {
				// fim do formato
				continue;
			} else {
				extractor = new ExtratorComponente(klass, size);
				// The map key is the fully qualified class name, so repeated component classes
				// overwrite each other.
				componentes.put(klass.getName(), extractor.extract(formato.substring(index, index + size)));
				index += size;
			}
		}
		// All characters must be consumed. Leftovers raise the format error with the fixed label
		// "Precatório".
		if (index != formato.length()) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE, new String[] { "Precatório" });
		}

		return componentes;
	}
}

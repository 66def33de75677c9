package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor;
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
public class ExtratorCredor extends ExtratorContaCorrente implements Serializable {
	/**
	 * Construtor para a classe, recebe um Array de DynaProperty's
	 * 
	 * @param props Array de DynaProperty's, cada uma representando um componente da entidade
	 */
	public ExtratorCredor(DynaProperty[] props) {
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
		// Only a minimum length is enforced here. There is no upper bound, because the loop
		// selects a component by exact length.
		if (formato == null || formato.length() < Credor.minSize) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE, new String[] { new StringBuffer(
					"credor[").append(formato).append("]").toString() });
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

			// A component is taken only when its size equals the whole string length, so the input
			// length alone picks the component. Example: an 11-character value matches a component
			// of size 11, and a 14-character value matches one of size 14.
			if (size == formato.length()) {
				extractor = new ExtratorComponente(klass, size);
				// index is 0 at the first match and equals the string length afterwards. The props
				// are therefore expected to hold at most one component of each size.
				componentes.put(klass.getName(), extractor.extract(formato.substring(index, index + size)));
				index += size;
			} else {
				// tamanho não corresponde a este componente
				continue;
			}
		}

		// An input whose length matches no component size raises an error.
		if (componentes.isEmpty()) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE, new String[] { new StringBuffer(
					"credor[").append(formato).append("]").toString() });
		}
		return componentes;
	}
}

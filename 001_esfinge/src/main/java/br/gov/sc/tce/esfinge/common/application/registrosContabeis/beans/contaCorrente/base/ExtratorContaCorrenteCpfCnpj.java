package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ExtratorComponente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.commons.beanutils.DynaProperty;

/**
 * Base dos extratores dos componentes da conta corrente.
 * Este extrator serve para extrair CNPJ e CPF.
 */
public class ExtratorContaCorrenteCpfCnpj extends ExtratorContaCorrente implements Serializable {
	/** Serial Version UID */
	private static final long	serialVersionUID	= 1L;
	/** Nome simples da entidade */
	private String				nomeEntidadeSimples;
	/** Nome da entidade para utilização em mensagens ao usuário */
	private String				nomeEntidadeParaUsuario;
	/** Tamanho mínimo permitido para a conta corrente */
	private int					minSize;
	/** Tamanho máximo permitido para a conta corrente */
	private int					maxSize;


	/**
	 * Construtor para a classe, recebe um Array de DynaProperty's e informações acerca da entidade particular.
	 * 
	 * @param props Array de DynaProperty's, cada uma representando um componente da entidade
	 * @param nomeEntidadeSimples Nome simples do particular da entidade (CNPJ, etc.)
	 * @param nomeEntidadeParaUsuario Nome da entidade para ser apresentado ao usuário final
	 * @param minSize Tamanho mínimo para a coluna
	 * @param maxSize Tamanho máximo para a coluna
	 */
	public ExtratorContaCorrenteCpfCnpj(DynaProperty[] props, String nomeEntidadeSimples, String nomeEntidadeParaUsuario,
			int minSize, int maxSize) {
		super(props);
		this.nomeEntidadeSimples = nomeEntidadeSimples;
		this.nomeEntidadeParaUsuario = nomeEntidadeParaUsuario;
		this.minSize = minSize;
		this.maxSize = maxSize;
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
		// The length is checked against the configured bounds before any slicing, so every
		// substring taken below stays inside the string. A null value is rejected here too and
		// shows as "null" in the message parameter.
		if (formato == null || formato.length() < minSize || formato.length() > maxSize) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_CONTA_CORRENTE_INVALIDO, new String[] { new StringBuffer(
					String.valueOf(nomeEntidadeSimples)).append("[").append(formato).append("]").toString() });
		}
		HashMap componentes = new HashMap();
		ExtratorComponente extractor;
		Class klass;
		Method getSize;
		int size;
		Object object = null;
		// Components are consumed in the order of the props array. Each one takes the next
		// getSize() characters starting at index.
		for (int i = 0; i < getProps().length; i++) {
			klass = getProps()[i].getType();
			size = 0;
			try {
				// The component class needs a public no-argument constructor and a public
				// getSize(). If reflection fails with anything other than
				// InvocationTargetException, size stays 0 and the component is extracted from an
				// empty substring.
				object = klass.newInstance();
				getSize = klass.getMethod("getSize", null);
				size = ((Integer) getSize.invoke(object, null)).intValue();
			} catch (IllegalAccessException iae) {
				iae.printStackTrace();
			} catch (NoSuchMethodException nsme) {
				nsme.printStackTrace();
			} catch (InvocationTargetException ite) {
				// The target exception is cast to SfingeBusinessException, so getSize is expected
				// to fail only with that type. Its message parameters are passed on unchanged.
				throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
						((SfingeBusinessException) ite.getTargetException()).getMessageParameters());
			} catch (InstantiationException ie) {
				ie.printStackTrace();
			}

			// A component that would run past the end of the string is skipped instead of failing.
			// Later components are still tried at the same index. Example: with 11 characters and
			// components of sizes 14 and 11, the first is skipped and the second takes characters
			// 0 to 11.
			if ((formato.length() - (size + index)) < 0) {
				// fim do formato
				continue;
			} else {
				extractor = new ExtratorComponente(klass, size);
				// The map key is the fully qualified class name, so two props of the same class
				// overwrite each other.
				componentes.put(klass.getName(), extractor.extract(formato.substring(index, index + size)));
				index += size;
			}
		}
		// Every character must be consumed. Leftover characters raise the format error, naming the
		// entity as shown to the user.
		if (index != formato.length()) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
					new String[] { nomeEntidadeParaUsuario });
		}

		return componentes;
	}
}

package br.gov.sc.tce.esfinge.common.util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contagem dos registros dependentes que a tela mostra antes de uma exclusão. O mapa tem
 * como chave a classe do bean dependente e como valor um Integer com a quantidade.
 */
public class ExclusaoUtil
{
	/**
	 * Quantidade de itens da lista; 0 quando a lista é nula.
	 */
	public static int getTamanhoLista(List lista)
	{
		if (lista == null)
		{
			return 0;
		}
		return lista.size();
	}

	/**
	 * Soma em destino as quantidades de origem, classe a classe.
	 */
	public static void addMap(Map destino, Map origem)
	{
		if (origem == null)
		{
			return;
		}
		// destino must not be null; entries found only in destino are left as they are.
		for (Iterator it = origem.keySet().iterator(); it.hasNext();)
		{
			Object classe = it.next();
			// Example: destino {A=2}, origem {A=3, B=1} gives destino {A=5, B=1}.
			destino.put(classe, new Integer(getQuantidade(destino, classe) + getQuantidade(origem, classe)));
		}
	}

	/**
	 * A quantidade de registros da classe no mapa, como texto ("0" quando não há), para a
	 * mensagem de confirmação da exclusão.
	 */
	public static String getParametroMensagem(Class classe, Map mapa)
	{
		return String.valueOf(getQuantidade(mapa, classe));
	}

	private static int getQuantidade(Map mapa, Object classe)
	{
		if (mapa == null)
		{
			return 0;
		}
		Object valor = mapa.get(classe);
		if (valor == null)
		{
			return 0;
		}
		// Values must be Numbers; any other type throws ClassCastException.
		return ((Number) valor).intValue();
	}
}

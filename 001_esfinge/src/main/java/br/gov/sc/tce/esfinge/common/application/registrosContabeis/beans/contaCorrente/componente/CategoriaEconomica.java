package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.IContaCorrente;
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
 * Classe que representa a CATEGORIA ECONOMICA pertencente à Conta Corrente para grande parte das Unidades Gestoras.
 */
public class CategoriaEconomica implements Serializable, IComponente {
	/**Nome do componente CategoriaEconomica*/
	public static final String	NAME		= "categoria econômica de despesa";
	/**Tamanho do componente CategoriaEconomica*/
	public static final int		SIZE		= 1;
	/**Formatador para o componente CategoriaEconomica*/
	public static final NumberFormat	FORMATTER	= new DecimalFormat("0");

	/**Valor do componente CategoriaEconomica*/
	private BaseInt					value;
	/**Cache da tabela básica de categorias econômicas de despesa*/
	private static TabelaBasicaCacheBO	tiposBO = null;
	private static int tiposCompetencia;
	/**Classe da tabela básica, carregada sob demanda*/
	static Class categoriaDespesaClass;

	/** Construtor para a classe, não faz nada.*/
	public CategoriaEconomica() {
		// nada
	}


	/** Construtor para a classe, recebe um valor e cria a classe.
	 * 
	 * @param categoria Categoria econômica
	 * @throws SfingeBusinessException
	 */
	public CategoriaEconomica(Object categoria) throws SfingeBusinessException {
		try {
			this.setValue(categoria);
		} catch (Exception e) {
			// The message calls categoria.toString(), so a null input throws NullPointerException
			// from this handler.
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_FORMATO_COMPONENTE_CONTACORRENTE,
					new String[] { new StringBuffer(NAME).append(" [").append(categoria.toString()).append("]").toString() });
		}
	}


	/** Retorna o tamanho do Substring correspondente ao componente
	 * 
	 * @return int
	 */
	public int getSize() {
		return SIZE;
	}


	/** Seta o valor do componente
	 * 
	 * @param value Valor
	 * @throws Exception
	 */
	public void setValue(Object value) throws Exception {
		// The width is 1 with pattern "0", so the code is a single digit from 0 to 9.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}


	/** Retorna o valor do componente
	 * @return valor do componente
	 */
	public Object getValue() {
		return this.value;
	}


	/**
	 * Retorna o valor da categoria econômica pronto para ser visualizado
	 */
	public String toString() {
		return this.value.toString();
	}


	/**
	 * Verifica a validade do componente, levando em consideração o ano e a Unidade Gestora do componente. Verifica se o código da Categoria
	 * Econômica existe na tabela básica correspondente.
	 * @param sessionID sessão de usuário em questão
	 * @param competencia Ano
	 * @param unidadeGestora UG associada
	 * @throws SfingeBusinessException
	 */
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora unidadeGestora) throws SfingeBusinessException {
		try {
			// The cache is static and built with the call's session and competência. A later
			// call with another competência builds it again.
			if (tiposBO == null || tiposCompetencia != competencia) {
				tiposBO = null;
				Class classe = categoriaDespesaClass;
				if (classe == null) {
					try {
						// The table class is loaded by name only once and then kept in a static
						// field.
						classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					categoriaDespesaClass = classe;
				}

				// If building the cache throws SfingeHibernateException or
				// SfingeApplicationException, the exception is ignored and tiposBO stays null. The
				// lookup below is then skipped, so no code is rejected.
				tiposBO = new TabelaBasicaCacheBO(sessionID, classe, competencia);
				tiposCompetencia = competencia;
			}
		} catch (SfingeHibernateException she) {
			// nada
		} catch (SfingeApplicationException sae) {
			// nada
		}
		// This throws NullPointerException if no value was set.
		int codigo = (int) ((BaseInt) this.getValue()).getValue();
		// A code absent from the table raises the component-value error carrying the numeric code.
		if (tiposBO != null && tiposBO.get(codigo) == null) {
			throw new SfingeBusinessException(IContaCorrente.MSG_ERRO_VALOR_COMPONENTE, new String[] { new StringBuffer(NAME).append(
					" [").append(codigo).append("]").toString() });
		}
	}


	/**
	 * Two categories are equal when their BaseInt values are equal. A category without a value
	 * throws NullPointerException here.
	 */
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof CategoriaEconomica)) {
			return false;
		}

		return this.getValue().equals(((CategoriaEconomica) obj).getValue());
	}


	/**
	 * Retorna TRUE quando o componente for obrigatório e estiver presente ou não for obrigatório (portanto, passa o teste facilmente, mesmo
	 * vazio).
	 */
	public boolean isPresent() {
		// This always returns true, so the category never counts as missing.
		return true;
	}
}

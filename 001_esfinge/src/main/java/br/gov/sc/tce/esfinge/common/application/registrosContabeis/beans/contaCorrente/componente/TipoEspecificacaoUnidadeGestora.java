package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Representa um tipo de especificação de unidade gestora.
 */
public class TipoEspecificacaoUnidadeGestora extends TabelaBasica implements
		Serializable, IComponente, IListTableObject {
	public final static String NAME = "tipo de especificação de unidade gestora";
	public final static int SIZE = 2;
	public final static NumberFormat FORMATTER = new DecimalFormat("00");

	private static TabelaBasicaCacheBO tiposBO = null;
	private static int tiposCompetencia;
	private BaseInt value;
	
	static Class cachedClass;
	
	/**
	 * Construtor padrão.
	 */
	public TipoEspecificacaoUnidadeGestora() {
	}
	
    /**
     * Construtor.
     * 
     * @param tipo a representação do tipo de especificação da unidade gestora.
     * 
     * @exception SfingeBusinessException 
     */
	public TipoEspecificacaoUnidadeGestora(Object tipo) throws SfingeBusinessException {
		try {
			setValue(tipo);
		} catch (Exception e) {
			throw new SfingeBusinessException(
					51316L,
					new String[]{
							"tipo de especificação de unidade gestora [" + tipo.toString() + "]"
					});
		}
	}
	
    /**
     * Retorna o tamanho da representação do tipo de especificação de unidade gestora.
     * 
     * @return o tamanho da representação do tipo de especificação de unidade gestora.
     */
    public int getSize() {
		return SIZE;
	}

    /**
     * Muda o valor do tipo de especificação de unidade gestora.
     * 
     * @param value o novo valor do tipo de especificação de unidade gestora.
     * 
     * @exception Exception caso o valor seja incorreto.
     */
	public void setValue(Object value) throws Exception {
		// Any failure from BaseInt goes to the caller. The constructor wraps it as error 51316,
		// but a direct call passes it on as it is.
		this.value = new BaseInt(SIZE, FORMATTER, value);
	}

    /**
     * Retorna o valor do tipo de especificação de unidade gestora. Por se tratar de uma TB, o valor estará
     * encapsulado como BaseInt.
     * 
     * @return o valor do tipo de especificação de unidade gestora.
     */
	public Object getValue() {
		return this.value;
	}

	public String[] getValuesForTable() {
		String[] strings = {
				String.valueOf(getIdentificador()),
				getDescricao() };
		return strings;
	}

	public String[] getColumnNamesForTable() {
		String[] strings = {
				"PnlCadBaseContasCorrentesPU.Especificacao.list.1.1",
				"PnlCadBaseContasCorrentesPU.Especificacao.list.1.2" };

		return strings;
	}

	/**
	 * Retorna o código da tabela básica formatada.
	 * 
	 * @return o código da tabela básica formatada.
	 */
	public String getCodigoFormatado() {
		// The inherited código is padded to two digits, the same width as SIZE and FORMATTER.
		return Util.formataZeroEsquerda(getCodigo(), 2);
	}
	
	/**
	 * Retorna o código e descrição da tabela básica formatados.
	 * 
	 * @return o código e descrição da tabela básica formatados.
	 */
	public String getCodigoDescricaoFormatado() {
		return getCodigoFormatado() + " - " + getDescricao();
	}	

	/**
	 * Retorna a representação definida do tipo de especificação de unidade gestora.
	 * 
	 * @return a representação definida do tipo de especificação de unidade gestora.
	 */
	public String toString() {
		return value.toString();
	}

    /**
     * Verifica se o tipo especificação de unidade gestora é válido.
     * 
     * @param sessionID 
     * @param competencia 
     * @param ug 
     * 
     * @throws SfingeBusinessException caso o código do tipo de especificação de unidade gestora não esteja 
     * cadastrado na tabela básica.
     */
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {

		try {
			if (tiposBO == null || tiposCompetencia != competencia) {
				tiposBO = null;
				Class clazz = cachedClass;
				
				if (clazz == null) {
					try {
						clazz = Class
								.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					cachedClass = clazz;
				}
				
				// The static cache is built from the session and competência of the call, and
				// built again when the competência changes. If construction fails, tiposBO stays null and the check
				// below is skipped.
				tiposBO = new TabelaBasicaCacheBO(sessionID, clazz, competencia);
				tiposCompetencia = competencia;
			}				
		} catch (SfingeHibernateException shi) {
			// sem a tabela básica, o código não é verificado
		} catch (SfingeApplicationException sae) {
			// sem a tabela básica, o código não é verificado
		}
		
		// This uses the BaseInt value, not the inherited código. A default-constructed instance
		// has no value and throws NullPointerException here.
		int codigo = (int)((BaseInt) this.getValue()).getValue();
		
		// A code is rejected only when a cache exists and does not contain it.
		if (tiposBO != null && tiposBO.get(codigo) == null) {
			throw new SfingeBusinessException(
					51321L,
					new String[]{
							"tipo de especificação de unidade gestora ["+codigo+"]"
						});
		}

	}

	public boolean isPresent() {
		return true;
	}
}

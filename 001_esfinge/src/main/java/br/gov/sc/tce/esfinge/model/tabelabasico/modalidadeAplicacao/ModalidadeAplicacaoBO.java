package br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeAplicacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.HashMap;

/**
 * Business Object da tabela básica ModalidadeAplicacao.
 */
public class ModalidadeAplicacaoBO extends TabelaBasicaBO {

	public ModalidadeAplicacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public ModalidadeAplicacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The filter by released competência lives in TabelaBasicaBO; this method adds only the
		// cast to ModalidadeAplicacao.
		return (ModalidadeAplicacao) super.getChaveUnica(ModalidadeAplicacao.class, codigo);
	}

	/**
	 * Retorna as linhas válidas na competência liberada, pelo código (<code>java.lang.Integer</code>).
	 */
	public HashMap getCache() throws SfingeApplicationException, SfingeHibernateException {
		// Keys are Integer, so get with a Long key returns null even when the code exists. Values
		// come back as Object and must be cast.
		return super.getCache(ModalidadeAplicacao.class);
	}
}

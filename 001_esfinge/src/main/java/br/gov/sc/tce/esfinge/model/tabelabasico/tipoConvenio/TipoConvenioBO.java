package br.gov.sc.tce.esfinge.model.tabelabasico.tipoConvenio;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoConvenio.
 */
public class TipoConvenioBO extends TabelaBasicaBO {

	/**
	 * The session and the unidade gestora are kept by TabelaBasicaBO; this subclass adds no
	 * fields.
	 */
	public TipoConvenioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoConvenio getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The cast relies on TabelaBasicaBO returning a TipoConvenio for this class, or null.
		return (TipoConvenio) super.getChaveUnica(TipoConvenio.class, codigo);
	}
}

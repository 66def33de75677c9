package br.gov.sc.tce.esfinge.model.tabelabasico.tipoParticipacaoConvenio;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoParticipacaoConvenio.
 */
public class TipoParticipacaoConvenioBO extends TabelaBasicaBO {

	/**
	 * The session ID and the unidade gestora are held by TabelaBasicaBO; this subclass keeps no
	 * state.
	 */
	public TipoParticipacaoConvenioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoParticipacaoConvenio getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The filter by released competência is done in TabelaBasicaBO; this method adds only the
		// cast to TipoParticipacaoConvenio.
		return (TipoParticipacaoConvenio) super.getChaveUnica(TipoParticipacaoConvenio.class, codigo);
	}
}

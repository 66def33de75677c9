package br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica ModalidadeLicitacao.
 */
public class ModalidadeLicitacaoBO extends TabelaBasicaBO {

	/**
	 * Session ID and unidade gestora are held by TabelaBasicaBO; this subclass keeps no state of
	 * its own.
	 */
	public ModalidadeLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public ModalidadeLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The cast relies on TabelaBasicaBO returning a ModalidadeLicitacao for this class, or
		// null.
		return (ModalidadeLicitacao) super.getChaveUnica(ModalidadeLicitacao.class, codigo);
	}
}

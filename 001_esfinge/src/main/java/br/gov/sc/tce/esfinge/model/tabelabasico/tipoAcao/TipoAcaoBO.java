package br.gov.sc.tce.esfinge.model.tabelabasico.tipoAcao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoAcao.
 */
public class TipoAcaoBO extends TabelaBasicaBO {

	public TipoAcaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna o tipo de ação com o código informado, válido na competência liberada; null se não houver.
	 * @param codigo código do tipo de ação
	 * @param fecharSessao se true, fecha a sessão Hibernate depois da leitura
	 */
	public TipoAcao getChaveUnica(int codigo, boolean fecharSessao) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return (TipoAcao) super.getChaveUnica(TipoAcao.class, codigo);
		} finally {
			// The finally block closes the session even when the lookup throws. With false, the
			// session stays open for further reads through this BO.
			if (fecharSessao) {
				super.closeHibernateSession();
			}
		}
	}
}

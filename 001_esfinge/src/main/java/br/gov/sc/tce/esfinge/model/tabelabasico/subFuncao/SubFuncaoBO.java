package br.gov.sc.tce.esfinge.model.tabelabasico.subFuncao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica SubFuncao.
 */
public class SubFuncaoBO extends TabelaBasicaBO {

	public SubFuncaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public SubFuncao getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The long code is narrowed to int, so only codes within int range find their row; larger
		// values wrap to a different code.
		return (SubFuncao) super.getChaveUnica(SubFuncao.class, (int) codigo);
	}
}

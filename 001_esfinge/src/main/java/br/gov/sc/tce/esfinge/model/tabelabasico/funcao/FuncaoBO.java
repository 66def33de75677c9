package br.gov.sc.tce.esfinge.model.tabelabasico.funcao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica Funcao.
 */
public class FuncaoBO extends TabelaBasicaBO {

	public FuncaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public Funcao getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The long code is narrowed to int before the lookup, so only codes within int range reach
		// their row; larger values wrap to another code.
		return (Funcao) super.getChaveUnica(Funcao.class, (int) codigo);
	}
}

package br.gov.sc.tce.esfinge.model.tabelabasico.especificacaoReceita;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica EspecificacaoReceita.
 */
public class EspecificacaoReceitaBO extends TabelaBasicaBO {

	public EspecificacaoReceitaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a especificação da receita com o código informado, válida na competência liberada; null se não houver.
	 */
	public EspecificacaoReceita getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência filter and the released competência come from TabelaBasicaBO; this method
		// only casts the result to EspecificacaoReceita.
		return (EspecificacaoReceita) super.getChaveUnica(EspecificacaoReceita.class, codigo);
	}

	/**
	 * Retorna o DAO de EspecificacaoReceita.
	 */
	public EspecificacaoReceitaDAO getInstanceDAO() throws SfingeHibernateException {
		// Built on the first call and reused after that, so every caller of this BO shares one DAO
		// bound to the session ID read at that moment.
		if (especificacaoReceitaDAO == null) {
			especificacaoReceitaDAO = new EspecificacaoReceitaDAO(super.getSessionID());
		}
		return especificacaoReceitaDAO;
	}

	private EspecificacaoReceitaDAO especificacaoReceitaDAO = null;
}

package br.gov.sc.tce.esfinge.model.tabelabasico.tipoQuadroPessoal;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoQuadroPessoal.
 */
public class TipoQuadroPessoalBO extends TabelaBasicaBO {

	public TipoQuadroPessoalBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoQuadroPessoal getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The long code is narrowed to int before the lookup, so codes beyond int range wrap and
		// miss their row.
		return (TipoQuadroPessoal) super.getChaveUnica(TipoQuadroPessoal.class, (int) codigo);
	}
}

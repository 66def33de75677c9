package br.gov.sc.tce.esfinge.model.tabelabasico.tipoInidoneidade;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Business Object da tabela básica TipoInidoneidade.
 */
public class TipoInidoneidadeBO extends TabelaBasicaBO {

	/**
	 * The session ID and the unidade gestora go to TabelaBasicaBO; this subclass holds nothing
	 * else.
	 */
	public TipoInidoneidadeBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Retorna a linha com o código informado, válida na competência liberada; null se não houver.
	 */
	public TipoInidoneidade getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The vigência check happens in TabelaBasicaBO; the cast assumes a TipoInidoneidade or
		// null comes back.
		return (TipoInidoneidade) super.getChaveUnica(TipoInidoneidade.class, codigo);
	}
}

package br.gov.sc.tce.esfinge.model.tabelabasico.motivoDesligamento;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

/**
 * DAO da tabela básica MotivoDesligamento.
 */
public class MotivoDesligamentoDAO extends TabelaBasicaDAO {

	public MotivoDesligamentoDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna o motivo do desligamento pelo identificador; null se não houver.
	 */
	public MotivoDesligamento getMotivoDesligamentoPorId(long id) throws SfingeApplicationException, SfingeHibernateException {
		// A plain get by identifier, with no vigência filter. The long id is narrowed to int, so
		// ids beyond int range wrap and miss their row.
		return (MotivoDesligamento) super.get(MotivoDesligamento.class, (int) id);
	}
}

/*
 * Deletes one competência's rows for this unidade gestora from each table named by TabelaDAO. The
 * deletes run as plain JDBC on the connection of the Hibernate session. Before each DELETE the
 * table's columns are read from database metadata, and a table that lacks either filter column is
 * skipped. The session is flushed first, so pending Hibernate changes reach the database before
 * the deletes, and cleared at the end, so it keeps no cached objects for the deleted rows.
 */
package br.gov.sc.tce.esfinge.model.application.generico.apagarCompetencia;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.tabela.TabelaDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao.IApagarVoltaCompetencia;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Remoção dos registros de uma competência da unidade gestora, tabela a tabela na ordem de
 * TabelaDAO.getListTabelasApagarCompAnteriores (as que dependem de outras primeiro). Só as tabelas
 * que existem no banco e têm a coluna competencia entram.
 */
public class ApagarCompetenciaBO extends SfingeBusinessBO implements IApagarVoltaCompetencia
{
	/** Os registros da competência {0} não puderam ser apagados da tabela {1}. */
	public static final long ERRO_APAGAR = 22124L;

	public ApagarCompetenciaBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	public void apagarCompetencia(int competencia) throws SfingeHibernateException, SfingeApplicationException
	{
		TabelaDAO tabelaDAO = new TabelaDAO(getSessionID());
		List tabelas = tabelaDAO.getListTabelasApagarCompAnteriores();
		String tabela = null;
		try {
			// Without this flush, changes still pending in the session could be written after the
			// raw deletes and bring rows back.
			tabelaDAO.getHibernateSession().flush();
			Connection conexao = tabelaDAO.getHibernateSession().connection();
			DatabaseMetaData metaData = conexao.getMetaData();
			for (int i = 0; i < tabelas.size(); i++) {
				tabela = (String) tabelas.get(i);
				if (isComCompetencia(metaData, tabela)) {
					// A table name cannot be a bound parameter, so the name from the list is
					// concatenated into the SQL; competencia and the unit are bound.
					PreparedStatement comando = conexao.prepareStatement("DELETE FROM " + tabela + " WHERE competencia = ? AND identificadorUnidadeGestora = ?");
					comando.setInt(1, competencia);
					comando.setInt(2, getIdentificadorUnidadeGestora());
					comando.executeUpdate();
					comando.close();
				}
			}
			// Drops objects cached in the session, since some of them may stand for rows that were
			// just deleted.
			tabelaDAO.getHibernateSession().clear();
		} catch (SQLException e) {
			// tabela still holds the table being processed when the error came, so the message
			// names it; an error before the loop leaves it null.
			throw new SfingeApplicationException(ERRO_APAGAR, new String[] { String.valueOf(competencia), tabela });
		} catch (HibernateException e) {
			throw new SfingeHibernateException(1304, e);
		}
	}

	/**
	 * A tabela existe e tem as colunas competencia e identificadorUnidadeGestora.
	 */
	private boolean isComCompetencia(DatabaseMetaData metaData, String tabela) throws SQLException
	{
		// With null catalog and schema the lookup matches the upper-cased name in every schema, so
		// columns of a same-named table anywhere count.
		ResultSet colunas = metaData.getColumns(null, null, tabela.toUpperCase(), null);
		boolean competencia = false;
		boolean unidadeGestora = false;
		while (colunas.next()) {
			String coluna = colunas.getString("COLUMN_NAME");
			// Each flag stays true once set, so column order does not matter; a name with no
			// metadata rows yields false.
			competencia = competencia || "COMPETENCIA".equalsIgnoreCase(coluna);
			unidadeGestora = unidadeGestora || "IDENTIFICADORUNIDADEGESTORA".equalsIgnoreCase(coluna);
		}
		colunas.close();
		return competencia && unidadeGestora;
	}
}

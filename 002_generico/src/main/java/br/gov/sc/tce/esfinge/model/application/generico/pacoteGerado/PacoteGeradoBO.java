package br.gov.sc.tce.esfinge.model.application.generico.pacoteGerado;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.generico.application.pacoteGerado.beans.PacoteGerado;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

/**
 * Registro dos pacotes da remessa gerados pela unidade gestora, um por geração.
 */
public class PacoteGeradoBO extends SfingeBusinessBO
{
	/**
	 * Created on first use and reused for the life of this BO.
	 */
	private SfingeBusinessDAO dao = null;

	public PacoteGeradoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	private SfingeBusinessDAO getInstanceDAO() throws SfingeHibernateException
	{
		if (dao == null) {
			dao = new SfingeBusinessDAO(getSessionID());
		}
		return dao;
	}

	/**
	 * Grava a geração do pacote da competência com a data e hora de agora. Não faz commit.
	 */
	public void registrarPacote(Competencia competencia) throws HibernateException, SfingeHibernateException
	{
		PacoteGerado pacoteGerado = new PacoteGerado();
		pacoteGerado.setCompetencia(competencia);
		// Uses the server clock at the moment of the call.
		pacoteGerado.setDataGeracao(new Date());
		getInstanceDAO().salvar(pacoteGerado, getIdentificadorUnidadeGestora());
	}

	/**
	 * Data do último pacote gerado da competência (identificador da tabela de competências), ou
	 * null quando não houve pacote.
	 */
	public Date getDatePacoteGerado(int idCompetencia) throws HibernateException, SfingeHibernateException
	{
		// Restricted to this unidade gestora, so pacotes from other units never count.
		Query query = getInstanceDAO().getHibernateSession().createQuery(
				"select max(p.dataGeracao) from PacoteGerado p where p.competencia.identificador = :idCompetencia and p.identificadorUnidadeGestora = :idUG");
		query.setInteger("idCompetencia", idCompetencia);
		query.setInteger("idUG", getIdentificadorUnidadeGestora());
		List lista = query.list();
		// max returns one row even when nothing matches, and that row holds null, so "no pacote"
		// comes back as null.
		return lista.isEmpty() ? null : (Date) lista.get(0);
	}
}

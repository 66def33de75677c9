/*
 * Inserts four TipoInidoneidade rows, codes 70 to 73, with different activation and deactivation
 * dates. Each test builds a TabelaBasicaCacheBO for one competence and checks which codes it
 * returns. Every test closes the session in finally, and the rows are deleted after the class.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Calendar;
import java.util.Date;

import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Uma linha de tabela básica vale na competência quando foi ativada até o fim dela (ou não tem
 * data de ativação) e não foi desativada antes do fim dela (ou não tem data de desativação).
 */
public class TabelaBasicaCacheBOTest
{
	private static final String SESSAO = "TabelaBasicaCacheBOTest";

	/** Competência 201101: de 01/01/2011 a 28/02/2011. */
	private static final int COMPETENCIA = 201101;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		Session session = SfingeBusinessDAO.getSession(SESSAO);
		Transaction transaction = session.beginTransaction();
		// Code 70 was deactivated on 31/12/2010, before 201101 starts, so it is absent.
		session.save(linha(70, "Desativada antes da competência", null, data(2010, Calendar.DECEMBER, 31)));
		session.save(linha(71, "Ativa, sem datas", null, null));
		// Code 72 is activated on 01/03/2011. That is after 201101 ends on 28/02, so it is missing
		// there but present in 201102.
		session.save(linha(72, "Ativada depois da competência", data(2011, Calendar.MARCH, 1), null));
		// Code 73 is deactivated on 28/02/2011, so it is still valid in 201101 and gone from
		// 201102.
		session.save(linha(73, "Desativada no último dia da competência", data(2010, Calendar.JANUARY, 1), data(2011, Calendar.FEBRUARY, 28)));
		// The commit comes before closing, so the sessions the cache opens later can see the rows.
		transaction.commit();
		SfingeBusinessDAO.closeSession(SESSAO);
	}

	@AfterClass
	public static void limpar() throws Exception
	{
		Session session = SfingeBusinessDAO.getSession(SESSAO);
		Transaction transaction = session.beginTransaction();
		// The condition code >= 70 removes only the rows added here and leaves seeded rows such as
		// code 4.
		session.delete("from TipoInidoneidade t where t.codigo >= 70");
		transaction.commit();
		SfingeBusinessDAO.closeSession(SESSAO);
	}

	private static TipoInidoneidade linha(int codigo, String descricao, Date ativacao, Date desativacao)
	{
		TipoInidoneidade tipo = new TipoInidoneidade();
		tipo.setCodigo(codigo);
		tipo.setDescricao(descricao);
		tipo.setDataAtivacao(ativacao);
		tipo.setDataDesativacao(desativacao);
		return tipo;
	}

	private static Date data(int ano, int mes, int dia)
	{
		Calendar calendario = Calendar.getInstance();
		// clear() zeroes the time of day, so each date is exactly midnight and compares
		// predictably with the competence bounds. Months are zero-based, which is why the Calendar
		// constants are used.
		calendario.clear();
		calendario.set(ano, mes, dia);
		return calendario.getTime();
	}

	@Test
	public void linhaDesativadaAntesDaCompetenciaNaoVem() throws Exception
	{
		TabelaBasicaCacheBO cache = new TabelaBasicaCacheBO(SESSAO, TipoInidoneidade.class, COMPETENCIA);
		try
		{
			assertNull(cache.get(70));
			assertNull(cache.get(72));
		}
		finally
		{
			SfingeBusinessDAO.closeSession(SESSAO);
		}
	}

	@Test
	public void linhaAtivaVem() throws Exception
	{
		TabelaBasicaCacheBO cache = new TabelaBasicaCacheBO(SESSAO, TipoInidoneidade.class, COMPETENCIA);
		try
		{
			TipoInidoneidade ativa = (TipoInidoneidade) cache.get(71);
			assertNotNull(ativa);
			assertEquals("Ativa, sem datas", ativa.getDescricaoTipoInidoneidade());
			// A long key finds the same row as an int key.
			assertNotNull(cache.get(73L));
			// Code 4 comes from the seeded database and has no dates that exclude it from 201101.
			assertNotNull(cache.get(4));
		}
		finally
		{
			SfingeBusinessDAO.closeSession(SESSAO);
		}
	}

	@Test
	public void competenciaSeguinteNaoTrazALinhaDesativadaNoFimDaAnterior() throws Exception
	{
		TabelaBasicaCacheBO cache = new TabelaBasicaCacheBO(SESSAO, TipoInidoneidade.class, 201102);
		try
		{
			assertNull(cache.get(73));
			assertNotNull(cache.get(72));
		}
		finally
		{
			SfingeBusinessDAO.closeSession(SESSAO);
		}
	}
}

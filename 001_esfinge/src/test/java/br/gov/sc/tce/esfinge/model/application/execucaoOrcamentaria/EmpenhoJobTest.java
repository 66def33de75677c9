/*
 * Exercises the empenho workflow end to end through named actions sent via ExecucaoTeste.executar
 * under this class's session. Empenhos are included, listed by competência, altered and removed,
 * followed by reforços, estornos, subempenhos and estornos de subempenho. Helpers validate each
 * bean before sending it, so validation errors surface as SfingeValidateException. Business
 * refusals arrive as SfingeSuperException or through ExecucaoTeste.recusa with an expected code.
 * Restos a pagar rows are written straight to the database with JDBC to set up removal refusals.
 * Each test uses its own empenho numbers, which keeps rows from different tests apart in the
 * database opened once per class.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EmpenhoImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import net.sf.hibernate.Session;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Empenhos e subempenhos (FrmEmpenhoSubempenhoPri): empenho, reforço, estorno, subempenho e
 * estorno de subempenho pelas ações que as telas mandam.
 */
public class EmpenhoJobTest
{
	private static final String SESSAO = "EmpenhoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Routes every action through ExecucaoTeste with this class's session name; parameters are
	 * name/value pairs.
	 */
	static RetornoOK executar(String acao, Object[] parametros) throws Exception
	{
		return ExecucaoTeste.executar(SESSAO, acao, parametros);
	}

	public static Empenho incluir(Empenho empenho) throws Exception
	{
		// Validates first, so a rule the bean enforces (like the check in
		// empenhoForaDaCompetenciaRecusado) throws here without calling the action.
		empenho.validate();
		RetornoOKEmpenho retorno = (RetornoOKEmpenho) executar("INCLUIR_EMPENHO", new Object[] { "empenho", empenho });
		assertEquals(6701, retorno.getMessageCode());
		return retorno.getEmpenho();
	}

	static Empenho procurar(long numero) throws Exception
	{
		// Lists only empenhos of ExecucaoTeste.COMPETENCIA and returns the first with the given
		// number, or null; an empenho of another competência is never found.
		RetornoOKEmpenho retorno = (RetornoOKEmpenho) executar("PRI_LIST_EMPENHO", new Object[] { "competencia", new Integer(ExecucaoTeste.COMPETENCIA) });
		List lista = retorno.getLstEmpenho();
		for (int i = 0; i < lista.size(); i++)
		{
			if (((Empenho) lista.get(i)).getNumeroEmpenho() == numero)
			{
				return (Empenho) lista.get(i);
			}
		}
		return null;
	}

	/**
	 * Builds an unsaved subempenho. The number also feeds the history text, so number 2 gives
	 * "Parcela 2".
	 */
	public static Subempenho novoSubempenho(Empenho empenho, long numero, String data, double valor) throws Exception
	{
		Subempenho subempenho = new Subempenho();
		subempenho.setEmpenho(empenho);
		subempenho.setNumeroSubempenho(numero);
		subempenho.setDataEmissao(ExecucaoTeste.data(data));
		subempenho.setValorSubempenho(valor);
		subempenho.setDescricaoHistorico("Parcela " + numero);
		subempenho.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return subempenho;
	}

	public static Subempenho incluirSubempenho(Subempenho subempenho) throws Exception
	{
		subempenho.validate();
		RetornoOKSubempenho retorno = (RetornoOKSubempenho) executar("INCLUIR_SUBEMPENHO", new Object[] { "subempenho", subempenho });
		assertEquals(5217, retorno.getMessageCode());
		// Falls back to the bean that was sent when the return carries none. Callers that need a
		// stored id re-read the subempenho through PRI_LIST_SUBEMPENHO.
		return retorno.getSubempenho() != null ? retorno.getSubempenho() : subempenho;
	}

	@Test
	public void empenhoIncluiListaAlteraRemove() throws Exception
	{
		Empenho a = incluir(ExecucaoTeste.novoEmpenho(101, "10/01/2011", 1000.0, 1));
		Empenho b = incluir(ExecucaoTeste.novoEmpenho(102, "11/01/2011", 2000.0, 1));
		assertTrue(a.getId() > 0);
		assertNotNull(procurar(101));
		assertNotNull(procurar(102));
		// dotação: categoria econômica 3, grupo de natureza 1, modalidade, elemento 30
		assertTrue(procurar(101).getValuesForTable()[3], procurar(101).getValuesForTable()[3].startsWith("3/1/"));

		// The altered empenho is the one re-read from the list, which carries the stored id; the
		// new value 1500 is then checked on a fresh read.
		Empenho alterado = procurar(101);
		alterado.setValorEmpenho(1500.0);
		RetornoOKEmpenho retorno = (RetornoOKEmpenho) executar("ALTERAR_EMPENHO", new Object[] { "empenho", alterado });
		assertEquals(6702, retorno.getMessageCode());
		assertEquals(1500.0, procurar(101).getValorEmpenho(), 0.001);

		retorno = (RetornoOKEmpenho) executar("EXCLUIR_EMPENHO", new Object[] { "empenho", procurar(102) });
		assertEquals(6703, retorno.getMessageCode());
		// After 102 is removed, 101 must still be listed, so the removal touched only its target.
		assertNull(procurar(102));
		assertNotNull(procurar(101));
		assertTrue(b.getId() > 0);
	}

	@Test
	public void empenhoRepetidoRecusado() throws Exception
	{
		incluir(ExecucaoTeste.novoEmpenho(110, "12/01/2011", 300.0, 1));
		try
		{
			// The same number 110 with a different date and value is refused with 51236 at
			// inclusion.
			incluir(ExecucaoTeste.novoEmpenho(110, "13/01/2011", 400.0, 1));
			fail("o empenho repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51236, e.getErrorCode());
		}
	}

	@Test
	public void empenhoForaDaCompetenciaRecusado() throws Exception
	{
		// This empenho is never sent: validate alone must reject it with 6737.
		Empenho empenho = ExecucaoTeste.novoEmpenho(111, "10/05/2011", 300.0, 1);
		try
		{
			empenho.validate();
			fail("o empenho fora da competência foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(6737, e.getErrorCode());
		}
	}

	@Test
	public void reforcoEEstornoDoEmpenho() throws Exception
	{
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(120, "05/01/2011", 1000.0, 1));

		ReforcoEmpenho reforco = new ReforcoEmpenho();
		reforco.setEmpenho(empenho);
		reforco.setNumeroReforco(1);
		reforco.setDataReforco(ExecucaoTeste.data("15/01/2011"));
		reforco.setValorReforco(200.0);
		reforco.setDescricaoMotivoReforco("Reajuste");
		reforco.setCompetencia(ExecucaoTeste.COMPETENCIA);
		// Reforço 1 adds 200 to the 1000 empenho. It is then re-read by empenho id and its value
		// changed to 250.
		RetornoOKReforcoEmpenho retornoReforco = (RetornoOKReforcoEmpenho) executar("INCLUIR_REFORCO_EMPENHO", new Object[] { "reforcoEmpenho", reforco });
		assertEquals(51406, retornoReforco.getMessageCode());
		retornoReforco = (RetornoOKReforcoEmpenho) executar("PRI_LIST_REFORCO_EMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		assertEquals(1, retornoReforco.getLstReforcoEmpenho().size());
		// The listed instance replaces the local one, so the alteration and the later removal act
		// on the stored row.
		reforco = (ReforcoEmpenho) retornoReforco.getLstReforcoEmpenho().get(0);
		reforco.setValorReforco(250.0);
		retornoReforco = (RetornoOKReforcoEmpenho) executar("ALTERAR_REFORCO_EMPENHO", new Object[] { "reforcoEmpenho", reforco });
		assertEquals(51407, retornoReforco.getMessageCode());

		EstornoEmpenho estorno = new EstornoEmpenho();
		estorno.setEmpenho(empenho);
		estorno.setNumeroEstorno(1);
		estorno.setDataEstorno(ExecucaoTeste.data("20/01/2011"));
		estorno.setValorEstorno(100.0);
		estorno.setDescricaoMotivoEstorno("Anulação parcial");
		estorno.setCompetencia(ExecucaoTeste.COMPETENCIA);
		// The estorno is validated locally first, unlike in estornoAntesDoEmpenhoRecusado, where
		// the date check is left to the action.
		estorno.validate();
		RetornoOKEstornoEmpenho retornoEstorno = (RetornoOKEstornoEmpenho) executar("INCLUIR_ESTORNO_EMPENHO", new Object[] { "estornoEmpenho", estorno });
		assertEquals(5200, retornoEstorno.getMessageCode());
		retornoEstorno = (RetornoOKEstornoEmpenho) executar("PRI_LIST_ESTORNO_EMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		assertEquals(1, retornoEstorno.getLstEstornoEmpenho().size());
		estorno = (EstornoEmpenho) retornoEstorno.getLstEstornoEmpenho().get(0);
		estorno.setValorEstorno(120.0);
		retornoEstorno = (RetornoOKEstornoEmpenho) executar("ALTERAR_ESTORNO_EMPENHO", new Object[] { "estornoEmpenho", estorno });
		assertEquals(5201, retornoEstorno.getMessageCode());
		// The estorno is removed (5203) before the reforço, and the reforço list is then expected
		// to be empty.
		retornoEstorno = (RetornoOKEstornoEmpenho) executar("REMOVER_ESTORNO_EMPENHO", new Object[] { "estornoEmpenho", estorno });
		assertEquals(5203, retornoEstorno.getMessageCode());

		retornoReforco = (RetornoOKReforcoEmpenho) executar("REMOVER_REFORCO_EMPENHO", new Object[] { "reforcoEmpenho", reforco });
		assertEquals(51408, retornoReforco.getMessageCode());
		retornoReforco = (RetornoOKReforcoEmpenho) executar("PRI_LIST_REFORCO_EMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		assertEquals(0, retornoReforco.getLstReforcoEmpenho().size());
	}

	@Test
	public void estornoAntesDoEmpenhoRecusado() throws Exception
	{
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(121, "20/01/2011", 1000.0, 1));
		EstornoEmpenho estorno = new EstornoEmpenho();
		estorno.setEmpenho(empenho);
		estorno.setNumeroEstorno(1);
		estorno.setDataEstorno(ExecucaoTeste.data("10/01/2011"));
		estorno.setValorEstorno(100.0);
		estorno.setDescricaoMotivoEstorno("Data anterior");
		estorno.setCompetencia(ExecucaoTeste.COMPETENCIA);
		// The estorno date lies before the empenho date. With no local validation, the refusal
		// 5207 comes from the action.
		ExecucaoTeste.recusa(SESSAO, 5207, "INCLUIR_ESTORNO_EMPENHO", new Object[] { "estornoEmpenho", estorno });
	}

	@Test
	public void subempenhoIncluiListaAlteraRemove() throws Exception
	{
		// Subempenho tests build empenhos with last argument 3;
		// subempenhoDeEmpenhoOrdinarioRecusado shows that with 1 the inclusion is refused (5227).
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(130, "03/01/2011", 5000.0, 3));
		incluirSubempenho(novoSubempenho(empenho, 1, "10/01/2011", 1000.0));
		incluirSubempenho(novoSubempenho(empenho, 2, "12/01/2011", 1500.0));
		RetornoOKSubempenho retorno = (RetornoOKSubempenho) executar("PRI_LIST_SUBEMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		List lista = retorno.getLstSubempenho();
		assertEquals(2, lista.size());

		// Takes whichever subempenho the list returns first; the rest of the test works the same
		// for either one.
		Subempenho primeiro = (Subempenho) lista.get(0);
		primeiro.setValorSubempenho(1100.0);
		retorno = (RetornoOKSubempenho) executar("ALTERAR_SUBEMPENHO", new Object[] { "subempenho", primeiro });
		assertEquals(5218, retorno.getMessageCode());

		EstornoSubempenho estorno = new EstornoSubempenho();
		estorno.setSubempenho(primeiro);
		estorno.setNumeroEstornoSubempenho(1);
		estorno.setDataEstorno(ExecucaoTeste.data("15/01/2011"));
		estorno.setValorEstornoSubempenho(100.0);
		estorno.setDescricaoMotivoEstorno("Anulação");
		estorno.setCompetencia(ExecucaoTeste.COMPETENCIA);
		estorno.validate();
		// An estorno of 100 against the altered 1100 subempenho, later reduced to 50.
		RetornoOKEstornoSubempenho retornoEstorno = (RetornoOKEstornoSubempenho) executar("INCLUIR_ESTORNO_SUB_EMPENHO", new Object[] { "estornoSubempenho", estorno });
		assertEquals(5209, retornoEstorno.getMessageCode());
		retornoEstorno = (RetornoOKEstornoSubempenho) executar("PRI_LIST_ESTORNO_SUBEMPENHO", new Object[] { "idSubempenho", new Long(primeiro.getId()) });
		assertEquals(1, retornoEstorno.getLstEstornoSubempenho().size());
		estorno = (EstornoSubempenho) retornoEstorno.getLstEstornoSubempenho().get(0);
		estorno.setValorEstornoSubempenho(50.0);
		retornoEstorno = (RetornoOKEstornoSubempenho) executar("ALTERAR_ESTORNO_SUB_EMPENHO", new Object[] { "estornoSubempenho", estorno });
		assertEquals(5210, retornoEstorno.getMessageCode());

		// a remoção do subempenho leva o seu estorno
		retorno = (RetornoOKSubempenho) executar("REMOVER_SUBEMPENHO", new Object[] { "subempenho", primeiro });
		assertEquals(5219, retorno.getMessageCode());
		retorno = (RetornoOKSubempenho) executar("PRI_LIST_SUBEMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		// Exactly one of the two subempenhos remains.
		assertEquals(1, retorno.getLstSubempenho().size());
	}

	@Test
	public void subempenhoAntesDoEmpenhoRecusado() throws Exception
	{
		// The empenho is dated after the subempenho it receives, so inclusion is refused with
		// 5224.
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(131, "20/01/2011", 5000.0, 3));
		ExecucaoTeste.recusa(SESSAO, 5224, "INCLUIR_SUBEMPENHO", new Object[] { "subempenho", novoSubempenho(empenho, 1, "10/01/2011", 100.0) });
	}

	@Test
	public void subempenhoRepetidoRecusado() throws Exception
	{
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(132, "03/01/2011", 5000.0, 3));
		incluirSubempenho(novoSubempenho(empenho, 1, "10/01/2011", 100.0));
		try
		{
			// Number 1 again for the same empenho, with a new date and value, is refused with
			// 5220.
			incluirSubempenho(novoSubempenho(empenho, 1, "11/01/2011", 200.0));
			fail("o subempenho repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(5220, e.getErrorCode());
		}
	}
	/**
	 * Inscrição em restos a pagar do empenho (e do subempenho, se houver), gravada direto no banco.
	 */
	static void inscreveRestosAPagar(Empenho empenho, Subempenho subempenho) throws Exception
	{
		// Opens a separate Hibernate session and uses its JDBC connection for a raw insert,
		// bypassing the business actions. The session is closed in finally whatever happens.
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			Connection connection = session.connection();
			// Only the identifiers, unidade gestora, competência, numbers and unidade orçamentária
			// vary; the other columns are fixed literals in the SQL.
			PreparedStatement insercao = connection.prepareStatement("INSERT INTO RestosAPagar (identificador, identificadorEmpenho, identificadorSubEmpenho, identificadorUnidadeGestora, competencia, codigoCic, indicativoPrestacaoContas, valorProcessado, valorNaoProcessado, anoEmpenho, numeroEmpenho, numeroSubempenho, codigoUnidadeOrcamentaria) VALUES (?, ?, ?, ?, ?, 0, FALSE, 0, 0, 2011, ?, ?, ?)");
			// The row key is derived from the empenho id: id 42 gives 990042.
			insercao.setLong(1, 990000 + empenho.getId());
			insercao.setLong(2, empenho.getId());
			// Without a subempenho, the subempenho id column is set to SQL NULL and the subempenho
			// number to 0.
			if (subempenho != null)
			{
				insercao.setLong(3, subempenho.getId());
			}
			else
			{
				insercao.setNull(3, java.sql.Types.BIGINT);
			}
			insercao.setInt(4, ExecucaoTeste.UG);
			insercao.setInt(5, ExecucaoTeste.COMPETENCIA);
			insercao.setLong(6, empenho.getNumeroEmpenho());
			insercao.setLong(7, subempenho != null ? subempenho.getNumeroSubempenho() : 0);
			insercao.setInt(8, empenho.getCodigoUnidadeOrcamentaria());
			insercao.executeUpdate();
			insercao.close();
			// The explicit commit stores the row before the removal is attempted through the
			// actions.
			connection.commit();
		}
		finally
		{
			session.close();
		}
	}

	@Test
	public void empenhoInscritoEmRestosNaoEhExcluido() throws Exception
	{
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(140, "03/01/2011", 700.0, 1));
		inscreveRestosAPagar(empenho, null);
		// The empenho to remove is re-read so it carries the stored id. Removal must be refused
		// with 6736, and the empenho must still be listed.
		ExecucaoTeste.recusa(SESSAO, 6736, "EXCLUIR_EMPENHO", new Object[] { "empenho", procurar(140) });
		assertNotNull(procurar(140));
	}

	@Test
	public void subempenhoInscritoEmRestosNaoEhExcluido() throws Exception
	{
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(141, "03/01/2011", 700.0, 3));
		incluirSubempenho(novoSubempenho(empenho, 1, "10/01/2011", 100.0));
		// The subempenho is re-read from the list to get a stored id for the restos row, before
		// its removal is refused with 5230.
		RetornoOKSubempenho retorno = (RetornoOKSubempenho) executar("PRI_LIST_SUBEMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		Subempenho subempenho = (Subempenho) retorno.getLstSubempenho().get(0);
		inscreveRestosAPagar(empenho, subempenho);
		ExecucaoTeste.recusa(SESSAO, 5230, "REMOVER_SUBEMPENHO", new Object[] { "subempenho", subempenho });
	}

	/**
	 * Exportação: depois da linha de um empenho de 2007, sem o detalhamento do elemento nem o
	 * convênio superior, a do empenho de 2011 sai igual à que sairia sozinha, com todas as colunas.
	 */
	@Test
	public void exportaEmpenhoAntigoEEmpenhoNovo() throws Exception
	{
		Empenho antigo = ExecucaoTeste.novoEmpenho(150, "10/03/2007", 100.0, 1);
		antigo.setCompetencia(200702);
		Empenho novo = ExecucaoTeste.novoEmpenho(151, "10/01/2011", 200.0, 1);
		// Two fresh exporters: one produces only the 2011 line, the other produces the 2007 line
		// first. Equal 2011 lines show that no state from the earlier line carries into the next.
		// Neither empenho is saved; gerarLinha works on the in-memory beans.
		EmpenhoImpExpBO sozinho = new EmpenhoImpExpBO(SESSAO, ExecucaoTeste.UG);
		sozinho.iniciar();
		EmpenhoImpExpBO leiaute = new EmpenhoImpExpBO(SESSAO, ExecucaoTeste.UG);
		leiaute.iniciar();
		leiaute.gerarLinha(antigo);
		assertEquals(sozinho.gerarLinha(novo), leiaute.gerarLinha(novo));
	}

	@Test
	public void subempenhoDeEmpenhoOrdinarioRecusado() throws Exception
	{
		// unidade gestora municipal: só empenho global ou estimativo admite subempenho
		Empenho empenho = incluir(ExecucaoTeste.novoEmpenho(142, "03/01/2011", 700.0, 1));
		// This uses the same subempenho shape that passes elsewhere with last argument 3, so the
		// 5227 refusal turns on the empenho built with 1.
		ExecucaoTeste.recusa(SESSAO, 5227, "INCLUIR_SUBEMPENHO", new Object[] { "subempenho", novoSubempenho(empenho, 1, "10/01/2011", 100.0) });
	}
}

/*
 * Drives the servidor registry actions (include, list, alter, remove) through
 * AtoPessoalTeste.executar and checks the returned message or error codes. novoServidor builds and
 * validates a servidor in memory and incluir sends it and asserts success. procurar re-reads the
 * full list to find a matrícula, so checks read what was stored rather than the object in hand.
 * The database is opened once per class, and each test uses its own matrícula so rows left by
 * other tests do not match. Refusals are checked either by catching SfingeSuperException or
 * through AtoPessoalTeste.recusa.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cadastro de servidores (FrmAtualizacaoServidorPri, FrmCadServidor).
 */
public class ServidorJobTest
{
	private static final String SESSAO = "ServidorJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	public static Servidor novoServidor(String matricula, String nome) throws Exception
	{
		Servidor servidor = new Servidor();
		servidor.setNumeroMatricula(matricula);
		servidor.setNomeServidor(nome);
		// Sexo is set both as the loaded entity and as the raw idSexo field, each with id 1.
		servidor.setIdentificadorSexo((Sexo) AtoPessoalTeste.carregar(Sexo.class, new Integer(1)));
		servidor.idSexo = 1;
		servidor.setDataNascimento(AtoPessoalTeste.data("10/05/1970"));
		servidor.setNumeroCpf(11144477735L);
		servidor.setNomeMae("Maria da Silva");
		servidor.setCompetencia(201101);
		// Validation runs here, before any action, so an invalid servidor (an empty name gives
		// 3021 in nomeObrigatorio) fails in this helper and never reaches the database.
		servidor.validate();
		return servidor;
	}

	public static Servidor incluir(Servidor servidor) throws Exception
	{
		RetornoOKServidor retorno = (RetornoOKServidor) AtoPessoalTeste.executar(SESSAO, "INCLUIR_SERVIDOR", new Object[] { "servidor", servidor });
		assertEquals(3012, retorno.getMessageCode());
		return retorno.getServidor();
	}

	/**
	 * Linear search over the whole list that returns the first servidor with this matrícula, or
	 * null. matricula must not be null, since equals is called on it.
	 */
	static Servidor procurar(String matricula) throws Exception
	{
		RetornoOKServidor retorno = (RetornoOKServidor) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_SERVIDOR", new Object[0]);
		List lista = retorno.getLstServidor();
		for (int i = 0; i < lista.size(); i++)
		{
			if (matricula.equals(((Servidor) lista.get(i)).getNumeroMatricula()))
			{
				return (Servidor) lista.get(i);
			}
		}
		return null;
	}

	@Test
	public void incluiListaAlteraRemove() throws Exception
	{
		Servidor a = incluir(novoServidor("SJ-1", "João Pereira"));
		incluir(novoServidor("SJ-2", "Ana Souza"));
		assertTrue(a.getId() > 0);
		assertNotNull(procurar("SJ-1"));
		assertNotNull(procurar("SJ-2"));

		a.setNomeServidor("João Pereira Neto");
		RetornoOKServidor retorno = (RetornoOKServidor) AtoPessoalTeste.executar(SESSAO, "ALTERAR_SERVIDOR", new Object[] { "servidor", a });
		assertEquals(3019, retorno.getMessageCode());
		assertEquals("João Pereira Neto", procurar("SJ-1").getNomeServidor());

		// The servidor to remove is re-read through procurar, so it is the stored instance.
		retorno = (RetornoOKServidor) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_SERVIDOR", new Object[] { "servidor", procurar("SJ-2") });
		// Removal reports 3012, the same code incluir asserts for inclusion.
		assertEquals(3012, retorno.getMessageCode());
		assertNull(procurar("SJ-2"));
	}

	@Test
	public void matriculaRepetidaRecusada() throws Exception
	{
		incluir(novoServidor("SJ-10", "Carlos Lima"));
		try
		{
			incluir(novoServidor("SJ-10", "Carla Lima"));
			fail("a matrícula repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			// a chave única do banco recusa a linha no commit; o objeto de negócio responde com o código da regra
			assertEquals(3011, e.getErrorCode());
		}
		// The first servidor's name is unchanged, so the refused duplicate did not overwrite it.
		assertEquals("Carlos Lima", procurar("SJ-10").getNomeServidor());
	}

	@Test
	public void nomeObrigatorio() throws Exception
	{
		try
		{
			novoServidor("SJ-20", "");
			fail("o servidor sem nome foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(3021, e.getErrorCode());
		}
	}

	@Test
	public void remocaoQueFalhaNaoEhDadaComoFeita() throws Exception
	{
		incluir(novoServidor("SJ-40", "Lia Melo"));
		Servidor servidor = procurar("SJ-40");
		// um sexo que não está no banco faz a remoção falhar sem ser por ato ligado ao servidor
		servidor.setIdentificadorSexo(new Sexo());
		// recusa is given the expected code 1309, and the servidor must still be listed
		// afterwards.
		AtoPessoalTeste.recusa(SESSAO, 1309, "EXCLUIR_SERVIDOR", new Object[] { "servidor", servidor });
		assertNotNull(procurar("SJ-40"));
	}

	@Test
	public void remocaoRecusadaComAtoPessoal() throws Exception
	{
		Servidor servidor = incluir(novoServidor("SJ-30", "Paulo Rocha"));
		AtoPessoal atoPessoal = new AtoPessoal();
		atoPessoal.setServidor(servidor);
		atoPessoal.setNumeroAto("SJ-ATO-1");
		atoPessoal.setTipoAtoPessoal((TipoAtoPessoal) AtoPessoalTeste.carregar(TipoAtoPessoal.class, new Integer(1)));
		atoPessoal.setCompetencia(201101);
		atoPessoal.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		// The ato is saved directly, outside the actions, to give the servidor a dependent row.
		AtoPessoalTeste.salvar(atoPessoal);
		try
		{
			// sessão própria: a remoção recusada deixa a sessão Hibernate desta identificação suja
			AtoPessoalTeste.executar(SESSAO + "-remocao", "EXCLUIR_SERVIDOR", new Object[] { "servidor", servidor });
			fail("o servidor do ato foi removido");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51254, e.getErrorCode());
		}
		// The servidor is loaded by id, not through the list, to confirm it still exists after
		// refusal 51254.
		assertNotNull(AtoPessoalTeste.carregar(Servidor.class, new Long(servidor.getId())));
	}
}

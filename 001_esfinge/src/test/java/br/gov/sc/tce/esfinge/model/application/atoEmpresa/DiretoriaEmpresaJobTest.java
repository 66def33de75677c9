/*
 * Drives a company's board and its members through the screen action dispatcher.
 * AtoJuridicoTeste.executar runs a named action with its parameters given as name and value pairs.
 * The reply is cast to the RetornoOK type that carries the saved bean or the list. The two
 * builders make unsaved beans; the tests include, list, alter and exclude them, reload them with
 * carregar to see what was stored, and use recusa for actions expected to fail with a given code.
 * Some rules are checked by calling validate on a bean directly, without the dispatcher.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa;

import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.data;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.executar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.recusa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKMembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Diretoria da empresa e seus membros, pelo despachante das telas.
 */
public class DiretoriaEmpresaJobTest
{
	@BeforeClass
	public static void iniciar()
	{
		// Runs once before the tests; the dispatched actions and carregar below assume the
		// database it prepares.
		BancoDados.iniciar();
	}

	/**
	 * Election, inauguration and start of management all get the same start date, so only start
	 * and end vary between boards; a null end leaves the term open, as with the second board in
	 * the first test.
	 */
	public static DiretoriaEmpresa diretoria(String inicio, String fim) throws Exception
	{
		DiretoriaEmpresa diretoria = new DiretoriaEmpresa();
		diretoria.setDataEleicao(data(inicio));
		diretoria.setDataPosse(data(inicio));
		diretoria.setDataInicioGestao(data(inicio));
		diretoria.setDataFimGestao(fim == null ? null : data(fim));
		diretoria.setCompetencia(201101);
		return diretoria;
	}

	/**
	 * The name is built from the CPF, so members made here differ by CPF alone; the inauguration
	 * date is the value the tests vary to reach the date rules.
	 */
	private static MembroDiretoriaEmpresa membro(DiretoriaEmpresa diretoria, long cpf, String posse) throws Exception
	{
		MembroDiretoriaEmpresa membro = new MembroDiretoriaEmpresa();
		membro.setDiretoriaEmpresa(diretoria);
		membro.setNumeroCpf(cpf);
		membro.setNomeMembro("Membro " + cpf);
		membro.setDescricaoCargo("Diretor");
		membro.setDataPosse(data(posse));
		membro.setValorHonorarios(1000);
		membro.setCompetencia(201101);
		return membro;
	}

	@Test
	public void diretoriaIncluiListaAlteraExclui() throws Exception
	{
		// Counted before including, so the check of two more holds even when the table already has
		// boards.
		int antes = ((RetornoOKDiretoriaEmpresa) executar("PRI_LIST_DIRETORIA_EMPRESA", new Object[0])).getLstDiretoriaEmpresa().size();
		// The terms, 2007 to 2008 and 2009 onward, do not overlap, so neither inclusion meets the
		// overlap refusal exercised in regrasDaDiretoria.
		DiretoriaEmpresa primeira = ((RetornoOKDiretoriaEmpresa) executar("INCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", diretoria("01/01/2007", "31/12/2008")})).getDiretoriaEmpresa();
		DiretoriaEmpresa segunda = ((RetornoOKDiretoriaEmpresa) executar("INCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", diretoria("01/01/2009", null)})).getDiretoriaEmpresa();
		assertEquals(antes + 2, ((RetornoOKDiretoriaEmpresa) executar("PRI_LIST_DIRETORIA_EMPRESA", new Object[0])).getLstDiretoriaEmpresa().size());

		// Closes the open term on the bean the inclusion returned, which already carries its id.
		segunda.setDataFimGestao(data("31/12/2010"));
		RetornoOKDiretoriaEmpresa alterada = (RetornoOKDiretoriaEmpresa) executar("ALTERAR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", segunda});
		assertEquals(2740, alterada.getMessageCode());
		// Reloads from the database rather than reading the bean, so the check proves the new end
		// date was stored.
		assertEquals(data("31/12/2010"), ((DiretoriaEmpresa) AtoJuridicoTeste.carregar(DiretoriaEmpresa.class, new Long(segunda.getId()))).getDataFimGestao());

		executar("EXCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", primeira});
		assertNull(AtoJuridicoTeste.carregar(DiretoriaEmpresa.class, new Long(primeira.getId())));
		executar("EXCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", segunda});
	}

	@Test
	public void membrosDaDiretoria() throws Exception
	{
		// Term 2003 to 2004; the members below take office on 02/01/2003, one day after the start,
		// inside the term.
		DiretoriaEmpresa diretoria = ((RetornoOKDiretoriaEmpresa) executar("INCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", diretoria("01/01/2003", "31/12/2004")})).getDiretoriaEmpresa();
		MembroDiretoriaEmpresa membro = ((RetornoOKMembroDiretoriaEmpresa) executar("INCLUIR_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"diretoriaempresa", diretoria, "membrodiretoriaempresa", membro(diretoria, 11111111111L, "02/01/2003")})).getMembroDiretoriaEmpresa();
		executar("INCLUIR_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"diretoriaempresa", diretoria, "membrodiretoriaempresa", membro(diretoria, 22222222222L, "02/01/2003")});
		// Both members were included under this board, so listing by its id gives two.
		assertEquals(2, ((RetornoOKMembroDiretoriaEmpresa) executar("PRI_LIST_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"idDiretoria", new Long(diretoria.getId())})).getLstMembroDiretoriaEmpresa().size());

		membro.setDescricaoCargo("Presidente");
		executar("ALTERAR_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"diretoriaempresa", diretoria, "membrodiretoriaempresa", membro});
		assertEquals("Presidente", ((MembroDiretoriaEmpresa) AtoJuridicoTeste.carregar(MembroDiretoriaEmpresa.class, new Long(membro.getId()))).getDescricaoCargo());
		executar("EXCLUIR_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"membrodiretoriaempresa", membro});
		assertEquals(1, ((RetornoOKMembroDiretoriaEmpresa) executar("PRI_LIST_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"idDiretoria", new Long(diretoria.getId())})).getLstMembroDiretoriaEmpresa().size());

		// posse antes do início da gestão; o mesmo membro com a mesma posse
		recusa(2523, "INCLUIR_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"diretoriaempresa", diretoria, "membrodiretoriaempresa", membro(diretoria, 33333333333L, "31/12/2002")});
		recusa(2518, "INCLUIR_MEMBRO_DIRETORIA_EMPRESA", new Object[] {"diretoriaempresa", diretoria, "membrodiretoriaempresa", membro(diretoria, 22222222222L, "02/01/2003")});

		// a tela passa o início da competência liberada: posse antes dele é recusada
		MembroDiretoriaEmpresa anterior = membro(diretoria, 52998224725L, "31/12/2010");
		anterior.setDataCompetencia("2011-01-01");
		try
		{
			anterior.validate();
			fail("posse antes da competência");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(2524, e.getErrorCode());
		}
	}

	@Test
	public void regrasDaDiretoria() throws Exception
	{
		// This board, 2005 to 2006, stays stored, so the next inclusion, starting 01/06/2006,
		// falls inside its term and is refused with 51404.
		executar("INCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", diretoria("01/01/2005", "31/12/2006")});
		// início dentro da gestão de outra diretoria
		recusa(51404, "INCLUIR_DIRETORIA_EMPRESA", new Object[] {"diretoriaEmpresa", diretoria("01/06/2006", null)});
		// The end, 31/12/2011, comes before the start, 01/01/2012; the string fields are also set
		// directly, so validate sees the inverted dates in both forms and must answer 2734.
		DiretoriaEmpresa invertida = diretoria("01/01/2012", "31/12/2011");
		invertida.dtCompetencia = "2011/02/28";
		invertida.dtInicioGestao = invertida.dtEleicao = invertida.dtPosse = "01/01/2012";
		invertida.dtFimGestao = "31/12/2011";
		try
		{
			invertida.validate();
			fail("fim antes do início");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(2734, e.getErrorCode());
		}
	}
}

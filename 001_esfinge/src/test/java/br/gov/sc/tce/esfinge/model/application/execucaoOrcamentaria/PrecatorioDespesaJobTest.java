/*
 * Exercises the precatório, special personnel expense and liquidated-but-not-committed expense
 * actions by name through ExecucaoTeste.executar, checking the message code of each success and
 * the error code of each refusal. The database is started once for the class, and every test
 * writes into it, so each test uses its own numbers and compares list sizes with a count taken
 * before it adds rows. Builder helpers create unsaved beans with the shared competence and lookup
 * rows read from the database, so they only work after BancoDados.iniciar. Each test runs the
 * actions in a set order: include, list, alter, exclude, list again.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrecatorio;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Precatórios (FrmPrecatorioPri), despesa especial de pessoal (FrmDespesaEspecialPessoalPri) e
 * despesa liquidada não empenhada (FrmDespesaLiquidadaNaoEmpenhadaPri).
 */
public class PrecatorioDespesaJobTest
{
	/**
	 * Session name passed to every action this class runs, and to ExecucaoTeste.recusa.
	 */
	private static final String SESSAO = "PrecatorioDespesaJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Every action in this class goes through this one session; parametros alternates a parameter
	 * name and its value, and list actions pass an empty array.
	 */
	static RetornoOK executar(String acao, Object[] parametros) throws Exception
	{
		return ExecucaoTeste.executar(SESSAO, acao, parametros);
	}

	/**
	 * Both valorPrecatorio and valorOrcado get the same valor; the unit is 10 and the project
	 * 2001. Tipo de ação, group and modality are the first stored rows, while category 3 and
	 * element 91 are loaded by id, so all of them must exist in the database.
	 */
	public static Precatorio novoPrecatorio(String numero, double valor) throws Exception
	{
		Precatorio precatorio = new Precatorio();
		precatorio.setNumeroPrecatorio(numero);
		precatorio.setValorPrecatorio(valor);
		precatorio.setValorOrcado(valor);
		precatorio.setCodigoUnidadeOrcamentaria(10);
		precatorio.setNumeroProjetoAtividade(2001);
		precatorio.setCompetencia(ExecucaoTeste.COMPETENCIA);
		precatorio.setTipoAcao((TipoAcao) ExecucaoTeste.primeiro(TipoAcao.class));
		precatorio.setCategoriaEconomicaDespesa((CategoriaEconomicaDespesa) ExecucaoTeste.carregar(CategoriaEconomicaDespesa.class, new Integer(3)));
		precatorio.setGrupoNaturezaDespesa((GrupoNaturezaDespesa) ExecucaoTeste.primeiro(GrupoNaturezaDespesa.class));
		precatorio.setModalidadeAplicacao((ModalidadeAplicacao) ExecucaoTeste.primeiro(ModalidadeAplicacao.class));
		precatorio.setElementoDespesa((ElementoDespesa) ExecucaoTeste.carregar(ElementoDespesa.class, new Integer(91)));
		return precatorio;
	}

	public static Precatorio incluirPrecatorio(Precatorio precatorio) throws Exception
	{
		// validate runs before the action, so a bean that breaks a rule throws
		// SfingeValidateException and nothing reaches the database.
		precatorio.validate();
		RetornoOKPrecatorio retorno = (RetornoOKPrecatorio) executar("INCLUIR_PRECATORIO", new Object[] { "precatorio", precatorio });
		// 5601 is the inclusion code this helper accepts; any other code fails the calling test
		// here.
		assertEquals(5601, retorno.getMessageCode());
		// Falls back to the caller's own object when the return carries no precatório, so the
		// result is never null.
		return retorno.getPrecatorio() != null ? retorno.getPrecatorio() : precatorio;
	}

	/**
	 * Walks the whole list and returns the first precatório whose number equals numero, or null if
	 * none does; numero must not be null because equals is called on it.
	 */
	static Precatorio procurarPrecatorio(String numero) throws Exception
	{
		RetornoOKPrecatorio retorno = (RetornoOKPrecatorio) executar("PRI_LIST_PRECATORIO", new Object[0]);
		List lista = retorno.getLstPrecatorio();
		for (int i = 0; i < lista.size(); i++)
		{
			if (numero.equals(((Precatorio) lista.get(i)).getNumeroPrecatorio()))
			{
				return (Precatorio) lista.get(i);
			}
		}
		return null;
	}

	@Test
	public void precatorioIncluiListaAlteraRemove() throws Exception
	{
		// Two rows are included so the later exclusion of PR-2 can be checked against PR-1
		// staying.
		incluirPrecatorio(novoPrecatorio("PR-1", 10000.0));
		incluirPrecatorio(novoPrecatorio("PR-2", 20000.0));
		assertNotNull(procurarPrecatorio("PR-1"));
		Precatorio precatorio = procurarPrecatorio("PR-2");
		precatorio.setValorPrecatorio(25000.0);
		RetornoOKPrecatorio retorno = (RetornoOKPrecatorio) executar("ALTERAR_PRECATORIO", new Object[] { "precatorio", precatorio });
		assertEquals(5602, retorno.getMessageCode());
		// Reads from a fresh list, so the check sees the stored 25000.0 rather than the local
		// object.
		assertEquals(25000.0, procurarPrecatorio("PR-2").getValorPrecatorio(), 0.001);
		retorno = (RetornoOKPrecatorio) executar("EXCLUIR_PRECATORIO", new Object[] { "precatorio", procurarPrecatorio("PR-2") });
		assertEquals(5603, retorno.getMessageCode());
		// Only PR-2 is gone after the exclusion; PR-1 is still listed.
		assertNull(procurarPrecatorio("PR-2"));
		assertNotNull(procurarPrecatorio("PR-1"));
	}

	@Test
	public void precatorioRepetidoRecusado() throws Exception
	{
		// The repeated inclusion below differs only in value (200.0 against 100.0) and is still
		// refused.
		incluirPrecatorio(novoPrecatorio("PR-9", 100.0));
		try
		{
			incluirPrecatorio(novoPrecatorio("PR-9", 200.0));
			fail("o precatório repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			// a chave única do banco recusa a linha no commit; o objeto de negócio responde com o código da regra
			assertEquals(5606, e.getErrorCode());
		}
	}

	@Test
	public void precatorioQueOBancoRecusaNaoEhDadoComoIncluido() throws Exception
	{
		Precatorio precatorio = novoPrecatorio("PR-40", 100.0);
		// a modalidade vazia passa no validate(), mas não existe no banco: a gravação falha sem ser chave repetida
		precatorio.setModalidadeAplicacao(new ModalidadeAplicacao());
		precatorio.validate();
		// recusa expects error code 1304 for this action; the list check that follows shows no row
		// was left behind.
		ExecucaoTeste.recusa(SESSAO, 1304, "INCLUIR_PRECATORIO", new Object[] { "precatorio", precatorio });
		assertNull(procurarPrecatorio("PR-40"));
	}

	@Test
	public void precatorioSemNumeroRecusado() throws Exception
	{
		try
		{
			// An empty number is refused by validate with 5604, so no action runs.
			novoPrecatorio("", 100.0).validate();
			fail("o precatório sem número foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(5604, e.getErrorCode());
		}
	}

	/**
	 * The valor is fixed at 100.0 and precatorio may be null, as the inclusion for empenho b
	 * shows.
	 */
	static DespesaEspecialPessoal novaDespesaEspecial(Empenho empenho, Precatorio precatorio, String periodo) throws Exception
	{
		DespesaEspecialPessoal despesa = new DespesaEspecialPessoal();
		despesa.setEmpenho(empenho);
		despesa.setPrecatorio(precatorio);
		despesa.setDescricaoPeriodoCompetencia(periodo);
		despesa.setValorPertencenteExercicioMovel(100.0);
		despesa.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return despesa;
	}

	/**
	 * Returns the full list; callers compare its size with a count taken earlier, because other
	 * tests may have left rows in it.
	 */
	static List despesasEspeciais() throws Exception
	{
		RetornoOKDespesaEspecialPessoal retorno = (RetornoOKDespesaEspecialPessoal) executar("PRI_LIST_DESPESA_ESPECIAL_PESSOAL", new Object[0]);
		return retorno.getLstDespesaEspecialPessoal();
	}

	@Test
	public void despesaEspecialDePessoal() throws Exception
	{
		// Empenho a gets element 91, the same one novoPrecatorio uses, and is the one later tied
		// to PR-30; b keeps the builder's element and gets no precatório.
		Empenho a = ExecucaoTeste.novoEmpenho(301, "05/01/2011", 900.0, 1);
		a.setElementoDespesa((ElementoDespesa) ExecucaoTeste.carregar(ElementoDespesa.class, new Integer(91)));
		a = EmpenhoJobTest.incluir(a);
		Empenho b = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(302, "05/01/2011", 800.0, 1));
		Precatorio precatorio = incluirPrecatorio(novoPrecatorio("PR-30", 900.0));
		// Counted after the setup, so only the two expenses this test adds are measured.
		int antes = despesasEspeciais().size();

		// The precatório is taken from the list, not from the object incluirPrecatorio returned.
		DespesaEspecialPessoal despesaA = novaDespesaEspecial(a, procurarPrecatorio("PR-30"), "12/2010");
		despesaA.validate();
		RetornoOKDespesaEspecialPessoal retorno = (RetornoOKDespesaEspecialPessoal) executar("INCLUIR_DESPESA_ESPECIAL_PESSOAL", new Object[] { "despesaEspecialPessoal", despesaA });
		assertEquals(5305, retorno.getMessageCode());
		retorno = (RetornoOKDespesaEspecialPessoal) executar("INCLUIR_DESPESA_ESPECIAL_PESSOAL", new Object[] { "despesaEspecialPessoal", novaDespesaEspecial(b, null, "11/2010") });
		assertEquals(5305, retorno.getMessageCode());
		List lista = despesasEspeciais();
		assertEquals(antes + 2, lista.size());

		// a mesma despesa para o mesmo empenho é recusada
		try
		{
			// Same empenho b with another period (10/2010 against 11/2010) is still refused, so a
			// different period does not make the row distinct.
			executar("INCLUIR_DESPESA_ESPECIAL_PESSOAL", new Object[] { "despesaEspecialPessoal", novaDespesaEspecial(b, null, "10/2010") });
			fail("a despesa repetida para o empenho foi aceita");
		}
		catch (SfingeSuperException e)
		{
			// a chave única do banco recusa a linha no commit; o objeto de negócio responde com o código da regra
			assertEquals(5304, e.getErrorCode());
		}

		// Finds b's row in the list by empenho id; if more than one matched, the last would win.
		DespesaEspecialPessoal gravada = null;
		for (int i = 0; i < lista.size(); i++)
		{
			if (((DespesaEspecialPessoal) lista.get(i)).getEmpenho().getId() == b.getId())
			{
				gravada = (DespesaEspecialPessoal) lista.get(i);
			}
		}
		gravada.setDescricaoPeriodoCompetencia("09/2010");
		retorno = (RetornoOKDespesaEspecialPessoal) executar("ALTERAR_DESPESA_ESPECIAL_PESSOAL", new Object[] { "despesaEspecialPessoal", gravada });
		assertEquals(5306, retorno.getMessageCode());
		retorno = (RetornoOKDespesaEspecialPessoal) executar("EXCLUIR_DESPESA_ESPECIAL_PESSOAL", new Object[] { "despesaEspecialPessoal", gravada });
		assertEquals(5307, retorno.getMessageCode());
		// Only b's expense was excluded, so despesaA keeps the count at antes + 1.
		assertEquals(antes + 1, despesasEspeciais().size());

		// a exclusão do precatório leva a despesa que o cita
		RetornoOKPrecatorio retornoPrecatorio = (RetornoOKPrecatorio) executar("EXCLUIR_PRECATORIO", new Object[] { "precatorio", procurarPrecatorio("PR-30") });
		assertEquals(5603, retornoPrecatorio.getMessageCode());
		assertEquals(antes, despesasEspeciais().size());
		assertNotNull(precatorio);
	}

	@Test
	public void despesaEspecialSemEmpenhoRecusada() throws Exception
	{
		try
		{
			// An expense with no empenho is refused by validate with 5301.
			novaDespesaEspecial(null, null, "12/2010").validate();
			fail("a despesa sem empenho foi aceita");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(5301, e.getErrorCode());
		}
	}

	/**
	 * anoMes is a year-month integer such as 201012; sequencial also fills the creditor's name and
	 * the description. Element 30 and tipo de pessoa 1 are loaded by id, and função and subfunção
	 * are the first stored rows.
	 */
	static DespesaLiquidadaNaoEmpenhada novaDespesaLiquidada(int anoMes, int sequencial, double valor) throws Exception
	{
		DespesaLiquidadaNaoEmpenhada despesa = new DespesaLiquidadaNaoEmpenhada();
		despesa.setDataAnoMes(anoMes);
		despesa.setSequencial(sequencial);
		despesa.setValorDespesa(valor);
		despesa.setNomeCredor("Credor " + sequencial);
		despesa.setCodigoCicCredor(11144477735L);
		despesa.setDescricaoDespesa("Despesa " + sequencial);
		despesa.setIndicativoDespesaPessoal(false);
		despesa.setCompetencia(ExecucaoTeste.COMPETENCIA);
		despesa.setFuncao((Funcao) ExecucaoTeste.primeiro(Funcao.class));
		despesa.setSubFuncao((SubFuncao) ExecucaoTeste.primeiro(SubFuncao.class));
		despesa.setElementoDespesa((ElementoDespesa) ExecucaoTeste.carregar(ElementoDespesa.class, new Integer(30)));
		despesa.setTipoPessoa((TipoPessoa) ExecucaoTeste.carregar(TipoPessoa.class, new Integer(1)));
		return despesa;
	}

	static List despesasLiquidadas() throws Exception
	{
		RetornoOKDespesaLiquidadaNaoEmpenhada retorno = (RetornoOKDespesaLiquidadaNaoEmpenhada) executar("PRI_LIST_DESPESA_LIQUIDADA_NAO_EMPENHADA", new Object[0]);
		return retorno.getLstDespesaLiquidadaNaoEmpenhada();
	}

	@Test
	public void despesaLiquidadaNaoEmpenhada() throws Exception
	{
		int antes = despesasLiquidadas().size();
		DespesaLiquidadaNaoEmpenhada a = novaDespesaLiquidada(201012, 1, 300.0);
		a.validate();
		RetornoOKDespesaLiquidadaNaoEmpenhada retorno = (RetornoOKDespesaLiquidadaNaoEmpenhada) executar("INCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA", new Object[] { "despesaLiquidadaNaoEmpenhada", a });
		assertEquals(5710, retorno.getMessageCode());
		// Same year-month 201012 with sequencial 2 is a different row from sequencial 1 and is
		// accepted.
		retorno = (RetornoOKDespesaLiquidadaNaoEmpenhada) executar("INCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA", new Object[] { "despesaLiquidadaNaoEmpenhada", novaDespesaLiquidada(201012, 2, 400.0) });
		assertEquals(5710, retorno.getMessageCode());
		List lista = despesasLiquidadas();
		assertEquals(antes + 2, lista.size());

		try
		{
			// Same year-month and sequencial 2 as before, with only the value changed (500.0), is
			// refused with 5709.
			executar("INCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA", new Object[] { "despesaLiquidadaNaoEmpenhada", novaDespesaLiquidada(201012, 2, 500.0) });
			fail("a despesa repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			// a chave única do banco recusa a linha no commit; o objeto de negócio responde com o código da regra
			assertEquals(5709, e.getErrorCode());
		}

		// Alters and then excludes the last row of the list read before the refused attempt; the
		// final count is antes + 1 whichever of the two rows that is.
		DespesaLiquidadaNaoEmpenhada gravada = (DespesaLiquidadaNaoEmpenhada) lista.get(lista.size() - 1);
		gravada.setValorDespesa(450.0);
		retorno = (RetornoOKDespesaLiquidadaNaoEmpenhada) executar("ALTERAR_DESPESA_LIQUIDADA_NAO_EMPENHADA", new Object[] { "despesaLiquidadaNaoEmpenhada", gravada });
		assertEquals(5711, retorno.getMessageCode());
		retorno = (RetornoOKDespesaLiquidadaNaoEmpenhada) executar("EXCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA", new Object[] { "despesaLiquidadaNaoEmpenhada", gravada });
		assertEquals(5712, retorno.getMessageCode());
		assertEquals(antes + 1, despesasLiquidadas().size());
	}

	@Test
	public void despesaLiquidadaDepoisDaCompetenciaRecusada() throws Exception
	{
		try
		{
			// 201105 is later than the competence the builder sets, and validate refuses it with
			// 5713.
			novaDespesaLiquidada(201105, 1, 100.0).validate();
			fail("o ano e mês depois da competência foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(5713, e.getErrorCode());
		}
	}
}

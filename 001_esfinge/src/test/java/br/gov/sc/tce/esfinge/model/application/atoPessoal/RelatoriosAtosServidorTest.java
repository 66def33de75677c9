package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios dos atos de pessoal do servidor, impressos pelo gerente dos relatórios para o 1º bimestre de 2011.
 */
public class RelatoriosAtosServidorTest
{
	private static final String SESSAO = "RelatoriosAtosServidorTest";

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		// Included once before all tests, so the admission report has a row with act number
		// "RA-10/2011" whatever order the tests run in.
		AdmissaoNomeacaoJobTest.incluir(AtosServidorTeste.ato(AtosServidorTeste.servidor("RA-1", "Wagner Pinto"), "RA-10/2011", 1, "01/03/2011"));
	}

	@Test
	public void admissaoNomeacao() throws Exception
	{
		List textos = AtoPessoalTeste.textosDoRelatorio(SESSAO, "RelatorioAdmissaoNomeacaoBO");
		assertTrue(textos.toString(), textos.contains("RA-10/2011"));
	}

	/**
	 * Um falecimento sem vencimento, depois de um com vencimento, não herda a referência e o nível dele.
	 */
	@Test
	public void falecimentoSemVencimento() throws Exception
	{
		AtoPessoal comVencimento = AtosServidorTeste.ato(AtosServidorTeste.servidor("RA-2", "Célia Prado"), "RA-20/2011", 7, "05/03/2011");
		// Only this death carries a vencimentoCargo. The second one, included after it, has none,
		// so the report must not carry the first one's values into the second row.
		comVencimento.setVencimentoCargo(AtosServidorTeste.vencimentoCargo());
		FalecimentoPensaoJobTest.incluirFalecimento(comVencimento);
		FalecimentoPensaoJobTest.incluirFalecimento(AtosServidorTeste.ato(AtosServidorTeste.servidor("RA-3", "Davi Lopes"), "RA-30/2011", 7, "06/03/2011"));
		List textos = AtoPessoalTeste.textosDoRelatorio(SESSAO, "RelatorioFalecimentoBO");
		// The two texts must appear the same number of times in the report. The whole text list is
		// the failure message, so a mismatch shows the report content.
		assertEquals(textos.toString(), Collections.frequency(textos, "AII"), Collections.frequency(textos, "R1"));
	}

	/**
	 * Cada gerador dos atos de pessoal do servidor produz o seu relatório (vazio ou não) sem erro.
	 */
	@Test
	public void todosGeram() throws Exception
	{
		String[] geradores = { "RelatorioAfastamentoDisposicaoBO", "RelatorioAfastamentoLicencaBO", "RelatorioAlteracaoAposentadoriaBO",
				"RelatorioAposentadoriaBO", "RelatorioBeneficiarioPensaoBO", "RelatorioContratacaoBO", "RelatorioDemissaoExoneracaoBO",
				"RelatorioDesligamentoBO", "RelatorioFalecimentoBO", "RelatorioPensaoMorteBO", "RelatorioProventosBO",
				"RelatorioRecebimentoDisposicaoBO", "RelatorioReenquadramentoBO", "RelatorioReintegracaoReadmissaoBO",
				"RelatorioReversaoAposentadoriaBO" };
		// confereRelatorios runs every generator named here. A new report for the servidor's acts
		// is only covered once its name is added to the array.
		AtoPessoalTeste.confereRelatorios(SESSAO, geradores);
	}
}

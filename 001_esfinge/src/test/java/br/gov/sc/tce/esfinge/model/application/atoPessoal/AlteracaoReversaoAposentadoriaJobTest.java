/*
 * Tests changes and reversals of a retirement, both built on a retirement saved first through
 * AposentadoriaJobTest.incluir for the same servidor. Each change or reversal carries its own
 * AtoPessoal and a reference to the saved Aposentadoria, so it is included after the retirement.
 * Two tests delete the retirement with EXCLUIR_APOSENTADORIA, which answers 3416. They then check
 * that the dependent change or reversal is gone from its list, and for the change, that its
 * AtoPessoal is gone as well.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Alteração de aposentadoria (FrmAlteracaoAposentadoriaPri) e reversão de aposentadoria (FrmReversaoAposentadoriaPri).
 */
public class AlteracaoReversaoAposentadoriaJobTest
{
	private static final String SESSAO = "AlteracaoReversaoAposentadoriaJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Lists all changes with no filter; the tests search the result by id with
	 * AtosServidorTeste.contem.
	 */
	static RetornoOKAlteracaoAposentadoria listarAlteracoes() throws Exception
	{
		return (RetornoOKAlteracaoAposentadoria) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_ALTERACAO_APOSENTADORIA", new Object[0]);
	}

	static RetornoOKReversaoAposentadoria listarReversoes() throws Exception
	{
		return (RetornoOKReversaoAposentadoria) AtoPessoalTeste.executar(SESSAO, "LIST_PRI_REVERSAO_APOSENTADORIA", new Object[0]);
	}

	/**
	 * Same as AtosServidorTeste.ato but with AtosServidorTeste.vencimentoCargo() attached, as
	 * AposentadoriaJobTest.ato does for retirement acts. Here it builds the retirement act and the
	 * acts of its changes and reversals.
	 */
	static AtoPessoal ato(Servidor servidor, String numeroAto, int tipo, String data) throws Exception
	{
		AtoPessoal atoPessoal = AtosServidorTeste.ato(servidor, numeroAto, tipo, data);
		atoPessoal.setVencimentoCargo(AtosServidorTeste.vencimentoCargo());
		return atoPessoal;
	}

	@Test
	public void alteracaoIncluiListaRemove() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("AA-1", "Clara Pires");
		// The retirement's act is type 6 and the change's act is type 14, each with its own number
		// under the same servidor.
		Aposentadoria aposentadoria = AposentadoriaJobTest.incluir(ato(servidor, "AA-10/2011", 6, "01/03/2011")).getAposentadoria();

		AlteracaoAposentadoria alteracao = new AlteracaoAposentadoria();
		alteracao.setAtoPessoal(ato(servidor, "AA-11/2011", 14, "01/04/2011"));
		// The saved retirement returned by incluir is referenced, so the change points to a stored
		// row.
		alteracao.setAposentadoria(aposentadoria);
		alteracao.setModalidadeAposentadoria((ModalidadeAposentadoria) AtosServidorTeste.carregar(ModalidadeAposentadoria.class, 3));
		alteracao.setDescricaoMotivoAlteracao("Revisão da modalidade");
		alteracao.setDescricaoFundamentoLegal("Constituição, art. 40");
		alteracao.setCompetencia(201101);
		RetornoOKAlteracaoAposentadoria retorno = (RetornoOKAlteracaoAposentadoria) AtoPessoalTeste.executar(SESSAO, "INCLUIR_ALTERACAO_APOSENTADORIA", new Object[] { "alteracaoAposentadoria", alteracao });
		// Inclusion answers 4601 and deletion of the change answers 4608; deletion is given the
		// saved change taken from this return.
		assertEquals(4601, retorno.getMessageCode());
		alteracao = retorno.getAlteracaoAposentadoria();
		assertTrue(AtosServidorTeste.contem(listarAlteracoes().getLstAlteracaoAposentadoria(), alteracao.getId()));

		assertEquals(4608, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_ALTERACAO_APOSENTADORIA", new Object[] { "alteracaoAposentadoria", alteracao }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listarAlteracoes().getLstAlteracaoAposentadoria(), alteracao.getId()));
	}

	/**
	 * Excluir a aposentadoria exclui a alteração e o ato de pessoal dela.
	 */
	@Test
	public void atoDaAlteracaoSaiComAAposentadoria() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("AA-3", "Rita Nunes");
		Aposentadoria aposentadoria = AposentadoriaJobTest.incluir(ato(servidor, "AA-30/2011", 6, "01/03/2011")).getAposentadoria();
		AlteracaoAposentadoria alteracao = new AlteracaoAposentadoria();
		alteracao.setAtoPessoal(ato(servidor, "AA-31/2011", 14, "01/04/2011"));
		alteracao.setAposentadoria(aposentadoria);
		alteracao.setModalidadeAposentadoria((ModalidadeAposentadoria) AtosServidorTeste.carregar(ModalidadeAposentadoria.class, 1));
		alteracao.setDescricaoMotivoAlteracao("Revisão");
		alteracao.setDescricaoFundamentoLegal("Constituição, art. 40");
		alteracao.setCompetencia(201101);
		alteracao = ((RetornoOKAlteracaoAposentadoria) AtoPessoalTeste.executar(SESSAO, "INCLUIR_ALTERACAO_APOSENTADORIA", new Object[] { "alteracaoAposentadoria", alteracao })).getAlteracaoAposentadoria();

		// Deleting the retirement receives both the retirement and its own act. The change is
		// never deleted directly, so its absence from the list below can come only from the
		// retirement's removal.
		assertEquals(3416, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_APOSENTADORIA", new Object[] { "aposentadoria", aposentadoria, "atoPessoal", aposentadoria.getAtoPessoal() }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listarAlteracoes().getLstAlteracaoAposentadoria(), alteracao.getId()));
		// Null here shows that the change's own act was removed too, not just the change.
		assertNull(AtosServidorTeste.carregar(AtoPessoal.class, alteracao.getAtoPessoal().getId()));
	}

	/**
	 * Inclui e lista a reversão; excluir a aposentadoria exclui também as reversões dela.
	 */
	@Test
	public void reversaoSaiComAAposentadoria() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("AA-2", "Mauro Vidal");
		AtoPessoal atoAposentadoria = ato(servidor, "AA-20/2011", 6, "01/03/2011");
		Aposentadoria aposentadoria = AposentadoriaJobTest.incluir(atoAposentadoria).getAposentadoria();

		ReversaoAposentadoria reversao = new ReversaoAposentadoria();
		// The reversal's act is type 10 and dated after the retirement's act.
		reversao.setAtoPessoal(ato(servidor, "AA-21/2011", 10, "01/05/2011"));
		reversao.setAposentadoria(aposentadoria);
		reversao.setDescricaoFundamentoLegal("Laudo de reversão");
		reversao.setValorVencimento(1800.0);
		reversao.setCompetencia(201101);
		RetornoOKReversaoAposentadoria retorno = (RetornoOKReversaoAposentadoria) AtoPessoalTeste.executar(SESSAO, "INCLUIR_REVERSAO_APOSENTADORIA", new Object[] { "reversaoAposentadoria", reversao });
		assertEquals(4101, retorno.getMessageCode());
		reversao = retorno.getReversaoAposentadoria();
		assertTrue(AtosServidorTeste.contem(listarReversoes().getLstReversaoAposentadoria(), reversao.getId()));

		assertEquals(3416, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_APOSENTADORIA", new Object[] { "aposentadoria", aposentadoria, "atoPessoal", aposentadoria.getAtoPessoal() }).getMessageCode());
		// After the retirement is removed, only the reversal list is checked, not the reversal's
		// act.
		assertTrue(!AtosServidorTeste.contem(listarReversoes().getLstReversaoAposentadoria(), reversao.getId()));
	}
}

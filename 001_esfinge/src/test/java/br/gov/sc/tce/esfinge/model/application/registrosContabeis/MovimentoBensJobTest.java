/*
 * Checks the goods-movement actions end to end against the test database. Each test creates its
 * own account, builds movements on it, and runs them through RegistrosContabeisTeste.executar,
 * listar and carregar, checking the returned message codes and the stored rows after each step.
 * The same beans are reused after inclusion, so the tests rely on the include action writing the
 * identifier and competence back into the bean it was given. The second test checks that a
 * repeated movement is refused.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

import org.junit.Test;

/**
 * Movimento de bens: incluir, listar, alterar e remover pelas ações de FrmMovimentoBens /
 * FrmCadMovimentoBens, e a chave única de MovimentoBensBO.
 */
public class MovimentoBensJobTest
{
	private static final String SESSAO = "MovimentoBensJobTest";

	/**
	 * Builds the account with RegistrosContabeisTeste.novaConta and replaces its standard list (2
	 * there) with 63 before inclusion. It then returns the same bean that was passed to the
	 * include action.
	 */
	private ContaContabil contaDeBens(String codigo) throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.novaConta(codigo, "Bens móveis " + codigo);
		conta.setElencocontapadrao((ElencoContaPadrao) RegistrosContabeisTeste.carregar(ElencoContaPadrao.class, new Integer(63)));
		RegistrosContabeisTeste.executar(SESSAO, "CONTA_CONTABIL_INCLUIR", new Object[] { "contaContabil", conta });
		return conta;
	}

	/**
	 * Competence is left unset here. The assertion after the first inclusion shows that the action
	 * supplies it.
	 */
	private MovimentoBens novo(ContaContabil conta, int anoMes, int tipo, double valor) throws Exception
	{
		MovimentoBens movimento = new MovimentoBens();
		movimento.setContacontabil(conta);
		movimento.setAnomes(anoMes);
		movimento.setValormovimento(valor);
		movimento.setTipomovimentoben((TipoMovimentoBens) RegistrosContabeisTeste.carregar(TipoMovimentoBens.class, new Integer(tipo)));
		return movimento;
	}

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		// A separate account code per test keeps the listing below down to this test's own two
		// movements.
		ContaContabil conta = contaDeBens("1.4.2.1.01");
		MovimentoBens aquisicao = novo(conta, 201101, 1, 1200.0);
		MovimentoBens baixa = novo(conta, 201102, 5, 200.0);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_INCLUIR", new Object[] { "movimentoBens", aquisicao });
		// The include must answer 20370. The alter and remove steps below expect 20380 and 20390.
		assertEquals(20370, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_INCLUIR", new Object[] { "movimentoBens", baixa });
		assertEquals(RegistrosContabeisTeste.COMPETENCIA, aquisicao.getCompetencia());

		// The listing is filtered by account, so exactly 2 is expected. The two movements differ
		// in month and type, so neither repeats the other.
		List lista = RegistrosContabeisTeste.listar(SESSAO, "LIST_MOVIMENTO_BENS", new Object[] { "contaContabil", conta });
		assertEquals(2, lista.size());

		aquisicao.setValormovimento(1300.0);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_ALTERAR", new Object[] { "movimentoBens", aquisicao });
		assertEquals(20380, retorno.getMessageCode());
		// Reloads by the identifier that the inclusion wrote into the bean, so the assertion reads
		// the value the alteration stored rather than the in-memory 1300.
		MovimentoBens lido = (MovimentoBens) RegistrosContabeisTeste.carregar(MovimentoBens.class, new Integer(aquisicao.getIdentificador()));
		assertEquals(1300.0, lido.getValormovimento(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_EXCLUIR", new Object[] { "movimentoBens", baixa });
		assertEquals(20390, retorno.getMessageCode());
		// Only baixa is removed. aquisicao stays stored under the same account.
		assertNull(RegistrosContabeisTeste.carregar(MovimentoBens.class, new Integer(baixa.getIdentificador())));
	}

	@Test
	public void movimentoRepetidoRecusado() throws Exception
	{
		ContaContabil conta = contaDeBens("1.4.2.1.02");
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_INCLUIR", new Object[] { "movimentoBens", novo(conta, 201101, 1, 10.0) });
		// Uses the same account, month 201101 and type 1 as the first inclusion, with only the
		// value changed from 10.0 to 20.0. The test expects recusa to see code 1645.
		RegistrosContabeisTeste.recusa(SESSAO, 1645, "MOVIMENTO_BENS_INCLUIR", new Object[] { "movimentoBens", novo(conta, 201101, 1, 20.0) });
	}
}

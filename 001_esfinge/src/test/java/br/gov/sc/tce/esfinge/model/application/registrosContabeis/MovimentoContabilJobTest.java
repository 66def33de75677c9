/*
 * Exercises the accounting-movement actions on accounts created through
 * RegistrosContabeisTeste.incluirConta, using a fresh account code per test so that listings and
 * repeat checks stay isolated. Beyond the include, list, alter and remove cycle and its message
 * codes, it covers refusal of a repeated month and type on one account, and refusal of movement
 * type 6 on an account with an empty bank code. It also checks that removing the account through
 * its action removes its movements, and that the database rejects the same removal when it is done
 * directly through the DAO.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilDAO;

import java.util.List;

import org.junit.Test;

/**
 * Movimentos contábeis: incluir, listar, alterar e remover pelas ações de FrmMovimentoContabil /
 * FrmCadMovimentoContabil, e as regras de MovimentoContabilBO.
 */
public class MovimentoContabilJobTest
{
	private static final String SESSAO = "MovimentoContabilJobTest";

	/**
	 * Unlike the goods tests, competence is set here explicitly. Debit and credit are both
	 * parameters, so a test can fill just one side: janeiro carries 500 debit and 0 credit,
	 * fevereiro 0 debit and 300 credit.
	 */
	private MovimentoContabil novo(ContaContabil conta, int anoMes, int tipoMovimento, double debito, double credito) throws Exception
	{
		MovimentoContabil movimento = new MovimentoContabil();
		movimento.setContacontabil(conta);
		movimento.setAnomes(anoMes);
		movimento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		movimento.setValordebito(debito);
		movimento.setValorcredito(credito);
		movimento.setTipomovimentocontabil((Tipomovimentocontabil) RegistrosContabeisTeste.carregar(Tipomovimentocontabil.class, new Integer(tipoMovimento)));
		return movimento;
	}

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.21", "Caixa dos movimentos");
		MovimentoContabil janeiro = novo(conta, 201101, 2, 500.0, 0);
		MovimentoContabil fevereiro = novo(conta, 201102, 2, 0, 300.0);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", janeiro });
		// The include answers 20190. Alter and remove below expect 20200 and 20210.
		assertEquals(20190, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", fevereiro });

		// The listing is filtered by this test's account, so only janeiro and fevereiro count.
		List lista = RegistrosContabeisTeste.listar(SESSAO, "LIST_MOVIMENTO_CONTABIL", new Object[] { "contaContabil", conta });
		assertEquals(2, lista.size());

		janeiro.setValordebito(550.0);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_ALTERAR", new Object[] { "movimentoContabil", janeiro });
		assertEquals(20200, retorno.getMessageCode());
		// Reloads from the database by the identifier the inclusion wrote into janeiro, so 550 is
		// the stored debit and not just the bean's field.
		MovimentoContabil lido = (MovimentoContabil) RegistrosContabeisTeste.carregar(MovimentoContabil.class, new Integer(janeiro.getIdentificador()));
		assertEquals(550.0, lido.getValordebito(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_EXCLUIR", new Object[] { "movimentoContabil", fevereiro });
		assertEquals(20210, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(MovimentoContabil.class, new Integer(fevereiro.getIdentificador())));
	}

	@Test
	public void movimentoRepetidoRecusado() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.22", "Caixa repetido");
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", novo(conta, 201101, 2, 10.0, 0) });
		// Repeats the account, month 201101 and type 2 with another value. Code 1646 is expected
		// here, while the goods tests expect 1645.
		RegistrosContabeisTeste.recusa(SESSAO, 1646, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", novo(conta, 201101, 2, 20.0, 0) });
	}

	@Test
	public void saldoBancarioSoEmContaBancaria() throws Exception
	{
		// incluirConta builds the account with an empty bank account code. With movement type 6,
		// the test expects code 21100.
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.23", "Caixa sem banco");
		RegistrosContabeisTeste.recusa(SESSAO, 21100, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", novo(conta, 201101, 6, 10.0, 0) });
	}

	@Test
	public void removerContaLevaOsMovimentos() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.24", "Caixa removido");
		MovimentoContabil movimento = novo(conta, 201101, 2, 10.0, 0);
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", movimento });
		// Removal goes through the screen action, which must take the movement along with the
		// account.
		RegistrosContabeisTeste.executar(SESSAO, "CONTA_CONTABIL_EXCLUIR", new Object[] { "contaContabil", conta });
		assertNull(RegistrosContabeisTeste.carregar(MovimentoContabil.class, new Integer(movimento.getIdentificador())));
		assertNull(RegistrosContabeisTeste.carregar(ContaContabil.class, new Integer(conta.getIdentificador())));
		// Proves the movement really received an identifier at inclusion, so the null result above
		// does not come from loading an unset identifier.
		assertTrue(movimento.getIdentificador() > 0);
	}

	/**
	 * A chave estrangeira do movimento: a conta ainda referida não sai do banco (20001); por isso
	 * ContaContabilBO remove antes os movimentos, como no teste acima.
	 */
	@Test
	public void contaReferidaNaoSaiDoBanco() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.25", "Caixa referido");
		MovimentoContabil movimento = novo(conta, 201101, 2, 10.0, 0);
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", movimento });
		try
		{
			// Calling ContaContabilDAO directly bypasses the business layer that deletes the
			// movements first, so the movement's foreign key is still in place when the delete
			// runs.
			new ContaContabilDAO(SESSAO).deleteData(conta, RegistrosContabeisTeste.UG);
			// fail throws an AssertionError, not a SfingeSuperException, so the catch below does
			// not swallow it.
			fail("a conta referida pelo movimento foi removida");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(20001, e.getErrorCode());
		}
		// After the refused delete, the account must still be stored.
		assertTrue(RegistrosContabeisTeste.carregar(ContaContabil.class, new Integer(conta.getIdentificador())) != null);
	}
}

/*
 * Runs the include, list, alter and remove cycle for single-chart goods movements. The account is
 * not created by the test: it is picked from the list the goods-movement account action returns.
 * Movements built by novo go through the _PU actions and are reloaded by the identifier the
 * inclusion writes into the bean. The cycle ends with an attempt to include a repeat of the
 * movement that is still stored, which must be refused with code 1645.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

import org.junit.Test;

/**
 * Movimento de bens do plano único: a conta vem da lista de contas de bens (LIST_CONTA_CONTABIL_
 * TIPO_MOVIMENTO_BENS_PU); incluir, listar, alterar e remover pelas ações de FrmMovimentoBensPU.
 */
public class MovimentoBensPUJobTest
{
	private static final String SESSAO = "MovimentoBensPUJobTest";

	/**
	 * Walks the listed accounts and returns the first one whose code is 142110100. If none
	 * matches, fail ends the test with the list size in the message; the return null after it only
	 * satisfies the compiler.
	 */
	private ContaContabilPlanoUnico bensMoveis() throws Exception
	{
		List contas = RegistrosContabeisTeste.listar(SESSAO, "LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_BENS_PU", new Object[0]);
		for (int i = 0; i < contas.size(); i++)
		{
			ContaContabilPlanoUnico conta = (ContaContabilPlanoUnico) contas.get(i);
			if (conta.getCodigo() == 142110100)
			{
				return conta;
			}
		}
		fail("a conta de bens móveis não foi listada: " + contas.size());
		return null;
	}

	private MovimentoBensPlanoUnico novo(ContaContabilPlanoUnico conta, int anoMes, int tipo, double valor) throws Exception
	{
		MovimentoBensPlanoUnico movimento = new MovimentoBensPlanoUnico();
		movimento.setContaContabilPlanoUnico(conta);
		movimento.setAnoMes(anoMes);
		movimento.setValorMovimento(valor);
		movimento.setTipoMovimentoBens((TipoMovimentoBens) RegistrosContabeisTeste.carregar(TipoMovimentoBens.class, new Integer(tipo)));
		return movimento;
	}

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		// The account comes from shared data, so the exact count of 2 below holds only while no
		// other movement on it is stored.
		ContaContabilPlanoUnico conta = bensMoveis();
		MovimentoBensPlanoUnico aquisicao = novo(conta, 201101, 1, 900.0);
		MovimentoBensPlanoUnico doacao = novo(conta, 201102, 2, 100.0);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_INCLUIR_PU", new Object[] { "movimentoBens", aquisicao });
		// The include answers 20370, alter 20380 and remove 20390, the same codes as the
		// non-single-chart goods actions.
		assertEquals(20370, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_INCLUIR_PU", new Object[] { "movimentoBens", doacao });

		List lista = RegistrosContabeisTeste.listar(SESSAO, "LIST_MOVIMENTO_BENS_PU", new Object[] { "contaContabil", conta });
		assertEquals(2, lista.size());

		aquisicao.setValorMovimento(950.0);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_ALTERAR_PU", new Object[] { "movimentoBens", aquisicao });
		assertEquals(20380, retorno.getMessageCode());
		// Reloads by the identifier set at inclusion, so the assertion reads the stored 950 rather
		// than the bean's own field.
		MovimentoBensPlanoUnico lido = (MovimentoBensPlanoUnico) RegistrosContabeisTeste.carregar(MovimentoBensPlanoUnico.class, new Integer(aquisicao.getIdentificador()));
		assertEquals(950.0, lido.getValorMovimento(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_BENS_EXCLUIR_PU", new Object[] { "movimentoBens", doacao });
		assertEquals(20390, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(MovimentoBensPlanoUnico.class, new Integer(doacao.getIdentificador())));

		// doacao was removed, but aquisicao still holds month 201101 and type 1 on this account.
		// This 5.0 movement repeats that key with another value, so code 1645 is expected.
		RegistrosContabeisTeste.recusa(SESSAO, 1645, "MOVIMENTO_BENS_INCLUIR_PU", new Object[] { "movimentoBens", novo(conta, 201101, 1, 5.0) });
	}
}

/*
 * Exercises accounting entries through named actions and, for the slip-balance rule, by calling
 * LancamentoContabilBO directly. Entries come from one helper that fixes the date and period and
 * loads the entry type and movement type by id. They are then included, listed by account,
 * altered, removed, or submitted in combinations the rules must refuse. Refusals go through
 * RegistrosContabeisTeste.recusa with the expected error code. Each test creates its own contábil
 * account, so a list filtered by account holds only that test's entries.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilBO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Lançamentos contábeis: incluir, listar, alterar e remover pelas ações de FrmLancamentoContabil /
 * FrmCadLancamentoContabil, e as regras de LancamentoContabilBO.
 */
public class LancamentoContabilJobTest
{
	private static final String SESSAO = "LancamentoContabilJobTest";

	/**
	 * Builds an entry that is not yet saved. tipoLancamento and tipoMovimento are ids loaded from
	 * their tables, and every entry gets the same date and the class period.
	 */
	private LancamentoContabil novo(ContaContabil conta, String slip, int sequencial, int tipoLancamento, int tipoMovimento, double valor) throws Exception
	{
		LancamentoContabil lancamento = new LancamentoContabil();
		lancamento.setContacontabil(conta);
		lancamento.setNumeroslip(slip);
		lancamento.setNumerosequencial(sequencial);
		lancamento.setDatalancamento(RegistrosContabeisTeste.data("15/01/2011"));
		lancamento.setValorlancamento(valor);
		lancamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		lancamento.setTipolancamento((Tipolancamento) RegistrosContabeisTeste.carregar(Tipolancamento.class, new Integer(tipoLancamento)));
		lancamento.setTipomovimentocontabil((Tipomovimentocontabil) RegistrosContabeisTeste.carregar(Tipomovimentocontabil.class, new Integer(tipoMovimento)));
		return lancamento;
	}

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.11", "Caixa dos lançamentos");
		// Two entries on slip S-1, sequences 1 and 2, both worth 150 and differing only in
		// tipoLancamento 1 and 2, so the slip is balanced.
		LancamentoContabil credito = novo(conta, "S-1", 1, 1, 2, 150.0);
		LancamentoContabil debito = novo(conta, "S-1", 2, 2, 2, 150.0);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", credito });
		// Inclusion answers 20270, alteration 20280 and exclusion 20290.
		assertEquals(20270, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", debito });

		List lista = RegistrosContabeisTeste.listar(SESSAO, "LIST_LANCAMENTO_CONTABIL", new Object[] { "contaContabil", conta });
		assertEquals(2, lista.size());

		credito.setValorlancamento(200.0);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_ALTERAR", new Object[] { "lancamentoContabil", credito });
		assertEquals(20280, retorno.getMessageCode());
		// Reloaded from storage so the assertion sees the saved value of 200, not the bean in
		// memory.
		LancamentoContabil lido = (LancamentoContabil) RegistrosContabeisTeste.carregar(LancamentoContabil.class, new Integer(credito.getIdentificador()));
		assertEquals(200.0, lido.getValorlancamento(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_EXCLUIR", new Object[] { "lancamentoContabil", debito });
		assertEquals(20290, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(LancamentoContabil.class, new Integer(debito.getIdentificador())));
	}

	@Test
	public void slipDesbalanceadoApontado() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.12", "Caixa do slip");
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", novo(conta, "S-9", 1, 1, 2, 100.0) });
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", novo(conta, "S-9", 2, 2, 2, 60.0) });
		List erros = new ArrayList();
		// verificarRegraNegocioRem appends errors to the list instead of throwing. The list may
		// hold errors about other data, so the loop searches for code 51142 whose third message
		// parameter is S-9 (100 against 60) rather than checking the size.
		new LancamentoContabilBO(SESSAO, RegistrosContabeisTeste.UG).verificarRegraNegocioRem(erros);
		boolean achou = false;
		for (int i = 0; i < erros.size(); i++)
		{
			SfingeBusinessException erro = (SfingeBusinessException) erros.get(i);
			if (erro.getErrorCode() == 51142 && "S-9".equals(erro.getMessageParameters()[2]))
			{
				achou = true;
			}
		}
		assertTrue("o slip desbalanceado não foi apontado: " + erros, achou);
	}

	@Test
	public void lancamentoRepetidoRecusado() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.13", "Caixa repetido");
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", novo(conta, "S-5", 1, 1, 2, 10.0) });
		// Same account, slip S-5 and sequence 1 as the stored entry; changing tipoLancamento does
		// not avoid refusal with code 1643.
		RegistrosContabeisTeste.recusa(SESSAO, 1643, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", novo(conta, "S-5", 1, 2, 2, 10.0) });
	}

	@Test
	public void movimentoSeisSoEmContaBancaria() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.14", "Caixa sem banco");
		// Movement type 6 on an account the test gives no bank data is refused with code 21120.
		RegistrosContabeisTeste.recusa(SESSAO, 21120, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", novo(conta, "S-6", 1, 1, 6, 10.0) });
	}

	@Test
	public void movimentoSeisEmContaBancariaAceito() throws Exception
	{
		// The account is given contábil type 1, bank code, agency and account number before it is
		// included, and with those the same movement type 6 is accepted.
		ContaContabil conta = RegistrosContabeisTeste.novaConta("1.1.1.2.15", "Banco do extrato");
		conta.setTipocontacontabil((Tipocontacontabil) RegistrosContabeisTeste.carregar(Tipocontacontabil.class, new Integer(1)));
		conta.setCodigobanco(1);
		conta.setCodigoagenciabancaria(1234);
		conta.setCodigocontabancaria("56789");
		RegistrosContabeisTeste.executar(SESSAO, "CONTA_CONTABIL_INCLUIR", new Object[] { "contaContabil", conta });
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", novo(conta, "S-7", 1, 1, 6, 10.0) });
		assertEquals(20270, retorno.getMessageCode());
	}
}

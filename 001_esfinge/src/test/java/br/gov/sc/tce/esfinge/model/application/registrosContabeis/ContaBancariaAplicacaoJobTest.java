/*
 * Runs bank-account and financial-investment actions by name through
 * RegistrosContabeisTeste.executar, passing each bean under a parameter key. Results are read back
 * through carregar and the typed RetornoOK subclasses. Each test builds beans with helper methods,
 * includes them, then lists, alters or removes them, checking either the returned message code or
 * the stored row. A repeated inclusion is expected to end in SfingeSuperException carrying a
 * specific error code. Account numbers and contábil codes differ between tests because all tests
 * share one session and database.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKAplicacaoFinanceira;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;

import java.util.List;

import org.junit.Test;

/**
 * Contas bancárias (FrmContaBancariaExt) e aplicações financeiras (FrmAplicacaoFinanceira) pelas
 * ações das telas, e as chaves únicas que os objetos de negócio conferem.
 */
public class ContaBancariaAplicacaoJobTest
{
	private static final String SESSAO = "ContaBancariaAplicacaoJobTest";

	/**
	 * Bank 1 and agency 3582 are fixed, so only the account number varies; two calls with the same
	 * number build a duplicate that the BO refuses.
	 */
	private ContaBancariaExt novaContaBancaria(String numero) throws Exception
	{
		ContaBancariaExt conta = new ContaBancariaExt();
		conta.setCodigoBanco(1);
		conta.setCodigoAgenciaBancaria(3582);
		conta.setCodigoContaBancaria(numero);
		conta.setNomeConta("Conta " + numero);
		conta.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		conta.setTipoContaBancaria((TipoContaBancaria) RegistrosContabeisTeste.carregar(TipoContaBancaria.class, new Integer(1)));
		return conta;
	}

	private ContaBancariaExt incluirContaBancaria(String numero) throws Exception
	{
		// The array holds the parameter name followed by its value.
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_CONTA_BANCARIA_EXT", new Object[] { "ContaBancariaExt", novaContaBancaria(numero) });
		// Inclusion must answer 51343. The object taken from the returned
		// RetornoOKContaBancariaExt is the one checked for a positive identifier.
		assertEquals(51343, retorno.getMessageCode());
		return ((RetornoOKContaBancariaExt) retorno).getContaBancariaExt();
	}

	@Test
	public void contaBancariaIncluirListarAlterarRemover() throws Exception
	{
		ContaBancariaExt movimento = incluirContaBancaria("12345");
		ContaBancariaExt vinculada = incluirContaBancaria("67890");
		assertTrue(movimento.getIdentificador() > 0);

		List contas = ((RetornoOKContaBancariaExt) RegistrosContabeisTeste.executar(SESSAO, "LIST_CONTA_BANCARIA_EXT", new Object[0])).getListContaBancariaExt();
		// The check is at least two rather than an exact count, since accounts included by the
		// other tests of this class may be present.
		assertTrue(contas.size() >= 2);

		movimento.setNomeConta("Conta movimento da tesouraria");
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "ALTERAR_CONTA_BANCARIA_EXT", new Object[] { "ContaBancariaExt", movimento });
		assertEquals(51344, retorno.getMessageCode());
		// Reloaded through carregar so the assertion sees the saved name, not the bean just
		// changed in memory.
		ContaBancariaExt lida = (ContaBancariaExt) RegistrosContabeisTeste.carregar(ContaBancariaExt.class, new Integer(movimento.getIdentificador()));
		assertEquals("Conta movimento da tesouraria", lida.getNomeConta());

		retorno = RegistrosContabeisTeste.executar(SESSAO, "EXCLUIR_CONTA_BANCARIA_EXT", new Object[] { "ContaBancariaExt", vinculada });
		assertEquals(51345, retorno.getMessageCode());
		// carregar is expected to give null for an identifier whose account was removed.
		assertNull(RegistrosContabeisTeste.carregar(ContaBancariaExt.class, new Integer(vinculada.getIdentificador())));
	}

	@Test
	public void contaBancariaRepetidaRecusada() throws Exception
	{
		incluirContaBancaria("55555");
		try
		{
			incluirContaBancaria("55555");
			fail("a conta bancária repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51342, e.getErrorCode());
		}
	}

	/**
	 * Every investment has 1000 applied, 12.5 yield and 0 redeemed; only the contábil account and
	 * the yyyyMM anoMes vary.
	 */
	private AplicacaoFinanceira novaAplicacao(ContaContabil conta, int anoMes) throws Exception
	{
		AplicacaoFinanceira aplicacao = new AplicacaoFinanceira();
		aplicacao.setContaContabil(conta);
		aplicacao.setAnoMes(anoMes);
		aplicacao.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		aplicacao.setValorAplicado(new Double(1000));
		aplicacao.setValorRendimento(new Double(12.5));
		aplicacao.setValorResgatado(new Double(0));
		return aplicacao;
	}

	private AplicacaoFinanceira incluirAplicacao(ContaContabil conta, int anoMes) throws Exception
	{
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_APLICACAO_FINANCEIRA", new Object[] { "aplicacaoFinanceira", novaAplicacao(conta, anoMes) });
		// No message code is checked here; a RetornoOK of another type would throw
		// ClassCastException at the cast.
		return ((RetornoOKAplicacaoFinanceira) retorno).getAplicacaoFinanceira();
	}

	@Test
	public void aplicacaoFinanceiraIncluirListarAlterarRemover() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.2.01", "Aplicação em poupança");
		AplicacaoFinanceira janeiro = incluirAplicacao(conta, 201101);
		AplicacaoFinanceira fevereiro = incluirAplicacao(conta, 201102);
		assertTrue(janeiro.getId() > 0);

		List aplicacoes = RegistrosContabeisTeste.listar(SESSAO, "LIST_APLICACAO_FINANCEIRA", new Object[] { "contaContabil", conta });
		// Exactly two, because this contábil account is created by this test and the list is
		// filtered by it.
		assertEquals(2, aplicacoes.size());

		janeiro.setValorRendimento(new Double(20));
		RegistrosContabeisTeste.executar(SESSAO, "ALTERAR_APLICACAO_FINANCEIRA", new Object[] { "aplicacaoFinanceira", janeiro });
		// Investment ids are wrapped as Long, while bank accounts use Integer; carregar receives
		// the wrapper that matches each class.
		AplicacaoFinanceira lida = (AplicacaoFinanceira) RegistrosContabeisTeste.carregar(AplicacaoFinanceira.class, new Long(janeiro.getId()));
		assertEquals(20, lida.getValorRendimento().doubleValue(), 0.001);

		RegistrosContabeisTeste.executar(SESSAO, "EXCLUIR_APLICACAO_FINANCEIRA", new Object[] { "aplicacaoFinanceira", fevereiro });
		assertNull(RegistrosContabeisTeste.carregar(AplicacaoFinanceira.class, new Long(fevereiro.getId())));
	}

	@Test
	public void aplicacaoRepetidaNoMesRecusada() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.2.02", "Aplicação em CDB");
		incluirAplicacao(conta, 201101);
		try
		{
			// Same account and same anoMes 201101 as the first inclusion, so the pair repeats and
			// the expected error code is 51274.
			incluirAplicacao(conta, 201101);
			fail("a aplicação repetida no mês foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51274, e.getErrorCode());
		}
	}
}

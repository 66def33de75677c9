/*
 * Exercises the include, list, alter and exclude actions for transfers of unprocessed to processed
 * payables and for single-plan financial applications. Each action is called through the
 * RegistrosContabeisTeste helpers with an action name, a parameter name and a bean. Both flows
 * first build prerequisite records with the private helpers (inscrever then novaTransferencia, or
 * incluirAplicacaoPU). They then check the returned message codes and the values read back by
 * identifier, and that a second record with the same unique key is refused. Every call shares one
 * session name.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKAplicacaoFinanceiraPU;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import org.junit.Test;

/**
 * Transferência de restos não processados para processados (FrmCadNaoProcesParaProces) e aplicação
 * financeira do plano único (FrmAplicacaoFinanceiraPU) pelas ações das telas, com as chaves únicas.
 */
public class TransferenciaAplicacaoPUJobTest
{
	/**
	 * Session name passed to every helper call, so all actions in this class run under the same
	 * session.
	 */
	private static final String SESSAO = "TransferenciaAplicacaoPUJobTest";

	/**
	 * Registers a payables entry with a fixed year, budget unit, creditor and unprocessed value of
	 * 5000. Only the commitment number varies, so each test works on its own entry. The bean sent
	 * to the save action is returned so that transfers can point at it.
	 */
	private RestosAPagar inscrever(long numeroEmpenho) throws Exception
	{
		RestosAPagar restos = new RestosAPagar();
		restos.setAnoempenho(2008);
		restos.setCodigoUnidadeOrcamentaria(3);
		restos.setNumeroEmpenho(numeroEmpenho);
		restos.setCodigocic(12345678909L);
		restos.setNomecredor("Construtora");
		// The person type is loaded by identifier 1, so that row must already exist in the store.
		restos.setTipopessoa((TipoPessoa) RegistrosContabeisTeste.carregar(TipoPessoa.class, new Integer(1)));
		restos.setValornaoprocessado(5000);
		restos.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_INCLUIR", new Object[] { "saveObject", restos });
		return restos;
	}

	/**
	 * Builds a transfer bean without saving it; the caller decides which action (include, alter or
	 * exclude) receives it.
	 */
	private TransferenciaNaoProcessadoProcessado novaTransferencia(RestosAPagar restos, String data, double valor) throws Exception
	{
		TransferenciaNaoProcessadoProcessado transferencia = new TransferenciaNaoProcessadoProcessado();
		transferencia.setRestosapagar(restos);
		// The date text goes through RegistrosContabeisTeste.data, so it must be in the format
		// that helper parses.
		transferencia.setDatatransferencia(RegistrosContabeisTeste.data(data));
		transferencia.setValortransferencia(valor);
		transferencia.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		return transferencia;
	}

	@Test
	public void transferenciaIncluirListarAlterarRemover() throws Exception
	{
		// Commitment number 301 here and 302 in the other test keep the two payables entries
		// apart.
		RestosAPagar restos = inscrever(301);
		TransferenciaNaoProcessadoProcessado primeira = novaTransferencia(restos, "10/01/2011", 1000);
		TransferenciaNaoProcessadoProcessado segunda = novaTransferencia(restos, "10/02/2011", 500);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "NAO_PROCES_PARA_PROCES_INCLUIR", new Object[] { "saveObject", primeira });
		assertEquals(20820, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "NAO_PROCES_PARA_PROCES_INCLUIR", new Object[] { "saveObject", segunda });
		// Both transfers point at the same payables entry on different dates, so listing by that
		// entry finds exactly two.
		assertEquals(2, RegistrosContabeisTeste.listar(SESSAO, "LIST_NAO_PROCES_PARA_PROCES", new Object[] { "restosaPagar", restos }).size());

		// The bean that was included is changed and sent to the alter action; the read-back below
		// relies on the include having set its identifier.
		primeira.setValortransferencia(1500);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "NAO_PROCES_PARA_PROCES_ALTERAR", new Object[] { "saveObject", primeira });
		assertEquals(20830, retorno.getMessageCode());
		TransferenciaNaoProcessadoProcessado lida = (TransferenciaNaoProcessadoProcessado) RegistrosContabeisTeste.carregar(TransferenciaNaoProcessadoProcessado.class, new Integer(primeira.getIdentificador()));
		// Reading back by identifier confirms the new value was stored, compared with a tolerance
		// of 0.001 because it is a double.
		assertEquals(1500, lida.getValortransferencia(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "NAO_PROCES_PARA_PROCES_EXCLUIR", new Object[] { "saveObject", segunda });
		assertEquals(20840, retorno.getMessageCode());
		// After exclusion, loading by the removed identifier is expected to return null.
		assertNull(RegistrosContabeisTeste.carregar(TransferenciaNaoProcessadoProcessado.class, new Integer(segunda.getIdentificador())));
	}

	@Test
	public void transferenciaRepetidaNaDataRecusada() throws Exception
	{
		RestosAPagar restos = inscrever(302);
		RegistrosContabeisTeste.executar(SESSAO, "NAO_PROCES_PARA_PROCES_INCLUIR", new Object[] { "saveObject", novaTransferencia(restos, "10/01/2011", 100) });
		// A second transfer for the same entry on the same date must be refused with code 1652
		// through the recusa helper, even with a different value.
		RegistrosContabeisTeste.recusa(SESSAO, 1652, "NAO_PROCES_PARA_PROCES_INCLUIR", new Object[] { "saveObject", novaTransferencia(restos, "10/01/2011", 200) });
	}

	/**
	 * Includes an application for the given account and year-month with fixed amounts and an empty
	 * current-account string. It returns the bean carried by the RetornoOKAplicacaoFinanceiraPU
	 * result, not the one that was sent. The cast fails if the action answers with another
	 * RetornoOK type.
	 */
	private AplicacaoFinanceiraPlanoUnico incluirAplicacaoPU(ContaContabilPlanoUnico conta, int anoMes) throws Exception
	{
		AplicacaoFinanceiraPlanoUnico aplicacao = new AplicacaoFinanceiraPlanoUnico();
		aplicacao.setContaContabilPlanoUnico(conta);
		aplicacao.setAnoMes(anoMes);
		aplicacao.setContaCorrente("");
		aplicacao.setValorAplicado(new Double(2000));
		aplicacao.setValorRendimento(new Double(15));
		aplicacao.setValorResgatado(new Double(0));
		aplicacao.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_APLICACAO_FINANCEIRA_PU", new Object[] { "aplicacaoFinanceira", aplicacao });
		return ((RetornoOKAplicacaoFinanceiraPU) retorno).getAplicacaoFinanceira();
	}

	@Test
	public void aplicacaoPUIncluirListarAlterarRemoverERepetida() throws Exception
	{
		// Account 3 is loaded from the store; both applications hang on it, which is why listing
		// by account returns two.
		ContaContabilPlanoUnico conta = (ContaContabilPlanoUnico) RegistrosContabeisTeste.carregar(ContaContabilPlanoUnico.class, new Integer(3));
		AplicacaoFinanceiraPlanoUnico janeiro = incluirAplicacaoPU(conta, 201101);
		AplicacaoFinanceiraPlanoUnico fevereiro = incluirAplicacaoPU(conta, 201102);
		assertTrue(janeiro.getIdentificador() > 0);
		assertEquals(2, RegistrosContabeisTeste.listar(SESSAO, "LIST_APLICACAO_FINANCEIRA_PU", new Object[] { "contaContabil", conta }).size());

		// Only the yield changes; the returned bean goes to the alter action and is then read back
		// by its identifier.
		janeiro.setValorRendimento(new Double(30));
		RegistrosContabeisTeste.executar(SESSAO, "ALTERAR_APLICACAO_FINANCEIRA_PU", new Object[] { "aplicacaoFinanceira", janeiro });
		AplicacaoFinanceiraPlanoUnico lida = (AplicacaoFinanceiraPlanoUnico) RegistrosContabeisTeste.carregar(AplicacaoFinanceiraPlanoUnico.class, new Integer(janeiro.getIdentificador()));
		assertEquals(30, lida.getValorRendimento().doubleValue(), 0.001);

		RegistrosContabeisTeste.executar(SESSAO, "EXCLUIR_APLICACAO_FINANCEIRA_PU", new Object[] { "aplicacaoFinanceira", fevereiro });
		assertNull(RegistrosContabeisTeste.carregar(AplicacaoFinanceiraPlanoUnico.class, new Integer(fevereiro.getIdentificador())));

		// The first application still exists, because only the second was excluded. Including
		// another one for the same account and year-month must throw SfingeSuperException with
		// error 51274. If the call returns normally, fail ends the test.
		try
		{
			incluirAplicacaoPU(conta, 201101);
			fail("a aplicação repetida no mês foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51274, e.getErrorCode());
		}
	}
}

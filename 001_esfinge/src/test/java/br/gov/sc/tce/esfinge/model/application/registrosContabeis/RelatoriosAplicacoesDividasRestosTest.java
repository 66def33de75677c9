/*
 * Stores one record of each kind once, before the tests, then asks the report manager for every
 * report on financial applications, bank accounts, debts and unpaid commitments. dados includes
 * records through the screen actions in dependency order: the debt before its movement, and the
 * unpaid commitment before its write-off, cancellation and transfer, with the payment reversal
 * after the write-off it refers to. Later records point at the earlier beans, so each inclusion
 * must leave its stored identity in the bean it was given. All dates fall in January 2011, and
 * competence is the shared RegistrosContabeisTeste.COMPETENCIA.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios das aplicações financeiras, contas bancárias, dívidas e restos a pagar pelo
 * gerente dos relatórios (GERAR_RELATORIO), no bimestre 1 de 2011, com um registro de cada.
 */
public class RelatoriosAplicacoesDividasRestosTest
{
	private static final String SESSAO = "RelatoriosAplicacoesDividasRestosTest";

	/**
	 * Runs once before the class's tests, so relatoriosGeram finds every record already stored.
	 */
	@BeforeClass
	public static void dados() throws Exception
	{
		// The external bank account is stored on its own. No other record below refers to it.
		ContaBancariaExt contaBancaria = new ContaBancariaExt();
		contaBancaria.setCodigoBanco(104);
		contaBancaria.setCodigoAgenciaBancaria(1877);
		contaBancaria.setCodigoContaBancaria("90001");
		contaBancaria.setNomeConta("Conta dos relatórios");
		contaBancaria.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		contaBancaria.setTipoContaBancaria((TipoContaBancaria) RegistrosContabeisTeste.carregar(TipoContaBancaria.class, new Integer(1)));
		// This action takes its bean under the key ContaBancariaExt with a capital C. The other
		// actions here use lower-case keys or saveObject.
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_CONTA_BANCARIA_EXT", new Object[] { "ContaBancariaExt", contaBancaria });

		// The application refers to an accounting account, so the account is included first. Month
		// 201101 places the application in bimester 1.
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.2.91", "Aplicação dos relatórios");
		AplicacaoFinanceira aplicacao = new AplicacaoFinanceira();
		aplicacao.setContaContabil(conta);
		aplicacao.setAnoMes(201101);
		aplicacao.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		aplicacao.setValorAplicado(new Double(100));
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_APLICACAO_FINANCEIRA", new Object[] { "aplicacaoFinanceira", aplicacao });

		Divida divida = new Divida();
		divida.setNumerocontratodivida("REL-01/2011");
		divida.setNumeroleiautorizativa("77");
		divida.setDataleiautorizativa(RegistrosContabeisTeste.data("03/01/2011"));
		divida.setNumerocnpjcontratado(360305000104L);
		divida.setValorautorizado(1000);
		divida.setValorcontratado(900);
		divida.setTipodivida((Tipodivida) RegistrosContabeisTeste.carregar(Tipodivida.class, new Integer(1)));
		// The debt, its movement and every unpaid-commitment action take the bean under the same
		// key, saveObject.
		RegistrosContabeisTeste.executar(SESSAO, "DIVIDA_INCLUIR", new Object[] { "saveObject", divida });
		// The movement refers to the debt bean just included and moves 900, the same amount as the
		// contracted value.
		MovimentoDivida movimento = new MovimentoDivida();
		movimento.setDivida(divida);
		movimento.setDataMovimento(RegistrosContabeisTeste.data("04/01/2011"));
		movimento.setTipomovimentodivida((Tipomovimentodivida) RegistrosContabeisTeste.carregar(Tipomovimentodivida.class, new Integer(1)));
		movimento.setValorMovimentacao(900);
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_DIVIDA_INCLUIR", new Object[] { "saveObject", movimento });

		// Each later record draws less than the 1000 processed and 1000 unprocessed amounts: 400
		// is written off, 100 cancelled and 200 transferred from unprocessed to processed.
		RestosAPagar restos = new RestosAPagar();
		restos.setAnoempenho(2010);
		restos.setCodigoUnidadeOrcamentaria(9);
		restos.setNumeroEmpenho(901);
		restos.setCodigocic(12345678909L);
		restos.setNomecredor("Credor dos relatórios");
		restos.setTipopessoa((TipoPessoa) RegistrosContabeisTeste.carregar(TipoPessoa.class, new Integer(1)));
		restos.setValorprocessado(1000);
		restos.setValornaoprocessado(1000);
		restos.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_INCLUIR", new Object[] { "saveObject", restos });
		BaixaPagamentoRestosAPagar baixa = new BaixaPagamentoRestosAPagar();
		baixa.setRestosapagar(restos);
		baixa.setDatabaixa(RegistrosContabeisTeste.data("06/01/2011"));
		baixa.setValorbaixa(400);
		baixa.setNotaLiquidacao("NL901");
		baixa.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "BAIXA_RESTOS_INCLUIR", new Object[] { "saveObject", baixa });
		// The reversal refers to the write-off, not to the commitment, and reverses 50 of its 400.
		EstornoPagamentoRestosPagar estorno = new EstornoPagamentoRestosPagar();
		estorno.setBaixaPagamentoRestosAPagar(baixa);
		estorno.setDataEstorno(RegistrosContabeisTeste.data("07/01/2011"));
		estorno.setValorEstornoPagamentoRestosPagar(50);
		estorno.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", estorno });
		// The cancellation sets only an unprocessed value, 100.
		CancelamentoRestosAPagar cancelamento = new CancelamentoRestosAPagar();
		cancelamento.setRestosapagar(restos);
		cancelamento.setDatacancelamento(RegistrosContabeisTeste.data("08/01/2011"));
		cancelamento.setDescricaomotivocancelamento("Obra desistida");
		cancelamento.setValornaoprocessado(100);
		cancelamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "CANCELA_RESTOS_INCLUIR", new Object[] { "saveObject", cancelamento });
		TransferenciaNaoProcessadoProcessado transferencia = new TransferenciaNaoProcessadoProcessado();
		transferencia.setRestosapagar(restos);
		transferencia.setDatatransferencia(RegistrosContabeisTeste.data("09/01/2011"));
		transferencia.setValortransferencia(200);
		transferencia.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "NAO_PROCES_PARA_PROCES_INCLUIR", new Object[] { "saveObject", transferencia });
	}

	/**
	 * Cada relatório das aplicações, contas bancárias, dívidas e restos a pagar é gerado sem erro.
	 */
	@Test
	public void relatoriosGeram() throws Exception
	{
		// RelatorioResponsavelBO is in the list even though dados stores no record specific to it.
		RegistrosContabeisTeste.confereRelatorios(SESSAO, new String[] {
				"RelatorioAplicacaoFinanceiraBO", "RelatorioContaBancariaBO", "RelatorioDividaBO", "RelatorioMovimentoDividaBO",
				"RelatorioRestosAPagarBO", "RelatorioBaixaPagamentoRestosAPagarBO", "RelatorioEstornoPagamentoRestosPagarBO",
				"RelatorioCancelamentoRestosAPagarBO", "RelatorioTransferenciaNaoProcessadoProcessadoBO", "RelatorioResponsavelBO" });
	}
}

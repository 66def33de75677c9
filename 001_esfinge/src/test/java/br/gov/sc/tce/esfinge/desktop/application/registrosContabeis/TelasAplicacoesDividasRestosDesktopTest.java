/*
 * Swing and validation tests for the accounting-record screens. They cover the entry screens,
 * prestação de contas for advances paid as restos a pagar, a bank account chosen in a sorted list,
 * a movement from another month, the 2013 bank-account cell and the conta corrente handlers.
 * Fixtures are saved through BancoTeste.executar or loaded with carregar. Frames are built or
 * filled on the event dispatch thread and checked by reading fields, labels or records reloaded
 * from the database. The 2013 test replaces MainClass.appMain.competencia and restores it in
 * finally.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorDividaMobiliaria;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorResponsavelDanoPatrimonio;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCelulaBanco2013;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt.FrmContaBancariaExt;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt.PnlCadContaBancariaExt;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt.PnlContaBancariaExt;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil.FrmCadLancamentoContabilPU;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.lancamentoContabil.PnlCadLancamentoContabilPU;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.FrmCadMovimentoContabil;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.PnlCadMovimentoContabil;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.FrmCadPrestacaoContasAntecipado;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.FrmPrestacaoContasAntecipado;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.PnlCadPrestacaoContasAntecipado;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.RegistrosContabeisTeste;
import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * As telas de entrada dos registros contábeis (aplicações financeiras, contas bancárias,
 * dívidas, restos a pagar, prestação de contas de adiantamento) abrem na área de trabalho com o
 * título do item do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAplicacoesDividasRestosDesktopTest extends TelaTeste
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.";

	@Test
	public void telasDeEntradaAbrem() throws Exception
	{
		// Pairs of a class name relative to PACOTE, which already ends in registrosContabeis., and
		// the title key passed to abreEFecha.
		final String[][] telas = { { "aplicacaoFinanceira.FrmAplicacaoFinanceira", "APLICACAO_FINANCEIRA" },
				{ "aplicacaoFinanceira.FrmAplicacaoFinanceiraPU", "APLICACAO_FINANCEIRA_PU" },
				{ "contaBancariaExt.FrmContaBancariaExt", "MENU_CONTA_BANCARIA" }, { "divida.FrmDivida", "DIVIDA" },
				{ "inscricaoRestos.FrmInscricaoRestos", "INCRICAO_RESTOS" },
				// prefeitura em 2011: a tela dos anteriores vira a de restos de outra unidade gestora
				{ "inscricaoRestosAnteriores.FrmInscricaoRestosAnteriores", "INSCRICAO_RESTOS_OUTRA_UG" },
				{ "movimentacaoRestos.FrmMovimentacaoRestos", "MOVIMENTACAO_RESTOS" },
				{ "prestacaoContasAntecipado.FrmPrestacaoContasAntecipado", "CAD_PRESTACAO_CONTAS_ANTECIPADO" } };
		for (int i = 0; i < telas.length; i++)
		{
			abreEFecha(Class.forName(PACOTE + telas[i][0]), telas[i][1]);
		}
	}

	/**
	 * Alterar logo depois de Incluir, na mesma janela da prestação de contas do recurso antecipado
	 * pago como resto, grava a nova data.
	 */
	@Test
	public void prestacaoContasAntecipadoIncluidaAlteradaNaMesmaJanela() throws Exception
	{
		// A restos a pagar with indicativoprestacaocontas true is saved first through
		// BancoTeste.executar, with a caller name, an action key and the object. The baixa that
		// references it is saved next, giving the prestação screen a record to work on.
		RestosAPagar restos = new RestosAPagar();
		restos.setAnoempenho(2010);
		restos.setCodigoUnidadeOrcamentaria(2);
		restos.setNumeroEmpenho(301);
		restos.setCodigocic(12345678909L);
		restos.setNomecredor("Servidor suprido");
		restos.setTipopessoa((TipoPessoa) BancoTeste.carregar(TipoPessoa.class, new Integer(1)));
		restos.setIndicativoprestacaocontas(true);
		restos.setValorprocessado(800);
		restos.setCompetencia(BancoTeste.COMPETENCIA);
		BancoTeste.executar("TelasAplicacoesDividasRestos", "RESTOS_A_PAGAR_INCLUIR", new Object[] { "saveObject", restos });
		final BaixaPagamentoRestosAPagar baixa = new BaixaPagamentoRestosAPagar();
		baixa.setRestosapagar(restos);
		baixa.setDatabaixa(BancoTeste.data("05/01/2011"));
		baixa.setDatalimiteprestacaocontas(BancoTeste.data("28/02/2011"));
		baixa.setTiporecursoantecipado((TipoRecursoAntecipado) BancoTeste.carregar(TipoRecursoAntecipado.class, new Integer(1)));
		baixa.setValorbaixa(800);
		baixa.setCompetencia(BancoTeste.COMPETENCIA);
		BancoTeste.executar("TelasAplicacoesDividasRestos", "BAIXA_RESTOS_INCLUIR", new Object[] { "saveObject", baixa });

		FrmGeneric lista = abre(FrmPrestacaoContasAntecipado.class, null);
		// A one-element array carries the frame built inside the Runnable back to the test thread.
		final FrmCadPrestacaoContasAntecipado[] frame = new FrmCadPrestacaoContasAntecipado[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Hashtable param = new Hashtable();
				param.put("objectReference", baixa);
				// The frame gets null as its first argument and the baixa under "objectReference".
				frame[0] = new FrmCadPrestacaoContasAntecipado(null, param);
			}
		});
		abre(frame[0]);
		PnlCadPrestacaoContasAntecipado pnl = (PnlCadPrestacaoContasAntecipado) frame[0].getPnlInner();
		// The date is set from the test thread, not through invokeAndWait. Incluir runs with
		// 20/02, then the same panel is changed to 21/02 and Alterar is pressed.
		pnl.getPnlDataPrestConta().setDate(BancoTeste.data("20/02/2011"));
		clica(botao(frame[0], "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR"));
		pnl.getPnlDataPrestConta().setDate(BancoTeste.data("21/02/2011"));
		clica(botao(frame[0], "PRESTACAO_CONTAS_ANTECIPADO_ALTERAR"));

		// The record is reloaded by the id of the panel's main object, so the check reads the
		// stored row and compares the two dates in milliseconds.
		PrestacaoContasRecursoAntecipado gravada = (PrestacaoContasRecursoAntecipado) BancoTeste.carregar(PrestacaoContasRecursoAntecipado.class,
				new Long(((PrestacaoContasRecursoAntecipado) pnl.getMainObject()).getId()));
		assertEquals(BancoTeste.data("21/02/2011").getTime(), gravada.getDataPrestacaoContas().getTime());
		// e volta à data incluída, alterando de novo na mesma janela
		pnl.getPnlDataPrestConta().setDate(BancoTeste.data("20/02/2011"));
		// A second Alterar in the same window, back to 20/02, must also reach the database.
		clica(botao(frame[0], "PRESTACAO_CONTAS_ANTECIPADO_ALTERAR"));
		gravada = (PrestacaoContasRecursoAntecipado) BancoTeste.carregar(PrestacaoContasRecursoAntecipado.class,
				new Long(((PrestacaoContasRecursoAntecipado) pnl.getMainObject()).getId()));
		assertEquals(BancoTeste.data("20/02/2011").getTime(), gravada.getDataPrestacaoContas().getTime());
		fecha(frame[0]);
		fecha(lista);
	}

	/**
	 * Na lista de contas bancárias ordenada pelo nome, a conta escolhida é a que aparece no campo
	 * e a que o botão abre.
	 */
	@Test
	public void contaBancariaEscolhidaNaListaOrdenadaAbre() throws Exception
	{
		// Two accounts with the same bank and agency, differing only in account code and name.
		String[][] contas = { { "71111", "Zeta movimento" }, { "72222", "Alfa vinculada" } };
		for (int i = 0; i < contas.length; i++)
		{
			ContaBancariaExt conta = new ContaBancariaExt();
			conta.setCodigoBanco(1);
			conta.setCodigoAgenciaBancaria(3582);
			conta.setCodigoContaBancaria(contas[i][0]);
			conta.setNomeConta(contas[i][1]);
			conta.setCompetencia(BancoTeste.COMPETENCIA);
			conta.setTipoContaBancaria((TipoContaBancaria) BancoTeste.carregar(TipoContaBancaria.class, new Integer(1)));
			// Saved with the object key "ContaBancariaExt", where the restos fixtures above used
			// "saveObject".
			BancoTeste.executar("TelasAplicacoesDividasRestos", "INCLUIR_CONTA_BANCARIA_EXT", new Object[] { "ContaBancariaExt", conta });
		}
		FrmGeneric lista = abre(FrmContaBancariaExt.class, null);
		final PnlContaBancariaExt pnl = (PnlContaBancariaExt) lista.getPnlInner();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// After the sort on column 3, the row is found through sorter.getValueAt, that is,
				// in sorted positions, and the same index is selected in the table.
				TableSorter sorter = (TableSorter) pnl.getJtblContaBancariaExt().getModel();
				sorter.sortByColumn(3);
				for (int i = 0; i < sorter.getRowCount(); i++)
				{
					if ("Alfa vinculada".equals(sorter.getValueAt(i, 3)))
					{
						pnl.getJtblContaBancariaExt().setRowSelectionInterval(i, i);
					}
				}
			}
		});
		// The text field must show the chosen name. The frame opened by Abrir is then fetched by
		// name with getFrameFromDesktop and must show the same name.
		assertEquals("Alfa vinculada", pnl.getJtxtContaBancariaExt().getText());
		clica(pnl.getJbtnAbrirContaBancariaExt());
		FrmGeneric cadastro = MainClass.appMain.getFrameFromDesktop("FrmCadContaBancariaExt");
		assertEquals("Alfa vinculada", ((PnlCadContaBancariaExt) cadastro.getPnlInner()).getCct_txtNomeContaBancaria().getText());
		fecha(cadastro);
		fecha(lista);
	}

	/**
	 * Um movimento de outro bimestre (novembro de 2010, aberto na competência 201101) mostra e
	 * marca o seu próprio mês, não janeiro da competência liberada.
	 */
	@Test
	public void movimentoContabilDeOutroBimestreMostraSeuMes() throws Exception
	{
		// anomes 201011 and competencia 201006 differ on purpose. The frame is built on the event
		// thread with the account and the movement, and it is checked without being shown through
		// abre.
		final MovimentoContabil movimento = new MovimentoContabil();
		movimento.setContacontabil(RegistrosContabeisTeste.novaConta("1.1.1.1.31", "Caixa de novembro"));
		movimento.setAnomes(201011);
		movimento.setCompetencia(201006);
		movimento.setTipomovimentocontabil((Tipomovimentocontabil) BancoTeste.carregar(Tipomovimentocontabil.class, new Integer(2)));
		final FrmCadMovimentoContabil[] frame = new FrmCadMovimentoContabil[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0] = new FrmCadMovimentoContabil(movimento.getContacontabil(), movimento);
			}
		});
		PnlCadMovimentoContabil pnl = (PnlCadMovimentoContabil) frame[0].getPnlInner();
		// The first month radio button's text must start with "Nov" and be selected; its text is
		// the failure message.
		assertTrue(pnl.getRbMes1().getText(), pnl.getRbMes1().getText().startsWith("Nov"));
		assertTrue(pnl.getRbMes1().isSelected());
		fecha(frame[0]);
	}

	/**
	 * Lançamento de 2013 na conta de bancos: tirar a conta bancária escolhida na lista limpa também
	 * na tela o indicador de uso que a conta corrente perde com ela.
	 */
	@Test
	public void contaBancaria2013DesmarcadaLimpaODestinoNaTela() throws Exception
	{
		// Competência 201301 is set so that the 2013 bank cell is used; the original is restored
		// in finally.
		ICompetencia liberada = MainClass.appMain.competencia;
		MainClass.appMain.competencia = new FrameworkCompetencia(201301);
		try
		{
			// Account 2 is used as the bank account and IndicadorUso 1 as the usage indicator. On
			// the event thread the indicator is received first and the bank-account lookup is
			// deselected after it, so the deselection is what must clear the indicator.
			final ContaContabilPlanoUnico bancos = (ContaContabilPlanoUnico) BancoTeste.carregar(ContaContabilPlanoUnico.class, new Integer(2));
			final IndicadorUso uso = (IndicadorUso) BancoTeste.carregar(IndicadorUso.class, new Integer(1));
			final FrmCadLancamentoContabilPU[] frame = new FrmCadLancamentoContabilPU[1];
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					frame[0] = new FrmCadLancamentoContabilPU(bancos, null);
					PnlCadLancamentoContabilPU pnl = (PnlCadLancamentoContabilPU) frame[0].getPnlInner();
					pnl.recieveObjectFromTable(uso, "LIST_INDICADOR_USO");
					pnl.deselectObjectFromTable("LIST_CONTA_BANCARIA_EXT_LUPA");
				}
			});
			PnlCadLancamentoContabilPU pnl = (PnlCadLancamentoContabilPU) frame[0].getPnlInner();
			// The visible panel is cast to PnlCelulaBanco2013, and its usage-indicator id field
			// must be empty.
			assertEquals("", ((PnlCelulaBanco2013) pnl.getPainelVisivel()).getCct_txtIdUso().getText());
			fecha(frame[0]);
		}
		finally
		{
			MainClass.appMain.competencia = liberada;
		}
	}

	/**
	 * Esvaziar o número do processo ou da lei autorizativa de uma conta corrente já lida faz a
	 * validação pedir o campo, em vez de guardar o número anterior.
	 */
	@Test
	public void contaCorrenteComNumeroEsvaziadoPedeOCampo() throws Exception
	{
		// Each handler gets the integer fields it needs, so that the number under test is the only
		// field that can fail. Both handlers are built with null as the first argument.
		ManipuladorResponsavelDanoPatrimonio dano = new ManipuladorResponsavelDanoPatrimonio(null, BancoTeste.COMPETENCIA);
		Map inteiros = new HashMap();
		inteiros.put("txtAno", "2010");
		inteiros.put("txtNumeroCpfCnpj", "12345678909");
		dano.setInteiros(inteiros);
		recusaNumeroEsvaziado(dano, "txtNumeroProcesso");

		ManipuladorDividaMobiliaria divida = new ManipuladorDividaMobiliaria(null, BancoTeste.COMPETENCIA);
		inteiros = new HashMap();
		inteiros.put("txtAnoLeiAutorizativa", "2010");
		divida.setInteiros(inteiros);
		recusaNumeroEsvaziado(divida, "txtNumeroLeiAutorizativa");
	}

	/**
	 * First validates with "123", which must pass. Then the same map entry is emptied and set
	 * again, and validation must throw SfingeValidateException with error code 51315; if nothing
	 * is thrown, fail ends the test. The same Map instance is passed both times, after the handler
	 * has already read a value from it.
	 */
	private void recusaNumeroEsvaziado(ManipuladorBaseContasCorrentes manipulador, String campo) throws Exception
	{
		Map strings = new HashMap();
		strings.put(campo, "123");
		manipulador.setStrings(strings);
		manipulador.validateField();
		strings.put(campo, "");
		manipulador.setStrings(strings);
		try
		{
			manipulador.validateField();
			fail(campo + " vazio aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(51315, e.getErrorCode());
		}
	}
}

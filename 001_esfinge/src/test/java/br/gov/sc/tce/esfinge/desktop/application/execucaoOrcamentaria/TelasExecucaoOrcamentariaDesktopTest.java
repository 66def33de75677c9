/*
 * Swing tests for the budget-execution screens, built on the TelaTeste helpers and on fixtures
 * from ExecucaoTeste, EmpenhoJobTest and PrecatorioDespesaJobTest. They open entry and cadastro
 * frames, fill fields on the event dispatch thread and press buttons. Then they check the dialog
 * list, the status message, the table selection or the database. The new-record test sleeps before
 * it reads the dialog list, and the deletion test polls the database for up to ESPERA
 * milliseconds, so that work finishing after the click returns is still seen.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.FrmCadEmpenhos;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.PnlCadEmpenhos;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.FrmCadPagamentos;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.pagamentos.PnlCadPagamentos;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio.FrmCadPrecatorio;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio.FrmPrecatorioPri;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio.PnlCadPrecatorio;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio.PnlPrecatorioPri;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.EmpenhoJobTest;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.ExecucaoTeste;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.PrecatorioDespesaJobTest;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * As telas de entrada da execução orçamentária abrem na área de trabalho com o título do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasExecucaoOrcamentariaDesktopTest extends TelaTeste
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.";

	@Test
	public void telasDeEntrada() throws Exception
	{
		// Each pair holds a class name relative to PACOTE and the title key that abreEFecha
		// receives for it.
		String[][] telas = {
			{"execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri", "EMPENHO_SUBEMPENHO_PRI"},
			{"execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri", "MENU_LIQUIDACAO_PAGAMENTO"},
			{"execucaoOrcamentaria.prestacaoContas.FrmPrestacaoContasPri", "MENU_PRESTACAO_CONTAS"},
			{"execucaoOrcamentaria.precatorio.FrmPrecatorioPri", "MENU_PRECATORIO"},
			{"execucaoOrcamentaria.despesaEspecialPessoal.FrmDespesaEspecialPessoalPri", "MENU_DESPESA_ESPECIAL_PESSOAL"},
			{"execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.FrmDespesaLiquidadaNaoEmpenhadaPri", "MENU_DESPESA_LIQUIDADA_NAO_EMPENHADA"}};
		for (int i = 0; i < telas.length; i++)
		{
			abreEFecha(Class.forName(PACOTE + telas[i][0]), telas[i][1]);
		}
	}

	/**
	 * As telas de cadastro que a tela principal abre para um registro novo (botão Abrir sem
	 * linha escolhida) abrem sem diálogo de erro.
	 */
	@Test
	public void telasDeCadastroDeRegistroNovo() throws Exception
	{
		String[][] telas = {
			{"execucaoOrcamentaria.empenhos.FrmCadEmpenhos", "CAD_EMPENHOS"},
			{"execucaoOrcamentaria.precatorio.FrmCadPrecatorio", "CADASTRO_PRECATORIO"},
			{"execucaoOrcamentaria.despesaEspecialPessoal.FrmCadDespesaEspecialPessoal", "CAD_DESPESA_ESPECIAL_PESSOAL"},
			{"execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.FrmCadDespesaLiquidadaNaoEmpenhada", "CAD_DESPESA_LIQUIDADA_NAO_EMPENHADA"}};
		// The list given to vigiaDialogos must stay empty for every screen; its contents appear in
		// the failure message.
		List dialogos = new ArrayList();
		Thread vigia = vigiaDialogos(dialogos);
		try
		{
			for (int i = 0; i < telas.length; i++)
			{
				// An empty Hashtable carries no record, matching what the Javadoc describes for
				// Abrir with no row chosen.
				FrmGeneric frame = abre(Class.forName(PACOTE + telas[i][0]), new Hashtable());
				// A fixed 700 ms pause before the list is read, so a dialog raised shortly after
				// opening is still counted.
				Thread.sleep(700);
				assertTrue(telas[i][0] + " " + dialogos, dialogos.isEmpty());
				confereTitulo(frame, telas[i][1]);
				fecha(frame);
			}
		}
		finally
		{
			// Stops the watcher even when an assertion fails.
			vigia.interrupt();
		}
	}

	/**
	 * Remover logo depois de Incluir, na mesma janela do empenho, pergunta e remove o empenho.
	 */
	@Test
	public void empenhoIncluidoRemovidoNaMesmaJanela() throws Exception
	{
		final FrmCadEmpenhos frame = (FrmCadEmpenhos) abre(FrmCadEmpenhos.class, new Hashtable());
		final PnlCadEmpenhos pnl = (PnlCadEmpenhos) frame.getPnlInner();
		// The fixture empenho is handed to pnl.getDadEmpenho on the event thread before Incluir.
		final Empenho dados = ExecucaoTeste.novoEmpenho(9301, "10/01/2011", 500, 1);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				pnl.getDadEmpenho(dados);
			}
		});
		clica(botao(frame, "INCLUIR_EMPENHO"));
		// The id of the empenho just included is read from the panel, and the record must load
		// from the database under it.
		Long id = new Long(pnl.getId().getId());
		assertNotNull(ExecucaoTeste.carregar(Empenho.class, id));

		// Dialogs left over from Incluir are closed first, so the dialog that esperaDialogo
		// returns next is the one raised by Excluir.
		fechaDialogosAbertos();
		// clicaDepois is used here rather than clica. The JOptionPane is then taken from the
		// awaited dialog and answered with YES_OPTION on the event thread.
		clicaDepois(botao(frame, "EXCLUIR_EMPENHO"));
		final JOptionPane confirmacao = painel(esperaDialogo());
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				confirmacao.setValue(new Integer(JOptionPane.YES_OPTION));
			}
		});
		// Polls every 100 ms until the empenho no longer loads or ESPERA ms have passed. The
		// assertNull then fails if it is still stored.
		for (long fim = System.currentTimeMillis() + ESPERA; ExecucaoTeste.carregar(Empenho.class, id) != null && System.currentTimeMillis() < fim;)
		{
			Thread.sleep(100);
		}
		assertNull(ExecucaoTeste.carregar(Empenho.class, id));
		fecha(frame);
	}

	/**
	 * Pagamento de empenho que não exige prestação de contas: a tela abre com a busca do tipo
	 * de recurso antecipado desabilitada e Incluir mostra a mensagem de sucesso.
	 */
	@Test
	public void pagamentoDeEmpenhoSemPrestacaoDeContas() throws Exception
	{
		Hashtable parametros = new Hashtable();
		// The empenho is included first and passed with qtdeSubEmpenho 0. FrmLiqPagamentoPri is
		// opened before the payment screen and closed after it.
		parametros.put("empenho", EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(9302, "10/01/2011", 500, 1)));
		parametros.put("qtdeSubEmpenho", new Long(0));
		FrmGeneric pri = abre(FrmLiqPagamentoPri.class, null);
		FrmGeneric frame = abre(FrmCadPagamentos.class, parametros);
		final PnlCadPagamentos pnl = (PnlCadPagamentos) frame.getPnlInner();
		final Date data = ExecucaoTeste.data("15/01/2011");
		// The search for the type of advanced resource must already be disabled when the screen
		// opens, before any field is filled.
		assertFalse(pnl.getJbtnPesqTipoRecursoAntecipado().isEnabled());
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				pnl.getPnlDataPagamento().setDate(data);
				// The value is typed with a comma as the decimal separator.
				pnl.getJtxtValorPagamento().setText("100,00");
			}
		});
		clica(botao(frame, "INCLUIR_PAGAMENTOS"));
		// Expects message 5802 in the status label after Incluir.
		assertEquals(MainClass.appMain.getMensagem(5802L).getMensagem(), ((JLabel) componente(frame, JLabel.class, "informacao")).getText());
		fecha(frame);
		fecha(pri);
	}

	/**
	 * Com a lista de precatórios ordenada pelo número, a linha escolhida enche o campo e o botão
	 * Abrir abre o seu precatório.
	 */
	@Test
	public void precatorioEscolhidoNaListaOrdenada() throws Exception
	{
		// PT-9 is saved before PT-1. The test then sorts on column 0 and finds PT-1 by its
		// displayed text, so the index it selects is a row of the sorted view.
		PrecatorioDespesaJobTest.incluirPrecatorio(PrecatorioDespesaJobTest.novoPrecatorio("PT-9", 900.0));
		PrecatorioDespesaJobTest.incluirPrecatorio(PrecatorioDespesaJobTest.novoPrecatorio("PT-1", 100.0));
		FrmGeneric pri = abre(FrmPrecatorioPri.class, null);
		final PnlPrecatorioPri pnl = (PnlPrecatorioPri) pri.getPnlInner();
		final JTableCompetencia tabela = pnl.getJtblPrecatorio();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				((TableSorter) tabela.getModel()).sortByColumn(0);
				for (int i = 0; i < tabela.getRowCount(); i++)
				{
					if ("PT-1".equals(tabela.getValueAt(i, 0)))
					{
						tabela.setRowSelectionInterval(i, i);
					}
				}
			}
		});
		// The text field must follow the selected row's precatório number.
		assertEquals("PT-1", pnl.getJtxtIdPrecatorio().getText());
		clica(pnl.getJbtnAbrirPrecatorio());
		FrmGeneric cadastro = null;
		// Scans every desktop frame for a FrmCadPrecatorio, keeping the last one found. If none
		// opened, cadastro stays null and the assert below throws NullPointerException.
		JInternalFrame[] frames = MainClass.appMain.getJDesktopPane().getAllFrames();
		for (int i = 0; i < frames.length; i++)
		{
			if (frames[i] instanceof FrmCadPrecatorio)
			{
				cadastro = (FrmGeneric) frames[i];
			}
		}
		assertEquals("PT-1", ((PnlCadPrecatorio) cadastro.getPnlInner()).getJtxtNumeroPrecatorio().getText());
		fecha(cadastro);
		fecha(pri);
	}
}

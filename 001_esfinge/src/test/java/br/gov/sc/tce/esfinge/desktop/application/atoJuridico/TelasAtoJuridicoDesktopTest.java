/*
 * Swing tests for the legal-act and company-board desktop screens, built on the helpers inherited
 * from TelaTeste and on records saved beforehand through BancoTeste. Each test opens frames with
 * abre, presses buttons with clica, and then reads back table rows, the status label or the
 * desktop's selected frame. Afterwards it closes what it opened with fecha. Field and selection
 * changes are made inside SwingUtilities.invokeAndWait, so they have run on the event dispatch
 * thread before the next click. Two tests change process-wide state, the default
 * uncaught-exception handler and MainClass.appMain.competencia, and restore it in a finally block
 * so the tests that follow see the original values.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.FrmCadDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.FrmDiretoriaEmpresaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.PnlCadDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.PnlDiretoriaEmpresaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao.FrmCadComissaoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao.PnlCadComissaoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convidadoLicitacao.FrmCadConvidadoLicitacao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.FrmCadInidoneidade;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.FrmInidoneidadePri;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.PnlCadInidoneidade;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.PnlInidoneidadePri;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.model.InidoneidadeTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.FrmCadProcedimentoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.application.atoEmpresa.DiretoriaEmpresaJobTest;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.InidoneidadeJobTest;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * As telas de entrada dos atos jurídicos e das empresas abrem na área de trabalho com o título
 * do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtoJuridicoDesktopTest extends TelaTeste
{
	/**
	 * Prefix joined to the relative class names in TELAS, because Class.forName needs the fully
	 * qualified name; a renamed or moved screen class makes the test fail with
	 * ClassNotFoundException.
	 */
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.";

	/** Tela de entrada e a chave do seu título. */
	private static final String[][] TELAS = {
		{"atoJuridico.licitacao.FrmLicitacaoPri", "MENU_LICITACAO"},
		{"atoJuridico.comissao.FrmComissaoPri", "MENU_CONVENIOS"},
		{"atoJuridico.impugnacao.FrmImpugnacaoPri", "MENU_IMPUGNACAO"},
		{"atoJuridico.bloqueioOrcamentario.FrmBloqueioPri", "MENU_BLOQUEIO"},
		{"atoJuridico.contrato.FrmContratoPri", "MENU_CONTRATO"},
		{"atoJuridico.convenio.FrmConvenioPri", "CONVENIO_PRI"},
		{"atoJuridico.inidoneidade.FrmInidoneidadePri", "MENU_INIDONEIDADE"},
		{"atoEmpresa.diretoriaEmpresa.FrmDiretoriaEmpresaPri", "MENU_DIRETORIA_EMPRESA"}};

	/**
	 * Each entry is loaded by name and handed, with its title key, to the inherited abreEFecha.
	 * The first entry that throws ends the loop, so the screens after it go unchecked in that run.
	 */
	@Test
	public void telasDeEntrada() throws Exception
	{
		for (int i = 0; i < TELAS.length; i++)
		{
			abreEFecha(Class.forName(PACOTE + TELAS[i][0]), TELAS[i][1]);
		}
	}

	/**
	 * Os botões Abrir das telas de entrada, sem registro escolhido, abrem as telas de cadastro
	 * ou avisam num diálogo (que o teste fecha); nenhum deixa exceção.
	 */
	@Test
	public void botoesAbrirDasTelasDeEntrada() throws Exception
	{
		// The list handed to vigiaDialogos is not kept; only the thread is, so that it can be
		// interrupted in the finally block.
		Thread vigia = vigiaDialogos(new ArrayList());
		// A one-element array lets the anonymous handler store a Throwable that the test thread
		// reads later; an inner class cannot assign a local variable.
		final Throwable[] erro = new Throwable[1];
		// From here on, uncaught exceptions on threads that have no handler of their own are
		// recorded in erro[0]. Exceptions from the button actions therefore reach the loop below
		// instead of only ending their thread.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		{
			public void uncaughtException(Thread t, Throwable e)
			{
				erro[0] = e;
			}
		});
		try
		{
			// The Open button is found by its visible text, the message PnlCargoPri.0. If that
			// message or a screen's button label changes, the assertTrue below fails for that
			// screen.
			String abrir = MessagesApplication.getString("PnlCargoPri.0");
			for (int i = 0; i < TELAS.length; i++)
			{
				FrmGeneric frame = abre(Class.forName(PACOTE + TELAS[i][0]), null);
				List botoes = new ArrayList();
				busca(frame.getContentPane(), JButton.class, botoes);
				AbstractButton botao = null;
				// Stops at the first JButton whose text matches; any later button with the same
				// text is ignored.
				for (int j = 0; j < botoes.size() && botao == null; j++)
				{
					if (abrir.equals(((JButton) botoes.get(j)).getText()))
					{
						botao = (JButton) botoes.get(j);
					}
				}
				assertTrue(TELAS[i][0], botao != null);
				clica(botao);
				// Checked right after each click, so the failure message names the screen whose
				// button was pressed last together with the recorded exception.
				if (erro[0] != null)
				{
					throw new AssertionError(TELAS[i][0] + ": " + erro[0]);
				}
			}
		}
		finally
		{
			// Runs even when an assertion fails, so neither the dialog watcher nor the default
			// handler outlives this test.
			vigia.interrupt();
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}

	/**
	 * Returns the text of the JLabel that componente finds in the frame under the key
	 * "informacao". The tests compare it with a numbered message from MainClass.appMain; a
	 * component of another type there raises ClassCastException.
	 */
	private static String informacao(FrmGeneric frame)
	{
		return ((JLabel) componente(frame, JLabel.class, "informacao")).getText();
	}

	/**
	 * Convidado alterado sem linha escolhida na tela do processo: a mensagem de sucesso, e a
	 * tabela de convidados fica sem linhas (setModel(null) do primeiro commit).
	 */
	@Test
	public void convidadoAlteradoSemLinhaEscolhida() throws Exception
	{
		// Builds TextoJuridico, then ProcessoLicitatorio, then ConvidadoLicitacao, in that order
		// because each one refers to the one saved before it. The process points at the object
		// returned by salvar. Each lookup table supplies its row with id 1, except TipoPessoa,
		// which uses id 2.
		TextoJuridico texto = new TextoJuridico();
		texto.setNumeroLegislacao("CV/2011");
		texto.setEmenta("Convite");
		texto.setIdentificadorUnidadeGestora(BancoTeste.UG);
		texto.setTipoTextoJuridico((TipoTextoJuridico) BancoTeste.carregar(TipoTextoJuridico.class, new Integer(1)));
		ProcessoLicitatorio processo = new ProcessoLicitatorio();
		processo.setNumeroProcessoLicitatorio("CV/2011");
		processo.setTextoJuridico((TextoJuridico) BancoTeste.salvar(texto));
		processo.setModalidadeLicitacao((ModalidadeLicitacao) BancoTeste.carregar(ModalidadeLicitacao.class, new Integer(1)));
		processo.setTipoLicitacao((TipoLicitacao) BancoTeste.carregar(TipoLicitacao.class, new Integer(1)));
		processo.setTipoCotacao((TipoCotacao) BancoTeste.carregar(TipoCotacao.class, new Integer(1)));
		processo.setTipoObjetoLicitacao((TipoObjetoLicitacao) BancoTeste.carregar(TipoObjetoLicitacao.class, new Integer(1)));
		processo.setCompetencia(BancoTeste.COMPETENCIA);
		processo.setIdentificadorUnidadeGestora(BancoTeste.UG);
		BancoTeste.salvar(processo);
		ConvidadoLicitacao convidado = new ConvidadoLicitacao();
		convidado.setProcessoLicitatorio(processo);
		convidado.setTipoPessoa((TipoPessoa) BancoTeste.carregar(TipoPessoa.class, new Integer(2)));
		convidado.setCodigoCicConvidado(11222333000181L);
		convidado.setNomeConvidado("Convidada Ltda");
		convidado.setDataRecebimentoConvite(BancoTeste.data("05/01/2011"));
		convidado.setCompetencia(BancoTeste.COMPETENCIA);
		convidado.setIdentificadorUnidadeGestora(BancoTeste.UG);
		BancoTeste.salvar(convidado);

		Hashtable parametros = new Hashtable();
		parametros.put("processoLicitatorio", processo);
		// The process screen receives the process under "processoLicitatorio". The first
		// JTableCompetencia that busca finds is used as the invitees table, and the single invitee
		// saved above must show as one row.
		FrmGeneric frmProcesso = abre(FrmCadProcedimentoLicitatorio.class, parametros);
		List tabelas = new ArrayList();
		busca(frmProcesso, JTableCompetencia.class, tabelas);
		JTableCompetencia convidados = (JTableCompetencia) tabelas.get(0);
		assertEquals(1, convidados.getRowCount());
		parametros = new Hashtable();
		parametros.put("processoLicitatorio", processo);
		parametros.put("convidadoLicitacao", convidado);
		// The invitee frame is built directly, with the process screen's inner panel as its second
		// argument, and then shown with abre. No row of the process screen's table is selected
		// before Alterar is pressed.
		FrmGeneric frmConvidado = new FrmCadConvidadoLicitacao(parametros, frmProcesso.getPnlInner());
		abre(frmConvidado);
		clica(botao(frmConvidado, "ALTERAR_CONVIDADO_LICITACAO"));

		// Message 3219 is the expected success text. The invitee table, still the one read before
		// the change, must now report 0 rows.
		assertEquals(MainClass.appMain.getMensagem(3219L).getMensagem(), informacao(frmConvidado));
		assertEquals(0, convidados.getRowCount());
		fecha(frmConvidado);
		fecha(frmProcesso);
	}

	/**
	 * Inidoneidade aberta da lista, Nova e Incluir: a nova entra na lista como outra linha e a
	 * linha da aberta fica como estava.
	 */
	@Test
	public void inidoneidadeIncluidaDepoisDeUmaAbertaEntraComoOutraLinha() throws Exception
	{
		// Fixture record with a fixed CNPJ and publication date from InidoneidadeJobTest. It is
		// saved before the list opens, so the list has at least one row for index 0 below.
		Inidoneidade aberta = InidoneidadeJobTest.inidoneidade(11222333000181L, "13/01/2011");
		BancoTeste.salvar(aberta);
		FrmGeneric lista = abre(FrmInidoneidadePri.class, null);
		final JTableCompetencia tabela = ((PnlInidoneidadePri) lista.getPnlInner()).getTblInidoneidade();
		// The row count and the column-2 value of row 0 are captured before anything changes. The
		// final asserts can then tell that a row was added and that row 0 kept its value.
		final int linhas = tabela.getRowCount();
		final Object nomeDaPrimeira = tabela.getValueAt(0, 2);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The selection is made on the event thread. The selected row is then read with
				// getJTableSelectedRow and turned into its record through the table model, which
				// is passed as "inidoneidade".
				tabela.setRowSelectionInterval(0, 0);
			}
		});
		Hashtable parametros = new Hashtable();
		parametros.put("inidoneidade", ((InidoneidadeTableModel) tabela.getTableModel()).getInidoneidade(tabela.getJTableSelectedRow()));
		final FrmGeneric frame = abre(FrmCadInidoneidade.class, parametros);
		clica(botao(frame, "NOVA_INIDONEIDADE"));
		final Date publicacao = BancoTeste.data("11/01/2011");
		// The new record reuses the opened record's person type and inidoneidade type; only the
		// creditor name, CNPJ and publication date are new values.
		final TipoPessoa juridica = aberta.getTipoPessoa();
		final TipoInidoneidade tipo = aberta.getTipoInidoneidade();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				PnlCadInidoneidade pnl = (PnlCadInidoneidade) frame.getPnlInner();
				pnl.getPnlCredor().getTxtNomeCredor().setText("Credor Novo");
				pnl.getPnlCredor().setTipoPessoa(juridica);
				pnl.getPnlCredor().getTxtCicCredor().setText("11.444.777/0001-61");
				pnl.getPnlDataPublicacao().setDate(publicacao);
				// The type is given through recieveObjectFromTable under the key
				// LIST_TIPO_INIDONEIDADE rather than through a text field.
				pnl.recieveObjectFromTable(tipo, "LIST_TIPO_INIDONEIDADE");
			}
		});
		clica(botao(frame, "INCLUIR_INIDONEIDADE"));

		// Exactly one more row is expected, and row 0, column 2 must still hold the name captured
		// before Nova.
		assertEquals(linhas + 1, tabela.getRowCount());
		assertEquals(nomeDaPrimeira, tabela.getValueAt(0, 2));
		fecha(frame);
		fecha(lista);
	}

	/**
	 * Comissão incluída numa competência antes de 2009 (sem o tipo de comissão na tela): a
	 * mensagem de sucesso e a janela passa a alteração.
	 */
	@Test
	public void comissaoIncluidaAntesDe2009() throws Exception
	{
		// The shared competencia is replaced with 200806 so that the screen opens in a pre-2009
		// period. It is restored in finally because other tests read the same static field.
		ICompetencia liberada = MainClass.appMain.competencia;
		MainClass.appMain.competencia = new FrameworkCompetencia(200806);
		try
		{
			final FrmGeneric frame = abre(FrmCadComissaoLicitacao.class, new Hashtable());
			final Date designacao = BancoTeste.data("02/06/2008");
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					PnlCadComissaoLicitacao pnl = (PnlCadComissaoLicitacao) frame.getPnlInner();
					// Only the sequence number, the purpose and the designation date are filled;
					// the Javadoc notes that no commission type appears on the screen in this
					// period.
					pnl.getJntxtNumSeq().setText("8");
					pnl.getJtxtDescFinalidade().setText("Licitações de 2008");
					pnl.getPnlDesignacaoComissao().setDate(designacao);
				}
			});
			clica(botao(frame, "INCLUIR_COMISSAO_LICITACAO"));

			// Expects message 2726 in the status label. After inclusion, Incluir must be disabled
			// and Alterar enabled.
			assertEquals(MainClass.appMain.getMensagem(2726L).getMensagem(), informacao(frame));
			assertFalse(botao(frame, "INCLUIR_COMISSAO_LICITACAO").isEnabled());
			assertTrue(botao(frame, "ALTERAR_COMISSAO_LICITACAO").isEnabled());
			fecha(frame);
		}
		finally
		{
			MainClass.appMain.competencia = liberada;
		}
	}

	/**
	 * Diretoria sem data de posse escolhida na lista e Abrir: o cadastro abre com ela, não vazio
	 * (o campo de texto da lista fica vazio para ela).
	 */
	@Test
	public void diretoriaSemPosseAbertaDaLista() throws Exception
	{
		// The helper is called with a null second argument, and setDataPosse(null) is still
		// applied afterwards, so the saved board has no posse date whatever the helper set.
		DiretoriaEmpresa semPosse = DiretoriaEmpresaJobTest.diretoria("01/01/2001", null);
		semPosse.setDataPosse(null);
		semPosse.setIdentificadorUnidadeGestora(BancoTeste.UG);
		BancoTeste.salvar(semPosse);
		FrmGeneric lista = abre(FrmDiretoriaEmpresaPri.class, null);
		final PnlDiretoriaEmpresaPri pnl = (PnlDiretoriaEmpresaPri) lista.getPnlInner();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The row is chosen by the column-0 text "01/01/2001". setRowSelectionInterval
				// replaces the selection, so if several rows match, the last one stays selected.
				for (int i = 0; i < pnl.getJtblDiretoria().getRowCount(); i++)
				{
					if ("01/01/2001".equals(pnl.getJtblDiretoria().getValueAt(i, 0)))
					{
						pnl.getJtblDiretoria().setRowSelectionInterval(i, i);
					}
				}
			}
		});
		// The cadastro is taken as the desktop's selected frame right after the click; the cast
		// fails if another frame is selected. Its start-of-management date must equal the saved
		// record's date.
		clica(pnl.getJbtnAbrirDiretoria());
		FrmGeneric cadastro = (FrmCadDiretoriaEmpresa) MainClass.appMain.getJDesktopPane().getSelectedFrame();
		assertEquals(semPosse.getDataInicioGestao(), ((PnlCadDiretoriaEmpresa) cadastro.getPnlInner()).getPnlDataInicioGestao().getDate());
		fecha(cadastro);
		fecha(lista);
	}
}

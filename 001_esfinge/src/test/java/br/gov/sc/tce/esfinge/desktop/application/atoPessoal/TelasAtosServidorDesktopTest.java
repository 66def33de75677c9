/*
 * Opens each entry screen of the server's personnel acts through TelaTeste and checks the title
 * key from the menu. Two Swing checks run on the event thread: choosing a retirement modality and
 * then New must leave the new alteration without it, and New after a retirement with an id must
 * give an act with id 0. Each frame is closed before its assertion, so a failure leaves no window
 * open.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.FrmCadAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.PnlCadAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.FrmCadAposentadoria;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.PnlCadAposentadoria;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * As telas de entrada dos atos de pessoal do servidor (itens do menu) abrem na área de trabalho com o
 * título do menu e a sua lista carregada. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtosServidorDesktopTest extends TelaTeste
{
	/**
	 * The prefix is joined to each relative class name in the table below.
	 */
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.atoPessoal.";

	@Test
	public void telasDeEntradaAbrem() throws Exception
	{
		// Each row pairs a class name relative to PACOTE with the message key of the window's
		// expected title.
		final String[][] telas = { { "admissaoNomeacao.FrmAdmissaoNomeacaoPri", "ADMISSAO_POR_NOMEACAO" },
				{ "contratacaoTemporaria.FrmContratacaoTemporariaPri", "CONTRATACAO_TEMPORARIA_PRI" },
				{ "demissaoExoneracao.FrmDemissaoExoneracaoPri", "EXONERACAO_PRI" }, { "demissao.FrmDemissaoPri", "MENU_DEMISSAO" },
				{ "dispensa.FrmDispensaPri", "MENU_DISPENSA" }, { "afastamentoLicenca.FrmAfastamentoLicencaPri", "MENU_AFASTAMENTOLICENCA" },
				{ "afastamentoDisposicao.FrmAfastamentoDisposicaoPri", "AFASTAMENTO_POR_DISPOSICAO" },
				{ "recebimentoDisposicao.FrmRecebimentoDisposicaoPri", "MENU_RECEBIMENTODISPOSICAO" },
				{ "reenquadramento.FrmReenquadramentoPri", "MENU_REENQUADRAMENTO" },
				{ "reintegracaoReadimissao.FrmReintegracaoPri", "MENU_REINTEGRACAO" },
				{ "reintegracaoReadimissao.FrmReadimissaoPri", "MENU_READMISSAO" }, { "aposentadoria.FrmAposentadoriaPri", "APOSENTADORIA_PRI" },
				{ "alteracaoAposentadoria.FrmAlteracaoAposentadoriaPri", "ALTERACAO_APOSENTADORIA_PRI" },
				{ "reversaoAposentadoria.FrmReversaoAposentadoriaPri", "MENU_REVERSAOAPOSENTADORIA" },
				{ "falecimento.FrmFalecimentoPri", "FALECIMENTO_PRI" }, { "pensao.FrmPensaoPri", "PENSAO_PRI" } };
		for (int i = 0; i < telas.length; i++)
		{
			// A mistyped name throws ClassNotFoundException and ends the test at that row.
			abreEFecha(Class.forName(PACOTE + telas[i][0]), telas[i][1]);
		}
	}

	/**
	 * Nova depois de escolher a modalidade: a alteração nova sai sem a modalidade de antes.
	 */
	@Test
	public void novaAlteracaoSaiSemAModalidadeAnterior() throws Exception
	{
		// Modality 1 is loaded from the test database before the frame opens, outside the event
		// thread.
		final ModalidadeAposentadoria modalidade = (ModalidadeAposentadoria) BancoTeste.carregar(ModalidadeAposentadoria.class, new Integer(1));
		final FrmGeneric frame = abre(FrmCadAlteracaoAposentadoria.class, new Hashtable());
		final Object[] resultado = new Object[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				PnlCadAlteracaoAposentadoria pnl = (PnlCadAlteracaoAposentadoria) frame.getPnlInner();
				// Simulates picking the modality from the list whose command is
				// LIST_MODALIDADE_APOSENTADORIA.
				pnl.recieveObjectFromTable(modalidade, "LIST_MODALIDADE_APOSENTADORIA");
				frame.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "NOVO_ALTERACAO_APOSENTADORIA"));
				try
				{
					// An exception is stored in place of the modality, so assertNull also fails
					// when reading the alteration throws.
					resultado[0] = pnl.getAlteracaoAposentadoria(false).getModalidadeAposentadoria();
				}
				catch (Exception e)
				{
					resultado[0] = e;
				}
			}
		});
		fecha(frame);
		assertNull(resultado[0]);
	}

	/**
	 * Nova depois de gravar uma aposentadoria: o ato da nova não é o ato já gravado (sem id).
	 */
	@Test
	public void novaAposentadoriaNaoReusaOAtoGravado() throws Exception
	{
		final FrmGeneric frame = abre(FrmCadAposentadoria.class, new Hashtable());
		final long[] id = new long[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				PnlCadAposentadoria pnl = (PnlCadAposentadoria) frame.getPnlInner();
				try
				{
					// The id 7 makes the panel's act look already saved, so the test can see
					// whether New reuses it.
					pnl.getAtoPessoal().setId(7);
					frame.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "NOVO_APOSENTADORIA"));
					AtoPessoal ato = pnl.getAtoPessoal();
					id[0] = ato.getId();
				}
				catch (Exception e)
				{
					// -1 marks an exception and differs from the expected 0.
					id[0] = -1;
				}
			}
		});
		fecha(frame);
		assertEquals(0, id[0]);
	}
}

package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas.FrmQuadroVagasPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmAtualizacaoServidorPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.FrmVencimentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * As telas de entrada dos cargos, vencimentos, quadro de vagas, concursos e servidores abrem
 * na área de trabalho com o título do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtoPessoalDesktopTest extends TelaTeste
{
	@Test
	public void telasDeEntrada() throws Exception
	{
		abreEFecha(FrmCargoPri.class, "CARGO_PRI");
		abreEFecha(FrmVencimentoPri.class, "MENU_VENCIMENTO");
		abreEFecha(FrmQuadroVagasPri.class, "MENU_QUADRO_VAGAS");
		abreEFecha(FrmConcursoPri.class, "CONCURSO_PRI");
		abreEFecha(FrmAtualizacaoServidorPri.class, "MENU_ATUALIZAR_SERVIDOR");
	}

	/**
	 * Um servidor sem matrícula: a tela mostra o diálogo com o texto do código 3013.
	 */
	@Test
	public void servidorSemMatriculaMostraAMensagem() throws Exception
	{
		final FrmCadServidor[] frame = new FrmCadServidor[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0] = new FrmCadServidor("");
			}
		});
		abre(frame[0]);
		clicaDepois(botao(frame[0], "INCLUIR_SERVIDOR"));
		String texto = textoDoDialogo();
		fecha(frame[0]);
		MensagemErro msg = MainClass.appMain.getMensagem(3013L);
		assertEquals("Informe a matrícula do servidor.", msg.getMensagem());
		assertTrue(texto, texto.startsWith(msg.getMensagem()));
	}
}

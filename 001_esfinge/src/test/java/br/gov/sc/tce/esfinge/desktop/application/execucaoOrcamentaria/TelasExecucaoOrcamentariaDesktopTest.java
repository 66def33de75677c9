package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria;

import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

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
		List dialogos = new ArrayList();
		Thread vigia = vigiaDialogos(dialogos);
		try
		{
			for (int i = 0; i < telas.length; i++)
			{
				FrmGeneric frame = abre(Class.forName(PACOTE + telas[i][0]), new Hashtable());
				Thread.sleep(700);
				assertTrue(telas[i][0] + " " + dialogos, dialogos.isEmpty());
				confereTitulo(frame, telas[i][1]);
				fecha(frame);
			}
		}
		finally
		{
			vigia.interrupt();
		}
	}
}

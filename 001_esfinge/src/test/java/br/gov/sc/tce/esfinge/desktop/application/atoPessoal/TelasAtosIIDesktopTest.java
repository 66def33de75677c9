package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import br.gov.sc.tce.esfinge.teste.TelaTeste;

import org.junit.Test;

/**
 * As telas de entrada dos atos de pessoal II (itens do menu) abrem na área de trabalho com o
 * título do menu e a sua lista carregada. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtosIIDesktopTest extends TelaTeste
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.atoPessoal.";

	@Test
	public void telasDeEntradaAbrem() throws Exception
	{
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
			abreEFecha(Class.forName(PACOTE + telas[i][0]), telas[i][1]);
		}
	}
}

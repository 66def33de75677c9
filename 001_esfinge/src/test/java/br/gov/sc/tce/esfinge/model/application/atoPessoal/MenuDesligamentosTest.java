package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKMenu;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Itens de menu da exoneração, do desligamento, da demissão e da dispensa, decididos pelo MenuImpl:
 * com a competência de 2011 liberada nenhum deles aparece (exoneração, demissão e dispensa só
 * até 2005; desligamento de 2006 a 2010).
 */
public class MenuDesligamentosTest
{
	/**
	 * BancoDados.iniciar runs once for the class, before any test uses the database.
	 */
	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	@Test
	public void desligamentosFechadosEm2011() throws Exception
	{
		String[] funcoes = { "VERIFICA_EXIBICAO_MENU_EXONERACAO", "VERIFICA_EXIBICAO_MENU_DESLIGAMENTO", "VERIFICA_EXIBICAO_MENU_DEMISSAO", "VERIFICA_EXIBICAO_MENU_DISPENSA" };
		// Each check function runs with no parameters. Its name is the assertion message, so a
		// failure tells which menu item still appears for the released 2011 competência.
		for (int i = 0; i < funcoes.length; i++)
		{
			assertTrue(funcoes[i], !((RetornoOKMenu) AtoPessoalTeste.executar("MenuDesligamentosTest", funcoes[i], new Object[0])).isShowMenuItem());
		}
	}
}

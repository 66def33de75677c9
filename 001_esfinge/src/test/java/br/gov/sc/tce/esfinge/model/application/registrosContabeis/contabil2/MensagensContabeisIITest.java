package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contabil2;

import static org.junit.Assert.assertFalse;

import br.gov.sc.tce.esfinge.model.application.registrosContabeis.RegistrosContabeisTeste;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemBO;

import org.junit.Test;

/**
 * Cada código que as telas e os objetos de negócio dos registros contábeis II lançam ou mostram
 * tem o seu texto na tabela de mensagens (um código sem texto aparece como !codigo!).
 */
public class MensagensContabeisIITest
{
	private static final long[] CODIGOS = {
			1426, 1627, 1628, 1636, 1637, 1639, 1649, 1652, 1662, 1663, 1664, 1665, 1666, 1667, 1668, 1669,
			1670, 1671, 1672, 1673, 1675, 5918, 20530, 20540, 20550, 20560, 20570, 20580, 20590, 20591, 20600,
			20601, 20610, 20620, 20625, 20630, 20640, 20650, 20651, 20652, 20660, 20670, 20680, 20690, 20691,
			20700, 20710, 20720, 20730, 20750, 20760, 20770, 20780, 20790, 20811, 20820, 20821, 20830, 20840,
			20850, 20860, 20870, 20880, 20890, 20900, 20910, 20920, 20921, 20950, 20951, 20960, 20970, 20980,
			20990, 21000, 21010, 21020, 21030, 21032, 21033, 21040, 21050, 21060, 21080, 51089, 51091, 51123,
			51124, 51125, 51140, 51141, 51268, 51269, 51270, 51271, 51272, 51273, 51274, 51275, 51276, 51277,
			51281, 51282, 51283, 51284, 51290, 51324, 51342, 51343, 51344, 51345 };

	@Test
	public void todosOsCodigosTemTexto() throws Exception
	{
		BancoDados.iniciar();
		ValidacaoMensagemBO bo = new ValidacaoMensagemBO("MensagensContabeisIITest", RegistrosContabeisTeste.UG);
		for (int i = 0; i < CODIGOS.length; i++)
		{
			String texto = bo.getMensagem(CODIGOS[i]).getMensagem();
			assertFalse(texto, texto.startsWith("!"));
		}
	}
}

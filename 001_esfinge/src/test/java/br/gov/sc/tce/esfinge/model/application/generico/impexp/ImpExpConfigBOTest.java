/*
 * Tests the fixed-width line layout of the salary table: writing a bean to a line, reading the
 * line back into a map and a bean, and the errors reported for bad fields. Every test except the
 * last builds the layout with iniciar() and writes the same salary record, then reads either that
 * line or an altered copy. Reading appends SfingeBusinessException entries to a caller list rather
 * than throwing, and the tests check their codes and parameters. The last test skips iniciar(),
 * adds four fields by hand, and checks how each field type is written and read.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.VencimentoCargoImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Linha de tamanho fixo escrita e lida pelo leiaute de uma tabela do primeiro commit
 * (VENCIMENTOCARGO.TXT: três códigos de 16 posições, data DDMMAAAA e valor financeiro de 16).
 */
public class ImpExpConfigBOTest
{
	/**
	 * Session name given to every layout built here.
	 */
	private static final String SESSAO = "ImpExpConfigBOTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	private VencimentoCargoImpExpBO getLeiaute() throws Exception
	{
		// iniciar() must run before gerarLinha or lerLinha so the fields of the salary layout are
		// in place.
		VencimentoCargoImpExpBO leiaute = new VencimentoCargoImpExpBO(SESSAO, 1);
		leiaute.iniciar();
		return leiaute;
	}

	private VencimentoCargo getVencimento() throws Exception
	{
		VencimentoCargo vencimentoCargo = new VencimentoCargo();
		vencimentoCargo.setCodigoGrupo("G1");
		vencimentoCargo.setCodigoReferencia("REF-A");
		vencimentoCargo.setCodigoNivel("III");
		// Date 01/03/2011 and value 1234.56 give the date and value fields asserted in
		// escreveLinhaDeTamanhoFixo.
		vencimentoCargo.setDataInicioVigenciaVencimento(new SimpleDateFormat("dd/MM/yyyy").parse("01/03/2011"));
		vencimentoCargo.setValorVencimento(1234.56);
		return vencimentoCargo;
	}

	private List getCodigos(List lstErro)
	{
		List codigos = new ArrayList();
		for (int i = 0; i < lstErro.size(); i++)
		{
			// Wraps each code in a Long so the list can be compared with assertEquals(new
			// Long(...), ...).
			codigos.add(new Long(((SfingeBusinessException) lstErro.get(i)).getErrorCode()));
		}
		return codigos;
	}

	@Test
	public void escreveLinhaDeTamanhoFixo() throws Exception
	{
		VencimentoCargoImpExpBO leiaute = getLeiaute();
		String linha = leiaute.gerarLinha(getVencimento());
		// Width 72 = three codes of 16 (48) + date of 8 (56) + value of 16.
		assertEquals(72, leiaute.getTamanhoLinha());
		// Texts are padded on the right with spaces, the date is written as 01032011, and 1234.56
		// becomes "0000000001234,56", zero-filled on the left with a comma as the separator.
		assertEquals("G1              REF-A           III             010320110000000001234,56", linha);
	}

	@Test
	public void leLinhaEscritaEGeraOBean() throws Exception
	{
		VencimentoCargoImpExpBO leiaute = getLeiaute();
		String linha = leiaute.gerarLinha(getVencimento());

		List lstErro = new ArrayList();
		Map map = leiaute.lerLinha(linha, lstErro);
		assertTrue(lstErro.isEmpty());
		assertEquals("REF-A", leiaute.getValorString(map, "codigoReferencia"));
		// getRawString keeps the field's trailing spaces and getValorString trims them.
		assertEquals("REF-A           ", leiaute.getRawString(map, "codigoReferencia"));
		assertEquals(1234.56, leiaute.getValorDouble(map, "valorVencimento"), 0.001);

		VencimentoCargo lido = (VencimentoCargo) leiaute.gerarBean(map, lstErro);
		assertTrue(lstErro.isEmpty());
		assertEquals("G1", lido.getCodigoGrupo());
		assertEquals("REF-A", lido.getCodigoReferencia());
		assertEquals("III", lido.getCodigoNivel());
		assertEquals("01/03/2011", new SimpleDateFormat("dd/MM/yyyy").format(lido.getDataInicioVigenciaVencimento()));
		assertEquals(1234.56, lido.getValorVencimento(), 0.001);
		// The line carries no competence field, so 201101 is not read from it.
		assertEquals(201101, lido.getCompetencia());
	}

	@Test
	public void informaCampoInvalido() throws Exception
	{
		VencimentoCargoImpExpBO leiaute = getLeiaute();
		String linha = leiaute.gerarLinha(getVencimento());
		// Data 31/02/2011 (não existe) e letra no valor.
		String ruim = linha.substring(0, 48) + "31022011" + "00000000012X4,56";

		List lstErro = new ArrayList();
		Map map = leiaute.lerLinha(ruim, lstErro);
		// Both faults come back from one read, the date first and then the value, and a map is
		// still returned.
		assertEquals(2, lstErro.size());
		SfingeBusinessException erroData = (SfingeBusinessException) lstErro.get(0);
		assertEquals(ImpExpConfigBO.ERRO_CAMPO_DATA, erroData.getErrorCode());
		assertEquals("dataInicioVigenciaVencimento", erroData.getMessageParameters()[0]);
		assertEquals("31022011", erroData.getMessageParameters()[1]);
		SfingeBusinessException erroValor = (SfingeBusinessException) lstErro.get(1);
		assertEquals(ImpExpConfigBO.ERRO_CAMPO_NUMERICO, erroValor.getErrorCode());
		assertEquals("valorVencimento", erroValor.getMessageParameters()[0]);
		// The field that failed to parse is absent from the map as a date, so getValorDate gives
		// null.
		assertNull(leiaute.getValorDate(map, "dataInicioVigenciaVencimento"));
	}

	@Test
	public void informaCampoObrigatorioEmBrancoELinhaCurta() throws Exception
	{
		VencimentoCargoImpExpBO leiaute = getLeiaute();
		String linha = leiaute.gerarLinha(getVencimento());
		// Grupo and referencia (32 characters), a blank nivel (16) and characters 48 to 60 (the
		// 8-character date plus 4 of the value) give a 60-character line, 12 short of 72.
		String semNivel = linha.substring(0, 32) + "                " + linha.substring(48, 60);

		List lstErro = new ArrayList();
		leiaute.lerLinha(semNivel, lstErro);
		List codigos = getCodigos(lstErro);
		assertEquals(2, codigos.size());
		// The length error is reported before the blank required field.
		assertEquals(new Long(ImpExpConfigBO.ERRO_TAMANHO_LINHA), codigos.get(0));
		assertEquals(new Long(ImpExpConfigBO.ERRO_CAMPO_OBRIGATORIO), codigos.get(1));
	}

	@Test
	public void formataOsTiposDoLeiaute()
	{
		// No iniciar() here; the four fields added below are the only ones, 5 + 10 + 1 + 4 = 20
		// characters.
		VencimentoCargoImpExpBO leiaute = new VencimentoCargoImpExpBO(SESSAO, 1);
		leiaute.add(new ImpExpConfig("inteiro", ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true));
		leiaute.add(new ImpExpConfig("negativo", ImpExpConfig.TIPO_VALOR_FINACEIRO, 10, true, false));
		leiaute.add(new ImpExpConfig("logico", ImpExpConfig.TIPO_LOGICO, 1, true, false));
		leiaute.add(new ImpExpConfig("texto", ImpExpConfig.TIPO_CARACTER, 4, false, false));
		// criarLinha() starts a new line before the addCampo calls, which fill the fields in the
		// order they were added.
		leiaute.criarLinha();
		leiaute.addCampo(42);
		leiaute.addCampo(-7.5);
		leiaute.addCampo(true);
		leiaute.addCampo((Object) null);
		String linha = leiaute.getLinha();
		// 42 becomes "00042", -7.5 becomes "-000007,50" with the sign first, true becomes "S", and
		// null text becomes four spaces.
		assertEquals("00042-000007,50S    ", linha);

		List lstErro = new ArrayList();
		Map map = leiaute.lerLinha(linha, lstErro);
		assertTrue(lstErro.isEmpty());
		assertEquals(42, leiaute.getValorInt(map, "inteiro"));
		assertEquals(-7.5, leiaute.getValorDouble(map, "negativo"), 0.001);
		assertTrue(leiaute.getValorBoolean(map, "logico"));
		// The all-blank text field reads back as an empty string, not null.
		assertEquals("", leiaute.getValorString(map, "texto"));
	}
}

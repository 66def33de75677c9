/*
 * Tests retirement and the records that hang off a retirement act: proventos and tempo de serviço.
 * incluir saves a retirement around a given act and is also used by other test classes to get a
 * saved retirement. ato builds that act with type 6, the date 01/03/2011, a chosen publication
 * date and AtosServidorTeste.vencimentoCargo(). The act read back from the saved retirement is the
 * parent for the proventos and tempo de serviço tests. Success codes come from the returned
 * RetornoOK, while refusals surface as SfingeSuperException or through AtoPessoalTeste.recusa.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKProventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKTempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAposentadoria;
import br.gov.sc.tce.esfinge.common.tabelabasico.OrigemTempoServico;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Aposentadoria (FrmAposentadoriaPri, FrmCadAposentadoria).
 */
public class AposentadoriaJobTest
{
	private static final String SESSAO = "AposentadoriaJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Builds the retirement with modality id 4, request date 10/02/2011 and a fixed legal basis.
	 * It sends the retirement together with the act under "atoPessoal"; the retirement has no act
	 * set before the call.
	 */
	static RetornoOKAposentadoria incluir(AtoPessoal atoPessoal) throws Exception
	{
		Aposentadoria aposentadoria = new Aposentadoria();
		aposentadoria.setModalidadeAposentadoria((ModalidadeAposentadoria) AtosServidorTeste.carregar(ModalidadeAposentadoria.class, 4));
		aposentadoria.setDataRequerimento(AtoPessoalTeste.data("10/02/2011"));
		aposentadoria.setDescricaoFundamentoLegal("Constituição, art. 40");
		aposentadoria.setCompetencia(201101);
		return (RetornoOKAposentadoria) AtoPessoalTeste.executar(SESSAO, "INCLUIR_APOSENTADORIA", new Object[] { "aposentadoria", aposentadoria, "atoPessoal", atoPessoal });
	}

	static RetornoOKAposentadoria listar() throws Exception
	{
		return (RetornoOKAposentadoria) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_APOSENTADORIA", new Object[0]);
	}

	/**
	 * The publication date is kept apart from the act date so a test can move it alone, as the
	 * refusal test does with 15/12/2010.
	 */
	static AtoPessoal ato(String matricula, String nome, String numeroAto, String publicacao) throws Exception
	{
		AtoPessoal atoPessoal = AtosServidorTeste.ato(AtosServidorTeste.servidor(matricula, nome), numeroAto, 6, "01/03/2011");
		atoPessoal.setDataPublicacao(AtoPessoalTeste.data(publicacao));
		atoPessoal.setVencimentoCargo(AtosServidorTeste.vencimentoCargo());
		return atoPessoal;
	}

	@Test
	public void incluiListaRemove() throws Exception
	{
		RetornoOKAposentadoria retorno = incluir(ato("AP-1", "Sérgio Costa", "AP-10/2011", "01/03/2011"));
		assertEquals(3414, retorno.getMessageCode());
		Aposentadoria aposentadoria = retorno.getAposentadoria();
		assertTrue(AtosServidorTeste.contem(listar().getLstAposentadoria(), aposentadoria.getId()));

		// Exclusion is sent both the retirement and the act read from it, and answers 3416.
		retorno = (RetornoOKAposentadoria) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_APOSENTADORIA",
				new Object[] { "aposentadoria", aposentadoria, "atoPessoal", aposentadoria.getAtoPessoal() });
		assertEquals(3416, retorno.getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listar().getLstAposentadoria(), aposentadoria.getId()));
	}

	/**
	 * Ato publicado antes do início de vigência do vencimento (01/01/2011) é recusado (51430).
	 */
	@Test
	public void publicacaoAntesDoVencimentoRecusada() throws Exception
	{
		try
		{
			// A publication date of 15/12/2010 falls before 01/01/2011, the start of the
			// vencimento named in the Javadoc, so inclusion must be refused with 51430. fail
			// raises AssertionError, which the catch does not take.
			incluir(ato("AP-2", "Irene Matos", "AP-20/2011", "15/12/2010"));
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51430, e.getErrorCode());
		}
	}

	/**
	 * Month 201103, sequential 1 and type id 1 are fixed, so two proventos from this helper for
	 * one act collide, which the duplicate check in proventosDaAposentadoria relies on.
	 */
	static Proventos novoProvento(AtoPessoal atoPessoal) throws Exception
	{
		Proventos proventos = new Proventos();
		proventos.setAtoPessoal(atoPessoal);
		proventos.setTipoProventosDesconto((TipoProventosDesconto) AtosServidorTeste.carregar(TipoProventosDesconto.class, 1));
		proventos.setAnoMesReferencia(201103);
		proventos.setSequencialProventoDesconto(1);
		proventos.setCodigoProventoDesconto(1);
		proventos.setNomeProventoDesconto("Vencimento");
		proventos.setValorProventoDesconto(1800.0);
		proventos.setCompetencia(201101);
		return proventos;
	}

	static RetornoOKProventos listarProventos(AtoPessoal atoPessoal) throws Exception
	{
		return (RetornoOKProventos) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_PROVENTOS", new Object[] { "idAtoPessoal", new Long(atoPessoal.getId()) });
	}

	/**
	 * Proventos do ato de aposentadoria (FrmCadProventos): inclui, lista e exclui; o mesmo
	 * provento (mês, sequencial e tipo) duas vezes no ato é recusado (4004).
	 */
	@Test
	public void proventosDaAposentadoria() throws Exception
	{
		// The parent act is read back from the saved retirement, so it carries the stored id used
		// by the proventos and by the list filter.
		AtoPessoal atoPessoal = incluir(ato("AP-3", "Rosa Queiroz", "AP-30/2011", "01/03/2011")).getAposentadoria().getAtoPessoal();
		RetornoOKProventos retorno = (RetornoOKProventos) AtoPessoalTeste.executar(SESSAO, "INCLUIR_PROVENTOS", new Object[] { "proventos", novoProvento(atoPessoal) });
		assertEquals(4003, retorno.getMessageCode());
		Proventos proventos = retorno.getProventos();
		assertTrue(AtosServidorTeste.contem(listarProventos(atoPessoal).getLstProventos(), proventos.getId()));
		try
		{
			// Identical to the first provento, so it is refused with 4004.
			AtoPessoalTeste.executar(SESSAO, "INCLUIR_PROVENTOS", new Object[] { "proventos", novoProvento(atoPessoal) });
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(4004, e.getErrorCode());
		}

		assertEquals(4006, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_PROVENTOS", new Object[] { "proventos", proventos }).getMessageCode());
		// After the only saved provento is deleted, the list is empty, which also shows the
		// refused second inclusion left nothing behind.
		assertEquals(0, listarProventos(atoPessoal).getLstProventos().size());
	}

	static TempoServico novoTempoServico(AtoPessoal atoPessoal, int origem, int dias) throws Exception
	{
		TempoServico tempoServico = new TempoServico();
		tempoServico.setAtoPessoal(atoPessoal);
		tempoServico.setOrigemTempoServico((OrigemTempoServico) AtosServidorTeste.carregar(OrigemTempoServico.class, origem));
		tempoServico.setQuantidadeDias(dias);
		tempoServico.setCompetencia(201101);
		return tempoServico;
	}

	/**
	 * Tempo de serviço do ato (FrmCadTempoServico): um por origem; a mesma origem duas vezes é
	 * recusada (3804); alterar e remover um tocam só nele.
	 */
	@Test
	public void tempoServicoPorOrigem() throws Exception
	{
		AtoPessoal atoPessoal = incluir(ato("AP-4", "Lúcia Prado", "AP-40/2011", "01/03/2011")).getAposentadoria().getAtoPessoal();
		// Origin 1 with 100 days and origin 2 with 200 days are both accepted with 3803; a second
		// origin 1, with 300 days, is refused with 3804.
		RetornoOKTempoServico retorno = (RetornoOKTempoServico) AtoPessoalTeste.executar(SESSAO, "INCLUIR_TEMPO_SERVICO", new Object[] { "tempoServico", novoTempoServico(atoPessoal, 1, 100) });
		assertEquals(3803, retorno.getMessageCode());
		assertEquals(3803, AtoPessoalTeste.executar(SESSAO, "INCLUIR_TEMPO_SERVICO", new Object[] { "tempoServico", novoTempoServico(atoPessoal, 2, 200) }).getMessageCode());
		AtoPessoalTeste.recusa(SESSAO, 3804, "INCLUIR_TEMPO_SERVICO", new Object[] { "tempoServico", novoTempoServico(atoPessoal, 1, 300) });

		// The origin-1 entry from the first inclusion is altered to 150 days (3805) and then
		// deleted (3806).
		TempoServico municipal = retorno.getTempoServico();
		municipal.setQuantidadeDias(150);
		assertEquals(3805, AtoPessoalTeste.executar(SESSAO, "ALTERAR_TEMPO_SERVICO", new Object[] { "tempoServico", municipal }).getMessageCode());
		assertEquals(3806, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_TEMPO_SERVICO", new Object[] { "tempoServico", municipal }).getMessageCode());
		List lista = ((RetornoOKTempoServico) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_TEMPO_SERVICO", new Object[] { "idAtoPessoal", new Long(atoPessoal.getId()) })).getLstTempoServico();
		assertEquals(1, lista.size());
		// Only origin 2 is left, still with 200 days, which shows that alteration and deletion
		// touched only the origin-1 entry.
		assertEquals(200, ((TempoServico) lista.get(0)).getQuantidadeDias());
	}
}

/*
 * Exercises the screen dispatcher of AtoJuridicoTeste on budget blocks of a bidding process and on
 * a participant's certificates and register entries, each going through include, list, alter and
 * delete by action name. Each action receives its beans as a flat Object array of alternating key
 * and value. The typed RetornoOK it returns is cast to read the saved entity. That saved copy, not
 * the bean built locally, is what later alter and delete calls receive. carregar with the entity's
 * id then checks the stored row, and null is expected once it is deleted.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.carregar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.data;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.executar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.recusa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKBloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Bloqueio orçamentário do processo, certidões e registro cadastral dos participantes, pelo
 * despachante das telas.
 */
public class BloqueioCertidaoJobTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		// Setup is delegated to LicitacaoJobTest.iniciar, because the processes and participants
		// used here come from that class's helpers.
		LicitacaoJobTest.iniciar();
	}

	/**
	 * Builds an unsaved block for the process with the given sequential number. Every other field
	 * is fixed, so two blocks of one process differ only in the sequential, which the uniqueness
	 * check in bloqueioOrcamentario relies on. Each classification is loaded from its table by id,
	 * so those rows have to exist.
	 */
	private static BloqueioOrcamentario bloqueio(ProcessoLicitatorio processo, int sequencial) throws Exception
	{
		BloqueioOrcamentario bloqueio = new BloqueioOrcamentario();
		bloqueio.setProcessoLicitatorio(processo);
		bloqueio.setNumeroSequencial(sequencial);
		bloqueio.setDataBloqueio(data("08/01/2011"));
		bloqueio.setValorBloqueado(1000);
		bloqueio.setCategoriaEconomicaDespesa((CategoriaEconomicaDespesa) carregar(CategoriaEconomicaDespesa.class, new Integer(3)));
		bloqueio.setGrupoNaturezaDespesa((GrupoNaturezaDespesa) carregar(GrupoNaturezaDespesa.class, new Integer(3)));
		bloqueio.setModalidadeAplicacao((ModalidadeAplicacao) carregar(ModalidadeAplicacao.class, new Integer(90)));
		bloqueio.setElementoDespesa((ElementoDespesa) carregar(ElementoDespesa.class, new Integer(30)));
		bloqueio.setTipoAcao((TipoAcao) carregar(TipoAcao.class, new Integer(2)));
		bloqueio.setIndicadorUso((IndicadorUso) carregar(IndicadorUso.class, new Integer(1)));
		bloqueio.setGrupoFontesRecursos((GrupoFontesRecursos) carregar(GrupoFontesRecursos.class, new Integer(1)));
		bloqueio.setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso) carregar(EspecificacaoFonteRecurso.class, new Integer(1)));
		bloqueio.setCompetencia(201101);
		return bloqueio;
	}

	@Test
	public void bloqueioOrcamentario() throws Exception
	{
		ProcessoLicitatorio processo = LicitacaoJobTest.processo("BL-1/2011");
		// Both calls keep the stored block returned by the dispatcher, because the later alter and
		// delete calls pass these returned objects, not the ones built by bloqueio.
		BloqueioOrcamentario primeiro = ((RetornoOKBloqueioOrcamentario) executar("INCLUIR_BLOQUEIO_ORCAMENTARIO", new Object[] {"bloqueioOrcamentario", bloqueio(processo, 1)})).getBloqueioOrcamentario();
		BloqueioOrcamentario segundo = ((RetornoOKBloqueioOrcamentario) executar("INCLUIR_BLOQUEIO_ORCAMENTARIO", new Object[] {"bloqueioOrcamentario", bloqueio(processo, 2)})).getBloqueioOrcamentario();
		// The list is filtered by the process id, passed under the key "idBloqueioOrcamentario";
		// with blocks 1 and 2 just included for "BL-1/2011", it must hold exactly 2.
		assertEquals(2, ((RetornoOKBloqueioOrcamentario) executar("LIST_BLOQUEIO_ORCAMENTARIO", new Object[] {"idBloqueioOrcamentario", new Long(processo.getId())})).getLstBloqueioOrcamentario().size());
		segundo.setValorBloqueado(2500);
		executar("ALTERAR_BLOQUEIO_ORCAMENTARIO", new Object[] {"bloqueioOrcamentario", segundo});
		// Reloads the row to prove the alteration reached storage; the value is a double, hence
		// the 0.001 tolerance against 2500.
		assertEquals(2500, ((BloqueioOrcamentario) carregar(BloqueioOrcamentario.class, new Long(segundo.getId()))).getValorBloqueado(), 0.001);
		// o número sequencial é único no processo
		recusa(3201, "INCLUIR_BLOQUEIO_ORCAMENTARIO", new Object[] {"bloqueioOrcamentario", bloqueio(processo, 1)});
		// The first block is deleted only after the refused duplicate, so the refusal is checked
		// while sequential 1 is still taken in the process.
		executar("EXCLUIR_BLOQUEIO_ORCAMENTARIO", new Object[] {"bloqueioOrcamentario", primeiro});
		assertNull(carregar(BloqueioOrcamentario.class, new Long(primeiro.getId())));
	}

	@Test
	public void indicadorDeUsoDeCodigoZero() throws Exception
	{
		// o indicador de código 0 é escolha válida: a regra 3207 recusa só o identificador 0 (nada escolhido)
		BloqueioOrcamentario bloqueio = bloqueio(LicitacaoJobTest.processo("BL-2/2011"), 1);
		// Loads the row with id 6, whose code the assertion below checks is 0; if the table data
		// change, the test fails there instead of quietly including a block with a nonzero code.
		bloqueio.setIndicadorUso((IndicadorUso) carregar(IndicadorUso.class, new Integer(6)));
		assertEquals(0, bloqueio.getIndicadorUso().getCodigoIndicadorUso());
		// No assertion follows: the test passes when the inclusion does not throw, which shows
		// that a code of 0 is accepted.
		executar("INCLUIR_BLOQUEIO_ORCAMENTARIO", new Object[] {"bloqueioOrcamentario", bloqueio});
	}

	@Test
	public void certidaoERegistroCadastralDoParticipante() throws Exception
	{
		ProcessoLicitatorio processo = LicitacaoJobTest.processo("CP-1/2011");
		ParticipanteLicitacao participante = LicitacaoJobTest.participante(processo, 11222333000181L);

		CertidaoParticipanteLicitacao certidao = new CertidaoParticipanteLicitacao();
		certidao.setParticipanteLicitacao(participante);
		certidao.setTipoCertidao((TipoCertidao) carregar(TipoCertidao.class, new Integer(2)));
		certidao.setNumeroCertidao("FGTS-1");
		certidao.setDataEmissaoCertidao(data("03/01/2011"));
		certidao.setDataValidadeCertidao(data("03/02/2011"));
		certidao.setCompetencia(201101);
		// Inclusion and alteration of a certificate also receive the process under
		// "processoLicitatorio", while deletion receives only the certificate.
		certidao = ((RetornoOKCertidaoParticipanteLicitacao) executar("INCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO", new Object[] {"processoLicitatorio", processo, "certidaoParticipanteLicitacao", certidao})).getCertidaoParticipanteLicitacao();
		assertEquals(1, ((RetornoOKCertidaoParticipanteLicitacao) executar("LIST_CERTIDAO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE", new Object[] {"idParticipante", new Long(participante.getId())})).getLstCertidaoParticipanteLicitacao().size());
		certidao.setNumeroCertidao("FGTS-2");
		executar("ALTERAR_CERTIDAO_PARTICIPANTE_LICITACAO", new Object[] {"processoLicitatorio", processo, "certidaoParticipanteLicitacao", certidao});
		assertEquals("FGTS-2", ((CertidaoParticipanteLicitacao) carregar(CertidaoParticipanteLicitacao.class, new Long(certidao.getId()))).getNumeroCertidao());
		executar("EXCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO", new Object[] {"certidaoParticipanteLicitacao", certidao});
		assertNull(carregar(CertidaoParticipanteLicitacao.class, new Long(certidao.getId())));

		CadastroParticipanteLicitacao cadastro = new CadastroParticipanteLicitacao();
		cadastro.setParticipanteLicitacao(participante);
		cadastro.setNomeOrgaoEmisssor("Junta Comercial");
		cadastro.setNumeroCadastro("JC-1");
		cadastro.setDataCadastro(data("04/01/2011"));
		cadastro.setDataValidade(data("04/01/2012"));
		cadastro.setCompetencia(201101);
		// The register entry uses its own action names, and its listing answers with a generic
		// ListTableRetornoOK whose getListResults is counted.
		cadastro = ((RetornoOKCadastroParticipanteLicitacao) executar("INCLUIR_REGISTRO_CADASTRAL", new Object[] {"cadastroParticipanteLicitacao", cadastro})).getCadastroParticipanteLicitacao();
		assertEquals(1, ((ListTableRetornoOK) executar("GET_CADASTRO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE", new Object[] {"idParticipante", new Long(participante.getId())})).getListResults().size());
		cadastro.setNumeroCadastro("JC-2");
		executar("ALTERAR_REGISTRO_CADASTRAL", new Object[] {"cadastroParticipanteLicitacao", cadastro});
		executar("REMOVER_REGISTRO_CADASTRAL", new Object[] {"cadastroParticipanteLicitacao", cadastro});
		assertNull(carregar(CadastroParticipanteLicitacao.class, new Long(cadastro.getId())));
	}
}

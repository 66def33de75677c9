/*
 * Saves one record of each legal-act kind for competence 201101 and unit UG, once before all
 * tests, then checks what the report managers print. The setup builds on the two bidding processes
 * from LicitacaoJobTest. It turns RL-78/2011 into a pregão through a business action. It then
 * hangs items, participants, quotes, certificates, an invitation, a challenge and a budget block
 * off RL-77/2011 and its commission, and adds a contract, an agreement and a board, each with
 * children. Each record is saved after the records it references. The tests share the database
 * state and the static contrato.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.carregar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.data;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.salvar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioCertidaoParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios das licitações, comissões, contratos, convênios e diretorias, impressos pelo
 * gerente dos relatórios para o 1º bimestre de 2011 com um registro de cada.
 */
public class RelatoriosAtoJuridicoTest
{
	/**
	 * Every record is saved under this unit, and the session test generates its report for the
	 * same unit, so saved rows and reports line up.
	 */
	private static final int UG = AtoJuridicoTeste.UG;

	private static Contrato contrato;

	/**
	 * Runs once, before any test, so every test sees the same saved records.
	 */
	@BeforeClass
	public static void iniciar() throws Exception
	{
		// Must run first, because the processes fetched next and the legal texts used for the
		// contract and the agreement come from the same helper class.
		LicitacaoJobTest.iniciar();
		ProcessoLicitatorio processo = LicitacaoJobTest.processo("RL-77/2011");
		// pregão: a tela não pede o tipo de cotação e pede a data de homologação do pregoeiro
		ProcessoLicitatorio pregao = LicitacaoJobTest.processo("RL-78/2011");
		// Switches RL-78/2011 to the modality with key 5, as the comment above calls a pregão.
		pregao.setModalidadeLicitacao((ModalidadeLicitacao) carregar(ModalidadeLicitacao.class, new Integer(5)));
		// Cleared because, per the comment above, the pregão screen does not ask for the quote
		// type.
		pregao.setTipoCotacao(null);
		// This homologation date is one of the texts the first test expects in the process report.
		pregao.setDataHomologacaoPregoeiro(data("27/01/2011"));
		// Saved through the named business action with the process under key
		// "processoLicitatorio", not through salvar, so the change goes through the same path as
		// an update.
		AtoJuridicoTeste.executar("ALTERAR_PROCESSO_LICITATORIO", new Object[] {"processoLicitatorio", pregao});

		// The commission is not built here; it comes from the process. The "Licitações do ano"
		// text the first test expects for the commission report comes from that commission.
		ComissaoLicitacao comissao = processo.getComissaoLicitacao();
		MembroComissaoLicitacao membro = new MembroComissaoLicitacao();
		membro.setComissaoLicitacao(comissao);
		membro.setNumeroCpfMembro(11144477735L);
		membro.setNomeMembro("Regina Prado");
		membro.setNumeroPortariaDesignacao("PORT-RL");
		membro.setDataInicioDesignacao(data("02/01/2011"));
		// Competence is year then month: 201101 is January 2011, the period all reports here are
		// generated for.
		membro.setCompetencia(201101);
		membro.setIdentificadorUnidadeGestora(UG);
		salvar(membro);

		// Saved before the quote below, which refers to it.
		ItemLicitacao item = new ItemLicitacao();
		item.setProcessoLicitatorio(processo);
		item.setNumeroSequencialItem(7);
		item.setDescricaoItemLicitacao("Toner RL");
		item.setQuantidadeItemLicitado(5);
		item.setDataHomologacaoItem(data("20/01/2011"));
		item.setCompetencia(201101);
		item.setIdentificadorUnidadeGestora(UG);
		salvar(item);

		ParticipanteLicitacao participante = new ParticipanteLicitacao();
		participante.setProcessoLicitatorio(processo);
		// carregar fetches a reference-table row by class and integer key, so these keys must
		// exist in the test database.
		participante.setTipoPessoa((TipoPessoa) carregar(TipoPessoa.class, new Integer(2)));
		participante.setTipoParticipacaoLicitacao((TipoParticipacaoLicitacao) carregar(TipoParticipacaoLicitacao.class, new Integer(1)));
		participante.setCodigoCicParticipante(77888999000181L);
		participante.setNomeParticipante("Papelaria RL");
		participante.setCompetencia(201101);
		participante.setIdentificadorUnidadeGestora(UG);
		salvar(participante);

		// Links the item and the participant saved above. Its report is checked for RL-77/2011,
		// the process reached through the item rather than any text set here.
		Cotacao cotacao = new Cotacao();
		cotacao.setItemLicitacao(item);
		cotacao.setParticipanteLicitacao(participante);
		cotacao.setQuantidadeItemCotado(5);
		cotacao.setValorTotalCotadoItem(432.1);
		cotacao.setNumeroOrdemClassificacao(1);
		cotacao.setCompetencia(201101);
		cotacao.setIdentificadorUnidadeGestora(UG);
		salvar(cotacao);

		CertidaoParticipanteLicitacao certidaoParticipante = new CertidaoParticipanteLicitacao();
		certidaoParticipante.setParticipanteLicitacao(participante);
		// This loaded type is reused below for the contractor and agreement-party certificates
		// through getTipoCertidao.
		certidaoParticipante.setTipoCertidao((TipoCertidao) carregar(TipoCertidao.class, new Integer(1)));
		certidaoParticipante.setNumeroCertidao("CPL-RL");
		certidaoParticipante.setDataEmissaoCertidao(data("03/01/2011"));
		certidaoParticipante.setDataValidadeCertidao(data("03/07/2011"));
		certidaoParticipante.setCompetencia(201101);
		certidaoParticipante.setIdentificadorUnidadeGestora(UG);
		salvar(certidaoParticipante);

		CadastroParticipanteLicitacao cadastro = new CadastroParticipanteLicitacao();
		cadastro.setParticipanteLicitacao(participante);
		cadastro.setNomeOrgaoEmisssor("Junta RL");
		cadastro.setNumeroCadastro("CAD-RL");
		cadastro.setDataCadastro(data("04/01/2011"));
		cadastro.setDataValidade(data("04/01/2012"));
		cadastro.setCompetencia(201101);
		cadastro.setIdentificadorUnidadeGestora(UG);
		salvar(cadastro);

		// Uses the same person type object and CIC as the participant above.
		ConvidadoLicitacao convidado = new ConvidadoLicitacao();
		convidado.setProcessoLicitatorio(processo);
		convidado.setTipoPessoa(participante.getTipoPessoa());
		convidado.setCodigoCicConvidado(77888999000181L);
		convidado.setNomeConvidado("Convidada RL");
		convidado.setDataRecebimentoConvite(data("05/01/2011"));
		convidado.setCompetencia(201101);
		convidado.setIdentificadorUnidadeGestora(UG);
		salvar(convidado);

		// Attached to RL-77/2011, not the pregão, so the challenge report is expected to show
		// RL-77/2011.
		ImpugnacaoPregao impugnacao = new ImpugnacaoPregao();
		impugnacao.setProcessoLicitatorio(processo);
		impugnacao.setDataImpugnacao(data("06/01/2011"));
		impugnacao.setDataJulgamentoImpugnacao(data("07/01/2011"));
		impugnacao.setCompetencia(201101);
		impugnacao.setIdentificadorUnidadeGestora(UG);
		salvar(impugnacao);

		// Eight reference rows are loaded for the budget block. Its report, like the quote's, is
		// checked only for the process number.
		BloqueioOrcamentario bloqueio = new BloqueioOrcamentario();
		bloqueio.setProcessoLicitatorio(processo);
		bloqueio.setNumeroSequencial(1);
		bloqueio.setDataBloqueio(data("08/01/2011"));
		bloqueio.setValorBloqueado(765.4);
		bloqueio.setCategoriaEconomicaDespesa((CategoriaEconomicaDespesa) carregar(CategoriaEconomicaDespesa.class, new Integer(3)));
		bloqueio.setGrupoNaturezaDespesa((GrupoNaturezaDespesa) carregar(GrupoNaturezaDespesa.class, new Integer(3)));
		bloqueio.setModalidadeAplicacao((ModalidadeAplicacao) carregar(ModalidadeAplicacao.class, new Integer(90)));
		bloqueio.setElementoDespesa((ElementoDespesa) carregar(ElementoDespesa.class, new Integer(30)));
		bloqueio.setTipoAcao((TipoAcao) carregar(TipoAcao.class, new Integer(2)));
		bloqueio.setIndicadorUso((IndicadorUso) carregar(IndicadorUso.class, new Integer(1)));
		bloqueio.setGrupoFontesRecursos((GrupoFontesRecursos) carregar(GrupoFontesRecursos.class, new Integer(1)));
		bloqueio.setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso) carregar(EspecificacaoFonteRecurso.class, new Integer(1)));
		bloqueio.setCompetencia(201101);
		bloqueio.setIdentificadorUnidadeGestora(UG);
		salvar(bloqueio);

		// Assigned to the shared static field so the certificate test can reuse it.
		contrato = new Contrato();
		contrato.setNumeroContrato("CT-RL");
		// The legal text is taken from LicitacaoJobTest by the contract's own number.
		contrato.setTextoJuridico(LicitacaoJobTest.texto("CT-RL"));
		contrato.setNomeContratado("Construtora RL");
		contrato.setTipoPessoaContratado(participante.getTipoPessoa());
		contrato.setDataAssinatura(data("15/01/2011"));
		contrato.setCompetencia(201101);
		contrato.setIdentificadorUnidadeGestora(UG);
		salvar(contrato);
		// Saved with no issue or validity dates, so it adds no "10/07/2011" text to the contractor
		// certificate report counted by the certificate test.
		CertidaoContratado certidaoContratado = new CertidaoContratado();
		certidaoContratado.setContrato(contrato);
		certidaoContratado.setTipoCertidao(certidaoParticipante.getTipoCertidao());
		certidaoContratado.setNumeroCertidao("CCT-RL");
		certidaoContratado.setCompetencia(201101);
		certidaoContratado.setIdentificadorUnidadeGestora(UG);
		salvar(certidaoContratado);

		// Gets its legal text the same way as the contract; the report is checked for the object
		// description.
		Convenio convenio = new Convenio();
		convenio.setNumeroConvenio("CV-RL");
		convenio.setTextoJuridico(LicitacaoJobTest.texto("CV-RL"));
		convenio.setTipoConvenio((TipoConvenio) carregar(TipoConvenio.class, new Integer(1)));
		convenio.setDescricaoObjeto("Merenda RL");
		convenio.setDataAssinatura(data("15/01/2011"));
		convenio.setCompetencia(201101);
		convenio.setIdentificadorUnidadeGestora(UG);
		salvar(convenio);
		// Must be saved before the agreement-party certificate, which points to it.
		ParticipanteConvenio participanteConvenio = new ParticipanteConvenio();
		participanteConvenio.setConvenio(convenio);
		participanteConvenio.setTipoParticipacaoConvenio((TipoParticipacaoConvenio) carregar(TipoParticipacaoConvenio.class, new Integer(2)));
		participanteConvenio.setCodigoCnpjParticipante(44555666000181L);
		participanteConvenio.setNomeParticipante("Associação RL");
		participanteConvenio.setCompetencia(201101);
		participanteConvenio.setIdentificadorUnidadeGestora(UG);
		salvar(participanteConvenio);
		CertidaoConveniado certidaoConveniado = new CertidaoConveniado();
		certidaoConveniado.setParticipanteConvenio(participanteConvenio);
		certidaoConveniado.setTipoCertidao(certidaoParticipante.getTipoCertidao());
		certidaoConveniado.setNumeroCertidao("CCV-RL");
		certidaoConveniado.setCompetencia(201101);
		certidaoConveniado.setIdentificadorUnidadeGestora(UG);
		salvar(certidaoConveniado);

		// Posse and start of management are both 02/01/2011, so the board report check for that
		// text passes whichever of them the report prints.
		DiretoriaEmpresa diretoria = new DiretoriaEmpresa();
		diretoria.setDataEleicao(data("01/12/2010"));
		diretoria.setDataPosse(data("02/01/2011"));
		diretoria.setDataInicioGestao(data("02/01/2011"));
		diretoria.setCompetencia(201101);
		diretoria.setIdentificadorUnidadeGestora(UG);
		salvar(diretoria);
		// The board member is saved after the board, which it references.
		MembroDiretoriaEmpresa membroDiretoria = new MembroDiretoriaEmpresa();
		membroDiretoria.setDiretoriaEmpresa(diretoria);
		membroDiretoria.setNumeroCpf(11144477735L);
		membroDiretoria.setNomeMembro("Diretor RL");
		membroDiretoria.setDataPosse(data("02/01/2011"));
		membroDiretoria.setCompetencia(201101);
		membroDiretoria.setIdentificadorUnidadeGestora(UG);
		salvar(membroDiretoria);
	}

	@Test
	public void relatoriosComOsRegistrosDaCompetencia() throws Exception
	{
		// Each pair holds a report manager's simple class name and one text its output must
		// contain. The process report is listed three times: once for each process number and once
		// for the pregão homologation date.
		String[][] esperados = {
			{"RelatorioProcessoLicitatorioBO", "RL-77/2011"},
			{"RelatorioProcessoLicitatorioBO", "RL-78/2011"},
			{"RelatorioProcessoLicitatorioBO", "27/01/2011"},
			{"RelatorioItemLicitacaoBO", "Toner RL"},
			{"RelatorioParticipanteLicitacaoBO", "Papelaria RL"},
			{"RelatorioCotacaoBO", "RL-77/2011"},
			{"RelatorioCertidaoParticipanteLicitacaoBO", "CPL-RL"},
			{"RelatorioCadastroParticipanteLicitacaoBO", "CAD-RL"},
			{"RelatorioConvidadoLicitacaoBO", "Convidada RL"},
			{"RelatorioImpugnacaoPregaoBO", "RL-77/2011"},
			{"RelatorioBloqueioOrcamentarioBO", "RL-77/2011"},
			{"RelatorioComissaoLicitacaoBO", "Licitações do ano"},
			{"RelatorioMembroComissaoLicitacaoBO", "Regina Prado"},
			{"RelatorioContratoBO", "Construtora RL"},
			{"RelatorioCertidaoContratadoBO", "CCT-RL"},
			{"RelatorioConvenioBO", "Merenda RL"},
			{"RelatorioParticipanteConvenioBO", "Associação RL"},
			{"RelatorioCertidaoConveniadoBO", "CCV-RL"},
			{"RelatorioDiretoriaEmpresaBO", "02/01/2011"},
			{"RelatorioMembroDiretoriaEmpresaBO", "Diretor RL"}};
		// "AtoJuridicoTeste" is the same name the session test passes to the report and to
		// isSessionOpen.
		AtoJuridicoTeste.confereRelatorios("AtoJuridicoTeste", esperados);
	}

	/**
	 * Uma certidão do contratado sem datas, depois de uma com datas, sai sem datas: não repete as
	 * da linha anterior.
	 */
	@Test
	public void certidaoContratadoSemDatasNaoRepeteAsDaAnterior() throws Exception
	{
		// Two certificates for the shared contract. Pass 0 gets number CCT-RL0 with dates
		// 10/01/2011 and 10/07/2011; pass 1 gets CCT-RL1 with both dates null.
		for (int i = 0; i < 2; i++)
		{
			CertidaoContratado certidao = new CertidaoContratado();
			certidao.setContrato(contrato);
			certidao.setTipoCertidao((TipoCertidao) carregar(TipoCertidao.class, new Integer(1)));
			certidao.setNumeroCertidao("CCT-RL" + i);
			certidao.setDataEmissaoCertidao(i == 0 ? data("10/01/2011") : null);
			certidao.setDataValidadeCertidao(i == 0 ? data("10/07/2011") : null);
			certidao.setCompetencia(201101);
			certidao.setIdentificadorUnidadeGestora(UG);
			salvar(certidao);
		}
		// The raw list holds the printed texts of the contractor certificate report for this name.
		List textos = AtoJuridicoTeste.textosDoRelatorio("AtoJuridicoTeste", "RelatorioCertidaoContratadoBO");
		// Exactly one "10/07/2011" is allowed: the dated certificate. If the undated row reused
		// the previous row's dates, the count would be 2. The list is the failure message, so a
		// failing run shows every text.
		assertEquals(textos.toString(), 1, Collections.frequency(textos, "10/07/2011"));
	}

	/**
	 * O relatório das certidões dos participantes fecha a sessão que a sua consulta abriu.
	 */
	@Test
	public void certidaoParticipanteFechaASessao() throws Exception
	{
		// The report is built directly for competence 201101 instead of through confereRelatorios,
		// so only this manager's own session handling is exercised.
		new RelatorioCertidaoParticipanteLicitacaoBO("AtoJuridicoTeste", UG).gerarRelatorio(201101);
		// Passes only if, once gerarRelatorio returns, no session under this name is left open.
		assertFalse(SfingeBusinessDAO.isSessionOpen("AtoJuridicoTeste"));
	}
}

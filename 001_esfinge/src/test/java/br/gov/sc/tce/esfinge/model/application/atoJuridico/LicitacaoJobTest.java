/*
 * Exercises the bidding chain through the dispatcher: a commission and its members, the bidding
 * process, and what hangs off a process, namely items, participants, quotations per participant
 * and item, invitees and challenges. Helpers build and include these in dependency order. texto
 * saves a legal text, processo needs that text and the shared commission made in iniciar, and
 * items, participants and challenges need an included process. Some tests call validate or the
 * business objects directly to check rules by error code, the closing of a named Hibernate
 * session, and the check of required files in the legal text.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.carregar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.data;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.executar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.recusa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKMembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.NaturezaArquivoTexto;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoComissaoEquipeApoio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ArquivoTexto;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao.MembroComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Licitações: comissão e membros, processo licitatório, itens, participantes, cotações,
 * convidados e impugnações, pelo despachante das telas.
 */
public class LicitacaoJobTest
{
	/**
	 * Included in iniciar and reused by every process from processo and by the validation test; it
	 * has sequential number 1, while the other tests create commissions 2 and 3.
	 */
	private static ComissaoLicitacao comissao;

	/**
	 * Only incremented, giving legal texts ED1, ED2 and so on, so each process gets its own text.
	 */
	private static int numero = 0;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		// The null check keeps a second run in the same JVM from including another commission with
		// sequential 1.
		if (comissao == null)
		{
			comissao = ((RetornoOKComissaoLicitacao) executar("INCLUIR_COMISSAO_LICITACAO", new Object[] {"comissaoLicitacao", comissao(1)})).getComissaoLicitacao();
		}
	}

	/**
	 * Saved directly with AtoJuridicoTeste.salvar, not through the dispatcher, and returned as
	 * stored so it can be linked; ContratoConvenioJobTest also calls it.
	 */
	static TextoJuridico texto(String numero) throws Exception
	{
		TextoJuridico texto = new TextoJuridico();
		texto.setNumeroLegislacao(numero);
		texto.setEmenta("Edital " + numero);
		texto.setIdentificadorUnidadeGestora(AtoJuridicoTeste.UG);
		texto.setTipoTextoJuridico((TipoTextoJuridico) carregar(TipoTextoJuridico.class, new Integer(1)));
		return (TextoJuridico) AtoJuridicoTeste.salvar(texto);
	}

	private static ComissaoLicitacao comissao(int sequencial) throws Exception
	{
		ComissaoLicitacao comissao = new ComissaoLicitacao();
		comissao.setNumeroSequencial(sequencial);
		comissao.setDataDesignacaoComissao(data("01/01/2011"));
		comissao.setDataFimPrazoDesignacao(data("31/12/2011"));
		comissao.setDescricaoFinalidade("Licitações do ano");
		comissao.setTipoComissaoEquipeApoio((TipoComissaoEquipeApoio) carregar(TipoComissaoEquipeApoio.class, new Integer(1)));
		comissao.setCompetencia(201101);
		return comissao;
	}

	/**
	 * Includes and returns the saved process; opening is 10/01/2011 and approval 20/01/2011 in
	 * competência 201101, and each call takes a new legal text, so two calls share at most the
	 * process number.
	 */
	static ProcessoLicitatorio processo(String numeroProcesso) throws Exception
	{
		ProcessoLicitatorio processo = new ProcessoLicitatorio();
		processo.setNumeroProcessoLicitatorio(numeroProcesso);
		processo.setTextoJuridico(texto("ED" + (++numero)));
		processo.setModalidadeLicitacao((ModalidadeLicitacao) carregar(ModalidadeLicitacao.class, new Integer(1)));
		processo.setTipoLicitacao((TipoLicitacao) carregar(TipoLicitacao.class, new Integer(1)));
		processo.setTipoCotacao((TipoCotacao) carregar(TipoCotacao.class, new Integer(1)));
		processo.setTipoObjetoLicitacao((TipoObjetoLicitacao) carregar(TipoObjetoLicitacao.class, new Integer(1)));
		processo.setTipoSituacaoLicitacao((TipoSituacaoLicitacao) carregar(TipoSituacaoLicitacao.class, new Integer(1)));
		processo.setComissaoLicitacao(comissao);
		processo.setDescricaoObjetoLicitacao("Material de expediente");
		processo.setValorTotalPrevisto(10000);
		processo.setDataAberturaCertame(data("10/01/2011"));
		processo.setDataHomologacao(data("20/01/2011"));
		processo.setCompetencia(201101);
		return ((RetornoOKProcessoLicitatorio) executar("INCLUIR_PROCESSO_LICITATORIO", new Object[] {"processoLicitatorio", processo})).getProcesso();
	}

	/**
	 * For actions whose reply is a ListTableRetornoOK, gives the size of its results.
	 */
	private static int quantos(String acao, Object[] parametros) throws Exception
	{
		return ((ListTableRetornoOK) executar(acao, parametros)).getListResults().size();
	}

	@Test
	public void processoLicitatorio() throws Exception
	{
		// Counted before inclusion so rows already stored do not affect the check of two more.
		int antes = ((RetornoOKProcessoLicitatorio) executar("PRI_LIST_PROCESSO_LICITATORIO", new Object[0])).getLstProcesso().size();
		ProcessoLicitatorio processo = processo("1/2011");
		ProcessoLicitatorio outro = processo("2/2011");
		assertEquals(antes + 2, ((RetornoOKProcessoLicitatorio) executar("PRI_LIST_PROCESSO_LICITATORIO", new Object[0])).getLstProcesso().size());

		processo.setDescricaoObjetoLicitacao("Material de limpeza");
		// The alteration must answer 2303, and the reload proves the new description was stored.
		assertEquals(2303, executar("ALTERAR_PROCESSO_LICITATORIO", new Object[] {"processoLicitatorio", processo}).getMessageCode());
		assertEquals("Material de limpeza", ((ProcessoLicitatorio) carregar(ProcessoLicitatorio.class, new Long(processo.getId()))).getDescricaoObjetoLicitacao());

		// Only outro is excluded; processo stays stored with number 1/2011, which is repeated
		// below.
		executar("EXCLUIR_PROCESSO_LICITATORIO", new Object[] {"processoLicitatorio", outro});
		assertNull(carregar(ProcessoLicitatorio.class, new Long(outro.getId())));

		// o número do processo é a chave única na unidade gestora
		try
		{
			// The legal text is new because numero has moved on, so the refusal comes from the
			// repeated number alone; the SfingeSuperException caught must carry 2302.
			processo("1/2011");
			fail("número repetido");
		}
		catch (br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException e)
		{
			assertEquals(2302, e.getErrorCode());
		}
	}

	/**
	 * Returns 0 when validate passes and the error code otherwise, so one assertion can check
	 * either outcome.
	 */
	private static long erroDeValidacao(ProcessoLicitatorio processo)
	{
		try
		{
			processo.validate();
			return 0;
		}
		catch (SfingeValidateException e)
		{
			return e.getErrorCode();
		}
	}

	/**
	 * A comissão é exigida a partir de 201201 (2719) e, antes de 2011, a data da planilha de custos não
	 * dispensa as conferências do período (tipo de cotação, 2717).
	 */
	@Test
	public void validacaoDoProcessoLicitatorio() throws Exception
	{
		// Only validated, never included, so no legal text is set.
		ProcessoLicitatorio processo = new ProcessoLicitatorio();
		processo.setNumeroProcessoLicitatorio("3/2012");
		processo.setModalidadeLicitacao((ModalidadeLicitacao) carregar(ModalidadeLicitacao.class, new Integer(2)));
		processo.setTipoLicitacao((TipoLicitacao) carregar(TipoLicitacao.class, new Integer(1)));
		processo.setTipoCotacao((TipoCotacao) carregar(TipoCotacao.class, new Integer(1)));
		processo.setTipoObjetoLicitacao((TipoObjetoLicitacao) carregar(TipoObjetoLicitacao.class, new Integer(1)));
		processo.setTipoSituacaoLicitacao((TipoSituacaoLicitacao) carregar(TipoSituacaoLicitacao.class, new Integer(1)));
		processo.setDescricaoObjetoLicitacao("Obras de pavimentação");
		processo.setValorTotalPrevisto(500000);
		processo.setNomeResponsavelJuridico("Ana Prado");
		processo.setDataAberturaCertame(data("10/01/2012"));
		processo.setDataLimiteEntregaPropostas(data("09/01/2012"));
		processo.setDataHomologacao(data("20/01/2012"));
		processo.setCompetencia(201201);
		// Everything but the commission is filled, so the check answers 2719; once the commission
		// is set, validation passes with 0.
		assertEquals(2719, erroDeValidacao(processo));
		processo.setComissaoLicitacao(comissao);
		assertEquals(0, erroDeValidacao(processo));

		// Leaves tipoCotacao unset; with competência 201001, validate must still answer 2717
		// although a cost sheet date is given.
		ProcessoLicitatorio antigo = new ProcessoLicitatorio();
		antigo.setNumeroProcessoLicitatorio("4/2010");
		antigo.setTextoJuridico(texto("ED" + (++numero)));
		antigo.setModalidadeLicitacao((ModalidadeLicitacao) carregar(ModalidadeLicitacao.class, new Integer(2)));
		antigo.setTipoLicitacao((TipoLicitacao) carregar(TipoLicitacao.class, new Integer(1)));
		antigo.setTipoObjetoLicitacao((TipoObjetoLicitacao) carregar(TipoObjetoLicitacao.class, new Integer(1)));
		antigo.setDescricaoObjetoLicitacao("Material de expediente");
		antigo.setNomeResponsavelJuridico("Ana Prado");
		antigo.setDataAprovacaoAcessoriaJuridica(data("05/01/2010"));
		antigo.setDataPlanilhaCustos(data("04/01/2010"));
		antigo.setDataHomologacao(data("20/01/2010"));
		antigo.setCompetencia(201001);
		assertEquals(2717, erroDeValidacao(antigo));
		// antes de 2009 o tipo de cotação e a comissão ausentes são recusados (2717, 2719)
		antigo.setCompetencia(200801);
		assertEquals(2717, erroDeValidacao(antigo));
		antigo.setTipoCotacao((TipoCotacao) carregar(TipoCotacao.class, new Integer(1)));
		antigo.setNumeroEdital("4/2008");
		// With the quotation type and edital number set, the missing commission is what remains,
		// giving 2719 for 200801.
		assertEquals(2719, erroDeValidacao(antigo));
	}

	@Test
	public void itensParticipantesECotacoes() throws Exception
	{
		// A process of its own, number 3/2011, so this test's items and participants are not
		// shared with others.
		ProcessoLicitatorio processo = processo("3/2011");
		ItemLicitacao item = new ItemLicitacao();
		item.setProcessoLicitatorio(processo);
		item.setNumeroSequencialItem(1);
		item.setDescricaoItemLicitacao("Papel A4");
		item.setQuantidadeItemLicitado(100);
		item.setDataHomologacaoItem(data("20/01/2011"));
		item.setCompetencia(201101);
		item = ((RetornoOKItemLicitacao) executar("INCLUIR_ITEM_LICITACAO", new Object[] {"itemLicitacao", item})).getItemLicitacao();
		assertEquals(1, ((RetornoOKItemLicitacao) executar("PRI_LIST_ITEM_LICITACAO", new Object[] {"idLicitacao", new Long(processo.getId())})).getLstItemLicitacao().size());
		item.setQuantidadeItemLicitado(200);
		executar("ALTERAR_ITEM_LICITACAO", new Object[] {"itemLicitacao", item});
		assertEquals(200, ((ItemLicitacao) carregar(ItemLicitacao.class, new Long(item.getId()))).getQuantidadeItemLicitado(), 0.001);

		// Two participants with different CNPJ; one is altered and then excluded, so the quotation
		// goes to the one kept.
		ParticipanteLicitacao participante = participante(processo, 11222333000181L);
		ParticipanteLicitacao outro = participante(processo, 44555666000172L);
		assertEquals(2, ((RetornoOKParticipanteLicitacao) executar("PRI_LIST_PARTICIPANTE_LICITACAO", new Object[] {"idLicitacao", new Long(processo.getId())})).getLstParticipanteLicitacao().size());
		outro.setNomeParticipante("Outra Ltda");
		executar("ALTERAR_PARTICIPANTE_LICITACAO", new Object[] {"participanteLicitacao", outro});
		executar("EXCLUIR_PARTICIPANTE_LICITACAO", new Object[] {"participanteLicitacao", outro});
		assertNull(carregar(ParticipanteLicitacao.class, new Long(outro.getId())));

		Cotacao cotacao = new Cotacao();
		cotacao.setItemLicitacao(item);
		cotacao.setParticipanteLicitacao(participante);
		cotacao.setQuantidadeItemCotado(200);
		cotacao.setValorTotalCotadoItem(900);
		cotacao.setNumeroOrdemClassificacao(1);
		cotacao.setIndicativoVencedor(true);
		cotacao.setCompetencia(201101);
		// Binds one participant to one item; PRI_LIST_COTACAO lists by both ids, so it finds
		// exactly this quotation.
		cotacao = ((RetornoOKCotacao) executar("INCLUIR_COTACAO", new Object[] {"cotacao", cotacao})).getCotacao();
		assertEquals(1, ((RetornoOKCotacao) executar("PRI_LIST_COTACAO", new Object[] {"idParticipante", new Long(participante.getId()), "idItem", new Long(item.getId())})).getListCotacao().size());
		cotacao.setValorTotalCotadoItem(850);
		executar("ALTERAR_COTACAO", new Object[] {"cotacao", cotacao});
		assertEquals(850, ((Cotacao) carregar(Cotacao.class, new Long(cotacao.getId()))).getValorTotalCotadoItem(), 0.001);
		// uma cotação por participante e item (conferida antes de gravar)
		recusa(1543, "INCLUIR_COTACAO", new Object[] {"cotacao", cotacao});
		// The refused inclusion leaves the stored quotation in place, so it can still be excluded
		// here.
		executar("EXCLUIR_COTACAO", new Object[] {"cotacao", cotacao});
		assertNull(carregar(Cotacao.class, new Long(cotacao.getId())));

		executar("EXCLUIR_ITEM_LICITACAO", new Object[] {"itemLicitacao", item});
		assertNull(carregar(ItemLicitacao.class, new Long(item.getId())));
	}

	/**
	 * The CNPJ is the only varying value and also names the firm; the proposal is valid until
	 * 28/02/2011.
	 */
	static ParticipanteLicitacao participante(ProcessoLicitatorio processo, long cnpj) throws Exception
	{
		ParticipanteLicitacao participante = new ParticipanteLicitacao();
		participante.setProcessoLicitatorio(processo);
		participante.setTipoPessoa((TipoPessoa) carregar(TipoPessoa.class, new Integer(2)));
		participante.setTipoParticipacaoLicitacao((TipoParticipacaoLicitacao) carregar(TipoParticipacaoLicitacao.class, new Integer(1)));
		participante.setCodigoCicParticipante(cnpj);
		participante.setNomeParticipante("Empresa " + cnpj);
		participante.setDataValidadeProposta(data("28/02/2011"));
		participante.setCompetencia(201101);
		return ((RetornoOKParticipanteLicitacao) executar("INCLUIR_PARTICIPANTE_LICITACAO", new Object[] {"participanteLicitacao", participante})).getParticipanteLicitacao();
	}

	@Test
	public void convidadosEImpugnacoes() throws Exception
	{
		// Process 4/2011 carries both the invitee and the challenges below.
		ProcessoLicitatorio processo = processo("4/2011");
		ConvidadoLicitacao convidado = new ConvidadoLicitacao();
		convidado.setProcessoLicitatorio(processo);
		convidado.setTipoPessoa((TipoPessoa) carregar(TipoPessoa.class, new Integer(2)));
		convidado.setCodigoCicConvidado(11222333000181L);
		convidado.setNomeConvidado("Convidada Ltda");
		convidado.setDataRecebimentoConvite(data("05/01/2011"));
		convidado.setCompetencia(201101);
		convidado = ((RetornoOKConvidadoLicitacao) executar("INCLUIR_CONVIDADO_LICITACAO", new Object[] {"convidadoLicitacao", convidado})).getConvidadoLicitacao();
		// Uses quantos because this listing replies with a ListTableRetornoOK rather than a typed
		// RetornoOK.
		assertEquals(1, quantos("LIST_CONVIDADO_LICITACAO", new Object[] {"idProcessoLicitatorio", new Long(processo.getId())}));
		convidado.setNomeConvidado("Convidada S.A.");
		executar("ALTERAR_CONVIDADO_LICITACAO", new Object[] {"convidadoLicitacao", convidado});
		// o mesmo convidado no mesmo processo: a chave única recusa
		ConvidadoLicitacao repetido = new ConvidadoLicitacao();
		repetido.setProcessoLicitatorio(processo);
		repetido.setTipoPessoa(convidado.getTipoPessoa());
		repetido.setCodigoCicConvidado(11222333000181L);
		repetido.setNomeConvidado("Repetida");
		repetido.setDataRecebimentoConvite(data("06/01/2011"));
		repetido.setCompetencia(201101);
		recusa(3006, "INCLUIR_CONVIDADO_LICITACAO", new Object[] {"convidadoLicitacao", repetido});
		// The invitee is removed with REMOVER, while challenges below use EXCLUIR.
		executar("REMOVER_CONVIDADO_LICITACAO", new Object[] {"convidadoLicitacao", convidado});
		assertNull(carregar(ConvidadoLicitacao.class, new Long(convidado.getId())));

		ImpugnacaoPregao impugnacao = impugnacao(processo);
		// PRI_LIST_IMPUGNACAO takes the process id under the key idImpugnacaoPregao.
		assertEquals(1, ((RetornoOKImpugnacaoPregao) executar("PRI_LIST_IMPUGNACAO", new Object[] {"idImpugnacaoPregao", new Long(processo.getId())})).getLstImpugnacaoPregao().size());
		impugnacao.setDataJulgamentoImpugnacao(data("09/01/2011"));
		executar("ALTERAR_IMPUGNACAO_PREGAO", new Object[] {"impugnacaoPregao", impugnacao});
		executar("EXCLUIR_IMPUGNACAO_PREGAO", new Object[] {"impugnacaoPregao", impugnacao});
		assertNull(carregar(ImpugnacaoPregao.class, new Long(impugnacao.getId())));

		// data do julgamento obrigatória
		impugnacao.setDataJulgamentoImpugnacao(null);
		try
		{
			// The challenge was excluded above, but validate works on the object in memory, so the
			// missing judgment date alone must give 2018.
			impugnacao.validate();
			fail("sem data de julgamento");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(2018, e.getErrorCode());
		}
	}

	@Test
	public void comissaoEMembros() throws Exception
	{
		// Sequential 2 keeps this commission apart from the shared one with 1.
		ComissaoLicitacao nova = ((RetornoOKComissaoLicitacao) executar("INCLUIR_COMISSAO_LICITACAO", new Object[] {"comissaoLicitacao", comissao(2)})).getComissaoLicitacao();
		nova.setDescricaoFinalidade("Pregões");
		executar("ALTERAR_COMISSAO_LICITACAO", new Object[] {"comissaoLicitacao", nova});
		assertEquals("Pregões", ((ComissaoLicitacao) carregar(ComissaoLicitacao.class, new Long(nova.getId()))).getDescricaoFinalidade());

		MembroComissaoLicitacao presidente = membro(nova, 11144477735L, true);
		MembroComissaoLicitacao vogal = membro(nova, 22233344405L, false);
		// Both members belong to the new commission, so listing by its id gives two.
		assertEquals(2, ((RetornoOKMembroComissaoLicitacao) executar("PRI_LIST_MEMBRO_COMISSAO_P", new Object[] {"idComissao", new Long(nova.getId())})).getLstMembroComissaoLicitacao().size());
		vogal.setNomeMembro("Vogal");
		executar("ALTERAR_MEMBRO_COMISSAO_LICITACAO", new Object[] {"membroComissaoLicitacao", vogal});
		// a comissão já tem presidente
		vogal.setIndicativoPresidencia(true);
		// The first member is still president when vogal tries to become one, so 2415 comes back;
		// the president is removed only after.
		recusa(2415, "ALTERAR_MEMBRO_COMISSAO_LICITACAO", new Object[] {"membroComissaoLicitacao", vogal});
		executar("REMOVER_MEMBRO_COMISSAO_LICITACAO", new Object[] {"membroComissaoLicitacao", presidente});
		assertNull(carregar(MembroComissaoLicitacao.class, new Long(presidente.getId())));

		executar("EXCLUIR_COMISSAO_LICITACAO", new Object[] {"comissaoLicitacao", nova});
		assertNull(carregar(ComissaoLicitacao.class, new Long(nova.getId())));
	}

	/**
	 * Um segundo presidente é recusado (2415) e a sessão que a consulta do presidente abriu é
	 * fechada, como na inclusão aceita.
	 */
	@Test
	public void segundoPresidenteRecusadoFechaASessao() throws Exception
	{
		// Sequential 3; the second president has no name, ordinance or competência, yet the test
		// expects 2415 from the president check.
		ComissaoLicitacao nova = ((RetornoOKComissaoLicitacao) executar("INCLUIR_COMISSAO_LICITACAO", new Object[] {"comissaoLicitacao", comissao(3)})).getComissaoLicitacao();
		membro(nova, 11144477735L, true);
		MembroComissaoLicitacao outro = new MembroComissaoLicitacao();
		outro.setComissaoLicitacao(nova);
		outro.setNumeroCpfMembro(22233344405L);
		outro.setDataInicioDesignacao(data("02/01/2011"));
		outro.setIndicativoPresidencia(true);
		try
		{
			// The BO is built with session name "AtoJuridicoTeste", the same name isSessionOpen
			// checks after the refusal, so a session left open by the presidency lookup would fail
			// the last assertion.
			new MembroComissaoLicitacaoBO("AtoJuridicoTeste", AtoJuridicoTeste.UG).incluirMembroComissaoLicitacao(outro);
			fail("segundo presidente");
		}
		catch (SfingeBusinessException e)
		{
			assertEquals(2415, e.getErrorCode());
		}
		assertFalse(SfingeBusinessDAO.isSessionOpen("AtoJuridicoTeste"));
	}

	/**
	 * Designation starts 02/01/2011, one day after the commission's; ordinance and name are
	 * derived from the CPF.
	 */
	private static MembroComissaoLicitacao membro(ComissaoLicitacao comissao, long cpf, boolean presidente) throws Exception
	{
		MembroComissaoLicitacao membro = new MembroComissaoLicitacao();
		membro.setComissaoLicitacao(comissao);
		membro.setNumeroCpfMembro(cpf);
		membro.setNomeMembro("Membro " + cpf);
		membro.setNumeroPortariaDesignacao("P" + cpf);
		membro.setDataInicioDesignacao(data("02/01/2011"));
		membro.setIndicativoPresidencia(presidente);
		membro.setCompetencia(201101);
		// The reply hands the included member back through getComissaoLicitacao, cast here to
		// MembroComissaoLicitacao.
		return (MembroComissaoLicitacao) ((RetornoOKMembroComissaoLicitacao) executar("INCLUIR_MEMBRO_COMISSAO_LICITACAO", new Object[] {"membroComissaoLicitacao", membro})).getComissaoLicitacao();
	}

	/**
	 * Processo fora do pregão com impugnação não se altera (2758), mesmo com a de outro processo antes na competência.
	 */
	@Test
	public void impugnacaoBloqueiaAlteracao() throws Exception
	{
		// outro's challenge is included first, so another process's challenge comes earlier in the
		// competência when processo is altered; the refusal must still be 2758.
		ProcessoLicitatorio outro = processo("5/2011");
		ProcessoLicitatorio processo = processo("6/2011");
		impugnacao(outro);
		impugnacao(processo);
		recusa(2758, "ALTERAR_PROCESSO_LICITATORIO", new Object[] {"processoLicitatorio", processo});
	}

	/**
	 * Challenged on 07/01/2011 and judged on 08/01/2011, both before the 10/01/2011 opening that
	 * processo sets.
	 */
	private static ImpugnacaoPregao impugnacao(ProcessoLicitatorio processo) throws Exception
	{
		ImpugnacaoPregao impugnacao = new ImpugnacaoPregao();
		impugnacao.setProcessoLicitatorio(processo);
		impugnacao.setDataImpugnacao(data("07/01/2011"));
		impugnacao.setDataJulgamentoImpugnacao(data("08/01/2011"));
		impugnacao.setCompetencia(201101);
		return ((RetornoOKImpugnacaoPregao) executar("INCLUIR_IMPUGNACAO_PREGAO", new Object[] {"impugnacaoPregao", impugnacao})).getImpugnacaoPregao();
	}

	/**
	 * Processo com os arquivos exigidos pelas CON153 e CON154 no seu texto jurídico: nenhum é dado como
	 * ausente (51445), também quando o BO confere de novo depois de fechada a sessão da primeira vez.
	 */
	@Test
	public void arquivosExigidosPresentesNaoSaoAusentes() throws Exception
	{
		// Process 7/2011 has its own legal text, so only the three files saved here belong to it.
		ProcessoLicitatorio processo = processo("7/2011");
		// Each nature id is loaded and attached to a file on the process's own legal text.
		int[] naturezas = {8, 13, 15};
		for (int i = 0; i < naturezas.length; i++)
		{
			ArquivoTexto arquivo = new ArquivoTexto();
			arquivo.setTextoJuridico(processo.getTextoJuridico());
			arquivo.setNomeArquivo("arquivo" + naturezas[i] + ".pdf");
			arquivo.setNaturezaArquivoTexto((NaturezaArquivoTexto) carregar(NaturezaArquivoTexto.class, new Integer(naturezas[i])));
			arquivo.setCompetencia(201101);
			arquivo.setIdentificadorUnidadeGestora(AtoJuridicoTeste.UG);
			AtoJuridicoTeste.salvar(arquivo);
		}
		// The BO is used directly to read the list validarTextoJuridico returns; an empty list
		// means no required file is reported missing.
		ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO("LicitacaoJobTest", AtoJuridicoTeste.UG);
		assertEquals(0, processoLicitatorioBO.validarTextoJuridico(processo).size());
		// Closing the session between calls makes the second check run without the session the
		// first one used.
		processoLicitatorioBO.closeHibernateSession();
		assertEquals(0, processoLicitatorioBO.validarTextoJuridico(processo).size());
	}
}

/*
 * Covers contracts and agreements (convênios) with their certificates and participants, mostly
 * through the dispatcher in AtoJuridicoTeste, plus one direct call to ContratoBO and one to the
 * export layout. contrato builds an unsaved contract that incluir sends with INCLUIR_CONTRATO,
 * while convenio builds and includes in one step. Both take a fresh legal text from
 * LicitacaoJobTest.texto, numbered from the shared counter numero. Amendments point to a superior
 * contract or agreement, and the tests check that a parent with an amendment is refused exclusion
 * until the amendment is gone. The last test renders export lines for certificates and compares
 * them column by column.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.carregar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.data;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.executar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.recusa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKContrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoConveniadoImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Contratos e convênios, com certidões e participantes, pelo despachante das telas.
 */
public class ContratoConvenioJobTest
{
	/**
	 * Shared by contrato and convenio and only incremented, so each legal text gets its own number
	 * in a run: the first call gives CT101 or CV101, the next 102, and so on.
	 */
	private static int numero = 100;

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * superior is null for an original contract and the parent for an amendment; all other fields
	 * are fixed, so contracts made here differ only by numeroContrato and their legal text.
	 */
	private static Contrato contrato(String numeroContrato, Contrato superior) throws Exception
	{
		Contrato contrato = new Contrato();
		contrato.setNumeroContrato(numeroContrato);
		contrato.setContratoSuperior(superior);
		contrato.setTextoJuridico(LicitacaoJobTest.texto("CT" + (++numero)));
		contrato.setDescricaoObjetivo("Manutenção predial");
		contrato.setNomeResponsavelJuridico("Procurador");
		contrato.setTipoPessoaContratado((TipoPessoa) carregar(TipoPessoa.class, new Integer(2)));
		contrato.setCodigoCicContratado(11222333000181L);
		contrato.setNomeContratado("Construtora Ltda");
		contrato.setDataAssinatura(data("15/01/2011"));
		contrato.setDataVencimento(data("31/12/2011"));
		contrato.setValorContrato(50000);
		contrato.setCompetencia(201101);
		return contrato;
	}

	private static Contrato incluir(Contrato contrato) throws Exception
	{
		// The included contract comes back from getContratocomissaoLicitacao; its id is what later
		// alterations, exclusions and reloads use.
		return ((RetornoOKContrato) executar("INCLUIR_CONTRATO", new Object[] {"contrato", contrato})).getContratocomissaoLicitacao();
	}

	@Test
	public void contratoECertidoes() throws Exception
	{
		// Counts only competência 201101, the one the contracts built here use, before and after
		// the two inclusions.
		int antes = ((RetornoOKContrato) executar("PRI_LIST_CONTRATO_P", new Object[] {"competencia", new Integer(201101)})).getLstContrato().size();
		Contrato contrato = incluir(contrato("10/2011", null));
		Contrato outro = incluir(contrato("11/2011", null));
		assertEquals(antes + 2, ((RetornoOKContrato) executar("PRI_LIST_CONTRATO_P", new Object[] {"competencia", new Integer(201101)})).getLstContrato().size());

		contrato.setValorContrato(60000);
		// The alteration must answer message code 1591, and the reload below confirms 60000 was
		// stored; the delta absorbs floating point.
		assertEquals(1591, executar("ALTERAR_CONTRATO", new Object[] {"contrato", contrato}).getMessageCode());
		assertEquals(60000, ((Contrato) carregar(Contrato.class, new Long(contrato.getId()))).getValorContrato(), 0.001);
		executar("EXCLUIR_CONTRATO", new Object[] {"contrato", outro});
		assertNull(carregar(Contrato.class, new Long(outro.getId())));

		// o mesmo texto jurídico sem contrato superior: o gerente não inclui e devolve 1559
		Contrato repetido = contrato("12/2011", null);
		repetido.setTextoJuridico(contrato.getTextoJuridico());
		RetornoOK retorno = executar("INCLUIR_CONTRATO", new Object[] {"contrato", repetido});
		assertEquals(1559, retorno.getMessageCode());

		// The certificate is tied to the kept contract, so listing by its id gives one.
		CertidaoContratado certidao = incluirCertidao(contrato, "CND-1");
		assertEquals(1, ((RetornoOKCertidaoContratado) executar("PRI_LIST_CERTIDAO_CONTRATADO_P", new Object[] {"idContrato", new Long(contrato.getId())})).getLstCertidaoContratado().size());
		// Renamed to CND-2 so the duplicate built below matches the stored number and type.
		certidao.setNumeroCertidao("CND-2");
		executar("ALTERAR_CERTIDAO_CONTRATADO", new Object[] {"certidaoContratado", certidao});
		// mesma certidão (número e tipo) para o contrato: a chave única recusa na gravação
		CertidaoContratado repetida = new CertidaoContratado();
		repetida.setContrato(contrato);
		repetida.setTipoCertidao(certidao.getTipoCertidao());
		repetida.setNumeroCertidao("CND-2");
		repetida.setDataEmissaoCertidao(data("11/01/2011"));
		repetida.setDataValidadeCertidao(data("11/07/2011"));
		repetida.setCompetencia(201101);
		recusa(2906, "INCLUIR_CERTIDAO_CONTRATADO", new Object[] {"certidaoContratado", repetida});
		executar("REMOVER_CERTIDAO_CONTRATADO", new Object[] {"certidaoContratado", certidao});
		assertNull(carregar(CertidaoContratado.class, new Long(certidao.getId())));
	}

	@Test
	public void contratoComAditivoNaoSeExclui() throws Exception
	{
		Contrato contrato = incluir(contrato("20/2011", null));
		Contrato aditivo = incluir(contrato("20/2011-A1", contrato));
		assertNotNull(aditivo);
		// a pesquisa do contrato superior lista o contrato sem superior, não o aditivo
		assertEquals("[" + contrato.getId() + "]", ids(listar("LIST_CONTRATO_SUPERIOR"), new long[] {contrato.getId(), aditivo.getId()}));
		recusa(51214, "EXCLUIR_CONTRATO", new Object[] {"contrato", contrato});
		// sem commit próprio (a unidade de trabalho é de quem chama) a recusa não deixa nela a
		// certidão do contrato apagada
		CertidaoContratado certidao = incluirCertidao(contrato, "CND-20");
		// The business object is called directly so the test holds the unit of work: after the
		// refusal it commits, so anything the exclusion had removed before refusing would be made
		// permanent and the certificate check below would fail.
		ContratoBO contratoBO = new ContratoBO("ContratoConvenioJobTest", AtoJuridicoTeste.UG);
		try
		{
			contratoBO.excluirContrato(contrato, false);
			fail("contrato com aditivo");
		}
		catch (SfingeApplicationException e)
		{
			assertEquals(51214, e.getErrorCode());
		}
		contratoBO.commit();
		contratoBO.closeHibernateSession();
		assertNotNull(carregar(CertidaoContratado.class, new Long(certidao.getId())));
		// Removing the amendment first lifts the refusal, so the parent can then be excluded.
		executar("EXCLUIR_CONTRATO", new Object[] {"contrato", aditivo});
		executar("EXCLUIR_CONTRATO", new Object[] {"contrato", contrato});
		assertNull(carregar(Contrato.class, new Long(contrato.getId())));
	}

	private static List listar(String acao) throws Exception
	{
		// Only for actions whose reply is a ListTableRetornoOK; returns that reply's result list.
		return ((ListTableRetornoOK) executar(acao, new Object[0])).getListResults();
	}

	/**
	 * Os ids da lista (contratos ou convênios) que estão entre os procurados, como texto.
	 */
	private static String ids(List lista, long[] procurados)
	{
		// For each item, in list order, adds its id once per matching entry in procurados, so a
		// repeated entry there repeats in the result; the text comes from List.toString, e.g. ids
		// 7 and 9 found give "[7, 9]" and none gives "[]".
		List achados = new ArrayList();
		for (int i = 0; i < lista.size(); i++)
		{
			Object item = lista.get(i);
			// Anything that is not a Contrato is cast to Convenio, so a list holding other types
			// throws ClassCastException.
			long id = item instanceof Contrato ? ((Contrato) item).getId() : ((Convenio) item).getId();
			for (int j = 0; j < procurados.length; j++)
			{
				if (procurados[j] == id)
				{
					achados.add(new Long(id));
				}
			}
		}
		return achados.toString();
	}

	/**
	 * Unlike contrato, this also includes the agreement and returns the saved one, so the result
	 * already has an id; type, dates and value are fixed.
	 */
	private static Convenio convenio(String numeroConvenio, Convenio superior) throws Exception
	{
		Convenio convenio = new Convenio();
		convenio.setNumeroConvenio(numeroConvenio);
		convenio.setConvenioSuperior(superior);
		convenio.setTextoJuridico(LicitacaoJobTest.texto("CV" + (++numero)));
		convenio.setTipoConvenio((TipoConvenio) carregar(TipoConvenio.class, new Integer(1)));
		convenio.setDescricaoObjeto("Transporte escolar");
		convenio.setNomeResponsavelJuridico("Procurador");
		convenio.setDataAssinatura(data("15/01/2011"));
		convenio.setDataFimVigencia(data("31/12/2011"));
		convenio.setValorConvenio(80000);
		convenio.setCompetencia(201101);
		return ((RetornoOKConvenio) executar("INCLUIR_CONVENIO", new Object[] {"convenio", convenio})).getConvenio();
	}

	@Test
	public void convenioParticipantesECertidoes() throws Exception
	{
		// PRI_LIST_CONVENIO takes no competência, so the count spans whatever the listing returns.
		int antes = ((RetornoOKConvenio) executar("PRI_LIST_CONVENIO", new Object[0])).getLstConvenio().size();
		Convenio convenio = convenio("1/2011", null);
		Convenio outro = convenio("2/2011", null);
		assertEquals(antes + 2, ((RetornoOKConvenio) executar("PRI_LIST_CONVENIO", new Object[0])).getLstConvenio().size());
		convenio.setValorConvenio(90000);
		executar("ALTERAR_CONVENIO", new Object[] {"convenio", convenio});
		assertEquals(90000, ((Convenio) carregar(Convenio.class, new Long(convenio.getId()))).getValorConvenio(), 0.001);
		executar("EXCLUIR_CONVENIO", new Object[] {"convenio", outro});
		assertNull(carregar(Convenio.class, new Long(outro.getId())));

		ParticipanteConvenio participante = new ParticipanteConvenio();
		participante.setConvenio(convenio);
		participante.setTipoParticipacaoConvenio((TipoParticipacaoConvenio) carregar(TipoParticipacaoConvenio.class, new Integer(2)));
		participante.setCodigoCnpjParticipante(11222333000181L);
		participante.setNomeParticipante("Associação");
		participante.setValorParticipacao(30000);
		participante.setCompetencia(201101);
		// Besides the participant, this action takes the agreement value, the participation value
		// and the agreement id as separate parameters; 90000 and 30000 match the altered agreement
		// and the participant set above.
		participante = ((RetornoOKParticipanteConvenio) executar("INCLUIR_PARTICIPANTES_CONVENIO", new Object[] {"participantesConvenio", participante, "valorConvenio", new Double(90000), "valorParticipacao", new Double(30000), "idConvenio", new Long(convenio.getId())})).getParticipantesConvenio();
		assertNotNull(carregar(ParticipanteConvenio.class, new Long(participante.getId())));

		// a tela de certidão envia INCLUIR_CERTIDAO_CONVENIADO
		CertidaoConveniado certidao = new CertidaoConveniado();
		certidao.setParticipanteConvenio(participante);
		certidao.setTipoCertidao((TipoCertidao) carregar(TipoCertidao.class, new Integer(1)));
		certidao.setNumeroCertidao("CND-9");
		certidao.setDataEmissaoCertidao(data("10/01/2011"));
		certidao.setDataValidadeCertidao(data("10/07/2011"));
		certidao.setCompetencia(201101);
		certidao = ((RetornoOKCertidaoConveniado) executar("INCLUIR_CERTIDAO_CONVENIADO", new Object[] {"certidaoconveniado", certidao})).getCertidaoConveniado();
		assertEquals(1, ((RetornoOKCertidaoConveniado) executar("PRI_LIST_CERTIDAO_CONVENIADO", new Object[] {"idParticipante", new Long(participante.getId())})).getLstCertidaoConveniados().size());
		// This exclusion passes only the certificate id, not the bean.
		executar("EXCLUIR_CERTIDAO_CONVENIADO", new Object[] {"idCertidao", new Long(certidao.getId())});
		assertNull(carregar(CertidaoConveniado.class, new Long(certidao.getId())));
	}

	@Test
	public void convenioComAditivoNaoSeExclui() throws Exception
	{
		// The amendment names the agreement as superior, so excluding the parent is refused with
		// 51349 until the amendment is excluded.
		Convenio convenio = convenio("3/2011", null);
		Convenio aditivo = convenio("3/2011-A1", convenio);
		// a pesquisa do convênio superior lista o convênio sem superior, não o aditivo
		assertEquals("[" + convenio.getId() + "]", ids(listar("LIST_CONVENIO_SUPERIOR"), new long[] {convenio.getId(), aditivo.getId()}));
		recusa(51349, "EXCLUIR_CONVENIO", new Object[] {"convenio", convenio});
		executar("EXCLUIR_CONVENIO", new Object[] {"convenio", aditivo});
		executar("EXCLUIR_CONVENIO", new Object[] {"convenio", convenio});
		assertNull(carregar(Convenio.class, new Long(convenio.getId())));
	}

	/**
	 * Builds an unsaved certificate whose agreement has only a number and a competência, with no
	 * superior and no stored row; the competência passed in selects between the older and newer
	 * line, as the test below relies on.
	 */
	private static CertidaoConveniado certidaoDoConvenio(int competenciaConvenio) throws Exception
	{
		Convenio convenio = new Convenio();
		convenio.setNumeroConvenio("CV-EXP");
		convenio.setCompetencia(competenciaConvenio);
		ParticipanteConvenio participante = new ParticipanteConvenio();
		participante.setConvenio(convenio);
		participante.setCodigoCnpjParticipante(11222333000181L);
		CertidaoConveniado certidao = new CertidaoConveniado();
		certidao.setParticipanteConvenio(participante);
		certidao.setTipoCertidao((TipoCertidao) carregar(TipoCertidao.class, new Integer(1)));
		certidao.setNumeroCertidao("CND-EXP");
		certidao.setDataEmissaoCertidao(data("10/01/2011"));
		certidao.setDataValidadeCertidao(data("10/07/2011"));
		return certidao;
	}

	/**
	 * Exportação: a certidão de um convênio de 2008 sai sem o convênio superior, e a do convênio
	 * seguinte volta a tê-lo na sua posição, sem deslocar as outras colunas.
	 */
	@Test
	public void exportaCertidaoDeConvenioAntigoEDeConvenioNovo() throws Exception
	{
		// iniciar is called before any gerarLinha; getTamanhoLinha is then checked against the
		// newer line.
		CertidaoConveniadoImpExpBO leiaute = new CertidaoConveniadoImpExpBO("ContratoConvenioJobTest", AtoJuridicoTeste.UG);
		leiaute.iniciar();
		String antiga = leiaute.gerarLinha(certidaoDoConvenio(200806));
		String nova = leiaute.gerarLinha(certidaoDoConvenio(201101));
		// Worked case: the 2008 line is 16 characters shorter, and inserting 16 spaces after its
		// first 16 characters must give the 2011 line exactly, so the superior's field, blank
		// here, sits at that position and every other column keeps its offset.
		assertEquals(antiga.substring(0, 16) + "                " + antiga.substring(16), nova);
		// Only the 2011 line is held to the layout's full length.
		assertEquals(leiaute.getTamanhoLinha(), nova.length());
	}

	/**
	 * Type 1 certificate valid from 10/01 to 10/07/2011; numero names it, so one contract can hold
	 * several.
	 */
	private static CertidaoContratado incluirCertidao(Contrato contrato, String numero) throws Exception
	{
		CertidaoContratado certidao = new CertidaoContratado();
		certidao.setContrato(contrato);
		certidao.setTipoCertidao((TipoCertidao) carregar(TipoCertidao.class, new Integer(1)));
		certidao.setNumeroCertidao(numero);
		certidao.setDataEmissaoCertidao(data("10/01/2011"));
		certidao.setDataValidadeCertidao(data("10/07/2011"));
		certidao.setCompetencia(201101);
		return ((RetornoOKCertidaoContratado) executar("INCLUIR_CERTIDAO_CONTRATADO", new Object[] {"certidaoContratado", certidao})).getCertidaoContratado();
	}
}

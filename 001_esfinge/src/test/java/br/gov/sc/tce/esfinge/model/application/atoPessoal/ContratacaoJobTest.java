/*
 * Exercises temporary-hire (contratação) actions against the database opened once per class by
 * BancoDados.iniciar. Each test builds an ato pessoal through AtosServidorTeste helpers and wraps
 * it with novaContratacao. It then sends a named action through AtoPessoalTeste.executar under
 * this class's session name, with parameters given as name/value pairs, and checks return codes
 * and list contents. The import test instead feeds one parsed file line, a map of field names to
 * strings, into Contratacao2009ImpExpBO.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKContratacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.Contratacao2009ImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Contratação temporária (FrmContratacaoTemporariaPri, FrmCadContratacaoTemporaria).
 */
public class ContratacaoJobTest
{
	private static final String SESSAO = "ContratacaoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Builds an unsaved contratação with a fixed contract period, legal basis text, salary of 1800
	 * and competência. Whether the ato carries a vencimento do cargo is left to the caller, and
	 * that is what separates acceptance from refusal.
	 */
	static Contratacao novaContratacao(AtoPessoal atoPessoal) throws Exception
	{
		Contratacao contratacao = new Contratacao();
		contratacao.setAtoPessoal(atoPessoal);
		contratacao.setDataContrato(AtoPessoalTeste.data("01/03/2011"));
		contratacao.setDataFimContrato(AtoPessoalTeste.data("29/02/2012"));
		contratacao.setDescricaoFundamentoLegal("Lei de contratação temporária");
		contratacao.setValorVencimento(new Double(1800.0));
		contratacao.setCompetencia(201101);
		return contratacao;
	}

	@Test
	public void incluiListaRemove() throws Exception
	{
		AtoPessoal atoPessoal = AtosServidorTeste.ato(AtosServidorTeste.servidor("CT-1", "Rita Alves"), "CT-10/2011", 2, "01/03/2011");
		// Attaching a vencimento do cargo lets the inclusion pass; semVencimentoRecusada leaves it
		// out and gets 5011.
		atoPessoal.setVencimentoCargo(AtosServidorTeste.vencimentoCargo());
		RetornoOKContratacao retorno = (RetornoOKContratacao) AtoPessoalTeste.executar(SESSAO, "INCLUIR_CONTRATACAO", new Object[] { "contratacao", novaContratacao(atoPessoal) });
		assertEquals(5001, retorno.getMessageCode());
		Contratacao contratacao = retorno.getContratacao();
		// The saved contratação takes the id of its ato pessoal, so both ids must match after
		// inclusion.
		assertEquals(contratacao.getAtoPessoal().getId(), contratacao.getId());

		retorno = (RetornoOKContratacao) AtoPessoalTeste.executar(SESSAO, "LIST_CONTRATACAO_PRI", new Object[0]);
		assertTrue(AtosServidorTeste.contem(retorno.getLstContratacao(), contratacao.getId()));

		retorno = (RetornoOKContratacao) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_CONTRATACAO", new Object[] { "contratacao", contratacao });
		assertEquals(5003, retorno.getMessageCode());
		// The list is read again after removal, so the row's absence is checked and not only code
		// 5003.
		retorno = (RetornoOKContratacao) AtoPessoalTeste.executar(SESSAO, "LIST_CONTRATACAO_PRI", new Object[0]);
		assertTrue(!AtosServidorTeste.contem(retorno.getLstContratacao(), contratacao.getId()));
	}

	/**
	 * Sem o vencimento do cargo (data de início de vigência) a contratação é recusada (5011) e nada é gravado.
	 */
	@Test
	public void semVencimentoRecusada() throws Exception
	{
		AtoPessoal atoPessoal = AtosServidorTeste.ato(AtosServidorTeste.servidor("CT-2", "Paulo Reis"), "CT-20/2011", 2, "01/03/2011");
		try
		{
			AtoPessoalTeste.executar(SESSAO, "INCLUIR_CONTRATACAO", new Object[] { "contratacao", novaContratacao(atoPessoal) });
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(5011, e.getErrorCode());
		}
		// An id still at 0 shows the refused inclusion did not persist the ato pessoal.
		assertEquals(0, atoPessoal.getId());
	}

	/**
	 * Desde 2011, a linha de CONTRATACAO.TXT com acumulação de cargo guarda a quantidade da carga horária.
	 */
	@Test
	public void importaQuantidadeCargaHoraria() throws Exception
	{
		Map linha = new HashMap();
		linha.put("dataInicioVigenciaAto", "01032011");
		linha.put("numeroLegislacao", "");
		linha.put("indicativoAcumulacaoCargo", "S");
		linha.put("tipoEsfera", "1");
		linha.put("nomeCargoAcumulado", "Professor");
		// The zero-padded field is read as a number: "0000020" becomes Integer 20.
		linha.put("quantidadeCargaHoraria", "0000020");
		Contratacao2009ImpExpBO impExp = new Contratacao2009ImpExpBO(SESSAO, AtoPessoalTeste.UG);
		// iniciar must run before gerarBean, which also takes a list, passed empty here.
		impExp.iniciar();
		assertEquals(new Integer(20), ((Contratacao) impExp.gerarBean(linha, new ArrayList())).getQuantidadeCargaHoraria());
	}
}

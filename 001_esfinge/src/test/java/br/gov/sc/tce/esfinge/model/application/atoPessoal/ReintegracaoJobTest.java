/*
 * Reinstates a dismissed server: a dismissal is recorded through DesligamentoJobTest, a
 * reinstatement act is linked to it, and the record is checked both in the screen list and in the
 * export file's record list before the dismissal is removed. Removing the dismissal must remove
 * the reinstatement as well, which the final list check confirms.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReintegracaoReadimissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao;
import br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReintegracaoReadimissaoImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reintegração (FrmReintegracaoPri, FrmCadReintegracaoReadimissao) de um servidor desligado.
 */
public class ReintegracaoJobTest
{
	private static final String SESSAO = "ReintegracaoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	static RetornoOKReintegracaoReadimissao listar() throws Exception
	{
		// The list is filtered by type 8, the same type given to the reinstatement act below.
		return (RetornoOKReintegracaoReadimissao) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_REINTEGRACAO_READIMISSAO", new Object[] { "tipoReintegracaoReadmissao", new Long(8) });
	}

	/**
	 * Inclui e lista a reintegração; excluir o desligamento a que ela se liga exclui também a reintegração.
	 */
	@Test
	public void incluiListaERemoveComODesligamento() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("RI-1", "Fábio Teles");
		// The dismissal act, type 4 on 30/04/2011, comes before the reinstatement act of
		// 01/06/2011 for the same server.
		DemissaoExoneracao desligamento = DesligamentoJobTest.incluir(AtosServidorTeste.ato(servidor, "RI-10/2011", 4, "30/04/2011")).getExoneracao();

		AtoPessoal atoPessoal = AtosServidorTeste.ato(servidor, "RI-11/2011", 8, "01/06/2011");
		// The shared vencimento was created with 1800.0, the same amount set below as
		// valorVencimento.
		atoPessoal.setVencimentoCargo(AtosServidorTeste.vencimentoCargo());
		ReintegracaoReadmissao reintegracao = new ReintegracaoReadmissao();
		reintegracao.setAtoPessoal(atoPessoal);
		reintegracao.setDemissaoExoneracao(desligamento);
		reintegracao.setTipoDecisaoReintegracao((TipoDecisaoReintegracao) AtosServidorTeste.carregar(TipoDecisaoReintegracao.class, 1));
		reintegracao.setDescricaoFundamentoLegal("Decisão judicial");
		reintegracao.setValorVencimento(1800.0);
		reintegracao.setCompetencia(201101);
		RetornoOKReintegracaoReadimissao retorno = (RetornoOKReintegracaoReadimissao) AtoPessoalTeste.executar(SESSAO, "INCLUIR_REINTEGRACAO_READMISSAO", new Object[] { "reintegracaoReadmissao", reintegracao });
		assertEquals(3509, retorno.getMessageCode());
		reintegracao = retorno.getReintegracaoReadimissao();
		assertTrue(AtosServidorTeste.contem(listar().getLstReintegracaoReadimissao(), reintegracao.getId()));

		// a linha do arquivo REINTEGRACAOREADMISSAO.TXT da competência liberada
		ReintegracaoReadimissaoImpExpBO impExp = new ReintegracaoReadimissaoImpExpBO(SESSAO, AtoPessoalTeste.UG);
		impExp.iniciar();
		// The export records are read after iniciar() and must already hold the new reinstatement;
		// only that record's line is generated, and it must begin with its act number RI-11/2011.
		List registros = impExp.getListaRegistro();
		assertTrue(AtosServidorTeste.contem(registros, reintegracao.getId()));
		for (int i = 0; i < registros.size(); i++)
		{
			if (((ReintegracaoReadmissao) registros.get(i)).getId() == reintegracao.getId())
			{
				assertTrue(impExp.gerarLinha(registros.get(i)).startsWith("RI-11/2011"));
			}
		}

		// The dismissal and its act are passed as two parameter pairs; after the 2539 answer the
		// reinstatement must be gone from the type 8 list.
		assertEquals(2539, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_DEMISSAO_EXONERACAO",
				new Object[] { "demissaoExoneracao", desligamento, "atoPessoal", desligamento.getAtoPessoal() }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listar().getLstReintegracaoReadimissao(), reintegracao.getId()));
	}
}

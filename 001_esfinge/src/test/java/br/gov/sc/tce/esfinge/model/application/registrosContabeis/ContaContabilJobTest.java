/*
 * Tests the chart-of-accounts actions through the RegistrosContabeisTeste helpers, plus the import
 * layout and a DAO query used directly. Every test writes into a shared database, so each one uses
 * its own account codes, and list checks allow for other rows. The import test sends an account
 * out through ContaContabilImpExpBO as a line and reads it back, to see which superior account the
 * layout links. The movement test works in unit 2 so its rows stay apart from the main unit.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaContabilImpExpBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilDAO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Plano de contas: incluir, listar, alterar e remover contas contábeis pelas ações de
 * FrmContaContabil / FrmCadContaContabil, e as regras que ContaContabilBO confere.
 */
public class ContaContabilJobTest
{
	private static final String SESSAO = "ContaContabilJobTest";

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		// incluirConta returns the saved account, whose identifier is then positive.
		ContaContabil caixa = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.01", "Caixa geral");
		ContaContabil fundo = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.02", "Fundo fixo");
		assertTrue(caixa.getIdentificador() > 0);

		List contas = RegistrosContabeisTeste.listar(SESSAO, "LIST_CONTA_CONTABIL", new Object[0]);
		// At least two, since rows from other tests may also be listed.
		assertTrue(contas.size() >= 2);

		caixa.setNomeconta("Caixa da tesouraria");
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "CONTA_CONTABIL_ALTERAR", new Object[] { "contaContabil", caixa });
		assertEquals(20170, retorno.getMessageCode());
		// Reloads by identifier so the new name is checked as stored, not on the local object.
		ContaContabil lida = (ContaContabil) RegistrosContabeisTeste.carregar(ContaContabil.class, new Integer(caixa.getIdentificador()));
		assertEquals("Caixa da tesouraria", lida.getNomeconta());

		retorno = RegistrosContabeisTeste.executar(SESSAO, "CONTA_CONTABIL_EXCLUIR", new Object[] { "contaContabil", fundo });
		assertEquals(20180, retorno.getMessageCode());
		// After exclusion, carregar finds nothing for that identifier.
		assertNull(RegistrosContabeisTeste.carregar(ContaContabil.class, new Integer(fundo.getIdentificador())));
	}

	@Test
	public void contaRepetidaRecusada() throws Exception
	{
		RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.03", "Caixa repetido");
		try
		{
			// Same code a second time is refused with 1633.
			RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.03", "Caixa repetido");
			fail("a conta repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(1633, e.getErrorCode());
		}
	}

	@Test
	public void anoDeCriacaoDepoisDaCompetenciaRecusado() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.novaConta("1.1.1.1.04", "Conta do futuro");
		// A creation year of 2012 is after the competence, and recusa expects error 20015 from the
		// inclusion action.
		conta.setDataanocriacao(2012);
		RegistrosContabeisTeste.recusa(SESSAO, 20015, "CONTA_CONTABIL_INCLUIR", new Object[] { "contaContabil", conta });
	}

	/**
	 * Na importação, a conta superior de uma linha é a do código sintético criada no ano mais
	 * recente, entre três contas desse código (gravadas da mais nova para a mais antiga).
	 */
	@Test
	public void importacaoLigaASuperiorMaisRecente() throws Exception
	{
		for (int ano = 2011; ano >= 2009; ano--)
		{
			// Three synthetic (non-analytic) accounts share code 1.1.9 in unit UG and are saved
			// directly, skipping the inclusion action.
			ContaContabil sintetica = RegistrosContabeisTeste.novaConta("1.1.9", "Caixa sintética " + ano);
			sintetica.setDataanocriacao(ano);
			sintetica.setIndicativocontaanalitica(false);
			sintetica.setIdentificadorUnidadeGestora(RegistrosContabeisTeste.UG);
			RegistrosContabeisTeste.salvar(sintetica);
		}
		ContaContabil conta = RegistrosContabeisTeste.novaConta("1.1.9.01", "Caixa importado");
		conta.setNumeronivel(2);
		// Only the superior's code is set; the layout has to find the stored account from that
		// code.
		conta.setContasuperior(new ContaContabil());
		conta.getContasuperior().setCodigoconta("1.1.9");
		ContaContabilImpExpBO leiaute = new ContaContabilImpExpBO(SESSAO, RegistrosContabeisTeste.UG);
		// iniciar is called before the layout turns beans into lines or lines back into beans.
		leiaute.iniciar();
		List lstErro = new ArrayList();
		// Round trip: bean to text line, line to fields, fields back to bean, with any problems
		// collected in lstErro.
		ContaContabil lida = (ContaContabil) leiaute.gerarBean(leiaute.lerLinha(leiaute.gerarLinha(conta), lstErro), lstErro);
		// The error list is the assertion message, so a failure shows what the layout reported.
		assertTrue(lstErro.toString(), lstErro.isEmpty());
		assertEquals(2011, lida.getContasuperior().getDataanocriacao());
	}

	/**
	 * As contas com movimento do relatório de saldos contábeis são as do ano da competência pedida;
	 * a conta movimentada só em 2010 fica fora da lista de 2011. Numa unidade à parte (2).
	 */
	@Test
	public void contasComMovimentoSoDoAnoDaCompetencia() throws Exception
	{
		ContaContabil conta = RegistrosContabeisTeste.novaConta("9.8", "Caixa movimentado em 2010");
		// Unit 2 keeps this account and its movement out of the main unit's lists.
		conta.setIdentificadorUnidadeGestora(2);
		RegistrosContabeisTeste.salvar(conta);
		MovimentoContabil movimento = new MovimentoContabil();
		movimento.setContacontabil(conta);
		movimento.setCompetencia(201001);
		movimento.setIdentificadorUnidadeGestora(2);
		RegistrosContabeisTeste.salvar(movimento);
		ContaContabilDAO dao = new ContaContabilDAO(SESSAO);
		// The movement has competence 201001; a query for 201006 (also 2010) finds the account,
		// while one for the shared competence finds none.
		assertEquals(1, dao.getContaContabilCompetenciaMovimento(201006, true, 2).size());
		assertEquals(0, dao.getContaContabilCompetenciaMovimento(RegistrosContabeisTeste.COMPETENCIA, true, 2).size());
	}
}

/*
 * Runs a reclassification through inclusion, listing and removal on a fresh server's act and the
 * shared cargo, checking the message code of each step and that the stored act type is not the one
 * that was sent.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReenquadramento;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reenquadramento (FrmReenquadramentoPri, FrmCadReenquadramento): o tipo do ato é sempre 15.
 */
public class ReenquadramentoJobTest
{
	private static final String SESSAO = "ReenquadramentoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	static RetornoOKReenquadramento listar() throws Exception
	{
		return (RetornoOKReenquadramento) AtoPessoalTeste.executar(SESSAO, "LIST_PRI_REENQUADRAMENTO", new Object[0]);
	}

	@Test
	public void incluiListaRemove() throws Exception
	{
		Reenquadramento reenquadramento = new Reenquadramento();
		// The act is built with type 1, yet the assertion below expects type 15 on the returned
		// record, so the inclusion sets the act type on its own.
		reenquadramento.setAtoPessoal(AtosServidorTeste.ato(AtosServidorTeste.servidor("RE-1", "Nilton Borges"), "RE-10/2011", 1, "01/03/2011"));
		reenquadramento.setCargo(AtosServidorTeste.cargo());
		reenquadramento.setDescricaoFundamentoLegal("Plano de carreira");
		reenquadramento.setCompetencia(201101);
		RetornoOKReenquadramento retorno = (RetornoOKReenquadramento) AtoPessoalTeste.executar(SESSAO, "INCLUIR_REENQUADRAMENTO", new Object[] { "reenquadramento", reenquadramento });
		assertEquals(1566, retorno.getMessageCode());
		// The returned bean, not the one sent, carries the id and the stored act, so it is the one
		// checked and then removed.
		reenquadramento = retorno.getReenquadramento();
		assertEquals(15, reenquadramento.getAtoPessoal().getTipoAtoPessoal().getId());
		assertTrue(AtosServidorTeste.contem(listar().getLstReenquadramento(), reenquadramento.getId()));

		assertEquals(1594, AtoPessoalTeste.executar(SESSAO, "REMOVER_REENQUADRAMENTO", new Object[] { "reenquadramento", reenquadramento }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listar().getLstReenquadramento(), reenquadramento.getId()));
	}
}

/*
 * Tests dívidas and their movements through the screen actions, each sent with the parameter name
 * "saveObject", and checks the codes returned on success and thrown on refusal. Both include
 * helpers assert their success code and hand back the same object, which the tests then alter and
 * exclude. Each test uses its own contract number because all of them write into one database. The
 * last test saves one row of each of eleven record types in unit 2 and reads each back through its
 * DAO's findByPk.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida.DividaDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensPUDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilPUDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada.ReceitaArrecadadaDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarDAO;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.Test;

/**
 * Dívidas e movimentos da dívida (FrmDivida, FrmCadDivida, FrmCadMovimentoDivida) pelas ações das
 * telas, e as chaves únicas que DividaBO e MovimentoDividaBO conferem.
 */
public class DividaJobTest
{
	private static final String SESSAO = "DividaJobTest";

	/**
	 * Fixed law, CNPJ, authorized 500000 and contracted 450000 with tipo 1; a success gives 20530,
	 * and the returned object is later read for its identifier.
	 */
	private Divida incluirDivida(String contrato) throws Exception
	{
		Divida divida = new Divida();
		divida.setNumerocontratodivida(contrato);
		divida.setNumeroleiautorizativa("1234");
		divida.setDataleiautorizativa(RegistrosContabeisTeste.data("10/01/2011"));
		divida.setNumerocnpjcontratado(360305000104L);
		divida.setValorautorizado(500000);
		divida.setValorcontratado(450000);
		divida.setTipodivida((Tipodivida) RegistrosContabeisTeste.carregar(Tipodivida.class, new Integer(1)));
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "DIVIDA_INCLUIR", new Object[] { "saveObject", divida });
		assertEquals(20530, retorno.getMessageCode());
		return divida;
	}

	/**
	 * The movement type is loaded by id; a success gives 20630.
	 */
	private MovimentoDivida incluirMovimento(Divida divida, String data, int tipo, double valor) throws Exception
	{
		MovimentoDivida movimento = new MovimentoDivida();
		movimento.setDivida(divida);
		movimento.setDataMovimento(RegistrosContabeisTeste.data(data));
		movimento.setTipomovimentodivida((Tipomovimentodivida) RegistrosContabeisTeste.carregar(Tipomovimentodivida.class, new Integer(tipo)));
		movimento.setValorMovimentacao(valor);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_DIVIDA_INCLUIR", new Object[] { "saveObject", movimento });
		assertEquals(20630, retorno.getMessageCode());
		return movimento;
	}

	@Test
	public void dividaEMovimentoIncluirListarAlterarRemover() throws Exception
	{
		Divida bndes = incluirDivida("BNDES-01/2011");
		Divida caixa = incluirDivida("CEF-07/2011");
		assertTrue(bndes.getIdentificador() > 0);
		// At least two, because other tests' dívidas may also be listed.
		assertTrue(RegistrosContabeisTeste.listar(SESSAO, "LIST_DIVIDA", new Object[0]).size() >= 2);

		bndes.setValorcontratado(400000);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "DIVIDA_ALTERAR", new Object[] { "saveObject", bndes });
		assertEquals(20540, retorno.getMessageCode());
		Divida lida = (Divida) RegistrosContabeisTeste.carregar(Divida.class, new Integer(bndes.getIdentificador()));
		// Reloaded by identifier so the stored 400000 is checked.
		assertEquals(400000, lida.getValorcontratado(), 0.001);

		MovimentoDivida contratacao = incluirMovimento(caixa, "15/01/2011", 1, 450000);
		MovimentoDivida amortizacao = incluirMovimento(caixa, "20/02/2011", 4, 10000);
		// The list is filtered by dívida, and caixa is new in this test, so exactly its two
		// movements come back.
		List movimentos = RegistrosContabeisTeste.listar(SESSAO, "LIST_MOVIMENTO_DIVIDA", new Object[] { "divida", caixa });
		assertEquals(2, movimentos.size());

		amortizacao.setValorMovimentacao(12000);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_DIVIDA_ALTERAR", new Object[] { "saveObject", amortizacao });
		assertEquals(20640, retorno.getMessageCode());
		retorno = RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_DIVIDA_EXCLUIR", new Object[] { "saveObject", amortizacao });
		assertEquals(20650, retorno.getMessageCode());
		// After exclusion, carregar finds nothing for the movement.
		assertNull(RegistrosContabeisTeste.carregar(MovimentoDivida.class, new Integer(amortizacao.getIdentificador())));

		// a dívida sai com os seus movimentos
		retorno = RegistrosContabeisTeste.executar(SESSAO, "DIVIDA_EXCLUIR", new Object[] { "saveObject", caixa });
		// Excluding caixa also removes its remaining movement, contratacao, as the checks that
		// follow show.
		assertEquals(20550, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(Divida.class, new Integer(caixa.getIdentificador())));
		assertNull(RegistrosContabeisTeste.carregar(MovimentoDivida.class, new Integer(contratacao.getIdentificador())));
	}

	@Test
	public void contratoRepetidoRecusado() throws Exception
	{
		incluirDivida("BB-99/2011");
		try
		{
			// Same contract number again is refused with 1636.
			incluirDivida("BB-99/2011");
			fail("o contrato repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(1636, e.getErrorCode());
		}
	}

	@Test
	public void movimentoRepetidoRecusado() throws Exception
	{
		Divida divida = incluirDivida("BRDE-03/2011");
		incluirMovimento(divida, "15/01/2011", 1, 1000);
		try
		{
			// Same dívida, date, type and value again is refused with 1649.
			incluirMovimento(divida, "15/01/2011", 1, 1000);
			fail("o movimento repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(1649, e.getErrorCode());
		}
	}

	/**
	 * O findByPk dos DAOs dos registros contábeis preenche o objeto do chamador, que só traz o
	 * identificador, com a linha lida pela chave e pela unidade. As linhas vão numa unidade à
	 * parte (2), fora das listas e relatórios dos outros testes.
	 */
	@Test
	public void findByPkPreencheOObjetoDoChamador() throws Exception
	{
		// The account comes from novaConta; the other ten rows are empty beans of each type.
		Object[] linhas = { new Divida(), new RestosAPagar(), new BaixaPagamentoRestosAPagar(), new LancamentoContabil(), new MovimentoContabil(), new MovimentoContabilPlanoUnico(), new ReceitaArrecadada(), RegistrosContabeisTeste.novaConta("9.9", "Conta da unidade 2"),
			new CancelamentoRestosAPagar(), new LancamentoContabilPlanoUnico(), new MovimentoBensPlanoUnico() };
		Object[] chaves = new Object[linhas.length];
		for (int i = 0; i < linhas.length; i++)
		{
			// Each row is put in unit 2 through its bean property and saved. A fresh object of the
			// same class then gets only the saved identifier and serves as the lookup key; this
			// needs a no-argument constructor reachable from here.
			PropertyUtils.setProperty(linhas[i], "identificadorUnidadeGestora", new Integer(2));
			RegistrosContabeisTeste.salvar(linhas[i]);
			chaves[i] = linhas[i].getClass().getDeclaredConstructor().newInstance();
			PropertyUtils.setProperty(chaves[i], "identificador", PropertyUtils.getProperty(linhas[i], "identificador"));
		}
		// Each call fills its key object in place with unit 2; nothing is taken from a return
		// value.
		new DividaDAO(SESSAO).findByPk((Divida) chaves[0], 2);
		new RestosaPagarDAO(SESSAO).findByPk((RestosAPagar) chaves[1], 2);
		new BaixaRestosDAO(SESSAO).findByPk((BaixaPagamentoRestosAPagar) chaves[2], 2);
		new LancamentoContabilDAO(SESSAO).findByPk((LancamentoContabil) chaves[3], 2);
		new MovimentoContabilDAO(SESSAO).findByPk((MovimentoContabil) chaves[4], 2);
		new MovimentoContabilPUDAO(SESSAO).findByPk((MovimentoContabilPlanoUnico) chaves[5], 2);
		new ReceitaArrecadadaDAO(SESSAO).findByPk((ReceitaArrecadada) chaves[6], 2);
		new ContaContabilDAO(SESSAO).findByPk((ContaContabil) chaves[7], 2);
		new CancelaRestosDAO(SESSAO).findByPk((CancelamentoRestosAPagar) chaves[8], 2);
		new LancamentoContabilPUDAO(SESSAO).findByPk((LancamentoContabilPlanoUnico) chaves[9], 2);
		new MovimentoBensPUDAO(SESSAO).findByPk((MovimentoBensPlanoUnico) chaves[10], 2);
		for (int i = 0; i < chaves.length; i++)
		{
			// Only the identifier was set on each key here, so unit 2 on every one shows that
			// findByPk wrote it; the class name tells which DAO failed.
			assertEquals(chaves[i].getClass().getName(), new Integer(2), PropertyUtils.getProperty(chaves[i], "identificadorUnidadeGestora"));
		}
	}
}

/*
 * Tests the cargo register, where in these tests a cargo is saved only inside an AtualizacaoCargo
 * that pairs it with a freshly saved legal text and an update type fetched the way the screen
 * fetches it. Creation, renaming, a later alteration with its history, removal, and the refusals
 * for a duplicate, missing fields and a cargo in use are each driven through named actions or
 * validate(). procurar scans the full cargo list by code, so each test works on its own CJ codes.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cadastro de cargos (FrmCargoPri, FrmCadCargo): cada gravação é uma atualização de cargo
 * com o seu texto jurídico, pelas ações que a tela manda.
 */
public class CargoJobTest
{
	private static final String SESSAO = "CargoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * O tipo de atualização como a tela o busca (ação TIPO_ATUALIZACAO).
	 */
	static TipoAtualizacao tipoAtualizacao(long id) throws Exception
	{
		// Returns the first row of the result, so an id with no row throws
		// IndexOutOfBoundsException; the tests use 1 for creation, 2 for the alteration and 3 in
		// the extinction test.
		ListTableRetornoOK retorno = (ListTableRetornoOK) AtoPessoalTeste.executar(SESSAO, "TIPO_ATUALIZACAO", new Object[] { "idTipoAtualizacao", new Long(id) });
		return (TipoAtualizacao) retorno.getListResults().get(0);
	}

	static Cargo novoCargo(String codigo, String nome) throws Exception
	{
		Cargo cargo = new Cargo();
		cargo.setCodigoCargo(codigo);
		cargo.setNomeCargo(nome);
		cargo.setDataInicioVigenciaCargo(AtoPessoalTeste.data("01/02/2011"));
		cargo.setTipoCargo((TipoCargo) AtoPessoalTeste.carregar(TipoCargo.class, new Integer(1)));
		cargo.setTipoQuadroPessoal((TipoQuadroPessoal) AtoPessoalTeste.carregar(TipoQuadroPessoal.class, new Integer(1)));
		cargo.setQuantidadeFixadaLei(10);
		// Returned unsaved; the cargo reaches the database only through an update sent to
		// INCLUIR_CARGO.
		cargo.setQuantidadeVagasOcupadas(2);
		cargo.setCargaHoraria(40);
		cargo.setCompetencia(201101);
		return cargo;
	}

	static AtualizacaoCargo atualizacao(Cargo cargo, TextoJuridico textoJuridico, long idTipo) throws Exception
	{
		AtualizacaoCargo atualizacaoCargo = new AtualizacaoCargo();
		atualizacaoCargo.setCargo(cargo);
		atualizacaoCargo.setTextoJuridico(textoJuridico);
		atualizacaoCargo.setCompetencia(201101);
		atualizacaoCargo.setQuantidadeCargaHoraria(40);
		atualizacaoCargo.setTipoAtualizacao(tipoAtualizacao(idTipo));
		// validate() runs here, so an invalid update throws before any action is sent.
		atualizacaoCargo.validate();
		return atualizacaoCargo;
	}

	static AtualizacaoCargo incluir(AtualizacaoCargo atualizacaoCargo) throws Exception
	{
		RetornoOKAtualizacaoCargo retorno = (RetornoOKAtualizacaoCargo) AtoPessoalTeste.executar(SESSAO, "INCLUIR_CARGO", new Object[] { "atualizacaoCargo", atualizacaoCargo });
		// Every inclusion must answer 3306; the saved update, with the cargo and its id, comes
		// from the return.
		assertEquals(3306, retorno.getMessageCode());
		return retorno.getAtualizacaoCargo();
	}

	/**
	 * Cria um cargo novo com a sua lei de criação e devolve a atualização gravada.
	 */
	public static AtualizacaoCargo criarCargo(String codigo, String nome, String lei) throws Exception
	{
		// Each call also saves a new legal text under the given law number, e.g. LEI-CJ-1, as the
		// text of the creation update.
		return incluir(atualizacao(novoCargo(codigo, nome), AtoPessoalTeste.textoJuridico(lei), 1));
	}

	static Cargo procurar(String codigo) throws Exception
	{
		RetornoOKCargo retorno = (RetornoOKCargo) AtoPessoalTeste.executar(SESSAO, "LIST_CARGO_PRI", new Object[0]);
		// The cargo listing must answer code 5; the first cargo whose code matches is returned,
		// and null when none does.
		assertEquals(5, retorno.getMessageCode());
		List lista = retorno.getLstCargo();
		for (int i = 0; i < lista.size(); i++)
		{
			if (codigo.equals(((Cargo) lista.get(i)).getCodigoCargo()))
			{
				return (Cargo) lista.get(i);
			}
		}
		return null;
	}

	@Test
	public void incluiListaAlteraRemove() throws Exception
	{
		AtualizacaoCargo criacaoA = criarCargo("CJ-1", "Auxiliar Administrativo", "LEI-CJ-1");
		AtualizacaoCargo criacaoB = criarCargo("CJ-2", "Motorista", "LEI-CJ-2");
		assertTrue(criacaoA.getCargo().getId() > 0);
		assertNotNull(procurar("CJ-1"));
		assertNotNull(procurar("CJ-2"));

		// alteração da própria atualização de criação
		criacaoA.getCargo().setNomeCargo("Auxiliar de Administração");
		// Renaming resends the creation update itself through ALTERAR_CARGO, answered with 3310,
		// instead of adding a new update.
		RetornoOKAtualizacaoCargo retorno = (RetornoOKAtualizacaoCargo) AtoPessoalTeste.executar(SESSAO, "ALTERAR_CARGO", new Object[] { "atualizacaoCargo", criacaoA });
		assertEquals(3310, retorno.getMessageCode());
		assertEquals("Auxiliar de Administração", procurar("CJ-1").getNomeCargo());

		// uma lei de alteração do cargo A, listada no histórico do cargo
		Cargo cargoA = procurar("CJ-1");
		cargoA.setQuantidadeFixadaLei(12);
		// The cargo is read again from the list before the change, and a type 2 update under law
		// LEI-CJ-3 records the new quantity 12; the history, asked by the cargo id, then holds two
		// updates, creation and alteration.
		AtualizacaoCargo alteracao = incluir(atualizacao(cargoA, AtoPessoalTeste.textoJuridico("LEI-CJ-3"), 2));
		assertEquals(12, procurar("CJ-1").getQuantidadeFixadaLei());
		RetornoOKAtualizacaoCargo historico = (RetornoOKAtualizacaoCargo) AtoPessoalTeste.executar(SESSAO, "LIST_PRI_ATUALIZACAO_CARGO", new Object[] { "idAtualizacaoCargo", new Long(cargoA.getId()) });
		assertEquals(2, historico.getLstAtualizacaoCargo().size());

		// remoção da alteração e do cargo B
		retorno = (RetornoOKAtualizacaoCargo) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_CARGO", new Object[] { "atualizacaoCargo", alteracao });
		assertEquals(3311, retorno.getMessageCode());
		// Removing B's creation update, also answered with 3311, takes cargo B out of the list,
		// while cargo A loses only its alteration and stays.
		retorno = (RetornoOKAtualizacaoCargo) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_CARGO", new Object[] { "atualizacaoCargo", criacaoB });
		assertEquals(3311, retorno.getMessageCode());
		assertEquals(null, procurar("CJ-2"));
		assertNotNull(procurar("CJ-1"));
	}

	@Test
	public void cargoRepetidoRecusado() throws Exception
	{
		criarCargo("CJ-10", "Contador", "LEI-CJ-10");
		try
		{
			// Same code CJ-10 with a new name and law; after the refusal the first name, Contador,
			// must still be there.
			criarCargo("CJ-10", "Contador Geral", "LEI-CJ-11");
			fail("o cargo repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			// a chave única do banco recusa a linha no commit; o objeto de negócio responde com o código da regra
			assertEquals(3307, e.getErrorCode());
		}
		assertEquals("Contador", procurar("CJ-10").getNomeCargo());
	}

	@Test
	public void tipoQuadroObrigatorio() throws Exception
	{
		Cargo cargo = novoCargo("CJ-20", "Vigia");
		// Only validate() is called, so nothing is saved; a cargo with no TipoQuadroPessoal must
		// fail with 3303.
		cargo.setTipoQuadroPessoal(null);
		try
		{
			cargo.validate();
			fail("o cargo sem tipo de quadro foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(3303, e.getErrorCode());
		}
	}

	@Test
	public void extincaoSemDataFimRecusada() throws Exception
	{
		AtualizacaoCargo criacao = criarCargo("CJ-30", "Telefonista", "LEI-CJ-30");
		AtualizacaoCargo extincao = new AtualizacaoCargo();
		extincao.setCargo(criacao.getCargo());
		extincao.setTextoJuridico(AtoPessoalTeste.textoJuridico("LEI-CJ-31"));
		// A type 3 update with no end date must fail validation with 3308.
		extincao.setTipoAtualizacao(tipoAtualizacao(3));
		try
		{
			extincao.validate();
			fail("a extinção sem data de fim foi aceita");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(3308, e.getErrorCode());
		}
	}

	@Test
	public void remocaoRecusadaComAtoPessoal() throws Exception
	{
		AtualizacaoCargo criacao = criarCargo("CJ-40", "Fiscal de Obras", "LEI-CJ-40");
		AtoPessoal atoPessoal = new AtoPessoal();
		atoPessoal.setCargo(criacao.getCargo());
		atoPessoal.setNumeroAto("CJ-ATO-40");
		atoPessoal.setTipoAtoPessoal((TipoAtoPessoal) AtoPessoalTeste.carregar(TipoAtoPessoal.class, new Integer(1)));
		atoPessoal.setCompetencia(201101);
		atoPessoal.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		// The act is saved directly through salvar rather than an action, only to put the cargo in
		// use; recusa then expects EXCLUIR_CARGO on the creation update to be refused with 3318.
		AtoPessoalTeste.salvar(atoPessoal);
		AtoPessoalTeste.recusa(SESSAO, 3318, "EXCLUIR_CARGO", new Object[] { "atualizacaoCargo", criacao });
		assertNotNull(procurar("CJ-40"));
	}
}

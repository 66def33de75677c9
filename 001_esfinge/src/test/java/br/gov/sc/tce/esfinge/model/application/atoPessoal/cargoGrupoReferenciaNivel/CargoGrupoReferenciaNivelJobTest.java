package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Grupo, referência e nível dos cargos (FrmCargoPri, FrmCadCargoGrupoReferenciaNivel,
 * FrmAtualizarGrupoReferenciaNivelPri).
 */
public class CargoGrupoReferenciaNivelJobTest
{
	private static final String SESSAO = "CargoGrupoReferenciaNivelJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Same lookup as in CargoJobTest, kept here because that method is package-private and this
	 * class is in another package.
	 */
	static TipoAtualizacao tipoAtualizacao(long id) throws Exception
	{
		ListTableRetornoOK retorno = (ListTableRetornoOK) AtoPessoalTeste.executar(SESSAO, "TIPO_ATUALIZACAO", new Object[] { "idTipoAtualizacao", new Long(id) });
		return (TipoAtualizacao) retorno.getListResults().get(0);
	}

	/**
	 * Reference "R" and level "1" are fixed and only the group varies. Two creations for one cargo
	 * with the same group therefore repeat the whole triple, which grupoRepetidoRecusado relies
	 * on.
	 */
	static AtualizacaoCargoGrupoReferenciaNivel criacao(Cargo cargo, String grupo, String lei) throws Exception
	{
		CargoGrupoReferenciaNivel cargoGrupo = new CargoGrupoReferenciaNivel();
		cargoGrupo.setCargo(cargo);
		cargoGrupo.setCodigoGrupo(grupo);
		cargoGrupo.setCodigoReferencia("R");
		cargoGrupo.setCodigoNivel("1");
		cargoGrupo.setCompetencia(201101);
		AtualizacaoCargoGrupoReferenciaNivel atualizacao = new AtualizacaoCargoGrupoReferenciaNivel();
		atualizacao.setCargoGrupoReferenciaNivel(cargoGrupo);
		atualizacao.setTextoJuridico(AtoPessoalTeste.textoJuridico(lei));
		// Type 1 marks a creation, as in CargoJobTest.
		atualizacao.setTipoAtualizacao(tipoAtualizacao(1));
		atualizacao.setCompetencia(201101);
		atualizacao.validate();
		return atualizacao;
	}

	static AtualizacaoCargoGrupoReferenciaNivel incluir(AtualizacaoCargoGrupoReferenciaNivel atualizacao) throws Exception
	{
		RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = (RetornoOKAtualizacaoCargoGrupoReferenciaNivel) AtoPessoalTeste.executar(SESSAO, "INCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL", new Object[] { "atualizacaoCargoGrupoReferenciaNivel", atualizacao });
		// 2044 is the inclusion's success code.
		assertEquals(2044, retorno.getMessageCode());
		return retorno.getAtualizacaoCargoGrupoReferenciaNivel();
	}

	static List listar(Cargo cargo) throws Exception
	{
		// Lists by cargo id. Counts are safe to assert because each test creates its own cargo.
		RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = (RetornoOKAtualizacaoCargoGrupoReferenciaNivel) AtoPessoalTeste.executar(SESSAO, "LIST_GRUPO_PRI", new Object[] { "idCargo", new Long(cargo.getId()) });
		return retorno.getLstAtualizacaoCargoGrupoReferenciaNivel();
	}

	@Test
	public void incluiListaAlteraRemove() throws Exception
	{
		Cargo cargo = CargoJobTest.criarCargo("GJ-1", "Agente Fiscal", "LEI-GJ-1").getCargo();
		AtualizacaoCargoGrupoReferenciaNivel g1 = incluir(criacao(cargo, "G1", "LEI-GJ-2"));
		AtualizacaoCargoGrupoReferenciaNivel g2 = incluir(criacao(cargo, "G2", "LEI-GJ-3"));
		assertTrue(g1.getCargoGrupoReferenciaNivel().getId() > 0);
		assertEquals(2, listar(cargo).size());

		// Only g2's level changes. g2 is then removed, leaving g1 as the single entry.
		g2.getCargoGrupoReferenciaNivel().setCodigoNivel("2");
		RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = (RetornoOKAtualizacaoCargoGrupoReferenciaNivel) AtoPessoalTeste.executar(SESSAO, "ALTERAR_CARGO_GRUPO_REFERENCIA_NIVEL", new Object[] { "atualizacaoCargoGrupoReferenciaNivel", g2 });
		assertEquals(2050, retorno.getMessageCode());

		retorno = (RetornoOKAtualizacaoCargoGrupoReferenciaNivel) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL", new Object[] { "atualizacaoCargoGrupoReferenciaNivel", g2 });
		assertEquals(2051, retorno.getMessageCode());
		assertEquals(1, listar(cargo).size());
	}

	@Test
	public void grupoRepetidoRecusado() throws Exception
	{
		Cargo cargo = CargoJobTest.criarCargo("GJ-2", "Auditor", "LEI-GJ-4").getCargo();
		incluir(criacao(cargo, "G1", "LEI-GJ-5"));
		try
		{
			incluir(criacao(cargo, "G1", "LEI-GJ-6"));
			fail("o grupo/referência/nível repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			// The duplicate is refused from the inclusion action with rule code 2045, not by
			// validate.
			assertEquals(2045, e.getErrorCode());
		}
	}

	@Test
	public void remocaoDoCargoRecusadaComGrupo() throws Exception
	{
		AtualizacaoCargo criacaoCargo = CargoJobTest.criarCargo("GJ-3", "Arquiteto", "LEI-GJ-7");
		incluir(criacao(criacaoCargo.getCargo(), "G1", "LEI-GJ-8"));
		// A cargo with a group registered cannot be removed. It is refused with the same 3318 as a
		// cargo referenced by an act.
		AtoPessoalTeste.recusa(SESSAO, 3318, "EXCLUIR_CARGO", new Object[] { "atualizacaoCargo", criacaoCargo });
	}
}

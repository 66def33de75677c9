/*
 * Tests the vencimento actions (salary by grupo, referência and nível) and the DAO lookup by date.
 * novoVencimento builds and validates an entry in memory, incluir sends it and asserts 4402, and
 * procurar re-lists everything to find the first entry of a grupo. Each test uses its own grupo
 * codes, since the database is opened once per class and earlier rows stay. One test saves a
 * cargo's grupo row directly, pointing at a vencimento, to show that removal is then refused.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKVencimentoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Vencimentos por grupo, referência e nível (FrmVencimentoPri, FrmCadVencimentoCargo).
 */
public class VencimentoCargoJobTest
{
	private static final String SESSAO = "VencimentoCargoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Every entry gets the same vigência start and competência; callers override the start date
	 * when a second period is needed. validate(false) runs here, so a null grupo fails with 4405
	 * before any action.
	 */
	public static VencimentoCargo novoVencimento(String grupo, String referencia, String nivel, double valor) throws Exception
	{
		VencimentoCargo vencimentoCargo = new VencimentoCargo();
		vencimentoCargo.setCodigoGrupo(grupo);
		vencimentoCargo.setCodigoReferencia(referencia);
		vencimentoCargo.setCodigoNivel(nivel);
		vencimentoCargo.setDataInicioVigenciaVencimento(AtoPessoalTeste.data("01/01/2011"));
		vencimentoCargo.setValorVencimento(valor);
		vencimentoCargo.setCompetencia(201101);
		vencimentoCargo.validate(false);
		return vencimentoCargo;
	}

	public static VencimentoCargo incluir(VencimentoCargo vencimentoCargo) throws Exception
	{
		RetornoOKVencimentoCargo retorno = (RetornoOKVencimentoCargo) AtoPessoalTeste.executar(SESSAO, "INCLUIR_VENCIMENTO_CARGO", new Object[] { "vencimentocargo", vencimentoCargo });
		assertEquals(4402, retorno.getMessageCode());
		return retorno.getVencimentoCargo();
	}

	/**
	 * Returns the first entry with this grupo, or null. With two periods for one grupo, as in
	 * vencimentoVigenteNaData, it returns only one of them.
	 */
	static VencimentoCargo procurar(String grupo) throws Exception
	{
		RetornoOKVencimentoCargo retorno = (RetornoOKVencimentoCargo) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_VENCIMENTO_CARGO", new Object[0]);
		List lista = retorno.getLstVencimentoCargo();
		for (int i = 0; i < lista.size(); i++)
		{
			if (grupo.equals(((VencimentoCargo) lista.get(i)).getCodigoGrupo()))
			{
				return (VencimentoCargo) lista.get(i);
			}
		}
		return null;
	}

	@Test
	public void incluiListaAlteraRemove() throws Exception
	{
		VencimentoCargo a = incluir(novoVencimento("VJ1", "A", "1", 1500.0));
		incluir(novoVencimento("VJ2", "A", "1", 2100.0));
		assertTrue(a.getId() > 0);
		assertNotNull(procurar("VJ1"));
		assertNotNull(procurar("VJ2"));

		// Only the value changes on the returned copy; the stored value is then checked through a
		// fresh list with 0.001 tolerance.
		a.setValorVencimento(1650.0);
		RetornoOKVencimentoCargo retorno = (RetornoOKVencimentoCargo) AtoPessoalTeste.executar(SESSAO, "ALTERAR_VENCIMENTO_CARGO", new Object[] { "vencimentocargo", a });
		assertEquals(4403, retorno.getMessageCode());
		assertEquals(1650.0, procurar("VJ1").getValorVencimento(), 0.001);

		retorno = (RetornoOKVencimentoCargo) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_VENCIMENTO_CARGO", new Object[] { "vencimentocargo", procurar("VJ2") });
		assertEquals(4404, retorno.getMessageCode());
		assertNull(procurar("VJ2"));
	}

	/**
	 * O vencimento de uma data é o do último período de vigência começado até ela.
	 */
	@Test
	public void vencimentoVigenteNaData() throws Exception
	{
		incluir(novoVencimento("VJ4", "A", "1", 1000.0));
		// Same grupo, referência and nível with a later vigência start gives two periods: 1000
		// from the default start and 1200 from the later one.
		VencimentoCargo marco = novoVencimento("VJ4", "A", "1", 1200.0);
		marco.setDataInicioVigenciaVencimento(AtoPessoalTeste.data("01/03/2011"));
		incluir(marco);
		VencimentoCargoDAO dao = new VencimentoCargoDAO(SESSAO);
		// A date between the two starts resolves to the earlier period (1000). A date after the
		// second start resolves to 1200, the latest period begun by then.
		assertEquals(1000.0, dao.getVencimentoCargo("VJ4", "A", "1", AtoPessoalTeste.data("15/02/2011"), AtoPessoalTeste.UG).getValorVencimento(), 0.001);
		assertEquals(1200.0, dao.getVencimentoCargo("VJ4", "A", "1", AtoPessoalTeste.data("15/03/2011"), AtoPessoalTeste.UG).getValorVencimento(), 0.001);
	}

	@Test
	public void grupoObrigatorio() throws Exception
	{
		try
		{
			novoVencimento(null, "A", "1", 100.0);
			fail("o vencimento sem grupo foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(4405, e.getErrorCode());
		}
	}

	@Test
	public void remocaoRecusadaComGrupoDoCargo() throws Exception
	{
		VencimentoCargo vencimento = incluir(novoVencimento("VJ3", "B", "2", 900.0));
		AtualizacaoCargo criacao = CargoJobTest.criarCargo("VJ-C1", "Servente", "LEI-VJ-1");
		CargoGrupoReferenciaNivel grupo = new CargoGrupoReferenciaNivel();
		grupo.setCargo(criacao.getCargo());
		grupo.setCodigoGrupo("VJ3");
		grupo.setCodigoReferencia("B");
		grupo.setCodigoNivel("2");
		grupo.setCompetencia(201101);
		grupo.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		// The grupo row reuses the vencimento's grupo, referência and nível and is saved directly,
		// so the vencimento becomes referenced by a cargo.
		AtoPessoalTeste.salvar(grupo);
		// Removal must be refused with 4410, and the vencimento must still be listed afterwards.
		AtoPessoalTeste.recusa(SESSAO, 4410, "EXCLUIR_VENCIMENTO_CARGO", new Object[] { "vencimentocargo", vencimento });
		assertNotNull(procurar("VJ3"));
	}
}

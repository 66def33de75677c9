/*
 * Exercises concursos and the records kept under them through the same service operations the
 * screens use. Each helper builds a bean, checks it with its own validate, sends it through
 * AtoPessoalTeste.executar with the session name, an operation name and a parameter array of name
 * and value pairs, and then asserts the message code of the returned RetornoOK bean. The records
 * nest, so each must be saved before any record that names it: concurso, then especialidade (which
 * also needs a cargo group), then etapa, then the results of etapa and of concurso, then the
 * desistência de posse. Child operations get their parent by the id the service gave it, so
 * helpers return the bean from the answer rather than the one they built. Refusals are checked by
 * catching the exception and comparing its error code.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEspecialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Concursos e o que a tela FrmConcursoPri cadastra sob cada um: especialidades, etapas,
 * resultados das etapas, resultado do concurso e desistências de posse.
 */
public class ConcursoJobTest
{
	/**
	 * Passed on every executar call, so all operations of this class run under one named session;
	 * the other test classes use their own name.
	 */
	private static final String SESSAO = "ConcursoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		// Runs once before any test, since every helper here reads or writes through the database.
		BancoDados.iniciar();
	}

	static Concurso novoConcurso(String edital) throws Exception
	{
		Concurso concurso = new Concurso();
		// The edital string becomes the concurso's legal text; each test passes its own, ED-CJ-1
		// to ED-CJ-6.
		concurso.setTextoJuridico(AtoPessoalTeste.textoJuridico(edital));
		concurso.setTipoEdital((TipoEdital) AtoPessoalTeste.carregar(TipoEdital.class, new Integer(1)));
		// Homologation on 15/02/2011 and validity on 15/02/2013 keep validity after homologation,
		// which validate requires; validadeAntesDaHomologacaoRecusada moves validity to 01/01/2011
		// and gets error 4802.
		concurso.setDataHomologacaoResultado(AtoPessoalTeste.data("15/02/2011"));
		concurso.setDataValidadeConcurso(AtoPessoalTeste.data("15/02/2013"));
		concurso.setValorPercentualVagasPortadorDeficiencia(5);
		concurso.setCompetencia(201101);
		// Validation runs here, before the service sees the bean, so a bad field fails the caller
		// with SfingeValidateException rather than with a service refusal.
		concurso.validate("2011-02-28");
		return concurso;
	}

	static Concurso incluirConcurso(String edital) throws Exception
	{
		// The concurso from the answer is returned, not the local bean, since later calls key
		// children by its id.
		RetornoOKConcurso retorno = (RetornoOKConcurso) AtoPessoalTeste.executar(SESSAO, "INCLUIR_CONCURSO", new Object[] { "concurso", novoConcurso(edital) });
		assertEquals(4806, retorno.getMessageCode());
		return retorno.getConcurso();
	}

	static List listarConcursos() throws Exception
	{
		// No parameter filters this list, so it can hold concursos from other tests; callers
		// compare counts against a total read first, never against a fixed number.
		return ((RetornoOKConcurso) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_CONCURSO", new Object[0])).getLstConcurso();
	}

	static CargoGrupoReferenciaNivel grupoDoCargo(String codigoCargo) throws Exception
	{
		// The cargo code also feeds its name and law text: CC-2 gives "Professor CC-2" and
		// "LEI-CC-2". Each test passes its own code.
		Cargo cargo = CargoJobTest.criarCargo(codigoCargo, "Professor " + codigoCargo, "LEI-" + codigoCargo).getCargo();
		CargoGrupoReferenciaNivel grupo = new CargoGrupoReferenciaNivel();
		grupo.setCargo(cargo);
		grupo.setCodigoGrupo("G1");
		grupo.setCodigoReferencia("R1");
		grupo.setCodigoNivel("N1");
		grupo.setCompetencia(201101);
		grupo.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		// Saved straight through salvar, with no service operation and no validate; the returned
		// bean is what especialidades point to.
		return (CargoGrupoReferenciaNivel) AtoPessoalTeste.salvar(grupo);
	}

	static Especialidade novaEspecialidade(Concurso concurso, CargoGrupoReferenciaNivel grupo, long numero) throws Exception
	{
		Especialidade especialidade = new Especialidade();
		especialidade.setConcurso(concurso);
		especialidade.setCargoGrupoReferenciaNivel(grupo);
		// This number, together with the concurso and the group, is what
		// especialidadeRepetidaRecusada repeats to get refusal 2543; tests that need two
		// especialidades in one concurso pass 1 and 2.
		especialidade.setNumeroEspecialidade(numero);
		especialidade.setDescricaoEspecialidade("Especialidade " + numero);
		especialidade.setQuantidadeVagasVencimento(3);
		especialidade.setDataHomologacao(AtoPessoalTeste.data("15/02/2011"));
		especialidade.setValorPrevisaoVencimento(2500.0);
		especialidade.setDescricaoHabilitacaoExigida("Licenciatura");
		especialidade.setCompetencia(201101);
		especialidade.validate();
		return especialidade;
	}

	static Especialidade incluirEspecialidade(Especialidade especialidade) throws Exception
	{
		// The especialidade carries its concurso inside the bean, so unlike the etapa operations
		// no idConcurso parameter is sent.
		RetornoOKEspecialidade retorno = (RetornoOKEspecialidade) AtoPessoalTeste.executar(SESSAO, "INCLUIR_ESPECIALIDADE", new Object[] { "especialidade", especialidade });
		assertEquals(2544, retorno.getMessageCode());
		return retorno.getEspecialidade();
	}

	static List listarEspecialidades(Concurso concurso) throws Exception
	{
		// Listing is keyed only by the concurso id, so it still answers for a concurso after its
		// removal, which the removal test relies on to check that the children went too.
		return ((RetornoOKEspecialidade) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_ESPECIALIDADE", new Object[] { "idConcurso", new Long(concurso.getId()) })).getLstEspecialidade();
	}

	static EtapaConcurso incluirEtapa(Concurso concurso, int numero) throws Exception
	{
		EtapaConcurso etapa = new EtapaConcurso();
		etapa.setConcurso(concurso);
		etapa.setNumeroSequencialEtapa(numero);
		etapa.setDescricaoEtapa("Etapa " + numero);
		etapa.setDataHomologacao(AtoPessoalTeste.data("10/02/2011"));
		etapa.setCompetencia(201101);
		etapa.validate();
		// Etapas go with the concurso id as a separate parameter beside the bean, and the same
		// pair is sent again for alteration and removal.
		RetornoOKEtapaConcurso retorno = (RetornoOKEtapaConcurso) AtoPessoalTeste.executar(SESSAO, "INCLUIR_ETAPA_CONCURSO", new Object[] { "idConcurso", new Long(concurso.getId()), "etapaConcurso", etapa });
		assertEquals(4614, retorno.getMessageCode());
		return retorno.getEtapaConcurso();
	}

	static List listarEtapas(Concurso concurso) throws Exception
	{
		return ((RetornoOKEtapaConcurso) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_ETAPA_CONCURSO", new Object[] { "idConcurso", new Long(concurso.getId()) })).getLstEtapaConcurso();
	}

	static ResultadoConcurso novoResultado(Especialidade especialidade, long inscricao, long classificacao, String nome) throws Exception
	{
		ResultadoConcurso resultado = new ResultadoConcurso();
		resultado.setEspecialidade(especialidade);
		resultado.setNumeroInscricaoAprovado(inscricao);
		// Every resultado here carries this same CPF; only inscrição, classificação and name vary
		// between calls.
		resultado.setNumeroCpfAprovado(11144477735L);
		resultado.setNomeAprovado(nome);
		resultado.setNumeroClassificacaoAprovado(classificacao);
		resultado.setCompetencia(201101);
		resultado.validate(false);
		return resultado;
	}

	@Test
	public void concursoIncluiListaAlteraRemove() throws Exception
	{
		// Two concursos, so that a is altered and b removed while a stays listed.
		Concurso a = incluirConcurso("ED-CJ-1");
		Concurso b = incluirConcurso("ED-CJ-2");
		assertTrue(a.getId() > 0);
		// The total is read after both inclusions; the removal check expects exactly one fewer.
		int total = listarConcursos().size();
		assertTrue(total >= 2);

		// Only the reserved percentage changes, from 5 to 10, on the bean the service returned.
		a.setValorPercentualVagasPortadorDeficiencia(10);
		RetornoOKConcurso retorno = (RetornoOKConcurso) AtoPessoalTeste.executar(SESSAO, "ALTERAR_CONCURSO", new Object[] { "concurso", a });
		assertEquals(4807, retorno.getMessageCode());

		// a remoção leva junto as especialidades e etapas do concurso
		incluirEspecialidade(novaEspecialidade(b, grupoDoCargo("CC-1"), 1));
		incluirEtapa(b, 1);
		retorno = (RetornoOKConcurso) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_CONCURSO", new Object[] { "concurso", b });
		assertEquals(4808, retorno.getMessageCode());
		// With 7 listed after the two inclusions, 6 must remain, showing that only b went away.
		assertEquals(total - 1, listarConcursos().size());
		assertEquals(0, listarEspecialidades(b).size());
		assertEquals(0, listarEtapas(b).size());
	}

	@Test
	public void especialidadesEtapasResultadosDesistencia() throws Exception
	{
		Concurso concurso = incluirConcurso("ED-CJ-3");
		CargoGrupoReferenciaNivel grupo = grupoDoCargo("CC-2");
		// e1 carries the rest of the flow; e2 is altered and then removed, so the count falls from
		// 2 to 1.
		Especialidade e1 = incluirEspecialidade(novaEspecialidade(concurso, grupo, 1));
		Especialidade e2 = incluirEspecialidade(novaEspecialidade(concurso, grupo, 2));
		assertEquals(2, listarEspecialidades(concurso).size());
		e2.setDescricaoEspecialidade("Especialidade dois");
		RetornoOKEspecialidade retEsp = (RetornoOKEspecialidade) AtoPessoalTeste.executar(SESSAO, "ALTERAR_ESPECIALIDADE", new Object[] { "especialidade", e2 });
		assertEquals(2546, retEsp.getMessageCode());
		retEsp = (RetornoOKEspecialidade) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_ESPECIALIDADE", new Object[] { "especialidade", e2 });
		assertEquals(2547, retEsp.getMessageCode());
		assertEquals(1, listarEspecialidades(concurso).size());

		// etapa1 receives the results below; etapa2 goes through alteration and removal, so the
		// listing falls from 2 to 1.
		EtapaConcurso etapa1 = incluirEtapa(concurso, 1);
		EtapaConcurso etapa2 = incluirEtapa(concurso, 2);
		assertEquals(2, listarEtapas(concurso).size());
		etapa2.setDescricaoEtapa("Prova prática");
		RetornoOKEtapaConcurso retEtapa = (RetornoOKEtapaConcurso) AtoPessoalTeste.executar(SESSAO, "ALTERAR_ETAPA_CONCURSO", new Object[] { "idConcurso", new Long(concurso.getId()), "etapaConcurso", etapa2 });
		assertEquals(4710, retEtapa.getMessageCode());
		retEtapa = (RetornoOKEtapaConcurso) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_ETAPA_CONCURSO", new Object[] { "idConcurso", new Long(concurso.getId()), "etapaConcurso", etapa2 });
		assertEquals(4711, retEtapa.getMessageCode());
		assertEquals(1, listarEtapas(concurso).size());

		// resultados da etapa 1 na especialidade 1
		Object[] chave = new Object[] { "idEspecialidade", new Long(e1.getId()), "idEtapaConcurso", new Long(etapa1.getId()) };
		ResultadoEtapa re1 = incluirResultadoEtapa(e1, etapa1, 101, 1, "Beatriz Costa");
		incluirResultadoEtapa(e1, etapa1, 102, 2, "Rafael Dias");
		assertEquals(2, ((RetornoOKResultadoEtapa) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_RESULTADO_ETAPA", chave)).getLstResultadoEtapa().size());
		// re1 is renamed and then removed; the count falls from 2 to 1, leaving the second
		// aprovado.
		re1.setNomeAprovado("Beatriz Costa Lima");
		RetornoOKResultadoEtapa retRe = (RetornoOKResultadoEtapa) AtoPessoalTeste.executar(SESSAO, "ALTERAR_RESULTADO_ETAPA", new Object[] { "idEspecialidade", new Long(e1.getId()), "idEtapaConcurso", new Long(etapa1.getId()), "resultadoEtapa", re1 });
		assertEquals(5402, retRe.getMessageCode());
		retRe = (RetornoOKResultadoEtapa) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_RESULTADO_ETAPA", new Object[] { "idEspecialidade", new Long(e1.getId()), "idEtapaConcurso", new Long(etapa1.getId()), "resultadoEtapa", re1 });
		assertEquals(5403, retRe.getMessageCode());
		assertEquals(1, ((RetornoOKResultadoEtapa) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_RESULTADO_ETAPA", chave)).getLstResultadoEtapa().size());

		// resultado do concurso
		ResultadoConcurso rc1 = incluirResultado(novoResultado(e1, 101, 1, "Beatriz Costa"));
		ResultadoConcurso rc2 = incluirResultado(novoResultado(e1, 102, 2, "Rafael Dias"));
		assertEquals(2, listarResultados(e1).size());
		rc2.setNomeAprovado("Rafael Dias Souza");
		RetornoOKResultadoConcurso retRc = (RetornoOKResultadoConcurso) AtoPessoalTeste.executar(SESSAO, "ALTERAR_RESULTADO_CONCURSO", new Object[] { "resultadoconcurso", rc2 });
		assertEquals(4703, retRc.getMessageCode());

		// desistência de posse do segundo aprovado
		DesistenciaPosse desistencia = new DesistenciaPosse();
		desistencia.setResultadoConcurso(rc2);
		// 20/02/2011 falls after the 15/02/2011 homologation;
		// desistenciaAntesDaHomologacaoRecusada uses 10/02/2011 and is refused with 4204.
		desistencia.setDataDesistencia(AtoPessoalTeste.data("20/02/2011"));
		desistencia.setCompetencia(201101);
		desistencia.validate();
		// The resultado id is sent beside the bean, as for etapas; the same key lists the
		// desistências.
		Object[] parametros = new Object[] { "idResultadoConcurso", new Long(rc2.getId()), "desistenciaposse", desistencia };
		RetornoOKDesistenciaPosse retDp = (RetornoOKDesistenciaPosse) AtoPessoalTeste.executar(SESSAO, "INCLUIR_DESISTENCIA_POSSE", parametros);
		assertEquals(4202, retDp.getMessageCode());
		// Later calls use the bean from the answer, not the local one.
		desistencia = retDp.getDesistenciaPosse();
		assertEquals(1, ((RetornoOKDesistenciaPosse) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_DESISTENCIA_POSSE", new Object[] { "idResultadoConcurso", new Long(rc2.getId()) })).getLstDesistenciaPosse().size());
		// Moving the date one day later, to 21/02/2011, keeps it after homologation.
		desistencia.setDataDesistencia(AtoPessoalTeste.data("21/02/2011"));
		retDp = (RetornoOKDesistenciaPosse) AtoPessoalTeste.executar(SESSAO, "ALTERAR_DESISTENCIA_POSSE", new Object[] { "idResultadoConcurso", new Long(rc2.getId()), "desistenciaposse", desistencia });
		assertEquals(4205, retDp.getMessageCode());

		// remover o resultado leva junto a desistência
		retRc = (RetornoOKResultadoConcurso) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_RESULTADO_CONCURSO", new Object[] { "resultadoconcurso", rc2 });
		assertEquals(4704, retRc.getMessageCode());
		assertEquals(1, listarResultados(e1).size());
		// Comparing ids shows the survivor is rc1, not merely that one row is left.
		assertEquals(rc1.getId(), ((ResultadoConcurso) listarResultados(e1).get(0)).getId());
	}

	ResultadoEtapa incluirResultadoEtapa(Especialidade especialidade, EtapaConcurso etapa, int inscricao, int classificacao, String nome) throws Exception
	{
		ResultadoEtapa resultado = new ResultadoEtapa();
		resultado.setEspecialidade(especialidade);
		resultado.setEtapaConcurso(etapa);
		resultado.setNumeroInscricaoAprovado(inscricao);
		resultado.setNumeroCpfAprovado(11144477735L);
		resultado.setNomeAprovado(nome);
		resultado.setNumeroClassificacaoAprovadoEtapa(classificacao);
		resultado.setCompetencia(201101);
		resultado.validate();
		// Results of an etapa are keyed by both ids, especialidade and etapa, sent beside the
		// bean.
		RetornoOKResultadoEtapa retorno = (RetornoOKResultadoEtapa) AtoPessoalTeste.executar(SESSAO, "INCLUIR_RESULTADO_ETAPA", new Object[] { "idEspecialidade", new Long(especialidade.getId()), "idEtapaConcurso", new Long(etapa.getId()), "resultadoEtapa", resultado });
		assertEquals(5401, retorno.getMessageCode());
		return retorno.getResultadoEtapa();
	}

	ResultadoConcurso incluirResultado(ResultadoConcurso resultado) throws Exception
	{
		RetornoOKResultadoConcurso retorno = (RetornoOKResultadoConcurso) AtoPessoalTeste.executar(SESSAO, "INCLUIR_RESULTADO_CONCURSO", new Object[] { "resultadoconcurso", resultado });
		assertEquals(4702, retorno.getMessageCode());
		return retorno.getResultadoConcurso();
	}

	List listarResultados(Especialidade especialidade) throws Exception
	{
		return ((RetornoOKResultadoConcurso) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_RESULTADO_CONCURSO", new Object[] { "idEspecialidade", new Long(especialidade.getId()) })).getLstResultadoConcurso();
	}

	@Test
	public void validadeAntesDaHomologacaoRecusada() throws Exception
	{
		Concurso concurso = novoConcurso("ED-CJ-4");
		// Validity on 01/01/2011 now falls before the 15/02/2011 homologation.
		concurso.setDataValidadeConcurso(AtoPessoalTeste.data("01/01/2011"));
		try
		{
			// The bean already passed validate with good dates inside novoConcurso; only this
			// second call must fail.
			concurso.validate("2011-02-28");
			fail("a validade anterior à homologação foi aceita");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(4802, e.getErrorCode());
		}
	}

	@Test
	public void desistenciaAntesDaHomologacaoRecusada() throws Exception
	{
		Concurso concurso = incluirConcurso("ED-CJ-5");
		Especialidade especialidade = incluirEspecialidade(novaEspecialidade(concurso, grupoDoCargo("CC-3"), 1));
		ResultadoConcurso resultado = incluirResultado(novoResultado(especialidade, 201, 1, "Lúcia Prado"));
		DesistenciaPosse desistencia = new DesistenciaPosse();
		desistencia.setResultadoConcurso(resultado);
		// 10/02/2011 falls before the 15/02/2011 homologation. validate is not called, so the
		// refusal recusa checks is the one the service gives.
		desistencia.setDataDesistencia(AtoPessoalTeste.data("10/02/2011"));
		desistencia.setCompetencia(201101);
		AtoPessoalTeste.recusa(SESSAO, 4204, "INCLUIR_DESISTENCIA_POSSE", new Object[] { "idResultadoConcurso", new Long(resultado.getId()), "desistenciaposse", desistencia });
	}

	@Test
	public void especialidadeRepetidaRecusada() throws Exception
	{
		Concurso concurso = incluirConcurso("ED-CJ-6");
		CargoGrupoReferenciaNivel grupo = grupoDoCargo("CC-4");
		incluirEspecialidade(novaEspecialidade(concurso, grupo, 7));
		try
		{
			// Same concurso, group and number 7 as the inclusion just above.
			incluirEspecialidade(novaEspecialidade(concurso, grupo, 7));
			fail("a especialidade repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(2543, e.getErrorCode());
		}
		// The refused inclusion must leave nothing behind: the count stays at one.
		assertEquals(1, listarEspecialidades(concurso).size());
	}
}

/*
 * Seeds one record for each report, once for the class, and then checks that each report's text
 * holds a value taken from that record. Servidor, vencimento and cargo come from the helpers of
 * their own test classes. Every other bean is saved straight through AtoPessoalTeste.salvar with
 * no validate and no service operation, and each of them sets the gestora unit itself. The saves
 * follow the links between beans: the cargo before its group and quadro, the group before its
 * atualização and especialidade, the concurso before especialidade and etapa, both of those before
 * the results, and the resultado before its desistência. concursoSemDatas adds one more concurso
 * and reads the concurso report's texts.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.relatorio;

import static org.junit.Assert.assertEquals;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorJobTest;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoJobTest;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios dos cargos, vencimentos, quadro de vagas, concursos e servidores, impressos
 * pelo gerente dos relatórios para o 1º bimestre de 2011 com dados gravados.
 */
public class RelatoriosAtoPessoalTest
{
	private static final String SESSAO = "RelatoriosAtoPessoalTest";

	@BeforeClass
	public static void iniciar() throws Exception
	{
		// The database must be up before any of the saves below.
		BancoDados.iniciar();
		ServidorJobTest.incluir(ServidorJobTest.novoServidor("RL-1", "Helena Ramos"));
		// Codes RLG, RLR and RLN and the value 3210.0 match the group saved below and the
		// especialidade's forecast vencimento.
		VencimentoCargoJobTest.incluir(VencimentoCargoJobTest.novoVencimento("RLG", "RLR", "RLN", 3210.0));
		// The returned atualização supplies the cargo for the group and the quadro; its law text
		// LEI-RL-1 is what the cargo atualização report is checked for.
		AtualizacaoCargo criacao = CargoJobTest.criarCargo("RL-C1", "Bibliotecário", "LEI-RL-1");

		CargoGrupoReferenciaNivel grupo = new CargoGrupoReferenciaNivel();
		grupo.setCargo(criacao.getCargo());
		grupo.setCodigoGrupo("RLG");
		grupo.setCodigoReferencia("RLR");
		grupo.setCodigoNivel("RLN");
		grupo.setCompetencia(201101);
		grupo.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		// Saved before the atualização and the especialidade that point to it.
		AtoPessoalTeste.salvar(grupo);
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoGrupo = new AtualizacaoCargoGrupoReferenciaNivel();
		atualizacaoGrupo.setCargoGrupoReferenciaNivel(grupo);
		// LEI-RL-2 is the text the group atualização report is checked for.
		atualizacaoGrupo.setTextoJuridico(AtoPessoalTeste.textoJuridico("LEI-RL-2"));
		// Type 1 is loaded from the basic table, as the edital type is below.
		atualizacaoGrupo.setTipoAtualizacao((TipoAtualizacao) AtoPessoalTeste.carregar(TipoAtualizacao.class, new Integer(1)));
		atualizacaoGrupo.setCompetencia(201101);
		atualizacaoGrupo.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(atualizacaoGrupo);

		QuadroVagas quadroVagas = new QuadroVagas();
		quadroVagas.setCargo(criacao.getCargo());
		quadroVagas.setCompetencia(201101);
		// 31 fixed by law is the value the quadro de vagas report is checked for.
		quadroVagas.setQuantidadeFixadaLei(new Integer(31));
		quadroVagas.setQuantidadeVagasOcupadas(17);
		quadroVagas.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(quadroVagas);

		Concurso concurso = new Concurso();
		concurso.setTextoJuridico(AtoPessoalTeste.textoJuridico("ED-RL-1"));
		concurso.setTipoEdital((TipoEdital) AtoPessoalTeste.carregar(TipoEdital.class, new Integer(1)));
		concurso.setDataHomologacaoResultado(AtoPessoalTeste.data("15/02/2011"));
		// 15/02/2013 is the validity date that concursoSemDatas counts in the concurso report.
		concurso.setDataValidadeConcurso(AtoPessoalTeste.data("15/02/2013"));
		concurso.setCompetencia(201101);
		concurso.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(concurso);
		Especialidade especialidade = new Especialidade();
		especialidade.setConcurso(concurso);
		especialidade.setCargoGrupoReferenciaNivel(grupo);
		especialidade.setNumeroEspecialidade(41);
		especialidade.setDescricaoEspecialidade("Acervo histórico");
		especialidade.setQuantidadeVagasVencimento(2);
		especialidade.setDataHomologacao(AtoPessoalTeste.data("15/02/2011"));
		especialidade.setValorPrevisaoVencimento(3210.0);
		especialidade.setCompetencia(201101);
		especialidade.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(especialidade);
		EtapaConcurso etapa = new EtapaConcurso();
		etapa.setConcurso(concurso);
		etapa.setNumeroSequencialEtapa(3);
		etapa.setDescricaoEtapa("Prova de títulos");
		etapa.setDataHomologacao(AtoPessoalTeste.data("10/02/2011"));
		etapa.setCompetencia(201101);
		etapa.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(etapa);
		ResultadoEtapa resultadoEtapa = new ResultadoEtapa();
		resultadoEtapa.setEspecialidade(especialidade);
		resultadoEtapa.setEtapaConcurso(etapa);
		// Inscrição 5501 is shared by this etapa result and the concurso result saved next.
		resultadoEtapa.setNumeroInscricaoAprovado(5501);
		resultadoEtapa.setNumeroCpfAprovado(11144477735L);
		resultadoEtapa.setNomeAprovado("Otávio Mendes");
		resultadoEtapa.setNumeroClassificacaoAprovadoEtapa(1);
		resultadoEtapa.setCompetencia(201101);
		resultadoEtapa.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(resultadoEtapa);
		ResultadoConcurso resultado = new ResultadoConcurso();
		resultado.setEspecialidade(especialidade);
		resultado.setNumeroInscricaoAprovado(5501);
		resultado.setNumeroCpfAprovado(11144477735L);
		resultado.setNomeAprovado("Otávio Mendes");
		resultado.setNumeroClassificacaoAprovado(1);
		resultado.setCompetencia(201101);
		resultado.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(resultado);
		DesistenciaPosse desistencia = new DesistenciaPosse();
		// The desistência has no inscrição of its own, so the 5501 its report is checked for comes
		// from this resultado.
		desistencia.setResultadoConcurso(resultado);
		desistencia.setDataDesistencia(AtoPessoalTeste.data("25/02/2011"));
		desistencia.setCompetencia(201101);
		desistencia.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(desistencia);
	}

	/**
	 * Cada relatório traz o registro gravado para ele.
	 */
	@Test
	public void relatoriosComOsRegistrosGravados() throws Exception
	{
		// Each row pairs a report name with a text its output must contain: the servidor's name,
		// the group code RLG, the cargo name, the two law texts, the 31 vagas, the edital, the
		// especialidade and etapa descriptions, the aprovado's name twice and the inscrição 5501.
		AtoPessoalTeste.confereRelatorios(SESSAO, new String[][] {
				{ "RelatorioServidorBO", "Helena Ramos" },
				{ "RelatorioVencimentoCargoBO", "RLG" },
				{ "RelatorioSituacaoDeCargosBO", "Bibliotecário" },
				{ "RelatorioAtualizacaoCargoBO", "LEI-RL-1" },
				{ "RelatorioAtualizacaoCargoGrupoReferenciaNivelBO", "LEI-RL-2" },
				{ "RelatorioQuadroVagasBO", "31" },
				{ "RelatorioConcursoBO", "ED-RL-1" },
				{ "RelatorioEspecialidadeBO", "Acervo histórico" },
				{ "RelatorioEtapaConcursoBO", "Prova de títulos" },
				{ "RelatorioResultadoEtapaBO", "Otávio Mendes" },
				{ "RelatorioResultadoConcursoBO", "Otávio Mendes" },
				{ "RelatorioDesistenciaPosseBO", "5501" } });
	}

	/**
	 * Um concurso sem datas, depois de um com datas, sai com as datas em branco, não com as do anterior.
	 */
	@Test
	public void concursoSemDatas() throws Exception
	{
		// Legal text, edital type, competência and unit are set, but neither the homologation date
		// nor the validity date.
		Concurso semDatas = new Concurso();
		semDatas.setTextoJuridico(AtoPessoalTeste.textoJuridico("ED-RL-2"));
		semDatas.setTipoEdital((TipoEdital) AtoPessoalTeste.carregar(TipoEdital.class, new Integer(1)));
		semDatas.setCompetencia(201101);
		semDatas.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		// Saved with salvar and no validate, so the missing dates are not checked first.
		AtoPessoalTeste.salvar(semDatas);
		List textos = AtoPessoalTeste.textosDoRelatorio(SESSAO, "RelatorioConcursoBO");
		// Exactly one 15/02/2013 must appear, the seeded concurso's validity; a second would mean
		// the dateless concurso was printed with another row's dates. The list itself is the
		// failure message.
		assertEquals(textos.toString(), 1, Collections.frequency(textos, "15/02/2013"));
	}
}

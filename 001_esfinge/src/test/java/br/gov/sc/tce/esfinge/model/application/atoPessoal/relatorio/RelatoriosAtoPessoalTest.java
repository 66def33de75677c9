package br.gov.sc.tce.esfinge.model.application.atoPessoal.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEdital;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorJobTest;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoJobTest;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios dos cargos, vencimentos, quadro de vagas, concursos e servidores, impressos
 * pelo gerente dos relatórios para o 1º bimestre de 2011 com dados gravados.
 */
public class RelatoriosAtoPessoalTest
{
	private static final String SESSAO = "RelatoriosAtoPessoalTest";

	private static final String PACOTE = "br.gov.sc.tce.esfinge.model.application.relatorio.";

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		ServidorJobTest.incluir(ServidorJobTest.novoServidor("RL-1", "Helena Ramos"));
		VencimentoCargoJobTest.incluir(VencimentoCargoJobTest.novoVencimento("RLG", "RLR", "RLN", 3210.0));
		AtualizacaoCargo criacao = CargoJobTest.criarCargo("RL-C1", "Bibliotecário", "LEI-RL-1");

		CargoGrupoReferenciaNivel grupo = new CargoGrupoReferenciaNivel();
		grupo.setCargo(criacao.getCargo());
		grupo.setCodigoGrupo("RLG");
		grupo.setCodigoReferencia("RLR");
		grupo.setCodigoNivel("RLN");
		grupo.setCompetencia(201101);
		grupo.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(grupo);
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoGrupo = new AtualizacaoCargoGrupoReferenciaNivel();
		atualizacaoGrupo.setCargoGrupoReferenciaNivel(grupo);
		atualizacaoGrupo.setTextoJuridico(AtoPessoalTeste.textoJuridico("LEI-RL-2"));
		atualizacaoGrupo.setTipoAtualizacao((TipoAtualizacao) AtoPessoalTeste.carregar(TipoAtualizacao.class, new Integer(1)));
		atualizacaoGrupo.setCompetencia(201101);
		atualizacaoGrupo.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(atualizacaoGrupo);

		QuadroVagas quadroVagas = new QuadroVagas();
		quadroVagas.setCargo(criacao.getCargo());
		quadroVagas.setCompetencia(201101);
		quadroVagas.setQuantidadeFixadaLei(new Integer(31));
		quadroVagas.setQuantidadeVagasOcupadas(17);
		quadroVagas.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(quadroVagas);

		Concurso concurso = new Concurso();
		concurso.setTextoJuridico(AtoPessoalTeste.textoJuridico("ED-RL-1"));
		concurso.setTipoEdital((TipoEdital) AtoPessoalTeste.carregar(TipoEdital.class, new Integer(1)));
		concurso.setDataHomologacaoResultado(AtoPessoalTeste.data("15/02/2011"));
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
		desistencia.setResultadoConcurso(resultado);
		desistencia.setDataDesistencia(AtoPessoalTeste.data("25/02/2011"));
		desistencia.setCompetencia(201101);
		desistencia.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		AtoPessoalTeste.salvar(desistencia);
	}

	private static List textos(String gerador) throws Exception
	{
		RetornoOKRelatorio retorno = (RetornoOKRelatorio) AtoPessoalTeste.executar(SESSAO, "GERAR_RELATORIO", new Object[] { "boClass", PACOTE + gerador, "bimestre", "1", "ano", "2011" });
		assertEquals(6904L, retorno.getMessageCode());
		JasperPrint print = retorno.getJasperPrint();
		assertNotNull(print);
		List textos = new ArrayList();
		for (Iterator paginas = print.getPages().iterator(); paginas.hasNext();)
		{
			for (Iterator elementos = ((JRPrintPage) paginas.next()).getElements().iterator(); elementos.hasNext();)
			{
				JRPrintElement elemento = (JRPrintElement) elementos.next();
				if (elemento instanceof JRPrintText)
				{
					textos.add(((JRPrintText) elemento).getFullText());
				}
			}
		}
		return textos;
	}

	private static void contem(String gerador, String valor) throws Exception
	{
		List textos = textos(gerador);
		assertTrue(gerador + ": " + textos, textos.contains(valor));
	}

	@Test
	public void servidor() throws Exception
	{
		contem("RelatorioServidorBO", "Helena Ramos");
	}

	@Test
	public void vencimentoCargo() throws Exception
	{
		contem("RelatorioVencimentoCargoBO", "RLG");
	}

	@Test
	public void situacaoDeCargos() throws Exception
	{
		contem("RelatorioSituacaoDeCargosBO", "Bibliotecário");
	}

	@Test
	public void atualizacaoCargo() throws Exception
	{
		contem("RelatorioAtualizacaoCargoBO", "LEI-RL-1");
	}

	@Test
	public void atualizacaoCargoGrupoReferenciaNivel() throws Exception
	{
		contem("RelatorioAtualizacaoCargoGrupoReferenciaNivelBO", "LEI-RL-2");
	}

	@Test
	public void quadroVagas() throws Exception
	{
		contem("RelatorioQuadroVagasBO", "31");
	}

	@Test
	public void concurso() throws Exception
	{
		contem("RelatorioConcursoBO", "ED-RL-1");
	}

	@Test
	public void especialidade() throws Exception
	{
		contem("RelatorioEspecialidadeBO", "Acervo histórico");
	}

	@Test
	public void etapaConcurso() throws Exception
	{
		contem("RelatorioEtapaConcursoBO", "Prova de títulos");
	}

	@Test
	public void resultadoEtapa() throws Exception
	{
		contem("RelatorioResultadoEtapaBO", "Otávio Mendes");
	}

	@Test
	public void resultadoConcurso() throws Exception
	{
		contem("RelatorioResultadoConcursoBO", "Otávio Mendes");
	}

	@Test
	public void desistenciaPosse() throws Exception
	{
		contem("RelatorioDesistenciaPosseBO", "5501");
	}
}

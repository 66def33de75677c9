/*
 * Drives the death and survivor-pension actions on servers made by AtosServidorTeste: a death is
 * recorded against a new act, a pension is built on that death with an act of its own, and a
 * beneficiary is added to the pension, each checked through its list action. Removal is tested as
 * a cascade, from pension to beneficiaries and from death to pensions. Two tests go straight to
 * the import/export layouts, one producing a pension line and one resolving the act of an imported
 * provento row.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKBeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKFalecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKPensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDependenciaEconomica;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.PensaoMorteImpExpBO;
import br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ProventosImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Falecimento (FrmFalecimentoPri, FrmCadFalecimento) e pensão por morte (FrmPensaoPri, FrmCadPensaoMorte).
 */
public class FalecimentoPensaoJobTest
{
	private static final String SESSAO = "FalecimentoPensaoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * The death certificate number is derived from the act number, e.g. act FP-10/2011 gives
	 * CO-FP-10/2011; the act travels as a second parameter pair next to the death, not set on the
	 * bean.
	 */
	static RetornoOKFalecimento incluirFalecimento(AtoPessoal atoPessoal) throws Exception
	{
		Falecimento falecimento = new Falecimento();
		falecimento.setNumeroCertidaoObito("CO-" + atoPessoal.getNumeroAto());
		falecimento.setDescricaoCausaMortis("Causa natural");
		falecimento.setEstadoCivil((EstadoCivil) AtosServidorTeste.carregar(EstadoCivil.class, 2));
		falecimento.setIndicativoSituacaoAtivo(true);
		falecimento.setValorRemuneracaoServidor(2500.0);
		falecimento.setCompetencia(201101);
		return (RetornoOKFalecimento) AtoPessoalTeste.executar(SESSAO, "INCLUIR_FALECIMENTO", new Object[] { "falecimento", falecimento, "atoPessoal", atoPessoal });
	}

	/**
	 * Expects a death as returned by incluirFalecimento, since the pension act is built for
	 * falecimento.getAtoPessoal().getServidor(); a bare Falecimento without an act would throw
	 * NullPointerException here. The pension act is always type 13 starting 20/03/2011.
	 */
	static RetornoOKPensaoMorte incluirPensao(Falecimento falecimento, String numeroAto) throws Exception
	{
		PensaoMorte pensaoMorte = new PensaoMorte();
		pensaoMorte.setAtoPessoal(AtosServidorTeste.ato(falecimento.getAtoPessoal().getServidor(), numeroAto, 13, "20/03/2011"));
		pensaoMorte.setFalecimento(falecimento);
		pensaoMorte.setValorGlobalPensao(2000.0);
		pensaoMorte.setDescricaoFundamentoLegal("Lei da previdência, art. 5");
		pensaoMorte.setCompetencia(201101);
		return (RetornoOKPensaoMorte) AtoPessoalTeste.executar(SESSAO, "INCLUIR_PENSAO_MORTE", new Object[] { "pensaoMorte", pensaoMorte });
	}

	static RetornoOKPensaoMorte listarPensoes() throws Exception
	{
		return (RetornoOKPensaoMorte) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_PENSAO_MORTE", new Object[0]);
	}

	static RetornoOKFalecimento listarFalecimentos() throws Exception
	{
		return (RetornoOKFalecimento) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_FALECIMENTO", new Object[0]);
	}

	@Test
	public void incluiListaRemovePensao() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("FP-1", "Antônio Braga");
		// Every death in this class goes with an act of type 7.
		RetornoOKFalecimento retornoFalecimento = incluirFalecimento(AtosServidorTeste.ato(servidor, "FP-10/2011", 7, "10/03/2011"));
		assertEquals(3401, retornoFalecimento.getMessageCode());
		Falecimento falecimento = retornoFalecimento.getFalecimento();
		assertTrue(AtosServidorTeste.contem(listarFalecimentos().getLstFalecimento(), falecimento.getId()));

		RetornoOKPensaoMorte retorno = incluirPensao(falecimento, "FP-11/2011");
		assertEquals(3701, retorno.getMessageCode());
		PensaoMorte pensao = retorno.getPensaoMorte();
		assertTrue(AtosServidorTeste.contem(listarPensoes().getLstPensaoMorte(), pensao.getId()));

		// beneficiário da pensão (FrmCadBeneficiarioPensao): sai junto com a pensão
		BeneficiarioPensao beneficiario = new BeneficiarioPensao();
		beneficiario.setPensaoMorte(pensao);
		beneficiario.setNomeBeneficiario("Laura Braga");
		beneficiario.setNumeroCPF(52998224725L);
		beneficiario.setDataNascimento(AtoPessoalTeste.data("02/02/1975"));
		beneficiario.setTipoDependenciaEconomica((TipoDependenciaEconomica) AtosServidorTeste.carregar(TipoDependenciaEconomica.class, 1));
		beneficiario.setNumeroSequencialCota(1);
		beneficiario.setValorCota(2000.0);
		beneficiario.setCompetencia(201101);
		// The beneficiary holds quota 1 with the pension's whole value, 2000.0; the inclusion
		// answers 3902.
		assertEquals(3902, AtoPessoalTeste.executar(SESSAO, "INCLUIR_BENEFICIARIO_PENSAO", new Object[] { "beneficiariopensao", beneficiario }).getMessageCode());
		// Beneficiaries are listed per pension, by the pension id as a Long, so exactly the one
		// just added is expected.
		RetornoOKBeneficiarioPensao beneficiarios = (RetornoOKBeneficiarioPensao) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_BENEFICIARIO_PENSAO", new Object[] { "idPensao", new Long(pensao.getId()) });
		assertEquals(1, beneficiarios.getLstBeneficiarioPensao().size());

		assertEquals(3708, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_PENSAO_MORTE", new Object[] { "pensaoMorte", pensao }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listarPensoes().getLstPensaoMorte(), pensao.getId()));
		// The same listing after the 3708 exclusion must come back empty, because removing the
		// pension takes its beneficiaries with it.
		beneficiarios = (RetornoOKBeneficiarioPensao) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_BENEFICIARIO_PENSAO", new Object[] { "idPensao", new Long(pensao.getId()) });
		assertEquals(0, beneficiarios.getLstBeneficiarioPensao().size());
	}

	/**
	 * Excluir o falecimento exclui também as pensões ligadas a ele; um segundo falecimento com o mesmo ato é recusado (3403).
	 */
	@Test
	public void exclusaoDoFalecimentoLevaAPensao() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("FP-2", "Helena Faria");
		Falecimento falecimento = incluirFalecimento(AtosServidorTeste.ato(servidor, "FP-20/2011", 7, "10/03/2011")).getFalecimento();
		try
		{
			// Same server and the same act number FP-20/2011, only a day later, so the second
			// death is refused with 3403 and the first one stays.
			incluirFalecimento(AtosServidorTeste.ato(servidor, "FP-20/2011", 7, "11/03/2011"));
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(3403, e.getErrorCode());
		}
		PensaoMorte pensao = incluirPensao(falecimento, "FP-21/2011").getPensaoMorte();

		// The exclusion takes the death and its act as two parameter pairs; afterwards both the
		// death and the pension built on it must be missing from their lists.
		assertEquals(3426, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_FALECIMENTO", new Object[] { "falecimento", falecimento, "atoPessoal", falecimento.getAtoPessoal() }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listarFalecimentos().getLstFalecimento(), falecimento.getId()));
		assertTrue(!AtosServidorTeste.contem(listarPensoes().getLstPensaoMorte(), pensao.getId()));
	}

	/**
	 * Exportação de uma competência de 2010 com o programa em 2011 (leiaute com o parecer do
	 * controle interno): a pensão leva o parecer no fim da linha.
	 */
	@Test
	public void exportaParecerDaPensao() throws Exception
	{
		// Only the pension bean is built: the server is a new unsaved Servidor with just matrícula
		// FP-3 and the death is empty, although ato() still loads the type row and may save the
		// shared cargo.
		AtoPessoal ato = AtosServidorTeste.ato(new Servidor(), "FP-30/2010", 13, "20/03/2010");
		ato.getServidor().setNumeroMatricula("FP-3");
		PensaoMorte pensao = new PensaoMorte();
		pensao.setAtoPessoal(ato);
		pensao.setFalecimento(new Falecimento());
		pensao.setTipoTextoJuridico((TipoTextoJuridico) AtosServidorTeste.carregar(TipoTextoJuridico.class, 1));
		pensao.setCompetencia(201006);
		// With the opinion flag TRUE on competência 201006, the generated line must end in S.
		pensao.setIndicativoParecerControleInterno(Boolean.TRUE);
		PensaoMorteImpExpBO leiaute = new PensaoMorteImpExpBO(SESSAO, AtoPessoalTeste.UG);
		leiaute.iniciar();
		assertTrue(leiaute.gerarLinha(pensao).endsWith("S"));
	}

	private static AtoPessoal atoDoProvento(ProventosImpExpBO leiaute, String numeroAto, String matricula) throws Exception
	{
		// The row map carries only the two keys the lookup needs, act number and matrícula, and an
		// empty list goes as gerarBean's second argument.
		Map linha = new HashMap();
		linha.put("numeroAto", numeroAto);
		linha.put("numeroMatricula", matricula);
		return ((Proventos) leiaute.gerarBean(linha, new ArrayList())).getAtoPessoal();
	}

	/**
	 * Importação de proventos de duas pensões com o mesmo número de ato: cada linha fica com o ato
	 * do seu servidor.
	 */
	@Test
	public void importaProventosDeDoisServidoresComOMesmoAto() throws Exception
	{
		// Two distinct servers, FP-4 and FP-5, each with a death act of its own, so the pensions
		// below can share one act number.
		Falecimento primeiro = incluirFalecimento(AtosServidorTeste.ato(AtosServidorTeste.servidor("FP-4", "Carlos Reis"), "FP-40/2011", 7, "10/03/2011")).getFalecimento();
		Falecimento segundo = incluirFalecimento(AtosServidorTeste.ato(AtosServidorTeste.servidor("FP-5", "Rita Reis"), "FP-50/2011", 7, "10/03/2011")).getFalecimento();
		long atoPrimeiro = incluirPensao(primeiro, "FP-41/2011").getPensaoMorte().getAtoPessoal().getId();
		// Both pensions get act number FP-41/2011, so the number alone cannot tell them apart;
		// each row must resolve by number plus matrícula, FP-4 to the first act id and FP-5 to the
		// second.
		long atoSegundo = incluirPensao(segundo, "FP-41/2011").getPensaoMorte().getAtoPessoal().getId();
		ProventosImpExpBO leiaute = new ProventosImpExpBO(SESSAO, AtoPessoalTeste.UG);
		leiaute.iniciar();
		assertEquals(atoPrimeiro, atoDoProvento(leiaute, "FP-41/2011", "FP-4").getId());
		assertEquals(atoSegundo, atoDoProvento(leiaute, "FP-41/2011", "FP-5").getId());
	}
}

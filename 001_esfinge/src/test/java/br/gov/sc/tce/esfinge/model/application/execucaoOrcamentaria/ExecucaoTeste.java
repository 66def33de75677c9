/*
 * Test support for the budget-execution tests. It builds an unsaved Empenho with every field
 * filled, so each test only picks the number, date, value and empenho type. Most reference fields
 * take the first row of their table through primeiro; category and element are loaded by key
 * through carregar. The empenho type is looked up by its code in a Hibernate session opened and
 * closed per call. Callers pass the empenho to EmpenhoJobTest.incluir to save it.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.teste.BancoTeste;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import net.sf.hibernate.Session;

/**
 * Apoio dos testes da execução orçamentária: o comum vem de BancoTeste; aqui se montam
 * empenhos com as linhas das tabelas básicas dos dados iniciais.
 */
public class ExecucaoTeste extends BancoTeste
{
	/**
	 * Empenho completo da unidade orçamentária 10, do tipo informado (1 ordinário, 2 estimativo, 3 global).
	 */
	public static Empenho novoEmpenho(long numero, String data, double valor, int codigoTipoEmpenho) throws Exception
	{
		// Description and creditor name are built from the number, so callers give each test its
		// own number (201, 401, ...) to keep the rows apart.
		Empenho empenho = new Empenho();
		empenho.setNumeroEmpenho(numero);
		empenho.setDataEmpenho(data(data));
		empenho.setValorEmpenho(valor);
		empenho.setDescricaoHistorico("Empenho " + numero);
		empenho.setNomeCredor("Fornecedor " + numero);
		empenho.setCodigoCicCredor(11144477735L);
		empenho.setCodigoUnidadeOrcamentaria(10);
		empenho.setNumeroProjetoAtividade(2001);
		empenho.setCompetencia(COMPETENCIA);
		empenho.setIndicativoPrestacaoContas(false);
		empenho.setIndPrestacaoContrasSelecionado(true);
		empenho.setProcessoLicitatorioOutraUG("10#001/2011");
		// Category and element are fetched by key, 3 and 30; the remaining reference fields take
		// whatever row primeiro returns first.
		empenho.setCategoriaEconomicaDespesa((CategoriaEconomicaDespesa) carregar(CategoriaEconomicaDespesa.class, new Integer(3)));
		empenho.setElementoDespesa((ElementoDespesa) carregar(ElementoDespesa.class, new Integer(30)));
		empenho.setGrupoNaturezaDespesa((GrupoNaturezaDespesa) primeiro(GrupoNaturezaDespesa.class));
		empenho.setModalidadeAplicacao((ModalidadeAplicacao) primeiro(ModalidadeAplicacao.class));
		empenho.setIndicadorUso((IndicadorUso) primeiro(IndicadorUso.class));
		empenho.setGrupoFontesRecursos((GrupoFontesRecursos) primeiro(GrupoFontesRecursos.class));
		empenho.setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso) primeiro(EspecificacaoFonteRecurso.class));
		empenho.setDetalhamentoDestinacaoRecurso((DetalhamentoDestinacaoRecurso) primeiro(DetalhamentoDestinacaoRecurso.class));
		empenho.setDetalhamentoElementoDespesa((DetalhamentoElementoDespesa) primeiro(DetalhamentoElementoDespesa.class));
		empenho.setTipoAcao((TipoAcao) primeiro(TipoAcao.class));
		empenho.setTipoPessoa((TipoPessoa) primeiro(TipoPessoa.class));
		// Goes through tipoEmpenho because the parameter is the type's code, not its key.
		empenho.setTipoEmpenho(tipoEmpenho(codigoTipoEmpenho));
		// sem contrato nem convênio: a tela manda um objeto vazio (identificador 0)
		empenho.setContrato(new Contrato());
		// Empty Contrato and Convenio instead of null.
		empenho.setConvenio(new Convenio());
		return empenho;
	}

	public static TipoEmpenho tipoEmpenho(int codigo) throws Exception
	{
		// Opens its own session and closes it in finally, so the session is released even when the
		// query or get(0) throws.
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			// The int code is concatenated into the HQL text; find returns every match and only
			// the first is used.
			List lista = session.find("from " + TipoEmpenho.class.getName() + " t where t.codigo = " + codigo);
			// With no row for the code, get(0) throws IndexOutOfBoundsException instead of
			// returning null.
			return (TipoEmpenho) lista.get(0);
		}
		finally
		{
			session.close();
		}
	}
}

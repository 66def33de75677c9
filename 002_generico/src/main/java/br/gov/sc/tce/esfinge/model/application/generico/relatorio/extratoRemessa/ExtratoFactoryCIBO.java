/*
 * Fills the extract configuration list for one session and unit. The constructor hands sessionID
 * and identificadorUnidadeGestora to ExtratoFactoryBO and then calls init, which appends a fixed
 * sequence of ExtratoConfig entries through the inherited add. Each entry pairs a first argument
 * and a label with an optional value field and value label, plus the result of addTipoAplicacao on
 * a comma-separated string. The entries are added once per instance, in the order written, and
 * this class adds none after construction.
 */
package br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa;

/**
 * Adds no fields and no public methods; all it contributes is the content of init.
 */
public class ExtratoFactoryCIBO extends ExtratoFactoryBO {

	public ExtratoFactoryCIBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		// init has to come after super because Java runs the base constructor first; without this
		// call the instance would hold none of the entries below.
		init();
	}
	
	/**
	 * Os dados de anotações/indices são preenchidos aqui!
	 */
	private void init(){
		// Entries with a null first argument and null value fields, such as Planejamento and PPA,
		// carry only a label, and the named entries written after each one follow it in the
		// sequence.
		super.add(new ExtratoConfig(null, "Planejamento", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig(null, "PPA", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("PlanoPluriAnual", "Plano Plurianual", null, null, addTipoAplicacao("5,6")));
		// Where a value field is given its label is passed with it; in this list, entries without
		// a value pass null for both and never for just one.
		super.add(new ExtratoConfig("Programa", "Programa", "valorGlobalPrograma", "Valor Global Programa", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("AcaoPPA", "Ação PPA", "valorGlobalAcao", "valor Global Ação PPA", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("MetaFisicaAcao", "Meta Física Ação", null, null, addTipoAplicacao("5,6")));		
		super.add(new ExtratoConfig("MetaFisicaRealizada", "Meta Física Realizada", null, null, addTipoAplicacao("5,6")));
		
		super.add(new ExtratoConfig(null, "LDO", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("LeiDiretrizesOrcamentaria", "Lei Diretrizes Orçamentária", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("AcaoLDO", "Ação LDO", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("MetaPrioridade", "Meta Prioridade", null, null, addTipoAplicacao("5,6")));
		// MetaFiscal appears three times, each with a different value field and label, so the
		// first argument alone does not identify an entry; the same holds for Orcamento further
		// down.
		super.add(new ExtratoConfig("MetaFiscal", "Meta Fiscal - Prevista", "valorMetaPrevista", "Valor Meta Prevista", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("MetaFiscal", "Meta Fiscal - Constante", "valorConstanteMetaPrevista", "Valor Constante Meta Prevista", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("MetaFiscal", "Meta Fiscal - Realizada Anos Anteriores", "valorRealizadaAnosAnteriores", "Valor Realizada Anos Anteriores", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("AlienacaoBem", "Alienação Bem", "valorAlienacao", "Valor Alienação Bem", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("AplicacaoAlienacaoBem", "Aplicação Alienação Bem", "valorAplicacao", "Valor Aplicação Alienação Bem", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("RenunciaReceitaAumentoDespesa", "Renúncia Receita Aumento Despesa", "valor", "Valor Renúncia Receita Aumento Despesa", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("CompensacaoRenuncia", "Compensação Renúncia", "valorCompensacao", "Valor Compensação Renúncia", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("PassivoContingente", "Passivo Contingente", "valorPassivoContingente", "Valor Passivo Contingente", addTipoAplicacao("5,6")));
		
		// These two entries pass "6" alone, unlike the surrounding "5,6" entries, even though they
		// come after the LDO label entry.
		super.add(new ExtratoConfig("InclusaoSocial", "Inclusão Social", null, null, addTipoAplicacao("6")));
		super.add(new ExtratoConfig("PatrimonioLiquido", "Patrimônio Líquido", "valorPatrimonioFinal", "Valor Patrimônio Líquido", addTipoAplicacao("6")));
		
		super.add(new ExtratoConfig(null, "LOA", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("Orcamento", "Orçamento - Rcl Estimada", "valorRclEstimada", "Valor Rcl Estimada", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("Orcamento", "Orçamento - Rld Estimada", "valorRldEstimada", "Valor Rld Estimada", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("PrevisaoReceita", "Previsão Receita", "valorReceitaOrcada", "Valor Previsão Receita", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("ProjetoAtividade", "Projeto Atividade", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("UnidadeOrcamentaria", "Unidade Orçamentária", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("FonteRecurso", "Fonte Recursos de Dotação", "valorOrcado", "Valor Fonte Recursos de Dotação", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("AlteracaoOrcamentaria", "Alteração Orçamentária", "valorAlteracao", "Valor Alteração Orçamentária", addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("FonteRecursoCreditoAdicional", "Fonte de Recurso de Crédito Adicional", "valorRecurso", "Valor Recurso de Crédito Adicional", addTipoAplicacao("5,6")));
		// The two nota entries close the LOA group with "6" only, while the rest of that group
		// uses "5,6".
		super.add(new ExtratoConfig("NotaLiberacaoCreditoOrcamentario", "Nota de Liberação de Crédito Orçamentário", "valorCreditoLiberado", "Valor Nota de Liberação de Crédito Orçamentário", addTipoAplicacao("6")));
		super.add(new ExtratoConfig("NotaAnulacaoLiberacaoCreditoOrcamentario", "Nota Anulação Liberação Crédito Orçamentário", "valorAnulacao", "Valor Nota Anulação Liberação Crédito Orçamentário", addTipoAplicacao("6")));
		
		// The Gestão Fiscal group passes "5" throughout, including its label entry.
		super.add(new ExtratoConfig(null, "Gestão Fiscal", null, null, addTipoAplicacao("5")));		
		super.add(new ExtratoConfig("ComponenteFiscal", "Componente Fiscal - Informado", "valorInformado", "Valor Informado", addTipoAplicacao("5")));		
		super.add(new ExtratoConfig("PublicidadeRelatorioFiscal", "Publicidade Relatório Fiscal", null, null, addTipoAplicacao("5")));		
		super.add(new ExtratoConfig("ResponsabilidadeFiscal", "Responsabilidade Fiscal", null, null, addTipoAplicacao("5")));		
		
		super.add(new ExtratoConfig(null, "Genéricos", null, null, addTipoAplicacao("5,6")));		
		super.add(new ExtratoConfig("Audiencia", "Audiência", null, null, addTipoAplicacao("5,6")));
		super.add(new ExtratoConfig("Publicidade", "Publicidade", null, null, addTipoAplicacao("5,6")));
		// Within the Genéricos group the three responsável entries use "5" while the others use
		// "5,6", so the label entry's tipo string does not restrict the entries after it.
		super.add(new ExtratoConfig("Responsavel", "Responsável", null, null, addTipoAplicacao("5")));
		super.add(new ExtratoConfig("ResponsavelControleInterno", "Responsável Controle Interno", null, null, addTipoAplicacao("5")));
		super.add(new ExtratoConfig("ResponsavelUnidadeGestora", "Responsável Unidade Gestora", null, null, addTipoAplicacao("5")));
		super.add(new ExtratoConfig("TextoJuridico", "Texto Jurídico", null, null, addTipoAplicacao("5,6")));
		// ArquivoTexto is the last entry; the add calls run in written order, so where a new line
		// is placed here decides its position in the sequence.
		super.add(new ExtratoConfig("ArquivoTexto", "Arquivo Texto", null, null, addTipoAplicacao("5,6")));		
	}
}

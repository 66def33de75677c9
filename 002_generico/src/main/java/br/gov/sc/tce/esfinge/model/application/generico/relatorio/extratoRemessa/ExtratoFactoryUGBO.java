/*
 * Fills the inherited ExtratoFactoryBO with the ExtratoConfig entries for one unidade gestora and
 * one competencia, in the order the add calls run. The constructor hands the session and unit to
 * the superclass and then calls init, which reads the esfera code and picks entries by comparing
 * competencia with fixed integer thresholds. Every ExtratoConfig is built from a first name, a
 * label, an optional value field name and its label, and the result of addTipoAplicacao on a
 * comma-separated code list. Entries with a null first argument carry the group labels that the
 * inline comments mark as sections. Branches also depend on the inherited checks isMaiorIgual2006,
 * isMaiorIgual2009 and is2005.
 */
package br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;

/**
 * Declares only the constructor and init; add, addTipoAplicacao, getCodigoTipoEsfera and the year
 * checks it calls all come from ExtratoFactoryBO.
 */
public class ExtratoFactoryUGBO extends ExtratoFactoryBO {
	
	/**
	 * The superclass constructor gets only the session and unit; competencia is not passed up and
	 * is used only by init.
	 */
	public ExtratoFactoryUGBO(String sessionID, int identificadorUnidadeGestora, int competencia) {
		// Runs before init, so the inherited methods init calls see whatever the superclass
		// constructor set up.
		super(sessionID, identificadorUnidadeGestora);
		// Every entry is added here, during construction, so the set is fixed once the object
		// exists.
		init(competencia);
	}
	
	/**
	 * Builds the whole entry sequence in one pass; entries are added section by section, and later
	 * sections never remove or reorder earlier ones.
	 */
	private void init(int competencia) {
		
		// Starts at 0 so that a failed lookup leaves a value that never equals 2, sending every
		// esfera test below to its non-2 path.
		int codigoTipoEsfera = 0;
		try {
			// The esfera code is read once and reused by the tests at the Desembolso, Registros
			// Contábeis and Aplicação Financeira branches.
			codigoTipoEsfera = getCodigoTipoEsfera();
		} catch (SfingeSuperException e) {
			// The exception is only printed, not rethrown, so construction still finishes, with
			// codigoTipoEsfera at 0.
			e.printStackTrace();
		}
		
		// Execução Orçamentária
		super.add(new ExtratoConfig(null, "Execução Orçamentária", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 16")));
		// Execution entries from Empenho through Precatório are added whatever the competencia or
		// esfera code.
		super.add(new ExtratoConfig("Empenho", "Empenho", "valorEmpenho", "Valor Empenho", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    super.add(new ExtratoConfig("EstornoEmpenho", "Estorno Empenho", "valorEstorno", "Valor Estorno", addTipoAplicacao("1, 2, 3, 4, 7, 16")));	    
	    super.add(new ExtratoConfig("Subempenho", "Subempenho", "valorSubempenho", "Valor Subempenho", addTipoAplicacao("1, 2, 3, 4, 7, 16")));	    
	    super.add(new ExtratoConfig("EstornoSubempenho", "Estorno do Subempenho", "valorEstornoSubempenho", "Valor Estorno do Subempenho", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    super.add(new ExtratoConfig("Liquidacao", "Liquidação", "valorLiquidacao", "Valor Liquidação", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    super.add(new ExtratoConfig("EstornoLiquidacao", "Estorno da Liquidação", "valorEstornoLiquidacao", "Valor Estorno da Liquidação", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    super.add(new ExtratoConfig("PagamentoEmpenho", "Pagamento do Empenho", "valorPagamento", "Valor Pagamento do Empenho", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    super.add(new ExtratoConfig("EstornoPagamento", "Estorno Pagamento", "valorEstornoPagamento", "Valor Estorno Pagamento", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
		// Like the section entries, this one passes null for the value field and its label, unlike
		// its neighbours.
		super.add(new ExtratoConfig("PrestacaoContasRecursoAntecipado", "Prestação das Contas do Recurso Antecipado", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 16")));	    
	    super.add(new ExtratoConfig("Precatorio", "Precatório", "valorPrecatorio", "Valor Precatório", addTipoAplicacao("1, 2, 3, 4, 7, 16")));	    
	    
	    // Competencia is compared as a plain integer, so 201112 adds these two entries and 201201
	    // or any later value skips them.
	    if (competencia < 201201) {
		    // Both entries share the same code list as the unconditional execution entries above.
		    super.add(new ExtratoConfig("DespesaEspecialPessoal", "Despesa Especial Pessoal", "valorPertencenteExercicioMovel", "Valor Pertencente Exercício Móvel", addTipoAplicacao("1, 2, 3, 4, 7, 16")));	    
		    super.add(new ExtratoConfig("DespesaLiquidadaNaoEmpenhada", "Despesa Liquidada Não Empenhada", "valorDespesa", "Valor Despesa Liquidada Não Empenhada", addTipoAplicacao("1, 2, 3, 4, 7, 16")));	    		
	    }
	    
	    // Both conditions must hold: with esfera 2 and competencia 200801 the PlanoUnico entry,
	    // whose list omits 16, is added; with esfera 2 and 200712 control falls to the else-if,
	    // and if isMaiorIgual2006 is also false no Desembolso entry is added at all.
	    if (competencia >= 200801 && codigoTipoEsfera == 2) {
	    	super.add(new ExtratoConfig("DesembolsoPlanoUnico", "Desembolso", "valorDesembolso", "Valor Desembolso", addTipoAplicacao("1, 2, 3, 4, 7")));
	    } else if (super.isMaiorIgual2006()) {
	    	super.add(new ExtratoConfig("Desembolso", "Desembolso", "valorDesembolso", "Valor Desembolso", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    }
	    
	    // Registros Contábeis
	    super.add(new ExtratoConfig(null, "Registros Contábeis", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    
	    if (codigoTipoEsfera == 2) {
	    	// For esfera 2 the later threshold is tested first, so 201005 takes this branch and
	    	// never reaches the 200801 test.
	    	if (competencia >= 201001) {
			    super.add(new ExtratoConfig("ContaBancariaExt", "Conta Bancária", null, null, addTipoAplicacao("1, 2, 3, 4")));
			    // Only this esfera 2 range from 201001 on uses LancamentoContabilPlanoUnico; the
			    // other ranges use the two MovimentoContabilPlanoUnico entries instead.
			    super.add(new ExtratoConfig("LancamentoContabilPlanoUnico", "Lançamento Contábil", "VALORLANCAMENTO", "Valor de Lançamento", addTipoAplicacao("1, 2, 3, 4, 7")));
	    	} else if (competencia >= 200801) {
	    		// Inside the 200801 to 200912 range ContaBancariaExt also depends on
	    		// isMaiorIgual2009, while from 201001 it is added unconditionally.
	    		if (isMaiorIgual2009()) {
	    			super.add(new ExtratoConfig("ContaBancariaExt", "Conta Bancária", null, null, addTipoAplicacao("1, 2, 3, 4")));
	    		}
			    // The credit and debit entries share one first name and differ only in value field
			    // and label, so each first name can back several entries.
			    super.add(new ExtratoConfig("MovimentoContabilPlanoUnico", "Movimento Contábil - Crédito", "valorCredito", "Valor Crédito", addTipoAplicacao("1, 2, 3, 4, 7")));
			    super.add(new ExtratoConfig("MovimentoContabilPlanoUnico", "Movimento Contábil - Débito", "valorDebito", "Valor Débito", addTipoAplicacao("1, 2, 3, 4, 7")));
			    super.add(new ExtratoConfig("MovimentoBensPlanoUnico", "Movimento de Bens", "valorMovimento", "Valor Movimento de Bens", addTipoAplicacao("1, 2, 3, 4")));
	    	}	    	
	    } else {
		    // Taken for any esfera code other than 2, including the 0 left by a failed lookup, and
		    // ignores competencia.
		    super.add(new ExtratoConfig("ContaContabil", "Conta Contábil", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 16")));
		    super.add(new ExtratoConfig("MovimentoContabil", "Movimento Contábil - Crédito", "valorCredito", "Valor Crédito", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
		    super.add(new ExtratoConfig("MovimentoContabil", "Movimento Contábil - Débito", "valorDebito", "Valor Débito", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
		    super.add(new ExtratoConfig("MovimentoBens", "Movimento de Bens", "valorMovimento", "Valor Movimento de Bens", addTipoAplicacao("1, 2, 3, 4")));
	    }
	    // Added on every path, with a list narrower than the entries around it.
	    super.add(new ExtratoConfig("LancamentoContabil", "Lançamento Contábil", "valorLancamento", "Valor Lançamento Contábil", addTipoAplicacao("7, 8")));	    	    

	    super.add(new ExtratoConfig("ReceitaArrecadada", "Receita Arrecadada", "valorArrecadado", "Valor Receita Arrecadada", addTipoAplicacao("3, 4, 7, 16")));	    

	    // Autorizado and Contratado reuse the Divida name with a different value field each.
	    super.add(new ExtratoConfig("Divida", "Dívida - Autorizado", "valorAutorizado", "Valor Autorizado", addTipoAplicacao("1, 2, 3, 4, 16")));
	    super.add(new ExtratoConfig("Divida", "Dívida - Contratado", "valorContratado", "Valor Contratado", addTipoAplicacao("1, 2, 3, 4, 16")));
	    super.add(new ExtratoConfig("MovimentoDivida", "Movimento da Dívida", "valorMovimentacao", "Valor Movimentação", addTipoAplicacao("1, 2, 3, 4, 16")));
	    
	    // The Restos a Pagar group below uses the shorter list 3, 4, 16.
	    super.add(new ExtratoConfig("RestosAPagar", "Restos A Pagar - Processado", "valorProcessado", "Valor Processado", addTipoAplicacao("3, 4, 16")));
	    super.add(new ExtratoConfig("RestosAPagar", "Restos A Pagar - Não Processado", "valorNaoProcessado", "Valor Não Processado", addTipoAplicacao("3, 4, 16")));
	    super.add(new ExtratoConfig("TransferenciaNaoProcessadoProcessado", "Transferência de Não Processado para Processado", "valorTransferencia", "Valor Transferência de Não Processado para Processado", addTipoAplicacao("3, 4, 16")));
	    super.add(new ExtratoConfig("BaixaPagamentoRestosAPagar", "Baixa Pagamento Restos A Pagar", "valorBaixa", "Valor Baixa Pagamento Restos A Pagar", addTipoAplicacao("3, 4, 16")));
	    super.add(new ExtratoConfig("CancelamentoRestosAPagar", "Cancelamento Restos A Pagar - Processado", "valorProcessado", "Valor Processado", addTipoAplicacao("3, 4, 16")));
	    super.add(new ExtratoConfig("CancelamentoRestosAPagar", "Cancelamento Restos A Pagar - Não Processado", "valorNaoProcessado", "Valor Não Processado", addTipoAplicacao("3, 4, 16")));

	    if (competencia >= 200801 && codigoTipoEsfera == 2) {
	    	// For esfera 2, 200912 adds the estorno entry and 201001 omits it, while the three
	    	// aplicação entries are added either way.
	    	if (competencia < 201001) {
			    super.add(new ExtratoConfig("EstornoPagamentoRestosPagar", "Estorno Pagamento Restos A Pagar", "valorEstornoPagamentoRestosPagar", "Valor Estorno Pagamento Restos Pagar", addTipoAplicacao("3, 4, 16")));	    		
	    	}
	    	// The three entries share the first name and label and differ only in value field and
	    	// its label.
	    	super.add(new ExtratoConfig("AplicacaoFinanceiraPlanoUnico", "Aplicação Financeira", "valorAplicado", "Valor Aplicado", addTipoAplicacao("1, 2, 3, 4, 7")));
	    	super.add(new ExtratoConfig("AplicacaoFinanceiraPlanoUnico", "Aplicação Financeira", "valorResgatado", "Valor Resgatado", addTipoAplicacao("1, 2, 3, 4, 7")));
	    	super.add(new ExtratoConfig("AplicacaoFinanceiraPlanoUnico", "Aplicação Financeira", "valorRendimento", "Valor Rendimento", addTipoAplicacao("1, 2, 3, 4, 7")));
	    } else if (super.isMaiorIgual2006()) {
		    // On this path the estorno entry is always added alongside the aplicação entries.
		    super.add(new ExtratoConfig("EstornoPagamentoRestosPagar", "Estorno Pagamento Restos A Pagar", "valorEstornoPagamentoRestosPagar", "Valor Estorno Pagamento Restos Pagar", addTipoAplicacao("3, 4, 16")));
		    super.add(new ExtratoConfig("AplicacaoFinanceira", "Aplicação Financeira", "valorAplicado", "Valor Aplicado", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
		    super.add(new ExtratoConfig("AplicacaoFinanceira", "Aplicação Financeira", "valorResgatado", "Valor Resgatado", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
		    super.add(new ExtratoConfig("AplicacaoFinanceira", "Aplicação Financeira", "valorRendimento", "Valor Rendimento", addTipoAplicacao("1, 2, 3, 4, 7, 16")));
	    }	    	    
	    
	    
	    
	    
	    // Gestão Fiscal
	    super.add(new ExtratoConfig(null, "Gestão Fiscal", null, null, addTipoAplicacao("2, 4")));
	    // This group's header and all its entries use the list 2, 4.
	    super.add(new ExtratoConfig("ComponenteFiscal", "Componente Fiscal - Informado", "valorInformado", "Valor Informado", addTipoAplicacao("2, 4")));    
	    super.add(new ExtratoConfig("PublicidadeRelatorioFiscal", "Publicidade Relatório Fiscal", null, null, addTipoAplicacao("2, 4")));
	    super.add(new ExtratoConfig("ResponsabilidadeFiscal", "Responsabilidade Fiscal", null, null, addTipoAplicacao("2, 4")));
	    
	    // Atos Jurídicos
	    super.add(new ExtratoConfig(null, "Atos Jurídicos", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    
	    	// Licitações
	    	super.add(new ExtratoConfig(null, "Licitações", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	
	    	// Before 201101 the licitação process gets two value entries; from 201101, as in
	    	// 201101 itself, a single entry with only the total previsto field.
	    	if (competencia < 201101) {
		    	super.add(new ExtratoConfig("ProcessoLicitatorio", "Processo Licitatório - Total Previsto", "valorTotalPrevisto", "Valor Total Previsto", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
		    	super.add(new ExtratoConfig("ProcessoLicitatorio", "Processo Licitatório - Garantia Proposta", "valorGarantiaProposta", "Valor Garantia Proposta", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	} else {
		    	super.add(new ExtratoConfig("ProcessoLicitatorio", "Processo Licitatório", "valorTotalPrevisto", "Valor Total Previsto", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));	    		
	    	}
	    	
	    	// The three entries from here on are added for every competencia.
	    	super.add(new ExtratoConfig("ConvidadoLicitacao", "Convidado Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	super.add(new ExtratoConfig("ItemLicitacao", "Item de Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	super.add(new ExtratoConfig("ParticipanteLicitacao", "Participante da Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	
	    	if (competencia < 201101) {
		    	super.add(new ExtratoConfig("CertidaoParticipanteLicitacao", "Certidão do Participante da Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
		    	super.add(new ExtratoConfig("CadastroParticipanteLicitacao", "Cadastro do Participante da Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));	    		
	    	}
	    			    	
	    	// Added for every competencia, between the two threshold-gated blocks.
	    	super.add(new ExtratoConfig("Cotacao", "Cotação", "valorTotalCotadoItem", "Valor Cotação", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	if (competencia < 201101) {
		    	super.add(new ExtratoConfig("ImpugnacaoPregao", "Impugnação do Pregão", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));	    		
	    	}
	    	
	    	super.add(new ExtratoConfig("ComissaoLicitacao", "Comissão da Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	super.add(new ExtratoConfig("MembroComissaoLicitacao", "Membro da Comissão de Licitação", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	// Its list drops 7 and 8, which the rest of the Licitações group carries.
	    	super.add(new ExtratoConfig("BloqueioOrcamentario", "Bloqueio Orçamentário", "valorBloqueado", "Valor Bloqueado", addTipoAplicacao("1, 2, 3, 4, 9, 18")));
	    		    	
	    	
	    	
	    	// Contratos
	    	super.add(new ExtratoConfig(null, "Contratos", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	// The Contrato entry with valorContrato is always added; only the guarantee entry
	    	// below is gated.
	    	super.add(new ExtratoConfig("Contrato", "Contrato", "valorContrato", "Valor Contrato", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	
	    	if (competencia < 201201) {
		    	super.add(new ExtratoConfig("Contrato", "Contrato - Garantia Execução", "valorGarantiaExecucao", "Valor Garantia Execução", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));	    		
	    	}
	    	
	    	if (competencia < 201101) {
		    	super.add(new ExtratoConfig("CertidaoContratado", "Certidão do Contratado", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	}
	    			    	
	    	// Convênios
	    	super.add(new ExtratoConfig(null, "Convênios", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	// Both convênio entries carry value fields and are added for every competencia.
	    	super.add(new ExtratoConfig("Convenio", "Convênio", "valorConvenio", "Valor Convênios", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	super.add(new ExtratoConfig("ParticipanteConvenio", "Participante do Convênio", "valorParticipacao", "Valor Participação", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));
	    	// Gated by the same 201101 threshold as the other certidão entries.
	    	if (competencia < 201101) {
		    	super.add(new ExtratoConfig("CertidaoConveniado", "Certidão do Conveniado", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18")));	    		
	    	}
	    	
	    	
		// Atos Relativos à Pessoal
		super.add(new ExtratoConfig(null, "Atos Relativos à Pessoal", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
		
			// Concursos
			super.add(new ExtratoConfig(null, "Concursos", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			// The Concursos entries are all added unconditionally, with one list.
			super.add(new ExtratoConfig("Concurso", "Concurso", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("Especialidade", "Especialidade", "valorPrevisaoVencimento", "Valor Previsão do Vencimento", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("ResultadoConcurso", "Resultado do Concurso", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));	    
			super.add(new ExtratoConfig("EtapaConcurso", "Etapa do Concurso", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("ResultadoEtapa", "Resultado da Etapa", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("DesistenciaPosse", "Desistência da Posse", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));    		
				
			// Plano de Cargos
			super.add(new ExtratoConfig(null, "Plano de Cargos", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("AtualizacaoCargo", "Atualização do Cargo", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("AtualizacaoCargoGrupoReferenciaNivel", "Atualização do Cargo do Grupo Referência ao Nível", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			// Only the vencimento entry in this group has a value field.
			super.add(new ExtratoConfig("VencimentoCargo", "Vencimendo do Cargo", "valorVencimento", "Valor Vencimento", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			
			// The opposite of the 201101 tests elsewhere: Quadro de Vagas appears only from 201101
			// on.
			if (competencia >= 201101) {
				super.add(new ExtratoConfig("QuadroVagas", "Quadro de Vagas", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));				
			}
						
			// Atos Relativos à Pessoal
			super.add(new ExtratoConfig(null, "Atos Relativos à Pessoal", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			// Added for every competencia, unlike the block below.
			super.add(new ExtratoConfig("AdmissaoNomeacao", "Admissão por Nomeação", "valorVencimento", "Valor Vencimento", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			
			// From 201101 on the afastamento and aposentadoria entries are left out; three of them
			// use the shorter list without 7 and 8.
			if (competencia < 201101) {
				super.add(new ExtratoConfig("AfastamentoLicenca", "Afastamento por Licença", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
				super.add(new ExtratoConfig("AlteracaoAposentadoria", "Alteração de Aposentadoria", null, null, addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("Aposentadoria", "Aposentadoria", null, null, addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("ReversaoAposentadoria", "Reversão da Aposentadoria", "valorVencimento", "Valor Vencimento", addTipoAplicacao("1, 2, 3, 4, 9, 17")));	    		
			}
			
			super.add(new ExtratoConfig("Contratacao", "Contratação", "valorVencimento", "Valor Vencimento", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("AfastamentoDisposicao", "Afastamento por Disposição", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));

			// Decided only by is2005, independently of competencia.
			if (super.is2005()) {
				super.add(new ExtratoConfig("DemissaoExoneracao", "Demissão e Exoneração", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			}
			
			// Outer test on competencia, inner test on isMaiorIgual2006, so Desligamento needs
			// both; it reuses the DemissaoExoneracao name under another label.
			if (competencia < 201101) {
				if (super.isMaiorIgual2006()) {
					super.add(new ExtratoConfig("DemissaoExoneracao", "Desligamento", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
				}			
				super.add(new ExtratoConfig("Falecimento", "Falecimento", "valorRemuneracaoServidor", "Valor Remuneração", addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("PensaoMorte", "Pensão por Morte", "valorGlobalPensao", "Valor Global Pensão por Morte", addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("BeneficiarioPensao", "Beneficiário da Pensão", "valorCota", "Valor Beneficiário da Pensão", addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("Proventos", "Proventos", "valorProventoDesconto", "Valor Proventos Desconto", addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("TempoServico", "Tempo do Serviço", null, null, addTipoAplicacao("1, 2, 3, 4, 9, 17")));
				super.add(new ExtratoConfig("ReintegracaoReadmissao", "Reintegração e Readmissão", "valorVencimento" , "Valor Vencimento", addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			}	    	
			
			// The three closing personnel entries are added for every competencia.
			super.add(new ExtratoConfig("RecebimentoDisposicao", "Recebimento por Disposição", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("Reenquadramento", "Reenquadramento", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));
			super.add(new ExtratoConfig("Servidor", "Servidor", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17")));

		// Constituição de Diretoria de Empresa
		super.add(new ExtratoConfig(null, "Constituição de Diretoria de Empresa", null, null, addTipoAplicacao("7, 8")));
		// This whole group uses only the codes 7 and 8.
		super.add(new ExtratoConfig("DiretoriaEmpresa", "Diretoria da Empresa", null, null, addTipoAplicacao("7, 8")));
		// Three entries share MembroDiretoriaEmpresa and differ in value field: honorários, outras
		// vantagens and verba de representação.
		super.add(new ExtratoConfig("MembroDiretoriaEmpresa", "Membro da Diretoria da Empresa - Honorários", "valorHonorarios", "Valor Honorários", addTipoAplicacao("7, 8")));
		super.add(new ExtratoConfig("MembroDiretoriaEmpresa", "Membro da Diretoria da Empresa - Outras Vantagens", "valorOutrasVantagens", "Valor Outras Vantagens", addTipoAplicacao("7, 8")));
		super.add(new ExtratoConfig("MembroDiretoriaEmpresa", "Membro da Diretoria da Empresa - Verba Representação", "valorVerbaRepresentacao", "Valor Verba Representação", addTipoAplicacao("7, 8")));

		// Genéricos
		super.add(new ExtratoConfig(null, "Genéricos", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 9, 16, 17, 18")));
		
			// These entries use a list that includes 8, while the Genéricos entry above does not.
			super.add(new ExtratoConfig("Publicidade", "Publicidade", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18")));
			super.add(new ExtratoConfig("Responsavel", "Responsável", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18")));
			
			// Vereador
			if (competencia >= 201101) {
				// From 201101 on, with a single-code list.
				super.add(new ExtratoConfig("Vereador", "Vereador", null, null, addTipoAplicacao("2")));
			}
			
	 		// The last two entries are added for every competencia and esfera code, so every
	 		// instance ends with them.
	 		super.add(new ExtratoConfig("TextoJuridico", "Texto Jurídico", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18")));
	 		super.add(new ExtratoConfig("ArquivoTexto", "Arquivo Texto", null, null, addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18")));	
						
	}
}

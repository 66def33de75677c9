package br.gov.sc.tce.esfinge.model.application.impexp;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;

/**
 * Registers the import/export file entries for one unit and one competencia. Which entries are
 * added, and with which implementing class, depends on the competencia and on whether the unit is
 * municipal or modular state.
 */
public class ImpExpFactoryUGBO extends ImpExpFactoryBO {

	/**
	 * Each of these static fields caches the Class object that the matching Class.forName call
	 * loads. A null value means "not loaded yet", so the lookup runs again until the first
	 * success.
	 */
	static Class textoJuridicoImpExpBOClass = null;

	static Class arquivoTextoImpExpBOClass = null;

	static Class publicidadeImpExpBOClass = null;

	static Class comissaoLicitacaoImpExpBOClass = null;

	static Class membroComissaoLicitacaoImpExpBOClass = null;

	static Class responsavelImpExpBOClass = null;

	static Class processoLicitatorio2009ImpExpBOClass = null;

	static Class processoLicitatorioImpExpBOClass = null;

	static Class convidadoLicitacaoImpExpBOClass = null;

	static Class itemLicitacaoImpExpBOClass = null;

	static Class participanteLicitacaoImpExpBOClass = null;

	static Class certidaoParticipanteLicitacaoImpExpBOClass = null;

	static Class cadastroParticipanteLicitacaoImpExpBOClass = null;

	static Class cotacaoImpExpBOClass = null;

	static Class impugnacaoPregaoImpExpBOClass = null;

	static Class bloqueioOrcamentarioImpExpBOClass = null;

	static Class contratoImpExpBOClass = null;

	static Class certidaoContratadoImpExpBOClass = null;

	static Class convenioImpExpBOClass = null;

	static Class participanteConvenioImpExpBOClass = null;

	static Class certidaoConveniadoImpExpBOClass = null;

	static Class empenhoImpExpBOClass = null;

	static Class estornoEmpenhoImpExpBOClass = null;

	static Class subempenhoImpExpBOClass = null;

	static Class estornoSubempenhoImpExpBOClass = null;

	static Class liquidacaoImpExpBOClass = null;

	static Class estornoLiquidacaoImpExpBOClass = null;

	static Class pagamentoEmpenhoImpExpBOClass = null;

	static Class estornoPagamentoImpExpBOClass = null;

	static Class precatorioImpExpBOClass = null;

	static Class despesaEspecialPessoalImpExpBOClass = null;

	static Class despesaLiquidadaNaoEmpenhadaImpExpBOClass = null;

	static Class contaBancariaExtImpExpBOClass = null;

	static Class lancamentoContabilPUImpExpBOClass = null;

	static Class movimentoContabilPUImpExpBOClass = null;

	static Class contaContabilImpExpBOClass = null;

	static Class movimentoContabilImpExpBOClass = null;

	static Class lancamentoContabilImpExpBOClass = null;

	static Class receitaArrecadadaImpExpBOClass = null;

	static Class dividaImpExpBOClass = null;

	static Class movimentoDividaImpExpBOClass = null;

	static Class movimentoBensPUImpExpBOClass = null;

	static Class movimentoBensImpExpBOClass = null;

	static Class restosAPagarOutraUGImpExpBOClass = null;

	static Class restosAPagarImpExpBOClass = null;

	static Class transferenciaNaoProcessadoProcessadoImpExpBOClass = null;

	static Class baixaPagamentoRestosAPagarImpExpBOClass = null;

	static Class cancelamentoRestosAPagarImpExpBOClass = null;

	static Class prestacaoContasRecursoAntecipadoImpExpBOClass = null;

	static Class vencimentoCargoImpExpBOClass = null;

	static Class atualizacaoCargoImpExpBOClass = null;

	static Class atualizacaoCargoGrupoReferenciaNivelImpExpBOClass = null;

	static Class concursoImpExpBOClass = null;

	static Class especialidadeImpExpBOClass = null;

	static Class etapaConcursoImpExpBOClass = null;

	static Class resultadoEtapaImpExpBOClass = null;

	static Class resultadoConcursoImpExpBOClass = null;

	static Class desistenciaPosseImpExpBOClass = null;

	static Class servidorImpExpBOClass = null;

	static Class admissaoNomeacao2009ImpExpBOClass = null;

	static Class admissaoNomeacaoImpExpBOClass = null;

	static Class contratacao2009ImpExpBOClass = null;

	static Class contratacaoImpExpBOClass = null;

	static Class afastamentoDisposicaoImpExpBOClass = null;

	static Class afastamentoLicencaImpExpBOClass = null;

	static Class aposentadoriaImpExpBOClass = null;

	static Class alteracaoAposentadoria2009ImpExpBOClass = null;

	static Class alteracaoAposentadoriaImpExpBOClass = null;

	static Class reversaoAposentadoriaImpExpBOClass = null;

	static Class demissaoExoneracaoImpExpBOClass = null;

	static Class desligamentoImpExpBOClass = null;

	static Class falecimentoImpExpBOClass = null;

	static Class pensaoMorteImpExpBOClass = null;

	static Class beneficiarioPensaoImpExpBOClass = null;

	static Class proventosImpExpBOClass = null;

	static Class tempoServicoImpExpBOClass = null;

	static Class reintegracaoReadimissaoImpExpBOClass = null;

	static Class recebimentoDisposicaoImpExpBOClass = null;

	static Class reenquadramentoImpExpBOClass = null;

	static Class diretoriaEmpresaImpExpBOClass = null;

	static Class membroDiretoriaEmpresaImpExpBOClass = null;

	static Class componenteFiscalImpExpBOClass = null;

	static Class publicidadeRelatorioFiscalImpExpBOClass = null;

	static Class responsabilidadeFiscalImpExpBOClass = null;

	static Class desembolsoPUImpExpBOClass = null;

	static Class desembolsoImpExpBOClass = null;

	static Class aplicacaoFinanceiraPUImpExpBOClass = null;

	static Class aplicacaoFinanceiraImpExpBOClass = null;

	static Class estornoPagamentoRestosPagarImpExpBOClass = null;

	static Class reforcoEmpenhoImpExpBOClass = null;

	static Class quadroVagasImpExpBOClass = null;

	static Class inidoneidadeImpExpBOClass = null;

	static Class vereadorImpExpBOClass = null;

	/**
	 * The competencia is not kept. It is only passed to initImpExpl, so the registered entries are
	 * fixed when the object is built.
	 */
	public ImpExpFactoryUGBO(String sessionID, int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeApplicationException {

		// super must run first so that isUGMunicipal() and isUGEstadualModular(), called inside
		// initImpExpl, can see the unit identifier.
		super(sessionID, identificadorUnidadeGestora);

		initImpExpl(competencia);
	}

	/**
	 * Adds every entry for the given competencia through super.add. Competencia is compared as a
	 * yyyymm integer, so 201012 < 201101 holds and 201101 marks January 2011. The first argument
	 * of super.add increases in the same order as the calls, apart from the cases noted where a
	 * value repeats or changes with the period.
	 */
	private void initImpExpl(int competencia) throws SfingeHibernateException, SfingeApplicationException {

		// -----------------------------------------------------
		// Implementando textoJuridico.
		// -----------------------------------------------------
		Class implClass43 = textoJuridicoImpExpBOClass;
		// The static field is copied to a local variable first. The null test and the add call
		// then use that one value even if the field changes in the meantime.
		if (implClass43 == null) {
			try {
				implClass43 = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.TextoJuridicoImpExpBO");
				// The field is written only after forName succeeds, so a failed lookup leaves it
				// null and later instances try again.
				textoJuridicoImpExpBOClass = implClass43;
			} catch (ClassNotFoundException e) {
				// A missing class is rethrown as an Error, not as a checked exception. It passes
				// through the declared throws clause and stops building the whole object. Only the
				// message is carried over, not the cause.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(10, "TEXTOJURIDICO.TXT", implClass43, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18"));

		// -----------------------------------------------------
		// Implementando arquivoTexto.
		// -----------------------------------------------------
		Class implClass42 = arquivoTextoImpExpBOClass;
		if (implClass42 == null) {
			try {
				implClass42 = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.ArquivoTextoImpExpBO");
				arquivoTextoImpExpBOClass = implClass42;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(20, "ARQUIVOTEXTO.TXT", implClass42, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18"));

		// -----------------------------------------------------
		// Implementando publicidade.
		// -----------------------------------------------------
		Class implClass21 = publicidadeImpExpBOClass;
		if (implClass21 == null) {
			try {
				implClass21 = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.PublicidadeImpExpBO");
				publicidadeImpExpBOClass = implClass21;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(30, "PUBLICIDADE.TXT", implClass21, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18"));

		// -----------------------------------------------------
		// Implementando comissaoLicitacao.
		// -----------------------------------------------------
		Class implClass2 = comissaoLicitacaoImpExpBOClass;
		if (implClass2 == null) {
			try {
				implClass2 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ComissaoLicitacaoImpExpBO");
				comissaoLicitacaoImpExpBOClass = implClass2;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(40, "COMISSAOLICITACAO.TXT", implClass2, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando membroComissao.
		// -----------------------------------------------------
		Class implClass22 = membroComissaoLicitacaoImpExpBOClass;
		if (implClass22 == null) {
			try {
				implClass22 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.MembroComissaoLicitacaoImpExpBO");
				membroComissaoLicitacaoImpExpBOClass = implClass22;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(50, "MEMBROCOMISSAOLICITACAO.TXT", implClass22, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando responsavel.
		// -----------------------------------------------------
		if (competencia >= 200901) {
			Class implClass19 = responsavelImpExpBOClass;
			if (implClass19 == null) {
				try {
					implClass19 = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.ResponsavelImpExpBO");
					responsavelImpExpBOClass = implClass19;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(60, "RESPONSAVEL.TXT", implClass19, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 5, 7, 8, 16, 17, 18"));
		} else {
			Class implClass19 = responsavelImpExpBOClass;
			if (implClass19 == null) {
				try {
					implClass19 = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.ResponsavelImpExpBO");
					responsavelImpExpBOClass = implClass19;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(60, "RESPONSAVEL.TXT", implClass19, addBimestre(true), addTipoAplicacao("2, 3, 4, 16, 17, 18"));
		}

		// -----------------------------------------------------
		// Implementando processoLicitatorio2009.
		// -----------------------------------------------------
		if (competencia >= 200901) {
			Class implClass23 = processoLicitatorio2009ImpExpBOClass;
			if (implClass23 == null) {
				try {
					implClass23 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ProcessoLicitatorio2009ImpExpBO");
					processoLicitatorio2009ImpExpBOClass = implClass23;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(70, "PROCESSOLICITATORIO.TXT", implClass23, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		} else {
			Class implClass23 = processoLicitatorioImpExpBOClass;
			if (implClass23 == null) {
				try {
					implClass23 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ProcessoLicitatorioImpExpBO");
					processoLicitatorioImpExpBOClass = implClass23;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(70, "PROCESSOLICITATORIO.TXT", implClass23, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando convidadoLicitacao.
		// -----------------------------------------------------
		Class implClass18 = convidadoLicitacaoImpExpBOClass;
		if (implClass18 == null) {
			try {
				implClass18 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ConvidadoLicitacaoImpExpBO");
				convidadoLicitacaoImpExpBOClass = implClass18;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(80, "CONVIDADOLICITACAO.TXT", implClass18, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando itemLicitacao.
		// -----------------------------------------------------
		Class implClass4 = itemLicitacaoImpExpBOClass;
		if (implClass4 == null) {
			try {
				implClass4 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ItemLicitacaoImpExpBO");
				itemLicitacaoImpExpBOClass = implClass4;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(90, "ITEMLICITACAO.TXT", implClass4, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando participanteLicitacao.
		// -----------------------------------------------------
		Class implClass3 = participanteLicitacaoImpExpBOClass;
		if (implClass3 == null) {
			try {
				implClass3 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ParticipanteLicitacaoImpExpBO");
				participanteLicitacaoImpExpBOClass = implClass3;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(100, "PARTICIPANTELICITACAO.TXT", implClass3, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18 "));

		// -----------------------------------------------------
		// Implementando certidaoParticipanteLicitacao.
		// -----------------------------------------------------
		if (competencia < 201101) {

			Class implClass5 = certidaoParticipanteLicitacaoImpExpBOClass;
			if (implClass5 == null) {
				try {
					implClass5 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoParticipanteLicitacaoImpExpBO");
					certidaoParticipanteLicitacaoImpExpBOClass = implClass5;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(110, "CERTIDAOPARTICIPANTELICITACAO.TXT", implClass5, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

			// -----------------------------------------------------
			// Implementando cadastroParticipanteLicitacao.
			// -----------------------------------------------------
			Class implClass6 = cadastroParticipanteLicitacaoImpExpBOClass;
			if (implClass6 == null) {
				try {
					implClass6 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CadastroParticipanteLicitacaoImpExpBO");
					cadastroParticipanteLicitacaoImpExpBOClass = implClass6;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(120, "CADASTROPARTICIPANTELICITACAO.TXT", implClass6, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando cotacao.
		// -----------------------------------------------------
		Class implClass7 = cotacaoImpExpBOClass;
		if (implClass7 == null) {
			try {
				implClass7 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CotacaoImpExpBO");
				cotacaoImpExpBOClass = implClass7;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(130, "COTACAO.TXT", implClass7, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18 "));

		// -----------------------------------------------------
		// Implementando impugnacaoPregao.
		// -----------------------------------------------------
		if (competencia < 201101) {
			Class implClass24 = impugnacaoPregaoImpExpBOClass;
			if (implClass24 == null) {
				try {
					implClass24 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ImpugnacaoPregaoImpExpBO");
					impugnacaoPregaoImpExpBOClass = implClass24;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(140, "IMPUGNACAOPREGAO.TXT", implClass24, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando bloqueioOrcamentario.
		// -----------------------------------------------------
		Class implClass76 = bloqueioOrcamentarioImpExpBOClass;
		if (implClass76 == null) {
			try {
				implClass76 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.BloqueioOrcamentarioImpExpBO");
				bloqueioOrcamentarioImpExpBOClass = implClass76;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// The tipo list here leaves out 7 and 8, which the neighbouring licitacao entries include.
		super.add(150, "BLOQUEIOORCAMENTARIO.TXT", implClass76, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 18"));

		// -----------------------------------------------------
		// Implementando contrato.
		// -----------------------------------------------------
		Class implClass8 = contratoImpExpBOClass;
		if (implClass8 == null) {
			try {
				implClass8 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ContratoImpExpBO");
				contratoImpExpBOClass = implClass8;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(160, "CONTRATO.TXT", implClass8, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando certidaoContratado
		// -----------------------------------------------------
		if (competencia < 201101) {
			Class implClass9 = certidaoContratadoImpExpBOClass;
			if (implClass9 == null) {
				try {
					implClass9 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoContratadoImpExpBO");
					certidaoContratadoImpExpBOClass = implClass9;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(170, "CERTIDAOCONTRATADO.TXT", implClass9, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando convenio.
		// -----------------------------------------------------
		Class implClass10 = convenioImpExpBOClass;
		if (implClass10 == null) {
			try {
				implClass10 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ConvenioImpExpBO");
				convenioImpExpBOClass = implClass10;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(180, "CONVENIO.TXT", implClass10, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando participanteConvenio.
		// -----------------------------------------------------
		Class implClass11 = participanteConvenioImpExpBOClass;
		if (implClass11 == null) {
			try {
				implClass11 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ParticipanteConvenioImpExpBO");
				participanteConvenioImpExpBOClass = implClass11;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(190, "PARTICIPANTECONVENIO.TXT", implClass11, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando certidaoConveniado.
		// -----------------------------------------------------
		if (competencia < 201101) {
			Class implClass12 = certidaoConveniadoImpExpBOClass;
			if (implClass12 == null) {
				try {
					implClass12 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoConveniadoImpExpBO");
					certidaoConveniadoImpExpBOClass = implClass12;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(200, "CERTIDAOCONVENIADO.TXT", implClass12, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando empenho.
		// -----------------------------------------------------
		Class implClass14 = empenhoImpExpBOClass;
		if (implClass14 == null) {
			try {
				implClass14 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EmpenhoImpExpBO");
				empenhoImpExpBOClass = implClass14;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// The execucao entries from 210 to 290 share the tipo list "1, 2, 3, 4, 7, 16" and have no
		// period test.
		super.add(210, "EMPENHO.TXT", implClass14, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoEmpenho.
		// -----------------------------------------------------
		Class implClass15 = estornoEmpenhoImpExpBOClass;
		if (implClass15 == null) {
			try {
				implClass15 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoEmpenhoImpExpBO");
				estornoEmpenhoImpExpBOClass = implClass15;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(220, "ESTORNOEMPENHO.TXT", implClass15, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando subempenho.
		// -----------------------------------------------------
		Class implClass17 = subempenhoImpExpBOClass;
		if (implClass17 == null) {
			try {
				implClass17 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.SubempenhoImpExpBO");
				subempenhoImpExpBOClass = implClass17;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(230, "SUBEMPENHO.TXT", implClass17, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoSubempenho.
		// -----------------------------------------------------
		Class implClass16 = estornoSubempenhoImpExpBOClass;
		if (implClass16 == null) {
			try {
				implClass16 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoSubempenhoImpExpBO");
				estornoSubempenhoImpExpBOClass = implClass16;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(240, "ESTORNOSUBEMPENHO.TXT", implClass16, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando liquidacao.
		// -----------------------------------------------------
		Class implClass19E = liquidacaoImpExpBOClass;
		if (implClass19E == null) {
			try {
				implClass19E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.LiquidacaoImpExpBO");
				liquidacaoImpExpBOClass = implClass19E;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(250, "LIQUIDACAO.TXT", implClass19E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoLiquidacao.
		// -----------------------------------------------------
		Class implClass20 = estornoLiquidacaoImpExpBOClass;
		if (implClass20 == null) {
			try {
				implClass20 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoLiquidacaoImpExpBO");
				estornoLiquidacaoImpExpBOClass = implClass20;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(260, "ESTORNOLIQUIDACAO.TXT", implClass20, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando pagamentoEmpenho.
		// -----------------------------------------------------
		Class implClass33 = pagamentoEmpenhoImpExpBOClass;
		if (implClass33 == null) {
			try {
				implClass33 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PagamentoEmpenhoImpExpBO");
				pagamentoEmpenhoImpExpBOClass = implClass33;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(270, "PAGAMENTOEMPENHO.TXT", implClass33, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoPagamento.
		// -----------------------------------------------------
		Class implClass34 = estornoPagamentoImpExpBOClass;
		if (implClass34 == null) {
			try {
				implClass34 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoPagamentoImpExpBO");
				estornoPagamentoImpExpBOClass = implClass34;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(280, "ESTORNOPAGAMENTO.TXT", implClass34, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando precatorio.
		// -----------------------------------------------------
		Class implClass25 = precatorioImpExpBOClass;
		if (implClass25 == null) {
			try {
				implClass25 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrecatorioImpExpBO");
				precatorioImpExpBOClass = implClass25;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(290, "PRECATORIO.TXT", implClass25, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando despesaEspecialPessoal.
		// -----------------------------------------------------
		if (competencia < 201201) {
			Class implClass86 = despesaEspecialPessoalImpExpBOClass;
			if (implClass86 == null) {
				try {
					implClass86 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DespesaEspecialPessoalImpExpBO");
					despesaEspecialPessoalImpExpBOClass = implClass86;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(300, "DESPESAESPECIALPESSOAL.TXT", implClass86, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

			// -----------------------------------------------------
			// Implementando despesaLiquidadaNaoEmpenhada.
			// -----------------------------------------------------
			Class implClass88 = despesaLiquidadaNaoEmpenhadaImpExpBOClass;
			if (implClass88 == null) {
				try {
					implClass88 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DespesaLiquidadaNaoEmpenhadaImpExpBO");
					despesaLiquidadaNaoEmpenhadaImpExpBOClass = implClass88;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// Unlike the other entries, this one passes six explicit flags to addBimestre instead
			// of the single true, with only the last flag set.
			super.add(310, "DESPESALIQUIDADANAOEMPENHADA.TXT", implClass88, addBimestre(false, false, false, false, false, true),
					addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -----------------------------------------------------
		// Implementando:
		// contaBancariaExt
		// movimentoContabilPU
		// lancamentoContabilPU.
		// -----------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			// Only the contaBancariaExt entry has this inner 200901 test, so a municipal unit in
			// 2008 gets no CONTABANCARIA.TXT entry while still getting the movimento entry below.
			if (competencia >= 200901) {
				Class implClass50 = contaBancariaExtImpExpBOClass;
				if (implClass50 == null) {
					try {
						implClass50 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaBancariaExtImpExpBO");
						contaBancariaExtImpExpBOClass = implClass50;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(320, "CONTABANCARIA.TXT", implClass50, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			}

			// The ranges are checked from the latest downward, so the first match wins: 201301 and
			// later registers LANCAMENTOCONTABILPLANOUNICO.TXT with 365, 201001 to 201212
			// registers it with 330, and 200801 to 200912 registers
			// MOVIMENTOCONTABILPLANOUNICO.TXT with 330. Reordering these tests would let an
			// earlier range capture a later period.
			if (competencia >= 201301) {
				Class implClass51 = lancamentoContabilPUImpExpBOClass;
				if (implClass51 == null) {
					try {
						implClass51 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilPUImpExpBO");
						lancamentoContabilPUImpExpBOClass = implClass51;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(365, "LANCAMENTOCONTABILPLANOUNICO.TXT", implClass51, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			} else if (competencia >= 201001) {
				Class implClass51 = lancamentoContabilPUImpExpBOClass;
				if (implClass51 == null) {
					try {
						implClass51 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilPUImpExpBO");
						lancamentoContabilPUImpExpBOClass = implClass51;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(330, "LANCAMENTOCONTABILPLANOUNICO.TXT", implClass51, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			} else {
				Class implClass51 = movimentoContabilPUImpExpBOClass;
				if (implClass51 == null) {
					try {
						implClass51 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoContabilPUImpExpBO");
						movimentoContabilPUImpExpBOClass = implClass51;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(330, "MOVIMENTOCONTABILPLANOUNICO.TXT", implClass51, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			}
		} else {
			// -----------------------------------------------------
			// Implementando contaContabil.
			// -----------------------------------------------------
			Class implClass30 = contaContabilImpExpBOClass;
			if (implClass30 == null) {
				try {
					implClass30 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaContabilImpExpBO");
					contaContabilImpExpBOClass = implClass30;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(320, "CONTACONTABIL.TXT", implClass30, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 16"));

			// -----------------------------------------------------
			// Implementando movimentoContabil.
			// -----------------------------------------------------
			Class implClass31 = movimentoContabilImpExpBOClass;
			if (implClass31 == null) {
				try {
					implClass31 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoContabilImpExpBO");
					movimentoContabilImpExpBOClass = implClass31;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(330, "MOVIMENTOCONTABIL.TXT", implClass31, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -----------------------------------------------------
		// Implementando lancamentoContabil.
		// -----------------------------------------------------
		Class implClass32 = lancamentoContabilImpExpBOClass;
		if (implClass32 == null) {
			try {
				implClass32 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilImpExpBO");
				lancamentoContabilImpExpBOClass = implClass32;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// Registered for every unit and period, but the tipo list is limited to 7 and 8, unlike
		// the contabil entries above.
		super.add(340, "LANCAMENTOCONTABIL.TXT", implClass32, addBimestre(true), addTipoAplicacao("7, 8"));

		// ------------------------------------------------------
		// Implementando receitaArrecadada.
		// ------------------------------------------------------
		if (isUGEstadualModular() || (competencia < 200901)) {
			Class implClass78 = receitaArrecadadaImpExpBOClass;
			if (implClass78 == null) {
				try {
					implClass78 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ReceitaArrecadadaImpExpBO");
					receitaArrecadadaImpExpBOClass = implClass78;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// The tipo list here leaves out 2, unlike the execucao entries.
			super.add(350, "RECEITAARRECADADA.TXT", implClass78, addBimestre(true), addTipoAplicacao("1, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando divida.
		// ------------------------------------------------------
		Class implClass79 = dividaImpExpBOClass;
		if (implClass79 == null) {
			try {
				implClass79 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.DividaImpExpBO");
				dividaImpExpBOClass = implClass79;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// DIVIDA.TXT and MOVIMENTODIVIDA.TXT are registered for every unit and period.
		super.add(360, "DIVIDA.TXT", implClass79, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 16"));

		// ------------------------------------------------------
		// Implementando movimentoDivida.
		// ------------------------------------------------------
		Class implClass80 = movimentoDividaImpExpBOClass;
		if (implClass80 == null) {
			try {
				implClass80 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoDividaImpExpBO");
				movimentoDividaImpExpBOClass = implClass80;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(370, "MOVIMENTODIVIDA.TXT", implClass80, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 16"));

		// ------------------------------------------------------
		// Implementando movimentoBensPU.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			// For a municipal unit from 200801, MOVIMENTOBENSPLANOUNICO.TXT is registered only
			// before 201001, so from 201001 such a unit has no entry with 380 at all. The else
			// branch covers every non-municipal unit and municipal periods before 200801.
			if (competencia < 201001) {
				Class implClass35 = movimentoBensPUImpExpBOClass;
				if (implClass35 == null) {
					try {
						implClass35 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoBensPUImpExpBO");
						movimentoBensPUImpExpBOClass = implClass35;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(380, "MOVIMENTOBENSPLANOUNICO.TXT", implClass35, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			}
		} else {
			// ------------------------------------------------------
			// Implementando movimentoBens.
			// ------------------------------------------------------
			Class implClass35 = movimentoBensImpExpBOClass;
			if (implClass35 == null) {
				try {
					implClass35 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoBensImpExpBO");
					movimentoBensImpExpBOClass = implClass35;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(380, "MOVIMENTOBENS.TXT", implClass35, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
		}

		// ------------------------------------------------------
		// Implementando restosAPagarOutraUG.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200901)) {
			// A municipal unit gets RESTOSPAGAR.TXT from the OutraUG class only in 200901 to
			// 200912. From 201001 on it gets no RESTOSPAGAR.TXT entry. All other cases, including
			// municipal periods before 200901, use RestosAPagarImpExpBO under the same file name
			// and 390.
			if (competencia < 201001) {
				Class implClass89 = restosAPagarOutraUGImpExpBOClass;
				if (implClass89 == null) {
					try {
						implClass89 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.RestosAPagarOutraUGImpExpBO");
						restosAPagarOutraUGImpExpBOClass = implClass89;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(390, "RESTOSPAGAR.TXT", implClass89, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
			}
		} else {
			// ------------------------------------------------------
			// Implementando restosAPagar.
			// ------------------------------------------------------
			Class implClass89 = restosAPagarImpExpBOClass;
			if (implClass89 == null) {
				try {
					implClass89 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.RestosAPagarImpExpBO");
					restosAPagarImpExpBOClass = implClass89;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(390, "RESTOSPAGAR.TXT", implClass89, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando transferenciaNaoProcessadoProcessado.
		// ------------------------------------------------------
		if (!this.isUGMunicipal() || (competencia < 201001)) {
			Class implClass90 = transferenciaNaoProcessadoProcessadoImpExpBOClass;
			if (implClass90 == null) {
				try {
					implClass90 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.TransferenciaNaoProcessadoProcessadoImpExpBO");
					transferenciaNaoProcessadoProcessadoImpExpBOClass = implClass90;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(400, "TRANSFERENCIANAOPROCESSADOPROCESSADO.TXT", implClass90, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

			// ------------------------------------------------------
			// Implementando baixaPagamentoRestosAPagar.
			// ------------------------------------------------------
			Class implClass91 = baixaPagamentoRestosAPagarImpExpBOClass;
			if (implClass91 == null) {
				try {
					implClass91 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.BaixaPagamentoRestosAPagarImpExpBO");
					baixaPagamentoRestosAPagarImpExpBOClass = implClass91;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(410, "BAIXAPAGAMENTORESTOSPAGAR.TXT", implClass91, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

			// ------------------------------------------------------
			// Implementando cancelamentoRestosAPagar.
			// ------------------------------------------------------
			Class implClass92 = cancelamentoRestosAPagarImpExpBOClass;
			if (implClass92 == null) {
				try {
					implClass92 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.CancelamentoRestosAPagarImpExpBO");
					cancelamentoRestosAPagarImpExpBOClass = implClass92;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(420, "CANCELAMENTORESTOSPAGAR.TXT", implClass92, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando prestacaoContasRecursoAntecipado.
		// ------------------------------------------------------
		Class implClass93 = prestacaoContasRecursoAntecipadoImpExpBOClass;
		if (implClass93 == null) {
			try {
				implClass93 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrestacaoContasRecursoAntecipadoImpExpBO");
				prestacaoContasRecursoAntecipadoImpExpBOClass = implClass93;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// Registered for every unit and period, unlike the restos-a-pagar entries just before it.
		super.add(430, "PRESTACAOCONTASRECURSOANTECIPADO.TXT", implClass93, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// ------------------------------------------------------
		// Implementando vencimentoCargo.
		// ------------------------------------------------------
		Class implClass94 = vencimentoCargoImpExpBOClass;
		if (implClass94 == null) {
			try {
				implClass94 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.VencimentoCargoImpExpBO");
				vencimentoCargoImpExpBOClass = implClass94;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// The atoPessoal entries from here to 540 have no period test and share the tipo list "1,
		// 2, 3, 4, 7, 8, 9, 17".
		super.add(440, "VENCIMENTOCARGO.TXT", implClass94, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando atualizacaoCargo.
		// ------------------------------------------------------
		Class implClass95 = atualizacaoCargoImpExpBOClass;
		if (implClass95 == null) {
			try {
				implClass95 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AtualizacaoCargoImpExpBO");
				atualizacaoCargoImpExpBOClass = implClass95;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(450, "ATUALIZACAOCARGO.TXT", implClass95, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando atualizacaoCargoGrupoReferenciaNivel.
		// ------------------------------------------------------
		Class implClass96 = atualizacaoCargoGrupoReferenciaNivelImpExpBOClass;
		if (implClass96 == null) {
			try {
				implClass96 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AtualizacaoCargoGrupoReferenciaNivelImpExpBO");
				atualizacaoCargoGrupoReferenciaNivelImpExpBOClass = implClass96;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(460, "ATUALIZACAOCARGOGRUPOREFERENCIANIVEL.TXT", implClass96, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando concurso.
		// ------------------------------------------------------
		Class implClass97 = concursoImpExpBOClass;
		if (implClass97 == null) {
			try {
				implClass97 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ConcursoImpExpBO");
				concursoImpExpBOClass = implClass97;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(470, "CONCURSO.TXT", implClass97, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando especialidade.
		// ------------------------------------------------------
		Class implClass98 = especialidadeImpExpBOClass;
		if (implClass98 == null) {
			try {
				implClass98 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.EspecialidadeImpExpBO");
				especialidadeImpExpBOClass = implClass98;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(480, "ESPECIALIDADE.TXT", implClass98, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando etapaConcurso.
		// ------------------------------------------------------
		Class implClass99 = etapaConcursoImpExpBOClass;
		if (implClass99 == null) {
			try {
				implClass99 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.EtapaConcursoImpExpBO");
				etapaConcursoImpExpBOClass = implClass99;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(490, "ETAPACONCURSO.TXT", implClass99, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando resultadoEtapa.
		// ------------------------------------------------------
		Class implClass50E = resultadoEtapaImpExpBOClass;
		if (implClass50E == null) {
			try {
				implClass50E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ResultadoEtapaImpExpBO");
				resultadoEtapaImpExpBOClass = implClass50E;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(500, "RESULTADOETAPA.TXT", implClass50E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando resultadoConcurso.
		// ------------------------------------------------------
		Class implClass52 = resultadoConcursoImpExpBOClass;
		if (implClass52 == null) {
			try {
				implClass52 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ResultadoConcursoImpExpBO");
				resultadoConcursoImpExpBOClass = implClass52;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(510, "RESULTADOCONCURSO.TXT", implClass52, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando desistenciaPosse.
		// ------------------------------------------------------
		Class implClass53 = desistenciaPosseImpExpBOClass;
		if (implClass53 == null) {
			try {
				implClass53 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DesistenciaPosseImpExpBO");
				desistenciaPosseImpExpBOClass = implClass53;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(520, "DESISTENCIAPOSSE.TXT", implClass53, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando servidor.
		// ------------------------------------------------------
		Class implClass54 = servidorImpExpBOClass;
		if (implClass54 == null) {
			try {
				implClass54 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ServidorImpExpBO");
				servidorImpExpBOClass = implClass54;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(530, "SERVIDOR.TXT", implClass54, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando admissaoNomeacao.
		// --------------------------------------------
		if (competencia >= 200901) {
			Class implClass64 = admissaoNomeacao2009ImpExpBOClass;
			if (implClass64 == null) {
				try {
					implClass64 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AdmissaoNomeacao2009ImpExpBO");
					admissaoNomeacao2009ImpExpBOClass = implClass64;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "ADMISSAONOMEACAO.TXT", implClass64, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		} else {
			Class implClass64 = admissaoNomeacaoImpExpBOClass;
			if (implClass64 == null) {
				try {
					implClass64 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AdmissaoNomeacaoImpExpBO");
					admissaoNomeacaoImpExpBOClass = implClass64;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "ADMISSAONOMEACAO.TXT", implClass64, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		}

		// --------------------------------------------
		// Implementando contratacao.
		// --------------------------------------------
		if (competencia >= 200901) {
			Class implClass47E = contratacao2009ImpExpBOClass;
			if (implClass47E == null) {
				try {
					implClass47E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.Contratacao2009ImpExpBO");
					contratacao2009ImpExpBOClass = implClass47E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "CONTRATACAO.TXT", implClass47E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		} else {
			Class implClass47E = contratacaoImpExpBOClass;
			if (implClass47E == null) {
				try {
					implClass47E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ContratacaoImpExpBO");
					contratacaoImpExpBOClass = implClass47E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "CONTRATACAO.TXT", implClass47E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		}

		// --------------------------------------------
		// Implementando afastamentoDisposicao.
		// --------------------------------------------
		Class implClass78E = afastamentoDisposicaoImpExpBOClass;
		if (implClass78E == null) {
			try {
				implClass78E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AfastamentoDisposicaoImpExpBO");
				afastamentoDisposicaoImpExpBOClass = implClass78E;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(550, "AFASTAMENTODISPOSICAO.TXT", implClass78E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando afastamentoLicenca.
		// --------------------------------------------
		if (competencia < 201101) {
			Class implClass79E = afastamentoLicencaImpExpBOClass;
			if (implClass79E == null) {
				try {
					implClass79E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AfastamentoLicencaImpExpBO");
					afastamentoLicencaImpExpBOClass = implClass79E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(560, "AFASTAMENTOLICENCA.TXT", implClass79E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

			// --------------------------------------------
			// Implementando aposentadoria.
			// --------------------------------------------
			Class implClass49E = aposentadoriaImpExpBOClass;
			if (implClass49E == null) {
				try {
					implClass49E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AposentadoriaImpExpBO");
					aposentadoriaImpExpBOClass = implClass49E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// This tipo list leaves out 7 and 8, unlike the afastamento entry before it.
			super.add(570, "APOSENTADORIA.TXT", implClass49E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
		}

		// --------------------------------------------
		// Implementando alteracaoAposentadoria.
		// --------------------------------------------
		if (competencia >= 200901) {
			if (competencia < 201101) {
				Class implClass81E = alteracaoAposentadoria2009ImpExpBOClass;
				if (implClass81E == null) {
					try {
						implClass81E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AlteracaoAposentadoria2009ImpExpBO");
						alteracaoAposentadoria2009ImpExpBOClass = implClass81E;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(580, "ALTERACAOAPOSENTADORIA.TXT", implClass81E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
			}
		} else {
			Class implClass81E = alteracaoAposentadoriaImpExpBOClass;
			if (implClass81E == null) {
				try {
					implClass81E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AlteracaoAposentadoriaImpExpBO");
					alteracaoAposentadoriaImpExpBOClass = implClass81E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(580, "ALTERACAOAPOSENTADORIA.TXT", implClass81E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
		}

		// --------------------------------------------
		// Implementando reversaoAposentadoria.
		// --------------------------------------------
		if (competencia < 201101) {
			Class implClass83E = reversaoAposentadoriaImpExpBOClass;
			if (implClass83E == null) {
				try {
					implClass83E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReversaoAposentadoriaImpExpBO");
					reversaoAposentadoriaImpExpBOClass = implClass83E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(590, "REVERSAOAPOSENTADORIA.TXT", implClass83E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
		}

		// --------------------------------------------
		// Implementando demissaoExoneracao.
		// --------------------------------------------
		Class implClass44 = demissaoExoneracaoImpExpBOClass;
		if (implClass44 == null) {
			try {
				implClass44 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DemissaoExoneracaoImpExpBO");
				demissaoExoneracaoImpExpBOClass = implClass44;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// This entry also passes addAno("2005"), which the neighbouring entries do not.
		super.add(600, "DEMISSAOEXONERACAO.TXT", implClass44, addAno("2005"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando desligamento.
		// --------------------------------------------
		if (competencia < 201101) {
			Class implClass45 = desligamentoImpExpBOClass;
			if (implClass45 == null) {
				try {
					implClass45 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DesligamentoImpExpBO");
					desligamentoImpExpBOClass = implClass45;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// This call passes 600, the same value as DEMISSAOEXONERACAO.TXT above, but a
			// different addAno argument.
			super.add(600, "DESLIGAMENTO.TXT", implClass45, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

			// --------------------------------------------------
			// Implementando falecimento.
			// --------------------------------------------------
			Class implClass46E = falecimentoImpExpBOClass;
			if (implClass46E == null) {
				try {
					implClass46E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.FalecimentoImpExpBO");
					falecimentoImpExpBOClass = implClass46E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(610, "FALECIMENTO.TXT", implClass46E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------------
			// Implementando pensaoMorte.
			// --------------------------------------------------
			Class implClass48E = pensaoMorteImpExpBOClass;
			if (implClass48E == null) {
				try {
					implClass48E = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.PensaoMorteImpExpBO");
					pensaoMorteImpExpBOClass = implClass48E;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(620, "PENSAOMORTE.TXT", implClass48E, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando beneficiarioPensao.
			// --------------------------------------------
			Class implClass48F = beneficiarioPensaoImpExpBOClass;
			if (implClass48F == null) {
				try {
					implClass48F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.BeneficiarioPensaoImpExpBO");
					beneficiarioPensaoImpExpBOClass = implClass48F;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(630, "BENEFICIARIOPENSAO.TXT", implClass48F, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando proventos.
			// --------------------------------------------
			Class implClass46F = proventosImpExpBOClass;
			if (implClass46F == null) {
				try {
					implClass46F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ProventosImpExpBO");
					proventosImpExpBOClass = implClass46F;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(640, "PROVENTOS.TXT", implClass46F, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando tempoServico.
			// --------------------------------------------
			Class implClass48G = tempoServicoImpExpBOClass;
			if (implClass48G == null) {
				try {
					implClass48G = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.TempoServicoImpExpBO");
					tempoServicoImpExpBOClass = implClass48G;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(650, "TEMPOSERVICO.TXT", implClass48G, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando reintegracaoReadmissao.
			// --------------------------------------------
			Class implClass78F = reintegracaoReadimissaoImpExpBOClass;
			if (implClass78F == null) {
				try {
					implClass78F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReintegracaoReadimissaoImpExpBO");
					reintegracaoReadimissaoImpExpBOClass = implClass78F;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(660, "REINTEGRACAOREADMISSAO.TXT", implClass78F, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		}

		// --------------------------------------------
		// Implementando recebimentoDisposicao.
		// --------------------------------------------
		Class implClass79F = recebimentoDisposicaoImpExpBOClass;
		if (implClass79F == null) {
			try {
				implClass79F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.RecebimentoDisposicaoImpExpBO");
				recebimentoDisposicaoImpExpBOClass = implClass79F;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// RECEBIMENTODISPOSICAO.TXT and REENQUADRAMENTO.TXT stay in every period, outside the
		// 201101 cut-off group above.
		super.add(670, "RECEBIMENTODISPOSICAO.TXT", implClass79F, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando reenquadramento.
		// --------------------------------------------
		Class implClass81F = reenquadramentoImpExpBOClass;
		if (implClass81F == null) {
			try {
				implClass81F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReenquadramentoImpExpBO");
				reenquadramentoImpExpBOClass = implClass81F;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(680, "REENQUADRAMENTO.TXT", implClass81F, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando diretoriaEmpresa.
		// --------------------------------------------
		Class implClass55 = diretoriaEmpresaImpExpBOClass;
		if (implClass55 == null) {
			try {
				implClass55 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa.DiretoriaEmpresaImpExpBO");
				diretoriaEmpresaImpExpBOClass = implClass55;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// DIRETORIAEMPRESA.TXT and MEMBRODIRETORIAEMPRESA.TXT are registered always, limited to
		// tipo 7 and 8.
		super.add(690, "DIRETORIAEMPRESA.TXT", implClass55, addBimestre(true), addTipoAplicacao("7, 8"));

		// --------------------------------------------
		// Implementando membroDiretoriaEmpresa.
		// --------------------------------------------
		Class implClass56 = membroDiretoriaEmpresaImpExpBOClass;
		if (implClass56 == null) {
			try {
				implClass56 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa.MembroDiretoriaEmpresaImpExpBO");
				membroDiretoriaEmpresaImpExpBOClass = implClass56;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(700, "MEMBRODIRETORIAEMPRESA.TXT", implClass56, addBimestre(true), addTipoAplicacao("7, 8"));

		// --------------------------------------------
		// Implementando componenteFiscal
		// --------------------------------------------
		Class implClass63 = componenteFiscalImpExpBOClass;
		if (implClass63 == null) {
			try {
				implClass63 = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.ComponenteFiscalImpExpBO");
				componenteFiscalImpExpBOClass = implClass63;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// The three gestaoFiscal entries (740 to 760) are registered always, limited to tipo 2 and
		// 4.
		super.add(740, "COMPONENTEFISCAL.TXT", implClass63, addBimestre(true), addTipoAplicacao("2, 4"));

		// --------------------------------------------
		// Implementando publicidadeRelatorioFiscal
		// --------------------------------------------
		Class implClass64G = publicidadeRelatorioFiscalImpExpBOClass;
		if (implClass64G == null) {
			try {
				implClass64G = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.PublicidadeRelatorioFiscalImpExpBO");
				publicidadeRelatorioFiscalImpExpBOClass = implClass64G;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(750, "PUBLICIDADERELATORIOFISCAL.TXT", implClass64G, addBimestre(true), addTipoAplicacao("2, 4"));

		// --------------------------------------------
		// Implementando responsabilidadeFiscal
		// --------------------------------------------
		Class implClass67G = responsabilidadeFiscalImpExpBOClass;
		if (implClass67G == null) {
			try {
				implClass67G = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.ResponsabilidadeFiscalImpExpBO");
				responsabilidadeFiscalImpExpBOClass = implClass67G;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(760, "RESPONSABILIDADEFISCAL.TXT", implClass67G, addBimestre(true), addTipoAplicacao("2, 4"));

		// ------------------------------------------------------
		// Implementando desembolsoPU.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			Class implClass36 = desembolsoPUImpExpBOClass;
			if (implClass36 == null) {
				try {
					implClass36 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DesembolsoPUImpExpBO");
					desembolsoPUImpExpBOClass = implClass36;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(770, "DESEMBOLSOPLANOUNICO.TXT", implClass36, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		} else {
			// ------------------------------------------------------
			// Implementando desembolso.
			// ------------------------------------------------------
			Class implClass36 = desembolsoImpExpBOClass;
			if (implClass36 == null) {
				try {
					implClass36 = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DesembolsoImpExpBO");
					desembolsoImpExpBOClass = implClass36;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(770, "DESEMBOLSO.TXT", implClass36, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando aplicacaoFinanceiraPU.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			Class implClass50F = aplicacaoFinanceiraPUImpExpBOClass;
			if (implClass50F == null) {
				try {
					implClass50F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.AplicacaoFinanceiraPUImpExpBO");
					aplicacaoFinanceiraPUImpExpBOClass = implClass50F;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(780, "APLICACAOFINANCEIRAPLANOUNICO.TXT", implClass50F, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		} else {
			// ------------------------------------------------------
			// Implementando aplicacaoFinanceira.
			// ------------------------------------------------------
			Class implClass50F = aplicacaoFinanceiraImpExpBOClass;
			if (implClass50F == null) {
				try {
					implClass50F = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.AplicacaoFinanceiraImpExpBO");
					aplicacaoFinanceiraImpExpBOClass = implClass50F;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(780, "APLICACAOFINANCEIRA.TXT", implClass50F, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -------------------------------------------------------------
		// Implementando estornoPagamentoRestosPagar.
		// -------------------------------------------------------------
		if (!this.isUGMunicipal() || (competencia < 201001)) {
			Class implClass50G = estornoPagamentoRestosPagarImpExpBOClass;
			if (implClass50G == null) {
				try {
					implClass50G = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.EstornoPagamentoRestosPagarImpExpBO");
					estornoPagamentoRestosPagarImpExpBOClass = implClass50G;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(790, "ESTORNOPAGAMENTORESTOSPAGAR.TXT", implClass50G, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -------------------------------------------------------------
		// Implementando reforcoEmpenho.
		// -------------------------------------------------------------
		if (this.isUGEstadualModular() && (competencia >= 200901)) {
			Class implClass98B = reforcoEmpenhoImpExpBOClass;
			if (implClass98B == null) {
				try {
					implClass98B = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.ReforcoEmpenhoImpExpBO");
					reforcoEmpenhoImpExpBOClass = implClass98B;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(800, "REFORCOEMPENHO.TXT", implClass98B, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// --------------------------------------------------
		// Implementando quadroVagas.
		// --------------------------------------------------
		if (competencia >= 201101) {
			Class implClass43D = quadroVagasImpExpBOClass;
			if (implClass43D == null) {
				try {
					implClass43D = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.QuadroVagasImpExpBO");
					quadroVagasImpExpBOClass = implClass43D;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(810, "QUADROVAGAS.TXT", implClass43D, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

			// --------------------------------------------
			// Implementando inidoneidade.
			// --------------------------------------------
			Class implClass45J = inidoneidadeImpExpBOClass;
			if (implClass45J == null) {
				try {
					implClass45J = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.InidoneidadeImpExpBO");
					inidoneidadeImpExpBOClass = implClass45J;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(820, "INIDONEIDADE.TXT", implClass45J, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

			// --------------------------------------------
			// Implementando vereador.
			// --------------------------------------------
			Class implClass15N = vereadorImpExpBOClass;
			if (implClass15N == null) {
				try {
					implClass15N = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.VereadorImpExpBO");
					vereadorImpExpBOClass = implClass15N;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// Passes only the single tipo "2", the narrowest list in this method.
			super.add(830, "VEREADOR.TXT", implClass15N, addBimestre(true), addTipoAplicacao("2"));
		}
	}

}

/*
 * Builds, for one session and one unit identifier, a set of .TXT file entries, each paired with
 * the class that processes it. The constructor hands the session and unit to ImpExpFactoryBO and
 * then runs initImpExpl. That method loads each processing class by name, caches it in a static
 * field, and passes it to the inherited add along with an integer key, a file name and the values
 * from addBimestre, addTipoAplicacao and sometimes addAno. Which files are registered, and which
 * class variant serves each one, depends on the competencia integer and on the inherited
 * isUGMunicipal and isUGEstadualModular checks. The Class cache is shared by every instance, but
 * the add calls run again for each new instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;

/**
 * Every registration goes through the inherited add, so this class keeps no per-instance data of
 * its own; its only members besides the constructor and initImpExpl are the static Class fields
 * below.
 */
public class ImpExpFactoryUGBO extends ImpExpFactoryBO {

	/**
	 * Each static Class field starts null and is filled the first time initImpExpl reaches its
	 * block. Because the fields are static, one lookup serves every later instance, whatever
	 * session or unit it was built for. A field that is still null means its block has never run,
	 * which happens for variants excluded by competencia or by unit type.
	 */
	static Class textoJuridicoImpExpBOClass = null;

	static Class arquivoTextoImpExpBOClass = null;

	static Class publicidadeImpExpBOClass = null;

	/**
	 * Loaded from the atoJuridico package of the impexp tree, unlike the three text-related fields
	 * above, whose classes come from the generico tree.
	 */
	static Class comissaoLicitacaoImpExpBOClass = null;

	static Class membroComissaoLicitacaoImpExpBOClass = null;

	/**
	 * Filled by either branch of the responsavel block; both branches load the same class name, so
	 * whichever runs first fills the cache for the other.
	 */
	static Class responsavelImpExpBOClass = null;

	/**
	 * Paired with processoLicitatorioImpExpBOClass: for a given competencia only one of the two is
	 * loaded and registered, under the same file name and key 70. A running program holds both
	 * once instances with competencia values on each side of 200901 have been built.
	 */
	static Class processoLicitatorio2009ImpExpBOClass = null;

	static Class processoLicitatorioImpExpBOClass = null;

	static Class convidadoLicitacaoImpExpBOClass = null;

	static Class itemLicitacaoImpExpBOClass = null;

	static Class participanteLicitacaoImpExpBOClass = null;

	/**
	 * Used only while competencia is below 201101, together with the cadastro participant field
	 * that follows.
	 */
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

	/**
	 * Used only while competencia is below 201201, a later cut-off than the 201101 gates elsewhere
	 * in this class.
	 */
	static Class despesaEspecialPessoalImpExpBOClass = null;

	static Class despesaLiquidadaNaoEmpenhadaImpExpBOClass = null;

	/**
	 * Filled only for municipal units at competencia 200901 or above.
	 */
	static Class contaBancariaExtImpExpBOClass = null;

	/**
	 * Serves LANCAMENTOCONTABILPLANOUNICO.TXT in two competencia ranges with different keys, 330
	 * or 365, so one field covers both registrations.
	 */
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

	/**
	 * Used only by municipal units whose competencia is from 200901 up to, but not including,
	 * 201001.
	 */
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

	/**
	 * Split by competencia at 200901, as the contratacao pair below is; both classes register
	 * ADMISSAONOMEACAO.TXT.
	 */
	static Class admissaoNomeacao2009ImpExpBOClass = null;

	static Class admissaoNomeacaoImpExpBOClass = null;

	/**
	 * CONTRATACAO.TXT uses this class at 200901 or above and the following field's class below
	 * that.
	 */
	static Class contratacao2009ImpExpBOClass = null;

	static Class contratacaoImpExpBOClass = null;

	static Class afastamentoDisposicaoImpExpBOClass = null;

	static Class afastamentoLicencaImpExpBOClass = null;

	static Class aposentadoriaImpExpBOClass = null;

	/**
	 * Serves only the middle competencia range, 200901 up to below 201101; the next field serves
	 * competencia below 200901.
	 */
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

	/**
	 * Filled only for units where isUGEstadualModular is true and competencia is at least 200901.
	 */
	static Class reforcoEmpenhoImpExpBOClass = null;

	/**
	 * Filled only from competencia 201101 onward, together with the inidoneidade and vereador
	 * fields that follow.
	 */
	static Class quadroVagasImpExpBOClass = null;

	static Class inidoneidadeImpExpBOClass = null;

	static Class vereadorImpExpBOClass = null;

	/**
	 * The file list is built once, here, and nothing in this class rebuilds it. To get a list for
	 * a different competencia or unit, build a new instance.
	 */
	public ImpExpFactoryUGBO(String sessionID, int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeApplicationException {

		// Java requires this call to come first. initImpExpl runs after it, so its calls to
		// isUGMunicipal and isUGEstadualModular see whatever the superclass constructor set up
		// from sessionID and identificadorUnidadeGestora.
		super(sessionID, identificadorUnidadeGestora);

		// competencia is not passed to the superclass and is used only to pick the registrations.
		// A failure here ends construction with one of the declared exceptions or with
		// NoClassDefFoundError.
		initImpExpl(competencia);
	}

	/**
	 * Registers entries in one fixed sequence of blocks; each block reuses or loads its Class and
	 * then calls add. Thresholds compare competencia as a plain int: for example, 201012 is below
	 * 201101 and still gets the certidao files, while 201101 does not. The declared checked
	 * exceptions can only come from the inherited calls (add, the add* helpers, isUGMunicipal and
	 * isUGEstadualModular), since the body throws nothing checked itself.
	 */
	private void initImpExpl(int competencia) throws SfingeHibernateException, SfingeApplicationException {

		// -----------------------------------------------------
		// Implementando textoJuridico.
		// -----------------------------------------------------
		if (textoJuridicoImpExpBOClass == null) {
			// This is the lookup-and-cache pattern every block repeats: check the static field,
			// load by fully qualified name, store. The name string is the only link to the
			// processing class, so renaming or moving that class without editing the string still
			// compiles and fails only here, at run time.
			try {
				// The one-argument Class.forName uses the caller's class loader and initializes
				// the class it loads, so the processing class's static initializers run at this
				// point, during construction.
				textoJuridicoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.TextoJuridicoImpExpBO");
			} catch (ClassNotFoundException e) {
				// ClassNotFoundException is checked. Rethrowing it as NoClassDefFoundError, an
				// Error, lets it leave the constructor without being declared. Only the message is
				// carried over, and a caller that catches Exception will not intercept it.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// Key 10 opens a sequence that rises by ten per file. The list handed to addTipoAplicacao
		// is a comma-separated string, and this same list is repeated for the next two text files.
		super.add(10, "TEXTOJURIDICO.TXT", textoJuridicoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18"));

		// -----------------------------------------------------
		// Implementando arquivoTexto.
		// -----------------------------------------------------
		if (arquivoTextoImpExpBOClass == null) {
			try {
				arquivoTextoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.ArquivoTextoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(20, "ARQUIVOTEXTO.TXT", arquivoTextoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18"));

		// -----------------------------------------------------
		// Implementando publicidade.
		// -----------------------------------------------------
		if (publicidadeImpExpBOClass == null) {
			try {
				// Like the two classes before it, this one is loaded from the generico
				// textoJuridico package.
				publicidadeImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.PublicidadeImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(30, "PUBLICIDADE.TXT", publicidadeImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18"));

		// -----------------------------------------------------
		// Implementando comissaoLicitacao.
		// -----------------------------------------------------
		if (comissaoLicitacaoImpExpBOClass == null) {
			try {
				comissaoLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ComissaoLicitacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// From here the atoJuridico entries use the shorter list "1, 2, 3, 4, 7, 8, 9, 18", which
		// lacks the 16 and 17 of the three entries above.
		super.add(40, "COMISSAOLICITACAO.TXT", comissaoLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando membroComissao.
		// -----------------------------------------------------
		if (membroComissaoLicitacaoImpExpBOClass == null) {
			try {
				membroComissaoLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.MembroComissaoLicitacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(50, "MEMBROCOMISSAOLICITACAO.TXT", membroComissaoLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando responsavel.
		// -----------------------------------------------------
		if (competencia >= 200901) {
			// Reached when competencia is at least 200901. Both branches of this choice load
			// ResponsavelImpExpBO into the same field and register RESPONSAVEL.TXT at key 60. They
			// differ only in the list passed to addTipoAplicacao.
			if (responsavelImpExpBOClass == null) {
				try {
					responsavelImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.ResponsavelImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// This list for competencia 200901 and later contains 1, 5, 7 and 8, which the list
			// used for earlier competencia values lacks.
			super.add(60, "RESPONSAVEL.TXT", responsavelImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 5, 7, 8, 16, 17, 18"));
		} else {
			// Reached for competencia below 200901, for example 200812.
			if (responsavelImpExpBOClass == null) {
				try {
					responsavelImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.ResponsavelImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// The narrower list: "2, 3, 4, 16, 17, 18".
			super.add(60, "RESPONSAVEL.TXT", responsavelImpExpBOClass, addBimestre(true), addTipoAplicacao("2, 3, 4, 16, 17, 18"));
		}

		// -----------------------------------------------------
		// Implementando processoLicitatorio2009.
		// -----------------------------------------------------
		if (competencia >= 200901) {
			// At competencia 200901 or above the 2009 class is used, and below it the older class.
			// Both register PROCESSOLICITATORIO.TXT with key 70 and otherwise identical arguments,
			// so only the processing class changes.
			if (processoLicitatorio2009ImpExpBOClass == null) {
				try {
					processoLicitatorio2009ImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ProcessoLicitatorio2009ImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(70, "PROCESSOLICITATORIO.TXT", processoLicitatorio2009ImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		} else {
			// Older variant for competencia below 200901; its field stays null in a program that
			// only ever sees later competencia values.
			if (processoLicitatorioImpExpBOClass == null) {
				try {
					processoLicitatorioImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ProcessoLicitatorioImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(70, "PROCESSOLICITATORIO.TXT", processoLicitatorioImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando convidadoLicitacao.
		// -----------------------------------------------------
		if (convidadoLicitacaoImpExpBOClass == null) {
			try {
				convidadoLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ConvidadoLicitacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// Registered for every competencia and unit, with the atoJuridico list.
		super.add(80, "CONVIDADOLICITACAO.TXT", convidadoLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando itemLicitacao.
		// -----------------------------------------------------
		if (itemLicitacaoImpExpBOClass == null) {
			try {
				itemLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ItemLicitacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(90, "ITEMLICITACAO.TXT", itemLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando participanteLicitacao.
		// -----------------------------------------------------
		if (participanteLicitacaoImpExpBOClass == null) {
			try {
				participanteLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ParticipanteLicitacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(100, "PARTICIPANTELICITACAO.TXT", participanteLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18 "));

		// -----------------------------------------------------
		// Implementando certidaoParticipanteLicitacao.
		// -----------------------------------------------------
		if (competencia < 201101) {

			// Entered only for competencia below 201101: 201012 qualifies and 201101 does not. The
			// certidao and cadastro participant files drop out together at that threshold, so keys
			// 110 and 120 go unused for later competencia values.
			if (certidaoParticipanteLicitacaoImpExpBOClass == null) {
				try {
					certidaoParticipanteLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoParticipanteLicitacaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(110, "CERTIDAOPARTICIPANTELICITACAO.TXT", certidaoParticipanteLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

			// -----------------------------------------------------
			// Implementando cadastroParticipanteLicitacao.
			// -----------------------------------------------------
			if (cadastroParticipanteLicitacaoImpExpBOClass == null) {
				try {
					cadastroParticipanteLicitacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CadastroParticipanteLicitacaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(120, "CADASTROPARTICIPANTELICITACAO.TXT", cadastroParticipanteLicitacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando cotacao.
		// -----------------------------------------------------
		if (cotacaoImpExpBOClass == null) {
			try {
				cotacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CotacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// Registered regardless of competencia, between two blocks that are gated at 201101.
		super.add(130, "COTACAO.TXT", cotacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18 "));

		// -----------------------------------------------------
		// Implementando impugnacaoPregao.
		// -----------------------------------------------------
		if (competencia < 201101) {
			// Same below-201101 gate as the certidao block; IMPUGNACAOPREGAO.TXT uses key 140.
			if (impugnacaoPregaoImpExpBOClass == null) {
				try {
					impugnacaoPregaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ImpugnacaoPregaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(140, "IMPUGNACAOPREGAO.TXT", impugnacaoPregaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando bloqueioOrcamentario.
		// -----------------------------------------------------
		if (bloqueioOrcamentarioImpExpBOClass == null) {
			try {
				bloqueioOrcamentarioImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.BloqueioOrcamentarioImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// This list is narrower than its neighbours: "1, 2, 3, 4, 9, 18" has no 7 or 8.
		super.add(150, "BLOQUEIOORCAMENTARIO.TXT", bloqueioOrcamentarioImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 18"));

		// -----------------------------------------------------
		// Implementando contrato.
		// -----------------------------------------------------
		if (contratoImpExpBOClass == null) {
			try {
				contratoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ContratoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(160, "CONTRATO.TXT", contratoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando certidaoContratado
		// -----------------------------------------------------
		if (competencia < 201101) {
			// Below-201101 gate again. From 201101 onward CERTIDAOCONTRATADO.TXT at key 170 is no
			// longer registered, while CONTRATO.TXT above stays.
			if (certidaoContratadoImpExpBOClass == null) {
				try {
					certidaoContratadoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoContratadoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(170, "CERTIDAOCONTRATADO.TXT", certidaoContratadoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando convenio.
		// -----------------------------------------------------
		if (convenioImpExpBOClass == null) {
			try {
				convenioImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ConvenioImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(180, "CONVENIO.TXT", convenioImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando participanteConvenio.
		// -----------------------------------------------------
		if (participanteConvenioImpExpBOClass == null) {
			try {
				participanteConvenioImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ParticipanteConvenioImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(190, "PARTICIPANTECONVENIO.TXT", participanteConvenioImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

		// -----------------------------------------------------
		// Implementando certidaoConveniado.
		// -----------------------------------------------------
		if (competencia < 201101) {
			// Same gate for CERTIDAOCONVENIADO.TXT at key 200; CONVENIO.TXT and
			// PARTICIPANTECONVENIO.TXT above remain registered at every competencia.
			if (certidaoConveniadoImpExpBOClass == null) {
				try {
					certidaoConveniadoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoConveniadoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(200, "CERTIDAOCONVENIADO.TXT", certidaoConveniadoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// -----------------------------------------------------
		// Implementando empenho.
		// -----------------------------------------------------
		if (empenhoImpExpBOClass == null) {
			// From here through key 310, the classes come from the execucaoOrcamentaria package.
			try {
				empenhoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EmpenhoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// These execucaoOrcamentaria entries share the list "1, 2, 3, 4, 7, 16", which lacks 8, 9
		// and 18.
		super.add(210, "EMPENHO.TXT", empenhoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoEmpenho.
		// -----------------------------------------------------
		if (estornoEmpenhoImpExpBOClass == null) {
			try {
				estornoEmpenhoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoEmpenhoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(220, "ESTORNOEMPENHO.TXT", estornoEmpenhoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando subempenho.
		// -----------------------------------------------------
		if (subempenhoImpExpBOClass == null) {
			try {
				subempenhoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.SubempenhoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(230, "SUBEMPENHO.TXT", subempenhoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoSubempenho.
		// -----------------------------------------------------
		if (estornoSubempenhoImpExpBOClass == null) {
			try {
				estornoSubempenhoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoSubempenhoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(240, "ESTORNOSUBEMPENHO.TXT", estornoSubempenhoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando liquidacao.
		// -----------------------------------------------------
		if (liquidacaoImpExpBOClass == null) {
			try {
				liquidacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.LiquidacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(250, "LIQUIDACAO.TXT", liquidacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoLiquidacao.
		// -----------------------------------------------------
		if (estornoLiquidacaoImpExpBOClass == null) {
			try {
				estornoLiquidacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoLiquidacaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(260, "ESTORNOLIQUIDACAO.TXT", estornoLiquidacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando pagamentoEmpenho.
		// -----------------------------------------------------
		if (pagamentoEmpenhoImpExpBOClass == null) {
			try {
				pagamentoEmpenhoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PagamentoEmpenhoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(270, "PAGAMENTOEMPENHO.TXT", pagamentoEmpenhoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando estornoPagamento.
		// -----------------------------------------------------
		if (estornoPagamentoImpExpBOClass == null) {
			try {
				estornoPagamentoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoPagamentoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(280, "ESTORNOPAGAMENTO.TXT", estornoPagamentoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando precatorio.
		// -----------------------------------------------------
		if (precatorioImpExpBOClass == null) {
			try {
				precatorioImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrecatorioImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(290, "PRECATORIO.TXT", precatorioImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// -----------------------------------------------------
		// Implementando despesaEspecialPessoal.
		// -----------------------------------------------------
		if (competencia < 201201) {
			// Gated at 201201: competencia 201106 still registers both files of this block, and
			// 201201 registers neither.
			if (despesaEspecialPessoalImpExpBOClass == null) {
				try {
					despesaEspecialPessoalImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DespesaEspecialPessoalImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(300, "DESPESAESPECIALPESSOAL.TXT", despesaEspecialPessoalImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

			// -----------------------------------------------------
			// Implementando despesaLiquidadaNaoEmpenhada.
			// -----------------------------------------------------
			if (despesaLiquidadaNaoEmpenhadaImpExpBOClass == null) {
				try {
					despesaLiquidadaNaoEmpenhadaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DespesaLiquidadaNaoEmpenhadaImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// The only entry whose addBimestre call receives six booleans instead of a single
			// true: five false values followed by a final true. How those positions are read is
			// decided by the inherited addBimestre.
			super.add(310, "DESPESALIQUIDADANAOEMPENHADA.TXT", despesaLiquidadaNaoEmpenhadaImpExpBOClass, addBimestre(false, false, false, false, false, true),
					addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -----------------------------------------------------
		// Implementando:
		// contaBancariaExt
		// movimentoContabilPU
		// lancamentoContabilPU.
		// -----------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			// Inside the branch for units where isUGMunicipal is true and competencia is at least
			// 200801. This inner check adds CONTABANCARIA.TXT only from 200901: a municipal unit
			// at 200805 gets no bank account file but still reaches the movimento choice below.
			if (competencia >= 200901) {
				if (contaBancariaExtImpExpBOClass == null) {
					try {
						contaBancariaExtImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaBancariaExtImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				// Key 320 is also used by CONTACONTABIL.TXT in the other branch. The two are never
				// registered in the same instance, because the outer condition selects one branch.
				super.add(320, "CONTABANCARIA.TXT", contaBancariaExtImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			}

			// Three mutually exclusive competencia ranges. At 201301 and above the key is 365.
			// From 201001 up to below 201301 the same class is registered at 330. From 200801 up
			// to below 201001, MOVIMENTOCONTABILPLANOUNICO.TXT is registered at 330. Trace: 201005
			// selects LANCAMENTOCONTABILPLANOUNICO.TXT at 330, and 201305 selects the same file
			// and class at 365.
			if (competencia >= 201301) {
				if (lancamentoContabilPUImpExpBOClass == null) {
					try {
						lancamentoContabilPUImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilPUImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				// Key 365 sits numerically between DIVIDA.TXT at 360 and MOVIMENTODIVIDA.TXT at
				// 370; nothing else in the call differs from the 330 case.
				super.add(365, "LANCAMENTOCONTABILPLANOUNICO.TXT", lancamentoContabilPUImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			} else if (competencia >= 201001) {
				if (lancamentoContabilPUImpExpBOClass == null) {
					try {
						lancamentoContabilPUImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilPUImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(330, "LANCAMENTOCONTABILPLANOUNICO.TXT", lancamentoContabilPUImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			} else {
				// Lowest municipal range, 200801 up to below 201001, where the movimento class is
				// loaded instead of the lancamento one.
				if (movimentoContabilPUImpExpBOClass == null) {
					try {
						movimentoContabilPUImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoContabilPUImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(330, "MOVIMENTOCONTABILPLANOUNICO.TXT", movimentoContabilPUImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			}
		} else {
			// -----------------------------------------------------
			// Implementando contaContabil.
			// -----------------------------------------------------
			if (contaContabilImpExpBOClass == null) {
				// Reached when isUGMunicipal is false or competencia is below 200801. These units
				// register both CONTACONTABIL.TXT and MOVIMENTOCONTABIL.TXT, and never the bank
				// account or PLANOUNICO files of the branch above.
				try {
					contaContabilImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaContabilImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// This list includes 8, which the MOVIMENTOCONTABIL.TXT list just below omits.
			super.add(320, "CONTACONTABIL.TXT", contaContabilImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 16"));

			// -----------------------------------------------------
			// Implementando movimentoContabil.
			// -----------------------------------------------------
			if (movimentoContabilImpExpBOClass == null) {
				try {
					movimentoContabilImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoContabilImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(330, "MOVIMENTOCONTABIL.TXT", movimentoContabilImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -----------------------------------------------------
		// Implementando lancamentoContabil.
		// -----------------------------------------------------
		if (lancamentoContabilImpExpBOClass == null) {
			// Registered for every unit and competencia, outside the municipal branch, but with
			// only "7, 8" as its list.
			try {
				lancamentoContabilImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(340, "LANCAMENTOCONTABIL.TXT", lancamentoContabilImpExpBOClass, addBimestre(true), addTipoAplicacao("7, 8"));

		// ------------------------------------------------------
		// Implementando receitaArrecadada.
		// ------------------------------------------------------
		if (isUGEstadualModular() || (competencia < 200901)) {
			// Combines unit type and competencia. A unit where isUGEstadualModular is true always
			// gets RECEITAARRECADADA.TXT; any other unit gets it only below 200901. A non-modular
			// unit at 200812 registers it, and at 200901 it does not.
			if (receitaArrecadadaImpExpBOClass == null) {
				try {
					receitaArrecadadaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ReceitaArrecadadaImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// The list "1, 3, 4, 7, 16" leaves out 2, unlike the lists around it.
			super.add(350, "RECEITAARRECADADA.TXT", receitaArrecadadaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando divida.
		// ------------------------------------------------------
		if (dividaImpExpBOClass == null) {
			try {
				dividaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.DividaImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// DIVIDA.TXT and MOVIMENTODIVIDA.TXT below are registered unconditionally with the same
		// list "1, 2, 3, 4, 16".
		super.add(360, "DIVIDA.TXT", dividaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 16"));

		// ------------------------------------------------------
		// Implementando movimentoDivida.
		// ------------------------------------------------------
		if (movimentoDividaImpExpBOClass == null) {
			try {
				movimentoDividaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoDividaImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(370, "MOVIMENTODIVIDA.TXT", movimentoDividaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 16"));

		// ------------------------------------------------------
		// Implementando movimentoBensPU.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			// Municipal units at 200801 or later register MOVIMENTOBENSPLANOUNICO.TXT only while
			// competencia is below 201001. From 201001 they register no movimento bens file at
			// all, because the else branch serves only non-municipal units or competencia below
			// 200801.
			if (competencia < 201001) {
				if (movimentoBensPUImpExpBOClass == null) {
					try {
						movimentoBensPUImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoBensPUImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(380, "MOVIMENTOBENSPLANOUNICO.TXT", movimentoBensPUImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
			}
		} else {
			// ------------------------------------------------------
			// Implementando movimentoBens.
			// ------------------------------------------------------
			if (movimentoBensImpExpBOClass == null) {
				// Else branch: non-municipal units at any competencia, or municipal units below
				// 200801, register MOVIMENTOBENS.TXT at key 380.
				try {
					movimentoBensImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoBensImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(380, "MOVIMENTOBENS.TXT", movimentoBensImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4"));
		}

		// ------------------------------------------------------
		// Implementando restosAPagarOutraUG.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200901)) {
			// The outer threshold here is 200901, not 200801, so a municipal unit at 200805 falls
			// into the else branch and gets RestosAPagarImpExpBO. From 200901 up to below 201001
			// the OutraUG variant is used. From 201001 a municipal unit registers no
			// RESTOSPAGAR.TXT.
			if (competencia < 201001) {
				if (restosAPagarOutraUGImpExpBOClass == null) {
					try {
						restosAPagarOutraUGImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.RestosAPagarOutraUGImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				// Same file name, key 390 and list as the else branch; only the class differs.
				super.add(390, "RESTOSPAGAR.TXT", restosAPagarOutraUGImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
			}
		} else {
			// ------------------------------------------------------
			// Implementando restosAPagar.
			// ------------------------------------------------------
			if (restosAPagarImpExpBOClass == null) {
				try {
					restosAPagarImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.RestosAPagarImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(390, "RESTOSPAGAR.TXT", restosAPagarImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando transferenciaNaoProcessadoProcessado.
		// ------------------------------------------------------
		if (!this.isUGMunicipal() || (competencia < 201001)) {
			// This condition is the logical complement of "municipal and at least 201001". The
			// three files in this block therefore stop together for municipal units from 201001,
			// the same point at which the RESTOSPAGAR.TXT entries above stop. Non-municipal units
			// keep them at every competencia.
			if (transferenciaNaoProcessadoProcessadoImpExpBOClass == null) {
				try {
					transferenciaNaoProcessadoProcessadoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.TransferenciaNaoProcessadoProcessadoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(400, "TRANSFERENCIANAOPROCESSADOPROCESSADO.TXT", transferenciaNaoProcessadoProcessadoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

			// ------------------------------------------------------
			// Implementando baixaPagamentoRestosAPagar.
			// ------------------------------------------------------
			if (baixaPagamentoRestosAPagarImpExpBOClass == null) {
				try {
					baixaPagamentoRestosAPagarImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.BaixaPagamentoRestosAPagarImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// Key 410; it shares this block's condition with the entries at 400 and 420.
			super.add(410, "BAIXAPAGAMENTORESTOSPAGAR.TXT", baixaPagamentoRestosAPagarImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

			// ------------------------------------------------------
			// Implementando cancelamentoRestosAPagar.
			// ------------------------------------------------------
			if (cancelamentoRestosAPagarImpExpBOClass == null) {
				try {
					cancelamentoRestosAPagarImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.CancelamentoRestosAPagarImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(420, "CANCELAMENTORESTOSPAGAR.TXT", cancelamentoRestosAPagarImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando prestacaoContasRecursoAntecipado.
		// ------------------------------------------------------
		if (prestacaoContasRecursoAntecipadoImpExpBOClass == null) {
			// Unconditional execucaoOrcamentaria entry at key 430, placed after the restos blocks.
			try {
				prestacaoContasRecursoAntecipadoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrestacaoContasRecursoAntecipadoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(430, "PRESTACAOCONTASRECURSOANTECIPADO.TXT", prestacaoContasRecursoAntecipadoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));

		// ------------------------------------------------------
		// Implementando vencimentoCargo.
		// ------------------------------------------------------
		if (vencimentoCargoImpExpBOClass == null) {
			// Start of the atoPessoal entries. Most of them use the list "1, 2, 3, 4, 7, 8, 9,
			// 17", while several gated entries further down use the shorter "1, 2, 3, 4, 9, 17".
			try {
				vencimentoCargoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.VencimentoCargoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(440, "VENCIMENTOCARGO.TXT", vencimentoCargoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando atualizacaoCargo.
		// ------------------------------------------------------
		if (atualizacaoCargoImpExpBOClass == null) {
			try {
				atualizacaoCargoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AtualizacaoCargoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(450, "ATUALIZACAOCARGO.TXT", atualizacaoCargoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando atualizacaoCargoGrupoReferenciaNivel.
		// ------------------------------------------------------
		if (atualizacaoCargoGrupoReferenciaNivelImpExpBOClass == null) {
			try {
				atualizacaoCargoGrupoReferenciaNivelImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AtualizacaoCargoGrupoReferenciaNivelImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(460, "ATUALIZACAOCARGOGRUPOREFERENCIANIVEL.TXT", atualizacaoCargoGrupoReferenciaNivelImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando concurso.
		// ------------------------------------------------------
		if (concursoImpExpBOClass == null) {
			try {
				concursoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ConcursoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(470, "CONCURSO.TXT", concursoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando especialidade.
		// ------------------------------------------------------
		if (especialidadeImpExpBOClass == null) {
			try {
				especialidadeImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.EspecialidadeImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(480, "ESPECIALIDADE.TXT", especialidadeImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando etapaConcurso.
		// ------------------------------------------------------
		if (etapaConcursoImpExpBOClass == null) {
			try {
				etapaConcursoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.EtapaConcursoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(490, "ETAPACONCURSO.TXT", etapaConcursoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando resultadoEtapa.
		// ------------------------------------------------------
		if (resultadoEtapaImpExpBOClass == null) {
			try {
				resultadoEtapaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ResultadoEtapaImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(500, "RESULTADOETAPA.TXT", resultadoEtapaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando resultadoConcurso.
		// ------------------------------------------------------
		if (resultadoConcursoImpExpBOClass == null) {
			try {
				resultadoConcursoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ResultadoConcursoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(510, "RESULTADOCONCURSO.TXT", resultadoConcursoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando desistenciaPosse.
		// ------------------------------------------------------
		if (desistenciaPosseImpExpBOClass == null) {
			try {
				desistenciaPosseImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DesistenciaPosseImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(520, "DESISTENCIAPOSSE.TXT", desistenciaPosseImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// ------------------------------------------------------
		// Implementando servidor.
		// ------------------------------------------------------
		if (servidorImpExpBOClass == null) {
			// SERVIDOR.TXT at key 530 is registered for every competencia; the admissao and
			// contratacao entries after it switch class at 200901.
			try {
				servidorImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ServidorImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(530, "SERVIDOR.TXT", servidorImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando admissaoNomeacao.
		// --------------------------------------------
		if (competencia >= 200901) {
			// At 200901 or above the 2009 admissao class is used, otherwise the older one; both
			// register ADMISSAONOMEACAO.TXT at key 540.
			if (admissaoNomeacao2009ImpExpBOClass == null) {
				try {
					admissaoNomeacao2009ImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AdmissaoNomeacao2009ImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "ADMISSAONOMEACAO.TXT", admissaoNomeacao2009ImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		} else {
			if (admissaoNomeacaoImpExpBOClass == null) {
				try {
					admissaoNomeacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AdmissaoNomeacaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "ADMISSAONOMEACAO.TXT", admissaoNomeacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		}

		// --------------------------------------------
		// Implementando contratacao.
		// --------------------------------------------
		if (competencia >= 200901) {
			// Same 200901 split as admissao. CONTRATACAO.TXT is also given key 540, so two
			// different file names share that key in every instance.
			if (contratacao2009ImpExpBOClass == null) {
				try {
					contratacao2009ImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.Contratacao2009ImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "CONTRATACAO.TXT", contratacao2009ImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		} else {
			if (contratacaoImpExpBOClass == null) {
				try {
					contratacaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ContratacaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(540, "CONTRATACAO.TXT", contratacaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		}

		// --------------------------------------------
		// Implementando afastamentoDisposicao.
		// --------------------------------------------
		if (afastamentoDisposicaoImpExpBOClass == null) {
			try {
				afastamentoDisposicaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AfastamentoDisposicaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(550, "AFASTAMENTODISPOSICAO.TXT", afastamentoDisposicaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando afastamentoLicenca.
		// --------------------------------------------
		if (competencia < 201101) {
			// Below-201101 gate: AFASTAMENTOLICENCA.TXT and APOSENTADORIA.TXT are registered
			// together and drop out together.
			if (afastamentoLicencaImpExpBOClass == null) {
				try {
					afastamentoLicencaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AfastamentoLicencaImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(560, "AFASTAMENTOLICENCA.TXT", afastamentoLicencaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

			// --------------------------------------------
			// Implementando aposentadoria.
			// --------------------------------------------
			if (aposentadoriaImpExpBOClass == null) {
				try {
					aposentadoriaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AposentadoriaImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// This entry uses "1, 2, 3, 4, 9, 17", without 7 and 8, as do the alteracao and
			// reversao entries that follow.
			super.add(570, "APOSENTADORIA.TXT", aposentadoriaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
		}

		// --------------------------------------------
		// Implementando alteracaoAposentadoria.
		// --------------------------------------------
		if (competencia >= 200901) {
			// Three cases. Below 200901 the else branch uses AlteracaoAposentadoriaImpExpBO. From
			// 200901 up to below 201101 the 2009 class is used. At 201101 or above
			// ALTERACAOAPOSENTADORIA.TXT is not registered at all. For example, 201012 gives the
			// 2009 class and 201101 gives nothing.
			if (competencia < 201101) {
				if (alteracaoAposentadoria2009ImpExpBOClass == null) {
					try {
						alteracaoAposentadoria2009ImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AlteracaoAposentadoria2009ImpExpBO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				super.add(580, "ALTERACAOAPOSENTADORIA.TXT", alteracaoAposentadoria2009ImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
			}
		} else {
			// Reached only for competencia below 200901; same key 580 and list as the 2009
			// variant.
			if (alteracaoAposentadoriaImpExpBOClass == null) {
				try {
					alteracaoAposentadoriaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AlteracaoAposentadoriaImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(580, "ALTERACAOAPOSENTADORIA.TXT", alteracaoAposentadoriaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
		}

		// --------------------------------------------
		// Implementando reversaoAposentadoria.
		// --------------------------------------------
		if (competencia < 201101) {
			// Below-201101 gate for REVERSAOAPOSENTADORIA.TXT at key 590.
			if (reversaoAposentadoriaImpExpBOClass == null) {
				try {
					reversaoAposentadoriaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReversaoAposentadoriaImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(590, "REVERSAOAPOSENTADORIA.TXT", reversaoAposentadoriaImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));
		}

		// --------------------------------------------
		// Implementando demissaoExoneracao.
		// --------------------------------------------
		if (demissaoExoneracaoImpExpBOClass == null) {
			try {
				demissaoExoneracaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DemissaoExoneracaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		// First entry with an addAno argument, here "2005", placed between the class and
		// addBimestre. The desligamento entry below passes "2006" in the same position.
		super.add(600, "DEMISSAOEXONERACAO.TXT", demissaoExoneracaoImpExpBOClass, addAno("2005"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando desligamento.
		// --------------------------------------------
		if (competencia < 201101) {
			// This below-201101 gate covers desligamento through reintegracao, keys 600 to 660.
			// DESLIGAMENTO.TXT shares key 600 with DEMISSAOEXONERACAO.TXT above, so below 201101
			// both file names carry 600.
			if (desligamentoImpExpBOClass == null) {
				try {
					desligamentoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DesligamentoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(600, "DESLIGAMENTO.TXT", desligamentoImpExpBOClass, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

			// --------------------------------------------------
			// Implementando falecimento.
			// --------------------------------------------------
			if (falecimentoImpExpBOClass == null) {
				try {
					falecimentoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.FalecimentoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// This entry and the next four use the shorter list "1, 2, 3, 4, 9, 17".
			super.add(610, "FALECIMENTO.TXT", falecimentoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------------
			// Implementando pensaoMorte.
			// --------------------------------------------------
			if (pensaoMorteImpExpBOClass == null) {
				try {
					pensaoMorteImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.PensaoMorteImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(620, "PENSAOMORTE.TXT", pensaoMorteImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando beneficiarioPensao.
			// --------------------------------------------
			if (beneficiarioPensaoImpExpBOClass == null) {
				try {
					beneficiarioPensaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.BeneficiarioPensaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(630, "BENEFICIARIOPENSAO.TXT", beneficiarioPensaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando proventos.
			// --------------------------------------------
			if (proventosImpExpBOClass == null) {
				try {
					proventosImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ProventosImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(640, "PROVENTOS.TXT", proventosImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando tempoServico.
			// --------------------------------------------
			if (tempoServicoImpExpBOClass == null) {
				try {
					tempoServicoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.TempoServicoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(650, "TEMPOSERVICO.TXT", tempoServicoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 9, 17"));

			// --------------------------------------------
			// Implementando reintegracaoReadmissao.
			// --------------------------------------------
			if (reintegracaoReadimissaoImpExpBOClass == null) {
				try {
					reintegracaoReadimissaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReintegracaoReadimissaoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// Last entry of the gated block. Unlike the five entries before it, it uses the longer
			// list that includes 7 and 8.
			super.add(660, "REINTEGRACAOREADMISSAO.TXT", reintegracaoReadimissaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
		}

		// --------------------------------------------
		// Implementando recebimentoDisposicao.
		// --------------------------------------------
		if (recebimentoDisposicaoImpExpBOClass == null) {
			// Registered for every competencia, after the gated block, as is REENQUADRAMENTO.TXT
			// below.
			try {
				recebimentoDisposicaoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.RecebimentoDisposicaoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(670, "RECEBIMENTODISPOSICAO.TXT", recebimentoDisposicaoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando reenquadramento.
		// --------------------------------------------
		if (reenquadramentoImpExpBOClass == null) {
			try {
				reenquadramentoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReenquadramentoImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(680, "REENQUADRAMENTO.TXT", reenquadramentoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

		// --------------------------------------------
		// Implementando diretoriaEmpresa.
		// --------------------------------------------
		if (diretoriaEmpresaImpExpBOClass == null) {
			// Both atoEmpresa entries, keys 690 and 700, use only "7, 8".
			try {
				diretoriaEmpresaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa.DiretoriaEmpresaImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(690, "DIRETORIAEMPRESA.TXT", diretoriaEmpresaImpExpBOClass, addBimestre(true), addTipoAplicacao("7, 8"));

		// --------------------------------------------
		// Implementando membroDiretoriaEmpresa.
		// --------------------------------------------
		if (membroDiretoriaEmpresaImpExpBOClass == null) {
			try {
				membroDiretoriaEmpresaImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa.MembroDiretoriaEmpresaImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(700, "MEMBRODIRETORIAEMPRESA.TXT", membroDiretoriaEmpresaImpExpBOClass, addBimestre(true), addTipoAplicacao("7, 8"));

		// --------------------------------------------
		// Implementando componenteFiscal
		// --------------------------------------------
		if (componenteFiscalImpExpBOClass == null) {
			// The three gestaoFiscal entries are loaded from the generico package tree and use
			// only "2, 4". Keys jump from 700 to 740.
			try {
				componenteFiscalImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.ComponenteFiscalImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(740, "COMPONENTEFISCAL.TXT", componenteFiscalImpExpBOClass, addBimestre(true), addTipoAplicacao("2, 4"));

		// --------------------------------------------
		// Implementando publicidadeRelatorioFiscal
		// --------------------------------------------
		if (publicidadeRelatorioFiscalImpExpBOClass == null) {
			try {
				publicidadeRelatorioFiscalImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.PublicidadeRelatorioFiscalImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(750, "PUBLICIDADERELATORIOFISCAL.TXT", publicidadeRelatorioFiscalImpExpBOClass, addBimestre(true), addTipoAplicacao("2, 4"));

		// --------------------------------------------
		// Implementando responsabilidadeFiscal
		// --------------------------------------------
		if (responsabilidadeFiscalImpExpBOClass == null) {
			try {
				responsabilidadeFiscalImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.ResponsabilidadeFiscalImpExpBO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		super.add(760, "RESPONSABILIDADEFISCAL.TXT", responsabilidadeFiscalImpExpBOClass, addBimestre(true), addTipoAplicacao("2, 4"));

		// ------------------------------------------------------
		// Implementando desembolsoPU.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			// Same municipal-and-200801 test as the contabil blocks above, but with no further
			// competencia split. Municipal units at 200801 or later get DESEMBOLSOPLANOUNICO.TXT,
			// all others DESEMBOLSO.TXT; both use key 770 and addAno("2006").
			if (desembolsoPUImpExpBOClass == null) {
				try {
					desembolsoPUImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DesembolsoPUImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(770, "DESEMBOLSOPLANOUNICO.TXT", desembolsoPUImpExpBOClass, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		} else {
			// ------------------------------------------------------
			// Implementando desembolso.
			// ------------------------------------------------------
			if (desembolsoImpExpBOClass == null) {
				try {
					desembolsoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DesembolsoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(770, "DESEMBOLSO.TXT", desembolsoImpExpBOClass, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// ------------------------------------------------------
		// Implementando aplicacaoFinanceiraPU.
		// ------------------------------------------------------
		if (this.isUGMunicipal() && (competencia >= 200801)) {
			// Same split as desembolso: municipal units at 200801 or later get
			// APLICACAOFINANCEIRAPLANOUNICO.TXT, all others APLICACAOFINANCEIRA.TXT; both use key
			// 780 and addAno("2006").
			if (aplicacaoFinanceiraPUImpExpBOClass == null) {
				try {
					aplicacaoFinanceiraPUImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.AplicacaoFinanceiraPUImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(780, "APLICACAOFINANCEIRAPLANOUNICO.TXT", aplicacaoFinanceiraPUImpExpBOClass, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		} else {
			// ------------------------------------------------------
			// Implementando aplicacaoFinanceira.
			// ------------------------------------------------------
			if (aplicacaoFinanceiraImpExpBOClass == null) {
				try {
					aplicacaoFinanceiraImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.AplicacaoFinanceiraImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(780, "APLICACAOFINANCEIRA.TXT", aplicacaoFinanceiraImpExpBOClass, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -------------------------------------------------------------
		// Implementando estornoPagamentoRestosPagar.
		// -------------------------------------------------------------
		if (!this.isUGMunicipal() || (competencia < 201001)) {
			// Same complement condition as the block at key 400: registered except for municipal
			// units at 201001 or later. This field is separate from estornoPagamentoImpExpBOClass,
			// which serves ESTORNOPAGAMENTO.TXT at key 280.
			if (estornoPagamentoRestosPagarImpExpBOClass == null) {
				try {
					estornoPagamentoRestosPagarImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.EstornoPagamentoRestosPagarImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(790, "ESTORNOPAGAMENTORESTOSPAGAR.TXT", estornoPagamentoRestosPagarImpExpBOClass, addAno("2006"), addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// -------------------------------------------------------------
		// Implementando reforcoEmpenho.
		// -------------------------------------------------------------
		if (this.isUGEstadualModular() && (competencia >= 200901)) {
			// Requires both isUGEstadualModular and competencia at least 200901. Only with both is
			// REFORCOEMPENHO.TXT added at key 800.
			if (reforcoEmpenhoImpExpBOClass == null) {
				try {
					reforcoEmpenhoImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.ReforcoEmpenhoImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(800, "REFORCOEMPENHO.TXT", reforcoEmpenhoImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// --------------------------------------------------
		// Implementando quadroVagas.
		// --------------------------------------------------
		if (competencia >= 201101) {
			// The opposite of the below-201101 gates. From 201101 onward three files are added:
			// QUADROVAGAS.TXT, INIDONEIDADE.TXT and VEREADOR.TXT. For 201012 none of them appear.
			if (quadroVagasImpExpBOClass == null) {
				try {
					quadroVagasImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.QuadroVagasImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			super.add(810, "QUADROVAGAS.TXT", quadroVagasImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));

			// --------------------------------------------
			// Implementando inidoneidade.
			// --------------------------------------------
			if (inidoneidadeImpExpBOClass == null) {
				try {
					inidoneidadeImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.InidoneidadeImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// INIDONEIDADE.TXT takes the atoJuridico list ending in 18, although it is registered
			// among atoPessoal-style entries.
			super.add(820, "INIDONEIDADE.TXT", inidoneidadeImpExpBOClass, addBimestre(true), addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));

			// --------------------------------------------
			// Implementando vereador.
			// --------------------------------------------
			if (vereadorImpExpBOClass == null) {
				try {
					// Loaded from the generico processoFuncional package, like
					// ResponsavelImpExpBO.
					vereadorImpExpBOClass = Class.forName("br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.VereadorImpExpBO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}

			// The narrowest list in this class: addTipoAplicacao receives just "2".
			super.add(830, "VEREADOR.TXT", vereadorImpExpBOClass, addBimestre(true), addTipoAplicacao("2"));
		}
	}

}

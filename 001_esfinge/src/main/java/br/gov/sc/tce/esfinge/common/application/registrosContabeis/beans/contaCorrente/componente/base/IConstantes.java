/*
 * Maps named parts of a conta corrente component set to the fully qualified names of their classes
 * in the sibling componente package, and exposes each name as a String constant. Each constant is
 * filled by its own static resolver. The resolver loads the class with Class.forName and returns
 * the name the loaded Class reports, so the string exists only after the class has been found and
 * initialized. These are not compile-time constants, so callers read them at run time rather than
 * having them inlined. The first read initializes the interface, which runs every resolver in
 * field declaration order. If any class is missing, that initialization fails with
 * NoClassDefFoundError, and no constant can be read afterwards.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

public interface IConstantes {
		
	/**
	 * Fields are initialized from top to bottom, so this resolver is the first to load a class,
	 * and a failure here leaves every later field unassigned. Because the value comes from a
	 * method call, it cannot serve as a switch case label or an annotation value, since both
	 * require a constant expression.
	 */
	public static final String TIPO_DEDUCAO_RECEITA = resolveTipoDeducaoReceita();
	
	public static final String ESPECIFICACAO_RECEITA = resolveEspecificacaoReceita();	
		
	public static final String IDUSO = resolveIduso();	
		
	/**
	 * The constant name and the class name differ here: GRUPO_DESTINACAO resolves to
	 * GrupoDestinacaoRecurso, so searching the code by either name alone will not find the other.
	 */
	public static final String GRUPO_DESTINACAO = resolveGrupoDestinacao();	
		
	public static final String ESPECIFICACAO_FONTE_RECURSO = resolveEspecificacaoFonteRecurso();	
		
	public static final String DETALHAMENTO_DESTINACAO = resolveDetalhamentoDestinacao();	
		
	public static final String NUMERO_BANCO = resolveNumeroBanco();	
		
	public static final String AGENCIA_BANCO = resolveAgenciaBanco();	
		
	public static final String CONTA_BANCO = resolveContaBanco();	
		
	/**
	 * Loads a class separate from ContaBanco, and both constants sit side by side. Each loads its
	 * own class, so if either class is missing, initialization of the whole interface fails.
	 */
	public static final String CONTA_BANCO2009 = resolveContaBanco2009();	
		
	/**
	 * Resolves TipoContaBancaria, not a class named after the constant.
	 */
	public static final String TIPO_CONTA_BANCO = resolveTipoContaBanco();	
		
	public static final String UNIDADE_ORCAMENTARIA = resolveUnidadeOrcamentaria();

	public static final String TIPO_ACAO = resolveTipoAcao();

	public static final String PROJETO_ATIVIDADE = resolveProjetoAtividade();	
		
	public static final String CATEGORIA_ECONOMICA = resolveCategoriaEconomica();	
		
	/**
	 * Resolves GrupoNaturezaDespesa, so the constant drops the last word of the class name.
	 */
	public static final String GRUPO_NATUREZA = resolveGrupoNatureza();	
		
	public static final String MODALIDADE_APLICACAO = resolveModalidadeAplicacao();	
		
	public static final String ELEMENTO = resolveElemento();	
		
	public static final String TIPO_FONTE_RECURSO_CREDITO_ADICIONAL = resolveTipoFonteRecursoCreditoAdicional();	
		
	/**
	 * Points to the class CNPJ; the COMPONENTE_ prefix exists only on the constant, and the same
	 * holds for COMPONENTE_CPF below.
	 */
	public static final String COMPONENTE_CNPJ = resolveComponenteCnpj();	
		
	public static final String COMPONENTE_CPF = resolveComponenteCpf();	
		
	public static final String ANO = resolveAno();	
		
	public static final String COMPONENTE_EMPENHO = resolveComponenteEmpenho();	
		
	/**
	 * Resolves SubEmpenho, while COMPONENTE_EMPENHO resolves ComponenteEmpenho, so the two related
	 * constants do not follow the same naming pattern.
	 */
	public static final String COMPONENTE_SUBEMPENHO = resolveComponenteSubempenho();	
		
	/**
	 * Resolves TipoEspecificacaoUnidadeGestora, whose name is the constant's abbreviation spelled
	 * out.
	 */
	public static final String TIPO_ESPECIFICACAO_UG = resolveTipoEspecificacaoUg();	
	
	public static final String DETALHAMENTO_ELEMENTO = resolveDetalhamentoElemento();	
		
	public static final String NUMEROPRECATORIO = resolveNumeroPrecatorio();	
		
	public static final String TIPO_ORIGEM_PRECATORIO = resolveTipoOrigemPrecatorio();	
		
	public static final String TIPO_NATUREZA_PRECATORIO = resolveTipoNaturezaPrecatorio();	
	
	public static final String NUMERO_PROCESSO = resolveNumeroProcesso();	
		
	public static final String ANO_LEI_AUTORIZATIVA = resolveAnoLeiAutorizativa();	
	
	public static final String NUMERO_LEI_AUTORIZATIVA = resolveNumeroLeiAutorizativa();	
	
	public static final String ANO_CONTRATO = resolveAnoContrato();	
	
	public static final String NUMERO_CONTRATO = resolveNumeroContrato();
	
	public static final String NUMERO_CONVENIO = resolveNumeroConvenio();	
	
	public static final String NUMERO_CONTRATO_CONVENIO = resolveNumeroContratoConvenio();	
	
	public static final String TIPO_TEXTO_JURIDICO = resolveTipoTextoJuridico();	
	
	public static final String FUNCAO = resolveFuncao();	
	
	/**
	 * This is the last field initialized. Only after this resolver returns is the interface fully
	 * initialized, with every constant readable.
	 */
	public static final String SUBFUNCAO = resolveSubfuncao();
	
	
	// #################################### METODOS ##################################### 
	
	public static String resolveTipoDeducaoReceita() {
		// Raw Class type: the loaded object is used only for its name, so the code needs no type
		// argument.
		Class clazz;
		try {
			// The one-argument forName loads the class through the loader that defined this
			// interface, and it also initializes that class, so the target's static initializers
			// run here. An exception thrown by those initializers surfaces as
			// ExceptionInInitializerError, which this catch does not handle.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoDeducaoReceita");
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is checked and cannot leave a field initializer, so it is
			// rethrown as an unchecked Error that carries only the message text, without attaching
			// the original exception as its cause. An Error thrown during interface initialization
			// propagates unchanged, so callers see NoClassDefFoundError rather than
			// ExceptionInInitializerError.
			throw new NoClassDefFoundError(e.getMessage());
		}
		// For a class found under a binary name, getName returns that same binary name, so the
		// result equals the literal passed to forName. The work of the method is the existence
		// check, not any change to the text.
		return clazz.getName();
	}

	/**
	 * Follows the same pattern as the resolver above: load the class, turn a missing class into
	 * NoClassDefFoundError, and return the name. Calling any resolver directly from outside
	 * invokes a static method of this interface, which first triggers the interface's
	 * initialization and so runs every field resolver.
	 */
	public static String resolveEspecificacaoReceita() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoReceita");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	/**
	 * The literal names the class Iduso exactly as written; the constant, the method and the class
	 * share that spelling.
	 */
	public static String resolveIduso() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveGrupoDestinacao() {
		Class clazz;
		try {
			// The string literal, not the method name, decides which class is loaded. No compiler
			// check links the two, so renaming or moving the class means editing this text by
			// hand.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveEspecificacaoFonteRecurso() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveDetalhamentoDestinacao() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoDestinacaoRecurso");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroBanco() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroBanco");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveAgenciaBanco() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AgenciaBanco");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveContaBanco() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveContaBanco2009() {
		Class clazz;
		try {
			// The year suffix is part of the class name literal. Nothing in this method chooses
			// between ContaBanco and ContaBanco2009; each resolver always loads its fixed class.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ContaBanco2009");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoContaBanco() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveUnidadeOrcamentaria() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.UnidadeOrcamentaria");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoAcao() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoAcao");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveProjetoAtividade() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ProjetoAtividade");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveCategoriaEconomica() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CategoriaEconomica");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveGrupoNatureza() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoNaturezaDespesa");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveModalidadeAplicacao() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ModalidadeAplicacao");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveElemento() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Elemento");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoFonteRecursoCreditoAdicional() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoFonteRecursoCreditoAdicional");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveComponenteCnpj() {
		Class clazz;
		try {
			// The lookup is case sensitive, so the literal must keep the class's exact
			// capitalization, here all uppercase. Writing it as Cnpj would fail at interface
			// initialization rather than at compile time.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveComponenteCpf() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveAno() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveComponenteEmpenho() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.ComponenteEmpenho");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveComponenteSubempenho() {
		Class clazz;
		try {
			// The capital E in SubEmpenho must match the class declaration exactly, for the same
			// case-sensitivity reason as the CNPJ lookup.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.SubEmpenho");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoEspecificacaoUg() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}
	
	public static String resolveDetalhamentoElemento() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoElemento");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroPrecatorio() {
		Class clazz;
		try {
			// The three precatorio resolvers load three distinct classes. The load order follows
			// the field order above, not the order of these methods.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroPrecatorio");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoOrigemPrecatorio() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoOrigemPrecatorio");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoNaturezaPrecatorio() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoNaturezaPrecatorio");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroProcesso() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroProcesso");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveAnoLeiAutorizativa() {
		Class clazz;
		try {
			// AnoLeiAutorizativa and NumeroLeiAutorizativa are separate classes, each loaded and
			// initialized on its own during interface initialization.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AnoLeiAutorizativa");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroLeiAutorizativa() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroLeiAutorizativa");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveAnoContrato() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.AnoContrato");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroContrato() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroContrato");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroConvenio() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroConvenio");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveNumeroContratoConvenio() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.NumeroContratoConvenio");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveTipoTextoJuridico() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoTextoJuridico");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	public static String resolveFuncao() {
		Class clazz;
		try {
			// Funcao and SubFuncao are resolved independently. Loading one does not require the
			// other, unless their own static initializers refer to each other.
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Funcao");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	/**
	 * Adding a new constant takes both a field above and a resolver like this one. The field's
	 * position decides when its class is loaded relative to the others, and a missing class
	 * anywhere blocks every constant.
	 */
	public static String resolveSubfuncao() {
		Class clazz;
		try {
			clazz = Class
					.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.SubFuncao");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz.getName();
	}

	
	
}

/*
 * Holds the parts of a consortium-type current account and converts them to and from the account
 * string that Consorcio parses. The parts are a CNPJ number, function, subfunction, economic
 * category, nature group, application modality, an optional expense element, usage indicator,
 * resource group and resource specification. getContaCorrente joins the formatted codes of the
 * parts into one string. setContaCorrente splits a string through Consorcio, looks up each part by
 * code through panel actions and writes "code - description" text into the matching panel fields.
 * The list-table callbacks route a picked or deselected object to a setter that updates one field
 * and its panel text, and atualizaInteiros fills the CNPJ from typed digits. validateField rejects
 * a missing or malformed CNPJ and any missing part except the expense element, and clearFields
 * nulls every field.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Consorcio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

/**
 * Representa o manipulador para contas do tipo CONSORCIO
 * 
 */
public class ManipuladorConsorcio extends ManipuladorBaseContasCorrentes {

	/* Declaracao dos atributos */
	private Long numeroCnpj;
	/**
	 * Each part field is set by its setter (from the list table) or by setContaCorrente; null
	 * means nothing is selected, and getContaCorrente and validateField read these fields
	 * directly.
	 */
	private Funcao funcao;
	private SubFuncao subFuncao;
	private CategoriaEconomicaDespesa categoria;
	private GrupoNaturezaDespesa grupoNatureza;
	private ModalidadeAplicacao modalidadeAplicacao;
	/**
	 * This is the only part that may stay null: getContaCorrente writes two spaces in its place
	 * and validateField does not check it.
	 */
	private ElementoDespesa  elementoDespesa;
	/**
	 * Inside setContaCorrente a local String named idUso shadows this field, so that method
	 * reaches the field only through this.idUso.
	 */
	private IndicadorUso   idUso;
	private EspecificacaoFonteRecurso   especificacaoFonteRecurso ;
	private GrupoFontesRecursos   grupoFontesRecursos;

	/**
	 * Construtor da classe
	 * 
	 * @param pnlBaseCC
	 *        Panel a ser seguido
	 */
	public ManipuladorConsorcio (PnlCadBaseContasCorrentesPUView pnlBaseCC, int competencia) {
		// The panel and competence go to the base class; pnlBaseCC, used for every panel call in
		// this class, is inherited from it.
		super (pnlBaseCC, competencia);
	}

	/**
	 * Captura o conteudo atual da "tela" e monta o valor da conta corrente
	 * representando
	 * 
	 * @return A conta corrente gerada
	 */
	public String getContaCorrente () {
		// The CNPJ is padded by Consorcio.colocaZeros and then followed, in fixed order, by the
		// codes for function, subfunction, category, nature group, modality, element, usage
		// indicator, resource group and resource specification; setContaCorrente reads the same
		// parts back by key from a Consorcio built on such a string.
		Consorcio bean = null;
		try {
			// When elementoDespesa is null, two spaces hold its position so the following codes
			// keep their place in the string.
			bean = new Consorcio((new StringBuffer(String.valueOf(
					Consorcio.colocaZeros(new StringBuffer().append(numeroCnpj)
							.toString())))).append(funcao.getCodigoFormatado())
					.append(subFuncao.getCodigoFormatado())
					.append(categoria.getCodigoFormatado())
					.append(grupoNatureza.getCodigoFormatado())
					.append(modalidadeAplicacao.getCodigoFormatado())
					.append(
							elementoDespesa != null ? elementoDespesa
									.getCodigoElementoFormatado() : "  ")
					.append(
							idUso.getCodigoIndicadorUsoFormatado())
					.append(grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado())
					.append(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado())	.toString());
		} catch (SfingeBusinessException e) {
			// If Consorcio rejects the assembled string, the error is only printed and the caller
			// receives null instead of an exception.
			e.printStackTrace();
			return null;
		}
		// The value returned is Consorcio's rendering of the string, not the raw concatenation
		// built above.
		return bean.toString();
	}

	/**
	 * Descompacta a string do bean e monta os objetos
	 * 
	 * @param strContaCorrente
	 *        Conta corrente de onde serão extraídas as informações
	 */
	public void setContaCorrente (String strContaCorrente) {
		Consorcio bean = null;
		try {
			// When the string cannot be parsed, the method returns here before any field or panel
			// text is touched, so the previous state is kept.
			bean = new Consorcio(strContaCorrente);
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			return;
		}

		// Recupera os atributos com seus formatos de String
		String cnpj = bean.get(IConstantes.COMPONENTE_CNPJ).toString().trim();
		String codigoFuncao = bean.get(IConstantes.FUNCAO).toString().trim();
		String codigoSubFuncao = bean.get(IConstantes.SUBFUNCAO).toString().trim();
		String codigoCategoria = bean.get(IConstantes.CATEGORIA_ECONOMICA).toString().trim();
		String codigoGrupoNatureza = bean.get(IConstantes.GRUPO_NATUREZA).toString().trim();
		String codigoModalidadeAplicacao = bean.get(IConstantes.MODALIDADE_APLICACAO).toString().trim();
		// When the bean has no element entry, the marker "-1" is used, and the element branch
		// further down treats it as "no element".
		String codigoElementoDespesa = bean.get(IConstantes.ELEMENTO) != null ? bean.get(IConstantes.ELEMENTO).toString().trim() : "-1";
		String idUso = bean.get(IConstantes.IDUSO).toString().trim();
		// The resource-group code comes from the GRUPO_DESTINACAO key and is later stored in
		// grupoFontesRecursos.
		String codigoGrupoFonte = bean.get(IConstantes.GRUPO_DESTINACAO).toString().trim();
		String codigoEspecFonte = bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();

		/* Preenche os respectivos campos */
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroCnpj", new Long(cnpj).toString());

		// Carrega o objeto pelo ID
		try {
			// Every lookup follows the same steps: the code is placed on the panel as a named
			// parameter, the named action runs, and the first entry of its result list is taken as
			// the object.
			pnlBaseCC.addParameter("codigoFuncao", codigoFuncao);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_FUNCAO_BY_CODIGO");
			List lst = r.getListResults();

			// A null first entry is turned into SfingeScreenException so that it falls into the
			// same fallback as a failed action.
			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.funcao = (Funcao) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo FUNCAO");
			e.printStackTrace();
			// The fallback builds a bare Funcao holding only the numeric code, so the field is
			// never left null; for example, the code "04" becomes setCodigo(4), since
			// Integer.parseInt drops the leading zero.
			this.funcao = new Funcao();
			this.funcao.setCodigo(Integer.parseInt(codigoFuncao));
		}
		// The panel shows "code - description", the same format setFuncao uses, so loaded and
		// picked values look alike.
		pnlBaseCC.setTextoCampoCC("getCct_txtFuncao", (new StringBuffer(String.valueOf(this.funcao.getCodigoFormatado())))
				.append(" - ").append(this.funcao.getDescricao()).toString());

		// Carrega o objeto pelo ID
		try {
			pnlBaseCC.addParameter("codigoSubFuncao", codigoSubFuncao);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_SUB_FUNCAO_BY_CODIGO");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.subFuncao = (SubFuncao) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo SUBFUNCAO");
			e.printStackTrace();
			this.subFuncao = new SubFuncao();
			this.subFuncao.setCodigo(Integer.parseInt(codigoSubFuncao));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtSubFuncao", (new StringBuffer(String.valueOf(this.subFuncao.getCodigoFormatado())))
				.append(" - ").append(this.subFuncao.getDescricao()).toString());

		// Carrega o objeto pelo ID
		try {
			pnlBaseCC.addParameter("codigoCategoriaEconomica", codigoCategoria);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_CATEGORIA_ECONOMICA_BY_CODIGO");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.categoria = (CategoriaEconomicaDespesa) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo CATEGORIA ECONOMICA");
			e.printStackTrace();
			this.categoria = new CategoriaEconomicaDespesa();
			this.categoria.setCodigo(Integer.parseInt(codigoCategoria));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtCategoria", (new StringBuffer(String.valueOf(this.categoria.getCodigoFormatado())))
				.append(" - ").append(this.categoria.getDescricao()).toString());

		// Carrega o objeto pelo ID
		try {
			// This parameter name and action name follow a different pattern from the previous
			// lookups, but the value passed is still the code read from the account string.
			pnlBaseCC.addParameter("idGrupoNaturezaDespesa", codigoGrupoNatureza);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_GRUPO_NATUREZA");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.grupoNatureza = (GrupoNaturezaDespesa) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo GRUPO NATUREZA");
			e.printStackTrace();
			this.grupoNatureza = new GrupoNaturezaDespesa();
			this.grupoNatureza.setCodigo(Integer.parseInt(codigoGrupoNatureza));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoNatureza", (new StringBuffer(String.valueOf(this.grupoNatureza.getCodigoFormatado())))
				.append(" - ").append(this.grupoNatureza.getDescricao()).toString());

		// Carrega o objeto pelo ID
		try {
			pnlBaseCC.addParameter("idModalidadeAplicacao", codigoModalidadeAplicacao);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_MODALIDADE_APLICACAO");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.modalidadeAplicacao = (ModalidadeAplicacao) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo MODALIDADE APLICACAO");
			e.printStackTrace();
			this.modalidadeAplicacao = new ModalidadeAplicacao();
			this.modalidadeAplicacao.setCodigo(Integer.parseInt(codigoModalidadeAplicacao));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtModalidadeAplicacao",(new StringBuffer(String.valueOf(this.modalidadeAplicacao.getCodigoFormatado())))
				.append(" - ").append(this.modalidadeAplicacao.getDescricao()).toString());

		// Carrega o objeto pelo ID apenas se NÃO for -1 (valor "nulo" para o mesmo)
		if (codigoElementoDespesa.equals("-1")) {
			this.elementoDespesa = null;
			pnlBaseCC.setTextoCampoCC("getCct_txtElementoDespesa", "");
		} else {
			try {
				// This lookup only runs when a real element code was present in the account
				// string.
				pnlBaseCC.addParameter("idElementoDespesa", codigoElementoDespesa);
				ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_ELEMENTO_DESPESA");
				List lst = r.getListResults();

				if (lst.get(0) == null) {
					throw new SfingeScreenException("NADA");
				}
				this.elementoDespesa = (ElementoDespesa) lst.get(0);
			} catch (SfingeScreenException e) {
				System.err.println("ERRO de carga do campo ELEMENTO DESPESA");
				e.printStackTrace();
				this.elementoDespesa = new ElementoDespesa();
				// As in the other fallbacks, the element keeps only the integer parsed from its
				// code.
				this.elementoDespesa.setCodigo(Integer.parseInt(codigoElementoDespesa));
			}
			// The element is displayed through getCodigoElementoFormatado, the same accessor
			// getContaCorrente uses for its segment.
			pnlBaseCC.setTextoCampoCC("getCct_txtElementoDespesa", (new StringBuffer(String.valueOf(this.elementoDespesa.getCodigoElementoFormatado())))
					.append(" - ").append(this.elementoDespesa.getDescricao()).toString());
		}
		// Carrega o objeto pelo ID
		try {
			// Here idUso is the local code string. The assignment below goes to the field through
			// this.idUso.
			pnlBaseCC.addParameter("codigoIdUso", idUso);
			ListTableRetornoOK r = (ListTableRetornoOK ) pnlBaseCC.executeAction("GET_INDICADOR_USO_BY_CODIGO");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.idUso = (IndicadorUso) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo IDUSO");
			e.printStackTrace();
			this.idUso = new IndicadorUso();
			// Integer.parseInt reads the local string idUso, not the field being filled.
			this.idUso.setCodigo (Integer.parseInt(idUso));

		}
		pnlBaseCC.setTextoCampoCC("getCct_txtIdUso", ((new StringBuffer(String.valueOf(
				this.idUso.getCodigoIndicadorUsoFormatado())))
				.append(" - ").append(this.idUso.getDescricao()).toString()));

		// Carrega o objeto pelo ID
		try {
			// The resource group is looked up before the specification, but each lookup is
			// independent, and a failure in one does not stop the next.
			pnlBaseCC.addParameter("codigoGrupoFonte", codigoGrupoFonte);
			ListTableRetornoOK r = (ListTableRetornoOK ) pnlBaseCC.executeAction("GET_GRUPO_FONTE_RECURSO_BY_CODIGO");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.grupoFontesRecursos = (GrupoFontesRecursos) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo GRUPO FONTE RECURSO");
			e.printStackTrace();
			this.grupoFontesRecursos = new GrupoFontesRecursos();
			this.grupoFontesRecursos.setCodigo (Integer.parseInt(codigoGrupoFonte));

		}
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte", ((new StringBuffer(String.valueOf(this.grupoFontesRecursos
				.getCodigoGrupoFontesRecursosFormatado())))
				.append(" - ").append(this.grupoFontesRecursos.getDescricao()).toString()));

		// Carrega o objeto pelo ID
		try {
			// This is the last lookup. After it, every part except possibly the element holds
			// either a loaded object or a code-only fallback.
			pnlBaseCC.addParameter("codigoEspecFonte", codigoEspecFonte);
			ListTableRetornoOK r = (ListTableRetornoOK ) pnlBaseCC.executeAction("GET_ESPECIFICACAO_FONTE_RECURSO_BY_CODIGO");
			List lst = r.getListResults();

			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}
			this.especificacaoFonteRecurso = (EspecificacaoFonteRecurso) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo ESPECIFICACAO FONTE RECURSO");
			e.printStackTrace();
			this.especificacaoFonteRecurso = new EspecificacaoFonteRecurso();
			this.especificacaoFonteRecurso.setCodigo (Integer.parseInt(codigoEspecFonte));

		}
		pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte", ((new StringBuffer(String.valueOf(this.especificacaoFonteRecurso
				.getCodigoEspecificacaoFonteRecursoFormatado())))
				.append(" - ").append(this.especificacaoFonteRecurso.getDescricao()).toString()));
	}

	/**
	 * Rotina de validacao dos campos
	 * 
	 * @throws SfingeValidateException
	 *         Se houver erro nos dados
	 */
	public void validateField () throws SfingeValidateException {
		// Checks run in order and stop at the first failure. Code 51315 is used for each missing
		// value with that field's label as its parameter, and 51316 is used for a bad CNPJ format.
		if (numeroCnpj == null) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "CNPJ" });
		}
		// The Long is turned into decimal text without leading zeros (1234 becomes "1234"), and
		// Consorcio.validaFormatoCnpj decides whether that text is acceptable.
		if (!(Consorcio.validaFormatoCnpj(new StringBuffer().append(numeroCnpj)
				.toString()))) {
			throw new SfingeValidateException(
					51316L,
					new String[] { "CNPJ" });
		}

		if (funcao == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "função" });

		if (subFuncao == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "subfunção" });

		if (categoria == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "categoria econômica de despesa" });

		if (grupoNatureza == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "grupo de natureza da despesa" });

		if (modalidadeAplicacao == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "modalidade de aplicação" });
		
		if (idUso == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "Identificador de Uso" });

		if (grupoFontesRecursos == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "Grupo Destinação Recursos" });

		// elementoDespesa has no check, so an account without an element passes validation.
		if (especificacaoFonteRecurso == null)
			throw new SfingeValidateException(
					51315L,
					new String[] { "Especificação das Destinação de Recursos" });


	}

	/**
	 * Rotina de limpeza dos campos de entrada
	 */
	public void clearFields () {
		// Only the model fields are reset here; the panel text fields are not changed by this
		// method.
		this.numeroCnpj = null;
		this.funcao = null;
		this.subFuncao = null;
		this.categoria = null;
		this.grupoNatureza = null;
		this.modalidadeAplicacao = null;

		this.elementoDespesa = null;
		this.idUso = null;
		this.especificacaoFonteRecurso = null;
		this.grupoFontesRecursos = null;
	}

	/**
	 * Faz a manipulacao da visibilidade dos componentes
	 */
	public void visibleComponents () {
		// The panel decides which components are visible for this account type.
		pnlBaseCC.setVisibleConsorcio();
	}
	/**
	 * Atualiza o CNPJ de acordo com os inteiros digitados
	 */
	protected void atualizaInteiros () {
		// If there is no map or no "txtNumeroCnpj" entry, numeroCnpj keeps its previous value.
		if (getInteiros() != null) {
			Object obj = getInteiros().get("txtNumeroCnpj");
			if (obj != null) {
				try {
					// The entry is cast to String. Non-numeric text such as "12a" sets the CNPJ to
					// null, which validateField then reports as missing.
					numeroCnpj = new Long((String) obj);
				} catch (NumberFormatException e) {
					numeroCnpj = null;
				}
			}
		}
	}

	/**
	 * Atualiza as strings de acordo com os dados digitados
	 */
	protected void atualizaStrings () {}

	/**
	 * Altera a funcao
	 * 
	 * @param funcao Novo valor
	 */
	public void setFuncao (Funcao funcao) {
		// Each setter stores its value and rewrites its panel field, so the field and the
		// displayed text change together.
		this.funcao = funcao;

		// An empty string clears the panel field when null is passed, which is how
		// deselectObjectFromTable empties it.
		String texto = "";
		if (funcao != null) {
			texto = (new StringBuffer(String.valueOf(this.funcao.getCodigoFormatado())))
					.append(" - ").append(this.funcao.getDescricao())
					.toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtFuncao", texto);
	}
	
	/**
	 * Altera subfuncao
	 * 
	 * @param subFuncao Novo valor
	 */
	public void setSubFuncao (SubFuncao subFuncao) {
		// Same pattern as setFuncao, using the subfunction panel field.
		this.subFuncao = subFuncao;
		String texto = "";
		if (subFuncao != null) {
			texto = (new StringBuffer(String.valueOf(this.subFuncao.getCodigoFormatado())))
					.append(" - ").append(this.subFuncao.getDescricao())
					.toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtSubFuncao", texto);
	}

	/**
	 * Altera categoria Economica
	 * 
	 * @param categoria Novo valor
	 */
	public void setCategoria (CategoriaEconomicaDespesa categoria) {
		// Same pattern, using the category panel field.
		this.categoria = categoria;
		String texto = "";
		if (categoria != null) {
			texto = (new StringBuffer(String.valueOf(this.categoria.getCodigoFormatado())))
					.append(" - ").append(this.categoria.getDescricao())
					.toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtCategoria", texto);
	}
	
	/**
	 * Altera o item grupo de natureza
	 * 
	 * @param grupoNatureza Novo valor
	 */
	public void setGrupoNatureza (GrupoNaturezaDespesa grupoNatureza) {
		// Same pattern, using the nature-group panel field.
		this.grupoNatureza = grupoNatureza;
		String texto = "";
		if (grupoNatureza != null) {
			texto = (new StringBuffer(String.valueOf(this.grupoNatureza.getCodigoFormatado())))
					.append(" - ").append(this.grupoNatureza.getDescricao())
					.toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoNatureza", texto);
	}
	
	/**
	 * Altera modalidade
	 * 
	 * @param modalidadeAplicacao Novo valor
	 */
	public void setModalidade (ModalidadeAplicacao modalidadeAplicacao) {
		// Same pattern, using the modality panel field.
		this.modalidadeAplicacao = modalidadeAplicacao;
		String texto = "";
		if (modalidadeAplicacao != null) {
			texto = (new StringBuffer(String.valueOf(this.modalidadeAplicacao.getCodigoFormatado())))
					.append(" - ").append(this.modalidadeAplicacao.getDescricao())
					.toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtModalidadeAplicacao", texto);
	}
	
	/**
	 * Altera elemento de despesa
	 * 
	 * @param elementoDespesa Novo valor
	 */
	public void setElementoDespesa (ElementoDespesa elementoDespesa) {
		// The null case here leaves the element absent, which getContaCorrente encodes as two
		// spaces.
		this.elementoDespesa = elementoDespesa;
		String texto = "";
		if (elementoDespesa != null) {
			texto = (new StringBuffer(String.valueOf(this.elementoDespesa.getCodigoElementoFormatado())))
					.append(" - ").append(this.elementoDespesa.getDescricao())
					.toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtElementoDespesa", texto);
	}

	/**
	 * altera idUso
	 * 
	 * @param idUso Novo valor
	 */
	public void setIndicadorUso  (IndicadorUso  idUso) {
		// The parameter shadows the field name, so the null test uses the argument and the text is
		// built from this.idUso, both holding the same object.
		this.idUso = idUso;
		String texto = "";
		if (idUso != null) {
			texto = (  (new StringBuffer(String.valueOf(
						this.idUso.getCodigoIndicadorUsoFormatado())))
						.append(" - ").append(this.idUso.getDescricao())
						.toString());
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtIdUso", texto);
	}

	/**
	 * Altera grupoFonte
	 * 
	 * @param grupoFonte Novo valor
	 */
	public void setGrupoFontesRecursos(GrupoFontesRecursos   grupoFonte) {
		// The code is read through the field and the description through the argument, which at
		// this point refer to the same object.
		this.grupoFontesRecursos = grupoFonte;
		String texto = "";
		if (grupoFonte != null) {
			texto = (  (new StringBuffer(String.valueOf(
						this.grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado())))
						.append(" - ").append(grupoFonte.getDescricao())
						.toString());
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte", texto);
	}

	/**
	 * Altera especificacao
	 * 
	 * @param especificacaoFonteRecurso Novo valor
	 */
	public void setEspecificacaoFonteRecurso(EspecificacaoFonteRecurso   especificacaoFonteRecurso) {
		// Same mixed use of field and argument as in setGrupoFontesRecursos, both holding the same
		// object.
		this.especificacaoFonteRecurso = especificacaoFonteRecurso;
		String texto = "";
		if (especificacaoFonteRecurso != null) {
			texto = (  (new StringBuffer(String.valueOf(
						this.especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado())))
						.append(" - ").append(especificacaoFonteRecurso.getDescricao())
						.toString());
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte", texto);
	}

	/**
	 * Captura o objeto recuperado pela List Table 
	 * 
	 * @param listTableObject
	 *        Objeto recuperado pela List Table
	 * @param command
	 *        Comando associado ao retorno
	 */
	public void recieveObjectFromTable (IListTableObject listTableObject, String command) {
		// The command string selects the setter. The cast must match the type the list table
		// returns for that command, otherwise a ClassCastException is thrown. An unknown command
		// is ignored.
		if (command.equals("LIST_FUNCAO")) {			
			setFuncao((Funcao) listTableObject);
		}
		else if (command.equals("LIST_SUB_FUNCAO")) {			
			setSubFuncao((SubFuncao) listTableObject);
		}
		else if (command
				.equals("LIST_CATEGORIA_ECONOMICA")) {
			setCategoria((CategoriaEconomicaDespesa) listTableObject);
		}
		else if (command
				.equals("LIST_GRUPO_NATUREZA")) {
			setGrupoNatureza((GrupoNaturezaDespesa) listTableObject);
		}
		else if (command.equals("LIST_MODALIDADE")) {
			setModalidade((ModalidadeAplicacao) listTableObject);
		}
		else if (command.equals("LIST_ELEMENTO_DESPESA")) {
			setElementoDespesa((ElementoDespesa) listTableObject);
		}
		else if (command.equals("LIST_INDICADOR_USO")) {
			setIndicadorUso((IndicadorUso) listTableObject);
		}
		else if (command.equals("LIST_GRUPO_FONTE_RECURSO")) {
			setGrupoFontesRecursos((GrupoFontesRecursos) listTableObject);
		}
		else if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")) {
			setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso) listTableObject);
		}
	}
	
	/**
	 * Deseleciona o objeto da List Table
	 * 
	 * @param command
	 *        Comando associado ao retorno
	 */
	public void deselectObjectFromTable (String command) {
		// Each known command clears one part by passing null to its setter, which also empties the
		// panel text. The CNPJ has no command here, and an unknown command is ignored.
		if (command.equals("LIST_FUNCAO")) {
			setFuncao(null);
		}
		else if (command.equals("LIST_SUB_FUNCAO")) {
			setSubFuncao(null);
		}
		else if (command
				.equals("LIST_CATEGORIA_ECONOMICA"))
			setCategoria(null);
		else if (command
				.equals("LIST_GRUPO_NATUREZA")) {
			setGrupoNatureza(null);
		}
		else if (command.equals("LIST_MODALIDADE")) {
			setModalidade(null);
		}
		else if (command.equals("LIST_ELEMENTO_DESPESA")) {
			setElementoDespesa(null);
		}
		else if (command.equals("LIST_INDICADOR_USO")) {
			setIndicadorUso(null);
		}
		else if (command.equals("LIST_GRUPO_FONTE_RECURSO")) {
			setGrupoFontesRecursos(null);
		}
		else if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")) {
			setEspecificacaoFonteRecurso(null);
		}
	}

}

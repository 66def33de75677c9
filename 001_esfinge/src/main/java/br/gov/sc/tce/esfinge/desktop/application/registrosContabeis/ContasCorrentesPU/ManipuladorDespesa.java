/*
 * Builds and parses the expense account-string for the current-accounts screen. It keeps the
 * chosen budget classification objects and two typed integers in fields, and mirrors each into a
 * screen text field as "code - description". getContaCorrente joins this class's seven codes with
 * the four inherited resource-source codes and hands the result to CelulaDespesa. setContaCorrente
 * goes the other way: it splits a string through CelulaDespesa, looks each code up with a screen
 * action and passes the last four codes to the base class. List-table selections arrive through
 * recieveObjectFromTable, and validateField checks all seven fields before the base validation
 * runs.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorDespesa extends ManipuladorCelulaBase {

	/**
	 * The five lookup objects are set by the setters below or by setContaCorrente and are reset to
	 * null by clearFields; validateField rejects any of them that is still null.
	 */
	private TipoAcao tipoAcao;

	/**
	 * Assigned only by atualizaInteiros from the screen's integer map; setContaCorrente writes the
	 * matching screen text field but does not set this field.
	 */
	private Integer unidOrcamentaria;

	private Integer projetoAtividade;

	private CategoriaEconomicaDespesa categoriaEconomica;

	private GrupoNaturezaDespesa grupoNatureza;

	private ModalidadeAplicacao modalidade;

	private ElementoDespesa elementoDespesa;

	public ManipuladorDespesa(PnlCadBaseContasCorrentesPUView pnlBaseCntC,
			int competencia) {
		super(pnlBaseCntC, competencia);

	}

	@Override
	public String getContaCorrente() {

		CelulaDespesa despesa;

		// The order of appends fixes the layout: unit (width 5), action type, project/activity
		// (width 6), economic category, nature group, modality and element, then the inherited
		// usage indicator, source group, source specification and destination detail. Only
		// detalhamentoDestinacaoRecurso has a null fallback, "000000". Any other null field throws
		// a NullPointerException that is not caught here; the seven fields of this class are the
		// ones validateField checks.
		try {
			despesa = new CelulaDespesa(new StringBuffer(String.valueOf(Util
					.formataZeroEsquerda(unidOrcamentaria.toString(), 5)))
					.append(tipoAcao.getCodigoFormatado()).append(
							Util.formataZeroEsquerda(projetoAtividade
									.toString(), 6)).append(
							categoriaEconomica.getCodigoFormatado()).append(
							grupoNatureza.getCodigoGrupoNatureza()).append(
							modalidade.getCodigoFormatado()).append(
							elementoDespesa.getCodigoElementoFormatado())
					.append(idUso.getCodigoIndicadorUsoFormatado()).append(
							grupoFontesRecursos
									.getCodigoGrupoFontesRecursosFormatado())
					.append(
							especificacaoFonteRecurso
									.getCodigoEspecificacaoFonteRecursoFormatado())
					.append(
							(detalhamentoDestinacaoRecurso == null) ? "000000"
									: detalhamentoDestinacaoRecurso
											.getCodigoDetalhamentoDestinacaoRecursoFormatado())
					.toString());
		} catch (SfingeBusinessException e) {
			// A rejection by CelulaDespesa is only logged, so the caller receives null instead of
			// an exception.
			e.printStackTrace();
			return null;
		}

		return despesa.toString();
	}

	@Override
	public void setContaCorrente(String strContaCorrente) {

		// Recupera um objeto com os dados da string recebida
		CelulaDespesa despesa;

		try {
			// If parsing fails, every field and every screen field is left untouched.
			despesa = new CelulaDespesa(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}

		// Recupera o código associado a cada objeto
		String codigoTipoAcao = despesa.get(IConstantes.TIPO_ACAO).toString()
				.trim();
		String codigoCategoriaEconomica = despesa.get(
				IConstantes.CATEGORIA_ECONOMICA).toString().trim();
		String codigoGrupoNatureza = despesa.get(IConstantes.GRUPO_NATUREZA)
				.toString().trim();
		String codigoModalidade = despesa.get(
				IConstantes.MODALIDADE_APLICACAO).toString().trim();
		String codigoElemento = despesa.get(IConstantes.ELEMENTO).toString()
				.trim();
		String unidOrcamentaria = despesa.get(IConstantes.UNIDADE_ORCAMENTARIA)
				.toString().trim();
		String projetoAtividade = despesa.get(IConstantes.PROJETO_ATIVIDADE)
				.toString().trim();
		// The two integer parts go to the screen only, and the Integer round-trip drops leading
		// zeros, e.g. "00042" shows as "42"; a non-numeric value throws NumberFormatException out
		// of this method.
		pnlBaseCC
				.setTextoCampoCC("getCct_txtUnidOrcamentaria", new Integer(
						unidOrcamentaria).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtProjetoAtividade", new Integer(
				projetoAtividade).toString());

		// Primeiro executa a action que busca o TipoAcao
		try {

			// Para cada um instancia o objeto
			// TIPO AÇÃO

			pnlBaseCC.addParameter("codigoTipoAcao", codigoTipoAcao);

			// Each lookup first adds its code as a named parameter, then runs the matching action
			// and takes the first result row as the object.
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("TIPOACAO_CHAVEUNICA");

			List lst = r.getListResults();

			// An empty list or a null first entry is treated the same way, through the catch below.
			if (lst.isEmpty() || lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}

			tipoAcao = (TipoAcao) lst.get(0);

		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Tipo Ação");
			e.printStackTrace();

			// This fallback runs when the action fails or finds nothing: an object carrying only
			// the code, so the field is still non-null. Integer.parseInt throws
			// NumberFormatException if the code is not numeric, e.g. blank.
			tipoAcao = new TipoAcao();
			tipoAcao.setCodigo(Integer.parseInt(codigoTipoAcao));
		}

		// Atualiza o campo tipo ação na tela
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoAcao", new StringBuffer(
				String.valueOf(tipoAcao.getCodigoFormatado())).append(" - ").append(
				tipoAcao.getDescricao()).toString());

		// CATEGORIA ECONÔMICA
		try {

			pnlBaseCC.addParameter("codigoCategoriaEconomica",
					codigoCategoriaEconomica);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("GET_CATEGORIA_ECONOMICA_BY_CODIGO");

			List lst = r.getListResults();

			if (lst.isEmpty() || lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}

			categoriaEconomica = (CategoriaEconomicaDespesa) lst.get(0);

		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Categoria Econômica");
			e.printStackTrace();

			categoriaEconomica = new CategoriaEconomicaDespesa();
			categoriaEconomica
					.setCodigo(Integer.parseInt(codigoCategoriaEconomica));

		}

		pnlBaseCC.setTextoCampoCC("getCct_txtCategoriaEconom",
				new StringBuffer(String.valueOf(categoriaEconomica.getCodigoFormatado()))
						.append(" - ").append(categoriaEconomica.getDescricao())
						.toString());

		// GRUPO NATUREZA
		try {
			pnlBaseCC.addParameter("idGrupoNaturezaDespesa",
					codigoGrupoNatureza);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("GET_GRUPO_NATUREZA");

			List lst = r.getListResults();

			if (lst.isEmpty() || lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}

			grupoNatureza = (GrupoNaturezaDespesa) lst.get(0);

		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Grupo Natureza");
			e.printStackTrace();

			grupoNatureza = new GrupoNaturezaDespesa();
			grupoNatureza.setCodigo(Integer.parseInt(codigoGrupoNatureza));

		}

		// Unlike the other lookups, the nature group shows its raw getCodigo rather than a
		// formatted code; setGrupoNatureza does the same.
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoNatureza",
				new StringBuffer(String.valueOf(grupoNatureza.getCodigo())).append(" - ")
						.append(grupoNatureza.getDescricao()).toString());

		// Modalidade Aplicação
		try {
			pnlBaseCC.addParameter("idModalidadeAplicacao", codigoModalidade);

			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("GET_MODALIDADE_APLICACAO");

			List lst = r.getListResults();

			if (lst.isEmpty() || lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}

			modalidade = (ModalidadeAplicacao) lst.get(0);

		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Modalidade Aplicação");
			e.printStackTrace();

			modalidade = new ModalidadeAplicacao();
			modalidade.setCodigo(Integer.parseInt(codigoModalidade));
		}

		pnlBaseCC.setTextoCampoCC("getCct_txtModalidade", new StringBuffer(
				String.valueOf(modalidade.getCodigoFormatado())).append(" - ").append(
				modalidade.getDescricao()).toString());

		// Elemento Despesa
		if (!codigoElemento.trim().equals("")) {
			// A blank element code skips the lookup and leaves elementoDespesa and its screen
			// field as they were; if the field was null, validateField rejects it.
			try {
				pnlBaseCC.addParameter("idElementoDespesa", codigoElemento);

				ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
						.executeAction("GET_ELEMENTO_DESPESA");

				List lst = r.getListResults();

				if (lst.isEmpty() || lst.get(0) == null) {
					throw new SfingeScreenException("NADA");
				}

				elementoDespesa = (ElementoDespesa) lst.get(0);
			} catch (SfingeScreenException e) {
				System.err.println("ERRO de carga do campo ElementoDespesa");
				e.printStackTrace();

				elementoDespesa = new ElementoDespesa();
				elementoDespesa.setCodigo(Integer.parseInt(codigoElemento));
			}
			pnlBaseCC.setTextoCampoCC("getCct_txtElementoDespesa",
					new StringBuffer(String.valueOf(elementoDespesa
							.getCodigoElementoFormatado())).append(" - ")
							.append(elementoDespesa.getDescricao()).toString());
		}

		// Parte base dos dados de c/c

		String idUso = despesa.get(IConstantes.IDUSO).toString().trim();

		String codigoGrupoFonte = despesa.get(IConstantes.GRUPO_DESTINACAO)
				.toString().trim();

		String codigoEspecFonte = despesa.get(
				IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();

		String codigoDetalheDestinacao = despesa.get(
				IConstantes.DETALHAMENTO_DESTINACAO).toString().trim();

		// The trimmed usage indicator, source group, source specification and destination detail
		// are rejoined in that order for the base class.
		super.setContaCorrente(new StringBuffer(idUso).append(codigoGrupoFonte)
				.append(codigoEspecFonte).append(codigoDetalheDestinacao)
				.toString());

	}

	@Override
	public void validateField() throws SfingeValidateException {

		// The checks run in this order, so the message names the first missing part; error 51315
		// gets that part's label as its only argument, and the base checks run only after all
		// seven pass.
		if (tipoAcao == null)
			throw new SfingeValidateException(51315, new String[] { "Tipo ação" });
		if (categoriaEconomica == null)
			throw new SfingeValidateException(51315,
					new String[] { "Categoria Economica" });
		if (grupoNatureza == null)
			throw new SfingeValidateException(51315,
					new String[] { "Grupo Natureza" });
		if (modalidade == null)
			throw new SfingeValidateException(51315,
					new String[] { "Modalidade Aplicação" });
		if (elementoDespesa == null)
			throw new SfingeValidateException(51315,
					new String[] { "Elemento Despesa" });

		if (unidOrcamentaria == null)
			throw new SfingeValidateException(51315,
					new String[] { "Unidade Orçamentária" });
		if (projetoAtividade == null)
			throw new SfingeValidateException(51315,
					new String[] { "Projeto/Atividade" });

		super.validateField();
	}

	@Override
	public void clearFields() {
		// Resets all seven fields of this class before the base class clears its own.
		tipoAcao = null;
		categoriaEconomica = null;
		elementoDespesa = null;
		grupoNatureza = null;
		modalidade = null;
		projetoAtividade = null;
		unidOrcamentaria = null;

		super.clearFields();
	}

	/**
	 * Each setter stores the object and writes "code - description" to its screen field, or an
	 * empty string for null, which is how deselection clears the screen.
	 */
	public void setTipoAcao(TipoAcao tipoAcao) {
		this.tipoAcao = tipoAcao;
		String texto = "";
		if (tipoAcao != null) {
			texto = new StringBuffer(String.valueOf(tipoAcao.getCodigoFormatado())).append(" - ")
					.append(tipoAcao.getDescricao()).toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoAcao", texto);
	}

	public void setCategoriaEconomicaDespesa(
			CategoriaEconomicaDespesa cat) {
		this.categoriaEconomica = cat;
		String texto = "";
		if (cat != null) {
			texto = new StringBuffer(String.valueOf(cat.getCodigoFormatado())).append(" - ").append(cat.getDescricao()).toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtCategoriaEconom", texto);
	}

	public void setGrupoNatureza(GrupoNaturezaDespesa grupo) {
		grupoNatureza = grupo;
		String texto = "";
		if (grupo != null) {
			texto = new StringBuffer(String.valueOf(grupo.getCodigo())).append(" - ").append(
					grupo.getDescricao()).toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoNatureza", texto);
	}

	public void setModalidadeAplicacao(ModalidadeAplicacao modalidade) {
		this.modalidade = modalidade;
		String texto = "";
		if (modalidade != null) {
			texto = new StringBuffer(String.valueOf(modalidade.getCodigoFormatado())).append(" - ").append(
							modalidade.getDescricao()).toString();		}
		pnlBaseCC.setTextoCampoCC("getCct_txtModalidade", texto);

	}

	public void setElementoDespesa(ElementoDespesa elemento) {
		elementoDespesa = elemento;
		String texto = "";
		if (elemento != null) {
			texto = new StringBuffer(String.valueOf(elemento
					.getCodigoElementoFormatado())).append(" - ").append(elemento.getDescricao()).toString();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtElementoDespesa", texto);

	}

	@Override
	public void visibleComponents() {
		// Chamada ao método que manipula a tela a partir da classe principal
		pnlBaseCC.setVisibleCelulaDespesa();
		
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {

		// Commands are matched independently, and a command none of these match changes nothing
		// here. Every command is still forwarded to the base class afterwards. The cast assumes
		// the table object has the type the command implies.
		if (command.equals("LIST_TIPO_ACAO")) {
			setTipoAcao((TipoAcao) listTableObject);
		}
		if (command.equals("LIST_CATEGORIA_ECONOMICA_LC")) {
			setCategoriaEconomicaDespesa((CategoriaEconomicaDespesa) listTableObject);
		}
		if (command.equals("LIST_GRUPO_NATUREZA_LC")) {
			setGrupoNatureza((GrupoNaturezaDespesa) listTableObject);
		}
		if (command.equals("LIST_MODALIDADE_LC")) {
			setModalidadeAplicacao((ModalidadeAplicacao) listTableObject);
		}
		if (command.equals("LIST_ELEMENTO_DESPESA_LC")) {
			setElementoDespesa((ElementoDespesa) listTableObject);
		}

		super.recieveObjectFromTable(listTableObject, command);
	}

	@Override
	public void deselectObjectFromTable(String command) {

		// Mirrors recieveObjectFromTable: the matching setter receives null, which clears both the
		// field and its screen text, and the command is then forwarded.
		if (command.equals("LIST_TIPO_ACAO")) {
			setTipoAcao(null);
		}
		if (command.equals("LIST_CATEGORIA_ECONOMICA_LC")) {
			setCategoriaEconomicaDespesa(null);
		}
		if (command.equals("LIST_GRUPO_NATUREZA_LC")) {
			setGrupoNatureza(null);
		}
		if (command.equals("LIST_MODALIDADE_LC")) {
			setModalidadeAplicacao(null);
		}
		if (command.equals("LIST_ELEMENTO_DESPESA_LC")) {
			setElementoDespesa(null);
		}

		super.deselectObjectFromTable(command);
	}

	@Override
	protected void atualizaInteiros() {
		// A missing map or entry keeps the previous value, while a present but non-numeric entry
		// sets the field to null, e.g. "12a" becomes null and "007" becomes 7.
		if (getInteiros() != null) {
			Object obj = getInteiros().get("txtUnidOrcamentaria");
			if (obj != null) {
				try {
					unidOrcamentaria = new Integer((String) obj);
				} catch (NumberFormatException e) {
					unidOrcamentaria = null;
				}
			}

			obj = getInteiros().get("txtProjetoAtividade");
			if (obj != null) {
				try {
					projetoAtividade = new Integer((String) obj);
				} catch (NumberFormatException e) {
					projetoAtividade = null;
				}
			}
		}
	}
}

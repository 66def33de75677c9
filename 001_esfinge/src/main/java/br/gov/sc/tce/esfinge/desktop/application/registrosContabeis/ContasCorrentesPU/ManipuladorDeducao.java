/*
 * Handles the revenue-deduction current account. Its string is a deduction-type code followed by
 * the usage-indicator, resource-group, source-specification and destination-detail codes kept by
 * ManipuladorCelulaBase. This class holds only the deduction type. Each overridden method deals
 * with that type first and then hands the rest to the superclass, so validation, clearing, parsing
 * and table selections cover both parts.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DeducaoReceita;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorDeducao extends ManipuladorCelulaBase {

	/**
	 * Null until it is chosen in the lookup table or loaded by setContaCorrente.
	 */
	private TipoDeducaoReceita tipoDeducaoReceita;

	public ManipuladorDeducao(PnlCadBaseContasCorrentesPUView pnlBaseCntC,
			int competencia) {
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente() {
		// Joins the type code with the four inherited codes and lets DeducaoReceita parse the
		// result; a parse failure makes the method return null.
		try {
			// Sem detalhamento de destinação, o trecho vai preenchido com zeros
			DeducaoReceita deducao = new DeducaoReceita(new StringBuffer()
					.append(tipoDeducaoReceita.getCodigoFormatado())
					.append(idUso.getCodigoIndicadorUsoFormatado())
					.append(
							grupoFontesRecursos
									.getCodigoGrupoFontesRecursosFormatado())
					.append(
							especificacaoFonteRecurso
									.getCodigoEspecificacaoFonteRecursoFormatado())
					.append(
							detalhamentoDestinacaoRecurso == null ? "000000"
									: detalhamentoDestinacaoRecurso
											.getCodigoDetalhamentoDestinacaoRecursoFormatado())

					.toString());
			return deducao.toString();
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void setContaCorrente(String strContaCorrente) {
		final DeducaoReceita receita;
		try {
			receita = new DeducaoReceita(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}

		// The deduction type is the only component this class resolves itself.
		String codigoDeducaoReceita = receita.get(
				IConstantes.TIPO_DEDUCAO_RECEITA).toString().trim();

		// If there is no first row or SfingeScreenException is thrown, a type holding only the
		// code is used so the field still shows the code.
		try {
			pnlBaseCC.addParameter("codigoTipoDeducaoReceita",
					codigoDeducaoReceita);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("GET_TIPO_DEDUCAO_RECEITA_BY_CODIGO");
			List lst = r.getListResults();
			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}

			tipoDeducaoReceita = (TipoDeducaoReceita) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Tipo Dedução Receita");
			e.printStackTrace();
			tipoDeducaoReceita = new TipoDeducaoReceita();
			tipoDeducaoReceita.setCodigo(Integer
					.parseInt(codigoDeducaoReceita));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoDeducao", new StringBuffer(
				String.valueOf(tipoDeducaoReceita.getCodigoFormatado())).append(" - ").append(
				tipoDeducaoReceita.getDescricao()).toString());

		// The four remaining components are rejoined in order and passed to the superclass, which
		// fills its own fields from that shorter string.
		String idUso = receita.get(IConstantes.IDUSO).toString().trim();
		String codigoGrupoFonte = receita
				.get(IConstantes.GRUPO_DESTINACAO).toString().trim();
		String codigoEspecFonte = receita.get(
				IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();
		String codigoDetalheDestinacao = receita.get(
				IConstantes.DETALHAMENTO_DESTINACAO).toString().trim();

		super.setContaCorrente(new StringBuffer().append(idUso).append(
				codigoGrupoFonte).append(codigoEspecFonte).append(
				codigoDetalheDestinacao).toString());
	}

	@Override
	public void validateField() throws SfingeValidateException {
		// The type is checked before the superclass fields, so a missing type is reported first.
		if (tipoDeducaoReceita == null) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "Tipo de dedução" });
		}

		super.validateField();
	}

	@Override
	public void clearFields() {
		tipoDeducaoReceita = null;
		super.clearFields();
	}

	/**
	 * Null blanks the displayed text; any other value shows "code - description".
	 */
	public void setTipoDeducaoReceita(TipoDeducaoReceita tipoDeducaoReceita) {
		this.tipoDeducaoReceita = tipoDeducaoReceita;

		String texto = "";
		if (tipoDeducaoReceita != null) {
			texto = new StringBuffer()
					.append(tipoDeducaoReceita.getCodigoFormatado()).append(
							" - ").append(tipoDeducaoReceita.getDescricao())
					.toString();
		}

		pnlBaseCC.setTextoCampoCC("getCct_txtTipoDeducao", texto);
	}

	@Override
	public void visibleComponents() {
		pnlBaseCC.setVisibleDeducaoReceita();
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		if (command.equals("LIST_TIPO_DEDUCAO_RECEITA")) {
			setTipoDeducaoReceita((TipoDeducaoReceita) listTableObject);
		}

		// Every command, including the deduction-type one, is also passed on so the superclass can
		// handle its resource-code lists.
		super.recieveObjectFromTable(listTableObject, command);
	}

	@Override
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_DEDUCAO_RECEITA")) {
			setTipoDeducaoReceita(null);
		}

		// Deselection is passed on the same way, so the superclass can clear its own selections.
		super.deselectObjectFromTable(command);
	}

}

/*
 * Builds and parses the contract-or-agreement current-account string for the account-entry panel,
 * and holds the values behind it: year, legal-text type, contract or agreement number, and
 * CPF/CNPJ. Table selections arrive through recieveObjectFromTable. Picking a type resets the year
 * and number, because the type code (8 for contract, 6 for agreement) decides which number field
 * is filled and which lookup button is enabled. atualizaInteiros and atualizaStrings copy typed
 * panel text into the fields. validateField checks those fields, getContaCorrente joins them into
 * the account string, and setContaCorrente pushes a parsed string back into the panel fields.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.IContratoConvenio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContratoConvenio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorContratoConvenio extends ManipuladorBaseContasCorrentes {

	/**
	 * Null until a year is chosen, and set back to null when the typed text is not a number.
	 */
	private Integer ano;

	private TipoTextoJuridico tipoTextoJuridico;

	/**
	 * setAnoNumContratoConvenio sets at most one of numeroContrato and numeroConvenio; if both are
	 * set, getContaCorrente uses the contract number.
	 */
	private String numeroContrato;

	private String numeroConvenio;

	/**
	 * Stored as a Long, so any leading zeros of a typed CPF/CNPJ are dropped here.
	 */
	private Long numeroCpfCnpj;

	public ManipuladorContratoConvenio(
			PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia) {
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente() {
		ContratoConvenio bean = null;
		String numContratoConvenio = null;
		int sizeContratoConvenio = 0;

		// The contract number wins over the agreement number, and both are formatted to the same
		// width of 16.
		if (numeroContrato != null) {
			numContratoConvenio = numeroContrato;
			sizeContratoConvenio = 16;
		} else {
			numContratoConvenio = numeroConvenio;
			sizeContratoConvenio = 16;
		}

		try {
			// Joins the year, the formatted type code, the number formatted to 16 characters and
			// the CPF/CNPJ digits, then lets ContratoConvenio parse the result; a parse failure
			// makes the method return null.
			bean = new ContratoConvenio(new StringBuffer().append(ano).append(
					tipoTextoJuridico.getCodigoFormatado()).append(
					Util.formataEspacosEsquerda(numContratoConvenio,
							sizeContratoConvenio)).append(
					ContratoConvenio.colocaZeros(new StringBuffer().append(
							numeroCpfCnpj).toString())).toString());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			return null;
		}
		return bean.toString();
	}

	@Override
	public void setContaCorrente(String strContaCorrente) {
		final ContratoConvenio bean;
		try {
			bean = new ContratoConvenio(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}

		// Components are trimmed before use, since the bean keeps them at their fixed widths.
		String ano = bean.get(IConstantes.ANO).toString().trim();
		String codigoTipoTextoJuridico = bean.get(
				IConstantes.TIPO_TEXTO_JURIDICO).toString().trim();

		// Going through Integer removes leading zeros, so "02023" would show as "2023".
		pnlBaseCC.setTextoCampoCC("getCct_txtAnoContratoConvenio", new Integer(
				ano).toString());

		// Tipo 8 preenche o campo de contrato, tipo 6 o de convênio
		if (Integer.parseInt(codigoTipoTextoJuridico) == 8) {
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato", bean.get(
					IConstantes.NUMERO_CONTRATO_CONVENIO).toString().trim());
		} else if (Integer.parseInt(codigoTipoTextoJuridico) == 6) {
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroConvenio", bean.get(
					IConstantes.NUMERO_CONTRATO_CONVENIO).toString().trim());
		}

		// Looks up the full type by its code to get its description; if there is no first row or
		// SfingeScreenException is thrown, a type holding only the code is used so the field still
		// shows the code.
		try {
			pnlBaseCC.addParameter("codigoTipoTextoJuridico",
					codigoTipoTextoJuridico);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("TIPOTEXTO_CHAVEUNICA");
			List lst = r.getListResults();
			if (lst.get(0) == null) {
				throw new SfingeScreenException("NADA");
			}

			tipoTextoJuridico = (TipoTextoJuridico) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo Tipo Texto Jurídico");
			e.printStackTrace();
			tipoTextoJuridico = new TipoTextoJuridico();
			tipoTextoJuridico.setCodigo(Integer
					.parseInt(codigoTipoTextoJuridico));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoTextoJuridico",
				new StringBuffer(String.valueOf(tipoTextoJuridico.getCodigoFormatado()))
						.append(" - ").append(tipoTextoJuridico.getDescricao())
						.toString());

		// CNPJ is preferred when both components exist; going through Long strips leading zeros,
		// so "00012345678901" shows as "12345678901".
		String cpfCnpj = null;
		IComponente cnpj = bean.get(IConstantes.COMPONENTE_CNPJ);
		IComponente cpf = bean.get(IConstantes.COMPONENTE_CPF);
		if (cnpj != null) {
			cpfCnpj = bean.get(IConstantes.COMPONENTE_CNPJ).toString().trim();
		} else if (cpf != null) {
			cpfCnpj = bean.get(IConstantes.COMPONENTE_CPF).toString().trim();
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroCpfCnpj", new Long(cpfCnpj)
				.toString());
	}

	@Override
	public void validateField() throws SfingeValidateException {
		// Checks run in a fixed order and stop at the first failure; 51315 marks a missing or
		// unaccepted value and 51316 a bad CPF/CNPJ format, with the field label as the message
		// parameter.
		if (ano == null) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "Ano" });
		}

		if (numeroContrato == null && numeroConvenio == null) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "Número Contrato/Convênio" });
		}

		if (tipoTextoJuridico == null) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "Tipo Texto Jurídico" });
		}

		// Only type codes 8 and 6 are accepted, matching the two number fields.
		if (tipoTextoJuridico.getCodigo() != 8
				&& tipoTextoJuridico.getCodigo() != 6) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "Tipo Texto Jurídico" });
		}

		if (numeroCpfCnpj == null) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "CPF/CNPJ" });
		}

		if (!ContratoConvenio.validaFormatoCpfCnpj(new StringBuffer().append(
				numeroCpfCnpj).toString())) {
			throw new SfingeValidateException(
					51316L,
					new String[] { "CFP/CNPJ" });
		}
	}

	@Override
	public void clearFields() {
		// Resets the held values only; the panel texts keep whatever they show.
		ano = null;
		numeroContrato = null;
		numeroConvenio = null;
		tipoTextoJuridico = null;
		numeroCpfCnpj = null;
	}

	/**
	 * Shows "code - description" for the type; code 8 enables the contract button and disables the
	 * agreement one, code 6 does the reverse, other codes leave the buttons unchanged, and null
	 * blanks the text.
	 */
	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;

		String texto = "";
		if (tipoTextoJuridico != null) {
			texto = new StringBuffer().append(
					tipoTextoJuridico.getCodigoFormatado()).append(" - ")
					.append(tipoTextoJuridico.getDescricao()).toString();

			if (tipoTextoJuridico.getCodigo() == 8)
				setEnabledBtnContratoConvenio(true);
			else if (tipoTextoJuridico.getCodigo() == 6)
				setEnabledBtnContratoConvenio(false);
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoTextoJuridico", texto);
	}

	/**
	 * Expects tipoTextoJuridico to be set already, since its code decides whether the number goes
	 * to the contract or the agreement field; the other field is nulled so getContaCorrente picks
	 * the right one. A null argument clears the year and both numbers.
	 */
	public void setAnoNumContratoConvenio(IContratoConvenio contratoConvenio) {
		if (contratoConvenio != null) {
			ano = contratoConvenio.getAnoAssinatura();

			if (tipoTextoJuridico.getCodigo() == 8) {
				numeroContrato = contratoConvenio.getNumeroContratoConvenio();
				numeroConvenio = null;
			} else if (tipoTextoJuridico.getCodigo() == 6) {
				numeroConvenio = contratoConvenio.getNumeroContratoConvenio();
				numeroContrato = null;
			} else {
				numeroContrato = null;
				numeroConvenio = null;
			}

			pnlBaseCC
					.setTextoCampoCC("getCct_txtAnoContratoConvenio",
							new StringBuffer().append(ano).toString());
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato",
					numeroContrato);
			pnlBaseCC
					.setTextoCampoCC("getCct_txtNumeroConvenio", numeroConvenio);
		} else {
			ano = null;
			numeroContrato = null;
			numeroConvenio = null;

			pnlBaseCC.setTextoCampoCC("getCct_txtAnoContratoConvenio", "");
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato", "");
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroConvenio", "");
		}
	}

	/**
	 * Called after a type change, because a year and number picked for the previous type no longer
	 * apply.
	 */
	private void anulaAnoNumContratoConvenio() {
		ano = null;
		numeroContrato = null;
		numeroConvenio = null;

		pnlBaseCC.setTextoCampoCC("getCct_txtAnoContratoConvenio", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroConvenio", "");
	}

	/**
	 * Keeps exactly one of the two lookup buttons enabled.
	 */
	public void setEnabledBtnContratoConvenio(boolean enabledContrato) {
		pnlBaseCC.setEnabledBtn("getCct_btnContrato", enabledContrato);
		pnlBaseCC.setEnabledBtn("getCct_btnConvenio", !enabledContrato);
	}

	@Override
	public void visibleComponents() {
		pnlBaseCC.setVisibleContratoConvenio();
	}

	@Override
	protected void atualizaInteiros() {
		// Reads typed text from the map by field name; an absent entry keeps the current value,
		// while unparsable text clears it.
		if (getInteiros() != null) {
			Object obj = getInteiros().get("txtAnoContratoConvenio");
			if (obj != null) {
				try {
					ano = new Integer((String) obj);
				} catch (NumberFormatException e) {
					ano = null;
				}
			}

			obj = getInteiros().get("txtNumeroCpfCnpj");
			if (obj != null) {
				try {
					numeroCpfCnpj = new Long((String) obj);
				} catch (NumberFormatException e) {
					numeroCpfCnpj = null;
				}
			}
		}
	}

	@Override
	protected void atualizaStrings() {
		// An empty or absent entry keeps the previous number rather than clearing it.
		if (getStrings() != null) {
			String obj = (String) getStrings().get("txtNumeroContrato");
			if (obj != null && obj.length() > 0) {
				numeroContrato = obj;
			}

			obj = (String) getStrings().get("txtNumeroConvenio");
			if (obj != null && obj.length() > 0) {
				numeroConvenio = obj;
			}
		}
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		// Both type-list commands set the type and then reset the year and number; the contract
		// and agreement list commands fill the year and number from the chosen item.
		if (command.equals("LIST_TIPO_TEXTO")
				|| command.equals("LIST_TIPO_TEXTO_CONTRATOCONVENIO")) {
			setTipoTextoJuridico((TipoTextoJuridico) listTableObject);
			anulaAnoNumContratoConvenio();
		} else if (command.equals("LIST_CONTRATO")
				|| command.equals("PRI_LIST_CONVENIO_OBRIG")) {
			setAnoNumContratoConvenio((IContratoConvenio) listTableObject);
		}
	}

	@Override
	public void deselectObjectFromTable(String command) {
		// Deselecting mirrors selection, passing null values.
		if (command.equals("LIST_TIPO_TEXTO")
				|| command.equals("LIST_TIPO_TEXTO_CONTRATOCONVENIO")) {
			setTipoTextoJuridico(null);
			anulaAnoNumContratoConvenio();
		} else if (command.equals("LIST_CONTRATO")
				|| command.equals("PRI_LIST_CONVENIO_OBRIG")) {
			setAnoNumContratoConvenio(null);
		}
	}

}

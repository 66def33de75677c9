/*
 * Handles the creditor current account, whose only value is the CPF/CNPJ typed in the panel's text
 * field. It keeps no state of its own, so getContaCorrente, setContaCorrente and validateField
 * read or write that field directly. The refresh and table hooks are empty because there is
 * nothing to copy or select.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Credor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

public class ManipuladorCredor extends ManipuladorBaseContasCorrentes {

	public ManipuladorCredor(PnlCadBaseContasCorrentesPUView pnlBaseCntC,
			int competencia) {
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente() {
		Credor credor = null;
		try {
			// Credor.colocaZeros is applied to the typed text before Credor parses it; a parse
			// failure is printed and the method returns null.
			credor = new Credor(Credor.colocaZeros(pnlBaseCC
					.getCct6_txtCPFCNPJ().getText()));
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}

		return credor != null ? credor.toString() : null;
	}

	@Override
	public void setContaCorrente(String strContaCorrente) {
		Credor credor = null;
		try {
			credor = new Credor(strContaCorrente);
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		}
		// A string that Credor cannot parse leaves the field blank.
		pnlBaseCC.getCct6_txtCPFCNPJ().setText(
				credor != null ? credor.toString() : "");
	}

	@Override
	public void validateField() throws SfingeValidateException {
		// Empty text gives 51315 and a bad format gives 51316; sendCursorToInvalidField maps these
		// two codes.
		if (pnlBaseCC.getCct6_txtCPFCNPJ().getText().equals("")) {
			throw new SfingeValidateException(
					51315L,
					new String[] { "CFP/CNPJ" });
		}

		if (!Credor.validaFormato(pnlBaseCC.getCct6_txtCPFCNPJ().getText())) {
			throw new SfingeValidateException(
					51316L,
					new String[] { "CFP/CNPJ" });
		}
	}

	@Override
	public void clearFields() {
		pnlBaseCC.getCct6_txtCPFCNPJ().setText("");
		// Clearing also re-enables the panel and the field.
		setEnabled(true);
	}

	@Override
	protected void atualizaInteiros() {
	}

	@Override
	protected void atualizaStrings() {
	}

	@Override
	public void visibleComponents() {
		pnlBaseCC.setVisibleCredor();
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
	}

	@Override
	public void deselectObjectFromTable(String command) {
	}

	public void setEnabled(boolean value) {
		pnlBaseCC.setEnabled(value);
		pnlBaseCC.getCct6_txtCPFCNPJ().setEnabled(value);
	}

	@Override
	public boolean sendCursorToInvalidField(long messageCode) {
		// Both validation codes move focus to the CPF/CNPJ field and return true; any other code
		// returns false.
		switch (new Long(messageCode).intValue()) {
		case 51315:
			pnlBaseCC.getCct6_txtCPFCNPJ().requestFocus();
			break;
		case 51316:
			pnlBaseCC.getCct6_txtCPFCNPJ().requestFocus();
			break;
		default:
			return false;
		}
		return true;
	}

}

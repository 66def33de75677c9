/*
 * Builds and parses the funded-debt account-string, combining an authorizing-law year typed on the
 * screen with a Divida chosen from the LIST_DIVIDA table. getContaCorrente joins those values into
 * a DividaFundada, and setContaCorrente splits a string the same way and writes its four parts to
 * screen text fields. setDadosDivida mirrors the chosen Divida onto the screen.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaFundada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

public class ManipuladorDividaFundada extends ManipuladorBaseContasCorrentes {

	// lei autorizativa e contrato
	private Integer anoLeiAutorizativa;

	/**
	 * Set only through setDadosDivida; it is null until a row is chosen, and again after
	 * deselection or clearFields.
	 */
	private Divida divida;

	public ManipuladorDividaFundada(PnlCadBaseContasCorrentesPUView pnlBaseCntC,
			int competencia) {
		super(pnlBaseCntC, competencia);
	}

	@Override
	public String getContaCorrente() {
		DividaFundada bean = null;
		try {
			// The two text parts go through Util.formataEspacosEsquerda with width 16, and the two
			// year values are appended as they are. divida must be non-null or a
			// NullPointerException escapes; a SfingeBusinessException from DividaFundada is logged
			// and yields null.
			bean = new DividaFundada(new StringBuffer()
					.append(anoLeiAutorizativa)
					.append(Util.formataEspacosEsquerda(divida.getNumerocontratodivida(), 16))
					.append(divida.getAnoLeiAutorizativa())
					.append(Util.formataEspacosEsquerda(divida.getNumeroleiautorizativa(), 16))
					.toString());
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			return null;
		}
		return bean.toString();
	}

	@Override
	public void setContaCorrente(String strContaCorrente) {
		DividaFundada bean = null;
		try {
			bean = new DividaFundada(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}

		String anoLeiAutorizativa = bean.get(IConstantes.ANO_LEI_AUTORIZATIVA)
				.toString().trim();
		String numeroLeiAutorizativa = bean
				.get(IConstantes.NUMERO_CONTRATO).toString().trim();
		// Each year is written after an Integer round-trip, so leading zeros drop, e.g. "0099"
		// shows as "99", and non-numeric text throws NumberFormatException; the number parts are
		// written as trimmed text.
		pnlBaseCC.setTextoCampoCC("getCct_txtAnoLeiAutorizativa", new Integer(
				anoLeiAutorizativa).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroLeiAutorizativa",
				numeroLeiAutorizativa);

		String anoContrato = bean.get(IConstantes.ANO_CONTRATO).toString()
				.trim();
		String numeroContrato = bean.get(IConstantes.NUMERO_LEI_AUTORIZATIVA)
				.toString().trim();
		pnlBaseCC.setTextoCampoCC("getCct_txtAnoContrato", new Integer(
				anoContrato).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato", numeroContrato);
	}

	@Override
	public void validateField() throws SfingeValidateException {

		if (anoLeiAutorizativa == null)
			throw new SfingeValidateException(51315,
					new String[] { "Ano Lei Autorizativa" });

		// divida is checked before its getters are called, so the later checks cannot meet a null
		// divida.
		if (divida == null)
			throw new SfingeValidateException(51315,
					new String[] { "Número Lei Autorizativa" });

		if (divida.getNumeroleiautorizativa() == null)
			throw new SfingeValidateException(51315,
					new String[] { "Número Lei Autorizativa" });

		if (divida.getAnoLeiAutorizativa() == null)
			throw new SfingeValidateException(51315,
					new String[] { "Ano Contrato" });

		if (divida.getNumerocontratodivida() == null)
			throw new SfingeValidateException(51315,
					new String[] { "Número Contrato" });

	}

	@Override
	public void clearFields() {
		anoLeiAutorizativa = null;

		divida = null;

	}

	@Override
	public void visibleComponents() {
		// Chamada ao método que manipula a tela a partir da classe principal
		pnlBaseCC.setVisibleDividaFundada();
	}

	@Override
	protected void atualizaInteiros() {

		if (getInteiros() != null) {
			// A missing map or entry leaves the year unchanged, while a non-numeric entry sets it
			// to null.
			Object obj = getInteiros().get("txtAnoLeiAutorizativa");
			if (obj != null) {
				try {
					anoLeiAutorizativa = new Integer((String) obj);
				} catch (NumberFormatException e) {
					anoLeiAutorizativa = null;
				}
			}
		}
	}

	@Override
	protected void atualizaStrings() {
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		// Only LIST_DIVIDA is handled; any other command is ignored.
		if (command.equals("LIST_DIVIDA")) {
			setDadosDivida((Divida) listTableObject);
		}
	}

	public void setDadosDivida(Divida divida) {
		this.divida = divida;
		
		// A null divida sets the three contract fields to empty strings, which is how
		// deselectObjectFromTable resets the screen.
		if (divida != null) {
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroLeiAutorizativa",
					divida.getNumerocontratodivida());
			pnlBaseCC.setTextoCampoCC("getCct_txtAnoContrato", new StringBuffer().append(divida.getAnoLeiAutorizativa()).toString());
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato",
					divida.getNumeroleiautorizativa());
		} else {
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroLeiAutorizativa","");
			pnlBaseCC.setTextoCampoCC("getCct_txtAnoContrato", "");
			pnlBaseCC.setTextoCampoCC("getCct_txtNumeroContrato","");
		}
		
		
	}

	@Override
	public void deselectObjectFromTable(String command) {

		if (command.equals("LIST_DIVIDA")) {
			setDadosDivida(null);
		}

	}

}

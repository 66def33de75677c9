/*
 * Edits one financial-application record of the single chart of accounts in a Swing form, moving
 * data between an AplicacaoFinanceiraPlanoUnico bean and the value fields, two month radio buttons
 * and a delegated current-account sub-panel. setAplicacaoFinanceiraContaContabil is the entry
 * point: it fixes the competencia, then the ledger account, whose current-account type and
 * competencia go to the facade, then the record, which loads the form and marks the screen as an
 * edit. loadFormToObject builds a fresh bean from the screen, validateField checks the screen in a
 * fixed order, and sendCursorToInvalidField maps the resulting error codes back to fields.
 * completeSaveProcess reloads the saved bean. The current and last-loaded records are kept in two
 * fields that are always assigned together.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.FacedeManipuladorPnlContasCorrentes;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;

public class PnlCadAplicacaoFinanceiraPU extends PnlCadAplicacaoFinanceiraPUView implements PanelObjectSave {

	/**
	 * Competencia number of the record on screen; it is set from the record or from the liberated
	 * competencia before the ledger account is applied, and it is overwritten whenever a record is
	 * loaded into the form.
	 */
	private long competencia = 0;

	// Objetos
	private ContaContabilPlanoUnico contaContabil = null;

	private AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = null;

	/**
	 * Last loaded or saved record; loadOldToForm uses it only as a null check, since every
	 * assignment gives it the same object as aplicacaoFinanceira.
	 */
	private AplicacaoFinanceiraPlanoUnico oldAplicacaoFinanceira = null;

	/**
	 * Becomes true once a non-null record has been set and is passed to GenericPnlInit to choose
	 * the edit state; nothing here resets it.
	 */
	private boolean alteracao = false;

	// Facades dos pnls dos relacionamentos
	private FacedeManipuladorPnlContasCorrentes facedePnlContasCorrentes = new FacedeManipuladorPnlContasCorrentes(this);

	/**
	 * Nao tem objeto de referencia
	 */
	public Object getReferenceObject() {
		return null;
	}

	public void setReferenceObject(Object object) {
	}

	/**
	 * Nao tem objeto Principal
	 */
	public void setMainObject(Object object) {
	}

	public Object getMainObject() {
		return null;
	}

	/**
	 * @return Returns the contaContabil.
	 */
	public ContaContabilPlanoUnico getContaContabil() {
		return this.contaContabil;
	}

	/**
	 * Recebe por parametro uma ContaContabil e a joga no label de descricao da tela
	 * e manda o tipo da Conta para o filtro das contas Correntes
	 * @param contaContabil
	 *            The contaContabil to set.
	 */
	private void setContaContabil(ContaContabilPlanoUnico contaContabil) {
		// A null account leaves the previous account, its text and the current-account filter
		// unchanged.
		if (contaContabil != null) {
			this.contaContabil = contaContabil;
			this.getTxtContaContabil().setText(contaContabil.getNomeConta());
			// Reads getCompetencia, so the competencia must already be set, which
			// setAplicacaoFinanceiraContaContabil does before calling this.
			this.facedePnlContasCorrentes.setCodContaCorrente(contaContabil.getTipoContaCorrente(),
					this.getCompetencia());
			this.facedePnlContasCorrentes.visibleComponents();
		}
	}

	/**
	 * @return Returns the aplicacaoFinanceira.
	 */
	public AplicacaoFinanceiraPlanoUnico getAplicacaoFinanceira() {
		return this.aplicacaoFinanceira;
	}

	/**
	 * @param aplicacaoFinanceira
	 *            The aplicacaoFinanceira to set.
	 */
	private void setAplicacaoFinanceira(AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira) {
		// A null record leaves the form untouched, so a new entry keeps alteracao false and empty
		// fields.
		if (aplicacaoFinanceira != null) {
			this.aplicacaoFinanceira = aplicacaoFinanceira;
			this.oldAplicacaoFinanceira = aplicacaoFinanceira;
			this.alteracao = true;

			this.loadObjectToForm();
		}
	}

	/**
	 * Recebe o objeto salvo e o carrega no formulario.
	 */
	public void completeSaveProcess(Object object, long messageCode) {
		// Any other object type fails the cast with ClassCastException; both references are
		// replaced so that loadOldToForm later restores the saved state.
		AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) object;
		this.aplicacaoFinanceira = aplicacaoFinanceira;
		this.oldAplicacaoFinanceira = aplicacaoFinanceira;
		this.loadObjectToForm();
	}

	/**
	 * Metodo popula o objeto AplicacaoFinanceiraPlanoUnico com os dados do formulário.
	 */
	public Object loadFormToObject() {
		// A new bean is built every time and only the identifier is copied from the loaded record,
		// so fields of that record that have no control on screen are not carried over.
		AplicacaoFinanceiraPlanoUnico bean = new AplicacaoFinanceiraPlanoUnico();
		// The first four digits of the liberated competencia are the year, e.g. 202303 gives
		// "2023".
		String anoCompetencia = Integer.toString((super.getCompetenciaLiberada().getNumeroCompetencia())).substring(0,
				4);

		if (this.aplicacaoFinanceira != null) {
			bean.setIdentificador(this.aplicacaoFinanceira.getIdentificador());
		}
		// Competência atual
		bean.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		// atribui o objeto contaContabil selecionado
		bean.setContaContabilPlanoUnico(this.contaContabil);

		// Valor da Aplicação
		try {
			// getNumber throws ParseException for text it cannot parse, which leaves this value
			// null instead of failing the whole conversion.
			bean.setValorAplicado(new Double(this.getTxtValorAplicado().getNumber().doubleValue()));
		} catch (ParseException e) {
			bean.setValorAplicado(null);
		}
		// Valor Resgatado
		try {
			bean.setValorResgatado(new Double(this.getTxtValorResgatado().getNumber().doubleValue()));
		} catch (ParseException e) {
			bean.setValorResgatado(null);
		}
		// Valor do Rendimento
		try {
			bean.setValorRendimento(new Double(this.getTxtValorRendimento().getNumber().doubleValue()));
		} catch (ParseException e) {
			bean.setValorRendimento(null);
		}

		// rbMes1 carries the odd months and rbMes2 the even ones, and the first three letters of
		// the button text pick the month, e.g. text starting "Mar" with year "2023" gives anoMes
		// 202303. If neither button is selected or the text matches no label, anoMes is left
		// unset.
		if (this.getRbMes1().isSelected()) {
			if (this.getRbMes1().getText().toString().substring(0, 3).equals("Jan")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("01").toString())));
			} else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Mar")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("03").toString())));
			} else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Mai")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("05").toString())));
			} else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Jul")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("07").toString())));
			} else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Set")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("09").toString())));
			} else if (this.getRbMes1().getText().toString().substring(0, 3).equals("Nov")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("11").toString())));
			}
		} else if (this.getRbMes2().isSelected()) {
			if (this.getRbMes2().getText().toString().substring(0, 3).equals("Fev")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("02").toString())));
			} else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Abr")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("04").toString())));
			} else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Jun")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("06").toString())));
			} else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Ago")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("08").toString())));
			} else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Out")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("10").toString())));
			} else if (this.getRbMes2().getText().toString().substring(0, 3).equals("Dez")) {
				bean.setAnoMes(Integer.parseInt((new StringBuffer(String.valueOf(anoCompetencia)).append("12").toString())));
			}
		}

		// Propriedade conta corrente
		bean.setContaCorrente(this.facedePnlContasCorrentes.getContaCorrente());

		return bean;
	}

	/**
	 * Percorre a AplicacaoFinanceiraPlanoUnico para obter os dados, e joga esses dados para o formulario.
	 */
	public void loadObjectToForm() {
		// Clearing first resets the month buttons, re-enables them and strips the competencia from
		// the frame title, so a null record leaves an empty, editable form.
		this.clearFields();
		boolean entrou = false;

		if (this.aplicacaoFinanceira != null) {
			this.competencia = this.aplicacaoFinanceira.getCompetencia();

			Integer.toString((super.getCompetenciaLiberada().getNumeroCompetencia())).substring(0, 4);
			// Digits five and six of the liberated competencia, e.g. 202303 gives "03"; only its
			// second character is compared below.
			String mesCompetencia = Integer.toString((super.getCompetenciaLiberada().getNumeroCompetencia()))
					.substring(4, 6);
			String mesAno = Integer.toString((this.aplicacaoFinanceira.getAnoMes()));
			// Single month digit for January to September, e.g. "202305" gives "5"; October to
			// December give an empty string and so match none of the checks below.
			String mesDigito = mesAno.substring(4, 5).equals("0") ? mesAno.substring(5) : "";

			// Competencia months are grouped two calendar months per competencia: competencia 01
			// covers months 1-2, 02 covers 3-4, up to 05 covering 9 and 06 covering 10-12 via the
			// fallback. The check compares the competencia's second digit with the single-digit
			// month of anoMes.
			if (mesCompetencia.substring(1, 2).equals("1")
					&& (mesDigito.equals("1") || mesDigito.equals("2"))) {
				entrou = true;
			} else if (mesCompetencia.substring(1, 2).equals("2")
					&& (mesDigito.equals("3") || mesDigito.equals("4"))) {
				entrou = true;
			} else if (mesCompetencia.substring(1, 2).equals("3")
					&& (mesDigito.equals("5") || mesDigito.equals("6"))) {
				entrou = true;
			} else if (mesCompetencia.substring(1, 2).equals("4")
					&& (mesDigito.equals("7") || mesDigito.equals("8"))) {
				entrou = true;
			} else if (mesCompetencia.substring(1, 2).equals("5") && (mesDigito.equals("9"))) {
				entrou = true;
			}
			// Caso seja true, seleciona o RButton correspondente..
			if (entrou) {
				if (mesAno.substring(4).equals("10") || mesAno.substring(4).equals("12")) {
					this.getRbMes2().setSelected(true);
				} else if (mesAno.substring(4).equals("11")) {
					this.getRbMes1().setSelected(true);
				} else {
					// The last digit of anoMes picks the button by parity, e.g. 202304 selects
					// rbMes2 and 202305 selects rbMes1.
					if (mesAno.substring(5).equals("2") || mesAno.substring(5).equals("4")
							|| mesAno.substring(5).equals("6") || mesAno.substring(5).equals("8")) {
						this.getRbMes2().setSelected(true);
					} else if (mesAno.substring(5).equals("1") || mesAno.substring(5).equals("3")
							|| mesAno.substring(5).equals("5") || mesAno.substring(5).equals("7")
							|| mesAno.substring(5).equals("9")) {
						this.getRbMes1().setSelected(true);
					}
				}
			}
			// Caso não seja, adiciona o mes e seleciona o RButton pela paridade do mes
			if (!entrou) {
				// When the month does not belong to the liberated competencia, the month's own
				// competencia code and the year are passed to addMesAno, e.g. 202311 gives ("06",
				// "2023"); the button is then chosen by parity, so 11 selects rbMes1.
				if (mesAno.length() == 6) {
					this.addMesAno(getCompetenciaFromMes(mesAno.substring(4, mesAno.length())), mesAno.substring(0,
							4));
				}
				int selecionar = Integer.parseInt(mesAno.substring(4, mesAno.length()));
				if (selecionar % 2 == 0) {
					this.getRbMes2().setSelected(true);
				} else {
					this.getRbMes1().setSelected(true);
				}
			}
			// Desativa o poder de seleção dos RadioButtons.
			this.getRbMes1().setEnabled(false);
			this.getRbMes2().setEnabled(false);

			// Valor da Aplicação
			this.getTxtValorAplicado().setText(
					(this.aplicacaoFinanceira.getValorAplicado() != null) ? Util
							.formataCurrency(this.aplicacaoFinanceira.getValorAplicado().doubleValue()) : null);

			// Valor Resgatado
			this.getTxtValorResgatado().setText(
					(this.aplicacaoFinanceira.getValorResgatado() != null) ? Util
							.formataCurrency(this.aplicacaoFinanceira.getValorResgatado().doubleValue()) : null);

			// Valor do Rendimento
			this.getTxtValorRendimento().setText(
					(this.aplicacaoFinanceira.getValorRendimento() != null) ? Util
							.formataCurrency(this.aplicacaoFinanceira.getValorRendimento().doubleValue()) : null);

			// Appends the record's competencia to the frame title; clearFields removes it again.
			super.getFrmGeneric().setTitle(
					Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),
							this.aplicacaoFinanceira.getCompetencia()));

			try {
				// A failure to restore the current account is shown to the user as an error
				// dialog, and loading continues.
				this.facedePnlContasCorrentes.setContaCorrente(this.aplicacaoFinanceira.getContaCorrente());
			} catch (SfingeApplicationException e) {
				super.showErrorDialog(e.getErrorCode());
			}

			// Desabilita o painel de contas correntes
			this.facedePnlContasCorrentes.setEnabled(false);
		}

	}

	/**
	 * Retorna Competencia correspondente ao nr do mes passado por parametro
	 * 
	 * @param mes
	 * 
	 */
	private String getCompetenciaFromMes(String mes) {
		// Maps a month 1 to 12 to its two-month competencia code, e.g. "07" gives "04"; a number
		// outside that range returns the input unchanged, and non-numeric text throws
		// NumberFormatException.
		String mesCompetencia = mes;
		int numeroMes = Integer.parseInt(mes);
		switch (numeroMes) {
		case 1:
		case 2:
			mesCompetencia = "01";
			break;
		case 3:
		case 4:
			mesCompetencia = "02";
			break;
		case 5:
		case 6:
			mesCompetencia = "03";
			break;
		case 7:
		case 8:
			mesCompetencia = "04";
			break;
		case 9:
		case 10:
			mesCompetencia = "05";
			break;
		case 11:
		case 12:
			mesCompetencia = "06";
			break;
		}

		return mesCompetencia;
	}

	/**
	 * Recupera a ultima alteracao feita.
	 */
	public void loadOldToForm() {
		// loadObjectToForm reads aplicacaoFinanceira, which holds the same object as
		// oldAplicacaoFinanceira, so this reloads the last loaded or saved record; after
		// limpaObjetos it only clears.
		this.clearFields();

		if (this.oldAplicacaoFinanceira != null) {
			this.loadObjectToForm();
		}
	}

	/**
	 * Envia o cursor para o campo que nao foi preenchido
	 * 
	 * @param messageCode
	 */
	public void sendCursorToInvalidField(long messageCode) {

		try {
			// Codes 51268 and 51269 are the month and value errors raised by validateField; every
			// other code, including 51270 for a missing ledger account, is offered to the
			// current-account panel.
			switch (new Long(messageCode).intValue()) {
			case 51268:
				this.getRbMes1().requestFocus();
				break;
			case 51269:
				this.getTxtValorAplicado().requestFocus();
				break;
			default:
				if (!this.facedePnlContasCorrentes.sendCursorToInvalidField(messageCode)) {
					// When the sub-panel does not recognise the code, the exception is only
					// printed below, so the caller sees no error and focus stays where it was.
					throw new SfingeScreenException("Invalid object code to set focus: "
							+ String.valueOf(messageCode) + ". Imposible to set focus.");
				}

				break;
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Valida os campos da tela e repassa a validacao das contas correntes
	 */
	public boolean validateField() throws SfingeValidateException {

		// Checks run in this order and stop at the first failure: ledger account, month, at least
		// one of the three values, then the current-account panel, whose exception propagates
		// unchanged.
		if (this.contaContabil == null) {
			throw new SfingeValidateException(51270L);
		} else if (!this.getRbMes1().isSelected() && !this.getRbMes2().isSelected()) {
			throw new SfingeValidateException(51268L);
		} else if (this.getTxtValorAplicado().getText().equals("") && this.getTxtValorResgatado().getText().equals("")
				&& this.getTxtValorRendimento().getText().equals("")) {
			throw new SfingeValidateException(51269L);
		} else {
			this.facedePnlContasCorrentes.validateField();
		}
		return true;
	}

	/**
	 * Limpa os campos da tela
	 */
	public void clearFields() {

		this.getTxtValorResgatado().setText("");
		this.getTxtValorAplicado().setText("");
		this.getTxtValorRendimento().setText("");

		this.facedePnlContasCorrentes.clearFields();

		// Selecting the hidden month button is the reset for the month choice; the two visible
		// buttons are re-enabled because loadObjectToForm disables them.
		this.getRbMesHidden().setSelected(true);

		this.getRbMes1().setEnabled(true);
		this.getRbMes2().setEnabled(true);

		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));

	}

	/**
	 * @return Returns the pnlInnerInit.
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Command names for include, alter, delete, cancel and new; the last argument tells
		// GenericPnlInit whether a record was loaded for editing.
		return new GenericPnlInit("INCLUIR_APLICACAO_FINANCEIRA_PU", "ALTERAR_APLICACAO_FINANCEIRA_PU",
				"EXCLUIR_APLICACAO_FINANCEIRA_PU", "CANCELAR_APLICACAO_FINANCEIRA_PU",
				"NOVO_APLICACAO_FINANCEIRA_PU", this.alteracao);
	}

	/**
	 * Cria os Evento.
	 */
	private void addEvents() {
	}

	/*********************************************************************
	 * CONSTRUTORES
	 ********************************************************************/
	public PnlCadAplicacaoFinanceiraPU(FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.addEvents();
	}

	/**
	 * @return Returns the competencia.
	 */
	public long getCompetencia() {
		return this.competencia;
	}

	/**
	 * Drops both record references without touching the form, the ledger account or alteracao.
	 */
	public void limpaObjetos() {
		this.aplicacaoFinanceira = null;
		this.oldAplicacaoFinanceira = null;
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Table selections only concern the current-account panel, so they are forwarded
		// unchanged.
		this.facedePnlContasCorrentes.recieveObjectFromTable(listTableObject, command);
	}
	
	public void deselectObjectFromTable(String command) {
		this.facedePnlContasCorrentes.deselectObjectFromTable(command);	
	}
	
	public void enableComponents(boolean enable) {
		super.setEnabled(enable);
		// Visibility of the current-account components is recomputed after enabling or disabling
		// the panel.
		this.facedePnlContasCorrentes.visibleComponents();
    }

	public void setAplicacaoFinanceiraContaContabil(
			AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPlanoUnico,
			ContaContabilPlanoUnico contaContabilPlanoUnico) {
		// The competencia comes from the record when editing and from the liberated competencia
		// for a new entry; it must be set before setContaContabil, which forwards it to the
		// current-account panel.
		if(aplicacaoFinanceiraPlanoUnico != null) {
			this.setCompetencia(aplicacaoFinanceiraPlanoUnico.getCompetencia());
		}else {
			this.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		}
		
		// Account before record, so that loadObjectToForm restores the current account with the
		// account's current-account filter already set.
		this.setContaContabil(contaContabilPlanoUnico);
		this.setAplicacaoFinanceira(aplicacaoFinanceiraPlanoUnico);
	}

	/**
	 * @param competencia
	 *            The competencia to set.
	 */
	private void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

}

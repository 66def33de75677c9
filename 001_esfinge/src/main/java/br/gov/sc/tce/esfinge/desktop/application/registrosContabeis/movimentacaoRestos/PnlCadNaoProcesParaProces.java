/*
 * Edits the transfer of a restos a pagar entry from unprocessed to processed. The entry arrives
 * through setReferenceObject and fills the read-only identifying fields. An existing transfer
 * arrives through setMainObject and is shown through loadObjectToForm. validateField checks the
 * date and value and raises a numeric message code, and sendCursorToInvalidField maps that same
 * code to the field that receives focus. loadFormToObject builds a new transfer from the form, and
 * completeSaveProcess adopts the saved result as both the current and the fallback copy.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;

import java.util.Date;

import javax.swing.JTextField;

public class PnlCadNaoProcesParaProces extends PnlCadNaoProcesParaProcesView {
    public void setReferenceObject(Object object) {
        // The cast fails with ClassCastException for any other type; null is accepted and leaves
        // the fields unchanged.
        restosapagar = (RestosAPagar) object;

        if (restosapagar != null) {
            getTxtOrgaoUnidade().setText(String.valueOf(restosapagar.getCodigoUnidadeOrcamentaria()));
            getTxtAnoEmpenho().setText(String.valueOf(restosapagar.getAnoempenho()));

            // Prefers the linked empenho object when it is present and falls back to the raw
            // numbers otherwise. A raw subempenho number of 0, or a missing subempenho object, is
            // shown as an empty field.
            if (restosapagar.getEmpenho() == null) {
                getTxtEmpenho().setText(String.valueOf(restosapagar.getNumeroEmpenho()));
                if (restosapagar.getNumeroSubempenho() == 0) {
                    getTxtSubEmpenho().setText("");
                } else {
                    getTxtSubEmpenho().setText(String.valueOf(restosapagar.getNumeroSubempenho()));
                }
            } else {
                getTxtEmpenho().setText(String.valueOf(restosapagar.getEmpenho().getNumeroEmpenho()));
                if (restosapagar.getSubempenho() == null) {
                    getTxtSubEmpenho().setText("");
                } else {
                    getTxtSubEmpenho().setText(String.valueOf(restosapagar.getSubempenho().getNumeroSubempenho()));
                }
            }
        }
    }

    public Object getReferenceObject() {
        return restosapagar;
    }

    public void setMainObject(Object object) {
        if (object != null) {
            transferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) object;
            // Holds the same reference, not a copy; loadOldToForm later restores exactly this
            // object.
            oldTransferencianaoprocessadoprocessado = transferencianaoprocessadoprocessado;
            // Marks the panel as editing an existing record; the flag is passed to GenericPnlInit.
            alteracao = true;
            loadObjectToForm();
        }
    }

    public Object getMainObject() {
        return transferencianaoprocessadoprocessado;
    }

    public void completeSaveProcess(Object object, long messageCode) {
        transferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) object;
        oldTransferencianaoprocessadoprocessado = (TransferenciaNaoProcessadoProcessado) object;
        loadObjectToForm();

        if (messageCode > 0) {
            ((FrmCadNaoProcesParaProces) super.getFrmGeneric()).exibirMensagem(messageCode);
        }
    }

    public void sendCursorToInvalidField(long messageCode) {
        try {
            // Uses the same codes that validateField throws: 20821 and 20860 focus the date
            // chooser's component 1, and 20870 focuses the value field. Any other code throws, is
            // caught immediately, and is only printed.
            switch (new Long(messageCode).intValue()) {
            case 20821:
            case 20860:
                getPnlDataTransfer().getComponent(1).requestFocus();
                break;

            case 20870:
                getTxtValorTransfer().requestFocus();
                break;

            default:
                throw new SfingeScreenException(new StringBuffer("Invalid object code to set focus: ").append(String.valueOf(messageCode)).append(
                        ". Imposible to set focus.").toString());
            }
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in a fixed order, and the first failure stops the rest: the restos entry,
     * then an empty date, then the competence window, then the numeric value.
     */
    public boolean validateField() throws SfingeValidateException {
        if (restosapagar == null) {
            throw new SfingeValidateException((long) 20850);
        }

        if (((JTextField) getPnlDataTransfer().getComponent(0)).getText().trim().equals("")) {
            throw new SfingeValidateException((long) 20860);
        }

        // The raw text is passed to validaCompetencia, which reads fixed character positions and
        // assumes a ten-character day/month/year string.
        String data = ((JTextField) getPnlDataTransfer().getComponent(0)).getText();
        if (!validaCompetencia(data)){
        	throw new SfingeValidateException((long) 20821);
        }
        
        if (Util.validateStrDouble(getTxtValorTransfer().getText()) == false) {
            throw new SfingeValidateException((long) 20870);
        }
        
        return true;
    }

    public void loadOldToForm() {
        // Clearing first also strips the competence from the title, so restoring the old object
        // does not append it a second time.
        clearFields();

        if (oldTransferencianaoprocessadoprocessado != null) {
            transferencianaoprocessadoprocessado = oldTransferencianaoprocessadoprocessado;
            loadObjectToForm();
        }
    }

    public void clearFields() {
        getTxtValorTransfer().setText("");
        ((JTextField) getPnlDataTransfer().getComponent(0)).setText("");
        getPnlDataTransfer().setEnabled(true);
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(
                super.getFrmGeneric().getTitle()));
    }

    public void loadObjectToForm() {
        clearFields();

        if (transferencianaoprocessadoprocessado != null) {
            getPnlDataTransfer().setDate(transferencianaoprocessadoprocessado.getDatatransferencia());
            getTxtValorTransfer().setText(Util.formataCurrency(transferencianaoprocessadoprocessado.getValortransferencia()));
            // The date is locked once a transfer is loaded, so only the value can change on an
            // existing record.
            getPnlDataTransfer().setEnabled(false);
            super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(
                    super.getFrmGeneric().getTitle(),
                    transferencianaoprocessadoprocessado.getCompetencia()));
        }
    }

    public Object loadFormToObject() {
        TransferenciaNaoProcessadoProcessado tmp = new TransferenciaNaoProcessadoProcessado();

        if (transferencianaoprocessadoprocessado != null) {
            // Carrying the identifier over makes the save act on the loaded record; without it, a
            // new record is built.
            tmp.setIdentificador(transferencianaoprocessadoprocessado.getIdentificador());
        }

        tmp.setRestosapagar(restosapagar);
        tmp.setDatatransferencia(new Date(getPnlDataTransfer().getDate().getTime()));
        try {
        	tmp.setValortransferencia(Double.parseDouble(getTxtValorTransfer().getNumber().toString().trim()));
		} catch (Exception e) {
			// On a parse failure this returns an empty String instead of a transfer, so callers
			// receive a non-transfer object.
			return "";
		}
        
        tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

        return tmp;
    }

    public void verificaCompetencia() {
        // When the loaded transfer belongs to a competence other than the released one, every
        // action button and both inputs are disabled, which leaves the record read-only.
        if (transferencianaoprocessadoprocessado != null) {
            //VERIFICA COMPETENCIA
            if (transferencianaoprocessadoprocessado.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()) {
                super.setNovaEnable(false);
                super.setIncluirEnable(false);
                super.setAlterarEnable(false);
                super.setRemoverEnable(false);
                super.setCancelarEnable(false);
                getPnlDataTransfer().setEnabled(false);
                getTxtValorTransfer().setEnabled(false);
            }
        }
    }

    private void addEvents() {}

    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit("NAO_PROCES_PARA_PROCES_INCLUIR", "NAO_PROCES_PARA_PROCES_ALTERAR", "NAO_PROCES_PARA_PROCES_EXCLUIR", "NAO_PROCES_PARA_PROCES_CANCELAR", "NAO_PROCES_PARA_PROCES_NOVO", alteracao);
    }

    public PnlCadNaoProcesParaProces(FrmGeneric frmGeneric) {
        super(frmGeneric);
        addEvents();
    }

    // The release period is bimonthly: its month index maps to two calendar months.
    private boolean validaCompetencia(String data){
    	// The competence is read as year (characters 0–3) followed by a period index (characters
    	// 4–5), and the date as day/month/year. With competence 201103, the valid months are 3*2-1
    	// and 3*2, which are 5 and 6. So 15/06/2011 passes and 15/07/2011 fails. A string shorter
    	// than these positions throws StringIndexOutOfBoundsException.
    	String competencia = String.valueOf(MainClass.appMain.getCompetenciaLiberada());
    	
    	int ano = Integer.parseInt(data.substring(6, 10));
    	int mes = Integer.parseInt(data.substring(3, 5));
    	
    	int anoCompetencia = Integer.parseInt(competencia.substring(0, 4));
    	int mesCompetencia = Integer.parseInt(competencia.substring(4, 6));    	

    	if (ano == anoCompetencia && (mes == (mesCompetencia * 2) || mes == ((mesCompetencia * 2) -1))){
    		return true;
    	}    	
    	
    	return false;
    }
    
    // BEANS DO OBJETO
    private TransferenciaNaoProcessadoProcessado transferencianaoprocessadoprocessado = null;
    private TransferenciaNaoProcessadoProcessado oldTransferencianaoprocessadoprocessado = null;
    private RestosAPagar restosapagar = null;
    private boolean alteracao = false;
 	
}

/*
 * Swing form panel for entering and editing an older "restos a pagar" record, where the empenho
 * and subempenho numbers are typed in by hand instead of picked from lists. The owning frame
 * drives it: setMainObject loads a record through loadObjectToForm, validateField checks the
 * fields in a fixed order and throws a message code, sendCursorToInvalidField maps that code back
 * to a field, and loadFormToObject builds a new RestosAPagar from the fields. The tipoPessoa field
 * is shared state: the person-type list sets or clears it, it picks the CPF/CNPJ mask, and
 * validation and loadFormToObject read it. clearFields uses maskFormatter, so initializeMask must
 * run before any clear.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestosAnteriores;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos.PnlCadInscricaoRestosView;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.text.MaskFormatter;

/**
 * Panel de cadastro de Restos a Pagar. Estende PnlCadInscricaoRestosView para acesso aos componentes.
 */
public class PnlCadInscricaoRestosAnteriores extends PnlCadInscricaoRestosView
{
    /** Objeto de restos a pagar */
    private RestosAPagar restosapagar = null;
    /** Objeto de restos a pagar para restaurar valores ao campos anterior ao update */
    private RestosAPagar oldRestosapagar = null;
    /** Objeto tipoPessoa, para carga do componente TipoPessoa */
    private TipoPessoa tipoPessoa = null;
    /** Carrega a mascara de entrada da caixa de texto de CPF/CNPJ */
    private MaskFormatter maskFormatter;
    /** Indicador de alteracao (para habilitar componentes na tela base) */
    private boolean alteracao = false;
    
    /**
     * Seta o objeto principal do panel, ou seja, seta os restosapagar usado neste panel
     * @param object - <code>Object</code> - objeto principal usado no panel
     */
    public void setMainObject(Object object)
    {
        // The mask is built before anything is loaded; on a fresh panel restosapagar is still null
        // here, so the plain 14-digit mask is used and loadObjectToForm reshapes it later through
        // formataMaskaraCIC.
        initializeMask();
        if(object != null)
        {
            restosapagar = (RestosAPagar) object;
            // Both fields refer to the same object, with no copy made, and loadOldToForm restores
            // from it on cancel.
            oldRestosapagar = restosapagar;
            // Only this line sets alteracao, so it stays true once any record was set;
            // getPnlInnerInit passes it on to GenericPnlInit.
            alteracao = true;
            loadObjectToForm();
        }
    }
    
    /**
     * Inicializa mascara para exibicao nos campos dependentes do tipo da pessoa
     */
    private void initializeMask()
    {
        // This 14-digit mask is the fallback when there is no record, no person type, or a type
        // code other than 1 or 2.
        String mascara = "##############";
        
        if(restosapagar != null)
        {
            if(tipoPessoa != null)
            {
                // Code 1 gets the 11-digit CPF layout and code 2 the 14-digit CNPJ layout, the
                // same choice formataMaskaraCIC makes.
                if(tipoPessoa.getCodigoTipoPessoa() == 1L)
                    mascara = "###.###.###-##";
                else if(tipoPessoa.getCodigoTipoPessoa() == 2L)
                    mascara = "##.###.###/####-##";
            }
        }
        
        try{
            maskFormatter = new MaskFormatter(mascara);
        }catch(ParseException e){
            // A bad pattern is only printed, so maskFormatter keeps its previous value, which is
            // null on the first call.
            e.printStackTrace();
        }
    }
    
    /**
     * Esconde campos utilizados nas inscricoes 
     */
    public void postInitialize(){
        // The year combo and both list buttons are hidden, so empenho data goes into free text
        // fields; with btnListEmpenho hidden, habilitaCampos takes its branch that enables those
        // fields.
        getJcmbAnoEmpenho().setEnabled(false);
        getJcmbAnoEmpenho().setVisible(false);
        getBtnListEmpenho().setVisible(false);
        getBtnListSubEmpenho().setVisible(false);
        getTxtEmpenho().setPreferredSize(new Dimension(130, 20));
        getTxtSubEmpenho().setPreferredSize(new Dimension(130, 20));
        habilitaCampos();
    }
    
    /**
     * Retorna o objeto principal do panel 
     * @return Object - retorna objeto principal do panel (restosapagar)
     */
    public Object getMainObject()
    {
        return restosapagar;
    }
    
    /**
     * Executa acoes apos o save/remove, atualiza o objeto restosapagar e carrega no formulario
     * @param obj - <code>Object</code> - objeto qualquer 
     * @param messageCode - <code>long</code> - codigo da mensagem a ser mostrada 
     */
    public void completeSaveProcess(Object obj, long messageCode)
    {
        // Both references point to the saved object, so a later cancel returns to what was stored,
        // not to the state before the save.
        restosapagar = (RestosAPagar)obj;
        oldRestosapagar = (RestosAPagar)obj;
        
        loadObjectToForm();
        // A code of zero or below shows no message; the cast needs the owning frame to be a
        // FrmCadInscricaoRestosAnteriores.
        if(messageCode > 0)
            ((FrmCadInscricaoRestosAnteriores)super.getFrmGeneric()).exibirMensagem(messageCode);
    }
    
    /**
     * Seta o cursor no campo invalido de acordo com o parametro
     * @param messageCode - <code>long</code> - codigo do campo a receber o cursor 
     */
    public void sendCursorToInvalidField(long messageCode)
    {
        // Codes match those thrown by validateField: for example 20750 (empty year) and 1664 (year
        // under 1000) both focus the year field, while codes with no case, such as 51125 or 20811,
        // fall to the organ/unit field.
        switch(new Long(messageCode).intValue())
        {
            case 1662: getTxtOrgaoUnidade().requestFocus(); break;
            case 1663: getTxtCIC().requestFocus(); break;
            case 1664: getTxtAnoEmpenho().requestFocus(); break;
            case 1668: getTxtAnoEmpenho().requestFocus(); break;
            case 20730: getTxtEmpenho().requestFocus(); break;
            case 20750: getTxtAnoEmpenho().requestFocus(); break;
            case 20760: getRdBtnIndiContaSim().requestFocus(); break;
            case 20770: getTxtNomeCredor().requestFocus(); break;
            // For 20780 the first child of the person-type list component is cast to JButton and
            // focused.
            case 20780: ((JButton)getBtnListTpPessoa().getComponent(0)).requestFocus(); break;
            case 20790: getTxtCIC().requestFocus(); break;
            case 20800: getTxtValorProc().requestFocus(); break;
            case 20810: getTxtValorNaoProc().requestFocus(); break;
            default: getTxtOrgaoUnidade().requestFocus(); break;
        }
    }
    
    /**
     * Valida os campos da tela para insercao de um restosapagar
     * @return boolean - true/false - campos validos ou nao
     * @throws SfingeValidateException 
     */
    public boolean validateField() throws SfingeValidateException
    {
        // Checks run in order and stop at the first failure, so the thrown code names the field;
        // text that is not numeric raises NumberFormatException here, not SfingeValidateException.
        if(getTxtOrgaoUnidade().getText().trim().equals("") || Integer.parseInt(getTxtOrgaoUnidade().getText()) == 0)
            throw new SfingeValidateException(1662);
        if(getTxtAnoEmpenho().getText().trim().equals("") || Integer.parseInt(getTxtAnoEmpenho().getText()) == 0)
            throw new SfingeValidateException(20750);
        // Example: year "999" passes the empty/zero check above but fails here with 1664.
        if(Integer.parseInt(getTxtAnoEmpenho().getText()) < 1000)
            throw new SfingeValidateException(1664);
        // For a modular state UG only years before 2009 pass; 2009 is passed as the message
        // argument.
        if(isUGEstadualModular() && Integer.parseInt(getTxtAnoEmpenho().getText()) >= 2009)
            throw new SfingeValidateException(51290L,new String[]{Integer.toString(2009)});
        if(getTxtEmpenho().getText() == null || getTxtEmpenho().getText().trim().equals("") || Long.parseLong(getTxtEmpenho().getText()) == 0)
            throw new SfingeValidateException(20730);
        if(!getRdBtnIndiContaSim().isSelected() && !getRdBtnIndiContaNao().isSelected())
            throw new SfingeValidateException(20760);
        if(getTxtNomeCredor().getText().trim().equals(""))
            throw new SfingeValidateException(20770);
        // This check must come before the CIC checks below, which dereference tipoPessoa.
        if(tipoPessoa == null)
            throw new SfingeValidateException(20780);
        if(Util.pegaInteiro(getTxtCIC().getText()).equals("0"))
            throw new SfingeValidateException(20790);
        // Only types 1 and 2 get a CPF or CNPJ check digit test, both failing with 1663; any other
        // type accepts any document that passed the zero check.
        if(tipoPessoa.getCodigoTipoPessoa() == 1)
        {
            if(!Util.validaCPF(Util.pegaValorNumericoCPF(Long.parseLong(Util.pegaInteiro(getTxtCIC().getText())))))
                throw new SfingeValidateException(1663);
        }
        else if(tipoPessoa.getCodigoTipoPessoa() == 2)
        {
            if(!Util.validaCGC(Util.pegaValorNumericoCGC(Long.parseLong(Util.pegaInteiro(getTxtCIC().getText())))))
                throw new SfingeValidateException(1663);
        }
        
        // numeroCompetencia mod 100 keeps its last two digits as the bimester, e.g. 200906 gives
        // 6; an empenho year equal to the open competence year is accepted only in bimester 6.
        int bimestreAtual = getCompetenciaLiberada().getNumeroCompetencia() % 100;
        if((Integer.parseInt(getTxtAnoEmpenho().getText()) == getCompetenciaLiberada().getAnoCompetencia()) 
            && (bimestreAtual != Integer.parseInt("06")))
            throw new SfingeValidateException(51125L);
        
        // Each flag marks a value as empty or zero, and 20811 is thrown only when both are set, so
        // one nonzero value is enough.
        boolean valorProc = false;
        boolean valorNaoProc = false;
        // A ParseException from either getNumber is swallowed, which skips the both-empty check
        // and lets validation return true.
        try
        {
            if(getTxtValorProc().getText().trim().equals("") || getTxtValorProc().getNumber().doubleValue() == 0)
                valorProc = true;
            if(getTxtValorNaoProc().getText().trim().equals("") || getTxtValorNaoProc().getNumber().doubleValue() == 0)
                valorNaoProc = true;
            if(valorProc && valorNaoProc)
                throw new SfingeValidateException(20811);
        }
        catch(ParseException pe)
        {
        }
        return true;
    }
    
    /**
     * Coloca o objeto restosapagar original no formulario na acao cancelar
     */
    public void loadOldToForm()
    {        
        // clearFields always runs, even with nothing to restore, which also strips the competence
        // from the title.
        clearFields();
        if(oldRestosapagar != null)
        {
            // The type is reset here and then read back from the restored record by
            // loadObjectToForm.
            tipoPessoa = null;
            restosapagar = oldRestosapagar;
            loadObjectToForm();
        }
    }

    /**
     * Coloca os dados do objeto em cada compo correspondente do formulario
     */
    public void loadObjectToForm()
    {
        // Clearing first re-enables every field through habilitaCampos; the key fields are
        // disabled again further down once a record is shown.
        clearFields();
        if(restosapagar != null)
        {
            getTxtOrgaoUnidade().setText(String.valueOf(restosapagar.getCodigoUnidadeOrcamentaria()));
            getTxtEmpenho().setText(String.valueOf(restosapagar.getNumeroEmpenho()));

            // A subempenho of 0 means none and is shown empty; loadFormToObject reads the empty
            // field back through Util.isLong.
            if(restosapagar.getNumeroSubempenho() == 0)
                getTxtSubEmpenho().setText("");
            else
                getTxtSubEmpenho().setText(String.valueOf(restosapagar.getNumeroSubempenho()));

            // Taking the type from the record lets validateField and loadFormToObject see the
            // stored type without a new list selection.
            tipoPessoa = restosapagar.getTipopessoa(); 
            if(tipoPessoa != null)
                getTxtTpPessoa().setText(new StringBuffer(String.valueOf(tipoPessoa.getCodigoTipoPessoa())).append(" - ")
                                                                                              .append(tipoPessoa.getDescricaoTipoPessoa()).toString());
            getTxtAnoEmpenho().setText(String.valueOf(restosapagar.getAnoempenho()));
            
            // clearFields left both radio buttons unselected, so exactly one of them is selected
            // here.
            if(restosapagar.isIndicativoprestacaocontas())
                getRdBtnIndiContaSim().setSelected(restosapagar.isIndicativoprestacaocontas());
            else
                getRdBtnIndiContaNao().setSelected(true);
            
            getTxtNomeCredor().setText(restosapagar.getNomecredor());
            if(tipoPessoa != null)
            {
                // The mask is installed before the text is set; type 1 is formatted with
                // formataCPF, type 2 with formataCGC, and other types show the raw number unless
                // it is 0, which leaves the field empty.
                formataMaskaraCIC(tipoPessoa);
                getTxtCIC().setEnabled(true);
                if(tipoPessoa.getCodigoTipoPessoa() == 1)
                    getTxtCIC().setText(Util.formataCPF(restosapagar.getCodigocic()));
                else if(tipoPessoa.getCodigoTipoPessoa() == 2)
                    getTxtCIC().setText(Util.formataCGC(restosapagar.getCodigocic()));
                else if(restosapagar.getCodigocic() != 0)
                    getTxtCIC().setText(Long.toString(restosapagar.getCodigocic()));
            }
            getTxtValorProc().setText(Util.formataCurrency(restosapagar.getValorprocessado()));
            getTxtValorNaoProc().setText(Util.formataCurrency(restosapagar.getValornaoprocessado()));
            
            // Desabilita campos chave
            getTxtOrgaoUnidade().setEnabled(false);
            // The organ/unit, year, empenho and subempenho fields form the record's key, so they
            // are locked while a loaded record is edited.
            getTxtAnoEmpenho().setEnabled(false);
            getTxtEmpenho().setEnabled(false);
            getTxtSubEmpenho().setEnabled(false);
            
            //Seto o titulo da tela com a competencia referente ao objeto que ta sendo manipulado
            super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), restosapagar.getCompetencia()));
        }
    }
    
    /**
     * Formata mascara CIC de acordo com o tipo pessoa
     */
    public void formataMaskaraCIC(TipoPessoa tipoPessoa)
    {
        // The same formatter gets a new pattern and is then installed on the CIC field; this needs
        // maskFormatter to be non-null.
        if(tipoPessoa.getCodigoTipoPessoa() == 1)
            try{ maskFormatter.setMask("###.###.###-##"); }catch(ParseException e){ e.printStackTrace(); }
        else if(tipoPessoa.getCodigoTipoPessoa() == 2)
            try{ maskFormatter.setMask("##.###.###/####-##"); }catch(ParseException e){ e.printStackTrace(); }
        else
            try{ maskFormatter.setMask("##############"); }catch(ParseException e){ e.printStackTrace(); }
        
        maskFormatter.install(getTxtCIC());
    }
    
    /**
     * Cria um objeto do tipo RestosAPagar com os dados dos campos da tela  
     * @return Object - objeto do tipo RestosAPagar
     */
    public Object loadFormToObject()
    {
        // A fresh object is built and restosapagar is left as it is; only the identificador is
        // carried over, so an update keeps its key and a new entry has none.
        RestosAPagar tmp = new RestosAPagar();
        
        if(restosapagar != null)
            tmp.setIdentificador(restosapagar.getIdentificador());
            
        // The linked empenho and subempenho objects are cleared; only the typed numbers are
        // stored.
        tmp.setEmpenho(null);
        
        tmp.setSubempenho(null);
        
        tmp.setTipopessoa(tipoPessoa);
        
        tmp.setCodigoUnidadeOrcamentaria(Util.isInt(getTxtOrgaoUnidade().getText()));
        
        tmp.setAnoempenho(Util.isInt(getTxtAnoEmpenho().getText()));

        tmp.setNumeroEmpenho(Util.isLong(getTxtEmpenho().getText()));
        
        tmp.setNumeroSubempenho(Util.isLong(getTxtSubEmpenho().getText()));
        
        tmp.setIndicativoprestacaocontas(getRdBtnIndiContaSim().isSelected());
        
        tmp.setNomecredor(getTxtNomeCredor().getText().trim());
        
        // Types 1 and 2 pass the masked text through Util.pegaInteiro before parsing; other types
        // parse the raw text, with empty giving 0. tipoPessoa must be non-null here, which
        // validateField checks.
        if(tipoPessoa.getCodigoTipoPessoa() == 1 || tipoPessoa.getCodigoTipoPessoa() == 2)
            tmp.setCodigocic(Long.parseLong(Util.pegaInteiro(getTxtCIC().getText().trim())));
        else
        {
            if(getTxtCIC().getText().trim().equals(""))
                tmp.setCodigocic(0);
            else
                tmp.setCodigocic(Long.parseLong(getTxtCIC().getText().trim()));
        }

        // An empty value field gives 0; on a ParseException the error is only printed and the
        // setter is skipped.
        try 
        {
            tmp.setValorprocessado((getTxtValorProc().getText().equals("")) ? 
                                    0 : getTxtValorProc().getNumber().doubleValue());
        } catch(ParseException e) {
            e.printStackTrace();
        }
        
        try 
        {
            tmp.setValornaoprocessado((getTxtValorNaoProc().getText().equals("")) ? 
                                     0 : getTxtValorNaoProc().getNumber().doubleValue());
        } catch(ParseException e) {
            e.printStackTrace();
        }
        
        //Competencia Aberta
	tmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
        
        // The returned object carries the open competence from getCompetenciaLiberada, whatever
        // competence the loaded record had.
        return tmp;
    }
    
    /**
     * Limpa todos os campos da tela
     */
    public void clearFields()
    {
        // The shared person type is cleared along with the fields, so validation fails with 20780
        // until a type is chosen again.
        tipoPessoa = null;
        getTxtOrgaoUnidade().setText("");
        getTxtAnoEmpenho().setText("");
        getTxtNomeCredor().setText("");
        getTxtValorProc().setText("");
        getTxtValorNaoProc().setText("");
        getTxtEmpenho().setText("");
        getTxtSubEmpenho().setText("");
        getTxtTpPessoa().setText("");
        // Both buttons are taken out of the group before being deselected, because a ButtonGroup
        // keeps its selected button selected; they are added back right after.
        getGrpIndConta().remove(getRdBtnIndiContaSim());
        getGrpIndConta().remove(getRdBtnIndiContaNao());
        getRdBtnIndiContaSim().setSelected(false);
        getRdBtnIndiContaNao().setSelected(false);
        getGrpIndConta().add(getRdBtnIndiContaSim());
        getGrpIndConta().add(getRdBtnIndiContaNao());
        // The mask is removed before the CIC text is cleared; this fails if initializeMask has not
        // run yet.
        maskFormatter.uninstall();
        getTxtCIC().setText("");
        // habilitaCampos turns every field back on, the CIC field included, even though no person
        // type is set.
        habilitaCampos();
        
        //Retiro a competencia do titulo da tela
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
    }
    
    /**
     * Metodo disparado pelo duplo click 
     * @param obj - <code>IListTableObject</code> tipo pessoa
     * @param command - <code>String</code> - comando (tipo de listagem)
     */    
    public void recieveObjectFromTable(IListTableObject obj, String command)
    {
        // Only the person-type list is handled; a pick sets the shared type, shows "code -
        // description", sets the matching mask and enables the CIC field.
        if(command.equals("LIST_TIPO_PESSOA"))
        {
            tipoPessoa = (TipoPessoa)obj;
            getTxtTpPessoa().setText(new StringBuffer(String.valueOf(tipoPessoa.getCodigoTipoPessoa())).append(" - ")
                                                                                          .append(tipoPessoa.getDescricaoTipoPessoa()).toString());
            formataMaskaraCIC(tipoPessoa);
            getTxtCIC().setEnabled(true);
        }
    }

    /**
     * Metodo disparado pelo duplo click (que deroga a selecao)
     * @param command - comando (tipo de listagem)
     */
    public void deselectObjectFromTable(String command)
    {
        // Undoes a person-type pick: type cleared, CIC field disabled, mask removed and text
        // cleared.
        if(command.equals("LIST_TIPO_PESSOA"))
        {
            tipoPessoa = null;
            getTxtTpPessoa().setText("");
            getTxtCIC().setEnabled(false);
            maskFormatter.uninstall();
            getTxtCIC().setText("");
        }
    }
    
    /**
     * Cria um objeto GenericPnlInit com as permissoes para cada acao: 
     *   incluir, alterar, remover, cancelar e novo
     * @return GenericPnlInit
     */
    public GenericPnlInit getPnlInnerInit() 
    {
        // Each action gets its permission key, and alteracao marks whether a record was loaded.
        return new GenericPnlInit("RESTOS_A_PAGAR_INCLUIR", "RESTOS_A_PAGAR_ALTERAR", 
        						  "RESTOS_A_PAGAR_EXCLUIR", "RESTOS_A_PAGAR_CANCELAR", "RESTOS_A_PAGAR_NOVO", alteracao);
    }
    
    /**
     * Construtor da classe
     */
    public PnlCadInscricaoRestosAnteriores(FrmGeneric frameGeneric)
    {
        super(frameGeneric);
        // The frame title is replaced only when isMaiorIgual2009 holds and the UG is not modular.
        if(isMaiorIgual2009() && !isUGEstadualModular())
        	frameGeneric.setTitle(MessagesApplication.getString("INSCRICAO_RESTOS_OUTRA_UG"));
    }
    
    /**
     * Makes every editable field and the person-type button read-only; verificaCompetencia calls
     * it.
     */
    public void desabilitaCampos() {
    	getTxtOrgaoUnidade().setEnabled(false);
        getTxtAnoEmpenho().setEnabled(false);
        getTxtEmpenho().setEnabled(false);
        getTxtSubEmpenho().setEnabled(false);
        getTxtNomeCredor().setEnabled(false);
        getTxtCIC().setEnabled(false);
        getTxtValorProc().setEnabled(false);
        getTxtValorNaoProc().setEnabled(false);
        getBtnListTpPessoa().setEnabled(false);
        getRdBtnIndiContaSim().setEnabled(false);
        getRdBtnIndiContaNao().setEnabled(false);
    }
    
    /**
     * A loaded record from a competence other than the open one turns off all five actions and
     * every field; nothing here turns them back on.
     */
    public void verificaCompetencia() {
    	// Ao alterar o objeto so pode ser feito esta acao caso seja da mesma competencia
        if (restosapagar != null && 
        		(restosapagar.getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia())) 
        {
        	super.setNovaEnable(false);
            super.setIncluirEnable(false);
            super.setAlterarEnable(false);
            super.setRemoverEnable(false);
            super.setCancelarEnable(false);
            desabilitaCampos();
        }    	
    }
    
    /**
     * When the empenho list button is visible, the empenho and year fields are locked so values
     * come from the list; postInitialize hides it, so this panel takes the free-text branch. The
     * type text field always stays disabled because only the list fills it.
     */
    public void habilitaCampos() {
    	getTxtOrgaoUnidade().setEnabled(true);
    	if (getBtnListEmpenho().isVisible()) {
            getTxtEmpenho().setEnabled(false);
            getTxtSubEmpenho().setEnabled(false);
            getTxtAnoEmpenho().setEnabled(false);
            getBtnListEmpenho().setEnabled(false);
            getBtnListSubEmpenho().setEnabled(false);
    	} else {
            getTxtEmpenho().setEnabled(true);
            getTxtSubEmpenho().setEnabled(true);
            getTxtAnoEmpenho().setEnabled(true);    		
    	}
        getRdBtnIndiContaSim().setEnabled(true);
        getRdBtnIndiContaNao().setEnabled(true);
        getTxtValorProc().setEnabled(true);
        getTxtValorNaoProc().setEnabled(true);
        getTxtNomeCredor().setEnabled(true);
        getTxtTpPessoa().setEnabled(false);
        getBtnListTpPessoa().setEnabled(true);
        getTxtCIC().setEnabled(true);  	
    }



}

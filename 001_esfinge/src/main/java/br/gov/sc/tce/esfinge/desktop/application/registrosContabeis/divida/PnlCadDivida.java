/*
 * Edits one Divida record. setMainObject or completeSaveProcess stores the record and copies it
 * into the form fields. validateField checks the fields in a fixed order and throws the first
 * failing message code, and sendCursorToInvalidField moves focus to the field for that code.
 * loadFormToObject builds a fresh Divida from the form for saving. The fields divida, oldDivida,
 * tipodivida and textoJuridico hold shared state; tipodivida and textoJuridico are also set from
 * lookup tables through recieveObjectFromTable and cleared by deselectObjectFromTable.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.text.ParseException;
import java.util.Date;

public class PnlCadDivida extends PnlCadDividaView
{
	 /**
	  * Returns the competência of the last record loaded into the form, or 0 if none was;
	  * FrmCadDivida compares it with the released competência to lock editing.
	  */
	 public long getCompetencia()
	 {
		 return competencia;
	 }
	
	public void setMainObject(Object obj)
	{
		// A null object leaves the form and alteracao unchanged.
		if (obj != null)
		{
			divida = (Divida)obj;
			// oldDivida holds the same reference as divida, which loadOldToForm restores on
			// Cancel.
			this.oldDivida = this.divida; 
			alteracao = true;
			// preenche o formulario
			loadObjectToForm();
		}
	}
	
	public Object getMainObject()
	{
		return divida;
	}
	
	public void completeSaveProcess(Object validObj, long confirmMsg)
	{ 
		this.divida = ((Divida)validObj);	
		this.oldDivida = (Divida)validObj; 
		
		loadObjectToForm();
		// A confirmation code of 0 or less shows no message; the cast expects the owning frame to
		// be a FrmCadDivida.
		if (confirmMsg > 0)
        {
			((FrmCadDivida)super.getFrmGeneric()).exibirMensagem(confirmMsg);
        }
	}
	
    public void sendCursorToInvalidField(long messageCode)
    {
        try
        {
            // Each case is a code thrown by validateField. 20590 falls through to 20591 and 20600
            // to 20601, so both date codes focus the date field and both document codes focus the
            // CNPJ field. Any other code throws SfingeScreenException, which the catch below
            // prints, leaving focus where it was.
            switch (new Long(messageCode).intValue())
            {
            	//Contrato
            	case 20560: this.getTxtNrContratoDivida().requestFocus();
            				break;
            				
            	case 20570: this.getBtnListTpDivida().getComponent(0).requestFocus();
            				break;   
            				
            	case 20580: 
						//	Auto Lei
			this.getTxtNrNrLeiAtorizat().requestFocus();
            break;            				
            				
            	case 20590:
		//Auto Data
            	case 20591: this.getPnlDataLeiAutorizat().getComponent(1).requestFocus();
            				break;
            	
            	case 20600:
			//CNPJ
            	case 20601: this.getTxtCNPJ().requestFocus();
            				break;
            				
            	case 20610: 
						//Valor autor.
			
			this.getTxtValorAutorizado().requestFocus();
		
            				break;
            				
            	case 20620:
						//Valor Contra.
				this.getTxtValorContratado().requestFocus();
		
            				break;
            				
                default: throw new SfingeScreenException("Invalid object code to set focus: " + String.valueOf(messageCode) + ". Imposible to set focus.");
            }
        } 
        catch (SfingeScreenException e) 
        {
            e.printStackTrace();
        }
    }
    
	public boolean validateField() throws SfingeValidateException
	{
		// Checks stop at the first failure, so one call reports a single code: contract number,
		// tipo de dívida, law number and law date in that order, then the date range, the document
		// number and the two amounts.
		if (this.getTxtNrContratoDivida().getText().trim().equals("")) {
            throw new SfingeValidateException(20560);
        }else if (this.tipodivida == null) {
        	throw new SfingeValidateException(20570);
        }else if (this.getTxtNrNrLeiAtorizat().getText().trim().equals("")){
        	throw new SfingeValidateException(20580);
        }else if (this.getPnlDataLeiAutorizat().getDate() == null) {
        	throw new SfingeValidateException(20590);
        }else{
        	// The date goes through DateUtils.verificarData and is then checked against the
        	// current competência; when Util.isDataMaiorFimPeriodoCompetencia reports true, 20591
        	// is thrown.
        	DateUtils.verificarData(this.getPnlDataLeiAutorizat().getDate(), "Data do Contrato");
			if (Util.isDataMaiorFimPeriodoCompetencia(
					new Long(this.getCompetenciaAtual()).intValue(),
					this.getPnlDataLeiAutorizat().getDate())) {
			   throw new SfingeValidateException(20591);
            }
        }        
		
        try {
        // When isMaiorIgual2011 holds, a number passing either validaCGC or validaCPF is accepted
        // and a failure reports 20601. Otherwise the number must pass validaCGC and a failure
        // reports 20600. The same split picks the code when parsing fails.
        if (isMaiorIgual2011())
        {
        	// Long.parseLong drops leading zeros, so the digits are checked without them; more
        	// digits than a long holds make parseLong throw NumberFormatException, reported as an
        	// invalid document.
        	if (!Util.validaCGC(String.valueOf(Long.parseLong(Util.pegaInteiro(this.getTxtCNPJ().getText())))) &&
    			!Util.validaCPF(String.valueOf(Long.parseLong(Util.pegaInteiro(this.getTxtCNPJ().getText())))))
    			throw new SfingeValidateException(20601);
        }
        else if (!Util.validaCGC(String.valueOf(Long.parseLong(Util.pegaInteiro(this.getTxtCNPJ().getText()))))){
        	throw new SfingeValidateException(20600);
        }
        
        if (!Util.validaCGC(String.valueOf(Long.parseLong(Util.pegaInteiro(this.getTxtCNPJ().getText()))))&& 
        		!Util.validaCPF(String.valueOf(Long.parseLong(Util.pegaInteiro(this.getTxtCNPJ().getText())))))
        {
            throw new SfingeValidateException(20600);
        }
        } catch (NumberFormatException e) {
            throw new SfingeValidateException(isMaiorIgual2011() ? 20601 : 20600);
        }
        
        // Amounts are only checked as numeric text here; loadFormToObject parses them again
        // through getNumber.
        if (!Util.validateStrDouble(this.getTxtValorAutorizado().getText())) {
            throw new SfingeValidateException(20610);
        }
        
        if (!Util.validateStrDouble(this.getTxtValorContratado().getText())) {
            throw new SfingeValidateException(20620);
        }
        
        return true;
	}
	
	/**
	 * Método chamado pelo botão Cancelar
	 * 
	 */
	public void loadOldToForm()
	{
		// If no record was ever loaded, Cancel leaves the form empty.
		clearFields();
		if (this.oldDivida != null)
		{
			this.tipodivida = null;
			this.divida = oldDivida;
			loadObjectToForm();
		}
	}
	
	/**
	 * Limpa todos os campos, para colocar um valor default para eles.
	 * 
	 */
	public void clearFields()
	{
        tipodivida = null;
		getTxtNrContratoDivida().setText("");
        getTxtTpDivida().setText("");
        getTxtNrNrLeiAtorizat().setText("");        
        getTxtCNPJ().setText("");
        getTxtValorAutorizado().setText("");
        getTxtValorContratado().setText("");
        getTxtNrContratoDivida().setEnabled(true); 
		Date dt = null;
        getPnlDataLeiAutorizat().setDate(dt);      

        // Passes the title through Util.retiraTituloCompetencia. loadObjectToForm calls
        // clearFields first and then applies Util.formataTituloCompetencia with the record's
        // competência.
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));		
	}
	
	public void loadObjectToForm()
	{
		clearFields();
		if (divida != null)
		{
			tipodivida = divida.getTipodivida();
			
			if (tipodivida != null){
				getTxtTpDivida().setText(new StringBuffer(String.valueOf(tipodivida.getCodigotipodivida())).append(" - ").append(tipodivida.getDescricaotipodivida()).toString());
				getTxtTpDivida().select(0,0);
	        
			}
			
			getTxtNrContratoDivida().setText(divida.getNumerocontratodivida());
			// The contract number is locked once a stored record is shown; clearFields enables it
			// again.
			getTxtNrContratoDivida().setEnabled(false);
			getTxtNrNrLeiAtorizat().setText(divida.getNumeroleiautorizativa());
	        getPnlDataLeiAutorizat().setDate(divida.getDataleiautorizativa());			
			getTxtCNPJ().setText(String.valueOf(divida.getNumerocnpjcontratado()));
			getTxtValorAutorizado().setText(Util.formataCurrency(divida.getValorautorizado()));	
			getTxtValorContratado().setText(Util.formataCurrency(divida.getValorcontratado()));
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), divida.getCompetencia()));	
			this.competencia = divida.getCompetencia();
			this.textoJuridico = divida.getTextoJuridico();
			
		}
	}
	
	/**
	 * Pega os valores dos campos e coloca-os no objeto. Não deve ser feita nenhuma validação aqui
	 * 
	 * @return Object objeto
	 */
	public Object loadFormToObject()
	{
		// A new Divida is built on each call. Copying the identificador ties it to the loaded
		// record, and a null divida leaves the identificador at its default.
		Divida tmp = new Divida();
		if (this.divida != null)
			tmp.setIdentificador(this.divida.getIdentificador());
		tmp.setNumerocontratodivida(getTxtNrContratoDivida().getText());
		tmp.setTipodivida(this.tipodivida);
		tmp.setNumeroleiautorizativa(getTxtNrNrLeiAtorizat().getText());
		// Expects the date to be set, which validateField checks with code 20590.
		tmp.setDataleiautorizativa(new Date(getPnlDataLeiAutorizat().getDate().getTime()));		
		tmp.setNumerocnpjcontratado(Long.parseLong(Util.pegaInteiro(getTxtCNPJ().getText())));
		
		// An amount whose text getNumber cannot parse is saved as 0.
		try {tmp.setValorautorizado(getTxtValorAutorizado().getNumber().doubleValue());} catch (ParseException e) {tmp.setValorautorizado(0);}
		try {tmp.setValorcontratado(getTxtValorContratado().getNumber().doubleValue());} catch (ParseException e) {tmp.setValorcontratado(0);}
		// The competência comes from the released competência, not from the record that was
		// loaded.
		tmp.setCompetencia((super.getCompetenciaLiberada()).getNumeroCompetencia());
		tmp.setTextoJuridico(this.textoJuridico);
		return tmp;
	}
	
    /**
     * Recebe a entidade selecionada (duplo clique) numa tabela relacionada
     * 
     * @param listTableObject entidade retornada da tabela
     * @param command nome do comando do formulario relacionado a tabela
     */ 
    public void recieveObjectFromTable(IListTableObject listTableObject, String command)
    {
        if (command.equals("LIST_TIPO_DIVIDA")) {
        	// A tipo chosen from the table is shown as code and description, e.g. 3 and Interna
        	// give "3 - Interna", with the caret put back at the start.
        	this.tipodivida = (Tipodivida)listTableObject;
        	getTxtTpDivida().setText(new StringBuffer(String.valueOf(tipodivida.getCodigotipodivida())).append(" - ").append(tipodivida.getDescricaotipodivida()).toString());
        	getTxtTpDivida().select(0,0);
        }   
        
        if (command.equals("LIST_NUMERO_LEI")) {
        	// A chosen legal text fills the contract number field with its numeroLegislacao.
        	this.textoJuridico = (TextoJuridico)listTableObject;
        	getTxtNrContratoDivida().setText(textoJuridico.getNumeroLegislacao());
        	getTxtNrContratoDivida().select(0,0);
        }     

    }
    
    /**
     * Método utilizado para limpar dados sempre que uma tabela associada
     * for inativada pelo usuario
     */ 
    public void deselectObjectFromTable(String command)
    {
        // Deselecting clears the held object and its text field, so a following validateField
        // fails with 20570 for the tipo or 20560 for the emptied contract number.
        if (command.equals("LIST_TIPO_DIVIDA")) {
        	tipodivida = null;
        	getTxtTpDivida().setText("");
        }
        
        if (command.equals("LIST_NUMERO_LEI")) {
        	textoJuridico = null;
        	getTxtNrContratoDivida().setText("");        	
        }       
    }  
    
    private void addEvents()
	{
	}
	
	
	/**
     * Retorna o objeto contendo as acoes de Incluir, Alterar, Remover, Cancelar e Novo
     * 
     * @return GenericPnlInit
     */
    public GenericPnlInit getPnlInnerInit()
    {
        // alteracao tells GenericPnlInit whether the panel is editing a loaded record.
        return new GenericPnlInit("DIVIDA_INCLUIR", "DIVIDA_ALTERAR", "DIVIDA_EXCLUIR", "DIVIDA_CANCELAR", "DIVIDA_NOVO", alteracao);
    }
	
    public PnlCadDivida(FrmGeneric frmGeneric)
	{
		super(frmGeneric);
		addEvents(); 
	}   
    
	private Divida divida = null;
	private Divida oldDivida = null;
	private Tipodivida tipodivida = null;
	private TextoJuridico textoJuridico = null;
	public boolean alteracao = false;
	private int numCompetencia = 0;
	private int competencia = 0;


}

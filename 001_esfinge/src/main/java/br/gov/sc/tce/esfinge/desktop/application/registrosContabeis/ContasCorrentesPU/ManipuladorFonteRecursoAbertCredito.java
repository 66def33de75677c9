/*
 * Handles the funding source for credit opening, whose state is one selected
 * RecursoCreditoAdicional shown in the panel's Cct4 text field. The selection comes from a list
 * screen through recieveObjectFromTable and deselectObjectFromTable. setContaCorrente also sets
 * it: it decodes a stored code and looks the record up through the panel action
 * GET_RECURSO_CREDITO_ADICIONAL_BY_CODIGO, using a record that holds only the code if the lookup
 * fails. getContaCorrente encodes the held record's code into a FonteRecursoAberturaCredito bean.
 * Validation and focus handling work on the text field, and the integer and string hooks are
 * empty.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.FonteRecursoAberturaCredito;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.RecursoCreditoAdicional;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorFonteRecursoAbertCredito extends
		ManipuladorBaseContasCorrentes {
		
	/**
	 * Selected funding-source record; null after deselection, and read by getContaCorrente.
	 */
	private RecursoCreditoAdicional tipoRecursoCreditoAdicional = null;
	
	public ManipuladorFonteRecursoAbertCredito(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		super(pnlBaseCntC, competencia);						
	}

	public String getContaCorrente()
        {
		    FonteRecursoAberturaCredito fonteRecursoAberturaCredito = null;
            try {
                // The record's code goes through Util.formataZeroEsquerda with width 2 before the
                // bean parses it, so a record must be selected or loaded first.
                fonteRecursoAberturaCredito = new FonteRecursoAberturaCredito(Util.formataZeroEsquerda(String.valueOf(tipoRecursoCreditoAdicional.getCodigo()),2));
                }
            catch(SfingeBusinessException e)
                {
                e.printStackTrace();
                // If the bean rejects the code, the stack trace is printed and null is returned.
                return null;
                }



        return fonteRecursoAberturaCredito.toString();
      }

      public void setContaCorrente(String strContaCorrente)
    	{				
     	FonteRecursoAberturaCredito fonteRecursoAberturaCredito = null;

     	try {
            fonteRecursoAberturaCredito = new FonteRecursoAberturaCredito(strContaCorrente);
            }
        catch(SfingeBusinessException e)
        	{
        	e.printStackTrace();
    		return;
    		}

    	String tipoFonteRecursoAberturaCredito = fonteRecursoAberturaCredito.get(IConstantes.TIPO_FONTE_RECURSO_CREDITO_ADICIONAL).toString().trim();

		// Parsing here is outside the try, so only SfingeScreenException from the lookup is
		// handled by the fallback.
		Integer codigoTipoFonteRecursoAberturaCredito = new Integer(tipoFonteRecursoAberturaCredito);
		try{
			// The code is registered as a panel parameter before the lookup action runs.
			pnlBaseCC.addParameter("codigoTipoFonteRecursoAberturaCredito",codigoTipoFonteRecursoAberturaCredito);
			ListTableRetornoOK r=(ListTableRetornoOK)pnlBaseCC.executeAction("GET_RECURSO_CREDITO_ADICIONAL_BY_CODIGO");
			List lst = r.getListResults();
			// An empty result list or a null first element falls back.
			if(!lst.isEmpty() && lst.get(0)!=null)
			{
				tipoRecursoCreditoAdicional = (RecursoCreditoAdicional)lst.get(0);
			}
			else
			{
				// An empty result goes to the same fallback as a failed action.
				throw new SfingeScreenException("NADA");
			}				
		}
		catch (SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo Tipo Fonte Recurso Abertura Credito");
			e.printStackTrace();
			// The fallback record carries only the code, so the field still shows it and
			// getContaCorrente can encode it again.
			tipoRecursoCreditoAdicional = new RecursoCreditoAdicional();
			tipoRecursoCreditoAdicional.setCodigo(codigoTipoFonteRecursoAberturaCredito);
		}
		// Unlike setTipoRecursoCreditoAdicional, this path does not call select(0,0) after setting
		// the text.
		pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().setText(tipoRecursoCreditoAdicional.getCodigoDescricaoFormatado());
    }

    public void validateField() throws SfingeValidateException
        {
		// Only the displayed text is tested, so any non-empty text passes validation.
		if ( pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().getText().equals(""))
			throw new SfingeValidateException(51315, new String[]{"Fonte Recurso Abertura Crédito"});
        }

    public void clearFields()
    	{
        pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().setText("");
        // Clearing also re-enables the panel, the text field and its list button through
        // setEnabled.
        setEnabled(true);
    	}
                   	

    	public void setTipoRecursoCreditoAdicional(RecursoCreditoAdicional tipoRecursoCreditoAdicional)
    	{
    		this.tipoRecursoCreditoAdicional = tipoRecursoCreditoAdicional;
    		if (tipoRecursoCreditoAdicional != null){
                pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().setText(tipoRecursoCreditoAdicional.getCodigoDescricaoFormatado());
    			pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().select(0,0);
    		}
    		else {
    			pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().setText(""); 
    		}
    	}

    	/* Metodo que libera os campos da Fonte Recurso Abertura Credito*/
    	public void visibleComponents()
        {
		pnlBaseCC.setVisibleFonteRecursoAbertCredito();
    	}

    	public void setEnabled(boolean value)
    	{
    	pnlBaseCC.setEnabled(value);
    	pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().setEnabled(value);
    	pnlBaseCC.getCct4_btnListTpFonteRecursoAbertCredito().setEnabled(value);
    	}
     
     public boolean sendCursorToInvalidField(long codigoMensagem)
     {
    	 // The long code is narrowed to int; only 51315 moves focus to the text field and returns
    	 // true, and every other code returns false.
    	 switch (new Long(codigoMensagem).intValue())
    	 {
    	 	case 51315:
    	 			 pnlBaseCC.getCct4_txtTpFonteRecursoAbertCredito().requestFocus();
    	 			 return true;
    	 	default: 
    	 			 return false;
    	 }
     }

	 /*
	  * metodo invocado quando um componente esta associado a uma tela de Lista.
	  * Dependendo do tipo de componente, deve ser implementado este metodo
	  */    
	     public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		      // Only the LIST_RECURSO_CREDITO_ADICIONAL command is handled; other commands are
		      // ignored.
		      if (command.equals("LIST_RECURSO_CREDITO_ADICIONAL"))
		      {
		          setTipoRecursoCreditoAdicional((RecursoCreditoAdicional)listTableObject);
		      }   	      	
		 }


		 /*
		  * Metodo resposavel por desfazer o objeto selecionado em uma lista
		  */
	      public void deselectObjectFromTable(String command) {
		      // Deselecting clears both the held record and the displayed text through the setter.
		      if (command.equals("LIST_RECURSO_CREDITO_ADICIONAL"))
		      {
		          setTipoRecursoCreditoAdicional(null);
		      }
      }

      protected void atualizaInteiros()
      {
      }

      protected void atualizaStrings()
      {
      }
}

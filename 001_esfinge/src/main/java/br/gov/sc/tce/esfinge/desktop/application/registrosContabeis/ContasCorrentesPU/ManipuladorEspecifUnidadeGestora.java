/*
 * Handles the managing-unit specification component, whose state is one selected
 * TipoEspecificacaoUnidadeGestora shown in the panel's Cct9 text field. The selection is set from
 * a list screen through recieveObjectFromTable and deselectObjectFromTable. setContaCorrente also
 * sets it: it decodes a stored code and looks the type up through the panel action
 * GET_TIPO_ESPECIFICACAO_UG_BY_CODIGO. getContaCorrente turns the held type's formatted code back
 * into an EspecificacaoUnidadeGestora bean. Validation and focus handling look at the text field
 * rather than the held object, and both update hooks are empty.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.EspecificacaoUnidadeGestora;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorEspecifUnidadeGestora extends
		ManipuladorBaseContasCorrentes {
		
	/**
	 * Currently selected type; it becomes null on deselection, and the text field is then blanked.
	 */
	private TipoEspecificacaoUnidadeGestora tipoEspecificacaoUnidadeGestora = null;
	
	public ManipuladorEspecifUnidadeGestora(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		super(pnlBaseCntC, competencia);						
	}

	public String getContaCorrente()
        {
        EspecificacaoUnidadeGestora especificacaoUnidadeGestora = null;
		try {
		    // A type must have been selected or loaded first, because the code is taken from its
		    // getCodigoFormatado.
		    especificacaoUnidadeGestora = new EspecificacaoUnidadeGestora(tipoEspecificacaoUnidadeGestora.getCodigoFormatado());
		    }
        	catch(SfingeBusinessException e)
        	    {
		        e.printStackTrace();
		        return null;
        	    }
			
        return especificacaoUnidadeGestora.toString();
     }


      public void setContaCorrente(String strContaCorrente)
    	{
    	EspecificacaoUnidadeGestora especificacaoUnidadeGestora = null;

        try {
        	especificacaoUnidadeGestora = new EspecificacaoUnidadeGestora(strContaCorrente);
        	}
        catch(SfingeBusinessException e)
        	{
        	e.printStackTrace();
    		return;
    		}


    	String tipoEspecificacaoUG = especificacaoUnidadeGestora.get(IConstantes.TIPO_ESPECIFICACAO_UG).toString().trim();
		// This parse runs outside the try below, so only SfingeScreenException from the lookup
		// reaches the fallback.
		Integer codigoTipoEspecificacaoUG = new Integer(tipoEspecificacaoUG);
		try{
			// The code is placed on the panel as a parameter before the lookup action runs.
			pnlBaseCC.addParameter("codigoTipoEspecificacaoUG",codigoTipoEspecificacaoUG);
			ListTableRetornoOK r=(ListTableRetornoOK)pnlBaseCC.executeAction("GET_TIPO_ESPECIFICACAO_UG_BY_CODIGO");
			List lst = r.getListResults();
			// An empty result list or a null first element reaches the fallback.
			if(!lst.isEmpty() && lst.get(0)!=null)
			{
				tipoEspecificacaoUnidadeGestora = (TipoEspecificacaoUnidadeGestora)lst.get(0);
			}
			else
			{
				// Throwing here sends the no-result case into the same fallback as a failed
				// lookup.
				throw new SfingeScreenException("NADA");
			}				
		}
		catch (SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo Tipo Especificação Unidade Gestora");
			e.printStackTrace();
			// The fallback builds a type that carries only the code, so the field still shows
			// something and getContaCorrente has an object to read.
			tipoEspecificacaoUnidadeGestora = new TipoEspecificacaoUnidadeGestora();
			tipoEspecificacaoUnidadeGestora.setCodigo(codigoTipoEspecificacaoUG);
		}
		pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().setText(tipoEspecificacaoUnidadeGestora.getCodigoDescricaoFormatado());
		// select(0,0) collapses the selection to position zero after the text is replaced.
		pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().select(0,0);
    }

    	public void validateField() throws SfingeValidateException
        {
		// Only the displayed text is checked, so any non-empty text passes, whatever object is
		// held.
		if ( pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().getText().equals(""))
			throw new SfingeValidateException(51315, new String[]{"Especificação da Unidade Gestora"});
    	}

    	public void clearFields()
        {
            pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().setText("");
            // Clearing also re-enables the panel, the text field and the list button through
            // setEnabled.
            setEnabled(true);
    	}
                   	

    	public void setTipoEspecificacaoUnidadeGestora(TipoEspecificacaoUnidadeGestora tipoEspecificacaoUG)
    	{
    		tipoEspecificacaoUnidadeGestora = tipoEspecificacaoUG;
    		if (tipoEspecificacaoUnidadeGestora != null){
                	pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().setText(tipoEspecificacaoUnidadeGestora.getCodigoDescricaoFormatado());
                  pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().select(0,0);
    		}
    		else {
    			pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().setText(""); 
    		}
    	}

    	/* Metodo que libera os campos da Especificacao da Unidade Gestora*/
    	public void visibleComponents()
        {
		pnlBaseCC.setVisibleEspecificacaoUnidadeGestora();
    	}

     public void setEnabled(boolean value)
    	{
        pnlBaseCC.setEnabled(value);
        pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().setEnabled(value);
        pnlBaseCC.getCct9_btnListTpEspecifUnidadeGestora().setEnabled(value);
    	}
     
     /**
      * 51315, the only code this validateField raises, moves focus to the text field and returns
      * true; every other code returns false.
      */
     public boolean sendCursorToInvalidField(long codigoMensagem)
     {
    	 switch (new Long(codigoMensagem).intValue())
    	 {
    	 	case 51315:
    	 			 pnlBaseCC.getCct9_txtTpEspecifUnidadeGestora().requestFocus();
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
		      // Only the LIST_TIPO_ESPECIFICACAO_UG command is handled; other commands are
		      // ignored.
		      if (command.equals("LIST_TIPO_ESPECIFICACAO_UG"))
		      {
		          setTipoEspecificacaoUnidadeGestora((TipoEspecificacaoUnidadeGestora)listTableObject);
		      }   	      	
		 }


		 /*
		  * Metodo resposavel por desfazer o objeto selecionado em uma lista
		  */
	      public void deselectObjectFromTable(String command) {
		      if (command.equals("LIST_TIPO_ESPECIFICACAO_UG"))
		      {
		          setTipoEspecificacaoUnidadeGestora(null);
		      }
      }

      protected void atualizaInteiros()
      {
      }

      protected void atualizaStrings()
      {
      }
}

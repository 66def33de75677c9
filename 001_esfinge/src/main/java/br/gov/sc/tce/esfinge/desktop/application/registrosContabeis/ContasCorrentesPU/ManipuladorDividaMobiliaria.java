/*
 * Links the panel's debt fields with the DividaMobiliaria bean that reads and builds a
 * current-account code. atualizaInteiros and atualizaStrings copy the law year and law number from
 * the base class's input maps into the two fields. validateField checks those fields, and
 * getContaCorrente joins them into a code. setContaCorrente works the other way: it parses a
 * stored code and writes the trimmed year and number into named panel fields. clearFields sets
 * both fields back to null.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaMobiliaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

public class ManipuladorDividaMobiliaria extends
		ManipuladorBaseContasCorrentes {

	/**
	 * Year of the authorizing law; it is null when absent or when the input was not an integer,
	 * and validateField requires it to be at least 1900.
	 */
	private Integer anoLeiAutorizativa;
	private String numeroLeiAutorizativa;


	public ManipuladorDividaMobiliaria( PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		super(pnlBaseCntC, competencia);
	}

	public String getContaCorrente()
        {
	    DividaMobiliaria bean = null;
		try{
            // The code is the year's text followed by the law number, which goes through
            // Util.formataEspacosEsquerda with width 16.
            bean = new DividaMobiliaria( new StringBuffer().append(anoLeiAutorizativa)
                                                           .append(Util.formataEspacosEsquerda(numeroLeiAutorizativa, 16))
                                                           .toString());
			}
    	    catch(SfingeBusinessException e)
	          {
		            // If the bean rejects the code, the stack trace is printed and null is
		            // returned in place of a code.
		            e.printStackTrace();
			        return null;
	          }
        return bean.toString();
    }

     public void setContaCorrente(String strContaCorrente)
    	{
		 DividaMobiliaria bean = null;
    	try{
			 bean = new DividaMobiliaria(strContaCorrente);
			}
    	catch(SfingeBusinessException e)
    	{
    		e.printStackTrace();
    		return;
		}
		// Both parts are trimmed so that padding in the stored code does not reach the panel
		// fields.
		String anoLeiAutorizativa = bean.get(IConstantes.ANO_LEI_AUTORIZATIVA).toString().trim();
		String numeroLeiAutorizativa = bean.get(IConstantes.NUMERO_LEI_AUTORIZATIVA).toString().trim();

		// The year goes through Integer and back to text, which drops leading zeros: "0123" is
		// shown as "123".
		pnlBaseCC.setTextoCampoCC("getCct_txtAnoLeiAutorizativa", new Integer(anoLeiAutorizativa).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroLeiAutorizativa", numeroLeiAutorizativa);
    	}

    	public void validateField() throws SfingeValidateException
        {
		// Checks run in order and stop at the first failure: missing year (51315), year before
		// 1900 (6901), then missing number (51315).
		if(anoLeiAutorizativa == null)
			{
			    throw new SfingeValidateException(51315, new String[]{"Ano Lei Autorizativa"});
			}
		if(anoLeiAutorizativa.intValue() <1900)
			{
			    throw new SfingeValidateException(6901, new String[0]);
			}
		if(numeroLeiAutorizativa == null)
			{
			    throw new SfingeValidateException(51315, new String[]{"Número Lei Autorizativa"});
			}
        }

    	public void clearFields()
        {
		anoLeiAutorizativa = null;
		numeroLeiAutorizativa = null;
    	}

	/*
         * Metodo que libera os campos da dívida
         */
    	public void visibleComponents()
        {
		pnlBaseCC.setVisibleDividaMobiliaria();
    	}

	/*
	 * Atualiza os integers necessarios para o Componente Dívida Mobiliária
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#atualizaInteiros()
	 */
	protected void atualizaInteiros()
		{
		if (this.getInteiros() != null)
		{
			Object obj = this.getInteiros().get("txtAnoLeiAutorizativa");
			if (obj!=null)
				{
					try
					{
					    // The year arrives as text under the field's key; a missing key keeps the
					    // old value, while text that is not an integer sets it to null, so
					    // validateField reports it as missing rather than out of range.
					    anoLeiAutorizativa = new Integer ((String)obj);
					}
					catch (NumberFormatException e)
					{
					    anoLeiAutorizativa = null;
					}
				}
		    }
    	}

	 /**
	  *  Atualiza as strings necessarias para o Componente Dívida Mobiliária
	  */
	   protected void atualizaStrings()
        	{
		if (this.getStrings() != null)
		{
    		String obj = (String) this.getStrings().get("txtNumeroLeiAutorizativa");
    		// An empty value clears the previous number, so validateField reports it as missing.
    		if (obj != null)
    		{
    		        numeroLeiAutorizativa = obj.length()>0 ? obj : null;
    		}
		}
	     }

	          public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		   }

	
	 		 public void deselectObjectFromTable(String command) {
	      }
}

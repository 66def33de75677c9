/*
 * Links the panel's commitment (empenho) fields with the Empenho bean code. atualizaInteiros
 * parses four values from the base class's integer map: budget unit, year, commitment and
 * sub-commitment. validateField checks them, and getContaCorrente pads and joins them into one
 * string for the bean. setContaCorrente parses a stored code and writes each part back into named
 * panel fields, leaving the sub-commitment field unchanged when that part is empty or zero. No
 * string inputs are used, so atualizaStrings is empty.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

public class ManipuladorEmpenho extends
		ManipuladorBaseContasCorrentes {

	/* dados do campo Empenho */
	private Integer unidOrcamentaria;
	/**
	 * Commitment year; validateField accepts values from 1900 up to the year of the panel's
	 * released competence.
	 */
	private Integer ano;
	private Long empenho;
	/**
	 * Optional sub-commitment; getContaCorrente encodes null as "0", and setContaCorrente does not
	 * display a zero value.
	 */
	private Long subEmpenho;

	public ManipuladorEmpenho(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		super(pnlBaseCntC, competencia);
	}

	public String getContaCorrente()
        {
        Empenho empenho = null;
		try{

            // The parts go in the order unit, year, commitment, sub-commitment, each passed
            // through Util.formataZeroEsquerda with widths 5, 4, 16 and 16.
            empenho =  new Empenho(
                                            new StringBuffer(Util.formataZeroEsquerda(unidOrcamentaria.toString(), 5))
                                                            .append(Util.formataZeroEsquerda(ano.toString(), 4))
                                                            .append(Util.formataZeroEsquerda(this.empenho.toString(), 16))
                                                            .append(Util.formataZeroEsquerda((subEmpenho!=null?subEmpenho.toString():"0"), 16))
                                                            .toString()
                                           );
            }
        catch(SfingeBusinessException e)
  		    {
    		    // If the bean rejects the built string, the stack trace is printed and null is
    		    // returned.
    		    e.printStackTrace();
    		    return null;
    		    }

        return empenho.toString();
      }

     public void setContaCorrente(String strContaCorrente)
    	{
    	Empenho emp = null;

		try{
		    emp = new Empenho(strContaCorrente);
		    }
		catch(SfingeBusinessException e)
		    {
		    e.printStackTrace();
		    return;
		    }

		// Each part is trimmed before being parsed as a number below.
		String codigoUnidOrca = emp.get(IConstantes.UNIDADE_ORCAMENTARIA).toString().trim();
		String codigoAno = emp.get(IConstantes.ANO).toString().trim();
		String codigoEmpenho = emp.get(IConstantes.COMPONENTE_EMPENHO).toString().trim() ;
		String codigoSubEmpenho = emp.get(IConstantes.COMPONENTE_SUBEMPENHO).toString().trim() ;

		// Parsing through Integer or Long and back drops leading zeros, so "00012" is shown as
		// "12".
		pnlBaseCC.setTextoCampoCC("getCct_txtUnidOrcamentaria", new Integer(codigoUnidOrca).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtAno", new Integer(codigoAno).toString());    	
		pnlBaseCC.setTextoCampoCC("getCct_txtEmpenho", new Long(codigoEmpenho).toString());
		// An empty or zero sub-commitment leaves the panel field as it was, which matches the "0"
		// written for a null sub-commitment in getContaCorrente.
		if(!codigoSubEmpenho.equals("") && Long.parseLong(codigoSubEmpenho)!=0){
		    pnlBaseCC.setTextoCampoCC("getCct_txtSubEmpenho", new Long(codigoSubEmpenho).toString());
		}    		    	
      }

    public void validateField() throws SfingeValidateException
        {
        if (unidOrcamentaria == null)
            throw new SfingeValidateException(51315, new String[]{"Unidade Orçamentária"});
        // If the released competence year is 2010, then 2011, 1899 and null all fail with 51315
        // naming "Ano", and 2010 passes.
        if (ano == null || ano.intValue() < 1900 || ano.intValue() > pnlBaseCC.getCompetenciaLiberada().getAnoCompetencia())
            throw new SfingeValidateException(51315, new String[]{"Ano"});
        // A commitment that is present must also be positive; zero or a negative value raises 6705
        // instead of the missing-field message.
        if (empenho == null)
            throw new SfingeValidateException(51315, new String[]{"Empenho"});
        else if (empenho <= 0)
	            throw new SfingeValidateException(6705);
        }

     public void clearFields()
          {
               ano = null;
		     unidOrcamentaria = null;
		     empenho = null;
		     subEmpenho = null;
          }

     	/* Metodo que libera os campos do Empenho */
     	public void visibleComponents()
          {
               pnlBaseCC.setVisibleCelulaEmpenho();
          }


		 /*
		  * metodo invocado quando um componente esta associado a uma tela de Lista.
		  * Dependendo do tipo de componente, deve ser implementado este metodo
		  */    
		     public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		 	      	
			 }
		
		
			 /*
			  * Metodo resposavel por desfazer o objeto selecionado em uma lista
			  */
		      public void deselectObjectFromTable(String command) {
			
	      }

      protected void atualizaInteiros()
      {
          if (this.getInteiros() != null)
          {
              // Each value arrives as text; a missing key keeps the previous value, while text
              // that does not parse sets the field to null, so validateField reports it as
              // missing.
              Object obj = this.getInteiros().get("txtUnidOrcamentaria");
              if (obj!=null) {
                  try{ unidOrcamentaria = new Integer ((String)obj); }
                  catch (NumberFormatException e) { unidOrcamentaria = null; }
              }
              
              obj = this.getInteiros().get("txtAno");
              if (obj!=null) {
                  try{ ano = new Integer ((String)obj); }
                  catch (NumberFormatException e) { ano = null; }
              }
              
              obj = this.getInteiros().get("txtEmpenho");
              if (obj!=null) {
                  try{ empenho = new Long ((String)obj); }
                  catch (NumberFormatException e) { empenho = null; }
              }

              obj = this.getInteiros().get("txtSubEmpenho");
              if (obj!=null) {
                  try{ subEmpenho = new Long ((String)obj); }
                  catch (NumberFormatException e) { subEmpenho = null; }
              }

          }
      }

      protected void atualizaStrings()
      {
      }
}

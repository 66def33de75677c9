/*
 * Table model for the accounting movements of one account, in four columns: month/year, movement
 * type code, formatted revenue/expense account and formatted current account. The one-argument
 * getValueAt returns the whole MovimentoContabilPlanoUnico for the selection and open handlers.
 * Each row's competência is checked with Competencia.isAtual against the value given at
 * construction. RetornaMesAno turns the numeric year-month into a short Portuguese month label.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * PnlMovimentoContabilPUPrincipal model table
 */
public class MovimentoContabilPUTableModel extends AbstractListTableModelCompetencia {

   public MovimentoContabilPUTableModel(List data, long competenciaAtual) {
      super(new String[] { "PnlMovimentoContabilPUPrincipal.table.1", "PnlMovimentoContabilPUPrincipal.table.2", "PnlMovimentoContabilPUPrincipal.table.3", "PnlMovimentoContabilPUPrincipal.table.4"},
      		data, competenciaAtual);
   }

   public Object getValueAt(int rowIndex, int columnIndex) {
      MovimentoContabilPlanoUnico movimentocontabil = (MovimentoContabilPlanoUnico) data.get(rowIndex);

      switch(columnIndex) {
         case 0:            
        	String mesAno = RetornaMesAno(movimentocontabil.getAnoMes());
         	return mesAno; 
         case 1: 
         	// Shows only the type code. The panel puts the type's description in its text box when
         	// a row is selected.
         	return String.valueOf(movimentocontabil.getTipoMovimentoContabil().getCodigotipomovimentocontabil()) ;
         case 2: 
         	return movimentocontabil.getCodigoContaReceitaDespesaFormatada();
         case 3: 
         	return movimentocontabil.getContaCorrenteFormatada();
         // Any other column shows an empty string.
         default:
        	 return "";
      }

  
   }

   public Object getValueAt(int rowIndex) {
      return (MovimentoContabilPlanoUnico) data.get(rowIndex);
   }

   /**
    * Empty model, used when the listing action fails.
    */
   public MovimentoContabilPUTableModel(long competenciaAtual) {
      this(null, competenciaAtual);
   }

   public boolean isCompenteniciaAtual(int row) {
	   MovimentoContabilPlanoUnico movimentocontabil = (MovimentoContabilPlanoUnico) data.get(row);
      return Competencia.isAtual(movimentocontabil.getCompetencia(), competenciaAtual);
      
   }
   
   // converte AAAAMM (ou MAAAA) para o formato "Mmm/AAAA"
   public String RetornaMesAno(int mesano){
  	   String mes;
  	   String ano;
  	   String mesAnostr = String.valueOf(mesano);
  	   // Six digits are read as year then month, so 202403 gives year "2024" and month "03", which
  	   // becomes "Mar/2024".
  	   if(mesAnostr.length() == 6 ){
  		   mes = mesAnostr.substring(4);
  		   ano = mesAnostr.substring(0, 4);
  	   }else{
  		   // Otherwise the first digit is the month, padded with a zero, followed by four year
  		   // digits. So 52024 gives "05" and "2024", which becomes "Mai/2024". Inputs shorter than
  		   // five digits make substring throw StringIndexOutOfBoundsException.
  		   mes = "0" + mesAnostr.substring(0, 1); 
  		   ano = mesAnostr.substring(1, 5);
  	   }
  	   if(mes.equals("01")){return "Jan/" + ano;}
  	   if(mes.equals("02")){return "Fev/" + ano;}
  	   if(mes.equals("03")){return "Mar/" + ano;}
  	   if(mes.equals("04")){return "Abr/" + ano;}
  	   if(mes.equals("05")){return "Mai/" + ano;}
  	   if(mes.equals("06")){return "Jun/" + ano;}
  	   if(mes.equals("07")){return "Jul/" + ano;}
  	   if(mes.equals("08")){return "Ago/" + ano;}
  	   if(mes.equals("09")){return "Set/" + ano;}
  	   if(mes.equals("10")){return "Out/" + ano;}
  	   if(mes.equals("11")){return "Nov/" + ano;}
  	   if(mes.equals("12")){return "Dez/" + ano;}
  	   
  	   // Months outside 01 to 12 return the digits unchanged, so 202413 shows as "202413".
  	   return mesAnostr;  	   
     }
   
}

/*
 * Table model listing ContaContabil rows in three columns: creation year, account code and name,
 * with headers taken from message keys. Whether a row belongs to the current competência is
 * decided per row by Competencia.isAtual, using the competência passed to the constructor. The
 * one-argument getValueAt returns the whole bean.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * PnlMovimentoContabilPrincipal model table
 */
public class ContaContabilTableModel extends AbstractListTableModelCompetencia {

   public ContaContabilTableModel(List data, long competenciaAtual) {
      super(new String[] { "PnlMovContabilPrincipal.table.1", "PnlMovContabilPrincipal.table.2", "PnlMovContabilPrincipal.table.3" }, data, competenciaAtual);
   }

   public Object getValueAt(int rowIndex, int columnIndex) {
      ContaContabil contacontabil = (ContaContabil) data.get(rowIndex);

      switch(columnIndex) {
         case 0: 
         	// The creation year is turned into text with String.valueOf.
         	return String.valueOf(contacontabil.getDataanocriacao());         
         case 1: 
         	return contacontabil.getCodigoconta();
         case 2: 
         	return contacontabil.getNomeconta();      
      }

      return "";
   }

   public Object getValueAt(int rowIndex) {
      return (ContaContabil) data.get(rowIndex);
   }

   public ContaContabilTableModel(long competenciaAtual) {
      this(null, competenciaAtual);
   }

   public boolean isCompenteniciaAtual(int row) {
      ContaContabil contacontabil = (ContaContabil) data.get(row);
      // Compares the row's own competência with the one held by the model.
      return Competencia.isAtual(contacontabil.getCompetencia(), competenciaAtual);
      
   }

}

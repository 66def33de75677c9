package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/** Armazena os itens de licitacao. */
public class RelatorioItemLicitacao implements Serializable {

    // NUMERO PROCESSO LICITATORIO
    private String numProLic = null;

    // CODIGO DO ITEM LICITATORIO
    private long nrSeqItem;

    // DESCRICAO DO ITEM LICITATORIO
    private String desItemLic = null;

    // DATA DE HOMOLOGACAO DO ITEM
    private java.util.Date dtHomItem = null;

    // QUANTIDADE DO ITEM LICITATORIO
    private String qtdItemLic = null;

    // SEQUENCIAL DO LOTE
    private int nrLote;

    /** Construtor. */
    public RelatorioItemLicitacao() {
    }

    /**
     * Construtor.
     * 
     * @param numProLic
     * @param nrSeqItem
     * @param desItemLic
     * @param dtHomItem
     * @param qtdItemLic
     * @param nrLote
     */
    public RelatorioItemLicitacao(String numProLic, long nrSeqItem, String desItemLic, Date dtHomItem, String qtdItemLic,
            int nrLote) {
        // Each value is set through its setter, so the constructor and the setters behave the same
        // way.
        this.setNumProLic(numProLic);
        // nrSeqItem is a primitive long and cannot be null, so an item built with the empty
        // constructor reports zero.
        this.setNrSeqItem(nrSeqItem);
        this.setDesItemLic(desItemLic);
        this.setDtHomItem(dtHomItem);
        // The quantity is kept as a String, so the report prints it as given and it is never
        // parsed or rounded here.
        this.setQtdItemLic(qtdItemLic);
        // nrLote is a primitive int, so an item with no lot reads as zero rather than null.
        this.setNrLote(nrLote);
    }

    /**
     * Retorna a desItemLic.
     * 
     * @return the desItemLic
     */
    public String getDesItemLic() {
        return this.desItemLic;
    }

    /**
     * Seta a desItemLic.
     * 
     * @param desItemLic the desItemLic to set
     */
    public void setDesItemLic(String desItemLic) {
        this.desItemLic = desItemLic;
    }

    /**
     * Retorna a dtHomItem.
     * 
     * @return the dtHomItem
     */
    public Date getDtHomItem() {
        // Returns the stored Date reference, so changing it outside also changes this item.
        return this.dtHomItem;
    }

    /**
     * Seta a dtHomItem.
     * 
     * @param dtHomItem the dtHomItem to set
     */
    public void setDtHomItem(Date dtHomItem) {
        this.dtHomItem = dtHomItem;
    }

    /**
     * Retorna a nrLote.
     * 
     * @return the nrLote
     */
    public int getNrLote() {
        return this.nrLote;
    }

    /**
     * Seta a nrLote.
     * 
     * @param nrLote the nrLote to set
     */
    public void setNrLote(int nrLote) {
        this.nrLote = nrLote;
    }

    /**
     * Retorna a nrSeqItem.
     * 
     * @return the nrSeqItem
     */
    public long getNrSeqItem() {
        return this.nrSeqItem;
    }

    /**
     * Seta a nrSeqItem.
     * 
     * @param nrSeqItem the nrSeqItem to set
     */
    public void setNrSeqItem(long nrSeqItem) {
        this.nrSeqItem = nrSeqItem;
    }

    /**
     * Retorna a numProLic.
     * 
     * @return the numProLic
     */
    public String getNumProLic() {
        return this.numProLic;
    }

    /**
     * Seta a numProLic.
     * 
     * @param numProLic the numProLic to set
     */
    public void setNumProLic(String numProLic) {
        this.numProLic = numProLic;
    }

    /**
     * Retorna a qtdItemLic.
     * 
     * @return the qtdItemLic
     */
    public String getQtdItemLic() {
        return this.qtdItemLic;
    }

    /**
     * Seta a qtdItemLic.
     * 
     * @param qtdItemLic the qtdItemLic to set
     */
    public void setQtdItemLic(String qtdItemLic) {
        this.qtdItemLic = qtdItemLic;
    }

}

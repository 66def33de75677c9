/*
 * Holds one quote that a participant gave for a bid item and supplies the key columns used to
 * query it. The four numeric fields are primitives, so each has a boolean flag that its int or
 * double setter turns on. validate reads these flags in a fixed order and throws for the first
 * value never set, since a default zero cannot be told apart from a real zero. getListaColuna and
 * getListaValor return arrays paired by index for IBuildQuery.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.IBuildQuery;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class Cotacao implements Serializable, IObjectIdentifier, ICotacao, IBuildQuery {

    private long id;

    private double quantidadeItemCotado;

    private double valorTotalCotadoItem;

    /**
     * True once setQuantidadeItemCotado has been called, even with 0.
     */
    private boolean setQuantidadeItemCotado = false;

    private boolean setValorTotalCotadoItem = false;

    private boolean setNumeroOrdemClassificacao = false;

    /**
     * Turned on by the int setter, but also written directly by the boolean overload, which can
     * clear it again.
     */
    private boolean setIndicativoVencedor = false;

    private int competencia;

    private int numeroOrdemClassificacao;

    private int indicativoVencedor;

    private ItemLicitacao itemLicitacao = null;

    private ParticipanteLicitacao participanteLicitacao = null;

    private int identificadorUnidadeGestora;

    public Cotacao() {
    }

    public int getCompetencia() {
	return competencia;
    }

    public void setCompetencia(int competencia) {
	this.competencia = competencia;
    }

    public long getId() {
	return id;
    }

    public void setId(long id) {
	this.id = id;
    }

    public int getIndicativoVencedor() {
	return indicativoVencedor;
    }

    public void setIndicativoVencedor(int indicativoVencedor) {
	this.indicativoVencedor = indicativoVencedor;
	setIndicativoVencedor = true;
    }

    /**
     * Changes only the flag and leaves indicativoVencedor as it was; passing false makes validate
     * reject the quote even after the int setter ran.
     */
    public void setIndicativoVencedor(boolean indicativoVencedor) {
	this.setIndicativoVencedor = indicativoVencedor;
    }

    /**
     * Returns the flag, not a conversion of indicativoVencedor.
     */
    public boolean getIndicativoVencedorBoolean() {
	return setIndicativoVencedor;
    }

    public ItemLicitacao getItemLicitacao() {
	return itemLicitacao;
    }

    public void setItemLicitacao(ItemLicitacao itemLicitacao) {
	this.itemLicitacao = itemLicitacao;
    }

    public int getNumeroOrdemClassificacao() {
	return numeroOrdemClassificacao;
    }

    public void setNumeroOrdemClassificacao(int numeroOrdemClassificacao) {
	this.numeroOrdemClassificacao = numeroOrdemClassificacao;
	setNumeroOrdemClassificacao = true;
    }

    public double getQuantidadeItemCotado() {
	return quantidadeItemCotado;
    }

    public void setQuantidadeItemCotado(double quantidadeItemCotado) {
	this.quantidadeItemCotado = quantidadeItemCotado;
	setQuantidadeItemCotado = true;
    }

    public double getValorTotalCotadoItem() {
	return valorTotalCotadoItem;
    }

    public void setValorTotalCotadoItem(double valorTotalCotadoItem) {
	this.valorTotalCotadoItem = valorTotalCotadoItem;
	setValorTotalCotadoItem = true;
    }

    public ParticipanteLicitacao getParticipanteLicitacao() {
	return participanteLicitacao;
    }

    public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao) {
	this.participanteLicitacao = participanteLicitacao;
    }

    public int getIdentificador() {
	return (int) id;
    }

    public void setIdentificador(int identificador) {
	this.id = identificador;
    }

    public String getIdentificadorAttributeName() {
	return "id";
    }

    public int getIdentificadorUnidadeGestora() {
	return identificadorUnidadeGestora;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
	this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    /**
     * Only presence is checked here, not the range of any value.
     */
    public void validate() throws SfingeValidateException {
	if (setQuantidadeItemCotado == false) {
	    throw new SfingeValidateException(MSG_QUANTIDADE_ITEM_COTADO_OBRIGATORIO);
	} else if (setValorTotalCotadoItem == false) {
	    throw new SfingeValidateException(MSG_VALOR_TOTAL_ITEM_COTADO_OBRIGATORIO);
	} else if (setNumeroOrdemClassificacao == false) {
	    throw new SfingeValidateException(MSG_NUMERO_ORDEM_CLASSIFICACAO_OBRIGATORIO);
	} else if (setIndicativoVencedor == false) {
	    throw new SfingeValidateException(MSG_INDICATIVO_VENCEDOR_OBRIGATORIO);
	}
    }

    public String[] getListaColuna() {
	return new String[] {"IDENTIFICADORITEMLICITACAO", "IDENTIFICADORPARTICIPANTELICITACAO"};
    }

    /**
     * Values follow the order of getListaColuna: the item identifier, then the participant
     * identifier; both references must be set, or the call throws NullPointerException.
     */
    public Object[] getListaValor() {
	return new Object[] {new Integer(this.getItemLicitacao().getIdentificador()), new Integer(this.getParticipanteLicitacao().getIdentificador())};
    }
}

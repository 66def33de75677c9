/*
 * Holds an update record for a CargoGrupoReferenciaNivel and ties it to a TipoAtualizacao, a
 * TextoJuridico, a competencia and the owning unidade gestora. The identifier methods read and
 * write the same long id as getId and setId, narrowing it to int on read. validate requires only
 * that a TextoJuridico is attached.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;

public class AtualizacaoCargoGrupoReferenciaNivel  implements Serializable, IObjectIdentifier, IAtualizacaoCargoGrupoReferenciaNivel{	

	private long id = 0;	
	
	private int competencia = 0;
	
	private br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao tipoAtualizacao = null;	

	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;

	private TextoJuridico textoJuridico = null;

	private int identificadorUnidadeGestora = 0;

	public int getIdentificador() {
		// Casting to int keeps the low 32 bits, so an id above Integer.MAX_VALUE comes back
		// negative.
		return (int) this.id;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public void setIdentificadorUnidadeGestora(
			int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel() {
		return cargoGrupoReferenciaNivel;
	}

	public void setCargoGrupoReferenciaNivel(
			CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel) {
		this.cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivel;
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
		
	
	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}

	
	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}

	
	public br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao getTipoAtualizacao() {
		return tipoAtualizacao;
	}

	
	public void setTipoAtualizacao(br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao tipoAtualizacao) {
		this.tipoAtualizacao = tipoAtualizacao;
	}


	/**
	 * The only rule is that a null textoJuridico throws with MSG_NUMERO_LEI_OBRIGATORIO.
	 * tipoAtualizacao, the linked CargoGrupoReferenciaNivel and competencia go unchecked, so a
	 * record holding only a TextoJuridico passes.
	 */
	public void validate() throws SfingeValidateException {		
		if (this.textoJuridico == null)
			throw new SfingeValidateException(MSG_NUMERO_LEI_OBRIGATORIO);
	}
}

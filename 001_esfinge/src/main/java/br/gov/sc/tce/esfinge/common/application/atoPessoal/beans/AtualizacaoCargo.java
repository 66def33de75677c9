/*
 * Holds one update record for a Cargo, with its quantity changes, workload, competencia, owning
 * unidade gestora, TipoAtualizacao and TextoJuridico, and validates it before use. The
 * IObjectIdentifier methods expose the long id as an int under the attribute name "id", and they
 * share that field with getId and setId. validate reads the vigência dates of the linked Cargo, so
 * the Cargo and the TipoAtualizacao must both be set before it is called.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;

public class AtualizacaoCargo implements Serializable, IObjectIdentifier, IAtualizacaoCargo {

	private static final long serialVersionUID = 189248238832002740L;

	private long id = 0;

	private long quantidadeCargaHoraria = 0;

	private String descricaoCargaHoraria = null;

	private long quantidadeAumentoFixadaLei = 0;

	private long quantidadeReducaoFixadaLei = 0;

	private long quantidadeAumentoVagasOcupadas = 0;

	private long quantidadeReducaoVagasOcupadas = 0;

	private int competencia = 0;

	private Cargo cargo;

	private TextoJuridico textoJuridico;

	private br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao tipoAtualizacao;

	private int identificadorUnidadeGestora = 0;

	public int getIdentificador() {
		// Narrows the long id to int, so ids above Integer.MAX_VALUE wrap around: 2147483648 comes
		// back as -2147483648.
		return (int) this.id;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificador(int identificador) {
		// Widens the int into the same id field that setId writes, so whichever setter runs last
		// decides the id.
		this.id = identificador;
	}

	public void setIdentificadorUnidadeGestora(
			int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	
	public Cargo getCargo() {
		return cargo;
	}

	
	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	
	public int getCompetencia() {
		return competencia;
	}

	
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	
	public String getDescricaoCargaHoraria() {
		return descricaoCargaHoraria;
	}

	
	public void setDescricaoCargaHoraria(String descricaoCargaHoraria) {
		this.descricaoCargaHoraria = descricaoCargaHoraria;
	}

	
	public long getId() {
		return id;
	}

	
	public void setId(long id) {
		this.id = id;
	}

	
	public long getQuantidadeAumentoFixadaLei() {
		return quantidadeAumentoFixadaLei;
	}

	
	public void setQuantidadeAumentoFixadaLei(long quantidadeAumentoFixadaLei) {
		this.quantidadeAumentoFixadaLei = quantidadeAumentoFixadaLei;
	}

	
	public long getQuantidadeCargaHoraria() {
		return quantidadeCargaHoraria;
	}

	
	public void setQuantidadeCargaHoraria(long quantidadeCargaHoraria) {
		this.quantidadeCargaHoraria = quantidadeCargaHoraria;
	}

	
	public long getQuantidadeReducaoFixadaLei() {
		return quantidadeReducaoFixadaLei;
	}

	
	public void setQuantidadeReducaoFixadaLei(long quantidadeReducaoFixadaLei) {
		this.quantidadeReducaoFixadaLei = quantidadeReducaoFixadaLei;
	}

	
	public long getQuantidadeAumentoVagasOcupadas() {
		return quantidadeAumentoVagasOcupadas;
	}

	
	public void setQuantidadeAumentoVagasOcupadas(
			long quantidadeAumentoVagasOcupadas) {
		this.quantidadeAumentoVagasOcupadas = quantidadeAumentoVagasOcupadas;
	}

	
	public long getQuantidadeReducaoVagasOcupadas() {
		return quantidadeReducaoVagasOcupadas;
	}

	
	public void setQuantidadeReducaoVagasOcupadas(
			long quantidadeReducaoVagasOcupadas) {
		this.quantidadeReducaoVagasOcupadas = quantidadeReducaoVagasOcupadas;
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
	 * Checks run in order and the first failure throws: a missing TextoJuridico, then a missing
	 * Cargo end date for one type id, then the format of any Cargo dates that are present.
	 * tipoAtualizacao and cargo are read without null checks, so a caller must set both or the
	 * call ends in a NullPointerException.
	 */
	public void validate() throws SfingeValidateException {
		if (this.textoJuridico == null)
			throw new SfingeValidateException(1404L);
		// The outer test on id 2 and the inner test on id 3 together mean only a tipoAtualizacao
		// id of 3 reaches the end-date requirement; every other id skips it.
		if (this.tipoAtualizacao.getId() != 2L ) {
			if (this.tipoAtualizacao.getId() == 3L) {
				if (this.cargo.getDataFimVigenciaCargo() == null) {
					throw new SfingeValidateException(MSG_DATA_FIM_VIGENCIA_OBRIGATORIO);
				}
			}
		}
		// Both dates are optional at this point: a null date is skipped, and a present one goes to
		// DateUtils.verificarData with a label naming the field.
		if (this.cargo.getDataInicioVigenciaCargo() != null) {
			DateUtils.verificarData(this.cargo.getDataInicioVigenciaCargo(),"Início Vigência Cargo");
		}
		if (this.cargo.getDataFimVigenciaCargo() != null) {
			DateUtils.verificarData(this.cargo.getDataFimVigenciaCargo(),"Fim Vigência Cargo");
		}
	}
}

package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;

/**
 * <p>
 * Título: CargoGrupoReferenciaNivel.java
 * </p>
 * 
 * <p>
 * Descrição: grupo, referência e nível de um cargo.
 * </p>
 */
public class CargoGrupoReferenciaNivel implements Serializable, IListTableObject, IObjectIdentifier, ICargoGrupoReferenciaNivel {

	/**
	 * Group, reference and level codes of a cargo, with its legal text and salary.
	 */
	private long id = 0;

	private String codigoGrupo = null;

	private String codigoReferencia = null;

	private String codigoNivel = null;

	private Cargo cargo = null;

	private TextoJuridico textoJuridico = null;

	private VencimentoCargo vencimentoCargo = null;

	private int competencia = 0;

	private int identificadorUnidadeGestora = 0;

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	

	/**
	 * Narrows the long id to int; ids above Integer.MAX_VALUE wrap to another value.
	 */
	public int getIdentificador() {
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

	/**
	 * @return cargo
	 */
	public Cargo getCargo() {
		return cargo;
	}

	/**
	 * @param cargo
	 *            Para setar o valor de cargo
	 */
	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	/**
	 * @return Returns the textoJuridico.
	 */
	public TextoJuridico getTextoJuridico() {
		return this.textoJuridico;
	}

	/**
	 * @param textoJuridico
	 *            The textoJuridico to set.
	 */
	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}

	/**
	 * @return Returns the vencimentoCargo.
	 */
	public VencimentoCargo getVencimentoCargo() {
		return this.vencimentoCargo;
	}

	/**
	 * @param vencimentoCargo
	 *            The vencimentoCargo to set.
	 */
	public void setVencimentoCargo(VencimentoCargo vencimentoCargo) {
		this.vencimentoCargo = vencimentoCargo;
	}

	/**
	 * @return the codigoGrupo.
	 */
	public String getCodigoGrupo() {
		return this.codigoGrupo;
	}

	/**
	 * @param codigoGrupo
	 *            o codigoGrupo a setar.
	 */
	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	/**
	 * @return the codigoNivel.
	 */
	public String getCodigoNivel() {
		return this.codigoNivel;
	}

	/**
	 * @param codigoNivel
	 *            o codigoNivel a setar.
	 */
	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	/**
	 * @return the codigoReferencia.
	 */
	public String getCodigoReferencia() {
		return this.codigoReferencia;
	}

	/**
	 * @param codigoReferencia
	 *            o codigoReferencia a setar.
	 */
	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}

	/**
	 * @return Returns the id.
	 */
	public long getId() {
		return this.id;
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Colunas para exibição em listas
	 */
	public String[] getColumnNamesForTable() {
		// Key order is 1, 3, 2 so that it lines up with the values, which come as group, level,
		// reference.
		return (new String[] { "CargoGrupoReferenciaNivel.1",
				"CargoGrupoReferenciaNivel.3", "CargoGrupoReferenciaNivel.2" });
	}

	/**
	 * Retorna os valores a serem exibidos
	 */
	public String[] getValuesForTable() {
		// Any of these may be null, since validate() requires only one of the codes.
		return (new String[] { this.getCodigoGrupo(), this.getCodigoNivel(),
				this.getCodigoReferencia() });
	}

	/**
	 * Validação para os dados informados
	 */
	public void validate() throws SfingeValidateException {
		// Fails only when all three codes are null; empty strings count as present, and a single
		// code is enough.
		if (this.codigoGrupo == null && this.codigoReferencia == null
				&& this.codigoNivel == null) {
			throw new SfingeValidateException(2042l);
		}
	}
}

/*
 * Plain bean keyed by an int identificador and the management unit id, carrying the competence and
 * the generation date.
 */
package br.gov.sc.tce.esfinge.generico.application.pacoteGerado.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Pacote da remessa gerado para uma competência da unidade gestora, com a data em que foi gerado.
 */
public class PacoteGerado implements IObjectIdentifier, Serializable
{
	private int identificador;

	private int identificadorUnidadeGestora;

	/**
	 * Null until set, as is dataGeracao.
	 */
	private Competencia competencia;

	private Date dataGeracao;

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Returns the name of the int key field itself, unlike Responsavel and ArquivoTexto, which
	 * name their long id.
	 */
	public String getIdentificadorAttributeName() {
		return "identificador";
	}

	public Competencia getCompetencia() {
		return competencia;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}

	public Date getDataGeracao() {
		return dataGeracao;
	}

	public void setDataGeracao(Date dataGeracao) {
		this.dataGeracao = dataGeracao;
	}
}

/*
 * Holds one person's data for a report: a CPF number, a name, address parts, a matricula and
 * whether the person is a servidor efetivo. Unlike the other row classes here, every String field
 * starts as "", so an instance made with the no-argument constructor returns empty strings rather
 * than null. The full constructor routes every value through the setters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioResponsavel implements Serializable {

	private String nrCpfResp	= "";
	private String nomeResp		= "";
	private String nomeLogradouro = "";
	private String complementoEndereco = "";
	private String bairro = "";
	private String nrEdificacao = "";
	private String cep = "";
	private String matricula = "";
	/**
	 * There is no initializer, so the flag is false until set. Because the getter uses the boolean
	 * "is" prefix, the bean property name is servidorEfetivo.
	 */
	private boolean servidorEfetivo;

	public RelatorioResponsavel() {
		super();
	}

	/**
	 * Values are assigned through the setters, so any check added to a setter also runs during
	 * construction. The setters accept null unchanged, so passing null here replaces the ""
	 * default with null.
	 */
	public RelatorioResponsavel(String nrCpfResp, String nomeResp,
			String nomeLogradouro, String complementoEndereco, String bairro, 
			String nrEdificacao, String cep, String matricula, 
			boolean servidorEfetivo) {
		super();
		
		setNrCpfResp(nrCpfResp);
		
		setNomeResp(nomeResp);
		
		setNomeLogradouro(nomeLogradouro);
		
		setComplementoEndereco(complementoEndereco);
		
		setBairro(bairro);
		
		setNrEdificacao(nrEdificacao);
		
		setCep(cep);
		
		setMatricula(matricula);
		
		setServidorEfetivo(servidorEfetivo);
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getComplementoEndereco() {
		return complementoEndereco;
	}

	public void setComplementoEndereco(String complementoEndereco) {
		this.complementoEndereco = complementoEndereco;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getNomeLogradouro() {
		return nomeLogradouro;
	}

	public void setNomeLogradouro(String nomeLogradouro) {
		this.nomeLogradouro = nomeLogradouro;
	}

	public String getNomeResp() {
		return nomeResp;
	}

	public void setNomeResp(String nomeResp) {
		this.nomeResp = nomeResp;
	}

	public String getNrCpfResp() {
		return nrCpfResp;
	}

	public void setNrCpfResp(String nrCpfResp) {
		this.nrCpfResp = nrCpfResp;
	}

	public String getNrEdificacao() {
		return nrEdificacao;
	}

	public void setNrEdificacao(String nrEdificacao) {
		this.nrEdificacao = nrEdificacao;
	}

	public boolean isServidorEfetivo() {
		return servidorEfetivo;
	}

	public void setServidorEfetivo(boolean servidorEfetivo) {
		this.servidorEfetivo = servidorEfetivo;
	}
}

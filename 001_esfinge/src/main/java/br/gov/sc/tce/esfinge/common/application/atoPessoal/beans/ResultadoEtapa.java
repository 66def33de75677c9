package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * ResultadoEtapa entity.
 * @hibernate.class 
 * 	lazy="false" 
 *  table="ATO_PSSL_RSLTO_EPA"
 */
public class ResultadoEtapa  implements Serializable, IObjectIdentifier, IResultadoEtapa {

	private long id = 0; //representa o campo id do bean
	private int numeroInscricaoAprovado = 0;		
	private long numeroCpfAprovado = 0;		
	private String nomeAprovado = null;
	private int numeroClassificacaoAprovadoEtapa = 0;
	private long competencia = 0; //representa o campo competência do bean		
	private Especialidade especialidade; //representa o campo especialidade do bean
	private EtapaConcurso etapaConcurso; //representa o campo etapaConcurso do bean
	private int identificadorUnidadeGestora = 0; //representa o campo identificadorUnidadeGestora do bean
	
	
	/**
	 *Método para obter o identificador
	 */
	public int getIdentificador() {
		// Narrows the long id to int; ids above Integer.MAX_VALUE wrap.
		return (int)this.id;
	}

	/**
	 * Método para obter o nome do atributo identificador
	 */
	public String getIdentificadorAttributeName() {
		// Must match the property name of the id mapping.
		return "id";
	}

	/**
	 * @hibernate.property 
	 *  length="10" 
	 *  column="IDT_UNDDE_GSTRA"
	 */
	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}
		
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	/**
	 * @hibernate.property 
	 *  length="12" 
	 *  column="num_cmptcia" 
	 *  not-null="true"
	 */
	public long getCompetencia() {
		return competencia;
	}

	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	/**
	 * @hibernate.many-to-one 
	 *                       column="EPCLD_ID"
	 */
	public Especialidade getEspecialidade() {
		return especialidade;
	}

	public void setEspecialidade(Especialidade especialidade) {
		this.especialidade = especialidade;
	}

	/**
	 * @hibernate.many-to-one 
	 *                       column="ETPA_CCRSO_ID"
	 */
	public EtapaConcurso getEtapaConcurso() {
		return etapaConcurso;
	}

	public void setEtapaConcurso(EtapaConcurso etapaConcurso) {
		this.etapaConcurso = etapaConcurso;
	}

	/**
     * @hibernate.id 
     *  generator-class="sequence"
     *  column="RSLTO_ETPA_ID"
     *  type="long"
     * @hibernate.generator-param 
     *  name="sequence" 
     *  value="SQ_ATO_PSSL_RSLTO_EPA"
     */
	public long getId() {
		return id;
	}
	 
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @hibernate.property 
	 *  length="60" 
	 *  column="NME_APRVO"
	 */
	public String getNomeAprovado() {
		return nomeAprovado;
	}

	public void setNomeAprovado(String nomeAprovado) {
		this.nomeAprovado = nomeAprovado;
	}

	/**
	 * @hibernate.property 
	 *  length="4" 
	 *  column="num_clsfcao_aprvo_epa"
	 */
	public int getNumeroClassificacaoAprovadoEtapa() {
		return numeroClassificacaoAprovadoEtapa;
	}

	public void setNumeroClassificacaoAprovadoEtapa(int numeroClassificacaoAprovadoEtapa) {
		this.numeroClassificacaoAprovadoEtapa = numeroClassificacaoAprovadoEtapa;
	}

	/**
	 * @hibernate.property 
	 *  length="12" 
	 *  column="num_cfto_aprvo"
	 */
	public long getNumeroCpfAprovado() {
		return numeroCpfAprovado;
	}

	public void setNumeroCpfAprovado(long numeroCpfAprovado) {
		this.numeroCpfAprovado = numeroCpfAprovado;
	}

	/**
	 * @hibernate.property 
	 *  length="6" 
	 *  column="num_insrcao_aprvo"
	 */
	public int getNumeroInscricaoAprovado() {
		// Inscription is an int here, mapped with length 6, unlike the long used in
		// ResultadoConcurso.
		return numeroInscricaoAprovado;
	}

	public void setNumeroInscricaoAprovado(int numeroInscriçaoAprovado) {
		this.numeroInscricaoAprovado = numeroInscriçaoAprovado;
	}
	
	/**
	 * Rules run in order and the first failure throws; unlike ResultadoConcurso there is no
	 * insert/update switch, so inscription is always required.
	 */
	public void validate() throws SfingeValidateException {
		/** Numero de Inscrição aprovado */
		if (getNumeroInscricaoAprovado()==0) {
			throw new SfingeValidateException(MSG_NUMERO_INSCRICAO_OBRIGATORIO);
		}
		/** Número do CPF aprovado */
		if (getNumeroCpfAprovado()==0) {
			throw new SfingeValidateException(MSG_NUMERO_CPF_OBRIGATORIO);
		}
		/** Validar Número do CPF aprovado */
		if (!Util.validaCPF(Long.toString(getNumeroCpfAprovado()))) {
			throw new SfingeValidateException(MSG_NUMERO_CPF_INVALIDO);
		}
		/** Nome aprovado */
		if (getNomeAprovado() == null) {
			throw new SfingeValidateException(MSG_NOME_APROVADO_OBRIGATORIO);
		}
		if (getNumeroClassificacaoAprovadoEtapa() == 0) {
			throw new SfingeValidateException(MSG_NUMERO_CLASSIFICACAO_OBRIGATORIO);
		}		
	}
}

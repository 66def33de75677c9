/*
 * Contract for a contest stage record: long message codes, paired getters and setters for its
 * identifiers, competencia, linked Concurso, homologation date, description and stage number, and
 * a validate method that signals failure by throwing SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IEtapaConcurso {
	/**
	 * Codes 4610 to 4613 are named after checks validate can fail, and 4612 ties the homologation
	 * date to the edital publication date.
	 */
	public static final long MSG_NUMERO_ETAPA_OBRIGATORIO = 4610;
	public static final long MSG_DATA_HOMOLOGACAO_OBRIGATORIO = 4611;
	public static final long MSG_DATA_HOMOLOGACAO_MAIOR_IGUAL_DATA_PUBLICACAO_EDITAL=4612;
	public static final long MSG_DESCRICAO_ETAPA_OBRIGATORIO = 4613;
	
	public static final long MSG_CADASTRO_SUCESSO = 4614;
	public static final long MSG_ETAPA_CONCURSO_ALTERADO_SUCESSO = 4710;
	public static final long MSG_ETAPA_CONCURSO_EXCLUIDO_SUCESSO = 4711;
	public static final long MSG_UNICIDADE_REGISTRO = 4712;
	public static final long MSG_ETAPA_CONCURSO_NAO_ENCONTRADO = 6807;
	
	public int getIdentificador();
	
	public String getIdentificadorAttributeName();
	
	public int getIdentificadorUnidadeGestora();
	
	public void setIdentificador(int idUnidadeGestora);
	
	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);
	
	/**
	 * competencia is a long here, while several sibling interfaces use int for the same property.
	 */
	public long getCompetencia();
	
	public void setCompetencia(long competencia);

	public Concurso getConcurso();

	public void setConcurso(Concurso concurso);
	
	public Date getDataHomologacao();
	
	public void setDataHomologacao(Date dataHomologacao);

	public String getDescricaoEtapa();

	public void setDescricaoEtapa(String descricaoEtapa);

	public long getId();
	
	public void setId(long id);
	
	public int getNumeroSequencialEtapa();
	
	public void setNumeroSequencialEtapa(int numeroSequencialEtapa);
	
	public void validate() throws SfingeValidateException;

}

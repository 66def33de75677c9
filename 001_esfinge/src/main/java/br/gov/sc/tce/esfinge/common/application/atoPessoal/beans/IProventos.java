/*
 * Contract for one earning or deduction line of an AtoPessoal: type, name, description, code,
 * sequence number, value, competencia and reference year-month. Validation throws
 * SfingeValidateException with the long codes declared here. The interface redeclares clone so
 * that copies can be made through an IProventos reference.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProventosDesconto;

/**
 * Interface Proventos
 * 
 */
public interface IProventos {

	// Mensagens campos obrigatórios
	public static final long MSG_TIPO_PROVENTOS_DESCONTO_OBRIGATORIO = 4001;
	public static final long MSG_ANO_MES_REFERENCIA_OBRIGATORIO = 4002;
	public static final long MSG_CADASTRO_SUCESSO = 4003;
	public static final long MSG_UNICIDADE_REGISTRO = 4004;
	public static final long MSG_ALTERADO_SUCESSO = 4005;
	public static final long MSG_EXCLUIDO_SUCESSO = 4006;
	/**
	 * 4007 is named for an invalid reference year-month, kept apart from 4002 for a missing one.
	 */
	public static final long MSG_DATA_ANO_MES_REFERENCIA_INVALIDO = 4007;
	public static final long MSG_SEQUENCIAL_PROVENTO_DESCONTO_OBRIGATORIO = 4008;
	public static final long MSG_VALOR_PROVENTO_OBRIGATORIO = 4009;
	public static final long MSG_NOME_PROVENTO_OBRIGATORIO = 4010;
	public static final long MSG_DATA_PUBLICACAO_ATE_COMPETENCIA = 4011;

	public int getIdentificador();

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int idUnidadeGestora);

	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);

	public AtoPessoal getAtoPessoal();

	public void setAtoPessoal(AtoPessoal atoPessoal);

	/**
	 * competencia and anoMesReferencia are plain ints, so an unset value reads as zero rather than
	 * null.
	 */
	public int getCompetencia();
	
	public void setCompetencia(int competencia);
	
	public int getAnoMesReferencia();
	
	public void setAnoMesReferencia(int anoMesReferencia);
	
	public String getDescricaoProventoDesconto();

	public void setDescricaoProventoDesconto(String descricaoProventoDesconto);

	public long getId();

	public void setId(long id);

	public String getNomeProventoDesconto();

	public void setNomeProventoDesconto(String nomeProventoDesconto);

	public TipoProventosDesconto getTipoProventosDesconto();

	public void setTipoProventosDesconto(TipoProventosDesconto tipoProventosDesconto);

	public double getValorProventoDesconto();

	public void setValorProventoDesconto(double valorProventoDesconto);

	/**
	 * A boolean query on the reference year-month that has no matching setter; its result comes
	 * from the implementation.
	 */
	public boolean isIdAnoMesReferencia();

	public int getCodigoProventoDesconto();

	public void setCodigoProventoDesconto(int codigoProventoDesconto);

	public int getSequencialProventoDesconto();

	public void setSequencialProventoDesconto(int sequencialProventoDesconto);

	public abstract void validate() throws SfingeValidateException;
	
	/**
	 * Object.clone is protected, so declaring it public here lets a caller holding only an
	 * IProventos copy the instance; the Object result still needs a cast.
	 */
	public Object clone();
}

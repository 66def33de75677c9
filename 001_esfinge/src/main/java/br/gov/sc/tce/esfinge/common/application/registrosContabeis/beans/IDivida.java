package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.util.Collection;
import java.util.Date;

/**
 * 
 * Classe I com sugestões para solução de exceções
 * com códigos personalizados.
 * 
 */  
public interface IDivida {

	/**
	 * Message codes declared as long: one for missing debt movement data, one for a failed debt
	 * check.
	 */
	public static final long MSG_AUSENCIA_DADOS_MOV_DIVIDA = 51140;
	public static final long MSG_ERRO_VERIFICACAO_DIVIDA   = 51141;
	
	/**
	 * Competência da ocorrência
	 * @return int
	 */
	public int getCompetencia();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getCompetencia()
	 * @param competencia
	 */
	public void setCompetencia(int competencia);
	/**
	 * Data da Lei autorizativa
	 * @return Date
	 */
	public Date getDataleiautorizativa();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getDataleiautorizativa()
	 * @param dataleiautorizativa
	 */
	public void setDataleiautorizativa(Date dataleiautorizativa);
	/**
	 * Identificador da instancia da tabela
	 * @return int
	 */
	public int getIdentificador();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getIdentificador()
	 * @param identificador
	 */
	public void setIdentificador(int identificador);
	/**
	 * Relacionamento 1:n com a tabela movimentodividas
	 * @return collection
	 */
	public Collection getMovimentodividas();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getMovimentodividas()
	 * @param movimentodividas
	 */
	public void setMovimentodividas(Collection movimentodividas);
	/**
	 * Número do CNPJ do credor da divida
	 * @return long
	 */
	public long getNumerocnpjcontratado();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getNumerocnpjcontratado()
	 * @param numerocnpjcontratado
	 */
	public void setNumerocnpjcontratado(long numerocnpjcontratado);
	/**
	 * Número do contrato da divida
	 * @return String
	 */
	public String getNumerocontratodivida();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getNumerocontratodivida()
	 * @param numerocontratodivida
	 */
	public void setNumerocontratodivida(String numerocontratodivida);
	/**
	 * Número da Lei autorizativa
	 * @return String
	 */
	public String getNumeroleiautorizativa();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getNumeroleiautorizativa()
	 * @param numeroleiautorizativa
	 */
	public void setNumeroleiautorizativa(String numeroleiautorizativa);
	/**
	 * reltacionamento n:1 com a tabela tipodivida
	 * @return tipodivida
	 */
	public Tipodivida getTipodivida();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getTipodivida()
	 * @param tipodivida
	 */
	public void setTipodivida(Tipodivida tipodivida);
	/**
	 * Valor autorizado
	 * @return double
	 */
	public double getValorautorizado();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getValorautorizado()
	 * @param valorautorizado
	 */
	public void setValorautorizado(double valorautorizado);
	/**
	 * Valor contratado
	 * @return double
	 */
	public double getValorcontratado();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IDivida#getValorcontratado()
	 * @param valorcontratado
	 */
	public void setValorcontratado(double valorcontratado);
	/**
	 * Key property name used by generic lookups.
	 */
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	/**
	 * Links the debt to its legal text record.
	 */
	public void setTextoJuridico(TextoJuridico textoJuridico);
	public TextoJuridico getTextoJuridico();
	
}

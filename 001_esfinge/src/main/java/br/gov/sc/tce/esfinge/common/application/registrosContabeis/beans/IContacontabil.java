package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

/**
 * Contract for an accounting account. It covers its place in the hierarchy, its bank details and
 * its one-to-many collections of entries and movements.
 */
public interface IContacontabil {

	/**
	 * Código do banco
	 * @return int
	 */
	public int getCodigobanco();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getCodigobanco()
	 * @param codigobanco
	 */
	public void setCodigobanco(int codigobanco);

	/**
	 * Competência da ocorrência
	 * @return int
	 */
	public int getCompetencia();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getCompetencia()
	 * @param competencia
	 */
	public void setCompetencia(int competencia);
	/**
	 * Relacionemento 1-n Reflexivo (conta superior)
	 * @return contacontabil
	 */
	public ContaContabil getContasuperior();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getContasuperior()
	 * @param contasuperior
	 */
	public void setContasuperior(ContaContabil contasuperior);
	/**
	 * Ano em que a conta foi criada
	 * @return int
	 */
	public int getDataanocriacao();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getDataanocriacao()
	 * @param dataanocriacao
	 */
	public void setDataanocriacao(int dataanocriacao);
	/**
	 * Descricao da conta
	 * @return String
	 */
	public String getDescricaoconta();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getDescricaoconta()
	 * @param descricaoconta
	 */
	public void setDescricaoconta(String descricaoconta);
	/**
	 * relacionamento 1:n com a tabela elencocontapadrao
	 * @return elencocontapadrao
	 */
	public ElencoContaPadrao getElencocontapadrao();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getElencocontapadrao()
	 * @param elencocontapadrao
	 */
	public void setElencocontapadrao(ElencoContaPadrao elencocontapadrao);
	/**
	 * Identificador da instancia da tabela
	 * @return int
	 */
	public int getIdentificador();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getIdentificador()
	 * @param identificador
	 */
	public void setIdentificador(int identificador);
	/**
	 * Indicativo de conta ser sintetica ou analitica
	 * @return boolean
	 */
	public boolean isIndicativocontaanalitica();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#isIndicativocontaanalitica()
	 * @param indicativocontaanalitica
	 */
	public void setIndicativocontaanalitica(boolean indicativocontaanalitica);
	/**
	 * Relacionamento 1:n com a tabela lancamentocontabils
	 * @return collection
	 */
	public Collection getLancamentocontabils();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getLancamentocontabils()
	 * @param lancamentocontabils
	 */
	public void setLancamentocontabils(Collection lancamentocontabils);
	/**
	 * Relacionamento 1:n com a tabela movimentobens
	 * @return collection
	 */
	public Collection getMovimentobens();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getMovimentobens()
	 * @param movimentobens
	 */
	public void setMovimentobens(Collection movimentobens);
	/**
	 * Relacionamento 1:n com a tabela movimentocontabils
	 * @return collection
	 */
	public Collection getMovimentocontabils();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getMovimentocontabils()
	 * @param movimentocontabils
	 */
	public void setMovimentocontabils(Collection movimentocontabils);
	/**
	 * relacionamento 1:n com a tabela naturezasaldos
	 * @return naturezasaldos
	 */
	public NaturezaSaldo getNaturezasaldo();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getNaturezasaldo()
	 * @param naturezasaldos
	 */
	public void setNaturezasaldo(NaturezaSaldo naturezasaldos);
	/**
	 * Nome da conta
	 * @return String
	 */
	public String getNomeconta();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getNomeconta()
	 * @param nomeconta
	 */
	public void setNomeconta(String nomeconta);
	/**
	 * Número do nível
	 * @return int
	 */
	public int getNumeronivel();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getNumeronivel()
	 * @param numeronivel
	 */
	public void setNumeronivel(int numeronivel);
	/**
	 * relacionamento 1:n com a tabela tipocontacontabil
	 * @return tipocontacontabil
	 */
	public Tipocontacontabil getTipocontacontabil();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getTipocontacontabil()
	 * @param tipocontacontabil
	 */
	public void setTipocontacontabil(Tipocontacontabil tipocontacontabil);
	/**
	 * Código da Conta Agencia bancária
	 * @return int
	 */
	public int getCodigoagenciabancaria();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getCodigoagenciabancaria()
	 * @param codigoagenciabancaria
	 */
	public void setCodigoagenciabancaria(int codigoagenciabancaria);  
	/**
	 * Código da conta contábil
	 * @return String
	 */
	public String getCodigoconta();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getCodigoconta()
	 * @param codigoconta
	 */
	public void setCodigoconta(String codigoconta);  
	/**
	 * Código da conta bancária
	 * @return String
	 */
	public String getCodigocontabancaria();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContacontabil#getCodigocontabancaria()
	 * @param codigocontabancaria
	 */
	public void setCodigocontabancaria(String codigocontabancaria);        
	
	/**
	 * List-table methods also exposed here so the interface alone is enough for table views.
	 */
	public String[] getColumnNamesForTable();
	public String[] getValuesForTable();
	public String getIdentificadorAttributeName();
	/**
	 * Identifier of the management unit that owns the account.
	 */
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);


}

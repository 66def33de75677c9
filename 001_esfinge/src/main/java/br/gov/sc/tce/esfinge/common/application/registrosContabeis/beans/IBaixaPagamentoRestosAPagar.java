package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;

import java.util.Collection;
import java.util.Date;

/**
 * Contract for the bean that records a payout of restos a pagar. Besides the accessors, it carries
 * the list-table and management-unit methods.
 */
public interface IBaixaPagamentoRestosAPagar {

	/**
	 * Message codes are declared as long here, while other interfaces in this package use int.
	 */
	public static final long MSG_INTEGRIDADE_PRESTACAO = 51091L;
	public static final long MSG_BAIXA_RESTOS_NAO_ENCONTRADA = 51096L;

	/**
	 * Competência da ocorrência
	 * @return int
	 */
	public int getCompetencia();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getCompetencia()
	 * @param competencia
	 */
	public void setCompetencia(int competencia);
	/**
	 * Data da baixa
	 * @return date
	 */
	public Date getDatabaixa();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getDatabaixa()
	 * @param databaixa
	 */
	public void setDatabaixa(Date databaixa);
	/**
	 * Data limite de prestação de Contas
	 * @return date
	 */
	public Date getDatalimiteprestacaocontas();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getDatalimiteprestacaocontas()
	 * @param datalimiteprestacaocontas
	 */
	public void setDatalimiteprestacaocontas(Date datalimiteprestacaocontas);
	/**
	 * Identificador da instância da tabela
	 * @return int
	 */
	public int getIdentificador();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getIdentificador()
	 * @param identificador
	 */
	public void setIdentificador(int identificador);
	/**
	 * Relacionamento 1:n com a tabela prestacaocontasrecursoantecipados
	 * @return collection
	 */
	public Collection getPrestacaocontasrecursoantecipados();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getPrestacaocontasrecursoantecipados()
	 * @param prestacaocontasrecursoantecipados
	 */
	public void setPrestacaocontasrecursoantecipados(Collection prestacaocontasrecursoantecipados);
	/**
	 * Relacionamento n:1 com a tabela restosapagar
	 * @return restosapagar
	 */
	public RestosAPagar getRestosapagar();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getRestosapagar()
	 * @param restosapagar
	 */
	public void setRestosapagar(RestosAPagar restosapagar);
	/**
	 * Relacionamento n:1 com a tabela tiporecursoantecipado
	 * @return tiporecursoantecipado
	 */
	public TipoRecursoAntecipado getTiporecursoantecipado();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getTiporecursoantecipado()
	 * @param tiporecursoantecipado
	 */
	public void setTiporecursoantecipado(TipoRecursoAntecipado tiporecursoantecipado);
	/**
	 * Valor da Baixa
	 * @return double
	 */
	public double getValorbaixa();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IBaixaPagamentoRestosAPagar#getValorbaixa()
	 * @param valorbaixa
	 */
	public void setValorbaixa(double valorbaixa);

	/**
	 * These mirror IListTableObject, so code holding only this interface can still build list
	 * tables.
	 */
	public String[] getColumnNamesForTable();
	public String[] getValuesForTable();
	public String getIdentificadorAttributeName();
	/**
	 * Identifier of the management unit the record belongs to.
	 */
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
}

/*
 * Declares the accessor contract that ElencoContaPadrao implements: key, sequence number, code,
 * name, analytic flag, description, level, and the start and end validity dates. It also declares
 * the link to another ElencoContaPadrao and two raw collections. The dates use java.sql.Date
 * rather than java.util.Date, so any implementing class has to declare those exact parameter and
 * return types. The three list-table methods of IListTableObject are declared here too, so code
 * that holds only this interface can still request column keys, row values and the key attribute
 * name.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.sql.Date;
import java.util.Collection;

/**
 * 
 * Interface que lista metódos para a classe ElencoContaPadrao.
 * 
 */
public interface IElencocontapadrao {
	
	/**
	 * Typed long, unlike the int message codes in IEstornoPagamentoRestosPagar, so passing it
	 * where an int is expected needs an explicit cast.
	 */
	public static final long MSG_NUMERO_SEQUENCIAL_INEXISTENTE = 51121L;
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getCodigoconta()
	 */
	public abstract String getCodigoconta();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setCodigoconta(java.lang.String)
	 */
	public abstract void setCodigoconta(String codigoconta);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getContacontabils()
	 */
	public abstract Collection getContacontabils();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setContacontabils(java.util.Collection)
	 */
	public abstract void setContacontabils(Collection contacontabils);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getDatafimvalidade()
	 */
	public abstract Date getDatafimvalidade();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setDatafimvalidade(java.sql.Date)
	 */
	public abstract void setDatafimvalidade(Date datafimvalidade);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getDatainiciovalidade()
	 */
	public abstract Date getDatainiciovalidade();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setDatainiciovalidade(java.sql.Date)
	 */
	public abstract void setDatainiciovalidade(Date datainiciovalidade);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getDescricaoconta()
	 */
	public abstract String getDescricaoconta();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setDescricaoconta(java.lang.String)
	 */
	public abstract void setDescricaoconta(String descricaoconta);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getElencocontapadrao()
	 */
	public abstract ElencoContaPadrao getElencocontapadrao();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setElencocontapadrao(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao)
	 */
	public abstract void setElencocontapadrao(
			ElencoContaPadrao elencocontapadrao);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getElencocontapadraos()
	 */
	public abstract Collection getElencocontapadraos();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setElencocontapadraos(java.util.Collection)
	 */
	public abstract void setElencocontapadraos(Collection elencocontapadraos);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getIdentificador()
	 */
	public abstract int getIdentificador();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setIdentificador(int)
	 */
	public abstract void setIdentificador(int identificador);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#isIndicativocontaanalitica()
	 */
	public abstract boolean isIndicativocontaanalitica();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setIndicativocontaanalitica(boolean)
	 */
	public abstract void setIndicativocontaanalitica(
			boolean indicativocontaanalitica);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getNomeconta()
	 */
	public abstract String getNomeconta();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setNomeconta(java.lang.String)
	 */
	public abstract void setNomeconta(String nomeconta);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getNumeronivel()
	 */
	public abstract int getNumeronivel();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setNumeronivel(int)
	 */
	public abstract void setNumeronivel(int numeronivel);

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#getNumerosequencial()
	 */
	public abstract int getNumerosequencial();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IElencocontapadrao#setNumerosequencial(int)
	 */
	public abstract void setNumerosequencial(int numerosequencial);
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getColumnNamesForTable()
	 */
	public abstract String[] getColumnNamesForTable();
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getValuesForTable()
	 */
	public abstract String[] getValuesForTable();

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.view.beans.IListTableObject#getIdentificadorAttributeName()
	 */
	public abstract String getIdentificadorAttributeName();
}
